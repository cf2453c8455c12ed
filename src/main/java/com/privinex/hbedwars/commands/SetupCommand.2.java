package com.privinex.hbedwars.commands;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaSetup;
import com.privinex.hbedwars.cosmetics.toppers.TopperEdit;
import com.privinex.hbedwars.custom.holograms.Hologram;
import com.privinex.hbedwars.custom.npc.NPC;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.listeners.SetupListener;
import com.privinex.hbedwars.util.CenterMessage;
import com.privinex.hbedwars.util.cuboid.CuboidBetweenLocations;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles the setup subcommands. Only players can use them, they need a permission, and the first
 * argument selects the action.
 */
public class SetupCommand implements CommandExecutor {
    private static int[] indexTable;
    private static String[] decodedStrings;
    private static String[] encodedStrings;
    private final BedWars plugin;
    private static int[] cipherParams;

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The cast to Player below depends on this guard. A console or other non-player sender
        // reaching the cast would throw ClassCastException.
        if (isNonZero(isFlagSet(sender instanceof Player ? 1 : 0) ? 1 : 0)) {
            return cipherParams[indexTable[2]] != 0;
        }
        final Player player = (Player) sender;
        // The player's profile is fetched first because its language decides which translation the
        // messages below use.
        final HData data = plugin.getGameManager().getData(player.getUniqueId());

