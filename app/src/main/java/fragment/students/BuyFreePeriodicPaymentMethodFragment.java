/*
 * Offers two outside purchase options: each tappable area opens a fixed web address in another app
 * through a view intent. A failed launch is logged and otherwise ignored. The back image and the
 * back press both pop the fragment back stack.
 */
package fragment.students;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import main.BaseFragment;

import utils.EggedLog;

public class BuyFreePeriodicPaymentMethodFragment extends BaseFragment {

    public final static String TAG = "BuyFreePeriodicPaymentM";

    public BuyFreePeriodicPaymentMethodFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentRoot = inflater.inflate(R.layout.fragment_buy_free_periodic_payment_method, container, false);
        initViews();
        return fragmentRoot;
    }

    private void initViews() {
        // The back image uses the same path as the system back press.
        fragmentRoot.findViewById(R.id.buy_free_periodic_back_im).setOnClickListener(view -> doBackPress());

        // The address is a string literal, not a resource, so it must be changed here.
        fragmentRoot.findViewById(R.id.rl_buy).setOnClickListener(view -> {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://www.bus-operator.example"));
                startActivity(i);
            } catch (Exception e) {
                EggedLog.e(e.getMessage());
            }
        });

        // Same launch-and-log pattern as the first option, with a different address.
        fragmentRoot.findViewById(R.id.r2_buy_credit).setOnClickListener(view -> {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://ravpass.co.il/students"));
                startActivity(i);
            } catch (Exception e) {
                EggedLog.e(e.getMessage());
            }
        });

    }

    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }


    @Override
    public void doBackPress() {
        // Does nothing when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
