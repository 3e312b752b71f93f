/*
 * Describes one preview item: a picture URL, an optional video URL and its on-screen bounds, which
 * the preview code reads as an IThumbViewInfo through getUrl, getBounds and getVideoUrl. Instances
 * are rebuilt from a Parcel by CREATOR, which calls the Parcel constructor. writeToParcel must
 * therefore write the fields in the same order that constructor reads them.
 */
package com.belnero.merchant.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.belnero.merchant.previewPicture.enitity.IThumbViewInfo;

import java.io.Serializable;

public class UserViewInfo implements IThumbViewInfo, Serializable {
    private String url;
    private Rect mBounds;
    /**
     * Only the two public constructors leave this default in place; the Parcel constructor
     * replaces it with whatever was written, null included.
     */
    private String user = "用户字段";
    private String videoUrl;
    private boolean isVido;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: url, bounds, user,
     * videoUrl, isVido. Changing one side without the other shifts every later read.
     */
    protected UserViewInfo(Parcel in) {
        url = in.readString();
        mBounds = in.readParcelable(Rect.class.getClassLoader());
        user = in.readString();
        videoUrl = in.readString();
        isVido = in.readByte() != 0;
    }

    /**
     * videoUrl comes before url here, and both are Strings, so swapping the arguments still
     * compiles but exchanges the two links.
     */
    public UserViewInfo(String videoUrl, String url, boolean isVido) {
        this.url = url;
        this.videoUrl = videoUrl;
        this.isVido = isVido;
    }

    public UserViewInfo(String url) {
        this.url = url;
    }

    public boolean isVido() {
        return isVido;
    }

    public void setVido(boolean vido) {
        isVido = vido;
    }

    public static final Parcelable.Creator<UserViewInfo> CREATOR = new Parcelable.Creator<UserViewInfo>() {
        @Override
        public UserViewInfo createFromParcel(Parcel in) {
            return new UserViewInfo(in);
        }

        @Override
        public UserViewInfo[] newArray(int size) {
            return new UserViewInfo[size];
        }
    };

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    @Nullable
    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeParcelable(this.mBounds, flags);
        dest.writeString(this.user);
        dest.writeString(this.videoUrl);
        // The boolean travels as one byte, 1 or 0, and the Parcel constructor treats any non-zero
        // byte as true.
        dest.writeByte(this.isVido ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
