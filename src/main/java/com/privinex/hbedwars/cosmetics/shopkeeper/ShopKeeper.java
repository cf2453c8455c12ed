/*
 * Holds one shopkeeper cosmetic: its id, price and permission flag, plus two GameProfiles for the
 * shop NPC and the upgrades NPC, which the constructor builds from the given skin properties. A
 * static initializer fills four lookup tables in a fixed order: integer constants, then decoded
 * strings, then derived integers, then profile strings. The constructor takes its name prefixes
 * and property keys from those tables. Strings are decoded from Base64 and then either XORed with
 * a repeating key or run through a javax.crypto Cipher whose key is a MessageDigest hash of a key
 * string.
 */
package com.privinex.hbedwars.cosmetics.shopkeeper;

import com.privinex.hbedwars.custom.npc.NPCProperty;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.ChatColor;

/**
 * Both profiles get a fresh random UUID, so two instances built from the same skins still have
 * distinct profiles and names.
 */
public class ShopKeeper {
    private final GameProfile shopProfile;
    private final String id;
    private final int price;
    /**
     * Filled first, with 59 computed values; every other table index goes through it, e.g.
     * intConstants[1] is 0, [7] is 1, [12] is 2, [13] is 3 and [0] is 8.
     */
    private static int[] intConstants;
    private final GameProfile upgradesProfile;
    /**
     * Sized intConstants[58], which is 128 ^ 155 = 27, one slot per row of the map in
     * initEncryptedStrings; a slot stays null if its decode fails.
     */
    private static String[] encryptedStrings;
    /**
     * Eight entries (intConstants[0] is 8); entries 2 to 4 are lengths of decoded strings, so they
     * exist only after initEncryptedStrings has run.
     */
    private static int[] intTable;
    /**
     * Sized intTable[7], which works out to 6, matching the six assignments in initProfileStrings.
     */
    private static String[] profileStrings;
    private final boolean permission;

    static {
        initIntConstants();
        initEncryptedStrings();
        initIntTable();
        initProfileStrings();
    }

    private static void initEncryptedStrings() {
        encryptedStrings = new String[intConstants[58]];

        // Map of index to encrypted string
        // Format: {index, encryptionType, encrypted, key}
        // encryptionType: 0 = XOR Base64, 1 = digest-keyed cipher, 2 = DES
        Object[][] encryptionMap = {
                {1, 0, "", ""},
                {7, 0, "", ""},
                {12, 0, "", ""},
                {13, 0, "", ""},
                {5, 2, "", ""},
                {14, 2, "", ""},
                {17, 0, "", ""},
                {23, 1, "", ""},
                {0, 1, "", ""},
                {37, 1, "", ""},
                {38, 0, "", ""},
                {39, 1, "", ""},
                {40, 1, "", ""},
                {41, 0, "", ""},
                {42, 0, "", ""},
                {43, 0, "", ""},
                {25, 2, "", ""},
                {44, 1, "", ""},
                {45, 1, "", ""},
                {46, 0, "", ""},
                {47, 1, "", ""},
                {48, 0, "", ""},
                {49, 0, "", ""},
                {50, 2, "", ""},
                {51, 1, "", ""},
                {52, 1, "", ""},
                {53, 2, "", ""}
        };

        // Each row writes to slot intConstants[index], not to index itself; a type other than 0, 1
        // or 2 matches no case and leaves that slot null.
        for (Object[] item : encryptionMap) {
            int index = (int) item[0];
            int type = (int) item[1];
            String encrypted = (String) item[2];
            String key = (String) item[3];

            switch (type) {
                case 0:
                    encryptedStrings[intConstants[index]] = decodeXorBase64(encrypted, key);
                    break;
                case 1:
                    encryptedStrings[intConstants[index]] = decryptDefaultCipher(encrypted, key);
                    break;
                case 2:
                    encryptedStrings[intConstants[index]] = decryptDes(encrypted, key);
                    break;
            }
        }
    }

