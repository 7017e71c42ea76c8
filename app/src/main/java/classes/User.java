/*
 * Carries one user's profile and status as mutable fields behind paired getters and setters, with
 * no validation or conversion. Dates, the join and last-entrance times, the SMS and push settings
 * and the status display time are all strings, so their formats are set by whoever fills them.
 * User does not implement Serializable, so passing one to Java serialization throws
 * NotSerializableException.
 */
package classes;

public class User {

	/**
	 * Field names start in either case, and the accessors follow them, for example getIDUser and
	 * setIDUser for IDUser.
	 */
	String IDUser;
	String userType;
	String userPhone;
	String userFullName;
	String ImageFile;
	String userSMSConfirmation;// הודעת SMS מקוצרת
	String PushNotificationStatus;// עדכוני דחיפה
	String JoinDate;// תאריך הצטרפות
	String LastEntrance;// כניסה אחרונה
	String userEmail;// E-Mail
	String userPhonePrefix;// טלפון + קידומת
	String userDateOfBirth;// תאריך לידה
	String userGender;// Gender

	/**
	 * The status fields are set one by one; nothing here ties StatusDisplay, StatusText and
	 * StatusCreationDate together, so callers keep them consistent.
	 */
	String StatusID;// מזהה סטטוס
	/**
	 * Primitive booleans default to false, so a new User shows no status and is not marked
	 * available until a setter runs.
	 */
	boolean StatusDisplay;// הצג סטטוס
	boolean StatusAvailability;// זמין עכשיו
	String StatusText;// טקסט סטטוס
	String StatusEmoji;// בחר את הרגש
	/**
	 * Held as a string despite the minutes in its name, so callers convert it before any
	 * arithmetic.
	 */
	String StatusDisplayTimeInMinutes;// הצג סטטוס ב
	String StatusCreationDate;// תאריך יצירת סטטוס
	/**
	 * Also a primitive boolean, false until set.
	 */
	boolean Sabbath;// 'עד יום שבת


	

	
	public boolean isSabbath() {
		return Sabbath;
	}
	public void setSabbath(boolean sabbath) {
		Sabbath = sabbath;
	}
	public String getStatusID() {
		return StatusID;
	}
	public void setStatusID(String statusID) {
		StatusID = statusID;
	}
	public boolean isStatusDisplay() {
		return StatusDisplay;
	}
	public void setStatusDisplay(boolean statusDisplay) {
		StatusDisplay = statusDisplay;
	}
	public boolean isStatusAvailability() {
		return StatusAvailability;
	}
	public void setStatusAvailability(boolean statusAvailability) {
		StatusAvailability = statusAvailability;
	}
	public String getStatusText() {
		return StatusText;
	}
	public void setStatusText(String statusText) {
		StatusText = statusText;
	}
	public String getStatusEmoji() {
		return StatusEmoji;
	}
	public void setStatusEmoji(String statusEmoji) {
		StatusEmoji = statusEmoji;
	}
	public String getStatusDisplayTimeInMinutes() {
		return StatusDisplayTimeInMinutes;
	}
	public void setStatusDisplayTimeInMinutes(String statusDisplayTimeInMinutes) {
		StatusDisplayTimeInMinutes = statusDisplayTimeInMinutes;
	}
	public String getStatusCreationDate() {
		return StatusCreationDate;
	}
	public void setStatusCreationDate(String statusCreationDate) {
		StatusCreationDate = statusCreationDate;
	}
	public String getUserEmail() {
		return userEmail;
	}
	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public String getUserPhonePrefix() {
		return userPhonePrefix;
	}
	public void setUserPhonePrefix(String userPhonePrefix) {
		this.userPhonePrefix = userPhonePrefix;
	}
	public String getUserDateOfBirth() {
		return userDateOfBirth;
	}
	public void setUserDateOfBirth(String userDateOfBirth) {
		this.userDateOfBirth = userDateOfBirth;
	}
	public String getUserGender() {
		return userGender;
	}
	public void setUserGender(String userGender) {
		this.userGender = userGender;
	}
	public String getIDUser() {
		return IDUser;
	}
	/**
	 * The parameter's lower-case first letter is what lets this plain assignment reach the field;
	 * with the field's exact name it would assign the parameter to itself.
	 */
	public void setIDUser(String iDUser) {
		IDUser = iDUser;
	}
	public String getUserType() {
		return userType;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	public String getUserPhone() {
		return userPhone;
	}
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	public String getUserFullName() {
		return userFullName;
	}
	public void setUserFullName(String userFullName) {
		this.userFullName = userFullName;
	}
	public String getImageFile() {
		return ImageFile;
	}
	public void setImageFile(String imageFile) {
		ImageFile = imageFile;
	}
	public String getUserSMSConfirmation() {
		return userSMSConfirmation;
	}
	public void setUserSMSConfirmation(String userSMSConfirmation) {
		this.userSMSConfirmation = userSMSConfirmation;
	}
	public String getPushNotificationStatus() {
		return PushNotificationStatus;
	}
	public void setPushNotificationStatus(String pushNotificationStatus) {
		PushNotificationStatus = pushNotificationStatus;
	}
	public String getJoinDate() {
		return JoinDate;
	}
	public void setJoinDate(String joinDate) {
		JoinDate = joinDate;
	}
	public String getLastEntrance() {
		return LastEntrance;
	}
	public void setLastEntrance(String lastEntrance) {
		LastEntrance = lastEntrance;
	}
	
	
}
