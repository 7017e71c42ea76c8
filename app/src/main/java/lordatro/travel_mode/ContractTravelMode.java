/*
 * Defines the two sides of the travel-mode screen: the view exposes context, progress toggles,
 * state changes, errors, cancellation and cancel-cost callbacks, and the presenter offers
 * cancelling a travel and fetching its cancellation cost.
 */
package lordatro.travel_mode;

import android.content.Context;

import lordatro.model.book_travel.travels_state.TravelsStateResponse;

public interface ContractTravelMode {

    interface View {
        Context getContext();

        void hideProgressBar();

        void showProgressBar();

        void stateChanged(TravelsStateResponse travelsStateResponse);

        void showError();

        void onTravelCanceled(String travelId);

        void onCancelCostFetched(boolean showCredit, double amount);
    }

    interface Presenter {

        void cancelTravel(String travelId, String serviceAreaId);

        void getCancelCost();
    }
}
