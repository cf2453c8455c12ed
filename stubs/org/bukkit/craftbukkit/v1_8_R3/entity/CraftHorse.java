// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryHorse;
import org.bukkit.entity.AnimalTamer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.inventory.HorseInventory;

public class CraftHorse extends CraftAgeable implements Horse {
    private final CraftInventoryHorse inventory = new CraftInventoryHorse(this);
    private Variant variant = Variant.HORSE;
    private AnimalTamer owner;
    private boolean tamed;

    public CraftHorse(CraftWorld world, Location location) {
        super(world, location);
    }

    @Override
    public Variant getVariant() {
        return variant;
    }

    @Override
    public void setVariant(Variant variant) {
        this.variant = variant;
    }

    @Override
    public HorseInventory getInventory() {
        return inventory;
    }

    @Override
    public boolean isTamed() {
        return tamed;
    }

    @Override
    public void setTamed(boolean tame) {
        this.tamed = tame;
        if (!tame) {
            owner = null;
        }
    }

    @Override
    public AnimalTamer getOwner() {
        return owner;
    }

    @Override
    public void setOwner(AnimalTamer tamer) {
        this.owner = tamer;
        if (tamer != null) {
            tamed = true;
        }
    }

    @Override
    public EntityType getType() {
        return EntityType.HORSE;
    }
}
