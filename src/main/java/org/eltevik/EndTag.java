/*
 * Defines the end-marker tag, a Tag subclass whose value stays null, and builds the lookup tables
 * it uses for its name, printed text and return values. A static initializer runs initConstants,
 * initStrings, initIndices and initNames in that order, and each step reads arrays the earlier
 * ones filled. The constructor hands an entry of nameTable to the Tag constructor. Small helpers
 * wrap null, identity and integer tests and turn the outcome into a boolean through the low bit of
 * an entry of constants. equals and hashCode combine the null value with the inherited state.
 */
package org.eltevik;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A TAG_End which holds no data.
 */
public final class EndTag extends Tag {


    /**
     * Final and set to null, so getValue, equals and hashCode see a null value for every instance.
     */
    private final Object value = null;

    @Override
    public String toString() {
        // Returns a name decoded by initNames and picked through indices and constants rather than
        // built from instance state, so every EndTag prints the same text.
        return nameTable[indices[constants[2]]];
    }

    /**
     * Chooses constants[2] when the reference is null and constants[1] otherwise, then reports
     * whether the chosen entry has its low bit set; isNotNull, isSameObject and isZero follow the
     * same pattern with their own test.
     */
    private static boolean isNull(Object o) {
        int i;
        if (refIsNull(o)) {
            i = constants[2];
            "".length();
            if (null != null)
                return ((0x30 ^ 0x64 ^ (0xa9 ^ 0xa1)) & (59 + 74 - -7 + 60 ^ 16 + 118 - 123 + 137 ^ -" ".length()) & 1) != 0;
        } else {
            i = constants[1];
        }
        return (i & 1) != 0;
    }

    private static boolean refIsNotNull(Object o) {
        return o != null;
    }

    private static boolean isSameObject(Object o, Object o1) {
        int i;
        if (refIsSame(o, o1)) {
            i = constants[2];
            "".length();
            if ((8 ^ 0xc) > (0xf ^ 0xb))
                return ((0x9e ^ 0xb2) & ~(0x24 ^ 8) & 1) != 0;
        } else {
            i = constants[1];
        }
        return (i & 1) != 0;
    }

    /**
     * Sizes indices from constants[11] and fills four slots, two from XOR combinations of
     * constants and two from the lengths of decoded strings, so it must run after initStrings.
     */
    private static void initIndices() {
        indices = new int[constants[11]];
        indices[constants[1]] = (constants[12] ^ constants[13]) & (constants[14] ^ constants[15] ^ constants[9]);
        indices[constants[2]] = stringTable[constants[16]].length();
        indices[constants[0]] = constants[17] ^ constants[18] ^ (constants[19] ^ constants[20]);
        indices[constants[10]] = stringTable[constants[21]].length();
    }

    private static boolean intsEqual(int i, int i1) {
        return i == i1;
    }

    @Override
    public int hashCode() {
        // Computes baseHash * super.hashCode() + valueHash, where baseHash is an entry of indices.
        int baseHash = indices[constants[0]];
        int superHash = super.hashCode();
        int hash = baseHash * superHash;
        int valueHash;
        // For a null value the value part is taken from indices instead of value.hashCode(), which
        // would throw on null.
        if (isTrue(isNull(value) ? 1 : 0)) {
            valueHash = indices[constants[1]];
            stringTable[constants[1]].length();
            "".length();
            if (intsEqual(-stringTable[constants[2]].length(), constants[3] ^ constants[4]))
                return (constants[5] ^ constants[6]) & (constants[7] ^ constants[8] ^ constants[9]);
        } else {
            // Only reached when value is non-null.
            valueHash = value.hashCode();
        }
        superHash = hash + valueHash;
        return superHash;
    }

    private static boolean isNotNull(Object o) {
        int i;
        if (refIsNotNull(o)) {
            i = constants[2];
            "".length();
            if (" ".length() >= (0x33 ^ 0x37))
                return ((0x9f ^ 0xc3) & ~(0x68 ^ 0x34) & 1) != 0;
        } else {
            i = constants[1];
        }
        return (i & 1) != 0;
    }

