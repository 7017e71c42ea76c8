/*
 * Gson-mapped discount on a travel option, holding the discounted count, price, id and quantity.
 * The setters are private, so outside code can only read these values; Gson fills them by
 * reflection.
 */
package lordatro.model_v2.travel_tiktak

import com.google.gson.annotations.SerializedName

import lordatro.model.travel_history.PaymentMethod
import lordatro.utils.PaymentTypeHelper

class Discount {

    @SerializedName("quantityDiscounted")
    var quantityDiscounted: Int = 0
        private set

    @SerializedName("price")
    var price: Double = 0.0
        private set

    @SerializedName("discountId")
    var discountId: String? = null
        private set

    @SerializedName("quantity")
    var quantity: Int = 0
        private set

    override fun toString(): String {
        return "Discount{" +
                "price=" + price +
                ", discountId='" + discountId + '\''.toString() +
                ", quantity=" + quantity +
                ", quantityDiscounted=" + quantityDiscounted +
                '}'.toString()
    }

    /**
     * Always labels the discount price as a credit-card payment, whatever payment methods the
     * option lists; PaymentTypeHelper does the formatting.
     */
    fun paymentMethodsTypeAndAmount(): String {
        return PaymentTypeHelper.paymentMethodsTypeAndAmount(PaymentMethod.CREDIT_CARD, price)
    }
}
