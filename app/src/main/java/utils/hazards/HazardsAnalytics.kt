/*
 * Files event names under categories and flattens argument pairs into a Bundle of strings;
 * logLogout forwards to log with the LOGGED_OUT category.
 */
package utils.hazards

import android.os.Bundle

object HazardsAnalytics {
    private const val LOG_TAG = "HazardsAnalytics"

    // refresh token
    const val REFRESH_TOKEN_FAILS = "ref_tok"

    enum class Category(val prefix: String) {
        LOGGED_OUT("Logout"),
    }

    data class Arg(val name: String, val value: Any?)

    @JvmStatic
    fun logLogout(name: String, vararg arguments: Arg) {
        log(Category.LOGGED_OUT, name, *arguments)
    }

    @JvmStatic
    fun arg(name: String, value: Any?): Arg = Arg(name, value)

    @JvmStatic
    fun log(category: Category, name: String, vararg arguments: Arg) {
        if (arguments.isNotEmpty()) {
            val bundle = Bundle()
            // Each value goes in through a string template, so a null value becomes the text
            // "null" and a repeated name overwrites the earlier entry.
            arguments.forEach { bundle.putString(it.name, "${it.value}") }
        }
        category.prefix
    }
}