    /**
     * Uses indices for the array size and slot positions and stringTable for ciphertexts and keys,
     * so it runs last; slot indices[constants[1]] becomes the constructor's name and slot
     * indices[constants[2]] the toString text.
     */
    private static void initNames() {
        nameTable = new String[indices[constants[10]]];
        nameTable[indices[constants[1]]] = decryptCipherText(stringTable[constants[22]], stringTable[constants[23]]);
        nameTable[indices[constants[2]]] = decryptCipherText(stringTable[constants[24]], stringTable[constants[7]]);
    }

    /**
     * Each slot is filled by one of three decoders, and the table size comes from constants[25],
     * so initConstants must already have run.
     */
    private static void initStrings() {
        stringTable = new String[constants[25]];
        stringTable[constants[1]] = decryptDes("", "");
        stringTable[constants[2]] = xorDecode("", "");
        stringTable[constants[0]] = decryptDes("", "");
        stringTable[constants[10]] = decryptWithDigestKey("", "");
        stringTable[constants[11]] = decryptDes("", "");
        stringTable[constants[16]] = xorDecode("", "");
        stringTable[constants[21]] = decryptDes("", "");
        stringTable[constants[22]] = decryptWithDigestKey("", "");
        stringTable[constants[23]] = xorDecode("", "");
        stringTable[constants[24]] = decryptWithDigestKey("", "");
        stringTable[constants[7]] = xorDecode("", "");
    }

