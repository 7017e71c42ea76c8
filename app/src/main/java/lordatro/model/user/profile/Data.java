/*
 * Models the profile record parsed from JSON. It carries server-side fields such as role, _id,
 * createdBy and the created and updated dates alongside the editable profile values, a nested
 * PaymentMethodInfo and a SeniorCitizenClaimEnum. Flags are Boolean wrappers, so a key missing
 * from the response leaves them null rather than false. Instances come either from the all-fields
 * constructor or from Gson, which fills fields directly by their annotated keys; getters and
 * setters then expose each value.
 */
package lordatro.model.user.profile;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("lastName")
	private String lastName;

	@SerializedName("paymentMethodInfo")
	private PaymentMethodInfo paymentMethodInfo;

	@SerializedName("role")
	private String role;

	@SerializedName("gender")
	private String gender;

	@SerializedName("livingZone")
	private String livingZone;

	/**
	 * Dates are kept as raw strings, here and in createdDate; nothing in this class parses or
	 * checks their format.
	 */
	@SerializedName("updatedDate")
	private String updatedDate;

	/**
	 * Wrapper type: null means the key was absent, which is distinct from an explicit false.
	 */
	@SerializedName("isCarOwner")
	private Boolean isCarOwner;

	@SerializedName("firstName")
	private String firstName;

	@SerializedName("phoneNumber")
	private String phoneNumber;

	@SerializedName("createdDate")
	private String createdDate;

	@SerializedName("createdBy")
	private String createdBy;

	/**
	 * Gson matches the JSON string to a constant name, so "confirmed" becomes
	 * SeniorCitizenClaimEnum.confirmed; a string that matches no constant leaves this null.
	 */
	@SerializedName("seniorCitizenClaim")
	private SeniorCitizenClaimEnum seniorCitizenClaim;

	/**
	 * Maps the JSON key _id, so callers use getId and setId while the wire name keeps its
	 * underscore.
	 */
	@SerializedName("_id")
	private String id;

	@SerializedName("agreeToCollectAnonymousInformation")
	private Boolean agreeToCollectAnonymousInformation;

	@SerializedName("isAccessibleCarRequired")
	private Boolean isAccessibleCarRequired;

	@SerializedName("email")
	private String email;

	@SerializedName("status")
	private String status;

	/**
	 * Takes all seventeen fields in the same order as their declarations and stores each
	 * unchanged. Because there is no no-argument constructor, Gson creates instances without
	 * calling this one and then sets fields reflectively.
	 */
	public Data(String lastName, PaymentMethodInfo paymentMethodInfo, String role, String gender, String livingZone, String updatedDate, Boolean isCarOwner, String firstName, String phoneNumber, String createdDate, String createdBy, SeniorCitizenClaimEnum seniorCitizenClaim, String id, Boolean agreeToCollectAnonymousInformation, Boolean isAccessibleCarRequired, String email, String status) {
		this.lastName = lastName;
		this.paymentMethodInfo = paymentMethodInfo;
		this.role = role;
		this.gender = gender;
		this.livingZone = livingZone;
		this.updatedDate = updatedDate;
		this.isCarOwner = isCarOwner;
		this.firstName = firstName;
		this.phoneNumber = phoneNumber;
		this.createdDate = createdDate;
		this.createdBy = createdBy;
		this.seniorCitizenClaim = seniorCitizenClaim;
		this.id = id;
		this.agreeToCollectAnonymousInformation = agreeToCollectAnonymousInformation;
		this.isAccessibleCarRequired = isAccessibleCarRequired;
		this.email = email;
		this.status = status;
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

	public void setRole(String role){
		this.role = role;
	}

	public String getRole(){
		return role;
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

	public void setUpdatedDate(String updatedDate){
		this.updatedDate = updatedDate;
	}

	public String getUpdatedDate(){
		return updatedDate;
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

	public void setCreatedDate(String createdDate){
		this.createdDate = createdDate;
	}

	public String getCreatedDate(){
		return createdDate;
	}

	public void setCreatedBy(String createdBy){
		this.createdBy = createdBy;
	}

	public String getCreatedBy(){
		return createdBy;
	}

	public SeniorCitizenClaimEnum getSeniorCitizenClaim() {
		return seniorCitizenClaim;
	}

	public void setSeniorCitizenClaim(SeniorCitizenClaimEnum seniorCitizenClaim) {
		this.seniorCitizenClaim = seniorCitizenClaim;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * Returns the wrapper as is; assigning it to a boolean throws NullPointerException when the
	 * response lacked isCarOwner.
	 */
	public Boolean getCarOwner() {
		return isCarOwner;
	}

	public void setCarOwner(Boolean carOwner) {
		isCarOwner = carOwner;
	}

	/**
	 * Same null rule as getCarOwner: null when the key was absent.
	 */
	public Boolean getAgreeToCollectAnonymousInformation() {
		return agreeToCollectAnonymousInformation;
	}

	public void setAgreeToCollectAnonymousInformation(Boolean agreeToCollectAnonymousInformation) {
		this.agreeToCollectAnonymousInformation = agreeToCollectAnonymousInformation;
	}

	/**
	 * Null when isAccessibleCarRequired was absent, so check before unboxing.
	 */
	public Boolean getAccessibleCarRequired() {
		return isAccessibleCarRequired;
	}

	public void setAccessibleCarRequired(Boolean accessibleCarRequired) {
		isAccessibleCarRequired = accessibleCarRequired;
	}

	/**
	 * Booleans, the enum and the nested object print unquoted here, e.g. isCarOwner=null or
	 * seniorCitizenClaim=claiming.
	 */
	@Override
	public String toString() {
		return "Data{" +
				"lastName='" + lastName + '\'' +
				", paymentMethodInfo=" + paymentMethodInfo +
				", role='" + role + '\'' +
				", gender='" + gender + '\'' +
				", livingZone='" + livingZone + '\'' +
				", updatedDate='" + updatedDate + '\'' +
				", isCarOwner=" + isCarOwner +
				", firstName='" + firstName + '\'' +
				", phoneNumber='" + phoneNumber + '\'' +
				", createdDate='" + createdDate + '\'' +
				", createdBy='" + createdBy + '\'' +
				", seniorCitizenClaim=" + seniorCitizenClaim +
				", id='" + id + '\'' +
				", agreeToCollectAnonymousInformation=" + agreeToCollectAnonymousInformation +
				", isAccessibleCarRequired=" + isAccessibleCarRequired +
				", email='" + email + '\'' +
				", status='" + status + '\'' +
				'}';
	}
}
