package com.taltevio.video.bus.event;

import com.taltevio.video.bus.BusEvent;

/**
 * Bus event carrying whether live initialisation succeeded.
 */
public class DPLiveInitEvent extends BusEvent {
    public boolean isSuccess;

    public DPLiveInitEvent(boolean success) {
        isSuccess = success;
    }
}
