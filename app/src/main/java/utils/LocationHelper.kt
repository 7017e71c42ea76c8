/*
 * Turns coordinates into display texts using the platform Geocoder: a full address line, a primary
 * text with the country removed, and a secondary locality-and-country text. The result starts from
 * default texts, or error texts when showError is set, and fields are overwritten only when the
 * geocoder returns a usable first address. Exceptions are logged and whatever the object holds at
 * that point is returned.
 */
package utils

import android.content.Context
import android.location.Geocoder
import com.quatenex.appmall.StatusHelper
import java.util.Locale

class LocationHelper {

    data class CustomPlaceLocation(
        var PlaceFullText: String = "מיקום נוכחי",
        var PrimaryText: String = "מיקום נוכחי",
        var SecondaryText: String = ""
    )

    object LocationUtil {
        @JvmOverloads
        fun getCompleteAddressString(
            LATITUDE: Double,
            LONGITUDE: Double,
            context: Context,
            showError: Boolean = false
        ): CustomPlaceLocation {
            val geocoder = Geocoder(context, Locale.getDefault())
            val customPlaceLocation = CustomPlaceLocation()
            // With showError the defaults become the text StatusHelper returns for this key, so a
            // failed lookup shows that text instead.
            if (showError) {
                val errorMsg = StatusHelper.getTextByCode("UNKNOWN_LOCATION_FAILURE_TEXT", "כתובת לא ידועה")
                customPlaceLocation.PlaceFullText = errorMsg
                customPlaceLocation.PrimaryText = errorMsg
            }
            try {
                // Asks for at most one result, so only addresses[0] is ever used.
                val addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1)
                if (!addresses.isNullOrEmpty()) {
                    val fetchedAddress = addresses[0]
                    val addressText = fetchedAddress.getAddressLine(0)
                    // Empty address lines and ones containing "Unnamed Road" leave the default or
                    // error texts in place.
                    if (!addressText.isNullOrEmpty() && !addressText.contains("Unnamed Road")) {
                        customPlaceLocation.PlaceFullText = addressText
                        customPlaceLocation.PrimaryText = addressText
                        fetchedAddress.countryName?.apply {
                            // Strips ", country" from the line, e.g. "A, B, C" with country "C"
                            // gives "A, B".
                            customPlaceLocation.PrimaryText =
                                customPlaceLocation.PrimaryText.replace(", $this", "")
                        }
                        fetchedAddress.locality?.apply {
                            // SecondaryText starts empty, so this yields just the locality; with
                            // no locality but a country, it becomes " , country".
                            customPlaceLocation.SecondaryText += this
                        }
                        fetchedAddress.countryName?.apply {
                            customPlaceLocation.SecondaryText += " , ${this}"
                        }
                    }
                }
            } catch (e: Exception) {
                // Fields already set before the exception stay in the returned object.
                EggedLog.eException(e)
            }
            return customPlaceLocation
        }
    }
}
