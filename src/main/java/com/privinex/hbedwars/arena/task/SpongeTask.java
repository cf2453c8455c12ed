/*
 * Drives a growing effect around one block as a Bukkit task: each run either shows particles over
 * randomly picked air blocks in a cube centred on the block and plays a sound whose pitch rises,
 * or, once the radius passes a limit, cancels itself, turns the block into air and plays a closing
 * sound. Radius and pitch advance by the same step after every run. Every number, sound key and
 * particle name is looked up in static tables that the static initializer fills in a fixed order:
 * constants, decoded strings, indices, then sound names. The plugin instance supplies sound
 * settings, the sound manager and the particle interface.
 */
package com.privinex.hbedwars.arena.task;

import com.privinex.hbedwars.BedWars;
import com.cryptomorin.xseries.XMaterial;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.scheduler.BukkitRunnable;

public class SpongeTask extends BukkitRunnable {

    private final BedWars plugin;
    private final Location location;
    private final Block block;
    /**
     * Both change on every run, so each instance carries its own animation progress and is not
     * meant to be shared between blocks.
     */
    private int radius, pitch;
    /**
     * One generator per task, used only for the coin flips that choose which cube positions get
     * particles.
     */
    private final Random random = new Random();
    // Lookup tables filled once when the class is loaded
    private static String[] stringTable;
    private static int[] indexTable;
    private static int[] constants;
    private static String[] soundNames;

    /**
     * Reads the static tables, so it relies on the static initializer having finished, which the
     * class loader guarantees before any instance exists.
     */
    public SpongeTask(BedWars bedWars, Block block) {
        this.plugin = bedWars;
        this.block = block;
        this.location = block.getLocation();
        this.radius = indexTable[constants[1]];
        // The pitch setting is read as a double with a default of 17 and truncated to int, so a
        // configured 17.8 becomes 17 and later plays as 1.7F.
        this.pitch = (int) bedWars.getSounds().getDouble(soundNames[indexTable[constants[2]]], 17D);
    }

    @Override
    public void run() {
        // The end branch runs once the radius is strictly greater than the limit; the run where
        // they are equal still takes the particle branch.
        if (isAboveLimit(radius, indexTable[constants[3]])) {
            // Cancelling stops later scheduled runs, but the rest of this run still executes,
            // including the step increments below.
            cancel();
            block.setType(XMaterial.AIR.parseMaterial());
            // The sound lookup may return null, so playback happens only when an entry exists for
            // the looked-up key.
            if (isPresent(plugin.getSoundManager().getSound(soundNames[indexTable[constants[1]]]))) {
                plugin.getSoundManager().getSound(soundNames[indexTable[constants[0]]]).play(location);
                stringTable[constants[40]].length();
                "".length();
                if (isZero(stringTable[constants[41]].length())) {
                    return;
                }
            }
        } else {
            // Every location returned by getParticles is passed to the particle interface with a
            // name from soundNames and fixed numeric arguments; the count argument is the same
            // table value used as the growth step.
            this.getParticles(location, radius).forEach(particle -> plugin.getNmsInterface().displayParticle(particle,
                    soundNames[indexTable[constants[10]]], 0.0F, 0.0F, 0.0F, 0.1F, indexTable[constants[1]], 20D));
            if (isPresent(plugin.getSoundManager().getSound(soundNames[indexTable[constants[4]]]))) {
                // Pitch is stored as an int scaled by ten, so dividing by 10.0F turns 17 into
                // 1.7F, and each growth step raises it by a tenth of that step.
                plugin.getSoundManager().getSound(soundNames[indexTable[constants[3]]]).play(location, pitch / 10.0F);
            }
        }
        // Radius and pitch grow together, so the cube widens in step with the rising sound until
        // the limit check above ends the task.
        radius = radius + indexTable[constants[1]];
        pitch = pitch + indexTable[constants[1]];
    }

