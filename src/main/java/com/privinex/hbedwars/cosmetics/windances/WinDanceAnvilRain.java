/*
 * Runs an anvil-rain win dance for a player. execute starts a repeating main-thread task that
 * spawns a batch of falling anvil blocks around the arena's spectator location on each run, counts
 * down, and cancels itself once its keep-going checks fail. The batch size and the spread radius
 * are read from the plugin's win-dance configuration in the constructor, using keys built from
 * lookup tables. The static initializer fills those tables once, in a fixed order: constants, then
 * the string table, then the integer table, then the config key fragments.
 */
package com.privinex.hbedwars.cosmetics.windances;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.GameState;
import com.cryptomorin.xseries.XMaterial;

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
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;

public class WinDanceAnvilRain
extends WinDance {
    private final BedWars plugin;
    /**
     * Maps each player to the scheduler id of their running anvil task. The task reads its own id
     * from here to cancel itself, then removes the entry.
     */
    private final HashMap<Player, Integer> runnable;
    /**
     * Number of anvils spawned on each task run, read from configuration with a table default.
     */
    private final int perTask;
    /**
     * Horizontal spread radius: anvils start within minus and plus this many blocks on x and z.
     * ThreadLocalRandom.nextDouble(origin, bound) throws IllegalArgumentException unless origin is
     * below bound, so a value of zero or less makes every spawn attempt throw.
     */
    private final int size;
    /**
     * Lookup tables built by the static initializer. The constants array supplies the indexes into
     * the others, so it must be filled first.
     */
    private static String[] stringTable;
    private static int[] constants;
    private static int[] intTable;
    private static String[] configKeys;

    public WinDanceAnvilRain(BedWars plugin, String path, String display, int price, boolean defaultS) {
        super(display, price, defaultS);
        this.plugin = plugin;
        this.runnable = new HashMap();
        // The key is a prefix fragment, the dance's path and a suffix fragment, joined in that
        // order, and the second argument is passed as the fallback value. configKeys and intTable
        // are already filled here, because the static initializer completes before any constructor
        // runs.
        this.perTask = plugin.getWindances().getInt(configKeys[intTable[constants[1]]] + path + configKeys[intTable[constants[0]]], intTable[constants[3]]);
        // Same key pattern for the spread radius, with a different pair of fragments and a
        // different default.
        this.size = plugin.getWindances().getInt(configKeys[intTable[constants[4]]] + path + configKeys[intTable[constants[16]]], intTable[constants[17]]);
    }

    @Override
    public void execute(Player player, Arena arena) {
        // Countdown for the task, scaled from the arena's end seconds by a table factor. The task
        // decrements it once per run and compares it against a table threshold in its keep-going
        // check.
        AtomicInteger seconds = new AtomicInteger(arena.getArenaTask().getEndSeconds() * intTable[constants[19]]);
        // Cloned once, so offsets never alter the arena's own spectator location. The world for
        // spawning also comes from this copy.
        Location spectator = arena.getSpectator().clone();
        // Runs on the main thread after a 5-tick delay and then every 5 ticks. Because of the
        // delay, the id returned by the scheduler is already stored in the map before the first
        // run reads it. At the nominal 20 ticks per second, that is four runs a second.
        this.runnable.put(player, this.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(this.plugin, () -> {
            // Keep-going check that combines four tests through the flag helpers: the countdown
            // against a table threshold, whether the player is online, whether the player's world
            // name matches the arena name ignoring case, and the arena's END state. When the check
            // fails, the else branch tears the task down.
            if (isNonZero(isAtLeastFlag(seconds.get(), intTable[constants[0]]) ? 1 : 0) && isNonZero(isNonZeroFlag(player.isOnline() ? 1 : 0) ? 1 : 0) && isNonZero(isNonZeroFlag(player.getWorld().getName().equalsIgnoreCase(arena.getName()) ? 1 : 0) ? 1 : 0) && !isNonZero(isZeroFlag(arena.isGameState(GameState.END) ? 1 : 0) ? 1 : 0)) {
                int i = intTable[constants[1]];
                while (isNonZero(isLessThanFlag(i, this.perTask) ? 1 : 0)) {
                    // Each anvil gets a fresh clone because Location.add changes the location it
                    // is called on. x and z are drawn from minus size to size, and the height is
                    // 10 to 20 blocks above the spectator point. For a size of 5, one anvil might
                    // start at offset (-3.2, 14.7, 4.1).
                    FallingBlock anvil = spectator.getWorld().spawnFallingBlock(spectator.clone().add(ThreadLocalRandom.current().nextDouble(-this.size, this.size), ThreadLocalRandom.current().nextDouble(10.0, 20.0), ThreadLocalRandom.current().nextDouble(-this.size, this.size)), XMaterial.ANVIL.parseMaterial(), (byte)intTable[constants[1]]);
                    // A table entry sets whether an anvil that cannot be placed on landing breaks
                    // into a dropped item.
                    anvil.setDropItem(intTable[constants[1]] != 0);
                    ++i;
                    stringTable[constants[20]].length();
                    "".length();
                    if (isNotPositive(stringTable[constants[30]].length())) {
                        return;
                    }
                }
            } else {
                // Cancels the task by the id stored for this player, then removes the entry so the
                // map does not keep ended players.
                this.plugin.getServer().getScheduler().cancelTask(this.runnable.get(player).intValue());
                this.runnable.remove(player);
                stringTable[constants[5]].length();
                stringTable[constants[28]].length();
                "".length();
                if (isNonNegative(-stringTable[constants[29]].length())) {
                    return;
                }
            }
            // Counts down once per run, toward the threshold used in the keep-going check.
            seconds.getAndDecrement();
            stringTable[constants[31]].length();
        }, 5L, 5L));
        stringTable[constants[45]].length();
    }

    private static boolean isNotPositive(int n) {
        return n <= 0;
    }

    /**
     * Turns n < n2 into a boolean taken from the low bit of constants[0] when the comparison holds
     * and of constants[1] otherwise, so its meaning depends on those two entries.
     */
    private static boolean isLessThanFlag(int n, int n2) {
        int n3;
        if (isLessThan(n, n2)) {
            n3 = constants[0];
            "".length();
            if (((0x16 ^ 0x10) & ~(0x6c ^ 0x6a)) < 0) {
                return ((0xdb ^ 0x9a) & ~(0x5f ^ 0x1e) & 1) != 0;
            }
        } else {
            n3 = constants[1];
        }
        return (n3 & 1) != 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    /**
     * Same pattern as isLessThanFlag, applied to n >= n2.
     */
    private static boolean isAtLeastFlag(int n, int n2) {
        int n3;
        if (isAtLeast(n, n2)) {
            n3 = constants[0];
            "".length();
            if (-"   ".length() >= 0) {
                return ((0x5e ^ 0x7e ^ (0xae ^ 0xb8)) & (6 ^ 0x49 ^ (0xc5 ^ 0xbc) ^ -" ".length()) & 1) != 0;
            }
        } else {
            n3 = constants[1];
        }
        return (n3 & 1) != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    /**
     * Same pattern as isLessThanFlag, applied to n == 0.
     */
    private static boolean isZeroFlag(int n) {
        int n2;
        if (isZero(n)) {
            n2 = constants[0];
            "".length();
            if (" ".length() < ((0x71 ^ 0x47) & ~(0x1f ^ 0x29))) {
                return ((0x5c ^ 0x14) & ~(0x1a ^ 0x52) & 1) != 0;
            }
        } else {
            n2 = constants[1];
        }
        return (n2 & 1) != 0;
    }

    /**
     * Hashes the key's UTF-8 bytes with the digest named by the literal and keeps the first
     * constants[5] bytes as a DES key. It then Base64-decodes the data and runs the cipher in the
     * mode held in constants[3]. Any exception is printed and turned into a null result rather
     * than thrown to the caller.
     */
    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same pattern as isLessThanFlag, applied to n != 0.
     */
    private static boolean isNonZeroFlag(int n) {
        int n2;
        if (isNonZero(n)) {
            n2 = constants[0];
            "".length();
            if (-"   ".length() >= 0) {
                return ((0xbe ^ 0x89 ^ (0x6c ^ 0x78)) & (121 + 30 - 34 + 54 ^ 29 + 15 - -31 + 61 ^ -" ".length()) & 1) != 0;
            }
        } else {
            n2 = constants[1];
        }
        return (n2 & 1) != 0;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    /**
     * Same steps as decryptDes, except that the digest, key algorithm and transformation names all
     * come from stringTable, the key is cut to an intTable length, and the mode is read from
     * intTable. Both tables must therefore be filled before this is called, and the static order
     * ensures that for initConfigKeys.
     */
    private static String decryptAesTruncated(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringTable[constants[1]]).digest(key.getBytes(StandardCharsets.UTF_8)), intTable[constants[2]]), stringTable[constants[0]]);
            Cipher cipher = Cipher.getInstance(stringTable[constants[3]]);
            cipher.init(intTable[constants[4]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the data, reads the result as UTF-8, and XORs each character with the key
     * character at the same position modulo the key length, so the key repeats. For key "ab",
     * characters 0, 1 and 2 are XORed with 'a', 'b' and 'a'. Applying the same XOR twice with the
     * same key restores the input.
     */
    private static String xorDecrypt(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int j = constants[1];
        char[] chars = data.toCharArray();
        int n = chars.length;
        int n2 = constants[1];
        while (isLessThan(n2, n)) {
            char c = chars[n2];
            // j and n2 start from the same entry and advance together, so j is the character
            // position that picks the key character.
            result.append((char)(c ^ keyChars[j % keyChars.length]));
            "".length();
            ++j;
            ++n2;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    // Fills the encrypted string table
    private static void initStringTable() {
        // Every index written below comes from constants, which is why initConstants runs first.
        // Only decryptDes, xorDecrypt and decryptAesDefault are used here, because they depend on
        // constants and literals alone and not on the table being filled.
        stringTable = new String[constants[46]];
        WinDanceAnvilRain.stringTable[constants[1]] = WinDanceAnvilRain.decryptDes("", "");
        WinDanceAnvilRain.stringTable[constants[0]] = WinDanceAnvilRain.xorDecrypt("", "");
        WinDanceAnvilRain.stringTable[constants[3]] = WinDanceAnvilRain.xorDecrypt("", "");
        WinDanceAnvilRain.stringTable[constants[4]] = WinDanceAnvilRain.decryptAesDefault("", "");
        WinDanceAnvilRain.stringTable[constants[16]] = WinDanceAnvilRain.decryptAesDefault("", "");
        WinDanceAnvilRain.stringTable[constants[17]] = WinDanceAnvilRain.decryptAesDefault("", "");
        WinDanceAnvilRain.stringTable[constants[19]] = WinDanceAnvilRain.decryptAesDefault("", "");
        WinDanceAnvilRain.stringTable[constants[2]] = WinDanceAnvilRain.xorDecrypt("", "");
        WinDanceAnvilRain.stringTable[constants[5]] = WinDanceAnvilRain.decryptAesDefault("", "");
        WinDanceAnvilRain.stringTable[constants[28]] = WinDanceAnvilRain.decryptAesDefault("", "");
        WinDanceAnvilRain.stringTable[constants[29]] = WinDanceAnvilRain.xorDecrypt("", "");
        WinDanceAnvilRain.stringTable[constants[20]] = WinDanceAnvilRain.decryptAesDefault("", "");
        WinDanceAnvilRain.stringTable[constants[30]] = WinDanceAnvilRain.decryptDes("", "");
        WinDanceAnvilRain.stringTable[constants[31]] = WinDanceAnvilRain.xorDecrypt("", "");
        WinDanceAnvilRain.stringTable[constants[32]] = WinDanceAnvilRain.decryptDes("", "");
        WinDanceAnvilRain.stringTable[constants[33]] = WinDanceAnvilRain.decryptDes("", "");
        WinDanceAnvilRain.stringTable[constants[34]] = WinDanceAnvilRain.decryptAesDefault("", "");
        WinDanceAnvilRain.stringTable[constants[35]] = WinDanceAnvilRain.decryptAesDefault("", "");
        WinDanceAnvilRain.stringTable[constants[36]] = WinDanceAnvilRain.decryptAesDefault("", "");
        WinDanceAnvilRain.stringTable[constants[37]] = WinDanceAnvilRain.xorDecrypt("", "");
        WinDanceAnvilRain.stringTable[constants[38]] = WinDanceAnvilRain.xorDecrypt("", "");
        WinDanceAnvilRain.stringTable[constants[39]] = WinDanceAnvilRain.decryptDes("", "");
        WinDanceAnvilRain.stringTable[constants[40]] = WinDanceAnvilRain.decryptAesDefault("", "");
        WinDanceAnvilRain.stringTable[constants[41]] = WinDanceAnvilRain.xorDecrypt("", "");
        WinDanceAnvilRain.stringTable[constants[42]] = WinDanceAnvilRain.decryptAesDefault("", "");
        WinDanceAnvilRain.stringTable[constants[43]] = WinDanceAnvilRain.decryptAesDefault("", "");
        WinDanceAnvilRain.stringTable[constants[44]] = WinDanceAnvilRain.decryptDes("", "");
        WinDanceAnvilRain.stringTable[constants[45]] = WinDanceAnvilRain.xorDecrypt("", "");
    }

    // Config key fragments placed around the dance path
    private static void initConfigKeys() {
        // Sized by an intTable entry and filled from (data, key) pairs in stringTable, so it needs
        // both tables and runs last in the static block. The four fragments are the prefixes and
        // suffixes that the constructor wraps around the path.
        configKeys = new String[intTable[constants[19]]];
        WinDanceAnvilRain.configKeys[intTable[constants[1]]] = WinDanceAnvilRain.aesDecrypt(WinDanceAnvilRain.stringTable[constants[35]], WinDanceAnvilRain.stringTable[constants[36]]);
        WinDanceAnvilRain.configKeys[intTable[constants[0]]] = WinDanceAnvilRain.aesDecrypt(WinDanceAnvilRain.stringTable[constants[37]], WinDanceAnvilRain.stringTable[constants[38]]);
        WinDanceAnvilRain.configKeys[intTable[constants[4]]] = WinDanceAnvilRain.xorDecryptWithKey(WinDanceAnvilRain.stringTable[constants[39]], WinDanceAnvilRain.stringTable[constants[40]]);
        WinDanceAnvilRain.configKeys[intTable[constants[16]]] = WinDanceAnvilRain.decryptAesTruncated(WinDanceAnvilRain.stringTable[constants[41]], WinDanceAnvilRain.stringTable[constants[42]]);
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * Same repeating-key XOR as xorDecrypt, but its indexes start from an intTable entry and its
     * loop test goes through isLessThanFlag, so it relies on both intTable and constants being
     * filled.
     */
    private static String xorDecryptWithKey(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int j = intTable[constants[1]];
        char[] chars = data.toCharArray();
        int n = chars.length;
        int n2 = intTable[constants[1]];
        while (isNonZero(isLessThanFlag(n2, n) ? 1 : 0)) {
            char c = chars[n2];
            result.append((char)(c ^ keyChars[j % keyChars.length]));
            stringTable[constants[43]].length();
            ++j;
            ++n2;
            stringTable[constants[44]].length();
            "".length();
            if (isNotNull(null)) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    /**
     * Uses the whole digest of the key as key material, with no truncation, so the digest length
     * must suit the key algorithm named in stringTable. The mode comes from intTable. Failures are
     * printed and return null.
     */
    private static String aesDecrypt(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(stringTable[constants[32]]).digest(key.getBytes(StandardCharsets.UTF_8)), stringTable[constants[33]]);
            Cipher cipher = Cipher.getInstance(stringTable[constants[34]]);
            cipher.init(intTable[constants[4]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Built only from literal names and constants[3]. Unlike aesDecrypt and decryptAesTruncated,
     * it can therefore run while stringTable is still being filled, which initStringTable needs.
     */
    private static String decryptAesDefault(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Index constants used by the other lookup tables
    private static void initConstants() {
        // Fills all 47 entries from string lengths and arithmetic or XOR expressions. It reads no
        // other table, so it can run first.
        constants = new int[47];
        constants[0] = " ".length();
        constants[1] = "  ".length() & ~"  ".length();
        constants[2] = 0x9e ^ 0x99;
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 0x7e ^ 4 ^ (0x15 ^ 0x67);
        constants[6] = 170 + 79 - 196 + 160 ^ 112 + 53 - 125 + 93;
        constants[7] = 56 + 33 - 85 + 130;
        constants[8] = 102 + 116 - 93 + 21;
        constants[9] = 82 + 37 - 74 + 150 ^ 83 + 41 - 29 + 47;
        constants[10] = 68 + 12 - -47 + 4;
        constants[11] = 0xd3 ^ 0xa6;
        constants[12] = 36 + 97 - -20 + 12 + (30 + 50 - -45 + 38) - (97 + 53 - -35 + 48) + (78 + 78 - 28 + 22);
        constants[13] = (0x23 ^ 0x7c) + (0xff ^ 0xa3) - (0x44 ^ 0x35) + (0x15 ^ 0x2d);
        constants[14] = 0x30 ^ 0x42;
        constants[15] = 0x40 ^ 0x27;
        constants[16] = 0x15 ^ 0x11;
        constants[17] = 0xcc ^ 0x9a ^ (0x5b ^ 8);
        constants[18] = 122 + 128 - 154 + 34 + (0xd4 ^ 0xa1) - (112 + 94 - 156 + 182) + (0xd0 ^ 0xad);
        constants[19] = 0x6d ^ 0x6b;
        constants[20] = 0xa6 ^ 0x9f ^ (0x33 ^ 1);
        constants[21] = 0x6c ^ 0x55;
        constants[22] = (0xb ^ 0x5f) + (0x63 ^ 0x76) - (0xb8 ^ 0xb2) + (0xcf ^ 0xa6);
        constants[23] = 149 + 83 - 196 + 118;
        constants[24] = 25 + 2 - -19 + 104;
        constants[25] = 92 + 158 - 228 + 140 + (73 + 34 - -49 + 5) - (130 + 35 - 131 + 135) + (0x79 ^ 0x5f);
        constants[26] = (7 ^ 0x62) + (0x7f ^ 0xc) - (0x2b ^ 6) + (0x26 ^ 0x21);
        constants[27] = " ".length() + (0x62 ^ 0x40) - (0xb4 ^ 0xbb) + (54 + 138 - 152 + 126);
        constants[28] = 0xfb ^ 0xc6 ^ (0x79 ^ 0x4d);
        constants[29] = 0x36 ^ 5 ^ (0xa4 ^ 0x9d);
        constants[30] = 0x3a ^ 0x73 ^ (0x6b ^ 0x2e);
        constants[31] = 0xc8 ^ 0xc5;
        constants[32] = 110 + 111 - 47 + 6 ^ 65 + 20 - 42 + 143;
        constants[33] = 0x10 ^ 0x3e ^ (0x5a ^ 0x7b);
        constants[34] = 0 ^ 0x10;
        constants[35] = 0x61 ^ 0x79 ^ (0x19 ^ 0x10);
        constants[36] = 9 ^ 0x1b;
        constants[37] = 0x37 ^ 0x11 ^ (0x30 ^ 5);
        constants[38] = 0x7a ^ 0x6e;
        constants[39] = 157 + 6 - 50 + 64 ^ 122 + 149 - 204 + 97;
        constants[40] = 0x2c ^ 0x29 ^ (0x2c ^ 0x3f);
        constants[41] = 0x1c ^ 0xb;
        constants[42] = 0x61 ^ 0x79;
        constants[43] = 0xa0 ^ 0xb9;
        constants[44] = 0x7e ^ 0x64;
        constants[45] = 0x25 ^ 0x2a ^ (0x2c ^ 0x38);
        constants[46] = 0x45 ^ 0x59;
    }

    private static void initIntTable() {
        // Sized by constants[5]. Several entries are lengths of stringTable entries, so this must
        // follow initStringTable, and initConfigKeys and the constructor both index into it
        // afterward.
        intTable = new int[constants[5]];
        intTable[constants[1]] = ((constants[6] + constants[7] - constants[8] + constants[9] ^ constants[10] + constants[11] - constants[12] + constants[13]) & (constants[14] ^ constants[15] ^ stringTable[constants[4]].length() ^ -stringTable[constants[16]].length()));
        intTable[constants[0]] = stringTable[constants[17]].length();
        intTable[constants[3]] = constants[7] ^ constants[18];
        intTable[constants[4]] = stringTable[constants[19]].length();
        intTable[constants[16]] = stringTable[constants[2]].length();
        intTable[constants[17]] = (constants[20] ^ constants[21]);
        intTable[constants[19]] = (constants[22] ^ constants[23] ^ constants[24] ^ constants[25]);
        intTable[constants[2]] = (constants[26] ^ constants[27]);
    }

    static {
        // Order matters here: each step reads the tables filled by the steps before it. Indexing a
        // static array that has not been assigned yet throws NullPointerException, so moving any
        // call earlier breaks class initialization.
        WinDanceAnvilRain.initConstants();
        WinDanceAnvilRain.initStringTable();
        WinDanceAnvilRain.initIntTable();
        WinDanceAnvilRain.initConfigKeys();
    }
}
