/*
 * Defines an upgrade-shop entry that does not sell anything itself; choosing it opens another
 * upgrade category, unless the player's team already holds too many base traps. The constructor
 * reads the icon material, damage value and target category from the upgrade's configuration, then
 * writes a default display name and lore into every language file that lacks them. icon builds the
 * shop item for one player from that language text, and purchase either sends a limit message or
 * opens the target category. Every configuration key and fixed text comes from the static
 * configPaths table, which is built once when the class loads by chaining four tables, and Java
 * runs that before any constructor.
 */
package com.privinex.hbedwars.upgrades.types;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaTeam;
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
 * A single fixed level (level 1) of an upgrade item with no price: give does nothing, getAmount
 * and getBuyAmount report 0, and getBuyMaterial reports null. Its only behaviour is in the
 * constructor, purchase and icon.
 */
public class OpenMenu implements UpgradeItemLevel {

    private final BedWars plugin;
    private final Material material;
    /**
     * Damage value used for the icon, kept as a byte. See the constructor for how values outside
     * the byte range wrap.
     */
    private final byte data;
    /**
     * Name of the upgrade category that purchase opens. purchase also checks it for a marker
     * substring to decide whether the trap limit applies.
     */
    private final String category;
    private final String name;
    /**
     * Always 1. It is passed to upgradeItem.isPurchased when icon fills in the lore status.
     */
    private final int level;
    private final UpgradeItem upgradeItem;
    private final UpgradeCategory upgradeCategory;

    /**
     * Reads three values from the upgrade's own config, then loops over every loaded language.
     * Constructing many entries can therefore save several language files, one after another.
     */
    public OpenMenu(
            BedWars plugin, UpgradeItem upgradeItem, UpgradeCategory upgradeCategory, String name) {
        this.plugin = plugin;
        this.level = 1;
        this.name = name;
        this.upgradeCategory = upgradeCategory;
        this.upgradeItem = upgradeItem;

        // All three lookups from the upgrade config share one key shape: prefix, category name,
        // middle segment, entry name, suffix, with each fixed part taken from configPaths. For
        // category "x" and entry "y", the first key is configPaths[0] + "x" + configPaths[1] + "y"
        // + configPaths[2].
        FileConfiguration config = upgradeCategory.getUpgrade().getConfig();
        // matchMaterial turns the configured text into a Material and returns null when nothing
        // matches. That result is stored as is and later passed to the ItemStack constructor in
        // icon.
        this.material =
                Material.matchMaterial(
                        config.getString(
                                configPaths[0]
                                        + upgradeCategory.getName()
                                        + configPaths[1]
                                        + name
                                        + configPaths[2]));
        // getInt falls back to 0 when the key is missing. The cast to byte keeps only the low 8
        // bits, so 300 becomes 44 and 200 becomes -56.
        this.data =
                (byte)
                        config.getInt(
                                configPaths[3]
                                        + upgradeCategory.getName()
                                        + configPaths[4]
                                        + name
                                        + configPaths[5],
                                0);

        // No default is given here. A missing key leaves category null, and purchase then calls
        // contains on it, which throws NullPointerException.
        this.category =
                config.getString(
                        configPaths[6]
                                + upgradeCategory.getName()
                                + configPaths[7]
                                + name
                                + configPaths[8]);

        // Write default display name and lore into every language file that lacks them
        for (Language language : plugin.getLanguageManager().getLanguages().values()) {
            // Language files use a longer key than the upgrade config: prefix, upgrade name,
            // segment, category name, segment, entry name. The display-name and lore keys below
            // add their own suffixes to it.
            HConfiguration configuration = language.getConfig();
            // Only the entry's own node is tested, not the two suffixed keys written below. A
            // language file whose node is already set gets neither default, even if one of the two
            // suffixed keys is absent.
            boolean isSet =
                    configuration.isSet(
                            configPaths[9]
                                    + upgradeCategory.getUpgrade().getName()
                                    + configPaths[10]
                                    + upgradeCategory.getName()
                                    + configPaths[11]
                                    + name);

            // The name and lore are written together, so a language that needed defaults always
            // gets both.
            if (!isSet) {
                // Default display name is built in three parts: a fixed prefix, then the first
                // character of the upper-cased name after two replacements, then the lower-cased
                // name after two other replacements with its first character dropped. For an entry
                // named "trap" that none of the replacements touch, this gives the prefix followed
                // by "Trap". An empty name makes charAt(0) throw StringIndexOutOfBoundsException,
                // which aborts the constructor.
                configuration.set(
                        configPaths[12]
                                + upgradeCategory.getUpgrade().getName()
                                + configPaths[13]
                                + upgradeCategory.getName()
                                + configPaths[14]
                                + name
                                + configPaths[15],
                        configPaths[16]
                                + name.toUpperCase()
                                        .replace(configPaths[17], configPaths[18])
                                        .replace(configPaths[19], configPaths[20])
                                        .charAt(0)
                                + name.toLowerCase()
                                        .replace(configPaths[21], configPaths[22])
                                        .replace(configPaths[23], configPaths[24])
                                        .substring(1));

                // Default lore is a fixed three-line list from configPaths[29] to [31]. icon later
                // scans each line of this list for its two markers.
                configuration.set(
                        configPaths[25]
                                + upgradeCategory.getUpgrade().getName()
                                + configPaths[26]
                                + upgradeCategory.getName()
                                + configPaths[27]
                                + name
                                + configPaths[28],
                        Arrays.asList(
                                configPaths[29], configPaths[30], configPaths[31]));
                // Each language file is saved as soon as its two defaults are set, so each file
                // that needed defaults is saved once per constructed entry.
                configuration.save();
                // Logs in yellow to the console, naming the entry, the language and the category,
                // so an operator can see which defaults were generated into which file.
                plugin.getUtil()
                        .console(
                                ChatColor.YELLOW
                                        + configPaths[32]
                                        + name
                                        + configPaths[33]
                                        + language.getName()
                                        + configPaths[34]
                                        + upgradeCategory.getName()
                                        + configPaths[35]);
            }
        }
    }

    @Override
    public int getLevel() {
        // Always 1, set in the constructor.
        return level;
    }

    @Override
    public UpgradeCategory getCategory() {
        // The category this entry was built for, not the category it opens. The one it opens is
        // the string field category.
        return upgradeCategory;
    }

    @Override
    public void give(Player player) {}

    /**
     * Chooses between refusing with a limit message and opening the target category. It returns
     * false on both paths, so the caller gets the same result whether the menu opened or the
     * message was sent.
     */
    @Override
    public boolean purchase(Player player, ItemStack item) {
        // Looks up the player's per-game data by UUID. Its team drives the trap check and its
        // language picks the message file.
        HData data = plugin.getGameManager().getData(player.getUniqueId());
        // The limit applies only when the target category name contains the marker
        // configPaths[46]. Then the team's base-trap list size is compared with the maximum at
        // configPaths[47]. Example: with a maximum of 3, a team holding 3 traps gives true and one
        // holding 2 gives false. If the maximum key is missing, getInt returns 0, so any list
        // size, even 0, counts as full.
        boolean maxTraps =
                category.contains(configPaths[46])
                        && data.getArenaTeam().getBaseTrap().size()
                                >= upgradeCategory.getUpgrade().getConfig().getInt(configPaths[47]);

        if (maxTraps) {
            // Sends the limit message in the player's own language, passing an empty argument
            // array.
            plugin.getLanguageManager()
                    .getLanguage(data.getLanguage())
                    .send(player, LanguageProvider.UPGRADE_MAX_TRAPS, new String[0]);
            // Refused: nothing is opened.
            return false;
        } else {
            // Resolves the target category by the name read in the constructor and opens it for
            // this player.
            upgradeCategory.getUpgrade().getCategory(category).open(player);
            // Opening a category still returns false, the same value as the refusal path.
            return false;
        }
    }

