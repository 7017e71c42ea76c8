/*
 * A mutable checkbox row item whose isMarked field CheckboxAdapter overwrites on toggle.
 */
package lordatro.cancel_ride_reason

data class CheckboxString(
    var isMarked: Boolean,
    var text: String,
    var code: String
)
