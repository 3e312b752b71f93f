package com.belnero.merchant.video;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * One local video of the picker. time is the duration in milliseconds as text; time and bitmap
 * stay empty until the file's metadata has been read.
 */
public class VideoInfo {
    public String path;
    public String name;
    public long dateTime;
    public String time;
    public Bitmap bitmap;
    public Uri imageUri;

    public VideoInfo(String time, Bitmap bitmap) {
        this.time = time;
        this.bitmap = bitmap;
    }

    public VideoInfo(String path, String name, long dateTime) {
        this.path = path;
        this.name = name;
        this.dateTime = dateTime;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public void setVideoInfo(String time, Bitmap bitmap) {
        this.time = time;
        this.bitmap = bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoInfo)) {
            return false;
        }
        VideoInfo other = (VideoInfo) o;
        return path == null ? other.path == null : path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
