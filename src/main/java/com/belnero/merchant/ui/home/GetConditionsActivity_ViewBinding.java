/*
 * Connects six views of a GetConditionsActivity to its fields by resource id, and later
 * disconnects them. The one-argument constructor searches the activity window's decor view, while
 * the two-argument one can search any root view. Every lookup is required, so a missing view, or
 * one of the wrong class, throws during construction, and the message names the field.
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

public class GetConditionsActivity_ViewBinding implements Unbinder {
  private GetConditionsActivity target;

  @UiThread
  public GetConditionsActivity_ViewBinding(GetConditionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetConditionsActivity_ViewBinding(GetConditionsActivity target, View source) {
    // The target is stored before the lookups so that unbind can clear the same fields later.
    this.target = target;

    target.edtOtherGetInter = Utils.findRequiredViewAsType(source, R.id.edt_other_get_inter, "field 'edtOtherGetInter'", EditText.class);
    target.tvOtherDesc = Utils.findRequiredViewAsType(source, R.id.tv_other_desc, "field 'tvOtherDesc'", TextView.class);
    target.edtMultilingualDescription = Utils.findRequiredViewAsType(source, R.id.edt_multilingual_description, "field 'edtMultilingualDescription'", EditText.class);
    target.tvOtherDescLa = Utils.findRequiredViewAsType(source, R.id.tv_other_desc_la, "field 'tvOtherDescLa'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvOtherNum = Utils.findRequiredViewAsType(source, R.id.tv_other_num, "field 'tvOtherNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetConditionsActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws here rather than clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOtherGetInter = null;
    target.tvOtherDesc = null;
    target.edtMultilingualDescription = null;
    target.tvOtherDescLa = null;
    target.tvNum = null;
    target.tvOtherNum = null;
  }
}
