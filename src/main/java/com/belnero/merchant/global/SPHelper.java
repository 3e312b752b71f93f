/*
 * Reads and writes one named preferences file. Every write goes through putValues, which stores
 * each value by its runtime type in a single editor and applies them together.
 */
package com.belnero.merchant.global;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences wrapper. getString answers null for a missing key, getInt 0 and getBoolean
 * false. A null value given to putValues or to the setters removes the key.
 */
public class SPHelper {

    /**
     * Public key names, so readers can pass the same key to getString or getBoolean.
     */
    public static final String UPDATA_FLAG = "updata_flag";
    public static final String GENERAL_CAR = "general_car";
    public static final String GENERAL_CAR_DATA = "general_car_data";
    public static final String GENERAL_INFO_DATA = "general_info_data";
    public static final String CAR_FLAG = "car_flag";
    private static final String APP_LANGUAGE = "app_language";

    /**
     * Instances opened with the same name share one file, so "fileUser" here is the same store
     * that Constants and MyApplication use.
     */
    private SharedPreferences sp;

    /**
     * MODE_PRIVATE keeps the file to this app.
     */
    public SPHelper(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp.getString(key, null);
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void putValues(ContentValue... values) {
        SharedPreferences.Editor editor = sp.edit();
        for (ContentValue value : values) {
            put(editor, value.key, value.value);
        }
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // all values given in one call land together.
        editor.apply();
    }

    public void putUpDataFlag(String flag) {
        putValues(new ContentValue(UPDATA_FLAG, flag));
    }

    public void putCarFlag(boolean flag) {
        putValues(new ContentValue(CAR_FLAG, flag));
    }

    public void setGeneralString(String value) {
        putValues(new ContentValue(GENERAL_CAR, value));
    }

    public void setGeneralDataString(String value) {
        putValues(new ContentValue(GENERAL_CAR_DATA, value));
    }

    public void setGeneralInfoString(String value) {
        putValues(new ContentValue(GENERAL_INFO_DATA, value));
    }

    /**
     * The stored form is lower case ("zh_cn", "en_us"); empty when nothing was chosen yet.
     */
    public String getAppLanguage() {
        return sp.getString(APP_LANGUAGE, "");
    }

    public void setAppLanguage(String language) {
        putValues(new ContentValue(APP_LANGUAGE, language));
    }

    /**
     * Types are tried in order, and anything not listed is stored as its toString(): a Double 2.5
     * becomes the string "2.5" and must be read back with getString.
     */
    private void put(SharedPreferences.Editor editor, String key, Object value) {
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
    }

    /**
     * A key with a value of any type; put() decides how it is stored.
     */
    public static class ContentValue {
        String key;
        Object value;

        public ContentValue(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
