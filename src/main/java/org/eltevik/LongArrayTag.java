/*
 * Holds a named array of 64-bit integers as a tag, with content-based equality and hashing and a
 * hex text form. The static initializer builds four lookup tables in a fixed order: integer
 * constants, then decoded strings, then indices derived from both, then delimiters decoded with
 * those indices. Every instance method reads these tables, so all of them depend on class
 * initialization having completed. toString joins each element's uppercase hex form with delimiter
 * strings, and several private helpers wrap basic int and reference comparisons as boolean checks.
 */
package org.eltevik;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The {@code TAG_Long_Array} tag.
 *
 */
public class LongArrayTag extends Tag
{
    /**
     * Filled by initIndices from values in constants and from lengths of decoded strings, and used
     * as array positions, as a hash multiplier and as the flags that equals returns.
     */
    private static int[] indices;
    /**
     * Stored by reference as passed to the constructor, so later changes to the caller's array
     * show up in getValue, hashCode, equals and toString.
     */
    private final long[] value;
    /**
     * Text pieces that toString places before and after the elements and between them, filled by
     * initDelimiters.
     */
    private static String[] delimiters;
    /**
     * Decoded text used as digest and cipher names, as key material and as sources of lengths.
     */
    private static String[] strings;
    /**
     * Forty integers from initConstants, used mostly as positions into the other three tables.
     */
    private static int[] constants;

    /**
     * The name goes to Tag, and the array is kept as given rather than copied.
     */
    public LongArrayTag(String name, long[] value)
    {
        super(name);
        this.value = value;
    }

    /**
     * Returns the stored array itself, so writing into it changes this tag.
     */
    @Override
    public long[] getValue()
    {
        return this.value;
    }

    /**
     * Mixes the superclass hash with Arrays.hashCode, which depends on element values and not on
     * array identity, so two tags whose arrays hold equal contents hash alike, matching equals.
     */
    @Override
    public int hashCode()
    {
        final int prime = indices[constants[4]];
        int hash = super.hashCode();
        hash = prime * hash + Arrays.hashCode(this.value);
        return hash;
    }

    /**
     * Checks run from cheapest to most specific: identity, then superclass equality, then type,
     * then element-by-element array comparison. Any failing check returns the indices[0] flag, and
     * passing all of them returns the indices[1] flag.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (toBoolean(refsMatch(this, obj) ? 1 : 0))
        {
            return indices[1] != 0;
        }

        // intIsZero acts as a negation here, so this branch runs exactly when super.equals reports
        // false.
        if (toBoolean(intIsZero(super.equals(obj) ? 1 : 0) ? 1 : 0))
        {
            return indices[0] != 0;
        }

        if (toBoolean(intIsZero(obj instanceof LongArrayTag ? 1 : 0) ? 1 : 0))
        {
            return indices[0] != 0;
        }

        // The cast is reached only after the instanceof check above has passed.
        final LongArrayTag other = (LongArrayTag) obj;
        if (toBoolean(intIsZero(Arrays.equals(this.value, other.value) ? 1 : 0) ? 1 : 0))
        {
            return indices[0] != 0;
        }
        return indices[1] != 0;
    }

    /**
     * Each element goes through Long.toHexString, which prints the unsigned two's-complement form
     * with no leading zeros, so 255 becomes "FF" and -1 becomes sixteen F characters.
     */
    @Override
    public String toString()
    {
        final StringBuilder hex = new StringBuilder();
        final long[] value = this.value;
        final int length = value.length;
        int i = indices[constants[0]];

        while (toBoolean(intLessThan(i, length) ? 1 : 0))
        {
            final String part = Long.toHexString(value[i]).toUpperCase(Locale.ROOT);
            // An extra delimiter goes before an element only when its hex length equals the value
            // at indices[constants[1]].
            if (toBoolean(intsMatch(part.length(), indices[constants[1]]) ? 1 : 0))
            {
                hex.append(delimiters[indices[constants[0]]]);
                strings[constants[35]].length();
            }
            // Every element, including the last, is followed by the delimiter at
            // indices[constants[1]].
            hex.append(part).append(delimiters[indices[constants[1]]]);
            strings[constants[36]].length();
            i++;
            strings[constants[37]].length();
            if (intsEqual(-strings[constants[30]].length(), strings[constants[38]].length()))
            {
                return null;
            }
        }

        // The joined elements are wrapped between the opening and closing delimiters held at
        // indices[constants[2]] and indices[constants[3]].
        return String.valueOf(new StringBuilder().append(delimiters[indices[constants[2]]]).append(hex).append(delimiters[indices[constants[3]]]));
    }

