package com.privinex.hbedwars.util.cuboid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;

/**
 * A box of blocks in one world, given by two corners or by a centre and a radius. The world is kept by name, so
 * the box stays valid when the arena world is copied and loaded again.
 */
public class Cuboid {

    private final String worldName;
    private final int minX, minZ, maxX, maxZ;
    private int minY, maxY;

    public Cuboid(Location first, Location second) {
        this.worldName = first.getWorld().getName();
        this.minX = Math.min(first.getBlockX(), second.getBlockX());
        this.minY = Math.min(first.getBlockY(), second.getBlockY());
        this.minZ = Math.min(first.getBlockZ(), second.getBlockZ());
        this.maxX = Math.max(first.getBlockX(), second.getBlockX());
        this.maxY = Math.max(first.getBlockY(), second.getBlockY());
        this.maxZ = Math.max(first.getBlockZ(), second.getBlockZ());
    }

    public Cuboid(Location centre, int radius) {
        this(centre.clone().subtract(radius, radius, radius), centre.clone().add(radius, radius, radius));
    }

    public boolean contains(Location location) {
        return location.getWorld() != null && location.getWorld().getName().equals(this.worldName)
                && location.getBlockX() >= this.minX && location.getBlockX() <= this.maxX
                && location.getBlockY() >= this.minY && location.getBlockY() <= this.maxY
                && location.getBlockZ() >= this.minZ && location.getBlockZ() <= this.maxZ;
    }

    public List<Block> getBlocks() {
        List<Block> blocks = new ArrayList<>();
        Iterator<Block> iterator = new CuboidBlockIterator(Bukkit.getWorld(this.worldName),
                this.minX, this.minY, this.minZ, this.maxX, this.maxY, this.maxZ);
        while (iterator.hasNext()) {
            blocks.add(iterator.next());
        }
        return blocks;
    }

    public int getMinY() {
        return this.minY;
    }

    public void setMinY(int minY) {
        this.minY = minY;
    }

    public int getMaxY() {
        return this.maxY;
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }
}
