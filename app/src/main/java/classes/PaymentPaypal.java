package classes;

import java.util.ArrayList;

/**
 * PayPal approval of an order: the token and payer id from the return URL and the paying methods.
 */
public class PaymentPaypal {
    String token;
    String payerId;
    ArrayList<PaymentPaypalMethod> methods;

    public void setToken(String token) {
        this.token = token;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public void setMethods(ArrayList<PaymentPaypalMethod> methods) {
        this.methods = methods;
    }
}
