/*
 * Closed set of four registration states, including NEW_USER and LOGGED_IN.
 */
package lordatro.enums

enum class RegistrationState {
    PERSONAL_DETAILS, ADD_CREDIT, LOGGED_IN, NEW_USER
}