    /**
     * Builds a new ItemStack on every call, localised for this player and reflecting the team's
     * current trap count and purchase state. A stack built earlier does not update when those
     * change, so it has to be rebuilt.
     */
    @Override
    public ItemStack icon(Player player) {
        // Player data supplies both the language used for the text and the team whose traps and
        // purchases decide the lore.
        HData data = plugin.getGameManager().getData(player.getUniqueId());
        Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());

        // Amount 1, with the stored byte damage widened to short. A negative byte keeps its sign,
        // so -56 stays -56.
        ItemStack itemStack = new ItemStack(material, 1, (short) this.data);
        // Two NBT tags are written in sequence: the category name under key configPaths[36], then
        // the upgrade item name under configPaths[37]. NBTEditor.set returns Object, so the first
        // result is passed on unchanged and only the second is cast back to ItemStack.
        Object tagged = NBTEditor.set(itemStack, upgradeCategory.getName(), configPaths[36]);
        itemStack = (ItemStack) NBTEditor.set(tagged, upgradeItem.getName(), configPaths[37]);

        // The meta is read from the tagged stack that NBTEditor returned, because itemStack was
        // reassigned to that result.
        ItemMeta itemMeta = itemStack.getItemMeta();
        // The display name is read from the language file under the long key (prefix, upgrade
        // name, category name, entry name, suffix configPaths[41]) and then run through
        // plugin.text for this player.
        itemMeta.setDisplayName(
                plugin.text(
                        player,
                        language.getConfig()
                                .getString(
                                        configPaths[38]
                                                + upgradeCategory.getUpgrade().getName()
                                                + configPaths[39]
                                                + upgradeCategory.getName()
                                                + configPaths[40]
                                                + name
                                                + configPaths[41])));

        // A new list is built for each call, so one player's lore lines never end up in another
        // player's icon.
        ArrayList<String> lines = new ArrayList<>();
        // Each template line from the language file adds exactly one output line in either branch,
        // so the lore keeps the template's length and order.
        language.getConfig()
                .getStringList(
                        configPaths[42]
                                + upgradeCategory.getUpgrade().getName()
                                + configPaths[43]
                                + upgradeCategory.getName()
                                + configPaths[44]
                                + name
                                + configPaths[45])
                .forEach(
                        line -> {
                            // A line containing the marker configPaths[48] is not edited; it is
                            // replaced whole by one of two language strings.
                            boolean isBuying = line.contains(configPaths[48]);

                            if (isBuying) {
                                // Unlike purchase, this check does not look at the category name.
                                // It compares the team's trap count with the maximum at
                                // configPaths[49]. Example: with a maximum of 2, a team holding 2
                                // traps gets the configPaths[50] text and one holding 1 gets the
                                // configPaths[51] text. A missing maximum reads as 0, so the full
                                // text is always shown.
                                boolean hasMax =
                                        data.getArenaTeam().getBaseTrap().size()
                                                >= upgradeCategory
                                                        .getUpgrade()
                                                        .getConfig()
                                                        .getInt(configPaths[49]);
                                if (hasMax) {
                                    lines.add(
                                            plugin.text(
                                                    player,
                                                    language.getString(configPaths[50])));
                                } else {
                                    lines.add(
                                            plugin.text(
                                                    player,
                                                    language.getString(configPaths[51])));
                                }
                            } else {
                                // For any other line, isPurchased is evaluated again for this
                                // player's data at level 1. The placeholder configPaths[52] is
                                // then replaced by the status string at configPaths[53] if
                                // purchased, or [54] if not. Lines without the placeholder pass
                                // through unchanged apart from plugin.text.
                                boolean isPurchased = upgradeItem.isPurchased(data, level);
                                lines.add(
                                        plugin.text(
                                                player,
                                                line.replace(
                                                        configPaths[52],
                                                        isPurchased
                                                                ? language.getConfig()
                                                                        .getString(
                                                                                configPaths[
                                                                                        53])
                                                                : language.getConfig()
                                                                        .getString(
                                                                                configPaths[
                                                                                        54]))));
                            }
                        });
        // The lore receives exactly the list built above. An empty template gives an item with no
        // lore lines.
        itemMeta.setLore(lines);
        // Hides the attribute, can-destroy, enchantment, can-place-on, potion-effect and
        // unbreakable tooltip sections, so the tooltip shows only the name and lore.
        itemMeta.addItemFlags(
                ItemFlag.HIDE_ATTRIBUTES,
                ItemFlag.HIDE_DESTROYS,
                ItemFlag.HIDE_ENCHANTS,
                ItemFlag.HIDE_PLACED_ON,
                ItemFlag.HIDE_POTION_EFFECTS,
                ItemFlag.HIDE_UNBREAKABLE);
        // getItemMeta returns a copy, so none of the name, lore or flag changes reach the stack
        // until the meta is written back here.
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    @Override
    public int getAmount(Player player) {
        // No price: the amount reported for any player is 0.
        return 0;
    }

    @Override
    public Material getBuyMaterial() {
        // No buy material is reported for this entry.
        return null;
    }

    @Override
    public int getBuyAmount(ArenaTeam team) {
        // The buy amount is 0 for every team.
        return 0;
    }

    /**
     * Small integers used throughout as indexes into the other tables, as table sizes and as
     * cipher parameters. This table is filled first.
     */
    private static int[] intConstants;
    /**
     * Integers derived from intConstants and from the lengths of decoded strings. They give
     * configPaths its size and slot indexes, plus the start offset and cipher parameters for the
     * table-driven decoders.
     */
    private static int[] stringLengths;
    /**
     * Output of the decoders that take literal arguments. Besides payload and key pairs for
     * configPaths, some entries hold the digest, key-algorithm and transformation names that the
     * table-driven decoders read.
     */
    private static String[] encryptedStrings;
    /**
     * Decoded keys and fixed texts read by the constructor, purchase and icon. Those methods use
     * indexes 0 to 54, so the table must hold at least 55 entries.
     */
    private static String[] configPaths;

    // Builds the encoded constant and string tables once, in dependency order
    static {
        // intConstants must come first, because every later step indexes through it. An exception
        // escaping any of these four calls fails class initialization with
        // ExceptionInInitializerError, and later uses of the class then fail with
        // NoClassDefFoundError.
        initIntConstants();
        // Fills encryptedStrings next, because initStringLengths reads the lengths of some of its
        // entries.
        initEncryptedStrings();
        // stringLengths must exist before configPaths, because it supplies that table's size, its
        // slot indexes, and the offset and cipher mode its decoders use.
        initStringLengths();
        // Last step. It relies on all three earlier tables, including the algorithm names stored
        // in encryptedStrings.
        initConfigPaths();
    }

