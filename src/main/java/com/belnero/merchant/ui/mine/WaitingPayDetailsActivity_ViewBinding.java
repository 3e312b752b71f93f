/*
 * Connects WaitingPayDetailsActivity to its layout. The constructor looks up each view by resource
 * id under a root view and stores it in the matching activity field. It also attaches click
 * listeners to the cancel-order and continue-payment views, and both call the activity's
 * onViewClicked. unbind reverses that work: it clears every field the constructor set and removes
 * both listeners, and it may run only once per instance. The target activity and the two stored
 * clickable views are the state shared between construction and unbind.
 */
package com.belnero.merchant.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class WaitingPayDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is also how a second
     * unbind is detected.
     */
    private WaitingPayDetailsActivity target;

    /**
     * Untyped references to the two clickable views, kept only so unbind can remove their
     * listeners.
     */
    private View view2131231571;
    private View view2131231617;

    /**
     * Uses the window's decor view as the lookup root, so any view in the activity's whole window
     * hierarchy can be found. The content must already be in place, or the first required lookup
     * throws.
     */
    @UiThread
    public WaitingPayDetailsActivity_ViewBinding(WaitingPayDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A view missing from source, or of a different class, makes the lookup throw
     * IllegalStateException, and the quoted field description appears in its message.
     */
    @UiThread
    public WaitingPayDetailsActivity_ViewBinding(final WaitingPayDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvMerchantVou = Utils.findRequiredViewAsType(source, R.id.tv_merchant_vou, "field 'tvMerchantVou'", TextView.class);
        target.tvVouchersNum = Utils.findRequiredViewAsType(source, R.id.tv_vouchers_num, "field 'tvVouchersNum'", TextView.class);
        target.tvVouchersName = Utils.findRequiredViewAsType(source, R.id.tv_vouchers_name, "field 'tvVouchersName'", TextView.class);
        target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
        target.rlVouchers = Utils.findRequiredViewAsType(source, R.id.rl_vouchers, "field 'rlVouchers'", RelativeLayout.class);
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
        // Clickable views are fetched untyped and then cast separately, so the same object serves
        // both as the typed field and as the reference kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
        target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
        view2131231571 = view;
        // The debouncing listener ignores clicks that follow too quickly after an earlier one. The
        // anonymous class captures target, so the view keeps the activity reachable until unbind
        // removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the cancel view. Both listeners pass the clicked view to the one
        // onViewClicked method, so any distinction between the two must come from that view.
        view = Utils.findRequiredView(source, R.id.tv_go_on_pay, "field 'tvGoOnPay' and method 'onViewClicked'");
        target.tvGoOnPay = Utils.castView(view, R.id.tv_go_on_pay, "field 'tvGoOnPay'", TextView.class);
        view2131231617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitingPayDetailsActivity target = this.target;
        // Reads target into a local before clearing the field. A null field means unbind already
        // ran, so a second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields leaves the activity holding no references into the released view
        // hierarchy.
        target.tvMerchantVou = null;
        target.tvVouchersNum = null;
        target.tvVouchersName = null;
        target.imgType = null;
        target.rlVouchers = null;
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

        // Removing the listeners breaks the view-to-activity link created by the captured target.
        // The stored views are then nulled, so this binding no longer holds them either.
        view2131231571.setOnClickListener(null);
        view2131231571 = null;
        view2131231617.setOnClickListener(null);
        view2131231617 = null;
    }
}
