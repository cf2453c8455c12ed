/*
 * A win-dance cosmetic that spawns a Wither at the arena's spectator location, seats the winning
 * player on it and, on every server tick, pushes the Wither along the player's look direction.
 * Each player gets a repeating scheduler task whose id is kept in a map; the task does the
 * steering and ends itself by cancelling that id and removing the Wither. It ends once its
 * countdown drops below a threshold, the player goes offline or leaves the arena's world, or the
 * arena is no longer in the END state. Static tables of integers and strings, built once in a
 * fixed order at class load, supply the indexes, counts and metadata key the dance uses.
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
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wither;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * Each instance keeps its own player-to-task map, so several players can ride at once, each with
 * an independent task.
 */
public class WinDanceWitherRider extends WinDance {

    /**
     * Values computed from intConstants and from stringTable lengths. execute reads the countdown
     * scale, the metadata-key slot, the no-damage ticks and the stop threshold from here, and
     * decryptWithTableCipher reads its key length and cipher mode.
     */
    private static int[] derivedInts;
    /**
     * Holds the key under which execute tags each spawned Wither; only the slot at
     * derivedInts[intConstants[1]] is filled.
     */
    private static String[] metadataKeys;
    /**
     * Base table that every other table is indexed through, so it must be filled first; slots 1, 2
     * and 3 are the lengths of one, two and three spaces.
     */
    private static int[] intConstants;
    private final BedWars plugin;
    /**
     * Maps each riding player to the id returned by scheduleSyncRepeatingTask; the task looks up
     * its own id here to cancel itself, then removes the entry.
     */
    private final HashMap<Player, Integer> runnable;
    /**
     * Decoded strings; decryptWithTableCipher takes its digest, key algorithm and transformation
     * names from the slots at intConstants[4], [5] and [6].
     */
    private static String[] stringTable;

    /**
     * Turns an int test into a boolean by picking intConstants[1] (1) when n is zero and
     * intConstants[0] otherwise, then testing the low bit; since intConstants[0] is 0, the result
     * equals isZero(n).
     */
    private static boolean isZeroFlag(final int n) {
        int n2;
        if (isZero(n)) {
            n2 = WinDanceWitherRider.intConstants[1];
            "".length();
            if ((0x71 ^ 0x2B) == 0x0) {
                return ((0x7E ^ 0x24) & ~(0xC2 ^ 0xBC) & " ".length()) != 0x0;
            }
        }
        else {
            n2 = WinDanceWitherRider.intConstants[0];
        }
        return (n2 & " ".length()) != 0x0;
    }

