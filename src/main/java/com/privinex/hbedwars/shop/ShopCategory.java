/*
 * Represents one category of a shop menu. The constructor reads the category's menu slot from the
 * shop config and adds default labels for the category to any language file that lacks them. It
 * then fills `shopItems`, either with a fixed run of `ShopFavorites` placeholders or with one
 * `ShopItem` per config key at computed slots. `icon` builds the clickable item for a player from
 * config and language text. Every config path and literal the instance code uses comes from static
 * tables, which the static block builds once per class load in a fixed order: `constants`,
 * `encryptedStrings`, `indexes`, then `decodedStrings`.
 */
package com.privinex.hbedwars.shop;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.util.NBTEditor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * An instance holds its owning shop, plugin, category name, menu slot and items. The four static
 * tables are shared by every instance and are read-only after class initialisation.
 */
public class ShopCategory {
    private final Shop shop;
    private final BedWars plugin;
    private final String name;
    private final int categorySlot;
    /**
     * Keyed by config item key, or by the `ShopFavorites` name for the favourites category.
     * Because this is a `HashMap`, iteration order does not follow config order, so callers must
     * use each item's own slot rather than map order.
     */
    private final HashMap<String, ShopItemInterface> shopItems;

    // Strings and numbers of this class are stored encoded and decoded once when the class loads.
    private static String[] encryptedStrings;
    /**
     * First-level integer table; every other table lookup in this class goes through an entry
     * here, so it must be filled before anything else.
     */
    private static int[] constants;

    /**
     * Second-level index table computed from `constants` and from lengths of some
     * `encryptedStrings` entries, so it can only be built after both of those exist.
     */
    private static int[] indexes;
    /**
     * Final text table holding the config path pieces, separators and names used by the
     * constructor and `icon`; it is built last because its decoders need all three other tables.
     */
    private static String[] decodedStrings;

    /**
     * Runs only after the static block, since every path piece it reads comes from
     * `decodedStrings`.
     */
    public ShopCategory(BedWars plugin, Shop shop, String name) {
        this.plugin = plugin;
        this.name = name;
        this.shop = shop;
        this.shopItems = new HashMap<>();
        // The slot path is a decoded prefix, the category name and a decoded suffix, so two
        // categories never share a path unless their names match.
        this.categorySlot = shop.getConfig().getInt(decodedStrings[indexes[constants[1]]] + name + decodedStrings[indexes[constants[0]]]);

        // Checks each loaded language separately, so a language added later still gets defaults
        // the next time a category is constructed, and translations already present are never
        // overwritten.
        for (Language language : plugin.getLanguageManager().getLanguages().values()) {
            HConfiguration config = language.getConfig();

            // The check tests the category-level path; the writes below go to child paths made by
            // appending further decoded suffixes, so both entries are created together whenever
            // the parent is missing.
            if (!config.isSet(decodedStrings[indexes[constants[2]]] + shop.getName() + decodedStrings[indexes[constants[3]]] + name)) {
                // Builds a default label from one upper-cased character of the name, joined to the
                // rest of the name taken from a table-chosen offset after one decoded substring is
                // replaced by another; a name shorter than that position or offset makes `charAt`
                // or `substring` throw.
                String langName = name.toUpperCase().charAt(indexes[constants[1]]) + name.replace(decodedStrings[indexes[constants[4]]], decodedStrings[indexes[constants[5]]]).substring(indexes[constants[0]]);
                config.set(decodedStrings[indexes[constants[6]]] + shop.getName() + decodedStrings[indexes[constants[7]]] + name + decodedStrings[indexes[constants[8]]], langName);
                // The second entry is the same default label with a decoded prefix in front of it.
                config.set(decodedStrings[indexes[constants[9]]] + shop.getName() + decodedStrings[indexes[constants[10]]] + name + decodedStrings[indexes[constants[11]]], decodedStrings[indexes[constants[12]]] + langName);
                // The file is saved once per language that was missing the entry; languages that
                // already had it are not written.
                config.save();
            }
        }

        // A category whose name matches this decoded name, ignoring case, is filled with generated
        // favourite placeholders instead of items from the shop config.
        if (name.equalsIgnoreCase(decodedStrings[indexes[constants[13]]])) {
            for (int i = indexes[constants[1]]; i < indexes[constants[14]]; i++) {
                // Each placeholder is named by a decoded prefix plus the loop counter, so every
                // iteration produces a distinct name and a distinct map key.
                ShopItemInterface shopItem = new ShopFavorites(plugin, shop, this, decodedStrings[indexes[constants[15]]] + i);
                // The map key is the placeholder's own `getName()`, which keeps `getItem` lookups
                // consistent with the key.
                shopItems.put(shopItem.getName(), shopItem);
            }

        } else {
            // If the category has no item section, the constructor returns early with `shopItems`
            // empty; `categorySlot` is already set, so the category icon still works.
            if (!shop.getConfig().isSet(decodedStrings[indexes[constants[19]]] + name + decodedStrings[indexes[constants[20]]])) {
                return;
            }
            // Starting slot for the first configured item; each item then takes the next free
            // slot.
            int itemSlot = indexes[constants[21]];

            // The boolean passed to `getKeys` is derived from the tables rather than written
            // literally, and it selects whether nested keys are included.
            for (String itemKey : shop.getConfig().getConfigurationSection(decodedStrings[indexes[constants[22]]] + name + decodedStrings[indexes[constants[23]]]).getKeys(indexes[constants[1]] != 0)) {
                // When the running slot reaches either of two table-defined values `B`, it jumps
                // to `B+2`, so positions `B` and `B+1` are never used. For example, the item that
                // would have gone to `B` is placed at `B+2`, and the next one at `B+3`.
                if (itemSlot == indexes[constants[24]] || itemSlot == indexes[constants[25]]) {
                    itemSlot = itemSlot + 2;
                }

                // The config key serves as both the map key and the item's identity. Keys within
                // one section are unique, so no entry is overwritten.
                shopItems.put(itemKey, new ShopItem(plugin, shop, this, itemKey, itemSlot));
                // The slot is incremented after placement, so the skip check above always sees the
                // slot the next item would take.
                itemSlot++;
            }
        }
    }

