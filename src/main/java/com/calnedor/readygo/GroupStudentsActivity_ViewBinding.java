/*
 * Binds GroupStudentsActivity's two annotated view fields by looking each up by id under a root
 * view, and clears them again on unbind.
 */
package com.calnedor.readygo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GroupStudentsActivity_ViewBinding implements Unbinder {
  private GroupStudentsActivity target;

  @UiThread
  public GroupStudentsActivity_ViewBinding(GroupStudentsActivity target) {
    // Uses the window's decor view as the root, so the views are found in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupStudentsActivity_ViewBinding(GroupStudentsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.groupStudentsRecylerView = Utils.findRequiredViewAsType(source, R.id.group_students_recylerView, "field 'groupStudentsRecylerView'", RecyclerView.class);
    target.groupStudentsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.group_students_swipeRefreshLayout, "field 'groupStudentsSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupStudentsActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupStudentsRecylerView = null;
    target.groupStudentsSwipeRefreshLayout = null;
  }
}
