/*
 * Binds NewComplaintActivity's annotated view fields from a source view and routes clicks on the
 * image frame to onAddingImageClick through a debouncing listener. unbind reverses this once,
 * nulling the same fields and the click listener.
 */
package com.selvevan.ecims.NewComplaint;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.ecims.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class NewComplaintActivity_ViewBinding implements Unbinder {
    public NewComplaintActivity target;
    public View addImageView;

    /**
     * Each lookup fails with an error naming the field if its view is missing or of another type.
     */
    public NewComplaintActivity_ViewBinding(final NewComplaintActivity target, View source) {
        this.target = target;

        // Find required views in the 'source' layout.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_new_comp, "field 'toolbar'", Toolbar.class);
        target.recyclerViewUri = Utils.findRequiredViewAsType(source, R.id.rec_uri, "field 'recyclerViewUri'", RecyclerView.class);
        target.writeAboutComplaintTv = Utils.findRequiredViewAsType(source, R.id.text_in_brief, "field 'writeAboutComplaintTv'", TextInputEditText.class);
        target.compLay = Utils.findRequiredViewAsType(source, R.id.firstNameTextInputLayout, "field 'compLay'", TextInputLayout.class);
        target.buildLay = Utils.findRequiredViewAsType(source, R.id.lay_text_brief, "field 'buildLay'", TextInputLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_lay, "field 'nestedScrollView'", ConstraintLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.prog, "field 'progressBar'", ProgressBar.class);
        target.submitBt = Utils.findRequiredViewAsType(source, R.id.get_ver_bt, "field 'submitBt'", Button.class);

        // Kept in a field so unbind can remove its click listener later.
        addImageView = Utils.findRequiredView(source, R.id.frameLayout, "method 'onAddingImageClick'");
        // DebouncingOnClickListener calls doClick, and through it onAddingImageClick, in place of
        // a plain onClick.
        addImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddingImageClick();
            }
        });
    }

    @Override
    public void unbind() {
        NewComplaintActivity target = this.target;
        // A second unbind finds target already null and throws, so bindings can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields set in the constructor are cleared; complaintInput and buildingInput are
        // left as they are.
        target.toolbar = null;
        target.recyclerViewUri = null;
        target.writeAboutComplaintTv = null;
        target.compLay = null;
        target.buildLay = null;
        target.nestedScrollView = null;
        target.progressBar = null;
        target.submitBt = null;

        addImageView.setOnClickListener(null);
        addImageView = null;
    }
}
