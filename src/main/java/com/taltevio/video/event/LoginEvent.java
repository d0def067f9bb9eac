package com.taltevio.video.event;

import com.taltevio.video.entity.LoginBean;

/*
 *
 *   登录状态变化事件（登录成功 / 游客重新登录）
 *
 */
public class LoginEvent {
    private LoginBean loginBean;

    /**
     * No null check; a null LoginBean reaches subscribers as is.
     */
    public LoginEvent(LoginBean loginBean) {
        this.loginBean = loginBean;
    }

    public LoginBean getLoginBean() {
        return loginBean;
    }
}
