/*
 * Connects RunCompleteActivity's frame layout and tab layout to views under a root view, and
 * unbind sets both fields back to null. Binding must come after the layout is set.
 */
package com.calnedor.readygo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RunCompleteActivity_ViewBinding implements Unbinder {
  private RunCompleteActivity target;

  @UiThread
  public RunCompleteActivity_ViewBinding(RunCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunCompleteActivity_ViewBinding(RunCompleteActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a wrong view type makes binding fail.
    target.completeRunFrameLayout = Utils.findRequiredViewAsType(source, R.id.completeRunFrameLayout, "field 'completeRunFrameLayout'", FrameLayout.class);
    target.completeRunTabLayout = Utils.findRequiredViewAsType(source, R.id.completeRunTabLayout, "field 'completeRunTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunCompleteActivity target = this.target;
    // A second call to unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeRunFrameLayout = null;
    target.completeRunTabLayout = null;
  }
}
