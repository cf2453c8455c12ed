// Stand-in for ProtocolLib's ListenerPriority, written from the plug-in's callers.
package com.comphenix.protocol.events;

/** Listeners run from LOWEST to MONITOR. */
public enum ListenerPriority {
    LOWEST(0),
    LOW(1),
    NORMAL(2),
    HIGH(3),
    HIGHEST(4),
    MONITOR(5);

    private final int slot;

    ListenerPriority(int slot) {
        this.slot = slot;
    }

    public int getSlot() {
        return this.slot;
    }
}
