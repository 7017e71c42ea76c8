/*
 * Describes a checked token: validity, invalid reason, host or app identifier, action and creation
 * time.
 */
package classes

import com.google.gson.annotations.SerializedName

/**
 * Only invalidReason is declared non-null, and createTime is kept as a raw string.
 */
data class TokenProperties(
        @SerializedName("valid") val valid: Boolean?,
        @SerializedName("invalidReason") val invalidReason: String,
        @SerializedName("hostname") val hostname: String?,
        @SerializedName("androidPackageName") val androidPackageName: String?,
        @SerializedName("iosBundleId") val iosBundleId: String?,
        @SerializedName("action") val action: String?,
        @SerializedName("createTime") val createTime: String?)
