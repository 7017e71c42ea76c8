/*
 * An immutable error code and message pair, compared and copied as a data class.
 */
package lordatro.discounts.model

data class DiscountError(
    val code: String,
    val message: String
)