    /**
     * Fills all 190 slots from constant integer expressions. Nothing here depends on other tables
     * or on input, so every class load produces the same values.
     */
    private static void initIntConstants() {
        intConstants = new int[190];
        // Length of a one-space string, which is 1.
        intConstants[0] = " ".length();
        // These expressions mix +, -, ^ and &. Java evaluates + and - before ^, and ^ before &, so
        // each run of additions is summed first and the sums are then combined bitwise.
        intConstants[1] = (46 + 73 - 43 + 135 ^ 121 + 2 - -37 + 35)
                & (143 + 149 - 161 + 48 ^ 93 + 153 - 152 + 69 ^ -" ".length());
        intConstants[2] = 7 + 122 - 106 + 145 ^ 75 + 90 - 153 + 148;
        // Length of a two-space string, which is 2. The literal-driven cipher decoders pass it to
        // Cipher.init, where 2 is Cipher.DECRYPT_MODE.
        intConstants[3] = "  ".length();
        intConstants[4] = 0x78 ^ 0x4f;
        intConstants[5] = "   ".length();
        intConstants[6] = 0xc ^ 8;
        intConstants[7] = 75 + 122 - 92 + 23 ^ 89 + 41 - 49 + 52;
        intConstants[8] = 0x32 ^ 0x79 ^ (0x62 ^ 0x2f);
        intConstants[9] = 0x94 ^ 0xa0 ^ (8 ^ 0x3b);
        intConstants[10] = 84 + 33 - 0 + 62 ^ 24 + 92 - 77 + 147;
        intConstants[11] = 99 + 94 - 155 + 96 ^ 3 + 62 - -65 + 10;
        intConstants[12] = 0x1d ^ 0x16;
        intConstants[13] = 0x5a ^ 0x49 ^ (0xa7 ^ 0xb8);
        intConstants[14] = 0x4e ^ 0x6d ^ (0x4b ^ 0x65);
        intConstants[15] = 0x27 ^ 0xa ^ (0x9e ^ 0xbd);
        intConstants[16] = 0xf8 ^ 0xa9 ^ (0xc8 ^ 0x96);
        intConstants[17] = 0x4b ^ 0x5b;
        intConstants[18] = 0x10 ^ 0x1d ^ (0xb9 ^ 0xa5);
        intConstants[19] = 0x69 ^ 0x7b;
        intConstants[20] = 0x8a ^ 0x99;
        intConstants[21] = 0x69 ^ 0x44 ^ (0xff ^ 0xc6);
        intConstants[22] = 0x22 ^ 0x70 ^ (0x14 ^ 0x53);
        intConstants[23] = 0x4f ^ 0x6c ^ (0x34 ^ 1);
        intConstants[24] = 0x15 ^ 0x3f ^ (0x25 ^ 0x18);
        intConstants[25] = 0xde ^ 0xb9 ^ 98 + 86 - 165 + 108;
        intConstants[26] = 0x39 ^ 0x20;
        intConstants[27] = 0x3d ^ 0x27;
        intConstants[28] = 0x88 ^ 0x93;
        intConstants[29] = 0x99 ^ 0x85;
        intConstants[30] = 0xaa ^ 0xb7;
        intConstants[31] = 0x23 ^ 0x3d;
        intConstants[32] = 0x21 ^ 0x27 ^ (0x1a ^ 3);
        intConstants[33] = 0x46 ^ 0x6c ^ (0xbc ^ 0xb6);
        intConstants[34] = 0x75 ^ 0x54;
        intConstants[35] = 0x1b ^ 0x39;
        intConstants[36] = 115 + 39 - 112 + 90 ^ 17 + 0 - 6 + 156;
        intConstants[37] = 5 ^ 0x21;
        intConstants[38] = 0x5c ^ 0x26 ^ (0x44 ^ 0x1b);
        intConstants[39] = 0xd ^ 0x36 ^ (0x97 ^ 0x8a);
        intConstants[40] = 0xfa ^ 0x84 ^ (0xff ^ 0xa6);
        intConstants[41] = 122 + 29 - 97 + 88 ^ 91 + 64 - 9 + 20;
        intConstants[42] = 0xb7 ^ 0x9e;
        intConstants[43] = 0x85 ^ 0xc0 ^ (0x2f ^ 0x40);
        intConstants[44] = 0x6c ^ 0x47;
        intConstants[45] = 0xef ^ 0xbf ^ (0x77 ^ 0xb);
        intConstants[46] = 79 + 96 - 152 + 168 ^ 74 + 87 - 72 + 57;
        intConstants[47] = 0xe9 ^ 0xc7;
        intConstants[48] = 0x46 ^ 0x69;
        intConstants[49] = 0xcf ^ 0x82 ^ (0x22 ^ 0x5f);
        intConstants[50] = 0x3d ^ 0xc;
        intConstants[51] = 68 + 102 - 145 + 164 ^ 91 + 2 - 51 + 101;
        intConstants[52] = 0xf5 ^ 0xa5 ^ (0x2d ^ 0x4e);
        intConstants[53] = 0xb6 ^ 0x82;
        intConstants[54] = 24 + 113 - 16 + 6 ^ (0xf3 ^ 0xb9);
        intConstants[55] = 80 + 69 - 118 + 125 ^ 136 + 4 - 138 + 168;
        intConstants[56] = 0x78 ^ 0x36 ^ (0xb7 ^ 0xc1);
        intConstants[57] = 1 ^ 0x38;
        intConstants[58] = (0xee ^ 0xa6) & ~(0x5b ^ 0x13) ^ (0x76 ^ 0x4c);
        intConstants[59] = 0xff ^ 0x8f ^ (0x71 ^ 0x3a);
        intConstants[60] = 0x36 ^ 0xa;
        intConstants[61] = 27 + 50 - -43 + 32 ^ 124 + 41 - 152 + 152;
        intConstants[62] = 0xa0 ^ 0x9e;
        intConstants[63] = 132 + 51 - 148 + 114 ^ 106 + 37 - 9 + 36;
        intConstants[64] = 0x5f ^ 0x1f;
        intConstants[65] = 0x81 ^ 0xc0;
        intConstants[66] = 0x4b ^ 0xc ^ (0x15 ^ 0x10);
        intConstants[67] = 0xb7 ^ 0x97 ^ (0xa0 ^ 0xc3);
        intConstants[68] = 0x23 ^ 0x67;
        intConstants[69] = 0x20 ^ 0x65;
        intConstants[70] = 0xe9 ^ 0xaf;
        intConstants[71] = 0x42 ^ 0x25 ^ (0x41 ^ 0x61);
        intConstants[72] = 0x1e ^ 0x56;
        intConstants[73] = 0x41 ^ 8;
        intConstants[74] = 0x15 ^ 0x5f;
        intConstants[75] = 0x7b ^ 0x30;
        intConstants[76] = 125 + 186 - 295 + 199 ^ 119 + 102 - 201 + 135;
        intConstants[77] = 7 ^ 0x36 ^ (0x34 ^ 0x48);
        intConstants[78] = 9 ^ 0x31 ^ (0xb2 ^ 0xc4);
        intConstants[79] = 0xef ^ 0xa0;
        intConstants[80] = 0xc2 ^ 0x92;
        intConstants[81] = 0x25 ^ 0x74;
        intConstants[82] = 0x7f ^ 0x2d;
        intConstants[83] = 0x93 ^ 0xc0;
        intConstants[84] = 0x70 ^ 0x24;
        intConstants[85] = 155 + 75 - 126 + 88 ^ 96 + 89 - 165 + 129;
        intConstants[86] = 102 + 38 - 30 + 127 ^ 88 + 130 - 162 + 131;
        intConstants[87] = 0x18 ^ 8 ^ (0x31 ^ 0x76);
        intConstants[88] = 0x99 ^ 0xc1;
        intConstants[89] = 0xe4 ^ 0xbd;
        intConstants[90] = 0x2a ^ 0x70;
        intConstants[91] = 49 + 174 - 135 + 156 ^ 145 + 46 - 176 + 160;
        intConstants[92] = 0xf2 ^ 0xae;
        intConstants[93] = 121 + 206 - 173 + 57 ^ 13 + 103 - 49 + 75;
        intConstants[94] = 7 ^ 0x59;
        intConstants[95] = 120 + 74 - 81 + 112 ^ 61 + 41 - 5 + 93;
        intConstants[96] = 0x58 ^ 0x16 ^ (0xe8 ^ 0xc6);
        intConstants[97] = 0x22 ^ 0x43;
        intConstants[98] = 0xdd ^ 0xbf;
        intConstants[99] = 0x2c ^ 0x4f;
        intConstants[100] = 0x25 ^ 0x41;
        intConstants[101] = 0xc7 ^ 0xa2;
        intConstants[102] = 48 + 93 - -84 + 16 ^ 72 + 18 - 30 + 91;
        intConstants[103] = 0x66 ^ 1;
        intConstants[104] = 0xf7 ^ 0x9f;
        intConstants[105] = 0x31 ^ 0 ^ (9 ^ 0x51);
        intConstants[106] = 0x1e ^ 0x74;
        intConstants[107] = 0x6b ^ 0;
        intConstants[108] = 0x3c ^ 0x6a ^ (0x6e ^ 0x54);
        intConstants[109] = 0x54 ^ 2 ^ (0x95 ^ 0xae);
        intConstants[110] = 0xaf ^ 0xc1;
        intConstants[111] = 0xe1 ^ 0x8e;
        intConstants[112] = 0x58 ^ 0x28;
        intConstants[113] = 0xf1 ^ 0x80;
        intConstants[114] = 127 + 191 - 170 + 49;
        intConstants[115] = (0x9d ^ 0x90) + (0xf4 ^ 0x89) - (0x45 ^ 0x38) + (0x3e ^ 0x42);
        // The negated length of a one-space string, which is -1.
        intConstants[116] = -" ".length();
        intConstants[117] = 223 + 3 - 95 + 113 ^ 63 + 100 - 51 + 22;
        intConstants[118] = 0x59 ^ 0x2a;
        intConstants[119] = -(78 + 88 - 151 + 184 ^ 65 + 86 - 86 + 84);
        intConstants[120] = (0x4d ^ 0x5e) + (0xbf ^ 0xa5) - (0xb4 ^ 0x9f) + (31 + 139 - 59 + 58);
        // ~0x1624 & 0x1777 flips every bit of the first operand and keeps only the bits also set
        // in the second. The result then joins the surrounding sum.
        intConstants[121] = 104 + 158 - 138 + 48 + (10 + 39 - -83 + 59) - (~0x1624 & 0x1777) + (120 + 160 - 137 + 41);
        intConstants[122] = 0x5a ^ 0x24;
        intConstants[123] = (0x73 ^ 0x5b) + (45 + 32 - -9 + 59) - (0xf ^ 0x15) + (0xab ^ 0x9f);
        intConstants[124] = (0x18 ^ 0x1d) + (0x43 ^ 0x63) - -(0x4f ^ 0x10) + (0x27 ^ 0x3e);
        intConstants[125] = 221 + 24 - 173 + 163;
        intConstants[126] = 130 + 31 - 104 + 105;
        intConstants[127] = 0x7a ^ 0xe;
        intConstants[128] = 33 + 25 - -39 + 40 + (0x47 ^ 6) - (101 + 161 - 223 + 144) + (4 ^ 0x73);
        intConstants[129] = 0xe2 ^ 0x94;
        intConstants[130] = 92 + 94 - 12 + 28 ^ 144 + 123 - 120 + 35;
        intConstants[131] = -(0x4e ^ 0x43 ^ (0x36 ^ 0x15));
        intConstants[132] = -(0x25 ^ 0x36 ^ (0x99 ^ 0x86));
        intConstants[133] = -(115 + 80 - 150 + 166 ^ 86 + 132 - 88 + 16);
        intConstants[134] = (0x72 ^ 0x31) + (0x9a ^ 0x82) - -(6 ^ 0x1c) + (0x42 ^ 0x52);
        intConstants[135] = (0xcf ^ 0xc6) + (0x4a ^ 0x18) - -(0x8b ^ 0xad) + (0xf5 ^ 0xaf);
        intConstants[136] = 24 + 11 - -14 + 78 + (0x60 ^ 0x31) - (0x3b ^ 0x57) + (0x1d ^ 1);
        intConstants[137] = 82 + 64 - 46 + 27;
        intConstants[138] = 36 + 35 - 32 + 100;
        intConstants[139] = 0x72 ^ 0xb;
        intConstants[140] = 123 + 80 - 84 + 33 + (0xe5 ^ 0x86) - (175 + 151 - 219 + 76) + (0x63 ^ 0x3e);
        intConstants[141] = 0x66 ^ 0x1b;
        intConstants[142] = -(0x5c ^ 0x7e);
        intConstants[143] = (0xb4 ^ 0xbf) + (0x72 ^ 0x1e) - (0xd8 ^ 0xc5) + (0xe9 ^ 0xad);
        intConstants[144] = 15 + 27 - -21 + 100;
        intConstants[145] = 25 + 116 - 121 + 130;
        intConstants[146] = -(20 + 10 - 26 + 142 ^ 16 + 108 - 17 + 53);
        intConstants[147] = (0x59 ^ 0x7d) + (112 + 6 - 6 + 66) - (0x48 ^ 0x1a) + (0xb6 ^ 0x81);
        intConstants[148] = (0x59 ^ 0x1b) + (0x59 ^ 0) - (45 + 75 - 73 + 88) + (0x35 ^ 0x41);
        intConstants[149] = -(0x99 ^ 0xa1);
        intConstants[150] = 89 + 131 - 93 + 40;
        intConstants[151] = -(0xce ^ 0xa0 ^ (0x1b ^ 0x63));
        intConstants[152] = 26 + 73 - 69 + 125;
        intConstants[153] = 44 + 139 - 134 + 135;
        intConstants[154] = 52 + 43 - -48 + 21;
        intConstants[155] = (0xa4 ^ 0xb7) + (0x4d ^ 0x3a) - (0x15 ^ 0x69) + (136 + 51 - 178 + 150);
        intConstants[156] = "  ".length() + (0x51 ^ 0x10) - (0xa9 ^ 0x9c) + (91 + 77 - 149 + 146);
        intConstants[157] = 36 + 138 - 148 + 117;
        intConstants[158] = (0x86 ^ 0x96) + (122 + 126 - 224 + 108) - (0x36 ^ 0x50) + (0xf ^ 0x6d);
        intConstants[159] = (0xf7 ^ 0x8d) + (0x5d ^ 0x48) - (0xea ^ 0xa7) + (0xd4 ^ 0xa6);
        intConstants[160] = (0x64 ^ 0x3d) + (0x49 ^ 0x6a) - (0xdf ^ 0xab) + (22 + 72 - 58 + 97);
        intConstants[161] = (0x6d ^ 0x25) + (0x56 ^ 0x63) - (0xf0 ^ 0x96) + (0xc0 ^ 0xbd);
        intConstants[162] = (0x2c ^ 0x3c) + (0xd9 ^ 0x87) - (0x41 ^ 0xe) + (0x70 ^ 2);
        intConstants[163] = 6 + 12 - -6 + 174;
        intConstants[164] = 49 + 25 - -29 + 27;
        intConstants[165] = 0x43 ^ 0x77 ^ (0xe9 ^ 0xa7);
        intConstants[166] = 75 + 36 - -109 + 8;
        intConstants[167] = (0xba ^ 0x99) + (98 + 23 - -2 + 59) - (0xf7 ^ 0xbd) + (0xb ^ 0x3a);
        intConstants[168] = 43 + 103 - 118 + 103;
        intConstants[169] = (0xf9 ^ 0xbc) + (0xa1 ^ 0x9a) - (0x13 ^ 0xc) + (0x85 ^ 0xa8);
        intConstants[170] = (0x7f ^ 0x62) + (0x29 ^ 0x5b) - (0x29 ^ 0x76) + (0xe6 ^ 0xb2);
        intConstants[171] = 151 + 90 - 104 + 31;
        intConstants[172] = (0x4a ^ 0x7c) + (0x22 ^ 0x33) - -(0xa2 ^ 0x84) + (0x82 ^ 0xc3);
        intConstants[173] = "   ".length() + (0x17 ^ 0x52) - -(0xb8 ^ 0xb2) + (0xf ^ 0x3b);
        intConstants[174] = 117 + 130 - 113 + 19;
        intConstants[175] = 102 + 80 - 38 + 10;
        intConstants[176] = 112 + 98 - 180 + 110;
        intConstants[177] = 113 + 53 - 27 + 18 + (0x54 ^ 9) - (0x21 ^ 0x65) + (0xb ^ 7);
        intConstants[178] = (0xd6 ^ 0xbc) + (0x45 ^ 0x5b) - (0xbb ^ 0x93) + (0xb ^ 0x44);
        intConstants[179] = -(0x24 ^ 0x49 ^ (0xe ^ 0x5d));
        intConstants[180] = 33 + 90 - -50 + 22;
        intConstants[181] = (3 ^ 0x59) + (0x89 ^ 0xaf) - (0x34 ^ 0x46) + (97 + 66 - 122 + 122);
        intConstants[182] = 135 + 66 - 179 + 119 + (0x50 ^ 0xe) - (53 + 5 - 11 + 140) + (150 + 32 - 18 + 33);
        intConstants[183] = (1 ^ 0x20) + (7 ^ 2) - (0xb4 ^ 0xa5) + (59 + 48 - -23 + 18);
        intConstants[184] = 89 + 155 - 146 + 91 + (0xa5 ^ 0x97) - (0xa2 ^ 0x92) + (0x18 ^ 6);
        intConstants[185] = 0x2e ^ 0x5b;
        intConstants[186] = 0xe5 ^ 0x92;
        intConstants[187] = 0xe2 ^ 0xc3 ^ (0x72 ^ 0x2b);
        intConstants[188] = 0x2b ^ 0x66 ^ (0x6a ^ 0x5c);
        intConstants[189] = 94 + 98 - 64 + 1;
    }

