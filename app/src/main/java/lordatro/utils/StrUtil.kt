package lordatro.utils

object StrUtil {

    /**
     * input : row of strings.
     * output
     * return the first string that is not Null or empty string. order : left to right.
     * return null if list contain nos strings that is not Null or empty string.
     * */
    @JvmStatic
    fun fallback(vararg strings: String?): String? {
        for (str in strings)
            if (!str.isNullOrEmpty()) return str

        return null
    }


    /**
     * input - limit represent max length line.
     * output return string with max length line. add "..." to end to represent continuation.
     * example : return "xxxxx..." if string length > limit.
     * return "null" if string is null or empty, or if cutting fails.
     *  */
    @JvmStatic
    fun stringCutOrNull(string: String?, limit: Int): String? {
        // Example: "abcdefgh" with limit 6 gives "abc...", six chars in all. A limit below 3 makes
        // the end index negative, so substring throws and the catch returns "null".
        return try {
            if (string.isNullOrEmpty()) "null"
            else if (string.length > limit) string.substring(0, limit - 3) + "..."
            else string
        } catch (ex: Exception) {
            "null"
        }
    }

}
