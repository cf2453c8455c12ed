/*
 * Describes one level of an upgrade that moves an arena team's generator island to its next level,
 * priced in a configured material and amount. The constructor reads the price, icon material and
 * icon data from the upgrade's configuration and writes any missing display-name and lore entries
 * into each language file. icon builds the shop item for one viewer, choosing texts from how many
 * of the buy material they carry and what their team already owns. purchase charges the buyer,
 * records the level in the team's upgrade cache, advances the island and tells every team member.
 * Every literal key and text comes from static tables that the static initializer must build in a
 * fixed order.
 */
package com.privinex.hbedwars.upgrades.types;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.arena.generator.GeneratorIsland;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.upgrades.UpgradeCategory;
import com.privinex.hbedwars.upgrades.UpgradeItem;
import com.privinex.hbedwars.upgrades.UpgradeItemLevel;
import com.privinex.hbedwars.util.NBTEditor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * One instance stands for a single level of a single upgrade item inside a category. All config
 * keys are built from the category name and this level's name, so two levels that share a name in
 * the same category read and write the same entries. Instances keep only final fields after
 * construction, and the static tables are filled once when the class loads.
 */
public class UpgradeIslandGenerator implements UpgradeItemLevel {

    /**
     * Plugin handle used to reach the language manager, game manager, utilities and text
     * formatting.
     */
    private final BedWars plugin;
    /**
     * Category this level belongs to; its upgrade's config supplies the price and icon settings,
     * and its name is part of every key.
     */
    private final UpgradeCategory upgradeCategory;

    /**
     * Upgrade item that owns this level; icon asks it for the current and maximum level and
     * whether this level is purchased, and purchase stores this level against it.
     */
    private final UpgradeItem upgradeItem;
    /**
     * Material of the shop icon, read in the constructor through Material.matchMaterial.
     */
    private final Material material;
    /**
     * Material the player pays with; getAmount counts stacks of exactly this type and purchase
     * removes it.
     */
    private final Material buyMaterial;
    /**
     * Level number stored in the team's item-level map on purchase and passed to isPurchased when
     * building the lore.
     */
    private final int level;
    /**
     * Number of buyMaterial items needed; compared with getAmount in icon and removed in purchase.
     */
    private final int buyAmount;
    /**
     * Level name as given to the constructor; it is both part of every config key and the base of
     * the default display name.
     */
    private final String name;
    /**
     * Damage value of the icon stack, read as an int and narrowed to a byte, so a configured 300
     * is stored as 44 because only the low eight bits survive the cast.
     */
    private final byte data;

    // Integer constants used as indexes into the other tables
    private static int[] ints;
    // Decoded strings used by the instance methods
    private static String[] strings;
    // Encoded string table
    private static String[] encoded;
    // Second level of indexes into the decoded strings
    private static int[] indexes;

