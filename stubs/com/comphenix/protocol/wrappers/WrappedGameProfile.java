// Stand-in for ProtocolLib's WrappedGameProfile, written from the plug-in's callers.
package com.comphenix.protocol.wrappers;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class WrappedGameProfile {

    private final GameProfile handle;

    private WrappedGameProfile(GameProfile handle) {
        this.handle = handle;
    }

    public WrappedGameProfile(UUID id, String name) {
        this(new GameProfile(id, name));
    }

    public static WrappedGameProfile fromHandle(Object handle) {
        return new WrappedGameProfile((GameProfile) handle);
    }

    public GameProfile getHandle() {
        return this.handle;
    }

    public UUID getUUID() {
        return this.handle.getId();
    }

    public String getName() {
        return this.handle.getName();
    }
}
