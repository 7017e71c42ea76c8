/*
 * Immutable record pairing a quantity with a start and end Date.
 */
package lordatro.discounts.model

import java.util.Date

data class DiscountAvailable(
    val quantity: Int,
    val start: Date,
    val end: Date
)
