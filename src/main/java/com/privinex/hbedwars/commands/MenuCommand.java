/*
 * Handles a player-only command that opens, creates, lists and toggles editing of inventory menus,
 * and starts editing the held item as a menu icon. It dispatches on a sub-command argument, which
 * it compares case-insensitively with entries of the static messages table. Four static tables,
 * shared by every instance, are filled once in the static block in a fixed order: constants from
 * literal arithmetic, strings from the decrypt and XOR helpers, indices from constants and string
 * lengths, and messages from strings decoded through indices. Later argument positions, bounds,
 * permission names and reply texts are looked up through these tables, and small predicate helpers
 * wrap each comparison into a boolean.
 */
package com.privinex.hbedwars.commands;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.menus.icons.EditingIcon;
import com.privinex.hbedwars.custom.menus.interfaces.MenuInterface;
import com.privinex.hbedwars.custom.menus.types.CustomMenu;
import com.privinex.hbedwars.custom.menus.types.EnemyTrackerMenu;
import com.privinex.hbedwars.custom.menus.types.MapSelectorMenu;
import com.privinex.hbedwars.custom.menus.types.SpectatorPlayersMenu;
import com.privinex.hbedwars.custom.menus.types.TeamSelectorMenu;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.util.CenterMessage;
import com.privinex.hbedwars.util.NBTEditor;
import com.cryptomorin.xseries.XMaterial;
import com.cryptomorin.xseries.XSound;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Implements CommandExecutor, so the server calls onCommand for whatever command this executor is
 * bound to. An instance keeps only the plugin reference, and all lookup tables are static and
 * built once per class load.
 */
public class MenuCommand implements CommandExecutor {

    /**
     * Gives access to the game manager (player data), menu manager (menus, editing sessions,
     * actions), language manager, utility helper and text formatting.
     */
    private final BedWars plugin;

    static {
        // The order matters. initStrings reads constants. initIndices reads constants and string
        // lengths. initMessages reads indices and strings and calls decrypt helpers that read
        // both. Calling any of them earlier would index into a null array and fail class
        // initialization.
        initConstants();
        initStrings();
        // Must follow initStrings, because several entries are lengths of strings entries and a
        // null entry would throw here.
        initIndices();
        // Runs last because it both sizes messages from indices and picks its data and key entries
        // from strings.
        initMessages();
    }

    public MenuCommand(BedWars plugin) {
        this.plugin = plugin;
    }