        // The permission is checked before any argument is read, so players without it get only
        // the permission message.
        if (isNonZero(isFlagSet(player.hasPermission(decodedStrings[cipherParams[indexTable[1]]]) ? 1 : 0) ? 1 : 0)) {
            plugin.getLanguageManager().getLanguage(data.getLanguage()).send(player, LanguageProvider.COMMAND_PERMISSION, new String[cipherParams[indexTable[1]]]); {
                return cipherParams[indexTable[2]] != 0;
            }
        }
        // With too few arguments there is no subcommand to read, so the help is shown instead.
        if (isNonZero(isLessThan(args.length, cipherParams[indexTable[2]]) ? 1 : 0)) {
            sendHelp(sender);
            return cipherParams[indexTable[2]] != 0;
        }
        // The name is lowercased, so subcommands match regardless of the case the player typed.
        String s = args[cipherParams[indexTable[1]]].toLowerCase();
        int i = cipherParams[indexTable[4]];
        // The name is matched in two steps, first by hash code and then by equals in each case,
        // because different strings can share a hash code. An unmatched name leaves i at its
        // starting value.
        switch (s.hashCode()) {
            case -1352294148:
                if (isNonZero(isNonZeroFlag(s.equals(decodedStrings[cipherParams[indexTable[10]]]) ? 1 : 0) ? 1 : 0)) {
                    i = cipherParams[indexTable[9]];
                    encodedStrings[indexTable[209]].length();
                    "".length();
                    if (isZero(encodedStrings[indexTable[191]].length())) {
                        return ((indexTable[64] ^ indexTable[38])
                                & (indexTable[107] ^ indexTable[112] ^ indexTable[188]) & 1) != 0;
                    }
                }
                break;
            case -1139047989:
                if (isNonZero(isNonZeroFlag(s.equals(decodedStrings[cipherParams[indexTable[2]]]) ? 1 : 0) ? 1 : 0)) {
                    i = cipherParams[indexTable[1]];
                    encodedStrings[indexTable[183]].length();
                    "".length();
                    if (isNegative(indexTable[184] ^ indexTable[185])) {
                        return ((indexTable[186] ^ indexTable[153])
                                & (indexTable[187] ^ indexTable[138] ^ indexTable[188]) & 1) != 0;
                    }
                }
                break;
            case -505017823:
                if (isNonZero(isNonZeroFlag(s.equals(decodedStrings[cipherParams[indexTable[7]]]) ? 1 : 0) ? 1 : 0)) {
                    i = cipherParams[indexTable[6]];
                    encodedStrings[indexTable[200]].length();
                    "".length();
                    if (isNotNegative((indexTable[143] + indexTable[42] - indexTable[34] + indexTable[12]
                            ^ indexTable[31] + indexTable[100] - indexTable[9] + indexTable[12])
                            & (indexTable[17] ^ indexTable[4] ^ (indexTable[182] ^ indexTable[157])
                            ^ -encodedStrings[indexTable[184]].length()))) {
                        return ((indexTable[201] ^ indexTable[149] ^ (indexTable[202] ^ indexTable[180]))
                                & (indexTable[90] + indexTable[126] - indexTable[158] + indexTable[79]
                                ^ indexTable[28] + indexTable[64] - indexTable[5] + indexTable[65]
                                ^ -encodedStrings[indexTable[203]].length()) & 1) != 0;
                    }
                }
                break;
            case 3708:
                if (isNonZero(isNonZeroFlag(s.equals(decodedStrings[cipherParams[indexTable[11]]]) ? 1 : 0) ? 1 : 0)) {
                    i = cipherParams[indexTable[10]];
                }
                break;
            case 109281:
                if (isNonZero(isNonZeroFlag(s.equals(decodedStrings[cipherParams[indexTable[8]]]) ? 1 : 0) ? 1 : 0)) {
                    i = cipherParams[indexTable[7]];
                    encodedStrings[indexTable[204]].length();
                    "".length();
                    if (isPresent(null)) {
                        return ((indexTable[176] + indexTable[0] - indexTable[95] + indexTable[99]
                                ^ indexTable[33] + indexTable[38] - indexTable[51] + indexTable[132])
                                & (indexTable[53] ^ indexTable[104] ^ (indexTable[147] ^ indexTable[129])
                                ^ -encodedStrings[indexTable[205]].length()) & 1) != 0;
                    }
                }
                break;
            case 1116313165:
                if (isNonZero(isNonZeroFlag(s.equals(decodedStrings[cipherParams[indexTable[5]]]) ? 1 : 0) ? 1 : 0)) {
                    i = cipherParams[indexTable[2]];
                    encodedStrings[indexTable[189]].length();
                    "".length();
                    if (isPresent(null)) {
                        return ((indexTable[28] ^ indexTable[51])
                                & (indexTable[67] ^ indexTable[106] ^ indexTable[188]) & 1) != 0;
                    }
                }
                break;
            case 1433904217:
                if (isNonZero(isNonZeroFlag(s.equals(decodedStrings[cipherParams[indexTable[9]]]) ? 1 : 0) ? 1 : 0)) {
                    i = cipherParams[indexTable[8]];
                    encodedStrings[indexTable[206]].length();
                    "".length();
                    if (isAtLeast(-encodedStrings[indexTable[201]].length(),
                            encodedStrings[indexTable[207]].length())) {
                        return ((indexTable[31] ^ indexTable[52] ^ (indexTable[15] ^ indexTable[106]))
                                & (indexTable[49] + indexTable[58] - indexTable[208] + indexTable[67]
                                ^ indexTable[93] + indexTable[58] - indexTable[55] + indexTable[62]
                                ^ -encodedStrings[indexTable[196]].length()) & 1) != 0;
                    }
                }
                break;
            case 1524316786:
                if (isNonZero(isNonZeroFlag(s.equals(decodedStrings[cipherParams[indexTable[6]]]) ? 1 : 0) ? 1 : 0)) {
                    i = cipherParams[indexTable[5]];
                    encodedStrings[indexTable[185]].length();
                    "".length();
                    if (differs((indexTable[190] ^ indexTable[191] ^ (indexTable[62] ^ indexTable[60]))
                            & (indexTable[192] ^ indexTable[193] ^ (indexTable[194] ^ indexTable[150])
                            ^ -encodedStrings[indexTable[195]].length()),
                            indexTable[186] ^ indexTable[151] ^ (indexTable[196] ^ indexTable[140]))) {
                        return ((indexTable[197] ^ indexTable[129] ^ (indexTable[164] ^ indexTable[175]))
                                & (indexTable[198] + indexTable[115] - indexTable[199] + indexTable[139]
                                ^ indexTable[26] + indexTable[131] - indexTable[50] + indexTable[41]
                                ^ -encodedStrings[indexTable[193]].length()) & 1) != 0;
                    }
                }
                break;
            default:
                break;
        }
        // Acts on the index chosen above, so the two switches must stay in step. Cases 2 and 3
        // share one body, so two subcommand names lead to the same hologram handling.
        int ctr;
        switch (i) {
            case 0: {
                // This branch finishes a topper edit instead of starting one. The player is
                // removed from the edit map and their saved inventory is loaded back.
                if (isNonZero(isNotEqual(args.length, cipherParams[indexTable[5]]) ? 1 : 0) && isNonZero(isNonZeroFlag(args[cipherParams[indexTable[2]]].equalsIgnoreCase(decodedStrings[cipherParams[indexTable[12]]]) ? 1 : 0) ? 1 : 0)) {
                    if (isNonZero(isFlagSet(SetupListener.getInstance().getCreateTopper().containsKey(player) ? 1 : 0) ? 1 : 0)) {
                        player.sendMessage(c(decodedStrings[cipherParams[indexTable[13]]]));
                        encodedStrings[indexTable[210]].length();
                        "".length();
                        if (isPresent(null)) {
                            return ((indexTable[135] ^ indexTable[158])
                                    & (indexTable[53] ^ indexTable[46] ^ indexTable[188]) & 1) != 0;
                        }
                        break;
                    }
                    // Removing the player here ends the edit, so the finish branch cannot be run
                    // twice for the same session.
                    SetupListener.getInstance().getCreateTopper().remove(player);
                    encodedStrings[indexTable[187]].length();
                    data.getInventoryData().load();
                    player.sendMessage(c(decodedStrings[cipherParams[indexTable[14]]]));
                    encodedStrings[indexTable[211]].length();
                    "".length();
                    if (isPositive(-encodedStrings[indexTable[212]].length())) {
                        return ((indexTable[141] ^ indexTable[155])
                                & (indexTable[92] ^ indexTable[75] ^ indexTable[188]) & 1) != 0;
                    }
                    break;
                }
                // Too few arguments to build a TopperEdit. Reading the later argument positions
                // would otherwise throw ArrayIndexOutOfBoundsException.
                if (isNonZero(isLessThan(args.length, cipherParams[indexTable[7]]) ? 1 : 0)) {
                    player.sendMessage(c(decodedStrings[cipherParams[indexTable[15]]]));
                    encodedStrings[indexTable[213]].length();
                    "".length();
                    if (isNegative(encodedStrings[indexTable[214]].length())) {
                        return ((indexTable[215] ^ indexTable[175] ^ (indexTable[24] ^ indexTable[19]))
                                & (indexTable[46] ^ indexTable[109] ^ (indexTable[87] ^ indexTable[67])
                                ^ -encodedStrings[indexTable[216]].length()) & 1) != 0;
                    }
                    break;
                }
                // A player can hold only one topper edit at a time, because the map is keyed by
                // player and a second put would replace the first edit.
                if (isNonZero(isNonZeroFlag(SetupListener.getInstance().getCreateTopper().containsKey(player) ? 1 : 0) ? 1 : 0)) {
                    player.sendMessage(c(decodedStrings[cipherParams[indexTable[16]]]));
                    encodedStrings[indexTable[217]].length();
                    "".length();
                    if (isAtMost(encodedStrings[indexTable[218]].length(),
                            -encodedStrings[indexTable[219]].length())) {
                        return ((indexTable[127] ^ indexTable[38])
                                & (indexTable[70] ^ indexTable[32] ^ indexTable[188]) & 1) != 0;
                    }
                    break;
                }
                // The numeric check must come before Integer.parseInt below.
                if (isNonZero(isFlagSet(plugin.getUtil().isNumeric(args[cipherParams[indexTable[5]]]) ? 1 : 0) ? 1 : 0)) {
                    player.sendMessage(c(decodedStrings[cipherParams[indexTable[17]]]));
                    encodedStrings[indexTable[220]].length();
                    "".length();
                    if (isNotNegative(-encodedStrings[indexTable[221]].length())) {
                        return ((indexTable[156] + indexTable[35] - indexTable[222] + indexTable[2]
                                ^ indexTable[34] + indexTable[158] - indexTable[39] + indexTable[26])
                                & (indexTable[115] ^ indexTable[15] ^ (indexTable[139] ^ indexTable[189])
                                ^ -encodedStrings[indexTable[223]].length()) & 1) != 0;
                    }
                    break;
                }
                // Boolean.parseBoolean never throws. Any text other than "true", in any case,
                // gives false, so a mistyped flag quietly becomes false. Integer.parseInt relies
                // on the numeric check above, since it throws NumberFormatException on text it
                // cannot parse.
                SetupListener.getInstance().getCreateTopper().put(player, new TopperEdit(args[cipherParams[indexTable[2]]], Integer.parseInt(args[cipherParams[indexTable[5]]]), Boolean.parseBoolean(args[cipherParams[indexTable[6]]]), new CuboidBetweenLocations()));
                encodedStrings[indexTable[224]].length();
                // The inventory is saved before it is cleared below, so the load call in the
                // finishing branch can give back what the player held. Swapping these two steps
                // would save an empty inventory.
                data.getInventoryData().save();

                // Armor is cleared along with the inventory, so only the setup tools given next
                // are held during the edit.
                player.getInventory().clear();
                player.getInventory().setArmorContents(null);
                player.getInventory().setItem(cipherParams[indexTable[1]], SetupListener.getInstance().getTopperCornersItem().clone());
                player.getInventory().setItem(cipherParams[indexTable[11]], SetupListener.getInstance().getTopperSaveItem().clone());

                player.setGameMode(GameMode.CREATIVE);
                player.setAllowFlight(cipherParams[indexTable[2]] != 0);
                // Flying is set from getAllowFlight rather than a literal, so the two can't
                // disagree. Bukkit throws IllegalArgumentException if flying is turned on while
                // flight is not allowed, so this must come after setAllowFlight.
                player.setFlying(player.getAllowFlight());

                // Sends the same message repeatedly, once for each value of the counter, before
                // the instruction block.
                for (ctr = cipherParams[indexTable[1]]; isNonZero(isLessThan(ctr, cipherParams[indexTable[18]]) ? 1 : 0); ctr++) {
                    player.sendMessage(c(decodedStrings[cipherParams[indexTable[19]]]));
                    encodedStrings[indexTable[225]].length();
                    "".length();
                    if (isZero(indexTable[116] ^ indexTable[125] ^ (indexTable[3] ^ indexTable[88]))) {
                        return ((indexTable[10] ^ indexTable[114] ^ (indexTable[16] ^ indexTable[76]))
                                & (indexTable[112] + indexTable[44] - indexTable[92] + indexTable[65]
                                ^ (indexTable[4] ^ indexTable[67]) ^ -encodedStrings[indexTable[226]].length())
                                & 1) != 0;
                    }
                }

                player.sendMessage(c(decodedStrings[cipherParams[indexTable[20]]]));
                // This line is centered, while the others are only color-translated.
                player.sendMessage(CenterMessage.centerMessage(decodedStrings[cipherParams[indexTable[21]]]));
                player.sendMessage(c(decodedStrings[cipherParams[indexTable[22]]]));
                player.sendMessage(c(decodedStrings[cipherParams[indexTable[23]]]));
                player.sendMessage(c(decodedStrings[cipherParams[indexTable[18]]]));
                player.sendMessage(c(decodedStrings[cipherParams[indexTable[24]]]));
                player.sendMessage(c(decodedStrings[cipherParams[indexTable[25]]]));
                player.sendMessage(c(decodedStrings[cipherParams[indexTable[26]]]));
                player.sendMessage(c(decodedStrings[cipherParams[indexTable[27]]]));
                encodedStrings[indexTable[227]].length();
                "".length();
                if (isAtLeast(encodedStrings[indexTable[228]].length(),
                        (indexTable[229] ^ indexTable[150])
                        & (indexTable[207] ^ indexTable[140] ^ indexTable[188]))) {
                    return ((indexTable[71] ^ indexTable[126])
                            & (indexTable[93] ^ indexTable[101] ^ indexTable[188]) & 1) != 0;
                }
                break;
            }
            case 1: {
                // Once inside this branch, a player who is already in the waiting-edit map ends
                // that session. Any other player gets the message below and no new session is
                // started.
                if (isNonZero(isFlagSet(SetupListener.getInstance().getEditWaiting().isEmpty() ? 1 : 0) ? 1 : 0)) {
                    if (isNonZero(isNonZeroFlag(SetupListener.getInstance().getEditWaiting().containsKey(player) ? 1 : 0) ? 1 : 0)) {
                        // The player is removed from the map before the inventory is restored, so
                        // the session is closed even if restoring fails.
                        SetupListener.getInstance().getEditWaiting().remove(player);
                        encodedStrings[indexTable[229]].length();
                        data.getInventoryData().load();
                        player.sendMessage(c(decodedStrings[cipherParams[indexTable[28]]]));
                        encodedStrings[indexTable[230]].length();
                        "".length();
                        if (isNonZero((indexTable[140] ^ indexTable[173])
                                & (indexTable[48] ^ indexTable[16] ^ indexTable[188]))) {
                            return ((indexTable[46] ^ indexTable[119])
                                    & (indexTable[21] ^ indexTable[74] ^ indexTable[188]) & 1) != 0;
                        }
                        break;
                    }
                    player.sendMessage(c(decodedStrings[cipherParams[indexTable[29]]]));
                    encodedStrings[indexTable[186]].length();
                    "".length();
                    if (isNegative(indexTable[118] ^ indexTable[115])) {
                        return ((indexTable[177] ^ indexTable[133])
                                & (indexTable[179] ^ indexTable[135] ^ indexTable[188]) & 1) != 0;
                    }
                    break;
                }
                // As with toppers, the inventory is saved before clearing so the finishing branch
                // can restore it.
                data.getInventoryData().save();

                player.getInventory().clear();
                player.getInventory().setArmorContents(null);
                player.getInventory().setItem(cipherParams[indexTable[1]], SetupListener.getInstance().getWaitingCornersItem().clone());
                player.getInventory().setItem(cipherParams[indexTable[11]], SetupListener.getInstance().getWaitingSaveItem().clone());

                player.setGameMode(GameMode.CREATIVE);
                player.setAllowFlight(cipherParams[indexTable[2]] != 0);
                player.setFlying(player.getAllowFlight());

                // Each session gets a fresh cuboid, so one selection is never shared between
                // players or carried over from an earlier edit.
                SetupListener.getInstance().getEditWaiting().put(player, new CuboidBetweenLocations());
                encodedStrings[indexTable[231]].length();

                for (ctr = cipherParams[indexTable[1]]; isNonZero(isLessThan(ctr, cipherParams[indexTable[18]]) ? 1 : 0); ctr++) {
                    player.sendMessage(c(decodedStrings[cipherParams[indexTable[30]]]));
                    encodedStrings[indexTable[232]].length();
                    "".length();
                    if (isEqualTo(encodedStrings[indexTable[233]].length(),
                            -encodedStrings[indexTable[234]].length())) {
                        return (encodedStrings[indexTable[198]].length() & (encodedStrings[indexTable[235]].length()
                                ^ -encodedStrings[indexTable[236]].length()) & 1) != 0;
                    }
                }

                player.sendMessage(c(decodedStrings[cipherParams[indexTable[31]]]));
                player.sendMessage(CenterMessage.centerMessage(decodedStrings[cipherParams[indexTable[32]]]));
                player.sendMessage(CenterMessage.centerMessage(decodedStrings[cipherParams[indexTable[33]]]));
                player.sendMessage(c(decodedStrings[cipherParams[indexTable[34]]]));
                player.sendMessage(c(decodedStrings[cipherParams[indexTable[35]]]));
                player.sendMessage(c(decodedStrings[cipherParams[indexTable[36]]]));
                player.sendMessage(c(decodedStrings[cipherParams[indexTable[37]]]));
                player.sendMessage(c(decodedStrings[cipherParams[indexTable[38]]]));
                player.sendMessage(c(decodedStrings[cipherParams[indexTable[39]]]));
                player.sendMessage(c(decodedStrings[cipherParams[indexTable[40]]]));
                encodedStrings[indexTable[192]].length();
                "".length();
                if (isGreaterThan(-encodedStrings[indexTable[237]].length(),
                        encodedStrings[indexTable[238]].length())) {
                    return ((indexTable[103] ^ indexTable[123])
                            & (indexTable[180] ^ indexTable[168] ^ indexTable[188]) & 1) != 0;
                }
                break;
            }
            case 2:
            case 3: {
                // Both the create and remove actions need this many arguments to build the
                // settings key.
                if (isNonZero(isLessThan(args.length, cipherParams[indexTable[7]]) ? 1 : 0)) {
                    sender.sendMessage(ChatColor.RED + decodedStrings[cipherParams[indexTable[0]]] + args[cipherParams[indexTable[1]]] + decodedStrings[cipherParams[indexTable[41]]]);
                    encodedStrings[indexTable[239]].length();
                    "".length();
                    if (isGreaterThan((indexTable[143] ^ indexTable[167])
                            & (indexTable[62] ^ indexTable[23] ^ indexTable[188]),
                            encodedStrings[indexTable[240]].length())) {
                        return ((indexTable[7] ^ indexTable[55])
                                & (indexTable[45] ^ indexTable[33] ^ indexTable[188]) & 1) != 0;
                    }
                    break;
                }
                if (isNonZero(isNonZeroFlag(args[cipherParams[indexTable[2]]].equalsIgnoreCase(decodedStrings[cipherParams[indexTable[42]]]) ? 1 : 0) ? 1 : 0)) {
                    // Creation is refused unless the leaderboards configuration has an entry for
                    // the named type.
                    if (isNonZero(isFlagSet(plugin.getLeaderboards().isSet(decodedStrings[cipherParams[indexTable[43]]] + args[cipherParams[indexTable[6]]]) ? 1 : 0) ? 1 : 0)) {
                        player.sendMessage(c(decodedStrings[cipherParams[indexTable[44]]]));
                        encodedStrings[indexTable[241]].length();
                        "".length();
                        if (isNegative(encodedStrings[indexTable[242]].length())) {
                            return ((indexTable[90] ^ indexTable[114])
                                    & (indexTable[7] ^ indexTable[47] ^ indexTable[188]) & 1) != 0;
                        }
                        break;
                    }
                    // Refuses a key that is already set, so an existing hologram is never silently
                    // overwritten in the settings.
                    if (isNonZero(isNonZeroFlag(plugin.getSettings().isSet(decodedStrings[cipherParams[indexTable[45]]] + args[cipherParams[indexTable[6]]] + decodedStrings[cipherParams[indexTable[46]]] + args[cipherParams[indexTable[5]]]) ? 1 : 0) ? 1 : 0)) {
                        player.sendMessage(c(decodedStrings[cipherParams[indexTable[47]]]));
                        encodedStrings[indexTable[197]].length();
                        "".length();
                        if (differs((indexTable[89] ^ indexTable[36]
                                ^ (indexTable[90] ^ indexTable[96])) & (indexTable[143] + indexTable[115]
                                - indexTable[164] + indexTable[110]
                                ^ indexTable[10] + indexTable[65] - indexTable[41] + indexTable[111]
                                ^ -encodedStrings[indexTable[243]].length()),
                                encodedStrings[indexTable[199]].length())) {
                            return ((indexTable[18] + indexTable[89] - indexTable[208] + indexTable[60]
                                    ^ indexTable[32] + indexTable[176] - indexTable[150] + indexTable[141])
                                    & (indexTable[123] ^ indexTable[86]
                                    ^ (indexTable[189] ^ indexTable[159])
                                    ^ -encodedStrings[indexTable[244]].length()) & 1) != 0;
                        }
                        break;
                    }

                    // A copy of the position is taken so the hologram and the saved string refer
                    // to the same fixed point.
                    final Location location = player.getLocation().clone();
                    final Hologram hologram = plugin.getHologramManager().createHologram(location);
                    hologram.getData().put(decodedStrings[cipherParams[indexTable[48]]], args[cipherParams[indexTable[6]]]);
                    encodedStrings[indexTable[245]].length();

                    hologram.getData().put(decodedStrings[cipherParams[indexTable[49]]], new HashMap<Player, String>());
                    encodedStrings[indexTable[246]].length();

                    Bukkit.getOnlinePlayers().forEach(onlinePlayer -> {
                        // Each online player gets their own entry and their own lines, in their
                        // own language. A player who is not online at this moment gets nothing
                        // from this loop.
                        final HData onlineData = plugin.getGameManager().getData(onlinePlayer.getUniqueId());
                        ((HashMap) hologram.getData().get(decodedStrings[cipherParams[indexTable[86]]])).put(onlinePlayer, plugin.getLeaderboards().getStringList(decodedStrings[cipherParams[indexTable[87]]] + args[cipherParams[indexTable[6]]] + decodedStrings[cipherParams[indexTable[88]]]).get(cipherParams[indexTable[1]]));
                        encodedStrings[indexTable[181]].length();
                        // The lines are looked up from a language key built from the per-player
                        // value stored just above, so that value must be in the map first.
                        hologram.setLines(onlinePlayer, plugin.getLanguageManager().getLanguage(onlineData.getLanguage()).getList(decodedStrings[cipherParams[indexTable[89]]] + ((HashMap) hologram.getData().get(decodedStrings[cipherParams[indexTable[90]]])).get(onlinePlayer)));
                        encodedStrings[indexTable[182]].length();
                    });

                    // The position is written to the settings file at once, under a key built from
                    // two arguments. The existence check earlier uses the same key, so both must
                    // be built the same way.
                    plugin.getSettings().set(decodedStrings[cipherParams[indexTable[50]]] + args[cipherParams[indexTable[6]]] + decodedStrings[cipherParams[indexTable[51]]] + args[cipherParams[indexTable[5]]], plugin.getUtil().getStringFormLocation(location));
                    plugin.getSettings().save();
                    encodedStrings[indexTable[247]].length();

                    player.sendMessage(c(decodedStrings[cipherParams[indexTable[52]]] + args[cipherParams[indexTable[6]]] + decodedStrings[cipherParams[indexTable[53]]] + args[cipherParams[indexTable[5]]] + decodedStrings[cipherParams[indexTable[54]]]));
                    encodedStrings[indexTable[190]].length();
                    "".length();
                    if (isNegative(indexTable[98] ^ indexTable[102])) {
                        return ((indexTable[170] ^ indexTable[144])
                                & (indexTable[22] ^ indexTable[47] ^ indexTable[188]) & 1) != 0;
                    }
                    break;
                }
                if (isNonZero(isNonZeroFlag(args[cipherParams[indexTable[2]]].equalsIgnoreCase(decodedStrings[cipherParams[indexTable[55]]]) ? 1 : 0) ? 1 : 0)) {
                    // Removal is refused when no position is stored under the key, before any
                    // lookup is tried.
                    if (isNonZero(isFlagSet(plugin.getSettings().isSet(decodedStrings[cipherParams[indexTable[56]]] + args[cipherParams[indexTable[6]]] + decodedStrings[cipherParams[indexTable[57]]] + args[cipherParams[indexTable[5]]]) ? 1 : 0) ? 1 : 0)) {
                        player.sendMessage(c(decodedStrings[cipherParams[indexTable[58]]]));
                        encodedStrings[indexTable[202]].length();
                        "".length();
                        if (isPresent(null)) {
                            return ((indexTable[122] ^ indexTable[66])
                                    & (indexTable[99] ^ indexTable[89] ^ indexTable[188]) & 1) != 0;
                        }
                        break;
                    }

                    // The lookup uses the Location parsed back from the stored string as the map
                    // key. It only finds the hologram if that Location equals the one used when
                    // the hologram was registered. Otherwise get returns null and the delete call
                    // on the next line fails.
                    final Location savedLocation = plugin.getUtil().getLocationFormString(plugin.getSettings().getString(decodedStrings[cipherParams[indexTable[59]]] + args[cipherParams[indexTable[6]]] + decodedStrings[cipherParams[indexTable[60]]] + args[cipherParams[indexTable[5]]]));
                    ((Hologram) plugin.getHologramManager().getHolograms().get(savedLocation)).delete();
                    // The hologram is deleted first and then dropped from the manager's map, so
                    // the map never keeps a deleted hologram.
                    plugin.getHologramManager().getHolograms().remove(savedLocation);
                    encodedStrings[indexTable[248]].length();

                    // Setting a path to null removes that key from a Bukkit configuration. This
                    // clears the entry that the existence check above tests, so the same position
                    // can be set again.
                    plugin.getSettings().set(decodedStrings[cipherParams[indexTable[61]]] + args[cipherParams[indexTable[6]]] + decodedStrings[cipherParams[indexTable[62]]] + args[cipherParams[indexTable[5]]], null);
                    plugin.getSettings().save();
                    encodedStrings[indexTable[249]].length();
                    encodedStrings[indexTable[250]].length();
                    "".length();
                    if (isGreaterThan((indexTable[87] ^ indexTable[1])
                            & (indexTable[110] ^ indexTable[58] ^ indexTable[188]),
                            encodedStrings[indexTable[251]].length())) {
                        return ((indexTable[49] ^ indexTable[113])
                                & (indexTable[207] ^ indexTable[130] ^ indexTable[188]) & 1) != 0;
                    }
                    break;
                }
                // Neither action word matched. The error echoes the subcommand the sender typed.
                sender.sendMessage(ChatColor.RED + decodedStrings[cipherParams[indexTable[63]]] + args[cipherParams[indexTable[1]]] + decodedStrings[cipherParams[indexTable[64]]]);
                encodedStrings[indexTable[252]].length();
                "".length();
                if (isNonZero((indexTable[153] ^ indexTable[204])
                        & (indexTable[61] ^ indexTable[28] ^ indexTable[188]))) {
                    return ((indexTable[127] ^ indexTable[56])
                            & (indexTable[72] ^ indexTable[17] ^ indexTable[188]) & 1) != 0;
                }
                break;
            }
            case 4: {
                // Too few arguments to read the flag and name used when the NPC is created.
                if (isNonZero(isLessThan(args.length, cipherParams[indexTable[6]]) ? 1 : 0)) {
                    sender.sendMessage(ChatColor.RED + decodedStrings[cipherParams[indexTable[65]]]);
                    encodedStrings[indexTable[253]].length();
                    "".length();
                    if (isNotPositive((indexTable[22] + indexTable[38] - indexTable[40] + indexTable[177]
                            ^ indexTable[30] + indexTable[103] - indexTable[107] + indexTable[119])
                            & (indexTable[96] + indexTable[39] - indexTable[254] + indexTable[69]
                            ^ indexTable[90] + indexTable[48] - indexTable[67] + indexTable[85]
                            ^ -encodedStrings[indexTable[255]].length()))) {
                        return ((indexTable[243] ^ indexTable[162] ^ (indexTable[12] ^ indexTable[32]))
                                & (indexTable[245] + indexTable[100] - indexTable[137] + indexTable[50]
                                ^ indexTable[12] + indexTable[58] - indexTable[208] + indexTable[60]
                                ^ -encodedStrings[indexTable[256]].length()) & 1) != 0;
                    }
                    break;
                }
                // The first argument is parsed with Boolean.parseBoolean, so anything but "true"
                // gives false. The skin is looked up through a UUID resolved from the given name.
                final NPC npc = plugin.getNpcManager().create(player.getLocation(), Boolean.parseBoolean(args[cipherParams[indexTable[2]]]), plugin.getNpcManager().getSkinProperty(plugin.getNpcManager().getUUID(args[cipherParams[indexTable[5]]])));

                // A matching name adds a fixed data entry to the NPC.
                if (isNonZero(isNonZeroFlag(args[cipherParams[indexTable[5]]].equalsIgnoreCase(decodedStrings[cipherParams[indexTable[66]]]) ? 1 : 0)
                        ? 1 : 0)) {
                    npc.getData().put(decodedStrings[cipherParams[indexTable[67]]], decodedStrings[cipherParams[indexTable[68]]]);
                    encodedStrings[indexTable[257]].length();
                }
                // Extra words beyond the fixed arguments are joined and stored on the NPC.
                if (isNonZero(isSelected(args.length, cipherParams[indexTable[6]]) ? 1 : 0)) {
                    final StringBuilder builder = new StringBuilder();

                    for (int i2 = cipherParams[indexTable[6]]; isNonZero(isLessThan(i2, args.length) ? 1 : 0); i2++) {
                        builder.append(args[i2]).append(decodedStrings[cipherParams[indexTable[69]]]);
                        encodedStrings[indexTable[215]].length();
                        encodedStrings[indexTable[258]].length();
                        "".length();
                        if (differs(encodedStrings[indexTable[259]].length(),
                                encodedStrings[indexTable[194]].length())) {
                            return ((indexTable[233] ^ indexTable[151])
                                    & (indexTable[49] ^ indexTable[121] ^ indexTable[188]) & 1) != 0;
                        }
                    }
                    // A separator is appended after every word, the last one included. For
                    // example, words "a" and "b" with separator "s" give "asbs", not "asb".
                    npc.getData().put(decodedStrings[cipherParams[indexTable[70]]], builder.toString());
                    encodedStrings[indexTable[260]].length();
                    encodedStrings[indexTable[261]].length();
                    "".length();
                    if (isPositive(-encodedStrings[indexTable[262]].length())) {
                        return ((indexTable[170] + indexTable[24] - indexTable[134] + indexTable[132]
                                ^ indexTable[114] + indexTable[133] - indexTable[93] + indexTable[7])
                                & (indexTable[166] + indexTable[128] - indexTable[145] + indexTable[36]
                                ^ indexTable[48] + indexTable[144] - indexTable[183] + indexTable[142]
                                ^ -encodedStrings[indexTable[263]].length()) & 1) != 0;
                    }
                }
                break;
            }
            case 5: {
                // The spawnpoint is updated both in memory and in the settings file. The in-memory
                // copy is a clone, so later changes to the player's location don't affect it.
                plugin.getGameManager().setSpawnpoint(player.getLocation().clone());
                plugin.getSettings().set(decodedStrings[cipherParams[indexTable[71]]], plugin.getUtil().getStringFormLocation(player.getLocation()));
                plugin.getSettings().save();
                encodedStrings[indexTable[264]].length();

                player.sendMessage(c(decodedStrings[cipherParams[indexTable[72]]]));
                encodedStrings[indexTable[265]].length();
                "".length();
                if (differs(encodedStrings[indexTable[266]].length(),
                        encodedStrings[indexTable[267]].length())) {
                    return (encodedStrings[indexTable[268]].length()
                            & (encodedStrings[indexTable[269]].length() ^ indexTable[188]) & 1) != 0;
                }
                break;
            }
            case 6: {
                // An arena name is required before the map folder is searched.
                if (isNonZero(isLessThan(args.length, cipherParams[indexTable[5]]) ? 1 : 0)) {
                    sender.sendMessage(c(decodedStrings[cipherParams[indexTable[73]]]));
                    encodedStrings[indexTable[270]].length();
                    "".length();
                    if (isGreaterThan((indexTable[2] + indexTable[113] - indexTable[94] + indexTable[140]
                            ^ indexTable[85] + indexTable[133] - indexTable[43] + indexTable[13])
                            & (indexTable[157] ^ indexTable[183] ^ (indexTable[58] ^ indexTable[55])
                            ^ -encodedStrings[indexTable[271]].length()), encodedStrings[indexTable[272]].length())) {
                        return ((indexTable[134] + indexTable[142] - indexTable[258] + indexTable[133]
                                ^ indexTable[74] + indexTable[122] - indexTable[158] + indexTable[113])
                                & (indexTable[151] ^ indexTable[185] ^ (indexTable[203] ^ indexTable[154])
                                ^ -encodedStrings[indexTable[273]].length()) & 1) != 0;
                    }
                    break;
                }
                // A player already in the arena setup map is refused, so they cannot start a
                // second setup over the first.
                if (isNonZero(isNonZeroFlag(plugin.getGameManager().getSetupArena().containsKey(player) ? 1 : 0) ? 1 : 0)) {
                    player.sendMessage(c(decodedStrings[cipherParams[indexTable[74]]]));
                    encodedStrings[indexTable[274]].length();
                    "".length();
                    if (isAtMost(encodedStrings[indexTable[275]].length(),
                            -encodedStrings[indexTable[276]].length())) {
                        return ((indexTable[256] ^ indexTable[147] ^ (indexTable[111] ^ indexTable[88]))
                                & (indexTable[243] ^ indexTable[157] ^ (indexTable[155] ^ indexTable[200])
                                ^ -encodedStrings[indexTable[277]].length()) & 1) != 0;
                    }
                    break;
                }
                // Stays null when no entry in the map folder matches the argument. The check after
                // the loop turns that into a message instead of copying a null name.
                String mapName = null;
                // File.listFiles returns null when the folder is missing or cannot be read.
                // requireNonNull then fails with a NullPointerException here, before any world is
                // copied.
                for (final File file : Objects.requireNonNull(plugin.getArenaManager().getMapFile().listFiles())) {
                    // only folders are taken as maps
                    if (isNonZero(isFlagSet(file.isDirectory() ? 1 : 0) ? 1 : 0)) {
                        encodedStrings[indexTable[278]].length();
                        "".length();
                        if (differs(encodedStrings[indexTable[279]].length(),
                                indexTable[105] + indexTable[148] - indexTable[138] + indexTable[80]
                                ^ indexTable[179] + indexTable[155] - indexTable[164] + indexTable[30])) {
                            return ((indexTable[42] ^ indexTable[15] ^ (indexTable[136] ^ indexTable[163]))
                                    & (indexTable[196] + indexTable[72] - indexTable[150] + indexTable[84]
                                    ^ indexTable[10] + indexTable[206] - indexTable[34] + indexTable[32]
                                    ^ -encodedStrings[indexTable[280]].length()) & 1) != 0;
                        }
                    } else if (isNonZero(isNonZeroFlag(file.getName().equalsIgnoreCase(args[cipherParams[indexTable[2]]]) ? 1 : 0) ? 1 : 0)) {
                        // The file's own name is kept rather than the typed argument. The match
                        // ignores case, but the copy and setup below need the name exactly as it
                        // is on disk.
                        mapName = file.getName();
                        encodedStrings[indexTable[281]].length();
                        "".length();
                        if (isAtMost(indexTable[76] ^ indexTable[80],
                                -encodedStrings[indexTable[282]].length())) {
                            return ((indexTable[68] ^ indexTable[121])
                                    & (indexTable[159] ^ indexTable[165] ^ indexTable[188]) & 1) != 0;
                        }
                        break;
                    }
                    encodedStrings[indexTable[283]].length();
                    "".length();
                    if (isNotPositive(encodedStrings[indexTable[284]].length())) {
                        return ((indexTable[26] + indexTable[32] - indexTable[285] + indexTable[62]
                                ^ indexTable[87] + indexTable[63] - indexTable[39] + indexTable[49])
                                & (indexTable[195] ^ indexTable[151] ^ (indexTable[5] ^ indexTable[29])
                                ^ -encodedStrings[indexTable[286]].length()) & 1) != 0;
                    }
                }
                // No folder or file in the map directory matched, so nothing is copied or
                // registered.
                if (isNonZero(isNotNull2(mapName) ? 1 : 0)) {
                    player.sendMessage(c(decodedStrings[cipherParams[indexTable[75]]]));
                    encodedStrings[indexTable[287]].length();
                    "".length();
                    if (isNotNegative((encodedStrings[indexTable[288]].length()
                            ^ (indexTable[219] ^ indexTable[146])) & (indexTable[75] + indexTable[217]
                            - indexTable[182] + indexTable[129]
                            ^ indexTable[26] + indexTable[76] - indexTable[13] + indexTable[75]
                            ^ -encodedStrings[indexTable[289]].length()))) {
                        return ((indexTable[25] ^ indexTable[107] ^ (indexTable[165] ^ indexTable[151]))
                                & (indexTable[40] ^ indexTable[100] ^ (indexTable[28] ^ indexTable[24])
                                ^ -encodedStrings[indexTable[290]].length()) & 1) != 0;
                    }
                    break;
                }
                // The world is copied before the setup entry is created, and the setup is built
                // with the same name.
                plugin.getArenaManager().copyWorld(mapName);
                plugin.getGameManager().getSetupArena().put(player, new ArenaSetup(plugin, mapName));
                encodedStrings[indexTable[291]].length();

                // The items are handed out 25 ticks after the world copy and setup entry, about
                // 1.25 seconds at the normal 20 ticks per second.
                plugin.getServer().getScheduler().runTaskLater(plugin, () -> SetupListener.getInstance().createItems(player), 25L);
                encodedStrings[indexTable[292]].length();
                encodedStrings[indexTable[293]].length();
                "".length();
                if (isNonZero((indexTable[156] ^ indexTable[161] ^ (indexTable[0] ^ indexTable[55]))
                        & (indexTable[129] + indexTable[44] - indexTable[76] + indexTable[40]
                        ^ indexTable[84] + indexTable[78] - indexTable[8] + indexTable[19]
                        ^ -encodedStrings[indexTable[294]].length()))) {
                    return ((indexTable[44] ^ indexTable[57] ^ (indexTable[45] ^ indexTable[114]))
                            & (indexTable[62] ^ indexTable[85] ^ (indexTable[21] ^ indexTable[56])
                            ^ -encodedStrings[indexTable[295]].length()) & 1) != 0;
                }
                break;
            }
            case 7: {
                // A world name is required before the loaded worlds are searched.
                if (isNonZero(isLessThan(args.length, cipherParams[indexTable[5]]) ? 1 : 0)) {
                    player.sendMessage(c(decodedStrings[cipherParams[indexTable[76]]]));
                    encodedStrings[indexTable[296]].length();
                    "".length();
                    if (isZero(encodedStrings[indexTable[297]].length())) {
                        return ((indexTable[46] ^ indexTable[80])
                                & (indexTable[30] ^ indexTable[126] ^ indexTable[188]) & 1) != 0;
                    }
                    break;
                }
                // Stays null when no loaded world has the given name. The check below stops the
                // teleport in that case.
                World world = null;
                // Bukkit.getWorlds lists only loaded worlds, so a world that exists on disk but is
                // not loaded is never found. Names are compared ignoring case, and the first match
                // wins.
                for (final World value : Bukkit.getWorlds()) {
                    if (!isNonZero(isNonZeroFlag(args[cipherParams[indexTable[2]]].equalsIgnoreCase(value.getName()) ? 1 : 0) ? 1 : 0)) {
                        encodedStrings[indexTable[299]].length();
                        "".length();
                        if (isNotPositive(encodedStrings[indexTable[300]].length())) {
                            return ((indexTable[39] ^ indexTable[17])
                                    & (indexTable[148] ^ indexTable[203] ^ indexTable[188]) & 1) != 0;
                        }
                        continue;
                    }
                    world = value;
                    encodedStrings[indexTable[298]].length();
                    "".length();
                    if (isPresent(null)) {
                        return ((indexTable[9] ^ indexTable[4])
                                & (indexTable[1] ^ indexTable[6] ^ indexTable[188]) & 1) != 0;
                    }
                    break;
                }
                // No loaded world matched, so the player is told and not moved.
                if (isNonZero(isNotNull2(world) ? 1 : 0)) {
                    player.sendMessage(c(decodedStrings[cipherParams[indexTable[77]]]));
                    encodedStrings[indexTable[301]].length();
                    "".length();
                    if (isNonZero((indexTable[121] + indexTable[28] - indexTable[8] + indexTable[25]
                            ^ indexTable[25] + indexTable[1] - indexTable[302] + indexTable[62])
                            & (indexTable[18] ^ indexTable[36] ^ (indexTable[28] ^ indexTable[10])
                            ^ -encodedStrings[indexTable[303]].length()))) {
                        return ((indexTable[142] + indexTable[41] - indexTable[94] + indexTable[98]
                                ^ indexTable[118] + indexTable[113] - indexTable[115] + indexTable[37])
                                & (indexTable[49] + indexTable[178] - indexTable[168] + indexTable[128]
                                ^ indexTable[117] + indexTable[66] - indexTable[177] + indexTable[146]
                                ^ -encodedStrings[indexTable[304]].length()) & 1) != 0;
                    }
                    break;
                }
                // The player is placed at x 0, y 150, z 0 of that world, with yaw and pitch at
                // zero.
                player.teleport(new Location(world, 0, 150, 0));
                encodedStrings[indexTable[305]].length();
                encodedStrings[indexTable[306]].length();
                "".length();
                if (isAtLeast((indexTable[46] + indexTable[116] - indexTable[62] + indexTable[124]
                        ^ indexTable[77] + indexTable[8] - indexTable[71] + indexTable[117])
                        & (indexTable[72] ^ indexTable[55] ^ (indexTable[168] ^ indexTable[189])
                        ^ -encodedStrings[indexTable[307]].length()),
                        indexTable[131] ^ indexTable[193] ^ (indexTable[28] ^ indexTable[40]))) {
                    return ((indexTable[15] + indexTable[89] - indexTable[29] + indexTable[56]
                            ^ indexTable[51] + indexTable[45] - indexTable[52] + indexTable[106])
                            & (indexTable[68] + indexTable[58] - indexTable[4] + indexTable[68]
                            ^ indexTable[31] + indexTable[161] - indexTable[148] + indexTable[127]
                            ^ -encodedStrings[indexTable[308]].length()) & 1) != 0;
                }
                break;
            }
            // A name with no matching case falls back to the help text.
            default:
                sendHelp(sender);
                break;
        }
        return cipherParams[indexTable[1]] != 0;
    }
}
