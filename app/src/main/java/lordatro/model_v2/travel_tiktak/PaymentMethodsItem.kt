/*
 * One payment method and its amount in units for a travel option, filled by Gson.
 * paymentMethodsTypeAndAmount hands both values to PaymentTypeHelper, passing a null method
 * through unchanged.
 */
package lordatro.model_v2.travel_tiktak

import com.google.gson.annotations.SerializedName

import lordatro.model.book_travel.cancel.PaymentType
import lordatro.utils.PaymentTypeHelper

class PaymentMethodsItem {

    @SerializedName("units")
    var units: Double = 0.0

    @SerializedName("paymentMethod")
    var paymentMethod: PaymentType? = null

    fun paymentMethodsTypeAndAmount(): String {
        return PaymentTypeHelper.paymentMethodsTypeAndAmount(paymentMethod, units)
    }

    override fun toString(): String {
        val paymentMethod = paymentMethod
        val units = units
        val result = "PaymentMethodsItem{" + "paymentMethod = '" + paymentMethod +
                '\''.toString() +
                ",units = '" + units + '\''.toString() +
                "}"
        return result
    }
}
