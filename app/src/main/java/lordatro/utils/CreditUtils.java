/*
 * Static checks for payment form input: card numbers by length and leading digits, identity
 * numbers by a weighted check digit over nine digits, and two-digit expiry month and year against
 * the device clock. Each method returns false rather than throwing on null or wrongly sized input.
 */
package lordatro.utils;

import java.util.Calendar;

import utils.EggedLog;

public class CreditUtils {

    private static final String TAG = "CreditUtils";

    public static boolean validateCreditCard(String ccNumber) {

        // Null or shorter than eight characters fails; only the length and leading characters are
        // examined, never the individual digits.
        if (ccNumber != null && ccNumber.length() >= 8) {


            // Eight- and nine-character numbers pass with no prefix check.
            if (ccNumber.length() == 8 || ccNumber.length() == 9) {
                return true;
            }

            // For example, a 16-character number starting with 4 or 53 passes, while one starting
            // with 25 fails; lengths 10 to 13 and above 16 always fall through to false.
            if (ccNumber.length() == 16 && (ccNumber.startsWith("51") || ccNumber.startsWith("52") || ccNumber.startsWith("53") ||
                    ccNumber.startsWith("54") || ccNumber.startsWith("55") || ccNumber.startsWith("4") ||
                    ccNumber.startsWith("21") || ccNumber.startsWith("22") || ccNumber.startsWith("23") ||
                    ccNumber.startsWith("24") || ccNumber.startsWith("26") || ccNumber.startsWith("27"))) {

                return true;
            }
            if (ccNumber.length() == 14 && (ccNumber.startsWith("30") || ccNumber.startsWith("36") ||
                    ccNumber.startsWith("38"))) {

                return true;
            }
            if (ccNumber.length() == 15 && (ccNumber.startsWith("34") ||
                    ccNumber.startsWith("37"))) {

                return true;
            }

        }
        return false;
    }

    public static boolean isIdNumberValid(String idNum) {
        boolean valid = false;
        // Accepts two to nine characters; shorter numbers are left-padded with zeros to nine, so
        // "18" becomes "000000018".
        if (idNum != null && idNum.length() < 10 && idNum.length() > 1) {

            if (idNum.length() < 9) {
                while (idNum.length() < 9) {
                    idNum = "0" + idNum;
                }
            }


            int idNumToCheck = 0;
            int temp = 0;

            //All this does is multiply the digits of the
            //user input by either 1 or 2 and then if the
            //number is greater than 9 adds it's two digits
            //together and adds that to idNumToCheck
            for (int i = 0; i < 8; i++) {

                //mulRes holds the result of the multiplication
                int mulRes = Character.getNumericValue(idNum.charAt(i)) * (i % 2 + 1);
                // The weight i % 2 + 1 is 1 for even positions and 2 for odd ones; a product over
                // 9 is reduced to the sum of its two digits, so 7 × 2 = 14 counts as 5.
                String mulResStr = Integer.toString(mulRes);

                if (mulRes > 9)
                    mulRes = Character.getNumericValue(mulResStr.charAt(0)) + Character.getNumericValue(mulResStr.charAt(1));

                idNumToCheck += mulRes;
            }
            //This gets the check digit from the users input
            temp = Character.getNumericValue(idNum.charAt(8));

            //Adds the check digit to the sum and checks that it is a multiple of 10
            idNumToCheck += temp;

            // Example: "000000018" has only the 1 at position 7, weighted to 2, plus check digit
            // 8, giving 10, so it is valid.
            if (idNumToCheck % 10 == 0)
                valid = true;
        }

        return valid;
    }

    public static boolean isExpDateValid(String expMonth, String expYear) {

        if (expMonth != null && expMonth.length() == 2 && expYear != null && expYear.length() == 2) {


            // Both sides are two-digit years, so the comparison uses the current year modulo 100.
            int currentYear = Calendar.getInstance().get(Calendar.YEAR) % 100;

            try {
                int parsedYear = Integer.parseInt(expYear);
                // An earlier year fails, a later year passes without the month being parsed, and
                // only the current year compares months.
                if (parsedYear < currentYear) {
                    return false;
                } else if (parsedYear == currentYear) {
                    int parsedMonth = Integer.parseInt(expMonth);
                    // Calendar.MONTH counts from zero, hence the +1; a card expiring in the
                    // current month still passes.
                    int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                    if (parsedMonth < currentMonth)
                        return false;
                }
            } catch (NumberFormatException e) {
                EggedLog.e(TAG, "isExpDateValid: ", e);
                return false;
            }

            return true;
        }
        return false;
    }
}
