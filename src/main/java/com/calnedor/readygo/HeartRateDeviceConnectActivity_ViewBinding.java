/*
 * ButterKnife binding for the activity: it fills connectStatusTextView from the view tree when
 * constructed and clears it on unbind.
 */
package com.calnedor.readygo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HeartRateDeviceConnectActivity_ViewBinding implements Unbinder {
  private HeartRateDeviceConnectActivity target;

  @UiThread
  public HeartRateDeviceConnectActivity_ViewBinding(HeartRateDeviceConnectActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartRateDeviceConnectActivity_ViewBinding(HeartRateDeviceConnectActivity target,
      View source) {
    this.target = target;

    // Fails at bind time if the id is missing or is not a TextView.
    target.connectStatusTextView = Utils.findRequiredViewAsType(source, R.id.connect_status_textView, "field 'connectStatusTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartRateDeviceConnectActivity target = this.target;
    // Unbinding works only once; a second call throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectStatusTextView = null;
  }
}
