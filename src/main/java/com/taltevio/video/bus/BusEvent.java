package com.taltevio.video.bus;

/**
 * Base of the events sent through {@link Bus}; listeners check the subtype they care about.
 */
public class BusEvent {
}
