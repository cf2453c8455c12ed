// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.inventory.ItemStack;

public interface World {
    String getName();

    UUID getUID();

    Environment getEnvironment();

    WorldType getWorldType();

    ChunkGenerator getGenerator();

    Block getBlockAt(int x, int y, int z);

    Block getBlockAt(Location location);

    Location getSpawnLocation();

    boolean setSpawnLocation(int x, int y, int z);

    List<Entity> getEntities();

    List<Player> getPlayers();

    Collection<Entity> getNearbyEntities(Location location, double x, double y, double z);

    <T extends Entity> T spawn(Location location, Class<T> clazz) throws IllegalArgumentException;

    Entity spawnEntity(Location loc, EntityType type);

    Item dropItem(Location location, ItemStack item);

    Item dropItemNaturally(Location location, ItemStack item);

    FallingBlock spawnFallingBlock(Location location, Material material, byte data) throws IllegalArgumentException;

    boolean createExplosion(Location loc, float power);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void playEffect(Location location, Effect effect, int data);

    <T> void playEffect(Location location, Effect effect, T data);

    long getTime();

    void setTime(long time);

    boolean getPVP();

    void setPVP(boolean pvp);

    boolean hasStorm();

    void setStorm(boolean hasStorm);

    boolean isThundering();

    void setThundering(boolean thundering);

    boolean isAutoSave();

    void setAutoSave(boolean value);

    Difficulty getDifficulty();

    void setDifficulty(Difficulty difficulty);

    void setTicksPerAnimalSpawns(int ticksPerAnimalSpawns);

    void setTicksPerMonsterSpawns(int ticksPerMonsterSpawns);

    String getGameRuleValue(String rule);

    boolean setGameRuleValue(String rule, String value);

    WorldBorder getWorldBorder();

    enum Environment {
        NORMAL(0),
        NETHER(-1),
        THE_END(1);

        private final int id;

        Environment(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public static Environment getEnvironment(int id) {
            for (Environment environment : values()) {
                if (environment.id == id) {
                    return environment;
                }
            }
            return null;
        }
    }
}
