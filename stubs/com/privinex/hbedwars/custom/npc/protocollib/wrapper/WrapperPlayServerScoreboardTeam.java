// Stand-in for the PacketWrapper library's WrapperPlayServerScoreboardTeam (no registry serves it),
// written from the plug-in's callers.
package com.privinex.hbedwars.custom.npc.protocollib.wrapper;

import java.util.Collection;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

public class WrapperPlayServerScoreboardTeam extends AbstractPacket {

    public static final PacketType TYPE = PacketType.Play.Server.SCOREBOARD_TEAM;

    public WrapperPlayServerScoreboardTeam() {
        super(new PacketContainer(TYPE), TYPE);
        this.handle.getModifier().writeDefaults();
    }

    public WrapperPlayServerScoreboardTeam(PacketContainer packet) {
        super(packet, TYPE);
    }

    public void setName(String value) {
        this.handle.getStrings().write(0, value);
    }

    public void setDisplayName(String value) {
        this.handle.getStrings().write(1, value);
    }

    public void setNameTagVisibility(String value) {
        this.handle.getStrings().write(4, value);
    }

    /** Players (entries) of the team. */
    public void setPlayers(Collection<String> value) {
        this.handle.getSpecificModifier(Collection.class).write(0, value);
    }

    /** 0 create, 1 remove, 2 update, 3 add players, 4 remove players. */
    public void setMode(int value) {
        this.handle.getIntegers().write(1, value);
    }
}
