package com.taltevio.common.http;

/**
 * 无数据返回：{"success":true,"message":"操作成功","code":200,"result":null}
 */
public class NullableResponse {

    /**
     * For calls with no result; only success and message are read.
     */
    private boolean success;
    private String message;
    private int code;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
