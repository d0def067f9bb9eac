// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): a reward video that, when shown, reports a video watched to the end and its reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.util.UUID;

/**
 * Shown at most once: the first showRewardVideoAd posts onAdShow, onVideoComplete,
 * onRewardVerify, onRewardArrived (valid, amount 1) and onAdClose to the
 * listener set at that time; later calls do nothing. The extra info reports the reward as
 * verified by the mediation's server-side check, with no error message.
 */
class StandInRewardVideoAd implements TTRewardVideoAd, MediationRewardManager {
    private static final String REWARD_NAME = "奖励";
    /** One reward per watched video. */
    private static final int REWARD_AMOUNT = 1;
    /** Reward type of the basic reward for a watched video. */
    private static final int REWARD_TYPE_BASE = 0;

    private final String mCodeId;
    private final String mRequestId = UUID.randomUUID().toString();
    private RewardAdInteractionListener mListener;
    private boolean mShown;
    private boolean mDestroyed;

    StandInRewardVideoAd(AdSlot adSlot) {
        mCodeId = adSlot.getCodeId();
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        if (mShown || mDestroyed || activity == null) {
            return;
        }
        mShown = true;
        StandInAdViews.postToMain(new Runnable() {
            @Override
            public void run() {
                RewardAdInteractionListener listener = mListener;
                if (listener == null || mDestroyed) {
                    return;
                }
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(true, REWARD_AMOUNT, REWARD_NAME, 0, "");
                listener.onRewardArrived(true, REWARD_TYPE_BASE, rewardExtraInfo());
                listener.onAdClose();
            }
        });
    }

    private Bundle rewardExtraInfo() {
        Bundle extraInfo = new Bundle();
        extraInfo.putString(REWARD_EXTRA_KEY_REWARD_NAME, REWARD_NAME);
        extraInfo.putInt(REWARD_EXTRA_KEY_REWARD_AMOUNT, REWARD_AMOUNT);
        extraInfo.putFloat(REWARD_EXTRA_KEY_REWARD_PROPOSE, 1f);
        extraInfo.putInt(REWARD_EXTRA_KEY_ERROR_CODE, 0);
        extraInfo.putString(REWARD_EXTRA_KEY_ERROR_MSG, "");
        extraInfo.putBoolean("isGroMoreServerSideVerify", true);
        extraInfo.putString("errorMsg", "");
        return extraInfo;
    }

    @Override
    public MediationRewardManager getMediationManager() {
        return this;
    }

    @Override
    public MediationAdEcpmInfo getShowEcpm() {
        return mShown ? new MediationAdEcpmInfo(mCodeId, "reward_video", mRequestId) : null;
    }

    @Override
    public void destroy() {
        mDestroyed = true;
        mListener = null;
    }
}
