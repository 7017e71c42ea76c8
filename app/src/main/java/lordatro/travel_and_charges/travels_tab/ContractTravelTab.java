/*
 * Pairs the trips tab view and presenter. The view shows loading, errors and trip history, opens
 * one trip and re-enables sorting; the presenter handles item and sort clicks.
 */
package lordatro.travel_and_charges.travels_tab;

import lordatro.model.travel_history.DataItem;
import lordatro.model.travel_history.TravelHistory;

public interface ContractTravelTab {

  interface View {

    void showLoading();

    void hideLoading();

    void showError(String error);

    void loadRecycler(TravelHistory dataItems);

    void moveToNextScreen(DataItem dataItem);

    void enableSort();
  }

  interface Presenter {

    void onNextClicked(DataItem dataItem);

    void onSortClicked(final boolean isDescending);
  }
}
