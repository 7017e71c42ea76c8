/*
 * Editable profile payload that mirrors the profile Data fields without the ids, role, card and
 * auth, using the same JSON key names. Two constructors differ only in whether email is set; the
 * shorter one leaves it null. isSeniorCitizenConfirmed applies the same test as the profile Data
 * type.
 */
package lordatro.model.new_model.profile;

import com.google.gson.annotations.SerializedName;

import lordatro.model.user.profile.SeniorCitizenClaimEnum;

public class User {

	@SerializedName("lastName")
	private String lastName;

	@SerializedName("gender")
	private String gender;

	@SerializedName("livingZone")
	private String livingZone;

	@SerializedName("isAccessibleCarRequired")
	private boolean isAccessibleCarRequired;

	@SerializedName("isCarOwner")
	private boolean isCarOwner;

	@SerializedName("firstName")
	private String firstName;

	@SerializedName("phoneNumber")
	private String phoneNumber;

	/**
	 * Serialized as the enum constant's name. A null claim is left out of Gson's default output.
	 */
	@SerializedName("seniorCitizenClaim")
	private SeniorCitizenClaimEnum seniorCitizenClaim;

	@SerializedName("agreeToCollectAnonymousInformation")
	private boolean agreeToCollectAnonymousInformation;

	@SerializedName("status")
	private String status;

	@SerializedName("email")
	private String email;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Full constructor that sets all eleven fields, including email.
	 */
	public User(String lastName, String gender, String livingZone, boolean isAccessibleCarRequired, boolean isCarOwner, String firstName, String phoneNumber, SeniorCitizenClaimEnum seniorCitizenClaim, boolean agreeToCollectAnonymousInformation, String status, String email) {
		this.lastName = lastName;
		this.gender = gender;
		this.livingZone = livingZone;
		this.isAccessibleCarRequired = isAccessibleCarRequired;
		this.isCarOwner = isCarOwner;
		this.firstName = firstName;
		this.phoneNumber = phoneNumber;
		this.seniorCitizenClaim = seniorCitizenClaim;
		this.agreeToCollectAnonymousInformation = agreeToCollectAnonymousInformation;
		this.status = status;
		this.email = email;
	}


	/**
	 * Omits email, so it stays null. Gson skips null fields by default when serializing, so the
	 * email key is then absent from the output.
	 */
	public User(String lastName, String gender, String livingZone, boolean isAccessibleCarRequired, boolean isCarOwner, String firstName, String phoneNumber, SeniorCitizenClaimEnum seniorCitizenClaim, boolean agreeToCollectAnonymousInformation, String status) {
		this.lastName = lastName;
		this.gender = gender;
		this.livingZone = livingZone;
		this.isAccessibleCarRequired = isAccessibleCarRequired;
		this.isCarOwner = isCarOwner;
		this.firstName = firstName;
		this.phoneNumber = phoneNumber;
		this.seniorCitizenClaim = seniorCitizenClaim;
		this.agreeToCollectAnonymousInformation = agreeToCollectAnonymousInformation;
		this.status = status;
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

	public String getLivingZone() {
		return livingZone;
	}

	public void setLivingZone(String livingZone) {
		this.livingZone = livingZone;
	}

	/**
	 * These accessors drop the is prefix (isAccessibleCarRequired, setCarOwner), unlike profile
	 * Data, while the JSON keys stay the same.
	 */
	public boolean isAccessibleCarRequired() {
		return isAccessibleCarRequired;
	}

	public void setAccessibleCarRequired(boolean accessibleCarRequired) {
		isAccessibleCarRequired = accessibleCarRequired;
	}

	public boolean isCarOwner() {
		return isCarOwner;
	}

	public void setCarOwner(boolean carOwner) {
		isCarOwner = carOwner;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public SeniorCitizenClaimEnum getSeniorCitizenClaim() {
		return seniorCitizenClaim;
	}

	public void setSeniorCitizenClaim(SeniorCitizenClaimEnum seniorCitizenClaim) {
		this.seniorCitizenClaim = seniorCitizenClaim;
	}

	public boolean isAgreeToCollectAnonymousInformation() {
		return agreeToCollectAnonymousInformation;
	}

	public void setAgreeToCollectAnonymousInformation(boolean agreeToCollectAnonymousInformation) {
		this.agreeToCollectAnonymousInformation = agreeToCollectAnonymousInformation;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Lists every field in declaration order, quoting the strings and the enum; a null claim
	 * prints as 'null'.
	 */
	@Override
	public String toString() {
		return "User{" +
				"lastName='" + lastName + '\'' +
				", gender='" + gender + '\'' +
				", livingZone='" + livingZone + '\'' +
				", isAccessibleCarRequired=" + isAccessibleCarRequired +
				", isCarOwner=" + isCarOwner +
				", firstName='" + firstName + '\'' +
				", phoneNumber='" + phoneNumber + '\'' +
				", seniorCitizenClaim='" + seniorCitizenClaim + '\'' +
				", agreeToCollectAnonymousInformation=" + agreeToCollectAnonymousInformation +
				", status='" + status + '\'' +
				", email='" + email + '\'' +
				'}';
	}

	/**
	 * True only for the confirmed constant; a null claim or any other value gives false.
	 */
	public boolean isSeniorCitizenConfirmed() {
		return seniorCitizenClaim == SeniorCitizenClaimEnum.confirmed;
	}
}
