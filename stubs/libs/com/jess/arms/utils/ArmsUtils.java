// Stand-in for MVPArms (com.jess.arms): small UI helpers and the app-wide component that hands out the image loader.
package com.jess.arms.utils;

import android.content.Context;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

public class ArmsUtils {

    private static final ImageLoader IMAGE_LOADER = new ImageLoader();
    private static final AppComponent APP_COMPONENT = () -> IMAGE_LOADER;

    private ArmsUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /** Shows the text briefly over the current screen (a Toast stands in for the snackbar). */
    public static void snackbarText(String text) {
        AppManager.getAppManager().showSnackbar(text);
    }

    /**
     * The context is ignored here. MVPArms takes the component from the Application instead.
     */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        return APP_COMPONENT;
    }
}
