/*
 * A named ArrayList of DiscountsItem entries that adds no behaviour of its own.
 */
package lordatro.discounts.model

class DiscountList : ArrayList<DiscountsItem>()
