/*
 * Connects CompleteSpeedFragment's view fields to the views of its inflated layout. These are two
 * pie charts, a line chart, a container layout, a button and several text views for speed zones
 * and pace values. The constructor looks each one up by id, failing if any is absent or of the
 * wrong type, and hooks the compare button to the fragment's onCompareSpeedButtonClicked. unbind
 * nulls every field and detaches that click listener, and it may run only once per binding.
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class CompleteSpeedFragment_ViewBinding implements Unbinder {
  private CompleteSpeedFragment target;

  /**
   * Held apart from the fragment's compareSpeedButton field, so unbind can still remove the click
   * listener after it has nulled that field.
   */
  private View compareSpeedButtonView;

  @UiThread
  public CompleteSpeedFragment_ViewBinding(final CompleteSpeedFragment target, View source) {
    this.target = target;

    View view;
    target.speedTrueChart = Utils.findRequiredViewAsType(source, R.id.speedTrueChart, "field 'speedTrueChart'", PieChart.class);
    target.speedPlanChart = Utils.findRequiredViewAsType(source, R.id.speedPlanChart, "field 'speedPlanChart'", PieChart.class);
    target.completeAvgMatchSpeedTextView = Utils.findRequiredViewAsType(source, R.id.complete_avgMatchSpeed_textView, "field 'completeAvgMatchSpeedTextView'", TextView.class);
    target.completeFastestSessionMatchSpeedTextView = Utils.findRequiredViewAsType(source, R.id.complete_fastest_sessionMatchSpeed_textView, "field 'completeFastestSessionMatchSpeedTextView'", TextView.class);
    target.completeSpeedPlanLinearLayout = Utils.findRequiredViewAsType(source, R.id.complete_speed_plan_linearLayout, "field 'completeSpeedPlanLinearLayout'", LinearLayout.class);
    target.completeSpeedMidRunTextView = Utils.findRequiredViewAsType(source, R.id.complete_speed_midRun_textView, "field 'completeSpeedMidRunTextView'", TextView.class);
    target.completeSpeedMidSlowRunTextView = Utils.findRequiredViewAsType(source, R.id.complete_speed_midSlowRun_textView, "field 'completeSpeedMidSlowRunTextView'", TextView.class);
    target.completeSpeedSlowRunTextView = Utils.findRequiredViewAsType(source, R.id.complete_speed_slowRun_textView, "field 'completeSpeedSlowRunTextView'", TextView.class);
    target.completeSpeedWalkTextView = Utils.findRequiredViewAsType(source, R.id.complete_speed_walk_textView, "field 'completeSpeedWalkTextView'", TextView.class);
    target.completeSpeedRestTextView = Utils.findRequiredViewAsType(source, R.id.complete_speed_rest_textView, "field 'completeSpeedRestTextView'", TextView.class);
    target.completeSpeedFastRunTextView = Utils.findRequiredViewAsType(source, R.id.complete_speed_fastRun_textView, "field 'completeSpeedFastRunTextView'", TextView.class);
    target.speedLineChart = Utils.findRequiredViewAsType(source, R.id.speedLineChart, "field 'speedLineChart'", LineChart.class);
    // Looked up as a plain View first because this one view is both a field and a click source;
    // the description names both, so an error for a missing view mentions each.
    view = Utils.findRequiredView(source, R.id.compare_speed_button, "field 'compareSpeedButton' and method 'onCompareSpeedButtonClicked'");
    // Checks that the same view is a Button before storing it in the fragment.
    target.compareSpeedButton = Utils.castView(view, R.id.compare_speed_button, "field 'compareSpeedButton'", Button.class);
    compareSpeedButtonView = view;
    // Wraps the click in ButterKnife's debouncing listener, which suppresses repeated clicks fired
    // in quick succession, then forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompareSpeedButtonClicked();
      }
    });
    target.completeSpeedHideTextView = Utils.findRequiredViewAsType(source, R.id.complete_speed_hide_textView, "field 'completeSpeedHideTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteSpeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching any field means that a later unbind throws at the check
    // above, before it reaches the fields or the listener.
    this.target = null;

    target.speedTrueChart = null;
    target.speedPlanChart = null;
    target.completeAvgMatchSpeedTextView = null;
    target.completeFastestSessionMatchSpeedTextView = null;
    target.completeSpeedPlanLinearLayout = null;
    target.completeSpeedMidRunTextView = null;
    target.completeSpeedMidSlowRunTextView = null;
    target.completeSpeedSlowRunTextView = null;
    target.completeSpeedWalkTextView = null;
    target.completeSpeedRestTextView = null;
    target.completeSpeedFastRunTextView = null;
    target.speedLineChart = null;
    target.compareSpeedButton = null;
    target.completeSpeedHideTextView = null;

    // Removes the listener so the button no longer holds the anonymous class, which captured the
    // fragment as target.
    compareSpeedButtonView.setOnClickListener(null);
    compareSpeedButtonView = null;
  }
}
