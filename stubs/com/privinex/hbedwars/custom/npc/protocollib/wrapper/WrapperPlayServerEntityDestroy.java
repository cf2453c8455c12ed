// Stand-in for the PacketWrapper library's WrapperPlayServerEntityDestroy (no registry serves it),
// written from the plug-in's callers.
package com.privinex.hbedwars.custom.npc.protocollib.wrapper;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

public class WrapperPlayServerEntityDestroy extends AbstractPacket {

    public static final PacketType TYPE = PacketType.Play.Server.ENTITY_DESTROY;

    public WrapperPlayServerEntityDestroy() {
        super(new PacketContainer(TYPE), TYPE);
        this.handle.getModifier().writeDefaults();
    }

    public WrapperPlayServerEntityDestroy(PacketContainer packet) {
        super(packet, TYPE);
    }

    public void setEntityIds(int[] value) {
        this.handle.getIntegerArrays().write(0, value);
    }
}
