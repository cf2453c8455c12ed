/*
 * Handles a player's party command by choosing one branch from the first argument and running it
 * against the plugin's managers. Those branches show help, invite a player, leave a party, hand
 * leadership to a member, remove a member, accept an invitation or disband a party. Each branch
 * follows the same path: read the sender's profile for its language, check party state through the
 * party manager, change that state, then message the players involved, each in the language from
 * their own profile. Some branches also fire a Bukkit party event. Every literal, index and return
 * flag is read from static tables that the static initializer fills before any command can run.
 */
package com.privinex.hbedwars.commands;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.api.events.party.BedWarsPartyDestroyEvent;
import com.privinex.hbedwars.api.events.party.BedWarsPartyInviteEvent;
import com.privinex.hbedwars.api.events.party.BedWarsPartyLeaveEvent;
import com.privinex.hbedwars.custom.party.Party;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * One instance serves every invocation. It holds no per-call state, so all the data a branch uses
 * comes from the plugin's managers or from the shared static tables.
 */
public class PartyCommand implements CommandExecutor {

    /**
     * Gives access to the game manager (profiles by UUID), the language manager and the party
     * manager. Each branch reads these freshly on every call rather than caching them.
     */
    private final BedWars plugin;

    public PartyCommand(BedWars plugin) {
        this.plugin = plugin;
    }

