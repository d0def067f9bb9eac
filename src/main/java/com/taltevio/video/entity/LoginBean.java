/*
 * Holds login account data: avatar, sn, account type, account name and a token. Only getters are
 * shown, so no method here assigns a field.
 */
package com.taltevio.video.entity;

import java.io.Serializable;

public class LoginBean implements Serializable {

    private String avatar;
    private String sn;
    private String accountType;
    private String accountName;
    private String token;

    public String getToken() {
        return token;
    }

    public String getSn() {
        return sn;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAvatar() {
        return avatar;
    }
}
