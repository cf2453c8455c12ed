/*
 * Handles clicks on a wood-skin cosmetic icon in a menu and builds that icon's lore for each
 * viewer. execute checks permission first, then ownership and price, then the current selection,
 * and ends in one of four outcomes: buy and select, report already selected, select, or clear the
 * selection when the id matches no skin. After a change it refreshes the menu the player has open.
 * lore swaps two marker lines of the template for per-player status and price text from the
 * player's language config. Every literal text comes from decodedStrings, which the static block
 * fills in two stages.
 */
package com.privinex.hbedwars.custom.menus.icons.actions;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.cosmetics.woodskins.WoodSkin;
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

import lombok.AllArgsConstructor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.json.simple.JSONObject;

/**
 * Lombok generates a constructor taking plugin and woodSkin in declaration order; the static
 * arrays are not constructor parameters.
 */
@AllArgsConstructor
public class WoodSkins implements MenuActionInterface {
    // Encrypted payloads and keys; the entries at 0-2 and 6-8 hold the algorithm names of the second stage
    private static String[] encodedStrings;
    // Texts decrypted from the pairs in encodedStrings
    private static String[] decodedStrings;
    /**
     * Source of the skin, game-data, language and menu managers used on every click and lore
     * render.
     */
    private final BedWars plugin;
    /**
     * Skin id looked up in the skin manager, compared case-insensitively with the player's stored
     * selection, and returned by content and serialize.
     */
    private final String woodSkin;

    static {
        // Order matters: loadDecodedStrings reads encodedStrings entries 48 to 107, and its
        // helpers read entries 0 to 2 and 6 to 8, so the first stage must be complete before the
        // second runs.
        loadEncodedStrings();
        loadDecodedStrings();
    }

    @Override
    public boolean execute(Player player) {
        // A null skin is not an error here; it selects the final branch, which clears the player's
        // selection.
        WoodSkin skin = this.plugin.getWoodSkinManager().getWoodSkin(this.woodSkin);
        HData data = this.plugin.getGameManager().getData(player.getUniqueId());
        // Messages and the localized skin name are resolved in the player's stored language, so
        // two players can see different texts for the same click.
        Language language = this.plugin.getLanguageManager().getLanguage(data.getLanguage());
        if (skin != null) {
            // Only permission-gated skins are checked; the player passes with either the
            // prefix-plus-id permission or the second fixed permission, and fails only when both
            // are missing.
            if (skin.isPermission() && !player.hasPermission(String.valueOf(new StringBuilder().append(decodedStrings[0]).append(skin.getId())))
                    && !player.hasPermission(decodedStrings[1])) {
                // The placeholder in decodedStrings[2] is filled with the skin's localized name,
                // read from the language file under a key prefix joined with the skin id.
                language.send(player, LanguageProvider.COSMETIC_PERMISSION, new String[]{decodedStrings[2], language.getString(String.valueOf(new StringBuilder().append(decodedStrings[3]).append(skin.getId())))});
                return false;
            } else if (!skin.isFree() && !data.getWoodSkins().contains(skin.getId())) {
                // Example: 500 points against a price of 750 is refused with nothing changed; 750
                // points against 750 passes and leaves 0.
                if (data.getPoints() < skin.getPrice()) {
                    language.send(player, LanguageProvider.COSMETIC_NOT_ENOUGH_MONEY, new String[]{decodedStrings[4], language.getString(String.valueOf(new StringBuilder().append(decodedStrings[5]).append(skin.getId())))});
                    return false;
                }

                // Points are deducted and the id is recorded on the in-memory HData before any
                // message, and the purchase also selects the skin at once.
                data.setPoints(data.getPoints() - skin.getPrice());
                data.getWoodSkins().add(skin.getId());
                language.send(player, LanguageProvider.COSMETIC_PURCHASED, new String[]{decodedStrings[6], language.getString(String.valueOf(new StringBuilder().append(decodedStrings[7]).append(skin.getId())))});
                data.setWoodSkin(this.woodSkin);
                language.send(player, LanguageProvider.COSMETIC_SELECTED, new String[]{decodedStrings[8], language.getString(String.valueOf(new StringBuilder().append(decodedStrings[9]).append(skin.getId())))});
                ((HashMap<Inventory, MenuInterface>) plugin.getMenuManager().getOpened().get(player)).get(player.getOpenInventory().getTopInventory()).update(player);
                // This branch refreshes the open menu just above and returns, so the shared
                // refresh at the end of the method does not run a second time.
                return true;
            } else if (data.getWoodSkin() != null && data.getWoodSkin().equalsIgnoreCase(this.woodSkin)) {
                language.send(player, LanguageProvider.COSMETIC_ALREADY_SELECTED, new String[]{decodedStrings[10], language.getString(String.valueOf(new StringBuilder().append(decodedStrings[11]).append(skin.getId())))});
                // No state changed, so the method returns false without refreshing the menu.
                return false;
            } else {
                // Reached for free or already-owned skins that pass the permission check and are
                // not the current selection.
                data.setWoodSkin(this.woodSkin);
                language.send(player, LanguageProvider.COSMETIC_SELECTED, new String[]{decodedStrings[12], language.getString(String.valueOf(new StringBuilder().append(decodedStrings[13]).append(skin.getId())))});
            }
        } else {
            // An id that resolves to no skin acts as a "none" option: the stored selection is
            // cleared and no placeholders are sent.
            data.setWoodSkin(null);
            language.send(player, LanguageProvider.COSMETIC_UNSELECTED, new String[0]);
        }

        ((HashMap<Inventory, MenuInterface>) plugin.getMenuManager().getOpened().get(player)).get(player.getOpenInventory().getTopInventory()).update(player);
        // True is returned for both a new selection and a cleared one, after the open menu has
        // been refreshed.
        return true;
    }

