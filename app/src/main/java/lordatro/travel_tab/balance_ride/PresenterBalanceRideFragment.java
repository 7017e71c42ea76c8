/*
 * Fetches the travel card's available ride count as soon as it is constructed and pushes the
 * result to the view.
 */
package lordatro.travel_tab.balance_ride;

import android.widget.Toast;

import lordatro.model.new_model.travel_card.number_of_tickets.NumberOfTicketsResponse;
import lordatro.rest.egged_picku.NetworkCore;
import lordatro.utils.Listener;

public class PresenterBalanceRideFragment implements ContractBalanceRideFragment.Presenter {

    private final ContractBalanceRideFragment.View view;

    public PresenterBalanceRideFragment(final ContractBalanceRideFragment.View view) {
        this.view = view;

        NetworkCore.getTravelCardAvailableRides(new Listener<NumberOfTicketsResponse>() {
            @Override
            public void onSuccess(NumberOfTicketsResponse response) {
                // A null context is taken as the view being gone, so nothing is drawn; a missing
                // response or data is skipped the same way.
                if (view.getContext() != null && response != null && response.getData() != null) {
                    view.loadNumberOfTickets(response.getData().getNumberOfTicketsAvailable());
                }
            }

            @Override
            public void onFailure(String message) {
                if (view.getContext() != null) {
                    // Failures show the message as a short Toast directly, not through
                    // view.showError.
                    Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
