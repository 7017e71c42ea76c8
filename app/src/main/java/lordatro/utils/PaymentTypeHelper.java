/*
 * Turns payment types into display text: English keys, Hebrew names, descriptions resolved through
 * an activity, and amount strings for rides or prices. Most text comes from string resources via
 * App.appContext or the given activity, with some fixed Hebrew literals. The cancel variant
 * returns a fixed Hebrew text for non-positive amounts and otherwise reuses the PaymentType amount
 * formatter.
 */
package lordatro.utils;

import android.app.Activity;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;

import lordatro.model.book_travel.cancel.PaymentType;
import lordatro.model.travel_history.PaymentMethod;

import utils.EggedLog;

public class PaymentTypeHelper {

    public static String getPaymentName(PaymentType paymentType) {
        // Switching on a null enum throws NullPointerException, so the three name and info methods
        // need a non-null type; unmatched values are logged and get a fallback.
        switch (paymentType){
            case TRAVEL_CARD:
                return "travelCard";
            case CREDIT_CARD:
                return "creditCard";
            case FREE_RIDES:
                return "freeRides";

            default:
                EggedLog.e("error", "getPaymentName not valid");
                return "";

        }
    }

    public static String getPaymentNameHeb(PaymentType paymentType) {
        switch (paymentType){
            case TRAVEL_CARD:
                return "כרטיסייה";
            case CREDIT_CARD:
                return "כרטיס אשראי";
            case FREE_RIDES:
                // The free-rides name comes from resources, while the other two names are fixed
                // Hebrew literals.
                return App.appContext.getString(R.string.free_of_payment);

            default:
                EggedLog.e("error", "getPaymentName not valid");
                return "לא ידוע";

        }
    }

    /**
     * Unlike the other methods, this resolves strings through the passed activity, so that
     * argument must not be null.
     */
    public static String getPaymentInfoHeb(Activity activity ,PaymentType paymentType) {
        switch (paymentType){
            case TRAVEL_CARD:
                return activity.getString(R.string.payment_coupon);
            case CREDIT_CARD:
                return activity.getString(R.string.payment_credit_card);
            case FREE_RIDES:
                return activity.getString(R.string.payment_free);

            default:
                EggedLog.e("error", "getPaymentName not valid");
                return "לא ידוע";

        }
    }

    public static String paymentMethodsTypeAndAmount(PaymentType method, double amount) {

        String amountTxt = "";

        // A null method is logged and returns the empty string, as does any value without a case
        // below.
        if (method != null) {

            switch (method) {

                case TRAVEL_CARD:
                    // The amount is cast to int, so 2.7 rides is shown as 2; credit-card and
                    // free-rides amounts keep the double for the price format.
                    amountTxt = App.appContext.getString(R.string.num_of_rides_separate, (int)amount);
                    break;
                case CREDIT_CARD:
                case FREE_RIDES:
                    amountTxt = App.appContext.getString(R.string.price_shach_seperate, amount);
                    break;

            }

        } else {
            EggedLog.e("PaymentMethodsItem", "error in payment type");
        }
        return amountTxt;
    }

    public static String paymentMethodsTypeAndAmount(PaymentMethod method, double amount) {

        String amountTxt = "";

        if (method != null) {

            switch (method) {

                case TRAVEL_CARD:
                    amountTxt = App.appContext.getString(R.string.num_of_rides_, (int)amount);
                    break;
                case CREDIT_CARD:
                // J4 shares the credit-card price format, and FREE_RIDES below ignores the amount
                // entirely.
                case J4:
                    amountTxt = App.appContext.getString(R.string.price_shach, amount);
                    break;
                case FREE_RIDES:
                    amountTxt = App.appContext.getString(R.string.free_of_payment);
                    break;

            }

        } else {
            EggedLog.e("PaymentMethodsItem", "error in payment type");
        }
        return amountTxt;
    }


    public static String paymentMethodsTypeAndAmountCancel(PaymentType method, double amount) {

        String amountTxt = "";

        // Zero or negative amounts get the fixed Hebrew text whatever the method, even null; for
        // example 0 gives that text, and 12.5 with CREDIT_CARD gives the price string.
        if (amount <= 0) {
            amountTxt = "ללא עלות";
        } else {
            amountTxt = paymentMethodsTypeAndAmount(method,amount);
        }
        return amountTxt;
    }

}
