package com.privinex.hbedwars.shop;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.util.ItemBuilder;
import com.privinex.hbedwars.util.NBTEditor;
import com.cryptomorin.xseries.XMaterial;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * A class responsible for managing all game shops.
 *
 * @see Shop
 */
public class ShopManager implements Listener {

    private final BedWars plugin;
    /**
     * The per-player map of inventory to shop is how a click is traced back to the shop that drew
     * the inventory.
     */
    private final HashMap<Player, HashMap<Inventory, Shop>> opened;
    /**
     * Shop name per player while the hotbar menu is open. It is used to redraw that menu and
     * return to its shop.
     */
    private final HashMap<Player, String> openedHotbar;
    /**
     * A pick waiting for its target slot, per player. It is set by the first hotbar click and
     * removed once placed.
     */
    private final HashMap<Player, String> clickedSlot;
    private static String[] fillerStrings;
    private static int[] intTable;
    private static String[] stringTable;
    private static int[] indexTable;

    /**
     * Handles a player's click in an inventory.
     *
     * @param event The click event
     */
    @EventHandler
    public void onClick(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        HData data = plugin.getGameManager().getData(player.getUniqueId());

        Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());
        // Menu titles are localized, so the title is compared, ignoring case, against the string
        // in the clicking player's own language.
        if (isTrue(isNonZero(event.getInventory().getTitle().equalsIgnoreCase(language.getConfig()
                .getString(stringTable[intTable[indexTable[42]]])) ? 1 : 0) ? 1 : 0)) {
            select: {
                if (isTrue(isNotNull(event.getCurrentItem()) ? 1 : 0)
                        && isTrue(isZero(event.getCurrentItem().getType()
                        .equals(XMaterial.AIR.parseMaterial()) ? 1 : 0) ? 1 : 0)) {
                    ItemStack stack = event.getCurrentItem();
                    // A linear scan over a fixed slot range finds the clicked slot's offset. A
                    // slot outside the range ends the scan with no change.
                    int i = intTable[indexTable[43]];
                    do {
                        if (!isTrue(isLess(i, intTable[indexTable[44]]) ? 1 : 0)) {
                            break select;
                        }
                        if (isTrue(isEqual(event.getSlot(), i) ? 1 : 0)) {
                            // Map the clicked slot to its favorite index
                            int position = i - intTable[indexTable[43]];
                            // Each threshold the position reaches removes two slots. A position
                            // past both thresholds is lowered by four, which skips the slots in
                            // the range that do not hold favorites.
                            if (isTrue(isAtLeast(position, intTable[indexTable[12]]) ? 1 : 0)) {
                                position -= 2;
                            }
                            if (isTrue(isAtLeast(position, intTable[indexTable[49]]) ? 1 : 0)) {
                                position -= 2;
                            }

                            Object[] containsPath = new Object[intTable[indexTable[0]]];
                            containsPath[intTable[indexTable[1]]] = stringTable[intTable[indexTable[50]]];
                            // Only items carrying this tag can be placed as favorites. Any other
                            // item leaves the select block and the click is cancelled.
                            if (isTrue(isNonZero(NBTEditor.contains(stack, containsPath) ? 1 : 0) ? 1 : 0)) {
                                Object[] valuePath = new Object[intTable[indexTable[0]]];
                                valuePath[intTable[indexTable[1]]] = stringTable[intTable[indexTable[51]]];
                                String item = NBTEditor.getString(stack, valuePath);
                                if (isTrue(isNonZero(data.getFavoriteShop().contains(item) ? 1 : 0) ? 1 : 0)) {
                                    int x = intTable[indexTable[1]];
                                    while (isTrue(isLess(x, intTable[indexTable[52]]) ? 1 : 0)) {
                                        if (isTrue(isNonZero(data.getFavoriteShop().get(x)
                                                .equalsIgnoreCase(item) ? 1 : 0) ? 1 : 0)) {
                                            // Any earlier entry holding the same item, compared
                                            // ignoring case, is overwritten with a fixed table
                                            // value before the item is placed. This keeps the item
                                            // in one favorite position only. The scan is bounded
                                            // by a table value, not by the list size.
                                            data.getFavoriteShop().set(x, stringTable[intTable[indexTable[53]]]);
                                            fillerStrings[indexTable[57]].length();
                                        }
                                        x++;
                                        fillerStrings[indexTable[58]].length();
                                        "".length();
                                        if (isPositive(-(indexTable[59] ^ indexTable[60]
                                                ^ (indexTable[20] ^ indexTable[6])))) {
                                            return;
                                        }
                                    }
                                }
                                // List.set replaces an existing element and never grows the list,
                                // so the computed position must already lie inside the favorite
                                // list.
                                data.getFavoriteShop().set(position, item);
                                fillerStrings[indexTable[61]].length();
                                // The shop chosen by the arena vote is reopened so the favorites
                                // row is drawn again with the item in its new place.
                                plugin.getShopManager().getShop(data.getArena().getShopVote().get()).open(player);
                                fillerStrings[indexTable[62]].length();
                                "".length();
                                if (isNotPositive(fillerStrings[indexTable[63]].length())) {
                                    return;
                                }
                            }
                            break select;
                        }
                        i++;
                        fillerStrings[indexTable[64]].length();
                        "".length();
                    } while (!intsAtLeast(fillerStrings[indexTable[65]].length(),
                            (indexTable[66] ^ indexTable[56] ^ (indexTable[50] ^ indexTable[34]))
                            & (indexTable[67] ^ indexTable[68] ^ (indexTable[69] ^ indexTable[70])
                            ^ -fillerStrings[indexTable[71]].length())));
                    return;
                }
            }

            // Clicks that leave the select block by a break reach this line, so the item cannot be
            // moved out of the menu.
            event.setCancelled(intTable[indexTable[0]] != 0);
            fillerStrings[indexTable[72]].length();
            "".length();
            if (intsDiffer(fillerStrings[indexTable[73]].length(),
                    (indexTable[46] ^ indexTable[62] ^ (indexTable[74] ^ indexTable[72])) & (indexTable[75]
                    + indexTable[76] - indexTable[77] + indexTable[78]
                    ^ indexTable[79] + indexTable[80] - indexTable[81] + indexTable[82]
                    ^ -fillerStrings[indexTable[46]].length()))) {
                return;
            }
        } else if (isTrue(isNonZero(opened.containsKey(player) ? 1 : 0) ? 1 : 0)
                && isTrue(isNonZero(opened.get(player).containsKey(event.getInventory()) ? 1 : 0) ? 1 : 0)) {
            if (isTrue(isNotNull(event.getCurrentItem()) ? 1 : 0)
                    && isTrue(isZero(event.getCurrentItem().getType()
                    .equals(XMaterial.AIR.parseMaterial()) ? 1 : 0) ? 1 : 0)) {
                // The shop is looked up per player and per inventory, so two players with the same
                // shop open are handled separately.
                Shop shop = opened.get(player).get(event.getInventory());
                ItemStack stack = event.getCurrentItem();

                Object[] loadPath = new Object[intTable[indexTable[0]]];
                loadPath[intTable[indexTable[1]]] = stringTable[intTable[indexTable[54]]];
                if (isTrue(isNonZero(NBTEditor.contains(stack, loadPath) ? 1 : 0) ? 1 : 0)) {
                    // Because line 244 stores a future deadline, a deadline still ahead of the
                    // current time means the player must wait, and nothing is fetched.
                    if (isTrue(isNegative(compareLongs(System.currentTimeMillis(), data.getLastShopRequest())) ? 1 : 0)) {
                        // Whole seconds left, truncated and clamped at zero. For example, 1,999 ms
                        // left shows 1 second, and a deadline that passed between the two clock
                        // reads shows 0 rather than a negative count.
                        int secondLeft = (int) Math.max((data.getLastShopRequest() - System.currentTimeMillis()) / 1000L, 0L);

                        String[] placeholders = new String[intTable[indexTable[33]]];
                        placeholders[intTable[indexTable[1]]] = stringTable[intTable[indexTable[55]]];
                        placeholders[intTable[indexTable[0]]] = plugin.getUtil().timeFormat(secondLeft, data);
                        placeholders[intTable[indexTable[20]]] = stringTable[intTable[indexTable[49]]];
                        placeholders[intTable[indexTable[22]]] = plugin.getUtil().secondFormat(secondLeft);
                        language.send(player, LanguageProvider.SHOP_LOAD_COOLDOWN, placeholders);
                        fillerStrings[indexTable[83]].length();
                        "".length();
                        if (intsEqual(fillerStrings[indexTable[79]].length(),
                                fillerStrings[indexTable[84]].length())) {
                            return;
                        }
                    } else {
                        String uuid = getUUID(player.getName());

                        // The label lets the catch block jump straight to closing the inventory
                        // and setting the cooldown.
                        request: {
                            // A null UUID skips the request and sends the load-error message, then
                            // falls through to the cooldown.
                            if (isTrue(isNotNull(uuid) ? 1 : 0)) {
                                try {
                                    URL url = new URL(stringTable[intTable[indexTable[56]]] + uuid
                                            + stringTable[intTable[indexTable[57]]]);
                                    // The remote response is read as UTF-8 JSON. The URL is the
                                    // player's UUID placed between two fixed table strings.
                                    JSONObject stream = (JSONObject) new JSONParser()
                                            .parse(new InputStreamReader(url.openConnection().getInputStream(),
                                                    StandardCharsets.UTF_8));

                                    JSONObject user = (JSONObject) ((JSONObject) stream.get(stringTable[intTable[indexTable[58]]]))
                                            .get(stringTable[intTable[indexTable[61]]]);

                                    if (isTrue(isNonZero(user.containsKey(stringTable[intTable[indexTable[62]]]) ? 1 : 0) ? 1 : 0)) {
                                        JSONObject profile = (JSONObject) new JSONParser()
                                                .parse(user.get(stringTable[intTable[indexTable[43]]]).toString());

                                        if (isTrue(isNonZero(profile.containsKey(stringTable[intTable[indexTable[63]]]) ? 1 : 0) ? 1 : 0)) {
                                            String[] items = profile.get(stringTable[intTable[indexTable[52]]])
                                                    .toString().split(stringTable[intTable[indexTable[64]]]);
                                            int i = intTable[indexTable[1]];
                                            while (isTrue(isLess(i, items.length) ? 1 : 0)) {
                                                // Entries from the fetched profile overwrite the
                                                // favorite list by index. List.set does not grow a
                                                // list, so the stored list must be at least as long
                                                // as the split result. Entries past the split length
                                                // keep their old values.
                                                data.getFavoriteShop().set(i, items[i]);
                                                fillerStrings[indexTable[85]].length();
                                                i++;
                                                fillerStrings[indexTable[86]].length();
                                                "".length();
                                                if (intsEqual(fillerStrings[indexTable[87]].length(),
                                                        -fillerStrings[indexTable[88]].length())) {
                                                    return;
                                                }
                                            }
                                        }
                                        if (isTrue(isNonZero(profile.containsKey(stringTable[intTable[indexTable[65]]]) ? 1 : 0) ? 1 : 0)) {
                                            String[] items = profile.get(stringTable[intTable[indexTable[71]]])
                                                    .toString().split(stringTable[intTable[indexTable[72]]]);
                                            int i = intTable[indexTable[1]];
                                            while (isTrue(isLess(i, items.length) ? 1 : 0)) {
                                                // The same rule applies as for the favorite shop
                                                // list: the list is overwritten by index and is
                                                // never resized.
                                                data.getFavoriteSlots().set(i, items[i]);
                                                fillerStrings[indexTable[89]].length();
                                                i++;
                                                fillerStrings[indexTable[47]].length();
                                                "".length();
                                                if (isPositive(-fillerStrings[indexTable[34]].length())) {
                                                    return;
                                                }
                                            }
                                        }

                                        // The success message is sent only when the expected key
                                        // is present. A response without it changes nothing and
                                        // sends no message, but it still triggers the cooldown.
                                        language.send(player, LanguageProvider.SHOP_LOAD,
                                                new String[intTable[indexTable[1]]]);
                                    }
                                } catch (IOException | ParseException e) {
                                    // Only I/O and parse failures are caught here. Only the
                                    // message is logged, and the player is told the load failed.
                                    plugin.getLogger().log(Level.SEVERE, e.getMessage());
                                    language.send(player, LanguageProvider.SHOP_LOAD_ERROR,
                                            new String[intTable[indexTable[1]]]);
                                    fillerStrings[indexTable[91]].length();
                                    "".length();
                                    if (intsEqual((indexTable[36] + indexTable[6] - indexTable[92]
                                            + indexTable[74] ^ (indexTable[71] ^ indexTable[93]))
                                            & (indexTable[94] + indexTable[66] - indexTable[68] + indexTable[95]
                                            ^ indexTable[21] + indexTable[96] - indexTable[77] + indexTable[40]
                                            ^ -fillerStrings[indexTable[97]].length()),
                                            -fillerStrings[indexTable[98]].length())) {
                                        return;
                                    }
                                    break request;
                                }
                                fillerStrings[indexTable[90]].length();
                                "".length();
                                if (isPresent(null)) {
                                    return;
                                }
                            } else {
                                language.send(player, LanguageProvider.SHOP_LOAD_ERROR,
                                        new String[intTable[indexTable[1]]]);
                            }
                        }

                        player.closeInventory();
                        // The stored value is a deadline, not the time of the last request: now
                        // plus 3,600,000 ms, which is one hour. Every path through the request
                        // block reaches this line, so a success, a missing UUID and a failed
                        // request all start the same one-hour wait.
                        data.setLastShopRequest(System.currentTimeMillis() + 3600000L);
                        fillerStrings[indexTable[99]].length();
                        "".length();
                        if (isPresent(null)) {
                            return;
                        }
                    }
                } else {
                    Object[] hotbarPath = new Object[intTable[indexTable[0]]];
                    hotbarPath[intTable[indexTable[1]]] = stringTable[intTable[indexTable[73]]];
                    if (isTrue(isNonZero(NBTEditor.contains(stack, hotbarPath) ? 1 : 0) ? 1 : 0)) {
                        // The current shop's name is passed on so the hotbar menu can later return
                        // to this shop.
                        openHotbarMenu(player, shop.getName());
                        fillerStrings[indexTable[100]].length();
                        "".length();
                        if (isPresent(null)) {
                            return;
                        }
                    } else {
                        Object[] categoryPath = new Object[intTable[indexTable[0]]];
                        categoryPath[intTable[indexTable[1]]] = stringTable[intTable[indexTable[46]]];
                        // A shift-click on an item with this tag is handled here first, so it
                        // never reaches the purchase branch below.
                        if (isTrue(isNonZero(NBTEditor.contains(stack, categoryPath) ? 1 : 0) ? 1 : 0)
                                && isTrue(isNonZero(event.isShiftClick() ? 1 : 0) ? 1 : 0)) {
                            Object[] categoryValuePath = new Object[intTable[indexTable[0]]];
                            categoryValuePath[intTable[indexTable[1]]] = stringTable[intTable[indexTable[83]]];
                            String category = NBTEditor.getString(stack, categoryValuePath);

                            Object[] itemPath = new Object[intTable[indexTable[0]]];
                            itemPath[intTable[indexTable[1]]] = stringTable[intTable[indexTable[79]]];
                            if (isTrue(isNonZero(NBTEditor.contains(stack, itemPath) ? 1 : 0) ? 1 : 0)) {
                                ShopCategory cat = shop.getCategory(category);
                                Object[] itemValuePath = new Object[intTable[indexTable[0]]];
                                itemValuePath[intTable[indexTable[1]]] = stringTable[intTable[indexTable[84]]];
                                ShopItemInterface shopItem = cat.getItem(NBTEditor.getString(stack, itemValuePath));
                                // slot counts the entries before the first case-insensitive match.
                                // For example, with favorites [a, b, c] and item b, slot ends at
                                // 1.
                                int slot = intTable[indexTable[1]];
                                Iterator<String> iterator = data.getFavoriteShop().iterator();
                                while (isTrue(isNonZero(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                                    String favorite = iterator.next();
                                    if (!isTrue(isNonZero(favorite.equalsIgnoreCase(shopItem.getName()) ? 1 : 0) ? 1 : 0)) {
                                        slot++;
                                        fillerStrings[indexTable[103]].length();
                                        "".length();
                                        if (intsBelow(indexTable[104] ^ indexTable[67]
                                                ^ (indexTable[105] ^ indexTable[106]),
                                                indexTable[107] + indexTable[94] - indexTable[68]
                                                + indexTable[7] ^ indexTable[108] + indexTable[109]
                                                - indexTable[75] + indexTable[31])) {
                                            return;
                                        }
                                        continue;
                                    }
                                    fillerStrings[indexTable[74]].length();
                                    "".length();
                                    if (isTrue((indexTable[101] ^ indexTable[102])
                                            & (indexTable[98] ^ indexTable[88] ^ indexTable[45]))) {
                                        return;
                                    }
                                    break;
                                }
                                data.getFavoriteShop().set(slot, stringTable[intTable[indexTable[85]]]);
                                fillerStrings[indexTable[110]].length();
                                // Only the clicked slot is redrawn with the updated favorite icon,
                                // and the rest of the menu is left as it is.
                                event.getInventory().setItem(event.getSlot(), shop.getFavorite(player,
                                        intTable[indexTable[1]] != 0));
                            }
                            fillerStrings[indexTable[111]].length();
                            "".length();
                            if (isBelowZero(fillerStrings[indexTable[112]].length())) {
                                return;
                            }
                        } else {
                            Object[] purchaseCategoryPath = new Object[intTable[indexTable[0]]];
                            purchaseCategoryPath[intTable[indexTable[1]]] = stringTable[intTable[indexTable[86]]];
                            if (isTrue(isNonZero(NBTEditor.contains(stack, purchaseCategoryPath) ? 1 : 0) ? 1 : 0)) {
                                Object[] purchaseCategoryValuePath = new Object[intTable[indexTable[0]]];
                                purchaseCategoryValuePath[intTable[indexTable[1]]] = stringTable[intTable[indexTable[87]]];
                                String category = NBTEditor.getString(stack, purchaseCategoryValuePath);
                                ShopCategory cat = shop.getCategory(category);
                                Object[] purchaseItemPath = new Object[intTable[indexTable[0]]];
                                purchaseItemPath[intTable[indexTable[1]]] = stringTable[intTable[indexTable[88]]];
                                ShopItemInterface shopItem = cat.getItem(NBTEditor.getString(stack, purchaseItemPath));

                                // An item name that does not resolve gives null and the click is
                                // ignored. Only items passing the level check can be bought or set
                                // as favorite.
                                if (isTrue(isNotNull(shopItem) ? 1 : 0)
                                        && isTrue(reaches(shopItem.getMaxLevel(), intTable[indexTable[89]]) ? 1 : 0)) {
                                    // On a purchasable item, a shift-click opens the favorite menu
                                    // instead of buying.
                                    if (isTrue(isNonZero(event.isShiftClick() ? 1 : 0) ? 1 : 0)) {
                                        setFavoriteMenu(player, shopItem);
                                        fillerStrings[indexTable[93]].length();
                                        "".length();
                                        if (isNotNegative(indexTable[9] + indexTable[4] - indexTable[33]
                                                + indexTable[87] ^ indexTable[64] + indexTable[113]
                                                - indexTable[56] + indexTable[86])) {
                                            return;
                                        }
                                    } else {
                                        // The level offered is the one after the player's current
                                        // level, as tracked per player in data.
                                        ShopItemLevel item = shopItem.getItem(shopItem.getNextLevel(data));

                                        // The shortfall shown is the buy amount minus what the
                                        // player holds. For example, a price of 24 with 10 in the
                                        // inventory shows 14.
                                        if (isTrue(isLess(item.getAmount(player), item.getBuyAmount()) ? 1 : 0)) {
                                            plugin.getSoundManager().getSound(stringTable[intTable[indexTable[47]]]).play(player);

                                            String[] placeholders = new String[intTable[indexTable[33]]];
                                            placeholders[intTable[indexTable[1]]] = stringTable[intTable[indexTable[34]]];
                                            placeholders[intTable[indexTable[0]]] = String.valueOf(item.getBuyAmount()
                                                    - item.getAmount(player));
                                            placeholders[intTable[indexTable[20]]] = stringTable[intTable[indexTable[90]]];
                                            placeholders[intTable[indexTable[22]]] = plugin.getUtil()
                                                    .getMaterialName(data.getLanguage(),
                                                    item.getBuyMaterial(), item.getBuyAmount());
                                            language.send(player, LanguageProvider.SHOP_INSUFFICIENT, placeholders);
                                            fillerStrings[indexTable[114]].length();
                                            "".length();
                                            if (isNotNegative(fillerStrings[indexTable[115]].length())) {
                                                return;
                                            }
                                        } else {
                                            // Bukkit reports -1 here when the click was not a
                                            // number-key press. give receives the raw value.
                                            int hotbarButton = event.getHotbarButton();
                                            // give reports whether the purchase went through. On
                                            // false, nothing is recorded, no icon is redrawn and
                                            // no message is sent.
                                            if (isTrue(isNonZero(item.give(player, hotbarButton) ? 1 : 0) ? 1 : 0)) {
                                                // The bought level is written to the cache before
                                                // the next level is looked up at line 362.
                                                // getNextLevel takes the same data, so moving this
                                                // write after that lookup could change which level's
                                                // icon is drawn.
                                                data.getShopCache().getItemLevel().put(shopItem, item.getLevel());
                                                fillerStrings[indexTable[116]].length();
                                                Inventory inventory = event.getInventory();
                                                int slot = event.getSlot();
                                                ShopItemLevel nextItem = shopItem.getItem(shopItem.getNextLevel(data));
                                                String slotToNumber;
                                                // Unlike the title check at the top, this comparison
                                                // is case-sensitive and uses a fallback string when
                                                // the config path is missing. That fallback decides
                                                // which of the two values is drawn on the next icon.
                                                if (isTrue(isNonZero(event.getInventory().getTitle()
                                                        .equals(language.getConfig().getString(
                                                        stringTable[intTable[indexTable[91]]],
                                                        stringTable[intTable[indexTable[97]]])) ? 1 : 0) ? 1 : 0)) {
                                                    slotToNumber = stringTable[intTable[indexTable[98]]];
                                                    fillerStrings[indexTable[117]].length();
                                                    "".length();
                                                    if (intsAbove(fillerStrings[indexTable[2]].length(),
                                                            indexTable[118] + indexTable[19] - indexTable[119]
                                                            + indexTable[80] ^ indexTable[120] + indexTable[111]
                                                            - indexTable[121] + indexTable[32])) {
                                                        return;
                                                    }
                                                } else {
                                                    // The category read from the item is required here.
                                                    // A null category throws instead of drawing an icon.
                                                    slotToNumber = Objects.requireNonNull(category);
                                                }
                                                inventory.setItem(slot, nextItem.icon(player, slotToNumber));

                                                String[] placeholders = new String[intTable[indexTable[20]]];
                                                placeholders[intTable[indexTable[1]]] = stringTable[intTable[indexTable[99]]];
                                                placeholders[intTable[indexTable[0]]] = ChatColor.stripColor(stack.getItemMeta()
                                                        .getDisplayName());
                                                language.send(player, LanguageProvider.SHOP_PURCHASE, placeholders);
                                                player.updateInventory();
                                            }
                                        }
                                    }
                                }
                                fillerStrings[indexTable[122]].length();
                                "".length();
                                if (intsAtMost(indexTable[123] ^ indexTable[124]
                                        ^ (indexTable[9] ^ indexTable[87]),
                                        indexTable[36] ^ indexTable[3] ^ (indexTable[57] ^ indexTable[25]))) {
                                    return;
                                }
                            } else {
                                Object[] openCategoryPath = new Object[intTable[indexTable[0]]];
                                openCategoryPath[intTable[indexTable[1]]] = stringTable[intTable[indexTable[100]]];
                                if (isTrue(isNonZero(NBTEditor.contains(stack, openCategoryPath) ? 1 : 0) ? 1 : 0)) {
                                    Object[] openCategoryValuePath = new Object[intTable[indexTable[0]]];
                                    openCategoryValuePath[intTable[indexTable[1]]] = stringTable[intTable[indexTable[74]]];
                                    shop.open(player, NBTEditor.getString(stack, openCategoryValuePath));
                                }
                            }
                        }
                    }
                }
            }
            // Every click in a shop menu sets the cancel flag here, whatever branch ran, including
            // clicks on empty slots.
            event.setCancelled(intTable[indexTable[0]] != 0);
            fillerStrings[indexTable[125]].length();
            "".length();
            if (intsDiffer(indexTable[31] ^ indexTable[11] ^ (indexTable[63] ^ indexTable[22]),
                    fillerStrings[indexTable[78]].length())) {
                return;
            }
        } else if (isTrue(isNonZero(openedHotbar.containsKey(player) ? 1 : 0) ? 1 : 0)) {
            ItemStack stack = event.getCurrentItem();

            // Moving a hotbar entry takes two clicks. The first click stores the picked value in
            // clickedSlot, and the second click places it. While a pick is pending, the other
            // hotbar buttons below are not checked, and a click outside the target range keeps the
            // pick pending.
            if (isTrue(isNonZero(this.clickedSlot.containsKey(player) ? 1 : 0) ? 1 : 0)) {
                if (isTrue(isNotBelow(event.getSlot(), intTable[indexTable[34]]) ? 1 : 0)
                        && isTrue(isBelow(event.getSlot(), intTable[indexTable[44]]) ? 1 : 0)) {
                    // The index is the slot minus the start of the target range, so the first slot
                    // of the range writes index 0. The pending pick is removed before the menu is
                    // redrawn, so the next click starts a new pick.
                    data.getFavoriteSlots().set(event.getSlot() - intTable[indexTable[34]], this.clickedSlot.get(player));
                    fillerStrings[indexTable[126]].length();
                    this.clickedSlot.remove(player);
                    fillerStrings[indexTable[127]].length();
                    // The stored shop name is reused so the redrawn menu still returns to the same
                    // shop.
                    openHotbarMenu(player, openedHotbar.get(player));
                    fillerStrings[indexTable[128]].length();
                    "".length();
                    if (isPresent(null)) {
                        return;
                    }
                }
            } else if (isTrue(isNotNull(stack) ? 1 : 0)
                    && isTrue(isZero(stack.getType().equals(XMaterial.AIR.parseMaterial()) ? 1 : 0) ? 1 : 0)) {
                Object[] returnPath = new Object[intTable[indexTable[0]]];
                returnPath[intTable[indexTable[1]]] = stringTable[intTable[indexTable[44]]];
                if (isTrue(isNonZero(NBTEditor.contains(stack, returnPath) ? 1 : 0) ? 1 : 0)) {
                    Object[] returnValuePath = new Object[intTable[indexTable[0]]];
                    returnValuePath[intTable[indexTable[1]]] = stringTable[intTable[indexTable[103]]];
                    // The shop name stored on the item decides which shop is reopened, not the
                    // shop that was open before.
                    getShop(NBTEditor.getString(stack, returnValuePath)).open(player);
                    fillerStrings[indexTable[108]].length();
                    "".length();
                    if (isNotNegative(fillerStrings[indexTable[129]].length())) {
                        return;
                    }
                } else {
                    Object[] restorePath = new Object[intTable[indexTable[0]]];
                    restorePath[intTable[indexTable[1]]] = stringTable[intTable[indexTable[110]]];
                    if (isTrue(isNonZero(NBTEditor.contains(stack, restorePath) ? 1 : 0) ? 1 : 0)) {
                        // The list is cleared before the defaults are added, so it ends up holding
                        // only the defaults, in array order. Any array element not assigned below
                        // is added as null.
                        data.getFavoriteSlots().clear();
                        List<String> favoriteSlots = data.getFavoriteSlots();
                        String[] defaults = new String[intTable[indexTable[51]]];
                        defaults[intTable[indexTable[1]]] = stringTable[intTable[indexTable[111]]];
                        defaults[intTable[indexTable[0]]] = stringTable[intTable[indexTable[112]]];
                        defaults[intTable[indexTable[20]]] = stringTable[intTable[indexTable[93]]];
                        defaults[intTable[indexTable[22]]] = stringTable[intTable[indexTable[114]]];
                        defaults[intTable[indexTable[33]]] = stringTable[intTable[indexTable[115]]];
                        defaults[intTable[indexTable[36]]] = stringTable[intTable[indexTable[116]]];
                        defaults[intTable[indexTable[12]]] = stringTable[intTable[indexTable[117]]];
                        defaults[intTable[indexTable[42]]] = stringTable[intTable[indexTable[2]]];
                        defaults[intTable[indexTable[50]]] = stringTable[intTable[indexTable[122]]];
                        favoriteSlots.addAll(Arrays.asList(defaults));
                        fillerStrings[indexTable[130]].length();
                        Object[] restoreValuePath = new Object[intTable[indexTable[0]]];
                        restoreValuePath[intTable[indexTable[1]]] = stringTable[intTable[indexTable[125]]];
                        // The menu is redrawn from the shop name stored on the restore item.
                        openHotbarMenu(player, NBTEditor.getString(stack, restoreValuePath));
                        fillerStrings[indexTable[3]].length();
                        "".length();
                        if (intsEqual(indexTable[96] + indexTable[125] - indexTable[109] + indexTable[131]
                                ^ indexTable[132] + indexTable[133] - indexTable[134] + indexTable[78],
                                fillerStrings[indexTable[4]].length())) {
                            return;
                        }
                    } else {
                        Object[] resetPath = new Object[intTable[indexTable[0]]];
                        resetPath[intTable[indexTable[1]]] = stringTable[intTable[indexTable[78]]];
                        if (isTrue(isNonZero(NBTEditor.contains(stack, resetPath) ? 1 : 0) ? 1 : 0)) {
                            Object[] resetValuePath = new Object[intTable[indexTable[0]]];
                            resetValuePath[intTable[indexTable[1]]] = stringTable[intTable[indexTable[126]]];
                            int slot = NBTEditor.getInt(stack, resetValuePath);
                            data.getFavoriteSlots().set(slot, stringTable[intTable[indexTable[127]]]);
                            fillerStrings[indexTable[5]].length();
                            // The same range offset as line 425 is applied in reverse. The stored
                            // int is therefore an index into the favorite slots, and the inventory
                            // slot is that index plus the start of the range.
                            event.getInventory().setItem(intTable[indexTable[34]] + slot, null);
                            fillerStrings[indexTable[6]].length();
                            "".length();
                            if (intsAbove((indexTable[57] ^ indexTable[83]
                                    ^ (indexTable[135] ^ indexTable[136])) & (indexTable[137] ^ indexTable[138]
                                    ^ (indexTable[139] ^ indexTable[129]) ^ -fillerStrings[indexTable[7]].length()),
                                    fillerStrings[indexTable[8]].length())) {
                                return;
                            }
                        } else {
                            Object[] selectPath = new Object[intTable[indexTable[0]]];
                            selectPath[intTable[indexTable[1]]] = stringTable[intTable[indexTable[128]]];
                            // A pick is accepted only from the selectable slot range. The same tag
                            // on an item outside that range does nothing.
                            if (isTrue(isNonZero(NBTEditor.contains(stack, selectPath) ? 1 : 0) ? 1 : 0)
                                    && isTrue(isNotBelow(event.getSlot(), intTable[indexTable[43]]) ? 1 : 0)
                                    && isTrue(isBelow(event.getSlot(), intTable[indexTable[72]]) ? 1 : 0)) {
                                Object[] selectValuePath = new Object[intTable[indexTable[0]]];
                                selectValuePath[intTable[indexTable[1]]] = stringTable[intTable[indexTable[108]]];
                                this.clickedSlot.put(player, NBTEditor.getString(stack, selectValuePath));
                                fillerStrings[indexTable[9]].length();
                                // The scan marks every empty or air slot in the target range with
                                // a red pane named and described from the player's language.
                                // Occupied slots are left as they are, which shows the player
                                // where the picked entry can go.
                                int i = intTable[indexTable[34]];
                                while (isTrue(isBelow(i, intTable[indexTable[44]]) ? 1 : 0)) {
                                    ItemStack item = event.getInventory().getItem(i);
                                    if (isTrue(isNotNull(item) ? 1 : 0)
                                            && isTrue(isZero(item.getType().equals(XMaterial.AIR.parseMaterial()) ? 1 : 0) ? 1 : 0)) {
                                        fillerStrings[indexTable[10]].length();
                                        "".length();
                                        if (intsBelow((indexTable[140] ^ indexTable[125])
                                                & (indexTable[141] ^ indexTable[142] ^ indexTable[45]),
                                                fillerStrings[indexTable[11]].length())) {
                                            return;
                                        }
                                    } else {
                                        ItemBuilder builder = new ItemBuilder(XMaterial.RED_STAINED_GLASS_PANE);
                                        builder.setName(plugin.text(player, language.getString(stringTable[intTable[indexTable[129]]])));
                                        fillerStrings[indexTable[15]].length();

                                        language.getList(stringTable[intTable[indexTable[130]]]).forEach(message -> {
                                            builder.addLoreLine(plugin.text(player, message));
                                            fillerStrings[indexTable[320]].length();
                                        });
                                        event.getInventory().setItem(i, builder.applyAttributes().build());
                                    }
                                    i++;
                                    fillerStrings[indexTable[16]].length();
                                    "".length();
                                    if (intsEqual(fillerStrings[indexTable[17]].length(),
                                            -fillerStrings[indexTable[18]].length())) {
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Hotbar menu clicks are cancelled in the same way, so nothing can be taken out of it.
            event.setCancelled(intTable[indexTable[0]] != 0);
        }
    }
}
