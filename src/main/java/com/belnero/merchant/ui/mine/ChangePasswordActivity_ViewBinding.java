/*
 * Connects ChangePasswordActivity's annotated fields to the views in a root view and sends clicks
 * on the save button to savePassWord. The one-argument constructor uses the window's decor view as
 * that root. unbind clears the fields and removes the click listener.
 */
package com.belnero.merchant.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * The save button is kept so that unbind can detach its listener.
   */
  private View view7f090136;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.old_password = Utils.findRequiredViewAsType(source, R.id.lay_old_password, "field 'old_password'", EditText.class);
    target.new_password = Utils.findRequiredViewAsType(source, R.id.lay_new_password, "field 'new_password'", EditText.class);
    target.confirm_password = Utils.findRequiredViewAsType(source, R.id.lay_confirm_password, "field 'confirm_password'", EditText.class);
    target.tittlTv = Utils.findRequiredViewAsType(source, R.id.tittle_tv, "field 'tittlTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_password, "method 'savePassWord'");
    view7f090136 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps sends a single
    // update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePassWord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second call to unbind fails here because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.old_password = null;
    target.new_password = null;
    target.confirm_password = null;
    target.tittlTv = null;

    view7f090136.setOnClickListener(null);
    view7f090136 = null;
  }
}
