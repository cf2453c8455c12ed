// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.plugin.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.plugin.Plugin;

/** Keeps the outgoing plugin channels each plug-in has registered. */
public class StandardMessenger implements Messenger {
    private final Map<Plugin, Set<String>> outgoingByPlugin = new HashMap<Plugin, Set<String>>();

    @Override
    public synchronized void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        if (plugin == null) {
            throw new IllegalArgumentException("Plugin cannot be null");
        }
        validateChannel(channel);
        Set<String> channels = outgoingByPlugin.get(plugin);
        if (channels == null) {
            channels = new HashSet<String>();
            outgoingByPlugin.put(plugin, channels);
        }
        channels.add(channel);
    }

    @Override
    public synchronized void unregisterOutgoingPluginChannel(Plugin plugin, String channel) {
        if (plugin == null) {
            throw new IllegalArgumentException("Plugin cannot be null");
        }
        validateChannel(channel);
        Set<String> channels = outgoingByPlugin.get(plugin);
        if (channels != null) {
            channels.remove(channel);
        }
    }

    @Override
    public synchronized void unregisterOutgoingPluginChannel(Plugin plugin) {
        if (plugin == null) {
            throw new IllegalArgumentException("Plugin cannot be null");
        }
        outgoingByPlugin.remove(plugin);
    }

    @Override
    public synchronized Set<String> getOutgoingChannels(Plugin plugin) {
        Set<String> channels = outgoingByPlugin.get(plugin);
        return channels == null ? Collections.<String>emptySet() : Collections.unmodifiableSet(new HashSet<String>(channels));
    }

    @Override
    public synchronized boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
        validateChannel(channel);
        Set<String> channels = outgoingByPlugin.get(plugin);
        return channels != null && channels.contains(channel);
    }

    public static void validateChannel(String channel) {
        if (channel == null) {
            throw new IllegalArgumentException("Channel cannot be null");
        }
        if (channel.length() > Messenger.MAX_CHANNEL_SIZE) {
            throw new ChannelNameTooLongException(channel);
        }
    }

    /** What a server checks before a plug-in message leaves: the source must be enabled and have registered the channel. */
    public static void validatePluginMessage(Messenger messenger, Plugin source, String channel, byte[] message) {
        if (messenger == null) {
            throw new IllegalArgumentException("Messenger cannot be null");
        }
        if (source == null) {
            throw new IllegalArgumentException("Plugin source cannot be null");
        }
        if (!source.isEnabled()) {
            throw new IllegalArgumentException("Plugin must be enabled to send messages");
        }
        if (message == null) {
            throw new IllegalArgumentException("Message cannot be null");
        }
        if (!messenger.isOutgoingChannelRegistered(source, channel)) {
            throw new ChannelNotRegisteredException(channel);
        }
        if (message.length > Messenger.MAX_MESSAGE_SIZE) {
            throw new MessageTooLargeException(message);
        }
    }
}
