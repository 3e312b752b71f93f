/*
 * Collects the preview's extras in one Intent through chained setters that each return this.
 * start() launches that Intent at the target activity, which is CustomActivity unless to() changes
 * it. start() also refills the static picUrls with the URLs of the entries given to setData, so
 * the list reflects only the last preview started and is shared by every caller.
 */
package com.belnero.merchant.previewPicture;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.belnero.merchant.previewPicture.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the intent of the picture preview and starts it:
 * from(activity).to(CustomActivity.class).setData(list).setCurrentIndex(i).start().
 */
public class GPreviewBuilder {
    static final String KEY_IMAGE_PATHS = "imagePaths";
    static final String KEY_POSITION = "position";
    static final String KEY_TYPE = "type";
    static final String KEY_FULLSCREEN = "isFullscreen";

    /**
     * URLs of the preview last started.
     */
    public static List picUrls = new ArrayList<String>();

    private Activity mContext;
    private Intent intent = new Intent();
    private Class<? extends Activity> className = CustomActivity.class;

    private GPreviewBuilder(Activity activity) {
        mContext = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder to(Class<? extends Activity> className) {
        this.className = className;
        return this;
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> imgUrls) {
        // Copied into an ArrayList because putParcelableArrayListExtra takes only that type; a
        // second call replaces the earlier list.
        intent.putParcelableArrayListExtra(KEY_IMAGE_PATHS, new ArrayList<Parcelable>(imgUrls));
        return this;
    }

    public GPreviewBuilder setFullscreen(boolean isFullscreen) {
        intent.putExtra(KEY_FULLSCREEN, isFullscreen);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(KEY_POSITION, currentIndex);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(KEY_TYPE, type);
        return this;
    }

    @SuppressWarnings("unchecked")
    public void start() {
        // Cleared first so URLs from an earlier preview never mix in; without setData the list
        // stays empty.
        picUrls.clear();
        ArrayList<IThumbViewInfo> data = intent.getParcelableArrayListExtra(KEY_IMAGE_PATHS);
        if (data != null) {
            for (IThumbViewInfo info : data) {
                picUrls.add(info.getUrl());
            }
        }
        intent.setClass(mContext, className);
        mContext.startActivity(intent);
        // Passing 0 for both animations opens the viewer with no transition.
        mContext.overridePendingTransition(0, 0);
    }

    public enum IndicatorType {
        Dot, Number
    }
}
