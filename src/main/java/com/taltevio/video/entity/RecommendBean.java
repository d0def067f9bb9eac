/*
 * Wraps one recommended item: the playlet record, one of its episodes in the nested
 * AppPlayletEpisodeBean, a category name and an update count. The episode keeps its own like and
 * lock flags as "Y"/"N" strings. Its toggles flip those flags, and setLikeNum then moves likeNum
 * by one according to the new like state.
 */
package com.taltevio.video.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class RecommendBean implements Serializable {

    private AppPlayletEpisodeBean appPlayletEpisode;
    private CategoryListBean appPlaylet;
    private String categoryName;
    private int updateCount;

    public CategoryListBean getAppPlaylet() {
        return appPlaylet;
    }

    public AppPlayletEpisodeBean getAppPlayletEpisode() {
        return appPlayletEpisode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getUpdateCount() {
        return updateCount;
    }

    /**
     * Holds episode-level data. Unlike most of the beans here, it has setters for file, index,
     * name and lock, so those fields can be changed after creation.
     */
    public static class AppPlayletEpisodeBean implements Serializable {

        private String id;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;
        private String sysOrgCode;
        private String playletId;
        private int episodeIndex;
        private String episodeName;
        private String file;
        private String time;
        private int hitsNum;
        private int likeNum;
        private String status;
        private String izLock;
        private String izLike;

        public boolean isIzLike() {
            return !TextUtils.isEmpty(izLike) && izLike.equals("Y");
        }

        public void setLike() {
            // izLike must be non-null here. "N" becomes "Y" and any other value becomes "N".
            izLike = izLike.equals("N") ? "Y" : "N";
        }

        /**
         * Call this after setLike: with izLike now "Y" and likeNum 5, the count becomes 6; with
         * any other value it becomes 4.
         */
        public void setLikeNum() {
            if (isIzLike()) {
                likeNum++;
            } else {
                likeNum--;
            }
        }

        public String getId() {
            return id;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getSysOrgCode() {
            return sysOrgCode;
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

        public String getFile() {
            return file;
        }

        public String getTime() {
            return time;
        }

        public int getHitsNum() {
            return hitsNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public String getStatus() {
            return status;
        }

        public String getIzLock() {
            return izLock;
        }

        /**
         * True only for exactly "N"; "Y", null or empty all give false.
         */
        public boolean isIzLock() {
            return !TextUtils.isEmpty(izLock) && izLock.equals("N");
        }

        public void setFile(String file) {
            this.file = file;
        }

        public void setEpisodeIndex(int episodeIndex) {
            this.episodeIndex = episodeIndex;
        }

        public void setEpisodeName(String episodeName) {
            this.episodeName = episodeName;
        }

        /**
         * Toggles in place and needs a non-null izLock: "Y" becomes "N" and anything else becomes
         * "Y". setLock instead stores any value, null included.
         */
        public void setIzLock() {
            izLock = izLock.equals("Y") ? "N" : "Y";
        }

        public void setLock(String lock) {
            izLock = lock;
        }
    }
}
