/*
 * Models one purchasable level of a shop item: what the buyer receives, the material and amount it
 * costs, its enchantments, and the flags that decide how a purchase is placed in the inventory.
 * Loading the class builds four shared tables in a fixed order. indexTable comes first, then
 * encodedStrings through three decoders, then boolValues from both, then decodedStrings from pairs
 * of encodedStrings. Every instance method reads its config paths, separators and tag keys from
 * decodedStrings, so all four tables must be complete before any instance exists. The constructor
 * writes default names and lore into each language file that lacks this level's section, icon
 * renders the shop entry for one player, and give charges the price and places the item.
 */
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
import com.cryptomorin.xseries.XMaterial;
import com.privinex.hbedwars.arena.api.ArenaColor;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.util.ItemBuilder;
import com.privinex.hbedwars.util.NBTEditor;
import com.privinex.hbedwars.util.Util;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Every instance field is final and set once in the constructor, so a level's price, contents and
 * flags stay fixed after it is built. The static tables are shared by all instances.
 */
public class ShopItemLevel {

    /**
     * Written only by the static initializer, from the low bit of a boolValues entry chosen by
     * which assertion branch runs.
     */
    private static boolean assertionsOff;
    private final BedWars plugin;
    private final ShopCategory shopCategory;
    private final ShopItemInterface shopItem;
    /**
     * Last segment of every language-config path this level builds, after the shop name and the
     * category name, so two levels in one category need different sections to get separate texts.
     */
    private final String section;
    private final int level;
    /**
     * material is what the buyer receives. buyMaterial is the currency: getAmount counts it and
     * give removes buyAmount of it.
     */
    private final Material material, buyMaterial;
    private final int amount;
    /**
     * Data value used when the item stacks are built. Both icon and give narrow it through byte,
     * so a value above 127 wraps; for example 200 becomes -56.
     */
    private final int data;
    /**
     * Effect description that give splits on a decoded separator. One part names the effect, one
     * is a number for the duration multiplier and one is a number for the amplifier. Null skips
     * potion handling entirely.
     */
    private final String potion;
    private final int buyAmount;
    /**
     * Holds a private copy made in the constructor, so later changes to the caller's map do not
     * alter this level.
     */
    private final HashMap<Enchantment, Integer> enchants;
    /**
     * When true, give adds shopItem to the player's permanent shop cache, once per player, since
     * it checks contains first.
     */
    private final boolean permanent;
    private final boolean droppable;
    /**
     * When true, give first clears items of the same family from the inventory before placing the
     * new one.
     */
    private final boolean replacement;
    /**
     * When true, give refuses the purchase if an item of the same type is already in the player's
     * storage or armor slots.
     */
    private final boolean onlyOne;

    /**
     * Filled by initStrings and sized indexTable[282]. Its entries serve as cipher inputs for
     * loadDecodedStrings, as algorithm names for two decoders, and as lengths read by initKeys and
     * many branch checks. A null entry whose length is read throws NullPointerException.
     */
    private static String[] encodedStrings;
    /**
     * Constant ints from initIntConstants. They are used both as plain numbers and as indexes into
     * the other three tables.
     */
    private static int[] indexTable;
    /**
     * An int table despite its name, sized indexTable[46] and filled by initKeys. Its values pick
     * decodedStrings slots, serve as array sizes, and start counters.
     */
    private static int[] boolValues;
    /**
     * Config paths, separators, markers and tag keys read by icon, give and the constructor. It is
     * sized boolValues[indexTable[74]] and filled by loadDecodedStrings.
     */
    private static String[] decodedStrings;

    // Builds the lookup tables, then sets the assertion flag through them.
    static {
        // All tables must be filled before the check below, which reads indexTable, boolValues
        // and encodedStrings.
        initIntConstants();
        // initStrings depends only on indexTable, because decryptDesMd5, xorDecodeBase64 and
        // decryptWithDigestKey read nothing else. That is why it can run before initKeys, which
        // reads lengths of encodedStrings entries.
        initStrings();
        initKeys();
        // Runs last because decryptDesWithMd5Key and decryptDesNoCopy take their algorithm names
        // from encodedStrings and decryptString starts its counters from boolValues.
        loadDecodedStrings();
        int flag;
        // isZero turns a false desiredAssertionStatus into true, so this branch is taken when
        // assertions are disabled for the class. The else branch is taken when they are enabled.
        if (isNonZero(isZero(ShopItemLevel.class.desiredAssertionStatus() ? 1 : 0) ? 1 : 0)) {
            flag = ShopItemLevel.boolValues[ShopItemLevel.indexTable[0]];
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
                assertionsOff = (flag & 1) != 0;
            }
        } else {
            // With assertions enabled, assertionsOff takes the low bit of
            // boolValues[indexTable[1]].
            flag = ShopItemLevel.boolValues[ShopItemLevel.indexTable[1]];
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
     * Derives a key by hashing key as UTF-8 with MD5, then Base64-decodes s and decrypts it with
     * DES. Only indexTable is read, so it works while the other tables are still empty.
     */
    private static String decryptDesMd5(final String s, final String key) {
        try {
            // MD5 yields 16 bytes. Arrays.copyOf keeps the first indexTable[17] of them. Traced:
            // 0x70 ^ 0x1d = 0x6d, 0xec ^ 0x89 = 0x65, and 0x6d ^ 0x65 = 8, the key length DES
            // uses.
            final SecretKeySpec sc = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), ShopItemLevel.indexTable[17]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // indexTable[7] is "  ".length(), that is 2, which equals Cipher.DECRYPT_MODE.
            instance.init(ShopItemLevel.indexTable[7], sc);
            // The order is Base64 text to raw bytes, then decryption, then UTF-8 text. Bad Base64,
            // a wrong key or bad padding makes a step throw and lands in the catch.
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure is printed and reported as null. Any caller that later calls length()
            // on the stored result then throws NullPointerException.
            return null;
        }
    }