    /**
     * Tests the subcommands in order, and the first branch whose name matches runs and returns.
     * Every handled path, including refusals, returns the flag stored at derivedInts[intTable[1]].
     * Only the unmatched fall-through at the end returns derivedInts[intTable[0]] instead.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The sender-type test has to stay ahead of the cast on the next step, which throws
        // ClassCastException for any sender that is not a Player, such as the console.
        if (isTrue(isNot(sender instanceof Player ? 1 : 0) ? 1 : 0)) {
            return derivedInts[intTable[1]] != 0;
        }

        Player player = (Player) sender;
        // The sender's profile is looked up by UUID, and its language setting picks the Language
        // used for every message sent back to the sender in this call.
        HData profile = plugin.getGameManager().getData(player.getUniqueId());
        Language language = plugin.getLanguageManager().getLanguage(profile.getLanguage());

        // The argument count is checked before any element of args is read. Too few arguments
        // sends the help text instead of falling into a branch.
        if (isTrue(lessThan(args.length, derivedInts[intTable[1]]) ? 1 : 0)) {
            // Messages with nothing to substitute still pass a placeholder array, sized from the
            // derived table rather than left null.
            language.send(player, LanguageProvider.PARTY_HELP, new String[derivedInts[intTable[0]]]);
            return derivedInts[intTable[1]] != 0;
        }

        // The first argument is compared case-insensitively with a decoded name from strings. This
        // match leads to the same help message as the short-argument case above.
        if (isTrue(toBoolean(args[derivedInts[intTable[0]]]
                .equalsIgnoreCase(strings[derivedInts[intTable[0]]]) ? 1 : 0) ? 1 : 0)) {
            language.send(player, LanguageProvider.PARTY_HELP, new String[derivedInts[intTable[0]]]);
            return derivedInts[intTable[1]] != 0;
        }

        // This branch invites a named online player into the sender's party, creating the party
        // first if the sender has none.
        if (isTrue(toBoolean(args[derivedInts[intTable[0]]]
                .equalsIgnoreCase(strings[derivedInts[intTable[1]]]) ? 1 : 0) ? 1 : 0)) {
            // A target name is required. Without it, the sender gets a red usage line built from
            // two decoded fragments placed around the label the player actually typed, so aliases
            // show correctly.
            if (isTrue(lessThan(args.length, derivedInts[intTable[2]]) ? 1 : 0)) {
                player.sendMessage(ChatColor.RED + strings[derivedInts[intTable[2]]] + label
                        + strings[derivedInts[intTable[10]]]);
                return derivedInts[intTable[1]] != 0;
            }

            // Online players are scanned linearly with a case-insensitive name comparison. The
            // first match ends the loop, and the target stays null if nobody matches.
            Player target = null;
            for (Player other : Bukkit.getOnlinePlayers()) {
                if (isTrue(toBoolean(other.getName().equalsIgnoreCase(args[derivedInts[intTable[1]]]) ? 1 : 0)
                        ? 1 : 0)) {
                    target = other;
                    break;
                }
            }

            // A null target means no online player had that name, so the branch stops before any
            // party state changes.
            if (isTrue(isMissing(target) ? 1 : 0)) {
                language.send(player, LanguageProvider.PARTY_NO_ONLINE, new String[derivedInts[intTable[0]]]);
                return derivedInts[intTable[1]] != 0;
            }

            // Inviting yourself ends the branch silently, with no message and no state change.
            if (isTrue(toBoolean(player.equals(target) ? 1 : 0) ? 1 : 0)) {
                return derivedInts[intTable[1]] != 0;
            }

            // An earlier invitation from this sender to the target blocks a new one only while it
            // is still valid. An expired invitation falls through, so the invite is sent again.
            if (isTrue(toBoolean(plugin.getPartyManager().hasInvitedFrom(target, player.getName()) ? 1 : 0)
                    ? 1 : 0)) {
                Party invi = plugin.getPartyManager().getPartyInvited(target, player.getName());
                if (isTrue(isNot(invi.hasExpired(target) ? 1 : 0) ? 1 : 0)) {
                    language.send(player, LanguageProvider.PARTY_INVITE_ALREADY,
                            new String[derivedInts[intTable[0]]]);
                    return derivedInts[intTable[1]] != 0;
                }
            }

            // A sender who is already in a party may invite only as its leader. A sender with no
            // party gets one created and is told so, which makes the getParty lookup below succeed
            // in both cases.
            if (isTrue(toBoolean(plugin.getPartyManager().hasParty(player) ? 1 : 0) ? 1 : 0)) {
                Party invi = plugin.getPartyManager().getParty(player);
                if (isTrue(isNot(invi.hasLeader(player) ? 1 : 0) ? 1 : 0)) {
                    language.send(player, LanguageProvider.PARTY_ONLY_LEADER, new String[derivedInts[intTable[0]]]);
                    return derivedInts[intTable[1]] != 0;
                }
            } else {
                plugin.getPartyManager().create(player);
                language.send(player, LanguageProvider.PARTY_CREATED, new String[derivedInts[intTable[0]]]);
            }

            // The invitation is recorded on the party before any messages go out. The sender's
            // placeholders hold a decoded token in the first slot and the target's name in the
            // second.
            Party party = plugin.getPartyManager().getParty(player);
            party.invite(target);
            String[] senderPlaceholders = new String[derivedInts[intTable[2]]];
            senderPlaceholders[derivedInts[intTable[0]]] = strings[derivedInts[intTable[11]]];
            senderPlaceholders[derivedInts[intTable[1]]] = target.getName();
            language.send(player, LanguageProvider.PARTY_INVITE_SENDER, senderPlaceholders);

            // The target's language comes from the target's own profile, so the invited player
            // reads the message in their chosen language rather than the sender's.
            Language language2 = plugin.getLanguageManager().getLanguage(plugin.getGameManager().getData(target.getUniqueId()).getLanguage());
            String[] invitedPlaceholders = new String[derivedInts[intTable[2]]];
            invitedPlaceholders[derivedInts[intTable[0]]] = strings[derivedInts[intTable[16]]];
            // The leader's name is read from the party object. On this path that is the sender,
            // who either created the party or passed the leader check.
            invitedPlaceholders[derivedInts[intTable[1]]] = party.getLeader().getName();
            language2.send(target, LanguageProvider.PARTY_INVITE_INVITED, invitedPlaceholders);

            // The invite event fires only after both messages have been sent and the invite is
            // already stored, so listeners see the final state.
            Bukkit.getPluginManager().callEvent(new BedWarsPartyInviteEvent(target, party));
            return derivedInts[intTable[1]] != 0;
        }

        // This branch makes the sender leave their current party.
        if (isTrue(toBoolean(args[derivedInts[intTable[0]]]
                .equalsIgnoreCase(strings[derivedInts[intTable[18]]]) ? 1 : 0) ? 1 : 0)) {
            if (isTrue(isNot(plugin.getPartyManager().hasParty(player) ? 1 : 0) ? 1 : 0)) {
                language.send(player, LanguageProvider.PARTY_NOT_IN_PARTY, new String[derivedInts[intTable[0]]]);
                return derivedInts[intTable[1]] != 0;
            }

            Party party = plugin.getPartyManager().getParty(player);

            // The party leader cannot leave through this branch. They get a red line built around
            // the typed label, and the party is left unchanged.
            if (isTrue(toBoolean(party.hasLeader(player) ? 1 : 0) ? 1 : 0)) {
                player.sendMessage(ChatColor.RED + strings[derivedInts[intTable[22]]] + label
                        + strings[derivedInts[intTable[25]]]);
                return derivedInts[intTable[1]] != 0;
            }

            // Every member is notified in their own language, each with the leaver's name in the
            // second placeholder slot. The leaver is still in the member collection at this point,
            // so they receive the same notice.
            party.getMembers().forEach(pl -> {
                HData profile2 = plugin.getGameManager().getData(pl.getUniqueId());
                Language language2 = plugin.getLanguageManager().getLanguage(profile2.getLanguage());
                String[] placeholders = new String[derivedInts[intTable[2]]];
                placeholders[derivedInts[intTable[0]]] = strings[derivedInts[intTable[3]]];
                placeholders[derivedInts[intTable[1]]] = player.getName();
                language2.send(pl, LanguageProvider.PARTY_LEAVE, placeholders);
            });

            // Removal happens after the notifications, which is why the leaver was included in
            // them. The leave event then fires with the party already updated.
            party.getMembers().remove(player);
            Bukkit.getPluginManager().callEvent(new BedWarsPartyLeaveEvent(player, party));
            return derivedInts[intTable[1]] != 0;
        }

        // This branch hands leadership to another member by rebuilding the party under the
        // target's UUID.
        if (isTrue(toBoolean(args[derivedInts[intTable[0]]]
                .equalsIgnoreCase(strings[derivedInts[intTable[31]]]) ? 1 : 0) ? 1 : 0)) {
            if (isTrue(lessThan(args.length, derivedInts[intTable[2]]) ? 1 : 0)) {
                player.sendMessage(ChatColor.RED + strings[derivedInts[intTable[35]]] + label
                        + strings[derivedInts[intTable[41]]]);
                return derivedInts[intTable[1]] != 0;
            }

            if (isTrue(isNot(plugin.getPartyManager().hasParty(player) ? 1 : 0) ? 1 : 0)) {
                language.send(player, LanguageProvider.PARTY_NOT_IN_PARTY, new String[derivedInts[intTable[0]]]);
                return derivedInts[intTable[1]] != 0;
            }

            Party party = plugin.getPartyManager().getParty(player);

            if (isTrue(isNot(party.hasLeader(player) ? 1 : 0) ? 1 : 0)) {
                language.send(player, LanguageProvider.PARTY_ONLY_LEADER, new String[derivedInts[intTable[0]]]);
                return derivedInts[intTable[1]] != 0;
            }

            // Naming yourself as the new leader ends the branch silently. The check compares the
            // typed name with the sender's name before any player lookup.
            if (isTrue(toBoolean(player.getName().equalsIgnoreCase(args[derivedInts[intTable[1]]]) ? 1 : 0) ? 1 : 0)) {
                return derivedInts[intTable[1]] != 0;
            }

            Player target = null;
            // This is the same first-match, case-insensitive scan of online players as in the
            // invite branch, written with continue instead of a nested assignment.
            for (Player pl1 : Bukkit.getOnlinePlayers()) {
                if (!isTrue(toBoolean(pl1.getName().equalsIgnoreCase(args[derivedInts[intTable[1]]]) ? 1 : 0)
                        ? 1 : 0)) {
                    continue;
                }

                target = pl1;
                break;
            }

            if (isTrue(isMissing(target) ? 1 : 0)) {
                language.send(player, LanguageProvider.PARTY_NO_ONLINE, new String[derivedInts[intTable[0]]]);
                return derivedInts[intTable[1]] != 0;
            }

            // The target must already be in the current party's member collection. Otherwise the
            // sender is told so and nothing is rebuilt.
            if (isTrue(isNot(party.getMembers().contains(target) ? 1 : 0) ? 1 : 0)) {
                language.send(player, LanguageProvider.PARTY_PROMOTE_NO_IN_PARTY,
                        new String[derivedInts[intTable[0]]]);
                return derivedInts[intTable[1]] != 0;
            }

            // The old party is deleted first, then a new Party led by the target is stored in the
            // parties map under the target's UUID. Members and pending invitations are copied from
            // the old party object, which is still held locally and stays readable after deletion.
            plugin.getPartyManager().delete(player);
            plugin.getPartyManager().getParties().put(target.getUniqueId(), new Party(plugin, target));
            plugin.getPartyManager().getParty(target).getMembers().addAll(party.getMembers());
            plugin.getPartyManager().getParty(target).getInvited().putAll(party.getInvited());

            // The sender and the new leader get different messages. Only the sender's message
            // names the target, and the target's message is sent in the target's own language.
            String[] placeholders = new String[derivedInts[intTable[2]]];
            placeholders[derivedInts[intTable[0]]] = strings[derivedInts[intTable[44]]];
            placeholders[derivedInts[intTable[1]]] = target.getName();
            language.send(player, LanguageProvider.PARTY_PROMOTE_SENDER, placeholders);
            Language language2 = plugin.getLanguageManager().getLanguage(plugin.getGameManager().getData(target.getUniqueId()).getLanguage());
            language2.send(target, LanguageProvider.PARTY_PROMOTE_PROMOTED, new String[derivedInts[intTable[0]]]);

            return derivedInts[intTable[1]] != 0;
        }

        // This branch lets the party leader remove a named online player from the party.
        if (isTrue(toBoolean(args[derivedInts[intTable[0]]]
                .equalsIgnoreCase(strings[derivedInts[intTable[46]]]) ? 1 : 0) ? 1 : 0)) {
            if (isTrue(lessThan(args.length, derivedInts[intTable[2]]) ? 1 : 0)) {
                player.sendMessage(ChatColor.RED + strings[derivedInts[intTable[49]]] + label
                        + strings[derivedInts[intTable[45]]]);
                return derivedInts[intTable[1]] != 0;
            }

            if (isTrue(isNot(plugin.getPartyManager().hasParty(player) ? 1 : 0) ? 1 : 0)) {
                language.send(player, LanguageProvider.PARTY_NOT_IN_PARTY, new String[derivedInts[intTable[0]]]);
                return derivedInts[intTable[1]] != 0;
            }

            Party party = plugin.getPartyManager().getParty(player);

            if (isTrue(isNot(party.hasLeader(player) ? 1 : 0) ? 1 : 0)) {
                language.send(player, LanguageProvider.PARTY_ONLY_LEADER, new String[derivedInts[intTable[0]]]);
                return derivedInts[intTable[1]] != 0;
            }

            // Naming yourself ends the branch silently before the online scan, in the same way as
            // the leadership branch.
            if (isTrue(toBoolean(player.getName().equalsIgnoreCase(args[derivedInts[intTable[1]]]) ? 1 : 0) ? 1 : 0)) {
                return derivedInts[intTable[1]] != 0;
            }

            Player target = null;
            for (Player pl1 : Bukkit.getOnlinePlayers()) {
                if (!isTrue(toBoolean(pl1.getName().equalsIgnoreCase(args[derivedInts[intTable[1]]]) ? 1 : 0)
                        ? 1 : 0)) {
                    continue;
                }

                target = pl1;
                break;
            }

            if (isTrue(isMissing(target) ? 1 : 0)) {
                language.send(player, LanguageProvider.PARTY_NO_ONLINE, new String[derivedInts[intTable[0]]]);
                return derivedInts[intTable[1]] != 0;
            }

            // The target is taken out of the member collection, then the leader gets a message
            // naming the target and the target gets a removal notice in their own language.
            party.getMembers().remove(target);
            String[] placeholders = new String[derivedInts[intTable[2]]];
            placeholders[derivedInts[intTable[0]]] = strings[derivedInts[intTable[59]]];
            placeholders[derivedInts[intTable[1]]] = target.getName();
            language.send(player, LanguageProvider.PARTY_LEAVE_SENDER, placeholders);
            Language language2 = plugin.getLanguageManager().getLanguage(plugin.getGameManager().getData(target.getUniqueId()).getLanguage());
            language2.send(target, LanguageProvider.PARTY_LEAVE_REMOVED, new String[derivedInts[intTable[0]]]);

            return derivedInts[intTable[1]] != 0;
        }

        // This branch accepts an invitation. The second argument names the player whose party sent
        // it.
        if (isTrue(toBoolean(args[derivedInts[intTable[0]]]
                .equalsIgnoreCase(strings[derivedInts[intTable[60]]]) ? 1 : 0) ? 1 : 0)) {
            if (isTrue(lessThan(args.length, derivedInts[intTable[2]]) ? 1 : 0)) {
                player.sendMessage(ChatColor.RED + strings[derivedInts[intTable[39]]] + label
                        + strings[derivedInts[intTable[17]]]);
                return derivedInts[intTable[1]] != 0;
            }

            // The invitation is looked up by the typed name alone, so the inviting player does not
            // need to be online for this check.
            if (isTrue(isNot(plugin.getPartyManager().hasInvitedFrom(player, args[derivedInts[intTable[1]]]) ? 1 : 0)
                    ? 1 : 0)) {
                language.send(player, LanguageProvider.PARTY_INVITE_NO_INVITATION,
                        new String[derivedInts[intTable[0]]]);
                return derivedInts[intTable[1]] != 0;
            }

            Party party = plugin.getPartyManager().getPartyInvited(player, args[derivedInts[intTable[1]]]);

            // An expired invitation is refused before the party-membership check, so a stale
            // invite is reported as expired even when the player is already in a party.
            if (isTrue(toBoolean(party.hasExpired(player) ? 1 : 0) ? 1 : 0)) {
                language.send(player, LanguageProvider.PARTY_INVITE_EXPIRED, new String[derivedInts[intTable[0]]]);
                return derivedInts[intTable[1]] != 0;
            }

            if (isTrue(toBoolean(plugin.getPartyManager().hasParty(player) ? 1 : 0) ? 1 : 0)) {
                language.send(player, LanguageProvider.PARTY_ALREADY_IN_PARTY, new String[derivedInts[intTable[0]]]);
                return derivedInts[intTable[1]] != 0;
            }

            // The player is moved from the invited map into the members. Every member, including
            // the newcomer just added, is then told about the join in their own language.
            party.getInvited().remove(player);
            party.getMembers().add(player);

            party.getMembers().forEach(pl -> {
                HData profile4 = plugin.getGameManager().getData(pl.getUniqueId());
                Language language1 = plugin.getLanguageManager().getLanguage(profile4.getLanguage());
                String[] placeholders = new String[derivedInts[intTable[2]]];
                placeholders[derivedInts[intTable[0]]] = strings[derivedInts[intTable[71]]];
                placeholders[derivedInts[intTable[1]]] = player.getName();
                language1.send(pl, LanguageProvider.PARTY_INVITE_JOIN, placeholders);
            });

            return derivedInts[intTable[1]] != 0;
        }

        // This branch disbands the sender's party, and only its leader may do so.
        if (isTrue(toBoolean(args[derivedInts[intTable[0]]]
                .equalsIgnoreCase(strings[derivedInts[intTable[66]]]) ? 1 : 0) ? 1 : 0)) {
            if (isTrue(isNot(plugin.getPartyManager().hasParty(player) ? 1 : 0) ? 1 : 0)) {
                language.send(player, LanguageProvider.PARTY_NOT_IN_PARTY, new String[derivedInts[intTable[0]]]);
                return derivedInts[intTable[1]] != 0;
            }

            Party party = plugin.getPartyManager().getParty(player);
            if (isTrue(isNot(party.hasLeader(player) ? 1 : 0) ? 1 : 0)) {
                language.send(player, LanguageProvider.PARTY_ONLY_LEADER, new String[derivedInts[intTable[0]]]);
                return derivedInts[intTable[1]] != 0;
            }

            // The party is removed from the parties map by the leader's UUID. The destroy event
            // still receives the removed Party object, so listeners can inspect its members.
            plugin.getPartyManager().getParties().remove(player.getUniqueId());
            Bukkit.getPluginManager().callEvent(new BedWarsPartyDestroyEvent(party));
            language.send(player, LanguageProvider.PARTY_DISBAND, new String[derivedInts[intTable[0]]]);
            return derivedInts[intTable[1]] != 0;
        }

        // No subcommand name matched. The sender gets a red usage line around the typed label, and
        // the method returns a different table entry from every other exit.
        player.sendMessage(ChatColor.RED + strings[derivedInts[intTable[8]]] + label
                + strings[derivedInts[intTable[5]]]);
        return derivedInts[intTable[0]] != 0;
    }

    /**
     * Holds constant integers that are used only as indices into the other tables and as operands
     * for initDerivedInts. It must be filled before any other table.
     */
    private static int[] intTable;

