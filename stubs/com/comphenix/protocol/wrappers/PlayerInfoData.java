// Stand-in for ProtocolLib's PlayerInfoData, written from the plug-in's callers.
package com.comphenix.protocol.wrappers;

/** One entry of a player info (tab list) packet. */
public class PlayerInfoData {

    private final WrappedGameProfile profile;
    private final int latency;
    private final EnumWrappers.NativeGameMode gameMode;
    private final WrappedChatComponent displayName;

    public PlayerInfoData(WrappedGameProfile profile, int latency, EnumWrappers.NativeGameMode gameMode, WrappedChatComponent displayName) {
        this.profile = profile;
        this.latency = latency;
        this.gameMode = gameMode;
        this.displayName = displayName;
    }

    public WrappedGameProfile getProfile() {
        return this.profile;
    }

    public int getLatency() {
        return this.latency;
    }

    public EnumWrappers.NativeGameMode getGameMode() {
        return this.gameMode;
    }

    public WrappedChatComponent getDisplayName() {
        return this.displayName;
    }
}
