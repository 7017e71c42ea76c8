/*
 * Reads the purchase Data from the fragment's arguments and fills the receipt views from it; the
 * finish button leaves through doBackPress.
 */
package lordatro.travel_tab.thank_you;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.FragmentThankYouBinding;

import lordatro.model.new_model.travel_card.buy.Data;

import main.BaseFragment;

/**
 * Shown after a travel card is bought: its price, rides, date, card and purchase code. Finishing
 * leaves the purchase (this screen and the details before it).
 */
public class ThankYouFragment extends BaseFragment {

    public static final String TAG = ThankYouFragment.class.getSimpleName();
    private static final String PURCHASE = "purchase";

    public static ThankYouFragment newInstance(Data purchase) {
        ThankYouFragment fragment = new ThankYouFragment();
        // Stored in the arguments under PURCHASE, where onCreateView reads it back.
        fragment.getArguments().putParcelable(PURCHASE, purchase);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentThankYouBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_thank_you, container, false);
        // Expects the purchase put there by newInstance; every receipt view below is filled from
        // it.
        Data purchase = getArguments().getParcelable(PURCHASE);
        // The price goes through a format string resource rather than being shown raw.
        mBinding.thankYoyTextViewPrice.setText(getString(R.string.price_shach, purchase.getPrice()));
        // The value is shown twice: here as a number turned into text, and below formatted into
        // the product name.
        mBinding.thankYoyTextViewAmount.setText("" + purchase.getValue());
        mBinding.thankYoyTextViewName.setText(getString(R.string.thank_you_product_value, purchase.getValue()));
        mBinding.thankYoyTextViewDate.setText(purchase.getPurchaseDate());
        mBinding.thankYoyTextViewCardNum.setText(purchase.getCardId());
        mBinding.thankYoyTextViewDeal.setText(purchase.getPurchaseCode());
        mBinding.thankYoyTextViewFinish.setOnClickListener(v -> doBackPress());
        return mBinding.getRoot();
    }

    @Override
    public void doBackPress() {
        if (getActivity() != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // Two pops are queued: the first leaves this screen, the second the details screen
            // that opened it, so the rider returns to where the purchase started. Both run later,
            // not at the moment of the call.
            fm.popBackStack();
            fm.popBackStack();
        }
    }
}
