/*
 * Serves as the menu action for one spray, named by the id given at construction. It rewrites an
 * item's lore to show the player's standing with that spray, and on click it buys, selects or
 * clears the spray in the player's HData. Both lore and execute load the player's HData and
 * language, then test the same conditions in the same order: permission required, purchase needed,
 * already selected, otherwise selectable. Each change made by execute is followed by a
 * LanguageProvider message and a call to update the menu open in the player's top inventory.
 * Config keys, permission strings and JSON keys come from static tables that the static
 * initializer builds once, in a fixed order, since each table is built from the ones before it.
 */
package com.privinex.hbedwars.custom.menus.icons.actions;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.cosmetics.sprays.Spray;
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
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;
import org.json.simple.JSONObject;

public class Sprays implements MenuActionInterface {

    /**
     * Used for every lookup: player data, language, spray manager, menu manager, text formatting
     * and number formatting.
     */
    private final BedWars plugin;
    /**
     * The spray id this action works on. It is compared case-insensitively with the player's
     * selected spray and with one decoded id, and it is what content and serialize expose.
     */
    private final String spray;

    public Sprays(BedWars plugin, String spray) {
        this.plugin = plugin;
        this.spray = spray;
    }

    /**
     * Leaves the display name unchanged; only the lore depends on the player's state.
     */
    @Override
    public String name(Player player, String name) {
        return name;
    }

    /**
     * Builds a new lore list by walking the given lines in order. A line that case-insensitively
     * matches one decoded marker becomes one status line. A line matching a second marker becomes
     * zero or more price lines. Every other line is copied as it is. Status text comes from the
     * player's language config, so the same item shows different text per player and per state.
     * The input list is never modified.
     */
    @Override
    public List<String> lore(Player player, List<String> lore) {
        final HData data = plugin.getGameManager().getData(player.getUniqueId());
        final HConfiguration config = plugin.getLanguageManager().getLanguage(data.getLanguage()).getConfig();
        // Can be null when the id is not registered. That case is handled per branch, and a status
        // marker for an unknown id that is not the special decoded id yields no line at all.
        final Spray sprayO = this.plugin.getSprayManager().getSpray(this.spray);
        final List<String> loreF = new ArrayList<>();

        for (String s : lore) {
            // equalsIgnoreCase returns false when its argument is null, so if a decoded marker
            // failed to decrypt, a matching lore line just falls through to being copied
            // unchanged.
            if (s.equalsIgnoreCase(decodedStrings[indexTable[intConstants[15]]])) {
                // One decoded id is handled apart from real sprays. Its status line depends only
                // on whether the player has any spray selected: a null selection picks one config
                // key and any selection picks the other.
                if (this.spray.equalsIgnoreCase(decodedStrings[indexTable[intConstants[16]]])) {
                    if (data.getSpray() == null) {
                        loreF.add(this.plugin.text(player, config.getString(decodedStrings[indexTable[intConstants[17]]])));
                    } else {
                        loreF.add(this.plugin.text(player, config.getString(decodedStrings[indexTable[intConstants[18]]])));
                    }
                } else if (sprayO != null) {
                    // The locked state applies only when the spray demands a permission and the
                    // player holds neither the decoded prefix plus the spray id nor the second
                    // decoded permission. Holding either one passes this check.
                    if (sprayO.isPermission() && !player.hasPermission(decodedStrings[indexTable[intConstants[19]]] + sprayO.getId()) && !player.hasPermission(decodedStrings[indexTable[intConstants[20]]])) {
                        loreF.add(this.plugin.text(player, config.getString(decodedStrings[indexTable[intConstants[21]]])));
                    } else if (!sprayO.isFree() && !data.getSprays().contains(sprayO.getId())) {
                        // A negative result means points are strictly below price. For example, 40
                        // points against a price of 50 gives -1 and the shortfall line. At 50
                        // against 50 the result is 0, so the affordable line is shown.
                        if (compareDoublesSigned(data.getPoints(), sprayO.getPrice()) < 0) {
                            loreF.add(this.plugin.text(player, config.getString(decodedStrings[indexTable[intConstants[22]]])));
                        } else {
                            loreF.add(this.plugin.text(player, config.getString(decodedStrings[indexTable[intConstants[23]]])));
                        }
                    } else if (data.getSpray() != null && data.getSpray().equalsIgnoreCase(spray)) {
                        loreF.add(this.plugin.text(player, config.getString(decodedStrings[indexTable[intConstants[24]]])));
                    } else {
                        loreF.add(this.plugin.text(player, config.getString(decodedStrings[indexTable[intConstants[25]]])));
                    }
                }
            } else if (s.equalsIgnoreCase(decodedStrings[indexTable[intConstants[26]]])) {
                // Price lines appear only while the spray still has to be bought. For free, owned
                // or unknown sprays this marker expands to nothing, so the line vanishes from the
                // lore.
                if (sprayO != null && !sprayO.isFree() && !data.getSprays().contains(sprayO.getId())) {
                    // Each configured line becomes one lore line, keeping the order of the config
                    // list.
                    config.getStringList(decodedStrings[indexTable[intConstants[27]]]).forEach(line -> {
                        // Replaces each occurrence of a decoded token with the price, formatted by
                        // the plugin's shared number format, before text processing for the
                        // player.
                        loreF.add(this.plugin.text(player, line.replace(decodedStrings[indexTable[intConstants[30]]], this.plugin.getUtil().getNumberFormat().format(sprayO.getPrice()))));
                    });
                }
            } else {
                // Lines that match neither marker are kept verbatim, without running them through
                // plugin.text.
                loreF.add(s);
            }
        }

        return loreF;
    }

    /**
     * Exposes the raw spray id as this action's content.
     */
    @Override
    public Object content() {
        return this.spray;
    }

