// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

import java.util.Map;

/** An entity's metadata: all values, or only the ones changed since last sent. */
public class PacketPlayOutEntityMetadata implements Packet<Object> {

    private int a;
    private Map<Integer, Object> b;

    public PacketPlayOutEntityMetadata(int entityId, DataWatcher dataWatcher, boolean all) {
        this.a = entityId;
        this.b = all ? dataWatcher.c() : dataWatcher.b();
    }
}
