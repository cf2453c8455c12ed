package com.privinex.hbedwars.cosmetics.trails;

/**
 * The shape a projectile trail is drawn in.
 */
public enum TrailType {
    HELIX
}
