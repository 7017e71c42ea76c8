/*
 * Fills a list with one row per Passenger from the row_update_choose_passanger layout. Each row
 * shows the pass type, a passenger count, the outbound trip and an optional return trip with
 * stations and times. Sizing and font setup run only when a row is first inflated, while the data
 * binding below runs on every call, so recycled rows are fully rewritten. counter is read by
 * position in parallel with objects, so it needs at least as many entries as the list. The
 * return-trip block is hidden by default and shown only when the passenger has more than one trip
 * detail.
 */
package adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.Passenger;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;
import com.obmevia.library.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import utils.EggedLog;

public class UpdateChoosePassangerAdapter extends ArrayAdapter<Passenger> {
    private Context context;
    private List<Passenger> objects;
    int resource;
    /**
     * Per-position passenger counts; entry i is shown on row i.
     */
    int[] counter;

    public UpdateChoosePassangerAdapter(Context context, int resource, List<Passenger> objects, int[] counter) {
        super(context, resource, objects);
        this.context = context;
        this.objects = objects;
        this.resource = resource;
        this.counter=counter;
    }

    @Override
    public int getCount() {
        // The count comes straight from objects, so counter must be at least this long.
        return objects.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Layout sizes and fonts are set only here, and recycled rows keep them.
        if (row == null) {
            LayoutInflater layoutInflater;
            layoutInflater = LayoutInflater.from(context);
        row = layoutInflater.inflate(R.layout.row_update_choose_passanger, null);
        UIUtils.applyCustomFont(row.findViewById(R.id.warp_all), App.typeRegular);
        // Padding is proportional to screen size; for example, 0.033 of a 1080 px width gives 35
        // px on each side.
        row.findViewById(R.id.warp_all).setPadding((int) (App.screenWidth * 0.033), (int) (App.screenHeight * 0.027), (int) (App.screenWidth * 0.033), (int) (App.screenHeight * 0.03));
        ((TextView) row.findViewById(R.id.num_pass_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.9));
        ((TextView) row.findViewById(R.id.city_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.9));
        ((TextView) row.findViewById(R.id.city_tv_2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.9));
        ((TextView) row.findViewById(R.id.forth_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.95));
        ((TextView) row.findViewById(R.id.back_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.95));
        ((TextView) row.findViewById(R.id.date_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.9));
        ((TextView) row.findViewById(R.id.date_tv_2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.9));
        ((TextView) row.findViewById(R.id.kind_pass_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.98));
        // The check box is a square 0.07 of width (75 px at 1080), with a left margin of 0.036 of
        // width.
        LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.07), (int) (App.screenWidth * 0.07));
        boxParams.leftMargin = (int) (App.screenWidth * 0.036);
        row.findViewById(R.id.box_agree_rl).setLayoutParams(boxParams);
        // The check image keeps a 4:3 ratio of 0.075 × 0.75 of width, which is 81×60 px at 1080,
        // and is centered in the box.
        RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.075), (int) (App.screenWidth * 0.075 * 0.75));
        checkParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        row.findViewById(R.id.vi_iv).setLayoutParams(checkParams);
        // The details column gets a fixed 0.367 of width (396 px at 1080) and sits right-aligned
        // and vertically centered.
        LinearLayout.LayoutParams detailsParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.367), LinearLayout.LayoutParams.WRAP_CONTENT);
        detailsParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        row.findViewById(R.id.deatils_ll).setLayoutParams(detailsParams);
        row.findViewById(R.id.kind_pass_tv).setPadding((int) (App.screenWidth * 0.01), 0, 0, 0);
        }
        // The code below reads get(0) with no size check, so each passenger needs at least one
        // trip detail.
        final Passenger pass = objects.get(position);
        ((ImageView) row.findViewById(R.id.vi_iv)).setVisibility(View.VISIBLE);
        // This is reset to hidden on every call, so a recycled row that showed a return trip does
        // not keep it.
        row.findViewById(R.id.ll_back).setVisibility(View.GONE);

        ((TextView) row.findViewById(R.id.kind_pass_tv)).setText(pass.getPassType().getPassDescription());
        ((TextView) row.findViewById(R.id.num_pass_tv)).setText(counter[position]+" "+context.getResources().getString(R.string.passengers));
        ((TextView) row.findViewById(R.id.city_tv)).setText(pass.getTripDetails().get(0).getStationStart().getStationDesc() + " - " + pass.getTripDetails().get(0).getStationEnd().getStationDesc());
        // The output gives the time first, then day, month and two-digit year. The input is parsed
        // with App.dateFormat, so getHourAscend values must match that pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm ,dd.MM.yy");
        String date = pass.getTripDetails().get(0).getHourAscend();
        // On a parse failure date_tv is cleared, so a recycled row does not show another item's
        // date.
        try {
            ((TextView) row.findViewById(R.id.date_tv)).setText(sdf.format(App.dateFormat.parse(date)));
        }catch (ParseException e){
            EggedLog.eException(e);
            ((TextView) row.findViewById(R.id.date_tv)).setText("");
        }
        // Only the second trip detail is read; any further entries are not shown.
        if (pass.getTripDetails().size() > 1) {
            row.findViewById(R.id.ll_back).setVisibility(View.VISIBLE);
            ((TextView) row.findViewById(R.id.city_tv_2)).setText(pass.getTripDetails().get(1).getStationStart().getStationDesc() + " - " + pass.getTripDetails().get(1).getStationEnd().getStationDesc());
            try {
                date = pass.getTripDetails().get(1).getHourAscend();
                // A free return trip shows only the trip date
                if(pass.getTripDetails().get(0).getTrip().getFreeReturn().equals("true")) {
                    // Both the output pattern and the source value change: the text now comes from
                    // the return trip's getTripDate, still parsed with App.dateFormat. The flag
                    // itself is read from the first trip.
                    sdf = new SimpleDateFormat("dd.MM.yy");
                    date=pass.getTripDetails().get(1).getTrip().getTripDate();
                }
                ((TextView) row.findViewById(R.id.date_tv_2)).setText(sdf.format(App.dateFormat.parse(date)));
            }catch (ParseException e){
                // date_tv_2 is cleared on failure, so a recycled row does not keep an older value.
                EggedLog.eException(e);
                ((TextView) row.findViewById(R.id.date_tv_2)).setText("");
            }
        }
        return row;
    }

}
