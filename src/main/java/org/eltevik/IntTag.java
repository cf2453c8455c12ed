/*
 * Defines an integer-valued tag that keeps its name through the superclass and an immutable int
 * value, and builds equality, hashing and text output from that pair. When the class loads, a
 * static block fills four shared static tables in a fixed order: an int table of constants, a
 * first-stage string table from XOR and cipher decoding, an int table derived from both, and the
 * final strings that toString joins. The equals, hashCode and toString methods read their
 * constants and text from these tables instead of literals, so each table must be complete before
 * the next is built. Small helpers wrap single comparisons, and the check methods report their
 * answer through the low bit of an int.
 */
package org.eltevik;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The {@code TAG_Int} tag.
 */
public final class IntTag extends Tag {

    /**
     * Constants used as table indices and operands.
     */
    private static int[] numbers;

    /**
     * Constants derived from {@link #numbers} and {@link #encodedStrings}.
     */
    private static int[] indices;

    /**
     * Value.
     */
    private final int value;

    /**
     * Decoded strings used by {@link #toString()}.
     */
    private static String[] strings;

    /**
     * First-stage decoded strings: algorithm names, inputs and keys for {@link #strings}.
     */
    private static String[] encodedStrings;

    static {
        // The order is required: every later step indexes through numbers, initIndices reads
        // lengths of decoded encodedStrings, and initStrings both sizes its array from indices and
        // calls table decryptors that read encodedStrings and indices.
        initNumbers();
        initEncodedStrings();
        initIndices();
        initStrings();
    }

    /**
     * Creates the tag.
     *
     * @param name  the name
     * @param value the value
     */
    public IntTag(String name, int value) {
        // The name is handed to the superclass, and toString later reads it back through getName.
        super(name);
        // The value is final, so the results of equals and hashCode for a given tag never change
        // after construction.
        this.value = value;
    }

    /**
     * Gets the value of this tag.
     *
     * @return the value
     */
    @Override
    public Integer getValue() {
        // The primitive field is boxed into an Integer on return.
        return value;
    }

    /**
     * Checks run from cheapest to most specific: reference identity, then the superclass's own
     * equality, then the runtime type, then the int value; the match and mismatch outcomes come
     * from the flags at indices[numbers[0]] and indices[numbers[1]].
     */
    @Override
    public boolean equals(Object obj) {
        if (isNonZero(checkSame(this, obj) ? 1 : 0)) {
            return indices[numbers[0]] != 0;
        }
        // negate turns a false result from super.equals into true, so a superclass mismatch
        // returns early.
        if (isNonZero(negate(super.equals(obj) ? 1 : 0) ? 1 : 0)) {
            return indices[numbers[1]] != 0;
        }
        // The type test has to come before the cast below; without it a tag of another type would
        // throw ClassCastException.
        if (isNonZero(negate(obj instanceof IntTag ? 1 : 0) ? 1 : 0)) {
            return indices[numbers[1]] != 0;
        }
        IntTag other = (IntTag) obj;
        // The raw ints are compared directly, so two tags match here only when their values are
        // identical.
        if (isNonZero(checkDifferent(value, other.value) ? 1 : 0)) {
            return indices[numbers[1]] != 0;
        }
        return indices[numbers[0]] != 0;
    }

    /**
     * The superclass hash is multiplied by a constant and the value is added, so tags that equals
     * treats as equal also hash equally; int overflow wraps silently and throws nothing.
     */
    @Override
    public int hashCode() {
        final int prime = indices[numbers[9]];
        int result = super.hashCode();
        result = prime * result + this.value;
        return result;
    }

