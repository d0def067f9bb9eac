// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.mediation.manager): price information of a shown ad; the stand-in's ads earn nothing.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Collections;
import java.util.Map;

/**
 * eCPM details of a shown ad. The stand-in has no network or bidding, so the price is "0" and
 * the network fields are empty.
 */
public class MediationAdEcpmInfo {
    private final String mSlotId;
    private final String mRitType;
    private final String mRequestId;

    public MediationAdEcpmInfo(String slotId, String ritType, String requestId) {
        mSlotId = slotId;
        mRitType = ritType;
        mRequestId = requestId;
    }

    /**
     * This name is fixed here. The real SDK names the ad network that filled the ad.
     */
    public String getSdkName() {
        return "standin";
    }

    public String getCustomSdkName() {
        return "";
    }

    public String getSlotId() {
        return mSlotId;
    }

    public String getEcpm() {
        return "0";
    }

    public int getReqBiddingType() {
        return 0;
    }

    public String getErrorMsg() {
        return "";
    }

    public String getRequestId() {
        return mRequestId;
    }

    public String getRitType() {
        return mRitType;
    }

    public String getAbTestId() {
        return "";
    }

    public String getScenarioId() {
        return "";
    }

    public String getSegmentId() {
        return "";
    }

    public String getChannel() {
        return "";
    }

    public String getSubChannel() {
        return "";
    }

    public Map<String, String> getCustomData() {
        return Collections.emptyMap();
    }
}
