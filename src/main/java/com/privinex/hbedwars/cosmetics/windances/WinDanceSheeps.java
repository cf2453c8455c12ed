/*
 * Runs a celebration for a winning player by launching randomly colored sheep from their position
 * every two server ticks while the arena stays in its end state. The execute method counts down a
 * per-player counter, spawns and tags one sheep per run, and acts through NBTEditor on each
 * spawned sheep once it has landed. The scheduler task id is kept per player so a run can cancel
 * its own task when any condition fails. All numeric and key tables are filled once in a static
 * block, and that block's call order matters because later tables are sized and indexed from
 * earlier ones.
 */
package com.privinex.hbedwars.cosmetics.windances;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.GameState;
import com.privinex.hbedwars.util.NBTEditor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.DyeColor;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class WinDanceSheeps extends WinDance {
    private final Random random;
    private final BedWars plugin;
    /**
     * Maps each player to the id of their repeating scheduler task, so the task can find and
     * cancel itself.
     */
    private final HashMap<Player, Integer> runnable;

    public WinDanceSheeps(BedWars plugin, String path, final int price, final boolean permissionRequired) {
        super(path, price, permissionRequired);
        this.plugin = plugin;
        runnable = new HashMap<>();
        random = new Random();
    }

    @Override
    public void execute(Player player, Arena arena) {
        // AtomicInteger gives the lambda a mutable counter; it starts at the arena's end seconds
        // times numbers[0] (8) and drops by one per run.
        AtomicInteger next = new AtomicInteger(arena.getArenaTask().getEndSeconds() * numbers[0]);
        World world = player.getWorld();
        List<Entity> entities = new ArrayList<>();
        // The first run comes two ticks after scheduling, so put has already stored the id that
        // the cancel branch reads.
        runnable.put(player, plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, () -> {
            // A sheep is spawned only while the counter is at least numbers[1], the player is
            // online, their world's name matches the arena name ignoring case, and the arena is in
            // END; any failure stops the task.
            if (next.get() >= numbers[1] && player.isOnline() && player.getWorld().getName().equalsIgnoreCase(arena.getName()) && arena.isGameState(GameState.END)) {
                Sheep sheep = (Sheep) world.spawn(player.getLocation(), Sheep.class);
                sheep.setMetadata(keys[numbers[2]], new FixedMetadataValue(plugin, getId()));
                sheep.setVelocity(new Vector(this.random(), 1.5, this.random()));
                // Set to adult first, then turned into a baby on a coin flip, giving about half
                // babies.
                sheep.setAdult();
                if (random.nextBoolean()) {
                    sheep.setBaby();
                }
                sheep.setAgeLock(numbers[1] != 0);
                // Picks uniformly among all DyeColor constants.
                sheep.setColor(DyeColor.values()[random.nextInt(DyeColor.values().length)]);
                sheep.setMaxHealth(5000.0d);
                // Health is filled after raising the maximum, so each sheep starts at 5000.
                sheep.setHealth(sheep.getMaxHealth());
                sheep.setRemoveWhenFarAway(numbers[2] != 0);
                sheep.setNoDamageTicks(numbers[3]);
                entities.add(sheep);
            }
            else {
                plugin.getServer().getScheduler().cancelTask(runnable.get(player));
                runnable.remove(player);
            }
            // Runs on every pass, including the one that cancels, over all sheep spawned so far.
            entities.forEach(it -> {
               if (it.isOnGround()) {
                   Integer value = numbers[1];
                   // Builds a path array of length numbers[1] whose slot numbers[2] holds
                   // keys[numbers[1]], one of the two keys set in initKeys.
                   Object[] nbtPath = new Object[numbers[1]];
                   nbtPath[numbers[2]] = keys[numbers[1]];
                   NBTEditor.set(it, value, nbtPath);
               }
            });
            next.getAndDecrement();
        }, 0x2L, 0x2L));
    }

    private double random() {
        // Gives a horizontal velocity component in the range -0.5 inclusive to 0.5 exclusive.
        return -0.50d + ThreadLocalRandom.current().nextDouble();
    }

    /**
     * Hashes the key with the digest named in strings[13], uses it as a key for the algorithm in
     * strings[14], and runs the cipher in strings[15] with mode numbers[4]; it needs initStrings
     * and initNumbers to have run first, and returns null after printing the trace on any
     * exception.
     */
    private static String decryptAesRaw(String value, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance(strings[13]).digest(key.getBytes(StandardCharsets.UTF_8)), strings[14]);
            Cipher cipher = Cipher.getInstance(strings[15]);
            cipher.init(numbers[4], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes the input, then XORs each char with the key's chars in turn, wrapping around
     * the key.
     */
    private static String decodeXor(String value, String key) {
        value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIdx = 0;
        for (char ch : value.toCharArray()) {
            sb.append((char) (ch ^ keyChars[keyIdx % keyChars.length]));
            keyIdx++;
        }
        return String.valueOf(sb);
    }

    private static String decryptAes(String value, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String value, String key) {
        try {
            // The digest is cut to 8 bytes, the key length DES takes.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Decoded at class load; several numbers depend on the lengths of decoded strings
    private static String[] strings;
    private static int[] numbers;
    private static String[] keys;

    static {
        // Order matters: numbers read strings, and keys read both strings and numbers.
        initStrings();
        initNumbers();
        initKeys();
    }

    private static void initStrings() {
        strings = new String[18];
        strings[0] = decryptAes("", "");
        strings[1] = decodeXor("", "");
        strings[2] = decodeXor("", "");
        strings[3] = decryptDes("", "");
        strings[4] = decodeXor("", "");
        strings[5] = decryptAes("", "");
        strings[6] = decryptAes("", "");
        strings[7] = decryptAes("", "");
        strings[8] = decryptAes("", "");
        strings[9] = decryptDes("", "");
        strings[10] = decodeXor("", "");
        strings[11] = decodeXor("", "");
        strings[12] = decodeXor("", "");
        strings[13] = decodeXor("", "");
        strings[14] = decodeXor("", "");
        strings[15] = decryptDes("", "");
        strings[16] = decryptAes("", "");
        strings[17] = decryptAes("", "");
    }

    private static void initNumbers() {
        numbers = new int[5];
        numbers[0] = 8;
        numbers[1] = strings[0].length();
        // Masking with 15 keeps only the low four bits, so the index is always between 0 and 15.
        numbers[2] = 15 & (15 ^ -strings[1].length());
        // Clearing the sign bit keeps the result non-negative, as required by the no-damage ticks
        // setting.
        numbers[3] = -strings[2].length() & Integer.MAX_VALUE;
        numbers[4] = strings[3].length();
    }

    private static void initKeys() {
        // The array length comes from numbers[4], so both indices numbers[1] and numbers[2] must
        // be below it.
        keys = new String[numbers[4]];
        keys[numbers[2]] = decryptAesRaw(strings[4], strings[5]);
        keys[numbers[1]] = decryptAesRaw(strings[6], strings[7]);
    }

}
