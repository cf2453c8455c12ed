// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.event.entity.CreatureSpawnEvent;

public abstract class World {

    public final List<Entity> entityList = new CopyOnWriteArrayList<>();
    private final CraftWorld world;

    public World(CraftWorld world) {
        this.world = world;
    }

    public CraftWorld getWorld() {
        return this.world;
    }

    public boolean addEntity(Entity entity, CreatureSpawnEvent.SpawnReason spawnReason) {
        if (entity == null) {
            return false;
        }
        entity.world = this;
        if (!this.entityList.contains(entity)) {
            this.entityList.add(entity);
        }
        if (this.world != null) {
            this.world.addEntity(entity.getBukkitEntity());
        }
        return true;
    }
}
