/*
 * A menu icon action tied to one time option of an arena's time vote. lore() rewrites the icon's
 * lore for the viewing player, and execute() records that player's vote when the icon is clicked.
 * Both first load the player's HData and fall back to doing nothing special when the player has no
 * arena or the arena's vote does not offer this time. Both then apply the same order of checks:
 * permission first, then whether the player has already voted. Every permission node, lore marker,
 * placeholder and JSON key is read from decodedStrings, which the static initializer fills once
 * from the other static tables before any instance method can run.
 */
package com.privinex.hbedwars.custom.menus.icons.actions;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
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
 * Keeps no per-player state, only the plugin and the time key, so one instance can serve every
 * player who opens the menu.
 */
public class VoteTime implements MenuActionInterface {

	private final BedWars plugin;
	/**
	 * The time option this icon stands for. It is the vote key, the suffix of the per-time
	 * permission node, the suffix of the language key for the broadcast, and the value of
	 * content() and serialize().
	 */
	private final String time;

	public VoteTime(BedWars plugin, String time) {
		this.plugin = plugin;
		this.time = time;
	}

	@Override
	public String name(Player player, String name) {
		// The icon title is passed through unchanged for every player.
		return name;
	}

	@Override
	public List<String> lore(Player player, List<String> lore) {
		// The HData is dereferenced at once, so the game manager must hold data for any player who
		// can see this menu.
		HData data = plugin.getGameManager().getData(player.getUniqueId());
		// Built only when the arena checks below pass; otherwise the caller's own lore list is
		// handed back untouched.
		List<String> lines = new ArrayList<>();
		if (data.getArena() != null) {
			Arena core = data.getArena();
			// A time the arena's vote does not offer keeps its raw lore, with no marker or
			// placeholder replaced.
			if (!core.getTimeVote().contains(time)) {
				return lore;
			}
			Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());
			// Lines equal to the marker in decodedStrings[4], ignoring case, are swapped for one
			// of three language messages. Every other line keeps its text and has its placeholder
			// filled, so line count and order are preserved.
			lore.forEach(line -> {
				if (line.equalsIgnoreCase(decodedStrings[4])) {
					// Either the per-time node or the general node in decodedStrings[6] is enough.
					// For time "night" the first node checked is decodedStrings[5] followed by
					// "night". These prefixes are separate from the ones execute() checks.
					if (!player.hasPermission(decodedStrings[5] + time) &&
							!player.hasPermission(decodedStrings[6])) {
						lines.add(plugin.text(player, language.getString(decodedStrings[7])));
						// Returning from the lambda only moves on to the next lore line; it does
						// not leave lore().
						return;
					}
					// Any recorded vote counts, even one for this same time, so an already-voted
					// player sees the same message on every time icon.
					if (data.getTimeVote() != null) {
						lines.add(plugin.text(player, language.getString(decodedStrings[8])));
						return;
					}
					// Reached only by a permitted player who has not voted yet.
					lines.add(plugin.text(player, language.getString(decodedStrings[9])));
					return;
				}
				// The placeholder in decodedStrings[10] is replaced with whatever the arena's vote
				// returns for this time, and the line is then passed through plugin.text for this
				// player.
				lines.add(plugin.text(player, line.replace(decodedStrings[10],
						core.getTimeVote().get(time))));
			});
		} else {
			return lore;
		}
		// Only reached on the arena path; the no-arena branch returned the original list above.
		return lines;
	}

	@Override
	public boolean execute(Player player) {
		// As in lore(), the data must exist for the clicking player.
		HData data = plugin.getGameManager().getData(player.getUniqueId());
		if (data.getArena() != null) {
			Arena arena = data.getArena();
			// Clicking a time the arena does not offer does nothing and reports failure.
			if (!arena.getTimeVote().contains(time)) {
				return false;
			}
			Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());
			// Checks the nodes in decodedStrings[0] and [1], not the ones lore() uses, so the two
			// checks stay consistent only if those table entries match.
			if (!player.hasPermission(decodedStrings[0] + time) &&
					!player.hasPermission(decodedStrings[1])) {
				language.send(player, LanguageProvider.VOTE_PERMISSION, new String[0]);
				return false;
			}
			// One vote per player for the arena; checking this after permission means an
			// unpermitted player always gets the permission message.
			if (data.getTimeVote() != null) {
				language.send(player, LanguageProvider.VOTE_ALREADY_USED, new String[0]);
				return false;
			}
			// The arena tally is updated before the player's own record. Only after both, and
			// after the broadcast, is the player's open menu refreshed, so a refresh made through
			// lore() sees the vote already set.
			arena.getTimeVote().vote(time);
			data.setTimeVote(time);
			// the voted time's name is resolved in the voter's language
			arena.getCached().forEach(member -> {
				// Each cached member gets the message in their own language. The argument array
				// alternates placeholder and value: decodedStrings[11] maps to the voter's name,
				// and decodedStrings[12] maps to the localized time name.
				HData targetData = plugin.getGameManager().getData(member.getUniqueId());
				Language idioma = plugin.getLanguageManager().getLanguage(targetData.getLanguage());
				idioma.send(member, LanguageProvider.VOTE_TIME, new String[]{
						decodedStrings[11], player.getName(),
						decodedStrings[12],
						language.getString(String.valueOf(decodedStrings[13]) + time)});
			});
			((MenuInterface) ((HashMap) plugin.getMenuManager().getOpened().get(player))
					.get(player.getOpenInventory().getTopInventory()))
					.update(player);
		}
		// Also true when the player has no arena; only the failed checks above return false.
		return true;
	}

	@Override
	public Object content() {
		// Hands out the raw time key, the same value serialize() writes.
		return time;
	}

	@Override
	public String serialize() {
		// Produces a two-field JSON object: the simple class name under decodedStrings[2] and the
		// time under decodedStrings[3].
		JSONObject json = new JSONObject();
		json.put(decodedStrings[2], getClass().getSimpleName());
		json.put(decodedStrings[3], time);
		return json.toJSONString();
	}

	public BedWars getPlugin() {
		return plugin;
	}


	/**
	 * Index and value table filled first; every other table and most helpers index through it, so
	 * it must exist before anything else in the static block runs.
	 */
	private static int[] intConstants;
	/**
	 * Derived from intConstants and from lengths of encodedStrings entries, which is why it is
	 * built only after encodedStrings.
	 */
	private static int[] intValues;
	/**
	 * Intermediate strings. Some entries serve as text and key pairs for decodedStrings, and
	 * others name the digest, key and cipher algorithms used by decryptAes and
	 * decryptAesTruncatedKey.
	 */
	private static String[] encodedStrings;
	/**
	 * The strings the instance methods read; its size is intValues[intConstants[31]].
	 */
	private static String[] decodedStrings;

	private static boolean isEqual(int flag, int flag2) {
		// Plain equality test.
		return flag == flag2;
	}

	private static boolean isBelow(int flag, int flag2) {
		// Converts isLess into intConstants[3] or intConstants[1] and tests the low bit.
		// intConstants[3] is " ".length(), which is 1, and the expression for intConstants[1]
		// evaluates to 0, so the result equals first < second.
		int result = VoteTime.isLess(flag, flag2) ? intConstants[3] : intConstants[1];
		"".length();
		if (((0x7c ^ 0x58) & ~(0x47 ^ 0x63)) != 0) {
			return ((0x34 ^ 0x1f) & ~(9 ^ 0x22) & 1) != 0;
		}
		return (result & " ".length()) != 0 ? true : false;
	}

	private static boolean isNotNull(Object arg) {
		// Same bit pattern as isBelow: a non-null reference selects intConstants[3], whose low bit
		// is set, so the method returns true exactly when arg is not null.
		int flag = VoteTime.isNotNullRef(arg) ? intConstants[3] : intConstants[1];
		"".length();
		if (-"   ".length() > 0) {
			return ((0x85 ^ 0xb2 ^ (0x1c ^ 0x7a)) & (95 + 35 - 41 + 150 ^ 7 + 170 - 118 + 131 ^ -" ".length()) & 1)
					!= 0;
		}
		return (flag & " ".length()) != 0 ? true : false;

	}

	private static boolean isNegative(int flag) {
		// True for any negative int, including Integer.MIN_VALUE.
		return flag < 0;
	}

	private static boolean isNonZero(int flag) {
		return flag != 0;
	}

	private static boolean isZero(int flag) {
		// Same pattern over isZeroCheck, so the result is true only for 0.
		int _flag = VoteTime.isZeroCheck(flag) ? intConstants[3] : intConstants[1];
		"".length();
		if (-"   ".length() > 0) {
			return ((0x69 ^ 0x6e) & ~(0xc1 ^ 0xc6) & 1) != 0;
		}
		return (_flag & " ".length()) != 0 ? true : false;

	}

	private static boolean isLess(int first, int second) {
		// Strict comparison; equal values give false.
		return first < second;
	}

	private static boolean isNonZeroFlag(int flag) {
		// Same pattern over isNonZero, so the result is true for every non-zero value, negative
		// ones included.
		int flag1 = VoteTime.isNonZero(flag) ? intConstants[3] : intConstants[1];
		"".length();
		if (((19 + 142 - 46 + 136 ^ 62 + 132 - 108 + 104) & (0xd3 ^ 0xbb ^ (0xe ^ 0x23) ^ -" ".length())) != 0) {
			return ((0xab ^ 0x90 ^ " ".length()) & (0xa6 ^ 0xa8 ^ (0xaa ^ 0x9e) ^ -" ".length()) & 1) != 0;
		}
		return (flag1 & " ".length()) != 0 ? true : false;
	}

	private static boolean isGreater(int flag, int flag2) {
		// Strict comparison; equal values give false.
		return flag > flag2;
	}

	private static boolean isZeroCheck(int flag) {
		// Plain zero test used by isZero.
		return flag == 0;
	}

	private static boolean isNotNullRef(Object object) {
		// Plain null test used by isNotNull.
		return object != null;
	}

	// builds the number tables first, then the encoded and decoded string tables
	static {
		// Runs first because the other three initializers index their arrays through intConstants.
		VoteTime.initIntConstants();
		VoteTime.initEncodedStrings();
		// Must come after initEncodedStrings because it reads .length() on encodedStrings entries;
		// a null entry there would throw during class initialization.
		VoteTime.initIntValues();
		// Runs last because it needs intValues for its indexes and array size, and encodedStrings
		// for its inputs.
		VoteTime.initDecodedStrings();
	}

	private static void initIntConstants() {
		// Every entry comes only from literals and lengths of literal strings, so the table is
		// identical on every load. For example, intConstants[0] is "  ".length(), which is 2;
		// intConstants[2] is 3; and intConstants[65] is -1.
		intConstants = new int[106];
		intConstants[0] = "  ".length();
		intConstants[1] = (0x7e ^ 0x78) & ~(7 ^ 1);
		intConstants[2] = "   ".length();
		intConstants[3] = " ".length();
		intConstants[4] = 0x5b ^ 0x5f;
		intConstants[5] = 0xa8 ^ 0xa3;
		intConstants[6] = 0xb8 ^ 0xb4;
		intConstants[7] = 1 ^ 0x24 ^ (0x1d ^ 0x35);
		intConstants[8] = 0x68 ^ 0x67;
		intConstants[9] = (0x93 ^ 0x8d) + (0x56 ^ 0x34) - (0xc4 ^ 0x83) + (0x75 ^ 0x3d);
		intConstants[10] = (0xf3 ^ 0xb7) + (0xa9 ^ 0xad) - -(0xbd ^ 0xb3) + (0xeb ^ 0xa0);
		intConstants[11] = 143 + 84 - 108 + 75;
		intConstants[12] = (0x48 ^ 0x5e) + (62 + 56 - -21 + 4) - -(0x86 ^ 0x89) + (0x90 ^ 0x81);
		intConstants[13] = 136 + 90 - 113 + 38;
		intConstants[14] = 57 + 56 - -23 + 27;
		intConstants[15] = 0xd8 ^ 0x8c;
		intConstants[16] = 0x36 ^ 0x71;
		intConstants[17] = 0x4f ^ 0x6e ^ (0x9a ^ 0xbe);
		intConstants[18] = 0x7d ^ 0x7b;
		intConstants[19] = 0x19 ^ 0x1e;
		intConstants[20] = 0x2f ^ 0x27;
		intConstants[21] = 0x12 ^ 0x70;
		intConstants[22] = 0x74 ^ 0x25;
		intConstants[23] = 0x63 ^ 0x31 ^ (0x66 ^ 3);
		intConstants[24] = 0xd5 ^ 0xa5;
		intConstants[25] = 0xfd ^ 0xa9 ^ (0x16 ^ 0x37);
		intConstants[26] = 0xc4 ^ 0xb3;
		intConstants[27] = (0xf ^ 0x38) + (0xb ^ 0x5a) - (8 ^ 0x72) + (140 + 130 - 267 + 185);
		intConstants[28] = 62 + 125 - 128 + 94 + (0x29 ^ 0x25) - (0x25 ^ 0x3a) + (0x65 ^ 0x54);
		intConstants[29] = (0x3a ^ 0x29) + (77 + 100 - 126 + 78) - (0x99 ^ 0x9f) + (0x3d ^ 0x1d);
		intConstants[30] = 152 + 0 - 141 + 158;
		intConstants[31] = 0xc9 ^ 0xc7;
		intConstants[32] = 0x3a ^ 0x7b;
		intConstants[33] = -(26 + 100 - 30 + 42 ^ 159 + 98 - 210 + 143);
		intConstants[34] = 0xda ^ 0xc1;
		intConstants[35] = 4 ^ 0x29 ^ (0xf9 ^ 0xc5);
		intConstants[36] = 0x81 ^ 0xa3;
		intConstants[37] = -(0x76 ^ 0x24);
		intConstants[38] = 0x85 ^ 0x8c;
		intConstants[39] = (0x5f ^ 0x70) + (77 + 83 - 131 + 109) - (0xb7 ^ 0xa1) + (0x11 ^ 0xb);
		intConstants[40] = (0xfc ^ 0xaf) + (141 + 84 - 223 + 168) - (0xda ^ 0x91) + "  ".length();
		intConstants[41] = 0x21 ^ 0x2b;
		intConstants[42] = 1 ^ 0x69;
		intConstants[43] = 126 + 127 - 118 + 13 ^ 91 + 34 - 89 + 94;
		intConstants[44] = 0x5d ^ 0x1b ^ (0x17 ^ 0x12);
		intConstants[45] = 12 + 30 - -88 + 65;
		intConstants[46] = 104 + 99 - 36 + 11;
		intConstants[47] = (0x7c ^ 0x56) + (0xfb ^ 0xbc) - -(0x60 ^ 0x47) + (0x48 ^ 0x64);
		intConstants[48] = 4 + 35 - -100 + 17;
		intConstants[49] = 0xdf ^ 0x87;
		intConstants[50] = 0xba ^ 0xc6;
		intConstants[51] = 0x20 ^ 0x51;
		intConstants[52] = 0x78 ^ 0x19;
		intConstants[53] = 0x81 ^ 0xb1;
		intConstants[54] = 64 + 167 - 87 + 61 + (0x1f ^ 5) - (0x4b ^ 0xd) + (0x1c ^ 0x5f);
		intConstants[55] = 44 + 40 - -30 + 73;
		intConstants[56] = 6 ^ 0x5c;
		intConstants[57] = 0xa8 ^ 0xb7;
		intConstants[58] = 0x45 ^ 0x17 ^ (0x29 ^ 0x6b);
		intConstants[59] = 113 + 141 - 217 + 122 ^ 96 + 44 - 70 + 71;
		intConstants[60] = 0x5d ^ 0x4e;
		intConstants[61] = 0x79 ^ 9 ^ (0x2e ^ 0x34);
		intConstants[62] = 0xd1 ^ 0x91 ^ (0x77 ^ 0x69);
		intConstants[63] = 77 + 69 - 95 + 122;
		intConstants[64] = (0x33 ^ 0x52) + (0x18 ^ 0x30) - -"  ".length() + (0xb6 ^ 0xb8);
		intConstants[65] = -" ".length();
		intConstants[66] = 0x7a ^ 0x6e;
		intConstants[67] = 5 ^ 0x10;
		intConstants[68] = 0x5d ^ 0x67;
		intConstants[69] = 0x7d ^ 0x6a ^ (0xcf ^ 0x8f);
		intConstants[70] = 0xf ^ 0x54 ^ (0xa3 ^ 0xab);
		intConstants[71] = 0x8d ^ 0x97;
		intConstants[72] = 89 + 18 - 78 + 104;
		intConstants[73] = 42 + 152 - 120 + 174 ^ 134 + 120 - 200 + 97;
		intConstants[74] = 85 + 114 - 171 + 155 ^ 102 + 13 - -28 + 26;
		intConstants[75] = 141 + 136 - 255 + 197 ^ 15 + 77 - 73 + 125;
		intConstants[76] = 0x7c ^ 6;
		intConstants[77] = 0xd6 ^ 0xc1;
		intConstants[78] = 0xdf ^ 0xb1;
		intConstants[79] = (0x4a ^ 0x1b) + (0x45 ^ 9) - (0x82 ^ 0x8e) + (0x1c ^ 3);
		intConstants[80] = 0xa7 ^ 0x9e ^ (0x99 ^ 0xb8);
		intConstants[81] = 79 + 87 - 120 + 120 ^ 74 + 101 - 96 + 112;
		intConstants[82] = 54 + 90 - 17 + 1 ^ 91 + 53 - 41 + 53;
		intConstants[83] = 0x78 ^ 0x65;
		intConstants[84] = 0x8b ^ 0xab;
		intConstants[85] = 0x18 ^ 0x2f ^ (0x49 ^ 0x5f);
		intConstants[86] = 0x2d ^ 0xe;
		intConstants[87] = 120 + 99 - 86 + 46 ^ 43 + 38 - -47 + 23;
		intConstants[88] = 9 ^ 0x7c ^ (0x56 ^ 6);
		intConstants[89] = 0xec ^ 0xb3 ^ (0x59 ^ 0x20);
		intConstants[90] = 0x1f ^ 0x38;
		intConstants[91] = 3 ^ 0x18 ^ (0x64 ^ 0x57);
		intConstants[92] = 0xd6 ^ 0xb0 ^ (0x26 ^ 0x69);
		intConstants[93] = 0x97 ^ 0xbd;
		intConstants[94] = 0x1c ^ 0x5c ^ (0x20 ^ 0x4b);
		intConstants[95] = 4 + 136 - 80 + 111 ^ 85 + 15 - 49 + 84;
		intConstants[96] = 0x64 ^ 0x33 ^ (0xe ^ 0x74);
		intConstants[97] = 9 + 28 - -199 + 3 ^ 64 + 27 - 82 + 184;
		intConstants[98] = 122 + 135 - 186 + 77 ^ 65 + 161 - 176 + 137;
		intConstants[99] = 119 + 32 - 91 + 74 ^ 48 + 115 - 78 + 98;
		intConstants[100] = 0x70 ^ 0x42;
		intConstants[101] = 0x98 ^ 0xab;
		intConstants[102] = 0x89 ^ 0xbd;
		intConstants[103] = 0x46 ^ 0x73;
		intConstants[104] = 0x7c ^ 0x4a;
		intConstants[105] = 57 + 33 - 68 + 106 ^ 17 + 158 - 66 + 75;
	}

	private static void initIntValues() {
		// Only the slots named by the intConstants indexes used below are written; any other slot
		// keeps the default 0.
		intValues = new int[intConstants[8]];
		intValues[intConstants[1]] = (intConstants[9] ^ intConstants[10] ^ (intConstants[11] ^ intConstants[12]))
				& (intConstants[13] ^ intConstants[14] ^ (intConstants[15] ^ intConstants[16])
				^ -encodedStrings[intConstants[17]].length());
		// These three entries are lengths of already-built encodedStrings entries, so they depend
		// on the helper results, not on literals alone.
		intValues[intConstants[3]] = encodedStrings[intConstants[18]].length();
		intValues[intConstants[0]] = encodedStrings[intConstants[19]].length();
		intValues[intConstants[2]] = encodedStrings[intConstants[20]].length();
		intValues[intConstants[4]] = intConstants[1] ^ intConstants[21]
				^ (intConstants[22] ^ intConstants[23]);
		intValues[intConstants[17]] = intConstants[24] ^ intConstants[25];
		intValues[intConstants[18]] = intConstants[26] ^ intConstants[6]
				^ (intConstants[27] ^ intConstants[28]);
		intValues[intConstants[19]] = intConstants[29] ^ intConstants[30];
		// Without parentheses, Java evaluates + and - before ^, so this is one sum XORed with
		// another sum.
		intValues[intConstants[20]] = intConstants[31] + intConstants[32]
				- intConstants[33] + intConstants[34]
				^ intConstants[35] + intConstants[36]
				- intConstants[37] + intConstants[35];
		intValues[intConstants[38]] = intConstants[39] ^ intConstants[40];
		intValues[intConstants[41]] = intConstants[42] ^ intConstants[43]
				^ (intConstants[44] ^ intConstants[23]);
		intValues[intConstants[5]] = intConstants[25] ^ intConstants[8]
				^ (intConstants[45] ^ intConstants[46]);
		intValues[intConstants[6]] = intConstants[47] ^ intConstants[48]
				^ (intConstants[6] ^ intConstants[49]);
		intValues[intConstants[7]] = intConstants[50] ^ intConstants[51];
		intValues[intConstants[31]] = intConstants[52] ^ intConstants[53]
				^ (intConstants[54] ^ intConstants[55]);
	}

	private static void initEncodedStrings() {
		// Slots are filled at scattered indexes taken from intConstants, not in order, and any
		// slot not assigned here stays null.
		encodedStrings = new String[intConstants[105]];
		// Only helpers that read nothing but intConstants and their arguments are used here,
		// because encodedStrings and intValues are not ready yet.
		encodedStrings[intConstants[1]] = VoteTime.decodeXorText("", "");
		encodedStrings[intConstants[3]] = VoteTime.decryptAesDefault("", "");
		encodedStrings[intConstants[0]] = VoteTime.decodeXorText("", "");
		encodedStrings[intConstants[2]] = VoteTime.decryptDes("", "");
		encodedStrings[intConstants[4]] = VoteTime.decryptAesDefault("", "");
		encodedStrings[intConstants[17]] = VoteTime.decryptAesDefault("", "");
		encodedStrings[intConstants[18]] = VoteTime.decryptAesDefault("", "");
		encodedStrings[intConstants[19]] = VoteTime.decryptDes("", "");
		encodedStrings[intConstants[20]] = VoteTime.decodeXorText("", "");
		encodedStrings[intConstants[38]] = VoteTime.decryptDes("", "");
		encodedStrings[intConstants[41]] = VoteTime.decryptDes("", "");
		encodedStrings[intConstants[5]] = VoteTime.decryptAesDefault("", "");
		encodedStrings[intConstants[6]] = VoteTime.decryptDes("", "");
		encodedStrings[intConstants[7]] = VoteTime.decryptAesDefault("", "");
		encodedStrings[intConstants[31]] = VoteTime.decryptAesDefault("", "");
		encodedStrings[intConstants[8]] = VoteTime.decryptDes("", "");
		encodedStrings[intConstants[58]] = VoteTime.decodeXorText("", "");
		encodedStrings[intConstants[35]] = VoteTime.decryptAesDefault("", "");
		encodedStrings[intConstants[59]] = VoteTime.decryptDes("", "");
		encodedStrings[intConstants[60]] = VoteTime.decryptAesDefault("", "");
		encodedStrings[intConstants[66]] = VoteTime.decryptAesDefault("", "");
		encodedStrings[intConstants[67]] = VoteTime.decryptDes("", "");
		encodedStrings[intConstants[43]] = VoteTime.decryptAesDefault("", "");
		encodedStrings[intConstants[77]] = VoteTime.decryptDes("", "");
		encodedStrings[intConstants[80]] = VoteTime.decryptDes("", "");
		encodedStrings[intConstants[81]] = VoteTime.decryptAesDefault("", "");
		encodedStrings[intConstants[71]] = VoteTime.decodeXorText("", "");
		encodedStrings[intConstants[34]] = VoteTime.decryptDes("", "");
		encodedStrings[intConstants[82]] = VoteTime.decryptDes("", "");
		encodedStrings[intConstants[83]] = VoteTime.decryptAesDefault("", "");
		encodedStrings[intConstants[74]] = VoteTime.decryptDes("", "");
		encodedStrings[intConstants[57]] = VoteTime.decryptAesDefault("", "");
		encodedStrings[intConstants[84]] = VoteTime.decodeXorText("", "");
		encodedStrings[intConstants[85]] = VoteTime.decryptAesDefault("", "");
		encodedStrings[intConstants[36]] = VoteTime.decodeXorText("", "");
		encodedStrings[intConstants[86]] = VoteTime.decryptDes("", "");
		encodedStrings[intConstants[87]] = VoteTime.decryptDes("", "");
		encodedStrings[intConstants[88]] = VoteTime.decryptAesDefault("", "");
		encodedStrings[intConstants[89]] = VoteTime.decodeXorText("", "");
		encodedStrings[intConstants[90]] = VoteTime.decodeXorText("", "");
		encodedStrings[intConstants[91]] = VoteTime.decryptDes("", "");
		encodedStrings[intConstants[92]] = VoteTime.decryptAesDefault("", "");
		encodedStrings[intConstants[93]] = VoteTime.decryptDes("", "");
		encodedStrings[intConstants[94]] = VoteTime.decryptAesDefault("", "");
		encodedStrings[intConstants[95]] = VoteTime.decodeXorText("", "");
		encodedStrings[intConstants[96]] = VoteTime.decryptAesDefault("", "");
		encodedStrings[intConstants[97]] = VoteTime.decryptAesDefault("", "");
		encodedStrings[intConstants[98]] = VoteTime.decodeXorText("", "");
		encodedStrings[intConstants[53]] = VoteTime.decodeXorText("", "");
		encodedStrings[intConstants[99]] = VoteTime.decryptDes("", "");
		encodedStrings[intConstants[100]] = VoteTime.decryptDes("", "");
		encodedStrings[intConstants[101]] = VoteTime.decryptDes("", "");
		encodedStrings[intConstants[102]] = VoteTime.decryptAesDefault("", "");
		encodedStrings[intConstants[103]] = VoteTime.decodeXorText("", "");
		encodedStrings[intConstants[104]] = VoteTime.decodeXorText("", "");
		encodedStrings[intConstants[23]] = VoteTime.decryptAesDefault("", "");
	}

	private static void initDecodedStrings() {
		// Each entry pairs two encodedStrings slots as text and key. A helper that fails stores
		// null, and that null only surfaces later when lore(), execute() or serialize() reads the
		// entry.
		decodedStrings = new String[intValues[intConstants[31]]];
		decodedStrings[intValues[intConstants[1]]] = VoteTime.decryptAesTruncatedKey(
				encodedStrings[intConstants[81]], encodedStrings[intConstants[71]]);
		decodedStrings[intValues[intConstants[3]]] = VoteTime.decodeXorWithKey(
				encodedStrings[intConstants[34]], encodedStrings[intConstants[82]]);
		decodedStrings[intValues[intConstants[0]]] = VoteTime.decryptAes(
				encodedStrings[intConstants[83]], encodedStrings[intConstants[74]]);
		decodedStrings[intValues[intConstants[2]]] = VoteTime.decryptAes(
				encodedStrings[intConstants[57]], encodedStrings[intConstants[84]]);
		decodedStrings[intValues[intConstants[4]]] = VoteTime.decryptAes(
				encodedStrings[intConstants[85]], encodedStrings[intConstants[36]]);
		decodedStrings[intValues[intConstants[17]]] = VoteTime.decryptAes(
				encodedStrings[intConstants[86]], encodedStrings[intConstants[87]]);
		decodedStrings[intValues[intConstants[18]]] = VoteTime.decodeXorWithKey(
				encodedStrings[intConstants[88]], encodedStrings[intConstants[89]]);
		decodedStrings[intValues[intConstants[19]]] = VoteTime.decodeXorWithKey(
				encodedStrings[intConstants[90]], encodedStrings[intConstants[91]]);
		decodedStrings[intValues[intConstants[20]]] = VoteTime.decryptAesTruncatedKey(
				encodedStrings[intConstants[92]], encodedStrings[intConstants[93]]);
		decodedStrings[intValues[intConstants[38]]] = VoteTime.decodeXorWithKey(
				encodedStrings[intConstants[94]], encodedStrings[intConstants[95]]);
		decodedStrings[intValues[intConstants[41]]] = VoteTime.decodeXorWithKey(
				encodedStrings[intConstants[96]], encodedStrings[intConstants[97]]);
		decodedStrings[intValues[intConstants[5]]] = VoteTime.decodeXorWithKey(
				encodedStrings[intConstants[98]], encodedStrings[intConstants[53]]);
		decodedStrings[intValues[intConstants[6]]] = VoteTime.decodeXorWithKey(
				encodedStrings[intConstants[99]], encodedStrings[intConstants[100]]);
		decodedStrings[intValues[intConstants[7]]] = VoteTime.decryptAesTruncatedKey(
				encodedStrings[intConstants[101]], encodedStrings[intConstants[102]]);
	}

	// Base64-decodes the text, then XORs it with the repeating key
	private static String decodeXorText(String string, String string2) {
		// The Base64 bytes are read as UTF-8 before XOR, so the work is done on chars, not raw
		// bytes.
		string = new String(Base64.getDecoder().decode(
				string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] cArray = string2.toCharArray();
		// n walks the key and n3 walks the text; both start from the same value and advance
		// together.
		int n = intConstants[1];
		char[] cArray2 = string.toCharArray();
		int n2 = cArray2.length;
		int n3 = intConstants[1];
		while (VoteTime.isLess(n3, n2)) {
			char c = cArray2[n3];
			// The key repeats by modulo: with a 3-char key, text index 4 uses key char 4 % 3 = 1.
			// An empty key with non-empty text divides by zero and throws ArithmeticException.
			stringBuilder.append((char) (c ^ cArray[n % cArray.length]));
			"".length();
			++n;
			++n3;
			"".length();
			if (null != null) {
				return null;

			}
		}
		return String.valueOf(stringBuilder);
	}

	// Base64-decodes the text, then XORs it with the repeating key
	private static String decodeXorWithKey(String string, String string2) {
		// Same decoding as decodeXorText, but its counters and loop test read intValues and
		// encodedStrings. It can therefore run only after initIntValues, which is why only
		// initDecodedStrings calls it.
		string = new String(Base64.getDecoder().decode(
				string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] cArray = string2.toCharArray();
		// Both counters start at intValues[intConstants[1]], so the key and text positions stay
		// aligned as in decodeXorText.
		int n = intValues[intConstants[1]];
		char[] cArray2 = string.toCharArray();
		int n2 = cArray2.length;
		int n3 = intValues[intConstants[1]];
		// isBelow gives the same result as n3 < n2 here, so each text char is visited exactly
		// once.
		while (VoteTime.isBelow(n3, n2)) {
			int n4 = cArray2[n3];
			// Each text char is XORed with the key char at the same position modulo the key
			// length. An empty key with non-empty text throws ArithmeticException.
			stringBuilder.append((char) (n4 ^ cArray[n % cArray.length]));
			encodedStrings[intConstants[0]].length();
			++n;
			++n3;
			encodedStrings[intConstants[2]].length();
			"".length();
			if (VoteTime.isNegative(encodedStrings[intConstants[4]].length())) {
				return null;

			}
		}
		return String.valueOf(stringBuilder);
	}

	private static String decryptDes(String string, String string2) {
		try {
			// The key is a digest of the key string cut by Arrays.copyOf to intConstants[20]
			// bytes, and it is then used as a DES key.
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(
					MessageDigest.getInstance("").digest(
							string2.getBytes(StandardCharsets.UTF_8)),
					intConstants[20]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			// intConstants[0] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(intConstants[0], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			// Any failure, whether a bad algorithm, key, padding or Base64, is printed and turned
			// into a null result rather than thrown.
			exception.printStackTrace();

		}
		return null;
	}

	private static String decryptAes(String string, String string2) {
		try {
			// Uses the full digest as the key. Both the digest and key algorithm names come from
			// encodedStrings, so this helper only works once initEncodedStrings has run.
			SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(encodedStrings[intConstants[38]])
					.digest(string2.getBytes(StandardCharsets.UTF_8)), encodedStrings[intConstants[41]]);
			Cipher cipher = Cipher.getInstance(encodedStrings[intConstants[5]]);
			// Takes its mode from intValues, so it also requires initIntValues to have run first.
			cipher.init(intValues[intConstants[0]], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			// Failures are printed and yield null, like the other decrypt helpers.
			exception.printStackTrace();

		}
		return null;
	}

	private static String decryptAesTruncatedKey(String encoded, String key) {
		try {
			// Differs from decryptAes in that the digest is cut to intValues[intConstants[20]]
			// bytes, and the digest, key and cipher names come from other encodedStrings slots.
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(
					MessageDigest.getInstance(encodedStrings[intConstants[103]])
							.digest(key.getBytes(StandardCharsets.UTF_8)),
					intValues[intConstants[20]]), encodedStrings[intConstants[104]]);
			Cipher cipher = Cipher.getInstance(encodedStrings[intConstants[23]]);
			cipher.init(intValues[intConstants[0]], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Failures are printed and yield null.
			e.printStackTrace();
		}
		return null;
	}

	private static String decryptAesDefault(String encoded, String key) {
		try {
			// Takes its algorithm names as literals and its mode from intConstants only, which
			// lets initEncodedStrings call it before any other table exists.
			SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)),
					"");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[0], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Failures are printed and yield null, which leaves that encodedStrings slot null.
			e.printStackTrace();
		}
		return null;
	}
}
