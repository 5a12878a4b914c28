package com.calnedor.readygo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyTrainingCampFragment_ViewBinding implements Unbinder {
  private MyTrainingCampFragment target;

  @UiThread
  public MyTrainingCampFragment_ViewBinding(MyTrainingCampFragment target, View source) {
    this.target = target;

    target.myTrainingCampRecyclerView = Utils.findRequiredViewAsType(source, R.id.myTraining_camp_recyclerView, "field 'myTrainingCampRecyclerView'", RecyclerView.class);
    target.myTrainingCampSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.myTraining_camp_swipeRefreshLayout, "field 'myTrainingCampSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTrainingCampFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTrainingCampRecyclerView = null;
    target.myTrainingCampSwipeRefreshLayout = null;
  }
}
