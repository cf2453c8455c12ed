/*
 * A single favorites slot in the shop: its numeric slot id is taken from its name, and getFavorite
 * reads the player's stored favorite for that slot and returns the first shop item, across all
 * categories of the owning shop, whose name matches it ignoring case. The slot has no levels of
 * its own, so getItem and getLevels return null. A static initializer fills three tables in a
 * fixed order: strings first, then numbers, which reads strings, then texts, which numbers sizes
 * and indexes. The constructor and getFavorite read their separator and comparison text from these
 * tables.
 */
package com.privinex.hbedwars.shop;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.database.profile.HData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;

public class ShopFavorites implements ShopItemInterface {
	
	private final ShopCategory shopCategory;
	private final BedWars plugin;
	private final String name;
	private final int id;

	public ShopFavorites(BedWars plugin, Shop shop, ShopCategory shopCategory, String name) {
		this.plugin = plugin;
		
		this.name = name;
		this.shopCategory = shopCategory;
		// Splits the name on texts[numbers[0]] and parses the piece at index numbers[1] as the
		// slot id, so a name with too few pieces or a non-numeric piece makes the constructor
		// throw.
		this.id = Integer.parseInt(name.split(texts[numbers[0]])[numbers[1]]);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public ShopCategory getCategory() {
		return shopCategory;
	}

	/**
	 * Ignores the player data and returns numbers[0], which loadConstants sets to 0.
	 */
	@Override
	public int getNextLevel(HData playerData) {
		return numbers[0];
	}

	/**
	 * numbers[2] is set to -999 in loadConstants.
	 */
	@Override
	public int getMaxLevel() {
		return numbers[2];
	}

	@Override
	public int getID() {
		return id;
	}

	@Override
	public ShopItemLevel getItem(int level) {
		return null;
	}

	@Override
	public HashMap<Integer, ShopItemLevel> getLevels() {
		return null;
	}

	@Override
	public ShopItemInterface getFavorite(Player player) {
		HData data = plugin.getGameManager().getData(player.getUniqueId());
		// The stored entry for this slot is cast to String; when it equals texts[numbers[1]]
		// ignoring case, the search is skipped and null is returned.
		if (!((String) data.getFavoriteShop().get(id)).equalsIgnoreCase(texts[numbers[1]])){
			String name = ((String) data.getFavoriteShop().get(id));
			// Walks every item of every category in the owning shop and returns the first one
			// whose name matches; null means no match.
			for (ShopCategory cat : shopCategory.getShop().getCategories().values()) {
				for (ShopItemInterface item : cat.getShopItems().values()) {
					if (item.getName().equalsIgnoreCase(name))
						return item;
					strings[9].length();
					if (-strings[10].length() > 0)
						return null;
				}
				strings[11].length();
				if (strings[12].length() <= 0)
					return null;
			}
		}
		return null;
	}
	
	
	
	private static String[] strings;
	private static int[] numbers;
	private static String[] texts;
	// Decodes the class's string and number tables when the class is loaded.
	static {
		// The order matters: loadConstants reads strings[0] and strings[1], loadTexts needs
		// numbers for its array size and indices, and decryptKey reads strings[6] to strings[8]
		// and numbers[3].
		load();
		loadConstants();
		loadTexts();
	}
	private static void load() {
		strings = new String[13];
		strings[0] = decrypt("", "");
		strings[1] = decryptB("", "");
		strings[2] = decrypt("", "");
		strings[3] = decryptB("", "");
		strings[4] = xorDecode("", "");
		strings[5] = decryptB("", "");
		strings[6] = decryptB("", "");
		strings[7] = xorDecode("", "");
		strings[8] = decrypt("", "");
		strings[9] = decrypt("", "");
		strings[10] = decrypt("", "");
		strings[11] = decryptB("", "");
		strings[12] = decryptB("", "");
	}
	/**
	 * Builds a DES key from the first 8 bytes of the secret's digest, then decrypts the
	 * Base64-decoded text and reads it as UTF-8; any exception is printed and yields null.
	 */
	private static String decrypt(String encoded, String secret) {
		try {
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").
					digest(secret.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	private static void loadConstants() {
		numbers = new int[4];
		numbers[0] = 0;
		// numbers[1] and numbers[3] are lengths of decoded strings; numbers[3] also sets the size
		// of texts and is passed to Cipher.init as the mode.
		numbers[1] = strings[0].length();
		numbers[2] = -999;
		numbers[3] = strings[1].length();
	}
	private static String xorDecode(String fromBase64, String cryptoKey) {
		fromBase64 = new String(
				java.util.Base64.getDecoder().decode(fromBase64.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder b = new StringBuilder();
		char[] cryptKey = cryptoKey.toCharArray();
		int i = 0;
		char[] cryptFrom = fromBase64.toCharArray();
		int cryptFromLength = cryptFrom.length;
		int j = 0;
		while (j < cryptFromLength) {
			// Key characters repeat by position: with a 3-character key, character 4 is XORed with
			// key[1], since 4 % 3 is 1.
			b.append((char) (cryptFrom[j] ^ cryptKey[i % cryptKey.length]));
			i++;
			j++;
		}
		return String.valueOf(b);
	}
	private static void loadTexts() {
		// Both indices must fall inside the numbers[3]-sized array, or the static initializer
		// throws and the class fails to load.
		texts = new String[numbers[3]];
		texts[numbers[0]] = decryptKey(strings[2], strings[3]);
		texts[numbers[1]] = decryptKey(strings[4], strings[5]);
	}
	// Algorithm names and cipher mode come from the decoded tables.
	private static String decryptKey(String encoded, String secret) {
		try {
			SecretKeySpec key = new SecretKeySpec(
					MessageDigest.getInstance(strings[6]).digest(secret.getBytes(StandardCharsets.UTF_8)), strings[7]);
			Cipher cipher = Cipher.getInstance(strings[8]);
			cipher.init(numbers[3], key);
			return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	private static String decryptB(String encoded, String secret) {
		try {
			// Same steps as decrypt but with the whole digest as the key; any failure is printed
			// and returns null.
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").
					digest(secret.getBytes(StandardCharsets.UTF_8)), "");
			Cipher number = Cipher.getInstance("");
			number.init(Cipher.DECRYPT_MODE, key);
			return new String(number.doFinal(java.util.Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ext) {
			ext.printStackTrace();
		}
		return null;
	}
}
