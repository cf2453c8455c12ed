// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

/** Plain fields (entity id, head yaw), set by the callers through reflection. */
public class PacketPlayOutEntityHeadRotation implements Packet<Object> {

    private int a;
    private byte b;

    public PacketPlayOutEntityHeadRotation() {
    }
}
