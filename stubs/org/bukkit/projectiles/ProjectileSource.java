// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.projectiles;

import org.bukkit.entity.Projectile;

// What can shoot a projectile (living entities and, in Bukkit, dispensers).
public interface ProjectileSource {
    <T extends Projectile> T launchProjectile(Class<? extends T> projectile);
}
