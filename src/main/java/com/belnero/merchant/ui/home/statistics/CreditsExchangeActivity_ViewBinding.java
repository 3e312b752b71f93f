/*
 * Connects CreditsExchangeActivity's annotated fields and click handler to views in its layout.
 * The one-argument constructor searches the activity's decor view; the two-argument one looks up
 * the two EditTexts and the confirm button in the given root and routes confirm clicks, through a
 * debouncing listener, to onViewClicked. unbind clears those fields and the listener, and a second
 * call throws IllegalStateException.
 */
package com.belnero.merchant.ui.home.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class CreditsExchangeActivity_ViewBinding implements Unbinder {
  private CreditsExchangeActivity target;

  /**
   * Holds the confirm button so unbind can detach its click listener.
   */
  private View view2131230812;

  @UiThread
  public CreditsExchangeActivity_ViewBinding(CreditsExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditsExchangeActivity_ViewBinding(final CreditsExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edtPhoneNum'", EditText.class);
    target.edtToken = Utils.findRequiredViewAsType(source, R.id.edt_token, "field 'edtToken'", EditText.class);
    // The button is fetched as a plain View first so the same reference can carry both the field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditsExchangeActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhoneNum = null;
    target.edtToken = null;
    target.btnCommit = null;

    view2131230812.setOnClickListener(null);
    view2131230812 = null;
  }
}
