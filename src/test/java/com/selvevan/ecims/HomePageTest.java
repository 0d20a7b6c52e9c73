/*
 * Drives MainActivity's header: it shows the stored phone and today's date, switches between phone
 * and tab mode through a two-choice dialog, and signs out through a confirm dialog that clears the
 * session and returns to LoginActivity. click performs a tap, drains the looper and returns the
 * newest dialog.
 */
package com.selvevan.ecims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.selvevan.ecims.Login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.util.ValidationUtils;

public class HomePageTest extends AppTestBase {

    private MainActivity main;

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private Dialog click(int id) {
        main.findViewById(id).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsSessionChangesModeAndSignsOut() {
        prefs.setUid(7);
        prefs.setPhone("9876543210");
        // Answers the complaint list request that MainActivity's list page makes on start.
        reply("[]");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("9876543210", text(R.id.textView7));
        assertEquals(ValidationUtils.currentDateString(), text(R.id.textView6));
        assertEquals(main.getString(R.string.phone_mode), text(R.id.mode_tv));

        Dialog mode = click(R.id.mode_tv);
        // lin_1 chooses tab mode, lin_2 phone mode; choosing closes the dialog and updates both
        // SessionPrefs and the label.
        mode.findViewById(R.id.lin_1).performClick();
        assertTrue(prefs.isTabEnabled());
        assertEquals(main.getString(R.string.tab_mode), text(R.id.mode_tv));
        assertFalse(mode.isShowing());
        click(R.id.mode_tv).findViewById(R.id.lin_2).performClick();
        assertFalse(prefs.isTabEnabled());
        assertEquals(main.getString(R.string.phone_mode), text(R.id.mode_tv));

        Dialog signOut = click(R.id.textView66);
        // Declining keeps the session: the uid stays 7.
        signOut.findViewById(R.id.deny).performClick();
        assertEquals(7, prefs.getUid());
        click(R.id.textView66).findViewById(R.id.allow).performClick();
        // Accepting sets the uid to -1 and the phone to "", starts LoginActivity and finishes
        // MainActivity.
        assertEquals(-1, prefs.getUid());
        assertEquals("", prefs.getPhone());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
