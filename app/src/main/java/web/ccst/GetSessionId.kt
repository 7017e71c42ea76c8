/*
 * Carries session id, expiration and reuse values as nullable strings, each defaulting to null.
 */
package web.ccst

data class GetSessionId(val sessionReUse: String? = null, val sessionExpiration: String? = null, val sessionId: String? = null)
