/*
 * Spinner adapter for a list of strings that renders each item as a code-built TextView in one
 * fixed style. Each item shows black text at 3.5% of screen height in a row 0.08 of screen width
 * tall, aligned by the gravity passed in. getView wraps its work in a try block and logs failures
 * under TAG. getDropDownView has no try block and differs by using a white background and
 * gray_line text. resource goes only to the superclass, and neither it nor color affects the
 * styling.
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

import java.util.List;

import utils.EggedLog;

public class SpinnerHour extends ArrayAdapter<String> {
    int resource, gravity;
    private List<String> objects;
    private Context context;
    int color;
    private static final String TAG = "SpinnerHour";
    public SpinnerHour(Context context, int resource, List<String> objects, int gravity, int color) {
        super(context,resource,objects);
        this.context = context;
        this.objects = objects;
        this.gravity = gravity;
        this.color = color;
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = new TextView(context);
        try {
            tv.setTypeface(App.typeRegular);
            tv.setGravity(gravity | Gravity.CENTER_VERTICAL);
            tv.setTextColor(Color.BLACK);
            // For example, a 1080 px width gives an 86 px row, and a 1920 px height gives 67.2 px
            // text.
            tv.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (0.08 * App.screenWidth)));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.screenHeight * 0.035));
            // A left padding of 0.0369 of width (39 px at 1080) is applied only when gravity
            // equals Gravity.LEFT exactly.
            if (gravity == Gravity.LEFT) {
                tv.setPadding((int) (App.screenWidth * 0.0369), 0, 0, 0);
            }
            String name = objects.get(position);
            tv.setText(objects.get(position));
        } catch (Exception e) {
            // The TextView is returned even after a failure, possibly without its text.
            EggedLog.eException(TAG, e);
        }
        return tv;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView tv = new TextView(context);
        tv.setTypeface(App.typeRegular);
        tv.setGravity(gravity | Gravity.CENTER_VERTICAL);
        if (gravity == Gravity.LEFT) {
            tv.setPadding((int) (App.screenWidth * 0.0369), 0, 0, 0);

        }
        tv.setTextColor(Color.BLACK);
        tv.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (0.08 * App.screenWidth)));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.screenHeight * 0.035));
        View fl = tv;
        tv.setBackgroundColor(Color.parseColor("#ffffff"));

        String name = objects.get(position);
        // This replaces the black set above, so dropdown entries show gray_line on white while the
        // closed spinner keeps black.
        tv.setTextColor(context.getResources().getColor(R.color.gray_line));
        tv.setText(objects.get(position));
        return fl;
    }
}
