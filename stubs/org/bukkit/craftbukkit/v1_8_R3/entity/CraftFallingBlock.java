// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Material;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;

public class CraftFallingBlock extends CraftEntity implements FallingBlock {
    private final Material material;
    private final byte data;
    private boolean dropItem = true;
    private boolean hurtEntities;

    public CraftFallingBlock(CraftWorld world, Location location, Material material, byte data) {
        super(world, location);
        this.material = material;
        this.data = data;
    }

    @Override
    public Material getMaterial() {
        return material;
    }

    @Override
    public byte getBlockData() {
        return data;
    }

    @Override
    public boolean getDropItem() {
        return dropItem;
    }

    @Override
    public void setDropItem(boolean drop) {
        this.dropItem = drop;
    }

    @Override
    public boolean canHurtEntities() {
        return hurtEntities;
    }

    @Override
    public void setHurtEntities(boolean hurtEntities) {
        this.hurtEntities = hurtEntities;
    }

    @Override
    public EntityType getType() {
        return EntityType.FALLING_BLOCK;
    }
}
