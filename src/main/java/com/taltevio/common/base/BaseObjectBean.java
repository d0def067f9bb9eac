package com.taltevio.common.base;

/**
 * 通用返回：{"success":true,"message":"…","code":200,"result":{…}}
 */
public class BaseObjectBean<T> {

    private boolean success;
    private String message;
    private int code;
    /**
     * Typed by T; null when the response carries "result":null.
     */
    private T result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
