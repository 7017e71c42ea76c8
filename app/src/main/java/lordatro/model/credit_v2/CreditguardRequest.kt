/*
 * Mutable pair of a target URL and a request body string.
 */
package lordatro.model.credit_v2

data class CreditguardRequest(var url: String, var body: String)