    /**
     * Icon names need no per-player change, so the template line is returned as given.
     */
    @Override
    public String name(Player player, String line) {
        return line;
    }

    @Override
    public List<String> lore(Player player, List<String> lines) {
        // Data, config and skin are looked up once per call and shared by every template line
        // below.
        HData data = this.plugin.getGameManager().getData(player.getUniqueId());
        HConfiguration config = this.plugin.getLanguageManager().getLanguage(data.getLanguage()).getConfig();
        WoodSkin skin = plugin.getWoodSkinManager().getWoodSkin(this.woodSkin);
        List<String> lore = new ArrayList<>();
        // Lines are processed in order; a marker may become zero, one or several lines, so the
        // output size can differ from the input size.
        for (String line : lines) {
            // The status marker becomes at most one line; if woodSkin is neither the special id
            // below nor a known skin, the marker is dropped.
            if (line.equalsIgnoreCase(decodedStrings[14])) {
                // For this special id the status only reflects whether the player currently has no
                // selection at all.
                if (this.woodSkin.equalsIgnoreCase(decodedStrings[15])) {
                    if (data.getWoodSkin() == null) {
                        lore.add(this.plugin.text(player, config.getString(decodedStrings[16])));
                    } else {
                        lore.add(this.plugin.text(player, config.getString(decodedStrings[17])));
                    }
                } else if (skin != null) {
                    // The checks follow the same order as execute, so the status shown matches
                    // what a click would do.
                    if (skin.isPermission() && !player.hasPermission(String.valueOf(new StringBuilder().append(decodedStrings[18]).append(skin.getId()))) && !player.hasPermission(decodedStrings[19])) {
                        lore.add(this.plugin.text(player, config.getString(decodedStrings[20])));
                    } else if (!skin.isFree() && !data.getWoodSkins().contains(skin.getId())) {
                        // Not owned: the text differs only by whether the current points cover the
                        // price, using the same comparison as execute.
                        if (data.getPoints() < skin.getPrice()) {
                            lore.add(this.plugin.text(player, config.getString(decodedStrings[21])));
                        } else {
                            lore.add(this.plugin.text(player, config.getString(decodedStrings[22])));
                        }
                    } else if (data.getWoodSkin() != null && data.getWoodSkin().equalsIgnoreCase(this.woodSkin)) {
                        lore.add(this.plugin.text(player, config.getString(decodedStrings[23])));
                    } else {
                        lore.add(this.plugin.text(player, config.getString(decodedStrings[24])));
                    }
                }
            } else if (line.equalsIgnoreCase(decodedStrings[25])) {
                // The price marker is expanded only for skins that are not free and not owned;
                // otherwise it is removed from the lore.
                if (skin != null && !skin.isFree() && !data.getWoodSkins().contains(skin.getId())) {
                    config.getStringList(decodedStrings[26]).forEach(text -> {
                        // Each configured line has its price placeholder replaced by the price
                        // formatted with the plugin's shared number format before text processing.
                        lore.add(this.plugin.text(player, text.replace(decodedStrings[29], plugin.getUtil().getNumberFormat().format(skin.getPrice()))));
                    });
                }
            } else {
                // Lines that are not markers are copied unchanged.
                lore.add(line);
            }
        }

        return lore;
    }

    @Override
    public Object content() {
        // Exposes the skin id that this action was built with.
        return this.woodSkin;
    }

