/*
 * Fills the fourteen view fields of DetailComplaintActivity by resource id when ButterKnife.bind
 * runs, and sets them back to null on unbind. Each lookup through findRequiredViewAsType fails at
 * bind time, naming the field, if its id is absent from the layout or the view is of another type.
 * A layout change that drops or retypes an id therefore shows up as soon as the screen opens,
 * instead of as a null access later.
 */
package com.selvevan.ecims.DetailsComplaints;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selvevan.ecims.R;

import butterknife.internal.Utils;

public class DetailComplaintActivity_ViewBinding implements Unbinder
{
    /**
     * Becomes null after unbind, and that null is how a second unbind call is detected.
     */
    public DetailComplaintActivity target;

    /**
     * For an activity, ButterKnife passes the window's decor view as source, so every id is
     * searched in the whole content layout.
     */
    public DetailComplaintActivity_ViewBinding(DetailComplaintActivity target, View source)
    {
        this.target = target;

        // Each id here must match the @BindView id on the field of the same name in the activity;
        // the quoted string appears only in the error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_new_comp, "field 'toolbar'", Toolbar.class);
        target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.tool_txt, "field 'toolbarTv'", TextView.class);
        target.complaintOn = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'complaintOn'", TextView.class);
        target.complaintDetails = Utils.findRequiredViewAsType(source, R.id.textView57, "field 'complaintDetails'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.textView599, "field 'description'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.textView59, "field 'address'", TextView.class);
        // The image strip is bound even when the response has no images, because the callback
        // hides it rather than leaving it out of the layout.
        target.recImg = Utils.findRequiredViewAsType(source, R.id.rec_img, "field 'recImg'", RecyclerView.class);
        target.engineerDetails = Utils.findRequiredViewAsType(source, R.id.textView61, "field 'engineerDetails'", TextView.class);
        target.completionDate = Utils.findRequiredViewAsType(source, R.id.textView63, "field 'completionDate'", TextView.class);
        target.feedback = Utils.findRequiredViewAsType(source, R.id.textView65, "field 'feedback'", TextView.class);
        target.remarks = Utils.findRequiredViewAsType(source, R.id.textView67, "field 'remarks'", TextView.class);
        target.placeHolderImg = Utils.findRequiredViewAsType(source, R.id.textViewIm, "field 'placeHolderImg'", TextView.class);
        // The progress bar and scroll view are bound like the text views, because the callbacks
        // switch their visibility.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.prog, "field 'progressBar'", ProgressBar.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_lay, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind()
    {
        DetailComplaintActivity target = this.target;
        // A second unbind throws here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so any code that reads them after
        // unbind will fail.
        target.toolbar = null;
        target.toolbarTv = null;
        target.complaintOn = null;
        target.complaintDetails = null;
        target.description = null;
        target.address = null;
        target.recImg = null;
        target.engineerDetails = null;
        target.completionDate = null;
        target.feedback = null;
        target.remarks = null;
        target.placeHolderImg = null;
        target.progressBar = null;
        target.nestedScrollView = null;
    }
}
