/*
 * Plays a kill effect that repeatedly throws custom head items out from where a player stood. The
 * constructor builds nine head ItemStacks once. execute schedules a repeating main-thread task for
 * each player, and spawn with getItem drops a rotating copy of one head with an upward push each
 * time it is called. Every literal the class uses comes from four static tables that the static
 * initializer fills in a fixed order, each table reading from the ones before it: head texture
 * strings, indices, the pickup delay and cipher settings. The decoding helpers turn pairs of
 * strings from one table into the next.
 */
package com.privinex.hbedwars.cosmetics.killeffects;

import com.privinex.hbedwars.BedWars;

import io.netty.util.internal.ThreadLocalRandom;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * Passes name, slot and enabled straight to the KillEffect constructor. Instance state is the head
 * list, the rotation cursor and the per-player task ids; every other value is looked up in the
 * static tables.
 */
public class KillEffectEggExplosion extends KillEffect {

    /**
     * Maps each player handed to execute to the scheduler id of that player's repeating task. A
     * second call for the same player overwrites the earlier id, since HashMap.put keeps one value
     * per key.
     */
    final HashMap<Player, Integer> task;
    /**
     * Holds the nine head stacks built in the constructor. getItem hands out clones, so these
     * stacks are not dropped themselves.
     */
    private final List<ItemStack> items;
    final BedWars plugin;
    /**
     * Rotation cursor into items, shared by every run of this effect instance. Overlapping effects
     * from different players therefore interleave through one sequence instead of each starting at
     * its own first head.
     */
    private int currentHead;

    /**
     * Builds the head list eagerly, so the static tables must already be filled; the class's
     * static initializer finishes before any constructor runs, so they are. Each getCustomHead
     * call takes a pair of headStrings entries plus a numeric argument and a null. The order of
     * these calls fixes the order in which getItem cycles through the heads.
     */
    public KillEffectEggExplosion(BedWars plugin, String name, int slot,
            boolean enabled) {
        super(name, slot, enabled);
        // Starts the cursor at the same entry getItem resets to when it wraps. getItem adds its
        // step before reading, so the first head handed out is one step past this start, not the
        // start itself.
        this.currentHead = headIndices[constants[1]];
        this.plugin = plugin;
        this.task = new HashMap<>();
        this.items = new ArrayList<>();

        // All nine calls pass the same third argument, headIndices[constants[2]], which is also
        // the step getItem adds to the cursor.
        items.add(plugin.getUtil()
                .getCustomHead(headStrings[headIndices[constants[1]]],
                        headStrings[headIndices[constants[2]]],
                        headIndices[constants[2]], null));
        cipherStrings[constants[103]].length();
        items.add(plugin.getUtil()
                .getCustomHead(headStrings[headIndices[constants[3]]],
                        headStrings[headIndices[constants[4]]],
                        headIndices[constants[2]], null));
        cipherStrings[constants[104]].length();
        items.add(plugin.getUtil()
                .getCustomHead(headStrings[headIndices[constants[5]]],
                        headStrings[headIndices[constants[6]]],
                        headIndices[constants[2]], null));
        cipherStrings[constants[105]].length();
        items.add(plugin.getUtil()
                .getCustomHead(headStrings[headIndices[constants[7]]],
                        headStrings[headIndices[constants[8]]],
                        headIndices[constants[2]], null));
        cipherStrings[constants[64]].length();
        items.add(plugin.getUtil()
                .getCustomHead(headStrings[headIndices[constants[9]]],
                        headStrings[headIndices[constants[10]]],
                        headIndices[constants[2]], null));
        cipherStrings[constants[106]].length();
        items.add(plugin.getUtil()
                .getCustomHead(headStrings[headIndices[constants[11]]],
                        headStrings[headIndices[constants[12]]],
                        headIndices[constants[2]], null));
        cipherStrings[constants[107]].length();
        items.add(plugin.getUtil()
                .getCustomHead(headStrings[headIndices[constants[13]]],
                        headStrings[headIndices[constants[14]]],
                        headIndices[constants[2]], null));
        cipherStrings[constants[90]].length();
        items.add(plugin.getUtil()
                .getCustomHead(headStrings[headIndices[constants[15]]],
                        headStrings[headIndices[constants[16]]],
                        headIndices[constants[2]], null));
        cipherStrings[constants[108]].length();
        items.add(plugin.getUtil()
                .getCustomHead(headStrings[headIndices[constants[17]]],
                        headStrings[headIndices[constants[18]]],
                        headIndices[constants[2]], null));
        cipherStrings[constants[109]].length();
    }

