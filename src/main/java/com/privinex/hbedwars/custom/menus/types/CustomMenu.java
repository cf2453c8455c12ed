/*
 * Defines an inventory menu whose layout is kept in the plugin's menus config and whose titles and
 * icon texts are kept in each language config. The three-argument constructor writes a new menu's
 * size, class name and a default title, while the two-argument one only reads the size back. open
 * builds a fresh Bukkit inventory for a player, fills it from the slot-to-icon map and records it
 * under that player in the menu manager; update repaints whatever top inventory the player has
 * open. With the editing flag on, closing the inventory rebuilds the icon map from the tagged
 * items left in it and writes the layout and any missing translation defaults to disk. Every
 * config key and message text comes from static string tables that the static initializer builds
 * from one another before any instance exists.
 */
package com.privinex.hbedwars.custom.menus.types;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.custom.menus.icons.CustomIcon;
import com.privinex.hbedwars.custom.menus.interfaces.MenuIconInterface;
import com.privinex.hbedwars.custom.menus.interfaces.MenuInterface;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.util.NBTEditor;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Instances share the four static tables at the bottom. Every key or text the instance methods use
 * is read as menuStrings[intValues[indexTable[k]]], so all three tables must already be filled
 * when a constructor runs, and class initialization ensures that.
 */
public class CustomMenu implements MenuInterface {

	/**
	 * Create a new menu, storing its size and type in the menus config and a default title in every language.
	 */
	public CustomMenu(BedWars plugin, String name, int size) {
		this.plugin = plugin;
		// A fresh map for each instance; neither constructor loads icons from config, so icons
		// appear only after onClose rebuilds them or a caller fills the map through getIcons.
		this.icons = new HashMap<>();
		this.name = name;
		this.size = size;

		HConfiguration menus = plugin.getMenus();
		// Each key is a table prefix, then the menu name, then a table suffix. The two-argument
		// constructor reads the size back from a key built the same way from its own table slots.
		menus.set(menuStrings[intValues[indexTable[0]]] + name + menuStrings[intValues[indexTable[2]]],
				size
		);
		// getClass().getSimpleName() records the runtime class, so a subclass instance stores the
		// subclass name rather than CustomMenu.
		menus.set(menuStrings[intValues[indexTable[3]]] + name + menuStrings[intValues[indexTable[4]]],
				this.getClass().getSimpleName()
		);
		// Saved once, after both writes, so size and type go to disk together before any language
		// file is touched.
		menus.save();

		// Every loaded language gets the title without a check, so a title already stored under
		// this key is overwritten.
		for (Language lang : plugin.getLanguageManager().getLanguages().values()) {
			HConfiguration config = lang.getConfig();
			// The default title is the name with its first character upper-cased and the rest
			// lower-cased, so "SHOP" and "shop" both give "Shop"; char + String concatenates here.
			// An empty name makes charAt(0) throw StringIndexOutOfBoundsException, and by then the
			// menus config has already been saved.
			config.set(menuStrings[intValues[indexTable[9]]] + name + menuStrings[intValues[indexTable[5]]],
					name.toUpperCase().charAt(0) + name.toLowerCase().substring(1)
			);
			// Each language config is saved inside the loop, right after its own title is written.
			config.save();
		}
	}

	/**
	 * Load an existing menu, reading its size from the menus config.
	 */
	public CustomMenu(BedWars plugin, String name) {
		this.plugin = plugin;
		this.icons = new HashMap<>();
		this.name = name;
		// Only the size is read; nothing is written, unlike the three-argument constructor, and
		// the icon map stays empty.
		this.size = plugin.getMenus().getInt(menuStrings[intValues[indexTable[10]]] + this.name + menuStrings[intValues[indexTable[11]]]);
	}

	private final BedWars plugin;
	/**
	 * Maps slot index to icon. getIcons hands out this same map object, so changes made through it
	 * show at the next open or update, and onClose replaces its entries from the edited inventory.
	 */
	private final HashMap<Integer, MenuIconInterface> icons;
	private final String name;
	/**
	 * Not a slot count on its own: open multiplies it by a table constant to size the inventory.
	 */
	private final int size;
	/**
	 * Controls how icons render (stored stack or per-player display) and whether onClose saves
	 * anything; it starts as false.
	 */
	private boolean editing;

	/**
	 * Get the menu name.
	 *
	 * @return Menu name.
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Create and open inventory for the player.
	 *
	 * @param player Player
	 */
	@Override
	public void open(Player player) {
		// The language is found from the player's game data by UUID, so the player needs data in
		// the game manager before the menu opens; the returned Language is used without a null
		// check.
		Language language = plugin.getLanguageManager().getLanguage(plugin.getGameManager().getData(player.getUniqueId()).getLanguage());

		HConfiguration config = language.getConfig();
		// The slot count is a table constant times size, and Bukkit only builds chest inventories
		// whose size is a multiple of 9, so size must keep that product valid. The title comes
		// from the player's language config under prefix + name + suffix, falls back to a table
		// default when the key is missing, and is passed through plugin.text for this player.
		Inventory inv = Bukkit.createInventory(null, intValues[indexTable[12]] * this.size, plugin.text(
				player,
				config.getString(menuStrings[intValues[indexTable[1]]] + this.name + menuStrings[intValues[indexTable[12]]],
						menuStrings[intValues[indexTable[13]]])
		));
		icons.forEach((slot, icon) -> {
			// While editing, each icon's stored stack goes in unchanged, so the editor sees and
			// moves the same items that onClose later reads back; otherwise display(player)
			// renders the icon for this viewer.
			ItemStack item = editing ? icon.getItemStack() : icon.display(player);
			inv.setItem(slot, item);
		});

		// The outer map is keyed by player, and the inner one maps each inventory that player was
		// given to its menu; the inner map is created on first use.
		if (!plugin.getMenuManager().getOpened().containsKey(player))
			plugin.getMenuManager().getOpened().put(player, new HashMap<>());
		// Registered before openInventory, so the inventory is already linked to this menu when
		// the player sees it. Each call builds a new Inventory, so repeated opens add entries
		// instead of replacing one.
		plugin.getMenuManager().getOpened().get(player).put(inv, this);
		player.openInventory(inv);
	}

