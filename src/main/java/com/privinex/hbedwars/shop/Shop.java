/*
 * Builds and shows the item shop inventory for a player. open resolves a category and lays out
 * every category icon. It adds a band of filler panes with a marker for the active category, then
 * the category's items at their next level. For one configured category it also adds favorite
 * slots and load and hotbar-editor buttons. It records the inventory against this Shop in the shop
 * manager before showing it. Every config path, separator and layout number is read from static
 * tables that the static initializer fills in a fixed order, each table computed from the ones
 * before it.
 */
package com.privinex.hbedwars.shop;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.util.ItemBuilder;
import com.privinex.hbedwars.util.NBTEditor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * One instance per shop config; its name goes into the inventory title lookup and is written as
 * the NBT value on the hotbar editor item.
 */
public class Shop {

    /**
     * Supplies the language manager, player game data, shop manager, text formatting and utility
     * helpers that every item builder here uses.
     */
    private final BedWars plugin;

    /**
     * defaultCategory is a category key read from config, used by open(Player) and as the fallback
     * when a requested name matches no category; name is this shop's name as passed to the
     * constructor.
     */
    private final String defaultCategory, name;

    /**
     * Shop config holding the category section, the button item specs and the fixed slots of the
     * load and hotbar-editor buttons.
     */
    private final FileConfiguration config;
    /**
     * Keyed by each category's config section key; getCategory searches the values by their own
     * getName, and uses a key lookup only for the default fallback.
     */
    private final HashMap<String, ShopCategory> categories;

    /**
     * Flattened levels of every ShopItem in every category, built once in the constructor and
     * scanned in order by getShopItemByMaterial.
     */
    private final List<ShopItemLevel> itemLevelList;

    /**
     * integerType holds base constants from initIntegerType; integer holds values derived from
     * integerType and from string lengths, and is always read as integer[integerType[k]].
     */
    private static int[] integer, integerType;

    /**
     * reflectionType holds strings decoded from built-in data, including the digest, key and
     * cipher names the keyed decoders use; configNames holds the config paths, separators and
     * names those decoders produce, indexed like integer.
     */
    private static String[] configNames, reflectionType;

    // Builds the numeric and string tables that every config lookup below indexes into.
    static {
        // The order matters: initString reads integerType, initInteger reads integerType and
        // lengths of reflectionType entries, and integerRegister reads all three, so moving any
        // call earlier makes it read a null array and class loading fails with an
        // ExceptionInInitializerError.
        initIntegerType();
        initString();
        initInteger();
        integerRegister();
    }

    // Base64-decodes the input and XORs it with the key, the key index starting at the shared table offset.
    private static String xorDecrypt(String s, final String s2) {
        // The Base64 bytes are read back as UTF-8 text, so the XOR below runs on chars rather than
        // raw bytes.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        // n indexes the key and i the text; both start at the same offset and step together, and
        // the modulo wraps the key, so with a 3-char key n values 3, 4, 5 pick key chars 0, 1, 2
        // again.
        int n = integer[integerType[1]];
        final char[] charArray2 = s.toCharArray();
        // Text chars before the starting offset are skipped and never appear in the result.
        for (int i = integer[integerType[1]]; i < charArray2.length; ++i, ++n) {
            sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
        }
        return sb.toString();
    }

    public ShopCategory getCategory(final String categoryName) {
        // Compares the requested name against each category's own name ignoring case, in HashMap
        // iteration order, so if two categories share a name either one may be returned.
        final Iterator<ShopCategory> iterator = this.categories.values().iterator();
        while (iterator.hasNext()) {
            final ShopCategory shopCategory = iterator.next();
            if (shopCategory.getName().equalsIgnoreCase(categoryName)) {
                return shopCategory;
            }
        }
        // The fallback treats defaultCategory as a map key; HashMap.get gives null when no
        // category was loaded under that key.
        return this.categories.get(this.defaultCategory);
    }

    public void open(final Player player) {
        // Passes the default key as the requested name, so it also becomes the categoryName used
        // in the title path and in each item icon.
        this.open(player, this.defaultCategory);
    }

    private ItemStack getHotbarEditor(final Player player) {
        // The spec is one config string cut by a configured separator; String.split reads that
        // separator as a regular expression, and a spec with too few parts throws
        // ArrayIndexOutOfBoundsException.
        final String[] split = this.config.getString(Shop.configNames[integer[integerType[29]]]).split(Shop.configNames[integer[integerType[30]]]);
        // Parts at three fixed positions give material name, amount and data value; matchMaterial
        // gives null for an unknown name, a non-numeric part throws NumberFormatException, and the
        // data value is narrowed to a byte, so values outside -128 to 127 wrap.
        final ItemBuilder itemBuilder = new ItemBuilder(Material.matchMaterial(split[integer[integerType[1]]]), Integer.parseInt(split[integer[integerType[3]]]), (byte)Integer.parseInt(split[integer[integerType[0]]]));
        // The language is the one named in the player's stored game data, so the same button can
        // read differently for each player.
        final Language language = this.plugin.getLanguageManager().getLanguage(this.plugin.getGameManager().getData(player.getUniqueId()).getLanguage());
        itemBuilder.setName(this.plugin.text(player, language.getConfig().getString(Shop.configNames[integer[integerType[31]]])));
        // Each lore line from the language config is formatted for this player and appended in
        // list order.
        language.getConfig().getStringList(Shop.configNames[integer[integerType[10]]]).forEach(string -> itemBuilder.addLoreLine(this.plugin.text(player, string)));
        // keys is the NBT path handed to NBTEditor; only the slot at the shared first index is
        // filled here.
        final Object[] keys = new Object[integer[integerType[0]]];
        keys[integer[integerType[1]]] = Shop.configNames[integer[integerType[32]]];
        // Attributes are applied before build, and the shop name is written under that path on the
        // built item, which NBTEditor.set returns.
        return NBTEditor.set(itemBuilder.applyAttributes().build(), this.name, keys);
    }

