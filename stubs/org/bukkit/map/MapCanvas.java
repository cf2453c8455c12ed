// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.map;

import java.awt.Image;

public interface MapCanvas {
    MapView getMapView();

    void drawImage(int x, int y, Image image);
}
