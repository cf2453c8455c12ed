/*
 * Abstract base for named tags whose equality and hash code depend only on the name, while
 * subclasses supply the value. equals and hashCode take their results and seeds from three static
 * tables instead of literals. The static initializer builds those tables in a fixed order:
 * intConstants first, since every other table is indexed through it; then stringConstants, filled
 * by the three decrypt helpers; then resultFlags, which reads string lengths. Reordering those
 * calls would index into a table that is still null.
 */
package org.eltevik;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * <p>
 * Represents a single tag.
 * </p>
 */
public abstract class Tag {
    /**
     * Integer table of 29 slots used as indices, array sizes, the cipher mode and the DES key
     * length, so it must be filled before anything else is read.
     */
    private static int[] intConstants;
    /**
     * Strings produced by the decrypt helpers; their lengths feed resultFlags and the null-name
     * branch of hashCode.
     */
    private static String[] stringConstants;
    /**
     * Three-slot table whose entries serve as equals results (tested as nonzero) and as the
     * hashCode multiplier, seed and null-name hash.
     */
    private static int[] resultFlags;

    /**
     * The name of this tag.
     */
    private final String name;

    /**
     * Creates the tag with the specified name.
     *
     * @param name the name
     */
    public Tag(String name) {
        this.name = name;
    }

    /**
     * Gets the name of this tag.
     *
     * @return the name of this tag
     */
    public final String getName() {
        return name;
    }

