/*
 * Activity shown as a sized pop-up with an optional title and message that returns the user's
 * choice through setResult. The title, message and button labels arrive as the "tittle",
 * "message", "ok" and "cancel" string extras, and each is applied only when present, otherwise the
 * layout's own text stays. Every dimension comes from App.screenWidth, App.screenHeight and
 * App.topbarTextHeight, so those must hold real pixel values before launch. Confirm returns "res"
 * = "0" and cancel returns "res" = "1", both with RESULT_OK, so callers must read the extra rather
 * than the result code.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;
import com.obmevia.library.utils.UIUtils;

public class AlerDialogActivity extends Activity {

	/**
	 * Holds the four intent extras; any of them may be null when the caller omits it.
	 */
	String tittle,message,ok,cancel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aler_dialog);
		UIUtils.applyCustomFont(findViewById(R.id.warp_all), App.typeRegular);
		tittle = getIntent().getStringExtra("tittle");
		message = getIntent().getStringExtra("message");
		ok = getIntent().getStringExtra("ok");
		cancel = getIntent().getStringExtra("cancel");
		// Pop-up box is 91% of screen width and 88% of that as height; with screenWidth 1080 that
		// gives 982.8 → 982 px wide and 864.864 → 864 px high after int truncation.
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams((int) (App.screenWidth*0.91), (int) ((App.screenWidth*0.91)*0.88));
		rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rl.topMargin = (int) (App.screenHeight*0.2);
		findViewById(R.id.pop_up_ll).setLayoutParams(rl);
		
		// Title row is 70% of screen width and 6% of screen height; with screenHeight 1920 it is
		// 115 px high, with a top margin of 86 px.
		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams((int)(App.screenWidth*0.7), (int)(App.screenHeight*0.06));
		ll.bottomMargin = (int) (App.screenHeight*0.014);
		ll.topMargin = (int) (App.screenHeight*0.045);
		ll.gravity = Gravity.CENTER_VERTICAL;
		findViewById(R.id.asm_tittle_tv).setLayoutParams(ll);
		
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
			
			// Only the background of next_tv changes here; the button stays clickable whatever the
			// length. The "on" background needs at least 4 characters, so "abc" stays off and
			// "abcd" turns on.
			@Override
			public void afterTextChanged(Editable s) {
				String str = s.toString();
				if (str.length()>3)
					findViewById(R.id.next_tv).setBackgroundResource(R.drawable.next_button_on);
				else
					findViewById(R.id.next_tv).setBackgroundResource(R.drawable.next_button_off);

			}
		});

        ((TextView)findViewById(R.id.asm_message_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight*0.95));
        ((TextView)findViewById(R.id.asm_tittle_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight*0.95));
        ((TextView)findViewById(R.id.ed)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight*0.99));

		// Both buttons share the same size formula: 35% of width wide and 0.424 × 0.29 of width
		// high, e.g. 378 × 132 px for a width of 1080.
		ll = new LinearLayout.LayoutParams((int)(App.screenWidth*0.35), (int)((App.screenWidth*0.424)*0.29));
		ll.leftMargin = (int) (App.screenWidth*0.07);
        findViewById(R.id.next_tv).setLayoutParams(ll);

        findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent res = new Intent();
                // "0" marks confirmation; the caller tells it apart from cancel's "1".
                res.putExtra("res", "0");
				setResult(Activity.RESULT_OK, res);
				finish();

            }
        });
		findViewById(R.id.ll_bottom).setPadding(0,0,0, (int) (App.screenHeight*0.05));

        // Cancel starts hidden and becomes visible only further down when a "cancel" extra is
        // supplied.
        findViewById(R.id.cancel_btn).setVisibility(View.GONE);
		ll = new LinearLayout.LayoutParams((int)(App.screenWidth*0.35), (int)((App.screenWidth*0.424)*0.29));
		ll.rightMargin = (int) (App.screenWidth*0.07);
		findViewById(R.id.cancel_btn).setLayoutParams(ll);

		findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent res = new Intent();
				res.putExtra("res", "1");
				setResult(Activity.RESULT_OK, res);
				finish();

			}
		});


        // Texts are applied after sizing and listeners, overriding the layout defaults only for
        // extras that were supplied.
        if (tittle!=null)
            ((TextView)findViewById(R.id.asm_tittle_tv)).setText(tittle);

        if (message!=null)
            ((TextView)findViewById(R.id.asm_message_tv)).setText(message);

        if (ok!=null)
            ((Button)findViewById(R.id.next_tv)).setText(ok);

        if (cancel!=null) {
			((Button) findViewById(R.id.cancel_btn)).setText(cancel);
			findViewById(R.id.cancel_btn).setVisibility(View.VISIBLE);
		}

	}

 
}
