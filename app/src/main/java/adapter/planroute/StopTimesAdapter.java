/*
 * Lists departure times at a single stop for one transit step, with one row per time string held
 * in a StopTimesResponse. Each row shows the stop name from the response and the time trimmed to
 * hours and minutes. It also shows a line badge whose icon, label and background depend on the
 * step's vehicle type and, for buses, on the first agency's name. The step is fixed at
 * construction and read on every bind, while setItems swaps the whole response and rebinds. Each
 * row's root view also gets a spoken description joining the stop, the line, the agency and the
 * departure time.
 */
package adapter.planroute;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.ItemStopTimeBinding;

import web.googleapimodel.Step;
import web.gtfsmodel.StopTimesResponse;

public class StopTimesAdapter extends RecyclerView.Adapter<StopTimesAdapter.StopTimeViewHolder> {


    /**
     * Supplies both the time strings, through get and size, and the one stop whose name every row
     * shows; null until setItems.
     */
    private StopTimesResponse items;


    private Activity activity;

    /**
     * Transit step whose line data drives every row's badge and description; bind reads its
     * transit details, line, vehicle type, short name and first agency directly, so all of them
     * must be present.
     */
    private Step stopStep;

    public StopTimesAdapter(Activity activity, Step step) {
        this.activity = activity;
        stopStep = step;

    }

