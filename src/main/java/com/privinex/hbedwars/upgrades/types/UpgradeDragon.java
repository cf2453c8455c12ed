/*
 * Defines one purchasable level of a team upgrade whose effect is setting the buying team's dragon
 * count. The constructor reads the level's price, icon material, icon data value and dragon count
 * from the upgrade's configuration. It also writes default name and lore entries into any loaded
 * language file that lacks them. At purchase time it takes the payment, records the level in the
 * team's upgrade cache and notifies every teammate. The icon is rebuilt for each viewer from their
 * language and current inventory. Every key and message fragment comes from static tables that the
 * static initializer fills once, in a fixed order.
 */
package com.privinex.hbedwars.upgrades.types;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.upgrades.UpgradeCategory;
import com.privinex.hbedwars.upgrades.UpgradeItem;
import com.privinex.hbedwars.upgrades.UpgradeItemLevel;
import com.privinex.hbedwars.util.NBTEditor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Implements UpgradeItemLevel, so the owning upgrade item can list it, price it, draw it and buy
 * it through the same methods as other level types; all state is fixed in the constructor and
 * never changes afterwards.
 */
public class UpgradeDragon implements UpgradeItemLevel {

	/**
	 * Plugin handle, used for the game manager (player data and teams), the language manager and
	 * the shared utilities.
	 */
	private final BedWars plugin;
	/**
	 * Category this level belongs to; its name and its parent upgrade's name and config are both
	 * part of every config and language key built below.
	 */
	private final UpgradeCategory upgradeCategory;
	/**
	 * Item whose level is recorded in the team cache on purchase and whose name is written into
	 * the icon's NBT.
	 */
	private final UpgradeItem upgradeItem;

	/**
	 * Level name as given by the caller, used in key paths and as the source of the default
	 * display name.
	 */
	private final String name;
	private final int level;
	private final Material material;
	/**
	 * Data value for the icon ItemStack; read as an int and narrowed to a byte.
	 */
	private final byte data;
	/**
	 * Dragon count copied to the buying team in purchase; it replaces the team's value instead of
	 * adding to it.
	 */
	private final int dragons;
	/**
	 * Material taken from the buyer and counted by getAmount; it is also named in the lore and the
	 * default language lines.
	 */
	private final Material buyMaterial;
	private final int buyAmount;

	/**
	 * The caller supplies the level number and name; everything else is read from configuration,
	 * so the category's upgrade config must already be loaded when this runs.
	 */
	public UpgradeDragon(BedWars plugin, UpgradeItem upgradeItem, UpgradeCategory upgradeCategory, int level, String name) {
		this.plugin = plugin;
		this.level = level;
		this.name = name;
		this.upgradeCategory = upgradeCategory;
		this.upgradeItem = upgradeItem;

		// A single FileConfiguration serves all five reads below; each key joins a fixed fragment,
		// the category name, another fragment, the level name and a field suffix, so equal level
		// names under different categories read separate entries.
		FileConfiguration upgrade = upgradeCategory.getUpgrade().getConfig();
		// The configured string is resolved through Material.matchMaterial, so the entry must hold
		// a material name that Bukkit recognises.
		this.buyMaterial = Material.matchMaterial(upgrade.getString(decodedStrings[intConstants[indexTable[0]]] + upgradeCategory.getName() + decodedStrings[intConstants[indexTable[1]]] + name + decodedStrings[intConstants[indexTable[2]]]));
		// getInt without a default yields 0 when the key is absent, which would make the level
		// free.
		this.buyAmount = upgrade.getInt(decodedStrings[intConstants[indexTable[3]]] + upgradeCategory.getName() + decodedStrings[intConstants[indexTable[4]]] + name + decodedStrings[intConstants[indexTable[5]]]);
		this.material = Material.matchMaterial(upgrade.getString(decodedStrings[intConstants[indexTable[6]]] + upgradeCategory.getName() + decodedStrings[intConstants[indexTable[7]]] + name + decodedStrings[intConstants[indexTable[8]]]));
		// Only this read supplies an explicit default (0); the cast keeps the low 8 bits, so a
		// configured 300 becomes 44 because 300 - 256 = 44.
		this.data = (byte) upgrade.getInt(decodedStrings[intConstants[indexTable[9]]] + upgradeCategory.getName() + decodedStrings[intConstants[indexTable[10]]] + name + decodedStrings[intConstants[indexTable[11]]], 0);
		this.dragons = upgrade.getInt(decodedStrings[intConstants[indexTable[12]]] + upgradeCategory.getName() + decodedStrings[intConstants[indexTable[13]]] + name + decodedStrings[intConstants[indexTable[14]]]);

		// Checks every language the language manager has loaded, so a newly added language file
		// also receives the defaults the next time this constructor runs.
		for (Language language : plugin.getLanguageManager().getLanguages().values()) {
            HConfiguration languageCnfig = language.getConfig();

            // Entries that already exist are never overwritten; defaults are written only when
            // this level's node is absent in that language.
            if (!languageCnfig.isSet(decodedStrings[intConstants[indexTable[15]]] + upgradeCategory.getUpgrade().getName() + decodedStrings[intConstants[indexTable[16]]] + upgradeCategory.getName() + decodedStrings[intConstants[indexTable[17]]] + name)) {
            	// The default display name takes its first character from the upper-cased name and
            	// the rest from the lower-cased name, after the same two replacements on each; the
            	// name must be non-empty after replacing, or charAt(0) throws
            	// StringIndexOutOfBoundsException.
            	languageCnfig.set(decodedStrings[intConstants[indexTable[18]]] + upgradeCategory.getUpgrade().getName() + decodedStrings[intConstants[indexTable[19]]] + upgradeCategory.getName() + decodedStrings[intConstants[indexTable[20]]] + name + decodedStrings[intConstants[indexTable[21]]], decodedStrings[intConstants[indexTable[22]]] + name.toUpperCase().replace(decodedStrings[intConstants[indexTable[23]]], decodedStrings[intConstants[indexTable[24]]]).replace(decodedStrings[intConstants[indexTable[25]]], decodedStrings[intConstants[indexTable[26]]]).charAt(0) + name.toLowerCase().replace(decodedStrings[intConstants[indexTable[27]]], decodedStrings[intConstants[indexTable[28]]]).replace(decodedStrings[intConstants[indexTable[29]]], decodedStrings[intConstants[indexTable[30]]]).substring(1));
                // The default lore is five lines; the third embeds the price, with the material
                // capitalised the same way, so 4 of GOLD_INGOT gives the amount 4 followed by
                // "Gold_ingot".
                languageCnfig.set(decodedStrings[intConstants[indexTable[31]]] + upgradeCategory.getUpgrade().getName() + decodedStrings[intConstants[indexTable[32]]] + upgradeCategory.getName() + decodedStrings[intConstants[indexTable[33]]] + name + decodedStrings[intConstants[indexTable[34]]], Arrays.asList(decodedStrings[intConstants[indexTable[35]]], decodedStrings[intConstants[indexTable[36]]], decodedStrings[intConstants[indexTable[37]]] + buyAmount + decodedStrings[intConstants[indexTable[38]]] + buyMaterial.name().toUpperCase().charAt(0) + buyMaterial.name().toLowerCase().substring(1), decodedStrings[intConstants[indexTable[39]]], decodedStrings[intConstants[indexTable[40]]]));
                // Saved once per language, after both entries are set, so a language file is
                // written only when it lacked the entry.
                languageCnfig.save();
                // Logs to the console in yellow which level, language and category received
                // defaults, once per language that was filled.
                plugin.getUtil().console(ChatColor.YELLOW + decodedStrings[intConstants[indexTable[41]]] + name + decodedStrings[intConstants[indexTable[42]]] + language.getName() + decodedStrings[intConstants[indexTable[43]]] + upgradeCategory.getName() + decodedStrings[intConstants[indexTable[44]]]);
            }
		}
	}

    /**
     * Gives the player nothing directly; this level's effect lives in the team state that purchase
     * sets.
     */
    @Override
    public void give(Player player) {

    }

    /**
     * Returns true in every case and removes the payment without checking the balance itself, so
     * the caller must confirm the player can pay before calling this.
     */
    @Override
	public boolean purchase(Player player, ItemStack item) {
		// Payment is taken first, before the team state changes, using the material and amount
		// read in the constructor.
		plugin.getUtil().removeItem(player, buyMaterial, buyAmount);

		// The buyer's per-player game data leads to their team; the player must be in a game and
		// on a team when this runs.
		HData holograms = plugin.getGameManager().getData(player.getUniqueId());
		ArenaTeam team = holograms.getArenaTeam();

		// put replaces any earlier level stored for this item, so the team's recorded level
		// becomes this one.
		team.getUpgradeCache().getItemLevel().put(upgradeItem, level);
        // The contains check keeps the permanent list free of duplicates when the same item is
        // bought at several levels.
        if(!team.getUpgradeCache().getItemPermanent().contains(upgradeItem))
            team.getUpgradeCache().getItemPermanent().add(upgradeItem);

        // Sets the team's dragon count to this level's configured value rather than increasing it.
        team.setDragons(dragons);
		// Each teammate, including the buyer, gets the purchase message in their own language; the
		// placeholders are filled with the clicked item's display name with colour codes stripped
		// and the buyer's name.
		team.getPlayers().forEach(members -> plugin.getLanguageManager().getLanguage(plugin.getGameManager().getData(members.getUniqueId()).getLanguage()).send(members,
                LanguageProvider.UPGRADE_PURCHASE, decodedStrings[intConstants[indexTable[45]]], ChatColor.stripColor(item.getItemMeta().getDisplayName()), decodedStrings[intConstants[indexTable[46]]], player.getName()));

		// Always reports success to the caller.
		return true;
	}

