/*
 * Connects HomeFragment's list field and pull-to-refresh field to the views with the matching ids
 * inside source, and unbind sets both back to null.
 */
package com.calnedor.readygo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type, naming the field in the message.
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'homeRecyclerView'", RecyclerView.class);
    target.homeSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_SwipeRefreshLayout, "field 'homeSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecyclerView = null;
    target.homeSwipeRefreshLayout = null;
  }
}
