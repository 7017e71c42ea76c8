/*
 * Static helpers fill one route-option card's views. They rebuild the step strip (origin, optional
 * walk, ride, optional walk, destination), write pickup and arrival times as clock ranges or
 * minute countdowns, and set the price, suffix, discount strip and payment-button label for a
 * chosen payment type. Two data sources feed the same layouts: an option item from the options
 * list, and an update or state response for a booked ride. No state is kept between calls, so each
 * method simply overwrites the views it is given, which lets a recycled card be bound again.
 */
package fragment.routeplan;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.TextView;

import com.quatenex.appmall.R;

import lordatro.model.book_travel.cancel.PaymentType;
import lordatro.model.book_travel.travels_state.TravelsStateResponse;
import lordatro.model_v2.travel_tiktak.Discount;
import lordatro.model_v2.travel_tiktak.PaymentMethodsItem;
import lordatro.model_v2.travel_tiktak.TiktakOptions;
import lordatro.model_v2.travel_tiktak.TravelOptionsItem;
import lordatro.utils.PaymentTypeHelper;
import lordatro.utils.TimeHelper;

import utils.AccessibilityCheck;

import web.travel_options.UpdatesItem;

public class EggedInCityCardUtil {
    /**
     * Log tag used when the requested payment type is absent from an option's payment methods.
     */
    public static final String TAG = "EggedInTheCityCard";


    /**
     * Rebuilds the step strip from scratch; removeAllViews runs first so a repeated bind does not
     * append a second set of steps. Separators are placed so exactly one sits between neighbouring
     * steps: the pickup walk adds its separator before itself, and the drop-off walk adds its
     * separator after itself.
     */
    public static void setFblInstructions(RouteInstructionsFlexBoxLayout fblInstructions, TravelOptionsItem updatesItem) {
        fblInstructions.removeAllViews();
        fblInstructions.addOriginView();
        if (updatesItem.getPickupStop() != null) {
            // Both tests are needed because a positive walk time in seconds can still give 0 from
            // secondsToMinutes; in that case neither the walking step nor its separator is added.
            if (updatesItem.getPickupStop().getWalkTime() > 0 && TimeHelper.secondsToMinutes(updatesItem.getPickupStop().getWalkTime()) > 0) {
                fblInstructions.addRouteSeperator();
                fblInstructions.addWalkingStep(TimeHelper.secondsToMinutes(updatesItem.getPickupStop().getWalkTime()));
            }
        }
        // The ride step is always framed by these two separators, whether or not any walking step
        // is shown.
        fblInstructions.addRouteSeperator();
        fblInstructions.addEggedInCity();
        fblInstructions.addRouteSeperator();
        if (updatesItem.getDropoffStop() != null) {
            if (updatesItem.getDropoffStop().getWalkTime() > 0 && TimeHelper.secondsToMinutes(updatesItem.getDropoffStop().getWalkTime()) > 0) {
                fblInstructions.addWalkingStep(TimeHelper.secondsToMinutes(updatesItem.getDropoffStop().getWalkTime()));
                fblInstructions.addRouteSeperator();
            }
        }
        fblInstructions.addDestinationView();
        // The strip's own description is blanked and the strip and its children are hidden from
        // accessibility, so screen readers skip the step icons entirely.
        fblInstructions.setContentDescription("");
        fblInstructions.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

    }

