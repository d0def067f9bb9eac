// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): the ad request, built with its Builder.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/**
 * One ad request. The stand-in reads the code id, the ad count and the accepted express size;
 * the other settings are kept as given.
 */
public class AdSlot {
    private final String mCodeId;
    private final TTAdLoadType mAdLoadType;
    private final int mOrientation;
    private final MediationAdSlot mMediationAdSlot;
    private final String mUserID;
    private final float mExpressViewAcceptedWidth;
    private final float mExpressViewAcceptedHeight;
    private final int mAdCount;

    private AdSlot(Builder builder) {
        mCodeId = builder.mCodeId;
        mAdLoadType = builder.mAdLoadType;
        mOrientation = builder.mOrientation;
        mMediationAdSlot = builder.mMediationAdSlot;
        mUserID = builder.mUserID;
        mExpressViewAcceptedWidth = builder.mExpressViewAcceptedWidth;
        mExpressViewAcceptedHeight = builder.mExpressViewAcceptedHeight;
        mAdCount = builder.mAdCount;
    }

    public String getCodeId() {
        return mCodeId;
    }

    /**
     * Number of ads asked for; at least 1.
     */
    public int getAdCount() {
        return Math.max(mAdCount, 1);
    }

    /**
     * Accepted express view width in dp, 0 when not set.
     */
    public float getExpressViewAcceptedWidth() {
        return mExpressViewAcceptedWidth;
    }

    /**
     * Accepted express view height in dp, 0 when not set (fill the container).
     */
    public float getExpressViewAcceptedHeight() {
        return mExpressViewAcceptedHeight;
    }

    public static class Builder {
        private String mCodeId;
        private TTAdLoadType mAdLoadType = TTAdLoadType.LOAD;
        private int mOrientation = TTAdConstant.VERTICAL;
        private MediationAdSlot mMediationAdSlot;
        private String mUserID;
        private float mExpressViewAcceptedWidth;
        private float mExpressViewAcceptedHeight;
        private int mAdCount = 1;

        public Builder setCodeId(String codeId) {
            mCodeId = codeId;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            mAdLoadType = adLoadType;
            return this;
        }

        public Builder setOrientation(int orientation) {
            mOrientation = orientation;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            mMediationAdSlot = mediationAdSlot;
            return this;
        }

        public Builder setUserID(String userID) {
            mUserID = userID;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            mExpressViewAcceptedWidth = width;
            mExpressViewAcceptedHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            mAdCount = adCount;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
