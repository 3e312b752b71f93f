/*
 * Wires the nine view fields of a MerchantVouchersAdapter.MyViewHoler to children of an inflated
 * row view, and clears them again on unbind. The constructor looks each view up by resource id
 * through ButterKnife's Utils and casts it to the field's widget class. unbind() sets the same
 * fields back to null, so the holder no longer references those views.
 */
package com.belnero.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class MerchantVouchersAdapter$MyViewHoler_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind() runs; after that it is null, which is how a second
   * unbind is detected.
   */
  private MerchantVouchersAdapter.MyViewHoler target;

  @UiThread
  public MerchantVouchersAdapter$MyViewHoler_ViewBinding(MerchantVouchersAdapter.MyViewHoler target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the source view, or the view is of
    // another class, it throws with the field name in the message. The row layout must therefore
    // contain all nine ids with these widget types.
    target.tvVouchersName = Utils.findRequiredViewAsType(source, R.id.tv_vouchers_name, "field 'tvVouchersName'", TextView.class);
    target.tvVourchersZk = Utils.findRequiredViewAsType(source, R.id.tv_vourchers_zk, "field 'tvVourchersZk'", TextView.class);
    target.rlVouchers = Utils.findRequiredViewAsType(source, R.id.rl_vouchers, "field 'rlVouchers'", RelativeLayout.class);
    target.tvVouchersPay = Utils.findRequiredViewAsType(source, R.id.tv_vouchers_pay, "field 'tvVouchersPay'", TextView.class);
    target.tvGoldZkInInfo = Utils.findRequiredViewAsType(source, R.id.tv_gold_zk_in_info, "field 'tvGoldZkInInfo'", TextView.class);
    target.rvVouchersPay = Utils.findRequiredViewAsType(source, R.id.rv_vouchers_pay, "field 'rvVouchersPay'", RelativeLayout.class);
    target.tvVouchersInfo = Utils.findRequiredViewAsType(source, R.id.tv_vouchers_info, "field 'tvVouchersInfo'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.tvOnlySy = Utils.findRequiredViewAsType(source, R.id.tv_only_sy, "field 'tvOnlySy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantVouchersAdapter.MyViewHoler target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVouchersName = null;
    target.tvVourchersZk = null;
    target.rlVouchers = null;
    target.tvVouchersPay = null;
    target.tvGoldZkInInfo = null;
    target.rvVouchersPay = null;
    target.tvVouchersInfo = null;
    target.tvBtn = null;
    target.tvOnlySy = null;
  }
}
