// Stand-in for the short-drama content SDK (com.bytedance.sdk.dp): start-up configuration kept by DPSdk.init.
package com.bytedance.sdk.dp;

import android.app.Application;

public class DPSdkConfig {
    private boolean debug;
    private boolean disableABTest;
    private boolean newUser;
    private int aliveSeconds;
    private ArticleDetailListTextStyle fontStyle = ArticleDetailListTextStyle.FONT_NORMAL;
    private LuckConfig luckConfig;
    private IDPPrivacyController privacyController;

    DPSdkConfig() {
    }

    public IDPPrivacyController getPrivacyController() {
        return privacyController;
    }

    public void setPrivacyController(IDPPrivacyController privacyController) {
        this.privacyController = privacyController;
    }

    boolean isDebug() {
        return debug;
    }

    public enum ArticleDetailListTextStyle {
        FONT_NORMAL,
        FONT_XL
    }

    public static class LuckConfig {
        private Application application;
        private boolean enableLuck;

        public LuckConfig() {
        }

        public LuckConfig application(Application application) {
            this.application = application;
            return this;
        }

        public LuckConfig enableLuck(boolean enableLuck) {
            this.enableLuck = enableLuck;
            return this;
        }
    }

    public static class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        public Builder() {
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder disableABTest(boolean disableABTest) {
            config.disableABTest = disableABTest;
            return this;
        }

        public Builder newUser(boolean newUser) {
            config.newUser = newUser;
            return this;
        }

        public Builder aliveSeconds(int aliveSeconds) {
            config.aliveSeconds = aliveSeconds;
            return this;
        }

        public Builder fontStyle(ArticleDetailListTextStyle fontStyle) {
            config.fontStyle = fontStyle;
            return this;
        }

        public Builder luckConfig(LuckConfig luckConfig) {
            config.luckConfig = luckConfig;
            return this;
        }

        public DPSdkConfig build() {
            return config;
        }
    }
}
