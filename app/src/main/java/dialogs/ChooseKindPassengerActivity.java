/*
 * Full-screen pop-up that lists passenger types and returns the one the user picks. The list
 * arrives as the serializable "passengers" extra and is shown through a
 * ChooseKindPassengerAdapter. A pick returns that PassengerType under "PassengerType", together
 * with the caller's "tag" extra and RESULT_OK, and then finishes the activity. Sizes, paddings and
 * text sizes are fractions of App.screenWidth, App.screenHeight and App.topbarTextHeight.
 */
package dialogs;

import adapter.ChooseKindPassengerAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.PassengerType;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;
import com.obmevia.library.utils.UIUtils;

import java.util.ArrayList;

public class ChooseKindPassengerActivity extends Activity {
	
	/**
	 * The initial empty list is replaced in onCreate by the list passed in the intent.
	 */
	ArrayList<PassengerType> passengers = new ArrayList<PassengerType>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_kind_passenger);
		UIUtils.applyCustomFont(findViewById(R.id.warp_all), App.typeRegular);
		findViewById(R.id.ll).setPadding((int)(App.screenWidth*0.037), 0, (int)(App.screenWidth*0.037), 0);
		findViewById(R.id.ll_text).setPadding(0, 0, (int)(App.screenWidth*0.038), 0);
        // Unchecked cast: the caller must put an ArrayList of PassengerType under "passengers", or
        // the cast fails at runtime.
        passengers = (ArrayList<PassengerType>) getIntent().getSerializableExtra("passengers");
		// Container fills 96.5% × 96.7% of the screen and is centred; on 1080 × 1920 that is 1042
		// × 1856 px.
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams((int)(App.screenWidth*0.965), (int)(App.screenHeight*0.967));
		rl.addRule(RelativeLayout.CENTER_IN_PARENT);
		findViewById(R.id.ll).setLayoutParams(rl);
		
		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams((int)(App.screenWidth*0.814), (int)(App.screenHeight*0.06));
		ll.bottomMargin = (int) (App.screenHeight*0.014);
		ll.topMargin = (int) (App.screenHeight*0.055);
		ll.gravity = Gravity.CENTER_VERTICAL;
		findViewById(R.id.title_txt).setLayoutParams(ll);
		
		 ((TextView) findViewById(R.id.pay_txt)).setTypeface(App.typeBold);
		 ((TextView) findViewById(R.id.pay_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX,
		 (float)(App.topbarTextHeight*0.75));
		 ((TextView) findViewById(R.id.pay_credit_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX,
		 (float)(App.topbarTextHeight*0.75));
		 ((TextView) findViewById(R.id.pay_rav_kav_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX,
		 (float)(App.topbarTextHeight*0.75));
		 ((TextView) findViewById(R.id.billing_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX,
		 (float)(App.topbarTextHeight*0.85));
		 ((TextView) findViewById(R.id.kind_passenger_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX,
		 (float)(App.topbarTextHeight*0.85));
		 ((TextView) findViewById(R.id.billing_txt)).setPadding((int)(App.screenWidth*0.079),
		 0, 0, 0);
		 ((TextView) findViewById(R.id.kind_passenger_txt)).setPadding(0, 0, (int)(App.screenWidth*0.038),
		 0);
		 
		 
		 // Header row is 81.4% of width and 7% of height, e.g. 879 × 134 px on 1080 × 1920.
		 ll = new LinearLayout.LayoutParams((int)(App.screenWidth*0.814), (int)(App.screenHeight*0.07));
		 findViewById(R.id.rl).setLayoutParams(ll);

        // The adapter's own code decides when kindPassengerPressed fires; this override turns that
        // event into the activity result.
        ChooseKindPassengerAdapter adapter = new ChooseKindPassengerAdapter(this, 0, passengers) {
            @Override
            public void kindPassengerPressed(PassengerType kindPassenger) {
                Intent intent = new Intent();
                // The chosen item came out of a serialized list, so it can go back into the Intent
                // as a Serializable extra.
                intent.putExtra("PassengerType", kindPassenger);
                // The request's "tag" is echoed back so the caller can tell which request this
                // reply answers.
                intent.putExtra("tag", ChooseKindPassengerActivity.this.getIntent().getStringExtra("tag"));
				ChooseKindPassengerActivity.this.setResult(Activity.RESULT_OK, intent);
				ChooseKindPassengerActivity.this.finish();
            }
        };

		ListView list = (ListView) findViewById(R.id.lst);
		list.setAdapter(adapter);
		// The list gets a fixed height of 61% of the screen, e.g. 1171 px on a 1920 px screen, and
		// scrolls within it.
		list.setLayoutParams(new LinearLayout.LayoutParams((int)(App.screenWidth*0.816), (int)(App.screenHeight*0.61)));
	}

}
