/*
 * Maps one doDeal element to a flat bean that Simple XML and Gson both fill field by field, each
 * field carrying the same name in @Element and @SerializedName. Most values stay as raw String
 * text, while coded values are held as GenricAshraitResponse objects, with GenricAshraitResponseV2
 * used for cavv. Getters and setters read and write the fields directly, and toString dumps them
 * all on one line. There is no required call order and no shared state beyond the fields, but a
 * caller must treat a "" String and a null object differently when an element was absent.
 */
package web.credit;

import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Maps one doDeal element for Simple XML and uses the same names for Gson. Both build the object
 * through the implicit no-arg constructor, so the initializers below run first. A String whose
 * element or key is absent stays "", and an object field stays null.
 */
@Root(name = "doDeal")
public class DoDeal {

    @SerializedName("terminalNumber")
    @Element(name = "terminalNumber", required = false)
    private String terminalNumber = "";

    /**
     * Coded values are held as GenricAshraitResponse. They are null, not empty, when the element
     * is missing, so check for null before reading them.
     */
    @SerializedName("authSource")
    @Element(name = "authSource", required = false)
    private GenricAshraitResponse authSource;

    /**
     * When fileNumber is missing, getFileNumber() gives "" rather than null, so isEmpty() is the
     * test for whether the element carried text.
     */
    @SerializedName("fileNumber")
    @Element(name = "fileNumber", required = false)
    private String fileNumber = "";

    @SerializedName("cardName")
    @Element(name = "cardName", required = false)
    private String cardName = "";

    /**
     * With required = false, Simple XML reads a doDeal that lacks serviceCode without error and
     * leaves this "" initializer in place; with required = true the same input would fail to
     * parse.
     */
    @SerializedName("serviceCode")
    @Element(name = "serviceCode", required = false)
    private String serviceCode = "";

    /**
     * Gson by default leaves out null fields but still writes supplierNumber, because "" is not
     * null, so JSON built from a parsed object carries an empty value for each absent String
     * element, cardMask aside.
     */
    @SerializedName("supplierNumber")
    @Element(name = "supplierNumber", required = false)
    private String supplierNumber = "";

    /**
     * Kept as text, so leading zeros are preserved where a numeric field would lose them; for
     * example 0042 stays 0042.
     */
    @SerializedName("cardNo")
    @Element(name = "cardNo", required = false)
    private String cardNo = "";

    /**
     * starTotal and total are separate strings; neither is computed from the other here, so a
     * caller comparing them must parse both.
     */
    @SerializedName("starTotal")
    @Element(name = "starTotal", required = false)
    private String starTotal = "";

    @SerializedName("creditType")
    @Element(name = "creditType", required = false)
    private GenricAshraitResponse creditType;

    /**
     * intIn is held as text, so any characters parse without error and only a caller's own
     * conversion can reject them.
     */
    @SerializedName("intIn")
    @Element(name = "intIn", required = false)
    private String intIn = "";

    @SerializedName("intOt")
    @Element(name = "intOt", required = false)
    private String intOt = "";

    @SerializedName("idStatus")
    @Element(name = "idStatus", required = false)
    private GenricAshraitResponse idStatus;

    /**
     * Amounts and counts such as total, balance and the payment fields are kept as the raw text
     * received. Parsing them needs a guard for the "" default, since Integer.parseInt("") throws
     * NumberFormatException.
     */
    @SerializedName("total")
    @Element(name = "total", required = false)
    private String total = "";

    /**
     * cardBin is read from its own element and is not cut from cardNo, so nothing here checks that
     * the two agree.
     */
    @SerializedName("cardBin")
    @Element(name = "cardBin", required = false)
    private String cardBin = "";

    @SerializedName("commReason")
    @Element(name = "commReason", required = false)
    private GenricAshraitResponse commReason;

    /**
     * currency comes from its own element and is not attached to total or balance; a caller that
     * formats an amount has to combine them itself.
     */
    @SerializedName("currency")
    @Element(name = "currency", required = false)
    private GenricAshraitResponse currency;

