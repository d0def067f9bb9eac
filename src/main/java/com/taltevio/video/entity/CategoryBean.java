package com.taltevio.video.entity;

import java.io.Serializable;

/**
 * 短剧分类
 */
public class CategoryBean implements Serializable {

    /**
     * No setter or constructor assigns id or name, so both stay null unless written reflectively.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
