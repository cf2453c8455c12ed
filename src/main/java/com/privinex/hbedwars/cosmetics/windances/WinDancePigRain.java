/*
 * Rains pigs around an arena's spectator location as a win-dance cosmetic. The constructor reads
 * the per-run pig count and horizontal spread from the windances config, and execute starts a
 * repeating scheduler task per player. Every five ticks that task spawns pigs at random points
 * above the location and counts down, until a stop test fails and the task cancels itself. Config
 * keys, defaults and comparison values come from static lookup tables, which the static
 * initialiser builds in a fixed order before any instance or task reads them.
 */
package com.privinex.hbedwars.cosmetics.windances;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.GameState;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;

public class WinDancePigRain extends WinDance {

    // Lookup tables filled once at class initialisation
    private static String[] stringTable;
    /**
     * Supplies config defaults, loop bounds and the slot numbers used to read keyTable; filled
     * from constantTable and stringTable lengths.
     */
    private static int[] intTable;
    private static int[] constantTable;
    /**
     * Holds config key fragments that the constructor joins around the cosmetic's path, plus the
     * metadata key used to tag spawned pigs.
     */
    private static String[] keyTable;

    private final BedWars plugin;
    /**
     * Maps each player to the scheduler id of their running rain task, so the task can find its
     * own id and cancel itself.
     */
    private final HashMap<Player, Integer> runnable;
    private final int perTask;
    private final int size;

    public WinDancePigRain(BedWars plugin, String path, String inventoryName, int slot, boolean enchanted) {
        super(inventoryName, slot, enchanted);
        this.plugin = plugin;
        this.runnable = new HashMap<>();
        // Pig count per run: the config key is a keyTable prefix, then path, then a keyTable
        // suffix, and getInt falls back to the intTable default when the key is absent.
        this.perTask = this.plugin.getWindances().getInt(keyTable[intTable[constantTable[1]]] + path + keyTable[intTable[constantTable[0]]], intTable[constantTable[2]]);
        // Horizontal spread of the rain, read the same way with its own key fragments and default.
        this.size = this.plugin.getWindances().getInt(keyTable[intTable[constantTable[3]]] + path + keyTable[intTable[constantTable[15]]], intTable[constantTable[24]]);
    }

