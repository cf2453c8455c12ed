/*
 * Loads one language's message file and sends its messages to players or other command senders. On
 * load, every LanguageProvider key missing from the file gets its default written back, and each
 * value is cached in a map keyed by provider; the file is saved only if something was added.
 * Sending looks a value up, treats a list as several lines and a string as one, centers lines that
 * begin with a marker, substitutes placeholder pairs and formats the text through the plugin. The
 * class's text literals come from static lookup tables that are built in a fixed order when the
 * class is first loaded.
 */
package com.privinex.hbedwars.languague;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.api.exception.LanguageException;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.custom.config.HConfigurationBuilder;
import com.privinex.hbedwars.util.CenterMessage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;

/**
 * Instances are built from a file and then filled by load(); until load() runs, the provider-keyed
 * lookups and the first send overload find nothing in the cache, while the string-keyed methods
 * already read the configuration directly.
 */
public class Language {

	/**
	 * The owning plugin supplies the logger used for warnings about missing keys and the text()
	 * formatting that every sent line passes through.
	 */
	private final BedWars plugin;

	/**
	 * Display name derived from the file name in the constructor; it also appears in the warning
	 * logged for each missing key.
	 */
	private final String name;

	/**
	 * Cache of provider to raw value, holding either a List of lines or a single String exactly as
	 * the configuration returned it; it is filled only by load() and read by the provider-based
	 * send, getString and getList.
	 */
	private final HashMap<LanguageProvider, Object> messages;

	/**
	 * Backing configuration for the language file; load() writes defaults into it, and the
	 * string-keyed methods read from it on every call, bypassing the cache.
	 */
	private final HConfiguration config;

	/**
	 * Wraps the file in an HConfigurationBuilder, which is held as the HConfiguration; the checked
	 * exceptions declared here come from that setup.
	 */
	public Language(BedWars plugin, File file) throws InvalidConfigurationException, LanguageException {
		this.config = new HConfigurationBuilder(file, plugin);
		// The name is the file name with one decoded substring replaced by another, taken from the
		// decoded-text table built in the static initializer.
		this.name = file.getName().replace(decodedStrings[stringIndices[constants[1]]],
				decodedStrings[stringIndices[constants[10]]]);
		this.plugin = plugin;
		this.messages = new HashMap<>();
	}

	/**
	 * Rebuilds the cache from the configuration, adding defaults for missing keys, and returns
	 * this so the call can be chained right after construction.
	 */
	public Language load() {
		// Clearing first means calling load() again drops stale entries and re-reads every key
		// from the configuration.
		messages.clear();

		// Flag that records whether any default was written; it starts at one index-table entry
		// and is switched to another, and the save step below tests it against zero.
		int changed = stringIndices[constants[1]];

		LanguageProvider[] providers = LanguageProvider.values();
		// Visits every LanguageProvider constant in enum order, starting at a position read from
		// the index table.
		for (int index = stringIndices[constants[1]]; index < providers.length; index++) {
			LanguageProvider provider = providers[index];
			// Only keys absent from the file get a default; values the file already has are never
			// overwritten.
			if (!config.isSet(provider.getSection())) {
				config.set(provider.getSection(), provider.getODefault());
				// Marks the configuration dirty so it is written back once after the loop instead
				// of once per missing key.
				changed = stringIndices[constants[10]];
				// Logs which key was missing and in which language, built from decoded text
				// fragments around the section path and the name.
				plugin.getLogger().warning(decodedStrings[stringIndices[constants[11]]] + provider.getSection()
						+ decodedStrings[stringIndices[constants[5]]] + name
						+ decodedStrings[stringIndices[constants[12]]]);
			}

			// Caches whatever the configuration now holds for the key, which after the default
			// step is the file's value or the freshly written default.
			messages.put(provider, config.get(provider.getSection()));
		}

		// Saving is skipped when nothing was added, so loading an up-to-date file leaves it
		// untouched.
		if (changed != 0) {
			config.save();
		}

		return this;
	}

	/**
	 * Sends a cached message for a provider, with replaces given as alternating placeholder and
	 * value strings. The cached value must be a List of strings or a String. Players get the
	 * player-aware text() overload, other senders the plain one.
	 */
	public void send(CommandSender sender, LanguageProvider languageProvider, String... replaces) {
		Object object = messages.get(languageProvider);

		// The player branch and the other-sender branch run the same steps and differ only in
		// which text() overload formats each line.
		if (sender instanceof Player) {
			Player player = (Player) sender;

			// A list value is sent as one message per element, in list order.
			if (object instanceof List) {
				((List<String>) object).forEach((s) -> {
					// Lines that start with the marker have a substring replaced and are centered;
					// placeholders are substituted after centering, so the centering width
					// reflects the raw placeholder text rather than the values.
					if (s.startsWith(decodedStrings[stringIndices[constants[94]]])) {
						player.sendMessage(plugin.text(player, apply(CenterMessage.centerMessage(s.replace(
								decodedStrings[stringIndices[constants[96]]],
								decodedStrings[stringIndices[constants[99]]])), replaces)));
					} else {
						player.sendMessage(plugin.text(player, apply(s, replaces)));
					}
				});
			} else {
				// A single value is cast to String; an empty string sends nothing, which lets a
				// message be switched off by blanking it in the file.
				String s = (String) object;

				if (!s.isEmpty()) {
					// Same marker test as for list lines: centering comes first and placeholder
					// substitution second, before formatting.
					player.sendMessage(plugin.text(player, apply(s.startsWith(decodedStrings[stringIndices[constants[15]]]) ?
							CenterMessage.centerMessage(s.replace(decodedStrings[stringIndices[constants[24]]],
									decodedStrings[stringIndices[constants[29]]])) : s, replaces)));
				}
			}
		} else {
			// Non-player senders get the same list handling through the text() overload that takes
			// no player.
			if (object instanceof List) {
				((List<String>) object).forEach((s) -> {
					if (s.startsWith(decodedStrings[stringIndices[constants[78]]])) {
						sender.sendMessage(plugin.text(apply(CenterMessage.centerMessage(s.replace(
								decodedStrings[stringIndices[constants[32]]],
								decodedStrings[stringIndices[constants[6]]])), replaces)));
					} else {
						sender.sendMessage(plugin.text(apply(s, replaces)));
					}
				});
			} else {
				// An empty single-line value is silently skipped for non-player senders too.
				String s = (String) object;

				if (!s.isEmpty()) {
					sender.sendMessage(plugin.text(apply(s.startsWith(decodedStrings[stringIndices[constants[31]]]) ?
							CenterMessage.centerMessage(s.replace(decodedStrings[stringIndices[constants[7]]],
									decodedStrings[stringIndices[constants[28]]])) : s, replaces)));
				}
			}
		}
	}

