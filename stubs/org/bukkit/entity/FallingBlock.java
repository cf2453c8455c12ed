// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.entity;

import org.bukkit.Material;

public interface FallingBlock extends Entity {
    Material getMaterial();

    byte getBlockData();

    boolean getDropItem();

    void setDropItem(boolean drop);

    boolean canHurtEntities();

    void setHurtEntities(boolean hurtEntities);
}
