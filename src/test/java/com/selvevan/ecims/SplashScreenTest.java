/*
 * Checks which screen the splash activity opens next for a fresh install, a stored user, a stored
 * tablet flag and a tablet-sized configuration. Each test seeds the inherited prefs, then calls
 * launch, which runs the splash through its delay and returns the class name of the activity it
 * starts.
 */
package com.selvevan.ecims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selvevan.ecims.Login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;

public class SplashScreenTest extends AppTestBase {

    private String launch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The test expects nothing to start during setup. Advancing the main looper clock by 150
        // ms is what lets the queued hand-off run.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freshInstallOpensLoginAndStoresThePhoneFlag() {
        assertEquals(LoginActivity.class.getName(), launch());
        assertTrue(prefs.isDone());
        assertFalse(prefs.isTabEnabled());
    }

    @Test
    public void storedUserOnAPhoneOpensMain() {
        prefs.setUid(5);
        assertEquals(MainActivity.class.getName(), launch());
    }

    @Test
    public void storedTabletFlagOpensLoginAndIsKeptOnLaterLaunches() {
        prefs.setDone(true);
        prefs.setTab(true);
        prefs.setUid(5);
        assertEquals(LoginActivity.class.getName(), launch());
        assertTrue(prefs.isTabEnabled());
    }

    /**
     * The sw600dp qualifier gives a smallest width of 600dp. With the done flag unset, the test
     * expects launch to store the tablet flag even though a user id is present.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void firstLaunchOnATabletStoresTheTabletFlag() {
        prefs.setUid(5);
        assertEquals(LoginActivity.class.getName(), launch());
        assertTrue(prefs.isTabEnabled());
    }
}
