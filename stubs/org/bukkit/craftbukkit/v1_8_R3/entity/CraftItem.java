// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class CraftItem extends CraftEntity implements Item {
    private ItemStack item;
    private int pickupDelay;

    public CraftItem(CraftWorld world, Location location, ItemStack item) {
        super(world, location);
        setItemStack(item);
    }

    @Override
    public ItemStack getItemStack() {
        return item;
    }

    @Override
    public void setItemStack(ItemStack stack) {
        this.item = stack == null ? null : stack.clone();
    }

    @Override
    public int getPickupDelay() {
        return pickupDelay;
    }

    @Override
    public void setPickupDelay(int delay) {
        this.pickupDelay = Math.min(delay, Short.MAX_VALUE);
    }

    @Override
    public EntityType getType() {
        return EntityType.DROPPED_ITEM;
    }
}
