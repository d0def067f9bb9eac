/*
 * Event object holding a single empty flag, which is set in the constructor.
 */
package com.taltevio.video.event;

public class ClearEvent {
    private boolean empty;

    public boolean isEmpty() {
        return empty;
    }

    public ClearEvent(boolean empty) {
        this.empty = empty;
    }

    public void setEmpty(boolean empty) {
    }

}
