/*
 * Connects StoreAddressActivity's annotated view fields to the views with matching ids under a
 * source view and routes clicks on the shop-name row to onViewClicked. The constructor does all
 * lookups at once. unbind reverses them, nulling each field and detaching the click listener, and
 * may run only once per binding.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class StoreAddressActivity_ViewBinding implements Unbinder {
    private StoreAddressActivity target;

    private View lyShopNameView;

    @UiThread
    public StoreAddressActivity_ViewBinding(StoreAddressActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's view tree or the required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreAddressActivity_ViewBinding(final StoreAddressActivity target, View source) {
        this.target = target;

        View view;
        target.nameAddressTv = Utils.findRequiredViewAsType(source, R.id.name_address_tv, "field 'nameAddressTv'", TextView.class);
        target.tvNameArrow = Utils.findRequiredViewAsType(source, R.id.tv_name_arrow, "field 'tvNameArrow'", ImageView.class);
        target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
        // The row is looked up as a plain View first so the same instance can receive the click
        // listener and be kept in lyShopNameView for unbind.
        view = Utils.findRequiredView(source, R.id.ly_shop_name, "field 'lyShopName' and method 'onViewClicked'");
        target.lyShopName = Utils.castView(view, R.id.ly_shop_name, "field 'lyShopName'", RelativeLayout.class);
        lyShopNameView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // previous one, so a fast double tap opens the area picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.addressShopDetailsTv = Utils.findRequiredViewAsType(source, R.id.address_shop_details_tv, "field 'addressShopDetailsTv'", TextView.class);
        target.addressShopDetailsRl = Utils.findRequiredViewAsType(source, R.id.address_shop_details_rl, "field 'addressShopDetailsRl'", RelativeLayout.class);
        target.stoeAddressDetailsEt = Utils.findRequiredViewAsType(source, R.id.stoe_address_details_et, "field 'stoeAddressDetailsEt'", EditText.class);
        target.addressDibiaoTv = Utils.findRequiredViewAsType(source, R.id.address_dibiao_tv, "field 'addressDibiaoTv'", TextView.class);
        target.addressDibiaoRl = Utils.findRequiredViewAsType(source, R.id.address_dibiao_rl, "field 'addressDibiaoRl'", LinearLayout.class);
        target.addressDibiaoEt = Utils.findRequiredViewAsType(source, R.id.address_dibiao_et, "field 'addressDibiaoEt'", EditText.class);
        target.xing = Utils.findRequiredViewAsType(source, R.id.xing, "field 'xing'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreAddressActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the field resets means a repeat unbind throws at the check above.
        this.target = null;

        target.nameAddressTv = null;
        target.tvNameArrow = null;
        target.tvStoreAddress = null;
        target.lyShopName = null;
        target.addressShopDetailsTv = null;
        target.addressShopDetailsRl = null;
        target.stoeAddressDetailsEt = null;
        target.addressDibiaoTv = null;
        target.addressDibiaoRl = null;
        target.addressDibiaoEt = null;
        target.xing = null;

        // The click listener captures the final target, so it is removed here; otherwise the row
        // would keep the activity reachable.
        lyShopNameView.setOnClickListener(null);
        lyShopNameView = null;
    }
}
