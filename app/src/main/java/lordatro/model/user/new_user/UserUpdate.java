/*
 * Holds the user fields sent as an update body, each mapped by Gson to the JSON key in its
 * annotation, with a nested PaymentMethodInfo. Callers build it through a constructor and fill
 * further fields with setters before serializing. Gson's default settings leave out null strings
 * and a null paymentMethodInfo, but the three primitive booleans are always written, so an unset
 * flag goes out as false.
 */
package lordatro.model.user.new_user;

import com.google.gson.annotations.SerializedName;

public class UserUpdate {

	@SerializedName("firstName")
	private String firstName;
	@SerializedName("lastName")
	private String lastName;
	@SerializedName("paymentMethodInfo")
	private PaymentMethodInfo paymentMethodInfo;
	@SerializedName("phoneNumber")
	private String phoneNumber;
	@SerializedName("gender")
	private String gender;
	@SerializedName("livingZone")
	private String livingZone;
	@SerializedName("isAccessibleCarRequired")
	private boolean isAccessibleCarRequired;
	@SerializedName("agreeToCollectAnonymousInformation")
	private boolean agreeToCollectAnonymousInformation;
	@SerializedName("email")
	private String email;
	@SerializedName("isCarOwner")
	private boolean isCarOwner;
	@SerializedName("status")
	private String status;

	/**
	 * Leaves paymentMethodInfo, phoneNumber, email and status null and
	 * agreeToCollectAnonymousInformation false, so new UserUpdate("A","B",g,z,true,false) still
	 * serializes agreeToCollectAnonymousInformation as false though no value was given.
	 */
	public UserUpdate(String firstName, String lastName, String gender, String livingZone, boolean isAccessibleCarRequired, boolean isCarOwner) {
		this.firstName = firstName;
		this.lastName = lastName;
		this.gender = gender;
		this.livingZone = livingZone;
		this.isAccessibleCarRequired = isAccessibleCarRequired;
		this.isCarOwner = isCarOwner;
	}

	/**
	 * Every string field starts null and every boolean false until a setter runs.
	 */
	public UserUpdate() {
	}

	public void setFirstName(String firstName){
		this.firstName = firstName;
	}

	public String getFirstName(){
		return firstName;
	}

	public void setLastName(String lastName){
		this.lastName = lastName;
	}

	public String getLastName(){
		return lastName;
	}

	public void setPaymentMethodInfo(PaymentMethodInfo paymentMethodInfo){
		this.paymentMethodInfo = paymentMethodInfo;
	}

	public PaymentMethodInfo getPaymentMethodInfo(){
		return paymentMethodInfo;
	}

	public void setPhoneNumber(String phoneNumber){
		this.phoneNumber = phoneNumber;
	}

	public String getPhoneNumber(){
		return phoneNumber;
	}

	public void setGender(String gender){
		this.gender = gender;
	}

	public String getGender(){
		return gender;
	}

	public void setLivingZone(String livingZone){
		this.livingZone = livingZone;
	}

	public String getLivingZone(){
		return livingZone;
	}

	/**
	 * Sets the field serialized as isAccessibleCarRequired; Gson reads fields directly, so this
	 * method's name has no effect on the JSON key.
	 */
	public void setIsAccessibleCarRequiered(boolean isAccessibleCarRequiered){
		this.isAccessibleCarRequired = isAccessibleCarRequiered;
	}

	public boolean isIsAccessibleCarRequiered(){
		return isAccessibleCarRequired;
	}

	public void setAgreeToCollectAnonymousInformation(boolean agreeToCollectAnonymousInformation){
		this.agreeToCollectAnonymousInformation = agreeToCollectAnonymousInformation;
	}

	public boolean isAgreeToCollectAnonymousInformation(){
		return agreeToCollectAnonymousInformation;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	/**
	 * Sets the field serialized as isCarOwner; the JSON key comes from the annotation, not from
	 * this method.
	 */
	public void setIsCarOwnre(boolean isCarOwnre){
		this.isCarOwner = isCarOwnre;
	}

	public boolean isIsCarOwnre(){
		return isCarOwner;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * Wraps every value in quotes, booleans included, so a default flag prints as isCarOwner =
	 * 'false' and a missing name as firstName = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"UserUpdate{" + 
			"firstName = '" + firstName + '\'' + 
			",lastName = '" + lastName + '\'' + 
			",paymentMethodInfo = '" + paymentMethodInfo + '\'' + 
			",phoneNumber = '" + phoneNumber + '\'' + 
			",gender = '" + gender + '\'' + 
			",livingZone = '" + livingZone + '\'' + 
			",isAccessibleCarRequired = '" + isAccessibleCarRequired + '\'' + 
			",agreeToCollectAnonymousInformation = '" + agreeToCollectAnonymousInformation + '\'' + 
			",email = '" + email + '\'' + 
			",isCarOwner = '" + isCarOwner + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