    private static String decodeXorBase64(String encrypted, String key) {
        // The Base64 bytes are read back as UTF-8 text before the XOR, so the key is applied per
        // char, not per byte.
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i, keyIndex = intConstants[1], keyCharsLength = keyChars.length;
        char[] encryptedChars = encrypted.toCharArray();
        int encryptedCharsLength = encryptedChars.length;
        // Both the text position and the key position start at 0 (intConstants[1]); an empty key
        // with non-empty text throws ArithmeticException from the modulo.
        for (i = intConstants[1]; lessThan(i, encryptedCharsLength); i++) {
            char encryptedChar = encryptedChars[i];
            // The key repeats: with key "ab" and three chars, they are XORed with 'a', 'b', 'a';
            // e.g. 'A' (0x41) ^ 'a' (0x61) gives a space (0x20).
            sb.append((char) (encryptedChar ^ keyChars[keyIndex % keyCharsLength]));
            keyIndex++;
        }
        return String.valueOf(sb);
    }

    private static boolean lessThanAsBool(int paramInt1, int paramInt2) {
        // Maps the comparison to 1 or 0 and then tests bit 0, so the result equals lessThan(a, b).
        int r = lessThan(paramInt1, paramInt2) ? intConstants[7] : intConstants[1];
        return (r & 1) != 0;
    }

    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    private static void initIntTable() {
        intTable = new int[intConstants[0]];
        // Both XOR groups come to 54, and the -1 in intConstants[6] flips the second one, so this
        // is 54 & ~54 = 0.
        intTable[intConstants[1]] = (intConstants[2] ^ intConstants[3]) & (intConstants[4] ^ intConstants[5] ^ intConstants[6]);
        // 223 ^ 169 = 118 and 42 ^ 84 = 126, so this entry is 118 ^ 126 = 8.
        intTable[intConstants[7]] = intConstants[8] ^ intConstants[9] ^ (intConstants[10] ^ intConstants[11]);
        // These lengths depend on decoded text; a null slot here throws NullPointerException and
        // fails class initialization.
        intTable[intConstants[12]] = encryptedStrings[intConstants[1]].length();
        intTable[intConstants[13]] = encryptedStrings[intConstants[7]].length();
        intTable[intConstants[5]] = encryptedStrings[intConstants[12]].length();
        // 158 ^ 154 = 4.
        intTable[intConstants[14]] = intConstants[15] ^ intConstants[16];
        // The + and - operators bind tighter than ^, so this is (120 + 163 - 232 + 122) ^ (86 + 7
        // + 59 + 16) = 173 ^ 168 = 5.
        intTable[intConstants[17]] = intConstants[18] + intConstants[19] - intConstants[20] + intConstants[21] ^ intConstants[22] + intConstants[23] - intConstants[24] + intConstants[25];
        // Same precedence: 165 ^ 163 = 6, the size of profileStrings.
        intTable[intConstants[23]] = intConstants[26] + intConstants[26] - intConstants[27] + intConstants[28] ^ intConstants[29] + intConstants[30] - intConstants[31] + intConstants[32];
    }

    private static String xorDecodeChecked(String encrypted, String key) {
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i, keyIndex = intTable[intConstants[1]], keyCharsLength = keyChars.length;
        char[] encryptedChars = encrypted.toCharArray();
        int encryptedCharsLength = encryptedChars.length;
        // Same repeating-key XOR as decodeXorBase64, starting at intTable[0], which is 0; the
        // comparison goes through the boolean helpers.
        for (i = intTable[intConstants[1]]; isNonZero(lessThanAsBool(i, encryptedCharsLength) ? 1 : 0); ) {
            char encryptedChar = encryptedChars[i];
            sb.append((char) (encryptedChar ^ keyChars[keyIndex % keyCharsLength]));
            encryptedStrings[intConstants[51]].length();
            keyIndex++;
            i++;
            encryptedStrings[intConstants[52]].length();
            // The right-hand side is 94 & ~94 = 0, so this returns null whenever the string at
            // intConstants[53] has length zero.
            if (lessOrEqual(encryptedStrings[intConstants[53]].length(), (intConstants[54] ^ intConstants[55]) & (intConstants[56] ^ intConstants[57] ^ intConstants[6])))
                return null;
        }
        return String.valueOf(sb);
    }

