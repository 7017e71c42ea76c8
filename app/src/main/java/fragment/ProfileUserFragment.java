/*
 * Builds a profile form whose sizes are all scaled from App's screen metrics. It has two tabs for
 * choosing between an identity number and a passport, plus name, family, phone and email fields.
 * initViews lays out the views and wires the tab listeners, the shared afterChange watcher and the
 * submit button, then SetContentPage refills the form from App.sharedPreferences. Each edit reruns
 * the watcher, which enables the button only when all six fields are non-empty. A click runs
 * checkValid and, on success, SendToServer saves the fields back under the same keys and clears
 * the back stack.
 */
package fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.controller.KeyboardManager;
import com.obmevia.library.utils.UIUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import main.BaseFragment;

public class ProfileUserFragment extends BaseFragment {
	public final static String TAG = "ProfileUserFragment";

	RelativeLayout.LayoutParams layoutParams2;
	LinearLayout.LayoutParams layoutParams;


	TextView tz_txt,passport_txt, error_txt;
	EditText name_ed,family_ed,tz_ed,phone_ed1,phone_ed2,email_ed;
	TextView sign_up_btn;
	/**
	 * isTz is true while the identity-number tab is selected; it decides whether checkValid runs
	 * checkTz, and it is saved as the identity type.
	 */
	boolean isTz;
	boolean isAgree = false,isRepeateShown = false;

	public ProfileUserFragment() {
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		fragmentRoot = inflater.inflate(R.layout.fragment_profile_user,
				container, false);
		initViews();

		return fragmentRoot;
	}

