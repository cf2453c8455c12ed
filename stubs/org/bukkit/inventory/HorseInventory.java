// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.inventory;

public interface HorseInventory extends Inventory {
    ItemStack getSaddle();

    ItemStack getArmor();

    void setSaddle(ItemStack stack);

    void setArmor(ItemStack stack);
}
