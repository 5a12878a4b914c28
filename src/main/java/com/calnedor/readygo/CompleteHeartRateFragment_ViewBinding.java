/*
 * Connects a CompleteHeartRateFragment to its inflated layout. The constructor finds each required
 * view in the source view by resource id, casts it to the expected type and stores it in the
 * matching fragment field. It also routes clicks on the compare button to the fragment's handler.
 * unbind reverses all of this by nulling those fields and removing the click listener, and it may
 * be called only once per binding.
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

public class CompleteHeartRateFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fragment's fields can be cleared; becoming null marks this binding as
   * already cleared.
   */
  private CompleteHeartRateFragment target;

  /**
   * Kept apart from the fragment's button field so unbind can still remove the click listener
   * after that field has been nulled.
   */
  private View compareHeartRateButtonView;

  @UiThread
  public CompleteHeartRateFragment_ViewBinding(final CompleteHeartRateFragment target, View source) {
    this.target = target;

      View view;
      // This throws if the id is missing from the layout, and the description text names both the
      // field and the click method in that error.
      view = Utils.findRequiredView(source, R.id.compare_heartRate_button, "field 'compareHeartRateButton' and method 'onCompareHeartRateButtonClicked'");
    target.compareHeartRateButton = Utils.castView(view, R.id.compare_heartRate_button, "field 'compareHeartRateButton'", Button.class);
    this.compareHeartRateButtonView = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession, so one
    // burst of taps does not run the handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompareHeartRateButtonClicked();
      }
    });
      // Each call both finds and casts the view, so a missing id or a view of the wrong type fails
      // here at bind time rather than later inside the fragment.
      target.heartRateTrueChart = Utils.findRequiredViewAsType(source, R.id.heartRateTrueChart, "field 'heartRateTrueChart'", PieChart.class);
      target.heartRatePlanChart = Utils.findRequiredViewAsType(source, R.id.heartRatePlanChart, "field 'heartRatePlanChart'", PieChart.class);
      target.completeAvgHeartRateTextView = Utils.findRequiredViewAsType(source, R.id.complete_avgHeartRate_textView, "field 'completeAvgHeartRateTextView'", TextView.class);
      target.completeHighestSessionHeartRateTextView = Utils.findRequiredViewAsType(source, R.id.complete_highest_sessionHeartRate_textView, "field 'completeHighestSessionHeartRateTextView'", TextView.class);
      target.completeHeartRatePlanLinearLayout = Utils.findRequiredViewAsType(source, R.id.complete_heartRate_plan_linearLayout, "field 'completeHeartRatePlanLinearLayout'", LinearLayout.class);
      target.completeHeartRateMidRunTextView = Utils.findRequiredViewAsType(source, R.id.complete_heartRate_midRun_textView, "field 'completeHeartRateMidRunTextView'", TextView.class);
      target.completeHeartRateMidSlowRunTextView = Utils.findRequiredViewAsType(source, R.id.complete_heartRate_midSlowRun_textView, "field 'completeHeartRateMidSlowRunTextView'", TextView.class);
      target.completeHeartRateSlowRunTextView = Utils.findRequiredViewAsType(source, R.id.complete_heartRate_slowRun_textView, "field 'completeHeartRateSlowRunTextView'", TextView.class);
      target.completeHeartRateWalkTextView = Utils.findRequiredViewAsType(source, R.id.complete_heartRate_walk_textView, "field 'completeHeartRateWalkTextView'", TextView.class);
      target.completeHeartRateRestTextView = Utils.findRequiredViewAsType(source, R.id.complete_heartRate_rest_textView, "field 'completeHeartRateRestTextView'", TextView.class);
      target.completeHeartRateFastRunTextView = Utils.findRequiredViewAsType(source, R.id.complete_heartRate_fastRun_textView, "field 'completeHeartRateFastRunTextView'", TextView.class);
      target.heartRateLineChart = Utils.findRequiredViewAsType(source, R.id.heartRateLineChart, "field 'heartRateLineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteHeartRateFragment target = this.target;
    // A second call to unbind throws here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind reaches the check above.
    this.target = null;

      target.compareHeartRateButton = null;
      target.heartRateTrueChart = null;
      target.heartRatePlanChart = null;
      target.completeAvgHeartRateTextView = null;
      target.completeHighestSessionHeartRateTextView = null;
      target.completeHeartRatePlanLinearLayout = null;
      target.completeHeartRateMidRunTextView = null;
      target.completeHeartRateMidSlowRunTextView = null;
      target.completeHeartRateSlowRunTextView = null;
      target.completeHeartRateWalkTextView = null;
      target.completeHeartRateRestTextView = null;
      target.completeHeartRateFastRunTextView = null;
      target.heartRateLineChart = null;

    // Detaching the listener stops a late click from calling into a fragment whose views are gone,
    // and it drops the listener's hold on the fragment.
    compareHeartRateButtonView.setOnClickListener(null);
    compareHeartRateButtonView = null;
  }
}
