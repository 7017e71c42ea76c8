/*
 * Drives a student sign-up screen that inflates its layout, sizes every view as a fraction of the
 * screen's width or height held in App, and wires the form's listeners. One shared TextWatcher
 * enables the submit button once all eight text fields are non-empty, and clears any error markers
 * on each edit. Losing focus on the ID field starts an asynchronous IsStudentExists request, whose
 * answer sets a flag that checkValid reads. Submitting runs checkValid's ordered checks, which
 * stop at the first failure, and only then sends a SaveStudent request, opening RenewFragment when
 * the reply contains "true".
 */
package fragment.students;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.obmevia.library.utils.UIUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import main.BaseFragment;

import utils.CustomTypefaceSpan;
import utils.GlobalUtils;

import web.students.IsStudentExists;
import web.students.SaveStudent;

/**
 * Fragment holding the sign-up form; the root view comes from BaseFragment's fragmentRoot, which
 * onCreateView fills before initViews runs.
 */
public class SingUpFragment extends BaseFragment {

    public static final String TAG = "SingUpFragment";
    /**
     * Scratch layout-params holders that initViews and checkValid reassign many times; each new
     * instance is built before being applied, so views that already received an earlier instance
     * keep it.
     */
    RelativeLayout.LayoutParams layoutParams2;
    LinearLayout.LayoutParams layoutParams;

    EditText name_ed;
    EditText tz_ed;
    EditText family_ed;
    EditText email_ed;
    EditText phone_ed1;
    EditText phone_ed2;
    EditText password_ed;
    EditText password_ed2;
    ImageView password_ed_icon;
    ImageView password_ed2_icon;

    TextView error_txt;
    TextView tz_txt;
    TextView passport_txt;
    TextView sign_up_btn;

    ImageView vi_icon;

    /**
     * True while the ID tab is selected and false for the passport tab; it chooses whether checkTz
     * runs and is sent to the server as the string "true" or "false".
     */
    boolean isTz;
    boolean isAgree = false;
    boolean isPassShown = false;
    boolean isRepeateShown = false;
    /**
     * Set only by the asynchronous existence check on the ID field, so it reflects the last reply
     * received, not the field's current text.
     */
    boolean isStudentExist = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        fragmentRoot = inflater.inflate(R.layout.fragment_sign_up, container, false);
        // initViews must run after inflation because every lookup goes through fragmentRoot.
        initViews();

