// Stand-in for ProtocolLib's ProtocolLibrary, written from the plug-in's callers.
package com.comphenix.protocol;

import com.comphenix.protocol.injector.PacketFilterManager;

public class ProtocolLibrary {

    private static final PacketFilterManager MANAGER = new PacketFilterManager();

    public static ProtocolManager getProtocolManager() {
        return MANAGER;
    }
}
