package com.taltalia.eye.publico.event;

/**
 * Posted on the EventBus when the network comes or goes.
 */
public class MessageNetworkChange {
    private final boolean available;

    public MessageNetworkChange(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
