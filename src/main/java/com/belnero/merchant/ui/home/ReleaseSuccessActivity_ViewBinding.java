/*
 * Binds ReleaseSuccessActivity's release_success text, btn_shut_down button and img_bg image. It
 * also wires the button to the activity's no-argument onViewClicked through a debouncing click
 * listener. The button view is kept so unbind can remove that listener after nulling the three
 * fields.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class ReleaseSuccessActivity_ViewBinding implements Unbinder {
  private ReleaseSuccessActivity target;

  private View btnShutDownView;

  @UiThread
  public ReleaseSuccessActivity_ViewBinding(ReleaseSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseSuccessActivity_ViewBinding(final ReleaseSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.releaseSuccess = Utils.findRequiredViewAsType(source, R.id.release_success, "field 'releaseSuccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_shut_down, "field 'btnShutDown' and method 'onViewClicked'");
    target.btnShutDown = Utils.castView(view, R.id.btn_shut_down, "field 'btnShutDown'", TextView.class);
    btnShutDownView = view;
    // The clicked view is ignored because the target method takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseSuccessActivity target = this.target;
    // Guards against a second unbind; the cleared target is the marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.releaseSuccess = null;
    target.btnShutDown = null;
    target.imgBg = null;

    // Detaching the listener drops its hold on the activity.
    btnShutDownView.setOnClickListener(null);
    btnShutDownView = null;
  }
}
