/*
 * Holds the display data for one episode entry: name, cover, lock flag, episode count and
 * position, plus a boolean isWatch flag. Each field has a setter, so an instance can be filled in
 * by hand.
 */
package com.taltevio.video.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class DPDramaEntity implements Serializable {

    private String name;
    private String coverImg;
    private String izLock;
    private int totalEpisode;
    private int episodeIndex;
    private String episodeName;

    // 是否被观看过（本地解锁过）
    private boolean isWatch = false;

    public boolean isWatch() {
        return isWatch;
    }

    public void setWatch(boolean watch) {
        isWatch = watch;
    }

    /**
     * Stores the string as given, null included; it does not toggle the value the way setIzLock in
     * CategoryListBean does.
     */
    public void setIzLock(String lock) {
        izLock = lock;
    }

    public String getName() {
        return name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    /**
     * True only for exactly "N"; "Y", null or empty all give false.
     */
    public boolean isIzLock() {
        return !TextUtils.isEmpty(izLock) && izLock.equals("N");
    }

    public int getTotalEpisode() {
        return totalEpisode;
    }

    public int getEpisodeIndex() {
        return episodeIndex;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setTotalEpisode(int totalEpisode) {
        this.totalEpisode = totalEpisode;
    }

    public void setEpisodeIndex(int episodeIndex) {
        this.episodeIndex = episodeIndex;
    }

    public void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIzLock() {
        return izLock;
    }
}
