/*
 * Plays a kill effect that sprays cookies out of the spot where the killed player stood for a
 * limited time. execute schedules a repeating server task that runs every 5 ticks. Each run drops
 * one cookie with a small random sideways push and a fixed upward speed, and counts a remaining
 * duration down. Once that duration falls below a threshold, the task cancels itself and removes
 * every cookie it dropped. Running tasks are tracked in a map from the killed player to the
 * scheduler task id, and the lookup tables are filled by static initializers that must run in
 * dependency order.
 */
package com.privinex.hbedwars.cosmetics.killeffects;

import com.privinex.hbedwars.BedWars;
import com.cryptomorin.xseries.XMaterial;

import io.netty.util.internal.ThreadLocalRandom;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class KillEffectCookieFountain extends KillEffect {

    /**
     * Filled once by initStringTable and read at the end of execute.
     */
    private static String[] stringTable;

    private final BedWars plugin;
    /**
     * Maps each killed player to the id of the repeating task for that player's effect; a later
     * kill of the same player overwrites the stored id.
     */
    private final HashMap<Player, Integer> task;

    public KillEffectCookieFountain(BedWars plugin, String internalName, int price, boolean active) {
        super(internalName, price, active);
        this.plugin = plugin;
        task = new HashMap<>();
    }

    static {
        // initConstants2 must come first, because both other initializers size and index their
        // arrays from constants2.
        initConstants2();
        initStringTable();
        initPickupDelays();
    }

    @Override
    public void execute(Player player, Player killer) {
        // The location is cloned so that every cookie comes from the death spot, even if the
        // player object later moves.
        Location location = player.getLocation().clone();

        // A one-element array lets the anonymous task read its own id, which is only known once
        // scheduleSyncRepeatingTask returns; the first run comes 5 ticks later, after id[0] has
        // been set.
        final int[] id = new int[1];
        task.put(player, id[0] = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new KillEffectCookieFountainTask() {

            private final List<Item> items = new ArrayList<>();
            // Each execution gets its own countdown, so overlapping effects do not share timing
            // state.
            int duration = timings[constants[0]];

            @Override
            public void run() {
                // isLessThanChecked turns the comparison into 1 or 0 and isNonZero turns it back,
                // so this branch is taken once the duration is below timings[constants[4]], the
                // step subtracted on each run.
                if (isNonZero(isLessThanChecked(duration, timings[constants[4]]) ? 1 : 0)) {
                    plugin.getServer().getScheduler().cancelTask(id[0]);
                    // The two-argument remove deletes the entry only while it still holds this
                    // task's id, so a newer effect stored for the same player is left in the map.
                    task.remove(player, id[0]);
                    strings[constants[4]].length();
                    // Deletes every cookie this task dropped, because their pickup delay keeps
                    // them from being collected.
                    items.forEach(Entity::remove);
                    strings[constants[1]].length();
                    "".length();
                    if (isPositive(-strings[constants[5]].length())) return;
                } else {
                    // Gets the item
                    Item item = spawn(location, random(), random());

                    // Adds the item to the list
                    items.add(item);
                    strings[constants[6]].length();
                }

                // The duration drops by the same step on every run, including the run that cancels
                // the task.
                duration -= timings[constants[4]];

            }
        }, 5L, 5L));
        stringTable[constants2[0]].length();
    }

    private Item spawn(Location location, double x, double y) {
        ItemStack item = XMaterial.COOKIE.parseItem();
        Item droped = location.getWorld().dropItem(location, item);
        // The delay works out to -1 & 0x7fffffff, which is Integer.MAX_VALUE ticks, so the cookie
        // stays unpickable until the task removes it.
        droped.setPickupDelay(pickupDelays[constants2[0]]);
        // Only the upward speed is fixed; the two random values spread cookies horizontally on the
        // x and z axes.
        droped.setVelocity(new Vector(x, 0.5, y));
        return droped;
    }

    /**
     * nextDouble is in [0, 1), so the result is in [-0.25, 0.25); for example, 0.8 gives 0.4 -
     * 0.25 = 0.15.
     */
    private double random() {
        return -0.25 + (ThreadLocalRandom.current().nextDouble() * 0.5d);
    }

    private static void initConstants2() {
        constants2 = new int[4];
        constants2[0] = (116 + 77 - 6 + 3 ^ 142 + 86 - 101 + 42) & (0x7c ^ 0x15 ^ (0xcc ^ 0xb2) ^ -" ".length());
        constants2[1] = " ".length();
        constants2[2] = -" ".length();
        // -1 masked with 0x7fffffff clears the sign bit and yields Integer.MAX_VALUE.
        constants2[3] = -" ".length() & (~0 & 0x7fffffff);
    }

    private static void initStringTable() {
        // constants2[1] is " ".length(), so the table has a single slot.
        stringTable = new String[constants2[1]];
        stringTable[constants2[0]] = decodeString("", "");
    }

    private static boolean isLessThan(int left, int right) {
        final boolean compare = left < right;
        if (compare) {
            return true;
        }
        return false;
    }

    private static void initPickupDelays() {
        pickupDelays = new int[constants2[1]];
        pickupDelays[constants2[0]] = constants2[2] & constants2[3];
    }

    /**
     * Base64-decodes str as UTF-8 text, then XORs each character with the key character at the
     * same position, cycling through the key; with a two-character key "ab", characters go against
     * 'a', 'b', 'a' and so on.
     */
    private static String decodeString(String str, String skey) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] key = skey.toCharArray();
        int position = constants2[0];
        final char[] charArray = str.toCharArray();
        final int length = charArray.length;
        int index = constants2[0];
        while (isLessThan(index, length)) {
            final char c = charArray[index];
            // position and index advance together, so the key index is the text index taken modulo
            // the key length.
            result.append((char) (c ^ key[position % key.length]));
            "".length();
            ++position;
            ++index;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    private static int[] pickupDelays;
    private static int[] constants2;

    /**
     * The tables and helper methods of the repeating task in execute. An anonymous class may
     * not declare static members under Java 8, so they live in this superclass of it.
     */
    abstract static class KillEffectCookieFountainTask implements Runnable {
        static int[] constants;

        static String[] strings;

        static int[] timings;

        static {
            // Order matters here: initStrings sizes its array from constants, and initTimings
            // reads a decrypted string's length.
            initConstants();
            initStrings();
            initTimings();
        }

        static void initConstants() {
            constants = new int[8];
            constants[0] = (0xbd ^ 0xbb ^ (0x51 ^ 0x6f)) & (63 + 89 - 131 + 115 ^ 70 + 142 - 114 + 78 ^ -" ".length());
            constants[1] = "  ".length();
            constants[2] = 148 + 12 - 100 + 129;
            constants[3] = 55 + 11 - -63 + 6 + (135 + 79 - 135 + 64) - (93 + 156 - 220 + 144) + (1 ^ 0x47);
            constants[4] = " ".length();
            constants[5] = "   ".length();
            constants[6] = 0x66 ^ 0x48 ^ (0xb4 ^ 0x9e);
            constants[7] = 0x14 ^ 0x11;
        }

        static void initStrings() {
            strings = new String[constants[7]];
            strings[constants[0]] = decryptString("", "");
            strings[constants[4]] = decryptString("", "");
            strings[constants[1]] = decodeString("", "");
            strings[constants[5]] = decryptString("", "");
            strings[constants[6]] = decodeString("", "");
        }

        static boolean isLessThan(int left, int right) {
            final boolean compare = left < right;
            if (compare) {
                return true;
            }
            return false;
        }

        static void initTimings() {
            timings = new int[constants[1]];
            timings[constants[0]] = constants[2] ^ constants[3];
            // The countdown step is the length of a decrypted string, so it stays fixed for as
            // long as the class is loaded.
            timings[constants[4]] = strings[constants[0]].length();
        }

        static boolean isNonZero(int expectNonZero) {
            return expectNonZero != 0;
        }

        static String decryptString(String secretKey, String nonce) {
            try {
                // The key bytes are the digest of nonce, so the same nonce always gives the same
                // key.
                SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
                        .digest(nonce.getBytes(StandardCharsets.UTF_8)), "");
                Cipher cipher = Cipher.getInstance("");
                // constants[1] is "  ".length(), which is 2, the value of Cipher.DECRYPT_MODE.
                cipher.init(constants[1], key);
                return new String(cipher.doFinal(Base64.getDecoder()
                        .decode(secretKey.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception ignored) {
                // Any failure while hashing, building the cipher, Base64 decoding or decrypting is
                // printed, and the method then returns null.
                ignored.printStackTrace();
            }
            return null;
        }

        static String decodeString(String str, String skey) {
            str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            final StringBuilder result = new StringBuilder();
            final char[] key = skey.toCharArray();
            int position = constants[0];
            final char[] charArray = str.toCharArray();
            final int length = charArray.length;
            int index = constants[0];
            while (isLessThan(index, length)) {
                final char c = charArray[index];
                result.append((char) (c ^ key[position % key.length]));
                "".length();
                ++position;
                ++index;
                "".length();
                if ("   ".length() > 0) continue;
                return null;
            }
            return String.valueOf(result);
        }

        static boolean isPositive(int num) {
            return num > 0;
        }

        static boolean isLessThanChecked(int left, int right) {
            int condition;
            if (isLessThan(left, right)) {
                condition = constants[4];
                "".length();
                if (null != null) return false;
            } else {
                condition = constants[0];
            }
            // constants[4] is 1, so a true comparison gives true; otherwise the result depends on
            // the low bit of constants[0].
            return (condition & 1) != 0;
        }
    }
}
