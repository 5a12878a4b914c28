/*
 * Binds TrainingPlanDetailActivity's list and its swipe-to-refresh container, then nulls both
 * fields in unbind. No listener is attached here, so unbinding only clears fields.
 */
package com.calnedor.readygo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TrainingPlanDetailActivity_ViewBinding implements Unbinder {
  private TrainingPlanDetailActivity target;

  @UiThread
  public TrainingPlanDetailActivity_ViewBinding(TrainingPlanDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingPlanDetailActivity_ViewBinding(TrainingPlanDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain both views for the constructor to finish.
    target.trainingPlanDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.trainingPlanDetail_RecyclerView, "field 'trainingPlanDetailRecyclerView'", RecyclerView.class);
    target.trainingPlanDetailSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.trainingPlanDetail_swipeRefreshLayout, "field 'trainingPlanDetailSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingPlanDetailActivity target = this.target;
    // The first call nulls target, so any later call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trainingPlanDetailRecyclerView = null;
    target.trainingPlanDetailSwipeRefreshLayout = null;
  }
}
