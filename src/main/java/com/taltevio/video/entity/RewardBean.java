package com.taltevio.video.entity;

import java.io.Serializable;

/**
 * 激励视频透传参数（Gson 序列化后放入广告请求）
 */
public class RewardBean implements Serializable {

    // 用户ID
    private String id;
    /**
     * Stored as text, so Gson writes it as a JSON string, not a number.
     */
    private String ecpm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEcpm() {
        return ecpm;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }
}