    /**
     * Each entry is a constant expression; numbers[0] is 1 and numbers[4] is 2 by string length,
     * and numbers[1] is 0 because both XOR operands equal 0x34 and x & ~x is zero. numbers[51]
     * sizes encodedStrings and numbers[11] sizes indices.
     */
    private static void initNumbers() {
        numbers = new int[52];
        numbers[0] = " ".length();
        numbers[1] = (0x3c ^ 8) & ~(0x47 ^ 0x73);
        numbers[2] = (0x3e ^ 0x75) + (140 + 95 - 67 + 11) - (85 + 90 - 92 + 64) + (0x26 ^ 0x7e);
        numbers[3] = 3 + 91 - 83 + 187;
        numbers[4] = "  ".length();
        numbers[5] = "   ".length();
        numbers[6] = 0x8e ^ 0xa4 ^ (0x5a ^ 0x74);
        numbers[7] = 0 ^ 0x33 ^ (0x23 ^ 0x15);
        numbers[8] = 0x53 ^ 0x5b;
        numbers[9] = 0x56 ^ 0x50;
        numbers[10] = 0x2b ^ 0x2c;
        numbers[11] = 0x4f ^ 0x46;
        numbers[12] = 0x25 ^ 0x2f;
        numbers[13] = 0x6a ^ 0x61;
        numbers[14] = 0x75 ^ 5 ^ (0x2a ^ 0x56);
        numbers[15] = 1 ^ 0x7b ^ (0x49 ^ 0x3e);
        numbers[16] = 0xd4 ^ 0x93 ^ (0x66 ^ 0x2f);
        numbers[17] = 4 ^ 0x69 ^ (0x19 ^ 0x7b);
        numbers[18] = 0x2d ^ 0x10 ^ (0x30 ^ 0x1d);
        numbers[19] = 0xaf ^ 0xa1 ^ (4 ^ 0x1b);
        numbers[20] = 0x57 ^ 0x45;
        numbers[21] = 0xd7 ^ 0xc4;
        numbers[22] = 0xd ^ 0x17 ^ (0x29 ^ 0);
        numbers[23] = 0x4b ^ 0x18;
        numbers[24] = 0x6c ^ 0x2a ^ (0xe2 ^ 0x8c);
        numbers[25] = 0x7c ^ 0x15 ^ (0x1f ^ 0x11);
        numbers[26] = 0x75 ^ 0xc;
        numbers[27] = 108 + 36 - 128 + 161 ^ 21 + 108 - 105 + 110;
        numbers[28] = 11 + 113 - -30 + 8;
        numbers[29] = 72 + 43 - 103 + 137 ^ 108 + 121 - 127 + 27;
        numbers[30] = 0x79 ^ 0x41 ^ (0x18 ^ 0x35);
        numbers[31] = 0x76 ^ 0x60;
        numbers[32] = 0x18 ^ 0x2f ^ (0x90 ^ 0xb0);
        numbers[33] = (0x60 ^ 0x2b) + (0x2a ^ 6) - (0x84 ^ 0x94) + (0x94 ^ 0xab);
        numbers[34] = 0xb0 ^ 0x90;
        numbers[35] = 0x59 ^ 0x4f ^ (0xc8 ^ 0x9c);
        numbers[36] = 0xc ^ 0x2e ^ (0x6a ^ 0x54);
        numbers[37] = 0x76 ^ 0x20;
        numbers[38] = (0xf ^ 0x5b) + (0x43 ^ 0x10) - (0xd ^ 0x69) + (0 ^ 0x67);
        numbers[39] = (0x72 ^ 0x20) + (0xe6 ^ 0xbe) - (0xfa ^ 0xc3) + (0x6b ^ 0x79);
        numbers[40] = 0x1c ^ 0xc ^ (0x69 ^ 0x4b);
        numbers[41] = (0x69 ^ 4) + (0x1d ^ 0x33) - (0xd3 ^ 0x8c) + (0xce ^ 0xbf);
        numbers[42] = (0x30 ^ 0x7c) + (0xe9 ^ 0x86) - (0x1c ^ 0x7c) + (0xaf ^ 0x9a);
        numbers[43] = 0xb0 ^ 0x99;
        numbers[44] = 1 ^ 0x1e;
        numbers[45] = 193 + 100 - 155 + 96 ^ 40 + 111 - 43 + 30;
        numbers[46] = 37 + 50 - 14 + 61 + (0x42 ^ 0x1e) - (131 + 56 - 93 + 78) + (111 + 60 - 62 + 27);
        numbers[47] = (0x4a ^ 0x7a) + (0x86 ^ 0xa9) - -(0x6d ^ 0x54) + (0x1f ^ 0x16);
        numbers[48] = 0x95 ^ 0xb8;
        numbers[49] = 0xaa ^ 0x81;
        numbers[50] = 0x7d ^ 0x14 ^ (0x5f ^ 0x59);
        numbers[51] = 0xc ^ 0x14;
    }

