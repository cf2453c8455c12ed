// Stand-in for the CraftBukkit server (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Difficulty;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.WorldBorder;
import org.bukkit.WorldType;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.block.CraftBlock;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.inventory.ItemStack;

/**
 * A world held in memory: its settings, the blocks set in it (everything else is air) and the entities in it.
 * Entities are created by CraftEntity and add or remove themselves with {@link #addEntity}/{@link #removeEntity}.
 * There are no clients, so sounds and effects reach no one.
 */
public class CraftWorld implements org.bukkit.World {
    private static final String[][] DEFAULT_GAME_RULES = {
        {"doFireTick", "true"}, {"mobGriefing", "true"}, {"keepInventory", "false"}, {"doMobSpawning", "true"},
        {"doMobLoot", "true"}, {"doTileDrops", "true"}, {"doEntityDrops", "true"}, {"commandBlockOutput", "true"},
        {"naturalRegeneration", "true"}, {"doDaylightCycle", "true"}, {"logAdminCommands", "true"},
        {"showDeathMessages", "true"}, {"randomTickSpeed", "3"}, {"sendCommandFeedback", "true"},
        {"reducedDebugInfo", "false"}};

    private static final Material[] MATERIALS = Material.values();

    private final CraftServer server;
    private final String name;
    private final UUID uid;
    private final Environment environment;
    private final WorldType worldType;
    private final ChunkGenerator generator;
    private final Random random = new Random();
    private final Map<Long, Integer> blocks = new ConcurrentHashMap<Long, Integer>();
    private final List<Entity> entities = new CopyOnWriteArrayList<Entity>();
    private final Map<String, String> gameRules = new LinkedHashMap<String, String>();
    private final CraftWorldBorder worldBorder = new CraftWorldBorder();
    private Location spawn;
    private long fullTime;
    private boolean pvp = true;
    private boolean storm;
    private boolean thundering;
    private boolean autoSave = true;
    private Difficulty difficulty = Difficulty.EASY;
    private int ticksPerAnimalSpawns = 400;
    private int ticksPerMonsterSpawns = 1;
    private WorldServer handle;

    public CraftWorld(CraftServer server, String name, Environment environment, WorldType worldType, ChunkGenerator generator) {
        this.server = server;
        this.name = name;
        this.uid = UUID.nameUUIDFromBytes(("World:" + name).getBytes(StandardCharsets.UTF_8));
        this.environment = environment;
        this.worldType = worldType;
        this.generator = generator;
        for (String[] rule : DEFAULT_GAME_RULES) {
            gameRules.put(rule[0], rule[1]);
        }
        Location fixed = generator == null ? null : generator.getFixedSpawnLocation(this, random);
        this.spawn = fixed != null ? fixed : new Location(this, 0, 64, 0);
    }

    /** The NMS world of this world, made on first use. */
    public WorldServer getHandle() {
        if (handle == null) {
            handle = new WorldServer(this);
        }
        return handle;
    }

