/*
 * Looks up the five TextViews of a balance-list row by resource id and stores them on a
 * BalanceListRVAdapter.ViewHolder, then releases them in unbind. The constructor fills the fields.
 * unbind sets the held target and each field back to null, so a binding can be cleared only once.
 */
package com.belnero.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class BalanceListRVAdapter$ViewHolder_ViewBinding implements Unbinder {

    private BalanceListRVAdapter.ViewHolder target;

    @UiThread
    public BalanceListRVAdapter$ViewHolder_ViewBinding(BalanceListRVAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row layout or the view is
        // not a TextView, and the quoted field name appears in that error.
        target.tv_pack_state = Utils.findRequiredViewAsType(source, R.id.tv_pack_state, "field 'tv_pack_state'", TextView.class);
        target.tv_pack_name_type = Utils.findRequiredViewAsType(source, R.id.tv_pack_name_type, "field 'tv_pack_name_type'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_account_balance_num = Utils.findRequiredViewAsType(source, R.id.tv_account_balance_num, "field 'tv_account_balance_num'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceListRVAdapter.ViewHolder target = this.target;
        // A second unbind call fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling these references drops the holder's hold on the row views while the holder
        // object itself may live on.
        this.target = null;

        target.tv_pack_state = null;
        target.tv_pack_name_type = null;
        target.tv_time = null;
        target.tv_account_balance_num = null;
        target.tv_money = null;
    }

}
