/*
 * Holds one leaderboard entry (name, amount, position) and renders it in toString by joining those
 * values with text fragments built once in a static initializer. The initializer runs four steps
 * in a fixed order: integer constants first, then strings from the decoding helpers, then integers
 * partly taken from those strings' lengths, then the display fragments. Each step indexes the
 * arrays filled before it, so reordering the steps would break with null or out-of-range lookups.
 */
package com.privinex.hbedwars.database.cache.tops;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Top {

    /**
     * Index table read by every other initializer and helper. Nearly every array slot and cipher
     * parameter is looked up through it.
     */
    private static int[] intConstants;
    /**
     * Strings produced by the decoding helpers. The later steps use them as algorithm names, keys
     * and ciphertexts.
     */
    private static String[] encodedStrings;
    /**
     * Integers computed from intConstants and from the lengths of entries in encodedStrings, so
     * this array can only be filled after both exist.
     */
    private static int[] derivedInts;
    /**
     * Fragments that toString places around the entry's fields.
     */
    private static String[] displayStrings;

    static {
        initIntConstants();
        initEncodedStrings();
        initDerivedInts();
        // Must come last, because decryptAes and decryptAesTruncated read both encodedStrings and
        // derivedInts.
        initDisplayStrings();
    }

    private final int amount;
    private final String name;
    private final int position;
    private static boolean isLess(int i, int limit) {
        return i<limit;
    }

    public String getName() { return name; }

    public int getAmount() { return amount; }

    public int getPosition() { return position; }
    /**
     * Hashes the key text with the digest named in encodedStrings and uses the whole hash as key
     * bytes. It then Base64-decodes the input, runs the cipher over it and returns the result as
     * UTF-8. Any failure prints the stack trace and gives null.
     */
    private static String decryptAes(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(encodedStrings[intConstants[1]]).digest(key.getBytes(StandardCharsets.UTF_8)), encodedStrings[intConstants[6]]);
            Cipher cipher = Cipher.getInstance(encodedStrings[intConstants[20]]);
            cipher.init(derivedInts[intConstants[4]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decryptAes, except that Arrays.copyOf cuts or pads the digest to
     * intConstants[20] bytes, which is 8, the key length DES takes. The mode intConstants[3] is 2,
     * which is Cipher.DECRYPT_MODE.
     */
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[20]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptDes but without truncation: the whole digest becomes the key, and the algorithm
     * names are passed as they stand.
     */
    private static String decryptCipher(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initDisplayStrings() {
        // The array length and each slot index come through derivedInts, so initDerivedInts must
        // already have run.
        displayStrings = new String[derivedInts[intConstants[18]]];
        displayStrings[derivedInts[intConstants[0]]] = decryptAes(encodedStrings[intConstants[21]], encodedStrings[intConstants[15]]);
        displayStrings[derivedInts[intConstants[3]]] = decryptAes(encodedStrings[intConstants[19]], encodedStrings[intConstants[22]]);
        // The third fragment goes through decryptAesTruncated, which resizes the hashed key to a
        // length held in derivedInts.
        displayStrings[derivedInts[intConstants[4]]] = decryptAesTruncated(encodedStrings[intConstants[23]], encodedStrings[intConstants[24]]);
    }

    public Top(String name, int amount, int position) {
        this.name = name;
        this.amount = amount;
        this.position = position;
    }

    /**
     * Slots are filled from XOR and AND combinations of intConstants and from the lengths of four
     * encodedStrings entries, so those entries must decode to non-null strings before this runs.
     */
    private static void initDerivedInts() {
        derivedInts = new int[intConstants[6]];
        derivedInts[intConstants[0]] = (intConstants[7]^intConstants[8]) & (intConstants[9]^intConstants[10]^intConstants[11]);
        derivedInts[intConstants[2]] = (intConstants[12]^intConstants[13]^intConstants[14]^intConstants[15]);
        derivedInts[intConstants[3]] = encodedStrings[intConstants[4]].length();
        derivedInts[intConstants[4]] = encodedStrings[intConstants[5]].length();
        derivedInts[intConstants[5]] = intConstants[16]^intConstants[17];
        derivedInts[intConstants[18]] = encodedStrings[intConstants[18]].length();
        derivedInts[intConstants[1]] = intConstants[4]^intConstants[19];
    }

    @Override
    public String toString() {
         // Order of output: fragment one, name, a single char from derivedInts, fragment two,
         // amount, fragment three, position, then a closing char. StringBuilder appends a null
         // fragment, as returned by a failed decryption, as the text null.
         return String.valueOf(
                 new StringBuilder()
                         .append(displayStrings[derivedInts[intConstants[0]]])
                         .append(name)
                         .append((char) derivedInts[intConstants[2]])
                         .append(displayStrings[derivedInts[intConstants[3]]])
                         .append(amount)
                         .append(displayStrings[derivedInts[intConstants[4]]])
                         .append(position)
                         .append((char) derivedInts[intConstants[5]])
         );
    }

    /**
     * Fills 26 slots. Slots 7 to 25, except 11, are plain literals. The lower slots are computed
     * from string lengths and XORs; for example, slot 2 is the length of one space (1) and slot 4
     * is the length of three spaces (3).
     */
    private static void initIntConstants() {
        intConstants = new int[26];
        intConstants[0] = " ".length() & (" ".length() ^ (0x66^0x4b));
        intConstants[1] = 80^86;
        intConstants[2] = " ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = "   ".length();
        intConstants[5] = 5^1;
        intConstants[6] = 0x17^0xE^(0x58^0x46);
        intConstants[7] = 36;
        intConstants[8] = 18;
        intConstants[9] = 29;
        intConstants[10] = 43;
        intConstants[11] = " ".length() * -1;
        intConstants[12] = 175;
        intConstants[13] = 177;
        intConstants[14] = 51;
        intConstants[15] = 10;
        intConstants[16] = 228;
        intConstants[17] = 153;
        intConstants[18] = 5;
        intConstants[19] = 11;
        intConstants[20] = 8;
        intConstants[21] = 9;
        intConstants[22] = 12;
        intConstants[23] = 13;
        intConstants[24] = 14;
        intConstants[25] = 15;
    }

    /**
     * Base64-decodes the input to a UTF-8 string, then XORs each character with the key character
     * at the running index modulo the key length. A key shorter than the text therefore repeats
     * every keyChars.length characters, starting from index intConstants[0].
     */
    private static String decodeXor(String xor, String key) {
        xor = new String(Base64.getDecoder().decode(xor.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int j = intConstants[0];
        for (char ch : xor.toCharArray()) {
            stringBuilder.append((char)(ch ^ keyChars[j % keyChars.length]));
            j++;
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Differs from decryptAes in two ways: Arrays.copyOf resizes the hash to
     * derivedInts[intConstants[1]] bytes, and the digest, key and cipher names come from other
     * encodedStrings slots.
     */
    private static String decryptAesTruncated(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance(encodedStrings[intConstants[0]]).digest(key.getBytes(StandardCharsets.UTF_8)),
                            derivedInts[intConstants[1]]
                    ), encodedStrings[intConstants[2]]);

            Cipher cipher = Cipher.getInstance(encodedStrings[intConstants[3]]);
            cipher.init(derivedInts[intConstants[4]], secretKeySpec);
            return new String(
                    cipher.doFinal(
                            Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))
                    ),
                    StandardCharsets.UTF_8
            );
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initEncodedStrings() {
        // Each entry is decoded from its own ciphertext and key through one of the three helpers
        // named above. Only intConstants is needed at this point, because decodeXor, decryptDes
        // and decryptCipher read nothing else.
        encodedStrings = new String[intConstants[25]];
        encodedStrings[intConstants[0]] = decryptDes("", "");
        encodedStrings[intConstants[2]] = decryptCipher("", "");
        encodedStrings[intConstants[3]] = decodeXor("", "");
        encodedStrings[intConstants[4]] = decryptCipher("", "");
        encodedStrings[intConstants[5]] = decryptCipher("", "");
        encodedStrings[intConstants[18]] = decryptDes("", "");
        encodedStrings[intConstants[1]] = decodeXor("", "");
        encodedStrings[intConstants[6]] = decodeXor("", "");
        encodedStrings[intConstants[20]] = decryptDes("", "");
        encodedStrings[intConstants[21]] = decryptCipher("", "");
        encodedStrings[intConstants[15]] = decryptDes("", "");
        encodedStrings[intConstants[19]] = decodeXor("", "");
        encodedStrings[intConstants[22]] = decodeXor("", "");
        encodedStrings[intConstants[23]] = decryptDes("", "");
        encodedStrings[intConstants[24]] = decodeXor("", "");
    }
}
