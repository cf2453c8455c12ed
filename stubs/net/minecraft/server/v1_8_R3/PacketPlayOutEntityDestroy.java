// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutEntityDestroy implements Packet<Object> {

    private int[] a;

    public PacketPlayOutEntityDestroy() {
    }

    public PacketPlayOutEntityDestroy(int... entityIds) {
        this.a = entityIds;
    }
}
