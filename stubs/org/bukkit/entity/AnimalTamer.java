// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.entity;

import java.util.UUID;

public interface AnimalTamer {
    String getName();

    UUID getUniqueId();
}
