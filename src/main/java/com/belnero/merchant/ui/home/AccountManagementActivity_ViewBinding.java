/*
 * Connects AccountManagementActivity's @BindView fields to views found by id under a root view. It
 * gives the create row a debouncing click listener that forwards to onViewClicked. unbind reverses
 * this by nulling each field and removing that listener. Binding must happen after the layout is
 * set, and unbind may run only once.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnero.merchant.R;

public class AccountManagementActivity_ViewBinding implements Unbinder {
  private AccountManagementActivity target;

  /**
   * Holds the create row so unbind can remove its click listener.
   */
  private View view2131231580;

  @UiThread
  public AccountManagementActivity_ViewBinding(AccountManagementActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagementActivity_ViewBinding(final AccountManagementActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain every bound id.
    target.contractMe = Utils.findRequiredViewAsType(source, R.id.contract_me, "field 'contractMe'", TextView.class);
    target.employersShearedsMe = Utils.findRequiredViewAsType(source, R.id.employers_sheareds_me, "field 'employersShearedsMe'", RecyclerView.class);
    target.contractOther = Utils.findRequiredViewAsType(source, R.id.contract_other, "field 'contractOther'", TextView.class);
    target.employersShearedsOther = Utils.findRequiredViewAsType(source, R.id.employers_sheareds_other, "field 'employersShearedsOther'", RecyclerView.class);
    target.tvChuangjian = Utils.findRequiredViewAsType(source, R.id.tv_chuangjian, "field 'tvChuangjian'", TextView.class);
    // This view is fetched untyped because it serves two purposes: it is cast into the field and
    // it also gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_chuangjian_rl, "field 'tv_chuangjian_rl' and method 'onViewClicked'");
    target.tv_chuangjian_rl = Utils.castView(view, R.id.tv_chuangjian_rl, "field 'tv_chuangjian_rl'", RelativeLayout.class);
    view2131231580 = view;
    // The debouncing listener filters rapid repeat taps, so a double tap opens AddAccountActivity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.upRefreshLayout = Utils.findRequiredViewAsType(source, R.id.upRefreshLayout, "field 'upRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagementActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractMe = null;
    target.employersShearedsMe = null;
    target.contractOther = null;
    target.employersShearedsOther = null;
    target.tvChuangjian = null;
    target.tv_chuangjian_rl = null;
    target.upRefreshLayout = null;

    // Removing the listener drops the anonymous class that captured the activity.
    view2131231580.setOnClickListener(null);
    view2131231580 = null;
  }
}
