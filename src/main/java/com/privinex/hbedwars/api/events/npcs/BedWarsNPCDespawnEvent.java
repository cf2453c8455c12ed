/*
 * Bukkit event pairing a player with an NPC object for listeners. Both references are set once in
 * the constructor and exposed read-only.
 */
package com.privinex.hbedwars.api.events.npcs;

import com.privinex.hbedwars.custom.npc.NPC;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BedWarsNPCDespawnEvent extends Event {

    /**
     * This is shared by all instances and returned by both the static and instance accessors, as
     * Bukkit's handler lookup expects.
     */
    private static final HandlerList handlerList = new HandlerList();
    private final Player player;
    private final NPC npc;

    public static HandlerList getHandlerList() {
        return handlerList;
    }

    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }

    public NPC getNpc() {
        return npc;
    }

    public Player getPlayer() {
        return player;
    }

    public BedWarsNPCDespawnEvent(Player player, NPC npc) {
        this.player = player;
        this.npc = npc;
    }
}