    @Override
    public String serialize() {
        // Produces a two-key JSON object holding the class's simple name and the skin id, matching
        // the two fields the constructor takes.
        JSONObject serialized = new JSONObject();
        serialized.put(decodedStrings[27], this.getClass().getSimpleName());
        serialized.put(decodedStrings[28], this.woodSkin);
        return serialized.toJSONString();
    }

    /**
     * First stage: fills a 108-slot array; slots 0 to 2 and 6 to 8 hold the names read by the
     * second-stage helpers, and slots 48 to 107 hold the payload and key pairs for the second
     * stage.
     */
    private static void loadEncodedStrings() {
        encodedStrings = new String[108];
        encodedStrings[0] = decryptHashed("", "");
        encodedStrings[1] = xorDecrypt("", "");
        encodedStrings[2] = xorDecrypt("", "");
        encodedStrings[6] = decryptHashed("", "");
        encodedStrings[7] = xorDecrypt("", "");
        encodedStrings[8] = xorDecrypt("", "");
        encodedStrings[48] = decryptDes("", "");
        encodedStrings[49] = xorDecrypt("", "");
        encodedStrings[50] = xorDecrypt("", "");
        encodedStrings[51] = xorDecrypt("", "");
        encodedStrings[52] = xorDecrypt("", "");
        encodedStrings[53] = decryptHashed("", "");
        encodedStrings[54] = decryptDes("", "");
        encodedStrings[55] = decryptDes("", "");
        encodedStrings[56] = decryptHashed("", "");
        encodedStrings[57] = decryptHashed("", "");
        encodedStrings[58] = xorDecrypt("", "");
        encodedStrings[59] = decryptHashed("", "");
        encodedStrings[60] = xorDecrypt("", "");
        encodedStrings[61] = xorDecrypt("", "");
        encodedStrings[62] = xorDecrypt("", "");
        encodedStrings[63] = xorDecrypt("", "");
        encodedStrings[64] = decryptHashed("", "");
        encodedStrings[65] = decryptDes("", "");
        encodedStrings[66] = decryptHashed("", "");
        encodedStrings[67] = decryptDes("", "");
        encodedStrings[68] = xorDecrypt("", "");
        encodedStrings[69] = xorDecrypt("", "");
        encodedStrings[70] = decryptDes("", "");
        encodedStrings[71] = xorDecrypt("", "");
        encodedStrings[72] = decryptDes("", "");
        encodedStrings[73] = decryptDes("", "");
        encodedStrings[74] = xorDecrypt("", "");
        encodedStrings[75] = xorDecrypt("", "");
        encodedStrings[76] = decryptHashed("", "");
        encodedStrings[77] = decryptHashed("", "");
        encodedStrings[78] = decryptHashed("", "");
        encodedStrings[79] = xorDecrypt("", "");
        encodedStrings[80] = decryptDes("", "");
        encodedStrings[81] = xorDecrypt("", "");
        encodedStrings[82] = decryptHashed("", "");
        encodedStrings[83] = xorDecrypt("", "");
        encodedStrings[84] = decryptDes("", "");
        encodedStrings[85] = xorDecrypt("", "");
        encodedStrings[86] = decryptDes("", "");
        encodedStrings[87] = decryptHashed("", "");
        encodedStrings[88] = decryptHashed("", "");
        encodedStrings[89] = xorDecrypt("", "");
        encodedStrings[90] = xorDecrypt("", "");
        encodedStrings[91] = decryptDes("", "");
        encodedStrings[92] = decryptDes("", "");
        encodedStrings[93] = decryptDes("", "");
        encodedStrings[94] = decryptHashed("", "");
        encodedStrings[95] = decryptHashed("", "");
        encodedStrings[96] = decryptDes("", "");
        encodedStrings[97] = decryptHashed("", "");
        encodedStrings[98] = decryptHashed("", "");
        encodedStrings[99] = xorDecrypt("", "");
        encodedStrings[100] = decryptDes("", "");
        encodedStrings[101] = xorDecrypt("", "");
        encodedStrings[102] = decryptHashed("", "");
        encodedStrings[103] = decryptDes("", "");
        encodedStrings[104] = decryptHashed("", "");
        encodedStrings[105] = decryptDes("", "");
        encodedStrings[106] = xorDecrypt("", "");
        encodedStrings[107] = xorDecrypt("", "");
    }

