/*
 * Presents a student sign-in form: the user picks one of two identifier tabs (tz or passport),
 * types an identifier and a password, and the server must confirm the identifier before a login
 * can be sent. initViews wires every listener. When the identifier field loses focus,
 * IsStudentExists runs; its answer sets isStudentExist and re-runs the shared afterChange watcher,
 * which enables or disables the submit button. Submitting runs checkValid and then SendToServer.
 * On success that opens either the fragment given to the constructor or RenewFragment. The fields
 * isTz, isStudentExist and isPassShown are shared by these listeners and decide what each one
 * does.
 */
package fragment.students;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.students.StudentUser;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.controller.KeyboardManager;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;

import dialogs.students.ForgetPasswordDialogActivity;

import main.BaseFragment;

import utils.GlobalUtils;

import web.students.IsStudentExists;
import web.students.Login;

public class LoginFragment extends BaseFragment {

    public static final String TAG = "LoginFragment";

    ImageView vi_icon, password_ed_icon;
    EditText password_ed, tz_ed;

    LinearLayout.LayoutParams layoutParams;
    RelativeLayout.LayoutParams layoutParams2;
    /**
     * True while the tz tab is selected. It decides whether checkTz runs in checkValid, and it is
     * sent as the string "true" or "false" to the existence check and to the forgot-password
     * screen.
     */
    boolean isTz;
    /**
     * Screen shown after a successful login when set through the second constructor; when null,
     * login leads to RenewFragment instead.
     */
    BaseFragment fragment_2;
    TextView tz_txt, passport_txt,error_txt, sign_up_btn;
    /**
     * isStudentExist starts false, so the submit button stays disabled and checkValid fails until
     * the server confirms the identifier.
     */
    boolean isStudentExist = false, isPassShown = false, isRepeateShown = false;

    public LoginFragment() {
    }

    /**
     * The framework recreates fragments through the no-argument constructor, so a recreated
     * instance has fragment_2 null and goes to RenewFragment after login.
     */
    @SuppressLint("ValidFragment")
    public LoginFragment(BaseFragment fragment) {
        fragment_2 = fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        fragmentRoot = inflater.inflate(R.layout.fragment_login, container, false);
        initViews();
        return fragmentRoot;
    }


