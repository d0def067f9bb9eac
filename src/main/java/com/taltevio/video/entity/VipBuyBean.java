/*
 * Holds the data for a membership purchase screen: the user account, its extra balance and vip
 * fields, whether a trial is offered, and lists of benefits, membership types and payment ways.
 * Apart from the two checked setters, no method here assigns a field, so every value must be
 * written by code outside these classes, and each getter returns null, false or 0 until that
 * happens. Every nested type implements Serializable because Java serialization of the outer
 * object needs each object it references to be serializable, including the elements of its lists.
 */
package com.taltevio.video.entity;

import java.io.Serializable;
import java.util.List;

/*
 *
 *   支付购买实体
 *
 */
public class VipBuyBean implements Serializable {

    private AppUserBean appUser;
    private AppUserExtraBean appUserExtra;
    /**
     * Defaults to false when nothing sets it, so a missing value reads as no trial.
     */
    private boolean canTrial;
    /**
     * The list getters return these fields directly, possibly null and without copying, so changes
     * a caller makes through a returned list are seen here too.
     */
    private List<MemberBenefitsBean> memberBenefits;
    private List<MemberTypesBean> memberTypes;
    private List<PayWayListDTO> payWays;


    public AppUserBean getAppUser() {
        return appUser;
    }

    public AppUserExtraBean getAppUserExtra() {
        return appUserExtra;
    }

    public boolean isCanTrial() {
        return canTrial;
    }

    public List<PayWayListDTO> getPayWays() {
        return payWays;
    }

    public List<MemberBenefitsBean> getMemberBenefits() {
        return memberBenefits;
    }

    public List<MemberTypesBean> getMemberTypes() {
        return memberTypes;
    }

    /**
     * Account record in which every field, the ips and times included, is kept as a String, so
     * callers must parse any number or time themselves.
     */
    public static class AppUserBean implements Serializable {

        private String accountName;
        private String id;
        private String sn;
        private String avatar;
        private String accountType;
        private String status;
        private String registerIp;
        private String loginIp;
        private String registerTime;
        private String loginTime;
        private String izDelete;

        public String getAccountName() {
            return accountName;
        }

        public String getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getStatus() {
            return status;
        }

        public String getRegisterIp() {
            return registerIp;
        }

        public String getLoginIp() {
            return loginIp;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public String getIzDelete() {
            return izDelete;
        }
    }

    /**
     * One payment option, whose checked flag is the only field that has a setter and so serves as
     * mutable selection state next to the received values.
     */
    public static class PayWayListDTO implements Serializable {
        private String id;
        private String name;
        private String img;
        private String payType;
        private String izOpen;
        /**
         * Starts false for each object, and nothing here keeps only one entry checked, so a caller
         * that wants a single choice must clear the other entries itself.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getPayType() {
            return payType;
        }

        public String getIzOpen() {
            return izOpen;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * Per-user counters, where coins, score and version are ints that read 0 when absent, while
     * vip and vipEndTime stay Strings.
     */
    public static class AppUserExtraBean implements Serializable {

        private String id;
        private String userId;
        private int coins;
        private int score;
        private String vip;
        private String vipEndTime;
        private int version;
        private String izDelete;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public int getCoins() {
            return coins;
        }

        public int getScore() {
            return score;
        }

        public String getVip() {
            return vip;
        }

        public String getVipEndTime() {
            return vipEndTime;
        }

        public int getVersion() {
            return version;
        }

        public String getIzDelete() {
            return izDelete;
        }
    }

    public static class MemberBenefitsBean implements Serializable {

        private String id;
        private String name;
        /**
         * The field and its getter both use the spelling conctent, so keep the two in step if
         * either one is renamed.
         */
        private String conctent;
        private String img;
        private String note;
        private String izOpen;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getConctent() {
            return conctent;
        }

        public String getImg() {
            return img;
        }

        public String getNote() {
            return note;
        }

        public String getIzOpen() {
            return izOpen;
        }
    }

    /**
     * One purchasable membership type with its prices, its length in days and its trial terms.
     */
    public static class MemberTypesBean implements Serializable {

        private String id;
        private String name;
        private int days;
        private String tag;
        /**
         * Prices are Strings, so any arithmetic on them must parse them first, and that parsing
         * can fail on a non-numeric value.
         */
        private String originPrice;
        private String currentPrice;
        /**
         * startDate and endDate are typed Object, so a caller must check the runtime type before
         * casting either one.
         */
        private Object startDate;
        private Object endDate;
        private String izSign;
        private String experiencePrice;
        private String experienceDays;
        private String maxPeriod;
        private String note;
        private String izOpen;
        /**
         * Read through isChecked() and written through setChecked(), which is the only setter in
         * this class.
         */
        private boolean isChecked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getDays() {
            return days;
        }

        public String getTag() {
            return tag;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public Object getStartDate() {
            return startDate;
        }

        public Object getEndDate() {
            return endDate;
        }

        public String getIzSign() {
            return izSign;
        }

        public String getExperiencePrice() {
            return experiencePrice;
        }

        public String getExperienceDays() {
            return experienceDays;
        }

        public String getMaxPeriod() {
            return maxPeriod;
        }

        public String getNote() {
            return note;
        }

        public String getIzOpen() {
            return izOpen;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
