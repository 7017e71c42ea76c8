/*
 * Pairs each payment-method constant with the string label it stands for.
 */
package lordatro.discounts

enum class PaymentMethodEnum(val value: String) {
    RATE("rate"),
    PERCENTAGE("percentage")
}
