package com.belnero.merchant.utils;

import android.widget.Toast;

import com.belnero.merchant.MyApplication;

/**
 * Toasts on the application context. Callers must be on the main thread.
 */
public class ToastUtils {

    public static void showShort(String message) {
        Toast.makeText(MyApplication.getMyApplication(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(MyApplication.getMyApplication(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * A short toast placed with the given gravity and offsets.
     */
    public static void showShort(String message, int gravity, int xOffset, int yOffset) {
        Toast toast = Toast.makeText(MyApplication.getMyApplication(), message, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    public static void showLong(String message) {
        Toast.makeText(MyApplication.getMyApplication(), message, Toast.LENGTH_LONG).show();
    }
}
