/*
 * Empty type with no fields, so Gson maps any error object onto it without keeping data.
 */
package lordatro.model.configuration;

public class Error{
}
