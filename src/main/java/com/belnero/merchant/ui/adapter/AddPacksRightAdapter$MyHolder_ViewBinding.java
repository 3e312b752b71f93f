/*
 * Binds the seven view fields of AddPacksRightAdapter.MyHolder to views in one
 * rv_right_add_packs_item row, looked up by id and checked by type, and clears those fields again
 * on unbind.
 */
package com.belnero.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class AddPacksRightAdapter$MyHolder_ViewBinding implements Unbinder {
  private AddPacksRightAdapter.MyHolder target;

  @UiThread
  public AddPacksRightAdapter$MyHolder_ViewBinding(AddPacksRightAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold all seven ids.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgNumDown = Utils.findRequiredViewAsType(source, R.id.img_num_down, "field 'imgNumDown'", ImageView.class);
    // The quantity box is bound as an EditText, and the adapter writes the count into it as text.
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNum'", EditText.class);
    target.imgNumAdd = Utils.findRequiredViewAsType(source, R.id.img_num_add, "field 'imgNumAdd'", ImageView.class);
    target.llAddPackLeft = Utils.findRequiredViewAsType(source, R.id.ll_add_pack_left, "field 'llAddPackLeft'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPacksRightAdapter.MyHolder target = this.target;
    // unbind can run only once per binding. A second call throws because target has already been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvProductName = null;
    target.tvContent = null;
    target.imgNumDown = null;
    target.edtNum = null;
    target.imgNumAdd = null;
    target.llAddPackLeft = null;
  }
}
