/*
 * Bukkit event carrying a player and a level number for listeners; both are fixed at construction,
 * and it does not implement Cancellable.
 */
package com.privinex.hbedwars.api.events.levels;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BedWarsLevelUpgradeEvent extends Event {

    /**
     * One static list serves every instance, because Bukkit finds handlers through the static
     * getHandlerList, so it and getHandlers must return this same object.
     */
    private static final HandlerList handlerList = new HandlerList();
    private final Player player;
    private final int level;

    public static HandlerList getHandlerList() {
        return handlerList;
    }

    public int getLevel() {
        return level;
    }

    public Player getPlayer() {
        return player;
    }

    public BedWarsLevelUpgradeEvent(Player player, int level) {
        this.player = player;
        this.level = level;
    }

    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }
}
