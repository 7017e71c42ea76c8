/*
 * Asks the server to send a student's password, using a student ID, a password and an ID-type flag
 * passed in the starting Intent. onCreate lays out the popup from screen-size fractions and then
 * wires two buttons. Back simply finishes. Next runs SendPassword through WebExecutor with a
 * progress indicator; on a result containing "0" it shows a toast and finishes. The Intent extras
 * are copied into fields at the end of onCreate. The click handler reads those fields only when
 * tapped, so they are set by then.
 */
package dialogs.students;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.BaseActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.UIUtils;

import web.students.SendPassword;

public class ForgetPasswordDialogActivity extends BaseActivity {

    private String studentID, password,tzOrPassport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_dialog);
        UIUtils.applyCustomFont(findViewById(R.id.warp_all), App.typeRegular);

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                (int) (App.screenWidth * 0.91),
                (int) ((App.screenWidth * 0.91) * 0.88)
        );
        param.addRule(RelativeLayout.CENTER_HORIZONTAL) ;
        param.topMargin = (int) (App.screenHeight * 0.2);
        findViewById(R.id.pop_up_ll).setLayoutParams(param);
        findViewById(R.id.pop_up_ll).setPadding((int) (App.screenWidth * 0.0444), 0, (int) (App.screenWidth * 0.0444), (int) (App.screenHeight * 0.03));





        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                (int) (App.screenWidth * 0.75), (int) (App.screenHeight * 0.07));
        params2.bottomMargin = (int) (App.screenHeight * 0.014);
        params2.rightMargin = (int) (App.screenWidth * 0.05);
        params2.topMargin = (int) (App.screenHeight * 0.055);
        params2.gravity = Gravity.CENTER_VERTICAL;
        findViewById(R.id.asm_tittle_tv).setLayoutParams(params2);


        ((TextView)findViewById(R.id.asm_message_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.95));
        ((TextView)findViewById(R.id.asm_tittle_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight*0.95));
        ((TextView)findViewById(R.id.next_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight*0.9));
        ((TextView)findViewById(R.id.back_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight*0.9));

        findViewById(R.id.asm_message_tv).setPadding((int) (App.screenWidth * 0.05), 0, (int) (App.screenWidth * 0.05), (int) (App.screenHeight * 0.1));


        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                (int) (App.screenWidth*0.424), (int)((App.screenWidth*0.424)*0.29));
        params3.gravity = Gravity.CENTER_HORIZONTAL ;
        params3.leftMargin = (int)(App.screenWidth*0.0444);
        findViewById(R.id.next_tv).setLayoutParams(params3);
        findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request reads studentID, tzOrPassport and password from fields, so it sends
                // whatever the Intent supplied, including null for an absent string extra.
                new WebExecutor(ForgetPasswordDialogActivity.this,
                        new SendPassword(studentID, tzOrPassport,
                                password), new OnComplete<String>() {

                    @Override
                    public void complete(String result) {


                        // Only a result containing the character '0' counts as success; any other
                        // result leaves the dialog open with no message.
                        if (result.contains("0")) {
                            showToast(getResources().getString(R.string.password_will_be_send));
                            finish();
                        }
                    }
                }).showProgress(true).execute();



            }
        });


        // Back is 22% of screen width wide but shares next's height, which is 29% of 42.4% of the
        // width, so both buttons line up. At 1080 px wide that is 237 by 132 px.
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                (int) (App.screenWidth * 0.22), (int)((App.screenWidth*0.424)*0.29));

        params4.rightMargin = (int)(App.screenWidth*0.0444);

        findViewById(R.id.back_btn).setLayoutParams(params4);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        studentID = getIntent().getStringExtra("studentID");
        password  = getIntent().getStringExtra("password");
        // The boolean extra becomes the text "true" or "false"; when the extra is absent, the
        // default gives "true".
        tzOrPassport  = "" + getIntent().getBooleanExtra("tzOrPassport", true);

    }

    /**
     * Empty override of a BaseActivity hook, so the hook has no effect in this dialog.
     */
    @Override
    public void onClickMenuMain() {

    }

    /**
     * Also empty, so loading-state changes from BaseActivity leave this dialog's views unchanged.
     */
    @Override
    public void setLoadingState() {

    }
}
