// Stand-in for MultiLanguageUtil (languagelib): keeps the chosen language and sets the app's locale.
package com.finddreams.languagelib;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Stored language codes 1 to 3 pick English, simplified Chinese or traditional Chinese. Any other
 * code, or none stored, gives back the locale the application had when the instance was made. Each
 * change rewrites the application resources' configuration at once.
 */
public class MultiLanguageUtil {

    private static final String PREFS_NAME = "multi_language";
    private static final String KEY_LANGUAGE = "language_type";
    private static final int LANGUAGE_FOLLOW_SYSTEM = 0;
    private static final int LANGUAGE_EN = 1;
    private static final int LANGUAGE_CHINESE_SIMPLIFIED = 2;
    private static final int LANGUAGE_CHINESE_TRADITIONAL = 3;

    private static MultiLanguageUtil instance;

    private final Context mContext;
    private final Locale mSystemLocale;

    private MultiLanguageUtil(Context context) {
        mContext = context.getApplicationContext();
        mSystemLocale = mContext.getResources().getConfiguration().locale;
    }

    // Each new application (under Robolectric, each test's) gets its own instance.
    public static void init(Context context) {
        if (instance == null || instance.mContext != context.getApplicationContext()) {
            instance = new MultiLanguageUtil(context);
            instance.setConfiguration();
        }
    }

    public static MultiLanguageUtil getInstance() {
        if (instance == null) {
            init(currentApplication());
        }
        return instance;
    }

    public void updateLanguage(int languageType) {
        getPreferences().edit().putInt(KEY_LANGUAGE, languageType).apply();
        setConfiguration();
    }

    private void setConfiguration() {
        Resources resources = mContext.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(getLanguageLocale());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private Locale getLanguageLocale() {
        switch (getPreferences().getInt(KEY_LANGUAGE, LANGUAGE_FOLLOW_SYSTEM)) {
            case LANGUAGE_EN:
                return Locale.ENGLISH;
            case LANGUAGE_CHINESE_SIMPLIFIED:
                return Locale.SIMPLIFIED_CHINESE;
            case LANGUAGE_CHINESE_TRADITIONAL:
                return Locale.TRADITIONAL_CHINESE;
            default:
                return mSystemLocale;
        }
    }

    private SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // Without an init call, the first use finds the application itself.
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MultiLanguageUtil needs init(Context)", e);
        }
    }
}
