package com.privinex.hbedwars.arena.task;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.GameState;
import com.privinex.hbedwars.arena.generator.Generator;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;

/**
 * Drives the diamond and emerald generators, their spinning blocks and the team island forges of every running
 * arena, once per tick. It is scheduled asynchronously, so the world work is handed to the main thread.
 */
public class GeneratorTask implements Runnable {

    private final BedWars plugin;

    public GeneratorTask(BedWars plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        this.plugin.getServer().getScheduler().runTask(this.plugin, this::update);
    }

    private void update() {
        for (Arena arena : new ArrayList<>(this.plugin.getArenaManager().getGames().values())) {
            if (!arena.isGameState(GameState.GAME)) {
                continue;
            }
            for (HashMap<Location, Generator> generators : arena.getGenerators().values()) {
                for (Generator generator : generators.values()) {
                    generator.update();
                    generator.getGeneratorAnimation().rotate();
                }
            }
            for (ArenaTeam team : arena.getArenaTeams().values()) {
                team.getGeneratorIsland().update();
            }
        }
    }
}
