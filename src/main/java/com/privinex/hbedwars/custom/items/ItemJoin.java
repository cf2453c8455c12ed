/*
 * Builds a configurable inventory item and runs the actions attached to it. The constructor reads
 * one section of the plugin's item configuration into a material, amount, slot, data value and a
 * map of actions. build turns that state into an ItemStack localized for a given player and tags
 * it with the type and slot through NBTEditor. execute replays the stored actions for a player as
 * a command, a menu opening or a sound. Every configuration path, keyword and index is looked up
 * through four static tables, which the static initializer fills in a fixed order because each
 * table is computed from the ones before it.
 */
package com.privinex.hbedwars.custom.items;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.util.NBTEditor;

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
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Instance state is fixed once the constructor returns: actions is only written inside the
 * constructor's list loop, and every other field is final.
 */
public class ItemJoin {

    // Lookup tables; every index and string below is resolved through them
    private static int[] constantTable;

    /**
     * Filled by initStringConstants; its entries serve as decoder inputs and keys, as algorithm
     * names for the decoders, and as sources of lengths for intTable.
     */
    private static String[] stringConstants;

    /**
     * Holds the indices and counts that the instance code uses to pick decodedStrings entries,
     * split fields and array slots.
     */
    private static int[] intTable;

    /**
     * Holds the configuration path prefixes and suffixes, separators and action keywords read by
     * the constructor, execute and build.
     */
    private static String[] decodedStrings;

    static {
        // Order matters: initStringConstants indexes with constantTable and its decoders read it,
        // initIntTable reads constantTable plus string lengths from stringConstants, and
        // initDecodedStrings reads all three. Reordering these calls would index a static array
        // that is still null and fail class initialization with a NullPointerException.
        initIntConstants();
        initStringConstants();
        initIntTable();
        initDecodedStrings();
    }

    /**
     * Maps an action keyword to the argument stored for it. Since HashMap keys are unique, each
     * keyword holds at most one argument.
     */
    private final HashMap<String, String> actions;
    private final Material material;
    private final BedWars plugin;
    private final String section;
    private final String type;

    /**
     * Both come from the item configuration once and are reused by every build call; slot also
     * becomes part of the tag written in build.
     */
    private final int amount, slot;
    /**
     * The configured int is narrowed by a cast, so values outside -128 to 127 wrap: 300 becomes 44
     * because 300 - 256 = 44.
     */
    private final byte data;

    /**
     * Every configuration key is built as a decoded prefix + section + a decoded suffix, with a
     * different table pair per property, so only the section argument varies between instances
     * reading the same file.
     */
    public ItemJoin(final BedWars bedWars, final String section, final String type) {
        this.plugin = bedWars;
        this.section = section;
        this.type = type;

        final HConfiguration yml = bedWars.getItems();
        this.actions = new HashMap<>();

        // Each string in the list is split with a decoded separator, which String.split treats as
        // a regular expression; one field selects the action kind by case-insensitive comparison
        // and another becomes the stored argument. An entry with too few fields throws
        // ArrayIndexOutOfBoundsException, which escapes forEach and aborts construction.
        yml.getStringList(decodedStrings[intTable[constantTable[1]]] + section + decodedStrings[intTable[constantTable[0]]]).forEach(ac -> {
            final String[] args = ac.split(decodedStrings[intTable[constantTable[26]]]);
            // The kind checks form an if/else-if chain, so an entry is stored under at most one
            // keyword and an entry matching none of the three is dropped. A later entry of the
            // same kind replaces the earlier one because HashMap.put overwrites.
            if (isNonZero(toBooleanFlag(args[intTable[constantTable[1]]].equalsIgnoreCase(decodedStrings[intTable[constantTable[27]]]) ? 1 : 0) ? 1 : 0)) {
                this.actions.put(decodedStrings[intTable[constantTable[28]]], args[intTable[constantTable[0]]]);
                // The length is computed and discarded. Any return taken below exits only this
                // lambda call, so the next list entry is still processed.
                stringConstants[constantTable[29]].length();
                stringConstants[constantTable[30]].length();
                "".length();
                if (isNotPositive(stringConstants[constantTable[31]].length())) {
                    return;
                }
            } else if (isNonZero(toBooleanFlag(args[intTable[constantTable[1]]].equalsIgnoreCase(decodedStrings[intTable[constantTable[32]]]) ? 1 : 0) ? 1 : 0)) {
                this.actions.put(decodedStrings[intTable[constantTable[33]]], args[intTable[constantTable[0]]]);
                stringConstants[constantTable[34]].length();
                stringConstants[constantTable[35]].length();
                "".length();
                if (isGreaterOrEqual(stringConstants[constantTable[36]].length(), stringConstants[constantTable[37]].length())) {
                    return;
                }
            } else if (isNonZero(toBooleanFlag(args[intTable[constantTable[1]]].equalsIgnoreCase(decodedStrings[intTable[constantTable[38]]]) ? 1 : 0) ? 1 : 0)) {
                this.actions.put(decodedStrings[intTable[constantTable[39]]], args[intTable[constantTable[0]]]);
                stringConstants[constantTable[40]].length();
            }
        });
        // Material.matchMaterial returns null for a name it does not recognise, in which case
        // material stays null.
        this.material = Material.matchMaterial(yml.getString(decodedStrings[intTable[constantTable[2]]] + section + decodedStrings[intTable[constantTable[3]]]));
        // Each getInt call passes an intTable value as its second argument alongside the path.
        this.amount = yml.getInt(decodedStrings[intTable[constantTable[4]]] + section + decodedStrings[intTable[constantTable[5]]], intTable[constantTable[0]]);
        this.slot = yml.getInt(decodedStrings[intTable[constantTable[6]]] + section + decodedStrings[intTable[constantTable[7]]], intTable[constantTable[1]]);
        this.data = (byte) yml.getInt(decodedStrings[intTable[constantTable[8]]] + section + decodedStrings[intTable[constantTable[9]]], intTable[constantTable[1]]);

    }

    public String getType() {
        return type;
    }

