/*
 * Binds TheLogActivity's RecyclerView and SmartRefreshLayout fields from its view tree and clears
 * them on unbind. The one-argument constructor searches the window's decor view. unbind may run
 * only once.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnero.merchant.R;

public class TheLogActivity_ViewBinding implements Unbinder {
  private TheLogActivity target;

  @UiThread
  public TheLogActivity_ViewBinding(TheLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheLogActivity_ViewBinding(TheLogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that message.
    target.rvRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_recycle_view, "field 'rvRecycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lay_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheLogActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecycleView = null;
    target.smartRefreshLayout = null;
  }
}