    /**
     * The expiration text is kept as received; no date parsing or range check happens in this
     * class.
     */
    @SerializedName("cardExpiration")
    @Element(name = "cardExpiration", required = false)
    private String cardExpiration = "";

    @SerializedName("cardBrand")
    @Element(name = "cardBrand", required = false)
    private GenricAshraitResponse cardBrand;

    @SerializedName("validation")
    @Element(name = "validation", required = false)
    private GenricAshraitResponse validation;

    /**
     * This is the only String field without a "" initializer. When cardMask is absent it is null,
     * and toString prints null for it.
     */
    @SerializedName("cardMask")
    @Element(name = "cardMask", required = false)
    private String cardMask;

    @SerializedName("cvvStatus")
    @Element(name = "cvvStatus", required = false)
    private GenricAshraitResponse cvvStatus;

    @SerializedName("cardType")
    @Element(name = "cardType", required = false)
    private GenricAshraitResponse cardType;

    /**
     * cardLength is a String, so comparing it with cardNo.length() needs a guarded
     * Integer.parseInt, as "" is the default when the element is missing.
     */
    @SerializedName("cardLength")
    @Element(name = "cardLength", required = false)
    private String cardLength = "";

    /**
     * transactionCode, creditCompany and transactionType are independent objects; one being null
     * says nothing about the others.
     */
    @SerializedName("transactionCode")
    @Element(name = "transactionCode", required = false)
    private GenricAshraitResponse transactionCode;

    @SerializedName("creditCompany")
    @Element(name = "creditCompany", required = false)
    private GenricAshraitResponse creditCompany;

    @SerializedName("transactionType")
    @Element(name = "transactionType", required = false)
    private GenricAshraitResponse transactionType;

    /**
     * Like the other elements it has required = false, so a doDeal lacking cavv leaves the field
     * null. It is the only field typed GenricAshraitResponseV2.
     */
    @SerializedName("cavv")
    @Element(name = "cavv", required = false)
    private GenricAshraitResponseV2 cavv;

    /**
     * slaveTerminalNumber and terminalNumber default separately, so a deal may carry one while the
     * other stays "".
     */
    @SerializedName("slaveTerminalNumber")
    @Element(name = "slaveTerminalNumber", required = false)
    private String slaveTerminalNumber = "";

    /**
     * statusText and status are read from separate elements, so either may be "" while the other
     * holds text.
     */
    @SerializedName("statusText")
    @Element(name = "statusText", required = false)
    private String statusText = "";

    @SerializedName("cardId")
    @Element(name = "cardId", required = false)
    private String cardId = "";

    @SerializedName("cardAcquirer")
    @Element(name = "cardAcquirer", required = false)
    private GenricAshraitResponse cardAcquirer;

    /**
     * An absent authNumber reads as "", so code that branches on whether one came back should use
     * isEmpty() rather than a null check.
     */
    @SerializedName("authNumber")
    @Element(name = "authNumber", required = false)
    private String authNumber = "";

    @SerializedName("slaveTerminalSequence")
    @Element(name = "slaveTerminalSequence", required = false)
    private String slaveTerminalSequence = "";

    /**
     * user is plain text here; the class ties it to nothing else and does not check its value.
     */
    @SerializedName("user")
    @Element(name = "user", required = false)
    private String user = "";

    /**
     * When missing, status stays "" rather than null, so a check on its value must also handle the
     * empty case.
     */
    @SerializedName("status")
    @Element(name = "status", required = false)
    private String status = "";

    @SerializedName("balance")
    @Element(name = "balance", required = false)
    private String balance = "";

    /**
     * addonData is kept as one String; any structure inside it is not parsed by this class.
     */
    @SerializedName("addonData")
    @Element(name = "addonData", required = false)
    private String addonData = "";

    @SerializedName("clubCode")
    @Element(name = "clubCode", required = false)
    private String clubCode = "";

    @SerializedName("clubId")
    @Element(name = "clubId", required = false)
    private String clubId = "";

    @SerializedName("creditGroup")
    @Element(name = "creditGroup", required = false)
    private String creditGroup = "";

