// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): one reason for disliking an ad.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String mName;

    public FilterWord(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
