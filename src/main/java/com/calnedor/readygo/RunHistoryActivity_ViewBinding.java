/*
 * Fills RunHistoryActivity's two annotated view fields: the constructors look both views up in the
 * given view, or in the window's decor view by default, and fail if either is missing or has the
 * wrong type. unbind sets both fields back to null and works only once.
 */
package com.calnedor.readygo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RunHistoryActivity_ViewBinding implements Unbinder {
  private RunHistoryActivity target;

  @UiThread
  public RunHistoryActivity_ViewBinding(RunHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunHistoryActivity_ViewBinding(RunHistoryActivity target, View source) {
    this.target = target;

    target.runHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.runHistory_RecyclerView, "field 'runHistoryRecyclerView'", RecyclerView.class);
    target.runHistorySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.runHistory_SwipeRefreshLayout, "field 'runHistorySwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunHistoryActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.runHistoryRecyclerView = null;
    target.runHistorySwipeRefreshLayout = null;
  }
}
