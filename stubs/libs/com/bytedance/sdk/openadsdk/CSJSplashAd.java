// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): a rendered splash (open-screen) ad.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * A splash ad. Its view reports show when on screen, click when tapped, and close (close type
 * {@code 2}, count-down over) after three seconds on screen.
 */
public interface CSJSplashAd {
    View getSplashView();

    void setSplashAdListener(SplashAdListener listener);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
