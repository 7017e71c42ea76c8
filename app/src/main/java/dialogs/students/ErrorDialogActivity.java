/*
 * Shows a popup activity whose views are sized at run time as fractions of the screen dimensions
 * held in App. Its next button returns RESULT_OK with an empty Intent and closes the activity. All
 * sizing happens in onCreate after setContentView, because each findViewById needs the inflated
 * layout. A text watcher switches the next button's background by input length, but the button's
 * click handler does not check that length.
 */
package dialogs.students;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;
import com.obmevia.library.utils.UIUtils;

public class ErrorDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_dialog);
        UIUtils.applyCustomFont(findViewById(R.id.warp_all), App.typeRegular);
        // The popup is 91% of screen width, and its height is 88% of that width, so it keeps its
        // shape across screens. With a 1080 px width it becomes 982 by 864 px, and it sits 20% of
        // screen height from the top.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                (int) (App.screenWidth * 0.91),
                (int) ((App.screenWidth * 0.91) * 0.88)
        );
        param.addRule(RelativeLayout.CENTER_HORIZONTAL) ;
        param.topMargin = (int) (App.screenHeight * 0.2);
        findViewById(R.id.pop_up_ll).setLayoutParams(param);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                (int) (App.screenWidth * 0.814), (int) (App.screenHeight * 0.06));
        params2.bottomMargin = (int) (App.screenHeight * 0.014);
        params2.topMargin = (int) (App.screenHeight * 0.055);
        params2.gravity = Gravity.CENTER_VERTICAL;
        findViewById(R.id.asm_tittle_tv).setLayoutParams(params2);


        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(
                (int) (App.screenWidth*0.744),(int)(App.screenHeight*0.069));
        params7.gravity = Gravity.CENTER ;
        params7.topMargin = (int)(App.screenHeight*0.059);
        params7.bottomMargin = (int)(App.screenHeight*0.05);
        findViewById(R.id.ed).setLayoutParams(params7);

        ((EditText)findViewById(R.id.ed)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than three characters switches the button image on: "abcd" (length 4) gives
                // next_button_on, while "abc" (length 3) gives next_button_off.
                findViewById(R.id.next_tv).setBackgroundResource(s.toString().length()>3? R.drawable.next_button_on : R.drawable.next_button_off);
            }
        });

        ((TextView)findViewById(R.id.asm_message_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.95));
        ((TextView)findViewById(R.id.asm_tittle_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight*0.95));
        // Text sizes above use COMPLEX_UNIT_PX, so topbarTextHeight fractions are applied as raw
        // pixels. This padding then keeps the message 10% of screen width from each side and 10%
        // of screen height above the bottom.
        findViewById(R.id.asm_message_tv).setPadding((int) (App.screenWidth * 0.1), 0, (int) (App.screenWidth * 0.1), (int) (App.screenHeight * 0.1));

        ((TextView)findViewById(R.id.ed)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.99));
        ((TextView)findViewById(R.id.ed)).setVisibility(View.GONE);

        // The button is 42.4% of screen width wide, and its height is 29% of that width; at 1080
        // px wide that is 457 by 132 px.
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                (int) (App.screenWidth*0.424), (int)((App.screenWidth*0.424)*0.29));
        params3.gravity = Gravity.CENTER_HORIZONTAL ;
        findViewById(R.id.next_tv).setLayoutParams(params3);
        findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent resultIntent = new Intent();
                // The caller gets RESULT_OK with an Intent that carries no extras, so only the
                // result code tells it the dialog was confirmed.
                setResult(Activity.RESULT_OK, resultIntent);
                finish();

            }
        });

    }

}
