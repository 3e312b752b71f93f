/*
 * Finds the five views of ShopNoticesActivity inside a root view, by default the window's decor
 * view, and assigns each to its matching field; unbind sets them back to null.
 * Utils.findRequiredViewAsType requires each id to be present with the expected type, and uses the
 * quoted field name in its error message.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnero.merchant.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ShopNoticesActivity_ViewBinding implements Unbinder {
  private ShopNoticesActivity target;

  @UiThread
  public ShopNoticesActivity_ViewBinding(ShopNoticesActivity target) {
    // Searches the whole decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopNoticesActivity_ViewBinding(ShopNoticesActivity target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SwipeRecyclerView.class);
    target.rel_null = Utils.findRequiredViewAsType(source, R.id.rel_null, "field 'rel_null'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lay_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.tv_tip_content = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tv_tip_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNoticesActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.rel_null = null;
    target.smartRefreshLayout = null;
    target.tip = null;
    target.tv_tip_content = null;
  }
}
