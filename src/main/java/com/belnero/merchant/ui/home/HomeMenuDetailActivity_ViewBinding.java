/*
 * Binds five views of a HomeMenuDetailActivity into its fields and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each id under that root, checks its type and assigns it. The binding keeps
 * the target until unbind nulls the same fields.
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

public class HomeMenuDetailActivity_ViewBinding implements Unbinder {
  private HomeMenuDetailActivity target;

  @UiThread
  public HomeMenuDetailActivity_ViewBinding(HomeMenuDetailActivity target) {
    // Searches the whole window, so each id must exist somewhere in the activity's current
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMenuDetailActivity_ViewBinding(HomeMenuDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change breaks the activity at bind time rather than later with a null field.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SwipeRecyclerView.class);
    target.rel_null = Utils.findRequiredViewAsType(source, R.id.rel_null, "field 'rel_null'", LinearLayout.class);
    // The field name differs from the layout id: smartRefreshLayout comes from lay_smart.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lay_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.tv_tip_content = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tv_tip_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMenuDetailActivity target = this.target;
    // unbind works once per binding; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.rel_null = null;
    target.smartRefreshLayout = null;
    target.tip = null;
    target.tv_tip_content = null;
  }
}
