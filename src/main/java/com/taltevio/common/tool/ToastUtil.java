package com.taltevio.common.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toast helper; safe from any thread, since a call off the main thread is posted to it.
 */
public class ToastUtil {

    /**
     * Bound to the main looper when the class loads, so posting works from any thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void showMsg(Context context, String msg) {
        // showMsg uses LENGTH_LONG; showMsgShort uses LENGTH_SHORT.
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void showMsg(Context context, @StringRes int resId) {
        if (context == null) return;
        // The string is resolved on the caller's thread before any posting.
        show(context, context.getString(resId), Toast.LENGTH_LONG);
    }

    public static void showMsgShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    private static void show(Context context, String msg, int duration) {
        // A fragment that is no longer attached passes a null context; nothing is shown then.
        if (context == null) return;
        // The application context keeps the toast from holding on to an activity.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A posted toast appears only after this call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, duration).show();
        } else {
            sMainHandler.post(() -> Toast.makeText(appContext, msg, duration).show());
        }
    }
}
