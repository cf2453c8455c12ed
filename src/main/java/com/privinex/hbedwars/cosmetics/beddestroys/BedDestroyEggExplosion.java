/*
 * Plays a bed-destroy cosmetic: at the given location it throws egg items with random sideways
 * velocity, turns each egg into a baby chicken 30 ticks later, and removes those chickens 30 more
 * ticks later. The index and string tables it reads are built once by the static initializer, in a
 * fixed order because each table reads from the ones before it. Each chicken is tagged with
 * metadata carrying this cosmetic's id, under a key decrypted at class load.
 */
package com.privinex.hbedwars.cosmetics.beddestroys;

import com.privinex.hbedwars.BedWars;
import com.cryptomorin.xseries.XMaterial;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class BedDestroyEggExplosion extends BedDestroy {

	private final BedWars plugin;

	public BedDestroyEggExplosion(BedWars plugin, String id, int price , boolean sale) {
		super(id, price, sale);
		this.plugin = plugin;
	}

	@Override
	public void execute(Location location) {
		// Collects the thrown eggs so the delayed task can find where each one ended up.
		List<Item> itemList = new ArrayList<>();
		// Throw the eggs that later turn into baby chickens
		for(int i = intSettings[intConstants[1]]; isNonZero(isLessThanFlag(i, intSettings[intConstants[2]]) ? 1 : 0); i++) {
			// The loop bound intSettings[1] is 20 ^ 30 = 10, and isLessThanFlag just reports i <
			// 10, so eggs are thrown until i reaches 10, each with its own x and z velocity from
			// random().
			itemList.add(spawn(location.clone(), random(), random()));
			stringTable[intConstants[22]].length();
			stringTable[intConstants[23]].length();
			if (isNotNull(null)) {
				return;
			}
		}
		// After 30 ticks, on the main server thread, each egg is replaced by a baby chicken at the
		// egg's current location, and the egg item is removed.
		plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, () -> {
			List<Chicken> chickenList = new ArrayList<>();
			itemList.forEach(item -> {
				Chicken chicken = location.getWorld().spawn(item.getLocation(), Chicken.class);
				chicken.setMetadata(metadataKeys[intSettings[intConstants[1]]], new FixedMetadataValue(plugin, getId()));
				// No-damage ticks are intSettings[2], which is -1 & 0x7fffffff =
				// Integer.MAX_VALUE.
				chicken.setNoDamageTicks(intSettings[intConstants[3]]);
				chicken.setRemoveWhenFarAway(intSettings[intConstants[1]] != 0);
				chicken.setBaby();
				chickenList.add(chicken);
				stringTable[intConstants[3]].length();
				item.remove();
			});
			// A second 30-tick delay removes every chicken spawned above, so the effect lasts
			// about 60 ticks in all.
			plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, () -> chickenList.forEach(Entity::remove), 30L);
			stringTable[intConstants[0]].length();
		}, 30L);
		stringTable[intConstants[24]].length();
	}

	private double random() {
		// Maps nextDouble's range [0, 1) onto [-0.35, 0.35); for example 0.5 gives -0.35 + 0.35 =
		// 0.0, a straight upward throw.
		return -0.35 + ThreadLocalRandom.current().nextDouble() * 0.7;
	}

	/**
	 * Drops one egg at the given location, which execute passes as a clone, and launches it with a
	 * fixed upward speed of 0.5.
	 */
	private Item spawn(Location location, double x, double z) {
		Item item = location.getWorld().dropItem(location, XMaterial.EGG.parseItem());
		item.setVelocity(new Vector(x, 0.5, z));
		// Pickup delay is Integer.MAX_VALUE ticks, the same value as the chickens' no-damage
		// ticks.
		item.setPickupDelay(intSettings[intConstants[3]]);
		return item;
	}

	/**
	 * Filled by initIntConstants; nearly every other lookup in this class indexes through it, so
	 * it must be built first.
	 */
	private static int[] intConstants;

	/**
	 * Thirteen decoded strings; several are read only for their lengths when building intSettings
	 * and metadataKeys.
	 */
	private static String[] stringTable;

	/**
	 * Five derived values: index 0 is the loop start and metadata-key index, index 1 the loop
	 * bound, index 2 Integer.MAX_VALUE, index 3 the metadataKeys size and index 4 the cipher mode
	 * in decryptWithDigestKey.
	 */
	private static int[] intSettings;

	/**
	 * Holds the key under which spawned chickens get their metadata.
	 */
	private static String[] metadataKeys;

	private static boolean isLessThan(int lhs, int rhs) {
		return lhs < rhs;
	}

	private static boolean isLessThanFlag(int lhs, int rhs) {
		// Maps true to intConstants[2], which is 1, and false to intConstants[1], which is 0, then
		// tests the low bit, so the result always equals lhs < rhs.
		int i = isLessThan(lhs, rhs) ? intConstants[2] : intConstants[1];
		return (i & 1) != 0;
	}

	private static boolean isNotNull(Object obj) {
		return obj != null;
	}

	private static boolean isNonZero(int val) {
		return val != 0;
	}

	private static void initIntConstants() {
		// Sized 26 so index 25 is valid.
		intConstants = new int[25 + 1];
		intConstants[0] = 3;
		intConstants[1] = 0;
		intConstants[2] = 1;
		intConstants[3] = 2;
		intConstants[4] = 5;
		intConstants[5] = 126;
		intConstants[6] = 113;
		intConstants[7] = 148;
		intConstants[8] = 133;
		intConstants[9] = 68;
		intConstants[10] = 84;
		intConstants[11] = 144;
		intConstants[12] = 158;
		intConstants[13] = 4;
		intConstants[14] = 20;
		intConstants[15] = 30;
		intConstants[16] = -1;
		intConstants[17] = 0x7fffffff;
		intConstants[18] = 6;
		intConstants[19] = 7;
		intConstants[20] = 8;
		intConstants[21] = 9;
		intConstants[22] = 10;
		intConstants[23] = 11;
		intConstants[24] = 12;
		intConstants[25] = 13;
	}

	private static void initStringTable() {
		// Sized by intConstants[25] = 13; the assignments below fill each index from 0 to 12
		// exactly once.
		stringTable = new String[intConstants[25]];
		stringTable[intConstants[1]] = decryptBase64Cipher("", "");
		stringTable[intConstants[2]] = decodeXorBase64("", "");
		stringTable[intConstants[3]] = decryptBase64Cipher("", "");
		stringTable[intConstants[0]] = decryptDesBase64("", "");
		stringTable[intConstants[13]] = decryptBase64Cipher("", "");
		stringTable[intConstants[4]] = decryptDesBase64("", "");
		stringTable[intConstants[18]] = decodeXorBase64("", "");
		stringTable[intConstants[19]] = decodeXorBase64("", "");
		stringTable[intConstants[20]] = decodeXorBase64("", "");
		stringTable[intConstants[21]] = decryptDesBase64("", "");
		stringTable[intConstants[22]] = decryptBase64Cipher("", "");
		stringTable[intConstants[23]] = decodeXorBase64("", "");
		stringTable[intConstants[24]] = decryptBase64Cipher("", "");
	}

	private static void initIntSettings() {
		// Sized by intConstants[4] = 5, matching the five slots set below.
		intSettings = new int[intConstants[4]];
		intSettings[intConstants[1]] = (intConstants[5] ^ intConstants[6] ^ (intConstants[7] ^ intConstants[8])) & (intConstants[9] ^ intConstants[10] ^ (intConstants[11] ^ intConstants[12]) ^ -stringTable[intConstants[13]].length());
		// 20 ^ 30 = 10, the bound of the egg loop in execute.
		intSettings[intConstants[2]] = intConstants[14] ^ intConstants[15];
		intSettings[intConstants[3]] = intConstants[16] & intConstants[17];
		intSettings[intConstants[0]] = stringTable[intConstants[4]].length();
		intSettings[intConstants[13]] = stringTable[intConstants[18]].length();
	}

	private static void initMetadataKeys() {
		// The length comes from a string length stored in initIntSettings, so this must run after
		// it.
		metadataKeys = new String[intSettings[intConstants[0]]];
		// Uses stringTable[1] as the key for stringTable[0]; on any decryption failure the stored
		// key is null.
		metadataKeys[intSettings[intConstants[1]]] = decryptWithDigestKey(stringTable[intConstants[1]], stringTable[intConstants[2]]);
	}

	private static String decodeXorBase64(String str, String xorKey) {
		// Base64-decodes first, then XORs each character with the key, cycling through it: with a
		// three-character key, the character at index 4 uses key character 1.
		str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] xor = xorKey.toCharArray();
		int xorIdx = intConstants[1];
		char[] chars = str.toCharArray();
		int length = chars.length;
		int index = intConstants[1];
		while(isLessThan(index, length)) {
			char c = chars[index];
			char val = (char) (c ^ xor[xorIdx % xor.length]);
			sb.append(val);
			xorIdx++;
			index++;
		}
		return String.valueOf(sb);
	}

	/**
	 * Decrypts a Base64 string with a cipher keyed by a digest of the secret key.
	 */
	private static String decryptBase64Cipher(String encryptedMsg, String secretKey) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			// Mode 2 is Cipher.DECRYPT_MODE.
			cipher.init(intConstants[3], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedMsg.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch(Exception e) {
			// Any failure is printed and turned into null, so callers receive null instead of an
			// exception.
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Decrypts a Base64 string with a cipher keyed by a digest of the secret key,
	 * taking the algorithm names from the string table.
	 */
	private static String decryptWithDigestKey(String encryptedMsg, String secretKey) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(stringTable[intConstants[19]]).digest(secretKey.getBytes(StandardCharsets.UTF_8)), stringTable[intConstants[20]]);
			Cipher cipher = Cipher.getInstance(stringTable[intConstants[21]]);
			// Unlike the other two decrypt methods, the cipher mode comes from intSettings[4], so
			// this can only run after initIntSettings.
			cipher.init(intSettings[intConstants[13]], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedMsg.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Decrypts a Base64 string with DES.
	 */
	private static String decryptDesBase64(String encryptedMsg, String secretKey) {
		try {
			// The digest is cut to intConstants[20] = 8 bytes, the key length DES expects.
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), intConstants[20]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[3], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedMsg.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	static {
		// Order matters: constants first, strings next, then settings that read string lengths,
		// then keys that read both.
		initIntConstants();
		initStringTable();
		initIntSettings();
		initMetadataKeys();
	}
}
