/*
 * Robolectric tests of search by line. The user picks a city in ChooseCityFragment, the app asks
 * the server for that city's lines today, and ChooseLineNumberFragment lists them with a search
 * field that filters by line number. Tapping a line goes back to the home screen and leaves the
 * line in LineSearchViewModel, which is scoped to MainActivity. Expected results depend on the
 * weekday of the run, which is read once into TODAY.
 */
package fragment.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import classes.information.City;

import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import fragment.main.HomeScreenFrag;
import testing.AppTestCase;
import viewmodels.LineSearchViewModel;

/** Search by line: a city, then the lines that can be boarded there today. */
public class SearchByLineTest extends AppTestCase {
    /**
     * Calendar numbers days from 1 for Sunday to 7 for Saturday. The same number appears in the
     * request path and decides how many rows are expected.
     */
    private static final String TODAY = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));

    /** Opens the search through the side menu's information items. */
    private static ChooseCityFragment open(MainActivity main) {
        // The menu is opened through MainActivity's static call, and the information group is
        // expanded before its city_lines item is tapped.
        MainActivity.onClickActionBarMenu();
        click(main.findViewById(R.id.rl_information_top));
        click(main.findViewById(R.id.city_lines_tv));
        ChooseCityFragment cities = waitForScreen(main, ChooseCityFragment.class);
        // Waits until the city list has an adapter, which pick needs before it can filter.
        waitUntil("the cities", () -> ((ListView) cities.getView().findViewById(R.id.list)).getAdapter() != null);
        return cities;
    }

    /** Types into the city search and picks the only city left. */
    private static ChooseLineNumberFragment pick(MainActivity main, ChooseCityFragment cities, String typed, String city) {
        ListView list = cities.getView().findViewById(R.id.list);
        ((EditText) cities.getView().findViewById(R.id.search_ed)).setText(typed);
        // Typing filters the adapter, and the wait needs exactly one city left. For example, tel
        // leaves only Tel Aviv, whose name is checked before position 0 is clicked.
        waitUntil("the filter", () -> list.getAdapter().getCount() == 1);
        assertEquals(city, ((City) list.getAdapter().getItem(0)).getNAME());
        // No row view is passed; the position alone picks the city.
        list.performItemClick(null, 0, 0);
        ChooseLineNumberFragment lines = waitForScreen(main, ChooseLineNumberFragment.class);
        waitUntil("the lines", () -> ((RecyclerView) lines.getView().findViewById(R.id.list)).getAdapter() != null);
        return lines;
    }

    /** The rows as drawn: line number and destination. */
    private static List<View> rows(ChooseLineNumberFragment lines) {
        // Rows are built and bound straight from the adapter rather than read from the
        // RecyclerView's children, so every item is counted whether or not the list has laid it
        // out.
        RecyclerView list = lines.getView().findViewById(R.id.list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            rows.add(row.itemView);
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aCitysLinesAreListedAndThePickedLineIsKept() {
        MainActivity main = start(MainActivity.class);
        waitForScreen(main, HomeScreenFrag.class);
        ChooseCityFragment cities = open(main);
        // A selection made with the keys only marks a city; the screen stays until one is picked.
        ListView list = cities.getView().findViewById(R.id.list);
        // In touch mode, setSelection only marks row 1 and fires no item click, so the city screen
        // stays.
        list.requestFocusFromTouch();
        list.setSelection(1);
        idle();
        assertTrue(list.getSelectedItemPosition() == 1 && screen(main) == cities);
        ChooseLineNumberFragment lines = pick(main, cities, "tel", "Tel Aviv");

        // After Tel Aviv is picked, the request path carries 2, then TODAY, he and true.
        assertTrue(server.requests().stream().anyMatch(r -> r.path().endsWith("/GetBusLineListByYeshuv/2/" + TODAY + "/he/true")));
        List<String> shown = new ArrayList<>();
        View line394 = null;
        for (View row : rows(lines)) {
            // Each row becomes number and destination joined by a space, such as 940 Tel Aviv
            // Central Station.
            shown.add(text(row, R.id.line_txt) + " " + text(row, R.id.destination_txt));
            if (text(row, R.id.line_txt).equals("394"))
                line394 = row;
        }
        assertTrue(shown.toString(), shown.contains("940 Tel Aviv Central Station") && shown.contains("394 Eilat Central Station"));
        // Two rows are expected on day 7, which Calendar numbers as Saturday, and three on any
        // other day.
        assertEquals(TODAY.equals("7") ? 2 : 3, shown.size());

        // The click goes to the row's warp_all view, not to the row itself.
        line394.findViewById(R.id.warp_all).performClick();
        waitForScreen(main, HomeScreenFrag.class);
        // The choice is read back from the activity-scoped view model, so it is still there after
        // the lines fragment has gone.
        assertEquals("394", ViewModelProviders.of(main).get(LineSearchViewModel.class).getBusLine().getValue().getObject().getNAME());
    }

    @Test
    public void linesFilterByTheirNumberAndACityWithoutLinesShowsNotFound() {
        MainActivity main = start(MainActivity.class);
        waitForScreen(main, HomeScreenFrag.class);
        ChooseLineNumberFragment lines = pick(main, open(main), "Te", "Tel Aviv");
        View notFound = lines.getView().findViewById(R.id.not_found_tv);
        ((EditText) lines.getView().findViewById(R.id.search_ed)).setText("9");
        waitUntil("the filter", () -> rows(lines).size() == 1);
        assertEquals("940", text(rows(lines).get(0), R.id.line_txt));
        ((EditText) lines.getView().findViewById(R.id.search_ed)).setText("7");
        waitUntil("not found", () -> notFound.getVisibility() == View.VISIBLE);
        assertEquals("Not found", ((TextView) notFound).getText().toString());

        // open and pick run again from the lines screen. Mitzpe Ramon has no lines, so its adapter
        // is set but holds no items.
        ChooseLineNumberFragment none = pick(main, open(main), "mitz", "Mitzpe Ramon");
        assertEquals(0, rows(none).size());
        assertEquals(View.VISIBLE, none.getView().findViewById(R.id.not_found_tv).getVisibility());
    }
}
