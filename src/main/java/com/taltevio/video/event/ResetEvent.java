/*
 * Event object holding a single reset flag, which is set in the constructor.
 */
package com.taltevio.video.event;

public class ResetEvent {
    private boolean reset;

    public boolean isReset() {
        return reset;
    }

    public ResetEvent(boolean reset) {
        this.reset = reset;
    }

    public void setReset(boolean reset) {
    }

}
