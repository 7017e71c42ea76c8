/*
 * Holds a text with a mutable selected flag, which also affects equality.
 */
package lordatro.rating_trip

data class Improvement(
    val text: String,
    var selected: Boolean
)
