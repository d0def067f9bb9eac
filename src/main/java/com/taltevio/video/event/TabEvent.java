/*
 * Immutable event carrying one isBlack flag, set at construction.
 */
package com.taltevio.video.event;

public class TabEvent {
    private boolean isBlack;

    public boolean isBlack() {
        return isBlack;
    }

    public TabEvent(boolean isBlack) {
        this.isBlack = isBlack;
    }
}
