// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
    byte getData();

    Block getRelative(int modX, int modY, int modZ);

    Block getRelative(BlockFace face);

    Material getType();

    World getWorld();

    int getX();

    int getY();

    int getZ();

    Location getLocation();

    void setData(byte data);

    void setType(Material type);

    @Deprecated
    boolean setTypeIdAndData(int type, byte data, boolean applyPhysics);

    BlockState getState();
}
