/*
 * Binds the nine views of the shelving confirmation screen into ConfirmShelvesActivity's fields
 * and sends clicks on tv_confirm_shelves to its onViewClicked(). Construction finds and casts each
 * view by id, and fails if one is missing or of another type. unbind clears those fields, detaches
 * the one listener and may be called only once.
 */
package com.belnero.merchant.ui.home;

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

public class ConfirmShelvesActivity_ViewBinding implements Unbinder {
  private ConfirmShelvesActivity target;

  /**
   * Keeps the confirm view so unbind can remove its click listener.
   */
  private View view2131231585;

  @UiThread
  public ConfirmShelvesActivity_ViewBinding(ConfirmShelvesActivity target) {
    // Searches from the window's decor view, the root of the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmShelvesActivity_ViewBinding(final ConfirmShelvesActivity target, View source) {
    this.target = target;

    View view;
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvVouchersName = Utils.findRequiredViewAsType(source, R.id.tv_vouchers_name, "field 'tvVouchersName'", TextView.class);
    target.imgTypeLogo = Utils.findRequiredViewAsType(source, R.id.img_type_logo, "field 'imgTypeLogo'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.imgRightBg = Utils.findRequiredViewAsType(source, R.id.img_right_bg, "field 'imgRightBg'", ImageView.class);
    target.rlVouchers = Utils.findRequiredViewAsType(source, R.id.rl_vouchers, "field 'rlVouchers'", RelativeLayout.class);
    target.tvWarmPromptContent = Utils.findRequiredViewAsType(source, R.id.tv_warm_prompt_content, "field 'tvWarmPromptContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_shelves, "field 'tvConfirmShelves' and method 'onViewClicked'");
    target.tvConfirmShelves = Utils.castView(view, R.id.tv_confirm_shelves, "field 'tvConfirmShelves'", TextView.class);
    view2131231585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the voucher configuration binding, the clicked view is not passed on, because the
        // single target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmShelvesActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgType = null;
    target.tvVouchersName = null;
    target.imgTypeLogo = null;
    target.tvMerchantName = null;
    target.tvState = null;
    target.imgRightBg = null;
    target.rlVouchers = null;
    target.tvWarmPromptContent = null;
    target.tvConfirmShelves = null;

    view2131231585.setOnClickListener(null);
    view2131231585 = null;
  }
}
