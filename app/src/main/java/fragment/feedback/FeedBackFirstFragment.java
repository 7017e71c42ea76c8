/*
 * Checks the text typed into rishuy_ed with the GetReviewFeedback web call. When the reply names a
 * line, it moves on to FeedBackFragment, passing both the typed text and the raw reply. The
 * continue button looks active only while the input is longer than six characters, and only then
 * does a tap start the request through WebExecutor with progress shown. A rejected or unreadable
 * reply reveals error_txt and error_icon; tapping the icon hides both and clears the input. The
 * info icon opens an explanation dialog, a tap on the outer container hides the keyboard, and back
 * pops a single entry.
 */
package fragment.feedback;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.controller.KeyboardManager;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;

import main.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

import utils.EggedLog;
import utils.GlobalUtils;

import web.feedback.GetReviewFeedback;

public class FeedBackFirstFragment extends BaseFragment {

	public static final String TAG = "FeedBackFirstFragment";

	/**
	 * These are fields because listeners created in initViews reach them later, after initViews
	 * has finished.
	 */
	TextView error_txt,continu_btn;

	ImageView error_icon;

	LinearLayout.LayoutParams layoutParams;
	RelativeLayout.LayoutParams layoutParams2;

	/**
	 * Replaced by a new Dialog on each ShowPopUp call.
	 */
	Dialog my_dialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		fragmentRoot = inflater.inflate(R.layout.fragment_feed_back_first,
				container, false);

