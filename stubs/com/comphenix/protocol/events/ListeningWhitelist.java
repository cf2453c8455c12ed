// Stand-in for ProtocolLib's ListeningWhitelist, written from the plug-in's callers.
package com.comphenix.protocol.events;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import com.comphenix.protocol.PacketType;

/** The packet types a listener wants to see, and its priority. */
public class ListeningWhitelist {

    public static final ListeningWhitelist EMPTY_WHITELIST = new ListeningWhitelist(ListenerPriority.LOW, Collections.<PacketType>emptySet());

    private final ListenerPriority priority;
    private final Set<PacketType> types;

    public ListeningWhitelist(ListenerPriority priority, Set<PacketType> types) {
        this.priority = priority;
        this.types = Collections.unmodifiableSet(new LinkedHashSet<>(types));
    }

    public ListenerPriority getPriority() {
        return this.priority;
    }

    public Set<PacketType> getTypes() {
        return this.types;
    }
}
