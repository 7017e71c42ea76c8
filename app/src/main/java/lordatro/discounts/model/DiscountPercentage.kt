/*
 * Immutable pair of Double values, one for off-peak and one for peak.
 */
package lordatro.discounts.model

data class DiscountPercentage(
    val offPeak: Double,
    val peak: Double
)