    @SerializedName("eci")
    @Element(name = "eci", required = false)
    private String eci = "";

    /**
     * firstPayment, numberOfPayments and periodicalPayment are unrelated strings to this class;
     * nothing checks that they add up to total, and each needs its own guard before parsing.
     */
    @SerializedName("firstPayment")
    @Element(name = "firstPayment", required = false)
    private String firstPayment = "";

    @SerializedName("numberOfPayments")
    @Element(name = "numberOfPayments", required = false)
    private String  numberOfPayments = "";

    @SerializedName("periodicalPayment")
    @Element(name = "periodicalPayment", required = false)
    private String periodicalPayment = "";

    @SerializedName("pfsc")
    @Element(name = "pfsc", required = false)
    private String  pfsc = "";

    @SerializedName("pinKeyIn")
    @Element(name = "pinKeyIn", required = false)
    private String  pinKeyIn = "";

    /**
     * ptc and text, like the other String fields, have no length or format limit here; whatever
     * text the element holds is stored as is.
     */
    @SerializedName("ptc")
    @Element(name = "ptc", required = false)
    private String ptc = "";

    @SerializedName("text")
    @Element(name = "text", required = false)
    private String text = "";

    /**
     * Accessors do no conversion or checks. A setter accepts null, which then replaces the ""
     * default and shows as null in toString.
     */
    public String getBalance() {
        // Returns the stored String itself; since String is immutable, callers cannot change the
        // field through the result.
        return balance;
    }

    public void setBalance(String balance) {
        // Replaces the parsed value outright, so the original text is lost unless the caller kept
        // it.
        this.balance = balance;
    }

    public String getAddonData() {
        return addonData;
    }

    public void setAddonData(String addonData) {
        this.addonData = addonData;
    }

    public String getClubCode() {
        return clubCode;
    }

    public void setClubCode(String clubCode) {
        this.clubCode = clubCode;
    }

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    /**
     * Reads the field as last written by the parser or a setter; once null has been set, the ""
     * initializer does not come back.
     */
    public String  getCreditGroup() {
        return creditGroup;
    }

    public void setCreditGroup(String creditGroup) {
        this.creditGroup = creditGroup;
    }

    public String getEci() {
        return eci;
    }

    public void setEci(String eci) {
        this.eci = eci;
    }

    public String  getFirstPayment() {
        return firstPayment;
    }

    public void setFirstPayment(String firstPayment) {
        this.firstPayment = firstPayment;
    }

    public String  getNumberOfPayments() {
        return numberOfPayments;
    }

    public void setNumberOfPayments(String  numberOfPayments) {
        // The count stays text, so 3 is stored as "3"; a caller doing arithmetic must parse it
        // first.
        this.numberOfPayments = numberOfPayments;
    }

    public String  getPeriodicalPayment() {
        return periodicalPayment;
    }

    public void setPeriodicalPayment(String  periodicalPayment) {
        this.periodicalPayment = periodicalPayment;
    }

    public String  getPfsc() {
        return pfsc;
    }

    public void setPfsc(String  pfsc) {
        this.pfsc = pfsc;
    }

    public String  getPinKeyIn() {
        return pinKeyIn;
    }

    public void setPinKeyIn(String  pinKeyIn) {
        this.pinKeyIn = pinKeyIn;
    }

    public String getPtc() {
        return ptc;
    }

