// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.plugin.messaging;

import java.util.Set;

import org.bukkit.plugin.Plugin;

public interface Messenger {
    int MAX_MESSAGE_SIZE = 32766;
    int MAX_CHANNEL_SIZE = 20;

    void registerOutgoingPluginChannel(Plugin plugin, String channel);

    void unregisterOutgoingPluginChannel(Plugin plugin, String channel);

    void unregisterOutgoingPluginChannel(Plugin plugin);

    Set<String> getOutgoingChannels(Plugin plugin);

    boolean isOutgoingChannelRegistered(Plugin plugin, String channel);
}
