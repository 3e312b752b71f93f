/*
 * Travels between screens as a Parcelable: writeToParcel writes minSize and then mimeType, and the
 * Parcel constructor reads them back in that same order. The two orders must stay in step, or the
 * fields get each other's bytes.
 */
package com.belnero.merchant.photo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Filters of the picker's query: a minimum size in bytes (0 = any) and accepted MIME types
 * (null = any).
 */
public class ImageConfig implements Parcelable {
    public long minSize;
    public String[] mimeType;

    protected ImageConfig(Parcel in) {
        minSize = in.readLong();
        // createStringArray returns null when a null array was written, so "any type" survives the
        // round trip.
        mimeType = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(minSize);
        dest.writeStringArray(mimeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageConfig> CREATOR = new Creator<ImageConfig>() {
        @Override
        public ImageConfig createFromParcel(Parcel in) {
            return new ImageConfig(in);
        }

        @Override
        public ImageConfig[] newArray(int size) {
            return new ImageConfig[size];
        }
    };
}
