/*
 * Binds SmallVideoActivity's recorder view and button fields to the views with matching ids under
 * a source view. unbind nulls those fields again so the activity no longer holds them.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;
import com.belnero.merchant.view.RecordVideo;

public class SmallVideoActivity_ViewBinding implements Unbinder {
    private SmallVideoActivity target;

    @UiThread
    public SmallVideoActivity_ViewBinding(SmallVideoActivity target) {
        // Uses the window's decor view as the search root, so both ids must exist somewhere in the
        // activity's whole view tree or the required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmallVideoActivity_ViewBinding(SmallVideoActivity target, View source) {
        this.target = target;

        target.mRecorderView = Utils.findRequiredViewAsType(source, R.id.movieRecorderView, "field 'mRecorderView'", RecordVideo.class);
        target.btRacquet = Utils.findRequiredViewAsType(source, R.id.bt_racquet, "field 'btRacquet'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmallVideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the field resets makes a second unbind call hit the check above
        // and throw instead of running twice.
        this.target = null;

        target.mRecorderView = null;
        target.btRacquet = null;
    }
}
