/*
 * Top-level result: an Ashrait plus terminal number, link and version strings, each nullable.
 */
package web.ccst

data class CCSTResponse(val ashrait: Ashrait? = null, val terminalNumber: String? = null, val terminalLink: String? = null, val terminalVersion: String? = null)
