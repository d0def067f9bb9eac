// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): entry point; init only checks its arguments, and the manager serves stand-in ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Static entry point of the ad SDK.
 */
public final class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new StandInAdNative(context);
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
            // The stand-in shows no network ads, so it needs no runtime permission.
        }
    };

    private TTAdSdk() {
    }

    /**
     * Nothing to set up for the stand-in; succeeds when both a context and a config are given.
     */
    public static boolean init(Context context, TTAdConfig config) {
        return context != null && config != null;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
