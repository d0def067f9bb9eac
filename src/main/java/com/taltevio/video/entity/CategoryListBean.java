/*
 * Holds one playlet record, mostly strings and counts with read-only getters. Flags are stored as
 * "Y"/"N" strings and read through boolean helpers. The toggle methods flip a flag in place, and
 * the counter methods then adjust the favourite and like counts from the flag's new state, so the
 * toggle must come first and the count second. isWatch is a boolean flag with no string form.
 */
package com.taltevio.video.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 类别 二级分类
 */
public class CategoryListBean implements Serializable {

    //ID
    private String id;
    private String name;
    //封面
    private String coverImg;
    //封面视频
    private String coverVideo;
    //描述
    private String description;
    //是否完结
    private String izEnd;
    //是否购买
    private String izLock;
    //是否收藏
    private String izFav;
    private String izLike;
    //分类ID
    private String categoryId;
    //分类名称
    private String categoryName;
    //总集数
    private int totalEpisode;
    //最后更新集数
    private int totalCount;
    //短剧状态
    private String status;
    //点赞数
    private int hitsNum;
    //最近观看合集id
    private String viewEpisodeId;
    //最近观看合集名
    private String viewEpisodeName;
    private int viewCount;

    // 状态
    private String status_dictText;

    private String img;
    // 短剧ID
    private String playletId;
    private int episodeIndex;
    private String episodeName;

    /**
     * Starts at 0. Among the methods here, only setFavNum changes it, by one step, and setFavNum2
     * overwrites it.
     */
    private long favNum = 0;

    /**
     * Starts at 0. Among the methods here, only setLikeNum changes it, one step at a time.
     */
    private long likeNum = 0;

    public int getViewCount() {
        return viewCount;
    }

    public void setIzFav(String izFav) {
        this.izFav = izFav;
    }

    // 是否被观看过（本地解锁过）
    private boolean isWatch = false;

    public boolean isWatch() {
        return isWatch;
    }

    public void setWatch(boolean watch) {
        isWatch = watch;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImg() {
        return img;
    }

    public boolean isIzFav() {
        // True only for exactly "Y"; null, empty, "N" or lowercase "y" all give false.
        return !TextUtils.isEmpty(izFav) && izFav.equals("Y");
    }

    public boolean isIzLike() {
        return !TextUtils.isEmpty(izLike) && izLike.equals("Y");
    }

    /**
     * Reads the flag as it now stands: with izFav "Y" and favNum 10 the count becomes 11,
     * otherwise it becomes 9. Calling it after setCollect moves the count in the same direction as
     * the toggle.
     */
    public void setFavNum() {
        if (isIzFav()) {
            favNum++;
        } else {
            favNum--;
        }
    }

    public void setFavNum2(long favNum) {
        this.favNum = favNum;
    }

    public void setLikeNum() {
        if (isIzLike()) {
            likeNum++;
        } else {
            likeNum--;
        }
    }

    /**
     * izFav must be non-null here. "N" becomes "Y", and any other value, "Y" included, becomes
     * "N".
     */
    public void setCollect() {
        izFav = izFav.equals("N") ? "Y" : "N";
    }

    /**
     * Flips the other way round from setCollect: "Y" becomes "N" and any other non-null value
     * becomes "Y".
     */
    public void setIzLock() {
        izLock = izLock.equals("Y") ? "N" : "Y";
    }

    /**
     * Uses the same rule as setCollect, applied to izLike. Call setLikeNum afterwards to keep
     * likeNum in step.
     */
    public void setLike() {
        izLike = izLike.equals("N") ? "Y" : "N";
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverVideo() {
        return coverVideo;
    }

    public String getDescription() {
        return description;
    }

    public boolean isIzEnd() {
        return !TextUtils.isEmpty(izEnd) && izEnd.equals("Y");
    }

    /**
     * Returns true only when izLock is "N", the opposite test to isIzFav, so "Y" gives false here.
     */
    public boolean isIzLock() {
        return !TextUtils.isEmpty(izLock) && izLock.equals("N");
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalEpisode() {
        return totalEpisode;
    }

    public String getStatus() {
        return status;
    }

    public long getFavNum() {
        return favNum;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public int getHitsNum() {
        return hitsNum;
    }

    public String getStatus_dictText() {
        return status_dictText;
    }

    public String getPlayletId() {
        return playletId;
    }

    public int getEpisodeIndex() {
        return episodeIndex;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String file;
    private String time;
    private String izRecommend;
    private int recommendWeight;

    public String getFile() {
        return file;
    }

    public String getTime() {
        return time;
    }

    public String getIzLock() {
        return izLock;
    }

    public String getIzRecommend() {
        return izRecommend;
    }

    public int getRecommendWeight() {
        return recommendWeight;
    }

    public String getIzFav() {
        return izFav;
    }

    public String getViewEpisodeName() {
        return viewEpisodeName;
    }

    public String getViewEpisodeId() {
        return viewEpisodeId;
    }
}
