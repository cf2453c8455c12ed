// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

/** The server's item stack; the stand-in keeps a copy of the Bukkit stack it was made from. */
public final class ItemStack {

    private final org.bukkit.inventory.ItemStack item;

    public ItemStack(org.bukkit.inventory.ItemStack item) {
        this.item = item;
    }
}
