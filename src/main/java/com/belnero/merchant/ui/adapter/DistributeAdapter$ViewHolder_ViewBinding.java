/*
 * Connects each of the eleven view fields of DistributeAdapter.ViewHolder to its view in the row
 * by id, and clears them all on unbind. The constructor is meant to run on the UI thread when
 * ButterKnife.bind is called from the holder's constructor. unbind may be called only once per
 * binding.
 */
package com.belnero.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class DistributeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DistributeAdapter.ViewHolder target;

  @UiThread
  public DistributeAdapter$ViewHolder_ViewBinding(DistributeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row or
    // the view there is of another type. The row layout must therefore hold all eleven ids.
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.juan_type_img = Utils.findRequiredViewAsType(source, R.id.juan_type_img, "field 'juan_type_img'", ImageView.class);
    target.tvVouchersName = Utils.findRequiredViewAsType(source, R.id.tv_vouchers_name, "field 'tvVouchersName'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.rlVouchers = Utils.findRequiredViewAsType(source, R.id.rl_vouchers, "field 'rlVouchers'", RelativeLayout.class);
    target.nuoM = Utils.findRequiredViewAsType(source, R.id.nuo_m, "field 'nuoM'", TextView.class);
    target.imgVoucherDown = Utils.findRequiredViewAsType(source, R.id.img_voucher_down, "field 'imgVoucherDown'", ImageView.class);
    target.edtZk = Utils.findRequiredViewAsType(source, R.id.edt_zk, "field 'edtZk'", EditText.class);
    target.imgVoucherAdd = Utils.findRequiredViewAsType(source, R.id.img_voucher_add, "field 'imgVoucherAdd'", ImageView.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local variable and nulls the field before clearing, so a second
    // unbind sees null and throws IllegalStateException instead of clearing twice.
    DistributeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgType = null;
    target.img_icon = null;
    target.juan_type_img = null;
    target.tvVouchersName = null;
    target.tvMerchantName = null;
    target.rlVouchers = null;
    target.nuoM = null;
    target.imgVoucherDown = null;
    target.edtZk = null;
    target.imgVoucherAdd = null;
    target.deleteImg = null;
  }
}
