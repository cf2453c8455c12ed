/*
 * Bukkit event carrying a party object and no player; listeners read it through getParty.
 */
package com.privinex.hbedwars.api.events.party;

import com.privinex.hbedwars.custom.party.Party;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BedWarsPartyDestroyEvent extends Event {

    private final Party party;
    /**
     * Shared by every instance; Bukkit reaches it through the static getHandlerList, so
     * getHandlers returns the same object.
     */
    private static final HandlerList handlerList = new HandlerList();

    public static HandlerList getHandlerList() {
        return handlerList;
    }

    public BedWarsPartyDestroyEvent(Party party) {
        this.party = party;
    }

    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }

    public Party getParty() {
        return party;
    }
}
