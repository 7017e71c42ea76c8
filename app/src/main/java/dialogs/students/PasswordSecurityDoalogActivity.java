/*
 * Confirms the signed-in student's password before letting the caller continue. The identity saved
 * in App.sharedPreferences and the typed password go to a Login request. If the returned user is
 * valid, the activity finishes with RESULT_OK; otherwise a toast reports a mismatch and the dialog
 * stays open. A forgot-password link sends SendPassword with the same identity and the identity
 * type from preferences. A text watcher enables the next button only while the field is non-empty,
 * and the password_icon image switches between asterisk masking and plain text.
 */
package dialogs.students;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.BaseActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.UIUtils;

import classes.students.StudentUser;

import web.students.Login;
import web.students.SendPassword;

public class PasswordSecurityDoalogActivity extends BaseActivity {

    EditText password_ed;
    TextView  sign_up_btn,passport_txt;
    ImageView vi_icon, password_ed_icon;
    /**
     * isPassShown starts false, which matches the asterisk transformation put on the field in
     * onCreate.
     */
    boolean isPassShown = false, isRepeateShown = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_security_doalog);

        UIUtils.applyCustomFont(findViewById(R.id.warp_all), App.typeRegular);


        // This popup is taller than the error and forgot-password popups and sits higher, 10% of
        // screen height from the top. Its height is 94.3% of its 91% width, so a 1080 px width
        // gives 982 by 926 px.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                (int) (App.screenWidth * 0.91),
                (int) ((App.screenWidth * 0.91) * 0.943)
        );
        param.addRule(RelativeLayout.CENTER_HORIZONTAL) ;
        param.topMargin = (int) (App.screenHeight * 0.1);
        findViewById(R.id.pop_up_ll).setLayoutParams(param);
        findViewById(R.id.pop_up_ll).setPadding((int) (App.screenWidth * 0.0844), 0, (int) (App.screenWidth * 0.0844), (int) (App.screenHeight * 0.03));








        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                (int) (App.screenWidth * 0.65), (int) (App.screenHeight * 0.07));
        params2.bottomMargin = (int) (App.screenHeight * 0.014);
        params2.rightMargin = (int) (App.screenWidth * 0.05);
        params2.topMargin = (int) (App.screenHeight * 0.055);
        params2.gravity = Gravity.CENTER_VERTICAL;
        findViewById(R.id.asm_tittle_tv).setLayoutParams(params2);
        ((TextView)findViewById(R.id.asm_tittle_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight*0.95));
        ((TextView)findViewById(R.id.next_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight*0.9));
        ((TextView)findViewById(R.id.back_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight*0.9));
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                (int) (App.screenWidth*0.424), (int)((App.screenWidth*0.424)*0.29));
        params3.gravity = Gravity.CENTER_HORIZONTAL;
        findViewById(R.id.next_tv).setLayoutParams(params3);
        // The identity comes from App.sharedPreferences under App.identity, or an empty string
        // when none is stored; the three empty strings fill the remaining Login arguments.
        findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The server checks the password by a login; the stored password is never fetched.
                new WebExecutor(PasswordSecurityDoalogActivity.this,
                        new Login(App.sharedPreferences.getString(App.identity, ""), password_ed.getText().toString(), "", "", ""), new OnComplete<StudentUser>() {

                    @Override
                    public void complete(StudentUser user) {
                        // The validity flag is compared as the string "true"; any other value,
                        // such as "false", falls through to the mismatch toast.
                        if (user.getUserValid().equals("true")) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(getResources().getString(R.string.password_not_match));
                        }
                    }
                }).showProgress(true).execute();

            }
        });

        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                (int) (App.screenWidth * 0.22), (int)((App.screenWidth*0.424)*0.29));

        findViewById(R.id.back_btn).setLayoutParams(params4);


        ((TextView)findViewById(R.id.password_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(App.topbarTextHeight*0.9545));


        // The forget_tv text also serves as the forgot-password link; its text size matches the
        // password label and field at 95.45% of topbarTextHeight, cast to whole pixels.
        TextView enter_password_txt = (TextView)findViewById(R.id.forget_tv);
        enter_password_txt.setPadding(0, (int)(App.screenHeight*0.0225),0,(int)(App.screenHeight*0.011));
        enter_password_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(App.topbarTextHeight*0.9545));
        enter_password_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // ForgetPasswordDialogActivity turns a boolean extra into "true" or "false", but
                // here the ID type is whatever string App.identityType holds in preferences, or
                // empty when absent. The password sent is the text typed so far, which may be
                // empty.
                String studentID = App.sharedPreferences.getString(App.identity, ""),
                        password = password_ed.getText().toString(),
                        tzOrPassport = App.sharedPreferences.getString(App.identityType, "");

                new WebExecutor(PasswordSecurityDoalogActivity.this, new SendPassword(studentID, tzOrPassport,
                        password), new OnComplete<String>() {

                    @Override
                    public void complete(String result) {


                        // On a result containing "0" only a toast is shown, and the dialog stays
                        // open.
                        if (result.contains("0")) {
                            showToast(getResources().getString(R.string.password_will_be_send));
                        }
                    }
                }).showProgress(true).execute();
            }
        });


        // password_ed is assigned here, after the click handlers above that read it; those
        // handlers run only on taps, which cannot happen until onCreate has finished.
        password_ed = (EditText) findViewById(R.id.password_ed);

        // The field's wrapper fills the popup width and is 6.927% of screen height tall, for
        // example 132 px on a 1920 px high screen.
        LinearLayout.LayoutParams params10 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (App.screenHeight * 0.06927)
        );
        findViewById(R.id.warp_password_ed).setLayoutParams(params10);


        password_ed.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(App.topbarTextHeight*0.9545));
        password_ed.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        password_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // sign_up_btn and password_ed_icon are assigned later in onCreate; this watcher
                // needs them set before the first edit, which comes only once the activity is
                // showing.
                if (password_ed.getText().length() > 0) {
                    // An empty field both switches the button image off and disables the button,
                    // so the Login request can be sent only with at least one character.
                    sign_up_btn.setBackground(getResources().getDrawable(R.drawable.next_button_on));
                    sign_up_btn.setEnabled(true);
                } else {
                    sign_up_btn.setBackground(getResources().getDrawable(R.drawable.next_button_off));
                    sign_up_btn.setEnabled(false);
                }
                // Every edit resets the wrapper to the text_box_1 background and hides
                // password_ed_icon.
                findViewById(R.id.warp_password_ed).setBackground(getResources().getDrawable(R.drawable.text_box_1));
                password_ed_icon.setVisibility(ImageView.GONE);
            }
        });


        ImageView vi_icon = (ImageView) findViewById(R.id.password_icon);
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(
                (int) (App.screenWidth * 0.08333), (int) (App.screenHeight * 0.0468));
        params6.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params6.setMargins(0, (int) (App.screenHeight * 0.0426), 0, (int) (App.screenHeight * 0.0142));
        vi_icon.setLayoutParams(params6);
        // Toggles between masked and plain password text
        vi_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPassShown records the mode now on screen, so each tap flips it and applies the
                // opposite setting.
                if (isPassShown) {
                    isPassShown = false;
                    password_ed.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    password_ed.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                } else {
                    isPassShown = true;
                    password_ed.setTransformationMethod(null);
                    password_ed.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                // Changing the input type or transformation can move the cursor, so it is put back
                // at the end of the current text.
                password_ed.setSelection(password_ed.getText().length());
            }
        });

        sign_up_btn = (TextView) findViewById(R.id.next_tv);


        password_ed_icon = (ImageView) findViewById(R.id.password_ed_icon);
            // The small status icon is centred vertically at the wrapper's left edge, with a left
            // margin of 4.8% of screen width.
            RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(
                    (int) (App.screenWidth * 0.04814),
                    (int) (App.screenHeight * 0.0197)
            );
            params7.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params7.addRule(RelativeLayout.CENTER_VERTICAL);
            params7.setMargins((int)(App.screenWidth *0.048), 0, 0, 0);
            password_ed_icon.setLayoutParams(params7);



    }

    @Override
    public void onClickMenuMain() {

    }

    @Override
    public void setLoadingState() {

    }

    // Shows every character of the password as an asterisk
    public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // Each call wraps source in a new PasswordCharSequence that keeps a reference rather
            // than a copy, so its length follows later edits to the text.
            return new PasswordCharSequence(source);
        }

        private class PasswordCharSequence implements CharSequence {
            private CharSequence mSource;

            public PasswordCharSequence(CharSequence source) {
                mSource = source;
            }

            public char charAt(int index) {
                // The index is ignored and every position maps to '*', while length() below keeps
                // the masked text as long as the real one; for example, "abc" is displayed as
                // "***".
                return '*';
            }

            public int length() {
                return mSource.length();
            }

            public CharSequence subSequence(int start, int end) {
                return mSource.subSequence(start, end);
            }
        }
    }



}
