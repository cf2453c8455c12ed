/*
 * Loads named sounds from the plugin's sound configuration into a map of HSound values and answers
 * lookups by name without regard to letter case. A static initializer first builds four tables in
 * a fixed order: integer constants, decoded strings, derived integer indices, and then the config
 * paths and text fragments decoded from those strings. The constructor runs thirteen checks that
 * compare configured values against decoded strings and write XSound names to related paths where
 * they match. It saves and reloads the configuration when anything was written, and then calls
 * reload, which rebuilds the map that getSound reads.
 */
package com.privinex.hbedwars.custom.sounds;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.cryptomorin.xseries.XSound;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.ChatColor;
import org.bukkit.Sound;

/**
 * Each instance owns one sound map; the four static tables are shared by every instance and are
 * built once, when the class is initialized.
 */
public class SoundManager {

	/**
	 * Strings produced by the raw decoders. Entries are read both as encoded inputs and keys for
	 * configPaths and, through their lengths, as numbers for keyIndices. A failed decode leaves
	 * null in its slot.
	 */
	private static String[] rawStrings;
	/**
	 * Integer table filled first; almost every other table index, and the key size and cipher mode
	 * of the raw decoders, come from it, so it must exist before any other initializer runs.
	 */
	private static int[] constants;
	/**
	 * Supplies the sound configuration, the NMS sound-name check and console output.
	 */
	private final BedWars plugin;
	/**
	 * Second integer table, derived from constants and from rawStrings lengths. It supplies the
	 * slot numbers into configPaths and the key size and cipher mode for the non-raw decoders.
	 */
	private static int[] keyIndices;
	/**
	 * Decoded config paths, comparison values and message fragments read by the constructor and by
	 * reload.
	 */
	private static String[] configPaths;
	/**
	 * Sound entries keyed by their config key exactly as written; each reload rebuilds it from
	 * scratch.
	 */
	private final HashMap<String, HSound> sounds;

	static {
		// These four calls must stay in this order: initEncodedStrings indexes through constants,
		// initKeyIndices reads rawStrings lengths, and initConfigPaths needs all three tables.
		// Swapping any two would dereference a null array and abort class initialization with
		// ExceptionInInitializerError.
		initConstants();
		initEncodedStrings();
		initKeyIndices();
		initConfigPaths();
	}