    // Collects the locations of randomly chosen air blocks in the cube around the given location
    private List<Location> getParticles(Location location, int radius) {
        final List<Location> particles = new ArrayList<>();
        // Block lookup goes through the world at the given location, so the cube is built from the
        // block that contains that point.
        Block centralBlock = location.getWorld().getBlockAt(location);
        final int size = radius * indexTable[constants[0]] + indexTable[constants[1]];
        // The list is only presized from size cubed; that capacity is a hint and does not limit
        // how many blocks are added.
        List<Block> neighbors = new ArrayList<>(size * size * size);
        for (int i = -radius; isAtMost(i, radius); i++) {
            for (int j = -radius; isAtMost(j, radius); j++) {
                for (int k = -radius; isAtMost(k, radius); k++) {
                    // Two independent coin flips must both come up true, so each position is kept
                    // with a chance of about one in four, and the pattern differs on every run.
                    if (isNonZeroFlag(random.nextBoolean() ? 1 : 0) && isNonZeroFlag(random.nextBoolean() ? 1 : 0)) {
                        Block blockAt = centralBlock.getRelative(i, j, k);
                        neighbors.add(blockAt);
                        stringTable[constants[1]].length();
                    }
                    stringTable[constants[2]].length();
                    "".length();
                    if (isPositive(-stringTable[constants[3]].length())) {
                        return null;
                    }
                }
                stringTable[constants[0]].length();
                "".length();
                if (isLess(stringTable[constants[4]].length(),
                        (constants[5] ^ constants[6]) & (constants[7] ^ constants[8] ^ constants[9]))) {
                    return null;
                }
            }
            stringTable[constants[10]].length();
            "".length();
            if (isPositive((constants[11] + constants[12] - constants[13] + constants[14]
                    ^ constants[15] + constants[16] - constants[17] + constants[18]) & (constants[19]
                    ^ constants[20] ^ (constants[21] ^ constants[22])
                    ^ -stringTable[constants[23]].length()))) {
                return null;
            }
        }
        // Only blocks that are air at the time of the call contribute a location, so solid blocks
        // inside the cube never show particles.
        neighbors.stream()
                .filter(block -> block.getType().equals(XMaterial.AIR.parseMaterial()))
                .forEach(block -> {
                    particles.add(block.getLocation());
                    stringTable[constants[16]].length();
                });
        return particles;
    }

    static {
        // The order matters: the string table indexes by constants, the index table reads string
        // lengths and constants, and the sound names need all three, so reordering these calls
        // would read tables that are still null.
        initConstants();
        initStringTable();
        initIndexTable();
        initSoundNames();
    }

    private static void initIndexTable() {
        // Its size and several entries come from constants and from lengths of decoded strings, so
        // this method must run after both constants and strings are filled.
        indexTable = new int[constants[25]];
        indexTable[constants[1]] = stringTable[constants[7]].length();
        indexTable[constants[2]] = (constants[48] ^ constants[21])
                & (constants[49] ^ constants[50] ^ constants[9]);
        indexTable[constants[3]] = constants[51] ^ constants[52];
        indexTable[constants[0]] = stringTable[constants[53]].length();
        indexTable[constants[4]] = stringTable[constants[54]].length();
        indexTable[constants[10]] = constants[40] ^ constants[35];
        indexTable[constants[23]] = constants[55] ^ constants[56];
        indexTable[constants[24]] = constants[57] ^ constants[26] ^ (constants[58] ^ constants[53]);
    }

