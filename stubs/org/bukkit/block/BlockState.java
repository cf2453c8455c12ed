// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.material.MaterialData;

public interface BlockState {
    Block getBlock();

    MaterialData getData();

    Material getType();

    World getWorld();

    Location getLocation();

    void setData(MaterialData data);

    void setType(Material type);

    boolean update();

    boolean update(boolean force);
}
