package com.taltevio.common.base;

import java.util.List;

/**
 * 列表返回：{"success":true,"message":"…","code":200,"result":[…]}
 */
public class BaseArrayBean<T> {

    private boolean success;
    private String message;
    private int code;
    /**
     * Filled from the response JSON; the getters expose success, message and result, not code.
     */
    private List<T> result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getResult() {
        return result;
    }
}
