package com.taltevio.video.common;

/**
 * Shared string codes; guest accounts and invalid tokens both use "-1".
 */
public interface CommonConstants {
    String INVALID_TOKEN = "-1";

    String USER_ACCOUNT_TYPE_REGISTER = "1";
    String USER_ACCOUNT_TYPE_GUEST="-1";

    String YN_Y = "Y";
    String YN_N = "N";


    String PARAM_ACTION_FAQ_USEFUL = "useful";
    String PARAM_ACTION_FAQ_USELESS = "useless";

    String UD_U = "U";
    String UD_D = "D";
}
