/*
 * Closed set of three card states, with UNKNOWN alongside active and inactive.
 */
package lordatro.enums

enum class CreditCardStatus {
    ACTIVE, INACTIVE, UNKNOWN
}