    public String getName() {
        return name;
    }

    public BedWars getPlugin() {
        return plugin;
    }

    public int getCategorySlot() {
        return categorySlot;
    }

    /**
     * Builds this category's menu icon for one player; the name and tag data vary by player
     * language, while material and amount come from the shop config.
     */
    public ItemStack icon(Player player) {
        // The config value is one string that is split on a decoded separator into a material
        // name, an amount and a damage value; a missing path makes `getString` return null and the
        // `split` call fail.
        String[] slitted = shop.getConfig().getString(decodedStrings[indexes[constants[21]]] + this.name + decodedStrings[indexes[constants[39]]]).split(decodedStrings[indexes[constants[14]]]);
        // `Integer.parseInt` and `Short.parseShort` throw `NumberFormatException` on non-numeric
        // parts, and too few parts cause an index error; `matchMaterial` returns null for an
        // unknown name.
        ItemStack itemStack = new ItemStack(Material.matchMaterial(slitted[indexes[constants[1]]]), Integer.parseInt(slitted[indexes[constants[2]]]), Short.parseShort(slitted[indexes[constants[0]]]));
        ItemMeta itemMeta = itemStack.getItemMeta();
        // The language is chosen from the player's stored game data, so two players can see the
        // same icon with different names.
        Language language = plugin.getLanguageManager().getLanguage(plugin.getGameManager()
                .getData(player.getUniqueId()).getLanguage());

        // The display name is the language entry written by the constructor, passed through
        // `plugin.text` with the player so that per-player formatting is applied.
        itemMeta.setDisplayName(plugin.text(player, language.getConfig()
                .getString(decodedStrings[indexes[constants[40]]] + this.shop.getName() + decodedStrings[indexes[constants[41]]]
                        + this.name + decodedStrings[indexes[constants[33]]])));
        // The array length and each position come from the tables; six flags are assigned so the
        // icon shows only its name and not attribute, enchantment, potion or other tooltip lines.
        ItemFlag[] flags = new ItemFlag[indexes[constants[6]]];
        flags[indexes[constants[1]]] = ItemFlag.HIDE_ATTRIBUTES;
        flags[indexes[constants[0]]] = ItemFlag.HIDE_DESTROYS;
        flags[indexes[constants[2]]] = ItemFlag.HIDE_ENCHANTS;
        flags[indexes[constants[3]]] = ItemFlag.HIDE_PLACED_ON;
        flags[indexes[constants[4]]] = ItemFlag.HIDE_POTION_EFFECTS;
        flags[indexes[constants[5]]] = ItemFlag.HIDE_UNBREAKABLE;

        itemMeta.addItemFlags(flags);
        itemStack.setItemMeta(itemMeta);
        // One decoded tag key is used to write the category name into the item's tag data, so
        // later code can tell which category an icon belongs to.
        Object[] keys = new Object[indexes[constants[0]]];
        keys[indexes[constants[1]]] = decodedStrings[indexes[constants[42]]];
        // `NBTEditor.set` returns the stack that carries the tag, and that stack is returned to
        // the caller rather than the local `itemStack`.
        return NBTEditor.set(itemStack, this.name, keys);
    }

