package com.privinex.hbedwars.api.events.game.player;

import com.privinex.hbedwars.arena.api.Arena;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BedWarsPlayerJoinEvent extends Event {

    private static final HandlerList handlerList = new HandlerList();
    private final Arena arena;
    private final Player player;

    public static HandlerList getHandlerList() {
        return handlerList;
    }

    public BedWarsPlayerJoinEvent(Arena arena, Player player) {
        this.arena = arena;
        this.player = player;
    }

    public Arena getArena() {
        return arena;
    }

    public Player getPlayer() {
        return player;
    }

    public HandlerList getHandlers() {
        return handlerList;
    }
}
