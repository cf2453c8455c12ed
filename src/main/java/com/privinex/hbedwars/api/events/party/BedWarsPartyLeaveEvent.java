/*
 * Bukkit event pairing a player with a party object. Both are set once in the constructor, and the
 * event cannot be cancelled.
 */
package com.privinex.hbedwars.api.events.party;

import com.privinex.hbedwars.custom.party.Party;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BedWarsPartyLeaveEvent extends Event {

    private final Party party;
    /**
     * Static so every instance and the static getHandlerList share one list, which Bukkit needs to
     * dispatch.
     */
    private static final HandlerList handlerList = new HandlerList();
    private final Player player;

    public static HandlerList getHandlerList() {
        return handlerList;
    }

    public BedWarsPartyLeaveEvent(Player player, Party party) {
        this.player = player;
        this.party = party;
    }

    public Player getPlayer() {
        return player;
    }

    public Party getParty() {
        return party;
    }

    /**
     * This overrides Event.getHandlers even without the annotation, returning the shared static
     * list.
     */
    public HandlerList getHandlers() {
        return handlerList;
    }
}
