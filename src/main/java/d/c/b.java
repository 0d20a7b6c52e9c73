package d.c;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

// Ignores further clicks until the main looper has run the re-enable runnable.
public abstract class b implements View.OnClickListener {

    /**
     * Every subclass shares this static state, so a click on any listener blocks all of them until
     * the runnable runs.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Runnable enableAgain =
            () -> enabled = true;
    public static boolean enabled = true;

    @Override
    public final void onClick(View v) {
        // Clearing the flag before calling doClick drops any repeat taps queued before the
        // re-enable posted to the main looper.
        if (enabled) {
            enabled = false;
            mainHandler.post(enableAgain);
            doClick(v);
        }
    }

    /**
     * Runs only when the click got through the guard.
     */
    public abstract void doClick(View v);
}
