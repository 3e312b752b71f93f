/*
 * ButterKnife view binder for CouponsListActivity. The constructor looks up each bound view by id
 * and assigns it to the activity's matching field. unbind nulls those fields and the stored
 * target. A binder can be unbound only once; a second unbind throws.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belnero.merchant.R;

public class CouponsListActivity_ViewBinding implements Unbinder {
    private CouponsListActivity target;

    @UiThread
    public CouponsListActivity_ViewBinding(CouponsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponsListActivity_ViewBinding(CouponsListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class. The quoted field name is used in that error message.
        target.myvirwpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'myvirwpager'", ViewPager.class);
        target.tvVouchersName = Utils.findRequiredViewAsType(source, R.id.tv_vouchers_name, "field 'tvVouchersName'", TextView.class);
        target.tvVouchersNum = Utils.findRequiredViewAsType(source, R.id.tv_vouchers_num, "field 'tvVouchersNum'", TextView.class);
        target.llVouchers = Utils.findRequiredViewAsType(source, R.id.ll_vouchers, "field 'llVouchers'", LinearLayout.class);
        target.tvPacksName = Utils.findRequiredViewAsType(source, R.id.tv_packs_name, "field 'tvPacksName'", TextView.class);
        target.tvPacksNum = Utils.findRequiredViewAsType(source, R.id.tv_packs_num, "field 'tvPacksNum'", TextView.class);
        target.llPicks = Utils.findRequiredViewAsType(source, R.id.ll_picks, "field 'llPicks'", LinearLayout.class);
        target.cursor = Utils.findRequiredViewAsType(source, R.id.cursor, "field 'cursor'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields are, so a second unbind finds null and throws
        // IllegalStateException instead of clearing again.
        CouponsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myvirwpager = null;
        target.tvVouchersName = null;
        target.tvVouchersNum = null;
        target.llVouchers = null;
        target.tvPacksName = null;
        target.tvPacksNum = null;
        target.llPicks = null;
        target.cursor = null;
        target.tabLayout = null;
    }
}
