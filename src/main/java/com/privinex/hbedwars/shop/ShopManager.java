/*
 * Loads shop definitions from YAML files in a folder under the plugin's data folder, looks shops
 * up by name, and runs the shop menus through Bukkit inventory click and close events. onClick
 * sends each click to one of three handlers: a favorite-selection menu recognised by its title,
 * shop inventories listed in the opened map, or a hotbar layout menu tracked in openedHotbar; NBT
 * tags on the clicked item pick the action. Every text, slot number and array size is read from
 * four static tables that must be built in a fixed order when the class loads. Per-player state
 * sits in clickedSlot and openedHotbar, and onClose removes both when a player with a marked
 * hotbar menu closes an inventory. One click action fetches the player's saved favorites from a
 * remote JSON service and then sets a per-player deadline one hour ahead before another fetch is
 * allowed.
 */
package com.privinex.hbedwars.shop;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.util.NBTEditor;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import com.cryptomorin.xseries.XMaterial;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.util.ItemBuilder;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Objects;
import java.util.logging.Level;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

/**
 * Implements Listener so that onClick and onClose receive Bukkit inventory events once the
 * instance is registered as a listener. The constructor fills the shop map, so every event handled
 * later finds the shops already loaded. All per-player maps are keyed by the Player object, and
 * their entries stay until code removes them.
 */
public class ShopManager implements Listener {

    /**
     * Shops keyed by the name each Shop reports after loading. reload clears the map and fills it
     * again, and getShops hands out this same map.
     */
    private final HashMap<String, Shop> shops;
    /**
     * clickedSlot holds, per player, the item name picked in the hotbar menu while it waits for a
     * target slot. openedHotbar holds the name of the shop whose hotbar menu the player has open;
     * onClick uses it to route clicks to the hotbar handler.
     */
    private final HashMap<Player, String> clickedSlot, openedHotbar;
    /**
     * Per player, maps each open inventory to the Shop it shows. This class only reads the map
     * (containsKey and get in onClick) and hands it out through getOpened.
     */
    private final HashMap<Player, HashMap<Inventory, Shop>> opened;

    private final BedWars plugin;
    /**
     * Folder under the plugin's data folder that reload creates if it is missing and scans for
     * shop files.
     */
    private final File directory;

    /**
     * Results of the decoders called in initStringTable. initStrings reads these as ciphertext and
     * key pairs, decryptAes and decrypt read cipher and digest names from it, and initTable reads
     * the lengths of some entries.
     */
    private static String[] stringTable;
    /**
     * Ints built by initTable. In the comments below, indexTable[constantTable[k]] is called index
     * k. These values size arrays, give slot numbers and slot ranges, and pick positions in
     * strings.
     */
    private static int[] indexTable;
    /**
     * Final texts produced by initStrings. In the comments below,
     * strings[indexTable[constantTable[k]]] is called text k. The code uses them as config paths,
     * NBT keys, URL parts, resource names, file name parts and default list values.
     */
    private static String[] strings;
    /**
     * 348 ints set by initConstantTable. They serve as positions in the other three tables and as
     * operands in arithmetic, and every other table depends on them.
     */
    private static int[] constantTable;

    // Fills the lookup tables used for constants and texts
    static {
        // This must run first, because every later init method indexes through constantTable.
        // Calling any of the four in a different order would dereference a null array or read a
        // null entry.
        initConstantTable();
        // Runs second. Each stringTable position it writes is picked through constantTable, so
        // that table must already exist.
        initStringTable();
        // Runs third, because some indexTable entries are lengths of stringTable entries, and any
        // entry still null at this point would throw a NullPointerException.
        initTable();
        // Runs last. It reads all three tables, and the decoders it calls (decryptAes, decrypt)
        // read cipher names from stringTable and the cipher mode from indexTable.
        initStrings();
    }

