// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public interface MetadataValue {
    Object value();

    Plugin getOwningPlugin();

    void invalidate();
}