    /**
     * Each slot is filled by one of the three literal-driven decoders. Slots are addressed through
     * intConstants, so the order of the writes below, for example intConstants[1] before
     * intConstants[0], does not follow array order.
     */
    private static void initEncryptedStrings() {
        // Sized by intConstants[173]. Every index used below must be smaller, or the write throws
        // ArrayIndexOutOfBoundsException during class loading.
        encryptedStrings = new String[intConstants[173]];
        // The first three writes (slots intConstants[1], [0] and [3]) are the digest,
        // key-algorithm and transformation names that decryptDesTruncatedTableKey reads later.
        encryptedStrings[intConstants[1]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[0]] = decodeXorString("", "");
        encryptedStrings[intConstants[3]] = decodeXorString("", "");
        encryptedStrings[intConstants[5]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[6]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[7]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[8]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[9]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[2]] = decodeXorString("", "");
        encryptedStrings[intConstants[10]] = decodeXorString("", "");
        encryptedStrings[intConstants[11]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[12]] = decodeXorString("", "");
        encryptedStrings[intConstants[13]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[14]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[15]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[16]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[17]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[18]] = decodeXorString("", "");
        encryptedStrings[intConstants[19]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[20]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[21]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[22]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[23]] = decodeXorString("", "");
        encryptedStrings[intConstants[24]] = decodeXorString("", "");
        encryptedStrings[intConstants[25]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[26]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[27]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[28]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[29]] = decodeXorString("", "");
        encryptedStrings[intConstants[30]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[31]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[32]] = decodeXorString("", "");
        encryptedStrings[intConstants[33]] = decodeXorString("", "");
        encryptedStrings[intConstants[34]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[35]] = decodeXorString("", "");
        encryptedStrings[intConstants[36]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[37]] = decodeXorString("", "");
        encryptedStrings[intConstants[38]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[39]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[40]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[41]] = decodeXorString("", "");
        encryptedStrings[intConstants[42]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[43]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[44]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[45]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[46]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[47]] = decodeXorString("", "");
        encryptedStrings[intConstants[48]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[49]] = decodeXorString("", "");
        encryptedStrings[intConstants[50]] = decodeXorString("", "");
        encryptedStrings[intConstants[51]] = decodeXorString("", "");
        encryptedStrings[intConstants[52]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[53]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[54]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[55]] = decodeXorString("", "");
        encryptedStrings[intConstants[4]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[56]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[57]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[58]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[59]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[60]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[61]] = decodeXorString("", "");
        encryptedStrings[intConstants[62]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[63]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[64]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[65]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[66]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[67]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[68]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[69]] = decodeXorString("", "");
        encryptedStrings[intConstants[70]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[71]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[72]] = decodeXorString("", "");
        encryptedStrings[intConstants[73]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[74]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[75]] = decodeXorString("", "");
        encryptedStrings[intConstants[76]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[77]] = decodeXorString("", "");
        encryptedStrings[intConstants[78]] = decodeXorString("", "");
        encryptedStrings[intConstants[79]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[80]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[81]] = decodeXorString("", "");
        encryptedStrings[intConstants[82]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[83]] = decodeXorString("", "");
        encryptedStrings[intConstants[84]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[85]] = decodeXorString("", "");
        encryptedStrings[intConstants[86]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[87]] = decodeXorString("", "");
        encryptedStrings[intConstants[88]] = decodeXorString("", "");
        encryptedStrings[intConstants[89]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[90]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[91]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[92]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[93]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[94]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[95]] = decodeXorString("", "");
        encryptedStrings[intConstants[96]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[97]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[98]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[99]] = decodeXorString("", "");
        encryptedStrings[intConstants[100]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[101]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[102]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[103]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[104]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[105]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[106]] = decodeXorString("", "");
        encryptedStrings[intConstants[107]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[108]] = decodeXorString("", "");
        encryptedStrings[intConstants[109]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[110]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[111]] = decodeXorString("", "");
        encryptedStrings[intConstants[112]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[113]] = decodeXorString("", "");
        encryptedStrings[intConstants[117]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[118]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[127]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[185]] = decodeXorString("", "");
        encryptedStrings[intConstants[129]] = decodeXorString("", "");
        encryptedStrings[intConstants[186]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[187]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[139]] = decryptCipherWithDigestKey("", "");
        encryptedStrings[intConstants[165]] = decodeXorString("", "");
        encryptedStrings[intConstants[188]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[130]] = decodeXorString("", "");
        encryptedStrings[intConstants[141]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[122]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[137]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[136]] = decryptDesTruncatedKey("", "");
        encryptedStrings[intConstants[189]] = decodeXorString("", "");
        encryptedStrings[intConstants[164]] = decryptDesTruncatedKey("", "");
        // These last three slots (intConstants[168], [170], [134]) are the digest, key-algorithm
        // and transformation names that decryptCipherFromTable reads. They must be set before
        // initConfigPaths runs.
        encryptedStrings[intConstants[168]] = decodeXorString("", "");
        encryptedStrings[intConstants[170]] = decodeXorString("", "");
        encryptedStrings[intConstants[134]] = decodeXorString("", "");
    }

