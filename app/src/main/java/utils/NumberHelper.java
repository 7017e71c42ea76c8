package utils;

import java.math.BigDecimal;

/**
 * Handles logic re number format.
 */
public class NumberHelper {

    /**
     * Rounds number to the nearest 2 precision after dot.
     *
     * @param num number to round.
     * @return rounded number.
     */
    public static String roundNumber(float num) {
        // The float's shortest decimal form is rounded, not its exact binary value. The result always has
        // two decimals: 3f gives "3.00", and 0.125f gives "0.13".
        return new BigDecimal(Float.toString(num)).
                setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }
}