    /**
     * Builds the hotbar layout menu for one shop. It places the two navigation items and one icon
     * for each category listed in the shop config, then one item for each entry in the player's
     * favorite slots, then a run of filler items. After that it opens the menu and marks the
     * player in openedHotbar. Every placed item carries an NBT tag that the hotbar branch of
     * onClick reads back.
     */
    private void openHotbarMenu(Player player, String name) {
        // The player's stored data gives both the language used for texts and the favorite slot
        // list read further down. If getData returns null for this player, the next line fails.
        HData playerData = plugin.getGameManager().getData(player.getUniqueId());
        HConfiguration config = plugin.getLanguageManager().getLanguage(playerData.getLanguage()).getConfig();
        // The holder is null, the size is index 2 and the title is read from the player's language
        // config. Bukkit only accepts chest sizes that are multiples of 9, so index 2 must be one.
        Inventory inventory = Bukkit.createInventory(null, indexTable[constantTable[2]], config.getString(strings[indexTable[constantTable[3]]]));
        Shop shop = this.getShop(name);
        FileConfiguration shopConfig = shop.getConfig();

        // The slot for this navigation item comes from the shop's own config, not from the tables.
        // getInt returns 0 when the path is missing, so a missing entry puts the item in the first
        // slot.
        int prevSlot = shopConfig.getInt(strings[indexTable[constantTable[4]]]);
        ItemStack prevItem = this.loadHotbarItem(player, name, strings[indexTable[constantTable[5]]]);
        // Each NBT key path is an Object array of length index 0 with a single entry written at
        // position index 1. The same pattern repeats for every tag in this class, and index 1 must
        // be smaller than index 0 or the write throws.
        Object[] prevKeys = new Object[indexTable[constantTable[0]]];
        prevKeys[indexTable[constantTable[1]]] = strings[indexTable[constantTable[6]]];
        // The tag value is the shop name, so a later click on this item can find out which shop
        // the menu belongs to.
        inventory.setItem(prevSlot, NBTEditor.set(prevItem, name, prevKeys));

        int nextSlot = shopConfig.getInt(strings[indexTable[constantTable[7]]]);
        ItemStack nextItem = this.loadHotbarItem(player, name, strings[indexTable[constantTable[8]]]);
        Object[] nextKeys = new Object[indexTable[constantTable[0]]];
        nextKeys[indexTable[constantTable[1]]] = strings[indexTable[constantTable[9]]];
        inventory.setItem(nextSlot, NBTEditor.set(nextItem, name, nextKeys));

        // Walks the keys of a config section in the shop file, with the deep flag set by whether
        // index 1 is nonzero. getConfigurationSection returns null when the section is missing, so
        // the section must exist or the chained getKeys call throws.
        Iterator iterator = shopConfig.getConfigurationSection(strings[indexTable[constantTable[10]]])
                .getKeys(indexTable[constantTable[1]] != 0).iterator();
        while (intToBoolean(testNonZero(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            String section = (String) iterator.next();
            // A key that names no category of this shop gives null here and is skipped, so extra
            // keys in the section do nothing.
            ShopCategory category = shop.getCategory(section);

            if (intToBoolean(isNull(category) ? 1 : 0)) {
                stringTable[constantTable[1]].length();
                "".length();
                if (isEqual(constantTable[11] ^ constantTable[12] ^ (constantTable[13] ^ constantTable[14]),
                        stringTable[constantTable[0]].length())) {
                    return;
                }
                // Moves on to the next section key without drawing anything for this one.
                continue;
            }

            // The slot path is text 11, then the section key, then text 15, joined with nothing in
            // between. Keys under the same section therefore read their slots from sibling paths.
            int slot = shopConfig.getInt(String.valueOf(new StringBuilder()
                    .append(strings[indexTable[constantTable[11]]]).append(section)
                    .append(strings[indexTable[constantTable[15]]])));
            // The category icon is used as the base item, and its name and lore are replaced just
            // below.
            ItemStack item = category.icon(player);
            ItemMeta meta = item.getItemMeta();
            // The name path uses category.getName() while the slot path above uses the raw section
            // key, so the two only line up when they are the same string.
            meta.setDisplayName(plugin.text(player, config.getString(String.valueOf(new StringBuilder()
                    .append(strings[indexTable[constantTable[16]]]).append(category.getName())
                    .append(strings[indexTable[constantTable[17]]])))));

            List<String> lore = new ArrayList<>();

            // Every lore line goes through plugin.text with the player, so any per-player
            // replacement applies line by line, in the order the config lists them.
            config.getStringList(String.valueOf(new StringBuilder()
                    .append(strings[indexTable[constantTable[18]]]).append(category.getName())
                    .append(strings[indexTable[constantTable[19]]])))
                    .forEach(str -> {
                        lore.add(plugin.text(player, str));
                        stringTable[constantTable[317]].length();
                    });

            // The edited meta only takes effect once setItemMeta writes it back to the item.
            meta.setLore(lore);
            item.setItemMeta(meta);
            stringTable[constantTable[20]].length();
            String categoryName = category.getName();
            Object[] categoryKeys = new Object[indexTable[constantTable[0]]];
            categoryKeys[indexTable[constantTable[1]]] = strings[indexTable[constantTable[21]]];
            // Tags the icon with the category name so that a later click can tell which category
            // was picked.
            inventory.setItem(slot, NBTEditor.set(item, categoryName, categoryKeys));
            stringTable[constantTable[22]].length();
            "".length();
            if (isNotNull(null)) {
                return;
            }
        }

        // Reads a third fixed item's slot from the shop config. Its tag value is text 25 rather
        // than the shop name, and the item is placed under the key path ending in text 26.
        int next = shopConfig.getInt(strings[indexTable[constantTable[23]]]);
        ItemStack upgradesItem = this.loadHotbarItem(player, name, strings[indexTable[constantTable[24]]]);

        String upgradesTag = strings[indexTable[constantTable[25]]];
        Object[] upgradesKeys = new Object[indexTable[constantTable[0]]];
        upgradesKeys[indexTable[constantTable[1]]] = strings[indexTable[constantTable[26]]];

        inventory.setItem(next, NBTEditor.set(upgradesItem, upgradesTag, upgradesKeys));
        // Counts favorite entries, and each entry's inventory slot is index 34 plus this counter.
        // It starts at index 1.
        int maxItemsLine = indexTable[constantTable[1]];

        // Runs once per entry of the player's favorite slot list, in list order, so each list
        // position maps to one inventory slot.
        Iterator favorites = playerData.getFavoriteSlots().iterator();
        while (intToBoolean(testNonZero(favorites.hasNext() ? 1 : 0) ? 1 : 0)) {
            String favorite = (String) favorites.next();
            // Entries equal to text 27, ignoring case, draw nothing but still advance the counter
            // further down, so later entries keep their own slots.
            if (intToBoolean(isZero(favorite.equalsIgnoreCase(strings[indexTable[constantTable[27]]]) ? 1 : 0) ? 1 : 0)) {
                // An entry equal to text 28 is drawn from a fixed item description in the shop
                // config instead of from a category.
                if (intToBoolean(testNonZero(favorite.equalsIgnoreCase(strings[indexTable[constantTable[28]]]) ? 1 : 0) ? 1 : 0)) {
                    String cached = shop.getConfig().getString(strings[indexTable[constantTable[29]]]);
                    // The config string is split on text 30 into parts. The material, amount and
                    // data value are then read from the positions index 1, index 20 and index 0.
                    String[] args = cached.split(strings[indexTable[constantTable[30]]]);

                    // The data value is narrowed to a byte before being widened to a short. For
                    // example 300 becomes 44, and 200 becomes -56. Material.matchMaterial returns
                    // null for an unknown name.
                    ItemStack item = new ItemStack(Material.matchMaterial(args[indexTable[constantTable[1]]]),
                            Integer.parseInt(args[indexTable[constantTable[20]]]),
                            (short) (byte) Integer.parseInt(args[indexTable[constantTable[0]]]));

                    ItemMeta meta = item.getItemMeta();
                    meta.setDisplayName(plugin.text(player, config.getString(strings[indexTable[constantTable[31]]])));
                    List<String> lore = new ArrayList<>();

                    config.getStringList(strings[indexTable[constantTable[32]]])
                            .forEach(str -> {
                                // Every lore line from the language config goes through
                                // plugin.text for this player before it is added.
                                lore.add(plugin.text(player, str));
                                stringTable[constantTable[336]].length();
                            });

                    meta.setLore(lore);
                    item.setItemMeta(meta);
                    stringTable[constantTable[33]].length();

                    // The slot is the start of the favorite range plus this entry's position in
                    // the list. For example, if the range starts at slot S, the third list entry
                    // (counter 2) lands at S+2.
                    int slot = indexTable[constantTable[34]] + maxItemsLine;
                    // The tag stores the list position as an Integer, not the entry text, so a
                    // click reads back which favorite slot was hit.
                    Integer line = maxItemsLine;
                    Object[] keys = new Object[indexTable[constantTable[0]]];
                    keys[indexTable[constantTable[1]]] = strings[indexTable[constantTable[35]]];
                    inventory.setItem(slot, NBTEditor.set(item, line, keys));
                    stringTable[constantTable[36]].length();
                    "".length();
                    if (isNotNull(null)) {
                        return;
                    }
                }
                else {
                    // Any other entry has to name a category of this shop. getCategory returning
                    // null would make the icon call below throw.
                    ShopCategory category = shop.getCategory(favorite);
                    ItemStack favIcon = category.icon(player);
                    ItemMeta meta = favIcon.getItemMeta();
                    meta.setDisplayName(plugin.text(player, config.getString(String.valueOf(new StringBuilder()
                            .append(strings[indexTable[constantTable[37]]])
                            .append(category.getName())
                            .append(strings[indexTable[constantTable[38]]])))));

                    List<String> lore = new ArrayList<>();

                    // The lore uses getList, and each element is cast to String, so a non-string
                    // element in that list throws ClassCastException.
                    config.getList(String.valueOf(new StringBuilder()
                            .append(strings[indexTable[constantTable[39]]])
                            .append(category.getName())
                            .append(strings[indexTable[constantTable[40]]])))
                            .forEach(line -> {
                                // Same conversion as the other lore lines: each line is run
                                // through plugin.text for the player.
                                lore.add(plugin.text(player, (String) line));
                                stringTable[constantTable[54]].length();
                            });
                    meta.setLore(lore);
                    favIcon.setItemMeta(meta);
                    stringTable[constantTable[12]].length();

                    int slot = indexTable[constantTable[34]] + maxItemsLine;
                    Integer line = maxItemsLine;
                    Object[] keys = new Object[indexTable[constantTable[0]]];
                    keys[indexTable[constantTable[1]]] = strings[indexTable[constantTable[41]]];
                    // Both kinds of favorite entry put the same shape of tag on their slot: the
                    // list position under a one-element key path.
                    inventory.setItem(slot, NBTEditor.set(favIcon, line, keys));
                }
            }

            // The counter advances for every entry, including the skipped ones, so an entry's slot
            // depends only on its position in the list.
            ++maxItemsLine;
            stringTable[constantTable[42]].length();
            "".length();
            if (intToBoolean(stringTable[constantTable[43]].length()
                    & (stringTable[constantTable[44]].length() ^ constantTable[45]))) {
                return;
            }
        }

        // Fills the slots from index 46 up to, but not including, index 47 with the same config
        // item. This runs after everything else, so any item placed earlier in that range is
        // overwritten.
        int i = indexTable[constantTable[46]];
        while (intToBoolean(lessThanFlag(i, indexTable[constantTable[47]]) ? 1 : 0)) {
            // loadHotbarItem builds a new ItemStack on each pass, so every filler slot gets its
            // own stack.
            inventory.setItem(i, this.loadHotbarItem(player, name, strings[indexTable[constantTable[48]]]));
            ++i;
            stringTable[constantTable[49]].length();
            "".length();
            if (isNegative(stringTable[constantTable[50]].length())) {
                return;
            }
        }

        // Opening the new inventory fires a close event for the one the player had open before,
        // and onClose then drops the player's openedHotbar entry. Putting the mark after
        // openInventory means a reopened hotbar menu keeps it.
        player.openInventory(inventory);
        stringTable[constantTable[51]].length();
        openedHotbar.put(player, name);
        stringTable[constantTable[52]].length();
    }

    /**
     * Returns the live map itself, so changes made by callers affect later lookups and reload.
     */
    public HashMap<String, Shop> getShops() {
        return shops;
    }

    /**
     * Asks a remote JSON endpoint for a field keyed by the player's name. The answer is that
     * field's text, or null if the request or the parse fails.
     */
    private String getUUID(String user) {
        try {
            // The URL is text 151, the name, text 152, and the current Unix time in whole seconds.
            // For example, 1,700,000,123,456 ms becomes 1,700,000,123.
            URL url = new URL(String.valueOf(new StringBuilder()
                    .append(strings[indexTable[constantTable[151]]]).append(user)
                    .append(strings[indexTable[constantTable[152]]]).append(System.currentTimeMillis() / 1000L)));
            JSONObject object = (JSONObject) new JSONParser()
                    .parse(new InputStreamReader(url.openConnection().getInputStream(), StandardCharsets.UTF_8));
            // Reads the field named by text 153 and turns it into a string. A reply without that
            // field gives null from get, and the toString call then throws a NullPointerException,
            // which the catch below does not handle.
            return object.get(strings[indexTable[constantTable[153]]]).toString();
        }
        catch (IOException | ParseException ex) {
            // Only I/O and parse failures end up here. The caller treats null as no usable answer.
            return null;
        }
    }

    /**
     * Compares two ints for equality. When they are equal the result is bit 0 of constantTable[0],
     * which is 1, so true; when they differ it is bit 0 of constantTable[1]. onClick uses it for
     * the max-level check, and setFavoriteMenu uses it for slot skipping.
     */
    private static boolean intsMatchFlag(int i, int i1) {
        int i2;
        if (isEqual(i, i1)) {
            i2 = constantTable[0];
            "".length();
            if (((162 + 192 - 260 + 107 ^ 97 + 44 - 75 + 102) & (38 + 25 - -18 + 46 ^ (0x9e ^ 0x80) ^ -" ".length()))
                    != 0) {
                return ((0x6b ^ 0x33 ^ (0xe7 ^ 0x9f)) & (154 + 0 - 42 + 53 ^ 22 + 25 - 1 + 87 ^ -" ".length()) & 1) != 0;
            }
        } else {
            i2 = constantTable[1];
        }
        return (i2 & 1) != 0;
    }

    /**
     * Three-way long comparison that passes straight through to compareLongs.
     */
    private static int longCompare(long l, long l1) {
        return compareLongs(l, l1);
    }

    // Fills the string table with the decoded strings, indexed through the constant table.
    private static void initStringTable() {
        // The table length is constantTable[347], so every constantTable value used as a position
        // below must be smaller than it.
        stringTable = new String[constantTable[347]];
        // The positions below are not written in numeric order. A position that none of these
        // lines covers stays null, and initTable or initStrings would then throw when they call
        // length() on it or pass it to a decoder.
        stringTable[constantTable[1]] = decryptBlowfish("", "");
        stringTable[constantTable[0]] = decryptDes("", "");
        stringTable[constantTable[20]] = decryptDes("", "");
        stringTable[constantTable[22]] = xorDecode("", "");
        stringTable[constantTable[33]] = decryptBlowfish("", "");
        stringTable[constantTable[36]] = xorDecode("", "");
        stringTable[constantTable[12]] = decryptBlowfish("", "");
        stringTable[constantTable[42]] = decryptDes("", "");
        stringTable[constantTable[43]] = xorDecode("", "");
        stringTable[constantTable[44]] = decryptDes("", "");
        stringTable[constantTable[49]] = xorDecode("", "");
        stringTable[constantTable[50]] = decryptDes("", "");
        stringTable[constantTable[51]] = decryptDes("", "");
        stringTable[constantTable[52]] = decryptDes("", "");
        stringTable[constantTable[53]] = decryptDes("", "");
        stringTable[constantTable[54]] = decryptBlowfish("", "");
        stringTable[constantTable[55]] = decryptBlowfish("", "");
        stringTable[constantTable[56]] = decryptDes("", "");
        stringTable[constantTable[57]] = decryptBlowfish("", "");
        stringTable[constantTable[58]] = decryptBlowfish("", "");
        stringTable[constantTable[61]] = decryptDes("", "");
        stringTable[constantTable[62]] = decryptDes("", "");
        stringTable[constantTable[63]] = decryptDes("", "");
        stringTable[constantTable[64]] = xorDecode("", "");
        stringTable[constantTable[65]] = decryptDes("", "");
        stringTable[constantTable[71]] = xorDecode("", "");
        stringTable[constantTable[72]] = decryptBlowfish("", "");
        stringTable[constantTable[73]] = xorDecode("", "");
        stringTable[constantTable[46]] = decryptDes("", "");
        stringTable[constantTable[83]] = decryptDes("", "");
        stringTable[constantTable[79]] = decryptDes("", "");
        stringTable[constantTable[84]] = decryptBlowfish("", "");
        stringTable[constantTable[85]] = decryptBlowfish("", "");
        stringTable[constantTable[86]] = decryptBlowfish("", "");
        stringTable[constantTable[87]] = decryptDes("", "");
        stringTable[constantTable[88]] = decryptBlowfish("", "");
        stringTable[constantTable[89]] = xorDecode("", "");
        stringTable[constantTable[47]] = xorDecode("", "");
        stringTable[constantTable[34]] = decryptBlowfish("", "");
        stringTable[constantTable[90]] = xorDecode("", "");
        stringTable[constantTable[91]] = xorDecode("", "");
        stringTable[constantTable[97]] = decryptBlowfish("", "");
        stringTable[constantTable[98]] = xorDecode("", "");
        stringTable[constantTable[99]] = decryptDes("", "");
        stringTable[constantTable[100]] = decryptDes("", "");
        stringTable[constantTable[74]] = xorDecode("", "");
        stringTable[constantTable[103]] = decryptBlowfish("", "");
        stringTable[constantTable[110]] = decryptDes("", "");
        stringTable[constantTable[111]] = decryptBlowfish("", "");
        stringTable[constantTable[112]] = decryptBlowfish("", "");
        stringTable[constantTable[93]] = xorDecode("", "");
        stringTable[constantTable[114]] = decryptDes("", "");
        stringTable[constantTable[115]] = decryptDes("", "");
        stringTable[constantTable[116]] = decryptDes("", "");
        stringTable[constantTable[117]] = decryptBlowfish("", "");
        stringTable[constantTable[2]] = decryptDes("", "");
        stringTable[constantTable[122]] = decryptDes("", "");
        stringTable[constantTable[125]] = decryptBlowfish("", "");
        stringTable[constantTable[78]] = xorDecode("", "");
        stringTable[constantTable[126]] = decryptDes("", "");
        stringTable[constantTable[127]] = xorDecode("", "");
        stringTable[constantTable[128]] = decryptBlowfish("", "");
        stringTable[constantTable[108]] = decryptDes("", "");
        stringTable[constantTable[129]] = decryptDes("", "");
        stringTable[constantTable[130]] = xorDecode("", "");
        stringTable[constantTable[3]] = decryptDes("", "");
        stringTable[constantTable[4]] = decryptDes("", "");
        stringTable[constantTable[5]] = decryptDes("", "");
        stringTable[constantTable[6]] = decryptDes("", "");
        stringTable[constantTable[7]] = decryptDes("", "");
        stringTable[constantTable[8]] = xorDecode("", "");
        stringTable[constantTable[9]] = decryptDes("", "");
        stringTable[constantTable[10]] = decryptDes("", "");
        stringTable[constantTable[11]] = decryptDes("", "");
        stringTable[constantTable[15]] = xorDecode("", "");
        stringTable[constantTable[16]] = decryptBlowfish("", "");
        stringTable[constantTable[17]] = decryptDes("", "");
        stringTable[constantTable[18]] = decryptDes("", "");
        stringTable[constantTable[19]] = decryptBlowfish("", "");
        stringTable[constantTable[21]] = xorDecode("", "");
        stringTable[constantTable[23]] = decryptDes("", "");
        stringTable[constantTable[24]] = xorDecode("", "");
        stringTable[constantTable[25]] = xorDecode("", "");
        stringTable[constantTable[26]] = xorDecode("", "");
        stringTable[constantTable[27]] = decryptDes("", "");
        stringTable[constantTable[28]] = xorDecode("", "");
        stringTable[constantTable[29]] = decryptBlowfish("", "");
        stringTable[constantTable[30]] = decryptBlowfish("", "");
        stringTable[constantTable[31]] = xorDecode("", "");
        stringTable[constantTable[32]] = decryptDes("", "");
        stringTable[constantTable[35]] = xorDecode("", "");
        stringTable[constantTable[37]] = decryptBlowfish("", "");
        stringTable[constantTable[38]] = xorDecode("", "");
        stringTable[constantTable[39]] = decryptDes("", "");
        stringTable[constantTable[40]] = xorDecode("", "");
        stringTable[constantTable[41]] = decryptBlowfish("", "");
        stringTable[constantTable[48]] = decryptDes("", "");
        stringTable[constantTable[107]] = decryptBlowfish("", "");
        stringTable[constantTable[66]] = xorDecode("", "");
        stringTable[constantTable[95]] = decryptBlowfish("", "");
        stringTable[constantTable[147]] = xorDecode("", "");
        stringTable[constantTable[148]] = decryptBlowfish("", "");
        stringTable[constantTable[149]] = decryptDes("", "");
        stringTable[constantTable[150]] = xorDecode("", "");
        stringTable[constantTable[140]] = decryptBlowfish("", "");
        stringTable[constantTable[139]] = xorDecode("", "");
        stringTable[constantTable[143]] = xorDecode("", "");
        stringTable[constantTable[144]] = decryptBlowfish("", "");
        stringTable[constantTable[145]] = decryptDes("", "");
        stringTable[constantTable[146]] = decryptBlowfish("", "");
        stringTable[constantTable[132]] = decryptDes("", "");
        stringTable[constantTable[151]] = decryptDes("", "");
        stringTable[constantTable[152]] = decryptDes("", "");
        stringTable[constantTable[153]] = decryptBlowfish("", "");
        stringTable[constantTable[96]] = decryptBlowfish("", "");
        stringTable[constantTable[154]] = decryptDes("", "");
        stringTable[constantTable[155]] = xorDecode("", "");
        stringTable[constantTable[121]] = decryptDes("", "");
        stringTable[constantTable[81]] = decryptBlowfish("", "");
        stringTable[constantTable[156]] = xorDecode("", "");
        stringTable[constantTable[157]] = xorDecode("", "");
        stringTable[constantTable[158]] = xorDecode("", "");
        stringTable[constantTable[159]] = decryptBlowfish("", "");
        stringTable[constantTable[113]] = xorDecode("", "");
        stringTable[constantTable[160]] = decryptBlowfish("", "");
        stringTable[constantTable[161]] = decryptBlowfish("", "");
        stringTable[constantTable[162]] = decryptBlowfish("", "");
        stringTable[constantTable[131]] = decryptDes("", "");
        stringTable[constantTable[163]] = decryptDes("", "");
        stringTable[constantTable[75]] = decryptDes("", "");
        stringTable[constantTable[164]] = xorDecode("", "");
        stringTable[constantTable[165]] = decryptDes("", "");
        stringTable[constantTable[80]] = xorDecode("", "");
        stringTable[constantTable[133]] = xorDecode("", "");
        stringTable[constantTable[166]] = xorDecode("", "");
        stringTable[constantTable[167]] = xorDecode("", "");
        stringTable[constantTable[168]] = decryptDes("", "");
        stringTable[constantTable[169]] = decryptDes("", "");
        stringTable[constantTable[170]] = decryptBlowfish("", "");
        stringTable[constantTable[171]] = xorDecode("", "");
        stringTable[constantTable[172]] = decryptDes("", "");
        stringTable[constantTable[118]] = decryptDes("", "");
        stringTable[constantTable[142]] = decryptBlowfish("", "");
        stringTable[constantTable[173]] = decryptBlowfish("", "");
        stringTable[constantTable[120]] = decryptBlowfish("", "");
        stringTable[constantTable[174]] = xorDecode("", "");
        stringTable[constantTable[68]] = xorDecode("", "");
        stringTable[constantTable[175]] = decryptBlowfish("", "");
        stringTable[constantTable[82]] = decryptDes("", "");
        stringTable[constantTable[176]] = decryptDes("", "");
        stringTable[constantTable[177]] = xorDecode("", "");
        stringTable[constantTable[178]] = decryptBlowfish("", "");
        stringTable[constantTable[179]] = decryptDes("", "");
        stringTable[constantTable[70]] = decryptBlowfish("", "");
        stringTable[constantTable[136]] = xorDecode("", "");
        stringTable[constantTable[180]] = decryptDes("", "");
        stringTable[constantTable[181]] = xorDecode("", "");
        stringTable[constantTable[109]] = xorDecode("", "");
        stringTable[constantTable[77]] = decryptDes("", "");
        stringTable[constantTable[182]] = decryptDes("", "");
        stringTable[constantTable[183]] = xorDecode("", "");
        stringTable[constantTable[101]] = xorDecode("", "");
        stringTable[constantTable[94]] = xorDecode("", "");
        stringTable[constantTable[184]] = xorDecode("", "");
        stringTable[constantTable[134]] = xorDecode("", "");
        stringTable[constantTable[185]] = xorDecode("", "");
        stringTable[constantTable[135]] = decryptBlowfish("", "");
        stringTable[constantTable[186]] = decryptBlowfish("", "");
        stringTable[constantTable[102]] = decryptBlowfish("", "");
        stringTable[constantTable[187]] = decryptDes("", "");
        stringTable[constantTable[188]] = xorDecode("", "");
        stringTable[constantTable[189]] = decryptBlowfish("", "");
        stringTable[constantTable[67]] = xorDecode("", "");
        stringTable[constantTable[190]] = decryptDes("", "");
        stringTable[constantTable[106]] = xorDecode("", "");
        stringTable[constantTable[124]] = xorDecode("", "");
        stringTable[constantTable[191]] = decryptDes("", "");
        stringTable[constantTable[192]] = decryptBlowfish("", "");
        stringTable[constantTable[193]] = decryptBlowfish("", "");
        stringTable[constantTable[60]] = xorDecode("", "");
        stringTable[constantTable[194]] = decryptBlowfish("", "");
        stringTable[constantTable[138]] = decryptBlowfish("", "");
        stringTable[constantTable[195]] = xorDecode("", "");
        stringTable[constantTable[196]] = xorDecode("", "");
        stringTable[constantTable[197]] = decryptDes("", "");
        stringTable[constantTable[198]] = decryptDes("", "");
        stringTable[constantTable[199]] = decryptBlowfish("", "");
        stringTable[constantTable[200]] = xorDecode("", "");
        stringTable[constantTable[201]] = decryptBlowfish("", "");
        stringTable[constantTable[14]] = xorDecode("", "");
        stringTable[constantTable[202]] = xorDecode("", "");
        stringTable[constantTable[119]] = xorDecode("", "");
        stringTable[constantTable[203]] = xorDecode("", "");
        stringTable[constantTable[204]] = decryptBlowfish("", "");
        stringTable[constantTable[205]] = decryptBlowfish("", "");
        stringTable[constantTable[206]] = decryptDes("", "");
        stringTable[constantTable[207]] = decryptBlowfish("", "");
        stringTable[constantTable[208]] = decryptDes("", "");
        stringTable[constantTable[209]] = decryptBlowfish("", "");
        stringTable[constantTable[210]] = xorDecode("", "");
        stringTable[constantTable[211]] = decryptBlowfish("", "");
        stringTable[constantTable[212]] = decryptBlowfish("", "");
        stringTable[constantTable[213]] = decryptDes("", "");
        stringTable[constantTable[214]] = decryptDes("", "");
        stringTable[constantTable[215]] = decryptBlowfish("", "");
        stringTable[constantTable[216]] = xorDecode("", "");
        stringTable[constantTable[123]] = xorDecode("", "");
        stringTable[constantTable[217]] = decryptBlowfish("", "");
        stringTable[constantTable[137]] = decryptBlowfish("", "");
        stringTable[constantTable[218]] = decryptBlowfish("", "");
        stringTable[constantTable[219]] = decryptDes("", "");
        stringTable[constantTable[220]] = decryptBlowfish("", "");
        stringTable[constantTable[221]] = decryptBlowfish("", "");
        stringTable[constantTable[222]] = decryptDes("", "");
        stringTable[constantTable[223]] = xorDecode("", "");
        stringTable[constantTable[224]] = decryptDes("", "");
        stringTable[constantTable[225]] = xorDecode("", "");
        stringTable[constantTable[226]] = xorDecode("", "");
        stringTable[constantTable[227]] = xorDecode("", "");
        stringTable[constantTable[104]] = decryptDes("", "");
        stringTable[constantTable[228]] = decryptBlowfish("", "");
        stringTable[constantTable[105]] = decryptBlowfish("", "");
        stringTable[constantTable[229]] = xorDecode("", "");
        stringTable[constantTable[141]] = xorDecode("", "");
        stringTable[constantTable[230]] = decryptBlowfish("", "");
        stringTable[constantTable[76]] = xorDecode("", "");
        stringTable[constantTable[231]] = decryptBlowfish("", "");
        stringTable[constantTable[232]] = decryptDes("", "");
        stringTable[constantTable[233]] = xorDecode("", "");
        stringTable[constantTable[234]] = decryptDes("", "");
        stringTable[constantTable[235]] = decryptBlowfish("", "");
        stringTable[constantTable[236]] = decryptDes("", "");
        stringTable[constantTable[237]] = decryptBlowfish("", "");
        stringTable[constantTable[238]] = decryptDes("", "");
        stringTable[constantTable[239]] = decryptDes("", "");
        stringTable[constantTable[240]] = decryptBlowfish("", "");
        stringTable[constantTable[241]] = decryptDes("", "");
        stringTable[constantTable[242]] = decryptBlowfish("", "");
        stringTable[constantTable[243]] = decryptDes("", "");
        stringTable[constantTable[244]] = xorDecode("", "");
        stringTable[constantTable[245]] = decryptDes("", "");
        stringTable[constantTable[59]] = decryptBlowfish("", "");
        stringTable[constantTable[246]] = xorDecode("", "");
        stringTable[constantTable[247]] = xorDecode("", "");
        stringTable[constantTable[248]] = decryptBlowfish("", "");
        stringTable[constantTable[249]] = xorDecode("", "");
        stringTable[constantTable[13]] = decryptBlowfish("", "");
        stringTable[constantTable[250]] = xorDecode("", "");
        stringTable[constantTable[251]] = decryptDes("", "");
        stringTable[constantTable[69]] = decryptBlowfish("", "");
        stringTable[constantTable[252]] = decryptDes("", "");
        stringTable[constantTable[253]] = decryptBlowfish("", "");
        stringTable[constantTable[254]] = xorDecode("", "");
        stringTable[constantTable[255]] = decryptBlowfish("", "");
        stringTable[constantTable[256]] = xorDecode("", "");
        stringTable[constantTable[257]] = xorDecode("", "");
        stringTable[constantTable[258]] = decryptBlowfish("", "");
        stringTable[constantTable[259]] = decryptBlowfish("", "");
        stringTable[constantTable[260]] = decryptDes("", "");
        stringTable[constantTable[261]] = xorDecode("", "");
        stringTable[constantTable[262]] = decryptBlowfish("", "");
        stringTable[constantTable[263]] = decryptBlowfish("", "");
        stringTable[constantTable[264]] = decryptBlowfish("", "");
        stringTable[constantTable[265]] = xorDecode("", "");
        stringTable[constantTable[266]] = decryptBlowfish("", "");
        stringTable[constantTable[267]] = xorDecode("", "");
        stringTable[constantTable[268]] = decryptBlowfish("", "");
        stringTable[constantTable[269]] = decryptBlowfish("", "");
        stringTable[constantTable[270]] = decryptBlowfish("", "");
        stringTable[constantTable[271]] = decryptDes("", "");
        stringTable[constantTable[272]] = decryptBlowfish("", "");
        stringTable[constantTable[273]] = decryptBlowfish("", "");
        stringTable[constantTable[274]] = decryptBlowfish("", "");
        stringTable[constantTable[275]] = xorDecode("", "");
        stringTable[constantTable[276]] = decryptDes("", "");
        stringTable[constantTable[277]] = xorDecode("", "");
        stringTable[constantTable[278]] = decryptDes("", "");
        stringTable[constantTable[279]] = xorDecode("", "");
        stringTable[constantTable[280]] = decryptDes("", "");
        stringTable[constantTable[281]] = xorDecode("", "");
        stringTable[constantTable[282]] = decryptDes("", "");
        stringTable[constantTable[283]] = xorDecode("", "");
        stringTable[constantTable[284]] = decryptDes("", "");
        stringTable[constantTable[285]] = decryptDes("", "");
        stringTable[constantTable[286]] = decryptBlowfish("", "");
        stringTable[constantTable[287]] = decryptBlowfish("", "");
        stringTable[constantTable[288]] = decryptDes("", "");
        stringTable[constantTable[289]] = xorDecode("", "");
        stringTable[constantTable[290]] = decryptBlowfish("", "");
        stringTable[constantTable[291]] = decryptDes("", "");
        stringTable[constantTable[292]] = decryptBlowfish("", "");
        stringTable[constantTable[293]] = decryptBlowfish("", "");
        stringTable[constantTable[294]] = decryptBlowfish("", "");
        stringTable[constantTable[295]] = decryptDes("", "");
        stringTable[constantTable[296]] = decryptDes("", "");
        stringTable[constantTable[297]] = xorDecode("", "");
        stringTable[constantTable[298]] = decryptDes("", "");
        stringTable[constantTable[299]] = xorDecode("", "");
        stringTable[constantTable[300]] = decryptBlowfish("", "");
        stringTable[constantTable[301]] = xorDecode("", "");
        stringTable[constantTable[302]] = decryptDes("", "");
        stringTable[constantTable[303]] = decryptBlowfish("", "");
        stringTable[constantTable[304]] = decryptBlowfish("", "");
        stringTable[constantTable[305]] = decryptDes("", "");
        stringTable[constantTable[306]] = decryptBlowfish("", "");
        stringTable[constantTable[307]] = decryptDes("", "");
        stringTable[constantTable[308]] = decryptBlowfish("", "");
        stringTable[constantTable[309]] = xorDecode("", "");
        stringTable[constantTable[310]] = xorDecode("", "");
        stringTable[constantTable[311]] = decryptBlowfish("", "");
        stringTable[constantTable[312]] = decryptBlowfish("", "");
        stringTable[constantTable[313]] = decryptDes("", "");
        stringTable[constantTable[314]] = decryptDes("", "");
        stringTable[constantTable[315]] = decryptBlowfish("", "");
        stringTable[constantTable[316]] = decryptBlowfish("", "");
        stringTable[constantTable[317]] = decryptBlowfish("", "");
        stringTable[constantTable[318]] = xorDecode("", "");
        stringTable[constantTable[319]] = decryptDes("", "");
        stringTable[constantTable[320]] = decryptDes("", "");
        stringTable[constantTable[321]] = xorDecode("", "");
        stringTable[constantTable[322]] = decryptDes("", "");
        stringTable[constantTable[323]] = decryptBlowfish("", "");
        stringTable[constantTable[324]] = xorDecode("", "");
        stringTable[constantTable[329]] = xorDecode("", "");
        stringTable[constantTable[330]] = xorDecode("", "");
        stringTable[constantTable[336]] = decryptDes("", "");
        stringTable[constantTable[337]] = decryptDes("", "");
        stringTable[constantTable[338]] = decryptBlowfish("", "");
        stringTable[constantTable[339]] = decryptDes("", "");
        stringTable[constantTable[340]] = decryptDes("", "");
        stringTable[constantTable[341]] = decryptDes("", "");
        stringTable[constantTable[342]] = xorDecode("", "");
        stringTable[constantTable[343]] = decryptBlowfish("", "");
        stringTable[constantTable[344]] = xorDecode("", "");
        stringTable[constantTable[346]] = xorDecode("", "");
    }

    // Decodes the encoded entries into the string table; each entry uses one of three decoders with its own key.
    private static void initStrings() {
        // The table's length is read through two lookups, so every slot index chosen below must come
        // out smaller than it, or the store throws ArrayIndexOutOfBoundsException. constantTable and
        // indexTable must already be filled before this runs, or the first line fails with a
        // NullPointerException.
        strings = new String[indexTable[constantTable[96]]];
        // Each line reads two positions from stringTable and hands them to one decoder. The
        // decoder's result goes into the slot that indexTable picks through a constant. The same
        // constant can pick an stringTable position on one line and a slot on another. Here
        // constantTable[31] and constantTable[32] are positions, and further down they pick slots.
        // Changing one entry of constantTable therefore moves both uses at once.
        strings[indexTable[constantTable[1]]] = decryptAes(stringTable[constantTable[31]], stringTable[constantTable[32]]);
        // The three decoders differ: decryptAes and decrypt run a JCE cipher over Base64 input,
        // while xorBase64Decode XORs the Base64-decoded text with a repeating key. All three work
        // on strings taken from stringTable.
        strings[indexTable[constantTable[0]]] = xorBase64Decode(stringTable[constantTable[35]], stringTable[constantTable[37]]);
        strings[indexTable[constantTable[20]]] = decryptAes(stringTable[constantTable[38]], stringTable[constantTable[39]]);
        strings[indexTable[constantTable[22]]] = decryptAes(stringTable[constantTable[40]], stringTable[constantTable[41]]);
        // decrypt uses the whole digest as its key, while decryptAes cuts the digest to index 50
        // bytes. The two are not interchangeable even when their inputs match.
        strings[indexTable[constantTable[33]]] = decrypt(stringTable[constantTable[48]], stringTable[constantTable[107]]);
        strings[indexTable[constantTable[36]]] = decrypt(stringTable[constantTable[66]], stringTable[constantTable[95]]);
        strings[indexTable[constantTable[12]]] = decrypt(stringTable[constantTable[147]], stringTable[constantTable[148]]);
        strings[indexTable[constantTable[42]]] = decrypt(stringTable[constantTable[149]], stringTable[constantTable[150]]);
        strings[indexTable[constantTable[50]]] = xorBase64Decode(stringTable[constantTable[140]], stringTable[constantTable[139]]);
        strings[indexTable[constantTable[51]]] = decrypt(stringTable[constantTable[143]], stringTable[constantTable[144]]);
        // decryptAes and decrypt return null when anything fails, and that null is stored in the
        // slot. Code that later builds a config path or NBT key from such a slot gets null there,
        // or the text "null" when a StringBuilder appends it.
        strings[indexTable[constantTable[53]]] = decryptAes(stringTable[constantTable[145]], stringTable[constantTable[146]]);
        strings[indexTable[constantTable[54]]] = decryptAes(stringTable[constantTable[132]], stringTable[constantTable[151]]);
        strings[indexTable[constantTable[55]]] = decrypt(stringTable[constantTable[152]], stringTable[constantTable[153]]);
        // constantTable[96] also sizes the strings table above. Here it only picks a position in
        // stringTable, so the table length and this read depend on the same constant.
        strings[indexTable[constantTable[49]]] = decryptAes(stringTable[constantTable[96]], stringTable[constantTable[154]]);
        strings[indexTable[constantTable[56]]] = decrypt(stringTable[constantTable[155]], stringTable[constantTable[121]]);
        strings[indexTable[constantTable[57]]] = decryptAes(stringTable[constantTable[81]], stringTable[constantTable[156]]);
        strings[indexTable[constantTable[58]]] = decrypt(stringTable[constantTable[157]], stringTable[constantTable[158]]);
        strings[indexTable[constantTable[61]]] = decrypt(stringTable[constantTable[159]], stringTable[constantTable[113]]);
        strings[indexTable[constantTable[62]]] = decryptAes(stringTable[constantTable[160]], stringTable[constantTable[161]]);
        strings[indexTable[constantTable[43]]] = xorBase64Decode(stringTable[constantTable[162]], stringTable[constantTable[131]]);
        strings[indexTable[constantTable[63]]] = decryptAes(stringTable[constantTable[163]], stringTable[constantTable[75]]);
        strings[indexTable[constantTable[52]]] = xorBase64Decode(stringTable[constantTable[164]], stringTable[constantTable[165]]);
        strings[indexTable[constantTable[64]]] = xorBase64Decode(stringTable[constantTable[80]], stringTable[constantTable[133]]);
        strings[indexTable[constantTable[65]]] = decryptAes(stringTable[constantTable[166]], stringTable[constantTable[167]]);
        strings[indexTable[constantTable[71]]] = decrypt(stringTable[constantTable[168]], stringTable[constantTable[169]]);
        strings[indexTable[constantTable[72]]] = decrypt(stringTable[constantTable[170]], stringTable[constantTable[171]]);
        strings[indexTable[constantTable[73]]] = xorBase64Decode(stringTable[constantTable[172]], stringTable[constantTable[118]]);
        strings[indexTable[constantTable[46]]] = decrypt(stringTable[constantTable[142]], stringTable[constantTable[173]]);
        strings[indexTable[constantTable[83]]] = decrypt(stringTable[constantTable[120]], stringTable[constantTable[174]]);
        strings[indexTable[constantTable[79]]] = xorBase64Decode(stringTable[constantTable[68]], stringTable[constantTable[175]]);
        strings[indexTable[constantTable[84]]] = decryptAes(stringTable[constantTable[82]], stringTable[constantTable[176]]);
        strings[indexTable[constantTable[85]]] = decryptAes(stringTable[constantTable[177]], stringTable[constantTable[178]]);
        strings[indexTable[constantTable[86]]] = decryptAes(stringTable[constantTable[179]], stringTable[constantTable[70]]);
        strings[indexTable[constantTable[87]]] = decryptAes(stringTable[constantTable[136]], stringTable[constantTable[180]]);
        strings[indexTable[constantTable[88]]] = decrypt(stringTable[constantTable[181]], stringTable[constantTable[109]]);
        strings[indexTable[constantTable[47]]] = decryptAes(stringTable[constantTable[77]], stringTable[constantTable[182]]);
        strings[indexTable[constantTable[34]]] = xorBase64Decode(stringTable[constantTable[183]], stringTable[constantTable[101]]);
        strings[indexTable[constantTable[90]]] = decryptAes(stringTable[constantTable[94]], stringTable[constantTable[184]]);
        strings[indexTable[constantTable[91]]] = decryptAes(stringTable[constantTable[134]], stringTable[constantTable[185]]);
        strings[indexTable[constantTable[97]]] = decrypt(stringTable[constantTable[135]], stringTable[constantTable[186]]);
        strings[indexTable[constantTable[98]]] = xorBase64Decode(stringTable[constantTable[102]], stringTable[constantTable[187]]);
        strings[indexTable[constantTable[99]]] = decryptAes(stringTable[constantTable[188]], stringTable[constantTable[189]]);
        strings[indexTable[constantTable[100]]] = decryptAes(stringTable[constantTable[67]], stringTable[constantTable[190]]);
        strings[indexTable[constantTable[74]]] = decryptAes(stringTable[constantTable[106]], stringTable[constantTable[124]]);
        strings[indexTable[constantTable[44]]] = decrypt(stringTable[constantTable[191]], stringTable[constantTable[192]]);
        strings[indexTable[constantTable[103]]] = decrypt(stringTable[constantTable[193]], stringTable[constantTable[60]]);
        strings[indexTable[constantTable[110]]] = decrypt(stringTable[constantTable[194]], stringTable[constantTable[138]]);
        strings[indexTable[constantTable[111]]] = decryptAes(stringTable[constantTable[195]], stringTable[constantTable[196]]);
        strings[indexTable[constantTable[112]]] = decryptAes(stringTable[constantTable[197]], stringTable[constantTable[198]]);
        strings[indexTable[constantTable[93]]] = decryptAes(stringTable[constantTable[199]], stringTable[constantTable[200]]);
        strings[indexTable[constantTable[114]]] = decrypt(stringTable[constantTable[201]], stringTable[constantTable[14]]);
        strings[indexTable[constantTable[115]]] = decryptAes(stringTable[constantTable[202]], stringTable[constantTable[119]]);
        strings[indexTable[constantTable[116]]] = xorBase64Decode(stringTable[constantTable[203]], stringTable[constantTable[204]]);
        strings[indexTable[constantTable[117]]] = xorBase64Decode(stringTable[constantTable[205]], stringTable[constantTable[206]]);
        strings[indexTable[constantTable[2]]] = decryptAes(stringTable[constantTable[207]], stringTable[constantTable[208]]);
        strings[indexTable[constantTable[122]]] = decrypt(stringTable[constantTable[209]], stringTable[constantTable[210]]);
        strings[indexTable[constantTable[125]]] = decrypt(stringTable[constantTable[211]], stringTable[constantTable[212]]);
        strings[indexTable[constantTable[78]]] = xorBase64Decode(stringTable[constantTable[213]], stringTable[constantTable[214]]);
        strings[indexTable[constantTable[126]]] = decryptAes(stringTable[constantTable[215]], stringTable[constantTable[216]]);
        strings[indexTable[constantTable[127]]] = decrypt(stringTable[constantTable[123]], stringTable[constantTable[217]]);
        strings[indexTable[constantTable[128]]] = decryptAes(stringTable[constantTable[137]], stringTable[constantTable[218]]);
        strings[indexTable[constantTable[108]]] = decryptAes(stringTable[constantTable[219]], stringTable[constantTable[220]]);
        strings[indexTable[constantTable[129]]] = xorBase64Decode(stringTable[constantTable[221]], stringTable[constantTable[222]]);
        strings[indexTable[constantTable[130]]] = xorBase64Decode(stringTable[constantTable[223]], stringTable[constantTable[224]]);
        strings[indexTable[constantTable[3]]] = decrypt(stringTable[constantTable[225]], stringTable[constantTable[226]]);
        strings[indexTable[constantTable[4]]] = decryptAes(stringTable[constantTable[227]], stringTable[constantTable[104]]);
        strings[indexTable[constantTable[5]]] = decryptAes(stringTable[constantTable[228]], stringTable[constantTable[105]]);
        strings[indexTable[constantTable[6]]] = decryptAes(stringTable[constantTable[229]], stringTable[constantTable[141]]);
        strings[indexTable[constantTable[7]]] = xorBase64Decode(stringTable[constantTable[230]], stringTable[constantTable[76]]);
        strings[indexTable[constantTable[8]]] = decrypt(stringTable[constantTable[231]], stringTable[constantTable[232]]);
        strings[indexTable[constantTable[9]]] = decrypt(stringTable[constantTable[233]], stringTable[constantTable[234]]);
        strings[indexTable[constantTable[10]]] = decryptAes(stringTable[constantTable[235]], stringTable[constantTable[236]]);
        strings[indexTable[constantTable[11]]] = decryptAes(stringTable[constantTable[237]], stringTable[constantTable[238]]);
        strings[indexTable[constantTable[15]]] = xorBase64Decode(stringTable[constantTable[239]], stringTable[constantTable[240]]);
        strings[indexTable[constantTable[16]]] = xorBase64Decode(stringTable[constantTable[241]], stringTable[constantTable[242]]);
        strings[indexTable[constantTable[17]]] = decrypt(stringTable[constantTable[243]], stringTable[constantTable[244]]);
        strings[indexTable[constantTable[18]]] = decryptAes(stringTable[constantTable[245]], stringTable[constantTable[59]]);
        strings[indexTable[constantTable[19]]] = xorBase64Decode(stringTable[constantTable[246]], stringTable[constantTable[247]]);
        strings[indexTable[constantTable[21]]] = decryptAes(stringTable[constantTable[248]], stringTable[constantTable[249]]);
        strings[indexTable[constantTable[23]]] = xorBase64Decode(stringTable[constantTable[13]], stringTable[constantTable[250]]);
        strings[indexTable[constantTable[24]]] = decryptAes(stringTable[constantTable[251]], stringTable[constantTable[69]]);
        strings[indexTable[constantTable[25]]] = decrypt(stringTable[constantTable[252]], stringTable[constantTable[253]]);
        strings[indexTable[constantTable[26]]] = xorBase64Decode(stringTable[constantTable[254]], stringTable[constantTable[255]]);
        strings[indexTable[constantTable[27]]] = decrypt(stringTable[constantTable[256]], stringTable[constantTable[257]]);
        strings[indexTable[constantTable[28]]] = xorBase64Decode(stringTable[constantTable[258]], stringTable[constantTable[259]]);
        strings[indexTable[constantTable[29]]] = decrypt(stringTable[constantTable[260]], stringTable[constantTable[261]]);
        strings[indexTable[constantTable[30]]] = decrypt(stringTable[constantTable[262]], stringTable[constantTable[263]]);
        // From here to the end, the slots are picked by the constantTable entries that the lines
        // above used as stringTable positions, in the same order: 31 and 32 first, then 35 and
        // 37, and so on up to 152 and 153. Reordering either block breaks that
        // pairing and puts values into different slots.
        strings[indexTable[constantTable[31]]] = decrypt(stringTable[constantTable[264]], stringTable[constantTable[265]]);
        strings[indexTable[constantTable[32]]] = decryptAes(stringTable[constantTable[266]], stringTable[constantTable[267]]);
        strings[indexTable[constantTable[35]]] = xorBase64Decode(stringTable[constantTable[268]], stringTable[constantTable[269]]);
        strings[indexTable[constantTable[37]]] = decrypt(stringTable[constantTable[270]], stringTable[constantTable[271]]);
        strings[indexTable[constantTable[38]]] = xorBase64Decode(stringTable[constantTable[272]], stringTable[constantTable[273]]);
        strings[indexTable[constantTable[39]]] = decryptAes(stringTable[constantTable[274]], stringTable[constantTable[275]]);
        strings[indexTable[constantTable[40]]] = xorBase64Decode(stringTable[constantTable[276]], stringTable[constantTable[277]]);
        strings[indexTable[constantTable[41]]] = decrypt(stringTable[constantTable[278]], stringTable[constantTable[279]]);
        strings[indexTable[constantTable[48]]] = decryptAes(stringTable[constantTable[280]], stringTable[constantTable[281]]);
        strings[indexTable[constantTable[107]]] = decryptAes(stringTable[constantTable[282]], stringTable[constantTable[283]]);
        strings[indexTable[constantTable[66]]] = decryptAes(stringTable[constantTable[284]], stringTable[constantTable[285]]);
        strings[indexTable[constantTable[95]]] = xorBase64Decode(stringTable[constantTable[286]], stringTable[constantTable[287]]);
        strings[indexTable[constantTable[147]]] = xorBase64Decode(stringTable[constantTable[288]], stringTable[constantTable[289]]);
        strings[indexTable[constantTable[148]]] = decryptAes(stringTable[constantTable[290]], stringTable[constantTable[291]]);
        strings[indexTable[constantTable[149]]] = decryptAes(stringTable[constantTable[292]], stringTable[constantTable[293]]);
        strings[indexTable[constantTable[150]]] = decryptAes(stringTable[constantTable[294]], stringTable[constantTable[295]]);
        strings[indexTable[constantTable[140]]] = decryptAes(stringTable[constantTable[296]], stringTable[constantTable[297]]);
        strings[indexTable[constantTable[139]]] = xorBase64Decode(stringTable[constantTable[298]], stringTable[constantTable[299]]);
        strings[indexTable[constantTable[143]]] = decryptAes(stringTable[constantTable[300]], stringTable[constantTable[301]]);
        strings[indexTable[constantTable[144]]] = decrypt(stringTable[constantTable[302]], stringTable[constantTable[303]]);
        strings[indexTable[constantTable[145]]] = xorBase64Decode(stringTable[constantTable[304]], stringTable[constantTable[305]]);
        strings[indexTable[constantTable[146]]] = xorBase64Decode(stringTable[constantTable[306]], stringTable[constantTable[307]]);
        strings[indexTable[constantTable[132]]] = decryptAes(stringTable[constantTable[308]], stringTable[constantTable[309]]);
        strings[indexTable[constantTable[151]]] = xorBase64Decode(stringTable[constantTable[310]], stringTable[constantTable[311]]);
        strings[indexTable[constantTable[152]]] = xorBase64Decode(stringTable[constantTable[312]], stringTable[constantTable[313]]);
        strings[indexTable[constantTable[153]]] = decrypt(stringTable[constantTable[314]], stringTable[constantTable[315]]);
    }

    private static boolean isLessThan(int i, int i1) {
        return i < i1;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    // Looks up the material in the shop voted for the player's arena and reports the item's drop flag.
    public boolean handleDrop(Player player, Material material) {
        // The shop comes from the player's arena vote before the material is checked, so player
        // data, an arena and a vote must exist even for a null or AIR drop.
        Shop shop = getShop(plugin.getGameManager()
                .getData(player.getUniqueId()).getArena().getShopVote().get());
        // A null material or AIR skips the lookup and returns the fallback flag, which is index 1
        // tested against zero.
        if (intToBoolean(testNotNull(material) ? 1 : 0)
                && !intToBoolean(testNonZero(material.equals(XMaterial.AIR.parseMaterial()) ? 1
                : 0) ? 1 : 0)) {
            // Only materials that the voted shop sells get a droppable check. Anything else falls
            // through to the same fallback as AIR.
            ShopItemLevel shopItem = shop.getShopItemByMaterial(material);
            if (intToBoolean(testNotNull(shopItem) ? 1 : 0)) {
                int i;
                // A droppable item yields bit 0 of index 0 and any other item yields bit 0 of
                // index 1, so the answer comes from those table values chosen by isDroppable.
                if (intToBoolean(testNonZero(shopItem.isDroppable() ? 1 : 0) ? 1 : 0)) {
                    i = indexTable[constantTable[0]];
                    stringTable[constantTable[342]].length();
                    "".length();
                    if (intToBoolean((constantTable[37] + constantTable[152] - constantTable[144] + constantTable[161]
                            ^ constantTable[5] + constantTable[73] - constantTable[51] + constantTable[115])
                            & (constantTable[48] ^ constantTable[112] ^ (constantTable[12] ^ constantTable[51])
                            ^ -stringTable[constantTable[343]].length()))) {
                        return ((stringTable[constantTable[344]].length() ^ (constantTable[102] ^ constantTable[192]))
                                & (constantTable[147] + constantTable[72] - constantTable[10] + constantTable[163]
                                ^ constantTable[115] + constantTable[55] - constantTable[345] + constantTable[40]
                                ^ -stringTable[constantTable[346]].length()) & 1) != 0;
                    }
                } else {
                    i = indexTable[constantTable[1]];
                }
                // Returns only the lowest bit of the chosen value.
                return (i & 1) != 0;
            }
            // The material matches no shop item, so this returns the same fallback as the null and
            // AIR case.
            return indexTable[constantTable[1]] != 0;
        }
        return indexTable[constantTable[1]] != 0;
    }

    /**
     * Returns -1, 0 or 1. For example, comparing 5 with 9 gives -1, and onClick reads -1 as
     * meaning the first time is still before the second.
     */
    private static int compareLongs(long l, long l1) {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    /**
     * Handles a player's click in an inventory.
     *
     * @param event The click event
     */
    @EventHandler
    public void onClick(InventoryClickEvent event) {
        // getWhoClicked returns a HumanEntity, and the cast assumes that only players click these
        // inventories.
        Player player = (Player) event.getWhoClicked();
        HData data = plugin.getGameManager().getData(player.getUniqueId());

        Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());
        // First branch: the inventory title equals text 42 from the player's language config,
        // ignoring case. This is how the favorite-selection menu is recognised.
        if (intToBoolean(testNonZero(event.getInventory().getTitle().equalsIgnoreCase(language.getConfig()
                .getString(strings[indexTable[constantTable[42]]])) ? 1 : 0) ? 1 : 0)) {
            select: {
                // Clicks on an empty slot or on AIR skip the slot search and go straight to
                // cancelling the event.
                if (intToBoolean(isNotNull(event.getCurrentItem()) ? 1 : 0)
                        && intToBoolean(isZero(event.getCurrentItem().getType()
                        .equals(XMaterial.AIR.parseMaterial()) ? 1 : 0) ? 1 : 0)) {
                    ItemStack stack = event.getCurrentItem();
                    // Scans the slots from index 43 up to, but not including, index 44, looking
                    // for the one that was clicked.
                    int i = indexTable[constantTable[43]];
                    do {
                        // Past the end of the range, the click hit no favorite slot and control
                        // jumps out to the cancellation.
                        if (!intToBoolean(lessThanFlag(i, indexTable[constantTable[44]]) ? 1 : 0)) {
                            break select;
                        }
                        if (intToBoolean(isEqual(event.getSlot(), i) ? 1 : 0)) {
                            // Map the clicked slot to its favorite index
                            int position = i - indexTable[constantTable[43]];
                            // At or past index 12, two is subtracted.
                            if (intToBoolean(testGreaterOrEqual(position, indexTable[constantTable[12]]) ? 1 : 0)) {
                                position -= 2;
                            }
                            // This test sees the value after the first subtraction. An offset must
                            // therefore be at least index 49 plus two to lose four in total.
                            if (intToBoolean(testGreaterOrEqual(position, indexTable[constantTable[49]]) ? 1 : 0)) {
                                position -= 2;
                            }

                            Object[] containsPath = new Object[indexTable[constantTable[0]]];
                            containsPath[indexTable[constantTable[1]]] = strings[indexTable[constantTable[50]]];
                            // Only items carrying the tag under text 50 change favorites. Clicking
                            // other items in the range does nothing beyond the cancellation.
                            if (intToBoolean(testNonZero(NBTEditor.contains(stack, containsPath) ? 1 : 0) ? 1 : 0)) {
                                Object[] valuePath = new Object[indexTable[constantTable[0]]];
                                valuePath[indexTable[constantTable[1]]] = strings[indexTable[constantTable[51]]];
                                // The tag under text 51 holds the name of the item that
                                // setFavoriteMenu is placing into a favorite slot.
                                String item = NBTEditor.getString(stack, valuePath);
                                // If the item already sits in another favorite slot, that old
                                // entry is cleared first, so the item never appears twice.
                                if (intToBoolean(testNonZero(data.getFavoriteShop().contains(item) ? 1 : 0) ? 1 : 0)) {
                                    int x = indexTable[constantTable[1]];
                                    // Walks list positions from index 1 up to index 52. The
                                    // favorite list must hold at least that many entries, or get
                                    // throws.
                                    while (intToBoolean(lessThanFlag(x, indexTable[constantTable[52]]) ? 1 : 0)) {
                                        if (intToBoolean(testNonZero(data.getFavoriteShop().get(x)
                                                .equalsIgnoreCase(item) ? 1 : 0) ? 1 : 0)) {
                                            // Each matching entry is replaced with the text 53
                                            // default. The loop keeps going, so every duplicate is
                                            // cleared, not just the first.
                                            data.getFavoriteShop().set(x, strings[indexTable[constantTable[53]]]);
                                            stringTable[constantTable[57]].length();
                                        }
                                        x++;
                                        stringTable[constantTable[58]].length();
                                        "".length();
                                        if (isPositive(-(constantTable[59] ^ constantTable[60]
                                                ^ (constantTable[20] ^ constantTable[6])))) {
                                            return;
                                        }
                                    }
                                }
                                // set replaces the entry at the mapped index, so the list must
                                // already be long enough for that index.
                                data.getFavoriteShop().set(position, item);
                                stringTable[constantTable[61]].length();
                                // Reopens the shop chosen by the arena's vote so the player sees
                                // the new favorite straight away.
                                plugin.getShopManager().getShop(data.getArena().getShopVote().get()).open(player);
                                stringTable[constantTable[62]].length();
                                "".length();
                                if (isNotPositive(stringTable[constantTable[63]].length())) {
                                    return;
                                }
                            }
                            // Leaves the slot search once the clicked slot has been handled, then
                            // falls through to cancelling the event.
                            break select;
                        }
                        i++;
                        stringTable[constantTable[64]].length();
                        "".length();
                    } while (!isGreaterOrEqual(stringTable[constantTable[65]].length(),
                            (constantTable[66] ^ constantTable[56] ^ (constantTable[50] ^ constantTable[34]))
                            & (constantTable[67] ^ constantTable[68] ^ (constantTable[69] ^ constantTable[70])
                            ^ -stringTable[constantTable[71]].length())));
                    return;
                }
            }

            // Cancels the click so the item cannot be taken. The flag is whether index 0 is
            // nonzero.
            event.setCancelled(indexTable[constantTable[0]] != 0);
            stringTable[constantTable[72]].length();
            "".length();
            if (isNotEqual(stringTable[constantTable[73]].length(),
                    (constantTable[46] ^ constantTable[62] ^ (constantTable[74] ^ constantTable[72])) & (constantTable[75]
                    + constantTable[76] - constantTable[77] + constantTable[78]
                    ^ constantTable[79] + constantTable[80] - constantTable[81] + constantTable[82]
                    ^ -stringTable[constantTable[46]].length()))) {
                return;
            }
        } else if (intToBoolean(testNonZero(opened.containsKey(player) ? 1 : 0) ? 1 : 0)
                && intToBoolean(testNonZero(opened.get(player).containsKey(event.getInventory()) ? 1 : 0) ? 1 : 0)) {
            if (intToBoolean(isNotNull(event.getCurrentItem()) ? 1 : 0)
                    && intToBoolean(isZero(event.getCurrentItem().getType()
                    .equals(XMaterial.AIR.parseMaterial()) ? 1 : 0) ? 1 : 0)) {
                // Every action in this branch works on the shop that opened maps to this exact
                // inventory.
                Shop shop = opened.get(player).get(event.getInventory());
                ItemStack stack = event.getCurrentItem();

                Object[] loadPath = new Object[indexTable[constantTable[0]]];
                loadPath[indexTable[constantTable[1]]] = strings[indexTable[constantTable[54]]];
                // An item tagged under text 54 loads the player's favorites from the remote
                // service, subject to the cooldown.
                if (intToBoolean(testNonZero(NBTEditor.contains(stack, loadPath) ? 1 : 0) ? 1 : 0)) {
                    // Because setLastShopRequest below stores a future deadline, a deadline still ahead of the
                    // current time means the player must wait, and nothing is fetched.
                    if (intToBoolean(isNegative(compareLongs(System.currentTimeMillis(), data.getLastShopRequest())) ? 1 : 0)) {
                        // Whole seconds left until the deadline, rounded down and never negative.
                        // For example, 90,999 ms left gives 90.
                        int secondLeft = (int) Math.max((data.getLastShopRequest() - System.currentTimeMillis()) / 1000L, 0L);

                        // The placeholder array holds four entries of index 33's length. Decoded
                        // texts and computed values alternate: a formatted time, then a plain
                        // seconds count.
                        String[] placeholders = new String[indexTable[constantTable[33]]];
                        placeholders[indexTable[constantTable[1]]] = strings[indexTable[constantTable[55]]];
                        placeholders[indexTable[constantTable[0]]] = plugin.getUtil().timeFormat(secondLeft, data);
                        placeholders[indexTable[constantTable[20]]] = strings[indexTable[constantTable[49]]];
                        placeholders[indexTable[constantTable[22]]] = plugin.getUtil().secondFormat(secondLeft);
                        language.send(player, LanguageProvider.SHOP_LOAD_COOLDOWN, placeholders);
                        stringTable[constantTable[83]].length();
                        "".length();
                        if (isEqual(stringTable[constantTable[79]].length(),
                                stringTable[constantTable[84]].length())) {
                            return;
                        }
                    } else {
                        // The name is resolved first. A null answer skips the second request and
                        // shows the error message instead.
                        String uuid = getUUID(player.getName());

                        request: {
                            if (intToBoolean(isNotNull(uuid) ? 1 : 0)) {
                                try {
                                    // The second URL is text 56, the resolved id, then text 57.
                                    URL url = new URL(strings[indexTable[constantTable[56]]] + uuid
                                            + strings[indexTable[constantTable[57]]]);
                                    JSONObject stream = (JSONObject) new JSONParser()
                                            .parse(new InputStreamReader(url.openConnection().getInputStream(),
                                                    StandardCharsets.UTF_8));

                                    // Two nested objects are unwrapped by key. A missing key gives
                                    // null and then a NullPointerException, which the catch below
                                    // handles.
                                    JSONObject user = (JSONObject) ((JSONObject) stream.get(strings[indexTable[constantTable[58]]]))
                                            .get(strings[indexTable[constantTable[61]]]);

                                    // Proceeds only if the user object contains text 62. The value
                                    // stored under text 43 is itself JSON text and is parsed a
                                    // second time.
                                    if (intToBoolean(testNonZero(user.containsKey(strings[indexTable[constantTable[62]]]) ? 1 : 0) ? 1 : 0)) {
                                        JSONObject profile = (JSONObject) new JSONParser()
                                                .parse(user.get(strings[indexTable[constantTable[43]]]).toString());

                                        if (intToBoolean(testNonZero(profile.containsKey(strings[indexTable[constantTable[63]]]) ? 1 : 0) ? 1 : 0)) {
                                            // The stored value is split on text 64, and each part
                                            // overwrites the favorite entry at the same index.
                                            String[] items = profile.get(strings[indexTable[constantTable[52]]])
                                                    .toString().split(strings[indexTable[constantTable[64]]]);
                                            int i = indexTable[constantTable[1]];
                                            while (intToBoolean(lessThanFlag(i, items.length) ? 1 : 0)) {
                                                // set never grows the list. A reply with more parts
                                                // than the list has entries throws
                                                // IndexOutOfBoundsException, which the catch does
                                                // not include.
                                                data.getFavoriteShop().set(i, items[i]);
                                                stringTable[constantTable[85]].length();
                                                i++;
                                                stringTable[constantTable[86]].length();
                                                "".length();
                                                if (isEqual(stringTable[constantTable[87]].length(),
                                                        -stringTable[constantTable[88]].length())) {
                                                    return;
                                                }
                                            }
                                        }
                                        // The same process fills the favorite slot list, from a
                                        // separate key of the profile.
                                        if (intToBoolean(testNonZero(profile.containsKey(strings[indexTable[constantTable[65]]]) ? 1 : 0) ? 1 : 0)) {
                                            String[] items = profile.get(strings[indexTable[constantTable[71]]])
                                                    .toString().split(strings[indexTable[constantTable[72]]]);
                                            int i = indexTable[constantTable[1]];
                                            while (intToBoolean(lessThanFlag(i, items.length) ? 1 : 0)) {
                                                // Overwrites favorite slot entries by position,
                                                // under the same length rule as the favorite list
                                                // above.
                                                data.getFavoriteSlots().set(i, items[i]);
                                                stringTable[constantTable[89]].length();
                                                i++;
                                                stringTable[constantTable[47]].length();
                                                "".length();
                                                if (isPositive(-stringTable[constantTable[34]].length())) {
                                                    return;
                                                }
                                            }
                                        }

                                        // The success message is sent only when the user object
                                        // had the expected key, and it is sent with an empty
                                        // placeholder array.
                                        language.send(player, LanguageProvider.SHOP_LOAD,
                                                new String[indexTable[constantTable[1]]]);
                                    }
                                } catch (IOException | ParseException | NullPointerException e) {
                                    // I/O failures, parse failures and replies missing expected
                                    // fields are caught here. Only the message is logged, and the
                                    // player is told the load failed.
                                    plugin.getLogger().log(Level.SEVERE, e.getMessage());
                                    language.send(player, LanguageProvider.SHOP_LOAD_ERROR,
                                            new String[indexTable[constantTable[1]]]);
                                    stringTable[constantTable[91]].length();
                                    "".length();
                                    if (isEqual((constantTable[36] + constantTable[6] - constantTable[92]
                                            + constantTable[74] ^ (constantTable[71] ^ constantTable[93]))
                                            & (constantTable[94] + constantTable[66] - constantTable[68] + constantTable[95]
                                            ^ constantTable[21] + constantTable[96] - constantTable[77] + constantTable[40]
                                            ^ -stringTable[constantTable[97]].length()),
                                            -stringTable[constantTable[98]].length())) {
                                        return;
                                    }
                                    // After a failure, this leaves the request block, so closing
                                    // the inventory and setting the cooldown still happen.
                                    break request;
                                }
                                stringTable[constantTable[90]].length();
                                "".length();
                                if (isNotNull(null)) {
                                    return;
                                }
                            } else {
                                // Shown when the name lookup returned null.
                                language.send(player, LanguageProvider.SHOP_LOAD_ERROR,
                                        new String[indexTable[constantTable[1]]]);
                            }
                        }

                        // Runs after success, failure and a missing id alike, so every attempt
                        // starts the cooldown.
                        player.closeInventory();
                        // 3,600,000 ms is one hour. For example, a request at t ms sets the
                        // deadline to t + 3,600,000, and earlier clicks get the cooldown message.
                        data.setLastShopRequest(System.currentTimeMillis() + 3600000L);
                        stringTable[constantTable[99]].length();
                        "".length();
                        if (isNotNull(null)) {
                            return;
                        }
                    }
                } else {
                    Object[] hotbarPath = new Object[indexTable[constantTable[0]]];
                    hotbarPath[indexTable[constantTable[1]]] = strings[indexTable[constantTable[73]]];
                    // An item tagged under text 73 switches to the hotbar layout menu for the shop
                    // behind this inventory.
                    if (intToBoolean(testNonZero(NBTEditor.contains(stack, hotbarPath) ? 1 : 0) ? 1 : 0)) {
                        openHotbarMenu(player, shop.getName());
                        stringTable[constantTable[100]].length();
                        "".length();
                        if (isNotNull(null)) {
                            return;
                        }
                    } else {
                        Object[] categoryPath = new Object[indexTable[constantTable[0]]];
                        categoryPath[indexTable[constantTable[1]]] = strings[indexTable[constantTable[46]]];
                        // A shift-click on an item carrying the category tag under text 46 removes
                        // that item from the favorites.
                        if (intToBoolean(testNonZero(NBTEditor.contains(stack, categoryPath) ? 1 : 0) ? 1 : 0)
                                && intToBoolean(testNonZero(event.isShiftClick() ? 1 : 0) ? 1 : 0)) {
                            Object[] categoryValuePath = new Object[indexTable[constantTable[0]]];
                            categoryValuePath[indexTable[constantTable[1]]] = strings[indexTable[constantTable[83]]];
                            String category = NBTEditor.getString(stack, categoryValuePath);

                            Object[] itemPath = new Object[indexTable[constantTable[0]]];
                            itemPath[indexTable[constantTable[1]]] = strings[indexTable[constantTable[79]]];
                            // Without the item tag under text 79 nothing changes, and the event is
                            // still cancelled.
                            if (intToBoolean(testNonZero(NBTEditor.contains(stack, itemPath) ? 1 : 0) ? 1 : 0)) {
                                ShopCategory cat = shop.getCategory(category);
                                Object[] itemValuePath = new Object[indexTable[constantTable[0]]];
                                itemValuePath[indexTable[constantTable[1]]] = strings[indexTable[constantTable[84]]];
                                // The item is resolved by the category named in the tag. A missing
                                // category or item makes the getName call in the loop throw.
                                ShopItemInterface shopItem = cat.getItem(NBTEditor.getString(stack, itemValuePath));
                                // slot goes up once for each entry before the first
                                // case-insensitive name match, so it ends up as the matching
                                // entry's position.
                                int slot = indexTable[constantTable[1]];
                                Iterator<String> iterator = data.getFavoriteShop().iterator();
                                while (intToBoolean(testNonZero(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                                    String favorite = iterator.next();
                                    if (!intToBoolean(testNonZero(favorite.equalsIgnoreCase(shopItem.getName()) ? 1 : 0) ? 1 : 0)) {
                                        slot++;
                                        stringTable[constantTable[103]].length();
                                        "".length();
                                        if (isLessThan(constantTable[104] ^ constantTable[67]
                                                ^ (constantTable[105] ^ constantTable[106]),
                                                constantTable[107] + constantTable[94] - constantTable[68]
                                                + constantTable[7] ^ constantTable[108] + constantTable[109]
                                                - constantTable[75] + constantTable[31])) {
                                            return;
                                        }
                                        continue;
                                    }
                                    stringTable[constantTable[74]].length();
                                    "".length();
                                    if (intToBoolean((constantTable[101] ^ constantTable[102])
                                            & (constantTable[98] ^ constantTable[88] ^ constantTable[45]))) {
                                        return;
                                    }
                                    break;
                                }
                                // If no entry matched, slot equals the list size and set throws.
                                // So the item must already be a favorite.
                                data.getFavoriteShop().set(slot, strings[indexTable[constantTable[85]]]);
                                stringTable[constantTable[110]].length();
                                // The clicked slot is redrawn with the shop's favorite placeholder
                                // item.
                                event.getInventory().setItem(event.getSlot(), shop.getFavorite(player,
                                        indexTable[constantTable[1]] != 0));
                            }
                            stringTable[constantTable[111]].length();
                            "".length();
                            if (isNegative(stringTable[constantTable[112]].length())) {
                                return;
                            }
                        } else {
                            Object[] purchaseCategoryPath = new Object[indexTable[constantTable[0]]];
                            purchaseCategoryPath[indexTable[constantTable[1]]] = strings[indexTable[constantTable[86]]];
                            // Items carrying the purchase tag under text 86 are bought, or on
                            // shift-click, sent to the favorite menu.
                            if (intToBoolean(testNonZero(NBTEditor.contains(stack, purchaseCategoryPath) ? 1 : 0) ? 1 : 0)) {
                                Object[] purchaseCategoryValuePath = new Object[indexTable[constantTable[0]]];
                                purchaseCategoryValuePath[indexTable[constantTable[1]]] = strings[indexTable[constantTable[87]]];
                                String category = NBTEditor.getString(stack, purchaseCategoryValuePath);
                                ShopCategory cat = shop.getCategory(category);
                                Object[] purchaseItemPath = new Object[indexTable[constantTable[0]]];
                                purchaseItemPath[indexTable[constantTable[1]]] = strings[indexTable[constantTable[88]]];
                                ShopItemInterface shopItem = cat.getItem(NBTEditor.getString(stack, purchaseItemPath));

                                // Both paths require a non-null item whose max level passes
                                // intsMatchFlag against index 89.
                                if (intToBoolean(isNotNull(shopItem) ? 1 : 0)
                                        && intToBoolean(intsMatchFlag(shopItem.getMaxLevel(), indexTable[constantTable[89]]) ? 1 : 0)) {
                                    if (intToBoolean(testNonZero(event.isShiftClick() ? 1 : 0) ? 1 : 0)) {
                                        // A shift-click opens setFavoriteMenu instead of buying,
                                        // and nothing is charged.
                                        setFavoriteMenu(player, shopItem);
                                        stringTable[constantTable[93]].length();
                                        "".length();
                                        if (isNegative(constantTable[9] + constantTable[4] - constantTable[33]
                                                + constantTable[87] ^ constantTable[64] + constantTable[113]
                                                - constantTable[56] + constantTable[86])) {
                                            return;
                                        }
                                    } else {
                                        // Buys the level after the one stored in the player's shop
                                        // cache.
                                        ShopItemLevel item = shopItem.getItem(shopItem.getNextLevel(data));

                                        // If the player holds less of the cost than is needed, the
                                        // purchase is refused with a sound and a message.
                                        if (intToBoolean(lessThanFlag(item.getAmount(player), item.getBuyAmount()) ? 1 : 0)) {
                                            plugin.getSoundManager().getSound(strings[indexTable[constantTable[47]]]).play(player);

                                            String[] placeholders = new String[indexTable[constantTable[33]]];
                                            placeholders[indexTable[constantTable[1]]] = strings[indexTable[constantTable[34]]];
                                            // The message shows the shortfall. For example, a cost
                                            // of 24 with 10 held shows 14.
                                            placeholders[indexTable[constantTable[0]]] = String.valueOf(item.getBuyAmount()
                                                    - item.getAmount(player));
                                            placeholders[indexTable[constantTable[20]]] = strings[indexTable[constantTable[90]]];
                                            placeholders[indexTable[constantTable[22]]] = plugin.getUtil()
                                                    .getMaterialName(data.getLanguage(),
                                                    item.getBuyMaterial(), item.getBuyAmount());
                                            language.send(player, LanguageProvider.SHOP_INSUFFICIENT, placeholders);
                                            stringTable[constantTable[114]].length();
                                            "".length();
                                            if (isNegative(stringTable[constantTable[115]].length())) {
                                                return;
                                            }
                                        } else {
                                            // Bukkit gives -1 here unless a number key caused the
                                            // click, and give receives that value as is.
                                            int hotbarButton = event.getHotbarButton();
                                            // The level is recorded and the slot redrawn only when
                                            // give reports success.
                                            if (intToBoolean(testNonZero(item.give(player, hotbarButton) ? 1 : 0) ? 1 : 0)) {
                                                // The bought level is written to the cache before
                                                // the next level is looked up below.
                                                // getNextLevel takes the same data, so moving this
                                                // write after that lookup could change which level's
                                                // icon is drawn.
                                                data.getShopCache().getItemLevel().put(shopItem, item.getLevel());
                                                stringTable[constantTable[116]].length();
                                                Inventory inventory = event.getInventory();
                                                int slot = event.getSlot();
                                                // Reads the next level again, after the cache write,
                                                // so the redrawn icon shows the level that follows
                                                // the one just bought.
                                                ShopItemLevel nextItem = shopItem.getItem(shopItem.getNextLevel(data));
                                                String slotToNumber;
                                                // Compares the title with text 91 from the language
                                                // config, using text 97 as the default. The icon
                                                // label is then either text 98 or the category name.
                                                if (intToBoolean(testNonZero(event.getInventory().getTitle()
                                                        .equals(language.getConfig().getString(
                                                        strings[indexTable[constantTable[91]]],
                                                        strings[indexTable[constantTable[97]]])) ? 1 : 0) ? 1 : 0)) {
                                                    slotToNumber = strings[indexTable[constantTable[98]]];
                                                    stringTable[constantTable[117]].length();
                                                    "".length();
                                                    if (isGreater(stringTable[constantTable[2]].length(),
                                                            constantTable[118] + constantTable[19] - constantTable[119]
                                                            + constantTable[80] ^ constantTable[120] + constantTable[111]
                                                            - constantTable[121] + constantTable[32])) {
                                                        return;
                                                    }
                                                } else {
                                                    // requireNonNull throws if the category tag value
                                                    // was missing.
                                                    slotToNumber = Objects.requireNonNull(category);
                                                }
                                                // Only the clicked slot is redrawn, and other items
                                                // in the menu keep their old state.
                                                inventory.setItem(slot, nextItem.icon(player, slotToNumber));

                                                // Two placeholder entries: text 99 and the clicked
                                                // item's display name with its colour codes removed.
                                                String[] placeholders = new String[indexTable[constantTable[20]]];
                                                placeholders[indexTable[constantTable[1]]] = strings[indexTable[constantTable[99]]];
                                                // stack is the item read at the start of this click,
                                                // so the name shown is that of the item before the
                                                // redraw.
                                                placeholders[indexTable[constantTable[0]]] = ChatColor.stripColor(stack.getItemMeta()
                                                        .getDisplayName());
                                                language.send(player, LanguageProvider.SHOP_PURCHASE, placeholders);
                                                // Sends the player's inventory to the client again
                                                // so that the given item and the redrawn slot show
                                                // up at once.
                                                player.updateInventory();
                                            }
                                        }
                                    }
                                }
                                stringTable[constantTable[122]].length();
                                "".length();
                                if (isAtMost(constantTable[123] ^ constantTable[124]
                                        ^ (constantTable[9] ^ constantTable[87]),
                                        constantTable[36] ^ constantTable[3] ^ (constantTable[57] ^ constantTable[25]))) {
                                    return;
                                }
                            } else {
                                Object[] openCategoryPath = new Object[indexTable[constantTable[0]]];
                                openCategoryPath[indexTable[constantTable[1]]] = strings[indexTable[constantTable[100]]];
                                // Falls back to opening the category named in the tag under text
                                // 74, if the item has the text 100 tag.
                                if (intToBoolean(testNonZero(NBTEditor.contains(stack, openCategoryPath) ? 1 : 0) ? 1 : 0)) {
                                    Object[] openCategoryValuePath = new Object[indexTable[constantTable[0]]];
                                    openCategoryValuePath[indexTable[constantTable[1]]] = strings[indexTable[constantTable[74]]];
                                    shop.open(player, NBTEditor.getString(stack, openCategoryValuePath));
                                }
                            }
                        }
                    }
                }
            }
            // Every click in a shop inventory is cancelled, whatever action ran.
            event.setCancelled(indexTable[constantTable[0]] != 0);
            stringTable[constantTable[125]].length();
            "".length();
            if (isNotEqual(constantTable[31] ^ constantTable[11] ^ (constantTable[63] ^ constantTable[22]),
                    stringTable[constantTable[78]].length())) {
                return;
            }
        } else if (intToBoolean(testNonZero(openedHotbar.containsKey(player) ? 1 : 0) ? 1 : 0)) {
            ItemStack stack = event.getCurrentItem();

            // A pending pick from an earlier click means this click chooses the target slot.
            if (intToBoolean(testNonZero(this.clickedSlot.containsKey(player) ? 1 : 0) ? 1 : 0)) {
                // The slot must lie from index 34 up to, but not including, index 44. A click
                // outside that range keeps the pick pending.
                if (intToBoolean(intPairCheckFlag(event.getSlot(), indexTable[constantTable[34]]) ? 1 : 0)
                        && intToBoolean(lessThanFlag(event.getSlot(), indexTable[constantTable[44]]) ? 1 : 0)) {
                    // Converts the clicked slot back to a favorite list index by subtracting the
                    // start of the range. For example, with the range starting at S, a click at
                    // S+3 writes list entry 3.
                    data.getFavoriteSlots().set(event.getSlot() - indexTable[constantTable[34]], this.clickedSlot.get(player));
                    stringTable[constantTable[126]].length();
                    // The pending pick is removed before the menu is rebuilt, so the new menu
                    // starts with nothing selected.
                    this.clickedSlot.remove(player);
                    stringTable[constantTable[127]].length();
                    openHotbarMenu(player, openedHotbar.get(player));
                    stringTable[constantTable[128]].length();
                    "".length();
                    if (isNotNull(null)) {
                        return;
                    }
                }
            } else if (intToBoolean(isNotNull(stack) ? 1 : 0)
                    && intToBoolean(isZero(stack.getType().equals(XMaterial.AIR.parseMaterial()) ? 1 : 0) ? 1 : 0)) {
                Object[] returnPath = new Object[indexTable[constantTable[0]]];
                returnPath[indexTable[constantTable[1]]] = strings[indexTable[constantTable[44]]];
                // The tag under text 44 names a shop, and clicking opens that shop. getShop
                // returns null for an unknown name, and open then throws.
                if (intToBoolean(testNonZero(NBTEditor.contains(stack, returnPath) ? 1 : 0) ? 1 : 0)) {
                    Object[] returnValuePath = new Object[indexTable[constantTable[0]]];
                    returnValuePath[indexTable[constantTable[1]]] = strings[indexTable[constantTable[103]]];
                    getShop(NBTEditor.getString(stack, returnValuePath)).open(player);
                    stringTable[constantTable[108]].length();
                    "".length();
                    if (isNegative(stringTable[constantTable[129]].length())) {
                        return;
                    }
                } else {
                    Object[] restorePath = new Object[indexTable[constantTable[0]]];
                    restorePath[indexTable[constantTable[1]]] = strings[indexTable[constantTable[110]]];
                    // The tag under text 110 restores the default layout for the favorite slots.
                    if (intToBoolean(testNonZero(NBTEditor.contains(stack, restorePath) ? 1 : 0) ? 1 : 0)) {
                        // The list is emptied and then refilled from the defaults array, so its
                        // length afterwards equals the array's length.
                        data.getFavoriteSlots().clear();
                        List<String> favoriteSlots = data.getFavoriteSlots();
                        // The array has index 51 entries, and nine of them are filled below. Any
                        // position not filled stays null and is added as null.
                        String[] defaults = new String[indexTable[constantTable[51]]];
                        defaults[indexTable[constantTable[1]]] = strings[indexTable[constantTable[111]]];
                        defaults[indexTable[constantTable[0]]] = strings[indexTable[constantTable[112]]];
                        defaults[indexTable[constantTable[20]]] = strings[indexTable[constantTable[93]]];
                        defaults[indexTable[constantTable[22]]] = strings[indexTable[constantTable[114]]];
                        defaults[indexTable[constantTable[33]]] = strings[indexTable[constantTable[115]]];
                        defaults[indexTable[constantTable[36]]] = strings[indexTable[constantTable[116]]];
                        defaults[indexTable[constantTable[12]]] = strings[indexTable[constantTable[117]]];
                        defaults[indexTable[constantTable[42]]] = strings[indexTable[constantTable[2]]];
                        defaults[indexTable[constantTable[50]]] = strings[indexTable[constantTable[122]]];
                        favoriteSlots.addAll(Arrays.asList(defaults));
                        stringTable[constantTable[130]].length();
                        Object[] restoreValuePath = new Object[indexTable[constantTable[0]]];
                        restoreValuePath[indexTable[constantTable[1]]] = strings[indexTable[constantTable[125]]];
                        // The menu is rebuilt for the shop named in the tag under text 125, so the
                        // restored layout shows at once.
                        openHotbarMenu(player, NBTEditor.getString(stack, restoreValuePath));
                        stringTable[constantTable[3]].length();
                        "".length();
                        if (isEqual(constantTable[96] + constantTable[125] - constantTable[109] + constantTable[131]
                                ^ constantTable[132] + constantTable[133] - constantTable[134] + constantTable[78],
                                stringTable[constantTable[4]].length())) {
                            return;
                        }
                    } else {
                        Object[] resetPath = new Object[indexTable[constantTable[0]]];
                        resetPath[indexTable[constantTable[1]]] = strings[indexTable[constantTable[78]]];
                        // The tag under text 78 resets a single favorite slot.
                        if (intToBoolean(testNonZero(NBTEditor.contains(stack, resetPath) ? 1 : 0) ? 1 : 0)) {
                            Object[] resetValuePath = new Object[indexTable[constantTable[0]]];
                            resetValuePath[indexTable[constantTable[1]]] = strings[indexTable[constantTable[126]]];
                            // The stored int is used directly as a list index, so it must be
                            // within the favorite slot list.
                            int slot = NBTEditor.getInt(stack, resetValuePath);
                            // The entry becomes the default text 127, and the slot in the open
                            // menu is emptied.
                            data.getFavoriteSlots().set(slot, strings[indexTable[constantTable[127]]]);
                            stringTable[constantTable[5]].length();
                            // The range offset that a favourite-slot click subtracts is added back here. The stored
                            // int is therefore an index into the favorite slots, and the inventory
                            // slot is that index plus the start of the range.
                            event.getInventory().setItem(indexTable[constantTable[34]] + slot, null);
                            stringTable[constantTable[6]].length();
                            "".length();
                            if (isGreater((constantTable[57] ^ constantTable[83]
                                    ^ (constantTable[135] ^ constantTable[136])) & (constantTable[137] ^ constantTable[138]
                                    ^ (constantTable[139] ^ constantTable[129]) ^ -stringTable[constantTable[7]].length()),
                                    stringTable[constantTable[8]].length())) {
                                return;
                            }
                        } else {
                            Object[] selectPath = new Object[indexTable[constantTable[0]]];
                            selectPath[indexTable[constantTable[1]]] = strings[indexTable[constantTable[128]]];
                            // The tag under text 128 starts a pick, but only for clicks from index
                            // 43 up to, but not including, index 72.
                            if (intToBoolean(testNonZero(NBTEditor.contains(stack, selectPath) ? 1 : 0) ? 1 : 0)
                                    && intToBoolean(intPairCheckFlag(event.getSlot(), indexTable[constantTable[43]]) ? 1 : 0)
                                    && intToBoolean(lessThanFlag(event.getSlot(), indexTable[constantTable[72]]) ? 1 : 0)) {
                                Object[] selectValuePath = new Object[indexTable[constantTable[0]]];
                                selectValuePath[indexTable[constantTable[1]]] = strings[indexTable[constantTable[108]]];
                                // Records the picked name. The next click in this menu then places
                                // it, and closing the menu discards it.
                                this.clickedSlot.put(player, NBTEditor.getString(stack, selectValuePath));
                                stringTable[constantTable[9]].length();
                                // Marks every empty slot in the favorite range with a red pane,
                                // showing where the pick can go.
                                int i = indexTable[constantTable[34]];
                                while (intToBoolean(lessThanFlag(i, indexTable[constantTable[44]]) ? 1 : 0)) {
                                    ItemStack item = event.getInventory().getItem(i);
                                    // Occupied slots are left as they are. Only null or AIR slots
                                    // get the marker pane.
                                    if (intToBoolean(isNotNull(item) ? 1 : 0)
                                            && intToBoolean(isZero(item.getType().equals(XMaterial.AIR.parseMaterial()) ? 1 : 0) ? 1 : 0)) {
                                        stringTable[constantTable[10]].length();
                                        "".length();
                                        if (isLessThan((constantTable[140] ^ constantTable[125])
                                                & (constantTable[141] ^ constantTable[142] ^ constantTable[45]),
                                                stringTable[constantTable[11]].length())) {
                                            return;
                                        }
                                    } else {
                                        ItemBuilder builder = new ItemBuilder(XMaterial.RED_STAINED_GLASS_PANE);
                                        // The marker's name and lore come from the player's
                                        // language, and each line is run through plugin.text.
                                        builder.setName(plugin.text(player, language.getString(strings[indexTable[constantTable[129]]])));
                                        stringTable[constantTable[15]].length();

                                        language.getList(strings[indexTable[constantTable[130]]]).forEach(message -> {
                                            builder.addLoreLine(plugin.text(player, message));
                                            stringTable[constantTable[320]].length();
                                        });
                                        event.getInventory().setItem(i, builder.applyAttributes().build());
                                    }
                                    i++;
                                    stringTable[constantTable[16]].length();
                                    "".length();
                                    if (isEqual(stringTable[constantTable[17]].length(),
                                            -stringTable[constantTable[18]].length())) {
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Every click in the hotbar menu is cancelled, including clicks that did nothing.
            event.setCancelled(indexTable[constantTable[0]] != 0);
        }
    }

    private static boolean isNegative(int size) {
        return size < 0;
    }

    /**
     * Less-than test in the same style: true when left is below right, because constantTable[0] is
     * 1; otherwise bit 0 of constantTable[1]. Most slot loops in this class use it as their loop
     * condition.
     */
    private static boolean lessThanFlag(int left, int right) {
        int flag;
        if (isLessThan(left, right)) {
            flag = constantTable[0];
            "".length();
            if (((0x29 ^ 0xc) & ~(0x8b ^ 0xae)) >= (0x1a ^ 0x1e)) {
                return ((7 ^ 0x31) & ~(2 ^ 0x34) & 1) != 0;
            }
        } else {
            flag = constantTable[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isAtMost(int size, int limit) {
        return size <= limit;
    }

    // Builds the hotbar item of a slot from the shop config, with name and lore from the player's language.
    private ItemStack loadHotbarItem(Player player, String shop, String slot) {
        // The config path is text 107, the slot name, then text 66. The value is split on text 95
        // into the material, amount and data parts.
        String[] split = getShop(shop).getConfig()
                .getString(String.valueOf(new StringBuilder().append(strings[indexTable[constantTable[107]]])
                .append(slot).append(strings[indexTable[constantTable[66]]])))
                .split(strings[indexTable[constantTable[95]]]);
        // The parts are read from positions index 1, index 20 and index 0, the same layout the
        // favorite special entry uses. The data value is narrowed to a byte in the same way.
        ItemStack item = new ItemStack(Material.matchMaterial(split[indexTable[constantTable[1]]]),
                Integer.parseInt(split[indexTable[constantTable[20]]]),
                (short) (byte) Integer.parseInt(split[indexTable[constantTable[0]]]));
        ItemMeta itemMeta = item.getItemMeta();
        HData data = plugin.getGameManager()
                .getData(player.getUniqueId());
        HConfiguration lang = plugin.getLanguageManager()
                .getLanguage(data.getLanguage()).getConfig();
        // The name and lore paths wrap the slot name in texts 147 and 148 for the name, and 149
        // and 150 for the lore, in the player's language config.
        itemMeta.setDisplayName(plugin.text(player,
                lang.getString(String.valueOf(new StringBuilder()
                .append(strings[indexTable[constantTable[147]]]).append(slot)
                .append(strings[indexTable[constantTable[148]]])))));
        List<String> lore = new ArrayList<>();
        lang.getStringList(String.valueOf(new StringBuilder()
                .append(strings[indexTable[constantTable[149]]]).append(slot)
                .append(strings[indexTable[constantTable[150]]]))).forEach(line -> {
            lore.add(plugin.text(player, line));
            stringTable[constantTable[53]].length();
        });
        itemMeta.setLore(lore);
        // The new meta only takes effect once it is written back, and the caller receives the
        // finished item.
        item.setItemMeta(itemMeta);
        stringTable[constantTable[316]].length();
        return item;
    }

    /**
     * Greater-or-equal test in the same style: true when left is at least right, otherwise bit 0
     * of constantTable[1]. onClick uses it for the lower bound of slot ranges.
     */
    private static boolean intPairCheckFlag(int left, int right) {
        int flag;
        if (isGreaterOrEqual(left, right)) {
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
     * Returns the live map, so changes made by callers change how the next hotbar click is
     * handled.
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
     * Decodes the Base64 input and decrypts it with a key made by hashing the key string. The
     * digest algorithm, the key algorithm and the cipher are all named by stringTable entries.
     */
    private static String decryptAes(String base64Input, String key) {
        try {
            // The digest is cut or padded to index 50 bytes. Arrays.copyOf pads with zero bytes
            // when the length is larger than the digest.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringTable[constantTable[337]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    indexTable[constantTable[50]]), stringTable[constantTable[338]]);
            Cipher cipher = Cipher.getInstance(stringTable[constantTable[339]]);
            // The cipher mode comes from index 20, not a Cipher constant, so initTable must have
            // set it before this runs.
            cipher.init(indexTable[constantTable[20]], secretKey);
            // The plaintext bytes are read as UTF-8 text.
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(base64Input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // Any failure, including a bad key or bad padding, prints the stack trace and returns
            // null instead of throwing.
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int size) {
        return size == 0;
    }

    /**
     * XOR decoder: the Base64 text is decoded to UTF-8, then each character is XORed with the key
     * character at the same position, with the key repeating.
     */
    private static String xorDecode(String base64, String password) {
        base64 = new String(Base64.getDecoder()
                .decode(base64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] pass = password.toCharArray();
        // j picks the key character and i the input character. They start at the same
        // constantTable value and advance together, so each input character is paired with the key
        // character at the same position, wrapping around the key.
        int j = constantTable[1];
        char[] chars = base64.toCharArray();
        int length = chars.length;
        int i = constantTable[1];
        while (isLessThan(i, length)) {
            char c = chars[i];
            // For example, 'a' (97) XOR a key character of ' ' (32) gives 'A' (65). With a
            // three-character key, the fourth input character reuses the first key character.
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

    private static void initConstantTable() {
        // 348 entries. The lines below assign every position from 0 to 347 exactly once, in order.
        ShopManager.constantTable = new int[348];
        // " ".length() is 1. The test helpers return bit 0 of this entry when their condition
        // holds, which makes that result true.
        ShopManager.constantTable[0] = " ".length();
        ShopManager.constantTable[1] = (0 + 68 - -82 + 1 ^ 145 + 123 - 95 + 16) & (0x6A ^ 0x9 ^ (0xE ^ 0x47) ^ -" ".length());
        ShopManager.constantTable[2] = 61 + 111 - 80 + 35 ^ (0x79 ^ 0x31);
        ShopManager.constantTable[3] = 0x6A ^ 0x2B;
        ShopManager.constantTable[4] = 0x75 ^ 0x47 ^ (0x7F ^ 0xF);
        ShopManager.constantTable[5] = 0x86 ^ 0xC5;
        ShopManager.constantTable[6] = 0x37 ^ 0x73;
        ShopManager.constantTable[7] = 0x65 ^ 0x20;
        ShopManager.constantTable[8] = 0x71 ^ 0x37;
        ShopManager.constantTable[9] = 5 ^ 0x42;
        ShopManager.constantTable[10] = 0x77 ^ 0x3F;
        ShopManager.constantTable[11] = 0xC5 ^ 0x88 ^ (0xA7 ^ 0xA3);
        ShopManager.constantTable[12] = 0x4F ^ 0x49;
        ShopManager.constantTable[13] = 55 + 59 - -126 + 6;
        ShopManager.constantTable[14] = (7 ^ 0x6A) + (0x44 ^ 0x4A) - -(0x9D ^ 0xA4) + (0x91 ^ 0x98);
        ShopManager.constantTable[15] = 1 ^ 0x4B;
        ShopManager.constantTable[16] = 0xD4 ^ 0x9F;
        ShopManager.constantTable[17] = 0x2F ^ 0x63;
        ShopManager.constantTable[18] = 5 + 52 - -151 + 27 ^ 128 + 120 - 180 + 98;
        ShopManager.constantTable[19] = 0x72 ^ 0x3C;
        // "  ".length() is 2. decryptDes and decryptBlowfish pass this entry to Cipher.init, where
        // 2 is Cipher.DECRYPT_MODE.
        ShopManager.constantTable[20] = "  ".length();
        ShopManager.constantTable[21] = 8 ^ 0x47;
        // "   ".length() is 3.
        ShopManager.constantTable[22] = "   ".length();
        ShopManager.constantTable[23] = 10 + 85 - 36 + 171 ^ 87 + 90 - 128 + 133;
        ShopManager.constantTable[24] = 0x17 ^ 0x46;
        ShopManager.constantTable[25] = 0xBD ^ 0x87 ^ (0xCB ^ 0xA3);
        ShopManager.constantTable[26] = 0xB8 ^ 0xA6 ^ (0x5A ^ 0x17);
        ShopManager.constantTable[27] = 20 + 3 - -57 + 160 ^ 88 + 18 - 42 + 100;
        ShopManager.constantTable[28] = 0x4F ^ 0x27 ^ (0x89 ^ 0xB4);
        ShopManager.constantTable[29] = 0xF5 ^ 0x8D ^ (0x8C ^ 0xA2);
        ShopManager.constantTable[30] = 0x18 ^ 0x72 ^ (0x5D ^ 0x60);
        ShopManager.constantTable[31] = 0x45 ^ 0x1D;
        ShopManager.constantTable[32] = 0x59 ^ 0x42 ^ (0xE9 ^ 0xAB);
        ShopManager.constantTable[33] = 0x17 ^ 0x13;
        ShopManager.constantTable[34] = 5 ^ 0x23;
        ShopManager.constantTable[35] = 0xDE ^ 0x84;
        ShopManager.constantTable[36] = 0x64 ^ 0x2E ^ (0x42 ^ 0xD);
        ShopManager.constantTable[37] = 0xE9 ^ 0xB2;
        ShopManager.constantTable[38] = 0xB ^ 0x46 ^ (0x6A ^ 0x7B);
        ShopManager.constantTable[39] = 181 + 102 - 50 + 2 ^ 39 + 125 - 97 + 115;
        ShopManager.constantTable[40] = 0xEE ^ 0xB0;
        ShopManager.constantTable[41] = 41 + 75 - 46 + 144 ^ 113 + 14 - 86 + 96;
        ShopManager.constantTable[42] = 0x1A ^ 0x1D;
        ShopManager.constantTable[43] = 0x82 ^ 0x84 ^ (0x8C ^ 0x82);
        ShopManager.constantTable[44] = 0x26 ^ 0x72 ^ (0x3C ^ 0x61);
        // -1. This entry only serves as an operand in arithmetic and is never used as a position.
        ShopManager.constantTable[45] = -" ".length();
        ShopManager.constantTable[46] = 0x5E ^ 0x42;
        ShopManager.constantTable[47] = 36 + 137 - 41 + 45 ^ 82 + 127 - 67 + 6;
        ShopManager.constantTable[48] = 0xE0 ^ 0x80;
        ShopManager.constantTable[49] = 0x81 ^ 0x8B;
        ShopManager.constantTable[50] = 0xF ^ 0x4;
        ShopManager.constantTable[51] = 0xD9 ^ 0x93 ^ (0xCE ^ 0x88);
        ShopManager.constantTable[52] = 152 + 29 - 158 + 132 ^ 13 + 119 - 122 + 140;
        ShopManager.constantTable[53] = 0xCD ^ 0xC3;
        ShopManager.constantTable[54] = 110 + 73 - 105 + 67 ^ 66 + 82 - 30 + 40;
        ShopManager.constantTable[55] = 0x9B ^ 0x8B;
        ShopManager.constantTable[56] = 7 + 97 - 19 + 102 ^ 77 + 56 - -25 + 12;
        ShopManager.constantTable[57] = 0xB3 ^ 0x88 ^ (0x7A ^ 0x53);
        ShopManager.constantTable[58] = 0xB4 ^ 0xA7;
        ShopManager.constantTable[59] = 230 + 96 - 152 + 67;
        ShopManager.constantTable[60] = 2 + 89 - 72 + 114 + (0x65 ^ 0x5D) - (0x48 ^ 0x55) + (0x1B ^ 0x8);
        ShopManager.constantTable[61] = 0x8B ^ 0x9F;
        ShopManager.constantTable[62] = 0xB3 ^ 0x89 ^ (0x3 ^ 0x2C);
        ShopManager.constantTable[63] = 36 + 75 - -20 + 4 ^ 89 + 47 - 98 + 107;
        ShopManager.constantTable[64] = "   ".length() ^ (7 ^ 0x13);
        ShopManager.constantTable[65] = 0x65 ^ 0xD ^ (0x1B ^ 0x6B);
        ShopManager.constantTable[66] = 0xD6 ^ 0xB4;
        ShopManager.constantTable[67] = (0x34 ^ 0x5A) + (0xF7 ^ 0x91) - (65 + 29 - -37 + 24) + (0x42 ^ 0x31);
        ShopManager.constantTable[68] = 39 + 9 - -66 + 32;
        ShopManager.constantTable[69] = 97 + 238 - 136 + 50;
        ShopManager.constantTable[70] = (0xEC ^ 0xBE) + (0xFA ^ 0x9F) - (0x67 ^ 0x4F) + (0xB0 ^ 0xBA);
        ShopManager.constantTable[71] = 0x29 ^ 0x18 ^ (0x61 ^ 0x49);
        ShopManager.constantTable[72] = 110 + 100 - 172 + 132 ^ 157 + 12 - 33 + 40;
        ShopManager.constantTable[73] = 0x44 ^ 0x6A ^ (0xB1 ^ 0x84);
        ShopManager.constantTable[74] = 0x62 ^ 0x4F;
        ShopManager.constantTable[75] = 97 + 70 - 106 + 68;
        ShopManager.constantTable[76] = (0xF4 ^ 0x89) + (0x1E ^ 0x27) - (0xD3 ^ 0x8F) + (113 + 130 - 228 + 120);
        ShopManager.constantTable[77] = 67 + 34 - 30 + 87;
        ShopManager.constantTable[78] = 90 + 80 - 13 + 21 ^ 16 + 11 - -75 + 34;
        ShopManager.constantTable[79] = 0x39 ^ 0x27;
        ShopManager.constantTable[80] = 101 + 79 - 145 + 97;
        ShopManager.constantTable[81] = 0xF2 ^ 0x84;
        ShopManager.constantTable[82] = (0x49 ^ 0x1D) + (0x37 ^ 0x4) - (0x37 ^ 0x72) + (0x19 ^ 0x4B);
        ShopManager.constantTable[83] = 50 + 101 - 75 + 85 ^ 113 + 73 - 179 + 181;
        ShopManager.constantTable[84] = 115 + 166 - 185 + 95 ^ 32 + 27 - 4 + 105;
        ShopManager.constantTable[85] = 90 + 47 - 103 + 96 ^ 47 + 85 - 42 + 72;
        ShopManager.constantTable[86] = 0x9F ^ 0xBE;
        ShopManager.constantTable[87] = 0xB3 ^ 0x9E ^ (0x7B ^ 0x74);
        ShopManager.constantTable[88] = 136 + 161 - 130 + 13 ^ 135 + 1 - 76 + 91;
        ShopManager.constantTable[89] = 0x2E ^ 0xA;
        ShopManager.constantTable[90] = 68 + 91 - 80 + 59 ^ 3 + 72 - 40 + 138;
        ShopManager.constantTable[91] = 0x6B ^ 0x43;
        ShopManager.constantTable[92] = -(60 + 148 - 99 + 64 ^ 44 + 149 - 143 + 114);
        ShopManager.constantTable[93] = 0xA6 ^ 0x94;
        ShopManager.constantTable[94] = (0xCF ^ 0xA0) + (0x75 ^ 0x1E) - (17 + 81 - -16 + 27) + (0xDC ^ 0x89);
        ShopManager.constantTable[95] = 139 + 6 - 141 + 218 ^ 76 + 185 - 196 + 124;
        ShopManager.constantTable[96] = 0x1A ^ 0x59 ^ (0x4D ^ 0x7C);
        ShopManager.constantTable[97] = 0x90 ^ 0xB9;
        ShopManager.constantTable[98] = 0x5B ^ 0x71;
        ShopManager.constantTable[99] = 8 ^ 0x45 ^ (7 ^ 0x61);
        ShopManager.constantTable[100] = 171 + 153 - 207 + 72 ^ 68 + 46 - 11 + 42;
        ShopManager.constantTable[101] = 122 + 112 - 196 + 123;
        ShopManager.constantTable[102] = (0x5 ^ 0x2D) + (0x7D ^ 0x21) - (0x3A ^ 0x75) + (0x7 ^ 0x74);
        ShopManager.constantTable[103] = 0x7D ^ 0x53;
        ShopManager.constantTable[104] = (0xFD ^ 0xBC) + (0xAC ^ 0xC6) - (0xCC ^ 0x97) + (31 + 19 - -74 + 15);
        ShopManager.constantTable[105] = 184 + 26 - 27 + 38;
        ShopManager.constantTable[106] = 43 + 45 - 56 + 128 + (0x1B ^ 0x24) - (101 + 27 - 15 + 33) + (0x6C ^ 0xD);
        ShopManager.constantTable[107] = 0xE5 ^ 0x84;
        ShopManager.constantTable[108] = 0xB1 ^ 0x8F;
        ShopManager.constantTable[109] = 16 + 131 - 48 + 58;
        ShopManager.constantTable[110] = 0xE8 ^ 0xC7;
        ShopManager.constantTable[111] = 0x59 ^ 0x69;
        ShopManager.constantTable[112] = 0x51 ^ 0x60;
        ShopManager.constantTable[113] = 0x46 ^ 0x3D;
        ShopManager.constantTable[114] = 0xBA ^ 0x81 ^ (0xAF ^ 0xA7);
        ShopManager.constantTable[115] = 0x82 ^ 0xB6;
        ShopManager.constantTable[116] = 0x52 ^ 0x67;
        ShopManager.constantTable[117] = 0x20 ^ 0x72 ^ (0xB ^ 0x6F);
        ShopManager.constantTable[118] = 96 + 3 - 51 + 93;
        ShopManager.constantTable[119] = 56 + 109 - 17 + 43;
        ShopManager.constantTable[120] = 59 + 12 - -38 + 23 + (0x18 ^ 0xE) - (66 + 75 - 127 + 125) + (4 + 22 - -56 + 47);
        ShopManager.constantTable[121] = 0xE1 ^ 0x94;
        ShopManager.constantTable[122] = 0xAE ^ 0x96;
        ShopManager.constantTable[123] = 8 + 11 - -5 + 127 + (0x44 ^ 0x9) - (95 + 226 - 285 + 191) + (59 + 183 - 233 + 196);
        ShopManager.constantTable[124] = 36 + 38 - -84 + 17;
        ShopManager.constantTable[125] = 0xB6 ^ 0x8F;
        ShopManager.constantTable[126] = 0xC2 ^ 0xA9 ^ (0x4E ^ 0x1E);
        ShopManager.constantTable[127] = 0x68 ^ 0x26 ^ (0x37 ^ 0x45);
        ShopManager.constantTable[128] = 0x7C ^ 0x41;
        ShopManager.constantTable[129] = 0xC4 ^ 0xBD ^ (0xC0 ^ 0x86);
        ShopManager.constantTable[130] = 0x65 ^ 0xE ^ (0x17 ^ 0x3C);
        ShopManager.constantTable[131] = (0x27 ^ 0x4A) + (0x6C ^ 0x57) - (0xB3 ^ 0x9C) + (0x52 ^ 0x54);
        ShopManager.constantTable[132] = 9 + 115 - 70 + 189 ^ 146 + 28 - 54 + 37;
        ShopManager.constantTable[133] = (0xC7 ^ 0x92) + (0x34 ^ 0x6B) - (61 + 43 - -11 + 12) + (0xEA ^ 0xBA);
        ShopManager.constantTable[134] = 62 + 18 - 24 + 108;
        ShopManager.constantTable[135] = (0x24 ^ 0x51) + (22 + 69 - 54 + 126) - (91 + 41 - -3 + 104) + (0x31 ^ 0x4C);
        ShopManager.constantTable[136] = (0xEE ^ 0x90) + (0x21 ^ 0x36) - (0xEF ^ 0xC7) + (0x5C ^ 0x71);
        ShopManager.constantTable[137] = 62 + 118 - 66 + 39 + (120 + 38 - 128 + 136) - (43 + 181 - 88 + 96) + (0x18 ^ 0x61);
        ShopManager.constantTable[138] = (0x42 ^ 0x18) + (0x6D ^ 0x63) - (0x26 ^ 0x39) + (0x2D ^ 0x41);
        ShopManager.constantTable[139] = 0x27 ^ 0x48 ^ (0xC2 ^ 0xC4);
        ShopManager.constantTable[140] = 0xE4 ^ 0x8C;
        ShopManager.constantTable[141] = 19 + 140 - 67 + 131;
        ShopManager.constantTable[142] = 69 + 140 - 199 + 132;
        ShopManager.constantTable[143] = 0xDA ^ 0x96 ^ (0x8 ^ 0x2E);
        ShopManager.constantTable[144] = 94 + 108 - 78 + 126 ^ 41 + 140 - 137 + 101;
        ShopManager.constantTable[145] = 139 + 147 - 279 + 209 ^ 165 + 148 - 222 + 89;
        ShopManager.constantTable[146] = 0x1D ^ 0x70;
        ShopManager.constantTable[147] = 0xC ^ 0x5 ^ (0x16 ^ 0x7B);
        ShopManager.constantTable[148] = 0x2A ^ 0x4F;
        ShopManager.constantTable[149] = 0xF4 ^ 0xA2 ^ (0x4B ^ 0x7B);
        ShopManager.constantTable[150] = 0x49 ^ 0x2E;
        ShopManager.constantTable[151] = 0x52 ^ 0x5A ^ (0x54 ^ 0x33);
        ShopManager.constantTable[152] = 0xA3 ^ 0xB2 ^ (0x5C ^ 0x3D);
        ShopManager.constantTable[153] = 0x58 ^ 0x29;
        ShopManager.constantTable[154] = 0x73 ^ 0x0;
        ShopManager.constantTable[155] = 90 + 140 - 149 + 128 ^ 144 + 65 - 52 + 8;
        ShopManager.constantTable[156] = 0x7E ^ 0x9;
        ShopManager.constantTable[157] = 181 + 111 - 244 + 142 ^ 78 + 134 - 167 + 153;
        ShopManager.constantTable[158] = 0x49 ^ 0x30;
        ShopManager.constantTable[159] = 0x51 ^ 0x2B;
        ShopManager.constantTable[160] = 0x14 ^ 0x4C ^ (0x3F ^ 0x1B);
        ShopManager.constantTable[161] = 0xF3 ^ 0x8E;
        ShopManager.constantTable[162] = 0xFC ^ 0x82;
        ShopManager.constantTable[163] = (0x12 ^ 0x44) + (0x1C ^ 0x32) - (0x7E ^ 0x3F) + (0x43 ^ 0x7E);
        ShopManager.constantTable[164] = (0x7C ^ 0x5A) + (0xCF ^ 0xA7) - (0xF9 ^ 0xB3) + (0xC ^ 0x32);
        ShopManager.constantTable[165] = 57 + 37 - -17 + 20;
        ShopManager.constantTable[166] = 121 + 101 - 197 + 109;
        ShopManager.constantTable[167] = (0x60 ^ 0x4) + (0x39 ^ 0x20) - (0xE1 ^ 0x92) + (0xE9 ^ 0x94);
        ShopManager.constantTable[168] = 52 + 21 - 47 + 110;
        ShopManager.constantTable[169] = (0xE9 ^ 0xB0) + (0x3C ^ 0x6C) - (106 + 30 - 130 + 132) + (0x38 ^ 0x52);
        ShopManager.constantTable[170] = (0xC3 ^ 0xB4) + (0x67 ^ 0x5A) - (0xE6 ^ 0xB1) + (0xA8 ^ 0x85);
        ShopManager.constantTable[171] = 87 + 13 - 44 + 83;
        ShopManager.constantTable[172] = (0x9 ^ 0x3F) + (0x33 ^ 0x1B) - -(0x95 ^ 0xB4) + (0x61 ^ 0x6C);
        ShopManager.constantTable[173] = 2 + 37 - 15 + 119;
        ShopManager.constantTable[174] = 36 + 30 - 38 + 117;
        ShopManager.constantTable[175] = 90 + 87 - 92 + 62;
        ShopManager.constantTable[176] = 88 + 105 - 136 + 92;
        ShopManager.constantTable[177] = (0x59 ^ 0x3C) + (0x11 ^ 0x1F) - (0x47 ^ 0x2D) + (103 + 51 - 16 + 3);
        ShopManager.constantTable[178] = 26 + 76 - -3 + 46;
        ShopManager.constantTable[179] = (0x24 ^ 0x6D) + (18 + 119 - 64 + 58) - (0xDD ^ 0xA5) + (0x2F ^ 0x6B);
        ShopManager.constantTable[180] = 118 + 146 - 197 + 88;
        ShopManager.constantTable[181] = 10 + 4 - -139 + 3;
        ShopManager.constantTable[182] = 117 + 0 - 72 + 114;
        ShopManager.constantTable[183] = 92 + 52 - 123 + 139;
        ShopManager.constantTable[184] = 112 + 1 - 111 + 161;
        ShopManager.constantTable[185] = (0xEA ^ 0xA2) + (0x2E ^ 0x12) - -"   ".length() + (0xB5 ^ 0xAB);
        ShopManager.constantTable[186] = 82 + 112 - 168 + 141;
        ShopManager.constantTable[187] = 25 + 106 - 122 + 160;
        ShopManager.constantTable[188] = (0xF ^ 0x16) + (0x3B ^ 0x64) - (0x2D ^ 0x35) + (0xC6 ^ 0x8C);
        ShopManager.constantTable[189] = (0x71 ^ 0x24) + " ".length() - -(0x87 ^ 0x9F) + (0x74 ^ 0x49);
        ShopManager.constantTable[190] = 25 + 57 - -1 + 90;
        ShopManager.constantTable[191] = 167 + 156 - 292 + 145;
        ShopManager.constantTable[192] = (0xD9 ^ 0x88) + (0xF4 ^ 0xB0) - (0xE0 ^ 0xB4) + (0x7E ^ 0xE);
        ShopManager.constantTable[193] = (0x79 ^ 0x66) + (0x23 ^ 0x2B) - -(0xDC ^ 0xAA) + (0x57 ^ 0x42);
        ShopManager.constantTable[194] = (0xD1 ^ 0xB9) + (22 + 19 - -101 + 2) - (0x3E ^ 0x46) + (0x7B ^ 0x4F);
        ShopManager.constantTable[195] = 12 + 138 - 91 + 123;
        ShopManager.constantTable[196] = 171 + 141 - 297 + 168;
        ShopManager.constantTable[197] = 134 + 86 - 208 + 143 + (163 + 53 - 145 + 94) - (~0x1840 & 0x1976) + (74 + 110 - 157 + 147);
        ShopManager.constantTable[198] = (0x20 ^ 0x4E) + (0xD7 ^ 0x92) - (32 + 41 - 5 + 80) + (117 + 145 - 186 + 78);
        ShopManager.constantTable[199] = 43 + 172 - 70 + 37 + (151 + 18 - 77 + 70) - (~0x3AC0 & 0x3BD5) + (4 ^ 0x73);
        ShopManager.constantTable[200] = 70 + 47 - 3 + 73;
        ShopManager.constantTable[201] = 82 + 27 - 66 + 84 + (0xCB ^ 0x8D) - (91 + 110 - 65 + 24) + (49 + 10 - -70 + 22);
        ShopManager.constantTable[202] = (0xC7 ^ 0xBA) + (0xA6 ^ 0x9F) - (0x24 ^ 0x61) + (0x2D ^ 0x60);
        ShopManager.constantTable[203] = 55 + 60 - 73 + 99 + (0xFB ^ 0xAF) - (122 + 23 - 83 + 105) + (75 + 2 - -38 + 19);
        ShopManager.constantTable[204] = 161 + 96 - 254 + 190;
        ShopManager.constantTable[205] = 138 + 107 - 108 + 57;
        ShopManager.constantTable[206] = 126 + 86 - 204 + 187;
        ShopManager.constantTable[207] = 163 + 158 - 225 + 100;
        ShopManager.constantTable[208] = 82 + 64 - 54 + 105;
        ShopManager.constantTable[209] = (0xDA ^ 0xAC) + (0xFB ^ 0x88) - (108 + 33 - 3 + 80) + (154 + 38 - 140 + 131);
        ShopManager.constantTable[210] = (0x1E ^ 0x73) + (0xAA ^ 0xB3) - (0x43 ^ 0x53) + (0x5E ^ 0xF);
        ShopManager.constantTable[211] = 126 + 198 - 146 + 22;
        ShopManager.constantTable[212] = 192 + 197 - 276 + 88;
        ShopManager.constantTable[213] = (0x5D ^ 0x60) + (69 + 36 - 77 + 125) - (143 + 100 - 138 + 56) + (95 + 27 - 3 + 30);
        ShopManager.constantTable[214] = 165 + 40 - 109 + 107;
        ShopManager.constantTable[215] = 110 + 46 - 84 + 132;
        ShopManager.constantTable[216] = 17 + 73 - 80 + 195;
        ShopManager.constantTable[217] = 70 + 94 - 157 + 200;
        ShopManager.constantTable[218] = 131 + 153 - 152 + 77;
        ShopManager.constantTable[219] = 131 + 104 - 213 + 188;
        ShopManager.constantTable[220] = 102 + 198 - 229 + 140;
        ShopManager.constantTable[221] = (0x16 ^ 0x6C) + (116 + 46 - 68 + 77) - (~0x5C9C & 0x5DBD) + (207 + 89 - 205 + 117);
        ShopManager.constantTable[222] = 70 + 15 - -126 + 2;
        ShopManager.constantTable[223] = 18 + 165 - 147 + 178;
        ShopManager.constantTable[224] = (0x2A ^ 0x11) + (0xF0 ^ 0xC1) - -(0x6A ^ 0x5A) + (0x95 ^ 0xAE);
        ShopManager.constantTable[225] = (0x2F ^ 0x69) + (127 + 120 - 132 + 69) - (0xEF ^ 0x83) + (0xE4 ^ 0xA2);
        ShopManager.constantTable[226] = 211 + 2 - 78 + 82;
        ShopManager.constantTable[227] = 17 + 15 - -114 + 72;
        ShopManager.constantTable[228] = 139 + 198 - 263 + 146;
        ShopManager.constantTable[229] = 101 + 85 - 89 + 40 + (0x2B ^ 0x43) - (0xB2 ^ 0xA1) + ((0x50 ^ 0x7D) & ~(0x6C ^ 0x41));
        ShopManager.constantTable[230] = (0x86 ^ 0x98) + (0xFF ^ 0x8C) - -(0x60 ^ 0x47) + (0xBC ^ 0x94);
        ShopManager.constantTable[231] = (0x12 ^ 0x7C) + (90 + 58 - 42 + 31) - (0x42 ^ 0x57) + ((0x5B ^ 0x9) & ~(0xEF ^ 0xBD));
        ShopManager.constantTable[232] = 45 + 95 - 53 + 140;
        ShopManager.constantTable[233] = 77 + 16 - -132 + 3;
        ShopManager.constantTable[234] = (0xA5 ^ 0x82) + (22 + 56 - 69 + 129) - (0x94 ^ 0xC6) + (31 + 36 - 66 + 133);
        ShopManager.constantTable[235] = 164 + 155 - 239 + 150;
        ShopManager.constantTable[236] = 151 + 133 - 167 + 114;
        ShopManager.constantTable[237] = (0x52 ^ 0x3E) + (102 + 49 - 19 + 13) - (41 + 141 - 18 + 10) + (85 + 28 - 18 + 58);
        ShopManager.constantTable[238] = 114 + 22 - 11 + 14 + (0x10 ^ 0x1D) - " ".length() + (0x47 ^ 0x15);
        ShopManager.constantTable[239] = 60 + 108 - 35 + 101;
        ShopManager.constantTable[240] = 84 + 52 - 58 + 157;
        ShopManager.constantTable[241] = 226 + 186 - 228 + 52;
        ShopManager.constantTable[242] = 133 + 23 - 111 + 90 + (0x51 ^ 0x4) - (0xD1 ^ 0xBD) + (0x12 ^ 0x6F);
        ShopManager.constantTable[243] = 42 + 79 - 83 + 200;
        ShopManager.constantTable[244] = 232 + 40 - 105 + 72;
        ShopManager.constantTable[245] = 79 + 166 - 37 + 32;
        ShopManager.constantTable[246] = (0x4F ^ 0x42) + (21 + 112 - 109 + 106) - -(0x14 ^ 0x28) + (0x28 ^ 0xF);
        ShopManager.constantTable[247] = (0x12 ^ 0x7D) + (159 + 34 - 79 + 56) - (131 + 68 - -12 + 35) + (201 + 56 - 110 + 61);
        ShopManager.constantTable[248] = 78 + 83 - -81 + 2;
        ShopManager.constantTable[249] = 19 + 53 - -107 + 66;
        ShopManager.constantTable[250] = (0x7A ^ 0x12) + (0x16 ^ 0x63) - (0x9D ^ 0x92) + (0xAD ^ 0x84);
        ShopManager.constantTable[251] = 70 + 132 - 163 + 128 + (0x77 ^ 0x43) - (162 + 14 - -10 + 19) + (12 + 117 - -52 + 53);
        ShopManager.constantTable[252] = 234 + 213 - 269 + 72;
        ShopManager.constantTable[253] = 145 + 183 - 231 + 107 + (0xE2 ^ 0xA0) - (0x52 ^ 0x1F) + (0x48 ^ 0x72);
        ShopManager.constantTable[254] = 76 + 3 - 76 + 249;
        ShopManager.constantTable[255] = 188 + 137 - 252 + 180;
        ShopManager.constantTable[256] = 232 + 253 - 396 + 165;
        ShopManager.constantTable[257] = 21 + 125 - -9 + 100;
        ShopManager.constantTable[258] = ~0x68F5 & 0x69F5;
        ShopManager.constantTable[259] = ~0x10C6 & 0x11C7;
        ShopManager.constantTable[260] = -(~0x30 & 0x5A7A) & (~4 & 0x5B4F);
        ShopManager.constantTable[261] = ~0x2620 & 0x2723;
        ShopManager.constantTable[262] = ~0x384B & 0x394F;
        ShopManager.constantTable[263] = ~0x6820 & 0x6925;
        ShopManager.constantTable[264] = ~0x4A08 & 0x4B0E;
        ShopManager.constantTable[265] = ~0x2E50 & 0x2F57;
        ShopManager.constantTable[266] = ~0x7C20 & 0x7D28;
        ShopManager.constantTable[267] = ~0xA10 & 0xB19;
        ShopManager.constantTable[268] = -(~0x1D8 & 0x4DFD) & (~0x2050 & 0x6D7E);
        ShopManager.constantTable[269] = -(~0x1802 & 0x7EC3) & (~0x30 & 0x67FB);
        ShopManager.constantTable[270] = ~0x4CC0 & 0x4DCC;
        ShopManager.constantTable[271] = ~0x7212 & 0x731F;
        ShopManager.constantTable[272] = -(~0x140 & 0x3DF1) & (~0x41 & 0x3DFF);
        ShopManager.constantTable[273] = -(~0x38E & 0x23BF) & (~0x4EC0 & 0x6FFF);
        ShopManager.constantTable[274] = -(~0x450 & 0x765E) & (~0x8C0 & 0x7BDD);
        ShopManager.constantTable[275] = -(~0x4280 & 0x76C5) & (~0xA8 & 0x35FD);
        ShopManager.constantTable[276] = ~0x6EC1 & 0x6FD3;
        ShopManager.constantTable[277] = ~0x58C0 & 0x59D3;
        ShopManager.constantTable[278] = ~0x1222 & 0x1336;
        ShopManager.constantTable[279] = -(~0x1006 & 0x7AEF) & (~0 & 0x6BFD);
        ShopManager.constantTable[280] = ~0x1C69 & 0x1D7F;
        ShopManager.constantTable[281] = ~0x3A80 & 0x3B97;
        ShopManager.constantTable[282] = ~0x76E4 & 0x77FC;
        ShopManager.constantTable[283] = ~0x5A82 & 0x5B9B;
        ShopManager.constantTable[284] = ~0x6A64 & 0x6B7E;
        ShopManager.constantTable[285] = ~0x5200 & 0x531B;
        ShopManager.constantTable[286] = -(~0x2210 & 0x2693) & (~0x1041 & 0x15DF);
        ShopManager.constantTable[287] = -(~0x2100 & 0x3DC1) & (~0x4020 & 0x5DFD);
        ShopManager.constantTable[288] = -(~0x100E & 0x306F) & (~0x1200 & 0x337E);
        ShopManager.constantTable[289] = -(~0x410C & 0x776D) & (~0x4000 & 0x777F);
        ShopManager.constantTable[290] = -(~0x1A4 & 0x2BFD) & (~0x4406 & 0x6F7E);
        ShopManager.constantTable[291] = ~0x7A4A & 0x7B6B;
        ShopManager.constantTable[292] = ~0x5608 & 0x572A;
        ShopManager.constantTable[293] = -(~0x43A0 & 0x6FF5) & (~0x208 & 0x2F7F);
        ShopManager.constantTable[294] = -(~0x1280 & 0x52DA) & (~0x3402 & 0x757F);
        ShopManager.constantTable[295] = -(~0x880 & 0x1C9B) & (~0x2880 & 0x3DBF);
        ShopManager.constantTable[296] = ~0x1840 & 0x1966;
        ShopManager.constantTable[297] = ~0x3A90 & 0x3BB7;
        ShopManager.constantTable[298] = -(~0x940 & 0x7BD8) & (~0x40 & 0x73FF);
        ShopManager.constantTable[299] = ~0x1EC0 & 0x1FE9;
        ShopManager.constantTable[300] = -(~0x430C & 0x73CD) & (~0xE01 & 0x3FEB);
        ShopManager.constantTable[301] = ~0x7084 & 0x71AF;
        ShopManager.constantTable[302] = ~0x7A11 & 0x7B3D;
        ShopManager.constantTable[303] = -(~0x401E & 0x5CDF) & (~0x2012 & 0x3DFF);
        ShopManager.constantTable[304] = -(~0x144 & 0x7F45) & (~0x80 & 0x7FAE);
        ShopManager.constantTable[305] = ~0x7490 & 0x75BF;
        ShopManager.constantTable[306] = -(~0x202E & 0x7E3E) & (~0x2000 & 0x7F3F);
        ShopManager.constantTable[307] = -(~0x2020 & 0x7E2F) & (~0x80 & 0x5FBF);
        ShopManager.constantTable[308] = ~0x681 & 0x7B3;
        ShopManager.constantTable[309] = -(~0x1C34 & 0x7E7D) & (~0x880 & 0x6BFB);
        ShopManager.constantTable[310] = ~0x64C1 & 0x65F5;
        ShopManager.constantTable[311] = -(~0x38 & 0x3A7B) & (~0x4408 & 0x7F7F);
        ShopManager.constantTable[312] = -(~0x2824 & 0x2EEE) & (~0x5800 & 0x5FFF);
        ShopManager.constantTable[313] = -(~0x6146 & 0x7DCF) & (~0x2200 & 0x3FBF);
        ShopManager.constantTable[314] = -(~0x4425 & 0x7CE7) & (~0x4404 & 0x7DFD);
        ShopManager.constantTable[315] = -(~0x1B28 & 0x7B69) & (~0x1884 & 0x79FD);
        ShopManager.constantTable[316] = -(~0xA & 0x5A4F) & (~0x2480 & 0x7FFE);
        ShopManager.constantTable[317] = -(~0x1438 & 0x76B9) & (~0x804 & 0x6BBF);
        ShopManager.constantTable[318] = ~0x6640 & 0x677C;
        ShopManager.constantTable[319] = ~0x4E40 & 0x4F7D;
        ShopManager.constantTable[320] = ~0x3E01 & 0x3F3F;
        ShopManager.constantTable[321] = ~0xE40 & 0xF7F;
        ShopManager.constantTable[322] = -(~0x3580 & 0x7FB3) & (~0x488 & 0x4FFA);
        ShopManager.constantTable[323] = ~0x32A2 & 0x33E3;
        ShopManager.constantTable[324] = -(~0x6212 & 0x66BF) & (~0x4201 & 0x47EF);
        ShopManager.constantTable[325] = -(0x38 ^ 0x2F);
        ShopManager.constantTable[326] = -(0x2F ^ 0x69);
        ShopManager.constantTable[327] = -(-(~0xE0 & 0x1ED) & (~0x2220 & 0x373D));
        ShopManager.constantTable[328] = ~0x6800 & 0x7FF7;
        ShopManager.constantTable[329] = ~0x3624 & 0x3767;
        ShopManager.constantTable[330] = -(0xBD ^ 0x8F) & (~0x6400 & 0x6575);
        ShopManager.constantTable[331] = -(0x5C ^ 0x48);
        ShopManager.constantTable[332] = -(0xA2 ^ 0x93 ^ (0x77 ^ 0x73));
        ShopManager.constantTable[333] = -(0xAB ^ 0x8A ^ (0xF7 ^ 0xC6));
        ShopManager.constantTable[334] = -(128 + 121 - 188 + 70);
        ShopManager.constantTable[335] = -(0x1B ^ 0x4A ^ (0xE9 ^ 0xC2));
        ShopManager.constantTable[336] = -(~0xA12 & 0x7ABB) & (~0x400 & 0x75ED);
        ShopManager.constantTable[337] = ~0x5209 & 0x534F;
        ShopManager.constantTable[338] = -(~0x50C & 0x65BD) & (~0x400 & 0x65F7);
        ShopManager.constantTable[339] = -(~0x2209 & 0x7A9F) & (~0x402 & 0x5DDF);
        ShopManager.constantTable[340] = ~0x7080 & 0x71C9;
        ShopManager.constantTable[341] = ~0x12B0 & 0x13FA;
        ShopManager.constantTable[342] = -(~0x5010 & 0x5A95) & (~0 & 0xBCF);
        ShopManager.constantTable[343] = -(~0x9A1 & 0x3BA3) & (~0x4B2 & 0x37FF);
        ShopManager.constantTable[344] = ~0x54B0 & 0x55FD;
        ShopManager.constantTable[345] = -(0xD4 ^ 0xC0 ^ (0x3F ^ 0x27));
        ShopManager.constantTable[346] = ~0x7E90 & 0x7FDE;
        // This final entry is the length of stringTable.
        ShopManager.constantTable[347] = ~0x5010 & 0x515F;
    }

    /**
     * Setting up the maps before reload matters: reload fills shops, and events could arrive right
     * after construction.
     */
    public ShopManager(BedWars plugin) {
        this.plugin = plugin;
        this.shops = new HashMap<>();
        this.opened = new HashMap<>();
        this.openedHotbar = new HashMap<>();
        this.clickedSlot = new HashMap<>();
        // The folder name is text 1, so the static tables must already be built. Class loading
        // guarantees that before this constructor runs.
        this.directory = new File(plugin.getDataFolder(), strings[indexTable[constantTable[1]]]);
        this.reload();
    }

    /**
     * Copies default shop files the first time, then rebuilds the shop map from every matching
     * file in the folder.
     */
    private void reload() {
        // Create the shop folder and copy the default shop files on first start
        if (intToBoolean(testZero(this.directory.exists() ? 1 : 0) ? 1 : 0)
                && intToBoolean(testNonZero(this.directory.mkdir() ? 1 : 0) ? 1 : 0)) {
            // Each default resource is saved with a replace flag of index 0 tested against zero.
            // The resource paths are texts 0, 20 and 22.
            this.plugin.saveResource(strings[indexTable[constantTable[0]]],
                    indexTable[constantTable[0]] != 0);
            this.plugin.saveResource(strings[indexTable[constantTable[20]]],
                    indexTable[constantTable[0]] != 0);
            this.plugin.saveResource(strings[indexTable[constantTable[22]]],
                    indexTable[constantTable[0]] != 0);
        }
        // Clearing first means shops whose files were removed disappear. Lookups during the
        // rebuild can miss shops.
        this.shops.clear();
        // listFiles returns null when the folder cannot be listed, and requireNonNull then throws
        // a NullPointerException.
        File[] files = Objects.requireNonNull(this.directory.listFiles());
        int n = files.length;
        int n2 = indexTable[constantTable[1]];
        while (intToBoolean(lessThanFlag(n2, n) ? 1 : 0)) {
            File file = files[n2];
            // Files whose names do not end with text 33 are skipped. testZero is true when
            // endsWith is false.
            if (intToBoolean(testZero(file.getName()
                    .endsWith(strings[indexTable[constantTable[33]]]) ? 1 : 0) ? 1 : 0)) {
                stringTable[constantTable[19]].length();
                "".length();
                if (isNotNull(null)) {
                    return;
                }
            } else {
                // The shop name is the file name with every occurrence of text 36 replaced by text
                // 12. String.replace changes all occurrences, not only the one at the end.
                Shop shop = new Shop(this.plugin,
                        file.getName().replace(strings[indexTable[constantTable[36]]],
                                strings[indexTable[constantTable[12]]]),
                        YamlConfiguration.loadConfiguration(file));
                // Two files that give the same name leave only the one read last, and listFiles
                // does not guarantee any order.
                this.shops.put(shop.getName(), shop);
                stringTable[constantTable[21]].length();
            }
            n2++;
            stringTable[constantTable[23]].length();
            "".length();
            if (isNegative(-stringTable[constantTable[24]].length())) {
                return;
            }
        }
    }

    /**
     * Finds a shop by name, ignoring case. If no name matches, it falls back to an exact key
     * lookup.
     */
    public Shop getShop(String string) {
        Iterator iterator = this.shops.values().iterator();
        while (intToBoolean(testNonZero(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            Shop shop = (Shop) iterator.next();
            // If two shop names differ only in case, which one comes back depends on HashMap
            // iteration order.
            if (intToBoolean(testNonZero(shop.getName().equalsIgnoreCase(string) ? 1 : 0) ? 1 : 0)) {
                return shop;
            }
            stringTable[constantTable[340]].length();
            "".length();
            if (isLessThan(constantTable[136] ^ constantTable[77], stringTable[constantTable[341]].length())) {
                return null;
            }
        }
        // Keys are the shop names, so when the scan finds nothing, this lookup only succeeds for a
        // key that is not any shop's current name. For an unknown name it returns null.
        return this.shops.get(string);
    }

    /**
     * Returns the live map, and onClick routes clicks to the hotbar handler based on it.
     */
    public HashMap<Player, String> getOpenedHotbar() {
        return this.openedHotbar;
    }

    /**
     * Returns the live map, and onClick checks it to decide whether a click belongs to a shop
     * inventory.
     */
    public HashMap<Player, HashMap<Inventory, Shop>> getOpened() {
        return this.opened;
    }

    /**
     * Builds the menu for choosing a favorite slot. The chosen item is shown at its cached level,
     * and every favorite slot carries a tag naming that item, which the first branch of onClick
     * reads.
     */
    private void setFavoriteMenu(Player player, ShopItemInterface shopItemInterface) {
        HData hData = this.plugin.getGameManager().getData(player.getUniqueId());
        HConfiguration hConfiguration = this.plugin.getLanguageManager().getLanguage(hData.getLanguage()).getConfig();
        // Same size as the hotbar menu, index 2. The title is text 140 from the player's language.
        Inventory inventory = Bukkit.createInventory(null, indexTable[constantTable[2]],
                hConfiguration.getString(strings[indexTable[constantTable[140]]]));
        // Shows the chosen item at the level cached for it. Items not in the cache use index 0.
        inventory.setItem(indexTable[constantTable[33]],
                shopItemInterface.getItem((Integer) hData.getShopCache().getItemLevel()
                        .getOrDefault(shopItemInterface, indexTable[constantTable[0]]))
                        .icon(player, strings[indexTable[constantTable[139]]]));
        // Slots are filled from the category named by text 143. The block only runs if the shop
        // has the category key text 144.
        Shop shop = shopItemInterface.getCategory().getShop();
        ShopCategory shopCategory = shop.getCategory(strings[indexTable[constantTable[143]]]);
        if (intToBoolean(testNonZero(shop.getCategories()
                .containsKey(strings[indexTable[constantTable[144]]]) ? 1 : 0) ? 1 : 0)) {
            // n walks slots from the start of the favorite range, one slot per category item.
            int n = indexTable[constantTable[43]];
            Iterator iterator = shopCategory.getShopItems().values().iterator();
            while (intToBoolean(testNonZero(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                ShopItemInterface shopItemInterface2 = (ShopItemInterface) iterator.next();
                // Skip the border slots of the menu
                if (!intToBoolean(lookupFlag(n, indexTable[constantTable[73]]) ? 1 : 0)
                        || intToBoolean(intsMatchFlag(n, indexTable[constantTable[47]]) ? 1 : 0)) {
                    n += 2;
                }
                // Only items whose max level passes intsMatchFlag against index 89 are drawn.
                if (intToBoolean(intsMatchFlag(shopItemInterface2.getMaxLevel(),
                        indexTable[constantTable[89]]) ? 1 : 0)) {
                    // The range is filled only while n still equals its start, that is, for the
                    // first item of the category when it passes the level test.
                    if (intToBoolean(intsMatchFlag(n, indexTable[constantTable[43]]) ? 1 : 0)) {
                        ItemStack favorite = shop.getFavorite(player, indexTable[constantTable[0]] != 0);
                        String name = shopItemInterface.getName();
                        Object[] os = new Object[indexTable[constantTable[0]]];
                        os[indexTable[constantTable[1]]] = strings[indexTable[constantTable[145]]];
                        // A single tagged stack, marked with the chosen item's name, is placed in
                        // every slot of the range.
                        ItemStack itemStack = NBTEditor.set(favorite, name, os);
                        int n2 = indexTable[constantTable[43]];
                        // Covers the slots from index 43 up to, but not including, index 44,
                        // skipping gaps by the same rule as above.
                        while (intToBoolean(lessThanFlag(n2, indexTable[constantTable[44]]) ? 1 : 0)) {
                            if (!intToBoolean(lookupFlag(n2, indexTable[constantTable[73]]) ? 1 : 0)
                                    || intToBoolean(intsMatchFlag(n2, indexTable[constantTable[47]]) ? 1 : 0)) {
                                n2 += 2;
                            }
                            inventory.setItem(n2, itemStack);
                            n2++;
                            stringTable[constantTable[28]].length();
                            "".length();
                            if (isNotNull(null)) {
                                return;
                            }
                        }
                    }
                    // An item that is already a favorite for the player is drawn over the
                    // placeholder in its own slot.
                    if (intToBoolean(testNotNull(shopItemInterface2.getFavorite(player)) ? 1 : 0)) {
                        // The item's ID becomes a slot by adding two past each threshold. The
                        // second test sees the shifted value. Both tests are strict, so an ID
                        // equal to index 12 is not shifted.
                        int n3 = shopItemInterface2.getID();
                        if (intToBoolean(testGreater(n3, indexTable[constantTable[12]]) ? 1 : 0)) {
                            n3 += 2;
                        }
                        if (intToBoolean(testGreater(n3, indexTable[constantTable[57]]) ? 1 : 0)) {
                            n3 += 2;
                        }
                        // The shifted ID becomes an inventory slot by adding the start of the
                        // favorite range.
                        int slot = n3 + indexTable[constantTable[43]];
                        // Uses the favorite's own cached level, defaulting to index 0, and labels
                        // the icon with text 146.
                        ItemStack stack = shopItemInterface2.getFavorite(player)
                                .getItem((Integer) hData.getShopCache().getItemLevel()
                                        .getOrDefault(shopItemInterface2.getFavorite(player),
                                                indexTable[constantTable[0]]))
                                .icon(player, strings[indexTable[constantTable[146]]]);
                        String name = shopItemInterface.getName();
                        Object[] os = new Object[indexTable[constantTable[0]]];
                        os[indexTable[constantTable[1]]] = strings[indexTable[constantTable[132]]];
                        // The tag holds the name of the item being placed, not the favorite
                        // already in that slot, so clicking any slot places the chosen item.
                        inventory.setItem(slot, NBTEditor.set(stack, name, os));
                    }
                }
                n++;
                stringTable[constantTable[29]].length();
                "".length();
                if (isNotNull(null)) {
                    return;
                }
            }
        }
        // Opens the menu after all slots are filled.
        player.openInventory(inventory);
        stringTable[constantTable[30]].length();
    }

    /**
     * DES decoding. The key is the MD5 digest of the key string, cut to constantTable[43] bytes.
     */
    private static String decryptDes(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("MD5").digest(string2.getBytes(StandardCharsets.UTF_8)),
                            constantTable[43]),
                    "DES");
            // With only the algorithm name given, the provider's default mode and padding apply.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constantTable[20], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // Any failure prints the stack trace and returns null.
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Blowfish decoding. The full 16-byte MD5 digest of the key string is the key.
     */
    private static String decryptBlowfish(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    MessageDigest
                            .getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constantTable[20], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // Like the other cipher decoders, any failure prints the stack trace and returns null.
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Same XOR scheme as xorDecode, except the starting positions come from index 1 and the loop
     * runs on lessThanFlag.
     */
    private static String xorBase64Decode(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = string2.toCharArray();
        int n = indexTable[constantTable[1]];
        char[] chars = string.toCharArray();
        int length = chars.length;
        int i = indexTable[constantTable[1]];
        while (intToBoolean(lessThanFlag(i, length) ? 1 : 0)) {
            char c = chars[i];
            // The key character is taken at position n modulo the key length, so a key shorter
            // than the text repeats from its start.
            stringBuilder.append((char) (c ^ cArray[n % cArray.length]));
            stringTable[constantTable[318]].length();
            n++;
            i++;
            stringTable[constantTable[319]].length();
            "".length();
            if (isNotNull(null)) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Turns the 0 or 1 produced by the "? 1 : 0" expressions back into a boolean. Any nonzero
     * value counts as true.
     */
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
     * Like the other test helpers, returns bit 0 of constantTable[0] when the condition holds,
     * else of constantTable[1]. The result depends on the table, not only on the condition.
     */
    private static boolean testZero(int i) {
        int i1;
        if (isZero(i)) {
            i1 = constantTable[0];
            "".length();
            if ((0x5f ^ 0x32 ^ (0xef ^ 0x86)) != (0xef ^ 0x82 ^ (0x4e ^ 0x27))) {
                return ((57 + 63 - 103 + 110 ^ (0x9d ^ 0xb3))
                        & (24 + 149 - -28 + 37 ^ 95 + 94 - 25 + 27 ^ -" ".length()) & 1) != 0;
            }
        } else {
            i1 = constantTable[1];
        }
        return (i1 & 1) != 0;
    }

    private static boolean testNull(Object o) {
        int i;
        if (isNull(o)) {
            i = constantTable[0];
            "".length();
            if (-"   ".length() >= 0) {
                return ((8 ^ 0x6e ^ (0x17 ^ 0x30)) & (0x37 ^ 0xa ^ (0x34 ^ 0x48) ^ -" ".length()) & 1) != 0;
            }
        } else {
            i = constantTable[1];
        }
        return (i & 1) != 0;
    }

    /**
     * Strict greater-than test in the same style: true when i is above i1, otherwise bit 0 of
     * constantTable[1]. setFavoriteMenu uses it to shift item IDs.
     */
    private static boolean testGreater(int i, int i1) {
        int i2;
        if (isGreater(i, i1)) {
            i2 = constantTable[0];
            "".length();
            if (-" ".length() != -" ".length()) {
                return ((0x26 ^ 0x2a ^ (0xf ^ 0x2e)) & (0x68 ^ 5 ^ (0x54 ^ 0x14) ^ -" ".length()) & 1) != 0;
            }
        } else {
            i2 = constantTable[1];
        }
        return (i2 & 1) != 0;
    }

    /**
     * Non-null test in the same style: true for a non-null object, otherwise bit 0 of
     * constantTable[1].
     */
    private static boolean testNotNull(Object o) {
        int i;
        if (isNotNull(o)) {
            i = constantTable[0];
            "".length();
            if (-" ".length() != -" ".length()) {
                return ((109 + 108 - 189 + 101 ^ 11 + 140 - 130 + 128) & (0xff ^ 0x93 ^ (0x36 ^ 0x4e) ^ -" ".length())
                        & 1) != 0;
            }
        } else {
            i = constantTable[1];
        }
        return (i & 1) != 0;
    }

    /**
     * Greater-or-equal test: true when i is at least i1, otherwise bit 0 of constantTable[1].
     * onClick uses it to map favorite slots.
     */
    private static boolean testGreaterOrEqual(int i, int i1) {
        int i2;
        if (isGreaterOrEqual(i, i1)) {
            i2 = constantTable[0];
            "".length();
            if ("   ".length() <= -" ".length()) {
                return ((0x1d ^ 8) & ~(0xb6 ^ 0xa3) & 1) != 0;
            }
        } else {
            i2 = constantTable[1];
        }
        return (i2 & 1) != 0;
    }

    /**
     * Nonzero test: true for any nonzero i, otherwise bit 0 of constantTable[1]. Most boolean
     * checks in this class go through it.
     */
    private static boolean testNonZero(int i) {
        int i1;
        if (intToBoolean(i)) {
            i1 = constantTable[0];
            "".length();
            if (-" ".length() > " ".length()) {
                return ((0x64 ^ 0x3a ^ (0x29 ^ 0x24)) & (0x95 ^ 0x8f ^ (0x20 ^ 0x69) ^ -" ".length()) & 1) != 0;
            }
        } else {
            i1 = constantTable[1];
        }
        return (i1 & 1) != 0;
    }

    @EventHandler
    public void onClose(InventoryCloseEvent inventoryCloseEvent) {
        Player player = (Player) inventoryCloseEvent.getPlayer();
        // Only a player marked as having the hotbar menu open is cleaned up. Closing other
        // inventories changes nothing here.
        if (intToBoolean(testNonZero(this.openedHotbar.containsKey(player) ? 1 : 0) ? 1 : 0)) {
            // Removing the pending pick means a slot chosen before the close is not placed later.
            this.clickedSlot.remove(player);
            stringTable[constantTable[55]].length();
            // Clearing the mark stops later clicks from being routed to the hotbar handler.
            // openHotbarMenu sets the mark again after reopening.
            this.openedHotbar.remove(player);
            stringTable[constantTable[56]].length();
            // The item held on the cursor is removed from the view, and this code does not give it
            // back to the player.
            inventoryCloseEvent.getView().setCursor(null);
        }
    }

    // Fills the index table from values derived from the constant and string tables.
    private static void initTable() {
        // The length is constantTable[154]. Every constantTable value used as a position below
        // must be smaller than it.
        indexTable = new int[constantTable[154]];
        // Most entries combine constantTable values with XOR, addition and subtraction. A few are
        // lengths of stringTable entries, which is why initStringTable has to run first.
        indexTable[constantTable[1]] = (constantTable[187] ^ constantTable[106])
                & (constantTable[108] ^ constantTable[125] ^ constantTable[45]);
        indexTable[constantTable[0]] = stringTable[constantTable[321]].length();
        indexTable[constantTable[20]] = stringTable[constantTable[322]].length();
        indexTable[constantTable[22]] = stringTable[constantTable[323]].length();
        indexTable[constantTable[33]] = constantTable[77] ^ constantTable[136];
        indexTable[constantTable[36]] = constantTable[65] ^ constantTable[83];
        indexTable[constantTable[12]] = constantTable[139] ^ constantTable[151];
        indexTable[constantTable[42]] = constantTable[236] ^ constantTable[174] ^ (constantTable[13] ^ constantTable[167]);
        indexTable[constantTable[43]] = stringTable[constantTable[324]].length() ^ (constantTable[155] ^ constantTable[147]);
        indexTable[constantTable[44]] = constantTable[91] ^ constantTable[33];
        indexTable[constantTable[49]] = constantTable[88] ^ constantTable[41] ^ (constantTable[30] ^ constantTable[34]);
        indexTable[constantTable[50]] = constantTable[65] ^ constantTable[55];
        indexTable[constantTable[51]] = constantTable[0] ^ constantTable[43];
        indexTable[constantTable[52]] = constantTable[112] ^ constantTable[27] ^ (constantTable[69] ^ constantTable[169]);
        indexTable[constantTable[53]] = constantTable[176] + constantTable[36] - constantTable[89] + constantTable[9]
                ^ constantTable[111] + constantTable[189] - constantTable[94] + constantTable[162];
        indexTable[constantTable[54]] = constantTable[11] ^ constantTable[6] ^ (constantTable[150] ^ constantTable[107]);
        indexTable[constantTable[55]] = constantTable[97] ^ constantTable[21] ^ (constantTable[203] ^ constantTable[188]);
        indexTable[constantTable[56]] = constantTable[148] ^ constantTable[31] ^ (constantTable[158] ^ constantTable[15]);
        indexTable[constantTable[57]] = constantTable[55] ^ constantTable[155] ^ (constantTable[29] ^ constantTable[128]);
        indexTable[constantTable[58]] = constantTable[116] + constantTable[155] - constantTable[325] + constantTable[64]
                ^ constantTable[85] + constantTable[55] - constantTable[326] + constantTable[24];
        indexTable[constantTable[61]] = constantTable[159] ^ constantTable[144];
        indexTable[constantTable[62]] = constantTable[137] ^ constantTable[205];
        indexTable[constantTable[63]] = constantTable[8] + constantTable[53] - constantTable[3] + constantTable[176]
                ^ constantTable[146] + constantTable[172] - constantTable[249] + constantTable[197];
        indexTable[constantTable[64]] = constantTable[5] ^ constantTable[28];
        indexTable[constantTable[65]] = constantTable[78] ^ constantTable[74];
        indexTable[constantTable[71]] = constantTable[114] + constantTable[146] - constantTable[86] + constantTable[50]
                ^ constantTable[129] + constantTable[142] - constantTable[206] + constantTable[168];
        indexTable[constantTable[72]] = constantTable[150] + constantTable[24] - constantTable[148] + constantTable[110]
                ^ constantTable[79] + constantTable[8] - constantTable[45] + constantTable[117];
        indexTable[constantTable[73]] = constantTable[10] ^ constantTable[25];
        indexTable[constantTable[46]] = constantTable[152] ^ constantTable[144];
        indexTable[constantTable[83]] = constantTable[249] ^ constantTable[136] ^ (constantTable[23] ^ constantTable[88]);
        indexTable[constantTable[79]] = constantTable[202] ^ constantTable[184];
        indexTable[constantTable[84]] = constantTable[131] ^ constantTable[107];
        indexTable[constantTable[85]] = constantTable[6] + constantTable[53] - constantTable[127] + constantTable[180]
                ^ constantTable[189] + constantTable[116] - constantTable[10] + constantTable[63];
        indexTable[constantTable[86]] = constantTable[154] + constantTable[204] - constantTable[248] + constantTable[135]
                ^ constantTable[47] + constantTable[57] - constantTable[114] + constantTable[205];
        indexTable[constantTable[87]] = constantTable[228] ^ constantTable[167] ^ (constantTable[251] ^ constantTable[164]);
        indexTable[constantTable[88]] = constantTable[77] ^ constantTable[206]
                ^ constantTable[53] + constantTable[66] - constantTable[21] + constantTable[40];
        // This entry is the negation of two constants combined with AND, so it can be negative. It
        // is compared with item max levels, not used as a position.
        indexTable[constantTable[89]] = -(constantTable[327] & constantTable[328]);
        indexTable[constantTable[47]] = constantTable[129] + constantTable[0] - constantTable[87] + constantTable[157]
                ^ constantTable[171] + constantTable[177] - constantTable[141] + constantTable[154];
        indexTable[constantTable[34]] = constantTable[160] ^ constantTable[32] ^ stringTable[constantTable[329]].length();
        indexTable[constantTable[90]] = constantTable[94] ^ constantTable[167];
        indexTable[constantTable[91]] = constantTable[150] ^ constantTable[3];
        indexTable[constantTable[97]] = constantTable[52] ^ constantTable[98];
        indexTable[constantTable[98]] = constantTable[20] ^ constantTable[39] ^ (constantTable[153] ^ constantTable[12]);
        indexTable[constantTable[99]] = constantTable[138] ^ constantTable[181];
        indexTable[constantTable[100]] = constantTable[102] ^ constantTable[164];
        indexTable[constantTable[74]] = constantTable[94] ^ constantTable[181] ^ (constantTable[17] ^ constantTable[32]);
        indexTable[constantTable[103]] = constantTable[37] ^ constantTable[155] ^ stringTable[constantTable[330]].length();
        indexTable[constantTable[110]] = constantTable[43] ^ constantTable[34];
        indexTable[constantTable[111]] = constantTable[157] ^ constantTable[30];
        indexTable[constantTable[112]] = constantTable[54] + constantTable[144] - constantTable[22] + constantTable[57]
                ^ constantTable[110] + constantTable[102] - constantTable[3] + constantTable[88];
        indexTable[constantTable[93]] = constantTable[40] ^ constantTable[56] ^ (constantTable[241] ^ constantTable[68]);
        indexTable[constantTable[114]] = constantTable[170] ^ constantTable[197];
        indexTable[constantTable[115]] = constantTable[240] ^ constantTable[185] ^ (constantTable[249] ^ constantTable[168]);
        indexTable[constantTable[116]] = constantTable[113] ^ constantTable[21];
        indexTable[constantTable[117]] = constantTable[187] ^ constantTable[181];
        indexTable[constantTable[2]] = constantTable[112] ^ constantTable[99] ^ (constantTable[60] ^ constantTable[182]);
        indexTable[constantTable[122]] = constantTable[179] ^ constantTable[124];
        indexTable[constantTable[125]] = constantTable[126] ^ constantTable[22];
        indexTable[constantTable[78]] = constantTable[27] ^ constantTable[146];
        indexTable[constantTable[126]] = constantTable[93] + constantTable[10] - constantTable[11] + constantTable[146]
                ^ constantTable[49] + constantTable[83] - constantTable[58] + constantTable[120];
        indexTable[constantTable[127]] = constantTable[22] ^ constantTable[93] ^ (constantTable[157] ^ constantTable[96]);
        indexTable[constantTable[128]] = constantTable[132] ^ constantTable[25];
        indexTable[constantTable[108]] = constantTable[183] ^ constantTable[109];
        indexTable[constantTable[129]] = constantTable[108] + constantTable[67] - constantTable[25] + constantTable[86]
                ^ constantTable[9] + constantTable[19] - constantTable[133] + constantTable[156];
        indexTable[constantTable[130]] = constantTable[161] ^ constantTable[4];
        indexTable[constantTable[3]] = constantTable[143] ^ constantTable[98];
        indexTable[constantTable[4]] = constantTable[100] + constantTable[31] - constantTable[162] + constantTable[163]
                ^ constantTable[42] + constantTable[61] - constantTable[331] + constantTable[179];
        indexTable[constantTable[5]] = constantTable[139] ^ constantTable[145] ^ (constantTable[28] ^ constantTable[57]);
        indexTable[constantTable[6]] = constantTable[96] ^ constantTable[112];
        indexTable[constantTable[7]] = constantTable[231] ^ constantTable[164] ^ (constantTable[125] ^ constantTable[83]);
        indexTable[constantTable[8]] = constantTable[180] ^ constantTable[124] ^ (constantTable[141] ^ constantTable[106]);
        indexTable[constantTable[9]] = constantTable[21] + constantTable[22] - constantTable[42] + constantTable[168]
                ^ constantTable[149] + constantTable[30] - constantTable[103] + constantTable[12];
        indexTable[constantTable[10]] = constantTable[127] ^ constantTable[115] ^ (constantTable[204] ^ constantTable[142]);
        indexTable[constantTable[11]] = constantTable[219] ^ constantTable[200] ^ (constantTable[236] ^ constantTable[209]);
        indexTable[constantTable[15]] = constantTable[3] + constantTable[152] - constantTable[33] + constantTable[64]
                ^ constantTable[99] + constantTable[21] - constantTable[112] + constantTable[6];
        indexTable[constantTable[16]] = constantTable[203] ^ constantTable[170];
        indexTable[constantTable[17]] = constantTable[121] ^ constantTable[108];
        indexTable[constantTable[18]] = constantTable[55] ^ constantTable[38];
        indexTable[constantTable[19]] = constantTable[159] ^ constantTable[90] ^ (constantTable[161] ^ constantTable[146]);
        indexTable[constantTable[21]] = constantTable[67] + constantTable[33] - constantTable[155] + constantTable[182]
                ^ constantTable[112] + constantTable[98] - constantTable[332] + constantTable[36];
        indexTable[constantTable[23]] = constantTable[4] ^ constantTable[52];
        indexTable[constantTable[24]] = constantTable[10] ^ constantTable[31] ^ (constantTable[229] ^ constantTable[77]);
        indexTable[constantTable[25]] = constantTable[16] ^ constantTable[72];
        indexTable[constantTable[26]] = constantTable[81] ^ constantTable[93] ^ (constantTable[196] ^ constantTable[101]);
        indexTable[constantTable[27]] = constantTable[64] ^ constantTable[114] ^ (constantTable[39] ^ constantTable[98]);
        indexTable[constantTable[28]] = constantTable[241] ^ constantTable[197];
        indexTable[constantTable[29]] = constantTable[113] + constantTable[2] - constantTable[26] + constantTable[156]
                ^ constantTable[12] + constantTable[48] - constantTable[100] + constantTable[11];
        indexTable[constantTable[30]] = constantTable[209] ^ constantTable[120];
        indexTable[constantTable[31]] = constantTable[139] + constantTable[18] - constantTable[126] + constantTable[38]
                ^ constantTable[57] + constantTable[39] - constantTable[333] + constantTable[0];
        indexTable[constantTable[32]] = constantTable[88] + constantTable[77] - constantTable[91] + constantTable[2]
                ^ constantTable[24] + constantTable[166] - constantTable[81] + constantTable[90];
        indexTable[constantTable[35]] = constantTable[56] ^ constantTable[9] ^ (constantTable[31] ^ constantTable[30]);
        indexTable[constantTable[37]] = constantTable[4] ^ constantTable[41] ^ (constantTable[255] ^ constantTable[199]);
        indexTable[constantTable[38]] = constantTable[53] + constantTable[125] - constantTable[326] + constantTable[146]
                ^ constantTable[175] + constantTable[42] - constantTable[163] + constantTable[167];
        indexTable[constantTable[39]] = constantTable[131] + constantTable[125] - constantTable[148] + constantTable[152]
                ^ constantTable[11] + constantTable[68] - constantTable[5] + constantTable[42];
        indexTable[constantTable[40]] = constantTable[86] + constantTable[64] - constantTable[45] + constantTable[207]
                ^ constantTable[64] + constantTable[20] - constantTable[334] + constantTable[33];
        indexTable[constantTable[41]] = constantTable[254] ^ constantTable[94];
        indexTable[constantTable[48]] = constantTable[63] ^ constantTable[127] ^ (constantTable[138] ^ constantTable[203]);
        indexTable[constantTable[107]] = constantTable[33] ^ constantTable[147];
        indexTable[constantTable[66]] = constantTable[97] ^ constantTable[10];
        indexTable[constantTable[95]] = constantTable[154] ^ constantTable[56];
        indexTable[constantTable[147]] = constantTable[7] ^ constantTable[34];
        indexTable[constantTable[148]] = constantTable[37] ^ constantTable[112] ^ (constantTable[201] ^ constantTable[193]);
        indexTable[constantTable[149]] = constantTable[152] ^ constantTable[62];
        indexTable[constantTable[150]] = constantTable[1] ^ constantTable[149];
        indexTable[constantTable[140]] = constantTable[212] ^ constantTable[106];
        indexTable[constantTable[139]] = constantTable[35] ^ constantTable[93];
        indexTable[constantTable[143]] = constantTable[15] + constantTable[3] - constantTable[89] + constantTable[35]
                ^ constantTable[22] + constantTable[80] - constantTable[66] + constantTable[165];
        indexTable[constantTable[144]] = constantTable[181] ^ constantTable[142] ^ (constantTable[123] ^ constantTable[195]);
        indexTable[constantTable[145]] = constantTable[88] + constantTable[86] - constantTable[335] + constantTable[129]
                ^ constantTable[51] + constantTable[121] - constantTable[143] + constantTable[131];
        indexTable[constantTable[146]] = constantTable[256] ^ constantTable[68];
        indexTable[constantTable[132]] = constantTable[49] ^ constantTable[150];
        indexTable[constantTable[151]] = constantTable[65] ^ constantTable[81];
        indexTable[constantTable[152]] = constantTable[2] ^ constantTable[99] ^ (constantTable[251] ^ constantTable[171]);
        indexTable[constantTable[153]] = constantTable[44] ^ constantTable[37] ^ (constantTable[131] ^ constantTable[39]);
        indexTable[constantTable[96]] = constantTable[202] + constantTable[110] - constantTable[206] + constantTable[101]
                ^ constantTable[6] + constantTable[182] - constantTable[161] + constantTable[27];
    }

    // Picks one of the first two constants depending on the comparison and returns its lowest bit.
    private static boolean lookupFlag(final int index, final int slot) {
        int value;
        // Unlike the other test helpers, the true branch here is taken when the two values differ.
        // setFavoriteMenu negates the result to find slots equal to a gap value.
        if (isNotEqual(index, slot)) {
            value = constantTable[0];
            "".length();
            if (((106 + 136 - 163 + 83 ^ 69 + 91 - 115 + 91) & (0xd8 ^ 0xb3 ^ (0x59 ^ 0x18) ^ -" ".length())) > 0) {
                return ((8 ^ 0x1d ^ (0xe9 ^ 0xb3)) & (159 + 197 - 201 + 60 ^ 72 + 4 - -76 + 0 ^ -" ".length()) & 1) != 0;
            }
        } else {
            value = constantTable[1];
        }
        return (value & 1) != 0;
    }

    // Decodes Base64 text and decrypts it with a key derived by hashing the given key string.
    private static String decrypt(final String encrypted, final String key) {
        try {
            // The full digest is the key. The digest algorithm, the key algorithm and the cipher
            // come from stringTable entries 25, 26 and 27.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(stringTable[constantTable[25]]).digest(key.getBytes(StandardCharsets.UTF_8)), stringTable[constantTable[26]]);
            final Cipher cipher = Cipher.getInstance(stringTable[constantTable[27]]);
            // The mode is index 20, and that value must be a valid Cipher mode for the call to
            // succeed.
            cipher.init(indexTable[constantTable[20]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            // Any failure prints the stack trace and returns null, which the calling line in
            // initStrings stores as is.
            exception.printStackTrace();
            return null;
        }
    }
}
