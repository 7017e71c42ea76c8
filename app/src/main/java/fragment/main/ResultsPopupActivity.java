/*
 * Builds a popup over the activity layout: onCreate sizes the popup, icon, buttons and texts as
 * fractions of App.screenWidth, App.screenHeight and App.topbarTextHeight. It wires the close and
 * understand buttons to onBackPressed and stores the user's do-not-show choice in the shared
 * preference notDisplayMessage. Two messages get a clickable trailing link that opens an address
 * through an ACTION_VIEW intent. The WebView field, set up last in onCreate, is read by
 * onBackPressed, which hides it before letting the screen close.
 */
package fragment.main;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.BaseActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.utils.UIUtils;

import utils.EggedLog;

public class ResultsPopupActivity extends BaseActivity {

	/**
	 * Assigned at the end of onCreate and read by onBackPressed to decide whether back hides this
	 * view or closes the screen.
	 */
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_results_popup);
		// Applies App.typeRegular to the view tree under warp_all before any sizes are set.
		UIUtils.applyCustomFont(findViewById(R.id.warp_all), App.typeRegular);

		// Custom UI

		// POPUP
		RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(
				(int) (App.screenWidth * 0.92), (int) (App.screenHeight * 0.65));
		// The popup is 92% of screen width by 65% of height; on a 1080x1920 screen that gives
		// 993x1248 px, centred in the parent.
		rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		findViewById(R.id.ll_popup).setLayoutParams(rlParams);
		// The horizontal padding on each side is 6.9% of the width, which is 74 px on a 1080 px
		// wide screen.
		findViewById(R.id.ll_popup).setPadding(
				(int) (App.screenWidth * 0.069),
				0,
				(int) (App.screenWidth * 0.069),
				0);

		// ICON
		rlParams = new RelativeLayout.LayoutParams(
				(int) (App.screenWidth * 0.113), (int) (App.screenWidth * 0.113));
		// The icon's width and height both come from screen width, so it stays square on any
		// aspect ratio.
		rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rlParams.topMargin = (int) (App.screenHeight * 0.021);
		rlParams.bottomMargin = (int) (App.screenHeight * 0.031);
		findViewById(R.id.icon_iv).setLayoutParams(rlParams);

		// close button
		rlParams = new RelativeLayout.LayoutParams(
				(int) (App.screenWidth * 0.055), (int) (App.screenWidth * 0.055));
		rlParams.topMargin = (int) (App.screenHeight * 0.04);
		findViewById(R.id.close_btn).setLayoutParams(rlParams);

		// Close and understand both go through the overridden onBackPressed, so while the WebView
		// is visible the first tap only hides it.
		findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// Set Fonts Sizes
		((TextView) findViewById(R.id.title_txt)).setTextSize(
				TypedValue.COMPLEX_UNIT_PX
				, (float) (App.topbarTextHeight * 1.2));
		((TextView) findViewById(R.id.message_tv1)).setTextSize(
				TypedValue.COMPLEX_UNIT_PX
				, (float) (App.topbarTextHeight * 0.8));
		((TextView) findViewById(R.id.message_tv2)).setTextSize(
				TypedValue.COMPLEX_UNIT_PX
				, (float) (App.topbarTextHeight * 0.8));
		((TextView) findViewById(R.id.message_tv3)).setTextSize(
				TypedValue.COMPLEX_UNIT_PX
				, (float) (App.topbarTextHeight * 0.8));

		((TextView) findViewById(R.id.not_display_tv)).setTextSize(
				TypedValue.COMPLEX_UNIT_PX
				, (float) (App.topbarTextHeight * 0.8));

		((TextView) findViewById(R.id.understand_tv)).setTextSize(
				TypedValue.COMPLEX_UNIT_PX
				, (float) (App.topbarTextHeight * 1));

		// Understand Button
		LinearLayout.LayoutParams llParms = new LinearLayout.LayoutParams(
				(int) (App.screenWidth * 0.393), (int) (App.screenHeight * 0.0642));
		llParms.gravity = Gravity.CENTER;
		llParms.topMargin = (int) (App.screenHeight * 0.06);
		llParms.bottomMargin = (int) (App.screenHeight * 0.03);
		findViewById(R.id.understand_tv).setLayoutParams(llParms);

		findViewById(R.id.understand_tv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// Do Not Show Again
		llParms = new LinearLayout.LayoutParams(
				(int) (App.screenWidth * 0.07), (int) (App.screenWidth * 0.07));
		// The tick box is a square 7% of screen width, which is 75 px on a 1080 px screen.
		llParms.leftMargin = (int) (App.screenWidth * 0.036);
		findViewById(R.id.box_agree_rl).setLayoutParams(llParms);

		// The tick image is 7.5% of width with a 3:4 height, giving 81x60 px on a 1080 px screen.
		rlParams = new RelativeLayout.LayoutParams(
				(int) (App.screenWidth * 0.075), (int) (App.screenWidth * 0.075 * 0.75));
		rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		findViewById(R.id.vi_iv).setLayoutParams(rlParams);

		// Toggles the tick image, and the resulting visibility becomes the stored flag, so the
		// preference matches what the user sees; commit() writes synchronously.
		findViewById(R.id.box_agree_rl).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ImageView vi_iv = (ImageView) findViewById(R.id.vi_iv);

				vi_iv.setVisibility(vi_iv.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
				if (vi_iv.getVisibility() == View.VISIBLE) {
					App.sharedPreferences.edit().putBoolean("notDisplayMessage", true).commit();


				} else {
					App.sharedPreferences.edit().putBoolean("notDisplayMessage", false).commit();
				}
			}
		});

		((CheckBox) findViewById(R.id.ResultsPopup_checkbox)).setOnCheckedChangeListener(
				new CompoundButton.OnCheckedChangeListener() {
					// Writes isChecked into the same notDisplayMessage key as the tick box, so
					// whichever control changed last decides the stored value.
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							App.sharedPreferences.edit().putBoolean("notDisplayMessage", true).commit();
						} else {
							App.sharedPreferences.edit().putBoolean("notDisplayMessage", false).commit();
						}
					}
				});

		// The link text is appended after a single space so it can be located by offset below.
		String message2 = getResources().getString(R.string.clarification_results_message2) + " " + getResources().getString(R.string.press_here);

		// This is the width of the space separator counted into the link's start offset.
		int length1 = 1;

		SpannableString spannableString = new SpannableString(message2);

		// For example, if message2 has 30 characters and press_here has 8, x1 is 31 and x2 is 39,
		// covering exactly the appended link text.
		int x1 = getResources().getString(R.string.clarification_results_message2).length() + length1;

		int length2 = getResources().getString(R.string.press_here).length();

		int x2 = x1 + length2;

		// Wrapping again yields a new SpannableString, and the span is set on that instance.
		spannableString = new SpannableString(spannableString);


		// The span only reacts to taps because LinkMovementMethod is set on the TextView
		// afterwards.
		spannableString.setSpan(
				new ClickableSpan() {
					@Override
					public void onClick(View widget) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("https://transit.example/?language=he&state=#/origindestination/1/0"));
						// startActivity is called only when some installed app can handle the
						// intent; otherwise the tap does nothing.
						if (intent.resolveActivity(getPackageManager()) != null) {
							startActivity(intent);
						}
					}

					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						ds.setUnderlineText(true);
						ds.setColor(Color.parseColor("#3204DB"));
					}
					// x1,x2 = start/end of link text
				}, x1, x2
				, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		);

		TextView messageTv2 = (TextView) findViewById(R.id.message_tv2);

		messageTv2.setText(spannableString);
		messageTv2.setMovementMethod(LinkMovementMethod.getInstance());
		// A transparent highlight hides the selection tint that would otherwise flash when the
		// link is tapped.
		messageTv2.setHighlightColor(Color.TRANSPARENT);
		messageTv2.setEnabled(true);

		//message 4

		String message4 = getResources().getString(R.string.clarification_results_message4) + " " + getResources().getString(R.string.press_here);

		// The link is built the same way as for message2, with the offsets recomputed from the
		// message4 string.
		spannableString = new SpannableString(message4);

		x1 = getResources().getString(R.string.clarification_results_message4).length() + 1;

		length2 = getResources().getString(R.string.press_here).length();

		x2 = x1 + length2;

		spannableString = new SpannableString(spannableString);


		spannableString.setSpan(
				new ClickableSpan() {
					@Override
					public void onClick(View widget) {
						// This handler has no resolveActivity check; any exception, such as having
						// no handler for the intent, is caught and ignored.
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse("https://transit.example/?language=he&state=#/origindestination/1/0"));
							startActivity(intent);
						}catch (Exception ignore){}
					}

					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						ds.setUnderlineText(true);
						ds.setColor(Color.parseColor("#3204DB"));
					}
					// x1,x2 = start/end of link text
				}, x1, x2
				, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		);

		messageTv2.setText(spannableString);
		messageTv2.setMovementMethod(LinkMovementMethod.getInstance());
		messageTv2.setHighlightColor(Color.TRANSPARENT);
		messageTv2.setEnabled(true);

		//webView

		webView = (WebView) findViewById(R.id.webview);

		webView.getSettings().setJavaScriptEnabled(true);

		// WebClient keeps any navigation started inside the page in this same view.
		webView.setWebViewClient(new WebClient());

	}

	@Override
	public void setLoadingState() {

	}

	@Override
	public void onClickMenuMain() {

	}

	@Override
	public void onBackPressed() {

		// isShown is true only while the view and all its ancestors are visible, so a hidden
		// WebView lets back close the screen.
		if(webView.isShown()) {

			webView.setVisibility(View.GONE);

		} else {

			super.onBackPressed();
		}
	}

	private class WebClient extends WebViewClient {


		/**
		 * Loads every requested URL into the same WebView and returns true so the system does not
		 * pass it to another app; any exception from loadUrl is logged through EggedLog.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String urlConection) {

			try {

				view.loadUrl(urlConection);

			} catch (Exception e) {
				EggedLog.eException(e);
			}
			return true;
		}

	}

}