	/**
	 * Same as the provider-based send, but reads the value straight from the configuration by path
	 * on every call, so it can send keys outside LanguageProvider and sees changes made to the
	 * configuration after load().
	 */
	public void send(CommandSender sender, String languageProvider, String... replaces) {
		Object object = config.get(languageProvider);

		// From here the steps match the provider-based overload: player versus other sender, then
		// list versus single string.
		if (sender instanceof Player) {
			Player player = (Player) sender;

			if (object instanceof List) {
				((List<String>) object).forEach((s) -> {
					if (s.startsWith(decodedStrings[stringIndices[constants[74]]])) {
						player.sendMessage(plugin.text(player, apply(CenterMessage.centerMessage(s.replace(
								decodedStrings[stringIndices[constants[75]]],
								decodedStrings[stringIndices[constants[76]]])), replaces)));
					} else {
						player.sendMessage(plugin.text(player, apply(s, replaces)));
					}
				});
			} else {
				// As in the other overload, the value must be a String when it is not a List, and
				// an empty string sends nothing.
				String s = (String) object;

				if (!s.isEmpty()) {
					player.sendMessage(plugin.text(player, apply(s.startsWith(decodedStrings[stringIndices[constants[41]]]) ?
							CenterMessage.centerMessage(s.replace(decodedStrings[stringIndices[constants[43]]],
									decodedStrings[stringIndices[constants[17]]])) : s, replaces)));
				}
			}
		} else {
			// The non-player list path, with its own marker and replacement strings drawn from the
			// decoded table.
			if (object instanceof List) {
				((List<String>) object).forEach((s) -> {
					if (s.startsWith(decodedStrings[stringIndices[constants[60]]])) {
						sender.sendMessage(plugin.text(apply(CenterMessage.centerMessage(s.replace(
								decodedStrings[stringIndices[constants[67]]],
								decodedStrings[stringIndices[constants[70]]])), replaces)));
					} else {
						sender.sendMessage(plugin.text(apply(s, replaces)));
					}
				});
			} else {
				// The non-player single-string path; text() is called without a player.
				String s = (String) object;

				if (!s.isEmpty()) {
					sender.sendMessage(plugin.text(apply(s.startsWith(decodedStrings[stringIndices[constants[47]]]) ?
							CenterMessage.centerMessage(s.replace(decodedStrings[stringIndices[constants[50]]],
									decodedStrings[stringIndices[constants[53]]])) : s, replaces)));
				}
			}
		}
	}

	// Replaces each placeholder in args with the value that follows it
	private String apply(String s, String... args) {
		// Nothing is replaced when fewer arguments are given than the index-table entry used as
		// the minimum, so a call with no replaces returns the text unchanged.
		if (args.length >= stringIndices[constants[11]]) {
			// The loop index is shifted by an offset from the index table; the key used for each
			// replacement is found by subtracting that offset again.
			for (int i = stringIndices[constants[10]]; i < args.length + stringIndices[constants[10]]; i++) {
				// Positions that divide evenly by the same table entry used as the minimum are
				// skipped, so only one slot of each key and value pair triggers a replacement.
				if (i % stringIndices[constants[11]] == 0) {
					continue;
				}

				// Each replacement runs on the result of the previous one, so a value that
				// contains a later key is itself replaced by that later pair.
				s = s.replace(args[(i - stringIndices[constants[10]])], args[i]);
			}
		}

		return s;
	}

	/**
	 * Returns the cached value cast to String; it must not be a list, and a provider missing from
	 * the cache yields null.
	 */
	public String getString(LanguageProvider languageProvider) {
		return (String) messages.get(languageProvider);
	}

	/**
	 * Always returns a list: a cached list is returned as that very object, so changing it changes
	 * the cache, while a single string is wrapped in a new mutable ArrayList.
	 */
	public List<String> getList(LanguageProvider languageProvider) {
		Object object = messages.get(languageProvider);

		if (object instanceof List) {
			return (List<String>) object;
		}

		// Wrapping in an ArrayList instead of returning the singleton list lets callers add or
		// remove lines.
		return new ArrayList<>(Collections.singletonList((String) object));
	}

	/**
	 * Reads the path directly from the configuration, falling back to a decoded default string
	 * when the path is not set.
	 */
	public String getString(String languageProvider) {
		return config.getString(languageProvider, decodedStrings[stringIndices[constants[58]]]);
	}

	/**
	 * Reads the path directly; when it is missing, the default is a one-line list made of a
	 * decoded prefix followed by the requested path, so the missing key's name shows up in the
	 * output.
	 */
	public List<String> getList(String languageProvider) {
		Object object = config.get(languageProvider,
				Collections.singletonList(decodedStrings[stringIndices[constants[56]]] + languageProvider));

		// A stored list is returned as the configuration's own object, not as a copy.
		if (object instanceof List) {
			return (List<String>) object;
		}

		// A single string is wrapped in a new mutable list, matching the provider-based getList.
		return new ArrayList<>(Collections.singletonList((String) object));
	}

