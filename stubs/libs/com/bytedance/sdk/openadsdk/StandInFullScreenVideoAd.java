// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): a full-screen video that, when shown, reports a video watched to the end.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

/**
 * Shown at most once: the first show posts onAdShow, onVideoComplete and onAdClose to the
 * listener set at that time; later calls do nothing.
 */
class StandInFullScreenVideoAd implements TTFullScreenVideoAd, MediationFullScreenManager {
    private FullScreenVideoAdInteractionListener mListener;
    private boolean mShown;
    private boolean mDestroyed;

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        showFullScreenVideoAd(activity, null, null);
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes ritScenes,
            String scenes) {
        if (mShown || mDestroyed || activity == null) {
            return;
        }
        mShown = true;
        StandInAdViews.postToMain(new Runnable() {
            @Override
            public void run() {
                FullScreenVideoAdInteractionListener listener = mListener;
                if (listener == null || mDestroyed) {
                    return;
                }
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onAdClose();
            }
        });
    }

    @Override
    public MediationFullScreenManager getMediationManager() {
        return this;
    }

    @Override
    public void destroy() {
        mDestroyed = true;
        mListener = null;
    }
}
