/*
 * Declares a class with no members for the payment-failed presenter.
 */
package lordatro.travel_tab.payment_failed;

public class PresenterPaymentFailedFragment {
}
