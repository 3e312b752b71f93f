/*
 * Binds the voucher-details screen's views into fields of VouchersDetailsActivity and wires its
 * single button. The constructor looks up every view by id under a source view, checking each
 * view's type, and assigns it straight into the activity's package-visible fields. The view with
 * id btn_commit also gets a debouncing click listener that forwards to the activity's
 * onViewClicked. The activity must already have its content view set when binding happens, because
 * every lookup is required. unbind() reverses all of this once: it nulls each field, detaches the
 * listener and then refuses to run again.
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

public class VouchersDetailsActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled in; set in the constructor and cleared by unbind(), so
     * null here means the bindings were already released and marks the guard unbind() checks.
     */
    private VouchersDetailsActivity target;

    /**
     * Kept only so unbind() can take the listener off the btn_commit view; it is the one view in
     * this binding that gets a listener.
     */
    private View btnAddClickView;

    @UiThread
    public VouchersDetailsActivity_ViewBinding(VouchersDetailsActivity target) {
        // Uses the window's decor view as the search root so ids anywhere in the activity's
        // content are found; this only works after setContentView, otherwise the first required
        // lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VouchersDetailsActivity_ViewBinding(VouchersDetailsActivity target, View source) {
        this.target = target;

        target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
        target.tvVouchersName = Utils.findRequiredViewAsType(source, R.id.tv_vouchers_name, "field 'tvVouchersName'", TextView.class);
        target.imgTypeLogo = Utils.findRequiredViewAsType(source, R.id.img_type_logo, "field 'imgTypeLogo'", ImageView.class);
        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.imgRightBg = Utils.findRequiredViewAsType(source, R.id.img_right_bg, "field 'imgRightBg'", ImageView.class);
        target.rlVouchers = Utils.findRequiredViewAsType(source, R.id.rl_vouchers, "field 'rlVouchers'", RelativeLayout.class);
        target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        target.tvOnlyNum = Utils.findRequiredViewAsType(source, R.id.tv_only_num, "field 'tvOnlyNum'", TextView.class);
        target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
        target.llOnly = Utils.findRequiredViewAsType(source, R.id.ll_only, "field 'llOnly'", LinearLayout.class);
        target.tvUsedNum = Utils.findRequiredViewAsType(source, R.id.tv_used_num, "field 'tvUsedNum'", TextView.class);
        target.llUsed = Utils.findRequiredViewAsType(source, R.id.ll_used, "field 'llUsed'", LinearLayout.class);
        target.tvGetNum = Utils.findRequiredViewAsType(source, R.id.tv_get_num, "field 'tvGetNum'", TextView.class);
        target.llGet = Utils.findRequiredViewAsType(source, R.id.ll_get, "field 'llGet'", LinearLayout.class);
        target.tvPacksInt = Utils.findRequiredViewAsType(source, R.id.tv_packs_int, "field 'tvPacksInt'", TextView.class);
        target.tvPicksDesc = Utils.findRequiredViewAsType(source, R.id.tv_picks_desc, "field 'tvPicksDesc'", TextView.class);
        target.rvPickContent = Utils.findRequiredViewAsType(source, R.id.rv_pickContent, "field 'rvPickContent'", RecyclerView.class);
        target.tvOfflinePay = Utils.findRequiredViewAsType(source, R.id.tv_offline_pay, "field 'tvOfflinePay'", TextView.class);
        target.tvAmountPaid = Utils.findRequiredViewAsType(source, R.id.tv_amount_paid, "field 'tvAmountPaid'", TextView.class);
        target.tvVoucherNum = Utils.findRequiredViewAsType(source, R.id.tv_voucher_num, "field 'tvVoucherNum'", TextView.class);
        target.llVouchers = Utils.findRequiredViewAsType(source, R.id.ll_vouchers, "field 'llVouchers'", LinearLayout.class);
        target.tvAmountPaidPacks = Utils.findRequiredViewAsType(source, R.id.tv_amount_paid_packs, "field 'tvAmountPaidPacks'", TextView.class);
        target.tvPackNum = Utils.findRequiredViewAsType(source, R.id.tv_pack_num, "field 'tvPackNum'", TextView.class);
        target.llPacks = Utils.findRequiredViewAsType(source, R.id.ll_packs, "field 'llPacks'", LinearLayout.class);
        target.tvFullReduction = Utils.findRequiredViewAsType(source, R.id.tv_full_reduction, "field 'tvFullReduction'", TextView.class);
        target.tvAmountPaidFull = Utils.findRequiredViewAsType(source, R.id.tv_amount_paid_full, "field 'tvAmountPaidFull'", TextView.class);
        target.tvFullNum = Utils.findRequiredViewAsType(source, R.id.tv_full_num, "field 'tvFullNum'", TextView.class);
        target.llFullReduction = Utils.findRequiredViewAsType(source, R.id.ll_full_reduction, "field 'llFullReduction'", LinearLayout.class);
        target.tvDiscountProportion = Utils.findRequiredViewAsType(source, R.id.tv_discount_proportion, "field 'tvDiscountProportion'", TextView.class);
        target.tvDiscountNum = Utils.findRequiredViewAsType(source, R.id.tv_discount_num, "field 'tvDiscountNum'", TextView.class);
        target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
        target.tvNewPersonFist = Utils.findRequiredViewAsType(source, R.id.tv_new_person_fist, "field 'tvNewPersonFist'", TextView.class);
        target.tvNewPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_new_person_num, "field 'tvNewPersonNum'", TextView.class);
        target.llNewPerson = Utils.findRequiredViewAsType(source, R.id.ll_new_person, "field 'llNewPerson'", LinearLayout.class);
        target.tvFreeChargeNum = Utils.findRequiredViewAsType(source, R.id.tv_free_charge_num, "field 'tvFreeChargeNum'", TextView.class);
        target.llFreeCharge = Utils.findRequiredViewAsType(source, R.id.ll_free_charge, "field 'llFreeCharge'", LinearLayout.class);
        target.tvGetWay = Utils.findRequiredViewAsType(source, R.id.tv_get_way, "field 'tvGetWay'", TextView.class);
        target.tvUseRules = Utils.findRequiredViewAsType(source, R.id.tv_use_rules, "field 'tvUseRules'", TextView.class);
        target.tvUsePeriodOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_use_period_of_validity, "field 'tvUsePeriodOfValidity'", TextView.class);
        target.tvGetConditions = Utils.findRequiredViewAsType(source, R.id.tv_get_conditions, "field 'tvGetConditions'", TextView.class);
        View view;
        // The lookup uses id btn_commit although the field is named btnAdd; the description names
        // both the field and the click method, so a missing id reports both in its error.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnAdd' and method 'onViewClicked'");
        // The view already found is cast and type-checked here rather than looked up a second
        // time, because the same instance is also needed for the listener below.
        target.btnAdd = Utils.castView(view, R.id.btn_commit, "field 'btnAdd'", TextView.class);
        // Stored so unbind() can clear this exact view's listener after the activity's field has
        // been nulled.
        btnAddClickView = view;
        // The debouncing listener suppresses rapid repeat taps, so quick double taps on the button
        // reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This reads the constructor parameter, not this.target, so the listener keeps a
                // reference to the activity and keeps calling it even after unbind() nulls
                // this.target; that is why unbind() must remove the listener.
                target.onViewClicked();
            }
        });
        target.tvPacksFace = Utils.findRequiredViewAsType(source, R.id.tv_packs_face, "field 'tvPacksFace'", TextView.class);
        target.tvScopeApplication = Utils.findRequiredViewAsType(source, R.id.tv_scope_application, "field 'tvScopeApplication'", TextView.class);
        target.tvPickContent = Utils.findRequiredViewAsType(source, R.id.tv_pick_content, "field 'tvPickContent'", TextView.class);
        target.rvPacksName = Utils.findRequiredViewAsType(source, R.id.rv_packs_name, "field 'rvPacksName'", RecyclerView.class);
        target.llPackContent = Utils.findRequiredViewAsType(source, R.id.ll_pack_content, "field 'llPackContent'", LinearLayout.class);
        target.llPackDes = Utils.findRequiredViewAsType(source, R.id.ll_pack_des, "field 'llPackDes'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled first and the remaining steps still reach
        // the activity.
        VouchersDetailsActivity target = this.target;
        // A second unbind() call finds target already null and throws, so callers must unbind
        // exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field nulling so the guard above trips on any later call, even one
        // made again from a subclass.
        this.target = null;

        // Nulling every bound field drops the activity's references to the view tree; code in the
        // activity that touches these fields after unbind() will see null.
        target.imgType = null;
        target.tvVouchersName = null;
        target.imgTypeLogo = null;
        target.tvMerchantName = null;
        target.tvState = null;
        target.imgRightBg = null;
        target.rlVouchers = null;
        target.tvAllNum = null;
        target.llAll = null;
        target.tvOnlyNum = null;
        target.tvRemove = null;
        target.llOnly = null;
        target.tvUsedNum = null;
        target.llUsed = null;
        target.tvGetNum = null;
        target.llGet = null;
        target.tvPacksInt = null;
        target.tvPicksDesc = null;
        target.rvPickContent = null;
        target.tvOfflinePay = null;
        target.tvAmountPaid = null;
        target.tvVoucherNum = null;
        target.llVouchers = null;
        target.tvAmountPaidPacks = null;
        target.tvPackNum = null;
        target.llPacks = null;
        target.tvFullReduction = null;
        target.tvAmountPaidFull = null;
        target.tvFullNum = null;
        target.llFullReduction = null;
        target.tvDiscountProportion = null;
        target.tvDiscountNum = null;
        target.llDiscount = null;
        target.tvNewPersonFist = null;
        target.tvNewPersonNum = null;
        target.llNewPerson = null;
        target.tvFreeChargeNum = null;
        target.llFreeCharge = null;
        target.tvGetWay = null;
        target.tvUseRules = null;
        target.tvUsePeriodOfValidity = null;
        target.tvGetConditions = null;
        target.btnAdd = null;
        target.tvPacksFace = null;
        target.tvScopeApplication = null;
        target.tvPickContent = null;
        target.rvPacksName = null;
        target.llPackContent = null;
        target.llPackDes = null;

        // Detaching the listener releases the captured activity from the button view; then the
        // stored view reference is dropped too.
        btnAddClickView.setOnClickListener(null);
        btnAddClickView = null;
    }
}
