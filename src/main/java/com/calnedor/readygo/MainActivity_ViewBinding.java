/*
 * Connects MainActivity's DBTextView and its two buttons to the views with matching ids, throwing
 * if a required view is missing. Clicks on the buttons go through debouncing listeners to
 * onWriteDataToDBBtnClicked and onReadDataFromDBBtnClicked. The button views are kept so unbind
 * can detach their listeners; unbind clears every field it set.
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

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View writeDataToDBBtnView;

  private View readDataFromDBBtnView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With only the activity given, lookups start from its window's decor view, so this must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.DBTextView = Utils.findRequiredViewAsType(source, R.id.DBTextView, "field 'DBTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.writeDataToDBBtn, "field 'writeDataToDBBtn' and method 'onWriteDataToDBBtnClicked'");
    target.writeDataToDBBtn = Utils.castView(view, R.id.writeDataToDBBtn, "field 'writeDataToDBBtn'", Button.class);
    // Kept here so unbind can still reach the button after the activity's fields are cleared.
    writeDataToDBBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWriteDataToDBBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.readDataFromDBBtn, "field 'readDataFromDBBtn' and method 'onReadDataFromDBBtnClicked'");
    target.readDataFromDBBtn = Utils.castView(view, R.id.readDataFromDBBtn, "field 'readDataFromDBBtn'", Button.class);
    readDataFromDBBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadDataFromDBBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.DBTextView = null;
    target.writeDataToDBBtn = null;
    target.readDataFromDBBtn = null;

    writeDataToDBBtnView.setOnClickListener(null);
    writeDataToDBBtnView = null;
    readDataFromDBBtnView.setOnClickListener(null);
    readDataFromDBBtnView = null;
  }
}
