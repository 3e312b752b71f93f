/*
 * Assigns BalanceSubsidiaryActivity's balance label, balance amount, list and refresh layout
 * fields from views looked up by id, and nulls all four on unbind. Binding needs all four ids to
 * be present with the stated types, and the one-argument constructor searches the activity
 * window's decor view. A second unbind throws IllegalStateException because the first one clears
 * target.
 */
package com.belnero.merchant.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnero.merchant.R;

public class BalanceSubsidiaryActivity_ViewBinding implements Unbinder {
    private BalanceSubsidiaryActivity target;

    @UiThread
    public BalanceSubsidiaryActivity_ViewBinding(BalanceSubsidiaryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BalanceSubsidiaryActivity_ViewBinding(BalanceSubsidiaryActivity target, View source) {
        this.target = target;

        target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
        target.tvAccountBalanceNum = Utils.findRequiredViewAsType(source, R.id.tv_account_balance_num, "field 'tvAccountBalanceNum'", TextView.class);
        target.rvAccountBalance = Utils.findRequiredViewAsType(source, R.id.rv_account_balance, "field 'rvAccountBalance'", RecyclerView.class);
        // The field name smartRefreshLayout differs from the id lay_smart, and the quoted text
        // uses the field name in any error.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lay_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceSubsidiaryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccountBalance = null;
        target.tvAccountBalanceNum = null;
        target.rvAccountBalance = null;
        target.smartRefreshLayout = null;
    }
}
