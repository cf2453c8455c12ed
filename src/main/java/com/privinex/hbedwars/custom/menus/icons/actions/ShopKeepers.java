/*
 * Implements the menu action behind a shopkeeper cosmetic icon. A click runs permission, price and
 * ownership checks, then buys or selects the shopkeeper on the player's profile data, sends a
 * language message and refreshes the player's open menu. The lore hook turns marker lines into
 * status and price text, using the checks in the same order. Every config key, permission string,
 * JSON key and placeholder name the instance methods use comes from the static decodedStrings
 * table, so they depend on the static initializer having run. That initializer builds four tables
 * in a fixed order, each from the ones before it: indexConstants, stringConstants, intConstants,
 * then decodedStrings.
 */
package com.privinex.hbedwars.custom.menus.icons.actions;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.cosmetics.shopkeeper.ShopKeeper;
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
 * One instance is bound to a single shopkeeper id and answers every menu callback for the icon
 * that carries it; it keeps no per-player state of its own and reads everything per call from the
 * plugin's managers.
 */
public class ShopKeepers implements MenuActionInterface {

    /**
     * Entry point to the shopkeeper, game, language, menu and util managers that execute and lore
     * look up on every call.
     */
    private final BedWars plugin;

    /**
     * Shopkeeper id this action targets; an id the shopkeeper manager does not know makes execute
     * clear the player's selection.
     */
    private final String shopKeeper;

    public ShopKeepers(BedWars plugin, String shopKeeper) {
        this.plugin = plugin;
        this.shopKeeper = shopKeeper;
    }

    /**
     * Returns the raw shopkeeper id, the same value serialize stores under its second key.
     */
    @Override
    public Object content() {
        return shopKeeper;
    }

    /**
     * Produces a two-key JSON object: one key maps to this class's simple name and the other to
     * the shopkeeper id, so the action can be rebuilt from the class name plus the id.
     */
    @Override
    public String serialize() {
        JSONObject jsonObject = new JSONObject();
        // Both JSON key names are read from decodedStrings, so the output format depends on those
        // entries and cannot be found by searching for literal text.
        jsonObject.put(decodedStrings[intConstants[indexConstants[95]]], this.getClass().getSimpleName());
        jsonObject.put(decodedStrings[intConstants[indexConstants[96]]], this.shopKeeper);
        return jsonObject.toJSONString();
    }

