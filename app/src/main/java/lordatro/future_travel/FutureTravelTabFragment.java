/*
 * Shows the rider's pre-booked rides in a list and, when the server reports a ride under way, a
 * card that opens that ride. onCreate ties the view model's live data to the list, the progress
 * bar, the cancel-cost dialog and a result toast. onCreateView builds the list, asks the view
 * model to load and asks NetworkCore for the ride state. A cancel tap first fetches the cost and
 * the dialog shows it. Only the dialog's confirmation, returned through onActivityResult, sends
 * the cancel.
 */
package lordatro.future_travel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.FragmentFutureTravelTabBinding;
import com.quatenex.appmall.databinding.TiktakActiveRideBinding;

import lordatro.dialogs.FutureRideCancelDialog;
import lordatro.future_travel.adapter.FutureTravelAdapter;
import lordatro.future_travel.adapter.FutureTravelTabViewModel;
import lordatro.future_travel.adapter.OnCancelItemClickListener;
import lordatro.model.book_travel.travels_state.TravelsStateResponse;
import lordatro.rest.egged_picku.NetworkCore;
import lordatro.travel_mode.TravelModeFragment;
import lordatro.utils.Listener;

import main.BaseFragment;

import utils.GlobalUtils;

/**
 * The rider's ride under way, when there is one (a card that opens it), and pre-booked rides,
 * each cancelled after the rider sees what cancelling costs.
 */
public class FutureTravelTabFragment extends BaseFragment implements OnCancelItemClickListener {

  private FutureTravelTabViewModel viewModel;

  private FragmentFutureTravelTabBinding mBinding;

  private FutureTravelAdapter adapter;

  /**
   * The observers live as long as the fragment, so a view made again (the tab paged back in) gets
   * no second delivery of a cost or a cancel result; the list is loaded again with the view.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(this).get(FutureTravelTabViewModel.class);
    // adapter and mBinding are set in onCreateView, which runs before the fragment is started.
    // Live data reaches an observer only once it is started, so neither is null here.
    viewModel.getFutureTravels().observe(this, travels -> adapter.setFutureTravelsList(travels));
    viewModel.getIsLoaderActivate().observe(this, this::showProgress);
    // Both flags drive the same progress bar, so whichever changed last decides whether it shows.
    viewModel.getIsProgressBarActivate().observe(this, this::showProgress);
    viewModel.getPreBookCancelTravelMutableLiveData().observe(this, cost -> {
      FutureRideCancelDialog dialog = FutureRideCancelDialog.newInstance(cost);
      // The dialog targets this fragment, so its answer comes back to onActivityResult under
      // DIALOG_REQUEST_CODE.
      dialog.setTargetFragment(this, FutureRideCancelDialog.DIALOG_REQUEST_CODE);
      dialog.show(getParentFragmentManager(), FutureRideCancelDialog.TAG);
    });
    viewModel.getIsSuccessToCancel().observe(this, success -> Toast.makeText(getContext(),
        success ? R.string.future_travel_canceled : R.string.text_general_error, Toast.LENGTH_SHORT).show());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_future_travel_tab, container, false);
    // The adapter reports cancel taps back through onItemClick.
    adapter = new FutureTravelAdapter(this);
    mBinding.futureTravelRv.setLayoutManager(new LinearLayoutManager(getContext()));
    mBinding.futureTravelRv.setAdapter(adapter);
    viewModel.initData();
    showActiveRide(TiktakActiveRideBinding.bind(mBinding.getRoot().findViewById(R.id.futureTravelActiveRide)));
    return mBinding.getRoot();
  }

  private void showActiveRide(TiktakActiveRideBinding card) {
    NetworkCore.stateOfTravel(new Listener<TravelsStateResponse>() {
      @Override
      public void onSuccess(TravelsStateResponse response) {
        // The reply can arrive after the fragment has left its activity, and without a context
        // getString would throw. So the card is left untouched, as it is when the reply has no
        // ride.
        if (getContext() == null || response.getData() == null) return;
        card.textView21.setText(getString(R.string.active_ride_card,
            TravelModeFragment.stateText(getContext(), response.getData())));
        card.getRoot().setVisibility(View.VISIBLE);
        card.getRoot().setOnClickListener(v -> GlobalUtils.beginFragmentTransaction(getActivity(),
            new TravelModeFragment(), TravelModeFragment.TAG));
      }

      /** No ride under way: the card stays hidden. */
      @Override
      public void onFailure(String message) {
      }
    });
  }

  private void showProgress(boolean show) {
    mBinding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onItemClick(String travelId) {
    // This only asks for the cost; nothing is cancelled until the dialog is confirmed.
    viewModel.cancelFutureRideCost(travelId);
  }

  /** The cancel dialog's answer: a confirmed cancel is sent, and the list then loads again. */
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A missing intent or a false CANCEL_RESPONSE sends nothing. The ride id comes back in
    // FUTURE_CANCEL_RESPONSE_ID.
    if (requestCode == FutureRideCancelDialog.DIALOG_REQUEST_CODE && data != null
        && data.getBooleanExtra(FutureRideCancelDialog.CANCEL_RESPONSE, false)) {
      viewModel.cancelFutureRide(data.getStringExtra(FutureRideCancelDialog.FUTURE_CANCEL_RESPONSE_ID));
    }
  }

  @Override
  public void doBackPress() {
    if (getActivity() != null) getActivity().getSupportFragmentManager().popBackStack();
  }
}
