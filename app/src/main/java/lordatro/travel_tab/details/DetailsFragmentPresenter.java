/*
 * Loads the user's saved credit-card hint at construction and handles the pay click by buying a
 * travel card, passing each result to the view. The view always gets loadCredit, with an empty
 * string when no usable hint exists.
 */
package lordatro.travel_tab.details;

import tordavex.AppsFlyerManager;

import lordatro.model.new_model.profile.UserProfileResult;
import lordatro.model.new_model.travel_card.buy.BuyTravelCardResponse;
import lordatro.rest.egged_picku.NetworkCore;
import lordatro.utils.Listener;

public class DetailsFragmentPresenter implements ContractDetailsFragment.Presenter {

    private final ContractDetailsFragment.View view;

    public DetailsFragmentPresenter(final ContractDetailsFragment.View view) {
        this.view = view;
        NetworkCore.getUser(new Listener<UserProfileResult>() {
            @Override
            public void onSuccess(UserProfileResult t) {
                // A hint is used only when every level is present and it is longer than two
                // characters; for example "1234" is shown, while "12" or a missing card gives "".
                if (t != null && t.getData() != null && t.getData().getCreditCard() != null && t.getData().getCreditCard().getHint() != null && t.getData().getCreditCard().getHint().length() > 2) {
                    view.loadCredit(t.getData().getCreditCard().getHint());
                } else {
                    view.loadCredit("");
                }
            }

            @Override
            public void onFailure(String message) {
                view.loadCredit("");
                view.showError("");
            }
        });
    }

    @Override
    public void onPayClicked() {
        view.showLoading();

        // Loading is shown before the purchase call with the fixed arguments 120 and 10; both
        // outcomes go to moveToNextScreen, true with the response data or false with null.
        NetworkCore.buyTravelCard(120, 10, new Listener<BuyTravelCardResponse>() {
            @Override
            public void onSuccess(BuyTravelCardResponse response) {
                view.moveToNextScreen(true, response.getData());
                AppsFlyerManager.INSTANCE.postEvent(AppsFlyerManager.AppsFlyerKeys.EVENT, AppsFlyerManager.AppsFlyerEvents.EVENT_DID_FINISH_TICKETS_PAYMENT);
            }

            @Override
            public void onFailure(String message) {
                view.moveToNextScreen(false, null);
            }
        });
    }
}
