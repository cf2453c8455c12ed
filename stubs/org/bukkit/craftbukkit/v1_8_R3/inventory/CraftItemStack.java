// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

// Conversion of Bukkit item stacks to the server's own stacks.
public final class CraftItemStack {
    private CraftItemStack() {
    }

    public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack original) {
        if (original == null || original.getType() == Material.AIR) {
            return null;
        }
        return new net.minecraft.server.v1_8_R3.ItemStack(original.clone());
    }
}
