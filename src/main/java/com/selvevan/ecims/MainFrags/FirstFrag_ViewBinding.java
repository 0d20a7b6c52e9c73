/*
 * Connects a FirstFrag to the views of its inflated layout. The constructor looks up the three
 * labels by id and stores them in the fragment's fields, then attaches debounced click listeners
 * that call onSignOut and onNewComplaintClick. unbind reverses this by nulling the fragment's
 * fields and detaching both listeners, and it may run only once.
 */
package com.selvevan.ecims.MainFrags;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.ecims.R;

public class FirstFrag_ViewBinding implements Unbinder {
  public FirstFrag target;

  public View signOutView;

  public View newComplaintView;

  @UiThread
  public FirstFrag_ViewBinding(final FirstFrag target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type; the quoted
    // text names the field or method in that error.
    target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'phoneNumberTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'dateTv'", TextView.class);
    target.modeTv = Utils.findRequiredViewAsType(source, R.id.mode_tv, "field 'modeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView66, "method 'onSignOut'");
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_new_comp, "method 'onNewComplaintClick'");
    newComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewComplaintClick();
      }
    });
  }

  @Override
  public void unbind() {
    FirstFrag target = this.target;
    // A second call throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberTv = null;
    target.dateTv = null;
    target.modeTv = null;

    signOutView.setOnClickListener(null);
    signOutView = null;
    newComplaintView.setOnClickListener(null);
    newComplaintView = null;
  }
}