    /**
     * Holds the integers onCommand uses for argument indices, array sizes and return flags. Some
     * entries are computed from intTable and others from the lengths of entries in
     * encryptedStrings.
     */
    private static int[] derivedInts;

    /**
     * Holds first-stage decoded text: algorithm names read by the decoder helpers, plus the paired
     * inputs and keys that initStrings decodes again.
     */
    private static String[] encryptedStrings;

    /**
     * Holds the final subcommand names, message fragments and placeholder tokens read by
     * onCommand. Its slots are addressed only through derivedInts, never directly through
     * intTable.
     */
    private static String[] strings;

    // Builds the constant tables and decodes the command strings, in this order.
    static {
        // The order is required. Every later step indexes through intTable, initDerivedInts reads
        // the lengths of encryptedStrings entries, and initStrings needs both tables because its
        // decoders read them.
        initIntTable();
        initEncryptedStrings();
        initDerivedInts();
        initStrings();
    }

    /**
     * Fills 155 slots with constant expressions. In Java, + and - bind tighter than ^, and & binds
     * tighter than ^. So an entry written as a sum, then ^, then a sum XORs the two finished sums.
     * An entry written as x ^ y ^ (p) & ~(q) applies the & before the XORs.
     */
    private static void initIntTable() {
        intTable = new int[155];
        intTable[0] = " ".length();
        intTable[1] = (0x78 ^ 0x51) & ~(0x6a ^ 0x43);
        intTable[2] = "  ".length();
        intTable[3] = 0x4d ^ 0x55;
        intTable[4] = 117 + 88 - 180 + 125 ^ 49 + 83 - 34 + 42;
        intTable[5] = 0x94 ^ 0x8e ^ (0x1b ^ 0x17);
        intTable[6] = 0xbf ^ 0x97;
        intTable[7] = 0x84 ^ 0xaf;
        intTable[8] = 0x9e ^ 0x8b;
        intTable[9] = -" ".length();
        intTable[10] = "   ".length();
        intTable[11] = 0x5f ^ 0x5b ^ (0xd5 ^ 0xb6) & ~(0xed ^ 0x8e);
        intTable[12] = 136 + 139 - 163 + 118 ^ 53 + 83 - 2 + 43;
        intTable[13] = 0x2f ^ 0x59;
        intTable[14] = 0xee ^ 0xa2;
        intTable[15] = 178 + 184 - 238 + 79 ^ 111 + 52 - 125 + 124;
        intTable[16] = 0x3c ^ 0x6c ^ (0x10 ^ 0x45);
        intTable[17] = 0xde ^ 0xb3 ^ (0x1c ^ 0x62);
        intTable[18] = 0x28 ^ 0x2e;
        intTable[19] = 0x1d ^ 0x38 ^ (4 ^ 0x49);
        intTable[20] = 216 + 43 - 96 + 76;
        intTable[21] = 153 + 113 - 122 + 26;
        intTable[22] = 0xe2 ^ 0xb4 ^ (0x1e ^ 0x4f);
        intTable[23] = 0x1a ^ 0x46;
        intTable[24] = 0x7e ^ 0x25;
        intTable[25] = 0x80 ^ 0x88;
        intTable[26] = 0xc9 ^ 0x80;
        intTable[27] = 121 + 49 - 122 + 88;
        intTable[28] = 0x7d ^ 0x72 ^ (0x52 ^ 0x46);
        intTable[29] = 0xc1 ^ 0xac ^ (0x75 ^ 0x27);
        intTable[30] = 0xd1 ^ 0x94;
        intTable[31] = 3 ^ 0x69 ^ (0xe ^ 0x6d);
        intTable[32] = 0x3a ^ 0x5d ^ (0x72 ^ 0x33);
        intTable[33] = 0xd8 ^ 0xbc ^ (0xfa ^ 0xa3);
        intTable[34] = 4 + 129 - -15 + 9 + (0x1a ^ 0x53) - (79 + 18 - -49 + 42) + (50 + 31 - 33 + 94);
        intTable[35] = 0x71 ^ 0x7b;
        intTable[36] = 82 + 97 - 52 + 23;
        intTable[37] = 45 + 10 - -75 + 56 ^ 76 + 193 - 144 + 71;
        intTable[38] = 54 + 51 - 24 + 66;
        intTable[39] = 119 + 9 - -43 + 7 ^ 55 + 41 - 95 + 159;
        intTable[40] = 0xe2 ^ 0xc3;
        intTable[41] = 0x5a ^ 0x51;
        intTable[42] = 0x83 ^ 0x87 ^ (0x32 ^ 0x72);
        intTable[43] = 0x1d ^ 0x52;
        intTable[44] = 0x67 ^ 0x6b;
        intTable[45] = 0x4a ^ 0x45;
        intTable[46] = 0x7f ^ 0x72;
        intTable[47] = (0xdd ^ 0xa7) + (0x80 ^ 0xaa) - (0x6e ^ 0x41) + (0xd4 ^ 0x9e);
        intTable[48] = 78 + 86 - 111 + 125;
        intTable[49] = 2 ^ 0xc;
        intTable[50] = 0xac ^ 0x99;
        intTable[51] = 0x18 ^ 0x46;
        intTable[52] = 0xdd ^ 0xa4;
        intTable[53] = 0x22 ^ 0x3e ^ (0x57 ^ 0x17) & ~(0xdf ^ 0x9f);
        intTable[54] = 0xaf ^ 0x86;
        intTable[55] = 0xea ^ 0x9c ^ "  ".length();
        intTable[56] = 0xdd ^ 0xbc;
        intTable[57] = 215 + 236 - 401 + 192 ^ 104 + 94 - 40 + 0;
        intTable[58] = 0xe5 ^ 0xa3 ^ (0x7f ^ 0x7b);
        intTable[59] = 11 + 120 - -16 + 0 ^ 5 + 69 - 21 + 78;
        intTable[60] = 15 + 47 - -13 + 110 ^ 84 + 31 - 26 + 79;
        intTable[61] = 0x84 ^ 0xc6 ^ (0xb3 ^ 0xbb);
        intTable[62] = (0x1e ^ 0x5e) + (0x1f ^ 0x35) - (0x6e ^ 0x3e) + (18 + 114 - 33 + 39);
        intTable[63] = 80 + 48 - 46 + 46;
        intTable[64] = 0x8a ^ 0x95;
        intTable[65] = 0xcb ^ 0xa8 ^ (0x35 ^ 0xc);
        intTable[66] = 0xab ^ 0xbf;
        intTable[67] = 20 + 109 - 100 + 147;
        intTable[68] = (0x36 ^ 0x76) + (119 + 71 - 38 + 0) - (11 + 51 - -54 + 97) + (80 + 151 - 59 + 14);
        intTable[69] = (0xd9 ^ 0xa2) + (101 + 90 - 105 + 63) - (149 + 170 - 200 + 81) + (0xf0 ^ 0x90);
        intTable[70] = 0xaa ^ 0xa5 ^ (6 ^ 0x49);
        intTable[71] = 2 ^ 9 ^ (0xa5 ^ 0xb9);
        intTable[72] = 0xe ^ 0x3a ^ (0xc8 ^ 0x9e);
        intTable[73] = 8 + 162 - 48 + 77;
        intTable[74] = 0xff ^ 0x81 ^ (0xdb ^ 0xbc);
        intTable[75] = 0x32 ^ 3;
        intTable[76] = 200 + 93 - 104 + 47;
        intTable[77] = (0x29 ^ 0x3e) + (143 + 43 - 180 + 153) - (0xc7 ^ 0x92) + (0x32 ^ 0x7c);
        intTable[78] = 11 + 43 - -13 + 77;
        intTable[79] = (0x53 ^ 1) + (0xd1 ^ 0x86) - (49 + 124 - 141 + 126) + (0x2b ^ 0x55);
        intTable[80] = 0x65 ^ 0x4c ^ (0xe9 ^ 0xab);
        intTable[81] = 0x3a ^ 2;
        intTable[82] = 30 + 195 - 51 + 66 ^ 62 + 179 - 122 + 64;
        intTable[83] = 67 + 161 - 189 + 155 ^ 124 + 111 - 188 + 110;
        intTable[84] = (0x2c ^ 0x20) + (0x62 ^ 0x33) - "  ".length() + (0xb ^ 0x50);
        intTable[85] = 0x5e ^ 0xf ^ (0xd2 ^ 0xbf);
        intTable[86] = 0x68 ^ 0x4d;
        intTable[87] = 0xc ^ 0x4d;
        intTable[88] = 139 + 149 - 185 + 143 ^ 112 + 41 - 31 + 13;
        intTable[89] = 0x19 ^ 0x3a ^ (0x1f ^ 0xf);
        intTable[90] = 0xab ^ 0x8f;
        intTable[91] = 10 + 57 - 42 + 107 ^ 42 + 35 - 50 + 126;
        intTable[92] = 0x5c ^ 0x6c;
        intTable[93] = 136 + 62 - 106 + 69 ^ 131 + 28 - 34 + 16;
        intTable[94] = 103 + 44 - 142 + 208;
        intTable[95] = 29 + 0 - -89 + 12 + (0xd5 ^ 0xa6) - (175 + 110 - 284 + 185) + (0xe4 ^ 0x87);
        intTable[96] = (0x5a ^ 0x38) + (59 + 105 - 18 + 60) - (0xe0 ^ 0x82) + "   ".length();
        intTable[97] = 144 + 147 - 161 + 67;
        intTable[98] = 0xa9 ^ 0xc4 ^ (0xcc ^ 0x86);
        intTable[99] = 0xa1 ^ 0x82;
        intTable[100] = 141 + 101 - 236 + 212;
        intTable[101] = 38 + 94 - 72 + 92;
        intTable[102] = 0x6c ^ 0x62 ^ (0x21 ^ 5);
        intTable[103] = (0x35 ^ 0xc) + (0x25 ^ 0x54) - (0xf6 ^ 0xc0) + (0x4e ^ 0xd);
        intTable[104] = 97 + 117 - 192 + 110;
        intTable[105] = 134 + 111 - 106 + 70 ^ 60 + 16 - -78 + 28;
        intTable[106] = (0xea ^ 0xa5) + (0xa8 ^ 0x87) - -(0xbd ^ 0xae) + "   ".length();
        intTable[107] = 0xd1 ^ 0x88;
        intTable[108] = 0x5a ^ 0xe;
        intTable[109] = 0xe9 ^ 0x9a;
        intTable[110] = 45 + 30 - -15 + 71;
        intTable[111] = 138 + 155 - 184 + 50;
        intTable[112] = 0x26 ^ 0x77;
        intTable[113] = 0x2a ^ 0x52 ^ (0xa1 ^ 0x81);
        intTable[114] = 0xc7 ^ 0x92;
        intTable[115] = 0x49 ^ 0x7a ^ (0x3e ^ 0x4e);
        intTable[116] = 0xba ^ 0xc6;
        intTable[117] = 7 + 42 - 28 + 132 + (0x88 ^ 0xbb) - (69 + 79 - 24 + 60) + (57 + 59 - -7 + 28);
        intTable[118] = 0x74 ^ 0x24;
        intTable[119] = 102 + 157 - 180 + 87;
        intTable[120] = 59 + 132 - 187 + 170 ^ 12 + 16 - -97 + 71;
        intTable[121] = (0x7d ^ 0x21) + (0x34 ^ 0x54) - -(0x81 ^ 0x9f) + (0xe5 ^ 0xc0);
        intTable[122] = (0xc6 ^ 0xa7) + (0x21 ^ 0xa) - (0x60 ^ 9) + (136 + 107 - 188 + 84);
        intTable[123] = 91 + 71 - 130 + 149 + (103 + 49 - 87 + 80) - (195 + 93 - 231 + 190) + (0x2d ^ 0x5f);
        intTable[124] = 178 + 47 - 35 + 43 ^ 104 + 95 - 155 + 142;
        intTable[125] = 110 + 183 - 139 + 32;
        intTable[126] = (0x29 ^ 0x14) + (0xf8 ^ 0xb8) - (0x28 ^ 0x3a) + (0x96 ^ 0x81);
        intTable[127] = (0xa0 ^ 0x9f) + (0x1c ^ 0x5b) - (0xa ^ 0x57) + (46 + 127 - 83 + 49);
        intTable[128] = (0x5b ^ 0x2f) + (0x1e ^ 6) - (0xe8 ^ 0xb8) + (0x3f ^ 0x6d);
        intTable[129] = 104 + 5 - 56 + 194;
        intTable[130] = (0xcc ^ 0x94) + (0xdb ^ 0xa5) - (0x5e ^ 0x76) + (0x6b ^ 0x7f);
        intTable[131] = 0xd5 ^ 0xa3 ^ (0x57 ^ 0x3f);
        intTable[132] = 87 + 0 - 31 + 123;
        intTable[133] = (0x7e ^ 0x73) + (36 + 34 - -34 + 25) - (0x8b ^ 0xa1) + (0xc ^ 0x2e);
        intTable[134] = 49 + 114 - 114 + 132;
        intTable[135] = 0x95 ^ 0xb5;
        intTable[136] = 0x3c ^ 0x37 ^ (0xd ^ 0x24);
        intTable[137] = 0x25 ^ 8;
        intTable[138] = 0x40 ^ 0x6e;
        intTable[139] = 61 + 176 - 168 + 116 ^ 122 + 96 - 82 + 14;
        intTable[140] = 0x7f ^ 0x4d;
        intTable[141] = 90 + 76 - 149 + 144 ^ 112 + 136 - 150 + 51;
        intTable[142] = 0x70 ^ 0x61 ^ (0x8d ^ 0xaa);
        intTable[143] = 0x94 ^ 0xa3;
        intTable[144] = 0x58 ^ 9 ^ (0xac ^ 0xc4);
        intTable[145] = 0x7f ^ 0x29 ^ (0xd5 ^ 0xb9);
        intTable[146] = 178 + 87 - 217 + 141 ^ 87 + 55 - 137 + 129;
        intTable[147] = 0x5f ^ 0x61;
        intTable[148] = 0xfa ^ 0xbc;
        intTable[149] = 0xaf ^ 0xc0 ^ (0x70 ^ 0x57);
        intTable[150] = 93 + 105 - 38 + 32 ^ 70 + 127 - 104 + 46;
        intTable[151] = 0x55 ^ 0x70 ^ (0x16 ^ 0x7e);
        intTable[152] = 0xdd ^ 0x93;
        intTable[153] = 0x8b ^ 0x9d ^ (0x10 ^ 0x54);
        intTable[154] = 0xf9 ^ 0xaf;
    }