    private static void initSoundNames() {
        // Sized and indexed through indexTable; two entries use the DES-style helpers and the
        // others use xorDecodeIndexed, each with an encoded string and its key from the string
        // table.
        soundNames = new String[indexTable[constants[23]]];
        soundNames[indexTable[constants[2]]] = xorDecodeIndexed(stringTable[constants[28]], stringTable[constants[29]]);
        soundNames[indexTable[constants[1]]] = decryptFullKey(stringTable[constants[30]], stringTable[constants[31]]);
        soundNames[indexTable[constants[0]]] = xorDecodeIndexed(stringTable[constants[32]], stringTable[constants[33]]);
        soundNames[indexTable[constants[4]]] = xorDecodeIndexed(stringTable[constants[34]], stringTable[constants[35]]);
        soundNames[indexTable[constants[3]]] = xorDecodeIndexed(stringTable[constants[36]], stringTable[constants[37]]);
        soundNames[indexTable[constants[10]]] = decryptDesTruncated(stringTable[constants[38]], stringTable[constants[39]]);
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Thin wrappers like this and the comparisons below only delegate to a single operator and
     * keep no state.
     */
    private static boolean isPresent(Object value) {
        return isNonNull(value);
    }

    private static boolean isBelowLength(int left, int right) {
        return isLess(left, right);
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    private static boolean isAtMost(int left, int right) {
        return isLessOrEqual(left, right);
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNonNull(Object value) {
        return value != null;
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Used with the coin flips in getParticles, where the boolean is first turned into 1 or 0 and
     * then tested here.
     */
    private static boolean isNonZeroFlag(int value) {
        return isNonZero(value);
    }

    private static boolean isLessOrEqual(int left, int right) {
        return left <= right;
    }

    private static boolean isAboveLimit(int left, int right) {
        return isGreater(left, right);
    }

    private static void initConstants() {
        // Every entry is a fixed integer built from XOR, addition and lengths of literals, so the
        // values are identical on every load; the other tables index by them, so changing one
        // entry moves every lookup that uses it.
        constants = new int[60];
        constants[0] = "   ".length();
        constants[1] = (0x2b ^ 0x42 ^ (0x20 ^ 0xd)) & (0xd4 ^ 0x82 ^ (0xa9 ^ 0xbb) ^ -" ".length());
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = 0xe2 ^ 0xc6 ^ (0x4d ^ 0x6d);
        constants[5] = 0xda ^ 0xb7;
        constants[6] = 0x4c ^ 0x65 ^ (0xbd ^ 0xa4);
        constants[7] = 0xb1 ^ 0x91;
        constants[8] = 0x68 ^ 0x4e ^ (0xd2 ^ 0x89);
        constants[9] = -" ".length();
        constants[10] = 0x43 ^ 0x1e ^ (0x7f ^ 0x27);
        constants[11] = 0xf0 ^ 0xad;
        constants[12] = 0x80 ^ 0xa9;
        constants[13] = 0x46 ^ 0x15;
        constants[14] = 38 + 101 - -13 + 29;
        constants[15] = 0xf9 ^ 0xa8;
        constants[16] = 0x27 ^ 0x3e;
        constants[17] = 0x5d ^ 0x6e;
        constants[18] = 49 + 50 - 9 + 38;
        constants[19] = 56 + 113 - -2 + 1 + (0xc5 ^ 0xad) - (0x63 ^ 0x4d) + (0xd ^ 5);
        constants[20] = (0x3d ^ 0x2d) + (0xda ^ 0x99) - (0x31 ^ 0x3e) + (0x6e ^ 0xe);
        constants[21] = " ".length() ^ (0x45 ^ 0x79);
        constants[22] = 0x42 ^ 0x6a;
        constants[23] = 0x68 ^ 0x13 ^ (0xea ^ 0x97);
        constants[24] = 0xd9 ^ 0x96 ^ (0xe ^ 0x46);
        constants[25] = 0x89 ^ 0x81;
        constants[26] = 44 + 46 - 29 + 83 ^ 111 + 103 - 82 + 21;
        constants[27] = 0x4f ^ 0x7b ^ (0x39 ^ 7);
        constants[28] = 0xa4 ^ 0x90 ^ (0x21 ^ 0x1e);
        constants[29] = 0xf0 ^ 0x99 ^ (0xe6 ^ 0x83);
        constants[30] = 0xb7 ^ 0xab ^ (0xb4 ^ 0xa5);
        constants[31] = 0x30 ^ 0x3e;
        constants[32] = 0x15 ^ 0x1a;
        constants[33] = 4 ^ 0x14;
        constants[34] = 0xf0 ^ 0x8d ^ (0x2f ^ 0x43);
        constants[35] = 0xe ^ 0x4c ^ (0x5d ^ 0xd);
        constants[36] = 0x50 ^ 0x43;
        constants[37] = 0x34 ^ 0x20;
        constants[38] = 9 ^ 0x1c ^ (0x79 ^ 0x5b) & ~(0x60 ^ 0x42);
        constants[39] = 124 + 47 - 116 + 102 ^ 125 + 83 - 90 + 21;
        constants[40] = 0x1a ^ 0x2b ^ (0x4e ^ 0x68);
        constants[41] = 0x55 ^ 0x2c ^ (0xa7 ^ 0xc6);
        constants[42] = (0x9f ^ 0xc3) & ~(0x6a ^ 0x36) ^ (0x9a ^ 0x80);
        constants[43] = 0x65 ^ 0x46 ^ (4 ^ 0x3c);
        constants[44] = 149 + 144 - 211 + 106 ^ 71 + 108 - 21 + 2;
        constants[45] = 0x2b ^ 0x36;
        constants[46] = 0x2b ^ 0x21 ^ (0x72 ^ 0x66);
        constants[47] = 0xd7 ^ 0xa4 ^ (0xd1 ^ 0xbd);
        constants[48] = 38 + 4 - -72 + 85 ^ 72 + 29 - 24 + 78;
        constants[49] = 112 + 20 - 54 + 102 + (0xc2 ^ 0xa0) - (77 + 154 - 192 + 140) + (54 + 121 - 67 + 41);
        constants[50] = (0x35 ^ 0x41) + (97 + 15 - 7 + 35) - (174 + 225 - 330 + 162) + (98 + 42 - 108 + 96);
        constants[51] = 0x56 ^ 0x3d ^ (0x9f ^ 0x8a);
        constants[52] = 0x51 ^ 0x16 ^ (0x10 ^ 0x2d);
        constants[53] = 0xb2 ^ 0x8b ^ (0xb7 ^ 0xaf);
        constants[54] = 0x22 ^ 0;
        constants[55] = (0x98 ^ 0xa0) + (0x53 ^ 0x7b) - (0x5c ^ 0x45) + (0x47 ^ 0x7b);
        constants[56] = 45 + 132 - 97 + 53;
        constants[57] = 0x36 ^ 0x4f;
        constants[58] = 0xdc ^ 0xc6 ^ (0x52 ^ 0x11);
        constants[59] = 0x93 ^ 0xb0;
    }

    private static void initStringTable() {
        // Each slot is filled by one of three decoders chosen per entry; the index table later
        // reads the lengths of some of these strings, so their content also sets numbers
        // elsewhere.
        stringTable = new String[constants[59]];
        stringTable[constants[1]] = decryptDes("", "");
        stringTable[constants[2]] = decryptDesUnsalted("", "");
        stringTable[constants[3]] = xorDecode("", "");
        stringTable[constants[0]] = decryptDes("", "");
        stringTable[constants[4]] = decryptDesUnsalted("", "");
        stringTable[constants[10]] = xorDecode("", "");
        stringTable[constants[23]] = xorDecode("", "");
        stringTable[constants[24]] = decryptDes("", "");
        stringTable[constants[25]] = xorDecode("", "");
        stringTable[constants[26]] = xorDecode("", "");
        stringTable[constants[27]] = xorDecode("", "");
        stringTable[constants[28]] = decryptDes("", "");
        stringTable[constants[29]] = decryptDesUnsalted("", "");
        stringTable[constants[30]] = decryptDesUnsalted("", "");
        stringTable[constants[31]] = decryptDes("", "");
        stringTable[constants[32]] = decryptDes("", "");
        stringTable[constants[33]] = xorDecode("", "");
        stringTable[constants[34]] = decryptDes("", "");
        stringTable[constants[35]] = decryptDes("", "");
        stringTable[constants[36]] = decryptDesUnsalted("", "");
        stringTable[constants[37]] = decryptDesUnsalted("", "");
        stringTable[constants[38]] = decryptDesUnsalted("", "");
        stringTable[constants[39]] = xorDecode("", "");
        stringTable[constants[40]] = decryptDes("", "");
        stringTable[constants[41]] = decryptDes("", "");
        stringTable[constants[16]] = decryptDes("", "");
        stringTable[constants[42]] = decryptDes("", "");
        stringTable[constants[43]] = xorDecode("", "");
        stringTable[constants[44]] = decryptDesUnsalted("", "");
        stringTable[constants[45]] = decryptDesUnsalted("", "");
        stringTable[constants[46]] = decryptDesUnsalted("", "");
        stringTable[constants[47]] = xorDecode("", "");
        stringTable[constants[7]] = xorDecode("", "");
        stringTable[constants[53]] = xorDecode("", "");
        stringTable[constants[54]] = xorDecode("", "");
    }

    /**
     * Hashes the key, keeps only the first constants[25] bytes of the digest as the DES key,
     * Base64-decodes the input, runs the cipher in the mode held in the constants table and
     * returns the result as UTF-8.
     */
    private static String decryptDes(String encoded, String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), SpongeTask.constants[25]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(SpongeTask.constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input, then XORs each character with the key character at a cycling index
     * that starts at an indexTable value; with a key of length 3 the key positions run 0, 1, 2, 0
     * and so on.
     */
    private static String xorDecodeIndexed(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // Because the start comes from indexTable, this helper can only run after initIndexTable,
        // which is why only initSoundNames calls it.
        int keyIndex = SpongeTask.indexTable[SpongeTask.constants[2]];
        for (char c : encoded.toCharArray()) {
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            stringTable[constants[24]].length();
            ++keyIndex;
            stringTable[constants[25]].length();
            "".length();
            if (isLessOrEqual(stringTable[constants[26]].length(), stringTable[constants[27]].length())) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Works like decryptDes but uses the whole digest as the key without truncation, with the
     * digest and cipher names passed directly.
     */
    private static String decryptDesUnsalted(String encoded, String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(SpongeTask.constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same cycling XOR as xorDecodeIndexed, but both the key index and the character index start
     * at constants[1], so it depends only on the constants table and can run while strings are
     * being built.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = SpongeTask.constants[1];
        final char[] chars;
        final int length = (chars = encoded.toCharArray()).length;
        int i = SpongeTask.constants[1];
        while (i < length) {
            final char c = chars[i];
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (!true) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Digest, key algorithm and cipher names come from the string table and the mode from
     * indexTable, and the full digest becomes the key, so it needs all earlier tables to be ready.
     */
    private static String decryptFullKey(String encoded, String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(stringTable[constants[42]]).digest(key.getBytes(StandardCharsets.UTF_8)), stringTable[constants[43]]);
            final Cipher cipher = Cipher.getInstance(stringTable[constants[44]]);
            cipher.init(SpongeTask.indexTable[constants[0]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptFullKey, but the digest is cut to the length held in indexTable before building
     * the key, and all names come from the string table.
     */
    private static String decryptDesTruncated(String encoded, String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringTable[constants[45]]).digest(key.getBytes(StandardCharsets.UTF_8)), SpongeTask.indexTable[constants[24]]), stringTable[constants[46]]);
            final Cipher cipher = Cipher.getInstance(stringTable[constants[47]]);
            cipher.init(SpongeTask.indexTable[constants[0]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
