/*
 * Finds each view of a reconciliation list row inside a root view and stores it in the matching
 * field of ReconciliationAdapter.ViewHolder. unbind later sets those fields back to null. The
 * constructor does all the lookups, so unbind can only follow it. unbind may run once per binding,
 * because a second call finds no target and throws.
 */
package com.belnero.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class ReconciliationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  private ReconciliationAdapter.ViewHolder target;

  @UiThread
  public ReconciliationAdapter$ViewHolder_ViewBinding(ReconciliationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup here is required: a missing id, or a view of another class, makes the Utils
    // call fail at once instead of leaving a null field. The quoted text names the field in that
    // error.
    target.timeValue = Utils.findRequiredViewAsType(source, R.id.time_value, "field 'timeValue'", TextView.class);
    target.dzDividingLine = Utils.findRequiredView(source, R.id.dz_dividing_line, "field 'dzDividingLine'");
    target.itemAmountLabel = Utils.findRequiredViewAsType(source, R.id.item_amount_label, "field 'itemAmountLabel'", TextView.class);
    target.itemAmountValue = Utils.findRequiredViewAsType(source, R.id.item_amount_value, "field 'itemAmountValue'", TextView.class);
    target.itemRealityLabel = Utils.findRequiredViewAsType(source, R.id.item_reality_label, "field 'itemRealityLabel'", TextView.class);
    target.itemRealityValue = Utils.findRequiredViewAsType(source, R.id.item_reality_value, "field 'itemRealityValue'", TextView.class);
    target.itemUserNumLabel = Utils.findRequiredViewAsType(source, R.id.item_user_num_label, "field 'itemUserNumLabel'", TextView.class);
    target.itemUserNumValue = Utils.findRequiredViewAsType(source, R.id.item_user_num_value, "field 'itemUserNumValue'", TextView.class);
    // The row's root layout, which ReconciliationAdapter uses as the tap target.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReconciliationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the holder even though the holder's
    // views are released next.
    this.target = null;

    target.timeValue = null;
    target.dzDividingLine = null;
    target.itemAmountLabel = null;
    target.itemAmountValue = null;
    target.itemRealityLabel = null;
    target.itemRealityValue = null;
    target.itemUserNumLabel = null;
    target.itemUserNumValue = null;
    target.rlItem = null;
  }
}
