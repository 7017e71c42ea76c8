/*
 * A compound view that inflates the plan_type layout into itself. It sizes its arrow icons, person
 * icons, line badge and texts from App's static screen size and top-bar text height, so those
 * values must be set before it is built. Setters fill the origin-distance, destination-distance
 * and line texts. A time below 1 hides the matching section. The hide methods collapse sections
 * with GONE, and no method in this class shows them again.
 */
package utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;
import com.obmevia.library.utils.UIUtils;

public class PlanType extends LinearLayout {


    public PlanType(Context context, AttributeSet attrs,
                    int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.plan_type, this);
        // Inflation must come first, because initViewes looks up child views that exist only after
        // the layout is inflated into this view.
        initViewes();
    }

    public PlanType(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.plan_type, this);
        initViewes();
    }

    public PlanType(Context context) {
        super(context);
        inflate(context, R.layout.plan_type, this);
        initViewes();
    }

    private void initViewes(){
        UIUtils.applyCustomFont(findViewById(R.id.warp_all), App.typeRegular);

        // Sizes are fractions of the screen, truncated to int. On a 1080x1920 screen each arrow is
        // 23x40 px (1080*0.022222 and 1920*0.021) with 31 px margins on both sides. One
        // LayoutParams instance is shared by all three arrows, so editing it later changes them
        // all.
        LinearLayout.LayoutParams arrowLayout = new LayoutParams ((int)(App.screenWidth*0.022222), (int)(App.screenHeight*0.021));
        arrowLayout.gravity = Gravity.CENTER_VERTICAL;
        arrowLayout.leftMargin = arrowLayout.rightMargin = (int)(App.screenWidth*0.0296);
        findViewById(R.id.arrow_1_iv).setLayoutParams(arrowLayout);
        findViewById(R.id.arrow_2_iv).setLayoutParams(arrowLayout);
        findViewById(R.id.arrow_3_iv).setLayoutParams(arrowLayout);

        // Height is derived from width times 1.69, so the icon keeps its shape on any screen
        // height. A 1080 px-wide screen gives 42x71 px, because the untruncated 42.12 is used for
        // the height.
        LinearLayout.LayoutParams manDesLayout = new LayoutParams ((int)(App.screenWidth*0.039), (int)(App.screenWidth*0.039*1.69));
        manDesLayout.gravity = Gravity.CENTER_VERTICAL;
        manDesLayout.leftMargin = (int)(App.screenWidth*0.0296);
        findViewById(R.id.man_des_iv).setLayoutParams(manDesLayout);
        findViewById(R.id.man_iv).setLayoutParams(manDesLayout);

        // Width 0.1509 of the screen and height 0.5398 of that width give 162x87 px on a 1080
        // px-wide screen.
        LinearLayout.LayoutParams lineLayout = new LayoutParams ((int)(App.screenWidth*0.1509), (int)(App.screenWidth*0.1509*0.5398));
        lineLayout.gravity = Gravity.CENTER;
        findViewById(R.id.line_btn).setLayoutParams(lineLayout);

        ((TextView)findViewById(R.id.line_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight*0.9));
        ((TextView)findViewById(R.id.going_dest_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight*0.95));
        ((TextView)findViewById(R.id.going_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight*0.95));
    }

    public void setGoingDistanceOrigion(String distance,int time) {
        ((TextView) findViewById(R.id.going_tv)).setText(distance);
        // Zero or a negative time hides the section after its text has already been set.
        if(time<1)
            hideGoing();

    }

    public void setGoingDistanceDestination(String distanceDestination,int time) {
        ((TextView) findViewById(R.id.going_dest_tv)).setText(distanceDestination);
        if(time<1)
            hideGoingDesTination();
    }

    public void setBusLine(String line) {
        ((TextView) findViewById(R.id.line_btn)).setText(line);
    }

    public void hideGoing(){
        findViewById(R.id.going_ll).setVisibility(GONE);
    }

    public void hideBus() {
        findViewById(R.id.bus_ll).setVisibility(GONE);
    }

    public void hideGoingDesTination(){
        findViewById(R.id.dest_going_ll).setVisibility(GONE);

    }
}
