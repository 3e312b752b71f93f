/*
 * ButterKnife binder for CouponsListContentFragment, created by ButterKnife.bind(this, view) in
 * onCreateView. It assigns the four bound views from the fragment's view, and unbind, called from
 * onDestroyView, nulls them. It can be unbound only once; a second call throws
 * IllegalStateException.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class CouponsListContentFragment_ViewBinding implements Unbinder {
    private CouponsListContentFragment target;

    @UiThread
    public CouponsListContentFragment_ViewBinding(CouponsListContentFragment target, View source) {
        this.target = target;

        target.rvRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_recycle_view, "field 'rvRecycleView'", RecyclerView.class);
        target.relNull = Utils.findRequiredViewAsType(source, R.id.rel_null, "field 'relNull'", LinearLayout.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        target.tv_tip_content = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tv_tip_content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared first, so a repeated unbind fails fast instead of clearing fields
        // twice.
        CouponsListContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecycleView = null;
        target.relNull = null;
        target.tip = null;
        target.tv_tip_content = null;
    }
}
