/*
 * Handles one menu entry that selects, and if needed buys, a cosmetic looked up by the id the
 * action holds. execute checks the cosmetic's permission, price and ownership against the player's
 * profile data, charges points, records the purchase and selection, sends a language message and
 * refreshes the open menu. lore rewrites two placeholder lines of an item description into a
 * status line and price lines, testing the same cases in the same order as execute. serialize
 * writes the class name and id as JSON. Message keys, permission nodes and placeholder texts come
 * from static tables that the static initializer builds in a fixed order before any instance
 * method reads them.
 */
package com.privinex.hbedwars.custom.menus.icons.actions;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.cosmetics.toppers.Topper;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.custom.menus.interfaces.MenuActionInterface;
import com.privinex.hbedwars.custom.menus.interfaces.MenuInterface;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;
import org.json.simple.JSONObject;

/**
 * Menu action bound to one cosmetic id; it keeps no per-player state, so one instance can serve
 * every player who opens the menu.
 */
public class IslandTopper implements MenuActionInterface {

    /**
     * Source of the cosmetic, game, language and menu managers and of the text formatting used by
     * lore.
     */
    private final BedWars plugin;
    /**
     * The cosmetic id. execute and lore look it up through the manager, compare it
     * case-insensitively with the player's current selection, and serialize writes it out.
     */
    private final String topper;
    /**
     * First-stage strings built by the initializer. Their lengths feed the index table, some
     * entries name the digest and cipher algorithms that later decoders use, and pairs of entries
     * are the input and key for each decoded string.
     */
    private static String[] encryptedStrings;
    /**
     * Final strings read by the instance methods: message key prefixes, permission nodes, lore
     * placeholders and JSON keys. Each is reached through indexTable, then constantTable.
     */
    private static String[] decodedStrings;
    /**
     * Positions and sizes derived from constantTable and from lengths of encryptedStrings entries.
     * It gives slots in decodedStrings, sizes of replacement arrays, and the boolean results of
     * execute.
     */
    private static int[] indexTable;
    /**
     * Base integers that every other table, array size and index in this class is read through, so
     * it must be filled first.
     */
    private static int[] constantTable;

    /**
     * Stores the plugin and id only; the cosmetic is looked up again on every call, so it need not
     * exist yet when the action is built.
     */
    public IslandTopper(BedWars plugin, String topper) {
        this.plugin = plugin;
        this.topper = topper;
    }

    /**
     * Leaves the entry's display name as configured; only its lore depends on the player.
     */
    @Override
    public String name(Player player, String name) {
        return name;
    }

    /**
     * Runs on a click. The permission test comes before the purchase test, so a player without
     * permission is never charged. A purchase also selects the cosmetic. An already-selected
     * cosmetic only produces a message, and the menu is refreshed only on the buy, select and
     * unselect paths.
     */
    @Override
    public boolean execute(Player player) {

        // A null result means no cosmetic has this id, which leads to the final branch that clears
        // the selection.
        Topper topper = this.plugin.getTopperManager().getTopper(this.topper);

        // The player's profile supplies both the language code and the points, owned ids and
        // selection that the later checks read and change.
        HData data = this.plugin.getGameManager().getData(player.getUniqueId());
        Language language = this.plugin.getLanguageManager().getLanguage(data.getLanguage());

        if (topper != null) {

            // Denies only when the cosmetic needs permission and the player has neither the
            // per-cosmetic node nor the second node. For an id "gold", the per-cosmetic node is
            // the table prefix followed by "gold".
            if (topper.isPermission() && !player.hasPermission(decodedStrings[indexTable[constantTable[1]]] + topper.getId()) &&
                    !player.hasPermission(decodedStrings[indexTable[constantTable[0]]])) {

                // Each message gets a replacement array sized from the tables. One slot takes a
                // fixed table string and the other takes the language entry found under a table
                // prefix followed by the cosmetic id.
                String[] replacements = new String[indexTable[constantTable[4]]];
                replacements[indexTable[constantTable[1]]] = decodedStrings[indexTable[constantTable[4]]];
                replacements[indexTable[constantTable[0]]] = language.getString(decodedStrings[indexTable[constantTable[6]]] + topper.getId());
                language.send(player, LanguageProvider.COSMETIC_PERMISSION, replacements);
                // Early exits return the truth of one index-table entry being non-zero, and the
                // success paths use a different entry, so the two outcomes differ only through the
                // tables.
                return indexTable[constantTable[1]] != 0;

            }

            // Only a priced cosmetic the player does not yet own goes through buying; free or
            // owned ones skip straight to selection.
            if (!topper.isFree() && !data.getToppers().contains(topper.getId())) {

                // The comparison returns -1, 0 or 1, and only -1 blocks. Points equal to the price
                // are enough: with 100 points and a price of 100 it returns 0, so the purchase
                // goes ahead and leaves 0 points. A NaN on either side yields 1 and does not
                // block.
                if (compareDoubleValues(data.getPoints(), topper.getPrice()) < 0) {

                    String[] replacements = new String[indexTable[constantTable[4]]];
                    replacements[indexTable[constantTable[1]]] = decodedStrings[indexTable[constantTable[7]]];
                    replacements[indexTable[constantTable[0]]] = language.getString(decodedStrings[indexTable[constantTable[8]]] + topper.getId());
                    language.send(player, LanguageProvider.COSMETIC_NOT_ENOUGH_MONEY, replacements);
                    return indexTable[constantTable[1]] != 0;

                }

                // Points are deducted before the id is recorded, and nothing after this can fail
                // back, so the sum and the owned list change together only if both calls succeed.
                data.setPoints(data.getPoints() - topper.getPrice());

                // The owned list is what the purchase test reads, so the next click on this entry
                // skips buying.
                data.getToppers().add(topper.getId());
                encryptedStrings[constantTable[8]].length();

                // The purchased message is sent before the selection changes, so the player sees
                // it before the selected message.
                String[] purchased = new String[indexTable[constantTable[4]]];
                purchased[indexTable[constantTable[1]]] = decodedStrings[indexTable[constantTable[9]]];
                purchased[indexTable[constantTable[0]]] = language.getString(decodedStrings[indexTable[constantTable[10]]] + topper.getId());
                language.send(player, LanguageProvider.COSMETIC_PURCHASED, purchased);

                // Buying also makes this cosmetic the current selection, followed by its own
                // selected message.
                data.setTopper(this.topper);

                String[] selected = new String[indexTable[constantTable[4]]];
                selected[indexTable[constantTable[1]]] = decodedStrings[indexTable[constantTable[5]]];
                selected[indexTable[constantTable[0]]] = language.getString(decodedStrings[indexTable[constantTable[11]]] + topper.getId());
                language.send(player, LanguageProvider.COSMETIC_SELECTED, selected);

                ((MenuInterface) ((HashMap) this.plugin.getMenuManager().getOpened().get(player)).get(player.getOpenInventory().getTopInventory())).update(player);

                // Success return for a purchase, after the open menu was refreshed so its lore
                // shows the new owned and selected state.
                return indexTable[constantTable[0]] != 0;

            }

            // The selection is compared with the id case-insensitively. A null selection skips
            // this branch, so a player with nothing selected goes on to select.
            if (data.getTopper() != null && data.getTopper().equalsIgnoreCase(this.topper)) {

                // Re-clicking the current choice sends a message only and returns without
                // refreshing the menu.
                String[] replacements = new String[indexTable[constantTable[4]]];
                replacements[indexTable[constantTable[1]]] = decodedStrings[indexTable[constantTable[12]]];
                replacements[indexTable[constantTable[0]]] = language.getString(decodedStrings[indexTable[constantTable[13]]] + topper.getId());
                language.send(player, LanguageProvider.COSMETIC_ALREADY_SELECTED, replacements);
                return indexTable[constantTable[1]] != 0;

            }

            // Reached for a free or already owned cosmetic that is not the current selection; no
            // points change.
            data.setTopper(this.topper);

            // Same replacement layout as the other messages, with its own table entries for the
            // fixed text and the key prefix.
            String[] replacements = new String[indexTable[constantTable[4]]];
            replacements[indexTable[constantTable[1]]] = decodedStrings[indexTable[constantTable[14]]];
            replacements[indexTable[constantTable[0]]] = language.getString(decodedStrings[indexTable[constantTable[15]]] + topper.getId());
            language.send(player, LanguageProvider.COSMETIC_SELECTED, replacements);
            encryptedStrings[constantTable[9]].length();
            "".length();
            if (isNonPositive(encryptedStrings[constantTable[10]].length())) {
                return (encryptedStrings[constantTable[5]].length() & (encryptedStrings[constantTable[11]].length() ^ constantTable[16])
                        & ((constantTable[17] ^ constantTable[18]) & (constantTable[19] ^ constantTable[20] ^ constantTable[16])
                        ^ constantTable[16]) & 1) != 0;
            }

        } else {
            // An unknown topper id clears the current selection
            data.setTopper(null);
            // The unselect message gets an array sized from the tables with no slots filled, so
            // every entry is null.
            language.send(player, LanguageProvider.COSMETIC_UNSELECTED, new String[indexTable[constantTable[1]]]);

        }

        ((MenuInterface) ((HashMap) this.plugin.getMenuManager().getOpened().get(player)).get(player.getOpenInventory().getTopInventory())).update(player);

        // Both the select path and the unselect path end here, after a refresh that looks up the
        // player's opened menus by the top inventory of the open view. That map must hold an entry
        // for the player and the inventory, or the cast chain throws a NullPointerException.
        return indexTable[constantTable[0]] != 0;
    }

