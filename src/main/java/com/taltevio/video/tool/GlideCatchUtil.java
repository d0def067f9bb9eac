package com.taltevio.video.tool;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.taltevio.video.App;

import java.io.File;
import java.util.Locale;

/**
 * Description：Glide 图片缓存大小计算与清除
 */
public class GlideCatchUtil {
    private static GlideCatchUtil instance;

    public static GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    private GlideCatchUtil() {
    }

    /**
     * Size of Glide's disk cache dir as "x.xxMB"; an empty or missing cache gives exactly
     * "0.00MB", the literal SettingActivity compares against.
     */
    public String getCacheSize(Context context) {
        File cacheDir = Glide.getPhotoCacheDir(context.getApplicationContext());
        long size = cacheDir == null ? 0 : getFolderSize(cacheDir);
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }

    /**
     * Clears the memory cache on the calling (main) thread and the disk cache on a background
     * thread, since Glide forbids clearDiskCache on the main thread.
     */
    public void clearImageAllCache() {
        Context context = App.getInstance();
        clearImageDiskCache(context);
        clearImageMemoryCache(context);
    }

    private void clearImageDiskCache(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(() -> Glide.get(context).clearDiskCache()).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    private void clearImageMemoryCache(Context context) {
        // clearMemory must run on the main thread; called elsewhere it is skipped.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        }
    }

    private long getFolderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
