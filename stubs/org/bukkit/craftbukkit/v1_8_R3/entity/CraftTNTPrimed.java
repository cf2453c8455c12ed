// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.TNTPrimed;

public class CraftTNTPrimed extends CraftEntity implements TNTPrimed {
    private int fuseTicks = 80;

    public CraftTNTPrimed(CraftWorld world, Location location) {
        super(world, location);
    }

    @Override
    public void setFuseTicks(int fuseTicks) {
        this.fuseTicks = fuseTicks;
    }

    @Override
    public int getFuseTicks() {
        return fuseTicks;
    }

    @Override
    public EntityType getType() {
        return EntityType.PRIMED_TNT;
    }
}
