/*
 * Holds a single immutable double under a name kept by the Tag superclass, and gives it text, hash
 * and equality behaviour. Equality and hashing work on the double's bit pattern from
 * Double.doubleToLongBits. The text form is built from pieces in the static tagNames array. A
 * static initializer fills four static tables in a fixed order: constantTable, stringTable,
 * lengthTable, then tagNames. Each table is read through indexes taken from the tables filled
 * before it, so that order must hold. Small boolean helpers map comparisons to true or false
 * through constantTable entries and are used by toString, equals and the decoders.
 */
package org.eltevik;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The <code>TAG_Double</code> tag.
 */
public final class DoubleTag extends Tag {

    /**
     * Set once in the constructor and never changed; getValue boxes it into a Double on each call.
     */
    private final double value;

    /**
     * Creates the tag.
     * @param name The name.
     * @param value The value.
     */
    public DoubleTag(String name, double value) {
        super(name);
        this.value = value;
    }

    @Override
    public Double getValue() {
        return value;
    }

    @Override
    public String toString() {
        // The name comes from the Tag superclass and may be null, which the condition below checks
        // before calling equals on it.
        String name = getName();
        // lengthTable[0] works out to 0, so the default piece is tagNames[0]; it is used when the
        // name is null or equals tagNames[lengthTable[1]].
        String append = tagNames[lengthTable[constantTable[0]]];
        // The nested helpers reduce to: name is non-null and not equal to
        // tagNames[lengthTable[1]]; nonNullBit runs first, so name.equals is never called on null.
        if (isNonZero(nonNullBit(name) ? 1 : 0)
                && isNonZero(isZeroBit(name.equals(tagNames[lengthTable[constantTable[1]]])
                ? 1 : 0) ? 1 : 0)) {
            // The name is placed between the tagNames pieces at lengthTable[2] and lengthTable[3],
            // replacing the default piece.
            append = tagNames[lengthTable[constantTable[2]]] + getName() + tagNames[lengthTable[constantTable[3]]];
        }
        // lengthTable[4] is 4 and lengthTable[5] is 5, so the result is tagNames[4], then the
        // chosen piece, then tagNames[5], then the double in Double.toString form.
        return tagNames[lengthTable[constantTable[4]]] + append + tagNames[lengthTable[constantTable[5]]]
                + value;
    }

    /**
     * Returns true only when i is 0: constantTable[1] is 1, whose low bit gives true, and
     * constantTable[0] is 0, which gives false.
     */
    private static boolean isZeroBit(int i) {
        int i1;
        if (isZero(i)) {
            i1 = constantTable[1];
            "".length();
            if (((0xa0 ^ 0xbd) & ~(0x9b ^ 0x86)) > ((0x7a ^ 0x66) & ~(0x92 ^ 0x8e))) {
                return ((0xd4 ^ 0x80) & ~(0xce ^ 0x9a) & 1) != 0;
            }
        } else {
            i1 = constantTable[0];
        }
        return (i1 & 1) != 0;
    }

    /**
     * Returns true only for a non-null reference, picking 1 or 0 from constantTable the same way
     * as isZeroBit.
     */
    private static boolean nonNullBit(Object o) {
        int i;
        if (isNotNull(o)) {
            i = constantTable[1];
            "".length();
            if ("  ".length() <= 0) {
                return (" ".length() & (" ".length() ^ -" ".length()) & 1) != 0;
            }
        } else {
            i = constantTable[0];
        }
        return (i & 1) != 0;
    }

    /**
     * Returns true only when i is strictly less than i1, for example (2, 3) gives true and (3, 3)
     * gives false; the loop in decodeXorKeyed uses it as its bound test.
     */
    private static boolean isLessThanBit(int i, int i1) {
        int i2;
        if (isLessThan(i, i1)) {
            i2 = constantTable[1];
            "".length();
            if ("   ".length() != "   ".length()) {
                return ((97 + 73 - 111 + 74 ^ 44 + 139 - 82 + 49)
                        & (40 + 177 - 37 + 31 ^ 85 + 97 - 133 + 143 ^ -" ".length()) & 1) != 0;
            }
        } else {
            i2 = constantTable[0];
        }
        return (i2 & 1) != 0;
    }