    /**
     * Builds the description for one player. It returns a new list and leaves the given lore
     * untouched. The status line follows the same order of checks as execute, so it describes what
     * a click would do.
     */
    @Override
    public List<String> lore(Player player, List<String> lore) {
        // The language comes from the player's profile, and its config holds the status texts and
        // the price lines.
        HData data = this.plugin.getGameManager().getData(player.getUniqueId());
        HConfiguration config = this.plugin.getLanguageManager().getLanguage(data.getLanguage()).getConfig();
        // Looked up once per call; a null result only matters for the two placeholder lines.
        Topper island = this.plugin.getTopperManager().getTopper(this.topper);

        // Each input line is either replaced by one status line, expanded into price lines,
        // dropped, or copied as is.
        List<String> list = new ArrayList();

        // Lines are matched case-insensitively against two placeholders taken from decodedStrings.
        for (String s : lore) {

            // Status placeholder. Exactly one status line is added unless the cosmetic is unknown
            // and the id is not the special one, in which case the placeholder is dropped.
            if (s.equalsIgnoreCase(decodedStrings[indexTable[constantTable[25]]])) {

                // This special-id check comes before the null check on the cosmetic, so it works
                // even when no cosmetic has that id. Its status depends only on whether the player
                // has any selection at all.
                if (this.topper.equalsIgnoreCase(decodedStrings[indexTable[constantTable[26]]])) {

                    if (data.getTopper() == null) {
                        // No selection: the special entry shows this config text, passed through
                        // the plugin's per-player text formatting.
                        list.add(this.plugin.text(player, config.getString(decodedStrings[indexTable[constantTable[50]]])));
                        encryptedStrings[constantTable[62]].length();
                        encryptedStrings[constantTable[69]].length();
                        "".length();
                        if (lessThan(constantTable[70] ^ constantTable[97], -encryptedStrings[constantTable[76]].length())) {
                            return null;
                        }
                    } else {
                        // Some cosmetic is selected, so the special entry shows the other config
                        // text.
                        list.add(this.plugin.text(player, config.getString(decodedStrings[indexTable[constantTable[18]]])));
                        encryptedStrings[constantTable[67]].length();
                        encryptedStrings[constantTable[80]].length();
                        "".length();
                        if (isAtLeast(encryptedStrings[constantTable[81]].length(), encryptedStrings[constantTable[24]].length())) {
                            return null;
                        }
                    }

                } else if (island != null) {

                    // Same permission test as execute: the cosmetic needs permission and the
                    // player lacks both the per-cosmetic node and the second node.
                    if (island.isPermission() && !player.hasPermission(decodedStrings[indexTable[constantTable[59]]] + island.getId()) &&
                            !player.hasPermission(decodedStrings[indexTable[constantTable[61]]])) {

                        // The no-permission status takes precedence over price and selection,
                        // matching execute, where such a click is refused before any charge.
                        list.add(this.plugin.text(player, config.getString(decodedStrings[indexTable[constantTable[62]]])));
                        encryptedStrings[constantTable[2]].length();
                        encryptedStrings[constantTable[3]].length();
                        "".length();
                        if (isNonZero((constantTable[62] ^ constantTable[98] ^ (constantTable[99] ^ constantTable[8]))
                                        & (constantTable[76] + constantTable[90] - constantTable[65] + constantTable[100]
                                        ^ constantTable[101] + constantTable[39] - constantTable[102] + constantTable[103]
                                        ^ -encryptedStrings[constantTable[87]].length()))) {
                            return null;
                        }

                    } else if (!island.isFree() && !data.getToppers().contains(island.getId())) {

                        // Same -1/0/1 comparison as execute, so the affordable and not-affordable
                        // lines agree with whether a click would buy. Equal points count as
                        // affordable.
                        if (compareAmounts(data.getPoints(), island.getPrice()) < 0) {

                            // Not enough points: shown while the cosmetic is still unowned and
                            // priced above the player's points.
                            list.add(this.plugin.text(player, config.getString(decodedStrings[indexTable[constantTable[69]]])));
                            encryptedStrings[constantTable[94]].length();
                            encryptedStrings[constantTable[21]].length();
                            "".length();
                            if (notEqual((constantTable[104] ^ constantTable[86]) & (constantTable[83] ^ constantTable[98] ^ constantTable[16]),
                                    (constantTable[6] ^ constantTable[43]) & (constantTable[5] ^ constantTable[105] ^ constantTable[16]))) {
                                return null;
                            }

                        } else {

                            // Affordable but not owned; a click would charge the price and select.
                            list.add(this.plugin.text(player, config.getString(decodedStrings[indexTable[constantTable[76]]])));
                            encryptedStrings[constantTable[106]].length();
                            encryptedStrings[constantTable[43]].length();
                            "".length();
                            if (isZero(constantTable[107] + constantTable[108] - constantTable[7] + constantTable[18]
                                    ^ constantTable[109] + constantTable[98] - constantTable[90] + constantTable[5])) {
                                return null;
                            }

                        }

                    } else if (data.getTopper() != null && data.getTopper().equalsIgnoreCase(this.topper)) {

                        // Owned or free, and already the player's selection; a click would only
                        // send the already-selected message.
                        list.add(this.plugin.text(player, config.getString(decodedStrings[indexTable[constantTable[67]]])));
                        encryptedStrings[constantTable[41]].length();
                        encryptedStrings[constantTable[73]].length();
                        "".length();
                        if (isEqual(encryptedStrings[constantTable[110]].length(),
                                (constantTable[111] ^ constantTable[52]) & (constantTable[109] ^ constantTable[112] ^ constantTable[16]))) {
                            return null;
                        }

                    } else {

                        // Owned or free but not selected; a click would select it without charge.
                        list.add(this.plugin.text(player, config.getString(decodedStrings[indexTable[constantTable[80]]])));
                        encryptedStrings[constantTable[113]].length();
                        encryptedStrings[constantTable[114]].length();
                        "".length();
                        if (isNotNull(null)) {
                            return null;
                        }

                    }

                }

            } else if (s.equalsIgnoreCase(decodedStrings[indexTable[constantTable[81]]])) {

                // Price placeholder. It is expanded only for a known, priced, unowned cosmetic;
                // otherwise the line is dropped, so owned or free entries show no price.
                if (island != null && !island.isFree() && !data.getToppers().contains(island.getId())) {
                    // Every configured price line is added in order, each formatted for the
                    // player.
                    config.getStringList(decodedStrings[indexTable[constantTable[24]]]).forEach(line -> {
                        // Replaces a token taken from decodedStrings with the price, formatted by
                        // the plugin's shared number format.
                        list.add(plugin.text(player, line.replace(decodedStrings[indexTable[constantTable[87]]], plugin.getUtil().getNumberFormat().format(island.getPrice()))));
                        encryptedStrings[constantTable[79]].length();
                    });
                    encryptedStrings[constantTable[115]].length();
                    "".length();
                    if (isNotNull(null)) {
                        return null;
                    }
                }

            } else {

                // Ordinary lines pass through unchanged, without the per-player formatting that
                // replaced lines get.
                list.add(s);
                encryptedStrings[constantTable[57]].length();

            }

            encryptedStrings[constantTable[116]].length();
            "".length();
            if (isNotNull(null)) {
                return null;
            }

        }

        // The rebuilt description. It can be shorter than the input when placeholders were
        // dropped, or longer when price lines were expanded.
        return list;
    }

