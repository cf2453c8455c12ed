/*
 * Represents an immutable named tag whose value is a map from string keys to child Tag objects,
 * with equality, hashing and a text form built on top of the parent Tag. The text that toString
 * emits is made of fragments from labelStrings, which the static initializer produces once per
 * class load by Base64-decoding and then deciphering or XOR-decoding stored string pairs. The
 * static tables are built in a fixed order: indexTable first, then encodedStrings, valueTable and
 * labelStrings, because each later step reads the earlier tables. Small boolean helpers wrap the
 * comparisons, turning each predicate into a bit taken from indexTable.
 */
package org.eltevik;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CompoundTag extends Tag {
    /**
     * Read-only view of the map given to the constructor; getValue, equals, hashCode and toString
     * all go through this view.
     */
    private final Map<String, Tag> value;
    /**
     * Shared table built by initValueTable; it supplies label slot indexes, the hash multiplier, a
     * key length, the cipher mode and the equals outcomes, so every instance depends on it being
     * filled at class load.
     */
    private static int[] valueTable;
    /**
     * Intermediate strings produced at class load; they serve as ciphertexts, keys and algorithm
     * names for the label decoders, and their lengths feed valueTable.
     */
    private static String[] encodedStrings;
    /**
     * Decoded text fragments that toString stitches together; slots are addressed through
     * valueTable, so initLabelStrings and toString must use the same lookup chain for each
     * fragment.
     */
    private static String[] labelStrings;
    /**
     * Root constant table; every other table and most helpers index through it, so it has to be
     * filled first.
     */
    private static int[] indexTable;

    static {
        // Order matters: initEncodedStrings reads only indexTable, initValueTable reads lengths of
        // encodedStrings entries, and initLabelStrings needs all three; an exception here surfaces
        // as ExceptionInInitializerError and leaves the class unusable.
        initIndexTable();
        initEncodedStrings();
        initValueTable();
        initLabelStrings();
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    // Base64-decodes the input, then XORs it with the repeating key.
    private static String xorDecodeWithKey(String encoded, String key) {
        // The Base64 bytes are turned back into a UTF-8 string before XORing, so the XOR works on
        // UTF-16 chars rather than raw bytes, and byte sequences that are not valid UTF-8 become
        // replacement characters first.
        byte[] decoded = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
        encoded = new String(decoded, StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // keyIndex and i start from the same valueTable entry and are incremented together, so the
        // key position matches the text position; with a three-char key, position 4 uses key char
        // 4 % 3 = 1.
        int keyIndex = valueTable[indexTable[0]];
        char[] encodedChars = encoded.toCharArray();
        int len = encodedChars.length;
        for (int i = valueTable[indexTable[0]]; isNonZero(lessThanFlag(i, len) ? 1 : 0); keyIndex++, i++) {
            char encodedChar = encodedChars[i];
            // The modulo repeats the key as often as the text needs, and the cast back to char
            // keeps each result within 16 bits.
            result.append((char) (encodedChar ^ keyChars[keyIndex % keyChars.length]));
            encodedStrings[indexTable[47]].length();
            encodedStrings[indexTable[84]].length();
            "".length();
            if (isZero(indexTable[42] ^ indexTable[85] ^ (indexTable[86] ^ indexTable[9]))) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    /**
     * Each *Flag helper converts its predicate into an int, using indexTable[1] when the predicate
     * holds and indexTable[0] otherwise, then returns the low bit; indexTable[1] is 1, so a match
     * here yields true.
     */
    private static boolean identicalFlag(Object obj1, Object obj2) {
        int flag;
        if (isIdentical(obj1, obj2)) {
            flag = indexTable[1];
            "".length();
            if ("  ".length() >= "   ".length()) {
                return ((0xd0 ^ 0x97) & ~(0x85 ^ 0xc2) & 1) != 0;
            }
        } else {
            flag = indexTable[0];
        }

        return (flag & 1) != 0;
    }

    /**
     * Derives a DES key by hashing the key text, then decrypts Base64 ciphertext and reads the
     * plaintext as UTF-8; it reads only indexTable, so initEncodedStrings can call it before
     * valueTable exists.
     */
    private static String desDecryptWithKey(String encrypted, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            // Arrays.copyOf truncates the digest or pads it with zero bytes; DES keys are 8 bytes
            // long, so this length decides whether cipher.init accepts the key or the call ends in
            // the catch block.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(keyBytes, indexTable[9]), "DES");
            // Given only the algorithm name, the standard provider applies its default ECB mode
            // with PKCS5 padding, so the ciphertext must be whole 8-byte blocks with valid
            // padding.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(decoded);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isIdentical(Object obj1, Object obj2) {
        return obj1 == obj2;
    }

    @Override
    public Map<String, Tag> getValue() {
        // Returns the unmodifiable view, so callers that try put or remove get
        // UnsupportedOperationException.
        return this.value;
    }

    @Override
    public String toString() {
        String name = this.getName();
        String append = labelStrings[valueTable[indexTable[0]]];
        // The && short-circuits, so name.equals runs only for a non-null name, and zeroFlag
        // inverts its result; a non-null name different from the indexTable[1] label gets framed
        // by two label fragments, otherwise the indexTable[0] fragment stays.
        if (isNonZero(notNullFlag(name) ? 1 : 0) && isNonZero(zeroFlag(name.equals(labelStrings[valueTable[indexTable[1]]]) ? 1 : 0) ? 1 : 0)) {
            append = String.valueOf((new StringBuilder()).append(labelStrings[valueTable[indexTable[2]]]).append(this.getName()).append(labelStrings[valueTable[indexTable[4]]]));
        }

        StringBuilder bldr = new StringBuilder();
        // Header: an opening label, the name part, a separator label, the entry count from the
        // map's size, then another label.
        bldr.append(String.valueOf((new StringBuilder()).append(labelStrings[valueTable[indexTable[5]]]).append(append)
                .append(labelStrings[valueTable[indexTable[6]]]).append(this.value.size())
                .append(labelStrings[valueTable[indexTable[7]]])));
        encodedStrings[indexTable[79]].length();
        // Entries come out in the backing map's iteration order, so the text is only as ordered as
        // the map the caller supplied.
        Iterator iterator = this.value.entrySet().iterator();

        while (isNonZero(nonZeroFlag(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            Map.Entry<String, Tag> entry = (Map.Entry) iterator.next();
            // Each child's own toString is embedded; replaceAll treats the first label as a
            // regular expression and the second as a replacement in which $ and backslash are
            // special, so those labels must be valid in those roles.
            bldr.append(String.valueOf((new StringBuilder()).append(labelStrings[valueTable[indexTable[8]]])
                    .append(entry.getValue().toString().replaceAll(labelStrings[valueTable[indexTable[9]]], labelStrings[valueTable[indexTable[10]]]))
                    .append(labelStrings[valueTable[indexTable[11]]])));
            encodedStrings[indexTable[80]].length();
            encodedStrings[indexTable[81]].length();
            "".length();
            if (isPositive(-encodedStrings[indexTable[82]].length())) {
                return null;
            }
        }

        // Closing label appended once after all entries; an empty map gives just the header
        // followed by this label.
        bldr.append(labelStrings[valueTable[indexTable[12]]]);
        encodedStrings[indexTable[83]].length();
        return String.valueOf(bldr);
    }

    public CompoundTag(String name, Map<String, Tag> value) {
        super(name);
        // Collections.unmodifiableMap throws NullPointerException for a null map and wraps rather
        // than copies, so later changes the caller makes to its own map show through this tag.
        this.value = Collections.unmodifiableMap(value);
    }

    /**
     * Same conversion as identicalFlag; the predicate is a non-null reference.
     */
    private static boolean notNullFlag(Object obj) {
        int flag;
        if (isNotNull(obj)) {
            flag = indexTable[1];
            "".length();
            if (-" ".length() == " ".length()) {
                return ((0xe5 ^ 0xa8 ^ (0x69 ^ 0xb)) & (0xcd ^ 0xb3 ^ (0x15 ^ 0x44) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = indexTable[0];
        }

        return (flag & 1) != 0;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    @Override
    public boolean equals(Object obj) {
        // Checks run in order: same reference, then the parent's equals, then the runtime type,
        // then the maps; each outcome is read from valueTable through indexTable[1] or
        // indexTable[0] instead of a literal, so those entries decide the true or false returned.
        if (isNonZero(identicalFlag(this, obj) ? 1 : 0)) {
            return valueTable[indexTable[1]] != 0;
        } else if (isNonZero(zeroFlag(super.equals(obj) ? 1 : 0) ? 1 : 0)) {
            return valueTable[indexTable[0]] != 0;
        } else if (isNonZero(zeroFlag(obj instanceof CompoundTag ? 1 : 0) ? 1 : 0)) {
            return valueTable[indexTable[0]] != 0;
        } else {
            // The cast is reached only after the instanceof check above has passed.
            CompoundTag other = (CompoundTag) obj;
            // When this map is null the tags match only if the other map is null too; otherwise
            // Map.equals compares entries regardless of map implementation.
            if (isNonZero(nullFlag(this.value) ? 1 : 0)) {
                if (isNonZero(notNullFlag(other.value) ? 1 : 0)) {
                    return valueTable[indexTable[0]] != 0;
                }
            } else if (isNonZero(zeroFlag(this.value.equals(other.value) ? 1 : 0) ? 1 : 0)) {
                return valueTable[indexTable[0]] != 0;
            }

            // Reached when both maps are null or both are equal.
            return valueTable[indexTable[1]] != 0;
        }
    }

    // Fills the table of constants used to index the other tables.
    private static void initIndexTable() {
        // Holds 87 constants; in expressions mixing + and ^, Java binds + tighter, so a + b - c +
        // d ^ e + f means (a + b - c + d) ^ (e + f).
        indexTable = new int[87];
        indexTable[0] = (152 + 18 - 154 + 139 ^ 97 + 31 - 64 + 114) & (0xcf ^ 0x9e ^ (0x69 ^ 0x11) ^ -" ".length());
        // Entries 1, 2 and 4 are lengths of one-, two- and three-space strings, so they hold 1, 2
        // and 3; the flag helpers rely on entry 1 being 1.
        indexTable[1] = " ".length();
        indexTable[2] = "  ".length();
        indexTable[3] = 0x54 ^ 0x13 ^ (0xc4 ^ 0x8e);
        indexTable[4] = "   ".length();
        indexTable[5] = 0x57 ^ 0x53;
        indexTable[6] = 0x60 ^ 0x68 ^ (0xb ^ 6);
        indexTable[7] = 125 + 19 - 130 + 166 ^ 141 + 118 - 104 + 23;
        indexTable[8] = 0x94 ^ 0x93;
        indexTable[9] = 0x73 ^ 0x44 ^ (0x7c ^ 0x43);
        indexTable[10] = 0x70 ^ 0x79;
        indexTable[11] = 0xcf ^ 0xc5;
        indexTable[12] = 0x8c ^ 0x87;
        indexTable[13] = 0x9e ^ 0x92;
        indexTable[14] = 0xb7 ^ 0x86 ^ (0xbb ^ 0x84);
        indexTable[15] = 0xa ^ 5;
        indexTable[16] = 0x82 ^ 0x92;
        indexTable[17] = 0x47 ^ 0x2c ^ (2 ^ 0x78);
        indexTable[18] = 93 + 5 - -7 + 60 ^ 105 + 130 - 181 + 129;
        indexTable[19] = 0x22 ^ 0x31;
        indexTable[20] = 0x39 ^ 0x2d;
        indexTable[21] = 0x6f ^ 8 ^ (0xfc ^ 0x8e);
        indexTable[22] = 0x9e ^ 0xa6 ^ (0x98 ^ 0xb6);
        indexTable[23] = 0xe5 ^ 0xa5 ^ (0x2e ^ 0x79);
        indexTable[24] = 84 + 82 - 139 + 113 ^ 35 + 136 - 162 + 139;
        indexTable[25] = 0x6a ^ 0x73;
        indexTable[26] = 0xb5 ^ 0x85 ^ (0x65 ^ 0x4f);
        indexTable[27] = 153 + 99 - 121 + 28 ^ 24 + 17 - -12 + 79;
        indexTable[28] = 0x9a ^ 0x83 ^ (4 ^ 0x23);
        indexTable[29] = 0x9e ^ 0xa8;
        indexTable[30] = (0x89 ^ 0x9d) + (0x23 ^ 0x6e) - (0xa2 ^ 0xad) + (0x4f ^ 0x74);
        indexTable[31] = 101 + 69 - 91 + 51 + (0x7d ^ 0x32) - (0x7f ^ 0x1b) + (0xa ^ 0x12);
        // Entry 32 is the negated length of a one-space string, so it holds -1.
        indexTable[32] = -" ".length();
        indexTable[33] = 0x2b ^ 0x37;
        indexTable[34] = 85 + 38 - 95 + 135 ^ 60 + 169 - 215 + 176;
        indexTable[35] = 0x44 ^ 0xa ^ (0x20 ^ 0x70);
        indexTable[36] = 81 + 232 - 131 + 70 ^ 88 + 138 - 95 + 43;
        indexTable[37] = 142 + 235 - 349 + 216;
        indexTable[38] = (0xa ^ 0x4a) + (131 + 64 - 52 + 32) - (85 + 129 - 70 + 5) + (0x53 ^ 0x33);
        indexTable[39] = 0x74 ^ 0x44;
        indexTable[40] = 171 + 194 - 304 + 139 ^ 104 + 36 - 120 + 154;
        indexTable[41] = 0x10 ^ 0x24;
        indexTable[42] = 155 + 216 - 324 + 191 ^ 65 + 5 - -49 + 31;
        indexTable[43] = 0x9b ^ 0x84;
        indexTable[44] = 0x4d ^ 0x6d;
        indexTable[45] = 0x18 ^ 0x5a ^ (0xea ^ 0x89);
        indexTable[46] = 0xb9 ^ 0x9b;
        indexTable[47] = 0xae ^ 0x8c ^ (0xcc ^ 0xc6);
        indexTable[48] = 0x2f ^ 0x60;
        indexTable[49] = (4 ^ 0x12) + (0x44 ^ 9) - -(0x72 ^ 0x4f) + "  ".length();
        indexTable[50] = 59 + 191 - 108 + 51;
        indexTable[51] = 0x7d ^ 0x2f ^ (0x17 ^ 0x27);
        indexTable[52] = 0x6f ^ 8;
        indexTable[53] = 111 + 97 - 69 + 32;
        indexTable[54] = 0x25 ^ 0x6b;
        indexTable[55] = 26 + 12 - 3 + 98 ^ 5 + 113 - 105 + 177;
        indexTable[56] = 27 + 80 - 57 + 103;
        indexTable[57] = 0xf0 ^ 0xb0;
        indexTable[58] = 129 + 15 - 59 + 55;
        indexTable[59] = 0x5d ^ 0x5a ^ (0x28 ^ 0x64);
        indexTable[60] = 0xc2 ^ 0x86;
        indexTable[61] = 143 + 33 - 103 + 75;
        indexTable[62] = 125 + 95 - 81 + 19 + (0xc9 ^ 0x9d) - (17 + 69 - -2 + 78) + (0xc0 ^ 0x97);
        indexTable[63] = (0xf6 ^ 0x8a) + (0x7b ^ 0x61) - (0xc ^ 0x3e) + (0xe4 ^ 0x8a);
        indexTable[64] = 0x33 ^ 0x72 ^ (0xa1 ^ 0x9a);
        indexTable[65] = 29 + 2 - -5 + 95;
        indexTable[66] = 0x97 ^ 0xc2 ^ (0xa ^ 0x13);
        indexTable[67] = 0x4e ^ 0xb;
        indexTable[68] = 68 + 35 - 27 + 90;
        indexTable[69] = 0x34 ^ 6;
        indexTable[70] = 0x4a ^ 0x5c ^ (0x84 ^ 0xad);
        indexTable[71] = "   ".length() ^ (0xd ^ 0x67);
        indexTable[72] = 84 + 212 - 171 + 97 ^ 40 + 38 - -37 + 61;
        indexTable[73] = 0x4a ^ 0x73;
        indexTable[74] = 0x64 ^ 0x4e;
        indexTable[75] = 126 + 112 - 225 + 121;
        indexTable[76] = " ".length() ^ (0x5d ^ 0x2c);
        indexTable[77] = 0xb ^ 0x41;
        indexTable[78] = 0x2f ^ 0x32 ^ (0x73 ^ 0x3b);
        indexTable[79] = 0xbb ^ 0x98;
        indexTable[80] = 0x12 ^ 0x36;
        indexTable[81] = 55 + 40 - 60 + 92 ^ (0x35 ^ 0x6f);
        indexTable[82] = 0x3a ^ 0x1c;
        indexTable[83] = 8 ^ 0x2f;
        indexTable[84] = 0xc5 ^ 0xad ^ (0x22 ^ 0x63);
        indexTable[85] = 9 ^ 0x22;
        indexTable[86] = 0x41 ^ 0x1f;
    }

    private static void initLabelStrings() {
        // The array length and every slot index are read through valueTable, and each slot pairs
        // an encodedStrings ciphertext with an encodedStrings key; a decoder that fails leaves
        // null in its slot, which toString would then append or pass to replaceAll.
        labelStrings = new String[valueTable[indexTable[3]]];
        labelStrings[valueTable[indexTable[0]]] = desDecryptWithDigest(encodedStrings[indexTable[4]], encodedStrings[indexTable[5]]);
        labelStrings[valueTable[indexTable[1]]] = xorDecodeWithKey(encodedStrings[indexTable[6]], encodedStrings[indexTable[7]]);
        labelStrings[valueTable[indexTable[2]]] = desDecryptWithDigest(encodedStrings[indexTable[8]], encodedStrings[indexTable[9]]);
        labelStrings[valueTable[indexTable[4]]] = xorDecodeWithKey(encodedStrings[indexTable[10]], encodedStrings[indexTable[11]]);
        labelStrings[valueTable[indexTable[5]]] = xorDecodeWithKey(encodedStrings[indexTable[12]], encodedStrings[indexTable[13]]);
        labelStrings[valueTable[indexTable[6]]] = desDecryptWithDigest(encodedStrings[indexTable[3]], encodedStrings[indexTable[14]]);
        labelStrings[valueTable[indexTable[7]]] = desDecryptWithDigest(encodedStrings[indexTable[15]], encodedStrings[indexTable[16]]);
        // decryptWithDigest and desDecryptWithDigest take their algorithm names from
        // encodedStrings, so these calls depend on initEncodedStrings having filled those entries.
        labelStrings[valueTable[indexTable[8]]] = decryptWithDigest(encodedStrings[indexTable[17]], encodedStrings[indexTable[18]]);
        labelStrings[valueTable[indexTable[9]]] = decryptWithDigest(encodedStrings[indexTable[19]], encodedStrings[indexTable[20]]);
        labelStrings[valueTable[indexTable[10]]] = desDecryptWithDigest(encodedStrings[indexTable[21]], encodedStrings[indexTable[22]]);
        labelStrings[valueTable[indexTable[11]]] = xorDecodeWithKey(encodedStrings[indexTable[23]], encodedStrings[indexTable[24]]);
        labelStrings[valueTable[indexTable[12]]] = desDecryptWithDigest(encodedStrings[indexTable[25]], encodedStrings[indexTable[26]]);
    }

    /**
     * Same XOR decoding as xorDecodeWithKey, but the starting positions come from indexTable
     * alone, which lets initEncodedStrings use it before valueTable is built.
     */
    private static String xorDecodeWithKeyAlt(String encoded, String key) {
        byte[] decoded = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
        encoded = new String(decoded, StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = indexTable[0];
        char[] encodedChars = encoded.toCharArray();
        int len = encodedChars.length;

        // keyIndex steps in the loop header and i at the end of the body, so both still advance
        // once per character and stay equal.
        for (int i = indexTable[0]; isLessThan(i, len); ++keyIndex) {
            char encodedChar = encodedChars[i];
            result.append((char) (encodedChar ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++i;
            "".length();
            if ((0x46 ^ 0x42) <= 0) {
                return null;
            }
        }

        return String.valueOf(result);
    }

    @Override
    public int hashCode() {
        // The hash is the valueTable multiplier times the parent hash plus the map hash; int
        // arithmetic silently wraps on overflow.
        int baseHash = valueTable[indexTable[13]];
        int result = super.hashCode();
        int scaled = valueTable[indexTable[13]] * result;
        int valueHash;
        if (isNonZero(nullFlag(this.value) ? 1 : 0)) {
            valueHash = valueTable[indexTable[0]];
            encodedStrings[indexTable[27]].length();
            "".length();
            if (isZero(indexTable[16] ^ indexTable[20])) {
                return (indexTable[28] ^ indexTable[29]) & (indexTable[30] ^ indexTable[31] ^ indexTable[32]);
            }
        } else {
            // Map.hashCode sums the entry hashes, so maps that are equal give equal values here,
            // keeping hashCode consistent with equals.
            valueHash = this.value.hashCode();
        }
        result = scaled + valueHash;
        return result;
    }

    /**
     * Same conversion as identicalFlag; the predicate is n being 0, which callers use to negate a
     * boolean encoded as 1 or 0.
     */
    private static boolean zeroFlag(int n) {
        int flag;
        if (isZero(n)) {
            flag = indexTable[1];
            "".length();
            if (-(158 + 98 - 88 + 19 ^ 166 + 93 - 222 + 153) >= 0) {
                return ((0x77 ^ 0x53 ^ (0x33 ^ 0x25)) & (0x21 ^ 0xd ^ (4 ^ 0x1a) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = indexTable[0];
        }

        return (flag & 1) != 0;
    }

    /**
     * Same conversion as identicalFlag; the predicate is a null reference.
     */
    private static boolean nullFlag(Object obj) {
        int flag;
        if (isNull(obj)) {
            flag = indexTable[1];
            "".length();
            if (-" ".length() > 0) {
                return ((0x47 ^ 0x1a ^ (0x71 ^ 0x22)) & (0x76 ^ 0x2d ^ (0x5e ^ 0xb) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = indexTable[0];
        }

        return (flag & 1) != 0;
    }

    /**
     * Same conversion as identicalFlag; the predicate is any non-zero n, used to pass
     * iterator.hasNext through to the loop.
     */
    private static boolean nonZeroFlag(int n) {
        int flag;
        if (isNonZero(n)) {
            flag = indexTable[1];
            "".length();
            if ("  ".length() == 0) {
                return ((0x9f ^ 0xac) & ~(0x69 ^ 0x5a) & 1) != 0;
            }
        } else {
            flag = indexTable[0];
        }

        return (flag & 1) != 0;
    }

    /**
     * Same conversion as identicalFlag; the predicate is a < b, used as the loop bound in
     * xorDecodeWithKey.
     */
    private static boolean lessThanFlag(int a, int b) {
        int flag;
        if (isLessThan(a, b)) {
            flag = indexTable[1];
            "".length();
            if ((0x46 ^ 0x42) < ((0xd ^ 0x41) & ~(0x75 ^ 0x39))) {
                return ((0x33 ^ 0x2c) & ~(0x66 ^ 0x79) & 1) != 0;
            }
        } else {
            flag = indexTable[0];
        }

        return (flag & 1) != 0;
    }

    private static void initEncodedStrings() {
        // Builds the intermediate strings with decoders that read at most indexTable, since
        // valueTable is not filled yet; slots not assigned here stay null, and reading the length
        // of such a slot throws NullPointerException.
        encodedStrings = new String[indexTable[74]];
        encodedStrings[indexTable[0]] = xorDecodeWithKeyAlt("", "");
        encodedStrings[indexTable[1]] = desDecryptWithKey("", "");
        encodedStrings[indexTable[2]] = desDecryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[4]] = desDecryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[5]] = desDecryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[6]] = xorDecodeWithKeyAlt("", "");
        encodedStrings[indexTable[7]] = desDecryptWithKey("", "");
        encodedStrings[indexTable[8]] = desDecryptWithKey("", "");
        encodedStrings[indexTable[9]] = xorDecodeWithKeyAlt("", "");
        encodedStrings[indexTable[10]] = xorDecodeWithKeyAlt("", "");
        encodedStrings[indexTable[11]] = desDecryptWithKey("", "");
        encodedStrings[indexTable[12]] = desDecryptWithKey("", "");
        encodedStrings[indexTable[13]] = xorDecodeWithKeyAlt("", "");
        encodedStrings[indexTable[3]] = desDecryptWithKey("", "");
        encodedStrings[indexTable[14]] = xorDecodeWithKeyAlt("", "");
        encodedStrings[indexTable[15]] = desDecryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[16]] = desDecryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[17]] = desDecryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[18]] = xorDecodeWithKeyAlt("", "");
        encodedStrings[indexTable[19]] = desDecryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[20]] = xorDecodeWithKeyAlt("", "");
        encodedStrings[indexTable[21]] = desDecryptWithKey("", "");
        encodedStrings[indexTable[22]] = xorDecodeWithKeyAlt("", "");
        encodedStrings[indexTable[23]] = xorDecodeWithKeyAlt("", "");
        encodedStrings[indexTable[24]] = desDecryptWithKey("", "");
        encodedStrings[indexTable[25]] = desDecryptWithKey("", "");
        encodedStrings[indexTable[26]] = desDecryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[27]] = xorDecodeWithKeyAlt("", "");
        encodedStrings[indexTable[33]] = desDecryptWithKey("", "");
        encodedStrings[indexTable[34]] = xorDecodeWithKeyAlt("", "");
        encodedStrings[indexTable[35]] = desDecryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[43]] = xorDecodeWithKeyAlt("", "");
        encodedStrings[indexTable[44]] = desDecryptWithKey("", "");
        encodedStrings[indexTable[45]] = desDecryptWithKey("", "");
        encodedStrings[indexTable[46]] = desDecryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[79]] = desDecryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[80]] = xorDecodeWithKeyAlt("", "");
        encodedStrings[indexTable[81]] = desDecryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[82]] = desDecryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[83]] = xorDecodeWithKeyAlt("", "");
        encodedStrings[indexTable[47]] = xorDecodeWithKeyAlt("", "");
        encodedStrings[indexTable[84]] = desDecryptEmptyAlgorithm("", "");
    }

    private static void initValueTable() {
        // Entries mix indexTable arithmetic with lengths of encodedStrings entries, so a null
        // entry there makes class loading fail with a NullPointerException wrapped in
        // ExceptionInInitializerError.
        valueTable = new int[indexTable[14]];
        valueTable[indexTable[0]] = (indexTable[36] ^ indexTable[24] ^ (indexTable[37] ^ indexTable[38]))
                & (indexTable[39] + indexTable[40] - indexTable[19] + indexTable[28] ^ indexTable[24] + indexTable[41] - indexTable[32] + indexTable[42]
                ^ -encodedStrings[indexTable[43]].length());
        // These lengths tie valueTable to the strings from initEncodedStrings; changing those
        // strings changes the equals outcomes, the cipher mode and a label slot.
        valueTable[indexTable[1]] = encodedStrings[indexTable[44]].length();
        valueTable[indexTable[2]] = encodedStrings[indexTable[45]].length();
        valueTable[indexTable[4]] = encodedStrings[indexTable[46]].length();
        valueTable[indexTable[5]] = (indexTable[47] ^ indexTable[48] ^ (indexTable[49] ^ indexTable[50]));
        valueTable[indexTable[6]] = (indexTable[51] ^ indexTable[52]);
        // As in initIndexTable, + binds tighter than ^, so each of these expressions is one sum
        // XORed with another sum.
        valueTable[indexTable[7]] = indexTable[53] + indexTable[21] - indexTable[54] + indexTable[55] ^ indexTable[56] + indexTable[57] - indexTable[38] + indexTable[58];
        valueTable[indexTable[8]] = indexTable[59] + indexTable[3] - indexTable[60] + indexTable[61] ^ indexTable[62] + indexTable[40] - indexTable[63]
                + indexTable[42];
        valueTable[indexTable[9]] = indexTable[30] ^ indexTable[31];
        valueTable[indexTable[10]] = indexTable[4] + indexTable[53] - indexTable[64] + indexTable[65] ^ indexTable[66] + indexTable[17] - indexTable[67]
                + indexTable[68];
        valueTable[indexTable[11]] = (indexTable[69] ^ indexTable[70] ^ (indexTable[71] ^ indexTable[72]));
        valueTable[indexTable[12]] = indexTable[73] + indexTable[6] - indexTable[74] + indexTable[75] ^ indexTable[76] + indexTable[1] - indexTable[9]
                + indexTable[47];
        valueTable[indexTable[13]] = (indexTable[15] ^ indexTable[16]);
        valueTable[indexTable[3]] = indexTable[77] ^ indexTable[33] ^ (indexTable[15] ^ indexTable[78]);
    }

    /**
     * Hashes the key and uses the full digest as key bytes without truncation, then Base64-decodes
     * and decrypts; it reads none of the static tables, so initEncodedStrings can call it at any
     * point.
     */
    private static String desDecryptEmptyAlgorithm(String encrypted, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            SecretKeySpec spec = new SecretKeySpec(digest.digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, spec);
            byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(decoded);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Failures print the stack trace and return null instead of propagating.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Takes the digest, key and cipher names from the encodedStrings entries at indexTable[0], [1]
     * and [2] and keeps the full digest as the key; the mode comes from valueTable rather than
     * Cipher.DECRYPT_MODE, so that entry must hold a valid Cipher mode constant or init throws.
     */
    private static String decryptWithDigest(String encrypted, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance(encodedStrings[indexTable[0]]);
            byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec spec = new SecretKeySpec(keyBytes, encodedStrings[indexTable[1]]);
            Cipher cipher = Cipher.getInstance(encodedStrings[indexTable[2]]);
            cipher.init(valueTable[indexTable[2]], spec);
            byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(decoded);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decryptWithDigest, but takes its names from the entries at indexTable[33] to [35]
     * and cuts the digest to valueTable[indexTable[9]] bytes before using it as the key.
     */
    private static String desDecryptWithDigest(String encrypted, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance(encodedStrings[indexTable[33]]);
            byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            // Arrays.copyOf pads with zeros when the digest is shorter than the requested length,
            // so the key size is fixed by that valueTable entry whatever the digest algorithm.
            SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(keyBytes, valueTable[indexTable[9]]), encodedStrings[indexTable[34]]);
            Cipher cipher = Cipher.getInstance(encodedStrings[indexTable[35]]);
            cipher.init(valueTable[indexTable[2]], spec);
            byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(decoded);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // initLabelStrings stores this null as the label for the failing slot.
            return null;
        }
    }
}