    /**
     * Runs once per kill. It snapshots the first player's location and leaves the visuals to a
     * separately scheduled runnable instead of doing the work inline.
     */
    @Override
    public void execute(Player player, Player other) {
        // The clone gives the runnable its own Location object, so changes made to it there cannot
        // reach the object returned by getLocation, and the reverse.
        Location at = player.getLocation()
                .clone();
        // The runnable receives this instance, the player and the cloned location; through this
        // instance it can reach spawn, random and the task map.
        KillEffectEggExplosion$1 runnable = new KillEffectEggExplosion$1(this, player, at);
        // Schedules on the main server thread with a 5 tick delay and a 5 tick period, so at the
        // usual 20 ticks per second it first fires after a quarter second and then every quarter
        // second. The chained assignment stores the returned id both in the runnable's id field
        // and in task. This happens before the first run, which is at least 5 ticks away.
        this.task.put(player,
                runnable.id = this.plugin.getServer()
                .getScheduler()
                .scheduleSyncRepeatingTask(this.plugin,
                        runnable, 5L, 5L));
        cipherStrings[constants[102]].length();
    }

    /**
     * Linear interpolation with a uniform fraction, so the result lies in [a, b) when a < b.
     * Example: random(-0.3, 0.3) with nextDouble returning 0.75 gives -0.3 + 0.75 * 0.6 = 0.15. If
     * a > b, the same formula still yields a value between them.
     */
    protected double random(double a, double b) {
        return a + ThreadLocalRandom.current()
                .nextDouble() * (b - a);
    }

    /**
     * Drops the next head in the rotation at the given location as a world item and launches it. x
     * and z set the horizontal push, the vertical component is always 0.5, and the Item entity is
     * returned to the caller.
     */
    final Item spawn(Location location, double x, double z) {
        Item item = location.getWorld()
                .dropItem(location, this.getItem());
        // The pickup delay, in ticks, is read from headIndices rather than written as a literal.
        item.setPickupDelay(headIndices[constants[19]]);
        // setVelocity replaces whatever motion the new item had, so each head starts from exactly
        // (x, 0.5, z).
        item.setVelocity(new Vector(x, 0.5D, z));
        return item;
    }

    // Cycles through the head items, wrapping back to the first one
    private ItemStack getItem() {
        // Pre-increments the cursor by a step read from headIndices, then tests the new value
        // against items.size() through greaterOrEqualFlag. With nine heads, a cursor that reaches
        // 9 or more is reset to the start entry before indexing, so get never sees an index past
        // 8. The ternary and isNonZero wrapper turns the boolean into 1 or 0 and back, leaving the
        // test unchanged.
        if (isNonZero(greaterOrEqualFlag(this.currentHead += headIndices[constants[2]],
                this.items.size()) ? 1 : 0)) {
            this.currentHead = headIndices[constants[1]];
        }
        // Returns a clone, so later changes to a dropped stack, such as its amount or metadata,
        // cannot alter the shared template in items.
        return this.items.get(this.currentHead)
                .clone();
    }

    /**
     * Decoded head strings, indexed through headIndices. Entries can be null, because the decoders
     * return null when they catch an exception.
     */
    private static String[] headStrings;

