/*
 * Menu icon action that sends a player to the server name given at construction, shows its name
 * through the plugin's text method, leaves lore unchanged, and writes itself out as a two-entry
 * JSON object. The static tables are filled in a fixed chain: integer constants first, then
 * strings built from them, then an index table built from string lengths, then the JSON keys built
 * from both. Each step reads arrays filled by the step before, so the four initializer calls must
 * keep their order.
 */
package com.privinex.hbedwars.custom.menus.icons.actions;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.menus.interfaces.MenuActionInterface;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;
import org.json.simple.JSONObject;

public class Connect implements MenuActionInterface {
	/**
	 * The two JSON keys serialize writes, placed at slots indices[0] and indices[1].
	 */
	private static String[] jsonKeys;
	/**
	 * Three-entry table of start offsets, slot numbers and sizes, derived from constants and
	 * decoded string lengths.
	 */
	private static int[] indices;
	private static String[] decodedStrings;
	private final BedWars plugin;
	private final String server;
	private static int[] constants;
	
	static {
		// Each initializer reads the arrays filled by the call above it, so reordering these calls
		// leaves an array null when it is read; an exception thrown here makes the whole class
		// fail to load.
		initConstants();
		initStrings();
		initIndices();
		initJsonKeys();
	}
	
	@Override
	public String name(Player player, String name) {
		// Hands the player and the raw name straight to the plugin's text method, and this action
		// adds nothing of its own.
		return this.plugin.text(player, name);
	}
	
	private static boolean isNonZero(final int value) {
		return value != 0;
	}
	
