/*
 * Fills DetailsNoticesFragment's bound fields with views found in the source layout and routes tip
 * clicks to onViewClicked. The constructor sets the fields, and unbind clears them together with
 * the click listener; unbind may run only once per binding.
 */
package com.belnero.merchant.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class DetailsNoticesFragment_ViewBinding implements Unbinder {
  private DetailsNoticesFragment target;

  private View tipView;

  @UiThread
  public DetailsNoticesFragment_ViewBinding(final DetailsNoticesFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type, so a
    // layout change fails at bind time.
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tip, "field 'tip' and method 'onViewClicked'");
    target.tip = Utils.castView(view, R.id.tip, "field 'tip'", TextView.class);
    tipView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a double tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.relNull = Utils.findRequiredViewAsType(source, R.id.rel_null, "field 'relNull'", LinearLayout.class);
    target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsNoticesFragment target = this.target;
    // Clearing target first makes any second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMenu = null;
    target.tip = null;
    target.relNull = null;
    target.tvTipContent = null;

    // Removing the listener drops the view's reference back to the fragment.
    tipView.setOnClickListener(null);
    tipView = null;
  }
}
