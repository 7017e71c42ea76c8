/*
 * Serializable description of a passenger type: an int check code, a boolean selection flag, and
 * many settings kept as strings. Every string field starts as "", so a fresh instance returns
 * empty text rather than null until a setter stores null. Even settings whose names look like
 * flags, such as MustPay, ravKavActive and checkBlackList, are strings. So are price, priceCode
 * and valueUnits, which must be parsed before any arithmetic.
 */
package classes;

import java.io.Serializable;

public class PassengerType implements  Serializable {



    /**
     * Has no initializer, so it reads 0 until setCheckCode is called.
     */
    int  checkCode   ;
    String  passType  = "";
    String  passDescription  = "";
    /**
     * Capitalised fields such as MustPay, PaymentVoucher and PassRemark are assigned in their
     * setters without this. That works because the setter parameters start lower-case and so do
     * not hide the field.
     */
    String  MustPay  = "";
    String  PaymentVoucher = "";
    String  MustCreditNoPayments  = "";
    String  MustReff  = "";
    /**
     * Both LimitPassenger fields are strings, and any numeric comparison must parse them first.
     * Integer.parseInt on the empty default throws NumberFormatException, so check for "" before
     * parsing.
     */
    String  LimitPassenger  = "";
    String  LimitPassengerRavKav  = "";
    String  isRemark  = "";
    String  checkReff  = "";
    String  remark  = "";
    String  PassRemark  = "";
    String  remarkRavKav  = "";
    String  linkRemark  = "";
    String  ravKavActive  = "";
    String  priceCode  = "";
    /**
     * The same parsing rule applies to price: Double.parseDouble("") throws NumberFormatException.
     */
    String  price  = "";
    String  valueUnits  = "";
    String  checkBlackList  = "";
    String  VoucherExplanation  = "";

    /**
     * A plain boolean that starts false; it is the only boolean in the class, read with isPress
     * and written with setPress.
     */
    boolean isPress = false;

    public int getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(int checkCode) {
        this.checkCode = checkCode;
    }

    /**
     * The method and the field share the name isPress, which Java permits because methods and
     * fields are looked up separately.
     */
    public boolean isPress() {
        return isPress;
    }

    public void setPress(boolean press) {
        isPress = press;
    }

    public String getPassType() {
        return passType;
    }

    public void setPassType(String passType) {
        this.passType = passType;
    }

    public String getPassDescription() {
        return passDescription;
    }

    public void setPassDescription(String passDescription) {
        this.passDescription = passDescription;
    }

    public String getMustPay() {
        return MustPay;
    }

    public void setMustPay(String mustPay) {
        MustPay = mustPay;
    }

    public String getPaymentVoucher() {
        return PaymentVoucher;
    }

    public void setPaymentVoucher(String paymentVoucher) {
        PaymentVoucher = paymentVoucher;
    }

    public String getMustCreditNoPayments() {
        return MustCreditNoPayments;
    }

    public void setMustCreditNoPayments(String mustCreditNoPayments) {
        MustCreditNoPayments = mustCreditNoPayments;
    }

    public String getMustReff() {
        return MustReff;
    }

    public void setMustReff(String mustReff) {
        MustReff = mustReff;
    }

    public String getLimitPassenger() {
        return LimitPassenger;
    }

    public void setLimitPassenger(String limitPassenger) {
        LimitPassenger = limitPassenger;
    }

    public String getLimitPassengerRavKav() {
        return LimitPassengerRavKav;
    }

    public void setLimitPassengerRavKav(String limitPassengerRavKav) {
        LimitPassengerRavKav = limitPassengerRavKav;
    }

    public String getIsRemark() {
        return isRemark;
    }

    public void setIsRemark(String isRemark) {
        this.isRemark = isRemark;
    }

    public String getCheckReff() {
        return checkReff;
    }

    public void setCheckReff(String checkReff) {
        this.checkReff = checkReff;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPassRemark() {
        return PassRemark;
    }

    public void setPassRemark(String passRemark) {
        PassRemark = passRemark;
    }

    public String getRemarkRavKav() {
        return remarkRavKav;
    }

    public void setRemarkRavKav(String remarkRavKav) {
        this.remarkRavKav = remarkRavKav;
    }

    public String getLinkRemark() {
        return linkRemark;
    }

    public void setLinkRemark(String linkRemark) {
        this.linkRemark = linkRemark;
    }

    public String getRavKavActive() {
        return ravKavActive;
    }

    public void setRavKavActive(String ravKavActive) {
        this.ravKavActive = ravKavActive;
    }

    public String getPriceCode() {
        return priceCode;
    }

    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getValueUnits() {
        return valueUnits;
    }

    public void setValueUnits(String valueUnits) {
        this.valueUnits = valueUnits;
    }

    public String getCheckBlackList() {
        return checkBlackList;
    }

    public void setCheckBlackList(String checkBlackList) {
        this.checkBlackList = checkBlackList;
    }

    public String getVoucherExplanation() {
        return VoucherExplanation;
    }

    public void setVoucherExplanation(String voucherExplanation) {
        VoucherExplanation = voucherExplanation;
    }
}
