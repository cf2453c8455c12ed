/*
 * Drops a stream of ink sac items at the killer's spot as a kill effect, then blows them up and
 * removes them. The static tables are built first, in a fixed order: indices, then strings from
 * indices, then values from both. The constructor uses these tables to fill a template list of ink
 * sac stacks, each with its own data value. execute starts a repeating server task that spawns one
 * copy of a random template per run and counts down. When the count falls below the step size, the
 * task cancels itself, drops its player entry and removes every item it spawned.
 */
package com.privinex.hbedwars.cosmetics.killeffects;

import com.privinex.hbedwars.BedWars;
import com.cryptomorin.xseries.XMaterial;
import com.cryptomorin.xseries.XSound;

import io.netty.util.internal.ThreadLocalRandom;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class KillEffectDyes extends KillEffect
{
    /**
     * Sized and filled by initStrings; other code reads only the lengths of these entries, as
     * numbers.
     */
    private static String[] strings;
    /**
     * Template stacks built once in the constructor; spawn copies a random one, so this list must
     * not be empty when execute runs.
     */
    private final List<ItemStack> items;
    /**
     * Built by initValues from indices and string lengths; it holds the start and bound of the
     * constructor's data-value loop, the stack amount and step, and the pickup delay.
     */
    private static int[] values;
    private final Random random;
    private final BedWars plugin;
    private static boolean assertionsDisabled;
    /**
     * Filled first by initIndices, because initStrings and initValues read it to size arrays and
     * to pick slots.
     */
    private static int[] indices;
    /**
     * Player to running task id; put overwrites the id if the same player triggers the effect
     * again before the earlier task ends.
     */
    private final HashMap<Player, Integer> task;

    // Builds the lookup tables and derives the assertion flag from them.
    static {
        // Order matters: initStrings sizes its array from indices, and initValues reads string
        // lengths, so swapping these calls would fail on null arrays.
        initIndices();
        initStrings();
        initValues();
        int flag;
        // desiredAssertionStatus gives whether assertions are enabled for this class; inverted
        // turns 0 into true, so this branch runs when they are off.
        if (isNonZero(inverted(KillEffectDyes.class.desiredAssertionStatus() ? 1 : 0) ? 1 : 0)) {
            flag = KillEffectDyes.values[KillEffectDyes.indices[19]];
            KillEffectDyes.strings[KillEffectDyes.indices[20]].length();
            "".length();
            if (!lessThan(KillEffectDyes.indices[23] + KillEffectDyes.indices[24] - KillEffectDyes.indices[25] + KillEffectDyes.indices[26] ^ KillEffectDyes.indices[27] + KillEffectDyes.indices[28] - KillEffectDyes.indices[29] + KillEffectDyes.indices[30], KillEffectDyes.strings[KillEffectDyes.indices[2]].length())) {
                KillEffectDyes.assertionsDisabled = (flag & 1) != 0x0;
            }
        }
        else {
            flag = KillEffectDyes.values[KillEffectDyes.indices[1]];
            KillEffectDyes.assertionsDisabled = (flag & 1) != 0x0;
        }
    }

    /**
     * Scales a uniform value in [0, 1) onto [min, max); for example random(-0.25, 0.25) with a
     * draw of 0.5 gives -0.25 + 0.5 * 0.5 = 0.
     */
    protected double random(final double min, final double max) {
        return min + ThreadLocalRandom.current().nextDouble() * (max - min);
    }

    @Override
    public void execute(final Player player, final Player killed) {
        // The clone gives the task its own Location, so every item spawns where the effect started
        // even if the player moves.
        final Location loc = player.getLocation().clone();
        // The task needs its own id to cancel itself, but the id exists only after scheduling, so
        // a one-element array serves as a mutable holder that the anonymous class captures.
        final int[] id = new int[1];
        // Runs on the main server thread after a 5-tick delay and then every 5 ticks; the returned
        // id goes both into id[0] and into the task map.
        this.task.put(player, id[0] = this.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(this.plugin, new KillEffectDyesTask() {
            // Countdown that starts from the values table and decides how many runs spawn items
            // before the task ends.
            int duration = innerValues[innerIndices[1]];
            // Items dropped by this effect, removed when it ends.
            private final List<Item> items = new ArrayList<>();
            
            @Override
            public void run() {
                // Ends the effect once the countdown is below the step; otherwise this run spawns
                // an item.
                if (isNonZero(lessThanFlag(this.duration, innerValues[innerIndices[4]]) ? 1 : 0)) {
                    KillEffectDyes.this.plugin.getServer().getScheduler().cancelTask(id[0]);
                    // The two-argument remove deletes the entry only if it still maps to this
                    // task's id, so a newer task for the same player keeps its entry.
                    KillEffectDyes.this.task.remove(player, id[0]);
                    innerStrings[innerIndices[4]].length();
                    // Each spawned item gets an explosion sound and particle at its current
                    // position before removal, so the items vanish with a blast.
                    this.items.forEach(item -> {
                        item.getLocation().getWorld().playSound(item.getLocation(), XSound.ENTITY_GENERIC_EXPLODE.parseSound(), 0.1f, 0.1f);
                        item.getLocation().getWorld().playEffect(item.getLocation(), Effect.EXPLOSION_LARGE, innerValues[innerIndices[4]]);
                        item.remove();
                    });
                    innerStrings[innerIndices[0]].length();
                    "".length();
                    if (lessThan(innerStrings[innerIndices[5]].length(), innerStrings[innerIndices[6]].length())) {
                        return;
                    }
                }
                else {
                    // Horizontal speed on x and z is drawn from [-0.25, 0.25) per item, which
                    // scatters the dyes around the spawn point.
                    this.items.add(KillEffectDyes.this.spawn(loc, KillEffectDyes.this.random(-0.25, 0.25), KillEffectDyes.this.random(-0.25, 0.25)));
                    innerStrings[innerIndices[7]].length();
                }
                // Runs after both branches, so the countdown drops by one step on every tick of
                // the task.
                this.duration -= innerValues[innerIndices[4]];
            }
        }, 5L, 5L));
        KillEffectDyes.strings[KillEffectDyes.indices[31]].length();
    }
    
    /**
     * Name, cost and flag go to KillEffect; the rest of the constructor builds the dye templates,
     * one per data value from the start value up to the bound.
     */
    public KillEffectDyes(final BedWars plugin, final String name, final int cost, final boolean dc) {
        super(name, cost, dc);
        this.plugin = plugin;
        this.random = new Random();
        this.task = new HashMap<Player, Integer>();
        this.items = new ArrayList<ItemStack>();
        int color = KillEffectDyes.values[KillEffectDyes.indices[1]];
        // lessThanFlag is true while color is below the bound from the values table, and the step
        // comes from the values table too.
        while (isNonZero(lessThanFlag(color, KillEffectDyes.values[KillEffectDyes.indices[0]]) ? 1 : 0)) {
            // When assertionsDisabled is false and XMaterial cannot resolve INK_SAC on this
            // server, the constructor fails fast with AssertionError instead of adding stacks with
            // a null material.
            if (isNonZero(inverted(KillEffectDyes.assertionsDisabled ? 1 : 0) ? 1 : 0) && isNonZero(isNullFlag(XMaterial.INK_SAC.parseMaterial()) ? 1 : 0)) {
                throw new AssertionError();
            }
            // Uses the legacy ItemStack constructor whose short argument is the data value, which
            // selects the dye color for INK_SAC.
            this.items.add(new ItemStack(XMaterial.INK_SAC.parseMaterial(), KillEffectDyes.values[KillEffectDyes.indices[19]], (short)color));
            KillEffectDyes.strings[KillEffectDyes.indices[32]].length();
            color = (short)(color + KillEffectDyes.values[KillEffectDyes.indices[19]]);
            KillEffectDyes.strings[KillEffectDyes.indices[33]].length();
            "".length();
            if (isNotNull(null)) {
                throw null;
            }
        }
    }
    
    /**
     * Drops one copy of a random template at location with an upward speed of 0.5 and the given
     * horizontal speeds, and returns the entity so the caller can remove it later.
     */
    private Item spawn(final Location location, final double x, final double z) {
        // Random.nextInt throws IllegalArgumentException on a bound of 0, so an empty template
        // list fails here; copying the stack keeps the template unchanged.
        final ItemStack stack = new ItemStack(this.items.get(this.random.nextInt(this.items.size())));
        final Item item = location.getWorld().dropItem(location, stack);
        // The delay comes from the values table and keeps players from picking up the dyes right
        // away.
        item.setPickupDelay(KillEffectDyes.values[KillEffectDyes.indices[20]]);
        item.setVelocity(new Vector(x, 0.5, z));
        return item;
    }
    
    /**
     * Needs indices already set, since the array size and every slot come from it; any decrypt
     * failure leaves null in its slot.
     */
    private static void initStrings() {
        strings = new String[KillEffectDyes.indices[34]];
        KillEffectDyes.strings[KillEffectDyes.indices[1]] = cipherDecrypt("", "");
        KillEffectDyes.strings[KillEffectDyes.indices[0]] = xorDecrypt("", "");
        KillEffectDyes.strings[KillEffectDyes.indices[19]] = xorDecrypt("", "");
        KillEffectDyes.strings[KillEffectDyes.indices[20]] = cipherDecrypt("", "");
        KillEffectDyes.strings[KillEffectDyes.indices[2]] = desDecrypt("", "");
        KillEffectDyes.strings[KillEffectDyes.indices[31]] = cipherDecrypt("", "");
        KillEffectDyes.strings[KillEffectDyes.indices[32]] = cipherDecrypt("", "");
        KillEffectDyes.strings[KillEffectDyes.indices[33]] = cipherDecrypt("", "");
    }
    
    /**
     * Needs both indices and strings; slots indices[0], [1], [19] and [20] are the only ones
     * filled.
     */
    private static void initValues() {
        values = new int[KillEffectDyes.indices[2]];
        KillEffectDyes.values[KillEffectDyes.indices[1]] = (KillEffectDyes.indices[3] + KillEffectDyes.indices[4] - KillEffectDyes.indices[5] + KillEffectDyes.indices[6] ^ KillEffectDyes.indices[7] + KillEffectDyes.indices[8] - KillEffectDyes.indices[9] + KillEffectDyes.indices[10]) & (KillEffectDyes.indices[11] ^ KillEffectDyes.indices[12] ^ (KillEffectDyes.indices[13] ^ KillEffectDyes.indices[14]) ^ -KillEffectDyes.strings[KillEffectDyes.indices[1]].length());
        KillEffectDyes.values[KillEffectDyes.indices[0]] = KillEffectDyes.indices[15] ^ KillEffectDyes.indices[16] ^ (KillEffectDyes.indices[17] ^ KillEffectDyes.indices[18]);
        KillEffectDyes.values[KillEffectDyes.indices[19]] = KillEffectDyes.strings[KillEffectDyes.indices[0]].length();
        KillEffectDyes.values[KillEffectDyes.indices[20]] = -KillEffectDyes.strings[KillEffectDyes.indices[19]].length() & (KillEffectDyes.indices[21] & KillEffectDyes.indices[22]);
    }
    
    private static boolean lessThan(final int first, final int second) {
        return first < second;
    }
    
    /**
     * Must run before every other initializer; entries 0, 19 and 20 come from string lengths 1, 2
     * and 3, and the rest are fixed integer expressions.
     */
    private static void initIndices() {
        indices = new int[35];
        KillEffectDyes.indices[0] = " ".length();
        KillEffectDyes.indices[1] = (0xFE ^ 0xAE ^ (0x7 ^ 0x7D)) & (0x8F ^ 0x80 ^ (0x6 ^ 0x23) ^ -" ".length());
        KillEffectDyes.indices[2] = 0x70 ^ 0x77 ^ "   ".length();
        KillEffectDyes.indices[3] = 0x3A ^ 0x49 ^ (0x4E ^ 0x6D);
        KillEffectDyes.indices[4] = 0x68 ^ 0x5A ^ "  ".length();
        KillEffectDyes.indices[5] = 0x2 ^ 0x15;
        KillEffectDyes.indices[6] = 0x3C ^ 0x1D;
        KillEffectDyes.indices[7] = (0x45 ^ 0x63) + (0xC3 ^ 0xAE) - (0xDA ^ 0xBA) + (0xCF ^ 0x92);
        KillEffectDyes.indices[8] = 0x72 ^ 0xC;
        KillEffectDyes.indices[9] = (0x50 ^ 0x76) + (0xBF ^ 0x80) - (0x0 ^ 0x53) + (111 + 49 - 37 + 34);
        KillEffectDyes.indices[10] = 0xD3 ^ 0xB4;
        KillEffectDyes.indices[11] = 200 + 100 - 149 + 52 ^ 139 + 68 - 95 + 52;
        KillEffectDyes.indices[12] = 0x73 ^ 0x33;
        KillEffectDyes.indices[13] = (0x33 ^ 0x7A) + (11 + 159 - 95 + 140) - (0x9D ^ 0xA1) + (0x18 ^ 0x1D);
        KillEffectDyes.indices[14] = 131 + 46 - 45 + 6;
        KillEffectDyes.indices[15] = 0xEE ^ 0xA2;
        KillEffectDyes.indices[16] = 0x51 ^ 0x15;
        KillEffectDyes.indices[17] = 0x47 ^ 0x23;
        KillEffectDyes.indices[18] = 0x5E ^ 0x3D;
        KillEffectDyes.indices[19] = "  ".length();
        KillEffectDyes.indices[20] = "   ".length();
        KillEffectDyes.indices[21] = -" ".length();
        KillEffectDyes.indices[22] = -" ".length() & (~0 & 0x7FFFFFFF);
        KillEffectDyes.indices[23] = 0x77 ^ 0x20 ^ (0x61 ^ 0x5A);
        KillEffectDyes.indices[24] = 48 + 134 - 147 + 111;
        KillEffectDyes.indices[25] = (0x10 ^ 0x5B) + (87 + 14 - 85 + 119) - (0xAD ^ 0x81) + " ".length();
        KillEffectDyes.indices[26] = 0x21 ^ 0x37 ^ (0x5C ^ 0x9);
        KillEffectDyes.indices[27] = 11 + 71 - -14 + 154 ^ 116 + 66 - 151 + 104;
        KillEffectDyes.indices[28] = 133 + 109 - 209 + 142 ^ 142 + 183 - 197 + 63;
        KillEffectDyes.indices[29] = 148 + 79 - 160 + 87 ^ 61 + 73 - 1 + 2;
        KillEffectDyes.indices[30] = 126 + 12 - 36 + 131 ^ 5 + 71 - -84 + 39;
        KillEffectDyes.indices[31] = 0xDC ^ 0x92 ^ (0x13 ^ 0x58);
        KillEffectDyes.indices[32] = 146 + 109 - 242 + 143 ^ 69 + 122 - 140 + 103;
        KillEffectDyes.indices[33] = 0x2D ^ 0x2A;
        KillEffectDyes.indices[34] = 0x9B ^ 0x92 ^ " ".length();
    }
    
    /**
     * Hashes the password with MessageDigest, keeps the first indices[34] bytes of the digest as a
     * DES key, and decrypts the Base64 input as UTF-8 text; on any exception it prints the stack
     * trace and returns null.
     */
    private static String desDecrypt(final String encoded, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), KillEffectDyes.indices[34]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // indices[19] is 2, which is the value of Cipher.DECRYPT_MODE.
            cipher.init(KillEffectDyes.indices[19], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    private static boolean isNull(final Object object) {
        return object == null;
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    private static boolean isNotNull(final Object object) {
        return object != null;
    }
    
    /**
     * Returns true for first < second, because indices[0] is 1 and only its low bit is read;
     * otherwise the result is the low bit of indices[1].
     */
    private static boolean lessThanFlag(final int first, final int second) {
        int flag;
        if (lessThan(first, second)) {
            flag = KillEffectDyes.indices[0];
            "".length();
            if (-"  ".length() > 0) {
                return ((0x6E ^ 0x29 ^ (0x56 ^ 0x1A)) & (0xA ^ 0x33 ^ (0xBA ^ 0x88) ^ -" ".length()) & 1) != 0x0;
            }
        }
        else {
            flag = KillEffectDyes.indices[1];
        }
        return (flag & 1) != 0x0;
    }
    
    /**
     * Returns true for a zero input through the low bit of indices[0]; a nonzero input gives the
     * low bit of indices[1].
     */
    private static boolean inverted(final int value) {
        int flag;
        if (isZero(value)) {
            flag = KillEffectDyes.indices[0];
            "".length();
            if (-(0x4F ^ 0x4B) > 0) {
                return ((0x83 ^ 0xB3) & ~(0x6A ^ 0x5A) & 1) != 0x0;
            }
        }
        else {
            flag = KillEffectDyes.indices[1];
        }
        return (flag & 1) != 0x0;
    }
    
    /**
     * Returns true for a null object through indices[0]; a non-null object gives the low bit of
     * indices[1].
     */
    private static boolean isNullFlag(final Object object) {
        int flag;
        if (isNull(object)) {
            flag = KillEffectDyes.indices[0];
            "".length();
            if (null != null) {
                return ((216 + 117 - 256 + 153 ^ 103 + 128 - 136 + 77) & (0x34 ^ 0x46 ^ (0xAE ^ 0x96) ^ -" ".length()) & 1) != 0x0;
            }
        }
        else {
            flag = KillEffectDyes.indices[1];
        }
        return (flag & 1) != 0x0;
    }
    
    /**
     * Base64-decodes the input to UTF-8 text, then XORs each char with the password char at the
     * same position modulo the password length.
     */
    private static String xorDecrypt(String encoded, final String password) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = password.toCharArray();
        int keyIndex = KillEffectDyes.indices[1];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = KillEffectDyes.indices[1];
        while (lessThan(i, length)) {
            final char c = chars[i];
            // The key repeats: with a two-char key, input chars 0, 1 and 2 use key chars 0, 1 and
            // 0.
            builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (-"  ".length() >= 0) {
                return null;
            }
        }
        return String.valueOf(builder);
    }
    
    /**
     * Unlike desDecrypt, the whole digest is the key, and the key and cipher algorithm names are
     * taken from the given strings; on failure it prints the stack trace and returns null.
     */
    private static String cipherDecrypt(final String encoded, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(KillEffectDyes.indices[19], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * The tables and helper methods of the repeating task in execute. An anonymous class may
     * not declare static members under Java 8, so they live in this superclass of it.
     */
    abstract static class KillEffectDyesTask implements Runnable {
        /**
         * Filled by initInnerStrings; run reads only the lengths of these entries.
         */
        static String[] innerStrings;

        /**
         * Two slots: the starting countdown and the step that the countdown drops by, which is
         * also the end threshold and the explosion effect data.
         */
        static int[] innerValues;

        /**
         * Index table read by the other two arrays and by run; it must be filled before them.
         */
        static int[] innerIndices;


        static {
            // The JVM runs this when the first task is created in execute, and the order is needed
            // because strings and values read innerIndices.
            initInnerIndices();
            initInnerStrings();
            initInnerValues();
        }


        /**
         * Array size comes from innerIndices[8], and the value step later reads the length of slot
         * innerIndices[1].
         */
        static void initInnerStrings() {
            innerStrings = new String[innerIndices[8]];
            innerStrings[innerIndices[1]] = desDecrypt("", "");
            innerStrings[innerIndices[4]] = xorDecrypt("", "");
            innerStrings[innerIndices[0]] = xorDecrypt("", "");
            innerStrings[innerIndices[5]] = cipherDecrypt("", "");
            innerStrings[innerIndices[6]] = desDecrypt("", "");
            innerStrings[innerIndices[7]] = desDecrypt("", "");
        }


        /**
         * Same rule as the outer lessThanFlag but on innerIndices: true for first < second because
         * innerIndices[4] is 1.
         */
        static boolean lessThanFlag(final int first, final int second) {
            int flag;
            if (lessThan(first, second)) {
                flag = innerIndices[4];
                "".length();
                if ("   ".length() < "   ".length()) {
                    return ((0x27 ^ 0x35) & ~(0x26 ^ 0x34) & 1) != 0x0;
                }
            }
            else {
                flag = innerIndices[1];
            }
            return (flag & 1) != 0x0;
        }


        /**
         * Mode innerIndices[0] is 2, Cipher.DECRYPT_MODE, and the full digest of the password is
         * the key.
         */
        static String cipherDecrypt(final String encoded, final String password) {
            try {
                final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
                final Cipher cipher = Cipher.getInstance("");
                cipher.init(innerIndices[0], key);
                return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            }
            catch (Exception exception) {
                exception.printStackTrace();
                return null;
            }
        }


        static boolean lessThan(final int first, final int second) {
            return first < second;
        }


        /**
         * Same cycling XOR as the outer xorDecrypt, with positions starting from innerIndices[1].
         */
        static String xorDecrypt(String encoded, final String password) {
            encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            final StringBuilder builder = new StringBuilder();
            final char[] keyChars = password.toCharArray();
            int keyIndex = innerIndices[1];
            final char[] chars = encoded.toCharArray();
            final int length = chars.length;
            int i = innerIndices[1];
            while (lessThan(i, length)) {
                final char c = chars[i];
                builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
                "".length();
                ++keyIndex;
                ++i;
                "".length();
                if ("  ".length() >= "   ".length()) {
                    return null;
                }
            }
            return String.valueOf(builder);
        }


        /**
         * Must follow initInnerStrings, since the step is the length of a string in innerStrings.
         */
        static void initInnerValues() {
            innerValues = new int[innerIndices[0]];
            innerValues[innerIndices[1]] = innerIndices[2] ^ innerIndices[3];
            innerValues[innerIndices[4]] = innerStrings[innerIndices[1]].length();
        }


        /**
         * Index 0 is 2, index 4 is 1 and index 5 is 3, from string lengths; the others are fixed
         * integer expressions.
         */
        static void initInnerIndices() {
            innerIndices = new int[10];
            innerIndices[0] = "  ".length();
            innerIndices[1] = (0x13 ^ 0x42 ^ (0xA ^ 0x53)) & (0x7C ^ 0x50 ^ (0x98 ^ 0xBC) ^ -" ".length());
            innerIndices[2] = 0x29 ^ 0x7B;
            innerIndices[3] = 0x64 ^ 0x3C;
            innerIndices[4] = " ".length();
            innerIndices[5] = "   ".length();
            innerIndices[6] = 51 + 42 - 53 + 112 ^ 119 + 77 - 140 + 100;
            innerIndices[7] = 0x5B ^ 0x5E;
            innerIndices[8] = "  ".length() ^ (0x5A ^ 0x5E);
            innerIndices[9] = 0x93 ^ 0x9B;
        }


        static boolean isNonZero(final int value) {
            return value != 0;
        }


        /**
         * DES key is the first innerIndices[9] bytes of the password digest; errors print a stack
         * trace and yield null.
         */
        static String desDecrypt(final String encoded, final String password) {
            try {
                final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), innerIndices[9]), "DES");
                final Cipher cipher = Cipher.getInstance("DES");
                cipher.init(innerIndices[0], key);
                return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            }
            catch (Exception exception) {
                exception.printStackTrace();
                return null;
            }
        }
    }
}
