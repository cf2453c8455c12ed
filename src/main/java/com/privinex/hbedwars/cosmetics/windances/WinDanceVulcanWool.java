/*
 * Plays a victory effect that throws white wool falling blocks upward from a player until a
 * countdown runs out, the player leaves or changes world, or the arena reaches its end state.
 * execute starts a repeating sync task every two ticks and keeps its id in a per-player map so the
 * task can cancel itself and remove its entry. A static initializer fills three lookup tables in a
 * fixed order, because each table is sized, indexed or computed from the ones before it. Spawn
 * count, block data, drop and damage flags and the countdown all read from these tables.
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
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.World;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class WinDanceVulcanWool extends WinDance {

    private final BedWars plugin;
    /**
     * Used only for the falling block's data byte; horizontal velocity uses ThreadLocalRandom
     * instead.
     */
    private final Random random;
    /**
     * Maps each player to the scheduler id of their running task, so the task can later look up
     * its own id to cancel it; a second execute for the same player replaces the stored id.
     */
    private final HashMap<Player, Integer> runnable;

    /**
     * Shifts nextDouble's [0, 1) range to [-0.5, 0.5), e.g. 0.8 becomes 0.3, so blocks scatter in
     * any horizontal direction.
     */
    private double random() {
        return -0.5 + ThreadLocalRandom.current().nextDouble();
    }

    public WinDanceVulcanWool(final BedWars plugin, String name, final int slot, final boolean equipped) {
        super( name, slot, equipped);
        this.plugin = plugin;
        this.runnable = new HashMap<>();
        this.random = new Random();
    }

    @Override
    public void execute(Player player, final Arena arena) {
        // The counter starts at the arena's end seconds multiplied by a table value and drops by
        // one each run, so the effect's length scales with the end phase.
        AtomicInteger i = new AtomicInteger(arena.getArenaTask().getEndSeconds() * derivedInts[intConstants[1]]);
        World world = player.getWorld();

        // The lambda reads its id back from the map, which scheduleSyncRepeatingTask's return
        // value fills here; the first run waits two ticks and later runs follow every two ticks.
        runnable.put(player, plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, () -> {
            // Keeps spawning only while all four hold: the counter is at or above its table
            // threshold, the player is online, the player's world name matches the arena name
            // ignoring case, and the arena is not in GameState.END.
            if (isNonZero(compareAtLeast(i.get(), derivedInts[intConstants[10]]) ? 1 : 0)
                    && isNonZero(intToBool(player.isOnline() ? 1 : 0) ? 1 : 0)
                    && isNonZero(intToBool(player.getWorld().getName().equalsIgnoreCase(arena.getName()) ? 1 : 0) ? 1 : 0)
                    && !isNonZero(isZeroAsBool(arena.isGameState(GameState.END) ? 1 : 0) ? 1 : 0)) {
                // Spawns at the player's current location but in the world captured when execute
                // ran; the data byte is drawn from zero up to a bound taken from the table.
                FallingBlock block = world.spawnFallingBlock(player.getLocation(), XMaterial.WHITE_WOOL.parseMaterial(), (byte) random.nextInt(derivedInts[intConstants[11]]));
                // The fixed 0.75 upward component lifts every block, while x and z each fall in
                // [-0.5, 0.5).
                block.setVelocity(new Vector(random(), 0.75, random()));
                // Item dropping and entity damage share one table entry, so both are on or both
                // are off.
                block.setDropItem(derivedInts[intConstants[13]] != 0);
                block.setHurtEntities(derivedInts[intConstants[13]] != 0);
            } else {
                // Cancels using the id stored for this player, then removes the entry so the map
                // does not keep players whose effect has finished.
                plugin.getServer().getScheduler().cancelTask(runnable.get(player).intValue());
                runnable.remove(player);
                decodedStrings[intConstants[11]].length();
                decodedStrings[intConstants[13]].length();
                "".length();
                if (isNonPositive(intConstants[32] ^ intConstants[33] ^ (intConstants[34] ^ intConstants[35]))) {
                    return;
                }
            }
            // Decrements once per run, so at two ticks per run the counter falls by ten each
            // second.
            i.getAndDecrement();
            decodedStrings[intConstants[0]].length();
        }, 2L, 2L));
        decodedStrings[intConstants[36]].length();
    }

    /**
     * Returns true when value >= other, since that branch picks " ".length(), whose low bit is
     * set; the other branch's result depends on the low bit of a table entry.
     */
    private static boolean compareAtLeast(int value, int other) {
        int result;
        if (isAtLeast(value, other)) {
            result = intConstants[10];
        } else {
            result = intConstants[1];
        }
        return (result & 1) != 0;
    }

    private static boolean isAtLeast(int value, int other) {
        return value >= other;
    }

    private static boolean isLessThan(int value, int other) {
        return value < other;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Returns true for zero input, using the same low-bit test on a table entry as compareAtLeast.
     */
    private static boolean isZeroAsBool(int value) {
        int result;
        if (isZero(value)) {
            result = intConstants[10];
        } else {
            result = intConstants[1];
        }
        return (result & 1) != 0;
    }

    /**
     * Returns true for non-zero input, using the same low-bit scheme as isZeroAsBool.
     */
    private static boolean intToBool(int value) {
        int result;
        if (isNonZero(value)) {
            result = intConstants[10];
        } else {
            result = intConstants[1];
        }
        return (result & 1) != 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    static {
        // The order matters: strings are stored at indexes from intConstants, and derivedInts
        // reads both intConstants and the lengths of decodedStrings.
        initIntConstants();
        initStrings();
        initDerivedInts();
    }

    // Fills the table of encoded integer constants used throughout the class
    private static void initIntConstants() {
        intConstants = new int[39];
        intConstants[0] = " ".length() ^ (0x2e ^ 0x2b);
        intConstants[1] = (0xe3 ^ 0x82 ^ (0x64 ^ 0xa)) & (31 + 19 - -104 + 1 ^ 16 + 74 - 28 + 86 ^ -" ".length());
        intConstants[2] = 0x1e ^ 0x6d;
        intConstants[3] = 41 + 148 - 56 + 66;
        intConstants[4] = (0x76 ^ 7) + (87 + 132 - 84 + 8) - (70 + 18 - -11 + 28) + (0x18 ^ 0x27);
        intConstants[5] = 0x3d ^ 0x6c;
        intConstants[6] = (0xe2 ^ 0x97) + (0xcc ^ 0xb1) - (61 + 3 - -88 + 61) + (17 + 123 - 132 + 125);
        intConstants[7] = 15 + 69 - 15 + 66 + (0x2a ^ 0x79) - (0xa ^ 0x7b) + (0x58 ^ 0x76);
        intConstants[8] = ~0xc5a & 0xd5a;
        intConstants[9] = (0x4f ^ 0x23) + (0xa3 ^ 0xaf) - (0x3c ^ 6) + (0x23 ^ 0x6f);
        intConstants[10] = " ".length();
        intConstants[11] = "  ".length();
        intConstants[12] = (0x5d ^ 0x7d) + (98 + 65 - 81 + 45) - (0x23 ^ 0x74) + (0x1b ^ 0x40);
        intConstants[13] = "   ".length();
        intConstants[14] = -(34 + 146 - 165 + 186 ^ 182 + 91 - 85 + 4);
        intConstants[15] = 0x8d ^ 0x90;
        intConstants[16] = 0xde ^ 0xc1;
        intConstants[17] = 121 + 106 - 122 + 69;
        intConstants[18] = 0x99 ^ 0xc3;
        intConstants[19] = 0xf ^ 0x5f;
        intConstants[20] = 0x92 ^ 0xb0 ^ (0x49 ^ 0x24);
        intConstants[21] = 0x33 ^ 0x77;
        intConstants[22] = 0x87 ^ 0x97;
        intConstants[23] = 0xdf ^ 0x9e;
        intConstants[24] = 0x3b ^ 0x32;
        intConstants[25] = 0x3f ^ 0x7f ^ (0x26 ^ 0x5b);
        intConstants[26] = -(0x33 ^ 0xc ^ (0x52 ^ 0x18));
        intConstants[27] = 0x98 ^ 0xb6;
        intConstants[28] = 0xf2 ^ 0x89;
        intConstants[29] = 0xf1 ^ 0xb4;
        intConstants[30] = 0xbc ^ 0x86;
        intConstants[31] = 0xc ^ 0x21;
        intConstants[32] = 0x5b ^ 0x27;
        intConstants[33] = 24 + 34 - -86 + 32 ^ 1 + 90 - -81 + 21;
        intConstants[34] = 0x99 ^ 0xaa;
        intConstants[35] = 0x23 ^ 0x18;
        intConstants[36] = 0x7b ^ 0x52 ^ (0x38 ^ 0x14);
        intConstants[37] = 25 + 55 - -101 + 1 ^ 136 + 4 - 103 + 139;
        intConstants[38] = 19 + 32 - 3 + 86 ^ 3 + 122 - 32 + 49;
    }

    private static void initStrings() {
        // The string array's size and every slot index come from intConstants, so this must run
        // after initIntConstants.
        decodedStrings = new String[intConstants[37]];
        decodedStrings[intConstants[1]] = decryptWithDigestKey("", "");
        decodedStrings[intConstants[10]] = xorDecodeBase64("", "");
        decodedStrings[intConstants[11]] = xorDecodeBase64("", "");
        decodedStrings[intConstants[13]] = decryptDes("", "");
        decodedStrings[intConstants[0]] = decryptWithDigestKey("", "");
        decodedStrings[intConstants[36]] = xorDecodeBase64("", "");
    }

    /**
     * Base64-decodes the input to a UTF-8 string, then XORs each character with the key character
     * at keyIndex modulo the key length, cycling the key; with a three-character key, the
     * character at index 4 uses key character 1.
     */
    private static String xorDecodeBase64(final String encoded, final String key) {
        final String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[1];
        final char[] chars = decoded.toCharArray();
        final int length = chars.length;
        int i = intConstants[1];

        while (isLessThan(i, length)) {
            builder.append((char) (chars[i] ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            i += " ".length();
            "".length();
            if (-" ".length() > 0) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    /**
     * Hashes the key with MessageDigest and uses the digest bytes as the secret key, then
     * Base64-decodes and decrypts the input. Any exception is printed and null is returned, so
     * callers that call length() on the result rely on decryption succeeding.
     */
    private static String decryptWithDigestKey(String encoded, String key) {
        String result = null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // The cipher mode is taken from the table rather than from a Cipher constant.
            cipher.init(intConstants[11], keySpec);
            result = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String decryptDes(String str, String key) {
        String out = null;
        try {
            // ملاحظة: في DES، عادةً يجب أن يكون طول المفتاح 8 بايت (64 بت)
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[38]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            out = new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out;
    }

    private static void initDerivedInts() {
        // Each entry either mixes intConstants arithmetically or uses the length of a decoded
        // string, so this must run last in the static block.
        derivedInts = new int[intConstants[0]];
        derivedInts[intConstants[1]] = (intConstants[2] + intConstants[3] - intConstants[4] + intConstants[5] ^ intConstants[6] + intConstants[7] - intConstants[8] + intConstants[9]);
        derivedInts[intConstants[10]] = decodedStrings[intConstants[1]].length();
        derivedInts[intConstants[11]] = (intConstants[12] + intConstants[13] - intConstants[14] + intConstants[15] ^ intConstants[16] + intConstants[17] - intConstants[18] + intConstants[19]);
        derivedInts[intConstants[13]] = ((intConstants[20] ^ intConstants[21] ^ (intConstants[22] ^ intConstants[23])) & (intConstants[24] + intConstants[25] - intConstants[26] + intConstants[27] ^ intConstants[28] + intConstants[29] - intConstants[30] + intConstants[31] ^ -decodedStrings[intConstants[10]].length()));
    }

    /**
     * These fields have no initializers, so the values set by the static block above stay; adding
     * "= null" here would reset them, because initializers run in textual order.
     */
    private static int[] intConstants;
    private static String[] decodedStrings;
    private static int[] derivedInts;
}
