/*
 * Connects a CampRankingFragment to its inflated layout. The constructor finds each required view
 * by id, casts it into the fragment's fields and, for the three header buttons, installs debounced
 * click listeners that call the fragment's handlers. unbind reverses this, clearing the fields and
 * listeners, and may be called only once.
 */
package com.calnedor.readygo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CampRankingFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the fragment's fields; null after unbinding.
   */
  private CampRankingFragment target;

  /**
   * The button views are kept separately so that their listeners can be removed even after the
   * fragment's fields are nulled.
   */
  private View campRankingLeftButtonView;

  private View campRankingRightButtonView;

  private View campRankingDateButtonView;

  @UiThread
  public CampRankingFragment_ViewBinding(final CampRankingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.campRanking_left_button, "field 'campRankingLeftButton' and method 'onCampRankingLeftButtonClicked'");
    target.campRankingLeftButton = Utils.castView(view, R.id.campRanking_left_button, "field 'campRankingLeftButton'", Button.class);
    campRankingLeftButtonView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCampRankingLeftButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.campRanking_right_button, "field 'campRankingRightButton' and method 'onCampRankingRightButtonClicked'");
    target.campRankingRightButton = Utils.castView(view, R.id.campRanking_right_button, "field 'campRankingRightButton'", Button.class);
    campRankingRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCampRankingRightButtonClicked();
      }
    });
    target.campRankingRecyclerView = Utils.findRequiredViewAsType(source, R.id.campRanking_recyclerView, "field 'campRankingRecyclerView'", RecyclerView.class);
    target.campRankingSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.campRanking_SwipeRefreshLayout, "field 'campRankingSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.campRanking_date_button, "field 'campRankingDateButton' and method 'onCampRankingDateButtonClicked'");
    target.campRankingDateButton = Utils.castView(view, R.id.campRanking_date_button, "field 'campRankingDateButton'", Button.class);
    campRankingDateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCampRankingDateButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CampRankingFragment target = this.target;
    // A second unbind is refused with an exception, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.campRankingLeftButton = null;
    target.campRankingRightButton = null;
    target.campRankingRecyclerView = null;
    target.campRankingSwipeRefreshLayout = null;
    target.campRankingDateButton = null;

    // Removing the listeners drops the click callbacks that point back to the fragment.
    campRankingLeftButtonView.setOnClickListener(null);
    campRankingLeftButtonView = null;
    campRankingRightButtonView.setOnClickListener(null);
    campRankingRightButtonView = null;
    campRankingDateButtonView.setOnClickListener(null);
    campRankingDateButtonView = null;
  }
}
