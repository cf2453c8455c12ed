// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.plugin;

public class IllegalPluginAccessException extends RuntimeException {
    public IllegalPluginAccessException(String msg) {
        super(msg);
    }
}