    /**
     * Exposes the raw id, the same value serialize writes.
     */
    @Override
    public Object content() {
        return this.topper;
    }

    /**
     * Writes a two-key JSON object: one key holds the class's simple name, the other the cosmetic
     * id. Both keys come from decodedStrings.
     */
    @Override
    public String serialize() {
        JSONObject jsonObject = new JSONObject();

        // The simple name, not the full class name, is stored, so only the class's own name
        // identifies the action type.
        jsonObject.put(decodedStrings[indexTable[constantTable[2]]], this.getClass().getSimpleName());
        encryptedStrings[constantTable[1]].length();
        // The id is stored exactly as given to the constructor, without case changes.
        jsonObject.put(decodedStrings[indexTable[constantTable[3]]], this.topper);
        encryptedStrings[constantTable[0]].length();

        return jsonObject.toJSONString();
    }

    // Each table is built from the ones before it, so the order matters
    static {
        // Each table is built only from tables filled before it, so this call order must be kept.
        initConstantPool();
        // Needs constantTable for its size and slot positions.
        initEncryptedStrings();
        // Needs encryptedStrings, because some entries are lengths of those strings.
        initIndexTable();
        // Needs both earlier string and index tables, because its decoders read algorithm names
        // from one and key lengths and cipher mode from the other.
        initDecodedStrings();
    }

