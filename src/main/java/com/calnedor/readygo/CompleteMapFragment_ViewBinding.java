/*
 * Wires the fragment's annotated fields and click methods to its layout. The constructor looks up
 * each view by id and assigns it to the fragment. The resume and eye buttons get debouncing
 * listeners that call the fragment's click methods. unbind nulls those fields and removes the
 * listeners, and it may be called only once.
 */
package com.calnedor.readygo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

public class CompleteMapFragment_ViewBinding implements Unbinder {
  private CompleteMapFragment target;
  /**
   * Kept so that unbind can remove the click listeners that hold the fragment.
   */
  private View resumeMapButtonView;
  private View eyeButtonView;

  @UiThread
  public CompleteMapFragment_ViewBinding(final CompleteMapFragment target,View source){
    this.target=target;
    // findRequiredViewAsType fails if a view is missing or of the wrong type; the text names the
    // field.
    target.completeMap= Utils.findRequiredViewAsType(source,R.id.complete_map,"field 'completeMap'",MapView.class);
    target.completeCalorieTextView=Utils.findRequiredViewAsType(source,R.id.complete_calorie_textView,"field 'completeCalorieTextView'",TextView.class);
    target.completeDistanceTextView=Utils.findRequiredViewAsType(source,R.id.complete_distance_textView,"field 'completeDistanceTextView'",TextView.class);
    target.totalSectionFrameLayout=Utils.findRequiredViewAsType(source,R.id.total_section_frameLayout,"field 'totalSectionFrameLayout'",FrameLayout.class);
    target.completeDurationTextView=Utils.findRequiredViewAsType(source,R.id.complete_duration_textView,"field 'completeDurationTextView'",TextView.class);
    target.totalSectionTabLayout=Utils.findRequiredViewAsType(source,R.id.total_section_tabLayout,"field 'totalSectionTabLayout'",TabLayout.class);
    // Looked up once and then cast, so the same view holds the field and the click listener.
    View view=Utils.findRequiredView(source,R.id.resumeMapButton,"field 'resumeMapButton' and method 'resumeMapButtonClicked'");
    target.resumeMapButton= Utils.castView(view,R.id.resumeMapButton,"field 'resumeMapButton'",ImageButton.class);
    resumeMapButtonView=view;
    // The debouncing listener drops repeat clicks that come too quickly before calling the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.resumeMapButtonClicked();
      }
    });

    view=Utils.findRequiredView(source,R.id.eye_button,"field 'eyeButton' and method 'eyeButtonClicked'");
    target.eyeButton=Utils.castView(view,R.id.eye_button,"field 'eyeButton'",ImageButton.class);
    eyeButtonView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.eyeButtonClicked();
      }
    });
    target.completeMapHideTextView=Utils.findRequiredViewAsType(source,R.id.complete_map_hide_textView,"field 'completeMapHideTextView'",TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteMapFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeMap = null;
    target.completeCalorieTextView = null;
    target.completeDistanceTextView = null;
    target.totalSectionFrameLayout = null;
    target.completeDurationTextView = null;
    target.totalSectionTabLayout = null;
    target.resumeMapButton = null;
    target.eyeButton=null;
    target.completeMapHideTextView=null;


    // Removing the listeners drops their reference to the fragment.
    resumeMapButtonView.setOnClickListener(null);
    resumeMapButtonView = null;
    eyeButtonView.setOnClickListener(null);
    eyeButtonView=null;
  }
}
