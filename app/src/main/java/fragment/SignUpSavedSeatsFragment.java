/*
 * Collects a passenger's first name, family name, identity number (national ID or passport),
 * e-mail and two-part phone number, stores them in shared preferences, then opens
 * BuyTicketFragment. initViews sizes every view from App's screen and top-bar measurements,
 * selects the ID tab, and attaches afterChange to all six text fields, so the sign-up button is
 * enabled only while every field has text. Pressing the button runs checkValid, which stops at the
 * first failing field and marks it. Only when every check passes does SendToServer persist the
 * values. Any later edit clears the error message and every field's error highlight.
 */
package fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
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

import utils.GlobalUtils;

public class SignUpSavedSeatsFragment extends BaseFragment {
	public static final String TAG = "SignUpSavedSeatsFragmen";

	/**
	 * Reused scratch params. Each new assignment makes a fresh object, so views given an earlier
	 * instance keep it, but views given the same instance share it and would all change if it were
	 * mutated.
	 */
	LinearLayout.LayoutParams layoutParams;
	RelativeLayout.LayoutParams layoutParams2;
	EditText family_ed, tz_ed, name_ed, email_ed, phone_ed1, phone_ed2;
	TextView tz_txt, sign_up_btn, error_txt, passport_txt;
	/**
	 * True while the national-ID tab is selected. It decides whether checkValid runs the checksum,
	 * and SendToServer stores it.
	 */
	boolean isTz;
	boolean isAgree = false;
	boolean isRepeateShown = false;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		fragmentRoot = inflater.inflate(R.layout.fragment_sign_up_saved_seats,
				container, false);
		initViews();
		return fragmentRoot;
	}

	private void initViews() {
		UIUtils.applyCustomFont(fragmentRoot.findViewById(R.id.warp_all),
				App.typeRegular);
		// The top bar spans the full screen width at App's top-bar height, and its title uses the
		// top-bar text size in pixels.
		fragmentRoot.findViewById(R.id.warp_top_bar).setLayoutParams(
				new LinearLayout.LayoutParams(App.screenWidth,
						App.topbarHeight));
		fragmentRoot.findViewById(R.id.warp_top_bar).setBackgroundResource(
				R.drawable.topbar);
		((TextView) fragmentRoot.findViewById(R.id.title_txt))
				.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);

		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (App.screenHeight * 0.06927));

		((TextView) fragmentRoot.findViewById(R.id.error_txt))
				.setPadding(0, 0, (int) (App.screenWidth * 0.0893), 0);
		((TextView) fragmentRoot.findViewById(R.id.error_txt))
				.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);
		((TextView) fragmentRoot.findViewById(R.id.error_txt))
				.setLayoutParams(layoutParams);

		layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.8699), LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		layoutParams.setMargins(0, (int) (App.screenHeight * 0.0382), 0, (int) (App.screenHeight * 0.0382));

		// The form container is centred in its RelativeLayout at about 87% of screen width, with
		// top and bottom margins proportional to screen height.
		layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.8699), RelativeLayout.LayoutParams.MATCH_PARENT);
		layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
		layoutParams2.setMargins(0, (int) (App.screenHeight * 0.0382), 0, (int) (App.screenHeight * 0.0382));

		fragmentRoot.findViewById(R.id.ll).setLayoutParams(layoutParams2);

		((TextView) fragmentRoot.findViewById(R.id.sign_in_txt)).setTextSize(
				TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);

		((TextView) fragmentRoot.findViewById(R.id.security_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (App.topbarTextHeight * 0.9545));
		((TextView) fragmentRoot.findViewById(R.id.security_txt)).setPadding(0,
				(int) (App.screenHeight * 0.0469), 0, 0);

		((TextView) fragmentRoot.findViewById(R.id.name_txt)).setPadding(0,
				(int) (App.screenHeight * 0.0415), 0,
				(int) (App.screenHeight * 0.0185));
		((TextView) fragmentRoot.findViewById(R.id.name_txt)).setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				(int) (App.topbarTextHeight * 0.9545));

		((TextView) fragmentRoot.findViewById(R.id.family_txt)).setPadding(0,
				(int) (App.screenHeight * 0.0415), 0,
				(int) (App.screenHeight * 0.0185));
		((TextView) fragmentRoot.findViewById(R.id.family_txt)).setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				(int) (App.topbarTextHeight * 0.9545));

		((TextView) fragmentRoot.findViewById(R.id.email_txt)).setPadding(0,
				(int) (App.screenHeight * 0.0415), 0,
				(int) (App.screenHeight * 0.0185));
		((TextView) fragmentRoot.findViewById(R.id.email_txt)).setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				(int) (App.topbarTextHeight * 0.9545));

		((TextView) fragmentRoot.findViewById(R.id.phone_txt)).setPadding(0,
				(int) (App.screenHeight * 0.0415), 0,
				(int) (App.screenHeight * 0.0185));
		((TextView) fragmentRoot.findViewById(R.id.phone_txt)).setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				(int) (App.topbarTextHeight * 0.9545));

		// tz_txt and passport_txt share this instance, so both tabs keep the same size and top
		// margin.
		layoutParams = new LinearLayout.LayoutParams(
				(int) (App.screenWidth * 0.2222),
				(int) (App.screenHeight * 0.0743));
		layoutParams.setMargins(0, (int) (App.screenHeight * 0.03387), 0, 0);
		tz_txt = ((TextView) fragmentRoot.findViewById(R.id.tz_txt));
		tz_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (App.topbarTextHeight * 0.9545));
		tz_txt.setLayoutParams(layoutParams);
		tz_txt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Clicking the tab that is already selected does nothing. Otherwise the flag flips
				// and both tabs swap their on/off drawables and text colours, so exactly one looks
				// selected.
				if (!isTz) {
					isTz = true;
					tz_txt.setBackground(getActivity().getResources()
							.getDrawable(R.drawable.green_tab_2_on));
					tz_txt.setTextColor(Color.parseColor("#FFFFFF"));
					passport_txt.setBackground(getActivity().getResources()
							.getDrawable(R.drawable.green_tab_1_off));
					passport_txt.setTextColor(Color.parseColor("#353535"));
				}
			}
		});

		passport_txt = ((TextView) fragmentRoot.findViewById(R.id.passport_txt));
		passport_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (App.topbarTextHeight * 0.9545));
		passport_txt.setLayoutParams(layoutParams);
		passport_txt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (isTz) {
					isTz = false;
					tz_txt.setBackground(getActivity().getResources()
							.getDrawable(R.drawable.green_tab_2_off));
					tz_txt.setTextColor(Color.parseColor("#353535"));
					passport_txt.setBackground(getActivity().getResources()
							.getDrawable(R.drawable.green_tab_1_on));
					passport_txt.setTextColor(Color.parseColor("#FFFFFF"));
				}
			}
		});

		// One instance is shared by error_txt and the name, family, ID and e-mail fields, each
		// full width and about 7% of screen height tall.
		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (App.screenHeight * 0.06927));
		error_txt = ((TextView) fragmentRoot.findViewById(R.id.error_txt));
		error_txt.setLayoutParams(layoutParams);

		name_ed = ((EditText) fragmentRoot.findViewById(R.id.name_ed));
		name_ed.setLayoutParams(layoutParams);
		name_ed.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (App.topbarTextHeight * 0.9545));
		name_ed.addTextChangedListener(afterChange);

		family_ed = ((EditText) fragmentRoot.findViewById(R.id.family_ed));
		family_ed.setLayoutParams(layoutParams);
		family_ed.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (App.topbarTextHeight * 0.9545));
		family_ed.addTextChangedListener(afterChange);

		tz_ed = ((EditText) fragmentRoot.findViewById(R.id.tz_ed));
		tz_ed.setLayoutParams(layoutParams);
		tz_ed.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (App.topbarTextHeight * 0.9545));
		tz_ed.addTextChangedListener(afterChange);
		tz_ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				if (!arg1) {
					tz_ed.getText().toString().length();
				}
			}
		});

		email_ed = ((EditText) fragmentRoot.findViewById(R.id.email_ed));
		email_ed.setLayoutParams(layoutParams);
		email_ed.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (App.topbarTextHeight * 0.9545));
		email_ed.addTextChangedListener(afterChange);

		// The phone prefix field is a box about a quarter of the screen wide with a small right
		// margin; phone_ed2 gets full-width params instead.
		layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.2543),
				(int) (App.screenHeight * 0.06927));
		layoutParams.setMargins(0, 0, (int) (App.screenWidth * 0.0252), 0);
		phone_ed1 = ((EditText) fragmentRoot.findViewById(R.id.phone_ed1));
		phone_ed1.setLayoutParams(layoutParams);
		phone_ed1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (App.topbarTextHeight * 0.9545));
		phone_ed1.addTextChangedListener(afterChange);

		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (App.screenHeight * 0.06927));
		phone_ed2 = ((EditText) fragmentRoot.findViewById(R.id.phone_ed2));
		phone_ed2.setLayoutParams(layoutParams);
		phone_ed2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (App.topbarTextHeight * 0.9545));
		phone_ed2.addTextChangedListener(afterChange);

		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (App.screenHeight * 0.06927));
		layoutParams.setMargins(0, (int) (App.screenHeight * 0.0765), 0,
				(int) (App.screenHeight * 0.0284));
		sign_up_btn = (TextView) fragmentRoot.findViewById(R.id.sign_up_btn);
		sign_up_btn.setLayoutParams(layoutParams);
		sign_up_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (App.topbarTextHeight * 0.9545));
		sign_up_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Validation happens only on click; an enabled button means only that no field is
				// empty.
				if (checkValid())
					SendToServer();
			}
		});

		// isTz is reset to false first so that performClick takes the select branch, and the ID
		// tab starts selected with its drawables applied.
		isTz = false;
		tz_txt.performClick();
	}

	public void SendToServer() {
		// The soft keyboard is hidden before leaving the form.
		if (KeyboardManager.isKeyboardShown())
			KeyboardManager.hideKeyboard();

		// Each value is written with its own synchronous commit, so all of them are stored before
		// the transaction to BuyTicketFragment begins.
		App.sharedPreferences.edit()
				.putString(App.identitySavedSeats, tz_ed.getText().toString())
				.commit();

		// The flag is stored as the string "true" or "false", not as a boolean preference.
		App.sharedPreferences.edit()
				.putString(App.identityTypeSavedSeats, "" + isTz).commit();

		App.sharedPreferences
				.edit()
				.putString(App.firstNmeeSavedSeats,
						name_ed.getText().toString()).commit();
		App.sharedPreferences
		.edit()
		.putString(App.lastNameSavedSeats,
				family_ed.getText().toString()).commit();
		App.sharedPreferences
		.edit()
		.putString(App.emailSavedSeats,
				email_ed.getText().toString()).commit();
		App.sharedPreferences.edit()
		.putString(App.phoneSavedSeats,
				phone_ed2.getText().toString()).commit();
		App.sharedPreferences.edit()
		.putString(App.phonePfxSavedSeats,
				phone_ed1.getText().toString()).commit();

		GlobalUtils.beginFragmentTransactionFromUnknownHost(getActivity(),
				new BuyTicketFragment(), "BuyTicketFragment");
	}

	/**
	 * Checks run in a fixed order: name, family name, ID (only when isTz), phone number, then
	 * e-mail. Only the first failure is reported: it shows that message, gives that field the
	 * error box and returns false. Names need at least two characters and phone_ed2 exactly seven;
	 * phone_ed1 is not checked here.
	 */
	public boolean checkValid() {
		if (name_ed.getText().toString().length() <= 1) {
			error_txt.setVisibility(View.VISIBLE);
			error_txt.setText(getString(R.string.error_name));
			name_ed.setBackground(getResources().getDrawable(
					R.drawable.error_box));
			return false;
		} else if (family_ed.getText().toString().length() <= 1) {
			error_txt.setVisibility(View.VISIBLE);
			error_txt.setText(getString(R.string.error_family_name));
			family_ed.setBackground(getResources().getDrawable(
					R.drawable.error_box));
			return false;
		} else if (isTz && !checkTz(tz_ed.getText().toString())) {
			error_txt.setVisibility(View.VISIBLE);
			error_txt.setText(getString(R.string.error_tz));
			tz_ed.setBackground(getResources()
					.getDrawable(R.drawable.error_box));
			return false;
		} else if (phone_ed2.getText().toString().length() != 7) {
			error_txt.setVisibility(View.VISIBLE);
			error_txt.setText(getString(R.string.error_phone));
			phone_ed2.setBackground(getResources().getDrawable(
					R.drawable.error_box));
			return false;
		} else if (!isEmailValid(email_ed.getText().toString())) {
			error_txt.setVisibility(View.VISIBLE);
			error_txt.setText(getString(R.string.error_email));
			email_ed.setBackground(getResources().getDrawable(
					R.drawable.error_box));
			return false;
		} else {
			return true;
		}
	}

	public static boolean isEmailValid(String email) {
		String regex = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";

		Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}

	/**
	 * Validates a digit string by a weighted checksum. Starting from the rightmost digit, weights
	 * alternate 1, 2, 1, 2; each product, at most 18, is reduced to the sum of its digits, and the
	 * total must be a multiple of ten. For example, "18" gives 8×1=8 and 1×2=2, total 10, so it is
	 * valid. Any non-digit returns false, and an empty string sums to 0 and passes.
	 */
	public boolean checkTz(String id) {
		int[] IDnum = new int[id.length()];
		int[] oneORtwo = new int[id.length()];
		int[] multOneORTwo = new int[id.length()];
		int[] finalCheck = new int[id.length()];
		int check = 0;

		for (int i = 0; i < id.length(); i++) {
			if (!Character.isDigit(id.charAt(i)))
				return false;
			IDnum[i] = Integer.parseInt(String.valueOf(id.charAt(i)));
		}
		for (int i = id.length() - 1, j = 1; i >= 0; i--) {
			oneORtwo[i] = j;
			j = (j == 1) ? 2 : 1; // ternary operator
			multOneORTwo[i] = IDnum[i] * oneORtwo[i];
			finalCheck[i] = (multOneORTwo[i] % 10) + (multOneORTwo[i] / 10); // sum of the digits of the product
			check += finalCheck[i];

		}

		if (check % 10 == 0)
			return true;
		else
			return false;
	}

	@Override
	public void doBackPress() {
		// getActivity returns null once the fragment is detached, and the back press is then
		// ignored.
		if (getActivity() != null) {
			getActivity().getSupportFragmentManager().popBackStack();
		}
	}

	public void onClickActionBarMenu() {
		MainActivity.onClickActionBarMenu();
	}

	private class MyClickableSpan extends ClickableSpan {

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(true);
			ds.setColor(Color.parseColor("#979696"));
		}

		@Override
		public void onClick(View widget) {
		}
	}

	/**
	 * Shared by all six fields and runs after every edit to any of them.
	 */
	TextWatcher afterChange = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable arg0) {
			// The button is enabled only while all six fields are non-empty. Emptiness is the only
			// test here; the content rules stay in checkValid.
			if (name_ed.getText().length() > 0
					&& family_ed.getText().length() > 0
					&& tz_ed.getText().length() > 0
					&& phone_ed1.getText().length() > 0
					&& phone_ed2.getText().length() > 0
					&& email_ed.getText().length() > 0) {
				sign_up_btn.setBackground(getResources().getDrawable(
						R.drawable.register_button));
				sign_up_btn.setEnabled(true);
			}
			else {
				sign_up_btn.setBackground(getResources().getDrawable(
						R.drawable.next_button_off));
				sign_up_btn.setEnabled(false);
			}
			// Every edit also hides the error line and restores the normal box on all fields, so
			// an error mark lasts only until the user types again.
			error_txt.setVisibility(View.GONE);
			name_ed.setBackground(getResources().getDrawable(
					R.drawable.text_box_1));
			family_ed.setBackground(getResources().getDrawable(
					R.drawable.text_box_1));
			tz_ed.setBackground(getResources().getDrawable(
					R.drawable.text_box_1));
			phone_ed1.setBackground(getResources().getDrawable(
					R.drawable.text_box_1));
			phone_ed2.setBackground(getResources().getDrawable(
					R.drawable.text_box_1));
			email_ed.setBackground(getResources().getDrawable(
					R.drawable.text_box_1));
		}

	};
}
