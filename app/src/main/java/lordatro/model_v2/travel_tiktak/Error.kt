/*
 * Error payload type with no fields, so any error contents are dropped.
 */
package lordatro.model_v2.travel_tiktak

class Error {
    override fun toString(): String {
        return "Error{}"
    }
}
