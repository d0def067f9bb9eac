// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): constants used by the app.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    /** Portrait ad orientation for AdSlot.Builder.setOrientation. */
    int VERTICAL = 1;

    /** Scene in which a full-screen video is shown. */
    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
