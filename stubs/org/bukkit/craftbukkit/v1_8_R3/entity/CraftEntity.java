// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Item;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Firework;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.Wither;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

// An entity in a stand-in world: position, id, UUID, metadata, custom name, velocity, rider and dead flag.
// There is no physics: velocity is stored, not applied.
public class CraftEntity implements Entity {
    private static final AtomicInteger ENTITY_COUNT = new AtomicInteger(1);

    protected CraftWorld world;
    protected Location location;
    private final int id = ENTITY_COUNT.getAndIncrement();
    private final UUID uniqueId;
    private final Map<String, List<MetadataValue>> metadata = new HashMap<String, List<MetadataValue>>();
    private String customName;
    private boolean customNameVisible;
    private Vector velocity = new Vector(0, 0, 0);
    private Entity passenger;
    private Entity vehicle;
    private boolean dead;
    private int fireTicks;
    private EntityDamageEvent lastDamageCause;
    private net.minecraft.server.v1_8_R3.Entity handle;

    public CraftEntity(CraftWorld world, Location location) {
        this(world, location, UUID.randomUUID());
    }

    protected CraftEntity(CraftWorld world, Location location, UUID uniqueId) {
        this.world = world;
        this.location = location == null ? null : location.clone();
        this.uniqueId = uniqueId;
    }

    // ---- factories used by CraftWorld ----

    public static <T extends Entity> T spawn(CraftWorld world, Location location, Class<T> type) {
        CraftEntity entity;
        if (ArmorStand.class.isAssignableFrom(type)) {
            entity = new CraftArmorStand(world, location);
        } else if (Pig.class.isAssignableFrom(type)) {
            entity = new CraftPig(world, location);
        } else if (Bat.class.isAssignableFrom(type)) {
            entity = new CraftBat(world, location);
        } else if (Chicken.class.isAssignableFrom(type)) {
            entity = new CraftChicken(world, location);
        } else if (Sheep.class.isAssignableFrom(type)) {
            entity = new CraftSheep(world, location);
        } else if (Rabbit.class.isAssignableFrom(type)) {
            entity = new CraftRabbit(world, location);
        } else if (Horse.class.isAssignableFrom(type)) {
            entity = new CraftHorse(world, location);
        } else if (EnderDragon.class.isAssignableFrom(type)) {
            entity = new CraftEnderDragon(world, location);
        } else if (Wither.class.isAssignableFrom(type)) {
            entity = new CraftWither(world, location);
        } else if (Creeper.class.isAssignableFrom(type)) {
            entity = new CraftCreeper(world, location);
        } else if (Squid.class.isAssignableFrom(type)) {
            entity = new CraftSquid(world, location);
        } else if (Fireball.class.isAssignableFrom(type)) {
            entity = new CraftFireball(world, location);
        } else if (Firework.class.isAssignableFrom(type)) {
            entity = new CraftFirework(world, location);
        } else if (TNTPrimed.class.isAssignableFrom(type)) {
            entity = new CraftTNTPrimed(world, location);
        } else if (FallingBlock.class.isAssignableFrom(type)) {
            entity = new CraftFallingBlock(world, location, Material.SAND, (byte) 0);
        } else if (ItemFrame.class.isAssignableFrom(type)) {
            entity = new CraftItemFrame(world, location);
        } else {
            throw new IllegalArgumentException("Cannot spawn an entity for " + type.getName());
        }
        world.addEntity(entity);
        return type.cast(entity);
    }

    public static Item dropItem(CraftWorld world, Location location, ItemStack item) {
        CraftItem entity = new CraftItem(world, location, item);
        entity.setPickupDelay(10);
        world.addEntity(entity);
        return entity;
    }

    public static FallingBlock spawnFallingBlock(CraftWorld world, Location location, Material material, byte data) {
        CraftFallingBlock entity = new CraftFallingBlock(world, location, material, data);
        world.addEntity(entity);
        return entity;
    }

    // ---- handle ----

    public net.minecraft.server.v1_8_R3.Entity getHandle() {
        return handle;
    }

    public void setHandle(final net.minecraft.server.v1_8_R3.Entity entity) {
        this.handle = entity;
    }

    // ---- Entity ----

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    @Override
    public Vector getVelocity() {
        return velocity;
    }

