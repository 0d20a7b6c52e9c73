/*
 * Shows a complaint status code as a word, with a text colour and a background tint chosen for
 * that status.
 */
package com.selvevan.ecims.Customs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class StatusTextView extends AppCompatTextView
{
    public StatusTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setStatus(int status)
    {
        // Only codes 1, 2 and 3 are handled, and any other value leaves the current text and
        // colours as they are. The colours are ARGB ints, so the backgrounds with a leading 0x27
        // or 0x31 are translucent tints and the 0xFF values are opaque.
        switch (status)
        {
            case 1:
                this.setText("Confirmed");
                this.setBackgroundColor(0x274267B2);
                this.setTextColor(0xFF4267B2);
                break;
            case 2:
                this.setText("Completed");
                this.setBackgroundColor(0xFFEBFFEF);
                this.setTextColor(0xFF3AB757);
                break;
            case 3:
                this.setText("Cancelled");
                this.setBackgroundColor(0x31DD2C00);
                this.setTextColor(0xFFDD2C00);
                break;
        }
    }
}
