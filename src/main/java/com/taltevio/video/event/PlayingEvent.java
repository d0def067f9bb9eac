/*
 * Event that carries an optional episode index and a reward count that can be changed after
 * construction.
 */
package com.taltevio.video.event;

/*
 *
 *   正在播放主界面
 *
 */
public class PlayingEvent {
    /**
     * -1 marks that no index was given, which is what the no-argument constructor leaves, while
     * reward starts at 0.
     */
    private int playIndex = -1;
    private int reward;

    public PlayingEvent() {
    }

    public PlayingEvent(int playIndex) {
        this.playIndex = playIndex;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public int getPlayIndex() {
        return playIndex;
    }
}