    // Builds the obfuscated constant tables in dependency order.
    static {
        // intConstants comes first because every other table indexes through it. stringTable must
        // precede derivedInts, which reads string lengths. metadataKeys comes last because
        // decryptWithTableCipher needs both stringTable and derivedInts.
        initIntConstants();
        initStringTable();
        initDerivedInts();
        initMetadataKeys();
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * Passes s, n and b unchanged to WinDance; the plugin is kept as the scheduler source and
     * metadata owner, and each instance starts with an empty task map.
     */
    public WinDanceWitherRider(final BedWars plugin, final String s, final int n, final boolean b) {
        super(s, n, b);
        this.plugin = plugin;
        this.runnable = new HashMap<Player, Integer>();
    }

    /**
     * Same pattern as isZeroFlag: yields true exactly when n >= n2, choosing slot 1 or slot 0 and
     * testing the low bit.
     */
    private static boolean isGreaterOrEqualFlag(final int n, final int n2) {
        int n3;
        if (greaterOrEqual(n, n2)) {
            n3 = WinDanceWitherRider.intConstants[1];
            "".length();
            if (0x3E == 0x31) {
                return ((0x3B ^ 0x30) & ~(0xAF ^ 0xB4) & " ".length()) != 0x0;
            }
        }
        else {
            n3 = WinDanceWitherRider.intConstants[0];
        }
        return (n3 & " ".length()) != 0x0;
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    private static void initDerivedInts() {
        // Sized by intConstants[6]; each slot is written once here and later read only by index.
        WinDanceWitherRider.derivedInts = new int[WinDanceWitherRider.intConstants[6]];
        WinDanceWitherRider.derivedInts[WinDanceWitherRider.intConstants[0]] = (WinDanceWitherRider.intConstants[7] ^ WinDanceWitherRider.intConstants[5] ^ (WinDanceWitherRider.intConstants[8] ^ WinDanceWitherRider.intConstants[9]));
        WinDanceWitherRider.derivedInts[WinDanceWitherRider.intConstants[1]] = (WinDanceWitherRider.intConstants[10] ^ WinDanceWitherRider.intConstants[11]) & (WinDanceWitherRider.intConstants[12] ^ WinDanceWitherRider.intConstants[13] ^ WinDanceWitherRider.intConstants[14]);
        // Reads the length of stringTable[intConstants[15]], so initStringTable must already have
        // filled that slot.
        WinDanceWitherRider.derivedInts[WinDanceWitherRider.intConstants[2]] = -WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[15]].length() & (WinDanceWitherRider.intConstants[14] & WinDanceWitherRider.intConstants[16]);
        WinDanceWitherRider.derivedInts[WinDanceWitherRider.intConstants[3]] = WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[17]].length();
        WinDanceWitherRider.derivedInts[WinDanceWitherRider.intConstants[4]] = (WinDanceWitherRider.intConstants[18] ^ WinDanceWitherRider.intConstants[19]);
        WinDanceWitherRider.derivedInts[WinDanceWitherRider.intConstants[5]] = WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[20]].length();
    }

    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }

    private static void initMetadataKeys() {
        // Both the array size and the index written come from derivedInts, so this can only run
        // after initDerivedInts.
        WinDanceWitherRider.metadataKeys = new String[WinDanceWitherRider.derivedInts[WinDanceWitherRider.intConstants[3]]];
        WinDanceWitherRider.metadataKeys[WinDanceWitherRider.derivedInts[WinDanceWitherRider.intConstants[1]]] = decryptWithTableCipher(WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[2]], WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[3]]);
    }

    private static boolean greaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    /**
     * True exactly when n is not zero, chosen through slot 1 or slot 0 like the other flag
     * helpers.
     */
    private static boolean isNonZeroFlag(final int n) {
        int n2;
        if (isNonZero(n)) {
            n2 = WinDanceWitherRider.intConstants[1];
            "".length();
            if ("  ".length() < 0) {
                return ((0x1F ^ 0x4C) & ~(0x4F ^ 0x1C) & " ".length()) != 0x0;
            }
        }
        else {
            n2 = WinDanceWitherRider.intConstants[0];
        }
        return (n2 & " ".length()) != 0x0;
    }

    /**
     * Base64-decodes s and reads the bytes as UTF-8 text, then XORs each character with the key
     * character at the same position modulo the key length, so the key repeats. With key "ab" and
     * decoded characters c0, c1, c2, the output is c0^'a', c1^'b', c2^'a'.
     */
    private static String xorDecode(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        // Key position, advanced in step with i, so it always equals i.
        int n = WinDanceWitherRider.intConstants[0];
        final char[] charArray2 = s3.toCharArray();
        for (int length = charArray2.length, i = WinDanceWitherRider.intConstants[0]; lessThan(i, length); ++i) {
            sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            "".length();
            if (0 > 52) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * True exactly when o is null, chosen through slot 1 or slot 0 and a low-bit test.
     */
    private static boolean isNullFlag(final Object o) {
        int n;
        if (isNull(o)) {
            n = WinDanceWitherRider.intConstants[1];
            "".length();
            if (null != null) {
                return (" ".length() & ~" ".length() & " ".length()) != 0x0;
            }
        }
        else {
            n = WinDanceWitherRider.intConstants[0];
        }
        return (n & " ".length()) != 0x0;
    }

    /**
     * Hashes s2, keeps the first intConstants[17] bytes of the digest as a DES key, then decrypts
     * the Base64-decoded s. intConstants[2] is 2, the value of Cipher.DECRYPT_MODE. Any exception
     * is printed and null is returned, so callers get null instead of an exception.
     */
    private static String desDecrypt(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), WinDanceWitherRider.intConstants[17]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(WinDanceWitherRider.intConstants[2], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public void execute(final Player player, final Arena arena) {
        // Countdown equal to the arena's end seconds times derivedInts[0]; the task decrements it
        // once per run, and the dance stops once it falls below derivedInts[3].
        final AtomicInteger atomicInteger = new AtomicInteger(arena.getArenaTask().getEndSeconds() * WinDanceWitherRider.derivedInts[WinDanceWitherRider.intConstants[0]]);
        final Location spectator = arena.getSpectator();
        // The Wither spawns at the spectator location rather than at the player, so mounting
        // carries the player there.
        final Wither wither = (Wither)spectator.getWorld().spawn(spectator, Wither.class);
        // Stores this dance's id on the Wither under the metadata key, with the plugin as owner,
        // so it can be read back with getMetadata under the same key.
        wither.setMetadata(WinDanceWitherRider.metadataKeys[WinDanceWitherRider.derivedInts[WinDanceWitherRider.intConstants[1]]], new FixedMetadataValue(this.plugin, this.getId()));
        wither.setNoDamageTicks(WinDanceWitherRider.derivedInts[WinDanceWitherRider.intConstants[2]]);
        wither.setPassenger(player);
        WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[0]].length();
        // Clears any target so the Wither starts without one.
        wither.setTarget(null);
        // Initial delay and period are both one tick; the delay means put has stored the id in
        // runnable before the lambda first runs and reads it back.
        this.runnable.put(player, this.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(this.plugin, () -> {
            // Steering continues only while all four hold: the countdown is at or above
            // derivedInts[3], the player is online, the player's world name matches the arena name
            // ignoring case, and the arena is in GameState.END. If any fails, the cleanup branch
            // runs.
            if (isNonZero(isGreaterOrEqualFlag(atomicInteger.get(), WinDanceWitherRider.derivedInts[WinDanceWitherRider.intConstants[3]]) ? 1 : 0) && isNonZero(isNonZeroFlag(player.isOnline() ? 1 : 0) ? 1 : 0) && isNonZero(isNonZeroFlag(player.getWorld().getName().equalsIgnoreCase(arena.getName()) ? 1 : 0) ? 1 : 0) && !isNonZero(isZeroFlag(arena.isGameState(GameState.END) ? 1 : 0) ? 1 : 0)) {
                // Re-seats the player only when the Wither is still alive and has no passenger,
                // for example after the player has dismounted.
                if (isNonZero(isZeroFlag(wither.isDead() ? 1 : 0) ? 1 : 0) && isNonZero(isNullFlag(wither.getPassenger()) ? 1 : 0)) {
                    wither.setPassenger(player);
                    WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[25]].length();
                }
                // Sets velocity to the look direction scaled to length 0.5 each tick; looking
                // straight along +X gives (0.5, 0, 0). The clone leaves the player's eye location
                // untouched.
                wither.setVelocity(player.getEyeLocation().clone().getDirection().normalize().multiply(0.5));
            }
            else {
                // Cancels the id this task was stored under, then drops the entry so the map keeps
                // no finished players.
                this.plugin.getServer().getScheduler().cancelTask((int)this.runnable.get(player));
                this.runnable.remove(player);
                WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[21]].length();
                // Removes the Wither from the world; nothing else in this class removes it.
                wither.remove();
                WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[22]].length();
                "".length();
                if (notEqual(WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[23]].length(), WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[24]].length())) {
                    return;
                }
            }
            // Runs after the steering branch on every tick, moving the countdown toward the stop
            // threshold.
            atomicInteger.getAndDecrement();
            WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[26]].length();
        }, 1L, 1L));
        WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[1]].length();
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    /**
     * Sized by intConstants[27] and indexed through intConstants; the cipher-based decoders leave
     * null in a slot when they fail.
     */
    private static void initStringTable() {
        (WinDanceWitherRider.stringTable = new String[WinDanceWitherRider.intConstants[27]])[WinDanceWitherRider.intConstants[0]] = xorDecode("", "");
        WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[1]] = desDecrypt("", "");
        WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[2]] = decryptFallback("", "");
        WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[3]] = desDecrypt("", "");
        WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[4]] = xorDecode("", "");
        WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[5]] = desDecrypt("", "");
        WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[6]] = desDecrypt("", "");
        WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[15]] = desDecrypt("", "");
        WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[17]] = xorDecode("", "");
        WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[20]] = desDecrypt("", "");
        WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[21]] = xorDecode("", "");
        WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[22]] = desDecrypt("", "");
        WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[23]] = decryptFallback("", "");
        WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[24]] = xorDecode("", "");
        WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[25]] = decryptFallback("", "");
        WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[26]] = decryptFallback("", "");
    }

    /**
     * Same shape as desDecrypt, but uses the whole digest as the key; any exception is printed and
     * null is returned.
     */
    private static String decryptFallback(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(WinDanceWitherRider.intConstants[2], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Fills all 28 slots. Slot 14 is -1, and slot 16 is ~0 masked with 0x7FFFFFFF, which is
     * Integer.MAX_VALUE.
     */
    private static void initIntConstants() {
        (WinDanceWitherRider.intConstants = new int[28])[0] = (0xAF ^ 0xA5 ^ (0x8E ^ 0xAC)) & (57 + 110 - 23 + 26 ^ 104 + 117 - 200 + 109 ^ -" ".length()) & ((0x93 ^ 0x98 ^ (0x32 ^ 0x61)) & (136 + 64 - 31 + 59 ^ 29 + 81 - 47 + 125 ^ -" ".length()) ^ -" ".length());
        WinDanceWitherRider.intConstants[1] = " ".length();
        WinDanceWitherRider.intConstants[2] = "  ".length();
        WinDanceWitherRider.intConstants[3] = "   ".length();
        WinDanceWitherRider.intConstants[4] = (19 + 52 - 68 + 130 ^ 19 + 101 - 22 + 31);
        WinDanceWitherRider.intConstants[5] = (0xAF ^ 0xAA);
        WinDanceWitherRider.intConstants[6] = (45 + 131 - 58 + 21 ^ 130 + 140 - 138 + 9);
        WinDanceWitherRider.intConstants[7] = (0xB6 ^ 0xA3);
        WinDanceWitherRider.intConstants[8] = (0x18 ^ 0x62);
        WinDanceWitherRider.intConstants[9] = (0x27 ^ 0x59);
        WinDanceWitherRider.intConstants[10] = ((0x3E ^ 0x60) + (0x27 ^ 0x5B) - (0xF2 ^ 0xB6) + (0x4A ^ 0x4E));
        WinDanceWitherRider.intConstants[11] = (90 + 1 - 26 + 108);
        WinDanceWitherRider.intConstants[12] = (77 + 95 - 67 + 28);
        WinDanceWitherRider.intConstants[13] = ((0x15 ^ 0x44) + (113 + 103 - 108 + 51) - (139 + 101 - 221 + 171) + (61 + 60 - 56 + 63));
        WinDanceWitherRider.intConstants[14] = -" ".length();
        WinDanceWitherRider.intConstants[15] = (0x5F ^ 0x58);
        WinDanceWitherRider.intConstants[16] = (~0 & 0x7FFFFFFF);
        WinDanceWitherRider.intConstants[17] = (0xBC ^ 0xB4);
        WinDanceWitherRider.intConstants[18] = (0x61 ^ 0x5A);
        WinDanceWitherRider.intConstants[19] = (0x64 ^ 0x74 ^ (0x4D ^ 0x6E));
        WinDanceWitherRider.intConstants[20] = (0x9D ^ 0x99 ^ (0x3E ^ 0x33));
        WinDanceWitherRider.intConstants[21] = (0x25 ^ 0x2F);
        WinDanceWitherRider.intConstants[22] = (0x54 ^ 0x5F);
        WinDanceWitherRider.intConstants[23] = (61 + 61 - 120 + 138 ^ 5 + 7 - -16 + 100);
        WinDanceWitherRider.intConstants[24] = (0x52 ^ 0x7B ^ (0x43 ^ 0x67));
        WinDanceWitherRider.intConstants[25] = (0x46 ^ 0x3E ^ (0x4D ^ 0x3B));
        WinDanceWitherRider.intConstants[26] = (0x4F ^ 0x40);
        WinDanceWitherRider.intConstants[27] = (0xF ^ 0x1B ^ (0x64 ^ 0x60));
    }

    /**
     * Unlike desDecrypt, takes the digest name, key length, key algorithm, transformation and
     * cipher mode from stringTable and derivedInts, so it works only after both tables are built.
     * A failure prints the exception and returns null.
     */
    private static String decryptWithTableCipher(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[4]]).digest(s2.getBytes(StandardCharsets.UTF_8)), WinDanceWitherRider.derivedInts[WinDanceWitherRider.intConstants[4]]), WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[5]]);
            final Cipher instance = Cipher.getInstance(WinDanceWitherRider.stringTable[WinDanceWitherRider.intConstants[6]]);
            instance.init(WinDanceWitherRider.derivedInts[WinDanceWitherRider.intConstants[5]], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
