/*
 * LongTag is a named tag whose payload is one immutable long; equality, hashing and text output
 * are built on that long and on the name held by the superclass. A static initializer fills four
 * lookup tables in a fixed order: integer constants, then decoded strings, then an index table
 * computed from both, then the text fragments used for output. Each later table indexes into the
 * earlier ones, so that order must hold. equals, hashCode and toString read their result flags,
 * multipliers and label text from these tables rather than from literals. Small helpers turn
 * comparisons into ints and back.
 */
package org.eltevik;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The <code>TAG_Long</code> tag.
 * </p>
 * <b>Payload:</b> A single long.
 *
 */
public final class LongTag extends Tag {


    /**
     * Decoded strings filled by initStringTable. They are read as cipher and digest names by
     * decryptAesKeyed, as (ciphertext, key) pairs for initTagLabels, and only for their lengths by
     * initIndexTable and xorDecodeChecked.
     */
    private static String[] stringTable;


    /**
     * Seventy ints computed once by initIntConstants. Nearly every array index in the class goes
     * through this table, so it must be filled before any other table.
     */
    private static int[] intConstants;


    /**
     * Set once by the constructor. equals compares it, and hashCode and toString fold it into
     * their results.
     */
    private final long value;


    /**
     * Text fragments that toString joins around the tag name and value. Slots are chosen through
     * indexTable.
     */
    private static String[] tagLabels;


    /**
     * Ten ints derived from intConstants and from decoded string lengths. They serve as tagLabels
     * indices, as equals results, as the hashCode multiplier and shift, as the cipher mode, and as
     * the key length in decryptAesKeyed.
     */
    private static int[] indexTable;


    static {

        // Each initializer reads the tables built before it: strings are indexed by intConstants,
        // indexTable uses string lengths, and tagLabels uses indexTable and stringTable.
        // Reordering these calls would read null arrays.
        initIntConstants();
        initStringTable();
        initIndexTable();
        initTagLabels();
    }


    /**
     * intConstants[0] is 1 and intConstants[1] is 0, so the low bit of i is set only on the
     * non-null branch. The method is therefore true exactly when o is not null.
     */
    private static boolean hasNonNullFlag(Object o) {
        int i;
        if (isNotNull(o)) {
            i = intConstants[0];
            "".length();
            if (-" ".length() != -" ".length()) {
                return ((0xfb ^ 0xb4 ^ (0x26 ^ 0x44)) & (0xa6 ^ 0x9b ^ (0x21 ^ 0x31) ^ -" ".length()) & 1) != 0;
            }
        } else {
            i = intConstants[1];
        }
        return (i & 1) != 0;
    }


    /**
     * This checks identity first, then the superclass result, then the runtime type, and returns
     * early at each failing step. Only a LongTag that passes super.equals reaches the cast, so the
     * cast cannot fail. Each result is the nonzero test of an indexTable entry rather than a
     * literal.
     */
    @Override
    public boolean equals(Object obj) {
        if (isNonZeroInt(isSameReference(this, obj) ? 1 : 0)) {
            return indexTable[intConstants[0]] != 0;
        }
        if (isNonZeroInt(isZeroFlag(super.equals(obj) ? 1 : 0) ? 1 : 0)) {
            return indexTable[intConstants[1]] != 0;
        }
        if (isNonZeroInt(isZeroFlag(obj instanceof LongTag ? 1 : 0) ? 1 : 0)) {
            return indexTable[intConstants[1]] != 0;
        }
        LongTag that = (LongTag) obj;
        // compareLongs gives 0 for equal values, so isNonZeroFlag is false and the negation picks
        // the same table entry as the identity case. Different values pick the entry used by the
        // mismatch cases.
        return !isNonZeroInt(
                isNonZeroFlag(compareLongs(this.value, that.value)) ? 1 : 0) ? indexTable[intConstants[0]] != 0 : indexTable[intConstants[1]] != 0;
    }