    /**
     * Checks run top to bottom and the first match returns: non-player sender, too few arguments,
     * help word, open, permission gate, create, edit toggle, icon editing, list, then a usage
     * fallback. Every handled path returns indices[constants[1]] != 0, and only the final fallback
     * returns indices[constants[0]] != 0. The boolean reported to Bukkit therefore differs between
     * the two groups only if those two entries differ.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
        // isZeroFlag gets 1 for a Player and 0 otherwise, so this branch is taken only for
        // non-player senders, who get no reply. The cast to Player below relies on this check
        // having run first.
        if (toBool(isZeroFlag(sender instanceof Player ? 1 : 0) ? 1 : 0)) {
            return indices[constants[1]] != 0;
        }
        Player player = (Player) sender;
        // Looked up by UUID before any argument checks. Only the permission-denied reply reads it,
        // through getLanguage, so that path expects the game manager to hold data for this player.
        HData data = plugin.getGameManager().getData(player.getUniqueId());

        // With fewer than indices[constants[1]] arguments there is no sub-command to read, so help
        // is shown before args is indexed.
        if (toBool(compareLess(args.length, indices[constants[1]]) ? 1 : 0)) {
            help(player, s);
            return indices[constants[1]] != 0;
        }

        // Each sub-command test reads the argument at indices[constants[0]] and compares it,
        // ignoring case, with one messages entry. The nested bool and toBool wrappers map true to
        // true and false to false, so the whole condition equals the equalsIgnoreCase result.
        if (toBool(bool(args[indices[constants[0]]].equalsIgnoreCase(messages[indices[constants[0]]]) ? 1 : 0) ? 1 : 0)) {
            help(player, s);
            return indices[constants[1]] != 0;
        }

        // open a menu by name
        if (toBool(bool(args[indices[constants[0]]].equalsIgnoreCase(messages[indices[constants[1]]]) ? 1 : 0) ? 1 : 0)) {
            // Opening needs at least indices[constants[8]] arguments, because the menu name is
            // read from position indices[constants[1]]. A shorter call gets a usage line built
            // around the command label s.
            if (toBool(compareLess(args.length, indices[constants[8]]) ? 1 : 0)) {
                player.sendMessage(c(messages[indices[constants[8]]]) + s + messages[indices[constants[9]]]);
                return indices[constants[1]] != 0;
            }
            // getMenu is called twice with the same argument, once here to reject unknown names
            // and again to open. No other code runs between the two calls.
            if (toBool(isNullFlag(plugin.getMenuManager().getMenu(args[indices[constants[1]]])) ? 1 : 0)) {
               player.sendMessage(c(messages[indices[constants[10]]]));
               return indices[constants[1]] != 0;
            }
            // Opening is checked before the permission gate below, so any player can open a
            // registered menu by name.
            plugin.getMenuManager().getMenu(args[indices[constants[1]]]).open(player);
            return indices[constants[1]] != 0;
        }

        // This gate follows help and open, so those two work without the permission. Create, edit
        // toggle, icon editing, listing and the unknown-sub-command usage line all require it.
        if (toBool(isZeroFlag(player.hasPermission(messages[indices[constants[11]]]) ? 1 : 0) ? 1 : 0)) {
            // The denial text comes from the player's language via
            // LanguageProvider.COMMAND_PERMISSION. Its placeholder array is new and has
            // indices[constants[0]] slots, all null.
            plugin.getLanguageManager().getLanguage(data.getLanguage()).send(player, LanguageProvider.COMMAND_PERMISSION,
                    new String[indices[constants[0]]]);
            return indices[constants[1]] != 0;
        }

        // create a menu of a given type and size
        if (toBool(bool(args[indices[constants[0]]].equalsIgnoreCase(messages[indices[constants[12]]]) ? 1 : 0) ? 1 : 0)) {
            // Creation needs at least indices[constants[10]] arguments, because name, type and
            // size are read from positions indices[constants[1]], indices[constants[8]] and
            // indices[constants[9]].
            if (toBool(compareLess(args.length, indices[constants[10]]) ? 1 : 0)) {
                player.sendMessage(c(messages[indices[constants[13]]]) + s + messages[indices[constants[14]]]);
                return indices[constants[1]] != 0;
            }
            // hasValue is true when getMenu already returns a menu for this name, so the command
            // refuses to create a second menu under a name it can find.
            if (toBool(hasValue(plugin.getMenuManager().getMenu(args[indices[constants[1]]])) ? 1 : 0)) {
                player.sendMessage(c(messages[indices[constants[15]]]));
                return indices[constants[1]] != 0;
            }
            // The && chain short-circuits, so Integer.parseInt runs only after isNumeric accepts
            // the text. The size must be at least indices[constants[1]] and, because of the
            // negated compareAtLeast, strictly below indices[constants[13]]. The text is parsed
            // again at every later use instead of being stored.
            if (toBool(bool(plugin.getUtil().isNumeric(args[indices[constants[9]]]) ? 1 : 0) ? 1 : 0)
                    && toBool(compareAtLeast(Integer.parseInt(args[indices[constants[9]]]), indices[constants[1]]) ? 1 : 0)
                    && !toBool(compareAtLeast(Integer.parseInt(args[indices[constants[9]]]), indices[constants[13]]) ? 1 : 0)
            ) {
                // Lower-cased so the type word ignores the case the player typed. The hashCode
                // switch and the equals checks below then compare this value exactly.
                String type = args[indices[constants[8]]].toLowerCase();
                // val keeps this starting value from indices[constants[17]] when no type word
                // matches. The second switch has only cases 0 to 4 and no default, so a value
                // outside them leaves menu null and leads to the error reply.
                int val = indices[constants[17]];
                // The switch on hashCode jumps to one candidate, and the equals check inside each
                // case confirms the whole text, because different strings can share a hash. On a
                // collision without equality the case breaks with val unchanged. Each confirmed
                // word writes a different indices entry into val, and the second switch turns that
                // number into a menu class.
                switch (type.hashCode()) {
                    case -1966127743: {
                        if (toBool(bool(type.equals(messages[indices[constants[21]]]) ? 1 : 0) ? 1 : 0)) {
                            val = indices[constants[9]];
                            strings[constants[183]].length();
                            "".length();
                            if (isNonNegative(-strings[constants[184]].length())) {
                                return ((constants[17] + constants[81] - constants[185] + constants[70]
                                        ^ constants[73] + constants[89] - constants[104] + constants[104])
                                        & (constants[71] + constants[94] - constants[156] + constants[186]
                                        ^ constants[1] + constants[187] - constants[168] + constants[188]
                                        ^ -strings[constants[189]].length()) & 1) != 0;
                            }
                        }
                        break;
                    }
                    case -1684593425: {
                        if (toBool(bool(type.equals(messages[indices[constants[20]]]) ? 1 : 0) ? 1 : 0)) {
                            val = indices[constants[8]];
                            strings[constants[124]].length();
                            "".length();
                            if (isNonNegative(-strings[constants[149]].length())) {
                                return ((constants[48] ^ constants[11])
                                        & (constants[43] ^ constants[16] ^ constants[6]) & 1) != 0;
                            }
                        }
                        break;
                    }
                    case -1349088399: {
                        if (toBool(bool(type.equals(messages[indices[constants[18]]]) ? 1 : 0) ? 1 : 0)) {
                            val = indices[constants[0]];
                            strings[constants[148]].length();
                            "".length();
                            if (isEqual(strings[constants[177]].length(),
                                    constants[4] ^ constants[28] ^ (constants[178] ^ constants[145]))) {
                                return ((constants[83] ^ constants[118] ^ (constants[74] ^ constants[87]))
                                        & (constants[35] ^ constants[177] ^ (constants[179] ^ constants[180])
                                        ^ -strings[constants[135]].length()) & 1) != 0;
                            }
                        }
                        break;
                    }
                    case -573061278: {
                        if (toBool(bool(type.equals(messages[indices[constants[22]]]) ? 1 : 0) ? 1 : 0)) {
                            // This type word only sets val and breaks, with no further statements.
                            val = indices[constants[10]];
                        }
                        break;
                    }
                    case 3555933: {
                        if (toBool(bool(type.equals(messages[indices[constants[19]]]) ? 1 : 0) ? 1 : 0)) {
                            val = indices[constants[1]];
                            strings[constants[170]].length();
                            "".length();
                            if (toBool((constants[109] ^ constants[74] ^ (constants[65] ^ constants[57]))
                                    & (constants[121] ^ constants[67] ^ (constants[1] ^ constants[111])
                                    ^ -strings[constants[181]].length()))) {
                                return ((constants[2] ^ constants[150] ^ (constants[79] ^ constants[112]))
                                        & (constants[53] + constants[83] - constants[82] + constants[100]
                                        ^ constants[63] + constants[96] - constants[95] + constants[80]
                                        ^ -strings[constants[182]].length()) & 1) != 0;
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }

                MenuInterface menu = null;

                // The literal cases 0 to 4 choose the menu class, and the name always comes from
                // position indices[constants[1]]. CustomMenu, TeamSelectorMenu and MapSelectorMenu
                // take the parsed size argument. SpectatorPlayersMenu and EnemyTrackerMenu ignore
                // it and get indices[constants[0]].
                switch (val) {
                    case 0: {
                        menu = new CustomMenu(plugin, args[indices[constants[1]]], Integer.parseInt(args[indices[constants[9]]]));
                        strings[constants[190]].length();
                        "".length();
                        if (isNonNegative(-(constants[90] + constants[53] - constants[99] + constants[142]
                                ^ constants[93] + constants[174] - constants[100] + constants[30]))) {
                            return ((constants[70] + constants[70] - constants[104] + constants[191]
                                    ^ constants[56] + constants[114] - constants[49] + constants[26])
                                    & (constants[33] ^ constants[71] ^ (constants[43] ^ constants[58])
                                    ^ -strings[constants[136]].length()) & 1) != 0;
                        }
                        break;
                    }
                    case 1: {
                        // Team selectors add their own lower bound. A parsed size below
                        // indices[constants[9]] is refused with a separate message before the menu
                        // is built, even though it already passed the general range check.
                        if (toBool(compareLess(Integer.parseInt(args[indices[constants[9]]]), indices[constants[9]]) ? 1 : 0)) {
                            player.sendMessage(c(messages[indices[constants[23]]]));
                            return indices[constants[1]] != 0;
                        }
                        menu = new TeamSelectorMenu(plugin, args[indices[constants[1]]], Integer.parseInt(args[indices[constants[9]]]));
                        strings[constants[180]].length();
                        "".length();
                        if (isLessThan(strings[constants[192]].length(), -strings[constants[158]].length())) {
                            return ((constants[0] + constants[108] - constants[193] + constants[24]
                                    ^ constants[194] + constants[102] - constants[120] + constants[58])
                                    & (constants[158] ^ constants[195] ^ (constants[196] ^ constants[195])
                                    ^ -strings[constants[142]].length()) & 1) != 0;
                        }
                        break;
                    }
                    case 2: {
                        // The size the player typed was validated above but is not passed here;
                        // this class is always built with indices[constants[0]].
                        menu = new SpectatorPlayersMenu(plugin, args[indices[constants[1]]], indices[constants[0]]);
                        strings[constants[197]].length();
                        "".length();
                        if (isNonNegative(-(constants[108] + constants[8] - constants[69] + constants[106]
                                ^ constants[91] + constants[118] - constants[107] + constants[46]))) {
                            return ((constants[192] + constants[47] - constants[176] + constants[192]
                                    ^ constants[27] + constants[26] - constants[198] + constants[29])
                                    & (constants[12] ^ constants[89] ^ (constants[199] ^ constants[152])
                                    ^ -strings[constants[200]].length()) & 1) != 0;
                        }
                        break;
                    }
                    case 3: {
                        // Built like the spectator menu, with the fixed size indices[constants[0]]
                        // rather than the parsed argument.
                        menu = new EnemyTrackerMenu(plugin, args[indices[constants[1]]], indices[constants[0]]);
                        strings[constants[147]].length();
                        "".length();
                        if (isAtLeast((constants[90] + constants[201] - constants[103] + constants[34]
                                ^ constants[182] + constants[24] - constants[4] + constants[103])
                                & (constants[108] + constants[57] - constants[95] + constants[115]
                                ^ constants[175] + constants[75] - constants[100] + constants[48]
                                ^ -strings[constants[154]].length()), strings[constants[144]].length())) {
                            return ((constants[0] ^ constants[36] ^ (constants[197] ^ constants[136]))
                                    & (constants[73] ^ constants[21] ^ (constants[102] ^ constants[54])
                                    ^ -strings[constants[169]].length()) & 1) != 0;
                        }
                        break;
                    }
                    case 4: {
                        menu = new MapSelectorMenu(plugin, args[indices[constants[1]]], Integer.parseInt(args[indices[constants[9]]]));
                        strings[constants[3]].length();
                        "".length();
                        if (toBool((constants[202] ^ constants[161] ^ (constants[194] ^ constants[203]))
                                & (constants[204] ^ constants[205] ^ (constants[46] ^ constants[39])
                                ^ -strings[constants[156]].length()))) {
                            return ((constants[10] ^ constants[103] ^ (constants[16] ^ constants[64]))
                                    & (constants[84] ^ constants[62] ^ (constants[151] ^ constants[192])
                                    ^ -strings[constants[204]].length()) & 1) != 0;
                        }
                        break;
                    }
                }

                // menu is still null when val matched none of the five cases, for example when the
                // type word is unknown. That case is reported instead of putting null into the
                // registry.
                if (toBool(isNullFlag(menu) ? 1 : 0)) {
                    player.sendMessage(c(messages[indices[constants[24]]]));
                    return indices[constants[1]] != 0;
                }

                // Puts the menu in the manager's map under its own getName(), the same key set the
                // list sub-command prints. A map put would replace an entry with the same key,
                // which the hasValue check above is there to stop.
                plugin.getMenuManager().getMenus().put(menu.getName(), menu);
                strings[constants[161]].length();

                // The confirmation places the registered name between two messages entries and
                // formats the whole string through c, so colour codes in the name are processed
                // too.
                player.sendMessage(c(messages[indices[constants[25]]] + menu.getName() + messages[indices[constants[26]]]));
                return indices[constants[1]] != 0;
            }
            // Reached when the size text is not numeric or falls outside the allowed range.
            player.sendMessage(c(messages[indices[constants[16]]]));
            return indices[constants[1]] != 0;
        }

        // toggle the edit mode of a menu
        if (toBool(bool(args[indices[constants[0]]].equalsIgnoreCase(messages[indices[constants[27]]]) ? 1 : 0) ? 1 : 0)) {
            // Like open, this needs indices[constants[8]] arguments and a menu that getMenu can
            // find under the name at position indices[constants[1]].
            if (toBool(compareLess(args.length, indices[constants[8]]) ? 1 : 0)) {
                player.sendMessage(c(messages[indices[constants[28]]]) + s + messages[indices[constants[29]]]);
                return indices[constants[1]] != 0;
            }
            if (toBool(isNullFlag(plugin.getMenuManager().getMenu(args[indices[constants[1]]])) ? 1 : 0)) {
                player.sendMessage(c(messages[indices[constants[30]]]));
                return indices[constants[1]] != 0;
            }
            // Fetched once and then flipped. A menu that reports isEditing gets
            // indices[constants[0]] != 0, the other state gets indices[constants[1]] != 0, and
            // each branch sends its own message.
            MenuInterface menuInterface = plugin.getMenuManager().getMenu(args[indices[constants[1]]]);
            if (toBool(bool(menuInterface.isEditing() ? 1 : 0) ? 1 : 0)) {
                menuInterface.setEditing(indices[constants[0]] != 0);
                player.sendMessage(c(messages[indices[constants[31]]]));
                strings[constants[145]].length();
                "".length();
                if (isPositive(-strings[constants[127]].length())) {
                    return ((constants[163] ^ constants[57])
                            & (constants[206] ^ constants[197] ^ constants[6]) & 1) != 0;
                }
            } else {
                menuInterface.setEditing(indices[constants[1]] != 0);
                player.sendMessage(c(messages[indices[constants[32]]]));
            }
            return indices[constants[1]] != 0;
        }
        // edit the icon held in hand
        if (toBool(bool(args[indices[constants[0]]].equalsIgnoreCase(messages[indices[constants[33]]]) ? 1 : 0) ? 1 : 0)) {
            // A player already in the editing map resumes that session. editIcon reopens it
            // without reading the held item, so holding a different item does not replace an
            // unfinished icon.
            if (toBool(bool(plugin.getMenuManager().getEditing().containsKey(player) ? 1 : 0) ? 1 : 0)) {
                plugin.getMenuManager().editIcon(player);
                player.playSound(player.getLocation(), XSound.ENTITY_ITEM_PICKUP.parseSound(), 1.0F, 1.0F);
                return indices[constants[1]] != 0;
            }

            // An empty hand can show up as null or as an AIR stack, and the check below rejects
            // both before the item is cloned.
            ItemStack item = player.getItemInHand();

            if (!toBool(hasValue(item) ? 1 : 0)
                    || toBool(bool(item.getType().equals(XMaterial.AIR.parseMaterial()) ? 1 : 0) ? 1 : 0)) {
                player.sendMessage(c(messages[indices[constants[34]]]));
                return indices[constants[1]] != 0;
            }

            // The icon wraps a clone, so changes made while editing do not touch the stack the
            // player is holding.
            EditingIcon editingIcon = new EditingIcon(item.clone());

            // NBTEditor takes its key path as an Object array. This one has indices[constants[1]]
            // slots and stores a messages key at slot indices[constants[0]], so that index must be
            // below the array length. Saved settings are read only when that key exists on the
            // item.
            Object[] path = new Object[indices[constants[1]]];
            path[indices[constants[0]]] = messages[indices[constants[35]]];
            if (toBool(bool(NBTEditor.contains(item, path) ? 1 : 0) ? 1 : 0)) {
                Object[] valuePath = new Object[indices[constants[1]]];
                valuePath[indices[constants[0]]] = messages[indices[constants[36]]];
                // The JSON text is read from a second one-key path. getJson turns malformed text
                // into null, and a null result skips restoring settings.
                JSONObject json = getJson(NBTEditor.getString(item, valuePath));

                if (toBool(hasValue(json) ? 1 : 0)) {
                    // Restores the hide-attributes flag, then adds the actions the menu manager
                    // builds from the same object to the icon's action list. The flag key must be
                    // present, because its value is dereferenced with toString before
                    // Boolean.parseBoolean reads it.
                    editingIcon.setHideAttributes(Boolean.parseBoolean(json.get(messages[indices[constants[37]]]).toString()));
                    editingIcon.getActions().addAll(plugin.getMenuManager().getMenuActions(json));
                    strings[constants[2]].length();
                }
            }

            // editIcon is given only the player, so the new session is put in the editing map
            // first.
            plugin.getMenuManager().getEditing().put(player, editingIcon);
            strings[constants[194]].length();

            plugin.getMenuManager().editIcon(player);
            // Same pickup sound at volume and pitch 1.0 as the resume path, so both ways into the
            // editor give the player the same feedback.
            player.playSound(player.getLocation(), XSound.ENTITY_ITEM_PICKUP.parseSound(), 1.0F, 1.0F);
            return indices[constants[1]] != 0;
        }
        // list the loaded menus
        if (toBool(bool(args[indices[constants[0]]].equalsIgnoreCase(messages[indices[constants[38]]]) ? 1 : 0) ? 1 : 0)) {
            // String.valueOf on the key set gives its bracketed, comma-separated collection text.
            // Three replace calls then restyle that text, and the first wraps its replacement in
            // yellow before and gray after. The result is formatted through c.
            player.sendMessage(c(messages[indices[constants[39]]] + String.valueOf(plugin.getMenuManager().getMenus().keySet()).replace(messages[indices[constants[40]]], ChatColor.YELLOW + messages[indices[constants[41]]] + ChatColor.GRAY).replace(messages[indices[constants[42]]], messages[indices[constants[43]]]).replace(messages[indices[constants[44]]], messages[indices[constants[45]]])));
            return indices[constants[1]] != 0;
        }
        // Unknown sub-commands from players with the permission get a usage line around the label
        // s. This is the only path that returns indices[constants[0]] != 0.
        player.sendMessage(c(messages[indices[constants[46]]] + s + messages[indices[constants[47]]]));
        return indices[constants[0]] != 0;
    }

    /**
     * Fills 207 slots from literal arithmetic with no outside input, so the table is the same on
     * every run. Several slots are easy to read. Slot 0 is 1 and slot 1 is 0, the true and false
     * flags that every predicate helper stores. Slot 8 is 2, the decryption mode, and slot 14 is
     * 8, the DES key length.
     */
    private static void initConstants() {
        constants = new int[207];
        // " ".length() is 1, the flag the predicate helpers store for a true outcome.
        constants[0] = " ".length();
        // (0xb ^ 2) is 9 and ~(0x5c ^ 0x55) is ~9, so 9 & ~9 is 0. This is the false flag and also
        // the starting counter value in xorDecode.
        constants[1] = (0xb ^ 2) & ~(0x5c ^ 0x55);
        constants[2] = 14 + 111 - 58 + 86;
        constants[3] = (0x79 ^ 0x50) + (0x7d ^ 0x66) - -(0x39 ^ 0x7a) + (0x15 ^ 0x19);
        constants[4] = 0x61 ^ 0xd;
        constants[5] = 0x4b ^ 0x2d;
        // -" ".length() gives -1.
        constants[6] = -" ".length();
        constants[7] = 0x52 ^ 0x6a;
        // "  ".length() is 2, which equals Cipher.DECRYPT_MODE, the mode decryptCipher and
        // decryptDes pass to Cipher.init.
        constants[8] = "  ".length();
        // "   ".length() is 3.
        constants[9] = "   ".length();
        constants[10] = 0x75 ^ 0x71;
        constants[11] = 0x25 ^ 0x20;
        constants[12] = 0x1c ^ 0x1a;
        constants[13] = 0xe6 ^ 0xb0 ^ (0x6d ^ 0x3c);
        // 0x1e ^ 0x16 is 8, the number of digest bytes decryptDes keeps to form a DES key.
        constants[14] = 0x1e ^ 0x16;
        constants[15] = 0x17 ^ 0x1e;
        constants[16] = 11 + 161 - 72 + 80 ^ 140 + 47 - -2 + 1;
        constants[17] = 35 + 83 - 62 + 113 ^ 55 + 154 - 70 + 23;
        constants[18] = 0x66 ^ 0x6a;
        constants[19] = 0x8a ^ 0x87;
        constants[20] = 0xa7 ^ 0x82 ^ (0x4a ^ 0x61);
        constants[21] = 0xb7 ^ 0xb8;
        constants[22] = 0x45 ^ 7 ^ (0xa ^ 0x58);
        constants[23] = 0x89 ^ 0x98;
        constants[24] = 12 + 55 - -9 + 101 ^ 157 + 79 - 189 + 116;
        constants[25] = 71 + 39 - 4 + 23 ^ 122 + 97 - 115 + 42;
        constants[26] = 0xfc ^ 0x88 ^ (0xeb ^ 0x8b);
        constants[27] = 142 + 76 - 180 + 176 ^ 88 + 91 - 84 + 100;
        constants[28] = 0xe ^ 0x18;
        constants[29] = 64 + 39 - 50 + 80 ^ 101 + 144 - 231 + 132;
        constants[30] = 12 + 100 - 50 + 99 ^ 68 + 47 - 41 + 111;
        constants[31] = 0x6e ^ 0x39 ^ (0xe2 ^ 0xac);
        constants[32] = 0xb8 ^ 0xa2;
        constants[33] = 0xa5 ^ 0xbe;
        constants[34] = 0x3c ^ 0xa ^ (0x6b ^ 0x41);
        constants[35] = 0x5d ^ 0x40;
        constants[36] = 35 + 130 - 10 + 23 ^ 99 + 97 - 84 + 60;
        constants[37] = 0x1a ^ 5;
        constants[38] = 0x76 ^ 0x56;
        constants[39] = 0x4c ^ 0x17 ^ (0x2a ^ 0x50);
        constants[40] = 0x70 ^ 0x52;
        constants[41] = 0xf4 ^ 0xc4 ^ (0x12 ^ 1);
        constants[42] = 0x1b ^ 0x3f;
        constants[43] = 0x63 ^ 0x46;
        constants[44] = 0x41 ^ 0x55 ^ (0x29 ^ 0x1b);
        constants[45] = 0x7a ^ 0x1c ^ (0x77 ^ 0x36);
        constants[46] = 0x74 ^ 0x62 ^ (0x90 ^ 0xae);
        constants[47] = 0x34 ^ 0x2f ^ (0x60 ^ 0x52);
        constants[48] = 0x7f ^ 6 ^ (0x38 ^ 0x6b);
        constants[49] = 0x22 ^ 9;
        constants[50] = 0xed ^ 0xc1;
        constants[51] = 0xf5 ^ 0x8b ^ (8 ^ 0x5b);
        constants[52] = 0x11 ^ 0x3f;
        constants[53] = 0xcb ^ 0x9c ^ (0x36 ^ 0x4e);
        constants[54] = 0x63 ^ 0x53;
        constants[55] = 0x91 ^ 0xa5 ^ (0x89 ^ 0x8c);
        constants[56] = 0xa ^ 0x38;
        constants[57] = 0x49 ^ 0x62 ^ (0x81 ^ 0x99);
        constants[58] = 0xbe ^ 0x8a;
        constants[59] = 0x32 ^ 0x19 ^ (0x15 ^ 0xb);
        constants[60] = 0xdf ^ 0x88 ^ (0x7c ^ 0x1d);
        constants[61] = 0xfa ^ 0x95 ^ (0x56 ^ 0xe);
        constants[62] = 0x8c ^ 0xb5;
        constants[63] = 0x5a ^ 0x60;
        constants[64] = 99 + 128 - 99 + 27 ^ 9 + 123 - -5 + 23;
        constants[65] = 0x5e ^ 0x62;
        constants[66] = 0x63 ^ 0x5e;
        constants[67] = 0x6b ^ 0x6d ^ (0x82 ^ 0xba);
        constants[68] = 0xd ^ 0x32;
        constants[69] = 0xc0 ^ 0x80;
        constants[70] = 0xe8 ^ 0xa9;
        constants[71] = 114 + 168 - 245 + 211 ^ 137 + 34 - 103 + 118;
        constants[72] = 0x39 ^ 0x7a;
        constants[73] = 0x4a ^ 0xe;
        constants[74] = 0x1b ^ 0x5e;
        constants[75] = 0x6c ^ 0x62 ^ (0xc6 ^ 0x8e);
        constants[76] = 0xe1 ^ 0xb6 ^ (0x9a ^ 0x8a);
        constants[77] = 0x7b ^ 0x33;
        constants[78] = 0x37 ^ 0x7e;
        constants[79] = 0x68 ^ 0x22;
        constants[80] = 0x4a ^ 0x14 ^ (0xa5 ^ 0xb0);
        constants[81] = 0x10 ^ 0x58 ^ (0x19 ^ 0x1d);
        constants[82] = 155 + 153 - 107 + 3 ^ 51 + 46 - 1 + 33;
        constants[83] = 0xe6 ^ 0xa8;
        constants[84] = 165 + 27 - 101 + 134 ^ 26 + 30 - -47 + 71;
        constants[85] = 0xac ^ 0xb4 ^ (2 ^ 0x4a);
        constants[86] = 0xd0 ^ 0x95 ^ (0x33 ^ 0x27);
        constants[87] = 0x62 ^ 0x50 ^ (0xd6 ^ 0xb6);
        constants[88] = 0x3f ^ 0x11 ^ (0xe5 ^ 0x98);
        constants[89] = 0x1b ^ 0x4f;
        constants[90] = 0xbf ^ 0x98 ^ (0xe1 ^ 0x93);
        constants[91] = 0xfc ^ 0xaa;
        constants[92] = 0x97 ^ 0xc0;
        constants[93] = 73 + 128 - 11 + 14 ^ 106 + 116 - 142 + 68;
        constants[94] = 0xd3 ^ 0x8a;
        constants[95] = 0x39 ^ 0x63;
        constants[96] = 0xf2 ^ 0xa9;
        constants[97] = 0x30 ^ 0x11 ^ (0x20 ^ 0x5d);
        constants[98] = 182 + 89 - 65 + 48 ^ 139 + 36 - 25 + 13;
        constants[99] = 0x6f ^ 0x31;
        constants[100] = 0x72 ^ 0x2d;
        constants[101] = 0x12 ^ 0x72;
        constants[102] = 0x52 ^ 0x33;
        constants[103] = 0x61 ^ 0x19 ^ (0x6f ^ 0x75);
        constants[104] = 78 + 101 - 35 + 58 ^ 34 + 12 - -5 + 118;
        constants[105] = 0x30 ^ 0x38 ^ (0x21 ^ 0x4d);
        constants[106] = 0x93 ^ 0xac ^ (0x2c ^ 0x76);
        constants[107] = 0x75 ^ 0x12;
        constants[108] = 2 ^ 0x6a;
        constants[109] = 0x1e ^ 0x44 ^ (0xac ^ 0x9f);
        constants[110] = 0x4a ^ 0x77 ^ (0x42 ^ 0x15);
        constants[111] = 0x5b ^ 0x30;
        constants[112] = 0x22 ^ 0x4f;
        constants[113] = 0x11 ^ 0x7f;
        constants[114] = 151 + 105 - 145 + 140 ^ 45 + 140 - 78 + 41;
        constants[115] = 0xb2 ^ 0xc2;
        constants[116] = 0xf9 ^ 0x88;
        constants[117] = 0x2c ^ 0x48 ^ (0x2a ^ 0x3c);
        constants[118] = 0xd2 ^ 0xa1;
        constants[119] = 0x43 ^ 0x33 ^ (0x47 ^ 0x43);
        constants[120] = " ".length() ^ (0x52 ^ 0x26);
        constants[121] = 167 + 35 - 88 + 67 ^ 164 + 126 - 272 + 177;
        constants[122] = -(0x87 ^ 0x9d);
        constants[123] = (0x17 ^ 0x57) + (0x22 ^ 0x24) - -(0x57 ^ 0x77) + (0x15 ^ 0x29);
        constants[124] = 73 + 76 - 22 + 3;
        constants[125] = -(91 + 31 - 57 + 84 ^ 120 + 29 - 115 + 119);
        constants[126] = -(0xa5 ^ 0xae);
        constants[127] = 108 + 9 - 12 + 47;
        constants[128] = (0x42 ^ 0x6e) + (0x81 ^ 0xbc) - (0xf7 ^ 0xb8) + (89 + 39 - 118 + 123);
        constants[129] = 168 + 125 - 276 + 152;
        constants[130] = 82 + 8 - 78 + 187 + (164 + 179 - 284 + 125) - (110 + 109 - 160 + 172) + (9 ^ 0x5b);
        constants[131] = 3 + 5 - -63 + 135;
        constants[132] = 156 + 10 - 66 + 90;
        constants[133] = 0 + 165 - -46 + 40 ^ 127 + 71 - 125 + 67;
        constants[134] = 4 ^ 0x2d ^ (0x2b ^ 0x7b);
        constants[135] = 0xc7 ^ 0xb9;
        constants[136] = 93 + 7 - -9 + 27;
        constants[137] = (0x6b ^ 0x38) + (105 + 136 - 29 + 7) - (119 + 65 - -21 + 45) + (152 + 87 - 109 + 44);
        constants[138] = (0xe8 ^ 0xaa) + (0x3d ^ 0x6e) - (0x3f ^ 0x32) + (0x46 ^ 0x79);
        constants[139] = 121 + 100 - 78 + 12;
        constants[140] = 63 + 65 - -37 + 45;
        constants[141] = 116 + 104 - 68 + 27 + (0x31 ^ 0x24) - (0xfa ^ 0xac) + (0xc3 ^ 0xa4);
        constants[142] = 37 + 43 - 53 + 108 + (0x32 ^ 4) - (124 + 46 - 12 + 1) + (0x59 ^ 0x37);
        constants[143] = (0x35 ^ 0x6b) + (104 + 110 - 159 + 118) - (0xe7 ^ 0xb9) + (0x22 ^ 1);
        constants[144] = 79 + 81 - 144 + 117 + (0xf6 ^ 0x88) - (175 + 68 - 218 + 180) + (0x25 ^ 0x7e);
        constants[145] = (8 ^ 0x3f) + (71 + 32 - 83 + 121) - (0xfd ^ 0xa2) + (0x9c ^ 0xae);
        constants[146] = 142 + 123 - 185 + 120;
        constants[147] = 56 + 2 - -20 + 65;
        constants[148] = 0x58 ^ 0x24;
        constants[149] = 34 + 59 - -20 + 18;
        constants[150] = (0xcb ^ 0xb7) + (48 + 36 - -66 + 16) - (0x78 ^ 0) + (0x1f ^ 0x12);
        constants[151] = (8 ^ 0x26) + (35 + 109 - 44 + 53) - (66 + 121 - 150 + 91) + (0xdf ^ 0xbb);
        constants[152] = (0x56 ^ 0x75) + (49 + 14 - -57 + 17) - (0xe6 ^ 0xa7) + (0x17 ^ 0x21);
        constants[153] = "  ".length() + (0xe0 ^ 0x87) - -(0x2d ^ 0xc) + (0x7e ^ 0x4b);
        constants[154] = 60 + 130 - 78 + 32;
        constants[155] = 78 + 37 - 107 + 173;
        constants[156] = (5 ^ 0x76) + "  ".length() - (0xe1 ^ 0x8c) + (126 + 47 - 127 + 94);
        constants[157] = (0xdd ^ 0x95) + (0x7a ^ 0x73) - -(0x85 ^ 0xb8) + (0xcc ^ 0x83);
        constants[158] = (0x2f ^ 0x66) + (0x2e ^ 0x20) - -(0x7c ^ 0x51) + (0x7c ^ 0x7b);
        constants[159] = 150 + 12 - 134 + 133 + (65 + 48 - 7 + 40) - (38 + 3 - 5 + 104) + (0x41 ^ 0x57);
        constants[160] = -(0x38 ^ 0x50);
        constants[161] = " ".length() + (0x3d ^ 0x24) - -(0x70 ^ 0x4b) + (0x2d ^ 0x6c);
        constants[162] = (0xc3 ^ 0xa9) + (96 + 42 - 100 + 96) - (0x7d ^ 0x33) + (0x39 ^ 0x23);
        constants[163] = 0xc2 ^ 0xba;
        constants[164] = (0x58 ^ 1) + (0xd4 ^ 0xb5) - (104 + 26 - 14 + 42) + (36 + 64 - 17 + 76);
        constants[165] = 130 + 8 - 18 + 17 + (0x9a ^ 0xc7) - (0x63 ^ 0x2b) + (" ".length() & ~" ".length());
        constants[166] = (0xbe ^ 0xc0) + (0x75 ^ 0xe) - (29 + 1 - 22 + 142) + (0x53 ^ 0x69);
        constants[167] = (0xef ^ 0xc3) + (0x49 ^ 0x76) - -(0x1f ^ 0x35) + (0x8f ^ 0x97);
        constants[168] = 7 + 92 - 21 + 75 + (0xb ^ 0x3b) - (0x24 ^ 0x52) + (0x5b ^ 0x16);
        constants[169] = 77 + 43 - 56 + 82;
        constants[170] = (0x4a ^ 0x7e) + (0xbe ^ 0xa5) - (0x20 ^ 0x6b) + (0x3d ^ 0x46);
        constants[171] = 77 + 10 - -56 + 25;
        constants[172] = 84 + 107 - 107 + 82;
        constants[173] = (0x6e ^ 0x20) + (0x76 ^ 0x6b) - -(0x3f ^ 0x33) + (0x5b ^ 0xf);
        constants[174] = 47 + 121 - 109 + 106;
        constants[175] = 0xbc ^ 0x8d ^ (0xde ^ 0x95);
        constants[176] = 0x9f ^ 0xb5 ^ (0xf ^ 0x5e);
        constants[177] = 0x4b ^ 0x12 ^ (0x27 ^ 3);
        constants[178] = 138 + 91 - 93 + 97;
        constants[179] = 85 + 100 - 130 + 140;
        constants[180] = 56 + 132 - 144 + 93;
        constants[181] = (0xdf ^ 0xb8) + (0x79 ^ 0x6e) - (0x87 ^ 0x8c) + (0xa5 ^ 0xa8);
        constants[182] = (0x7d ^ 0x6f) + (0x54 ^ 0x4b) - -(0xbe ^ 0x98) + (0x28 ^ 2);
        constants[183] = (0xae ^ 0xa0) + (0x2b ^ 0x1b) - (0x81 ^ 0x95) + (0x6f ^ 0x35);
        constants[184] = 41 + 32 - 71 + 131;
        constants[185] = -(3 ^ 0x4d ^ (0x4e ^ 0x3a));
        constants[186] = (0x50 ^ 3) + (0x72 ^ 0x47) - -(0x50 ^ 0x17) + (0x54 ^ 0x73);
        constants[187] = (0xf7 ^ 0xa6) + (0x7e ^ 0x15) - (0xdb ^ 0xb8) + (0x70 ^ 0x3e);
        constants[188] = 1 + 25 - 0 + 150;
        constants[189] = (0x57 ^ 0x24) + (0x99 ^ 0xbc) - (28 + 38 - 20 + 87) + (0x2f ^ 0x5c);
        constants[190] = 14 + 12 - -65 + 44;
        constants[191] = (0x14 ^ 0x26) + (0x78 ^ 0) - (18 + 19 - -11 + 85) + (0x7f ^ 1);
        constants[192] = (0xb5 ^ 0xba) + (0x41 ^ 0x10) - (0x66 ^ 0x42) + (0x12 ^ 0x5c);
        constants[193] = -(0xb3 ^ 0xc0 ^ (0xca ^ 0xa9));
        constants[194] = 77 + 8 - 67 + 136;
        constants[195] = 143 + 45 - 185 + 172;
        constants[196] = 12 + 62 - -31 + 81;
        constants[197] = (9 ^ 0x49) + (127 + 31 - 132 + 103) - (50 + 13 - -29 + 59) + (0xf2 ^ 0x91);
        constants[198] = -(0x2d ^ 0x6e);
        constants[199] = 36 + 36 - 13 + 71 + (53 + 115 - 85 + 51) - (77 + 165 - -6 + 6) + (74 + 118 - 184 + 160);
        constants[200] = 18 + 85 - -16 + 23;
        constants[201] = 52 + 98 - 8 + 22;
        constants[202] = 150 + 121 - 218 + 99 + (0x2c ^ 0x79) - (0x19 ^ 0x12) + (0x32 ^ 0x37);
        constants[203] = 109 + 73 - 115 + 63 + (127 + 49 - 153 + 155) - (30 + 112 - -11 + 0) + (0xb6 ^ 0xae);
        constants[204] = 55 + 46 - -34 + 14;
        constants[205] = 179 + 46 - 102 + 73;
        constants[206] = 130 + 44 - 101 + 125;
    }

