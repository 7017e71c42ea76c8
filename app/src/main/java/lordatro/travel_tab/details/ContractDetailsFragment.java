/*
 * Declares the travel-card details screen: the view gets the saved card hint, loading toggles,
 * errors and the purchase outcome with its data, and the presenter handles the pay click.
 */
package lordatro.travel_tab.details;

import lordatro.model.new_model.travel_card.buy.Data;

public interface ContractDetailsFragment {
    interface View {

        void loadCredit(String hint);

        void showLoading();

        void hideLoading();

        void moveToNextScreen(boolean success, Data data);

        void showError(final String message);

    }

    interface Presenter {

        void onPayClicked();


    }
}
