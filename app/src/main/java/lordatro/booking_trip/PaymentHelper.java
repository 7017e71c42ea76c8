/*
 * Contract for a screen that builds payment methods from a travel option, then wires the adapter
 * and view model that display and hold them.
 */
package lordatro.booking_trip;

import lordatro.model_v2.travel_tiktak.TravelOptionsItem;

public interface PaymentHelper {

    void setPaymentMethods(TravelOptionsItem item);

    void setPaymentAdapter();

    void setPaymentViewModel();

}
