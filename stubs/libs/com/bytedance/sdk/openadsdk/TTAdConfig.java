// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): the init configuration, built with its Builder.
package com.bytedance.sdk.openadsdk;

/**
 * Settings passed to {@link TTAdSdk#init}. The stand-in keeps them but serves the same ads
 * whatever they say.
 */
public class TTAdConfig {
    private final String mAppId;

    private TTAdConfig(Builder builder) {
        mAppId = builder.mAppId;
    }

    public static class Builder {
        private String mAppId;

        public Builder appId(String appId) {
            mAppId = appId;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
