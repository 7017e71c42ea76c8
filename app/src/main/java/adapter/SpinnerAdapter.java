/*
 * Supplies spinner items as TextViews built in code from a list of strings, styled by two
 * constructor values: resource picks a sizing mode and gravity sets horizontal alignment. Both
 * getView and getDropDownView create a fresh TextView on each call, size it from App.screenWidth
 * and App.screenHeight, and apply App.typeRegular. Resource values 1 and 2 select black text with
 * larger fixed sizes, and any other value uses a compact height with gray_line text. The dropdown
 * always ends with gray_line text on a white background.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;

import java.util.List;

import utils.EggedLog;

public class SpinnerAdapter extends ArrayAdapter<String> {
    /**
     * resource is passed to the ArrayAdapter superclass, but the views below use it only as a mode
     * number, compared against 1 and 2.
     */
    int resource, gravity;
    private List<String> objects;
    private Context context;
    int color;

    /**
     * gravity is combined with a vertical flag in each view. color is stored, but the views below
     * take their colors from Color.BLACK and R.color.gray_line.
     */
    public SpinnerAdapter(Context context, int resource, List<String> objects, int gravity, int color) {
        super(context,resource,objects);
        this.context = context;
        this.objects = objects;
        this.gravity = gravity;
        this.color = color;
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every row gets all the styling below from scratch.
        TextView tv = new TextView(context);
        try {
            tv.setTypeface(App.typeRegular);
            tv.setGravity(gravity | Gravity.CENTER_VERTICAL);
            if (resource != 1 && resource != 2) {
                // The default-mode height is 0.148 × 0.3125 = 0.04625 of screen width, so a 1080
                // px width gives 49 px after the int cast. Text is 2% of screen height, which is
                // 38.4 px on a 1920 px screen.
                tv.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (0.148 * App.screenWidth * 0.3125)));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.screenHeight * 0.02));
                // Padding applies only when gravity is exactly Gravity.LEFT. A combined value such
                // as LEFT|TOP fails this equality test.
                if (gravity == Gravity.LEFT) {
                    tv.setPadding((int) (App.screenWidth * 0.0369), 0, 0, 0);
                }
            }
            tv.setTextColor(context.getResources().getColor(R.color.gray_line));
            if (resource == 1) {
                tv.setTextColor(Color.BLACK);
                tv.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (0.08 * App.screenWidth)));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.screenHeight * 0.025));
                // This replaces the gravity set earlier, so mode 1 aligns text to the bottom
                // instead of centering it vertically.
                tv.setGravity(gravity | Gravity.BOTTOM);
            } else if (resource == 2) {
                tv.setTextColor(Color.BLACK);
                tv.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (0.08 * App.screenWidth)));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.screenHeight * 0.035));
                if (gravity == Gravity.LEFT) {
                    tv.setPadding((int) (App.screenWidth * 0.0369), 0, 0, 0);

                }
            }
            String name = objects.get(position);
            // Text is gray_line except in modes 1 and 2, which keep the black set above.
            if (resource != 1 && resource != 2) {
                tv.setTextColor(context.getResources().getColor(R.color.gray_line));
            }
            tv.setText(objects.get(position));
        } catch (Exception e) {
            EggedLog.eException(e);
        }
        return tv;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView tv = new TextView(context);
        tv.setTypeface(App.typeRegular);
        tv.setGravity(gravity | Gravity.CENTER_VERTICAL);
        if (resource != 1 && resource != 2) {
            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) (0.148 * App.screenWidth * 0.3125)));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.screenHeight * 0.02));

        }
        // Unlike getView, left padding here applies in every mode, including 1 and 2.
        if (gravity == Gravity.LEFT) {
            tv.setPadding((int) (App.screenWidth * 0.0369), 0, 0, 0);
        }
        tv.setTextColor(context.getResources().getColor(R.color.gray_line));
        if (resource ==1){
            tv.setTextColor(Color.BLACK);
        // Mode 1 dropdown rows are 0.148 of screen width tall (159 px at 1080), nearly twice the
        // 0.08 used by getView.
        tv.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (0.148 * App.screenWidth)));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (App.screenHeight*0.025));
        }else if(resource ==2){
            tv.setTextColor(Color.BLACK);
            tv.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (0.08 * App.screenWidth)));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.screenHeight * 0.035));
        }

        View fl = tv;
        tv.setBackgroundColor(Color.parseColor("#ffffff"));

        String name = objects.get(position);
        // This overrides the black set for modes 1 and 2, so every dropdown row ends up gray_line
        // on white. There is no try block here, so an exception reaches the caller.
        tv.setTextColor(context.getResources().getColor(R.color.gray_line));
        tv.setText(objects.get(position));
        return fl;
    }
}
