package com.selvevan.ecims.DetailsComplaints;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selvevan.ecims.R;

import ui.click.ViewFinder;

/**
 * Fills every bound view field of DetailComplaintActivity from the inflated layout and nulls them
 * all on unbind.
 */
public class DetailComplaintActivity_ViewBinding implements Unbinder
{
    public DetailComplaintActivity target;

    public DetailComplaintActivity_ViewBinding(DetailComplaintActivity target, View source)
    {
        this.target = target;

        // Each lookup is required and type-checked, so a missing id or a mismatched view type
        // fails at bind time. The description string names the field in that error.
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.tool_new_comp, "field 'toolbar'", Toolbar.class);
        target.toolbarTv = ViewFinder.findRequiredViewAsType(source, R.id.tool_txt, "field 'toolbarTv'", TextView.class);
        target.complaintOn = ViewFinder.findRequiredViewAsType(source, R.id.textView14, "field 'complaintOn'", TextView.class);
        target.complaintDetails = ViewFinder.findRequiredViewAsType(source, R.id.textView57, "field 'complaintDetails'", TextView.class);
        target.description = ViewFinder.findRequiredViewAsType(source, R.id.textView599, "field 'description'", TextView.class);
        target.address = ViewFinder.findRequiredViewAsType(source, R.id.textView59, "field 'address'", TextView.class);
        target.recImg = ViewFinder.findRequiredViewAsType(source, R.id.rec_img, "field 'recImg'", RecyclerView.class);
        target.engineerDetails = ViewFinder.findRequiredViewAsType(source, R.id.textView61, "field 'engineerDetails'", TextView.class);
        target.completionDate = ViewFinder.findRequiredViewAsType(source, R.id.textView63, "field 'completionDate'", TextView.class);
        target.feedback = ViewFinder.findRequiredViewAsType(source, R.id.textView65, "field 'feedback'", TextView.class);
        target.remarks = ViewFinder.findRequiredViewAsType(source, R.id.textView67, "field 'remarks'", TextView.class);
        target.placeHolderImg = ViewFinder.findRequiredViewAsType(source, R.id.textViewIm, "field 'placeHolderImg'", TextView.class);
        target.progressBar = ViewFinder.findRequiredViewAsType(source, R.id.prog, "field 'progressBar'", ProgressBar.class);
        target.nestedScrollView = ViewFinder.findRequiredViewAsType(source, R.id.scroll_lay, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind()
    {
        DetailComplaintActivity target = this.target;
        // A second unbind is rejected before any fields are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, which marks this binding as used even if a later
        // step throws.
        this.target = null;

        // Clearing the fields lets the views be collected once the activity is gone. Any code that
        // reads them after this point sees null.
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
