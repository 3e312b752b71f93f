/*
 * Builds a themed Dialog with the given content view, centred gravity and an optional pixel size
 * in one constructor call.
 */
package com.belnero.merchant.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A centred dialog holding the given view. A width or height of 0 keeps the style's size.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        // The content is set before the window attributes are read and written.
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Only positive values override, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
            // ignored just like 0.
            if (width > 0) {
                params.width = width;
            }
            if (height > 0) {
                params.height = height;
            }
            // Writes the changed params back; editing them alone does not update the window.
            window.setAttributes(params);
        }
    }
}
