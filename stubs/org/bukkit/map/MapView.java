// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.map;

import java.util.List;

import org.bukkit.World;

public interface MapView {
    enum Scale {
        CLOSEST(0),
        CLOSE(1),
        NORMAL(2),
        FAR(3),
        FARTHEST(4);

        private final byte value;

        Scale(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }

    short getId();

    Scale getScale();

    void setScale(Scale scale);

    int getCenterX();

    int getCenterZ();

    void setCenterX(int x);

    void setCenterZ(int z);

    World getWorld();

    List<MapRenderer> getRenderers();

    void addRenderer(MapRenderer renderer);

    boolean removeRenderer(MapRenderer renderer);
}
