/*
 * Carries the two string values of a payment request, the set-meal ID and the pay type. Both stay
 * null until their setters are called.
 */
package com.taltevio.video.entity;

import java.io.Serializable;

public class PayRequest implements Serializable {
    private String setMealId;
    private String payType;

    public String getSetMealId() {
        return setMealId;
    }

    public void setSetMealId(String setMealId) {
        this.setMealId = setMealId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
