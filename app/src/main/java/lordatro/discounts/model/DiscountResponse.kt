/*
 * Top-level record pairing a DiscountError with a DiscountsData payload; neither field is
 * nullable.
 */
package lordatro.discounts.model

data class DiscountResponse(
    val error: DiscountError,
    val data: DiscountsData
)
