package com.privinex.hbedwars.util.cuboid;

/**
 * Directions a cuboid can be worked on in. The order of the constants follows the switch maps in
 * Cuboid$1 and CuboidDirection$1.
 */
public enum CuboidDirection {
    NORTH,
    EAST,
    SOUTH,
    WEST,
    UP,
    DOWN,
    HORIZONTAL,
    VERTICAL,
    BOTH
}
