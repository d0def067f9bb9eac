/*
 * Rejects repeated calls that arrive less than 800 milliseconds after the previous call.
 */
package com.taltevio.video.tool;

/**
 * Package：com.taltevio.video.tool
 * Description：防止快速点击
 */
public class FastClick {
    private static long lastClickTime;

    private static final int FAST_CLICK_DELAY_TIME = 800;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean flag = time - lastClickTime < FAST_CLICK_DELAY_TIME;
        // Set on every call, even a rejected one, so a steady stream of rapid taps stays blocked.
        lastClickTime = time;
        return flag;
    }
}
