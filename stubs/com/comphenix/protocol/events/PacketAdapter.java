// Stand-in for ProtocolLib's PacketAdapter, written from the plug-in's callers.
package com.comphenix.protocol.events;

import java.util.LinkedHashSet;
import java.util.Set;

import com.comphenix.protocol.PacketType;

import org.bukkit.plugin.Plugin;

/** A listener for the given packet types: server types are seen when sent, client types when received. */
public abstract class PacketAdapter implements PacketListener {

    protected Plugin plugin;
    protected ListenerPriority listenerPriority;
    protected ListeningWhitelist sendingWhitelist;
    protected ListeningWhitelist receivingWhitelist;

    public PacketAdapter(Plugin plugin, PacketType... types) {
        this(plugin, ListenerPriority.NORMAL, types);
    }

    public PacketAdapter(Plugin plugin, ListenerPriority listenerPriority, PacketType... types) {
        this.plugin = plugin;
        this.listenerPriority = listenerPriority;
        Set<PacketType> sending = new LinkedHashSet<>();
        Set<PacketType> receiving = new LinkedHashSet<>();
        for (PacketType type : types) {
            if (type == null) {
                continue;
            }
            if (type.isServer()) {
                sending.add(type);
            } else {
                receiving.add(type);
            }
        }
        this.sendingWhitelist = new ListeningWhitelist(listenerPriority, sending);
        this.receivingWhitelist = new ListeningWhitelist(listenerPriority, receiving);
    }

    @Override
    public void onPacketSending(PacketEvent event) {
    }

    @Override
    public void onPacketReceiving(PacketEvent event) {
    }

    @Override
    public ListeningWhitelist getSendingWhitelist() {
        return this.sendingWhitelist;
    }

    @Override
    public ListeningWhitelist getReceivingWhitelist() {
        return this.receivingWhitelist;
    }

    @Override
    public Plugin getPlugin() {
        return this.plugin;
    }
}
