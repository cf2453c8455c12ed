/*
 * Holds a named tag whose payload is a read-only list of child tags plus the tag class of its
 * elements, and renders, compares and hashes that payload. The rendering text and several numbers
 * come from four static tables built once, in a fixed order, when the class loads. The order is
 * constantIndices, then encodedStrings, then intConstants, then decodedStrings, because each table
 * is read while the next is being built. The many small boolean helpers turn a test into an int of
 * 1 or 0 taken from constantIndices and back, and equals, hashCode, toString and the decoders are
 * built from them.
 */
package org.eltevik;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A Tag subclass: the name is handed to Tag through super(name) and read back with getName(),
 * while the element class and the child list are kept here.
 */
public final class ListTag extends Tag {

    /**
     * Text fragments that toString joins around the name, size, type name and children; filled
     * last by initDecodedStrings and sized by intConstants[constantIndices[69]].
     */
    private static String[] decodedStrings;

    /**
     * Second integer table, computed from constantIndices and from the lengths of some
     * encodedStrings entries; its entries serve as decodedStrings indices, the xorDecode start
     * position, the hash multiplier, and the key length and cipher mode of the table-driven DES
     * decoders.
     */
    private static int[] intConstants;

    /**
     * Element tag class, returned by getType and rendered by toString through
     * NBTUtils.getTypeName.
     */
    private final Class<? extends Tag> type;

    /**
     * First table built; every other table and most helpers index through it, so nothing else may
     * run before initConstantIndices has filled it.
     */
    private static int[] constantIndices;

    /**
     * Unmodifiable view over the list given to the constructor; writes through it throw
     * UnsupportedOperationException, but changes made to the caller's backing list still show
     * here.
     */
    private final List<Tag> value;

    /**
     * Output of the first decoding stage; entries are read both as text (ciphertexts, keys and
     * algorithm names for the second stage) and, through length(), as numbers feeding
     * intConstants.
     */
    private static String[] encodedStrings;

    static {
        // The order here is required: intConstants reads encodedStrings lengths, and
        // decodedStrings is built with xorDecode and the table-driven DES helpers, which read
        // intConstants. Running a later step before its inputs exist would throw
        // NullPointerException, which class initialization reports as ExceptionInInitializerError.
        initConstantIndices();
        initEncodedStrings();
        initIntConstants();
        initDecodedStrings();
    }

    /**
     * Reference identity, wrapped by isSameRefFlag for the fast path at the top of equals.
     */
    private static boolean isSameRef(Object a, Object b) {
        return a == b;
    }

