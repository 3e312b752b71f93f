/*
 * Looks up the six views of a MerchantMenuAdapter row by resource id and stores them in the
 * holder's fields, then nulls them again in unbind. The constructor must run before the holder is
 * filled with data. unbind may run only once, because a second call finds target already null and
 * throws.
 */
package com.belnero.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class MerchantMenuAdapter$MyViewHoler_ViewBinding implements Unbinder {
  private MerchantMenuAdapter.MyViewHoler target;

  @UiThread
  public MerchantMenuAdapter$MyViewHoler_ViewBinding(MerchantMenuAdapter.MyViewHoler target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted field name appears in that error message.
    target.faceImg = Utils.findRequiredViewAsType(source, R.id.face_img, "field 'faceImg'", ImageView.class);
    target.pakageName = Utils.findRequiredViewAsType(source, R.id.pakage_name, "field 'pakageName'", TextView.class);
    target.pakageCardNameRl = Utils.findRequiredViewAsType(source, R.id.pakage_card_name_rl, "field 'pakageCardNameRl'", RelativeLayout.class);
    target.pakagePay = Utils.findRequiredViewAsType(source, R.id.pakage_pay, "field 'pakagePay'", TextView.class);
    target.pakageBaseInfoRl = Utils.findRequiredViewAsType(source, R.id.pakage_base_info_rl, "field 'pakageBaseInfoRl'", RelativeLayout.class);
    target.rootImgResume = Utils.findRequiredViewAsType(source, R.id.root_img_resume, "field 'rootImgResume'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantMenuAdapter.MyViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any repeated unbind reaches the check above instead
    // of touching the holder again.
    this.target = null;

    target.faceImg = null;
    target.pakageName = null;
    target.pakageCardNameRl = null;
    target.pakagePay = null;
    target.pakageBaseInfoRl = null;
    target.rootImgResume = null;
  }
}
