/*
 * Handles a menu icon that lets a player in an arena vote for one shop, named by the `shop` key.
 * `lore` rebuilds the icon's lore from three states: no permission, already voted, or free to
 * vote. `execute` checks permissions and the one-vote rule, records the vote on both the arena and
 * the player's data, tells every cached arena player in their own language, then refreshes the
 * player's open menu. All permission nodes, message keys, placeholders, array indices and boolean
 * results come from four static tables, filled once at class load in a fixed order.
 */
package com.privinex.hbedwars.custom.menus.icons.actions;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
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

/**
 * Each instance is bound to one plugin and one shop key, both fixed at construction; the instance
 * keeps no per-player state, so one icon can serve every viewer.
 */
public class VoteShop implements MenuActionInterface {

    /**
     * Gives access to player data, languages, menus and text formatting; every instance method
     * except `content`, `serialize` and the getters goes through it.
     */
    private final BedWars plugin;
    /**
     * Shop key that is matched against the arena's vote set, appended to a permission prefix,
     * stored as the player's vote and written by `serialize`.
     */
    private final String shop;

    /**
     * The display name is passed through unchanged; only the lore reflects vote state.
     */
    @Override
    public String name(Player player, String s) {
        return s;
    }

    @Override
    public List<String> lore(Player player, List<String> list) {
        // Player data is looked up by UUID on every call, so the lore always reflects the latest
        // arena membership and vote.
        HData data = plugin.getGameManager().getData(player.getUniqueId());
        List<String> lore = new ArrayList<>();
        // A player who is not in an arena gets the configured lore back unchanged.
        if (data.getArena() != null) {
            Arena arena = data.getArena();

            // If the arena's vote set has no entry for this shop, the icon keeps its configured
            // lore instead of vote text.
            if (!arena.getShopVote().contains(shop)) {
                return list;
            }

            // Messages are resolved in the viewing player's own language.
            Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());

            // Builds a new list and never edits the input. A line equal, ignoring case, to a
            // marker string from the table is swapped for one status message; every other line is
            // kept, with a placeholder replaced by the shop's current value in the arena vote.
            list.forEach(line -> {
                if (line.equalsIgnoreCase(lookupStrings[derivedValues[constantTable[2]]])) {
                    // The vote is allowed with either of two permissions. The first is a prefix
                    // plus the shop key, so with key "x" the node is that prefix followed by "x";
                    // the second is a single node that does not depend on the shop.
                    if (!player.hasPermission(lookupStrings[derivedValues[constantTable[10]]] + shop) && !player.hasPermission(lookupStrings[derivedValues[constantTable[11]]])) {
                        lore.add(plugin.text(player, language.getString(lookupStrings[derivedValues[constantTable[12]]])));
                        encryptedStrings[constantTable[33]].length();
                        encryptedStrings[constantTable[34]].length();
                    } else if (data.getShopVote() != null) {
                        lore.add(plugin.text(player, language.getString(lookupStrings[derivedValues[constantTable[8]]])));
                        encryptedStrings[constantTable[35]].length();
                        encryptedStrings[constantTable[36]].length();
                        // A `return` inside the `forEach` lambda ends only the current line's
                        // handling, and the message has already been added at this point.
                        if (isAtLeast((constantTable[37] ^ constantTable[38]) & (constantTable[39] ^ constantTable[40] ^ constantTable[41]),
                                encryptedStrings[constantTable[42]].length())) {
                            return;
                        }
                    } else {
                        // Permitted player with no vote stored yet gets the third message.
                        lore.add(plugin.text(player, language.getString(lookupStrings[derivedValues[constantTable[13]]])));
                        encryptedStrings[constantTable[43]].length();
                        encryptedStrings[constantTable[44]].length();
                        if (isNotPositive(encryptedStrings[constantTable[45]].length())) {
                            return;
                        }
                    }
                } else {
                    // Non-marker lines keep their text, with the placeholder token replaced by the
                    // arena's current entry for this shop, and are passed through the plugin's
                    // text formatting for this player.
                    lore.add(plugin.text(player, line.replace(lookupStrings[derivedValues[constantTable[14]]], arena.getShopVote().get(shop))));
                    encryptedStrings[constantTable[46]].length();
                }
            });

            // The rebuilt list is returned only on the in-arena, shop-present path; the other
            // paths return the caller's list.
            return lore;
        }

