package com.selvevan.ecims.Adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.selvevan.ecims.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdapterComplaintImages$Holder_ViewBinding implements Unbinder {
    public AdapterComplaintImages.Holder target;
    public View cancelView;

    public AdapterComplaintImages$Holder_ViewBinding(final AdapterComplaintImages.Holder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.cart, "field 'imageView'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.close_file, "field 'cancelImageIv' and method 'onCancel'");
        Utils.castView(view, R.id.close_file, "field 'cancelImageIv'", ImageView.class);

        // Kept only so unbind() can remove the click listener.
        cancelView = view;
        // The listener captures target and forwards clicks to onCancel until unbind() clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind() {
        AdapterComplaintImages.Holder target = this.target;
        // target is cleared first, so a second unbind() throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
