/*
 * Fills the two child fields of a CustomViewGroup by resource id when ButterKnife.bind runs on it,
 * and sets them back to null on unbind. ButterKnife finds this class through the target's class
 * name.
 */
package com.selvevan.ecims.Customs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvevan.ecims.R;

import butterknife.internal.Utils;

public class CustomViewGroup_ViewBinding implements Unbinder
{
    public CustomViewGroup target;

    public CustomViewGroup_ViewBinding(CustomViewGroup target, View source)
    {
        this.target = target;

        // Fails at bind time, naming the field, if the id is missing or the view has a different
        // type.
        target.complaintNoTv = Utils.findRequiredViewAsType(source, R.id.comp_no, "field 'complaintNoTv'", TextView.class);
        target.statusTextView = Utils.findRequiredViewAsType(source, R.id.textView55, "field 'statusTextView'", StatusTextView.class);
    }

    @Override
    public void unbind()
    {
        CustomViewGroup target = this.target;
        // Unbinding only works once, because target is cleared here and a second call finds it
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.complaintNoTv = null;
        target.statusTextView = null;
    }
}
