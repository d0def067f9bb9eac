package com.taltevio.video.entity;

import android.os.Bundle;

/**
 * Reads the reward extras that the ad SDK hands to onRewardArrived; a null bundle reads as no
 * reward.
 */
public class RewardBundleModel {

    /**
     * These keys must match the extras the ad SDK puts in the bundle; a mismatched key silently
     * returns the default.
     */
    public static final String KEY_REWARD_NAME = "reward_extra_key_reward_name";
    public static final String KEY_REWARD_AMOUNT = "reward_extra_key_reward_amount";
    public static final String KEY_REWARD_PROPOSE = "reward_extra_key_reward_propose";
    public static final String KEY_ERROR_CODE = "reward_extra_key_error_code";
    public static final String KEY_ERROR_MSG = "reward_extra_key_error_msg";

    private final Bundle mBundle;

    /**
     * A null bundle becomes an empty one, so every getter returns its default instead of throwing:
     * null for strings, 0 for ints, 0.0 for the float.
     */
    public RewardBundleModel(Bundle extraInfo) {
        mBundle = extraInfo != null ? extraInfo : new Bundle();
    }

    // 奖励名称
    public String getRewardName() {
        return mBundle.getString(KEY_REWARD_NAME);
    }

    // 奖励数量
    public int getRewardAmount() {
        return mBundle.getInt(KEY_REWARD_AMOUNT);
    }

    // 建议奖励百分比
    public float getRewardPropose() {
        return mBundle.getFloat(KEY_REWARD_PROPOSE);
    }

    // 服务端验证错误码
    public int getServerErrorCode() {
        return mBundle.getInt(KEY_ERROR_CODE);
    }

    // 服务端验证错误信息
    public String getServerErrorMsg() {
        return mBundle.getString(KEY_ERROR_MSG);
    }
}
