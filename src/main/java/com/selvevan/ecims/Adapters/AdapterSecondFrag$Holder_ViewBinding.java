package com.selvevan.ecims.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvevan.ecims.Customs.StatusTextView;
import com.selvevan.ecims.R;

import ui.click.c_2;

public class AdapterSecondFrag$Holder_ViewBinding implements Unbinder {
    public AdapterSecondFrag.Holder target;

    public AdapterSecondFrag$Holder_ViewBinding(AdapterSecondFrag.Holder target, View source) {
        this.target = target;

        // Each id must exist in the holder layout with the given view type; the feedback click
        // listener is set by the adapter, not here.
        target.compNumber = c_2.c(source, R.id.comp_no, "field 'compNumber'", TextView.class);
        target.date = c_2.c(source, R.id.textView14, "field 'date'", TextView.class);
        target.details = c_2.c(source, R.id.textView57, "field 'details'", TextView.class);
        target.adr = c_2.c(source, R.id.textView59, "field 'adr'", TextView.class);
        target.statusTextView = c_2.c(source, R.id.textView55, "field 'statusTextView'", StatusTextView.class);
        target.userRemarks = c_2.c(source, R.id.textView599, "field 'userRemarks'", TextView.class);
        target.feedback = c_2.c(source, R.id.view_feedback, "field 'feedback'", TextView.class);
    }

    @Override
    public void a() {
        AdapterSecondFrag.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second a() throws.
        this.target = null;

        // Every field bound above is nulled here; each new binding needs a matching line.
        target.compNumber = null;
        target.date = null;
        target.details = null;
        target.adr = null;
        target.statusTextView = null;
        target.userRemarks = null;
        target.feedback = null;
    }
}
