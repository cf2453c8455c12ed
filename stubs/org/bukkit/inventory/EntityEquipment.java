// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.inventory;

import org.bukkit.entity.Entity;

public interface EntityEquipment {
    ItemStack getItemInHand();

    void setItemInHand(ItemStack stack);

    ItemStack getHelmet();

    void setHelmet(ItemStack helmet);

    ItemStack getChestplate();

    void setChestplate(ItemStack chestplate);

    ItemStack getLeggings();

    void setLeggings(ItemStack leggings);

    ItemStack getBoots();

    void setBoots(ItemStack boots);

    ItemStack[] getArmorContents();

    void setArmorContents(ItemStack[] items);

    void clear();

    Entity getHolder();
}
