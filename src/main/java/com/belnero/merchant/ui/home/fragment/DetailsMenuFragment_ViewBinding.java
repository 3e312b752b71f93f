/*
 * Binds DetailsMenuFragment's list, image, tip and empty-state views from its inflated layout. It
 * also makes the tip view clickable, forwarding debounced clicks to the fragment's onViewClicked.
 * unbind() nulls those fields and detaches the listener, and it may run only once.
 */
package com.belnero.merchant.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class DetailsMenuFragment_ViewBinding implements Unbinder {

    private DetailsMenuFragment target;

    /**
     * Held only so unbind() can remove the tip view's click listener.
     */
    private View tipClickView;

    @UiThread
    public DetailsMenuFragment_ViewBinding(DetailsMenuFragment target, View source) {
        this.target = target;

        target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
        target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
        View view;
        // The tip view is fetched once and reused both for the typed field and for the listener,
        // with the description naming both the field and the method for error messages.
        view = Utils.findRequiredView(source, R.id.tip, "field 'tip' and method 'onViewClicked'");
        target.tip = Utils.castView(view, R.id.tip, "field 'tip'", TextView.class);
        tipClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the captured constructor parameter, so the fragment stays
                // reachable from the tip view until unbind() removes this listener.
                target.onViewClicked();
            }
        });
        target.relNull = Utils.findRequiredViewAsType(source, R.id.rel_null, "field 'relNull'", LinearLayout.class);
        target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailsMenuFragment target = this.target;
        // A null target means unbind() already ran; a repeat call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMenu = null;
        target.pic = null;
        target.tip = null;
        target.relNull = null;
        target.tvTipContent = null;

        // Without this the tip view would keep the fragment alive through the listener after the
        // fields are nulled.
        tipClickView.setOnClickListener(null);
        tipClickView = null;
    }
}