    /**
     * Same layout as setFblInstructions, but it reads a booked-ride update whose walk times are
     * boxed and may be null, hence the null checks before unboxing. The origin walk is shown only
     * when an origin location is also present.
     */
    public static void setFblInstructionsFromTravelState(RouteInstructionsFlexBoxLayout fblInstructions, UpdatesItem updatesItem) {
        fblInstructions.removeAllViews();
        fblInstructions.addOriginView();
        if (updatesItem.getOriginLocation() != null && updatesItem.getOrigin() != null && updatesItem.getOrigin().getWalkTime() != null) {
            if (updatesItem.getOrigin().getWalkTime() > 0 && TimeHelper.secondsToMinutes(updatesItem.getOrigin().getWalkTime()) > 0) {
                fblInstructions.addRouteSeperator();
                fblInstructions.addWalkingStep(TimeHelper.secondsToMinutes(updatesItem.getOrigin().getWalkTime()));
            }
        }
        fblInstructions.addRouteSeperator();
        fblInstructions.addEggedInCity();
        fblInstructions.addRouteSeperator();
        if (updatesItem.getDestination() != null && updatesItem.getDestination().getWalkTime() != null) {
            if (updatesItem.getDestination().getWalkTime() > 0 && TimeHelper.secondsToMinutes(updatesItem.getDestination().getWalkTime()) > 0) {
                fblInstructions.addWalkingStep(TimeHelper.secondsToMinutes(updatesItem.getDestination().getWalkTime()));
                fblInstructions.addRouteSeperator();
            }
        }
        fblInstructions.addDestinationView();
        fblInstructions.setContentDescription("");
        fblInstructions.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

    }

    /**
     * Chooses the pickup display by how far the pickup is from now. More than 60 minutes away
     * gives a clock range built from the stop time and its min and max offsets, with the date
     * added when it is at least a day away. Otherwise a minute countdown with a minutes suffix is
     * shown. For example, a pickup 90 minutes ahead today shows an HH:MM range, while one 20
     * minutes ahead shows the countdown. The suffix view is written only in the countdown branch,
     * so the other branches leave its previous text.
     */
    public static void setTaxiTimeArrival(Activity activity, TextView pickupTime, TextView pickupTimeSuffix, TravelOptionsItem updatesItem) {
        if (updatesItem.getPickupStop() != null) {
            if (TimeHelper.getDurationInMinFromNow(updatesItem.getPickupStop().getTime()) > 60) {
                if (TimeHelper.getDurationInDaysFromNow(updatesItem.getPickupStop().getTime()) > 0) {
                    pickupTime.setText(TimeHelper.timeToStringDDMMYYHHMMRange(updatesItem.getPickupStop().getTime(), updatesItem.getPickupStop().getTimeMinOffset(), updatesItem.getPickupStop().getTimeMaxOffset()));
                    // The spoken description uses the single stop time, not the range shown on
                    // screen.
                    pickupTime.setContentDescription(activity.getString(R.string.accessibility_rotes_taxi, TimeHelper.timeToStringDDMMYYHHMM(updatesItem.getPickupStop().getTime())));
                } else {
                    pickupTime.setText(TimeHelper.timeToStringHHMMRange(updatesItem.getPickupStop().getTime(), updatesItem.getPickupStop().getTimeMinOffset(), updatesItem.getPickupStop().getTimeMaxOffset()));
                    pickupTime.setContentDescription(activity.getString(R.string.accessibility_rotes_taxi, TimeHelper.timeToStringHHMM(updatesItem.getPickupStop().getTime())));
                }
            } else {
                pickupTime.setContentDescription(activity.getString(R.string.accessibility_rotes_minutes_taxi, TimeHelper.getDurationCurrent(updatesItem.getPickupStop().getTime())));
                pickupTime.setText(activity.getString(R.string.min_string_separate, TimeHelper.getDurationCurrent(updatesItem.getPickupStop().getTime())));
                pickupTimeSuffix.setText(activity.getString(R.string.minutes));

            }
        } else {
            // Without a pickup stop only the main text changes; the content description and suffix
            // keep what they held before.
            pickupTime.setText(R.string.route_list_label_no_info);
        }

    }

