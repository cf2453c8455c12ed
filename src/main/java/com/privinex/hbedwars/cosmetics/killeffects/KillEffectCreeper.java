/*
 * Plays a kill effect at a killed player's position by spawning a tagged creeper and starting a
 * repeating scheduler task that drops gunpowder items with small random sideways speeds. When the
 * task's countdown runs out it plays an explosion sound and effect at each item, removes the items
 * and the creeper, and cancels itself. The constants it needs, such as metadata keys, flags, tick
 * counts and cipher settings, are read from static tables that the class initializer builds in a
 * fixed order, each reading the ones built before it. The running task's id is kept per killed
 * player, and the nested task superclass carries a separate set of tables for the countdown.
 */
package com.privinex.hbedwars.cosmetics.killeffects;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.util.NBTEditor;
import com.cryptomorin.xseries.XMaterial;
import com.cryptomorin.xseries.XSound;

import io.netty.util.internal.ThreadLocalRandom;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class KillEffectCreeper extends KillEffect {
    // Lookup tables filled in by the static initializer below
    private static int[] indexTable;
    /**
     * Text returned by the decrypt helpers; decryptKey uses entries as algorithm names, and
     * initIntTable uses entries' lengths as numbers.
     */
    private static String[] stringTable;
    /**
     * Numbers used by execute, spawn and decryptKey: array slots, on/off flags, tick counts and
     * the cipher mode.
     */
    private static int[] intTable;
    /**
     * Strings built by initMetadataKeys: one is the creeper's metadata key, the other the element
     * of the NBT path written in execute.
     */
    private static String[] metadataKeys;

    /**
     * Plugin under which metadata values are owned and repeating tasks are scheduled and
     * cancelled.
     */
    private final BedWars plugin;
    /**
     * Scheduler task id of the running effect for each killed player; execute adds the entry and
     * the task removes it when it finishes.
     */
    private final HashMap<Player, Integer> task;

    static {
        // Order matters: every table indexes through indexTable, intTable reads stringTable
        // lengths, and metadataKeys needs both plus intTable's cipher mode.
        initIndexTable();
        initStringTable();
        initIntTable();
        initMetadataKeys();
    }

    public KillEffectCreeper(
            final BedWars plugin,
            final String name,
            final int cost,
            final boolean enabled
    ) {
        super(name, cost, enabled);
        this.plugin = plugin;
        this.task = new HashMap<>();
    }

    /**
     * Hashes the key with the digest named in stringTable, wraps the digest as a key for the named
     * cipher, and runs the Base64-decoded input through it in the mode from intTable. Any failure
     * prints the stack trace and returns null, and that null is then stored as-is by the caller.
     */
    private static String decryptKey(final String str, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance(stringTable[indexTable[4]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)), stringTable[indexTable[5]]);
            final Cipher cipher = Cipher.getInstance(stringTable[indexTable[6]]);
            cipher.init(intTable[indexTable[0]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Must run after initStringTable, because several entries are the lengths of stringTable
     * entries and would otherwise throw a NullPointerException.
     */
    private static void initIntTable() {
        intTable = new int[indexTable[4]];
        intTable[indexTable[1]] = (indexTable[7] ^ indexTable[8]) & (indexTable[9] ^ indexTable[10] ^ indexTable[11]);
        intTable[indexTable[2]] = stringTable[indexTable[12]].length();
        intTable[indexTable[3]] = -stringTable[indexTable[13]].length() & (indexTable[11] & indexTable[14]);
        intTable[indexTable[0]] = stringTable[indexTable[15]].length();
    }

    /**
     * Constant integers from literal arithmetic; built first because every other table, and the
     * loop counters of decryptXor, read their slots through this array.
     */
    private static void initIndexTable() {
        indexTable = new int[19];
        indexTable[0] = "   ".length();
        indexTable[1] = (0x7a ^ 0x7f ^ "   ".length()) & (33 + 55 - 35 + 136 ^ 86 + 39 - -24 + 38 ^ -" ".length());
        indexTable[2] = " ".length();
        indexTable[3] = "  ".length();
        indexTable[4] = 0x6f ^ 0x6b;
        indexTable[5] = 0x55 ^ 0x78 ^ (0x1d ^ 0x35);
        indexTable[6] = 4 ^ 2;
        indexTable[7] = 0x71 ^ 0xd;
        indexTable[8] = 0x78 ^ 0x2e;
        indexTable[9] = 111 + 47 - 136 + 151 ^ 106 + 12 - 30 + 99;
        indexTable[10] = 0x4e ^ 0x72;
        indexTable[11] = -" ".length();
        indexTable[12] = 70 + 129 - 178 + 116 ^ 20 + 135 - 92 + 79;
        indexTable[13] = 0xe ^ 6;
        indexTable[14] = -" ".length() & (~0 & 0x7fffffff);
        indexTable[15] = 0xd9 ^ 0xaf ^ 21 + 37 - -35 + 34;
        indexTable[16] = 17 + 110 - 16 + 77 ^ 135 + 50 - 109 + 106;
        indexTable[17] = 0x47 ^ 0x4c;
        indexTable[18] = 0xef ^ 0xb2 ^ (0x5a ^ 0xb);
    }

    @Override
    public void execute(Player killed, Player killer) {
        // Pitch is zeroed on this copy so the creeper spawns facing level.
        final Location loc = killed.getLocation().clone();
        loc.setPitch(0.0F);
        final Creeper creeper = loc.getWorld().spawn(loc.clone(), Creeper.class);
        // Tags the creeper with this effect's id under the first metadata key.
        creeper.setMetadata(metadataKeys[intTable[indexTable[1]]], new FixedMetadataValue(this.plugin, this.getId()));
        // This one intTable entry serves as the powered and remove-when-far-away flags, the NBT
        // value and the NBT path length.
        creeper.setPowered(intTable[indexTable[2]] != 0);
        creeper.setNoDamageTicks(intTable[indexTable[3]]);
        creeper.setRemoveWhenFarAway(intTable[indexTable[2]] != 0);
        final Integer value = intTable[indexTable[2]];
        final Object[] path = new Object[intTable[indexTable[2]]];
        path[intTable[indexTable[1]]] = metadataKeys[intTable[indexTable[2]]];
        // Writes the value into the creeper's NBT at the path of keys built just above.
        NBTEditor.set(creeper, value, path);
        stringTable[indexTable[16]].length();
        // The id lives in a one-element array because the anonymous task must capture an
        // effectively final variable, while the id is known only after scheduling returns.
        final int[] id = new int[1];
        // First run after 5 ticks, then every 5 ticks; the returned id is stored both for the map
        // and for the task to cancel itself.
        this.task.put(killed, id[0] = this.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(this.plugin, new KillEffectCreeperTask() {
            // Countdown for this task instance only, started from the task table and lowered by
            // one step per run.
            int duration = taskIntTable[taskIndexTable[1]];
            // Items dropped by this task, kept so the finishing run can remove each of them.
            final ArrayList<Item> items = new ArrayList<>();

            @Override
            public void run() {
                // Once the countdown falls below the threshold the effect ends; until then each
                // run drops one more item.
                if (isNonZero(checkBelow(this.duration, taskIntTable[taskIndexTable[0]]) ? 1 : 0)) {
                    KillEffectCreeper.this.plugin.getServer().getScheduler()
                            .cancelTask(id[0]);
                    // Two-argument remove deletes the entry only if it still holds this task's id,
                    // so a newer effect for the same player keeps its entry.
                    KillEffectCreeper.this.task.remove(killed, id[0]);
                    taskStringTable[taskIndexTable[1]].length();
                    // Each collected item gets a quiet, low-pitched explosion sound and a large
                    // explosion effect at its current position before it is removed.
                    this.items.forEach(item -> {
                        item.getLocation().getWorld().playSound(item.getLocation(),
                                XSound.ENTITY_GENERIC_EXPLODE.parseSound(), 0.1F, 0.1F);
                        item.getLocation().getWorld().playEffect(item.getLocation(), Effect.EXPLOSION_LARGE,
                                taskIntTable[taskIndexTable[0]]);
                        item.remove();
                    });
                    creeper.remove();
                    taskStringTable[taskIndexTable[0]].length();
                    "".length();
                    if (isZero(taskStringTable[taskIndexTable[2]].length())) {
                        return;
                    }
                } else {
                    // New item gets sideways speeds drawn independently in [-0.25, 0.25) on x and
                    // z.
                    this.items.add(KillEffectCreeper.this.spawn(loc,
                            KillEffectCreeper.this.random(-0.25, 0.25), KillEffectCreeper.this.random(-0.25, 0.25)));
                    taskStringTable[taskIndexTable[3]].length();
                }
                this.duration -= taskIntTable[taskIndexTable[0]];
            }
        }, 5L, 5L));
        stringTable[indexTable[17]].length();
    }

    /**
     * Base64-decodes the input, then XORs each character with the key's characters in a repeating
     * cycle; with a 3-character key, the fifth character (keyIndex 4) uses keyChars[1].
     */
    private static String decryptXor(String str, final String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = indexTable[1];
        final char[] chars = str.toCharArray();
        final int length = chars.length;
        int i = indexTable[1];
        while (isLessThan(i, length)) {
            final char c = chars[i];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if ("   ".length() == "  ".length()) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    /**
     * Uniform value in [a, b): nextDouble gives [0, 1), so with a = -0.25, b = 0.25 and a draw of
     * 0.5 the result is -0.25 + 0.5 * 0.5 = 0.0.
     */
    protected double random(final double a, final double b) {
        return a + ThreadLocalRandom.current().nextDouble() * (b - a);
    }

    /**
     * Runs last, since it needs intTable for slots and cipher mode and stringTable for inputs,
     * keys and algorithm names.
     */
    private static void initMetadataKeys() {
        metadataKeys = new String[intTable[indexTable[0]]];
        metadataKeys[intTable[indexTable[1]]] = decryptKey(stringTable[indexTable[1]], stringTable[indexTable[2]]);
        metadataKeys[intTable[indexTable[2]]] = decryptKey(stringTable[indexTable[3]], stringTable[indexTable[0]]);
    }

    /**
     * Same flow as decryptKey, but the algorithm names are literals and the cipher mode comes
     * straight from indexTable, so it can run before intTable exists.
     */
    private static String decryptHashed(final String str, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(indexTable[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Drops one gunpowder item at the location with a pickup delay from intTable, so players
     * cannot pick it up at once.
     */
    private Item spawn(final Location location, final double x, final double z) {
        final ItemStack itemStack = XMaterial.GUNPOWDER.parseItem();
        final Item item = location.getWorld().dropItem(location, itemStack);
        item.setPickupDelay(intTable[indexTable[3]]);
        // Upward speed of 0.5 makes the item pop up before falling, while x and z scatter it.
        item.setVelocity(new Vector(x, 0.5, z));
        return item;
    }

    /**
     * Each listed slot is filled by one of three helpers; slots not written stay null. Runs after
     * initIndexTable and before initIntTable.
     */
    private static void initStringTable() {
        stringTable = new String[indexTable[18]];
        stringTable[indexTable[1]] = decryptXor("", "");
        stringTable[indexTable[2]] = decryptXor("", "");
        stringTable[indexTable[3]] = decryptDES("", "");
        stringTable[indexTable[0]] = decryptDES("", "");
        stringTable[indexTable[4]] = decryptHashed("", "");
        stringTable[indexTable[5]] = decryptXor("", "");
        stringTable[indexTable[6]] = decryptDES("", "");
        stringTable[indexTable[12]] = decryptDES("", "");
        stringTable[indexTable[13]] = decryptXor("", "");
        stringTable[indexTable[15]] = decryptHashed("", "");
        stringTable[indexTable[16]] = decryptXor("", "");
        stringTable[indexTable[17]] = decryptHashed("", "");
    }

    /**
     * Trims or zero-pads the digest to the length held in indexTable before using it as a DES key;
     * otherwise it follows the same decode, decrypt and null-on-failure flow as the other helpers.
     */
    private static String decryptDES(final String str, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), indexTable[13]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(indexTable[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Loop test for decryptXor.
     */
    private static boolean isLessThan(final int a, final int b) {
        return a < b;
    }

    /**
     * The tables and helper methods of the repeating task in execute. An anonymous class may
     * not declare static members under Java 8, so they live in this superclass of it.
     */
    abstract static class KillEffectCreeperTask implements Runnable {
        /**
         * Slots for the task's other tables and loop counters.
         */
        static int[] taskIndexTable;

        /**
         * Text from the task decrypt helpers; initTaskIntTable reads one entry's length.
         */
        static String[] taskStringTable;

        /**
         * Start value of the countdown and the amount subtracted from it on each run.
         */
        static int[] taskIntTable;

        static {
            // Index table first, then strings, then ints, because initTaskIntTable reads a string
            // length.
            initTaskIndexTable();
            initTaskStringTable();
            initTaskIntTable();
        }

        /**
         * Same repeating-key XOR as decryptXor, with its counters taken from taskIndexTable.
         */
        static String decryptTaskXor(String str, final String key) {
            str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            final StringBuilder result = new StringBuilder();
            final char[] keyChars = key.toCharArray();
            int keyIndex = taskIndexTable[1];
            final char[] chars = str.toCharArray();
            final int length = chars.length;
            int i = taskIndexTable[1];
            while (isBelow(i, length)) {
                final char c = chars[i];
                result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
                "".length();
                keyIndex++;
                i++;
                "".length();
                if (null != null) {
                    return null;
                }
            }
            return String.valueOf(result);
        }

        /**
         * Literal constants that every task table reads through; must be built before the other
         * task tables.
         */
        static void initTaskIndexTable() {
            taskIndexTable = new int[9];
            taskIndexTable[0] = " ".length();
            taskIndexTable[1] = (19 + 39 - 44 + 123 ^ 21 + 121 - 97 + 90)
                    & (0x41 ^ 0x4b ^ (0x6f ^ 0x6b) ^ -" ".length());
            taskIndexTable[2] = "  ".length();
            taskIndexTable[3] = "   ".length();
            taskIndexTable[4] = 0xd7 ^ 0xb8 ^ (0x2c ^ 0x79);
            taskIndexTable[5] = 8 ^ 0x36 ^ (0x5a ^ 0x54);
            taskIndexTable[6] = 0x50 ^ 0x54;
            taskIndexTable[7] = 0x45 ^ 0x69 ^ (0x9b ^ 0xb2);
            taskIndexTable[8] = 144 + 61 - 164 + 147 ^ 67 + 109 - 25 + 29;
        }

        static boolean isZero(final int n) {
            return n == 0;
        }

        /**
         * Task-side copy of decryptHashed, taking the cipher mode from taskIndexTable.
         */
        static String decryptTaskHashed(final String str, final String key) {
            try {
                final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
                        .digest(key.getBytes(StandardCharsets.UTF_8)), "");
                final Cipher cipher = Cipher.getInstance("");
                cipher.init(taskIndexTable[2], secretKey);
                return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }

        /**
         * Countdown start comes from XOR of two index constants and the step from a string length,
         * so taskStringTable must already be built.
         */
        static void initTaskIntTable() {
            taskIntTable = new int[taskIndexTable[2]];
            taskIntTable[taskIndexTable[1]] = taskIndexTable[4] ^ taskIndexTable[5];
            taskIntTable[taskIndexTable[0]] = taskStringTable[taskIndexTable[6]].length();
        }

        /**
         * Slots not written here stay null.
         */
        static void initTaskStringTable() {
            taskStringTable = new String[taskIndexTable[7]];
            taskStringTable[taskIndexTable[1]] = decryptTaskXor("", "");
            taskStringTable[taskIndexTable[0]] = decryptTaskDES("", "");
            taskStringTable[taskIndexTable[2]] = decryptTaskDES("", "");
            taskStringTable[taskIndexTable[3]] = decryptTaskDES("", "");
            taskStringTable[taskIndexTable[6]] = decryptTaskHashed("", "");
        }

        static boolean isBelow(final int a, final int b) {
            return a < b;
        }

        /**
         * Picks a flag from taskIndexTable depending on whether a is below b and returns its
         * lowest bit; run treats true as the end of the countdown.
         */
        static boolean checkBelow(final int a, final int b) {
            int flag;
            if (isBelow(a, b)) {
                flag = taskIndexTable[0];
                "".length();
                if ("   ".length() <= ((0xd9 ^ 0x86) & ~(0x9a ^ 0xc5))) {
                    return ((0x57 ^ 0x71) & ~(0x27 ^ 1) & 1) != 0;
                }
            } else {
                flag = taskIndexTable[1];
            }
            return (flag & 1) != 0;
        }

        static boolean isNonZero(final int n) {
            return n != 0;
        }

        /**
         * Task-side copy of decryptDES, sizing the DES key from taskIndexTable.
         */
        static String decryptTaskDES(final String str, final String key) {
            try {
                final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                        .digest(key.getBytes(StandardCharsets.UTF_8)), taskIndexTable[8]), "DES");
                final Cipher cipher = Cipher.getInstance("DES");
                cipher.init(taskIndexTable[2], secretKey);
                return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }
    }
}