    /**
     * Fills 142 integers from constant expressions. No other table exists yet, so only literals
     * and string lengths appear here.
     */
    private static void initConstantPool() {
        constantTable = new int[142];
        // The length of a one-space string, 1. It is the slot index used for the second
        // replacement entry and for the success return in execute.
        constantTable[0] = " ".length();
        constantTable[1] = (0x64 ^ 0x1c ^ (0x98 ^ 0xa8)) & (0x33 ^ 0x25 ^ (0x12 ^ 0x4c) ^ -" ".length());
        constantTable[2] = 0xfd ^ 0x98 ^ (0xeb ^ 0x95);
        constantTable[3] = 0x1b ^ 0x6b ^ (0xcf ^ 0xa3);
        // The length of a two-space string, 2. It sizes every replacement array and is the mode
        // passed to Cipher.init in decryptDes and decryptFallback, where 2 is Cipher.DECRYPT_MODE.
        constantTable[4] = "  ".length();
        constantTable[5] = 0x3b ^ 0x10 ^ (2 ^ 0x21);
        // The length of a three-space string, 3.
        constantTable[6] = "   ".length();
        constantTable[7] = 55 + 94 - 116 + 115 ^ 94 + 89 - 72 + 33;
        constantTable[8] = 0x36 ^ 0x33;
        constantTable[9] = 0x1a ^ 0x1c;
        constantTable[10] = 0x29 ^ 0x2e;
        constantTable[11] = 0x6a ^ 0x30 ^ (0x26 ^ 0x75);
        constantTable[12] = 0xe8 ^ 0xb3 ^ (0xd8 ^ 0x89);
        constantTable[13] = 0x7e ^ 0x75;
        constantTable[14] = 0xb ^ 0x2f ^ (0x73 ^ 0x5b);
        constantTable[15] = 74 + 79 - 134 + 163 ^ 160 + 186 - 175 + 16;
        // Minus the length of a one-space string, -1. It is used as an all-ones mask in several
        // expressions.
        constantTable[16] = -" ".length();
        constantTable[17] = 0xaa ^ 0x94;
        constantTable[18] = 0x10 ^ 0x48 ^ (0x8c ^ 0xc5);
        constantTable[19] = (0x40 ^ 0x39) + (0xa6 ^ 0x92) - (3 ^ 0x73) + (0x4b ^ 5);
        constantTable[20] = 22 + 11 - -76 + 44 + (0xa3 ^ 0x96) - (0xec ^ 0xb2) + (0x30 ^ 4);
        constantTable[21] = 0x67 ^ 0x78;
        constantTable[22] = 0x13 ^ 0x21 ^ (0x5e ^ 0xf);
        constantTable[23] = 0x2a ^ 0x61 ^ (0x9f ^ 0xae);
        constantTable[24] = 162 + 60 - 59 + 10 ^ 140 + 106 - 155 + 92;
        constantTable[25] = 0x9a ^ 0x94;
        constantTable[26] = 39 + 57 - 29 + 88 ^ 28 + 34 - 9 + 95;
        constantTable[27] = 231 + 231 - 286 + 65 ^ 168 + 143 - 144 + 30;
        constantTable[28] = 0x80 ^ 0xb0;
        constantTable[29] = 0x46 ^ 0x1f ^ (0x7a ^ 0x15);
        constantTable[30] = 178 + 54 - 194 + 216 ^ 61 + 149 - 153 + 96;
        constantTable[31] = 208 + 99 - 295 + 217;
        constantTable[32] = 157 + 91 - 78 + 7;
        constantTable[33] = 0x75 ^ 6;
        constantTable[34] = 0xe8 ^ 0x9d;
        constantTable[35] = 0xcc ^ 0x93;
        constantTable[36] = 0x52 ^ 0xa;
        constantTable[37] = (0x56 ^ 0x23) + (0x3c ^ 0x11) - (0x5d ^ 0x20) + (65 + 32 - -43 + 13);
        constantTable[38] = (0x50 ^ 0x69) + (0xf4 ^ 0xba) - (0x52 ^ 0x36) + (0x61 ^ 7);
        constantTable[39] = 0xd7 ^ 0x8a;
        constantTable[40] = 0xee ^ 0xb5 ^ (0x5e ^ 0x67);
        constantTable[41] = 0x4d ^ 0x6f;
        constantTable[42] = 147 + 6 - -5 + 5 ^ 59 + 55 - 85 + 107;
        constantTable[43] = 0x5f ^ 0x6d ^ (0x4f ^ 0x5c);
        constantTable[44] = 0x1b ^ 0x34;
        constantTable[45] = 0xcd ^ 0x8d;
        constantTable[46] = 0xf7 ^ 0xb3;
        constantTable[47] = 157 + 136 - 143 + 11;
        constantTable[48] = (0x3e ^ 0x4e) + (0x73 ^ 0x3d) - (0xd1 ^ 0x9f) + (0x5f ^ 0x62);
        constantTable[49] = 7 ^ 0x57;
        constantTable[50] = 0x93 ^ 0x83;
        constantTable[51] = 0x8f ^ 0xb7;
        constantTable[52] = (0x22 ^ 0x58) + (0xb8 ^ 0x8c) - (0x30 ^ 0x47) + (0xda ^ 0x93);
        constantTable[53] = 75 + 88 - 75 + 66 + (0x32 ^ 0x6d) - (142 + 61 - 59 + 25) + (0xdf ^ 0x89);
        constantTable[54] = 98 + 201 - 246 + 166;
        constantTable[55] = 112 + 142 - 136 + 58;
        constantTable[56] = 1 ^ 0x52;
        constantTable[57] = "  ".length() ^ (4 ^ 0x2e);
        constantTable[58] = 2 + 96 - -28 + 1;
        constantTable[59] = 0x7f ^ 0x6d;
        constantTable[60] = 142 + 217 - 264 + 158 ^ 64 + 82 - 113 + 145;
        constantTable[61] = 2 + 11 - -54 + 108 ^ 145 + 31 - 155 + 167;
        constantTable[62] = 0xd2 ^ 0xc6;
        constantTable[63] = 189 + 132 - 188 + 113 ^ 143 + 158 - 232 + 126;
        constantTable[64] = 0x5f ^ 0x13;
        constantTable[65] = 48 + 125 - 157 + 119 ^ 62 + 171 - 111 + 71;
        constantTable[66] = 0x17 ^ 0x7f;
        constantTable[67] = 123 + 40 - 25 + 50 ^ 48 + 159 - 152 + 116;
        constantTable[68] = 0x58 ^ 0xe;
        constantTable[69] = 0x57 ^ 0x42;
        constantTable[70] = 45 + 68 - 39 + 73;
        constantTable[71] = 0x28 ^ 0x6b;
        constantTable[72] = (0xc ^ 0x2b) + (0x7d ^ 0x5d) - -(0xa6 ^ 0x8c) + (0xa3 ^ 0x97);
        constantTable[73] = 0x66 ^ 0x35 ^ (0xf8 ^ 0x88);
        constantTable[74] = 188 + 50 - 171 + 184 ^ 56 + 118 - 19 + 41;
        constantTable[75] = 167 + 83 - 208 + 158 ^ 61 + 35 - 57 + 104;
        constantTable[76] = 120 + 129 - 95 + 22 ^ 83 + 29 - -36 + 18;
        constantTable[77] = 0xb6 ^ 0xc2;
        constantTable[78] = 0x52 ^ 0x23;
        constantTable[79] = 0x7b ^ 0x1d;
        constantTable[80] = 0x28 ^ 0x30;
        constantTable[81] = 0x96 ^ 0x8f;
        constantTable[82] = 0xe6 ^ 0xbd ^ (0x5f ^ 0x74);
        constantTable[83] = 0xca ^ 0x82;
        constantTable[84] = 0x5f ^ 0x6c;
        constantTable[85] = 82 + 194 - 96 + 40;
        constantTable[86] = 62 + 134 - 95 + 54 + (23 + 115 - 78 + 75) - (44 + 112 - 129 + 170) + (0x19 ^ 0x73);
        constantTable[87] = 108 + 20 - 58 + 95 ^ 75 + 2 - -80 + 27;
        constantTable[88] = 0xc6 ^ 0xad ^ (0x6d ^ 0x7e);
        constantTable[89] = (0xe6 ^ 0xb0) + (0x2f ^ 0x43) - (134 + 109 - 175 + 70) + (0x2b ^ 0x5b);
        constantTable[90] = 56 + 97 - 140 + 118 ^ 85 + 99 - 120 + 126;
        constantTable[91] = 38 + 127 - 73 + 47 + (0x45 ^ 0x3c) - (149 + 54 - 190 + 214) + (0x4e ^ 0x22);
        constantTable[92] = 0xa ^ 0x5f;
        constantTable[93] = 0x7b ^ 0x32;
        constantTable[94] = 34 + 16 - 22 + 122 ^ 54 + 5 - 17 + 94;
        constantTable[95] = 0x2e ^ 0x3c ^ (0x15 ^ 0x53);
        constantTable[96] = 0xc1 ^ 0x8b;
        constantTable[97] = (0x40 ^ 0x3d) + (0x78 ^ 0x4b) - (0x25 ^ 0x5f) + (0xc3 ^ 0xa2);
        constantTable[98] = 0xfd ^ 0xbf;
        constantTable[99] = 0x7f ^ 0x69 ^ (0xe4 ^ 0x8c);
        constantTable[100] = 77 + 103 - 143 + 155 + (42 + 110 - 98 + 81) - (~0x3282 & 0x33be) + (184 + 152 - 222 + 99);
        constantTable[101] = (0x3b ^ 7) + (0xbd ^ 0xae) - -(0x4f ^ 0x1f) + (0x22 ^ 0x3e);
        constantTable[102] = (6 ^ 0x71) + (0xc1 ^ 0x86) - (0x3c ^ 0x4a) + (19 + 160 - 140 + 135);
        constantTable[103] = 59 + 15 - -62 + 22;
        constantTable[104] = 154 + 141 - 187 + 97;
        constantTable[105] = 0xb5 ^ 0xac ^ (0xb9 ^ 0x8a);
        constantTable[106] = 4 ^ 0x24;
        constantTable[107] = 0x21 ^ 0x64;
        constantTable[108] = 0x32 ^ 1 ^ (0x2d ^ 0x27);
        constantTable[109] = (0x1b ^ 0x55) + (0x3f ^ 0x7d) - (0x18 ^ 0x65) + (8 ^ 0x67);
        constantTable[110] = 71 + 62 - 33 + 51 ^ 45 + 71 - -53 + 10;
        constantTable[111] = 39 + 67 - 84 + 174;
        constantTable[112] = 96 + 2 - 62 + 136 + (0x3d ^ 0xf) - (0xc4 ^ 0xb9) + (0x7b ^ 0x1e);
        constantTable[113] = 0xb0 ^ 0xb4 ^ (0xb3 ^ 0x92);
        constantTable[114] = 0x87 ^ 0xa1;
        constantTable[115] = 0x4f ^ 0x2a ^ (0xfe ^ 0xbc);
        constantTable[116] = 0xf ^ 0x26;
        constantTable[117] = 0xa6 ^ 0x8a;
        constantTable[118] = 0x33 ^ 0x1c ^ "  ".length();
        constantTable[119] = 0x96 ^ 0xb8;
        constantTable[120] = 24 + 76 - 11 + 99 ^ 101 + 64 - 118 + 94;
        constantTable[121] = 0xd6 ^ 0xa4 ^ (0x11 ^ 0x51);
        constantTable[122] = 0x29 ^ 0x77 ^ (0x39 ^ 0x50);
        constantTable[123] = 0x7e ^ 0x44;
        constantTable[124] = 0x61 ^ 3 ^ (0xc5 ^ 0x9c);
        constantTable[125] = 0x7e ^ 0x13 ^ (0xcc ^ 0x9d);
        constantTable[126] = 0x51 ^ 0x42 ^ (0x48 ^ 0x1a);
        constantTable[127] = 0xd7 ^ 0x9c;
        constantTable[128] = 0xae ^ 0xc6 ^ (0x8b ^ 0xae);
        constantTable[129] = 0x26 ^ 0x68;
        constantTable[130] = 0xca ^ 0x9b;
        constantTable[131] = 0xe ^ 0x2f ^ (0x4a ^ 0x39);
        constantTable[132] = 0x25 ^ 0x55 ^ (0x61 ^ 0x46);
        constantTable[133] = 0x3e ^ 0x67;
        constantTable[134] = 74 + 200 - 147 + 122 ^ 129 + 131 - 212 + 115;
        constantTable[135] = 0x11 ^ 0x3e ^ (0x4d ^ 0x39);
        constantTable[136] = 20 + 6 - -148 + 25 ^ 117 + 92 - 160 + 106;
        constantTable[137] = 0xe5 ^ 0xbb;
        constantTable[138] = 112 + 139 - 163 + 165 ^ 98 + 26 - 114 + 147;
        constantTable[139] = 0x48 ^ 0x29;
        constantTable[140] = 0xa3 ^ 0x9c ^ (0xc6 ^ 0x9d);
        constantTable[141] = 0x7c ^ 0x19;
    }

