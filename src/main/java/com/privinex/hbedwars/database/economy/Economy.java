/*
 * Declares the point-balance operations the game performs on a player, implemented by
 * interchangeable backends.
 */
package com.privinex.hbedwars.database.economy;

import org.bukkit.entity.Player;

public interface Economy {

    void removePoints(Player p0, double p1);

    void setPoints(Player p0, double p1);

    double getPoints(Player p0);

    void addPoints(Player p0, double p1);
}
