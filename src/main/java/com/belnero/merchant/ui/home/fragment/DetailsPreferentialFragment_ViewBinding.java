/*
 * Fills DetailsPreferentialFragment's bound fields with views looked up in the source layout, and
 * routes taps on tip through a debouncing listener to onViewClicked. The constructor must run
 * before the fragment touches any of those fields. unbind reverses it by nulling every bound field
 * and removing tip's listener. A binding can be cleared only once, because the target reference
 * doubles as the bound or unbound flag.
 */
package com.belnero.merchant.ui.home.fragment;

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

public class DetailsPreferentialFragment_ViewBinding implements Unbinder {
  private DetailsPreferentialFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View tipView;

  @UiThread
  public DetailsPreferentialFragment_ViewBinding(final DetailsPreferentialFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the inflated layout or the view has another
    // type, so every listed id must exist there.
    target.tvZk = Utils.findRequiredViewAsType(source, R.id.tv_zk, "field 'tvZk'", TextView.class);
    target.imgGoldZkInfo = Utils.findRequiredViewAsType(source, R.id.img_gold_zk_info, "field 'imgGoldZkInfo'", ImageView.class);
    target.tvGoldZkInfo = Utils.findRequiredViewAsType(source, R.id.tv_gold_zk_info, "field 'tvGoldZkInfo'", TextView.class);
    target.tvGoldZkInInfo = Utils.findRequiredViewAsType(source, R.id.tv_gold_zk_in_info, "field 'tvGoldZkInInfo'", TextView.class);
    target.rvGoldCard = Utils.findRequiredViewAsType(source, R.id.rv_gold_card, "field 'rvGoldCard'", RelativeLayout.class);
    target.imgGoldZkSilverInfo = Utils.findRequiredViewAsType(source, R.id.img_gold_zk_silver_info, "field 'imgGoldZkSilverInfo'", ImageView.class);
    target.tvZkInfo = Utils.findRequiredViewAsType(source, R.id.tv_zk_info, "field 'tvZkInfo'", TextView.class);
    target.tvZkInInfo = Utils.findRequiredViewAsType(source, R.id.tv_zk_in_info, "field 'tvZkInInfo'", TextView.class);
    target.rlSilverCard = Utils.findRequiredViewAsType(source, R.id.rl_silver_card, "field 'rlSilverCard'", RelativeLayout.class);
    target.rvShopDetails = Utils.findRequiredViewAsType(source, R.id.rv_shop_details, "field 'rvShopDetails'", RecyclerView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    // tip is looked up once as a plain View so the same view serves both as the field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.tip, "field 'tip' and method 'onViewClicked'");
    target.tip = Utils.castView(view, R.id.tip, "field 'tip'", TextView.class);
    tipView = view;
    // Clicks that arrive before the first one is handled are dropped, so a double tap opens
    // AddCouponsActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
    target.relNull = Utils.findRequiredViewAsType(source, R.id.rel_null, "field 'relNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsPreferentialFragment target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment
    // instance lives on.
    target.tvZk = null;
    target.imgGoldZkInfo = null;
    target.tvGoldZkInfo = null;
    target.tvGoldZkInInfo = null;
    target.rvGoldCard = null;
    target.imgGoldZkSilverInfo = null;
    target.tvZkInfo = null;
    target.tvZkInInfo = null;
    target.rlSilverCard = null;
    target.rvShopDetails = null;
    target.pic = null;
    target.tip = null;
    target.tvTipContent = null;
    target.relNull = null;

    // Detaching the listener removes the view's path back to the fragment through the anonymous
    // listener.
    tipView.setOnClickListener(null);
    tipView = null;
  }
}