    /**
     * Allocates constantIndices[101] slots and fills each assigned one through xorDecodeLocal,
     * decryptEmptyKey or decryptDes. None of these read intConstants, which does not exist yet. A
     * DES helper that fails returns null into its slot, and a later length() on that slot throws.
     */
    private static void initEncodedStrings() {
        encodedStrings = new String[constantIndices[101]];
        encodedStrings[constantIndices[0]] = xorDecodeLocal(
                "", ""
        );
        encodedStrings[constantIndices[1]] = decryptEmptyKey(
                "", ""
        );
        encodedStrings[constantIndices[2]] = decryptEmptyKey(
                "", ""
        );
        encodedStrings[constantIndices[3]] = xorDecodeLocal(
                "", ""
        );
        encodedStrings[constantIndices[4]] = xorDecodeLocal(
                "", ""
        );
        encodedStrings[constantIndices[5]] = decryptDes(
                "", ""
        );
        encodedStrings[constantIndices[6]] = xorDecodeLocal(
                "", ""
        );
        encodedStrings[constantIndices[7]] = decryptEmptyKey(
                "", ""
        );
        encodedStrings[constantIndices[8]] = xorDecodeLocal(
                "", ""
        );
        encodedStrings[constantIndices[9]] = xorDecodeLocal(
                "", ""
        );
        encodedStrings[constantIndices[10]] = xorDecodeLocal(
                "", ""
        );
        encodedStrings[constantIndices[11]] = decryptDes(
                "", ""
        );
        encodedStrings[constantIndices[20]] = decryptDes(
                "", ""
        );
        encodedStrings[constantIndices[62]] = xorDecodeLocal(
                "", ""
        );
        encodedStrings[constantIndices[69]] = decryptEmptyKey(
                "", ""
        );
        encodedStrings[constantIndices[21]] = decryptDes(
                "", ""
        );
        encodedStrings[constantIndices[73]] = decryptDes(
                "", ""
        );
        encodedStrings[constantIndices[68]] = decryptEmptyKey(
                "", ""
        );
        encodedStrings[constantIndices[74]] = decryptEmptyKey(
                "", ""
        );
        encodedStrings[constantIndices[75]] = decryptEmptyKey(
                "", ""
        );
        encodedStrings[constantIndices[76]] = xorDecodeLocal(
                "", ""
        );
        encodedStrings[constantIndices[53]] = decryptDes(
                "", ""
        );
        encodedStrings[constantIndices[77]] = xorDecodeLocal(
                "", ""
        );
        encodedStrings[constantIndices[27]] = decryptDes(
                "", ""
        );
        encodedStrings[constantIndices[78]] = decryptEmptyKey(
                "", ""
        );
        encodedStrings[constantIndices[79]] = decryptDes(
                "", ""
        );
        encodedStrings[constantIndices[71]] = decryptEmptyKey(
                "", ""
        );
        encodedStrings[constantIndices[80]] = decryptDes(
                "", ""
        );
        encodedStrings[constantIndices[81]] = decryptEmptyKey(
                "", ""
        );
        encodedStrings[constantIndices[82]] = decryptEmptyKey(
                "", ""
        );
        encodedStrings[constantIndices[83]] = decryptEmptyKey(
                "", ""
        );
        encodedStrings[constantIndices[56]] = xorDecodeLocal(
                "", ""
        );
        encodedStrings[constantIndices[84]] = decryptEmptyKey(
                "", ""
        );
        encodedStrings[constantIndices[85]] = xorDecodeLocal(
                "", ""
        );
        encodedStrings[constantIndices[86]] = decryptEmptyKey(
                "", ""
        );
        encodedStrings[constantIndices[37]] = decryptEmptyKey(
                "", ""
        );
        encodedStrings[constantIndices[87]] = decryptDes(
                "", ""
        );
        encodedStrings[constantIndices[23]] = decryptDes(
                "", ""
        );
        encodedStrings[constantIndices[88]] = xorDecodeLocal(
                "", ""
        );
        encodedStrings[constantIndices[26]] = xorDecodeLocal(
                "", ""
        );
        encodedStrings[constantIndices[89]] = decryptDes(
                "", ""
        );
        encodedStrings[constantIndices[70]] = decryptDes(
                "", ""
        );
        encodedStrings[constantIndices[98]] = decryptEmptyKey(
                "", ""
        );
        encodedStrings[constantIndices[99]] = decryptDes(
                "", ""
        );
        encodedStrings[constantIndices[100]] = xorDecodeLocal(
                "", ""
        );
    }

