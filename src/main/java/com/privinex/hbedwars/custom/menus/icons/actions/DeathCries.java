/*
 * Menu icon action that lets a player select, buy or clear a death cry cosmetic identified by a
 * string id, and that rewrites the icon's lore to show that cry's status and price. lore and
 * execute both get the player's profile data, language and the cry from the plugin's managers,
 * then apply the same checks in the same order: permission, then ownership or price, then whether
 * the cry is already selected. Every configuration key, permission node, placeholder token and
 * JSON key used here is read from the static decodedStrings table. That table is reached through
 * two layers of integer indirection, constants and then indexTable. The static initializer builds
 * the four tables in a fixed order at class load, and the only per-instance state is the plugin
 * handle and the cry id.
 */
package com.privinex.hbedwars.custom.menus.icons.actions;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.cosmetics.deathcries.Cry;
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
 * Holds one cry id per instance in final fields; the checks and messages are shared by lore, which
 * previews the outcome of a click, and execute, which carries it out.
 */
public class DeathCries implements MenuActionInterface {

	// Numeric table used to compute every index below
	private static int[] constants;
	// First-stage strings: cipher names and lengths used by the second stage
	private static String[] rawStrings;
	// Slots into decodedStrings
	private static int[] indexTable;
	// Configuration keys, permissions and placeholders used by this action
	private static String[] decodedStrings;

	static {
		// The order matters because each table depends on the ones before it. rawStrings is
		// indexed through constants. indexTable takes several entries from rawStrings lengths.
		// decodeCipher and decodeTruncatedCipher read algorithm names from rawStrings and their
		// cipher mode from indexTable, so decodedStrings can only be built last.
		initConstants();
		initRawStrings();
		initIndexTable();
		initDecodedStrings();
	}

	/**
	 * Plugin handle through which every lookup goes: profile data, languages, cries, menus and
	 * number formatting.
	 */
	private final BedWars plugin;
	/**
	 * Cry id this icon stands for; it is compared case-insensitively with the player's selection,
	 * and the cry manager may find no cry for it.
	 */
	private final String cry;

	/**
	 * Stores both values as given; nothing is looked up until lore or execute runs, so an unknown
	 * id only shows its effect then.
	 */
	public DeathCries(BedWars plugin, String cry) {
		this.plugin = plugin;
		this.cry = cry;
	}

	/**
	 * Returns the raw cry id, the same value serialize writes into its JSON.
	 */
	@Override
	public Object content() {
		return this.cry;
	}

	/**
	 * Leaves the icon's name unchanged for every player.
	 */
	@Override
	public String name(Player player, String name) {
		return name;
	}

	/**
	 * Builds a new list rather than editing the given one. Each input line is copied unless it
	 * matches one of two marker strings, ignoring case. A matching marker is replaced by zero or
	 * more lines from the player's language config, each passed through plugin.text for that
	 * player.
	 */
	@Override
	public List<String> lore(Player player, List<String> lore) {
		// Profile data drives both the language choice and the ownership, points and selection
		// checks below.
		final HData data = plugin.getGameManager().getData(player.getUniqueId());
		final HConfiguration config = plugin.getLanguageManager().getLanguage(data.getLanguage()).getConfig();
		// This local shadows the id field; it is null when the manager knows no cry for the id.
		final Cry cry = plugin.getCryManager().getCry(this.cry);

		final List<String> lines = new ArrayList<>();
		// Output order follows input order; a marker can expand to several lines or to none.
		for(String s : lore) {
			// Status marker: it is replaced by exactly one line in every branch below, except when
			// the cry is unknown and the id is not the reserved one, where it yields nothing.
			if(s.equalsIgnoreCase(decodedStrings[indexTable[constants[15]]])) {
				// A reserved id, held in slot 16, gets its status from whether the player has any
				// cry selected rather than from a Cry object, so it works even when the manager
				// has no entry for it.
				if(this.cry.equalsIgnoreCase(decodedStrings[indexTable[constants[16]]])) {
					// getCry returning null means no selection, so the reserved entry shows the
					// slot-17 line; any selection shows the slot-18 line.
					if(data.getCry() == null) {
						lines.add(plugin.text(player, config.getString(decodedStrings[indexTable[constants[17]]])));
						continue;
					} else {
						lines.add(plugin.text(player, config.getString(decodedStrings[indexTable[constants[18]]])));
						continue;
					}
				}

				// Checks run in the same order as in execute, so the shown status matches what a
				// click would do: missing permission wins over price, and price wins over
				// selection.
				if(cry != null) {
					// Locked only when the cry needs permission and the player has neither the
					// per-cry node (prefix plus cry id) nor the second node held in slot 20.
					if(cry.isPermission() && !player.hasPermission(decodedStrings[indexTable[constants[19]]] + cry.getId()) && !player.hasPermission(decodedStrings[indexTable[constants[20]]])) {
						lines.add(plugin.text(player, config.getString(decodedStrings[indexTable[constants[21]]])));
						continue;
					}

					// A paid cry that is not in the owned list shows an affordability line; free
					// or owned cries fall through to the selection check.
					if (!cry.isFree() && !data.getCries().contains(cry.getId())) {
						// The comparison is strict: with 300 points and a price of 300 the player
						// counts as able to afford it, and execute would buy it, leaving 0.
						if (data.getPoints() < cry.getPrice()) {
							lines.add(plugin.text(player, config.getString(decodedStrings[indexTable[constants[22]]])));
						} else {
							lines.add(plugin.text(player, config.getString(decodedStrings[indexTable[constants[23]]])));
						}
						continue;
					}

					// The null check comes first because getCry returns null when nothing is
					// selected; the id comparison ignores case, as in execute.
					if(data.getCry() != null && data.getCry().equalsIgnoreCase(this.cry)) {
						lines.add(plugin.text(player, config.getString(decodedStrings[indexTable[constants[24]]])));
					} else {
						lines.add(plugin.text(player, config.getString(decodedStrings[indexTable[constants[25]]])));
					}
				}
			} else if(s.equalsIgnoreCase(decodedStrings[indexTable[constants[26]]])) {
				// The price marker expands into the configured list only for a paid, unowned cry;
				// otherwise it yields no lines, so owned or free cries show no price.
				if(cry != null && !cry.isFree() && !data.getCries().contains(cry.getId())) {
					// In each configured line the placeholder token is replaced with the price
					// formatted by the plugin's number format, and the line then passes through
					// plugin.text.
					config.getStringList(decodedStrings[indexTable[constants[27]]]).forEach(line -> lines.add(plugin.text(player, line.replace(decodedStrings[indexTable[constants[30]]], plugin.getUtil().getNumberFormat().format(cry.getPrice())))));
				}
			} else {
				// Ordinary lore lines are copied unchanged, without going through plugin.text.
				lines.add(s);
			}
		}
		return lines;
	}

