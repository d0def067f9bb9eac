package com.taltevio.video.bus.event;

import com.taltevio.video.bus.BusEvent;

/**
 * Bus event carrying whether the start step succeeded.
 */
public class DPStartEvent extends BusEvent {
    public boolean isSuccess;

    public DPStartEvent(boolean success) {
        isSuccess = success;
    }
}
