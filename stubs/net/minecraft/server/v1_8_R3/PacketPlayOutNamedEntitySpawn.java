// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

import java.util.List;
import java.util.UUID;

/**
 * Plain fields (entity id, profile id, fixed-point x/y/z, yaw, pitch, held item, metadata),
 * set by the callers through reflection.
 */
public class PacketPlayOutNamedEntitySpawn implements Packet<Object> {

    private int a;
    private UUID b;
    private int c;
    private int d;
    private int e;
    private byte f;
    private byte g;
    private int h;
    private DataWatcher i;
    private List<Object> j;

    public PacketPlayOutNamedEntitySpawn() {
    }
}
