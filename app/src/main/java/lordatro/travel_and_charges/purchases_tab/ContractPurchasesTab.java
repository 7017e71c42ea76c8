/*
 * Pairs a view and a presenter for the purchases tab. The view shows loading, errors and a ticket
 * list and moves on; the presenter reacts to the next click.
 */
package lordatro.travel_and_charges.purchases_tab;

import lordatro.model.new_model.travel_card.TicketModel;

import java.util.List;

public interface ContractPurchasesTab {

    interface View {

        void showLoading();

        void hideLoading();

        void showError(String error);

        void loadRecycler(List<TicketModel> dataItems);

        void moveToNextScreen();
    }

    interface Presenter {

        void onNextClicked();
    }
}
