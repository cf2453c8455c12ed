// Stand-in for ProtocolLib's PacketType, written from the plug-in's callers.
package com.comphenix.protocol;

import net.minecraft.server.v1_8_R3.PacketPlayInUseEntity;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityHeadRotation;
import net.minecraft.server.v1_8_R3.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardTeam;

/** A packet type: its name, its direction and the server packet class behind it. */
public class PacketType {

    private final String name;
    private final boolean server;
    private final Class<?> packetClass;

    private PacketType(String name, boolean server, Class<?> packetClass) {
        this.name = name;
        this.server = server;
        this.packetClass = packetClass;
    }

    public String name() {
        return this.name;
    }

    public boolean isServer() {
        return this.server;
    }

    public boolean isClient() {
        return !this.server;
    }

    public Class<?> getPacketClass() {
        return this.packetClass;
    }

    /** The type whose packet class is the class of the given packet, or null. */
    public static PacketType fromClass(Class<?> packetClass) {
        for (PacketType type : new PacketType[] {Play.Server.ENTITY_HEAD_ROTATION, Play.Server.PLAYER_INFO,
                Play.Server.ENTITY_DESTROY, Play.Server.NAMED_ENTITY_SPAWN, Play.Server.SCOREBOARD_TEAM,
                Play.Client.USE_ENTITY}) {
            if (type.packetClass == packetClass) {
                return type;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return (this.server ? "Play.Server." : "Play.Client.") + this.name;
    }

    public static class Play {

        public static class Server {
            public static final PacketType NAMED_ENTITY_SPAWN = new PacketType("NAMED_ENTITY_SPAWN", true, PacketPlayOutNamedEntitySpawn.class);
            public static final PacketType ENTITY_DESTROY = new PacketType("ENTITY_DESTROY", true, PacketPlayOutEntityDestroy.class);
            public static final PacketType ENTITY_HEAD_ROTATION = new PacketType("ENTITY_HEAD_ROTATION", true, PacketPlayOutEntityHeadRotation.class);
            public static final PacketType PLAYER_INFO = new PacketType("PLAYER_INFO", true, PacketPlayOutPlayerInfo.class);
            public static final PacketType SCOREBOARD_TEAM = new PacketType("SCOREBOARD_TEAM", true, PacketPlayOutScoreboardTeam.class);
        }

        public static class Client {
            public static final PacketType USE_ENTITY = new PacketType("USE_ENTITY", false, PacketPlayInUseEntity.class);
        }
    }
}
