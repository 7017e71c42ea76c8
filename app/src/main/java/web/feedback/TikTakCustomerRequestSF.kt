/*
 * Sends a complaint as a JSON PUT to a second endpoint, with a body built once when the object is
 * constructed rather than on each getRequest call. A missing or blank date or time is filled from
 * the device clock at construction, so repeated requests resend the same timestamp. processResult
 * always reads the body as UTF-8 but returns it only for 2xx and 3xx statuses; otherwise it
 * returns the status line.
 */
package web.feedback

import com.obmevia.library.model.web.SuperRequest

import correct.org.apache.http.Consts
import correct.org.apache.http.HttpResponse
import correct.org.apache.http.client.methods.HttpPut
import correct.org.apache.http.client.methods.HttpRequestBase
import correct.org.apache.http.entity.StringEntity

import java.io.IOException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.io.readText
import kotlin.text.Charsets

import org.json.JSONObject

class TikTakCustomerRequestSF(
    firstName: String,
    lastName: String,
    email: String,
    cellPhone: String,
    phone: String,
    content: String,
    eventDate: String?,
    eventTime: String?
) : SuperRequest<String>() {



    private val jsonObject = JSONObject().apply {
        put("firstName",        firstName)
        put("lastName",         lastName)
        put("email",            email)
        put("cellPhone",        cellPhone)
        put("phone",            phone)
        put("streen",                "")
        put("houseNum",              "")
        put("city",                  "")
        put("postalCode",            "")
        put("zipCOde",               "")
        put("content",           content)
        // A null, empty or whitespace-only date is replaced by today in yyyy-MM-dd form, e.g. ""
        // becomes the current date.
        put("eventDate",        eventDate?.takeIf { it.isNotBlank() } ?: nowDate())
        put("driverFirstName",       "")
        put("driverLastName",        "")
        put("driverPersonalNum",     "")
        // Same rule for the time: a blank value becomes the current 24-hour HH:mm.
        put("time",              eventTime?.takeIf { it.isNotBlank() } ?: nowTime())
        put("lisenseNum",            "")
        // Sent as the string "0", not a number.
        put("lineNum",           "0")
        put("location",              "")
        put("primaryNylonC",         "")
        put("secondaryNylonC",       "")
        put("isEgged",            true)

        put("isTikTak",           true)
    }


    override fun getRequest(): HttpRequestBase {
        requestStr = "https://apigw.transit.example/salesforce/complain/"

        return HttpPut(requestStr).also { request ->
            request.entity = StringEntity(jsonObject.toString(), Consts.UTF_8)
            request.setHeader("Content-Type", "application/json")
            request.setHeader("p-appkey", "YOUR_APP_KEY")
            request.setHeader("Cookie",   "YOUR_SESSION_COOKIE")
        }
    }

    @Throws(IOException::class)
    override fun processResult(response: HttpResponse?): String {
        // The body is always read, even when the status is an error
        val body = response?.entity?.content?.let { InputStreamReader(it, Charsets.UTF_8).readText() }
            .orEmpty()
        // A null response or status line makes this comparison false, so the error branch runs and
        // the message shows "null".
        return if (response?.statusLine?.statusCode?.let { it in 200..399 } == true)
            body
        else "An error has occurred: ${response?.statusLine}"
    }

    companion object {
        /**
         * A new formatter on each call avoids sharing a SimpleDateFormat between threads.
         * Locale.ROOT keeps the digits ASCII on any device, while the time zone is the device
         * default.
         */
        private fun nowTime(): String =
            SimpleDateFormat("HH:mm", Locale.ROOT).format(Date(System.currentTimeMillis()))
        private fun nowDate(): String =
            SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date(System.currentTimeMillis()))
    }
}
