/*
 * Declares an NPC with a numeric ID and movable location, shown to or removed from single players,
 * turned to face them, and carrying a player list and string-keyed data map.
 */
package com.privinex.hbedwars.custom.npc;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public interface NPC {

    void display(Player player);

    void display(Player player, GameProfile gameProfile);

    int getID();

    void setLocation(Location location);

    void delete(Player player);

    List<Player> getRender();

    Location getLocation();

    HashMap<String, Object> getData();

    void lookAt(Player player);

    boolean isLookPlayer();
}
