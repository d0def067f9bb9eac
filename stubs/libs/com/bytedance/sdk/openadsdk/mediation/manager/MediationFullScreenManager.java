// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.manager): mediation side of a full-screen video ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationFullScreenManager {
    void destroy();
}
