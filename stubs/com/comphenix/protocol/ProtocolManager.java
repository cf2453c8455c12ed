// Stand-in for ProtocolLib's ProtocolManager, written from the plug-in's callers.
package com.comphenix.protocol;

import java.lang.reflect.InvocationTargetException;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketListener;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public interface ProtocolManager {

    void addPacketListener(PacketListener listener);

    void removePacketListener(PacketListener listener);

    void removePacketListeners(Plugin plugin);

    void sendServerPacket(Player receiver, PacketContainer packet) throws InvocationTargetException;

    void sendServerPacket(Player receiver, PacketContainer packet, boolean filters) throws InvocationTargetException;

    void broadcastServerPacket(PacketContainer packet);

    void recieveClientPacket(Player sender, PacketContainer packet) throws IllegalAccessException, InvocationTargetException;
}
