/*
 * Lists purchased tickets as rows that expand and collapse. A tap on a row flips the ticket's
 * expanded flag in the shared model list and calls notifyItemChanged, so onBindViewHolder runs
 * again and bind redraws the row from that flag. bind shows or hides the detail section and turns
 * the arrow image to match. When explore-by-touch is on, bind also sets spoken descriptions, and
 * each tap asks the listener to scroll to the row.
 */
package lordatro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.ItemTicketBinding;

import lordatro.model.new_model.travel_card.TicketModel;
import lordatro.travel_and_charges.purchases_tab.MultiViewTypeAdapterListener;

import java.util.List;

import utils.AccessibilityCheck;

public class TicketsViewAdapter extends RecyclerView.Adapter<TicketsViewAdapter.ViewHolder> {
    /**
     * The caller's list is stored as passed, so the caller's changes to it are seen on the next
     * bind or count; the expanded state lives in these model objects, not in the views.
     */
    private final List<TicketModel> tickets;
    private final Context context;
    /**
     * Called only when explore-by-touch is on, so that scroll requests happen only for
     * accessibility users.
     */
    private MultiViewTypeAdapterListener mMultiViewTypeAdapterListener;

    public TicketsViewAdapter(List<TicketModel> tickets, Context context,MultiViewTypeAdapterListener mMultiViewTypeAdapterListener) {
        this.tickets = tickets;
        this.context = context;
        this.mMultiViewTypeAdapterListener = mMultiViewTypeAdapterListener;
    }

    @Override
    public TicketsViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bind(tickets.get(position));
        // The listener is set again on every bind, so a recycled holder always acts on the
        // position it was last bound to.
        holder.mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored flag rather than the views; notifyItemChanged then rebinds the
                // row, and bind reads the new flag. For example, a collapsed row becomes expanded,
                // and bind shows ticketConstraint and turns the arrow to 180 degrees.
                boolean expanded = tickets.get(position).isExpanded();
                tickets.get(position).setExpanded(!expanded);
                notifyItemChanged(position);
                if(context != null && AccessibilityCheck.isExploreByTouchEnabled(context)){
                    mMultiViewTypeAdapterListener.onScroll(position);
                }

            }

        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        return tickets != null ? tickets.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemTicketBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds to the inflated item_ticket view; the generated ItemTicketBinding gives typed
            // access to the row's views.
            mBinding = DataBindingUtil.bind(itemView);


        }

        public void bind(TicketModel ticketModel) {
            mBinding.ticketPurchaseCodeTV.setText(ticketModel.getPurchaseCode());
            mBinding.ticketPriceTV.setText(context.getString(R.string.price_shach,ticketModel.getPrice()));
            mBinding.ticketValueTV.setText(""+ticketModel.getValue());
            mBinding.ticketMainConstraintDate.setText(ticketModel.getPurchaseDate());

            // Both branches set visibility, content description and rotation, so a recycled holder
            // keeps nothing from the ticket it showed before.
            if (ticketModel.isExpanded()){
                mBinding.ticketConstraint.setVisibility(View.VISIBLE);
                // The spoken text names the purchase date and what a tap will do:
                // click_to_close_des while expanded, click_to_open while collapsed.
                mBinding.imageView13.setContentDescription(context.getString(R.string.ticket_from_date_)+ticketModel.getPurchaseDate()+
                        context.getString(R.string.click_to_close_des));
                rotate(360f, 180f, mBinding.imageView13);
            } else {
                mBinding.ticketConstraint.setVisibility(View.GONE);
                mBinding.imageView13.setContentDescription(context.getString(R.string.ticket_from_date_)+ticketModel.getPurchaseDate()+
                        context.getString(R.string.click_to_open));
                rotate(180f, 360f, mBinding.imageView13);
            }

            // These descriptions are set only with explore-by-touch on; they prefix each value
            // with a label string.
            if(context != null && AccessibilityCheck.isExploreByTouchEnabled(context)){
                mBinding.ticketPurchaseCodeTV.setContentDescription(context.getString(R.string.trans_num_tik)+"    "+ticketModel.getPurchaseCode());
                mBinding.ticketPriceTV.setContentDescription(context.getString(R.string.price_)+context.getString(R.string.price_shach,ticketModel.getPrice()));
                mBinding.ticketValueTV.setContentDescription(context.getString(R.string.ticket_value_)+ticketModel.getValue());

            }
        }




    }


    /**
     * Turns the image about its own centre. With a duration of 0 and setFillAfter(true), the image
     * jumps straight to the end angle and stays there: 180 degrees when expanded, 360 (the same as
     * upright) when collapsed.
     */
    private void rotate(float from, float to,ImageView img) {
        final RotateAnimation rotate = new RotateAnimation(from,to,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(0);
        rotate.setFillAfter(true);
        img.startAnimation(rotate);
    }
}
