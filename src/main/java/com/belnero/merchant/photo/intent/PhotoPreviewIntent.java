/*
 * Builds the intent for PhotoPreviewActivity. Both setters write extras under the activity's own
 * key constants, so the names on both sides always match.
 */
package com.belnero.merchant.photo.intent;

import android.content.Context;
import android.content.Intent;

import com.belnero.merchant.photo.PhotoPreviewActivity;

import java.util.ArrayList;

/**
 * Opens PhotoPreviewActivity on the given files; it answers with the list under "preview_result".
 */
public class PhotoPreviewIntent extends Intent {

    public PhotoPreviewIntent(Context packageContext) {
        super(packageContext, PhotoPreviewActivity.class);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        putStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS, paths);
    }

    /**
     * An index out of range is ignored by the activity, which then opens on the first file.
     */
    public void setCurrentItem(int currentItem) {
        putExtra(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, currentItem);
    }
}
