/*
 * Binds the seven views of a cart product row onto CarAdapter.MyHolder by resource id and releases
 * them again in unbind. The views are three TextViews, two ImageViews, an EditText and a
 * LinearLayout. The constructor fills every field. unbind first drops target and then nulls each
 * field, so it can succeed only once per binding.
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

public class CarAdapter$MyHolder_ViewBinding implements Unbinder {

    private CarAdapter.MyHolder target;

    @UiThread
    public CarAdapter$MyHolder_ViewBinding(CarAdapter.MyHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row layout or the view has a different
        // type, and the message names the field.
        target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.imgNumDown = Utils.findRequiredViewAsType(source, R.id.img_num_down, "field 'imgNumDown'", ImageView.class);
        target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNum'", EditText.class);
        target.imgNumAdd = Utils.findRequiredViewAsType(source, R.id.img_num_add, "field 'imgNumAdd'", ImageView.class);
        target.llAddPackLeft = Utils.findRequiredViewAsType(source, R.id.ll_add_pack_left, "field 'llAddPackLeft'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarAdapter.MyHolder target = this.target;
        // Calling unbind a second time lands here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these references drops the holder's hold on the row views so they can be
        // collected.
        target.tvProductType = null;
        target.tvProductName = null;
        target.tvContent = null;
        target.imgNumDown = null;
        target.edtNum = null;
        target.imgNumAdd = null;
        target.llAddPackLeft = null;
    }

}
