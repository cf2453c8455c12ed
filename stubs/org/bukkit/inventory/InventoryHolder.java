// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
