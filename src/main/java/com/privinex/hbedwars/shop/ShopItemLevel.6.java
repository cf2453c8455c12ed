package com.privinex.hbedwars.shop;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.ArenaColor;
import com.cryptomorin.xseries.XMaterial;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * One level of a shop item, holding the material it gives, the material paid with and whether only
 * one may be held. The static tables are shared by every instance and read by index throughout.
 */
public class ShopItemLevel {
    private static String[] encodedStrings;
    private final Material buyMaterial;
    private static int[] indexTable;
    private final boolean onlyOne;
    private static int[] boolValues;
    private final Material material;
    private static String[] decodedStrings;

    /**
     * Returns the low bit of indexTable[0] when i < i1, and of indexTable[1] otherwise.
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
     * Delegates with a fresh empty enchantment map on each call, so levels built this way never
     * share one map.
     */
    public ShopItemLevel(BedWars plugin, ShopItemInterface shopItem,
            ShopCategory category, String name,
            Material material, int amount,
            int data, Material buyMaterial,
            int price, boolean onlyOne,
            boolean permanent, boolean downgrade,
            boolean teamColour, String permission,
            int slot) {
        this(plugin, shopItem, category,
                name, material, amount,
                data, buyMaterial, price,
                new HashMap<Enchantment, Integer>(), onlyOne, permanent,
                downgrade, teamColour, permission,
                slot);
    }

    /**
     * A null colour returns the item untouched. Otherwise the material name picks a kind: kinds 0
     * to 2 rebuild the same type with the colour's data value, kind 3 becomes white stained glass,
     * and any other kind keeps the original. The rebuilt stacks are new, so the original item's
     * meta is not carried over.
     */
    private ItemStack colourItem(ItemStack item,
            ArenaColor color) {
        if (isTrue(checkNull(color) ? 1 : 0)) {
            return item;
        }
        String s = item.getType().name();
        int i = boolValues[indexTable[153]];
        // The hash only narrows the case; the equals check confirms the name, because different
        // names can share a hash.
        switch (s.hashCode()) {
            case 2670261:
                if (isTrue(checkNonZero(s.equals(decodedStrings[boolValues[indexTable[141]]]) ? 1 : 0) ? 1 : 0)) {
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
                if (isTrue(checkNonZero(s.equals(decodedStrings[boolValues[indexTable[61]]]) ? 1 : 0) ? 1 : 0)) {
                    i = boolValues[indexTable[8]];
                }
                break;
            case 165291836:
                if (isTrue(checkNonZero(s.equals(decodedStrings[boolValues[indexTable[156]]]) ? 1 : 0) ? 1 : 0)) {
                    i = boolValues[indexTable[0]];
                    encodedStrings[indexTable[123]].length();
                    "".length();
                    if (isLessOrEqual(indexTable[81] ^ indexTable[83], encodedStrings[indexTable[82]].length())) {
                        return null;
                    }
                }
                break;
            case 832773601:
                if (isTrue(checkNonZero(s.equals(decodedStrings[boolValues[indexTable[12]]]) ? 1 : 0) ? 1 : 0)) {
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
        switch (i) {
            case 0:
            case 1:
            case 2:
                return new ItemStack(item.getType(),
                        item.getAmount(),
                        (short) color.getData());
            case 3:
                // This assert runs only when the JVM has assertions enabled with -ea, so it does
                // not guard normal runs.
                assert XMaterial.WHITE_STAINED_GLASS.parseMaterial() != null;
                return new ItemStack(XMaterial.WHITE_STAINED_GLASS.parseMaterial(),
                        item.getAmount(),
                        (short) color.getData());
            default:
                return item;
        }
    }

    /**
     * Matches on material type only, ignoring amount, data and meta. Null and air slots never
     * match. A null array or item skips the scan and returns the same value as a scan that finds
     * nothing.
     */
    private boolean containsItem(ItemStack[] items,
            ItemStack item) {
        if (isTrue(checkNotNull(items) ? 1 : 0)
                && isTrue(checkNotNull(item) ? 1 : 0)) {
            ItemStack[] stacks = items;
            int length = stacks.length;
            int index = boolValues[indexTable[1]];
            while (isTrue(checkLess(index, length) ? 1 : 0)) {
                ItemStack stack = stacks[index];
                if (isTrue(checkNotNull(stack) ? 1 : 0)
                        && isTrue(checkZero(stack.getType()
                        .equals(XMaterial.AIR.parseMaterial()) ? 1 : 0) ? 1 : 0)
                        && isTrue(checkNonZero(stack.getType()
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
        return boolValues[indexTable[1]] != 0;
    }

    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    /**
     * Totals the payment material across the inventory contents, skipping empty slots. For
     * example, stacks of 64 and 10 give 74. Only the type is compared, so data values are not
     * checked.
     */
    public int getAmount(Player player) {
        int total = boolValues[indexTable[1]];
        ItemStack[] contents = player.getInventory().getContents();
        int length = contents.length;
        int i = boolValues[indexTable[1]];
        while (isTrue(checkLess(i, length) ? 1 : 0)) {
            ItemStack stack = contents[i];
            if (isTrue(checkNotNull(stack) ? 1 : 0)
                    && isTrue(checkNonZero(stack.getType().equals(buyMaterial) ? 1 : 0)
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
        int keyIndex = boolValues[indexTable[1]];
        char[] cs = encoded.toCharArray();
        int length = cs.length;
        int i = boolValues[indexTable[1]];
        while (isTrue(checkLess(i, length) ? 1 : 0)) {
            char c = cs[i];
            // The key index advances with every character and wraps by modulo. With a 3-character
            // key, the fourth character uses key index 3 % 3 = 0. The XOR is applied to chars
            // after UTF-8 decoding, not to the raw bytes, so the encoding side must work the same
            // way.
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
     * Returns the low bit of indexTable[0] for null and of indexTable[1] for anything else.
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
     * Returns the low bit of indexTable[0] when i passes isTrue, and of indexTable[1] otherwise.
     */
    private static boolean checkNonZero(int i) {
        int i1;
        if (isTrue(i)) {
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
}
