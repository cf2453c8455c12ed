/*
 * Declares a hologram whose state is kept per player: a map from each player to a list of integer
 * IDs plus that player's own text lines, with display, update, delete and setLines returning the
 * hologram so calls can be chained.
 */
package com.privinex.hbedwars.custom.holograms;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public interface Hologram {

    HashMap<Player, List<Integer>> getIDS();

    List<String> getLines(Player player);

    Hologram display(Player player);

    Hologram update(Player player);

    Hologram delete(Player player);

    void delete();

    Hologram setLines(Player player, List<String> lines);

    HashMap<String, Object> getData();

    Location getLocation();

    void setLocation(Location location);

    List<Player> getRender();
}
