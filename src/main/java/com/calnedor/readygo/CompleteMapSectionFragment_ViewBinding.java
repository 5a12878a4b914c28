/*
 * Connects CompleteMapSectionFragment's RecyclerView field to the view with id
 * complete_map_session_recyclerView in the inflated layout, and sets that field back to null on
 * unbind.
 */
package com.calnedor.readygo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CompleteMapSectionFragment_ViewBinding implements Unbinder {
  private CompleteMapSectionFragment target;

  @UiThread
  public CompleteMapSectionFragment_ViewBinding(CompleteMapSectionFragment target, View source) {
    this.target = target;

    // Throws if the layout has no such view or it is not a RecyclerView, naming the field in the
    // message.
    target.completeMapSessionRecyclerView = Utils.findRequiredViewAsType(source, R.id.complete_map_session_recyclerView, "field 'completeMapSessionRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteMapSectionFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeMapSessionRecyclerView = null;
  }
}
