/*
 * Holds a playlet entry together with its last-viewed episode and history-record fields, all
 * exposed through getters. The favourite flag is a "Y"/"N" string that isIzFav reads and
 * setCollect flips in place.
 */
package com.taltevio.video.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class PlayLetBean implements Serializable {

    private String name;
    private String img;

    //ID
    private String playletId;
    //是否完结
    private String izEnd;
    //是否收藏
    private String izFav;
    //总集数
    private int totalCount;
    //最后更新集数
    private int updateCount;

    private String viewEpisodeId;
    private String viewEpisodeName;

    private String playletHistoryId;
    private String createTime;
    private String updateTime;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getViewEpisodeId() {
        return viewEpisodeId;
    }

    public String getViewEpisodeName() {
        return viewEpisodeName;
    }

    /**
     * True only for exactly "Y"; null or empty gives false.
     */
    public boolean isIzFav() {
        return !TextUtils.isEmpty(izFav) && izFav.equals("Y");
    }

    public String getIzFav() {
        return izFav;
    }

    /**
     * izFav must be non-null here. "N" becomes "Y" and every other value becomes "N"; unlike
     * CategoryListBean, this class has no count to adjust afterwards.
     */
    public void setCollect() {
        izFav = izFav.equals("N") ? "Y" : "N";
    }

    public String getIzEnd() {
        return izEnd;
    }

    public String getPlayletId() {
        return playletId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getUpdateCount() {
        return updateCount;
    }
}
