/*
 * Connects ServiceChargeRecordActivity's two annotated fields to their views in the layout, and
 * clears them again on unbind. The single-argument constructor searches the window's decor view.
 * unbind may be called only once.
 */
package com.belnero.merchant.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnero.merchant.R;

public class ServiceChargeRecordActivity_ViewBinding implements Unbinder {
  private ServiceChargeRecordActivity target;

  @UiThread
  public ServiceChargeRecordActivity_ViewBinding(ServiceChargeRecordActivity target) {
    // Uses the whole window's decor view as the root in which both ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceChargeRecordActivity_ViewBinding(ServiceChargeRecordActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup fails when the id is missing from the layout or the view has
    // another type, so the activity never keeps a null here.
    target.rvServerRecord = Utils.findRequiredViewAsType(source, R.id.rv_server_record, "field 'rvServerRecord'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lay_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceChargeRecordActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvServerRecord = null;
    target.smartRefreshLayout = null;
  }
}
