package com.taltevio.video.entity;

import java.io.Serializable;

/**
 * 福利相关实体：提现账户、兑换/提现配置、钻石明细、任务
 */
public class WelfareBean implements Serializable {

    /**
     * 提现账户；也作为保存/修改账户的请求体
     */
    public static class AccountBean implements Serializable {

        /**
         * id has no setter, so an AccountBean created with new keeps it null.
         */
        private String id;
        // 账号
        private String account;
        // 账号姓名
        private String accountName;
        // 是否默认 "Y"/"N"
        private String izDefault;

        public String getId() {
            return id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getIzDefault() {
            return izDefault;
        }

        /**
         * Takes "Y" or "N" as strings, not a boolean.
         */
        public void setIzDefault(String izDefault) {
            this.izDefault = izDefault;
        }
    }

    /**
     * 钻石兑换看点配置
     */
    public static class ExchangeBean implements Serializable {

        private String id;
        // 获得看点
        private String obtainCoins;
        // 消耗钻石
        private int consumeScore;
        // 是否首次兑换 "Y"/"N"
        private String izFirstExchange;
        // 本地选中状态
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getObtainCoins() {
            return obtainCoins;
        }

        /**
         * Primitive int, so a missing value reads as 0, whereas obtainCoins is a string and can be
         * null.
         */
        public int getConsumeScore() {
            return consumeScore;
        }

        public String getIzFirstExchange() {
            return izFirstExchange;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Local UI state only; nothing here keeps a single item selected, so clearing the others
         * is up to the caller.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * 钻石回收（提现）配置
     */
    public static class RecoveryBean implements Serializable {

        private String id;
        // 金额（元）
        private String money;
        // 消耗钻石
        private int consumeScore;
        // 是否首次提现 "Y"/"N"
        private String izFirstWithdrawal;
        // 本地选中状态
        private boolean checked;

        public String getId() {
            return id;
        }

        /**
         * Amount in yuan as text; parse it before comparing, since as strings "10" sorts before
         * "9".
         */
        public String getMoney() {
            return money;
        }

        public int getConsumeScore() {
            return consumeScore;
        }

        public String getIzFirstWithdrawal() {
            return izFirstWithdrawal;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * 钻石变动明细
     */
    public static class RecordsBean implements Serializable {

        // 变动原因（字典文本）
        private String fluctuateReason_dictText;
        // "U" 收入，"D" 支出
        private String fluctuateType;
        private int number;
        /**
         * Kept as the raw string; no date parsing happens here.
         */
        private String createTime;

        public String getFluctuateReason_dictText() {
            return fluctuateReason_dictText;
        }

        public String getFluctuateType() {
            return fluctuateType;
        }

        /**
         * Read together with fluctuateType, which says whether this number is income or spending.
         */
        public int getNumber() {
            return number;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * 福利任务（本地构造）
     */
    public static class TaskBean implements Serializable {

        /**
         * Both fields stay null until set; nothing here supplies defaults.
         */
        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
