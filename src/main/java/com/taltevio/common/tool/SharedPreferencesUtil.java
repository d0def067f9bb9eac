package com.taltevio.common.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key/value store. init(Context) must be called once (App.onCreate) before any other
 * method; the OkHttp interceptor also reads it from a background thread.
 */
public class SharedPreferencesUtil {

    private static final String SP_NAME = "taltevio_sp";
    /**
     * Null until init; any getter or setter called before init throws NullPointerException.
     */
    private static SharedPreferences sSp;

    public static void init(Context context) {
        // The application context, so no activity is held by the static field.
        sSp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sSp.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk later, so a read right after sees the
        // new value.
        sSp.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sSp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sSp.edit().putBoolean(key, value).apply();
    }

    public static int getInteger(String key, int defValue) {
        // Throws ClassCastException if the key was stored with a different type.
        return sSp.getInt(key, defValue);
    }

    public static void putInteger(String key, int value) {
        sSp.edit().putInt(key, value).apply();
    }
}