    /**
     * Second stage: entry i is built from the pair at 48 + 2i and 49 + 2i, for example entry 5
     * from 58 and 59, using one of three helpers chosen per entry. A failed cipher decryption
     * stores null, while bad Base64 in an XOR entry throws during class initialization.
     */
    private static void loadDecodedStrings() {
        decodedStrings = new String[30];
        decodedStrings[0] = decryptTruncatedKey(encodedStrings[48], encodedStrings[49]);
        decodedStrings[1] = xorDecode(encodedStrings[50], encodedStrings[51]);
        decodedStrings[2] = decryptHashedKey(encodedStrings[52], encodedStrings[53]);
        decodedStrings[3] = decryptTruncatedKey(encodedStrings[54], encodedStrings[55]);
        decodedStrings[4] = decryptTruncatedKey(encodedStrings[56], encodedStrings[57]);
        decodedStrings[5] = decryptHashedKey(encodedStrings[58], encodedStrings[59]);
        decodedStrings[6] = xorDecode(encodedStrings[60], encodedStrings[61]);
        decodedStrings[7] = decryptTruncatedKey(encodedStrings[62], encodedStrings[63]);
        decodedStrings[8] = decryptHashedKey(encodedStrings[64], encodedStrings[65]);
        decodedStrings[9] = decryptHashedKey(encodedStrings[66], encodedStrings[67]);
        decodedStrings[10] = decryptHashedKey(encodedStrings[68], encodedStrings[69]);
        decodedStrings[11] = decryptHashedKey(encodedStrings[70], encodedStrings[71]);
        decodedStrings[12] = xorDecode(encodedStrings[72], encodedStrings[73]);
        decodedStrings[13] = decryptTruncatedKey(encodedStrings[74], encodedStrings[75]);
        decodedStrings[14] = decryptHashedKey(encodedStrings[76], encodedStrings[77]);
        decodedStrings[15] = decryptHashedKey(encodedStrings[78], encodedStrings[79]);
        decodedStrings[16] = xorDecode(encodedStrings[80], encodedStrings[81]);
        decodedStrings[17] = decryptHashedKey(encodedStrings[82], encodedStrings[83]);
        decodedStrings[18] = decryptHashedKey(encodedStrings[84], encodedStrings[85]);
        decodedStrings[19] = decryptHashedKey(encodedStrings[86], encodedStrings[87]);
        decodedStrings[20] = decryptHashedKey(encodedStrings[88], encodedStrings[89]);
        decodedStrings[21] = xorDecode(encodedStrings[90], encodedStrings[91]);
        decodedStrings[22] = xorDecode(encodedStrings[92], encodedStrings[93]);
        decodedStrings[23] = decryptTruncatedKey(encodedStrings[94], encodedStrings[95]);
        decodedStrings[24] = xorDecode(encodedStrings[96], encodedStrings[97]);
        decodedStrings[25] = xorDecode(encodedStrings[98], encodedStrings[99]);
        decodedStrings[26] = decryptHashedKey(encodedStrings[100], encodedStrings[101]);
        decodedStrings[27] = decryptHashedKey(encodedStrings[102], encodedStrings[103]);
        decodedStrings[28] = decryptTruncatedKey(encodedStrings[104], encodedStrings[105]);
        decodedStrings[29] = xorDecode(encodedStrings[106], encodedStrings[107]);
    }

    /**
     * Hashes the key text with the digest named in slot 0 and keeps only its first 8 bytes,
     * padding with zeros if it is shorter, then decrypts the Base64 payload with the cipher named
     * in slot 2. Any failure is printed and yields null.
     */
    private static String decryptTruncatedKey(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encodedStrings[0])
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), encodedStrings[1]);
            Cipher cipher = Cipher.getInstance(encodedStrings[2]);
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decryptTruncatedKey but uses the whole digest as the key, so the digest named
     * in slot 6 must produce a length that the cipher in slot 8 accepts.
     */
    private static String decryptHashedKey(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(encodedStrings[6])
                    .digest(key.getBytes(StandardCharsets.UTF_8)), encodedStrings[7]);
            Cipher cipher = Cipher.getInstance(encodedStrings[8]);
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the text, reads it as UTF-8, and XORs each char with the key chars in turn,
     * wrapping around. Example: with a 3-char key, the char at index 4 uses key char 4 % 3 = 1.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    /**
     * First-stage counterpart of decryptHashedKey, with the digest, key and cipher algorithm names
     * written in place instead of read from the array; failures print and return null.
     */
    private static String decryptHashed(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds an 8-byte DES key from the first 8 digest bytes and decrypts with the provider's
     * default DES mode and padding; failures print and return null.
     */
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * First-stage copy of xorDecode with the same steps, used while the array that the other
     * helpers need is still being filled.
     */
    private static String xorDecrypt(String encoded, String key) {
        // The XOR runs over UTF-16 chars of the decoded text, not over raw bytes, so the result
        // depends on the UTF-8 decoding of the payload.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }
}
