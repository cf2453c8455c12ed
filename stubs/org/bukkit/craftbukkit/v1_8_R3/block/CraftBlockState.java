// Stand-in for the CraftBukkit server (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.material.MaterialData;

/** A snapshot of a block's type and data; update() writes it back. */
public class CraftBlockState implements BlockState {
    private final CraftBlock block;
    private Material type;
    private MaterialData data;

    public CraftBlockState(final CraftBlock block) {
        this.block = block;
        this.type = block.getType();
        this.data = new MaterialData(type, block.getData());
    }

    @Override
    public Block getBlock() {
        return block;
    }

    @Override
    public World getWorld() {
        return block.getWorld();
    }

    @Override
    public Location getLocation() {
        return block.getLocation();
    }

    @Override
    public MaterialData getData() {
        return data;
    }

    @Override
    public void setData(final MaterialData data) {
        this.data = data;
    }

    @Override
    public Material getType() {
        return type;
    }

    @Override
    public void setType(final Material type) {
        if (this.type != type) {
            this.type = type;
            this.data = new MaterialData(type);
        }
    }

    @Override
    public boolean update() {
        return update(false);
    }

    @Override
    public boolean update(boolean force) {
        if (block.getType() != type && !force) {
            return false;
        }
        block.setTypeAndData(type, data.getData());
        return true;
    }
}
