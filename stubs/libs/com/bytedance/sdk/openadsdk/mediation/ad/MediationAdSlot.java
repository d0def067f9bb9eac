// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.ad): mediation settings of an ad request, built with its Builder.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

/**
 * Mediation settings attached to an AdSlot. The stand-in has no mediated networks, so it keeps
 * them as given.
 */
public class MediationAdSlot {
    private final Map<String, Object> mExtraObjects;
    private final boolean mMuted;
    private final float mVolume;
    private final boolean mBidNotify;

    private MediationAdSlot(Builder builder) {
        mExtraObjects = new HashMap<>(builder.mExtraObjects);
        mMuted = builder.mMuted;
        mVolume = builder.mVolume;
        mBidNotify = builder.mBidNotify;
    }

    public static class Builder {
        private final Map<String, Object> mExtraObjects = new HashMap<>();
        private boolean mMuted;
        private float mVolume = 1f;
        private boolean mBidNotify;

        public Builder setExtraObject(String key, Object value) {
            mExtraObjects.put(key, value);
            return this;
        }

        public Builder setMuted(boolean muted) {
            mMuted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            mVolume = volume;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            mBidNotify = bidNotify;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}
