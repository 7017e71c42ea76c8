/*
 * Empty type with no fields; FutureResponse uses it only as its error slot.
 */
package lordatro.model.future_travel;

public class Error {

}
