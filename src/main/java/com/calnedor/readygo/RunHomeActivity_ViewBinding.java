/*
 * Connects RunHomeActivity's view fields to the views in its layout and routes clicks on seven
 * controls to the activity's handler methods. The constructor looks up each view by resource id,
 * casts it to the field's type and assigns it straight into the activity's fields. Each clickable
 * view gets a debouncing listener and is also kept here so unbind can detach it. Binding must
 * happen after the activity's layout is set, and unbind may run only once; it clears every field
 * it filled and every listener it attached.
 */
package com.calnedor.readygo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

public class RunHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private RunHomeActivity target;

  /**
   * These seven fields each hold a clickable view so unbind can still reach it to remove the
   * listener after the activity's own field has been nulled.
   */
  private View lockScreenButtonView;

  private View startButtonView;

  private View pauseButtonView;

  private View stopButtonView;

  private View heartConnectButtonView;

  private View signalButtonView;

  private View inOutDoorSwitchView;

  /**
   * Uses the window's decor view as the search root, so the whole activity hierarchy is searched;
   * the content view must already be set or the required lookups fail.
   */
  @UiThread
  public RunHomeActivity_ViewBinding(RunHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunHomeActivity_ViewBinding(final RunHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent from source, so a layout missing any of these views fails at bind time instead of
    // leaving a null field.
    target.runHomeMap = Utils.findRequiredViewAsType(source, R.id.run_home_map, "field 'runHomeMap'", MapView.class);
    View view;
    // The description names both the field and the handler, so the error message points at both if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.lock_screen_button, "field 'lockScreenButton' and method 'onLockScreenButtonClicked'");
    // castView throws, reporting the field name, if the found view is not an ImageButton.
    target.lockScreenButton = Utils.castView(view, R.id.lock_screen_button, "field 'lockScreenButton'", ImageButton.class);
    lockScreenButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous debounced click has
    // been handled, so a fast double tap cannot call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener keeps a reference to target, which is why unbind removes every listener
        // before dropping its references.
        target.onLockScreenButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_button, "field 'startButton' and method 'onStartButtonClicked'");
    target.startButton = Utils.castView(view, R.id.start_button, "field 'startButton'", ImageButton.class);
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pause_button, "field 'pauseButton' and method 'onPauseButtonClicked'");
    target.pauseButton = Utils.castView(view, R.id.pause_button, "field 'pauseButton'", ImageButton.class);
    pauseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPauseButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_button, "field 'stopButton' and method 'onStopButtonClicked'");
    target.stopButton = Utils.castView(view, R.id.stop_button, "field 'stopButton'", ImageButton.class);
    stopButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.heart_connect_button, "field 'heartConnectButton' and method 'onHeartConnectButtonClicked'");
    target.heartConnectButton = Utils.castView(view, R.id.heart_connect_button, "field 'heartConnectButton'", ImageButton.class);
    heartConnectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeartConnectButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.signal_button, "field 'signalButton' and method 'onSignalButtonClicked'");
    target.signalButton = Utils.castView(view, R.id.signal_button, "field 'signalButton'", ImageButton.class);
    signalButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignalButtonClicked();
      }
    });
    // Display-only views are bound without listeners, so unbind only has to null their fields.
    target.runMatchSpeedTextView = Utils.findRequiredViewAsType(source, R.id.run_matchSpeed_textView, "field 'runMatchSpeedTextView'", TextView.class);
    target.runDistanceTextView = Utils.findRequiredViewAsType(source, R.id.run_distance_textView, "field 'runDistanceTextView'", TextView.class);
    target.runHeartRateTextView = Utils.findRequiredViewAsType(source, R.id.run_heartRate_textView, "field 'runHeartRateTextView'", TextView.class);
    target.runPlanDurationTextView = Utils.findRequiredViewAsType(source, R.id.run_planDuration_textView, "field 'runPlanDurationTextView'", TextView.class);
    target.runPlanContentLinearLayout = Utils.findRequiredViewAsType(source, R.id.run_planContent_linearLayout, "field 'runPlanContentLinearLayout'", LinearLayout.class);
    target.textView40 = Utils.findRequiredViewAsType(source, R.id.textView40, "field 'textView40'", TextView.class);
    target.textView52 = Utils.findRequiredViewAsType(source, R.id.textView52, "field 'textView52'", TextView.class);
    target.textView54 = Utils.findRequiredViewAsType(source, R.id.textView54, "field 'textView54'", TextView.class);
    target.textView55 = Utils.findRequiredViewAsType(source, R.id.textView55, "field 'textView55'", TextView.class);
    target.textView59 = Utils.findRequiredViewAsType(source, R.id.textView59, "field 'textView59'", TextView.class);
    target.textView61 = Utils.findRequiredViewAsType(source, R.id.textView61, "field 'textView61'", TextView.class);
    target.planSessionLayout = Utils.findRequiredViewAsType(source, R.id.plan_session_layout, "field 'planSessionLayout'", ConstraintLayout.class);
    target.runContentLayout = Utils.findRequiredViewAsType(source, R.id.run_content_layout, "field 'runContentLayout'", ConstraintLayout.class);
    target.homeChronometer = Utils.findRequiredViewAsType(source, R.id.home_chronometer, "field 'homeChronometer'", TextView.class);
    target.threeSecondsTextView = Utils.findRequiredViewAsType(source, R.id.three_seconds_textView, "field 'threeSecondsTextView'", TextView.class);
    target.speedTypeTextView = Utils.findRequiredViewAsType(source, R.id.speed_type_textView, "field 'speedTypeTextView'", TextView.class);
    target.runPlanDurationImageView = Utils.findRequiredViewAsType(source, R.id.run_planDuration_imageView, "field 'runPlanDurationImageView'", ImageView.class);
    // The switch uses a click listener rather than a checked-change listener, so
    // onInOutDoorSwitchClicked runs on user taps but not when code calls setChecked.
    view = Utils.findRequiredView(source, R.id.inOutDoor_switch, "field 'inOutDoorSwitch' and method 'onInOutDoorSwitchClicked'");
    target.inOutDoorSwitch = Utils.castView(view, R.id.inOutDoor_switch, "field 'inOutDoorSwitch'", Switch.class);
    inOutDoorSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInOutDoorSwitchClicked();
      }
    });
    target.inDoorImageView = Utils.findRequiredViewAsType(source, R.id.inDoor_imageView, "field 'inDoorImageView'", ImageView.class);
    target.outDoorImageView = Utils.findRequiredViewAsType(source, R.id.outDoor_imageView, "field 'outDoorImageView'", ImageView.class);
    target.indoorGifImageView = Utils.findRequiredViewAsType(source, R.id.indoor_gif_imageView, "field 'indoorGifImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field nulled first, so a repeated call reaches the
    // exception instead of touching cleared fields.
    RunHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields fails with a NullPointerException instead of
    // acting on detached views.
    target.runHomeMap = null;
    target.lockScreenButton = null;
    target.startButton = null;
    target.pauseButton = null;
    target.stopButton = null;
    target.heartConnectButton = null;
    target.signalButton = null;
    target.runMatchSpeedTextView = null;
    target.runDistanceTextView = null;
    target.runHeartRateTextView = null;
    target.runPlanDurationTextView = null;
    target.runPlanContentLinearLayout = null;
    target.textView40 = null;
    target.textView52 = null;
    target.textView54 = null;
    target.textView55 = null;
    target.textView59 = null;
    target.textView61 = null;
    target.planSessionLayout = null;
    target.runContentLayout = null;
    target.homeChronometer = null;
    target.threeSecondsTextView = null;
    target.speedTypeTextView = null;
    target.runPlanDurationImageView = null;
    target.inOutDoorSwitch = null;
    target.inDoorImageView = null;
    target.outDoorImageView = null;
    target.indoorGifImageView = null;

    // Listeners hold the activity, so they are removed from the retained views before those
    // references are dropped.
    lockScreenButtonView.setOnClickListener(null);
    lockScreenButtonView = null;
    startButtonView.setOnClickListener(null);
    startButtonView = null;
    pauseButtonView.setOnClickListener(null);
    pauseButtonView = null;
    stopButtonView.setOnClickListener(null);
    stopButtonView = null;
    heartConnectButtonView.setOnClickListener(null);
    heartConnectButtonView = null;
    signalButtonView.setOnClickListener(null);
    signalButtonView = null;
    inOutDoorSwitchView.setOnClickListener(null);
    inOutDoorSwitchView = null;
  }
}