    /**
     * Shows minutes until the booked pickup. getData() must be non-null, because it is
     * dereferenced before any check. A missing details object, origin or origin time falls back to
     * a fixed literal error text.
     */
    public static void setTaxiTimeArrivalTravelStateResponse(TextView pickupTime, TravelsStateResponse travelsStateResponse) {
        if ((travelsStateResponse.getData().getDetails() != null) && (travelsStateResponse.getData().getDetails().getOrigin() != null) && (travelsStateResponse.getData().getDetails().getOrigin().getTime() != null)) {
            long orderArivel = travelsStateResponse.getData().getDetails().getOrigin().getTime();
            // A countdown of "0" is shown as "1", so the label never reads zero minutes; for
            // example, a pickup 20 seconds away displays 1.
            if (TimeHelper.getDurationCurrent(orderArivel).equals("0")) {
                pickupTime.setText("1");
            } else {
                pickupTime.setText(TimeHelper.getDurationCurrent(orderArivel));
            }

        } else {
            pickupTime.setText("שגיאת שרת");
        }
    }


    /**
     * Mirrors the pickup version but reads the destination time; the view passed as pickupTime
     * here receives the arrival countdown, with the same 0-to-1 rule and error fallback.
     */
    public static void setArrivalDestinationTravelStateResponse(TextView pickupTime, TravelsStateResponse travelsStateResponse) {
        if ((travelsStateResponse.getData().getDetails() != null) && (travelsStateResponse.getData().getDetails().getDestination() != null) && (travelsStateResponse.getData().getDetails().getDestination().getTime() != null)) {
            long orderArivel = travelsStateResponse.getData().getDetails().getDestination().getTime();
            if (TimeHelper.getDurationCurrent(orderArivel).equals("0")) {
                pickupTime.setText("1");
            } else {
                pickupTime.setText(TimeHelper.getDurationCurrent(orderArivel));
            }

        } else {
            pickupTime.setText("שגיאת שרת");
        }
    }

    /**
     * Estimated arrival at the drop-off stop. Both stops must be present or a no-info label is
     * shown, even though only drop-off values are read. The drop-off walk time and the min and max
     * offsets go to the formatter, and the date is prefixed when the time is a day or more away.
     */
    public static void setTvRouteTimeline(TextView etaTimeTV, TravelOptionsItem updatesItem) {
        if (updatesItem.getPickupStop() == null || updatesItem.getDropoffStop() == null) {
            etaTimeTV.setText(R.string.route_list_label_no_info);
        } else {
            int walktime = updatesItem.getDropoffStop().getWalkTime();
            long time = updatesItem.getDropoffStop().getTime();
            long min = updatesItem.getDropoffStop().getTimeMinOffset();
            long max = updatesItem.getDropoffStop().getTimeMaxOffset();
            if (TimeHelper.getDurationInDaysFromNow(time) > 0) {
                etaTimeTV.setText(TimeHelper.timeToStringDDMMYYHHMMPlusMinOffset(time, walktime, min, max));
            } else {
                etaTimeTV.setText(TimeHelper.timeToStringHHMMPlusMinOffset(time, walktime, min, max));
            }
        }
    }



    /**
     * Label for the first payment method only, so the option must hold at least one payment
     * method. Types not listed in the switch return the empty string.
     */
    public static String getPaymentText(Activity activity, TravelOptionsItem updatesItem) {
        String strPaymentType = "";
        PaymentMethodsItem paymentMethodsItem = updatesItem.getPaymentMethods().get(0);

        switch (paymentMethodsItem.getPaymentMethod()) {
            case TRAVEL_CARD:
                strPaymentType = activity.getString(R.string.payment_coupon);
                break;
            case FREE_RIDES:
                strPaymentType = activity.getString(R.string.payment_free);
                break;
            case CREDIT_CARD:
                strPaymentType = activity.getString(R.string.payment_credit_card);
                break;
        }
        return strPaymentType;
    }