    /**
     * The order matters: strings and indices are read through constants, initIndices reads string
     * lengths, and initDelimiters reads both strings and indices.
     */
    static
    {
        initConstants();
        initStrings();
        initIndices();
        initDelimiters();
    }

    /**
     * Base64-decodes the input as UTF-8 text, then XORs each character with the secret's
     * characters in a repeating cycle. The cycle starts at the position held in indices[0], so
     * this must run after initIndices. For example, with a three-character secret and a start of
     * 0, the fifth character uses secret character 4 % 3 = 1.
     */
    private static String decodeXorFirst(String encoded, String secret)
    {
        String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder plain = new StringBuilder();
        char[] secretChars = secret.toCharArray();
        int keyIndex = indices[0];
        char[] decodedChars = decoded.toCharArray();
        int length = decodedChars.length;
        int i = indices[constants[0]];
        while (toBoolean(intLessThan(i, length) ? 1 : 0)) {
            char current = decodedChars[i];
            plain.append((char) (current ^ secretChars[keyIndex % secretChars.length]));
            strings[constants[0]].length();
            keyIndex++;
            i++;
            strings[constants[1]].length();
            if (isNotNull(null)) {
                return null;
            }
        }
        return String.valueOf(plain);
    }

    /**
     * The array length and all four slot positions come from indices, and the source texts and
     * keys come from strings, so both tables must already be filled.
     */
    private static void initDelimiters()
    {
        delimiters = new String[indices[constants[5]]];
        delimiters[indices[constants[0]]] = decryptWithTruncatedKey(strings[constants[5]], strings[constants[6]]);
        delimiters[indices[constants[1]]] = decodeXorFirst(strings[constants[7]], strings[constants[8]]);
        delimiters[indices[constants[2]]] = decryptWithDigestKey(strings[constants[9]], strings[constants[10]]);
        delimiters[indices[constants[3]]] = decryptWithTruncatedKey(strings[constants[11]], strings[constants[12]]);
    }

    /**
     * Each slot is filled by one of four decoders, and any decoder that throws leaves its slot
     * null.
     */
    private static void initStrings()
    {
        strings = new String[constants[39]];
        strings[constants[0]] = decryptWithBlankKey("", "");
        strings[constants[1]] = decryptDes("", "");
        strings[constants[2]] = decryptWithBlankKey("", "");
        strings[constants[3]] = decryptWithBlankKey("", "");
        strings[constants[4]] = decryptDes("", "");
        strings[constants[5]] = decodeXor("", "");
        strings[constants[6]] = decodeXor("", "");
        strings[constants[7]] = decodeXor("", "");
        strings[constants[8]] = decodeXor("", "");
        strings[constants[9]] = decryptWithBlankKey("", "");
        strings[constants[10]] = decodeXor("", "");
        strings[constants[11]] = decryptWithBlankKey("", "");
        strings[constants[12]] = decryptDes("", "");
        strings[constants[13]] = decodeXor("", "");
        strings[constants[14]] = decryptDes("", "");
        strings[constants[15]] = decryptWithBlankKey("", "");
        strings[constants[26]] = decodeXor("", "");
        strings[constants[27]] = decryptDes("", "");
        strings[constants[28]] = decodeXor("", "");
        strings[constants[29]] = decodeXor("", "");
        strings[constants[35]] = decryptDes("", "");
        strings[constants[36]] = decryptDes("", "");
        strings[constants[37]] = decryptDes("", "");
        strings[constants[30]] = decryptWithBlankKey("", "");
        strings[constants[38]] = decryptWithBlankKey("", "");
    }

