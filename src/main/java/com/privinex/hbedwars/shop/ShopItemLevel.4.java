package com.privinex.hbedwars.shop;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.languague.Language;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

/**
 * One purchasable tier of a shop item, holding what the buyer pays, what they get, its
 * enchantments and behaviour flags. Constructing it also seeds default text for the item into each
 * language file.
 */
public class ShopItemLevel {
    private final BedWars plugin;
    private final int level;
    private final boolean droppable, replacement, onlyOne, permanent;

    private final HashMap<Enchantment, Integer> enchants;
    private final Material material;
    private final Material buyMaterial;
    private final int amount, data, buyAmount;
    private final String potion;
    private final ShopItemInterface shopItem;
    private final ShopCategory shopCategory;
    private final String section;

    private static int[] indexTable;
    private static String[] encodedStrings;
    private static int[] boolValues;
    private static String[] decodedStrings;

    private static boolean isAtLeast(int value, int bound) {
        return value >= bound;
    }

    private static boolean pickFlag(int value) {
        int flag;
        if (testFlag(value)) {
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

    public ShopItemLevel(BedWars plugin, ShopItemInterface shopItem, ShopCategory shopCategory, String section, Material material,
                         int data, int amount, Material buyMaterial, int buyAmount, HashMap<Enchantment, Integer> enchants, boolean replacement,
            boolean onlyOne, boolean permanent, boolean droppable, String potion, int level) {
        this.plugin = plugin;
        this.material = material;
        this.amount = amount;
        this.buyAmount = buyAmount;
        this.buyMaterial = buyMaterial;
        // The enchantment map is copied, so later changes to the caller's map do not alter this
        // level's enchantments.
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

        // Runs over every language the language manager has loaded, so each language file gets its
        // own entries.
        while (isNonZero(isTrue(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            Language language = iterator.next();
            HConfiguration config = language.getConfig();
            // The key is built only from the shop name, category name and section, never from the
            // level. Every level that shares a section therefore checks and writes the same
            // language entries.
            if (isNonZero(checkFlag(config.isSet(String.valueOf(new StringBuilder()
                        .append(decodedStrings[boolValues[indexTable[1]]])
                        .append(this.shopCategory.getShop().getName())
                        .append(decodedStrings[boolValues[indexTable[0]]])
                        .append(shopCategory.getName())
                        .append(decodedStrings[boolValues[indexTable[7]]])
                        .append(section))) ? 1 : 0) ? 1 : 0)) {
               // The default display name comes from the material's enum name. An upper-cased
               // character is joined to a lower-cased remainder after a string replacement, so
               // changing the material changes the seeded name.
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
               String path = String.valueOf(new StringBuilder()
                                              .append(decodedStrings[boolValues[indexTable[23]]])
                                              .append(this.shopCategory.getShop().getName())
                                              .append(decodedStrings[boolValues[indexTable[28]]])
                                              .append(shopCategory.getName())
                                              .append(decodedStrings[boolValues[indexTable[29]]])
                                              .append(section)
                                              .append(decodedStrings[boolValues[indexTable[30]]]));
               // The lore array's size and the six slots filled below all come from the same
               // lookup tables. Changing one table entry can leave a slot unfilled or out of
               // range.
               String[] lore = new String[boolValues[indexTable[15]]];
               // This lore line pairs the buy amount with the payment material's name, re-cased
               // the same way as the display name.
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
               // Arrays.asList gives a fixed-size list view of the array, and it is stored as the
               // lore value under the built path.
               config.set(path, Arrays.asList(lore));
               // The console notice names the section, language and category, so each write can be
               // traced to its language file.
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
               // The save sits inside the branch, so a language file is written only when entries
               // were added to it. Languages that already have the key are left untouched on disk.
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
}
