/*
 * Binds the list, refresh layout, empty panel and two tip texts of a MerchantActivity into its
 * fields, and clears them again. The one-argument constructor searches the activity's decor view.
 * Each lookup checks the view's type and throws if the view is missing. unbind nulls the same five
 * fields and may run only once.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnero.merchant.R;

public class MerchantActivity_ViewBinding implements Unbinder {
  private MerchantActivity target;

  @UiThread
  public MerchantActivity_ViewBinding(MerchantActivity target) {
    // Searches the whole window, so the ids must be in the content view set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantActivity_ViewBinding(MerchantActivity target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // The field smartRefreshLayout is filled from the layout id lay_smart.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lay_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rel_null = Utils.findRequiredViewAsType(source, R.id.rel_null, "field 'rel_null'", LinearLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.tv_tip_content = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tv_tip_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references held by the activity.
    target.recycler_view = null;
    target.smartRefreshLayout = null;
    target.rel_null = null;
    target.tip = null;
    target.tv_tip_content = null;
  }
}
