package com.privinex.hbedwars.cosmetics.woodskins;

import lombok.Getter;
import org.bukkit.Material;

/**
 * A selectable wood skin: the icon shown in the menu and the block placed in its stead.
 */
@Getter
public class WoodSkin {

    private final String id;
    private final int price;
    private final boolean permission;
    private final Material icon;
    private final byte data;
    private final Material block;

    public WoodSkin(String id, int price, boolean permission, Material icon, byte data, Material block) {
        this.id = id;
        this.price = price;
        this.permission = permission;
        this.icon = icon;
        this.data = data;
        this.block = block;
    }

    public boolean isFree() {
        return this.price <= 0;
    }
}
