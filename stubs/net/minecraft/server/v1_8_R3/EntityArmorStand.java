// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

/** An armour stand; its flags (10): 0x01 small, 0x02 has gravity. */
public class EntityArmorStand extends EntityLiving {

    /** The network type id of armour stands. */
    static final int TYPE_ID = 30;

    public EntityArmorStand(World world) {
        super(world);
        this.datawatcher.a(10, (byte) 0x02);
        this.setSize(0.5f, 1.975f);
    }

    public EntityArmorStand(World world, double x, double y, double z) {
        this(world);
        this.setLocation(x, y, z, this.yaw, this.pitch);
    }

    public void setSmall(boolean small) {
        this.setFlag(0x01, small);
    }

    public void setGravity(boolean gravity) {
        this.setFlag(0x02, gravity);
    }

    private void setFlag(int flag, boolean on) {
        byte flags = this.datawatcher.getByte(10);
        this.datawatcher.watch(10, (byte) (on ? flags | flag : flags & ~flag));
    }
}
