/*
 * Holds a value and signature pair, both final, and builds a string form of them. A static
 * initializer fills four static tables in a fixed order: integer constants, then string constants
 * decoded from them, then cipher parameters computed from both, then decrypted strings produced by
 * the cipher helpers. Nearly every index, array size and cipher mode in the class is read through
 * the integer table, so it must exist before any other step runs. Each cipher helper
 * Base64-decodes its input and derives a key by hashing the key text. On any exception it prints
 * the stack trace and returns null. toString joins the decrypted strings, value, signature and
 * characters taken from the cipher parameters.
 */
package com.privinex.hbedwars.custom.npc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class NPCProperty {

    /**
     * Computed in initCipherParams and read as array indices, a cipher mode, a key length and
     * characters appended by toString.
     */
    private static int[] cipherParams;
    /**
     * Sized by intConstants[37]; supplies digest, key and cipher names to the helpers and inputs
     * to initDecryptedStrings.
     */
    private static String[] stringConstants;

    /**
     * Built first; the other tables are sized and indexed through it.
     */
    private static int[] intConstants;

    private final String value;

    /**
     * Holds the results of decryptAes and decryptAesPadded; read only by toString.
     */
    private static String[] decryptedStrings;
    private final String signature;

    // Builds the constant tables in dependency order.
    static {
        // initCipherParams reads lengths of string entries, so string constants must exist before
        // it, and initDecryptedStrings needs both tables.
        initIntConstants();
        initStringConstants();
        initCipherParams();
        initDecryptedStrings();
    }

    /**
     * Each assigned slot holds whatever its decoder returns, which for the cipher helpers is null
     * when they catch an exception.
     */
    private static void initStringConstants() {
        stringConstants = new String[intConstants[37]];
        stringConstants[intConstants[0]] = xorDecode("", "");
        stringConstants[intConstants[1]] = decryptAesEmptyKey("", "");
        stringConstants[intConstants[2]] = decryptAesEmptyKey("", "");
        stringConstants[intConstants[3]] = decryptDes("",
                "");
        stringConstants[intConstants[4]] = xorDecode("", "");
        stringConstants[intConstants[5]] = decryptDes("", "");
        stringConstants[intConstants[6]] = xorDecode("", "");
        stringConstants[intConstants[18]] = decryptAesEmptyKey("", "");
        stringConstants[intConstants[26]] = decryptAesEmptyKey("", "");
        stringConstants[intConstants[29]] = xorDecode("", "");
        stringConstants[intConstants[34]] = decryptDes("", "");
        stringConstants[intConstants[35]] = decryptDes("", "");
        stringConstants[intConstants[36]] = xorDecode("", "");
    }

    /**
     * Hashes the key text with the digest named by string entry 34 and cuts or zero-pads the hash
     * to cipherParams[intConstants[5]] bytes via Arrays.copyOf. It builds a key for the algorithm
     * named by entry 35, then Base64-decodes the input and runs it through the cipher named by
     * entry 36. The result is read as UTF-8.
     */
    private static String decryptAesPadded(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringConstants[intConstants[34]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    cipherParams[intConstants[5]]), stringConstants[intConstants[35]]);
            Cipher cipher = Cipher.getInstance(stringConstants[intConstants[36]]);
            // The same cipherParams entry also sizes decryptedStrings, so changing it affects both
            // uses.
            cipher.init(cipherParams[intConstants[4]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each entry is a constant expression of XOR, addition and string lengths evaluated once; for
     * example entries 1, 2 and 3 are the lengths of one-, two- and three-space strings, giving 1,
     * 2 and 3.
     */
    private static void initIntConstants() {
        intConstants = new int[38];
        intConstants[0] = (0x7b ^ 0x46 ^ (0x98 ^ 0xbe)) & (12 + 13 - -42 + 76 ^ 43 + 114 - 34 + 25 ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0xd7 ^ 0xb9 ^ (0x25 ^ 0x4f);
        intConstants[5] = 0x75 ^ 0x70;
        intConstants[6] = 0xf ^ 9;
        intConstants[7] = 0x30 ^ 0x76 ^ (0x6a ^ 0x4c);
        intConstants[8] = 0xfa ^ 0xb7;
        intConstants[9] = (0xce ^ 0x94) + (0x99 ^ 0x94) - (0x5a ^ 0x53) + (0x83 ^ 0xa2);
        intConstants[10] = 0xb2 ^ 0xc4 ^ (0x80 ^ 0x86);
        intConstants[11] = 0x78 ^ 0x45;
        intConstants[12] = -(0xc4 ^ 0xbe ^ (0x6e ^ 0x20));
        intConstants[13] = 0x52 ^ 0x60;
        intConstants[14] = 77 + 156 - 200 + 190;
        intConstants[15] = 51 + 139 - 142 + 138;
        intConstants[16] = 137 + 123 - 130 + 69;
        intConstants[17] = (0xec ^ 0xb6) + (0xd ^ 0x1a) - (0xe2 ^ 0xbe) + (13 + 93 - -19 + 6);
        intConstants[18] = 0xfc ^ 0x8d ^ (0xc6 ^ 0xb0);
        intConstants[19] = 0x71 ^ 0x57;
        intConstants[20] = 0x17 ^ 0x6d ^ (0x27 ^ 0x6a);
        intConstants[21] = -(4 ^ 0x24 ^ (0xb7 ^ 0xbd));
        intConstants[22] = 0xa ^ 0x3b;
        intConstants[23] = 0x36 ^ 0x58;
        intConstants[24] = (0xfb ^ 0x81) + (0xc3 ^ 0x85) - (3 ^ 0x43) + (0x2e ^ 0x35);
        intConstants[25] = 58 + 58 - 105 + 122 + (0x2b ^ 0x67) - (167 + 87 - 167 + 83) + (76 + 88 - 52 + 16);
        intConstants[26] = 0x85 ^ 0x8d;
        intConstants[27] = 0x51 ^ 0x6f;
        intConstants[28] = 0x6a ^ 0x70 ^ (0x65 ^ 0x3c);
        intConstants[29] = 0xce ^ 0x8d ^ (0x48 ^ 2);
        intConstants[30] = 0x28 ^ 0x13 ^ (0x3b ^ 0x46);
        intConstants[31] = 0xdd ^ 0xa9;
        intConstants[32] = 0x46 ^ 0x1b;
        // Additive operators bind tighter than ^ in Java, so each side's sum is formed before the
        // two are XORed.
        intConstants[33] = 40 + 45 - 33 + 158 ^ 180 + 69 - 205 + 137;
        intConstants[34] = 0x25 ^ 0x58 ^ (0x36 ^ 0x41);
        intConstants[35] = 0xcf ^ 0xc4;
        intConstants[36] = 0xd4 ^ 0x9c ^ (0x1a ^ 0x5e);
        intConstants[37] = 36 + 39 - -28 + 36 ^ 121 + 131 - 163 + 45;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Fills two slots indexed by cipherParams entries: one from decryptAes with string entries 3
     * and 4 as ciphertext and key, one from decryptAesPadded with entries 5 and 6.
     */
    private static void initDecryptedStrings() {
        decryptedStrings = new String[cipherParams[intConstants[4]]];
        decryptedStrings[cipherParams[intConstants[0]]] = decryptAes(stringConstants[intConstants[3]],
                stringConstants[intConstants[4]]);
        decryptedStrings[cipherParams[intConstants[2]]] = decryptAesPadded(stringConstants[intConstants[5]], stringConstants[intConstants[6]]);
    }

    /**
     * Stores both strings as given with no null check; StringBuilder.append turns a null into the
     * text "null" in toString.
     */
    public NPCProperty(String value, String signature) {
        this.value = value;
        this.signature = signature;
    }

    /**
     * Base64-decodes the input as UTF-8, then XORs each character with the key character at j
     * modulo the key length, so the key repeats; with a three-character key, characters 0, 1, 2, 3
     * use key characters 0, 1, 2, 0. Nothing is caught here, so malformed Base64 throws out to the
     * caller.
     */
    private static String xorDecode(String encoded,
                                    String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int j = intConstants[0];
        char[] cs;
        // Any value XORed with itself is zero, so the loop starts at index 0.
        int i = 0x95 ^ 0x95;
        for (int length = (cs = encoded.toCharArray())
                .length; isLessThan(i, length); i++) {
            char c = cs[i];
            sb.append((char) (c
                    ^ keyChars[j
                    % keyChars.length]));
            "".length();
            j++;
            "".length();
            if ("   ".length() ==
                    (" ".length() ^ "   ".length())) {
                return null;
            }
        }

        return String.valueOf(sb);
    }

    /**
     * Same flow as decryptAesPadded, but the full hash is the key and the digest, key and cipher
     * names come from string entries 0, 1 and 2.
     */
    private static String decryptAes(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance(stringConstants[intConstants[0]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    stringConstants[intConstants[1]]);
            Cipher cipher = Cipher.getInstance(stringConstants[intConstants[2]]);
            cipher.init(cipherParams[intConstants[4]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getValue() {
        return value;
    }

    /**
     * Same Base64-then-cipher flow, with literal digest, key and cipher names and a mode from
     * intConstants instead of cipherParams.
     */
    private static String decryptAesEmptyKey(String encrypted,
                                             String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // intConstants[2] is the length of a two-space string, 2, which is the value of
            // Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Array length is intConstants[6]; entries mix XOR and addition of integer constants with
     * lengths of string entries 18, 26 and 29, which must already be set.
     */
    private static void initCipherParams() {
        cipherParams = new int[intConstants[6]];
        cipherParams[intConstants[0]] = (intConstants[7] + intConstants[8] - intConstants[9] + intConstants[10]
                ^ intConstants[1] + intConstants[11] - intConstants[12] + intConstants[13])
                & (intConstants[14] ^ intConstants[15] ^
                (intConstants[16] ^ intConstants[17]) ^ -stringConstants[intConstants[18]].length());
        cipherParams[intConstants[1]] = intConstants[19] + intConstants[20] - intConstants[21] + intConstants[22]
                ^ intConstants[23] + intConstants[24] - intConstants[25] + intConstants[11];
        cipherParams[intConstants[2]] = stringConstants[intConstants[26]].length();
        cipherParams[intConstants[3]] = intConstants[27] ^ intConstants[28];
        // This entry serves as both the cipher mode in two helpers and the length of
        // decryptedStrings.
        cipherParams[intConstants[4]] = stringConstants[intConstants[29]].length();
        cipherParams[intConstants[5]] = intConstants[30] ^ intConstants[31] ^
                (intConstants[32] ^ intConstants[33]);
    }

    /**
     * Hashes the key text, cuts or pads it to intConstants[26] bytes for a DES key, and decrypts
     * with the provider's default DES transformation in mode intConstants[2].
     */
    private static String decryptDes(String encrypted,
                                     String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[26]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        return String.valueOf(new StringBuilder().append(decryptedStrings[cipherParams[intConstants[0]]]).append(value)
                .append((char) cipherParams[intConstants[1]]).append(decryptedStrings[cipherParams[intConstants[2]]])
                .append(signature).append((char) cipherParams[intConstants[1]]).append((char) cipherParams[intConstants[3]]));
    }

    /**
     * Strict comparison, so the xorDecode loop stops when i reaches the length and never reads
     * past the last character.
     */
    private static boolean isLessThan(int a,
                                      int b) {
        return a < b;
    }
}
