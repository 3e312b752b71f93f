/*
 * Binds MainActivity's annotated fields to views found by id, and routes btn_go clicks to
 * onViewClicked through a debouncing listener. unbind nulls those fields and detaches the click
 * listener, and a second unbind throws.
 */
package com.belnero.merchant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View btnGoView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails if the layout lacks the id; the description string names the
        // field and method for the error message.
        view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
        target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
        btnGoView = view;
        // DebouncingOnClickListener filters rapid repeat taps, so onViewClicked normally runs once
        // per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.vTag1 = Utils.findRequiredView(source, R.id.v_tag1, "field 'vTag1'");
        target.vTag2 = Utils.findRequiredView(source, R.id.v_tag2, "field 'vTag2'");
        target.vTag3 = Utils.findRequiredView(source, R.id.v_tag3, "field 'vTag3'");
        target.layB = Utils.findRequiredViewAsType(source, R.id.lay_b, "field 'layB'", RelativeLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of acting on nulled
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnGo = null;
        target.vTag1 = null;
        target.vTag2 = null;
        target.vTag3 = null;
        target.layB = null;
        target.viewpager = null;

        btnGoView.setOnClickListener(null);
        btnGoView = null;
    }
}
