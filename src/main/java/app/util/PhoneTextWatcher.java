package app.util;

import android.text.Editable;
import android.text.TextWatcher;

import com.selvevan.ecims.Login.LoginActivity;
import com.selvevan.ecims.R;

/**
 * Shows a tick at the end of the login phone field while its text is exactly 10 characters long.
 * On reaching 10 it also turns off an enabled error on the input layout. tickShown records whether
 * the tick is showing, so drawables change only when the length crosses that boundary.
 */
public class PhoneTextWatcher implements TextWatcher {

    public LoginActivity activity;
    public boolean tickShown = false;

    public PhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // Only the length is checked, not the characters; "+919876543" has 10 characters and gets
        // a tick.
        if (charSequence.length() == 10) {
            if (!tickShown) {
                if(activity.phoneInputLayout.isErrorEnabled()) activity.phoneInputLayout.setErrorEnabled(false);
                activity.phoneEditText.setCompoundDrawablesWithIntrinsicBounds(
                        0,0,R.drawable.tick, 0);
                tickShown = true;
            }
        }else {
            // Leaving 10 characters removes the tick but does not bring back the error.
            if(tickShown) {
                activity.phoneEditText.setCompoundDrawablesWithIntrinsicBounds(
                        0,0,0, 0);
                tickShown = false;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) { }
}
