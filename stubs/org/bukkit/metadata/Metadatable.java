// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.metadata;

public interface Metadatable {
    void setMetadata(String metadataKey, MetadataValue newMetadataValue);
}
