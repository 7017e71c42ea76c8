/*
 * Four claim states; Gson matches JSON strings against these exact lowercase names.
 */
package lordatro.model.user.profile;

public enum SeniorCitizenClaimEnum {
    none,
    claiming,
    confirmed,
    rejected
}
