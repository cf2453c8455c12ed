package com.privinex.hbedwars.util.cuboid;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.privinex.hbedwars.TestServer;

import org.bukkit.Location;
import org.bukkit.World;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** getBlocks() is not tested: its CuboidBlockIterator (original code) fails in its static initializer here. */
class CuboidTest {

    private World world;

    @BeforeEach
    void setUp() throws Exception {
        TestServer.server();
        world = TestServer.world();
    }

    @Test
    void containsItsEdgesButNothingBeyond() {
        Cuboid cuboid = new Cuboid(new Location(world, 5, 70, 5), new Location(world, 0, 60, 0));
        assertTrue(cuboid.contains(new Location(world, 0, 60, 0)));
        assertTrue(cuboid.contains(new Location(world, 5.9D, 70.9D, 5.9D)));
        assertFalse(cuboid.contains(new Location(world, 6, 65, 3)));
        assertFalse(cuboid.contains(new Location(world, 3, 59, 3)));
        assertFalse(cuboid.contains(new Location(world, -0.1D, 65, 3)));
    }

    @Test
    void centreAndRadiusSpanBothWays() {
        Cuboid cuboid = new Cuboid(new Location(world, 10, 64, 10), 2);
        assertTrue(cuboid.contains(new Location(world, 8, 62, 12)));
        assertTrue(cuboid.contains(new Location(world, 12, 66, 8)));
        assertFalse(cuboid.contains(new Location(world, 13, 64, 10)));
    }

    @Test
    void movedHeightLimitsChangeContains() {
        Cuboid cuboid = new Cuboid(new Location(world, 0, 60, 0), new Location(world, 5, 70, 5));
        cuboid.setMaxY(255);
        cuboid.setMinY(65);
        assertTrue(cuboid.contains(new Location(world, 2, 200, 2)));
        assertFalse(cuboid.contains(new Location(world, 2, 62, 2)));
    }

    @Test
    void anotherWorldIsOutside() throws Exception {
        Cuboid cuboid = new Cuboid(new Location(world, 0, 60, 0), new Location(world, 5, 70, 5));
        World other = org.bukkit.Bukkit.getServer().createWorld(new org.bukkit.WorldCreator("other"));
        assertFalse(cuboid.contains(new Location(other, 2, 65, 2)));
    }
}
