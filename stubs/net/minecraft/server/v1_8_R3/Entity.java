// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;

public abstract class Entity {

    private static int entityCount;

    private final int id;
    public World world;
    public double locX;
    public double locY;
    public double locZ;
    public float yaw;
    public float pitch;
    public float width = 0.6f;
    public float length = 1.8f;
    public boolean dead;
    protected CraftEntity bukkitEntity;
    /** Metadata: 0 flags (0x20 invisible), 2 custom name, 3 custom name shown. */
    protected DataWatcher datawatcher;

    public Entity(World world) {
        synchronized (Entity.class) {
            this.id = entityCount++;
        }
        this.world = world;
        this.datawatcher = new DataWatcher(this);
        this.datawatcher.a(0, (byte) 0);
        this.datawatcher.a(2, "");
        this.datawatcher.a(3, (byte) 0);
    }

    public int getId() {
        return this.id;
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        this.locX = x;
        this.locY = y;
        this.locZ = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
        this.locX = x;
        this.locY = y;
        this.locZ = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public DataWatcher getDataWatcher() {
        return this.datawatcher;
    }

    public void setInvisible(boolean invisible) {
        byte flags = this.datawatcher.getByte(0);
        this.datawatcher.watch(0, (byte) (invisible ? flags | 0x20 : flags & ~0x20));
    }

    public void setCustomName(String name) {
        this.datawatcher.watch(2, name);
    }

    public void setCustomNameVisible(boolean visible) {
        this.datawatcher.watch(3, (byte) (visible ? 1 : 0));
    }

    public void setSize(float width, float length) {
        this.width = width;
        this.length = length;
    }

    public CraftEntity getBukkitEntity() {
        if (this.bukkitEntity == null) {
            org.bukkit.craftbukkit.v1_8_R3.CraftWorld craftWorld = this.world == null ? null : this.world.getWorld();
            Location location = new Location(craftWorld, this.locX, this.locY, this.locZ, this.yaw, this.pitch);
            CraftEntity entity = this instanceof EntityLiving
                    ? new CraftLivingEntity(craftWorld, location)
                    : new CraftEntity(craftWorld, location);
            entity.setHandle(this);
            this.bukkitEntity = entity;
        }
        return this.bukkitEntity;
    }
}