	/**
	 * Used while rawStrings is still being built, so its key size and cipher mode come straight
	 * from constants rather than from keyIndices. The key text is hashed as UTF-8 bytes, the
	 * digest is cut or zero-padded by Arrays.copyOf to the length in constants[22] for a DES key,
	 * and the Base64 input is decrypted and read back as UTF-8.
	 */
	private static String decryptDesRaw(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), constants[22]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			// Cipher.init takes its operation mode as an int, read here from the constants table;
			// decryptHashedRaw reads the same entry for its mode.
			cipher.init(constants[16], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			// Any failure, such as bad Base64, wrong padding or an unavailable algorithm, is
			// printed and turned into null, so the caller stores null instead of getting an
			// exception; a later length() call on that slot would then throw NullPointerException.
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Differs from decryptDesRaw in using the whole digest as key material with no Arrays.copyOf
	 * resizing, so the key length equals the digest length. Like decryptDesRaw it reads only
	 * constants, which lets initEncodedStrings call it.
	 */
	private static String decryptHashedRaw(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[16], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Patches configuration values first and calls reload only afterwards, so the map is built
	 * from the patched and saved file. It relies on the static tables, which class initialization
	 * has built before any constructor runs.
	 */
	public SoundManager(BedWars plugin) {
		this.plugin = plugin;
		sounds = new HashMap<>();
		// This HConfiguration object is edited here and read again by reload through the same
		// plugin accessor.
		HConfiguration config = this.plugin.getSounds();
		// changed starts at one keyIndices entry and is moved to another after any rewrite; only
		// its final value, tested through isNonZeroFlag after the checks, decides whether the file
		// is saved.
		int changed = keyIndices[constants[1]];
		// Each of the thirteen checks reads the string at one decoded path and compares it,
		// ignoring case, with a decoded value, so stored text that differs only in upper or lower
		// letters still matches. The boolean is passed through isNonZeroFlag and isNonZero, which
		// pick bit 0 of one of two constants. On a match a sound name from XSound is written to a
		// third decoded path.
		if (isNonZero(isNonZeroFlag(config.getString(configPaths[keyIndices[constants[1]]])
				.equalsIgnoreCase(configPaths[keyIndices[constants[0]]]) ? 1 : 0) ? 1 : 0)) {
			// parseSound resolves the XSeries entry to the Bukkit Sound of the running server, so
			// the stored name is the one that server knows.
			config.set(configPaths[keyIndices[constants[16]]], XSound.ENTITY_CHICKEN_EGG.parseSound().toString());
			changed = keyIndices[constants[0]];
		}
		if (isNonZero(isNonZeroFlag(config.getString(configPaths[keyIndices[constants[17]]])
				.equalsIgnoreCase(configPaths[keyIndices[constants[19]]]) ? 1 : 0) ? 1 : 0)) {
			config.set(configPaths[keyIndices[constants[18]]], XSound.ENTITY_SLIME_ATTACK.parseSound().toString());
			changed = keyIndices[constants[0]];
		}
		if (isNonZero(isNonZeroFlag(config.getString(configPaths[keyIndices[constants[20]]])
				.equalsIgnoreCase(configPaths[keyIndices[constants[21]]]) ? 1 : 0) ? 1 : 0)) {
			config.set(configPaths[keyIndices[constants[22]]], XSound.BLOCK_ANVIL_USE.parseSound().toString());
			changed = keyIndices[constants[0]];
		}
		if (isNonZero(isNonZeroFlag(config.getString(configPaths[keyIndices[constants[23]]])
				.equalsIgnoreCase(configPaths[keyIndices[constants[24]]]) ? 1 : 0) ? 1 : 0)) {
			config.set(configPaths[keyIndices[constants[25]]], XSound.ENTITY_PLAYER_ATTACK_STRONG.parseSound().toString());
			changed = keyIndices[constants[0]];
		}
		if (isNonZero(isNonZeroFlag(config.getString(configPaths[keyIndices[constants[26]]])
				.equalsIgnoreCase(configPaths[keyIndices[constants[27]]]) ? 1 : 0) ? 1 : 0)) {
			config.set(configPaths[keyIndices[constants[28]]], XSound.BLOCK_ANVIL_USE.parseSound().toString());
			changed = keyIndices[constants[0]];
		}
		if (isNonZero(isNonZeroFlag(config.getString(configPaths[keyIndices[constants[29]]])
				.equalsIgnoreCase(configPaths[keyIndices[constants[30]]]) ? 1 : 0) ? 1 : 0)) {
			config.set(configPaths[keyIndices[constants[31]]], XSound.BLOCK_NOTE_BLOCK_BASS.parseSound().toString());
			changed = keyIndices[constants[0]];
		}
		if (isNonZero(isNonZeroFlag(config.getString(configPaths[keyIndices[constants[32]]])
				.equalsIgnoreCase(configPaths[keyIndices[constants[33]]]) ? 1 : 0) ? 1 : 0)) {
			config.set(configPaths[keyIndices[constants[34]]], XSound.ENTITY_ITEM_PICKUP.parseSound().name());
			changed = keyIndices[constants[0]];
		}
		if (isNonZero(isNonZeroFlag(config.getString(configPaths[keyIndices[constants[35]]])
				.equalsIgnoreCase(configPaths[keyIndices[constants[36]]]) ? 1 : 0) ? 1 : 0)) {
			config.set(configPaths[keyIndices[constants[37]]], XSound.BLOCK_ANVIL_USE.parseSound().toString());
			changed = keyIndices[constants[0]];
		}
		if (isNonZero(isNonZeroFlag(config.getString(configPaths[keyIndices[constants[38]]])
				.equalsIgnoreCase(configPaths[keyIndices[constants[39]]]) ? 1 : 0) ? 1 : 0)) {
			config.set(configPaths[keyIndices[constants[40]]], XSound.ENTITY_ENDER_DRAGON_GROWL.parseSound().toString());
			changed = keyIndices[constants[0]];
		}
		if (isNonZero(isNonZeroFlag(config.getString(configPaths[keyIndices[constants[41]]])
				.equalsIgnoreCase(configPaths[keyIndices[constants[42]]]) ? 1 : 0) ? 1 : 0)) {
			config.set(configPaths[keyIndices[constants[43]]], XSound.ENTITY_VILLAGER_YES.parseSound().toString());
			changed = keyIndices[constants[0]];
		}
		if (isNonZero(isNonZeroFlag(config.getString(configPaths[keyIndices[constants[44]]])
				.equalsIgnoreCase(configPaths[keyIndices[constants[45]]]) ? 1 : 0) ? 1 : 0)) {
			config.set(configPaths[keyIndices[constants[46]]], XSound.ENTITY_VILLAGER_NO.parseSound().toString());
			changed = keyIndices[constants[0]];
		}
		if (isNonZero(isNonZeroFlag(config.getString(configPaths[keyIndices[constants[47]]])
				.equalsIgnoreCase(configPaths[keyIndices[constants[48]]]) ? 1 : 0) ? 1 : 0)) {
			config.set(configPaths[keyIndices[constants[49]]], XSound.ENTITY_PLAYER_SPLASH_HIGH_SPEED.parseSound().toString());
			changed = keyIndices[constants[0]];
		}
		if (isNonZero(isNonZeroFlag(config.getString(configPaths[keyIndices[constants[50]]])
				.equalsIgnoreCase(configPaths[keyIndices[constants[51]]]) ? 1 : 0) ? 1 : 0)) {
			config.set(configPaths[keyIndices[constants[52]]], XSound.BLOCK_WOODEN_BUTTON_CLICK_ON.parseSound().toString());
			changed = keyIndices[constants[0]];
		}
		// Saving and reloading happen once, after all thirteen checks, so any number of rewrites
		// costs a single write of the file.
		if (isNonZero(isNonZeroFlag(changed) ? 1 : 0)) {
			config.save().reload();
		}
		// Reads the configuration as it stands after any save, so rewritten values are the ones
		// that reach the map.
		reload();
	}

	/**
	 * Same steps as decryptDesRaw, but the digest and cipher names come from rawStrings and the
	 * key size and mode from keyIndices. It may therefore be called only after initEncodedStrings
	 * and initKeyIndices have finished, which holds for initConfigPaths, its caller.
	 */
	private static String decryptDesHashed(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(rawStrings[constants[23]])
					.digest(key.getBytes(StandardCharsets.UTF_8)),
					keyIndices[constants[22]]), rawStrings[constants[24]]);
			Cipher cipher = Cipher.getInstance(rawStrings[constants[25]]);
			cipher.init(keyIndices[constants[16]], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Each slot is produced by one of three decoders from an encoded string and a key that are
	 * both rawStrings entries, and the slot number is itself looked up in keyIndices through
	 * constants. A decoder that fails leaves its slot null for the constructor and reload to read.
	 */
	private static void initConfigPaths() {
		// The array length comes from keyIndices, so this depends on initKeyIndices having run;
		// every slot index written below must be below that length, or an
		// ArrayIndexOutOfBoundsException aborts class initialization.
		configPaths = new String[keyIndices[constants[53]]];
		configPaths[keyIndices[constants[1]]] = xorDecode(rawStrings[constants[26]], rawStrings[constants[27]]);
		configPaths[keyIndices[constants[0]]] = decryptHashed(rawStrings[constants[28]], rawStrings[constants[29]]);
		configPaths[keyIndices[constants[16]]] = decryptDesHashed(rawStrings[constants[30]], rawStrings[constants[31]]);
		configPaths[keyIndices[constants[17]]] = xorDecode(rawStrings[constants[32]], rawStrings[constants[33]]);
		configPaths[keyIndices[constants[19]]] = decryptHashed(rawStrings[constants[34]], rawStrings[constants[35]]);
		configPaths[keyIndices[constants[18]]] = decryptDesHashed(rawStrings[constants[36]], rawStrings[constants[37]]);
		configPaths[keyIndices[constants[20]]] = decryptDesHashed(rawStrings[constants[38]], rawStrings[constants[39]]);
		configPaths[keyIndices[constants[21]]] = decryptHashed(rawStrings[constants[40]], rawStrings[constants[41]]);
		configPaths[keyIndices[constants[22]]] = decryptDesHashed(rawStrings[constants[42]], rawStrings[constants[43]]);
		configPaths[keyIndices[constants[23]]] = decryptHashed(rawStrings[constants[44]], rawStrings[constants[45]]);
		configPaths[keyIndices[constants[24]]] = xorDecode(rawStrings[constants[46]], rawStrings[constants[47]]);
		configPaths[keyIndices[constants[25]]] = xorDecode(rawStrings[constants[48]], rawStrings[constants[49]]);
		configPaths[keyIndices[constants[26]]] = decryptDesHashed(rawStrings[constants[50]], rawStrings[constants[51]]);
		configPaths[keyIndices[constants[27]]] = decryptHashed(rawStrings[constants[52]], rawStrings[constants[2]]);
		configPaths[keyIndices[constants[28]]] = decryptDesHashed(rawStrings[constants[3]], rawStrings[constants[4]]);
		configPaths[keyIndices[constants[29]]] = xorDecode(rawStrings[constants[5]], rawStrings[constants[6]]);
		configPaths[keyIndices[constants[30]]] = decryptDesHashed(rawStrings[constants[7]], rawStrings[constants[12]]);
		configPaths[keyIndices[constants[31]]] = decryptDesHashed(rawStrings[constants[13]], rawStrings[constants[14]]);
		configPaths[keyIndices[constants[32]]] = decryptHashed(rawStrings[constants[15]], rawStrings[constants[53]]);
		configPaths[keyIndices[constants[33]]] = decryptDesHashed(rawStrings[constants[54]], rawStrings[constants[55]]);
		configPaths[keyIndices[constants[34]]] = xorDecode(rawStrings[constants[56]], rawStrings[constants[57]]);
		configPaths[keyIndices[constants[35]]] = xorDecode(rawStrings[constants[58]], rawStrings[constants[59]]);
		configPaths[keyIndices[constants[36]]] = decryptHashed(rawStrings[constants[60]], rawStrings[constants[61]]);
		configPaths[keyIndices[constants[37]]] = decryptDesHashed(rawStrings[constants[62]], rawStrings[constants[63]]);
		configPaths[keyIndices[constants[38]]] = decryptHashed(rawStrings[constants[64]], rawStrings[constants[65]]);
		configPaths[keyIndices[constants[39]]] = decryptDesHashed(rawStrings[constants[66]], rawStrings[constants[67]]);
		configPaths[keyIndices[constants[40]]] = xorDecode(rawStrings[constants[68]], rawStrings[constants[8]]);
		configPaths[keyIndices[constants[41]]] = xorDecode(rawStrings[constants[69]], rawStrings[constants[70]]);
		configPaths[keyIndices[constants[42]]] = decryptDesHashed(rawStrings[constants[71]], rawStrings[constants[72]]);
		configPaths[keyIndices[constants[43]]] = decryptHashed(rawStrings[constants[73]], rawStrings[constants[74]]);
		configPaths[keyIndices[constants[44]]] = decryptDesHashed(rawStrings[constants[75]], rawStrings[constants[76]]);
		configPaths[keyIndices[constants[45]]] = decryptDesHashed(rawStrings[constants[77]], rawStrings[constants[78]]);
		configPaths[keyIndices[constants[46]]] = decryptHashed(rawStrings[constants[79]], rawStrings[constants[80]]);
		configPaths[keyIndices[constants[47]]] = xorDecode(rawStrings[constants[81]], rawStrings[constants[82]]);
		configPaths[keyIndices[constants[48]]] = decryptDesHashed(rawStrings[constants[83]], rawStrings[constants[84]]);
		configPaths[keyIndices[constants[49]]] = decryptHashed(rawStrings[constants[85]], rawStrings[constants[86]]);
		configPaths[keyIndices[constants[50]]] = decryptHashed(rawStrings[constants[87]], rawStrings[constants[88]]);
		configPaths[keyIndices[constants[51]]] = decryptHashed(rawStrings[constants[89]], rawStrings[constants[90]]);
		configPaths[keyIndices[constants[52]]] = xorDecode(rawStrings[constants[91]], rawStrings[constants[92]]);
		configPaths[keyIndices[constants[2]]] = decryptDesHashed(rawStrings[constants[93]], rawStrings[constants[94]]);
		configPaths[keyIndices[constants[3]]] = xorDecode(rawStrings[constants[95]], rawStrings[constants[96]]);
		configPaths[keyIndices[constants[4]]] = decryptHashed(rawStrings[constants[97]], rawStrings[constants[10]]);
		configPaths[keyIndices[constants[5]]] = xorDecode(rawStrings[constants[98]], rawStrings[constants[99]]);
		configPaths[keyIndices[constants[6]]] = xorDecode(rawStrings[constants[100]], rawStrings[constants[101]]);
		configPaths[keyIndices[constants[7]]] = decryptHashed(rawStrings[constants[102]], rawStrings[constants[103]]);
		configPaths[keyIndices[constants[12]]] = xorDecode(rawStrings[constants[104]], rawStrings[constants[105]]);
		configPaths[keyIndices[constants[13]]] = decryptHashed(rawStrings[constants[106]], rawStrings[constants[107]]);
		configPaths[keyIndices[constants[14]]] = decryptHashed(rawStrings[constants[108]], rawStrings[constants[109]]);
		configPaths[keyIndices[constants[15]]] = decryptDesHashed(rawStrings[constants[110]], rawStrings[constants[111]]);
	}

	/**
	 * Every entry is computed either from constants with XOR, addition and subtraction or from the
	 * length of a rawStrings entry; the length-based entries are why this must run after
	 * initEncodedStrings. Int arithmetic wraps silently on overflow, so no entry can fail through
	 * size alone.
	 */
	private static void initKeyIndices() {
		// The size comes from constants, and every index written below must lie within it.
		keyIndices = new int[constants[54]];
		// Mixes fixed constants with the negated length of a rawStrings entry; a null entry there
		// throws NullPointerException during class initialization. Java precedence groups the sums
		// first, then the XORs, then the AND.
		keyIndices[constants[1]] = (constants[60] ^ constants[96] ^ (constants[104] ^ constants[44]))
				& (constants[36] + constants[115] - constants[56] + constants[89]
				^ constants[116] + constants[97] - constants[71] + constants[49]
				^ -rawStrings[constants[117]].length());
		// Length-based entries tie these indices to the decoded text: a change to the encoded
		// string behind such an entry changes the index derived from it, and every configPaths
		// slot number that uses it.
		keyIndices[constants[0]] = rawStrings[constants[115]].length();
		keyIndices[constants[16]] = rawStrings[constants[118]].length();
		keyIndices[constants[17]] = rawStrings[constants[9]].length();
		keyIndices[constants[19]] = constants[119] ^ constants[120] ^ (constants[121] ^ constants[122]);
		keyIndices[constants[18]] = constants[123] ^ constants[124] ^ (constants[125] ^ constants[126]);
		keyIndices[constants[20]] = constants[49] ^ constants[51];
		keyIndices[constants[21]] = constants[21] ^ constants[1];
		keyIndices[constants[22]] = rawStrings[constants[127]].length() ^ (constants[33] ^ constants[40]);
		// Plus and minus bind tighter than XOR, so each four-term sum is formed before the two
		// sums are XORed.
		keyIndices[constants[23]] = constants[79] + constants[14] - constants[56] + constants[62]
				^ constants[56] + constants[22] - constants[55] + constants[128];
		keyIndices[constants[24]] = constants[129] ^ constants[130];
		keyIndices[constants[25]] = constants[31] ^ constants[45] ^ (constants[80] ^ constants[75]);
		keyIndices[constants[26]] = constants[74] ^ constants[78];
		keyIndices[constants[27]] = constants[131] + constants[29] - constants[132] + constants[133]
				^ constants[92] + constants[66] - constants[67] + constants[65];
		keyIndices[constants[28]] = constants[3] ^ constants[91] ^ (constants[91] ^ constants[52]);
		keyIndices[constants[29]] = constants[134] ^ constants[135];
		keyIndices[constants[30]] = constants[136] ^ constants[137];
		keyIndices[constants[31]] = constants[91] ^ constants[76];
		keyIndices[constants[32]] = constants[117] ^ constants[138] ^ (constants[127] ^ constants[110]);
		keyIndices[constants[33]] = constants[139] ^ constants[131];
		keyIndices[constants[34]] = constants[126] ^ constants[140];
		keyIndices[constants[35]] = constants[105] ^ constants[68] ^ (constants[83] ^ constants[100]);
		keyIndices[constants[36]] = constants[120] ^ constants[141] ^ (constants[142] ^ constants[134]);
		keyIndices[constants[37]] = constants[33] ^ constants[11] ^ (constants[127] ^ constants[43]);
		keyIndices[constants[38]] = constants[143] ^ constants[36] ^ (constants[29] ^ constants[144]);
		keyIndices[constants[39]] = constants[90] ^ constants[81];
		keyIndices[constants[40]] = constants[76] ^ constants[93] ^ (constants[120] ^ constants[136]);
		keyIndices[constants[41]] = constants[132] + constants[145] - constants[146] + constants[52]
				^ constants[106] + constants[34] - constants[88] + constants[103];
		keyIndices[constants[42]] = constants[48] ^ constants[66];
		keyIndices[constants[43]] = constants[147] ^ constants[148] ^ (constants[129] ^ constants[149]);
		keyIndices[constants[44]] = constants[66] + constants[112] - constants[123] + constants[150]
				^ constants[151] + constants[98] - constants[152] + constants[62];
		keyIndices[constants[45]] = constants[27] ^ constants[32];
		keyIndices[constants[46]] = constants[153] + constants[99] - constants[115] + constants[52]
				^ constants[128] + constants[31] - constants[51] + constants[35];
		keyIndices[constants[47]] = constants[3] ^ constants[34] ^ (constants[91] ^ constants[72]);
		keyIndices[constants[48]] = constants[26] ^ constants[13];
		keyIndices[constants[49]] = constants[29] ^ constants[82] ^ (constants[116] ^ constants[40]);
		keyIndices[constants[50]] = constants[30] + constants[145] - constants[87] + constants[101]
				^ constants[71] + constants[77] - constants[69] + constants[65];
		keyIndices[constants[51]] = constants[111] ^ constants[6] ^ (constants[154] ^ constants[141]);
		keyIndices[constants[52]] = constants[93] ^ constants[49] ^ (constants[62] ^ constants[103]);
		keyIndices[constants[2]] = constants[61] ^ constants[12] ^ (constants[132] ^ constants[155]);
		keyIndices[constants[3]] = constants[75] ^ constants[22] ^ (constants[0] ^ constants[107]);
		keyIndices[constants[4]] = constants[156] ^ constants[157] ^ (constants[79] ^ constants[75]);
		keyIndices[constants[5]] = constants[36] ^ constants[64];
		keyIndices[constants[6]] = constants[138] ^ constants[84];
		keyIndices[constants[7]] = constants[158] ^ constants[159];
		keyIndices[constants[12]] = constants[160] ^ constants[161] ^ (constants[52] ^ constants[53]);
		keyIndices[constants[13]] = constants[162] ^ constants[163];
		keyIndices[constants[14]] = constants[0] ^ constants[116] ^ (constants[117] ^ constants[51]);
		keyIndices[constants[15]] = constants[73] ^ constants[46] ^ (constants[164] ^ constants[165]);
		keyIndices[constants[53]] = constants[104] ^ constants[90];
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isLessThan(int left, int right) {
		return left < right;
	}

	/**
	 * Turns the comparison into bit 0 of constants[0] when left is below right and of constants[1]
	 * otherwise. The loop in xorDecode keeps running while this returns true.
	 */
	private static boolean lessThanFlag(int left, int right) {
		int flag;
		if (isLessThan(left, right)) {
			flag = constants[0];
			"".length();
			if (-" ".length() > (0x97 ^ 0x93)) {
				return ((0x2a ^ 0x74) & ~(0xd1 ^ 0x8f) & 1) != 0;
			}
		}
		else {
			flag = constants[1];
		}
		// Only bit 0 of the chosen entry counts; any higher bits are ignored.
		return (flag & 1) != 0;
	}

	/**
	 * Fills slots 0 through 166 from literal arithmetic and string-literal lengths alone, with no
	 * reads of other tables, which is what lets it run first.
	 */
	private static void initConstants() {
		constants = new int[167];
		constants[0] = " ".length();
		// Java precedence matters throughout this table: plus and minus bind tighter than XOR, and
		// XOR tighter than AND, so each sum is formed before it is combined.
		constants[1] = (79 + 14 - -11 + 30 ^ 11 + 72 - 52 + 121)
				& (58 + 10 - 12 + 161 ^ 99 + 1 - 32 + 131 ^ -" ".length());
		constants[2] = 0x8b ^ 0xac;
		constants[3] = 0x89 ^ 0xa1;
		constants[4] = 0x2d ^ 0x18 ^ (0x61 ^ 0x7d);
		constants[5] = 0x63 ^ 0x49;
		constants[6] = 0x51 ^ 0x7a;
		constants[7] = 84 + 99 - 58 + 2 ^ (0x13 ^ 0x40);
		constants[8] = 115 + 6 - -7 + 2 ^ 42 + 43 - 71 + 181;
		constants[9] = 0x32 ^ 0x51 ^ (0x9f ^ 0x89);
		constants[10] = 0x20 ^ 0x7f;
		constants[11] = 0xce ^ 0xa1;
		constants[12] = 0x34 ^ 0x50 ^ (0x11 ^ 0x58);
		constants[13] = 0 ^ 0x2f ^ " ".length();
		constants[14] = 0x90 ^ 0xc2 ^ (0x6f ^ 0x12);
		constants[15] = 0x50 ^ 0x60;
		constants[16] = "  ".length();
		constants[17] = "   ".length();
		constants[18] = 0x7d ^ 0x78;
		constants[19] = 0x6c ^ 0x68;
		constants[20] = 111 + 153 - 85 + 5 ^ 87 + 3 - -33 + 67;
		constants[21] = 0x3a ^ 0x11 ^ (0x5a ^ 0x76);
		constants[22] = 0xb0 ^ 0xb8;
		constants[23] = 0x6c ^ 0x65;
		constants[24] = 122 + 5 - 122 + 150 ^ 82 + 131 - 193 + 125;
		constants[25] = 62 + 37 - -28 + 38 ^ 9 + 48 - -40 + 77;
		constants[26] = "   ".length() ^ (0xa9 ^ 0xa6);
		constants[27] = 21 + 101 - 35 + 101 ^ 94 + 47 - -29 + 7;
		constants[28] = 0x2e ^ 0x20;
		constants[29] = 85 + 54 - -14 + 33 ^ 129 + 165 - 292 + 179;
		constants[30] = 0x76 ^ 0x66;
		constants[31] = 0x9f ^ 0x8e;
		constants[32] = 0x2f ^ 0x3d;
		constants[33] = 0x5b ^ 0x14 ^ (0x29 ^ 0x75);
		constants[34] = 0xd1 ^ 0xc5;
		constants[35] = 0x36 ^ 0x47 ^ (0x57 ^ 0x33);
		constants[36] = 0xdf ^ 0xbc ^ (0xd ^ 0x78);
		// AND binds tighter than XOR, so the masked pair on the right is combined first and the
		// result is then XORed with the left pair.
		constants[37] = 0x7e ^ 0x69 ^ (0x2c ^ 0x3f) & ~(0x99 ^ 0x8a);
		constants[38] = 0xb0 ^ 0xa8;
		constants[39] = 0xb5 ^ 0xac;
		constants[40] = 0xa0 ^ 0xba;
		constants[41] = 0x41 ^ 0x5a;
		constants[42] = 0xdd ^ 0x96 ^ (0x14 ^ 0x43);
		constants[43] = 0xf9 ^ 0xac ^ (0xf0 ^ 0xb8);
		constants[44] = 0x8a ^ 0x90 ^ (0x87 ^ 0x83);
		constants[45] = 0xec ^ 0xb3 ^ (0x76 ^ 0x36);
		constants[46] = 0x37 ^ 0xa ^ (0xb1 ^ 0xac);
		constants[47] = 66 + 27 - 2 + 36 ^ (0x2a ^ 0x74);
		constants[48] = 0xf8 ^ 0x92 ^ (0x17 ^ 0x5f);
		constants[49] = 0x76 ^ 0x55;
		constants[50] = 0x48 ^ 0x77 ^ (0xa9 ^ 0xb2);
		constants[51] = 0x83 ^ 0xa6;
		constants[52] = 9 + 16 - -123 + 21 ^ 1 + 99 - -40 + 3;
		constants[53] = 0x1e ^ 0x48 ^ (0x21 ^ 0x46);
		constants[54] = 0x89 ^ 0xbb;
		constants[55] = 0x70 ^ 0x43;
		constants[56] = 0xe1 ^ 0x81 ^ (0xfd ^ 0xa9);
		constants[57] = 143 + 78 - 71 + 91 ^ 90 + 180 - 221 + 147;
		constants[58] = 0x59 ^ 0x6f;
		constants[59] = 0x3e ^ 9;
		constants[60] = 0xb7 ^ 0xa2 ^ (9 ^ 0x24);
		constants[61] = 0x5a ^ 0x7b ^ (0x20 ^ 0x38);
		constants[62] = 0x6f ^ 0x55;
		constants[63] = 0x2c ^ 0x17 ^ (0x8c ^ 0xc2) & ~(0x56 ^ 0x18);
		constants[64] = 0x85 ^ 0xb9;
		constants[65] = 0x40 ^ 0x7d;
		constants[66] = 0x72 ^ 0x4c;
		constants[67] = 41 + 22 - -100 + 13 ^ 47 + 21 - -31 + 44;
		constants[68] = 0xfd ^ 0xbd;
		constants[69] = 0xed ^ 0xaf;
		constants[70] = 1 + 119 - 94 + 107 ^ 194 + 189 - 257 + 72;
		constants[71] = 177 + 41 - 199 + 200 ^ 156 + 118 - 155 + 40;
		constants[72] = 0x17 ^ 0x52;
		constants[73] = 0x7e ^ 0x5d ^ (0xcf ^ 0xaa);
		constants[74] = 0x42 ^ 5;
		constants[75] = 0x35 ^ 0x47 ^ (0x2d ^ 0x17);
		constants[76] = 0x16 ^ 0x5f;
		constants[77] = 188 + 198 - 358 + 174 ^ 33 + 24 - -31 + 40;
		constants[78] = 0xf3 ^ 0xb8;
		constants[79] = 21 + 92 - 103 + 201 ^ 145 + 153 - 232 + 93;
		constants[80] = 8 + 10 - -129 + 101 ^ 120 + 48 - 103 + 116;
		constants[81] = 0xfc ^ 0xb2;
		constants[82] = 0x4b ^ 0x76 ^ (0x78 ^ 0xa);
		constants[83] = 0x95 ^ 0xc5;
		constants[84] = 0xc0 ^ 0x91;
		constants[85] = 0xc7 ^ 0x95;
		constants[86] = 0x6a ^ 0x56 ^ (0xb ^ 0x64);
		constants[87] = 0x40 ^ 0x14;
		constants[88] = 0x5e ^ 0x6b ^ (0x2c ^ 0x4c);
		constants[89] = 0x51 ^ 0x44 ^ (0x28 ^ 0x6b);
		constants[90] = 0xd1 ^ 0x86;
		constants[91] = 0x48 ^ 0x10;
		constants[92] = 70 + 89 - 143 + 139 ^ 67 + 88 - 8 + 47;
		constants[93] = 0x21 ^ 0x39 ^ (0xe1 ^ 0xa3);
		constants[94] = 107 + 150 - 169 + 166 ^ 72 + 9 - 59 + 143;
		constants[95] = 0xf ^ 0x53;
		constants[96] = 0x6d ^ 0x2f ^ (0x60 ^ 0x7f);
		constants[97] = 0x31 ^ 0x29 ^ (0xe1 ^ 0xa7);
		constants[98] = 0xa5 ^ 0xb9 ^ (5 ^ 0x79);
		constants[99] = 120 + 148 - 146 + 89 ^ 15 + 109 - 72 + 126;
		constants[100] = 105 + 95 - 143 + 110 ^ 65 + 45 - -69 + 18;
		constants[101] = 0x54 ^ 0x43 ^ (0x75 ^ 1);
		constants[102] = 0x19 ^ 0x7d;
		constants[103] = 34 + 115 - 68 + 139 ^ 84 + 5 - -60 + 36;
		constants[104] = 4 ^ 0x78 ^ (0x91 ^ 0x8b);
		constants[105] = 0xf2 ^ 0x95;
		constants[106] = 0xec ^ 0x84;
		constants[107] = 0x2b ^ 0x42;
		constants[108] = 49 + 132 - 107 + 94 ^ 0 + 144 - 30 + 80;
		constants[109] = 0x6b ^ 0x70 ^ (0x77 ^ 7);
		constants[110] = 0x2b ^ 4 ^ (0xce ^ 0x8d);
		constants[111] = 0x43 ^ 0x58 ^ (0xc0 ^ 0xb6);
		constants[112] = 186 + 122 - 222 + 113 ^ 4 + 82 - -55 + 28;
		constants[113] = 0x8d ^ 0xa8 ^ (0xfb ^ 0xae);
		constants[114] = 0x49 ^ 0x38;
		constants[115] = 0x27 ^ 0x2f ^ (0x39 ^ 0x42);
		constants[116] = 0xa ^ 0x73;
		constants[117] = 0xdb ^ 0xa9;
		constants[118] = 0x41 ^ 0x12 ^ (0x83 ^ 0xa4);
		// Subtracting a negated value is the same as adding it, so this is a plain four-term sum.
		constants[119] = (0x7c ^ 0x5a) + (8 ^ 0x43) - -(0xbf ^ 0x9e) + (0xa ^ 0x3a);
		constants[120] = (0xab ^ 0xb4) + (19 + 71 - -51 + 7) - (0x37 ^ 0x71) + (0x2f ^ 2);
		constants[121] = 125 + 191 - 142 + 69;
		constants[122] = (2 ^ 0x1a) + (6 ^ 0x3a) - -(0x2d ^ 0x31) + (0x60 ^ 0x5f);
		constants[123] = 162 + 59 - 171 + 115;
		constants[124] = (0x6d ^ 1) + (0xa ^ 7) - (0x87 ^ 0xc6) + (0xee ^ 0xa6);
		constants[125] = 136 + 83 - 93 + 24;
		constants[126] = (0x57 ^ 0x50) + (0x73 ^ 0xa) - -(0x93 ^ 0xb2) + (0x36 ^ 0x23);
		constants[127] = 0x77 ^ 0x7b ^ (0x41 ^ 0x3b);
		constants[128] = 122 + 91 - 130 + 44;
		constants[129] = 131 + 57 - 121 + 88;
		constants[130] = (0x46 ^ 0x3c) + (7 ^ 0x3d) - (0x60 ^ 0x3e) + (0x79 ^ 0x42);
		constants[131] = (2 ^ 0x38) + (0x47 ^ 0x50) - (0x84 ^ 0xbb) + (49 + 111 - 61 + 31);
		constants[132] = 19 + 27 - 18 + 121;
		constants[133] = 99 + 5 - -25 + 9;
		constants[134] = 144 + 51 - 113 + 89 + (0x45 ^ 0x7c) - (3 + 116 - 68 + 83) + (0xda ^ 0x8f);
		constants[135] = (0x6c ^ 0x19) + (0x35 ^ 0x73) - (0x74 ^ 0x79) + (0x38 ^ 0x36);
		constants[136] = 120 + 0 - 95 + 107 + (0x5f ^ 3) - (0xaa ^ 0xc4) + (0x6c ^ 0x4d);
		constants[137] = (0xd7 ^ 0x92) + (0xb0 ^ 0x8a) - (0xa8 ^ 0x9e) + (0x79 ^ 0x43);
		constants[138] = 0x1b ^ 0x61;
		constants[139] = 64 + 4 - 13 + 80;
		constants[140] = 0 + 52 - -86 + 24;
		constants[141] = 108 + 139 - 180 + 106 + (115 + 122 - 149 + 40) - (107 + 66 - 144 + 99) + (0x7d ^ 0x73);
		constants[142] = 17 + 41 - -37 + 37;
		constants[143] = 0x45 ^ 0x38;
		constants[144] = 0xd0 ^ 0xac;
		constants[145] = (0x28 ^ 0x2d) + (0x43 ^ 0x21) - (0x39 ^ 0x1f) + (0x73 ^ 0x3e);
		constants[146] = 6 + 43 - 26 + 118 + (85 + 99 - 166 + 119) - (126 + 62 - 33 + 77) + (38 + 87 - 79 + 86);
		constants[147] = 90 + 5 - -4 + 45;
		constants[148] = 62 + 154 - 175 + 145;
		constants[149] = (0x19 ^ 0x6d) + (0x9f ^ 0xa0) - (0x5e ^ 0x50) + (0x7b ^ 0x7c);
		constants[150] = 77 + 52 - -7 + 3;
		constants[151] = 0x1a ^ 0x62;
		constants[152] = 73 + 25 - 25 + 61;
		constants[153] = 96 + 39 - 84 + 89;
		constants[154] = 133 + 144 - 114 + 53;
		constants[155] = 163 + 6 - 159 + 156;
		constants[156] = (0xf4 ^ 0x9f) + (0x27 ^ 0x16) - (0x31 ^ 0x49) + (0x25 ^ 0x5c);
		constants[157] = "  ".length() + (0x65 ^ 0x73) - -(0x7e ^ 0x63) + (0x20 ^ 0x5b);
		constants[158] = 223 + 21 - 79 + 74;
		constants[159] = 68 + 109 - 156 + 174;
		constants[160] = 170 + 17 - 86 + 83;
		constants[161] = (0xee ^ 0x9f) + (0x5a ^ 0x6b) - (0x24 ^ 0x4a) + (0x15 ^ 0x5b);
		constants[162] = 8 + 23 - -72 + 73 + (0x19 ^ 0xa) - (47 + 64 - 74 + 110) + (138 + 105 - 136 + 80);
		constants[163] = (0xc9 ^ 0x8a) + (0x8b ^ 0xb3) - (0x25 ^ 0x7f) + (99 + 50 - 78 + 93);
		constants[164] = 116 + 122 - 229 + 180 + (0x1e ^ 0x70) - (1 + 170 - 19 + 75) + (114 + 17 - 8 + 37);
		constants[165] = (0x7d ^ 0x11) + (0x39 ^ 9) - (94 + 81 - 79 + 33) + (4 + 69 - 59 + 149);
		constants[166] = 0x68 ^ 0x61 ^ (0x21 ^ 0x5f);
	}

	/**
	 * Zero input selects constants[0], anything else constants[1], and bit 0 of the pick is
	 * returned. reload applies it to the isSound result to choose the error branch.
	 */
	private static boolean isZeroFlag(int value) {
		int flag;
		if (isZero(value)) {
			flag = constants[0];
			"".length();
			if (-(0x8e ^ 0x8b) >= 0) {
				return ((0x53 ^ 0x4a) & ~(0x91 ^ 0x88) & 1) != 0;
			}
		}
		else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Fills rawStrings using only the raw decoders, which read constants and no other table,
	 * because keyIndices and configPaths do not exist yet. Slots are chosen through constants
	 * entries rather than in ascending order.
	 */
	private static void initEncodedStrings() {
		// The length comes from constants[166], and each slot index below must fall within it.
		rawStrings = new String[constants[166]];
		rawStrings[constants[1]] = xorDecodeRaw("", "");
		rawStrings[constants[0]] = decryptHashedRaw("", "");
		rawStrings[constants[16]] = xorDecodeRaw("", "");
		rawStrings[constants[17]] = xorDecodeRaw("", "");
		rawStrings[constants[19]] = xorDecodeRaw("", "");
		rawStrings[constants[18]] = xorDecodeRaw("", "");
		rawStrings[constants[20]] = decryptDesRaw("", "");
		rawStrings[constants[21]] = xorDecodeRaw("", "");
		rawStrings[constants[22]] = decryptHashedRaw("", "");
		rawStrings[constants[23]] = xorDecodeRaw("", "");
		rawStrings[constants[24]] = decryptDesRaw("", "");
		rawStrings[constants[25]] = xorDecodeRaw("", "");
		rawStrings[constants[26]] = decryptHashedRaw("", "");
		rawStrings[constants[27]] = xorDecodeRaw("", "");
		rawStrings[constants[28]] = decryptHashedRaw("", "");
		rawStrings[constants[29]] = decryptHashedRaw("", "");
		rawStrings[constants[30]] = xorDecodeRaw("", "");
		rawStrings[constants[31]] = decryptDesRaw("", "");
		rawStrings[constants[32]] = xorDecodeRaw("", "");
		rawStrings[constants[33]] = decryptDesRaw("", "");
		rawStrings[constants[34]] = decryptDesRaw("", "");
		rawStrings[constants[35]] = decryptHashedRaw("", "");
		rawStrings[constants[36]] = decryptDesRaw("", "");
		rawStrings[constants[37]] = decryptHashedRaw("", "");
		rawStrings[constants[38]] = decryptDesRaw("", "");
		rawStrings[constants[39]] = xorDecodeRaw("", "");
		rawStrings[constants[40]] = decryptDesRaw("", "");
		rawStrings[constants[41]] = decryptDesRaw("", "");
		rawStrings[constants[42]] = xorDecodeRaw("", "");
		rawStrings[constants[43]] = decryptDesRaw("", "");
		rawStrings[constants[44]] = decryptHashedRaw("", "");
		rawStrings[constants[45]] = xorDecodeRaw("", "");
		rawStrings[constants[46]] = decryptDesRaw("", "");
		rawStrings[constants[47]] = xorDecodeRaw("", "");
		rawStrings[constants[48]] = xorDecodeRaw("", "");
		rawStrings[constants[49]] = decryptHashedRaw("", "");
		rawStrings[constants[50]] = decryptHashedRaw("", "");
		rawStrings[constants[51]] = decryptHashedRaw("", "");
		rawStrings[constants[52]] = decryptHashedRaw("", "");
		rawStrings[constants[2]] = decryptDesRaw("", "");
		rawStrings[constants[3]] = decryptHashedRaw("", "");
		rawStrings[constants[4]] = decryptHashedRaw("", "");
		rawStrings[constants[5]] = decryptDesRaw("", "");
		rawStrings[constants[6]] = decryptDesRaw("", "");
		rawStrings[constants[7]] = decryptDesRaw("", "");
		rawStrings[constants[12]] = xorDecodeRaw("", "");
		rawStrings[constants[13]] = decryptDesRaw("", "");
		rawStrings[constants[14]] = decryptDesRaw("", "");
		rawStrings[constants[15]] = decryptDesRaw("", "");
		rawStrings[constants[53]] = xorDecodeRaw("", "");
		rawStrings[constants[54]] = xorDecodeRaw("", "");
		rawStrings[constants[55]] = decryptHashedRaw("", "");
		rawStrings[constants[56]] = decryptDesRaw("", "");
		rawStrings[constants[57]] = decryptHashedRaw("", "");
		rawStrings[constants[58]] = xorDecodeRaw("", "");
		rawStrings[constants[59]] = decryptDesRaw("", "");
		rawStrings[constants[60]] = decryptDesRaw("", "");
		rawStrings[constants[61]] = decryptDesRaw("", "");
		rawStrings[constants[62]] = decryptHashedRaw("", "");
		rawStrings[constants[63]] = xorDecodeRaw("", "");
		rawStrings[constants[64]] = decryptDesRaw("", "");
		rawStrings[constants[65]] = decryptDesRaw("", "");
		rawStrings[constants[66]] = decryptHashedRaw("", "");
		rawStrings[constants[67]] = decryptHashedRaw("", "");
		rawStrings[constants[68]] = decryptHashedRaw("", "");
		rawStrings[constants[8]] = xorDecodeRaw("", "");
		rawStrings[constants[69]] = decryptHashedRaw("", "");
		rawStrings[constants[70]] = xorDecodeRaw("", "");
		rawStrings[constants[71]] = decryptHashedRaw("", "");
		rawStrings[constants[72]] = decryptHashedRaw("", "");
		rawStrings[constants[73]] = decryptHashedRaw("", "");
		rawStrings[constants[74]] = decryptDesRaw("", "");
		rawStrings[constants[75]] = xorDecodeRaw("", "");
		rawStrings[constants[76]] = decryptHashedRaw("", "");
		rawStrings[constants[77]] = xorDecodeRaw("", "");
		rawStrings[constants[78]] = xorDecodeRaw("", "");
		rawStrings[constants[79]] = decryptDesRaw("", "");
		rawStrings[constants[80]] = xorDecodeRaw("", "");
		rawStrings[constants[81]] = decryptHashedRaw("", "");
		rawStrings[constants[82]] = decryptHashedRaw("", "");
		rawStrings[constants[83]] = decryptDesRaw("", "");
		rawStrings[constants[84]] = xorDecodeRaw("", "");
		rawStrings[constants[85]] = decryptHashedRaw("", "");
		rawStrings[constants[86]] = xorDecodeRaw("", "");
		rawStrings[constants[87]] = decryptHashedRaw("", "");
		rawStrings[constants[88]] = decryptHashedRaw("", "");
		rawStrings[constants[89]] = decryptDesRaw("", "");
		rawStrings[constants[90]] = decryptHashedRaw("", "");
		rawStrings[constants[91]] = decryptHashedRaw("", "");
		rawStrings[constants[92]] = decryptDesRaw("", "");
		rawStrings[constants[93]] = decryptHashedRaw("", "");
		rawStrings[constants[94]] = decryptHashedRaw("", "");
		rawStrings[constants[95]] = xorDecodeRaw("", "");
		rawStrings[constants[96]] = decryptHashedRaw("", "");
		rawStrings[constants[97]] = decryptDesRaw("", "");
		rawStrings[constants[10]] = xorDecodeRaw("", "");
		rawStrings[constants[98]] = decryptHashedRaw("", "");
		rawStrings[constants[99]] = decryptDesRaw("", "");
		rawStrings[constants[100]] = xorDecodeRaw("", "");
		rawStrings[constants[101]] = decryptHashedRaw("", "");
		rawStrings[constants[102]] = decryptDesRaw("", "");
		rawStrings[constants[103]] = decryptHashedRaw("", "");
		rawStrings[constants[104]] = decryptHashedRaw("", "");
		rawStrings[constants[105]] = xorDecodeRaw("", "");
		rawStrings[constants[106]] = decryptDesRaw("", "");
		rawStrings[constants[107]] = xorDecodeRaw("", "");
		rawStrings[constants[108]] = decryptDesRaw("", "");
		rawStrings[constants[109]] = xorDecodeRaw("", "");
		rawStrings[constants[110]] = xorDecodeRaw("", "");
		rawStrings[constants[111]] = decryptHashedRaw("", "");
		rawStrings[constants[112]] = decryptHashedRaw("", "");
		rawStrings[constants[11]] = decryptHashedRaw("", "");
		rawStrings[constants[113]] = xorDecodeRaw("", "");
		rawStrings[constants[114]] = xorDecodeRaw("", "");
		rawStrings[constants[117]] = xorDecodeRaw("", "");
		rawStrings[constants[115]] = decryptDesRaw("", "");
		rawStrings[constants[118]] = decryptHashedRaw("", "");
		rawStrings[constants[9]] = decryptDesRaw("", "");
		rawStrings[constants[127]] = xorDecodeRaw("", "");
	}

	// XOR with a repeating key over the Base64-decoded text
	private static String xorDecode(String encoded, String key) {
		// The Base64 bytes are turned into a UTF-8 string first, so the XOR runs over chars rather
		// than raw bytes; a multi-byte UTF-8 sequence becomes one char before it is XORed.
		encoded = new String(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		// The key position and the text position both start from the same keyIndices entry, and
		// keyIndex then moves in step with i and wraps through the modulo. Example: with a
		// two-char key and both starting at 0, successive text chars use key chars 0, 1, 0, 1.
		int keyIndex = keyIndices[constants[1]];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int i = keyIndices[constants[1]];
		while (isNonZero(lessThanFlag(i, length) ? 1 : 0)) {
			char c = chars[i];
			// XOR of two chars yields an int that is cast back to char; 'A' (65) XOR 'B' (66)
			// gives 3, and XORing 3 with 'B' again restores 'A', so the same routine both encodes
			// and decodes.
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			rawStrings[constants[112]].length();
			keyIndex++;
			i++;
			rawStrings[constants[11]].length();
			"".length();
			if (isLessThan(-rawStrings[constants[113]].length(), -rawStrings[constants[114]].length())) {
				return null;
			}
		}
		return String.valueOf(result);
	}

	/**
	 * Non-raw counterpart of decryptHashedRaw: the digest, key and cipher names come from
	 * rawStrings and the mode from keyIndices, and the whole digest is the key. It is valid only
	 * once rawStrings and keyIndices exist; errors print a stack trace and yield null.
	 */
	private static String decryptHashed(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(rawStrings[constants[20]])
					.digest(key.getBytes(StandardCharsets.UTF_8)), rawStrings[constants[21]]);
			Cipher cipher = Cipher.getInstance(rawStrings[constants[22]]);
			cipher.init(keyIndices[constants[16]], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	// XOR with a repeating key over the Base64-decoded text
	private static String xorDecodeRaw(String encoded, String key) {
		// Same steps as xorDecode, but the start positions come from constants and the loop tests
		// with a direct comparison, so it works during initEncodedStrings, before keyIndices
		// exists.
		encoded = new String(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		// The key must hold at least one char whenever the decoded text is non-empty, since the
		// modulo by its length would otherwise throw ArithmeticException.
		char[] keyChars = key.toCharArray();
		int keyIndex = constants[1];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int i = constants[1];
		while (isLessThan(i, length)) {
			char c = chars[i];
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			keyIndex++;
			i++;
			"".length();
			if (" ".length() == "   ".length()) {
				return null;
			}
		}
		return String.valueOf(result);
	}

	private static boolean isNonNegative(int value) {
		return value >= 0;
	}

	/**
	 * Scans every entry instead of calling get, so a lookup ignores letter case: "Click" finds a
	 * key stored as "click". If two keys differ only by case, HashMap iteration order decides
	 * which one is returned. Returns null when nothing matches, and the placeholder entry with a
	 * null Sound for keys reload could not resolve.
	 */
	public HSound getSound(String id) {
		Iterator<Map.Entry<String, HSound>> iterator = sounds.entrySet().iterator();
		while (isNonZero(isNonZeroFlag(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
			Map.Entry<String, HSound> entry = iterator.next();
			if (isNonZero(isNonZeroFlag(entry.getKey().equalsIgnoreCase(id) ? 1 : 0) ? 1 : 0)) {
				return entry.getValue();
			}
			rawStrings[constants[19]].length();
			"".length();
			if (isNonPositive(rawStrings[constants[18]].length())) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Nonzero input selects constants[0], zero selects constants[1], and bit 0 of the pick is
	 * returned. The constructor, getSound and reload wrap their boolean tests in it.
	 */
	private static boolean isNonZeroFlag(int value) {
		int flag;
		if (isNonZero(value)) {
			flag = constants[0];
			"".length();
			if (null != null) {
				return ((0xcc ^ 0x98 ^ 67 + 8 - 15 + 67) & (0xd5 ^ 0x9d ^ (0xd3 ^ 0xb0) ^ -" ".length()) & 1) != 0;
			}
		}
		else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	private static boolean isNonPositive(int value) {
		return value <= 0;
	}

	/**
	 * Clears the map first, so a run that stops part way, for instance on an exception from
	 * Sound.valueOf, leaves only the keys read so far. It reads the keys of one configuration
	 * section and builds each value path from a decoded prefix, the key and a decoded suffix.
	 */
	public void reload() {
		sounds.clear();
		HConfiguration config = plugin.getSounds();
		// The boolean passed to getKeys is true exactly when that keyIndices entry is nonzero.
		Iterator<String> iterator = config.getConfigurationSection(configPaths[keyIndices[constants[2]]])
				.getKeys(keyIndices[constants[1]] != 0).iterator();
		while (isNonZero(isNonZeroFlag(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
			String key = iterator.next();
			// The path is prefix plus key plus suffix: for a key "hit" the lookup string is the
			// first decoded fragment, then "hit", then the second.
			String soundName = config.getString(String.valueOf(new StringBuilder()
					.append(configPaths[keyIndices[constants[3]]]).append(key)
					.append(configPaths[keyIndices[constants[4]]])));
			// The name is checked by the NMS interface before Sound.valueOf is reached; names it
			// rejects take the error branch instead.
			if (isNonZero(isZeroFlag(plugin.getNmsInterface().isSound(soundName) ? 1 : 0) ? 1 : 0)) {
				// The console line is built from decoded fragments around the key and the rejected
				// name, with ChatColor.RED placed first so the whole line shows red.
				plugin.getUtil().console(String.valueOf(new StringBuilder().append(ChatColor.RED)
						.append(configPaths[keyIndices[constants[5]]]).append(key)
						.append(configPaths[keyIndices[constants[6]]]).append(soundName)
						.append(configPaths[keyIndices[constants[7]]])));
				// A placeholder with a null Sound and both floats at 1.0 keeps the key present, so
				// getSound returns this entry rather than null for a rejected name; callers see a
				// null Sound in it.
				sounds.put(key, new HSound(null, 1.0F, 1.0F));
				rawStrings[constants[1]].length();
				rawStrings[constants[0]].length();
				"".length();
				if (isNonNegative(-(constants[8] ^ constants[9] ^ (constants[10] ^ constants[11])))) {
					return;
				}
				// Skips the valid-sound path so the placeholder is not replaced.
				continue;
			}
			// The name is upper-cased before valueOf because Bukkit's Sound constant names are
			// upper case: "entity_chicken_egg" becomes "ENTITY_CHICKEN_EGG". Both floats are read
			// with getDouble from paths built like the name path and narrowed to float.
			sounds.put(key, new HSound(Sound.valueOf(soundName.toUpperCase()),
					(float) config.getDouble(String.valueOf(new StringBuilder()
							.append(configPaths[keyIndices[constants[12]]]).append(key)
							.append(configPaths[keyIndices[constants[13]]]))),
					(float) config.getDouble(String.valueOf(new StringBuilder()
							.append(configPaths[keyIndices[constants[14]]]).append(key)
							.append(configPaths[keyIndices[constants[15]]])))));
			rawStrings[constants[16]].length();
			rawStrings[constants[17]].length();
			"".length();
			if (isNonNegative(-(constants[1] ^ constants[18]))) {
				return;
			}
		}
	}

}
