package com.privinex.hbedwars.custom.npc;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.npc.protocollib.NPCProtocolLib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/**
 * Creates the NPCs (through ProtocolLib when it is enabled, else through the server's own
 * packets), hands out their entity ids, and shows them to the players near them: a repeating task
 * displays an NPC to a player who comes within view, removes it for one who leaves, and turns the
 * NPCs that look at players.
 */
public class NPCManager {

    private static final double VIEW_DISTANCE = 50.0;
    private static final String TEXTURES = "textures";

    private final BedWars plugin;
    private final HashMap<Integer, NPC> npcs;
    private final boolean protocolLib;
    /**
     * NPC entity ids count down from the top of the int range, away from the ids the server
     * gives its own entities (which count up from 0).
     */
    private int npcId = Integer.MAX_VALUE;

    public NPCManager(BedWars plugin) {
        this.plugin = plugin;
        this.npcs = new HashMap<>();
        this.protocolLib = plugin.getServer().getPluginManager().isPluginEnabled("ProtocolLib");
        plugin.getServer().getScheduler().runTaskTimer(plugin, this::check, 5L, 5L);
    }

    public NPC create(Location location, boolean lookPlayer, NPCProperty property) {
        NPC npc = protocolLib
                ? new NPCProtocolLib(plugin, lookPlayer, location, property)
                : new com.privinex.hbedwars.version.V1_8_R3.NPC(plugin, lookPlayer, location, property);
        npcs.put(npc.getID(), npc);
        return npc;
    }

    /**
     * Removes every NPC from the player's view; the next check shows the ones in range again (used
     * after the player was moved, so the NPCs are sent anew).
     */
    public void delete(Player player) {
        for (NPC npc : npcs.values()) {
            if (npc.getRender().contains(player)) {
                npc.delete(player);
                npc.getRender().remove(player);
            }
        }
    }

    private void check() {
        for (NPC npc : new ArrayList<>(npcs.values())) {
            Iterator<Player> iterator = npc.getRender().iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().isOnline()) {
                    iterator.remove();
                }
            }
            for (Player player : Bukkit.getOnlinePlayers()) {
                boolean near = player.getWorld().equals(npc.getLocation().getWorld())
                        && player.getLocation().distance(npc.getLocation()) < VIEW_DISTANCE;
                if (near && !npc.getRender().contains(player)) {
                    npc.display(player);
                    npc.getRender().add(player);
                } else if (!near && npc.getRender().contains(player)) {
                    npc.delete(player);
                    npc.getRender().remove(player);
                } else if (near && npc.isLookPlayer()) {
                    npc.lookAt(player);
                }
            }
        }
    }

    public int getNpcId() {
        return npcId--;
    }

    /**
     * The skin of a player given by UUID or name. Only what the server knows locally is used (the
     * profile of an online player); anything else gives null.
     */
    public NPCProperty getSkinProperty(String uuidOrName) {
        if (uuidOrName == null) {
            return null;
        }
        Player player;
        try {
            player = Bukkit.getPlayer(UUID.fromString(uuidOrName));
        } catch (IllegalArgumentException e) {
            player = Bukkit.getPlayerExact(uuidOrName);
        }
        if (player == null) {
            return null;
        }
        GameProfile profile = plugin.getNmsInterface().getGameProfile(player);
        if (profile == null) {
            return null;
        }
        for (Property property : profile.getProperties().get(TEXTURES)) {
            return new NPCProperty(property.getValue(), property.getSignature());
        }
        return null;
    }

    /**
     * The UUID of a player name, from the online players or the players who have been on this
     * server; null when the name is unknown here.
     */
    public String getUUID(String name) {
        if (name == null) {
            return null;
        }
        Player player = Bukkit.getPlayerExact(name);
        if (player != null) {
            return player.getUniqueId().toString();
        }
        for (OfflinePlayer offlinePlayer : Bukkit.getOfflinePlayers()) {
            if (name.equalsIgnoreCase(offlinePlayer.getName())) {
                return offlinePlayer.getUniqueId().toString();
            }
        }
        return null;
    }

    public HashMap<Integer, NPC> getNpcs() {
        return npcs;
    }
}
