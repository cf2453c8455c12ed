/*
 * Describes one death-cry cosmetic: an id, a price, a permission flag, and a sound with volume and
 * pitch that play() sounds at a world location. A static block fills three shared tables in a
 * fixed order: the integer table first, then the string table, which is built from decoded or
 * decrypted strings and indexed by that integer table, then the length table, which reads both.
 * isFree() compares the price with a stored length and answers from the low bit of values derived
 * from all three tables.
 */
package com.privinex.hbedwars.cosmetics.deathcries;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;
import org.bukkit.Sound;

public class Cry {
    /**
     * Shared by every instance and filled once in the static block, so no cry has its own copy.
     */
    private static String[] strings;
    private static int[] lengths;
    private static int[] constants;
    private final String id;
    private final boolean permission;
    private final int price;
    private final Sound sound;
    private final float volume;
    private final float pitch;

    static {
        initConstants();
        initStrings();
        initLengths();
    }

    /**
     * s becomes the id, n the price and b the permission flag; no value is checked.
     */
    public Cry(String s, int n, boolean b, Sound sound, float volume, float pitch) {
        this.id = s;
        this.price = n;
        this.permission = b;
        this.sound = sound;
        this.volume = volume;
        this.pitch = pitch;
    }

    public Sound getSound() {
        return sound;
    }

    public float getPitch() {
        return pitch;
    }

    public float getVolume() {
        return volume;
    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String decodeXor(String s, String key) {
        // The XOR runs over the decoded characters, not the raw Base64 bytes.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder r = new StringBuilder();
        char[] carr = key.toCharArray();
        // Both counters start at constants[1], which is 0, and j wraps over the key; with a
        // 3-character key, character 4 is XORed with key character 1.
        for (int i = constants[1], j = constants[1], sl = s.toCharArray().length; isLess(i, sl); i++, j++) {
            r.append((char) (s.toCharArray()[i] ^ carr[j % carr.length]));
        }
        return String.valueOf(r);
    }

    private static void initLengths() {
        // constants[2] is 2, so the table has exactly two slots: index 0 (constants[1]) and index
        // 1 (constants[0]).
        lengths = new int[constants[2]];
        // Holds the length of the first string. isFree compares the price against it.
        lengths[constants[1]] = strings[constants[1]].length();
        // Only the low bit of this value matters to isFree, which reads it when the price is not
        // below lengths[0].
        lengths[constants[0]] = ((constants[3] + constants[4] - constants[5] + constants[6]) ^ (constants[7] + constants[8] - constants[9] + constants[10]))
                & ((constants[11] ^ constants[10]) ^ (constants[12] ^ constants[13]) ^ (-strings[constants[0]].length()));
    }

    public String getId() {
        return this.id;
    }

    public boolean isPermission() {
        return this.permission;
    }

    private static void initStrings() {
        // Slots are filled only at the indices listed below; any other slot stays null.
        strings = new String[constants[35]];
        strings[constants[1]] = decryptWithDigest("", "");
        strings[constants[0]] = decodeXor("", "");
        strings[constants[2]] = decryptWithDigest("", "");
        strings[constants[14]] = decryptDes("", "");
        strings[constants[21]] = decryptWithDigest("", "");
        strings[constants[34]] = decryptDes("", "");
    }

    private static void initConstants() {
        // Every value is fixed here, and the later init methods index into this table, so it must
        // run first.
        constants = new int[37];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 2;
        constants[3] = (0x40 ^ 0x17) ^ (0x61 ^ 0x42);
        constants[4] = (0x40 ^ 0x77) ^ (0xff ^ 0x8f);
        constants[5] = ((58 + 83 - 44 + 55) ^ (0 + 121 - 55 + 102));
        constants[6] = 0xE8 ^ 0xA2;
        constants[7] = (147 + 233 - 337 + 202) ^ (157 + 26 - 24 + 13);
        constants[8] = (171 + 45 - 120 + 98) ^ (74 + 21 - 36 + 104);
        constants[9] = (0x9F ^ 0xAB) + (0x12 ^ 0x5D) - (0x2A ^ 0x70) + (121 + 100 - 123 + 33);
        constants[10] = (0x50 ^ 0x4A) ^ (0xF5 ^ 0x98);
        constants[11] = (93 + 91 - 113 + 61) ^ (46 + 16 - 1 + 84);
        constants[12] = 0x2C ^ 0x6E;
        constants[13] = (136 + 98 - 166 + 125) ^ (57 + 53 - -16 + 51);
        constants[14] = 3;
        constants[15] = (0x4B ^ 0x71) ^ (0x9F ^ 0xBF);
        constants[16] = (0x38 ^ 0x40) + (0x4B ^ 0x7E) - (112 + 14 - 42 + 81) + (66 + 142 - 154 + 161);
        constants[17] = 130 + 135 - 129 + 32;
        constants[18] = 0x22 ^ 0x48;
        constants[19] = (143 + 105 - 196 + 111) ^ (44 + 69 - 67 + 118);
        constants[20] = (0x5B ^ 0x67) ^ (3 ^ 0x72);
        constants[21] = (0x53 ^ 0x61) ^ (0x0A ^ 0x3C);
        constants[22] = 0x7A ^ 0x12;
        constants[23] = 2 ^ 0x1F;
        constants[24] = -(0x0C ^ 0x76 ^ (0xEE ^ 0x9B));
        constants[25] = 0x68 ^ 0x57;
        constants[26] = (7 + 7 - 3 + 119) ^ (132 + 145 - 137 + 7);
        constants[27] = -(0x36 ^ 0x2A);
        constants[28] = 0xB5 ^ 0xBA;
        constants[29] = 28 + 30 - -37 + 45 + (0xE9 ^ 0x84) - (217 + 126 - 291 + 189) + (31 + 48 - -44 + 12);
        constants[30] = 0xE8 ^ 0xC7;
        constants[31] = 0x83 ^ 0xA2;
        constants[32] = (6 ^ 0x23) ^ (0x73 ^ 0x36);
        constants[33] = (0x32 ^ 0x7E) ^ (0x6D ^ 0x74);
        constants[34] = 0xB8 ^ 0xBD;
        constants[35] = 0x85 ^ 0x83;
        constants[36] = (0x66 ^ 0x6B) ^ (0x21 ^ 0x24);
    }

    private static boolean isBelow(int i, int i1) {
        // A false comparison gives constants[1] & 1, which is 0, so this is true only when i < i1.
        return (isLess(i, i1) ? constants[0] : constants[1] & 1) != 0;
    }

    private static boolean isLess(int i, int i1) {
        return i < i1;
    }

    private static String decryptDes(String s, String key) {
        try {
            // Arrays.copyOf cuts the digest to constants[36] bytes, or pads it with zeros if it is
            // shorter, to fit the DES key.
            SecretKeySpec k = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[36]), "DES");
            Cipher c = Cipher.getInstance("DES");
            c.init(Cipher.DECRYPT_MODE, k);
            return new String(c.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, including a bad algorithm name or bad Base64, is printed and turned
            // into a null result.
            e.printStackTrace();
        }
        return null;
    }