    /**
     * Every entry is a constant expression of int literals and lengths of space-only literals, so
     * the table is identical on every run. For example, index 1 is " ".length() = 1, index 2 is 2,
     * index 3 is 3, and index 0 is (0xB9 ^ 0xA9) & ~(0x66 ^ 0x76) = 0x10 & ~0x10 = 0.
     */
    private static void initConstantIndices() {
        constantIndices = new int[102];
        constantIndices[0] = (0xB9 ^ 0xA9) & ~(0x66 ^ 0x76);
        constantIndices[1] = " ".length();
        constantIndices[2] = "  ".length();
        constantIndices[3] = "   ".length();
        // 6 ^ 2 clears bit 1 and leaves 4.
        constantIndices[4] = 6 ^ 2;
        constantIndices[5] = 8 ^ 0x5B ^ (0x3F ^ 0x69);
        constantIndices[6] = 0x4E ^ 0x64 ^ (0x2E ^ 2);
        constantIndices[7] = 0x31 ^ 0x59 ^ (0xCE ^ 0xA1);
        constantIndices[8] = 0xA6 ^ 0xAE;
        constantIndices[9] = 0x8A ^ 0x83;
        constantIndices[10] = 0x9D ^ 0xB7 ^ (0x7A ^ 0x5A);
        constantIndices[11] = 0x96 ^ 0x9D;
        constantIndices[12] = 0x75 ^ 0x41 ^ (0x10 ^ 0x67);
        constantIndices[13] = 0x92 ^ 0xA3;
        constantIndices[14] = (0xE9 ^ 0x9F) + (0x2E ^ 0x65) - (0x49 ^ 0x62) + (0xA2 ^ 0xB4);
        constantIndices[15] = (0x1E ^ 0x17) + (0x44 ^ 0x5D) - "   ".length() + (0x11 ^ 0x76);
        constantIndices[16] = 127 + 13 - 61 + 162;
        constantIndices[17] = 99 + 2 - -21 + 14;
        constantIndices[18] = 114 + 133 - 205 + 95;
        constantIndices[19] = "  ".length() + (0xFB ^ 0x89) - (0x92 ^ 0x9F) + (0xD2 ^ 0x93);
        constantIndices[20] = 0xB4 ^ 0x8B ^ (0x75 ^ 0x46);
        constantIndices[21] = 0x55 ^ 0x36 ^ (1 ^ 0x6D);
        constantIndices[22] = 0x6D ^ 0 ^ (0xAE ^ 0xB1);
        constantIndices[23] = 0xCD ^ 0xB9 ^ (0xE4 ^ 0xB5);
        constantIndices[24] = 0x1A ^ 0x62;
        constantIndices[25] = 0x69 ^ 0x2F;
        constantIndices[26] = " ".length() ^ (0x40 ^ 0x66);
        constantIndices[27] = 0x41 ^ 0x56;
        // Java gives + and - higher precedence than ^, and ^ higher than &, so this reads (173 +
        // 143 - 281 + 175) ^ (82 + 99 - 50 + 26), that is 210 ^ 157 = 0xD2 ^ 0x9D = 0x4F = 79.
        constantIndices[28] = 173 + 143 - 281 + 175 ^ 82 + 99 - 50 + 26;
        constantIndices[29] = 0xC8 ^ 0x8D ^ (0x52 ^ 0x60);
        constantIndices[30] = 0xD ^ 0x39;
        constantIndices[31] = 70 + 46 - 13 + 126 ^ 137 + 111 - 111 + 1;
        constantIndices[32] = 0xEE ^ 0xBD;
        constantIndices[33] = 0xB8 ^ 0x8B ^ " ".length();
        constantIndices[34] = 0x2F ^ 0x19;
        constantIndices[35] = 79 + 151 - 166 + 125 + (0x7B ^ 0) - (0x50 ^ 4) + (0x21 ^ 0x25);
        constantIndices[36] = 46 + 5 - -72 + 74;
        constantIndices[37] = 0x55 ^ 0x76;
        constantIndices[38] = 4 + 61 - 35 + 102 + (0xA2 ^ 0x9C) - (0x4B ^ 0x64) + (0x7C ^ 0x6F);
        constantIndices[39] = 112 + 33 - 69 + 85;
        constantIndices[40] = 46 + 50 - 17 + 76;
        constantIndices[41] = 67 + 96 - 74 + 58;
        constantIndices[42] = 0x63 ^ 0xA;
        constantIndices[43] = 0xBC ^ 0xA7 ^ 98 + 2 - -19 + 8;
        constantIndices[44] = (0x78 ^ 0xC) + (5 + 54 - 32 + 125) - (70 + 30 - -20 + 67) + (0x62 ^ 0xF);
        constantIndices[45] = 3 + 146 - 78 + 87;
        constantIndices[46] = (0xE0 ^ 0x98) + (0 ^ 0x41) - (106 + 73 - 83 + 42) + (0x30 ^ 0x5A);
        constantIndices[47] = 13 + 73 - -7 + 61;
        constantIndices[48] = 0xDD ^ 0x90;
        constantIndices[49] = 0x59 ^ 0x1E;
        constantIndices[50] = 0xFC ^ 0xC7;
        constantIndices[51] = 75 + 65 - -110 + 1 ^ 127 + 111 - 84 + 33;
        // The parentheses make the unary minus apply to the whole XOR result rather than to its
        // left operand.
        constantIndices[52] = -(134 + 31 - 62 + 70 ^ 35 + 37 - -17 + 54);
        constantIndices[53] = 165 + 110 - 268 + 173 ^ 142 + 73 - 161 + 107;
        constantIndices[54] = 0x26 ^ 0x67 ^ (0x9A ^ 0x8C);
        constantIndices[55] = (0xD7 ^ 0xC5) + (0x6C ^ 0x7B) - -(0x3C ^ 0xC) + (0xEC ^ 0xBC);
        constantIndices[56] = 0x8D ^ 0x92;
        constantIndices[57] = -(0x4D ^ 0x23);
        constantIndices[58] = 0x3D ^ 0x78;
        constantIndices[59] = (1 ^ 0x23) + (0x63 ^ 0x18) - -(0xC0 ^ 0xC4) + (0x27 ^ 0x2E);
        constantIndices[60] = 21 + 92 - 109 + 202;
        constantIndices[61] = 85 + 125 - 156 + 90;
        constantIndices[62] = 0x41 ^ 0x26 ^ (0x1F ^ 0x75);
        constantIndices[63] = 18 + 123 - 86 + 122;
        constantIndices[64] = (0x2A ^ 0x25) + (0x4D ^ 0x1E) - -(3 ^ 0x38) + (0x2E ^ 0x34);
        constantIndices[65] = -(~0x10E2 & 0x5CF7) & (~0xE1 & 0x4DFF);
        constantIndices[66] = 0x11 ^ 0x4B;
        constantIndices[67] = 0x25 ^ 0x4B;
        constantIndices[68] = 0x4F ^ 0x5F ^ " ".length();
        constantIndices[69] = 0x67 ^ 0x69;
        constantIndices[70] = 148 + 118 - 207 + 95 ^ 127 + 101 - 221 + 172;
        constantIndices[71] = 0x16 ^ 0x32 ^ (0x99 ^ 0xA7);
        constantIndices[72] = 167 + 232 - 321 + 170 ^ 149 + 198 - 242 + 94;
        constantIndices[73] = 46 + 77 - -5 + 84 ^ 95 + 145 - 114 + 70;
        constantIndices[74] = 0xD5 ^ 0xC7;
        constantIndices[75] = 0xCE ^ 0x92 ^ (0x21 ^ 0x6E);
        constantIndices[76] = 0xA3 ^ 0xB7;
        constantIndices[77] = 0x47 ^ 0x53 ^ "  ".length();
        constantIndices[78] = 0x97 ^ 0x8F;
        constantIndices[79] = 0x60 ^ 0x18 ^ (0x35 ^ 0x54);
        constantIndices[80] = 0x76 ^ 0x6D;
        constantIndices[81] = 44 + 182 - 122 + 79 ^ 66 + 1 - -76 + 28;
        constantIndices[82] = 0x6B ^ 0x3E ^ (0x56 ^ 0x1E);
        constantIndices[83] = 0xD8 ^ 0xA3 ^ (0x2E ^ 0x4B);
        constantIndices[84] = 0x7A ^ 0x22 ^ (0xC5 ^ 0xBD);
        constantIndices[85] = 0x23 ^ 0x39 ^ (0x34 ^ 0xF);
        constantIndices[86] = 0x18 ^ 0x3A;
        constantIndices[87] = 0x1B ^ 0x45 ^ (0xBC ^ 0xC6);
        constantIndices[88] = 0x79 ^ 0x5F;
        constantIndices[89] = 0xE0 ^ 0xB5 ^ (0x56 ^ 0x2B);
        constantIndices[90] = 47 + 109 - 105 + 76 ^ (0xCA ^ 0x89);
        constantIndices[91] = 0xF6 ^ 0x9C;
        constantIndices[92] = (2 ^ 0x6C) + (0xD6 ^ 0xC2) - (0x24 ^ 0x3A) + (0xB5 ^ 0x86);
        constantIndices[93] = 0x14 ^ 0x56;
        constantIndices[94] = 0x43 ^ 0x17;
        constantIndices[95] = 0xE3 ^ 0xB6;
        constantIndices[96] = (0x27 ^ 0x72) + (0xC1 ^ 0x8A) - (0xA ^ 0x5E) + (0xE5 ^ 0x83);
        constantIndices[97] = (0x1B ^ 0x7B) + (33 + 100 - 111 + 129) - (1 ^ 0x6C) + (0xC ^ 0x11);
        constantIndices[98] = 0xB9 ^ 0x93;
        constantIndices[99] = 0xED ^ 0xC6;
        constantIndices[100] = 0x8F ^ 0xA3;
        // This entry sizes encodedStrings, so it must be larger than every constantIndices value
        // used as a slot in initEncodedStrings.
        constantIndices[101] = 0x31 ^ 0x1C;
    }

