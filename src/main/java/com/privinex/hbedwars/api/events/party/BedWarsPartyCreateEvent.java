/*
 * Bukkit event carrying only the player it was built with. The value is fixed in the constructor
 * and cannot be cancelled.
 */
package com.privinex.hbedwars.api.events.party;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BedWarsPartyCreateEvent extends Event {

    /**
     * Static so that getHandlerList and getHandlers return the same list Bukkit registers
     * listeners on.
     */
    private static final HandlerList handlerList = new HandlerList();
    private final Player player;

    public static HandlerList getHandlerList() {
        return handlerList;
    }

    public BedWarsPartyCreateEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }
}
