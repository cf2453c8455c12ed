/*
 * Walks every block position of a box in a world, yielding Block objects with x changing fastest,
 * then y, then z. Each instance holds its corner, per-axis sizes and counters, while the per-block
 * step and the counters' start value come from static tables built once at class load, in an order
 * where each stage reads the one before. Removal is not supported.
 */
package com.privinex.hbedwars.util.cuboid;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.World;
import org.bukkit.block.Block;

public class CuboidBlockIterator implements Iterator<Block> {
    /**
     * Entries serve mostly as indices into the other tables; entry 9 is 2 and entry 18 is 3, the
     * sizes of the offsets and strings tables.
     */
    private static int[] constants;
    /**
     * Only the lengths of entries 1 and 2 are read, to derive the step and the start value.
     */
    private static String[] strings;
    // index 0 holds the step added per block, index 1 the start value of each axis
    private static int[] offsets;
    private final World world;
    private final int baseX;
    private final int baseY;
    private final int baseZ;
    private final int sizeX;
    private final int sizeY;
    private final int sizeZ;
    private int x;
    private int y;
    private int z;

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean reachedLimit(int i, int limit) {
        // Gives true (constants[1] is 1) once i has reached limit; below it, gives whatever
        // constants[0] != 0 yields.
        return isGreaterOrEqual(i, limit) ? constants[1] != 0 : constants[0] != 0;
    }

    private static boolean isBelowLimit(int i, int limit) {
        return isLessThan(i, limit) ? constants[1] != 0 : constants[0] != 0;
    }

    @Override
    public boolean hasNext() {
        // When all three counters are below their sizes, the answer is the low bit of
        // offsets[constants[0]], the value next() adds per block; otherwise it is the low bit of
        // the start value.
        return isNonZero(isBelowLimit(this.x, this.sizeX) ? 1 : 0)
                && isNonZero(isBelowLimit(this.y, this.sizeY) ? 1 : 0)
                && isNonZero(isBelowLimit(this.z, this.sizeZ) ? 1 : 0)
                ? (offsets[constants[0]] & 1) != 0 : (offsets[constants[1]] & 1) != 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    @Override
    public Block next() {
        Block block = this.world.getBlockAt(this.baseX + this.x, this.baseY + this.y, this.baseZ + this.z);
        // The block is captured before the counters move, and the counters then advance like an
        // odometer: x reaching sizeX rewinds and carries into y, and y reaching sizeY rewinds and
        // carries into z, which is never reset.
        if (isNonZero(reachedLimit(this.x += offsets[constants[0]], this.sizeX) ? 1 : 0)) {
            this.x = offsets[constants[1]];
            if (isNonZero(reachedLimit(this.y += offsets[constants[0]], this.sizeY) ? 1 : 0)) {
                this.y = offsets[constants[1]];
                this.z += offsets[constants[0]];
            }
        }

        return block;
    }

    @Override
    public void remove() throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }

    private static void initConstants() {
        constants = new int[19];
        constants[0] = (0x23 ^ 0x1d) & ~(0x53 ^ 0x6d);
        constants[1] = 1;
        constants[2] = 0xa8 ^ 0xc6;
        constants[3] = 0x3c ^ 0x57;
        constants[4] = 0xeb ^ 0xb6;
        constants[5] = 41 + 178 - -14 + 4 ^ 19 + 58 - 37 + 122;
        constants[6] = 0xa2 ^ 0xbd;
        constants[7] = 76 + 50 - 9 + 13 ^ 29 + 23 - -56 + 35;
        constants[8] = -1;
        constants[9] = 2;
        constants[10] = 0xb3 ^ 0xae;
        constants[11] = 0x21 ^ 0x47 ^ (0x5a ^ 0x2c);
        constants[12] = 58 + 114 - 142 + 119;
        constants[13] = 7 + 95 - 67 + 100;
        constants[14] = 0x29 ^ 0x2f;
        constants[15] = 0x1d ^ 1;
        constants[16] = (0x9f ^ 0x84) + (4 ^ 0x33) - (0xb1 ^ 0x89) + (46 + 126 - 134 + 100);
        constants[17] = (0xd1 ^ 0xc0) + (0xf6 ^ 0x9e) - (0x39 ^ 0x10) + (0x77 ^ 0x25);
        constants[18] = 3;
    }

    public CuboidBlockIterator(World world, int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.world = world;
        this.baseX = minX;
        this.baseY = minY;
        this.baseZ = minZ;
        // Span is the absolute distance plus one step, whichever coordinate is larger; for example
        // minX 2 and maxX 5 give sizeX of 3 plus the step.
        this.sizeX = Math.abs(maxX - minX) + offsets[constants[0]];
        this.sizeY = Math.abs(maxY - minY) + offsets[constants[0]];
        this.sizeZ = Math.abs(maxZ - minZ) + offsets[constants[0]];
        this.z = offsets[constants[1]];
        this.y = offsets[constants[1]];
        this.x = offsets[constants[1]];
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each character with the key character at
     * the same position, cycling through the key by modulo.
     */
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for (int i = constants[0]; isLessThan(i, length); ++keyIndex) {
            char ch = chars[i];
            int xored = ch ^ keyChars[keyIndex % keyChars.length];

            result.append((char) xored);
            ++i;
        }

        return String.valueOf(result);
    }

    /**
     * Hashes the password's UTF-8 bytes into the key, decrypts the Base64 ciphertext and returns
     * UTF-8 text; any exception prints its stack trace and yields null.
     */
    private static String decryptAes(String ciphertextBase64, String password) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");

            // constants[9] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[9], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertextBase64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initDecryptedStrings() {
        strings = new String[constants[18]];
        strings[constants[0]] = decodeXor("", "");
        strings[constants[1]] = decryptAes("", "");
        strings[constants[9]] = decryptAes("", "");
    }

    private static void initAdjustments() {
        offsets = new int[constants[9]];
        // The per-block step is the length of the second string, fixed once at class load.
        offsets[constants[0]] = strings[constants[1]].length();
        // Combines several constants by XOR and AND with the negated length of the third string.
        offsets[constants[1]] = (constants[1] ^ constants[10]
                ^ (constants[9] ^ constants[11]) & (constants[12] ^ constants[13] ^ constants[8]))
                & (constants[14] ^ constants[15] ^ (constants[16] ^ constants[17])
                ^ -strings[constants[9]].length());
    }

    static {
        // Constants must exist before strings are decoded, and strings before offsets are derived;
        // constructors read offsets, which class initialization fills first.
        initConstants();
        initDecryptedStrings();
        initAdjustments();
    }

}
