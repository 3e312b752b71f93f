/*
 * Finds each view of a reconciliation detail row inside a root view and stores it in the matching
 * field of ReconciliationDetailAdapter.ViewHolder. unbind nulls those fields again. The
 * constructor must run first, and unbind may run only once, because a second call sees the target
 * already cleared and throws IllegalStateException.
 */
package com.belnero.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class ReconciliationDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which marks the binding as already cleared.
   */
  private ReconciliationDetailAdapter.ViewHolder target;

  @UiThread
  public ReconciliationDetailAdapter$ViewHolder_ViewBinding(
      ReconciliationDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking one of these ids, or holding a view of a
    // different class, fails right here with the quoted field name rather than leaving a null
    // field.
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'cardType'", TextView.class);
    target.itemAmountLabel = Utils.findRequiredViewAsType(source, R.id.item_amount_label, "field 'itemAmountLabel'", TextView.class);
    target.itemAmountValue = Utils.findRequiredViewAsType(source, R.id.item_amount_value, "field 'itemAmountValue'", TextView.class);
    target.itemRealityLabel = Utils.findRequiredViewAsType(source, R.id.item_reality_label, "field 'itemRealityLabel'", TextView.class);
    target.itemRealityValue = Utils.findRequiredViewAsType(source, R.id.item_reality_value, "field 'itemRealityValue'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", ConstraintLayout.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    // Looked up as a plain View with no cast, since the adapter only changes its visibility.
    target.reDividingLine = Utils.findRequiredView(source, R.id.re_dividing_line, "field 'reDividingLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReconciliationDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws at the check above instead of touching the holder
    // again.
    this.target = null;

    target.headIcon = null;
    target.userName = null;
    target.cardType = null;
    target.itemAmountLabel = null;
    target.itemAmountValue = null;
    target.itemRealityLabel = null;
    target.itemRealityValue = null;
    target.rlItem = null;
    target.createTime = null;
    target.reDividingLine = null;
  }
}