    /**
     * Sizes the array from intTable[12] and fills the listed slots through three decoders. Only
     * decryptDes, decryptDesEmpty and xorDecode appear here, because those depend on intTable
     * alone. The other two decoders read this array and derivedInts, which are not ready yet.
     */
    private static void initEncryptedStrings() {
        encryptedStrings = new String[intTable[12]];
        encryptedStrings[intTable[1]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[0]] = decryptDes("", "");
        encryptedStrings[intTable[2]] = xorDecode("", "");
        encryptedStrings[intTable[10]] = decryptDes("", "");
        encryptedStrings[intTable[11]] = decryptDes("", "");
        encryptedStrings[intTable[16]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[18]] = decryptDes("", "");
        encryptedStrings[intTable[22]] = xorDecode("", "");
        encryptedStrings[intTable[25]] = decryptDes("", "");
        encryptedStrings[intTable[31]] = xorDecode("", "");
        encryptedStrings[intTable[35]] = xorDecode("", "");
        encryptedStrings[intTable[41]] = decryptDes("", "");
        encryptedStrings[intTable[44]] = decryptDes("", "");
        encryptedStrings[intTable[46]] = xorDecode("", "");
        encryptedStrings[intTable[49]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[45]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[59]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[60]] = decryptDes("", "");
        encryptedStrings[intTable[39]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[17]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[66]] = decryptDes("", "");
        encryptedStrings[intTable[8]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[5]] = xorDecode("", "");
        encryptedStrings[intTable[71]] = decryptDes("", "");
        encryptedStrings[intTable[3]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[74]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[4]] = xorDecode("", "");
        encryptedStrings[intTable[28]] = xorDecode("", "");
        encryptedStrings[intTable[53]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[91]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[131]] = xorDecode("", "");
        encryptedStrings[intTable[64]] = xorDecode("", "");
        encryptedStrings[intTable[135]] = xorDecode("", "");
        encryptedStrings[intTable[40]] = decryptDes("", "");
        encryptedStrings[intTable[136]] = decryptDes("", "");
        encryptedStrings[intTable[99]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[90]] = xorDecode("", "");
        encryptedStrings[intTable[86]] = xorDecode("", "");
        encryptedStrings[intTable[32]] = xorDecode("", "");
        encryptedStrings[intTable[98]] = decryptDes("", "");
        encryptedStrings[intTable[6]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[54]] = decryptDes("", "");
        encryptedStrings[intTable[102]] = xorDecode("", "");
        encryptedStrings[intTable[7]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[93]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[137]] = xorDecode("", "");
        encryptedStrings[intTable[138]] = xorDecode("", "");
        encryptedStrings[intTable[139]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[92]] = xorDecode("", "");
        encryptedStrings[intTable[75]] = decryptDes("", "");
        encryptedStrings[intTable[140]] = decryptDes("", "");
        encryptedStrings[intTable[89]] = decryptDes("", "");
        encryptedStrings[intTable[141]] = xorDecode("", "");
        encryptedStrings[intTable[50]] = xorDecode("", "");
        encryptedStrings[intTable[142]] = xorDecode("", "");
        encryptedStrings[intTable[143]] = xorDecode("", "");
        encryptedStrings[intTable[81]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[144]] = decryptDesEmpty("",
                "");
        encryptedStrings[intTable[145]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[146]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[85]] = xorDecode("", "");
        encryptedStrings[intTable[33]] = xorDecode("", "");
        encryptedStrings[intTable[147]] = xorDecode("", "");
        encryptedStrings[intTable[29]] = decryptDes("", "");
        encryptedStrings[intTable[70]] = decryptDes("", "");
        encryptedStrings[intTable[87]] = decryptDes("",
                "");
        encryptedStrings[intTable[58]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[115]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[42]] = decryptDes("", "");
        encryptedStrings[intTable[30]] = xorDecode("", "");
        encryptedStrings[intTable[148]] = xorDecode("", "");
        encryptedStrings[intTable[82]] = xorDecode("", "");
        encryptedStrings[intTable[149]] = decryptDes("", "");
        encryptedStrings[intTable[26]] = decryptDesEmpty("",
                "");
        encryptedStrings[intTable[61]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[150]] = decryptDes("", "");
        encryptedStrings[intTable[14]] = xorDecode("", "");
        encryptedStrings[intTable[151]] = xorDecode("", "");
        encryptedStrings[intTable[152]] = decryptDesEmpty("", "");
        encryptedStrings[intTable[43]] = xorDecode("", "");
        encryptedStrings[intTable[118]] = xorDecode("", "");
        encryptedStrings[intTable[112]] = xorDecode("", "");
        encryptedStrings[intTable[153]] = xorDecode("", "");
        encryptedStrings[intTable[124]] = decryptDes("", "");
        encryptedStrings[intTable[108]] = xorDecode("", "");
        encryptedStrings[intTable[114]] = xorDecode("", "");
        encryptedStrings[intTable[154]] = xorDecode("", "");
    }