    /**
     * Fills the first string table. It only calls xorDecode, decryptDes and decryptFallback, which
     * read constantTable alone, because the index table and this table are not ready yet. Each
     * call takes an input and a key.
     */
    private static void initEncryptedStrings() {
        // Sized from a constantTable entry; slots are filled in a non-sequential order, each
        // through a constantTable index.
        encryptedStrings = new String[constantTable[30]];
        // If a decoder throws, it prints the stack trace and leaves null in the slot. A later
        // length() call on that slot during initIndexTable or in an instance method would then
        // throw.
        encryptedStrings[constantTable[1]] = decryptDes("", "");
        encryptedStrings[constantTable[0]] = decryptFallback("", "");
        encryptedStrings[constantTable[4]] = decryptFallback("", "");
        encryptedStrings[constantTable[6]] = decryptDes("", "");
        encryptedStrings[constantTable[7]] = decryptFallback("", "");
        encryptedStrings[constantTable[8]] = decryptFallback("", "");
        encryptedStrings[constantTable[9]] = decryptFallback("", "");
        encryptedStrings[constantTable[10]] = decryptFallback("", "");
        encryptedStrings[constantTable[5]] = decryptDes("", "");
        encryptedStrings[constantTable[11]] = decryptDes("", "");
        encryptedStrings[constantTable[12]] = decryptFallback("", "");
        encryptedStrings[constantTable[13]] = decryptFallback("", "");
        encryptedStrings[constantTable[14]] = xorDecode("", "");
        encryptedStrings[constantTable[15]] = xorDecode("", "");
        encryptedStrings[constantTable[25]] = decryptDes("", "");
        encryptedStrings[constantTable[26]] = xorDecode("", "");
        encryptedStrings[constantTable[50]] = decryptFallback("", "");
        encryptedStrings[constantTable[18]] = xorDecode("", "");
        encryptedStrings[constantTable[59]] = xorDecode("", "");
        encryptedStrings[constantTable[61]] = decryptFallback("", "");
        encryptedStrings[constantTable[62]] = decryptFallback("", "");
        encryptedStrings[constantTable[69]] = decryptDes("", "");
        encryptedStrings[constantTable[76]] = xorDecode("", "");
        encryptedStrings[constantTable[67]] = xorDecode("", "");
        encryptedStrings[constantTable[80]] = decryptDes("", "");
        encryptedStrings[constantTable[81]] = decryptFallback("", "");
        encryptedStrings[constantTable[24]] = decryptDes("", "");
        encryptedStrings[constantTable[2]] = xorDecode("", "");
        encryptedStrings[constantTable[3]] = decryptFallback("", "");
        encryptedStrings[constantTable[87]] = decryptFallback("", "");
        encryptedStrings[constantTable[94]] = xorDecode("", "");
        encryptedStrings[constantTable[21]] = xorDecode("", "");
        encryptedStrings[constantTable[106]] = decryptDes("", "");
        encryptedStrings[constantTable[43]] = xorDecode("", "");
        encryptedStrings[constantTable[41]] = decryptDes("", "");
        encryptedStrings[constantTable[73]] = decryptFallback("", "");
        encryptedStrings[constantTable[110]] = decryptFallback("", "");
        encryptedStrings[constantTable[113]] = decryptFallback("", "");
        encryptedStrings[constantTable[114]] = xorDecode("", "");
        encryptedStrings[constantTable[115]] = decryptFallback("", "");
        encryptedStrings[constantTable[57]] = xorDecode("", "");
        encryptedStrings[constantTable[116]] = decryptDes("", "");
        encryptedStrings[constantTable[105]] = decryptDes("",
                "");
        encryptedStrings[constantTable[42]] = decryptFallback("", "");
        encryptedStrings[constantTable[117]] = decryptFallback("",
                "");
        encryptedStrings[constantTable[118]] = xorDecode("", "");
        encryptedStrings[constantTable[119]] = decryptDes("", "");
        encryptedStrings[constantTable[44]] = decryptFallback("", "");
        encryptedStrings[constantTable[28]] = xorDecode("", "");
        encryptedStrings[constantTable[120]] = decryptDes("", "");
        encryptedStrings[constantTable[121]] = decryptDes("", "");
        encryptedStrings[constantTable[84]] = decryptFallback("", "");
        encryptedStrings[constantTable[27]] = decryptFallback("",
                "");
        encryptedStrings[constantTable[63]] = xorDecode("", "");
        encryptedStrings[constantTable[29]] = decryptDes("", "");
        encryptedStrings[constantTable[122]] = decryptDes("", "");
        encryptedStrings[constantTable[51]] = decryptFallback("",
                "");
        encryptedStrings[constantTable[108]] = xorDecode("", "");
        encryptedStrings[constantTable[123]] = decryptFallback("", "");
        encryptedStrings[constantTable[124]] = xorDecode("", "");
        encryptedStrings[constantTable[125]] = decryptDes("",
                "");
        encryptedStrings[constantTable[90]] = xorDecode("", "");
        encryptedStrings[constantTable[17]] = xorDecode("", "");
        encryptedStrings[constantTable[74]] = decryptDes("", "");
        encryptedStrings[constantTable[45]] = decryptFallback("", "");
        encryptedStrings[constantTable[126]] = decryptDes("", "");
        encryptedStrings[constantTable[98]] = xorDecode("", "");
        encryptedStrings[constantTable[71]] = decryptDes("", "");
        encryptedStrings[constantTable[46]] = decryptFallback("",
                "");
        encryptedStrings[constantTable[107]] = decryptFallback("", "");
        encryptedStrings[constantTable[65]] = decryptDes("", "");
        encryptedStrings[constantTable[75]] = decryptFallback("", "");
        encryptedStrings[constantTable[83]] = xorDecode("", "");
        encryptedStrings[constantTable[93]] = decryptFallback("", "");
        encryptedStrings[constantTable[96]] = decryptFallback("",
                "");
        encryptedStrings[constantTable[127]] = decryptDes("", "");
        encryptedStrings[constantTable[64]] = xorDecode("",
                "");
        encryptedStrings[constantTable[128]] = decryptFallback("", "");
        encryptedStrings[constantTable[129]] = decryptFallback("",
                "");
        encryptedStrings[constantTable[60]] = decryptFallback("", "");
        encryptedStrings[constantTable[49]] = decryptDes("",
                "");
        encryptedStrings[constantTable[130]] = decryptDes("", "");
        encryptedStrings[constantTable[131]] = xorDecode("",
                "");
        encryptedStrings[constantTable[56]] = decryptFallback("", "");
        encryptedStrings[constantTable[95]] = decryptDes("",
                "");
        encryptedStrings[constantTable[92]] = decryptDes("", "");
        encryptedStrings[constantTable[68]] = decryptDes("",
                "");
        encryptedStrings[constantTable[132]] = decryptFallback("", "");
        encryptedStrings[constantTable[36]] = xorDecode("",
                "");
        encryptedStrings[constantTable[133]] = xorDecode("", "");
        encryptedStrings[constantTable[134]] = decryptDes("",
                "");
        encryptedStrings[constantTable[135]] = xorDecode("", "");
        encryptedStrings[constantTable[136]] = xorDecode("", "");
        encryptedStrings[constantTable[39]] = decryptDes("", "");
        encryptedStrings[constantTable[137]] = decryptDes("",
                "");
        encryptedStrings[constantTable[35]] = decryptDes("", "");
        encryptedStrings[constantTable[138]] = decryptDes("", "");
        encryptedStrings[constantTable[139]] = decryptDes("", "");
        encryptedStrings[constantTable[40]] = xorDecode("", "");
        encryptedStrings[constantTable[22]] = decryptDes("", "");
        encryptedStrings[constantTable[140]] = xorDecode("", "");
        encryptedStrings[constantTable[141]] = xorDecode("", "");
        encryptedStrings[constantTable[79]] = xorDecode("", "");
    }

