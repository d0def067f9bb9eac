// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): a billing stand-in that answers unpaid; only a test may call setPaidForTest(true) to make it answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay payment task. No payment service is reached: payV2 answers as if the user cancelled
 * (resultStatus "6001"). Tests may call {@link #setPaidForTest(boolean)} with true to get the
 * answer of a completed payment (resultStatus "9000"); nothing in the app calls it.
 */
public class PayTask {
    private static final String STATUS_PAID = "9000";
    private static final String STATUS_CANCELLED = "6001";

    private static volatile boolean sPaidForTest;

    public PayTask(Activity activity) {
        // The activity would host the payment page; the stand-in shows none.
    }

    /**
     * Test hook: true makes later payV2 calls answer paid, false (the default) cancelled.
     */
    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }

    /**
     * Answers the payment of orderInfo with the map keys resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        // Only the flag decides here; the Alipay SDK's answer depends on the order and the actual
        // payment.
        if (sPaidForTest) {
            result.put("resultStatus", STATUS_PAID);
            result.put("memo", "");
            result.put("result", "{\"paid_for_test\":true,\"order_info\":\"" + escape(orderInfo)
                    + "\"}");
        } else {
            result.put("resultStatus", STATUS_CANCELLED);
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