    /**
     * Returns true only when both references are the same object; equals uses this for its first
     * shortcut.
     */
    private static boolean isSameRefBit(Object o, Object o1) {
        int i;
        if (isSameRef(o, o1)) {
            i = constantTable[1];
            "".length();
            if (((0x5d ^ 8 ^ (0x3f ^ 0x24)) & (30 + 33 - -24 + 168 ^ 106 + 81 - 66 + 56 ^ -" ".length()))
                    != 0) {
                return ((" ".length() ^ (0x43 ^ 4)) & (0x95 ^ 0xc0 ^ (0x95 ^ 0x86) ^ -" ".length()) & 1) != 0;
            }
        } else {
            i = constantTable[0];
        }
        return (i & 1) != 0;
    }

    private static boolean isEqualInt(int n1, int n2) {
        return n1 == n2;
    }

    /**
     * Returns true for any non-zero i, including negative values such as the -1 that compareLongs
     * can return.
     */
    private static boolean nonZeroBit(int i) {
        int i1;
        if (isNonZero(i)) {
            i1 = constantTable[1];
            "".length();
            if (null != null) {
                return ((0x64 ^ 0x72) & ~(0x78 ^ 0x6e) & 1) != 0;
            }
        } else {
            i1 = constantTable[0];
        }
        return (i1 & 1) != 0;
    }

