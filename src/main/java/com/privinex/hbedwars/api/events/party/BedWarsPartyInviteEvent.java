/*
 * Bukkit event pairing a player with a party object. Both are fixed at construction, read through
 * getters, and the event cannot be cancelled.
 */
package com.privinex.hbedwars.api.events.party;

import com.privinex.hbedwars.custom.party.Party;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BedWarsPartyInviteEvent extends Event {

    private final Player player;
    private final Party party;
    /**
     * A single static list is used by every instance, as Bukkit requires for its static handler
     * lookup.
     */
    private static final HandlerList handlerList = new HandlerList();

    public Player getPlayer() {
        return player;
    }

    public HandlerList getHandlers() {
        return handlerList;
    }

    public Party getParty() {
        return party;
    }

    public BedWarsPartyInviteEvent(Player player, Party party) {
        this.player = player;
        this.party = party;
    }

    public static HandlerList getHandlerList() {
        return handlerList;
    }
}