	/**
	 * Returns the live cache map, so changes made by callers affect what later sends and lookups
	 * see.
	 */
	public HashMap<LanguageProvider, Object> getMessages() {
		return messages;
	}

	public String getName() {
		return name;
	}

	public BedWars getPlugin() {
		return plugin;
	}

	public HConfiguration getConfig() {
		return config;
	}

	/**
	 * Table of 167 integers filled first; every other table is sized and indexed through entries
	 * of it.
	 */
	private static int[] constants;
	/**
	 * Decoded text used throughout the instance methods, indexed through stringIndices entries
	 * chosen by constants.
	 */
	private static String[] decodedStrings;
	/**
	 * Intermediate texts, some used as ciphertext and key pairs for decodedStrings and some as
	 * algorithm names for the decrypt helpers.
	 */
	private static String[] encodedStrings;
	/**
	 * Index table whose entries pick slots in decodedStrings; several entries are lengths of
	 * encodedStrings elements, so it can only be built after that table.
	 */
	private static int[] stringIndices;

	// Message literals are decoded at class initialization
	static {
		// Order is required: constants comes first because every table indexes through it, encoded
		// strings come before indices because some indices are their lengths, and decoded strings
		// come last because they read both tables.
		initIntConstants();
		initEncodedStrings();
		initStringIndices();
		initDecodedStrings();
	}

	/**
	 * Plain comparison used through isLessThanFlag as the loop test in xorDecodeBase64Keyed.
	 */
	private static boolean isLessThan(int left, int right) {
		return left < right;
	}

