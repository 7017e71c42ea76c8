package web

import android.app.Activity
import com.quatenex.appmall.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * return true if dateString is not earlier than the configured expiration date,
 * or if either date cannot be parsed
 * */
@Throws(ParseException::class)
fun isExpired(activity: Activity, dateString: String, formalCheck: Boolean): Boolean{
    // formalCheck picks which configured expiration date to compare against.
    val expirationId = if (!formalCheck)
        R.string.silent_expiration_date
    else R.string.formal_expiration_date

    val expirationDateStandard = activity.getString(expirationId)
    val sdf = SimpleDateFormat("MM/dd/yy", Locale.getDefault())
    // parse throws ParseException on text that does not match, so bad input reaches the caller.
    val expirationDateStandardTime = sdf.parse(expirationDateStandard)?.time
    val expirationDateTime = sdf.parse(dateString)?.time

    // A date equal to the configured one counts as expired.
    return expirationDateTime == null || expirationDateStandardTime == null ||
            expirationDateTime >= expirationDateStandardTime
}

//get date from  millis
fun millisToDateString(millis: Long): String {
    val date = Date(millis)
    // Uses a four-digit year, unlike the two-digit pattern used for parsing.
    val formatter = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
    return formatter.format(date)
}
