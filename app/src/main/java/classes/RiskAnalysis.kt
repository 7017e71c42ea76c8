/*
 * Holds an assessment's risk score and optional reasons.
 */
package classes

import com.google.gson.annotations.SerializedName

/**
 * Not a data class, so equals compares identity.
 */
class RiskAnalysis(
        @SerializedName("score") val score: Double = 0.0,
        @SerializedName("reasons") val reasons: List<String>? = null
)
