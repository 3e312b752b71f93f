/*
 * Connects DistributeActivity's annotated fields and click handler to views in its layout. The
 * one-argument constructor searches the activity's decor view; the two-argument one looks up the
 * two arrow images, the two labels and the hint text, and wires both selectable rows, through
 * debouncing listeners, to the same onViewClicked(View). unbind clears every field and listener,
 * and a second call throws IllegalStateException.
 */
package com.belnero.merchant.ui.home.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class DistributeActivity_ViewBinding implements Unbinder {
  private DistributeActivity target;

  /**
   * Holds the scan-QR row so unbind can detach its listener.
   */
  private View view2131231430;

  /**
   * Holds the phone-entry row so unbind can detach its listener.
   */
  private View view2131231429;

  @UiThread
  public DistributeActivity_ViewBinding(DistributeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributeActivity_ViewBinding(final DistributeActivity target, View source) {
    this.target = target;

    View view;
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrowImg'", ImageView.class);
    target.storePosition = Utils.findRequiredViewAsType(source, R.id.store_position, "field 'storePosition'", TextView.class);
    // The row is fetched as a plain View so one reference serves as both the field and the
    // listener target.
    view = Utils.findRequiredView(source, R.id.select_scan_qr, "field 'selectScanQr' and method 'onViewClicked'");
    target.selectScanQr = Utils.castView(view, R.id.select_scan_qr, "field 'selectScanQr'", RelativeLayout.class);
    view2131231430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on because onViewClicked tells the two rows apart by view id.
        target.onViewClicked(v);
      }
    });
    target.arrowImg2 = Utils.findRequiredViewAsType(source, R.id.arrow_img2, "field 'arrowImg2'", ImageView.class);
    target.storePosition2 = Utils.findRequiredViewAsType(source, R.id.store_position2, "field 'storePosition2'", TextView.class);
    // Wired like the scan row; both listeners call the same handler.
    view = Utils.findRequiredView(source, R.id.select_phone, "field 'selectPhone' and method 'onViewClicked'");
    target.selectPhone = Utils.castView(view, R.id.select_phone, "field 'selectPhone'", RelativeLayout.class);
    view2131231429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributeActivity target = this.target;
    // Target is set to null after this check, so a repeated unbind fails here rather than clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowImg = null;
    target.storePosition = null;
    target.selectScanQr = null;
    target.arrowImg2 = null;
    target.storePosition2 = null;
    target.selectPhone = null;
    target.tvHint = null;

    // Listeners are detached from the stored rows after the fields are cleared, so the rows no
    // longer call back into the activity.
    view2131231430.setOnClickListener(null);
    view2131231430 = null;
    view2131231429.setOnClickListener(null);
    view2131231429 = null;
  }
}