    public boolean isFree() {
        int i;
        // With lengths[0] = 5, a price of 3 takes this branch and a price of 7 takes the else
        // branch.
        if (isNonZero(isBelow(price, lengths[constants[1]]) ? 1 : 0)) {
            i = lengths[constants[1]];
            // The returned length is discarded. The call only needs strings[2] to be non-null.
            strings[constants[2]].length();
            if (isLess(strings[constants[14]].length(),
                    (constants[15] ^ constants[6] ^ (constants[16] ^ constants[17])) & (constants[18] ^ constants[19] ^ (constants[20] ^ constants[19]) ^ -strings[constants[21]].length()))) {
                // When the inner comparison holds, the result is the low bit of this expression,
                // and i is not used.
                return (((constants[22] + constants[23] - constants[24] + constants[19]) ^ (constants[25] + constants[26] - constants[27] + constants[5]))
                        & ((constants[28] + constants[29] - constants[30] + constants[31]) ^ (constants[10] + constants[32] - constants[33] + constants[11]) ^ -strings[constants[34]].length())
                        & 1) != 0;
            }
        } else {
            i = lengths[constants[0]];
        }
        // In the example above, a price of 3 that skips the inner return gives i = 5, which is
        // odd, so the cry counts as free.
        return (i & 1) != 0;
    }

    public void play(Location location) {
        // The sound plays at the location's world position, using this cry's fixed volume and
        // pitch.
        location.getWorld().playSound(location, sound, volume, pitch);
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static String decryptWithDigest(String s, String key) {
        try {
            // Here the full digest is used as the key, with no trimming, unlike decryptDes.
            SecretKeySpec k = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher c = Cipher.getInstance("");
            c.init(Cipher.DECRYPT_MODE, k);
            return new String(c.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getPrice() {
        return price;
    }
}
