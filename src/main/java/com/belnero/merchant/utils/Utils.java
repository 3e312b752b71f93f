/*
 * Static Android helpers with no shared state: window dimming and status bar colour, hiding the
 * keyboard, a money-symbol text watcher, reading a video's first frame, choosing a cache
 * directory, reading the version name and opening the dialer.
 */
package com.belnero.merchant.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.belnero.merchant.R;

import java.io.File;
import java.util.HashMap;

public class Utils {

    /**
     * Dims (alpha below 1) or restores the window of the Activity behind a popup.
     */
    public static void bgAlpha(Context context, float alpha) {
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException.
        setBackgroundAlpha(alpha, (Activity) context);
    }

    public static void setBackgroundAlpha(float alpha, Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Alpha applies to the whole window, so 0.5 shows the content half transparent behind a
        // popup and 1 restores it.
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    public static void hideInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Falls back to the decor view when nothing has focus, so a window token is still
        // available.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Keeps the money symbol in front of whatever the user types. An empty field stays empty, so
     * readers may drop the first character of any non-empty text.
     */
    public static void addMoneySymbol(final EditText editText) {
        // Read once when the watcher is added.
        final String symbol = editText.getContext().getResources().getString(R.string.money_symbol);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // insert calls afterTextChanged again; on that pass startsWith is true, which ends
                // the recursion. Deleting only the symbol puts it back, while clearing the whole
                // field leaves it empty.
                if (s.length() > 0 && !s.toString().startsWith(symbol)) {
                    s.insert(0, symbol);
                }
            }
        });
    }

    /**
     * The first frame of a local video file or of a video URL; null when it cannot be read.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Remote paths use the overload with a header map; any other path is treated as a
            // local file.
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            // With no time given, getFrameAtTime returns a frame near the start, or null if none
            // can be read.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                // release is wrapped so its own failure cannot replace the returned value.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static File getExternalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        // The external cache can be null when external storage is unavailable; the internal cache
        // is used then.
        return dir != null ? dir : context.getCacheDir();
    }

    public static String rvZeroAndDot(String s) {
        // Delegates to BigDecimalUtil, which has the same rules.
        return BigDecimalUtil.rvZeroAndDot(s);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string comes back only if the app's own package is not found.
            return "";
        }
    }

    public static void setWindowStatusBarColor(Activity activity, int color) {
        // setStatusBarColor exists from API 21; below that nothing changes. The flag lets the
        // window draw the status bar background in that colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Activity activity, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        activity.startActivity(intent);
    }
}
