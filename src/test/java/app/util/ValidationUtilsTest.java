/*
 * Pins ValidationUtils' phone rule and its six-digit code extraction and generation.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidationUtilsTest {

    @Test
    public void phoneNumbersTakeOneOfThreeShapes() {
        // Accepted shapes: ten digits, a leading 0 plus ten, or +91 plus ten.
        assertTrue(ValidationUtils.isValidPhone("9876543210"));
        assertTrue(ValidationUtils.isValidPhone("09876543210"));
        assertTrue(ValidationUtils.isValidPhone("+919876543210"));
        // One digit short or long in any shape, and the empty string, are rejected.
        assertFalse(ValidationUtils.isValidPhone("0987654321"));
        assertFalse(ValidationUtils.isValidPhone("98765432101"));
        assertFalse(ValidationUtils.isValidPhone("+91987654321"));
        assertFalse(ValidationUtils.isValidPhone(""));
    }

    @Test
    public void theCodeIsTheFirstSixDigits() {
        // Only the first six of a longer digit run are kept; a run of five yields null.
        assertEquals("123456", ValidationUtils.extractOtp("Your code 1234567"));
        assertNull(ValidationUtils.extractOtp("code 12345"));
        assertTrue(ValidationUtils.generateOtp().matches("\\d{6}"));
    }
}
