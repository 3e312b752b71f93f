/*
 * Connects AddAdviceActivity's four view fields and routes taps on disseble_txt and sure_txt to
 * its onViewClicked, which switches on the tapped view's id. Each clickable view is kept in its
 * own field so that unbind can remove its listener. Unbind also nulls every target field and
 * throws IllegalStateException if it is called a second time.
 */
package com.belnero.merchant.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class AddAdviceActivity_ViewBinding implements Unbinder {
    private AddAdviceActivity target;

    /**
     * These hold the two clickable views after binding. Unbind nulls the target's fields first, so
     * it could not reach the views through them to detach the listeners.
     */
    private View view2131230896;
    private View view2131231497;

    @UiThread
    public AddAdviceActivity_ViewBinding(AddAdviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAdviceActivity_ViewBinding(final AddAdviceActivity target, View source) {
        this.target = target;

        View view;
        target.evlEt = Utils.findRequiredViewAsType(source, R.id.evlEt, "field 'evlEt'", EditText.class);
        target.show_length_tip = Utils.findRequiredViewAsType(source, R.id.show_length_tip, "field 'show_length_tip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.disseble_txt, "field 'dissebleTxt' and method 'onViewClicked'");
        target.dissebleTxt = Utils.castView(view, R.id.disseble_txt, "field 'dissebleTxt'", TextView.class);
        view2131230896 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and clicks are re-enabled on the main thread, so a rapid double tap on sure_txt does not
        // submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_txt, "field 'sureTxt' and method 'onViewClicked'");
        target.sureTxt = Utils.castView(view, R.id.sure_txt, "field 'sureTxt'", TextView.class);
        view2131231497 = view;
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
        AddAdviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.evlEt = null;
        target.show_length_tip = null;
        target.dissebleTxt = null;
        target.sureTxt = null;

        // Removing the listeners drops their reference to target, so a view that outlives the
        // activity does not keep it reachable.
        view2131230896.setOnClickListener(null);
        view2131230896 = null;
        view2131231497.setOnClickListener(null);
        view2131231497 = null;
    }
}
