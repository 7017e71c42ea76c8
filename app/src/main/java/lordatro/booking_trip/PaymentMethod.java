package lordatro.booking_trip;

import lordatro.model.book_travel.cancel.PaymentType;

/**
 * One row of the booking screen's payment list: the method's Hebrew title, its extra info (card
 * hint or travel card remainder) and whether it is the selected one.
 */
public class PaymentMethod {
    public String title;
    public String info;
    public boolean isChecked;
    public PaymentType paymentType;
    public double units;

    public PaymentMethod(String title, String info, boolean isChecked, PaymentType paymentType, double units) {
        this.title = title;
        this.info = info;
        this.isChecked = isChecked;
        this.paymentType = paymentType;
        this.units = units;
    }
}