    /**
     * Fills headStrings by decoding eighteen pairs from cipherStrings, each with one of three
     * decoders. It needs constants, cipherStrings and headIndices already set, because both the
     * array size and every slot index come from headIndices.
     */
    private static void initHeadStrings() {
        // The size comes from headIndices[constants[0]], the entry initHeadIndices computes last.
        // If it were smaller than the largest slot index used below, an assignment would throw
        // ArrayIndexOutOfBoundsException during class initialization.
        headStrings = new String[headIndices[constants[0]]];
        headStrings[headIndices[constants[1]]] = decryptWithLookupKey(
                cipherStrings[constants[1]], cipherStrings[constants[2]]);
        headStrings[headIndices[constants[2]]] = decryptWithLookupKey(
                cipherStrings[constants[3]], cipherStrings[constants[4]]);
        headStrings[headIndices[constants[3]]] = xorDecodeLookup(
                cipherStrings[constants[5]], cipherStrings[constants[6]]);
        headStrings[headIndices[constants[4]]] = decryptWithKey(
                cipherStrings[constants[7]], cipherStrings[constants[8]]);
        headStrings[headIndices[constants[5]]] = decryptWithLookupKey(
                cipherStrings[constants[9]], cipherStrings[constants[10]]);
        headStrings[headIndices[constants[6]]] = decryptWithLookupKey(
                cipherStrings[constants[11]], cipherStrings[constants[12]]);
        headStrings[headIndices[constants[7]]] = decryptWithKey(
                cipherStrings[constants[13]], cipherStrings[constants[14]]);
        headStrings[headIndices[constants[8]]] = decryptWithLookupKey(
                cipherStrings[constants[15]], cipherStrings[constants[16]]);
        headStrings[headIndices[constants[9]]] = xorDecodeLookup(
                cipherStrings[constants[17]], cipherStrings[constants[18]]);
        headStrings[headIndices[constants[10]]] = xorDecodeLookup(
                cipherStrings[constants[19]], cipherStrings[constants[0]]);
        headStrings[headIndices[constants[11]]] = xorDecodeLookup(
                cipherStrings[constants[20]], cipherStrings[constants[21]]);
        headStrings[headIndices[constants[12]]] = decryptWithKey(
                cipherStrings[constants[22]], cipherStrings[constants[23]]);
        headStrings[headIndices[constants[13]]] = xorDecodeLookup(
                cipherStrings[constants[24]], cipherStrings[constants[25]]);
        headStrings[headIndices[constants[14]]] = decryptWithLookupKey(
                cipherStrings[constants[26]], cipherStrings[constants[27]]);
        headStrings[headIndices[constants[15]]] = decryptWithLookupKey(
                cipherStrings[constants[28]], cipherStrings[constants[29]]);
        headStrings[headIndices[constants[16]]] = xorDecodeLookup(
                cipherStrings[constants[30]], cipherStrings[constants[31]]);
        headStrings[headIndices[constants[17]]] = decryptWithKey(
                cipherStrings[constants[32]], cipherStrings[constants[33]]);
        headStrings[headIndices[constants[18]]] = xorDecodeLookup(
                cipherStrings[constants[34]], cipherStrings[constants[35]]);
    }

    /**
     * Gives the same answer as a < b. The taken branch sets n to 1 (" ".length()) and the other
     * sets it to 0, and n & 3 is nonzero only for n = 1. Example: lessThanFlag(2, 5) gives n = 1
     * and 1 & 3 = 1, so it returns true.
     */
    private static boolean lessThanFlag(int a, int b) {
        int n;
        if (lessThan(a, b)) {
            n = " ".length();
            "".length();
            if (-"  ".length() >= 0) {
                return (((46 + 47 - 16 + 133 ^ 135 + 29 - -48 + 57)
                        & (54 + 128 - 86 + 106
                                ^ 188 + 112 - 265 + 169 ^ -" ".length()) & "  "
                                        .length()) != 0);
            }
        } else {
            n = "".length();
        }
        return (n & "   ".length()) != 0;
    }

    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    private static boolean greaterOrEqual(int a, int b) {
        return a >= b;
    }

