/*
 * Records a media file's path, display name and time; the constructor leaves imageUri null, and it
 * is set afterwards through setImageUri.
 */
package com.belnero.merchant.photo;

import android.net.Uri;

/**
 * One media file found by the picker.
 */
public class Image {
    public String path;
    public String name;
    public long time;
    public Uri imageUri;

    public Image(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }
}
