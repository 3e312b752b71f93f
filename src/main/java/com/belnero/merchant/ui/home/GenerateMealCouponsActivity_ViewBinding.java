/*
 * Connects GenerateMealCouponsActivity's annotated view fields to the views in its layout and
 * routes clicks on the commit button to its onViewClicked method. The two-argument constructor
 * looks up each id under the given root view and assigns the result to the activity's field. It
 * throws at once if a view is missing or has the wrong type. unbind reverses this by nulling every
 * field and removing the click listener, and calling it a second time throws.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class GenerateMealCouponsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled; unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private GenerateMealCouponsActivity target;

  /**
   * The commit button is kept here because unbind has to remove its listener after
   * target.btnCommit has already been cleared.
   */
  private View btnCommitView;

  @UiThread
  public GenerateMealCouponsActivity_ViewBinding(GenerateMealCouponsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenerateMealCouponsActivity_ViewBinding(final GenerateMealCouponsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name when the id is absent under source or the view
    // is not of the requested class.
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvVouchersName = Utils.findRequiredViewAsType(source, R.id.tv_vouchers_name, "field 'tvVouchersName'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.rlVouchers = Utils.findRequiredViewAsType(source, R.id.rl_vouchers, "field 'rlVouchers'", RelativeLayout.class);
    target.tvPacksContentShow = Utils.findRequiredViewAsType(source, R.id.tv_packs_content_show, "field 'tvPacksContentShow'", TextView.class);
    target.rvMeal = Utils.findRequiredViewAsType(source, R.id.rv_meal, "field 'rvMeal'", RecyclerView.class);
    target.tvInfoShow = Utils.findRequiredViewAsType(source, R.id.tv_info_show, "field 'tvInfoShow'", TextView.class);
    target.tvOfflinePaymentShow = Utils.findRequiredViewAsType(source, R.id.tv_offline_payment_show, "field 'tvOfflinePaymentShow'", TextView.class);
    target.tvOfflinePayment = Utils.findRequiredViewAsType(source, R.id.tv_offline_payment, "field 'tvOfflinePayment'", TextView.class);
    target.tvPayMoneyShow = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_show, "field 'tvPayMoneyShow'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPacksNumShow = Utils.findRequiredViewAsType(source, R.id.tv_packs_num_show, "field 'tvPacksNumShow'", TextView.class);
    target.tvPacksNum = Utils.findRequiredViewAsType(source, R.id.tv_packs_num, "field 'tvPacksNum'", TextView.class);
    target.tvRuleDescriptionShow = Utils.findRequiredViewAsType(source, R.id.tv_rule_description_show, "field 'tvRuleDescriptionShow'", TextView.class);
    target.tvUseRulesShow = Utils.findRequiredViewAsType(source, R.id.tv_use_rules_show, "field 'tvUseRulesShow'", TextView.class);
    target.tvUseRules = Utils.findRequiredViewAsType(source, R.id.tv_use_rules, "field 'tvUseRules'", TextView.class);
    target.tvUsefulLifeShow = Utils.findRequiredViewAsType(source, R.id.tv_useful_life_show, "field 'tvUsefulLifeShow'", TextView.class);
    target.tvUsefulLife = Utils.findRequiredViewAsType(source, R.id.tv_useful_life, "field 'tvUsefulLife'", TextView.class);
    target.tvScopeApplicationShow = Utils.findRequiredViewAsType(source, R.id.tv_scope_application_show, "field 'tvScopeApplicationShow'", TextView.class);
    target.tvScopeApplication = Utils.findRequiredViewAsType(source, R.id.tv_scope_application, "field 'tvScopeApplication'", TextView.class);
    target.tvGetConditionsShow = Utils.findRequiredViewAsType(source, R.id.tv_get_conditions_show, "field 'tvGetConditionsShow'", TextView.class);
    target.tvGetConditions = Utils.findRequiredViewAsType(source, R.id.tv_get_conditions, "field 'tvGetConditions'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // The button is first fetched as a plain View so that the same view can be cast into the field
    // and also given the click listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until its
    // re-enable step runs on the main thread, so a quick double tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.submitDistribute = Utils.findRequiredViewAsType(source, R.id.submit_distribute, "field 'submitDistribute'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenerateMealCouponsActivity target = this.target;
    // The target is cleared before the fields, so a repeated or concurrent second unbind fails
    // instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from keeping references to the views after unbinding.
    target.imgType = null;
    target.tvVouchersName = null;
    target.tvMerchantName = null;
    target.rlVouchers = null;
    target.tvPacksContentShow = null;
    target.rvMeal = null;
    target.tvInfoShow = null;
    target.tvOfflinePaymentShow = null;
    target.tvOfflinePayment = null;
    target.tvPayMoneyShow = null;
    target.tvPayMoney = null;
    target.tvPacksNumShow = null;
    target.tvPacksNum = null;
    target.tvRuleDescriptionShow = null;
    target.tvUseRulesShow = null;
    target.tvUseRules = null;
    target.tvUsefulLifeShow = null;
    target.tvUsefulLife = null;
    target.tvScopeApplicationShow = null;
    target.tvScopeApplication = null;
    target.tvGetConditionsShow = null;
    target.tvGetConditions = null;
    target.tvHint = null;
    target.btnCommit = null;
    target.tvDelete = null;
    target.submitDistribute = null;

    // The listener is removed through the saved view because target.btnCommit was already set to
    // null above.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
