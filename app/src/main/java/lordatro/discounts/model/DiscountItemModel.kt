/*
 * Immutable record for one discount; its rate and percentage fields are nullable, so either may be
 * absent.
 */
package lordatro.discounts.model

data class DiscountItemModel(
    val v: Int,
    val allUsers: Boolean,
    val discountAvailable: DiscountAvailable,
    val discountId: String,
    val discountRate: DiscountRate?,
    val discountPercentage: DiscountPercentage?,
    val isActivatedByRider: Boolean,
    val name: String,
    val paymentMethod: String,
    val type: String
)
