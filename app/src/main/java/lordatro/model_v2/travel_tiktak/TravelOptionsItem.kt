/*
 * One bookable travel option from a TiktakOptions list, combining pick-up and drop-off stops,
 * vehicle, payment methods, list price, discount and booking status. Gson fills every annotated
 * field, and toString prints every property.
 */
package lordatro.model_v2.travel_tiktak

import com.google.gson.annotations.SerializedName

class TravelOptionsItem {
    @SerializedName("dropoffStop")
    var dropoffStop: DropoffStop? = null

    @SerializedName("expiration")
    var expiration: Int = 0

    @SerializedName("pickupStop")
    var pickupStop: PickupStop? = null

    @SerializedName("minDetailsLevelForBooking")
    var minDetailsLevelForBooking: Int = 0

    @SerializedName("origin")
    var origin: String? = null

    @SerializedName("destination")
    var destination: String? = null

    @SerializedName("icon")
    var icon: String? = null

    /**
     * Non-null Boolean that defaults to false when the key is absent.
     */
    @SerializedName("validForBooking")
    var isValidForBooking: Boolean = false

    @SerializedName("detailsLevel")
    var detailsLevel: Int = 0

    @SerializedName("vehicle")
    var vehicle: Vehicle? = null

    @SerializedName("paymentMethods")
    var paymentMethods: List<PaymentMethodsItem>? = null

    @SerializedName("serviceAreaId")
    var serviceAreaId: String? = null

    @SerializedName("listPrice")
    var listPrice: Double = 0.0

    @SerializedName("status")
    var status: String? = null

    @SerializedName("discount")
    var discount: Discount? = null
        /**
         * The setter is private, so only deserialization or this class can set the discount.
         */
        private set

    @SerializedName("numberOfSeats")
    var numberOfSeats: Int = 0

    /**
     * Has no SerializedName and no initial value from the response mapping here, so it stays null
     * until code assigns it.
     */
    var timeToExpiration: Long? = null

    override fun toString(): String {
        return "TravelOptionsItem(dropoffStop=$dropoffStop, pickupStop=$pickupStop, minDetailsLevelForBooking=$minDetailsLevelForBooking, origin=$origin, destination=$destination, icon=$icon, isValidForBooking=$isValidForBooking, detailsLevel=$detailsLevel, vehicle=$vehicle, paymentMethods=$paymentMethods, serviceAreaId=$serviceAreaId, listPrice=$listPrice, status=$status, discount=$discount, numberOfSeats=$numberOfSeats, timeToExpiration=$timeToExpiration, expiration=$expiration)"
    }

}
