package com.privinex.hbedwars.api.events.npcs;

import com.privinex.hbedwars.custom.npc.NPC;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BedWarsNPCInteractEvent extends Event {

    private static final HandlerList handlerList = new HandlerList();
    private final Player player;
    private final NPC npc;
    private final Click click;

    public static HandlerList getHandlerList() {
        return handlerList;
    }

    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }

    public BedWarsNPCInteractEvent(Player player, NPC npc, Click click) {
        this.player = player;
        this.npc = npc;
        this.click = click;
    }

    public Player getPlayer() {
        return player;
    }

    public NPC getNpc() {
        return npc;
    }

    public Click getClick() {
        return click;
    }

    public enum Click {
        LEFT,
        RIGHT
    }
}
