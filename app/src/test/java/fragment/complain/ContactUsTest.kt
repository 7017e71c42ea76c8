/*
 * Drives the contact-us hub, partly built with Compose, from the home screen and the side menu,
 * and sends a formal complaint through its two form steps. Compose nodes are found through the
 * empty compose rule, while the classic views of each step are read from the current screen's
 * view. The stored complaint is read back from FeedbackService on the recording server and
 * compared field by field. A failing run checks that the client checks and a server error keep the
 * user on the form.
 */
package fragment.complain

import android.content.Intent
import android.widget.EditText
import android.widget.Spinner
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.quatenex.appmall.MainActivity
import com.quatenex.appmall.R
import fragment.main.HomeScreenFrag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.FeedbackService
import testing.AppTestCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The contact-us hub (home and side menu) and the formal complaint it leads to. */
class ContactUsTest : AppTestCase() {
    /**
     * An empty compose rule launches no activity itself, so it finds nodes in whatever
     * MainActivity start brought up.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Both helpers look up ids in the screen now showing, so they must be called after the wait
     * for the step they target.
     */
    private fun MainActivity.field(id: Int) = screen(this).requireView().findViewById<EditText>(id)

    private fun MainActivity.press(id: Int) = click(screen(this).requireView().findViewById(id))

    /**
     * Idles first so the click's intent has been started, then consumes the next started activity
     * and fails unless it is a VIEW intent.
     */
    private fun openedUri(main: MainActivity): String? {
        idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString
    }

    /** From the side menu's contact row to the complaint's first step. */
    private fun openComplaint(): MainActivity {
        val main = start(MainActivity::class.java)
        waitForScreen(main, HomeScreenFrag::class.java)
        MainActivity.onClickActionBarMenu()
        idle()
        click(main.findViewById(R.id.rl_public_inquiries_top))
        waitForScreen(main, NewComplaintFrag::class.java)
        compose.onNodeWithText("Complaints").performClick()
        waitForScreen(main, ComplainMainFragment::class.java)
        main.press(R.id.fill_btn)
        waitForScreen(main, ComplainFragment1::class.java)
        return main
    }

    private fun fillEvent(main: MainActivity, line: String, place: String, text: String) {
        main.field(R.id.line_ed).setText(line)
        main.field(R.id.even_place_ed).setText(place)
        main.field(R.id.content_ed).setText(text)
        main.field(R.id.rishuy_ed).setText("1234567")
        main.field(R.id.name_ed).setText("Avi")
        main.field(R.id.family_ed).setText("Cohen")
        main.field(R.id.driver_number_ed).setText("40213")
        // The first test expects these positions to be stored as 10:30, so position 11 of the hour
        // spinner and position 31 of the minute spinner are each one past their value.
        screen(main).requireView().findViewById<Spinner>(R.id.spinner_h).setSelection(11)
        screen(main).requireView().findViewById<Spinner>(R.id.spinner_m).setSelection(31)
        idle()
    }

    /**
     * The prefix goes into phone_ed1, which the server stores as cellPhone, and the number into
     * phone_ed2, which it stores as phone.
     */
    private fun fillPerson(main: MainActivity, name: String, prefix: String) {
        main.field(R.id.name_ed).setText(name)
        main.field(R.id.family_ed).setText("Levi")
        main.field(R.id.email_ed).setText("dana@mail.example")
        main.field(R.id.phone_ed1).setText(prefix)
        main.field(R.id.phone_ed2).setText("1234567")
    }

    @Test
    fun theHubFromHomeOpensInquiriesComplaintsAndLinks() {
        val main = start(MainActivity::class.java)
        waitForScreen(main, HomeScreenFrag::class.java)
        compose.onNodeWithText("Contact us").performClick()
        waitForScreen(main, NewComplaintFrag::class.java)

        compose.onNodeWithContentDescription("facebook").performClick()
        assertEquals("https://www.facebook.com/example.page/?fref=ts", openedUri(main))
        compose.onNodeWithText("www.transit.example").performClick()
        assertEquals("https://www.transit.example/", openedUri(main))
        compose.onNodeWithText("Accessibility statement").performClick()
        assertEquals("http://www.transit.example", openedUri(main))

        compose.onNodeWithText("General inquiries").performClick()
        waitForScreen(main, PublicInquiriesFragment::class.java)
        main.onBackPressed()
        waitForScreen(main, NewComplaintFrag::class.java)
        compose.onNodeWithText("Complaints").performClick()
        waitForScreen(main, ComplainMainFragment::class.java)
    }

    @Test
    fun aComplaintIsSentAndStoredWithTheFieldsTyped() {
        val main = openComplaint()
        fillEvent(main, "480", "Central Station", "The driver did not stop")
        main.press(R.id.send_btn)
        waitForScreen(main, ComplainFragment2::class.java)
        fillPerson(main, "Dana", "050")
        main.press(R.id.send_btn)

        waitForScreen(main, ComplainEndfragment::class.java)
        // single fails unless exactly one complaint was stored.
        val c = server.service(FeedbackService::class.java).complaints().single()
        // No date is typed, so the expected event date is today in yyyy-MM-dd, and every field is
        // compared as a string.
        val expected = mapOf("firstName" to "Dana", "lastName" to "Levi", "email" to "dana@mail.example",
            "cellPhone" to "050", "phone" to "1234567", "content" to "The driver did not stop",
            "eventDate" to SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date()), "time" to "10:30",
            "lineNum" to "480", "location" to "Central Station", "licenseNum" to "1234567",
            "driverFirstName" to "Avi", "driverLastName" to "Cohen", "driverPersonalNum" to "40213")
        // Passing the key as the message makes a mismatch name the field that differs.
        expected.forEach { (key, value) -> assertEquals(key, value, c.get(key).asString) }
    }

    @Test
    fun aComplaintNeedsItsDetailsAndShowsTheServersError() {
        val main = openComplaint()
        fillEvent(main, "", "Central Station", "The driver did not stop")
        main.press(R.id.send_btn)
        // The empty line number is caught before any request is made: the toast is read without
        // waiting, and the first step is still showing.
        assertEquals(main.getString(R.string.err_2), ShadowToast.getTextOfLatestToast())
        assertTrue(screen(main) is ComplainFragment1)

        main.field(R.id.line_ed).setText("480")
        main.press(R.id.send_btn)
        waitForScreen(main, ComplainFragment2::class.java)
        // A two-digit prefix and then a name of only spaces are tried in turn. The assertions
        // below expect one request in all to reach the complaint endpoint, nothing stored, and the
        // second step still showing after the network-error toast.
        fillPerson(main, "Dana", "05")
        main.press(R.id.send_btn)
        fillPerson(main, "  ", "050")
        main.press(R.id.send_btn)
        waitUntil("the error message") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.networkError) }
        assertTrue(screen(main) is ComplainFragment2)
        assertEquals(1, server.requests().count { it.path().contains("salesforce/complain") })
        assertTrue(server.service(FeedbackService::class.java).complaints().isEmpty())
    }
}