    /** One server tick: the day time moves on while the daylight cycle runs. */
    public void tick() {
        if (Boolean.parseBoolean(gameRules.get("doDaylightCycle"))) {
            fullTime++;
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUID() {
        return uid;
    }

    @Override
    public Environment getEnvironment() {
        return environment;
    }

    @Override
    public WorldType getWorldType() {
        return worldType;
    }

    @Override
    public ChunkGenerator getGenerator() {
        return generator;
    }

    // Blocks

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) y & 0xFFFL) << 26 | ((long) z & 0x3FFFFFFL);
    }

    public Material getBlockType(int x, int y, int z) {
        Integer value = blocks.get(key(x, y, z));
        return value == null ? Material.AIR : MATERIALS[value >> 8];
    }

    public byte getBlockData(int x, int y, int z) {
        Integer value = blocks.get(key(x, y, z));
        return value == null ? 0 : (byte) (value & 0xFF);
    }

    public void setBlock(int x, int y, int z, Material type, byte data) {
        if (type == Material.AIR && data == 0) {
            blocks.remove(key(x, y, z));
        } else {
            blocks.put(key(x, y, z), type.ordinal() << 8 | (data & 0xFF));
        }
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new CraftBlock(this, x, y, z);
    }

    @Override
    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    @Override
    public Location getSpawnLocation() {
        return spawn.clone();
    }

    @Override
    public boolean setSpawnLocation(int x, int y, int z) {
        spawn = new Location(this, x, y, z);
        return true;
    }

    // Entities

    public void addEntity(Entity entity) {
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    @Override
    public List<Entity> getEntities() {
        return new ArrayList<Entity>(entities);
    }

    @Override
    public List<Player> getPlayers() {
        List<Player> list = new ArrayList<Player>();
        for (Entity entity : entities) {
            if (entity instanceof Player) {
                list.add((Player) entity);
            }
        }
        for (Player player : server.getOnlinePlayers()) {
            if (!list.contains(player) && this.equals(player.getWorld())) {
                list.add(player);
            }
        }
        return list;
    }

    @Override
    public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
        List<Entity> list = new ArrayList<Entity>();
        if (location == null || !this.equals(location.getWorld())) {
            return list;
        }
        for (Entity entity : entities) {
            Location at = entity.getLocation();
            if (Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
                    && Math.abs(at.getZ() - location.getZ()) <= z) {
                list.add(entity);
            }
        }
        return list;
    }

    @Override
    public <T extends Entity> T spawn(Location location, Class<T> clazz) throws IllegalArgumentException {
        if (location == null || clazz == null) {
            throw new IllegalArgumentException("Location or entity class cannot be null");
        }
        return CraftEntity.spawn(this, location, clazz);
    }

    @Override
    public Entity spawnEntity(Location loc, EntityType type) {
        return spawn(loc, type.getEntityClass());
    }

    @Override
    public Item dropItem(Location location, ItemStack item) {
        if (location == null || item == null) {
            throw new IllegalArgumentException("Cannot drop a null item or drop at a null location");
        }
        return CraftEntity.dropItem(this, location, item);
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        double xs = random.nextFloat() * 0.7F - 0.35D;
        double ys = random.nextFloat() * 0.7F - 0.35D;
        double zs = random.nextFloat() * 0.7F - 0.35D;
        location = location.clone();
        location.setX(location.getX() + xs);
        location.setY(location.getY() + ys);
        location.setZ(location.getZ() + zs);
        return dropItem(location, item);
    }

    @Override
    public FallingBlock spawnFallingBlock(Location location, Material material, byte data) throws IllegalArgumentException {
        if (location == null || material == null) {
            throw new IllegalArgumentException("Location or material cannot be null");
        }
        if (!material.isBlock()) {
            throw new IllegalArgumentException("Material must be a block");
        }
        return CraftEntity.spawnFallingBlock(this, location, material, data);
    }

    @Override
    public boolean createExplosion(Location loc, float power) {
        return true;
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    @Override
    public void playEffect(Location location, Effect effect, int data) {
    }

    @Override
    public <T> void playEffect(Location location, Effect effect, T data) {
    }

    // Settings

    @Override
    public long getTime() {
        long time = fullTime % 24000;
        return time < 0 ? time + 24000 : time;
    }

    @Override
    public void setTime(long time) {
        long margin = (time - fullTime) % 24000;
        if (margin < 0) {
            margin += 24000;
        }
        fullTime += margin;
    }

    @Override
    public boolean getPVP() {
        return pvp;
    }

    @Override
    public void setPVP(boolean pvp) {
        this.pvp = pvp;
    }

    @Override
    public boolean hasStorm() {
        return storm;
    }

    @Override
    public void setStorm(boolean hasStorm) {
        this.storm = hasStorm;
    }

    @Override
    public boolean isThundering() {
        return thundering;
    }

    @Override
    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    @Override
    public boolean isAutoSave() {
        return autoSave;
    }

    @Override
    public void setAutoSave(boolean value) {
        this.autoSave = value;
    }

    @Override
    public Difficulty getDifficulty() {
        return difficulty;
    }

    @Override
    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public void setTicksPerAnimalSpawns(int ticksPerAnimalSpawns) {
        this.ticksPerAnimalSpawns = ticksPerAnimalSpawns;
    }

    @Override
    public void setTicksPerMonsterSpawns(int ticksPerMonsterSpawns) {
        this.ticksPerMonsterSpawns = ticksPerMonsterSpawns;
    }

    @Override
    public String getGameRuleValue(String rule) {
        return rule == null ? null : gameRules.get(rule);
    }

    @Override
    public boolean setGameRuleValue(String rule, String value) {
        if (rule == null || value == null || !gameRules.containsKey(rule)) {
            return false;
        }
        gameRules.put(rule, value);
        return true;
    }

    @Override
    public WorldBorder getWorldBorder() {
        return worldBorder;
    }

    @Override
    public String toString() {
        return "CraftWorld{name=" + getName() + '}';
    }

    /** The world border: centre and size, back to the defaults on reset(). */
    private final class CraftWorldBorder implements WorldBorder {
        private double size = 6.0E7D;
        private double centerX;
        private double centerZ;

        @Override
        public void reset() {
            size = 6.0E7D;
            centerX = 0;
            centerZ = 0;
        }

        @Override
        public double getSize() {
            return size;
        }

        @Override
        public void setSize(double newSize) {
            this.size = Math.min(6.0E7D, Math.max(1.0D, newSize));
        }

        @Override
        public Location getCenter() {
            return new Location(CraftWorld.this, centerX, 0, centerZ);
        }

        @Override
        public void setCenter(double x, double z) {
            this.centerX = x;
            this.centerZ = z;
        }
    }
}
