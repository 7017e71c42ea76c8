/*
 * Declares the two sides of the trip-booking screen's view/presenter pair. The presenter loads
 * data, runs a countdown tied to a route option, orders a ride with a chosen payment type, and
 * refreshes a travel by id. The view exposes progress indicators for two steps, error display,
 * navigation to success or travel screens, and a Context for resources.
 */
package lordatro.booking_trip;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import lordatro.model.book_travel.cancel.PaymentType;
import lordatro.model_v2.travel_tiktak.TiktakOptions;
import lordatro.model_v2.travel_tiktak.TimeWithOffsets;

import web.googleapimodel.EggedInCityRoute;

public interface ContractBookTrip {

    interface View {

        void showError();

        void showProgressBar();

        void hideProgressBar();

        void hideProgressBarStep2();

        void showProgressBarStep2();

        void doBackPress();

        void openSuccessActivity(TimeWithOffsets time, boolean partExtraDiscountNIS);

        /**
         * Second success overload also carries an error message alongside the time and discount
         * flag.
         */
        void openSuccessActivity(TimeWithOffsets countDownTimer, String errorMessage, boolean partExtraDiscountNIS);

        void openError(String message);

        Context getContext();

        void OnRefreshTravel(TiktakOptions body);

        void openTravelActivity();
    }

    interface Presenter {

        void loadData();

        void disableCounter(Boolean isCheched);

        void manageCountDownTimer(EggedInCityRoute route, int selectedOptionIndex);

        CountDownTimer getCountDownTimer();

        String getApprovedReservationTmeText();

        /**
         * The Button is passed in so the presenter can drive its loading state while the order
         * request runs.
         */
        void orderRide(TiktakOptions tiktakOption, PaymentType paymentType, Button orderBtnLoader);

        void refreshTravel(final String id);
    }
}
