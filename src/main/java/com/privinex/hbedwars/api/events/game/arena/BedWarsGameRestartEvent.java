package com.privinex.hbedwars.api.events.game.arena;

import com.privinex.hbedwars.arena.api.Arena;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BedWarsGameRestartEvent extends Event {

    private static final HandlerList handlerList = new HandlerList();
    private final Arena arena;

    public static HandlerList getHandlerList() {
        return handlerList;
    }

    public BedWarsGameRestartEvent(Arena arena) {
        this.arena = arena;
    }

    public Arena getArena() {
        return arena;
    }

    public HandlerList getHandlers() {
        return handlerList;
    }
}
