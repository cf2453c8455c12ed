// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.permissions;

public interface Permissible extends ServerOperator {
    boolean hasPermission(String name);
}
