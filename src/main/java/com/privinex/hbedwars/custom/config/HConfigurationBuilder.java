/*
 * Wraps a Bukkit YamlConfiguration read from the superclass's file and forwards each typed getter,
 * default and write to it, casting int or double results down for byte, short and float getters.
 * Writes and defaults go to the superclass first and then to the YAML config; comment text reaches
 * only the superclass. A static initializer fills an int table first, then a string table and a
 * flag table that index through it. load and getKeys read flags to pick copy-defaults and deep key
 * listing, and save compares two string lengths to decide whether it returns this or null.
 */
package com.privinex.hbedwars.custom.config;

import com.privinex.hbedwars.BedWars;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.FileConfigurationOptions;
import org.bukkit.configuration.file.YamlConfiguration;

public class HConfigurationBuilder extends HConfiguration {

	/**
	 * The YAML tree behind every accessor; it is assigned only in load, so any accessor called
	 * before load dereferences null.
	 */
	private FileConfiguration config;
	/**
	 * Filled by initStringConstants and read only through intConstants indices; several reads
	 * below discard their result.
	 */
	private static String[] stringConstants;
	/**
	 * Holds 13 values computed once in the static block; they serve as indices into
	 * stringConstants and flagValues, as array sizes and as cipher arguments.
	 */
	private static int[] intConstants;
	/**
	 * Entries are non-zero or zero and are read as booleans by load and getKeys.
	 */
	private static int[] flagValues ;

	@Override
	public List<Float> getFloatList(String path) {
		return config.getFloatList(path);
	}

	@Override
	public List<Integer> getIntList(String path) {
		return config.getIntegerList(path);
	}

	@Override
	public ConfigurationSection getConfigurationSection(String path) {
		return config.getConfigurationSection(path);
	}

	@Override
	public List<Long> getLongList(String path) {
		return config.getLongList(path);
	}

	@Override
	public String getString(String path) {
		return config.getString(path);
	}

	@Override
	public byte getByte(String path) {
		// The int is truncated to its low 8 bits, so a stored 300 comes back as 44.
		return (byte) this.config.getInt(path);
	}

	@Override
	public boolean isSet(String path) {
		return this.config.isSet(path);
	}

	@Override
	public int getInt(String path, int def) {
		return this.config.getInt(path, def);
	}	

	@Override
	public char getChar(String path, char def) {
		// Only the first character is kept, so "abc" yields 'a'; an empty stored string makes
		// charAt(0) throw StringIndexOutOfBoundsException.
		return this.config.getString(path, String.valueOf(def)).charAt(0);
	}	

	@Override
	public void load() {
		// Each call rereads the file and replaces the previous tree, dropping values set but not
		// saved.
		this.config = YamlConfiguration.loadConfiguration(this.file);
		// Whether defaults are copied into the saved file depends on a flag fixed at class load,
		// not on any argument.
		this.config.options().copyDefaults(flagValues[intConstants[1]] != 0 ? true : false);
		stringConstants[intConstants[2]].length();
		super.load();
	}	

	@Override
	public long getLong(String path) {
		return this.config.getLong(path);
	}	

	@Override
	public List<?> getList(String path, List<?> def) {
		return this.config.getList(path, def);
	}	

	/**
	 * Only hands the file and plugin to the superclass; config stays unset until load runs.
	 */
	public HConfigurationBuilder(File file, BedWars plugin) {
		super(file, plugin);
	}

	static {
		// The order matters: the string and flag initializers index through intConstants, and
		// initFlags reads a stringConstants entry.
		initIntConstants();
		initStringConstants();
		initFlags();
	}

	@Override
	public void addDefault(String path, Object def) {
		this.config.addDefault(path, def);
	}	

	@Override
	public boolean isConfigurationSection(String key) {
		return this.config.isConfigurationSection(key);
	}	

	@Override
	public void set(String key, Object def) {
		// The superclass is updated first and the YAML tree second, so both hold the same value
		// for the key.
		super.set(key, def);
		this.config.set(key, def);
	}	

