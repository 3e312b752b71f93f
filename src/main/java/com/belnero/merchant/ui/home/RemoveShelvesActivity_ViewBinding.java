/*
 * Binds seven view fields of RemoveShelvesActivity to views found by id under a root, each with a
 * required typed lookup, and unbind nulls them. The back view that the activity finds itself is
 * not part of this binding. No listeners are attached, so only the activity reference is kept.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class RemoveShelvesActivity_ViewBinding implements Unbinder {
  private RemoveShelvesActivity target;

  @UiThread
  public RemoveShelvesActivity_ViewBinding(RemoveShelvesActivity target) {
    // Uses the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoveShelvesActivity_ViewBinding(RemoveShelvesActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes construction throw with the field named in
    // the message.
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvVouchersName = Utils.findRequiredViewAsType(source, R.id.tv_vouchers_name, "field 'tvVouchersName'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.rlVouchers = Utils.findRequiredViewAsType(source, R.id.rl_vouchers, "field 'rlVouchers'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.imgRightBg = Utils.findRequiredViewAsType(source, R.id.img_right_bg, "field 'imgRightBg'", ImageView.class);
    target.imgTypeLogo = Utils.findRequiredViewAsType(source, R.id.img_type_logo, "field 'imgTypeLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveShelvesActivity target = this.target;
    // Unbinding twice throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgType = null;
    target.tvVouchersName = null;
    target.tvMerchantName = null;
    target.rlVouchers = null;
    target.tvState = null;
    target.imgRightBg = null;
    target.imgTypeLogo = null;
  }
}