	/**
	 * Fills all 167 slots with integers written as arithmetic and XOR expressions; the other
	 * tables read them, so this must run before any of them.
	 */
	private static void initIntConstants() {
		constants = new int[167];
		constants[0] = 153 + 61 - 68 + 15 ^ 91 + 91 - 144 + 91;
		constants[1] = (0x4C ^ 0x77) & ~(0x8F ^ 0xB4);
		constants[2] = 0x24 ^ 0x54;
		constants[3] = 38 + 144 - 114 + 142 ^ 14 + 29 - -28 + 105;
		constants[4] = 0x6E ^ 0x2A;
		constants[5] = "   ".length();
		constants[6] = 148 + 109 - 151 + 59 ^ 36 + 129 - 86 + 111;
		constants[7] = 0x5B ^ 0x52;
		constants[8] = 197 + 155 - 287 + 182;
		constants[9] = 27 + 66 - -45 + 27 + (0x3A ^ 0x3F) - (32 + 134 - 149 + 129) + (92 + 72 - 21 + 9);
		constants[10] = " ".length();
		constants[11] = "  ".length();
		constants[12] = 41 + 98 - 137 + 139 ^ 111 + 118 - 97 + 5;
		constants[13] = 0xC9 ^ 0xBB;
		constants[14] = 90 + 55 - -45 + 12 ^ 5 + 58 - -25 + 100;
		constants[15] = 0x93 ^ 0x96;
		constants[16] = (0xE ^ 0x18) + (0x58 ^ 0x19) - (4 ^ 0x34) + (0x4D ^ 0x31);
		constants[17] = 0x25 ^ 0x28;
		constants[18] = 5 + 27 - -102 + 39;
		constants[19] = (0x4F ^ 0x7D) + (0x97 ^ 0xA6) - (0x75 ^ 0x36) + (4 + 151 - 24 + 21);
		constants[20] = 156 + 90 - 162 + 85;
		constants[21] = 129 + 151 - 221 + 158 ^ 82 + 47 - 60 + 67;
		constants[22] = 0x6A ^ 0xA;
		constants[23] = 0x43 ^ 0x6F ^ (0xA5 ^ 0xAD);
		constants[24] = 0x5A ^ 0x5C;
		constants[25] = 0x91 ^ 0xA3;
		constants[26] = 0xDD ^ 0x9D ^ (0xAD ^ 0x90);
		constants[27] = 0x65 ^ 0x26;
		constants[28] = 0x24 ^ 0x2E;
		constants[29] = 0x6D ^ 0x6A;
		constants[30] = 0x3E ^ 0x78;
		constants[31] = 0x7A ^ 0x72;
		constants[32] = 0xEE ^ 0xA6 ^ (0xFC ^ 0xAE);
		constants[33] = -(0x47 ^ 0x7C);
		constants[34] = 0x61 ^ 0x45 ^ (0x7D ^ 0x6D);
		constants[35] = 130 + 105 - 71 + 78;
		constants[36] = 30 + 113 - -35 + 17;
		constants[37] = 0xD8 ^ 0x8F;
		constants[38] = 0x4A ^ 0x24;
		constants[39] = 0x50 ^ 0x29;
		constants[40] = 34 + 28 - -60 + 79;
		constants[41] = 0x25 ^ 0x2E;
		constants[42] = 0x34 ^ 0x79 ^ (0x49 ^ 0x79) & ~(0x99 ^ 0xA9);
		constants[43] = 37 + 40 - 11 + 61 ^ (0xEC ^ 0x9F);
		constants[44] = 0xE2 ^ 0xB9;
		constants[45] = (0x27 ^ 0x7D) + (32 + 121 - 64 + 43) - (128 + 167 - 241 + 138) + (0x56 ^ 0x3B);
		constants[46] = (0xC7 ^ 0x83) + (0x7E ^ 0x25) - (0xD8 ^ 0xB0) + (0xD9 ^ 0x96);
		constants[47] = 122 + 195 - 121 + 10 ^ 164 + 72 - 80 + 36;
		constants[48] = 0xE3 ^ 0x92;
		constants[49] = 104 + 35 - 38 + 26;
		constants[50] = 0x51 ^ 0x6E ^ (0xA ^ 0x3A);
		constants[51] = 0x48 ^ 0x7E;
		constants[52] = 81 + 7 - -13 + 26 ^ (0x6D ^ 0x2B);
		constants[53] = 0x5A ^ 0x2E ^ (0xEC ^ 0x88);
		constants[54] = (0xFC ^ 0xB6) + (0x37 ^ 0x5E) - (0x67 ^ 0x2C) + (8 ^ 0x5A);
		constants[55] = 87 + 103 - 111 + 80;
		constants[56] = 0x66 ^ 0x58 ^ (0x95 ^ 0xBA);
		constants[57] = 91 + 26 - 81 + 135;
		constants[58] = 0xA5 ^ 0xBD ^ (6 ^ 0xC);
		constants[59] = 56 + 104 - 63 + 33 + (0xE5 ^ 0xA4) - (56 + 137 - 118 + 93) + (32 + 92 - 92 + 103);
		constants[60] = 0x3A ^ 0x29;
		constants[61] = 0x1F ^ 0x3C;
		constants[62] = 12 + 192 - 107 + 124 ^ 106 + 86 - 44 + 19;
		constants[63] = 0xBD ^ 0x96;
		constants[64] = 121 + 105 - 107 + 16;
		constants[65] = 146 + 135 - 107 + 10 + (141 + 19 - 159 + 191) - (~0x6248 & 0x637B) + (4 + 17 - -38 + 80);
		constants[66] = 57 + 66 - 57 + 69 + (50 + 78 - 72 + 76) - (48 + 169 - 38 + 17) + (0x19 ^ 0x58);
		constants[67] = 0x3A ^ 0x6C ^ (0x65 ^ 0x27);
		constants[68] = 104 + 65 - 111 + 76 + (0xD5 ^ 0xAE) - (51 + 84 - 114 + 138) + (0xAF ^ 0x98);
		constants[69] = 29 + 100 - 40 + 52;
		constants[70] = 3 ^ 0x16;
		constants[71] = 39 + 1 - 24 + 119 + (0x54 ^ 0x68) - (0x65 ^ 0x56) + (0x93 ^ 0x86);
		constants[72] = (0x6F ^ 0x7D) + (2 ^ 0x1D) - -(0x2E ^ 0x55) + (0x69 ^ 0x5B);
		constants[73] = 6 ^ 0x3C ^ (0x2C ^ 0x63);
		constants[74] = 0xA3 ^ 0xB5;
		constants[75] = 0x2A ^ 0x65 ^ (0xFD ^ 0xA5);
		constants[76] = 63 + 52 - 67 + 121 ^ 71 + 28 - -27 + 51;
		constants[77] = (0xD ^ 0x5E) + (0x2D ^ 0x53) - (0 ^ 0x71) + (0x27 ^ 0x7C);
		constants[78] = 0x98 ^ 0x81;
		constants[79] = 26 + 69 - -41 + 88 ^ 59 + 155 - 117 + 82;
		constants[80] = 152 + 140 - 153 + 59 ^ 97 + 4 - -60 + 12;
		constants[81] = (0x79 ^ 0x47) + (0xF2 ^ 0x81) - (31 + 120 - 104 + 87) + (106 + 11 - 31 + 54);
		constants[82] = 119 + 0 - 83 + 119;
		constants[83] = -(0x46 ^ 0x6F ^ (0x17 ^ 0x3B));
		constants[84] = 0x8A ^ 0xA4;
		constants[85] = 0x49 ^ 0x2C;
		constants[86] = 69 + 63 - 39 + 64;
		constants[87] = 47 + 93 - -33 + 42;
		constants[88] = (0x45 ^ 0x7D) + (0x48 ^ 0x60) - (0x1D ^ 3) + (0x99 ^ 0xA6);
		constants[89] = (0xF1 ^ 0x94) + (60 + 12 - 29 + 114) - (0xA0 ^ 0xC0) + (0x85 ^ 0x94);
		constants[90] = 48 + 92 - 68 + 89 + (0x47 ^ 0x1E) - (121 + 30 - 59 + 42) + (0x45 ^ 0x77);
		constants[91] = 2 + 17 - -29 + 118 ^ 87 + 14 - -24 + 26;
		constants[92] = 0x2B ^ 3;
		constants[93] = 0x60 ^ 0x53;
		constants[94] = 0x4F ^ 0x53;
		constants[95] = 0x56 ^ 0x7B;
		constants[96] = 97 + 50 - 74 + 64 ^ 123 + 124 - 110 + 11;
		constants[97] = (0xDD ^ 0xC7) + (0x3A ^ 0x2D) - -(0xC ^ 0x59) + (0x17 ^ 9);
		constants[98] = (0x47 ^ 0xC) + (0x74 ^ 0xF) - (187 + 163 - 167 + 9) + (129 + 26 - 16 + 40);
		constants[99] = 0x1D ^ 3;
		constants[100] = 10 + 166 - 170 + 166;
		constants[101] = (0x92 ^ 0x84) + (138 + 27 - 91 + 81) - (0xB7 ^ 0xB3) + (0x23 ^ 0x26);
		constants[102] = 90 + 165 - 197 + 131 ^ 136 + 161 - 262 + 127;
		constants[103] = 167 + 16 - 73 + 80 ^ 85 + 68 - 62 + 40;
		constants[104] = 128 + 3 - 81 + 91 ^ 42 + 66 - -53 + 14;
		constants[105] = 21 + 125 - 85 + 88;
		constants[106] = 0x14 ^ 0x45 ^ "   ".length();
		constants[107] = 0x71 ^ 0x21;
		constants[108] = -(0x12 ^ 0x3E);
		constants[109] = 82 + 151 - 80 + 59;
		constants[110] = 0xA7 ^ 0x8B;
		constants[111] = -" ".length();
		constants[112] = 0x3E ^ 0xE ^ (0x7B ^ 0x28);
		constants[113] = 0xB5 ^ 0x9C ^ (0x65 ^ 2);
		constants[114] = 0x21 ^ 0x7E;
		constants[115] = 0xC2 ^ 0x9A;
		constants[116] = 0x5C ^ 0;
		constants[117] = 0xB ^ 0x2A;
		constants[118] = 8 ^ 0x2D;
		constants[119] = 0xE ^ 0x28;
		constants[120] = 0x3A ^ 0x1D;
		constants[121] = 63 + 22 - -8 + 139 ^ 92 + 52 - 73 + 122;
		constants[122] = 0x12 ^ 0x38;
		constants[123] = 0x4A ^ 0x65;
		constants[124] = 129 + 116 - 242 + 164 ^ 108 + 42 - 137 + 138;
		constants[125] = 0xBE ^ 0x8B;
		constants[126] = 0x3A ^ 0xD;
		constants[127] = 4 ^ 0x3C;
		constants[128] = 0xC1 ^ 0x80 ^ (0xC9 ^ 0xB2);
		constants[129] = 0x47 ^ 0x7C;
		constants[130] = 0x53 ^ 0x5D ^ (0x63 ^ 0x51);
		constants[131] = 125 + 93 - 132 + 46 ^ 162 + 132 - 152 + 44;
		constants[132] = 0x84 ^ 0xA6 ^ (0x6B ^ 0x76);
		constants[133] = 0x6A ^ 6 ^ (0xE8 ^ 0xC4);
		constants[134] = 0x36 ^ 0x7B ^ (0x76 ^ 0x7A);
		constants[135] = 0xFC ^ 0xBE;
		constants[136] = 0x11 ^ 0x54;
		constants[137] = 0xF3 ^ 0xB4;
		constants[138] = 104 + 145 - 102 + 80 ^ 59 + 120 - 143 + 135;
		constants[139] = 0xB1 ^ 0xC2 ^ (0x57 ^ 0x6D);
		constants[140] = 111 + 197 - 133 + 27 ^ 65 + 48 - 42 + 57;
		constants[141] = 145 + 35 - 144 + 157 ^ 51 + 65 - 66 + 88;
		constants[142] = 0x39 ^ 0x75;
		constants[143] = 0xD4 ^ 0x9B;
		constants[144] = 0x94 ^ 0xC6 ^ (0x95 ^ 0x93);
		constants[145] = 0x3D ^ 6 ^ (0xFA ^ 0x94);
		constants[146] = 0x4E ^ 0x18;
		constants[147] = (0xA5 ^ 0x8C) + (39 + 46 - 74 + 124) - (67 + 99 - 54 + 24) + (0x39 ^ 0x4B);
		constants[148] = 5 + 74 - 11 + 173 + (0x33 ^ 8) - (100 + 3 - 75 + 112) + (0x3B ^ 0x60);
		constants[149] = 0xF4 ^ 0x93;
		constants[150] = 0x60 ^ 0x12 ^ " ".length();
		constants[151] = 37 + 99 - 109 + 111 + (127 + 5 - 47 + 67) - (97 + 92 - 96 + 157) + (0xD2 ^ 0xA6);
		constants[152] = 69 + 123 - 74 + 14;
		constants[153] = 0xE2 ^ 0xBB;
		constants[154] = 0x90 ^ 0x8B ^ (0x67 ^ 0x26);
		constants[155] = 0x30 ^ 0x6D;
		constants[156] = 0x50 ^ 0x7F ^ (0x1E ^ 0x6F);
		constants[157] = 0x21 ^ 0xC ^ (0x64 ^ 0x28);
		constants[158] = 107 + 72 - 52 + 80 ^ 71 + 90 - 90 + 100;
		constants[159] = 6 ^ 0x60;
		constants[160] = 0xCB ^ 0xA3;
		constants[161] = 0xAB ^ 0xC2;
		constants[162] = 67 + 61 - -64 + 43 ^ 86 + 36 - 0 + 7;
		constants[163] = 0xD ^ 0x61;
		constants[164] = (0xF4 ^ 0xC5) + (0xF0 ^ 0x82) - (0x12 ^ 0x2C) + (0x45 ^ 0x19);
		constants[165] = 23 + 203 - 78 + 74 ^ 129 + 62 - 46 + 34;
		constants[166] = 0xC4 ^ 0xAB;
	}

