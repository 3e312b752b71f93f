/*
 * Connects AddMerchantActivity's annotated fields to the views under a root view and routes clicks
 * on the shop-name row to onViewClicked. Every lookup is a required one, so a missing id or a view
 * of the wrong type fails during construction instead of later. unbind reverses the work: it nulls
 * the fields and the row's listener, and a second call throws.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class AddMerchantActivity_ViewBinding implements Unbinder {
  private AddMerchantActivity target;

  private View lyShopNameView;

  @UiThread
  public AddMerchantActivity_ViewBinding(AddMerchantActivity target) {
    // Uses the window's decor view as root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMerchantActivity_ViewBinding(final AddMerchantActivity target, View source) {
    this.target = target;

    View view;
    // Each assignment writes straight into a field of the activity, which is why those fields are
    // package-visible rather than private.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", RecyclerView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_name_lange = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_lange, "field 'tv_shop_name_lange'", TextView.class);
    target.tv_shop_name_right = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_right, "field 'tv_shop_name_right'", TextView.class);
    target.et_china_distre = Utils.findRequiredViewAsType(source, R.id.et_china_distre, "field 'et_china_distre'", EditText.class);
    target.et_english_distre = Utils.findRequiredViewAsType(source, R.id.et_english_distre, "field 'et_english_distre'", EditText.class);
    target.et_china_rule = Utils.findRequiredViewAsType(source, R.id.et_china_rule, "field 'et_china_rule'", EditText.class);
    target.et_english_rule = Utils.findRequiredViewAsType(source, R.id.et_english_rule, "field 'et_english_rule'", EditText.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.show_length_tip1 = Utils.findRequiredViewAsType(source, R.id.show_length_tip1, "field 'show_length_tip1'", TextView.class);
    target.show_length_tip2 = Utils.findRequiredViewAsType(source, R.id.show_length_tip2, "field 'show_length_tip2'", TextView.class);
    target.show_length_tip3 = Utils.findRequiredViewAsType(source, R.id.show_length_tip3, "field 'show_length_tip3'", TextView.class);
    target.show_length_tip4 = Utils.findRequiredViewAsType(source, R.id.show_length_tip4, "field 'show_length_tip4'", TextView.class);
    target.tv_pic_total = Utils.findRequiredViewAsType(source, R.id.tv_pic_total, "field 'tv_pic_total'", TextView.class);
    // The row is not stored on the activity; this reference is kept only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.ly_shop_name, "method 'onViewClicked'");
    lyShopNameView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the clicked view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMerchantActivity target = this.target;
    // target doubles as the bound flag: it is cleared at once, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.tv_shop_name = null;
    target.tv_shop_name_lange = null;
    target.tv_shop_name_right = null;
    target.et_china_distre = null;
    target.et_english_distre = null;
    target.et_china_rule = null;
    target.et_english_rule = null;
    target.time = null;
    target.show_length_tip1 = null;
    target.show_length_tip2 = null;
    target.show_length_tip3 = null;
    target.show_length_tip4 = null;
    target.tv_pic_total = null;

    // Removing the listener stops the view from holding the anonymous class, which references the
    // activity.
    lyShopNameView.setOnClickListener(null);
    lyShopNameView = null;
  }
}
