/*
 * Finds each view of a ticket report row inside a root view and stores it in the matching field of
 * ReportTicketsAdapter.ViewHolder. unbind clears those fields again. unbind is allowed once per
 * binding, because after the first call the target is null and a repeat throws
 * IllegalStateException.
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

public class ReportTicketsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder filled by the constructor; set to null by unbind, which is how a second call is caught.
   */
  private ReportTicketsAdapter.ViewHolder target;

  @UiThread
  public ReportTicketsAdapter$ViewHolder_ViewBinding(ReportTicketsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails right away, naming the quoted field, when the id is absent or the
    // view's class does not match the given type.
    target.couponsIcon = Utils.findRequiredViewAsType(source, R.id.coupons_icon, "field 'couponsIcon'", ImageView.class);
    target.couponsName = Utils.findRequiredViewAsType(source, R.id.coupons_name, "field 'couponsName'", TextView.class);
    target.selecteData = Utils.findRequiredViewAsType(source, R.id.selecte_data, "field 'selecteData'", LinearLayout.class);
    target.takesAll = Utils.findRequiredViewAsType(source, R.id.takes_all, "field 'takesAll'", TextView.class);
    target.usedAll = Utils.findRequiredViewAsType(source, R.id.used_all, "field 'usedAll'", TextView.class);
    target.inviladAll = Utils.findRequiredViewAsType(source, R.id.invilad_all, "field 'inviladAll'", TextView.class);
    target.goldCardTitle = Utils.findRequiredViewAsType(source, R.id.gold_card_title, "field 'goldCardTitle'", LinearLayout.class);
    // Fetched as a plain View because the holder declares it as View, so no cast is needed.
    target.divisionLine = Utils.findRequiredView(source, R.id.division_line, "field 'divisionLine'");
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportTicketsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding stops referring to the holder.
    this.target = null;

    target.couponsIcon = null;
    target.couponsName = null;
    target.selecteData = null;
    target.takesAll = null;
    target.usedAll = null;
    target.inviladAll = null;
    target.goldCardTitle = null;
    target.divisionLine = null;
    target.rlItem = null;
  }
}