    /**
     * With intConstants[0] = 1 and intConstants[1] = 0, this returns true exactly when i is
     * nonzero.
     */
    private static boolean isNonZeroFlag(int i) {
        int result;
        if (isNonZeroInt(i)) {
            result = intConstants[0];
            "".length();
            if ((0x98 ^ 0x9c) < "   ".length()) {
                return ((0xa9 ^ 0x8e) & ~(0xe ^ 0x29) & 1) != 0;
            }
        } else {
            result = intConstants[1];
        }
        return (result & 1) != 0;
    }


    /**
     * Needs intConstants and stringTable already filled. Several slots are lengths of decoded
     * strings, so a null stringTable entry here throws NullPointerException and fails class
     * initialization.
     */
    private static void initIndexTable() {
        indexTable = new int[intConstants[10]];
        indexTable[intConstants[1]] = (intConstants[25] + intConstants[26] - intConstants[4] + intConstants[21]
                ^ intConstants[27] + intConstants[28] - intConstants[23] + intConstants[29])
                & (intConstants[30] + intConstants[31] - intConstants[32] + intConstants[33]
                ^ intConstants[1] + intConstants[34] - intConstants[35] + intConstants[36]
                ^ -stringTable[intConstants[37]].length());
        indexTable[intConstants[0]] = stringTable[intConstants[38]].length();
        indexTable[intConstants[4]] = stringTable[intConstants[26]].length();
        indexTable[intConstants[5]] = stringTable[intConstants[39]].length();
        indexTable[intConstants[6]] = intConstants[40] ^ intConstants[41];
        indexTable[intConstants[7]] = intConstants[42] + intConstants[43] - intConstants[44]
                + intConstants[45]
                ^ intConstants[46]
                + intConstants[47]
                - intConstants[48]
                + intConstants[49];
        indexTable[intConstants[2]] = intConstants[50] ^ intConstants[51]
                ^ (intConstants[52] ^ intConstants[53]);
        indexTable[intConstants[3]] = intConstants[54] ^ intConstants[55];
        indexTable[intConstants[8]] = intConstants[56] + intConstants[57] - intConstants[56]
                + intConstants[58]
                ^ intConstants[59]
                + intConstants[41]
                - intConstants[60]
                + intConstants[61];
        indexTable[intConstants[9]] = intConstants[62] + intConstants[63] - intConstants[64]
                + intConstants[65]
                ^ intConstants[66]
                + intConstants[67]
                - intConstants[68]
                + intConstants[69];
    }


    /**
     * Same low-bit scheme as the other flag helpers, so it is true exactly when i1 < i2.
     */
    private static boolean isLessThan(int i1, int i2) {
        int result;
        if (lessThanInt(i1, i2)) {
            result = intConstants[0];
            "".length();
            if (-" ".length() >= "   ".length()) {
                return ((0xb ^ 0x5c) & ~(0x18 ^ 0x4f) & 1) != 0;
            }
        } else {
            result = intConstants[1];
        }
        return (result & 1) != 0;
    }


    /**
     * Each slot is filled by one of three decoders. decryptAes and decryptDes print the exception
     * and return null on failure, leaving that slot null. xorDecodeBase64 catches nothing, so a
     * Base64 error propagates out of the static initializer.
     */
    private static void initStringTable() {
        stringTable = new String[intConstants[57]];
        stringTable[intConstants[1]] = xorDecodeBase64("", "");
        stringTable[intConstants[0]] = decryptDes("", "");
        stringTable[intConstants[4]] = xorDecodeBase64("", "");
        stringTable[intConstants[5]] = decryptDes("", "");
        stringTable[intConstants[6]] = decryptDes("", "");
        stringTable[intConstants[7]] = decryptDes("", "");
        stringTable[intConstants[2]] = decryptAes("", "");
        stringTable[intConstants[3]] = xorDecodeBase64("", "");
        stringTable[intConstants[8]] = decryptDes("", "");
        stringTable[intConstants[9]] = decryptDes("", "");
        stringTable[intConstants[10]] = decryptAes("", "");
        stringTable[intConstants[11]] = xorDecodeBase64("", "");
        stringTable[intConstants[12]] = decryptAes("", "");
        stringTable[intConstants[13]] = decryptAes("", "");
        stringTable[intConstants[14]] = decryptDes("", "");
        stringTable[intConstants[22]] = decryptAes("", "");
        stringTable[intConstants[23]] = decryptAes("", "");
        stringTable[intConstants[24]] = decryptAes("", "");
        stringTable[intConstants[37]] = decryptAes("", "");
        stringTable[intConstants[38]] = decryptAes("", "");
        stringTable[intConstants[26]] = decryptDes("", "");
        stringTable[intConstants[39]] = xorDecodeBase64("", "");
    }


