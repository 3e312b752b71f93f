/*
 * Binds the seven view fields of ReconciliationDetialActivity to views under a root, each with one
 * required typed lookup, and unbind nulls them again. No listeners are attached, so the binding
 * keeps only the activity reference, which also marks whether unbind has already run.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;
import com.belnero.merchant.widget.MyRecyclerView;

public class ReconciliationDetialActivity_ViewBinding implements Unbinder {
  private ReconciliationDetialActivity target;

  @UiThread
  public ReconciliationDetialActivity_ViewBinding(ReconciliationDetialActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReconciliationDetialActivity_ViewBinding(ReconciliationDetialActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the stated
    // class.
    target.lableAmount = Utils.findRequiredViewAsType(source, R.id.lable_amount, "field 'lableAmount'", TextView.class);
    target.amountValue = Utils.findRequiredViewAsType(source, R.id.amount_value, "field 'amountValue'", TextView.class);
    target.labelReality = Utils.findRequiredViewAsType(source, R.id.label_reality, "field 'labelReality'", TextView.class);
    target.realityValue = Utils.findRequiredViewAsType(source, R.id.reality_value, "field 'realityValue'", TextView.class);
    target.rvDetailList = Utils.findRequiredViewAsType(source, R.id.rv_detail_list, "field 'rvDetailList'", com.belnero.merchant.widget.MyRecyclerView.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.main_lay, "field 'mainLay'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReconciliationDetialActivity target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object is still
    // referenced.
    target.lableAmount = null;
    target.amountValue = null;
    target.labelReality = null;
    target.realityValue = null;
    target.rvDetailList = null;
    target.nestedScrollview = null;
    target.mainLay = null;
  }
}