    public void setPtc(String ptc) {
        this.ptc = ptc;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTerminalNumber() {
        return terminalNumber;
    }

    public void setTerminalNumber(String terminalNumber) {
        this.terminalNumber = terminalNumber;
    }

    /**
     * Returns null when the response omitted authSource; the other GenricAshraitResponse getters
     * behave the same way.
     */
    public GenricAshraitResponse getAuthSource() {
        return authSource;
    }

    public void setAuthSource(GenricAshraitResponse authSource) {
        this.authSource = authSource;
    }

    public String getFileNumber() {
        return fileNumber;
    }

    public void setFileNumber(String fileNumber) {
        this.fileNumber = fileNumber;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getSupplierNumber() {
        return supplierNumber;
    }

    public void setSupplierNumber(String supplierNumber) {
        this.supplierNumber = supplierNumber;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getStarTotal() {
        return starTotal;
    }

    public void setStarTotal(String starTotal) {
        this.starTotal = starTotal;
    }

    public GenricAshraitResponse getCreditType() {
        // Returns the held object itself, not a copy, so changes made through it show up in this
        // DoDeal and in its toString output.
        return creditType;
    }

    public void setCreditType(GenricAshraitResponse creditType) {
        // Passing null puts the field back in the same state as a doDeal parsed without a
        // creditType element.
        this.creditType = creditType;
    }

    public String getIntIn() {
        return intIn;
    }

    public void setIntIn(String intIn) {
        this.intIn = intIn;
    }

    public String getIntOt() {
        return intOt;
    }

    public void setIntOt(String intOt) {
        this.intOt = intOt;
    }

    public GenricAshraitResponse getIdStatus() {
        return idStatus;
    }

    public void setIdStatus(GenricAshraitResponse idStatus) {
        this.idStatus = idStatus;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        // A value such as 12.50 is accepted, since no format is enforced; a caller later using
        // Integer.parseInt on it would get NumberFormatException.
        this.total = total;
    }

    public String getCardBin() {
        return cardBin;
    }

    public void setCardBin(String cardBin) {
        this.cardBin = cardBin;
    }

    public GenricAshraitResponse getCommReason() {
        return commReason;
    }

    public void setCommReason(GenricAshraitResponse commReason) {
        this.commReason = commReason;
    }

    public GenricAshraitResponse getCurrency() {
        return currency;
    }

    public void setCurrency(GenricAshraitResponse currency) {
        this.currency = currency;
    }

    public String getCardExpiration() {
        return cardExpiration;
    }

    public void setCardExpiration(String cardExpiration) {
        this.cardExpiration = cardExpiration;
    }

    public GenricAshraitResponse getCardBrand() {
        return cardBrand;
    }

    public void setCardBrand(GenricAshraitResponse cardBrand) {
        this.cardBrand = cardBrand;
    }

    public GenricAshraitResponse getValidation() {
        return validation;
    }

    public void setValidation(GenricAshraitResponse validation) {
        this.validation = validation;
    }

    public String getCardMask() {
        return cardMask;
    }

    /**
     * null matches the state left by a parse without cardMask, while "" gives a different
     * toString: cardMask='' instead of cardMask='null'.
     */
    public void setCardMask(String cardMask) {
        this.cardMask = cardMask;
    }

    public GenricAshraitResponse getCvvStatus() {
        return cvvStatus;
    }

    public void setCvvStatus(GenricAshraitResponse cvvStatus) {
        this.cvvStatus = cvvStatus;
    }

    public GenricAshraitResponse getCardType() {
        return cardType;
    }

    public void setCardType(GenricAshraitResponse cardType) {
        this.cardType = cardType;
    }

    public String getCardLength() {
        return cardLength;
    }

    public void setCardLength(String cardLength) {
        this.cardLength = cardLength;
    }

    public GenricAshraitResponse getTransactionCode() {
        return transactionCode;
    }

    public void setTransactionCode(GenricAshraitResponse transactionCode) {
        this.transactionCode = transactionCode;
    }

    public GenricAshraitResponse getCreditCompany() {
        return creditCompany;
    }

    public void setCreditCompany(GenricAshraitResponse creditCompany) {
        this.creditCompany = creditCompany;
    }

    public GenricAshraitResponse getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(GenricAshraitResponse transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * Returns null when the response omitted cavv or when the object was built in code without it.
     */
    public GenricAshraitResponseV2 getCavv() {
        return cavv;
    }

    public void setCavv(GenricAshraitResponseV2 cavv) {
        // Only the V2 type is accepted, matching the field; null returns the field to its state
        // after a parse without cavv.
        this.cavv = cavv;
    }

    public String getSlaveTerminalNumber() {
        return slaveTerminalNumber;
    }

    public void setSlaveTerminalNumber(String slaveTerminalNumber) {
        this.slaveTerminalNumber = slaveTerminalNumber;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public GenricAshraitResponse getCardAcquirer() {
        return cardAcquirer;
    }

    public void setCardAcquirer(GenricAshraitResponse cardAcquirer) {
        // Stores the reference it is given, so the caller's object and this field are the same
        // instance afterwards.
        this.cardAcquirer = cardAcquirer;
    }

    public String getAuthNumber() {
        return authNumber;
    }

    public void setAuthNumber(String authNumber) {
        this.authNumber = authNumber;
    }

    public String getSlaveTerminalSequence() {
        return slaveTerminalSequence;
    }

    public void setSlaveTerminalSequence(String slaveTerminalSequence) {
        this.slaveTerminalSequence = slaveTerminalSequence;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String  getStatus() {
        // Gives "" for a deal parsed without status, so a test such as equals on an expected code
        // simply returns false rather than throwing.
        return status;
    }

    public void setStatus(String  status) {
        // Setting null makes getStatus() return null, so code that handles only the "" case would
        // then need a null check before calling a method on the result.
        this.status = status;
    }

    /**
     * Lists every field in declaration order, card fields included, with their values as parsed.
     * Most String values are wrapped in single quotes. Object fields print through their own
     * toString, or as null when absent.
     */
    @Override
    public String toString() {
        // cardMask sits inside quotes, so when null it prints as cardMask='null', the same as the
        // text null would. eci, pfsc and pinKeyIn are appended without quotes, so a deal parsed
        // without them prints eci=, pfsc=, pinKeyIn= with nothing after each sign. Absent coded
        // fields print as authSource=null and so on.
        return "DoDeal{" +
                "terminalNumber='" + terminalNumber + '\'' +
                ", authSource=" + authSource +
                ", fileNumber='" + fileNumber + '\'' +
                ", cardName='" + cardName + '\'' +
                ", serviceCode='" + serviceCode + '\'' +
                ", supplierNumber='" + supplierNumber + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", starTotal='" + starTotal + '\'' +
                ", creditType=" + creditType +
                ", intIn='" + intIn + '\'' +
                ", intOt='" + intOt + '\'' +
                ", idStatus=" + idStatus +
                ", total='" + total + '\'' +
                ", cardBin='" + cardBin + '\'' +
                ", commReason=" + commReason +
                ", currency=" + currency +
                ", cardExpiration='" + cardExpiration + '\'' +
                ", cardBrand=" + cardBrand +
                ", validation=" + validation +
                ", cardMask='" + cardMask + '\'' +
                ", cvvStatus=" + cvvStatus +
                ", cardType=" + cardType +
                ", cardLength='" + cardLength + '\'' +
                ", transactionCode=" + transactionCode +
                ", creditCompany=" + creditCompany +
                ", transactionType=" + transactionType +
                ", cavv=" + cavv +
                ", slaveTerminalNumber='" + slaveTerminalNumber + '\'' +
                ", statusText='" + statusText + '\'' +
                ", cardId='" + cardId + '\'' +
                ", cardAcquirer=" + cardAcquirer +
                ", authNumber='" + authNumber + '\'' +
                ", slaveTerminalSequence='" + slaveTerminalSequence + '\'' +
                ", user='" + user + '\'' +
                ", status='" + status + '\'' +
                ", balance='" + balance + '\'' +
                ", addonData='" + addonData + '\'' +
                ", clubCode='" + clubCode + '\'' +
                ", clubId='" + clubId + '\'' +
                ", creditGroup='" + creditGroup + '\'' +
                ", eci=" + eci +
                ", firstPayment='" + firstPayment + '\'' +
                ", numberOfPayments='" + numberOfPayments + '\'' +
                ", periodicalPayment='" + periodicalPayment + '\'' +
                ", pfsc=" + pfsc +
                ", pinKeyIn=" + pinKeyIn +
                ", ptc='" + ptc + '\'' +
                ", text='" + text + '\'' +
                '}';
    }
}
