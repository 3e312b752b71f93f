package com.belnero.merchant.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.belnero.merchant.R;

/**
 * Hands a destination to a maps app for turn-by-turn guidance.
 */
public class MapUtils {

    private static final String GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps";

    /**
     * Google Maps navigation when it is installed, else the Google Maps directions page in any app
     * that opens it, else a toast.
     */
    public static void startGuide(Activity activity, String lat, String lng) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + lat + "," + lng));
        intent.setPackage(GOOGLE_MAPS_PACKAGE);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + lat + "," + lng));
        }
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            ToastUtils.showShort(activity.getResources().getString(R.string.w_no_map_app));
        }
    }
}
