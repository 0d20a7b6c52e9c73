/*
 * Binds a SecondFrag's recyclerView and progressBar fields to the rec_comp and progress_bar views
 * of the given layout, and fails if either id is missing. unbind nulls both fields and its own
 * target, so a second call throws IllegalStateException.
 */
package com.selvevan.ecims.MainFrags;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevan.ecims.R;

public class SecondFrag_ViewBinding implements Unbinder {
  public SecondFrag target;

  @UiThread
  public SecondFrag_ViewBinding(SecondFrag target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_comp, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    SecondFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
  }
}
