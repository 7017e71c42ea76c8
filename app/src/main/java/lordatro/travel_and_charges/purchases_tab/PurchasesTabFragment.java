/*
 * Lists the rider's tickets in a RecyclerView filled by the presenter. The presenter starts
 * loading as soon as it is created and drives the progress bar, errors and navigation through the
 * view methods. The adapter calls back here through MultiViewTypeAdapterListener to scroll the
 * list. The next button asks the presenter, which then opens the purchase details screen.
 */
package lordatro.travel_and_charges.purchases_tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.FragmentPurchasesTabBinding;

import lordatro.adapters.TicketsViewAdapter;
import lordatro.model.new_model.travel_card.TicketModel;
import lordatro.travel_tab.details.DetailsFragment;
import lordatro.utils.DebugToastManager;

import java.util.List;

import main.BaseFragment;

import utils.GlobalUtils;

/**
 * The rider's travel cards, newest first, each row opening its details; the button goes on to
 * buying a new card.
 */
public class PurchasesTabFragment extends BaseFragment
    implements ContractPurchasesTab.View, MultiViewTypeAdapterListener {

  private PresenterPurchasesTab presenter;

  private FragmentPurchasesTabBinding mBinding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    mBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_purchases_tab, container, false);
    // The presenter starts loading at once, so mBinding must already be set.
    presenter = new PresenterPurchasesTab(this);
    mBinding.nextBtn.setOnClickListener(v -> presenter.onNextClicked());
    return mBinding.getRoot();
  }

  @Override
  public void showLoading() {
    mBinding.progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoading() {
    mBinding.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void showError(String error) {
    // Errors appear only as a long toast from the debug toast manager; the screen itself shows
    // nothing.
    DebugToastManager.getInstance().showDebugToast(getActivity(), error, Toast.LENGTH_LONG);
  }

  @Override
  public void loadRecycler(List<TicketModel> dataItems) {
    // Each call sets a fresh layout manager and adapter, so a new result replaces the whole list
    // rather than adding to it.
    mBinding.purchasesTabRv.setLayoutManager(new LinearLayoutManager(getContext()));
    // This fragment is the adapter's listener, which is how onScroll is reached.
    mBinding.purchasesTabRv.setAdapter(new TicketsViewAdapter(dataItems, getContext(), this));
  }

  @Override
  public void moveToNextScreen() {
    GlobalUtils.beginFragmentTransaction(getActivity(), new DetailsFragment(), DetailsFragment.TAG);
  }

  /** With explore-by-touch on, the row just opened or closed is brought into view. */
  @Override
  public void onScroll(int y) {
    // y is an adapter position, not a pixel offset; scrollToPosition brings that row into view.
    mBinding.purchasesTabRv.scrollToPosition(y);
  }

  @Override
  public void doBackPress() {
    if (getActivity() != null) getActivity().getSupportFragmentManager().popBackStack();
  }
}