    /**
     * Linear case-insensitive search over item names; it returns null when nothing matches. If two
     * names differ only in case, which one is returned depends on `HashMap` order.
     */
    public ShopItemInterface getItem(String itemName) {
        for (ShopItemInterface shopItem : this.shopItems.values()) {
            if (shopItem.getName().equalsIgnoreCase(itemName)) {
                return shopItem;
            }
        }
        return null;
    }

    /**
     * Returns the live map, not a copy, so changes made by callers affect this category directly.
     */
    public HashMap<String, ShopItemInterface> getShopItems() {
        return this.shopItems;
    }

    public Shop getShop() {
        return shop;
    }

    static {
        // The order is required: each initializer reads the tables built before it, and reordering
        // would make lookups run against null arrays.
        initConstants();
        initEncryptedStrings();
        initIndexes();
        initDecodedStrings();
    }

    /**
     * Each entry is a compile-time integer expression; the table is filled before any other static
     * state exists and is never written again.
     */
    private static void initConstants() {
        constants = new int[137];
        constants[0] = " ".length();
        constants[1] = (0x5f ^ 0x5a) & ~(0x7d ^ 0x78);
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 0x9c ^ 0x98;
        constants[5] = 0x15 ^ 0x73 ^ (0xa2 ^ 0xc1);
        constants[6] = 0xe5 ^ 0x82 ^ (0x72 ^ 0x13);
        constants[7] = 0x26 ^ 0x21;
        constants[8] = 0x52 ^ 0x41 ^ (0xad ^ 0xb6);
        constants[9] = 0xa8 ^ 0x94 ^ (0x99 ^ 0xac);
        constants[10] = 0xa0 ^ 0x99 ^ (0x65 ^ 0x56);
        constants[11] = 0x60 ^ 0x6b;
        constants[12] = 0x91 ^ 0x9d;
        constants[13] = 0x43 ^ 0x4e;
        constants[14] = 0x9d ^ 0x93;
        constants[15] = 0x4a ^ 0x45;
        constants[16] = 159 + 103 - 163 + 73 + (0x93 ^ 0x9d) - (0xee ^ 0xaf) + (0x47 ^ 0x72);
        constants[17] = 52 + 125 - 52 + 46;
        constants[18] = -" ".length();
        constants[19] = 0xe5 ^ 0xb0 ^ (0x3c ^ 0x79);
        constants[20] = 83 + 1 - -14 + 35 ^ 69 + 65 - 8 + 22;
        constants[21] = 143 + 73 - 214 + 167 ^ 93 + 37 - -26 + 31;
        constants[22] = 168 + 34 - 91 + 73 ^ 100 + 136 - 80 + 15;
        constants[23] = 0xbf ^ 0xab;
        constants[24] = 128 + 31 - 68 + 44 ^ 103 + 87 - 146 + 102;
        constants[25] = 41 + 190 - 58 + 41 ^ 183 + 36 - 88 + 61;
        constants[26] = 98 + 107 - 85 + 47 ^ 108 + 5 - 56 + 79;
        constants[27] = 0x18 ^ 0x59;
        constants[28] = 0x21 ^ 0x3c ^ (0x1f ^ 0x3d);
        constants[29] = 0xe8 ^ 0xbb ^ (0x60 ^ 0x6a);
        constants[30] = 0x61 ^ 0x28;
        constants[31] = 0xf9 ^ 0xb6;
        constants[32] = 55 + 78 - 80 + 88 ^ 107 + 59 - 9 + 12;
        constants[33] = 0x9c ^ 0x86;
        constants[34] = (0x6c ^ 0x3c) + (0x9b ^ 0xc4) - (151 + 128 - 259 + 133) + (0x67 ^ 0xb);
        constants[35] = 51 + 42 - 28 + 81;
        constants[36] = 194 + 159 - 290 + 146 ^ 132 + 4 - 33 + 35;
        constants[37] = 0xe2 ^ 0x8a;
        constants[38] = 0x8f ^ 0xa7;
        constants[39] = 0x62 ^ 0x26 ^ (0x48 ^ 0x1b);
        constants[40] = 0x21 ^ 0x39;
        constants[41] = 0x8f ^ 0x9b ^ (0x7b ^ 0x76);
        constants[42] = 125 + 66 - 140 + 97 ^ 139 + 71 - 198 + 131;
        constants[43] = 0x5a ^ 0x2b ^ (0x23 ^ 0x4e);
        constants[44] = 0xa0 ^ 0xbd;
        constants[45] = 0xd5 ^ 0x93 ^ (0x52 ^ 0xa);
        constants[46] = 0xaa ^ 0xb5;
        constants[47] = 0xe1 ^ 0xc1;
        constants[48] = 0xe ^ 0x74 ^ (0x40 ^ 0x1b);
        constants[49] = 0x20 ^ 0xe ^ (0x55 ^ 0x59);
        constants[50] = 0x36 ^ 0x15;
        constants[51] = 122 + 112 - 183 + 84 ^ 140 + 141 - 119 + 0;
        constants[52] = 0x1c ^ 0x70 ^ (0x36 ^ 0x7c);
        constants[53] = 0x97 ^ 0xb0;
        constants[54] = 0x63 ^ 0x44 ^ (0x6e ^ 0x60);
        constants[55] = 88 + 39 - 79 + 87 ^ 82 + 49 - -22 + 20;
        constants[56] = 0x5a ^ 0x71;
        constants[57] = 10 + 5 - -80 + 52 ^ 175 + 7 - 73 + 82;
        constants[58] = 0x4c ^ 0x6a ^ (0x87 ^ 0x8c);
        constants[59] = 0x96 ^ 0xb8;
        constants[60] = 0x46 ^ 0x76;
        constants[61] = 0x74 ^ 0x45;
        constants[62] = 0x2c ^ 0x31 ^ (0x9b ^ 0xb4);
        constants[63] = 125 + 8 - 48 + 70 ^ 116 + 19 - 90 + 123;
        constants[64] = 0x79 ^ 0x4d;
        constants[65] = 0x12 ^ 0x56 ^ (0x6d ^ 0x1c);
        constants[66] = 41 + 124 - 160 + 156 ^ 30 + 76 - -6 + 39;
        constants[67] = 0xa5 ^ 0x92;
        constants[68] = 1 ^ 0x39;
        constants[69] = 0xab ^ 0x92;
        constants[70] = 0xd1 ^ 0x9c ^ (0x2d ^ 0x5a);
        constants[71] = 0x50 ^ 0x6a ^ " ".length();
        constants[72] = 0x6c ^ 0x65 ^ (0xa0 ^ 0x95);
        constants[73] = 0x25 ^ 0x18;
        constants[74] = 1 ^ 0x3f;
        constants[75] = 0x51 ^ 0x43 ^ (0x55 ^ 7);
        constants[76] = 0x2d ^ 0x3b ^ (0x12 ^ 0x46);
        constants[77] = 0x3c ^ 0x7f;
        constants[78] = 3 ^ 0x47;
        constants[79] = 0xe6 ^ 0x82 ^ (0x9d ^ 0xbc);
        constants[80] = 0x22 ^ 0xb ^ (0xac ^ 0xc3);
        constants[81] = 0x61 ^ 0xb ^ (0xea ^ 0xc7);
        constants[82] = 175 + 179 - 216 + 54 ^ 60 + 123 - 96 + 49;
        constants[83] = 0x61 ^ 1;
        constants[84] = 33 + 133 - -4 + 36;
        constants[85] = 103 + 113 - 136 + 70;
        constants[86] = 0x68 ^ 0x39;
        constants[87] = -(7 ^ 0x1b ^ (0x1c ^ 0x50));
        constants[88] = 0x6f ^ 0x56 ^ (4 ^ 0x51);
        constants[89] = 123 + 76 - 179 + 144;
        constants[90] = 68 + 141 - 142 + 177;
        constants[91] = 62 + 84 - 128 + 112 + (0xd3 ^ 0xb4) - (49 + 17 - -64 + 27) + (0x75 ^ 0x3a);
        constants[92] = 0x7a ^ 0x30;
        constants[93] = 59 + 30 - -28 + 89 ^ 59 + 83 - 33 + 24;
        constants[94] = 0x72 ^ 0xc ^ (0x21 ^ 0x13);
        constants[95] = 1 + 47 - -73 + 86 ^ 0 + 60 - -5 + 65;
        constants[96] = (0xda ^ 0xa2) + (0x1a ^ 0x45) - (125 + 4 - 88 + 147) + (0xd ^ 0x60);
        constants[97] = 0x63 ^ 0x3f;
        constants[98] = 0x5f ^ 7;
        constants[99] = 0x47 ^ 0x30 ^ "   ".length();
        constants[100] = 0xc1 ^ 0x93;
        constants[101] = 0x40 ^ 0x32;
        constants[102] = 71 + 190 - 147 + 82 ^ 10 + 6 - -6 + 155;
        constants[103] = (0xbd ^ 0xac) + (0x50 ^ 0xf) - -(0xbd ^ 0x8a) + (0x38 ^ 0x27);
        constants[104] = (0x1a ^ 4) + (0x50 ^ 0x5b) - -(0x2b ^ 0x2d) + (0x69 ^ 0x38);
        constants[105] = 48 + 7 - -25 + 57;
        constants[106] = (0x40 ^ 0x5f) + (0x63 ^ 0x2a) - -(0x14 ^ 0xb) + (0x1c ^ 0x50);
        constants[107] = 107 + 16 - 32 + 48;
        constants[108] = 105 + 125 - 168 + 91;
        constants[109] = (0xca ^ 0xc5) + (2 ^ 0x46) - (0xfd ^ 0xc2) + (81 + 7 - 75 + 116);
        constants[110] = (0x94 ^ 0x91) + (136 + 61 - 172 + 125) - (0x5b ^ 0x62) + (34 + 147 - 35 + 7);
        constants[111] = (0xd ^ 0x62) + (0x50 ^ 0x31) - (22 + 128 - 101 + 105) + (0xde ^ 0x95);
        constants[112] = 85 + 95 - 166 + 131;
        constants[113] = (8 ^ 0x2e) + (0x74 ^ 0x47) - (0x3a ^ 0x16) + (0xd3 ^ 0x84);
        constants[114] = 0xb4 ^ 0xc5;
        constants[115] = 12 + 173 - 17 + 54;
        constants[116] = 27 + 221 - 150 + 132 ^ 50 + 12 - -68 + 14;
        constants[117] = 0x5c ^ 0x31;
        constants[118] = 99 + 13 - 1 + 29;
        constants[119] = 57 + 97 - 128 + 109;
        constants[120] = (0x6f ^ 0x54) + (20 + 21 - -7 + 80) - (86 + 47 - 93 + 110) + (0x3a ^ 0x64);
        constants[121] = 96 + 73 - 157 + 132;
        constants[122] = (0x48 ^ 0x40) + (0x3e ^ 0x62) - (0x15 ^ 0x41) + (0x58 ^ 0x2e);
        constants[123] = (0x4a ^ 0x7e) + (0 ^ 0x6b) - (0xac ^ 0x9a) + (0xcd ^ 0x82);
        constants[124] = (0x6b ^ 0xf) + (0xf1 ^ 0x9b) - (82 + 118 - 172 + 106) + (0x58 ^ 0xd);
        constants[125] = 221 + 141 - 247 + 135 ^ 59 + 59 - 25 + 79;
        constants[126] = 99 + 40 - 28 + 86 ^ 7 + 23 - -46 + 96;
        constants[127] = 23 + 87 - -7 + 24;
        constants[128] = 0x39 ^ 0x5a;
        constants[129] = (0x5f ^ 0x4c) + (0x19 ^ 0x4f) - (0x4d ^ 0x79) + (0x51 ^ 0x23);
        constants[130] = 16 + 82 - 82 + 163;
        constants[131] = 77 + 13 - -10 + 97;
        constants[132] = 89 + 135 - 110 + 51;
        constants[133] = -(~0x6100 & 0x6dc9) & (~0x1010 & 0x1dfe);
        constants[134] = (0xd ^ 0x7b) + (4 + 135 - 44 + 50) - (0xd2 ^ 0xac) + (0x40 ^ 0x4e);
        constants[135] = 0x62 ^ 0x2c;
        constants[136] = 0xc0 ^ 0x90;
    }

