/*
 * Holds one named lobby server and its arenas in a concurrent map, keyed by string, with a
 * case-insensitive lookup by arena name. A static initializer first builds a table of integer
 * constants and then fills a string table through three decoding helpers that all read that
 * integer table. The helpers Base64-decode their input and either XOR it with a repeating key or
 * run it through a `Cipher` keyed by a digest of the secret.
 */
package com.privinex.hbedwars.bungeemode.lobby;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LServer {
    /**
     * Concurrent map so arenas can be added or read from several threads without outside locking.
     */
    private final ConcurrentHashMap<String, LArena> arenas;
    private final String name;

    private static int[] intConstants;
    private static String[] decodedStrings;

    static {
        // Must run before `initDecodedStrings`, because the decoders and the string-table indices
        // read `intConstants`; swapping the order would dereference a null array.
        initIntConstants();
        initDecodedStrings();
    }

    public String getName() {
        return name;
    }

    /**
     * Base64-decodes the input as UTF-8, then XORs each character with the key character at the
     * same position, wrapping around the key with modulo. For example, a three-character key is
     * applied as key[0], key[1], key[2], key[0], and so on.
     */
    private static String xorDecode(String input, String key) {
        String decoded = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[1];

        for (char c : decoded.toCharArray()) {
            output.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return String.valueOf(output);
    }

    /**
     * Hashes the secret, truncates the digest to `intConstants[25]` bytes for the DES key, and
     * decrypts the Base64-decoded input. Any exception is printed and turns into a null result, so
     * callers must allow for null entries.
     */
    private static String decryptDes(String encryptedText, String secretKey) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = Arrays.copyOf(sha.digest(secretKey.getBytes(StandardCharsets.UTF_8)), intConstants[25]);
            SecretKeySpec key = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // `intConstants[2]` is 2 (the length of a two-space string), which matches
            // `Cipher.DECRYPT_MODE`.
            cipher.init(intConstants[2], key);
            byte[] encryptedBytes = encryptedText.getBytes(StandardCharsets.UTF_8);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedBytes));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like `decryptDes`, but uses the full digest as the key without truncating it; failures are
     * likewise printed and return null.
     */
    private static String decryptHashedKey(String encryptedText, String secretKey) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = sha.digest(secretKey.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec key = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], key);
            byte[] encryptedBytes = encryptedText.getBytes(StandardCharsets.UTF_8);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedBytes));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public LServer(String name) {
        this.name = name;
        this.arenas = new ConcurrentHashMap<>();
    }

    /**
     * Returns the live map rather than a copy, so callers' changes alter this server's arenas.
     */
    public ConcurrentHashMap<String, LArena> getArenas() {
        return arenas;
    }

    /**
     * Scans the map values, not the keys, and returns the first arena whose own name matches
     * ignoring case. Returns null when there is no match. With duplicate names, which one wins
     * depends on the map's unspecified iteration order.
     */
    public LArena getArena(String name) {
        LArena result = null;
        Iterator<LArena> iterator = arenas.values().iterator();

        while (intToBoolean(iterator.hasNext() ? 1 : 0)) {
            LArena arena = iterator.next();
            if (intToBoolean(arena.getName().equalsIgnoreCase(name) ? 1 : 0)) {
                result = arena;
                break;
            }
        }

        return result;
    }

    /**
     * Treats any nonzero value as true; the loop and match tests wrap their booleans through this
     * as 1 or 0.
     */
    private static boolean intToBoolean(int value) {
        return value != 0;
    }

    private static void initIntConstants() {
        intConstants = new int[26];
        intConstants[0] = " ".length();
        intConstants[1] = (0x31 ^ 0x65) & ~(0x37 ^ 0x63);
        intConstants[2] = "  ".length();
        intConstants[3] = (0x39 ^ 0x25) + (0x96 ^ 0xa6) - (0x7a ^ 0x7d) + (137 + 73 - 163 + 97);
        intConstants[4] = 98 + 56 - 21 + 21;
        intConstants[5] = 104 + 27 - -69 + 3;
        intConstants[6] = 157 + 79 - 139 + 77;
        intConstants[7] = 0x35 ^ 0x28;
        intConstants[8] = 0x46 ^ 0x7E;
        intConstants[9] = (0xD7 ^ 0x83) + (138 + 84 - 130 + 47) - (140 + 101 - 197 + 144) + (145 + 161 - 197 + 56);
        intConstants[10] = 181 + 77 - 82 + 23;
        intConstants[11] = "   ".length();
        intConstants[12] = 0x42 ^ 0x34;
        intConstants[13] = 0xAE ^ 0xBA ^ (3 ^ 0x74);
        intConstants[14] = 176 + 150 - 154 + 47 ^ 159 + 167 - 277 + 119;
        intConstants[15] = 0x2A ^ 0xE ^ (0xC3 ^ 0xA4);
        intConstants[16] = 0x3C ^ 0x3A;
        intConstants[17] = 0x19 ^ 0x25 ^ (0x13 ^ 0x65);
        intConstants[18] = -(63 + 115 - 71 + 21 ^ 156 + 58 - 172 + 115);
        intConstants[19] = 0x42 ^ 0x2C ^ (0x58 ^ 0x2F);
        intConstants[20] = 3 ^ 0x45;
        intConstants[21] = 38 + 20 - -45 + 35;
        intConstants[22] = (0x9F ^ 0xBB) + (106 + 1 - 75 + 106) - (0x2C ^ 3) + (0xB9 ^ 0xA7);
        intConstants[23] = 24 + 12 - -40 + 117 ^ 63 + 136 - 89 + 87;
        intConstants[24] = 0xA7 ^ 0xA2;
        intConstants[25] = 0xB ^ 0x7C ^ 126 + 9 - 85 + 77;
    }

    // Fills the string table once when the class is loaded
    private static void initDecodedStrings() {
        // The string table's size and slots all come from `intConstants`, so both tables must stay
        // consistent if either one changes.
        decodedStrings = new String[intConstants[24]];
        decodedStrings[intConstants[1]] = decryptDes("", "");
        decodedStrings[intConstants[0]] = xorDecode("", "");
        decodedStrings[intConstants[2]] = decryptHashedKey("", "");
        decodedStrings[intConstants[11]] = xorDecode("", "");
        decodedStrings[intConstants[23]] = decryptDes("", "");
    }
}