    // Some entries are lengths of decoded strings.
    private static void initDerivedInts() {
        derivedInts = new int[intTable[4]];
        // Reading a length requires that decode to have returned a string. If it returned null
        // after a caught exception, length() throws NullPointerException here, and the class fails
        // to initialize with ExceptionInInitializerError.
        derivedInts[intTable[1]] = encryptedStrings[intTable[1]].length();
        // The parentheses fix the order here. The two XOR groups are evaluated first, then
        // combined with &.
        derivedInts[intTable[0]] = (intTable[5] ^ intTable[6])
                & (intTable[7] ^ intTable[8] ^ intTable[9]);
        derivedInts[intTable[2]] = encryptedStrings[intTable[0]].length();
        derivedInts[intTable[10]] = encryptedStrings[intTable[2]].length();
        derivedInts[intTable[11]] = intTable[12] ^ intTable[13] ^ (intTable[14] ^ intTable[15]);
        derivedInts[intTable[16]] = intTable[17] ^ intTable[5];
        derivedInts[intTable[18]] = intTable[19] ^ intTable[7] ^ (intTable[20] ^ intTable[21]);
        derivedInts[intTable[22]] = intTable[23] ^ intTable[24];
        // Since + and - bind tighter than ^, each side is summed left to right in full before the
        // two totals are XORed together.
        derivedInts[intTable[25]] = intTable[6] + intTable[24] - intTable[7] + intTable[26]
                ^ intTable[27] + intTable[28] - intTable[29] + intTable[30];
        derivedInts[intTable[31]] = intTable[32] ^ intTable[33] ^ (intTable[34] ^ intTable[21]);
        derivedInts[intTable[35]] = intTable[36] + intTable[37] - intTable[38] + intTable[4]
                ^ intTable[30] + intTable[39] - intTable[40] + intTable[24];
        derivedInts[intTable[41]] = intTable[42] ^ intTable[43];
        derivedInts[intTable[44]] = intTable[45] ^ intTable[10];
        derivedInts[intTable[46]] = intTable[47] ^ intTable[48];
        derivedInts[intTable[49]] = intTable[50] ^ intTable[51] ^ (intTable[52] ^ intTable[53]);
        derivedInts[intTable[45]] = intTable[54] + intTable[55] - intTable[56] + intTable[57]
                ^ intTable[50] + intTable[58] - intTable[53] + intTable[14];
        derivedInts[intTable[59]] = intTable[60] ^ intTable[0];
        derivedInts[intTable[60]] = intTable[61] ^ intTable[24];
        derivedInts[intTable[39]] = intTable[62] ^ intTable[63] ^ (intTable[54] ^ intTable[64]);
        derivedInts[intTable[17]] = intTable[26] ^ intTable[65];
        derivedInts[intTable[66]] = intTable[67] ^ intTable[62];
        derivedInts[intTable[8]] = intTable[68] ^ intTable[69];
        derivedInts[intTable[5]] = intTable[30] ^ intTable[3] ^ (intTable[70] ^ intTable[41]);
        derivedInts[intTable[71]] = intTable[72] ^ intTable[46] ^ (intTable[47] ^ intTable[73]);
        derivedInts[intTable[3]] = intTable[59] ^ intTable[25];
        derivedInts[intTable[74]] = intTable[75] ^ intTable[6];
    }

