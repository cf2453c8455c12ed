// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