    /**
     * Looks up the form's views and attaches all listeners. It must run after fragmentRoot is
     * inflated, because every lookup goes through it, and it ends by forcing the tz tab on.
     */
    private void initViews() {

        fragmentRoot.findViewById(R.id.warp_top_bar).setBackgroundResource(R.drawable.topbar);
        final TextView title_txt = (TextView) fragmentRoot.findViewById(R.id.title_txt);

        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.06927));
        error_txt = (TextView) fragmentRoot.findViewById(R.id.error_txt);
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.8699), LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(0, (int) (App.screenHeight * 0.0382), 0, (int) (App.screenHeight * 0.0382));

        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.8699), LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(0, (int) (App.screenHeight * 0.0382), 0, (int) (App.screenHeight * 0.0382));

        final TextView password_txt = (TextView) fragmentRoot.findViewById(R.id.password_txt);

        final TextView forget_tv = (TextView) fragmentRoot.findViewById(R.id.forget_tv);
        forget_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the currently typed identifier and password, even if empty, plus the tab
                // choice to ForgetPasswordDialogActivity as intent extras.
                String tz = tz_ed.getText().toString();
                String password = password_ed.getText().toString();
                boolean tzOrPassport = isTz;
                startActivity(new Intent(getActivity(), ForgetPasswordDialogActivity.class)
                        .putExtra("password", password)
                        .putExtra("tzOrPassport", tzOrPassport)
                        .putExtra("studentID", tz)
                );

            }
        });

        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.2222), (int) (App.screenHeight * 0.0743));
        layoutParams.setMargins(0, (int) (App.screenHeight * 0.03387), 0, 0);
        tz_txt = (TextView) fragmentRoot.findViewById(R.id.tz_txt);
        tz_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when switching tabs; clicking the tab that is already selected leaves
                // isTz and the styling unchanged.
                if (!isTz) {
                    isTz = true;
                    tz_txt.setBackgroundResource(R.drawable.bg_login_tab_on_right);
                    tz_txt.setTextColor(Color.WHITE);

                    passport_txt.setBackgroundResource(R.drawable.bg_login_tab_off_left);
                    passport_txt.setTextColor(Color.parseColor("#353535"));
                }
            }
        });

        passport_txt = (TextView) fragmentRoot.findViewById(R.id.passport_txt);
        passport_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the tz tab handler: only a switch away from tz changes isTz and swaps
                // the two tab backgrounds and text colours.
                if (isTz) {
                    isTz = false;
                    tz_txt.setBackgroundResource(R.drawable.bg_login_tab_off_right);
                    tz_txt.setTextColor(Color.parseColor("#353535"));

                    passport_txt.setBackgroundResource(R.drawable.bg_login_tab_on_left);
                    passport_txt.setTextColor(Color.WHITE);
                }
            }
        });

        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.06927));
        error_txt = (TextView) fragmentRoot.findViewById(R.id.error_txt);

        tz_ed = ((EditText) fragmentRoot.findViewById(R.id.tz_ed));
        // Both fields share afterChange, so editing either one re-evaluates the submit button and
        // clears any error styling left by checkValid.
        tz_ed.addTextChangedListener(afterChange);
        tz_ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Checks existence only when focus is lost (b false) and at least two characters
                // are typed; a one-character entry sends no request, so isStudentExist keeps its
                // previous value.
                if (!b && tz_ed.getText().toString().length() > 1) {
                    // isTz + "" sends the tab choice to the server as the text "true" or "false".
                    new WebExecutor(getSuperActivity(), new IsStudentExists(tz_ed.getText().toString(), isTz + ""),
                            new OnComplete<String>() {
                                @Override
                                public void complete(String r) {
                                    // The reply can arrive after the fragment has left its
                                    // activity; getResources would then fail, so the result is
                                    // dropped.
                                    if (getActivity() == null)
                                        return;

                                    // Any reply containing the text "false" counts as not found;
                                    // every other reply, including an empty one, counts as found.
                                    if (r.contains("false")) {
                                        showToast(getResources().getString(R.string.identity_isnot__exist));
                                        isStudentExist = false;
                                    } else
                                        isStudentExist = true;
                                    // The flag changed without any text edit, so the watcher is
                                    // called by hand to update the submit button at once.
                                    afterChange.afterTextChanged(tz_ed.getText());
                                }
                            })
                            .showProgress(true)
                            .execute();
                }
            }
        });

        password_ed = (EditText) fragmentRoot.findViewById(R.id.password_ed);
        // The field starts masked with asterisks, which matches isPassShown starting false.
        password_ed.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        password_ed.addTextChangedListener(afterChange);

        ImageView password_icon = (ImageView) fragmentRoot.findViewById(R.id.password_icon);
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.08333), (int) (App.screenHeight * 0.0468));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams2.setMargins(0, (int) (App.screenHeight * 0.0426), 0, (int) (App.screenHeight * 0.0142));

        password_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPassShown) {
                    isPassShown = false;
                    // Setting a password input type installs the platform's default mask, so the
                    // asterisk method is applied after it to take effect.
                    password_ed.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    password_ed.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                } else {
                    isPassShown = true;
                    // Removing the transformation shows the real characters; the plain text input
                    // type keeps them visible.
                    password_ed.setTransformationMethod(null);
                    password_ed.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                // Puts the cursor back at the end of the text after the switch.
                password_ed.setSelection(password_ed.getText().length());
            }
        });

        password_ed_icon = (ImageView) fragmentRoot.findViewById(R.id.password_ed_icon);
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.04814), (int) (App.screenHeight * 0.0197));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.setMargins((int) (App.screenWidth * 0.048), 0, 0, 0);

        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.22), (int) ((App.screenWidth * 0.424) * 0.29));
        fragmentRoot.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBackPress();
            }
        });

        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.424), (int) ((App.screenWidth * 0.424) * 0.29));
        sign_up_btn = ((TextView) fragmentRoot.findViewById(R.id.next_tv));
        sign_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On failure checkValid has already shown its message, so nothing is sent and the
                // keyboard stays as it is.
                if (checkValid()) {
                    SendToServer();
                    KeyboardManager.hideKeyboard();
                }
            }
        });

        layoutParams2.topMargin = (int) (App.screenHeight * 0.1);
        layoutParams2.rightMargin = (int) (App.screenWidth * 0.06);


        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.329), (int) ((App.screenWidth * 0.329) * 0.289));
        layoutParams.topMargin = (int) (App.screenHeight * 0.03);
        fragmentRoot.findViewById(R.id.register_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardManager.hideKeyboard();
                // Opens the sign-up screen; the keyboard is hidden first so it does not stay over
                // the new fragment.
                GlobalUtils.beginFragmentTransaction(getActivity(), new SingUpFragment(), "SingUpFragment");
            }
        });

        // Forcing isTz to false first makes performClick pass the !isTz test. This selects and
        // styles the tz tab on every view creation, even if an earlier view left isTz true.
        isTz = false;
        tz_txt.performClick();
    }

    public void SendToServer() {
        // Called only after checkValid passes. The last three Login arguments are always empty
        // strings here.
        if (KeyboardManager.isKeyboardShown())
            KeyboardManager.hideKeyboard();

        new WebExecutor(getSuperActivity(), new Login(tz_ed.getText().toString(), password_ed.getText().toString(), "", "", ""),
                new OnComplete<StudentUser>() {
                    @Override
                    public void complete(StudentUser r) {
                        // Same detach guard as the existence check, because getResources and the
                        // transactions need an attached activity.
                        if (getActivity() == null)
                            return;

                        // Only the exact string "true" counts as a valid login; any other value
                        // shows the password error toast.
                        if (r.getUserValid().equals("true")) {
                            // When fragment_2 is set, it is shown under the tag
                            // "UpdatePersonalDetailsFr"; otherwise a new RenewFragment is opened.
                            if (fragment_2 != null)
                                GlobalUtils.beginFragmentTransaction(getActivity(), fragment_2, "UpdatePersonalDetailsFr");
                            else
                                GlobalUtils.beginFragmentTransaction(getActivity(), new RenewFragment(), RenewFragment.TAG);
                        } else
                            showToast(getResources().getString(R.string.error_password));
                    }
                })
                .showProgress(true)
                .execute();
    }


    /**
     * Runs three checks in order and stops at the first failure, putting its message in error_txt
     * and marking the box at fault. The checks are: identifier not confirmed by the server; a tz
     * that fails checkTz, tested only on the tz tab so passport entries skip the digit check; then
     * an empty password. The marks stay until the next edit, when afterChange clears them.
     */
    public boolean checkValid() {
        if (!isStudentExist) {
            error_txt.setVisibility(View.VISIBLE);
            error_txt.setText(getString(R.string.identity_isnot__exist));
            tz_ed.setBackgroundResource(R.drawable.error_box);
            return false;
        }
        if (isTz && !checkTz(tz_ed.getText().toString())) {
            error_txt.setVisibility(View.VISIBLE);
            error_txt.setText(getString(R.string.error_tz));
            tz_ed.setBackgroundResource(R.drawable.error_box);
            return false;
        }

        if (password_ed.getText().toString().isEmpty()) {
            error_txt.setVisibility(View.VISIBLE);
            error_txt.setText(getString(R.string.error_password));
            fragmentRoot.findViewById(R.id.warp_password_ed).setBackgroundResource(R.drawable.error_box);

            // An empty password also replaces the icon inside the password box with the error icon
            // and makes it visible.
            password_ed_icon.setImageResource(R.drawable.error_icon);
            layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.03703), (int) ((App.screenWidth * 0.03703)));
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams2.setMargins((int) (App.screenWidth * 0.048), 0, 0, 0);
            password_ed_icon.setVisibility(View.VISIBLE);

            return false;
        }

        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.04814), (int) (App.screenHeight * 0.0197));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.setMargins((int) (App.screenWidth * 0.048), 0, 0, 0);
        // When all checks pass, the same icon shows the check image instead.
        password_ed_icon.setImageResource(R.drawable.vi);
        password_ed_icon.setVisibility(View.VISIBLE);

        return true;
    }

    // Check digit validation: digits weighted 1,2,1,2... from the right, products' digits summed, total divisible by 10
    public boolean checkTz(String s) {
        int check;
        int mone;
        int Total = 0;
        // Worked example: for "75", 5×1=5 and 7×2=14, folded to 1+4=5, so the total is 10 and the
        // check passes. "73" totals 3+5=8 and fails. An empty string totals 0 and passes, and any
        // non-digit character returns false at once.
        int[] intArr = new int[s.length()];
        int[] mono = new int[s.length()];
        int[] mechp = new int[s.length()];
        int[] sol = new int[s.length()];
        for (int i = 0; i < s.length(); i++) {
            try {
                intArr[i] = Integer.parseInt(Character.toString(s.charAt(i)));
            } catch (NumberFormatException e) {
                return false;
            }
        }
        // Weights start at 1 on the rightmost digit and alternate leftwards, whatever the string's
        // length.
        mone = 1;
        for (int i = mechp.length - 1; i >= 0; i--) {
            mono[i] = mone;
            if (mone == 1)
                mone = 2;
            else
                mone = 1;
            mechp[i] = intArr[i] * mono[i];
            // A product is at most 9×2=18, so adding its tens digit (check) to its units digit
            // gives its digit sum; for example, 14 becomes 4+1=5.
            if (mechp[i] > 9) {
                sol[i] = mechp[i] % 10;
                check = (mechp[i] - sol[i]) / 10;
                sol[i] += check;
            } else
                sol[i] = mechp[i];
        }
        for (int i = 0; i < sol.length; i++) {
            Total += sol[i];
        }
        return Total % 10 == 0;
    }

    @Override
    public void doBackPress() {
        // Guarded because the fragment may already be detached; otherwise it pops this fragment
        // off the back stack and hides the keyboard.
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
            KeyboardManager.hideKeyboard();
        }
    }

    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }

    /**
     * Shared by both text fields and also called directly after the existence check. It enables
     * the submit button only when both fields have text and the server confirmed the identifier.
     * On every call it also hides error_txt, restores both boxes and hides the password icon that
     * checkValid may have set.
     */
    TextWatcher afterChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (password_ed.getText().length() > 0 && tz_ed.getText().toString().length() > 0 && isStudentExist) {
                sign_up_btn.setBackgroundResource(R.drawable.bg_show_stations_btn);
                sign_up_btn.setEnabled(true);
            } else {
                sign_up_btn.setBackgroundResource(R.drawable.bg_go_off_btn);
                sign_up_btn.setEnabled(false);
            }

            error_txt.setVisibility(View.GONE);
            tz_ed.setBackgroundResource(R.drawable.text_box_1);
            fragmentRoot.findViewById(R.id.warp_password_ed).setBackgroundResource(R.drawable.text_box_1);
            password_ed_icon.setVisibility(View.GONE);
        }
    };

    @Override
    public void onPause() {
        // Hides the keyboard before the fragment leaves the screen, so it does not stay open over
        // whatever comes next.
        KeyboardManager.hideKeyboard();
        super.onPause();
    }

    /**
     * Replaces the default dot mask with asterisks by wrapping the field's text in a sequence that
     * reports '*' at every position.
     */
    public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new PasswordCharSequence(source);
        }

        private class PasswordCharSequence implements CharSequence {
            private CharSequence mSource;

            public PasswordCharSequence(CharSequence source) {
                mSource = source;
            }

            // Every character is shown as an asterisk
            public char charAt(int index) {
                return '*';
            }

            /**
             * The length is read from the wrapped live text on each call, so the mask always shows
             * one asterisk per typed character and follows edits as they happen.
             */
            public int length() {
                return mSource.length();
            }

            public CharSequence subSequence(int start, int end) {
                return mSource.subSequence(start, end);
            }
        }
    }
}
