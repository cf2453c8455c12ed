// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

/** Relative entity move and look packets; the fields are the ones the client reads. */
public class PacketPlayOutEntity implements Packet<Object> {

    protected int a;
    protected byte b;
    protected byte c;
    protected byte d;
    protected byte e;
    protected byte f;
    protected boolean g;
    protected boolean h;

    public PacketPlayOutEntity() {
    }

    public PacketPlayOutEntity(int entityId) {
        this.a = entityId;
    }

    public static class PacketPlayOutEntityLook extends PacketPlayOutEntity {

        public PacketPlayOutEntityLook() {
            this.h = true;
        }

        public PacketPlayOutEntityLook(int entityId, byte yaw, byte pitch, boolean onGround) {
            super(entityId);
            this.e = yaw;
            this.f = pitch;
            this.g = onGround;
            this.h = true;
        }
    }
}
