/*
 * Connects CampDetailActivity's four view fields to the views in its layout and clears them again.
 * The one-argument constructor looks them up in the window's decor view, and each lookup needs its
 * view to exist with the expected type. unbind nulls the fields and may run only once: a second
 * call finds target already cleared and throws IllegalStateException.
 */
package com.calnedor.readygo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CampDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private CampDetailActivity target;

  @UiThread
  public CampDetailActivity_ViewBinding(CampDetailActivity target) {
    // The decor view spans the activity's whole window, so setContentView must already have run
    // before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampDetailActivity_ViewBinding(CampDetailActivity target, View source) {
    this.target = target;

    // A missing ID or a view of another class makes the lookup throw, naming the field in the
    // message.
    target.campTabLayout = Utils.findRequiredViewAsType(source, R.id.campTabLayout, "field 'campTabLayout'", TabLayout.class);
    target.campDetailFrameLayout = Utils.findRequiredViewAsType(source, R.id.campDetailFrameLayout, "field 'campDetailFrameLayout'", FrameLayout.class);
    target.campDetailCoachIcoImageView = Utils.findRequiredViewAsType(source, R.id.campDetail_coach_ico_imageView, "field 'campDetailCoachIcoImageView'", CircleImageView.class);
    target.campDetailCoachNickNameTextView = Utils.findRequiredViewAsType(source, R.id.campDetail_coach_nickName_textView, "field 'campDetailCoachNickNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails at the check above.
    this.target = null;

    target.campTabLayout = null;
    target.campDetailFrameLayout = null;
    target.campDetailCoachIcoImageView = null;
    target.campDetailCoachNickNameTextView = null;
  }
}
