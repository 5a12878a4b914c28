/*
 * Connects RegisterActivity's view fields to views found under a root view, and sends clicks on
 * its three buttons to onViewClicked. unbind reverses this by clearing the fields and removing the
 * listeners. Binding must come after the layout is set, since every view is looked up as required.
 */
package com.calnedor.readygo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the null marks the bindings as already cleared.
   */
  private RegisterActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View getVerificationCodeBtnView;
  private View registerNextStepBtnView;
  private View tosBtnView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent from the layout or the view has a different
    // type.
    target.verificationCodeText = Utils.findRequiredViewAsType(source, R.id.verificationCode_text, "field 'verificationCodeText'", TextView.class);
    target.settingPasswordText = Utils.findRequiredViewAsType(source, R.id.settingPassword_text, "field 'settingPasswordText'", TextView.class);
    target.telephoneNumberText = Utils.findRequiredViewAsType(source, R.id.telephoneNumber_text, "field 'telephoneNumberText'", TextView.class);
    target.telephoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.telephone_number_edit, "field 'telephoneNumberEdit'", EditText.class);
    target.verificationCodeEdit = Utils.findRequiredViewAsType(source, R.id.verificationCode_edit, "field 'verificationCodeEdit'", EditText.class);
    target.settingPasswordEdit = Utils.findRequiredViewAsType(source, R.id.settingPassword_edit, "field 'settingPasswordEdit'", EditText.class);
    // Looked up once and then cast, so the same view instance gets both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.getVerificationCode_btn, "field 'getVerificationCodeBtn' and method 'onViewClicked'");
    target.getVerificationCodeBtn = Utils.castView(view, R.id.getVerificationCode_btn, "field 'getVerificationCodeBtn'", Button.class);
    getVerificationCodeBtnView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so one tap cannot send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.RegisterGroupLayout = Utils.findRequiredViewAsType(source, R.id.RegisterGroupLayout, "field 'RegisterGroupLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.register_nextStep_btn, "field 'registerNextStepBtn' and method 'onViewClicked'");
    target.registerNextStepBtn = Utils.castView(view, R.id.register_nextStep_btn, "field 'registerNextStepBtn'", Button.class);
    registerNextStepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TOS_btn, "field 'TOSBtn' and method 'onViewClicked'");
    target.TOSBtn = Utils.castView(view, R.id.TOS_btn, "field 'TOSBtn'", Button.class);
    tosBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verificationCodeText = null;
    target.settingPasswordText = null;
    target.telephoneNumberText = null;
    target.telephoneNumberEdit = null;
    target.verificationCodeEdit = null;
    target.settingPasswordEdit = null;
    target.getVerificationCodeBtn = null;
    target.RegisterGroupLayout = null;
    target.registerNextStepBtn = null;
    target.TOSBtn = null;

    // Removing the listeners drops their references to the activity, which each listener holds
    // through target.
    getVerificationCodeBtnView.setOnClickListener(null);
    getVerificationCodeBtnView = null;
    registerNextStepBtnView.setOnClickListener(null);
    registerNextStepBtnView = null;
    tosBtnView.setOnClickListener(null);
    tosBtnView = null;
  }
}
