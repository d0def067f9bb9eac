/*
 * Pairs one playlet record with a paged list of CategoryListBean items. Both getters return the
 * fields as they are and may return null.
 */
package com.taltevio.video.entity;

import com.taltevio.common.base.BasePageBean;

import java.io.Serializable;

/**
 * @description : 播放
 */
public class PlayBean implements Serializable {

    private CategoryListBean appPlaylet;
    private BasePageBean.ListData<CategoryListBean> pageList;

    public CategoryListBean getAppPlaylet() {
        return appPlaylet;
    }

    public BasePageBean.ListData<CategoryListBean> getPageList() {
        return pageList;
    }
}
