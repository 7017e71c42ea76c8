/*
 * Fetches the first page of trip history when constructed, fetches it again whenever the sort
 * order changes, and passes each result to the view. Every request asks for page 0 with 30 items
 * in the given order.
 */
package lordatro.travel_and_charges.travels_tab;

import lordatro.model.travel_history.DataItem;
import lordatro.model.travel_history.TravelHistory;
import lordatro.rest.egged_picku.NetworkCore;
import lordatro.utils.Listener;

public class PresenterTravelTab implements ContractTravelTab.Presenter {

  private static final String TAG = "PresenterTravelTab";

  private final ContractTravelTab.View view;

  public PresenterTravelTab(final ContractTravelTab.View view, boolean isDescending) {
    this.view = view;

    view.showLoading();
    // This first load does not call enableSort, since sorting has not been disabled at
    // construction.
    NetworkCore.getTravelHistory(new Listener<TravelHistory>() {
      @Override
      public void onSuccess(TravelHistory travelHistory) {
       view.loadRecycler(travelHistory);
        view.hideLoading();
      }

      @Override
      public void onFailure(String msg) {
        view.hideLoading();
        view.showError(msg);
      }
    }, 0, 30, isDescending);

  }

  @Override
  public void onNextClicked(DataItem dataItem) {
    view.moveToNextScreen(dataItem);
  }

  @Override public void onSortClicked(boolean isDescending) {
    // Both outcomes call enableSort because the fragment makes the sort button unclickable until
    // this request ends.
    view.showLoading();
    NetworkCore.getTravelHistory(new Listener<TravelHistory>() {
      @Override
      public void onSuccess(TravelHistory travelHistory) {
        view.loadRecycler(travelHistory);
        view.hideLoading();
        view.enableSort();
      }

      @Override
      public void onFailure(String msg) {
        view.hideLoading();
        view.showError(msg);
        view.enableSort();
      }
    }, 0, 30, isDescending);
  }
}