	/**
	 * Writes a two-key JSON object: the class's simple name under one key and the cry id under the
	 * other.
	 */
	@Override
	public String serialize() {
		final JSONObject json = new JSONObject();
		json.put(decodedStrings[indexTable[constants[28]]], this.getClass().getSimpleName());
		json.put(decodedStrings[indexTable[constants[29]]], this.cry);
		return json.toJSONString();
	}

	/**
	 * Handles a click. It returns false for each refusal: missing permission, too few points, or a
	 * cry already selected. After a purchase, selection or clear it refreshes the open menu and
	 * returns whether indexTable's slot-1 entry is nonzero.
	 */
	@Override
	public boolean execute(Player player) {
		// Same lookups as in lore; a null cry means the id is unknown, which this method treats as
		// a request to clear the selection.
		final Cry cry = plugin.getCryManager().getCry(this.cry);
		final HData data = plugin.getGameManager().getData(player.getUniqueId());
		final Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());

		if(cry != null) {
			// The refusal happens before any state change, so a player lacking permission keeps
			// their points and selection.
			if(cry.isPermission() && !player.hasPermission(decodedStrings[indexTable[constants[0]]] + cry.getId()) && !player.hasPermission(decodedStrings[indexTable[constants[1]]])) {
				// The array length and both slot positions come from indexTable. The slot at
				// indexTable[constants[0]] takes the token, and the slot at
				// indexTable[constants[1]] takes the cry's localized name, looked up as key prefix
				// plus cry id.
				final String[] placeholders = new String[indexTable[constants[2]]];
				placeholders[indexTable[constants[0]]] = decodedStrings[indexTable[constants[2]]];
				placeholders[indexTable[constants[1]]] = language.getString(decodedStrings[indexTable[constants[4]]] + cry.getId());
				language.send(player, LanguageProvider.COSMETIC_PERMISSION, placeholders);
				return false;
			}

			// Buying path: a paid cry that is not yet owned is bought and selected in one click;
			// owned or free cries skip to the selection checks below.
			if (!cry.isFree() && !data.getCries().contains(cry.getId())) {
				// With too few points nothing changes; for example, 200 points against a price of
				// 300 sends the not-enough message and returns false.
				if (data.getPoints() < cry.getPrice()) {
					final String[] placeholders = new String[indexTable[constants[2]]];
					placeholders[indexTable[constants[0]]] = decodedStrings[indexTable[constants[5]]];
					placeholders[indexTable[constants[1]]] = language.getString(decodedStrings[indexTable[constants[6]]] + cry.getId());
					language.send(player, LanguageProvider.COSMETIC_NOT_ENOUGH_MONEY, placeholders);
					return false;
				}
				// Points are deducted first, then ownership is recorded; with 500 points and a
				// price of 300 the player keeps 200 and the id is added to the owned list.
				data.setPoints(data.getPoints() - cry.getPrice());
				data.getCries().add(cry.getId());

				// Two messages follow in order, purchased then selected, each with its own
				// placeholder array.
				final String[] purchasedPlaceholders = new String[indexTable[constants[2]]];
				purchasedPlaceholders[indexTable[constants[0]]] = decodedStrings[indexTable[constants[7]]];
				purchasedPlaceholders[indexTable[constants[1]]] = language.getString(decodedStrings[indexTable[constants[8]]] + cry.getId());
				language.send(player, LanguageProvider.COSMETIC_PURCHASED, purchasedPlaceholders);
				// A bought cry becomes the selection at once, without a second click.
				data.setCry(this.cry);
				final String[] selectedPlaceholders = new String[indexTable[constants[2]]];
				selectedPlaceholders[indexTable[constants[0]]] = decodedStrings[indexTable[constants[9]]];
				selectedPlaceholders[indexTable[constants[1]]] = language.getString(decodedStrings[indexTable[constants[10]]] + cry.getId());
				// After this message, the open menu is found by player in the menu manager's map
				// and then by the player's top inventory, and is updated so the icon lore reflects
				// the new points and ownership.
				language.send(player, LanguageProvider.COSMETIC_SELECTED, selectedPlaceholders);
				((MenuInterface) ((HashMap) plugin.getMenuManager().getOpened().get(player)).get(player.getOpenInventory().getTopInventory())).update(player);
				// Returns here so the selection code below does not run again after a purchase.
				return indexTable[constants[1]] != 0;
			}

			// Clicking the cry that is already selected changes nothing and returns false.
			if(data.getCry() != null && data.getCry().equalsIgnoreCase(this.cry)) {
				final String[] placeholders = new String[indexTable[constants[2]]];
				placeholders[indexTable[constants[0]]] = decodedStrings[indexTable[constants[11]]];
				placeholders[indexTable[constants[1]]] = language.getString(decodedStrings[indexTable[constants[12]]] + cry.getId());
				language.send(player, LanguageProvider.COSMETIC_ALREADY_SELECTED, placeholders);
				return false;
			}

			// An owned or free cry that is not yet selected gets selected and confirmed.
			data.setCry(this.cry);
			final String[] placeholders = new String[indexTable[constants[2]]];
			placeholders[indexTable[constants[0]]] = decodedStrings[indexTable[constants[13]]];
			placeholders[indexTable[constants[1]]] = language.getString(decodedStrings[indexTable[constants[14]]] + cry.getId());
			language.send(player, LanguageProvider.COSMETIC_SELECTED, placeholders);
		} else {
			// An unknown id clears the selection; the unselected message takes no placeholders.
			data.setCry(null);
			language.send(player, LanguageProvider.COSMETIC_UNSELECTED);
		}
		((MenuInterface) ((HashMap) plugin.getMenuManager().getOpened().get(player)).get(player.getOpenInventory().getTopInventory())).update(player);
		// Reached after selecting or clearing; the menu has just been refreshed the same way as
		// after a purchase.
		return indexTable[constants[1]] != 0;
	}

	/**
	 * Base64-decodes the input to bytes, reads them as UTF-8 text, then XORs each char with the
	 * key's chars in a repeating cycle. For example, with a three-char key the fifth char (index
	 * 4) is XORed with key char 4 % 3 = 1.
	 */
	private static String decodeXorBootstrap(String value, String key) {
		value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : value.toCharArray()) {
			// XOR acts on UTF-16 chars, not on the decoded bytes, so the result depends on how
			// those bytes read as UTF-8.
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}

	/**
	 * Decrypts Base64 input with a key made from a digest of the key string; the digest, key and
	 * cipher algorithm names are the literals given here.
	 */
	private static String decodeCipherBootstrap(String value, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Works like decodeCipherBootstrap but uses DES, whose key is the first 8 bytes of the digest;
	 * Arrays.copyOf cuts a longer digest to that length.
	 */
	private static String decodeDesBootstrap(String value, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Second-stage decrypt. The digest, key and cipher algorithm names come from rawStrings
	 * entries 0, 1 and 2 (via constants), and the cipher mode comes from indexTable[constants[2]],
	 * so it only works after initRawStrings and initIndexTable. Returns null on any exception.
	 */
	private static String decodeCipher(String value, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(rawStrings[constants[0]]).digest(key.getBytes(StandardCharsets.UTF_8)), rawStrings[constants[1]]);
			Cipher cipher = Cipher.getInstance(rawStrings[constants[2]]);
			cipher.init(indexTable[constants[2]], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Same repeating-key XOR as decodeXorBootstrap, applied to second-stage entries from
	 * rawStrings.
	 */
	private static String decodeXor(String value, String key) {
		value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : value.toCharArray()) {
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}

	/**
	 * Works like decodeCipher, but Arrays.copyOf cuts or zero-pads the digest to
	 * indexTable[constants[9]] bytes. The three algorithm names come from the rawStrings entries
	 * chosen by constants[66], constants[67] and constants[68].
	 */
	private static String decodeTruncatedCipher(String value, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(rawStrings[constants[66]]).digest(key.getBytes(StandardCharsets.UTF_8)), indexTable[constants[9]]), rawStrings[constants[67]]);
			Cipher cipher = Cipher.getInstance(rawStrings[constants[68]]);
			cipher.init(indexTable[constants[2]], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Fills 146 ints from constant expressions, evaluated once at class load. Java precedence
	 * matters when reading them: additive operators bind before &, and & binds before ^. For
	 * example, constants[9] is (0x52 & ~0x52) ^ 8, which is 0 ^ 8 = 8.
	 */
	private static void initConstants() {
		constants = new int[146];
		// Worked value: the left group is 0x62 ^ 0x76 = 20, and the right group is 149 ^ 129 ^ -1
		// = ~20, so 20 & ~20 gives 0.
		constants[0] = (0xec ^ 0x8e ^ (0xcd ^ 0xbb)) & (67 + 124 - 168 + 126 ^ 110 + 94 - 155 + 80 ^ -" ".length());
		// String lengths give small values: one here, two in the next line, and three in
		// constants[4].
		constants[1] = " ".length();
		constants[2] = "  ".length();
		constants[3] = 0xac ^ 0xb2;
		constants[4] = "   ".length();
		constants[5] = 0x27 ^ 0x56 ^ (0x71 ^ 4);
		constants[6] = 0x3b ^ 0x3e;
		constants[7] = 0xf ^ 9;
		constants[8] = 0xbc ^ 0x90 ^ (0xb8 ^ 0x93);
		constants[9] = (0xe9 ^ 0xbb) & ~(0x3a ^ 0x68) ^ (0x79 ^ 0x71);
		// Both sums are taken before the XOR: 146 ^ 155 = 9.
		constants[10] = 94 + 52 - 114 + 114 ^ 120 + 86 - 176 + 125;
		constants[11] = 86 + 81 - 104 + 78 ^ 105 + 47 - 30 + 13;
		constants[12] = 45 + 106 - 126 + 143 ^ 13 + 79 - -41 + 30;
		constants[13] = 0x41 ^ 0x4d;
		constants[14] = 112 + 74 - 75 + 27 ^ 126 + 130 - 133 + 12;
		constants[15] = 0xc7 ^ 0x8a ^ (0xdc ^ 0x9f);
		constants[16] = 140 + 138 - 219 + 100 ^ 85 + 117 - 187 + 129;
		constants[17] = 0x8e ^ 0x9e;
		constants[18] = 85 + 22 - -41 + 13 ^ 85 + 42 - 27 + 76;
		constants[19] = 81 + 135 - 105 + 37 ^ 26 + 80 - 13 + 41;
		constants[20] = 0x7c ^ 0x6f;
		constants[21] = 0x36 ^ 0x22;
		constants[22] = 0xd9 ^ 0x91 ^ (0xfb ^ 0xa6);
		constants[23] = 0x61 ^ 0x6c ^ (6 ^ 0x1d);
		constants[24] = 0x12 ^ 5;
		constants[25] = 215 + 16 - 77 + 65 ^ 96 + 144 - 121 + 76;
		constants[26] = 0x82 ^ 0x9b;
		constants[27] = 0xa9 ^ 0xb3;
		constants[28] = 0x5b ^ 0x40;
		constants[29] = 0x2d ^ 0x31;
		constants[30] = 82 + 49 - 116 + 173 ^ 21 + 74 - -17 + 49;
		constants[31] = 0x29 ^ 0x36;
		constants[32] = 0x37 ^ 0x17;
		constants[33] = 0xfe ^ 0xaf ^ (0x73 ^ 3);
		constants[34] = 0x66 ^ 0x44;
		constants[35] = 0x7e ^ 0x5d;
		constants[36] = 0x6f ^ 0x4b;
		constants[37] = 0xb1 ^ 0x94;
		constants[38] = 0x3f ^ 0x4c ^ (0xca ^ 0x9f);
		constants[39] = 0xbe ^ 0x99;
		constants[40] = 0x25 ^ 0xd;
		constants[41] = 0x69 ^ 0x40;
		constants[42] = 0x31 ^ 0x1b;
		constants[43] = 0x10 ^ 0x6b ^ (0x67 ^ 0x37);
		constants[44] = 0xa8 ^ 0x84;
		constants[45] = 23 + 22 - -25 + 163 ^ 187 + 63 - 153 + 99;
		constants[46] = 0x83 ^ 0xad;
		constants[47] = 0x8a ^ 0xa5;
		constants[48] = 11 + 7 - -78 + 55 ^ 27 + 63 - -76 + 1;
		constants[49] = 0x28 ^ 0x19;
		constants[50] = 0x3a ^ 8;
		constants[51] = 0x95 ^ 0xa6;
		constants[52] = 0x5c ^ 0x68;
		constants[53] = 0x81 ^ 0xb4;
		constants[54] = 0x32 ^ 0x40 ^ (0x7a ^ 0x3e);
		constants[55] = 12 + 55 - -90 + 86 ^ 101 + 58 - 51 + 88;
		constants[56] = 0x13 ^ 0x2b;
		constants[57] = 0x97 ^ 0xae;
		constants[58] = 0x3d ^ 7;
		constants[59] = 151 + 3 - 96 + 101 ^ 88 + 132 - 178 + 122;
		constants[60] = 0x74 ^ 0x48;
		constants[61] = 0x41 ^ 0x7c;
		constants[62] = 0x53 ^ 0x6d;
		constants[63] = 0x68 ^ 0x3c ^ (0x21 ^ 0x4a);
		constants[64] = 0x7e ^ 0x3e;
		constants[65] = 44 + 175 - 98 + 101 ^ 61 + 97 - 97 + 98;
		constants[66] = 0xf9 ^ 0xbb;
		constants[67] = 0x46 ^ 5;
		constants[68] = 0x2c ^ 0xe ^ (0x7e ^ 0x18);
		constants[69] = 9 + 86 - -26 + 12 ^ 136 + 9 - 124 + 171;
		constants[70] = (0xad ^ 0xb6) + (0xec ^ 0x8b) - (0xc8 ^ 0x9d) + (74 + 28 - -40 + 41);
		constants[71] = 99 + 141 - 143 + 81;
		constants[72] = 0x72 ^ 0x4f ^ (0xde ^ 0xb7);
		constants[73] = -" ".length();
		constants[74] = 0x81 ^ 0xc7;
		constants[75] = 0x12 ^ 4 ^ (0x79 ^ 0x28);
		constants[76] = 0x9e ^ 0x8f ^ (0x70 ^ 0x29);
		constants[77] = 0x23 ^ 6 ^ (0x5b ^ 0x26);
		constants[78] = 1 ^ 0x66;
		constants[79] = 27 + 86 - 31 + 67 + (0xaa ^ 0xaf) - (0x91 ^ 0x87) + (0x10 ^ 0x36);
		constants[80] = (0 ^ 0x6e) + (13 + 17 - 16 + 131) - (126 + 136 - 202 + 109) + (0xd2 ^ 0x8b);
		constants[81] = 78 + 81 - 136 + 156;
		constants[82] = 174 + 162 - 245 + 90;
		constants[83] = 50 + 49 - 64 + 127;
		constants[84] = 59 + 140 - 99 + 88;
		constants[85] = 0x67 ^ 0x10;
		constants[86] = 0x9b ^ 0xb2 ^ (0x71 ^ 0x25);
		constants[87] = (0xdf ^ 0x91) + (0xa6 ^ 0xc0) - (0xcf ^ 0x86) + (0x59 ^ 0x76);
		constants[88] = 146 + 104 - 137 + 37;
		constants[89] = 1 + 127 - 12 + 29;
		constants[90] = 0xca ^ 0x81 ^ (0xa5 ^ 0x8b);
		constants[91] = (0xd2 ^ 0xa6) + (75 + 92 - 56 + 44) - (159 + 90 - 141 + 53) + (0x65 ^ 0x10);
		constants[92] = 19 + 98 - 114 + 131;
		constants[93] = 0x1c ^ 0x60;
		constants[94] = 49 + 59 - -38 + 31;
		constants[95] = 109 + 151 - 200 + 130;
		constants[96] = 201 + 12 - 126 + 131 ^ 81 + 17 - 36 + 69;
		constants[97] = (0xb0 ^ 0xbf) + (0x5b ^ 0x51) - -(0x7e ^ 8) + (0xad ^ 0x84);
		constants[98] = 30 + 176 - -2 + 16;
		constants[99] = 12 + 77 - -6 + 79;
		constants[100] = 62 + 216 - 209 + 167 ^ 48 + 14 - -53 + 61;
		constants[101] = -(0x82 ^ 0xa6);
		constants[102] = 0x29 ^ 0x7c;
		constants[103] = 0xfb ^ 0x92;
		constants[104] = (0x34 ^ 0x26) + (0x3a ^ 0x1e) - -(0xee ^ 0xbe) + (0x6d ^ 0x61);
		constants[105] = 0x7b ^ 0x20;
		constants[106] = 0x44 ^ 0x17;
		constants[107] = 108 + 52 - 57 + 56;
		constants[108] = "  ".length() + (0x10 ^ 0x5f) - -(0x72 ^ 0x52) + (0x3c ^ 0x20);
		constants[109] = 0x79 ^ 0x24;
		constants[110] = 0x97 ^ 0x85 ^ (0x5d ^ 0x31);
		constants[111] = 0x2f ^ 0x63;
		constants[112] = 0xe4 ^ 0x9f;
		constants[113] = 0x5f ^ 0x3f;
		constants[114] = 135 + 3 - 94 + 182 ^ 25 + 69 - 89 + 150;
		constants[115] = 72 + 30 - 50 + 111 + (0xd5 ^ 0xab) - (0x34 ^ 0x45) + (0x5a ^ 0x40);
		constants[116] = 30 + 30 - -55 + 29;
		constants[117] = 148 + 229 - 337 + 202 ^ 126 + 59 - 100 + 73;
		constants[118] = 0x4f ^ 0x3e ^ " ".length();
		constants[119] = 0x3e ^ 0x7a ^ (0xa4 ^ 0xa9);
		constants[120] = 0xe6 ^ 0xac;
		constants[121] = 0x5a ^ 0x11;
		constants[122] = 0x3a ^ 0x77;
		constants[123] = 0x2c ^ 0x76 ^ (0x24 ^ 0x30);
		constants[124] = 0x2c ^ 0x40 ^ (0x44 ^ 0x67);
		constants[125] = 0x5d ^ 4 ^ (0xad ^ 0xa4);
		constants[126] = 0x74 ^ 0x4b ^ (0xf ^ 0x61);
		constants[127] = 0x6d ^ 0x3f;
		constants[128] = 102 + 114 - 87 + 20 ^ 40 + 50 - -21 + 84;
		constants[129] = 0x65 ^ 0x4b ^ (1 ^ 0x78);
		constants[130] = "  ".length() + (0x34 ^ 0x79) - -(0x27 ^ 0x7d) + (0x28 ^ 0x6c);
		constants[131] = (0xa0 ^ 0x99) + (124 + 56 - 85 + 35) - (73 + 41 - 18 + 39) + (16 + 34 - -82 + 12);
		constants[132] = 0x4f ^ 0x55 ^ (0x29 ^ 0x46);
		constants[133] = 0x58 ^ 2;
		constants[134] = 0xcd ^ 0xac;
		constants[135] = (0x6c ^ 0x5f) + (0x11 ^ 0x30) - (0xb7 ^ 0xaf) + (109 + 30 - 122 + 131);
		constants[136] = 104 + 141 - 199 + 117;
		constants[137] = 0x17 ^ 0x22 ^ (0xa8 ^ 0xc3);
		constants[138] = 0x63 ^ 0x14 ^ (0x30 ^ 0x18);
		constants[139] = 6 ^ 0x64;
		constants[140] = 0x68 ^ 0xb;
		constants[141] = 0x4d ^ 0x29;
		constants[142] = 0x53 ^ 0x2b ^ (0x5d ^ 0x4f);
		constants[143] = 104 + 14 - 58 + 132 ^ 122 + 51 - 53 + 55;
		constants[144] = 8 ^ 0x6e;
		constants[145] = 93 + 85 - 59 + 8 ^ (0xa3 ^ 0xb4);
	}

	/**
	 * Allocates constants[145] slots and fills the slots named below through the three bootstrap
	 * decoders; it must run after initConstants, since every slot index comes from it.
	 */
	private static void initRawStrings() {
		rawStrings = new String[constants[145]];
		rawStrings[constants[0]] = decodeXorBootstrap("", "");
		rawStrings[constants[1]] = decodeDesBootstrap("", "");
		rawStrings[constants[2]] = decodeDesBootstrap("", "");
		rawStrings[constants[4]] = decodeDesBootstrap("", "");
		rawStrings[constants[5]] = decodeCipherBootstrap("", "");
		rawStrings[constants[6]] = decodeXorBootstrap("", "");
		rawStrings[constants[7]] = decodeCipherBootstrap("", "");
		rawStrings[constants[8]] = decodeXorBootstrap("", "");
		rawStrings[constants[9]] = decodeCipherBootstrap("", "");
		rawStrings[constants[10]] = decodeCipherBootstrap("", "");
		rawStrings[constants[11]] = decodeDesBootstrap("", "");
		rawStrings[constants[12]] = decodeCipherBootstrap("", "");
		rawStrings[constants[13]] = decodeXorBootstrap("", "");
		rawStrings[constants[14]] = decodeCipherBootstrap("", "");
		rawStrings[constants[15]] = decodeCipherBootstrap("", "");
		rawStrings[constants[16]] = decodeXorBootstrap("", "");
		rawStrings[constants[17]] = decodeCipherBootstrap("", "");
		rawStrings[constants[18]] = decodeDesBootstrap("", "");
		rawStrings[constants[19]] = decodeCipherBootstrap("", "");
		rawStrings[constants[20]] = decodeCipherBootstrap("", "");
		rawStrings[constants[21]] = decodeXorBootstrap("", "");
		rawStrings[constants[22]] = decodeCipherBootstrap("", "");
		rawStrings[constants[23]] = decodeCipherBootstrap("", "");
		rawStrings[constants[24]] = decodeXorBootstrap("", "");
		rawStrings[constants[25]] = decodeDesBootstrap("", "");
		rawStrings[constants[26]] = decodeCipherBootstrap("", "");
		rawStrings[constants[27]] = decodeDesBootstrap("", "");
		rawStrings[constants[28]] = decodeXorBootstrap("", "");
		rawStrings[constants[29]] = decodeDesBootstrap("", "");
		rawStrings[constants[30]] = decodeDesBootstrap("", "");
		rawStrings[constants[3]] = decodeCipherBootstrap("", "");
		rawStrings[constants[31]] = decodeCipherBootstrap("", "");
		rawStrings[constants[32]] = decodeCipherBootstrap("", "");
		rawStrings[constants[33]] = decodeDesBootstrap("", "");
		rawStrings[constants[34]] = decodeDesBootstrap("", "");
		rawStrings[constants[35]] = decodeCipherBootstrap("", "");
		rawStrings[constants[36]] = decodeXorBootstrap("", "");
		rawStrings[constants[37]] = decodeCipherBootstrap("", "");
		rawStrings[constants[38]] = decodeCipherBootstrap("", "");
		rawStrings[constants[39]] = decodeXorBootstrap("", "");
		rawStrings[constants[40]] = decodeDesBootstrap("", "");
		rawStrings[constants[41]] = decodeCipherBootstrap("", "");
		rawStrings[constants[42]] = decodeDesBootstrap("", "");
		rawStrings[constants[43]] = decodeDesBootstrap("", "");
		rawStrings[constants[44]] = decodeDesBootstrap("", "");
		rawStrings[constants[45]] = decodeCipherBootstrap("", "");
		rawStrings[constants[46]] = decodeDesBootstrap("", "");
		rawStrings[constants[47]] = decodeDesBootstrap("", "");
		rawStrings[constants[48]] = decodeCipherBootstrap("", "");
		rawStrings[constants[49]] = decodeXorBootstrap("", "");
		rawStrings[constants[50]] = decodeDesBootstrap("", "");
		rawStrings[constants[51]] = decodeCipherBootstrap("", "");
		rawStrings[constants[52]] = decodeDesBootstrap("", "");
		rawStrings[constants[53]] = decodeXorBootstrap("", "");
		rawStrings[constants[54]] = decodeDesBootstrap("", "");
		rawStrings[constants[55]] = decodeDesBootstrap("", "");
		rawStrings[constants[56]] = decodeDesBootstrap("", "");
		rawStrings[constants[57]] = decodeXorBootstrap("", "");
		rawStrings[constants[58]] = decodeCipherBootstrap("", "");
		rawStrings[constants[59]] = decodeCipherBootstrap("", "");
		rawStrings[constants[60]] = decodeXorBootstrap("", "");
		rawStrings[constants[61]] = decodeXorBootstrap("", "");
		rawStrings[constants[62]] = decodeXorBootstrap("", "");
		rawStrings[constants[63]] = decodeDesBootstrap("", "");
		rawStrings[constants[64]] = decodeXorBootstrap("", "");
		rawStrings[constants[65]] = decodeCipherBootstrap("", "");
		rawStrings[constants[66]] = decodeCipherBootstrap("", "");
		rawStrings[constants[67]] = decodeDesBootstrap("", "");
		rawStrings[constants[68]] = decodeDesBootstrap("", "");
		rawStrings[constants[69]] = decodeDesBootstrap("", "");
		rawStrings[constants[74]] = decodeXorBootstrap("", "");
		rawStrings[constants[75]] = decodeCipherBootstrap("", "");
		rawStrings[constants[76]] = decodeCipherBootstrap("", "");
		rawStrings[constants[119]] = decodeCipherBootstrap("", "");
		rawStrings[constants[120]] = decodeDesBootstrap("", "");
		rawStrings[constants[121]] = decodeCipherBootstrap("", "");
		rawStrings[constants[111]] = decodeCipherBootstrap("", "");
		rawStrings[constants[122]] = decodeXorBootstrap("", "");
		rawStrings[constants[123]] = decodeXorBootstrap("", "");
		rawStrings[constants[124]] = decodeCipherBootstrap("", "");
		rawStrings[constants[125]] = decodeDesBootstrap("", "");
		rawStrings[constants[126]] = decodeCipherBootstrap("", "");
		rawStrings[constants[127]] = decodeXorBootstrap("", "");
		rawStrings[constants[106]] = decodeDesBootstrap("", "");
		rawStrings[constants[72]] = decodeDesBootstrap("", "");
		rawStrings[constants[102]] = decodeXorBootstrap("", "");
		rawStrings[constants[128]] = decodeCipherBootstrap("", "");
		rawStrings[constants[129]] = decodeDesBootstrap("", "");
		rawStrings[constants[77]] = decodeCipherBootstrap("", "");
		rawStrings[constants[96]] = decodeDesBootstrap("", "");
		rawStrings[constants[133]] = decodeXorBootstrap("", "");
		rawStrings[constants[105]] = decodeDesBootstrap("", "");
		rawStrings[constants[100]] = decodeCipherBootstrap("", "");
		rawStrings[constants[109]] = decodeDesBootstrap("", "");
		rawStrings[constants[137]] = decodeDesBootstrap("", "");
		rawStrings[constants[138]] = decodeDesBootstrap("", "");
		rawStrings[constants[113]] = decodeCipherBootstrap("", "");
		rawStrings[constants[134]] = decodeDesBootstrap("", "");
		rawStrings[constants[139]] = decodeDesBootstrap("", "");
		rawStrings[constants[140]] = decodeCipherBootstrap("", "");
		rawStrings[constants[141]] = decodeCipherBootstrap("", "");
		rawStrings[constants[90]] = decodeCipherBootstrap("", "");
		rawStrings[constants[144]] = decodeCipherBootstrap("", "");
		rawStrings[constants[78]] = decodeDesBootstrap("", "");
	}

	/**
	 * The array length is constants[31]. Entries are built from constants arithmetic and from the
	 * lengths of three rawStrings entries, so both earlier tables must already exist. A null in
	 * any of those three entries would throw here and stop class initialization.
	 */
	private static void initIndexTable() {
		indexTable = new int[constants[31]];
		indexTable[constants[0]] = (constants[70] ^ constants[71])
				& (constants[72] ^ constants[2] ^ constants[73]);
		// These three length-based entries depend on rawStrings; the entry at constants[1] is the
		// value that execute's success paths test against zero.
		indexTable[constants[1]] = rawStrings[constants[74]].length();
		indexTable[constants[2]] = rawStrings[constants[75]].length();
		indexTable[constants[4]] = rawStrings[constants[76]].length();
		indexTable[constants[5]] = constants[77] ^ constants[26] ^ (constants[34] ^ constants[78]);
		indexTable[constants[6]] = constants[79] ^ constants[80];
		indexTable[constants[7]] = constants[81] ^ constants[82];
		indexTable[constants[8]] = constants[55] ^ constants[48];
		indexTable[constants[9]] = constants[79] ^ constants[83];
		indexTable[constants[10]] = constants[84] ^ constants[82];
		indexTable[constants[11]] = constants[85] ^ constants[86];
		indexTable[constants[12]] = constants[1] ^ constants[11];
		indexTable[constants[13]] = constants[87] ^ constants[88];
		// Plus and minus bind tighter than ^, so both four-term sums are computed before they are
		// XORed together.
		indexTable[constants[14]] = constants[89] + constants[90] - constants[91] + constants[92]
				^ constants[51] + constants[93] - constants[56] + constants[30];
		indexTable[constants[15]] = constants[21] ^ constants[11] ^ (constants[78] ^ constants[85]);
		indexTable[constants[16]] = constants[94] ^ constants[95];
		indexTable[constants[17]] = constants[25] ^ constants[9];
		indexTable[constants[18]] = constants[76] ^ constants[96];
		indexTable[constants[19]] = constants[70] ^ constants[97] ^ (constants[98] ^ constants[99]);
		indexTable[constants[20]] = constants[46] ^ constants[61];
		indexTable[constants[21]] = constants[100] + constants[15] - constants[101] + constants[6]
				^ constants[102] + constants[103] - constants[104] + constants[105];
		indexTable[constants[22]] = constants[102] ^ constants[64];
		indexTable[constants[23]] = constants[106] ^ constants[69];
		indexTable[constants[24]] = constants[56] ^ constants[61] ^ (constants[107] ^ constants[108]);
		indexTable[constants[25]] = constants[69] ^ constants[109];
		indexTable[constants[26]] = constants[17] ^ constants[110] ^ (constants[48] ^ constants[75]);
		indexTable[constants[27]] = constants[74] ^ constants[100];
		indexTable[constants[28]] = constants[109] + constants[5] - constants[111] + constants[112]
				^ constants[14] + constants[113] - constants[32] + constants[62];
		indexTable[constants[29]] = constants[114] ^ constants[90];
		indexTable[constants[30]] = constants[12] ^ constants[111] ^ (constants[115] ^ constants[116]);
		// The last entry set, at constants[3], is later used as the size of decodedStrings.
		indexTable[constants[3]] = constants[117] ^ constants[23] ^ (constants[118] ^ constants[21]);
	}

	/**
	 * Decodes each second-stage entry from a pair of rawStrings entries, ciphertext first and key
	 * second, using one of three decoders. Each result is stored at the slot named by indexTable.
	 * This must run last, because the decoders read rawStrings and indexTable. A failing cipher
	 * decode leaves null in its slot.
	 */
	private static void initDecodedStrings() {
		decodedStrings = new String[indexTable[constants[3]]];
		decodedStrings[indexTable[constants[0]]] = decodeCipher(rawStrings[constants[4]], rawStrings[constants[5]]);
		decodedStrings[indexTable[constants[1]]] = decodeXor(rawStrings[constants[6]], rawStrings[constants[7]]);
		decodedStrings[indexTable[constants[2]]] = decodeXor(rawStrings[constants[8]], rawStrings[constants[9]]);
		decodedStrings[indexTable[constants[4]]] = decodeTruncatedCipher(rawStrings[constants[10]], rawStrings[constants[11]]);
		decodedStrings[indexTable[constants[5]]] = decodeXor(rawStrings[constants[12]], rawStrings[constants[13]]);
		decodedStrings[indexTable[constants[6]]] = decodeXor(rawStrings[constants[14]], rawStrings[constants[15]]);
		decodedStrings[indexTable[constants[7]]] = decodeCipher(rawStrings[constants[16]], rawStrings[constants[17]]);
		decodedStrings[indexTable[constants[8]]] = decodeCipher(rawStrings[constants[18]], rawStrings[constants[19]]);
		decodedStrings[indexTable[constants[9]]] = decodeXor(rawStrings[constants[20]], rawStrings[constants[21]]);
		decodedStrings[indexTable[constants[10]]] = decodeXor(rawStrings[constants[22]], rawStrings[constants[23]]);
		decodedStrings[indexTable[constants[11]]] = decodeCipher(rawStrings[constants[24]], rawStrings[constants[25]]);
		decodedStrings[indexTable[constants[12]]] = decodeTruncatedCipher(rawStrings[constants[26]], rawStrings[constants[27]]);
		decodedStrings[indexTable[constants[13]]] = decodeTruncatedCipher(rawStrings[constants[28]], rawStrings[constants[29]]);
		decodedStrings[indexTable[constants[14]]] = decodeTruncatedCipher(rawStrings[constants[30]], rawStrings[constants[3]]);
		decodedStrings[indexTable[constants[15]]] = decodeTruncatedCipher(rawStrings[constants[31]], rawStrings[constants[32]]);
		decodedStrings[indexTable[constants[16]]] = decodeXor(rawStrings[constants[33]], rawStrings[constants[34]]);
		decodedStrings[indexTable[constants[17]]] = decodeCipher(rawStrings[constants[35]], rawStrings[constants[36]]);
		decodedStrings[indexTable[constants[18]]] = decodeXor(rawStrings[constants[37]], rawStrings[constants[38]]);
		decodedStrings[indexTable[constants[19]]] = decodeCipher(rawStrings[constants[39]], rawStrings[constants[40]]);
		decodedStrings[indexTable[constants[20]]] = decodeCipher(rawStrings[constants[41]], rawStrings[constants[42]]);
		decodedStrings[indexTable[constants[21]]] = decodeTruncatedCipher(rawStrings[constants[43]], rawStrings[constants[44]]);
		decodedStrings[indexTable[constants[22]]] = decodeCipher(rawStrings[constants[45]], rawStrings[constants[46]]);
		decodedStrings[indexTable[constants[23]]] = decodeTruncatedCipher(rawStrings[constants[47]], rawStrings[constants[48]]);
		decodedStrings[indexTable[constants[24]]] = decodeXor(rawStrings[constants[49]], rawStrings[constants[50]]);
		decodedStrings[indexTable[constants[25]]] = decodeCipher(rawStrings[constants[51]], rawStrings[constants[52]]);
		decodedStrings[indexTable[constants[26]]] = decodeTruncatedCipher(rawStrings[constants[53]], rawStrings[constants[54]]);
		decodedStrings[indexTable[constants[27]]] = decodeTruncatedCipher(rawStrings[constants[55]], rawStrings[constants[56]]);
		decodedStrings[indexTable[constants[28]]] = decodeXor(rawStrings[constants[57]], rawStrings[constants[58]]);
		decodedStrings[indexTable[constants[29]]] = decodeCipher(rawStrings[constants[59]], rawStrings[constants[60]]);
		decodedStrings[indexTable[constants[30]]] = decodeXor(rawStrings[constants[61]], rawStrings[constants[62]]);
	}

}