    /**
     * Hashes the key's UTF-8 bytes, keeps the first constantIndices[8] bytes of the digest (0xA6 ^
     * 0xAE = 8; Arrays.copyOf pads with zeros if the digest is shorter), Base64-decodes the input,
     * decrypts it and reads the plaintext as UTF-8. Reads only constantIndices, so it can run
     * while encodedStrings is still being filled. Any exception is printed and null is returned.
     */
    private static String decryptDes(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                            constantIndices[8]),
                    "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // constantIndices[2] is "  ".length() = 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constantIndices[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True for a non-null reference: n gets constantIndices[1] (1) or constantIndices[0] (0), and
     * its low bit becomes the result.
     */
    private static boolean isNonNull(Object obj) {
        final int n;
        if (notNull(obj)) {
            n = constantIndices[1];
            "".length();
            if (((0x16 ^ 0x29 ^ (0xE2 ^ 0x8D)) & (182 + 219 - 275 + 102 ^ 116 + 57 - 102 + 109 ^ -" ".length())) < 0) {
                return ((0x5D ^ 0x39 ^ (0x82 ^ 0x87)) & (0x5D ^ 0x4C ^ (0x27 ^ 0x57) ^ -" ".length()) & 1) != 0;
            }
        } else {
            n = constantIndices[0];
        }
        return (n & 1) != 0;
    }

