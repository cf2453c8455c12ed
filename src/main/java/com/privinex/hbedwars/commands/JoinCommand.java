/*
 * Handles the join command for players. The selector argument is compared case-insensitively with
 * strings held in decodedStrings to choose a branch: a red reply built around the typed label, a
 * map-selector menu for a named group, a menu or re-run command based on the player's current
 * group and map selections, a random join, or a join by arena name. Joins follow the plugin's
 * BungeeType: BUNGEELOBBY queues an LArena under the player's UUID and then asks the lobby manager
 * to connect the player, BUNGEEARENA sends a JSON request through the server manager and routes by
 * its reply, and any other type adds the player to a local Arena. Every literal, argument index,
 * threshold and return flag is read from static tables that the static initialiser builds in a
 * fixed dependency order before any command runs.
 */
package com.privinex.hbedwars.commands;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.groups.Group;
import com.privinex.hbedwars.bungeemode.BungeeType;
import com.privinex.hbedwars.bungeemode.lobby.LArena;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.LanguageProvider;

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
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Command executor that holds only the plugin reference; all command behaviour is in onCommand,
 * and the private static members build or test the tables it reads.
 */
public class JoinCommand implements CommandExecutor {
	
	/**
	 * Plugin instance through which onCommand reaches each manager it uses (game, group, menu,
	 * lobby, arena, server, language) and the mode returned by getBungeeType.
	 */
	private final BedWars plugin;
	
	/**
	 * Stores the plugin. Per-instance state is just this field, while the lookup tables are static
	 * and shared by every instance.
	 */
	public JoinCommand(BedWars plugin) {
		this.plugin = plugin;
	}

