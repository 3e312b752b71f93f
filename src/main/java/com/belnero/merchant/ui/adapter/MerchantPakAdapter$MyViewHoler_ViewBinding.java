/*
 * Looks up the twelve views of a MerchantPakAdapter row by resource id and assigns them to the
 * holder's fields, then nulls all of them in unbind. The ids and view types must match the row
 * layout the adapter inflates. A layout change that drops or retypes one of these views makes row
 * creation throw. unbind may run once. A second call sees target already null and throws
 * IllegalStateException.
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

public class MerchantPakAdapter$MyViewHoler_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder. It is null once unbind has run.
   */
  private MerchantPakAdapter.MyViewHoler target;

  @UiThread
  public MerchantPakAdapter$MyViewHoler_ViewBinding(MerchantPakAdapter.MyViewHoler target, View source) {
    this.target = target;

    // Each call throws with the quoted field name if the id is absent from source or the found
    // view is not of the requested class.
    target.faceImg = Utils.findRequiredViewAsType(source, R.id.face_img, "field 'faceImg'", ImageView.class);
    target.lingquPakageCard = Utils.findRequiredViewAsType(source, R.id.lingqu_pakage_card, "field 'lingquPakageCard'", TextView.class);
    target.jinshengCard = Utils.findRequiredViewAsType(source, R.id.jinsheng_card, "field 'jinshengCard'", TextView.class);
    target.pakageName = Utils.findRequiredViewAsType(source, R.id.pakage_name, "field 'pakageName'", TextView.class);
    target.pakageCard = Utils.findRequiredViewAsType(source, R.id.pakage_card, "field 'pakageCard'", TextView.class);
    target.pakageCardNameRl = Utils.findRequiredViewAsType(source, R.id.pakage_card_name_rl, "field 'pakageCardNameRl'", RelativeLayout.class);
    target.pakagePay = Utils.findRequiredViewAsType(source, R.id.pakage_pay, "field 'pakagePay'", TextView.class);
    target.pakagePaySum = Utils.findRequiredViewAsType(source, R.id.pakage_pay_sum, "field 'pakagePaySum'", TextView.class);
    target.pakageBaseInfoRl = Utils.findRequiredViewAsType(source, R.id.pakage_base_info_rl, "field 'pakageBaseInfoRl'", RelativeLayout.class);
    target.bukeyuyueTip = Utils.findRequiredViewAsType(source, R.id.bukeyuyue_tip, "field 'bukeyuyueTip'", TextView.class);
    target.rootImgResume = Utils.findRequiredViewAsType(source, R.id.root_img_resume, "field 'rootImgResume'", RelativeLayout.class);
    // The adapter draws this view's text with a strike-through to show the price before discount.
    target.pakagePayStar = Utils.findRequiredViewAsType(source, R.id.pakage_pay_star, "field 'pakagePayStar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantPakAdapter.MyViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns every later unbind into the exception above.
    this.target = null;

    // Drops every view reference, so the holder no longer points at the row's views.
    target.faceImg = null;
    target.lingquPakageCard = null;
    target.jinshengCard = null;
    target.pakageName = null;
    target.pakageCard = null;
    target.pakageCardNameRl = null;
    target.pakagePay = null;
    target.pakagePaySum = null;
    target.pakageBaseInfoRl = null;
    target.bukeyuyueTip = null;
    target.rootImgResume = null;
    target.pakagePayStar = null;
  }
}
