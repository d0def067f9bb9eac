package com.taltevio.video.entity;

import java.io.Serializable;

/**
 * 收藏（在追）记录
 */
public class StarEntity implements Serializable {

    // 收藏的短剧
    private CategoryListBean appPlaylet;
    // 最近观看的剧集名
    private String viewEpisodeName;

    /**
     * Neither field has a setter, so values are set only when an instance is deserialized.
     */
    public CategoryListBean getAppPlaylet() {
        return appPlaylet;
    }

    public String getViewEpisodeName() {
        return viewEpisodeName;
    }
}