        return fragmentRoot;
    }

    /**
     * Builds the whole screen once: fonts, screen-relative sizes, listeners and the initial tab
     * state; the listeners it installs share the fragment's fields.
     */
    private void initViews() {
        // Applies the regular font to the whole view tree first, so the bold span added later
        // overrides it only inside that span.
        UIUtils.applyCustomFont(fragmentRoot.findViewById(R.id.warp_all), App.typeRegular);

        fragmentRoot.findViewById(R.id.warp_top_bar).setLayoutParams(
                new LinearLayout.LayoutParams(App.screenWidth, App.topbarHeight));
        fragmentRoot.findViewById(R.id.warp_top_bar).setBackgroundResource(R.drawable.topbar);
        ((TextView) fragmentRoot.findViewById(R.id.title_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);

        // Row height is 6.927% of screen height; for example a 1920 px tall screen gives
        // (int)(1920 * .06927) = 132 px.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT
                , (int) (App.screenHeight * .06927));
        TextView tv = (TextView) fragmentRoot.findViewById(R.id.error_txt);
        tv.setPadding(0, 0, (int) (App.screenWidth * 0.0893), 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);
        tv.setLayoutParams(layoutParams);

        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * .8699),
                LinearLayout.LayoutParams.FILL_PARENT);
        // Gravity value 1 is Gravity.CENTER_HORIZONTAL.
        layoutParams.gravity = 1;
        layoutParams.setMargins(0, (int) (App.screenHeight * .0382), 0,
                (int) (App.screenHeight * .0382));
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * .8699),
                LinearLayout.LayoutParams.FILL_PARENT);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams2.setMargins(0, (int) (App.screenHeight * .0382), 0,
                (int) (App.screenHeight * .0382));
        fragmentRoot.findViewById(R.id.ll).setLayoutParams(layoutParams2);

        // Height is derived from the width times .2102, so the view keeps the same aspect ratio on
        // any screen; a 1080 px wide screen gives 489 by 102 px.
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * .4537), (int) (App.screenWidth * .4537 * .2102));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        fragmentRoot.findViewById(R.id.enter_user_txt).setLayoutParams(layoutParams2);
        fragmentRoot.findViewById(R.id.enter_user_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalUtils.beginFragmentTransactionFromUnknownHost(getActivity(), new LoginFragment(), "LoginFragment");
            }
        });


        ((TextView) fragmentRoot.findViewById(R.id.sign_in_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);
        ((TextView) fragmentRoot.findViewById(R.id.security_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * .9545));
        ((TextView) fragmentRoot.findViewById(R.id.security_txt)).setPadding(0, (int) (App.screenHeight * .0469), 0, 0);

        tv = (TextView) fragmentRoot.findViewById(R.id.name_txt);
        tv.setPadding(0, (int) (App.screenHeight * .0415), 0, (int) (App.screenHeight * .0185));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * .9545));
        tv = (TextView) fragmentRoot.findViewById(R.id.family_txt);
        tv.setPadding(0, (int) (App.screenHeight * .0415), 0, (int) (App.screenHeight * .0185));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * .9545));
        tv = (TextView) fragmentRoot.findViewById(R.id.email_txt);
        tv.setPadding(0, (int) (App.screenHeight * .0415), 0, (int) (App.screenHeight * .0185));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * .9545));
        tv = (TextView) fragmentRoot.findViewById(R.id.phone_txt);
        tv.setPadding(0, (int) (App.screenHeight * .0415), 0, (int) (App.screenHeight * .0185));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * .9545));
        tv = (TextView) fragmentRoot.findViewById(R.id.password_txt);
        tv.setPadding(0, (int) (App.screenHeight * .0515), 0, 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * .9545));
        tv = (TextView) fragmentRoot.findViewById(R.id.password_txt2);
        tv.setPadding(0, (int) (App.screenHeight * .0515), 0, 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * .9545));

        // One params instance is shared by both tab views so they always get the same size and top
        // margin.
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * .2222),
                (int) (App.screenHeight * .0743));
        layoutParams.setMargins(0, (int) (App.screenHeight * .03387), 0, 0);
        tz_txt = (TextView) fragmentRoot.findViewById(R.id.tz_txt);
        tz_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * .9545));
        tz_txt.setLayoutParams(layoutParams);
        tz_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected does nothing; only a switch restyles
                // both tabs.
                if (!isTz) {
                    isTz = true;
                    tz_txt.setBackgroundResource(R.drawable.green_tab_2_on);
                    tz_txt.setTextColor(Color.WHITE);
                    passport_txt.setBackgroundResource(R.drawable.green_tab_1_off);
                    passport_txt.setTextColor(Color.parseColor("#353535"));
                }
            }
        });
        passport_txt = (TextView) fragmentRoot.findViewById(R.id.passport_txt);
        passport_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * .9545));
        passport_txt.setLayoutParams(layoutParams);
        passport_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTz) {
                    isTz = false;
                    tz_txt.setBackgroundResource(R.drawable.green_tab_2_off);
                    tz_txt.setTextColor(Color.parseColor("#353535"));
                    passport_txt.setBackgroundResource(R.drawable.green_tab_1_on);
                    passport_txt.setTextColor(Color.WHITE);
                }
            }
        });


        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT
                , (int) (App.screenHeight * .06927));

        // Overrides the params set on this same view earlier with a fresh instance of the same
        // height.
        error_txt = (TextView) fragmentRoot.findViewById(R.id.error_txt);
        error_txt.setLayoutParams(layoutParams);

        // The name, family, ID and email fields all share the same layoutParams instance created
        // just above.
        name_ed = (EditText) fragmentRoot.findViewById(R.id.name_ed);
        name_ed.setLayoutParams(layoutParams);
        name_ed.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * .9545));
        name_ed.addTextChangedListener(afterChange);

        family_ed = (EditText) fragmentRoot.findViewById(R.id.family_ed);
        family_ed.setLayoutParams(layoutParams);
        family_ed.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * .9545));
        family_ed.addTextChangedListener(afterChange);

        tz_ed = (EditText) fragmentRoot.findViewById(R.id.tz_ed);
        tz_ed.setLayoutParams(layoutParams);
        tz_ed.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * .9545));
        tz_ed.addTextChangedListener(afterChange);
        // The existence check runs only when the ID field loses focus, not on every keystroke.
        tz_ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Requires at least 6 characters before querying; shorter input leaves
                    // isStudentExist as it was.
                    if (tz_ed.getText().toString().length() > 5) {
                        WebExecutor executor = new WebExecutor(getSuperActivity(), new IsStudentExists(tz_ed.getText().toString(),
                                "" + isTz), new OnComplete<String>() {
                            @Override
                            public void complete(String result) {
                                // Reset before the check so that a later reply without "true"
                                // clears a flag set by an earlier reply; the match is a substring
                                // test on the raw reply.
                                isStudentExist = false;
                                if (result.contains("true")) {
                                    showToast(getResources().getString(R.string.identity_is_exist));
                                    isStudentExist = true;
                                }
                            }

                        });
                        // Runs without a progress indicator, so the user can keep typing while the
                        // request is pending.
                        executor.showProgress(false).execute();
                    }

                }
            }
        });

        email_ed = (EditText) fragmentRoot.findViewById(R.id.email_ed);
        email_ed.setLayoutParams(layoutParams);
        email_ed.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * .9545));
        email_ed.addTextChangedListener(afterChange);


        // The first phone field gets its own fixed-width params with a right margin; creating a
        // new instance here keeps the earlier fields' params unchanged.
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * .2543),
                (int) (App.screenHeight * .06927));
        layoutParams.setMargins(0, 0, (int) (App.screenWidth * .0252), 0);
        phone_ed1 = (EditText) fragmentRoot.findViewById(R.id.phone_ed1);
        phone_ed1.setLayoutParams(layoutParams);
        phone_ed1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * .9545));
        phone_ed1.addTextChangedListener(afterChange);
        // New full-width params, shared by the second phone field and both password wrapper
        // layouts below.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT
                , (int) (App.screenHeight * .06927));

        phone_ed2 = (EditText) fragmentRoot.findViewById(R.id.phone_ed2);
        phone_ed2.setLayoutParams(layoutParams);
        phone_ed2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * .9545));
        phone_ed2.addTextChangedListener(afterChange);

        password_ed = (EditText) fragmentRoot.findViewById(R.id.password_ed);
        // The size is applied to the wrapper around the password field, not the field itself,
        // because the wrapper also holds the status icon.
        fragmentRoot.findViewById(R.id.warp_password_ed).setLayoutParams(layoutParams);
        password_ed.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * .9545));
        // Masks typed characters with asterisks from the start, before any toggle.
        password_ed.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        password_ed.addTextChangedListener(afterChange);

        password_ed2 = (EditText) fragmentRoot.findViewById(R.id.password_ed2);
        fragmentRoot.findViewById(R.id.warp_password_ed2).setLayoutParams(layoutParams);
        password_ed2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * .9545));
        password_ed2.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        password_ed2.addTextChangedListener(afterChange);

        ImageView password_icon = (ImageView) fragmentRoot.findViewById(R.id.password_icon);
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * .08333),
                (int) (App.screenHeight * .0468));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams2.setMargins(0, (int) (App.screenHeight * .0426), 0, (int) (App.screenHeight * .0142));
        password_icon.setLayoutParams(layoutParams2);
        // Toggles between masked and visible password text; isPassShown records the current state.
        password_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPassShown) {
                    isPassShown = false;
                    // setInputType with the password variation installs the framework's own
                    // transformation, so the asterisk transformation on the next line must come
                    // after it to take effect.
                    password_ed.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    password_ed.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                } else {
                    isPassShown = true;
                    // The transformation is cleared before switching the input type so the plain
                    // text is shown.
                    password_ed.setTransformationMethod(null);
                    password_ed.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                // Changing the input type can move the cursor, so it is put back after the last
                // character.
                password_ed.setSelection(password_ed.getText().length());
            }
        });

        password_icon = (ImageView) fragmentRoot.findViewById(R.id.password_icon2);
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * .08333),
                (int) (App.screenHeight * .0468));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams2.setMargins(0, (int) (App.screenHeight * .0426), 0, (int) (App.screenHeight * .0142));
        password_icon.setLayoutParams(layoutParams2);
        // Same toggle as for the first password field, tracked separately by isRepeateShown.
        password_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRepeateShown) {
                    isRepeateShown = false;
                    password_ed2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    password_ed2.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                } else {
                    isRepeateShown = true;
                    password_ed2.setTransformationMethod(null);
                    password_ed2.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                password_ed2.setSelection(password_ed2.getText().length());
            }
        });

        password_ed2_icon = (ImageView) fragmentRoot.findViewById(R.id.password_ed2_icon);
        password_ed_icon = (ImageView) fragmentRoot.findViewById(R.id.password_ed_icon);
        // The two status icons share one params instance; checkValid later replaces it with square
        // or small params depending on the result.
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * .04814),
                (int) (App.screenHeight * .0197));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.setMargins((int) (App.screenWidth * .048), 0, 0, 0);
        password_ed2_icon.setLayoutParams(layoutParams2);
        password_ed_icon.setLayoutParams(layoutParams2);


        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT
                , (int) (App.screenHeight * .06927));
        layoutParams.setMargins(0, (int) (App.screenHeight * .0765), 0,
                (int) (App.screenHeight * .0284));
        sign_up_btn = (TextView) fragmentRoot.findViewById(R.id.sign_up_btn);
        sign_up_btn.setLayoutParams(layoutParams);
        sign_up_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * .9545));
        // The button is only enabled by afterChange once every field is non-empty; checkValid then
        // applies the content rules before any request is sent.
        sign_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkValid()) {
                    SendToServer();
                }
            }
        });


        RelativeLayout vi_box = (RelativeLayout) fragmentRoot.findViewById(R.id.vi_box);
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * .0509),
                (int) (App.screenWidth * .0509));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        vi_box.setLayoutParams(layoutParams2);
        // The agreement box toggles isAgree and the check mark; vi_icon is assigned below, which
        // is fine because a click can only arrive after initViews has returned.
        vi_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAgree) {
                    isAgree = false;
                    vi_icon.setVisibility(View.GONE);
                } else {
                    isAgree = true;
                    vi_icon.setVisibility(View.VISIBLE);
                }
            }
        });
        vi_icon = (ImageView) fragmentRoot.findViewById(R.id.vi_icon);
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * .04814),
                (int) (App.screenHeight * .0197));
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        vi_icon.setLayoutParams(layoutParams2);

        ((TextView) fragmentRoot.findViewById(R.id.agree_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * .9545));


        TextView on_click_txt = (TextView) fragmentRoot.findViewById(R.id.on_click_txt);
        on_click_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * .8545));
        on_click_txt.setPadding(0, (int) (App.screenHeight * .0316), 0, 0);

        Typeface boldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/almoni-dl-aaa-bold.otf");
        SpannableString ss = new SpannableString(getString(R.string.on_click_sign_up));
        // Characters 28 up to 56 (end exclusive) of the string resource become a link-styled span;
        // the string must be at least 56 characters long or setSpan throws
        // IndexOutOfBoundsException.
        ss.setSpan(new MyClickableSpan() {

            @Override
            public void onClick(View widget) {

            }

        }, 28, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same range gets the bold typeface loaded from assets just above.
        ss.setSpan(new CustomTypefaceSpan("", boldTypeface), 28, 56,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        on_click_txt.setText(ss);
        // LinkMovementMethod is what lets a ClickableSpan receive taps inside a TextView.
        on_click_txt.setMovementMethod(LinkMovementMethod.getInstance());

        // Forcing isTz to false makes the ID tab's listener take its switch branch, so the ID tab
        // starts selected with its styles applied and isTz ends up true.
        isTz = false;
        tz_txt.performClick();
    }


    /**
     * Shared by all eight text fields, so any edit in any of them re-evaluates the button and
     * clears error styling.
     */
    TextWatcher afterChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isStudentExist) {
                sign_up_btn.setBackgroundResource(R.drawable.next_button_off);
                sign_up_btn.setEnabled(false);
            }
            // Only checks emptiness; length, format and matching rules are left to checkValid at
            // submit time.
            if (name_ed.getText().length() > 0
                    && family_ed.getText().length() > 0
                    && tz_ed.getText().length() > 0
                    && phone_ed1.getText().length() > 0
                    && phone_ed2.getText().length() > 0
                    && email_ed.getText().length() > 0
                    && password_ed.getText().length() > 0
                    && password_ed2.getText().length() > 0) {
                sign_up_btn.setBackgroundResource(R.drawable.register_button);
                sign_up_btn.setEnabled(true);
            } else {
                sign_up_btn.setBackgroundResource(R.drawable.next_button_off);
                sign_up_btn.setEnabled(false);
            }
            // Clears every error marker that checkValid may have set, so an error is visible only
            // until the next edit.
            error_txt.setVisibility(View.GONE);
            name_ed.setBackgroundResource(R.drawable.text_box_1);
            family_ed.setBackgroundResource(R.drawable.text_box_1);
            tz_ed.setBackgroundResource(R.drawable.text_box_1);
            phone_ed1.setBackgroundResource(R.drawable.text_box_1);
            phone_ed2.setBackgroundResource(R.drawable.text_box_1);
            email_ed.setBackgroundResource(R.drawable.text_box_1);
            fragmentRoot.findViewById(R.id.warp_password_ed).setBackgroundResource(R.drawable.text_box_1);
            fragmentRoot.findViewById(R.id.warp_password_ed2).setBackgroundResource(R.drawable.text_box_1);

            // Also hides the check or error icons next to the password fields.
            password_ed2_icon.setVisibility(View.GONE);
            password_ed_icon.setVisibility(View.GONE);
        }
    };


    /**
     * Hides the keyboard, then posts the form fields to the server and navigates on success.
     */
    public void SendToServer() {
        if (KeyboardManager.isKeyboardShown())
            KeyboardManager.hideKeyboard();
        // The arguments are positional; empty strings fill the slots this form does not collect,
        // and the password sent is the first field's value, which checkValid has already matched
        // against the second.
        SaveStudent ss = new SaveStudent(tz_ed.getText().toString(), "" + isTz,
                "", email_ed.getText().toString(), name_ed.getText().toString(),
                family_ed.getText().toString(), "",
                "", "", "", "", phone_ed1.getText().toString(),
                phone_ed2.getText().toString(), "", "", password_ed.getText().toString(), "", "");
        WebExecutor executor = new WebExecutor(getSuperActivity(), ss, new OnComplete<String>() {
            @Override
            public void complete(String result) {
                // Success is detected by the reply containing the text "true"; any other reply
                // shows a generic error toast and leaves the user on the form.
                if (result.contains("true")) {
                    GlobalUtils.beginFragmentTransaction(getActivity(), new RenewFragment(), "RenewFragment");
                } else {
                    showToast(getResources().getString(R.string.err));
                }
            }

        });
        // Shows a progress indicator while saving, unlike the existence check.
        executor.showProgress(true).execute();
    }


    /**
     * Runs the checks in a fixed order and stops at the first failure, so at most one error
     * message and one highlighted field show at a time; returns true only when every check passes.
     */
    public boolean checkValid() {

        // An ID already reported as registered blocks submission before any other field is
        // examined.
        if (isStudentExist) {
            error_txt.setVisibility(View.VISIBLE);
            error_txt.setText(getString(R.string.identity_is_exist));
            tz_ed.setBackgroundResource(R.drawable.error_box);
            return false;
        }

        // Names need at least two characters, so "A" fails while "Al" passes.
        if (name_ed.getText().toString().length() <= 1) {
            error_txt.setVisibility(View.VISIBLE);
            error_txt.setText(getString(R.string.error_name));
            name_ed.setBackgroundResource(R.drawable.error_box);
            return false;
        }

        if (family_ed.getText().toString().length() <= 1) {
            error_txt.setVisibility(View.VISIBLE);
            error_txt.setText(getString(R.string.error_family_name));
            family_ed.setBackgroundResource(R.drawable.error_box);
            return false;
        }

        // The check-digit test applies only to the ID tab; a passport number just needs to be
        // non-empty.
        if (isTz) {
            if (!checkTz(tz_ed.getText().toString())) {
                error_txt.setVisibility(View.VISIBLE);
                error_txt.setText(getString(R.string.error_tz));
                tz_ed.setBackgroundResource(R.drawable.error_box);
                return false;
            }
        }

        // Only the second phone field is length-checked and must be exactly 7 characters; the
        // first only needs to be non-empty, which afterChange enforces.
        if (phone_ed2.getText().toString().length() != 7) {
            error_txt.setVisibility(View.VISIBLE);
            error_txt.setText(getString(R.string.error_phone));
            phone_ed2.setBackgroundResource(R.drawable.error_box);
            return false;
        }

        if (!isEmailValid(email_ed.getText().toString())) {
            error_txt.setVisibility(View.VISIBLE);
            error_txt.setText(getString(R.string.error_email));
            email_ed.setBackgroundResource(R.drawable.error_box);
            return false;
        }

        // Exact, case-sensitive comparison of the two password entries.
        if (!password_ed.getText().toString().equals(password_ed2.getText().toString())) {
            error_txt.setVisibility(View.VISIBLE);
            error_txt.setText(getString(R.string.error_password));
            fragmentRoot.findViewById(R.id.warp_password_ed).setBackgroundResource(R.drawable.error_box);
            fragmentRoot.findViewById(R.id.warp_password_ed2).setBackgroundResource(R.drawable.error_box);

            password_ed2_icon.setBackgroundResource(R.drawable.error_icon);
            password_ed_icon.setBackgroundResource(R.drawable.error_icon);
            // On mismatch, both icons switch to the error image at a square size of 3.703% of
            // screen width; for example, 1080 px gives 39 px.
            layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * .03703),
                    (int) (App.screenWidth * .03703));
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams2.setMargins((int) (App.screenWidth * .048), 0, 0, 0);
            password_ed2_icon.setLayoutParams(layoutParams2);
            password_ed_icon.setLayoutParams(layoutParams2);

            password_ed2_icon.setVisibility(View.VISIBLE);
            password_ed_icon.setVisibility(View.VISIBLE);
            return false;
        }

        // The agreement checkbox is checked last and highlights no field.
        if (!isAgree) {
            error_txt.setVisibility(View.VISIBLE);
            error_txt.setText(getString(R.string.sign_up_agree_terms_err));
            return false;
        }

        // On success, restores the icons' non-square size before showing the check image beside
        // both password fields.
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * .04814),
                (int) (App.screenHeight * .0197));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.setMargins((int) (App.screenWidth * .048), 0, 0, 0);
        password_ed2_icon.setLayoutParams(layoutParams2);
        password_ed_icon.setLayoutParams(layoutParams2);

        password_ed2_icon.setBackgroundResource(R.drawable.vi);
        password_ed_icon.setBackgroundResource(R.drawable.vi);
        password_ed2_icon.setVisibility(View.VISIBLE);
        password_ed_icon.setVisibility(View.VISIBLE);

        return true;
    }


    /**
     * Returns whether the whole string matches a simple address pattern, ignoring case.
     */
    public static boolean isEmailValid(String email) {
        boolean isValid = false;

        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }


    // Check digit test: digits weighted 1,2,1,2... from the right, digits of each product summed, total must divide by 10
    public boolean checkTz(String na_in) {
        // Only arrayOfInt1 (the digits) feeds the result; the weights and per-position sums are
        // also stored in arrays.
        int[] localInt;
        int[] arrayOfInt3;
        // Every character must be a digit; any other character makes the check fail. An
        // empty string gives a sum of 0 and therefore passes.
        int[] arrayOfInt1 = new int[na_in.length()];
        int[] arrayOfInt2 = new int[na_in.length()];
        arrayOfInt3 = new int[na_in.length()];
        localInt = new int[na_in.length()];
        for (int j = 0; j < na_in.length(); j++) {
            try {
                arrayOfInt1[j] = Integer.parseInt(Character.toString(na_in
                        .charAt(j)));
            } catch (NumberFormatException e) {
                return false;
            }
        }

        // i alternates the weight, starting with 1 for the rightmost digit; for "18", the 8 gets
        // weight 1 and the 1 gets weight 2, giving 8 + 2 = 10, which passes.
        int i = 1;
        int k = 0;
        for (int j = na_in.length() - 1; j >= 0; j--) {
            if (i == 1) {
                arrayOfInt2[j] = 1;
                i++;
            } else {
                arrayOfInt2[j] = 2;
                i = 1;
            }
            arrayOfInt3[j] = (arrayOfInt1[j] * arrayOfInt2[j]);
            // A product is at most 9 * 2 = 18, so adding its tens and units digits gives the digit
            // sum; for example 7 * 2 = 14 becomes 1 + 4 = 5.
            arrayOfInt3[j] = (arrayOfInt3[j] % 10 + arrayOfInt3[j] / 10);
            k += arrayOfInt3[j];
        }
        return k % 10 == 0;
    }

    /**
     * Pops one entry from the activity's fragment back stack; does nothing while the fragment is
     * detached and getActivity() is null.
     */
    @Override
    public void doBackPress() {
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }


    /**
     * Delegates to a static handler on MainActivity.
     */
    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }


    /**
     * Span that draws its text underlined in a fixed gray; its click handler does nothing, and the
     * anonymous subclass used in initViews also leaves it empty.
     */
    private class MyClickableSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
        }

        /**
         * Calling super first applies the default link styling, which the underline and color
         * settings then override.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
            ds.setColor(Color.parseColor("#979696"));
        }
    }


    /**
     * Password transformation that shows each character as '*' instead of the platform's default
     * mask.
     */
    public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new PasswordCharSequence(source);
        }

        /**
         * View over the real text: length follows the source so cursor positions still match the
         * real characters, while every character read through charAt comes back masked.
         */
        private class PasswordCharSequence implements CharSequence {
            private CharSequence mSource;

            public PasswordCharSequence(CharSequence source) {
                mSource = source; // Store char sequence
            }

            public char charAt(int index) {
                return '*'; // This is the important part
            }

            public int length() {
                return mSource.length(); // Return default
            }

            /**
             * Delegates to the source, so a subsequence returns the real characters rather than
             * asterisks.
             */
            public CharSequence subSequence(int start, int end) {
                return mSource.subSequence(start, end); // Return default
            }
        }
    }


}