    @Override
    public boolean isOnGround() {
        return true;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public boolean teleport(Location location) {
        return teleport(location, TeleportCause.PLUGIN);
    }

    @Override
    public boolean teleport(Location location, TeleportCause cause) {
        if (passenger != null || dead) {
            return false;
        }
        leaveVehicle();
        moveTo(location);
        return true;
    }

    @Override
    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    // Puts the entity at the location, moving it to the location's world when that differs.
    // Players are not kept in the worlds' entity lists (the server's player list is theirs).
    protected void moveTo(Location target) {
        CraftWorld targetWorld = (CraftWorld) target.getWorld();
        if (targetWorld != null && targetWorld != world) {
            if (world != null && !(this instanceof Player)) {
                world.removeEntity(this);
            }
            world = targetWorld;
            if (!(this instanceof Player)) {
                world.addEntity(this);
            }
        }
        this.location = target.clone();
    }

    @Override
    public int getEntityId() {
        return id;
    }

    @Override
    public int getFireTicks() {
        return fireTicks;
    }

    @Override
    public void setFireTicks(int ticks) {
        this.fireTicks = ticks;
    }

    @Override
    public void remove() {
        dead = true;
        eject();
        leaveVehicle();
        if (world != null) {
            world.removeEntity(this);
        }
    }

    @Override
    public boolean isDead() {
        return dead;
    }

    @Override
    public boolean isValid() {
        return !dead;
    }

    @Override
    public Server getServer() {
        return Bukkit.getServer();
    }

    @Override
    public Entity getPassenger() {
        return passenger;
    }

    @Override
    public boolean setPassenger(Entity passenger) {
        if (passenger == this) {
            return false;
        }
        eject();
        if (passenger != null) {
            passenger.leaveVehicle();
            if (passenger instanceof CraftEntity) {
                ((CraftEntity) passenger).vehicle = this;
            }
        }
        this.passenger = passenger;
        return true;
    }

    @Override
    public boolean isEmpty() {
        return passenger == null;
    }

    @Override
    public boolean eject() {
        if (passenger == null) {
            return false;
        }
        if (passenger instanceof CraftEntity) {
            ((CraftEntity) passenger).vehicle = null;
        }
        passenger = null;
        return true;
    }

    @Override
    public Entity getVehicle() {
        return vehicle;
    }

    @Override
    public boolean isInsideVehicle() {
        return vehicle != null;
    }

    @Override
    public boolean leaveVehicle() {
        if (vehicle == null) {
            return false;
        }
        return vehicle.eject();
    }

    @Override
    public void setLastDamageCause(EntityDamageEvent event) {
        this.lastDamageCause = event;
    }

    @Override
    public EntityDamageEvent getLastDamageCause() {
        return lastDamageCause;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public EntityType getType() {
        return EntityType.UNKNOWN;
    }

    @Override
    public void setCustomName(String name) {
        this.customName = name;
    }

    @Override
    public String getCustomName() {
        return customName;
    }

    @Override
    public void setCustomNameVisible(boolean flag) {
        this.customNameVisible = flag;
    }

    @Override
    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    // ---- CommandSender / Permissible (an entity has no permissions and ignores messages) ----

    public void sendMessage(String message) {
    }

    public void sendMessage(String[] messages) {
        for (String message : messages) {
            sendMessage(message);
        }
    }

    public String getName() {
        return customName != null ? customName : getType().name();
    }

    public boolean hasPermission(String name) {
        return isOp();
    }

    public boolean isOp() {
        return false;
    }

    public void setOp(boolean value) {
        throw new UnsupportedOperationException("Cannot change operator status of an entity");
    }

    // ---- Metadatable ----

    public void setMetadata(String metadataKey, MetadataValue newMetadataValue) {
        List<MetadataValue> values = new ArrayList<MetadataValue>();
        values.add(newMetadataValue);
        metadata.put(metadataKey, values);
    }

    public List<MetadataValue> getMetadata(String metadataKey) {
        List<MetadataValue> values = metadata.get(metadataKey);
        return values == null ? new ArrayList<MetadataValue>() : new ArrayList<MetadataValue>(values);
    }

    public boolean hasMetadata(String metadataKey) {
        return metadata.containsKey(metadataKey);
    }

    public void removeMetadata(String metadataKey, Plugin owningPlugin) {
        metadata.remove(metadataKey);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", type=" + getType() + "}";
    }
}