    private ItemStack getLoadFavorite(final Player player) {
        // Same spec layout as the other buttons but cut by its own configured separator.
        final String[] split = this.config.getString(Shop.configNames[integer[integerType[18]]]).split(Shop.configNames[integer[integerType[7]]]);
        final ItemStack itemStack;
        // If the first part equals neither of two configured names it is read as a material spec;
        // otherwise a custom head is built from the first and another part, with the player's name
        // passed as well.
        if (!split[integer[integerType[1]]].equalsIgnoreCase(Shop.configNames[integer[integerType[19]]]) && !split[integer[integerType[1]]].equalsIgnoreCase(Shop.configNames[integer[integerType[20]]])) {
            // Here the data value is narrowed to a short rather than a byte, so the accepted range
            // is wider than in the other builders.
            itemStack = new ItemStack(Material.matchMaterial(split[integer[integerType[1]]]), Integer.parseInt(split[integer[integerType[3]]]), (short)Integer.parseInt(split[integer[integerType[0]]]));
        }
        else {
            itemStack = this.plugin.getUtil().getCustomHead(split[integer[integerType[1]]], split[integer[integerType[0]]], integer[integerType[0]], player.getName());
        }
        final ItemBuilder itemBuilder = new ItemBuilder(itemStack);
        final Language language = this.plugin.getLanguageManager().getLanguage(this.plugin.getGameManager().getData(player.getUniqueId()).getLanguage());
        itemBuilder.setName(this.plugin.text(player, language.getConfig().getString(Shop.configNames[integer[integerType[21]]])));
        language.getConfig().getStringList(Shop.configNames[integer[integerType[22]]]).forEach(s -> itemBuilder.addLoreLine(this.plugin.text(player, s)));
        final Object[] keys = new Object[integer[integerType[0]]];
        keys[integer[integerType[1]]] = Shop.configNames[integer[integerType[23]]];
        // Unlike the hotbar editor, the value written under the NBT path is the player's name, not
        // the shop name.
        return NBTEditor.set(itemBuilder.applyAttributes().build(), player.getName(), keys);
    }

