/*
 * Pop-up activity that asks the user to type a reference text and returns it to the caller. The
 * "tittle" extra is shown in the message view, and the "tag" extra is copied unchanged into every
 * result so the caller can match the reply to its request. The next button returns the typed text
 * under "asmachta" once it has at least 3 characters, and the close button returns "asmachta" =
 * "0". Back is ignored, so those two buttons are the only paths that set a result and finish; both
 * use RESULT_OK.
 */
package dialogs;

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
import android.widget.Toast;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;
import com.obmevia.library.utils.UIUtils;

public class AsmachtaDialogActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_asmachta_dialog);
        UIUtils.applyCustomFont(findViewById(R.id.warp_all), App.typeRegular);
        // Same pop-up box formula as the other dialogs: 91% of width, height 88% of that; width
        // 1080 gives 982 × 864 px.
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams((int) (App.screenWidth*0.91), (int) ((App.screenWidth*0.91)*0.88));
        rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl.topMargin = (int) (App.screenHeight*0.2);
        findViewById(R.id.pop_up_ll).setLayoutParams(rl);

        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams((int)(App.screenWidth*0.814), (int)(App.screenHeight*0.06));
        ll.bottomMargin = (int) (App.screenHeight*0.014);
        ll.topMargin = (int) (App.screenHeight*0.055);
        ll.gravity = Gravity.CENTER_VERTICAL;
        findViewById(R.id.asm_tittle_tv).setLayoutParams(ll);

        ((TextView)findViewById(R.id.asm_message_tv)).setText(getIntent().getStringExtra("tittle"));

        ll = new LinearLayout.LayoutParams((int)(App.screenWidth*0.744), (int)(App.screenHeight*0.069));
        ll.gravity = Gravity.CENTER;
        ll.topMargin = (int) (App.screenHeight*0.059);
        ll.bottomMargin = (int) (App.screenHeight*0.05);
        findViewById(R.id.ed).setLayoutParams(ll);

        ((EditText)findViewById(R.id.ed)).addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Any non-empty text switches the background on, but the click handler still needs
                // 3 characters, so with "12" the button looks on while a click only shows the
                // error toast.
                if (str.length()>0)
                    findViewById(R.id.next_tv).setBackgroundResource(R.drawable.next_button_on);
                else
                    findViewById(R.id.next_tv).setBackgroundResource(R.drawable.next_button_off);

            }
        });

        ((TextView)findViewById(R.id.asm_message_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight*0.95));
        ((TextView)findViewById(R.id.asm_tittle_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight*0.95));
        ((TextView)findViewById(R.id.ed)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight*0.99));

        // Next button is 42.4% of width wide and 29% of that high; width 1080 gives 457 × 132 px,
        // with a 54 px left margin.
        ll = new LinearLayout.LayoutParams((int)(App.screenWidth*0.424), (int)((App.screenWidth*0.424)*0.29));
        ll.leftMargin = (int) (App.screenWidth*0.05);
        findViewById(R.id.next_tv).setLayoutParams(ll);

        findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fewer than 3 characters shows the asmachta_err toast and keeps the dialog open;
                // "123" or longer is returned.
                if (((EditText)findViewById(R.id.ed)).getText().toString().length()<3) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.asmachta_err),Toast.LENGTH_LONG).show();
                }else {
                    Intent res = new Intent();
                    res.putExtra("asmachta", ((EditText) findViewById(R.id.ed)).getText().toString());
                    res.putExtra("tag", getIntent().getStringExtra("tag"));
                    setResult(Activity.RESULT_OK, res);
                    finish();
                }
            }
        });

        // Close button is placed by fixed margins inside the RelativeLayout: on a 1080 × 1920
        // screen it is 27 × 36 px, 480 px from the top and 162 px from the left.
        rl = new RelativeLayout.LayoutParams((int) (App.screenWidth*0.0259), (int) (App.screenHeight*0.019));
        rl.topMargin = (int) (App.screenHeight*0.25);
        rl.leftMargin = (int) (App.screenWidth*0.15);
        findViewById(R.id.btn_close).setLayoutParams(rl);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent res = new Intent();
                // "0" is the closed-without-input result; typed text can never equal it because
                // accepted input has at least 3 characters.
                res.putExtra("asmachta", "0");
                res.putExtra("tag", getIntent().getStringExtra("tag"));
                setResult(Activity.RESULT_OK, res);
                finish();
            }
        });
	}

    @Override
    public void onBackPressed() {
        // Returning without calling super stops the default finish, so the back key leaves the
        // dialog open.
        return;
    }
}
