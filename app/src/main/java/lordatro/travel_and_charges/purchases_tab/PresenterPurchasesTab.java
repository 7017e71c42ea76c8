/*
 * Starts loading the travel card as soon as the presenter is built, converts the response to
 * tickets and hands them to the view. Failures hide the spinner and show the message.
 */
package lordatro.travel_and_charges.purchases_tab;

import lordatro.model.new_model.travel_card.TicketsModelConverter;
import lordatro.model.new_model.travel_card.TravelCardResponse;
import lordatro.rest.egged_picku.NetworkCore;
import lordatro.utils.Listener;

public class PresenterPurchasesTab implements ContractPurchasesTab.Presenter {

    private final ContractPurchasesTab.View view;

    /**
     * Constructing the presenter fires the request, so the view passed in must already be able to
     * show loading.
     */
    public PresenterPurchasesTab(final ContractPurchasesTab.View view) {
        this.view = view;

        view.showLoading();
        NetworkCore.getTravelCard(new Listener<TravelCardResponse>() {
            @Override
            public void onSuccess(TravelCardResponse travelCardResponse) {
                // The list is filled before the spinner is hidden.
                view.loadRecycler(TicketsModelConverter.convertResult(travelCardResponse));
                view.hideLoading();
            }

            @Override
            public void onFailure(String msg) {
                // The spinner is hidden before the error is shown.
                view.hideLoading();
                view.showError(msg);
            }
        });

    }

    @Override
    public void onNextClicked() {
        view.moveToNextScreen();
    }
}
