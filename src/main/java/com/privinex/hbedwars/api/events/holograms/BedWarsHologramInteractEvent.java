package com.privinex.hbedwars.api.events.holograms;

import com.privinex.hbedwars.custom.holograms.Hologram;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BedWarsHologramInteractEvent extends Event {

    private static final HandlerList handlerList = new HandlerList();
    private final Player player;
    private final Hologram hologram;
    private final Click click;

    public static HandlerList getHandlerList() {
        return handlerList;
    }

    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }

    public BedWarsHologramInteractEvent(Player player, Hologram hologram, Click click) {
        this.player = player;
        this.hologram = hologram;
        this.click = click;
    }

    public Player getPlayer() {
        return player;
    }

    public Hologram getHologram() {
        return hologram;
    }

    public Click getClick() {
        return click;
    }

    public enum Click {
        LEFT,
        RIGHT
    }
}
