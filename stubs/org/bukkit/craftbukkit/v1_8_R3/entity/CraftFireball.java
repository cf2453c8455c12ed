// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.Vector;

public class CraftFireball extends CraftEntity implements Fireball {
    private Vector direction = new Vector(0, 0, 0);
    private ProjectileSource shooter;

    public CraftFireball(CraftWorld world, Location location) {
        super(world, location);
    }

    @Override
    public void setDirection(Vector direction) {
        this.direction = direction;
    }

    @Override
    public Vector getDirection() {
        return direction;
    }

    @Override
    public ProjectileSource getShooter() {
        return shooter;
    }

    @Override
    public void setShooter(ProjectileSource source) {
        this.shooter = source;
    }

    @Override
    public EntityType getType() {
        return EntityType.FIREBALL;
    }
}
