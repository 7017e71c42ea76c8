/*
 * Sends travel-cancel and cancel-cost requests through NetworkCore and forwards their results to
 * the view given at construction. Cancelling posts a request analytics event first, then a success
 * or failure event built on the same map, so the failure event also carries the request fields.
 * Every callback in both requests hides the shared progress dialog, which this presenter never
 * shows itself, and the view hears back only on success.
 */
package lordatro.travel_mode;

import dialogs.DialogsManager;

import lordatro.model.book_travel.cancel.CancelTravelCostResponse;
import lordatro.model.book_travel.cancel.PaymentType;
import lordatro.rest.egged_picku.NetworkCore;
import lordatro.utils.Listener;

import java.util.Map;

import log.AppAnalytics;
import log.AppAnalyticsEventsEnum;
import log.AppAnalyticsHelper;

public class PresenterTravelMode implements ContractTravelMode.Presenter {

    private static final String TAG = PresenterTravelMode.class.getSimpleName();

    private final ContractTravelMode.View view;

    public PresenterTravelMode(ContractTravelMode.View view) {
        this.view = view;
    }

    @Override
    public void cancelTravel(String travelId, String serviceAreaId) {

        // Ids of two characters or fewer are reported to analytics as null; for example "ab"
        // becomes null while "abc" is kept.
        final String travelIdToUSe = travelId.length() > 2 ? travelId : null;

        final Map map = AppAnalyticsHelper.build()
                .append(AppAnalyticsHelper.ReportField.TravelId, travelIdToUSe)
                .append(AppAnalyticsHelper.ReportField.ServiceAreaId, serviceAreaId)
                .build();
        AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_RIDE_CANCEL_REQUEST, map);

        NetworkCore.cancelTravel(new Listener<String>() {
            @Override
            public void onSuccess(String t) {
                AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_RIDE_CANCEL_SUCCESS, map);
                DialogsManager.getInstance().hideProgressDialog();
                // The view receives the string returned by the server call, not the travelId
                // argument.
                view.onTravelCanceled(t);
            }

            @Override
            public void onFailure(String message) {
                // The error fields come from NetworkCore's general network-error message; the
                // message parameter passed to this callback is not used.
                map.putAll(AppAnalyticsHelper.generateErrorMap(NetworkCore.generalMessageNetworkError()));
                AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_RIDE_CANCEL_FAIL, map);
                DialogsManager.getInstance().hideProgressDialog();
            }
        });
    }

    @Override
    public void getCancelCost() {
        NetworkCore.getCancelTravelCost(new Listener<CancelTravelCostResponse>() {
            @Override
            public void onSuccess(CancelTravelCostResponse response) {
                DialogsManager.getInstance().hideProgressDialog();

                final double totalAmount = response.getData().getAmount();
                // The null check comes first, so a missing payment type yields showCredit false
                // instead of failing in equals; only CREDIT_CARD sets it true.
                if (response.getData().getPaymentType() != null && response.getData().getPaymentType().equals(PaymentType.CREDIT_CARD)) {
                    view.onCancelCostFetched(true, totalAmount);
                } else {
                    view.onCancelCostFetched(false, totalAmount);
                }

            }

            @Override
            public void onFailure(String message) {
                DialogsManager.getInstance().hideProgressDialog();
            }
        });
    }
}
