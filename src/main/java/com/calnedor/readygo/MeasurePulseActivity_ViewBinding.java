/*
 * Connects MeasurePulseActivity's annotated view fields to the views found by id and routes clicks
 * on the start/stop button to onViewClicked. unbind clears those references and the listener, and
 * it works only once.
 */
package com.calnedor.readygo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.charts.LineChart;

public class MeasurePulseActivity_ViewBinding implements Unbinder {
  private MeasurePulseActivity target;

  private View pulseStartStopButtonView;

  @UiThread
  public MeasurePulseActivity_ViewBinding(MeasurePulseActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set;
    // MeasurePulseActivity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasurePulseActivity_ViewBinding(final MeasurePulseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws, and the message
    // names the field.
    target.pulseDonutProgress = Utils.findRequiredViewAsType(source, R.id.pulse_DonutProgress, "field 'pulseDonutProgress'", DonutProgress.class);
    view = Utils.findRequiredView(source, R.id.pulse_start_stop_button, "field 'pulseStartStopButton' and method 'onViewClicked'");
    target.pulseStartStopButton = Utils.castView(view, R.id.pulse_start_stop_button, "field 'pulseStartStopButton'", Button.class);
    // The button view is kept separately so that unbind can remove its listener after the target
    // fields are nulled.
    pulseStartStopButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a double tap does
    // not start and then immediately stop a run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.pulseDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.pulse_description_textView, "field 'pulseDescriptionTextView'", TextView.class);
    target.pulseLineChart = Utils.findRequiredViewAsType(source, R.id.pulseLineChart, "field 'pulseLineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasurePulseActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pulseDonutProgress = null;
    target.pulseStartStopButton = null;
    target.pulseDescriptionTextView = null;
    target.pulseLineChart = null;

    pulseStartStopButtonView.setOnClickListener(null);
    pulseStartStopButtonView = null;
  }
}
