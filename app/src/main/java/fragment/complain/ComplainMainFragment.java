/*
 * Shows the complaint landing screen: a back control, a fill button that opens ComplainFragment1,
 * and a notice whose last words are a link that opens an insurance URL taken from resources.
 * onCreateView inflates the layout into fragmentRoot, turns the host MainActivity's status bar
 * green and then runs initViews, which needs that root to be set. ShowPopUp builds a separate
 * subject picker dialog in code. The picker writes the chosen subject into subject_ed and closes
 * only when an entry is picked. Going back pops a single back stack entry.
 */
package fragment.complain;

import adapter.information.SearchCityAdapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import classes.information.City;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import java.util.ArrayList;

import main.BaseFragment;

import utils.EggedLog;
import utils.GlobalUtils;

public class ComplainMainFragment extends BaseFragment{


	public static final String TAG = "ComplainMainFragment";


	RelativeLayout.LayoutParams layoutParams2;

	LinearLayout.LayoutParams layoutParams;

	TextView subject_ed;

	ImageView vi_icon,vi_icon2;

	Dialog my_dialog;

	
	Boolean isSms,isEmail;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated root is kept in fragmentRoot because initViews looks up every view through
		// it. The cast on the next line requires the host activity to be a MainActivity, or it
		// throws ClassCastException.
		fragmentRoot = inflater.inflate(R.layout.fragment_complain_main,
				container, false);
		((MainActivity)getActivity()).setStatusBarGreen();
		initViews();
		return fragmentRoot;
	}

	private void initViews() {

		// The back icon takes the same path as the system back action, through doBackPress.
		fragmentRoot.findViewById(R.id.complain_main_back_im).setOnClickListener(v -> doBackPress());

		TextView titleTxt = (TextView) fragmentRoot.findViewById(R.id.title_txt);
		
		TextView header1Txt = (TextView) fragmentRoot.findViewById(R.id.header_txt1);

		TextView header2Txt = (TextView) fragmentRoot.findViewById(R.id.header_txt2);

		TextView attitionTxt = (TextView) fragmentRoot.findViewById(R.id.attition_txt);
		layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int)(App.screenHeight*0.4775));

		TextView fillBtn = (TextView) fragmentRoot.findViewById(R.id.fill_btn);
		// Sizes are fractions of the screen, truncated by the int cast: on a 1080x1920 screen this
		// is 545 x 140 px with an 83 px top margin.
		layoutParams = new LinearLayout.LayoutParams((int)(App.screenWidth*0.5048),
				(int)(App.screenHeight*0.0732));
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		layoutParams.setMargins(0, (int)(App.screenHeight*0.0437),
				0, 0);

		fragmentRoot.findViewById(R.id.fill_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hands control to ComplainFragment1 under the tag "ComplainFragment1".
				GlobalUtils.beginFragmentTransaction(getActivity(), new ComplainFragment1(), "ComplainFragment1");
				
			}
		});	

		// A square whose side is 3.42% of the screen width (36 px on a 1080 px wide screen),
		// pinned to the right with a left margin of 41 px.
		layoutParams2 = new LayoutParams((int)(App.screenWidth*0.0342),
				(int)(App.screenWidth*0.0342));
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams2.setMargins((int)(App.screenWidth*0.0380), 0, 0, 0);
		
		TextView attitionTxt1 = (TextView) fragmentRoot.findViewById(R.id.attition_txt1);

		SpannableString ss1 = new SpannableString(getString(R.string.complain_attiton1));
		// The anonymous subclass keeps MyClickableSpan's dark underlined look and adds the click
		// action. Being inside the fragment, it can call getResources and startActivity.
		ClickableSpan clickableSpan = new MyClickableSpan() {
			@Override
			public void onClick(View widget) {
				// Any failure here, such as no installed app able to handle the VIEW intent, is
				// logged and the tap does nothing more.
				try{
					String link=getResources().getString(R.string.link_egged_insurance);
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(link));
					startActivity(i);
				}catch (Exception e){
					EggedLog.eException(e);
				}

			}
		};
		// the link covers the last words of the text
		ss1.setSpan(clickableSpan, getString(R.string.complain_attiton1).length()-11, getString(R.string.complain_attiton1).length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The span set above runs from length-11 up to, but not including, length-1. For a
		// 40-character string it covers indices 29 to 38, so the final character stays plain. A
		// string shorter than 11 characters gives a negative start and makes setSpan throw.
		attitionTxt1.setText(ss1);
		// Without LinkMovementMethod, taps never reach the span's onClick and the text only looks
		// like a link.
		attitionTxt1.setMovementMethod(LinkMovementMethod.getInstance());

		layoutParams2 = new LayoutParams((int)(App.screenWidth*0.0342),
				(int)(App.screenWidth*0.0342));
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams2.setMargins((int)(App.screenWidth*0.0380),(int)(App.screenHeight*0.0437), 0, 0);
		
		TextView attitionTxt2 = (TextView) fragmentRoot.findViewById(R.id.attition_txt2);
		
	}
	
	
	/**
	 * Builds the subject picker entirely in code: a white, right-aligned heading on a background
	 * drawable, with a list of five subjects below it, all inside a LinearLayout 86.2% of the
	 * screen wide. Each call creates a new Dialog and stores it in my_dialog, which the item
	 * listener later dismisses.
	 */
	public void ShowPopUp(){
		
		my_dialog = new Dialog(getActivity());
		// requestFeature must run before setContentView, which comes further down, or Android
		// throws.
		my_dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// The transparent window background lets the drawable's own shape show instead of the
		// default dialog frame.
		my_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		LinearLayout main_layout= new LinearLayout(getActivity());

		RelativeLayout rll = new RelativeLayout(getActivity());
		rll.setBackground(getResources().getDrawable(R.drawable.enter_password_page));
		
		TextView txt = new TextView(getActivity());
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is in raw pixels: 3% of screen height,
		// for example 57.6 px on a 1920 px tall screen.
		txt.setTextSize(0, (float)(App.screenHeight*0.03));
		txt.setPadding(0, (int)(App.screenHeight*0.0394), (int)(App.screenWidth*0.0796), 0);
		txt.setText(getString(R.string.public_subject0));
		txt.setTextColor(Color.WHITE);
		txt.setGravity(Gravity.RIGHT);
		// The id is needed so the list can be placed BELOW this heading through the rule added
		// further down.
		txt.setId(R.id.txt);
		rll.addView(txt, layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));


		ListView list1 = new ListView(getActivity());

		ArrayList<City> objects = new ArrayList<>();
		// City serves here only as a holder for a subject name; the name is what the click handler
		// reads back through getNAME.
		objects.add(new City(0,getString(R.string.public_subject1),0));
		objects.add(new City(0,getString(R.string.public_subject2),0));
		objects.add(new City(0,getString(R.string.public_subject3),0));
		objects.add(new City(0,getString(R.string.public_subject4),0));
		objects.add(new City(0,getString(R.string.public_subject5),0));

		SearchCityAdapter adapter = new SearchCityAdapter(getActivity(), 0, objects,"");
		list1.setAdapter(adapter);
		list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reads the tapped entry from the adapter, writes its name into subject_ed and
				// closes the dialog. Picking an entry is the only way out, because the dialog is
				// not cancelable.
				subject_ed.setText(((City)parent.getAdapter().getItem(position)).getNAME());
				my_dialog.dismiss();
			}

		});

		layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams2.addRule(RelativeLayout.BELOW, R.id.txt);
		layoutParams2.setMargins((int)(App.screenWidth*0.07), (int)(App.screenHeight*0.03234), (int)(App.screenWidth*0.05), (int)(App.screenHeight*0.03234));
		rll.addView(list1, layoutParams2);
		
		
		layoutParams = new LinearLayout.LayoutParams((int)(App.screenWidth*0.862),
					LayoutParams.WRAP_CONTENT);

		main_layout.addView(rll, layoutParams);
		
		my_dialog.setContentView(main_layout);
		// With cancelable false, the back key and taps outside the dialog are ignored.
		my_dialog.setCancelable(false);
		my_dialog.show();
	
	}
	
/**
 * The link style used for spans in this fragment. The empty onClick means a plain instance does
 * nothing when tapped, so subclasses supply the action.
 */
public class MyClickableSpan extends ClickableSpan {


	@Override
	public void updateDrawState(TextPaint tp) {
	       // super runs first so that the colour set next replaces the default link colour rather
	       // than being overwritten by it.
	       super.updateDrawState(tp);
			tp.setColor(Color.parseColor("#282626"));
			tp.setUnderlineText(true);

	    }

		@Override
		public void onClick(View widget) {

		}
	}

	public void onClickActionBarMenu() {
		// Delegates to the static handler on MainActivity.
		MainActivity.onClickActionBarMenu();
	}

	

	@Override
	public void doBackPress() {
		// getActivity returns null once the fragment is detached, so the check avoids a
		// NullPointerException. Only the top entry is popped, returning to the previous screen.
		if (getActivity() != null) {
			getActivity().getSupportFragmentManager().popBackStack();
		}
	}
}
