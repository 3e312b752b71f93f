/*
 * Connects UseRulesActivity's eight view fields to its layout and sends clicks on the refund,
 * exchange and subscribe labels to onViewClicked. Those three views are also held here so unbind
 * can detach their listeners. unbind nulls every field and may run only once.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class UseRulesActivity_ViewBinding implements Unbinder {
  private UseRulesActivity target;

  /**
   * Held so unbind can remove the click listener on R.id.tv_refund; the two fields below do the
   * same for exchange and subscribe.
   */
  private View refundView;
  private View exchangeView;
  private View subscribeView;

  @UiThread
  public UseRulesActivity_ViewBinding(UseRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseRulesActivity_ViewBinding(final UseRulesActivity target, View source) {
    this.target = target;

    View view;
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNum'", EditText.class);
    // The view is looked up once as a plain View, then cast to TextView for the field and reused
    // for the listener, so the field and the listener share one view.
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onViewClicked'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    refundView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has been
    // handled, so a quick double tap cannot open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onViewClicked'");
    target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOtherDesc = Utils.findRequiredViewAsType(source, R.id.tv_other_desc, "field 'tvOtherDesc'", TextView.class);
    target.tvOtherDescLa = Utils.findRequiredViewAsType(source, R.id.tv_other_desc_la, "field 'tvOtherDescLa'", TextView.class);
    target.edtOtherRulesZh = Utils.findRequiredViewAsType(source, R.id.edt_other_rules_zh, "field 'edtOtherRulesZh'", EditText.class);
    target.edtOtherRulesEn = Utils.findRequiredViewAsType(source, R.id.edt_other_rules_en, "field 'edtOtherRulesEn'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseRulesActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNum = null;
    target.tvRefund = null;
    target.tvExchange = null;
    target.tvSubscribe = null;
    target.tvOtherDesc = null;
    target.tvOtherDescLa = null;
    target.edtOtherRulesZh = null;
    target.edtOtherRulesEn = null;

    // The anonymous listeners capture target, so they are removed here; nulling the fields alone
    // would leave them attached to the views.
    refundView.setOnClickListener(null);
    refundView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
  }
}
