// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.entity;

import org.bukkit.util.Vector;

public interface Fireball extends Projectile {
    void setDirection(Vector direction);

    Vector getDirection();
}
