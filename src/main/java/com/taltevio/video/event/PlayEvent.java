/*
 * Event that reports an action on an episode, with a type code taken from the constants below and
 * the ids that the action applies to.
 */
package com.taltevio.video.event;

public class PlayEvent {
    public static final int TYPE_LIKE = 1;      //点赞
    public static final int TYPE_COLLECT = 2;   //收藏
    public static final int TYPE_PLAYING = 3;   //正在播放
    public static final int TYPE_FORWARD_PLAYING = 4;
    private int type;
    private String playLetId;
    private String episodeId;

    /**
     * Sets all three fields, unlike the constructor below.
     */
    public PlayEvent(String playLetId, String episodeId, int type) {
        this.playLetId = playLetId;
        this.episodeId = episodeId;
        this.type = type;
    }


    /**
     * Leaves playLetId null, so a receiver of this form must work from episodeId alone.
     */
    public PlayEvent(String episodeId, int type) {
        this.episodeId = episodeId;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getPlayLetId() {
        return playLetId;
    }

    public String getEpisodeId() {
        return episodeId;
    }
}
