// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public interface LeatherArmorMeta extends ItemMeta {
    Color getColor();

    void setColor(Color color);

    @Override
    LeatherArmorMeta clone();
}
