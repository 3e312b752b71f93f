/*
 * Connects a ReconciliationActivity to the views of its window. Each view field on the activity is
 * looked up by resource id and cast to its declared type. Four of them (tvYear, tvMoth, back,
 * help) also get a debouncing click listener that forwards the clicked view to the activity's
 * onViewClicked(View). The binding keeps the activity and those four clickable views so that
 * unbind can later null the activity's fields and detach the listeners. Construction needs the
 * activity's content view to exist already, and unbind may run only once.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnero.merchant.R;
import com.belnero.merchant.widget.MyRecyclerView;

public class ReconciliationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; its null state is what marks the binding as already released.
   */
  private ReconciliationActivity target;

  /**
   * Held only so unbind can remove the click listener from this view; the other three View fields
   * below serve the same purpose.
   */
  private View tvYearView;

  private View tvMothView;

  private View backView;

  private View helpView;

  @UiThread
  public ReconciliationActivity_ViewBinding(ReconciliationActivity target) {
    // Uses the window's decor view as the root for every id lookup, so views anywhere in the
    // activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReconciliationActivity_ViewBinding(final ReconciliationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so the message names both
    // the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    // The debouncing listener filters out repeated rapid taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so the activity must tell
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moth, "field 'tvMoth' and method 'onViewClicked'");
    target.tvMoth = Utils.castView(view, R.id.tv_moth, "field 'tvMoth'", TextView.class);
    tvMothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound by a single typed lookup and get no listener, so nothing about
    // them needs to be kept here.
    target.lableAmount = Utils.findRequiredViewAsType(source, R.id.lable_amount, "field 'lableAmount'", TextView.class);
    target.amountValue = Utils.findRequiredViewAsType(source, R.id.amount_value, "field 'amountValue'", TextView.class);
    target.labelReality = Utils.findRequiredViewAsType(source, R.id.label_reality, "field 'labelReality'", TextView.class);
    target.realityValue = Utils.findRequiredViewAsType(source, R.id.reality_value, "field 'realityValue'", TextView.class);
    target.labelUserNum = Utils.findRequiredViewAsType(source, R.id.label_user_num, "field 'labelUserNum'", TextView.class);
    target.valueUserNum = Utils.findRequiredViewAsType(source, R.id.value_user_num, "field 'valueUserNum'", TextView.class);
    target.tittleBar = Utils.findRequiredViewAsType(source, R.id.tittle_bar, "field 'tittleBar'", RelativeLayout.class);
    target.rvDayList = Utils.findRequiredViewAsType(source, R.id.rv_day_list, "field 'rvDayList'", com.belnero.merchant.widget.MyRecyclerView.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.upRefreshLayout = Utils.findRequiredViewAsType(source, R.id.upRefreshLayout, "field 'upRefreshLayout'", SmartRefreshLayout.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.toolbarBehavior = Utils.findRequiredViewAsType(source, R.id.toolbar_behavior, "field 'toolbarBehavior'", ConstraintLayout.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.main_lay, "field 'mainLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onViewClicked'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", ImageView.class);
    helpView = view;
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
    ReconciliationActivity target = this.target;
    // A second call fails loudly rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.tvYear = null;
    target.tvMoth = null;
    target.lableAmount = null;
    target.amountValue = null;
    target.labelReality = null;
    target.realityValue = null;
    target.labelUserNum = null;
    target.valueUserNum = null;
    target.tittleBar = null;
    target.rvDayList = null;
    target.nestedScrollview = null;
    target.upRefreshLayout = null;
    target.tvTittle = null;
    target.toolbarBehavior = null;
    target.mainLay = null;
    target.back = null;
    target.help = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so a view
    // that outlives the binding no longer holds it.
    tvYearView.setOnClickListener(null);
    tvYearView = null;
    tvMothView.setOnClickListener(null);
    tvMothView = null;
    backView.setOnClickListener(null);
    backView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
