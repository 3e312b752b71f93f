/*
 * Binds the view fields of ShopPreferentialAdapter.MyViewHoler to the views in a row layout and
 * clears them again. The constructor looks up each required id under the source view, checks its
 * type and stores it in the matching holder field. unbind releases the holder and nulls those same
 * fields. A binding serves one holder and can be unbound only once.
 */
package com.belnero.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class ShopPreferentialAdapter$MyViewHoler_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null; that null is how a second
   * unbind is detected.
   */
  private ShopPreferentialAdapter.MyViewHoler target;

  @UiThread
  public ShopPreferentialAdapter$MyViewHoler_ViewBinding(ShopPreferentialAdapter.MyViewHoler target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent under source or the view has another type, so a layout missing any of these twelve
    // ids fails when the holder is created.
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvVouchersName = Utils.findRequiredViewAsType(source, R.id.tv_vouchers_name, "field 'tvVouchersName'", TextView.class);
    target.imgTypeLogo = Utils.findRequiredViewAsType(source, R.id.img_type_logo, "field 'imgTypeLogo'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.imgRightBg = Utils.findRequiredViewAsType(source, R.id.img_right_bg, "field 'imgRightBg'", ImageView.class);
    target.rlVouchers = Utils.findRequiredViewAsType(source, R.id.rl_vouchers, "field 'rlVouchers'", RelativeLayout.class);
    // The LinearLayout with id ll_get_limit goes into the field named rlGetLimit, and ll_use_rules
    // goes into rlUseRules on the next line.
    target.rlGetLimit = Utils.findRequiredViewAsType(source, R.id.ll_get_limit, "field 'rlGetLimit'", LinearLayout.class);
    target.rlUseRules = Utils.findRequiredViewAsType(source, R.id.ll_use_rules, "field 'rlUseRules'", LinearLayout.class);
    target.tvUseRules = Utils.findRequiredViewAsType(source, R.id.tv_use_rules, "field 'tvUseRules'", TextView.class);
    target.tvGetLimit = Utils.findRequiredViewAsType(source, R.id.tv_get_limit, "field 'tvGetLimit'", TextView.class);
    target.rvImgGv = Utils.findRequiredViewAsType(source, R.id.rv_img_gv, "field 'rvImgGv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local lets the field be nulled first while the holder's fields are
    // still cleared through the local.
    ShopPreferentialAdapter.MyViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgType = null;
    target.tvVouchersName = null;
    target.imgTypeLogo = null;
    target.tvMerchantName = null;
    target.tvState = null;
    target.imgRightBg = null;
    target.rlVouchers = null;
    target.rlGetLimit = null;
    target.rlUseRules = null;
    target.tvUseRules = null;
    target.tvGetLimit = null;
    target.rvImgGv = null;
  }
}
