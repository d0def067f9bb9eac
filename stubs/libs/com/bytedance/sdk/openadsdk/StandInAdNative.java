// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): the loader behind createAdNative; every request with a slot succeeds on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves stand-in ads. A request without an AdSlot fails with {@link #ERROR_NO_SLOT}; any other
 * request is answered with ready ads, posted to the main looper as a network answer would be.
 */
class StandInAdNative implements TTAdNative {
    static final int ERROR_NO_SLOT = 40000;
    private static final String MSG_NO_SLOT = "AdSlot is null";
    /** Image mode of a large-picture feed ad. */
    private static final int IMAGE_MODE_FEED = 3;
    /** Image mode of a vertical video (draw) ad. */
    private static final int IMAGE_MODE_DRAW = 15;

    private final Context mContext;

    StandInAdNative(Context context) {
        mContext = context;
    }

    @Override
    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        if (listener == null) {
            return;
        }
        StandInAdViews.postToMain(new Runnable() {
            @Override
            public void run() {
                if (adSlot == null) {
                    listener.onError(ERROR_NO_SLOT, MSG_NO_SLOT);
                    return;
                }
                TTRewardVideoAd ad = new StandInRewardVideoAd(adSlot);
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }

    @Override
    public void loadFullScreenVideoAd(final AdSlot adSlot, final FullScreenVideoAdListener listener) {
        if (listener == null) {
            return;
        }
        StandInAdViews.postToMain(new Runnable() {
            @Override
            public void run() {
                if (adSlot == null) {
                    listener.onError(ERROR_NO_SLOT, MSG_NO_SLOT);
                    return;
                }
                TTFullScreenVideoAd ad = new StandInFullScreenVideoAd();
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            }
        });
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAds(adSlot, listener, IMAGE_MODE_FEED, StandInAdViews.COLOR_FEED);
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAds(adSlot, listener, IMAGE_MODE_DRAW, StandInAdViews.COLOR_DRAW);
    }

    private void loadExpressAds(final AdSlot adSlot, final NativeExpressAdListener listener,
            final int imageMode, final int color) {
        if (listener == null) {
            return;
        }
        StandInAdViews.postToMain(new Runnable() {
            @Override
            public void run() {
                if (adSlot == null) {
                    listener.onError(ERROR_NO_SLOT, MSG_NO_SLOT);
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < adSlot.getAdCount(); i++) {
                    ads.add(new StandInExpressAd(mContext, adSlot, imageMode, color));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    @Override
    public void loadSplashAd(final AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
        if (listener == null) {
            return;
        }
        StandInAdViews.postToMain(new Runnable() {
            @Override
            public void run() {
                if (adSlot == null) {
                    listener.onSplashLoadFail(new CSJAdError(ERROR_NO_SLOT, MSG_NO_SLOT));
                    return;
                }
                listener.onSplashLoadSuccess();
                listener.onSplashRenderSuccess(new StandInSplashAd(mContext));
            }
        });
    }
}