    /**
     * Sound.valueOf throws for any name that is not an enum constant, and a null name throws
     * earlier in toUpperCase; the catch turns either case into the failure result instead of
     * letting it reach execute. The success and failure branches compare two different intTable
     * entries against zero.
     */
    private boolean isSound(final String sound) {
        try {
            Sound.valueOf(sound.toUpperCase());
            stringConstants[constantTable[97]].length();
            return intTable[constantTable[0]] != 0;
        } catch (final Exception exc) {
            return intTable[constantTable[1]] != 0;
        }
    }

    /**
     * Entries run in HashMap iteration order, which need not match their order in the
     * configuration. An exception from one handler, such as non-numeric volume text in a sound
     * entry, propagates out of forEach and leaves the remaining entries unrun.
     */
    public void execute(final Player player) {
        this.actions.forEach((type, action) -> {
            // Resolve the action key to a handler index
            int kind = intTable[constantTable[10]];
            // Switching on hashCode and then confirming with equals follows the shape of a string
            // switch: the hash picks a candidate case cheaply and equals rules out a different key
            // that happens to share the hash. A key that matches no case keeps the starting value
            // of kind.
            switch (type.hashCode()) {
                case 2362719:
                    if (isNonZero(toBooleanFlag(type.equals(decodedStrings[intTable[constantTable[20]]]) ? 1 : 0) ? 1 : 0)) {
                        kind = intTable[constantTable[0]];
                        stringConstants[constantTable[3]].length();
                        "".length();
                        if (isNotNull(null)) {
                            return;
                        }
                    }
                    break;
                case 79089903:
                    if (isNonZero(toBooleanFlag(type.equals(decodedStrings[intTable[constantTable[16]]]) ? 1 : 0) ? 1 : 0)) {
                        kind = intTable[constantTable[2]];
                    }
                    break;
                case 1668377387:
                    if (isNonZero(toBooleanFlag(type.equals(decodedStrings[intTable[constantTable[11]]]) ? 1 : 0) ? 1 : 0)) {
                        kind = intTable[constantTable[1]];
                        stringConstants[constantTable[0]].length();
                        "".length();
                        if (isGreaterOrEqual(-stringConstants[constantTable[2]].length(),
                                constantTable[12] + constantTable[13] - constantTable[14] + constantTable[15]
                                ^ constantTable[16] + constantTable[17] - constantTable[18] + constantTable[19])) {
                            return;
                        }
                    }
                    break;
                default:
                    break;
            }
            // Kind 0 has the player issue action as a command, kind 1 opens a named menu and kind
            // 2 plays a sound. Any other value falls to default and does nothing.
            switch (kind) {
                case 0: {
                    // The return a few lines below ends only this entry's lambda call; the forEach
                    // continues with the next action.
                    player.performCommand(action);
                    stringConstants[constantTable[4]].length();
                    stringConstants[constantTable[5]].length();
                    "".length();
                    if (isNegative(constantTable[21] ^ constantTable[22] ^ (constantTable[23] ^ constantTable[24]))) {
                        return;
                    }
                    break;
                }
                case 1: {
                    // getMenu is called twice, once for the null check and once to open. A name
                    // with no registered menu is skipped without any message.
                    if (isNonZero(isNotNullFlag(plugin.getMenuManager().getMenu(action)) ? 1 : 0)) {
                        plugin.getMenuManager().getMenu(action).open(player);
                        stringConstants[constantTable[6]].length();
                        "".length();
                        if (isNotNull(null)) {
                            return;
                        }
                    }
                    break;
                }
                case 2: {
                    // A sound argument is split again with its own decoded separator. One field
                    // names the sound and two others are parsed as volume and pitch, in the order
                    // playSound takes them. The unchecked Sound.valueOf call is reached only after
                    // isSound has accepted the same field, while Float.parseFloat still throws
                    // NumberFormatException on non-numeric text, and a short split throws an index
                    // exception.
                    final String[] args = action.split(decodedStrings[intTable[constantTable[25]]]);
                    if (isNonZero(toBooleanFlag(isSound(args[intTable[constantTable[1]]]) ? 1 : 0) ? 1 : 0)) {
                        player.playSound(player.getLocation(), Sound.valueOf(args[intTable[constantTable[1]]].toUpperCase()), Float.parseFloat(args[intTable[constantTable[0]]]), Float.parseFloat(args[intTable[constantTable[2]]]));
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        });
    }

    public int getAmount() {
        return amount;
    }

    /**
     * The player's game data, found by UUID, picks the language config, so the display name and
     * lore come from that language while material, amount and data come from the item
     * configuration read at construction.
     */
    public ItemStack build(final Player player) {
        final HConfiguration lang = plugin.getLanguageManager().getLanguage(plugin.getGameManager().getData(player.getUniqueId()).getLanguage()).getConfig();
        // Uses the constructor that takes a durability. Widening the byte back to short keeps its
        // sign, so a stored -1 gives durability -1.
        final ItemStack item = new ItemStack(material, amount, (short) data);
        final ItemMeta meta = item.getItemMeta();
        // The array gets intTable[constantTable[6]] slots and the next lines fill six of them, so
        // that count must be at least six or a store throws.
        final ItemFlag[] flags = new ItemFlag[intTable[constantTable[6]]];
        flags[intTable[constantTable[1]]] = ItemFlag.HIDE_ATTRIBUTES;
        flags[intTable[constantTable[0]]] = ItemFlag.HIDE_DESTROYS;
        flags[intTable[constantTable[2]]] = ItemFlag.HIDE_ENCHANTS;
        flags[intTable[constantTable[3]]] = ItemFlag.HIDE_PLACED_ON;
        flags[intTable[constantTable[4]]] = ItemFlag.HIDE_POTION_EFFECTS;
        flags[intTable[constantTable[5]]] = ItemFlag.HIDE_UNBREAKABLE;
        meta.addItemFlags(flags);
        // Name and lore are optional. Each is applied only when its language key is set, and
        // otherwise the meta keeps the value a fresh stack has.
        if (isNonZero(toBooleanFlag(lang.isSet(decodedStrings[intTable[constantTable[29]]] + section + decodedStrings[intTable[constantTable[30]]]) ? 1 : 0) ? 1 : 0)) {
            meta.setDisplayName(plugin.text(player, lang.getString(decodedStrings[intTable[constantTable[31]]] + section + decodedStrings[intTable[constantTable[34]]])));
        }
        if (isNonZero(toBooleanFlag(lang.isSet(decodedStrings[intTable[constantTable[35]]] + section + decodedStrings[intTable[constantTable[36]]]) ? 1 : 0) ? 1 : 0)) {
            // Each lore line goes through plugin.text with the player, in list order, and the
            // whole list is then set at once.
            final List<String> lore = new ArrayList<>();
            lang.getStringList(decodedStrings[intTable[constantTable[37]]] + section + decodedStrings[intTable[constantTable[40]]]).forEach(line -> {
                lore.add(plugin.text(player, line));
                stringConstants[constantTable[1]].length();
            });
            meta.setLore(lore);
        }
        // getItemMeta hands out a copy, so the flags, name and lore reach the stack only when the
        // meta is written back here, before tagging.
        item.setItemMeta(meta);
        stringConstants[constantTable[11]].length();

        // keys is a one-element array holding a decoded string. The tag value joins type, a
        // decoded separator and slot, so the same type built for two different slots gets two
        // distinct values. The result of NBTEditor.set is returned, not item.
        final Object[] keys = new Object[intTable[constantTable[0]]];
        keys[intTable[constantTable[1]]] = decodedStrings[intTable[constantTable[42]]];
        return NBTEditor.set(item, type + decodedStrings[intTable[constantTable[41]]] + slot, keys);
    }

    public int getSlot() {
        return slot;
    }

    public byte getData() {
        return data;
    }

    /**
     * Null when the configured material name was not matched at construction.
     */
    public Material getMaterial() {
        return material;
    }

    /**
     * The raw section name that sits inside every configuration path this instance reads.
     */
    public String getSection() {
        return section;
    }

    /**
     * Each entry is derived only from constantTable values and from lengths of stringConstants
     * entries, which is why this runs after initStringConstants. In sums joined by ^, Java
     * evaluates + and - before ^, so a + b - c + d ^ e + f - g + h means (a + b - c + d) ^ (e + f
     * - g + h); for example 1 + 2 ^ 3 is 3 ^ 3, which is 0.
     */
    private static void initIntTable() {
        intTable = new int[constantTable[44]];
        // Both sides of & are parenthesised, so the two XOR groups are computed first and then
        // masked together. If the decoder for the string whose length is read here had returned
        // null, length() would throw a NullPointerException and class initialization would fail.
        intTable[constantTable[1]] = (constantTable[98] ^ constantTable[99] ^ (constantTable[100] ^ constantTable[20])) & (constantTable[101] ^ constantTable[33] ^ (constantTable[63] ^ constantTable[94]) ^ -(stringConstants[constantTable[102]].length()));
        intTable[constantTable[0]] = stringConstants[constantTable[103]].length();
        intTable[constantTable[2]] = stringConstants[constantTable[104]].length();
        intTable[constantTable[3]] = stringConstants[constantTable[105]].length();
        intTable[constantTable[4]] = constantTable[17] ^ constantTable[106] ^ (constantTable[58] ^ constantTable[8]);
        intTable[constantTable[5]] = constantTable[5] + constantTable[107] - constantTable[108] + constantTable[32] ^ constantTable[40] + constantTable[77] - constantTable[109] + constantTable[59];
        intTable[constantTable[6]] = constantTable[110] ^ constantTable[111];
        intTable[constantTable[7]] = constantTable[90] + constantTable[112] - constantTable[113] + constantTable[114] ^ constantTable[115] + constantTable[96] - constantTable[107] + constantTable[116];
        intTable[constantTable[8]] = constantTable[50] ^ constantTable[58];
        intTable[constantTable[9]] = constantTable[117] ^ constantTable[118];
        intTable[constantTable[29]] = constantTable[2] + constantTable[30] - constantTable[119] + constantTable[66] ^ constantTable[93] + constantTable[5] - constantTable[120] + constantTable[60];
        intTable[constantTable[30]] = constantTable[121] ^ constantTable[122];
        intTable[constantTable[31]] = constantTable[123] + constantTable[124] - constantTable[125] + constantTable[11] ^ constantTable[35] + constantTable[126] - constantTable[87] + constantTable[84];
        intTable[constantTable[34]] = constantTable[62] ^ constantTable[73];
        intTable[constantTable[35]] = constantTable[93] ^ constantTable[36] ^ (constantTable[127] ^ constantTable[128]);
        intTable[constantTable[36]] = constantTable[65] + constantTable[16] - constantTable[27] + constantTable[117] ^ constantTable[41] + constantTable[129] - constantTable[6] + constantTable[10];
        intTable[constantTable[37]] = constantTable[130] ^ constantTable[131];
        intTable[constantTable[40]] = constantTable[100] ^ constantTable[61] ^ (constantTable[132] ^ constantTable[133]);
        intTable[constantTable[41]] = constantTable[85] + constantTable[134] - constantTable[135] + constantTable[106] ^ constantTable[136] + constantTable[20] - constantTable[53] + constantTable[26];
        intTable[constantTable[42]] = constantTable[43] ^ constantTable[5] ^ (constantTable[79] ^ constantTable[137]);
        // Negating a string length keeps this entry at zero or below. execute starts kind at this
        // value, so an unrecognised key can reach only case 0, when the length is zero, or default
        // otherwise.
        intTable[constantTable[10]] = -(stringConstants[constantTable[116]].length());
        intTable[constantTable[11]] = constantTable[66] ^ constantTable[138] ^ (constantTable[139] ^ constantTable[43]);
        intTable[constantTable[20]] = constantTable[31] ^ constantTable[138] ^ (constantTable[30] ^ constantTable[140]);
        intTable[constantTable[16]] = constantTable[140] ^ constantTable[141] ^ (constantTable[142] ^ constantTable[143]);
        intTable[constantTable[25]] = constantTable[144] ^ constantTable[110] ^ (constantTable[36] ^ constantTable[145]);
        intTable[constantTable[26]] = constantTable[146] ^ constantTable[111];
        intTable[constantTable[27]] = constantTable[147] + constantTable[148] - constantTable[149] + constantTable[150] ^ constantTable[91] + constantTable[141] - constantTable[95] + constantTable[59];
        intTable[constantTable[28]] = constantTable[151] ^ constantTable[115] ^ (constantTable[123] ^ constantTable[35]);
        intTable[constantTable[32]] = constantTable[112] ^ constantTable[152];
        intTable[constantTable[33]] = constantTable[153] ^ constantTable[152];
        intTable[constantTable[38]] = constantTable[42] ^ constantTable[105] ^ (constantTable[154] ^ constantTable[133]);
        intTable[constantTable[39]] = constantTable[124] ^ constantTable[148] ^ (stringConstants[constantTable[145]].length());
        intTable[constantTable[43]] = constantTable[155] ^ constantTable[156];
    }

    /**
     * Runs last because all three decoders called here read intTable, and decryptAes and
     * decryptAesTruncated also take their digest, key and cipher names from stringConstants. Each
     * entry pairs one stringConstants entry as input with another as key. A decoder that fails
     * leaves null in its slot, and later concatenations such as prefix + section then contain the
     * literal text null.
     */
    private static void initDecodedStrings() {
        decodedStrings = new String[intTable[constantTable[43]]];
        decodedStrings[intTable[constantTable[1]]] = decryptAes(stringConstants[constantTable[26]], stringConstants[constantTable[27]]);
        decodedStrings[intTable[constantTable[0]]] = decryptAesTruncated(stringConstants[constantTable[28]], stringConstants[constantTable[32]]);
        decodedStrings[intTable[constantTable[2]]] = decryptAes(stringConstants[constantTable[33]], stringConstants[constantTable[38]]);
        decodedStrings[intTable[constantTable[3]]] = decodeXorTable(stringConstants[constantTable[39]], stringConstants[constantTable[43]]);
        decodedStrings[intTable[constantTable[4]]] = decryptAes(stringConstants[constantTable[44]], stringConstants[constantTable[45]]);
        decodedStrings[intTable[constantTable[5]]] = decryptAesTruncated(stringConstants[constantTable[46]], stringConstants[constantTable[47]]);
        decodedStrings[intTable[constantTable[6]]] = decryptAesTruncated(stringConstants[constantTable[48]], stringConstants[constantTable[49]]);
        decodedStrings[intTable[constantTable[7]]] = decryptAes(stringConstants[constantTable[50]], stringConstants[constantTable[51]]);
        decodedStrings[intTable[constantTable[8]]] = decryptAesTruncated(stringConstants[constantTable[52]], stringConstants[constantTable[53]]);
        decodedStrings[intTable[constantTable[9]]] = decodeXorTable(stringConstants[constantTable[54]], stringConstants[constantTable[55]]);
        decodedStrings[intTable[constantTable[29]]] = decodeXorTable(stringConstants[constantTable[56]], stringConstants[constantTable[57]]);
        decodedStrings[intTable[constantTable[30]]] = decodeXorTable(stringConstants[constantTable[58]], stringConstants[constantTable[59]]);
        decodedStrings[intTable[constantTable[31]]] = decryptAesTruncated(stringConstants[constantTable[60]], stringConstants[constantTable[61]]);
        decodedStrings[intTable[constantTable[34]]] = decryptAes(stringConstants[constantTable[62]], stringConstants[constantTable[63]]);
        decodedStrings[intTable[constantTable[35]]] = decryptAes(stringConstants[constantTable[64]], stringConstants[constantTable[65]]);
        decodedStrings[intTable[constantTable[36]]] = decryptAes(stringConstants[constantTable[66]], stringConstants[constantTable[67]]);
        decodedStrings[intTable[constantTable[37]]] = decryptAes(stringConstants[constantTable[68]], stringConstants[constantTable[69]]);
        decodedStrings[intTable[constantTable[40]]] = decodeXorTable(stringConstants[constantTable[70]], stringConstants[constantTable[71]]);
        decodedStrings[intTable[constantTable[41]]] = decryptAesTruncated(stringConstants[constantTable[72]], stringConstants[constantTable[73]]);
        decodedStrings[intTable[constantTable[42]]] = decryptAesTruncated(stringConstants[constantTable[74]], stringConstants[constantTable[75]]);
        decodedStrings[intTable[constantTable[11]]] = decryptAesTruncated(stringConstants[constantTable[76]], stringConstants[constantTable[77]]);
        decodedStrings[intTable[constantTable[20]]] = decryptAesTruncated(stringConstants[constantTable[78]], stringConstants[constantTable[79]]);
        decodedStrings[intTable[constantTable[16]]] = decryptAes(stringConstants[constantTable[80]], stringConstants[constantTable[81]]);
        decodedStrings[intTable[constantTable[25]]] = decryptAes(stringConstants[constantTable[82]], stringConstants[constantTable[83]]);
        decodedStrings[intTable[constantTable[26]]] = decryptAes(stringConstants[constantTable[84]], stringConstants[constantTable[85]]);
        decodedStrings[intTable[constantTable[27]]] = decodeXorTable(stringConstants[constantTable[86]], stringConstants[constantTable[87]]);
        decodedStrings[intTable[constantTable[28]]] = decryptAesTruncated(stringConstants[constantTable[88]], stringConstants[constantTable[89]]);
        decodedStrings[intTable[constantTable[32]]] = decryptAesTruncated(stringConstants[constantTable[90]], stringConstants[constantTable[91]]);
        decodedStrings[intTable[constantTable[33]]] = decodeXorTable(stringConstants[constantTable[92]], stringConstants[constantTable[93]]);
        decodedStrings[intTable[constantTable[38]]] = decryptAesTruncated(stringConstants[constantTable[94]], stringConstants[constantTable[95]]);
        decodedStrings[intTable[constantTable[39]]] = decryptAes(stringConstants[constantTable[96]], stringConstants[constantTable[17]]);
    }

    /**
     * Uses only decodeXor, decryptDes and decryptAesEmptyKey. These read constantTable but never
     * intTable or stringConstants, which matters because intTable does not exist yet and this
     * array is still being filled.
     */
    private static void initStringConstants() {
        stringConstants = new String[constantTable[157]];
        stringConstants[constantTable[1]] = decodeXor("", "");
        stringConstants[constantTable[0]] = decodeXor("", "");
        stringConstants[constantTable[2]] = decodeXor("", "");
        stringConstants[constantTable[3]] = decodeXor("", "");
        stringConstants[constantTable[4]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[5]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[6]] = decryptDes("", "");
        stringConstants[constantTable[7]] = decryptDes("", "");
        stringConstants[constantTable[8]] = decodeXor("", "");
        stringConstants[constantTable[9]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[29]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[30]] = decryptDes("", "");
        stringConstants[constantTable[31]] = decodeXor("", "");
        stringConstants[constantTable[34]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[35]] = decryptDes("", "");
        stringConstants[constantTable[36]] = decodeXor("", "");
        stringConstants[constantTable[37]] = decryptDes("", "");
        stringConstants[constantTable[40]] = decodeXor("", "");
        stringConstants[constantTable[41]] = decodeXor("", "");
        stringConstants[constantTable[42]] = decodeXor("", "");
        stringConstants[constantTable[10]] = decryptDes("", "");
        stringConstants[constantTable[11]] = decryptDes("", "");
        stringConstants[constantTable[20]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[16]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[25]] = decodeXor("", "");
        stringConstants[constantTable[26]] = decodeXor("", "");
        stringConstants[constantTable[27]] = decryptDes("", "");
        stringConstants[constantTable[28]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[32]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[33]] = decryptDes("", "");
        stringConstants[constantTable[38]] = decryptDes("", "");
        stringConstants[constantTable[39]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[43]] = decryptDes("", "");
        stringConstants[constantTable[44]] = decryptDes("", "");
        stringConstants[constantTable[45]] = decodeXor("", "");
        stringConstants[constantTable[46]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[47]] = decodeXor("", "");
        stringConstants[constantTable[48]] = decodeXor("", "");
        stringConstants[constantTable[49]] = decryptDes("", "");
        stringConstants[constantTable[50]] = decodeXor("", "");
        stringConstants[constantTable[51]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[52]] = decodeXor("", "");
        stringConstants[constantTable[53]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[54]] = decryptDes("", "");
        stringConstants[constantTable[55]] = decodeXor("", "");
        stringConstants[constantTable[56]] = decodeXor("", "");
        stringConstants[constantTable[57]] = decodeXor("", "");
        stringConstants[constantTable[58]] = decryptDes("", "");
        stringConstants[constantTable[59]] = decryptDes("", "");
        stringConstants[constantTable[60]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[61]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[62]] = decryptDes("", "");
        stringConstants[constantTable[63]] = decryptDes("", "");
        stringConstants[constantTable[64]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[65]] = decryptDes("", "");
        stringConstants[constantTable[66]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[67]] = decodeXor("", "");
        stringConstants[constantTable[68]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[69]] = decryptDes("", "");
        stringConstants[constantTable[70]] = decodeXor("", "");
        stringConstants[constantTable[71]] = decryptDes("", "");
        stringConstants[constantTable[72]] = decodeXor("", "");
        stringConstants[constantTable[73]] = decryptDes("", "");
        stringConstants[constantTable[74]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[75]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[76]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[77]] = decryptDes("", "");
        stringConstants[constantTable[78]] = decodeXor("", "");
        stringConstants[constantTable[79]] = decodeXor("", "");
        stringConstants[constantTable[80]] = decodeXor("", "");
        stringConstants[constantTable[81]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[82]] = decodeXor("", "");
        stringConstants[constantTable[83]] = decodeXor("", "");
        stringConstants[constantTable[84]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[85]] = decodeXor("", "");
        stringConstants[constantTable[86]] = decodeXor("", "");
        stringConstants[constantTable[87]] = decryptDes("", "");
        stringConstants[constantTable[88]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[89]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[90]] = decryptDes("", "");
        stringConstants[constantTable[91]] = decodeXor("", "");
        stringConstants[constantTable[92]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[93]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[94]] = decodeXor("", "");
        stringConstants[constantTable[95]] = decryptDes("", "");
        stringConstants[constantTable[96]] = decodeXor("", "");
        stringConstants[constantTable[17]] = decodeXor("", "");
        stringConstants[constantTable[97]] = decodeXor("", "");
        stringConstants[constantTable[102]] = decryptDes("", "");
        stringConstants[constantTable[103]] = decryptAesEmptyKey("", "");
        stringConstants[constantTable[104]] = decryptDes("", "");
        stringConstants[constantTable[105]] = decryptDes("", "");
        stringConstants[constantTable[116]] = decodeXor("", "");
        stringConstants[constantTable[145]] = decryptDes("", "");
    }

    /**
     * Runs first and depends on nothing else. In a - -b the second minus is unary, so 144 + 37 -
     * -10 adds 10 rather than subtracting it. In the mixed expressions below, + and - bind tighter
     * than ^, and ^ tighter than &.
     */
    private static void initIntConstants() {
        constantTable = new int[158];
        constantTable[0] = 1;
        // ^ is left-associative, so the trailing ^ -1 flips every bit of the XOR of the two sums
        // before it; the & then masks that with the first parenthesised group.
        constantTable[1] = (144 + 37 - -10 + 64 ^ 101 + 46 - 67 + 96) & (8 + 46 - 43 + 205 ^ 90 + 16 - 49 + 94 ^ -1);
        constantTable[2] = 2;
        constantTable[3] = 3;
        constantTable[4] = 33 ^ 37;
        constantTable[5] = 45 ^ 40;
        constantTable[6] = 175 ^ 169;
        constantTable[7] = 122 + 8 - 65 + 72 ^ 29 + 13 - -46 + 54;
        constantTable[8] = 126 ^ 118;
        constantTable[9] = 156 ^ 149;
        constantTable[10] = 14 ^ 109 ^ (232 ^ 159);
        constantTable[11] = 155 ^ 180 ^ (174 ^ 148);
        constantTable[12] = (0x39 ^ 0x75) + (0x49 ^ 0) - (0x3f ^ 0xd) + (0x49 ^ 0x61);
        constantTable[13] = (0xab ^ 0xc4) + (0x9f ^ 0x80) - (0xef ^ 0xac) + (0xc0 ^ 0x86);
        // ~ applies only to 0x64f2, so the result keeps exactly the bits of 0x65f7 that are clear
        // in 0x64f2.
        constantTable[14] = ~0x64f2 & 0x65f7;
        constantTable[15] = (0x5e ^ 0x31) + (0x2d ^ 0x4b) - (106 + 1 - -15 + 60) + (0x65 ^ 0xe);
        constantTable[16] = 71 + 172 - 241 + 180 ^ 138 + 67 - 74 + 30;
        constantTable[17] = 108 ^ 58;
        constantTable[18] = 201 ^ 169 ^ (10 ^ 53);
        constantTable[19] = (0xf5 ^ 0xae) + (0x2b ^ 4) - (0x5b ^ 0x2b) + (0xef ^ 0x92);
        constantTable[20] = 109 ^ 123;
        constantTable[21] = (0x41 ^ 0x2d) + (62 + 62 - 119 + 134) - (29 + 84 - 10 + 26) + (0x8b ^ 0xb5);
        constantTable[22] = (0x74 ^ 0x1f) + (0xd6 ^ 0x93) - (55 + 123 - 39 + 26) + (97 + 91 - 94 + 37);
        constantTable[23] = 99 + 86 - 46 + 43 + (0x5e ^ 5) - (11 + 7 - -72 + 38) + (0xec ^ 0xc1);
        constantTable[24] = (0xc8 ^ 0xbe) + (0x38 ^ 0x3e) - (0x42 ^ 0x7f) + (0x39 ^ 0x78);
        constantTable[25] = 19 ^ 11;
        constantTable[26] = 16 ^ 9;
        constantTable[27] = 76 ^ 86;
        constantTable[28] = 216 ^ 161 ^ (39 ^ 69);
        constantTable[29] = 37 ^ 47;
        constantTable[30] = 178 ^ 185;
        constantTable[31] = 38 + 107 - 43 + 44 ^ 95 + 128 - 81 + 16;
        constantTable[32] = 0x1d ^ 1;
        constantTable[33] = 0x6a ^ 0x77;
        constantTable[34] = 165 ^ 168;
        constantTable[35] = 19 ^ 29;
        constantTable[36] = 0x5c ^ 0x53;
        constantTable[37] = 0x37 ^ 0x27;
        constantTable[38] = 0x73 ^ 0x69 ^ (0x6b ^ 0x6f);
        constantTable[39] = 9 ^ 0x1e ^ (0x78 ^ 0x70);
        constantTable[40] = 8 + 112 - 24 + 33 ^ 138 + 57 - 123 + 72;
        constantTable[41] = 74 + 105 - 95 + 89 ^ 94 + 52 - 35 + 80;
        constantTable[42] = 0x80 ^ 0x93;
        constantTable[43] = 1 ^ 0x21;
        constantTable[44] = 0x94 ^ 0xb5;
        constantTable[45] = 0x7b ^ 0x2b ^ (0x20 ^ 0x52);
        constantTable[46] = 0x71 ^ 0x52;
        constantTable[47] = 0xae ^ 0xa2 ^ (8 ^ 0x20);
        constantTable[48] = 0x4e ^ 0x6b;
        constantTable[49] = 0x40 ^ 0x66;
        constantTable[50] = 0x31 ^ 0x16;
        constantTable[51] = 0xeb ^ 0xc3;
        constantTable[52] = 0x76 ^ 0x5f;
        constantTable[53] = 0x8c ^ 0xa6;
        constantTable[54] = 0xf1 ^ 0x94 ^ (0x6a ^ 0x24);
        constantTable[55] = 0xee ^ 0xc2;
        constantTable[56] = 0x7b ^ 0x56;
        constantTable[57] = 0xb0 ^ 0xa6 ^ (0x22 ^ 0x1a);
        // & binds tighter than ^, so the mask applies only to the parenthesised pair after the
        // second ^, and that masked value is then XORed with the first two operands.
        constantTable[58] = 0x95 ^ 0xba ^ (0x8b ^ 0x98) & ~(0xd5 ^ 0xc6);
        constantTable[59] = 0xab ^ 0x93 ^ (0x92 ^ 0x9a);
        constantTable[60] = 0x5e ^ 0x6f;
        constantTable[61] = 98 + 201 - 193 + 141 ^ 28 + 129 - -28 + 12;
        constantTable[62] = 29 + 28 - -84 + 99 ^ 87 + 123 - 120 + 105;
        constantTable[63] = 0x9c ^ 0xa8;
        constantTable[64] = 0x74 ^ 9 ^ (0x4b ^ 3);
        constantTable[65] = 0xe4 ^ 0xb5 ^ (0x61 ^ 6);
        constantTable[66] = 13 + 87 - 89 + 143 ^ 24 + 19 - -45 + 85;
        constantTable[67] = 0x9e ^ 0xa6;
        constantTable[68] = 0xb0 ^ 0x89;
        constantTable[69] = 0xa8 ^ 0x92;
        constantTable[70] = 0x4f ^ 0x74;
        constantTable[71] = 0x9e ^ 0xa2;
        constantTable[72] = 0x4a ^ 0x77;
        constantTable[73] = 0xb5 ^ 0x8b;
        constantTable[74] = 0x36 ^ 0x40 ^ (2 ^ 0x4b);
        constantTable[75] = 0x75 ^ 0x35;
        constantTable[76] = 0x59 ^ 0x18;
        constantTable[77] = 0x5d ^ 0x42 ^ (0x37 ^ 0x6a);
        constantTable[78] = 0x33 ^ 0x70;
        constantTable[79] = 0xee ^ 0xaa;
        constantTable[80] = 0x53 ^ 0x7b ^ (0x43 ^ 0x2e);
        constantTable[81] = 4 ^ 0x42;
        constantTable[82] = 0xc5 ^ 0x82;
        constantTable[83] = 0xc5 ^ 0xc3 ^ (0xe2 ^ 0xac);
        constantTable[84] = 114 + 227 - 288 + 185 ^ 147 + 140 - 269 + 149;
        constantTable[85] = 0x51 ^ 0x1b;
        constantTable[86] = 0x2f ^ 0x64;
        constantTable[87] = 3 ^ 0x4f;
        constantTable[88] = 0x70 ^ 0x3d;
        constantTable[89] = 0x40 ^ 0xe;
        constantTable[90] = 0x70 ^ 0x52 ^ (0xdb ^ 0xb6);
        constantTable[91] = 0x6f ^ 0x3f;
        constantTable[92] = 82 + 60 - 103 + 108 ^ 130 + 18 - 34 + 80;
        constantTable[93] = 0x4b ^ 0x19;
        constantTable[94] = 0x76 ^ 0x25;
        constantTable[95] = 0x2a ^ 0x4f ^ (0x22 ^ 0x13);
        constantTable[96] = 0xc ^ 0x59;
        constantTable[97] = 0x19 ^ 0x4e;
        constantTable[98] = 73 + 130 - 48 + 23;
        constantTable[99] = (0xdd ^ 0xb4) + (23 + 56 - 25 + 86) - (99 + 73 - 94 + 105) + (59 + 68 - 45 + 48);
        constantTable[100] = 0xf5 ^ 0x8e;
        constantTable[101] = 0xc7 ^ 0xa2;
        constantTable[102] = 0xa3 ^ 0x88 ^ (0x4d ^ 0x3e);
        constantTable[103] = 0x11 ^ 0x48;
        constantTable[104] = 0x11 ^ 0x4b;
        constantTable[105] = 0xc1 ^ 0x9a;
        // " ".length() is 1 because the literal holds one space, so the last operand of the XOR is
        // 1.
        constantTable[106] = 0x77 ^ 3 ^ " ".length();
        constantTable[107] = 67 + 89 - 125 + 117;
        // The same one-space literal, negated, gives -1.
        constantTable[108] = -" ".length();
        constantTable[109] = -(13 + 54 - -28 + 56 ^ 114 + 151 - 103 + 5);
        constantTable[110] = 104 + 127 - 86 + 14 + (0x3b ^ 0x23) - (0xfa ^ 0xb5) + (0x40 ^ 6);
        constantTable[111] = (0xe1 ^ 0xb0) + (0xb1 ^ 0x94) - (0x63 ^ 0x79) + (0xd6 ^ 0x9a);
        constantTable[112] = 27 + 117 - 68 + 90;
        constantTable[113] = 30 + 84 - -89 + 24 + (0xb1 ^ 0xa4) - (14 + 18 - -54 + 116) + (137 + 90 - 87 + 52);
        constantTable[114] = (0xf0 ^ 0xac) + (0x39 ^ 0x5a) - (0x49 ^ 2) + (0x73 ^ 0x32);
        constantTable[115] = 106 + 95 - 46 + 3;
        constantTable[116] = " ".length() ^ (0x7c ^ 0x21);
        constantTable[117] = 96 + 56 - 76 + 118 ^ 145 + 39 - 22 + 9;
        constantTable[118] = 0x8a ^ 0xa3 ^ (0x67 ^ 0x2e);
        constantTable[119] = -(0x7d ^ 0x20);
        constantTable[120] = -(0x8b ^ 0xa8);
        constantTable[121] = 0x4a ^ 0x30;
        constantTable[122] = 0xd2 ^ 0xa3;
        constantTable[123] = 0xe1 ^ 0xa8 ^ (0x75 ^ 0x4c);
        constantTable[124] = 0x9c ^ 0xc0 ^ (0x4e ^ 0x65);
        constantTable[125] = 0xd6 ^ 0xae;
        constantTable[126] = 0xc5 ^ 0x99 ^ (0xab ^ 0x8a);
        constantTable[127] = (0x43 ^ 0x57) + (25 + 37 - -88 + 63) - (0x1b ^ 0x34) + (0x89 ^ 0xa8);
        constantTable[128] = 35 + 81 - 7 + 27;
        constantTable[129] = 0xde ^ 0xad;
        constantTable[130] = 18 + 59 - -20 + 44 + (0xc2 ^ 0x9f) - (0xa4 ^ 0xc1) + (0x4a ^ 0x78);
        constantTable[131] = 131 + 128 - 159 + 67;
        constantTable[132] = 20 + 13 - 28 + 236;
        constantTable[133] = 148 + 103 - 90 + 8;
        constantTable[134] = 0x27 ^ 0x4b;
        constantTable[135] = 160 + 71 - 219 + 150;
        constantTable[136] = 94 + 131 - 103 + 12 + (0x20 ^ 0x5e) - (101 + 34 - 71 + 123) + (0x5f ^ 0x12);
        constantTable[137] = 43 + 32 - 31 + 180 ^ 90 + 28 - -25 + 3;
        constantTable[138] = 0x7b ^ 0x36 ^ (0x8f ^ 0xbe);
        constantTable[139] = (0xd ^ 0x43) + (2 ^ 0x74) - (21 + 173 - 80 + 66) + (0x1a ^ 0x75);
        constantTable[140] = 0xcd ^ 0xa3;
        constantTable[141] = 0x3a ^ 0x59;
        constantTable[142] = 37 + 0 - -113 + 63 + (0x4f ^ 0x54) - (0x77 ^ 0x30) + (0x71 ^ 0x40);
        constantTable[143] = 57 + 30 - -27 + 41 + (0x6f ^ 0x58) - (0x5b ^ 0x22) + (0x1b ^ 0x73);
        constantTable[144] = 198 + 156 - 246 + 115 + (82 + 45 - 55 + 75) - (64 + 142 - 130 + 81) + (0x6d ^ 0x7b);
        constantTable[145] = 0x7d ^ 0x3d ^ (0x99 ^ 0x84);
        constantTable[146] = (0xa1 ^ 0x84) + (0x7b ^ 0x28) - (0xf0 ^ 0x9e) + (13 + 20 - -45 + 88);
        constantTable[147] = 132 + 96 - 193 + 195 ^ 28 + 17 - -49 + 52;
        constantTable[148] = 0x1e ^ 0x35 ^ (0xc2 ^ 0x81);
        constantTable[149] = 23 + 162 - 92 + 123;
        constantTable[150] = 78 + 105 - 180 + 143;
        constantTable[151] = 176 + 70 - 153 + 112 + (4 ^ 0x18) - (0xa ^ 0x23) + (0x36 ^ 0xc);
        constantTable[152] = 142 + 159 - 251 + 139;
        constantTable[153] = 112 + 43 - 146 + 152;
        constantTable[154] = 235 + 134 - 209 + 92;
        constantTable[155] = (0x6d ^ 0x16) + (34 + 67 - -43 + 16) - (138 + 97 - 125 + 62) + (0x24 ^ 0x68);
        constantTable[156] = (0x5e ^ 0xe) + (0xa9 ^ 0xa1) - -(0x64 ^ 0x70) + (0x5c ^ 0x64);
        constantTable[157] = 0xf4 ^ 0xb0 ^ (0x44 ^ 0x5e);
    }

    /**
     * The int is non-zero exactly when the caller's condition held; callers pass cond ? 1 : 0.
     */
    private static boolean isNonZero(int var) {
        return var != 0;
    }

    private static boolean isNotNull(Object var) {
        return var != null;
    }

    /**
     * Zero counts as not positive, so any expression whose value is zero satisfies this check.
     */
    private static boolean isNotPositive(int var) {
        return var <= 0;
    }

    private static boolean isNegative(int var) {
        return var < 0;
    }

    /**
     * Same result as isNotNull, through one more call.
     */
    private static boolean isNotNullFlag(Object var) {
        return isNotNull(var);
    }

    private static boolean isGreaterOrEqual(int first, int second) {
        return first >= second;
    }

    private static boolean isLessThan(int first, int second) {
        return first < second;
    }

    /**
     * Same result as isLessThan, through one more call.
     */
    private static boolean isLessThanFlag(int first, int second) {
        return isLessThan(first, second);
    }

    /**
     * Paired with cond ? 1 : 0 at each call site, so a boolean goes through an int and comes back
     * unchanged.
     */
    private static boolean toBooleanFlag(int var) {
        return isNonZero(var);
    }

    /**
     * Hashes the UTF-8 bytes of keyString, keeps the first constantTable[8] bytes as the DES key,
     * and decrypts the Base64-decoded input. Arrays.copyOf truncates a longer digest and pads a
     * shorter one with zero bytes. constantTable[2] is 2, the value of Cipher.DECRYPT_MODE. Any
     * exception is printed and turns into a null result, which callers store without checking.
     */
    private static String decryptDes(String encryptedBase64, String keyString) {
        try {
            final byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), constantTable[8]);
            final SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");

            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constantTable[2], secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return null;
    }

    /**
     * Runs the same cycling XOR as decodeXor, but both loop counters start from an intTable entry,
     * so this works only after initIntTable has run. The input is first Base64-decoded and read as
     * UTF-8 text.
     */
    private static String decodeXorTable(String xorBase64, String keyString) {
        xorBase64 = new String(Base64.getDecoder().decode(xorBase64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        final StringBuilder result = new StringBuilder();
        final char[] key = keyString.toCharArray();

        for (int i = intTable[constantTable[1]], j = intTable[constantTable[1]]; isNonZero(isLessThanFlag(i, xorBase64.toCharArray().length) ? 1 : 0); i++, j++) {
            char xorByte = xorBase64.toCharArray()[i];
            // i and j advance together and j wraps modulo the key length, so the key repeats; with
            // a three-character key, j = 4 uses key[1].
            result.append((char) (xorByte ^ key[j % key.length]));
            stringConstants[constantTable[20]].length();
            stringConstants[constantTable[16]].length();
            "".length();
            // A return of null here ends decoding with no partial result, discarding whatever was
            // already appended.
            if (isNotPositive(stringConstants[constantTable[25]].length())) {
                return null;
            }
        }

        return String.valueOf(result);
    }

    /**
     * Differs from decryptAes only in truncating the digest to intTable[constantTable[8]] bytes
     * before building the key. Because it reads intTable, it is usable only from
     * initDecodedStrings onward.
     */
    private static String decryptAesTruncated(String encryptedBase64, String keyString) {
        try {
            final byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance(stringConstants[constantTable[7]]).digest(keyString.getBytes(StandardCharsets.UTF_8)), intTable[constantTable[8]]);
            final SecretKeySpec secretKey = new SecretKeySpec(keyBytes, stringConstants[constantTable[8]]);

            final Cipher cipher = Cipher.getInstance(stringConstants[constantTable[9]]);
            cipher.init(intTable[constantTable[2]], secretKey);

            // Any failure, from key setup to bad padding, goes to the catch, which prints the
            // stack trace and leaves null as the result.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes the input to UTF-8 text and XORs each character with key[j % key.length]. The
     * counters start from constantTable[1] rather than intTable, so this is callable while
     * initStringConstants is still filling its array. XOR with the same key reverses itself, so
     * applying the same loop to its output gives back the input.
     */
    private static String decodeXor(String xorBase64, String keyString) {
        xorBase64 = new String(Base64.getDecoder().decode(xorBase64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        final StringBuilder result = new StringBuilder();
        final char[] key = keyString.toCharArray();

        for (int i = constantTable[1], j = constantTable[1]; isLessThan(i, xorBase64.toCharArray().length); i++, j++) {
            char xorByte = xorBase64.toCharArray()[i];
            result.append((char) (xorByte ^ key[j % key.length]));
            "".length();
            "".length();
            if ("   ".length() == 0) {
                return null;
            }
        }

        return String.valueOf(result);
    }

    /**
     * Uses the full digest as key bytes and passes literal digest, key and cipher names, so,
     * unlike decryptAes, it reads nothing from stringConstants. The mode comes from
     * constantTable[2], which is 2, the value of Cipher.DECRYPT_MODE.
     */
    private static String decryptAesEmptyKey(String encryptedBase64, String keyString) {
        try {
            final byte[] keyBytes = MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");

            final Cipher cipher = Cipher.getInstance("");
            cipher.init(constantTable[2], secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the whole digest as key bytes, so the key is as long as the digest. The digest, key and
     * cipher names come from stringConstants entries and the mode from intTable, so this must run
     * after both initStringConstants and initIntTable.
     */
    private static String decryptAes(String encryptedBase64, String keyString) {
        try {
            final byte[] keyBytes = MessageDigest.getInstance(stringConstants[constantTable[41]]).digest(keyString.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secretKey = new SecretKeySpec(keyBytes, stringConstants[constantTable[42]]);

            final Cipher cipher = Cipher.getInstance(stringConstants[constantTable[10]]);
            cipher.init(intTable[constantTable[2]], secretKey);

            // Base64-decodes the UTF-8 bytes of the input, decrypts them, and reads the plaintext
            // as UTF-8. Any exception along the way becomes a null return after its stack trace is
            // printed.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return null;
    }
}
