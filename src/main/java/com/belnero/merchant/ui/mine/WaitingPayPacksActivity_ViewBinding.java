/*
 * Wires WaitingPayPacksActivity to its layout. The constructor looks up each of the activity's 28
 * @BindView fields by id under a root view and assigns it. It also attaches listeners to the
 * cancel-order and continue-payment views that call onViewClicked, where the view id chooses
 * between cancelling through the presenter and opening PaymentOrderActivity. The fields stay null
 * until the constructor has run and become null again after unbind. unbind undoes all of this in
 * one call and cannot be repeated.
 */
package com.belnero.merchant.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class WaitingPayPacksActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind clears it so a second call can be detected.
     */
    private WaitingPayPacksActivity target;

    /**
     * Hold the cancel-order and continue-payment views untyped so unbind can detach their
     * listeners.
     */
    private View view2131231571;
    private View view2131231617;

    /**
     * Searches the whole window through its decor view, so the activity's content must already be
     * in place, or the first required lookup throws.
     */
    @UiThread
    public WaitingPayPacksActivity_ViewBinding(WaitingPayPacksActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call finds a view by id under source and casts it. It throws
     * IllegalStateException with the quoted description if the view is absent or of another class;
     * for example, if rv_pick_content were not a RecyclerView, binding would fail here.
     */
    @UiThread
    public WaitingPayPacksActivity_ViewBinding(final WaitingPayPacksActivity target, View source) {
        this.target = target;

        View view;
        target.tvMerchantVou = Utils.findRequiredViewAsType(source, R.id.tv_merchant_vou, "field 'tvMerchantVou'", TextView.class);
        target.tvVouchersNum = Utils.findRequiredViewAsType(source, R.id.tv_vouchers_num, "field 'tvVouchersNum'", TextView.class);
        target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
        target.tvVouchersName = Utils.findRequiredViewAsType(source, R.id.tv_vouchers_name, "field 'tvVouchersName'", TextView.class);
        // tvOnlyPay, tvP, tvOnlyPayNum, tvOldPayNum, tvPacksContentShow and rvPickContent are
        // bound here but not by WaitingPayDetailsActivity_ViewBinding.
        target.tvOnlyPay = Utils.findRequiredViewAsType(source, R.id.tv_only_pay, "field 'tvOnlyPay'", TextView.class);
        target.tvP = Utils.findRequiredViewAsType(source, R.id.tv_p, "field 'tvP'", TextView.class);
        target.tvOnlyPayNum = Utils.findRequiredViewAsType(source, R.id.tv_only_pay_num, "field 'tvOnlyPayNum'", TextView.class);
        target.tvOldPayNum = Utils.findRequiredViewAsType(source, R.id.tv_old_pay_num, "field 'tvOldPayNum'", TextView.class);
        target.rlVouchers = Utils.findRequiredViewAsType(source, R.id.rl_vouchers, "field 'rlVouchers'", RelativeLayout.class);
        target.tvPacksContentShow = Utils.findRequiredViewAsType(source, R.id.tv_packs_content_show, "field 'tvPacksContentShow'", TextView.class);
        target.rvPickContent = Utils.findRequiredViewAsType(source, R.id.rv_pick_content, "field 'rvPickContent'", RecyclerView.class);
        target.tvReceiveInstructions = Utils.findRequiredViewAsType(source, R.id.tv_receive_instructions, "field 'tvReceiveInstructions'", TextView.class);
        target.tvGetLimit = Utils.findRequiredViewAsType(source, R.id.tv_get_limit, "field 'tvGetLimit'", TextView.class);
        target.tvGetLimitShow = Utils.findRequiredViewAsType(source, R.id.tv_get_limit_show, "field 'tvGetLimitShow'", TextView.class);
        target.tvUseLimit = Utils.findRequiredViewAsType(source, R.id.tv_use_limit, "field 'tvUseLimit'", TextView.class);
        target.tvUseLimitShow = Utils.findRequiredViewAsType(source, R.id.tv_use_limit_show, "field 'tvUseLimitShow'", TextView.class);
        target.tvValidityName = Utils.findRequiredViewAsType(source, R.id.tv_validity_name, "field 'tvValidityName'", TextView.class);
        target.tvValidityShow = Utils.findRequiredViewAsType(source, R.id.tv_validity_show, "field 'tvValidityShow'", TextView.class);
        target.tvUseTimeName = Utils.findRequiredViewAsType(source, R.id.tv_use_time_name, "field 'tvUseTimeName'", TextView.class);
        target.tvUseTimeShow = Utils.findRequiredViewAsType(source, R.id.tv_use_time_show, "field 'tvUseTimeShow'", TextView.class);
        target.tvUseRules = Utils.findRequiredViewAsType(source, R.id.tv_use_rules, "field 'tvUseRules'", TextView.class);
        target.tvUseRulesShow = Utils.findRequiredViewAsType(source, R.id.tv_use_rules_show, "field 'tvUseRulesShow'", TextView.class);
        target.tvOtherInstructions = Utils.findRequiredViewAsType(source, R.id.tv_other_instructions, "field 'tvOtherInstructions'", TextView.class);
        target.tvOtherInstructionsShow = Utils.findRequiredViewAsType(source, R.id.tv_other_instructions_show, "field 'tvOtherInstructionsShow'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        // The description names both the field and onViewClicked because this one view serves
        // both. It is cast separately so the untyped reference can be kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
        target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
        view2131231571 = view;
        // The debouncing listener ignores clicks that follow too quickly after an earlier one,
        // which limits a fast double tap from sending two cancel requests or opening two payment
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter captured here, so the listener keeps
                // the activity reachable until unbind removes it.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_on_pay, "field 'tvGoOnPay' and method 'onViewClicked'");
        target.tvGoOnPay = Utils.castView(view, R.id.tv_go_on_pay, "field 'tvGoOnPay'", TextView.class);
        view2131231617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_bottom is the bar that the activity sets to GONE for any status other than 0.
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local. The null check then makes a repeated unbind throw
        // IllegalStateException rather than touch a cleared binding.
        WaitingPayPacksActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is nulled, so the activity keeps no reference into a
        // released hierarchy. Any code that reads these fields afterward gets null.
        target.tvMerchantVou = null;
        target.tvVouchersNum = null;
        target.imgType = null;
        target.tvVouchersName = null;
        target.tvOnlyPay = null;
        target.tvP = null;
        target.tvOnlyPayNum = null;
        target.tvOldPayNum = null;
        target.rlVouchers = null;
        target.tvPacksContentShow = null;
        target.rvPickContent = null;
        target.tvReceiveInstructions = null;
        target.tvGetLimit = null;
        target.tvGetLimitShow = null;
        target.tvUseLimit = null;
        target.tvUseLimitShow = null;
        target.tvValidityName = null;
        target.tvValidityShow = null;
        target.tvUseTimeName = null;
        target.tvUseTimeShow = null;
        target.tvUseRules = null;
        target.tvUseRulesShow = null;
        target.tvOtherInstructions = null;
        target.tvOtherInstructionsShow = null;
        target.rlTop = null;
        target.tvCancelOrder = null;
        target.tvGoOnPay = null;
        target.rlBottom = null;

        // Detaching the listeners drops the captured activity reference each view holds, and the
        // stored views themselves are then released.
        view2131231571.setOnClickListener(null);
        view2131231571 = null;
        view2131231617.setOnClickListener(null);
        view2131231617 = null;
    }
}
