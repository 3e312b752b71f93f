/*
 * Binds UsefulLifeActivity's RecyclerView, time label and period row, and sends clicks on the row
 * to the no-argument onViewClicked. unbind nulls those fields, removes the row's listener and may
 * run only once.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class UsefulLifeActivity_ViewBinding implements Unbinder {
  private UsefulLifeActivity target;

  /**
   * Held so unbind can detach the click listener from the row.
   */
  private View llUsefulLifeView;

  @UiThread
  public UsefulLifeActivity_ViewBinding(UsefulLifeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsefulLifeActivity_ViewBinding(final UsefulLifeActivity target, View source) {
    this.target = target;

    View view;
    target.rvUseFull = Utils.findRequiredViewAsType(source, R.id.rv_use_full, "field 'rvUseFull'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Looked up once as a View, cast to LinearLayout for the field, and reused as the click
    // target.
    view = Utils.findRequiredView(source, R.id.ll_useful_life, "field 'llUsefulLife' and method 'onViewClicked'");
    target.llUsefulLife = Utils.castView(view, R.id.ll_useful_life, "field 'llUsefulLife'", LinearLayout.class);
    llUsefulLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UsefulLifeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUseFull = null;
    target.tvTime = null;
    target.llUsefulLife = null;

    // Removing the listener drops the reference to the activity that it captured.
    llUsefulLifeView.setOnClickListener(null);
    llUsefulLifeView = null;
  }
}