	/**
	 * Turns the comparison into a table entry and returns whether that entry's low bit is set;
	 * constants[10] is the length of a one-character string, so a true comparison sets the low bit
	 * and returns true.
	 */
	private static boolean isLessThanFlag(int lhs, int rhs) {
		int n;
		if (isLessThan(lhs, rhs)) {
			n = constants[10];
			"".length();
			if (((0x62 ^ 0x79) & ~(0xBE ^ 0xA5)) != 0) {
				return ((0x5F ^ 0xF) & ~(0x1E ^ 0x4E) & 1) != 0;
			}
		} else {
			n = constants[1];
		}
		return (n & 1) != 0;
	}

	/**
	 * Plain null test used inside the loop of xorDecodeBase64Keyed.
	 */
	private static boolean isNotNull(Object object) {
		return object != null;
	}

	/**
	 * Builds the index table, sized by constants[0]; it needs encodedStrings already filled
	 * because several entries are element lengths.
	 */
	private static void initStringIndices() {
		stringIndices = new int[constants[0]];
		// This entry mixes constant expressions with the negated length of the first encoded
		// string, so it also depends on initEncodedStrings having run.
		stringIndices[constants[1]] = (constants[2] ^ constants[3] ^ (constants[4] ^ constants[5]))
				& (constants[6] ^ constants[7] ^ (constants[8] ^ constants[9]) ^ -encodedStrings[constants[1]].length());
		// These slots take the lengths of encodedStrings elements directly; a null element from a
		// failed decrypt would make this throw.
		stringIndices[constants[10]] = encodedStrings[constants[10]].length();
		stringIndices[constants[11]] = encodedStrings[constants[11]].length();
		stringIndices[constants[5]] = encodedStrings[constants[5]].length();
		stringIndices[constants[12]] = constants[13] ^ constants[14];
		stringIndices[constants[15]] = constants[16] + constants[17] - constants[18] + constants[19]
				^ constants[20] + constants[21] - constants[22] + constants[23];
		stringIndices[constants[24]] = constants[25] ^ constants[26] ^ (constants[27] ^ constants[28]);
		stringIndices[constants[29]] = constants[21] + constants[30] - constants[29] + constants[24]
				^ constants[31] + constants[32] - constants[33] + constants[34];
		stringIndices[constants[31]] = constants[35] ^ constants[36] ^ (constants[37] ^ constants[38]);
		stringIndices[constants[7]] = constants[2] ^ constants[39];
		stringIndices[constants[28]] = constants[40] ^ constants[36];
		stringIndices[constants[41]] = constants[42] ^ constants[30];
		stringIndices[constants[43]] = constants[44] ^ constants[37];
		stringIndices[constants[17]] = constants[45] ^ constants[46];
		stringIndices[constants[47]] = constants[48] ^ constants[49];
		stringIndices[constants[50]] = constants[51] ^ constants[52];
		stringIndices[constants[53]] = constants[54] ^ constants[55] ^ (constants[25] ^ constants[29]);
		stringIndices[constants[56]] = constants[54] ^ constants[57];
		stringIndices[constants[58]] = constants[9] ^ constants[59];
		stringIndices[constants[60]] = constants[61] + constants[62] - constants[27] + constants[63]
				^ constants[64] + constants[37] - constants[65] + constants[66];
		stringIndices[constants[67]] = constants[68] ^ constants[69];
		stringIndices[constants[70]] = constants[14] + constants[25] - constants[71] + constants[66]
				^ constants[69] + constants[62] - constants[72] + constants[73];
		stringIndices[constants[74]] = constants[1] ^ constants[74];
		stringIndices[constants[75]] = constants[6] ^ constants[43];
		stringIndices[constants[76]] = constants[16] ^ constants[77];
		stringIndices[constants[78]] = constants[79] + constants[80] - constants[81] + constants[82]
				^ constants[76] + constants[2] - constants[83] + constants[84];
		stringIndices[constants[32]] = constants[85] + constants[86] - constants[87] + constants[62]
				^ constants[88] + constants[89] - constants[90] + constants[91];
		stringIndices[constants[6]] = constants[92] ^ constants[93];
		stringIndices[constants[94]] = constants[91] ^ constants[95];
		stringIndices[constants[96]] = constants[97] ^ constants[98];
		stringIndices[constants[99]] = constants[100] ^ constants[101];
		// This entry is the size of decodedStrings, read when that array is allocated.
		stringIndices[constants[102]] = constants[103] ^ constants[104];
	}