	private void initViews() {
		UIUtils.applyCustomFont(fragmentRoot.findViewById(R.id.warp_all),App.typeRegular);


		fragmentRoot.findViewById(R.id.warp_top_bar).setLayoutParams(new LinearLayout.LayoutParams(App.screenWidth,App.topbarHeight));
		fragmentRoot.findViewById(R.id.warp_top_bar).setBackgroundResource(R.drawable.topbar);
		((TextView)fragmentRoot.findViewById(R.id.title_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);



		// Heights and margins are fractions of the screen; e.g. with App.screenHeight 1920 this
		// height is (int)(1920*.06927) = 132 px.
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int) (App.screenHeight*.06927)); 
		TextView error_txt = (TextView)fragmentRoot.findViewById(R.id.error_txt);
		error_txt.setPadding(0, 0, (int) (App.screenWidth*.0893),0);
		error_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);
		error_txt.setLayoutParams(layoutParams);


		// layoutParams is rebuilt before each group of views, and views handed the same instance,
		// such as the two tabs below, share that one object.
		layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth*.8699), LinearLayout.LayoutParams.MATCH_PARENT); 
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		layoutParams.setMargins(0, (int) (App.screenHeight*.0382), 0, (int) (App.screenHeight*.0382));

		// Only the RelativeLayout variant is applied, to the ll container, which centres it at
		// about 87% of the screen width.
		layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth*.8699), LinearLayout.LayoutParams.MATCH_PARENT); 
		layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
		layoutParams2.setMargins(0, (int) (App.screenHeight*.0382), 0, (int) (App.screenHeight*.0382));

		fragmentRoot.findViewById(R.id.ll).setLayoutParams(layoutParams2);

		TextView hdr_txt = (TextView)fragmentRoot.findViewById(R.id.hdr_txt);
		hdr_txt.setPadding(0, (int) (App.screenHeight*.037), 0, (int) (App.screenHeight*.027));
		hdr_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (App.topbarTextHeight*1.05));

		TextView details_tv = (TextView)fragmentRoot.findViewById(R.id.details_tv);
		details_tv.setPadding(0, 0,0, (int) (App.screenHeight*.027));
		details_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight*.85));

		TextView name_txt = (TextView)fragmentRoot.findViewById(R.id.name_txt);
		name_txt .setPadding(0, (int) (App.screenHeight*.0415), 0, (int) (App.screenHeight*.0185));
		name_txt .setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight*.9545));

		TextView family_txt = (TextView)fragmentRoot.findViewById(R.id.family_txt);
		family_txt.setPadding(0, (int) (App.screenHeight*.0415), 0, (int) (App.screenHeight*.0185));
		family_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight*.9545));

		TextView email_txt = (TextView)fragmentRoot.findViewById(R.id.email_txt);
		email_txt.setPadding(0, (int) (App.screenHeight*.0415), 0, (int) (App.screenHeight*.0185));
		email_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight*.9545));

		TextView phone_txt = (TextView)fragmentRoot.findViewById(R.id.phone_txt);
		phone_txt.setPadding(0, (int) (App.screenHeight*.0415), 0, (int) (App.screenHeight*.0185));
		phone_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight*.9545));





		layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth*.2222), (int) (App.screenHeight*.0743)); 
		layoutParams.setMargins(0, (int) (App.screenHeight*.03387), 0, 0);
		tz_txt = (TextView)fragmentRoot.findViewById(R.id.tz_txt);
		tz_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight*.9545));
		tz_txt.setLayoutParams(layoutParams);
		// Selecting the identity tab only acts when it is not already selected: it sets isTz and
		// swaps both tabs' backgrounds and text colours. SetContentPage relies on this through
		// performClick.
		tz_txt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (!isTz) {
					isTz = true;
					tz_txt.setBackground(getActivity().getResources().getDrawable(R.drawable.green_tab_2_on));
					tz_txt.setTextColor(Color.WHITE);
					passport_txt.setBackground(getActivity().getResources().getDrawable(R.drawable.green_tab_1_off));
					passport_txt.setTextColor(Color.parseColor("#353535"));
				}

			}
		});
		passport_txt = (TextView) fragmentRoot.findViewById(R.id.passport_txt);
		passport_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight*.9545));
		passport_txt.setLayoutParams(layoutParams);
		// Mirrors the identity tab handler: it only acts while isTz is true, and it restores the
		// passport look.
		passport_txt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (isTz) {
					isTz = false;
					tz_txt.setBackground(getActivity().getResources().getDrawable(R.drawable.green_tab_2_off));
					tz_txt.setTextColor(Color.parseColor("#353535"));
					passport_txt.setBackground(getActivity().getResources().getDrawable(R.drawable.green_tab_1_on));
					passport_txt.setTextColor(Color.WHITE);
				}

			}
		});

		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int) (App.screenHeight*.06927)); 
		// This assignment fills the error_txt field used by afterChange and checkValid; the
		// earlier lookup of the same view went into a local variable.
		this.error_txt = (TextView) fragmentRoot.findViewById(R.id.error_txt);
		this.error_txt.setLayoutParams(layoutParams);


		name_ed = (EditText)fragmentRoot.findViewById(R.id.name_ed);
		name_ed.setLayoutParams(layoutParams);
		name_ed.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight*.9545));
		// All six edit texts share the one afterChange watcher, so any keystroke rechecks every
		// field.
		name_ed.addTextChangedListener(afterChange);
		family_ed = (EditText)fragmentRoot.findViewById(R.id.family_ed);
		family_ed.setLayoutParams(layoutParams);
		family_ed.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight*.9545));
		family_ed.addTextChangedListener(afterChange);
		tz_ed = (EditText)fragmentRoot.findViewById(R.id.tz_ed);
		tz_ed.setLayoutParams(layoutParams);
		tz_ed.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight*.9545));
		tz_ed.addTextChangedListener(afterChange);
		tz_ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (!hasFocus) {
					tz_ed.getText().toString().length();
				}

			}
		});
		email_ed = (EditText)fragmentRoot.findViewById(R.id.email_ed);
		email_ed.setLayoutParams(layoutParams);
		email_ed.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight*.9545));
		email_ed.addTextChangedListener(afterChange);
		// The phone prefix field is about a quarter of the screen width with a small right margin,
		// and phone_ed2 gets its own full-width parameters.
		layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth*.2543), (int) (App.screenHeight*.06927)); 
		layoutParams.setMargins(0, 0, (int) (App.screenWidth*.0252), 0);
		phone_ed1 = (EditText)fragmentRoot.findViewById(R.id.phone_ed1);
		phone_ed1.setLayoutParams(layoutParams);
		phone_ed1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight*.9545));
		phone_ed1.addTextChangedListener(afterChange);
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int) (App.screenHeight*.06927)); 
		phone_ed2 = (EditText)fragmentRoot.findViewById(R.id.phone_ed2);
		phone_ed2.setLayoutParams(layoutParams);
		phone_ed2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight*.9545));
		phone_ed2.addTextChangedListener(afterChange);

		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int) (App.screenHeight*.06927)); 
		layoutParams.setMargins(0, (int) (App.screenHeight*.0765), 0, (int) (App.screenHeight*.0284));
		sign_up_btn = (TextView) fragmentRoot.findViewById(R.id.sign_up_btn);
		sign_up_btn.setLayoutParams(layoutParams);
		sign_up_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight*.9545));
		// The button only does work after checkValid passes, and afterChange keeps it disabled
		// while any field is empty.
		sign_up_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (checkValid()) {
					SendToServer();
				}
			}
		});

		
		// SetContentPage must run last, since it clicks the tabs and sets text on views and
		// listeners wired above.
		SetContentPage();
	}
	
	private void SetContentPage() {
		
		// isTz is cleared first so the tz_txt click is sure to take effect and select the identity
		// tab.
		isTz = false;
		tz_txt.performClick();
		// The saved type is the string written by SendToServer. Only a value that parses as true
		// keeps the identity tab; any other value, including the default used when nothing is
		// stored, switches to the passport tab.
		if (!Boolean.parseBoolean(App.sharedPreferences.getString(App.identityTypeSavedSeats, ""))) {
			passport_txt.performClick();
		}
		// Each setText fires afterChange, so the button state and the field backgrounds follow the
		// restored values.
		tz_ed.setText(App.sharedPreferences.getString(App.identitySavedSeats, ""));
		name_ed.setText(App.sharedPreferences.getString(App.firstNmeeSavedSeats, ""));
		family_ed.setText(App.sharedPreferences.getString(App.lastNameSavedSeats, ""));
		phone_ed1.setText(App.sharedPreferences.getString(App.phonePfxSavedSeats, ""));
		phone_ed2.setText(App.sharedPreferences.getString(App.phoneSavedSeats, ""));
		email_ed.setText(App.sharedPreferences.getString(App.emailSavedSeats, ""));
	}
	
	/**
	 * The watcher is an instance field initializer, so it exists before onCreateView registers it
	 * on the fields.
	 */
	TextWatcher afterChange = new TextWatcher() {

		@Override 
		public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		}

		@Override
		public void afterTextChanged(Editable arg0) {
			// Only emptiness is checked here; e.g. a one-letter name enables the button but is
			// then rejected by the length check in checkValid.
			if (name_ed.getText().length() > 0 && family_ed.getText().length() > 0 && tz_ed.getText().length() > 0 &&
					phone_ed1.getText().length() > 0 && phone_ed2.getText().length() > 0 && email_ed.getText().length() > 0) {
				sign_up_btn.setBackground(getResources().getDrawable(R.drawable.register_button));
				sign_up_btn.setEnabled(true);
			}
			else {
				sign_up_btn.setBackground(getResources().getDrawable(R.drawable.next_button_off));
				sign_up_btn.setEnabled(false);
			}

			// Any edit hides the error line and resets all six backgrounds, which clears whatever
			// checkValid marked.
			error_txt.setVisibility(View.GONE);
			name_ed.setBackground(getResources().getDrawable(R.drawable.text_box_1));
			family_ed.setBackground(getResources().getDrawable(R.drawable.text_box_1));
			tz_ed.setBackground(getResources().getDrawable(R.drawable.text_box_1));
			phone_ed1.setBackground(getResources().getDrawable(R.drawable.text_box_1));
			phone_ed2.setBackground(getResources().getDrawable(R.drawable.text_box_1));
			email_ed.setBackground(getResources().getDrawable(R.drawable.text_box_1));
		}
	};

	public void SendToServer() {
		
		if (KeyboardManager.isKeyboardShown()) {
			KeyboardManager.hideKeyboard();
		}
	
		// Each value is committed in its own editor, synchronously. The type is stored as the text
		// true or false so SetContentPage can read it back with Boolean.parseBoolean.
		App.sharedPreferences.edit().putString(App.identitySavedSeats, tz_ed.getText().toString()).commit();
		App.sharedPreferences.edit().putString(App.identityTypeSavedSeats, "" + isTz).commit();
		App.sharedPreferences.edit().putString(App.firstNmeeSavedSeats, name_ed.getText().toString()).commit();
		App.sharedPreferences.edit().putString(App.lastNameSavedSeats, family_ed.getText().toString()).commit();
		App.sharedPreferences.edit().putString(App.emailSavedSeats, email_ed.getText().toString()).commit();
		App.sharedPreferences.edit().putString(App.phoneSavedSeats, phone_ed2.getText().toString()).commit();
		App.sharedPreferences.edit().putString(App.phonePfxSavedSeats, phone_ed1.getText().toString()).commit();
		
		// 1 = POP_BACK_STACK_INCLUSIVE
		if(this.getActivity()!=null)
			this.getActivity().getSupportFragmentManager().popBackStack(null, 1);
	}

	/**
	 * Checks the fields in a fixed order and stops at the first failure, showing its message in
	 * error_txt and marking only that field with the error box. Name and family need at least two
	 * characters, the identity number must pass checkTz only on the identity tab, phone_ed2 must
	 * be exactly seven characters, and the email must match isEmailValid.
	 */
	public boolean checkValid() {
		if (name_ed.getText().toString().length() <= 1 ) {
			error_txt.setVisibility(View.VISIBLE);
			error_txt.setText(getString(R.string.error_name));
			name_ed.setBackground(getResources().getDrawable(R.drawable.error_box));
			return false;
		}
		else if (family_ed.getText().toString().length() <= 1 ) {
			error_txt.setVisibility(View.VISIBLE);
			error_txt.setText(getString(R.string.error_family_name));
			family_ed.setBackground(getResources().getDrawable(R.drawable.error_box));
			return false;
		}
		else if (isTz && !checkTz(tz_ed.getText().toString())) {
			error_txt.setVisibility(View.VISIBLE);
			error_txt.setText(getString(R.string.error_tz));
			tz_ed.setBackground(getResources().getDrawable(R.drawable.error_box));
			return false;
		}
		else if (phone_ed2.getText().toString().length() != 7 ) {
			error_txt.setVisibility(View.VISIBLE);
			error_txt.setText(getString(R.string.error_phone));
			phone_ed2.setBackground(getResources().getDrawable(R.drawable.error_box));
			return false;
		}
			else if (!isEmailValid(email_ed.getText().toString())) {
			error_txt.setVisibility(View.VISIBLE);
			error_txt.setText(getString(R.string.error_email));
			email_ed.setBackground(getResources().getDrawable(R.drawable.error_box));
			return false;
		}
		else
			return true;	
	}
	
	public static boolean isEmailValid(String email) {  
	   boolean isValid = false;      
	   String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";  
	   CharSequence inputStr = email;    
	   Pattern pattern = Pattern.compile(expression,Pattern.CASE_INSENSITIVE); 
	   Matcher matcher = pattern.matcher(inputStr); 
	   if(matcher.matches()){
	      isValid = true;
	   }
	   return isValid;
	}

	// Check-digit validation: digits weighted alternately 1 and 2 from the right, digit sums must total a multiple of 10
	public boolean checkTz(String Id){ 

		// Any non-digit character makes the check return false. An empty
		// string gives a sum of 0 and returns true.
		int[] id12 = new int[Id.length()]; 
		// id12 holds the digits, id11 the weight used at each position, id10 the weighted products
		// and mone their digit sums, while mispare keeps the running total.
		int[] id11 = new int[Id.length()];
		int[] id10 = new int[Id.length()];
		int[] mone = new int[Id.length()];  
		for (int i = 0;i < Id.length();i++) {
			if (!Character.isDigit(Id.charAt(i))) {
				return false;
			}
			id12[i] = Integer.parseInt(Character.toString(Id.charAt(i)));
		}
		int[] Id_ = id12;  
		int mispare = 0;  
		int counter = 1;
		// Walking from the rightmost digit, counter alternates 1, 2, 1 and so on. A product of one
		// digit and its weight is at most 18, so tens plus units gives its digit sum; e.g. 9
		// weighted 2 is 18, which adds 1+8 = 9.
		for (int i = Id_.length-1; i >=0;i--) { 
			id11[i] = counter;

			if (counter == 1){  
				counter = 2;  
			} else {  
				counter = 1;  
			} 
			id10[i] = Id_[i]* id11[i];
			mone[i] = id10[i]%10 + id10[i]/10;
			mispare += mone[i];  
		}  
		// For example, for 18: 8×1 = 8 plus 1×2 = 2 totals 10, so it passes; 19 gives 9+2 = 11 and
		// fails.
		return (mispare % 10 == 0);  
	}

	public void onClickActionBarMenu() {
		MainActivity.onClickActionBarMenu();
	}

	@Override
	public void doBackPress() {
		// Pops only the top back-stack entry, unlike SendToServer, which clears the whole stack.
		if(this.getActivity()!=null)
			this.getActivity().getSupportFragmentManager().popBackStack();
	}

}