	/**
	 * Bukkit treats a false return from onCommand as a usage failure, so each exit picks one of
	 * two table-backed flags, stringLengths[intConstants[0]] != 0 or
	 * stringLengths[intConstants[1]] != 0; keep the same pairing when changing a branch. Failed
	 * lookups report LanguageProvider.NO_GAMES_AVAILABLE in the language stored in the player's
	 * HData.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// isZeroFlag(b ? 1 : 0) is true exactly when b is false, so a sender that is not a Player
		// leaves here before the cast on the next line, which would otherwise throw
		// ClassCastException.
		if (isNonZero(isZeroFlag(sender instanceof Player ? 1 : 0) ? 1 : 0)) return stringLengths[intConstants[1]] != 0;
		Player player = (Player) sender;
		// The HData is fetched before any argument checks because every failure path needs
		// data.getLanguage(), and the menu branch also reads data.getArena() and
		// data.getMapSelections().
		HData data = plugin.getGameManager().getData(player.getUniqueId());
		// Argument count is compared with a table threshold before any args element is read; a
		// short command gets a plugin.text message and returns.
		if (isNonZero(lessFlag(args.length, stringLengths[intConstants[1]]) ? 1 : 0)) {
			player.sendMessage(plugin.text(decodedStrings[stringLengths[intConstants[0]]]));
			return stringLengths[intConstants[1]] != 0;
		}
		// Each else-if compares the same selector argument with a different decodedStrings entry,
		// using equalsIgnoreCase; the first match wins, and an argument that matches none of them
		// falls through to the arena-name joins at the bottom.
		if (isNonZero(nonZeroFlag(args[stringLengths[intConstants[0]]].equalsIgnoreCase(decodedStrings[stringLengths[intConstants[1]]]) ? 1 : 0) ? 1 : 0)) {
			// Message is ChatColor.RED, a decoded prefix, the alias the player typed (label), then
			// a decoded suffix, so the text follows whichever alias was used.
			player.sendMessage(ChatColor.RED + decodedStrings[stringLengths[intConstants[3]]] + label + decodedStrings[stringLengths[intConstants[5]]]);
			return stringLengths[intConstants[0]] != 0;
		} else if (isNonZero(nonZeroFlag(args[stringLengths[intConstants[0]]].equalsIgnoreCase(decodedStrings[stringLengths[intConstants[10]]]) ? 1 : 0) ? 1 : 0)) {
			// This branch reads one more argument, so it checks args.length against its own
			// threshold first and replies with a plugin.text message when it is too short.
			if (isNonZero(lessFlag(args.length, stringLengths[intConstants[3]]) ? 1 : 0)) {
				player.sendMessage(plugin.text(decodedStrings[stringLengths[intConstants[11]]]));
				return stringLengths[intConstants[1]] != 0;
			}
			// getGroup is looked up by the extra argument; the following notEqualFlag test is true
			// only when a group came back.
			Group group = plugin.getGroupManager().getGroup(args[stringLengths[intConstants[1]]]);
			if (isNonZero(notEqualFlag(group) ? 1 : 0)) {
				// The group name is stored for this player in the map-selector map before the menu
				// with the decoded name is opened, so the entry is already in place when open
				// runs.
				plugin.getMenuManager().getMapSelectorGroup().put(player, group.getName());
				plugin.getMenuManager().getMenu(decodedStrings[stringLengths[intConstants[21]]]).open(player);
				return stringLengths[intConstants[1]] != 0;
			}
			// Unknown group name: text reply, returning the other flag than the success path just
			// above.
			player.sendMessage(plugin.text(decodedStrings[stringLengths[intConstants[25]]]));
			return stringLengths[intConstants[0]] != 0;
		} else if (isNonZero(nonZeroFlag(args[stringLengths[intConstants[0]]].equalsIgnoreCase(decodedStrings[stringLengths[intConstants[2]]]) ? 1 : 0) ? 1 : 0)) {
			// Starts from a decoded default group name and replaces it with the group of the
			// player's current arena when data.getArena() is non-null.
			String group = decodedStrings[stringLengths[intConstants[30]]];
			if (isNonZero(notEqualFlag(data.getArena()) ? 1 : 0)) group = data.getArena().getGroup().getName();
			// Both tests read the player's map-selection count: it must be below one table
			// threshold and differ from stringLengths[intConstants[34]], which initStringLengths
			// sets to minus the length of encodedStrings[intConstants[21]]. When both hold the
			// player re-runs a command; otherwise a menu opens.
			if (isNonZero(lessFlag(data.getMapSelections(), stringLengths[intConstants[1]]) ? 1 : 0) && isNonZero(notEqualFlagInt(data.getMapSelections(), stringLengths[intConstants[34]]) ? 1 : 0)) {
				// A group equal to one decoded name runs a fixed decoded command; any other group
				// name G is appended to a decoded prefix, so the player runs prefix followed by G.
				if (isNonZero(nonZeroFlag(group.equalsIgnoreCase(decodedStrings[stringLengths[intConstants[35]]]) ? 1 : 0) ? 1 : 0)) {
					player.performCommand(decodedStrings[stringLengths[intConstants[40]]]);
				} else player.performCommand(decodedStrings[stringLengths[intConstants[45]]] + group);
			} else {
				// isZeroFlag negates the comparison, so only a group other than the decoded name
				// is written to the map-selector map; for that name any earlier entry for the
				// player is left as it was before the menu opens.
				if (isNonZero(isZeroFlag(group.equalsIgnoreCase(decodedStrings[stringLengths[intConstants[44]]]) ? 1 : 0) ? 1 : 0)) {
					plugin.getMenuManager().getMapSelectorGroup().put(player, group);
				}
				plugin.getMenuManager().getMenu(decodedStrings[stringLengths[intConstants[52]]]).open(player);
			}
		} else if (isNonZero(nonZeroFlag(args[stringLengths[intConstants[0]]].equalsIgnoreCase(decodedStrings[stringLengths[intConstants[56]]]) ? 1 : 0) ? 1 : 0)) {
			// Random join by mode: BUNGEELOBBY queues an LArena and hands the player to the lobby
			// manager, BUNGEEARENA asks the server manager where to go, and any other type adds
			// the player to a local Arena.
			if (isNonZero(nonZeroFlag(plugin.getBungeeType().equals(BungeeType.BUNGEELOBBY) ? 1 : 0) ? 1 : 0)) {
				// An exact argument count restricts the random pick to the group named by the
				// extra argument; any other count picks from all lobby arenas.
				if (isNonZero(equalFlag(args.length, stringLengths[intConstants[3]]) ? 1 : 0)) {
					Group group = plugin.getGroupManager().getGroup(args[stringLengths[intConstants[1]]]);
					// A missing group and a group with no arena from getRandom(group) both end
					// with NO_GAMES_AVAILABLE and return before anything is queued.
					if (isNonZero(isNullFlag(group) ? 1 : 0)) {
						plugin.getLanguageManager().getLanguage(data.getLanguage()).send(player, LanguageProvider.NO_GAMES_AVAILABLE);
						return stringLengths[intConstants[1]] != 0;
					}
					LArena arena = plugin.getLobbyManager().getRandom(group);
					if (isNonZero(isNullFlag(arena) ? 1 : 0)) {
						plugin.getLanguageManager().getLanguage(data.getLanguage()).send(player, LanguageProvider.NO_GAMES_AVAILABLE);
						return stringLengths[intConstants[1]] != 0;
					}
					// The queue entry is keyed by the player's UUID and written before connect is
					// called after this if/else.
					plugin.getLobbyManager().getQueue().put(player.getUniqueId(), arena);
				} else {
					LArena arena = plugin.getLobbyManager().getRandom();
					if (isNonZero(isNullFlag(arena) ? 1 : 0)) {
						plugin.getLanguageManager().getLanguage(data.getLanguage()).send(player, LanguageProvider.NO_GAMES_AVAILABLE);
						return stringLengths[intConstants[1]] != 0;
					}
					plugin.getLobbyManager().getQueue().put(player.getUniqueId(), arena);
				}
				// Reached from either branch only after a queue entry has been put; both failure
				// paths return earlier, so connect always follows a fresh entry for this player.
				plugin.getLobbyManager().connect(player);
			} else if (isNonZero(nonZeroFlag(plugin.getBungeeType().equals(BungeeType.BUNGEEARENA) ? 1 : 0) ? 1 : 0)) {
				// Request body for the server manager; the player's UUID is stored under a decoded
				// key in both sub-cases below.
				JSONObject jsonObject = new JSONObject();
				jsonObject.put(decodedStrings[stringLengths[intConstants[60]]], player.getUniqueId());
				// With the extra argument present, two more fields are added: a decoded type value
				// and the raw group argument as typed.
				if (isNonZero(equalFlag(args.length, stringLengths[intConstants[3]]) ? 1 : 0)) {
					jsonObject.put(decodedStrings[stringLengths[intConstants[63]]], decodedStrings[stringLengths[intConstants[67]]]);
					jsonObject.put(decodedStrings[stringLengths[intConstants[71]]], args[stringLengths[intConstants[1]]]);
					// input takes a decoded first argument and the JSON object and returns a reply
					// string; a null reply is reported as NO_GAMES_AVAILABLE and the method
					// returns.
					String server = plugin.getServerManager().input(decodedStrings[stringLengths[intConstants[74]]], jsonObject);
					if (isNonZero(isNullFlag(server) ? 1 : 0)) {
						plugin.getLanguageManager().getLanguage(data.getLanguage()).send(player, LanguageProvider.NO_GAMES_AVAILABLE);
						return stringLengths[intConstants[0]] != 0;
					}
					// The reply is split twice, each time on its own decoded separator entry; one
					// piece becomes the target server name and another the arena name on that
					// server.
					String Server = server.split(decodedStrings[stringLengths[intConstants[78]]])[stringLengths[intConstants[0]]];
					String arena = server.split(decodedStrings[stringLengths[intConstants[82]]])[stringLengths[intConstants[1]]];
					// When the server name equals this server's name (case-insensitive) the player
					// is added to the named local arena; otherwise the game manager connects the
					// player to that server.
					if (isNonZero(nonZeroFlag(Server.equalsIgnoreCase(plugin.getServerManager().getServer()) ? 1 : 0) ? 1 : 0)) {
						plugin.getArenaManager().getArena(arena).addPlayer(player);
					} else plugin.getGameManager().connect(player, Server);
				} else {
					// Without the extra argument only a decoded type field joins the UUID, then
					// the same request, split and routing steps follow, each with its own decoded
					// key, first argument and separator entries.
					jsonObject.put(decodedStrings[stringLengths[intConstants[84]]], decodedStrings[stringLengths[intConstants[85]]]);
					String server = plugin.getServerManager().input(decodedStrings[stringLengths[intConstants[90]]], jsonObject);
					if (isNonZero(isNullFlag(server) ? 1 : 0)) {
						plugin.getLanguageManager().getLanguage(data.getLanguage()).send(player, LanguageProvider.NO_GAMES_AVAILABLE);
						return stringLengths[intConstants[0]] != 0;
					}
					String Server = server.split(decodedStrings[stringLengths[intConstants[91]]])[stringLengths[intConstants[0]]];
					String arena = server.split(decodedStrings[stringLengths[intConstants[83]]])[stringLengths[intConstants[1]]];
					if (isNonZero(nonZeroFlag(Server.equalsIgnoreCase(plugin.getServerManager().getServer()) ? 1 : 0) ? 1 : 0)) {
						plugin.getArenaManager().getArena(arena).addPlayer(player);
					} else plugin.getGameManager().connect(player, Server);
				}
			} else {
				// Any other mode mirrors the lobby path but uses the arena manager and adds the
				// player straight into the chosen Arena, with no queue or connect step.
				if (isNonZero(equalFlag(args.length, stringLengths[intConstants[3]]) ? 1 : 0)) {
					Group group = plugin.getGroupManager().getGroup(args[stringLengths[intConstants[1]]]);
					if (isNonZero(isNullFlag(group) ? 1 : 0)) {
						plugin.getLanguageManager().getLanguage(data.getLanguage()).send(player, LanguageProvider.NO_GAMES_AVAILABLE);
						return stringLengths[intConstants[1]] != 0;
					}
					// getRandom(group) may return null when the group has nothing to offer, which
					// is reported like a missing group.
					Arena arena = plugin.getArenaManager().getRandom(group);
					if (isNonZero(isNullFlag(arena) ? 1 : 0)) {
						plugin.getLanguageManager().getLanguage(data.getLanguage()).send(player, LanguageProvider.NO_GAMES_AVAILABLE);
						return stringLengths[intConstants[1]] != 0;
					}
					arena.addPlayer(player);
				} else {
					// Without the extra argument the pick comes from all arenas the arena manager
					// offers; null is reported as NO_GAMES_AVAILABLE.
					Arena arena = plugin.getArenaManager().getRandom();
					if (isNonZero(isNullFlag(arena) ? 1 : 0)) {
						plugin.getLanguageManager().getLanguage(data.getLanguage()).send(player, LanguageProvider.NO_GAMES_AVAILABLE);
						return stringLengths[intConstants[1]] != 0;
					}
					arena.addPlayer(player);
				}
			}
		} else if (isNonZero(nonZeroFlag(plugin.getBungeeType().equals(BungeeType.BUNGEELOBBY) ? 1 : 0) ? 1 : 0)) {
			// None of the compared strings matched, so the selector argument is taken as an arena
			// name; in BUNGEELOBBY mode it is looked up in the lobby manager, then queued and
			// connected in the same put-then-connect order as the random join.
			LArena arena = plugin.getLobbyManager().getArena(args[stringLengths[intConstants[0]]]);
			if (isNonZero(isNullFlag(arena) ? 1 : 0)) {
				plugin.getLanguageManager().getLanguage(data.getLanguage()).send(player, LanguageProvider.NO_GAMES_AVAILABLE);
				return stringLengths[intConstants[1]] != 0;
			}
			plugin.getLobbyManager().getQueue().put(player.getUniqueId(), arena);
			plugin.getLobbyManager().connect(player);
		} else if (isNonZero(nonZeroFlag(plugin.getBungeeType().equals(BungeeType.BUNGEEARENA) ? 1 : 0) ? 1 : 0)) {
			// Named join in BUNGEEARENA mode: the request carries a decoded type value, the arena
			// name argument and the UUID, each under its own decoded key.
			JSONObject jsonObject = new JSONObject();
			jsonObject.put(decodedStrings[stringLengths[intConstants[18]]], decodedStrings[stringLengths[intConstants[99]]]);
			jsonObject.put(decodedStrings[stringLengths[intConstants[101]]], args[stringLengths[intConstants[0]]]);
			jsonObject.put(decodedStrings[stringLengths[intConstants[103]]], player.getUniqueId());
			String server = plugin.getServerManager().input(decodedStrings[stringLengths[intConstants[24]]], jsonObject);
			if (isNonZero(isNullFlag(server) ? 1 : 0)) {
				plugin.getLanguageManager().getLanguage(data.getLanguage()).send(player, LanguageProvider.NO_GAMES_AVAILABLE);
				return stringLengths[intConstants[0]] != 0;
			}
			// Unlike the random join, the whole reply is compared with this server's name instead
			// of being split, and a local match adds the player to the arena named by the
			// argument.
			if (isNonZero(nonZeroFlag(server.equalsIgnoreCase(plugin.getServerManager().getServer()) ? 1 : 0) ? 1 : 0)) {
				plugin.getArenaManager().getArena(args[stringLengths[intConstants[0]]]).addPlayer(player);
			} else plugin.getGameManager().connect(player, server);
		} else {
			// Any other mode joins the local arena with that name, or sends NO_GAMES_AVAILABLE
			// when the arena manager has none.
			Arena arena = plugin.getArenaManager().getArena(args[stringLengths[intConstants[0]]]);
			if (isNonZero(isNullFlag(arena) ? 1 : 0)) {
				plugin.getLanguageManager().getLanguage(data.getLanguage()).send(player, LanguageProvider.NO_GAMES_AVAILABLE);
				return stringLengths[intConstants[1]] != 0;
			}
			arena.addPlayer(player);
		} return stringLengths[intConstants[0]] != 0;
	}
	
	/**
	 * Builds stringLengths, whose entries onCommand and the second-stage decoders use as argument
	 * indices, decodedStrings indices, count thresholds, cipher mode, key length and return flags.
	 * Several entries are lengths of encodedStrings entries, so this runs after initEncodedStrings
	 * and before initDecodedStrings, which reads the result.
	 */
	private static void initStringLengths() {
		// Array size is intConstants[4]; every index written below must be smaller than it, or
		// class initialisation fails with ArrayIndexOutOfBoundsException.
		stringLengths = new int[intConstants[4]];
		// length() needs this encodedStrings slot to be non-null; a first-stage decoder that
		// returned null for it would throw NullPointerException here.
		stringLengths[intConstants[1]] = encodedStrings[intConstants[5]].length();
		// Each parenthesised group is evaluated first and the two results are combined with &, so
		// the entry holds only the bits set in both.
		stringLengths[intConstants[0]] = (intConstants[4] ^ intConstants[6])
				& (intConstants[7] ^ intConstants[8] ^ intConstants[9]);
		stringLengths[intConstants[3]] = encodedStrings[intConstants[10]].length();
		stringLengths[intConstants[5]] = encodedStrings[intConstants[11]].length();
		// Without parentheses, + and - bind tighter than ^, so this reads as (a + b - c + d) ^ (e
		// + f - g + h), with each side summed left to right first.
		stringLengths[intConstants[10]] = intConstants[12] + intConstants[0] - intConstants[13] + intConstants[14]
				^ intConstants[15] + intConstants[16] - intConstants[17] + intConstants[18];
		// Plain XOR of two intConstants entries, so the entry depends only on intConstants.
		stringLengths[intConstants[11]] = intConstants[19] ^ intConstants[20];
		stringLengths[intConstants[21]] = intConstants[22] ^ intConstants[19] ^ (intConstants[23] ^ intConstants[24]);
		stringLengths[intConstants[25]] = intConstants[26] ^ intConstants[27];
		stringLengths[intConstants[2]] = intConstants[28] ^ intConstants[29];
		stringLengths[intConstants[30]] = intConstants[31] ^ intConstants[32] ^ (intConstants[33] ^ intConstants[25]);
		// Negated length, so this entry is zero or negative; onCommand compares the player's
		// map-selection count against it through notEqualFlagInt.
		stringLengths[intConstants[34]] = -encodedStrings[intConstants[21]].length();
		stringLengths[intConstants[35]] = intConstants[36] ^ intConstants[37] ^ (intConstants[38] ^ intConstants[39]);
		stringLengths[intConstants[40]] = intConstants[41] ^ intConstants[42] ^ (intConstants[43] ^ intConstants[44]);
		stringLengths[intConstants[45]] = intConstants[46] ^ intConstants[47];
		stringLengths[intConstants[44]] = intConstants[48] ^ intConstants[49] ^ (intConstants[50] ^ intConstants[51]);
		stringLengths[intConstants[52]] = intConstants[53] ^ intConstants[54] ^ (intConstants[28] ^ intConstants[55]);
		// & binds tighter than ^, so this is ((A) & (B)) ^ (C): the two AND operands are combined
		// first and the last parenthesised XOR is applied to that result.
		stringLengths[intConstants[56]] = (intConstants[12] ^ intConstants[57])
				& (intConstants[58] ^ intConstants[28] ^ intConstants[9]) ^ (intConstants[14] ^ intConstants[59]);
		stringLengths[intConstants[60]] = intConstants[61] ^ intConstants[62];
		stringLengths[intConstants[63]] = intConstants[27] ^ intConstants[64] ^ (intConstants[65] ^ intConstants[66]);
		stringLengths[intConstants[67]] = intConstants[68] ^ intConstants[69] ^ (intConstants[70] ^ intConstants[29]);
		stringLengths[intConstants[71]] = intConstants[72] ^ intConstants[49] ^ (intConstants[71] ^ intConstants[73]);
		stringLengths[intConstants[74]] = intConstants[75] ^ intConstants[76] ^ (intConstants[77] ^ intConstants[61]);
		stringLengths[intConstants[78]] = intConstants[79] ^ intConstants[46] ^ (intConstants[80] ^ intConstants[81]);
		stringLengths[intConstants[82]] = intConstants[83] ^ intConstants[34];
		// Both operands are intConstants entries that also serve as indices elsewhere; changing
		// either value moves this derived entry too.
		stringLengths[intConstants[84]] = intConstants[10] ^ intConstants[67];
		stringLengths[intConstants[85]] = intConstants[86] + intConstants[7] - intConstants[87] + intConstants[82]
				^ intConstants[88] + intConstants[89] - intConstants[74] + intConstants[11];
		stringLengths[intConstants[90]] = intConstants[57] ^ intConstants[59];
		stringLengths[intConstants[91]] = intConstants[25] ^ intConstants[92] ^ (intConstants[93] ^ intConstants[94]);
		stringLengths[intConstants[83]] = intConstants[57] ^ intConstants[95] ^ (intConstants[96] ^ intConstants[16]);
		stringLengths[intConstants[18]] = intConstants[97] ^ intConstants[82] ^ (intConstants[98] ^ intConstants[76]);
		stringLengths[intConstants[99]] = intConstants[100] ^ intConstants[62];
		stringLengths[intConstants[101]] = intConstants[7] ^ intConstants[102];
		stringLengths[intConstants[103]] = intConstants[24] + intConstants[37] - intConstants[104] + intConstants[105]
				^ intConstants[84] + intConstants[2] - intConstants[106] + intConstants[48];
		stringLengths[intConstants[24]] = intConstants[107] ^ intConstants[18];
		// Written last, and initDecodedStrings uses this entry as its array size, so it must be
		// set before that method runs.
		stringLengths[intConstants[49]] = intConstants[4] ^ intConstants[3];
	}
	
