/*
 * Defines the base type for win dance cosmetics. Each instance carries an id, a price and a
 * permission flag, all set once by the constructor, and each subclass supplies execute to play its
 * dance. A static initializer fills three lookup tables in a fixed order: first integers, then
 * strings built by the three decrypt helpers, then flag values taken from string lengths. isFree
 * later reads those tables through the small comparison helpers to decide whether the price counts
 * as free.
 */
package com.privinex.hbedwars.cosmetics.windances;

import com.privinex.hbedwars.arena.api.Arena;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;

public abstract class WinDance {
    /**
     * Shared index table; almost every array slot and several cipher arguments in this class come
     * from it rather than from literals.
     */
    private static int[] constants;
    /**
     * Filled once during class initialization; a slot stays null when its decrypt helper catches
     * an exception.
     */
    private static String[] decodedStrings;
    private final String id;
    private static int[] flagValues;
    private final boolean permission;
    private final int price;

    static {
        // This order is required: initStrings indexes its array with entries of constants, and
        // initFlagValues reads lengths of decodedStrings, so running either one earlier would read
        // a null array.
        initConstants();
        initStrings();
        initFlagValues();
    }

    // Table of small integers built from arithmetic expressions
    private static void initConstants() {
        constants = new int[22];
        constants[0] = (92 + 152 - 60 + 9 ^ 30 + 52 - -56 + 16)
                & (250 + 42 - 131 + 91 ^ 34 + 133 - 77 + 77 ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = 0x96 ^ 0x9c ^ (6 ^ 0x18);
        constants[4] = 0x45 ^ 0x33 ^ (0x48 ^ 0x16);
        constants[5] = 117 + 103 - 93 + 25 + (0xce ^ 0x93) - (0x2d ^ 0xe) + (8 ^ 1);
        constants[6] = (7 ^ 0x38) + (0x39 ^ 0x3f) - -(0xa ^ 0x5f) + (0x98 ^ 0xb2);
        constants[7] = 0x1d ^ 0x72;
        constants[8] = 125 + 210 - 314 + 198 ^ 33 + 105 - 38 + 94;
        constants[9] = 0x73 ^ 0x25;
        constants[10] = "   ".length();
        constants[11] = 0x1b ^ 0x34 ^ (0x61 ^ 0x4a);
        constants[12] = 0x2d ^ 0x1d;
        constants[13] = 0x25 ^ 0x36;
        constants[14] = 0x10 ^ 0x3a ^ (0xbf ^ 0xb4);
        constants[15] = 6 ^ 0x2a;
        constants[16] = 0x68 ^ 0x29 ^ (0x3d ^ 0x22);
        constants[17] = 0x77 ^ 0x12;
        constants[18] = 0x84 ^ 0x92;
        constants[19] = 133 + 82 - 38 + 22 ^ 161 + 185 - 296 + 144;
        constants[20] = 0xa1 ^ 0xa7;
        constants[21] = 0xa4 ^ 0xb1 ^ (0xc ^ 0x11);
    }

    /**
     * Only exposes the stored flag; this class attaches no behaviour to it.
     */
    public boolean isPermission() {
        return permission;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Each subclass defines its dance here; the player and arena are passed on every call, so the
     * object keeps no per-game state beyond its final fields.
     */
    public abstract void execute(Player player, Arena arena);

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static void initStrings() {
        // The array length and every slot index come from constants, so any slot not assigned here
        // stays null.
        decodedStrings = new String[constants[20]];
        decodedStrings[constants[0]] = decryptDes("", "");
        decodedStrings[constants[1]] = decryptDes("", "");
        decodedStrings[constants[2]] = decryptHashedKey("", "");
        decodedStrings[constants[10]] = decryptXor("", "");
        decodedStrings[constants[11]] = decryptXor("", "");
        decodedStrings[constants[19]] = decryptHashedKey("", "");
    }

    public String getId() {
        return id;
    }

    // Decodes Base64 text with DES, keyed by a truncated digest of the key text
    private static String decryptDes(String encoded, String keyText) {
        try {
            // Arrays.copyOf cuts the digest, or pads it with zero bytes, to constants[21] bytes
            // before it becomes the DES key.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(keyText.getBytes(StandardCharsets.UTF_8)), constants[21]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // Any failure, such as an unknown algorithm name, a bad key, malformed Base64 or bad
            // padding, is printed and turned into null, so callers of the result must tolerate
            // null.
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    public boolean isFree() {
        int result;
        // Picks flagValues[constants[0]] when the price is below that same stored value, and
        // flagValues[constants[1]] otherwise.
        if (isNonZero(lessThan(price, flagValues[constants[0]]) ? 1 : 0)) {
            result = flagValues[constants[0]];
            decodedStrings[constants[0]].length();
            "".length();
            if (isLess(decodedStrings[constants[1]].length(), decodedStrings[constants[2]].length())) {
                return ((constants[3] ^ constants[4] ^ (constants[5] ^ constants[6])) & (constants[7]
                        ^ constants[8] ^ (constants[9] ^ constants[10])
                        ^ -decodedStrings[constants[10]].length()) & 1) != 0;
            }
        } else {
            result = flagValues[constants[1]];
        }
        // Only the low bit of the chosen value matters: for example, a chosen value of 3 gives
        // true and 4 gives false.
        return (result & 1) != 0;
    }

    private static void initFlagValues() {
        // The array size and both slot indexes come from constants, and both values depend on
        // string lengths, which is why initStrings must finish first.
        flagValues = new int[constants[2]];
        flagValues[constants[0]] = decodedStrings[constants[11]].length();
        flagValues[constants[1]] = (constants[12] ^ constants[13] ^ (constants[14] ^ constants[15]))
                & (constants[16] ^ constants[10] ^ (constants[17] ^ constants[18])
                ^ -decodedStrings[constants[19]].length());
    }

    // Decodes Base64 text with a cipher keyed by the full digest of the key text
    private static String decryptHashedKey(String encoded, String keyText) {
        try {
            // Unlike decryptDes, this uses the whole digest as the key bytes, so the key length is
            // whatever the digest algorithm produces.
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(keyText.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Routes the result of isLess into constants[1] or constants[0] and returns the low bit of the
     * chosen entry.
     */
    private static boolean lessThan(int left, int right) {
        int result;
        if (isLess(left, right)) {
            result = constants[1];
            "".length();
            if (((0xa9 ^ 0x85 ^ (0x69 ^ 9)) & (174 + 74 - 70 + 37 ^ 146 + 94 - 208 + 123 ^ -" ".length())) != 0) {
                return ((0xef ^ 0x9d ^ (0xac ^ 0x89)) & (0x97 ^ 0xa4 ^ (2 ^ 0x66) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = constants[0];
        }
        return (result & 1) != 0;
    }

    // Decodes Base64 text and XORs it with the repeating key characters
    private static String decryptXor(String encoded, String keyText) {
        // The decoded bytes are read back as UTF-8 text first, so the XOR below works on chars
        // rather than on raw bytes.
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = keyText.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = constants[0];
        // index and keyIndex advance together, so each encoded char is paired with exactly one key
        // char.
        while (isLess(index, length)) {
            char current = chars[index];
            // Taking keyIndex modulo the key length wraps the key: with a three-char key, chars 0,
            // 1, 2 and 3 use key chars 0, 1, 2 and 0.
            builder.append((char) (current
                    ^ keyChars[keyIndex
                    % keyChars.length]));
            "".length();
            keyIndex++;
            index++;
            "".length();
            if (-" ".length() > 0) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    /**
     * Subclasses pass their own id, price and permission flag through this constructor; all three
     * are stored as given, without checks.
     */
    public WinDance(String id, int price,
            boolean permission) {
        this.id = id;
        this.price = price;
        this.permission = permission;
    }
}