    @Override
    public void execute(Player player, Arena arena) {
        // The countdown is end seconds scaled by an intTable factor. It lives in an AtomicInteger
        // because the lambda may only capture effectively final locals, so the counter needs a
        // mutable holder.
        AtomicInteger time = new AtomicInteger(arena.getArenaTask().getEndSeconds() * intTable[constantTable[25]]);
        // Cloned so the random offsets added below never move the arena's own spectator location.
        Location location = arena.getSpectator().clone();
        // The scheduler id is stored as soon as scheduling returns, and the first run is delayed
        // five ticks, so the entry exists when the stop branch reads it; later runs repeat every
        // five ticks.
        this.runnable.put(player, this.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(this.plugin, () -> {
            // Rain continues only while all four tests pass: the countdown compared with an
            // intTable threshold, the player still online, the player's world named like the arena
            // with case ignored, and an END game-state test inverted through isZeroFlag. Each
            // result is turned into 0 or 1 and back through the flag helpers, so each test's
            // effective meaning depends on constantTable bits.
            if (isNonZero(isGreaterOrEqualFlag(time.get(), intTable[constantTable[0]]) ? 1 : 0)
                    && isNonZero(isNonZeroFlag(player.isOnline() ? 1 : 0) ? 1 : 0)
                    && isNonZero(isNonZeroFlag(player.getWorld().getName().equalsIgnoreCase(arena.getName()) ? 1 : 0) ? 1 : 0)
                    && !isNonZero(isZeroFlag(arena.isGameState(GameState.END) ? 1 : 0) ? 1 : 0)) {
                // Spawns pigs counted from an intTable start value up to perTask, so if perTask is
                // at or below that start, none spawn in a run.
                for (int i = intTable[constantTable[1]]; isNonZero(isLessFlag(i, this.perTask) ? 1 : 0); i++) {
                    // The x and z offsets are drawn from [-size, size) and the height from [10,
                    // 20) blocks above the spectator point. nextDouble(origin, bound) throws
                    // IllegalArgumentException unless origin is below bound, so size must be
                    // positive. Each spawn clones location because add changes the Location it is
                    // called on.
                    Pig pig = (Pig) location.getWorld().spawn(location.clone().add(
                            ThreadLocalRandom.current().nextDouble(-this.size, this.size),
                            ThreadLocalRandom.current().nextDouble(10, 20),
                            ThreadLocalRandom.current().nextDouble(-this.size, this.size)), Pig.class);
                    // Tags the pig with plugin-owned metadata holding this dance's id under a
                    // keyTable key, so the pig can be recognised as belonging to this dance.
                    pig.setMetadata(keyTable[intTable[constantTable[25]]], new FixedMetadataValue(this.plugin, this.getId()));
                    pig.setNoDamageTicks(intTable[constantTable[31]]);
                    // Maximum health is raised first because Bukkit's setHealth rejects values
                    // above the current maximum. Filling health to Integer.MAX_VALUE, widened to
                    // double, lets pigs survive practically any damage.
                    pig.setMaxHealth(Integer.MAX_VALUE);
                    pig.setHealth(pig.getMaxHealth());
                    // Despawn at distance is enabled only when that intTable entry is nonzero.
                    pig.setRemoveWhenFarAway(intTable[constantTable[1]] != 0);
                    pig.setAdult();
                    stringTable[constantTable[26]].length();
                    if (isGreater(stringTable[constantTable[55]].length(), stringTable[constantTable[56]].length())) {
                        return;
                    }
                }
            } else {
                // Stop path: cancels the task through its stored id, then drops the map entry so
                // no id of a finished task stays behind.
                this.plugin.getServer().getScheduler().cancelTask(this.runnable.get(player));
                this.runnable.remove(player);
                stringTable[constantTable[23]].length();
                stringTable[constantTable[50]].length();
                if (isGreater((constantTable[29] ^ constantTable[51])
                        & (constantTable[52] ^ constantTable[53] ^ constantTable[32]), stringTable[constantTable[54]].length())) {
                    return;
                }
            }
            // Counts down once for every run that reaches this point, including the run that
            // cancels the task; an early return skips it.
            time.getAndDecrement();
            stringTable[constantTable[21]].length();
        }, 5L, 5L));
        stringTable[constantTable[36]].length();
    }

