// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit;

import java.util.UUID;

import org.bukkit.permissions.ServerOperator;

public interface OfflinePlayer extends ServerOperator {
    String getName();

    UUID getUniqueId();
}
