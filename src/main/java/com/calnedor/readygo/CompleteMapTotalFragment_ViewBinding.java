/*
 * Connects CompleteMapTotalFragment's completeMapTotalRecyclerView field to the
 * complete_map_total_recyclerView view of the inflated layout, and sets that field back to null on
 * unbind.
 */
package com.calnedor.readygo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CompleteMapTotalFragment_ViewBinding implements Unbinder {
  private CompleteMapTotalFragment target;

  @UiThread
  public CompleteMapTotalFragment_ViewBinding(CompleteMapTotalFragment target, View source) {
    this.target = target;

    // Fails at once, naming the field in the message, if the view is missing or has another type.
    target.completeMapTotalRecyclerView = Utils.findRequiredViewAsType(source, R.id.complete_map_total_recyclerView, "field 'completeMapTotalRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteMapTotalFragment target = this.target;
    // Makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeMapTotalRecyclerView = null;
  }
}
