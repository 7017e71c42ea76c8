/*
 * Runs the card and id-number checks of CreditUtils directly, on fixed inputs and on expiry dates
 * built from the current clock.
 */
package lordatro.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card and ID rules that the card and personal-details screens check before a request. */
@RunWith(RobolectricTestRunner.class)
public class CreditUtilsTest {

    @Test
    public void idNumberChecksItsCheckDigitAfterPadding() {
        // The first two ids differ only in their last digit; a ten-digit id and null are rejected
        // without an exception.
        assertTrue(CreditUtils.isIdNumberValid("12345674"));
        assertFalse(CreditUtils.isIdNumberValid("12345675"));
        assertFalse(CreditUtils.isIdNumberValid("1234567890"));
        assertFalse(CreditUtils.isIdNumberValid(null));
    }

    @Test
    public void expiryIsValidThroughItsMonth() {
        Calendar now = Calendar.getInstance();
        // Two-digit year and month, as a card shows them; the current month still counts as valid.
        String year = String.format("%02d", now.get(Calendar.YEAR) % 100);
        String month = String.format("%02d", now.get(Calendar.MONTH) + 1);
        assertTrue(CreditUtils.isExpDateValid(month, year));
        assertFalse(CreditUtils.isExpDateValid(month, String.format("%02d", now.get(Calendar.YEAR) % 100 - 1)));
        assertFalse(CreditUtils.isExpDateValid("1", year));
    }
}