    /**
     * Produces a two-entry JSON object. Under one decoded key is the class's simple name
     * ("Sprays"), and under another is the spray id. The result is returned as a compact JSON
     * string.
     */
    @Override
    public String serialize() {
        final JSONObject json = new JSONObject();

        json.put(decodedStrings[indexTable[intConstants[28]]], this.getClass().getSimpleName());
        json.put(decodedStrings[indexTable[intConstants[29]]], this.spray);

        return json.toJSONString();
    }

    /**
     * Handles a click by checking, in order: spray unknown, permission missing, purchase needed,
     * already selected, otherwise select. Failure paths send one message and return false without
     * touching data or the menu. Both the purchase path and the plain-selection path change HData,
     * send messages, then ask the open menu to update before returning.
     */
    @Override
    public boolean execute(Player player) {
        final Spray sprayO = this.plugin.getSprayManager().getSpray(this.spray);
        final HData data = this.plugin.getGameManager().getData(player.getUniqueId());
        // The language is resolved from the player's stored language setting, so messages follow
        // the player's choice, not the server default.
        final Language language = this.plugin.getLanguageManager().getLanguage(data.getLanguage());

        if (sprayO != null) {
            // Same shape as the lore's locked check: required permission, and neither the decoded
            // prefix plus id nor the second decoded permission is held. The string slots used here
            // differ from those in lore.
            if (sprayO.isPermission() && !player.hasPermission(decodedStrings[indexTable[intConstants[1]]] + sprayO.getId()) && !player.hasPermission(decodedStrings[indexTable[intConstants[0]]])) {
                // Each message gets a placeholder array sized from the index table. One slot holds
                // a decoded token and the other holds the language entry found under a decoded
                // prefix joined with the spray id.
                final String[] placeholders = new String[indexTable[intConstants[3]]];
                placeholders[indexTable[intConstants[1]]] = decodedStrings[indexTable[intConstants[3]]];
                placeholders[indexTable[intConstants[0]]] = language.getString(decodedStrings[indexTable[intConstants[4]]] + sprayO.getId());
                language.send(player, LanguageProvider.COSMETIC_PERMISSION, placeholders);
                return false;
            } else if (!sprayO.isFree() && !data.getSprays().contains(sprayO.getId())) {
                // Uses the same strict less-than test as the lore. For example, 99 points against
                // a price of 100 is refused here, while 100 against 100 goes on to buy.
                if (compareDoublesViaOrdered(data.getPoints(), sprayO.getPrice()) < 0) {
                    final String[] placeholders = new String[indexTable[intConstants[3]]];
                    placeholders[indexTable[intConstants[1]]] = decodedStrings[indexTable[intConstants[5]]];
                    placeholders[indexTable[intConstants[0]]] = language.getString(decodedStrings[indexTable[intConstants[6]]] + sprayO.getId());
                    language.send(player, LanguageProvider.COSMETIC_NOT_ENOUGH_MONEY, placeholders);
                    return false;
                }

                // The price is deducted before the id is recorded. For example, 120 points and a
                // price of 100 leave 20. The earlier check guarantees the result is not below zero
                // for ordinary numbers.
                data.setPoints(data.getPoints() - sprayO.getPrice());
                // Adding the id to the owned list makes later lore and execute calls skip the
                // purchase branch for this spray.
                data.getSprays().add(sprayO.getId());

                final String[] placeholders = new String[indexTable[intConstants[3]]];
                placeholders[indexTable[intConstants[1]]] = decodedStrings[indexTable[intConstants[7]]];
                placeholders[indexTable[intConstants[0]]] = language.getString(decodedStrings[indexTable[intConstants[8]]] + sprayO.getId());
                language.send(player, LanguageProvider.COSMETIC_PURCHASED, placeholders);

                // A purchase also selects the spray, so the player gets both the purchased and
                // selected messages, in that order.
                data.setSpray(this.spray);

                final String[] selectedPlaceholders = new String[indexTable[intConstants[3]]];
                selectedPlaceholders[indexTable[intConstants[1]]] = decodedStrings[indexTable[intConstants[9]]];
                selectedPlaceholders[indexTable[intConstants[0]]] = language.getString(decodedStrings[indexTable[intConstants[10]]] + sprayO.getId());
                language.send(player, LanguageProvider.COSMETIC_SELECTED, selectedPlaceholders);

                ((MenuInterface) this.plugin.getMenuManager().getOpened().get(player).get(player.getOpenInventory().getTopInventory())).update(player);
                return indexTable[intConstants[0]] != 0;
            } else if (data.getSpray() != null && data.getSpray().equalsIgnoreCase(spray)) {
                final String[] placeholders = new String[indexTable[intConstants[3]]];
                placeholders[indexTable[intConstants[1]]] = decodedStrings[indexTable[intConstants[11]]];
                placeholders[indexTable[intConstants[0]]] = language.getString(decodedStrings[indexTable[intConstants[12]]] + sprayO.getId());
                language.send(player, LanguageProvider.COSMETIC_ALREADY_SELECTED, placeholders);
                return false;
            } else {
                // The plain selection needs no points or ownership change. It falls through to the
                // shared menu update and return below.
                data.setSpray(this.spray);
                final String[] placeholders = new String[indexTable[intConstants[3]]];
                placeholders[indexTable[intConstants[1]]] = decodedStrings[indexTable[intConstants[13]]];
                placeholders[indexTable[intConstants[0]]] = language.getString(decodedStrings[indexTable[intConstants[14]]] + sprayO.getId());
                language.send(player, LanguageProvider.COSMETIC_SELECTED, placeholders);
            }
        } else {
            // Any id that the spray manager does not know, including the special decoded id,
            // clears the player's selection and sends the unselected message with no placeholders.
            data.setSpray(null);
            language.send(player, LanguageProvider.COSMETIC_UNSELECTED, new String[0]);
        }

        ((MenuInterface) this.plugin.getMenuManager().getOpened().get(player).get(player.getOpenInventory().getTopInventory())).update(player);
        // Both the purchase and the selection paths share this return value, which is read from
        // the index table rather than written as a literal.
        return indexTable[intConstants[0]] != 0;
    }

