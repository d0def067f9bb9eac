/*
 * Immutable event whose single int index is set in the constructor and read back through
 * getPlayIndex.
 */
package com.taltevio.video.event;

/*
 *
 *   切换剧集事件
 *
 */
public class PlayGoEvent {
    private int playIndex;

    public PlayGoEvent(int playIndex) {
        this.playIndex = playIndex;
    }

    public int getPlayIndex() {
        return playIndex;
    }
}
