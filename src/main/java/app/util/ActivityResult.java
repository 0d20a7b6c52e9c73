package app.util;

import android.content.Intent;

/**
 * Holds an activity result's code and returned Intent together, so both can travel as one
 * immutable value.
 */
public class ActivityResult {

    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