    /**
     * The digest of s2 is used whole as the key bytes, and s1 is Base64-decoded before decryption.
     * The plaintext is returned as UTF-8, and any exception yields null.
     */
    private static String decryptAes(String s1, String s2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // intConstants[4] is "  ".length(), which is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[4], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s1.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Compares references with ==, not equals, so two distinct objects with equal contents give
     * false.
     */
    private static boolean isIdentical(Object object1, Object object2) {
        return object1 == object2;
    }


    /**
     * Each label is decoded from a pair of stringTable entries: the first is the Base64 input and
     * the second is the key. The array size and every slot come from indexTable, which must
     * already be filled.
     */
    private static void initTagLabels() {
        tagLabels = new String[indexTable[intConstants[8]]];
        tagLabels[indexTable[intConstants[1]]] = decryptAesKeyed(stringTable[intConstants[1]],
                stringTable[intConstants[0]]);
        tagLabels[indexTable[intConstants[0]]] = xorDecodeChecked(stringTable[intConstants[4]],
                stringTable[intConstants[5]]);
        tagLabels[indexTable[intConstants[4]]] = decryptAesKeyed(stringTable[intConstants[6]],
                stringTable[intConstants[7]]);
        tagLabels[indexTable[intConstants[5]]] = decryptAesKeyed(stringTable[intConstants[2]],
                stringTable[intConstants[3]]);
        tagLabels[indexTable[intConstants[6]]] = decryptAesKeyed(stringTable[intConstants[8]],
                stringTable[intConstants[9]]);
        tagLabels[indexTable[intConstants[7]]] = xorDecodeChecked(stringTable[intConstants[10]],
                stringTable[intConstants[11]]);
    }


    /**
     * Delegates to compareLongValues and returns -1, 0 or 1.
     */
    private static int compareLongs(long l1, long l2) {
        return compareLongValues(l1, l2);
    }


    private static boolean lessThanInt(int i1, int i2) {
        return i1 < i2;
    }


    /**
     * The label starts as a default fragment. When the name is non-null and differs from one
     * fragment, it is replaced by that name wrapped between two other fragments. The final text is
     * a prefix, the label, a separator and the decimal value.
     */
    @Override
    public String toString() {
        String string = this.getName();
        String label = tagLabels[indexTable[intConstants[1]]];
        // The && short-circuits when hasNonNullFlag is false, so string.equals is never called on
        // a null name, and a null name keeps the default label.
        if (isNonZeroInt(hasNonNullFlag(string) ? 1 : 0)
                && isNonZeroInt(
                isZeroFlag(string.equals(tagLabels[indexTable[intConstants[0]]])
                        ? 1
                        : 0) ? 1 : 0)) {
            label = String.valueOf(
                    new StringBuilder().append(tagLabels[indexTable[intConstants[4]]]).append(this.getName())
                            .append(tagLabels[indexTable[intConstants[5]]]));
        }
        return String.valueOf(
                new StringBuilder().append(tagLabels[indexTable[intConstants[6]]])
                        .append(label)
                        .append(tagLabels[indexTable[intConstants[7]]])
                        .append(this.value));
    }


    private static boolean greaterThanInt(int i1, int i2) {
        return i1 > i2;
    }


    /**
     * Unlike decryptAes, this takes the digest name, key algorithm and cipher transformation from
     * stringTable entries. It also takes the key length and cipher mode from indexTable. Any
     * exception is printed and yields null.
     */
    private static String decryptAesKeyed(String s1, String s2) {
        try {
            // Arrays.copyOf truncates the digest to indexTable[intConstants[9]] bytes, or pads it
            // with zero bytes if the digest is shorter.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance(stringTable[intConstants[22]]).digest(s2.getBytes(StandardCharsets.UTF_8)),
                    indexTable[intConstants[9]]), stringTable[intConstants[23]]);
            Cipher cipher = Cipher.getInstance(stringTable[intConstants[24]]);
            cipher.init(indexTable[intConstants[4]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s1.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Using the low bits of intConstants[0] (1) and intConstants[1] (0), this returns true exactly
     * when i is zero.
     */
    private static boolean isZeroFlag(int i) {
        int result;
        if (isZeroInt(i)) {
            result = intConstants[0];
            "".length();
            if (((0x71 ^ 0x23) & ~(0xed ^ 0xbf)) != 0) {
                return ((0x57 ^ 0x5b) & ~(0x67 ^ 0x6b) & 1) != 0;
            }
        } else {
            result = intConstants[1];
        }
        return (result & 1) != 0;
    }


    private static boolean isNonZeroInt(int i) {
        return i != 0;
    }


    /**
     * Every entry is a constant expression, so the table holds the same values on every run. For
     * example, entry 1 is (183 ^ 179) & ~4, which is 4 & ~4 = 0. Entry 10 is 0xA9 ^ 0xA3 = 10, the
     * size of indexTable.
     */
    private static void initIntConstants() {
        intConstants = new int[70];
        intConstants[0] = " ".length();
        intConstants[1] = (170 + 0 - 81 + 94 ^ 159 + 57 - 117 + 80)
                & (1 ^ 0xE ^ (0x9A ^ 0x91) ^ -" ".length());
        intConstants[2] = 2 ^ 0x28 ^ (0xA5 ^ 0x89);
        intConstants[3] = 0xAB ^ 0xAC;
        intConstants[4] = "  ".length();
        intConstants[5] = "   ".length();
        intConstants[6] = 0x4E ^ 0x4A;
        intConstants[7] = 124 + 19 - -3 + 2 ^ 133 + 110 - 109 + 11;
        intConstants[8] = 44 + 1 - 11 + 115 ^ 72 + 95 - 13 + 3;
        intConstants[9] = 0x2E ^ 0x27;
        intConstants[10] = 0xA9 ^ 0xA3;
        intConstants[11] = 0x5A ^ 0x51;
        intConstants[12] = 0xA ^ 0x46 ^ (0x64 ^ 0x24);
        intConstants[13] = 0x8B ^ 0x95 ^ (0x2D ^ 0x3E);
        intConstants[14] = 0x96 ^ 0x98;
        intConstants[15] = 0 + 78 - -44 + 7;
        intConstants[16] = 0x6B ^ 0x56;
        intConstants[17] = 62 + 11 - 66 + 141;
        intConstants[18] = 0x1D ^ 0x7F;
        intConstants[19] = 0x40 ^ 0x13 ^ (0x32 ^ 0x4E);
        intConstants[20] = 5 ^ 0x2C;
        intConstants[21] = 0x14 ^ 0x62 ^ (0xF ^ 0x1);
        intConstants[22] = 0xAD ^ 0xA2;
        intConstants[23] = 0xD7 ^ 0xC7;
        intConstants[24] = 0x65 ^ 0x74;
        intConstants[25] = 0x6F ^ 0xE;
        intConstants[26] = 0x66 ^ 0x72;
        intConstants[27] = 0x3C ^ 0x70 ^ (0xF ^ 0x67);
        intConstants[28] = 0x12 ^ 0x56;
        intConstants[29] = 0xEF ^ 0xB3;
        intConstants[30] = 87 + 75 - 82 + 96;
        intConstants[31] = 0xE8 ^ 0x87;
        intConstants[32] = 166 + 5 - 3 + 7;
        intConstants[33] = 32 + 63 - 60 + 98;
        intConstants[34] = "  ".length() + (0x58 ^ 0x1E)
                - (0x9F ^ 0x9A) + (0x46 ^ 0x26);
        intConstants[35] = 96 + 39 - 66 + 61;
        intConstants[36] = (0xC7 ^ 0xAE) + (0x83 ^ 0x9A)
                - (0x5B ^ 0x7E) + (0xB2 ^ 0x9E);
        intConstants[37] = 0xAF ^ 0xBD;
        intConstants[38] = 0x28 ^ 0x5D ^ (0x5F ^ 0x39);
        intConstants[39] = 0xB8 ^ 0xAD;
        intConstants[40] = 96 + 54 - 95 + 109;
        intConstants[41] = "   ".length()
                + (10 + 8 - -41 + 97) - (0x42 ^ 0x70) + (0xB3 ^ 0x80);
        intConstants[42] = (0x11 ^ 0x9) + (10 + 148 - 40 + 40)
                - (0x9B ^ 0x80) + (0x8 ^ 0x2);
        intConstants[43] = 0xCD ^ 0x97;
        intConstants[44] = (0x5B ^ 0x47) + (22 + 84 - 83 + 160)
                - (0x4 ^ 0x42) + (0x10 ^ 0x23);
        intConstants[45] = 0x4E ^ 0x59 ^ (0x34 ^ 0x44);
        intConstants[46] = 71 + 121 - 89 + 31;
        intConstants[47] = 0x15 ^ 0x56 ^ (0xBB ^ 0xB2);
        intConstants[48] = 0xFD ^ 0xA3;
        intConstants[49] = 0x64 ^ 0x55;
        intConstants[50] = 95 + 36 - 22 + 74;
        intConstants[51] = 59 + 139 - 134 + 102;
        intConstants[52] = (0xCB ^ 0x88) + (0x71 ^ 0x8)
                - (0x86 ^ 0xA7) + (0x15 ^ 0x19);
        intConstants[53] = (0x59 ^ 0xD) + (0x9D ^ 0xAB)
                - (0xF0 ^ 0x92) + (10 + 48 - -8 + 63);
        intConstants[54] = 59 + 88 - 93 + 104;
        intConstants[55] = 73 + 135 - 135 + 117;
        intConstants[56] = 99 + 114 - 113 + 109 ^ 149 + 164 - 181 + 57;
        intConstants[57] = 0x9 ^ 0x1F;
        intConstants[58] = (0x6E ^ 0x1B) + (16 + 75 - -24 + 31)
                - (30 + 71 - 11 + 83) + (0x17 ^ 0x2B);
        intConstants[59] = 214 + 188 - 363 + 213 ^ 24 + 82 - 21 + 45;
        intConstants[60] = ((0x75 ^ 0x35) & ~(0x2 ^ 0x42)) + (0x1A ^ 0x76)
                - (0x87 ^ 0x92) + (0x8B ^ 0xBD);
        intConstants[61] = 0x1 ^ 0x5E ^ (0x6A ^ 0x2C);
        intConstants[62] = 180 + 106 - 215 + 123 ^ 8 + 55 - -2 + 90;
        intConstants[63] = 72 + 7 - 6 + 88;
        intConstants[64] = (0x11 ^ 0x6) + (0x12 ^ 0x28)
                - -(0x1B ^ 0x56) + (0x59 ^ 0x56);
        intConstants[65] = 0xD9 ^ 0x84;
        intConstants[66] = 76 + 35 - 68 + 106;
        intConstants[67] = 0x7E ^ 0x3;
        intConstants[68] = 140 + 205 - 288 + 178;
        intConstants[69] = 0x11 ^ 0x14 ^ (0xF9 ^ 0x87);
    }


    /**
     * Works like xorDecodeBase64, but both counters start at indexTable[intConstants[1]]. Each
     * iteration also reads lengths of three stringTable entries, so those entries must be non-null
     * or a NullPointerException is thrown mid-loop.
     */
    private static String xorDecodeChecked(String s1, String s2) {
        s1 = new String(Base64.getDecoder().decode(s1.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = s2.toCharArray();
        int i1 = indexTable[intConstants[1]];
        char[] chars2 = s1.toCharArray();
        int length = chars2.length;
        int i2 = indexTable[intConstants[1]];
        // Walks every character of the Base64-decoded text once. The output therefore has the same
        // number of characters as the decoded input.
        while (isNonZeroInt(isLessThan(i2, length) ? 1 : 0)) {
            char char1;
            char1 = chars2[i2];
            stringBuilder
                    .append((char) (char1 ^ chars[i1 % chars.length]));
            stringTable[intConstants[12]].length();
            ++i1;
            ++i2;
            stringTable[intConstants[13]].length();
            "".length();

            if (greaterThanInt(-stringTable[intConstants[14]].length(),
                    intConstants[15] + intConstants[16] - intConstants[17] + intConstants[18]
                            ^ intConstants[19] + intConstants[10] - intConstants[20] + intConstants[21])) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }


    private static boolean isZeroInt(int i) {
        return i == 0;
    }


    private static boolean isNotNull(Object object) {
        return object != null;
    }


    /**
     * Boxes the stored primitive on each call.
     */
    @Override
    public Long getValue() {
        return value;
    }


    /**
     * intConstants[0] is 1 and intConstants[1] is 0, so this is true exactly when both arguments
     * are the same reference.
     */
    private static boolean isSameReference(Object object1, Object object2) {
        int result;
        if (isIdentical(object1, object2)) {
            result = intConstants[0];
            "".length();
            if (-"  ".length() > 0) {
                return ((0x39 ^ 0x65) & ~(0x53 ^ 0xf) & 1) != 0;
            }
        } else {
            result = intConstants[1];
        }
        return (result & 1) != 0;
    }


    /**
     * Same flow as decryptAes, but it uses DES, and the key is the digest of s2 cut to a fixed
     * length. Failures print the exception and return null.
     */
    private static String decryptDes(String s1, String s2) {
        try {
            // intConstants[8] is 149 ^ 157, which is 8, so the key is the first 8 digest bytes.
            // That matches the 8-byte key size DES expects.
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)),
                            intConstants[8]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[4], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s1.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Combines the superclass hash with the value using a multiplier taken from indexTable. The
     * local result is assigned but not part of the returned hash.
     */
    @Override
    public int hashCode() {
        int result = indexTable[intConstants[2]];
        int h = super.hashCode();
        // The long is folded into an int by XORing it with itself shifted right by
        // indexTable[intConstants[3]]. The (int) cast then keeps the low 32 bits.
        h = indexTable[intConstants[2]] * h
                + (int) (this.value ^ this.value >>> indexTable[intConstants[3]]);
        return h;
    }


    /**
     * The name goes to the superclass, and the long is stored unchanged. All later behaviour reads
     * it through value.
     */
    public LongTag(String name, long value) {
        super(name);
        this.value = value;
    }


    /**
     * Base64-decodes s1 as UTF-8 text, then XORs each character with the key character at the same
     * position modulo the key length. Both counters start at intConstants[1], which is 0, so
     * decoding begins at the first key character.
     */
    private static String xorDecodeBase64(String s1, String s2) {
        s1 = new String(Base64.getDecoder().decode(s1.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = s2.toCharArray();
        int i1 = intConstants[1];
        char[] chars2 = s1.toCharArray();
        int length = chars2.length;
        int i2 = intConstants[1];
        // Stops after the last decoded character, so an empty s1 yields an empty string.
        while (lessThanInt(i2, length)) {
            char c = chars2[i2];

            stringBuilder.append((char) (c ^ chars[i1 % chars.length]));
            "".length();
            ++i1;
            ++i2;
            "".length();

            if (" ".length() < -" ".length()) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }


    /**
     * Uses comparisons instead of subtraction, so extreme inputs cannot overflow. For example,
     * Long.MIN_VALUE against 1 gives -1, while the difference of those two values would wrap
     * around to a positive long.
     */
    private static int compareLongValues(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }
}
