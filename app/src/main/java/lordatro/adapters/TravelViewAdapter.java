/*
 * Lists past travels as rows. Each row shows the order time, the pickup and drop-off stop names
 * and times, and two click targets. The whole row reports its position to the OnItemClickListener.
 * The rating view reports the travel id, but only when that id is longer than two characters. For
 * a travel in the "noshow" or "canceled" state, the drop-off time view shows a status message
 * instead of a time, and the pickup time view shows the start time.
 */
package lordatro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.ItemTravelBinding;

import lordatro.model.travel_history.DataItem;
import lordatro.model.travel_history.TravelDetails;
import lordatro.utils.TimeHelper;

import java.util.List;

import utils.AccessibilityCheck;

public class TravelViewAdapter extends RecyclerView.Adapter<TravelViewAdapter.ViewHolder> {
    private static final String TAG = "TravelViewAdapter";
    /**
     * Stored as passed and read by position on each bind; a null list is treated as empty by
     * getItemCount.
     */
    private final List<DataItem> travelHistoryList;
    private final Context context;
    private final OnItemClickListener listener;
    /**
     * Compared with equals against the travel state string, so the match is exact and
     * case-sensitive.
     */
    private static final String NO_SHOW = "noshow";
    private static final String CANCELED = "canceled";

    public TravelViewAdapter(List<DataItem> travelHistory, Context context,OnItemClickListener listener) {
        this.travelHistoryList = travelHistory;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is handed to bind so that the row click listener can report it to the
        // OnItemClickListener.
        holder.bind(travelHistoryList.get(position),position);

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return travelHistoryList != null ? travelHistoryList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemTravelBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);

        }

        public void bind(final DataItem travelHistoryItem,final int position) {
            // Both listeners are cleared first so that a recycled holder never keeps the previous
            // item's clicks. If the item or its travel details are null, the row stays
            // unclickable.
            mBinding.travelItemRating.setOnClickListener(null);
            itemView.setOnClickListener(null);
            if (travelHistoryItem != null) {
                // A start time of zero counts as absent, and the order time view is hidden rather
                // than left showing old text.
                if (travelHistoryItem.getStartedOn() != 0){
                    mBinding.travelItemOrderTime.setText(context.getString(R.string.travel_order_item,
                            TimeHelper.timeToStringDDMMYYHHMM(travelHistoryItem.getStartedOn())));
                    mBinding.travelItemOrderTime.setVisibility(View.VISIBLE);
                }else {
                    mBinding.travelItemOrderTime.setVisibility(View.GONE);
                }

                // Stop names, stop times, listeners and state messages are all set only inside
                // this branch; without travel details the row keeps only the order time handling
                // above.
                if (travelHistoryItem.getTravelDetails() != null){
                    TravelDetails travelDetails = travelHistoryItem.getTravelDetails();

                    if (travelDetails.getPickupStop() != null){
                        if (travelDetails.getPickupStop().getName() != null) {
                            mBinding.pickupStopNameTv.setText(travelDetails.getPickupStop().getName());
                            if(context != null && AccessibilityCheck.isExploreByTouchEnabled(context)){
                                // The spoken pickup description is built from the stop name and is
                                // set only when explore-by-touch is on.
                                mBinding.pickupStopNameTv.setContentDescription(context.getString(R.string.
                                        accessibility_rotes_pickup_stop,travelDetails.getPickupStop().getName()));
                            }
                        } else {
                            // A missing name clears the text so that a recycled row does not show
                            // another travel's stop.
                            mBinding.pickupStopNameTv.setText("");
                        }


                        // A zero stop time counts as absent, and the time view is cleared.
                        if (travelDetails.getPickupStop().getTime() != 0) {
                            mBinding.pickupTimeTv.setText(TimeHelper.timeToStringDDMMYYHHMM(travelDetails.getPickupStop().getTime()));
                        } else {
                            mBinding.pickupTimeTv.setText("");
                        }
                    }

                    if (travelDetails.getDropoffStop() != null){
                        if (travelDetails.getDropoffStop().getName() != null) {
                            mBinding.dropOffStopNameTv.setText(travelDetails.getDropoffStop().getName());
                            if(context != null && AccessibilityCheck.isExploreByTouchEnabled(context)){
                                mBinding.dropOffStopNameTv.setContentDescription(context.getString(R.string.
                                        accessibility_rotes_dropoff_stop,travelDetails.getDropoffStop().getName()));
                            }
                        } else {
                            mBinding.dropOffStopNameTv.setText("");
                        }

                        // Unlike the pickup time, the drop-off time view is also made visible
                        // here; when the time is zero, its text is only cleared.
                        if (travelDetails.getDropoffStop().getTime() != 0) {
                            mBinding.dropOffTimeTv.setVisibility(View.VISIBLE);
                            mBinding.dropOffTimeTv.setText(TimeHelper.timeToStringDDMMYYHHMM(travelDetails.getDropoffStop().getTime()));
                        } else {
                            mBinding.dropOffTimeTv.setText("");
                        }
                    }

                    mBinding.travelItemRating.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A rating tap is forwarded only for an id longer than two characters.
                            // For example, "ab" is ignored and "abc" is passed to
                            // onItemRatingClick.
                            if(travelHistoryItem.getTravelId() != null && travelHistoryItem.getTravelId().length() > 2){
                                listener.onItemRatingClick(travelHistoryItem.getTravelId());
                            }
                        }
                    });

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This reports the position captured at bind time, which is the value
                            // passed in from onBindViewHolder.
                            listener.onItemClick(position);
                        }
                    });

                    // The state checks run after the stop times are set, so for a matching state
                    // they overwrite the drop-off and pickup time text set above.
                    if (travelHistoryItem.getTravelState() != null){
                        if (travelHistoryItem.getTravelState().getState() != null){
                            // For a no-show, the drop-off slot shows the_customer_did_not_arrive.
                            // The pickup slot shows the travel's start time when that time is
                            // non-zero; otherwise it keeps the pickup stop time.
                            if (travelHistoryItem.getTravelState().getState().equals(NO_SHOW)){
                                mBinding.dropOffTimeTv.setText(context.getString(R.string.the_customer_did_not_arrive));
                                if (travelHistoryItem.getStartedOn() != 0) {
                                    mBinding.pickupTimeTv.setText(TimeHelper.timeToStringDDMMYYHHMM(travelHistoryItem.getStartedOn()));
                                }
                            }

                            // The canceled case works the same way with the canceled_by_a_customer
                            // message. The two states are checked separately, and at most one can
                            // equal the state string.
                            if (travelHistoryItem.getTravelState().getState().equals(CANCELED)){
                                mBinding.dropOffTimeTv.setText(context.getString(R.string.canceled_by_a_customer));
                                if (travelHistoryItem.getStartedOn() != 0) {
                                    mBinding.pickupTimeTv.setText(TimeHelper.timeToStringDDMMYYHHMM(travelHistoryItem.getStartedOn()));
                                }
                            }

                        }
                    }


                }
            }
        }
    }
}