	// Decrypts a Base64 string with DES, keyed by a digest of the given key.
	private static String decryptDes(final String data, final String key) {
		try {
			// Arrays.copyOf truncates the digest, or pads it with zero bytes, to the length in
			// constants[8], so the DES key spec gets a fixed-size key.
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			// constants[2] is the length of a two-space string, 2, which matches
			// Cipher.DECRYPT_MODE.
			instance.init(constants[2], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			// A failed decryption prints its stack trace and yields null, which initStrings stores
			// in its slot.
			ex.printStackTrace();
			return null;
		}
	}
	
	@Override
	public List<String> lore(Player player, List<String> lore) {
		// Lore is passed through unchanged.
		return lore;
	}
	
	// Builds the table of integer constants used by the other initializers.
	private static void initConstants() {
		// Entries 0, 2 and 3 are the lengths of one-, two- and three-space strings, so 1, 2 and 3;
		// the other entries come from the arithmetic expressions below.
		constants = new int[28];
		constants[0] = " ".length();
		constants[1] = (120 + 30 - 76 + 57 ^ 37 + 15 - 3 + 101) & (0x56 ^ 0x24 ^ (0xf ^ 0x68) ^ -" ".length());
		constants[2] = "  ".length();
		constants[3] = "   ".length();
		constants[4] = 0xb3 ^ 0xb7;
		constants[5] = 96 + 19 - 16 + 32 ^ 126 + 41 - 56 + 23;
		constants[6] = 0x4b ^ 0x42 ^ (0x53 ^ 0x5c);
		constants[7] = 64 + 84 - -12 + 2 ^ 152 + 1 - 149 + 161;
		constants[8] = 0x3b ^ 0x51 ^ (0xc5 ^ 0xa7);
		constants[9] = 0xf1 ^ 0x88;
		constants[10] = (0xf7 ^ 0xa1) + (0xea ^ 0xc2) - -(0x9b ^ 0x9d) + (0x9f ^ 0x96);
		constants[11] = (0xff ^ 0xa6) + (0x7f ^ 0x16) - (0x39 ^ 0xd) + (0x41 ^ 0x4d);
		constants[12] = 0xa8 ^ 0x8d ^ (0x19 ^ 0x60);
		constants[13] = 0x25 ^ 0x2c;
		constants[14] = 0x21 ^ 0x1b ^ (0xe ^ 0x58);
		constants[15] = 218 + 115 - 162 + 60 ^ 36 + 109 - 62 + 51;
		constants[16] = 0x55 ^ 0x27;
		constants[17] = 123 + 23 - 123 + 172;
		constants[18] = 19 + 101 - 35 + 59 + (0xbc ^ 0xa0) - (0x57 ^ 0x23) + (0xca ^ 0xa2);
		constants[19] = ~0x46c2 & 0x47ef;
		constants[20] = 85 + 59 - -12 + 3;
		constants[21] = 45 + 174 - 200 + 231 ^ 90 + 19 - 65 + 119;
		constants[22] = 139 + 176 - 250 + 137 ^ 171 + 29 - 31 + 23;
		constants[23] = -(102 + 163 - 151 + 55 ^ 16 + 27 - 40 + 157);
		constants[24] = 0 + 28 - -86 + 25 ^ 45 + 72 - 38 + 85;
		constants[25] = 0x6b ^ 0x60;
		constants[26] = 0x7a ^ 0x3e ^ (0x1a ^ 0x52);
		constants[27] = 0xb3 ^ 0xbe;
	}
	
	// Decrypts a Base64 string with a cipher keyed by a digest of the given key.
	private static String decryptWithDigestKey(final String data, final String key) {
		try {
			// Unlike decryptDes, the full digest is used as the key without resizing.
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance = Cipher.getInstance("");
			instance.init(constants[2], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	private static void initStrings() {
		// The array size comes from constants[27], and only the slots assigned below are filled;
		// any other slot stays null.
		decodedStrings = new String[constants[27]];
		decodedStrings[constants[1]] = xorDecode("", "");
		decodedStrings[constants[0]] = xorDecode("", "");
		decodedStrings[constants[2]] = xorDecode("", "");
		decodedStrings[constants[3]] = decryptWithDigestKey("", "");
		decodedStrings[constants[4]] = decryptDes("", "");
		decodedStrings[constants[5]] = xorDecode("", "");
		decodedStrings[constants[6]] = decryptWithDigestKey("", "");
		decodedStrings[constants[7]] = decryptDes("", "");
		decodedStrings[constants[8]] = decryptWithDigestKey("", "");
		decodedStrings[constants[13]] = decryptWithDigestKey("", "");
		decodedStrings[constants[22]] = decryptWithDigestKey("", "");
		decodedStrings[constants[25]] = decryptDes("", "");
		decodedStrings[constants[26]] = xorDecode("", "");
	}
	
	/**
	 * The result is the low bit of flag: flag is constants[0] (1) when a is less than b, and
	 * constants[1] otherwise.
	 */
	private static boolean lessThanFlag(final int a, final int b) {
		int flag;
		if (isLess(a, b)) {
			flag = constants[0];
			"".length();
			if (((0x67 ^ 0x58) & ~(0xf ^ 0x30)) < 0) {
				return ((0xab ^ 0x82) & ~(0x79 ^ 0x50) & 1) != 0;
			}
		}
		else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}
	
	private static void initIndices() {
		// Three slots, since constants[3] is 3.
		indices = new int[constants[3]];
		indices[constants[1]] = decodedStrings[constants[8]].length();
		indices[constants[0]] = (constants[9] + constants[10] - constants[11] + constants[12]
				^ constants[13] + constants[14] - constants[15] + constants[16]) & (constants[17]
				+ constants[18] - constants[19] + constants[20]
				^ constants[21] + constants[22] - constants[23] + constants[24]
				^ -decodedStrings[constants[13]].length());
		// This length becomes the size of the jsonKeys array.
		indices[constants[2]] = decodedStrings[constants[22]].length();
	}
	
	private static void initJsonKeys() {
		// Each key is XOR-decoded from a pair of decoded strings, the first of the pair as data
		// and the second as key.
		jsonKeys = new String[indices[constants[2]]];
		jsonKeys[indices[constants[0]]] = xorDecodeIndexed(decodedStrings[constants[4]], decodedStrings[constants[5]]);
		jsonKeys[indices[constants[1]]] = xorDecodeIndexed(decodedStrings[constants[6]], decodedStrings[constants[7]]);
	}
	
	@Override
	public Object content() {
		// The server name serves as this action's content.
		return this.server;
	}
	
	@Override
	public boolean execute(Player player) {
		// The returned boolean depends only on indices[1], not on how the connect call went.
		this.plugin.getUtil().connect(player, this.server);
		return indices[constants[1]] != 0;
	}
	
	public Connect(BedWars plugin, String server) {
		this.plugin = plugin;
		this.server = server;
	}
	
	// Decodes a Base64 string and XORs it with the characters of the key.
	private static String xorDecode(String data, final String key) {
		// The input is Base64-decoded to UTF-8 text first, then each char is XORed with a key char
		// chosen by keyIndex modulo the key length, so a three-char key is used as chars 0, 1, 2,
		// 0, 1 for five data chars.
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = constants[1];
		final char[] dataChars = data.toCharArray();
		final int length = dataChars.length;
		int i = constants[1];
		while (isLess(i, length)) {
			final char c = dataChars[i];
			sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			++keyIndex;
			++i;
			"".length();
			if ((0x24 ^ 0x41 ^ (0x7f ^ 0x1e)) < -" ".length()) {
				return null;
			}
		}
		return String.valueOf(sb);
	}
	
	// Same as xorDecode, but takes its start values from the index table.
	private static String xorDecodeIndexed(String data, final String key) {
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		// Both counters start at indices[0] instead of constants[1], so data chars before that
		// offset are skipped and the key starts at the same offset.
		int keyIndex = indices[constants[0]];
		final char[] dataChars = data.toCharArray();
		final int length = dataChars.length;
		int i = indices[constants[0]];
		// The loop condition runs through lessThanFlag, so it holds exactly while i is below
		// length.
		while (isNonZero(lessThanFlag(i, length) ? 1 : 0)) {
			final char c = dataChars[i];
			sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
			decodedStrings[constants[1]].length();
			++keyIndex;
			++i;
			decodedStrings[constants[0]].length();
			"".length();
			if (notEqual(decodedStrings[constants[2]].length(), decodedStrings[constants[3]].length())) {
				return null;
			}
		}
		return String.valueOf(sb);
	}
	
	private static boolean isLess(final int a, final int b) {
		return a < b;
	}
	
	@Override
	public String serialize() {
		final JSONObject jsonObject = new JSONObject();
		// getClass().getSimpleName() writes the runtime class name, so a subclass would record its
		// own name instead of Connect.
		jsonObject.put(jsonKeys[indices[constants[0]]], this.getClass().getSimpleName());
		decodedStrings[constants[25]].length();
		// The server name goes under the second key, giving an object with exactly these two
		// entries.
		jsonObject.put(jsonKeys[indices[constants[1]]], this.server);
		decodedStrings[constants[26]].length();
		return jsonObject.toJSONString();
	}
	
	private static boolean notEqual(final int a, final int b) {
		return a != b;
	}
}
