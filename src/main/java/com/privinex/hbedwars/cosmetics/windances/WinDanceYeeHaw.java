/*
 * Gives the winning player a saddled horse to ride at the end of a game, and removes it once the
 * dance should stop. execute spawns and configures the horse, then schedules a repeating task
 * whose id is kept in a per-player map so the task can cancel itself. Each run checks a countdown,
 * whether the horse still has a rider, whether the player is online and in the arena's world, and
 * the arena state. Static tables of ints and strings are built once in the static block, and every
 * helper reads them.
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
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * Keeps one scheduler task id per player; the static tables below are shared by all instances.
 */
public class WinDanceYeeHaw extends WinDance {

    /**
     * Owns both the horse's metadata value and the scheduled task.
     */
    private final BedWars plugin;

    /**
     * Maps a player to the id returned by scheduleSyncRepeatingTask; the task looks up its own id
     * here to cancel itself.
     */
    private final HashMap<Player, Integer> runnable;

    public WinDanceYeeHaw(BedWars plugin, String id, int seconds, boolean official) {
        super(id, seconds, official);
        this.plugin = plugin;
        this.runnable = new HashMap<>();
    }

    @Override
    public void execute(Player player, Arena arena) {
        // The counter is the arena's end seconds times a constant from the table. It is held in an
        // AtomicInteger so the lambda can change it while the reference stays effectively final.
        final AtomicInteger seconds = new AtomicInteger(arena.getArenaTask().getEndSeconds() * constants[indices[0]]);
        final Horse horse = player.getWorld().spawn(player.getLocation(), Horse.class);
        // Tags the horse with this dance's id under a key from metaKeys, with the plugin as owner
        // of the value.
        horse.setMetadata(metaKeys[constants[indices[1]]], new FixedMetadataValue(this.plugin, super.getId()));
        horse.setAdult();
        horse.setTamed(constants[indices[2]] != 0);
        // Sets max health to Integer.MAX_VALUE as a double, then fills health to match.
        horse.setMaxHealth(2147483647.0);
        horse.setHealth(horse.getMaxHealth());
        // Owner, saddle and passenger together leave the player riding a rideable horse.
        horse.setOwner(player);
        horse.getInventory().setSaddle(XMaterial.SADDLE.parseItem());
        horse.setPassenger(player);
        strings[indices[11]].length();
        horse.setVariant(Horse.Variant.HORSE);

        // Runs on the main thread every 2 ticks after a 2-tick delay, so each run, and each
        // decrement of seconds, is one tenth of a second at 20 ticks per second.
        this.runnable.put(player, this.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(this.plugin, () -> {
            int countdownFlag;
            // countdownFlag takes one constant while seconds is below constants[indices[2]] and
            // another otherwise.
            if (isTrue(lessThanBool(seconds.get(), constants[indices[2]]) ? 1 : 0)) {
                countdownFlag = constants[indices[2]];
                strings[indices[3]].length();
                "".length();
                if (lessThan(strings[indices[4]].length(), strings[indices[5]].length())) {
                    return;
                }
            } else {
                countdownFlag = constants[indices[1]];
            }
            int riderFlag;
            // riderFlag likewise takes one of the same two constants, depending on whether the
            // horse has no passenger.
            if (isTrue(isNullBool(horse.getPassenger()) ? 1 : 0)) {
                riderFlag = constants[indices[2]];
                strings[indices[6]].length();
                "".length();
                if (isNotNull(null)) {
                    return;
                }
            } else {
                riderFlag = constants[indices[1]];
            }
            // The ride continues only while both flags OR to zero, the player is online, the
            // player's world name equals the arena name ignoring case, and the arena END check
            // passes. Every other outcome falls through to the stop branch.
            if (isTrue(isZeroBool(countdownFlag | riderFlag) ? 1 : 0)
                    && isTrue(isNonZeroBool(player.isOnline() ? 1 : 0) ? 1 : 0)
                    && isTrue(isNonZeroBool(player.getWorld().getName().equalsIgnoreCase(arena.getName()) ? 1 : 0) ? 1 : 0)
                    && !isTrue(isZeroBool(arena.isGameState(GameState.END) ? 1 : 0) ? 1 : 0)) {
                // A horse whose passenger is someone other than the player is removed, but the
                // task keeps running until a later run takes the stop branch.
                if (isTrue(isZeroBool(horse.getPassenger().equals(player) ? 1 : 0) ? 1 : 0)) {
                    horse.remove();
                }
            } else {
                // The id must be read from the map before the entry is removed; otherwise the task
                // could not be cancelled.
                this.plugin.getServer().getScheduler().cancelTask(this.runnable.get(player));
                this.runnable.remove(player);
                strings[indices[7]].length();
                horse.remove();
                strings[indices[8]].length();
                "".length();
                if (isZero(strings[indices[9]].length())) {
                    return;
                }
            }
            // Counts down once per run, so the countdown condition eventually changes the flags.
            seconds.getAndDecrement();
            strings[indices[10]].length();
        }, 2L, 2L));
        strings[indices[12]].length();
    }

