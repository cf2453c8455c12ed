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

public class ShopManager implements Listener {

    private final HashMap<String, Shop> shops;
    private final HashMap<Player, String> clickedSlot, openedHotbar;
    /**
     * Per player, maps each open inventory to the shop it belongs to.
     */
    private final HashMap<Player, HashMap<Inventory, Shop>> opened;

    private final BedWars plugin;
    private final File directory;

    private static String[] fillerStrings;
    private static int[] numbers;
    private static String[] strings;
    private static int[] indexes;

    // Fills the lookup tables used for constants and texts
    static {
        initIndexes();
        initFillerStrings();
        initNumbers();
        initStrings();
    }

    /**
     * Builds a shop's hotbar menu in this order: previous and next buttons, one icon per
     * configured category, the upgrades item, the favorites row, then filler slots. It then opens
     * the menu and records the shop name for the player. The player must have loaded data, and the
     * shop must exist, because both are dereferenced without checks.
     */
    private void openHotbarMenu(Player player, String name) {
        HData playerData = plugin.getGameManager().getData(player.getUniqueId());
        HConfiguration config = plugin.getLanguageManager().getLanguage(playerData.getLanguage()).getConfig();
        Inventory inventory = Bukkit.createInventory(null, numbers[indexes[2]], config.getString(strings[numbers[indexes[3]]]));
        Shop shop = this.getShop(name);
        FileConfiguration shopConfig = shop.getConfig();

        int prevSlot = shopConfig.getInt(strings[numbers[indexes[4]]]);
        ItemStack prevItem = this.loadHotbarItem(player, name, strings[numbers[indexes[5]]]);
        Object[] prevKeys = new Object[numbers[indexes[0]]];
        prevKeys[numbers[indexes[1]]] = strings[numbers[indexes[6]]];
        // Tags the button in NBT with the shop name under the key held in prevKeys.
        inventory.setItem(prevSlot, NBTEditor.set(prevItem, name, prevKeys));

        int nextSlot = shopConfig.getInt(strings[numbers[indexes[7]]]);
        ItemStack nextItem = this.loadHotbarItem(player, name, strings[numbers[indexes[8]]]);
        Object[] nextKeys = new Object[numbers[indexes[0]]];
        nextKeys[numbers[indexes[1]]] = strings[numbers[indexes[9]]];
        inventory.setItem(nextSlot, NBTEditor.set(nextItem, name, nextKeys));

        Iterator iterator = shopConfig.getConfigurationSection(strings[numbers[indexes[10]]])
                .getKeys(numbers[indexes[1]] != 0).iterator();
        while (isTrue(isNonZero(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            String section = (String) iterator.next();
            ShopCategory category = shop.getCategory(section);

            // A configured key with no matching category in the shop gets no icon.
            if (isTrue(isNull(category) ? 1 : 0)) {
                fillerStrings[indexes[1]].length();
                "".length();
                if (intsMatch(indexes[11] ^ indexes[12] ^ (indexes[13] ^ indexes[14]),
                        fillerStrings[indexes[0]].length())) {
                    return;
                }
                continue;
            }

            // The slot key is built as prefix, section name and suffix, so each category reads its
            // own slot entry.
            int slot = shopConfig.getInt(String.valueOf(new StringBuilder()
                    .append(strings[numbers[indexes[11]]]).append(section)
                    .append(strings[numbers[indexes[15]]])));
            ItemStack item = category.icon(player);
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(plugin.text(player, config.getString(String.valueOf(new StringBuilder()
                    .append(strings[numbers[indexes[16]]]).append(category.getName())
                    .append(strings[numbers[indexes[17]]])))));

            List<String> lore = new ArrayList<>();

            config.getStringList(String.valueOf(new StringBuilder()
                    .append(strings[numbers[indexes[18]]]).append(category.getName())
                    .append(strings[numbers[indexes[19]]])))
                    .forEach(str -> {
                        lore.add(plugin.text(player, str));
                        fillerStrings[indexes[317]].length();
                    });

            meta.setLore(lore);
            item.setItemMeta(meta);
            fillerStrings[indexes[20]].length();
            String categoryName = category.getName();
            Object[] categoryKeys = new Object[numbers[indexes[0]]];
            categoryKeys[numbers[indexes[1]]] = strings[numbers[indexes[21]]];
            inventory.setItem(slot, NBTEditor.set(item, categoryName, categoryKeys));
            fillerStrings[indexes[22]].length();
            "".length();
            if (isNotNull(null)) {
                return;
            }
        }

        int next = shopConfig.getInt(strings[numbers[indexes[23]]]);
        ItemStack upgradesItem = this.loadHotbarItem(player, name, strings[numbers[indexes[24]]]);

        String upgradesTag = strings[numbers[indexes[25]]];
        Object[] upgradesKeys = new Object[numbers[indexes[0]]];
        upgradesKeys[numbers[indexes[1]]] = strings[numbers[indexes[26]]];

        inventory.setItem(next, NBTEditor.set(upgradesItem, upgradesTag, upgradesKeys));
        // Counts favorites seen so far; each favorite goes at the base slot plus this count and
        // carries the count in its NBT.
        int maxItemsLine = numbers[indexes[1]];

        Iterator favorites = playerData.getFavoriteSlots().iterator();
        while (isTrue(isNonZero(favorites.hasNext() ? 1 : 0) ? 1 : 0)) {
            String favorite = (String) favorites.next();
            if (isTrue(isZero(favorite.equalsIgnoreCase(strings[numbers[indexes[27]]]) ? 1 : 0) ? 1 : 0)) {
                if (isTrue(isNonZero(favorite.equalsIgnoreCase(strings[numbers[indexes[28]]]) ? 1 : 0) ? 1 : 0)) {
                    String cached = shop.getConfig().getString(strings[numbers[indexes[29]]]);
                    // The stored value is split into material name, amount and data value. A
                    // non-numeric amount or data field throws NumberFormatException, and too few
                    // fields throws ArrayIndexOutOfBoundsException, which ends the whole menu
                    // build.
                    String[] args = cached.split(strings[numbers[indexes[30]]]);

                    ItemStack item = new ItemStack(Material.matchMaterial(args[numbers[indexes[1]]]),
                            Integer.parseInt(args[numbers[indexes[20]]]),
                            (short) (byte) Integer.parseInt(args[numbers[indexes[0]]]));

                    ItemMeta meta = item.getItemMeta();
                    meta.setDisplayName(plugin.text(player, config.getString(strings[numbers[indexes[31]]])));
                    List<String> lore = new ArrayList<>();

                    config.getStringList(strings[numbers[indexes[32]]])
                            .forEach(str -> {
                                lore.add(plugin.text(player, str));
                                fillerStrings[indexes[336]].length();
                            });

                    meta.setLore(lore);
                    item.setItemMeta(meta);
                    fillerStrings[indexes[33]].length();

                    // For example, with a base of 10 the third favorite lands in slot 12 and
                    // carries line 2.
                    int slot = numbers[indexes[34]] + maxItemsLine;
                    Integer line = maxItemsLine;
                    Object[] keys = new Object[numbers[indexes[0]]];
                    keys[numbers[indexes[1]]] = strings[numbers[indexes[35]]];
                    inventory.setItem(slot, NBTEditor.set(item, line, keys));
                    fillerStrings[indexes[36]].length();
                    "".length();
                    if (isNotNull(null)) {
                        return;
                    }
                }
                else {
                    // Unlike the category loop, this result is not null-checked, so every favorite
                    // must name an existing category.
                    ShopCategory category = shop.getCategory(favorite);
                    ItemStack favIcon = category.icon(player);
                    ItemMeta meta = favIcon.getItemMeta();
                    meta.setDisplayName(plugin.text(player, config.getString(String.valueOf(new StringBuilder()
                            .append(strings[numbers[indexes[37]]])
                            .append(category.getName())
                            .append(strings[numbers[indexes[38]]])))));

                    List<String> lore = new ArrayList<>();

                    // Each list element is cast to String, so a non-string entry throws
                    // ClassCastException.
                    config.getList(String.valueOf(new StringBuilder()
                            .append(strings[numbers[indexes[39]]])
                            .append(category.getName())
                            .append(strings[numbers[indexes[40]]])))
                            .forEach(line -> {
                                lore.add(plugin.text(player, (String) line));
                                fillerStrings[indexes[54]].length();
                            });
                    meta.setLore(lore);
                    favIcon.setItemMeta(meta);
                    fillerStrings[indexes[12]].length();

                    int slot = numbers[indexes[34]] + maxItemsLine;
                    Integer line = maxItemsLine;
                    Object[] keys = new Object[numbers[indexes[0]]];
                    keys[numbers[indexes[1]]] = strings[numbers[indexes[41]]];
                    inventory.setItem(slot, NBTEditor.set(favIcon, line, keys));
                }
            }

            // The counter advances for every favorite, including ones skipped by the first check,
            // so each favorite keeps the slot matching its list position.
            ++maxItemsLine;
            fillerStrings[indexes[42]].length();
            "".length();
            if (isTrue(fillerStrings[indexes[43]].length()
                    & (fillerStrings[indexes[44]].length() ^ indexes[45]))) {
                return;
            }
        }

        // Fills every slot from the start index up to, but not including, the end index. This runs
        // after the icons, so it overwrites anything already in that range.
        int i = numbers[indexes[46]];
        while (isTrue(isLess(i, numbers[indexes[47]]) ? 1 : 0)) {
            inventory.setItem(i, this.loadHotbarItem(player, name, strings[numbers[indexes[48]]]));
            ++i;
            fillerStrings[indexes[49]].length();
            "".length();
            if (isNegative(fillerStrings[indexes[50]].length())) {
                return;
            }
        }

        // The menu is opened before the name is recorded. A player who already had an entry is
        // overwritten, because the map holds one shop name per player.
        player.openInventory(inventory);
        fillerStrings[indexes[51]].length();
        openedHotbar.put(player, name);
        fillerStrings[indexes[52]].length();
    }

    public HashMap<String, Shop> getShops() {
        return shops;
    }

    /**
     * Queries a web service with the user name and the current time in whole seconds (5999 ms
     * gives 5). It returns one field of the JSON reply as text. It blocks the calling thread and
     * returns null on I/O or parse failure. A reply without that field throws
     * NullPointerException, which is not caught.
     */
    private String getUUID(String user) {
        try {
            URL url = new URL(String.valueOf(new StringBuilder()
                    .append(strings[numbers[indexes[151]]]).append(user)
                    .append(strings[numbers[indexes[152]]]).append(System.currentTimeMillis() / 1000L)));
            JSONObject object = (JSONObject) new JSONParser()
                    .parse(new InputStreamReader(url.openConnection().getInputStream(), StandardCharsets.UTF_8));
            return object.get(strings[numbers[indexes[153]]]).toString();
        }
        catch (IOException | ParseException ex) {
            return null;
        }
    }

    /**
     * The result is the low bit of one of two table entries, picked by whether the two ints match.
     */
    private static boolean intsMatchFlag(int i, int i1) {
        int i2;
        if (intsMatch(i, i1)) {
            i2 = indexes[0];
            "".length();
            if (((162 + 192 - 260 + 107 ^ 97 + 44 - 75 + 102) & (38 + 25 - -18 + 46 ^ (0x9e ^ 0x80) ^ -" ".length()))
                    != 0) {
                return ((0x6b ^ 0x33 ^ (0xe7 ^ 0x9f)) & (154 + 0 - 42 + 53 ^ 22 + 25 - 1 + 87 ^ -" ".length()) & 1) != 0;
            }
        } else {
            i2 = indexes[1];
        }
        return (i2 & 1) != 0;
    }

    private static int longCompare(long l, long l1) {
        return compareLongs(l, l1);
    }
}