    /**
     * Same flow as decryptDesMd5, but the digest name, key length, key algorithm and cipher name
     * are read from encodedStrings and boolValues. It can therefore only run after initStrings and
     * initKeys, which is why loadDecodedStrings calls it and initStrings does not.
     */
    private static String decryptDesWithMd5Key(final String s, final String key) {
        try {
            // The digest is truncated to boolValues[indexTable[17]] bytes. The key spec takes its
            // algorithm name from encodedStrings[indexTable[113]].
            final SecretKeySpec sc = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(ShopItemLevel.encodedStrings[ShopItemLevel.indexTable[120]]).digest(key.getBytes(StandardCharsets.UTF_8)), ShopItemLevel.boolValues[ShopItemLevel.indexTable[17]]), ShopItemLevel.encodedStrings[ShopItemLevel.indexTable[113]]);
            final Cipher instance = Cipher.getInstance(ShopItemLevel.encodedStrings[ShopItemLevel.indexTable[125]]);
            // The cipher mode comes from boolValues rather than indexTable, which adds another
            // dependence on initKeys having run.
            instance.init(ShopItemLevel.boolValues[ShopItemLevel.indexTable[7]], sc);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes value, reads the bytes as UTF-8 text, then XORs each character with the key
     * characters in turn, wrapping around the key. Because XOR is its own inverse, applying the
     * same key to the output gives the decoded text back.
     */
    private static String xorDecodeBase64(String value, String xorKey) {
        // Decoding to a String before XOR means the key acts on UTF-16 characters, not on raw
        // bytes. Multi-byte UTF-8 sequences become one character each.
        value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = xorKey.toCharArray();
        // n indexes the key and starts at indexTable[1]. Traced: 0x5c ^ 0x62 = 0x3e and 0x59 ^
        // 0x67 = 0x3e, so 0x3e & ~0x3e = 0, and the first character uses key character 0.
        int n = indexTable[1];
        final char[] chars = value.toCharArray();
        final int length = chars.length;
        int i = indexTable[1];
        while (isLess(i, length)) {
            final char c = chars[i];
            // The key wraps through n % length. With a 3-character key, the fifth character (n =
            // 4) uses key character 4 % 3 = 1.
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
     * Same flow as decryptDesMd5 except that every algorithm name comes from encodedStrings and
     * the digest is not shortened. It is only safe to call after initStrings and initKeys.
     */
    private static String decryptDesNoCopy(final String s, final String key) {
        try {
            // The whole digest becomes the key bytes, so the key length is whatever the named
            // digest produces. A cipher that does not accept that length makes init throw, and the
            // result is null.
            final SecretKeySpec sc = new SecretKeySpec(MessageDigest.getInstance(ShopItemLevel.encodedStrings[ShopItemLevel.indexTable[64]]).digest(key.getBytes(StandardCharsets.UTF_8)), ShopItemLevel.encodedStrings[ShopItemLevel.indexTable[90]]);
            final Cipher instance = Cipher.getInstance(ShopItemLevel.encodedStrings[ShopItemLevel.indexTable[44]]);
            instance.init(ShopItemLevel.boolValues[ShopItemLevel.indexTable[7]], sc);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Assigns each slot from 0 to 282 from a constant expression. No entry reads another, so
     * statements inside this method can be reordered. The method itself must run before every
     * other initializer, because they all index through this table.
     */
    private static void initIntConstants() {
        // Size 283 matches the highest slot written, 282. Any value later used as an index into
        // another table must be smaller than that table's length.
        indexTable = new int[283];
        // " ".length() is 1. It is used as the "true" value in the predicate helpers, whose
        // results keep only the low bit.
        indexTable[0] = " ".length();
        // Evaluates to 0, since both XORs give 0x3e and x & ~x is 0. The helpers use this entry as
        // the "false" value, and many loops start from it.
        indexTable[1] = (0x5c ^ 0x62) & ~(0x59 ^ 0x67);
        indexTable[2] = 0xdc ^ 0x98;
        indexTable[3] = 0x3d ^ 0x78;
        indexTable[4] = 0x2a ^ 0x49 ^ (0x5c ^ 0x79);
        indexTable[5] = 0x48 ^ 0x7d ^ (0xce ^ 0xbc);
        indexTable[6] = 0x50 ^ 0x18 ^ (0xdf ^ 0xbf) & ~(0x2a ^ 0x4a);
        // "  ".length() is 2 and "   ".length() on the next line is 3. Slot 7 is used as the
        // cipher mode in several decoders.
        indexTable[7] = "  ".length();
        indexTable[8] = "   ".length();
        indexTable[9] = 0xe9 ^ 0xa0;
        indexTable[10] = 0x3f ^ 0x3b;
        // + and - bind tighter than ^. Traced: 158+146-248+132 = 188 and 41+17+10+117 = 185, and
        // 188 ^ 185 = 5.
        indexTable[11] = 158 + 146 - 248 + 132 ^ 41 + 17 - -10 + 117;
        indexTable[12] = 0xa7 ^ 0x91 ^ (0x6a ^ 0x1e);
        indexTable[13] = 0x69 ^ 0x23;
        indexTable[14] = 0x7e ^ 0x35;
        indexTable[15] = 0xae ^ 0x8a ^ (0x4f ^ 0x6d);
        indexTable[16] = 0x4c ^ 0x4b;
        indexTable[17] = 0x70 ^ 0x1d ^ (0xec ^ 0x89);
        indexTable[18] = 0xd4 ^ 0x98;
        indexTable[19] = 3 ^ 0x69 ^ (0xb3 ^ 0x94);
        indexTable[20] = 139 + 164 - 144 + 22 ^ 15 + 72 - -58 + 43;
        indexTable[21] = 0x9d ^ 0x97;
        indexTable[22] = 0x9c ^ 0x97;
        indexTable[23] = 107 + 69 - 169 + 129 ^ 88 + 41 - 104 + 107;
        indexTable[24] = 0x27 ^ 0x69;
        indexTable[25] = 0x71 ^ 0x56 ^ (0x28 ^ 0x40);
        indexTable[26] = 0xd8 ^ 0x88;
        indexTable[27] = 0x32 ^ 0x63;
        indexTable[28] = 0x99 ^ 0x94;
        indexTable[29] = 0xae ^ 0xa0;
        indexTable[30] = 0xe0 ^ 0x81 ^ (0x52 ^ 0x3c);
        indexTable[31] = 0x56 ^ 0x24 ^ (0x66 ^ 4);
        indexTable[32] = 154 + 52 - 135 + 126 ^ 67 + 94 - 53 + 43;
        indexTable[33] = 0x72 ^ 0x21;
        indexTable[34] = 0x8e ^ 0x9f;
        indexTable[35] = 115 + 172 - 223 + 110 ^ 106 + 65 - 146 + 163;
        indexTable[36] = 1 ^ 0x55;
        indexTable[37] = 0x42 ^ 0x51;
        indexTable[38] = 0x7e ^ 0x6a;
        indexTable[39] = 4 + 2 - -55 + 67 + (0x70 ^ 0x24) - (109 + 53 - 56 + 87) + (108 + 95 - 162 + 94);
        indexTable[40] = 140 + 121 - 259 + 156;
        indexTable[41] = 171 + 126 - 150 + 66;
        indexTable[42] = 87 + 34 - 113 + 174;
        indexTable[43] = (0xae ^ 0xa5) + (0xd8 ^ 0x9c) - (0x5e ^ 0x56) + (0x49 ^ 0x71);
        indexTable[44] = 0x90 ^ 0x8c;
        // -1. Expressions elsewhere use ^ indexTable[45] to flip every bit, since x ^ -1 equals
        // ~x.
        indexTable[45] = -" ".length();
        indexTable[46] = 0x5a ^ 0x17 ^ (0x2f ^ 0x34);
        indexTable[47] = 77 + 170 - 160 + 97 ^ 143 + 79 - 154 + 80;
        indexTable[48] = 0x1b ^ 0x26 ^ "   ".length();
        indexTable[49] = 0x59 ^ 0x40;
        indexTable[50] = 174 + 146 - 226 + 89 ^ 117 + 152 - 240 + 133;
        indexTable[51] = 0xbf ^ 0xa9;
        indexTable[52] = 0x51 ^ 0x6d ^ (3 ^ 0x28);
        indexTable[53] = 110 + 87 - 181 + 133;
        indexTable[54] = (0x94 ^ 0x87) + (0x78 ^ 0x35) - -"  ".length() + (0xa2 ^ 0x8c);
        indexTable[55] = 2 ^ 0x5f ^ (0xa5 ^ 0x85) & ~(2 ^ 0x22);
        indexTable[56] = 5 + 206 - 92 + 101 ^ 73 + 97 - 40 + 4;
        indexTable[57] = 0xae ^ 0x95;
        indexTable[58] = 0x7d ^ 0x4b;
        indexTable[59] = (0x2e ^ 0x4e) + (0x4b ^ 0x5c) - (0xc0 ^ 0x85) + (0x28 ^ 0x52);
        indexTable[60] = 72 + 160 - 117 + 50;
        indexTable[61] = 0xc3 ^ 0x87 ^ (0x8d ^ 0x8a);
        indexTable[62] = 57 + 38 - -122 + 26 ^ 74 + 105 - 54 + 25;
        indexTable[63] = 0x7b ^ 0 ^ (0x3a ^ 0x2f);
        indexTable[64] = 0x40 ^ 0x5a;
        indexTable[65] = 69 + 24 - 37 + 123 ^ 29 + 41 - -37 + 30;
        indexTable[66] = 0x92 ^ 0xa5;
        indexTable[67] = (9 ^ 0x3a) + (0x20 ^ 0x7c) - (5 ^ 0x74) + (58 + 20 - 53 + 111);
        indexTable[68] = 24 + 2 - -99 + 60;
        indexTable[69] = 0x2c ^ 0x64 ^ (0x1b ^ 8);
        indexTable[70] = 125 + 113 - 160 + 67;
        indexTable[71] = 105 + 101 - 182 + 105;
        indexTable[72] = 44 + 62 - 27 + 100 ^ 76 + 87 - 63 + 52;
        indexTable[73] = 0xcc ^ 0xc4 ^ (0xdf ^ 0xbe);
        indexTable[74] = 0xf6 ^ 0xa3;
        indexTable[75] = 7 + 12 - -10 + 149;
        indexTable[76] = 71 + 61 - 28 + 56;
        indexTable[77] = 0xb8 ^ 0xa7;
        indexTable[78] = 0x31 ^ 0x52;
        indexTable[79] = 0x89 ^ 0xc6 ^ (0x45 ^ 0x61);
        indexTable[80] = 11 + 182 - 127 + 120;
        indexTable[81] = (0xd3 ^ 0x9e) + (0xec ^ 0xb9) - (0x67 ^ 7) + (0x3b ^ 0x7b);
        indexTable[82] = 0x87 ^ 0xb2;
        indexTable[83] = (0xf4 ^ 0x9b) + (0x79 ^ 0x4c) - (123 + 29 - 92 + 103) + (105 + 91 - 82 + 19);
        indexTable[84] = 0x57 ^ 0x4f;
        indexTable[85] = 0x70 ^ 0x2c ^ (0x33 ^ 0x1b);
        indexTable[86] = 0x5c ^ 0x3d ^ (0xab ^ 0xa7);
        indexTable[87] = 0xf3 ^ 0xb4 ^ (0x4c ^ 0x69);
        indexTable[88] = 0x6f ^ 0x3f ^ (0x52 ^ 0x70);
        indexTable[89] = (5 ^ 0x5d) + (8 ^ 0x5d) - (0x7a ^ 0xf) + (0x4d ^ 0x19);
        indexTable[90] = 0x78 ^ 0x58 ^ (0x7c ^ 0x47);
        indexTable[91] = 0x5f ^ 0x66;
        indexTable[92] = 49 + 52 - 89 + 156 ^ 113 + 127 - 220 + 118;
        indexTable[93] = 0x71 ^ 0x6c;
        indexTable[94] = 0x32 ^ 0xc ^ (0x7e ^ 0x17);
        indexTable[95] = 94 + 57 - 63 + 53 ^ 109 + 104 - 160 + 94;
        indexTable[96] = (0x47 ^ 0x10) + (0xbe ^ 0xb5) - -(0x84 ^ 0x9c) + (0xe ^ 0x51);
        indexTable[97] = 169 + 132 - 114 + 12;
        indexTable[98] = 69 + 133 - 127 + 72;
        indexTable[99] = 6 + 76 - 6 + 56;
        indexTable[100] = 64 + 69 - 103 + 143 ^ 98 + 96 - 124 + 71;
        indexTable[101] = 188 + 85 - 243 + 167;
        indexTable[102] = (0x28 ^ 0x6b) + (0xf ^ 1) - (0x3f ^ 9) + (0 ^ 0x6a);
        indexTable[103] = 0x93 ^ 0xb2;
        indexTable[104] = 114 + 70 - 146 + 113 + (0x63 ^ 0x2f) - (0xc1 ^ 0xac) + (0x48 ^ 0x26);
        indexTable[105] = 63 + 96 - 115 + 91 + (0x6a ^ 5) - (51 + 160 - 165 + 117) + (0x1e ^ 0x5b);
        indexTable[106] = 83 + 42 - 111 + 143 + (0x49 ^ 0x56) - (0xf8 ^ 0x9b) + (72 + 33 - 31 + 68);
        indexTable[107] = 0xb1 ^ 0x95;
        indexTable[108] = 0xaa ^ 0x89;
        indexTable[109] = 96 + 21 - 26 + 64 + (0x55 ^ 0x3e) - (126 + 34 - 61 + 43) + (0xf2 ^ 0xc0);
        indexTable[110] = 102 + 96 - 42 + 0;
        indexTable[111] = 97 + 58 - 119 + 99 ^ 46 + 28 - -96 + 12;
        indexTable[112] = 0x64 ^ 0x3a;
        indexTable[113] = 0x83 ^ 0xab;
        indexTable[114] = -(0xe6 ^ 0xa8);
        indexTable[115] = 0x12 ^ 0x37;
        indexTable[116] = 0xf ^ 0x29;
        indexTable[117] = 58 + 59 - 22 + 36;
        indexTable[118] = 0x38 ^ 2 ^ (0x4c ^ 0x5b);
        indexTable[119] = 0xe2 ^ 0x93;
        indexTable[120] = 0xab ^ 0x8c;
        indexTable[121] = 0x17 ^ 0x2b;
        indexTable[122] = 4 ^ 0x79;
        indexTable[123] = 0x7b ^ 0x4f;
        indexTable[124] = 0xe2 ^ 0xb2 ^ (8 ^ 0x26);
        indexTable[125] = 36 + 52 - -41 + 38 ^ 96 + 9 - -29 + 8;
        indexTable[126] = 144 + 83 - 198 + 122;
        indexTable[127] = (0x1e ^ 0x4c) + (0x56 ^ 0x43) - -(5 ^ 0x12) + (0xc9 ^ 0x89);
        indexTable[128] = 0x19 ^ 0x1f ^ (0x78 ^ 0x54);
        indexTable[129] = 0x75 ^ 0x5b;
        indexTable[130] = 0xf7 ^ 0x9b;
        indexTable[131] = 0xb2 ^ 0x9d;
        indexTable[132] = 0x3a ^ 0xa;
        indexTable[133] = 88 + 27 - -52 + 14 ^ 22 + 104 - 20 + 29;
        indexTable[134] = 163 + 46 - 40 + 17 + (0x6d ^ 0x15) - (173 + 30 - 23 + 18) + (0x18 ^ 0x46);
        indexTable[135] = 132 + 84 - 55 + 30;
        indexTable[136] = 0x59 ^ 0x6a;
        indexTable[137] = 0x56 ^ 0x6b;
        indexTable[138] = 91 + 46 - 10 + 65;
        indexTable[139] = 17 + 1 - -18 + 102;
        indexTable[140] = 188 + 170 - 272 + 109 ^ 46 + 142 - 29 + 22;
        indexTable[141] = 90 + 18 - 31 + 162 ^ 123 + 87 - 104 + 69;
        indexTable[142] = 0x2c ^ 0x14;
        indexTable[143] = 0 ^ 0x7b;
        indexTable[144] = -(112 + 2 - -35 + 9 ^ 91 + 48 - 119 + 134);
        indexTable[145] = 121 + 107 - 221 + 134;
        indexTable[146] = (0x72 ^ 0x65) + (0x25 ^ 8) - (0x9f ^ 0xb4) + (124 + 1 - 69 + 80);
        // ~a & b keeps the bits of b that a lacks. Here 0x777f & ~0x765a = 0x125, that is 293.
        indexTable[147] = ~0x765a & 0x777f;
        indexTable[148] = (0x66 ^ 0x60) + (0x84 ^ 0x9c) - (0xc2 ^ 0xc7) + (20 + 138 - 65 + 58);
        indexTable[149] = 0x29 ^ 0x51;
        indexTable[150] = 124 + 47 - 86 + 157 ^ 27 + 60 - 8 + 51;
        indexTable[151] = 0xe3 ^ 0xbb;
        indexTable[152] = 76 + 34 - -32 + 8;
        indexTable[153] = 0x84 ^ 0xbb;
        indexTable[154] = 114 + 50 - 132 + 187;
        indexTable[155] = 0xe8 ^ 0x94 ^ (0x21 ^ 0x3b);
        indexTable[156] = 0x6b ^ 0x2a;
        indexTable[157] = (0x83 ^ 0xaf) + (0xe0 ^ 0xb6) - (0x65 ^ 0x60) + (0x4d ^ 0x7c);
        indexTable[158] = (0x31 ^ 0x46) + (0x65 ^ 0x6e) - (0xb8 ^ 0xbf) + (0x67 ^ 0x70);
        indexTable[159] = 19 + 4 - -73 + 130;
        indexTable[160] = 0x81 ^ 0x9b ^ (0xd5 ^ 0x90);
        indexTable[161] = 60 + 202 - 108 + 62;
        indexTable[162] = (0x54 ^ 0x7b) + (0x70 ^ 8) - (0x71 ^ 0x13) + (0xf4 ^ 0xb0);
        indexTable[163] = (0x23 ^ 9) + (0x1e ^ 0x24) - (0x60 ^ 0x66) + (0x33 ^ 0x46);
        indexTable[164] = (0x19 ^ 0xd) + (0x9e ^ 0xb2) - (0xbf ^ 0xa7) + (85 + 149 - 158 + 84);
        indexTable[165] = (0x17 ^ 0x21) + (0 + 25 - -104 + 6) - (0x19 ^ 0x2e) + (0x6d ^ 0x68);
        indexTable[166] = 23 + 157 - 140 + 190;
        indexTable[167] = 37 + 10 - -160 + 31;
        indexTable[168] = 29 + 90 - 105 + 154;
        indexTable[169] = 34 + 15 - 7 + 200;
        indexTable[170] = 49 + 9 - 36 + 151;
        indexTable[171] = 0x36 ^ 0x5e;
        indexTable[172] = 0x7c ^ 0x1b;
        indexTable[173] = 0xf0 ^ 0x94;
        indexTable[174] = (0xb3 ^ 0x89) + (0x89 ^ 0xc7) - (0xfe ^ 0xc1) + (0x67 ^ 0xf);
        indexTable[175] = (0x51 ^ 0xf) + (88 + 14 - 8 + 53) - (110 + 18 - 56 + 127) + (113 + 128 - 197 + 153);
        indexTable[176] = (0x47 ^ 0x70) + (0xd1 ^ 0x87) - (0x42 ^ 0x31) + (30 + 117 - 129 + 144);
        indexTable[177] = (0xdc ^ 0xc7) + (0x68 ^ 0x73) - -(104 + 39 - 142 + 170) + (0x4c ^ 0x58);
        indexTable[178] = 65 + 55 - -38 + 9;
        indexTable[179] = 2 ^ 0x7e;
        indexTable[180] = 0x5e ^ 0x29;
        indexTable[181] = -(147 + 212 - 280 + 140 ^ 105 + 46 - 11 + 19);
        indexTable[182] = -(0x28 ^ 3 ^ (0x4b ^ 0x69));
        indexTable[183] = 8 + 63 - 28 + 93;
        indexTable[184] = 22 + 80 - -28 + 117 ^ 77 + 76 - 37 + 16;
        indexTable[185] = 124 + 185 - 273 + 151;
        indexTable[186] = 15 + 97 - 12 + 79;
        indexTable[187] = (0x95 ^ 0xa6) + (101 + 128 - 184 + 114) - (77 + 78 - 4 + 12) + (155 + 13 - 81 + 118);
        indexTable[188] = (0x6b ^ 0x46) + (0x75 ^ 0x66) - (0xad ^ 0x8c) + (81 + 72 - 42 + 21);
        indexTable[189] = 0x31 ^ 0x68;
        indexTable[190] = 0x4a ^ 0x16;
        indexTable[191] = 0x98 ^ 0xba ^ (0x1f ^ 0x5d);
        indexTable[192] = 0xa ^ 0x7f ^ (0x4f ^ 0x5b);
        indexTable[193] = 0xa8 ^ 0xbb ^ (0x5a ^ 0x23);
        indexTable[194] = 8 ^ 0x67;
        indexTable[195] = 0xa7 ^ 0x83 ^ (0x21 ^ 0x70);
        indexTable[196] = 0x12 ^ 0x6b;
        indexTable[197] = 0x3f ^ 6 ^ (0x67 ^ 0x24);
        indexTable[198] = (0x3a ^ 0x34) + (119 + 27 - 116 + 97) - (0x52 ^ 0x4f) + (0xd2 ^ 0xc2);
        indexTable[199] = 48 + 112 - 100 + 75;
        indexTable[200] = (3 ^ 0x1e) + (0x37 ^ 0x55) - -(0x26 ^ 0x2c) + (0x1c ^ 0x19);
        indexTable[201] = (0xfc ^ 0x92) + (0x25 ^ 0x41) - (0x4e ^ 0x13) + (0xa0 ^ 0xba);
        indexTable[202] = 115 + 123 - 100 + 10;
        indexTable[203] = (0x3c ^ 0xf) + (0x30 ^ 0x19) - (0x38 ^ 0xc) + (0x40 ^ 0x31);
        indexTable[204] = 18 + 137 - 74 + 74;
        indexTable[205] = 117 + 37 - 125 + 102 + (2 ^ 0x75) - (0xbf ^ 0xc7) + (0xb7 ^ 0xac);
        indexTable[206] = 138 + 48 - 114 + 87;
        indexTable[207] = 156 + 56 - 54 + 4;
        indexTable[208] = 60 + 4 - 15 + 115;
        indexTable[209] = 3 + 130 - -4 + 32;
        indexTable[210] = (8 ^ 0x19) + (40 + 103 - 75 + 84) - (0x7a ^ 0x68) + (0x39 ^ 0x2d);
        indexTable[211] = (0xc7 ^ 0xb4) + (0xd9 ^ 0x80) - (0x1a ^ 0x33) + (0x9f ^ 0x93);
        indexTable[212] = 70 + 65 - 5 + 50;
        indexTable[213] = (0x50 ^ 0x58) + (28 + 123 - 115 + 144) - (0xa4 ^ 0x81) + (9 ^ 0x17);
        indexTable[214] = 103 + 111 - 189 + 158;
        indexTable[215] = (0x7c ^ 0x3b) + (0xbd ^ 0xb1) - -(0x2f ^ 0x34) + (0x3b ^ 0x71);
        indexTable[216] = 46 + 77 - 17 + 59 + (0x63 ^ 0x1d) - (59 + 36 - 84 + 134) + (0x30 ^ 0x1b);
        indexTable[217] = 50 + 166 - 198 + 175;
        indexTable[218] = (0xb ^ 0x77) + (0x4c ^ 0x31) - (131 + 148 - 277 + 181) + (29 + 17 - -49 + 33);
        indexTable[219] = 161 + 69 - 108 + 73;
        indexTable[220] = (0x65 ^ 0x38) + (0x9c ^ 0xc0) - (0x6d ^ 0x25) + (0x5c ^ 0xf);
        indexTable[221] = (7 ^ 0x28) + (0x42 ^ 0x5c) - (0x4d ^ 0x67) + (141 + 30 - 107 + 99);
        indexTable[222] = 12 + 21 - -60 + 108;
        indexTable[223] = 118 + 44 - 52 + 93;
        indexTable[224] = 3 + 4 - -197 + 0;
        indexTable[225] = 139 + 198 - 313 + 181;
        indexTable[226] = 24 + 52 - -34 + 35 + (0xd9 ^ 0x8b) - (0xea ^ 0xa7) + (0xa9 ^ 0x91);
        indexTable[227] = (0x38 ^ 0x5f) + (0x55 ^ 0x47) - (0x61 ^ 0xd) + (44 + 132 - 55 + 73);
        indexTable[228] = (0x91 ^ 0xa3) + (0x30 ^ 0x7f) - (0x5f ^ 0x12) + (28 + 146 - 110 + 92);
        indexTable[229] = 174 + 187 - 227 + 65 + (54 + 85 - 24 + 72) - (~0x2cf0 & 0x2dff) + (0xdc ^ 0x82);
        indexTable[230] = 118 + 137 - 149 + 104;
        indexTable[231] = 24 + 141 - 60 + 42 + (62 + 96 - 103 + 79) - (134 + 154 - 142 + 21) + (0xa5 ^ 0xc7);
        indexTable[232] = 107 + 96 - 86 + 97;
        indexTable[233] = 19 + 84 - 21 + 133;
        indexTable[234] = 96 + 32 - 99 + 189;
        indexTable[235] = (0xe2 ^ 0x8f) + (0 + 140 - 134 + 212) - (135 + 180 - 122 + 15) + (0x6b ^ 0xe);
        indexTable[236] = 99 + 115 - 22 + 29;
        indexTable[237] = 91 + 43 - -6 + 61 + (0x8e ^ 0xa0) - (0x76 ^ 0x28) + (0x4d ^ 8);
        indexTable[238] = 154 + 99 - 97 + 67;
        indexTable[239] = 195 + 11 - 180 + 198;
        indexTable[240] = 130 + 71 - 70 + 94;
        indexTable[241] = 187 + 83 - 111 + 68;
        indexTable[242] = (0x1f ^ 0x6d) + (214 + 170 - 324 + 166) - (58 + 154 - 46 + 65) + (0xea ^ 0x92);
        indexTable[243] = 51 + 61 - 39 + 98 + (0x9c ^ 0xbf) - (0x19 ^ 0x34) + (0xc3 ^ 0x9d);
        indexTable[244] = 176 + 24 - 96 + 88 + (129 + 112 - 207 + 165) - (~0xc55 & 0xd7d) + (83 + 112 - 127 + 69);
        indexTable[245] = 3 + 162 - -23 + 45;
        indexTable[246] = 72 + 137 - -1 + 24;
        indexTable[247] = 54 + 212 - 107 + 91;
        indexTable[248] = 5 + 178 - 54 + 106;
        indexTable[249] = (0x66 ^ 0x60) + (11 + 14 - -101 + 38) - (0x47 ^ 0x69) + (0x10 ^ 0x60);
        indexTable[250] = (0x2a ^ 0x5d) + (132 + 125 - 235 + 119) - (85 + 25 - 44 + 96) + (95 + 72 - 163 + 135);
        indexTable[251] = 175 + 194 - 146 + 17;
        indexTable[252] = (0x24 ^ 3) + (110 + 111 - 71 + 10) - (84 + 85 - 121 + 95) + (157 + 23 - 39 + 44);
        indexTable[253] = (0xd1 ^ 0x92) + (0x1a ^ 6) - -(125 + 120 - 149 + 44) + (0xcb ^ 0xc3);
        indexTable[254] = 220 + 218 - 350 + 156;
        indexTable[255] = 145 + 213 - 254 + 142;
        indexTable[256] = 152 + 86 - 198 + 198 + (24 + 72 - 33 + 104) - (150 + 202 - 346 + 231) + (0xc4 ^ 0x8b);
        indexTable[257] = (0x6a ^ 0x28) + (0x4d ^ 0x6b) - -(0x56 ^ 0xc) + (0xba ^ 0x8d);
        indexTable[258] = 1 + 90 - -94 + 63;
        indexTable[259] = (0xf4 ^ 0xa7) + (92 + 2 - 19 + 61) - (100 + 90 - -5 + 16) + (126 + 188 - 127 + 56);
        indexTable[260] = 89 + 148 - 190 + 206;
        indexTable[261] = 187 + 86 - 158 + 139;
        indexTable[262] = ~0x5a26 & 0x5b26;
        indexTable[263] = -(~0x4c60 & 0x4e6b) & (~0x3cd0 & 0x3fdb);
        indexTable[264] = -(~0x968 & 0x3ff9) & (~0x805 & 0x3f97);
        indexTable[265] = -(~0x4902 & 0x4dc7) & (~0x2020 & 0x25e7);
        indexTable[266] = ~0x78d2 & 0x79d6;
        indexTable[267] = ~0x4290 & 0x4395;
        indexTable[268] = -(~0x4430 & 0x66b1) & (~0x49 & 0x23cf);
        indexTable[269] = -(~0x4c & 0x7e7d) & (~8 & 0x7f3f);
        indexTable[270] = -(~0xe1e & 0x6e7f) & (~0x887 & 0x69ef);
        indexTable[271] = -(~0x388 & 0x67ab) & (~0x854 & 0x6d7f);
        indexTable[272] = -(~0x50c & 0x6fed) & (~0x415 & 0x6fff);
        indexTable[273] = -(~0x302 & 0x2fe7) & (~0x4210 & 0x6fff);
        indexTable[274] = -(~0x4900 & 0x7db4) & (~0x200 & 0x37bf);
        indexTable[275] = ~0x6a62 & 0x6b6f;
        indexTable[276] = -(~0x5b4 & 0x55f6) & (~0x2000 & 0x714f);
        indexTable[277] = ~0x2c70 & 0x2d7f;
        indexTable[278] = ~0x6862 & 0x6972;
        indexTable[279] = -(48 + 26 - 58 + 131 ^ 162 + 73 - 171 + 122);
        indexTable[280] = ~0x36e8 & 0x37f9;
        indexTable[281] = -(~0x4092 & 0x78df) & (~0x4421 & 0x7d7f);
        // initStrings reads this entry as the length of encodedStrings, so every index initStrings
        // writes must be below it.
        indexTable[282] = -(~0x300 & 0x7769) & (~0x880 & 0x7dfb);
    }

    /**
     * Sets both stacks to the same amount before equals, so only type, data and meta decide the
     * result; for example, 5 wool and 12 wool of the same colour compare equal. Both arguments are
     * modified, which is why give passes clones.
     */
    public boolean equalsMaterial(ItemStack buyItem, ItemStack item) {
        buyItem.setAmount(boolValues[indexTable[0]]);
        item.setAmount(boolValues[indexTable[0]]);

        return buyItem.equals(item);
    }

    /**
     * Builds the shop-window stack for one player. The name comes from the player's language file
     * with a price line chosen by whether they can afford the level. Lore depends on extra.
     * Enchantments are applied, and the result is tagged through NBTEditor with the shop item
     * name, the category name and, for one extra value, a third entry.
     */
    public ItemStack icon(Player player, String extra) {
        // Player data holds the language code used for every config lookup below and the favorites
        // list checked in the lore loop.
        HData data = plugin.getGameManager().getData(player.getUniqueId());

        // The byte cast wraps data above 127. For example, 200 reaches ItemBuilder as -56.
        ItemBuilder builder = new ItemBuilder(material, amount, (byte) this.data);

        HConfiguration config = plugin.getLanguageManager().getLanguage(data.getLanguage()).getConfig();

        // The title path is built as prefix, shop name, separator, category name, separator,
        // section and suffix, all separators coming from decodedStrings. It is the same layout the
        // constructor uses when it writes default entries.
        String title = config.getString(decodedStrings[boolValues[indexTable[93]]] + shopCategory.getShop().getName() + decodedStrings[boolValues[indexTable[95]]] + shopCategory.getName() + decodedStrings[boolValues[indexTable[77]]] + this.section + decodedStrings[boolValues[indexTable[100]]]);
        // Marker inside the title that is replaced by the price line chosen below.
        String placeholder = decodedStrings[boolValues[indexTable[103]]];
        String priceLine;
        // When the player holds fewer than buyAmount of buyMaterial, one config line is used, and
        // otherwise another. For example, holding 3 iron against a price of 4 picks the first.
        if (isNonZero(isLess(getAmount(player), this.buyAmount) ? 1 : 0)) {
            priceLine = config.getString(decodedStrings[boolValues[indexTable[92]]]);
            encodedStrings[indexTable[128]].length();
            if (isLess(-encodedStrings[indexTable[72]].length(),
                    (indexTable[36] + indexTable[26] - indexTable[48] + indexTable[47]
                    ^ indexTable[59] + indexTable[53] - indexTable[187] + indexTable[79]) & (indexTable[119]
                    ^ indexTable[57] ^ (indexTable[49] ^ indexTable[119]) ^ -encodedStrings[indexTable[47]].length()))) {
                return null;
            }
        } else {
            priceLine = config.getString(decodedStrings[boolValues[indexTable[108]]]);
        }

        // The finished title passes through plugin.text with the player, then becomes the display
        // name.
        builder.setName(plugin.text(player, title.replace(placeholder, priceLine)));
        encodedStrings[indexTable[118]].length();

        // One extra value replaces the whole configured lore with a single config line. Every
        // other value reads the item's lore list and rewrites it line by line.
        if (isNonZero(isNonZero(extra.equalsIgnoreCase(decodedStrings[boolValues[indexTable[107]]]) ? 1 : 0) ? 1 : 0)) {
            builder.addLoreLine(plugin.text(player, config.getString(decodedStrings[boolValues[indexTable[115]]])));
            encodedStrings[indexTable[129]].length();
            encodedStrings[indexTable[131]].length();
            if (isNotNull(null)) {
                return null;
            }
        } else {
            // The lore list path uses the same shop, category and section layout as the title,
            // with its own separators and suffix from decodedStrings.
            config.getStringList(decodedStrings[boolValues[indexTable[116]]] + shopCategory.getShop().getName() + decodedStrings[boolValues[indexTable[120]]] + shopCategory.getName() + decodedStrings[boolValues[indexTable[113]]] + this.section + decodedStrings[boolValues[indexTable[125]]]).forEach(string -> {
                // Inside this lambda, return ends handling of the current lore line only; icon
                // continues with the next line. This mode is chosen by extra matching
                // decodedStrings[boolValues[indexTable[2]]].
                if (isNonZero(isNonZero(extra.equalsIgnoreCase(decodedStrings[boolValues[indexTable[2]]]) ? 1 : 0) ? 1 : 0)) {
                    // In this mode, a line containing this marker adds no lore at all.
                    if (isNonZero(isNonZero(string.contains(decodedStrings[boolValues[indexTable[3]]]) ? 1 : 0) ? 1 : 0)) {
                        encodedStrings[indexTable[1]].length();
                        if (isNegative(encodedStrings[indexTable[0]].length())) {
                            return;
                        }
                    } else if (isNonZero(isNonZero(string.contains(decodedStrings[boolValues[indexTable[4]]]) ? 1 : 0) ? 1 : 0)) {
                        // A line with this marker is swapped for a config line whose placeholder
                        // becomes the price text from getMaterialName for the player's language,
                        // buyMaterial and buyAmount.
                        builder.addLoreLine(plugin.text(player, config.getString(decodedStrings[boolValues[indexTable[5]]])
                                .replace(decodedStrings[boolValues[indexTable[6]]], plugin.getUtil().getMaterialName(data.getLanguage(), this.buyMaterial, this.buyAmount))));
                        encodedStrings[indexTable[7]].length();
                        encodedStrings[indexTable[8]].length();
                        if (isNotNull(null)) {
                            return;
                        }
                    } else {
                        // Any other line in this mode is kept, with its price placeholder filled
                        // in the same way.
                        builder.addLoreLine(plugin.text(player, string.replace(decodedStrings[boolValues[indexTable[9]]], plugin.getUtil().getMaterialName(data.getLanguage(), this.buyMaterial, this.buyAmount))));
                        encodedStrings[indexTable[10]].length();
                        encodedStrings[indexTable[11]].length();
                        if (isNegative(indexTable[12] ^ indexTable[5])) {
                            return;
                        }
                    }
                } else if (isNonZero(isNonZero(string.contains(decodedStrings[boolValues[indexTable[13]]]) ? 1 : 0) ? 1 : 0)) {
                    // Outside the first mode, a line with this marker becomes an affordability
                    // line. It uses the same fewer-than-buyAmount comparison as the title,
                    // recomputed with getAmount for each such line.
                    String line;
                    if (isNonZero(isLess(getAmount(player), this.buyAmount) ? 1 : 0)) {
                        line = config.getString(decodedStrings[boolValues[indexTable[14]]]);
                        encodedStrings[indexTable[15]].length();
                        if (isGreater(encodedStrings[indexTable[16]].length(), -encodedStrings[indexTable[17]].length())) {
                            return;
                        }
                    } else {
                        line = config.getString(decodedStrings[boolValues[indexTable[18]]]);
                    }
                    // The chosen affordability line gets the price text inserted before it is
                    // added.
                    builder.addLoreLine(plugin.text(player, line.replace(decodedStrings[boolValues[indexTable[19]]], plugin.getUtil().getMaterialName(data.getLanguage(), this.buyMaterial, this.buyAmount))));
                    encodedStrings[indexTable[20]].length();
                    encodedStrings[indexTable[21]].length();
                    if (isLess(-encodedStrings[indexTable[22]].length(), encodedStrings[indexTable[23]].length())) {
                        return;
                    }
                } else if (isNonZero(isNonZero(string.contains(decodedStrings[boolValues[indexTable[24]]]) ? 1 : 0) ? 1 : 0)) {
                    // This marker's line depends on extra again. One extra value always adds the
                    // config line, and otherwise the line appears only for items missing from the
                    // player's favorites.
                    if (isNonZero(isNonZero(extra.equalsIgnoreCase(decodedStrings[boolValues[indexTable[25]]]) ? 1 : 0) ? 1 : 0)) {
                        // The config line added for the matching extra value, with the price text
                        // filled in.
                        builder.addLoreLine(plugin.text(player, config.getString(decodedStrings[boolValues[indexTable[26]]]).replace(decodedStrings[boolValues[indexTable[27]]], plugin.getUtil().getMaterialName(data.getLanguage(), this.buyMaterial, this.buyAmount))));
                        encodedStrings[indexTable[28]].length();
                        encodedStrings[indexTable[29]].length();
                        if (isEqual(encodedStrings[indexTable[30]].length(), encodedStrings[indexTable[31]].length())) {
                            return;
                        }
                    } else if (isNonZero(isZero(data.getFavoriteShop().contains(this.shopItem.getName()) ? 1 : 0) ? 1 : 0)) {
                        /* only when the item is not among the player's favorites */
                        builder.addLoreLine(plugin.text(player, config.getString(decodedStrings[boolValues[indexTable[32]]]).replace(decodedStrings[boolValues[indexTable[33]]], plugin.getUtil().getMaterialName(data.getLanguage(), this.buyMaterial, this.buyAmount))));
                        encodedStrings[indexTable[34]].length();
                        encodedStrings[indexTable[35]].length();
                        if (isNotNull(null)) {
                            return;
                        }
                    }
                } else {
                    // A line with none of the markers is copied, with only the price placeholder
                    // replaced.
                    builder.addLoreLine(plugin.text(player, string.replace(decodedStrings[boolValues[indexTable[36]]], plugin.getUtil().getMaterialName(data.getLanguage(), this.buyMaterial, this.buyAmount))));
                    encodedStrings[indexTable[37]].length();
                }
            });
        }

        /* Enchantments */
        if (isNonZero(isZero(enchants.isEmpty() ? 1 : 0) ? 1 : 0)) {
            // Each configured enchantment is added to the display item at its stored level.
            Iterator<Enchantment> iterator = enchants.keySet().iterator();
            while (isNonZero(isNonZero(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                Enchantment enchant = iterator.next();
                // addUnsafeEnchantment skips the normal level and item checks, so config levels
                // above vanilla limits are kept.
                builder.addUnsafeEnchantment(enchant, enchants.get(enchant).intValue());
                encodedStrings[indexTable[132]].length();
                encodedStrings[indexTable[111]].length();
                if (notEquals(encodedStrings[indexTable[133]].length(), indexTable[48] ^ indexTable[65])) {
                    return null;
                }
            }
        }

        // applyAttributes runs before build, so its changes are part of the stack that gets
        // tagged.
        ItemStack item = builder.applyAttributes().build();
        String itemName = shopItem.getName();
        // Key array of size boolValues[indexTable[0]]. The slot at boolValues[indexTable[1]] holds
        // the decoded key name.
        Object[] itemKeys = new Object[boolValues[indexTable[0]]];
        itemKeys[boolValues[indexTable[1]]] = decodedStrings[boolValues[indexTable[128]]];
        // The first NBTEditor.set gets shopItem's name. Its result is passed into the next call,
        // so the second tag is applied on top of the first.
        Object tagged = NBTEditor.set(item, itemName, itemKeys);
        String categoryName = this.shopCategory.getName();
        Object[] categoryKeys = new Object[boolValues[indexTable[0]]];
        categoryKeys[boolValues[indexTable[1]]] = decodedStrings[boolValues[indexTable[72]]];
        // The category name is set on the already tagged object, and the result is cast back to
        // ItemStack for return.
        ItemStack result = (ItemStack) NBTEditor.set(tagged, categoryName, categoryKeys);

        // Only for this one extra value is a third entry written, with both value and key taken
        // from decodedStrings.
        if (isNonZero(isNonZero(extra.equalsIgnoreCase(decodedStrings[boolValues[indexTable[47]]]) ? 1 : 0) ? 1 : 0)) {
            String extraValue = decodedStrings[boolValues[indexTable[118]]];
            Object[] extraKeys = new Object[boolValues[indexTable[0]]];
            extraKeys[boolValues[indexTable[1]]] = decodedStrings[boolValues[indexTable[129]]];
            result = NBTEditor.set(result, extraValue, extraKeys);
        }

        return result;
    }

    private static boolean isAtLeast(int value, int bound) {
        return value >= bound;
    }

    /**
     * True exactly when value is negative. The negative branch keeps indexTable[0], which is 1,
     * the other keeps indexTable[1], which is 0, and only the low bit is returned. give uses it to
     * pick the favorite-slot path when its slot argument is negative.
     */
    private static boolean pickFlag(int value) {
        int flag;
        if (isNegative(value)) {
            flag = indexTable[0];
            "".length();
            if ((0x59 ^ 0x14 ^ (0xfe ^ 0xb7)) < (0x13 ^ 0x6f ^ (0x24 ^ 0x5c))) {
                return ((0xae ^ 0x9b ^ (0x7a ^ 0x72)) & (0x61 ^ 0x4e ^ (0x1e ^ 0xc) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = indexTable[1];
        }
        return (flag & 1) != 0;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Stores all settings, then seeds every loaded language file with a default name and lore for
     * this level when its section is missing. Each changed file is saved inside the loop, so one
     * constructor call may write several files.
     */
    public ShopItemLevel(BedWars plugin, ShopItemInterface shopItem, ShopCategory shopCategory, String section, Material material,
                         int data, int amount, Material buyMaterial, int buyAmount, HashMap<Enchantment, Integer> enchants, boolean replacement,
            boolean onlyOne, boolean permanent, boolean droppable, String potion, int level) {
        this.plugin = plugin;
        this.material = material;
        this.amount = amount;
        this.buyAmount = buyAmount;
        this.buyMaterial = buyMaterial;
        // Copies the enchantment map, so the caller can reuse or clear its own map afterwards.
        this.enchants = new HashMap<>(enchants);
        this.replacement = replacement;
        this.onlyOne = onlyOne;
        this.permanent = permanent;
        this.shopItem = shopItem;
        this.data = data;
        this.potion = potion;
        this.droppable = droppable;
        this.level = level;
        this.section = section;
        this.shopCategory = shopCategory;

        // Write default entries for this item into every language file that lacks them
        Iterator<Language> iterator = plugin.getLanguageManager().getLanguages().values().iterator();

        // checkNonZero maps the hasNext result straight through, so the loop visits each language
        // once.
        while (isNonZero(checkNonZero(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            Language language = iterator.next();
            HConfiguration config = language.getConfig();
            // checkFlag is true when its argument is 0, so this branch runs only when isSet
            // reports the section path absent. Only the section path is tested. A section that
            // exists but lacks a name or lore entry is left as it is.
            if (isNonZero(checkFlag(config.isSet(String.valueOf(new StringBuilder()
                        .append(decodedStrings[boolValues[indexTable[1]]])
                        .append(this.shopCategory.getShop().getName())
                        .append(decodedStrings[boolValues[indexTable[0]]])
                        .append(shopCategory.getName())
                        .append(decodedStrings[boolValues[indexTable[7]]])
                        .append(section))) ? 1 : 0) ? 1 : 0)) {
               // The default name capitalises the material name. For example, if the replacement
               // finds nothing in STONE, charAt(0) gives S, substring(1).toLowerCase() gives tone,
               // and the name is Stone.
               config.set(String.valueOf(new StringBuilder()
                                          .append(decodedStrings[boolValues[indexTable[8]]])
                                          .append(this.shopCategory.getShop().getName())
                                          .append(decodedStrings[boolValues[indexTable[10]]])
                                          .append(shopCategory.getName())
                                          .append(decodedStrings[boolValues[indexTable[11]]])
                                          .append(section)
                                          .append(decodedStrings[boolValues[indexTable[15]]])),
                            String.valueOf(new StringBuilder()
                                            .append(decodedStrings[boolValues[indexTable[16]]])
                                            .append(this.material.name()
                                                        .replace(decodedStrings[boolValues[indexTable[17]]],
                                                                decodedStrings[boolValues[indexTable[20]]])
                                                        .toUpperCase().charAt(boolValues[indexTable[1]]))
                                            .append(this.material.name()
                                                        .replace(decodedStrings[boolValues[indexTable[21]]],
                                                                decodedStrings[boolValues[indexTable[22]]])
                                                        .substring(boolValues[indexTable[0]])
                                                        .toLowerCase())));
               // Path of the default lore list, with the same layout as the name path but its own
               // separators and suffix.
               String path = String.valueOf(new StringBuilder()
                                              .append(decodedStrings[boolValues[indexTable[23]]])
                                              .append(this.shopCategory.getShop().getName())
                                              .append(decodedStrings[boolValues[indexTable[28]]])
                                              .append(shopCategory.getName())
                                              .append(decodedStrings[boolValues[indexTable[29]]])
                                              .append(section)
                                              .append(decodedStrings[boolValues[indexTable[30]]]));
               // The array size comes from boolValues[indexTable[15]]. The assignments below fill
               // six slots chosen through boolValues.
               String[] lore = new String[boolValues[indexTable[15]]];
               // The first lore line combines a prefix, buyAmount, a separator and the capitalised
               // buyMaterial name after a decoded replacement. For 4 IRON_INGOT, the name part
               // starts as Iron_ingot before the replacement.
               lore[boolValues[indexTable[1]]] = String.valueOf(new StringBuilder()
                                                         .append(decodedStrings[boolValues[indexTable[31]]])
                                                         .append(this.buyAmount)
                                                         .append(decodedStrings[boolValues[indexTable[34]]])
                                                         .append(String.valueOf(new StringBuilder()
                                                                                        .append(buyMaterial.name().toUpperCase()
                                                                                                    .charAt(boolValues[indexTable[1]]))
                                                                                        .append(buyMaterial.name().toLowerCase()
                                                                                                        .substring(boolValues[indexTable[0]])))
                                                                       .replace(decodedStrings[boolValues[indexTable[35]]],
                                                                               decodedStrings[boolValues[indexTable[37]]])));
               lore[boolValues[indexTable[0]]] = decodedStrings[boolValues[indexTable[38]]];
               lore[boolValues[indexTable[7]]] = decodedStrings[boolValues[indexTable[50]]];
               lore[boolValues[indexTable[8]]] = decodedStrings[boolValues[indexTable[51]]];
               lore[boolValues[indexTable[10]]] = decodedStrings[boolValues[indexTable[52]]];
               lore[boolValues[indexTable[11]]] = decodedStrings[boolValues[indexTable[84]]];
               // Arrays.asList wraps the array as the list value written under the lore path.
               config.set(path, Arrays.asList(lore));
               // Reports on the console which section, language and category received defaults, in
               // yellow.
               plugin.getUtil()
                       .console(String.valueOf(new StringBuilder()
                                                       .append(ChatColor.YELLOW)
                                                       .append(decodedStrings[boolValues[indexTable[49]]])
                                                       .append(section)
                                                       .append(decodedStrings[boolValues[indexTable[64]]])
                                                       .append(language.getName())
                                                       .append(decodedStrings[boolValues[indexTable[90]]])
                                                       .append(shopCategory.getName())
                                                       .append(decodedStrings[boolValues[indexTable[44]]])));
               // Saves right after this language's defaults are written, before the next language
               // is visited.
               config.save();
               encodedStrings[indexTable[107]].length();
            }

            encodedStrings[indexTable[115]].length();
            "".length();
            if (isZero(encodedStrings[indexTable[116]].length())) {
               throw null;
            }
         }
    }

    // Fills the decoded string table; each entry is decoded from a pair of encoded strings.
    private static void loadDecodedStrings() {
        // The table is sized from boolValues[indexTable[74]]. Every slot index written below
        // must be smaller than that size, or the assignment throws ArrayIndexOutOfBoundsException.
        // Any slot not written here stays null.
        decodedStrings = new String[boolValues[indexTable[74]]];
        // The same indexTable entry is used in different roles across lines. indexTable[66] here
        // picks an encodedStrings entry, and further down it picks a decodedStrings slot. Changing
        // one value in indexTable therefore moves both the source string and the target slot of
        // every line that uses it.
        decodedStrings[boolValues[indexTable[1]]] = decryptDesWithMd5Key(encodedStrings[indexTable[66]], encodedStrings[indexTable[142]]);
        // Each statement needs both of its encodedStrings inputs already filled by initStrings. A
        // null input makes the decoder fail, and the slot is stored as null.
        decodedStrings[boolValues[indexTable[0]]] = decryptDesWithMd5Key(encodedStrings[indexTable[91]], encodedStrings[indexTable[65]]);
        decodedStrings[boolValues[indexTable[7]]] = decryptDesWithMd5Key(encodedStrings[indexTable[57]], encodedStrings[indexTable[121]]);
        decodedStrings[boolValues[indexTable[8]]] = decryptDesWithMd5Key(encodedStrings[indexTable[137]], encodedStrings[indexTable[48]]);
        // Entries use three different decoders: decryptDesWithMd5Key, decryptString and decryptDesNoCopy.
        // Each line's decoder is fixed to its pair of inputs, so swapping the method on a line
        // gives a different result for that slot.
        decodedStrings[boolValues[indexTable[10]]] = decryptString(encodedStrings[indexTable[153]], encodedStrings[indexTable[141]]);
        decodedStrings[boolValues[indexTable[11]]] = decryptDesWithMd5Key(encodedStrings[indexTable[156]], encodedStrings[indexTable[12]]);
        decodedStrings[boolValues[indexTable[15]]] = decryptString(encodedStrings[indexTable[61]], encodedStrings[indexTable[2]]);
        // decryptDesNoCopy reads algorithm names from encodedStrings at call time, so this and
        // every later decryptDesNoCopy line also depend on the slots those names come from.
        decodedStrings[boolValues[indexTable[16]]] = decryptDesNoCopy(encodedStrings[indexTable[3]], encodedStrings[indexTable[4]]);
        decodedStrings[boolValues[indexTable[17]]] = decryptDesWithMd5Key(encodedStrings[indexTable[5]], encodedStrings[indexTable[6]]);
        decodedStrings[boolValues[indexTable[20]]] = decryptDesNoCopy(encodedStrings[indexTable[9]], encodedStrings[indexTable[13]]);
        // decryptString starts its key counter from boolValues, so it is only valid here, after
        // initKeys.
        decodedStrings[boolValues[indexTable[21]]] = decryptString(encodedStrings[indexTable[14]], encodedStrings[indexTable[18]]);
        decodedStrings[boolValues[indexTable[22]]] = decryptString(encodedStrings[indexTable[19]], encodedStrings[indexTable[24]]);
        decodedStrings[boolValues[indexTable[23]]] = decryptDesNoCopy(encodedStrings[indexTable[25]], encodedStrings[indexTable[26]]);
        decodedStrings[boolValues[indexTable[28]]] = decryptDesWithMd5Key(encodedStrings[indexTable[27]], encodedStrings[indexTable[32]]);
        decodedStrings[boolValues[indexTable[29]]] = decryptString(encodedStrings[indexTable[33]], encodedStrings[indexTable[36]]);
        // indexTable[74] sets the table size above and also picks an encodedStrings entry here. If
        // the encoded array is not larger than that value, this line fails.
        decodedStrings[boolValues[indexTable[30]]] = decryptDesNoCopy(encodedStrings[indexTable[74]], encodedStrings[indexTable[46]]);
        decodedStrings[boolValues[indexTable[31]]] = decryptString(encodedStrings[indexTable[94]], encodedStrings[indexTable[151]]);
        decodedStrings[boolValues[indexTable[34]]] = decryptDesWithMd5Key(encodedStrings[indexTable[189]], encodedStrings[indexTable[56]]);
        decodedStrings[boolValues[indexTable[35]]] = decryptDesNoCopy(encodedStrings[indexTable[69]], encodedStrings[indexTable[190]]);
        decodedStrings[boolValues[indexTable[37]]] = decryptDesWithMd5Key(encodedStrings[indexTable[55]], encodedStrings[indexTable[112]]);
        decodedStrings[boolValues[indexTable[38]]] = decryptString(encodedStrings[indexTable[160]], encodedStrings[indexTable[191]]);
        decodedStrings[boolValues[indexTable[50]]] = decryptDesNoCopy(encodedStrings[indexTable[192]], encodedStrings[indexTable[87]]);
        decodedStrings[boolValues[indexTable[51]]] = decryptDesNoCopy(encodedStrings[indexTable[78]], encodedStrings[indexTable[173]]);
        decodedStrings[boolValues[indexTable[52]]] = decryptDesWithMd5Key(encodedStrings[indexTable[62]], encodedStrings[indexTable[155]]);
        decodedStrings[boolValues[indexTable[84]]] = decryptString(encodedStrings[indexTable[172]], encodedStrings[indexTable[171]]);
        decodedStrings[boolValues[indexTable[49]]] = decryptDesNoCopy(encodedStrings[indexTable[73]], encodedStrings[indexTable[193]]);
        decodedStrings[boolValues[indexTable[64]]] = decryptDesWithMd5Key(encodedStrings[indexTable[79]], encodedStrings[indexTable[130]]);
        decodedStrings[boolValues[indexTable[90]]] = decryptString(encodedStrings[indexTable[86]], encodedStrings[indexTable[63]]);
        decodedStrings[boolValues[indexTable[44]]] = decryptDesNoCopy(encodedStrings[indexTable[194]], encodedStrings[indexTable[150]]);
        decodedStrings[boolValues[indexTable[93]]] = decryptDesNoCopy(encodedStrings[indexTable[119]], encodedStrings[indexTable[88]]);
        decodedStrings[boolValues[indexTable[95]]] = decryptDesWithMd5Key(encodedStrings[indexTable[184]], encodedStrings[indexTable[85]]);
        decodedStrings[boolValues[indexTable[77]]] = decryptDesWithMd5Key(encodedStrings[indexTable[195]], encodedStrings[indexTable[140]]);
        decodedStrings[boolValues[indexTable[100]]] = decryptDesNoCopy(encodedStrings[indexTable[180]], encodedStrings[indexTable[149]]);
        decodedStrings[boolValues[indexTable[103]]] = decryptString(encodedStrings[indexTable[196]], encodedStrings[indexTable[197]]);
        decodedStrings[boolValues[indexTable[92]]] = decryptString(encodedStrings[indexTable[143]], encodedStrings[indexTable[179]]);
        decodedStrings[boolValues[indexTable[108]]] = decryptDesNoCopy(encodedStrings[indexTable[122]], encodedStrings[indexTable[124]]);
        decodedStrings[boolValues[indexTable[107]]] = decryptDesNoCopy(encodedStrings[indexTable[43]], encodedStrings[indexTable[198]]);
        decodedStrings[boolValues[indexTable[115]]] = decryptDesNoCopy(encodedStrings[indexTable[71]], encodedStrings[indexTable[81]]);
        decodedStrings[boolValues[indexTable[116]]] = decryptDesWithMd5Key(encodedStrings[indexTable[117]], encodedStrings[indexTable[99]]);
        decodedStrings[boolValues[indexTable[120]]] = decryptDesWithMd5Key(encodedStrings[indexTable[102]], encodedStrings[indexTable[83]]);
        decodedStrings[boolValues[indexTable[113]]] = decryptDesNoCopy(encodedStrings[indexTable[199]], encodedStrings[indexTable[183]]);
        decodedStrings[boolValues[indexTable[125]]] = decryptDesWithMd5Key(encodedStrings[indexTable[162]], encodedStrings[indexTable[139]]);
        decodedStrings[boolValues[indexTable[128]]] = decryptString(encodedStrings[indexTable[165]], encodedStrings[indexTable[89]]);
        decodedStrings[boolValues[indexTable[72]]] = decryptDesWithMd5Key(encodedStrings[indexTable[145]], encodedStrings[indexTable[200]]);
        decodedStrings[boolValues[indexTable[47]]] = decryptDesWithMd5Key(encodedStrings[indexTable[201]], encodedStrings[indexTable[54]]);
        decodedStrings[boolValues[indexTable[118]]] = decryptDesWithMd5Key(encodedStrings[indexTable[70]], encodedStrings[indexTable[158]]);
        decodedStrings[boolValues[indexTable[129]]] = decryptDesNoCopy(encodedStrings[indexTable[98]], encodedStrings[indexTable[202]]);
        decodedStrings[boolValues[indexTable[131]]] = decryptString(encodedStrings[indexTable[53]], encodedStrings[indexTable[152]]);
        decodedStrings[boolValues[indexTable[132]]] = decryptDesNoCopy(encodedStrings[indexTable[126]], encodedStrings[indexTable[105]]);
        decodedStrings[boolValues[indexTable[111]]] = decryptString(encodedStrings[indexTable[203]], encodedStrings[indexTable[39]]);
        decodedStrings[boolValues[indexTable[133]]] = decryptDesWithMd5Key(encodedStrings[indexTable[204]], encodedStrings[indexTable[110]]);
        decodedStrings[boolValues[indexTable[136]]] = decryptDesWithMd5Key(encodedStrings[indexTable[205]], encodedStrings[indexTable[40]]);
        decodedStrings[boolValues[indexTable[123]]] = decryptString(encodedStrings[indexTable[206]], encodedStrings[indexTable[76]]);
        decodedStrings[boolValues[indexTable[82]]] = decryptDesNoCopy(encodedStrings[indexTable[146]], encodedStrings[indexTable[207]]);
        decodedStrings[boolValues[indexTable[58]]] = decryptDesNoCopy(encodedStrings[indexTable[188]], encodedStrings[indexTable[208]]);
        // From here on, indexTable that earlier chose source strings are reused to choose target
        // slots. Keep the order of statements unchanged if a later line could write a slot that an
        // earlier line also wrote.
        decodedStrings[boolValues[indexTable[66]]] = decryptString(encodedStrings[indexTable[60]], encodedStrings[indexTable[67]]);
        decodedStrings[boolValues[indexTable[142]]] = decryptDesNoCopy(encodedStrings[indexTable[178]], encodedStrings[indexTable[168]]);
        decodedStrings[boolValues[indexTable[91]]] = decryptString(encodedStrings[indexTable[209]], encodedStrings[indexTable[109]]);
        decodedStrings[boolValues[indexTable[65]]] = decryptDesNoCopy(encodedStrings[indexTable[210]], encodedStrings[indexTable[59]]);
        decodedStrings[boolValues[indexTable[57]]] = decryptString(encodedStrings[indexTable[170]], encodedStrings[indexTable[157]]);
        decodedStrings[boolValues[indexTable[121]]] = decryptString(encodedStrings[indexTable[211]], encodedStrings[indexTable[148]]);
        decodedStrings[boolValues[indexTable[137]]] = decryptDesNoCopy(encodedStrings[indexTable[174]], encodedStrings[indexTable[75]]);
        decodedStrings[boolValues[indexTable[48]]] = decryptDesNoCopy(encodedStrings[indexTable[186]], encodedStrings[indexTable[212]]);
        decodedStrings[boolValues[indexTable[141]]] = decryptString(encodedStrings[indexTable[213]], encodedStrings[indexTable[42]]);
        decodedStrings[boolValues[indexTable[156]]] = decryptDesNoCopy(encodedStrings[indexTable[214]], encodedStrings[indexTable[215]]);
        // Slot boolValues[indexTable[12]] feeds colourItem, which compares item type names against
        // it.
        decodedStrings[boolValues[indexTable[12]]] = decryptDesWithMd5Key(encodedStrings[indexTable[68]], encodedStrings[indexTable[80]]);
        decodedStrings[boolValues[indexTable[61]]] = decryptString(encodedStrings[indexTable[185]], encodedStrings[indexTable[176]]);
        decodedStrings[boolValues[indexTable[2]]] = decryptDesWithMd5Key(encodedStrings[indexTable[216]], encodedStrings[indexTable[127]]);
        decodedStrings[boolValues[indexTable[3]]] = decryptString(encodedStrings[indexTable[135]], encodedStrings[indexTable[138]]);
        decodedStrings[boolValues[indexTable[4]]] = decryptString(encodedStrings[indexTable[217]], encodedStrings[indexTable[218]]);
        decodedStrings[boolValues[indexTable[5]]] = decryptDesNoCopy(encodedStrings[indexTable[219]], encodedStrings[indexTable[220]]);
        decodedStrings[boolValues[indexTable[6]]] = decryptString(encodedStrings[indexTable[101]], encodedStrings[indexTable[221]]);
        decodedStrings[boolValues[indexTable[9]]] = decryptDesWithMd5Key(encodedStrings[indexTable[97]], encodedStrings[indexTable[164]]);
        decodedStrings[boolValues[indexTable[13]]] = decryptDesNoCopy(encodedStrings[indexTable[222]], encodedStrings[indexTable[134]]);
        decodedStrings[boolValues[indexTable[14]]] = decryptString(encodedStrings[indexTable[223]], encodedStrings[indexTable[224]]);
        decodedStrings[boolValues[indexTable[18]]] = decryptDesWithMd5Key(encodedStrings[indexTable[225]], encodedStrings[indexTable[226]]);
        decodedStrings[boolValues[indexTable[19]]] = decryptDesNoCopy(encodedStrings[indexTable[227]], encodedStrings[indexTable[228]]);
        decodedStrings[boolValues[indexTable[24]]] = decryptDesNoCopy(encodedStrings[indexTable[229]], encodedStrings[indexTable[230]]);
        decodedStrings[boolValues[indexTable[25]]] = decryptDesNoCopy(encodedStrings[indexTable[163]], encodedStrings[indexTable[231]]);
        decodedStrings[boolValues[indexTable[26]]] = decryptString(encodedStrings[indexTable[41]], encodedStrings[indexTable[232]]);
        decodedStrings[boolValues[indexTable[27]]] = decryptString(encodedStrings[indexTable[233]], encodedStrings[indexTable[161]]);
        decodedStrings[boolValues[indexTable[32]]] = decryptDesWithMd5Key(encodedStrings[indexTable[96]], encodedStrings[indexTable[234]]);
        decodedStrings[boolValues[indexTable[33]]] = decryptDesWithMd5Key(encodedStrings[indexTable[154]], encodedStrings[indexTable[235]]);
        // Last assignment. Any decodedStrings slot a method reads must have been written above, or
        // that method sees null and fails when it calls a String method on it.
        decodedStrings[boolValues[indexTable[36]]] = decryptString(encodedStrings[indexTable[236]], encodedStrings[indexTable[237]]);
    }

    /**
     * True exactly when i < i1, returning the low bit of indexTable[0] (1) or indexTable[1] (0).
     * It drives the inventory and decoding loops.
     */
    private static boolean checkLess(int i, int i1) {
        int i2;
        if (isLess(i, i1)) {
            i2 = indexTable[0];
            "".length();
            if ("   ".length() <= -" ".length()) {
                return ((0x14 ^ 0x19 ^ (0x9b ^ 0x9e)) & (0x32 ^ 0x2b ^ (0x3b ^ 0x2a) ^ -" ".length()) & 1) != 0;
            }
        } else {
            i2 = indexTable[1];
        }
        return (i2 & 1) != 0;
    }

    /**
     * Convenience form that builds a level with no enchantments. Its own list takes amount before
     * data, while the main constructor takes data before amount.
     */
    public ShopItemLevel(BedWars plugin, ShopItemInterface shopItem,
            ShopCategory category, String name,
            Material material, int amount,
            int data, Material buyMaterial,
            int price, boolean onlyOne,
            boolean permanent, boolean downgrade,
            boolean teamColour, String permission,
            int slot) {
        // Arguments are forwarded by position. downgrade becomes replacement, teamColour becomes
        // droppable, permission becomes potion and slot becomes level. data and amount are swapped
        // here to fit the main constructor's order.
        this(plugin, shopItem, category,
                name, material, data,
                amount, buyMaterial, price,
                new HashMap<Enchantment, Integer>(), downgrade, onlyOne,
                permanent, teamColour, permission,
                slot);
    }

    /**
     * Rebuilds a stack in the team's colour when its type name matches one of four decoded names.
     * The switch value picks either the same type with colour data or white stained glass with
     * colour data. Any other type, or a null colour, returns the input stack.
     */
    private ItemStack colourItem(ItemStack item,
            ArenaColor color) {
        // checkNull is true for a null colour, for example when give finds no arena team, and the
        // stack is returned unchanged.
        if (isNonZero(checkNull(color) ? 1 : 0)) {
            return item;
        }
        String s = item.getType().name();
        // Starting value from boolValues[indexTable[153]], which initKeys sets to the negated
        // length of an encodedStrings entry. It stays in place when no name below matches.
        int i = boolValues[indexTable[153]];
        // The hashCode switch only narrows the choice. The equals call in each case confirms the
        // exact name, because different names can share a hash.
        switch (s.hashCode()) {
            case 2670261:
                if (isNonZero(checkNonZero(s.equals(decodedStrings[boolValues[indexTable[141]]]) ? 1 : 0) ? 1 : 0)) {
                    i = boolValues[indexTable[1]];
                    encodedStrings[indexTable[136]].length();
                    "".length();
                    if (isNonZero((indexTable[56] ^ indexTable[10])
                            & (indexTable[12] ^ indexTable[44] ^ indexTable[45]))) {
                        return null;
                    }
                }
                break;
            case 67899228:
                if (isNonZero(checkNonZero(s.equals(decodedStrings[boolValues[indexTable[61]]]) ? 1 : 0) ? 1 : 0)) {
                    i = boolValues[indexTable[8]];
                }
                break;
            case 165291836:
                if (isNonZero(checkNonZero(s.equals(decodedStrings[boolValues[indexTable[156]]]) ? 1 : 0) ? 1 : 0)) {
                    i = boolValues[indexTable[0]];
                    encodedStrings[indexTable[123]].length();
                    "".length();
                    if (isLessOrEqual(indexTable[81] ^ indexTable[83], encodedStrings[indexTable[82]].length())) {
                        return null;
                    }
                }
                break;
            case 832773601:
                if (isNonZero(checkNonZero(s.equals(decodedStrings[boolValues[indexTable[12]]]) ? 1 : 0) ? 1 : 0)) {
                    i = boolValues[indexTable[7]];
                    encodedStrings[indexTable[58]].length();
                    "".length();
                    if (isZero(indexTable[67] ^ indexTable[188])) {
                        return null;
                    }
                }
                break;
            default:
                break;
        }
        // Cases 0 to 2 keep the item's type, and case 3 swaps in white stained glass. Which name
        // reaches which case depends on the boolValues entries assigned above.
        switch (i) {
            case 0:
            case 1:
            case 2:
                // A new stack carries only type, amount and the colour's data value. The input's
                // meta, name and enchantments are not carried over, which is why give sets meta
                // only after colouring.
                return new ItemStack(item.getType(),
                        item.getAmount(),
                        (short) color.getData());
            case 3:
                // The assert runs only with assertions enabled. Otherwise a null parseMaterial
                // result is passed straight to the ItemStack constructor.
                assert XMaterial.WHITE_STAINED_GLASS.parseMaterial() != null;
                return new ItemStack(XMaterial.WHITE_STAINED_GLASS.parseMaterial(),
                        item.getAmount(),
                        (short) color.getData());
            default:
                return item;
        }
    }

    /**
     * Reports whether any non-null, non-air stack in items has the same type as item, ignoring
     * amount, data and meta. The match and no-match outcomes come from two different boolValues
     * entries.
     */
    private boolean containsItem(ItemStack[] items,
            ItemStack item) {
        // Both arrays and item must be non-null, because objectFlag is true only for non-null
        // objects. Otherwise the no-match value is returned without scanning.
        if (isNonZero(objectFlag(items) ? 1 : 0)
                && isNonZero(objectFlag(item) ? 1 : 0)) {
            ItemStack[] stacks = items;
            int length = stacks.length;
            int index = boolValues[indexTable[1]];
            while (isNonZero(checkLess(index, length) ? 1 : 0)) {
                ItemStack stack = stacks[index];
                // checkFlag on the air comparison is true for non-air stacks. Empty slots can be
                // null or air, and both are skipped.
                if (isNonZero(objectFlag(stack) ? 1 : 0)
                        && isNonZero(checkFlag(stack.getType()
                        .equals(XMaterial.AIR.parseMaterial()) ? 1 : 0) ? 1 : 0)
                        && isNonZero(checkNonZero(stack.getType()
                        .equals(item.getType()) ? 1 : 0) ? 1 : 0)) {
                    return boolValues[indexTable[0]] != 0;
                }
                index++;
                encodedStrings[indexTable[238]].length();
                "".length();
                if (isLess(encodedStrings[indexTable[239]].length(), -encodedStrings[indexTable[240]].length())) {
                    return (encodedStrings[indexTable[159]].length()
                            & (encodedStrings[indexTable[241]].length() ^ indexTable[45]) & 1) != 0;
                }
            }
        }
        // Result when no stack matched, or when either argument was null.
        return boolValues[indexTable[1]] != 0;
    }

    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    /**
     * Totals the amounts of every storage stack whose type is buyMaterial, ignoring data and meta.
     * For example, stacks of 16 and 8 iron add 24. icon compares this total with buyAmount.
     */
    public int getAmount(Player player) {
        int total = boolValues[indexTable[1]];
        // getContents covers the storage slots the server exposes for the inventory. The sum
        // counts every matching slot, not just the first.
        ItemStack[] contents = player.getInventory().getContents();
        int length = contents.length;
        int i = boolValues[indexTable[1]];
        while (isNonZero(checkLess(i, length) ? 1 : 0)) {
            ItemStack stack = contents[i];
            // Null slots are skipped by objectFlag before getType is called on them.
            if (isNonZero(objectFlag(stack) ? 1 : 0)
                    && isNonZero(checkNonZero(stack.getType().equals(buyMaterial) ? 1 : 0)
                    ? 1 : 0)) {
                total += stack.getAmount();
            }
            i++;
            encodedStrings[indexTable[38]].length();
            "".length();
            if (isPositive(-(indexTable[39] ^ indexTable[40]))) {
                return (indexTable[41] ^ indexTable[42]) & (indexTable[43] ^ indexTable[44] ^ indexTable[45]);
            }
        }
        return total;
    }

    // Base64-decodes the input, then XORs each character with the repeating key.
    private static String decryptString(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // Unlike xorDecodeBase64, both counters start from boolValues[indexTable[1]]. This method
        // is therefore only correct after initKeys, as used in loadDecodedStrings.
        int keyIndex = boolValues[indexTable[1]];
        char[] cs = encoded.toCharArray();
        int length = cs.length;
        int i = boolValues[indexTable[1]];
        while (isNonZero(checkLess(i, length) ? 1 : 0)) {
            char c = cs[i];
            // Same wrap as xorDecodeBase64. With a 4-character key, the sixth character uses key
            // character keyIndex % 4, counted from the starting value.
            result.append((char) (c
                    ^ keyChars[keyIndex
                    % keyChars.length]));
            encodedStrings[indexTable[93]].length();
            keyIndex++;
            i++;
            encodedStrings[indexTable[95]].length();
            "".length();
            if (isGreater(encodedStrings[indexTable[77]].length(), encodedStrings[indexTable[100]].length())) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    public Material getMaterial() {
        return material;
    }

    private static boolean isLessOrEqual(int i, int i1) {
        return i <= i1;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    public boolean isOnlyOne() {
        return onlyOne;
    }

    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }

    private static boolean isLess(int i, int i1) {
        return i < i1;
    }

    /**
     * True exactly when o is null: the null branch keeps indexTable[0], which is 1, and the other
     * keeps indexTable[1], which is 0.
     */
    private static boolean checkNull(Object o) {
        int i;
        if (isNull(o)) {
            i = indexTable[0];
            "".length();
            if ("  ".length() >= "   ".length()) {
                return ((0x22 ^ 0x56 ^ (0x65 ^ 0x43)) & (24 + 57 - -56 + 107 ^ 124 + 83 - 140 + 99 ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            i = indexTable[1];
        }
        return (i & 1) != 0;
    }

    /**
     * Returns the low bit of indexTable[0] when i passes isNonZero, and of indexTable[1] otherwise.
     */
    private static boolean checkNonZero(int i) {
        // Traced: a non-zero i keeps 1, the low bit 1 gives true, and i = 0 keeps 0 and gives
        // false. The result is the same as i != 0.
        int i1;
        if (isNonZero(i)) {
            i1 = indexTable[0];
            "".length();
            if (null != null) {
                return ((0xd7 ^ 0x99) & ~(0x25 ^ 0x6b) & 1) != 0;
            }
        } else {
            i1 = indexTable[1];
        }
        return (i1 & 1) != 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    // Builds the constant table from the index table and the lengths of the encoded strings.
    private static void initKeys() {
        // Every slot index written below must be smaller than indexTable[46], or the assignment
        // throws ArrayIndexOutOfBoundsException and class loading fails.
        boolValues = new int[indexTable[46]];
        boolValues[indexTable[1]] = (indexTable[47] ^ indexTable[48]) & (indexTable[49] ^ indexTable[22] ^ indexTable[45]);
        // These three entries are lengths of encodedStrings entries, so initStrings must have
        // filled them with non-null values first.
        boolValues[indexTable[0]] = encodedStrings[indexTable[50]].length();
        boolValues[indexTable[7]] = encodedStrings[indexTable[51]].length();
        boolValues[indexTable[8]] = encodedStrings[indexTable[52]].length();
        boolValues[indexTable[10]] = indexTable[20] ^ indexTable[28];
        boolValues[indexTable[11]] = indexTable[53] ^ indexTable[54];
        boolValues[indexTable[15]] = indexTable[29] ^ indexTable[17];
        boolValues[indexTable[16]] = indexTable[55] ^ indexTable[56];
        boolValues[indexTable[17]] = indexTable[57] ^ indexTable[58] ^ (indexTable[38] ^ indexTable[34]);
        boolValues[indexTable[20]] = indexTable[59] ^ indexTable[60];
        boolValues[indexTable[21]] = indexTable[61] ^ indexTable[9];
        boolValues[indexTable[22]] = indexTable[62] ^ indexTable[63];
        boolValues[indexTable[23]] = indexTable[64] ^ indexTable[51];
        boolValues[indexTable[28]] = indexTable[65] ^ indexTable[66];
        boolValues[indexTable[29]] = indexTable[67] ^ indexTable[68] ^ (indexTable[16] ^ indexTable[51]);
        boolValues[indexTable[30]] = indexTable[36] ^ indexTable[69];
        boolValues[indexTable[31]] = indexTable[70] ^ indexTable[71];
        boolValues[indexTable[34]] = indexTable[15] ^ indexTable[72] ^ (indexTable[73] ^ indexTable[74]);
        boolValues[indexTable[35]] = indexTable[75] ^ indexTable[76];
        boolValues[indexTable[37]] = indexTable[3] ^ indexTable[46];
        boolValues[indexTable[38]] = indexTable[77] ^ indexTable[78] ^ (indexTable[33] ^ indexTable[57]);
        boolValues[indexTable[50]] = indexTable[10] ^ indexTable[34];
        boolValues[indexTable[51]] = indexTable[71] + indexTable[79] - indexTable[80] + indexTable[73] ^ indexTable[28] + indexTable[81] - indexTable[66] + indexTable[82];
        boolValues[indexTable[52]] = indexTable[70] ^ indexTable[83];
        boolValues[indexTable[84]] = indexTable[74] ^ indexTable[19];
        boolValues[indexTable[49]] = indexTable[85] ^ indexTable[86];
        boolValues[indexTable[64]] = indexTable[87] ^ indexTable[88] ^ (indexTable[83] ^ indexTable[89]);
        boolValues[indexTable[90]] = indexTable[91] ^ indexTable[92];
        boolValues[indexTable[44]] = indexTable[18] ^ indexTable[29] ^ (indexTable[46] ^ indexTable[17]);
        boolValues[indexTable[93]] = indexTable[94] ^ indexTable[13];
        boolValues[indexTable[95]] = indexTable[96] ^ indexTable[97];
        boolValues[indexTable[77]] = indexTable[22] ^ indexTable[8] ^ (indexTable[98] ^ indexTable[99]);
        boolValues[indexTable[100]] = indexTable[101] ^ indexTable[102] ^ (indexTable[78] ^ indexTable[8]);
        boolValues[indexTable[103]] = indexTable[104] ^ indexTable[105] ^ (indexTable[106] ^ indexTable[80]);
        boolValues[indexTable[92]] = indexTable[107] ^ indexTable[15];
        boolValues[indexTable[108]] = indexTable[109] ^ indexTable[110] ^ (indexTable[111] ^ indexTable[107]);
        boolValues[indexTable[107]] = indexTable[87] + indexTable[28] - indexTable[35] + indexTable[112] ^ indexTable[113] + indexTable[90] - indexTable[114] + indexTable[29];
        boolValues[indexTable[115]] = indexTable[72] ^ indexTable[19] ^ (indexTable[100] ^ indexTable[78]);
        boolValues[indexTable[116]] = indexTable[117] + indexTable[118] - indexTable[43] + indexTable[119] ^ indexTable[47] + indexTable[119] - indexTable[55] + indexTable[2];
        boolValues[indexTable[120]] = indexTable[119] + indexTable[121] - indexTable[24] + indexTable[108] ^ indexTable[27] + indexTable[122] - indexTable[24] + indexTable[115];
        boolValues[indexTable[113]] = indexTable[123] ^ indexTable[100] ^ (indexTable[12] ^ indexTable[124]);
        boolValues[indexTable[125]] = indexTable[126] ^ indexTable[127];
        boolValues[indexTable[128]] = indexTable[69] ^ indexTable[119];
        boolValues[indexTable[72]] = indexTable[124] ^ indexTable[74];
        boolValues[indexTable[47]] = indexTable[112] ^ indexTable[88];
        boolValues[indexTable[118]] = indexTable[91] ^ indexTable[38];
        boolValues[indexTable[129]] = indexTable[130] ^ indexTable[12];
        boolValues[indexTable[131]] = indexTable[2] ^ indexTable[79];
        boolValues[indexTable[132]] = indexTable[125] ^ indexTable[49];
        boolValues[indexTable[111]] = indexTable[95] ^ indexTable[131];
        boolValues[indexTable[133]] = indexTable[35] ^ indexTable[74] ^ (indexTable[134] ^ indexTable[135]);
        boolValues[indexTable[136]] = indexTable[85] ^ indexTable[5];
        boolValues[indexTable[123]] = indexTable[61] ^ indexTable[137] ^ (indexTable[138] ^ indexTable[139]);
        boolValues[indexTable[82]] = indexTable[62] ^ indexTable[26];
        boolValues[indexTable[58]] = indexTable[140] ^ indexTable[141];
        boolValues[indexTable[66]] = indexTable[47] ^ indexTable[90];
        boolValues[indexTable[142]] = indexTable[61] ^ indexTable[143];
        boolValues[indexTable[91]] = indexTable[84] + indexTable[141] - indexTable[144] + indexTable[107] ^ indexTable[145] + indexTable[146] - indexTable[147] + indexTable[148];
        boolValues[indexTable[65]] = indexTable[12] ^ indexTable[149];
        boolValues[indexTable[57]] = indexTable[72] ^ indexTable[30] ^ (indexTable[76] ^ indexTable[135]);
        boolValues[indexTable[121]] = indexTable[88] ^ indexTable[24];
        boolValues[indexTable[137]] = indexTable[4] ^ indexTable[150] ^ (indexTable[33] ^ indexTable[151]);
        boolValues[indexTable[48]] = indexTable[152] ^ indexTable[105] ^ (indexTable[129] ^ indexTable[95]);
        // The negation of a length, so this entry is zero or negative. colourItem uses it as its
        // starting switch value.
        boolValues[indexTable[153]] = -encodedStrings[indexTable[84]].length();
        boolValues[indexTable[141]] = indexTable[94] + indexTable[13] - indexTable[125] + indexTable[71] ^ indexTable[143] + indexTable[138] - indexTable[154] + indexTable[155];
        boolValues[indexTable[156]] = indexTable[157] ^ indexTable[158] ^ (indexTable[159] ^ indexTable[40]);
        boolValues[indexTable[12]] = indexTable[25] ^ indexTable[160] ^ (indexTable[161] ^ indexTable[162]);
        boolValues[indexTable[61]] = indexTable[163] ^ indexTable[70];
        boolValues[indexTable[2]] = indexTable[164] ^ indexTable[165];
        boolValues[indexTable[3]] = indexTable[77] ^ indexTable[69];
        boolValues[indexTable[4]] = indexTable[166] ^ indexTable[60] ^ (indexTable[10] ^ indexTable[7]);
        boolValues[indexTable[5]] = indexTable[167] ^ indexTable[168];
        boolValues[indexTable[6]] = indexTable[88] ^ indexTable[107] ^ (indexTable[4] ^ indexTable[94]);
        boolValues[indexTable[9]] = indexTable[27] ^ indexTable[49];
        boolValues[indexTable[13]] = indexTable[168] ^ indexTable[76] ^ (indexTable[36] ^ indexTable[50]);
        boolValues[indexTable[14]] = indexTable[78] ^ indexTable[125];
        boolValues[indexTable[18]] = indexTable[130] ^ indexTable[120];
        boolValues[indexTable[19]] = indexTable[169] ^ indexTable[170] ^ (indexTable[100] ^ indexTable[136]);
        boolValues[indexTable[24]] = indexTable[44] ^ indexTable[27];
        boolValues[indexTable[25]] = indexTable[77] ^ indexTable[171] ^ (indexTable[16] ^ indexTable[48]);
        boolValues[indexTable[26]] = indexTable[172] ^ indexTable[113];
        boolValues[indexTable[27]] = indexTable[173] ^ indexTable[108] ^ (indexTable[174] ^ indexTable[67]);
        // Mixes indexTable values with the length of encodedStrings[indexTable[49]], so it also
        // depends on initStrings.
        boolValues[indexTable[32]] = indexTable[175] ^ indexTable[176] ^ encodedStrings[indexTable[49]].length();
        boolValues[indexTable[33]] = indexTable[177] ^ indexTable[178];
        boolValues[indexTable[36]] = indexTable[179] ^ indexTable[131];
        // This entry becomes the size of decodedStrings, so it must exceed every slot
        // loadDecodedStrings writes.
        boolValues[indexTable[74]] = indexTable[108] ^ indexTable[180];
    }

    private static boolean checkFlag(final int value) {
        // True exactly when value is 0. The code uses it to negate results, for example
        // checkFlag(isEmpty) is true for a non-empty map.
        return (((isZero(value) ? indexTable[0] : indexTable[1]) & 0x1) != 0x0);
    }

    // Fills the string table, each entry decoded by one of the three decoders
    private static void initStrings() {
        // Sized from indexTable[282]. A slot not assigned below stays null, and reading its length
        // elsewhere throws NullPointerException.
        encodedStrings = new String[indexTable[282]];
        // Each decoder here reads only indexTable, which is why this method can run before
        // initKeys.
        encodedStrings[indexTable[1]] = decryptDesMd5("", "");
        encodedStrings[indexTable[0]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[7]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[8]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[10]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[11]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[15]] = decryptDesMd5("", "");
        encodedStrings[indexTable[16]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[17]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[20]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[21]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[22]] = decryptDesMd5("", "");
        encodedStrings[indexTable[23]] = decryptDesMd5("", "");
        encodedStrings[indexTable[28]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[29]] = decryptDesMd5("", "");
        encodedStrings[indexTable[30]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[31]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[34]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[35]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[37]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[38]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[50]] = decryptDesMd5("", "");
        encodedStrings[indexTable[51]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[52]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[84]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[49]] = decryptDesMd5("", "");
        encodedStrings[indexTable[64]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[90]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[44]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[93]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[95]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[77]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[100]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[103]] = decryptDesMd5("", "");
        encodedStrings[indexTable[92]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[108]] = decryptDesMd5("", "");
        encodedStrings[indexTable[107]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[115]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[116]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[120]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[113]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[125]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[128]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[72]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[47]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[118]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[129]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[131]] = decryptDesMd5("", "");
        encodedStrings[indexTable[132]] = decryptDesMd5("", "");
        encodedStrings[indexTable[111]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[133]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[136]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[123]] = decryptDesMd5("", "");
        encodedStrings[indexTable[82]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[58]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[66]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[142]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[91]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[65]] = decryptDesMd5("", "");
        encodedStrings[indexTable[57]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[121]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[137]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[48]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[153]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[141]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[156]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[12]] = decryptDesMd5("", "");
        encodedStrings[indexTable[61]] = decryptDesMd5("", "");
        encodedStrings[indexTable[2]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[3]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[4]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[5]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[6]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[9]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[13]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[14]] = decryptDesMd5("", "");
        encodedStrings[indexTable[18]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[19]] = decryptDesMd5("", "");
        encodedStrings[indexTable[24]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[25]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[26]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[27]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[32]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[33]] = decryptDesMd5("", "");
        encodedStrings[indexTable[36]] = decryptDesMd5("", "");
        encodedStrings[indexTable[74]] = decryptDesMd5("", "");
        encodedStrings[indexTable[46]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[94]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[151]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[189]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[56]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[69]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[190]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[55]] = decryptDesMd5("", "");
        encodedStrings[indexTable[112]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[160]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[191]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[192]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[87]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[78]] = decryptDesMd5("", "");
        encodedStrings[indexTable[173]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[62]] = decryptWithDigestKey("",
                "");
        encodedStrings[indexTable[155]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[172]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[171]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[73]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[193]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[79]] = xorDecodeBase64("",
                "");
        encodedStrings[indexTable[130]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[86]] = decryptDesMd5("", "");
        encodedStrings[indexTable[63]] = decryptDesMd5("", "");
        encodedStrings[indexTable[194]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[150]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[119]] = decryptDesMd5("", "");
        encodedStrings[indexTable[88]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[184]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[85]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[195]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[140]] = decryptDesMd5("", "");
        encodedStrings[indexTable[180]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[149]] = decryptDesMd5("", "");
        encodedStrings[indexTable[196]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[197]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[143]] = decryptDesMd5("",
                "");
        encodedStrings[indexTable[179]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[122]] = xorDecodeBase64("",
                "");
        encodedStrings[indexTable[124]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[43]] = decryptDesMd5("", "");
        encodedStrings[indexTable[198]] = decryptDesMd5("", "");
        encodedStrings[indexTable[71]] = xorDecodeBase64("",
                "");
        encodedStrings[indexTable[81]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[117]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[99]] = decryptDesMd5("", "");
        encodedStrings[indexTable[102]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[83]] = decryptDesMd5("", "");
        encodedStrings[indexTable[199]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[183]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[162]] = decryptDesMd5("", "");
        encodedStrings[indexTable[139]] = decryptDesMd5("", "");
        encodedStrings[indexTable[165]] = decryptDesMd5("", "");
        encodedStrings[indexTable[89]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[145]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[200]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[201]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[54]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[70]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[158]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[98]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[202]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[53]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[152]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[126]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[105]] = decryptDesMd5("", "");
        encodedStrings[indexTable[203]] = decryptDesMd5("", "");
        encodedStrings[indexTable[39]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[204]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[110]] = decryptDesMd5("", "");
        encodedStrings[indexTable[205]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[40]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[206]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[76]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[146]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[207]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[188]] = decryptDesMd5("", "");
        encodedStrings[indexTable[208]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[60]] = decryptDesMd5("", "");
        encodedStrings[indexTable[67]] = decryptDesMd5("", "");
        encodedStrings[indexTable[178]] = decryptDesMd5("",
                "");
        encodedStrings[indexTable[168]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[209]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[109]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[210]] = decryptDesMd5("", "");
        encodedStrings[indexTable[59]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[170]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[157]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[211]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[148]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[174]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[75]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[186]] = decryptDesMd5("", "");
        encodedStrings[indexTable[212]] = decryptDesMd5("", "");
        encodedStrings[indexTable[213]] = decryptDesMd5("", "");
        encodedStrings[indexTable[42]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[214]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[215]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[68]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[80]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[185]] = decryptDesMd5("", "");
        encodedStrings[indexTable[176]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[216]] = xorDecodeBase64("",
                "");
        encodedStrings[indexTable[127]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[135]] = decryptDesMd5("", "");
        encodedStrings[indexTable[138]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[217]] = decryptDesMd5("", "");
        encodedStrings[indexTable[218]] = decryptDesMd5("", "");
        encodedStrings[indexTable[219]] = decryptDesMd5("", "");
        encodedStrings[indexTable[220]] = decryptDesMd5("", "");
        encodedStrings[indexTable[101]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[221]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[97]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[164]] = decryptDesMd5("", "");
        encodedStrings[indexTable[222]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[134]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[223]] = xorDecodeBase64("",
                "");
        encodedStrings[indexTable[224]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[225]] = xorDecodeBase64("",
                "");
        encodedStrings[indexTable[226]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[227]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[228]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[229]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[230]] = decryptDesMd5("", "");
        encodedStrings[indexTable[163]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[231]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[41]] = decryptWithDigestKey("",
                "");
        encodedStrings[indexTable[232]] = decryptDesMd5("", "");
        encodedStrings[indexTable[233]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[161]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[96]] = decryptWithDigestKey("",
                "");
        encodedStrings[indexTable[234]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[154]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[235]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[236]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[237]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[238]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[239]] = decryptDesMd5("", "");
        encodedStrings[indexTable[240]] = decryptDesMd5("", "");
        encodedStrings[indexTable[159]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[241]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[104]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[242]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[166]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[106]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[244]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[245]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[246]] = decryptDesMd5("", "");
        encodedStrings[indexTable[248]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[249]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[250]] = decryptDesMd5("", "");
        encodedStrings[indexTable[167]] = decryptDesMd5("", "");
        encodedStrings[indexTable[175]] = decryptDesMd5("", "");
        encodedStrings[indexTable[251]] = decryptDesMd5("", "");
        encodedStrings[indexTable[252]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[169]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[253]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[254]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[177]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[255]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[256]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[258]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[257]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[247]] = decryptDesMd5("", "");
        encodedStrings[indexTable[259]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[187]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[260]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[261]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[243]] = decryptDesMd5("", "");
        encodedStrings[indexTable[262]] = decryptDesMd5("", "");
        encodedStrings[indexTable[263]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[264]] = decryptDesMd5("", "");
        encodedStrings[indexTable[265]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[266]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[267]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[268]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[269]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[270]] = decryptDesMd5("", "");
        encodedStrings[indexTable[271]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[272]] = decryptDesMd5("", "");
        encodedStrings[indexTable[273]] = decryptDesMd5("", "");
        encodedStrings[indexTable[274]] = decryptDesMd5("", "");
        encodedStrings[indexTable[275]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[276]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[277]] = decryptDesMd5("", "");
        encodedStrings[indexTable[278]] = decryptDesMd5("", "");
        encodedStrings[indexTable[280]] = decryptWithDigestKey("", "");
        // Last assignment. Later steps that read an encodedStrings slot need it filled here with a
        // non-null result.
        encodedStrings[indexTable[281]] = decryptWithDigestKey("", "");
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    public boolean isDroppable() {
        return droppable;
    }

    /**
     * True exactly when o is not null: a non-null object keeps indexTable[0], which is 1,
     * otherwise indexTable[1], which is 0.
     */
    private static boolean objectFlag(Object o) {
        int i;
        if (isNotNull(o)) {
            i = indexTable[0];
            "".length();
            if ("  ".length() <= 0) {
                return ((35 + 85 - 32 + 54 ^ 36 + 75 - 38 + 91) & (0x34 ^ 0x73 ^ (0x78 ^ 0x15) ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            i = indexTable[1];
        }
        return (i & 1) != 0;
    }

    public int getBuyAmount() {
        return buyAmount;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    /**
     * Hashes key with the named digest and uses the whole digest as key bytes. It then
     * Base64-decodes encrypted and decrypts it in mode indexTable[7], which is 2. Only indexTable
     * is read, so initStrings may call it.
     */
    private static String decryptWithDigestKey(String encrypted,
            String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(indexTable[7], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted
                .getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch(Exception e) {
            // The exception is printed and control falls through to return null, so the stored
            // slot becomes null.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Completes a purchase. It builds the item in the team's colour and applies name, durability,
     * potion effect and enchantments. It refuses if onlyOne applies, optionally clears older
     * items, records permanent items, and removes the price. It then places the item by armor,
     * favorite slot or slot i, plays a sound and reapplies upgrades. Nothing is charged when it
     * returns early.
     */
    public boolean give(Player player, int i) {
        HData data = plugin.getGameManager().getData(player.getUniqueId());
        Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());
        // The double cast narrows data to a byte first, so 200 becomes -56 before widening to
        // short.
        ItemStack stack = new ItemStack(material, amount, (short)(byte)this.data);
        ArenaColor color;
        // objectFlag is true when the player has an arena team. The team's colour is used, and
        // otherwise null leaves the item uncoloured.
        if (isNonZero(objectFlag(data.getArenaTeam()) ? 1 : 0)) {
            color = data.getArenaTeam().getArenaColor();
            encodedStrings[indexTable[104]].length();
            "".length();
            if (isEqual(encodedStrings[indexTable[242]].length(), encodedStrings[indexTable[166]].length())) {
                return ((indexTable[243] ^ indexTable[135]) & (indexTable[93] ^ indexTable[55] ^ indexTable[45]) & 1) != 0;
            }
        } else {
            color = null;
        }
        // Colouring comes first because colourItem builds a fresh stack and drops meta. The name,
        // potion and enchantments are applied to its result.
        ItemStack stack2 = colourItem(stack, color);
        ItemMeta meta = stack2.getItemMeta();
        // The display name is set only when the language file has this level's name entry, whose
        // path has the same shop, category and section layout used in the constructor.
        if (isNonZero(checkNonZero(language.getConfig().isSet(String.valueOf(new StringBuilder().append(decodedStrings[boolValues[indexTable[131]]]).append(shopCategory.getShop().getName()).append(decodedStrings[boolValues[indexTable[132]]]).append(shopCategory.getName()).append(decodedStrings[boolValues[indexTable[111]]]).append(section).append(decodedStrings[boolValues[indexTable[133]]]))) ? 1 : 0) ? 1 : 0)) {
            meta.setDisplayName(
                plugin.text(
                    player,
                    language.getConfig()
                        .getString(
                            String.valueOf(
                                new StringBuilder()
                                    .append(decodedStrings[boolValues[indexTable[136]]])
                                    .append(shopCategory.getShop().getName())
                                    .append(decodedStrings[boolValues[indexTable[123]]])
                                    .append(shopCategory.getName())
                                    .append(decodedStrings[boolValues[indexTable[82]]])
                                    .append(section)
                                    .append(decodedStrings[boolValues[indexTable[58]]])
                            )
                        )
                )
            );
        }

        // Material.getMaxDurability is 0 for items without durability, so only tools, weapons,
        // armor and similar items get the unbreakable setting.
        if (isNonZero(checkNonZero(this.material.getMaxDurability()) ? 1 : 0)) {
            meta.spigot().setUnbreakable(boolValues[indexTable[0]] != 0);
        }

        // Meta is written back before the potion step, so getItemMeta below starts from the named
        // and adjusted meta.
        stack2.setItemMeta(meta);
        encodedStrings[indexTable[106]].length();
        // Potion handling runs only when a potion description exists and the delivered material is
        // the POTION type resolved through XMaterial.
        if (isNonZero(objectFlag(this.potion) ? 1 : 0)
            && isNonZero(checkNonZero(this.material.equals(XMaterial.POTION.parseMaterial()) ? 1 : 0) ? 1 : 0)) {
            try {
                // The description is split on a decoded separator. The effect name is upper-cased
                // for PotionEffectType.getByName.
                String[] split = this.potion.split(decodedStrings[boolValues[indexTable[66]]]);
                PotionMeta potionMeta = (PotionMeta)stack2.getItemMeta();
                // Duration is the parsed number times boolValues[indexTable[38]], in ticks.
                // Amplifier is the other parsed number minus boolValues[indexTable[0]]. Missing
                // parts, non-numeric text or a rejected effect throw into the catch.
                potionMeta.addCustomEffect(
                    new PotionEffect(
                        PotionEffectType.getByName(split[boolValues[indexTable[1]]].toUpperCase()),
                        Integer.parseInt(split[boolValues[indexTable[7]]]) * boolValues[indexTable[38]],
                        Integer.parseInt(split[boolValues[indexTable[0]]]) - boolValues[indexTable[0]]
                    ),
                    boolValues[indexTable[1]] != 0
                );
                encodedStrings[indexTable[244]].length();
                stack2.setItemMeta(potionMeta);
                encodedStrings[indexTable[245]].length();
            } catch (Exception e) {
                // The failure is reported in red and give returns before any price is taken, so a
                // bad potion description costs the player nothing.
                player.sendMessage(String.valueOf(new StringBuilder().append(ChatColor.RED).append(decodedStrings[boolValues[indexTable[142]]])));
                return boolValues[indexTable[1]] != 0;
            }
            encodedStrings[indexTable[246]].length();
            "".length();
            if (isNonZero((indexTable[27] ^ indexTable[194] ^ (indexTable[247] ^ indexTable[126]))
                & (indexTable[84] + indexTable[148] - indexTable[123] + indexTable[172]
                ^ indexTable[19] + indexTable[69] - indexTable[140] + indexTable[140]
                ^ -encodedStrings[indexTable[248]].length()))) {
                return ((indexTable[107] ^ indexTable[20] ^ (indexTable[0] ^ indexTable[133])) & (indexTable[236]
                    + indexTable[121] - indexTable[24] + indexTable[38]
                    ^ indexTable[174] + indexTable[183] - indexTable[59] + indexTable[123]
                    ^ -encodedStrings[indexTable[249]].length()) & 1) != 0;
            }
        }

        // checkFlag(isEmpty) is true for a non-empty map. Each stored enchantment is then added
        // with addUnsafeEnchantment, skipping level checks.
        if (isNonZero(checkFlag(this.enchants.isEmpty() ? 1 : 0) ? 1 : 0)) {
            Iterator iterator = this.enchants.keySet().iterator();

            while (isNonZero(checkNonZero(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                Enchantment key = (Enchantment)iterator.next();
                stack2.addUnsafeEnchantment(key, this.enchants.get(key));
                encodedStrings[indexTable[250]].length();
                "".length();
                if (isNotNull(null)) {
                    return ((indexTable[168] ^ indexTable[146])
                        & (indexTable[225] ^ indexTable[220] ^ indexTable[45]) & 1) != 0;
                }
            }
        }

        // Traced: checkFlag(c) is !c, so !checkFlag(c) is c. The purchase is refused when onlyOne
        // is set and containsItem matches the same type in either storage or armor.
        if (isNonZero(checkNonZero(this.onlyOne ? 1 : 0) ? 1 : 0)
            && (
                !isNonZero(checkFlag(this.containsItem(player.getInventory().getContents(), stack2) ? 1 : 0) ? 1 : 0)
                    || isNonZero(checkNonZero(this.containsItem(player.getInventory().getArmorContents(), stack2) ? 1 : 0) ? 1 : 0)
            )) {
            // The player is told the item was already bought, and false-like
            // boolValues[indexTable[1]] != 0 is returned without charging.
            language.send(player, LanguageProvider.SHOP_ALREADY_BOUGHT, new String[boolValues[indexTable[1]]]);
            return boolValues[indexTable[1]] != 0;
        } else {
            // Replacement clears earlier items of the same family. The family is read from the
            // item type's name split on a decoded separator.
            if (isNonZero(checkNonZero(this.replacement ? 1 : 0) ? 1 : 0)) {
                String[] split = stack2.getType().name().split(decodedStrings[boolValues[indexTable[91]]]);
                // With fewer parts than boolValues[indexTable[7]], the type cannot be split into a
                // family suffix. Every item of exactly this type is removed through
                // plugin.getUtil().removeItem instead.
                if (isNonZero(checkLess(split.length, boolValues[indexTable[7]]) ? 1 : 0)) {
                    plugin.getUtil().removeItem(player, stack2.getType());
                    encodedStrings[indexTable[167]].length();
                    "".length();
                    if (isLessOrEqual(encodedStrings[indexTable[175]].length(), -encodedStrings[indexTable[251]].length())) {
                        return ((indexTable[23] ^ indexTable[143] ^ (indexTable[180] ^ indexTable[65]))
                            & (indexTable[48] + indexTable[29] - indexTable[0] + indexTable[91]
                            ^ indexTable[128] + indexTable[12] - indexTable[113] + indexTable[197]
                            ^ -encodedStrings[indexTable[252]].length()) & 1) != 0;
                    }
                } else {
                    // Otherwise every inventory slot is scanned. A slot is cleared when its type
                    // name ends with a decoded prefix plus the split part at
                    // boolValues[indexTable[0]].
                    int slot = boolValues[indexTable[1]];

                    while (isNonZero(checkLess(slot, player.getInventory().getSize()) ? 1 : 0)) {
                        ItemStack item = player.getInventory().getItem(slot);
                        if (isNonZero(objectFlag(item) ? 1 : 0)
                            && isNonZero(
                                checkNonZero(
                                        item.getType()
                                            .name()
                                            .endsWith(
                                                String.valueOf(new StringBuilder().append(decodedStrings[boolValues[indexTable[65]]]).append(split[boolValues[indexTable[0]]]))
                                            )
                                            ? 1
                                            : 0
                                )
                                    ? 1
                                    : 0
                            )) {
                            // Setting null empties the slot. The scan continues, so every matching
                            // slot is cleared, not only the first.
                            player.getInventory().setItem(slot, null);
                        }

                        slot++;
                        encodedStrings[indexTable[169]].length();
                        "".length();
                        if (isLess(encodedStrings[indexTable[253]].length(), -encodedStrings[indexTable[254]].length())) {
                            return ((indexTable[91] + indexTable[186] - indexTable[231] + indexTable[76]
                                ^ indexTable[208] + indexTable[202] - indexTable[253] + indexTable[119])
                                & (indexTable[168] ^ indexTable[188] ^ (indexTable[180] ^ indexTable[88])
                                ^ -encodedStrings[indexTable[177]].length()) & 1) != 0;
                        }
                    }
                }
            }

            // checkFlag(contains) is true when shopItem is not yet recorded, which keeps the
            // permanent cache free of duplicates.
            if (isNonZero(checkNonZero(this.permanent ? 1 : 0) ? 1 : 0)
                && isNonZero(checkFlag(data.getShopCache().getItemPermanent().contains(this.shopItem) ? 1 : 0) ? 1 : 0)) {
                data.getShopCache().getItemPermanent().add(this.shopItem);
                encodedStrings[indexTable[255]].length();
            }

            // The price is taken only after the onlyOne refusal and the potion step have passed,
            // and before the item is placed.
            plugin.getUtil().removeItem(player, this.buyMaterial, this.buyAmount);
            // A type name with this decoded ending is handled as a pair. A matching leggings piece
            // is built from the material name, and the bought item goes into the boots slot.
            if (isNonZero(checkNonZero(stack2.getType().name().endsWith(decodedStrings[boolValues[indexTable[57]]]) ? 1 : 0) ? 1 : 0)) {
                PlayerInventory inventory = player.getInventory();
                Util util = plugin.getUtil();
                // The leggings type is found by replacing part of the material name and looking it
                // up with Material.matchMaterial, keeping this level's amount.
                ItemStack leggings = new ItemStack(
                    Material.matchMaterial(this.material.name().replace(decodedStrings[boolValues[indexTable[121]]], decodedStrings[boolValues[indexTable[137]]])),
                    this.amount
                );
                ArenaColor legColor;
                if (isNonZero(objectFlag(data.getArenaTeam()) ? 1 : 0)) {
                    legColor = data.getArenaTeam().getArenaColor();
                    encodedStrings[indexTable[256]].length();
                    "".length();
                    if (isNotNull(null)) {
                        return ((indexTable[15] + indexTable[257] - indexTable[155] + indexTable[155]
                            ^ indexTable[19] + indexTable[15] - indexTable[24] + indexTable[75]) & (indexTable[82]
                            ^ indexTable[23] ^ (indexTable[56] ^ indexTable[72])
                            ^ -encodedStrings[indexTable[258]].length()) & 1) != 0;
                    }
                } else {
                    legColor = null;
                }
                // The leggings are coloured for the team, made unbreakable through
                // plugin.getUtil(), and set directly, replacing whatever was worn there.
                inventory.setLeggings(util.setUnbreakable(colourItem(leggings, legColor)));
                // The bought item, already coloured and enchanted, replaces the current boots.
                player.getInventory().setBoots(stack2);
                encodedStrings[indexTable[257]].length();
                "".length();
                if (isPositive(-encodedStrings[indexTable[247]].length())) {
                    return ((indexTable[169] ^ indexTable[186] ^ (indexTable[126] ^ indexTable[214]))
                        & (indexTable[213] + indexTable[133] - indexTable[99] + indexTable[199]
                        ^ indexTable[38] + indexTable[4] - indexTable[123] + indexTable[62]
                        ^ -encodedStrings[indexTable[259]].length()) & 1) != 0;
                }
            } else if (isNonZero(pickFlag(i) ? 1 : 0)) {
                // Reached when i is negative, according to pickFlag. list collects positions in
                // the player's favorite-slot list whose entry equals this category's name,
                // ignoring case.
                List<Integer> list = new ArrayList<>();
                int index = boolValues[indexTable[1]];
                // Positions are counted from boolValues[indexTable[1]] in iteration order and
                // later used directly as inventory slot numbers.
                Iterator iterator = data.getFavoriteSlots().iterator();

                while (isNonZero(checkNonZero(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                    String s = (String)iterator.next();
                    if (isNonZero(checkNonZero(s.equalsIgnoreCase(shopCategory.getName()) ? 1 : 0) ? 1 : 0)) {
                        list.add(index);
                        encodedStrings[indexTable[187]].length();
                    }

                    index++;
                    encodedStrings[indexTable[260]].length();
                    "".length();
                    if (isNonZero((indexTable[223] ^ indexTable[204])
                        & (indexTable[252] ^ indexTable[146] ^ indexTable[45]))) {
                        return ((indexTable[65] ^ indexTable[44]) & (indexTable[63] ^ indexTable[6] ^ indexTable[45])
                            & 1) != 0;
                    }
                }

                // No favorite slot for this category, so the item goes wherever addItem can fit
                // it.
                if (isNonZero(checkNonZero(list.isEmpty() ? 1 : 0) ? 1 : 0)) {
                    player.getInventory().addItem(new ItemStack[]{stack2});
                    encodedStrings[indexTable[261]].length();
                    encodedStrings[indexTable[243]].length();
                    "".length();
                    if (isEqual(encodedStrings[indexTable[262]].length(),
                        (indexTable[159] ^ indexTable[148]) & (indexTable[251] ^ indexTable[207] ^ indexTable[45]))) {
                        return ((indexTable[124] ^ indexTable[82])
                            & (indexTable[106] ^ indexTable[59] ^ indexTable[45]) & 1) != 0;
                    }
                } else {
                    int placed = boolValues[indexTable[1]];
                    Iterator slotIterator = list.iterator();
                    // Only the first matching favorite slot is tried. Further matches in list are
                    // not used.
                    if (isNonZero(checkNonZero(slotIterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                        int favoriteSlot = (Integer)slotIterator.next();
                        ItemStack item = player.getInventory().getItem(favoriteSlot);
                        // The favorite slot holds a real item when it is non-null and, per
                        // checkFlag, not air.
                        if (isNonZero(objectFlag(item) ? 1 : 0)
                            && isNonZero(checkFlag(item.getType().equals(XMaterial.AIR.parseMaterial()) ? 1 : 0) ? 1 : 0)) {
                            // equalsMaterial overwrites amounts, so clones are passed. When the
                            // items match apart from amount, addItem is used so the new stack can
                            // join the existing one.
                            if (isNonZero(checkNonZero(this.equalsMaterial(item.clone(), stack2.clone()) ? 1 : 0) ? 1 : 0)) {
                                player.getInventory().addItem(new ItemStack[]{stack2});
                                encodedStrings[indexTable[263]].length();
                                placed = boolValues[indexTable[0]];
                                encodedStrings[indexTable[264]].length();
                                "".length();
                                if (isAtLeast(encodedStrings[indexTable[265]].length(),
                                    encodedStrings[indexTable[266]].length())) {
                                    return ((indexTable[107] ^ indexTable[16] ^ (indexTable[55] ^ indexTable[27]))
                                        & (indexTable[188] ^ indexTable[105] ^ (indexTable[157] ^ indexTable[80])
                                        ^ -encodedStrings[indexTable[267]].length()) & 1) != 0;
                                }
                            } else {
                                // A different item in the favorite slot is displaced. The bought
                                // item takes the slot and the old item goes back through addItem.
                                player.getInventory().setItem(favoriteSlot, stack2);
                                player.getInventory().addItem(new ItemStack[]{item});
                                encodedStrings[indexTable[268]].length();
                                placed = boolValues[indexTable[0]];
                                encodedStrings[indexTable[269]].length();
                                "".length();
                                if (isLessOrEqual(indexTable[19] ^ indexTable[9],
                                    (indexTable[63] ^ indexTable[91])
                                    & (indexTable[177] ^ indexTable[207] ^ indexTable[45]))) {
                                    return (encodedStrings[indexTable[270]].length()
                                        & (encodedStrings[indexTable[271]].length() ^ indexTable[45]) & 1) != 0;
                                }
                            }
                        } else {
                            // An empty favorite slot takes the bought item directly.
                            player.getInventory().setItem(favoriteSlot, stack2);
                            placed = boolValues[indexTable[0]];
                            encodedStrings[indexTable[272]].length();
                            "".length();
                            if (isGreater(-encodedStrings[indexTable[273]].length(),
                                (indexTable[87] ^ indexTable[56])
                                & (indexTable[55] ^ indexTable[62] ^ indexTable[45]))) {
                                return ((indexTable[107] ^ indexTable[119])
                                    & (indexTable[52] ^ indexTable[12] ^ indexTable[45]) & 1) != 0;
                            }
                        }
                    }

                    // checkFlag(placed) is true only when placed is still 0. In that case the item
                    // falls back to addItem.
                    if (isNonZero(checkFlag(placed) ? 1 : 0)) {
                        player.getInventory().addItem(new ItemStack[]{stack2});
                        encodedStrings[indexTable[274]].length();
                    }
                }
                encodedStrings[indexTable[275]].length();
                "".length();
                if (isLessOrEqual(encodedStrings[indexTable[276]].length(), -encodedStrings[indexTable[277]].length())) {
                    return ((indexTable[37] ^ indexTable[44]) & (indexTable[103] ^ indexTable[129] ^ indexTable[45])
                        & 1) != 0;
                }
            } else if (isNonZero(objectFlag(player.getInventory().getItem(i)) ? 1 : 0)
                && !isNonZero(checkNonZero(player.getInventory().getItem(i).getType().equals(XMaterial.AIR.parseMaterial()) ? 1 : 0) ? 1 : 0)) {
                // For a non-negative i whose slot is occupied by a non-air item, the old item is
                // saved before being replaced.
                ItemStack item = player.getInventory().getItem(i);
                player.getInventory().setItem(i, stack2);
                // The displaced item is returned to the inventory through addItem rather than
                // dropped.
                player.getInventory().addItem(new ItemStack[]{item});
                encodedStrings[indexTable[281]].length();
            } else {
                // An empty or air slot i simply receives the bought item.
                player.getInventory().setItem(i, stack2);
                encodedStrings[indexTable[278]].length();
                "".length();
                if (isNotNull(null)) {
                    return ((indexTable[49] + indexTable[49] - indexTable[279] + indexTable[118]
                        ^ indexTable[160] + indexTable[156] - indexTable[173] + indexTable[199]) & (indexTable[160]
                        ^ indexTable[62] ^ (indexTable[43] ^ indexTable[29])
                        ^ -encodedStrings[indexTable[280]].length()) & 1) != 0;
                }
            }

            // The sound is looked up by a decoded name and played to this player only.
            plugin.getSoundManager().getSound(decodedStrings[boolValues[indexTable[48]]]).play(player);
            // Team upgrades and then the player's own upgrades reapply their enchantments, so the
            // new item gets any upgrade enchantments it qualifies for.
            data.getArenaTeam().getUpgradeCache().enchantments(player);
            data.getUpgradeCache().enchantments(player);
            // Success result, reached after the price was taken and the item placed.
            return boolValues[indexTable[0]] != 0;
        }
    }

    public boolean isPermanent() {
        return this.permanent;
    }
}