    public boolean isFree() {
        int r;
        // Compares price against intTable[2], a length taken from a decoded string.
        if (isNonZero(lessThanAsBool(price, intTable[intConstants[12]]) ? 1 : 0)) {
            r = intTable[intConstants[12]];
            encryptedStrings[intConstants[13]].length();
            // 116 ^ 112 is 4, so isZero is false and this early return is not reached.
            if (isZero(intConstants[33] ^ intConstants[34])) {
                return ((intConstants[30] ^ intConstants[35]) & (intConstants[1] ^ intConstants[36] ^ intConstants[6]) & 1) != 0;
            }
        } else {
            // intTable[0] is 0, so a price at or above intTable[2] makes the method return false.
            r = intTable[intConstants[1]];
        }
        return (r & 1) != 0;
    }

    private static boolean lessOrEqual(int a, int b) {
        return a <= b;
    }

    private static void initIntConstants() {
        intConstants = new int[59];
        intConstants[0] = 0xb4 ^ 0xbc;
        intConstants[1] = (0x38 ^ 0x6d) & ~(0x34 ^ 0x61);
        intConstants[2] = 77 + 11 - -10 + 71 + (0x13 ^ 0x5c) - (0xed ^ 0xb0) + (0x13 ^ 0);
        intConstants[3] = 91 + 104 - 168 + 125;
        intConstants[4] = 0x52 ^ 0x60;
        intConstants[5] = 0xc2 ^ 0xc6;
        // " ".length() is 1, so this is -1, used elsewhere as an all-ones mask under XOR.
        intConstants[6] = -" ".length();
        intConstants[7] = " ".length();
        intConstants[8] = 72 + 129 - 145 + 167;
        intConstants[9] = (0x45 ^ 0x2e) + "   ".length() - -(0xba ^ 0xbc) + (0x1b ^ 0x2e);
        intConstants[10] = 0x19 ^ 0x78 ^ (0x24 ^ 0x6f);
        intConstants[11] = 0x7d ^ 0x29;
        intConstants[12] = "  ".length();
        intConstants[13] = "   ".length();
        intConstants[14] = 0x2d ^ 0x28;
        intConstants[15] = 87 + 70 - 88 + 89;
        intConstants[16] = (0x15 ^ 0x46) + (6 ^ 0) - (0x90 ^ 0x80) + (0xda ^ 0x8b);
        intConstants[17] = 0x30 ^ 0x36;
        intConstants[18] = 0xeb ^ 0x93;
        intConstants[19] = 82 + 63 - 18 + 36;
        intConstants[20] = (0x30 ^ 0x65) + (23 + 82 - -43 + 80) - (36 + 131 - 143 + 153) + (0xca ^ 0xaa);
        intConstants[21] = 0xcc ^ 0xc3 ^ (0x43 ^ 0x36);
        intConstants[22] = 113 + 15 - -17 + 104 ^ 173 + 104 - 119 + 17;
        intConstants[23] = 0x23 ^ 0x24;
        intConstants[24] = -(3 + 53 - -76 + 5 ^ 74 + 147 - 190 + 147);
        intConstants[25] = 0x75 ^ 0x68 ^ (0x6d ^ 0x60);
        intConstants[26] = 3 ^ 0x25 ^ (0x8e ^ 0x95);
        intConstants[27] = 0x4c ^ 0x22 ^ (0x6e ^ 0x1c);
        intConstants[28] = 51 + 72 - -29 + 66 ^ 82 + 85 - 20 + 10;
        intConstants[29] = 4 + 199 - 105 + 132 ^ 17 + 123 - 131 + 134;
        intConstants[30] = 0x20 ^ 0x10;
        intConstants[31] = (3 ^ 0x2e) + (0xb2 ^ 0xc3) - (85 + 62 - 76 + 67) + (0x76 ^ 0x18);
        intConstants[32] = (0xd4 ^ 0xad) + (0x20 ^ 0xf) - (105 + 57 - 144 + 119) + (0x30 ^ 0x5d);
        intConstants[33] = 0x10 ^ 0x64;
        intConstants[34] = 0x3f ^ 0x12 ^ (0xdd ^ 0x80);
        intConstants[35] = 0x56 ^ 0x34;
        intConstants[36] = 0xa ^ 0x5f ^ (0x96 ^ 0x91);
        intConstants[37] = 27 + 77 - 93 + 127 ^ 87 + 127 - 179 + 96;
        intConstants[38] = 0xe6 ^ 0xb0 ^ (0xd9 ^ 0x85);
        intConstants[39] = 0x6c ^ 0x53 ^ (7 ^ 0x33);
        intConstants[40] = 0x2e ^ 0x22;
        intConstants[41] = 125 + 92 - 114 + 49 ^ 138 + 59 - 172 + 124;
        intConstants[42] = 0xa9 ^ 0xa7;
        intConstants[43] = 0x29 ^ 0x26;
        intConstants[44] = 0x7f ^ 0xa ^ (0xf2 ^ 0x96);
        intConstants[45] = 0xa ^ 0x5e ^ (0x46 ^ 0);
        intConstants[46] = 0xd4 ^ 0xc7;
        intConstants[47] = 90 + 152 - 81 + 7 ^ 62 + 151 - 92 + 67;
        intConstants[48] = 0x75 ^ 0x60;
        intConstants[49] = 0xca ^ 0xb9 ^ (0x21 ^ 0x44);
        intConstants[50] = 0x69 ^ 0x7e;
        intConstants[51] = 130 + 118 - 118 + 18 ^ 92 + 21 - -21 + 6;
        intConstants[52] = 50 + 162 - 200 + 158 ^ 79 + 160 - 91 + 31;
        intConstants[53] = 57 + 3 - 21 + 122 ^ 168 + 169 - 323 + 173;
        intConstants[54] = 72 + 142 - 136 + 143;
        intConstants[55] = 74 + 69 - 104 + 92;
        intConstants[56] = 0x2d ^ 0x1b;
        intConstants[57] = 0xb7 ^ 0x99 ^ (0x55 ^ 0x13);
        intConstants[58] = 25 + 24 - -15 + 64 ^ 80 + 40 - 75 + 110;
    }