    // Decrypts with a key derived from a digest of s2 cut down to the table length.
    private static String decryptShortKey(final String s, final String s2) {
        try {
            // The digest and key algorithm names come from reflectionType, and Arrays.copyOf cuts
            // the digest to a length from the integer table, padding with zero bytes if that
            // length is longer than the digest.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(reflectionType[integerType[124]]).digest(s2.getBytes(StandardCharsets.UTF_8)), integer[integerType[18]]), reflectionType[integerType[157]]);
            final Cipher cipher = Cipher.getInstance(reflectionType[integerType[107]]);
            // The cipher mode is taken from the integer table rather than a Cipher constant.
            cipher.init(integer[integerType[3]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public String getDefaultCategory() {
        return this.defaultCategory;
    }

    /**
     * Built like the other buttons but with no NBT tag; open places it once, over the filler slot
     * tied to the active category.
     */
    private ItemStack getInCategory(final Player player) {
        final String[] split = this.config.getString(Shop.configNames[integer[integerType[16]]]).split(Shop.configNames[integer[integerType[24]]]);
        final ItemBuilder itemBuilder = new ItemBuilder(Material.matchMaterial(split[integer[integerType[1]]]), Integer.parseInt(split[integer[integerType[3]]]), (byte)Integer.parseInt(split[integer[integerType[0]]]));
        final Language language = this.plugin.getLanguageManager().getLanguage(this.plugin.getGameManager().getData(player.getUniqueId()).getLanguage());
        itemBuilder.setName(this.plugin.text(player, language.getConfig().getString(Shop.configNames[integer[integerType[25]]])));
        language.getConfig().getStringList(Shop.configNames[integer[integerType[8]]]).forEach(string -> itemBuilder.addLoreLine(this.plugin.text(player, string)));
        return itemBuilder.applyAttributes().build();
    }

    private static String decryptBase(final String s, final String s2) {
        try {
            // Uses the whole digest of the key text as the key, then Base64-decodes the input and
            // decrypts it.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // integerType[2] is the length of two spaces, 2, which is the value of
            // Cipher.DECRYPT_MODE.
            cipher.init(integerType[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            // Failures are printed and returned as null, so the reflectionType slot being filled
            // stays null.
            exception.printStackTrace();
            return null;
        }
    }

    public HashMap<String, ShopCategory> getCategories() {
        // Returns the field itself, so changes made by a caller change what later calls to open
        // show.
        return this.categories;
    }

    public FileConfiguration getConfig() {
        return this.config;
    }

    public String getName() {
        return this.name;
    }

    private static void integerRegister() {
        // Each configNames entry is one reflectionType string decoded with another reflectionType
        // string as key, through xorDecrypt, decryptShortKey or decryptLongKey; those decoders
        // read integer and reflectionType, which is why this runs last in the static block.
        configNames = new String[integer[integerType[4]]];
        // Array length and every slot index come from integer[integerType[k]], so entries are
        // spread over the array rather than written in order.
        configNames[integer[integerType[1]]] = decryptShortKey(reflectionType[integerType[3]], reflectionType[integerType[5]]);
        configNames[integer[integerType[0]]] = xorDecrypt(reflectionType[integerType[6]], reflectionType[integerType[7]]);
        configNames[integer[integerType[3]]] = decryptShortKey(reflectionType[integerType[8]], reflectionType[integerType[9]]);
        configNames[integer[integerType[5]]] = decryptLongKey(reflectionType[integerType[10]], reflectionType[integerType[11]]);
        configNames[integer[integerType[6]]] = decryptLongKey(reflectionType[integerType[12]], reflectionType[integerType[13]]);
        configNames[integer[integerType[14]]] = decryptLongKey(reflectionType[integerType[15]], reflectionType[integerType[16]]);
        configNames[integer[integerType[15]]] = decryptLongKey(reflectionType[integerType[14]], reflectionType[integerType[17]]);
        configNames[integer[integerType[17]]] = decryptLongKey(reflectionType[integerType[18]], reflectionType[integerType[19]]);
        configNames[integer[integerType[18]]] = decryptLongKey(reflectionType[integerType[20]], reflectionType[integerType[21]]);
        configNames[integer[integerType[7]]] = decryptLongKey(reflectionType[integerType[22]], reflectionType[integerType[23]]);
        configNames[integer[integerType[19]]] = decryptShortKey(reflectionType[integerType[24]], reflectionType[integerType[25]]);
        configNames[integer[integerType[20]]] = xorDecrypt(reflectionType[integerType[26]], reflectionType[integerType[27]]);
        configNames[integer[integerType[21]]] = decryptLongKey(reflectionType[integerType[28]], reflectionType[integerType[29]]);
        configNames[integer[integerType[22]]] = decryptLongKey(reflectionType[integerType[30]], reflectionType[integerType[31]]);
        configNames[integer[integerType[23]]] = xorDecrypt(reflectionType[integerType[32]], reflectionType[integerType[33]]);
        configNames[integer[integerType[16]]] = decryptShortKey(reflectionType[integerType[34]], reflectionType[integerType[35]]);
        configNames[integer[integerType[24]]] = decryptLongKey(reflectionType[integerType[36]], reflectionType[integerType[37]]);
        configNames[integer[integerType[25]]] = decryptShortKey(reflectionType[integerType[4]], reflectionType[integerType[38]]);
        configNames[integer[integerType[8]]] = decryptLongKey(reflectionType[integerType[39]], reflectionType[integerType[40]]);
        configNames[integer[integerType[9]]] = decryptShortKey(reflectionType[integerType[41]], reflectionType[integerType[42]]);
        configNames[integer[integerType[26]]] = decryptLongKey(reflectionType[integerType[43]], reflectionType[integerType[44]]);
        configNames[integer[integerType[27]]] = decryptLongKey(reflectionType[integerType[45]], reflectionType[integerType[46]]);
        configNames[integer[integerType[28]]] = xorDecrypt(reflectionType[integerType[47]], reflectionType[integerType[48]]);
        configNames[integer[integerType[29]]] = decryptLongKey(reflectionType[integerType[49]], reflectionType[integerType[50]]);
        configNames[integer[integerType[30]]] = decryptShortKey(reflectionType[integerType[51]], reflectionType[integerType[52]]);
        configNames[integer[integerType[31]]] = decryptShortKey(reflectionType[integerType[53]], reflectionType[integerType[54]]);
        configNames[integer[integerType[10]]] = xorDecrypt(reflectionType[integerType[55]], reflectionType[integerType[56]]);
        configNames[integer[integerType[32]]] = xorDecrypt(reflectionType[integerType[57]], reflectionType[integerType[58]]);
        configNames[integer[integerType[33]]] = decryptLongKey(reflectionType[integerType[59]], reflectionType[integerType[60]]);
        configNames[integer[integerType[34]]] = decryptLongKey(reflectionType[integerType[61]], reflectionType[integerType[62]]);
        configNames[integer[integerType[35]]] = decryptShortKey(reflectionType[integerType[63]], reflectionType[integerType[64]]);
        configNames[integer[integerType[36]]] = xorDecrypt(reflectionType[integerType[65]], reflectionType[integerType[66]]);
        configNames[integer[integerType[37]]] = xorDecrypt(reflectionType[integerType[67]], reflectionType[integerType[68]]);
    }

    public ItemStack getFavorite(final Player player, final boolean b) {
        // Favorite placeholder button: name from one language key, lore from another, with the
        // same three-part spec as the other buttons.
        final String[] split = this.config.getString(Shop.configNames[integer[integerType[33]]]).split(Shop.configNames[integer[integerType[34]]]);
        final ItemBuilder itemBuilder = new ItemBuilder(Material.matchMaterial(split[integer[integerType[1]]]), Integer.parseInt(split[integer[integerType[3]]]), (byte)Integer.parseInt(split[integer[integerType[0]]]));
        final Language language = this.plugin.getLanguageManager().getLanguage(this.plugin.getGameManager().getData(player.getUniqueId()).getLanguage());
        itemBuilder.setName(this.plugin.text(player, language.getConfig().getString(Shop.configNames[integer[integerType[35]]])));
        // With b true the lore is a single line read as one string; with b false it is the full
        // list from a different key.
        if (b) {
            itemBuilder.addLoreLine(this.plugin.text(player, language.getConfig().getString(Shop.configNames[integer[integerType[36]]])));
        }
        else {
            language.getConfig().getStringList(Shop.configNames[integer[integerType[37]]]).forEach(s -> itemBuilder.addLoreLine(this.plugin.text(player, s)));
        }
        return itemBuilder.applyAttributes().build();
    }

    public void open(final Player player, final String categoryName) {
        // Player data drives both the language of the title and each item's next level.
        final HData data = this.plugin.getGameManager().getData(player.getUniqueId());
        // Names that match no category fall back to the default, but categoryName itself, not the
        // resolved category's name, still goes into the title path and the item icons.
        final ShopCategory category = this.getCategory(categoryName);
        // Size comes from the integer table and must be a multiple of nine for a chest inventory;
        // the title is looked up in the player's language config under a path built from
        // configured pieces around the shop name and the requested category name.
        final Inventory inventory = Bukkit.createInventory(null, integer[integerType[2]], this.plugin.getLanguageManager().getLanguage(data.getLanguage()).getConfig().getString(String.valueOf(Shop.configNames[integer[integerType[3]]]) + this.name + Shop.configNames[integer[integerType[5]]] + categoryName + Shop.configNames[integer[integerType[6]]]));
        // Each category icon goes to its own configured slot; two categories sharing a slot leave
        // whichever is placed later in map order.
        this.categories.values().forEach(shopCategory -> inventory.setItem(shopCategory.getCategorySlot(), shopCategory.icon(player)));
        // Fills a contiguous band of slots with the out-of-category item; the upper bound is
        // exclusive.
        for (int n = integer[integerType[7]]; n < integer[integerType[8]]; ++n) {
            inventory.setItem(n, this.getOutCategory(player));
        }
        // The marker goes at the active category's slot plus the band's start, replacing the
        // filler there when that index falls inside the band.
        inventory.setItem(category.getCategorySlot() + integer[integerType[7]], this.getInCategory(player));
        // n counts items from a configured start; because it only grows, it equals that start only
        // while the first item is handled.
        int n = integer[integerType[9]];
        for (final ShopItemInterface shopItemInterface : category.getShopItems().values()) {
            // When n reaches either of two configured values it jumps two ahead, the same rule the
            // placeholder loop below applies to slots.
            if (n == integer[integerType[10]] || n == integer[integerType[11]]) {
                n += 2;
            }
            // Items whose max level equals the configured marker value are favorite slots: the
            // placeholder grid is drawn once, then the player's chosen favorite, if any, is drawn
            // over it.
            if (shopItemInterface.getMaxLevel() == integer[integerType[12]]) {
                if (n == integer[integerType[9]]) {
                    // The boolean chosen from the integer table picks which lore form the
                    // placeholder gets.
                    final ItemStack favorite = this.getFavorite(player, integer[integerType[1]] != 0);
                    // The placeholders span slots from the same start as n up to an exclusive end.
                    for (int j = integer[integerType[9]]; j < integer[integerType[13]]; ++j) {
                        // When j hits a skip value k it becomes k + 2, that slot is filled, and
                        // the loop's own ++j moves on to k + 3, so slots k and k + 1 stay empty.
                        if (j == integer[integerType[10]] || j == integer[integerType[11]]) {
                            j += 2;
                        }
                        inventory.setItem(j, favorite);
                    }
                }
                // getFavorite(player) is called three times here, so the entry it returns must
                // stay the same between calls for the icon to match this check.
                if (shopItemInterface.getFavorite(player) != null) {
                    int id = shopItemInterface.getID();
                    // The ID is shifted past two gaps: above the first threshold it moves two
                    // slots, and the second test sees the already shifted value, so with
                    // thresholds 10 and 20 an ID of 19 becomes 21, passes the second test too and
                    // becomes 23.
                    if (id > integer[integerType[15]]) {
                        id += 2;
                    }
                    if (id > integer[integerType[16]]) {
                        id += 2;
                    }
                    // The start offset is then added, and the icon is the favorite's item at the
                    // player's next level, given the requested category name.
                    inventory.setItem(id + integer[integerType[9]], shopItemInterface.getFavorite(player).getItem(shopItemInterface.getFavorite(player).getNextLevel(data)).icon(player, categoryName));
                }
            }
            else {
                // Other items go straight to the slot equal to their ID, with no offset or gap
                // shift, showing the level that getNextLevel picks for this player.
                inventory.setItem(shopItemInterface.getID(), shopItemInterface.getItem(shopItemInterface.getNextLevel(data)).icon(player, categoryName));
            }
            // Every item advances n, whatever branch it took.
            ++n;
        }
        // Only the category whose name matches a configured name gets the load and hotbar-editor
        // buttons, at slots read as ints from the shop config; getInt gives 0 for a missing path.
        if (category.getName().equalsIgnoreCase(Shop.configNames[integer[integerType[14]]])) {
            inventory.setItem(this.config.getInt(Shop.configNames[integer[integerType[15]]]), this.getLoadFavorite(player));
            inventory.setItem(this.config.getInt(Shop.configNames[integer[integerType[17]]]), this.getHotbarEditor(player));
        }
        // The opened map is keyed by player, then by inventory, so one player can have several
        // shop inventories recorded; the inner map is created on first use.
        if (!this.plugin.getShopManager().getOpened().containsKey(player)) {
            this.plugin.getShopManager().getOpened().put(player, new HashMap<Inventory, Shop>());
        }
        // The entry is recorded before openInventory, so it already exists when the view is shown.
        this.plugin.getShopManager().getOpened().get(player).put(inventory, this);
        player.openInventory(inventory);
    }

    // Decrypts with a key made from the full digest of s2.
    private static String decryptLongKey(final String s, final String s2) {
        try {
            // Unlike decryptShortKey the digest is used whole, so its length sets the key size;
            // the digest, key and cipher names come from three reflectionType slots.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(reflectionType[integerType[1]]).digest(s2.getBytes(StandardCharsets.UTF_8)), reflectionType[integerType[0]]);
            final Cipher cipher = Cipher.getInstance(reflectionType[integerType[2]]);
            // As in decryptShortKey, the mode comes from the integer table.
            cipher.init(integer[integerType[3]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initString() {
        // Sized from integerType and filled slot by slot through the three base decoders, which
        // read only integerType, so this can run right after initIntegerType; each result, null
        // included when a decoder fails, lands in its slot.
        reflectionType = new String[integerType[162]];
        reflectionType[integerType[1]] = xorDecryptBase("", "");
        reflectionType[integerType[0]] = desDecryptBase("", "");
        reflectionType[integerType[2]] = desDecryptBase("", "");
        reflectionType[integerType[3]] = decryptBase("", "");
        reflectionType[integerType[5]] = decryptBase("", "");
        reflectionType[integerType[6]] = xorDecryptBase("", "");
        reflectionType[integerType[7]] = xorDecryptBase("", "");
        reflectionType[integerType[8]] = decryptBase("", "");
        reflectionType[integerType[9]] = decryptBase("", "");
        reflectionType[integerType[10]] = decryptBase("", "");
        reflectionType[integerType[11]] = xorDecryptBase("", "");
        reflectionType[integerType[12]] = xorDecryptBase("", "");
        reflectionType[integerType[13]] = desDecryptBase("", "");
        reflectionType[integerType[15]] = xorDecryptBase("", "");
        reflectionType[integerType[16]] = xorDecryptBase("", "");
        reflectionType[integerType[14]] = xorDecryptBase("", "");
        reflectionType[integerType[17]] = xorDecryptBase("", "");
        reflectionType[integerType[18]] = desDecryptBase("", "");
        reflectionType[integerType[19]] = decryptBase("", "");
        reflectionType[integerType[20]] = decryptBase("", "");
        reflectionType[integerType[21]] = desDecryptBase("", "");
        reflectionType[integerType[22]] = desDecryptBase("", "");
        reflectionType[integerType[23]] = decryptBase("", "");
        reflectionType[integerType[24]] = xorDecryptBase("", "");
        reflectionType[integerType[25]] = xorDecryptBase("", "");
        reflectionType[integerType[26]] = desDecryptBase("", "");
        reflectionType[integerType[27]] = xorDecryptBase("", "");
        reflectionType[integerType[28]] = xorDecryptBase("", "");
        reflectionType[integerType[29]] = desDecryptBase("", "");
        reflectionType[integerType[30]] = desDecryptBase("", "");
        reflectionType[integerType[31]] = xorDecryptBase("", "");
        reflectionType[integerType[32]] = xorDecryptBase("", "");
        reflectionType[integerType[33]] = decryptBase("", "");
        reflectionType[integerType[34]] = decryptBase("", "");
        reflectionType[integerType[35]] = desDecryptBase("", "");
        reflectionType[integerType[36]] = decryptBase("", "");
        reflectionType[integerType[37]] = xorDecryptBase("", "");
        reflectionType[integerType[4]] = xorDecryptBase("", "");
        reflectionType[integerType[38]] = xorDecryptBase("", "");
        reflectionType[integerType[39]] = decryptBase("", "");
        reflectionType[integerType[40]] = desDecryptBase("", "");
        reflectionType[integerType[41]] = xorDecryptBase("", "");
        reflectionType[integerType[42]] = desDecryptBase("", "");
        reflectionType[integerType[43]] = decryptBase("", "");
        reflectionType[integerType[44]] = desDecryptBase("", "");
        reflectionType[integerType[45]] = xorDecryptBase("", "");
        reflectionType[integerType[46]] = desDecryptBase("", "");
        reflectionType[integerType[47]] = decryptBase("", "");
        reflectionType[integerType[48]] = decryptBase("", "");
        reflectionType[integerType[49]] = decryptBase("", "");
        reflectionType[integerType[50]] = desDecryptBase("", "");
        reflectionType[integerType[51]] = decryptBase("", "");
        reflectionType[integerType[52]] = xorDecryptBase("", "");
        reflectionType[integerType[53]] = xorDecryptBase("", "");
        reflectionType[integerType[54]] = decryptBase("", "");
        reflectionType[integerType[55]] = decryptBase("", "");
        reflectionType[integerType[56]] = desDecryptBase("", "");
        reflectionType[integerType[57]] = xorDecryptBase("", "");
        reflectionType[integerType[58]] = xorDecryptBase("", "");
        reflectionType[integerType[59]] = decryptBase("", "");
        reflectionType[integerType[60]] = decryptBase("", "");
        reflectionType[integerType[61]] = desDecryptBase("", "");
        reflectionType[integerType[62]] = xorDecryptBase("", "");
        reflectionType[integerType[63]] = xorDecryptBase("", "");
        reflectionType[integerType[64]] = desDecryptBase("", "");
        reflectionType[integerType[65]] = xorDecryptBase("", "");
        reflectionType[integerType[66]] = decryptBase("", "");
        reflectionType[integerType[67]] = decryptBase("", "");
        reflectionType[integerType[68]] = decryptBase("", "");
        reflectionType[integerType[69]] = decryptBase("", "");
        reflectionType[integerType[70]] = xorDecryptBase("", "");
        reflectionType[integerType[71]] = desDecryptBase("", "");
        reflectionType[integerType[72]] = decryptBase("", "");
        reflectionType[integerType[73]] = xorDecryptBase("", "");
        reflectionType[integerType[74]] = desDecryptBase("", "");
        reflectionType[integerType[75]] = xorDecryptBase("", "");
        reflectionType[integerType[76]] = xorDecryptBase("", "");
        reflectionType[integerType[77]] = decryptBase("", "");
        reflectionType[integerType[78]] = desDecryptBase("", "");
        reflectionType[integerType[79]] = decryptBase("", "");
        reflectionType[integerType[80]] = decryptBase("", "");
        reflectionType[integerType[81]] = desDecryptBase("", "");
        reflectionType[integerType[89]] = decryptBase("", "");
        reflectionType[integerType[94]] = desDecryptBase("", "");
        reflectionType[integerType[95]] = decryptBase("", "");
        reflectionType[integerType[96]] = desDecryptBase("", "");
        reflectionType[integerType[97]] = decryptBase("", "");
        reflectionType[integerType[98]] = desDecryptBase("", "");
        reflectionType[integerType[102]] = desDecryptBase("", "");
        reflectionType[integerType[103]] = xorDecryptBase("", "");
        reflectionType[integerType[104]] = desDecryptBase("", "");
        reflectionType[integerType[105]] = decryptBase("", "");
        reflectionType[integerType[106]] = xorDecryptBase("", "");
        reflectionType[integerType[82]] = xorDecryptBase("", "");
        reflectionType[integerType[109]] = xorDecryptBase("", "");
        reflectionType[integerType[110]] = desDecryptBase("", "");
        reflectionType[integerType[111]] = desDecryptBase("", "");
        reflectionType[integerType[112]] = decryptBase("", "");
        reflectionType[integerType[113]] = decryptBase("", "");
        reflectionType[integerType[115]] = decryptBase("", "");
        reflectionType[integerType[116]] = xorDecryptBase("", "");
        reflectionType[integerType[117]] = decryptBase("", "");
        reflectionType[integerType[124]] = desDecryptBase("", "");
        reflectionType[integerType[157]] = desDecryptBase("", "");
        reflectionType[integerType[107]] = xorDecryptBase("", "");
        reflectionType[integerType[163]] = desDecryptBase("", "");
        reflectionType[integerType[93]] = decryptBase("", "");
        reflectionType[integerType[164]] = decryptBase("", "");
        reflectionType[integerType[108]] = xorDecryptBase("", "");
        reflectionType[integerType[165]] = desDecryptBase("", "");
        reflectionType[integerType[92]] = desDecryptBase("", "");
        reflectionType[integerType[161]] = xorDecryptBase("", "");
        reflectionType[integerType[169]] = decryptBase("", "");
        reflectionType[integerType[114]] = decryptBase("", "");
    }

    /**
     * Fields are assigned before the category loop because each ShopCategory receives this Shop
     * and may read them.
     */
    public Shop(final BedWars plugin, final String name, final FileConfiguration config) {
        this.plugin = plugin;
        this.config = config;
        this.categories = new HashMap<String, ShopCategory>();
        this.name = name;
        // The default category key comes from a fixed config path; getString gives null if the
        // path is absent.
        this.defaultCategory = config.getString(Shop.configNames[integer[integerType[1]]]);
        // Each key of the category section becomes one ShopCategory; getConfigurationSection gives
        // null for a missing section, and the loop then throws NullPointerException.
        for (final String s : config.getConfigurationSection(Shop.configNames[integer[integerType[0]]]).getKeys(integer[integerType[1]] != 0)) {
            this.categories.put(s, new ShopCategory(plugin, this, s));
        }
        // itemLevelList is assigned only after every category exists, then filled from their
        // items.
        this.itemLevelList = new ArrayList<ShopItemLevel>();
        this.categories.values().forEach(shopCategory -> shopCategory.getShopItems().values().forEach(shopItemInterface -> {
            // Only ShopItem instances add their levels; other ShopItemInterface kinds add nothing
            // to the material lookup.
            if (shopItemInterface instanceof ShopItem) this.itemLevelList.addAll(shopItemInterface.getLevels().values());
        }));
    }

    /**
     * Filler for the band in open; like getInCategory it carries no NBT tag.
     */
    private ItemStack getOutCategory(final Player player) {
        final String[] split = this.config.getString(Shop.configNames[integer[integerType[9]]]).split(Shop.configNames[integer[integerType[26]]]);
        final ItemBuilder itemBuilder = new ItemBuilder(Material.matchMaterial(split[integer[integerType[1]]]), Integer.parseInt(split[integer[integerType[3]]]), (byte)Integer.parseInt(split[integer[integerType[0]]]));
        final Language language = this.plugin.getLanguageManager().getLanguage(this.plugin.getGameManager().getData(player.getUniqueId()).getLanguage());
        itemBuilder.setName(this.plugin.text(player, language.getConfig().getString(Shop.configNames[integer[integerType[27]]])));
        language.getConfig().getStringList(Shop.configNames[integer[integerType[28]]]).forEach(s -> itemBuilder.addLoreLine(this.plugin.text(player, s)));
        return itemBuilder.applyAttributes().build();
    }

    private static String desDecryptBase(final String s, final String s2) {
        try {
            // The digest is cut to integerType[9] bytes, read from the base table alone, and used
            // as a DES key.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), integerType[9]), "DES");
            // A bare "DES" transformation takes the provider's default mode and padding, ECB with
            // PKCS5 padding in the standard Java provider.
            final Cipher cipher = Cipher.getInstance("DES");
            // Mode integerType[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(integerType[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            // Failures are printed and the slot being filled in reflectionType gets null.
            exception.printStackTrace();
            return null;
        }
    }

    public ShopItemLevel getShopItemByMaterial(final Material material) {
        // Linear scan in the order levels were collected; the first level whose material matches
        // wins, so a second level with the same material is never returned, and null comes back
        // when none matches.
        for (final ShopItemLevel shopItemLevel : this.itemLevelList) {
            if (shopItemLevel.getMaterial().equals(material)) {
                return shopItemLevel;
            }
        }
        return null;
    }

    // Base64-decodes the input and XORs it with the key, indexing only the base constant table.
    private static String xorDecryptBase(String s, final String s2) {
        // Same mechanics as xorDecrypt, but the start offset comes from integerType, so it works
        // before the integer table exists, as initString needs.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = integerType[1];
        final char[] charArray2 = s.toCharArray();
        for (int i = integerType[1]; i < charArray2.length; ++i, ++n) {
            sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
        }
        return sb.toString();
    }

    private static void initInteger() {
        // Sized from integerType; every entry is built from integerType values or from
        // reflectionType string lengths, so initString must already have run.
        integer = new int[integerType[38]];
        integer[integerType[1]] = (integerType[58] ^ integerType[30]) & (integerType[97] ^ integerType[114] ^ integerType[84]);
        // If this reflectionType slot were null, length() would throw NullPointerException during
        // class loading.
        integer[integerType[0]] = reflectionType[integerType[115]].length();
        integer[integerType[2]] = integerType[44] ^ integerType[27];
        integer[integerType[3]] = reflectionType[integerType[116]].length();
        integer[integerType[5]] = reflectionType[integerType[117]].length();
        integer[integerType[6]] = integerType[19] ^ integerType[15] ^ (integerType[97] ^ integerType[77]);
        integer[integerType[7]] = integerType[63] ^ integerType[54];
        integer[integerType[8]] = integerType[118] ^ integerType[119] ^ (integerType[120] ^ integerType[121]);
        // In Java + and - bind tighter than ^, so each side of the ^ is summed first and the two
        // sums are then XORed.
        integer[integerType[9]] = integerType[2] + integerType[122] - integerType[123] + integerType[11]
                ^ integerType[106] + integerType[40] - integerType[8] + integerType[68];
        integer[integerType[10]] = integerType[124] ^ integerType[83] ^ (integerType[33] ^ integerType[47]);
        integer[integerType[11]] = integerType[125] ^ integerType[126];
        // The negation makes this entry's sign the opposite of the AND of the two base values.
        integer[integerType[12]] = -(integerType[127] & integerType[128]);
        integer[integerType[13]] = integerType[47] + integerType[60] - integerType[117] + integerType[129]
                ^ integerType[11] + integerType[130] - integerType[131] + integerType[132];
        integer[integerType[15]] = integerType[0] ^ integerType[76] ^ (integerType[42] ^ integerType[112]);
        integer[integerType[16]] = integerType[116] ^ integerType[76] ^ (integerType[45] ^ integerType[11]);
        integer[integerType[14]] = integerType[95] ^ integerType[81];
        integer[integerType[17]] = integerType[133] ^ integerType[134] ^ (integerType[135] ^ integerType[91]);
        integer[integerType[18]] = integerType[135] ^ integerType[121] ^ (integerType[8] ^ integerType[47]);
        integer[integerType[19]] = integerType[21] ^ integerType[136] ^ (integerType[31] ^ integerType[136]);
        integer[integerType[20]] = integerType[98] + integerType[37] - integerType[20] + integerType[28]
                ^ integerType[95] + integerType[137] - integerType[138] + integerType[93];
        integer[integerType[21]] = integerType[48] ^ integerType[60];
        integer[integerType[22]] = integerType[124] + integerType[78] - integerType[139] + integerType[140]
                ^ (integerType[120] ^ integerType[141]);
        integer[integerType[23]] = integerType[142] ^ integerType[143] ^ (integerType[7] ^ integerType[109]);
        integer[integerType[24]] = integerType[144] ^ integerType[145] ^ (integerType[146] ^ integerType[91]);
        integer[integerType[25]] = integerType[35] ^ integerType[40] ^ (integerType[103] ^ integerType[66]);
        integer[integerType[26]] = integerType[145] + integerType[147] - integerType[148] + integerType[33]
                ^ integerType[63] + integerType[136] - integerType[148] + integerType[149];
        integer[integerType[27]] = integerType[140] ^ integerType[66] ^ (integerType[13] ^ integerType[45]);
        integer[integerType[28]] = integerType[90] + integerType[150] - integerType[151] + integerType[152]
                ^ integerType[153] + integerType[137] - integerType[154] + integerType[111];
        integer[integerType[29]] = integerType[155] ^ integerType[130];
        integer[integerType[30]] = integerType[140] ^ integerType[92];
        integer[integerType[31]] = integerType[46] + integerType[103] - integerType[136] + integerType[156]
                ^ integerType[92] + integerType[157] - integerType[82] + integerType[10];
        integer[integerType[32]] = integerType[158] ^ integerType[100];
        integer[integerType[33]] = integerType[143] + integerType[18] - integerType[3] + integerType[35]
                ^ integerType[159] + integerType[88] - integerType[133] + integerType[129];
        integer[integerType[34]] = integerType[88] ^ integerType[148] ^ (integerType[40] ^ integerType[14]);
        integer[integerType[35]] = integerType[160] + integerType[102] - integerType[102] + integerType[23]
                ^ integerType[45] + integerType[78] - integerType[161] + integerType[136];
        integer[integerType[36]] = integerType[4] ^ integerType[58];
        integer[integerType[37]] = integerType[10] ^ integerType[41];
        integer[integerType[4]] = integerType[162] ^ integerType[97] ^ (integerType[22] ^ integerType[17]);
    }

    private static void initIntegerType() {
        // Holds 170 entries; the highest index read anywhere in the class, 169, fits.
        integerType = new int[170];
        // Entries 0, 2 and 3 are the lengths of one, two and three spaces, so 1, 2 and 3, and need
        // no other table.
        integerType[0] = " ".length();
        // In a + b - c ^ d the sums run first, then the XOR, and the result is ANDed with the
        // second group, whose last term is minus one space's length.
        integerType[1] = (103 + 4 - -49 + 57 ^ 48 + 39 - 71 + 124) & (0x17 ^ 0x13 ^ (0x2a ^ 0x77) ^ -" ".length());
        integerType[2] = "  ".length();
        integerType[3] = "   ".length();
        integerType[4] = 0x52 ^ 0x25 ^ (0x58 ^ 0xa);
        integerType[5] = 0x26 ^ 0x22;
        integerType[6] = 0x7e ^ 0x7b;
        integerType[7] = 0xac ^ 0x8d ^ (0x21 ^ 6);
        integerType[8] = 135 + 127 - 218 + 96 ^ 96 + 122 - 158 + 79;
        integerType[9] = 0x5d ^ 0x1e ^ (0x40 ^ 0xb);
        integerType[10] = 0x9a ^ 0x93;
        integerType[11] = 0xb0 ^ 0xba;
        integerType[12] = 0xaf ^ 0xa4;
        integerType[13] = 0xac ^ 0xa0;
        integerType[14] = 0xb2 ^ 0xbd;
        integerType[15] = 0x23 ^ 6 ^ (0x89 ^ 0xa1);
        integerType[16] = 0x90 ^ 0x9e;
        integerType[17] = 0x45 ^ 0x55;
        integerType[18] = 36 + 99 - 12 + 10 ^ 113 + 56 - 167 + 146;
        integerType[19] = 0x77 ^ 0x65;
        integerType[20] = 0x2a ^ 0x39;
        integerType[21] = 0xa1 ^ 0xb9 ^ (0x88 ^ 0x84);
        integerType[22] = 0x39 ^ 0x62 ^ (0x3b ^ 0x75);
        integerType[23] = 0x2e ^ 0x38;
        integerType[24] = 8 ^ 0x1f;
        integerType[25] = 0x78 ^ 0x60;
        integerType[26] = 0x20 ^ 0x39;
        integerType[27] = 0x73 ^ 0x69;
        integerType[28] = 0xb9 ^ 0xa5 ^ (0x3d ^ 0x3a);
        integerType[29] = 0x17 ^ 0xb;
        integerType[30] = 40 + 102 - 98 + 123 ^ 185 + 167 - 233 + 67;
        integerType[31] = 78 + 111 - 135 + 88 ^ 116 + 50 - 69 + 47;
        integerType[32] = 0x97 ^ 0x88;
        integerType[33] = 16 + 52 - -24 + 40 ^ 47 + 50 - -41 + 26;
        integerType[34] = 0x19 ^ 0x38;
        integerType[35] = 0x46 ^ 0x64;
        integerType[36] = 0x7c ^ 0x5f;
        integerType[37] = 0x56 ^ 0x72;
        integerType[38] = 43 + 151 - 52 + 20 ^ 101 + 18 - 26 + 39;
        integerType[39] = 0x20 ^ 0x5b ^ (0x63 ^ 0x3f);
        integerType[40] = 0xc ^ 0x24;
        integerType[41] = 5 ^ 0x2c;
        integerType[42] = 0x55 ^ 0x7f;
        integerType[43] = 0x91 ^ 0xba;
        integerType[44] = 9 ^ 0x25;
        integerType[45] = 0x30 ^ 0x1d;
        integerType[46] = 0x93 ^ 0xbd;
        integerType[47] = 0x29 ^ 6;
        integerType[48] = 87 + 52 - -12 + 4 ^ 104 + 23 - 42 + 86;
        integerType[49] = 0x62 ^ 0x53;
        integerType[50] = 0xa8 ^ 0x9a;
        integerType[51] = 0x41 ^ 0x72;
        integerType[52] = 0xb1 ^ 0x85;
        integerType[53] = 0xba ^ 0xbd ^ (0x3b ^ 9);
        integerType[54] = 118 + 123 - 214 + 112 ^ 70 + 1 - 32 + 150;
        integerType[55] = 0x75 ^ 0x42;
        integerType[56] = 0xac ^ 0x94;
        integerType[57] = 1 ^ 0x38;
        integerType[58] = 0x7a ^ 0x40;
        integerType[59] = 0x16 ^ 0x18 ^ (0x15 ^ 0x20);
        integerType[60] = 0x6a ^ 0x63 ^ (0x8d ^ 0xb8);
        integerType[61] = 0x17 ^ 0x2a;
        integerType[62] = 0x86 ^ 0xb8;
        integerType[63] = 0x44 ^ 0x7b;
        integerType[64] = 0xac ^ 0xa6 ^ (0x5b ^ 0x11);
        integerType[65] = 0x1d ^ 3 ^ (0xc9 ^ 0x96);
        integerType[66] = 0xf4 ^ 0xb6;
        integerType[67] = 0xc1 ^ 0x82;
        integerType[68] = 0xee ^ 0xaa;
        integerType[69] = 0x8e ^ 0xc0 ^ (0x1c ^ 0x17);
        integerType[70] = 0x17 ^ 0x29 ^ (0x41 ^ 0x39);
        integerType[71] = 0x55 ^ 0x12;
        integerType[72] = 0x29 ^ 0x61;
        integerType[73] = 9 ^ 0x40;
        integerType[74] = 119 + 145 - 23 + 14 ^ 54 + 172 - 129 + 84;
        integerType[75] = 0x7b ^ 0x62 ^ (0xda ^ 0x88);
        integerType[76] = 0x41 ^ 0xd;
        integerType[77] = 6 ^ 0x41 ^ (6 ^ 0xc);
        integerType[78] = 29 + 71 - -3 + 144 ^ 1 + 30 - -91 + 63;
        integerType[79] = 0x51 ^ 0x1e;
        integerType[80] = 0xa0 ^ 0x82 ^ (0x7d ^ 0xf);
        integerType[81] = 0xa0 ^ 0x88 ^ (0x2a ^ 0x53);
        integerType[82] = 0xde ^ 0x9a ^ (0x57 ^ 0x4e);
        integerType[83] = 0x43 ^ 0x30;
        // Minus the length of one space, so -1.
        integerType[84] = -" ".length();
        integerType[85] = 130 + 61 - 59 + 60;
        integerType[86] = (0x35 ^ 0x24) + (0xa7 ^ 0xbb) - -(0x9f ^ 0xa0) + (0xbf ^ 0x9e);
        integerType[87] = (0x60 ^ 0x4e) + (13 + 133 - 119 + 138) - (52 + 86 - 136 + 150) + (19 + 10 - -44 + 63);
        integerType[88] = (0xc1 ^ 0xbd) + (0xea ^ 0xa2) - (150 + 155 - 200 + 80) + (106 + 51 - 29 + 3);
        integerType[89] = 0xd8 ^ 0x8a;
        integerType[90] = 133 + 75 - 200 + 185;
        integerType[91] = 156 + 69 - 85 + 57;
        integerType[92] = 0xf2 ^ 0x9c;
        integerType[93] = 0x5f ^ 0x7a ^ (0x79 ^ 0x36);
        integerType[94] = 0x38 ^ 0x6b;
        integerType[95] = 0x76 ^ 0x22;
        integerType[96] = 0xea ^ 0xbf;
        integerType[97] = 65 + 37 - 91 + 134 ^ 179 + 3 - 7 + 24;
        integerType[98] = 106 + 102 - 194 + 133 ^ 142 + 22 - 68 + 100;
        integerType[99] = 70 + 48 - 42 + 67;
        integerType[100] = 73 + 114 - 175 + 172;
        integerType[101] = 1 + 110 - 73 + 89 ^ (0x99 ^ 0x9e);
        integerType[102] = 0xda ^ 0x82;
        integerType[103] = 0x61 ^ 0x38;
        integerType[104] = 0x76 ^ 0x2c;
        integerType[105] = 0x4a ^ 0x11;
        integerType[106] = 0x52 ^ 0xe;
        integerType[107] = 0x19 ^ 2 ^ (0x39 ^ 0x4a);
        integerType[108] = 0x60 ^ 0xc;
        integerType[109] = 0x7f ^ 0x36 ^ (0xac ^ 0xbb);
        integerType[110] = 0x27 ^ 0x78;
        integerType[111] = 74 + 32 - -16 + 127 ^ 102 + 102 - 65 + 14;
        integerType[112] = 0xf3 ^ 0x8d ^ (0x6a ^ 0x75);
        integerType[113] = 0x57 ^ 0x35;
        integerType[114] = 0x5a ^ 0x2b;
        integerType[115] = 139 + 32 - 13 + 48 ^ 167 + 129 - 147 + 24;
        integerType[116] = 0x61 ^ 5;
        integerType[117] = 0x61 ^ 4;
        integerType[118] = 76 + 36 - 2 + 95;
        // Sums and differences of XOR pairs are evaluated left to right, each pair in its own
        // parentheses first.
        integerType[119] = "  ".length() + (0xb2 ^ 0xb8) - -(0xb9 ^ 0xc2) + (0xb3 ^ 0xb6);
        integerType[120] = 132 + 83 - 116 + 53 + (129 + 60 - 114 + 75) - (85 + 76 - 9 + 75) + (0x7b ^ 2);
        integerType[121] = 61 + 30 - -60 + 0;
        integerType[122] = (0xf8 ^ 0x8a) + (147 + 3 - 67 + 72) - (53 + 39 - -26 + 12) + (0x3c ^ 0xd);
        integerType[123] = -(0x94 ^ 0xa6 ^ (0x5f ^ 0x67));
        integerType[124] = 77 + 152 - 183 + 185 ^ 113 + 23 - 93 + 86;
        integerType[125] = 89 + 34 - 9 + 32 + (0xd8 ^ 0xc4) - (29 + 68 - 33 + 84) + (0xc3 ^ 0xba);
        integerType[126] = (0xf9 ^ 0xab) + (0xcf ^ 0x80) - (15 + 136 - 92 + 82) + (5 + 17 - -124 + 10);
        // ~x & y clears the bits of y that are set in x, and ANDing with -1 keeps every bit, so
        // only the outer negation changes the value.
        integerType[127] = -(-" ".length() & (~0x366 & 0x7b7f));
        integerType[128] = -" ".length() & (~0x400 & 0x7fff);
        integerType[129] = 0x50 ^ 0x5e ^ (0xde ^ 0xad);
        integerType[130] = 139 + 103 - 227 + 143;
        integerType[131] = (0xd8 ^ 0xb8) + (0xe0 ^ 0xc7) - (0x1f ^ 0) + (0x20 ^ 3);
        integerType[132] = (0xa4 ^ 0xc5) + (0x62 ^ 0x1c) - (0x68 ^ 0x25) + ((0xb0 ^ 0x97) & ~(0x65 ^ 0x42));
        integerType[133] = 50 + 123 - 74 + 47 + (123 + 34 - 54 + 24) - (49 + 174 - 47 + 34) + (2 + 65 - -86 + 13);
        integerType[134] = (0x33 ^ 0x78) + (27 + 96 - 109 + 128) - (0xc2 ^ 0xac) + (0x71 ^ 0x54);
        integerType[135] = (0xd7 ^ 0x98) + (0x88 ^ 0xc1) - (0x68 ^ 0x45) + (0xfc ^ 0xb0);
        integerType[136] = 0x57 ^ 0x41 ^ (0xa ^ 0x6b);
        integerType[137] = (0x62 ^ 0x49) + (97 + 79 - 87 + 38) - (0xc9 ^ 0xa3) + (0xe5 ^ 0xa6);
        integerType[138] = (0xca ^ 0x8c) + (0xde ^ 0x88) - (0x32 ^ 8) + (0xd5 ^ 0x82);
        integerType[139] = 137 + 156 - 180 + 58;
        integerType[140] = 0x28 ^ 0x5e;
        integerType[141] = 157 + 112 - 231 + 144;
        integerType[142] = (0xd6 ^ 0xbe) + (0xac ^ 0x94) - -(0x8c ^ 0x94) + (0xa9 ^ 0xb3);
        integerType[143] = (0x12 ^ 0x14) + (0x79 ^ 0x74) - -(0xbb ^ 0x80) + (0x2a ^ 0x1c);
        integerType[144] = (0x2c ^ 0xb) + (146 + 170 - 311 + 186) - (0x16 ^ 0x66) + (0x38 ^ 0x5c);
        integerType[145] = 113 + 102 - 199 + 145;
        integerType[146] = 79 + 71 - 1 + 25;
        integerType[147] = 130 + 18 - 24 + 30;
        integerType[148] = (0xaf ^ 0xa0) + (0x48 ^ 0x7a) - (0x61 ^ 0x56) + (37 + 126 - 55 + 62);
        integerType[149] = (0x6c ^ 0x79) + (41 + 91 - 101 + 115) - (0xe7 ^ 0xc5) + (0x33 ^ 0x1f);
        integerType[150] = 22 + 205 - 50 + 29;
        integerType[151] = ~0x78c0 & 0x79fd;
        integerType[152] = 0x4f ^ 0x53 ^ (3 ^ 0x61);
        integerType[153] = 0xd1 ^ 0xad;
        integerType[154] = 98 + 23 - 11 + 43;
        integerType[155] = 135 + 69 - 71 + 4;
        integerType[156] = (0x5b ^ 0x74) + (124 + 14 - 93 + 88) - (0xc8 ^ 0x9f) + (0xb7 ^ 0x9c);
        // These base entries are also read as indices into reflectionType and integer elsewhere,
        // so changing one moves where other tables read.
        integerType[157] = 0xf7 ^ 0x90;
        integerType[158] = (0xb4 ^ 0xa8) + (0x41 ^ 3) - -(0xa6 ^ 0xba) + (0x32 ^ 0x1b);
        integerType[159] = (0x49 ^ 0x45) + (0x13 ^ 0xa) - (0x6b ^ 0x7f) + (0x5d ^ 0x2c);
        integerType[160] = (0x3e ^ 0x30) + (5 ^ 0x6e) - (0x6a ^ 0x3a) + (0x2e ^ 0x70);
        integerType[161] = 0xca ^ 0xa5;
        integerType[162] = 0x5a ^ 0x28;
        integerType[163] = 193 + 162 - 123 + 8 ^ 11 + 121 - 96 + 117;
        integerType[164] = " ".length() ^ (0x4e ^ 0x24);
        integerType[165] = 0xee ^ 0x83 ^ (0x5d ^ 0x6a) & ~(0x26 ^ 0x11);
        integerType[166] = 30 + 60 - -16 + 27;
        integerType[167] = (0x71 ^ 0x63) + (0x20 ^ 0x42) - (0x79 ^ 0x16) + (8 + 78 - -33 + 62);
        integerType[168] = (0x83 ^ 0xb2) + (0x1f ^ 0x4e) - (0xa8 ^ 0x96) + (11 + 88 - -3 + 28);
        integerType[169] = 0xeb ^ 0x9b;
    }
}
