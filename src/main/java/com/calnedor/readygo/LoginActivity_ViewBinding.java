/*
 * Wires LoginActivity's buttons, labels and input fields to the views in its layout. Each button
 * also gets a click listener that forwards to the activity's single onViewClicked, and unbind
 * nulls the fields and removes those listeners. The button views are kept in fields only so that
 * unbind can reach them.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View registerBtnView;
  private View loginBtnView;
  private View weChatBtnView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws, with a description that names both the field and the method bound to
    // it.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    registerBtnView = view;
    // Ignores a click that follows another click too quickly, so a fast double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same method with the clicked view, and that method has to
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weChat_btn, "field 'weChatBtn' and method 'onViewClicked'");
    target.weChatBtn = Utils.castView(view, R.id.weChat_btn, "field 'weChatBtn'", Button.class);
    weChatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are bound without any click handling.
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
    target.GroupLayout = Utils.findRequiredViewAsType(source, R.id.GroupLayout, "field 'GroupLayout'", ConstraintLayout.class);
    target.telephoneText = Utils.findRequiredViewAsType(source, R.id.telephone_text, "field 'telephoneText'", TextView.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'passwordText'", TextView.class);
    target.telephoneEdit = Utils.findRequiredViewAsType(source, R.id.telephone_edit, "field 'telephoneEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'passwordEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerBtn = null;
    target.loginBtn = null;
    target.weChatBtn = null;
    target.loginText = null;
    target.GroupLayout = null;
    target.telephoneText = null;
    target.passwordText = null;
    target.telephoneEdit = null;
    target.passwordEdit = null;

    // Removing the listeners lets the views drop their references to the activity once it is
    // unbound.
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    weChatBtnView.setOnClickListener(null);
    weChatBtnView = null;
  }
}
