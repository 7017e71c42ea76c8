/*
 * Abstract row view for one passenger type and the number of passengers of that type. Every
 * constructor inflates the kind_passenger layout into this view and then runs initSizes, which
 * sizes the children from App's screen and text measures and wires the clicks. The type field
 * calls chosseKindPassenger, and the minus and plus buttons change the count and call
 * changeNumPassengers. Subclasses decide what choosing a type and a new count mean.
 */
package utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import classes.PassengerType;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;
import com.obmevia.library.utils.UIUtils;

public abstract class KindPassenger extends LinearLayout {

    /**
     * Null until setPassengerType is called.
     */
    PassengerType passengerType;
    TextView tvNumPassengers;
    /**
     * The count starts at 1, and the buttons keep it between 0 and 50.
     */
    int numPassengers = 1;
    String asmachta = "";
    Context context;

    public KindPassenger(Context context) {
        super(context);
        this.context = context;
        inflate(context, R.layout.kind_passenger, this);
        initSizes();

    }

    public KindPassenger(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.kind_passenger, this);
        initSizes();
    }

    public KindPassenger(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.kind_passenger, this);
        initSizes();
    }

    public String getAsmachta() {
        return asmachta;
    }

    public void setAsmachta(String asmachta) {
        this.asmachta = asmachta;
    }

    public PassengerType getPassengerType() {
        return passengerType;
    }

    /**
     * The argument must not be null, because its description is read at once to fill the type
     * field, whose text then turns black.
     */
    public void setPassengerType(PassengerType passengerTypes) {

        this.passengerType = passengerTypes;
        ((TextView)findViewById(R.id.spnr)).setText(passengerType.getPassDescription());
        ((TextView)findViewById(R.id.spnr)).setTextColor(Color.BLACK);
    }

    public int getNumPassengers() {
        return numPassengers;
    }

    /**
     * Only the field changes, so call invalidateNumPassengers afterwards to show the new count. No
     * range check applies here, so values outside 0 to 50 are kept.
     */
    public void setNumPassengers(int num) {

        numPassengers = num;
    }

    public void invalidateNumPassengers() {
        tvNumPassengers.setText("" + numPassengers);
    }

    /**
     * App.screenWidth, screenHeight and topbarTextHeight must hold real values before any
     * constructor runs, because every size below is a fraction of them, and zero values would give
     * zero-sized children.
     */
    private void initSizes() {
        UIUtils.applyCustomFont(findViewById(R.id.warp_all), App.typeRegular);

        ((TextView)findViewById(R.id.kind_passenger_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.8));
        ((TextView)findViewById(R.id.num_passenger_tittle_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.8));
        ((TextView)findViewById(R.id.num_passenger_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);

        // The casts require ll_1 and ll_num_pass to sit inside a LinearLayout in the inflated
        // layout.
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) findViewById(R.id.ll_1).getLayoutParams();
        llParams.topMargin = (int) (App.screenHeight * 0.035);
        llParams.rightMargin = (int) (App.screenWidth * 0.043);
        findViewById(R.id.ll_1).setLayoutParams(llParams);

        LinearLayout.LayoutParams llNumPassParams = (LinearLayout.LayoutParams) findViewById(R.id.ll_num_pass).getLayoutParams();
        llNumPassParams.topMargin = (int) (App.screenHeight * 0.028);
        llNumPassParams.bottomMargin = (int) (App.screenHeight * 0.0179);
        llNumPassParams.rightMargin = (int) (App.screenWidth * 0.043);
        findViewById(R.id.ll_num_pass).setLayoutParams(llNumPassParams);

        LinearLayout.LayoutParams spnrParams = new LinearLayout.LayoutParams( (int)(App.screenWidth * 0.549),(int) (App.screenHeight * 0.07));
        spnrParams.rightMargin = (int) (App.screenWidth * 0.072);
        findViewById(R.id.spnr).setLayoutParams(spnrParams);

        // On a 1080-pixel-wide screen this row is 594 by 130 pixels, and its children fill it: two
        // buttons 157 wide and a count 280 wide add up to 594.
        LinearLayout.LayoutParams ll2Params = new LinearLayout.LayoutParams((int)(App.screenWidth * 0.55), (int) (App.screenWidth * 0.55 * 0.22));
        ll2Params.rightMargin = (int) (App.screenWidth * 0.02);
        findViewById(R.id.ll_2).setLayoutParams(ll2Params);

        LinearLayout.LayoutParams btnDecreasParams = new LinearLayout.LayoutParams(
                (int)(App.screenWidth * 0.146), (int) (App.screenWidth * 0.55 * 0.22));
        findViewById(R.id.minus_btn).setLayoutParams(btnDecreasParams);
        // Both buttons share one LayoutParams object, so they always get the same size.
        findViewById(R.id.plus_btn).setLayoutParams(btnDecreasParams);

        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams((int)(App.screenWidth * 0.7), (int)(App.screenHeight * 0.002));
        lineParams.gravity = Gravity.CENTER;
        lineParams.bottomMargin = (int) (App.screenHeight * 0.0179);
        findViewById(R.id.line).setLayoutParams(lineParams);

        findViewById(R.id.spnr).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KindPassenger.this.chosseKindPassenger(KindPassenger.this);
            }
        });

        tvNumPassengers = ((TextView)findViewById(R.id.num_passenger_tv));
        LinearLayout.LayoutParams numPassengerParams = new LinearLayout.LayoutParams((int)(App.screenWidth * 0.26), (int) (App.screenWidth * 0.55 * 0.22));
        numPassengerParams.gravity = Gravity.CENTER;
        tvNumPassengers.setLayoutParams(numPassengerParams);

        findViewById(R.id.minus_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below 0; at 0, a tap still redraws the count and reports 0
                // to the subclass.
                if(numPassengers > 0)
                    numPassengers--;

                tvNumPassengers.setText("" + numPassengers);
                KindPassenger.this.changeNumPassengers(numPassengers);
            }
        });

        findViewById(R.id.plus_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the upper bound of 50, a tap leaves the count unchanged but still calls
                // changeNumPassengers(50).
                if(numPassengers < 50)
                    numPassengers++;

                tvNumPassengers.setText("" + numPassengers);
                KindPassenger.this.changeNumPassengers(numPassengers);
            }
        });
    }

    public abstract void chosseKindPassenger(KindPassenger kindPassenger);

    public abstract void changeNumPassengers(int num);
}
