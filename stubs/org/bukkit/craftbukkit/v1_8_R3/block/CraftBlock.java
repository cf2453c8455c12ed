// Stand-in for the CraftBukkit server (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

/** A block position in a world; type and data are read from and written to the world's block map. */
public class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x;
    private final int y;
    private final int z;

    public CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public int getZ() {
        return z;
    }

    @Override
    public Material getType() {
        return world.getBlockType(x, y, z);
    }

    @Override
    public byte getData() {
        return world.getBlockData(x, y, z);
    }

    @Override
    public void setType(Material type) {
        if (type == null) {
            throw new IllegalArgumentException("Material cannot be null");
        }
        world.setBlock(x, y, z, type, (byte) 0);
    }

    @Override
    public void setData(byte data) {
        world.setBlock(x, y, z, getType(), data);
    }

    @Override
    @Deprecated
    public boolean setTypeIdAndData(int type, byte data, boolean applyPhysics) {
        Material material = Material.getMaterial(type);
        if (material == null) {
            return false;
        }
        world.setBlock(x, y, z, material, data);
        return true;
    }

    public void setTypeAndData(Material type, byte data) {
        world.setBlock(x, y, z, type, data);
    }

    @Override
    public Block getRelative(int modX, int modY, int modZ) {
        return world.getBlockAt(x + modX, y + modY, z + modZ);
    }

    @Override
    public Block getRelative(BlockFace face) {
        return getRelative(face.getModX(), face.getModY(), face.getModZ());
    }

    @Override
    public BlockState getState() {
        return new CraftBlockState(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CraftBlock)) {
            return false;
        }
        CraftBlock other = (CraftBlock) o;
        return this.x == other.x && this.y == other.y && this.z == other.z && this.world.equals(other.world);
    }

    @Override
    public int hashCode() {
        return this.y << 24 ^ this.x ^ this.z ^ this.world.hashCode();
    }

    @Override
    public String toString() {
        return "CraftBlock{world=" + world.getName() + ",x=" + x + ",y=" + y + ",z=" + z + ",type=" + getType() + ",data=" + getData() + '}';
    }
}
