/*
 * Shows a list of future travels in a RecyclerView and sends each row's cancel taps back to the
 * caller. The list comes either from the constructor or later through setFutureTravelsList, which
 * redraws every row. Each ViewHolder binds one DataItem's stops, times, day count and seat count
 * into the inflated item layout. Pressing a row's cancel button hands that item's travel id to the
 * OnCancelItemClickListener given at construction.
 */
package lordatro.future_travel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.FutureTravelItemBinding;

import lordatro.model.future_travel.DataItem;
import lordatro.utils.TimeHelper;

import java.util.List;

public class FutureTravelAdapter extends RecyclerView.Adapter<FutureTravelAdapter.ViewHolder> {

    /**
     * Stays null when the listener-only constructor is used, until setFutureTravelsList is called;
     * getItemCount treats null as an empty list.
     */
    private List<DataItem> futureTravels;
    private final OnCancelItemClickListener listener;

    public FutureTravelAdapter(List<DataItem> futureTravels, OnCancelItemClickListener listener) {
        this.futureTravels = futureTravels;
        this.listener = listener;
    }

    public FutureTravelAdapter(OnCancelItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole list and redraws every row, so the caller passes the full current list
     * and not just the changes.
     */
    public void setFutureTravelsList(List<DataItem> futureTravelsList) {
        this.futureTravels = futureTravelsList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.future_travel_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.bind(futureTravels.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means onBindViewHolder is never called before a list is set.
        return futureTravels != null ? futureTravels.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private FutureTravelItemBinding mBinding;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the view that onCreateViewHolder inflated from future_travel_item, which gives
            // access to its views.
            this.mBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(final DataItem futureTravel, final int position) {
            // A null item leaves the row's views and cancel handler as they were.
            if (futureTravel != null) {
                if (futureTravel.getDropoffStop() != null && futureTravel.getDropoffStop().getName() != null) {
                    mBinding.futureTravelItemDropoffTv.setText(futureTravel.getDropoffStop().getName());
                }
                if (futureTravel.getPickupStop() != null) {

                    // The time text is built from the pickup time and its min and max offsets, so
                    // it shows a time range.
                    mBinding.futureTravelTimeTv.setText(TimeHelper.timeToStringHHMMRange(futureTravel.getPickupStop().getTime(),
                            futureTravel.getPickupStop().getTimeMinOffset(),
                            futureTravel.getPickupStop().getTimeMaxOffset()));
                    mBinding.futureTravelDateTv.setText(TimeHelper.timeToWeekDayAndDate(futureTravel.getPickupStop().getTime()));
                    // The day count uses the application context, not the row's context.
                    mBinding.futureTravelItemInDays.setText(TimeHelper.theAmountOfDaysInHebrew(futureTravel.getPickupStop().getTime(), App.appContext));

                    if (futureTravel.getPickupStop().getName() != null) {
                        mBinding.futureTravelItemPickupTv.setText(futureTravel.getPickupStop().getName());
                    }
                }
                // Exactly one seat uses the fixed one_passenger text; any other count, including
                // 0, fills n_passengers, so 3 seats gives that string formatted with 3.
                if (futureTravel.getNumberOfSeats() == 1) {
                    mBinding.futureTravelItemAmountTv.setText(R.string.one_passenger);
                } else {
                    mBinding.futureTravelItemAmountTv.setText(itemView.getContext().getString(R.string.n_passengers,
                            futureTravel.getNumberOfSeats()));
                }

                mBinding.futureTravelItemCacnelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the travel id, not the position, so the callback still finds the
                        // right travel if the list changes.
                        listener.onItemClick(futureTravel.getTravelId());
                    }
                });
            }
        }
    }
}
