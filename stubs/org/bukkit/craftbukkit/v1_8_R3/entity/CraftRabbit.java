// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Rabbit;

public class CraftRabbit extends CraftAgeable implements Rabbit {
    private Type type = Type.BROWN;

    public CraftRabbit(CraftWorld world, Location location) {
        super(world, location);
    }

    @Override
    public Type getRabbitType() {
        return type;
    }

    @Override
    public void setRabbitType(Type type) {
        this.type = type;
    }

    @Override
    public EntityType getType() {
        return EntityType.RABBIT;
    }
}