	/**
	 * Base64-decodes value, reads the bytes as UTF-8 text, then XORs each char with the password's
	 * chars in a repeating cycle. The key counter i and the text counter j both start at
	 * stringLengths[intConstants[0]] and advance together, so stringLengths must already be built
	 * when this runs.
	 */
	private static String decryptXorString(String value, String password) {
		value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] key = password.toCharArray();
		for(int i = stringLengths[intConstants[0]], j = stringLengths[intConstants[0]]; isNonZero(lessFlag(j, value.length()) ? 1 : 0); j++) {
			// toCharArray is called on each pass and the char at position j is taken from that
			// array.
			char c = value.toCharArray()[j];
			// XOR of two chars is an int; the cast keeps its low 16 bits as the output char.
			result.append((char)(c ^ key[i % key.length]));
			i++;
		}
		return String.valueOf(result);
	}
	
	/**
	 * Same Base64, UTF-8 and repeating-key XOR steps as decryptXorString, but reads only
	 * intConstants, so initEncodedStrings can call it before stringLengths exists.
	 */
	private static String decryptXorStringPlain(String value, String password) {
		value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] key = password.toCharArray();
		// Both counters start at intConstants[1], which is 0, and the key index wraps with i %
		// key.length: with a 3-char key, text positions 0, 1, 2, 3, 4 use key chars 0, 1, 2, 0, 1.
		for(int i = intConstants[1], j = intConstants[1]; isLessThan(j, value.length()); j++) {
			char c = value.toCharArray()[j];
			result.append((char)(c ^ key[i % key.length]));
			i++;
		}
		return String.valueOf(result);
	}
	
	/**
	 * Hashes the UTF-8 password with the digest named by encodedStrings[intConstants[25]] and uses
	 * the whole digest as key bytes. The key algorithm, transformation and cipher mode also come
	 * from encodedStrings and stringLengths, so it can run only after both tables are filled.
	 */
	private static String decryptAesString(String value, String password) {
		try {
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance(encodedStrings[intConstants[25]]).digest(password.getBytes(StandardCharsets.UTF_8)), encodedStrings[intConstants[2]]);
			Cipher cipher = Cipher.getInstance(encodedStrings[intConstants[30]]);
			cipher.init(stringLengths[intConstants[3]], key);
			// Value is Base64-decoded before doFinal, and the resulting plaintext bytes are read
			// as UTF-8.
			return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Any failure, such as an unknown algorithm, an unusable key, bad padding or invalid
			// Base64, prints its stack trace and falls through to return null, and that null is
			// what the caller stores.
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Hashes the password, keeps the first intConstants[2] bytes through Arrays.copyOf, which
	 * would zero-pad a shorter digest, and uses them as a DES key. Only intConstants is read, so
	 * initEncodedStrings can call it.
	 */
	private static String decryptDesString(String value, String password) {
		try {
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[2]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			// Cipher mode is taken from intConstants[3], the two-space length, with no dependence
			// on the other tables.
			cipher.init(intConstants[3], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Errors are printed and the method returns null, leaving the caller's slot null.
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Same truncated-digest key scheme as decryptDesString, but the digest name, key algorithm,
	 * transformation, key length and cipher mode all come from encodedStrings and stringLengths,
	 * so it only works in the second decoding stage.
	 */
	private static String decryptDesTruncated(String value, String password) {
		try {
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encodedStrings[intConstants[1]]).digest(password.getBytes(StandardCharsets.UTF_8)), stringLengths[intConstants[2]]),
					encodedStrings[intConstants[0]]);
			Cipher cipher = Cipher.getInstance(encodedStrings[intConstants[3]]);
			cipher.init(stringLengths[intConstants[3]], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Errors are printed and null is returned to initDecodedStrings, which stores it as
			// the decoded string.
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Uses the full password digest as the key and reads only intConstants for the cipher mode, so
	 * like the other first-stage decoders it can run while encodedStrings is being filled.
	 */
	private static String decryptAesDigest(String value, String password) {
		try {
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[3], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Errors are printed and null is returned to initEncodedStrings for that slot.
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Parses arg as JSON and casts the result to JSONObject. Malformed text gives a new empty
	 * JSONObject instead of an exception, while valid JSON that is not an object fails the cast
	 * with ClassCastException.
	 */
	private JSONObject parse(String arg) {
		try {
			return (JSONObject) new JSONParser().parse(arg);
		} catch (ParseException e) {
		}
		return new JSONObject();
	}
	
	/**
	 * True when o is non-null: isNonNull picks intConstants[0] (1) or intConstants[1] (0), and !=
	 * 0 turns that back into a boolean; a null group gives 0 != 0, so false.
	 */
	private static boolean notEqualFlag(Object o) {
		return (isNonNull(o) ? intConstants[0] : intConstants[1]) != 0;
	}
	
	/**
	 * Inverse of notEqualFlag: true exactly when o is null, using the same 1 or 0 round trip.
	 */
	private static boolean isNullFlag(Object o) {
		return (isNull(o) ? intConstants[0] : intConstants[1]) != 0;
	}
	
	/**
	 * True when i is 0. Callers pass b ? 1 : 0, so the call equals !b; a console sender gives 0,
	 * isZero picks 1, and 1 != 0 is true.
	 */
	private static boolean isZeroFlag(int i) {
		return (isZero(i) ? intConstants[0] : intConstants[1]) != 0;
	}
	
	/**
	 * True for any non-zero i, so nonZeroFlag(b ? 1 : 0) equals b; the string comparisons in
	 * onCommand use it this way.
	 */
	private static boolean nonZeroFlag(int i) {
		return (isNonZero(i) ? intConstants[0] : intConstants[1]) != 0;
	}
	
	/**
	 * True when i < j; with args.length 1 and a threshold of 2, isLessThan is true, the ternary
	 * picks 1, and the result is true.
	 */
	private static boolean lessFlag(int i, int j) {
		return (isLessThan(i, j) ? intConstants[0] : intConstants[1]) != 0;
	}
	
	/**
	 * True when i equals j; onCommand uses it to test for an exact argument count.
	 */
	private static boolean equalFlag(int i, int j) {
		return (isEqual(i, j) ? intConstants[0] : intConstants[1]) != 0;
	}
	
	/**
	 * True when i differs from j; onCommand uses it to compare the map-selection count with a
	 * table value.
	 */
	private static boolean notEqualFlagInt(int i, int j) {
		return (notEqual(i, j) ? intConstants[0] : intConstants[1]) != 0;
	}
	
	private static boolean isNonNull(Object o) {
		return o != null;
	}
	
	private static boolean isNull(Object o) {
		return o == null;
	}
	
	private static boolean isZero(int i) {
		return i == 0;
	}
	
	/**
	 * Outer test on every branch condition in onCommand and on the decryptXorString loop; each
	 * caller first turns a boolean into 1 or 0.
	 */
	private static boolean isNonZero(int i) {
		return i != 0;
	}
	
	private static boolean isLessThan(int i, int j) {
		return i < j;
	}
	
	private static boolean isEqual(int i, int j) {
		return i == j;
	}
	
	private static boolean isPositive(int i) {
		return i > 0;
	}
	
	private static boolean isNegative(int i) {
		return i < 0;
	}
	
	private static boolean isNonNegative(int i) {
		return i >= 0;
	}
	
	private static boolean isNotPositive(int i) {
		return i <= 0;
	}
	
	private static boolean isAtMost(int i, int j) {
		return i <= j;
	}
	
	private static boolean notEqual(int i, int j) {
		return i != j;
	}
	
	private static boolean isGreater(int i, int j) {
		return i > j;
	}
	
    /**
     * First-stage strings filled by initEncodedStrings from intConstants alone; they serve as
     * ciphertexts and passwords for decodedStrings and as digest, key and cipher names for the
     * second-stage decoders.
     */
    private static String[] encodedStrings;

    /**
     * Only some entries are string lengths; the others are integer expressions over intConstants,
     * used as indices, limits, cipher mode and return flags.
     */
    private static int[] stringLengths;

    /**
     * Final strings read by onCommand: compared arguments, messages, menu names, JSON keys and
     * values, input arguments, split separators and commands.
     */
    private static String[] decodedStrings;

    /**
     * Base table of 203 ints from which every other table index and size is taken.
     */
    private static int[] intConstants;

    static {
        // Order is fixed by dependencies: encodedStrings uses only intConstants, stringLengths
        // needs both, and decodedStrings needs all three. Moving a call earlier would read a null
        // array and fail class initialisation.
        initIntConstants();
        initEncodedStrings();
        initStringLengths();
        initDecodedStrings();
    }

    /**
     * Fills all 203 slots with integer expressions that take no input, so the table is the same on
     * every class load.
     */
    private static void initIntConstants() {
        intConstants = new int[203];
        // A one-space string has length 1, so this entry is 1; the flag helpers return it for
        // true.
        intConstants[0] = " ".length();
        // 1 & ~1 is 0; the flag helpers return this entry for false, and decryptXorStringPlain
        // starts its counters at it.
        intConstants[1] = " ".length() & ~" ".length();
        intConstants[2] = 0x7a ^ 0x72;
        // Two spaces give 2; the first-stage decoders pass this entry to cipher.init.
        intConstants[3] = "  ".length();
        // + and - bind tighter than ^, so each four-term sum is evaluated first and the two sums
        // are then XORed.
        intConstants[4] = 19 + 172 - 179 + 162 ^ 131 + 59 - 144 + 95;
        // Three spaces give 3.
        intConstants[5] = "   ".length();
        intConstants[6] = 0x8f ^ 0xb4;
        intConstants[7] = 0xd5 ^ 0x9d;
        // Subtracting a negative literal adds it: - -49 contributes +49 to the right-hand sum
        // before the ^.
        intConstants[8] = 71 + 118 - 110 + 135 ^ 17 + 12 - -49 + 56;
        // Unary minus on a one-space length gives -1.
        intConstants[9] = -" ".length();
        intConstants[10] = 0x30 ^ 0x34;
        intConstants[11] = 157 + 96 - 141 + 59 ^ 131 + 146 - 254 + 151;
        intConstants[12] = 2 + 56 - -10 + 65;
        intConstants[13] = 0xa4 ^ 0xa8 ^ (8 ^ 0x72);
        intConstants[14] = (0x17 ^ 0x38) + (0x65 ^ 0x33) - (0x62 ^ 0x76) + (0x1a ^ 0x2b);
        intConstants[15] = 0x5e ^ 6 ^ (0 ^ 0x76);
        intConstants[16] = 0xdd ^ 0x90 ^ (0x88 ^ 0x87);
        intConstants[17] = -(0xea ^ 0xc3);
        intConstants[18] = 0x7f ^ 0x51 ^ (0x89 ^ 0xba);
        intConstants[19] = (0x98 ^ 0x97) + (37 + 116 - 4 + 21) - (104 + 144 - 189 + 108) + (71 + 27 - -55 + 10);
        intConstants[20] = 4 + 90 - -4 + 45 + (0x7b ^ 0x3d) - (0x9d ^ 0xb2) + (0x3e ^ 0x34);
        intConstants[21] = 0xc4 ^ 0xc2;
        intConstants[22] = (0xdf ^ 0xbd) + (32 + 102 - -11 + 29) - (0x2a ^ 0x58) + (0x72 ^ 0x49);
        intConstants[23] = 0x4a ^ 1;
        intConstants[24] = 51 + 76 - 2 + 41 ^ 70 + 78 - 81 + 68;
        intConstants[25] = 165 + 18 - 151 + 163 ^ 180 + 49 - 103 + 70;
        intConstants[26] = 144 + 55 - 70 + 29 ^ 80 + 113 - 152 + 155;
        intConstants[27] = 0 ^ 0x5d;
        intConstants[28] = 7 + 83 - -64 + 4;
        intConstants[29] = (0x1a ^ 0x59) + (0x30 ^ 0x3c) - (0x60 ^ 0x6c) + (0x18 ^ 0x4b);
        intConstants[30] = 0x86 ^ 0x8f;
        intConstants[31] = (0xdd ^ 0x94) + (26 + 85 - 34 + 51) - (0x4a ^ 0x6a) + (0x79 ^ 0x31);
        intConstants[32] = 13 + 24 - -26 + 87 + (0x68 ^ 0x1e) - (97 + 168 - 135 + 62) + (0x3c ^ 0x73);
        intConstants[33] = 0xd5 ^ 0xb1;
        intConstants[34] = 0xaf ^ 0xc7 ^ (0x3b ^ 0x59);
        intConstants[35] = 0x6e ^ 0x65;
        // ~0x1aa2 & 0x1bbf flips every bit of the first literal and keeps only the bits also set
        // in the second; that term is then subtracted in the surrounding + and - chain.
        intConstants[36] = 141 + 89 - 142 + 138 + (11 + 85 - 5 + 46) - (~0x1aa2 & 0x1bbf) + (8 + 159 - 159 + 167);
        intConstants[37] = 54 + 103 - 141 + 123;
        intConstants[38] = 0x64 ^ 0x52;
        intConstants[39] = "  ".length() ^ (0xd7 ^ 0x9f);
        intConstants[40] = "  ".length() ^ (0x38 ^ 0x36);
        intConstants[41] = 0xa4 ^ 0x94;
        intConstants[42] = 110 + 96 - 99 + 93 ^ 80 + 6 - 72 + 133;
        intConstants[43] = 0x1f ^ 0x3a ^ (0x4c ^ 7);
        intConstants[44] = 0xb7 ^ 0xb9;
        intConstants[45] = 0 ^ 0xd;
        intConstants[46] = 0x49 ^ 0x60;
        intConstants[47] = 0x33 ^ 0x16;
        intConstants[48] = 0x71 ^ 0x48;
        intConstants[49] = 0x7f ^ 0x5d;
        intConstants[50] = 158 + 221 - 224 + 71 ^ 132 + 85 - 94 + 53;
        intConstants[51] = 114 + 55 - -25 + 56 ^ 111 + 102 - 160 + 137;
        intConstants[52] = 0x2b ^ 0x24;
        intConstants[53] = 172 + 136 - 229 + 99 ^ 136 + 46 - 152 + 118;
        intConstants[54] = 0x22 ^ 0x15;
        intConstants[55] = 19 + 69 - 21 + 62;
        intConstants[56] = 0x83 ^ 0x93;
        intConstants[57] = 28 + 175 - 61 + 38;
        intConstants[58] = 74 + 135 - 191 + 136 + (65 + 41 - 53 + 90) - (145 + 65 - 108 + 53) + (0xb3 ^ 0x92);
        intConstants[59] = 13 + 128 - 28 + 60;
        intConstants[60] = 0xa9 ^ 0xa2 ^ (0x3c ^ 0x26);
        intConstants[61] = (0xbc ^ 0x8d) + (0xbb ^ 0x8f) - -(0xb1 ^ 0xb4) + (0xb3 ^ 0x80);
        intConstants[62] = 97 + 87 - 147 + 96 + (0x50 ^ 0x72) - (0x16 ^ 0x47) + (5 ^ 0x32);
        intConstants[63] = 0x93 ^ 0x81;
        intConstants[64] = 0x70 ^ 0x55 ^ (0x11 ^ 0x75);
        intConstants[65] = (0xdc ^ 0x94) + (1 ^ 0x65) - (34 + 115 - 23 + 44) + (6 + 39 - -83 + 31);
        intConstants[66] = 75 + 82 - 53 + 68;
        intConstants[67] = 0xd3 ^ 0xc0;
        intConstants[68] = 25 + 34 - -37 + 101;
        intConstants[69] = 26 + 38 - 8 + 108;
        intConstants[70] = 122 + 29 - 48 + 74 + (0x5d ^ 0x3e) - (35 + 160 - 86 + 88) + (25 + 47 - -38 + 40);
        intConstants[71] = 0xb0 ^ 0xa4;
        intConstants[72] = 0xe4 ^ 0xad;
        intConstants[73] = 0xa ^ 0x66;
        intConstants[74] = 1 ^ 0x67 ^ (0x23 ^ 0x50);
        intConstants[75] = (0x65 ^ 0x5d) + (17 + 68 - 79 + 125) - (0x18 ^ 0x22) + (0x3f ^ 0x36);
        intConstants[76] = 162 + 133 - 170 + 41;
        intConstants[77] = 60 + 161 - 212 + 156;
        intConstants[78] = 0x1b ^ 0xd;
        intConstants[79] = 0xbb ^ 0x8d ^ (0x30 ^ 0x6e);
        intConstants[80] = 116 + 1 - -38 + 16 + (0x47 ^ 4) - (100 + 106 - 136 + 107) + (120 + 118 - 183 + 83);
        intConstants[81] = (0x9f ^ 0xbc) + (0x45 ^ 0x34) - (0x6c ^ 0x3d) + (0x67 ^ 0x37);
        intConstants[82] = 0x78 ^ 0x6f;
        intConstants[83] = 139 + 65 - 157 + 169 ^ 92 + 45 - 112 + 171;
        intConstants[84] = 0x75 ^ 0x13 ^ (0x18 ^ 0x66);
        intConstants[85] = 0x6b ^ 0x72;
        intConstants[86] = 0x36 ^ 0x51;
        intConstants[87] = 99 + 79 - 39 + 25 ^ 75 + 12 - -6 + 43;
        intConstants[88] = 0x35 ^ 0x79 ^ (0xe3 ^ 0x95);
        intConstants[89] = 0xe2 ^ 0x8d ^ (0xa1 ^ 0x96);
        intConstants[90] = 130 + 33 - 130 + 111 ^ 109 + 51 - 52 + 30;
        intConstants[91] = 59 + 45 - 25 + 84 ^ 86 + 51 - 131 + 178;
        intConstants[92] = 0x22 ^ 0x7e ^ (0xa2 ^ 0x82);
        intConstants[93] = 64 + 130 - 145 + 151;
        intConstants[94] = (0xed ^ 0x81) + (0x15 ^ 0x49) - (0xfb ^ 0x9f) + (0x1e ^ 0x5b);
        intConstants[95] = 57 + 100 - 41 + 27;
        intConstants[96] = 0x5f ^ 6 ^ (0x42 ^ 0x79);
        intConstants[97] = 118 + 28 - 119 + 155 ^ 103 + 29 - 129 + 150;
        intConstants[98] = (0x16 ^ 0x26) + (0x3c ^ 0x52) - (0 + 58 - -48 + 49) + (5 + 112 - 26 + 36);
        intConstants[99] = 0x8e ^ 0x90;
        intConstants[100] = 51 + 96 - 45 + 42;
        intConstants[101] = 0x64 ^ 0x52 ^ (0x2d ^ 4);
        intConstants[102] = 0x7e ^ 0x28;
        intConstants[103] = 0x87 ^ 0xc2 ^ (0xcc ^ 0xa9);
        intConstants[104] = 63 + 122 - 182 + 132;
        intConstants[105] = 0x99 ^ 0xb1 ^ (5 ^ 0x5e);
        intConstants[106] = -(0x3d ^ 0x13);
        intConstants[107] = 67 + 122 - 108 + 76 ^ 37 + 91 - 104 + 136;
        intConstants[108] = 0x45 ^ 0x61;
        intConstants[109] = 0 ^ 0x3b ^ (0x85 ^ 0x99);
        intConstants[110] = 0x60 ^ 0x48;
        intConstants[111] = 0 ^ 0x6a ^ (8 ^ 0x48);
        intConstants[112] = 0x56 ^ 0x7d;
        intConstants[113] = 0x7d ^ 0x50;
        intConstants[114] = 0xbb ^ 0x8a;
        intConstants[115] = 4 ^ 0x36;
        intConstants[116] = 0x6c ^ 0x5f;
        intConstants[117] = 0xad ^ 0x99;
        intConstants[118] = 8 ^ 0x3d;
        intConstants[119] = 0x18 ^ 0x20;
        intConstants[120] = 0x8b ^ 0xb7;
        intConstants[121] = 0x68 ^ 0x56;
        intConstants[122] = 108 + 90 - 157 + 212 ^ 27 + 21 - -83 + 63;
        intConstants[123] = 0x73 ^ 0x33;
        intConstants[124] = 0x16 ^ 0x53 ^ (0x6b ^ 0x6d);
        intConstants[125] = 0x46 ^ 0x31 ^ (0xbf ^ 0x8d);
        intConstants[126] = 0x23 ^ 0x65;
        intConstants[127] = 7 ^ 0x26 ^ (0xd9 ^ 0xbf);
        intConstants[128] = 0xfb ^ 0xb7;
        intConstants[129] = 0xc ^ 0x41;
        intConstants[130] = 37 + 118 - 135 + 113 + (0x8a ^ 0x93) - (0x78 ^ 0x58) + (0x1e ^ 7);
        intConstants[131] = 0xe1 ^ 0x95;
        intConstants[132] = 0x4b ^ 5;
        intConstants[133] = 0xcd ^ 0x82;
        // Unary minus applies to the whole parenthesised XOR, so this entry comes out negative.
        intConstants[134] = -(0x79 ^ 0x11 ^ (0xba ^ 0x9f));
        intConstants[135] = 0x18 ^ 0x71;
        intConstants[136] = -(0xf ^ 0x61 ^ (0xf9 ^ 0x85));
        intConstants[137] = 10 + 115 - 72 + 95;
        intConstants[138] = 6 ^ 0x55 ^ "  ".length();
        intConstants[139] = 0x5f ^ 0xc;
        intConstants[140] = 0x15 ^ 0x73;
        intConstants[141] = 0xbc ^ 0xc4;
        intConstants[142] = 0x41 ^ 0x2d ^ (0x3d ^ 5);
        intConstants[143] = 0x4d ^ 0xb ^ (0xd6 ^ 0xc5);
        intConstants[144] = (0x65 ^ 0x5b) + (0x91 ^ 0xbe) - (0x34 ^ 0x12) + (0x79 ^ 0x15);
        intConstants[145] = 193 + 186 - 310 + 155;
        intConstants[146] = (1 ^ 0x30) + (100 + 67 - 128 + 107) - (0x1b ^ 0x3e) + (0x2e ^ 0xe);
        intConstants[147] = 0x5d ^ 3;
        intConstants[148] = (0x54 ^ 0x1b) + (0x8b ^ 0x90) - (0x1e ^ 0x11) + (0x45 ^ 0x15);
        intConstants[149] = 94 + 133 - 144 + 69;
        intConstants[150] = 0xff ^ 0x93 ^ (0x74 ^ 0x4f);
        intConstants[151] = 96 + 176 - 73 + 28 ^ 26 + 155 - 131 + 136;
        intConstants[152] = 103 + 47 - 116 + 112;
        intConstants[153] = 170 + 78 - 229 + 165;
        intConstants[154] = 0x14 ^ 0x75;
        intConstants[155] = 0x27 ^ 0x4d;
        intConstants[156] = 0xe6 ^ 0x91;
        intConstants[157] = 0x2f ^ 0x56;
        intConstants[158] = 127 + 29 - 83 + 76;
        intConstants[159] = 0x38 ^ 0x28 ^ (0x6a ^ 8);
        intConstants[160] = 33 + 111 - 25 + 132;
        intConstants[161] = (0x37 ^ 0x3a) + (0x16 ^ 0x45) - (0xb3 ^ 0xa0) + (0xbd ^ 0x82);
        intConstants[162] = 2 ^ 0x4f ^ (0x39 ^ 0x28);
        intConstants[163] = 0xd4 ^ 0xa8 ^ (0x4f ^ 0x6c);
        intConstants[164] = 0xdb ^ 0xbb;
        intConstants[165] = (0x33 ^ 0x5d) + (86 + 11 - -49 + 62) - (~0x32a9 & 0x33bb) + (81 + 48 - 125 + 173);
        intConstants[166] = 0xd8 ^ 0x8e ^ (0x2a ^ 0x1f);
        intConstants[167] = (0xb0 ^ 0x92) + (24 + 173 - 17 + 55) - (149 + 120 - 31 + 5) + (76 + 44 - 6 + 112);
        intConstants[168] = (0x3b ^ 0x79) + (0x7e ^ 0x31) - -(0xf ^ 0x2a) + (0x1d ^ 0x17);
        intConstants[169] = 120 + 21 - 43 + 34;
        intConstants[170] = 0x79 ^ 0x1c;
        intConstants[171] = (0x3b ^ 0x69) + (0xf6 ^ 0xb9) - (0x57 ^ 0x38) + (0xd1 ^ 0xa0);
        intConstants[172] = 0xc1 ^ 0xaa;
        intConstants[173] = 0x6f ^ 2;
        intConstants[174] = (0xee ^ 0x83) + (93 + 193 - 203 + 119) - (~0x2a66 & 0x2b67) + (14 + 13 - -112 + 39);
        intConstants[175] = 0x42 ^ 0x69 ^ (0xd3 ^ 0x97);
        intConstants[176] = 0x5c ^ 0x2c;
        intConstants[177] = 0xdc ^ 0xad;
        intConstants[178] = (0x53 ^ 9) + (0 ^ 0x4a) - (0x5d ^ 0x2a) + (0xf0 ^ 0xab);
        intConstants[179] = -(0x1a ^ 0x11);
        intConstants[180] = 180 + 26 - 205 + 239;
        intConstants[181] = 165 + 164 - 301 + 163;
        intConstants[182] = 0xc8 ^ 0xbd;
        intConstants[183] = 69 + 15 - -8 + 61;
        intConstants[184] = 9 + 176 - 2 + 2 + (0x17 ^ 0x32) - (163 + 151 - 243 + 120) + (140 + 109 - 178 + 94);
        intConstants[185] = 143 + 5 - 110 + 148;
        intConstants[186] = 0xd3 ^ 0xa9;
        intConstants[187] = 0xd1 ^ 0xaa;
        intConstants[188] = 0x64 ^ 0x19;
        intConstants[189] = (0xbf ^ 0x81) + (0xf4 ^ 0xa3) - (15 + 59 - -10 + 45) + (111 + 169 - 268 + 182);
        intConstants[190] = 0xd3 ^ 0xad;
        intConstants[191] = 58 + 10 - 27 + 86;
        intConstants[192] = 18 + 24 - -85 + 1;
        intConstants[193] = 197 + 135 - 295 + 201;
        intConstants[194] = 54 + 86 - 24 + 15;
        intConstants[195] = (0x86 ^ 0xba) + (0x3a ^ 0x7b) - (0xd2 ^ 0x9b) + (0x94 ^ 0xc6);
        intConstants[196] = (0x2f ^ 0x1b) + (0 ^ 0x7c) - -(0x4e ^ 0x41) + "  ".length();
        intConstants[197] = (0x70 ^ 0x12) + (106 + 1 - 55 + 87) - (96 + 75 - 124 + 88) + (0xa4 ^ 0x8c);
        intConstants[198] = -(0x51 ^ 0x67);
        intConstants[199] = 64 + 28 - -71 + 82;
        intConstants[200] = (0x1a ^ 0x45) + (17 + 65 - 44 + 110) - (96 + 150 - 152 + 123) + (113 + 128 - 171 + 71);
        intConstants[201] = 135 + 160 - 209 + 88;
        intConstants[202] = (0x97 ^ 0xbd) + (0x41 ^ 0x71) - (0x76 ^ 0x7b) + (0x12 ^ 0x2e);
    }

    private static void initEncodedStrings() {
        // Sized by intConstants[197]; slots are written in an order set by the intConstants values
        // rather than by position, and a slot written twice would keep its last value.
        encodedStrings = new String[intConstants[197]];
        // Only the three first-stage decoders appear in this method, decryptXorStringPlain,
        // decryptAesDigest and decryptDesString, and each reads only intConstants, which is why it
        // can run before stringLengths exists.
        encodedStrings[intConstants[1]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[0]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[3]] = decryptXorStringPlain("", "");
        // initStringLengths measures this slot and the ones at intConstants[10], [11] and [21], so
        // these must not be null.
        encodedStrings[intConstants[5]] = decryptAesDigest("", "");
        encodedStrings[intConstants[10]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[11]] = decryptAesDigest("", "");
        // Its length, negated, becomes the value onCommand compares the map-selection count
        // against.
        encodedStrings[intConstants[21]] = decryptAesDigest("", "");
        encodedStrings[intConstants[25]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[2]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[30]] = decryptDesString("", "");
        encodedStrings[intConstants[34]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[35]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[40]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[45]] = decryptDesString("", "");
        encodedStrings[intConstants[44]] = decryptDesString("", "");
        encodedStrings[intConstants[52]] = decryptDesString("", "");
        encodedStrings[intConstants[56]] = decryptDesString("", "");
        encodedStrings[intConstants[60]] = decryptAesDigest("", "");
        encodedStrings[intConstants[63]] = decryptAesDigest("", "");
        encodedStrings[intConstants[67]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[71]] = decryptDesString("", "");
        encodedStrings[intConstants[74]] = decryptDesString("", "");
        encodedStrings[intConstants[78]] = decryptDesString("", "");
        encodedStrings[intConstants[82]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[84]] = decryptAesDigest("", "");
        encodedStrings[intConstants[85]] = decryptDesString("", "");
        encodedStrings[intConstants[90]] = decryptDesString("", "");
        encodedStrings[intConstants[91]] = decryptDesString("", "");
        encodedStrings[intConstants[83]] = decryptDesString("", "");
        encodedStrings[intConstants[18]] = decryptAesDigest("", "");
        encodedStrings[intConstants[99]] = decryptDesString("", "");
        encodedStrings[intConstants[101]] = decryptDesString("", "");
        encodedStrings[intConstants[103]] = decryptDesString("", "");
        // This slot is later the password for the decodedStrings entry that names the
        // server-manager input in the named BUNGEEARENA join.
        encodedStrings[intConstants[24]] = decryptDesString("", "");
        encodedStrings[intConstants[49]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[4]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[108]] = decryptDesString("", "");
        encodedStrings[intConstants[47]] = decryptDesString("", "");
        encodedStrings[intConstants[53]] = decryptAesDigest("", "");
        encodedStrings[intConstants[109]] = decryptDesString("", "");
        encodedStrings[intConstants[110]] = decryptAesDigest("", "");
        encodedStrings[intConstants[46]] = decryptAesDigest("", "");
        encodedStrings[intConstants[111]] = decryptDesString("", "");
        encodedStrings[intConstants[112]] = decryptDesString("", "");
        encodedStrings[intConstants[87]] = decryptDesString("", "");
        encodedStrings[intConstants[113]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[15]] = decryptDesString("", "");
        encodedStrings[intConstants[97]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[41]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[114]] = decryptDesString("", "");
        encodedStrings[intConstants[115]] = decryptAesDigest("", "");
        encodedStrings[intConstants[116]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[117]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[118]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[38]] = decryptDesString("", "");
        encodedStrings[intConstants[54]] = decryptAesDigest("", "");
        encodedStrings[intConstants[119]] = decryptAesDigest("", "");
        encodedStrings[intConstants[48]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[88]] = decryptAesDigest("", "");
        encodedStrings[intConstants[6]] = decryptAesDigest("", "");
        encodedStrings[intConstants[120]] = decryptAesDigest("", "");
        encodedStrings[intConstants[107]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[121]] = decryptAesDigest("", "");
        encodedStrings[intConstants[122]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[123]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[64]] = decryptDesString("", "");
        encodedStrings[intConstants[16]] = decryptDesString("", "");
        encodedStrings[intConstants[124]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[51]] = decryptAesDigest("", "");
        encodedStrings[intConstants[125]] = decryptAesDigest("", "");
        encodedStrings[intConstants[126]] = decryptAesDigest("", "");
        encodedStrings[intConstants[127]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[7]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[72]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[39]] = decryptAesDigest("", "");
        encodedStrings[intConstants[23]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[128]] = decryptAesDigest("", "");
        encodedStrings[intConstants[129]] = decryptDesString("", "");
        encodedStrings[intConstants[132]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[133]] = decryptDesString("", "");
        encodedStrings[intConstants[8]] = decryptAesDigest("", "");
        encodedStrings[intConstants[138]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[50]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[139]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[142]] = decryptAesDigest("", "");
        encodedStrings[intConstants[143]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[102]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[150]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[89]] = decryptDesString("", "");
        encodedStrings[intConstants[151]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[26]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[42]] = decryptAesDigest("", "");
        encodedStrings[intConstants[162]] = decryptDesString("", "");
        encodedStrings[intConstants[27]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[147]] = decryptDesString("", "");
        encodedStrings[intConstants[163]] = decryptDesString("", "");
        encodedStrings[intConstants[164]] = decryptAesDigest("", "");
        encodedStrings[intConstants[154]] = decryptAesDigest("", "");
        encodedStrings[intConstants[96]] = decryptAesDigest("", "");
        encodedStrings[intConstants[166]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[33]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[170]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[140]] = decryptDesString("", "");
        encodedStrings[intConstants[86]] = decryptDesString("", "");
        encodedStrings[intConstants[79]] = decryptAesDigest("", "");
        encodedStrings[intConstants[135]] = decryptDesString("", "");
        encodedStrings[intConstants[155]] = decryptDesString("", "");
        encodedStrings[intConstants[172]] = decryptDesString("", "");
        encodedStrings[intConstants[73]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[173]] = decryptAesDigest("", "");
        encodedStrings[intConstants[43]] = decryptAesDigest("", "");
        encodedStrings[intConstants[175]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[176]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[177]] = decryptDesString("", "");
        encodedStrings[intConstants[159]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[105]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[131]] = decryptAesDigest("", "");
        encodedStrings[intConstants[182]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[13]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[156]] = decryptDesString("", "");
        encodedStrings[intConstants[141]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[157]] = decryptAesDigest("", "");
        encodedStrings[intConstants[186]] = decryptAesDigest("", "");
        encodedStrings[intConstants[187]] = decryptAesDigest("", "");
        encodedStrings[intConstants[92]] = decryptDesString("", "");
        encodedStrings[intConstants[188]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[190]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[191]] = decryptAesDigest("", "");
        encodedStrings[intConstants[192]] = decryptDesString("", "");
        encodedStrings[intConstants[55]] = decryptAesDigest("", "");
        encodedStrings[intConstants[98]] = decryptAesDigest("", "");
        encodedStrings[intConstants[194]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[169]] = decryptXorStringPlain("", "");
        encodedStrings[intConstants[12]] = decryptAesDigest("", "");
        encodedStrings[intConstants[195]] = decryptDesString("", "");
        encodedStrings[intConstants[104]] = decryptDesString("", "");
        encodedStrings[intConstants[178]] = decryptDesString("", "");
        encodedStrings[intConstants[202]] = decryptDesString("", "");
        encodedStrings[intConstants[75]] = decryptAesDigest("", "");
        encodedStrings[intConstants[37]] = decryptAesDigest("", "");
        encodedStrings[intConstants[161]] = decryptAesDigest("", "");
        // Last write of the first stage; every slot that initStringLengths or initDecodedStrings
        // reads must be filled by now.
        encodedStrings[intConstants[62]] = decryptDesString("", "");
    }

    private static void initDecodedStrings() {
        // Sized by stringLengths[intConstants[49]], the entry written last in initStringLengths.
        decodedStrings = new String[stringLengths[intConstants[49]]];
        // Each slot pairs a ciphertext entry with a password entry from encodedStrings and uses
        // one of the three second-stage decoders. The slot index is the same stringLengths
        // expression that onCommand reads, so a reply or comparison string is changed by changing
        // its pair here.
        decodedStrings[stringLengths[intConstants[0]]] = decryptXorString(encodedStrings[intConstants[34]], encodedStrings[intConstants[35]]);
        decodedStrings[stringLengths[intConstants[1]]] = decryptAesString(encodedStrings[intConstants[40]], encodedStrings[intConstants[45]]);
        decodedStrings[stringLengths[intConstants[3]]] = decryptDesTruncated(encodedStrings[intConstants[44]], encodedStrings[intConstants[52]]);
        decodedStrings[stringLengths[intConstants[5]]] = decryptXorString(encodedStrings[intConstants[56]], encodedStrings[intConstants[60]]);
        decodedStrings[stringLengths[intConstants[10]]] = decryptXorString(encodedStrings[intConstants[63]], encodedStrings[intConstants[67]]);
        decodedStrings[stringLengths[intConstants[11]]] = decryptDesTruncated(encodedStrings[intConstants[71]], encodedStrings[intConstants[74]]);
        // Trace: onCommand opens the menu decodedStrings[stringLengths[intConstants[21]]], which
        // is this slot, XOR-decoded from encodedStrings[intConstants[78]] with
        // encodedStrings[intConstants[82]] as the key.
        decodedStrings[stringLengths[intConstants[21]]] = decryptXorString(encodedStrings[intConstants[78]], encodedStrings[intConstants[82]]);
        decodedStrings[stringLengths[intConstants[25]]] = decryptXorString(encodedStrings[intConstants[84]], encodedStrings[intConstants[85]]);
        decodedStrings[stringLengths[intConstants[2]]] = decryptDesTruncated(encodedStrings[intConstants[90]], encodedStrings[intConstants[91]]);
        // Default group name used in the menu branch of onCommand before the player's own arena
        // group can replace it.
        decodedStrings[stringLengths[intConstants[30]]] = decryptAesString(encodedStrings[intConstants[83]], encodedStrings[intConstants[18]]);
        decodedStrings[stringLengths[intConstants[35]]] = decryptXorString(encodedStrings[intConstants[99]], encodedStrings[intConstants[101]]);
        decodedStrings[stringLengths[intConstants[40]]] = decryptXorString(encodedStrings[intConstants[103]], encodedStrings[intConstants[24]]);
        // Command prefix to which the menu branch appends a group name before calling
        // performCommand.
        decodedStrings[stringLengths[intConstants[45]]] = decryptXorString(encodedStrings[intConstants[49]], encodedStrings[intConstants[4]]);
        decodedStrings[stringLengths[intConstants[44]]] = decryptXorString(encodedStrings[intConstants[108]], encodedStrings[intConstants[47]]);
        decodedStrings[stringLengths[intConstants[52]]] = decryptXorString(encodedStrings[intConstants[53]], encodedStrings[intConstants[109]]);
        decodedStrings[stringLengths[intConstants[56]]] = decryptXorString(encodedStrings[intConstants[110]], encodedStrings[intConstants[46]]);
        decodedStrings[stringLengths[intConstants[60]]] = decryptAesString(encodedStrings[intConstants[111]], encodedStrings[intConstants[112]]);
        decodedStrings[stringLengths[intConstants[63]]] = decryptDesTruncated(encodedStrings[intConstants[87]], encodedStrings[intConstants[113]]);
        decodedStrings[stringLengths[intConstants[67]]] = decryptXorString(encodedStrings[intConstants[15]], encodedStrings[intConstants[97]]);
        decodedStrings[stringLengths[intConstants[71]]] = decryptDesTruncated(encodedStrings[intConstants[41]], encodedStrings[intConstants[114]]);
        decodedStrings[stringLengths[intConstants[74]]] = decryptAesString(encodedStrings[intConstants[115]], encodedStrings[intConstants[116]]);
        decodedStrings[stringLengths[intConstants[78]]] = decryptAesString(encodedStrings[intConstants[117]], encodedStrings[intConstants[118]]);
        decodedStrings[stringLengths[intConstants[82]]] = decryptXorString(encodedStrings[intConstants[38]], encodedStrings[intConstants[54]]);
        decodedStrings[stringLengths[intConstants[84]]] = decryptDesTruncated(encodedStrings[intConstants[119]], encodedStrings[intConstants[48]]);
        decodedStrings[stringLengths[intConstants[85]]] = decryptDesTruncated(encodedStrings[intConstants[88]], encodedStrings[intConstants[6]]);
        decodedStrings[stringLengths[intConstants[90]]] = decryptXorString(encodedStrings[intConstants[120]], encodedStrings[intConstants[107]]);
        decodedStrings[stringLengths[intConstants[91]]] = decryptDesTruncated(encodedStrings[intConstants[121]], encodedStrings[intConstants[122]]);
        decodedStrings[stringLengths[intConstants[83]]] = decryptDesTruncated(encodedStrings[intConstants[123]], encodedStrings[intConstants[64]]);
        decodedStrings[stringLengths[intConstants[18]]] = decryptAesString(encodedStrings[intConstants[16]], encodedStrings[intConstants[124]]);
        decodedStrings[stringLengths[intConstants[99]]] = decryptDesTruncated(encodedStrings[intConstants[51]], encodedStrings[intConstants[125]]);
        decodedStrings[stringLengths[intConstants[101]]] = decryptAesString(encodedStrings[intConstants[126]], encodedStrings[intConstants[127]]);
        decodedStrings[stringLengths[intConstants[103]]] = decryptDesTruncated(encodedStrings[intConstants[7]], encodedStrings[intConstants[72]]);
        // Last slot: the first argument to the server manager's input call in the named
        // BUNGEEARENA join.
        decodedStrings[stringLengths[intConstants[24]]] = decryptXorString(encodedStrings[intConstants[39]], encodedStrings[intConstants[23]]);
    }
}