    private static boolean isSameRef(Object o, Object o1) {
        return o == o1;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isLessThan(int n1, int n2) {
        return n1 < n2;
    }

    /**
     * Orders two doubles by their raw long bit patterns, not by numeric value; equals only checks
     * whether the result is zero.
     */
    private static int compareDoubleBits(long bits1, long bits2) {
        return compareLongs(bits1, bits2);
    }

    /**
     * Returns -1, 0 or 1; for example (5, 9) gives -1 and (9, 9) gives 0.
     */
    private static int compareLongs(long x, long y) {
        return x < y ? -1 : (x == y ? 0 : 1);
    }

    @Override
    public int hashCode() {
        // lengthTable[6] works out to 31 (148 ^ 139); the same entry is read again as the
        // multiplier below.
        int prime = lengthTable[constantTable[6]];
        int hash = super.hashCode();
        // doubleToLongBits maps every NaN to one pattern, so NaN tags hash alike, while 0.0 and
        // -0.0 have different bits and usually hash apart.
        long bits = Double.doubleToLongBits(this.value);
        // Folds the 64-bit pattern into an int by XORing it with itself shifted right by
        // lengthTable[7], then adds 31 times the superclass hash.
        hash = lengthTable[constantTable[6]] * hash + ((int) (bits
                ^ (bits >>> lengthTable[constantTable[13]])));
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        // An identical reference returns lengthTable[1] != 0, where lengthTable[1] is the length
        // of stringTable[7].
        if (isNonZero(isSameRefBit(this, obj) ? 1 : 0)) {
            return lengthTable[constantTable[1]] != 0;
        } else if (isNonZero(isZeroBit(super.equals(obj) ? 1 : 0) ? 1 : 0)) {
            return lengthTable[constantTable[0]] != 0;
        } else if (isNonZero(isZeroBit(obj instanceof DoubleTag ? 1 : 0) ? 1 : 0)) {
            return lengthTable[constantTable[0]] != 0;
        } else {
            DoubleTag other = (DoubleTag) obj;
            // A non-zero bit comparison means the values differ and gives false; for example 0.0
            // against -0.0 differs, while NaN against NaN compares equal.
            if (isNonZero(nonZeroBit(compareDoubleBits(Double.doubleToLongBits(this.value),
                    Double.doubleToLongBits(other.value))) ? 1 : 0)) {
                return lengthTable[constantTable[0]] != 0;
            } else {
                return lengthTable[constantTable[1]] != 0;
            }
        }
    }

    // Base64-decodes the input and XORs it with the repeated key characters.
    private static String decodeXorPlain(String sStr, String sKey) {

        // The Base64 bytes are turned into chars as UTF-8 before the XOR, so the key cycles over
        // chars, not raw bytes.
        String encoddeString = new String(Base64.getDecoder().decode(sStr.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);

        StringBuilder dencoddeString = new StringBuilder();

        char[] keyChars = sKey.toCharArray();

        // constantTable[0] is 0, so the first char is XORed with keyChars[0]; with a two-char key
        // the third char uses index 2 % 2 = 0 again.
        int j = constantTable[0];

        for (char c : encoddeString.toCharArray()) {

            // A key with no characters makes this modulo divide by zero for any non-empty input,
            // throwing ArithmeticException.
            dencoddeString.append((char) (c ^ keyChars[j % keyChars.length]));

            j++;

            if ("  ".length() == -" ".length()) {
                return null;
            }
        }

        return String.valueOf(dencoddeString);
    }

    // Same XOR decoding, but reads entries of the string table on every step.
    private static String decodeXorKeyed(String outputStr, String key) {

        String encodedInput = new String(Base64.getDecoder().decode(outputStr.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);

        StringBuilder decodedResult = new StringBuilder();

        char[] keyChars = key.toCharArray();
        // lengthTable[0] is 0, so both the key position and the loop index below start at the
        // first char.
        int k = lengthTable[constantTable[0]];

        char[] inputCharacters = encodedInput.toCharArray();
        int n = inputCharacters.length;

        // Runs while i < n, using isLessThanBit, so input that decodes to nothing gives an empty
        // string.
        for (int i = lengthTable[constantTable[0]]; isNonZero(isLessThanBit(i, n) ? 1 : 0); i++) {

            char currentCharacter = inputCharacters[i];
            char decryptedCharacter = (char) (currentCharacter ^ keyChars[k % keyChars.length]);
            decodedResult.append(decryptedCharacter);

            // These calls read stringTable entries on every step, so those entries must already be
            // filled before initTagNames calls this method.
            stringTable[constantTable[3]].length();
            k++;
            stringTable[constantTable[4]].length();

            // Returns null as soon as the stringTable entries at constantTable[5] and
            // constantTable[6] have equal lengths.
            if (isEqualInt(stringTable[constantTable[5]].length(), stringTable[constantTable[6]].length())) {
                return null;
            }
        }

        return String.valueOf(decodedResult);
    }

    private static String decryptDes(String outputStr,
            String key) {

        try {
            // Arrays.copyOf cuts or zero-pads the digest to constantTable[14], which is 8 bytes,
            // the size this key spec is built with.
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(
                            StandardCharsets.UTF_8)), constantTable[14]),
                    "DES");

            Cipher cipher = Cipher.getInstance("DES");
            // constantTable[2] is 2, the value of Cipher.DECRYPT_MODE, so the Base64-decoded input
            // is decrypted.
            cipher.init(constantTable[2], secretKeySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(outputStr.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm, bad padding or bad Base64, is printed and
            // turned into a null result, so callers store null instead of failing class setup.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The digest name, key algorithm and cipher transformation all come from stringTable entries
     * 0, 1 and 2, so initStringTable must have run first.
     */
    private static String decryptAesWithDigest(String encryptedData, String password) {

        try {

            // The whole digest is used as the key with no truncation, so its length must suit the
            // key algorithm named in stringTable[1].
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(
                    stringTable[constantTable[0]]).digest(password.getBytes(StandardCharsets.UTF_8)),
                    stringTable[constantTable[1]]);

            Cipher cipher = Cipher.getInstance(stringTable[constantTable[2]]);
            // The cipher mode is lengthTable[2], the length of stringTable[8], rather than a fixed
            // constant.
            cipher.init(lengthTable[constantTable[2]], secretKeySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(
                    encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Works like decryptAesWithDigest, but names the digest, key algorithm and cipher directly and
     * decrypts in mode constantTable[2]; failures are printed and give null.
     */
    private static String decryptDigestKeyed(String encryptedData, String password) {

        try {
            MessageDigest md = MessageDigest.getInstance("");
            SecretKeySpec secretKeySpec = new SecretKeySpec(md.digest(
                    password.getBytes(StandardCharsets.UTF_8)), "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(constantTable[2], secretKeySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(
                    encryptedData.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The digest, key algorithm and cipher names come from stringTable entries 11, 12 and 13, and
     * the key length comes from lengthTable[9], so both tables must be filled first.
     */
    private static String decryptDesWithDigest(String encryptedData, String key) {

        try {
            // lengthTable[9] works out to 8 (75 ^ 67), so the digest is cut or zero-padded to 8
            // key bytes.
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance(stringTable[constantTable[26]]).digest(key.getBytes(
                            StandardCharsets.UTF_8)), lengthTable[constantTable[15]]),
                    stringTable[constantTable[27]]);

            Cipher cipher = Cipher.getInstance(stringTable[constantTable[28]]);
            // Uses the same mode value as decryptAesWithDigest, lengthTable[2].
            cipher.init(lengthTable[constantTable[2]], secretKeySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(
                            encryptedData.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Every later table uses these values as array indexes or as XOR operands, so this must run
     * before anything else in the static block.
     */
    private static void initConstants() {
        constantTable = new int[41];
        // Both halves evaluate to 42 before the final XOR with -1, so the result is 42 & ~42,
        // which is 0.
        constantTable[0] = (88 + 145 - 113 + 57 ^ 114 + 132 - 192 + 101)
                & (17 + 135 - 149 + 145 ^ 39 + 80 - -8 + 63 ^ -" ".length());
        constantTable[1] = " ".length();
        constantTable[2] = "  ".length();
        constantTable[3] = "   ".length();
        constantTable[4] = 0x4c ^ 0x48;
        constantTable[5] = 0x1b ^ 0x1e;
        constantTable[6] = 0x9e ^ 0xb0 ^ (0x60 ^ 0x48);
        constantTable[7] = 0x8c ^ 0x86;
        // 135 + 78 - 76 + 40 gives 177; with constantTable[9] at 149, initLengthTable XORs them
        // into 36.
        constantTable[8] = 48 + 7 - 3 + 83 + (0x3c ^ 0x72) - (0xc7 ^ 0x8b) + (0x79 ^ 0x51);
        constantTable[9] = 69 + 6 - 44 + 118;
        constantTable[10] = 0x26 ^ 0x3c;
        constantTable[11] = 59 + 109 - 127 + 88 ^ 13 + 160 - 101 + 119;
        constantTable[12] = -" ".length();
        constantTable[13] = 0x48 ^ 0x4f;
        constantTable[14] = 0x56 ^ 0x45 ^ (0x29 ^ 0x32);
        constantTable[15] = 0x5f ^ 0x56;
        constantTable[16] = 0xa4 ^ 0xc7;
        constantTable[17] = 0x16 ^ 0x42 ^ (0x89 ^ 0xba);
        constantTable[18] = 0x53 ^ 0x4c;
        constantTable[19] = 31 + 51 - -12 + 54;
        constantTable[20] = (0xd5 ^ 0x9c) + (0x5a ^ 0x3e) - (3 + 65 - 64 + 142) + (0xc ^ 0x7c);
        constantTable[21] = 0x80 ^ 0xaa;
        constantTable[22] = 0x6b ^ 0x1c ^ (0x79 ^ 0x26);
        constantTable[23] = 0xad ^ 0x83;
        constantTable[24] = 0xe6 ^ 0xad;
        constantTable[25] = 0x6e ^ 0x2d;
        constantTable[26] = 0xba ^ 0xb1;
        constantTable[27] = 3 ^ 0x4e ^ (0xf1 ^ 0xb0);
        constantTable[28] = 0x8b ^ 0x86;
        constantTable[29] = 95 + 116 - 177 + 101 ^ 132 + 26 - 80 + 59;
        constantTable[30] = 0x8f ^ 0x80;
        constantTable[31] = 0x26 ^ 0x36;
        constantTable[32] = 0x32 ^ 0x23;
        constantTable[33] = 0xd1 ^ 0xc3;
        constantTable[34] = 0x77 ^ 0x49 ^ (0x7f ^ 0x52);
        constantTable[35] = 0x94 ^ 0x80;
        constantTable[36] = 0x28 ^ 0x3d;
        constantTable[37] = 1 ^ 0x56 ^ (0x2a ^ 0x6b);
        constantTable[38] = 0x1a ^ 0xd;
        constantTable[39] = 119 + 14 - 31 + 70 ^ 158 + 21 - 113 + 114;
        constantTable[40] = 0x9a ^ 0xc1 ^ (0xa ^ 0x48);
    }

    /**
     * Creates 26 slots, but only the indexes assigned below are filled; the others stay null, and
     * any decode that fails also leaves null.
     */
    private static void initStringTable() {

        stringTable = new String[constantTable[10]];
        stringTable[constantTable[0]] = decryptDes("", "");
        stringTable[constantTable[1]] = decodeXorPlain("",
                "");
        stringTable[constantTable[2]] = decryptDes("", "");
        stringTable[constantTable[3]] = decodeXorPlain("",
                "");
        stringTable[constantTable[4]] = decryptDes("", "");
        stringTable[constantTable[5]] = decryptDes("", "");
        stringTable[constantTable[6]] = decodeXorPlain("", "");
        stringTable[constantTable[13]] = decodeXorPlain("", "");
        stringTable[constantTable[14]] = decryptDigestKeyed("", "");
        stringTable[constantTable[15]] = decryptDes("",
                "");
        stringTable[constantTable[7]] = decodeXorPlain("", "");
        stringTable[constantTable[26]] = decodeXorPlain("", "");
        stringTable[constantTable[27]] = decodeXorPlain("", "");
        stringTable[constantTable[28]] = decryptDigestKeyed("", "");
        stringTable[constantTable[29]] = decodeXorPlain("", "");
        stringTable[constantTable[30]] = decryptDes("",
                "");
        stringTable[constantTable[31]] = decryptDigestKeyed("", "");
        stringTable[constantTable[32]] = decodeXorPlain("", "");
        stringTable[constantTable[33]] = decryptDes("",
                "");
        stringTable[constantTable[34]] = decodeXorPlain("", "");
        stringTable[constantTable[35]] = decryptDes("",
                "");
        stringTable[constantTable[36]] = decodeXorPlain("", "");
        stringTable[constantTable[37]] = decryptDigestKeyed("", "");
        stringTable[constantTable[38]] = decodeXorPlain("",
                "");
        stringTable[constantTable[39]] = decodeXorPlain("", "");
        stringTable[constantTable[40]] = decryptDigestKeyed("", "");
    }

    /**
     * Creates 10 entries, indexed through constantTable[0..6] and constantTable[13..15], which are
     * 0 to 9.
     */
    private static void initLengthTable() {
        lengthTable = new int[constantTable[7]];
        // 177 ^ 149 and 26 ^ 62 ^ -1 give 36 and ~36, so this entry is 0; it is the index toString
        // and decodeXorKeyed start from.
        lengthTable[constantTable[0]] = (constantTable[8] ^ constantTable[9])
                & (constantTable[10] ^ constantTable[11] ^ constantTable[12]);
        // Entries 1 to 3 are the lengths of stringTable entries 7, 8 and 9, so a null there throws
        // during class setup.
        lengthTable[constantTable[1]] = stringTable[constantTable[13]].length();
        lengthTable[constantTable[2]] = stringTable[constantTable[14]].length();
        lengthTable[constantTable[3]] = stringTable[constantTable[15]].length();
        lengthTable[constantTable[4]] = constantTable[16] ^ constantTable[17];
        lengthTable[constantTable[5]] = constantTable[10] ^ constantTable[18];
        // 148 ^ 139 gives 31, the multiplier used in hashCode.
        lengthTable[constantTable[6]] = constantTable[19] ^ constantTable[20];
        // The length of stringTable[10] is XORed with 42 ^ 9, which is 35, to give the shift used
        // in hashCode.
        lengthTable[constantTable[13]] = stringTable[constantTable[7]].length()
                ^ (constantTable[21] ^ constantTable[15]);
        lengthTable[constantTable[14]] = constantTable[22] ^ constantTable[23];
        lengthTable[constantTable[15]] = constantTable[24] ^ constantTable[25];
    }

    /**
     * The four tables have no initializers, so the values set in the static block below are kept.
     */
    private static int[] constantTable;
    private static String[] tagNames;
    private static String[] stringTable;
    private static int[] lengthTable;

    static {
        // Each step reads tables filled by earlier steps, so reordering these calls would read
        // null arrays or unset entries.
        initConstants();
        initStringTable();
        initLengthTable();
        initTagNames();
    }

    /**
     * The array size lengthTable[8] is 6 (40 ^ 46), which covers indexes 4 and 5 used by toString.
     */
    private static void initTagNames() {
        tagNames = new String[lengthTable[constantTable[14]]];
        // Each tag-name piece is decoded from a pair of stringTable entries: the first is the
        // encoded text and the second is the key.
        tagNames[lengthTable[constantTable[0]]] = decryptDesWithDigest(
                stringTable[constantTable[29]], stringTable[constantTable[30]]);
        tagNames[lengthTable[constantTable[1]]] = decryptAesWithDigest(
                stringTable[constantTable[31]], stringTable[constantTable[32]]);
        tagNames[lengthTable[constantTable[2]]] = decodeXorKeyed(stringTable[constantTable[33]],
                stringTable[constantTable[34]]);
        tagNames[lengthTable[constantTable[3]]] = decodeXorKeyed(stringTable[constantTable[35]],
                stringTable[constantTable[36]]);
        tagNames[lengthTable[constantTable[4]]] = decodeXorKeyed(stringTable[constantTable[37]],
                stringTable[constantTable[38]]);
        tagNames[lengthTable[constantTable[5]]] = decodeXorKeyed(stringTable[constantTable[39]],
                stringTable[constantTable[40]]);
    }

}
