// Stand-in for ProtocolLib's PacketEvent, written from the plug-in's callers.
package com.comphenix.protocol.events;

import java.util.EventObject;

import com.comphenix.protocol.PacketType;

import org.bukkit.entity.Player;

/** A packet on its way to (server packet) or from (client packet) a player. */
public class PacketEvent extends EventObject {

    private PacketContainer packet;
    private final Player player;
    private final boolean serverPacket;
    private boolean cancel;

    private PacketEvent(Object source, PacketContainer packet, Player player, boolean serverPacket) {
        super(source);
        this.packet = packet;
        this.player = player;
        this.serverPacket = serverPacket;
    }

    public static PacketEvent fromServer(Object source, PacketContainer packet, Player recipient) {
        return new PacketEvent(source, packet, recipient, true);
    }

    public static PacketEvent fromClient(Object source, PacketContainer packet, Player client) {
        return new PacketEvent(source, packet, client, false);
    }

    public PacketContainer getPacket() {
        return this.packet;
    }

    public void setPacket(PacketContainer packet) {
        this.packet = packet;
    }

    public PacketType getPacketType() {
        return this.packet.getType();
    }

    public Player getPlayer() {
        return this.player;
    }

    public boolean isServerPacket() {
        return this.serverPacket;
    }

    public boolean isCancelled() {
        return this.cancel;
    }

    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
