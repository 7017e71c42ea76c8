/*
 * Declares an interface with no members for the payment-failed screen.
 */
package lordatro.travel_tab.payment_failed;

public interface ContractPaymentFailedFragment {

}
