package com.privinex.hbedwars.shop;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.database.profile.HData;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ShopManager implements Listener {
    /**
     * Keyed by the Player object, not by UUID.
     */
    private final HashMap<Player, String> clickedSlot;
    private final BedWars plugin;
    private static String[] stringTable;
    private static int[] indexTable;
    private static String[] stringConstants;
    private static int[] constantTable;

    private static boolean isNegative(int size) {
        return size < 0;
    }

    private static boolean lessThanFlag(int left, int right) {
        int flag;
        if (lessThan(left, right)) {
            flag = constantTable[0];
            "".length();
            if (((0x29 ^ 0xc) & ~(0x8b ^ 0xae)) >= (0x1a ^ 0x1e)) {
                return ((7 ^ 0x31) & ~(2 ^ 0x34) & 1) != 0;
            }
        } else {
            flag = constantTable[1];
        }
        // Only the low bit of the chosen table entry decides the result, not the comparison
        // itself.
        return (flag & 1) != 0;
    }

    private static boolean isAtMost(int size, int limit) {
        return size <= limit;
    }

    // Builds the hotbar item of a slot from the shop config, with name and lore from the player's language.
    private ItemStack loadHotbarItem(Player player, String shop, String slot) {
        // The slot's config value is split into at least three fields: material name, amount, and
        // data value.
        String[] split = getShop(shop).getConfig()
                .getString(String.valueOf(new StringBuilder().append(stringConstants[indexTable[constantTable[107]]])
                .append(slot).append(stringConstants[indexTable[constantTable[66]]])))
                .split(stringConstants[indexTable[constantTable[95]]]);
        ItemStack item = new ItemStack(Material.matchMaterial(split[indexTable[constantTable[1]]]),
                Integer.parseInt(split[indexTable[constantTable[20]]]),
                (short) (byte) Integer.parseInt(split[indexTable[constantTable[0]]]));
        ItemMeta itemMeta = item.getItemMeta();
        // The name and lore language come from the player's stored profile, looked up by UUID.
        HData data = plugin.getGameManager()
                .getData(player.getUniqueId());
        HConfiguration lang = plugin.getLanguageManager()
                .getLanguage(data.getLanguage()).getConfig();
        itemMeta.setDisplayName(plugin.text(player,
                lang.getString(String.valueOf(new StringBuilder()
                .append(stringConstants[indexTable[constantTable[147]]]).append(slot)
                .append(stringConstants[indexTable[constantTable[148]]])))));
        List<String> lore = new ArrayList<>();
        lang.getStringList(String.valueOf(new StringBuilder()
                .append(stringConstants[indexTable[constantTable[149]]]).append(slot)
                .append(stringConstants[indexTable[constantTable[150]]]))).forEach(line -> {
            lore.add(plugin.text(player, line));
            stringTable[constantTable[53]].length();
        });
        itemMeta.setLore(lore);
        item.setItemMeta(itemMeta);
        stringTable[constantTable[316]].length();
        return item;
    }

    private static boolean intPairCheckFlag(int left, int right) {
        int flag;
        if (intPairCheck(left, right)) {
            flag = constantTable[0];
            "".length();
            if ("   ".length() == 0) {
                return ((0x1d ^ 0x42) & ~(0xef ^ 0xb0) & 1) != 0;
            }
        } else {
            flag = constantTable[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * This returns the live map, so callers' changes affect this manager.
     */
    public HashMap<Player, String> getClickedSlot() {
        return clickedSlot;
    }

    private static boolean isZeroFlag(int size) {
        int flag;
        if (isZero(size)) {
            flag = constantTable[0];
            "".length();
            if (((0x15 ^ 0x59 ^ (0xf8 ^ 0x82)) & (0xd3 ^ 0xb0 ^ (0xe ^ 0x5b) ^ -" ".length())) != 0) {
                return ((0x90 ^ 0xc3 ^ (0x1d ^ 0x45)) & (0x65 ^ 0x34 ^ (0x21 ^ 0x7b) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = constantTable[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Decodes Base64 input with a key derived from a digest of the key's UTF-8 bytes, cut to a
     * fixed length. Any failure prints the stack trace and returns null, so callers must handle
     * null.
     */
    private static String decryptAes(String base64Input, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringTable[constantTable[337]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    indexTable[constantTable[50]]), stringTable[constantTable[338]]);
            Cipher cipher = Cipher.getInstance(stringTable[constantTable[339]]);
            cipher.init(indexTable[constantTable[20]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(base64Input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int size) {
        return size == 0;
    }

    private static String xorDecode(String base64, String password) {
        // The input is Base64 that is decoded to UTF-8 text before the per-character pass.
        // Malformed Base64 throws here, because this method has no catch.
        base64 = new String(Base64.getDecoder()
                .decode(base64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] pass = password.toCharArray();
        int j = constantTable[1];
        char[] chars = base64.toCharArray();
        int length = chars.length;
        int i = constantTable[1];
        while (lessThan(i, length)) {
            char c = chars[i];
            // The password repeats over the text by index modulo its length. An empty password
            // makes this modulo throw ArithmeticException.
            sb.append((char) (c ^ pass[j % pass.length]));
            "".length();
            j++;
            i++;
            "".length();
            if ((0xdf ^ 0x99 ^ (0x58 ^ 0x1a)) < (29 + 65 - -36 + 17 ^ 105 + 85 - 150 + 111)) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    public void handlePickup(Player player, Item item) {
    }

    private static boolean isPositive(int size) {
        return size > 0;
    }
}