    /**
     * Fills the index table, mostly from xor and arithmetic combinations of constantTable entries.
     * A few entries are lengths of encryptedStrings entries, which is why this must run after
     * initEncryptedStrings.
     */
    private static void initIndexTable() {
        // Sized from a constantTable entry; every later read of indexTable goes through
        // constantTable to a slot set here.
        indexTable = new int[constantTable[21]];
        indexTable[constantTable[1]] = (constantTable[22] ^ constantTable[23])
                & (constantTable[6] ^ constantTable[24] ^ constantTable[16]);
        // One of the length-derived entries: it depends on the text that initEncryptedStrings
        // produced for that slot, not on a literal.
        indexTable[constantTable[0]] = encryptedStrings[constantTable[15]].length();
        indexTable[constantTable[4]] = encryptedStrings[constantTable[25]].length();
        indexTable[constantTable[6]] = encryptedStrings[constantTable[26]].length();
        indexTable[constantTable[7]] = constantTable[27] ^ constantTable[28];
        indexTable[constantTable[8]] = constantTable[29] ^ constantTable[30] ^ (constantTable[31] ^ constantTable[32]);
        indexTable[constantTable[9]] = constantTable[33] ^ constantTable[34];
        indexTable[constantTable[10]] = constantTable[35] ^ constantTable[36];
        indexTable[constantTable[5]] = constantTable[37] ^ constantTable[38] ^ (constantTable[39] ^ constantTable[40]);
        indexTable[constantTable[11]] = constantTable[41] ^ constantTable[42];
        indexTable[constantTable[12]] = constantTable[43] ^ constantTable[44] ^ (constantTable[45] ^ constantTable[46]);
        indexTable[constantTable[13]] = constantTable[5] ^ constantTable[6];
        indexTable[constantTable[14]] = constantTable[47] ^ constantTable[48];
        indexTable[constantTable[15]] = constantTable[23] ^ constantTable[49] ^ (constantTable[8] ^ constantTable[41]);
        indexTable[constantTable[25]] = constantTable[50] ^ constantTable[51] ^ (constantTable[52] ^ constantTable[53]);
        indexTable[constantTable[26]] = constantTable[13] ^ constantTable[7];
        indexTable[constantTable[50]] = constantTable[54] ^ constantTable[55] ^ (constantTable[56] ^ constantTable[57]);
        indexTable[constantTable[18]] = constantTable[30] ^ constantTable[58] ^ (constantTable[2] ^ constantTable[59]);
        indexTable[constantTable[59]] = constantTable[60] ^ constantTable[39];
        // Mixes the length of one encryptedStrings entry with two constants by xor.
        indexTable[constantTable[61]] = encryptedStrings[constantTable[50]].length() ^ (constantTable[61] ^ constantTable[4]);
        indexTable[constantTable[62]] = constantTable[63] + constantTable[64] - constantTable[2] + constantTable[65]
                ^ constantTable[66] + constantTable[18] - constantTable[67] + constantTable[68];
        indexTable[constantTable[69]] = constantTable[70] + constantTable[71] - constantTable[72] + constantTable[30]
                ^ constantTable[73] + constantTable[40] - constantTable[74] + constantTable[75];
        indexTable[constantTable[76]] = constantTable[77] ^ constantTable[40];
        indexTable[constantTable[67]] = constantTable[78] ^ constantTable[79];
        indexTable[constantTable[80]] = constantTable[37] ^ constantTable[53];
        indexTable[constantTable[81]] = constantTable[0] ^ constantTable[80];
        indexTable[constantTable[24]] = constantTable[82] ^ constantTable[83] ^ (constantTable[84] ^ constantTable[18]);
        indexTable[constantTable[2]] = constantTable[85] ^ constantTable[86];
        indexTable[constantTable[3]] = constantTable[54] ^ constantTable[86];
        indexTable[constantTable[87]] = constantTable[88] + constantTable[33] - constantTable[89] + constantTable[90]
                ^ constantTable[91] + constantTable[3] - constantTable[92] + constantTable[93];
        indexTable[constantTable[94]] = constantTable[95] ^ constantTable[96];
    }