    private static void initEncryptedStrings() {
        // The array size and each position come from `constants`. Only the raw decoders are used
        // here, because they take their parameters from `constants` and literals; `indexes` and
        // `decodedStrings` do not exist yet.
        encryptedStrings = new String[constants[86]];
        encryptedStrings[constants[1]] = decryptRaw("", "");
        encryptedStrings[constants[0]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[2]] = decryptRaw("", "");
        encryptedStrings[constants[3]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[4]] = decryptRaw("", "");
        encryptedStrings[constants[5]] = decryptRaw("", "");
        encryptedStrings[constants[6]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[7]] = decryptRaw("", "");
        encryptedStrings[constants[8]] = decryptRaw("", "");
        encryptedStrings[constants[9]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[10]] = decryptRaw("", "");
        encryptedStrings[constants[11]] = decryptRaw("", "");
        encryptedStrings[constants[12]] = xorDecodeRaw("", "");
        encryptedStrings[constants[13]] = xorDecodeRaw("", "");
        encryptedStrings[constants[14]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[15]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[19]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[20]] = decryptRaw("", "");
        encryptedStrings[constants[21]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[22]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[23]] = decryptRaw("", "");
        encryptedStrings[constants[24]] = xorDecodeRaw("", "");
        encryptedStrings[constants[25]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[39]] = xorDecodeRaw("", "");
        encryptedStrings[constants[40]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[41]] = xorDecodeRaw("", "");
        encryptedStrings[constants[33]] = xorDecodeRaw("", "");
        encryptedStrings[constants[42]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[43]] = xorDecodeRaw("", "");
        encryptedStrings[constants[44]] = xorDecodeRaw("", "");
        encryptedStrings[constants[45]] = decryptRaw("", "");
        encryptedStrings[constants[46]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[47]] = decryptRaw("", "");
        encryptedStrings[constants[48]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[49]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[50]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[32]] = xorDecodeRaw("", "");
        encryptedStrings[constants[51]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[52]] = xorDecodeRaw("", "");
        encryptedStrings[constants[53]] = decryptTruncatedRaw("",
                "");
        encryptedStrings[constants[38]] = xorDecodeRaw("", "");
        encryptedStrings[constants[54]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[55]] = xorDecodeRaw("", "");
        encryptedStrings[constants[56]] = xorDecodeRaw("", "");
        encryptedStrings[constants[57]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[58]] = decryptRaw("", "");
        encryptedStrings[constants[59]] = decryptRaw("", "");
        encryptedStrings[constants[26]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[60]] = decryptRaw("", "");
        encryptedStrings[constants[61]] = decryptRaw("",
                "");
        encryptedStrings[constants[62]] = xorDecodeRaw("", "");
        encryptedStrings[constants[63]] = xorDecodeRaw("", "");
        encryptedStrings[constants[64]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[65]] = xorDecodeRaw("", "");
        encryptedStrings[constants[66]] = xorDecodeRaw("", "");
        encryptedStrings[constants[67]] = xorDecodeRaw("", "");
        encryptedStrings[constants[68]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[69]] = decryptRaw("", "");
        encryptedStrings[constants[70]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[71]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[72]] = decryptRaw("", "");
        encryptedStrings[constants[73]] = xorDecodeRaw("", "");
        encryptedStrings[constants[74]] = xorDecodeRaw("", "");
        encryptedStrings[constants[28]] = xorDecodeRaw("", "");
        encryptedStrings[constants[75]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[27]] = decryptRaw("",
                "");
        encryptedStrings[constants[76]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[77]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[78]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[79]] = xorDecodeRaw("", "");
        encryptedStrings[constants[80]] = decryptRaw("", "");
        encryptedStrings[constants[81]] = xorDecodeRaw("", "");
        encryptedStrings[constants[82]] = xorDecodeRaw("", "");
        encryptedStrings[constants[30]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[92]] = xorDecodeRaw("", "");
        encryptedStrings[constants[93]] = xorDecodeRaw("", "");
        encryptedStrings[constants[94]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[95]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[135]] = decryptTruncatedRaw("", "");
        encryptedStrings[constants[31]] = decryptRaw("", "");
        encryptedStrings[constants[136]] = xorDecodeRaw("", "");
    }

