/*
 * Declares the ride-balance view callbacks for loading, errors and the ticket count, with a
 * presenter interface that has no members.
 */
package lordatro.travel_tab.balance_ride;

import android.content.Context;

public interface ContractBalanceRideFragment {
    interface View {
        Context getContext();

        void showLoading();

        void hideLoading();

        void showError(String error);

        void loadNumberOfTickets(int balance);

    }

    interface Presenter {

    }
}
