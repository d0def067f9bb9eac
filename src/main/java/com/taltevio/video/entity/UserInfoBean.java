package com.taltevio.video.entity;

import java.io.Serializable;

/**
 * 用户信息；整个对象会被序列化缓存（login_user），所以嵌套类也实现 Serializable
 */
public class UserInfoBean implements Serializable {

    private BaseInfoBean baseInfo;
    private ExtraInfoBean extraInfo;

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public ExtraInfoBean getExtraInfo() {
        return extraInfo;
    }

    /**
     * Must stay Serializable: the whole UserInfoBean is cached, and a non-serializable nested
     * object would make writing it fail.
     */
    public static class BaseInfoBean implements Serializable {

        private String id;
        private String accountName;
        private String sn;
        private String avatar;
        // "-1" 游客，"1" 注册用户
        private String accountType;

        public String getId() {
            return id;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getSn() {
            return sn;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Compare as strings, e.g. "-1".equals(type); the value is not numeric.
         */
        public String getAccountType() {
            return accountType;
        }
    }

    public static class ExtraInfoBean implements Serializable {

        // 钻石
        private Integer score;
        // 看点
        private Integer coins;
        // 是否会员 "Y"/"N"
        private String vip;

        /**
         * Boxed Integer, so it is null when absent; unboxing it into an int throws
         * NullPointerException.
         */
        public Integer getScore() {
            return score;
        }

        public Integer getCoins() {
            return coins;
        }

        public String getVip() {
            return vip;
        }
    }
}
