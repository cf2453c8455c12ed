// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.plugin.messaging;

public class ChannelNameTooLongException extends RuntimeException {
    public ChannelNameTooLongException(String channel) {
        super("Attempted to send a Plugin Message to a channel that was too large. The maximum length a channel may be is "
                + Messenger.MAX_CHANNEL_SIZE + " chars (attempted " + channel.length() + " - '" + channel + ".");
    }
}
