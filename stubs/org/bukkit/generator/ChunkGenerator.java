// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.generator;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.World;

public abstract class ChunkGenerator {

    @Deprecated
    public byte[] generate(World world, Random random, int x, int z) {
        throw new UnsupportedOperationException("Custom generator is missing required methods: generate(), generateBlockSections() and generateExtBlockSections()");
    }

    public boolean canSpawn(World world, int x, int z) {
        return true;
    }

    public Location getFixedSpawnLocation(World world, Random random) {
        return null;
    }
}
