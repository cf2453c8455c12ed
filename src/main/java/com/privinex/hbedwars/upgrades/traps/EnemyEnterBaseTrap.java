/*
 * Trap contract: execute acts on a player and arena team; name and category describe it.
 */
package com.privinex.hbedwars.upgrades.traps;

import com.privinex.hbedwars.arena.ArenaTeam;

import org.bukkit.entity.Player;

public interface EnemyEnterBaseTrap {

    void execute(Player player, ArenaTeam arenaTeam);

    String getName();

    String getCategory();
}
