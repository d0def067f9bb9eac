// Stand-in for the short-drama content SDK (com.bytedance.sdk.dp): events of the drama detail widget, overridden by the app.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/** The maps carry "index" (Integer, 1-based episode), "title", "drama_id" and "total". */
public abstract class IDPDramaListener {

    public IDPDramaListener() {
    }

    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPRequestSuccess(List<Map<String, Object>> list) {
    }

    /** Asked before an episode plays; true keeps it locked until the reward callback arrives. */
    public boolean isNeedBlock(DPDrama drama, int index, Map<String, Object> map) {
        return false;
    }

    /** Called for a blocked episode; callback.onDramaRewardArrived() releases it. */
    public void showAdIfNeeded(DPDrama drama, Callback callback, Map<String, Object> map) {
    }

    public void onDramaSwitch(Map<String, Object> map) {
    }

    public void onDramaGalleryShow(Map<String, Object> map) {
    }

    public interface Callback {
        void onDramaRewardArrived();
    }
}
