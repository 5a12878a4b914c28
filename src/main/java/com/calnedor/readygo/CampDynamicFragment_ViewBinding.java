/*
 * Connects CampDynamicFragment's list and refresh-layout fields to views in the fragment's
 * inflated layout, and clears them in unbind. Both lookups need their IDs present with the
 * expected types. unbind may run only once, because a second call finds target cleared and throws
 * IllegalStateException.
 */
package com.calnedor.readygo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CampDynamicFragment_ViewBinding implements Unbinder {
  private CampDynamicFragment target;

  @UiThread
  public CampDynamicFragment_ViewBinding(CampDynamicFragment target, View source) {
    this.target = target;

    target.campDynamicRecyclerView = Utils.findRequiredViewAsType(source, R.id.campDynamic_recyclerView, "field 'campDynamicRecyclerView'", RecyclerView.class);
    target.campDynamicSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.campDynamic_SwipeRefreshLayout, "field 'campDynamicSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind fails at the check above instead of running again.
    this.target = null;

    target.campDynamicRecyclerView = null;
    target.campDynamicSwipeRefreshLayout = null;
  }
}
