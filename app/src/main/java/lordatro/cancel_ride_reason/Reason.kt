/*
 * A single cancel reason. Its code becomes the analytics key and its text is used for matching.
 */
package lordatro.cancel_ride_reason

data class Reason(
    var code: String,
    val text: String,
    var selected: Boolean
)
