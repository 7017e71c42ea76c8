/*
 * Rates rides of the data-set rider from the "my trips" tab and checks what the server stored. The
 * rate helper signs in, opens the tab and clicks a row's rating view. One test sends stars, a
 * comment and an improvement and finds them on the server; the other expects a cancelled ride's
 * rating to be refused with a toast.
 */
package lordatro.rating_trip

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.recyclerview.widget.RecyclerView
import com.quatenex.appmall.R
import lordatro.travel_and_charges.BaseFragmentTravel
import lordatro.travel_and_charges.RiderTestCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import standin.RideService

/** Job 41: a finished ride, rated from the travels list; the rating reaches the stand-in. */
class RateTripTest : RiderTestCase() {
    /**
     * The empty rule launches no activity; it only finds the Compose nodes of the activity the
     * test starts itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Opens the rating of the ride at position in the travels, newest first. */
    private fun rate(position: Int) {
        startSignedIn(RideService.RIDER_PHONE)
        openTravels(1)
        val list = main.findViewById<RecyclerView>(R.id.travelsTabRV)
        // The adapter is set only once the travels have loaded.
        waitUntil("the travels") { list.adapter != null }
        // row() binds a fresh holder for that position, so the click reaches the listener the
        // adapter bound for that ride.
        click(row(list, position).findViewById(R.id.travelItemRating))
        waitForScreen(main, RateTripFragment::class.java)
    }

    @Test
    fun riderRatesAFinishedRide() {
        // The second row, which the assertions below expect to be ride tr-102.
        rate(1)
        // The catalogue's improvement texts, as chips.
        waitUntil("the improvements") { compose.onAllNodes(hasText("דיוק בזמנים")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("אפליקציה").assertExists()
        // The background, then the five stars.
        compose.onAllNodesWithContentDescription("")[4].performTouchInput { down(center); up() }
        // The comment field is the only node that accepts text.
        compose.onNode(hasSetTextAction()).performTextInput("On time")
        // The first improvement, picked, is sent as the rating's reason 1.
        compose.onNodeWithText("דיוק בזמנים").performClick()
        screenshot(main, "rate_trip")
        compose.onNodeWithText(main.getString(R.string.label_send)).performClick()
        waitForScreen(main, BaseFragmentTravel::class.java)
        val rated = rides().travels(RideService.RIDER_PHONE).first { it["travelId"].asString == "tr-102" }
        assertEquals(4, rated["feedbackRate"].asInt)
        assertEquals("On time", rated["comment"].asString)
        assertTrue(server.requests().last { it.path().contains("feedback") }.body().contains("\"reasons\":[\"reason-code-4-1\"]"))
    }

    @Test
    fun aCancelledRideIsNotRatedAndTheRiderIsTold() {
        // The fourth row, a cancelled ride; the server refuses its rating, so the screen stays
        // open and a general-error toast shows.
        rate(3)
        compose.onNode(hasSetTextAction()).performTextInput("Never came")
        compose.onNodeWithText(main.getString(R.string.label_send)).performClick()
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.text_general_error) }
        assertTrue(screen(main) is RateTripFragment)
        // Cancel leaves without sending and returns to the travels.
        compose.onNodeWithText(main.getString(R.string.cancel)).performClick()
        waitForScreen(main, BaseFragmentTravel::class.java)
    }
}