		((MainActivity)getActivity()).setStatusBarGreen();
		initViews();
		return fragmentRoot;
	}

	private void initViews() {

		fragmentRoot.findViewById(R.id.feedback_first_back_im).setOnClickListener(v -> doBackPress());

		TextView titleTxt = (TextView) fragmentRoot.findViewById(R.id.title_txt);


		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				(int)(App.screenHeight*0.06927));

		error_txt = (TextView) fragmentRoot.findViewById(R.id.error_txt);

		TextView txt = (TextView) fragmentRoot.findViewById(R.id.txt);

		layoutParams = new LinearLayout.LayoutParams((int)(App.screenWidth*0.0718),
				(int)(App.screenWidth*0.0718));
		layoutParams.setMargins(0, (int)(App.screenHeight*0.0349), (int)(App.screenWidth*0.019), (int)(App.screenHeight*0.07103));
		
		fragmentRoot.findViewById(R.id.info_icon).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowPopUp();
			}
		});

		layoutParams = new LinearLayout.LayoutParams((int)(App.screenWidth*0.097),
				(int)(App.screenWidth*0.097));
		layoutParams.setMargins((int)(App.screenWidth*0.0427), (int)(App.screenHeight*0.0349), 0, 0);

		TextView fillRishuyTxt = (TextView) fragmentRoot.findViewById(R.id.fill_rishuy_txt);

		EditText rishuy_ed = (EditText) fragmentRoot.findViewById(R.id.rishuy_ed);
		layoutParams = new LinearLayout.LayoutParams((int)(App.screenWidth*0.669),
				(int)(App.screenHeight*0.077));
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

		layoutParams2 = new RelativeLayout.LayoutParams((int)(App.screenWidth*0.669),
				(int)(App.screenHeight*0.077));
		layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);

		// continu_btn is only assigned further down. This works because the watcher runs on later
		// edits, after initViews has returned.
		rishuy_ed.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// The same threshold as the click check: 6 characters leaves the button grey,
				// while 7 or more switches it to the active background.
				if(rishuy_ed.getText().length()>6){
					continu_btn.setBackgroundResource(R.drawable.bg_show_stations_btn_2);
				}else{
					continu_btn.setBackgroundResource(R.drawable.bg_continue_feedback_grey);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}});

		error_icon = (ImageView) fragmentRoot.findViewById(R.id.error_icon);
		layoutParams2 = new RelativeLayout.LayoutParams((int)(App.screenWidth*0.037),
				(int)(App.screenWidth*0.037));
		layoutParams2.addRule(RelativeLayout.LEFT_OF, R.id.rishuy_ed);
		layoutParams2.setMargins(0, (int)(App.screenWidth*0.04), (int)(App.screenWidth*0.037), 0);
		
		error_icon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				error_icon.setVisibility(View.GONE);
				error_txt.setVisibility(View.GONE);
				// Clearing the text fires afterTextChanged again, so the continue button turns
				// back to grey.
				rishuy_ed.setText("");
			}
		});

		continu_btn = (TextView) fragmentRoot.findViewById(R.id.continu_btn);
		layoutParams = new LinearLayout.LayoutParams((int)(App.screenWidth*0.4436),
				(int)(App.screenHeight*0.0743));
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

		continu_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Input of six characters or fewer makes the tap do nothing, with no message
				// shown.
				if(rishuy_ed.getText().toString().length()>6){
					new WebExecutor(getSuperActivity(),
							new GetReviewFeedback(rishuy_ed.getText().toString()),
							new OnComplete<String>() {
								@Override
								public void complete(String json) {

									// The keyboard is closed once the reply arrives, whatever the
									// outcome.
									if (KeyboardManager.isKeyboardShown()) {
										KeyboardManager.hideKeyboard();
									}

									JSONObject mainObj;
									try {
										// Malformed JSON throws a JSONException and is handled by
										// the catch below, the same way as a rejected code.
										mainObj = new JSONObject(json);

										// The reply counts as valid only when LineNo is neither
										// "0" nor the text "null". A missing LineNo makes
										// getString throw, which lands in the catch below, where
										// it is logged and the error is shown.
										if(mainObj.getString("LineNo")!=null && !mainObj.getString("LineNo").equals("0") &&
												!mainObj.getString("LineNo").equals("null")){

											// The typed text and the raw JSON reply are both
											// handed to the next screen, which is opened under the
											// tag "FeedBackFragment".
											GlobalUtils.beginFragmentTransaction(getActivity(), 
			                                new FeedBackFragment(rishuy_ed.getText().toString(),json),
			                                "FeedBackFragment");
										}else{
											// The error row stays visible until the user taps
											// error_icon.
											error_txt.setVisibility(View.VISIBLE);
											error_icon.setVisibility(View.VISIBLE);
										}  

									} catch (JSONException e1) {
										EggedLog.eException(e1);
										error_txt.setVisibility(View.VISIBLE);
										error_icon.setVisibility(View.VISIBLE);
									}

								}
							}).showProgress(true).execute();
				}
			}
		});
		
		TextView rishuyTxt = (TextView) fragmentRoot.findViewById(R.id.rishuy_txt);
		layoutParams = new LinearLayout.LayoutParams((int)(App.screenWidth*0.6083),
				(int)(App.screenHeight*0.0614));
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		layoutParams.setMargins(0, 0, 0, (int)(App.screenHeight*0.2076));
		
		// A tap on the outer container closes the keyboard if it is open.
		fragmentRoot.findViewById(R.id.warp_all).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (KeyboardManager.isKeyboardShown()) {
					KeyboardManager.hideKeyboard();
				}

			}
		});
		
	}
	
	/**
	 * Reuses the shared pop_up_free_text layout for an explanation: rows txt_2 to txt_6 are
	 * hidden, leaving only the title and txt. send_btn just closes the dialog, and because the
	 * dialog is cancelable, back and outside taps close it too. Each call creates a new Dialog in
	 * my_dialog.
	 */
	public void ShowPopUp(){

		my_dialog = new Dialog(getActivity());
		// requestFeature must run before setContentView on the next line, or Android throws.
		my_dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		my_dialog.setContentView(R.layout.pop_up_free_text);

		layoutParams = new LinearLayout.LayoutParams((int)(App.screenWidth*0.862),
				(int)(App.screenHeight*0.9595));

		my_dialog.findViewById(R.id.txt_2).setVisibility(View.GONE);
		my_dialog.findViewById(R.id.txt_3).setVisibility(View.GONE);
		my_dialog.findViewById(R.id.txt_4).setVisibility(View.GONE);
		my_dialog.findViewById(R.id.txt_5).setVisibility(View.GONE);
		my_dialog.findViewById(R.id.txt_6).setVisibility(View.GONE);

		TextView titleTxt = (TextView) my_dialog.findViewById(R.id.title);
		layoutParams2 = new RelativeLayout.LayoutParams((int)(App.screenWidth*0.8291),
				(int)(App.screenHeight*0.0655));
		layoutParams2.setMargins(0, (int)(App.screenHeight*0.0382), 0, 0);
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		titleTxt.setText(getString(R.string.rishuy_explain));

		TextView txt= (TextView) my_dialog.findViewById(R.id.txt);
		// The explanation text is shown with a leading space added before the resource string.
		txt.setText(" "+getString(R.string.feed_back_info));

		TextView sendBtn = (TextView) my_dialog.findViewById(R.id.send_btn);
		layoutParams2 = new RelativeLayout.LayoutParams((int)(App.screenWidth*0.3495),
				(int)(App.screenHeight*0.0743));

		layoutParams2.setMargins(0, 0, 0, (int)(App.screenHeight*0.0469));
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		sendBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				my_dialog.dismiss();
			}
		}); 
		my_dialog.setCancelable(true);
		my_dialog.show();
	}

	public void onClickActionBarMenu() {
		MainActivity.onClickActionBarMenu();
	}

	

	@Override
	public void doBackPress() {
		if (getActivity() != null) {
			// Only the top entry is popped, unlike the end screens, which clear the whole stack.
			getActivity().getSupportFragmentManager().popBackStack();
		}
	}
}
