// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.configuration;

import java.util.Map;

public interface Configuration extends ConfigurationSection {
    @Override
    void addDefault(String path, Object value);

    void addDefaults(Map<String, Object> defaults);

    void addDefaults(Configuration defaults);

    void setDefaults(Configuration defaults);

    Configuration getDefaults();

    ConfigurationOptions options();
}
