/*
 * Holds three strings (paymentType, paymentTypeClass and paymentTypeDesc) with a getter and setter
 * each. None is defaulted or checked, so all are null on a new instance. Order receives one
 * through its constructor.
 */
package classes;

public class PaymentType {

    String paymentType;
    String paymentTypeClass;
    String paymentTypeDesc;

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentTypeClass() {
        return paymentTypeClass;
    }

    public void setPaymentTypeClass(String paymentTypeClass) {
        this.paymentTypeClass = paymentTypeClass;
    }

    public String getPaymentTypeDesc() {
        return paymentTypeDesc;
    }

    public void setPaymentTypeDesc(String paymentTypeDesc) {
        this.paymentTypeDesc = paymentTypeDesc;
    }


}
