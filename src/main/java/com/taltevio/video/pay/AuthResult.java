package com.taltevio.video.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result of an Alipay auth call: the map's "resultStatus" ("9000" = finished), "result" and
 * "memo". "result" is a '&'-separated list of key=value pairs, of which result_code ("200" =
 * authorised) is read.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;

    /**
     * With removeBrackets, surrounding double quotes are stripped from the values read out of
     * "result".
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = getValue(pair.substring("result_code=".length()), removeBrackets);
            }
        }
    }

    private String getValue(String value, boolean removeBrackets) {
        if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
