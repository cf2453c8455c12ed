package com.privinex.hbedwars.cosmetics.beddestroys;

import org.bukkit.Location;

/**
 * A selectable effect played where a bed was broken.
 */
public abstract class BedDestroy {

    private final String id;
    private final int price;
    private final boolean permission;

    protected BedDestroy(String id, int price, boolean permission) {
        this.id = id;
        this.price = price;
        this.permission = permission;
    }

    public abstract void execute(Location location);

    public String getId() {
        return this.id;
    }

    public int getPrice() {
        return this.price;
    }

    public boolean isPermission() {
        return this.permission;
    }

    public boolean isFree() {
        return this.price <= 0;
    }
}