    /**
     * Hashes the key with MessageDigest, cuts the digest to indices[8] bytes with Arrays.copyOf
     * for a DES key, Base64-decodes the text and runs it through the cipher. The mode indices[2]
     * is 2, which equals Cipher.DECRYPT_MODE. Any exception is printed and null is returned.
     */
    private static String decryptDes(String text, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), indices[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(indices[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes x to UTF-8 text, then XORs each char with the key char at position n modulo
     * the key length, so the key repeats. For a key "ab", input chars 0, 1 and 2 use 'a', 'b' and
     * 'a'.
     */
    private static String decryptXor(String x, String y) {
        x = new String(Base64.getDecoder().decode(x.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        final StringBuilder stringBuilder = new StringBuilder();
        final char[] array = y.toCharArray();
        // n and i start from the same table value and advance together, so the key offset tracks
        // the input position.
        int n = indices[0];
        final char[] array2 = x.toCharArray();
        final int length = array2.length;
        int i = indices[0];
        while (lessThan(i, length)) {
            final char c = array2[i];
            stringBuilder.append((char)(c ^ array[n % array.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if (-" ".length() > ((0xb9 ^ 0x8e) & ~(0x75 ^ 0x42))) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Follows the same steps as decryptDes, but uses the whole digest as the key instead of a
     * truncated copy.
     */
    private static String decryptDefault(String text, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(indices[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Reads lengths of entries in strings, so it must run after initStrings. Its results size
     * metaKeys and feed decryptDesIndexed.
     */
    private static void initConstants() {
        (constants = new int[indices[4]])[indices[0]] = (indices[15] ^ indices[16] ^ (indices[17] ^ indices[18]));
        // Masks one XOR of index entries with another, combined with the negated length of a
        // decrypted string.
        constants[indices[1]] = ((indices[19] ^ indices[14] ^ (indices[20] ^ indices[21])) & (indices[22] ^ indices[23] ^ (indices[24] ^ indices[25]) ^ -strings[indices[26]].length()));
        constants[indices[2]] = strings[indices[27]].length();
        constants[indices[3]] = strings[indices[28]].length();
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    /**
     * Sizes metaKeys from constants and fills a single slot, the one execute later reads for the
     * horse's metadata key.
     */
    private static void initMetaKeys() {
        (metaKeys = new String[constants[indices[2]]])[constants[indices[1]]] = decryptDesIndexed(strings[indices[13]], strings[indices[14]]);
    }

    /**
     * Works like decryptDes, except that the digest algorithm, key length, cipher name and mode
     * all come from the strings and constants tables. It therefore only works after initStrings
     * and initConstants have run.
     */
    private static String decryptDesIndexed(String text, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(strings[indices[0]]).digest(key.getBytes(StandardCharsets.UTF_8)), constants[indices[0]]), strings[indices[1]]);
            final Cipher instance = Cipher.getInstance(strings[indices[2]]);
            instance.init(constants[indices[3]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Sizes the array from indices[29] and fills slots 0 to 14 and 26 to 28 through the three
     * helpers. Slots that are not assigned stay null, and a helper that fails also leaves null in
     * its slot.
     */
    private static void initStrings() {
        (strings = new String[indices[29]])[indices[0]] = decryptDes("", "");
        strings[indices[1]] = decryptXor("", "");
        strings[indices[2]] = decryptDefault("", "");
        strings[indices[3]] = decryptXor("", "");
        strings[indices[4]] = decryptDefault("", "");
        strings[indices[5]] = decryptXor("", "");
        strings[indices[6]] = decryptXor("", "");
        strings[indices[7]] = decryptDes("", "");
        strings[indices[8]] = decryptDefault("", "");
        strings[indices[9]] = decryptXor("", "");
        strings[indices[10]] = decryptDes("", "");
        strings[indices[11]] = decryptDefault("", "");
        strings[indices[12]] = decryptDes("", "");
        strings[indices[13]] = decryptDefault("", "");
        strings[indices[14]] = decryptXor("", "");
        strings[indices[26]] = decryptDes("", "");
        strings[indices[27]] = decryptDefault("", "");
        strings[indices[28]] = decryptDefault("", "");
    }

    /**
     * Must run first, since every other table and helper indexes through this array. Entries 1, 2
     * and 3 are the lengths of one-, two- and three-space strings, that is 1, 2 and 3.
     */
    private static void initIndices() {
        (indices = new int[30])[0] = (93 + 179 - 140 + 77 ^ 92 + 59 - 110 + 93) & (0xbb ^ 0x97 ^ (8 ^ 0x73) ^ -" ".length());
        indices[1] = " ".length();
        indices[2] = "  ".length();
        indices[3] = "   ".length();
        indices[4] = 0xa ^ 0x5a ^ (0x5b ^ 0xf);
        indices[5] = 0xab ^ 0xc3 ^ (0x20 ^ 0x4d);
        indices[6] = 106 + 112 - 125 + 41 ^ 125 + 93 - 214 + 124;
        indices[7] = 0x19 ^ 0x1e;
        indices[8] = 0x5e ^ 0x56;
        indices[9] = 0x96 ^ 0x9f;
        indices[10] = 0x64 ^ 0x7c ^ (0x35 ^ 0x27);
        indices[11] = 0xa2 ^ 0xa9;
        indices[12] = 0x16 ^ 0x1a;
        indices[13] = 0x9e ^ 0x93;
        indices[14] = 0x3e ^ 2 ^ (0x5f ^ 0x6d);
        indices[15] = 1 + 143 - 2 + 19;
        indices[16] = 97 + 5 - 77 + 109;
        indices[17] = 43 + 6 - 38 + 145;
        indices[18] = (0x5e ^ 1) + (87 + 23 - 77 + 120) - (7 + 98 - -27 + 49) + (0x2a ^ 0x5a);
        indices[19] = 0x72 ^ 0x66 ^ (0xa9 ^ 0xc0);
        indices[20] = 114 + 4 - 47 + 76 + (0x56 ^ 7) - (0x40 ^ 0x2f) + (0x25 ^ 0xa);
        indices[21] = 34 + 110 - 72 + 73 + (0x9b ^ 0x86) - (0x73 ^ 0x11) + (0x41 ^ 6);
        indices[22] = 23 + 43 - -14 + 100 + (0xd5 ^ 0xae) - (174 + 108 - 111 + 7) + (0xfb ^ 0xb8);
        indices[23] = (0xaf ^ 0x91) + (0x80 ^ 0x8e) - (0x6a ^ 0x53) + (88 + 87 - 57 + 26);
        indices[24] = 87 + 54 - 26 + 40 + (0x26 ^ 0x35) - (0xe9 ^ 0x8f) + (0x3f ^ 0x50);
        indices[25] = (0xa8 ^ 0xad) + (0xaf ^ 0xc7) - (0xa6 ^ 0xc2) + (64 + 112 - 127 + 86);
        indices[26] = 0x1b ^ 0x14;
        indices[27] = 0xb1 ^ 0xa1;
        indices[28] = 0x4f ^ 0x5e;
        indices[29] = 0x17 ^ 0x57 ^ (0x49 ^ 0x1b);
    }

    /**
     * Treats any non-zero int as true, in the way the boolean-to-int conversions in execute
     * expect.
     */
    private static boolean isTrue(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Yields the low bit of indices[1], which is 1 and so true, when n is zero. Otherwise it
     * yields the low bit of indices[0].
     */
    private static boolean isZeroBool(final int n) {
        int result;
        if (isZero(n)) {
            result = indices[1];
            "".length();
            if ((0x31 ^ 0x35) == 0) {
                return ((0xd1 ^ 0x84) & ~(0xf1 ^ 0xa4) & 1) != 0;
            }
        } else {
            result = indices[0];
        }
        return (result & 1) != 0;
    }

    /**
     * Same scheme as isZeroBool, with the condition reversed to non-zero.
     */
    private static boolean isNonZeroBool(final int n) {
        int result;
        if (isTrue(n)) {
            result = indices[1];
            "".length();
            if ("   ".length() == -" ".length()) {
                return ((0xbf ^ 0x94) & ~(0xc ^ 0x27) & 1) != 0;
            }
        } else {
            result = indices[0];
        }
        return (result & 1) != 0;
    }

    /**
     * Same scheme, with the condition being n less than n2. execute uses it for the countdown
     * check.
     */
    private static boolean lessThanBool(final int n, final int n2) {
        int result;
        if (lessThan(n, n2)) {
            result = indices[1];
            "".length();
            if (" ".length()
                    == ((0x5b ^ 0x21 ^ (0x29 ^ 0x7e)) & (83 + 6 - -49 + 48 ^ 103 + 134 - 110 + 24 ^ -" ".length()))) {
                return ((77 + 45 - 103 + 183 ^ 66 + 52 - 65 + 88) & (0xf9 ^ 0xbf ^ " ".length() ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            result = indices[0];
        }
        return (result & 1) != 0;
    }

    /**
     * Same scheme for a null reference. execute uses it to detect a horse with no rider.
     */
    private static boolean isNullBool(final Object o) {
        int result;
        if (isNull(o)) {
            result = indices[1];
            "".length();
            if ("   ".length() <= ((0xe2 ^ 0xb1 ^ (0x38 ^ 0x2f)) & (0x34 ^ 0x68 ^ (0x9a ^ 0x82) ^ -" ".length()))) {
                return ((0x5a ^ 0x33 ^ (0x65 ^ 0x36)) & (56 + 9 - -33 + 43 ^ 87 + 93 - 136 + 139 ^ -" ".length())
                        & ((0x6d ^ 0x40 ^ (0x48 ^ 0x6a)) & (0xa9 ^ 0xbb ^ (0x23 ^ 0x3e) ^ -" ".length()) ^ -" ".length())
                        & 1) != 0;
            }
        } else {
            result = indices[0];
        }
        return (result & 1) != 0;
    }

    /**
     * Built first and read by every other initializer and helper.
     */
    private static int[] indices;

    /**
     * Depends on indices and strings, and sizes metaKeys.
     */
    private static int[] constants;

    /**
     * Holds the decrypted values, which execute reads only for their lengths and the init methods
     * use as keys, names and sizes.
     */
    private static String[] strings;
    private static String[] metaKeys;

    // Indices must exist before strings are decrypted; constants and meta keys depend on both.
    static {
        initIndices();
        initStrings();
        initConstants();
        initMetaKeys();
    }
}
