/*
 * Walks the whole app for screenshots. It stores the data-set rider's sign-in, starts
 * SplashActivity, follows it into MainActivity and closes the two start-up dialogs. It then opens
 * each entry of SideMenuTest.ITEMS from the side menu. An item whose second value is a Fragment
 * class is awaited as a screen, and any other item is followed through the intent it started. Each
 * image is numbered in the order it is taken.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.quatenex.appmall.SideMenuTest;
import com.quatenex.appmall.SplashActivity;

import fragment.main.HomeScreenFrag;

import lordatro.travel_and_charges.RiderTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.RideService;
import testing.AppTestCase;

/**
 * The start command (README, "Start"): against the server stand-in, launches SplashActivity under
 * Robolectric, follows the app into MainActivity, opens the side menu and each screen of it (the
 * ride-service ones for the stand-in's data-set rider, signed in), and
 * writes a PNG of each screen shown into screenshot.dir (app/target/screenshots).
 */
public class AppStart extends AppTestCase {

    @Test
    public void run() throws Exception {
        // Stored before the splash starts, so the app comes up signed in.
        RiderTestCase.signIn(server, RideService.RIDER_PHONE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screenshot(splash, "01-splash");
        // Peeking leaves the intent in place; getNextStartedActivity below takes it to build
        // MainActivity.
        waitUntil("the splash to go on", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        waitForScreen(main, HomeScreenFrag.class);
        // Both dialogs are answered in this order, each by its own button.
        close(main, "AgenciesDialogFragment", R.id.tvClose);
        close(main, "LocationPermission", R.id.fragment_location_deny);
        screenshot(main, "02-home");

        MainActivity.onClickActionBarMenu();
        click(main.findViewById(R.id.rl_tickets_top));
        click(main.findViewById(R.id.rl_information_top));
        screenshot(main, "03-side-menu");
        // Numbers 01 to 03 are taken above.
        int shot = 4;
        for (Object[] item : SideMenuTest.ITEMS) {
            // Reopens the menu whenever R.id.cover is not visible, as after an earlier item's
            // screen.
            if (main.findViewById(R.id.cover).getVisibility() != View.VISIBLE)
                MainActivity.onClickActionBarMenu();
            click(main.findViewById((Integer) item[0]));
            // For example, a view id named travel_and_charges_tv taken fifth gives
            // 05-travel_and_charges_tv.
            String name = String.format("%02d-%s", shot++, main.getResources().getResourceEntryName((Integer) item[0]));
            if (item[1] instanceof Class) {
                waitForScreen(main, (Class<? extends Fragment>) item[1]);
                screenshot(main, name);
            } else {
                Intent next = shadowOf(main).getNextStartedActivity();
                // An intent with no component is handled outside the app, so only its data is
                // printed.
                if (next.getComponent() != null)
                    screenshot(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get(), name);
                else
                    System.out.println(name + " opens " + next.getDataString() + " outside the app");
            }
        }
    }

    /** Answers a start-up dialog the way a user would. */
    private static void close(MainActivity main, String tag, int button) {
        // Polls until the dialog is attached, then clicks the button in its own view.
        waitUntil(tag, () -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        click(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).requireView().findViewById(button));
    }
}
