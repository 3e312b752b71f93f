package com.belnero.merchant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow that accepts a parent view not attached to any window (for example a freshly
 * inflated layout): it is then shown over the window of the Activity its content belongs to.
 */
public class SupportPopupWindow extends PopupWindow {

    public SupportPopupWindow(View contentView) {
        super(contentView);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (parent.getWindowToken() == null) {
            Activity activity = findActivity(getContentView() != null ? getContentView().getContext() : parent.getContext());
            if (activity != null) {
                parent = activity.getWindow().getDecorView();
            }
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
