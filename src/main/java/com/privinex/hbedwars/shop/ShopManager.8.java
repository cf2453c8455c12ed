package com.privinex.hbedwars.shop;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.util.NBTEditor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Listener that keeps the loaded shops by name and per-player menu state. All per-player maps are
 * keyed by the Player object and are only removed from on inventory close.
 */
public class ShopManager
        implements
        Listener {
    private final HashMap<Player, String> clickedSlot;
    private final BedWars plugin;
    /**
     * Per player, the open inventories and the shop each belongs to. onClose does not clear it, so
     * entries stay after a menu closes.
     */
    private final HashMap<Player, HashMap<Inventory, Shop>> opened;
    private final File directory;
    // Lookup tables filled in elsewhere in this class
    private static String[] fillerStrings;
    private static int[] intConstants;
    private static String[] stringConstants;
    private static int[] constantIndexes;
    private final HashMap<Player, String> openedHotbar;
    private final HashMap<String, Shop> shops;

    /**
     * Shops are loaded right away, so a ShopManager is usable as soon as it is constructed.
     */
    public ShopManager(BedWars plugin) {
        this.plugin = plugin;
        this.shops = new HashMap<>();
        this.opened = new HashMap<>();
        this.openedHotbar = new HashMap<>();
        this.clickedSlot = new HashMap<>();
        this.directory = new File(plugin.getDataFolder(), stringConstants[intConstants[constantIndexes[1]]]);
        this.reload();
    }

    /**
     * Clears the shops and rebuilds them from every matching file in the shop folder.
     */
    private void reload() {
        // Create the shop folder and copy the default shop files on first start
        if (intToBoolean(testFalse(this.directory.exists() ? 1 : 0) ? 1 : 0)
                && intToBoolean(testNonZero(this.directory.mkdir() ? 1 : 0) ? 1 : 0)) {
            this.plugin.saveResource(stringConstants[intConstants[constantIndexes[0]]],
                    intConstants[constantIndexes[0]] != 0);
            this.plugin.saveResource(stringConstants[intConstants[constantIndexes[20]]],
                    intConstants[constantIndexes[0]] != 0);
            this.plugin.saveResource(stringConstants[intConstants[constantIndexes[22]]],
                    intConstants[constantIndexes[0]] != 0);
        }
        // Cleared before listing, so if listFiles fails, no shops remain loaded.
        this.shops.clear();
        // listFiles returns null when the folder cannot be read or created, and this throws a
        // NullPointerException rather than loading nothing.
        File[] files = Objects.requireNonNull(this.directory.listFiles());
        int n = files.length;
        int n2 = intConstants[constantIndexes[1]];
        while (intToBoolean(testLess(n2, n) ? 1 : 0)) {
            File file = files[n2];
            // Files without the expected name suffix are skipped.
            if (intToBoolean(testFalse(file.getName()
                    .endsWith(stringConstants[intConstants[constantIndexes[33]]]) ? 1 : 0) ? 1 : 0)) {
                fillerStrings[constantIndexes[19]].length();
                "".length();
                if (isNotNull(null)) {
                    return;
                }
            } else {
                Shop shop = new Shop(this.plugin,
                        file.getName().replace(stringConstants[intConstants[constantIndexes[36]]],
                                stringConstants[intConstants[constantIndexes[12]]]),
                        YamlConfiguration.loadConfiguration(file));
                // Keyed by the name the Shop reports. Two files giving the same name leave only
                // the one listed later, and listFiles order is unspecified.
                this.shops.put(shop.getName(), shop);
                fillerStrings[constantIndexes[21]].length();
            }
            n2++;
            fillerStrings[constantIndexes[23]].length();
            "".length();
            if (isNegative(-fillerStrings[constantIndexes[24]].length())) {
                return;
            }
        }
    }

    /**
     * Returns the first shop whose name matches ignoring case. Keys are shop names, so the exact
     * lookup below also finds nothing when the scan fails. The result is null for no match or a
     * null name.
     */
    public Shop getShop(String string) {
        Iterator iterator = this.shops.values().iterator();
        while (intToBoolean(testNonZero(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            Shop shop = (Shop) iterator.next();
            if (intToBoolean(testNonZero(shop.getName().equalsIgnoreCase(string) ? 1 : 0) ? 1 : 0)) {
                return shop;
            }
            fillerStrings[constantIndexes[340]].length();
            "".length();
            if (isLess(constantIndexes[136] ^ constantIndexes[77], fillerStrings[constantIndexes[341]].length())) {
                return null;
            }
        }
        return this.shops.get(string);
    }

    /**
     * Returns the live map. Callers add and remove entries directly.
     */
    public HashMap<Player, String> getOpenedHotbar() {
        return this.openedHotbar;
    }

    public HashMap<Player, HashMap<Inventory, Shop>> getOpened() {
        return this.opened;
    }

    /**
     * Opens the favorites menu for choosing where shopItemInterface goes, titled in the player's
     * language.
     */
    private void setFavoriteMenu(Player player, ShopItemInterface shopItemInterface) {
        HData hData = this.plugin.getGameManager().getData(player.getUniqueId());
        HConfiguration hConfiguration = this.plugin.getLanguageManager().getLanguage(hData.getLanguage()).getConfig();
        Inventory inventory = Bukkit.createInventory(null, intConstants[constantIndexes[2]],
                hConfiguration.getString(stringConstants[intConstants[constantIndexes[140]]]));
        // The item being placed is shown at its cached level, or at the table default when the
        // player has none.
        inventory.setItem(intConstants[constantIndexes[33]],
                shopItemInterface.getItem((Integer) hData.getShopCache().getItemLevel()
                        .getOrDefault(shopItemInterface, intConstants[constantIndexes[0]]))
                        .icon(player, stringConstants[intConstants[constantIndexes[139]]]));
        Shop shop = shopItemInterface.getCategory().getShop();
        ShopCategory shopCategory = shop.getCategory(stringConstants[intConstants[constantIndexes[143]]]);
        // Without that category, the menu opens with only the item being placed.
        if (intToBoolean(testNonZero(shop.getCategories()
                .containsKey(stringConstants[intConstants[constantIndexes[144]]]) ? 1 : 0) ? 1 : 0)) {
            int n = intConstants[constantIndexes[43]];
            Iterator iterator = shopCategory.getShopItems().values().iterator();
            while (intToBoolean(testNonZero(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                ShopItemInterface shopItemInterface2 = (ShopItemInterface) iterator.next();
                // Skip the border slots of the menu
                if (!intToBoolean(testBelow(n, intConstants[constantIndexes[73]]) ? 1 : 0)
                        || intToBoolean(testEqual(n, intConstants[constantIndexes[47]]) ? 1 : 0)) {
                    n += 2;
                }
                // Only items whose max level equals the table value get a slot filled.
                if (intToBoolean(testEqual(shopItemInterface2.getMaxLevel(),
                        intConstants[constantIndexes[89]]) ? 1 : 0)) {
                    // Runs only while n is still at the start slot. It fills the whole range with
                    // the empty-favorite icon first, so the real favorites set later overwrite
                    // their slots.
                    if (intToBoolean(testEqual(n, intConstants[constantIndexes[43]]) ? 1 : 0)) {
                        ItemStack favorite = shop.getFavorite(player, intConstants[constantIndexes[0]] != 0);
                        String name = shopItemInterface.getName();
                        Object[] os = new Object[intConstants[constantIndexes[0]]];
                        os[intConstants[constantIndexes[1]]] = stringConstants[intConstants[constantIndexes[145]]];
                        // Both icon kinds carry the name of the item being placed, not the slot's
                        // own item.
                        ItemStack itemStack = NBTEditor.set(favorite, name, os);
                        int n2 = intConstants[constantIndexes[43]];
                        while (intToBoolean(testLess(n2, intConstants[constantIndexes[44]]) ? 1 : 0)) {
                            if (!intToBoolean(testBelow(n2, intConstants[constantIndexes[73]]) ? 1 : 0)
                                    || intToBoolean(testEqual(n2, intConstants[constantIndexes[47]]) ? 1 : 0)) {
                                n2 += 2;
                            }
                            inventory.setItem(n2, itemStack);
                            n2++;
                            fillerStrings[constantIndexes[28]].length();
                            "".length();
                            if (isNotNull(null)) {
                                return;
                            }
                        }
                    }
                    if (intToBoolean(testNotNull(shopItemInterface2.getFavorite(player)) ? 1 : 0)) {
                        // Maps the linear favorite ID to a grid slot by skipping two slots past
                        // each threshold. An ID above both thresholds moves four slots right, then
                        // the start offset is added.
                        int n3 = shopItemInterface2.getID();
                        if (intToBoolean(testGreater(n3, intConstants[constantIndexes[12]]) ? 1 : 0)) {
                            n3 += 2;
                        }
                        if (intToBoolean(testGreater(n3, intConstants[constantIndexes[57]]) ? 1 : 0)) {
                            n3 += 2;
                        }
                        int slot = n3 + intConstants[constantIndexes[43]];
                        ItemStack stack = shopItemInterface2.getFavorite(player)
                                .getItem((Integer) hData.getShopCache().getItemLevel()
                                        .getOrDefault(shopItemInterface2.getFavorite(player),
                                                intConstants[constantIndexes[0]]))
                                .icon(player, stringConstants[intConstants[constantIndexes[146]]]);
                        String name = shopItemInterface.getName();
                        Object[] os = new Object[intConstants[constantIndexes[0]]];
                        os[intConstants[constantIndexes[1]]] = stringConstants[intConstants[constantIndexes[132]]];
                        inventory.setItem(slot, NBTEditor.set(stack, name, os));
                    }
                }
                n++;
                fillerStrings[constantIndexes[29]].length();
                "".length();
                if (isNotNull(null)) {
                    return;
                }
            }
        }
        player.openInventory(inventory);
        fillerStrings[constantIndexes[30]].length();
    }

    /**
     * Decrypts Base64 text with DES. The key is the MD5 of string2 cut to the table length, and
     * DES needs 8 key bytes. Any failure prints the stack trace and returns null.
     */
    private static String decryptDes(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("MD5").digest(string2.getBytes(StandardCharsets.UTF_8)),
                            constantIndexes[43]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constantIndexes[20], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Same as decryptDes, but uses the full 16-byte MD5 digest as the Blowfish key.
     */
    private static String decryptBlowfish(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    MessageDigest
                            .getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constantIndexes[20], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * XORs each char of the Base64-decoded UTF-8 text with the key chars in turn. For key "ab",
     * chars use a, b, a, b and so on. An empty key throws ArithmeticException on any non-empty
     * input. The XOR is on chars, not on the raw bytes.
     */
    private static String xorBase64Decode(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = string2.toCharArray();
        int n = intConstants[constantIndexes[1]];
        char[] chars = string.toCharArray();
        int length = chars.length;
        int i = intConstants[constantIndexes[1]];
        while (intToBoolean(testLess(i, length) ? 1 : 0)) {
            char c = chars[i];
            stringBuilder.append((char) (c ^ cArray[n % cArray.length]));
            fillerStrings[constantIndexes[318]].length();
            n++;
            i++;
            fillerStrings[constantIndexes[319]].length();
            "".length();
            if (isNotNull(null)) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean intToBoolean(int n) {
        return n != 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNotPositive(int i) {
        return i <= 0;
    }

    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }

    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    private static boolean isGreaterOrEqual(int i, int i1) {
        return i >= i1;
    }

    private static boolean isNotEqual(int i, int i1) {
        return i != i1;
    }

    /**
     * Like the other test helpers, returns bit 0 of constantIndexes[0] when the condition holds,
     * else of constantIndexes[1]. The result depends on the table, not only on the condition.
     */
    private static boolean testZero(int i) {
        int i1;
        if (isZero(i)) {
            i1 = constantIndexes[0];
            "".length();
            if ((0x5f ^ 0x32 ^ (0xef ^ 0x86)) != (0xef ^ 0x82 ^ (0x4e ^ 0x27))) {
                return ((57 + 63 - 103 + 110 ^ (0x9d ^ 0xb3))
                        & (24 + 149 - -28 + 37 ^ 95 + 94 - 25 + 27 ^ -" ".length()) & 1) != 0;
            }
        } else {
            i1 = constantIndexes[1];
        }
        return (i1 & 1) != 0;
    }

    private static boolean testNull(Object o) {
        int i;
        if (isNull(o)) {
            i = constantIndexes[0];
            "".length();
            if (-"   ".length() >= 0) {
                return ((8 ^ 0x6e ^ (0x17 ^ 0x30)) & (0x37 ^ 0xa ^ (0x34 ^ 0x48) ^ -" ".length()) & 1) != 0;
            }
        } else {
            i = constantIndexes[1];
        }
        return (i & 1) != 0;
    }

    private static boolean testGreater(int i, int i1) {
        int i2;
        if (isGreater(i, i1)) {
            i2 = constantIndexes[0];
            "".length();
            if (-" ".length() != -" ".length()) {
                return ((0x26 ^ 0x2a ^ (0xf ^ 0x2e)) & (0x68 ^ 5 ^ (0x54 ^ 0x14) ^ -" ".length()) & 1) != 0;
            }
        } else {
            i2 = constantIndexes[1];
        }
        return (i2 & 1) != 0;
    }

    private static boolean testNotNull(Object o) {
        int i;
        if (isNotNull(o)) {
            i = constantIndexes[0];
            "".length();
            if (-" ".length() != -" ".length()) {
                return ((109 + 108 - 189 + 101 ^ 11 + 140 - 130 + 128) & (0xff ^ 0x93 ^ (0x36 ^ 0x4e) ^ -" ".length())
                        & 1) != 0;
            }
        } else {
            i = constantIndexes[1];
        }
        return (i & 1) != 0;
    }

    private static boolean testGreaterOrEqual(int i, int i1) {
        int i2;
        if (isGreaterOrEqual(i, i1)) {
            i2 = constantIndexes[0];
            "".length();
            if ("   ".length() <= -" ".length()) {
                return ((0x1d ^ 8) & ~(0xb6 ^ 0xa3) & 1) != 0;
            }
        } else {
            i2 = constantIndexes[1];
        }
        return (i2 & 1) != 0;
    }

    private static boolean testNonZero(int i) {
        int i1;
        if (intToBoolean(i)) {
            i1 = constantIndexes[0];
            "".length();
            if (-" ".length() > " ".length()) {
                return ((0x64 ^ 0x3a ^ (0x29 ^ 0x24)) & (0x95 ^ 0x8f ^ (0x20 ^ 0x69) ^ -" ".length()) & 1) != 0;
            }
        } else {
            i1 = constantIndexes[1];
        }
        return (i1 & 1) != 0;
    }

    @EventHandler
    public void onClose(InventoryCloseEvent inventoryCloseEvent) {
        // Assumes only players close inventories here. Any other HumanEntity makes the cast throw.
        Player player = (Player) inventoryCloseEvent.getPlayer();
        // Only a hotbar menu close clears clickedSlot and the cursor. Other closes leave them
        // unchanged.
        if (intToBoolean(testNonZero(this.openedHotbar.containsKey(player) ? 1 : 0) ? 1 : 0)) {
            this.clickedSlot.remove(player);
            fillerStrings[constantIndexes[55]].length();
            this.openedHotbar.remove(player);
            fillerStrings[constantIndexes[56]].length();
            // Clears the item held on the cursor in the closing view.
            inventoryCloseEvent.getView().setCursor(null);
        }
    }
}
