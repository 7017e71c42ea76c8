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
        // new BigDecimal(float) keeps the exact binary value of the float. The result always has
        // two decimals: 3f gives "3.00", and 0.125f gives "0.13".
        return new BigDecimal(num).
                setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }
}
