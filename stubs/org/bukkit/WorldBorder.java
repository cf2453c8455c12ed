// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit;

public interface WorldBorder {
    void reset();

    double getSize();

    void setSize(double newSize);

    Location getCenter();

    void setCenter(double x, double z);
}
