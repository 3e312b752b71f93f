/*
 * Carries mCurrentPhotoPath through the saved-instance Bundle under one fixed key.
 * onSaveInstanceState writes the path and onRestoreInstanceState reads it back after the activity
 * is recreated.
 */
package com.belnero.merchant.photo;

import android.content.Context;
import android.os.Bundle;

/**
 * Keeps the path of the photo being taken across a restart of the picker.
 */
public class ImageCaptureManager {
    private static final String CAPTURED_PHOTO_PATH_KEY = "mCurrentPhotoPath";

    private String mCurrentPhotoPath;

    public ImageCaptureManager(Context context) {
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        // A null path is not written, so the key stays absent and a later restore leaves the field
        // unchanged.
        if (savedInstanceState != null && mCurrentPhotoPath != null) {
            savedInstanceState.putString(CAPTURED_PHOTO_PATH_KEY, mCurrentPhotoPath);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(CAPTURED_PHOTO_PATH_KEY)) {
            mCurrentPhotoPath = savedInstanceState.getString(CAPTURED_PHOTO_PATH_KEY);
        }
    }
}
