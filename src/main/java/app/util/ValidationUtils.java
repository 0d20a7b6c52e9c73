/*
 * Static helpers: phone number checks, pulling a six-digit code out of a message, making a random
 * six-digit code and formatting today's date.
 */
package app.util;

import android.util.Patterns;

import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationUtils {

    /**
     * Accepts three shapes before the pattern check: 10 characters not starting with '0' and
     * without "+91", 11 characters starting with '0', or 13 characters containing "+91". For
     * example, "01234567890" takes the second branch. An empty input fails every branch.
     */
    public static boolean isValidPhone(CharSequence phone) {
        if (phone.length() != 0 && phone.charAt(0) != '0' && !phone.toString().contains("+91")
                && phone.length() == 10) {
            return isValidPhoneFormat(phone);
        } else if (phone.length() != 0 && phone.charAt(0) == '0' && phone.length() == 11) {
            return isValidPhoneFormat(phone);
        } else if (phone.toString().contains("+91") && phone.length() == 13) {
            return isValidPhoneFormat(phone);
        } else {
            return false;
        }
    }

    /**
     * Patterns.PHONE checks the characters, and the length test repeats the 10, 11 or 13 rule for
     * direct callers.
     */
    public static boolean isValidPhoneFormat(CharSequence phone) {
        return Patterns.PHONE.matcher(phone).matches() && (phone.length() == 10 || phone.length() == 11 || phone.length() == 13);
    }

    public static String extractOtp(String message) {
        // The empty alternative in "(|^)" always matches, so find returns the first six digits in
        // a row anywhere in the message. For example, "code 1234567" gives "123456"; with no such
        // run the method returns null.
        String patternString = "(|^)\\d{6}";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(message);
        String otp = null;
        if (matcher.find()) {
            otp = matcher.group(0);
        }
        return otp;
    }

    public static String generateOtp() {
        // Each of the six positions draws a digit from 0 to 9, leading zeros included, so results
        // range from "000000" to "999999".
        Random random = new SecureRandom();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            builder.append(random.nextInt(10));
        }
        return builder.toString();
    }

    public static String currentDateString() {
        // The pattern gives two-digit day, month and four-digit year, then " , " and the full
        // weekday name in the default locale.
        DateFormat date = new SimpleDateFormat("dd-MM-yyyy , EEEE");
        Date today = new Date();
        return date.format(today);
    }
}