    /**
     * Hashes the key material, then keeps the first indices[constants[6]] bytes; Arrays.copyOf
     * pads with zero bytes if the digest is shorter. The digest, key and cipher algorithm names
     * all come from strings, and the cipher mode comes from indices. Any failure prints the stack
     * trace and returns null instead of throwing.
     */
    private static String decryptWithTruncatedKey(String encodedText, String keyMaterial)
    {
        try
        {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(strings[constants[13]]).digest(keyMaterial.getBytes(StandardCharsets.UTF_8)), indices[constants[6]]), strings[constants[14]]);
            Cipher cipher = Cipher.getInstance(strings[constants[15]]);
            cipher.init(indices[constants[2]], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Java evaluates + and - before ^, so expressions such as the one for constants[6] add their
     * sums before XORing them. As worked examples, constants[0] is 0x21 & ~0x21 = 0, and
     * constants[1] to constants[3] are the lengths 1, 2 and 3.
     */
    private static void initConstants()
    {
        constants = new int[40];
        constants[0] = (0x3d ^ 0x1c) & ~(0x61 ^ 0x40);
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = "   ".length() ^ (0xbb ^ 0xbc);
        constants[5] = 0x93 ^ 0x96;
        constants[6] = 127 + 128 - 230 + 140 ^ 89 + 143 - 69 + 0;
        constants[7] = 0x23 ^ 0x24;
        constants[8] = 43 + 88 - 79 + 98 ^ 98 + 69 - 112 + 103;
        constants[9] = 0x1e ^ 0x67 ^ (0xdd ^ 0xad);
        constants[10] = 0x29 ^ 0xd ^ (0x16 ^ 0x38);
        constants[11] = 0xa ^ 1;
        constants[12] = 0x34 ^ 0x38;
        constants[13] = 0xe7 ^ 0x9d ^ (0xfd ^ 0x8a);
        constants[14] = 0x27 ^ 0x29;
        constants[15] = 0x2f ^ 0x20;
        constants[16] = 0x32 ^ 0x56;
        constants[17] = 0x2c ^ 0x75 ^ (0x37 ^ 0x33);
        constants[18] = 0x90 ^ 0xc7;
        constants[19] = 0x43 ^ 0x55 ^ (0xf6 ^ 0xc7);
        constants[20] = -(14 + 86 - 32 + 119 ^ 29 + 75 - 91 + 158);
        constants[21] = 0x6d ^ 0xe;
        constants[22] = (0x71 ^ 0x46) + (0x9e ^ 0x99) - -(0xb3 ^ 0x89) + (0x8a ^ 0x9f);
        constants[23] = 143 + 49 - 83 + 41 + (41 + 63 - 90 + 119) - (235 + 230 - 247 + 34) + (90 + 85 - 173 + 144);
        constants[24] = 1 + 50 - -66 + 64 + (102 + 70 - 54 + 15) - (130 + 7 - 21 + 56) + (0x14 ^ 0x45);
        constants[25] = 85 + 93 - 117 + 130;
        constants[26] = 6 ^ 0x16;
        constants[27] = 0xa0 ^ 0xb1;
        constants[28] = 0x2d ^ 0x14 ^ (0x14 ^ 0x3f);
        constants[29] = 0xb7 ^ 0xa4;
        constants[30] = 0x52 ^ 0x79 ^ (0x3a ^ 6);
        constants[31] = 27 + 94 - 108 + 142;
        constants[32] = (0xee ^ 0xb3) + (0x47 ^ 0x14) - (4 ^ 0x4b) + (0x33 ^ 0xd);
        constants[33] = 3 ^ 0x7b;
        constants[34] = 196 + 86 - 60 + 24 ^ 56 + 81 - 108 + 105;
        constants[35] = 3 ^ 0x17;
        constants[36] = 0x75 ^ 0x5e ^ (0x7d ^ 0x43);
        constants[37] = 0x17 ^ 0x67 ^ (0xe0 ^ 0x86);
        constants[38] = 0x48 ^ 0x50;
        constants[39] = 0x2b ^ 0x22 ^ (0x79 ^ 0x69);
    }

    /**
     * Some slots come from lengths of decoded strings, so their values depend on what initStrings
     * produced.
     */
    private static void initIndices()
    {
        indices = new int[constants[7]];
        indices[constants[0]] = (constants[16] + constants[16] - constants[17] + constants[18]
                ^ constants[19] + constants[4] - constants[20] + constants[21])
                & (constants[22] ^ constants[23] ^ (constants[24] ^ constants[25]) ^ -strings[constants[26]].length());
        indices[constants[1]] = strings[constants[27]].length();
        indices[constants[2]] = strings[constants[28]].length();
        indices[constants[3]] = strings[constants[29]].length();
        indices[constants[4]] = constants[30] ^ constants[8];
        indices[constants[5]] = constants[31] ^ constants[32];
        indices[constants[6]] = constants[33] ^ constants[34];
    }

    /**
     * Uses the whole digest as the key, unlike decryptWithTruncatedKey. The digest, key and cipher
     * names come from strings, and failures return null after printing.
     */
    private static String decryptWithDigestKey(String encodedText, String keyMaterial)
    {
        try
        {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance(strings[constants[2]]).digest(keyMaterial.getBytes(StandardCharsets.UTF_8)), strings[constants[3]]);
            Cipher cipher = Cipher.getInstance(strings[constants[4]]);
            cipher.init(indices[constants[2]], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean toBoolean(int value)
    {
        return value != 0;
    }

    /**
     * Because constants[1] is 1 and constants[0] is 0, this behaves as value == 0: intIsZero(0) is
     * true and intIsZero(5) is false.
     */
    private static boolean intIsZero(int value)
    {
        return isZero(value) ? constants[1] != 0 : constants[0] != 0;
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    private static boolean isNotNull(Object value)
    {
        return value != null;
    }

    /**
     * The mode argument constants[2] is 2, the value of Cipher.DECRYPT_MODE. The algorithm names
     * here are literals rather than table entries, since this runs while strings is still being
     * filled.
     */
    private static String decryptWithBlankKey(String encodedText, String keyMaterial)
    {
        try
        {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyMaterial.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same repeating XOR as decodeXorFirst but starts at constants[0] = 0, so it can run
     * before indices exists. With secret "ab", decoded characters 0, 1 and 2 are XORed with a, b
     * and a.
     */
    private static String decodeXor(String encoded, String secret)
    {
        String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder plain = new StringBuilder();
        char[] secretChars = secret.toCharArray();
        int keyIndex = constants[0];
        char[] decodedChars = decoded.toCharArray();
        int length = decodedChars.length;
        int i = constants[0];
        while (isLessThan(i, length)) {
            char current = decodedChars[i];
            plain.append((char) (current ^ secretChars[keyIndex % secretChars.length]));
            keyIndex++;
            i++;
            if (-" ".length() > -" ".length()) {
                return null;
            }
        }
        return String.valueOf(plain);
    }

    /**
     * Equivalent to left == right, so intsMatch(3, 3) is true.
     */
    private static boolean intsMatch(int left, int right)
    {
        return intsEqual(left, right) ? constants[1] != 0 : constants[0] != 0;
    }

    private static boolean intsEqual(int left, int right)
    {
        return left == right;
    }

    /**
     * Equivalent to current < length and drives the element loops, so a zero-length array gives no
     * iterations.
     */
    private static boolean intLessThan(int current, int length)
    {
        return isLessThan(current, length) ? constants[1] != 0 : constants[0] != 0;
    }

    private static boolean isLessThan(int left, int right)
    {
        return left < right;
    }

    /**
     * Compares identity rather than equals, so two distinct but equal objects give false.
     */
    private static boolean refsMatch(Object left, Object right)
    {
        return sameReference(left, right) ? constants[1] != 0 : constants[0] != 0;
    }

    private static boolean sameReference(Object left, Object right)
    {
        return left == right;
    }

    /**
     * Keeps the first constants[8] bytes of the digest, zero-padded if needed, as a DES key, and
     * decrypts with mode 2. It reads only constants, so it can run during initStrings.
     */
    private static String decryptDes(String encodedText, String keyMaterial)
    {
        try
        {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyMaterial.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }
}
