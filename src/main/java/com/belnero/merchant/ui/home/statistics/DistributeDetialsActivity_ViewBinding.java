/*
 * Connects DistributeDetialsActivity to its layout by finding each view by id in the source view,
 * casting it to the field's type and assigning it. The title bar, submit button and add-coupon row
 * all forward their clicks to onViewClicked. The one-argument constructor uses the window's decor
 * view, so the activity's layout must already be set. unbind reverses all of this, and a second
 * call throws IllegalStateException.
 */
package com.belnero.merchant.ui.home.statistics;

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

public class DistributeDetialsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null target marks the binding as already released.
     */
    private DistributeDetialsActivity target;

    /**
     * Kept only so unbind can remove the click listeners it installed.
     */
    private View tittleLlView;
    private View submitDistributeView;
    private View rlAddCouponView;

    @UiThread
    public DistributeDetialsActivity_ViewBinding(DistributeDetialsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DistributeDetialsActivity_ViewBinding(final DistributeDetialsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw when the id is absent or the view has
        // the wrong type. The message names the field, so every id listed here must exist in the
        // layout.
        target.imgMeIcon = Utils.findRequiredViewAsType(source, R.id.img_me_icon, "field 'imgMeIcon'", ImageView.class);
        target.tvMeName = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tvMeName'", TextView.class);
        target.tvMeNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_me_name_phone, "field 'tvMeNamePhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tittle_ll, "field 'tittleLl' and method 'onViewClicked'");
        target.tittleLl = Utils.castView(view, R.id.tittle_ll, "field 'tittleLl'", RelativeLayout.class);
        tittleLlView = view;
        // DebouncingOnClickListener ignores further clicks until a task it posts to the main
        // thread has run, so rapid repeated taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_distribute, "field 'submitDistribute' and method 'onViewClicked'");
        target.submitDistribute = Utils.castView(view, R.id.submit_distribute, "field 'submitDistribute'", TextView.class);
        submitDistributeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.couponsList = Utils.findRequiredViewAsType(source, R.id.coupons_list, "field 'couponsList'", RecyclerView.class);
        target.addImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'addImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_add_coupon, "field 'rl_add_coupon' and method 'onViewClicked'");
        target.rl_add_coupon = Utils.castView(view, R.id.rl_add_coupon, "field 'rl_add_coupon'", RelativeLayout.class);
        rlAddCouponView = view;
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
        DistributeDetialsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields are cleared, so a second unbind fails the check above.
        this.target = null;

        target.imgMeIcon = null;
        target.tvMeName = null;
        target.tvMeNamePhone = null;
        target.tittleLl = null;
        target.submitDistribute = null;
        target.couponsList = null;
        target.addImg = null;
        target.rl_add_coupon = null;

        // Removing the listeners stops the views from holding the activity through these anonymous
        // classes, which capture target.
        tittleLlView.setOnClickListener(null);
        tittleLlView = null;
        submitDistributeView.setOnClickListener(null);
        submitDistributeView = null;
        rlAddCouponView.setOnClickListener(null);
        rlAddCouponView = null;
    }
}