    /**
     * None of the three decoders used here reads encodedStrings, so these assignments may run in
     * any order. This whole method must still finish before any table decryptor runs, since those
     * read algorithm names from this array.
     */
    private static void initEncodedStrings() {
        encodedStrings = new String[numbers[51]];
        encodedStrings[numbers[1]] = xorDecode("", "");
        encodedStrings[numbers[0]] = decryptFullKey("", "");
        encodedStrings[numbers[4]] = decryptFullKey("", "");
        encodedStrings[numbers[5]] = decryptFullKey("", "");
        encodedStrings[numbers[6]] = xorDecode("", "");
        encodedStrings[numbers[7]] = decryptDes("", "");
        encodedStrings[numbers[9]] = decryptDes("", "");
        encodedStrings[numbers[10]] = xorDecode("", "");
        encodedStrings[numbers[8]] = xorDecode("", "");
        encodedStrings[numbers[11]] = xorDecode("", "");
        encodedStrings[numbers[12]] = xorDecode("", "");
        encodedStrings[numbers[13]] = decryptDes("", "");
        encodedStrings[numbers[14]] = xorDecode("", "");
        encodedStrings[numbers[15]] = decryptDes("", "");
        encodedStrings[numbers[16]] = decryptFullKey("", "");
        encodedStrings[numbers[17]] = xorDecode("", "");
        encodedStrings[numbers[18]] = decryptFullKey("", "");
        encodedStrings[numbers[19]] = xorDecode("", "");
        encodedStrings[numbers[20]] = decryptDes("", "");
        encodedStrings[numbers[21]] = decryptDes("", "");
        encodedStrings[numbers[29]] = decryptDes("", "");
        encodedStrings[numbers[30]] = xorDecode("", "");
        encodedStrings[numbers[31]] = xorDecode("", "");
        encodedStrings[numbers[32]] = decryptDes("", "");
    }

    /**
     * Slots numbers[1], numbers[0], numbers[4] and numbers[5] depend on the lengths of decoded
     * strings; the remaining slots combine entries of numbers only.
     */
    private static void initIndices() {
        indices = new int[numbers[11]];
        // The negated length takes part in the mask, so this entry changes with the length of the
        // decoded text at encodedStrings[numbers[29]].
        indices[numbers[1]] = (numbers[22] ^ numbers[23] ^ (numbers[24] ^ numbers[25]))
                & (numbers[26] ^ numbers[27] ^ (numbers[2] ^ numbers[28])
                ^ -encodedStrings[numbers[29]].length());
        // Each string read here must have decoded successfully; a null would throw
        // NullPointerException during class initialization, and the JVM would report that as
        // ExceptionInInitializerError.
        indices[numbers[0]] = encodedStrings[numbers[30]].length();
        indices[numbers[4]] = encodedStrings[numbers[31]].length();
        indices[numbers[5]] = encodedStrings[numbers[32]].length();
        indices[numbers[6]] = numbers[33] + numbers[34] - numbers[19] + numbers[0]
                ^ numbers[35] + numbers[36] - numbers[37] + numbers[38];
        indices[numbers[7]] = numbers[39] + numbers[40] - numbers[41] + numbers[42]
                ^ numbers[22] + numbers[43] - numbers[44] + numbers[45];
        // These slots use constants only, so they do not depend on any decoding result.
        indices[numbers[9]] = numbers[46] ^ numbers[47];
        indices[numbers[10]] = numbers[48] ^ numbers[49];
        indices[numbers[8]] = numbers[50] ^ numbers[25];
    }

    /**
     * Each entry is decoded from a pair of encodedStrings slots, the first holding the Base64
     * input and the second the key text. Any entry whose decoding fails is left null.
     */
    private static void initStrings() {
        strings = new String[indices[numbers[10]]];
        strings[indices[numbers[1]]] = decryptTableFullKey(encodedStrings[numbers[8]],
                encodedStrings[numbers[11]]);
        strings[indices[numbers[0]]] = decryptTableFullKey(encodedStrings[numbers[12]],
                encodedStrings[numbers[13]]);
        strings[indices[numbers[4]]] = xorDecodeTable(encodedStrings[numbers[14]],
                encodedStrings[numbers[15]]);
        strings[indices[numbers[5]]] = decryptTableFullKey(encodedStrings[numbers[16]],
                encodedStrings[numbers[17]]);
        strings[indices[numbers[6]]] = decryptTableFullKey(encodedStrings[numbers[18]],
                encodedStrings[numbers[19]]);
        // This is the only entry whose key is cut down, to indices[numbers[8]] bytes of the
        // digest.
        strings[indices[numbers[7]]] = decryptTableTruncatedKey(encodedStrings[numbers[20]],
                encodedStrings[numbers[21]]);
    }

