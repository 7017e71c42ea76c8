/*
 * Shows payment methods as RecyclerView rows: a title, an optional hint built from a string
 * resource and the method's info, and a check icon plus title colour for the checked method. Row
 * clicks go to the PaymentSelectionListener by position. The whole list is swapped through
 * setPaymentMethods. The checked state comes from PaymentMethod.isChecked, so moving the selection
 * means supplying a new list.
 */
package lordatro.booking_trip;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.PaymentOptItemBinding;

import lordatro.future_travel.adapter.PaymentSelectionListener;
import lordatro.model.book_travel.cancel.PaymentType;

import java.util.ArrayList;

public class PaymentOptionsAdapter extends RecyclerView.Adapter<PaymentOptionsAdapter.ViewHolder> {

    private final Activity activity;
    private final PaymentSelectionListener listener;
    /**
     * Null until setPaymentMethods is called; getItemCount returns 0 in that case, so no binding
     * happens before a list arrives.
     */
    private ArrayList<PaymentMethod> paymentMethods;

    public PaymentOptionsAdapter(Activity activity, PaymentSelectionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_opt_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentOptionsAdapter.ViewHolder holder, int position) {
        holder.bind(paymentMethods.get(position), position);
    }

    @Override
    public int getItemCount() {
        return paymentMethods != null ? paymentMethods.size(): 0;

    }

    /**
     * Stores the caller's list by reference and redraws every row; later edits to that list only
     * show after another notify.
     */
    public void setPaymentMethods(ArrayList<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
        this.notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final PaymentOptItemBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the generated PaymentOptItemBinding to the row inflated from payment_opt_item.
            mBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(PaymentMethod paymentMethod, int position) {

            mBinding.paymentOptItemTitle.setText(paymentMethod.title);
            // Null or empty info hides the hint. Otherwise a credit card fills credit_card_hint
            // and a travel card fills travel_card_remainder, each with info as the format
            // argument.
            if (paymentMethod.info != null && !paymentMethod.info.isEmpty()) {
                if (paymentMethod.paymentType == PaymentType.CREDIT_CARD){
                    mBinding.paymentOptItemInfo.setText(String.format(activity.getString(R.string.credit_card_hint), paymentMethod.info));
                    mBinding.paymentOptItemInfo.setVisibility(View.VISIBLE);
                }
                if (paymentMethod.paymentType == PaymentType.TRAVEL_CARD) {
                    mBinding.paymentOptItemInfo.setText(String.format(activity.getString(R.string.travel_card_remainder), paymentMethod.info));
                    mBinding.paymentOptItemInfo.setVisibility(View.VISIBLE);
                }
            } else {
                mBinding.paymentOptItemInfo.setVisibility(View.GONE);
            }
            // The checked row shows the icon and a dark green title; every other row hides the
            // icon and uses black.
            mBinding.paymentOptItemIv.setVisibility(paymentMethod.isChecked ? View.VISIBLE : View.GONE);
            mBinding.paymentOptItemTitle.setTextColor(paymentMethod.isChecked ?
                    activity.getResources().getColor(R.color.dark_green)
                    : activity.getResources().getColor(R.color.black));
            // The listener gets the position captured at bind time, which is the adapter index of
            // this method.
            mBinding.paymentItemInfo.setOnClickListener(v -> {
                listener.onPaymentChoiceClick(position);
            });

            // The last row hides its divider; with three methods only the row at position 2 does.
            if (position == paymentMethods.size() - 1) {
                mBinding.paymentOptItemDivider.setVisibility(View.GONE);
            } else {
                mBinding.paymentOptItemDivider.setVisibility(View.VISIBLE);
            }

        }
    }
}
