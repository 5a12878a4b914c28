/*
 * Binds the fragment's RecyclerView field from the inflated layout and nulls it again on unbind.
 */
package com.calnedor.readygo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CompleteSystemMarkFragment_ViewBinding implements Unbinder {
  private CompleteSystemMarkFragment target;

  @UiThread
  public CompleteSystemMarkFragment_ViewBinding(CompleteSystemMarkFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the layout has no view with this id or the view is
    // not a RecyclerView.
    target.completeSystemMarkRecyclerView = Utils.findRequiredViewAsType(source, R.id.complete_system_mark_recyclerView, "field 'completeSystemMarkRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteSystemMarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call hits the check above and throws.
    this.target = null;

    target.completeSystemMarkRecyclerView = null;
  }
}
