package com.belnero.merchant.previewPicture.enitity;

import android.graphics.Rect;
import android.os.Parcelable;
import android.support.annotation.Nullable;

/**
 * One entry of the picture preview: its image URL, the bounds of the thumbnail it was opened
 * from, and a video URL when the entry is a video.
 */
public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();

    @Nullable
    String getVideoUrl();
}