    private static void initIndexes() {
        // Some entries mix `constants` arithmetic with `encryptedStrings[...].length()`, so if one
        // of those decoders returned null, this initializer would throw a `NullPointerException`
        // and class loading would fail.
        indexes = new int[constants[43]];
        indexes[constants[1]] = (constants[66] ^ constants[83] ^ (constants[84] ^ constants[85]))
                & (constants[86] + constants[20] - constants[87] + constants[7]
                ^ constants[88] + constants[89] - constants[90] + constants[91]
                ^ -encryptedStrings[constants[92]].length());
        indexes[constants[0]] = encryptedStrings[constants[93]].length();
        indexes[constants[2]] = encryptedStrings[constants[94]].length();
        indexes[constants[3]] = encryptedStrings[constants[95]].length();
        indexes[constants[4]] = constants[56] ^ constants[26];
        indexes[constants[5]] = constants[48] ^ constants[32];
        indexes[constants[6]] = constants[96] + constants[23] - constants[52] + constants[45]
                ^ constants[97] + constants[98] - constants[99] + constants[100];
        indexes[constants[7]] = constants[101] ^ constants[102];
        indexes[constants[8]] = constants[102] ^ constants[63] ^ (constants[96] ^ constants[103]);
        indexes[constants[9]] = constants[104] ^ constants[105];
        indexes[constants[10]] = constants[106] ^ constants[107] ^ (constants[41] ^ constants[93]);
        indexes[constants[11]] = constants[5] ^ constants[14];
        indexes[constants[12]] = constants[108] ^ constants[109];
        indexes[constants[13]] = constants[72] ^ constants[93] ^ (constants[110] ^ constants[111]);
        indexes[constants[14]] = constants[112] ^ constants[113];
        indexes[constants[15]] = constants[114] ^ constants[63] ^ (constants[115] ^ constants[35]);
        indexes[constants[19]] = constants[61] ^ constants[74];
        indexes[constants[20]] = constants[116] ^ constants[117] ^ (constants[118] ^ constants[119]);
        indexes[constants[21]] = constants[120] ^ constants[121];
        indexes[constants[22]] = constants[108] ^ constants[96];
        indexes[constants[23]] = constants[122] ^ constants[123] ^ (constants[15] ^ constants[50]);
        indexes[constants[24]] = constants[25] ^ constants[12];
        indexes[constants[25]] = constants[63] ^ constants[19];
        indexes[constants[39]] = constants[107] + constants[70] - constants[124] + constants[112]
                ^ constants[80] + constants[125] - constants[98] + constants[126];
        indexes[constants[40]] = constants[69] ^ constants[26];
        indexes[constants[41]] = constants[49] + constants[127] - constants[114] + constants[128]
                ^ constants[129] + constants[44] - constants[30] + constants[71];
        indexes[constants[33]] = constants[41] + constants[130] - constants[131] + constants[123]
                ^ constants[112] + constants[132] - constants[133] + constants[134];
        indexes[constants[42]] = constants[35] ^ constants[107];
    }

