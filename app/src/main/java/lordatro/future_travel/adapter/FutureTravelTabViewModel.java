/*
 * Holds the state of the future-travels tab and runs its network calls. initData loads scheduled
 * pre-book travels into the list LiveData. cancelFutureRideCost fetches the cancellation cost and
 * publishes it as a PreBookCancelTravel. cancelFutureRide cancels a travel, logs analytics events,
 * reports success or failure, and reloads the list on success. Every LiveData is created lazily by
 * its getter or setter. initData and the cancel methods use the fields directly, so the matching
 * getters or setters must run before them, and all updates go through postValue so network
 * callbacks may run on any thread.
 */
package lordatro.future_travel.adapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import lordatro.future_travel.PreBookCancelTravel;
import lordatro.model.book_travel.cancel.CancelTravelCostResponse;
import lordatro.model.future_travel.DataItem;
import lordatro.model.future_travel.FutureResponse;
import lordatro.rest.egged_picku.NetworkCore;
import lordatro.utils.Listener;

import java.util.HashMap;
import java.util.List;

import log.AppAnalytics;
import log.AppAnalyticsEventsEnum;
import log.AppAnalyticsHelper;

import okhttp3.ResponseBody;

public class FutureTravelTabViewModel extends ViewModel {

    /**
     * Each holder here starts as null and is created on first access through its getter or setter.
     */
    private MutableLiveData<List<DataItem>> _futureTravels;
    private MutableLiveData<Boolean> _isLoaderActivate;
    private MutableLiveData<Boolean> isProgressBarActivate;
    private MutableLiveData<Boolean> isSuccessToCancel;
    private MutableLiveData<PreBookCancelTravel> preBookCancelTravelMutableLiveData;

    public LiveData<List<DataItem>> getFutureTravels() {
        if (_futureTravels == null) _futureTravels = new MutableLiveData<>();
        return _futureTravels;
    }

    private void set_futureTravels(List<DataItem> futureTravels) {
        if (_futureTravels == null) _futureTravels = new MutableLiveData<>();
        this._futureTravels.postValue(futureTravels);
    }

    public MutableLiveData<Boolean> getIsProgressBarActivate() {
        if (isProgressBarActivate == null) isProgressBarActivate = new MutableLiveData<>();
        return isProgressBarActivate;
    }

    public MutableLiveData<Boolean> getIsSuccessToCancel() {
        if (isSuccessToCancel == null) isSuccessToCancel = new MutableLiveData<>();
        return isSuccessToCancel;
    }

    /**
     * Swaps the holder object itself, so observers attached to the previous instance get no later
     * values.
     */
    public void setIsSuccessToCancel(MutableLiveData<Boolean> isSuccessToCancel) {
        this.isSuccessToCancel = isSuccessToCancel;
    }

    public void set_isProgressBarActivate(Boolean isProgressBarActivate) {
        if (this.isProgressBarActivate == null) this.isProgressBarActivate = new MutableLiveData<>();
        this.isProgressBarActivate.postValue(isProgressBarActivate);
    }

    public MutableLiveData<Boolean> getIsLoaderActivate() {
        if (_isLoaderActivate == null) {
            _isLoaderActivate = new MutableLiveData<>();
        }
        return _isLoaderActivate;
    }

    public void setIsLoaderActivate(Boolean isLoaderActivate) {
        if (_isLoaderActivate == null) {
            _isLoaderActivate = new MutableLiveData<>();
        }
        this._isLoaderActivate.postValue(isLoaderActivate);
    }

    public MutableLiveData<PreBookCancelTravel> getPreBookCancelTravelMutableLiveData() {
        if (preBookCancelTravelMutableLiveData == null) {
            preBookCancelTravelMutableLiveData = new MutableLiveData<>();
        }
        return preBookCancelTravelMutableLiveData;
    }

    public void setPreBookCancelTravel(PreBookCancelTravel preBookCancelTravel) {
        if (preBookCancelTravelMutableLiveData == null) {
            preBookCancelTravelMutableLiveData = new MutableLiveData<>();
        }
        this.preBookCancelTravelMutableLiveData.postValue(preBookCancelTravel);
    }


    /**
     * Shows the loader, then hides it on both success and failure, so the UI never stays loading
     * after the callback; on success the response data replaces the list.
     */
    public void initData() {
        // Uses the field without lazy creation, so getIsLoaderActivate or setIsLoaderActivate must
        // have run first.
        _isLoaderActivate.postValue(true);
        NetworkCore.getSchedulePrebook(new Listener<FutureResponse>() {
            @Override
            public void onSuccess(FutureResponse responseBody) {
                set_futureTravels(responseBody.getData());
                _isLoaderActivate.postValue(false);
            }

            @Override
            public void onFailure(String msg) {
                _isLoaderActivate.postValue(false);
            }
        });
    }

    /**
     * Uses isProgressBarActivate directly, so its getter or setter must run first; requestID is
     * passed on to the request and carried into the published PreBookCancelTravel.
     */
    public void cancelFutureRideCost(final String requestID) {
        isProgressBarActivate.postValue(true);
        NetworkCore.getPrebookCancelTravelCost(new Listener<CancelTravelCostResponse>() {
            @Override
            public void onSuccess(CancelTravelCostResponse cancelTravelCostResponse) {
                // A cost is published only when the response and its payment type are present;
                // every branch hides the progress bar.
                if (cancelTravelCostResponse != null && cancelTravelCostResponse.getData().getPaymentType() != null) {
                    isProgressBarActivate.postValue(false);
                    setPreBookCancelTravel(new PreBookCancelTravel(cancelTravelCostResponse.getData().getPaymentType(),
                            cancelTravelCostResponse.getData().getAmount(), requestID));
                } else {
                    isProgressBarActivate.postValue(false);
                }

            }

            @Override
            public void onFailure(String msg) {
                isProgressBarActivate.postValue(false);
            }
        }, requestID);
    }

    /**
     * Needs isProgressBarActivate and isSuccessToCancel to exist already, because both are posted
     * to without lazy creation.
     */
    public void cancelFutureRide(final String requestID) {
        isProgressBarActivate.postValue(true);

        // The same map is shared by the request, success and failure events, so the failure event
        // also carries travel_id.
        final HashMap map = new HashMap<>();

        // An id of two characters or fewer is logged as the literal text "null", e.g. "42" is
        // logged as "null" and "abc" is logged as "abc".
        if(requestID.length() > 2) {
            map.put("travel_id",requestID);
        }
        else {
            map.put("travel_id","null");
        }

        AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_SCHEDULEDRIDE_CANCEL_REQUEST, map);

        NetworkCore.prebookCancelTravel( new Listener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {

                AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_SCHEDULEDRIDE_CANCEL_SUCCESS, map);

                isProgressBarActivate.postValue(false);
                isSuccessToCancel.postValue(true);
                // Reloads the future-travel list after a cancellation succeeds, so the cancelled
                // travel drops out of the adapter.
                initData();
            }

            @Override
            public void onFailure(String msg) {


                // The error fields come from the general network error message, not from msg.
                map.putAll(AppAnalyticsHelper.generateErrorMap(NetworkCore.generalMessageNetworkError()));
                AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_SCHEDULEDRIDE_CANCEL_FAIL, map);


                isProgressBarActivate.postValue(false);
                isSuccessToCancel.postValue(false);
            }
        }, requestID);
    }


}
