package com.taltevio.video.bus;

/**
 * Receives events posted on the app's bus; implementations pick the subtypes they care about.
 */
public interface IBusListener {
    void onBusEvent(BusEvent event);
}
