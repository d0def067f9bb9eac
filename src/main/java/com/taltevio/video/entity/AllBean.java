/*
 * Groups several content sections in one serializable object: three lists of CategoryListBean and
 * one paged list of RecommendBean.
 */
package com.taltevio.video.entity;

import com.taltevio.common.base.BasePageBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllBean implements Serializable {

    private List<CategoryListBean> bannerList;

    //精选短剧
    private List<CategoryListBean> hotPlayletList;

    public List<CategoryListBean> getBannerList() {
        // Returns a fresh empty list when the field is null, so callers can iterate without a null
        // check. Items added to that fresh list are not stored back in the field.
        return bannerList == null ? new ArrayList<>() : bannerList;
    }

    public List<CategoryListBean> getHotPlayletList() {
        return hotPlayletList == null ? new ArrayList<>() : hotPlayletList;
    }

    //每日推荐
    private BasePageBean.ListData<RecommendBean> everyday;

    /**
     * Unlike the list getters, this one can return null.
     */
    public BasePageBean.ListData<RecommendBean> getEveryday() {
        return everyday;
    }

    // 付费短剧
    private List<CategoryListBean> allLocks;

    public List<CategoryListBean> getAllLocks() {
        return allLocks == null ? new ArrayList<>() : allLocks;
    }
}
