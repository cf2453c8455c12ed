// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.projectiles;

// What can shoot a projectile (living entities and, in Bukkit, dispensers).
public interface ProjectileSource {
}
