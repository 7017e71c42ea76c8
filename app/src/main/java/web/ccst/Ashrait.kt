/*
 * Holds one optional Response, null by default, which CCSTResponse nests as its ashrait field.
 */
package web.ccst

data class Ashrait(val response: Response? = null)