	/**
	 * Handle inventory update for opened inventory of the player.
	 *
	 * @param player Player
	 */
	@Override
	public void update(Player player) {
		icons.forEach((slot, icon) -> {
			// Writes into whatever top inventory the player has open when called, so this should
			// run only while this menu's inventory is showing. Slots without an icon are left as
			// they are, not cleared.
			Inventory inv = player.getOpenInventory().getTopInventory();
			ItemStack item = (editing ? icon.getItemStack() : icon.display(player));
			inv.setItem(slot, item);
		});
	}

	/**
	 * Save menu data (needs to be editing).
	 */
	@Override
	@SuppressWarnings({"unchecked", "rawtypes", "JSONObjectPut"})
	public void onClose(Player player, Inventory inv) {
		// Nothing is read or saved unless editing is on; with it off, closing does nothing.
		if (editing) {
			// Start time for the duration message sent at the end.
			long started = System.currentTimeMillis();
			// The first pass makes the icon map match the closed inventory slot by slot. It starts
			// at intValues[0], while the write-out pass below starts at 0.
			for (int i = intValues[0]; i < inv.getSize(); i++) {
				ItemStack item = inv.getItem(i);
				// A slot counts as an icon only if it holds an item carrying the NBT tag named by
				// the table string; an empty or untagged slot loses any icon it had. isNotNullFlag
				// accepts every non-null item.
				if (!isNotNullFlag(item)
						|| !NBTEditor.contains(item, new Object[]{menuStrings[intValues[indexTable[14]]]})) {
					// Dropping the icon here also makes the write-out pass clear that slot's
					// config path, because that pass clears every slot missing from icons.
					icons.remove(i);
					continue;
				}
				JSONParser parser = new JSONParser();
				try {
					// The tag's value must parse as JSON with an object at the top; that object
					// becomes the icon's data alongside the item.
					JSONObject root = (JSONObject) parser.parse(NBTEditor.getString(item, new Object[]{menuStrings[intValues[indexTable[15]]]}));
					if (item.getItemMeta() instanceof SkullMeta) {
						SkullMeta meta = (SkullMeta) item.getItemMeta();
						// isNullFlag is true for a null owner because that branch reads
						// indexTable[2], which is 1; for a non-null owner the answer is the lowest
						// bit of indexTable[0].
						if (isNullFlag(meta.getOwner())) {
							// skulls without an owner get their inner field set through reflection
							try {
								// getDeclaredField searches only the meta's exact runtime class,
								// not its superclasses, so the field must be declared there;
								// setAccessible lets a private field be read.
								Field field = meta.getClass().getDeclaredField(menuStrings[intValues[indexTable[16]]]);
								field.setAccessible(true);
								Object values = field.get(meta);

								// The second field is looked up on the runtime class of the object
								// read from the first, and it is overwritten with a table string.
								field = values.getClass().getDeclaredField(menuStrings[intValues[indexTable[17]]]);
								field.setAccessible(true);
								field.set(values, menuStrings[intValues[indexTable[18]]]);

								// Bukkit's getItemMeta returns a copy, so the change reaches the
								// item only once the meta is set back; the icon built below then
								// holds the changed item.
								item.setItemMeta(meta);
							} catch (NoSuchFieldException | IllegalAccessException ex) {
								// A missing or inaccessible field is printed and skipped; the icon
								// is still stored with the skull unchanged.
								ex.printStackTrace();
							}
						}
					}
					// Replaces any icon already at this slot; the new CustomIcon keeps this menu,
					// the slot index, the item and the parsed JSON.
					icons.put(i, new CustomIcon(plugin, this, i, item, root));
				} catch (ParseException e) {
					e.printStackTrace();
					// On JSON that fails to parse, the slot keeps its previous icon, neither
					// removed nor replaced, and the editor gets a table prefix plus the parser's
					// message; the loop then goes on to the next slot.
					player.sendMessage(plugin.text(player, menuStrings[intValues[indexTable[19]]] + e.getMessage()));
				}
			}

			HConfiguration configuration = plugin.getMenus();
			// The second pass covers every slot of the closed inventory. A slot with no icon has
			// its path set to null, so entries from an earlier layout don't linger for slots that
			// are now empty.
			for (int i = 0; i < inv.getSize(); i++) {
				if (!icons.containsKey(i)) {
					configuration.set(menuStrings[intValues[indexTable[20]]] + name + menuStrings[intValues[indexTable[21]]] + i, null);
					continue;
				}
				MenuIconInterface icon = icons.get(i);

				// Each icon writes two children under its slot path, and this one holds the item
				// stack as the icon now stores it.
				configuration.set(menuStrings[intValues[indexTable[22]]] + name + menuStrings[intValues[indexTable[23]]] + i
						+ menuStrings[intValues[indexTable[24]]], icon.getItemStack());
				// The icon's JSON goes through toJSONString and then the plugin's base64Encode, so
				// the stored value is Base64 text rather than raw JSON.
				configuration.set(menuStrings[intValues[indexTable[25]]] + name + menuStrings[intValues[indexTable[26]]] + i
								+ menuStrings[intValues[indexTable[27]]],
						plugin.getUtil().base64Encode(icon.getJsonObject().toJSONString())
				);
			}
			// Saved once, after every slot is written, and reloaded in the same chain.
			configuration.save().reload();

			// Translation defaults are added for every language and for every slot that holds an
			// icon after the first pass.
			for (Language language : plugin.getLanguageManager().getLanguages().values()) {
				HConfiguration config = language.getConfig();
				icons.keySet().forEach(key -> {
					// The single-string entry is written only when its key isn't set yet, so text
					// already edited in a language file is kept and only new slots get the table
					// default.
					if (!config.isSet(menuStrings[intValues[indexTable[30]]] + name + menuStrings[intValues[indexTable[31]]] + key
							+ menuStrings[intValues[indexTable[32]]])) {
						config.set(menuStrings[intValues[indexTable[33]]] + name + menuStrings[intValues[indexTable[34]]] + key
								+ menuStrings[intValues[indexTable[35]]], menuStrings[intValues[indexTable[36]]]);
					}
					if (!config.isSet(menuStrings[intValues[indexTable[37]]] + name + menuStrings[intValues[indexTable[38]]] + key
							+ menuStrings[intValues[indexTable[39]]])) {
						// The same check for the second entry, whose default is a two-element list
						// of table strings.
						config.set(menuStrings[intValues[indexTable[40]]] + name + menuStrings[intValues[indexTable[41]]] + key
										+ menuStrings[intValues[indexTable[42]]],
								Arrays.asList(menuStrings[intValues[indexTable[43]]], menuStrings[intValues[indexTable[44]]])
						);
					}
				});
			}
			// Saving and reloading happen in a separate pass once every language has its defaults;
			// a language that gained no keys is still saved and reloaded.
			plugin.getLanguageManager().getLanguages().values().forEach(lang -> lang.getConfig().save().reload());

			// Elapsed time is shown in whole seconds by long division, e.g. 1999 ms shows as 1 and
			// 850 ms as 0.
			player.sendMessage((ChatColor.GRAY + menuStrings[intValues[indexTable[28]]]
					+ ((System.currentTimeMillis() - started) / 1000L) + menuStrings[intValues[indexTable[29]]]));
		}
	}

