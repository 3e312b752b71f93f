/*
 * Fills the two name EditTexts of AddMenuClassificationActivity from a given view tree, or from
 * the activity window's decor view when no tree is given. unbind nulls both fields and the target.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class AddMenuClassificationActivity_ViewBinding implements Unbinder {
  private AddMenuClassificationActivity target;

  @UiThread
  public AddMenuClassificationActivity_ViewBinding(AddMenuClassificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMenuClassificationActivity_ViewBinding(AddMenuClassificationActivity target,
                                                   View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the tree or if the view is not an EditText.
    target.etMenuShopName = Utils.findRequiredViewAsType(source, R.id.et_menu_shop_name, "field 'etMenuShopName'", EditText.class);
    target.etMenuShopNameLange = Utils.findRequiredViewAsType(source, R.id.et_menu_shop_name_lange, "field 'etMenuShopNameLange'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMenuClassificationActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMenuShopName = null;
    target.etMenuShopNameLange = null;
  }
}
