// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.plugin;

public enum ServicePriority {
    Lowest,
    Low,
    Normal,
    High,
    Highest
}
