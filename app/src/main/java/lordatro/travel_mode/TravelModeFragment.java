/*
 * Follows the current ride by polling its state while the screen is resumed, and lets the rider
 * cancel it. Each state reply updates the header and keeps the ride and provider ids that
 * cancelling needs. Cancelling runs in steps: the button asks the presenter for the cost, and
 * onCancelCostFetched shows the cost dialog. The dialog's answer arrives in onActivityResult, the
 * presenter cancels, and onTravelCanceled opens the cancel-reason screen with the kept ride id.
 */
package lordatro.travel_mode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.FragmentTravelModeBinding;

import dialogs.DialogsManager;

import lordatro.cancel_ride_reason.CancelRideFragment;
import lordatro.dialogs.FutureRideCancelDialog;
import lordatro.future_travel.PreBookCancelTravel;
import lordatro.model.State;
import lordatro.model.book_travel.cancel.PaymentType;
import lordatro.model.book_travel.travels_state.TravelState;
import lordatro.model.book_travel.travels_state.TravelsStateResponse;
import lordatro.rest.egged_picku.NetworkCore;
import lordatro.utils.Listener;

import main.BaseFragment;

import utils.GlobalUtils;

/**
 * The ride under way: its state, asked for again every few seconds while shown, and cancelling
 * it after the rider sees what that costs; a cancelled ride goes on to the cancel reason.
 */
public class TravelModeFragment extends BaseFragment implements ContractTravelMode.View {

    public static final String TAG = TravelModeFragment.class.getSimpleName();
    private static final long STATE_INTERVAL_MS = 10_000;

    private PresenterTravelMode presenter;
    private FragmentTravelModeBinding mBinding;
    /**
     * Empty until the first state reply with data; a cancel before then uses the empty id.
     */
    private String travelId = "";
    private String serviceAreaId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance is kept so removeCallbacks in onPause matches what postDelayed queued.
     * A fresh method reference each time would not be removed.
     */
    private final Runnable stateRequest = this::requestState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_travel_mode, container, false);
        presenter = new PresenterTravelMode(this);
        mBinding.warpTopBarBackIm.setOnClickListener(v -> doBackPress());
        mBinding.warpTopBarMenuImg.setOnClickListener(v -> MainActivity.onClickActionBarMenu());
        mBinding.btnCancelRide.setOnClickListener(v -> {
            showProgressBar();
            presenter.getCancelCost();
        });
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts polling at once on resume; each request queues the next.
        requestState();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the chain of polls. A reply already in flight is still delivered, and the context
        // check drops it if the fragment is detached.
        handler.removeCallbacks(stateRequest);
    }

    private void requestState() {
        NetworkCore.stateOfTravel(new Listener<TravelsStateResponse>() {
            @Override
            public void onSuccess(TravelsStateResponse response) {
                // getContext is null once the fragment is detached, so a late reply does not touch
                // views that are gone.
                if (getContext() != null) stateChanged(response);
            }

            @Override
            public void onFailure(String message) {
                if (getContext() != null) showError();
            }
        });
        // The next request is queued whether or not this one succeeds, so polling goes on every 10
        // seconds until onPause.
        handler.postDelayed(stateRequest, STATE_INTERVAL_MS);
    }

    /** The text of a ride's state, e.g. "The vehicle is arriving". */
    public static String stateText(Context context, TravelState travel) {
        // A missing state object or state value gives the unknown text, as does any State not
        // listed below.
        State state = travel.getState() != null ? travel.getState().getState() : null;
        if (state == null) return context.getString(R.string.travel_state_unknown);
        switch (state) {
            case START:
                return context.getString(R.string.travel_state_start);
            case ASSIGNED:
                return context.getString(R.string.travel_state_assigned);
            case ARRIVING:
                return context.getString(R.string.travel_state_arriving);
            case ARRIVED:
                return context.getString(R.string.travel_state_arrived);
            case PICKEDUP:
                return context.getString(R.string.travel_state_picked_up);
            case APPROACHING_DROPOFF:
                return context.getString(R.string.travel_state_approaching_dropoff);
            case COMPLETE:
                return context.getString(R.string.travel_state_trip_is_ended);
            default:
                return context.getString(R.string.travel_state_unknown);
        }
    }

    @Override
    public void stateChanged(TravelsStateResponse travelsStateResponse) {
        TravelState travel = travelsStateResponse.getData();
        // A reply without data leaves the kept ids and the header as they were.
        if (travel == null) return;
        travelId = travel.getTravelId();
        serviceAreaId = travel.getProvider();
        mBinding.routeInCityHeaderTravelScreen.travelHeaderTV.setText(stateText(getContext(), travel));
    }

    @Override
    public void showError() {
        Toast.makeText(getContext(), R.string.text_general_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        DialogsManager.getInstance().showProgressDialog();
    }

    @Override
    public void hideProgressBar() {
        DialogsManager.getInstance().hideProgressDialog();
    }

    /** Asks whether to cancel at this cost; the answer comes back in onActivityResult. */
    @Override
    public void onCancelCostFetched(boolean showCredit, double amount) {
        FutureRideCancelDialog dialog = FutureRideCancelDialog.newInstance(
                new PreBookCancelTravel(showCredit ? PaymentType.CREDIT_CARD : PaymentType.TRAVEL_CARD, amount, travelId));
        // The target fragment is what routes the dialog's answer back to onActivityResult with
        // this request code.
        dialog.setTargetFragment(this, FutureRideCancelDialog.DIALOG_REQUEST_CODE);
        dialog.show(getParentFragmentManager(), FutureRideCancelDialog.TAG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a yes from the cancel dialog goes on; a no, a missing intent or another request
        // code does nothing.
        if (requestCode == FutureRideCancelDialog.DIALOG_REQUEST_CODE && data != null
                && data.getBooleanExtra(FutureRideCancelDialog.CANCEL_RESPONSE, false)) {
            showProgressBar();
            // Uses the ids kept from the latest state reply.
            presenter.cancelTravel(travelId, serviceAreaId);
        }
    }

    /** The presenter hands on the server's reply, not an id; the ride's id is the one shown. */
    @Override
    public void onTravelCanceled(String reply) {
        GlobalUtils.beginFragmentTransaction(getActivity(), CancelRideFragment.Companion.newInstance(travelId), CancelRideFragment.TAG);
    }

    @Override
    public void doBackPress() {
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }
}
