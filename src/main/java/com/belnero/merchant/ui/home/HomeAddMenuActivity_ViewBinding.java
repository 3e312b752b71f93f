/*
 * Connects four views of a HomeAddMenuActivity to its fields: the two name inputs, the price input
 * and the image grid. Without an explicit root, lookups run under the activity window's decor
 * view. A missing view, or one of the wrong class, throws while the binding is constructed, and
 * the message quotes the field name.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class HomeAddMenuActivity_ViewBinding implements Unbinder {
  private HomeAddMenuActivity target;

  @UiThread
  public HomeAddMenuActivity_ViewBinding(HomeAddMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeAddMenuActivity_ViewBinding(HomeAddMenuActivity target, View source) {
    this.target = target;

    target.etMenuShopName = Utils.findRequiredViewAsType(source, R.id.et_menu_shop_name, "field 'etMenuShopName'", EditText.class);
    target.etMenuShopNameLange = Utils.findRequiredViewAsType(source, R.id.et_menu_shop_name_lange, "field 'etMenuShopNameLange'", EditText.class);
    target.etMenuShopPrivce = Utils.findRequiredViewAsType(source, R.id.et_menu_shop_privce, "field 'etMenuShopPrivce'", EditText.class);
    // The grid is typed as a RecyclerView, because the activity sets its layout manager,
    // decoration and adapter directly.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAddMenuActivity target = this.target;
    // Once target has been nulled, unbind cannot run a second time, and a repeat call throws an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMenuShopName = null;
    target.etMenuShopNameLange = null;
    target.etMenuShopPrivce = null;
    target.gridView = null;
  }
}
