// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.HorseInventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

// Slot 0 holds the saddle, slot 1 the armour.
public class CraftInventoryHorse extends CraftInventory implements HorseInventory {
    public CraftInventoryHorse(InventoryHolder holder) {
        super(holder, 2, "Horse");
    }

    @Override
    public ItemStack getSaddle() {
        return getItem(0);
    }

    @Override
    public ItemStack getArmor() {
        return getItem(1);
    }

    @Override
    public void setSaddle(ItemStack stack) {
        setItem(0, stack);
    }

    @Override
    public void setArmor(ItemStack stack) {
        setItem(1, stack);
    }
}
