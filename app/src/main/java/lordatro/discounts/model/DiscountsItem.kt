/*
 * Pairs one DiscountItemModel with the quantity of it still left.
 */
package lordatro.discounts.model

data class DiscountsItem(
    val discount: DiscountItemModel,
    val quantityLeft: Int
)
