/*
 * Describes the editable profile as a Gson model in which every field carries @Expose, so it
 * serializes the same whether or not Gson is set to require that annotation. It pairs a
 * SeniorCitizenClaimEnum state with a nested PaymentMethodInfo sent under the key
 * PaymentMethodInfoObject. Values enter through the eleven-argument constructor, through the empty
 * constructor plus setters, or through Gson's reflection. The flags are Boolean wrappers, so an
 * unset flag stays null and Gson's default settings omit it from the output.
 */
package lordatro.model.user.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {
@Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName( "lastName")
    private String lastName;
    @Expose
    @SerializedName("gender" )
    private String gender;
    @Expose
    @SerializedName("agreeToCollectAnonymousInformation")
    private Boolean agreeToCollectAnonymousInformation;
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @Expose
    @SerializedName("livingZone")
    private String livingZone;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("isCarOwner")
    private Boolean isCarOwner;
    @Expose
    @SerializedName("seniorCitizenClaim")
    private SeniorCitizenClaimEnum seniorCitizenClaim;
    @Expose
    @SerializedName("isAccessibleCarRequired")
    private Boolean isAccessibleCarRequired;
    /**
     * Package-private, unlike the other fields, so classes in this package can read it without the
     * getter; the JSON key is exactly PaymentMethodInfoObject.
     */
    @Expose
    @SerializedName("PaymentMethodInfoObject")
    PaymentMethodInfo PaymentMethodInfoObject;

    /**
     * Stores each argument unchanged; the last one is assigned without this because the parameter
     * name differs in case from the field.
     */
    public User(String firstName, String lastName, String gender, Boolean agreeToCollectAnonymousInformation, String phoneNumber, String livingZone, String email, Boolean isCarOwner, SeniorCitizenClaimEnum seniorCitizenClaim, Boolean isAccessibleCarRequired, PaymentMethodInfo paymentMethodInfoObject) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.agreeToCollectAnonymousInformation = agreeToCollectAnonymousInformation;
        this.phoneNumber = phoneNumber;
        this.livingZone = livingZone;
        this.email = email;
        this.isCarOwner = isCarOwner;
        this.seniorCitizenClaim = seniorCitizenClaim;
        this.isAccessibleCarRequired = isAccessibleCarRequired;
        PaymentMethodInfoObject = paymentMethodInfoObject;
    }

    /**
     * Leaves every field null, the wrappers included; setters then fill only what a caller wants
     * Gson to send.
     */
    public User() {
    }

    public Boolean getAgreeToCollectAnonymousInformation() {
        return agreeToCollectAnonymousInformation;
    }

    public void setAgreeToCollectAnonymousInformation(Boolean agreeToCollectAnonymousInformation) {
        this.agreeToCollectAnonymousInformation = agreeToCollectAnonymousInformation;
    }

    /**
     * Returns null when no value was set; unboxing that into a boolean throws
     * NullPointerException.
     */
    public Boolean getCarOwner() {
        return isCarOwner;
    }

    public void setCarOwner(Boolean carOwner) {
        isCarOwner = carOwner;
    }

    public Boolean getAccessibleCarRequired() {
        return isAccessibleCarRequired;
    }

    public void setAccessibleCarRequired(Boolean accessibleCarRequired) {
        isAccessibleCarRequired = accessibleCarRequired;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLivingZone() {
        return livingZone;
    }

    public void setLivingZone(String livingZone) {
        this.livingZone = livingZone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public SeniorCitizenClaimEnum getSeniorCitizenClaim() {
        return seniorCitizenClaim;
    }

    public void setSeniorCitizenClaim(SeniorCitizenClaimEnum seniorCitizenClaim) {
        this.seniorCitizenClaim = seniorCitizenClaim;
    }

    /**
     * Takes a primitive and autoboxes it into the same field that setAccessibleCarRequired writes,
     * so either setter works, but this one can never store null.
     */
    public void setAccessibleCarRequiered(boolean accessibleCarRequiered){
        this.isAccessibleCarRequired = accessibleCarRequiered;
    }

    public PaymentMethodInfo getPaymentMethodInfoObject() {
        return PaymentMethodInfoObject;
    }

    public void setPaymentMethodInfoObject(PaymentMethodInfo paymentMethodInfoObject) {
        PaymentMethodInfoObject = paymentMethodInfoObject;
    }

    /**
     * Prints the nested object through PaymentMethodInfo.toString, e.g.
     * PaymentMethodInfoObject=PaymentMethodInfo{hint = 'x',status = 'null'}, or
     * PaymentMethodInfoObject=null when it is absent.
     */
    @Override
    public String toString() {
        return "User{" +
                "firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", gender='" + gender + '\'' +
                ", agreeToCollectAnonymousInformation=" + agreeToCollectAnonymousInformation +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", livingZone='" + livingZone + '\'' +
                ", email='" + email + '\'' +
                ", isCarOwner=" + isCarOwner +
                ", seniorCitizenClaim=" + seniorCitizenClaim +
                ", isAccessibleCarRequired=" + isAccessibleCarRequired +
                ", PaymentMethodInfoObject=" + PaymentMethodInfoObject +
                '}';
    }
}
