/*
 * Fills AddCouponsActivity's list field with the RecyclerView that has id list in a given view
 * tree, and clears the field again on unbind. The one-argument constructor uses the activity
 * window's decor view as that tree.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class AddCouponsActivity_ViewBinding implements Unbinder {
  private AddCouponsActivity target;

  @UiThread
  public AddCouponsActivity_ViewBinding(AddCouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCouponsActivity_ViewBinding(AddCouponsActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCouponsActivity target = this.target;
    // A second unbind fails, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
