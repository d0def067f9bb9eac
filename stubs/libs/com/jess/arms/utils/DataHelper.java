// Stand-in for MVPArms (com.jess.arms): strings and serialisable objects kept in SharedPreferences, and the cache folder.
package com.jess.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class DataHelper {

    private static final String TAG = "DataHelper";
    private static final String SP_NAME = "config";
    /** Objects are stored apart from the strings, Java-serialised and Base64-encoded. */
    private static final String DEVICE_SP_NAME = "device_data";

    private DataHelper() {
    }

    public static void setStringSF(Context context, String key, String value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** null when nothing is stored under key. */
    public static String getStringSF(Context context, String key) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * Stores a Serializable object under key; null removes what is stored. Returns false if the
     * object cannot be serialised.
     */
    public static <T> boolean saveDeviceData(Context context, String key, T device) {
        SharedPreferences sp = context.getSharedPreferences(DEVICE_SP_NAME, Context.MODE_PRIVATE);
        if (device == null) {
            sp.edit().remove(key).apply();
            return true;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(device);
        } catch (IOException e) {
            Log.w(TAG, "cannot store " + key, e);
            return false;
        }
        sp.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        return true;
    }

    /** The object stored under key, or null if there is none or it cannot be read back. */
    @SuppressWarnings("unchecked")
    public static <T> T getDeviceData(Context context, String key) {
        String stored = context.getSharedPreferences(DEVICE_SP_NAME, Context.MODE_PRIVATE).getString(key, null);
        if (stored == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)))) {
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            Log.w(TAG, "cannot read " + key, e);
            return null;
        }
    }

    /** The app's cache folder: on external storage when it is mounted, else internal. */
    public static File getCacheFile(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File external = context.getExternalCacheDir();
            if (external != null) {
                return external;
            }
        }
        return context.getCacheDir();
    }

    /** Deletes the folder with everything in it; the system makes cache folders again on demand. */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete();
    }
}
