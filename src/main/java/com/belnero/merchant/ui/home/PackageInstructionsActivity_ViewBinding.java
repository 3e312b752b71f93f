/*
 * Binds PackageInstructionsActivity's two edit fields and two counter labels to views found under
 * the source root. No click listeners are attached. unbind nulls the fields and refuses a second
 * call.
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

public class PackageInstructionsActivity_ViewBinding implements Unbinder {
  private PackageInstructionsActivity target;

  @UiThread
  public PackageInstructionsActivity_ViewBinding(PackageInstructionsActivity target) {
    // The window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageInstructionsActivity_ViewBinding(PackageInstructionsActivity target, View source) {
    this.target = target;

    // This throws if a required id is missing from the layout or has the wrong view type.
    target.edtOtherGetInter = Utils.findRequiredViewAsType(source, R.id.edt_other_get_inter, "field 'edtOtherGetInter'", EditText.class);
    target.edtMultilingualDescription = Utils.findRequiredViewAsType(source, R.id.edt_multilingual_description, "field 'edtMultilingualDescription'", EditText.class);
    target.tvOtherDesc = Utils.findRequiredViewAsType(source, R.id.tv_other_desc, "field 'tvOtherDesc'", TextView.class);
    target.tvOtherDescLa = Utils.findRequiredViewAsType(source, R.id.tv_other_desc_la, "field 'tvOtherDescLa'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageInstructionsActivity target = this.target;
    // A repeated unbind fails fast once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOtherGetInter = null;
    target.edtMultilingualDescription = null;
    target.tvOtherDesc = null;
    target.tvOtherDescLa = null;
  }
}
