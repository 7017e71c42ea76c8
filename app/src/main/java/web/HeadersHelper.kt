/*
 * Builds request headers describing the device, OS, app version, locale and user, returned as
 * ordered map entries. The map is filled inside a try block, so if one value throws, the entries
 * added before it are still returned and the error is logged.
 */
package web

import android.os.Build
import com.quatenex.appmall.App
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import utils.EggedLog
import utils.SharedPrefsUtils

class HeadersHelper {
    companion object {
        fun getLocalHeaders(): Iterable<Map.Entry<String, String>> {
            val calendar: Calendar =
                Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
            // The formatter uses the default time zone, so "Z" yields the device's offset, such as
            // +0200, whatever the calendar's zone.
            val timeZone: String = SimpleDateFormat("Z", Locale.getDefault()).format(calendar.time)
            // A linked map keeps insertion order, so the headers come out in the order they were
            // added.
            val map = linkedMapOf<String, String>()
            try {
                map["device-number"] = "${Build.MODEL}"
                map["os-number"] = "${Build.VERSION.SDK_INT}"
                map["os-name"] = "android"
                map["app-version"] = "9.1.4"
                map["device-locale-timezone"] = "$timeZone"
                map["device-locale-language"] = "${Locale.getDefault().isO3Language}"
                map["device-id"] = "${SharedPrefsUtils.deviceId}"
                // Falls back to an empty string when no user id is stored.
                map["user-id"] = "${App.sharedPreferences.getString("LORDATRO_USER_ID", "")}"
                map["egd-prod-mode"] = "true"
            } catch (e: Exception) {
                EggedLog.e("HeadersHelper", "${e.message}")
            }

            return map.entries
        }
    }
}
