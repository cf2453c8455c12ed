// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.entity;

import org.bukkit.inventory.HorseInventory;
import org.bukkit.inventory.InventoryHolder;

public interface Horse extends Animals, Tameable, InventoryHolder {
    Variant getVariant();

    void setVariant(Variant variant);

    HorseInventory getInventory();

    enum Variant {
        HORSE, DONKEY, MULE, UNDEAD_HORSE, SKELETON_HORSE
    }
}