    /**
     * Same Base64-then-decrypt steps as decryptDes, but the whole digest of the key becomes the
     * key bytes with no truncation. Like decryptDes, it reads only constantIndices. Failures are
     * printed and give null.
     */
    private static String decryptEmptyKey(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(constantIndices[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Bridges booleans and ints: callers pass b ? 1 : 0, so isTrue(b ? 1 : 0) is b.
     */
    private static boolean isTrue(int value) {
        return value != 0;
    }

    /**
     * Zero test behind isZeroFlag, which the callers use as a logical NOT.
     */
    private static boolean isZero(int value) {
        return value == 0;
    }

    @Override
    public List<Tag> getValue() {
        // Returns the read-only view itself, so callers can iterate but cannot add or remove
        // children.
        return value;
    }

    /**
     * True when value is non-zero; toString drives its child loop through it with
     * iterator.hasNext() ? 1 : 0.
     */
    private static boolean isNonZeroFlag(int value) {
        final int n;
        if (isTrue(value)) {
            n = constantIndices[1];
            "".length();
            if (" ".length() > (104 + 10 - 46 + 64 ^ 49 + 110 - 144 + 113)) {
                return ((124 + 28 - 151 + 145 ^ 11 + 161 - 16 + 28) & (53 + 92 - 138 + 150 ^
                                129 + 172 - 235 + 117 ^
                                -" ".length()
                        ) & 1) != 0;
            }
        } else {
            n = constantIndices[0];
        }
        return (n & 1) != 0;
    }

    /**
     * Same steps as decryptDes, but the digest algorithm, truncation length, key algorithm, cipher
     * transformation and mode all come from encodedStrings and intConstants. It can therefore run
     * only after initEncodedStrings and initIntConstants, which is why initDecodedStrings is the
     * last step of the static block. Failures print and return null.
     */
    private static String decryptDesWithKeyTable(String encoded, String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance(encodedStrings[constantIndices[11]])
                                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                            intConstants[constantIndices[8]]),
                    encodedStrings[constantIndices[20]]);
            final Cipher cipher = Cipher.getInstance(encodedStrings[constantIndices[62]]);
            cipher.init(intConstants[constantIndices[2]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Non-null test used by isNonNull.
     */
    private static boolean notNull(Object obj) {
        return obj != null;
    }

    /**
     * Sized by constantIndices[21]. Entries 1 to 3 are the lengths of encodedStrings entries, so a
     * null in one of those slots throws NullPointerException here and class loading fails.
     */
    private static void initIntConstants() {
        intConstants = new int[constantIndices[21]];
        // Mixes fixed constants with the negated length of an encodedStrings entry, so this entry,
        // which xorDecode starts from and which selects the first decodedStrings slot, depends on
        // decoded text.
        intConstants[constantIndices[0]] = (constantIndices[22] ^ constantIndices[5] ^ (constantIndices[23] ^ constantIndices[24])) & (constantIndices[25] + constantIndices[26] - constantIndices[27] + constantIndices[28] ^ constantIndices[29] + constantIndices[30] - constantIndices[31] + constantIndices[32] ^ -encodedStrings[constantIndices[7]].length());
        intConstants[constantIndices[1]] = encodedStrings[constantIndices[8]].length();
        intConstants[constantIndices[2]] = encodedStrings[constantIndices[9]].length();
        intConstants[constantIndices[3]] = encodedStrings[constantIndices[10]].length();
        intConstants[constantIndices[4]] = constantIndices[33] ^ constantIndices[34];
        intConstants[constantIndices[5]] = constantIndices[35] ^ constantIndices[36] ^ (constantIndices[37] ^ constantIndices[11]);
        // constantIndices[0] is 0, so this entry equals constantIndices[6] (x ^ 0 = x).
        intConstants[constantIndices[6]] = constantIndices[6] ^ constantIndices[0];
        intConstants[constantIndices[7]] = constantIndices[38] ^ constantIndices[39];
        intConstants[constantIndices[8]] = constantIndices[40] ^ constantIndices[41];
        intConstants[constantIndices[9]] = constantIndices[42] + constantIndices[43] - constantIndices[44] + constantIndices[45] ^ constantIndices[46] + constantIndices[34] - constantIndices[36] + constantIndices[47];
        intConstants[constantIndices[10]] = constantIndices[48] ^ constantIndices[49];
        intConstants[constantIndices[11]] = constantIndices[50] + constantIndices[51] - constantIndices[52] + constantIndices[53] ^ constantIndices[54] + constantIndices[41] - constantIndices[55] + constantIndices[24];
        intConstants[constantIndices[20]] = constantIndices[56] + constantIndices[26] - constantIndices[57] + constantIndices[9] ^ constantIndices[58] + constantIndices[59] - constantIndices[60] + constantIndices[61];
        intConstants[constantIndices[62]] = constantIndices[63] + constantIndices[64] - constantIndices[65] + constantIndices[66] ^ constantIndices[67] + constantIndices[68] - constantIndices[56] + constantIndices[49];
        // This entry later sizes decodedStrings, so it must exceed every intConstants value used
        // as a decodedStrings index.
        intConstants[constantIndices[69]] = constantIndices[1] ^ constantIndices[70] ^ (constantIndices[71] ^ constantIndices[72]);
    }

    /**
     * Maps reference identity to 1 or 0 from constantIndices and returns the low bit, giving a
     * plain boolean to equals.
     */
    private static boolean isSameRefFlag(Object a, Object b) {
        final int n;
        if (isSameRef(a, b)) {
            n = constantIndices[1];
            "".length();
            if (((0x3B ^ 0x65) & ~(0x25 ^ 0x7B)) > 0) {
                return ((0x4A ^ 0x62) & ~(0x70 ^ 0x58) & 1) != 0;
            }
        } else {
            n = constantIndices[0];
        }
        return (n & 1) != 0;
    }

    /**
     * Null test behind isNullFlag, which equals and hashCode use on the list.
     */
    private static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each character with the key character at n
     * % key length, so the key repeats. With a key of length 3, text positions 0, 1, 2, 3 use key
     * characters 0, 1, 2, 0. Unlike xorDecodeLocal, its counters start from intConstants, so it
     * needs that table.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder stringBuilder = new StringBuilder();
        final char[] charArray = key.toCharArray();
        // n walks the key and i walks the text; both start from the same table entry and advance
        // together once per character.
        int n = intConstants[constantIndices[0]];
        final char[] charArray2 = encoded.toCharArray();
        final int length = charArray2.length;
        int i = intConstants[constantIndices[0]];
        while (isTrue(isLessThanFlag(i, length) ? 1 : 0)) {
            final char c = charArray2[i];
            stringBuilder.append((char) (c ^ charArray[n % charArray.length]));
            encodedStrings[constantIndices[5]].length();
            ++n;
            ++i;
            encodedStrings[constantIndices[6]].length();
            "".length();
            if (notNull(null)) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Each slot is produced from a pair of encodedStrings entries (ciphertext, then key or salt)
     * by xorDecode, decryptDesWithKeyTable or decryptDesWithSalt. Slot positions come from
     * intConstants. A DES failure leaves null in a slot; StringBuilder.append then writes "null"
     * for it, while a null passed to replaceAll throws.
     */
    private static void initDecodedStrings() {
        decodedStrings = new String[intConstants[constantIndices[69]]];
        decodedStrings[intConstants[constantIndices[0]]] = decryptDesWithSalt(encodedStrings[constantIndices[69]], encodedStrings[constantIndices[21]]);
        decodedStrings[intConstants[constantIndices[1]]] = xorDecode(encodedStrings[constantIndices[73]], encodedStrings[constantIndices[68]]);
        decodedStrings[intConstants[constantIndices[2]]] = decryptDesWithSalt(encodedStrings[constantIndices[74]], encodedStrings[constantIndices[75]]);
        decodedStrings[intConstants[constantIndices[3]]] = xorDecode(encodedStrings[constantIndices[76]], encodedStrings[constantIndices[53]]);
        decodedStrings[intConstants[constantIndices[4]]] = xorDecode(encodedStrings[constantIndices[77]], encodedStrings[constantIndices[27]]);
        decodedStrings[intConstants[constantIndices[5]]] = xorDecode(encodedStrings[constantIndices[78]], encodedStrings[constantIndices[79]]);
        decodedStrings[intConstants[constantIndices[6]]] = decryptDesWithKeyTable(encodedStrings[constantIndices[71]], encodedStrings[constantIndices[80]]);
        decodedStrings[intConstants[constantIndices[7]]] = decryptDesWithKeyTable(encodedStrings[constantIndices[81]], encodedStrings[constantIndices[82]]);
        decodedStrings[intConstants[constantIndices[8]]] = decryptDesWithKeyTable(encodedStrings[constantIndices[83]], encodedStrings[constantIndices[56]]);
        decodedStrings[intConstants[constantIndices[9]]] = xorDecode(encodedStrings[constantIndices[84]], encodedStrings[constantIndices[85]]);
        decodedStrings[intConstants[constantIndices[10]]] = decryptDesWithKeyTable(encodedStrings[constantIndices[86]], encodedStrings[constantIndices[37]]);
        decodedStrings[intConstants[constantIndices[11]]] = decryptDesWithKeyTable(encodedStrings[constantIndices[87]], encodedStrings[constantIndices[23]]);
        decodedStrings[intConstants[constantIndices[20]]] = xorDecode(encodedStrings[constantIndices[88]], encodedStrings[constantIndices[26]]);
    }

    /**
     * Returns multiplier * super.hashCode() plus either a table constant (null list) or
     * value.hashCode(). The multiplier is intConstants[constantIndices[62]]. The list hash of the
     * unmodifiable view delegates to the backing list and depends on its contents, so lists that
     * are equal by equals hash alike. type is not included, matching equals, which does not
     * compare it either.
     */
    @Override
    public int hashCode() {
        int n = intConstants[constantIndices[62]];
        int hashCode = super.hashCode();
        // The name-based hash from Tag is scaled before the list part is added; int overflow
        // simply wraps, which is harmless for a hash.
        final int n2 = intConstants[constantIndices[62]] * hashCode;
        final int n3;
        if (isTrue(isNullFlag(value) ? 1 : 0)) {
            n3 = intConstants[constantIndices[0]];
            encodedStrings[constantIndices[89]].length();
            "".length();
            if (isNonPositive(constantIndices[90] ^ constantIndices[91] ^ (constantIndices[92] ^ constantIndices[36]))) {
                return (constantIndices[93] ^ constantIndices[70] ^ (constantIndices[94] ^ constantIndices[31])) & (constantIndices[73] ^ constantIndices[95] ^ (constantIndices[96] ^ constantIndices[97]) ^ -encodedStrings[constantIndices[70]].length());
            }
        } else {
            n3 = value.hashCode();
        }
        // Combines the two parts in the usual prime-multiplier style.
        hashCode = n2 + n3;
        return hashCode;
    }

    /**
     * Non-positive test, read by hashCode.
     */
    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    /**
     * Builds a header from decodedStrings fragments around an optional name part, the child count
     * and the element type name. It then appends each child's own toString, wrapped in fragments 8
     * and 11, and ends with fragment 20. Nested lists render recursively through their children's
     * toString.
     */
    @Override
    public String toString() {
        final String name = getName();
        String s = decodedStrings[intConstants[constantIndices[0]]];
        // The && short-circuits, so name.equals is reached only for a non-null name; the name part
        // is used only when the name differs from decodedStrings[1].
        if (isTrue(isNonNull(name) ? 1 : 0) && isTrue(isZeroFlag(name.equals(decodedStrings[intConstants[constantIndices[1]]]) ? 1 : 0) ? 1 : 0)) {
            s = String.valueOf(new StringBuilder().append(decodedStrings[intConstants[constantIndices[2]]]).append(getName()).append(decodedStrings[intConstants[constantIndices[3]]]));
        }
        final StringBuilder stringBuilder = new StringBuilder();
        // Header order is fragment 4, name part, fragment 5, size, fragment 6, type name, fragment
        // 7.
        stringBuilder.append(String.valueOf(new StringBuilder().append(decodedStrings[intConstants[constantIndices[4]]]).append(s).append(decodedStrings[intConstants[constantIndices[5]]]).append(value.size()).append(decodedStrings[intConstants[constantIndices[6]]]).append(NBTUtils.getTypeName(type)).append(decodedStrings[intConstants[constantIndices[7]]])));
        encodedStrings[constantIndices[0]].length();
        final Iterator<Tag> iterator = value.iterator();
        // Walks the read-only view in list order; a child list gets its own nested rendering.
        while (isTrue(isNonZeroFlag(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            final Tag k = iterator.next();
            // replaceAll treats its first argument as a regular expression and its second as a
            // replacement in which $ and backslash are special, so changing fragments 9 or 10
            // changes the matching rules, not just the literal text.
            stringBuilder.append(String.valueOf(new StringBuilder().append(decodedStrings[intConstants[constantIndices[8]]]).append(k.toString().replaceAll(decodedStrings[intConstants[constantIndices[9]]], decodedStrings[intConstants[constantIndices[10]]])).append(decodedStrings[intConstants[constantIndices[11]]])));
            encodedStrings[constantIndices[1]].length();
            encodedStrings[constantIndices[2]].length();
            "".length();
            if (isTrue((constantIndices[12] ^ constantIndices[13] ^ (constantIndices[14] ^ constantIndices[15])) & (constantIndices[16] ^ constantIndices[17] ^ (constantIndices[18] ^ constantIndices[19]) ^ -encodedStrings[constantIndices[3]].length()))) {
                return null;
            }
        }
        // Closing fragment, appended once after all children.
        stringBuilder.append(decodedStrings[intConstants[constantIndices[20]]]);
        encodedStrings[constantIndices[4]].length();
        return String.valueOf(stringBuilder);
    }

    /**
     * Same repeating-key XOR as xorDecode, but its counters start from constantIndices[0], which
     * is 0, and it reads neither intConstants nor encodedStrings. That lets initEncodedStrings
     * call it while encodedStrings is still being built and before intConstants exists.
     */
    private static String xorDecodeLocal(final String encoded, final String key) {
        final String s = new String(
                Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder stringBuilder = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int n = constantIndices[0];
        final char[] charArray2 = s.toCharArray();
        final int length = charArray2.length;
        int i = constantIndices[0];
        while (isLessThan(i, length)) {
            final char c = charArray2[i];
            stringBuilder.append((char) (c ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if ("   ".length() < "   ".length()) {
                return null;
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Checks in order: same reference, super.equals, runtime class, then the list (both null, one
     * null, then List.equals). Every exit returns either intConstants[constantIndices[1]] != 0
     * (same reference and the final fall-through) or intConstants[constantIndices[0]] != 0 (each
     * mismatch). The element type field is never compared.
     */
    @Override
    public boolean equals(Object other) {
        if (isTrue(isSameRefFlag(this, other) ? 1 : 0)) {
            return intConstants[constantIndices[1]] != 0;
        }
        if (isTrue(isZeroFlag(super.equals(other) ? 1 : 0) ? 1 : 0)) {
            return intConstants[constantIndices[0]] != 0;
        }
        if (isTrue(isZeroFlag((other instanceof ListTag) ? 1 : 0) ? 1 : 0)) {
            return intConstants[constantIndices[0]] != 0;
        }
        // The instanceof exit above runs first, so this cast cannot throw ClassCastException.
        final ListTag listTag = (ListTag) other;
        // When both lists are null neither exit fires and control falls through to the final
        // return, the same one used when List.equals matches.
        if (isTrue(isNullFlag(value) ? 1 : 0)) {
            if (isTrue(isNonNull(listTag.value) ? 1 : 0)) {
                return intConstants[constantIndices[0]] != 0;
            }
        } else if (isTrue(isZeroFlag(value.equals(listTag.value) ? 1 : 0) ? 1 : 0)) {
            return intConstants[constantIndices[0]] != 0;
        }
        return intConstants[constantIndices[1]] != 0;
    }

    /**
     * Uses the whole digest of the salt as key bytes with no truncation. The digest algorithm, key
     * algorithm, transformation and mode come from encodedStrings[constantIndices[98]], [99],
     * [100] and intConstants[constantIndices[2]]. Failures print and return null.
     */
    private static String decryptDesWithSalt(final String encoded, final String salt) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance(encodedStrings[constantIndices[98]])
                            .digest(salt.getBytes(StandardCharsets.UTF_8)),
                    encodedStrings[constantIndices[99]]);
            final Cipher cipher = Cipher.getInstance(encodedStrings[constantIndices[100]]);
            cipher.init(intConstants[constantIndices[2]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps a null reference to 1 and anything else to 0, then returns the low bit.
     */
    private static boolean isNullFlag(Object obj) {
        final int n;
        if (isNull(obj)) {
            n = constantIndices[1];
            "".length();
            if ("  ".length() != "  ".length()) {
                return ((0x63 ^ 0x7F) & ~(0xB ^ 0x17) & 1) != 0;
            }
        } else {
            n = constantIndices[0];
        }
        return (n & 1) != 0;
    }

    /**
     * super(name) hands the name to Tag. The list is wrapped, not copied, so later changes to the
     * caller's list show through getValue, toString, equals and hashCode, and a null list makes
     * Collections.unmodifiableList throw NullPointerException.
     */
    public ListTag(String name, Class<? extends Tag> elementType, List<Tag> values) {
        super(name);
        type = elementType;
        value = Collections.unmodifiableList(values);
    }

    /**
     * Less-than turned into a 1/0 flag and back; it drives the character loop in xorDecode.
     */
    private static boolean isLessThanFlag(int a, int b) {
        final int n;
        if (isLessThan(a, b)) {
            n = constantIndices[1];
            "".length();
            if ("   ".length() == ((87 + 103 - 32 + 46 ^ 58 + 73 - 121 + 129) & (0xEC ^ 0x90 ^ (0x29 ^ 0x12) ^ -" ".length()))) {
                return ((0x1E ^ 0x38 ^ (0x14 ^ 0x7D)) & ("   ".length() ^ (0x2E ^ 0x62) ^ -" ".length()) & 1) != 0;
            }
        } else {
            n = constantIndices[0];
        }
        return (n & 1) != 0;
    }

    /**
     * Plain comparison; xorDecodeLocal uses it directly and xorDecode reaches it through
     * isLessThanFlag.
     */
    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    /**
     * True only for 0, so isZeroFlag(b ? 1 : 0) is !b; equals and toString use it this way as a
     * negation.
     */
    private static boolean isZeroFlag(int value) {
        final int n;
        if (isZero(value)) {
            n = constantIndices[1];
            "".length();
            if ("   ".length() < 0) {
                return ((0x5C ^ 0x75) & ~(0x43 ^ 0x6A) & 1) != 0;
            }
        } else {
            n = constantIndices[0];
        }
        return (n & 1) != 0;
    }

    /**
     * Returns the element class given to the constructor, which is never checked against the
     * children actually in the list.
     */
    public Class<? extends Tag> getType() {
        return type;
    }


}