    // Encoded lookup tables: decoded texts, their encrypted sources, and the index and number tables used to reach them.
    private static String[] decodedStrings;
    /**
     * Holds the first-stage strings. Some feed decodedStrings as ciphertext and key pairs, some
     * give the digest, key and transformation names used by the decrypt helpers, and some give
     * lengths to indexTable. It must be filled before either of those tables is built.
     */
    private static String[] cipherStrings;
    /**
     * Maps the slot numbers used by the rest of the class to positions in decodedStrings. It also
     * supplies the array sizes, the key length and the cipher mode used by two of the decrypt
     * helpers.
     */
    private static int[] indexTable;

    /**
     * Called only from execute. It returns -1, 0 or 1 through the shared ordered comparison.
     */
    private static int compareDoublesViaOrdered(double left, double right) {
        return compareDoublesOrdered(left, right);
    }

    /**
     * The base number table. Every other table, and each slot index in the class, is reached
     * through it, which is why the static initializer fills it first.
     */
    private static int[] intConstants;

    /**
     * Returns -1 when left is smaller and 0 when they are equal, else 1. If either value is NaN,
     * neither test holds and the result is 1, so a NaN balance or price never counts as "not
     * enough".
     */
    private static int compareDoublesOrdered(double left, double right) {
        return left < right ? -1 : left == right ? 0 : 1;
    }

    static {
        // This order is required. Constants come first because everything indexes them. The string
        // table comes next because the index table reads its lengths. The index table must exist
        // before the decoded strings, since it sizes that array and two of its decrypt helpers
        // read it.
        initIntConstants();
        initStringTable();
        initIndexTable();
        initDecodedStrings();
    }

