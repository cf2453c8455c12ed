// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.material;

import org.bukkit.DyeColor;

public interface Colorable {
    DyeColor getColor();

    void setColor(DyeColor color);
}