    /**
     * Plain integer tests, called by the flag helpers and the decode loops.
     */
    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    /**
     * Turns a test into a boolean through the low bit of a table entry. A passing test picks
     * constantTable[0], which is one, so the result is true; a failing test yields the low bit of
     * constantTable[1]. isGreaterOrEqualFlag, isLessFlag and isNonZeroFlag follow the same
     * pattern.
     */
    private static boolean isZeroFlag(final int n) {
        int flag;
        if (isZero(n)) {
            flag = constantTable[0];
        } else {
            flag = constantTable[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isGreaterOrEqualFlag(final int n, final int n2) {
        int flag;
        if (isGreaterOrEqual(n, n2)) {
            flag = constantTable[0];
        } else {
            flag = constantTable[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isLessFlag(final int n, final int n2) {
        int flag;
        if (isLess(n, n2)) {
            flag = constantTable[0];
        } else {
            flag = constantTable[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isNonZeroFlag(final int n) {
        int flag;
        if (isNonZero(n)) {
            flag = constantTable[0];
        } else {
            flag = constantTable[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Base64-decodes the first argument and decrypts it with DES, then reads the result as UTF-8.
     * The key is the digest of the second argument, cut or zero-padded by Arrays.copyOf to
     * constantTable[34] bytes, and the cipher mode is constantTable[2]. Any failure, such as an
     * unknown algorithm name or bad padding, prints the stack trace and returns null, and that
     * null becomes the table entry.
     */
    private static String decryptDesWithDigest(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), constantTable[34]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(constantTable[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decryptDesWithDigest, but the whole digest is the key, with no truncation, and
     * the algorithm names are passed to the JCA unchanged; failures also return null.
     */
    private static String decryptDesRawKey(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(constantTable[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Takes its digest name, key algorithm, cipher name and mode from stringTable and intTable, so
     * it works only after initStringTable and initIntTable. Only initKeyTable calls it.
     */
    private static String decryptDesWithLookup(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(stringTable[constantTable[1]]).digest(s2.getBytes(StandardCharsets.UTF_8)), stringTable[constantTable[0]]);
            final Cipher instance = Cipher.getInstance(stringTable[constantTable[2]]);
            instance.init(intTable[constantTable[3]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the first argument as UTF-8 and XORs each character with a key character,
     * cycling through the key. The counter n starts at constantTable[1] and grows with i, so with
     * a key of length 3, i = 4 uses key index (start + 4) % 3.
     */
    private static String decodeXorWithKey(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = constantTable[1];
        final char[] charArray2 = s3.toCharArray();
        for (int length = charArray2.length, i = constantTable[1]; isLess(i, length); ++i) {
            // An empty key makes n % 0 throw ArithmeticException as soon as the decoded text has a
            // character; the result is built as chars, so it is not re-encoded.
            sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(sb);
    }

    /**
     * The same cyclic XOR, but the counter and loop start come from intTable, so this needs
     * initIntTable done. Only initKeyTable calls it.
     */
    private static String decodeXorWithKeyIndex(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = intTable[constantTable[1]];
        final char[] charArray2 = s3.toCharArray();
        for (int length = charArray2.length, i = intTable[constantTable[1]]; isNonZero(isLessFlag(i, length) ? 1 : 0); ++i) {
            sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
            stringTable[constantTable[34]].length();
            ++n;
            stringTable[constantTable[4]].length();
            if (isNegative(stringTable[constantTable[39]].length())) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Fills all 58 slots from constant expressions alone, reading no other table, which is why it
     * must run first.
     */
    private static void initConstantTable() {
        constantTable = new int[58];
        constantTable[0] = " ".length();
        constantTable[1] = (77 + 121 - 50 + 32 ^ 85 + 43 - -20 + 17) & (0x81 ^ 0xc7 ^ (0x74 ^ 0x23) ^ -" ".length());
        constantTable[2] = "  ".length();
        constantTable[3] = "   ".length();
        constantTable[4] = 0xda ^ 0x92 ^ (0x7e ^ 0x3f);
        constantTable[5] = 0x57 ^ 0x33;
        constantTable[6] = 0x7d ^ 0x12;
        constantTable[7] = 0x1c ^ 0x22;
        constantTable[8] = 0xa6 ^ 0x8c;
        constantTable[9] = 0xf8 ^ 0xa0;
        constantTable[10] = 0x96 ^ 0xad;
        constantTable[11] = 0xf ^ 0x23 ^ (0x6b ^ 0x3f);
        constantTable[12] = 9 ^ 0x5a;
        constantTable[13] = 154 + 102 - 81 + 16;
        constantTable[14] = (0x92 ^ 0xb2) + (0xa4 ^ 0x9a) - -(0x63 ^ 0x5d) + (0x4a ^ 0x47);
        constantTable[15] = 0x1f ^ 0x1b;
        constantTable[16] = 0xc3 ^ 0x89;
        constantTable[17] = 0xf6 ^ 0x8b;
        constantTable[18] = 93 + 104 - 173 + 151;
        constantTable[19] = 0xef ^ 0xb5 ^ (0xb1 ^ 0x92);
        constantTable[20] = 0x66 ^ 0x22 ^ (0xdb ^ 0xa6);
        constantTable[21] = 0xd2 ^ 0xb3 ^ (0xc9 ^ 0xb4);
        constantTable[22] = -(0x6e ^ 0x1c ^ (0x63 ^ 0x21));
        constantTable[23] = 177 + 162 - 311 + 152 ^ 121 + 126 - 104 + 19;
        constantTable[24] = 0xbc ^ 0xb9;
        constantTable[25] = 0xbe ^ 0xb8;
        constantTable[26] = 0x8d ^ 0x94;
        constantTable[27] = 0x23 ^ 0x40;
        constantTable[28] = 0x7b ^ 0x25 ^ (0x2d ^ 5);
        constantTable[29] = 0x3f ^ 0x36 ^ (0xde ^ 0x97);
        constantTable[30] = 0x4b ^ 0x75 ^ (0xeb ^ 0x91);
        constantTable[31] = 0x79 ^ 0x7e;
        constantTable[32] = -" ".length();
        constantTable[33] = ~0 & 0x7fffffff;
        constantTable[34] = 0x38 ^ 0x30;
        constantTable[35] = 0x8d ^ 0xa4;
        constantTable[36] = 0x10 ^ 0x1b;
        constantTable[37] = (3 ^ 0x4e) + (9 ^ 0x17) - (0xbc ^ 0xb3) + (0xd ^ 0x44);
        constantTable[38] = 10 + 98 - -13 + 9;
        constantTable[39] = 0x94 ^ 0x9e;
        constantTable[40] = 0x18 ^ 0x45 ^ (0xc ^ 0x5d);
        constantTable[41] = 0x82 ^ 0xa0 ^ (0x2b ^ 4);
        constantTable[42] = 0x99 ^ 0xc0 ^ (0x4f ^ 0x18);
        constantTable[43] = 0x39 ^ 0x36;
        constantTable[44] = 0x8f ^ 0x9f;
        constantTable[45] = 45 + 1 - 36 + 201 ^ 117 + 98 - 40 + 19;
        constantTable[46] = 0x69 ^ 0x7b;
        constantTable[47] = 0x37 ^ 0x24;
        constantTable[48] = "  ".length() ^ (0xa5 ^ 0xb3);
        constantTable[49] = 0x95 ^ 0x80;
        constantTable[50] = 94 + 31 - 48 + 84 ^ 134 + 61 - 51 + 38;
        constantTable[51] = 0xc9 ^ 0xb2;
        constantTable[52] = 57 + 78 - 73 + 143 ^ 117 + 136 - 221 + 118;
        constantTable[53] = 37 + 66 - -42 + 21 ^ 46 + 64 - 73 + 161;
        constantTable[54] = 0xa ^ 0x6f ^ (0xeb ^ 0x96);
        constantTable[55] = 0x99 ^ 0x83;
        constantTable[56] = 0x9e ^ 0x99 ^ (0x29 ^ 0x35);
        constantTable[57] = 154 + 167 - 224 + 79 ^ 121 + 9 - 87 + 130;
    }

    /**
     * The array size and every slot index come from constantTable, so initConstantTable must have
     * run. A helper that fails leaves null in its slot.
     */
    private static void initStringTable() {
        (WinDancePigRain.stringTable = new String[constantTable[57]])[constantTable[1]] = decryptDesWithDigest("", "");
        WinDancePigRain.stringTable[constantTable[0]] = decryptDesWithDigest("", "");
        WinDancePigRain.stringTable[constantTable[2]] = decryptDesWithDigest("", "");
        WinDancePigRain.stringTable[constantTable[3]] = decryptDesWithDigest("", "");
        WinDancePigRain.stringTable[constantTable[15]] = decodeXorWithKey("", "");
        WinDancePigRain.stringTable[constantTable[24]] = decodeXorWithKey("", "");
        WinDancePigRain.stringTable[constantTable[25]] = decryptDesWithDigest("", "");
        WinDancePigRain.stringTable[constantTable[31]] = decryptDesWithDigest("", "");
        WinDancePigRain.stringTable[constantTable[34]] = decryptDesRawKey("", "");
        WinDancePigRain.stringTable[constantTable[4]] = decryptDesWithDigest("", "");
        WinDancePigRain.stringTable[constantTable[39]] = decodeXorWithKey("", "");
        WinDancePigRain.stringTable[constantTable[36]] = decodeXorWithKey("", "");
        WinDancePigRain.stringTable[constantTable[40]] = decodeXorWithKey("", "");
        WinDancePigRain.stringTable[constantTable[41]] = decodeXorWithKey("", "");
        WinDancePigRain.stringTable[constantTable[42]] = decryptDesRawKey("", "");
        WinDancePigRain.stringTable[constantTable[43]] = decryptDesRawKey("", "");
        WinDancePigRain.stringTable[constantTable[44]] = decryptDesWithDigest("", "");
        WinDancePigRain.stringTable[constantTable[45]] = decryptDesWithDigest("", "");
        WinDancePigRain.stringTable[constantTable[46]] = decryptDesRawKey("", "");
        WinDancePigRain.stringTable[constantTable[47]] = decodeXorWithKey("", "");
        WinDancePigRain.stringTable[constantTable[48]] = decryptDesRawKey("", "");
        WinDancePigRain.stringTable[constantTable[49]] = decryptDesRawKey("", "");
        WinDancePigRain.stringTable[constantTable[23]] = decodeXorWithKey("", "");
        WinDancePigRain.stringTable[constantTable[50]] = decryptDesRawKey("", "");
        WinDancePigRain.stringTable[constantTable[54]] = decryptDesWithDigest("", "");
        WinDancePigRain.stringTable[constantTable[26]] = decryptDesRawKey("", "");
        WinDancePigRain.stringTable[constantTable[55]] = decodeXorWithKey("", "");
        WinDancePigRain.stringTable[constantTable[56]] = decryptDesWithDigest("", "");
        WinDancePigRain.stringTable[constantTable[21]] = decodeXorWithKey("", "");
    }

    /**
     * Mixes constantTable values with lengths of stringTable entries. A null entry read here
     * throws NullPointerException during class initialisation, and the class then fails to load.
     */
    private static void initIntTable() {
        intTable = new int[constantTable[4]];
        intTable[constantTable[1]] = (constantTable[5] + constantTable[6] - constantTable[6] + constantTable[7]
                ^ constantTable[8] + constantTable[9] - constantTable[10] + constantTable[9]) & (constantTable[11]
                ^ constantTable[12] ^ (constantTable[13] ^ constantTable[14]) ^ -stringTable[constantTable[3]].length());
        intTable[constantTable[0]] = stringTable[constantTable[15]].length();
        intTable[constantTable[2]] = constantTable[16] + constantTable[17] - constantTable[18] + constantTable[19]
                ^ constantTable[20] + constantTable[21] - constantTable[22] + constantTable[23];
        intTable[constantTable[3]] = stringTable[constantTable[24]].length();
        intTable[constantTable[15]] = stringTable[constantTable[25]].length();
        intTable[constantTable[24]] = constantTable[7] ^ constantTable[26] ^ (constantTable[27] ^ constantTable[28]);
        intTable[constantTable[25]] = constantTable[29] ^ constantTable[30];
        // constantTable[32] is minus one and constantTable[33] is Integer.MAX_VALUE, so the mask
        // clears only the sign bit. For a length of 3 the result is -3 & 0x7fffffff = 2147483645;
        // for an empty string it is 0.
        intTable[constantTable[31]] = -stringTable[constantTable[31]].length() & (constantTable[32] & constantTable[33]);
        intTable[constantTable[34]] = constantTable[35] ^ constantTable[36] ^ (constantTable[37] ^ constantTable[38]);
    }

    /**
     * Each key slot is decoded from one stringTable entry, using a second entry as the key. The
     * array size and the slots come from intTable, and constructors read these slots, so the table
     * must be complete before any instance is made.
     */
    private static void initKeyTable() {
        (WinDancePigRain.keyTable = new String[WinDancePigRain.intTable[constantTable[34]]])[intTable[constantTable[1]]] = decodeXorWithKeyIndex(stringTable[constantTable[40]], stringTable[constantTable[41]]);
        WinDancePigRain.keyTable[intTable[constantTable[0]]] = decryptDesWithLookup(stringTable[constantTable[42]], stringTable[constantTable[43]]);
        WinDancePigRain.keyTable[intTable[constantTable[3]]] = decryptDesWithLookup(stringTable[constantTable[44]], stringTable[constantTable[45]]);
        WinDancePigRain.keyTable[intTable[constantTable[15]]] = decryptDesWithLookup(stringTable[constantTable[46]], stringTable[constantTable[47]]);
        WinDancePigRain.keyTable[intTable[constantTable[25]]] = decryptDesWithLookup(stringTable[constantTable[48]], stringTable[constantTable[49]]);
    }

    static {
        // The order is required: constant values index everything, string lengths feed intTable,
        // and intTable sizes and indexes keyTable. Moving a call earlier would read a table that
        // is still null.
        initConstantTable();
        initStringTable();
        initIntTable();
        initKeyTable();
    }
}
