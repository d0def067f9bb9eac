/*
 * Immutable pair of a tag name and a page number, with the page number kept as a string; the
 * constructor sets both.
 */
package com.taltevio.video.entity;

import java.io.Serializable;

/**
 * @description : 标签
 */
public class TagBean implements Serializable {

    private String name;
    private String pageNo;

    public TagBean(String name, String pageNo) {
        this.name = name;
        this.pageNo = pageNo;
    }

    public String getName() {
        return name;
    }

    public String getPageNo() {
        return pageNo;
    }
}
