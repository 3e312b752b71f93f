package com.belnero.merchant.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.belnero.merchant.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Opens uCrop on a picked image. The result comes back to the Activity under UCrop.REQUEST_CROP,
 * and UCrop.getOutput(data).getPath() is the cropped JPEG in the cache directory.
 */
public class CropCutUtil {

    /**
     * FileProvider authority of the app; Matisse's capture strategy uses the same one.
     */
    public static final String PROVIDER = "com.belnero.merchant.fileprovider";

    private static final int MAX_SIZE = 1080;

    public static void startCrop(Activity activity, Uri sourceUri) {
        UCrop.of(sourceUri, destinationUri(activity))
                .withMaxResultSize(MAX_SIZE, MAX_SIZE)
                .withOptions(options(false))
                .start(activity);
    }

    /**
     * Square crop with a round frame, for avatars.
     */
    public static void startCropCircle(Activity activity, Uri sourceUri) {
        UCrop.of(sourceUri, destinationUri(activity))
                .withAspectRatio(1, 1)
                .withMaxResultSize(MAX_SIZE, MAX_SIZE)
                .withOptions(options(true))
                .start(activity);
    }

    public static void handleCropError(Intent result, Activity activity) {
        Throwable cropError = result == null ? null : UCrop.getError(result);
        if (cropError != null && cropError.getMessage() != null) {
            ToastUtils.showLong(cropError.getMessage());
        } else {
            ToastUtils.showShort(activity.getResources().getString(R.string.w_crop_error));
        }
    }

    private static Uri destinationUri(Activity activity) {
        return Uri.fromFile(new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
    }

    private static UCrop.Options options(boolean circle) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.setCircleDimmedLayer(circle);
        options.setShowCropGrid(!circle);
        options.setFreeStyleCropEnabled(!circle);
        options.setHideBottomControls(circle);
        return options;
    }
}
