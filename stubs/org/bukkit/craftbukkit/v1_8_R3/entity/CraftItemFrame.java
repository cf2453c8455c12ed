// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ItemFrame;
import org.bukkit.inventory.ItemStack;

public class CraftItemFrame extends CraftEntity implements ItemFrame {
    private ItemStack item;

    public CraftItemFrame(CraftWorld world, Location location) {
        super(world, location);
    }

    @Override
    public ItemStack getItem() {
        return item == null ? null : item.clone();
    }

    @Override
    public void setItem(ItemStack item) {
        this.item = item == null ? null : item.clone();
    }

    @Override
    public EntityType getType() {
        return EntityType.ITEM_FRAME;
    }
}
