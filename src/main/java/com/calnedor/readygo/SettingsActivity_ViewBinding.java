/*
 * Binds SettingsActivity.settingsRecyclerView with Butterknife and nulls that field again in
 * unbind. An instance binds once and may be unbound only once.
 */
package com.calnedor.readygo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   * findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
   */
  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.settingsRecyclerView = Utils.findRequiredViewAsType(source, R.id.settings_recyclerView, "field 'settingsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // target was nulled by the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsRecyclerView = null;
  }
}
