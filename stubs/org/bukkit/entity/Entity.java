// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.metadata.Metadatable;
import org.bukkit.util.Vector;

public interface Entity extends Metadatable, CommandSender {
    Location getLocation();

    void setVelocity(Vector velocity);

    Vector getVelocity();

    boolean isOnGround();

    World getWorld();

    boolean teleport(Location location);

    boolean teleport(Location location, TeleportCause cause);

    boolean teleport(Entity destination);

    int getEntityId();

    int getFireTicks();

    void setFireTicks(int ticks);

    void remove();

    boolean isDead();

    boolean isValid();

    Server getServer();

    Entity getPassenger();

    boolean setPassenger(Entity passenger);

    boolean isEmpty();

    boolean eject();

    Entity getVehicle();

    boolean isInsideVehicle();

    boolean leaveVehicle();

    void setLastDamageCause(EntityDamageEvent event);

    EntityDamageEvent getLastDamageCause();

    UUID getUniqueId();

    EntityType getType();

    void setCustomName(String name);

    String getCustomName();

    void setCustomNameVisible(boolean flag);

    boolean isCustomNameVisible();
}
