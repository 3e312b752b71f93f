/*
 * Wires ShopDetailsActivity's annotated fields and its click handler to views in the layout. The
 * constructor looks up each id under the given root, casts the view to the field's type and
 * assigns it to the target. It also attaches debouncing listeners that forward clicks on the
 * contact and address rows to onViewClicked. unbind reverses this: it clears every field and both
 * listeners, and it can succeed only once per binding.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belnero.merchant.R;
import com.belnero.merchant.view.ViewPagerForScrollView;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means this binding has already been
     * unbound.
     */
    private ShopDetailsActivity target;

    /**
     * The two clickable rows are kept here so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    private View merchantBaseContantRlView;
    private View merchantAddressRlView;

    @UiThread
    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found. The content view must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted description names the field in that error.
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.merchantDetalisLanble = Utils.findRequiredViewAsType(source, R.id.merchant_detalis_lanble, "field 'merchantDetalisLanble'", TextView.class);
        target.merchantDetailsName = Utils.findRequiredViewAsType(source, R.id.merchant_details_name, "field 'merchantDetailsName'", TextView.class);
        target.merchantBaseRl = Utils.findRequiredViewAsType(source, R.id.merchant_base_rl, "field 'merchantBaseRl'", RelativeLayout.class);
        target.merchantDetailsTele = Utils.findRequiredViewAsType(source, R.id.merchant_details_tele, "field 'merchantDetailsTele'", TextView.class);
        target.merchantDetailsWx = Utils.findRequiredViewAsType(source, R.id.merchant_details_wx, "field 'merchantDetailsWx'", TextView.class);
        target.merchantDetailsTeleTip = Utils.findRequiredViewAsType(source, R.id.merchant_details_tele_tip, "field 'merchantDetailsTeleTip'", TextView.class);
        // A view that is both a field and a click target is found once, cast in a separate step,
        // and remembered for unbind.
        view = Utils.findRequiredView(source, R.id.merchant_base_contant_rl, "field 'merchantBaseContantRl' and method 'onViewClicked'");
        target.merchantBaseContantRl = Utils.castView(view, R.id.merchant_base_contant_rl, "field 'merchantBaseContantRl'", RelativeLayout.class);
        merchantBaseContantRlView = view;
        // DebouncingOnClickListener ignores further clicks until its reset, posted to the main
        // thread, runs. A quick double tap therefore makes one call or opens one navigation
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.merchantAddresImg = Utils.findRequiredViewAsType(source, R.id.merchant_addres_img, "field 'merchantAddresImg'", ImageView.class);
        target.merchantDaohangImg = Utils.findRequiredViewAsType(source, R.id.merchant_daohang_img, "field 'merchantDaohangImg'", ImageView.class);
        target.merchantAddressDetails = Utils.findRequiredViewAsType(source, R.id.merchant_address_details, "field 'merchantAddressDetails'", TextView.class);
        view = Utils.findRequiredView(source, R.id.merchant_address_rl, "field 'merchantAddressRl' and method 'onViewClicked'");
        target.merchantAddressRl = Utils.castView(view, R.id.merchant_address_rl, "field 'merchantAddressRl'", RelativeLayout.class);
        merchantAddressRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.merchantDetailsBaseInfo = Utils.findRequiredViewAsType(source, R.id.merchant_details_base_info, "field 'merchantDetailsBaseInfo'", TextView.class);
        target.merchantDetailsBaseInfoA = Utils.findRequiredViewAsType(source, R.id.merchant_details_base_info_a, "field 'merchantDetailsBaseInfoA'", TextView.class);
        target.merchantAddressNear = Utils.findRequiredViewAsType(source, R.id.merchant_address_near, "field 'merchantAddressNear'", TextView.class);
        // Plain View fields need no cast, so findRequiredView is used directly.
        target.merchantLine = Utils.findRequiredView(source, R.id.merchant_line, "field 'merchantLine'");
        target.merchantImgRecycler = Utils.findRequiredViewAsType(source, R.id.merchant_img_recycler, "field 'merchantImgRecycler'", RecyclerView.class);
        target.keshensuoRl = Utils.findRequiredViewAsType(source, R.id.keshensuo_rl, "field 'keshensuoRl'", RelativeLayout.class);
        target.viewLineSuspension = Utils.findRequiredView(source, R.id.view_line_suspension, "field 'viewLineSuspension'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerForScrollView.class);
        target.viewAddLine = Utils.findRequiredView(source, R.id.view_add_line, "field 'viewAddLine'");
        target.imgShopIcon = Utils.findRequiredViewAsType(source, R.id.img_shop_icon, "field 'imgShopIcon'", ImageView.class);
        target.rlShopDes = Utils.findRequiredViewAsType(source, R.id.rl_shop_des, "field 'rlShopDes'", RelativeLayout.class);
        target.tvShopContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_content, "field 'tvShopContent'", TextView.class);
        target.viewXtabLine = Utils.findRequiredView(source, R.id.view_xtab_line, "field 'viewXtabLine'");
        target.tvBaseIcon = Utils.findRequiredViewAsType(source, R.id.tv_base_icon, "field 'tvBaseIcon'", TextView.class);
        target.rvDetailsBaseInfo = Utils.findRequiredViewAsType(source, R.id.rv_details_base_info, "field 'rvDetailsBaseInfo'", RelativeLayout.class);
        target.viewLineContact = Utils.findRequiredView(source, R.id.view_line_contact, "field 'viewLineContact'");
        target.imgBus = Utils.findRequiredViewAsType(source, R.id.img_bus, "field 'imgBus'", ImageView.class);
        target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        target.relNull = Utils.findRequiredViewAsType(source, R.id.rel_null, "field 'relNull'", LinearLayout.class);
        target.rlDetails = Utils.findRequiredViewAsType(source, R.id.rl_details, "field 'rlDetails'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDetailsActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.tvState = null;
        target.merchantDetalisLanble = null;
        target.merchantDetailsName = null;
        target.merchantBaseRl = null;
        target.merchantDetailsTele = null;
        target.merchantDetailsWx = null;
        target.merchantDetailsTeleTip = null;
        target.merchantBaseContantRl = null;
        target.merchantAddresImg = null;
        target.merchantDaohangImg = null;
        target.merchantAddressDetails = null;
        target.merchantAddressRl = null;
        target.merchantDetailsBaseInfo = null;
        target.merchantDetailsBaseInfoA = null;
        target.merchantAddressNear = null;
        target.merchantLine = null;
        target.merchantImgRecycler = null;
        target.keshensuoRl = null;
        target.viewLineSuspension = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.viewAddLine = null;
        target.imgShopIcon = null;
        target.rlShopDes = null;
        target.tvShopContent = null;
        target.viewXtabLine = null;
        target.tvBaseIcon = null;
        target.rvDetailsBaseInfo = null;
        target.viewLineContact = null;
        target.imgBus = null;
        target.pic = null;
        target.tip = null;
        target.relNull = null;
        target.rlDetails = null;

        // The listeners are removed through the kept views because the target's fields for them
        // are already null. Without this the rows would still call onViewClicked on the old
        // target.
        merchantBaseContantRlView.setOnClickListener(null);
        merchantBaseContantRlView = null;
        merchantAddressRlView.setOnClickListener(null);
        merchantAddressRlView = null;
    }
}