	/**
	 * Fills the intermediate table, sized by constants[2], using only the helpers that read
	 * constants, since stringIndices does not exist yet at this point.
	 */
	private static void initEncodedStrings() {
		encodedStrings = new String[constants[2]];
		// Each slot is filled by one of three helpers; a helper that fails stores null in its
		// slot.
		encodedStrings[constants[1]] = decryptDes("", "");
		encodedStrings[constants[10]] = decryptDes("", "");
		encodedStrings[constants[11]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[5]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[12]] = decryptXorBase64("", "");
		encodedStrings[constants[15]] = decryptDes("", "");
		encodedStrings[constants[24]] = decryptXorBase64("", "");
		encodedStrings[constants[29]] = decryptDes("", "");
		encodedStrings[constants[31]] = decryptXorBase64("", "");
		encodedStrings[constants[7]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[28]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[41]] = decryptDes("", "");
		encodedStrings[constants[43]] = decryptXorBase64("", "");
		encodedStrings[constants[17]] = decryptDes("", "");
		encodedStrings[constants[47]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[50]] = decryptDes("", "");
		encodedStrings[constants[53]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[56]] = decryptXorBase64("", "");
		encodedStrings[constants[58]] = decryptDes("", "");
		encodedStrings[constants[60]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[67]] = decryptDes("", "");
		encodedStrings[constants[70]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[74]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[75]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[76]] = decryptXorBase64("", "");
		encodedStrings[constants[78]] = decryptDes("", "");
		encodedStrings[constants[32]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[6]] = decryptXorBase64("", "");
		encodedStrings[constants[94]] = decryptWithDefaultCipher("",
				"");
		encodedStrings[constants[96]] = decryptDes("", "");
		encodedStrings[constants[99]] = decryptXorBase64("", "");
		encodedStrings[constants[102]] = decryptDes("", "");
		encodedStrings[constants[0]] = decryptDes("", "");
		encodedStrings[constants[117]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[104]] = decryptXorBase64("", "");
		encodedStrings[constants[61]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[23]] = decryptXorBase64("", "");
		encodedStrings[constants[118]] = decryptDes("", "");
		encodedStrings[constants[119]] = decryptDes("", "");
		encodedStrings[constants[120]] = decryptDes("", "");
		encodedStrings[constants[92]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[121]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[122]] = decryptDes("", "");
		encodedStrings[constants[63]] = decryptDes("", "");
		encodedStrings[constants[110]] = decryptDes("", "");
		encodedStrings[constants[95]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[84]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[123]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[124]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[91]] = decryptXorBase64("", "");
		encodedStrings[constants[25]] = decryptDes("", "");
		encodedStrings[constants[93]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[34]] = decryptXorBase64("", "");
		encodedStrings[constants[125]] = decryptDes("", "");
		encodedStrings[constants[51]] = decryptXorBase64("", "");
		encodedStrings[constants[126]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[127]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[52]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[128]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[129]] = decryptXorBase64("", "");
		encodedStrings[constants[130]] = decryptXorBase64("", "");
		encodedStrings[constants[103]] = decryptDes("", "");
		encodedStrings[constants[131]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[132]] = decryptXorBase64("", "");
		encodedStrings[constants[133]] = decryptDes("", "");
		encodedStrings[constants[134]] = decryptDes("", "");
		encodedStrings[constants[135]] = decryptXorBase64("", "");
		encodedStrings[constants[27]] = decryptXorBase64("", "");
		encodedStrings[constants[4]] = decryptDes("", "");
		encodedStrings[constants[136]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[30]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[137]] = decryptDes("", "");
		encodedStrings[constants[138]] = decryptXorBase64("", "");
		encodedStrings[constants[139]] = decryptXorBase64("", "");
		encodedStrings[constants[140]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[141]] = decryptXorBase64("", "");
		encodedStrings[constants[142]] = decryptDes("", "");
		encodedStrings[constants[42]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[113]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[143]] = decryptXorBase64("", "");
		encodedStrings[constants[107]] = decryptXorBase64("", "");
		encodedStrings[constants[21]] = decryptDes("", "");
		encodedStrings[constants[106]] = decryptXorBase64("", "");
		encodedStrings[constants[79]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[144]] = decryptXorBase64("", "");
		encodedStrings[constants[145]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[146]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[37]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[115]] = decryptXorBase64("", "");
		encodedStrings[constants[153]] = decryptDes("", "");
		encodedStrings[constants[154]] = decryptDes("", "");
		encodedStrings[constants[44]] = decryptXorBase64("", "");
		encodedStrings[constants[116]] = decryptXorBase64("", "");
		encodedStrings[constants[155]] = decryptXorBase64("", "");
		encodedStrings[constants[156]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[114]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[22]] = decryptDes("", "");
		encodedStrings[constants[157]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[3]] = decryptXorBase64("", "");
		encodedStrings[constants[112]] = decryptXorBase64("", "");
		encodedStrings[constants[158]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[85]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[159]] = decryptXorBase64("", "");
		encodedStrings[constants[149]] = decryptDes("", "");
		encodedStrings[constants[160]] = decryptWithDefaultCipher("", "");
		encodedStrings[constants[161]] = decryptDes("", "");
		encodedStrings[constants[162]] = decryptDes("", "");
		encodedStrings[constants[80]] = decryptDes("", "");
		encodedStrings[constants[163]] = decryptXorBase64("", "");
		encodedStrings[constants[165]] = decryptDes("", "");
		encodedStrings[constants[38]] = decryptXorBase64("", "");
		encodedStrings[constants[166]] = decryptDes("", "");
	}

