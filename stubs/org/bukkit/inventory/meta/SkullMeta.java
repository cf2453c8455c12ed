// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
    String getOwner();

    boolean hasOwner();

    boolean setOwner(String owner);

    @Override
    SkullMeta clone();
}
