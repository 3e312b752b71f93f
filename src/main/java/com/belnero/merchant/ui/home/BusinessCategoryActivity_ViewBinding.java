/*
 * Binds the activity's left RecyclerView and its ExpandableListView from the window or a given
 * view, and sets both fields back to null on unbind.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class BusinessCategoryActivity_ViewBinding implements Unbinder {
  private BusinessCategoryActivity target;

  @UiThread
  public BusinessCategoryActivity_ViewBinding(BusinessCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCategoryActivity_ViewBinding(BusinessCategoryActivity target, View source) {
    this.target = target;

    target.list_left = Utils.findRequiredViewAsType(source, R.id.list_left, "field 'list_left'", RecyclerView.class);
    // The field is named expandableListView but its id is list_right; a missing view or a view of
    // another class throws during construction.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.list_right, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.list_left = null;
    target.expandableListView = null;
  }
}