	@Override
	public UpgradeCategory getCategory() {
		return upgradeCategory;
	}

	@Override
	public int getLevel() {
		return level;
	}

    @Override
    public Material getBuyMaterial() { return buyMaterial; }

    /**
     * The team argument is ignored; every team pays the same configured amount.
     */
    @Override
	public int getBuyAmount(ArenaTeam team) {
		return buyAmount;
	}

    /**
     * Adds up the stack sizes of every inventory slot whose type equals the payment material;
     * empty slots are null and skipped, so stacks of 16 and 48 give 64. Only the type is compared,
     * so data values and item meta do not matter.
     */
    @Override
    public int getAmount(Player player) {
        int amount = 0;

        for(ItemStack is : player.getInventory().getContents())
            if(is != null && is.getType().equals(this.buyMaterial))
                amount += is.getAmount();

        return amount;
    }

	/**
	 * Builds the menu icon for one viewer; the result depends on their language, their current
	 * inventory and their team's progress, so it must be rebuilt each time the menu is shown.
	 */
	@Override
	public ItemStack icon(Player player) {
		// The viewer's game data provides both their language and, through the upgrade item, their
		// team's current level and purchase state used in the lore.
		HData holograms = plugin.getGameManager().getData(player.getUniqueId());
		Language language = plugin.getLanguageManager().getLanguage(holograms.getLanguage());

        // Two NBT string tags are written, one keyed by the category name and one keyed by the
        // item name; NBTEditor.set returns Object, so the second result is cast back to ItemStack.
        Object tagged = NBTEditor.set(new ItemStack(material, 1, data), upgradeCategory.getName(), decodedStrings[intConstants[indexTable[48]]]);
        ItemStack item = (ItemStack) NBTEditor.set(tagged, upgradeItem.getName(), decodedStrings[intConstants[indexTable[49]]]);

        ItemMeta itemMeta = item.getItemMeta();
        // The display name comes from the viewer's language and has one placeholder replaced by
        // one of two language entries, chosen by affordability; with a price of 4 and 3 items
        // held, 3 < 4 picks the first entry.
        itemMeta.setDisplayName(plugin.text(player,  language.getConfig().getString(decodedStrings[intConstants[indexTable[50]]] + upgradeCategory.getUpgrade().getName() + decodedStrings[intConstants[indexTable[51]]] + upgradeCategory.getName() + decodedStrings[intConstants[indexTable[52]]] + name + decodedStrings[intConstants[indexTable[53]]]).replace(decodedStrings[intConstants[indexTable[54]]], this.getAmount(player) < buyAmount ? language.getConfig().getString(decodedStrings[intConstants[indexTable[55]]]) : language.getConfig().getString(decodedStrings[intConstants[indexTable[56]]]))));

        // The lore is rebuilt line by line from the language's list for this level, so editing
        // that list changes the icon without code changes.
        ArrayList<String> lore = new ArrayList<>();
        language.getConfig().getStringList(decodedStrings[intConstants[indexTable[57]]] + upgradeCategory.getUpgrade().getName() + decodedStrings[intConstants[indexTable[58]]] + upgradeCategory.getName() + decodedStrings[intConstants[indexTable[59]]] + name + decodedStrings[intConstants[indexTable[60]]]).forEach(lines -> {
            // A line containing the marker fragment is replaced entirely by a single status line
            // instead of having placeholders filled in.
            if(lines.contains(decodedStrings[intConstants[indexTable[61]]])) {
                // Once the team's current level reaches the item's maximum, the status line is a
                // fixed message and the price is not shown.
                if(upgradeItem.getCurrentLevel(holograms) >= upgradeItem.getMaxLevel()) {
                    lore.add(plugin.text(player, language.getConfig().getString(decodedStrings[intConstants[indexTable[62]]])));
                } else {
                    // Below the maximum, one of two language entries is chosen by affordability,
                    // using the same comparison as the display name, and its price placeholder
                    // gets the localised material name and amount.
                    lore.add(plugin.text(player, language.getConfig().getString(this.getAmount(player) < buyAmount ? decodedStrings[intConstants[indexTable[63]]] : decodedStrings[intConstants[indexTable[64]]]).replace(decodedStrings[intConstants[indexTable[65]]], plugin.getUtil().getMaterialName(language.getName(), buyMaterial, buyAmount))));
                }
            } else {
                // Every other line keeps its text with two placeholders filled: one with the
                // purchased or not-purchased entry for this level, and one with the localised
                // price.
                lore.add(plugin.text(player, lines.replace(decodedStrings[intConstants[indexTable[66]]], upgradeItem.isPurchased(holograms, level) ? language.getConfig().getString(decodedStrings[intConstants[indexTable[67]]]) : language.getConfig().getString(decodedStrings[intConstants[indexTable[68]]])).replace(decodedStrings[intConstants[indexTable[69]]], plugin.getUtil().getMaterialName(language.getName(), buyMaterial, buyAmount))));
            }
        });

        itemMeta.setLore(lore);
        // Hides attributes, enchantments, potion effects, placement and destroy lists and the
        // unbreakable flag, so only the name and lore show in the menu.
        itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_DESTROYS, ItemFlag.HIDE_ENCHANTS, ItemFlag.HIDE_PLACED_ON, ItemFlag.HIDE_POTION_EFFECTS, ItemFlag.HIDE_UNBREAKABLE);

