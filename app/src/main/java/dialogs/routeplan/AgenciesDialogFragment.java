/*
 * Shows the agencies dialog for route planning. newInstance builds a cancelable fragment with an
 * empty argument bundle. onCreateView inflates the layout through data binding and makes the
 * tvClose text dismiss the dialog. The base class then gives the same dismiss behaviour to an
 * ivClose image, if the layout has one.
 */
package dialogs.routeplan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.DialogAgenciesBinding;

public class AgenciesDialogFragment extends BaseRoutePlanDialogFragment implements View.OnClickListener {
    public static final String TAG = "AgenciesDialogFragment";
    private DialogAgenciesBinding mBinding;

    public static AgenciesDialogFragment newInstance() {
        Bundle args = new Bundle();
        AgenciesDialogFragment fragment = new AgenciesDialogFragment();
        fragment.setArguments(args);
        fragment.setCancelable(true);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mBinding must be set before initViews runs, because initViews reads tvClose from it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_agencies, container, false);
        initViews();
        return mBinding.getRoot();
    }

    private void initViews() {
        mBinding.tvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvClose:
                dismiss();
                break;
        }
    }
}
