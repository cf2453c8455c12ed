/*
 * Holds a named tag whose payload is one byte, adding value access, equality, hashing and text
 * rendering to Tag. Class loading fills four static tables in a fixed order: an index table, 25
 * intermediate strings made by decrypting or XOR-decoding Base64 input, nine integers partly taken
 * from those strings' lengths, and six display strings decoded with the intermediate strings as
 * ciphertexts, keys and algorithm names. Instance methods combine these tables with the byte and
 * with Tag's name, equals and hashCode. Comparisons run through small static predicates that turn
 * a test into 1 or 0 and mask it back to a boolean.
 */
package org.eltevik;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The only per-instance state this class adds is the final byte. The static tables are written
 * once during class initialization and only read afterwards.
 */
public final class ByteTag extends Tag {
    // Index table used to address the other lookup tables
    private static int[] intTable;
    // Strings used by toString()
    private static String[] decodedStrings;
    /**
     * Nine integers used as indices and constants. Positions 0, 4, 5, 6, 7 and 8 are fixed XOR
     * results (0, 4, 5, 31, 6, 8). Positions 1 to 3 are lengths of encodedStrings 22 to 24, so
     * they depend on the decoded text.
     */
    private static int[] intValues;
    // Intermediate strings used as keys and algorithm names for decodedStrings
    private static String[] encodedStrings;
    /**
     * Payload returned by getValue, appended last by toString and added into hashCode.
     */
    private final byte value;

    static {
        ByteTag.initIntTable();
        ByteTag.initStrings();
        ByteTag.initIntValues();
        ByteTag.initDecodedStrings();
    }

