package lordatro.travel_and_charges;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import org.junit.After;

import standin.RideService;
import standin.StandInServer;
import testing.AppTestCase;
import utils.SharedPrefsUtils;

/** Ride-service screens of a rider who signed in on an earlier run (its tokens and id are stored). */
public abstract class RiderTestCase extends AppTestCase {
    protected MainActivity main;

    protected RideService rides() {
        return server.service(RideService.class);
    }

    protected MainActivity startSignedIn(String phone) {
        signIn(server, phone);
        return main = start(MainActivity.class);
    }

    /** Stores the tokens and id of the phone's rider, as its sign-in on an earlier run did. */
    public static void signIn(StandInServer server, String phone) {
        RideService.Tokens tokens = server.service(RideService.class).signIn(phone);
        SharedPrefsUtils.INSTANCE.setAuthenticationToken(tokens.authenticationToken());
        SharedPrefsUtils.INSTANCE.setRefreshToken(tokens.refreshToken());
        App.sharedPreferences.edit().putString("LORDATRO_USER_ID", tokens.userId()).commit();
    }

    @After
    public void signOut() {
        SharedPrefsUtils.INSTANCE.setAuthenticationToken("");
        SharedPrefsUtils.INSTANCE.setRefreshToken("");
    }

    protected void openMenuItem(int id) {
        MainActivity.onClickActionBarMenu();
        click(main.findViewById(id));
    }

    /** Travels and payments, on the tab at index (0 travel cards, 1 my trips, 2 future rides). */
    protected void openTravels(int tab) {
        openMenuItem(R.id.travel_and_charges_tv);
        waitForScreen(main, BaseFragmentTravel.class);
        click(((TabLayout) main.findViewById(R.id.travelAndChargesTabLayout)).getTabAt(tab).view);
    }

    /** The row at position as the list's adapter draws it. */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
