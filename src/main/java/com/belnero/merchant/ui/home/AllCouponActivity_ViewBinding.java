/*
 * Fills the view fields of an AllCouponActivity from one view tree and clears them again later.
 * The constructor looks up each id in the source view, checks its class and stores it in the
 * matching field of the activity. unbind drops the binding's reference to the activity and sets
 * those same fields back to null. Construction must come after the activity's layout is in place,
 * since every lookup is required, and unbind may run only once per binding.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

/**
 * The fields it writes are package-visible fields of AllCouponActivity, which this class reaches
 * directly from the same package.
 */
public class AllCouponActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; null here marks the binding as already
   * cleared.
   */
  private AllCouponActivity target;

  @UiThread
  public AllCouponActivity_ViewBinding(AllCouponActivity target) {
    // With no view given, lookups search the whole window through its decor view, so the layout
    // must already be set or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCouponActivity_ViewBinding(AllCouponActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, and the
    // quoted text names the field in that error. All thirty lookups are required, so one missing
    // view stops the whole binding.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_all_coupon_number = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_number, "field 'tv_all_coupon_number'", TextView.class);
    target.tv_way = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tv_way'", TextView.class);
    target.tv_new_amount_money = Utils.findRequiredViewAsType(source, R.id.tv_new_amount_money, "field 'tv_new_amount_money'", TextView.class);
    target.tv_is_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_is_pay_money, "field 'tv_is_pay_money'", TextView.class);
    target.tv_cash_value = Utils.findRequiredViewAsType(source, R.id.tv_cash_value, "field 'tv_cash_value'", TextView.class);
    target.tv_d_amount_money = Utils.findRequiredViewAsType(source, R.id.tv_d_amount_money, "field 'tv_d_amount_money'", TextView.class);
    target.tv_consumption_amount = Utils.findRequiredViewAsType(source, R.id.tv_consumption_amount, "field 'tv_consumption_amount'", TextView.class);
    target.tv_m_amount_money = Utils.findRequiredViewAsType(source, R.id.tv_m_amount_money, "field 'tv_m_amount_money'", TextView.class);
    target.tv_discount_ratio = Utils.findRequiredViewAsType(source, R.id.tv_discount_ratio, "field 'tv_discount_ratio'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    // From here the field names are camel case while the ids stay snake case; the id, not the
    // field name, is what must match the layout.
    target.tvVouchersName = Utils.findRequiredViewAsType(source, R.id.tv_vouchers_name, "field 'tvVouchersName'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.rlVouchers = Utils.findRequiredViewAsType(source, R.id.rl_vouchers, "field 'rlVouchers'", RelativeLayout.class);
    target.imgRightBg = Utils.findRequiredViewAsType(source, R.id.img_right_bg, "field 'imgRightBg'", ImageView.class);
    target.imgTypeLogo = Utils.findRequiredViewAsType(source, R.id.img_type_logo, "field 'imgTypeLogo'", ImageView.class);
    target.tvUseRules = Utils.findRequiredViewAsType(source, R.id.tv_use_rules, "field 'tvUseRules'", TextView.class);
    // The field name and the id differ here: tvUsePeriodOfValidity is read from tv_useful_life.
    target.tvUsePeriodOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_useful_life, "field 'tvUsePeriodOfValidity'", TextView.class);
    // The ly_ containers are bound as LinearLayout, so each view with these ids in the layout must
    // be a LinearLayout or a subclass of it.
    target.ly_new_coupon = Utils.findRequiredViewAsType(source, R.id.ly_new_coupon, "field 'ly_new_coupon'", LinearLayout.class);
    target.ly_cash_coupon = Utils.findRequiredViewAsType(source, R.id.ly_cash_coupon, "field 'ly_cash_coupon'", LinearLayout.class);
    target.ly_full_and_reduced_coupon = Utils.findRequiredViewAsType(source, R.id.ly_full_and_reduced_coupon, "field 'ly_full_and_reduced_coupon'", LinearLayout.class);
    target.ly_discount_coupon = Utils.findRequiredViewAsType(source, R.id.ly_discount_coupon, "field 'ly_discount_coupon'", LinearLayout.class);
    target.ly_free_coupon = Utils.findRequiredViewAsType(source, R.id.ly_free_coupon, "field 'ly_free_coupon'", LinearLayout.class);
    target.ly_d_amount_money = Utils.findRequiredViewAsType(source, R.id.ly_d_amount_money, "field 'ly_d_amount_money'", LinearLayout.class);
    target.tvScopeApplication = Utils.findRequiredViewAsType(source, R.id.tv_scope_application, "field 'tvScopeApplication'", TextView.class);
    target.tvGetConditions = Utils.findRequiredViewAsType(source, R.id.tv_get_conditions, "field 'tvGetConditions'", TextView.class);
    target.submit_distribute = Utils.findRequiredViewAsType(source, R.id.submit_distribute, "field 'submit_distribute'", LinearLayout.class);
    target.tv_submit_content = Utils.findRequiredViewAsType(source, R.id.tv_submit_content, "field 'tv_submit_content'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first so the field can be cleared before the views are
    // released.
    AllCouponActivity target = this.target;
    // A second call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of these fields in the activity sees null.
    target.tv_number = null;
    target.tv_all_coupon_number = null;
    target.tv_way = null;
    target.tv_new_amount_money = null;
    target.tv_is_pay_money = null;
    target.tv_cash_value = null;
    target.tv_d_amount_money = null;
    target.tv_consumption_amount = null;
    target.tv_m_amount_money = null;
    target.tv_discount_ratio = null;
    target.tv_state = null;
    target.tvVouchersName = null;
    target.tvMerchantName = null;
    target.rlVouchers = null;
    target.imgRightBg = null;
    target.imgTypeLogo = null;
    target.tvUseRules = null;
    target.tvUsePeriodOfValidity = null;
    target.ly_new_coupon = null;
    target.ly_cash_coupon = null;
    target.ly_full_and_reduced_coupon = null;
    target.ly_discount_coupon = null;
    target.ly_free_coupon = null;
    target.ly_d_amount_money = null;
    target.tvScopeApplication = null;
    target.tvGetConditions = null;
    target.submit_distribute = null;
    target.tv_submit_content = null;
    target.tv_hint = null;
    target.tv_delete = null;
  }
}
