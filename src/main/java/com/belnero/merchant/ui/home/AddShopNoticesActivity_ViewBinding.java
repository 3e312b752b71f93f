/*
 * Connects the four @BindView fields of AddShopNoticesActivity to their views and clears them
 * again. The one-argument constructor searches the activity's window decor view; the two-argument
 * one looks up each id in the given view and throws if a view is missing or of the wrong type.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class AddShopNoticesActivity_ViewBinding implements Unbinder {
  private AddShopNoticesActivity target;

  @UiThread
  public AddShopNoticesActivity_ViewBinding(AddShopNoticesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShopNoticesActivity_ViewBinding(AddShopNoticesActivity target, View source) {
    this.target = target;

    target.et_china_distre = Utils.findRequiredViewAsType(source, R.id.et_china_distre, "field 'et_china_distre'", EditText.class);
    target.et_english_distre = Utils.findRequiredViewAsType(source, R.id.et_english_distre, "field 'et_english_distre'", EditText.class);
    target.show_length_tip1 = Utils.findRequiredViewAsType(source, R.id.show_length_tip1, "field 'show_length_tip1'", TextView.class);
    target.show_length_tip2 = Utils.findRequiredViewAsType(source, R.id.show_length_tip2, "field 'show_length_tip2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShopNoticesActivity target = this.target;
    // unbind may run only once per binding; a second call throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_china_distre = null;
    target.et_english_distre = null;
    target.show_length_tip1 = null;
    target.show_length_tip2 = null;
  }
}
