/*
 * Binds the seven views of an AdapterSecondFrag.Holder from its item view and clears them again.
 * The constructor looks each view up by id and casts it to the field's type; ButterKnife's Utils
 * throws at once if a view is missing or of the wrong type, and the quoted description names the
 * field in that error. unbind() sets every bound field back to null and may run only once per
 * binding.
 */
package com.selvevan.ecims.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvevan.ecims.Customs.StatusTextView;
import com.selvevan.ecims.R;

import butterknife.internal.Utils;

public class AdapterSecondFrag$Holder_ViewBinding implements Unbinder {
    public AdapterSecondFrag.Holder target;

    public AdapterSecondFrag$Holder_ViewBinding(AdapterSecondFrag.Holder target, View source) {
        this.target = target;

        target.compNumber = Utils.findRequiredViewAsType(source, R.id.comp_no, "field 'compNumber'", TextView.class);
        // Ids and names differ here, for example date is textView14 and details textView57; go by
        // the ids when editing the layout.
        target.date = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'date'", TextView.class);
        target.details = Utils.findRequiredViewAsType(source, R.id.textView57, "field 'details'", TextView.class);
        target.adr = Utils.findRequiredViewAsType(source, R.id.textView59, "field 'adr'", TextView.class);
        // Cast to the custom StatusTextView class, so the view at textView55 in the layout must be
        // that type or binding fails.
        target.statusTextView = Utils.findRequiredViewAsType(source, R.id.textView55, "field 'statusTextView'", StatusTextView.class);
        target.userRemarks = Utils.findRequiredViewAsType(source, R.id.textView599, "field 'userRemarks'", TextView.class);
        target.feedback = Utils.findRequiredViewAsType(source, R.id.view_feedback, "field 'feedback'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterSecondFrag.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind() throws.
        this.target = null;

        // Nulls exactly the seven fields the constructor set, so a holder left bound after this
        // holds no view references.
        target.compNumber = null;
        target.date = null;
        target.details = null;
        target.adr = null;
        target.statusTextView = null;
        target.userRemarks = null;
        target.feedback = null;
    }
}
