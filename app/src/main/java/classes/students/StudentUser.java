package classes.students;

/**
 * Login reply. userValid is the text "true" when the id and password were accepted.
 */
public class StudentUser {
    String userId;
    String userFirstName;
    String userLastName;
    String userToken;
    String userValid;

    public String getUserId() {
        return userId;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getUserValid() {
        return userValid;
    }
}
