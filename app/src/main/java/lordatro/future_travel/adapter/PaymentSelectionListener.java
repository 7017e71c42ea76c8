/*
 * Callback for payment rows, reporting the tapped or selected row position.
 */
package lordatro.future_travel.adapter;

public interface PaymentSelectionListener {
    void onPaymentChoiceClick(int position);

    void onPaymentSelected(int position);
}