        return list;
    }

    @Override
    public boolean execute(Player player) {
        // Same lookup as in `lore`; the checks below run in a fixed order: arena, shop present,
        // permission, not yet voted.
        HData data = plugin.getGameManager().getData(player.getUniqueId());

        // Outside an arena nothing happens and control falls to the final return.
        if (data.getArena() != null) {
            Arena arena = data.getArena();

            // A shop missing from the arena's vote set is rejected silently, with no message.
            if (!arena.getShopVote().contains(shop)) {
                return derivedValues[constantTable[1]] != 0;
            }

            Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());

            // Same two-way permission rule as `lore`: a shop-specific node built from a prefix
            // plus the key, or one general node.
            if (!player.hasPermission(lookupStrings[derivedValues[constantTable[1]]] + shop) && !player.hasPermission(lookupStrings[derivedValues[constantTable[0]]])) {
                // The permission message is sent with a replacement array whose size is taken from
                // the table.
                language.send(player, LanguageProvider.VOTE_PERMISSION, new String[derivedValues[constantTable[1]]]);
                return derivedValues[constantTable[1]] != 0;
            }

            // One vote per player: any stored shop vote blocks a second one, even for a different
            // shop.
            if (data.getShopVote() != null) {
                language.send(player, LanguageProvider.VOTE_ALREADY_USED, new String[derivedValues[constantTable[1]]]);
                return derivedValues[constantTable[1]] != 0;
            }

            // The arena tally and the player's record are both updated, so the check above rejects
            // later attempts and `lore` shows the "already voted" state.
            arena.getShopVote().vote(shop);
            data.setShopVote(shop);

            // Each cached arena player gets the announcement in their own language. The shop's
            // display text, however, is looked up in the voter's language, through `language`
            // rather than `targetLanguage`.
            arena.getCached().forEach(target -> {
                HData targetData = plugin.getGameManager().getData(target.getUniqueId());
                Language targetLanguage = plugin.getLanguageManager().getLanguage(targetData.getLanguage());
                // Four slots are filled: two with strings from the table, one with the voter's
                // name, and one with the shop text found under a key prefix plus the shop key.
                String[] replacements = new String[derivedValues[constantTable[2]]];
                replacements[derivedValues[constantTable[1]]] = lookupStrings[derivedValues[constantTable[3]]];
                replacements[derivedValues[constantTable[0]]] = player.getName();
                replacements[derivedValues[constantTable[4]]] = lookupStrings[derivedValues[constantTable[5]]];
                replacements[derivedValues[constantTable[6]]] = language.getString(lookupStrings[derivedValues[constantTable[7]]] + shop);
                targetLanguage.send(target, LanguageProvider.VOTE_SHOP, replacements);
            });

            // Finds the menu for the player's current top inventory in the plugin's per-player map
            // of open menus and updates it, so the icon's lore is rebuilt at once with the new
            // vote state.
            MenuInterface menu = plugin.getMenuManager().getOpened().get(player).get(player.getOpenInventory().getTopInventory());
            menu.update(player);
        }

        // The success path and the not-in-arena path both end here and return the same
        // table-derived boolean.
        return derivedValues[constantTable[0]] != 0;
    }

    @Override
    public Object content() {
        return shop;
    }

    @Override
    public String serialize() {
        // Writes two fields, with key names taken from the string table: the class's simple name,
        // which identifies the action type, and the shop key.
        JSONObject json = new JSONObject();
        json.put(lookupStrings[derivedValues[constantTable[4]]], getClass().getSimpleName());
        encryptedStrings[constantTable[1]].length();
        json.put(lookupStrings[derivedValues[constantTable[6]]], shop);
        encryptedStrings[constantTable[0]].length();
        return json.toJSONString();
    }

    /**
     * Returns the shop key given at construction.
     */
    public String getShop() {
        return shop;
    }

    /**
     * Returns the plugin instance passed to the constructor.
     */
    public BedWars getPlugin() {
        return plugin;
    }

    /**
     * Stores both values as given; neither is checked here.
     */
    public VoteShop(final BedWars plugin, final String shop) {
        this.plugin = plugin;
        this.shop = shop;
    }

    /**
     * Integer table filled first; its entries serve as indices into the other three tables and as
     * raw operands for `derivedValues`.
     */
    private static int[] constantTable;
    /**
     * Values derived from `constantTable` and from the lengths of some `encryptedStrings` entries;
     * used as array sizes, indices, cipher modes and boolean results.
     */
    private static int[] derivedValues;
    /**
     * Strings produced by the decode routines from literals; some entries are names passed to
     * `MessageDigest`, `SecretKeySpec` and `Cipher`, others are inputs and keys for
     * `lookupStrings`.
     */
    private static String[] encryptedStrings;
    /**
     * Final strings used by the instance methods: permission nodes, language keys, placeholders
     * and JSON field names.
     */
    private static String[] lookupStrings;

    // Builds the obfuscated number and string tables used above.
    static {
        // The order is required: `encryptedStrings` indexes by `constantTable`, `derivedValues`
        // reads both, and `lookupStrings` reads all three, so any reordering would read unfilled
        // (null) arrays.
        initConstantTable();
        initEncryptedStrings();
        initDerivedValues();
        initLookupStrings();
    }

    private static String xorDecodeBase64Utf8(String s, String s1) {
        // Base64-decodes the input, reads the bytes as UTF-8 text, then XORs each character with
        // the key character at the same position modulo the key length.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = s1.toCharArray();
        int k = 0;
        char[] sChars = s.toCharArray();
        int len = sChars.length;
        int i = 0;
        while (isLessThan(i, len)) {
            char c = sChars[i];
            // The key repeats: with a 3-char key, the 4th input char (k = 3) uses key char 0
            // again.
            result.append((char) (c ^ keyChars[k % keyChars.length]));
            k++;
            i++;
        }
        return String.valueOf(result);
    }

    private static String xorDecodeBase64Chars(String s, String s1) {
        // Same Base64 and repeating-key XOR scheme as `xorDecodeBase64Utf8`, except that both
        // counters start from a table value and the loop test goes through `isBelow`.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = s1.toCharArray();
        int k = derivedValues[constantTable[1]];
        char[] sChars = s.toCharArray();
        int len = sChars.length;
        int i = derivedValues[constantTable[1]];
        while (isBelow(i, len)) {
            char c = sChars[i];
            result.append((char) (c ^ keyChars[k % keyChars.length]));
            encryptedStrings[constantTable[47]].length();
            k++;
            i++;
            encryptedStrings[constantTable[48]].length();
            if (isPositive(-encryptedStrings[constantTable[49]].length())) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    private static String desDecryptDigestKey(String s, String s1) {
        try {
            // Hashes the key string with the digest algorithm named in the table and uses the full
            // hash as the key bytes, with a key algorithm name also taken from the table.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(encryptedStrings[constantTable[50]]).digest(s1.getBytes(StandardCharsets.UTF_8)), encryptedStrings[constantTable[51]]);
            Cipher d = Cipher.getInstance(encryptedStrings[constantTable[52]]);
            // The cipher mode comes from `derivedValues`; the Base64-decoded input is processed in
            // one `doFinal` call and read as UTF-8.
            d.init(derivedValues[constantTable[4]], keySpec);
            return new String(d.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm name, bad Base64 or bad padding, is
            // printed and turns into a null result that the caller stores as is.
            e.printStackTrace();
        }
        return null;
    }

    private static String cipherDecryptEmptyKey(String encryptedData, String key) {
        try {
            // Same hash-the-key pattern, with algorithm names given as literals and the cipher
            // mode taken straight from `constantTable[4]`.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            javax.crypto.Cipher des = javax.crypto.Cipher.getInstance("");
            des.init(constantTable[4], keySpec);
            return new String(des.doFinal(java.util.Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String cipherDecryptTruncatedKey(String s, String s1) {
        try {
            // Like `desDecryptDigestKey`, but the hash is cut or zero-padded by `Arrays.copyOf` to
            // a length taken from `derivedValues`.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encryptedStrings[constantTable[4]]).digest(s1.getBytes(StandardCharsets.UTF_8)), derivedValues[constantTable[8]]), encryptedStrings[constantTable[6]]);
            Cipher d = Cipher.getInstance(encryptedStrings[constantTable[2]]);
            d.init(derivedValues[constantTable[4]], keySpec);
            return new String(d.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String desDecryptTruncatedKey(String s, String s1) {
        try {

            // The hash is trimmed by `Arrays.copyOf` to `constantTable[8]` bytes and used as a
            // "DES" key.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s1.getBytes(StandardCharsets.UTF_8)), constantTable[8]), "DES");

            Cipher des = javax.crypto.Cipher.getInstance("DES");
            // The mode comes from `constantTable[4]`, not from `derivedValues` as in
            // `desDecryptDigestKey`.
            des.init(constantTable[4], keySpec);

            return new String(des.doFinal(java.util.Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Maps the test to the low bit of `constantTable[0]` or `constantTable[1]`. The first is the
     * length of a one-character string, 1, so its low bit is set; the second is 0x3e & ~0x3e,
     * which is 0.
     */
    private static boolean intToBoolean(int var) {
        return isNonZero(var) ? (constantTable[0] & 1) != 0 : (constantTable[1] & 1) != 0;
    }

    private static boolean isNonZero(int var) {
        return var != 0;
    }

    /**
     * Same low-bit mapping as `intToBoolean`, so this returns true exactly when the value is zero.
     */
    private static boolean isZeroBit(int var) {
        return isZero(var) ? (constantTable[0] & 1) != 0 : (constantTable[1] & 1) != 0;
    }

    private static boolean isZero(int var) {
        return var == 0;
    }

    /**
     * Same low-bit mapping, so this returns true exactly when the reference is non-null.
     */
    private static boolean isNonNullBit(Object var) {
        return isNonNull(var) ? (constantTable[0] & 1) != 0 : (constantTable[1] & 1) != 0;
    }

    private static boolean isNonNull(Object var) {
        return var != null;
    }

    private static boolean isLessThan(int var1, int var2) {
        return var1 < var2;
    }

    private static boolean isBelow(int var1, int var2) {
        // Since `constantTable[0] & 1` is 1 and `constantTable[1] & 1` is 0, this gives the same
        // result as `isLessThan`.
        return isLessThan(var1, var2) ? (constantTable[0] & 1) != 0 : (constantTable[1] & 1) != 0;
    }

    private static boolean isAtLeast(int var1, int var2) {
        return var1 >= var2;
    }

    private static boolean isPositive(int var) {
        return var > 0;
    }

    private static boolean isNotPositive(int var) {
        return var <= 0;
    }

    private static void initConstantTable() {
        // Ninety fixed entries, rebuilt identically on every class load.
        constantTable = new int[90];
        constantTable[0] = " ".length();
        constantTable[1] = (0x38 ^ 6) & ~(0x3f ^ 1);
        constantTable[2] = 0x25 ^ 0x21;
        constantTable[3] = 0x91 ^ 0x9a;
        constantTable[4] = "  ".length();
        constantTable[5] = 5 ^ 9;
        constantTable[6] = "   ".length();
        constantTable[7] = 0x60 ^ 0x6d;
        constantTable[8] = 0x68 ^ 0x60;
        constantTable[9] = 0x89 ^ 0x87;
        constantTable[10] = 0x75 ^ 0x70;
        // `+` and `-` bind tighter than `^`, so this is (110+40+5+18) ^ (117+95-208+167), which is
        // 173 ^ 171 = 6; the other mixed lines are grouped the same way.
        constantTable[11] = 110 + 40 - -5 + 18 ^ 117 + 95 - 208 + 167;
        constantTable[12] = 0x72 ^ 0x75;
        constantTable[13] = 0x32 ^ 0x3b;
        constantTable[14] = 0x31 ^ 0x3b;
        constantTable[15] = 0x23 ^ 0x49 ^ (0x5d ^ 0x38);
        constantTable[16] = 0x2e ^ 0x3e;
        constantTable[17] = 132 + 58 - 77 + 49 ^ 170 + 63 - 152 + 98;
        constantTable[18] = 0x18 ^ 0xa;
        constantTable[19] = 0x6e ^ 0x7d;
        constantTable[20] = 0xbb ^ 0xaf;
        constantTable[21] = 0x94 ^ 0x89 ^ (0xb9 ^ 0xb1);
        constantTable[22] = 0x84 ^ 0x92;
        constantTable[23] = 0x47 ^ 0x57 ^ (0x96 ^ 0x91);
        constantTable[24] = 0x25 ^ 0x3d;
        constantTable[25] = 0xf1 ^ 0x85 ^ (0xac ^ 0xc1);
        constantTable[26] = 0x4d ^ 0x52 ^ (0xa1 ^ 0xa4);
        constantTable[27] = 0x99 ^ 0x82;
        constantTable[28] = 0x34 ^ 0x5c ^ (0xe8 ^ 0x9c);
        constantTable[29] = 0x70 ^ 0x6d;
        constantTable[30] = 115 + 48 - 119 + 178 ^ 139 + 71 - 46 + 28;
        constantTable[31] = 0xdf ^ 0x90 ^ (0x60 ^ 0x30);
        constantTable[32] = 0x96 ^ 0xc3 ^ (0x67 ^ 0x12);
        constantTable[33] = 0x65 ^ 0x44;
        constantTable[34] = 92 + 85 - 133 + 92 ^ 144 + 7 - 6 + 25;
        constantTable[35] = 0xa6 ^ 0x85;
        constantTable[36] = 18 + 37 - -82 + 28 ^ 81 + 10 - 39 + 77;
        constantTable[37] = 0x1d ^ 0x40;
        constantTable[38] = 0x4a ^ 0x2b;
        constantTable[39] = 106 + 69 - 148 + 146;
        constantTable[40] = 52 + 140 - 90 + 43;
        // Negative entry: minus the length of a one-character string.
        constantTable[41] = -" ".length();
        constantTable[42] = 0x6d ^ 0x48;
        constantTable[43] = 0x40 ^ 0x39 ^ (0x39 ^ 0x66);
        constantTable[44] = 0xa5 ^ 0x82;
        constantTable[45] = 0xb ^ 0x23;
        constantTable[46] = 0xdf ^ 0xa3 ^ (0xe6 ^ 0xb3);
        constantTable[47] = 0x36 ^ 0x1c;
        constantTable[48] = 0x60 ^ 0x37 ^ (0xca ^ 0xb6);
        constantTable[49] = 0x6f ^ 0x4b ^ (0x7f ^ 0x77);
        constantTable[50] = 0x55 ^ 0x78;
        constantTable[51] = 0x27 ^ 9;
        constantTable[52] = 0x5d ^ 0x72;
        constantTable[53] = 5 + 103 - -39 + 2 + (0xef ^ 0xc4) - (0xa7 ^ 0x82) + (4 ^ 0x26);
        constantTable[54] = 0x2a ^ 0x6e ^ (0x36 ^ 0x44);
        constantTable[55] = 0x1c ^ 0x2c;
        constantTable[56] = 0x6f ^ 0x5e;
        constantTable[57] = 0x4f ^ 0x7d;
        constantTable[58] = (0x3c ^ 0x11) + (82 + 147 - 205 + 134) - (0xbf ^ 0x84) + (0x42 ^ 0x53);
        constantTable[59] = "   ".length() + (0x6f ^ 0x4f) - -(0x60 ^ 0x37) + (0x7f ^ 0x54);
        constantTable[60] = 88 + 64 - 24 + 12;
        constantTable[61] = (1 ^ 0x27) + (0x32 ^ 0x47) - (0x23 ^ 0x42) + (0x51 ^ 0x1e);
        constantTable[62] = 145 + 98 - 193 + 204;
        constantTable[63] = (4 ^ 0x28) + (23 + 155 - 75 + 60) - (28 + 129 - 4 + 34) + (125 + 85 - 78 + 36);
        constantTable[64] = 93 + 210 - 270 + 198;
        constantTable[65] = 101 + 124 - 73 + 11;
        constantTable[66] = 66 + 118 - 68 + 14 + (2 + 5 - -130 + 13) - (151 + 49 - 48 + 96) + (0x79 ^ 5);
        constantTable[67] = (0x3c ^ 0x5e) + (9 ^ 0x68) - (0xec ^ 0xa4) + (0x41 ^ 0xa);
        constantTable[68] = 0x2c ^ 0x6d;
        constantTable[69] = 0x54 ^ 0x3e;
        constantTable[70] = 96 + 80 - 130 + 138;
        constantTable[71] = 163 + 13 - 43 + 64;
        constantTable[72] = 0x65 ^ 0x2f;
        constantTable[73] = 0xcc ^ 0x8f;
        constantTable[74] = 0xe3 ^ 0xae;
        constantTable[75] = 76 + 2 - 22 + 111;
        constantTable[76] = 100 + 61 - 135 + 103;
        constantTable[77] = 0x69 ^ 0x54;
        constantTable[78] = 42 + 17 - -73 + 32;
        constantTable[79] = -"  ".length();
        constantTable[80] = 0x40 ^ 0x24;
        constantTable[81] = (0x9e ^ 0xa6) + (5 ^ 0x49) - (0x2b ^ 0x74) + (0xed ^ 0x82);
        constantTable[82] = (0xf5 ^ 0xb5) + (0x32 ^ 0x20) - (0 ^ 0x37) + (73 + 31 - 25 + 80);
        constantTable[83] = (0xc9 ^ 0x90) + (121 + 5 - 56 + 66) - (0xd7 ^ 0xa0) + (0x17 ^ 0x5f);
        constantTable[84] = 111 + 2 - 39 + 75 + (0xad ^ 0x9e) - (6 ^ 0x51) + (0x50 ^ 0x1d);
        constantTable[85] = 0xbe ^ 0x84 ^ (0xeb ^ 0xa4);
        constantTable[86] = 0xad ^ 0xc5;
        constantTable[87] = (0x25 ^ 0x19) + (84 + 62 - 111 + 114) - (163 + 149 - 191 + 82) + (25 + 120 - 41 + 60);
        constantTable[88] = 174 + 2 - 18 + 17;
        constantTable[89] = 0x34 ^ 7;
    }

    private static void initEncryptedStrings() {
        // The size comes from `constantTable[89]`; only the slots assigned below get values, and
        // every other slot stays null.
        encryptedStrings = new String[constantTable[89]];
        // Each entry is made by one of three decode routines; a failed decode leaves null in its
        // slot.
        encryptedStrings[constantTable[1]] = desDecryptTruncatedKey("", "");
        encryptedStrings[constantTable[0]] = xorDecodeBase64Utf8("", "");
        encryptedStrings[constantTable[4]] = xorDecodeBase64Utf8("", "");
        encryptedStrings[constantTable[6]] = desDecryptTruncatedKey("", "");
        encryptedStrings[constantTable[2]] = xorDecodeBase64Utf8("", "");
        encryptedStrings[constantTable[10]] = xorDecodeBase64Utf8("", "");
        encryptedStrings[constantTable[11]] = xorDecodeBase64Utf8("", "");
        encryptedStrings[constantTable[12]] = xorDecodeBase64Utf8("", "");
        encryptedStrings[constantTable[8]] = xorDecodeBase64Utf8("", "");
        encryptedStrings[constantTable[13]] = desDecryptTruncatedKey("", "");
        encryptedStrings[constantTable[14]] = xorDecodeBase64Utf8("", "");
        encryptedStrings[constantTable[3]] = xorDecodeBase64Utf8("", "");
        encryptedStrings[constantTable[5]] = cipherDecryptEmptyKey("", "");
        encryptedStrings[constantTable[7]] = xorDecodeBase64Utf8("", "");
        encryptedStrings[constantTable[9]] = cipherDecryptEmptyKey("", "");
        encryptedStrings[constantTable[15]] = desDecryptTruncatedKey("", "");
        encryptedStrings[constantTable[16]] = desDecryptTruncatedKey("", "");
        encryptedStrings[constantTable[17]] = cipherDecryptEmptyKey("", "");
        encryptedStrings[constantTable[18]] = cipherDecryptEmptyKey("", "");
        encryptedStrings[constantTable[19]] = xorDecodeBase64Utf8("", "");
        encryptedStrings[constantTable[20]] = desDecryptTruncatedKey("", "");
        encryptedStrings[constantTable[21]] = xorDecodeBase64Utf8("", "");
        encryptedStrings[constantTable[22]] = xorDecodeBase64Utf8("", "");
        encryptedStrings[constantTable[23]] = desDecryptTruncatedKey("", "");
        encryptedStrings[constantTable[24]] = desDecryptTruncatedKey("", "");
        encryptedStrings[constantTable[25]] = xorDecodeBase64Utf8("", "");
        encryptedStrings[constantTable[26]] = desDecryptTruncatedKey("", "");
        encryptedStrings[constantTable[27]] = xorDecodeBase64Utf8("", "");
        encryptedStrings[constantTable[28]] = desDecryptTruncatedKey("", "");
        encryptedStrings[constantTable[29]] = xorDecodeBase64Utf8("", "");
        encryptedStrings[constantTable[30]] = desDecryptTruncatedKey("", "");
        encryptedStrings[constantTable[31]] = cipherDecryptEmptyKey("", "");
        encryptedStrings[constantTable[32]] = cipherDecryptEmptyKey("", "");
        encryptedStrings[constantTable[33]] = desDecryptTruncatedKey("", "");
        encryptedStrings[constantTable[34]] = cipherDecryptEmptyKey("", "");
        encryptedStrings[constantTable[35]] = cipherDecryptEmptyKey("", "");
        encryptedStrings[constantTable[36]] = xorDecodeBase64Utf8("", "");
        encryptedStrings[constantTable[42]] = desDecryptTruncatedKey("", "");
        encryptedStrings[constantTable[43]] = desDecryptTruncatedKey("", "");
        encryptedStrings[constantTable[44]] = desDecryptTruncatedKey("", "");
        encryptedStrings[constantTable[45]] = xorDecodeBase64Utf8("", "");
        encryptedStrings[constantTable[46]] = cipherDecryptEmptyKey("", "");
        encryptedStrings[constantTable[47]] = cipherDecryptEmptyKey("", "");
        encryptedStrings[constantTable[48]] = desDecryptTruncatedKey("", "");
        encryptedStrings[constantTable[49]] = cipherDecryptEmptyKey("", "");
        encryptedStrings[constantTable[50]] = xorDecodeBase64Utf8("", "");
        encryptedStrings[constantTable[51]] = desDecryptTruncatedKey("", "");
        encryptedStrings[constantTable[52]] = cipherDecryptEmptyKey("", "");
        encryptedStrings[constantTable[55]] = desDecryptTruncatedKey("", "");
        encryptedStrings[constantTable[56]] = desDecryptTruncatedKey("", "");
        encryptedStrings[constantTable[57]] = desDecryptTruncatedKey("", "");
    }

    private static void initLookupStrings() {
        // Sized from `derivedValues`, so it must run after `initDerivedValues`.
        lookupStrings = new String[derivedValues[constantTable[9]]];
        // Each entry decodes one `encryptedStrings` value with another as its key; a null from any
        // routine is stored as is and would surface later where the instance methods use that
        // entry.
        lookupStrings[derivedValues[constantTable[1]]] = cipherDecryptTruncatedKey(encryptedStrings[constantTable[10]], encryptedStrings[constantTable[11]]);
        lookupStrings[derivedValues[constantTable[0]]] = xorDecodeBase64Chars(encryptedStrings[constantTable[12]], encryptedStrings[constantTable[8]]);
        lookupStrings[derivedValues[constantTable[4]]] = desDecryptDigestKey(encryptedStrings[constantTable[13]], encryptedStrings[constantTable[14]]);
        lookupStrings[derivedValues[constantTable[6]]] = desDecryptDigestKey(encryptedStrings[constantTable[3]], encryptedStrings[constantTable[5]]);
        lookupStrings[derivedValues[constantTable[2]]] = xorDecodeBase64Chars(encryptedStrings[constantTable[7]], encryptedStrings[constantTable[9]]);
        lookupStrings[derivedValues[constantTable[10]]] = cipherDecryptTruncatedKey(encryptedStrings[constantTable[15]], encryptedStrings[constantTable[16]]);
        lookupStrings[derivedValues[constantTable[11]]] = xorDecodeBase64Chars(encryptedStrings[constantTable[17]], encryptedStrings[constantTable[18]]);
        lookupStrings[derivedValues[constantTable[12]]] = xorDecodeBase64Chars(encryptedStrings[constantTable[19]], encryptedStrings[constantTable[20]]);
        lookupStrings[derivedValues[constantTable[8]]] = xorDecodeBase64Chars(encryptedStrings[constantTable[21]], encryptedStrings[constantTable[22]]);
        lookupStrings[derivedValues[constantTable[13]]] = cipherDecryptTruncatedKey(encryptedStrings[constantTable[23]], encryptedStrings[constantTable[24]]);
        lookupStrings[derivedValues[constantTable[14]]] = cipherDecryptTruncatedKey(encryptedStrings[constantTable[25]], encryptedStrings[constantTable[26]]);
        lookupStrings[derivedValues[constantTable[3]]] = xorDecodeBase64Chars(encryptedStrings[constantTable[27]], encryptedStrings[constantTable[28]]);
        lookupStrings[derivedValues[constantTable[5]]] = cipherDecryptTruncatedKey(encryptedStrings[constantTable[29]], encryptedStrings[constantTable[30]]);
        lookupStrings[derivedValues[constantTable[7]]] = desDecryptDigestKey(encryptedStrings[constantTable[31]], encryptedStrings[constantTable[32]]);
    }

    private static void initDerivedValues() {
        // Sized from `constantTable[15]`; each slot is indexed through `constantTable`.
        derivedValues = new int[constantTable[15]];
        derivedValues[constantTable[1]] = (constantTable[53] ^ constantTable[40]) & (constantTable[26] ^ constantTable[54] ^ constantTable[41]);
        // These three entries are lengths of decoded strings, so they depend on
        // `initEncryptedStrings` having run first.
        derivedValues[constantTable[0]] = encryptedStrings[constantTable[55]].length();
        derivedValues[constantTable[4]] = encryptedStrings[constantTable[56]].length();
        derivedValues[constantTable[6]] = encryptedStrings[constantTable[57]].length();
        derivedValues[constantTable[2]] = constantTable[58] ^ constantTable[59];
        derivedValues[constantTable[10]] = constantTable[60] ^ constantTable[61];
        derivedValues[constantTable[11]] = constantTable[62] ^ constantTable[63] ^ (constantTable[64] ^ constantTable[65]);
        derivedValues[constantTable[12]] = constantTable[66] ^ constantTable[67] ^ (constantTable[68] ^ constantTable[28]);
        derivedValues[constantTable[8]] = constantTable[69] ^ constantTable[31] ^ (constantTable[70] ^ constantTable[71]);
        derivedValues[constantTable[13]] = constantTable[72] ^ constantTable[73];
        // Grouped as in `initConstantTable`: the additive sum on each side of `^` is computed
        // first, then the two sums are XORed.
        derivedValues[constantTable[14]] = constantTable[74] + constantTable[75] - constantTable[76] + constantTable[77] ^ constantTable[78] + constantTable[12] - constantTable[79] + constantTable[7];
        derivedValues[constantTable[3]] = constantTable[80] ^ constantTable[68] ^ (constantTable[81] ^ constantTable[82]);
        derivedValues[constantTable[5]] = constantTable[83] ^ constantTable[84];
        derivedValues[constantTable[7]] = constantTable[85] ^ constantTable[34] ^ (constantTable[86] ^ constantTable[57]);
        derivedValues[constantTable[9]] = constantTable[87] ^ constantTable[88] ^ (constantTable[45] ^ constantTable[35]);
    }

}