    /**
     * Mirrors lessThanFlag for a >= b: n becomes 1 or 0, and n & 3 turns it back into a boolean.
     * So greaterOrEqualFlag(9, 9) is true and greaterOrEqualFlag(8, 9) is false.
     */
    private static boolean greaterOrEqualFlag(int a, int b) {
        int n;
        if (greaterOrEqual(a, b)) {
            n = " ".length();
            "".length();
            if (-"  ".length() >= 0) {
                return (((231 + 141 - 185 + 96 ^ 149 + 136 - 180 + 146) & (138 + 45
                        - 93 + 102 ^ 104 + 73 - 5 + 37 ^ -" ".length())
                        & "   ".length()) != 0);
            }
        } else {
            n = "".length();
        }
        return (n & "   ".length()) != 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    /**
     * Table of strings read by the other tables and the decryptors. Its entries serve as cipher
     * inputs, as algorithm names and, through length(), as numbers inside headIndices.
     */
    private static String[] cipherStrings;

    /**
     * Integer table holding the slot indices, counts and settings the instance code uses,
     * including the cursor start and step, the pickup delay and the cipher mode.
     */
    private static int[] headIndices;

    /**
     * Builds headIndices from constants and from the lengths of cipherStrings entries, so it must
     * run after both are filled. A null cipherStrings entry read here would throw
     * NullPointerException.
     */
    private static void initHeadIndices() {
        // The length comes from constants[20]; every constants value used as a slot below must
        // stay under it.
        headIndices = new int[constants[20]];

        headIndices[constants[1]] = (constants[45] + constants[46]
                - constants[47] + constants[48]
                ^ constants[49] + constants[50] - constants[51] + constants[52])
                & (constants[53] + constants[54] - constants[55] + constants[55]
                        ^ constants[56] + constants[54] - constants[57]
                                + constants[58]
                                ^ -cipherStrings[constants[59]].length());

        // Some entries are string lengths rather than arithmetic, so they change whenever the
        // matching cipherStrings entry has a different length.
        headIndices[constants[2]] = cipherStrings[constants[60]].length();

        headIndices[constants[3]] = cipherStrings[constants[53]].length();

        headIndices[constants[4]] = cipherStrings[constants[46]].length();

        headIndices[constants[5]] = constants[0] ^ constants[23];

        headIndices[constants[6]] = constants[61] + constants[62]
                - constants[63] + constants[64]
                ^ constants[65] + constants[2] - constants[23] + constants[25];

        headIndices[constants[7]] = constants[66] ^ constants[67]
                ^ (constants[9] ^ constants[68]);

        headIndices[constants[8]] = constants[69] + constants[70]
                - constants[51] + constants[71]
                ^ constants[72] + constants[73] - constants[38] + constants[9];

        headIndices[constants[9]] = constants[74] ^ constants[75];

        headIndices[constants[10]] = constants[76] ^ constants[77];

        headIndices[constants[11]] = constants[78] ^ constants[28]
                ^ (constants[79] ^ constants[80]);

        headIndices[constants[12]] = constants[81] ^ constants[82]
                ^ (constants[6] ^ constants[83]);

        headIndices[constants[13]] = constants[5] + constants[31]
                - constants[84] + constants[85]
                ^ constants[86] + constants[87] - constants[88] + constants[89];

        headIndices[constants[14]] = constants[10] ^ constants[90]
                ^ (constants[91] ^ constants[92]);

        headIndices[constants[15]] = constants[93] + constants[75]
                - constants[61] + constants[36]
                ^ constants[94] + constants[95] - constants[96] + constants[78];

        headIndices[constants[16]] = constants[27] ^ constants[20];

        headIndices[constants[17]] = constants[18] ^ constants[2];

        headIndices[constants[18]] = constants[97] ^ constants[2]
                ^ (constants[1] ^ constants[98]);

        // The pickup delay that spawn applies is this entry, the bitwise AND of two constants
        // entries.
        headIndices[constants[19]] = constants[99] & constants[100];

        // Computed last, yet initHeadStrings reads this entry first to size headStrings.
        headIndices[constants[0]] = cipherStrings[constants[94]].length()
                ^ (constants[92] ^ constants[101]);
    }

    /**
     * Hashes the password with the algorithm named in cipherStrings[constants[39]] and uses the
     * whole digest as a key for the algorithm named in cipherStrings[constants[40]]. It then runs
     * the Base64-decoded input through the transformation named in cipherStrings[constants[41]]
     * and reads the output bytes as UTF-8.
     */
    private static String decryptWithLookupKey(String encoded, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(
                    MessageDigest
                            .getInstance(cipherStrings[constants[39]])
                            .digest(password.getBytes(StandardCharsets.UTF_8)),
                    cipherStrings[constants[40]]);
            Cipher cipher = Cipher.getInstance(cipherStrings[constants[41]]);
            // The cipher mode is read from headIndices, from the same entry decryptWithKey uses.
            cipher.init(headIndices[constants[3]], key);
            return new String(
                    cipher.doFinal(Base64.getDecoder()
                            .decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // Any exception, from an unknown algorithm name to bad Base64 or bad padding, is
            // printed and turned into a null return, so callers get null rather than an exception.
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Follows the same steps as decryptWithLookupKey, but the algorithm names are literals in the
     * call and the mode comes straight from constants[3] rather than from headIndices. Failures
     * are printed and give null.
     */
    private static String decryptEmpty(String encoded, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(
                    MessageDigest.getInstance("")
                            .digest(password.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], key);
            return new String(
                    cipher.doFinal(Base64.getDecoder()
                            .decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptWithLookupKey, except that Arrays.copyOf cuts or zero-pads the digest to
     * headIndices[constants[9]] bytes. The key length is therefore set by that table entry rather
     * than by the digest algorithm.
     */
    private static String decryptWithKey(String encoded, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest
                                    .getInstance(cipherStrings[constants[36]])
                                    .digest(password.getBytes(StandardCharsets.UTF_8)),
                            headIndices[constants[9]]),
                    cipherStrings[constants[37]]);
            Cipher cipher = Cipher.getInstance(cipherStrings[constants[38]]);
            cipher.init(headIndices[constants[3]], key);
            return new String(
                    cipher.doFinal(Base64.getDecoder()
                            .decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the data, then XORs it with the repeating key
    private static String xorDecodeLookup(String encodedData, String key) {
        // Base64 and UTF-8 decoding happen first, so the XOR works on chars of the decoded text,
        // not on raw bytes. The key index wraps with %: with a three-char key and keyIndex
        // starting at zero, the fifth char (i = 4) uses key char 4 % 3 = 1.
        encodedData = new String(
                Base64.getDecoder()
                        .decode(encodedData.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder decodedData = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = headIndices[constants[1]];
        final char[] encodedChars = encodedData.toCharArray();
        final int length = encodedChars.length;
        int i = headIndices[constants[1]];
        // Loops while i < length, through the same ternary and isNonZero round trip as getItem, so
        // each decoded char is processed once, in order.
        while (isNonZero(lessThanFlag(i, length) ? 1 : 0)) {
            char encodedChar = encodedChars[i];
            // XOR with the same key char is its own inverse, so running this loop with the same
            // key over its output gives back the input.
            decodedData.append((char) (encodedChar
                    ^ keyChars[keyIndex % keyChars.length]));
            cipherStrings[constants[42]].length();
            keyIndex++;

            i++;
            cipherStrings[constants[43]].length();
            "".length();
            if (isPositive(-cipherStrings[constants[44]].length())) {
                return null;
            }
        }
        return String.valueOf(decodedData);
    }

    // Base64-decodes the data, then XORs it with the repeating key
    private static String xorDecode(String encodedData, String key) {
        encodedData = new String(
                Base64.getDecoder()
                        .decode(encodedData.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder decodedData = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];
        final char[] encodedChars = encodedData.toCharArray();
        final int length = encodedChars.length;
        int i = constants[1];
        // Same algorithm as xorDecodeLookup, but it takes its start indices from constants and
        // calls lessThan directly. initCipherStrings needs this form because headIndices is not
        // yet built when it runs.
        while (lessThan(i, length)) {
            char encodedChar = encodedChars[i];
            decodedData.append((char) (encodedChar
                    ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;

            i++;
            "".length();
            if (-" ".length() >= 0) {
                return null;
            }
        }
        return String.valueOf(decodedData);
    }

    /**
     * Base integer table computed from literal arithmetic alone. It is filled first, since every
     * other table and helper indexes into it.
     */
    private static int[] constants;

    /**
     * Fills cipherStrings using only constants and the three helpers that read neither headIndices
     * nor cipherStrings, because neither table exists yet at this point.
     */
    private static void initCipherStrings() {
        // Sized by constants[80]; every constants value used as an index below must stay under
        // this length.
        cipherStrings = new String[constants[80]];
        cipherStrings[constants[1]] = decryptDes("", "");
        cipherStrings[constants[2]] = decryptEmpty("", "");
        cipherStrings[constants[3]] = decryptEmpty("", "");
        cipherStrings[constants[4]] = xorDecode("", "");
        cipherStrings[constants[5]] = decryptDes("", "");
        cipherStrings[constants[6]] = xorDecode("", "");
        cipherStrings[constants[7]] = xorDecode("", "");
        cipherStrings[constants[8]] = decryptDes("", "");
        cipherStrings[constants[9]] = xorDecode("", "");
        cipherStrings[constants[10]] = decryptDes("", "");
        cipherStrings[constants[11]] = decryptDes("", "");
        cipherStrings[constants[12]] = decryptEmpty("", "");
        cipherStrings[constants[13]] = xorDecode("", "");
        cipherStrings[constants[14]] = decryptEmpty("", "");
        cipherStrings[constants[15]] = decryptDes("", "");
        cipherStrings[constants[16]] = xorDecode("", "");
        cipherStrings[constants[17]] = decryptDes("", "");
        cipherStrings[constants[18]] = decryptEmpty("", "");
        cipherStrings[constants[19]] = xorDecode("", "");
        cipherStrings[constants[0]] = xorDecode("", "");
        cipherStrings[constants[20]] = xorDecode("", "");
        cipherStrings[constants[21]] = decryptEmpty("", "");
        cipherStrings[constants[22]] = xorDecode("", "");
        cipherStrings[constants[23]] = decryptEmpty("", "");
        cipherStrings[constants[24]] = decryptDes("", "");
        cipherStrings[constants[25]] = decryptDes("", "");
        cipherStrings[constants[26]] = decryptEmpty("", "");
        cipherStrings[constants[27]] = decryptDes("", "");
        cipherStrings[constants[28]] = xorDecode("", "");
        cipherStrings[constants[29]] = xorDecode("", "");
        cipherStrings[constants[30]] = decryptDes("", "");
        cipherStrings[constants[31]] = xorDecode("", "");
        cipherStrings[constants[32]] = decryptEmpty("", "");
        cipherStrings[constants[33]] = decryptDes("", "");
        cipherStrings[constants[34]] = decryptEmpty("", "");
        cipherStrings[constants[35]] = decryptDes("", "");
        cipherStrings[constants[36]] = decryptDes("", "");
        cipherStrings[constants[37]] = decryptEmpty("", "");
        cipherStrings[constants[38]] = decryptEmpty("", "");
        cipherStrings[constants[39]] = xorDecode("", "");
        cipherStrings[constants[40]] = decryptDes("", "");
        cipherStrings[constants[41]] = decryptEmpty("", "");
        cipherStrings[constants[42]] = decryptDes("", "");
        cipherStrings[constants[43]] = decryptDes("", "");
        cipherStrings[constants[44]] = decryptEmpty("", "");
        cipherStrings[constants[59]] = decryptDes("", "");
        cipherStrings[constants[60]] = decryptEmpty("", "");
        cipherStrings[constants[53]] = decryptEmpty("", "");
        cipherStrings[constants[46]] = decryptEmpty("", "");
        cipherStrings[constants[94]] = decryptEmpty("", "");
        cipherStrings[constants[102]] = decryptDes("", "");
        cipherStrings[constants[103]] = decryptEmpty("", "");
        cipherStrings[constants[104]] = decryptEmpty("", "");
        cipherStrings[constants[105]] = decryptEmpty("", "");
        cipherStrings[constants[64]] = decryptEmpty("", "");
        cipherStrings[constants[106]] = xorDecode("", "");
        cipherStrings[constants[107]] = xorDecode("", "");
        cipherStrings[constants[90]] = xorDecode("", "");
        cipherStrings[constants[108]] = decryptDes("",
                "");
        cipherStrings[constants[109]] = decryptDes("", "");
    }

    /**
     * Hashes the password with the algorithm named inline, and Arrays.copyOf cuts or pads the
     * digest to constants[9] bytes, since DES keys have a fixed length. The Base64-decoded input
     * then goes through a DES cipher in the mode from constants[3]; exceptions are printed and
     * return null.
     */
    private static String decryptDes(String encoded, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("")
                                    .digest(password.getBytes(StandardCharsets.UTF_8)),
                            constants[9]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], key);
            return new String(
                    cipher.doFinal(Base64.getDecoder()
                            .decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Each entry is literal arithmetic or a string length, so this table depends on nothing else
     * and can be built first. The array has 110 slots, which bounds every constants index in the
     * class at 109.
     */
    private static void initConstants() {
        constants = new int[110];
        constants[0] = 0xC9 ^ 0xAC ^ (0x4 ^ 0x72);
        constants[1] = (166 + 57 - 140 + 160 ^ 162 + 71 - 161 + 94)
                & (31 + 108 - 12 + 122 ^ 96 + 26 - 19 + 69 ^ -" ".length());
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 0x29 ^ 0x49 ^ (0xD5 ^ 0xB1);
        constants[6] = 0xA9 ^ 0xAC;
        constants[7] = 0x20 ^ 0x31 ^ (0x52 ^ 0x45);
        constants[8] = 0x2 ^ 0x15 ^ (0x3F ^ 0x2F);
        constants[9] = 47 + 18 - 9 + 75 ^ 68 + 23 - 59 + 107;
        constants[10] = 0x7B ^ 0x72;
        constants[11] = 0x71 ^ 0x7B;
        constants[12] = 0x87 ^ 0x8C;
        constants[13] = 131 + 57 - 163 + 127 ^ 33 + 53 - 1 + 63;
        constants[14] = 0x7C ^ 0x71;
        constants[15] = 0x9 ^ 0x7;
        constants[16] = 0x4 ^ 0xB;
        constants[17] = 0x24 ^ 0x34;
        constants[18] = 0x77 ^ 0x66;
        constants[19] = 0x73 ^ 0x2F ^ (0x65 ^ 0x2B);
        constants[20] = 0xBF ^ 0xAB;
        constants[21] = 0x14 ^ 0x1;
        constants[22] = 0xB7 ^ 0xA1;
        constants[23] = 0x3A ^ 0x2D;
        constants[24] = 0x43 ^ 0x5B;
        constants[25] = 0x62 ^ 0x7B;
        constants[26] = 89 + 21 - -2 + 20 ^ 86 + 121 - 184 + 135;
        constants[27] = 0xAF ^ 0xB4;
        constants[28] = 0xAE ^ 0xC7 ^ (0xFE ^ 0x8B);
        constants[29] = 71 + 132 - 115 + 63 ^ 70 + 13 - -47 + 8;
        constants[30] = 0x9C ^ 0x82;
        constants[31] = 45 + 38 - -71 + 13 ^ 175 + 79 - 87 + 17;
        constants[32] = 0xE0 ^ 0xC0;
        constants[33] = 80 + 32 - 9 + 43 ^ 122 + 40 - 16 + 33;
        constants[34] = 0x24 ^ 0x48 ^ (0x47 ^ 0x9);
        constants[35] = 0x6D ^ 0x1E ^ (0xE ^ 0x5E);
        constants[36] = 0x39 ^ 0x1D;
        constants[37] = 0x43 ^ 0x66;
        constants[38] = 105 + 93 - 81 + 32 ^ 123 + 158 - 279 + 177;
        constants[39] = 0x1B ^ 0x3C;
        constants[40] = 0x79 ^ 0x51;
        constants[41] = 0x9 ^ 0x20;
        constants[42] = 68 + 17 - -14 + 79 ^ 60 + 106 - 128 + 114;
        constants[43] = 0x30 ^ 0x1B;
        constants[44] = 0x4F ^ 0x63;
        constants[45] = 0x2F ^ 0x53;
        constants[46] = 0xAB ^ 0x9B;
        constants[47] = 178 + 109 - 130 + 48 ^ 174 + 58 - 118 + 76;
        constants[48] = 0x99 ^ 0xC0;
        constants[49] = 0x7D ^ 0x15;
        constants[50] = 81 + 132 - 82 + 48;
        constants[51] = 186 + 144 - 261 + 124;
        constants[52] = 0x4E ^ 0x2F;
        constants[53] = 0x3F ^ 0x7D ^ (0x60 ^ 0xD);
        constants[54] = 0x3 ^ 0x60;
        constants[55] = 0x1C ^ 0x6D;
        constants[56] = 140 + 191 - 304 + 184 ^ 111 + 75 - 85 + 90;
        constants[57] = 0x11 ^ 0x26 ^ (0x2B ^ 0x64);
        constants[58] = 0x37 ^ 0x53;
        constants[59] = 66 + 7 - 10 + 71 ^ 70 + 116 - 134 + 119;
        constants[60] = 0xDA ^ 0xB3 ^ (0x4 ^ 0x43);
        constants[61] = 0x16 ^ 0x1B ^ (0x1A ^ 0x4B);
        constants[62] = 133 + 63 - 92 + 34 + (0x1C ^ 0x7C) - (0x9 ^ 0x72)
                + (0x87 ^ 0xAF);
        constants[63] = (0xBE ^ 0xC6) + (0x46 ^ 0x18) - (0xD9 ^ 0xA7)
                + (0x5A ^ 0x74);
        constants[64] = 0x2C ^ 0x1A;
        constants[65] = 121 + 82 - 200 + 156 + (89 + 2 - 29 + 86)
                - (201 + 108 - 121 + 16) + (0x61 ^ 0x5D);
        constants[66] = (0x16 ^ 0x7D) + (0x7E ^ 0x47) - (0x0 ^ 0x46)
                + (0xEC ^ 0xBC);
        constants[67] = 24 + 80 - 100 + 190;
        constants[68] = 0x73 ^ 0x11;
        constants[69] = 0x74 ^ 0xC ^ (0xB2 ^ 0x8F);
        constants[70] = 93 + 136 - 195 + 104;
        constants[71] = 134 + 128 - 127 + 41;
        constants[72] = 0xFA ^ 0xC5;
        constants[73] = (0x57 ^ 0x1D) + (0x6E ^ 0x41) - -(0x15 ^ 0xB) + " "
                .length();
        constants[74] = 97 + 116 - 9 + 48 ^ 82 + 148 - 148 + 107;
        constants[75] = 0x79 ^ 0x29 ^ (0x29 ^ 0x30);
        constants[76] = (0x11 ^ 0x22) + (0x5F ^ 0x6A) - (0x15 ^ 0x13)
                + (0x39 ^ 0x7E);
        constants[77] = 140 + 89 - 172 + 103;
        constants[78] = 204 + 186 - 299 + 147 ^ 114 + 7 - 30 + 100;
        constants[79] = 0x24 ^ 0x31 ^ (0x1 ^ 0x6F);
        constants[80] = 0xAF ^ 0x93;
        constants[81] = 155 + 3 - 29 + 121;
        constants[82] = 47 + 94 - -4 + 5 + (0xC2 ^ 0xB9) - (129 + 87 - 164 + 169)
                + (0x15 ^ 0x7F);
        constants[83] = 0x76 ^ 0x1C;
        constants[84] = -(0xAC ^ 0xA7 ^ (0x66 ^ 0x28));
        constants[85] = 4 + 67 - -3 + 178 ^ 155 + 120 - 246 + 155;
        constants[86] = 143 + 31 - 40 + 23;
        constants[87] = 0x71 ^ 0x2A;
        constants[88] = 90 + 36 - -31 + 9;
        constants[89] = 110 + 248 - 180 + 76 ^ 8 + 158 - 99 + 109;
        constants[90] = 0xB4 ^ 0x88 ^ (0x60 ^ 0x65);
        constants[91] = 0x68 ^ 0x1A ^ (0xA3 ^ 0xB1);
        constants[92] = 0x11 ^ 0x4C;
        constants[93] = (0xA0 ^ 0x8E) + (0xF9 ^ 0xAF) - (0x61 ^ 0x4)
                + (0xCC ^ 0xAD);
        constants[94] = 0xA3 ^ 0x92;
        constants[95] = 0x51 ^ 0x38 ^ (0x88 ^ 0x93);
        constants[96] = 0xF7 ^ 0x98 ^ (0xBF ^ 0x85);
        constants[97] = 0xE1 ^ 0xA0 ^ (0x2D ^ 0x3A);
        constants[98] = 0x60 ^ 0x26;
        constants[99] = -" ".length();
        constants[100] = -" ".length() & (~0 & Integer.MAX_VALUE);
        constants[101] = 0x1F ^ 0x58 ^ (0xA4 ^ 0xAE);
        constants[102] = 0xB1 ^ 0x83;
        constants[103] = 0x52 ^ 0x61;
        constants[104] = 154 + 155 - 277 + 209 ^ 179 + 14 - 114 + 118;
        constants[105] = 0x34 ^ 0x4F ^ (0xC8 ^ 0x86);
        constants[106] = 0xBE ^ 0xC3 ^ (0x2A ^ 0x60);
        constants[107] = 176 + 99 - 242 + 144 ^ 70 + 95 - 124 + 96;
        constants[108] = 0xF9 ^ 0x84 ^ (0xF1 ^ 0xB6);
        constants[109] = 0x5B ^ 0x65 ^ (0x9F ^ 0x9A);
    }

    // Order matters: each table is built from the ones before it
    static {
        // initConstants comes first because each later step indexes constants. initHeadIndices
        // must follow initCipherStrings because it reads cipherStrings lengths, and
        // initHeadStrings runs last because it needs all three tables. This block sits after the
        // static field declarations, which have no initializers, so nothing resets the tables
        // after it runs.
        initConstants();
        initCipherStrings();
        initHeadIndices();
        initHeadStrings();
    }
}
