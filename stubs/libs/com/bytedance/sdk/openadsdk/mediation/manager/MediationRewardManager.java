// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.manager): mediation side of a reward video ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationRewardManager {
    /**
     * eCPM of the shown ad, or null before the ad has been shown.
     */
    MediationAdEcpmInfo getShowEcpm();

    void destroy();
}
