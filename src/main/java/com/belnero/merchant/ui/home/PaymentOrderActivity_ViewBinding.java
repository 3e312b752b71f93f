/*
 * Binds PaymentOrderActivity's views. tv_pay is found once, cast to TextView for tvPay, and given
 * a debouncing click listener that calls onViewClicked. The countdown, amount and pay-type list
 * views are looked up as required views. unbind clears all four fields and the listener, and it
 * may run only once.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class PaymentOrderActivity_ViewBinding implements Unbinder {
  private PaymentOrderActivity target;

  private View payView;

  @UiThread
  public PaymentOrderActivity_ViewBinding(PaymentOrderActivity target) {
    // Roots the lookup at the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentOrderActivity_ViewBinding(final PaymentOrderActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the tvPay field and the click handler; the description string names
    // both in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOnlyTime = Utils.findRequiredViewAsType(source, R.id.tv_only_time, "field 'tvOnlyTime'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.payTypeView = Utils.findRequiredViewAsType(source, R.id.pay_type_list, "field 'payTypeView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPay = null;
    target.tvOnlyTime = null;
    target.tvPayMoney = null;
    target.payTypeView = null;

    payView.setOnClickListener(null);
    payView = null;
  }
}