    /**
     * Returns true exactly when both arguments are the same reference. The flag is intTable[0] (1)
     * or intTable[1] (0), then masked with 1.
     */
    private static boolean isIdentical(final Object object, final Object object2) {
        int n;
        if (ByteTag.refEquals(object, object2)) {
            n = ByteTag.intTable[0];
            "".length();
            if ("   ".length() <= 0) {
                return ((0x6E ^ 0xF7 ^ (0xF9 ^ 0x8A)) & (112 + 54 - -112 + 30 ^ 50 + 145 - 153 + 132 ^ -" ".length()) & 1) != 0;
            }
        } else {
            n = ByteTag.intTable[1];
        }
        return (n & " ".length()) != 0x0;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecodeBase64(final String inputString, final String secretKey) {
        // The Base64 bytes are turned into UTF-8 text before XORing, so the key cycles over
        // characters, not bytes. With a three-character key, character 4 uses key character 4 % 3
        // = 1. The loop reads intValues and encodedStrings, so it can only run after initStrings
        // and initIntValues.
        String inputString2 = new String(Base64.getDecoder().decode(inputString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder stringBuilder = new StringBuilder();
        final char[] charArray = secretKey.toCharArray();
        // Both counters start at intValues[0], which is 0, and advance together.
        int intValue = ByteTag.intValues[ByteTag.intTable[1]];
        final char[] chars = inputString2.toCharArray();
        int index = ByteTag.intValues[ByteTag.intTable[1]];
        while (isNonZero(isLessThan(index, chars.length) ? 1 : 0)) {
            final char c = chars[index];
            stringBuilder.append((char)(c ^ charArray[intValue % charArray.length]));
            ByteTag.encodedStrings[ByteTag.intTable[12]].length();
            ++intValue;
            ++index;
            ByteTag.encodedStrings[ByteTag.intTable[13]].length();
            "".length();
            // Returns null partway through whenever encodedStrings[14] is at least as long as
            // encodedStrings[15]. A decoded string comes back only when the earlier entry is
            // strictly shorter.
            if (greaterOrEqual(ByteTag.encodedStrings[ByteTag.intTable[14]].length(), ByteTag.encodedStrings[ByteTag.intTable[15]].length())) {
                return null;
            }
        }
        inputString2 = String.valueOf(stringBuilder);
        return inputString2;
    }

    /**
     * Hashes the key with the named digest and uses the whole digest as the key bytes. It then
     * decrypts the Base64 ciphertext in mode intTable[2], which is 2, the value of
     * Cipher.DECRYPT_MODE. Any exception is printed and turned into a null result, so callers get
     * null instead of an exception.
     */
    private static String decryptAes(final String inputString, final String secretKey) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(ByteTag.intTable[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(inputString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean refEquals(final Object obj, final Object obj2) {
        return obj == obj2;
    }

    /**
     * Fills all 25 slots (array size intTable[37]), covering 0 through 24; slots 6 and 7 are
     * reached through the swapped intTable entries. Only decoders that read no table strings are
     * used here, because the later decoders take their algorithm names from this array.
     */
    private static void initStrings() {
        (ByteTag.encodedStrings = new String[ByteTag.intTable[37]])[ByteTag.intTable[1]] = decryptDes("", "");
        ByteTag.encodedStrings[ByteTag.intTable[0]] = decryptDes("", "");
        ByteTag.encodedStrings[ByteTag.intTable[2]] = xorDecodeBase64Indexed("", "");
        ByteTag.encodedStrings[ByteTag.intTable[3]] = decryptAes("", "");
        ByteTag.encodedStrings[ByteTag.intTable[4]] = xorDecodeBase64Indexed("", "");
        ByteTag.encodedStrings[ByteTag.intTable[5]] = decryptAes("", "");
        ByteTag.encodedStrings[ByteTag.intTable[7]] = decryptAes("", "");
        ByteTag.encodedStrings[ByteTag.intTable[6]] = decryptDes("", "");
        ByteTag.encodedStrings[ByteTag.intTable[8]] = decryptDes("", "");
        ByteTag.encodedStrings[ByteTag.intTable[9]] = xorDecodeBase64Indexed("", "");
        ByteTag.encodedStrings[ByteTag.intTable[10]] = xorDecodeBase64Indexed("", "");
        ByteTag.encodedStrings[ByteTag.intTable[11]] = decryptAes("", "");
        ByteTag.encodedStrings[ByteTag.intTable[12]] = xorDecodeBase64Indexed("", "");
        ByteTag.encodedStrings[ByteTag.intTable[13]] = xorDecodeBase64Indexed("", "");
        ByteTag.encodedStrings[ByteTag.intTable[14]] = decryptDes("", "");
        ByteTag.encodedStrings[ByteTag.intTable[15]] = decryptDes("", "");
        ByteTag.encodedStrings[ByteTag.intTable[16]] = xorDecodeBase64Indexed("", "");
        ByteTag.encodedStrings[ByteTag.intTable[17]] = xorDecodeBase64Indexed("", "");
        ByteTag.encodedStrings[ByteTag.intTable[18]] = decryptDes("", "");
        ByteTag.encodedStrings[ByteTag.intTable[19]] = decryptDes("", "");
        ByteTag.encodedStrings[ByteTag.intTable[20]] = decryptDes("", "");
        ByteTag.encodedStrings[ByteTag.intTable[21]] = decryptDes("", "");
        ByteTag.encodedStrings[ByteTag.intTable[26]] = decryptDes("", "");
        ByteTag.encodedStrings[ByteTag.intTable[27]] = decryptAes("", "");
        ByteTag.encodedStrings[ByteTag.intTable[28]] = decryptAes("", "");
    }

    @Override
    public Byte getValue() {
        return this.value;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * Every mismatch branch returns intValues[0] != 0, which is false because that entry is 0. The
     * identity and full-match branches return whether intValues[1], the length of
     * encodedStrings[22], is non-zero.
     */
    @Override
    public boolean equals(final Object o) {
        if (isNonZero(isIdentical(this, o) ? 1 : 0)) {
            return ByteTag.intValues[ByteTag.intTable[0]] != 0;
        }
        // Tag-level equality is checked before the type check, so two ByteTags with the same byte
        // but unequal Tag state are unequal.
        if (isNonZero(negate(super.equals(o) ? 1 : 0) ? 1 : 0)) {
            return ByteTag.intValues[ByteTag.intTable[1]] != 0;
        }
        if (isNonZero(negate(o instanceof ByteTag ? 1 : 0) ? 1 : 0)) {
            return ByteTag.intValues[ByteTag.intTable[1]] != 0;
        }
        final ByteTag byteTag = (ByteTag)o;
        // The bytes widen to int with their sign before comparison, so -1 and 255 cannot collide
        // here.
        if (isNonZero(isNotEqual(this.value, byteTag.value) ? 1 : 0)) {
            return ByteTag.intValues[ByteTag.intTable[1]] != 0;
        }
        return ByteTag.intValues[ByteTag.intTable[0]] != 0;
    }

    /**
     * Most entries equal their index. Entries 6 and 7 are swapped, 22 to 36 are operands for the
     * XORs in initIntValues, 26 to 28 point at encodedStrings slots 22 to 24, and 37 is the
     * encodedStrings size.
     */
    private static void initIntTable() {
        (ByteTag.intTable = new int[38])[0] = 1;
        ByteTag.intTable[1] = 0;
        ByteTag.intTable[2] = 2;
        ByteTag.intTable[3] = 3;
        ByteTag.intTable[4] = 4;
        ByteTag.intTable[5] = 5;
        ByteTag.intTable[6] = 7;
        ByteTag.intTable[7] = 6;
        ByteTag.intTable[8] = 8;
        ByteTag.intTable[9] = 9;
        ByteTag.intTable[10] = 10;
        ByteTag.intTable[11] = 11;
        ByteTag.intTable[12] = 12;
        ByteTag.intTable[13] = 13;
        ByteTag.intTable[14] = 14;
        ByteTag.intTable[15] = 15;
        ByteTag.intTable[16] = 16;
        ByteTag.intTable[17] = 17;
        ByteTag.intTable[18] = 18;
        ByteTag.intTable[19] = 19;
        ByteTag.intTable[20] = 20;
        ByteTag.intTable[21] = 21;
        ByteTag.intTable[22] = 58;
        ByteTag.intTable[23] = 49;
        ByteTag.intTable[24] = 27;
        ByteTag.intTable[25] = -1;
        ByteTag.intTable[26] = 22;
        ByteTag.intTable[27] = 23;
        ByteTag.intTable[28] = 24;
        ByteTag.intTable[29] = 196;
        ByteTag.intTable[30] = 192;
        ByteTag.intTable[31] = 135;
        ByteTag.intTable[32] = 152;
        ByteTag.intTable[33] = 156;
        ByteTag.intTable[34] = 154;
        ByteTag.intTable[35] = 108;
        ByteTag.intTable[36] = 100;
        ByteTag.intTable[37] = 25;
    }

    /**
     * Same flow as decryptAes but for DES. The digest is cut to intTable[8] = 8 bytes, the key
     * size DES takes, and the cipher is requested by its literal name.
     */
    private static String decryptDes(final String inputString, final String secretKey) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), ByteTag.intTable[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(ByteTag.intTable[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(inputString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }

    /**
     * The result is decodedStrings[4], then the label, then decodedStrings[5], then the byte in
     * decimal. The label starts as decodedStrings[0]. It is replaced by the name wrapped in the
     * strings at intValues[2] and intValues[3] only when the name is non-null and differs from the
     * string at intValues[1]. Those three indices are string lengths fixed at class load.
     */
    @Override
    public String toString() {
        final String name = this.getName();
        String string = ByteTag.decodedStrings[ByteTag.intValues[ByteTag.intTable[1]]];
        if (isNonZero(isNonNull(name) ? 1 : 0)) {
            if (isNonZero(negate(name.equals(ByteTag.decodedStrings[ByteTag.intValues[ByteTag.intTable[0]]]) ? 1 : 0) ? 1 : 0)) {
                string = String.valueOf(new StringBuilder().append(ByteTag.decodedStrings[ByteTag.intValues[ByteTag.intTable[2]]]).append(this.getName()).append(ByteTag.decodedStrings[ByteTag.intValues[ByteTag.intTable[3]]]));
            }
        }
        return String.valueOf(new StringBuilder().append(ByteTag.decodedStrings[ByteTag.intValues[ByteTag.intTable[4]]]).append(string).append(ByteTag.decodedStrings[ByteTag.intValues[ByteTag.intTable[5]]]).append(this.value));
    }

    /**
     * Same cycling-key XOR as xorDecodeBase64, but it reads only intTable, so initStrings can call
     * it before intValues and the string arrays exist.
     */
    private static String xorDecodeBase64Indexed(final String inputString, final String secretKey) {
        String inputString2 = new String(Base64.getDecoder().decode(inputString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder stringBuilder = new StringBuilder();
        final char[] charArray = secretKey.toCharArray();
        int n = ByteTag.intTable[1];
        for (final char c : inputString2.toCharArray()) {
            stringBuilder.append((char)(c ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            "".length();
            if ((40 + 105 - -27 + 53 ^ 16 + 49 - -72 + 33) <= 0) {
                return null;
            }
        }
        inputString2 = String.valueOf(stringBuilder);
        return inputString2;
    }

    /**
     * Second-stage decoder. The digest algorithm, key algorithm and transformation come from
     * encodedStrings 19, 20 and 21, and the cipher mode from intValues[2]. It therefore works only
     * after initStrings and initIntValues have run.
     */
    private static String decryptAesKeyed(final String inputString, final String secretKey) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(ByteTag.encodedStrings[ByteTag.intTable[19]]).digest(secretKey.getBytes(StandardCharsets.UTF_8)), ByteTag.encodedStrings[ByteTag.intTable[20]]);
            final Cipher instance = Cipher.getInstance(ByteTag.encodedStrings[ByteTag.intTable[21]]);
            instance.init(ByteTag.intValues[ByteTag.intTable[2]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(inputString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * True exactly when n < n2. The chosen intTable entry, 1 or 0, is masked back to a boolean.
     */
    private static boolean isLessThan(final int n, final int n2) {
        int n3;
        if (lessThan(n, n2)) {
            n3 = ByteTag.intTable[0];
            "".length();
            if ("   ".length() != "   ".length()) {
                return ((0xC7 ^ 0xDF ^ (0x30 ^ 0x14)) & (142 + 113 - 51 + 4 ^ 45 + 9 - -73 + 81 ^ -" ".length()) & 1) != 0;
            }
        }
        else {
            n3 = ByteTag.intTable[1];
        }
        return (n3 & " ".length()) != 0x0;
    }

    /**
     * True exactly when the two ints differ.
     */
    private static boolean isNotEqual(final int n, final int n2) {
        int n3;
        if (notEqual(n, n2)) {
            n3 = ByteTag.intTable[0];
            "".length();
            if ("  ".length() <= 0) {
                return ((0x75 ^ 0x25) & ~(0x7F ^ 0x2E) & " ".length()) != 0x0;
            }
        }
        else {
            n3 = ByteTag.intTable[1];
        }
        return (n3 & " ".length()) != 0x0;
    }

    /**
     * Combines the Tag hash with the byte using intValues[6], which is 135 ^ 152 = 31. For a Tag
     * hash of 10 and a byte of -3 the result is 31 * 10 - 3 = 307. Negative bytes lower the hash,
     * and large Tag hashes wrap in int arithmetic.
     */
    @Override
    public int hashCode() {
        final int n = super.hashCode();
        return ByteTag.intValues[ByteTag.intTable[7]] * n + this.value;
    }

    /**
     * Six slots (intValues[7] = 156 ^ 154 = 6). Each entry decodes one encodedStrings ciphertext
     * with the following entry as its key, in the pairs (0,1), (2,3), (4,5), (6,7), (8,9) and
     * (10,11). Target slots 0, 4 and 5 are fixed; the other three are intValues 1 to 3, so they
     * depend on string lengths.
     */
    private static void initDecodedStrings() {
        ByteTag.decodedStrings = new String[ByteTag.intValues[ByteTag.intTable[6]]];
        ByteTag.decodedStrings[ByteTag.intValues[ByteTag.intTable[1]]] = xorDecodeBase64(ByteTag.encodedStrings[ByteTag.intTable[1]], ByteTag.encodedStrings[ByteTag.intTable[0]]);
        ByteTag.decodedStrings[ByteTag.intValues[ByteTag.intTable[0]]] = decryptAesKeyed(ByteTag.encodedStrings[ByteTag.intTable[2]], ByteTag.encodedStrings[ByteTag.intTable[3]]);
        ByteTag.decodedStrings[ByteTag.intValues[ByteTag.intTable[2]]] = decryptDesPadded(ByteTag.encodedStrings[ByteTag.intTable[4]], ByteTag.encodedStrings[ByteTag.intTable[5]]);
        ByteTag.decodedStrings[ByteTag.intValues[ByteTag.intTable[3]]] = decryptDesPadded(ByteTag.encodedStrings[ByteTag.intTable[7]], ByteTag.encodedStrings[ByteTag.intTable[6]]);
        ByteTag.decodedStrings[ByteTag.intValues[ByteTag.intTable[4]]] = decryptAesKeyed(ByteTag.encodedStrings[ByteTag.intTable[8]], ByteTag.encodedStrings[ByteTag.intTable[9]]);
        ByteTag.decodedStrings[ByteTag.intValues[ByteTag.intTable[5]]] = xorDecodeBase64(ByteTag.encodedStrings[ByteTag.intTable[10]], ByteTag.encodedStrings[ByteTag.intTable[11]]);
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * Returns true exactly when n is 0, so negate(b ? 1 : 0) is the boolean inverse of b.
     */
    private static boolean negate(final int n) {
        int n2;
        if (isZero(n)) {
            n2 = ByteTag.intTable[0];
            "".length();
            if (-" ".length() > 0) {
                return ((0x8 ^ 0xF) & (0x1C ^ 0x1F) & -" ".length() & " ".length()) != 0;
            }
        }
        else {
            n2 = ByteTag.intTable[1];
        }
        return (n2 & " ".length()) != 0x0;
    }

    /**
     * Entry 0 is (58 ^ 16) & (49 ^ 27 ^ -1) = 42 & ~42 = 0. Entries 1 to 3 are the lengths of
     * encodedStrings 22 to 24, so initStrings must have run first. The rest are XORs of intTable
     * pairs, for example 196 ^ 192 = 4 and 17 ^ 20 = 5.
     */
    private static void initIntValues() {
        (ByteTag.intValues = new int[ByteTag.intTable[9]])[ByteTag.intTable[1]] = (ByteTag.intTable[22] ^ ByteTag.intTable[16]) & (ByteTag.intTable[23] ^ ByteTag.intTable[24] ^ ByteTag.intTable[25]);
        ByteTag.intValues[ByteTag.intTable[0]] = ByteTag.encodedStrings[ByteTag.intTable[26]].length();
        ByteTag.intValues[ByteTag.intTable[2]] = ByteTag.encodedStrings[ByteTag.intTable[27]].length();
        ByteTag.intValues[ByteTag.intTable[3]] = ByteTag.encodedStrings[ByteTag.intTable[28]].length();
        ByteTag.intValues[ByteTag.intTable[4]] = ByteTag.intTable[29] ^ ByteTag.intTable[30];
        ByteTag.intValues[ByteTag.intTable[5]] = ByteTag.intTable[17] ^ ByteTag.intTable[20];
        ByteTag.intValues[ByteTag.intTable[7]] = ByteTag.intTable[31] ^ ByteTag.intTable[32];
        ByteTag.intValues[ByteTag.intTable[6]] = ByteTag.intTable[33] ^ ByteTag.intTable[34];
        ByteTag.intValues[ByteTag.intTable[8]] = ByteTag.intTable[35] ^ ByteTag.intTable[36];
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    /**
     * True exactly when o is not null. toString tests this before calling name.equals, so a null
     * name keeps the default label.
     */
    private static boolean isNonNull(final Object o) {
        int n;
        if (nonNullRef(o)) {
            n = ByteTag.intTable[0];
            "".length();
            if (((48 + 160 - 86 + 22 ^ 76 + 45 - 101 + 137) & (-" ".length() ^ (0x9D ^ 0xA0) ^ (72 + 12 - 63 + 141 ^ 34 + 1 + 54 + 43))) == (0x62 ^ 0x15C ^ (0x3E0 ^ 0x2BA))) {
                return ((0x79 ^ 0x15) & ~(0x7D ^ 0x1) & " ".length()) != 0x0;
            }
        }
        else {
            n = ByteTag.intTable[1];
        }
        return (n & " ".length()) != 0x0;
    }

    private static boolean nonNullRef(final Object obj) {
        return obj != null;
    }

    private static boolean greaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    /**
     * Passes the name to Tag and stores the byte. toString tolerates a null name.
     */
    public ByteTag(final String s, final byte value) {
        super(s);
        this.value = value;
    }

    /**
     * Like decryptDes, but the digest, key and cipher names come from encodedStrings 16, 17 and
     * 18. The digest is cut to intValues[8] = 108 ^ 100 = 8 bytes, and the mode is intValues[2].
     * Failures are printed and return null.
     */
    private static String decryptDesPadded(final String inputString, final String secretKey) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(ByteTag.encodedStrings[ByteTag.intTable[16]]).digest(secretKey.getBytes(StandardCharsets.UTF_8)), ByteTag.intValues[ByteTag.intTable[8]]), ByteTag.encodedStrings[ByteTag.intTable[17]]);
            final Cipher instance = Cipher.getInstance(ByteTag.encodedStrings[ByteTag.intTable[18]]);
            instance.init(ByteTag.intValues[ByteTag.intTable[2]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(inputString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