    /**
     * Replaces the whole response and redraws every row; null empties the list.
     */
    public void setItems(StopTimesResponse items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public StopTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_stop_time, parent, false);
        return new StopTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StopTimeViewHolder holder, int position) {

        // Each row's time string comes from the response by position, while the stop name below is
        // the same for every row.
        String stopTime = items.get(position);

        holder.mBinding.tvStopName.setText(items.getStop().getStopName());


        // Only the first two colon-separated fields are kept, so "14:05:00" is shown as "14:05".
        String departureTime = manipulateArrivalText(stopTime);

        holder.mBinding.tvArrivalTime.setText(departureTime);


        // set the drawables of the stop according to its line's vehicle type
        if (stopStep.getTransitDetails().getLine().getVehicle().getType().equals("TRAM")) {
            // Vehicle types other than these three match no branch and leave the badge views as
            // they are.
            setTramTv(holder.mBinding.getRoot());
        } else if (stopStep.getTransitDetails().getLine().getVehicle().getType().equals("HEAVY_RAIL")) {
            // HEAVY_RAIL gets the train styling, which hides the number label and shows a logo
            // image instead.
            setTrainTv(holder.mBinding.getRoot());
        } else if (stopStep.getTransitDetails().getLine().getVehicle().getType().equals("BUS")) {
            // BUS rows show the line's short name and take their icon and background from the
            // agency name.
            setBusLineNumberTv(holder.mBinding.getRoot());
        }


        //setAccesability
        String stopFormat = activity.getString(R.string.label_accessability_stop_format, items.getStop().getStopName()) + "   ,";
        // Each part ends in spaces and a comma so the parts stay apart in the joined text; the
        // line part uses the short name and the first agency, just as the bus badge does.
        String lineFormat = activity.getString(R.string.label_accessability_line_format, stopStep.getTransitDetails().getLine().getShortName(), stopStep.getTransitDetails().getLine().getAgencies().get(0).getName()) + "   ,";
        // Reads the time back from the view set earlier in this method, so it must stay after that
        // setText and so speaks the trimmed hours-and-minutes text.
        String departureFormat = activity.getString(R.string.label_accessability_departure_time_format, holder.mBinding.tvArrivalTime.getText().toString());

        String contentDescription = stopFormat + lineFormat + departureFormat;

        // The description is set on the root view, so it covers the whole row rather than one
        // child view.
        holder.mBinding.getRoot().setContentDescription(contentDescription);
    }

    @Override
    public int getItemCount() {
        // A null response counts as zero rows, so no row is bound before setItems.
        return items != null ? items.size() : 0;
    }

    class StopTimeViewHolder extends RecyclerView.ViewHolder {

        private ItemStopTimeBinding mBinding;

        public StopTimeViewHolder(View itemView) {
            super(itemView);

            mBinding = DataBindingUtil.bind(itemView);
        }
    }


    /**
     * Keeps the text before the first colon and the text between the first and second colons, so
     * "08:30:00" gives "08:30"; anything after a second colon is dropped, and input with no colon
     * yields a one-element array, so reading index 1 throws ArrayIndexOutOfBoundsException.
     */
    private String manipulateArrivalText(String arrivalText) {
        String[] textArr = arrivalText.split(":");
        return textArr[0] + ":" + textArr[1];
    }


    /**
     * Tram styling sets the tram icon, a fixed text label in place of a line number, and the tram
     * background; it does not read the step's line data.
     */
    private void setTramTv(View v) {
        ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_tram_car);

        ((TextView) v.findViewById(R.id.tvLineNumber)).setText("סיטי פס");
        ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_tram_line_presenter);

    }

    /**
     * Train styling hides the number text, sets and shows the logo image in ivLineIcon, and
     * applies the train background.
     */
    private void setTrainTv(View v) {
        ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_train);

        ((TextView) v.findViewById(R.id.tvLineNumber)).setVisibility(View.GONE);
        ((ImageView) v.findViewById(R.id.ivLineIcon)).setImageResource(R.drawable.ic_israeltrainlogo);
        ((ImageView) v.findViewById(R.id.ivLineIcon)).setVisibility(View.VISIBLE);
        ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_israel_train_line_presenter);


    }

    /**
     * Writes the line's short name into the number label, then chooses a bus icon and background
     * by an exact match on the first agency's name; a name not listed leaves the icon and
     * background unchanged.
     */
    private void setBusLineNumberTv(View v) {
        ((TextView) v.findViewById(R.id.tvLineNumber)).setText(stopStep.getTransitDetails().getLine().getShortName());


        // set the icon and background according to the line's agency name
        switch (stopStep.getTransitDetails().getLine().getAgencies().get(0).getName()) {

            // There are 23 cases: 18 use ic_bus_w, three use ic_bus_g, one uses ic_bus_o and one
            // uses ic_bus_t. Matching uses String equality, so any spelling, spacing or
            // punctuation difference falls through, and a null name throws NullPointerException.
            case "נסיעות ותיירות":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_nesiot_vetayarut_line_presenter);
                break;

            case "נתיב אקספרס":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_o);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_express_line_presenter);
                break;

            // Seven agency names in this switch share bg_mizrah_jerusalem_line_presenter with
            // ic_bus_w and differ only in the matched string.
            case "ירושלים - עיסאוויה מחנה שעפאט איחוד":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_mizrah_jerusalem_line_presenter);
                break;

            case "ירושלים-אלווסט איחוד":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_mizrah_jerusalem_line_presenter);
                break;

            case "מטרופולין":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_metropolin_line_presenter);
                break;

            case "ירושלים-צור באהר איחוד":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_mizrah_jerusalem_line_presenter);
                break;

            case "ירושלים-הר הזיתים":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_mizrah_jerusalem_line_presenter);
                break;

            // Two names share bg_egged_line_presenter but with different icons: this case uses
            // ic_bus_g, and the later one uses ic_bus_w.
            case "אגד תעבורה":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_g);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_egged_line_presenter);
                break;

            case "ירושלים-רמאללה איחוד":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_mizrah_jerusalem_line_presenter);
                break;

            case "ירושלים-דרום איחוד":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_mizrah_jerusalem_line_presenter);
                break;

            // Three names in this switch share bg_dan_line_presenter with ic_bus_w, while a fourth
            // case uses bg_dan_beer_sheva_line_presenter.
            case "דן":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_dan_line_presenter);
                break;

            case "אגד":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_egged_line_presenter);
                break;

            case "גלים":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_galim_line_presenter);
                break;

            case "דן צפון":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_dan_line_presenter);
                break;

            case "דן בדרום":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_dan_line_presenter);
                break;

            case "דן באר שבע":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_dan_beer_sheva_line_presenter);
                break;

            case "גי.בי.טורס":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_g_b_tours_line_presenter);
                break;

            case "ירושלים-אבו-תור-ענאתא איחוד":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_mizrah_jerusalem_line_presenter);
                break;

            case "אפיקים":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_g);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_afikim_line_presenter);
                break;

            // The only case that uses ic_bus_t.
            case "סופרבוס":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_t);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_superbus_line_presenter);
                break;

            case "ש.א.מ":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_sham_line_presenter);
                break;

            case "כרמלית":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_carmelit_line_presenter);
                break;

            case "קווים":
                ((ImageView) v.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_g);
                ((LinearLayout) v.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_kavim_line_presenter);
                break;


        }
    }

}