    /**
     * Each slot is either the length of a decoded string or a fixed combination of intConstants.
     * The length-based slots tie this table to what the decoders returned.
     */
    private static void initStringLengths() {
        // Sized by intConstants[56]. Every index written below must fit within it.
        stringLengths = new int[intConstants[56]];
        // Calling length() on a slot whose decoder returned null throws NullPointerException,
        // which aborts class initialization.
        stringLengths[intConstants[1]] = encryptedStrings[intConstants[113]].length();
        // This slot is the starting key offset that decodeXorStringKeyed uses.
        stringLengths[intConstants[0]] = (intConstants[114] ^ intConstants[115]) & (intConstants[95] ^ intConstants[20] ^ intConstants[116]);
        stringLengths[intConstants[3]] = encryptedStrings[intConstants[117]].length();
        stringLengths[intConstants[5]] = encryptedStrings[intConstants[118]].length();
        stringLengths[intConstants[6]] = (intConstants[25] + intConstants[48] - intConstants[119] + intConstants[45]) ^ (intConstants[104] + intConstants[120] - intConstants[121] + intConstants[122]);
        stringLengths[intConstants[7]] = intConstants[54] ^ intConstants[49];
        stringLengths[intConstants[8]] = intConstants[96] ^ intConstants[36] ^ (intConstants[43] ^ intConstants[111]);
        stringLengths[intConstants[9]] = intConstants[123] ^ intConstants[124] ^ (intConstants[125] ^ intConstants[126]);
        stringLengths[intConstants[2]] = intConstants[33] ^ intConstants[38] ^ (intConstants[70] ^ intConstants[75]);
        stringLengths[intConstants[10]] = (intConstants[127] + intConstants[111] - intConstants[120] + intConstants[79]) ^ (intConstants[15] + intConstants[128] - intConstants[14] + intConstants[5]);
        stringLengths[intConstants[11]] = intConstants[129] ^ intConstants[130];
        stringLengths[intConstants[12]] = (intConstants[81] ^ intConstants[48]) ^ (intConstants[74] ^ intConstants[63]);
        stringLengths[intConstants[13]] = (intConstants[18] + intConstants[68] - intConstants[131] + intConstants[76]) ^ (intConstants[14] + intConstants[117] - intConstants[132] + intConstants[56]);
        stringLengths[intConstants[14]] = (intConstants[2] + intConstants[5] - intConstants[133] + intConstants[81]) ^ (intConstants[80] + intConstants[72] - intConstants[95] + intConstants[87]);
        stringLengths[intConstants[15]] = intConstants[121] ^ intConstants[134] ^ (intConstants[135] ^ intConstants[136]);
        stringLengths[intConstants[16]] = intConstants[65] ^ intConstants[49] ^ (intConstants[39] ^ intConstants[88]);
        stringLengths[intConstants[17]] = intConstants[11] ^ intConstants[27];
        stringLengths[intConstants[18]] = intConstants[110] ^ intConstants[137];
        stringLengths[intConstants[19]] = intConstants[59] ^ intConstants[42];
        stringLengths[intConstants[20]] = intConstants[14] ^ intConstants[17] ^ (intConstants[134] ^ intConstants[138]);
        stringLengths[intConstants[21]] = intConstants[77] ^ intConstants[2] ^ (intConstants[139] ^ intConstants[41]);
        stringLengths[intConstants[22]] = intConstants[109] ^ intConstants[3] ^ (intConstants[135] ^ intConstants[140]);
        stringLengths[intConstants[23]] = intConstants[141] ^ intConstants[107];
        stringLengths[intConstants[24]] = (intConstants[94] + intConstants[86] - intConstants[1] + intConstants[5]) ^ (intConstants[33] + intConstants[56] - intConstants[142] + intConstants[39]);
        stringLengths[intConstants[25]] = (intConstants[143] + intConstants[35] - intConstants[144] + intConstants[145]) ^ (intConstants[24] + intConstants[82] - intConstants[146] + intConstants[17]);
        stringLengths[intConstants[26]] = intConstants[126] ^ intConstants[147];
        stringLengths[intConstants[27]] = (intConstants[148] + intConstants[3] - intConstants[149] + intConstants[27]) ^ (intConstants[112] + intConstants[120] - intConstants[150] + intConstants[82]);
        stringLengths[intConstants[28]] = (intConstants[55] + intConstants[111] - intConstants[151] + intConstants[1]) ^ (intConstants[14] + intConstants[152] - intConstants[71] + intConstants[63]);
        stringLengths[intConstants[29]] = intConstants[153] ^ intConstants[154];
        stringLengths[intConstants[30]] = intConstants[117] ^ intConstants[2] ^ (intConstants[1] ^ intConstants[103]);
        stringLengths[intConstants[31]] = intConstants[155] ^ intConstants[156];
        stringLengths[intConstants[32]] = intConstants[157] ^ intConstants[158];
        stringLengths[intConstants[33]] = intConstants[159] ^ intConstants[160] ^ (intConstants[105] ^ intConstants[112]);
        stringLengths[intConstants[34]] = intConstants[161] ^ intConstants[162] ^ (intConstants[79] ^ intConstants[107]);
        stringLengths[intConstants[35]] = (intConstants[157] + intConstants[84] - intConstants[163] + intConstants[164]) ^ (intConstants[165] + intConstants[28] - intConstants[35] + intConstants[74]);
        stringLengths[intConstants[36]] = intConstants[63] ^ intConstants[29];
        stringLengths[intConstants[37]] = intConstants[166] ^ intConstants[167];
        stringLengths[intConstants[38]] = (intConstants[137] + intConstants[168] - intConstants[169] + intConstants[17]) ^ (intConstants[100] + intConstants[4] - intConstants[122] + intConstants[170]);
        stringLengths[intConstants[39]] = intConstants[11] ^ intConstants[45];
        stringLengths[intConstants[40]] = intConstants[42] ^ intConstants[122] ^ (intConstants[86] ^ intConstants[39]);
        stringLengths[intConstants[41]] = intConstants[171] ^ intConstants[172] ^ (intConstants[109] ^ intConstants[67]);
        stringLengths[intConstants[42]] = intConstants[41] ^ intConstants[0];
        stringLengths[intConstants[43]] = (intConstants[80] + intConstants[39] - intConstants[29] + intConstants[58]) ^ (intConstants[173] + intConstants[4] - intConstants[174] + intConstants[175]);
        stringLengths[intConstants[44]] = intConstants[129] ^ intConstants[93];
        stringLengths[intConstants[45]] = intConstants[99] ^ intConstants[79];
        stringLengths[intConstants[46]] = intConstants[37] ^ intConstants[10];
        stringLengths[intConstants[47]] = intConstants[126] ^ intConstants[176];
        stringLengths[intConstants[48]] = intConstants[148] ^ intConstants[150];
        stringLengths[intConstants[49]] = (intConstants[177] + intConstants[71] - intConstants[114] + intConstants[178]) ^ (intConstants[107] + intConstants[100] - intConstants[150] + intConstants[152]);
        stringLengths[intConstants[50]] = (intConstants[3] + intConstants[51] - intConstants[179] + intConstants[17]) ^ (intConstants[91] + intConstants[106] - intConstants[180] + intConstants[181]);
        stringLengths[intConstants[51]] = intConstants[72] ^ intConstants[165];
        stringLengths[intConstants[52]] = (intConstants[102] + intConstants[168] - intConstants[148] + intConstants[71]) ^ (intConstants[28] + intConstants[80] - intConstants[74] + intConstants[165]);
        stringLengths[intConstants[53]] = intConstants[4] ^ intConstants[95] ^ (intConstants[182] ^ intConstants[183]);
        stringLengths[intConstants[54]] = (intConstants[122] + intConstants[17] - intConstants[27] + intConstants[17]) ^ (intConstants[140] + intConstants[178] - intConstants[120] + intConstants[13]);
        stringLengths[intConstants[55]] = intConstants[1] ^ intConstants[55];
        // Its value becomes the size of configPaths in initConfigPaths.
        stringLengths[intConstants[4]] = intConstants[184] ^ intConstants[171] ^ (intConstants[32] ^ intConstants[93]);
    }

