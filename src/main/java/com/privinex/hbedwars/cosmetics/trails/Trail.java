package com.privinex.hbedwars.cosmetics.trails;

import com.privinex.hbedwars.BedWars;

import lombok.Getter;

/**
 * A selectable projectile trail: the particle it draws and the shape it is drawn in.
 */
@Getter
public class Trail {

    private final String id;
    private final TrailType type;
    private final String particle;
    private final int price;
    private final boolean permission;

    public Trail(BedWars plugin, String id, TrailType type, String particle, int price, boolean permission) {
        this.id = id;
        this.type = type;
        this.particle = particle;
        this.price = price;
        this.permission = permission;
    }

    public boolean isFree() {
        return this.price <= 0;
    }
}
