/*
 * Pairs an origin string with a destination string as one immutable value.
 */
package lordatro.model_v2.travel_tiktak.utils

data class OriginAndDestination(
    val origin: String,
    val destination: String
)
