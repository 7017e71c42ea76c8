/*
 * Spinner adapter whose items are TimeMainPageDialogActivity.time objects, each shown through its
 * getNAME() text. Each call builds a new centered TextView 0.08 of screen width tall, with text at
 * 3.5% of screen height. The closed spinner shows black text, while dropdown rows switch to
 * gray_line on a white background. getView logs any exception under TAG and still returns the
 * view, whereas getDropDownView lets exceptions propagate.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;

import dialogs.TimeMainPageDialogActivity;

import java.util.List;

import utils.EggedLog;

public class SpinnerTime extends ArrayAdapter<TimeMainPageDialogActivity.time> {
    /**
     * Only stored and passed to the superclass; the views below ignore it.
     */
    int resource;
    private List<TimeMainPageDialogActivity.time> objects;
    private Context context;
    private static final String TAG = "SpinnerTime";

    public SpinnerTime(Context context, int resource, List<TimeMainPageDialogActivity.time> objects) {
        super(context, resource, objects);
        this.context = context;
        this.objects = objects;
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = new TextView(context);
        try {
            tv.setTypeface(App.typeRegular);
            // CENTER covers both axes, so this adapter takes no gravity argument.
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.BLACK);
            tv.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (0.08 * App.screenWidth)));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.screenHeight * 0.035));
            TimeMainPageDialogActivity.time timeObj = objects.get(position);
            // An empty list or an out-of-range position throws here and is caught below, leaving a
            // styled but empty view.
            tv.setText(objects.get(position).getNAME());
        } catch (Exception e) {
            EggedLog.eException(TAG, e);
        }
        return tv;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView tv = new TextView(context);
        tv.setTypeface(App.typeRegular);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        tv.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (0.08 * App.screenWidth)));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.screenHeight * 0.035));
        View fl = tv;
        tv.setBackgroundColor(Color.parseColor("#ffffff"));
        TimeMainPageDialogActivity.time timeObj = objects.get(position);
        // This overrides the black set earlier, so only dropdown rows turn gray_line.
        tv.setTextColor(context.getResources().getColor(R.color.gray_line));
        tv.setText(objects.get(position).getNAME());
        return fl;
    }

}
