// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.util.Vector;

public class PlayerInteractAtEntityEvent extends PlayerInteractEntityEvent {
    private static final HandlerList handlers = new HandlerList();

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    private final Vector position;

    public PlayerInteractAtEntityEvent(final Player who, final Entity clickedEntity, final Vector position) {
        super(who, clickedEntity);
        this.position = position;
    }

    public Vector getClickedPosition() {
        return position;
    }
}
