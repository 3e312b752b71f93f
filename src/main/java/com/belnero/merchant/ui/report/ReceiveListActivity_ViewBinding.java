/*
 * Connects ReceiveListActivity's fifteen view fields to the views in its layout and later releases
 * them. The one-argument constructor is the one ButterKnife.bind(this) in the activity's onCreate
 * reaches, and it searches from the window's decor view. The two-argument constructor looks up
 * each view by id and checks its type. unbind nulls every field again and works only once per
 * binding.
 */
package com.belnero.merchant.ui.report;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnero.merchant.R;

public class ReceiveListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null in unbind, which is how a second unbind is detected.
   */
  private ReceiveListActivity target;

  @UiThread
  public ReceiveListActivity_ViewBinding(ReceiveListActivity target) {
    // Searches the whole window hierarchy, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveListActivity_ViewBinding(ReceiveListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view has another type. The
    // quoted text names the field in that error message.
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvVouchersName = Utils.findRequiredViewAsType(source, R.id.tv_vouchers_name, "field 'tvVouchersName'", TextView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.juan_type_img = Utils.findRequiredViewAsType(source, R.id.juan_type_img, "field 'juan_type_img'", ImageView.class);
    target.rlVouchers = Utils.findRequiredViewAsType(source, R.id.rl_vouchers, "field 'rlVouchers'", RelativeLayout.class);
    target.userIdTv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'userIdTv'", TextView.class);
    target.tvReceiveTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_receive_time_tv, "field 'tvReceiveTimeTv'", TextView.class);
    target.tvReceiveSumTv = Utils.findRequiredViewAsType(source, R.id.tv_receive_sum_tv, "field 'tvReceiveSumTv'", TextView.class);
    target.receiveTypeTv = Utils.findRequiredViewAsType(source, R.id.receive_type_tv, "field 'receiveTypeTv'", TextView.class);
    target.conditionTittle = Utils.findRequiredViewAsType(source, R.id.condition_tittle, "field 'conditionTittle'", LinearLayout.class);
    // The list and refresh layout bound here are the ones initView configures and getReceived
    // updates, so their ids must stay in the inflated layout.
    target.tvReceiveList = Utils.findRequiredViewAsType(source, R.id.tv_receive_list, "field 'tvReceiveList'", RecyclerView.class);
    target.upRefreshLayout = Utils.findRequiredViewAsType(source, R.id.upRefreshLayout, "field 'upRefreshLayout'", SmartRefreshLayout.class);
    target.rel_null = Utils.findRequiredViewAsType(source, R.id.rel_null, "field 'rel_null'", LinearLayout.class);
    target.tv_tip_content = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tv_tip_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveListActivity target = this.target;
    // A second unbind fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means the check above trips on any later call, even if the
    // nulling below were interrupted.
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any use of them after
    // unbind sees null.
    target.imgType = null;
    target.tvVouchersName = null;
    target.img_icon = null;
    target.tvMerchantName = null;
    target.juan_type_img = null;
    target.rlVouchers = null;
    target.userIdTv = null;
    target.tvReceiveTimeTv = null;
    target.tvReceiveSumTv = null;
    target.receiveTypeTv = null;
    target.conditionTittle = null;
    target.tvReceiveList = null;
    target.upRefreshLayout = null;
    target.rel_null = null;
    target.tv_tip_content = null;
  }
}
