/*
 * Copies the profile inside a server reply into a User object, with one overload for the older
 * profile model and one for the new_model package. Each reads the reply's Data and passes its
 * fields positionally into that model's User constructor.
 */
package lordatro.rest.egged_picku;

import lordatro.model.user.profile.Data;
import lordatro.model.user.profile.User;
import lordatro.model.user.profile.UserProfileResult;

public class UserConverter {

    /**
     * A reply whose getData() returns null makes this throw a NullPointerException. The arguments
     * must follow the constructor's parameter order exactly, because swapping two String or
     * Boolean arguments would still compile.
     */
    public static User convertResult(UserProfileResult resultUserProfile) {

        Data data = resultUserProfile.getData();
        return new User(
                data.getFirstName(),
                data.getLastName(),
                data.getGender(),
                data.getAgreeToCollectAnonymousInformation(),
                data.getPhoneNumber(),
                data.getLivingZone(),
                data.getEmail(),
                data.getCarOwner(),
                data.getSeniorCitizenClaim(),
                data.getAccessibleCarRequired(),
                data.getPaymentMethodInfo());
    }

    /**
     * This constructor takes the last name first and adds a status field, so its argument order
     * differs from the overload above. It has the same null-data failure.
     */
    public static lordatro.model.new_model.profile.User convertResult(lordatro.model.new_model.profile.UserProfileResult resultUserProfile2) {

        lordatro.model.new_model.profile.Data data = resultUserProfile2.getData();
        return new lordatro.model.new_model.profile.User(
                data.getLastName(),
                data.getGender(),
                data.getLivingZone(),
                data.isIsAccessibleCarRequired(),
                data.isIsCarOwner(),
                data.getFirstName(),
                data.getPhoneNumber(),
                data.getSeniorCitizenClaim(),
                data.isAgreeToCollectAnonymousInformation(),
                data.getStatus(),
                data.getEmail());
    }
}
