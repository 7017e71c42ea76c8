/*
 * Holds the customer's fields for an Order; the names and the identity can be read back, while
 * identity type, phone prefix, phone and email have setters only.
 */
package classes;

/**
 * The ordering customer, sent and received as part of an Order.
 */
public class Customer {
    String firstName;
    String lastName;
    String identity;
    String identityType;
    /**
     * The phone prefix is kept apart from the number, and each has its own setter.
     */
    String phonePfx;
    String phone;
    String email;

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

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public void setPhonePfx(String phonePfx) {
        this.phonePfx = phonePfx;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
