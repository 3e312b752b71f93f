/*
 * Static helpers that pick the enter and exit animations for an activity's next transition through
 * overridePendingTransition, so each must be called right after startActivity or finish.
 */
package com.belnero.merchant.utils;

import android.app.Activity;

import com.belnero.merchant.R;

public class PageAnimationUtil {
    public static void left_right(Activity activity){
        activity.overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }

    public static void right_left(Activity activity){
        activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
    }

    /**
     * R.anim.anim is the exit animation here and the enter animation in downd, while the other
     * screen slides vertically.
     */
    public static void up(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_up,R.anim.anim);
    }

    public static void downd(Activity activity) {
        activity.overridePendingTransition(R.anim.anim,R.anim.slide_out_down);
    }
}
