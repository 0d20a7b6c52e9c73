package com.selvevan.ecims.Adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.selvevan.ecims.R;

import butterknife.internal.Utils;

public class AdapterImages$Holder_ViewBinding implements Unbinder {
    public AdapterImages.Holder target;

    public AdapterImages$Holder_ViewBinding(AdapterImages.Holder target, View source) {
        this.target = target;

        // Only the image view is bound here; the item click listener belongs to the adapter, so
        // unbind() has nothing else to clear.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.cart, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        AdapterImages.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
