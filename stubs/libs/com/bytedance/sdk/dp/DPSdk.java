// Stand-in for the short-drama content SDK (com.bytedance.sdk.dp): entry point; start() loads the drama catalogue from dp_dramas.json.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class DPSdk {
    private static final String TAG = "DPSdk";
    private static final DPDramaStore STORE = new DPDramaStore();
    private static final IDPWidgetFactory FACTORY = new DPWidgetFactoryImpl(STORE);
    private static Handler sMainHandler;
    private static Context sContext;
    private static DPSdkConfig sConfig;
    private static volatile boolean sStarted;

    private DPSdk() {
    }

    /**
     * Keeps the application context and the configuration. The settings file name belongs to the
     * vendor's account set-up; this stand-in has nothing to read from it. The SDK counts as
     * started again only once start succeeds.
     */
    public static void init(Context context, String settingsFileName, DPSdkConfig config) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
        sConfig = config;
        sStarted = false;
    }

    /** Loads the catalogue and the saved watch history; the result is reported on the main thread. */
    public static void start(StartListener listener) {
        boolean success;
        String message;
        if (sContext == null) {
            success = false;
            message = "DPSdk.init has not been called";
        } else {
            try {
                STORE.load(sContext);
                success = true;
                message = "success";
            } catch (Exception e) {
                success = false;
                message = "catalogue load failed: " + e.getMessage();
            }
        }
        sStarted = success;
        if (sConfig != null && sConfig.isDebug()) {
            Log.d(TAG, "start: " + success + ", " + message);
        }
        final boolean result = success;
        final String msg = message;
        if (listener != null) {
            post(() -> listener.onStartComplete(result, msg));
        }
    }

    public static boolean isStartSuccess() {
        return sStarted;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    /** Runs the task on the main thread, after the current one. */
    static void post(Runnable task) {
        synchronized (DPSdk.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        sMainHandler.post(task);
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }
}
