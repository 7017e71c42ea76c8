/*
 * Holds off-peak and peak Doubles; it has the same shape as DiscountPercentage but is a separate
 * type.
 */
package lordatro.discounts.model

data class DiscountRate(
    val offPeak: Double,
    val peak: Double
)