    /**
     * The button follows the user's chosen payment type when one is set. A null or unlisted type
     * falls back to getPaymentText on the first travel option, so the options object must then
     * contain at least one option with a payment method.
     */
    public static void setBtnEditPayment(Activity activity, TiktakOptions tiktakOptions, PaymentType mPaymentType, Button btnEditPayment) {
        if (mPaymentType!= null) {
            switch (mPaymentType) {
                case TRAVEL_CARD:
                    btnEditPayment.setText(PaymentTypeHelper.getPaymentInfoHeb(activity, PaymentType.TRAVEL_CARD));
                    break;
                case FREE_RIDES:
                    btnEditPayment.setText(PaymentTypeHelper.getPaymentInfoHeb(activity, PaymentType.FREE_RIDES));
                    break;
                case CREDIT_CARD:
                    btnEditPayment.setText(PaymentTypeHelper.getPaymentInfoHeb(activity, PaymentType.CREDIT_CARD));
                    break;
                default:
                    btnEditPayment.setText(getPaymentText(activity, tiktakOptions.getTravelOptions().get(0)));
                    break;
            }


        } else {
            btnEditPayment.setText(getPaymentText(activity, tiktakOptions.getTravelOptions().get(0)));
        }
    }

    /**
     * Sets price, suffix and discount strip for the selected payment type. One pass over the
     * payment methods finds both the selected item and any credit-card item; with duplicates, the
     * last match wins. A null or empty list, or a selected type that is not found, returns without
     * touching the views, so their earlier values stay.
     */
    public static void setPriceAndDiscount(Activity activity, TravelOptionsItem travelOptionsItem, PaymentType paymentType, TextView itemRoutePriceTv,
                                            TextView itemRoutePriceTvSuffix, TextView itemRoutePriceTvDiscount) {
        if (travelOptionsItem.getPaymentMethods() == null || travelOptionsItem.getPaymentMethods().isEmpty()) {
            return;
        }
        PaymentMethodsItem selectedPaymentItem = null;
        PaymentMethodsItem creditCardPaymentItem = null;
        for (PaymentMethodsItem paymentMethodsItem : travelOptionsItem.getPaymentMethods()) {
            if (paymentMethodsItem.getPaymentMethod() == paymentType){
                selectedPaymentItem = paymentMethodsItem;
            }
            if (paymentMethodsItem.getPaymentMethod() == PaymentType.CREDIT_CARD){
                creditCardPaymentItem = paymentMethodsItem;
            }
        }

        if (selectedPaymentItem == null){
            Log.e(TAG, "Payment " + paymentType + " not found in payment methods");
            return;
        }

        // The spoken price is always the selected method's raw amount, even when the credit-card
        // branch shows a discounted price on screen.
        itemRoutePriceTv.setContentDescription(activity.getString(R.string.accessibility_rotes_price, selectedPaymentItem.paymentMethodsTypeAndAmount()));

        switch (paymentType) {
            case TRAVEL_CARD:
                itemRoutePriceTv.setText(selectedPaymentItem.paymentMethodsTypeAndAmount());
                itemRoutePriceTvSuffix.setText(activity.getString(R.string.rides));
                hideDiscount(itemRoutePriceTvDiscount);
                // With explore-by-touch on, the price view is made focusable, takes focus and
                // sends a focus event so the new price is announced; each branch repeats this
                // block.
                if (AccessibilityCheck.isExploreByTouchEnabled(activity)) {
                    itemRoutePriceTv.setFocusable(true);
                    itemRoutePriceTv.setFocusableInTouchMode(true);
                    itemRoutePriceTv.requestFocus();
                    itemRoutePriceTv.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
                break;
            case FREE_RIDES:
                itemRoutePriceTv.setText(activity.getString(R.string.payment_free_price));
                itemRoutePriceTvSuffix.setText(activity.getString(R.string.shach_icon));
                // For free rides, the credit-card method's amount, when one is offered, is shown
                // in the discount strip beside the free price; otherwise the strip is hidden.
                if (creditCardPaymentItem != null) {
                    showDiscountCreditCard(activity, itemRoutePriceTvDiscount, creditCardPaymentItem);
                } else {
                    hideDiscount(itemRoutePriceTvDiscount);
                }
                if (AccessibilityCheck.isExploreByTouchEnabled(activity)) {
                    itemRoutePriceTv.setFocusable(true);
                    itemRoutePriceTv.setFocusableInTouchMode(true);
                    itemRoutePriceTv.requestFocus();
                    itemRoutePriceTv.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
                break;
            case CREDIT_CARD:
                itemRoutePriceTv.setText(formatFinalPriceCreditCard(activity, selectedPaymentItem, travelOptionsItem));
                itemRoutePriceTvSuffix.setText(activity.getString(R.string.shach_icon));
                // The strip shows the card amount only when the option carries a discount with a
                // positive discounted quantity; the main text then comes from
                // formatFinalPriceCreditCard.
                if (travelOptionsItem.getDiscount() !=null && travelOptionsItem.getDiscount().getQuantityDiscounted() > 0){
                    showDiscountCreditCard(activity, itemRoutePriceTvDiscount, selectedPaymentItem);
                } else {
                    hideDiscount(itemRoutePriceTvDiscount);
                }
                if (AccessibilityCheck.isExploreByTouchEnabled(activity)) {
                    itemRoutePriceTv.setFocusable(true);
                    itemRoutePriceTv.setFocusableInTouchMode(true);
                    itemRoutePriceTv.requestFocus();
                    itemRoutePriceTv.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
                break;
            default:
                itemRoutePriceTv.setText(selectedPaymentItem.paymentMethodsTypeAndAmount());
                itemRoutePriceTvSuffix.setText(selectedPaymentItem.paymentMethodsTypeAndAmount());
                // This clears the suffix set just above, so the default branch always ends with an
                // empty suffix.
                itemRoutePriceTvSuffix.setText("");
                if (AccessibilityCheck.isExploreByTouchEnabled(activity)) {
                    itemRoutePriceTv.setFocusable(true);
                    itemRoutePriceTv.setFocusableInTouchMode(true);
                    itemRoutePriceTv.requestFocus();
                    itemRoutePriceTv.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
                break;
        }


    }

    /**
     * Formats the method's amount with the currency format string and makes the strip visible;
     * hideDiscount is its counterpart.
     */
    private static void showDiscountCreditCard(Activity activity, TextView itemRoutePriceTvDiscount, PaymentMethodsItem paymentMethodsItem) {
        itemRoutePriceTvDiscount.setText(String.format(activity.getString(R.string.shach_foramt_price), paymentMethodsItem.paymentMethodsTypeAndAmount()));
        itemRoutePriceTvDiscount.setVisibility(View.VISIBLE);
    }


    /**
     * Uses the discount price only when a discount exists, its discounted quantity is positive and
     * its price is above zero; otherwise the method's units are formatted. For example, quantity 1
     * with price 5.5 formats 5.5, while quantity 0, or a price of 0, formats getUnits().
     */
    private static String formatFinalPriceCreditCard(Context context, PaymentMethodsItem paymentMethodsItem, TravelOptionsItem travelOptionsItem){
        double finalPrice = 0.0D;
        Discount discount = travelOptionsItem.getDiscount();
        if (discount !=null && discount.getQuantityDiscounted() > 0){
            finalPrice = discount.getPrice();
        }
        if (finalPrice > 0d){
            return context.getString(R.string.foramt_price_with_decimal_point, finalPrice);
        } else {
            return context.getString(R.string.foramt_price_with_decimal_point, paymentMethodsItem.getUnits());
        }
    }

    private static void hideDiscount(TextView itemRoutePriceTvDiscount){
        // GONE rather than INVISIBLE, so the hidden strip takes no space in the card layout.
        itemRoutePriceTvDiscount.setVisibility(View.GONE);
    }

}
