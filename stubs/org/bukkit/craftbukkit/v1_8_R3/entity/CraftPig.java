// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Pig;

public class CraftPig extends CraftAgeable implements Pig {
    private boolean saddle;

    public CraftPig(CraftWorld world, Location location) {
        super(world, location);
    }

    @Override
    public boolean hasSaddle() {
        return saddle;
    }

    @Override
    public void setSaddle(boolean saddled) {
        this.saddle = saddled;
    }

    @Override
    public EntityType getType() {
        return EntityType.PIG;
    }
}
