// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EntityType;

public class CraftCreeper extends CraftCreature implements Creeper {
    private boolean powered;

    public CraftCreeper(CraftWorld world, Location location) {
        super(world, location);
    }

    @Override
    public boolean isPowered() {
        return powered;
    }

    @Override
    public void setPowered(boolean value) {
        this.powered = value;
    }

    @Override
    public EntityType getType() {
        return EntityType.CREEPER;
    }
}