    /**
     * The flag is constants[0] (1) for null and constants[1] (0) otherwise, and only its low bit
     * is returned, so the result is true exactly when o is null. Like every flag helper here, it
     * depends on initConstants having run.
     */
    private static boolean isNullFlag(Object o) {
        int flag;
        if (isNull(o)) {
            flag = constants[0];
            "".length();
            if ("   ".length() < "   ".length()) {
                return (" ".length() & ~" ".length() & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Hashes the UTF-8 key text with the named digest and uses the hash as the key bytes. It then
     * decodes data from Base64, decrypts in mode constants[8] (2, Cipher.DECRYPT_MODE) and returns
     * the plaintext as UTF-8. Any exception, including an unknown algorithm name or bad padding,
     * prints a stack trace and returns null, which leaves that strings slot null.
     */
    private static String decryptCipher(String data, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[8], secretKeySpec);
            // Base64 decoding comes first because the stored data is text, and doFinal needs the
            // raw ciphertext bytes.
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after the catch, so null signals that this one value could not be decoded.
        return null;
    }

    /**
     * Same steps as decryptCipher, but the digest name, key algorithm and transformation come from
     * strings[constants[115]], strings[constants[116]] and strings[constants[117]], and the mode
     * from indices[constants[8]]. It therefore works only after initStrings and initIndices, and
     * initMessages is its only caller in this class.
     */
    private static String decryptDescAlt(String data, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(strings[constants[115]]).digest(key.getBytes(StandardCharsets.UTF_8)), strings[constants[116]]);
            Cipher cipher = Cipher.getInstance(strings[constants[117]]);
            cipher.init(indices[constants[8]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true exactly when r is 0, the low bit of constants[0] versus constants[1]. The
     * non-player check feeds it 0 for any sender that is not a Player.
     */
    private static boolean isZeroFlag(int r) {
        int flag;
        if (isZero(r)) {
            flag = constants[0];
            "".length();
            if ("  ".length() > "   ".length()) {
                return ((0xcf ^ 0x99) & ~(5 ^ 0x53) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * Works like xorDecode, except that both the key counter and the character counter start at
     * indices[constants[0]] instead of constants[1]. The first character read and the key offset
     * therefore both depend on that entry, and initIndices must run before it.
     */
    private static String xorDecodeKeyed(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();

        char[] keys = key.toCharArray();
        int ki = indices[constants[0]];

        char[] ss = s.toCharArray();
        int le = ss.length;

        int i = indices[constants[0]];
        // i and ki move together, so within one call the key offset always equals the character
        // position being read.
        while (toBool(compareLess(i, le) ? 1 : 0)) {
            char ch = ss[i];
            // The key repeats through ki % keys.length, and casting back to char keeps the 16-bit
            // XOR result. XOR is its own inverse, so the same key reverses the transform.
            sb.append((char) (ch ^ keys[ki % keys.length]));
            strings[constants[1]].length();
            ki++;
            i++;
            strings[constants[0]].length();
            "".length();
            if (isNegative((constants[2] ^ constants[3]) & (constants[4] ^ constants[5] ^ constants[6]))) {
                return null;
            }
        }
        return sb.toString();
    }

    /**
     * Formats reply text through the plugin's text method before it reaches the player. Every
     * direct sendMessage in this class goes through it.
     */
    private String c(String text) {
        return plugin.text(text);
    }

    /**
     * Returns true exactly when r is nonzero, so bool(x ? 1 : 0) is x. The double wrapping
     * toBool(bool(...) ? 1 : 0) in onCommand and help changes nothing.
     */
    private static boolean bool(int r) {
        int flag;
        if (toBool(r)) {
            flag = constants[0];
            "".length();
            if ((0x65 ^ 3 ^ (0xc4 ^ 0xa6)) != (0x4d ^ 0x29 ^ (0x60 ^ 0))) {
                return ((0x69 ^ 0x47 ^ (0x37 ^ 0xb)) & (0x5f ^ 0x17 ^ (0xfb ^ 0xa1) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Same steps as decryptCipher, but Arrays.copyOf keeps only the first constants[14] (8) bytes
     * of the digest, because a DES key is 8 bytes long and "DES" names both the key algorithm and
     * the cipher.
     */
    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[14]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[8], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true only for values above zero.
     */
    private static boolean isPositive(int r) {
        return r > 0;
    }

    /**
     * Returns true exactly when a < e. For example, args.length 1 against a bound of 2 gives true,
     * and onCommand then sends a usage or help line. It is used for argument counts, size bounds
     * and the xorDecodeKeyed loop.
     */
    private static boolean compareLess(int a, int e) {
        int flag;
        if (isLessThan(a, e)) {
            flag = constants[0];
            "".length();
            if (((0xfd ^ 0xb1 ^ (0xa1 ^ 0xa8)) & (80 + 183 - 136 + 94 ^ 109 + 25 - 50 + 68 ^ -" ".length()) & ((47 + 38
                    - 2 + 71 ^ 70 + 101 - 117 + 92) & (0xf8 ^ 0x8f ^ 59 + 0 - -51 + 17 ^ -" ".length()) ^ -" ".length()))
                    >= "  ".length()) {
                return ((197 + 22 - 148 + 166 ^ 10 + 152 - 64 + 70) & (0xa ^ 0x54 ^ (0x36 ^ 0x2d) ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * The base test for the flag helpers, so any nonzero r counts as true.
     */
    private static boolean toBool(int r) {
        return r != 0;
    }

    /**
     * Returns true exactly when a >= e. In the size check, a parsed 9 against an upper bound of 9
     * gives true, and the ! in front makes that upper bound exclusive, so 9 is rejected.
     */
    private static boolean compareAtLeast(int a, int e) {
        int flag;
        if (isAtLeast(a, e)) {
            flag = constants[0];
            "".length();
            if (((0xc3 ^ 0xa3) & ~(5 ^ 0x65)) != 0) {
                return ((0x57 ^ 0) & ~(0x57 ^ 0) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Returns true exactly when r is 0.
     */
    private static boolean isZero(int r) {
        return r == 0;
    }

    /**
     * A DES variant that reads every parameter from the tables. The digest name is
     * strings[constants[134]], the key length indices[constants[14]], the key algorithm
     * strings[constants[175]], the transformation strings[constants[176]] and the mode
     * indices[constants[8]]. Like decryptDescAlt, it needs initStrings and initIndices first.
     */
    private static String decryptDesIndexed(String data, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(strings[constants[134]]).digest(key.getBytes(StandardCharsets.UTF_8)), indices[constants[14]]), strings[constants[175]]);
            Cipher cipher = Cipher.getInstance(strings[constants[176]]);
            cipher.init(indices[constants[8]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Strict less-than, so equal values give false.
     */
    private static boolean isLessThan(int a, int e) {
        return a < e;
    }

    /**
     * Inclusive comparison, so equal values give true.
     */
    private static boolean isAtLeast(int a, int e) {
        return a >= e;
    }

    private static boolean isEqual(int a, int e) {
        return a == e;
    }

    private static boolean isNegative(int r) {
        return r < 0;
    }

    private static boolean isNonNegative(int r) {
        return r >= 0;
    }

    private static boolean isNonNull(Object o) {
        return o != null;
    }

    /**
     * Returns true exactly when o is non-null. onCommand uses it to refuse a menu name that
     * already exists and to test the held item and the parsed JSON.
     */
    private static boolean hasValue(Object o) {
        int flag;
        if (isNonNull(o)) {
            flag = constants[0];
            "".length();
            if (" ".length() <= 0) {
                return ((0x26 ^ 0x23 ^ (0xc5 ^ 0x91)) & (78 + 0 - -12 + 160 ^ 112 + 34 - -13 + 12 ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Sized by constants[62] and filled from constants and from lengths of strings entries, so it
     * must run after initStrings, and a null strings entry would throw here. The entries serve as
     * argument positions, bounds, return flags and subscripts into messages for onCommand, help
     * and initMessages.
     */
    private static void initIndices() {
        indices = new int[constants[62]];
        // Read throughout onCommand as the usual return flag, the minimum argument count and the
        // menu-name position.
        indices[constants[1]] = strings[constants[118]].length();
        indices[constants[0]] = (constants[58] ^ constants[77] ^ (constants[30] ^ constants[87]))
                & (constants[96] ^ constants[73] ^ (constants[38] ^ constants[15])
                ^ -strings[constants[119]].length());
        indices[constants[8]] = strings[constants[120]].length();
        indices[constants[9]] = strings[constants[121]].length();
        indices[constants[10]] = constants[55] + constants[14] - constants[122] + constants[105]
                ^ constants[123] + constants[115] - constants[124] + constants[41];
        indices[constants[11]] = constants[80] ^ constants[83];
        indices[constants[12]] = constants[1] + constants[5] - constants[125] + constants[83]
                ^ constants[70] + constants[112] - constants[126] + constants[19];
        indices[constants[13]] = constants[127] ^ constants[128];
        indices[constants[14]] = constants[82] + constants[111] - constants[129] + constants[2]
                ^ constants[101] + constants[110] - constants[107] + constants[66];
        indices[constants[15]] = constants[130] ^ constants[3] ^ (constants[131] ^ constants[132]);
        indices[constants[16]] = constants[31] ^ constants[25];
        // The negated length of a strings entry. This is the value val starts with in onCommand.
        indices[constants[17]] = -strings[constants[133]].length();
        indices[constants[18]] = constants[134] ^ constants[117];
        indices[constants[19]] = constants[135] ^ constants[117];
        indices[constants[20]] = constants[7] ^ constants[59];
        indices[constants[21]] = constants[124] ^ constants[136] ^ (constants[74] ^ constants[70]);
        indices[constants[22]] = constants[137] ^ constants[138] ^ (constants[78] ^ constants[104]);
        indices[constants[23]] = constants[7] + constants[108] - constants[139] + constants[140]
                ^ constants[2] + constants[55] - constants[116] + constants[113];
        indices[constants[24]] = constants[18] ^ constants[35];
        indices[constants[25]] = constants[86] ^ constants[72];
        indices[constants[26]] = constants[82] ^ constants[99];
        indices[constants[27]] = constants[141] ^ constants[142] ^ (constants[143] ^ constants[144]);
        indices[constants[28]] = constants[145] + constants[30] - constants[9] + constants[19]
                ^ constants[145] + constants[74] - constants[146] + constants[127];
        indices[constants[29]] = constants[103] ^ constants[119];
        indices[constants[30]] = constants[67] + constants[142] - constants[119] + constants[85]
                ^ constants[10] + constants[147] - constants[122] + constants[10];
        indices[constants[31]] = constants[99] ^ constants[75];
        indices[constants[32]] = constants[70] ^ constants[64] ^ (constants[148] ^ constants[37]);
        indices[constants[33]] = constants[2] ^ constants[149];
        indices[constants[34]] = constants[83] ^ constants[90];
        indices[constants[35]] = constants[150] ^ constants[151];
        indices[constants[36]] = constants[52] ^ constants[57];
        indices[constants[37]] = constants[152] ^ constants[153];
        indices[constants[38]] = constants[154] ^ constants[147];
        indices[constants[39]] = constants[52] ^ constants[20];
        indices[constants[40]] = constants[155] ^ constants[156];
        indices[constants[41]] = constants[42] ^ constants[12];
        indices[constants[42]] = constants[20] ^ constants[51];
        indices[constants[43]] = constants[4] ^ constants[35] ^ (constants[157] ^ constants[136]);
        indices[constants[44]] = constants[115] ^ constants[104] ^ (constants[158] ^ constants[159]);
        indices[constants[45]] = constants[37] ^ constants[114] ^ (constants[10] ^ constants[87]);
        indices[constants[46]] = constants[4] ^ constants[80];
        indices[constants[47]] = constants[86] + constants[105] - constants[92] + constants[91]
                ^ constants[14] + constants[35] - constants[160] + constants[21];
        indices[constants[48]] = constants[74] ^ constants[4];
        indices[constants[49]] = constants[161] ^ constants[162];
        indices[constants[50]] = constants[75] ^ constants[39] ^ (constants[27] ^ constants[94]);
        indices[constants[51]] = constants[31] ^ constants[59];
        indices[constants[52]] = constants[104] + constants[103] - constants[61] + constants[30]
                ^ constants[56] + constants[17] - constants[39] + constants[114];
        indices[constants[53]] = strings[constants[163]].length() ^ (constants[105] ^ constants[77]);
        indices[constants[54]] = constants[43] ^ constants[53] ^ (constants[164] ^ constants[165]);
        indices[constants[55]] = constants[166] ^ constants[167];
        indices[constants[56]] = constants[144] ^ constants[168];
        indices[constants[57]] = constants[168] ^ constants[169];
        indices[constants[58]] = constants[47] ^ constants[32];
        indices[constants[59]] = constants[104] ^ constants[92];
        indices[constants[60]] = constants[82] ^ constants[163];
        indices[constants[61]] = constants[100] + constants[170] - constants[171] + constants[5]
                ^ constants[48] + constants[172] - constants[173] + constants[174];
        // Filled last. initMessages uses this entry as the length of the messages array, so every
        // messages subscript must stay below it.
        indices[constants[7]] = constants[7] ^ constants[5] ^ (constants[62] ^ constants[85]);
    }

    /**
     * Base64-decodes s into UTF-8 text and XORs each character with key character ki %
     * keys.length, with both counters starting at constants[1] (0). With a 3-character key,
     * positions 0, 1 and 2 use keys[0], keys[1] and keys[2], position 3 wraps to keys[0], and
     * position 4 uses keys[1]. It reads only constants, so initStrings can call it.
     */
    private static String xorDecode(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();

        char[] keys = key.toCharArray();
        int ki = constants[1];

        char[] ss = s.toCharArray();
        int le = ss.length;

        int i = constants[1];
        while (isLessThan(i, le)) {
            // The char widens to int for the XOR and is cast back to char before it is appended.
            int ch = ss[i];
            sb.append((char) (ch ^ keys[ki % keys.length]));
            "".length();
            ki++;
            i++;
            "".length();
            if (((237 + 42 - 166 + 127 ^ 14 + 41 - -71 + 35)
                    & (44 + 212 - 255 + 231 ^ 48 + 77 - 39 + 99 ^ -" ".length())) < 0) {
                return null;
            }
        }
        // Returns the whole decoded text once every character has been processed.
        return sb.toString();
    }

    /**
     * Builds the sub-command words, permission names, NBT keys and reply texts that onCommand and
     * help read. Each call decodes a data entry with a key entry from strings, using
     * decryptDesIndexed, decryptDescAlt or xorDecodeKeyed, and stores the result at a slot chosen
     * through indices. A slot whose decoding failed holds null, and the failure only shows up
     * later where that entry is used.
     */
    private static void initMessages() {
        // The array has indices[constants[7]] slots, the last entry initIndices fills.
        messages = new String[indices[constants[7]]];
        messages[indices[constants[0]]] = decryptDesIndexed(strings[constants[8]], strings[constants[9]]);
        messages[indices[constants[1]]] = decryptDescAlt(strings[constants[10]], strings[constants[11]]);
        messages[indices[constants[8]]] = xorDecodeKeyed(strings[constants[12]], strings[constants[13]]);
        messages[indices[constants[9]]] = decryptDesIndexed(strings[constants[14]], strings[constants[15]]);

        messages[indices[constants[10]]] = decryptDescAlt(strings[constants[16]], strings[constants[17]]);
        messages[indices[constants[11]]] = decryptDescAlt(strings[constants[18]], strings[constants[19]]);
        messages[indices[constants[12]]] = decryptDescAlt(strings[constants[20]], strings[constants[21]]);
        messages[indices[constants[13]]] = decryptDesIndexed(strings[constants[22]], strings[constants[23]]);

        messages[indices[constants[14]]] = decryptDesIndexed(strings[constants[24]], strings[constants[25]]);
        messages[indices[constants[15]]] = decryptDescAlt(strings[constants[26]], strings[constants[27]]);
        messages[indices[constants[16]]] = decryptDescAlt(strings[constants[28]], strings[constants[29]]);
        messages[indices[constants[18]]] = decryptDescAlt(strings[constants[30]], strings[constants[31]]);

        messages[indices[constants[19]]] = xorDecodeKeyed(strings[constants[32]], strings[constants[33]]);
        messages[indices[constants[20]]] = decryptDesIndexed(strings[constants[34]], strings[constants[35]]);
        messages[indices[constants[21]]] = decryptDesIndexed(strings[constants[36]], strings[constants[37]]);
        messages[indices[constants[22]]] = decryptDescAlt(strings[constants[38]], strings[constants[39]]);

        messages[indices[constants[23]]] = xorDecodeKeyed(strings[constants[40]], strings[constants[41]]);
        messages[indices[constants[24]]] = decryptDesIndexed(strings[constants[42]], strings[constants[43]]);
        messages[indices[constants[25]]] = decryptDesIndexed(strings[constants[44]], strings[constants[45]]);
        messages[indices[constants[26]]] = xorDecodeKeyed(strings[constants[46]], strings[constants[47]]);

        messages[indices[constants[27]]] = xorDecodeKeyed(strings[constants[48]], strings[constants[49]]);
        messages[indices[constants[28]]] = xorDecodeKeyed(strings[constants[50]], strings[constants[51]]);
        messages[indices[constants[29]]] = decryptDescAlt(strings[constants[52]], strings[constants[53]]);
        messages[indices[constants[30]]] = decryptDescAlt(strings[constants[54]], strings[constants[55]]);

        messages[indices[constants[31]]] = decryptDescAlt(strings[constants[56]], strings[constants[57]]);
        messages[indices[constants[32]]] = xorDecodeKeyed(strings[constants[58]], strings[constants[59]]);
        messages[indices[constants[33]]] = decryptDesIndexed(strings[constants[60]], strings[constants[61]]);
        messages[indices[constants[34]]] = decryptDescAlt(strings[constants[7]], strings[constants[62]]);

        messages[indices[constants[35]]] = xorDecodeKeyed(strings[constants[63]], strings[constants[64]]);
        messages[indices[constants[36]]] = decryptDescAlt(strings[constants[65]], strings[constants[66]]);
        messages[indices[constants[37]]] = xorDecodeKeyed(strings[constants[67]], strings[constants[68]]);
        messages[indices[constants[38]]] = decryptDesIndexed(strings[constants[69]], strings[constants[70]]);

        messages[indices[constants[39]]] = xorDecodeKeyed(strings[constants[71]], strings[constants[72]]);
        messages[indices[constants[40]]] = decryptDescAlt(strings[constants[73]], strings[constants[74]]);
        messages[indices[constants[41]]] = decryptDesIndexed(strings[constants[75]], strings[constants[76]]);
        messages[indices[constants[42]]] = xorDecodeKeyed(strings[constants[77]], strings[constants[78]]);

        messages[indices[constants[43]]] = decryptDesIndexed(strings[constants[79]], strings[constants[80]]);
        messages[indices[constants[44]]] = decryptDesIndexed(strings[constants[81]], strings[constants[82]]);
        messages[indices[constants[45]]] = decryptDesIndexed(strings[constants[83]], strings[constants[84]]);
        messages[indices[constants[46]]] = decryptDesIndexed(strings[constants[85]], strings[constants[86]]);

        messages[indices[constants[47]]] = xorDecodeKeyed(strings[constants[87]], strings[constants[88]]);
        messages[indices[constants[48]]] = xorDecodeKeyed(strings[constants[89]], strings[constants[90]]);
        messages[indices[constants[49]]] = decryptDescAlt(strings[constants[91]], strings[constants[92]]);
        messages[indices[constants[50]]] = decryptDesIndexed(strings[constants[93]], strings[constants[94]]);

        messages[indices[constants[51]]] = decryptDescAlt(strings[constants[95]], strings[constants[96]]);
        messages[indices[constants[52]]] = decryptDescAlt(strings[constants[97]], strings[constants[98]]);
        messages[indices[constants[53]]] = xorDecodeKeyed(strings[constants[99]], strings[constants[100]]);
        messages[indices[constants[54]]] = decryptDescAlt(strings[constants[101]], strings[constants[102]]);

        messages[indices[constants[55]]] = decryptDescAlt(strings[constants[103]], strings[constants[104]]);
        messages[indices[constants[56]]] = decryptDesIndexed(strings[constants[105]], strings[constants[106]]);
        messages[indices[constants[57]]] = decryptDesIndexed(strings[constants[5]], strings[constants[107]]);
        messages[indices[constants[58]]] = decryptDesIndexed(strings[constants[108]], strings[constants[109]]);

        messages[indices[constants[59]]] = xorDecodeKeyed(strings[constants[110]], strings[constants[111]]);
        messages[indices[constants[60]]] = decryptDesIndexed(strings[constants[4]], strings[constants[112]]);
        messages[indices[constants[61]]] = decryptDesIndexed(strings[constants[113]], strings[constants[114]]);
    }

    /**
     * Fills strings slots at subscripts taken from constants, using decryptCipher, decryptDes and
     * xorDecode. Those three read only constants, which is why this runs right after
     * initConstants. The table has constants[139] slots, and several later slots are filled out of
     * numeric order.
     */
    private static void initStrings() {
        strings = new String[constants[139]];
        strings[constants[1]] = decryptCipher("", "");
        strings[constants[0]] = decryptDes("", "");
        strings[constants[8]] = xorDecode("", "");
        strings[constants[9]] = decryptCipher("", "");
        strings[constants[10]] = decryptDes("", "");
        strings[constants[11]] = decryptDes("", "");
        strings[constants[12]] = xorDecode("", "");
        strings[constants[13]] = decryptCipher("", "");
        strings[constants[14]] = decryptCipher("", "");
        strings[constants[15]] = decryptDes("", "");
        strings[constants[16]] = decryptCipher("", "");
        strings[constants[17]] = xorDecode("", "");
        strings[constants[18]] = decryptCipher("", "");
        strings[constants[19]] = decryptDes("", "");
        strings[constants[20]] = decryptCipher("", "");
        strings[constants[21]] = decryptCipher("", "");
        strings[constants[22]] = decryptDes("", "");
        strings[constants[23]] = decryptDes("", "");
        strings[constants[24]] = decryptDes("", "");
        strings[constants[25]] = xorDecode("", "");
        strings[constants[26]] = decryptDes("", "");
        strings[constants[27]] = decryptCipher("", "");
        strings[constants[28]] = decryptDes("", "");
        strings[constants[29]] = decryptDes("", "");
        strings[constants[30]] = decryptDes("", "");
        strings[constants[31]] = xorDecode("", "");
        strings[constants[32]] = decryptDes("", "");
        strings[constants[33]] = decryptCipher("", "");
        strings[constants[34]] = decryptDes("", "");
        strings[constants[35]] = xorDecode("", "");
        strings[constants[36]] = decryptCipher("", "");
        strings[constants[37]] = decryptCipher("", "");
        strings[constants[38]] = decryptDes("", "");
        strings[constants[39]] = decryptDes("", "");
        strings[constants[40]] = decryptDes("", "");
        strings[constants[41]] = decryptCipher("", "");
        strings[constants[42]] = xorDecode("", "");
        strings[constants[43]] = decryptDes("", "");
        strings[constants[44]] = decryptDes("", "");
        strings[constants[45]] = decryptDes("", "");
        strings[constants[46]] = decryptCipher("", "");
        strings[constants[47]] = decryptDes("", "");
        strings[constants[48]] = decryptCipher("", "");
        strings[constants[49]] = decryptCipher("", "");
        strings[constants[50]] = decryptCipher("", "");
        strings[constants[51]] = xorDecode("", "");
        strings[constants[52]] = decryptCipher("", "");
        strings[constants[53]] = decryptCipher("", "");
        strings[constants[54]] = decryptCipher("", "");
        strings[constants[55]] = decryptCipher("", "");
        strings[constants[56]] = xorDecode("", "");
        strings[constants[57]] = decryptCipher("", "");
        strings[constants[58]] = xorDecode("", "");
        strings[constants[59]] = xorDecode("", "");
        strings[constants[60]] = xorDecode("", "");
        strings[constants[61]] = xorDecode("", "");
        strings[constants[7]] = decryptDes("", "");
        strings[constants[62]] = xorDecode("", "");
        strings[constants[63]] = decryptDes("", "");
        strings[constants[64]] = decryptCipher("", "");
        strings[constants[65]] = xorDecode("", "");
        strings[constants[66]] = xorDecode("", "");
        strings[constants[67]] = decryptDes("", "");
        strings[constants[68]] = decryptCipher("", "");
        strings[constants[69]] = decryptCipher("", "");
        strings[constants[70]] = xorDecode("", "");
        strings[constants[71]] = xorDecode("", "");
        strings[constants[72]] = decryptDes("", "");
        strings[constants[73]] = decryptCipher("", "");
        strings[constants[74]] = decryptDes("", "");
        strings[constants[75]] = decryptCipher("", "");
        strings[constants[76]] = decryptCipher("", "");
        strings[constants[77]] = decryptCipher("", "");
        strings[constants[78]] = decryptDes("", "");
        strings[constants[79]] = decryptCipher("", "");
        strings[constants[80]] = xorDecode("", "");
        strings[constants[81]] = decryptCipher("", "");
        strings[constants[82]] = decryptCipher("", "");
        strings[constants[83]] = decryptCipher("", "");
        strings[constants[84]] = decryptCipher("", "");
        strings[constants[85]] = xorDecode("", "");
        strings[constants[86]] = decryptCipher("", "");
        strings[constants[87]] = xorDecode("", "");
        strings[constants[88]] = decryptCipher("", "");
        strings[constants[89]] = decryptCipher("", "");
        strings[constants[90]] = decryptDes("", "");
        strings[constants[91]] = xorDecode("", "");
        strings[constants[92]] = decryptDes("", "");
        strings[constants[93]] = decryptCipher("", "");
        strings[constants[94]] = xorDecode("", "");
        strings[constants[95]] = decryptCipher("", "");
        strings[constants[96]] = decryptDes("", "");
        strings[constants[97]] = decryptCipher("", "");
        strings[constants[98]] = decryptCipher("", "");
        strings[constants[99]] = decryptDes("", "");
        strings[constants[100]] = xorDecode("", "");
        strings[constants[101]] = xorDecode("", "");
        strings[constants[102]] = decryptCipher("", "");
        strings[constants[103]] = decryptCipher("", "");
        strings[constants[104]] = xorDecode("", "");
        strings[constants[105]] = decryptDes("", "");
        strings[constants[106]] = decryptCipher("", "");
        strings[constants[5]] = decryptDes("", "");
        strings[constants[107]] = decryptDes("", "");
        strings[constants[108]] = xorDecode("", "");
        strings[constants[109]] = decryptCipher("", "");
        strings[constants[110]] = decryptDes("", "");
        strings[constants[111]] = decryptDes("", "");
        strings[constants[4]] = decryptCipher("", "");
        strings[constants[112]] = decryptDes("", "");
        strings[constants[113]] = decryptDes("", "");
        strings[constants[114]] = decryptDes("", "");
        strings[constants[115]] = xorDecode("", "");
        strings[constants[116]] = decryptDes("", "");
        strings[constants[117]] = decryptDes("", "");
        strings[constants[118]] = decryptCipher("", "");
        strings[constants[119]] = decryptDes("", "");
        strings[constants[120]] = decryptDes("", "");
        strings[constants[121]] = xorDecode("", "");
        strings[constants[133]] = xorDecode("", "");
        strings[constants[163]] = decryptCipher("", "");
        strings[constants[134]] = decryptCipher("", "");
        strings[constants[175]] = decryptDes("", "");
        strings[constants[176]] = decryptDes("", "");
        strings[constants[148]] = decryptDes("", "");
        strings[constants[177]] = decryptCipher("", "");
        strings[constants[135]] = xorDecode("", "");
        strings[constants[170]] = decryptDes("", "");
        strings[constants[181]] = decryptDes("", "");
        strings[constants[182]] = xorDecode("", "");
        strings[constants[124]] = xorDecode("", "");
        strings[constants[149]] = xorDecode("", "");
        strings[constants[183]] = decryptDes("", "");
        strings[constants[184]] = decryptCipher("", "");
        strings[constants[189]] = decryptDes("", "");
        strings[constants[190]] = xorDecode("", "");
        strings[constants[136]] = xorDecode("", "");
        strings[constants[180]] = decryptDes("", "");
        strings[constants[192]] = xorDecode("", "");
        strings[constants[158]] = xorDecode("", "");
        strings[constants[142]] = xorDecode("", "");
        strings[constants[197]] = xorDecode("", "");
        strings[constants[200]] = decryptCipher("", "");
        strings[constants[147]] = decryptCipher("", "");
        strings[constants[154]] = xorDecode("", "");
        strings[constants[144]] = xorDecode("", "");
        strings[constants[169]] = xorDecode("", "");
        strings[constants[3]] = xorDecode("", "");
        strings[constants[156]] = xorDecode("", "");
        strings[constants[204]] = decryptCipher("", "");
        strings[constants[161]] = decryptDes("", "");
        strings[constants[145]] = decryptDes("", "");
        strings[constants[127]] = decryptCipher("", "");
        strings[constants[2]] = xorDecode("", "");
        strings[constants[194]] = decryptDes("", "");
    }

    /**
     * Returns the parsed object or null when the text is not valid JSON. Only ParseException is
     * caught, so the cast expects the top-level value to be a JSON object.
     */
    private JSONObject getJson(String json) {
        try {
            return (JSONObject) new JSONParser().parse(json);
        } catch (ParseException ex) {
            return null;
        }
    }

    /**
     * Sends header lines, a title centred by CenterMessage after formatting, and usage lines built
     * around the label s. Two groups of lines are shown only when the player holds the permission
     * names read from messages, and a closing line is always sent.
     */
    private void help(Player player, String s) {
        player.sendMessage(c(messages[indices[constants[48]]]));
        // Formatting runs before centring, so the centring works on the formatted text.
        player.sendMessage(CenterMessage.centerMessage(c(messages[indices[constants[49]]])));
        player.sendMessage(c(messages[indices[constants[50]]]));

        // Shows the first gated line only when the player holds the permission named by this
        // messages entry.
        if (toBool(bool(player.hasPermission(messages[indices[constants[51]]]) ? 1 : 0) ? 1 : 0)) {
            player.sendMessage(c(messages[indices[constants[52]]] + s + messages[indices[constants[53]]]));
        }
        player.sendMessage(c(messages[indices[constants[54]]] + s + messages[indices[constants[55]]]));

        // A second permission gates two usage lines together.
        if (toBool(bool(player.hasPermission(messages[indices[constants[56]]]) ? 1 : 0) ? 1 : 0)) {
            player.sendMessage(c(messages[indices[constants[57]]] + s + messages[indices[constants[58]]]));
            player.sendMessage(c(messages[indices[constants[59]]] + s + messages[indices[constants[60]]]));
        }
        player.sendMessage(c(messages[indices[constants[61]]]));
    }

    /**
     * These fields have no initializers. The static block above runs first and fills them, and
     * adding an initializer such as = null here would run after that block and wipe the tables.
     */
    private static int[] indices;
    /**
     * Filled by initMessages and read by onCommand and help for sub-command words, permission
     * names, NBT keys and reply texts.
     */
    private static String[] messages;
    /**
     * Filled by initStrings. It holds the inputs initMessages decodes, the algorithm names for the
     * table-driven decrypt helpers and the strings whose lengths initIndices reads.
     */
    private static String[] strings;
    /**
     * Filled first, by initConstants. Every other table and helper reads it, so nothing may use
     * the other tables before it exists.
     */
    private static int[] constants;
}
