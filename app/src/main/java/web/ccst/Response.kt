/*
 * Nullable result, message, transaction and command strings plus an optional GetSessionId, all
 * defaulting to null.
 */
package web.ccst

data class Response(val dateTime: String? = null, val tranId: String? = null, val result: String? = null, val userMessage: String? = null, val message: String? = null, val getSessionId: GetSessionId? = null, val version: String? = null, val command: String? = null)
