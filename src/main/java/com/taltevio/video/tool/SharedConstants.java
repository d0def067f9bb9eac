/*
 * Holds preference keys and file paths, and reads stored login data through SharedPreferencesUtil.
 * Each string getter returns "-1" when nothing is stored, and the remember-password flag returns
 * false. The path fields are computed once, when the class is first loaded.
 */
package com.taltevio.video.tool;

import com.taltevio.common.tool.SharedPreferencesUtil;
import com.taltevio.video.App;

/**
 * Package：com.taltevio.video.tool
 */
public class SharedConstants {

    public static final String LOGIN_STATE = "login_state";//登录状态
    public static final String CURRENT_POS = "current_position";//当前位置
    public static final String FIRST_LOGIN = "first_login";//第一次登录
    public static final String Token = "token";
    public static final String Uid = "uid";
    public static final String USERNAME = "username";
    public static final String IsRemberPwd = "isremberpwd";
    public static final String PWD = "pwd";
    public static final String LOGIN_USER = "login_user";
    public static final String UPDATE_STATE = "update_state";
    public static final String OAID = "oaid";
    public static final String PHONE = "phone";

    /**
     * Evaluated during class initialization, so App.getInstance() must already return the
     * application before any member of this class is first used.
     */
    public static final String INNER_PATH = App.getInstance().getFilesDir().getAbsolutePath();

    public static String getToken() {
        return SharedPreferencesUtil.getString(SharedConstants.Token, "-1");
    }

    public static String getUid() {
        return SharedPreferencesUtil.getString(SharedConstants.Uid, "-1");
    }
    public static String getUsername() {
        return SharedPreferencesUtil.getString(SharedConstants.USERNAME, "-1");
    }

    public static String getPwd() {
        return SharedPreferencesUtil.getString(SharedConstants.PWD, "-1");
    }

    public static boolean getPwdState() {
        return SharedPreferencesUtil.getBoolean(SharedConstants.IsRemberPwd, false);
    }

    /**
     * Static fields initialize in source order, so INNER_PATH is already set here. The result is a
     * directory path ending in a slash.
     */
    public static final String GIF_PATH = INNER_PATH + "/gif/";

}