    /**
     * Each slot gets a payload and a key taken from two encryptedStrings entries, usually at
     * adjacent intConstants indexes such as [5] and [6], and decoded by one of three table-driven
     * decoders.
     */
    private static void initConfigPaths() {
        // Sized by a stringLengths entry. The instance code needs at least 55 slots.
        configPaths = new String[stringLengths[intConstants[4]]];
        // Slots are addressed through stringLengths, so the first write fills whichever slot
        // stringLengths[intConstants[0]] names, not necessarily slot 0.
        configPaths[stringLengths[intConstants[0]]] = decryptCipherFromTable(encryptedStrings[intConstants[5]], encryptedStrings[intConstants[6]]);
        configPaths[stringLengths[intConstants[1]]] = decryptDesTruncatedTableKey(encryptedStrings[intConstants[7]], encryptedStrings[intConstants[8]]);
        configPaths[stringLengths[intConstants[3]]] = decodeXorStringKeyed(encryptedStrings[intConstants[9]], encryptedStrings[intConstants[2]]);
        configPaths[stringLengths[intConstants[5]]] = decryptDesTruncatedTableKey(encryptedStrings[intConstants[10]], encryptedStrings[intConstants[11]]);
        configPaths[stringLengths[intConstants[6]]] = decodeXorStringKeyed(encryptedStrings[intConstants[12]], encryptedStrings[intConstants[13]]);
        configPaths[stringLengths[intConstants[7]]] = decryptCipherFromTable(encryptedStrings[intConstants[14]], encryptedStrings[intConstants[15]]);
        configPaths[stringLengths[intConstants[8]]] = decryptDesTruncatedTableKey(encryptedStrings[intConstants[16]], encryptedStrings[intConstants[17]]);
        configPaths[stringLengths[intConstants[9]]] = decryptDesTruncatedTableKey(encryptedStrings[intConstants[18]], encryptedStrings[intConstants[19]]);
        configPaths[stringLengths[intConstants[2]]] = decryptCipherFromTable(encryptedStrings[intConstants[20]], encryptedStrings[intConstants[21]]);
        configPaths[stringLengths[intConstants[10]]] = decryptDesTruncatedTableKey(encryptedStrings[intConstants[22]], encryptedStrings[intConstants[23]]);
        configPaths[stringLengths[intConstants[11]]] = decodeXorStringKeyed(encryptedStrings[intConstants[24]], encryptedStrings[intConstants[25]]);
        configPaths[stringLengths[intConstants[12]]] = decodeXorStringKeyed(encryptedStrings[intConstants[26]], encryptedStrings[intConstants[27]]);
        configPaths[stringLengths[intConstants[13]]] = decryptCipherFromTable(encryptedStrings[intConstants[28]], encryptedStrings[intConstants[29]]);
        configPaths[stringLengths[intConstants[14]]] = decryptCipherFromTable(encryptedStrings[intConstants[30]], encryptedStrings[intConstants[31]]);
        configPaths[stringLengths[intConstants[15]]] = decryptDesTruncatedTableKey(encryptedStrings[intConstants[32]], encryptedStrings[intConstants[33]]);
        configPaths[stringLengths[intConstants[16]]] = decryptCipherFromTable(encryptedStrings[intConstants[34]], encryptedStrings[intConstants[35]]);
        configPaths[stringLengths[intConstants[17]]] = decryptDesTruncatedTableKey(encryptedStrings[intConstants[36]], encryptedStrings[intConstants[37]]);
        configPaths[stringLengths[intConstants[18]]] = decryptDesTruncatedTableKey(encryptedStrings[intConstants[38]], encryptedStrings[intConstants[39]]);
        configPaths[stringLengths[intConstants[19]]] = decodeXorStringKeyed(encryptedStrings[intConstants[40]], encryptedStrings[intConstants[41]]);
        configPaths[stringLengths[intConstants[20]]] = decryptCipherFromTable(encryptedStrings[intConstants[42]], encryptedStrings[intConstants[43]]);
        configPaths[stringLengths[intConstants[21]]] = decryptCipherFromTable(encryptedStrings[intConstants[44]], encryptedStrings[intConstants[45]]);
        configPaths[stringLengths[intConstants[22]]] = decodeXorStringKeyed(encryptedStrings[intConstants[46]], encryptedStrings[intConstants[47]]);
        configPaths[stringLengths[intConstants[23]]] = decryptDesTruncatedTableKey(encryptedStrings[intConstants[48]], encryptedStrings[intConstants[49]]);
        configPaths[stringLengths[intConstants[24]]] = decryptCipherFromTable(encryptedStrings[intConstants[50]], encryptedStrings[intConstants[51]]);
        configPaths[stringLengths[intConstants[25]]] = decryptDesTruncatedTableKey(encryptedStrings[intConstants[52]], encryptedStrings[intConstants[53]]);
        configPaths[stringLengths[intConstants[26]]] = decryptDesTruncatedTableKey(encryptedStrings[intConstants[54]], encryptedStrings[intConstants[55]]);
        configPaths[stringLengths[intConstants[27]]] = decryptCipherFromTable(encryptedStrings[intConstants[4]], encryptedStrings[intConstants[56]]);
        configPaths[stringLengths[intConstants[28]]] = decryptCipherFromTable(encryptedStrings[intConstants[57]], encryptedStrings[intConstants[58]]);
        configPaths[stringLengths[intConstants[29]]] = decryptDesTruncatedTableKey(encryptedStrings[intConstants[59]], encryptedStrings[intConstants[60]]);
        configPaths[stringLengths[intConstants[30]]] = decodeXorStringKeyed(encryptedStrings[intConstants[61]], encryptedStrings[intConstants[62]]);
        configPaths[stringLengths[intConstants[31]]] = decryptDesTruncatedTableKey(encryptedStrings[intConstants[63]], encryptedStrings[intConstants[64]]);
        configPaths[stringLengths[intConstants[32]]] = decryptCipherFromTable(encryptedStrings[intConstants[65]], encryptedStrings[intConstants[66]]);
        configPaths[stringLengths[intConstants[33]]] = decryptDesTruncatedTableKey(encryptedStrings[intConstants[67]], encryptedStrings[intConstants[68]]);
        configPaths[stringLengths[intConstants[34]]] = decryptCipherFromTable(encryptedStrings[intConstants[69]], encryptedStrings[intConstants[70]]);
        configPaths[stringLengths[intConstants[35]]] = decodeXorStringKeyed(encryptedStrings[intConstants[71]], encryptedStrings[intConstants[72]]);
        configPaths[stringLengths[intConstants[36]]] = decryptCipherFromTable(encryptedStrings[intConstants[73]], encryptedStrings[intConstants[74]]);
        configPaths[stringLengths[intConstants[37]]] = decryptCipherFromTable(encryptedStrings[intConstants[75]], encryptedStrings[intConstants[76]]);
        configPaths[stringLengths[intConstants[38]]] = decryptDesTruncatedTableKey(encryptedStrings[intConstants[77]], encryptedStrings[intConstants[78]]);
        configPaths[stringLengths[intConstants[39]]] = decodeXorStringKeyed(encryptedStrings[intConstants[79]], encryptedStrings[intConstants[80]]);
        configPaths[stringLengths[intConstants[40]]] = decryptCipherFromTable(encryptedStrings[intConstants[81]], encryptedStrings[intConstants[82]]);
        configPaths[stringLengths[intConstants[41]]] = decryptDesTruncatedTableKey(encryptedStrings[intConstants[83]], encryptedStrings[intConstants[84]]);
        configPaths[stringLengths[intConstants[42]]] = decryptCipherFromTable(encryptedStrings[intConstants[85]], encryptedStrings[intConstants[86]]);
        configPaths[stringLengths[intConstants[43]]] = decodeXorStringKeyed(encryptedStrings[intConstants[87]], encryptedStrings[intConstants[88]]);
        configPaths[stringLengths[intConstants[44]]] = decryptCipherFromTable(encryptedStrings[intConstants[89]], encryptedStrings[intConstants[90]]);
        configPaths[stringLengths[intConstants[45]]] = decodeXorStringKeyed(encryptedStrings[intConstants[91]], encryptedStrings[intConstants[92]]);
        configPaths[stringLengths[intConstants[46]]] = decodeXorStringKeyed(encryptedStrings[intConstants[93]], encryptedStrings[intConstants[94]]);
        configPaths[stringLengths[intConstants[47]]] = decodeXorStringKeyed(encryptedStrings[intConstants[95]], encryptedStrings[intConstants[96]]);
        configPaths[stringLengths[intConstants[48]]] = decryptCipherFromTable(encryptedStrings[intConstants[97]], encryptedStrings[intConstants[98]]);
        configPaths[stringLengths[intConstants[49]]] = decodeXorStringKeyed(encryptedStrings[intConstants[99]], encryptedStrings[intConstants[100]]);
        configPaths[stringLengths[intConstants[50]]] = decryptDesTruncatedTableKey(encryptedStrings[intConstants[101]], encryptedStrings[intConstants[102]]);
        configPaths[stringLengths[intConstants[51]]] = decryptCipherFromTable(encryptedStrings[intConstants[103]], encryptedStrings[intConstants[104]]);
        configPaths[stringLengths[intConstants[52]]] = decryptCipherFromTable(encryptedStrings[intConstants[105]], encryptedStrings[intConstants[106]]);
        configPaths[stringLengths[intConstants[53]]] = decryptCipherFromTable(encryptedStrings[intConstants[107]], encryptedStrings[intConstants[108]]);
        configPaths[stringLengths[intConstants[54]]] = decryptDesTruncatedTableKey(encryptedStrings[intConstants[109]], encryptedStrings[intConstants[110]]);
        configPaths[stringLengths[intConstants[55]]] = decodeXorStringKeyed(encryptedStrings[intConstants[111]], encryptedStrings[intConstants[112]]);
    }

