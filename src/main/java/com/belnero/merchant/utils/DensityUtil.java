/*
 * Screen-size helpers: converts dp to pixels and measures the navigation bar.
 */
package com.belnero.merchant.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.625 gives 26.25 +
        // 0.5, cast to 26.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Height of the navigation bar: the real screen height minus the height apps may use.
     */
    public static int getVirtualBarHeigh(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // getMetrics leaves out the system bar area, getRealMetrics does not; max turns a negative
        // difference into 0.
        return Math.max(0, realMetrics.heightPixels - metrics.heightPixels);
    }
}
