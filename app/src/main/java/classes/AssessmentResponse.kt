/*
 * Models an assessment result that nests token properties, risk analysis and the event.
 */
package classes

import com.google.gson.annotations.SerializedName

/**
 * Each section is nullable, so a missing section stays null.
 */
data class AssessmentResponse(
    @SerializedName("tokenProperties")
    val tokenProperties: TokenProperties?,
    @SerializedName("riskAnalysis")
    val riskAnalysis: RiskAnalysis?,
    @SerializedName("event")
    val event: AssessmentEvent?,
    @SerializedName("name")
    val name: String?)
