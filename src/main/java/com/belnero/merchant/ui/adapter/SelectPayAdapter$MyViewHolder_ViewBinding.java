/*
 * Connects the five views of a pay-option row to the matching fields of
 * SelectPayAdapter.MyViewHolder and later disconnects them. The constructor fills every field from
 * the row view by id, and unbind sets them all back to null; unbind may run only once per binding.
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

public class SelectPayAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectPayAdapter.MyViewHolder target;

  @UiThread
  public SelectPayAdapter$MyViewHolder_ViewBinding(SelectPayAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the row
    // view or the view found has another type.
    target.balanceImg = Utils.findRequiredViewAsType(source, R.id.balance_img, "field 'balanceImg'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvLackBalance = Utils.findRequiredViewAsType(source, R.id.tv_lack_balance, "field 'tvLackBalance'", TextView.class);
    target.balanceArrow = Utils.findRequiredViewAsType(source, R.id.balance_arrow, "field 'balanceArrow'", ImageView.class);
    target.selectedRl = Utils.findRequiredViewAsType(source, R.id.selected_rl, "field 'selectedRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPayAdapter.MyViewHolder target = this.target;
    // A second unbind call reaches this check after target was cleared, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceImg = null;
    target.tvBalance = null;
    target.tvLackBalance = null;
    target.balanceArrow = null;
    target.selectedRl = null;
  }
}
