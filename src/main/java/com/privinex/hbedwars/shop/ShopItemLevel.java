package com.privinex.hbedwars.shop;

import com.privinex.hbedwars.BedWars;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

/**
 * Every field is final, so these references never change once an instance is built, though the
 * enchants map can still change in place.
 */
public class ShopItemLevel {

    private static boolean assertionsOff;
    private final BedWars plugin;
    private final ShopCategory shopCategory;
    private final ShopItemInterface shopItem;
    private final String section;
    private final int level;
    private final Material material, buyMaterial;
    private final int amount;
    private final int data;
    private final String potion;
    private final int buyAmount;
    private final HashMap<Enchantment, Integer> enchants;
    private final boolean permanent;
    private final boolean droppable;
    private final boolean replacement;
    private final boolean onlyOne;

    private static String[] encodedStrings;
    private static int[] indexTable;
    private static int[] intConstants;
    private static String[] decodedStrings;

    // Builds the lookup tables, then sets the assertion flag through them.
    static {
        // All tables must be filled before the check below, which reads indexTable, intConstants
        // and encodedStrings.
        initIndexTable();
        initStringTable();
        initConstants();
        decodeStrings();
        int flag;
        if (isNonZero(isZero(ShopItemLevel.class.desiredAssertionStatus() ? 1 : 0) ? 1 : 0)) {
            flag = ShopItemLevel.intConstants[ShopItemLevel.indexTable[0]];
            ShopItemLevel.encodedStrings[ShopItemLevel.indexTable[103]].length();
            "".length();
            if (!isLess((ShopItemLevel.indexTable[0] + ShopItemLevel.indexTable[33]
                    - ShopItemLevel.indexTable[181] + ShopItemLevel.indexTable[34] ^ ShopItemLevel.indexTable[20]
                    + ShopItemLevel.indexTable[3] - ShopItemLevel.indexTable[107] + ShopItemLevel.indexTable[87])
                    & (ShopItemLevel.indexTable[149] ^ ShopItemLevel.indexTable[90]
                    ^ (ShopItemLevel.indexTable[118] ^ ShopItemLevel.indexTable[79])
                    ^ -ShopItemLevel.encodedStrings[ShopItemLevel.indexTable[92]].length()),
                    (ShopItemLevel.indexTable[55] + ShopItemLevel.indexTable[43] - ShopItemLevel.indexTable[55]
                    + ShopItemLevel.indexTable[107] ^ ShopItemLevel.indexTable[94] + ShopItemLevel.indexTable[111]
                    - ShopItemLevel.indexTable[182] + ShopItemLevel.indexTable[108]) & (ShopItemLevel.indexTable[183]
                    + ShopItemLevel.indexTable[23] - ShopItemLevel.indexTable[160] + ShopItemLevel.indexTable[184]
                    ^ ShopItemLevel.indexTable[22] + ShopItemLevel.indexTable[185] - ShopItemLevel.indexTable[80]
                    + ShopItemLevel.indexTable[186]
                    ^ -ShopItemLevel.encodedStrings[ShopItemLevel.indexTable[108]].length()))) {
                // Only the low bit of the constant sets the flag. If this branch is skipped,
                // assertionsOff keeps its default of false.
                assertionsOff = (flag & 1) != 0;
            }
        } else {
            flag = ShopItemLevel.intConstants[ShopItemLevel.indexTable[1]];
            assertionsOff = (flag & 1) != 0;
        }
    }

    public Material getBuyMaterial() {
        return this.buyMaterial;
    }

    public boolean isReplacement() {
        return this.replacement;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean notEquals(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    /**
     * The key is the MD5 of the UTF-8 key string, which Arrays.copyOf cuts or zero-pads to the
     * table length. DES needs at least 8 key bytes. Any failure, including bad Base64 or bad
     * padding, prints the trace and returns null, so callers must handle null.
     */
    private static String decryptDesMd5(final String s, final String key) {
        try {
            final SecretKeySpec sc = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), ShopItemLevel.indexTable[17]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(ShopItemLevel.indexTable[7], sc);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same shape as decryptDesMd5, but the digest, key algorithm, cipher name and mode all come
     * from the tables, so those must be filled before any call.
     */
    private static String decryptDesWithMd5Key(final String s, final String key) {
        try {
            final SecretKeySpec sc = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(ShopItemLevel.encodedStrings[ShopItemLevel.indexTable[120]]).digest(key.getBytes(StandardCharsets.UTF_8)), ShopItemLevel.intConstants[ShopItemLevel.indexTable[17]]), ShopItemLevel.encodedStrings[ShopItemLevel.indexTable[113]]);
            final Cipher instance = Cipher.getInstance(ShopItemLevel.encodedStrings[ShopItemLevel.indexTable[125]]);
            instance.init(ShopItemLevel.intConstants[ShopItemLevel.indexTable[7]], sc);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input, reads it as UTF-8, then XORs each char with the key, cycling
     * through the key. The key must not be empty, since the modulo by its length would throw
     * ArithmeticException.
     */
    private static String xorDecodeBase64(String value, String xorKey) {
        value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = xorKey.toCharArray();
        int n = indexTable[1];
        final char[] chars = value.toCharArray();
        final int length = chars.length;
        int i = indexTable[1];
        while (isLess(i, length)) {
            final char c = chars[i];
            // The modulo wraps the key index, so a three-char key is applied as 0, 1, 2, 0, 1 and
            // so on, counted from the start value of n. The XOR works on UTF-16 chars, not on the
            // decoded bytes.
            sb.append((char) (c ^ charArray[n % charArray.length]));
            "".length();
            n++;
            i++;
            "".length();
            if (" ".length() != " ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * The whole digest becomes the key with no copy, so the digest length must suit the key
     * algorithm, or init fails and null is returned.
     */
    private static String decryptDesNoCopy(final String s, final String key) {
        try {
            final SecretKeySpec sc = new SecretKeySpec(MessageDigest.getInstance(ShopItemLevel.encodedStrings[ShopItemLevel.indexTable[64]]).digest(key.getBytes(StandardCharsets.UTF_8)), ShopItemLevel.encodedStrings[ShopItemLevel.indexTable[90]]);
            final Cipher instance = Cipher.getInstance(ShopItemLevel.encodedStrings[ShopItemLevel.indexTable[44]]);
            instance.init(ShopItemLevel.intConstants[ShopItemLevel.indexTable[7]], sc);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