    private static String decryptAes(String encrypted, String key) {
        try {
            // The key bytes are the full digest of the key string; the digest algorithm, key
            // algorithm and cipher transformation names all come from encryptedStrings.
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance(encryptedStrings[intConstants[45]]).digest(key.getBytes(StandardCharsets.UTF_8)),
                    encryptedStrings[intConstants[46]]
            );
            Cipher cipher = Cipher.getInstance(encryptedStrings[intConstants[47]]);
            // The mode comes from intTable[3], which is itself a decoded-string length.
            cipher.init(intTable[intConstants[13]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm or bad padding, is printed and turned into
            // null, so callers store null instead of stopping.
            e.printStackTrace();
            return null;
        }
    }

    public GameProfile getUpgradesProfile() {
        return upgradesProfile;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    public boolean isPermission() {
        return permission;
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            // Arrays.copyOf keeps the first intConstants[0] = 8 bytes of the digest, the key
            // length DES uses.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[0]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // 2 is the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[12], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDefaultCipher(String encrypted, String key) {
        try {
            // Unlike decryptDes, the whole digest is used as the key.
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    ""
            );
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[12], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public GameProfile getShopProfile() {
        return shopProfile;
    }

    private static String decryptAesKeyTruncated(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance(encryptedStrings[intConstants[48]]).digest(key.getBytes(StandardCharsets.UTF_8)), intTable[intConstants[7]]),
                    encryptedStrings[intConstants[49]]
            );
            Cipher cipher = Cipher.getInstance(encryptedStrings[intConstants[50]]);
            cipher.init(intTable[intConstants[13]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getPrice() {
        return price;
    }

    public ShopKeeper(String id, int price, boolean permission, NPCProperty shopKeeperSkin, NPCProperty upgradesKeeperSkin) {
        this.id = id;
        this.price = price;
        this.permission = permission;
        // The skin property is stored under this key in the profile's property map.
        String upgradesSkinKey = profileStrings[intTable[intConstants[12]]];
        String upgradesSkinValue = upgradesKeeperSkin.getValue();
        String upgradesSkinSignature = upgradesKeeperSkin.getSignature();
        UUID upgradesKeeperID = UUID.randomUUID();
        // The name is DARK_GRAY, then a prefix string, then substring(0, 8) of the UUID, i.e. its
        // first eight hex digits.
        upgradesProfile = new GameProfile(upgradesKeeperID, String.valueOf(new StringBuilder().append(ChatColor.DARK_GRAY).append(profileStrings[intTable[intConstants[1]]]).append(upgradesKeeperID.toString().substring(intTable[intConstants[1]], intTable[intConstants[7]]))));
        // The Property carries the skin's value and signature unchanged from the NPCProperty.
        upgradesProfile.getProperties().put(upgradesSkinKey, new Property(profileStrings[intTable[intConstants[13]]], upgradesSkinValue, upgradesSkinSignature));
        encryptedStrings[intConstants[5]].length();
        // Same steps as for the upgrades profile, using the profileStrings slots at intTable[5]
        // and intTable[6] (4 and 5) for the key and property name.
        String shopKeeperSkinKey = profileStrings[intTable[intConstants[14]]];
        String shopKeeperSkinValue = shopKeeperSkin.getValue();
        String shopKeeperSkinSignature = shopKeeperSkin.getSignature();
        UUID shopKeeperID = UUID.randomUUID();
        // The name uses the prefix at intTable[4] and the same first eight UUID characters.
        shopProfile = new GameProfile(shopKeeperID, String.valueOf(new StringBuilder().append(ChatColor.DARK_GRAY).append(profileStrings[intTable[intConstants[5]]]).append(shopKeeperID.toString().substring(intTable[intConstants[1]], intTable[intConstants[7]]))));
        shopProfile.getProperties().put(shopKeeperSkinKey, new Property(profileStrings[intTable[intConstants[17]]], shopKeeperSkinValue, shopKeeperSkinSignature));
        encryptedStrings[intConstants[14]].length();
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static void initProfileStrings() {
        // Each entry is decoded from a pair of encryptedStrings slots (text, key), so a null input
        // slot yields a null or exception here.
        profileStrings = new String[intTable[intConstants[23]]];
        profileStrings[intTable[intConstants[1]]] = xorDecodeChecked(encryptedStrings[intConstants[17]], encryptedStrings[intConstants[23]]);
        profileStrings[intTable[intConstants[12]]] = xorDecodeChecked(encryptedStrings[intConstants[0]], encryptedStrings[intConstants[37]]);
        // Uses the cipher whose key is the digest cut to eight bytes; a failure leaves this
        // property name null.
        profileStrings[intTable[intConstants[13]]] = decryptAesKeyTruncated(encryptedStrings[intConstants[38]], encryptedStrings[intConstants[39]]);
        profileStrings[intTable[intConstants[5]]] = xorDecodeChecked(encryptedStrings[intConstants[40]], encryptedStrings[intConstants[41]]);
        // Decoded with the full-digest cipher; this is the shop profile's property key.
        profileStrings[intTable[intConstants[14]]] = decryptAes(encryptedStrings[intConstants[42]], encryptedStrings[intConstants[43]]);
        profileStrings[intTable[intConstants[17]]] = decryptAesKeyTruncated(encryptedStrings[intConstants[25]], encryptedStrings[intConstants[44]]);
    }

}