	/**
	 * Get the icons in a map, the key is the icon position.
	 */
	@Override
	public HashMap<Integer, MenuIconInterface> getIcons() {
		// Returns the field itself, not a copy, so a caller that edits it changes what open and
		// update render.
		return icons;
	}

	/**
	 * Get if the menu is being edited.
	 */
	@Override
	public boolean isEditing() {
		return editing;
	}

	/**
	 * Set if the menu is being edited.
	 */
	@Override
	public void setEditing(boolean editing) {
		// Takes effect at the next open, update or close; an inventory already open is not
		// repainted here.
		this.editing = editing;
	}

	private static boolean isNull(Object object) {
		return (object == null);
	}
	private static boolean isNotNullFlag(Object object) {
		// Non-null input takes indexTable[2], which is 1, so the result is true for any non-null
		// object; null input reads the lowest bit of indexTable[0].
		return ((isNotNull(object) ? indexTable[2] : indexTable[0]) & 1) != 0;
	}
	private static boolean isNotNull(Object object) {
		return (object != null);
	}
	private static boolean isNullFlag(Object object) {
		// Null input takes indexTable[2], so isNullFlag(null) is true; for non-null input the
		// lowest bit of indexTable[0] decides.
		return ((isNull(object) ? indexTable[2] : indexTable[0]) & 1) != 0;
	}
	/**
	 * Base64-decodes the input into UTF-8 text, then XORs each character with the key, cycling
	 * through the key from offset intValues[0].
	 */
	private static String decryptXorBase64(String cipherText, String keyString) {
		cipherText = new String(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] key = keyString.toCharArray();
		int j = intValues[0];
		for (char c : cipherText.toCharArray()) {
			// Character k of the decoded text is XORed with key[(start + k) % key.length]; e.g.
			// with a three-character key and start 1, the key indices run 1, 2, 0, 1, 2. The
			// output has exactly as many characters as the decoded text.
			sb.append((char) (c ^ key[j % key.length]));
			j++;
		}
		return String.valueOf(sb);
	}
	/**
	 * Works like decryptXorBase64, except the key offset starts at indexTable[0] instead of
	 * intValues[0], so it can run before intValues exists.
	 */
	private static String decryptXorKeyed(String cipherText, String keyString) {
		cipherText = new String(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] key = keyString.toCharArray();
		int j = indexTable[0];
		for (char c : cipherText.toCharArray()) {
			sb.append((char) (c ^ key[j % key.length]));
			j++;
		}
		return String.valueOf(sb);
	}
	/**
	 * Hashes the key text, uses the whole digest as key bytes and decrypts the Base64-decoded
	 * input. Any exception, from an algorithm lookup, the key or the final block, is printed and
	 * null is returned.
	 */
	private static String decryptBlankAlgorithm(String cipherText, String keyString) {
		try {
			byte[] hash = MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec skey = new SecretKeySpec(hash, "");

			Cipher cipher = Cipher.getInstance("");
			// indexTable[3] is the length of a two-space literal, 2, which is the value of
			// Cipher.DECRYPT_MODE.
			cipher.init(indexTable[3], skey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	private static String decryptDesTruncatedKey(String cipherText, String keyString) {
		try {
			byte[] hash = MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8));
			// Arrays.copyOf keeps the first indexTable[12] digest bytes and pads with zeros if the
			// digest is shorter; the JDK's DES needs at least 8 key bytes and uses the first 8.
			byte[] truncated = Arrays.copyOf(hash, indexTable[12]);
			// The same "DES" name serves for both key and cipher, so the JDK's default mode and
			// padding for DES apply. Failures are printed and null is returned.
			SecretKeySpec skey = new SecretKeySpec(truncated, "DES");

			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(indexTable[3], skey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * The digest, key and cipher names come from encryptedStrings, and the mode from intValues, so
	 * this can only run after both tables are filled, as it is in initMenuStrings.
	 */
	private static String decryptWithCipherTable(String cipherText, String keyString) {
		try {
			MessageDigest md = MessageDigest.getInstance(encryptedStrings[indexTable[156]]);
			byte[] digestOfPassword = md.digest(keyString.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec key = new SecretKeySpec(digestOfPassword, encryptedStrings[indexTable[157]]);
			Cipher decipher = Cipher.getInstance(encryptedStrings[indexTable[144]]);
			// The mode is read through intValues[indexTable[3]], not straight from indexTable[3]
			// as in the helpers used by initEncryptedStrings.
			decipher.init(intValues[indexTable[3]], key);

			byte[] plainTextBytes = decipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)));
			return new String(plainTextBytes, StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
	/**
	 * Like decryptWithCipherTable, but the digest is cut or zero-padded to
	 * intValues[indexTable[1]] bytes, and the algorithm names come from other encryptedStrings
	 * slots.
	 */
	private static String decryptTruncatedWithCipherTable(String cipherText, String keyString) {
		try {
			MessageDigest md = MessageDigest.getInstance(encryptedStrings[indexTable[0]]);
			byte[] digestOfPassword = md.digest(keyString.getBytes(StandardCharsets.UTF_8));
			byte[] truncated = Arrays.copyOf(digestOfPassword, intValues[indexTable[1]]);
			SecretKeySpec key = new SecretKeySpec(truncated, encryptedStrings[indexTable[2]]);
			Cipher decipher = Cipher.getInstance(encryptedStrings[indexTable[3]]);
			decipher.init(intValues[indexTable[3]], key);

			byte[] plainTextBytes = decipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)));
			return new String(plainTextBytes, StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
	/**
	 * Builds intValues, sized indexTable[45], from XORs and sums of indexTable entries and from
	 * lengths of encryptedStrings entries, so it must run after both of those tables.
	 */
	private static void initIntValues() {
		intValues = new int[indexTable[45]];
		// & binds more loosely than ^, so this is (a ^ b ^ (c ^ d)) & (e ^ f ^ (g ^ h) ^ -len),
		// where len is the length of an encryptedStrings entry.
		intValues[indexTable[0]] = ((indexTable[3] ^ indexTable[91] ^ (indexTable[92] ^ indexTable[81])) & (indexTable[93] ^ indexTable[94] ^ (indexTable[95] ^ indexTable[96]) ^ (-encryptedStrings[indexTable[97]].length())));
		// Calling .length() on a slot that a failed decrypt left null throws NullPointerException,
		// which during static initialization surfaces as ExceptionInInitializerError and leaves
		// the class unusable.
		intValues[indexTable[2]] = encryptedStrings[indexTable[98]].length();
		intValues[indexTable[3]] = encryptedStrings[indexTable[99]].length();
		intValues[indexTable[4]] = encryptedStrings[indexTable[100]].length();
		intValues[indexTable[9]] = (indexTable[100] ^ indexTable[90]);
		intValues[indexTable[5]] = (indexTable[101] ^ indexTable[102] ^ (indexTable[103] ^ indexTable[104]));
		intValues[indexTable[10]] = (indexTable[105] ^ indexTable[106]);
		intValues[indexTable[11]] = ((indexTable[107] + indexTable[80] - indexTable[108] + indexTable[109]) ^ (indexTable[5] + indexTable[110] - indexTable[111] + indexTable[16]));
		intValues[indexTable[12]] = (indexTable[95] ^ indexTable[112] ^ (indexTable[53] ^ indexTable[64]));
		intValues[indexTable[1]] = (indexTable[61] ^ indexTable[53]);
		intValues[indexTable[13]] = (indexTable[29] ^ indexTable[54] ^ (indexTable[113] ^ indexTable[114]));
		intValues[indexTable[14]] = (indexTable[66] ^ indexTable[77]);
		intValues[indexTable[15]] = ((indexTable[53] + indexTable[37] - indexTable[14] + indexTable[69]) ^ (indexTable[2] + indexTable[63] - indexTable[14] + indexTable[80]));
		intValues[indexTable[16]] = (indexTable[37] ^ indexTable[49]);
		intValues[indexTable[17]] = (indexTable[115] ^ indexTable[116]);
		intValues[indexTable[18]] = (indexTable[117] ^ indexTable[8] ^ (indexTable[118] ^ indexTable[94]));
		intValues[indexTable[19]] = (indexTable[119] ^ indexTable[78] ^ (indexTable[72] ^ indexTable[120]));
		intValues[indexTable[20]] = (indexTable[55] ^ indexTable[121] ^ (indexTable[19] ^ indexTable[86]));
		intValues[indexTable[21]] = (indexTable[112] ^ indexTable[122]);
		intValues[indexTable[22]] = (indexTable[123] ^ indexTable[124]);
		intValues[indexTable[23]] = (indexTable[74] ^ indexTable[36] ^ (indexTable[21] ^ indexTable[92]));
		intValues[indexTable[24]] = ((indexTable[82] + indexTable[119] - indexTable[125] + indexTable[126]) ^ (indexTable[127] + indexTable[110] - indexTable[128] + indexTable[72]));
		intValues[indexTable[25]] = (indexTable[129] ^ indexTable[130]);
		intValues[indexTable[26]] = (indexTable[131] ^ indexTable[101]);
		intValues[indexTable[27]] = (indexTable[102] ^ indexTable[65] ^ (indexTable[73] ^ indexTable[27]));
		intValues[indexTable[28]] = (indexTable[64] ^ indexTable[42]);
		intValues[indexTable[29]] = (encryptedStrings[indexTable[132]].length() ^ (indexTable[133] ^ indexTable[115]));
		intValues[indexTable[30]] = (indexTable[50] ^ indexTable[10] ^ (indexTable[2] ^ indexTable[46]));
		intValues[indexTable[31]] = (indexTable[80] ^ indexTable[134] ^ (indexTable[14] ^ indexTable[62]));
		intValues[indexTable[32]] = (indexTable[33] ^ indexTable[4]);
		intValues[indexTable[33]] = ((indexTable[135] + indexTable[19] - indexTable[21] + indexTable[21]) ^ (indexTable[136] + indexTable[137] - indexTable[138] + indexTable[120]));
		intValues[indexTable[34]] = (indexTable[124] ^ indexTable[136]);
		intValues[indexTable[35]] = (indexTable[55] ^ indexTable[24]);
		intValues[indexTable[36]] = (indexTable[2] ^ indexTable[35]);
		intValues[indexTable[37]] = (indexTable[139] ^ indexTable[132] ^ (encryptedStrings[indexTable[140]].length()));
		intValues[indexTable[38]] = (indexTable[127] ^ indexTable[141] ^ (indexTable[142] ^ indexTable[143]));
		intValues[indexTable[39]] = (indexTable[102] ^ indexTable[134] ^ (indexTable[57] ^ indexTable[17]));
		intValues[indexTable[40]] = (indexTable[54] ^ indexTable[20]);
		intValues[indexTable[41]] = (indexTable[85] ^ indexTable[144]);
		intValues[indexTable[42]] = (indexTable[24] ^ indexTable[52]);
		intValues[indexTable[43]] = (indexTable[65] ^ indexTable[3] ^ (indexTable[144] ^ indexTable[145]));
		intValues[indexTable[44]] = (indexTable[98] ^ indexTable[126]);
		intValues[indexTable[8]] = ((indexTable[119] + indexTable[91] - indexTable[146] + indexTable[101]) ^ (indexTable[141] + indexTable[8] - indexTable[147] + indexTable[126]));
	}
	/**
	 * Fills encryptedStrings, sized indexTable[91], with results of decryptXorKeyed,
	 * decryptBlankAlgorithm or decryptDesTruncatedKey. Those three helpers read only indexTable,
	 * which is why this table can be built second.
	 */
	private static void initEncryptedStrings() {
		encryptedStrings = new String[indexTable[91]];
		// Slots are reached through indexTable values rather than in numeric order, and any helper
		// that fails leaves null in its slot.
		encryptedStrings[indexTable[0]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[2]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[3]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[4]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[9]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[5]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[10]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[11]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[12]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[1]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[13]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[14]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[15]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[16]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[17]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[18]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[19]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[20]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[21]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[22]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[23]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[24]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[25]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[26]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[27]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[28]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[29]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[30]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[31]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[32]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[33]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[34]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[35]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[36]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[37]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[38]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[39]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[40]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[41]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[42]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[43]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[44]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[8]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[45]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[46]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[47]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[48]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[49]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[50]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[51]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[52]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[53]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[54]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[55]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[56]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[57]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[58]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[59]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[60]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[61]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[62]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[63]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[64]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[65]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[66]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[67]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[68]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[69]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[70]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[71]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[72]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[73]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[74]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[75]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[76]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[77]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[78]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[79]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[80]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[81]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[82]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[83]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[84]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[6]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[85]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[86]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[87]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[7]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[88]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[89]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[90]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[97]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[98]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[99]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[100]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[132]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[140]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[121]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[129]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[120]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[148]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[134]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[149]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[145]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[117]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[147]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[152]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[153]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[101]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[154]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[155]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[92]] = decryptDesTruncatedKey("",
				"");
		// The entries at indexTable[156], [157] and [144] are the digest, key and cipher names
		// that decryptWithCipherTable looks up.
		encryptedStrings[indexTable[156]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[157]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[144]] = decryptBlankAlgorithm("",
				"");
		encryptedStrings[indexTable[158]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[130]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[126]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[160]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[161]] = decryptDesTruncatedKey("",
				"");
		encryptedStrings[indexTable[102]] = decryptXorKeyed("",
				"");
		encryptedStrings[indexTable[119]] = decryptDesTruncatedKey("",
				"");
	}
	private static void initMenuStrings() {
	    // Sizes menuStrings by intValues[indexTable[8]] and fills each slot from a consecutive
	    // pair of encryptedStrings entries, the first as input and the second as key. This runs
	    // last because its helpers read intValues and the algorithm-name slots of
	    // encryptedStrings.
	    menuStrings = new String[intValues[indexTable[8]]];
	    // Slots are addressed with the same intValues[indexTable[k]] pattern the instance methods
	    // use to read them, so a change to an index here needs the matching change there.
	    menuStrings[intValues[indexTable[0]]] = decryptXorBase64(encryptedStrings[indexTable[9]],
				encryptedStrings[indexTable[5]]
		);
	    menuStrings[intValues[indexTable[2]]] = decryptWithCipherTable(encryptedStrings[indexTable[10]],
				encryptedStrings[indexTable[11]]
		);
	    menuStrings[intValues[indexTable[3]]] = decryptXorBase64(encryptedStrings[indexTable[12]],
				encryptedStrings[indexTable[1]]
		);
	    menuStrings[intValues[indexTable[4]]] = decryptWithCipherTable(encryptedStrings[indexTable[13]],
				encryptedStrings[indexTable[14]]
		);
	    menuStrings[intValues[indexTable[9]]] = decryptXorBase64(encryptedStrings[indexTable[15]],
				encryptedStrings[indexTable[16]]
		);
	    menuStrings[intValues[indexTable[5]]] = decryptWithCipherTable(encryptedStrings[indexTable[17]],
				encryptedStrings[indexTable[18]]
		);
	    menuStrings[intValues[indexTable[10]]] = decryptTruncatedWithCipherTable(encryptedStrings[indexTable[19]],
				encryptedStrings[indexTable[20]]
		);
	    menuStrings[intValues[indexTable[11]]] = decryptWithCipherTable(encryptedStrings[indexTable[21]],
				encryptedStrings[indexTable[22]]
		);
	    menuStrings[intValues[indexTable[1]]] = decryptXorBase64(encryptedStrings[indexTable[23]],
				encryptedStrings[indexTable[24]]
		);
	    menuStrings[intValues[indexTable[12]]] = decryptWithCipherTable(encryptedStrings[indexTable[25]],
				encryptedStrings[indexTable[26]]
		);
	    menuStrings[intValues[indexTable[13]]] = decryptTruncatedWithCipherTable(encryptedStrings[indexTable[27]],
				encryptedStrings[indexTable[28]]
		);
	    menuStrings[intValues[indexTable[14]]] = decryptXorBase64(encryptedStrings[indexTable[29]],
				encryptedStrings[indexTable[30]]
		);
	    menuStrings[intValues[indexTable[15]]] = decryptTruncatedWithCipherTable(encryptedStrings[indexTable[31]],
				encryptedStrings[indexTable[32]]
		);
	    menuStrings[intValues[indexTable[16]]] = decryptTruncatedWithCipherTable(encryptedStrings[indexTable[33]],
				encryptedStrings[indexTable[34]]
		);
	    menuStrings[intValues[indexTable[17]]] = decryptWithCipherTable(encryptedStrings[indexTable[35]],
				encryptedStrings[indexTable[36]]
		);
	    menuStrings[intValues[indexTable[18]]] = decryptTruncatedWithCipherTable(encryptedStrings[indexTable[37]],
				encryptedStrings[indexTable[38]]
		);
	    menuStrings[intValues[indexTable[19]]] = decryptTruncatedWithCipherTable(encryptedStrings[indexTable[39]],
				encryptedStrings[indexTable[40]]
		);
	    menuStrings[intValues[indexTable[20]]] = decryptTruncatedWithCipherTable(encryptedStrings[indexTable[41]],
				encryptedStrings[indexTable[42]]
		);
	    menuStrings[intValues[indexTable[21]]] = decryptXorBase64(encryptedStrings[indexTable[43]],
				encryptedStrings[indexTable[44]]
		);
	    menuStrings[intValues[indexTable[22]]] = decryptTruncatedWithCipherTable(encryptedStrings[indexTable[8]],
				encryptedStrings[indexTable[45]]
		);
	    menuStrings[intValues[indexTable[23]]] = decryptTruncatedWithCipherTable(encryptedStrings[indexTable[46]],
				encryptedStrings[indexTable[47]]
		);
	    menuStrings[intValues[indexTable[24]]] = decryptXorBase64(encryptedStrings[indexTable[48]],
				encryptedStrings[indexTable[49]]
		);
	    menuStrings[intValues[indexTable[25]]] = decryptWithCipherTable(encryptedStrings[indexTable[50]],
				encryptedStrings[indexTable[51]]
		);
	    menuStrings[intValues[indexTable[26]]] = decryptXorBase64(encryptedStrings[indexTable[52]],
				encryptedStrings[indexTable[53]]
		);
	    menuStrings[intValues[indexTable[27]]] = decryptXorBase64(encryptedStrings[indexTable[54]],
				encryptedStrings[indexTable[55]]
		);
	    menuStrings[intValues[indexTable[28]]] = decryptXorBase64(encryptedStrings[indexTable[56]],
				encryptedStrings[indexTable[57]]
		);
	    menuStrings[intValues[indexTable[29]]] = decryptTruncatedWithCipherTable(encryptedStrings[indexTable[58]],
				encryptedStrings[indexTable[59]]
		);
	    menuStrings[intValues[indexTable[30]]] = decryptTruncatedWithCipherTable(encryptedStrings[indexTable[60]],
				encryptedStrings[indexTable[61]]
		);
	    menuStrings[intValues[indexTable[31]]] = decryptWithCipherTable(encryptedStrings[indexTable[62]],
				encryptedStrings[indexTable[63]]
		);
	    menuStrings[intValues[indexTable[32]]] = decryptTruncatedWithCipherTable(encryptedStrings[indexTable[64]],
				encryptedStrings[indexTable[65]]
		);
	    menuStrings[intValues[indexTable[33]]] = decryptXorBase64(encryptedStrings[indexTable[66]],
				encryptedStrings[indexTable[67]]
		);
	    menuStrings[intValues[indexTable[34]]] = decryptTruncatedWithCipherTable(encryptedStrings[indexTable[68]],
				encryptedStrings[indexTable[69]]
		);
	    menuStrings[intValues[indexTable[35]]] = decryptTruncatedWithCipherTable(encryptedStrings[indexTable[70]],
				encryptedStrings[indexTable[71]]
		);
	    menuStrings[intValues[indexTable[36]]] = decryptTruncatedWithCipherTable(encryptedStrings[indexTable[72]],
				encryptedStrings[indexTable[73]]
		);
	    menuStrings[intValues[indexTable[37]]] = decryptWithCipherTable(encryptedStrings[indexTable[74]],
				encryptedStrings[indexTable[75]]
		);
	    menuStrings[intValues[indexTable[38]]] = decryptTruncatedWithCipherTable(encryptedStrings[indexTable[76]],
				encryptedStrings[indexTable[77]]
		);
	    menuStrings[intValues[indexTable[39]]] = decryptTruncatedWithCipherTable(encryptedStrings[indexTable[78]],
				encryptedStrings[indexTable[79]]
		);
	    menuStrings[intValues[indexTable[40]]] = decryptWithCipherTable(encryptedStrings[indexTable[80]],
				encryptedStrings[indexTable[81]]
		);
	    menuStrings[intValues[indexTable[41]]] = decryptXorBase64(encryptedStrings[indexTable[82]],
				encryptedStrings[indexTable[83]]
		);
	    menuStrings[intValues[indexTable[42]]] = decryptXorBase64(encryptedStrings[indexTable[84]],
				encryptedStrings[indexTable[6]]
		);
	    menuStrings[intValues[indexTable[43]]] = decryptWithCipherTable(encryptedStrings[indexTable[85]],
				encryptedStrings[indexTable[86]]
		);
	    menuStrings[intValues[indexTable[44]]] = decryptTruncatedWithCipherTable(encryptedStrings[indexTable[87]],
				encryptedStrings[indexTable[7]]
		);
	}
	private static void initIndexTable() {
		// 162 entries, each computed from literal arithmetic or string lengths; no other table is
		// read, which is why this one is built first.
		indexTable = new int[162];
		// Java evaluates + and - before ^, and ^ before &, so this is ((22 + 122 - 8 + 29) ^ (66 +
		// 109 - 102 + 75)) & (... ^ -1), since -" ".length() is -1.
		indexTable[0] = (22 + 122 - 8 + 29 ^ 66 + 109 - 102 + 75) & (71 + 123 - 188 + 160 ^ 76 + 107 - 169 + 137 ^ -" ".length());
		indexTable[1] = 0x53 ^ 0x5a;
		// Entries 2, 3 and 4 are the lengths of one-, two- and three-space literals, 1, 2 and 3;
		// the null-flag helpers depend on entry 2 being odd and the cipher helpers use entry 3 as
		// the decrypt mode.
		indexTable[2] = " ".length();
		indexTable[3] = "  ".length();
		indexTable[4] = "   ".length();
		indexTable[5] = 0x72 ^ 0x77;
		indexTable[6] = 0xdd ^ 0xbe ^ (0x17 ^ 0x27);
		indexTable[7] = 0x1d ^ 0x3b ^ (0xd9 ^ 0xa8);
		indexTable[8] = 0x38 ^ 0x12;
		// The sums and differences are evaluated before the XOR, so this is (74 + 159 - 84 + 42) ^
		// (64 + 163 - 122 + 82).
		indexTable[9] = 74 + 159 - 84 + 42 ^ 64 + 163 - 122 + 82;
		indexTable[10] = 0x4b ^ 0x28 ^ (0xc6 ^ 0xa3);
		indexTable[11] = 0x17 ^ 0x36 ^ (7 ^ 0x21);
		indexTable[12] = 0x7b ^ 6 ^ (0x31 ^ 0x44);
		indexTable[13] = 52 + 27 - -5 + 95 ^ 99 + 79 - 66 + 73;
		indexTable[14] = 39 + 16 - 21 + 138 ^ 164 + 124 - 187 + 66;
		indexTable[15] = 0x77 ^ 0x7b;
		indexTable[16] = 0xd8 ^ 0xb9 ^ (0xe3 ^ 0x8f);
		indexTable[17] = 0x17 ^ 0x19;
		indexTable[18] = 72 + 46 - 12 + 34 ^ 13 + 91 - -9 + 18;
		indexTable[19] = 52 + 85 - 115 + 137 ^ 95 + 8 - 49 + 89;
		indexTable[20] = 0x8e ^ 0x9f;
		indexTable[21] = 0x4d ^ 0x5f;
		indexTable[22] = 0x28 ^ 0x3b;
		indexTable[23] = 0xd2 ^ 0xc6;
		indexTable[24] = 0x13 ^ 0x71 ^ (0x7a ^ 0xd);
		indexTable[25] = 0x90 ^ 0x86;
		indexTable[26] = 45 + 149 - 190 + 164 ^ 177 + 111 - 113 + 16;
		indexTable[27] = 0x9f ^ 0x87;
		indexTable[28] = 107 + 103 - 203 + 184 ^ 93 + 28 - 65 + 110;
		indexTable[29] = 120 + 106 - 61 + 7 ^ 61 + 175 - 144 + 90;
		indexTable[30] = 0x75 ^ 1 ^ (0xa8 ^ 0xc7);
		indexTable[31] = 0x1a ^ 6;
		indexTable[32] = 0x9d ^ 0x80;
		indexTable[33] = 0x90 ^ 0x8e;
		indexTable[34] = 0xdf ^ 0x95 ^ (5 ^ 0x50);
		indexTable[35] = 0x65 ^ 0x16 ^ (0 ^ 0x53);
		indexTable[36] = 0x6f ^ 0x4e;
		indexTable[37] = 0x5c ^ 0x13 ^ (0xde ^ 0xb3);
		indexTable[38] = 0xa3 ^ 0x87 ^ (0x3a ^ 0x3d);
		indexTable[39] = 0xb0 ^ 0x94;
		indexTable[40] = 0x11 ^ 0x34;
		indexTable[41] = 0x51 ^ 0x4a ^ (0x92 ^ 0xaf);
		indexTable[42] = 0x3b ^ 0x1c;
		indexTable[43] = 0x7a ^ 0x3b ^ (0x22 ^ 0x4b);
		indexTable[44] = 0xbe ^ 0x97;
		indexTable[45] = 57 + 73 - 13 + 61 ^ 23 + 68 - 89 + 151;
		indexTable[46] = 0x13 ^ 0x59 ^ (0xed ^ 0x8b);
		indexTable[47] = 0x10 ^ 0x3d;
		indexTable[48] = 0x7f ^ 0x51;
		indexTable[49] = 0xb ^ 0x2d ^ (0x6a ^ 0x63);
		indexTable[50] = 54 + 3 - -34 + 83 ^ 10 + 94 - 72 + 126;
		indexTable[51] = 167 + 150 - 264 + 124 ^ 41 + 125 - 104 + 66;
		indexTable[52] = 0x98 ^ 0xaa;
		indexTable[53] = 0x87 ^ 0xb4;
		indexTable[54] = 0x35 ^ 1;
		indexTable[55] = 0x25 ^ 0x51 ^ (0x24 ^ 0x65);
		indexTable[56] = 0xa5 ^ 0x9f ^ (0x3b ^ 0x37);
		indexTable[57] = 0x80 ^ 0xba ^ (0x9b ^ 0x96);
		indexTable[58] = 0x2d ^ 0x15;
		indexTable[59] = 67 + 61 - 5 + 14 ^ 33 + 71 - -29 + 43;
		indexTable[60] = 0x52 ^ 0x49 ^ (0x5c ^ 0x7d);
		indexTable[61] = 7 ^ 1 ^ (0xbd ^ 0x80);
		indexTable[62] = 0x12 ^ 0x6a ^ (0x15 ^ 0x51);
		indexTable[63] = 29 + 17 - -26 + 89 ^ 53 + 111 - 129 + 121;
		indexTable[64] = 7 ^ 0x39;
		indexTable[65] = 0x8b ^ 0xb4;
		indexTable[66] = 122 + 24 - -93 + 0 ^ 114 + 59 - 94 + 96;
		indexTable[67] = 0x9a ^ 0xa3 ^ (0x2c ^ 0x54);
		indexTable[68] = 78 + 222 - 67 + 22 ^ 118 + 157 - 239 + 153;
		indexTable[69] = 121 + 88 - 160 + 166 ^ 71 + 112 - 67 + 32;
		indexTable[70] = 0xff ^ 0xbb;
		indexTable[71] = 116 + 200 - 201 + 138 ^ 162 + 166 - 318 + 174;
		indexTable[72] = 0xc6 ^ 0x80;
		indexTable[73] = 88 + 128 - 197 + 217 ^ 55 + 28 - -67 + 21;
		indexTable[74] = 201 + 21 - 21 + 7 ^ 122 + 147 - 229 + 112;
		indexTable[75] = 0xfa ^ 0x99 ^ (0xb8 ^ 0x92);
		indexTable[76] = 0xb3 ^ 0x86 ^ 79 + 5 - -29 + 14;
		indexTable[77] = 184 + 135 - 243 + 137 ^ 100 + 26 - 31 + 63;
		indexTable[78] = 0x20 ^ 0x6c;
		indexTable[79] = 49 + 128 - 40 + 109 ^ 48 + 124 - 79 + 94;
		indexTable[80] = 0xc ^ 0 ^ (0xfe ^ 0xbc);
		indexTable[81] = 0xd6 ^ 0x99;
		indexTable[82] = 0x2e ^ 0x7e;
		indexTable[83] = 112 + 169 - 103 + 32 ^ 41 + 107 - 60 + 43;
		indexTable[84] = 66 + 53 - 116 + 142 ^ 52 + 86 - 16 + 73;
		indexTable[85] = 0xe6 ^ 0xb2;
		indexTable[86] = 0x35 ^ 0x3e ^ (0xcc ^ 0x92);
		indexTable[87] = 0xcf ^ 0x99;
		indexTable[88] = 0x10 ^ 0x48;
		indexTable[89] = 0x73 ^ 0x36 ^ (0xb0 ^ 0xac);
		indexTable[90] = 0x96 ^ 0xb5 ^ (0x23 ^ 0x5a);
		indexTable[91] = 0x45 ^ 0x15 ^ (0x8f ^ 0xa5);
		indexTable[92] = 0x27 ^ 0x48;
		indexTable[93] = (0x6b ^ 0x54) + (16 + 95 - 84 + 156) - (110 + 101 - 103 + 26) + (52 + 71 - 103 + 109);
		indexTable[94] = 149 + 34 - 139 + 130;
		indexTable[95] = 145 + 101 - 129 + 60;
		indexTable[96] = (4 ^ 0x3d) + " ".length() - -(0x4c ^ 0x23) + (2 ^ 0xf);
		indexTable[97] = 0xc7 ^ 0x9c;
		indexTable[98] = 0x3d ^ 0x61;
		indexTable[99] = 0x35 ^ 0x68;
		indexTable[100] = 0x5b ^ 0x6b ^ (0x18 ^ 0x76);
		indexTable[101] = 0xdb ^ 0xb7;
		indexTable[102] = 0x5d ^ 0x25;
		indexTable[103] = (0x3e ^ 0x52) + (0xd8 ^ 0xaa) - (164 + 168 - 255 + 117) + (0x4b ^ 0x3c);
		indexTable[104] = 38 + 23 - -34 + 35;
		indexTable[105] = 154 + 47 - 65 + 19;
		indexTable[106] = 104 + 57 - 138 + 134;
		indexTable[107] = (0xfe ^ 0x8d) + (145 + 5 - 21 + 36) - (163 + 161 - 262 + 122) + (0xfc ^ 0xa0);
		indexTable[108] = ~0x2e71 & 0x2f77;
		indexTable[109] = 148 + 108 - 210 + 133 + (0xbf ^ 0xa1) - (106 + 21 - 14 + 47) + (38 + 42 - -14 + 44);
		indexTable[110] = (0xeb ^ 0xb4) + (0x2d ^ 0x29) - (0xf3 ^ 0xb2) + (0xcc ^ 0xbc);
		indexTable[111] = -(0x70 ^ 0x19 ^ (0xc9 ^ 0xb4));
		indexTable[112] = 50 + 43 - -30 + 58;
		indexTable[113] = 105 + 90 - 42 + 25 + (0x3b ^ 0x16) - (0xbe ^ 0xc7) + (0xf4 ^ 0x88);
		indexTable[114] = 6 + 151 - 96 + 137;
		indexTable[115] = 120 + 69 - 144 + 97;
		indexTable[116] = 39 + 95 - 101 + 95;
		indexTable[117] = 0xd0 ^ 0xb8;
		indexTable[118] = 167 + 168 - 255 + 147;
		indexTable[119] = 0x7c ^ 0x68 ^ (0x57 ^ 0x3a);
		indexTable[120] = 0xc1 ^ 0xa2;
		indexTable[121] = 166 + 97 - 165 + 112 ^ 159 + 160 - 227 + 87;
		indexTable[122] = 110 + 157 - 260 + 160;
		indexTable[123] = (0x55 ^ 0xc) + (13 + 8 - -116 + 9) - (40 + 54 - 92 + 153) + (0x19 ^ 0x45);
		indexTable[124] = 92 + 102 - 104 + 101;
		indexTable[125] = 40 + 43 - -22 + 38;
		indexTable[126] = 0x40 ^ 0x35;
		indexTable[127] = 34 + 84 - 59 + 106;
		indexTable[128] = (0xe2 ^ 0x9e) + (9 + 3 - -123 + 5) - (122 + 71 - 118 + 141) + (67 + 4 - 27 + 103);
		indexTable[129] = 0xeb ^ 0x9d ^ (0x36 ^ 0x22);
		indexTable[130] = 0x79 ^ 0xd;
		indexTable[131] = 171 + 38 - 77 + 83 ^ 60 + 112 - 159 + 159;
		indexTable[132] = 0x74 ^ 0x4b ^ (0xd3 ^ 0xb3);
		indexTable[133] = (0x15 ^ 0x39) + (0x1a ^ 0x38) - (0x7a ^ 0x5b) + (0x30 ^ 0x58);
		indexTable[134] = 96 + 102 - 76 + 85 ^ 25 + 163 - 39 + 21;
		indexTable[135] = 0 + 122 - 40 + 79;
		indexTable[136] = 142 + 107 - 246 + 157;
		indexTable[137] = 40 + 4 - -11 + 101;
		indexTable[138] = (0x7f ^ 0x48) + (35 + 136 - 28 + 37) - (0x65 ^ 0x3f) + (0x42 ^ 0x1d);
		indexTable[139] = 0x17 ^ 0x69;
		indexTable[140] = 114 + 60 - -7 + 42 ^ 100 + 159 - 170 + 102;
		indexTable[141] = (0x7a ^ 2) + (0x4e ^ 0x16) - (124 + 14 - 51 + 61) + (0xcc ^ 0x8b);
		indexTable[142] = 49 + 43 - 2 + 58;
		indexTable[143] = 26 + 17 - 40 + 142;
		indexTable[144] = 0xf5 ^ 0x87;
		indexTable[145] = 15 + 122 - 59 + 159 ^ 8 + 125 - 117 + 122;
		indexTable[146] = (0xc0 ^ 0xc7) + (0x4d ^ 0x28) - -(0x14 ^ 9) + (0x85 ^ 0xc6);
		indexTable[147] = 119 + 73 - 143 + 202 ^ 77 + 84 - 39 + 24;
		indexTable[148] = 20 + 217 - 80 + 87 ^ 33 + 141 - 110 + 80;
		indexTable[149] = 0x46 ^ 0x65 ^ (0x11 ^ 0x54);
		indexTable[150] = 27 + 54 - 38 + 111;
		indexTable[151] = (0x81 ^ 0xac) + (0x34 ^ 0x26) - -(0x61 ^ 0x75) + (0x31 ^ 0x7a);
		indexTable[152] = 215 + 231 - 236 + 44 ^ 103 + 13 - 40 + 72;
		indexTable[153] = 0xd8 ^ 0xb3;
		indexTable[154] = 181 + 68 - 175 + 123 ^ 162 + 113 - 138 + 31;
		indexTable[155] = 80 + 100 - -26 + 11 ^ 51 + 102 - 8 + 38;
		indexTable[156] = 0xe ^ 0x7e;
		indexTable[157] = 0x42 ^ 0x33;
		indexTable[158] = 0xd8 ^ 0xab;
		// Minus the length of a one-space literal, which is -1.
		indexTable[159] = -" ".length();
		indexTable[160] = 0x67 ^ 0x11;
		indexTable[161] = 0x3c ^ 0x10 ^ (0x1c ^ 0x47);
	}

	/**
	 * The four tables are shared by every instance and filled only by the static initializer; none
	 * is final, but nothing here writes them afterwards.
	 */
	private static int[] intValues;
	private static String[] encryptedStrings;
	private static String[] menuStrings;
	private static int[] indexTable;

	// the tables depend on each other, so they are built in this order
	static {
		// First, because every other initializer and every helper indexes through indexTable.
		initIndexTable();
		// Second: its helpers need only indexTable, and its entries feed both later steps.
		initEncryptedStrings();
		// Third: it reads the lengths of encryptedStrings entries, so those must already be set.
		initIntValues();
		// Last: it sizes and indexes menuStrings through intValues and passes algorithm names from
		// encryptedStrings.
		initMenuStrings();
	}
}
