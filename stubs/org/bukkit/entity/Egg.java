// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.entity;

public interface Egg extends Projectile {
}
