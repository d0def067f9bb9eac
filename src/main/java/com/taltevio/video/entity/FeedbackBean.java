package com.taltevio.video.entity;

import java.io.Serializable;

/**
 * 意见反馈请求体：{"content":"…","images":"","phone":"…"}
 */
public class FeedbackBean implements Serializable {

    /**
     * Field names match the keys of the request body above, so renaming one changes the key that
     * is sent.
     */
    private String content;
    private String images;
    private String phone;

    public FeedbackBean(String content, String images, String phone) {
        this.content = content;
        this.images = images;
        this.phone = phone;
    }
}
