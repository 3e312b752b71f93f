/*
 * Binds ChangeNickNameActivity's nickName EditText and makes a tap on save_nickname call
 * saveNickName, through a debouncing listener that ignores rapid repeat taps. The save view is
 * kept only so unbind can detach its listener. Unbind nulls the field and throws
 * IllegalStateException when called again.
 */
package com.belnero.merchant.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class ChangeNickNameActivity_ViewBinding implements Unbinder {
    private ChangeNickNameActivity target;

    private View view2131231399;

    @UiThread
    public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeNickNameActivity_ViewBinding(final ChangeNickNameActivity target, View source) {
        this.target = target;

        View view;
        target.nickNmae = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickNmae'", EditText.class);
        // The save view has no field in the activity, so it is looked up with findRequiredView and
        // kept only in view2131231399.
        view = Utils.findRequiredView(source, R.id.save_nickname, "method 'saveNickName'");
        view2131231399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveNickName();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeNickNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nickNmae = null;

        view2131231399.setOnClickListener(null);
        view2131231399 = null;
    }
}
