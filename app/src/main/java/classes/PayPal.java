/*
 * Holds the values for a PayPal exchange: the PayPal URL and its parameter string, the UrlBackOk
 * and UrlBackCancel addresses, a token and a TransactionDetails record. All fields start null and
 * change only through setters.
 */
package classes;

public class PayPal {
    String payPalURL;
    String payPalURLParameters;
    String payPalUrlBackOk;
    String payPalUrlBackCancel;

    /**
     * The field has the same name as its class. The accessors spell the type as
     * classes.TransactionDetails, which is that same class.
     */
    TransactionDetails TransactionDetails;
    String Token;

    public String getPayPalURL() {
        return payPalURL;
    }

    public void setPayPalURL(String payPalURL) {
        this.payPalURL = payPalURL;
    }

    public String getPayPalURLParameters() {
        return payPalURLParameters;
    }

    public void setPayPalURLParameters(String payPalURLParameters) {
        this.payPalURLParameters = payPalURLParameters;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getPayPalUrlBackOk() {
        return payPalUrlBackOk;
    }

    public void setPayPalUrlBackOk(String payPalUrlBackOk) {
        this.payPalUrlBackOk = payPalUrlBackOk;
    }

    public String getPayPalUrlBackCancel() {
        return payPalUrlBackCancel;
    }

    public void setPayPalUrlBackCancel(String payPalUrlBackCancel) {
        this.payPalUrlBackCancel = payPalUrlBackCancel;
    }

    public classes.TransactionDetails getTransactionDetails() {
        return TransactionDetails;
    }

    public void setTransactionDetails(classes.TransactionDetails transactionDetails) {
        TransactionDetails = transactionDetails;
    }
}