	/**
	 * Builds the final text table; each entry is decoded from a ciphertext and key pair held in
	 * encodedStrings, using the helpers that depend on both earlier tables.
	 */
	private static void initDecodedStrings() {
		// The array size comes from the index-table entry set at the end of initStringIndices.
		decodedStrings = new String[stringIndices[constants[102]]];
		// Each decoded slot is addressed through stringIndices, so the slot numbers match those
		// the instance methods read.
		decodedStrings[stringIndices[constants[1]]] = decryptWithTruncatedKey(encodedStrings[constants[76]], encodedStrings[constants[78]]);
		decodedStrings[stringIndices[constants[10]]] = decryptWithHashedKey(encodedStrings[constants[32]], encodedStrings[constants[6]]);
		decodedStrings[stringIndices[constants[11]]] = decryptWithHashedKey(encodedStrings[constants[94]], encodedStrings[constants[96]]);
		decodedStrings[stringIndices[constants[5]]] = xorDecodeBase64Keyed(encodedStrings[constants[99]], encodedStrings[constants[102]]);
		decodedStrings[stringIndices[constants[12]]] = xorDecodeBase64Keyed(encodedStrings[constants[0]], encodedStrings[constants[117]]);
		decodedStrings[stringIndices[constants[15]]] = decryptWithHashedKey(encodedStrings[constants[104]], encodedStrings[constants[61]]);
		decodedStrings[stringIndices[constants[24]]] = xorDecodeBase64Keyed(encodedStrings[constants[23]], encodedStrings[constants[118]]);
		decodedStrings[stringIndices[constants[29]]] = xorDecodeBase64Keyed(encodedStrings[constants[119]], encodedStrings[constants[120]]);
		decodedStrings[stringIndices[constants[31]]] = decryptWithHashedKey(encodedStrings[constants[92]], encodedStrings[constants[121]]);
		decodedStrings[stringIndices[constants[7]]] = decryptWithTruncatedKey(encodedStrings[constants[122]], encodedStrings[constants[63]]);
		decodedStrings[stringIndices[constants[28]]] = xorDecodeBase64Keyed(encodedStrings[constants[110]], encodedStrings[constants[95]]);
		decodedStrings[stringIndices[constants[41]]] = decryptWithTruncatedKey(encodedStrings[constants[84]], encodedStrings[constants[123]]);
		decodedStrings[stringIndices[constants[43]]] = xorDecodeBase64Keyed(encodedStrings[constants[124]], encodedStrings[constants[91]]);
		decodedStrings[stringIndices[constants[17]]] = xorDecodeBase64Keyed(encodedStrings[constants[25]], encodedStrings[constants[93]]);
		decodedStrings[stringIndices[constants[47]]] = decryptWithHashedKey(encodedStrings[constants[34]], encodedStrings[constants[125]]);
		decodedStrings[stringIndices[constants[50]]] = xorDecodeBase64Keyed(encodedStrings[constants[51]], encodedStrings[constants[126]]);
		decodedStrings[stringIndices[constants[53]]] = decryptWithHashedKey(encodedStrings[constants[127]], encodedStrings[constants[52]]);
		decodedStrings[stringIndices[constants[56]]] = decryptWithTruncatedKey(encodedStrings[constants[128]], encodedStrings[constants[129]]);
		decodedStrings[stringIndices[constants[58]]] = xorDecodeBase64Keyed(encodedStrings[constants[130]], encodedStrings[constants[103]]);
		decodedStrings[stringIndices[constants[60]]] = decryptWithTruncatedKey(encodedStrings[constants[131]], encodedStrings[constants[132]]);
		decodedStrings[stringIndices[constants[67]]] = decryptWithHashedKey(encodedStrings[constants[133]], encodedStrings[constants[134]]);
		decodedStrings[stringIndices[constants[70]]] = decryptWithTruncatedKey(encodedStrings[constants[135]], encodedStrings[constants[27]]);
		decodedStrings[stringIndices[constants[74]]] = decryptWithTruncatedKey(encodedStrings[constants[4]], encodedStrings[constants[136]]);
		decodedStrings[stringIndices[constants[75]]] = decryptWithHashedKey(encodedStrings[constants[30]], encodedStrings[constants[137]]);
		decodedStrings[stringIndices[constants[76]]] = decryptWithTruncatedKey(encodedStrings[constants[138]], encodedStrings[constants[139]]);
		decodedStrings[stringIndices[constants[78]]] = xorDecodeBase64Keyed(encodedStrings[constants[140]], encodedStrings[constants[141]]);
		decodedStrings[stringIndices[constants[32]]] = decryptWithTruncatedKey(encodedStrings[constants[142]], encodedStrings[constants[42]]);
		decodedStrings[stringIndices[constants[6]]] = decryptWithTruncatedKey(encodedStrings[constants[113]], encodedStrings[constants[143]]);
		decodedStrings[stringIndices[constants[94]]] = xorDecodeBase64Keyed(encodedStrings[constants[107]], encodedStrings[constants[21]]);
		decodedStrings[stringIndices[constants[96]]] = decryptWithTruncatedKey(encodedStrings[constants[106]], encodedStrings[constants[79]]);
		decodedStrings[stringIndices[constants[99]]] = xorDecodeBase64Keyed(encodedStrings[constants[144]], encodedStrings[constants[145]]);
	}

