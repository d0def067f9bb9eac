// Stand-in for the short-drama content SDK (com.bytedance.sdk.dp): privacy switches the host app answers.
package com.bytedance.sdk.dp;

public abstract class IDPPrivacyController {

    public IDPPrivacyController() {
    }

    public boolean isTeenagerMode() {
        return false;
    }
}
