/*
 * Card-payment data held as strings, plus an int provider number. The constructor gives every
 * string field except paymentStatus either "" or a fixed default, so most getters return non-null
 * values on a fresh object. Order creates one as a field default and its constructor does not
 * replace it, so a new order's getPaymentCredit returns these defaults.
 */
package classes;

public class PaymentCredit {

    /**
     * Sets dealType "1", numPayments "1", cvv "0", paymentSource "1" and creditProivder 2, and
     * sets every other string except paymentStatus to "".
     */
    public PaymentCredit() {
        creditNum = "";
        creditVoucher = "";
        creditCardDetails = "";
        token = "";
        creditCompany = "";
        creditExp = "";
        dealType = "1";
        numPayments = "1";
        cvv = "0";
        paymentSource = "1";
        txId = "";
        paymentProviderID = "";
        payerId = "";
        creditProivder = 2;
    }

    String creditNum;
    String creditVoucher;
    String creditCardDetails;
    String token ;
    String creditCompany;
    String creditExp;
    String dealType;
    /**
     * numPayments and cvv are strings even though their defaults are digits, so numeric use needs
     * parsing. The defaults "1" and "0" parse without error.
     */
    String numPayments;
    String cvv;
    String paymentSource;
    String txId;
    String paymentProviderID;
    String payerId;
    /**
     * The constructor does not touch this field, so unlike the other strings it stays null until
     * setPaymentStatus is called.
     */
    String paymentStatus;

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public int getCreditProivder() {
        return creditProivder;
    }

    public void setCreditProivder(int creditProivder) {
        this.creditProivder = creditProivder;
    }

    /**
     * Declared after its accessors and the constructor. Its position has no effect, because the
     * constructor assigns it before any getter can run.
     */
    int creditProivder;

    public String getCreditNum() {
        return creditNum;
    }

    public void setCreditNum(String creditNum) {
        this.creditNum = creditNum;
    }

    public String getCreditVoucher() {
        return creditVoucher;
    }

    public void setCreditVoucher(String creditVoucher) {
        this.creditVoucher = creditVoucher;
    }

    public String getCreditCardDetails() {
        return creditCardDetails;
    }

    public void setCreditCardDetails(String creditCardDetails) {
        this.creditCardDetails = creditCardDetails;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCreditCompany() {
        return creditCompany;
    }

    public void setCreditCompany(String creditCompany) {
        this.creditCompany = creditCompany;
    }

    public String getCreditExp() {
        return creditExp;
    }

    public void setCreditExp(String creditExp) {
        this.creditExp = creditExp;
    }

    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getNumPayments() {
        return numPayments;
    }

    public void setNumPayments(String numPayments) {
        this.numPayments = numPayments;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getPaymentSource() {
        return paymentSource;
    }

    public void setPaymentSource(String paymentSource) {
        this.paymentSource = paymentSource;
    }

    public String getTxId() {
        return txId;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public String getPaymentProviderID() {
        return paymentProviderID;
    }

    public void setPaymentProviderID(String paymentProviderID) {
        this.paymentProviderID = paymentProviderID;
    }

    public String getPayerId() {
        return payerId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }


}
