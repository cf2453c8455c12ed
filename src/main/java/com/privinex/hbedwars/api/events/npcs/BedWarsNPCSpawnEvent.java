package com.privinex.hbedwars.api.events.npcs;

import com.privinex.hbedwars.custom.npc.NPC;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BedWarsNPCSpawnEvent extends Event {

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

    public BedWarsNPCSpawnEvent(Player player, NPC npc) {
        this.player = player;
        this.npc = npc;
    }

    public Player getPlayer() {
        return player;
    }

    public NPC getNpc() {
        return npc;
    }
}
