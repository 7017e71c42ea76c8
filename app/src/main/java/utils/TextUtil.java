/*
 * Prefixes text with a Unicode right-to-left or left-to-right mark to set its leading direction.
 */
package utils;

public class TextUtil {

    public static String textToRtl(String content) {
        return String.format("\u200f%s",content);
    }

    public static String textToLtr(String content) {
        return String.format("\u200e%s",content);
    }

}
