/*
 * Builds string-to-string parameter maps for analytics events. The static helpers add fail_reason
 * and error entries to an optional map. ArgsBuilder collects fields keyed by ReportField on top of
 * a source map, and build() merges them into a new map.
 */
package log

import android.util.Log
import lordatro.model_v2.travel_tiktak.TiktakOptions
import lordatro.model_v2.travel_tiktak.TravelOptionsItem
import kotlin.jvm.JvmStatic

class AppAnalyticsHelper {
    companion object {
        private const val LOG_TAG = "AnalyticsHelper"

        @JvmStatic
        @JvmOverloads
        fun generateErrorMap(error: String, params: Map<String, String>? = null): Map<String, String> {
            // With plus, the right side wins on duplicate keys, so a caller's fail_reason is
            // replaced: {fail_reason=timeout} becomes {fail_reason=error, error=msg}.
            return (params ?: emptyMap()) + mapOf(
                "fail_reason" to "error",
                "error" to error)
        }

        @JvmStatic
        @JvmOverloads
        fun generateFailReasonMap(reason: String, params: Map<String, String>? = null): Map<String, String> {
            return (params ?: emptyMap()) + ("fail_reason" to reason)
        }

        /**
         * Returns the literal text "null", which is non-empty, so append stores it under the field
         * instead of dropping the field.
         */
        private fun notAvailable(missingFieldName: String): String {
            Log.v(LOG_TAG, "Omitting $missingFieldName location")
            return "null"
        }

        @JvmStatic
        @JvmOverloads
        fun build(from: Map<String, String> = mutableMapOf()): ArgsBuilder {
            return ArgsBuilder(from)
        }
    }

    class ArgsBuilder(private val sourceMap: Map<String, String>) {
        private val additions = mutableMapOf<String, String>()

        @JvmOverloads
        fun append(key: ReportField, value: String?, defaultIfNullOrEmpty: String? = "null"): ArgsBuilder {
            // Uses the value if it is non-empty, else the default, and writes the key only if that
            // result is non-empty: append(Origin, "") stores "null", while append(Origin, "",
            // null) adds nothing.
            val actualValue = value?.let { it.takeIf { it.isNotEmpty() } } ?: defaultIfNullOrEmpty
            actualValue.takeIf { !it.isNullOrEmpty() }?.let {
                // A later append with the same key overwrites the earlier one.
                additions[key.key] = it
            } ?: defaultIfNullOrEmpty?.takeIf { it.isNotEmpty() }?.let {
                Log.i(LOG_TAG, "Omitting ($value) for $key")
            }

            return this
        }

        fun appendOriginAndDestination(options: TiktakOptions?): ArgsBuilder {
            // Origin and destination are each taken from the first option that has that field, so
            // they may come from different options.
            val origin: String = options?.travelOptions?.firstOrNull { !it?.origin.isNullOrEmpty() }?.origin
                ?: notAvailable("Origin")
            val destination: String = options?.travelOptions?.firstOrNull { !it?.destination.isNullOrEmpty() }?.destination
                ?: notAvailable("Destination")

            return this
                .append(ReportField.Origin, origin)
                .append(ReportField.Destination, destination)
        }

        fun appendServiceProviderId(options: TiktakOptions?): ArgsBuilder {
            // Null options add no field at all, whereas appendOriginAndDestination writes "null"
            // in that case.
            if (options == null) {
                return this
            }

            // Falls back to the provider; if that is null too, append stores "null".
            val serviceId = options.travelOptions?.firstOrNull {
                !it?.serviceAreaId.isNullOrEmpty()
            }?.serviceAreaId ?: options.provider

            return append(ReportField.ServiceAreaId, serviceId)
        }

        fun build() : Map<String, String> {
            // Added fields override source entries that have the same key.
            return sourceMap.plus(additions)
        }
    }

    /**
     * FailReason and Error use the same keys that generateErrorMap writes.
     */
    enum class ReportField(val key: String) {
        FailReason("fail_reason"),
        Error("error"),
        ServiceAreaId("service_area_id"),
        TiktakRequestId("tiktak_request_id"),
        TravelId("travel_id"),
        Origin("origin"),
        UserId("user_id"),
        Destination("destination");
    }
}
