/*
 * Robolectric test of the home screen's Compose buttons, found by their string resources. Buy
 * tickets and lost and found each start an activity whose data is a web address. Contact us opens
 * NewComplaintFrag inside MainActivity.
 */
package fragment.main

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.quatenex.appmall.MainActivity
import com.quatenex.appmall.R
import fragment.complain.NewComplaintFrag
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.AppTestCase
import web.BaseRequest

/** The home screen's three actions. */
class HomeScreenFragTest : AppTestCase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun buyTicketsAndLostAndFoundOpenTheirSitesAndContactUsItsScreen() {
        val main = start(MainActivity::class.java)
        waitForScreen(main, HomeScreenFrag::class.java)

        compose.onNodeWithText(main.getString(R.string.buy_tickets)).performClick()
        // Each click is checked against the started intent right after it, so every assertion
        // reads the intent that click produced.
        assertEquals(BaseRequest.RESERVED_SEATS, shadowOf(main).nextStartedActivity.dataString)
        compose.onNodeWithText(main.getString(R.string.lost_found)).performClick()
        assertEquals("https://www.bus-company.example/%D7%90%D7%91%D7%93%D7%95%D7%AA.aspx", shadowOf(main).nextStartedActivity.dataString)
        compose.onNodeWithText(main.getString(R.string.contact_us)).performClick()
        waitForScreen(main, NewComplaintFrag::class.java)
    }
}