    /**
     * Plain comparison helpers, each a single expression used by the loops and branches above.
     */
    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Returns -1 when first is less, 0 when equal, and otherwise 1. That includes NaN on either
     * side, since both tests are false then.
     */
    private static int compareDoubles(double first, double second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isAtLeast(int first, int second) {
        return first >= second;
    }

    /**
     * Used by execute; same results as compareAmounts, which lore uses, so both agree on
     * affordability.
     */
    private static int compareDoubleValues(double first, double second) {
        return compareDoubles(first, second);
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    /**
     * Used by lore; delegates to a method with the same three-way logic as compareDoubles.
     */
    private static int compareAmounts(double first, double second) {
        return compareDoublesOrdered(first, second);
    }

    /**
     * True when first < second, since the low bit of constantTable[0], which is 1, is set.
     * Otherwise the result is the low bit of constantTable[1]. It is the loop test in
     * base64XorDecode.
     */
    private static boolean isLessThan(int first, int second) {
        int result;
        if (lessThan(first, second)) {
            result = constantTable[0];
            "".length();
            if (-" ".length() > "   ".length()) {
                return ((0xc1 ^ 0xc5 ^ (0x3b ^ 0x26)) & (30 + 160 - 163 + 191 ^ 90 + 85 - 160 + 180 ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            result = constantTable[1];
        }
        return (result & 1) != 0;
    }

    private static boolean lessThan(int first, int second) {
        return first < second;
    }

    private static boolean notEqual(int first, int second) {
        return first != second;
    }

    private static boolean isEqual(int first, int second) {
        return first == second;
    }

    /**
     * Same three-way result as compareDoubles: -1, 0, or 1 for greater or unordered values.
     */
    private static int compareDoublesOrdered(double first, double second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    /**
     * Hashes the key's UTF-8 bytes with a digest whose name comes from encryptedStrings and keeps
     * a prefix whose length is an index-table entry; Arrays.copyOf pads with zeros if the digest
     * is shorter. The cipher algorithm, the transformation and the init mode also come from the
     * tables. The input is Base64-decoded, run through doFinal and read back as UTF-8. Any
     * exception prints and returns null.
     */
    private static String decryptWithDigest(String encrypted, String key) {
        try {
            // Reads encryptedStrings and indexTable, so it is only usable once both exist, that
            // is, from initDecodedStrings.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encryptedStrings[constantTable[4]]).digest(key.getBytes(StandardCharsets.UTF_8)), indexTable[constantTable[5]]), encryptedStrings[constantTable[6]]);
            Cipher cipher = Cipher.getInstance(encryptedStrings[constantTable[7]]);
            cipher.init(indexTable[constantTable[4]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptWithDigest, but the whole digest output is the key, with no truncation, so the
     * digest chosen must give a length the cipher accepts.
     */
    private static String decryptDigestKey(String encrypted, String key) {
        try {
            // Digest and key algorithm names come from encryptedStrings, so this too runs only
            // after that table is built.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(encryptedStrings[constantTable[12]]).digest(key.getBytes(StandardCharsets.UTF_8)), encryptedStrings[constantTable[13]]);
            Cipher cipher = Cipher.getInstance(encryptedStrings[constantTable[14]]);
            cipher.init(indexTable[constantTable[4]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input to UTF-8 text, then xors each character with the key character at
     * the same position modulo the key length. With a 3-character key, the character at position 4
     * uses key character 4 % 3 = 1. The start indexes come from the tables.
     */
    private static String base64XorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // Both counters start from the same table entry; the key index advances in step with the
        // character index.
        int keyIndex = indexTable[constantTable[1]];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = indexTable[constantTable[1]];
        // The loop test goes through isLessThan, which reads constantTable, so this variant is
        // only called once the tables exist.
        while (isLessThan(i, length)) {
            char c = chars[i];
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            encryptedStrings[constantTable[18]].length();
            keyIndex++;
            i++;
            encryptedStrings[constantTable[59]].length();
            "".length();
            if (isPositive(-encryptedStrings[constantTable[61]].length())) {
                return null;
            }
        }
        // The builder holds one output character per input character, so the result is as long as
        // the decoded text.
        return String.valueOf(builder);
    }

    /**
     * Same xor scheme as base64XorDecode but indexed through constantTable and plain lessThan
     * only. It does not touch indexTable or encryptedStrings, so initEncryptedStrings can call it.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constantTable[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = constantTable[1];
        while (lessThan(i, length)) {
            char c = chars[i];
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    /**
     * DES decryption: the key is the digest of the key string, cut by Arrays.copyOf to a length
     * held in constantTable. Cipher.getInstance with only "DES" uses the provider's default mode
     * and padding. It needs only constantTable, so it can run while encryptedStrings is being
     * built.
     */
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constantTable[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE, taken from the two-space length entry.
            cipher.init(constantTable[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Same flow as decryptDes but keeps the whole digest as key, and its algorithm names are
     * literals. It needs only constantTable for the mode.
     */
    private static String decryptFallback(String encrypted, String key) {

        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constantTable[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the strings that the instance methods read. Each slot takes one encryptedStrings
     * entry as input and another as key, and is decoded by decryptWithDigest, decryptDigestKey or
     * base64XorDecode. Those read both earlier tables, so this must run last.
     */
    private static void initDecodedStrings() {
        // Sized through indexTable, which is why that table must be complete first.
        decodedStrings = new String[indexTable[constantTable[94]]];
        // A slot whose decoder fails holds null. An instance method reading it would then build
        // texts such as "null" followed by an id, or throw on equalsIgnoreCase.
        decodedStrings[indexTable[constantTable[1]]] = decryptWithDigest(encryptedStrings[constantTable[105]], encryptedStrings[constantTable[42]]);
        decodedStrings[indexTable[constantTable[0]]] = decryptWithDigest(encryptedStrings[constantTable[117]], encryptedStrings[constantTable[118]]);
        decodedStrings[indexTable[constantTable[4]]] = decryptWithDigest(encryptedStrings[constantTable[119]], encryptedStrings[constantTable[44]]);
        decodedStrings[indexTable[constantTable[6]]] = base64XorDecode(encryptedStrings[constantTable[28]], encryptedStrings[constantTable[120]]);
        decodedStrings[indexTable[constantTable[7]]] = decryptDigestKey(encryptedStrings[constantTable[121]], encryptedStrings[constantTable[84]]);
        decodedStrings[indexTable[constantTable[8]]] = decryptWithDigest(encryptedStrings[constantTable[27]], encryptedStrings[constantTable[63]]);
        decodedStrings[indexTable[constantTable[9]]] = decryptDigestKey(encryptedStrings[constantTable[29]], encryptedStrings[constantTable[122]]);
        decodedStrings[indexTable[constantTable[10]]] = decryptWithDigest(encryptedStrings[constantTable[51]], encryptedStrings[constantTable[108]]);
        decodedStrings[indexTable[constantTable[5]]] = decryptWithDigest(encryptedStrings[constantTable[123]], encryptedStrings[constantTable[124]]);
        decodedStrings[indexTable[constantTable[11]]] = decryptDigestKey(encryptedStrings[constantTable[125]], encryptedStrings[constantTable[90]]);
        decodedStrings[indexTable[constantTable[12]]] = decryptWithDigest(encryptedStrings[constantTable[17]], encryptedStrings[constantTable[74]]);
        decodedStrings[indexTable[constantTable[13]]] = base64XorDecode(encryptedStrings[constantTable[45]], encryptedStrings[constantTable[126]]);
        decodedStrings[indexTable[constantTable[14]]] = base64XorDecode(encryptedStrings[constantTable[98]], encryptedStrings[constantTable[71]]);
        decodedStrings[indexTable[constantTable[15]]] = decryptWithDigest(encryptedStrings[constantTable[46]], encryptedStrings[constantTable[107]]);
        decodedStrings[indexTable[constantTable[25]]] = decryptWithDigest(encryptedStrings[constantTable[65]], encryptedStrings[constantTable[75]]);
        decodedStrings[indexTable[constantTable[26]]] = decryptWithDigest(encryptedStrings[constantTable[83]], encryptedStrings[constantTable[93]]);
        decodedStrings[indexTable[constantTable[50]]] = decryptDigestKey(encryptedStrings[constantTable[96]], encryptedStrings[constantTable[127]]);
        decodedStrings[indexTable[constantTable[18]]] = decryptDigestKey(encryptedStrings[constantTable[64]], encryptedStrings[constantTable[128]]);
        decodedStrings[indexTable[constantTable[59]]] = decryptDigestKey(encryptedStrings[constantTable[129]], encryptedStrings[constantTable[60]]);
        decodedStrings[indexTable[constantTable[61]]] = decryptWithDigest(encryptedStrings[constantTable[49]], encryptedStrings[constantTable[130]]);
        decodedStrings[indexTable[constantTable[62]]] = decryptDigestKey(encryptedStrings[constantTable[131]], encryptedStrings[constantTable[56]]);
        decodedStrings[indexTable[constantTable[69]]] = decryptDigestKey(encryptedStrings[constantTable[95]], encryptedStrings[constantTable[92]]);
        decodedStrings[indexTable[constantTable[76]]] = base64XorDecode(encryptedStrings[constantTable[68]], encryptedStrings[constantTable[132]]);
        decodedStrings[indexTable[constantTable[67]]] = decryptWithDigest(encryptedStrings[constantTable[36]], encryptedStrings[constantTable[133]]);
        decodedStrings[indexTable[constantTable[80]]] = decryptWithDigest(encryptedStrings[constantTable[134]], encryptedStrings[constantTable[135]]);
        decodedStrings[indexTable[constantTable[81]]] = base64XorDecode(encryptedStrings[constantTable[136]], encryptedStrings[constantTable[39]]);
        decodedStrings[indexTable[constantTable[24]]] = base64XorDecode(encryptedStrings[constantTable[137]], encryptedStrings[constantTable[35]]);
        decodedStrings[indexTable[constantTable[2]]] = decryptWithDigest(encryptedStrings[constantTable[138]], encryptedStrings[constantTable[139]]);
        decodedStrings[indexTable[constantTable[3]]] = base64XorDecode(encryptedStrings[constantTable[40]], encryptedStrings[constantTable[22]]);
        decodedStrings[indexTable[constantTable[87]]] = decryptWithDigest(encryptedStrings[constantTable[140]], encryptedStrings[constantTable[141]]);
    }

}