    /**
     * Hashes the UTF-8 key text with the digest named in the string table, then copies the digest
     * to the length taken from the index table: it is cut when longer and padded with zero bytes
     * when shorter. That becomes a key for the algorithm named there. The Base64 input is
     * decrypted with the named transformation and read as UTF-8. Any failure prints the stack
     * trace and yields null.
     */
    private static String decryptAesTruncatedKey(String cipherText, String keyText) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(cipherStrings[intConstants[97]]).digest(keyText.getBytes(StandardCharsets.UTF_8)), indexTable[intConstants[9]]),
                    cipherStrings[intConstants[98]]);
            Cipher cipher = Cipher.getInstance(cipherStrings[intConstants[99]]);
            // The cipher mode is read from the index table, so this helper can only run after
            // initIndexTable has finished.
            cipher.init(indexTable[intConstants[3]], secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each character with a key character. The
     * key position starts at an offset taken from the index table and wraps by key length. Because
     * it reads indexTable, it can only be used once that table exists, which is why only
     * initDecodedStrings calls it.
     */
    private static String xorDecodeString(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = indexTable[intConstants[1]];
        for (char c : encoded.toCharArray()) {
            char encodedChar = c;
            // The modulo wraps the key. For example, with a three-character key and a starting
            // offset of 0, characters 0 to 5 use key positions 0, 1, 2, 0, 1, 2.
            char decodedChar = (char) (encodedChar ^ keyChars[keyIndex % keyChars.length]);
            result.append(decodedChar);
            keyIndex++;
        }

        return String.valueOf(result);
    }

    /**
     * Used by lore to compare points with price. It gives the same three-way result as the ordered
     * comparison, including 1 when either value is NaN.
     */
    private static int compareDoublesSigned(double left, double right) {
        return left < right ? -1 : left == right ? 0 : 1;
    }

    /**
     * Fills the index table, whose size comes from the constants. Most slots are XOR or sum
     * combinations of intConstants entries, and three are lengths of string-table entries.
     * Changing any constant or any of those strings therefore shifts which decoded string each
     * slot points to.
     */
    private static void initIndexTable() {
        indexTable = new int[intConstants[31]];

        indexTable[intConstants[1]] = (intConstants[93] ^ intConstants[100])
                & (intConstants[101] ^ intConstants[75] ^ intConstants[63]);
        // These slot values depend on the decrypted text lengths of three string-table entries, so
        // initStringTable must have run first.
        indexTable[intConstants[0]] = cipherStrings[intConstants[102]].length();
        indexTable[intConstants[3]] = cipherStrings[intConstants[103]].length();
        indexTable[intConstants[4]] = cipherStrings[intConstants[104]].length();
        indexTable[intConstants[5]] = intConstants[105] + intConstants[62] - intConstants[106] + intConstants[97]
                ^ intConstants[107] + intConstants[59] - intConstants[99] + intConstants[79];
        indexTable[intConstants[6]] = intConstants[100] ^ intConstants[108];
        indexTable[intConstants[7]] = intConstants[8] ^ intConstants[0];
        indexTable[intConstants[8]] = intConstants[109] ^ intConstants[110] ^ (intConstants[111] ^ intConstants[112]);
        indexTable[intConstants[9]] = intConstants[113] ^ intConstants[114];
        indexTable[intConstants[10]] = intConstants[115] ^ intConstants[100];
        indexTable[intConstants[11]] = intConstants[32] ^ intConstants[42];
        indexTable[intConstants[12]] = intConstants[116] ^ intConstants[117] ^ (intConstants[83] ^ intConstants[5]);
        indexTable[intConstants[13]] = intConstants[78] ^ intConstants[118];
        indexTable[intConstants[14]] = intConstants[51] ^ intConstants[62];
        indexTable[intConstants[15]] = intConstants[119] ^ intConstants[120] ^ (intConstants[41] ^ intConstants[71]);
        indexTable[intConstants[16]] = intConstants[121] ^ intConstants[122];
        indexTable[intConstants[17]] = intConstants[123] ^ intConstants[124];
        indexTable[intConstants[18]] = intConstants[48] + intConstants[92] - intConstants[33] + intConstants[47]
                ^ intConstants[29] + intConstants[36] - intConstants[125] + intConstants[60];
        indexTable[intConstants[19]] = intConstants[89] ^ intConstants[110];
        indexTable[intConstants[20]] = intConstants[126] ^ intConstants[127] ^ (intConstants[36] ^ intConstants[128]);
        indexTable[intConstants[21]] = intConstants[19] + intConstants[129] - intConstants[130] + intConstants[0]
                ^ intConstants[107] + intConstants[91] - intConstants[131] + intConstants[132];
        indexTable[intConstants[22]] = intConstants[106] ^ intConstants[133];
        indexTable[intConstants[23]] = intConstants[39] ^ intConstants[71] ^ (intConstants[79] ^ intConstants[57]);
        indexTable[intConstants[24]] = intConstants[48] ^ intConstants[34] ^ (intConstants[134] ^ intConstants[135]);
        indexTable[intConstants[25]] = intConstants[136] ^ intConstants[129];
        indexTable[intConstants[26]] = intConstants[76] ^ intConstants[86];
        indexTable[intConstants[27]] = intConstants[55] ^ intConstants[31] ^ (intConstants[102] ^ intConstants[128]);
        indexTable[intConstants[28]] = intConstants[25] ^ intConstants[4];
        indexTable[intConstants[29]] = intConstants[92] + intConstants[80] - intConstants[62] + intConstants[33]
                ^ intConstants[137] + intConstants[138] - intConstants[139] + intConstants[59];
        indexTable[intConstants[30]] = intConstants[140] ^ intConstants[141];
        // This slot sets the size of decodedStrings, so it has to be in place before
        // initDecodedStrings allocates that array.
        indexTable[intConstants[2]] = intConstants[142] ^ intConstants[143];
    }

    /**
     * Works like the truncated-key helper, except the full digest output is used as the key bytes
     * with no copy to a fixed length. The digest, key algorithm and transformation names come from
     * the string table, and the mode from the index table. Failures print a stack trace and return
     * null.
     */
    private static String decryptAesDigestKey(String cipherText, String keyText) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance(cipherStrings[intConstants[146]]).digest(keyText.getBytes(StandardCharsets.UTF_8)),
                    cipherStrings[intConstants[147]]);
            Cipher cipher = Cipher.getInstance(cipherStrings[intConstants[121]]);
            cipher.init(indexTable[intConstants[3]], secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a DES key from the first intConstants[9] bytes of the key text's digest, which is 8,
     * the DES key length. It then decrypts the Base64 input and returns it as UTF-8, or prints the
     * error and returns null. Since it reads only intConstants, it can run while the string table
     * is still being built.
     */
    private static String decryptDes(String cipherText, String keyText) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), intConstants[9]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[3], secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills the string table, sized by a constant, one slot at a time. It uses only the three
     * helpers that read nothing but intConstants, since neither indexTable nor any other
     * string-table entry exists yet. Slots that no statement here assigns stay null.
     */
    private static void initStringTable() {
        cipherStrings = new String[intConstants[138]];

        cipherStrings[intConstants[1]] = decryptDes("", "");
        cipherStrings[intConstants[0]] = decryptAesEcb("", "");
        cipherStrings[intConstants[3]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[4]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[5]] = decryptAesEcb("", "");
        cipherStrings[intConstants[6]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[7]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[8]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[9]] = decryptAesEcb("", "");
        cipherStrings[intConstants[10]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[11]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[12]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[13]] = decryptAesEcb("", "");
        cipherStrings[intConstants[14]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[15]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[16]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[17]] = decryptDes("", "");
        cipherStrings[intConstants[18]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[19]] = decryptAesEcb("", "");
        cipherStrings[intConstants[20]] = decryptDes("", "");
        cipherStrings[intConstants[21]] = decryptDes("", "");
        cipherStrings[intConstants[22]] = decryptAesEcb("", "");
        cipherStrings[intConstants[23]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[24]] = decryptAesEcb("", "");
        cipherStrings[intConstants[25]] = decryptAesEcb("", "");
        cipherStrings[intConstants[26]] = decryptDes("", "");
        cipherStrings[intConstants[27]] = decryptAesEcb("", "");
        cipherStrings[intConstants[28]] = decryptDes("", "");
        cipherStrings[intConstants[29]] = decryptAesEcb("", "");
        cipherStrings[intConstants[30]] = decryptAesEcb("", "");
        cipherStrings[intConstants[2]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[31]] = decryptAesEcb("", "");
        cipherStrings[intConstants[32]] = decryptDes("", "");
        cipherStrings[intConstants[33]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[34]] = decryptAesEcb("", "");
        cipherStrings[intConstants[35]] = decryptDes("", "");
        cipherStrings[intConstants[36]] = decryptDes("", "");
        cipherStrings[intConstants[37]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[38]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[39]] = decryptAesEcb("", "");
        cipherStrings[intConstants[40]] = decryptAesEcb("", "");
        cipherStrings[intConstants[41]] = decryptAesEcb("", "");
        cipherStrings[intConstants[42]] = decryptAesEcb("", "");
        cipherStrings[intConstants[43]] = decryptDes("", "");
        cipherStrings[intConstants[44]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[45]] = decryptAesEcb("", "");
        cipherStrings[intConstants[46]] = decryptAesEcb("", "");
        cipherStrings[intConstants[47]] = decryptAesEcb("", "");
        cipherStrings[intConstants[48]] = decryptAesEcb("", "");
        cipherStrings[intConstants[49]] = decryptDes("", "");
        cipherStrings[intConstants[50]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[51]] = decryptDes("", "");
        cipherStrings[intConstants[52]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[53]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[54]] = decryptAesEcb("", "");
        cipherStrings[intConstants[55]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[56]] = decryptDes("", "");
        cipherStrings[intConstants[57]] = decryptAesEcb("", "");
        cipherStrings[intConstants[58]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[59]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[60]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[61]] = decryptDes("", "");
        cipherStrings[intConstants[62]] = decryptDes("", "");
        cipherStrings[intConstants[64]] = decryptAesEcb("", "");
        cipherStrings[intConstants[65]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[66]] = decryptDes("", "");
        cipherStrings[intConstants[67]] = decryptDes("", "");
        cipherStrings[intConstants[68]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[69]] = decryptDes("", "");
        cipherStrings[intConstants[70]] = decryptAesEcb("", "");
        cipherStrings[intConstants[71]] = decryptDes("", "");
        cipherStrings[intConstants[72]] = decryptDes("", "");
        cipherStrings[intConstants[73]] = decryptDes("", "");
        cipherStrings[intConstants[74]] = decryptDes("", "");
        cipherStrings[intConstants[75]] = decryptDes("", "");
        cipherStrings[intConstants[76]] = decryptAesEcb("", "");
        cipherStrings[intConstants[77]] = decryptDes("", "");
        cipherStrings[intConstants[80]] = decryptAesEcb("", "");
        cipherStrings[intConstants[79]] = decryptAesEcb("", "");
        cipherStrings[intConstants[81]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[82]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[83]] = decryptAesEcb("", "");
        cipherStrings[intConstants[86]] = decryptDes("", "");
        cipherStrings[intConstants[87]] = decryptAesEcb("", "");
        cipherStrings[intConstants[92]] = decryptDes("", "");
        cipherStrings[intConstants[93]] = decryptAesEcb("", "");
        cipherStrings[intConstants[94]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[95]] = decryptDes("", "");
        cipherStrings[intConstants[96]] = decryptAesEcb("", "");
        // This slot and the next two supply the digest, key algorithm and transformation names for
        // decryptAesTruncatedKey, so that helper cannot be used until this method has run.
        cipherStrings[intConstants[97]] = decryptDes("", "");
        cipherStrings[intConstants[98]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[99]] = decryptDes("", "");
        cipherStrings[intConstants[102]] = decryptDes("", "");
        cipherStrings[intConstants[103]] = decryptDes("", "");
        cipherStrings[intConstants[104]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[144]] = decryptAesEcb("", "");
        cipherStrings[intConstants[145]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[106]] = xorDecodeStringCyclic("", "");
        // This slot and the next one, together with the slot assigned just below, supply the names
        // used by decryptAesDigestKey.
        cipherStrings[intConstants[146]] = decryptDes("", "");
        cipherStrings[intConstants[147]] = xorDecodeStringCyclic("", "");
        cipherStrings[intConstants[121]] = decryptDes("", "");
    }

    /**
     * Fills the 148 base constants from literal arithmetic and string lengths. Entries 0, 3 and 4
     * are 1, 2 and 3, from the lengths of one, two and three spaces. Index 1 is 0, since a value
     * masked by its own complement gives 0. Several entries are reused both as slot numbers and as
     * inputs to the index-table formulas.
     */
    private static void initIntConstants() {
        intConstants = new int[148];

        intConstants[0] = " ".length();
        intConstants[1] = (0x10 ^ 0x5c) & ~(9 ^ 0x45);
        intConstants[2] = 140 + 143 - 168 + 50 ^ 55 + 162 - 145 + 115;
        intConstants[3] = "  ".length();
        intConstants[4] = "   ".length();
        intConstants[5] = 0x33 ^ 0x42 ^ (0x61 ^ 0x14);
        intConstants[6] = 0xb4 ^ 0xb1;
        intConstants[7] = 0x16 ^ 0xf ^ (0x1b ^ 4);
        intConstants[8] = 0x64 ^ 0x63;
        intConstants[9] = 0x63 ^ 0x6b;
        intConstants[10] = 3 ^ 0x7f ^ (0x30 ^ 0x45);
        intConstants[11] = 81 + 139 - 150 + 74 ^ 1 + 108 - 66 + 111;
        intConstants[12] = 54 + 113 - 139 + 105 ^ 35 + 138 - 111 + 80;
        intConstants[13] = 3 ^ 0xf;
        intConstants[14] = 0x6a ^ 0x67;
        intConstants[15] = 0x5e ^ 0x50;
        intConstants[16] = 3 ^ 0xc;
        intConstants[17] = 0xf ^ 0x1f;
        intConstants[18] = 0x5b ^ 0x57 ^ (0x5e ^ 0x43);
        intConstants[19] = 0x4c ^ 0x5e;
        intConstants[20] = 0x1b ^ 0x71 ^ (0x4f ^ 0x36);
        intConstants[21] = 0x16 ^ 2;
        intConstants[22] = 0x6c ^ 0x79;
        intConstants[23] = 0x83 ^ 0x95;
        intConstants[24] = 0x33 ^ 0x24;
        intConstants[25] = 0xd6 ^ 0xa7 ^ (0xac ^ 0xc5);
        intConstants[26] = 0x11 ^ 8;
        intConstants[27] = 0xb7 ^ 0xb1 ^ (0xbf ^ 0xa3);
        intConstants[28] = 0x10 ^ 0x3a ^ (0x6f ^ 0x5e);
        intConstants[29] = 0x45 ^ 0x62 ^ (0x43 ^ 0x78);
        intConstants[30] = 0x74 ^ 0x3b ^ (8 ^ 0x5a);
        intConstants[31] = 56 + 21 - 56 + 135 ^ 73 + 102 - 110 + 66;
        intConstants[32] = 0x11 ^ 0x15 ^ (0x3d ^ 0x19);
        intConstants[33] = 0x73 ^ 0x52;
        intConstants[34] = 7 ^ 0x25;
        intConstants[35] = 0x1f ^ 0x79 ^ (0x16 ^ 0x53);
        intConstants[36] = 0xad ^ 0x89;
        intConstants[37] = 149 + 33 - 42 + 39 ^ 106 + 111 - 121 + 54;
        intConstants[38] = 59 + 149 - 87 + 29 ^ 120 + 140 - 105 + 21;
        intConstants[39] = 0x36 ^ 0x18 ^ (0x4e ^ 0x47);
        intConstants[40] = 0x75 ^ 0x5d;
        intConstants[41] = 0x59 ^ 0x70;
        intConstants[42] = 0xc ^ 0x57 ^ (0x4c ^ 0x3d);
        intConstants[43] = 0x2e ^ 5;
        intConstants[44] = 0x48 ^ 0x6a ^ (0x24 ^ 0x2a);
        intConstants[45] = 8 ^ 0x25;
        intConstants[46] = 0x81 ^ 0xaf;
        intConstants[47] = 0x45 ^ 0x26 ^ (0x2b ^ 0x67);
        intConstants[48] = 0xd3 ^ 0x83 ^ (0xa ^ 0x6a);
        intConstants[49] = 0x40 ^ 0x14 ^ (0x4b ^ 0x2e);
        intConstants[50] = 44 + 116 - 85 + 58 ^ 62 + 151 - 36 + 6;
        intConstants[51] = 0x7b ^ 0x48;
        intConstants[52] = 0xa1 ^ 0x95;
        intConstants[53] = 0x43 ^ 0x76;
        intConstants[54] = 0x78 ^ 0x4e;
        intConstants[55] = 126 + 148 - 264 + 172 ^ 88 + 87 - 107 + 61;
        intConstants[56] = 0x71 ^ 0x49;
        intConstants[57] = 0x55 ^ 0x6c;
        intConstants[58] = 137 + 123 - 235 + 130 ^ 132 + 86 - 176 + 119;
        intConstants[59] = 0x64 ^ 0x5f;
        intConstants[60] = 0x55 ^ 0x5f ^ (0xad ^ 0x9b);
        intConstants[61] = 0x9a ^ 0xb9 ^ (0x45 ^ 0x5b);
        intConstants[62] = 0x21 ^ 0x19 ^ (0x1e ^ 0x18);
        // The only negative entries are this one (-1) and two later ones, which appear inside the
        // index-table sums.
        intConstants[63] = -" ".length();
        intConstants[64] = 0x79 ^ 0x10 ^ (0x42 ^ 0x14);
        intConstants[65] = 0x6a ^ 0x2a;
        intConstants[66] = 1 ^ 0x40;
        intConstants[67] = 0x38 ^ 0x7a;
        intConstants[68] = 0xea ^ 0xa9;
        intConstants[69] = 0x10 ^ 0x54;
        intConstants[70] = 0x1b ^ 0x5e;
        intConstants[71] = 0x7f ^ 0x39;
        intConstants[72] = "  ".length() ^ (0x4a ^ 0xf);
        intConstants[73] = 0xf1 ^ 0xb9;
        intConstants[74] = 0x6c ^ 0x25;
        intConstants[75] = 0xf8 ^ 0xb2;
        intConstants[76] = 0xe5 ^ 0xae;
        intConstants[77] = 186 + 103 - 125 + 41 ^ 125 + 79 - 194 + 119;
        intConstants[78] = 0x4d ^ 0x3a;
        intConstants[79] = 0x19 ^ 0x57;
        intConstants[80] = 0x29 ^ 0x64;
        intConstants[81] = 0xa2 ^ 0x96 ^ (0xd3 ^ 0xa8);
        intConstants[82] = 0xe ^ 0x5e;
        intConstants[83] = 0xe8 ^ 0xb9;
        intConstants[84] = 151 + 98 - 158 + 72;
        intConstants[85] = 77 + 61 - 111 + 140;
        intConstants[86] = 102 + 53 - -52 + 41 ^ 89 + 20 - 46 + 107;
        intConstants[87] = 0x3d ^ 0x6e;
        intConstants[88] = (0x7e ^ 0x4f) + (0x77 ^ 0x7c) - (0x89 ^ 0x95) + (67 + 173 - 87 + 26);
        intConstants[89] = 32 + 71 - 51 + 101;
        intConstants[90] = 12 + 105 - 7 + 84;
        intConstants[91] = 84 + 35 - 61 + 78;
        intConstants[92] = 0x33 ^ 0x67;
        intConstants[93] = 0x70 ^ 0x56 ^ (0x54 ^ 0x27);
        intConstants[94] = 0x76 ^ 0x31 ^ (0x56 ^ 0x47);
        intConstants[95] = 0x66 ^ 0x31;
        intConstants[96] = 0 ^ 0x58;
        intConstants[97] = 0xf6 ^ 0xaf;
        intConstants[98] = 0xfb ^ 0xa1;
        intConstants[99] = 0xf4 ^ 0xaf;
        intConstants[100] = 0x83 ^ 0x90 ^ (0x64 ^ 0xf);
        intConstants[101] = 0x19 ^ 0x7e;
        intConstants[102] = 0x16 ^ 0x13 ^ (0x62 ^ 0x3b);
        intConstants[103] = 0xd6 ^ 0x8b;
        intConstants[104] = 0x6e ^ 0x30;
        intConstants[105] = 0xda ^ 0xac;
        intConstants[106] = 0xe8 ^ 0x89;
        intConstants[107] = 0x95 ^ 0xa2 ^ (0xd4 ^ 0x99);
        intConstants[108] = 0xec ^ 0xa8 ^ (5 ^ 0x3c);
        intConstants[109] = (0x5b ^ 0x46) + (0x62 ^ 0x43) - -(0x3d ^ 0x7b) + (0xb5 ^ 0x90);
        intConstants[110] = ((0x7d ^ 0x35) & ~(0x6d ^ 0x25)) + (0x4a ^ 0x69) - (0x21 ^ 0x31) + (0xf2 ^ 0x8a);
        intConstants[111] = 16 + 69 - 44 + 114;
        intConstants[112] = (0x23 ^ 0x4b) + (24 + 5 - -95 + 61) - (121 + 64 - 139 + 124) + (0x75 ^ 0x32);
        intConstants[113] = 80 + 48 - 24 + 52;
        intConstants[114] = 11 + 7 - -8 + 112 + (0x14 ^ 0x70) - (0x78 ^ 0x1f) + (0x4d ^ 0x40);
        intConstants[115] = 0xb7 ^ 0xc6;
        intConstants[116] = 14 + 120 - 105 + 148 + (0xb5 ^ 0x9c) - (29 + 56 - 73 + 150) + (149 + 15 - 64 + 56);
        intConstants[117] = 9 + 126 - 114 + 117;
        intConstants[118] = 0x27 ^ 0x5c;
        intConstants[119] = (0xb9 ^ 0x83) + (0xfd ^ 0xb2) - (0x77 ^ 0x49) + (21 + 5 - -39 + 101);
        intConstants[120] = 98 + 91 - 163 + 115 + (0xdd ^ 0xb0) - (96 + 163 - 221 + 191) + (0xd6 ^ 0xad);
        intConstants[121] = 78 + 30 - 78 + 199 ^ 80 + 55 - 51 + 45;
        intConstants[122] = 0x76 ^ 0x7e ^ (0x57 ^ 0x34);
        intConstants[123] = 95 + 133 - 204 + 127 + (35 + 86 - -12 + 12) - (32 + 29 - -82 + 78) + (0x72 ^ 6);
        intConstants[124] = 14 + 27 - -61 + 73;
        intConstants[125] = -(0x88 ^ 0x83 ^ (0xba ^ 0xb6));
        intConstants[126] = (0xda ^ 0x83) + (0xab ^ 0xb6) - -(0x53 ^ 0x29) + (0x25 ^ 0x20);
        intConstants[127] = 5 + 33 - 20 + 129 + (0xc7 ^ 0x87) - (0x2c ^ 0x76) + (3 ^ 0x30);
        intConstants[128] = 0x66 ^ 8;
        intConstants[129] = 0x55 ^ 0x3d;
        intConstants[130] = -(0x36 ^ 0x6a);
        intConstants[131] = 168 + 97 - 215 + 131 + (27 + 92 - 93 + 136) - (~0xc8a & 0xdbf) + (118 + 122 - 84 + 6);
        intConstants[132] = (0x13 ^ 5) + (0x94 ^ 0x80) - -(0x4d ^ 0x1a) + (0xa2 ^ 0xa6);
        intConstants[133] = 0xb4 ^ 0xc0;
        intConstants[134] = (8 ^ 0x2d) + (6 ^ 0x73) - (0xf2 ^ 0x84) + (99 + 68 - 57 + 43);
        intConstants[135] = (0x4e ^ 9) + (70 + 15 - -12 + 32) - (0xc ^ 0x20) + (0xa1 ^ 0xbd);
        intConstants[136] = 159 + 112 - 241 + 153 ^ 102 + 104 - 53 + 46;
        intConstants[137] = 29 + 20 - -14 + 66;
        intConstants[138] = 0x2c ^ 0x49;
        intConstants[139] = 85 + 116 - 149 + 85;
        intConstants[140] = 26 + 88 - -42 + 8;
        intConstants[141] = 154 + 166 - 158 + 23;
        intConstants[142] = 142 + 24 - 69 + 70 + (0x6f ^ 0x58) - (35 + 93 - 37 + 55) + (0xef ^ 0x9f);
        intConstants[143] = 50 + 139 - 57 + 30;
        intConstants[144] = 0xd8 ^ 0xbf ^ (0x56 ^ 0x6e);
        intConstants[145] = 0x5e ^ 0x3e;
        intConstants[146] = " ".length() ^ (0x45 ^ 0x26);
        intConstants[147] = 8 ^ 0x2c ^ (0x36 ^ 0x71);
    }

    /**
     * Hashes the key text, uses the whole digest as key bytes, and decrypts the Base64 input in
     * mode intConstants[3] (2, decrypt). It returns the result as UTF-8, or prints the error and
     * returns null. Like decryptDes, it reads only intConstants and so can run during
     * initStringTable.
     */
    private static String decryptAesEcb(String cipherText, String keyText) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decrypts each entry used by lore, execute and serialize. Each slot pairs a ciphertext entry
     * with the key entry after it from the string table and places the result at the position the
     * index table gives. Any helper failure leaves null in that slot rather than stopping the
     * class from loading.
     */
    private static void initDecodedStrings() {
        // The array size comes from the index table, which is why initIndexTable must come first.
        decodedStrings = new String[indexTable[intConstants[2]]];

        decodedStrings[indexTable[intConstants[1]]] = xorDecodeString(cipherStrings[intConstants[1]], cipherStrings[intConstants[0]]);
        decodedStrings[indexTable[intConstants[0]]] = decryptAesTruncatedKey(cipherStrings[intConstants[3]], cipherStrings[intConstants[4]]);
        decodedStrings[indexTable[intConstants[3]]] = decryptAesTruncatedKey(cipherStrings[intConstants[5]], cipherStrings[intConstants[6]]);
        decodedStrings[indexTable[intConstants[4]]] = decryptAesDigestKey(cipherStrings[intConstants[7]], cipherStrings[intConstants[8]]);
        decodedStrings[indexTable[intConstants[5]]] = decryptAesDigestKey(cipherStrings[intConstants[9]], cipherStrings[intConstants[10]]);
        decodedStrings[indexTable[intConstants[6]]] = decryptAesTruncatedKey(cipherStrings[intConstants[11]], cipherStrings[intConstants[12]]);
        decodedStrings[indexTable[intConstants[7]]] = decryptAesTruncatedKey(cipherStrings[intConstants[13]], cipherStrings[intConstants[14]]);
        decodedStrings[indexTable[intConstants[8]]] = decryptAesDigestKey(cipherStrings[intConstants[15]], cipherStrings[intConstants[16]]);
        decodedStrings[indexTable[intConstants[9]]] = decryptAesTruncatedKey(cipherStrings[intConstants[17]], cipherStrings[intConstants[18]]);
        decodedStrings[indexTable[intConstants[10]]] = decryptAesTruncatedKey(cipherStrings[intConstants[19]], cipherStrings[intConstants[20]]);
        decodedStrings[indexTable[intConstants[11]]] = decryptAesDigestKey(cipherStrings[intConstants[21]], cipherStrings[intConstants[22]]);
        decodedStrings[indexTable[intConstants[12]]] = decryptAesDigestKey(cipherStrings[intConstants[23]], cipherStrings[intConstants[24]]);
        decodedStrings[indexTable[intConstants[13]]] = decryptAesDigestKey(cipherStrings[intConstants[25]], cipherStrings[intConstants[26]]);
        decodedStrings[indexTable[intConstants[14]]] = xorDecodeString(cipherStrings[intConstants[27]], cipherStrings[intConstants[28]]);
        decodedStrings[indexTable[intConstants[15]]] = decryptAesTruncatedKey(cipherStrings[intConstants[29]], cipherStrings[intConstants[30]]);
        // This slot uses the string-table entry at intConstants[2] as ciphertext, breaking the
        // otherwise consecutive pairing of neighbouring entries.
        decodedStrings[indexTable[intConstants[16]]] = xorDecodeString(cipherStrings[intConstants[2]], cipherStrings[intConstants[31]]);
        decodedStrings[indexTable[intConstants[17]]] = decryptAesDigestKey(cipherStrings[intConstants[32]], cipherStrings[intConstants[33]]);
        decodedStrings[indexTable[intConstants[18]]] = decryptAesDigestKey(cipherStrings[intConstants[34]], cipherStrings[intConstants[35]]);
        decodedStrings[indexTable[intConstants[19]]] = decryptAesTruncatedKey(cipherStrings[intConstants[36]], cipherStrings[intConstants[37]]);
        decodedStrings[indexTable[intConstants[20]]] = decryptAesDigestKey(cipherStrings[intConstants[38]], cipherStrings[intConstants[39]]);
        decodedStrings[indexTable[intConstants[21]]] = decryptAesDigestKey(cipherStrings[intConstants[40]], cipherStrings[intConstants[41]]);
        decodedStrings[indexTable[intConstants[22]]] = decryptAesTruncatedKey(cipherStrings[intConstants[42]], cipherStrings[intConstants[43]]);
        decodedStrings[indexTable[intConstants[23]]] = xorDecodeString(cipherStrings[intConstants[44]], cipherStrings[intConstants[45]]);
        decodedStrings[indexTable[intConstants[24]]] = decryptAesTruncatedKey(cipherStrings[intConstants[46]], cipherStrings[intConstants[47]]);
        decodedStrings[indexTable[intConstants[25]]] = decryptAesTruncatedKey(cipherStrings[intConstants[48]], cipherStrings[intConstants[49]]);
        decodedStrings[indexTable[intConstants[26]]] = decryptAesDigestKey(cipherStrings[intConstants[50]], cipherStrings[intConstants[51]]);
        decodedStrings[indexTable[intConstants[27]]] = decryptAesDigestKey(cipherStrings[intConstants[52]], cipherStrings[intConstants[53]]);
        decodedStrings[indexTable[intConstants[28]]] = decryptAesDigestKey(cipherStrings[intConstants[54]], cipherStrings[intConstants[55]]);
        decodedStrings[indexTable[intConstants[29]]] = decryptAesDigestKey(cipherStrings[intConstants[56]], cipherStrings[intConstants[57]]);
        decodedStrings[indexTable[intConstants[30]]] = xorDecodeString(cipherStrings[intConstants[58]], cipherStrings[intConstants[59]]);
    }

    /**
     * Base64-decodes the input to UTF-8, then XORs character i with key character i modulo the key
     * length, always starting at key position 0. Because XOR undoes itself, the same key both
     * encodes and decodes. For example, 0x41 XOR 0x01 gives 0x40, and 0x40 XOR 0x01 gives 0x41
     * again. It reads no table, so the string table can use it before any table exists.
     */
    private static String xorDecodeStringCyclic(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (int i = 0, enc = encoded.length(); i < enc; i++, keyIndex++) {
            result.append((char) (encoded.charAt(i) ^ keyChars[keyIndex % keyChars.length]));
        }

        return String.valueOf(result);
    }
}