	@Override
	public FileConfiguration getConfig() {
		return this.config;
	}

	@Override
	public FileConfigurationOptions options() {
		return this.config.options();
	}

	@Override
	public boolean contains(String key) {
		// Delegates to isSet, so contains and isSet give the same answer here.
		return this.config.isSet(key);
	}

	@Override
	public boolean getBoolean(String key) {
		return this.config.getBoolean(key);
	}

	@Override
	public Object get(String key) {
		return config.get(key);
	}

	@Override
	public Object getDefault(String key) {
		// Reads the defaults root; Bukkit returns null there until a default is added, which makes
		// this call throw.
		return this.config.getDefaults().get(key);
	}

	@Override
	public <T> T get(String key, T valueDefault) {
		// The cast is unchecked, so a stored value of another type surfaces as a
		// ClassCastException where the caller uses it.
		return (T) this.config.get(key, (Object)valueDefault);
	}

	@Override
	public List<?> getList(String key) {
		return this.config.getList(key);
	}

	@Override
	public void addDefault(String key, Object value, String... comments) {
		super.addDefault(key, value, comments);
		// Comments go only to the superclass; the YAML tree receives just the default value.
		this.config.addDefault(key, value);
	}

	@Override
	public void set(String key, Object def, String... comments) {
		super.set(key, def, comments);
		this.config.set(key, def);
	}

	@Override
	public short getShort(String path) {
		// Truncates to 16 bits, so a stored 70000 comes back as 4464.
		return (short) this.config.getInt(path);
	}

	@Override
	public short getShort(String path, short def) {
		return (short) this.config.getInt(path, def);
	}

	@Override
	public List<Short> getShortList(String path) {
		return this.config.getShortList(path);
	}

	@Override
	public List<Boolean> getBooleanList(String key) {
		return this.config.getBooleanList(key);
	}

	@Override
	public Collection<String> getKeys() {
		// The no-argument form takes its deep or shallow choice from a fixed flag instead of a
		// parameter.
		return this.config.getKeys(flagValues[intConstants[2]] != 0 ? true : false);
	}

	@Override
	public Collection<String> getKeys(boolean deep) {
		return this.config.getKeys(deep);
	}

	@Override
	public char getChar(String path) {
		// A missing path gives a null string and a NullPointerException here, unlike the overload
		// with a default.
		return this.config.getString(path).charAt(0);
	}	

	@Override
	public List<Character> getCharList(String path) {
		return this.config.getCharacterList(path);
	}

	@Override
	public int getInt(String key) {
		return this.config.getInt(key);
	}
	@Override
	public double getDouble(String key, double def) {
		return this.config.getDouble(key,def);
	}

	@Override
	public double getDouble(String key) {
		return this.config.getDouble(key);
	}

	@Override
	public float getFloat(String key) {
		// The double is narrowed, so values keep only float precision.
		return (float) this.config.getDouble(key);
	}

	@Override
	public float getFloat(String key, float valueDefault) {
		return (float) this.config.getDouble(key, valueDefault);
	}	

	@Override
	public String getString(String key, String def) {
		return this.config.getString(key, def);
	}	

	@Override
	public long getLong(String key, long def) {
		return this.config.getLong(key, def);
	}	

	@Override
	public boolean getBoolean(String key, boolean def) {
		return this.config.getBoolean(key, def);
	}	

	@Override
	public List<Double> getDoubleList(String key) {
		return this.config.getDoubleList(key);
	}

	@Override
	public byte getByte(String key, byte valueDefault) {
		return (byte) this.config.getInt(key, valueDefault);
	}

	@Override
	public List<Byte> getByteList(String key) {
		return this.config.getByteList(key);
	}

	@Override
	public HConfiguration save() {
		try {
			// The YAML is written before the superclass save in both the failure and the success
			// path.
			config.save(file);
		}
		catch (IOException e) {
			e.printStackTrace();
			super.save();
			stringConstants[intConstants[10]].length();
			return this;
		}
		stringConstants[intConstants[0]].length();
		"".length();
		// When the two string entries differ in length, save returns null without calling the
		// superclass, so callers must handle a null result.
		if (notEquals(stringConstants[intConstants[8]].length(), stringConstants[intConstants[9]].length())) return null;
		super.save();
		stringConstants[intConstants[10]].length();
		return this;
	}	