    /**
     * Undoes a repeating-key XOR. It Base64-decodes the input, reads the bytes as UTF-8 text, then
     * XORs each character with the key character at the running offset modulo the key length.
     * Example: with a 3-character key and start offset s, the 1st and 4th characters both use
     * key[s % 3].
     */
    private static String decodeXorString(String encodedString, String key) {
        encodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The start offset is intConstants[1]. The keyed variant starts at a stringLengths entry
        // instead, so the two methods are not interchangeable for the same input.
        int keyIndex = intConstants[1];
        for (char c : encodedString.toCharArray()) {
            // XOR of two chars yields an int, which is cast back to a 16-bit char before it is
            // appended.
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    /**
     * Same repeating-key XOR as decodeXorString; only the starting key offset differs. It is used
     * only for configPaths entries, after stringLengths has been filled.
     */
    private static String decodeXorStringKeyed(String encodedString, String key) {
        encodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // Reads its offset from stringLengths, so it must not run before initStringLengths.
        int keyIndex = stringLengths[intConstants[0]];
        for (char c : encodedString.toCharArray()) {
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    /**
     * Hashes the key with the digest named at encryptedStrings[intConstants[168]] and uses the
     * whole digest as key material for the algorithm named at [170]. It then decrypts the Base64
     * payload with the transformation at [134], in the mode given by
     * stringLengths[intConstants[3]]. On any exception it returns null, and concatenating a null
     * configPaths entry into a key produces the text "null".
     */
    private static String decryptCipherFromTable(String encryptedData, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance(encryptedStrings[intConstants[168]]).digest(key.getBytes(StandardCharsets.UTF_8)),
                    encryptedStrings[intConstants[170]]);
            Cipher cipher = Cipher.getInstance(encryptedStrings[intConstants[134]]);
            cipher.init(stringLengths[intConstants[3]], secretKey);
            // The payload is Base64 text; the decrypted bytes are read as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // The failure is printed but not rethrown, so class loading continues with a null
            // entry.
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Literal-driven counterpart, used while encryptedStrings is still being filled, so its
     * algorithm names are literals rather than table entries. The mode is intConstants[3]. Like
     * the other decoders, it prints any failure and returns null.
     */
    private static String decryptCipherWithDigestKey(String encryptedData, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Hashes the key, keeps the first intConstants[2] bytes and uses them as a DES key.
     * Arrays.copyOf truncates a longer digest or pads a shorter one with zero bytes. DES keys in
     * the JCE are 8 bytes, so the copy length has to give that size.
     */
    private static String decryptDesTruncatedKey(String encryptedData, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[2]),
                    "DES");
            // A bare "DES" transformation uses the provider's default mode and padding.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Table-driven version of the truncated-digest decoder. The digest name, key algorithm and
     * transformation come from encryptedStrings at intConstants[1], [0] and [3], and the key
     * length comes from stringLengths[intConstants[2]]. Failures print and return null, as in the
     * other decoders.
     */
    private static String decryptDesTruncatedTableKey(String encryptedData, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance(encryptedStrings[intConstants[1]]).digest(key.getBytes(StandardCharsets.UTF_8)), stringLengths[intConstants[2]]),
                    encryptedStrings[intConstants[0]]);
            Cipher cipher = Cipher.getInstance(encryptedStrings[intConstants[3]]);
            // The cipher mode is read from stringLengths rather than intConstants, so this call
            // depends on initStringLengths having run.
            cipher.init(stringLengths[intConstants[3]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

}