    /**
     * Resolves the shopkeeper, the player's profile data and language, then takes the first branch
     * that applies: permission refusal, not-enough-points refusal, purchase plus selection,
     * already-selected notice, plain selection, or unselection when the id is unknown. The three
     * refusal and notice branches return intConstants[indexConstants[1]] != 0 without refreshing
     * the menu. Every other branch refreshes the open menu and returns
     * intConstants[indexConstants[0]] != 0.
     */
    @Override
    public boolean execute(Player player) {
        // A null result does not stop the method. It sends control to the else branch, which
        // clears the player's selected shopkeeper.
        ShopKeeper shopKey = plugin.getShopKeeperManager().getShopKeeper(shopKeeper);
        HData data = plugin.getGameManager().getData(player.getUniqueId());
        // The language is resolved from the player's stored language setting, so every message
        // below is sent in that player's language.
        Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());
        if (shopKey != null) {
            // Refuses only when the shopkeeper requires a permission and the player holds neither
            // the per-shopkeeper node (a decoded string followed by the id) nor the second, fixed
            // node. Holding either one lets the click go on to the price check.
            if (shopKey.isPermission() && !player.hasPermission(decodedStrings[intConstants[indexConstants[1]]] + shopKey.getId())
                    && !player.hasPermission(decodedStrings[intConstants[indexConstants[0]]])) {
                // Each message gets a two-slot placeholder array filled at two table-derived
                // indices: one slot holds a placeholder name from decodedStrings, the other the
                // translated shopkeeper name looked up by a decoded key plus the id.
                String[] placeholders = new String[intConstants[indexConstants[2]]];
                placeholders[intConstants[indexConstants[1]]] = decodedStrings[intConstants[indexConstants[2]]];
                placeholders[intConstants[indexConstants[0]]] = language.getString(decodedStrings[intConstants[indexConstants[16]]] + shopKey.getId());
                language.send(player, LanguageProvider.COSMETIC_PERMISSION, placeholders);
                // Returns before the price check or menu refresh, so a player without permission
                // is never charged and the profile is left unchanged.
                return intConstants[indexConstants[1]] != 0;
            }
            // The purchase path runs only for a paid shopkeeper the player does not yet own; free
            // or already owned ones skip straight to the selection checks below.
            if (!shopKey.isFree() && !data.getShopKeepers().contains(shopKey.getId())) {
                // The comparison is strictly less-than, so an exact balance is enough. With 500
                // points and a price of 500, the purchase goes through and leaves 0 points.
                if (data.getPoints() < shopKey.getPrice()) {
                    String[] placeholders = new String[intConstants[indexConstants[2]]];
                    placeholders[intConstants[indexConstants[1]]] = decodedStrings[intConstants[indexConstants[17]]];
                    placeholders[intConstants[indexConstants[0]]] = language.getString(decodedStrings[intConstants[indexConstants[18]]] + shopKey.getId());
                    language.send(player, LanguageProvider.COSMETIC_NOT_ENOUGH_MONEY, placeholders);
                    return intConstants[indexConstants[1]] != 0;
                }
                // Points are deducted and the id is added to the owned list before any message is
                // sent, so the profile already reflects the purchase when the messages go out.
                data.setPoints(data.getPoints() - shopKey.getPrice());
                data.getShopKeepers().add(shopKey.getId());
                String[] purchased = new String[intConstants[indexConstants[2]]];
                purchased[intConstants[indexConstants[1]]] = decodedStrings[intConstants[indexConstants[19]]];
                purchased[intConstants[indexConstants[0]]] = language.getString(decodedStrings[intConstants[indexConstants[31]]] + shopKey.getId());
                language.send(player, LanguageProvider.COSMETIC_PURCHASED, purchased);
                // A purchase also selects the shopkeeper at once, and a second, separate message
                // reports the selection.
                data.setShopKeeper(shopKeeper);
                String[] selected = new String[intConstants[indexConstants[2]]];
                selected[intConstants[indexConstants[1]]] = decodedStrings[intConstants[indexConstants[38]]];
                selected[intConstants[indexConstants[0]]] = language.getString(decodedStrings[intConstants[indexConstants[41]]] + shopKey.getId());
                language.send(player, LanguageProvider.COSMETIC_SELECTED, selected);
                ((MenuInterface) ((HashMap) plugin.getMenuManager().getOpened().get(player))
                        .get(player.getOpenInventory().getTopInventory()))
                        .update(player);
                // Returns early after its own menu refresh, so the shared refresh at the end of
                // the method never runs twice for one click.
                return intConstants[indexConstants[0]] != 0;
            }
            // Compares case-insensitively, so a stored selection that differs from this id only in
            // letter case counts as already selected, and nothing changes.
            if (data.getShopKeeper() != null && data.getShopKeeper().equalsIgnoreCase(shopKeeper)) {
                String[] placeholders = new String[intConstants[indexConstants[2]]];
                placeholders[intConstants[indexConstants[1]]] = decodedStrings[intConstants[indexConstants[26]]];
                placeholders[intConstants[indexConstants[0]]] = language.getString(decodedStrings[intConstants[indexConstants[50]]] + shopKey.getId());
                language.send(player, LanguageProvider.COSMETIC_ALREADY_SELECTED, placeholders);
                return intConstants[indexConstants[1]] != 0;
            }
            // Reached for a free shopkeeper or one already owned; it only changes the selection
            // and does not touch points or the owned list.
            data.setShopKeeper(shopKeeper);
            String[] placeholders = new String[intConstants[indexConstants[2]]];
            placeholders[intConstants[indexConstants[1]]] = decodedStrings[intConstants[indexConstants[52]]];
            placeholders[intConstants[indexConstants[0]]] = language.getString(decodedStrings[intConstants[indexConstants[57]]] + shopKey.getId());
            language.send(player, LanguageProvider.COSMETIC_SELECTED, placeholders);
        } else {
            // Clearing the selection is how an id unknown to the shopkeeper manager behaves, so an
            // icon can carry such an id to act as a deselect option.
            data.setShopKeeper(null);
            // No shopkeeper name exists to insert, so a fresh array sized by a table entry is
            // passed instead of a filled two-slot one.
            language.send(player, LanguageProvider.COSMETIC_UNSELECTED, new String[intConstants[indexConstants[1]]]);
        }
        ((MenuInterface) ((HashMap) plugin.getMenuManager().getOpened().get(player))
                .get(player.getOpenInventory().getTopInventory()))
                .update(player);
        // Shared exit for the selection and unselection branches, after the open menu has been
        // refreshed so its lore shows the new state.
        return intConstants[indexConstants[0]] != 0;
    }

    /**
     * Leaves the icon's display name unchanged; only the lore depends on the player.
     */
    @Override
    public String name(Player player, String name) {
        return name;
    }

    /**
     * Builds a new lore list per player. Lines equal, ignoring case, to either of two decoded
     * marker strings are replaced, and all other lines are copied unchanged. The status marker
     * becomes one status line, and the price marker becomes zero or more price lines.
     */
    @Override
    public List<String> lore(Player player, List<String> lore) {

        HData data = plugin.getGameManager().getData(player.getUniqueId());
        // Lore text comes from the raw language configuration rather than the send-based API used
        // in execute, so each line goes through plugin.text for per-player formatting.
        HConfiguration language = plugin.getLanguageManager().getLanguage(data.getLanguage()).getConfig();

        // May be null for an unknown id; each branch below checks for that before using it.
        ShopKeeper shopKey = plugin.getShopKeeperManager().getShopKeeper(shopKeeper);

        // The input list is never modified; a new list is returned so the caller's template lore
        // stays reusable.
        List<String> newLore = new ArrayList<>();
        for (String loreString : lore) {
            // Status marker: it yields at most one line, and it yields nothing when the id is
            // neither the special id checked next nor a known shopkeeper.
            if (loreString.equalsIgnoreCase(decodedStrings[intConstants[indexConstants[30]]])) {
                // A fixed decoded id gets its own status text, one line when the player has no
                // shopkeeper selected and another when one is selected, no matter whether a
                // shopkeeper with that id exists.
                if (shopKeeper.equalsIgnoreCase(decodedStrings[intConstants[indexConstants[66]]])) {
                    if (data.getShopKeeper() == null) {
                        newLore.add(plugin.text(player, language.getString(decodedStrings[intConstants[indexConstants[69]]])));
                    } else {
                        newLore.add(plugin.text(player, language.getString(decodedStrings[intConstants[indexConstants[47]]])));
                    }
                } else if (shopKey != null) {
                    // The same refusal condition as in execute, checked first, so a
                    // permission-locked shopkeeper shows the locked line even if the player could
                    // afford it.
                    if (shopKey.isPermission() && !player.hasPermission(decodedStrings[intConstants[indexConstants[24]]] + shopKey.getId()) && !player.hasPermission(decodedStrings[intConstants[indexConstants[22]]])) {
                        newLore.add(plugin.text(player, language.getString(decodedStrings[intConstants[indexConstants[78]]])));
                    } else if (!shopKey.isFree() && !data.getShopKeepers().contains(shopKey.getId())) {
                        // Uses the same strict less-than as execute, so the lore's affordability
                        // line agrees with what a click would do at the current balance.
                        if (data.getPoints() < shopKey.getPrice()) {
                            newLore.add(plugin.text(player, language.getString(decodedStrings[intConstants[indexConstants[79]]])));
                        } else {
                            newLore.add(plugin.text(player, language.getString(decodedStrings[intConstants[indexConstants[21]]])));
                        }
                    } else if (data.getShopKeeper() != null && data.getShopKeeper().equalsIgnoreCase(shopKeeper)) {
                        // Shown only for an owned or free shopkeeper that is the current
                        // selection, compared case-insensitively as in execute.
                        newLore.add(plugin.text(player, language.getString(decodedStrings[intConstants[indexConstants[83]]])));
                    } else {
                        // Fallback for an owned or free shopkeeper that is not selected.
                        newLore.add(plugin.text(player, language.getString(decodedStrings[intConstants[indexConstants[29]]])));
                    }
                }
            } else if (loreString.equalsIgnoreCase(decodedStrings[intConstants[indexConstants[89]]])) {
                // Price marker: lines are added only for a known, paid, unowned shopkeeper. This
                // does not depend on permission, so a locked paid shopkeeper still shows its
                // price, and otherwise the marker line is dropped.
                if (shopKey != null && !shopKey.isFree() && !data.getShopKeepers().contains(shopKey.getId())) {
                    // A single marker line expands into every line of a configured string list, so
                    // the price block can span several lore lines.
                    language.getStringList(decodedStrings[intConstants[indexConstants[54]]]).forEach(line -> {
                        // Replaces a decoded placeholder token in each line with the price
                        // formatted by the plugin's shared number format.
                        newLore.add(plugin.text(player, line.replace(decodedStrings[intConstants[indexConstants[72]]], plugin.getUtil().getNumberFormat().format(shopKey.getPrice()))));
                    });
                }
            } else {
                // Lines that match neither marker are kept exactly as they are, including their
                // letter case.
                newLore.add(loreString);
            }
        }

        // The result can be shorter or longer than the input, depending on how the markers expand.
        return newLore;
    }

    // Obfuscated lookup tables, filled once when the class is loaded.
    private static String[] decodedStrings;
    /**
     * Intermediate table of 105 entries, filled by decryptDes, xorDecodeWithKey and
     * decryptDefault; its lengths feed intConstants and its entries feed decodedStrings.
     */
    private static String[] stringConstants;
    /**
     * 31 entries, some computed from indexConstants and some from lengths of stringConstants
     * entries; it supplies the indices into decodedStrings and several sizes.
     */
    private static int[] intConstants;
    /**
     * 157 entries computed by plain integer arithmetic; every other table is sized and indexed
     * through it, so it must be filled first.
     */
    private static int[] indexConstants;

    static {
        // The order is required: the string table needs the index table, the int table reads
        // string lengths, and the decoded table uses all three. An exception here fails class
        // initialization, and the class is then unusable.
        initIndexConstants();
        initStringConstants();
        initIntConstants();
        initDecodedStrings();
    }

    /**
     * Base64-decodes the data, reads those bytes as UTF-8 text, and XORs each resulting char with
     * the key char at keyIndex modulo the key length. With a 3-char key, char 4 uses key char 4 %
     * 3 = 1. The XOR works on UTF-16 chars, not on the raw decoded bytes.
     */
    private static String xorDecodeWithKey(String encodedData, String key) {
        // Base64 and UTF-8 run before the XOR, so the data must be valid Base64 and the XOR input
        // is text, not bytes.
        encodedData = new String(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // indexConstants[1] is (0x98 ^ 0xb5) & ~(0x2c ^ 1) = 0x2d & ~0x2d = 0, so the key starts
        // at its first char. Only indexConstants is read here, because this helper runs while
        // stringConstants is being built and intConstants does not exist yet.
        int keyIndex = indexConstants[1];
        char[] chars = encodedData.toCharArray();
        for (int i = indexConstants[1]; i < chars.length; i++) {
            // Since keyIndex is advanced once per char, the key repeats cyclically over the data.
            builder.append((char) (chars[i] ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    /**
     * Same XOR scheme as xorDecodeWithKey, but both start offsets come from intConstants. It is
     * called only from initDecodedStrings, after intConstants has been filled.
     */
    private static String xorDecodeIndexed(String encodedData, String key) {
        encodedData = new String(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The key offset and the loop start share one table entry, so a nonzero value would skip
        // that many leading chars and shift the key by the same amount.
        int keyIndex = intConstants[indexConstants[1]];
        char[] chars = encodedData.toCharArray();
        for (int i = intConstants[indexConstants[1]]; i < chars.length; i++) {
            builder.append((char) (chars[i] ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    /**
     * Derives a key by hashing the UTF-8 key text and uses the full digest as the key bytes, then
     * decrypts the Base64 data and reads the plaintext as UTF-8. The digest algorithm, key
     * algorithm and cipher transformation are taken from stringConstants slots 0, 1 and 2.
     */
    private static String decryptCipher(String encodedData, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(stringConstants[indexConstants[1]]).digest(key.getBytes(StandardCharsets.UTF_8)), stringConstants[indexConstants[0]]);
            Cipher cipher = Cipher.getInstance(stringConstants[indexConstants[2]]);
            // The cipher mode comes from intConstants, which is why this helper may only run from
            // initDecodedStrings, after initIntConstants.
            cipher.init(intConstants[indexConstants[2]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm, a bad key or bad padding, is printed and
            // turned into a null result. The table slot then holds null instead of initialization
            // stopping.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptCipher, but the digest is cut to intConstants[indexConstants[38]] bytes.
     * indexConstants[38] = 0x19 ^ 0x11 = 8, and intConstants[8] = 127 ^ 119 = 8, so the key is 8
     * bytes. The algorithm names come from stringConstants slots 69, 70 and 71.
     */
    private static String decryptKeyed(String encodedData, String key) {
        try {
            // Arrays.copyOf keeps the first 8 digest bytes and would zero-pad a shorter digest, so
            // the key length is fixed whatever the digest algorithm.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringConstants[indexConstants[126]]).digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[indexConstants[38]]), stringConstants[indexConstants[127]]);
            Cipher cipher = Cipher.getInstance(stringConstants[indexConstants[128]]);
            cipher.init(intConstants[indexConstants[2]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Failures are printed and yield null, the same as in the other decrypt helpers.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * DES variant used while stringConstants is being built. DES takes an 8-byte key, so the
     * digest is cut to indexConstants[38] = 8 bytes. Only indexConstants is read, because
     * intConstants does not exist at that point.
     */
    private static String decryptDes(String encodedData, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), indexConstants[38]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // indexConstants[2] is "  ".length() = 2, the value Cipher defines as DECRYPT_MODE.
            cipher.init(indexConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same shape as decryptDes, but the key is the whole digest, not cut to a fixed length, and
     * the algorithm names are passed as literals; it also reads only indexConstants.
     */
    private static String decryptDefault(String encodedData, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // Uses mode value 2 from indexConstants, like decryptDes, for the same reason:
            // intConstants is not built yet.
            cipher.init(indexConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills every slot with a constant expression that reads no other table, so it can run first.
     * Java's additive operators bind tighter than XOR, so a + b ^ c + d means (a + b) ^ (c + d).
     */
    private static void initIndexConstants() {
        indexConstants = new int[157];
        // Slots 0, 2 and 16 are string lengths: 1, 2 and 3. Slot 1 works out to 0 on the next
        // line, giving the small indices used throughout the class.
        indexConstants[0] = " ".length();
        indexConstants[1] = (0x98 ^ 0xb5) & ~(0x2c ^ 1);
        indexConstants[2] = "  ".length();
        indexConstants[3] = 0x14 ^ 0xb;
        // Example: (2 ^ 0x44) = 70, 59 + 125 + 6 + 14 = 204, 18 + 97 - 88 + 224 = 251, 102 + 118 -
        // 97 + 63 = 186, so slot 4 = 70 + 204 - 251 + 186 = 209.
        indexConstants[4] = (2 ^ 0x44) + (59 + 125 - -6 + 14) - (18 + 97 - 88 + 224) + (102 + 118 - 97 + 63);
        indexConstants[5] = (8 ^ 3) + (71 + 23 - 90 + 147) - (0xf4 ^ 0x90) + (0x65 ^ 0x3f);
        indexConstants[6] = 98 + 22 - 42 + 54;
        indexConstants[7] = 54 + 16 - 43 + 111;
        indexConstants[8] = 0xf8 ^ 0xaa;
        indexConstants[9] = 112 + 52 - 73 + 97;
        indexConstants[10] = 0xdf ^ 0xb6;
        indexConstants[11] = 0xb ^ 0x33;
        indexConstants[12] = 0x28 ^ 0x79;
        indexConstants[13] = 0xa9 ^ 0x8f ^ (0xff ^ 0xb8);
        indexConstants[14] = (0x4a ^ 0x66) + (0xc5 ^ 0xbe) - (0x66 ^ 0x38) + (0x3c ^ 0x63);
        indexConstants[15] = (0xee ^ 0xae) + (0x69 ^ 0x72) - (0x3a ^ 0x1e) + (0xe2 ^ 0xbb);
        indexConstants[16] = "   ".length();
        indexConstants[17] = 0xb2 ^ 0xb6;
        // Precedence example: (109 + 3 - 49 + 75) ^ (17 + 58 - 35 + 103) = 138 ^ 143 = 5, so slot
        // 18 holds 5.
        indexConstants[18] = 109 + 3 - 49 + 75 ^ 17 + 58 - 35 + 103;
        indexConstants[19] = 0x62 ^ 0x17 ^ (0xc2 ^ 0xb1);
        indexConstants[20] = 0xd4 ^ 0x82;
        indexConstants[21] = 0x9a ^ 0x8e ^ "  ".length();
        indexConstants[22] = 0x59 ^ 0x70 ^ (0x6f ^ 0x55);
        indexConstants[23] = 151 + 185 - 192 + 96 ^ 23 + 79 - 62 + 94;
        indexConstants[24] = 0x38 ^ 0x2a;
        // A few slots are negative, such as this one and slot 134 = -1; in this file they appear
        // only as terms in sums, never directly as array indices.
        indexConstants[25] = -(0x32 ^ 0x26 ^ (0x23 ^ 0x29));
        indexConstants[26] = 0x3a ^ 0x30;
        indexConstants[27] = 0xfa ^ 0x9d;
        indexConstants[28] = 0x5f ^ 6;
        indexConstants[29] = 67 + 34 - -54 + 0 ^ 9 + 23 - -48 + 51;
        indexConstants[30] = 74 + 84 - 84 + 84 ^ 121 + 7 - 105 + 121;
        indexConstants[31] = 0x28 ^ 0x2f;
        indexConstants[32] = 136 + 183 - 263 + 181 ^ 105 + 135 - 75 + 20;
        indexConstants[33] = 0x71 ^ 0x7b ^ (0x34 ^ 0x12);
        indexConstants[34] = 0xd5 ^ 0x8e;
        indexConstants[35] = 0x12 ^ 0x70 ^ (0x19 ^ 0x21);
        indexConstants[36] = 48 + 111 - 114 + 112 ^ 11 + 127 - -4 + 25;
        indexConstants[37] = 134 + 48 - 119 + 72 ^ 9 + 38 - 5 + 155;
        indexConstants[38] = 0x19 ^ 0x11;
        indexConstants[39] = 10 + 104 - 70 + 83;
        indexConstants[40] = 0x1b ^ 0x6c;
        indexConstants[41] = 0x28 ^ 0x21;
        indexConstants[42] = 0x6c ^ 0x40 ^ (0xcd ^ 0x9b);
        indexConstants[43] = 0x46 ^ 0x7d;
        indexConstants[44] = 191 + 103 - 293 + 214 ^ 140 + 123 - 183 + 95;
        indexConstants[45] = 0xc ^ 0x35;
        indexConstants[46] = -((0x78 ^ 0x49) & ~(0x8b ^ 0xba) ^ (0x39 ^ 0x3c));
        indexConstants[47] = 72 + 60 - 102 + 178 ^ 11 + 49 - -59 + 74;
        indexConstants[48] = (0x7e ^ 0x1e) + (0x5b ^ 7) - (0x75 ^ 0x17) + (0x89 ^ 0xa1);
        indexConstants[49] = 20 + 134 - 149 + 154;
        indexConstants[50] = 0x71 ^ 0x64 ^ (0xb1 ^ 0xaf);
        indexConstants[51] = 0x1c ^ 0x6e;
        indexConstants[52] = 0x8d ^ 0x81;
        indexConstants[53] = 0x28 ^ 0x11 ^ (4 ^ 0x6d);
        indexConstants[54] = 0x94 ^ 0x8e;
        indexConstants[55] = 58 + 67 - -76 + 32;
        indexConstants[56] = 166 + 172 - 175 + 12;
        indexConstants[57] = 0xb4 ^ 0xb9;
        indexConstants[58] = (0x53 ^ 0x70) + (0xaa ^ 0x87) - (0xbb ^ 0xbc) + (0x31 ^ 0x41);
        indexConstants[59] = 34 + 110 - 108 + 135;
        indexConstants[60] = (0xb3 ^ 0x87) + (86 + 92 - 154 + 122) - (87 + 9 - 46 + 101) + (8 ^ 0x75);
        indexConstants[61] = (0x56 ^ 6) + (48 + 101 - 144 + 156) - (120 + 66 - 72 + 70) + (0x65 ^ 0x1f);
        indexConstants[62] = 0x55 ^ 0x36;
        indexConstants[63] = 0xda ^ 0xc5 ^ (3 ^ 0x28);
        indexConstants[64] = (0x8f ^ 0x9f) + (0xf ^ 0x56) - -(7 ^ 0x7f) + (0x66 ^ 0x7a);
        indexConstants[65] = 117 + 114 - 153 + 86;
        indexConstants[66] = 0x7b ^ 0x3b ^ (0xe6 ^ 0xa9);
        indexConstants[67] = 132 + 155 - 69 + 3 ^ 41 + 12 - -82 + 9;
        indexConstants[68] = 0xb9 ^ 0x9f;
        indexConstants[69] = 0x76 ^ 0x73 ^ (0xbc ^ 0xa9);
        indexConstants[70] = 0x9b ^ 0x80 ^ (0x25 ^ 0x4a);
        indexConstants[71] = 166 + 146 - 303 + 185 ^ 58 + 157 - 191 + 142;
        indexConstants[72] = 0x35 ^ 0x28;
        indexConstants[73] = 0x29 ^ 6;
        indexConstants[74] = -(0x70 ^ 0x38);
        indexConstants[75] = 0x61 ^ 0x44;
        indexConstants[76] = 0xf2 ^ 0xba ^ (0x4c ^ 0x37);
        indexConstants[77] = 0x3f ^ 9;
        indexConstants[78] = 78 + 108 - 52 + 56 ^ 83 + 105 - 88 + 70;
        indexConstants[79] = 0x1b ^ 0x76 ^ (0xd1 ^ 0xa9);
        indexConstants[80] = 0x11 ^ 0x5f;
        indexConstants[81] = 36 + 132 - 135 + 111 + (0x70 ^ 0x4f) - (106 + 132 - 158 + 108) + (134 + 143 - 228 + 98);
        indexConstants[82] = 113 + 115 - 78 + 7;
        indexConstants[83] = 55 + 106 - 31 + 84 ^ 116 + 98 - 143 + 122;
        indexConstants[84] = 15 + 38 - -129 + 23;
        indexConstants[85] = 73 + 125 - 56 + 0;
        indexConstants[86] = 0xd5 ^ 0xb5 ^ (0xf2 ^ 0xb2);
        indexConstants[87] = 39 + 131 - 39 + 69 ^ 171 + 96 - 126 + 33;
        indexConstants[88] = 0xed ^ 0x93;
        indexConstants[89] = 0xbc ^ 0xa5;
        indexConstants[90] = 60 + 2 - -34 + 94;
        indexConstants[91] = 138 + 76 - 86 + 56;
        indexConstants[92] = (0x75 ^ 0x41) + (0x5e ^ 0x1b) - (0xd9 ^ 0x88) + (0x72 ^ 0x1b);
        indexConstants[93] = 0xd1 ^ 0xc3 ^ (0x5f ^ 5);
        indexConstants[94] = 140 + 34 - 58 + 68 + (0x8e ^ 0x96) - (89 + 104 - 191 + 125) + (0x62 ^ 0x11);
        indexConstants[95] = 2 ^ 0x19;
        indexConstants[96] = 0xda ^ 0xc6;
        indexConstants[97] = 40 + 50 - -40 + 5;
        indexConstants[98] = 0x1b ^ 0x71 ^ (0xa6 ^ 0x91);
        indexConstants[99] = 0x2d ^ 0x61;
        indexConstants[100] = 0xa4 ^ 0xc2 ^ (0x6a ^ 0x12);
        indexConstants[101] = 0x53 ^ 0x12;
        indexConstants[102] = 0xc8 ^ 0x97;
        indexConstants[103] = 0x46 ^ 0x60 ^ (0x57 ^ 0x50);
        indexConstants[104] = 0x5b ^ 0x79;
        indexConstants[105] = 0xaf ^ 0x8c;
        indexConstants[106] = 0xa9 ^ 0xb3 ^ (0xf ^ 0x31);
        indexConstants[107] = 0x88 ^ 0xaf;
        indexConstants[108] = 0xed ^ 0xc5;
        indexConstants[109] = 153 + 3 - 154 + 154 ^ 7 + 1 - -144 + 29;
        indexConstants[110] = (0xcb ^ 0x96) & ~(0x7a ^ 0x27) ^ (0xbf ^ 0x95);
        indexConstants[111] = 0xbc ^ 0x97;
        indexConstants[112] = 0x1a ^ 0x37;
        indexConstants[113] = 0xe ^ 0x3e ^ (0x3e ^ 0x20);
        indexConstants[114] = 0x82 ^ 0x8e ^ (0xfd ^ 0xc1);
        indexConstants[115] = 0x4c ^ 0x13 ^ (0xf6 ^ 0x98);
        indexConstants[116] = 181 + 10 - 55 + 53 ^ 126 + 71 - 194 + 140;
        indexConstants[117] = 2 ^ 0x37;
        indexConstants[118] = 50 + 134 - 83 + 40 ^ 29 + 82 - 51 + 126;
        indexConstants[119] = 0x27 ^ 0x1b;
        indexConstants[120] = 0x7c ^ 0x41;
        indexConstants[121] = 0x12 ^ 0x2c;
        indexConstants[122] = 232 + 220 - 295 + 91 ^ 31 + 146 - 55 + 77;
        indexConstants[123] = 0xe0 ^ 0xa0;
        indexConstants[124] = 162 + 44 - 5 + 8 ^ 22 + 108 - 77 + 93;
        indexConstants[125] = 0x41 ^ 5;
        indexConstants[126] = 0x6c ^ 8 ^ (0x42 ^ 0x63);
        indexConstants[127] = 0x21 ^ 0x67;
        indexConstants[128] = 0xd1 ^ 0x91 ^ (0xa4 ^ 0xa3);
        indexConstants[129] = 0x36 ^ 0x43 ^ (0x6e ^ 0x52);
        indexConstants[130] = 88 + 123 - 46 + 5;
        indexConstants[131] = 45 + 81 - 113 + 118 + (26 + 97 - 8 + 12) - (72 + 1 - 63 + 166) + (5 ^ 0x68);
        indexConstants[132] = (0x2c ^ 0x33) + (59 + 65 - 3 + 8) - (0x16 ^ 1) + (0x2c ^ 0xb);
        indexConstants[133] = 77 + 50 - 97 + 135;
        indexConstants[134] = -" ".length();
        indexConstants[135] = 0xe ^ 0x66 ^ (0x39 ^ 0x1b);
        indexConstants[136] = 0x7f ^ 0x34;
        indexConstants[137] = 0x6f ^ 0x20;
        indexConstants[138] = 0x59 ^ 0xa;
        indexConstants[139] = 51 + 76 - 14 + 139 ^ 76 + 86 - 120 + 105;
        indexConstants[140] = 0xe ^ 0x40 ^ (0x35 ^ 0x23);
        indexConstants[141] = 0x8d ^ 0xb0 ^ (0x52 ^ 0x3a);
        indexConstants[142] = (0x21 ^ 0x2b) + (0xe ^ 0x62) - -(0x95 ^ 0x85) + (0x34 ^ 0x27);
        indexConstants[143] = (0x40 ^ 0x73) + (0x38 ^ 0x75) - (0xc4 ^ 0xb8) + (109 + 146 - 143 + 42);
        indexConstants[144] = (0x31 ^ 0x4a) + (137 + 58 - 157 + 110) - (67 + 53 - 15 + 62) + (0x54 ^ 0x6f);
        indexConstants[145] = 0x2f ^ 0x78;
        indexConstants[146] = 0x2e ^ 0x72;
        indexConstants[147] = 0xc0 ^ 0x9e;
        indexConstants[148] = 0x7b ^ 0x3d ^ (0xe4 ^ 0xc2);
        indexConstants[149] = 0xf8 ^ 0x84;
        indexConstants[150] = 0x7e ^ 0x4c ^ (0xfe ^ 0xa0);
        indexConstants[151] = (0xa ^ 0x63) + (0x4d ^ 0x2d) - (8 + 106 - -12 + 48) + (0x47 ^ 0x2d);
        indexConstants[152] = 169 + 158 - 287 + 155;
        indexConstants[153] = 0xe6 ^ 0xc2 ^ (0x31 ^ 0x77);
        indexConstants[154] = -(0xc ^ 0x5c ^ (0xc ^ 0x67));
        indexConstants[155] = 0xd3 ^ 0x8a ^ (0x9b ^ 0xa7);
        indexConstants[156] = 0x23 ^ 0x4b;
    }

    /**
     * Fills the 105 string slots one by one through decryptDes, xorDecodeWithKey or
     * decryptDefault. It indexes only with indexConstants, because intConstants is built from the
     * lengths of these entries afterward.
     */
    private static void initStringConstants() {
        // The size is indexConstants[10] = 0xdf ^ 0xb6 = 105, matching the 105 assignments below.
        stringConstants = new String[indexConstants[10]];
        // indexConstants[1] is 0, so this fills slot 0, which decryptCipher later reads as its
        // digest algorithm name.
        stringConstants[indexConstants[1]] = decryptDes("", "");
        stringConstants[indexConstants[0]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[2]] = decryptDes("", "");
        stringConstants[indexConstants[16]] = decryptDefault("", "");
        stringConstants[indexConstants[17]] = decryptDefault("", "");
        stringConstants[indexConstants[18]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[19]] = decryptDefault("", "");
        stringConstants[indexConstants[31]] = decryptDes("", "");
        stringConstants[indexConstants[38]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[41]] = decryptDes("", "");
        stringConstants[indexConstants[26]] = decryptDefault("", "");
        stringConstants[indexConstants[50]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[52]] = decryptDefault("", "");
        stringConstants[indexConstants[57]] = decryptDes("", "");
        stringConstants[indexConstants[30]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[66]] = decryptDes("", "");
        stringConstants[indexConstants[69]] = decryptDefault("", "");
        stringConstants[indexConstants[47]] = decryptDes("", "");
        stringConstants[indexConstants[24]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[22]] = decryptDes("", "");
        stringConstants[indexConstants[78]] = decryptDes("", "");
        stringConstants[indexConstants[79]] = decryptDes("", "");
        stringConstants[indexConstants[21]] = decryptDefault("", "");
        stringConstants[indexConstants[83]] = decryptDefault("", "");
        stringConstants[indexConstants[29]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[89]] = decryptDes("", "");
        stringConstants[indexConstants[54]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[95]] = decryptDes("", "");
        stringConstants[indexConstants[96]] = decryptDes("", "");
        stringConstants[indexConstants[72]] = decryptDefault("", "");
        stringConstants[indexConstants[100]] = decryptDefault("", "");
        stringConstants[indexConstants[3]] = decryptDefault("", "");
        stringConstants[indexConstants[86]] = decryptDes("", "");
        stringConstants[indexConstants[103]] = decryptDefault("", "");
        stringConstants[indexConstants[104]] = decryptDefault("", "");
        stringConstants[indexConstants[105]] = decryptDefault("", "");
        stringConstants[indexConstants[106]] = decryptDefault("", "");
        stringConstants[indexConstants[75]] = decryptDefault("", "");
        stringConstants[indexConstants[68]] = decryptDes("", "");
        stringConstants[indexConstants[107]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[108]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[109]] = decryptDes("", "");
        stringConstants[indexConstants[110]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[111]] = decryptDefault("", "");
        stringConstants[indexConstants[33]] = decryptDes("", "");
        stringConstants[indexConstants[112]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[113]] = decryptDefault("", "");
        stringConstants[indexConstants[73]] = decryptDefault("", "");
        stringConstants[indexConstants[114]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[115]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[116]] = decryptDes("", "");
        stringConstants[indexConstants[76]] = decryptDes("", "");
        stringConstants[indexConstants[63]] = decryptDefault("", "");
        stringConstants[indexConstants[117]] = decryptDefault("", "");
        stringConstants[indexConstants[77]] = decryptDefault("", "");
        stringConstants[indexConstants[118]] = decryptDefault("", "");
        stringConstants[indexConstants[11]] = decryptDes("", "");
        stringConstants[indexConstants[45]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[36]] = decryptDes("", "");
        stringConstants[indexConstants[43]] = decryptDes("", "");
        stringConstants[indexConstants[119]] = decryptDes("", "");
        stringConstants[indexConstants[120]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[121]] = decryptDes("", "");
        stringConstants[indexConstants[122]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[123]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[101]] = decryptDes("", "");
        stringConstants[indexConstants[37]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[124]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[125]] = decryptDefault("", "");
        stringConstants[indexConstants[126]] = decryptDes("", "");
        stringConstants[indexConstants[127]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[128]] = decryptDes("", "");
        stringConstants[indexConstants[93]] = decryptDefault("", "");
        stringConstants[indexConstants[129]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[135]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[136]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[99]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[67]] = decryptDefault("", "");
        stringConstants[indexConstants[80]] = decryptDefault("", "");
        stringConstants[indexConstants[137]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[53]] = decryptDes("", "");
        stringConstants[indexConstants[12]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[8]] = decryptDefault("", "");
        stringConstants[indexConstants[138]] = decryptDes("", "");
        stringConstants[indexConstants[32]] = decryptDes("", "");
        stringConstants[indexConstants[141]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[20]] = decryptDefault("", "");
        stringConstants[indexConstants[145]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[140]] = decryptDefault("", "");
        stringConstants[indexConstants[28]] = decryptDes("", "");
        stringConstants[indexConstants[35]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[34]] = decryptDefault("", "");
        stringConstants[indexConstants[146]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[98]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[147]] = decryptDefault("", "");
        stringConstants[indexConstants[102]] = decryptDefault("", "");
        stringConstants[indexConstants[148]] = decryptDes("", "");
        stringConstants[indexConstants[13]] = decryptDes("", "");
        stringConstants[indexConstants[153]] = decryptDefault("", "");
        stringConstants[indexConstants[62]] = decryptDes("", "");
        stringConstants[indexConstants[71]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[155]] = xorDecodeWithKey("", "");
        stringConstants[indexConstants[87]] = decryptDefault("", "");
        stringConstants[indexConstants[27]] = decryptDefault("", "");
        stringConstants[indexConstants[156]] = decryptDes("", "");
    }

    private static void initIntConstants() {
        // Sized by indexConstants[3] = 0x14 ^ 0xb = 31; the 31 assignments below fill slots chosen
        // through indexConstants.
        intConstants = new int[indexConstants[3]];
        // Masks a constant expression with one that includes the negated length of a
        // stringConstants entry. If that entry were null, this line would throw and class
        // initialization would fail.
        intConstants[indexConstants[1]] = (indexConstants[4] ^ indexConstants[5] ^ (indexConstants[6] ^ indexConstants[7])) & (indexConstants[8] + indexConstants[9] - indexConstants[10] + indexConstants[11] ^ indexConstants[12] + indexConstants[13] - indexConstants[14] + indexConstants[15] ^ -stringConstants[indexConstants[16]].length());
        // These slots are simply lengths of stringConstants entries, so their values follow from
        // the string initializer's results and not from arithmetic here.
        intConstants[indexConstants[0]] = stringConstants[indexConstants[17]].length();
        intConstants[indexConstants[2]] = stringConstants[indexConstants[18]].length();
        intConstants[indexConstants[16]] = stringConstants[indexConstants[19]].length();
        // Example: indexConstants[17] = 0xb2 ^ 0xb6 = 4, and 0xf8 ^ 0xaa = 0x52 XOR 0xd4 ^ 0x82 =
        // 0x56 gives 4, so intConstants[4] = 4.
        intConstants[indexConstants[17]] = indexConstants[8] ^ indexConstants[20];
        intConstants[indexConstants[18]] = indexConstants[21] ^ indexConstants[22];
        intConstants[indexConstants[19]] = indexConstants[23] + indexConstants[24] - indexConstants[25] + indexConstants[26] ^ indexConstants[27] + indexConstants[28] - indexConstants[29] + indexConstants[30];
        intConstants[indexConstants[31]] = indexConstants[32] + indexConstants[33] - indexConstants[34] + indexConstants[35] ^ (indexConstants[36] ^ indexConstants[37]);
        intConstants[indexConstants[38]] = indexConstants[39] ^ indexConstants[40];
        intConstants[indexConstants[41]] = indexConstants[42] + indexConstants[43] - indexConstants[44] + indexConstants[12] ^ indexConstants[45] + indexConstants[11] - indexConstants[46] + indexConstants[47];
        intConstants[indexConstants[26]] = indexConstants[48] ^ indexConstants[49] ^ (indexConstants[43] ^ indexConstants[33]);
        intConstants[indexConstants[50]] = indexConstants[51] ^ indexConstants[11] ^ (indexConstants[43] ^ indexConstants[42]);
        intConstants[indexConstants[52]] = indexConstants[53] ^ indexConstants[54] ^ (indexConstants[55] ^ indexConstants[56]);
        intConstants[indexConstants[57]] = indexConstants[58] ^ indexConstants[59] ^ (indexConstants[60] ^ indexConstants[61]);
        intConstants[indexConstants[30]] = indexConstants[62] ^ indexConstants[63] ^ (indexConstants[64] ^ indexConstants[65]);
        intConstants[indexConstants[66]] = indexConstants[67] ^ indexConstants[68] ^ (indexConstants[18] ^ indexConstants[13]);
        intConstants[indexConstants[69]] = indexConstants[70] ^ indexConstants[71];
        intConstants[indexConstants[47]] = indexConstants[52] ^ indexConstants[72];
        intConstants[indexConstants[24]] = indexConstants[73] + indexConstants[69] - indexConstants[74] + indexConstants[75] ^ indexConstants[76] + indexConstants[77] - indexConstants[52] + indexConstants[13];
        intConstants[indexConstants[22]] = indexConstants[72] ^ indexConstants[30];
        intConstants[indexConstants[78]] = indexConstants[69] ^ indexConstants[17];
        // indexConstants[1] is 0, so this stores indexConstants[79] itself: 0x6d ^ 0x78 = 21,
        // giving intConstants[21] = 21.
        intConstants[indexConstants[79]] = indexConstants[1] ^ indexConstants[79];
        intConstants[indexConstants[21]] = indexConstants[80] ^ indexConstants[62] ^ (indexConstants[81] ^ indexConstants[82]);
        intConstants[indexConstants[83]] = indexConstants[84] ^ indexConstants[85] ^ (indexConstants[70] ^ indexConstants[86]);
        intConstants[indexConstants[29]] = indexConstants[87] ^ indexConstants[88];
        intConstants[indexConstants[89]] = indexConstants[85] ^ indexConstants[90] ^ (indexConstants[91] ^ indexConstants[92]);
        intConstants[indexConstants[54]] = indexConstants[45] ^ indexConstants[93] ^ (indexConstants[94] ^ indexConstants[56]);
        intConstants[indexConstants[95]] = indexConstants[12] ^ indexConstants[79] ^ (indexConstants[57] ^ indexConstants[8]);
        intConstants[indexConstants[96]] = indexConstants[7] ^ indexConstants[97] ^ (indexConstants[98] ^ indexConstants[99]);
        // Same XOR-with-zero pattern: indexConstants[72] = 0x35 ^ 0x28 = 29, so intConstants[29] =
        // 29.
        intConstants[indexConstants[72]] = indexConstants[72] ^ indexConstants[1];
        intConstants[indexConstants[100]] = indexConstants[101] ^ indexConstants[102];
    }

    /**
     * Builds each decoded entry from two stringConstants entries, the first as data and the second
     * as key, using decryptCipher, xorDecodeIndexed or decryptKeyed. It runs last because those
     * helpers read intConstants. Any helper failure leaves null in that slot for the instance
     * methods to read.
     */
    private static void initDecodedStrings() {
        // indexConstants[100] = 0x66 ^ 0x78 = 30, and intConstants[30] = 0x41 ^ 0x5f = 30, so the
        // table has 30 slots, one for each assignment below.
        decodedStrings = new String[intConstants[indexConstants[100]]];
        decodedStrings[intConstants[indexConstants[1]]] = decryptCipher(stringConstants[indexConstants[41]], stringConstants[indexConstants[26]]);
        decodedStrings[intConstants[indexConstants[0]]] = decryptCipher(stringConstants[indexConstants[50]], stringConstants[indexConstants[52]]);
        decodedStrings[intConstants[indexConstants[2]]] = decryptCipher(stringConstants[indexConstants[57]], stringConstants[indexConstants[30]]);
        decodedStrings[intConstants[indexConstants[16]]] = xorDecodeIndexed(stringConstants[indexConstants[66]], stringConstants[indexConstants[69]]);
        // Example: intConstants[indexConstants[17]] = intConstants[4] = 4, indexConstants[47] =
        // 208 ^ 193 = 17 and indexConstants[24] = 0x12 = 18, so slot 4 =
        // xorDecodeIndexed(stringConstants[17], stringConstants[18]).
        decodedStrings[intConstants[indexConstants[17]]] = xorDecodeIndexed(stringConstants[indexConstants[47]], stringConstants[indexConstants[24]]);
        decodedStrings[intConstants[indexConstants[18]]] = decryptKeyed(stringConstants[indexConstants[22]], stringConstants[indexConstants[78]]);
        decodedStrings[intConstants[indexConstants[19]]] = decryptKeyed(stringConstants[indexConstants[79]], stringConstants[indexConstants[21]]);
        decodedStrings[intConstants[indexConstants[31]]] = decryptKeyed(stringConstants[indexConstants[83]], stringConstants[indexConstants[29]]);
        decodedStrings[intConstants[indexConstants[38]]] = xorDecodeIndexed(stringConstants[indexConstants[89]], stringConstants[indexConstants[54]]);
        decodedStrings[intConstants[indexConstants[41]]] = xorDecodeIndexed(stringConstants[indexConstants[95]], stringConstants[indexConstants[96]]);
        decodedStrings[intConstants[indexConstants[26]]] = xorDecodeIndexed(stringConstants[indexConstants[72]], stringConstants[indexConstants[100]]);
        decodedStrings[intConstants[indexConstants[50]]] = xorDecodeIndexed(stringConstants[indexConstants[3]], stringConstants[indexConstants[86]]);
        decodedStrings[intConstants[indexConstants[52]]] = xorDecodeIndexed(stringConstants[indexConstants[103]], stringConstants[indexConstants[104]]);
        decodedStrings[intConstants[indexConstants[57]]] = decryptCipher(stringConstants[indexConstants[105]], stringConstants[indexConstants[106]]);
        decodedStrings[intConstants[indexConstants[30]]] = decryptCipher(stringConstants[indexConstants[75]], stringConstants[indexConstants[68]]);
        decodedStrings[intConstants[indexConstants[66]]] = decryptKeyed(stringConstants[indexConstants[107]], stringConstants[indexConstants[108]]);
        decodedStrings[intConstants[indexConstants[69]]] = decryptKeyed(stringConstants[indexConstants[109]], stringConstants[indexConstants[110]]);
        decodedStrings[intConstants[indexConstants[47]]] = decryptKeyed(stringConstants[indexConstants[111]], stringConstants[indexConstants[33]]);
        decodedStrings[intConstants[indexConstants[24]]] = decryptCipher(stringConstants[indexConstants[112]], stringConstants[indexConstants[113]]);
        decodedStrings[intConstants[indexConstants[22]]] = xorDecodeIndexed(stringConstants[indexConstants[73]], stringConstants[indexConstants[114]]);
        decodedStrings[intConstants[indexConstants[78]]] = xorDecodeIndexed(stringConstants[indexConstants[115]], stringConstants[indexConstants[116]]);
        decodedStrings[intConstants[indexConstants[79]]] = xorDecodeIndexed(stringConstants[indexConstants[76]], stringConstants[indexConstants[63]]);
        decodedStrings[intConstants[indexConstants[21]]] = xorDecodeIndexed(stringConstants[indexConstants[117]], stringConstants[indexConstants[77]]);
        decodedStrings[intConstants[indexConstants[83]]] = xorDecodeIndexed(stringConstants[indexConstants[118]], stringConstants[indexConstants[11]]);
        decodedStrings[intConstants[indexConstants[29]]] = xorDecodeIndexed(stringConstants[indexConstants[45]], stringConstants[indexConstants[36]]);
        decodedStrings[intConstants[indexConstants[89]]] = xorDecodeIndexed(stringConstants[indexConstants[43]], stringConstants[indexConstants[119]]);
        decodedStrings[intConstants[indexConstants[54]]] = decryptCipher(stringConstants[indexConstants[120]], stringConstants[indexConstants[121]]);
        decodedStrings[intConstants[indexConstants[95]]] = xorDecodeIndexed(stringConstants[indexConstants[122]], stringConstants[indexConstants[123]]);
        decodedStrings[intConstants[indexConstants[96]]] = xorDecodeIndexed(stringConstants[indexConstants[101]], stringConstants[indexConstants[37]]);
        // Fills slot intConstants[29] = 29, the last of the 30; the instance methods use this
        // entry as the placeholder token replaced with the formatted price.
        decodedStrings[intConstants[indexConstants[72]]] = decryptCipher(stringConstants[indexConstants[124]], stringConstants[indexConstants[125]]);
    }
}
