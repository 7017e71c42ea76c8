/*
 * Displays the payment-failed layout and returns to the previous screen when its back text is
 * tapped, by popping the fragment back stack. It has no presenter and loads no data.
 */
package lordatro.travel_tab.payment_failed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.FragmentPaymentFailedBinding;

import main.BaseFragment;

public class PaymentFailedFragment extends BaseFragment {

    public static final String TAG = PaymentFailedFragment.class.getSimpleName();

    private FragmentPaymentFailedBinding mBinding;

    public PaymentFailedFragment() {

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_payment_failed, container, false);
        View view = mBinding.getRoot();
        // initViews must follow the inflate because it reads mBinding.
        initViews();
        return view;
    }

    private void initViews() {
        mBinding.paymentFailedTextViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                doBackPress();
            }
        });
    }


    @Override
    public void doBackPress() {
        // Without an attached activity there is no fragment manager to pop, so the back action
        // does nothing then.
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }
}
