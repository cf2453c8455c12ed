// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;

public class CraftFirework extends CraftEntity implements Firework {
    private final ItemStack item = new ItemStack(Material.FIREWORK);

    public CraftFirework(CraftWorld world, Location location) {
        super(world, location);
    }

    @Override
    public FireworkMeta getFireworkMeta() {
        return (FireworkMeta) item.getItemMeta();
    }

    @Override
    public void setFireworkMeta(FireworkMeta meta) {
        item.setItemMeta(meta);
    }

    /** Bursts at once: the rocket is gone. */
    @Override
    public void detonate() {
        remove();
    }

    @Override
    public EntityType getType() {
        return EntityType.FIREWORK;
    }
}
