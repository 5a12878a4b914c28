/*
 * Binds TrainingPlanSectionActivity's three view fields to views found by id under a root view,
 * and routes start-button clicks to onViewClicked through a debouncing listener. unbind clears the
 * fields and the listener, and it can run only once.
 */
package com.calnedor.readygo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrainingPlanSectionActivity_ViewBinding implements Unbinder {
  private TrainingPlanSectionActivity target;

  private View sessionStartRunButtonView;

  @UiThread
  public TrainingPlanSectionActivity_ViewBinding(TrainingPlanSectionActivity target) {
    // Uses the window's decor view as the root, so the lookup covers everything set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingPlanSectionActivity_ViewBinding(final TrainingPlanSectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.sessionTotalMinutesTextView = Utils.findRequiredViewAsType(source, R.id.session_total_minutes_textView, "field 'sessionTotalMinutesTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.session_startRun_button, "field 'sessionStartRunButton' and method 'onViewClicked'");
    target.sessionStartRunButton = Utils.castView(view, R.id.session_startRun_button, "field 'sessionStartRunButton'", Button.class);
    // Kept as a plain View so unbind can still remove the listener after the typed field is
    // nulled.
    sessionStartRunButtonView = view;
    // The debouncing listener ignores clicks that arrive too close together, so a double tap
    // cannot start the run screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.sessionLinearLayout = Utils.findRequiredViewAsType(source, R.id.session_LinearLayout, "field 'sessionLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingPlanSectionActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sessionTotalMinutesTextView = null;
    target.sessionStartRunButton = null;
    target.sessionLinearLayout = null;

    sessionStartRunButtonView.setOnClickListener(null);
    sessionStartRunButtonView = null;
  }
}
