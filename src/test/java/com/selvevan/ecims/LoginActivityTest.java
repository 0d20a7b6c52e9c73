/*
 * Walks the two-step sign-in against the mock server: an invalid number sends nothing, a valid one
 * posts the code to the SMS address, a wrong code sends nothing, and the right code looks the user
 * up and stores the session. The second test feeds gateway and server refusals and checks they
 * appear as toasts and leave the session empty. send and verify type into the field and click the
 * matching button.
 */
package com.selvevan.ecims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.selvevan.ecims.Login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

public class LoginActivityTest extends AppTestBase {

    private LoginActivity login;

    private void send(String phone) {
        login.phoneEditText.setText(phone);
        login.findViewById(R.id.send_bt).performClick();
    }

    private void verify(String code) {
        login.otpEditText.setText(code);
        login.verifyBt.performClick();
    }

    @Test
    public void signsInWithTheCodeSentBySms() throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // "12345" fails validation, so an error shows and the request count stays 0.
        send("12345");
        assertNotNull(login.phoneInputLayout.getError());
        assertEquals(0, server.getRequestCount());

        reply("{\"status\":\"success\",\"balance\":9,\"cost\":1}");
        send("9876543210");
        // A valid number leaves the field with no error and a drawable on its right side.
        assertFalse(login.phoneInputLayout.isErrorEnabled());
        assertNotNull(login.phoneEditText.getCompoundDrawables()[2]);
        await(() -> login.otpInputLayout.getVisibility() == View.VISIBLE);
        RecordedRequest sms = take();
        assertEquals("/sms", sms.getPath());
        String form = sms.getBody().readUtf8();
        // The gateway form carries the number and the generated code.
        assertTrue(form, form.contains("numbers=9876543210") && form.contains(login.sentOtp));

        // Picks whichever of two codes differs from sentOtp, so the check always fails.
        verify(login.sentOtp.equals("111111") ? "222222" : "111111");
        assertNotNull(login.otpInputLayout.getError());
        // Still one request: a wrong code never reaches the server.
        assertEquals(1, server.getRequestCount());

        reply("[{\"status\":true,\"message\":\"42\"}]");
        // The "Code: " prefix is dropped by extractOtp before comparing.
        verify("Code: " + login.sentOtp);
        await(login::isFinishing);
        RecordedRequest user = take();
        assertEquals("/InsertOrGetUser.php", user.getPath());
        assertEquals("{\"phone\":\"9876543210\"}", user.getBody().readUtf8());
        // The "42" message becomes the stored uid.
        assertEquals(42, prefs.getUid());
        assertEquals("9876543210", prefs.getPhone());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gatewayAndServerRefusalsAreShown() throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A failure carrying an error message toasts that message and keeps the code step hidden.
        reply("{\"status\":\"failure\",\"errors\":[{\"message\":\"Invalid number\"}]}");
        send("09876543210");
        await(() -> "Invalid number".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, login.otpInputLayout.getVisibility());

        // Setting the fields directly skips the send step so the server refusal can be tested
        // alone.
        login.sentOtp = "123456";
        login.phone = "09876543210";
        reply("[{\"status\":false,\"message\":\"Blocked\"}]");
        verify("123456");
        await(() -> "Blocked".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal keeps the uid at -1 and starts no activity.
        assertEquals(-1, prefs.getUid());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
