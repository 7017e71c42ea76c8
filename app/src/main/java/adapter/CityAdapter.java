/*
 * Renders each SiteSymbol as a TextView built in code that shows the symbol's description. The
 * gravity and text color come from the constructor, and the size comes from App's screen
 * dimensions.
 */
package adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import classes.SiteSymbol;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;

import java.util.List;

import utils.EggedLog;

public class CityAdapter extends ArrayAdapter<SiteSymbol> {

    private Context context;
    private List<SiteSymbol> objects;
    int resource;
    int gravity;
    int color;

    public CityAdapter(Context context, int textViewResourceId, List<SiteSymbol> objects, int gravity, int color) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.objects = objects;
        this.gravity = gravity;
        this.color = color;
        this.resource = textViewResourceId;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is built on every call and convertView is never reused, so no state from
        // other rows carries over.
        TextView textview = new TextView(context);
        textview.setBackgroundResource(R.drawable.list_pressed);
        // Any exception while styling is logged, and the partly styled view is still returned.
        try {
            textview.setTypeface(App.typeRegular);
            // The caller's gravity is combined with vertical centering. For example, Gravity.RIGHT
            // gives right-aligned text centered vertically.
            textview.setGravity(gravity | Gravity.CENTER_VERTICAL);
            // The view is 71.5% of the width by 7.9% of the height; on 1080x1920 that is 772x151
            // px.
            textview.setLayoutParams(new ViewGroup.LayoutParams((int) (App.screenWidth * 0.715), (int) (App.screenHeight * 0.079)));
            textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.screenHeight * 0.028));
            textview.setPadding(0, 0, (int) (App.screenWidth * 0.0369), 0);
            textview.setTextColor(color);
            textview.setText(objects.get(position).getSiteSymbolDesc());
        } catch (Exception e) {
            EggedLog.eException(e);
        }
        return textview;
    }
}
