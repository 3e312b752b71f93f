/*
 * Binds ShopOpeningActivity's list and btn_commit from a root view, by default the decor view, and
 * routes btn_commit clicks to onViewClicked through a DebouncingOnClickListener that drops rapid
 * repeat clicks. unbind sets both fields to null and removes the click listener, so the button no
 * longer calls back into the activity.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class ShopOpeningActivity_ViewBinding implements Unbinder {
  private ShopOpeningActivity target;

  private View btnCommitView;

  @UiThread
  public ShopOpeningActivity_ViewBinding(ShopOpeningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOpeningActivity_ViewBinding(final ShopOpeningActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onViewClicked'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", TextView.class);
    // Kept here so unbind can still detach the listener after the activity field has been set to
    // null.
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOpeningActivity target = this.target;
    // Throws on a second unbind, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.btn_commit = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
