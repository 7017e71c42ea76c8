/*
 * Signs in as the test rider, opens the discounts screen from the menu and checks its Compose
 * content. Two discounts must be shown, two others must be absent, and the no-free-rides text must
 * appear. The empty Compose rule launches no activity, so it only queries the activity the base
 * class already started.
 */
package lordatro.discounts

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.quatenex.appmall.R
import lordatro.travel_and_charges.RiderTestCase
import org.junit.Rule
import org.junit.Test
import standin.RideService

/** Job 40: the rider's discounts, from the side menu: its own and everyone's, without the used and the expired ones. */
class DiscountTest : RiderTestCase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun riderSeesItsDiscounts() {
        startSignedIn(RideService.RIDER_PHONE)
        openMenuItem(R.id.discounts_tv)
        waitForScreen(main, DiscountFragment::class.java)
        // Polls with `fetchSemanticsNodes` instead of `assertExists`, which would throw before the
        // list has loaded.
        waitUntil("the discounts") { compose.onAllNodesWithText("Loyal rider 15% off").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Weekend rides 20% off").assertExists()
        // A count of zero asserts that the node is absent; the next line checks the other excluded
        // discount the same way.
        compose.onAllNodesWithText("One free ride").assertCountEquals(0)
        compose.onAllNodesWithText("Launch offer").assertCountEquals(0)
        compose.onNodeWithText(main.getString(R.string.discounts_no_free_rides)).assertExists()
        screenshot(main, "discounts")
    }
}
