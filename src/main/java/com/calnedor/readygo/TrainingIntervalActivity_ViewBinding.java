/*
 * Binds TrainingIntervalActivity's morning-pulse and maximum-heart-rate inputs, a scan button,
 * five pace buttons with five matching EditTexts and several display views, and wires each input
 * to one handler on the activity. Text fields forward every change through a TextWatcher, the
 * switch forwards its checked state, and the buttons forward taps through Butterknife's debouncing
 * click listener. The constructor looks up and casts each view, then attaches its listener. unbind
 * nulls the activity's fields and detaches every listener it added, using the views and watchers
 * kept in this object's private fields.
 */
package com.calnedor.readygo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrainingIntervalActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; the listeners below capture the constructor's final parameter rather
   * than this field.
   */
  private TrainingIntervalActivity target;

  /**
   * Each text field is kept together with its watcher because addTextChangedListener allows
   * several watchers per view, so unbind needs this exact instance to remove it.
   */
  private View morningPulseTextViewView;
  private TextWatcher morningPulseTextViewTextWatcher;
  /**
   * Switch and button views are kept without their listeners, because setting the single listener
   * slot to null is enough to detach them.
   */
  private View moringPulseSwitchView;
  private View maxHeartRateTextViewView;
  private TextWatcher maxHeartRateTextViewTextWatcher;
  private View scanHeartRateButtonView;
  private View slowRunButtonView;
  private View midSlowRunButtonView;
  private View midRunButtonView;
  private View fastRunButtonView;
  private View veryFastRunButtonView;
  private View slowRunEditView;
  private TextWatcher slowRunEditTextWatcher;
  private View midSlowRunEditView;
  private TextWatcher midSlowRunEditTextWatcher;
  private View midRunEditView;
  private TextWatcher midRunEditTextWatcher;
  private View fastRunEditView;
  private TextWatcher fastRunEditTextWatcher;
  private View veryFastRunEditView;
  private TextWatcher veryFastRunEditTextWatcher;

  @UiThread
  public TrainingIntervalActivity_ViewBinding(TrainingIntervalActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view first, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingIntervalActivity_ViewBinding(final TrainingIntervalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView only checks that the view exists, and castView then checks its type. The
    // description names both the field and the handler so an error message points at both.
    view = Utils.findRequiredView(source, R.id.morningPulse_textView, "field 'morningPulseTextView' and method 'onMoringPulseTextChanged'");
    target.morningPulseTextView = Utils.castView(view, R.id.morningPulse_textView, "field 'morningPulseTextView'", EditText.class);
    morningPulseTextViewView = view;
    // Only onTextChanged forwards. p0 is the whole current text, not the inserted part, so typing
    // 6 then 5 calls the handler with "6" and then "65". Text set from code fires it as well.
    morningPulseTextViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onMoringPulseTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(morningPulseTextViewTextWatcher);
    // p1 is the new checked state; setChecked called from code fires this too, so the handler also
    // runs on programmatic changes.
    view = Utils.findRequiredView(source, R.id.moringPulse_switch, "field 'moringPulseSwitch' and method 'onMoringPulseSwitchCheckedChanged'");
    target.moringPulseSwitch = Utils.castView(view, R.id.moringPulse_switch, "field 'moringPulseSwitch'", Switch.class);
    moringPulseSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onMoringPulseSwitchCheckedChanged(p1);
      }
    });
    // Same pattern as the morning-pulse field; deleting all text calls the handler with an empty
    // sequence, which the handler must accept.
    view = Utils.findRequiredView(source, R.id.max_heartRate_textView, "field 'maxHeartRateTextView' and method 'onMaxHeartRateTextChanged'");
    target.maxHeartRateTextView = Utils.castView(view, R.id.max_heartRate_textView, "field 'maxHeartRateTextView'", EditText.class);
    maxHeartRateTextViewView = view;
    maxHeartRateTextViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onMaxHeartRateTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(maxHeartRateTextViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.scanHeartRate_button, "field 'scanHeartRateButton' and method 'onScanHeartRateButtonClicked'");
    target.scanHeartRateButton = Utils.castView(view, R.id.scanHeartRate_button, "field 'scanHeartRateButton'", ImageButton.class);
    scanHeartRateButtonView = view;
    // DebouncingOnClickListener drops further clicks until the main thread's queued re-enable
    // runs, so a double tap runs doClick once. The flag is shared by all such listeners, so a tap
    // on another button in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanHeartRateButtonClicked();
      }
    });
    // Plain display views get no listener, so unbind only nulls them and keeps no view reference
    // for them.
    target.textView25 = Utils.findRequiredViewAsType(source, R.id.textView25, "field 'textView25'", TextView.class);
    target.textView26 = Utils.findRequiredViewAsType(source, R.id.textView26, "field 'textView26'", TextView.class);
    // The five pace buttons, from slow to very fast, each call their own no-argument handler, so
    // the activity tells them apart by the method called, not by p0.
    view = Utils.findRequiredView(source, R.id.slowRun_button, "field 'slowRunButton' and method 'onSlowRunButtonClicked'");
    target.slowRunButton = Utils.castView(view, R.id.slowRun_button, "field 'slowRunButton'", Button.class);
    slowRunButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlowRunButtonClicked();
      }
    });
    // These image and text views sit between the buttons in binding order only; each is a required
    // lookup, so a layout without any one of them makes the constructor throw.
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
    target.textView27 = Utils.findRequiredViewAsType(source, R.id.textView27, "field 'textView27'", TextView.class);
    view = Utils.findRequiredView(source, R.id.midSlowRun_button, "field 'midSlowRunButton' and method 'onMidSlowRunButtonClicked'");
    target.midSlowRunButton = Utils.castView(view, R.id.midSlowRun_button, "field 'midSlowRunButton'", Button.class);
    midSlowRunButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMidSlowRunButtonClicked();
      }
    });
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
    target.textView28 = Utils.findRequiredViewAsType(source, R.id.textView28, "field 'textView28'", TextView.class);
    view = Utils.findRequiredView(source, R.id.midRun_button, "field 'midRunButton' and method 'onMidRunButtonClicked'");
    target.midRunButton = Utils.castView(view, R.id.midRun_button, "field 'midRunButton'", Button.class);
    midRunButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMidRunButtonClicked();
      }
    });
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
    target.textView29 = Utils.findRequiredViewAsType(source, R.id.textView29, "field 'textView29'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fastRun_button, "field 'fastRunButton' and method 'onFastRunButtonClicked'");
    target.fastRunButton = Utils.castView(view, R.id.fastRun_button, "field 'fastRunButton'", Button.class);
    fastRunButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFastRunButtonClicked();
      }
    });
    target.imageView8 = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imageView8'", ImageView.class);
    target.textView30 = Utils.findRequiredViewAsType(source, R.id.textView30, "field 'textView30'", TextView.class);
    view = Utils.findRequiredView(source, R.id.veryFastRun_button, "field 'veryFastRunButton' and method 'onVeryFastRunButtonClicked'");
    target.veryFastRunButton = Utils.castView(view, R.id.veryFastRun_button, "field 'veryFastRunButton'", Button.class);
    veryFastRunButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVeryFastRunButtonClicked();
      }
    });
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
    // Each of the five pace EditTexts gets its own watcher and handler, so a change in one field
    // never reaches another field's handler.
    view = Utils.findRequiredView(source, R.id.slowRun_edit, "field 'slowRunEdit' and method 'onSlowRunTextChanged'");
    target.slowRunEdit = Utils.castView(view, R.id.slowRun_edit, "field 'slowRunEdit'", EditText.class);
    slowRunEditView = view;
    slowRunEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Receives the full current text of slowRunEdit; the same holds for the four watchers that
        // follow, each with its own field.
        target.onSlowRunTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(slowRunEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.midSlowRun_edit, "field 'midSlowRunEdit' and method 'onMidSlowRunTextChanged'");
    target.midSlowRunEdit = Utils.castView(view, R.id.midSlowRun_edit, "field 'midSlowRunEdit'", EditText.class);
    midSlowRunEditView = view;
    midSlowRunEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onMidSlowRunTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(midSlowRunEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.midRun_edit, "field 'midRunEdit' and method 'onMidRunTextChanged'");
    target.midRunEdit = Utils.castView(view, R.id.midRun_edit, "field 'midRunEdit'", EditText.class);
    midRunEditView = view;
    midRunEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onMidRunTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(midRunEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.fastRun_edit, "field 'fastRunEdit' and method 'onFastRunTextChanged'");
    target.fastRunEdit = Utils.castView(view, R.id.fastRun_edit, "field 'fastRunEdit'", EditText.class);
    fastRunEditView = view;
    fastRunEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onFastRunTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(fastRunEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.veryFastRun_edit, "field 'veryFastRunEdit' and method 'onVeryFastRunTextChanged'");
    target.veryFastRunEdit = Utils.castView(view, R.id.veryFastRun_edit, "field 'veryFastRunEdit'", EditText.class);
    veryFastRunEditView = view;
    veryFastRunEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onVeryFastRunTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(veryFastRunEditTextWatcher);
    // Bound last and given no listener; if its id is missing, the constructor throws only after
    // every listener above has already been attached.
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before any other step, so a second unbind
    // throws at once.
    TrainingIntervalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first. The local copy of target stays usable for the rest
    // of this method, and the stored views are still held here for the listener removal below.
    target.morningPulseTextView = null;
    target.moringPulseSwitch = null;
    target.maxHeartRateTextView = null;
    target.scanHeartRateButton = null;
    target.textView25 = null;
    target.textView26 = null;
    target.slowRunButton = null;
    target.imageView5 = null;
    target.textView27 = null;
    target.midSlowRunButton = null;
    target.imageView6 = null;
    target.textView28 = null;
    target.midRunButton = null;
    target.imageView7 = null;
    target.textView29 = null;
    target.fastRunButton = null;
    target.imageView8 = null;
    target.textView30 = null;
    target.veryFastRunButton = null;
    target.imageView9 = null;
    target.slowRunEdit = null;
    target.midSlowRunEdit = null;
    target.midRunEdit = null;
    target.fastRunEdit = null;
    target.veryFastRunEdit = null;
    target.constraintLayout2 = null;

    ((TextView) morningPulseTextViewView).removeTextChangedListener(morningPulseTextViewTextWatcher);
    // The watcher reference is dropped only after the removal above, which needs it to find the
    // instance added in the constructor.
    morningPulseTextViewTextWatcher = null;
    morningPulseTextViewView = null;
    ((CompoundButton) moringPulseSwitchView).setOnCheckedChangeListener(null);
    // Passing null to setOnCheckedChangeListener above releases the anonymous listener that
    // captured target.
    moringPulseSwitchView = null;
    ((TextView) maxHeartRateTextViewView).removeTextChangedListener(maxHeartRateTextViewTextWatcher);
    maxHeartRateTextViewTextWatcher = null;
    maxHeartRateTextViewView = null;
    // Clearing each click listener releases an anonymous class that captured target, so views that
    // outlive the activity no longer keep it reachable.
    scanHeartRateButtonView.setOnClickListener(null);
    scanHeartRateButtonView = null;
    slowRunButtonView.setOnClickListener(null);
    slowRunButtonView = null;
    midSlowRunButtonView.setOnClickListener(null);
    midSlowRunButtonView = null;
    midRunButtonView.setOnClickListener(null);
    midRunButtonView = null;
    fastRunButtonView.setOnClickListener(null);
    fastRunButtonView = null;
    veryFastRunButtonView.setOnClickListener(null);
    veryFastRunButtonView = null;
    ((TextView) slowRunEditView).removeTextChangedListener(slowRunEditTextWatcher);
    // After this removal, edits made to the field from code no longer reach the activity's
    // handler.
    slowRunEditTextWatcher = null;
    slowRunEditView = null;
    ((TextView) midSlowRunEditView).removeTextChangedListener(midSlowRunEditTextWatcher);
    midSlowRunEditTextWatcher = null;
    midSlowRunEditView = null;
    ((TextView) midRunEditView).removeTextChangedListener(midRunEditTextWatcher);
    midRunEditTextWatcher = null;
    midRunEditView = null;
    ((TextView) fastRunEditView).removeTextChangedListener(fastRunEditTextWatcher);
    fastRunEditTextWatcher = null;
    fastRunEditView = null;
    ((TextView) veryFastRunEditView).removeTextChangedListener(veryFastRunEditTextWatcher);
    veryFastRunEditTextWatcher = null;
    veryFastRunEditView = null;
  }
}
