/*
 * Feeds a RecyclerView with one row per StopModel, showing each stop's name and a spoken
 * description built from two string resources. setItems swaps the whole list and rebinds every
 * row. A click on a row's container calls the listener's two-argument onStopClicked with that stop
 * and whatever step setStopsStep last stored. The listener can only be supplied through the
 * two-argument constructor.
 */
package adapter.planroute;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.ItemStopNameBinding;

import java.util.ArrayList;

import web.googleapimodel.Step;
import web.gtfsmodel.StopModel;

public class RouteStopsAdapter extends RecyclerView.Adapter<RouteStopsAdapter.StationViewHolder> {

    /**
     * Callback contract for stop clicks; onBindViewHolder here only ever calls the overload that
     * takes both a stop and a step.
     */
    public interface OnStopClickedListener {

         void onStopClicked(final StopModel model);

        void onStopClickedBeforeStopsFetched(final StopModel model,final Step step);

        void onStopClicked(final StopModel model, final Step step);

    }

    private ArrayList<StopModel> items;


    private Activity activity;

    private OnStopClickedListener mListener;

    /**
     * Step passed to the listener with every clicked stop; it is null until setStopsStep is
     * called, and it is read at click time, so a later set also applies to rows already bound.
     */
    private Step stopsStep;

    //constructor stuff
    public RouteStopsAdapter(Activity activity) {
        this.activity = activity;
    }

    //for use with the interface only
    public RouteStopsAdapter(Activity activity, OnStopClickedListener listener) {

        this.activity = activity;
        mListener = listener;

    }

    /**
     * Replaces the list and rebinds every row; passing null makes the adapter report zero rows.
     */
    public void setItems(ArrayList<StopModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * sets the step that is passed to the listener together with a clicked stop
     *
     * @param stopsStep
     */
    public void setStopsStep(Step stopsStep) {

        this.stopsStep = stopsStep;
    }

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_stop_name, parent, false);
        return new StationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StationViewHolder holder, final int position) {

        // The position indexes items directly; getItemCount reports zero while items is null, so
        // binding only happens after setItems has given a list.
        final StopModel stop = items.get(position);
        holder.mBinding.tvStationName.setText(stop.getStopName());
        holder.mBinding.llStopContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onStopClicked(stop, stopsStep);
            }
        });


        //accessability
        String stationFormat = activity.getString(R.string.label_accessability_stop_format, holder.mBinding.tvStationName.getText().toString());
        // The leading spaces and comma separate the stop label from the double-tap hint inside the
        // single description string.
        String doubleTapFormat = "  ," + activity.getString(R.string.label_accessability_double_click_on_stop_to_see_stations);
        String contentDescription = stationFormat + doubleTapFormat;


        holder.mBinding.tvStationName.setContentDescription(contentDescription);


    }



    @Override
    public int getItemCount() {
        // A null list, whether never set or set to null, counts as no rows.
        return items != null ? items.size() : 0;
    }


    class StationViewHolder extends RecyclerView.ViewHolder {

        private ItemStopNameBinding mBinding;

        public StationViewHolder(View itemView) {
            super(itemView);

            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
