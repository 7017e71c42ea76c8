package lordatro.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;

import fragment.main.HomeScreenFrag;

import lordatro.personal_details.PersonalDetailsFragment;
import lordatro.phone_authentication.SignInTestCase;

import org.junit.Test;

import utils.SharedPrefsUtils;

/** Job 32: the rider's profile: name, id and card, an update of the details, log-out. */
public class ProfileTest extends SignInTestCase {

    @Test
    public void registeredRiderSeesUpdatesAndLogsOutOfTheProfile() {
        click(register("0551112222", "Dana", "Levi").requireView().findViewById(R.id.register_success_finsh_tv));
        waitForScreen(main, ProfileFragment.class);
        waitUntil("the name", () -> text(R.id.profile_name_tv).equals("Dana Levi"));
        String userId = App.sharedPreferences.getString("LORDATRO_USER_ID", "");
        assertEquals(main.getString(R.string.profile_user_id, userId), text(R.id.profile_user_id_tv));
        assertEquals(main.getString(R.string.profile_no_card), text(R.id.profile_credit_tv));
        screenshot(main, "ride_profile");

        click(main.findViewById(R.id.profile_update_details_btn));
        waitForScreen(main, PersonalDetailsFragment.class);
        assertEquals("Dana", text(R.id.personal_details_first_name_et));
        type(R.id.personal_details_last_name_et, "Cohen");
        click(main.findViewById(R.id.personal_details_next_btn));
        waitForScreen(main, ProfileFragment.class);
        waitUntil("the new name", () -> text(R.id.profile_name_tv).equals("Dana Cohen"));
        assertEquals("Cohen", rides().profile("0551112222").get("lastName").getAsString());

        click(main.findViewById(R.id.profile_log_out_btn));
        waitForScreen(main, HomeScreenFrag.class);
        assertEquals("", SharedPrefsUtils.INSTANCE.getAuthenticationToken());
        assertEquals("", SharedPrefsUtils.INSTANCE.getRefreshToken());
        assertFalse(App.sharedPreferences.getBoolean("EGGED_IS_LOGGED_IN_BOOL", true));
    }
}
