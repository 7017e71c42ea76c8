/*
 * Holds a blocked user's phone prefix, phone, identifier, full name and image file as strings,
 * with a getter and setter for each. No field is defaulted or checked, so each stays null until it
 * is set. The fields are package-private, so other classes in the classes package can also reach
 * them directly.
 */
package classes;

public class BlockedUser {
    String PhonePrefix;
    String Phone;
    String BlockedUserID;
    String  userFullName ;
    String  userImageFile ;

    public String getPhonePrefix() {
        return PhonePrefix;
    }

    public void setPhonePrefix(String phonePrefix) {
        PhonePrefix = phonePrefix;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getBlockedUserID() {
        return BlockedUserID;
    }

    public void setBlockedUserID(String blockedUserID) {
        BlockedUserID = blockedUserID;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public String getUserImageFile() {
        return userImageFile;
    }

    public void setUserImageFile(String userImageFile) {
        this.userImageFile = userImageFile;
    }

}