    /**
     * Reads this level's settings once and seeds language files, so construction writes to disk
     * and logs whenever a language lacks this level's entry. The static tables must already be
     * filled, which the class initializer guarantees before any constructor runs.
     */
    public UpgradeIslandGenerator(final BedWars plugin,
                                  final UpgradeItem upgradeItem,
                                  final UpgradeCategory upgradeCategory,
                                  final int level, final String name) {
        this.plugin = plugin;
        this.level = level;
        this.name = name;
        this.upgradeCategory = upgradeCategory;
        this.upgradeItem = upgradeItem;
        // All four settings below come from this single upgrade configuration, each under a key
        // made of a fixed prefix, the category name, a separator, the level name and a suffix.
        final FileConfiguration config = upgradeCategory.getUpgrade().getConfig();
        // Material.matchMaterial gives null for a name Bukkit does not know, and
        // buyMaterial.name() is called further down when a language entry is seeded, so the
        // configured buy material has to resolve for that path to work.
        buyMaterial = Material.matchMaterial(config.getString(String.valueOf(new StringBuilder()
                .append(strings[indexes[ints[1]]]).append(upgradeCategory.getName())
                .append(strings[indexes[ints[3]]]).append(name)
                .append(strings[indexes[ints[4]]]))));
        // getInt gives zero when the key is absent, which would make the level cost nothing in
        // icon's comparison and in purchase.
        buyAmount = config.getInt(String.valueOf(new StringBuilder()
                .append(strings[indexes[ints[6]]]).append(upgradeCategory.getName())
                .append(strings[indexes[ints[0]]]).append(name)
                .append(strings[indexes[ints[8]]])));
        // The icon material is resolved the same way as the buy material and is only used later
        // when icon creates the ItemStack.
        material = Material.matchMaterial(config.getString(String.valueOf(new StringBuilder()
                .append(strings[indexes[ints[9]]]).append(upgradeCategory.getName())
                .append(strings[indexes[ints[10]]]).append(name)
                .append(strings[indexes[ints[11]]]))));
        // The second argument to getInt is the default returned when the key is absent, so a
        // missing data value falls back to indexes[ints[1]] before the byte cast.
        data = (byte) config.getInt(String.valueOf(new StringBuilder()
                .append(strings[indexes[ints[12]]]).append(upgradeCategory.getName())
                .append(strings[indexes[ints[13]]]).append(name)
                .append(strings[indexes[ints[14]]])), indexes[ints[1]]);
        // Walks the values of the language manager's map so every loaded language is checked for
        // this level's texts.
        final Iterator<Language> iterator = plugin.getLanguageManager().getLanguages().values().iterator();
        // The loop condition turns hasNext into an int, passes it through isTrueBit and isNonZero,
        // and continues while the resulting low bit is set.
        while (isNonZero(isTrueBit(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            final Language language = iterator.next();
            final HConfiguration config2 = language.getConfig();
            // The test is true when the language config does not yet have the key built from the
            // upgrade name, category name and level name, so existing translations are never
            // overwritten.
            if (isNonZero(isZeroAsBit(config2.isSet(String.valueOf(new StringBuilder()
                    .append(strings[indexes[ints[15]]])
                    .append(upgradeCategory.getUpgrade().getName())
                    .append(strings[indexes[ints[16]]]).append(upgradeCategory.getName())
                    .append(strings[indexes[ints[17]]]).append(name))) ? 1 : 0) ? 1 : 0)) {
                // Writes a default display name made from a prefix, the first character of the
                // upper-cased level name and the rest of the lower-cased name, after the same pair
                // of substring replacements on each; a level name "fast" becomes "F" followed by
                // "ast".
                config2.set(String.valueOf(new StringBuilder()
                        .append(strings[indexes[ints[18]]])
                        .append(upgradeCategory.getUpgrade().getName())
                        .append(strings[indexes[ints[19]]])
                        .append(upgradeCategory.getName())
                        .append(strings[indexes[ints[20]]]).append(name)
                        .append(strings[indexes[ints[21]]])),
                        String.valueOf(new StringBuilder().append(strings[indexes[ints[22]]])
                        .append(name.toUpperCase()
                        .replace(strings[indexes[ints[23]]], strings[indexes[ints[24]]])
                        .replace(strings[indexes[ints[25]]], strings[indexes[ints[26]]])
                        .charAt(indexes[ints[1]]))
                        .append(name.toLowerCase()
                        .replace(strings[indexes[ints[27]]], strings[indexes[ints[28]]])
                        .replace(strings[indexes[ints[29]]], strings[indexes[ints[30]]])
                        .substring(indexes[ints[3]]))));
                // Key for the default lore list, built from the same three names as the
                // display-name key but with its own suffix.
                final String string = String.valueOf(new StringBuilder().append(strings[indexes[ints[31]]])
                        .append(upgradeCategory.getUpgrade().getName())
                        .append(strings[indexes[ints[32]]])
                        .append(upgradeCategory.getName())
                        .append(strings[indexes[ints[33]]]).append(name)
                        .append(strings[indexes[ints[34]]]));
                // Lore array whose size and slot positions all come from the index tables; slot
                // indexes[ints[4]] carries the price line and the other slots fixed texts.
                final String[] array = new String[indexes[ints[8]]];
                array[indexes[ints[1]]] = strings[indexes[ints[35]]];
                array[indexes[ints[3]]] = strings[indexes[ints[36]]];
                // Price line: a prefix, buyAmount, a separator and the buy material name with only
                // its first letter upper-case, so 4 of IRON_INGOT reads 4 followed by the
                // separator and Iron_ingot.
                array[indexes[ints[4]]] = String.valueOf(new StringBuilder()
                        .append(strings[indexes[ints[37]]]).append(buyAmount)
                        .append(strings[indexes[ints[38]]])
                        .append(buyMaterial.name().toUpperCase().charAt(indexes[ints[1]]))
                        .append(buyMaterial.name().toLowerCase().substring(indexes[ints[3]])));
                array[indexes[ints[6]]] = strings[indexes[ints[39]]];
                array[indexes[ints[0]]] = strings[indexes[ints[40]]];
                // Arrays.asList wraps the filled array, so the stored list keeps the slot order
                // set above.
                config2.set(string, Arrays.asList(array));
                // Saved right away for each language that needed seeding, so the defaults persist
                // even if a later language fails.
                config2.save();
                encoded[ints[153]].length();
                // Console notice, in yellow, naming the level, the language that was seeded and
                // the category, printed only for languages that lacked the entry.
                plugin.getUtil()
                        .console(String.valueOf(new StringBuilder().append(ChatColor.YELLOW)
                        .append(strings[indexes[ints[41]]]).append(name)
                        .append(strings[indexes[ints[42]]])
                        .append(language.getName())
                        .append(strings[indexes[ints[43]]])
                        .append(upgradeCategory.getName())
                        .append(strings[indexes[ints[44]]])));
            }
            encoded[ints[154]].length();
            "".length();
            if (isLess((ints[155] ^ ints[156]) & (ints[157] ^ ints[158] ^ ints[159]),
                    -encoded[ints[160]].length())) {
                throw null;
            }
        }
    }

    /**
     * Category given to the constructor.
     */
    @Override
    public UpgradeCategory getCategory() {
        return upgradeCategory;
    }

    /**
     * Level number given to the constructor.
     */
    @Override
    public int getLevel() {
        return level;
    }

    /**
     * Counts how many items of buyMaterial the player carries by summing stack sizes over every
     * inventory slot; two stacks of 64 and 10 give 74. Slots holding other materials are ignored,
     * and damage values play no part because only getType is compared.
     */
    @Override
    public int getAmount(final Player player) {
        // The total starts from indexes[ints[1]] and only grows by stack amounts.
        int amount = indexes[ints[1]];
        // getContents returns one entry per slot, and empty slots appear as null entries, which
        // the check below skips.
        final ItemStack[] contents = player.getInventory().getContents();
        final int length = contents.length;
        int i = indexes[ints[1]];
        // Index loop over the slot array, written through isLessAsBit and isNonZero rather than a
        // plain comparison.
        while (isNonZero(isLessAsBit(i, length) ? 1 : 0)) {
            final ItemStack itemStack = contents[i];
            // Null slots are skipped before getType is read, so an empty slot adds nothing rather
            // than throwing.
            if (isNonZero(isNotNullAsBit(itemStack) ? 1 : 0)
                    && isNonZero(isTrueBit(itemStack.getType().equals(buyMaterial) ? 1 : 0) ? 1 : 0)) {
                // Adds the whole stack size, so a stack of 16 counts as 16 items, not as one
                // stack.
                amount += itemStack.getAmount();
            }
            i++;
            encoded[ints[168]].length();
            "".length();
            if (isZero(ints[107] + ints[148] - ints[129] + ints[29]
                    ^ ints[45] + ints[123] - ints[166] + ints[152])) {
                return (ints[175] ^ ints[198] ^ (ints[39] ^ ints[107]))
                        & (ints[156] ^ ints[203] ^ (ints[37] ^ ints[19])
                        ^ -encoded[ints[170]].length());
            }
        }
        // Sum of matching stacks; icon compares this with buyAmount to choose texts.
        return amount;
    }

    /**
     * Material charged by purchase and counted by getAmount.
     */
    @Override
    public Material getBuyMaterial() {
        return buyMaterial;
    }

    /**
     * The price does not depend on the team: the argument is not read and the configured buyAmount
     * is returned for any team.
     */
    @Override
    public int getBuyAmount(final ArenaTeam arenaTeam) {
        return buyAmount;
    }

    /**
     * Builds the shop icon for one viewer in that viewer's language: an item of the configured
     * material and data, tagged with the category and item names, a display name showing whether
     * the viewer can pay, and a lore list built line by line from the language file. Attribute,
     * enchantment and similar tooltip sections are hidden.
     */
    @Override
    public ItemStack icon(final Player player) {
        // Profile of the viewing player; the local name data hides the byte field of the same
        // name, which is reached as this.data below.
        final HData data = plugin.getGameManager().getData(player.getUniqueId());
        final Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());
        // Stack amount is indexes[ints[3]] and the damage value is the configured byte, widened to
        // short as the constructor expects.
        final ItemStack stack = new ItemStack(material, indexes[ints[3]], (short) this.data);
        // One-element key array; NBTEditor.set receives the category name as the value to store
        // under this key.
        final Object[] categoryKeys = new Object[indexes[ints[3]]];
        categoryKeys[indexes[ints[1]]] = strings[indexes[ints[45]]];
        // The result is typed Object and passed straight into the second set call, which tags the
        // upgrade item name the same way before the cast back to ItemStack.
        final Object tagged = NBTEditor.set(stack, upgradeCategory.getName(), categoryKeys);
        final Object[] itemKeys = new Object[indexes[ints[3]]];
        itemKeys[indexes[ints[1]]] = strings[indexes[ints[46]]];
        // Only this tagged copy is used from here on; the untagged stack built above is not
        // returned.
        final ItemStack set = (ItemStack) NBTEditor.set(tagged, upgradeItem.getName(), itemKeys);
        final ItemMeta itemMeta = set.getItemMeta();
        // Display-name template for this level in the viewer's language; s is used without a null
        // check, so the language file must contain the key, which the constructor seeds when it is
        // missing.
        final String s = language.getConfig()
                .getString(String.valueOf(new StringBuilder().append(strings[indexes[ints[47]]])
                .append(upgradeCategory.getUpgrade().getName()).append(strings[indexes[ints[48]]])
                .append(upgradeCategory.getName()).append(strings[indexes[ints[49]]]).append(name)
                .append(strings[indexes[ints[50]]])));
        // Placeholder token inside the display-name template that is replaced with the
        // affordability text.
        final String s2 = strings[indexes[ints[51]]];
        String string;
        // Uses the viewer's current inventory: fewer items than buyAmount selects the first text,
        // enough items select the second.
        if (isNonZero(isLessAsBit(getAmount(player), buyAmount) ? 1 : 0)) {
            string = language.getConfig().getString(strings[indexes[ints[52]]]);
            encoded[ints[204]].length();
            "".length();
            if (isGreater(-encoded[ints[205]].length(), -encoded[ints[206]].length())) {
                return null;
            }
        } else {
            string = language.getConfig().getString(strings[indexes[ints[53]]]);
        }
        // plugin.text is applied after the placeholder swap, so the viewer-specific formatting
        // also runs over the inserted text.
        itemMeta.setDisplayName(plugin.text(player, s.replace(s2, string)));
        // New list for every call, so lore lines never carry over between viewers or calls.
        final ArrayList<String> lore = new ArrayList<String>();
        // Each template line of this level's lore list is copied over, either replaced by a status
        // line or with its placeholders filled.
        for (final String s3 : language.getConfig()
                .getStringList(String.valueOf(new StringBuilder().append(strings[indexes[ints[54]]])
                .append(upgradeCategory.getUpgrade().getName()).append(strings[indexes[ints[55]]])
                .append(upgradeCategory.getName()).append(strings[indexes[ints[56]]]).append(name)
                .append(strings[indexes[ints[57]]])))) {
            // A line holding this marker token is not copied; the whole line is replaced by a
            // shared status text from the language file.
            if (isNonZero(isTrueBit(s3.contains(strings[indexes[ints[58]]]) ? 1 : 0) ? 1 : 0)) {
                // Once the team's current level for this item has reached the item's maximum, the
                // maximum-level text takes the marker line's place regardless of what the viewer
                // carries.
                if (isNonZero(isAtLeastAsBit(upgradeItem.getCurrentLevel(data), upgradeItem.getMaxLevel()) ? 1 : 0)) {
                    // The template line s3 itself is dropped here; only the language's own entry
                    // is added.
                    lore.add(plugin.text(player, language.getConfig().getString(strings[indexes[ints[59]]])));
                    encoded[ints[138]].length();
                    encoded[ints[139]].length();
                    "".length();
                    if (isGreater(encoded[ints[140]].length(), encoded[ints[141]].length())) {
                        continue;
                    }
                } else {
                    String s4;
                    // Below the maximum level the marker line shows whether the viewer can pay
                    // now, using a fresh inventory count that may differ from the one used for the
                    // display name.
                    if (isNonZero(isLessAsBit(getAmount(player), buyAmount) ? 1 : 0)) {
                        s4 = language.getConfig().getString(strings[indexes[ints[60]]]);
                        encoded[ints[142]].length();
                        "".length();
                        if (isAtMost(encoded[ints[143]].length(), -encoded[ints[144]].length())) {
                            continue;
                        }
                    } else {
                        s4 = language.getConfig().getString(strings[indexes[ints[61]]]);
                    }
                    // The material placeholder is replaced with the utility's material name for
                    // this language, amount and material, so the status line can show the price.
                    lore.add(plugin.text(player, s4.replace(strings[indexes[ints[62]]],
                            plugin.getUtil().getMaterialName(language.getName(), buyMaterial, buyAmount))));
                    encoded[ints[145]].length();
                    encoded[ints[146]].length();
                    "".length();
                    if (isGreater(encoded[ints[147]].length(), encoded[ints[148]].length())) {
                        continue;
                    }
                }
            } else {
                // Token in ordinary lines that is swapped for a purchased or not-purchased text.
                final String s1 = strings[indexes[ints[63]]];
                String s4;
                // isPurchased is asked about this exact level, so each level's icon can show its
                // own state.
                if (isNonZero(isTrueBit(upgradeItem.isPurchased(data, level) ? 1 : 0) ? 1 : 0)) {
                    s4 = language.getConfig().getString(strings[indexes[ints[64]]]);
                    encoded[ints[149]].length();
                    "".length();
                    if (notEqual(encoded[ints[150]].length(), encoded[ints[151]].length())) {
                        continue;
                    }
                } else {
                    s4 = language.getConfig().getString(strings[indexes[ints[65]]]);
                }
                // Ordinary lines get both substitutions: the purchase-state token first, then the
                // material placeholder, then viewer formatting.
                lore.add(plugin.text(player, s3.replace(s1, s4).replace(strings[indexes[ints[66]]],
                        plugin.getUtil().getMaterialName(language.getName(), buyMaterial, buyAmount))));
                encoded[ints[152]].length();
            }
        }
        // The finished lore replaces any lore the tagged stack carried.
        itemMeta.setLore(lore);
        // Array sized by the index tables and filled with six flags; the sizing and the slot
        // positions must stay in step for addItemFlags to receive no null slot.
        final ItemFlag[] flags = new ItemFlag[indexes[ints[9]]];
        flags[indexes[ints[1]]] = ItemFlag.HIDE_ATTRIBUTES;
        flags[indexes[ints[3]]] = ItemFlag.HIDE_DESTROYS;
        flags[indexes[ints[4]]] = ItemFlag.HIDE_ENCHANTS;
        flags[indexes[ints[6]]] = ItemFlag.HIDE_PLACED_ON;
        flags[indexes[ints[0]]] = ItemFlag.HIDE_POTION_EFFECTS;
        flags[indexes[ints[8]]] = ItemFlag.HIDE_UNBREAKABLE;
        // Hides the tooltip sections for attributes, breakable blocks, enchantments, placeable
        // blocks, potion effects and unbreakable.
        itemMeta.addItemFlags(flags);
        // The meta must be written back, because getItemMeta hands out a separate object and the
        // changes above touch only that object.
        set.setItemMeta(itemMeta);
        encoded[ints[163]].length();
        return set;
    }

    /**
     * Applies the upgrade for the buyer's whole team and notifies every team member. Nothing here
     * compares the player's items with buyAmount before removing them, so any check of funds
     * happens before this call. The buyer's profile must have an arena team, whose upgrade cache
     * and generator island are both dereferenced without checks.
     */
    @Override
    public boolean purchase(final Player player, final ItemStack itemStack) {
        // Items are removed before any team state changes, so the charge is taken even if a later
        // step throws.
        plugin.getUtil().removeItem(player, buyMaterial, buyAmount);
        // Profile of the buyer, used only to find the team.
        final HData data = plugin.getGameManager().getData(player.getUniqueId());
        final ArenaTeam arenaTeam = data.getArenaTeam();
        final GeneratorIsland generatorIsland = arenaTeam.getGeneratorIsland();
        // Stores this level for the item in the team's cache, replacing whatever level was there,
        // so the stored level is the last one bought rather than the highest.
        arenaTeam.getUpgradeCache().getItemLevel().put(upgradeItem, level);
        encoded[ints[161]].length();
        // The contains check keeps the permanent collection free of repeats when several levels of
        // the same item are bought.
        if (isNonZero(isZeroAsBit(arenaTeam.getUpgradeCache().getItemPermanent().contains(upgradeItem) ? 1 : 0) ? 1 : 0)) {
            arenaTeam.getUpgradeCache().getItemPermanent().add(upgradeItem);
            encoded[ints[162]].length();
        }
        // Moves the island forward by one step using its own next level, independent of the level
        // number stored above.
        generatorIsland.setCurrentLevel(generatorIsland.getNextLevel());
        // Each team player gets the message in their own language, read from their own profile.
        arenaTeam.getPlayers().forEach(gamePlayer -> {
            final HData gamePlayerData = plugin.getGameManager().getData(gamePlayer.getUniqueId());
            final Language language2 = plugin.getLanguageManager().getLanguage(gamePlayerData.getLanguage());
            final LanguageProvider provider = LanguageProvider.UPGRADE_PURCHASE;
            // Replacement pairs: a placeholder, the clicked item's name with colour codes
            // stripped, a second placeholder and the buyer's name.
            final String[] replacements = new String[indexes[ints[0]]];
            replacements[indexes[ints[1]]] = strings[indexes[ints[2]]];
            // Reads the display name of the item the player clicked, which requires that item to
            // carry meta with a display name.
            replacements[indexes[ints[3]]] = ChatColor.stripColor(itemStack.getItemMeta().getDisplayName());
            replacements[indexes[ints[4]]] = strings[indexes[ints[5]]];
            replacements[indexes[ints[6]]] = player.getName();
            // Sends the purchase message template filled with the replacement pairs.
            language2.send(gamePlayer, provider, replacements);
        });
        // The result is whether indexes[ints[3]] is non-zero, so it does not depend on anything
        // that happened above.
        return indexes[ints[3]] != 0;
    }

    /**
     * Nothing is handed to the player; the effect of this level comes entirely from purchase.
     */
    @Override
    public void give(final Player player) {}

    // The tables depend on each other, so the order matters
    static {
        // Runs first because every other table and every decoding helper reads ints.
        initIntConstants();
        // Runs second; the helpers it calls read only ints, since encoded is still being filled
        // while they run.
        initEncodedStrings();
        // Runs third because some index entries are lengths of encoded entries.
        initIndexTable();
        // Runs last because decryptAes and decryptAesKeyed read encoded entries for their
        // algorithm names and index entries for key size and mode, and decryptXor reads an index
        // entry for its start value.
        initStringTable();
    }

    /**
     * Turns a non-zero int into the low bit of ints[3] and zero into the low bit of ints[1], then
     * reports whether that bit is set; callers pass a boolean already converted to one or zero.
     */
    private static boolean isTrueBit(final int n) {
        int bit;
        if (isNonZero(n)) {
            bit = ints[3];
            "".length();
            if (null != null) {
                return ((0x3e ^ 7 ^ (0x8d ^ 0x87)) & (0xa8 ^ 0x83 ^ (0x15 ^ 0xd) ^ -" ".length()) & 1) != 0;
            }
        } else {
            bit = ints[1];
        }
        return (bit & 1) != 0;
    }

    /**
     * Fills the constant table from fixed arithmetic on literals. Its entries are used as slot
     * numbers into encoded, indexes and strings, as operands in the index table, and as sizes:
     * ints[207] sizes encoded and ints[67] sizes indexes.
     */
    private static void initIntConstants() {
        // The table holds 208 entries, so every ints[...] reference in this class has to stay
        // below that bound.
        ints = new int[208];
        ints[0] = 0x8c ^ 0xb8 ^ (0x64 ^ 0x54);
        ints[1] = (0x5b ^ 1) & ~(0x2f ^ 0x75);
        ints[2] = 0x15 ^ 0x37 ^ (0x91 ^ 0x84);
        ints[3] = " ".length();
        ints[4] = "  ".length();
        ints[5] = 0xa ^ 0x32;
        ints[6] = "   ".length();
        ints[7] = 0x63 ^ 0x66 ^ (0x4d ^ 0xa);
        ints[8] = 0x34 ^ 0x30 ^ " ".length();
        ints[9] = 0xef ^ 0x81 ^ (0x2e ^ 0x46);
        ints[10] = 0x2b ^ 0x2c;
        ints[11] = " ".length() ^ (0x16 ^ 0x1f);
        ints[12] = 0x1f ^ 0x16;
        ints[13] = 0x8a ^ 0x8d ^ (0x6a ^ 0x67);
        ints[14] = 0x32 ^ 0x4e ^ (0xcd ^ 0xba);
        ints[15] = 188 + 189 - 237 + 63 ^ 51 + 159 - 88 + 77;
        ints[16] = 87 + 5 - 44 + 80 ^ 127 + 14 - 31 + 31;
        ints[17] = 0x9d ^ 0x93;
        ints[18] = 0x79 ^ 0x76;
        ints[19] = 0x28 ^ 0x38;
        ints[20] = 0x8d ^ 0x9c;
        ints[21] = 0x35 ^ 0x27;
        ints[22] = 0x54 ^ 0x47;
        ints[23] = 0x4c ^ 0 ^ (0x52 ^ 0xa);
        ints[24] = 39 + 132 - 134 + 112 ^ 103 + 26 - 66 + 65;
        ints[25] = 0x15 ^ 3;
        ints[26] = 0x29 ^ 0x3e;
        ints[27] = 77 + 126 - 63 + 23 ^ 159 + 171 - 245 + 102;
        ints[28] = 193 + 185 - 258 + 102 ^ 38 + 117 - 27 + 71;
        ints[29] = 10 + 58 - -7 + 70 ^ 136 + 45 - 143 + 101;
        ints[30] = 0xc3 ^ 0x8c ^ (0xd7 ^ 0x83);
        ints[31] = 0x7b ^ 0x67;
        ints[32] = 0xf9 ^ 0xa7 ^ (8 ^ 0x4b);
        ints[33] = 0x79 ^ 0x67;
        ints[34] = 0x52 ^ 0x4d;
        ints[35] = 0x4a ^ 2 ^ (0xf ^ 0x67);
        ints[36] = 0x66 ^ 0x47;
        ints[37] = 0x49 ^ 0x6b;
        ints[38] = 0x55 ^ 0x76;
        ints[39] = 0x71 ^ 0x55;
        ints[40] = 0x64 ^ 0x41;
        ints[41] = 0xe5 ^ 0xc3;
        ints[42] = 0x98 ^ 0xbf;
        ints[43] = 0x89 ^ 0xa1;
        ints[44] = 0xa8 ^ 0x81;
        ints[45] = 0x87 ^ 0xad;
        ints[46] = 0x7d ^ 0x43 ^ (0x69 ^ 0x7c);
        ints[47] = 0xe5 ^ 0xa6 ^ (0x18 ^ 0x77);
        ints[48] = 0xa8 ^ 0x85;
        ints[49] = (0x42 ^ 0x1e) & ~(0x42 ^ 0x1e) ^ (0xa0 ^ 0x8e);
        ints[50] = 0x71 ^ 0x5e;
        ints[51] = 9 + 110 - -22 + 5 ^ 66 + 15 - 40 + 121;
        ints[52] = 0xf ^ 0x3e;
        ints[53] = 0x3f ^ 0xd;
        ints[54] = 0x79 ^ 0x4a;
        ints[55] = 0x84 ^ 0xb0;
        ints[56] = 0xdf ^ 0xa8 ^ (9 ^ 0x4b);
        ints[57] = 0xa2 ^ 0x94;
        ints[58] = 0xd6 ^ 0x97 ^ (0xce ^ 0xb6);
        ints[59] = 0xb4 ^ 0x8a ^ (0x96 ^ 0x92);
        ints[60] = 173 + 40 - 159 + 132 ^ 99 + 25 - 0 + 5;
        ints[61] = 0xaf ^ 0xa9 ^ (0x35 ^ 0xf);
        ints[62] = 0x3d ^ 0x23 ^ (0xba ^ 0x99);
        ints[63] = 1 ^ 0x3f;
        ints[64] = 0xd0 ^ 0xae ^ (0x5c ^ 0x1d);
        ints[65] = 7 + 36 - -7 + 151 ^ 4 + 50 - -60 + 23;
        ints[66] = 0x5b ^ 0x1a;
        ints[67] = 0x30 ^ 0x49 ^ (0x9f ^ 0xa5);
        ints[68] = 0x7e ^ 0x70 ^ (0x89 ^ 0xc3);
        ints[69] = 0xa ^ 0x4f;
        ints[70] = 0xde ^ 0x98;
        ints[71] = 0x27 ^ 0x57 ^ (0x99 ^ 0xae);
        ints[72] = 189 + 196 - 287 + 133 ^ 119 + 100 - 180 + 136;
        ints[73] = 0xd6 ^ 0x9f;
        ints[74] = 38 + 167 - 24 + 25 ^ 10 + 86 - 14 + 50;
        ints[75] = 0x69 ^ 0x22;
        ints[76] = 120 + 45 - 91 + 167 ^ 161 + 40 - 150 + 138;
        ints[77] = 0x70 ^ 0x3d;
        ints[78] = 0xc8 ^ 0x86;
        ints[79] = "   ".length() ^ (0xda ^ 0x96);
        ints[80] = 0x74 ^ 0x78 ^ (0xc2 ^ 0x9e);
        ints[81] = 79 + 110 - -1 + 4 ^ 48 + 72 - 118 + 145;
        ints[82] = 0xe ^ 0 ^ (0x13 ^ 0x4f);
        ints[83] = 131 + 105 - 85 + 67 ^ 133 + 132 - 196 + 68;
        ints[84] = 0xd3 ^ 0x87;
        ints[85] = 0x46 ^ 0x15 ^ (0xba ^ 0xbc);
        ints[86] = 0xce ^ 0x98;
        ints[87] = 0x1c ^ 0x4b;
        ints[88] = 105 + 40 - 35 + 43 ^ 168 + 83 - 238 + 180;
        ints[89] = 0xf2 ^ 0xab;
        ints[90] = 0x46 ^ 0x7e ^ (0x4c ^ 0x2e);
        ints[91] = 0x52 ^ 9;
        ints[92] = 0xd1 ^ 0x8d;
        ints[93] = 182 + 96 - 121 + 89 ^ 87 + 123 - 177 + 138;
        ints[94] = 0xd8 ^ 0x86;
        ints[95] = 15 + 119 - -7 + 109 ^ 77 + 44 - 17 + 61;
        ints[96] = 0x47 ^ 0x27;
        ints[97] = 0xff ^ 0x9e;
        ints[98] = 0xef ^ 0xc5 ^ (8 ^ 0x40);
        ints[99] = 0x61 ^ 2;
        ints[100] = 0xb7 ^ 0x8d ^ (0x55 ^ 0xb);
        ints[101] = 0x46 ^ 0x68 ^ (0x8b ^ 0xc0);
        ints[102] = 0x94 ^ 0xc5 ^ (0x16 ^ 0x21);
        ints[103] = 0x55 ^ 0x32;
        ints[104] = 0x7e ^ 0x1c ^ (0x9f ^ 0x95);
        ints[105] = 141 + 121 - 259 + 193 ^ 64 + 50 - 94 + 153;
        ints[106] = 0x64 ^ 0xe;
        ints[107] = 0x78 ^ 0x13;
        ints[108] = 0xc ^ 0x60;
        ints[109] = 0xd9 ^ 0xb4;
        ints[110] = 36 + 99 - -46 + 15 ^ 124 + 75 - 116 + 87;
        ints[111] = 0x2d ^ 0x56 ^ (0x10 ^ 4);
        ints[112] = 65 + 25 - -29 + 99 ^ 75 + 116 - 70 + 49;
        ints[113] = 4 ^ 0x7d ^ (0 ^ 8);
        ints[114] = 0xae ^ 0x85 ^ (7 ^ 0x5e);
        ints[115] = 218 + 37 - 5 + 5 ^ 108 + 32 - 137 + 137;
        ints[116] = 3 ^ 0x21 ^ (0x53 ^ 5);
        ints[117] = 0x72 ^ 7;
        ints[118] = 0x77 ^ 1;
        ints[119] = 0xe5 ^ 0x92;
        ints[120] = 27 + 84 - 43 + 143 ^ 61 + 124 - 99 + 85;
        ints[121] = 199 + 145 - 108 + 2 ^ 39 + 101 - 95 + 106;
        ints[122] = 0x33 ^ 0x49;
        ints[123] = 0x23 ^ 0x58;
        ints[124] = 0xb5 ^ 0x99 ^ (0x23 ^ 0x73);
        ints[125] = 0xc8 ^ 0xb5;
        ints[126] = 33 + 61 - 26 + 167 ^ 70 + 31 - 56 + 104;
        ints[127] = 6 + 108 - 97 + 110;
        ints[128] = (0xed ^ 0x88) + (0xd2 ^ 0xae) - (29 + 192 - 199 + 183) + (0x6f ^ 3);
        ints[129] = (0x28 ^ 0x6e) + "  ".length() - (0x2c ^ 0x24) + (0x2a ^ 0x6b);
        ints[130] = 77 + 17 - 13 + 49;
        ints[131] = 21 + 93 - 14 + 31;
        ints[132] = (0xc9 ^ 0x9e) + (0x62 ^ 0x2e) - (0x55 ^ 0x2b) + (0x69 ^ 0x36);
        ints[133] = 10 + 130 - 14 + 7;
        ints[134] = 106 + 111 - 93 + 10;
        ints[135] = 5 + 49 - -53 + 28;
        ints[136] = 22 + 109 - 120 + 125;
        ints[137] = (0x14 ^ 0x22) + (0x2b ^ 0x2d) - -(0x82 ^ 0x9c) + (0x26 ^ 9);
        ints[138] = (0xc8 ^ 0xa1) + (0x13 ^ 0x59) - (0x32 ^ 0x4c) + (0xc2 ^ 0x97);
        ints[139] = (0xec ^ 0xb7) + (0x2c ^ 0x72) - (125 + 56 - 178 + 137) + (0x56 ^ 8);
        ints[140] = (0xc7 ^ 0x98) + (0x22 ^ 0x52) - (88 + 19 - 52 + 73) + (0xaf ^ 0x92);
        ints[141] = (0xb4 ^ 0x94) + (0xc8 ^ 0x98) - (0x94 ^ 0xa7) + (0xea ^ 0xba);
        ints[142] = (0x1b ^ 0x16) + (0x4b ^ 6) - -(0x1e ^ 0xe) + (0x31 ^ 0x15);
        ints[143] = 60 + 130 - 162 + 115;
        ints[144] = 15 + 125 - 25 + 29;
        ints[145] = (0x69 ^ 1) + (0x1d ^ 0x58) - (0xf0 ^ 0xc6) + (0x28 ^ 0x32);
        ints[146] = (0x2e ^ 0x46) + "  ".length() - (0x4c ^ 0x61) + (0x45 ^ 0x10);
        ints[147] = 46 + 96 - 33 + 31 + (67 + 117 - 130 + 85) - (~0x68c1 & 0x69d7) + (84 + 90 - 113 + 85);
        ints[148] = 92 + 1 - -54 + 1;
        ints[149] = (0x18 ^ 0x50) + (36 + 54 - 22 + 65) - (98 + 48 - 124 + 167) + (63 + 51 - 75 + 94);
        ints[150] = 46 + 20 - -11 + 73;
        ints[151] = 131 + 72 - 105 + 53;
        ints[152] = 66 + 116 - 57 + 27;
        ints[153] = (0xc4 ^ 0x82) + (0x89 ^ 0xb1) - (0xd3 ^ 0xb7) + (80 + 40 - 67 + 74);
        ints[154] = 0 + 18 - 3 + 139;
        ints[155] = 102 + 144 - 228 + 207;
        ints[156] = 19 + 144 - 15 + 13;
        ints[157] = (0x7c ^ 0x77) + (0xa3 ^ 0x9e) - (0xb9 ^ 0xb6) + (33 + 6 - -77 + 72);
        ints[158] = 68 + 111 - 2 + 4;
        ints[159] = -" ".length();
        ints[160] = 128 + 13 - 73 + 87;
        ints[161] = 27 + 86 - -16 + 27;
        ints[162] = 2 + 58 - -71 + 26;
        ints[163] = 48 + 94 - 45 + 73;
        ints[164] = (0x1e ^ 1) + (0x29 ^ 0x7d) - (0x7c ^ 0x4b) + (0xc5 ^ 0xa7);
        ints[165] = (0x3b ^ 0x70) + (0xf1 ^ 0xb7) - (77 + 75 - 144 + 136) + (66 + 145 - 74 + 21);
        ints[166] = 88 + 146 - 215 + 139 + (0x83 ^ 0x97) - (0x5e ^ 7) + (0x56 ^ 0x11);
        ints[167] = -(0x1b ^ 4);
        ints[168] = 99 + 132 - 122 + 62;
        ints[169] = 92 + 67 - 45 + 117;
        ints[170] = (0x65 ^ 0x27) + (0xa7 ^ 0xc4) - ((0x9f ^ 0x9b) & ~(0xa ^ 0xe)) + (4 ^ 3);
        ints[171] = (0xac ^ 0x88) + (120 + 65 - 47 + 4) - (0x10 ^ 0x4c) + (0xc6 ^ 0x89);
        ints[172] = (0xfd ^ 0x9a) + (0xb3 ^ 0x95) - -"  ".length() + (0x61 ^ 0x44);
        ints[173] = 66 + 65 - 86 + 139;
        ints[174] = (0x34 ^ 0x25) + (0x46 ^ 0x18) - -(0 ^ 0x29) + (0x9d ^ 0x8a);
        ints[175] = 80 + 183 - 98 + 25;
        ints[176] = -(0x36 ^ 0x39);
        ints[177] = 150 + 59 - 105 + 123;
        ints[178] = 32 + 146 - 9 + 9;
        ints[179] = -(88 + 110 - 44 + 51 ^ 69 + 148 - 84 + 29);
        ints[180] = 135 + 5 - 58 + 140;
        ints[181] = 70 + 50 - 15 + 29 + (31 + 117 - 118 + 101) - (5 ^ 0x72) + (0x91 ^ 0xa2);
        ints[182] = (0x54 ^ 0x1a) + (0xc6 ^ 0x9a) - (0xcf ^ 0x80) + (0x9b ^ 0xc3);
        ints[183] = (0xf9 ^ 0xad) + (0x53 ^ 0x6f) - (0x60 ^ 8) + (161 + 130 - 131 + 5);
        ints[184] = -(0xc0 ^ 0x8c ^ (0xa6 ^ 0x82));
        ints[185] = 115 + 69 - 110 + 71 + (0xfb ^ 0xb7) - (182 + 167 - 346 + 216) + (46 + 14 - -27 + 73);
        ints[186] = -(0xb7 ^ 0xa0);
        ints[187] = 209 + 230 - 379 + 174;
        ints[188] = 116 + 156 - 150 + 41;
        ints[189] = 111 + 139 - 155 + 142;
        ints[190] = (0xb5 ^ 0x80) + (0xca ^ 0x8a) - -(0x51 ^ 0x77) + (0xb7 ^ 0xac);
        ints[191] = (0xfd ^ 0x93) + (143 + 44 - 110 + 76) - (42 + 166 - -2 + 11) + (73 + 90 - 1 + 14);
        ints[192] = 148 + 112 - 184 + 91 + (0x58 ^ 0x61) - (0xf3 ^ 0xae) + (0x19 ^ 0x32);
        ints[193] = 127 + 160 - 206 + 130 + (0xbc ^ 0xa6) - (0x2a ^ 0x79) + (0xf2 ^ 0xa3);
        ints[194] = -(0x45 ^ 0x53);
        ints[195] = -(0x86 ^ 0xa4);
        ints[196] = 118 + 113 - 227 + 179;
        ints[197] = 117 + 83 - 130 + 95 + (0x1f ^ 0x78) - (0xee ^ 0xbe) + (0xc3 ^ 0x80);
        ints[198] = 139 + 107 - 163 + 58 + (0x46 ^ 0x24) - (121 + 86 - 130 + 84) + (0xc2 ^ 0xb4);
        ints[199] = (0x3b ^ 0x1a) + (99 + 66 - 34 + 9) - (0x55 ^ 0x37) + (24 + 44 - -94 + 7);
        ints[200] = 33 + 24 - -109 + 29;
        ints[201] = 60 + 195 - 109 + 92;
        ints[202] = 160 + 93 - 141 + 52;
        ints[203] = (0x19 ^ 0x73) + (94 + 14 - 73 + 98) - (174 + 15 - 2 + 12) + (0x22 ^ 0x5c);
        ints[204] = 24 + 29 - 50 + 164;
        ints[205] = 101 + 15 - 32 + 43 + (0x95 ^ 0x84) - (0x8b ^ 0xc7) + (0xfd ^ 0x99);
        ints[206] = 9 + 30 - -48 + 82;
        ints[207] = (0x6a ^ 0x17) + (0x75 ^ 0x4e) - (52 + 107 - 70 + 52) + (24 + 52 - 46 + 100);
    }

    /**
     * Fills the second-level index table that maps each ints slot to a position in strings.
     * Entries come from XOR and addition over ints values, and some from lengths of encoded
     * entries, which is why this must run after initEncodedStrings.
     */
    private static void initIndexTable() {
        // Size comes from ints[67]; every indexes[ints[k]] used elsewhere, including in the
        // helpers, has to fall below it.
        indexes = new int[ints[67]];
        indexes[ints[1]] = (ints[162] ^ ints[163]) & (ints[130] ^ ints[158] ^ ints[159]);
        indexes[ints[3]] = encoded[ints[164]].length();
        indexes[ints[4]] = encoded[ints[165]].length();
        indexes[ints[6]] = encoded[ints[166]].length();
        indexes[ints[0]] = ints[36] ^ ints[40];
        indexes[ints[8]] = ints[46] + ints[39] - ints[167] + ints[46] ^ ints[131] + ints[57] - ints[158] + ints[152];
        indexes[ints[9]] = ints[106] ^ ints[108];
        indexes[ints[10]] = ints[111] ^ ints[86] ^ (ints[149] ^ ints[168]);
        indexes[ints[11]] = ints[101] + ints[42] - ints[117] + ints[122] ^ ints[151] + ints[117] - ints[169] + ints[116];
        indexes[ints[12]] = ints[170] ^ ints[171];
        indexes[ints[13]] = ints[148] ^ ints[164];
        indexes[ints[14]] = ints[24] ^ ints[118] ^ (ints[104] ^ ints[1]);
        indexes[ints[15]] = ints[172] ^ ints[173];
        indexes[ints[16]] = ints[147] ^ ints[165] ^ encoded[ints[156]].length();
        indexes[ints[17]] = ints[40] ^ ints[60] ^ (ints[95] ^ ints[79]);
        indexes[ints[18]] = ints[85] ^ ints[90];
        indexes[ints[19]] = ints[30] ^ ints[14];
        indexes[ints[20]] = ints[174] ^ ints[175];
        indexes[ints[21]] = ints[79] ^ ints[121] ^ (ints[61] ^ ints[27]);
        indexes[ints[22]] = ints[23] + ints[9] - ints[176] + ints[146] ^ ints[117] + ints[106] - ints[140] + ints[85];
        indexes[ints[23]] = ints[73] ^ ints[64] ^ (ints[3] ^ ints[99]);
        indexes[ints[24]] = ints[40] ^ ints[121] ^ (ints[110] ^ ints[42]);
        indexes[ints[25]] = ints[28] ^ ints[110] ^ (ints[177] ^ ints[130]);
        indexes[ints[26]] = ints[111] ^ ints[120];
        indexes[ints[27]] = ints[150] ^ ints[178] ^ (ints[122] ^ ints[70]);
        indexes[ints[28]] = ints[85] + ints[23] - ints[52] + ints[104] ^ ints[50] + ints[29] - ints[179] + ints[3];
        indexes[ints[29]] = ints[86] ^ ints[117] ^ (ints[67] ^ ints[122]);
        indexes[ints[30]] = ints[180] ^ ints[181];
        indexes[ints[31]] = ints[182] ^ ints[174];
        indexes[ints[32]] = ints[183] + ints[75] - ints[112] + ints[52] ^ ints[23] + ints[8] - ints[184] + ints[67];
        indexes[ints[33]] = ints[47] ^ ints[51] ^ encoded[ints[185]].length();
        indexes[ints[34]] = ints[143] + ints[61] - ints[50] + ints[6] ^ ints[66] + ints[106] - ints[110] + ints[67];
        indexes[ints[35]] = ints[80] ^ ints[29] ^ (ints[46] ^ ints[66]);
        indexes[ints[36]] = ints[26] + ints[116] - ints[37] + ints[29] ^ ints[80] + ints[2] - ints[186] + ints[0];
        indexes[ints[37]] = ints[54] + ints[96] - ints[12] + ints[22] ^ ints[156] + ints[146] - ints[141] + ints[28];
        indexes[ints[38]] = ints[72] ^ ints[107];
        indexes[ints[39]] = ints[55] ^ ints[19];
        indexes[ints[40]] = ints[91] ^ ints[126];
        indexes[ints[41]] = ints[90] ^ ints[124];
        indexes[ints[42]] = ints[22] ^ ints[125] ^ (ints[187] ^ ints[188]);
        indexes[ints[43]] = ints[189] ^ ints[181];
        indexes[ints[44]] = ints[124] ^ ints[72] ^ (ints[101] ^ ints[120]);
        indexes[ints[45]] = ints[28] ^ ints[54];
        indexes[ints[46]] = ints[120] ^ ints[83];
        indexes[ints[47]] = ints[154] ^ ints[190];
        indexes[ints[48]] = ints[28] ^ ints[115] ^ (ints[191] ^ ints[162]);
        indexes[ints[49]] = ints[61] ^ ints[71] ^ (ints[8] ^ ints[80]);
        indexes[ints[50]] = ints[26] ^ ints[113] ^ (ints[169] ^ ints[192]);
        indexes[ints[51]] = ints[178] ^ ints[130];
        indexes[ints[52]] = ints[115] + ints[139] - ints[193] + ints[123] ^ ints[55] + ints[116] - ints[194] + ints[3];
        indexes[ints[53]] = ints[53] ^ ints[1];
        indexes[ints[54]] = ints[66] + ints[117] - ints[195] + ints[34] ^ ints[163] + ints[107] - ints[91] + ints[13];
        indexes[ints[55]] = ints[196] ^ ints[173] ^ (ints[197] ^ ints[198]);
        indexes[ints[56]] = ints[92] ^ ints[109] ^ (ints[82] ^ ints[86]);
        indexes[ints[57]] = ints[57] ^ ints[1];
        indexes[ints[2]] = ints[199] ^ ints[200];
        indexes[ints[5]] = ints[121] ^ ints[66];
        indexes[ints[58]] = ints[36] + ints[158] - ints[142] + ints[112] ^ ints[108] + ints[73] - ints[74] + ints[25];
        indexes[ints[59]] = ints[153] ^ ints[148] ^ (ints[93] ^ ints[106]);
        indexes[ints[60]] = ints[10] ^ ints[61];
        indexes[ints[61]] = ints[3] + ints[104] - ints[51] + ints[128] ^ ints[57] + ints[116] - ints[44] + ints[0];
        indexes[ints[62]] = ints[120] ^ ints[19] ^ (ints[102] ^ ints[54]);
        indexes[ints[63]] = ints[128] ^ ints[148] ^ (ints[61] ^ ints[25]);
        indexes[ints[64]] = ints[58] ^ ints[9];
        indexes[ints[65]] = ints[201] ^ ints[192];
        indexes[ints[66]] = ints[21] ^ ints[83];
        indexes[ints[7]] = ints[1] ^ ints[7];
    }

    /**
     * Same bit conversion as isTrueBit, but the choice between ints[3] and ints[1] comes from n
     * being less than n2.
     */
    private static boolean isLessAsBit(final int n, final int n2) {
        int bit;
        if (isLess(n, n2)) {
            bit = ints[3];
            "".length();
            if ("   ".length() == 0) {
                return ((0x5b ^ 0x47 ^ (0x5b ^ 0x16)) & (0x39 ^ 8 ^ (0x3a ^ 0x5a) ^ -" ".length()) & 1) != 0;
            }
        } else {
            bit = ints[1];
        }
        return (bit & 1) != 0;
    }

    /**
     * Bit conversion whose choice comes from n being zero; callers pass a boolean as one or zero,
     * so this acts as a negation of that boolean.
     */
    private static boolean isZeroAsBit(final int n) {
        int bit;
        if (isZero(n)) {
            bit = ints[3];
            "".length();
            if ((0xb1 ^ 0xb4) == 0) {
                return ((0x77 ^ 0x35) & ~(0x83 ^ 0xc1) & 1) != 0;
            }
        } else {
            bit = ints[1];
        }
        return (bit & 1) != 0;
    }

    /**
     * Bit conversion whose choice comes from n being at least n2; icon uses it to compare the
     * team's current level with the maximum.
     */
    private static boolean isAtLeastAsBit(final int n, final int n2) {
        int bit;
        if (isAtLeast(n, n2)) {
            bit = ints[3];
            "".length();
            if ("   ".length() <= 0) {
                return ((0x5c ^ 0x43 ^ (0x64 ^ 0x7f)) & (0x9f ^ 0x97 ^ (0x7a ^ 0x76) ^ -" ".length()) & 1) != 0;
            }
        } else {
            bit = ints[1];
        }
        return (bit & 1) != 0;
    }

    /**
     * Fills the text table used by every instance method. Each slot is decoded from a pair of
     * encoded entries, the first passed as the Base64 text and the second as the key, using
     * decryptAes, decryptAesKeyed or decryptXor.
     */
    private static void initStringTable() {
        // Size comes from indexes[ints[7]], the last entry set in initIndexTable.
        strings = new String[indexes[ints[7]]];
        strings[indexes[ints[1]]] = decryptAes(encoded[ints[1]], encoded[ints[3]]);
        strings[indexes[ints[3]]] = decryptAesKeyed(encoded[ints[4]], encoded[ints[6]]);
        strings[indexes[ints[4]]] = decryptAes(encoded[ints[0]], encoded[ints[8]]);
        strings[indexes[ints[6]]] = decryptAesKeyed(encoded[ints[9]], encoded[ints[10]]);
        strings[indexes[ints[0]]] = decryptAes(encoded[ints[11]], encoded[ints[12]]);
        strings[indexes[ints[8]]] = decryptAesKeyed(encoded[ints[13]], encoded[ints[14]]);
        strings[indexes[ints[9]]] = decryptAesKeyed(encoded[ints[15]], encoded[ints[16]]);
        strings[indexes[ints[10]]] = decryptXor(encoded[ints[17]], encoded[ints[18]]);
        strings[indexes[ints[11]]] = decryptXor(encoded[ints[19]], encoded[ints[20]]);
        strings[indexes[ints[12]]] = decryptAesKeyed(encoded[ints[21]], encoded[ints[22]]);
        strings[indexes[ints[13]]] = decryptAes(encoded[ints[23]], encoded[ints[24]]);
        strings[indexes[ints[14]]] = decryptAes(encoded[ints[25]], encoded[ints[26]]);
        strings[indexes[ints[15]]] = decryptAes(encoded[ints[27]], encoded[ints[28]]);
        strings[indexes[ints[16]]] = decryptAes(encoded[ints[29]], encoded[ints[30]]);
        strings[indexes[ints[17]]] = decryptAes(encoded[ints[31]], encoded[ints[32]]);
        strings[indexes[ints[18]]] = decryptAesKeyed(encoded[ints[33]], encoded[ints[34]]);
        strings[indexes[ints[19]]] = decryptXor(encoded[ints[35]], encoded[ints[36]]);
        strings[indexes[ints[20]]] = decryptAes(encoded[ints[37]], encoded[ints[38]]);
        strings[indexes[ints[21]]] = decryptAesKeyed(encoded[ints[39]], encoded[ints[40]]);
        strings[indexes[ints[22]]] = decryptAes(encoded[ints[41]], encoded[ints[42]]);
        strings[indexes[ints[23]]] = decryptAesKeyed(encoded[ints[43]], encoded[ints[44]]);
        strings[indexes[ints[24]]] = decryptAes(encoded[ints[45]], encoded[ints[46]]);
        strings[indexes[ints[25]]] = decryptAesKeyed(encoded[ints[47]], encoded[ints[48]]);
        strings[indexes[ints[26]]] = decryptAes(encoded[ints[49]], encoded[ints[50]]);
        strings[indexes[ints[27]]] = decryptAesKeyed(encoded[ints[51]], encoded[ints[52]]);
        strings[indexes[ints[28]]] = decryptAesKeyed(encoded[ints[53]], encoded[ints[54]]);
        strings[indexes[ints[29]]] = decryptAesKeyed(encoded[ints[55]], encoded[ints[56]]);
        strings[indexes[ints[30]]] = decryptAes(encoded[ints[57]], encoded[ints[2]]);
        strings[indexes[ints[31]]] = decryptAesKeyed(encoded[ints[5]], encoded[ints[58]]);
        strings[indexes[ints[32]]] = decryptAesKeyed(encoded[ints[59]], encoded[ints[60]]);
        strings[indexes[ints[33]]] = decryptAesKeyed(encoded[ints[61]], encoded[ints[62]]);
        strings[indexes[ints[34]]] = decryptAes(encoded[ints[63]], encoded[ints[64]]);
        strings[indexes[ints[35]]] = decryptXor(encoded[ints[65]], encoded[ints[66]]);
        strings[indexes[ints[36]]] = decryptAesKeyed(encoded[ints[7]], encoded[ints[67]]);
        strings[indexes[ints[37]]] = decryptAes(encoded[ints[68]], encoded[ints[69]]);
        strings[indexes[ints[38]]] = decryptAesKeyed(encoded[ints[70]], encoded[ints[71]]);
        strings[indexes[ints[39]]] = decryptAes(encoded[ints[72]], encoded[ints[73]]);
        strings[indexes[ints[40]]] = decryptAesKeyed(encoded[ints[74]], encoded[ints[75]]);
        strings[indexes[ints[41]]] = decryptXor(encoded[ints[76]], encoded[ints[77]]);
        strings[indexes[ints[42]]] = decryptAesKeyed(encoded[ints[78]], encoded[ints[79]]);
        strings[indexes[ints[43]]] = decryptXor(encoded[ints[80]], encoded[ints[81]]);
        strings[indexes[ints[44]]] = decryptAes(encoded[ints[82]], encoded[ints[83]]);
        strings[indexes[ints[45]]] = decryptAes(encoded[ints[84]], encoded[ints[85]]);
        strings[indexes[ints[46]]] = decryptAes(encoded[ints[86]], encoded[ints[87]]);
        strings[indexes[ints[47]]] = decryptAes(encoded[ints[88]], encoded[ints[89]]);
        strings[indexes[ints[48]]] = decryptAesKeyed(encoded[ints[90]], encoded[ints[91]]);
        strings[indexes[ints[49]]] = decryptAesKeyed(encoded[ints[92]], encoded[ints[93]]);
        strings[indexes[ints[50]]] = decryptAesKeyed(encoded[ints[94]], encoded[ints[95]]);
        strings[indexes[ints[51]]] = decryptAesKeyed(encoded[ints[96]], encoded[ints[97]]);
        strings[indexes[ints[52]]] = decryptAes(encoded[ints[98]], encoded[ints[99]]);
        strings[indexes[ints[53]]] = decryptAes(encoded[ints[100]], encoded[ints[101]]);
        strings[indexes[ints[54]]] = decryptXor(encoded[ints[102]], encoded[ints[103]]);
        strings[indexes[ints[55]]] = decryptAes(encoded[ints[104]], encoded[ints[105]]);
        strings[indexes[ints[56]]] = decryptAes(encoded[ints[106]], encoded[ints[107]]);
        strings[indexes[ints[57]]] = decryptXor(encoded[ints[108]], encoded[ints[109]]);
        strings[indexes[ints[2]]] = decryptXor(encoded[ints[110]], encoded[ints[111]]);
        strings[indexes[ints[5]]] = decryptAesKeyed(encoded[ints[112]], encoded[ints[113]]);
        strings[indexes[ints[58]]] = decryptAesKeyed(encoded[ints[114]], encoded[ints[115]]);
        strings[indexes[ints[59]]] = decryptAes(encoded[ints[116]], encoded[ints[117]]);
        strings[indexes[ints[60]]] = decryptXor(encoded[ints[118]], encoded[ints[119]]);
        strings[indexes[ints[61]]] = decryptAes(encoded[ints[120]], encoded[ints[121]]);
        strings[indexes[ints[62]]] = decryptAes(encoded[ints[122]], encoded[ints[123]]);
        strings[indexes[ints[63]]] = decryptXor(encoded[ints[124]], encoded[ints[125]]);
        strings[indexes[ints[64]]] = decryptXor(encoded[ints[126]], encoded[ints[127]]);
        strings[indexes[ints[65]]] = decryptXor(encoded[ints[128]], encoded[ints[129]]);
        strings[indexes[ints[66]]] = decryptAes(encoded[ints[130]], encoded[ints[131]]);
    }

    /**
     * Fills the encoded table, each slot from a text and key pair passed to decryptXorKeyed,
     * decryptDes or decryptCipher. These three read only ints, which is what allows them to run
     * while encoded and indexes are still incomplete.
     */
    private static void initEncodedStrings() {
        // Size comes from ints[207]; slots are assigned in an order that follows the ints values
        // rather than counting up.
        encoded = new String[ints[207]];
        encoded[ints[1]] = decryptXorKeyed("", "");
        encoded[ints[3]] = decryptXorKeyed("", "");
        encoded[ints[4]] = decryptXorKeyed("", "");
        encoded[ints[6]] = decryptDes("", "");
        encoded[ints[0]] = decryptCipher("", "");
        encoded[ints[8]] = decryptDes("", "");
        encoded[ints[9]] = decryptXorKeyed("", "");
        encoded[ints[10]] = decryptXorKeyed("", "");
        encoded[ints[11]] = decryptXorKeyed("", "");
        encoded[ints[12]] = decryptDes("", "");
        encoded[ints[13]] = decryptXorKeyed("", "");
        encoded[ints[14]] = decryptXorKeyed("", "");
        encoded[ints[15]] = decryptCipher("", "");
        encoded[ints[16]] = decryptDes("", "");
        encoded[ints[17]] = decryptCipher("", "");
        encoded[ints[18]] = decryptXorKeyed("", "");
        encoded[ints[19]] = decryptCipher("", "");
        encoded[ints[20]] = decryptDes("", "");
        encoded[ints[21]] = decryptDes("", "");
        encoded[ints[22]] = decryptDes("", "");
        encoded[ints[23]] = decryptDes("", "");
        encoded[ints[24]] = decryptCipher("", "");
        encoded[ints[25]] = decryptDes("", "");
        encoded[ints[26]] = decryptDes("", "");
        encoded[ints[27]] = decryptDes("", "");
        encoded[ints[28]] = decryptDes("", "");
        encoded[ints[29]] = decryptDes("", "");
        encoded[ints[30]] = decryptCipher("", "");
        encoded[ints[31]] = decryptDes("", "");
        encoded[ints[32]] = decryptXorKeyed("", "");
        encoded[ints[33]] = decryptXorKeyed("", "");
        encoded[ints[34]] = decryptXorKeyed("", "");
        encoded[ints[35]] = decryptDes("", "");
        encoded[ints[36]] = decryptCipher("", "");
        encoded[ints[37]] = decryptCipher("", "");
        encoded[ints[38]] = decryptXorKeyed("", "");
        encoded[ints[39]] = decryptDes("", "");
        encoded[ints[40]] = decryptXorKeyed("", "");
        encoded[ints[41]] = decryptCipher("", "");
        encoded[ints[42]] = decryptXorKeyed("", "");
        encoded[ints[43]] = decryptCipher("", "");
        encoded[ints[44]] = decryptXorKeyed("", "");
        encoded[ints[45]] = decryptDes("", "");
        encoded[ints[46]] = decryptDes("", "");
        encoded[ints[47]] = decryptCipher("", "");
        encoded[ints[48]] = decryptDes("", "");
        encoded[ints[49]] = decryptCipher("", "");
        encoded[ints[50]] = decryptDes("", "");
        encoded[ints[51]] = decryptCipher("", "");
        encoded[ints[52]] = decryptDes("", "");
        encoded[ints[53]] = decryptDes("", "");
        encoded[ints[54]] = decryptXorKeyed("", "");
        encoded[ints[55]] = decryptCipher("", "");
        encoded[ints[56]] = decryptXorKeyed("", "");
        encoded[ints[57]] = decryptCipher("", "");
        encoded[ints[2]] = decryptDes("", "");
        encoded[ints[5]] = decryptCipher("", "");
        encoded[ints[58]] = decryptXorKeyed("", "");
        encoded[ints[59]] = decryptDes("", "");
        encoded[ints[60]] = decryptDes("", "");
        encoded[ints[61]] = decryptDes("", "");
        encoded[ints[62]] = decryptCipher("", "");
        encoded[ints[63]] = decryptCipher("", "");
        encoded[ints[64]] = decryptXorKeyed("", "");
        encoded[ints[65]] = decryptXorKeyed("", "");
        encoded[ints[66]] = decryptDes("", "");
        encoded[ints[7]] = decryptXorKeyed("", "");
        encoded[ints[67]] = decryptDes("", "");
        encoded[ints[68]] = decryptCipher("", "");
        encoded[ints[69]] = decryptCipher("", "");
        encoded[ints[70]] = decryptCipher("", "");
        encoded[ints[71]] = decryptCipher("", "");
        encoded[ints[72]] = decryptCipher("", "");
        encoded[ints[73]] = decryptDes("", "");
        encoded[ints[74]] = decryptXorKeyed("", "");
        encoded[ints[75]] = decryptXorKeyed("", "");
        encoded[ints[76]] = decryptDes("", "");
        encoded[ints[77]] = decryptCipher("", "");
        encoded[ints[78]] = decryptDes("", "");
        encoded[ints[79]] = decryptDes("", "");
        encoded[ints[80]] = decryptCipher("", "");
        encoded[ints[81]] = decryptCipher("", "");
        encoded[ints[82]] = decryptCipher("", "");
        encoded[ints[83]] = decryptCipher("", "");
        encoded[ints[84]] = decryptXorKeyed("", "");
        encoded[ints[85]] = decryptDes("", "");
        encoded[ints[86]] = decryptXorKeyed("", "");
        encoded[ints[87]] = decryptDes("", "");
        encoded[ints[88]] = decryptDes("", "");
        encoded[ints[89]] = decryptCipher("", "");
        encoded[ints[90]] = decryptCipher("", "");
        encoded[ints[91]] = decryptCipher("", "");
        encoded[ints[92]] = decryptXorKeyed("", "");
        encoded[ints[93]] = decryptXorKeyed("", "");
        encoded[ints[94]] = decryptCipher("", "");
        encoded[ints[95]] = decryptXorKeyed("", "");
        encoded[ints[96]] = decryptCipher("", "");
        encoded[ints[97]] = decryptDes("", "");
        encoded[ints[98]] = decryptXorKeyed("", "");
        encoded[ints[99]] = decryptCipher("", "");
        encoded[ints[100]] = decryptCipher("", "");
        encoded[ints[101]] = decryptXorKeyed("", "");
        encoded[ints[102]] = decryptXorKeyed("", "");
        encoded[ints[103]] = decryptXorKeyed("", "");
        encoded[ints[104]] = decryptDes("", "");
        encoded[ints[105]] = decryptCipher("", "");
        encoded[ints[106]] = decryptDes("", "");
        encoded[ints[107]] = decryptXorKeyed("", "");
        encoded[ints[108]] = decryptCipher("", "");
        encoded[ints[109]] = decryptXorKeyed("", "");
        encoded[ints[110]] = decryptCipher("", "");
        encoded[ints[111]] = decryptDes("", "");
        encoded[ints[112]] = decryptXorKeyed("", "");
        encoded[ints[113]] = decryptXorKeyed("", "");
        encoded[ints[114]] = decryptXorKeyed("", "");
        encoded[ints[115]] = decryptXorKeyed("", "");
        encoded[ints[116]] = decryptXorKeyed("", "");
        encoded[ints[117]] = decryptCipher("", "");
        encoded[ints[118]] = decryptCipher("", "");
        encoded[ints[119]] = decryptDes("", "");
        encoded[ints[120]] = decryptDes("", "");
        encoded[ints[121]] = decryptXorKeyed("", "");
        encoded[ints[122]] = decryptXorKeyed("", "");
        encoded[ints[123]] = decryptDes("", "");
        encoded[ints[124]] = decryptCipher("", "");
        encoded[ints[125]] = decryptXorKeyed("", "");
        encoded[ints[126]] = decryptXorKeyed("", "");
        encoded[ints[127]] = decryptDes("", "");
        encoded[ints[128]] = decryptCipher("", "");
        encoded[ints[129]] = decryptXorKeyed("", "");
        encoded[ints[130]] = decryptCipher("", "");
        encoded[ints[131]] = decryptXorKeyed("", "");
        encoded[ints[132]] = decryptDes("", "");
        encoded[ints[133]] = decryptXorKeyed("", "");
        encoded[ints[134]] = decryptCipher("", "");
        encoded[ints[135]] = decryptCipher("", "");
        encoded[ints[136]] = decryptCipher("", "");
        encoded[ints[137]] = decryptCipher("", "");
        encoded[ints[138]] = decryptCipher("", "");
        encoded[ints[139]] = decryptDes("", "");
        encoded[ints[140]] = decryptXorKeyed("", "");
        encoded[ints[141]] = decryptCipher("", "");
        encoded[ints[142]] = decryptDes("", "");
        encoded[ints[143]] = decryptXorKeyed("", "");
        encoded[ints[144]] = decryptDes("", "");
        encoded[ints[145]] = decryptXorKeyed("", "");
        encoded[ints[146]] = decryptXorKeyed("", "");
        encoded[ints[147]] = decryptXorKeyed("", "");
        encoded[ints[148]] = decryptDes("", "");
        encoded[ints[149]] = decryptDes("", "");
        encoded[ints[150]] = decryptXorKeyed("", "");
        encoded[ints[151]] = decryptCipher("", "");
        encoded[ints[152]] = decryptDes("", "");
        encoded[ints[153]] = decryptXorKeyed("", "");
        encoded[ints[154]] = decryptCipher("", "");
        encoded[ints[160]] = decryptXorKeyed("", "");
        encoded[ints[161]] = decryptXorKeyed("", "");
        encoded[ints[162]] = decryptXorKeyed("", "");
        encoded[ints[164]] = decryptCipher("", "");
        encoded[ints[165]] = decryptDes("", "");
        encoded[ints[166]] = decryptDes("", "");
        encoded[ints[156]] = decryptXorKeyed("", "");
        encoded[ints[185]] = decryptDes("", "");
        encoded[ints[188]] = decryptXorKeyed("", "");
        encoded[ints[202]] = decryptDes("", "");
        encoded[ints[171]] = decryptCipher("", "");
        encoded[ints[203]] = decryptXorKeyed("", "");
        encoded[ints[204]] = decryptXorKeyed("", "");
        encoded[ints[205]] = decryptXorKeyed("", "");
        encoded[ints[206]] = decryptXorKeyed("", "");
        encoded[ints[163]] = decryptCipher("", "");
        encoded[ints[168]] = decryptCipher("", "");
        encoded[ints[170]] = decryptDes("", "");
    }

    /**
     * Bit conversion whose choice comes from o being non-null; getAmount uses it to skip empty
     * inventory slots.
     */
    private static boolean isNotNullAsBit(final Object o) {
        int bit;
        if (isNotNull(o)) {
            bit = ints[3];
            "".length();
            if (((0x53 ^ 0x5d) & ~(2 ^ 0xc)) != 0) {
                return ((0xb3 ^ 0x8f) & ~(0x7b ^ 0x47) & 1) != 0;
            }
        } else {
            bit = ints[1];
        }
        return (bit & 1) != 0;
    }

    /**
     * Plain greater-than used by the conditions in icon.
     */
    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    /**
     * Plain non-zero test that every bit conversion and loop condition passes through.
     */
    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * Plain less-than behind isLessAsBit and the loop in decryptXorKeyed.
     */
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Plain at-least test behind isAtLeastAsBit.
     */
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    /**
     * Plain at-most comparison used once in icon's lore loop.
     */
    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }

    /**
     * Plain inequality used once in icon's purchase-state branch.
     */
    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }

    /**
     * Plain null test behind isNotNullAsBit.
     */
    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    /**
     * Plain zero test behind isZeroAsBit and one condition in getAmount.
     */
    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * Hashes the key string, sizes the hash to indexes[ints[11]] bytes, builds a key for the
     * algorithm named by encoded[ints[136]], and runs the transformation named by
     * encoded[ints[137]] over the Base64-decoded text. Any failure prints a stack trace and
     * returns null, which leaves a null slot in strings.
     */
    private static String decryptAes(final String string, final String s) {
        try {
            // Arrays.copyOf truncates a longer digest and pads a shorter one with zero bytes, so
            // the key length is fixed by the index entry, not by the digest algorithm.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encoded[ints[135]])
                    .digest(s.getBytes(StandardCharsets.UTF_8)), indexes[ints[11]]), encoded[ints[136]]);
            // Cipher.getInstance throws for an unknown transformation name, and that exception
            // ends in the catch below.
            final Cipher instance = Cipher.getInstance(encoded[ints[137]]);
            // The operating mode is taken from the index table rather than a Cipher constant.
            instance.init(indexes[ints[4]], secretKeySpec);
            // The text is Base64-decoded before the cipher runs, and the output bytes are read
            // back as UTF-8.
            return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Failures are printed and swallowed; callers receive null instead of an exception.
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same as decryptAes except that the whole digest becomes the key and the digest, key
     * algorithm and transformation names come from encoded entries 132 to 134.
     */
    private static String decryptAesKeyed(final String string, final String s) {
        try {
            // The key length equals the digest length of the named algorithm, since nothing
            // resizes it here.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(encoded[ints[132]])
                    .digest(s.getBytes(StandardCharsets.UTF_8)), encoded[ints[133]]);
            final Cipher instance = Cipher.getInstance(encoded[ints[134]]);
            instance.init(indexes[ints[4]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Digests the key string, keeps the first ints[11] bytes and uses them as a DES key for a DES
     * cipher over the Base64-decoded text. It reads only ints, so initEncodedStrings can call it
     * before the other tables exist.
     */
    private static String decryptDes(final String string, final String s) {
        try {
            // Arrays.copyOf fixes the key at ints[11] bytes whatever the digest length.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(s.getBytes(StandardCharsets.UTF_8)), ints[11]), "DES");
            // The transformation names only the algorithm, so the provider's default mode and
            // padding apply.
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(ints[4], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptDes but the digest is used whole and the algorithm names are literals; reads
     * only ints, so it is safe to call while encoded is being filled.
     */
    private static String decryptCipher(final String string, final String s) {
        try {
            // The full digest becomes the key, so its length is set by the digest algorithm.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(s.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(ints[4], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the text as UTF-8, then XORs each character with the key characters in turn,
     * starting again at the key's first character after its last; with a two-character key a
     * five-character text uses key positions 0, 1, 0, 1, 0.
     */
    private static String decryptXor(String s, final String s2) {
        // The parameter is reused to hold the decoded text, so the original Base64 input is no
        // longer available after this line.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        // Key position counter; it starts from the index table, so this helper needs indexes to be
        // built and is only called from initStringTable.
        int n = indexes[ints[1]];
        final char[] chars = s.toCharArray();
        final int length = chars.length;
        int i = indexes[ints[1]];
        while (isNonZero(isLessAsBit(i, length) ? 1 : 0)) {
            final int c = chars[i];
            // n % charArray.length wraps the key position, and casting the XOR back to char keeps
            // each result a single UTF-16 unit.
            sb.append((char) (c ^ charArray[n % charArray.length]));
            encoded[ints[188]].length();
            n++;
            i++;
            encoded[ints[202]].length();
            "".length();
            if (isAtLeast(-encoded[ints[171]].length(), encoded[ints[203]].length())) {
                return null;
            }
        }
        // One output character per input character, so the result has the same length as the
        // decoded text.
        return String.valueOf(sb);
    }

    /**
     * Same cycling XOR as decryptXor, but both counters start from ints[1] and the loop uses
     * isLess directly, so it depends only on ints and can run inside initEncodedStrings.
     */
    private static String decryptXorKeyed(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = ints[1];
        final char[] chars = s3.toCharArray();
        final int length = chars.length;
        int i = ints[1];
        // Runs once per decoded character; the key counter n moves in step with i, so n %
        // charArray.length selects the key character.
        while (isLess(i, length)) {
            final char c = chars[i];
            // The XOR result is cast back to char and appended, so the output length matches the
            // decoded input.
            sb.append((char) (c ^ charArray[n % charArray.length]));
            "".length();
            n++;
            i++;
            "".length();
            if (((65 + 106 - 130 + 159 ^ 120 + 15 - 40 + 56)
                    & (214 + 82 - 187 + 124 ^ 74 + 55 - 58 + 111 ^ -" ".length())) < 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
}
