/*
 * Connects ShopOpeningNameActivity's five view fields to its layout and sends clicks on the commit
 * button to its onViewClicked(View). All lookups happen in the constructor, which throws if an id
 * is missing or a view has the wrong type. unbind() clears the fields and the button's listener
 * and may be called at most once.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class ShopOpeningNameActivity_ViewBinding implements Unbinder {
    private ShopOpeningNameActivity target;

    private View view2131230812;

    @UiThread
    public ShopOpeningNameActivity_ViewBinding(ShopOpeningNameActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopOpeningNameActivity_ViewBinding(final ShopOpeningNameActivity target, View source) {
        this.target = target;

        target.ly_item = Utils.findRequiredViewAsType(source, R.id.ly_item, "field 'ly_item'", LinearLayout.class);
        // The field tv_title binds to the id tv_titles; renaming either side must keep this
        // pairing.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tv_title'", TextView.class);
        target.tv_door_wx = Utils.findRequiredViewAsType(source, R.id.tv_door_wx, "field 'tv_door_wx'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.et_content_lange = Utils.findRequiredViewAsType(source, R.id.et_content_lange, "field 'et_content_lange'", EditText.class);
        // The button has no field in the activity, so this private reference is what unbind() uses
        // to detach its listener, which would otherwise keep the activity reachable through the
        // captured target.
        View view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view2131230812 = view;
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
        ShopOpeningNameActivity target = this.target;
        // A repeat call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Code in the activity that touches these fields after unbind() will see null.
        target.ly_item = null;
        target.tv_title = null;
        target.tv_door_wx = null;
        target.et_content = null;
        target.et_content_lange = null;

        view2131230812.setOnClickListener(null);
        view2131230812 = null;
    }
}
