/*
 * Connects the fourteen view fields of the coupon list row holder to their views inside a row
 * view, and clears them again. The constructor looks each field up by its resource id, and
 * unbind() later sets every one of them back to null. The holder's own constructor creates this
 * binding, and unbind() may run at most once per instance.
 */
package com.belnero.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class TicketListRVAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null on unbind, which is how a second unbind call is
   * detected.
   */
  private TicketListRVAdapter.ViewHolder target;

  @UiThread
  public TicketListRVAdapter$ViewHolder_ViewBinding(TicketListRVAdapter.ViewHolder target,
      View source) {
    // Each lookup throws if the view with that id is missing or is not of the requested class, and
    // the quoted field name goes into that error message, so a layout without one of these ids
    // fails while the holder is being built.
    this.target = target;

    target.tvShowContet = Utils.findRequiredViewAsType(source, R.id.tv_show_contet, "field 'tvShowContet'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.llShowContent = Utils.findRequiredViewAsType(source, R.id.ll_show_content, "field 'llShowContent'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvOnlyNum = Utils.findRequiredViewAsType(source, R.id.tv_only_num, "field 'tvOnlyNum'", TextView.class);
    target.llOnly = Utils.findRequiredViewAsType(source, R.id.ll_only, "field 'llOnly'", LinearLayout.class);
    target.tvUsedNum = Utils.findRequiredViewAsType(source, R.id.tv_used_num, "field 'tvUsedNum'", TextView.class);
    target.llUsed = Utils.findRequiredViewAsType(source, R.id.ll_used, "field 'llUsed'", LinearLayout.class);
    target.tvGetNum = Utils.findRequiredViewAsType(source, R.id.tv_get_num, "field 'tvGetNum'", TextView.class);
    target.llGet = Utils.findRequiredViewAsType(source, R.id.ll_get, "field 'llGet'", LinearLayout.class);
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before any view fields are reset,
    // so a repeated call finds null and throws instead of silently doing nothing.
    TicketListRVAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowContet = null;
    target.tvDiscount = null;
    target.llShowContent = null;
    target.tvState = null;
    target.imgState = null;
    target.tvAllNum = null;
    target.llAll = null;
    target.tvOnlyNum = null;
    target.llOnly = null;
    target.tvUsedNum = null;
    target.llUsed = null;
    target.tvGetNum = null;
    target.llGet = null;
    target.tvRemove = null;
  }
}
