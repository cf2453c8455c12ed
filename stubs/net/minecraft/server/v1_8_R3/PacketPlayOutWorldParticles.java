// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

/** Particles at x/y/z, spread by the offsets, with speed, count and the particle's extra data. */
public class PacketPlayOutWorldParticles implements Packet<Object> {

    private EnumParticle a;
    private float b;
    private float c;
    private float d;
    private float e;
    private float f;
    private float g;
    private float h;
    private int i;
    private boolean j;
    private int[] k;

    public PacketPlayOutWorldParticles(EnumParticle particle, boolean longDistance, float x, float y, float z,
                                       float offsetX, float offsetY, float offsetZ, float speed, int count, int... data) {
        this.a = particle;
        this.j = longDistance;
        this.b = x;
        this.c = y;
        this.d = z;
        this.e = offsetX;
        this.f = offsetY;
        this.g = offsetZ;
        this.h = speed;
        this.i = count;
        this.k = data;
    }
}
