package com.privinex.hbedwars.api.events.game.arena;

import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.arena.api.Arena;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BedWarsGameWinEvent extends Event {

    private static final HandlerList handlerList = new HandlerList();
    private final Arena arena;
    private final ArenaTeam team;

    public static HandlerList getHandlerList() {
        return handlerList;
    }

    public BedWarsGameWinEvent(Arena arena, ArenaTeam team) {
        this.arena = arena;
        this.team = team;
    }

    public Arena getArena() {
        return arena;
    }

    public ArenaTeam getTeam() {
        return team;
    }

    public HandlerList getHandlers() {
        return handlerList;
    }
}
