package com.privinex.hbedwars.arena.task;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaMob;

import java.util.ArrayList;

/**
 * Ticks the arena mobs every second: despawn countdown in the name tag, removal when due.
 */
public class MobTask implements Runnable {

    private final BedWars plugin;

    public MobTask(BedWars plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        // refresh() removes finished mobs from the map, so walk over a copy
        new ArrayList<>(this.plugin.getGameManager().getArenaMobs().values()).forEach(ArenaMob::refresh);
    }
}
