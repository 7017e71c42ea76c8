/*
 * Shows trips as rows with departure time, arrival time, line number and description. Any time
 * whose date part differs from the requested trip date is marked in red with a "*" prefix. The
 * constructor keeps only the date part of the trip date, and getView compares each trip's arrival
 * and exit dates against it. On a mismatch getView calls the abstract afterMidNight hook. The
 * shared afterMidNight field means only the first trip rendered with a mismatched departure date,
 * while the field is still false, gets its after-midnight flag set.
 */
package adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.Trips;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;
import com.obmevia.library.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import utils.EggedLog;

public abstract class ChooseTimeAdapter extends ArrayAdapter<Trips> {

    private Context context;
    private List<Trips> objects;
    /**
     * Holds only the text before the first 'T' of the date passed in, so comparisons ignore the
     * time of day.
     */
    String tripDateforward;
    int resource;
    /**
     * Becomes true the first time any row's departure date differs. This class never sets it back
     * to false.
     */
    boolean afterMidNight;


    public ChooseTimeAdapter(Context context, int textViewResourceId, List<Trips> objects, String tripDateforward) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.objects = objects;
        // The argument must contain a 'T'. Otherwise indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        this.tripDateforward = tripDateforward.substring(0, tripDateforward.indexOf("T"));
        this.resource = textViewResourceId;
        afterMidNight = false;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = null;
        // Get the current trip
        final Trips p = objects.get(position);


        // Widths, fonts and text sizes are applied only on fresh inflation. Colors, texts and
        // marker visibility are set below on every call.
        if (convertView == null) {
            LayoutInflater vi = LayoutInflater.from(context);
            v = vi.inflate(R.layout.row_choose_times, null);

            UIUtils.applyCustomFont(v.findViewById(R.id.warp_all), App.typeBold);

            v.findViewById(R.id.warp_all).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.09)));


            RelativeLayout.LayoutParams tmp;


            // Three columns are laid out: ll_1 takes 45% of the width at the left, arrival takes
            // 17.1% starting at the 45% mark, and departure takes 19% aligned right with a 4.5%
            // margin. At 1080 px wide these are 486, 184 (offset 486) and 205 px (48 px margin).
            tmp = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.45), (int) (App.screenHeight * 0.09));
            tmp.addRule(RelativeLayout.CENTER_VERTICAL);
            v.findViewById(R.id.ll_1).setLayoutParams(tmp);


            tmp = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.171), (int) (App.screenHeight * 0.09));
            tmp.addRule(RelativeLayout.CENTER_VERTICAL);
            tmp.leftMargin = (int) (App.screenWidth * 0.45);
            v.findViewById(R.id.arrival_tv).setLayoutParams(tmp);


            tmp = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.19), (int) (App.screenHeight * 0.09));
            tmp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tmp.addRule(RelativeLayout.CENTER_VERTICAL);
            tmp.rightMargin = (int) (App.screenWidth * 0.045);
            v.findViewById(R.id.upload_tv).setLayoutParams(tmp);


            ((TextView) v.findViewById(R.id.city_tv)).setTypeface(App.typeRegular);

            ((TextView) v.findViewById(R.id.arrival_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.9));
            ((TextView) v.findViewById(R.id.num_kav_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.9));
            ((TextView) v.findViewById(R.id.upload_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 1.3));
            ((TextView) v.findViewById(R.id.city_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.6));

        } else {
            v = convertView;
        }


        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
        int upColor = context.getResources().getColor(R.color.green);
        String star_up = "";
        // Arrival starts as opaque black and departure starts as the green resource. Either one
        // switches to red when its date differs.
        int downColor = 0xff000000;

        String star_down = "";
        String today = "";

        // Only the date part before 'T' of the arrival time is compared with tripDateforward.
        if (!p.getArrivalTime().substring(0, p.getArrivalTime().indexOf("T")).equals(tripDateforward)) {
            downColor = context.getResources().getColor(R.color.red);
            star_down = "*";
        }

        if (!p.getTripDetails().getTripExit().substring(0, p.getTripDetails().getTripExit().indexOf("T")).equals(tripDateforward)) {
            upColor = context.getResources().getColor(R.color.red);
            star_up = "*";
        }


        // If parsing fails, the error is logged and today stays empty, so the arrival column shows
        // only the star, if any.
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(App.dateFormat.parse(p.getArrivalTime()));

            today = fmt.format(App.dateFormat.parse(p.getArrivalTime()));

        } catch (ParseException e) {
            EggedLog.eException(e);
        }


        ((TextView) v.findViewById(R.id.upload_tv)).setText(star_up + App.getCorrectHour(p.getHourAscend()));
        ((TextView) v.findViewById(R.id.upload_tv)).setTextColor(upColor);


        ((TextView) v.findViewById(R.id.arrival_tv)).setText(star_down + today);
        ((TextView) v.findViewById(R.id.arrival_tv)).setTextColor(downColor);


        ((TextView) v.findViewById(R.id.num_kav_tv)).setText(p.getTripDetails().getLineNumber());
        ((TextView) v.findViewById(R.id.city_tv)).setText(p.getTripDetails().getTripDescription());


        // The red color doubles as the mismatch flag: comparing the chosen color with the red
        // resource tells whether the departure date differed.
        if (upColor == context.getResources().getColor(R.color.red)) {

            // Only a trip rendered while the field is still false gets its own flag. Later
            // mismatches still call the hook, and they do so on every rebind during scrolling.
            if (!afterMidNight) {
                p.setAfterMidNight(true);
            }
            afterMidNight = true;
            afterMidNight();
        }

        if (downColor == context.getResources().getColor(R.color.red)) {
            afterMidNight();

        }

        // Visibility follows the trip's stored flag and is set in both branches, so a recycled row
        // does not keep another trip's marker.
        if (p.isAfterMidNight()) {
            v.findViewById(R.id.over_mid_night).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.over_mid_night).setVisibility(View.GONE);

        }


        return v;
    }

    /**
     * Called once per getView for each date mismatch, so it can run many times, including twice
     * for one row when both dates differ.
     */
    public abstract void afterMidNight();

}
