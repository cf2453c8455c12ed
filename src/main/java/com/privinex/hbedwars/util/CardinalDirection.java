package com.privinex.hbedwars.util;

import org.bukkit.Location;

/**
 * The four horizontal directions a location faces.
 */
public enum CardinalDirection {
    NORTH,
    EAST,
    SOUTH,
    WEST;

    /** The direction of the location's yaw (Minecraft: 0 faces south, 90 west, 180 north, 270 east). */
    public static CardinalDirection getDirection(Location location) {
        float yaw = location.getYaw() % 360.0F;
        if (yaw < 0.0F) {
            yaw += 360.0F;
        }
        if (yaw >= 45.0F && yaw < 135.0F) {
            return WEST;
        }
        if (yaw >= 135.0F && yaw < 225.0F) {
            return NORTH;
        }
        if (yaw >= 225.0F && yaw < 315.0F) {
            return EAST;
        }
        return SOUTH;
    }
}