	/**
	 * Base64-decodes the input, then decrypts it with DES using the digest of the password cut to
	 * the length in constants[31] as the key, and decodes the bytes as UTF-8.
	 */
	private static String decryptDes(String encoded, String password) {
		try {
			SecretKeySpec key = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)),
							constants[31]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			// constants[11] is the length of a two-character string, which matches
			// Cipher.DECRYPT_MODE.
			cipher.init(constants[11], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Base64-decodes the input to UTF-8 text, then XORs each character with the password
	 * characters in turn, wrapping around the key; with key "ab" and three characters, the key
	 * characters used are a, b, a.
	 */
	private static String decryptXorBase64(String encoded, String password) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = password.toCharArray();
		// The key position starts from a constants entry and advances once per character,
		// independent of the key's length.
		int keyPos = constants[1];

		for (char ch : encoded.toCharArray()) {
			char newChar = (char) (ch ^ keyChars[keyPos % keyChars.length]);
			sb.append(newChar);
			"".length();
			keyPos++;
			"".length();
			if (-"   ".length() >= 0) {
				return null;
			}
		}
		return String.valueOf(sb);
	}

	/**
	 * Like decryptDes, but the full digest is the key, and the digest, key and cipher algorithm
	 * names are read from encodedStrings, so it can only run after initEncodedStrings and
	 * initStringIndices.
	 */
	private static String decryptWithHashedKey(String encoded, String password) {
		try {
			SecretKeySpec key = new SecretKeySpec(
					MessageDigest.getInstance(encodedStrings[constants[160]])
							.digest(password.getBytes(StandardCharsets.UTF_8)),
					encodedStrings[constants[161]]);
			Cipher cipher = Cipher.getInstance(encodedStrings[constants[162]]);
			// The cipher mode is read from the index table rather than from constants.
			cipher.init(stringIndices[constants[11]], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Uses the digest cut to a length read from the index table as the key, with the algorithm
	 * names taken from encodedStrings; it is only usable once both tables exist.
	 */
	private static String decryptWithTruncatedKey(String encoded, String password) {
		try {
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest
					.getInstance(encodedStrings[constants[157]]).digest(password.getBytes(StandardCharsets.UTF_8)),
					stringIndices[constants[31]]), encodedStrings[constants[3]]);
			Cipher cipher = Cipher.getInstance(encodedStrings[constants[112]]);
			cipher.init(stringIndices[constants[11]], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Uses the full password digest as the key and takes the digest, key and cipher names from its
	 * literal arguments, so it relies only on constants and can run while encodedStrings is still
	 * being filled.
	 */
	private static String decryptWithDefaultCipher(String ciphertext, String password) {
		try {
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[11], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same cycling XOR as decryptXorBase64, but the start positions come from the index table and
	 * the loop test runs through isLessThanFlag, so it can only run after initStringIndices.
	 */
	private static String xorDecodeBase64Keyed(String encoded, String password) {
		encoded = new String(
				Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = password.toCharArray();
		int keyPos = stringIndices[constants[1]];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int index = stringIndices[constants[1]];
		// Visits every character of the decoded text once, in order.
		while (isLessThanFlag(index, length)) {
			// The key character is chosen by position modulo the key length, so a key shorter than
			// the text repeats.
			sb.append((char) (chars[index] ^ keyChars[keyPos % keyChars.length]));
			encodedStrings[constants[158]].length();
			keyPos++;
			index++;
			encodedStrings[constants[85]].length();
			"".length();
			if (isNotNull(null)) {
				return null;
			}
		}
		return String.valueOf(sb);
	}
}
