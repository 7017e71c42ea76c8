/*
 * Holds the event section of an assessment, mapped by Gson from each annotated JSON key.
 */
package classes

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON reads as null.
 */
data class AssessmentEvent(
        @SerializedName("token") val token: String?,
        @SerializedName("siteKey") val siteKey: String?,
        @SerializedName("userAgent") val userAgent: String?,
        @SerializedName("userIpAddress") val userIpAddress: String?,
        @SerializedName("expectedAction") val expectedAction: String?,
        @SerializedName("hashedAccountId") val hashedAccountId: String?)