    private static void initDecodedStrings() {
        // Each entry pairs a text and a key from `encryptedStrings` and runs them through one of
        // the three full decoders, which read their algorithm names from `encryptedStrings` and
        // their sizes and modes from `indexes`.
        decodedStrings = new String[indexes[constants[24]]];
        decodedStrings[indexes[constants[1]]] = xorDecode(encryptedStrings[constants[20]], encryptedStrings[constants[21]]);
        decodedStrings[indexes[constants[0]]] = decryptTruncated(encryptedStrings[constants[22]], encryptedStrings[constants[23]]);
        decodedStrings[indexes[constants[2]]] = xorDecode(encryptedStrings[constants[24]], encryptedStrings[constants[25]]);
        decodedStrings[indexes[constants[3]]] = xorDecode(encryptedStrings[constants[39]], encryptedStrings[constants[40]]);
        decodedStrings[indexes[constants[4]]] = xorDecode(encryptedStrings[constants[41]], encryptedStrings[constants[33]]);
        decodedStrings[indexes[constants[5]]] = xorDecode(encryptedStrings[constants[42]], encryptedStrings[constants[43]]);
        decodedStrings[indexes[constants[6]]] = decryptTruncated(encryptedStrings[constants[44]], encryptedStrings[constants[45]]);
        decodedStrings[indexes[constants[7]]] = xorDecode(encryptedStrings[constants[46]], encryptedStrings[constants[47]]);
        decodedStrings[indexes[constants[8]]] = decrypt(encryptedStrings[constants[48]], encryptedStrings[constants[49]]);
        decodedStrings[indexes[constants[9]]] = xorDecode(encryptedStrings[constants[50]], encryptedStrings[constants[32]]);
        decodedStrings[indexes[constants[10]]] = xorDecode(encryptedStrings[constants[51]], encryptedStrings[constants[52]]);
        decodedStrings[indexes[constants[11]]] = decrypt(encryptedStrings[constants[53]], encryptedStrings[constants[38]]);
        decodedStrings[indexes[constants[12]]] = xorDecode(encryptedStrings[constants[54]], encryptedStrings[constants[55]]);
        decodedStrings[indexes[constants[13]]] = decrypt(encryptedStrings[constants[56]], encryptedStrings[constants[57]]);
        decodedStrings[indexes[constants[15]]] = xorDecode(encryptedStrings[constants[58]], encryptedStrings[constants[59]]);
        decodedStrings[indexes[constants[19]]] = decryptTruncated(encryptedStrings[constants[26]], encryptedStrings[constants[60]]);
        decodedStrings[indexes[constants[20]]] = decryptTruncated(encryptedStrings[constants[61]], encryptedStrings[constants[62]]);
        decodedStrings[indexes[constants[22]]] = xorDecode(encryptedStrings[constants[63]], encryptedStrings[constants[64]]);
        decodedStrings[indexes[constants[23]]] = decrypt(encryptedStrings[constants[65]], encryptedStrings[constants[66]]);
        decodedStrings[indexes[constants[21]]] = xorDecode(encryptedStrings[constants[67]], encryptedStrings[constants[68]]);
        decodedStrings[indexes[constants[39]]] = xorDecode(encryptedStrings[constants[69]], encryptedStrings[constants[70]]);
        decodedStrings[indexes[constants[14]]] = decrypt(encryptedStrings[constants[71]], encryptedStrings[constants[72]]);
        decodedStrings[indexes[constants[40]]] = decryptTruncated(encryptedStrings[constants[73]], encryptedStrings[constants[74]]);
        decodedStrings[indexes[constants[41]]] = decryptTruncated(encryptedStrings[constants[28]], encryptedStrings[constants[75]]);
        decodedStrings[indexes[constants[33]]] = decrypt(encryptedStrings[constants[27]], encryptedStrings[constants[76]]);
        decodedStrings[indexes[constants[42]]] = decryptTruncated(encryptedStrings[constants[77]], encryptedStrings[constants[78]]);
    }