    /**
     * Decrypts a Base64 string with a key built from the whole digest of {@code key}.
     * Digest, key and cipher algorithm names come from {@link #encodedStrings}.
     *
     * @param input the encrypted input as a Base64 string
     * @param key   the key text
     * @return the decrypted text, or null on error
     */
    private static String decryptTableFullKey(String input, String key) {
        // The UTF-8 bytes of the key are hashed, and the whole digest becomes the key material.
        // The cipher is set up with the mode at indices[numbers[4]], then the Base64-decoded input
        // is decrypted and its bytes are read back as UTF-8.
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance(encodedStrings[numbers[4]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    encodedStrings[numbers[5]]);
            Cipher cipher = Cipher.getInstance(encodedStrings[numbers[6]]);
            cipher.init(indices[numbers[4]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm, a bad key length, bad padding or
            // malformed Base64, is caught here; the trace is printed and the caller gets null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decrypts a Base64 string with DES, keyed by the leading bytes of the digest of {@code key}.
     *
     * @param input the encrypted input as a Base64 string
     * @param key   the key text
     * @return the decrypted text, or null on error
     */
    private static String decryptDes(String input, String key) {
        // DES takes an eight-byte key, so Arrays.copyOf keeps the first numbers[8] bytes of the
        // digest, since 0x53 ^ 0x5b is 8, and would pad with zero bytes if the digest were
        // shorter.
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), numbers[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[4], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // As in the other decryptors, failure gives null, and that null ends up in
            // encodedStrings.
            return null;
        }
    }

    /**
     * Decrypts a Base64 string with a key built from the leading bytes of the digest of {@code key}.
     * Digest, key and cipher algorithm names come from {@link #encodedStrings}.
     *
     * @param input the encrypted input as a Base64 string
     * @param key   the key text
     * @return the decrypted text, or null on error
     */
    private static String decryptTableTruncatedKey(String input, String key) {
        try {
            // This works like decryptTableFullKey, but the digest is cut to indices[numbers[8]]
            // bytes, and the digest, key and cipher names come from slots numbers[7], numbers[9]
            // and numbers[10].
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encodedStrings[numbers[7]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    indices[numbers[8]]), encodedStrings[numbers[9]]);
            Cipher cipher = Cipher.getInstance(encodedStrings[numbers[10]]);
            cipher.init(indices[numbers[4]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes the Base64 input, then XORs each char with the key's chars, cycling over the key.
     *
     * @param input the encoded input
     * @param key   the XOR key
     * @return the decoded string
     */
    private static String xorDecode(String input, String key) {
        // The text is Base64-decoded and read as UTF-8 before any XOR, so the key acts on chars,
        // not on raw bytes.
        input = new String(Base64.getDecoder()
                .decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // Both counters start at numbers[1], which is 0, and advance together. For example, a
        // two-char key over five input chars uses key positions 0, 1, 0, 1, 0.
        int keyIndex = numbers[1];
        char[] chars = input.toCharArray();
        int length = chars.length;
        int i = numbers[1];
        while (isLess(i, length)) {
            char c = chars[i];
            // XOR on two chars yields an int, so the result is cast back to char; an empty input
            // gives an empty string.
            output.append((char) (c
                    ^ keyChars[keyIndex
                    % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(output);
    }

    /**
     * Same as {@link #xorDecode(String, String)}, but starts from values in {@link #indices}.
     *
     * @param input the encoded input
     * @param key   the XOR key
     * @return the decoded string
     */
    private static String xorDecodeTable(String input, String key) {
        // Both counters start at indices[numbers[1]], not at a literal zero; a start of k would
        // skip the first k input chars and begin the key at position k modulo its length.
        input = new String(Base64.getDecoder()
                .decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = indices[numbers[1]];
        char[] chars = input.toCharArray();
        int length = chars.length;
        int i = indices[numbers[1]];
        // checkLess returns true while i is below the decoded length, so the loop stops after the
        // last char.
        while (isNonZero(checkLess(i, length) ? 1 : 0)) {
            char c = chars[i];
            output.append((char) (c
                    ^ keyChars[keyIndex
                    % keyChars.length]));
            encodedStrings[numbers[1]].length();
            keyIndex++;
            i++;
            encodedStrings[numbers[0]].length();
            "".length();
            if (isNotPositive(numbers[2] ^ numbers[3])) {
                return null;
            }
        }
        return String.valueOf(output);
    }

    /**
     * Decrypts a Base64 string with a key built from the whole digest of {@code key}.
     *
     * @param input the encrypted input as a Base64 string
     * @param key   the key text
     * @return the decrypted text, or null on error
     */
    private static String decryptFullKey(String input, String key) {
        // Here the whole digest becomes the key with no truncation; the mode comes from
        // numbers[4], as in decryptDes.
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[4], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * These predicates each wrap one comparison, and the check methods below build on them.
     */
    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isSame(Object o, Object other) {
        return o == other;
    }

    private static boolean isLess(int i, int other) {
        return i < other;
    }

    private static boolean isDifferent(int i, int other) {
        return i != other;
    }

    private static boolean isNotPositive(int i) {
        return i <= 0;
    }

    /**
     * Returns true when {@code i} is zero.
     */
    private static boolean negate(int i) {
        // A zero input sets result to numbers[0], which is 1, and any other input sets it to
        // numbers[1], which is 0. Only the low bit is read, so negate(0) gives true and negate(5)
        // gives false.
        int result;
        if (isZero(i)) {
            result = numbers[0];
            "".length();
            if (" ".length() == ((0x1d ^ 0x4c ^ (0x71 ^ 6)) & (0x2f ^ 0x43 ^ (0x1b ^ 0x51) ^ -" ".length()))) {
                return ((9 ^ 0x17 ^ (0x28 ^ 0x62)) & (20 + 46 - -98 + 52 ^ 86 + 17 - 50 + 87 ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = numbers[1];
        }
        return (result & 1) != 0;
    }

    /**
     * This returns true when i is less than other, by the same low-bit scheme; for example
     * checkLess(2, 5) sets result to 1 and gives true. xorDecodeTable uses it as its loop guard.
     */
    private static boolean checkLess(int i, int other) {
        int result;
        if (isLess(i, other)) {
            result = numbers[0];
            "".length();
            if (-" ".length()
                    > ((0x31 ^ 0x64 ^ (0xfd ^ 0xae)) & (123 + 116 - 238 + 132 ^ 56 + 120 - 142 + 97 ^ -" ".length()))) {
                return (("   ".length() ^ (0xd1 ^ 0x81)) & (0xfd ^ 0x8f ^ (0xaf ^ 0x8e) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = numbers[1];
        }
        return (result & 1) != 0;
    }

    /**
     * This compares references, not equals, so equals can return early when a tag is compared with
     * itself.
     */
    private static boolean checkSame(Object o, Object other) {
        int result;
        if (isSame(o, other)) {
            result = numbers[0];
            "".length();
            if ((48 + 62 - 70 + 116 ^ 110 + 110 - 130 + 62) == 0) {
                return ((0x41 ^ 0x7c ^ (0x45 ^ 0x4c)) & (189 + 33 - 163 + 184 ^ 47 + 97 - 106 + 161 ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            result = numbers[1];
        }
        return (result & 1) != 0;
    }

    /**
     * toString calls this first so that name.equals is never called on a null name.
     */
    private static boolean checkNotNull(Object o) {
        int result;
        if (isNotNull(o)) {
            result = numbers[0];
            "".length();
            if (((182 + 8 - 35 + 92 ^ 18 + 60 - 29 + 111) & (174 + 85 - 97 + 84 ^ 54 + 118 - 13 + 2 ^ -" ".length()))
                    != 0) {
                return ((0xc1 ^ 0x86 ^ (0x30 ^ 0x68)) & (0x8e ^ 0x9c ^ (0xa0 ^ 0xad) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = numbers[1];
        }
        return (result & 1) != 0;
    }

    /**
     * This returns true when the two ints differ; equals uses it as its last value test.
     */
    private static boolean checkDifferent(int i, int other) {
        int result;
        if (isDifferent(i, other)) {
            result = numbers[0];
            "".length();
            if (" ".length() == "  ".length()) {
                return ((0xd9 ^ 0x8a) & ~(0x90 ^ 0xc3) & 1) != 0;
            }
        } else {
            result = numbers[1];
        }
        return (result & 1) != 0;
    }

    /**
     * The name part defaults to strings[indices[numbers[1]]] and is replaced by the name, wrapped
     * in two table strings, only when the name is non-null and differs from
     * strings[indices[numbers[0]]].
     */
    @Override
    public String toString() {
        String name = getName();
        String append = strings[indices[numbers[1]]];
        // The && short-circuits, so a null name skips the equals call and keeps the default name
        // part.
        if (isNonZero(checkNotNull(name) ? 1 : 0)
                && isNonZero(negate(name.equals(strings[indices[numbers[0]]])
                ? 1 : 0) ? 1 : 0)) {
            append = String.valueOf(new StringBuilder()
                    .append(strings[indices[numbers[4]]]).append(getName())
                    .append(strings[indices[numbers[5]]]));
        }
        // The result is the prefix, then the name part, then a separator string, then the value in
        // decimal through StringBuilder.append(int), so a value of -42 appears as -42.
        return String.valueOf(new StringBuilder().append(strings[indices[numbers[6]]])
                .append(append).append(strings[indices[numbers[7]]]).append(value));
    }
}
