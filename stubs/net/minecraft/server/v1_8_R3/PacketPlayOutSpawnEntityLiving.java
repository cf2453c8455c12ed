// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

import java.util.Map;

/** A living entity's spawn: id, type, fixed-point x/y/z (1/32 block), yaw and pitch bytes, metadata. */
public class PacketPlayOutSpawnEntityLiving implements Packet<Object> {

    private int a;
    private int b;
    private int c;
    private int d;
    private int e;
    private byte f;
    private byte g;
    private Map<Integer, Object> l;

    public PacketPlayOutSpawnEntityLiving(EntityLiving entity) {
        this.a = entity.getId();
        this.b = entity instanceof EntityArmorStand ? EntityArmorStand.TYPE_ID : 0;
        this.c = MathHelper.floor(entity.locX * 32.0D);
        this.d = MathHelper.floor(entity.locY * 32.0D);
        this.e = MathHelper.floor(entity.locZ * 32.0D);
        this.f = (byte) (int) (entity.yaw * 256.0F / 360.0F);
        this.g = (byte) (int) (entity.pitch * 256.0F / 360.0F);
        this.l = entity.getDataWatcher().c();
    }
}
