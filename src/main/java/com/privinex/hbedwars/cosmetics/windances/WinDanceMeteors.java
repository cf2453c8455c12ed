/*
 * Plays a win celebration that rains fireballs from an arena's spectator location for one player.
 * A static initializer builds four lookup tables in a fixed order, each reading tables built
 * before it. The constructor then reads a spread value from the win-dance configuration, using a
 * path made of two key parts around the cosmetic key. execute starts one repeating task per player
 * and stores its id in a player-keyed map. The task removes itself once any of its run conditions
 * fails.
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
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class WinDanceMeteors extends WinDance {
    private static String[] stringTable;
    private final BedWars plugin;
    private static String[] keyParts;
    /**
     * Maps each player to the scheduler task id of their running dance, so the task can look up
     * its own id and cancel itself.
     */
    private final HashMap<Player, Integer> runnable;
    private static int[] intConstants;
    private static int[] derivedInts;
    /**
     * Half-width of the random horizontal spread given to each fireball's direction.
     */
    private final double velocity;

    static {
        // Order matters: string decoding indexes through intConstants, derivedInts reads string
        // lengths, and keyParts uses derivedInts for its size and indices.
        initIntConstants();
        initStringTable();
        initDerivedInts();
        initKeyParts();
    }

    private static void initKeyParts() {
        // Fills the two parts that the constructor places before and after the cosmetic key to
        // form its configuration path.
        keyParts = new String[derivedInts[intConstants[4]]];
        keyParts[derivedInts[intConstants[1]]] = decryptAes(stringTable[intConstants[22]], stringTable[intConstants[23]]);
        keyParts[derivedInts[intConstants[0]]] = decryptAes(stringTable[intConstants[24]], stringTable[intConstants[25]]);
    }

    @Override
    public void execute(Player player, Arena arena) {
        // The counter starts at the arena's end seconds times a derived factor. It lives in an
        // AtomicInteger because the lambda can only capture effectively final variables yet must
        // change it on each run.
        AtomicInteger effectBranch = new AtomicInteger(arena.getArenaTask().getEndSeconds() * derivedInts[intConstants[2]]);
        Location spectator = arena.getSpectator();
        // Spawns a falling fireball above the spectator point every 2 ticks until the countdown runs out
        runnable.put(player, plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, () -> {
            // Runs while four things hold: the counter is at least a derived bound, the player is
            // online, the player's world name matches the arena name ignoring case, and the arena
            // is in the END state. The flag helpers each reduce to a plain boolean test.
            if (isEqualBool(greaterOrEqualFlag(effectBranch.get(), derivedInts[intConstants[0]]) ? 1 : 0)
                    && isEqualBool(nonZeroFlag(player.isOnline() ? 1 : 0) ? 1 : 0)
                    && isEqualBool(nonZeroFlag(player.getWorld().getName().equalsIgnoreCase(arena.getName()) ? 1 : 0) ? 1 : 0)
                    && !isEqualBool(zeroFlag(arena.isGameState(GameState.END) ? 1 : 0) ? 1 : 0)) {
                // Spawns at a clone moved 1.5 blocks down, so the shared spectator Location is not
                // shifted further on every run.
                Fireball fireball = (Fireball) spectator.getWorld().spawn(spectator.clone().add(0.0, -1.5, 0.0),
                        Fireball.class
                );
                // The vertical part is fixed at -1.5 and the x and z parts are drawn from
                // [-velocity, velocity). A configured velocity of zero or less makes nextDouble
                // throw, because its origin must be below its bound.
                fireball.setDirection(new Vector(ThreadLocalRandom.current().nextDouble(-velocity, velocity), -1.5, ThreadLocalRandom.current().nextDouble(-velocity, velocity)));
            } else {
                // The id is already in the map here: the task first runs after a 2-tick delay on
                // the main thread, while put happens right after scheduling.
                plugin.getServer().getScheduler().cancelTask(runnable.get(player).intValue());
                runnable.remove(player);
                stringTable[intConstants[14]].length();
                stringTable[intConstants[15]].length();
                if (isGreaterEqual(stringTable[intConstants[16]].length(), intConstants[17] ^ intConstants[18] ^ (intConstants[19] ^ intConstants[20]))) {
                    return;
                }
            }
            // Decrements on every run, including the run that cancels the task.
            effectBranch.getAndDecrement();
            stringTable[intConstants[21]].length();
        }, 2L, 2L));
        stringTable[intConstants[1]].length();
    }

    /**
     * Hashes the UTF-8 key bytes with the digest named in the string table. Arrays.copyOf
     * truncates or zero-pads the hash to a derived length. The Base64-decoded input is then run
     * through the cipher in a derived mode. Any exception is printed and turned into a null
     * result.
     */
    private static String decryptAes(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringTable[intConstants[26]]).digest(key.getBytes(StandardCharsets.UTF_8)), derivedInts[intConstants[2]]), stringTable[intConstants[27]]);
            Cipher cipher = Cipher.getInstance(stringTable[intConstants[28]]);
            cipher.init(derivedInts[intConstants[4]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * intConstants[0] is 1 and intConstants[1] is 0, so the low-bit test gives exactly value >=
     * bound; for example, 5 and 3 give 1 and then true.
     */
    private static boolean greaterOrEqualFlag(int value, int bound) {
        int result;
        if (isGreaterEqual(value, bound)) {
            result = intConstants[0];
        } else {
            result = intConstants[1];
        }
        return (result & 1) != 0;
    }

    /**
     * Must run before every other initializer, since all other tables are sized and indexed
     * through these values.
     */
    private static void initIntConstants() {
        intConstants = new int[30];
        intConstants[0] = " ".length();
        intConstants[1] = (4 ^ 0xf) & ~(0x73 ^ 0x78);
        intConstants[2] = "  ".length();
        intConstants[3] = 0x79 ^ 0x7d;
        intConstants[4] = "   ".length();
        intConstants[5] = 165 + 37 - 158 + 142 ^ 9 + 66 - -75 + 23;
        intConstants[6] = 26 + 69 - -69 + 6;
        intConstants[7] = 65 + 128 - 123 + 88;
        intConstants[8] = 136 + 118 - 160 + 46;
        intConstants[9] = 0x7f ^ 0x25 ^ (0x18 ^ 0x76);
        intConstants[10] = 0x52 ^ 0x46 ^ (0x4c ^ 0x6e);
        intConstants[11] = 0x51 ^ 0x4b;
        intConstants[12] = (0x7d ^ 0x2e) & ~(0x3e ^ 0x6d) ^ (0xe1 ^ 0xb6);
        intConstants[13] = 81 + 195 - 218 + 141 ^ 150 + 10 - 159 + 193;
        intConstants[14] = 0x8b ^ 0x8d;
        intConstants[15] = 0x5c ^ 0x5b;
        intConstants[16] = 78 + 39 - 32 + 89 ^ 15 + 48 - -53 + 50;
        intConstants[17] = 0x53 ^ 0x1e ^ (0xd8 ^ 0xc0);
        intConstants[18] = 0x4b ^ 0x24;
        intConstants[19] = (0x77 ^ 0x66) + (46 + 74 - 99 + 131) - (0x9e ^ 0x84) + (0x26 ^ 0x30);
        intConstants[20] = (0xaa ^ 0x9c) + (0x71 ^ 0x1d) - (0x3e ^ 0x67) + (0x16 ^ 0x44);
        intConstants[21] = 0x5f ^ 0x56;
        intConstants[22] = 44 + 40 - -43 + 26 ^ 57 + 111 - 162 + 141;
        intConstants[23] = 0x6a ^ 0x61;
        intConstants[24] = 35 + 99 - 30 + 35 ^ 8 + 78 - 33 + 82;
        intConstants[25] = 0x5f ^ 0x52;
        intConstants[26] = 0xa9 ^ 0xa7;
        intConstants[27] = 0x40 ^ 0x4f;
        intConstants[28] = 0xa5 ^ 0xb5;
        intConstants[29] = 0x29 ^ 0x38;
    }

    /**
     * Returns true exactly when value is nonzero, using the same 1/0 low-bit pattern as the other
     * flag helpers.
     */
    private static boolean nonZeroFlag(int value) {
        int outcome;
        if (isEqualBool(value)) {
            outcome = intConstants[0];
        } else {
            outcome = intConstants[1];
        }
        return (outcome & 1) != 0;
    }

    private static boolean isGreaterEqual(int a, int b) {
        return a >= b;
    }

    private static String decryptBlankDes(String encrypted, String key) {
        try {
            // Cuts or pads the digest to intConstants[16] bytes for the DES key. intConstants[2]
            // equals 2, which is Cipher.DECRYPT_MODE.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[16]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Turns a 1/0 flag back into a boolean; any nonzero value counts as true.
     */
    private static boolean isEqualBool(int value) {
        return value != 0;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    public WinDanceMeteors(BedWars plugin, String key, String type, int slot, boolean item) {
        super(type, slot, item);
        this.plugin = plugin;
        this.runnable = new HashMap<>();
        // Looks up a double at prefix + key + suffix and falls back to 1.0 when the path is
        // absent. It relies on the static tables already being filled when the class loads.
        this.velocity = plugin.getWindances().getDouble(String.valueOf(keyParts[derivedInts[intConstants[1]]] + key + keyParts[derivedInts[intConstants[0]]]), 1.0D);
    }


    /**
     * Returns true exactly when value is zero.
     */
    private static boolean zeroFlag(int value) {
        int outcome;
        if (isZero(value)) {
            outcome = intConstants[0];
        } else {
            outcome = intConstants[1];
        }
        return (outcome & 1) != 0;
    }

    private static void initStringTable() {
        // Only the listed slots are assigned, each by one of three decoders; unassigned slots stay
        // null.
        stringTable = new String[intConstants[29]];
        stringTable[intConstants[1]] = xorDecode("", "");
        stringTable[intConstants[0]] = decryptBlankDes("", "");
        stringTable[intConstants[2]] = xorDecode("", "");
        stringTable[intConstants[4]] = xorDecode("", "");
        stringTable[intConstants[3]] = xorDecode("", "");
        stringTable[intConstants[13]] = xorDecode("", "");
        stringTable[intConstants[14]] = xorDecode("", "");
        stringTable[intConstants[15]] = xorDecode("", "");
        stringTable[intConstants[16]] = decryptBlankDes("", "");
        stringTable[intConstants[21]] = decryptBlankDes("", "");
        stringTable[intConstants[22]] = decryptBlankDes("", "");
        stringTable[intConstants[23]] = xorDecode("", "");
        stringTable[intConstants[24]] = decryptBlank("", "");
        stringTable[intConstants[25]] = decryptBlank("", "");
        stringTable[intConstants[26]] = decryptBlankDes("", "");
        stringTable[intConstants[27]] = xorDecode("", "");
        stringTable[intConstants[28]] = decryptBlankDes("", "");
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each character with the key character at
     * the same position modulo the key length. For example, with key "ab", positions 0, 1 and 2
     * use 'a', 'b' and 'a'.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // idx and i both start at intConstants[1], which is 0, and advance together.
        int idx = intConstants[1];

        char[] chars = encoded.toCharArray();
        int i = intConstants[1];
        while (isLess(i, chars.length)) {
            char c = chars[i];

            builder.append((char) (c ^ keyChars[idx % keyChars.length]));
            idx++;

            i++;
        }
        return String.valueOf(builder);
    }

    private static void initDerivedInts() {
        // Has to follow initStringTable, because most entries are string lengths.
        derivedInts = new int[intConstants[3]];
        derivedInts[intConstants[1]] = stringTable[intConstants[0]].length() & (stringTable[intConstants[2]].length() ^ -stringTable[intConstants[4]].length());
        derivedInts[intConstants[0]] = stringTable[intConstants[3]].length();
        // The only entry built from pure constant arithmetic; it serves as the tick factor in
        // execute and the key length in decryptAes.
        derivedInts[intConstants[2]] = intConstants[5] + intConstants[6] - intConstants[7] + intConstants[8] ^ intConstants[9] + intConstants[10] - intConstants[11] + intConstants[12];
        derivedInts[intConstants[4]] = stringTable[intConstants[13]].length();
    }

    private static String decryptBlank(String encrypted, String key) {
        try {
            // Unlike the other two decoders, this uses the full digest as the key without resizing
            // it. It also returns null on any exception.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
