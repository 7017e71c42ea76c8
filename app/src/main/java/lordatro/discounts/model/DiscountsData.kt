/*
 * Holds the discount list, a free-ride count and the original peak and off-peak ticket prices.
 */
package lordatro.discounts.model

data class DiscountsData(
    val discounts: DiscountList,
    val numberOfFreeRides: Int,
    val originalPeakTicketPrice: Double,
    val originalOffPeakTicketPrice: Double
)
