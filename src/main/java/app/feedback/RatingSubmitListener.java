package app.feedback;

import android.app.Dialog;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selvevan.ecims.MainFrags.SecondFrag;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Click listener that passes the rating dialog's views to the fragment.
 */
public final class RatingSubmitListener implements View.OnClickListener {

    /**
     * Holds the rating dialog's views so that one click passes them all to the fragment together.
     */
    public final SecondFrag frag;
    public final Dialog dialog;
    public final RatingBar ratingBar;
    public final TextView feedbackLabel, counter;
    public final TextInputEditText commentInput;
    public final int position;
    public final View container;

    /**
     * The argument order differs from the field order; container comes fourth here and third in
     * handleRateClick.
     */
    public RatingSubmitListener(SecondFrag frag, RatingBar ratingBar, TextView feedbackLabel, View container,
                                TextView counter, TextInputEditText commentInput, int position, Dialog dialog) {
        this.frag = frag;
        this.ratingBar = ratingBar;
        this.feedbackLabel = feedbackLabel;
        this.container = container;
        this.counter = counter;
        this.commentInput = commentInput;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        frag.handleRateClick(ratingBar, feedbackLabel, container, counter, commentInput, position, dialog, v);
    }
}
