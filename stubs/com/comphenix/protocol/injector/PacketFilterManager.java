// Stand-in for ProtocolLib's protocol manager implementation, written from the plug-in's callers.
package com.comphenix.protocol.injector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.events.PacketListener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Hands packets to the registered listeners by priority, then keeps the packets that were not
 * cancelled: the ones sent to each player and the ones received from each player.
 */
public class PacketFilterManager implements ProtocolManager {

    private final List<PacketListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<UUID, List<PacketContainer>> sent = new ConcurrentHashMap<>();
    private final Map<UUID, List<PacketContainer>> received = new ConcurrentHashMap<>();

    @Override
    public void addPacketListener(PacketListener listener) {
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void removePacketListener(PacketListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void removePacketListeners(Plugin plugin) {
        for (PacketListener listener : this.listeners) {
            if (listener.getPlugin() == plugin) {
                this.listeners.remove(listener);
            }
        }
    }

    public List<PacketListener> getPacketListeners() {
        return Collections.unmodifiableList(new ArrayList<>(this.listeners));
    }

    @Override
    public void sendServerPacket(Player receiver, PacketContainer packet) {
        this.sendServerPacket(receiver, packet, true);
    }

    @Override
    public void sendServerPacket(Player receiver, PacketContainer packet, boolean filters) {
        if (receiver == null || packet == null) {
            throw new IllegalArgumentException("receiver and packet cannot be null");
        }
        if (filters) {
            PacketEvent event = PacketEvent.fromServer(this, packet, receiver);
            for (PacketListener listener : this.ordered(true)) {
                if (listener.getSendingWhitelist().getTypes().contains(packet.getType())) {
                    listener.onPacketSending(event);
                }
            }
            if (event.isCancelled()) {
                return;
            }
            packet = event.getPacket();
        }
        record(this.sent, receiver, packet);
    }

    @Override
    public void broadcastServerPacket(PacketContainer packet) {
        for (Player player : Bukkit.getOnlinePlayers()) {
            this.sendServerPacket(player, packet);
        }
    }

    @Override
    public void recieveClientPacket(Player sender, PacketContainer packet) {
        if (sender == null || packet == null) {
            throw new IllegalArgumentException("sender and packet cannot be null");
        }
        PacketEvent event = PacketEvent.fromClient(this, packet, sender);
        for (PacketListener listener : this.ordered(false)) {
            if (listener.getReceivingWhitelist().getTypes().contains(packet.getType())) {
                listener.onPacketReceiving(event);
            }
        }
        if (!event.isCancelled()) {
            record(this.received, sender, event.getPacket());
        }
    }

    /** The packets sent to the player that no listener cancelled, oldest first. */
    public List<PacketContainer> getSentPackets(Player player) {
        List<PacketContainer> list = this.sent.get(player.getUniqueId());
        return list == null ? Collections.<PacketContainer>emptyList() : Collections.unmodifiableList(list);
    }

    /** The packets received from the player that no listener cancelled, oldest first. */
    public List<PacketContainer> getReceivedPackets(Player player) {
        List<PacketContainer> list = this.received.get(player.getUniqueId());
        return list == null ? Collections.<PacketContainer>emptyList() : Collections.unmodifiableList(list);
    }

    private List<PacketListener> ordered(boolean sending) {
        List<PacketListener> ordered = new ArrayList<>(this.listeners);
        ordered.sort(Comparator.comparingInt(listener -> (sending ? listener.getSendingWhitelist()
                : listener.getReceivingWhitelist()).getPriority().getSlot()));
        return ordered;
    }

    private static void record(Map<UUID, List<PacketContainer>> map, Player player, PacketContainer packet) {
        map.computeIfAbsent(player.getUniqueId(), id -> new CopyOnWriteArrayList<>()).add(packet);
    }
}