    /**
     * Gets the value of this tag.
     *
     * @return the value of this tag
     */
    public abstract Object getValue();

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // Each check wraps a boolean as 1 or 0 and tests it with isNonZero. A match returns the
        // flag at slot intConstants[0], and every mismatch returns the flag at slot
        // intConstants[2].
        if (isNonZero(isIdentical(this, obj) ? 1 : 0)) {
            return resultFlags[intConstants[0]] != 0;
        }
        if (isNonZero(isAbsent(obj) ? 1 : 0)) {
            return resultFlags[intConstants[2]] != 0;
        }
        if (isNonZero(isFalse(obj instanceof Tag ? 1 : 0) ? 1 : 0)) {
            return resultFlags[intConstants[2]] != 0;
        }
        Tag tag = (Tag) obj;
        // A null name matches only another null name, so it is a mismatch when the other name is
        // present. A non-null name is compared with String.equals.
        if (isNonZero(isAbsent(name) ? 1 : 0) ? isNonZero(isPresent(tag.name) ? 1 : 0) : isFalse(name.equals(tag.name) ? 1 : 0)) {
            return resultFlags[intConstants[2]] != 0;
        }
        return resultFlags[intConstants[0]] != 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Uses the classic prime * seed + field formula, with the multiplier and seed read from
        // resultFlags.
        int prime = resultFlags[intConstants[1]];
        int hash = resultFlags[intConstants[0]];
        int nameHash;
        // A null name takes its hash from a resultFlags slot. It can also return early with a
        // masked constant when a string constant's length reaches the threshold built by the XOR.
        if (isNonZero(isAbsent(name) ? 1 : 0)) {
            nameHash = resultFlags[intConstants[2]];
            stringConstants[intConstants[1]].length();
            if (isAtLeast(stringConstants[intConstants[0]].length(), intConstants[3] ^ intConstants[4])) {
                return (intConstants[5] ^ intConstants[6]) & (intConstants[7] ^ intConstants[8] ^ intConstants[9]);
            }
        } else {
            nameHash = name.hashCode();
        }
        hash = prime * hash + nameHash;
        return hash;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isAbsent(Object obj) {
        return isNull(obj);
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isPresent(Object obj) {
        return isNotNull(obj);
    }

    private static boolean isSameReference(Object obj1, Object obj2) {
        return obj1 == obj2;
    }

    private static boolean isIdentical(Object obj1, Object obj2) {
        return isSameReference(obj1, obj2);
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonZero(int value) {
        return !isZero(value);
    }

    private static boolean isFalse(int value) {
        return isZero(value);
    }

    private static boolean isAtLeast(int value, int threshold) {
        return value >= threshold;
    }

    private static void initStringConstants() {
        // Allocates intConstants[27], which is 4, slots; the highest index written is
        // intConstants[10], which is 3.
        stringConstants = new String[intConstants[1 + 26]];
        stringConstants[intConstants[1]] = decryptXor("", "");
        stringConstants[intConstants[0]] = decryptCipher("", "");
        stringConstants[intConstants[2]] = decryptDes("", "");
        stringConstants[intConstants[2 + 8]] = decryptCipher("", "");
    }

    private static void initIntConstants() {
        // Sized 29 so that indices 0 through 28, the highest being the DES key length, all fit.
        intConstants = new int[1 + 1 + 3 + 21 + 3];
        intConstants[121 - 121] = 186 - 185;
        intConstants[2 - 1] = (115 - 87 - ((136 ^ 131) - 32)) & (((90 - 54) - -79 - 8 ^ 191 - 132 + 27) ^ -intConstants[121 - 121]);
        // Slot 2 holds 2, the value of Cipher.DECRYPT_MODE, which both cipher helpers pass to
        // init.
        intConstants[2] = 2;
        intConstants[128 - 125] = 132 + 84 - 196 + 152;
        intConstants[99 - 95] = 35 + 115 - 0 + 18;
        intConstants[168 - 163] = 83 + 119 - 160 + 171;
        intConstants[170 - 164] = 49 + 135 - 148 + 112;
        intConstants[110 - 103] = 43 ^ 61;
        intConstants[8] = 87;
        intConstants[9] = -1;
        intConstants[35 - 25] = 1 + 2;
        intConstants[11] = 11;
        intConstants[12] = 85;
        intConstants[13] = 239;
        intConstants[14] = 174;
        intConstants[15] = 126;
        intConstants[16] = 112;
        intConstants[17] = 201;
        intConstants[18] = 179;
        intConstants[19] = 56;
        intConstants[20] = 17;
        intConstants[21] = -21;
        intConstants[22] = 34;
        intConstants[23] = 116;
        intConstants[24] = 127;
        intConstants[25] = 230;
        intConstants[26] = 181;
        intConstants[27] = 4;
        intConstants[28] = 8;
    }

    private static void initResultFlags() {
        // Length intConstants[10], which is 1 + 2 = 3, matching the three slots written below.
        resultFlags = new int[intConstants[10]];
        resultFlags[intConstants[1]] = intConstants[11] ^ intConstants[12] ^ intConstants[13] ^ intConstants[14];
        // Depends on stringConstants, so this must run after initStringConstants.
        resultFlags[intConstants[0]] = stringConstants[intConstants[2]].length();
        resultFlags[intConstants[2]] = ((intConstants[15] + intConstants[16] - intConstants[17] + intConstants[18]) ^ (intConstants[19] + intConstants[20] - intConstants[21] + intConstants[22])) & (intConstants[23] ^ intConstants[24] ^ intConstants[25] ^ intConstants[26] ^ -stringConstants[intConstants[10]].length());
    }








    // 初始化标记
    static {
        initIntConstants();      // 先初始化基础常量
        initStringConstants();   // 再初始化字符串常量
        initResultFlags();       // 最后初始化结果标记
    }


    private static String decryptCipher(String encryptedText, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            // The digest of the UTF-8 key is used directly as the secret key bytes.
            byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[1 + 1], secretKey);
            // The ciphertext is expected as Base64 and is decoded before doFinal, and the
            // plaintext is read back as UTF-8.
            byte[] decodedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] originalBytes = cipher.doFinal(decodedBytes);
            return new String(originalBytes, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encryptedText, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            // DES takes an 8-byte key, so the digest is cut to its first intConstants[28], which
            // is 8, bytes.
            byte[] compressedKey = Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[28]);

            SecretKeySpec desKey = new SecretKeySpec(compressedKey, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[1 + 1], desKey);
            byte[] decodedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] resultBytes = cipher.doFinal(decodedBytes);
            return new String(resultBytes, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptXor(String encryptedData, String xorKey) {
        // The input is Base64-decoded and read as UTF-8 before any XOR is applied.
        encryptedData = new String(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = xorKey.toCharArray();
        int keyIndex = intConstants[1];

        for (char encryptedChar : encryptedData.toCharArray()) {
            // The key repeats cyclically. With a 3-character key, the fourth data character is
            // XORed with the key character at (start + 3) % 3, the same one used for the first
            // character.
            int xorResult = encryptedChar ^ keyChars[keyIndex % keyChars.length];
            result.append((char) xorResult);

            keyIndex++;
        }
        return String.valueOf(result);
    }
}