    /**
     * Base64-decodes the text to a UTF-8 string, then XORs each character with a key character.
     * The key index advances with the text index and wraps modulo the key length, so the key
     * repeats: with a 3-character key, consecutive characters use key positions k, k+1 and k+2
     * taken mod 3.
     */
    private static String xorDecode(String text, String key) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The start of the key position comes from `indexes`, which is why this variant can only
        // be used after `initIndexes` has run.
        int keyIndex = indexes[constants[1]];
        char[] chars = text.toCharArray();
        int length = chars.length;
        int i = indexes[constants[1]];
        while (i < length) {
            char c = chars[i];
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            i++;
        }
        return String.valueOf(builder);
    }

    /**
     * Same XOR scheme as `xorDecode`, but the start positions come from `constants`, so it can run
     * before `indexes` is built.
     */
    private static String xorDecodeRaw(String text, String key) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];
        char[] chars = text.toCharArray();
        int length = chars.length;
        int i = constants[1];
        while (i < length) {
            char c = chars[i];
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            i++;
        }
        return String.valueOf(builder);
    }

    /**
     * Hashes the key with a digest named in `encryptedStrings` and keeps a prefix of the digest
     * whose length comes from `indexes`. It uses that prefix as the secret key for a cipher named
     * in the table, initialised in a table-chosen mode, to decode the Base64 text into UTF-8.
     */
    private static String decryptTruncated(String text, String key) {
        try {
            // Truncating the digest fits the hash output to the key length the cipher expects; a
            // prefix of the wrong length makes `init` throw.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encryptedStrings[constants[135]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    indexes[constants[8]]), encryptedStrings[constants[31]]);
            Cipher cipher = Cipher.getInstance(encryptedStrings[constants[136]]);
            cipher.init(indexes[constants[2]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Same truncated-key scheme as `decryptTruncated`, with the cipher and key algorithm written
     * as literals and the prefix length and mode taken from `constants`, so it works before
     * `encryptedStrings` holds the algorithm names.
     */
    private static String decryptTruncatedRaw(String text, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Like `decryptTruncated` but uses the whole digest as the key, so the chosen digest's output
     * length must already match what the named cipher accepts.
     */
    private static String decrypt(String text, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(encryptedStrings[constants[81]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    encryptedStrings[constants[82]]);
            Cipher cipher = Cipher.getInstance(encryptedStrings[constants[30]]);
            cipher.init(indexes[constants[2]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Full-digest variant whose algorithm names are literals and whose mode comes from
     * `constants`, so it can run while only `constants` exists.
     */
    private static String decryptRaw(String text, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