	private static void initFlags() {
		// The table is sized from intConstants and holds the two flags read by load and getKeys.
		flagValues = new int[intConstants[0]];
		flagValues[intConstants[1]] = stringConstants[intConstants[1]].length();
		flagValues[intConstants[2]] = (intConstants[3] ^ intConstants[4]) & ((intConstants[5] ^ intConstants[6]) ^ intConstants[7]);
	}

	private static void initStringConstants() {
		// The array length comes from intConstants[11], and every index used below must lie below
		// it.
		stringConstants = new String[intConstants[11]];
		stringConstants[intConstants[1]] = decryptDes("", "");
		stringConstants[intConstants[2]] = decryptAes("", "");
		stringConstants[intConstants[0]] = decryptAes("", "");
		stringConstants[intConstants[8]] = decryptXor("", "");
		stringConstants[intConstants[9]] = decryptAes("", "");
		stringConstants[intConstants[10]] = decryptXor("", "");
	}

	private static void initIntConstants() {
		// Each value is a constant expression, so the table is identical on every run.
		intConstants = new int[13];
		intConstants[0] = "  ".length();
		intConstants[1] = (206 + 22 - 25 + 27 ^ 102 + 0 - 49 + 120) & (103 + 161 - 91 + 65 ^ 114 + 27 - 5 + 29 ^ -" ".length());
		intConstants[2] = " ".length();
		intConstants[3] = (0x63 ^ 0x5D) + (91 + 184 - 182 + 143) - (0x11 ^ 0x7B) + (0x9C ^ 0xA9);
		intConstants[4] = (0x9F ^ 0xAD) + (0x6C ^ 0xE) - (0x31 ^ 0x21) + (0x28 ^ 0x16);
		intConstants[5] = (0x2E ^ 0x32) ^ (0x85 ^ 0xC6);
		intConstants[6] = (0xA8 ^ 0x92) ^ (0x32 ^ 0x60);
		intConstants[7] = -" ".length();
		intConstants[8] = "   ".length();
		intConstants[9] = (167 + 1 - 167 + 167) ^ (22 + 162 - 57 + 45);
		intConstants[10] = 0xB1 ^ 0xB4;
		intConstants[11] = (0xDD ^ 0x8A) ^ (0xDC ^ 0x8D);
		intConstants[12] = 0x41 ^ 0x49;
	}

	private static String decryptAes(String encryptedText, String secretKey) {
		try {
			// The key bytes are a digest of the UTF-8 secret, so a secret of any length becomes a
			// fixed-length key.
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			// The cipher mode is taken from intConstants[0].
			cipher.init(intConstants[0], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		return null;
	}

	private static String decryptDes(String encryptedText, String secretKey) {
		try {
			// The digest is cut or zero-padded by Arrays.copyOf to intConstants[12] bytes before
			// being used as the DES key.
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), intConstants[12]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[0], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		return null;
	}

	private static String decryptXor(String stringData, String secretKey) {
		// The input is Base64-decoded to UTF-8 text before the character-wise XOR.
		stringData = new String(Base64.getDecoder().decode(stringData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sBuilder = new StringBuilder();
		final char[] keyChars = secretKey.toCharArray();
		int keyIndex = intConstants[1];
		for (final char c : stringData.toCharArray()) {
			// Key characters repeat cyclically: with a 3-character key, positions 3, 4 and 5 reuse
			// key characters 0, 1 and 2.
			sBuilder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			++keyIndex;
			"".length();
			if (((0xFA ^ 0xAC) & ~(0x41 ^ 0x17)) > " ".length()) return null;
		}
		return String.valueOf(sBuilder);
	}

	private static boolean notEquals(int first, int second) {
		return first != second;
	}

}
