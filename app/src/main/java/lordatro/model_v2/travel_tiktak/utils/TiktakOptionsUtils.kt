/*
 * Reads the travel options list inside a TiktakOptions and pulls single values out of it: a
 * service area id, a payment method, and an origin and destination pair. Each helper takes the
 * first option that has the wanted data and ignores later ones. The helpers tolerate null at every
 * level and return a fallback when nothing is found.
 */
package lordatro.model_v2.travel_tiktak.utils

import lordatro.model.book_travel.cancel.PaymentType
import lordatro.model_v2.travel_tiktak.TiktakOptions

object TiktakOptionsUtils {

    private const val NULL_STRING = "null"


    @JvmStatic
    @JvmOverloads
    fun serviceAreaId(tiktakOptions: TiktakOptions?, defaultIfMissing: String? = NULL_STRING): String {
        // Empty ids are skipped too, so an option with "" gives way to a later one with a real id.
        val serviceAreaId = tiktakOptions?.travelOptions?.firstOrNull {
            !it.serviceAreaId.isNullOrEmpty()
        }
            ?.serviceAreaId

        // An explicit null default still ends as the literal "null" string, so the result is never
        // null.
        return serviceAreaId ?: defaultIfMissing ?: NULL_STRING
    }

    @JvmStatic
    fun getAnyPaymentMethod(tiktakOptions: TiktakOptions?): PaymentType? {

        // The == true check treats a null paymentMethods list as no match.
        val item = tiktakOptions?.travelOptions?.firstOrNull { option ->
            option.paymentMethods?.any {
                it.paymentMethod != null
            } == true
        }

        // The option's first entry with a non-null paymentMethod is returned.
        return item?.paymentMethods?.firstOrNull { it.paymentMethod != null }?.paymentMethod
    }


    @JvmStatic
    fun getOriginAndDestination(tiktakOptions: TiktakOptions?): OriginAndDestination {
        // An option counts here if it has either field, so the other field may still be absent.
        val item = tiktakOptions?.travelOptions?.firstOrNull { option ->
            option.origin != null || option.destination != null
        }

        // A missing half becomes "" and is not looked up in later options.
        return OriginAndDestination(item?.origin ?: "", item?.destination ?: "")
    }
}