        // The meta is edited on a copy returned by getItemMeta, so it has to be set back on the
        // item for the changes to take effect.
        item.setItemMeta(itemMeta);
        return item;
	}

    // XOR + Base64
    private static String decodeXorKeyed(String dataB64, String key) {
        // The Base64 input is decoded to bytes and read as UTF-8 text; each character is then
        // XORed with the key character at the same position modulo the key length, so with a
        // 3-character key the characters 0 to 4 use key positions 0, 1, 2, 0, 1.
        dataB64 = new String(Base64.getDecoder().decode(dataB64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : dataB64.toCharArray()) {
            // The cast back to char keeps the result in 16 bits; because XOR is its own inverse,
            // applying the same key again restores the input.
            output.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return output.toString();
    }

    // XOR + Base64, con el índice inicial tomado de la tabla de constantes
    private static String decodeXorBase64(String dataB64, String key) {
        // Like decodeXorKeyed, except that both the first character read and the key position
        // start at intConstants[indexTable[0]], so earlier characters are dropped. This requires
        // initIntValues to have run first.
        dataB64 = new String(Base64.getDecoder().decode(dataB64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[indexTable[0]];
        char[] dataChars = dataB64.toCharArray();
        // A start of 2 with a 3-character key would output dataChars[2] ^ key[2], then
        // dataChars[3] ^ key[0], and so on until the end of the text.
        for (int i = intConstants[indexTable[0]]; i < dataChars.length; i++) {
            output.append((char) (dataChars[i] ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return output.toString();
    }

    // Base64 + cifrado con clave derivada del hash de la contraseña
    private static String decryptAes(String encrypted, String keyStr) {
        // The digest algorithm, the key algorithm and the cipher transformation are looked up in
        // encryptedStrings, so the entries at indexTable 204, 170 and 205 must already be filled
        // when this runs.
        try {
            MessageDigest sha = MessageDigest.getInstance(encryptedStrings[indexTable[204]]);
            // The full digest of the UTF-8 key text is used as the key bytes, so the key length
            // equals the digest's output length.
            SecretKeySpec key = new SecretKeySpec(sha.digest(keyStr.getBytes(StandardCharsets.UTF_8)), encryptedStrings[indexTable[170]]);

            Cipher cipher = Cipher.getInstance(encryptedStrings[indexTable[205]]);
            // The cipher mode passed to init comes from intConstants rather than a Cipher
            // constant, so it depends on initIntValues having run.
            cipher.init(intConstants[indexTable[2]], key);

            // The input is Base64-decoded before doFinal and the plaintext bytes are read as
            // UTF-8; any failure prints a stack trace and makes the method return null, which the
            // caller stores as is.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) { e.printStackTrace(); }
        return null;
    }

    // Igual que decryptAes, pero con el hash de la clave recortado
    private static String decryptAesPadded(String encrypted, String keyStr) {
        // Same flow as decryptAes, but with its own table entries for the digest, key and
        // transformation names (indexTable 200, 180 and 201).
        try {
            MessageDigest sha = MessageDigest.getInstance(encryptedStrings[indexTable[200]]);
            byte[] hashedKey = sha.digest(keyStr.getBytes(StandardCharsets.UTF_8));
            // Arrays.copyOf sets the key length to intConstants[indexTable[8]], truncating the
            // digest or padding it with zero bytes; a 32-byte digest cut to 16 keeps its first 16
            // bytes.
            byte[] aesKey = Arrays.copyOf(hashedKey, intConstants[indexTable[8]]);

            SecretKeySpec key = new SecretKeySpec(aesKey, encryptedStrings[indexTable[180]]);
            Cipher cipher = Cipher.getInstance(encryptedStrings[indexTable[201]]);
            cipher.init(intConstants[indexTable[2]], key);

            // On any exception the stack trace is printed and null is returned, just as in
            // decryptAes.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) { e.printStackTrace(); }
        return null;
    }

    // DES
    private static String decryptDes(String encrypted, String keyStr) {
        // Follows the same hash-then-decrypt pattern, with the DES algorithm and mode written out
        // in the code instead of taken from the tables.
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] hashedKey = sha.digest(keyStr.getBytes(StandardCharsets.UTF_8));

            // Ajustar a 8 bytes (DES requiere exactamente 8)
            byte[] desKey = Arrays.copyOf(hashedKey, 8);

            // SecretKeySpec wraps the 8 bytes directly; DES parity bits are not adjusted here.
            SecretKeySpec key = new SecretKeySpec(desKey, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);

            // Base64 input, UTF-8 output; failures print a stack trace and return null.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) { e.printStackTrace(); }
        return null;
    }

    // Base64 + cifrado con clave derivada del hash de la contraseña
    private static String decryptCipher(String encrypted, String password) {
        // Uses the full digest as the key and Cipher.DECRYPT_MODE, with the algorithm names given
        // inline.
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            SecretKeySpec key = new SecretKeySpec(sha.digest(password.getBytes(StandardCharsets.UTF_8)), "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key);

            // Same Base64-in, UTF-8-out handling and null-on-failure result as the other decoders.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) { e.printStackTrace(); }
        return null;
    }

    /**
     * Shared lookup of small integers used as positions into intConstants and encryptedStrings and
     * as operands when intConstants is computed; filled first by initIntTable.
     */
    private static int[] indexTable;

    /**
     * Integers used mainly as positions into decodedStrings, plus the offset, mode and key length
     * read by the decoders; filled by initIntValues.
     */
    private static int[] intConstants;

    /**
     * Intermediate strings holding the data and key pairs for initDecodedStrings and the algorithm
     * names used by the decrypt helpers; filled by initEncryptedStrings.
     */
    private static String[] encryptedStrings;

    /**
     * Final strings read as config keys, language keys, placeholders and message fragments
     * throughout the instance methods; filled last by initDecodedStrings.
     */
    private static String[] decodedStrings;

    /**
     * Each entry is a constant expression evaluated once at class load; entries are read by index
     * only and never changed afterwards.
     */
    private static void initIntTable() {
        indexTable = new int[213];
        // Evaluates to 0: 3 ^ -1 is -4, which is ~3, and 3 & ~3 clears every bit. Slot 0 therefore
        // points at the first element of the other tables.
        indexTable[0] = "   ".length() & ("   ".length() ^ -" ".length());
        // Entries 1 to 3 use string lengths directly, giving 1, 2 and 3.
        indexTable[1] = " ".length();
        indexTable[2] = "  ".length();
        indexTable[3] = "   ".length();
        indexTable[4] = 0xa5 ^ 0x9e ^ (0x38 ^ 7);
        indexTable[5] = 0x68 ^ 0x6d;
        indexTable[6] = 0xa5 ^ 0xa3;
        indexTable[7] = 0x2c ^ 0x2b;
        indexTable[8] = 0x5a ^ 0x52;
        indexTable[9] = 0xa ^ 3;
        indexTable[10] = 0x3a ^ 0x30;
        indexTable[11] = 0xa4 ^ 0xaf;
        indexTable[12] = 0x21 ^ 0x42 ^ (0xf1 ^ 0x9e);
        indexTable[13] = 0x87 ^ 0x8a;
        indexTable[14] = 0x57 ^ 0x59;
        indexTable[15] = 123 + 8 - 65 + 82 ^ 154 + 141 - 170 + 30;
        indexTable[16] = 0x34 ^ 0x2f ^ (0xa5 ^ 0xae);
        indexTable[17] = 0xd6 ^ 0xc7;
        indexTable[18] = 0xd4 ^ 0xc6;
        indexTable[19] = 0xc ^ 0x1f;
        indexTable[20] = 0xb9 ^ 0xad;
        indexTable[21] = 0x2f ^ 0x3a;
        indexTable[22] = 0xbb ^ 0x88 ^ (0x34 ^ 0x11);
        indexTable[23] = 0x51 ^ 0x46;
        indexTable[24] = 0xbe ^ 0xb6 ^ (0x32 ^ 0x22);
        indexTable[25] = 0x8c ^ 0xa6 ^ (0x9c ^ 0xaf);
        indexTable[26] = 87 + 35 - 39 + 52 ^ 3 + 116 - 80 + 118;
        indexTable[27] = 5 ^ 0x77 ^ (0xef ^ 0x86);
        indexTable[28] = 0x87 ^ 0x9b;
        indexTable[29] = 0xec ^ 0xb0 ^ (0x7a ^ 0x3b);
        indexTable[30] = 86 + 164 - 185 + 110 ^ 33 + 142 - 133 + 135;
        indexTable[31] = 143 + 103 - 124 + 43 ^ 110 + 7 - -12 + 57;
        indexTable[32] = 0x68 ^ 0x32 ^ (0x14 ^ 0x6e);
        indexTable[33] = 5 ^ 0x24;
        indexTable[34] = 28 + 149 - 105 + 158 ^ 57 + 56 - -81 + 2;
        indexTable[35] = 0x53 ^ 0x1e ^ (0x69 ^ 7);
        indexTable[36] = 124 + 110 - 117 + 13 ^ 161 + 164 - 170 + 11;
        indexTable[37] = 0xe5 ^ 0xc0;
        indexTable[38] = 115 + 173 - 132 + 75 ^ 75 + 173 - 124 + 69;
        indexTable[39] = 0xd ^ 0x2a;
        indexTable[40] = 0x68 ^ 4 ^ (0x51 ^ 0x15);
        indexTable[41] = 0x14 ^ 0x3d;
        indexTable[42] = 0x4e ^ 0x64;
        indexTable[43] = 0x44 ^ 0x6f;
        indexTable[44] = 87 + 101 - 161 + 140 ^ 41 + 65 - 67 + 100;
        indexTable[45] = 0xbd ^ 0x87;
        indexTable[46] = 0x1a ^ 0x25 ^ (0x7e ^ 0x7a);
        indexTable[47] = 0x71 ^ 7 ^ (0xa1 ^ 0x92);
        indexTable[48] = 0x70 ^ 0x5d;
        indexTable[49] = 0x72 ^ 0x3f ^ (0xcc ^ 0xaf);
        indexTable[50] = 0x23 ^ 0xc;
        indexTable[51] = 0x1b ^ 0x2b;
        indexTable[52] = 0x22 ^ 0x13;
        indexTable[53] = 0x4b ^ 0xd ^ (0x3c ^ 0x48);
        indexTable[54] = 0 + 18 - -48 + 66 ^ 45 + 115 - 93 + 116;
        indexTable[55] = 0x1f ^ 0x66 ^ (0xfc ^ 0xb1);
        indexTable[56] = 0x9b ^ 0xae;
        indexTable[57] = 0x40 ^ 0x76;
        indexTable[58] = 0xbd ^ 0x8a;
        indexTable[59] = 0x3d ^ 5;
        indexTable[60] = 0x17 ^ 0x2e;
        indexTable[61] = 0x7b ^ 0x48 ^ (0xb1 ^ 0xbe);
        indexTable[62] = 0xd9 ^ 0xc0 ^ (2 ^ 0x26);
        indexTable[63] = 0x75 ^ 0x4b;
        indexTable[64] = 92 + 25 - 1 + 47 ^ 140 + 63 - 186 + 139;
        indexTable[65] = 0x8f ^ 0xa2 ^ (0xf9 ^ 0x94);
        indexTable[66] = 0x58 ^ 0x19;
        indexTable[67] = 0xb ^ 0x49;
        indexTable[68] = 0x7c ^ 0x47 ^ (0xec ^ 0x94);
        indexTable[69] = 51 + 24 - 19 + 155 ^ 89 + 98 - 41 + 5;
        indexTable[70] = 3 + 7 - -71 + 52 ^ 148 + 192 - 223 + 78;
        indexTable[71] = 0x3f ^ 0x78;
        indexTable[72] = 0xa4 ^ 0x99 ^ (0x4c ^ 0x39);
        indexTable[73] = 0xc6 ^ 0x8f;
        indexTable[74] = 0x7b ^ 0x31;
        indexTable[75] = 0xe ^ 4 ^ (0x1a ^ 0x5b);
        indexTable[76] = 0x4f ^ 3;
        indexTable[77] = 0x51 ^ 0x62 ^ (0x12 ^ 0x6c);
        indexTable[78] = 0xf6 ^ 0xb8;
        indexTable[79] = 0x6d ^ 0x22;
        indexTable[80] = 1 + 192 - 47 + 53 ^ 13 + 41 - -91 + 6;
        indexTable[81] = 0x46 ^ 0x17;
        indexTable[82] = 130 + 102 - 165 + 157 ^ 14 + 175 - 75 + 64;
        indexTable[83] = 0x14 ^ 0x4f ^ (0xf ^ 7);
        indexTable[84] = 0x11 ^ 0x45;
        indexTable[85] = 0xcb ^ 0x90 ^ (0x18 ^ 0x16);
        indexTable[86] = 0x38 ^ 0x6e;
        indexTable[87] = 112 + 0 - 10 + 139 ^ 20 + 103 - 72 + 115;
        indexTable[88] = 0x7b ^ 0x23;
        indexTable[89] = 0x11 ^ 0x41 ^ (0x43 ^ 0x4a);
        indexTable[90] = 0x17 ^ 0x7b ^ (0xa7 ^ 0x91);
        indexTable[91] = 0xf6 ^ 0x92 ^ (0x5c ^ 0x63);
        indexTable[92] = 0x3c ^ 0x60;
        indexTable[93] = 2 ^ 0x5e ^ " ".length();
        indexTable[94] = 0x21 ^ 0x6d ^ (0x12 ^ 0);
        indexTable[95] = 4 ^ 0x64 ^ (0x44 ^ 0x7b);
        indexTable[96] = 0x1f ^ 0x62 ^ (0xdc ^ 0xc1);
        indexTable[97] = 0x9f ^ 0xb8 ^ (0x66 ^ 0x20);
        indexTable[98] = 0x4e ^ 0x2c;
        indexTable[99] = 111 + 129 - 97 + 85 ^ 90 + 8 - 59 + 96;
        indexTable[100] = 0x69 ^ 0xd;
        indexTable[101] = 140 + 229 - 289 + 161 ^ 146 + 24 - 83 + 61;
        indexTable[102] = 0x73 ^ 0x6f ^ (7 ^ 0x7d);
        indexTable[103] = 0xd ^ 0x6a;
        indexTable[104] = 210 + 6 - 76 + 83 ^ 24 + 39 - 12 + 132;
        indexTable[105] = 0x6b ^ 2;
        indexTable[106] = 0xfd ^ 0x97;
        indexTable[107] = 0x3c ^ 0x7f ^ (0x72 ^ 0x5a);
        indexTable[108] = 0x14 ^ 0x78;
        indexTable[109] = 0xd5 ^ 0xb8 ^ (0xab ^ 0x88) & ~(0x3e ^ 0x1d);
        indexTable[110] = 0xd2 ^ 0xbc;
        indexTable[111] = 0x29 ^ 0x46;
        indexTable[112] = 0x3a ^ 0x4a;
        indexTable[113] = 8 + 28 - -49 + 113 ^ 131 + 63 - 173 + 162;
        indexTable[114] = 145 + 94 - 118 + 76 ^ 126 + 68 - 20 + 9;
        indexTable[115] = 0x2d ^ 0x5e;
        indexTable[116] = 0x17 ^ 0x63;
        indexTable[117] = 0x3c ^ 0x6c ^ (0x3a ^ 0x1f);
        indexTable[118] = 0x69 ^ 0x1f;
        indexTable[119] = 0xe8 ^ 0x9f;
        indexTable[120] = 0xc0 ^ 0xb8;
        indexTable[121] = 0x76 ^ 8 ^ (0xaf ^ 0xa8);
        indexTable[122] = 0x35 ^ 0x6c ^ (0x63 ^ 0x40);
        indexTable[123] = 0x41 ^ 0x7f ^ (0x85 ^ 0xc0);
        indexTable[124] = 0xd2 ^ 0xae;
        indexTable[125] = 0xed ^ 0x90;
        indexTable[126] = 101 + 26 - -83 + 7 ^ 144 + 25 - 101 + 99;
        indexTable[127] = 122 + 44 - 105 + 66;
        indexTable[128] = 102 + 123 - 119 + 22;
        indexTable[129] = 102 + 70 - 170 + 127;
        indexTable[130] = 56 + 21 - 26 + 79;
        indexTable[131] = (0x61 ^ 0x35) + (0x38 ^ 0x56) - (7 ^ 0x61) + (0x10 ^ 0x37);
        indexTable[132] = (0xcf ^ 0xc6) + (0x7e ^ 0xa) - (3 ^ 5) + (0xb5 ^ 0xb8);
        indexTable[133] = (0x1c ^ 0x31) + (0x90 ^ 0xa5) - (0xa1 ^ 0xb5) + (0x5a ^ 0x6d);
        indexTable[134] = (0x60 ^ 8) + (0xf3 ^ 0xc7) - (85 + 84 - 143 + 128) + (126 + 119 - 178 + 65);
        indexTable[135] = (0x89 ^ 0x8e) + (0x95 ^ 0x9d) - -(0x7e ^ 0xc) + (0xa9 ^ 0xaf);
        indexTable[136] = 61 + 121 - 124 + 78;
        indexTable[137] = 97 + 67 - 152 + 125;
        indexTable[138] = (0xa9 ^ 0x83) + (0xcc ^ 0x85) - (0xd0 ^ 0xc0) + (0xbc ^ 0x9b);
        indexTable[139] = 104 + 9 - 26 + 52;
        indexTable[140] = (0xb8 ^ 0x8d) + (0xb ^ 0x41) - (0x73 ^ 0x5b) + (0x1c ^ 0x29);
        indexTable[141] = 11 + 34 - 33 + 129;
        indexTable[142] = 141 + 123 - 184 + 62;
        indexTable[143] = (0 ^ 0x70) + (0x79 ^ 8) - (135 + 2 - 86 + 105) + (0x1a ^ 0x50);
        indexTable[144] = (0x5f ^ 0x2b) + (0x3e ^ 0x3a) - (0xe2 ^ 0xb1) + (0x52 ^ 0x39);
        indexTable[145] = 111 + 136 - 230 + 128;
        indexTable[146] = (6 ^ 0x4a) + (0x4c ^ 0x76) - (0x31 ^ 0x23) + (0x9c ^ 0xb1);
        indexTable[147] = (0x2b ^ 0x4a) + (0x3b ^ 0x16) - (0x8a ^ 0xad) + (117 + 110 - 136 + 51);
        // Masks and AND-NOT forms such as ~0x600 & 0x779 clear chosen bits instead of adding or
        // XORing.
        indexTable[148] = ~0x600 & 0x779;
        indexTable[149] = 98 + 19 - -102 + 7;
        // Some entries are negative on purpose; they enter the intConstants formulas as
        // subtrahends or as XOR operands.
        indexTable[150] = -(0xb1 ^ 0xc1 ^ (0xff ^ 0xb9));
        indexTable[151] = (0x56 ^ 0x74) + (103 + 128 - 194 + 92) - (0xdd ^ 0x84) + (0xa ^ 0x42);
        indexTable[152] = (0x61 ^ 0x6e) + (0x4e ^ 1) - (0x7f ^ 0x75) + (0xa1 ^ 0x9e);
        indexTable[153] = (0x10 ^ 0x27) + (0x61 ^ 0x27) - (0xc ^ 0x67) + (31 + 83 - -13 + 3);
        indexTable[154] = 140 + 97 - 175 + 87;
        indexTable[155] = -(0xce ^ 0xc2);
        indexTable[156] = 38 + 107 - 88 + 72 + (112 + 28 - 22 + 54) - (120 + 81 - 144 + 128) + (0x73 ^ 0x48);
        indexTable[157] = 56 + 143 - 64 + 15;
        indexTable[158] = (0x1c ^ 0x22) + (0xf2 ^ 0x85) - (0x5c ^ 0x67) + (0x39 ^ 6);
        indexTable[159] = 125 + 54 - -3 + 29;
        indexTable[160] = (0x36 ^ 0x3e) + (0x5e ^ 0x4c) - -(0xaa ^ 0x8e) + (36 + 41 - -37 + 19);
        indexTable[161] = 61 + 22 - 45 + 141;
        indexTable[162] = 94 + 37 - -22 + 1 + (108 + 56 - 94 + 67) - (2 + 128 - 114 + 117) + (0xec ^ 0xa6);
        indexTable[163] = (0xb0 ^ 0xbb) + (0xe3 ^ 0xa2) - (0xbe ^ 0xa6) + (99 + 13 - 86 + 103);
        indexTable[164] = 162 + 153 - 158 + 25;
        indexTable[165] = (0x76 ^ 0x3d) + (0x40 ^ 0x72) - (0x62 ^ 0x11) + (110 + 112 - 143 + 85);
        indexTable[166] = 141 + 55 - 34 + 10;
        indexTable[167] = (0x1a ^ 0) + (0x59 ^ 0x18) - (0x84 ^ 0xbc) + (0x2b ^ 0x52);
        indexTable[168] = -(0x5b ^ 0x26 ^ (5 ^ 0x75));
        indexTable[169] = 96 + 33 - 15 + 29 + (21 + 127 - 36 + 67) - (0xfe ^ 0xa8) + (0xb0 ^ 0xbd);
        indexTable[170] = 134 + 145 - 146 + 26;
        indexTable[171] = 84 + 153 - 199 + 125;
        indexTable[172] = 70 + 189 - 211 + 143;
        indexTable[173] = 137 + 44 - 80 + 61;
        indexTable[174] = 154 + 40 - 112 + 106;
        indexTable[175] = 0 + 24 - -35 + 106;
        // -" ".length() is -1, which has every bit set; it is used as an XOR operand in
        // intConstants entry 35.
        indexTable[176] = -" ".length();
        indexTable[177] = (0x66 ^ 0x14) + (0xb4 ^ 0x8b) - (0x27 ^ 0x56) + (0x77 ^ 0x1a);
        indexTable[178] = (0x5a ^ 0x6b) + (87 + 29 - 21 + 59) - (88 + 60 - 132 + 121) + (42 + 75 - -3 + 21);
        indexTable[179] = 93 + 9 - 29 + 148;
        indexTable[180] = 82 + 94 - 138 + 114;
        indexTable[181] = (0x92 ^ 0xa5) + (0x3e ^ 0x45) - (7 ^ 0x76) + (103 + 118 - 139 + 46);
        indexTable[182] = 20 + 81 - -49 + 26;
        indexTable[183] = (0x9e ^ 0xb6) + (0x6b ^ 0x33) - (0x6a ^ 0x3c) + (89 + 49 - 37 + 28);
        indexTable[184] = (0xd5 ^ 0x8d) + (0x24 ^ 0x43) - (83 + 155 - 122 + 53) + (44 + 91 - 27 + 24);
        indexTable[185] = -(0x22 ^ 0x67);
        indexTable[186] = (0x1b ^ 0x7c) + (0x66 ^ 0x5f) - "   ".length() + (0xbc ^ 0x9c);
        indexTable[187] = (0x77 ^ 0x57) + (0x68 ^ 0x2d) - -(0x3e ^ 0xa) + (0xa2 ^ 0xc3);
        indexTable[188] = (0xa5 ^ 0xc5) + (101 + 107 - 100 + 19) - (0xcd ^ 0x84) + (0x89 ^ 0xc4);
        indexTable[189] = (0x1a ^ 0x6c) + (0xea ^ 0x90) - (0x62 ^ 0x29) + (0x28 ^ 0x3a);
        indexTable[190] = 21 + 173 - 101 + 105;
        indexTable[191] = 113 + 170 - 133 + 104;
        indexTable[192] = (0x91 ^ 0xba) + (0x3f ^ 0x34) - (0x97 ^ 0x81) + (73 + 35 - -56 + 3);
        indexTable[193] = 1 + 176 - 174 + 184;
        indexTable[194] = (0xec ^ 0xa0) + (0x9c ^ 0xc0) - (0x4c ^ 0x6f) + (0x26 ^ 5);
        indexTable[195] = 69 + 27 - 17 + 87;
        indexTable[196] = 101 + 68 - 85 + 124;
        indexTable[197] = 87 + 10 - 28 + 123;
        indexTable[198] = 141 + 105 - 153 + 91;
        // Another AND-NOT mask; Java's ~ binds tighter than &, so the complement applies only to
        // the first literal.
        indexTable[199] = ~0x1200 & 0x133f;
        indexTable[200] = (0xaa ^ 0xbb) + (0xbc ^ 0xc2) - (0x76 ^ 0x66) + (0x4f ^ 0x57);
        indexTable[201] = (0x1d ^ 0x19) + (0xb ^ 0x4b) - (0x92 ^ 0xb2) + (0xe5 ^ 0x90);
        indexTable[202] = 119 + 145 - 136 + 27;
        indexTable[203] = 52 + 25 - -63 + 17;
        indexTable[204] = 101 + 113 - 156 + 100;
        indexTable[205] = 108 + 68 - 30 + 14;
        indexTable[206] = (0x24 ^ 0x4a) + (12 + 71 - -41 + 14) - (109 + 14 - 108 + 215) + (22 + 94 - 41 + 71);
        indexTable[207] = 153 + 26 - 88 + 76;
        indexTable[208] = 161 + 39 - 133 + 167;
        indexTable[209] = -(~0x4122 & 0x7f6b) & (~0x4080 & 0x7fdf);
        indexTable[210] = -(0x28 ^ 0x64);
        indexTable[211] = (0xf4 ^ 0xb8) + (18 + 148 - 130 + 131) - (92 + 165 - 217 + 164) + (4 + 5 - -55 + 66);
        indexTable[212] = 21 + 14 - -16 + 119;
    }

    private static void initEncryptedStrings() {
        // The array length comes from indexTable[166]; slots are filled out of order by indexTable
        // positions, and any slot not assigned here stays null.
        encryptedStrings = new String[indexTable[166]];
        // Each slot is produced by one of the three helpers decryptDes, decodeXorKeyed or
        // decryptCipher; none of these depend on intConstants, so this step can run before
        // initIntValues.
        encryptedStrings[indexTable[0]] = decryptDes("", "");
        encryptedStrings[indexTable[1]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[2]] = decryptCipher("", "");
        encryptedStrings[indexTable[3]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[4]] = decryptCipher("", "");
        encryptedStrings[indexTable[5]] = decryptCipher("", "");
        encryptedStrings[indexTable[6]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[7]] = decryptDes("", "");
        encryptedStrings[indexTable[8]] = decryptCipher("", "");
        encryptedStrings[indexTable[9]] = decryptDes("", "");
        encryptedStrings[indexTable[10]] = decryptCipher("", "");
        encryptedStrings[indexTable[11]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[12]] = decryptDes("", "");
        encryptedStrings[indexTable[13]] = decryptDes("", "");
        encryptedStrings[indexTable[14]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[15]] = decryptDes("", "");
        encryptedStrings[indexTable[16]] = decryptDes("", "");
        encryptedStrings[indexTable[17]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[18]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[19]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[20]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[21]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[22]] = decryptCipher("", "");
        encryptedStrings[indexTable[23]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[24]] = decryptDes("", "");
        encryptedStrings[indexTable[25]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[26]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[27]] = decryptDes("", "");
        encryptedStrings[indexTable[28]] = decryptCipher("", "");
        encryptedStrings[indexTable[29]] = decryptCipher("", "");
        encryptedStrings[indexTable[30]] = decryptCipher("", "");
        encryptedStrings[indexTable[31]] = decryptCipher("", "");
        encryptedStrings[indexTable[32]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[33]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[34]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[35]] = decryptCipher("", "");
        encryptedStrings[indexTable[36]] = decryptDes("", "");
        encryptedStrings[indexTable[37]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[38]] = decryptDes("", "");
        encryptedStrings[indexTable[39]] = decryptDes("", "");
        encryptedStrings[indexTable[40]] = decryptCipher("", "");
        encryptedStrings[indexTable[41]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[42]] = decryptDes("", "");
        encryptedStrings[indexTable[43]] = decryptCipher("", "");
        encryptedStrings[indexTable[44]] = decryptCipher("", "");
        encryptedStrings[indexTable[48]] = decryptCipher("", "");
        encryptedStrings[indexTable[49]] = decryptDes("", "");
        encryptedStrings[indexTable[50]] = decryptCipher("", "");
        encryptedStrings[indexTable[51]] = decryptDes("", "");
        encryptedStrings[indexTable[52]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[53]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[54]] = decryptCipher("", "");
        encryptedStrings[indexTable[55]] = decryptDes("", "");
        encryptedStrings[indexTable[56]] = decryptCipher("", "");
        encryptedStrings[indexTable[57]] = decryptCipher("", "");
        encryptedStrings[indexTable[58]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[59]] = decryptDes("", "");
        encryptedStrings[indexTable[60]] = decryptCipher("", "");
        // Slots 45 and 46 are assigned after 60, and 47 further down; because lookup is by index,
        // this order does not change the resulting table.
        encryptedStrings[indexTable[45]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[46]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[61]] = decryptCipher("", "");
        encryptedStrings[indexTable[62]] = decryptCipher("", "");
        encryptedStrings[indexTable[63]] = decryptCipher("", "");
        encryptedStrings[indexTable[64]] = decryptCipher("", "");
        encryptedStrings[indexTable[65]] = decryptCipher("", "");
        encryptedStrings[indexTable[66]] = decryptDes("", "");
        encryptedStrings[indexTable[67]] = decryptCipher("", "");
        encryptedStrings[indexTable[68]] = decryptDes("", "");
        encryptedStrings[indexTable[69]] = decryptCipher("", "");
        encryptedStrings[indexTable[47]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[70]] = decryptDes("", "");
        encryptedStrings[indexTable[71]] = decryptDes("", "");
        encryptedStrings[indexTable[72]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[73]] = decryptDes("", "");
        encryptedStrings[indexTable[74]] = decryptDes("", "");
        encryptedStrings[indexTable[75]] = decryptCipher("", "");
        encryptedStrings[indexTable[76]] = decryptCipher("", "");
        encryptedStrings[indexTable[77]] = decryptCipher("", "");
        encryptedStrings[indexTable[78]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[79]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[80]] = decryptDes("", "");
        encryptedStrings[indexTable[81]] = decryptCipher("", "");
        encryptedStrings[indexTable[82]] = decryptDes("", "");
        encryptedStrings[indexTable[83]] = decryptDes("", "");
        encryptedStrings[indexTable[84]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[85]] = decryptDes("", "");
        encryptedStrings[indexTable[86]] = decryptCipher("", "");
        encryptedStrings[indexTable[87]] = decryptCipher("", "");
        encryptedStrings[indexTable[88]] = decryptCipher("", "");
        encryptedStrings[indexTable[89]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[90]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[91]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[92]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[93]] = decryptCipher("", "");
        encryptedStrings[indexTable[94]] = decryptCipher("", "");
        encryptedStrings[indexTable[95]] = decryptDes("", "");
        encryptedStrings[indexTable[96]] = decryptCipher("", "");
        encryptedStrings[indexTable[97]] = decryptDes("", "");
        encryptedStrings[indexTable[98]] = decryptDes("", "");
        encryptedStrings[indexTable[99]] = decryptCipher("", "");
        encryptedStrings[indexTable[100]] = decryptCipher("", "");
        encryptedStrings[indexTable[101]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[102]] = decryptCipher("", "");
        encryptedStrings[indexTable[103]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[104]] = decryptDes("", "");
        encryptedStrings[indexTable[105]] = decryptDes("", "");
        encryptedStrings[indexTable[106]] = decryptDes("", "");
        encryptedStrings[indexTable[107]] = decryptDes("", "");
        encryptedStrings[indexTable[108]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[109]] = decryptDes("", "");
        encryptedStrings[indexTable[110]] = decryptDes("", "");
        encryptedStrings[indexTable[111]] = decryptDes("", "");
        encryptedStrings[indexTable[112]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[113]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[114]] = decryptCipher("", "");
        encryptedStrings[indexTable[115]] = decryptDes("", "");
        encryptedStrings[indexTable[116]] = decryptCipher("", "");
        encryptedStrings[indexTable[117]] = decryptCipher("", "");
        encryptedStrings[indexTable[118]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[119]] = decryptDes("", "");
        encryptedStrings[indexTable[120]] = decryptCipher("", "");
        encryptedStrings[indexTable[121]] = decryptDes("", "");
        encryptedStrings[indexTable[122]] = decryptCipher("", "");
        encryptedStrings[indexTable[123]] = decryptCipher("", "");
        encryptedStrings[indexTable[124]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[125]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[126]] = decryptCipher("", "");
        encryptedStrings[indexTable[127]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[128]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[129]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[130]] = decryptDes("", "");
        encryptedStrings[indexTable[131]] = decryptDes("", "");
        encryptedStrings[indexTable[132]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[133]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[134]] = decryptCipher("", "");
        encryptedStrings[indexTable[135]] = decryptDes("", "");
        encryptedStrings[indexTable[136]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[137]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[138]] = decryptCipher("", "");
        encryptedStrings[indexTable[139]] = decryptDes("", "");
        encryptedStrings[indexTable[140]] = decryptDes("", "");
        encryptedStrings[indexTable[141]] = decryptCipher("", "");
        encryptedStrings[indexTable[142]] = decryptDes("", "");
        encryptedStrings[indexTable[143]] = decryptCipher("", "");
        encryptedStrings[indexTable[144]] = decryptCipher("", "");
        encryptedStrings[indexTable[145]] = decryptDes("", "");
        encryptedStrings[indexTable[151]] = decryptDes("", "");
        encryptedStrings[indexTable[152]] = decryptDes("", "");
        encryptedStrings[indexTable[153]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[154]] = decryptCipher("", "");
        encryptedStrings[indexTable[157]] = decodeXorKeyed("", "");
        // The slots at indexTable 200 to 205 and 170, 180 hold the names that decryptAes and
        // decryptAesPadded pass to MessageDigest, SecretKeySpec and Cipher, so they must be filled
        // before initDecodedStrings calls those helpers.
        encryptedStrings[indexTable[200]] = decryptDes("", "");
        encryptedStrings[indexTable[180]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[201]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[184]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[202]] = decryptCipher("", "");
        encryptedStrings[indexTable[167]] = decryptCipher("", "");
        encryptedStrings[indexTable[203]] = decryptCipher("", "");
        encryptedStrings[indexTable[204]] = decryptCipher("", "");
        encryptedStrings[indexTable[170]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[205]] = decryptDes("", "");
        encryptedStrings[indexTable[146]] = decryptCipher("", "");
        encryptedStrings[indexTable[173]] = decryptDes("", "");
        encryptedStrings[indexTable[171]] = decryptCipher("", "");
        encryptedStrings[indexTable[206]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[175]] = decryptCipher("", "");
        encryptedStrings[indexTable[195]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[207]] = decryptCipher("", "");
        encryptedStrings[indexTable[194]] = decryptDes("", "");
        encryptedStrings[indexTable[211]] = decodeXorKeyed("", "");
        encryptedStrings[indexTable[212]] = decryptDes("", "");
        encryptedStrings[indexTable[183]] = decryptDes("", "");
    }

    private static void initIntValues() {
        // The array length comes from indexTable[70]; every entry here is computed from indexTable
        // values, and some also use lengths of encryptedStrings entries.
        intConstants = new int[indexTable[70]];
        // This entry is the start offset read by decodeXorBase64; because it uses an
        // encryptedStrings length, this method must run after initEncryptedStrings.
        intConstants[indexTable[0]] = (indexTable[5] ^ indexTable[115] ^ (indexTable[16] ^ indexTable[5]))
                & (indexTable[146] + indexTable[147] - indexTable[148] + indexTable[149]
                ^ indexTable[40] + indexTable[9] - indexTable[150] + indexTable[56]
                ^ -encryptedStrings[indexTable[151]].length());
        // Entries 1 to 3 are simply the lengths of the strings at indexTable 152, 153 and 154.
        intConstants[indexTable[1]] = encryptedStrings[indexTable[152]].length();
        intConstants[indexTable[2]] = encryptedStrings[indexTable[153]].length();
        intConstants[indexTable[3]] = encryptedStrings[indexTable[154]].length();
        // In expressions like this, + and - bind tighter than ^, so each side is summed first and
        // the two sums are XORed.
        intConstants[indexTable[4]] = indexTable[85] + indexTable[12] - indexTable[155] + indexTable[48]
                ^ indexTable[102] + indexTable[132] - indexTable[156] + indexTable[99];
        intConstants[indexTable[5]] = indexTable[134] ^ indexTable[131];
        intConstants[indexTable[6]] = indexTable[75] + indexTable[60] - indexTable[81] + indexTable[97]
                ^ indexTable[32] + indexTable[85] - indexTable[60] + indexTable[86];
        intConstants[indexTable[7]] = indexTable[85] ^ indexTable[81] ^ encryptedStrings[indexTable[157]].length();
        // This entry is the key length that decryptAesPadded passes to Arrays.copyOf.
        intConstants[indexTable[8]] = indexTable[37] ^ indexTable[48];
        intConstants[indexTable[9]] = indexTable[40] ^ indexTable[102] ^ (indexTable[38] ^ indexTable[97]);
        intConstants[indexTable[10]] = indexTable[88] ^ indexTable[82];
        intConstants[indexTable[11]] = indexTable[78] ^ indexTable[63] ^ (indexTable[4] ^ indexTable[127]);
        intConstants[indexTable[12]] = indexTable[74] ^ indexTable[70];
        intConstants[indexTable[13]] = indexTable[68] ^ indexTable[31] ^ (indexTable[95] ^ indexTable[14]);
        intConstants[indexTable[14]] = indexTable[147] ^ indexTable[158] ^ (indexTable[159] ^ indexTable[145]);
        intConstants[indexTable[15]] = indexTable[160] ^ indexTable[133] ^ (indexTable[22] ^ indexTable[95]);
        intConstants[indexTable[16]] = indexTable[0] ^ indexTable[16];
        intConstants[indexTable[17]] = indexTable[62] ^ indexTable[123] ^ (indexTable[119] ^ indexTable[32]);
        intConstants[indexTable[18]] = indexTable[151] + indexTable[117] - indexTable[64] + indexTable[13]
                ^ indexTable[161] + indexTable[71] - indexTable[162] + indexTable[163];
        intConstants[indexTable[19]] = indexTable[164] ^ indexTable[165] ^ (indexTable[10] ^ indexTable[1]);
        intConstants[indexTable[20]] = indexTable[107] ^ indexTable[83] ^ (indexTable[1] ^ indexTable[48]);
        intConstants[indexTable[21]] = indexTable[166] ^ indexTable[158];
        intConstants[indexTable[22]] = indexTable[126] ^ indexTable[104];
        intConstants[indexTable[23]] = indexTable[117] ^ indexTable[47] ^ (indexTable[64] ^ indexTable[24]);
        intConstants[indexTable[24]] = indexTable[109] + indexTable[57] - indexTable[167] + indexTable[139]
                ^ indexTable[43] + indexTable[19] - indexTable[168] + indexTable[64];
        intConstants[indexTable[25]] = indexTable[121] ^ indexTable[96];
        intConstants[indexTable[26]] = indexTable[6] ^ indexTable[12] ^ (indexTable[18] ^ indexTable[2]);
        intConstants[indexTable[27]] = indexTable[169] ^ indexTable[170] ^ (indexTable[18] ^ indexTable[111]);
        intConstants[indexTable[28]] = indexTable[171] + indexTable[41] - indexTable[127] + indexTable[144]
                ^ indexTable[40] + indexTable[172] - indexTable[101] + indexTable[64];
        intConstants[indexTable[29]] = indexTable[23] ^ indexTable[10];
        intConstants[indexTable[30]] = indexTable[173] ^ indexTable[174];
        intConstants[indexTable[31]] = indexTable[91] ^ indexTable[69];
        intConstants[indexTable[32]] = indexTable[144] + indexTable[175] - indexTable[140] + indexTable[10]
                ^ indexTable[56] + indexTable[18] - indexTable[52] + indexTable[125];
        intConstants[indexTable[33]] = indexTable[82] ^ indexTable[115];
        intConstants[indexTable[34]] = indexTable[2] ^ indexTable[106] ^ (indexTable[4] ^ indexTable[78]);
        // & binds tighter than the outer ^, so the masked pair is computed first and then XORed
        // with the second pair.
        intConstants[indexTable[35]] = (indexTable[19] ^ indexTable[53])
                & (indexTable[19] ^ indexTable[53] ^ indexTable[176]) ^ (indexTable[60] ^ indexTable[26]);
        intConstants[indexTable[36]] = indexTable[3] + indexTable[60] - indexTable[48] + indexTable[177]
                ^ indexTable[13] + indexTable[124] - indexTable[106] + indexTable[121];
        intConstants[indexTable[37]] = indexTable[121] ^ indexTable[92];
        intConstants[indexTable[38]] = indexTable[110] + indexTable[62] - indexTable[75] + indexTable[39]
                ^ indexTable[143] + indexTable[140] - indexTable[178] + indexTable[85];
        intConstants[indexTable[39]] = indexTable[179] ^ indexTable[180] ^ (indexTable[58] ^ indexTable[85]);
        intConstants[indexTable[40]] = indexTable[123] + indexTable[89] - indexTable[115] + indexTable[36]
                ^ indexTable[77] + indexTable[136] - indexTable[129] + indexTable[89];
        intConstants[indexTable[41]] = indexTable[162] ^ indexTable[181];
        intConstants[indexTable[42]] = indexTable[20] + indexTable[118] - indexTable[132] + indexTable[135]
                ^ indexTable[153] + indexTable[76] - indexTable[141] + indexTable[84];
        intConstants[indexTable[43]] = indexTable[120] ^ indexTable[83];
        intConstants[indexTable[44]] = indexTable[135] ^ indexTable[182] ^ (indexTable[63] ^ indexTable[37]);
        intConstants[indexTable[48]] = indexTable[158] ^ indexTable[183] ^ (indexTable[137] ^ indexTable[164]);
        intConstants[indexTable[49]] = indexTable[6] ^ indexTable[106] ^ (indexTable[68] ^ indexTable[1]);
        intConstants[indexTable[50]] = indexTable[67] + indexTable[13] - indexTable[66] + indexTable[117]
                ^ indexTable[5] + indexTable[184] - indexTable[56] + indexTable[67];
        intConstants[indexTable[51]] = indexTable[8] + indexTable[44] - indexTable[185] + indexTable[59]
                ^ indexTable[54] + indexTable[32] - indexTable[8] + indexTable[57];
        intConstants[indexTable[52]] = indexTable[140] ^ indexTable[186];
        intConstants[indexTable[53]] = indexTable[187] ^ indexTable[167] ^ (indexTable[188] ^ indexTable[189]);
        intConstants[indexTable[54]] = indexTable[190] ^ indexTable[131] ^ (indexTable[169] ^ indexTable[143]);
        intConstants[indexTable[55]] = indexTable[81] ^ indexTable[101];
        intConstants[indexTable[56]] = indexTable[14] ^ indexTable[99] ^ (indexTable[11] ^ indexTable[83]);
        intConstants[indexTable[57]] = indexTable[131] + indexTable[37] - indexTable[127] + indexTable[121]
                ^ indexTable[109] + indexTable[17] - indexTable[52] + indexTable[71];
        intConstants[indexTable[58]] = indexTable[189] ^ indexTable[128];
        intConstants[indexTable[59]] = indexTable[51] ^ indexTable[35] ^ (indexTable[52] ^ indexTable[26]);
        intConstants[indexTable[60]] = indexTable[191] ^ indexTable[192];
        intConstants[indexTable[45]] = indexTable[193] ^ indexTable[129];
        intConstants[indexTable[46]] = indexTable[6] ^ indexTable[96] ^ (indexTable[147] ^ indexTable[194]);
        intConstants[indexTable[61]] = indexTable[73] ^ indexTable[121] ^ (indexTable[132] ^ indexTable[136]);
        intConstants[indexTable[62]] = indexTable[69] ^ indexTable[24] ^ (indexTable[52] ^ indexTable[80]);
        intConstants[indexTable[63]] = indexTable[106] ^ indexTable[28] ^ (indexTable[137] ^ indexTable[181]);
        intConstants[indexTable[64]] = indexTable[182] + indexTable[35] - indexTable[195] + indexTable[139]
                ^ indexTable[40] + indexTable[124] - indexTable[98] + indexTable[47];
        intConstants[indexTable[65]] = indexTable[196] ^ indexTable[144];
        intConstants[indexTable[66]] = indexTable[149] ^ indexTable[171];
        intConstants[indexTable[67]] = indexTable[130] ^ indexTable[197];
        intConstants[indexTable[68]] = indexTable[156] + indexTable[198] - indexTable[199] + indexTable[180]
                ^ indexTable[112] + indexTable[102] - indexTable[154] + indexTable[67];
        intConstants[indexTable[69]] = indexTable[196] ^ indexTable[153];
        // Computed last and used as the length of decodedStrings, so it has to exist before
        // initDecodedStrings allocates that array.
        intConstants[indexTable[47]] = indexTable[1] ^ indexTable[69];
    }

    private static void initDecodedStrings() {
        // Each slot receives the result of decoding one encryptedStrings entry (data) with the
        // next one (key); a null result from a failed decryption is stored unchanged and would
        // surface where the instance methods read it.
        decodedStrings = new String[intConstants[indexTable[47]]];
        // decodeXorBase64 needs intConstants for its start offset, and the AES helpers need both
        // the name entries and the mode; this is why this method runs after initIntValues.
        decodedStrings[intConstants[indexTable[0]]] = decodeXorBase64(encryptedStrings[indexTable[4]], encryptedStrings[indexTable[5]]);
        decodedStrings[intConstants[indexTable[1]]] = decryptAes(encryptedStrings[indexTable[6]], encryptedStrings[indexTable[7]]);
        decodedStrings[intConstants[indexTable[2]]] = decryptAes(encryptedStrings[indexTable[8]], encryptedStrings[indexTable[9]]);
        decodedStrings[intConstants[indexTable[3]]] = decryptAesPadded(encryptedStrings[indexTable[10]], encryptedStrings[indexTable[11]]);
        decodedStrings[intConstants[indexTable[4]]] = decryptAesPadded(encryptedStrings[indexTable[12]], encryptedStrings[indexTable[13]]);
        decodedStrings[intConstants[indexTable[5]]] = decryptAes(encryptedStrings[indexTable[14]], encryptedStrings[indexTable[15]]);
        decodedStrings[intConstants[indexTable[6]]] = decodeXorBase64(encryptedStrings[indexTable[16]], encryptedStrings[indexTable[17]]);
        decodedStrings[intConstants[indexTable[7]]] = decryptAesPadded(encryptedStrings[indexTable[18]], encryptedStrings[indexTable[19]]);
        decodedStrings[intConstants[indexTable[8]]] = decryptAesPadded(encryptedStrings[indexTable[20]], encryptedStrings[indexTable[21]]);
        decodedStrings[intConstants[indexTable[9]]] = decryptAes(encryptedStrings[indexTable[22]], encryptedStrings[indexTable[23]]);
        decodedStrings[intConstants[indexTable[10]]] = decryptAes(encryptedStrings[indexTable[24]], encryptedStrings[indexTable[25]]);
        decodedStrings[intConstants[indexTable[11]]] = decodeXorBase64(encryptedStrings[indexTable[26]], encryptedStrings[indexTable[27]]);
        decodedStrings[intConstants[indexTable[12]]] = decryptAes(encryptedStrings[indexTable[28]], encryptedStrings[indexTable[29]]);
        decodedStrings[intConstants[indexTable[13]]] = decryptAes(encryptedStrings[indexTable[30]], encryptedStrings[indexTable[31]]);
        decodedStrings[intConstants[indexTable[14]]] = decryptAesPadded(encryptedStrings[indexTable[32]], encryptedStrings[indexTable[33]]);
        decodedStrings[intConstants[indexTable[15]]] = decryptAes(encryptedStrings[indexTable[34]], encryptedStrings[indexTable[35]]);
        decodedStrings[intConstants[indexTable[16]]] = decryptAesPadded(encryptedStrings[indexTable[36]], encryptedStrings[indexTable[37]]);
        decodedStrings[intConstants[indexTable[17]]] = decryptAes(encryptedStrings[indexTable[38]], encryptedStrings[indexTable[39]]);
        decodedStrings[intConstants[indexTable[18]]] = decryptAes(encryptedStrings[indexTable[40]], encryptedStrings[indexTable[41]]);
        decodedStrings[intConstants[indexTable[19]]] = decodeXorBase64(encryptedStrings[indexTable[42]], encryptedStrings[indexTable[43]]);
        decodedStrings[intConstants[indexTable[20]]] = decryptAes(encryptedStrings[indexTable[44]], encryptedStrings[indexTable[48]]);
        decodedStrings[intConstants[indexTable[21]]] = decodeXorBase64(encryptedStrings[indexTable[49]], encryptedStrings[indexTable[50]]);
        decodedStrings[intConstants[indexTable[22]]] = decryptAes(encryptedStrings[indexTable[51]], encryptedStrings[indexTable[52]]);
        decodedStrings[intConstants[indexTable[23]]] = decryptAes(encryptedStrings[indexTable[53]], encryptedStrings[indexTable[54]]);
        decodedStrings[intConstants[indexTable[24]]] = decryptAes(encryptedStrings[indexTable[55]], encryptedStrings[indexTable[56]]);
        decodedStrings[intConstants[indexTable[25]]] = decodeXorBase64(encryptedStrings[indexTable[57]], encryptedStrings[indexTable[58]]);
        decodedStrings[intConstants[indexTable[26]]] = decryptAesPadded(encryptedStrings[indexTable[59]], encryptedStrings[indexTable[60]]);
        // Slot 27 uses the entries at indexTable 45 and 46 even though those were filled out of
        // order; only the values matter here.
        decodedStrings[intConstants[indexTable[27]]] = decodeXorBase64(encryptedStrings[indexTable[45]], encryptedStrings[indexTable[46]]);
        decodedStrings[intConstants[indexTable[28]]] = decryptAes(encryptedStrings[indexTable[61]], encryptedStrings[indexTable[62]]);
        decodedStrings[intConstants[indexTable[29]]] = decryptAesPadded(encryptedStrings[indexTable[63]], encryptedStrings[indexTable[64]]);
        decodedStrings[intConstants[indexTable[30]]] = decryptAesPadded(encryptedStrings[indexTable[65]], encryptedStrings[indexTable[66]]);
        decodedStrings[intConstants[indexTable[31]]] = decodeXorBase64(encryptedStrings[indexTable[67]], encryptedStrings[indexTable[68]]);
        // The key for slot 32 is the entry at indexTable 47, one of the slots assigned out of
        // order in initEncryptedStrings.
        decodedStrings[intConstants[indexTable[32]]] = decodeXorBase64(encryptedStrings[indexTable[69]], encryptedStrings[indexTable[47]]);
        decodedStrings[intConstants[indexTable[33]]] = decryptAesPadded(encryptedStrings[indexTable[70]], encryptedStrings[indexTable[71]]);
        decodedStrings[intConstants[indexTable[34]]] = decryptAesPadded(encryptedStrings[indexTable[72]], encryptedStrings[indexTable[73]]);
        decodedStrings[intConstants[indexTable[35]]] = decodeXorBase64(encryptedStrings[indexTable[74]], encryptedStrings[indexTable[75]]);
        decodedStrings[intConstants[indexTable[36]]] = decryptAesPadded(encryptedStrings[indexTable[76]], encryptedStrings[indexTable[77]]);
        decodedStrings[intConstants[indexTable[37]]] = decodeXorBase64(encryptedStrings[indexTable[78]], encryptedStrings[indexTable[79]]);
        decodedStrings[intConstants[indexTable[38]]] = decryptAesPadded(encryptedStrings[indexTable[80]], encryptedStrings[indexTable[81]]);
        decodedStrings[intConstants[indexTable[39]]] = decryptAesPadded(encryptedStrings[indexTable[82]], encryptedStrings[indexTable[83]]);
        decodedStrings[intConstants[indexTable[40]]] = decodeXorBase64(encryptedStrings[indexTable[84]], encryptedStrings[indexTable[85]]);
        decodedStrings[intConstants[indexTable[41]]] = decryptAes(encryptedStrings[indexTable[86]], encryptedStrings[indexTable[87]]);
        decodedStrings[intConstants[indexTable[42]]] = decodeXorBase64(encryptedStrings[indexTable[88]], encryptedStrings[indexTable[89]]);
        decodedStrings[intConstants[indexTable[43]]] = decodeXorBase64(encryptedStrings[indexTable[90]], encryptedStrings[indexTable[91]]);
        decodedStrings[intConstants[indexTable[44]]] = decryptAesPadded(encryptedStrings[indexTable[92]], encryptedStrings[indexTable[93]]);
        decodedStrings[intConstants[indexTable[48]]] = decryptAesPadded(encryptedStrings[indexTable[94]], encryptedStrings[indexTable[95]]);
        decodedStrings[intConstants[indexTable[49]]] = decryptAes(encryptedStrings[indexTable[96]], encryptedStrings[indexTable[97]]);
        decodedStrings[intConstants[indexTable[50]]] = decryptAes(encryptedStrings[indexTable[98]], encryptedStrings[indexTable[99]]);
        decodedStrings[intConstants[indexTable[51]]] = decryptAes(encryptedStrings[indexTable[100]], encryptedStrings[indexTable[101]]);
        decodedStrings[intConstants[indexTable[52]]] = decryptAesPadded(encryptedStrings[indexTable[102]], encryptedStrings[indexTable[103]]);
        decodedStrings[intConstants[indexTable[53]]] = decodeXorBase64(encryptedStrings[indexTable[104]], encryptedStrings[indexTable[105]]);
        decodedStrings[intConstants[indexTable[54]]] = decryptAesPadded(encryptedStrings[indexTable[106]], encryptedStrings[indexTable[107]]);
        decodedStrings[intConstants[indexTable[55]]] = decodeXorBase64(encryptedStrings[indexTable[108]], encryptedStrings[indexTable[109]]);
        decodedStrings[intConstants[indexTable[56]]] = decodeXorBase64(encryptedStrings[indexTable[110]], encryptedStrings[indexTable[111]]);
        decodedStrings[intConstants[indexTable[57]]] = decryptAes(encryptedStrings[indexTable[112]], encryptedStrings[indexTable[113]]);
        decodedStrings[intConstants[indexTable[58]]] = decryptAes(encryptedStrings[indexTable[114]], encryptedStrings[indexTable[115]]);
        decodedStrings[intConstants[indexTable[59]]] = decryptAesPadded(encryptedStrings[indexTable[116]], encryptedStrings[indexTable[117]]);
        decodedStrings[intConstants[indexTable[60]]] = decryptAes(encryptedStrings[indexTable[118]], encryptedStrings[indexTable[119]]);
        decodedStrings[intConstants[indexTable[45]]] = decodeXorBase64(encryptedStrings[indexTable[120]], encryptedStrings[indexTable[121]]);
        decodedStrings[intConstants[indexTable[46]]] = decodeXorBase64(encryptedStrings[indexTable[122]], encryptedStrings[indexTable[123]]);
        decodedStrings[intConstants[indexTable[61]]] = decryptAes(encryptedStrings[indexTable[124]], encryptedStrings[indexTable[125]]);
        decodedStrings[intConstants[indexTable[62]]] = decryptAes(encryptedStrings[indexTable[126]], encryptedStrings[indexTable[127]]);
        decodedStrings[intConstants[indexTable[63]]] = decodeXorBase64(encryptedStrings[indexTable[128]], encryptedStrings[indexTable[129]]);
        decodedStrings[intConstants[indexTable[64]]] = decodeXorBase64(encryptedStrings[indexTable[130]], encryptedStrings[indexTable[131]]);
        decodedStrings[intConstants[indexTable[65]]] = decryptAes(encryptedStrings[indexTable[132]], encryptedStrings[indexTable[133]]);
        decodedStrings[intConstants[indexTable[66]]] = decryptAesPadded(encryptedStrings[indexTable[134]], encryptedStrings[indexTable[135]]);
        decodedStrings[intConstants[indexTable[67]]] = decryptAes(encryptedStrings[indexTable[136]], encryptedStrings[indexTable[137]]);
        decodedStrings[intConstants[indexTable[68]]] = decodeXorBase64(encryptedStrings[indexTable[138]], encryptedStrings[indexTable[139]]);
        decodedStrings[intConstants[indexTable[69]]] = decryptAesPadded(encryptedStrings[indexTable[140]], encryptedStrings[indexTable[141]]);
    }

    static {
        // The four steps must run in this order: indexes, then encoded strings, then integers that
        // read those strings' lengths, then decoded strings that need all three. Running the
        // constructor or any method before this block finishes would read null tables.
        initIntTable();
        initEncryptedStrings();
        initIntValues();
        initDecodedStrings();
    }
}
