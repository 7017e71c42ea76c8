/*
 * Gson-mapped booking request carrying a request id and a payment method, both nullable and null
 * until set.
 */
package lordatro.model.book_travel

import com.google.gson.annotations.SerializedName

class Book {

    @SerializedName("requestId")
    var requestId: String? = null

    @SerializedName("paymentMethod")
    var paymentMethod: String? = null

    /**
     * Quotes both values, and a null field prints as the text null.
     */
    override fun toString(): String {
        return "Book{" +
                "requestId='" + requestId + '\''.toString() +
                ", paymentMethod='" + paymentMethod + '\''.toString() +
                '}'.toString()
    }
}