    private static void initStrings() {
        // The array size comes from derivedInts. Each slot is filled by pairing two
        // encryptedStrings entries, the first as the encoded input and the second as the key,
        // through one of three decoders that all depend on the tables built earlier.
        strings = new String[derivedInts[intTable[74]]];
        strings[derivedInts[intTable[0]]] = decryptDesWithKey(encryptedStrings[intTable[99]], encryptedStrings[intTable[90]]);
        strings[derivedInts[intTable[1]]] = xorDecodeLate(encryptedStrings[intTable[86]], encryptedStrings[intTable[32]]);
        strings[derivedInts[intTable[2]]] = decryptDesPlain(encryptedStrings[intTable[98]], encryptedStrings[intTable[6]]);
        strings[derivedInts[intTable[10]]] = xorDecodeLate(encryptedStrings[intTable[54]], encryptedStrings[intTable[102]]);
        strings[derivedInts[intTable[11]]] = decryptDesWithKey(encryptedStrings[intTable[7]], encryptedStrings[intTable[93]]);
        strings[derivedInts[intTable[16]]] = decryptDesPlain(encryptedStrings[intTable[137]], encryptedStrings[intTable[138]]);
        strings[derivedInts[intTable[18]]] = decryptDesWithKey(encryptedStrings[intTable[139]], encryptedStrings[intTable[92]]);
        strings[derivedInts[intTable[22]]] = decryptDesWithKey(encryptedStrings[intTable[75]], encryptedStrings[intTable[140]]);
        strings[derivedInts[intTable[25]]] = xorDecodeLate(encryptedStrings[intTable[89]], encryptedStrings[intTable[141]]);
        strings[derivedInts[intTable[31]]] = decryptDesWithKey(encryptedStrings[intTable[50]], encryptedStrings[intTable[142]]);
        strings[derivedInts[intTable[35]]] = xorDecodeLate(encryptedStrings[intTable[143]], encryptedStrings[intTable[81]]);
        strings[derivedInts[intTable[41]]] = decryptDesWithKey(encryptedStrings[intTable[144]], encryptedStrings[intTable[145]]);
        strings[derivedInts[intTable[44]]] = decryptDesWithKey(encryptedStrings[intTable[146]], encryptedStrings[intTable[85]]);
        strings[derivedInts[intTable[46]]] = decryptDesWithKey(encryptedStrings[intTable[33]], encryptedStrings[intTable[147]]);
        strings[derivedInts[intTable[49]]] = decryptDesWithKey(encryptedStrings[intTable[29]], encryptedStrings[intTable[70]]);
        strings[derivedInts[intTable[45]]] = decryptDesWithKey(encryptedStrings[intTable[87]], encryptedStrings[intTable[58]]);
        strings[derivedInts[intTable[59]]] = decryptDesWithKey(encryptedStrings[intTable[115]], encryptedStrings[intTable[42]]);
        strings[derivedInts[intTable[60]]] = decryptDesPlain(encryptedStrings[intTable[30]], encryptedStrings[intTable[148]]);
        strings[derivedInts[intTable[39]]] = decryptDesPlain(encryptedStrings[intTable[82]], encryptedStrings[intTable[149]]);
        strings[derivedInts[intTable[17]]] = decryptDesPlain(encryptedStrings[intTable[26]], encryptedStrings[intTable[61]]);
        strings[derivedInts[intTable[66]]] = xorDecodeLate(encryptedStrings[intTable[150]], encryptedStrings[intTable[14]]);
        strings[derivedInts[intTable[8]]] = decryptDesWithKey(encryptedStrings[intTable[151]], encryptedStrings[intTable[152]]);
        strings[derivedInts[intTable[5]]] = decryptDesPlain(encryptedStrings[intTable[43]], encryptedStrings[intTable[118]]);
        strings[derivedInts[intTable[71]]] = xorDecodeLate(encryptedStrings[intTable[112]], encryptedStrings[intTable[153]]);
        strings[derivedInts[intTable[3]]] = decryptDesWithKey(encryptedStrings[intTable[124]], encryptedStrings[intTable[108]]);
    }

