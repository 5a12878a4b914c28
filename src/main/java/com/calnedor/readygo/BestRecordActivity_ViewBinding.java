/*
 * Binds BestRecordActivity's bestRecordRecyclerView field to the view with id
 * bestRecord_recyclerView, searching from the window's decor view by default, and sets the field
 * back to null on unbind.
 */
package com.calnedor.readygo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BestRecordActivity_ViewBinding implements Unbinder {
  private BestRecordActivity target;

  @UiThread
  public BestRecordActivity_ViewBinding(BestRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BestRecordActivity_ViewBinding(BestRecordActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not a RecyclerView.
    target.bestRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.bestRecord_recyclerView, "field 'bestRecordRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BestRecordActivity target = this.target;
    // Because target is set to null after the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bestRecordRecyclerView = null;
  }
}
