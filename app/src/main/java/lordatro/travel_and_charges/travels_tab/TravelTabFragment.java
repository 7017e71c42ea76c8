/*
 * Lists trip history with paging and a sort toggle, acting as the view for PresenterTravelTab. The
 * presenter loads page 0. loadRecycler then resets paging and installs a fresh list, adapter and
 * scroll listener, and that listener fetches later pages directly through NetworkCore and appends
 * them to the same list. A generation counter drops page responses that belong to a list already
 * replaced. Tapping a trip opens its details, and tapping its rating opens the rating screen.
 */
package lordatro.travel_and_charges.travels_tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.FragmentTravelTabBinding;

import lordatro.adapters.OnItemClickListener;
import lordatro.adapters.PaginationScrollListener;
import lordatro.adapters.TravelViewAdapter;
import lordatro.model.travel_history.DataItem;
import lordatro.model.travel_history.TravelHistory;
import lordatro.rating_trip.RateTripFragment;
import lordatro.rest.egged_picku.NetworkCore;
import lordatro.travel_and_charges.travel_description.TravelDescriptionFragment;
import lordatro.utils.DebugToastManager;
import lordatro.utils.Listener;

import java.util.List;

import main.BaseFragment;

import utils.GlobalUtils;

public class TravelTabFragment extends BaseFragment
    implements ContractTravelTab.View, OnItemClickListener {

  private static final String TAG = "TravelTabFragment";

  /**
   * Page indexes start at 0, matching the first request the presenter makes.
   */
  private static final int PAGE_START = 0;

  public static final String TRAVEL_HISTORY_TAG = "TRAVEL_HISTORY_TAG";

  private PresenterTravelTab presenter;

  private FragmentTravelTabBinding mBinding;

  private TravelViewAdapter travelViewAdapter;

  private List<DataItem> travelHistoryList;

  private LinearLayoutManager mLayoutManager;

  /**
   * Index of the last page requested. loadMoreItems advances it before fetching, and a failure
   * steps it back.
   */
  private int currentPage = PAGE_START;

  private boolean isLastPage = false;

  private boolean isLoading = false;

  /**
   * Current sort order, flipped by the sort button and reused for every later page request.
   */
  private boolean isDescending = true;

  /**
   * Raised on each loadRecycler so earlier page callbacks can tell their list was replaced. For
   * example, a request made at generation 2 that returns after a sort reload set it to 3 is
   * ignored.
   */
  private int loadGeneration = 0;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    mBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_travel_tab, container, false);
    View view = mBinding.getRoot();
    initViews();
    return view;
  }

  private void initViews() {
    // Creating the presenter starts the first load, so mBinding must already be set, which
    // onCreateView does before calling this.
    presenter = new PresenterTravelTab(this, isDescending);

    mBinding.travelTabSortButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Keeping the button unclickable until enableSort runs stops a second toggle from starting
        // while a reload is pending.
        if (isDescending) {
          presenter.onSortClicked(false);
          mBinding.travelTabSortButton.setImageResource(R.drawable.ic_btn_high_to_low);
          isDescending = false;
          mBinding.travelTabSortButton.setClickable(false); // clickable again once the response arrives
        } else {
          mBinding.travelTabSortButton.setImageResource(R.drawable.ic_btn_low_to_high);
          presenter.onSortClicked(true);
          isDescending = true;
          mBinding.travelTabSortButton.setClickable(false); // clickable again once the response arrives
        }
      }
    }
    );
  }

  @Override
  public void enableSort() {
    mBinding.travelTabSortButton.setClickable(true);
  }

  @Override
  public void doBackPress() {
    if (getActivity() != null) getActivity().getSupportFragmentManager().popBackStack();
  }

  @Override
  public void moveToNextScreen(DataItem dataItem) {
    TravelDescriptionFragment travelDescriptionFragment = new TravelDescriptionFragment();
    Bundle arguments = new Bundle();
    arguments.putParcelable(TRAVEL_HISTORY_TAG, dataItem);
    travelDescriptionFragment.setArguments(arguments);
    GlobalUtils.beginFragmentTransaction(getActivity(), travelDescriptionFragment,
        TravelDescriptionFragment.TAG);
  }

  @Override
  public void showError(String error) {
    DebugToastManager.getInstance().showDebugToast(getActivity(), error, Toast.LENGTH_LONG);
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
  public void loadRecycler(TravelHistory travelHistories) {
    // Every reload, including a sort change, restarts paging at page 0 because the presenter
    // always fetches page 0.
    currentPage = PAGE_START;
    isLastPage = false;
    isLoading = false;
    loadGeneration++;
    // On null or empty data the recycler and the image and text views are left as they were.
    if (travelHistories != null && travelHistories.getData() != null && !travelHistories.getData()
        .isEmpty()) {
      mBinding.travelsTabRV.setHasFixedSize(true);
      mLayoutManager = new LinearLayoutManager(getContext());
      mBinding.travelsTabRV.setLayoutManager(mLayoutManager);

      // Later pages are appended to this list, and then the adapter is notified.
      travelHistoryList = travelHistories.getData();
      travelViewAdapter = new TravelViewAdapter(travelHistoryList, getContext(), this);
      mBinding.travelsTabRV.setAdapter(travelViewAdapter);

      mBinding.travelTabimageView.setVisibility(View.GONE);
      mBinding.travelTabtextView.setVisibility(View.GONE);
      mBinding.travelsTabRV.setVisibility(View.VISIBLE);
      // Clearing first leaves a single pagination listener, so an older one from a previous reload
      // does not also request pages.
      mBinding.travelsTabRV.clearOnScrollListeners();
      mBinding.travelsTabRV.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
        @Override
        protected void loadMoreItems() {
          // Setting isLoading before the request lets isLoading() report the pending fetch to the
          // listener.
          isLoading = true;
          currentPage += 1;
          preparedListItem();
        }

        @Override
        public boolean isLastPage() {
          return isLastPage;
        }

        @Override
        public boolean isLoading() {
          return isLoading;
        }
      });
    }
  }

  private void preparedListItem() {
    // Captures the generation at request time for comparison in the callbacks.
    final int generation = loadGeneration;
    NetworkCore.getTravelHistory(new Listener<TravelHistory>() {
      @Override
      public void onSuccess(TravelHistory travelHistory) {
        if (generation != loadGeneration) return;
        List<DataItem> data = travelHistory.getData();
        // A null or empty page is treated as the end, which isLastPage() then reports.
        if (data == null || data.isEmpty()) {
          isLastPage = true;
        } else {
          travelHistoryList.addAll(data);
          travelViewAdapter.notifyDataSetChanged();
        }
        isLoading = false;
      }

      @Override
      public void onFailure(String msg) {
        if (generation != loadGeneration) return;
        // A failed page undoes the increment so the next attempt requests the same index. For
        // example, a failure fetching page 2 leaves currentPage at 1.
        currentPage -= 1;
        isLoading = false;
      }
    }, currentPage, 30, isDescending);
  }

  @Override public void onItemClick(int position) {
    // position indexes travelHistoryList, which includes any appended pages.
    presenter.onNextClicked(travelHistoryList.get(position));
  }

  @Override public void onItemRatingClick(String travelId) {
    // Without an attached activity no transaction can begin, so the click is ignored.
    if(getActivity() == null) return;

    RateTripFragment rateTripFragment = RateTripFragment.Companion.newInstance(travelId, true);
    GlobalUtils.beginFragmentTransaction(getActivity(), rateTripFragment,
        "RatingTripFrag");
  }
}