    /**
     * Hashes the key text with MessageDigest, uses the whole digest as the secret key,
     * Base64-decodes the input and runs it through the cipher in the mode given by constants[0],
     * returning the UTF-8 text.
     */
    private static String decryptWithDigestKey(String encrypted, String keyText) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[0], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm or an unsuitable key length, is printed
            // and becomes a null result that is stored in stringTable.
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int i) {
        int i1;
        if (intIsZero(i)) {
            i1 = constants[2];
            "".length();
            if ("  ".length() < 0)
                return ((0xd3 ^ 0x8c) & ~(0x4c ^ 0x13) & 1) != 0;
        } else {
            i1 = constants[1];
        }
        return (i1 & 1) != 0;
    }

    private static boolean refIsNull(Object o) {
        return o == null;
    }

    private static boolean intIsZero(int i) {
        return i == 0;
    }

    @Override
    public boolean equals(Object other) {
        // Identity is checked first, then the inherited equals, then the type, so the cast below
        // cannot fail; each result is an indices entry converted with != 0.
        if (isTrue(isSameObject(this, other) ? 1 : 0))
            return indices[constants[2]] != 0;
        if (isTrue(isZero(super.equals(other) ? 1 : 0) ? 1 : 0))
            return indices[constants[1]] != 0;
        if (isTrue(isZero(other instanceof EndTag ? 1 : 0) ? 1 : 0))
            return indices[constants[1]] != 0;
        EndTag that = (EndTag) other;
        // Two null values count as equal, while a null value against a non-null one does not; a
        // non-null value defers to its own equals.
        if (isTrue(isNull(value) ? 1 : 0)) {
            if (isTrue(isNotNull(that.value) ? 1 : 0))
                return indices[constants[1]] != 0;
        } else { if (isTrue(isZero(value.equals(that.value) ? 1 : 0) ? 1 : 0))
            return indices[constants[1]] != 0; }
        return indices[constants[2]] != 0;
    }

    private static boolean isTrue(int i) {
        return i != 0;
    }

    private static String decryptDes(String encrypted, String keyText) {
        try {
            // The digest is cut or padded by Arrays.copyOf to constants[23] bytes before it
            // becomes the DES key spec.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), constants[23]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[0], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills all 26 entries from string lengths and bitwise arithmetic on literals; every other
     * table and decoder indexes through these values, so it runs first.
     */
    private static void initConstants() {
        constants = new int[26];
        constants[0] = "  ".length();
        constants[1] = (0x4d ^ 0x59) & ~(0x1f ^ 0xb) & ~((0x42 ^ 0x48) & ~(0x81 ^ 0x8b));
        constants[2] = " ".length();
        constants[3] = 0xf6 ^ 0xb1 ^ (0x1f ^ 0x7f);
        constants[4] = 0x6a ^ 0x49;
        constants[5] = 0x8e ^ 0xa2 ^ (0x14 ^ 4);
        constants[6] = 0xf7 ^ 0x87;
        constants[7] = 0x1b ^ 0x2b ^ (0x29 ^ 0x13);
        constants[8] = 3 ^ 0x45;
        constants[9] = -" ".length();
        constants[10] = "   ".length();
        constants[11] = 0x53 ^ 0x57;
        constants[12] = (0x65 ^ 0x7c) + (52 + 93 - -8 + 15) - (0xce ^ 0x80) + (0x9a ^ 0xc7);
        constants[13] = 104 + 0 - 8 + 61;
        constants[14] = 0x52 ^ 0x4b;
        constants[15] = 0x3b ^ 0x17 ^ (0x31 ^ 0x49);
        constants[16] = 0x8f ^ 0x81 ^ (0xb5 ^ 0xbe);
        constants[17] = 142 + 126 - 92 + 17 + (0x2a ^ 0x64) - (80 + 119 - 63 + 39) + (0xf0 ^ 0x8e);
        constants[18] = 99 + 154 - 170 + 82 + (21 + 26 - -86 + 9) - (76 + 46 - 4 + 43) + (0x48 ^ 0x60);
        constants[19] = 0xc4 ^ 0xa5 ^ (0x35 ^ 0x1e);
        constants[20] = 0x78 ^ 0x3b ^ (0xd6 ^ 0xa4);
        constants[21] = 60 + 38 - 48 + 138 ^ 78 + 83 - 103 + 128;
        constants[22] = 0x20 ^ 0x27;
        constants[23] = 100 + 85 - 153 + 174 ^ 8 + 112 - -72 + 6;
        constants[24] = 0x3f ^ 0x19 ^ (0x6a ^ 0x45);
        constants[25] = 0x8f ^ 0x84;
    }

    /**
     * Unlike the other two decoders, takes the digest name, key algorithm and cipher
     * transformation from stringTable and the cipher mode from indices, so it only works once
     * initStrings and initIndices have filled those slots.
     */
    private static String decryptCipherText(String encrypted, String keyText) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(stringTable[constants[0]]).digest(keyText.getBytes(StandardCharsets.UTF_8)), stringTable[constants[10]]);
            Cipher cipher = Cipher.getInstance(stringTable[constants[11]]);
            cipher.init(indices[constants[10]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(int i, int i1) {
        return i < i1;
    }

    @Override
    public Object getValue() {
        return value;
    }

    /**
     * Base64-decodes the input to text, then XORs each character with the key character at the
     * same position modulo the key length, so a short key repeats over a longer input.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = constants[1];
        while (isLessThan(i, length)) {
            char c = chars[i];
            // With an empty key the modulo throws ArithmeticException, which nothing in this
            // method catches.
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (" ".length() <= 0)
                return null;
        }
        return String.valueOf(builder);
    }

    // Decoded lookup tables, filled once by the static initializer below
    private static String[] stringTable;
    /**
     * nameTable holds the decoded names, constants the integer table all other code indexes with,
     * and indices the slot numbers derived from both.
     */
    private static String[] nameTable;
    private static int[] constants;
    private static int[] indices;

    static {
        // A null left in stringTable by a failed decode surfaces here, for example as a
        // NullPointerException when initIndices calls length() on it, which the JVM reports as
        // ExceptionInInitializerError.
        initConstants();
        initStrings();
        initIndices();
        initNames();
    }

    public EndTag() {
        // Uses the name that initNames stored at indices[constants[1]]; the JVM finishes the
        // static initializer before any constructor runs, so the table is filled by then.
        super(nameTable[indices[constants[1]]]);
    }

    private static boolean refIsSame(Object o, Object o1) {
        return o == o1;
    }
}
