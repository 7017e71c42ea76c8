/*
 * Gson mapping of a user profile. It holds names, contact, gender, living zone, role and status
 * strings, accessibility and car-owner flags, a nested CreditCard, a SeniorCitizenClaimEnum value
 * and a nested auth object from the verify package. Getters and setters expose each field, and
 * isSeniorCitizenConfirmed reduces the claim to true or false. Unlike User, it also carries
 * userId, the _id value, the role, the card and the auth data.
 */
package lordatro.model.new_model.profile;

import com.google.gson.annotations.SerializedName;

import lordatro.model.user.profile.SeniorCitizenClaimEnum;

public class Data{

	@SerializedName("lastName")
	private String lastName;

	@SerializedName("gender")
	private String gender;

	@SerializedName("livingZone")
	private String livingZone;

	/**
	 * Because these field names start with is, their accessors become isIsAccessibleCarRequired
	 * and isIsCarOwner. The JSON keys keep the is prefix through SerializedName.
	 */
	@SerializedName("isAccessibleCarRequired")
	private boolean isAccessibleCarRequired;

	@SerializedName("isCarOwner")
	private boolean isCarOwner;

	@SerializedName("userId")
	private String userId;

	@SerializedName("firstName")
	private String firstName;

	@SerializedName("phoneNumber")
	private String phoneNumber;

	@SerializedName("creditCard")
	private CreditCard creditCard;


	/**
	 * Gson matches the JSON string against the enum constant names; an unknown or missing value
	 * leaves this null.
	 */
	@SerializedName("seniorCitizenClaim")
	private SeniorCitizenClaimEnum seniorCitizenClaim;

	/**
	 * The JSON key _id lands here as id, separate from userId.
	 */
	@SerializedName("_id")
	private String id;

	@SerializedName("agreeToCollectAnonymousInformation")
	private boolean agreeToCollectAnonymousInformation;

	@SerializedName("userRole")
	private String userRole;

	@SerializedName("status")
	private String status;

	@SerializedName("email")
	private String email;
	/**
	 * Written fully qualified because this class's own name, Data, would otherwise shadow the
	 * verify package's Data.
	 */
	@SerializedName("auth")
	private lordatro.model.auth.verify.Data auth;


	public lordatro.model.auth.verify.Data getAuth() {
		return auth;
	}

	public void setAuth(lordatro.model.auth.verify.Data auth) {
		this.auth = auth;
	}

	public void setLastName(String lastName){
		this.lastName = lastName;
	}

	public String getLastName(){
		return lastName;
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

	public void setIsAccessibleCarRequired(boolean isAccessibleCarRequired){
		this.isAccessibleCarRequired = isAccessibleCarRequired;
	}

	public boolean isIsAccessibleCarRequired(){
		return isAccessibleCarRequired;
	}

	public void setIsCarOwner(boolean isCarOwner){
		this.isCarOwner = isCarOwner;
	}

	public boolean isIsCarOwner(){
		return isCarOwner;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}

	public String getUserId(){
		return userId;
	}

	public void setFirstName(String firstName){
		this.firstName = firstName;
	}

	public String getFirstName(){
		return firstName;
	}

	public void setPhoneNumber(String phoneNumber){
		this.phoneNumber = phoneNumber;
	}

	public String getPhoneNumber(){
		return phoneNumber;
	}

	public void setSeniorCitizenClaim(SeniorCitizenClaimEnum seniorCitizenClaim){
		this.seniorCitizenClaim = seniorCitizenClaim;
	}

	public SeniorCitizenClaimEnum getSeniorCitizenClaim(){
		return seniorCitizenClaim;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setAgreeToCollectAnonymousInformation(boolean agreeToCollectAnonymousInformation){
		this.agreeToCollectAnonymousInformation = agreeToCollectAnonymousInformation;
	}

	public boolean isAgreeToCollectAnonymousInformation(){
		return agreeToCollectAnonymousInformation;
	}

	public void setUserRole(String userRole){
		this.userRole = userRole;
	}

	public String getUserRole(){
		return userRole;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public CreditCard getCreditCard() {
		return creditCard;
	}

	public void setCreditCard(CreditCard creditCard) {
		this.creditCard = creditCard;
	}

	/**
	 * Includes the nested auth object but leaves creditCard out of the text.
	 */
	@Override
 	public String toString(){
		return 
			"Data{" +
			"lastName='" + lastName + '\'' + 
			", gender='" + gender + '\'' + 
			", livingZone='" + livingZone + '\'' + 
			", isAccessibleCarRequired=" + isAccessibleCarRequired + 
			", isCarOwner=" + isCarOwner + 
			", userId='" + userId + '\'' + 
			", firstName='" + firstName + '\'' + 
			", phoneNumber='" + phoneNumber + '\'' + 
			", seniorCitizenClaim='" + seniorCitizenClaim + '\'' + 
			", id='" + id + '\'' + 
			", agreeToCollectAnonymousInformation=" + agreeToCollectAnonymousInformation + 
			", userRole='" + userRole + '\'' + 
			", status='" + status + '\'' + 
			", email='" + email + '\'' +
			", auth=" + auth +
			"}";
		}

	/**
	 * True only when the claim equals confirmed. A null claim or any other constant gives false,
	 * and comparing with == cannot throw on null.
	 */
	public boolean isSeniorCitizenConfirmed() {
		return seniorCitizenClaim == SeniorCitizenClaimEnum.confirmed;
	}

}