    /**
     * Hashes the UTF-8 bytes of the key with the named digest. Arrays.copyOf then trims the hash
     * to intTable[25] bytes, or pads it with zero bytes if the hash is shorter, and the result
     * becomes a DES key. The input is Base64-decoded, passed through doFinal in the mode from
     * intTable[2], and read back as UTF-8. Any exception is printed and null is returned.
     */
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), intTable[25]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Follows the same path as decryptDes, except that the full digest output becomes the key
     * without trimming. The key algorithm and cipher names are taken from its own literals.
     */
    private static String decryptDesEmpty(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The digest name, key algorithm and cipher transformation are all read from encryptedStrings,
     * and the key length and cipher mode from derivedInts. So this works only after
     * initEncryptedStrings and initDerivedInts have run, and it is called only from initStrings.
     */
    private static String decryptDesWithKey(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encryptedStrings[intTable[18]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    derivedInts[intTable[25]]), encryptedStrings[intTable[22]]);
            Cipher cipher = Cipher.getInstance(encryptedStrings[intTable[25]]);
            cipher.init(derivedInts[intTable[2]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptDesWithKey, but it uses the full digest as the key. Its digest, key algorithm
     * and cipher names come from three other encryptedStrings entries.
     */
    private static String decryptDesPlain(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(encryptedStrings[intTable[10]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    encryptedStrings[intTable[11]]);
            Cipher cipher = Cipher.getInstance(encryptedStrings[intTable[16]]);
            cipher.init(derivedInts[intTable[2]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes the Base64 input to UTF-8 text, then XORs each resulting char with the key char at
     * position index mod key length. With a three-char key, text positions 0, 1, 2 and 3 use key
     * chars 0, 1, 2 and 0. A key with no chars makes the modulo throw ArithmeticException as soon
     * as there is any text.
     */
    private static String xorDecode(String s, String k) {
        String decoded = new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();

        char[] keyChars = k.toCharArray();
        int keyIndex = 0;

        for (char c : decoded.toCharArray()) {
            output.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return String.valueOf(output);
    }

    /**
     * Performs the same cycling XOR as xorDecode, but both the text position and the key position
     * start from derivedInts[intTable[0]] and advance together. Text before that start is never
     * emitted. Because it reads derivedInts, it can run only after initDerivedInts.
     */
    private static String xorDecodeLate(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder output = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = derivedInts[intTable[0]];

        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = derivedInts[intTable[0]];

        while (isLess(i, length)) {
            char c = chars[i];
            output.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            i++;
        }

        return String.valueOf(output);
    }

    /**
     * Every condition in onCommand passes through here as 1 or 0, so a branch runs exactly when
     * the wrapped int is nonzero.
     */
    private static boolean isTrue(int value) {
        return value != 0;
    }

    /**
     * Picks intTable[0] for a nonzero input and intTable[1] for zero, then returns whether the low
     * bit of the chosen entry is set. The result therefore depends on those two table values, not
     * on the input directly.
     */
    private static boolean toBoolean(int value) {
        int result;
        if (isTrue(value)) {
            result = intTable[0];
        } else {
            result = intTable[1];
        }
        return (result & 1) != 0;
    }

    /**
     * Works like toBoolean with the choice reversed: zero input selects intTable[0], and any
     * nonzero input selects intTable[1]. The answer is again the low bit of the selected entry.
     */
    private static boolean isNot(int value) {
        int result;
        if (isZero(value)) {
            result = intTable[0];
        } else {
            result = intTable[1];
        }
        return (result & 1) != 0;
    }

    /**
     * Selects intTable[0] when left is strictly less than right and intTable[1] otherwise, then
     * returns the low bit of that entry. onCommand uses it to compare args.length with a required
     * count.
     */
    private static boolean lessThan(int left, int right) {
        int result;
        if (isLess(left, right)) {
            result = intTable[0];
        } else {
            result = intTable[1];
        }
        return (result & 1) != 0;
    }

    /**
     * Selects intTable[0] for a null reference and intTable[1] otherwise, then returns that
     * entry's low bit. onCommand uses it after the player scans to detect a target that was never
     * found.
     */
    private static boolean isMissing(Object reference) {
        int result;
        if (isNull(reference)) {
            result = intTable[0];
        } else {
            result = intTable[1];
        }
        return (result & 1) != 0;
    }

    private static boolean isNull(Object reference) {
        return reference == null;
    }

    private static boolean isNotNull(Object reference) {
        return reference != null;
    }

    /**
     * Used by isNot to choose which intTable entry supplies the result bit.
     */
    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isNonNegative(int a) {
        return a >= 0;
    }

    private static boolean isNegative(int a) {
        return a < 0;
    }

    /**
     * Strict comparison shared by lessThan and by the loop bound in xorDecodeLate. An index equal
     * to the length stops that loop.
     */
    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }
}
