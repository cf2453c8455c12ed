/*
 * Handles one menu icon tied to a win dance id. On a click, execute looks up the dance and the
 * player's HData, then does the first of these that applies: refuses for a missing permission or
 * too few points, buys and selects, reports an existing selection, or selects. When no dance is
 * found for the id, it clears the selection instead. lore rewrites two marker lines of the icon
 * text using the same checks, and serialize stores the class name and id as JSON. Permission
 * nodes, message keys, marker lines and JSON keys all come from static tables that every instance
 * shares, and four init methods must fill those tables once at class load, in the order the static
 * block gives.
 */
package com.privinex.hbedwars.custom.menus.icons.actions;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.cosmetics.windances.WinDance;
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
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;
import org.json.simple.JSONObject;

/**
 * An instance holds only the plugin and the dance id. The dance, profile and language are looked
 * up again on each call, so changes made elsewhere between clicks are seen on the next click.
 */
public class WinDanceEffect implements MenuActionInterface {
    /**
     * Text produced by initStringConstants, sized by intConstants[156] and always indexed through
     * intConstants values. A slot whose cipher decoder fails holds null, and a slot that is never
     * assigned also stays null.
     */
    private static String[] stringPool;
    /**
     * Second-level table filled by initDerivedInts. Its entries serve as indices into
     * decodedStrings, as sizes and slots of message argument arrays, as the return flags of
     * execute, and as cipher mode and key length in the later decoders.
     */
    private static int[] derivedInts;
    /**
     * Gives access to the dance, game, language and menu managers. execute and lore read it;
     * serialize, content and name do not.
     */
    private final BedWars plugin;
    /**
     * 157 integers built first. Every other table, and every array index in this class, is derived
     * from them, so changing one entry changes which string or slot a call reaches.
     */
    private static int[] intConstants;
    /**
     * Final texts decoded from pairs of pool entries. They are the permission nodes, language key
     * prefixes, message arguments, marker lines, config keys, the price placeholder, a special id
     * and the JSON keys that the public methods read.
     */
    private static String[] decodedStrings;
    /**
     * Dance id given at construction. It is used for the lookup, stored as the player's selection,
     * compared case-insensitively with the current selection, and returned by content and
     * serialize.
     */
    private final String winDance;

    // Each table is built from the ones initialised before it, so the order matters.
    static {
        // Must run first, because every later step indexes arrays and picks cipher mode and key
        // length through these entries.
        initIntConstants();
        // Needs intConstants for the pool size, the slot indices, the DES key length and the
        // cipher mode. It calls only the decoders that read intConstants and never derivedInts.
        initStringConstants();
        // Reads the lengths of several pool slots. A null slot here throws NullPointerException,
        // which a static initializer turns into ExceptionInInitializerError, and the class then
        // cannot be used.
        initDerivedInts();
        // Runs last because xorDecodeString, decryptBase64Keyed and decryptBase64Digested read
        // both derivedInts and pool slots, such as the algorithm names.
        initDecodedStrings();
    }

    /**
     * Three-way comparison giving -1, 0 or 1. For example, (40, 100) gives -1 and (100, 100) gives
     * 0. If either value is NaN, both tests fail and the result is 1, so NaN counts as the greater
     * value.
     */
    private static int compareDoubles(double a, double b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    /**
     * Turns the 1/0 ints produced by the ?: wrappers in execute and lore back into a boolean.
     */
    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Turns Base64 ciphertext into text. The key string's UTF-8 bytes are hashed with
     * MessageDigest, and the whole digest becomes the SecretKeySpec. The cipher is opened with
     * intConstants[4], which is 2 as the length of a two-space string; that is the value of
     * Cipher.DECRYPT_MODE. Because it reads only intConstants, it can run inside
     * initStringConstants.
     */
    private static String decryptBase64Hashed(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[4], keySpec);
            // The Base64 input is decoded to bytes, decrypted in one doFinal call, and the
            // plaintext bytes are read as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores the plugin and id without resolving or checking them. An unknown id shows up only
     * when execute or lore finds no dance for it.
     */
    public WinDanceEffect(BedWars bedWars, String winDanceId) {
        plugin = bedWars;
        winDance = winDanceId;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * lore's comparison. It delegates to compareDoubles, so it gives the same -1/0/1 result as
     * comparePointsToPrice in execute, and the icon text agrees with the outcome of a click.
     */
    private static int comparePointsWithPrice(double a, double b) {
        return compareDoubles(a, b);
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Maps an int to a boolean through the low bit of a table entry. A non-zero input takes
     * intConstants[0], which is 1 as the length of a one-space string, and so yields true. A zero
     * input takes intConstants[1] instead. It unwraps the results of isPermission,
     * equalsIgnoreCase and hasNext.
     */
    private static boolean toBoolean(int value) {
        int result;
        if (isNonZero(value)) {
            result = intConstants[0];
            "".length();
            if (((0x20 ^ 0x41 ^ (0x6e ^ 0x1e)) & (115 + 139 - 137 + 73 ^ 55 + 143 - 49 + 26 ^ -" ".length())) != 0) {
                return ((0xbb ^ 0xc6 ^ (0x51 ^ 0x13)) & (0x4e ^ 0x68 ^ (0x81 ^ 0x98) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = intConstants[1];
        }
        return (result & 1) != 0;
    }

    /**
     * Same -1/0/1 rule as compareDoubles, NaN included. execute reaches it through
     * comparePointsToPrice.
     */
    private static int compareDoubleValues(double a, double b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    /**
     * Base64-decodes the input, reads the bytes as UTF-8, then XORs each character with the key
     * character at keyIndex modulo the key length, so the key repeats. With a three-character key,
     * the character at keyIndex 4 uses keyChars[1]. Its start index comes from derivedInts, so it
     * can only run after initDerivedInts.
     */
    private static String xorDecodeString(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // keyIndex and i start from the same entry and advance together, so each output character
        // pairs with exactly one input character.
        int keyIndex = derivedInts[intConstants[1]];
        char[] cs = encoded.toCharArray();
        int length = cs.length;
        int i = derivedInts[intConstants[1]];
        // isLessThanFlag stops the walk once i reaches the decoded character count.
        while (isNonZero(isLessThanFlag(i, length) ? 1 : 0)) {
            char c = cs[i];
            // The XOR works on UTF-16 chars, not bytes, so the result can hold any char value the
            // two operands produce.
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            // The length result is discarded. If this pool slot is null, the call throws
            // NullPointerException, and initDecodedStrings fails with it.
            stringPool[intConstants[124]].length();
            keyIndex++;
            i++;
            stringPool[intConstants[155]].length();
            "".length();
            // The decode returns null partway through whenever pool slot intConstants[104] has
            // zero length, so that slot must hold text for any result to come back.
            if (isNotPositive(stringPool[intConstants[104]].length())) {
                return null;
            }
        }
        // Reached only after every character has been XORed and appended.
        return String.valueOf(sb);
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    /**
     * Fills the pool from literal pairs of encoded text and key, using xorDecodeChars,
     * decryptBase64Des or decryptBase64Hashed for each slot. Slots are named by intConstants
     * values, so the order in which they are written is not the slot order.
     */
    private static void initStringConstants() {
        // Sized from intConstants[156]. Every index used below must be smaller than it, or the
        // assignment throws ArrayIndexOutOfBoundsException.
        stringPool = new String[intConstants[156]];
        stringPool[intConstants[1]] = xorDecodeChars("",
                "");
        // Slots intConstants[0], [4] and [5] supply decryptBase64Keyed with its digest name, key
        // algorithm and cipher name, so all three must decode before initDecodedStrings runs.
        stringPool[intConstants[0]] = xorDecodeChars("", "");
        stringPool[intConstants[4]] = decryptBase64Des("", "");
        stringPool[intConstants[5]] = decryptBase64Des("",
                "");
        // Slots [7], [16], [18], [19] and [3] are read only for their lengths, by initDerivedInts,
        // which turns those lengths into decodedStrings indices.
        stringPool[intConstants[7]] = xorDecodeChars("", "");
        stringPool[intConstants[16]] = xorDecodeChars("", "");
        stringPool[intConstants[18]] = decryptBase64Des("", "");
        stringPool[intConstants[19]] = xorDecodeChars("", "");
        stringPool[intConstants[3]] = decryptBase64Des("", "");
        stringPool[intConstants[38]] = decryptBase64Des("",
                "");
        stringPool[intConstants[41]] = xorDecodeChars("",
                "");
        // Slots [44], [48] and [51] give decryptBase64Digested its digest, key algorithm and
        // cipher names.
        stringPool[intConstants[44]] = decryptBase64Hashed("", "");
        stringPool[intConstants[48]] = decryptBase64Hashed("",
                "");
        stringPool[intConstants[51]] = xorDecodeChars("",
                "");
        stringPool[intConstants[53]] = decryptBase64Hashed("",
                "");
        stringPool[intConstants[59]] = xorDecodeChars("",
                "");
        stringPool[intConstants[61]] = decryptBase64Des("", "");
        stringPool[intConstants[63]] = decryptBase64Hashed("", "");
        stringPool[intConstants[64]] = decryptBase64Des("", "");
        stringPool[intConstants[67]] = decryptBase64Des("",
                "");
        stringPool[intConstants[72]] = decryptBase64Hashed("",
                "");
        stringPool[intConstants[56]] = xorDecodeChars("",
                "");
        stringPool[intConstants[82]] = xorDecodeChars("", "");
        stringPool[intConstants[27]] = xorDecodeChars("", "");
        stringPool[intConstants[34]] = decryptBase64Hashed("",
                "");
        stringPool[intConstants[90]] = decryptBase64Des("", "");
        stringPool[intConstants[96]] = xorDecodeChars("", "");
        stringPool[intConstants[39]] = decryptBase64Hashed("",
                "");
        stringPool[intConstants[74]] = xorDecodeChars("", "");
        stringPool[intConstants[2]] = decryptBase64Des("", "");
        stringPool[intConstants[108]] = decryptBase64Hashed("", "");
        stringPool[intConstants[6]] = xorDecodeChars("", "");
        stringPool[intConstants[69]] = xorDecodeChars("",
                "");
        stringPool[intConstants[114]] = decryptBase64Des("", "");
        stringPool[intConstants[106]] = decryptBase64Des("", "");
        stringPool[intConstants[75]] = xorDecodeChars("", "");
        stringPool[intConstants[115]] = xorDecodeChars("", "");
        stringPool[intConstants[120]] = decryptBase64Des("",
                "");
        stringPool[intConstants[77]] = decryptBase64Hashed("", "");
        stringPool[intConstants[55]] = decryptBase64Des("", "");
        stringPool[intConstants[126]] = decryptBase64Des("", "");
        stringPool[intConstants[127]] = xorDecodeChars("",
                "");
        stringPool[intConstants[123]] = decryptBase64Hashed("", "");
        stringPool[intConstants[128]] = decryptBase64Des("", "");
        stringPool[intConstants[14]] = decryptBase64Des("", "");
        stringPool[intConstants[129]] = decryptBase64Hashed("", "");
        stringPool[intConstants[130]] = xorDecodeChars("", "");
        stringPool[intConstants[83]] = decryptBase64Hashed("",
                "");
        stringPool[intConstants[42]] = decryptBase64Des("", "");
        stringPool[intConstants[23]] = decryptBase64Hashed("",
                "");
        stringPool[intConstants[131]] = decryptBase64Hashed("",
                "");
        stringPool[intConstants[132]] = xorDecodeChars("", "");
        stringPool[intConstants[133]] = xorDecodeChars("", "");
        stringPool[intConstants[134]] = decryptBase64Des("", "");
        stringPool[intConstants[60]] = decryptBase64Hashed("",
                "");
        stringPool[intConstants[31]] = xorDecodeChars("", "");
        stringPool[intConstants[29]] = decryptBase64Des("", "");
        stringPool[intConstants[20]] = decryptBase64Des("", "");
        stringPool[intConstants[43]] = decryptBase64Des("", "");
        stringPool[intConstants[78]] = decryptBase64Hashed("",
                "");
        stringPool[intConstants[135]] = decryptBase64Des("",
                "");
        stringPool[intConstants[17]] = xorDecodeChars("", "");
        stringPool[intConstants[52]] = decryptBase64Des("", "");
        stringPool[intConstants[136]] = decryptBase64Des("", "");
        stringPool[intConstants[137]] = decryptBase64Des("",
                "");
        stringPool[intConstants[103]] = xorDecodeChars("",
                "");
        stringPool[intConstants[98]] = decryptBase64Des("",
                "");
        stringPool[intConstants[138]] = decryptBase64Hashed("",
                "");
        stringPool[intConstants[139]] = decryptBase64Hashed("",
                "");
        stringPool[intConstants[58]] = decryptBase64Des("", "");
        stringPool[intConstants[140]] = xorDecodeChars("",
                "");
        stringPool[intConstants[40]] = decryptBase64Hashed("",
                "");
        stringPool[intConstants[15]] = xorDecodeChars("", "");
        stringPool[intConstants[141]] = xorDecodeChars("", "");
        stringPool[intConstants[33]] = decryptBase64Des("", "");
        stringPool[intConstants[142]] = decryptBase64Des("", "");
        stringPool[intConstants[143]] = decryptBase64Hashed("",
                "");
        stringPool[intConstants[62]] = decryptBase64Des("", "");
        stringPool[intConstants[107]] = decryptBase64Hashed("", "");
        stringPool[intConstants[144]] = decryptBase64Des("", "");
        stringPool[intConstants[145]] = decryptBase64Des("",
                "");
        stringPool[intConstants[91]] = decryptBase64Hashed("",
                "");
        stringPool[intConstants[22]] = xorDecodeChars("", "");
        stringPool[intConstants[146]] = xorDecodeChars("",
                "");
        stringPool[intConstants[147]] = decryptBase64Hashed("",
                "");
        stringPool[intConstants[76]] = decryptBase64Des("", "");
        stringPool[intConstants[148]] = decryptBase64Des("", "");
        stringPool[intConstants[92]] = xorDecodeChars("", "");
        stringPool[intConstants[97]] = decryptBase64Hashed("", "");
        stringPool[intConstants[32]] = xorDecodeChars("", "");
        stringPool[intConstants[149]] = decryptBase64Des("",
                "");
        stringPool[intConstants[150]] = xorDecodeChars("",
                "");
        stringPool[intConstants[151]] = xorDecodeChars("",
                "");
        stringPool[intConstants[28]] = decryptBase64Des("", "");
        stringPool[intConstants[73]] = xorDecodeChars("", "");
        stringPool[intConstants[121]] = decryptBase64Des("",
                "");
        stringPool[intConstants[152]] = decryptBase64Hashed("",
                "");
        stringPool[intConstants[36]] = xorDecodeChars("", "");
        stringPool[intConstants[122]] = decryptBase64Hashed("",
                "");
        stringPool[intConstants[153]] = decryptBase64Des("",
                "");
        stringPool[intConstants[125]] = decryptBase64Hashed("",
                "");
        stringPool[intConstants[68]] = decryptBase64Hashed("",
                "");
        stringPool[intConstants[21]] = xorDecodeChars("", "");
        stringPool[intConstants[154]] = xorDecodeChars("",
                "");
        // Slots [124] and [155] are length-read by xorDecodeString on every character, so a null
        // here breaks every XOR-decoded final string.
        stringPool[intConstants[124]] = decryptBase64Des("",
                "");
        stringPool[intConstants[155]] = decryptBase64Hashed("",
                "");
        // Assigned last. xorDecodeString tests this slot's length after each character.
        stringPool[intConstants[104]] = xorDecodeChars("",
                "");
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    /**
     * Uses the same Base64-then-repeating-XOR scheme as xorDecodeString, but its start index comes
     * from intConstants, so it works inside initStringConstants before derivedInts exists. For
     * example, the decoded character 'b' XORed with key code 3 gives 'a', and XORing again with
     * the same key char restores 'b'.
     */
    private static String xorDecodeChars(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[1];
        char[] cs = encoded.toCharArray();
        int length = cs.length;
        int i = intConstants[1];
        // Walks until i reaches the decoded length. keyIndex moves with i, so the key pattern
        // repeats every keyChars.length characters.
        while (isLessThan(i, length)) {
            char c = cs[i];
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			keyIndex++;
			i++;
			"".length();
			if (null != null) {
				return null;
			}
        }
        return String.valueOf(sb);
    }

    /**
     * Handles a click. The checks run in a fixed order (permission, purchase, already selected,
     * select), and the first that applies sends its message. Refusals return the boolean of
     * derivedInts at intConstants[1], while purchase, selection and clearing return the one at
     * intConstants[0]. A purchase charges and selects in the same click.
     */
    @Override
    public boolean execute(Player player) {
        // Resolved on every click, so an id whose dance has since gone takes the clearing branch
        // at the end.
        WinDance dance = plugin.getWinDanceManager().getWinDance(winDance);
        // Profile holding points, owned dances and the current selection. It is changed in place
        // by the branches below.
        HData data = plugin.getGameManager().getData(player.getUniqueId());
        // Messages use the language stored in the player's profile.
        Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());
        if (isNonZero(hasValue(dance) ? 1 : 0)) {
            // All three parts must hold to refuse: the dance requires permission, the player lacks
            // the node formed from a stored prefix plus the dance id, and the player lacks a
            // second stored node. Either node therefore grants access.
            if (isNonZero(toBoolean(dance.isPermission() ? 1 : 0)
                    ? 1
                    : 0) && isNonZero(isZeroFlag(player.hasPermission(String.valueOf(new StringBuilder()
                    .append(decodedStrings[derivedInts[intConstants[1]]])
                    .append(dance.getId()))) ? 1 : 0) ? 1 : 0) && isNonZero(isZeroFlag(player.hasPermission(decodedStrings[derivedInts[intConstants[0]]]) ? 1 : 0) ? 1 : 0)) {
                LanguageProvider provider = LanguageProvider.COSMETIC_PERMISSION;
                // Argument array whose two filled slots pair a stored name with localized dance
                // text, looked up under a stored prefix plus the dance id. Every message below
                // uses this same layout with its own slots.
                String[] ss = new String[derivedInts[intConstants[4]]];
                ss[derivedInts[intConstants[1]]] = decodedStrings[derivedInts[intConstants[4]]];
                ss[derivedInts[intConstants[0]]] = language
                        .getString(String.valueOf(new StringBuilder().append(decodedStrings[derivedInts[intConstants[5]]])
                                .append(dance.getId())));
                language.send(player, provider, ss);
                // Refusal: nothing in the profile has been changed yet.
                return derivedInts[intConstants[1]] != 0;
            }
            // Purchase path, reached only when the dance is not free and its id is not yet in the
            // owned list. Free or owned dances go straight on to the selection checks.
            if (isNonZero(isZeroFlag(dance.isFree() ? 1 : 0) ? 1 : 0) && isNonZero(isZeroFlag(data
                    .getWinDances().contains(dance.getId()) ? 1 : 0) ? 1 : 0)) {
                // comparePointsToPrice gives -1 when points are below the price. So 40 points
                // against a price of 100 is refused, while exactly 100 points passes and leaves 0.
                if (isNonZero(isNegativeFlag(comparePointsToPrice(data.getPoints(), dance.getPrice())) ? 1 : 0)) {
                    LanguageProvider provider = LanguageProvider.COSMETIC_NOT_ENOUGH_MONEY;
                    String[] ss = new String[derivedInts[intConstants[4]]];
                    ss[derivedInts[intConstants[1]]] = decodedStrings[derivedInts[intConstants[7]]];
                    ss[derivedInts[intConstants[0]]] = language
                            .getString(String.valueOf(new StringBuilder()
                                    .append(decodedStrings[derivedInts[intConstants[16]]])
                                    .append(dance.getId())));
                    language.send(player, provider, ss);
                    return derivedInts[intConstants[1]] != 0;
                }
                // Deducts the price. The comparison above has just confirmed that points were at
                // least the price.
                data.setPoints(data.getPoints() - dance.getPrice());
                // Recording ownership makes the next click skip this purchase branch.
                data.getWinDances().add(dance.getId());
                // The length result is discarded. A null pool slot here would throw after the
                // points and ownership were already changed.
                stringPool[intConstants[53]].length();
                LanguageProvider provider = LanguageProvider.COSMETIC_PURCHASED;
                String[] ss = new String[derivedInts[intConstants[4]]];
                ss[derivedInts[intConstants[1]]] = decodedStrings[derivedInts[intConstants[18]]];
                ss[derivedInts[intConstants[0]]] = language
                        .getString(String.valueOf(new StringBuilder().append(decodedStrings[derivedInts[intConstants[19]]])
                                .append(dance.getId())));
                language.send(player, provider, ss);
                // A purchase also selects the dance, storing the constructor id exactly as given
                // rather than dance.getId().
                data.setWinDance(this.winDance);
                LanguageProvider provider1 = LanguageProvider.COSMETIC_SELECTED;
                String[] ss1 = new String[derivedInts[intConstants[4]]];
                ss1[derivedInts[intConstants[1]]] = decodedStrings[derivedInts[intConstants[3]]];
                ss1[derivedInts[intConstants[0]]] = language
                        .getString(String.valueOf(new StringBuilder().append(decodedStrings[derivedInts[intConstants[38]]])
                                .append(dance.getId())));
                // The selection message follows the purchase message, so the player receives both.
                language.send(player, provider1, ss1);
                ((MenuInterface) ((HashMap<?, ?>) plugin.getMenuManager().getOpened().get(player))
                        .get(player.getOpenInventory().getTopInventory())).update(player);
                // The menu registered for this player and their top inventory is redrawn before
                // returning, which requires such an entry to exist in the opened-menu map.
                return derivedInts[intConstants[0]] != 0;
            }
            // Case-insensitive match against the current selection. A null selection skips this
            // test, because hasValue runs first and && short-circuits.
            if (isNonZero(hasValue(data.getWinDance()) ? 1 : 0)
                    && isNonZero(toBoolean(data.getWinDance().equalsIgnoreCase(this.winDance)
                    ? 1
                    : 0) ? 1 : 0)) {
                LanguageProvider provider = LanguageProvider.COSMETIC_ALREADY_SELECTED;
                String[] ss = new String[derivedInts[intConstants[4]]];
                ss[derivedInts[intConstants[1]]] = decodedStrings[derivedInts[intConstants[41]]];
                ss[derivedInts[intConstants[0]]] = language.getString(String.valueOf(new StringBuilder()
                        .append(decodedStrings[derivedInts[intConstants[44]]]).append(dance.getId())));
                language.send(player, provider, ss);
                return derivedInts[intConstants[1]] != 0;
            }
            // Selects an owned, free or permitted dance. Control then leaves the outer if and
            // reaches the shared menu refresh below.
            data.setWinDance(this.winDance);
            LanguageProvider provider = LanguageProvider.COSMETIC_SELECTED;
            String[] ss = new String[derivedInts[intConstants[4]]];
            ss[derivedInts[intConstants[1]]] = decodedStrings[derivedInts[intConstants[48]]];
            ss[derivedInts[intConstants[0]]] = language
                    .getString(String.valueOf(new StringBuilder().append(decodedStrings[derivedInts[intConstants[51]]])
                            .append(dance.getId())));
            language.send(player, provider, ss);
            stringPool[intConstants[59]].length();
            "".length();
            if (isNotNull(null)) {
                return ((intConstants[47] ^ intConstants[12])
                        & (intConstants[35] ^ intConstants[111] ^ intConstants[112]) & 1) != 0;
            }
        } else {
            // No dance matches the id, so the selection is cleared. The unselected message gets an
            // argument array whose length comes from the table and whose elements are all null.
            data.setWinDance(null);
            language.send(player, LanguageProvider.COSMETIC_UNSELECTED,
                    new String[derivedInts[intConstants[1]]]);
        }
        ((MenuInterface) ((HashMap<?, ?>) plugin.getMenuManager().getOpened().get(player))
                .get(player.getOpenInventory().getTopInventory())).update(player);
        // Success flag shared by plain selection and clearing. The purchase path returns the same
        // entry earlier.
        return derivedInts[intConstants[0]] != 0;
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    /**
     * isLessThan in the same low-bit form as toBoolean; it gives true when a is below b.
     */
    private static boolean isLessThanFlag(int a, int b) {
        int result;
        if (isLessThan(a, b)) {
            result = intConstants[0];
            "".length();
            if (((91 + 129 - 205 + 127 ^ 27 + 61 - 46 + 108) & (0x5a ^ 0x79 ^ (0x58 ^ 0x63) ^ -" ".length()))
                    == "   ".length()) {
                return ((0xcc ^ 0x8d ^ "   ".length()) & (0xc3 ^ 0xb6 ^ (0x7b ^ 0x4c) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = intConstants[1];
        }
        return (result & 1) != 0;
    }

    /**
     * Null test in the low-bit form: a non-null value takes the 1 from intConstants[0] and so
     * gives true.
     */
    private static boolean hasValue(Object value) {
        int result;
        if (isNotNull(value)) {
            result = intConstants[0];
            "".length();
            if ("  ".length() > "  ".length()) {
                return ((94 + 156 - 249 + 184 ^ 30 + 134 - 135 + 111)
                        & (1 + 101 - 70 + 101 ^ 34 + 86 - -7 + 49 ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = intConstants[1];
        }
        return (result & 1) != 0;
    }

    /**
     * Like decryptBase64Hashed, except that Arrays.copyOf cuts the digest, or pads it with zero
     * bytes, to intConstants[3] bytes, and both the key spec and the cipher use the DES algorithm
     * name. The cipher string names no mode or padding, so the provider's defaults for DES apply.
     */
    private static String decryptBase64Des(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest
                    .getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the raw id, the same value serialize writes under its second key.
     */
    @Override
    public Object content() {
        return winDance;
    }

    /**
     * True when the comparison result is negative, which with the compare helpers means the points
     * were smaller than the price.
     */
    private static boolean isNegativeFlag(int value) {
        int result;
        if (isNegative(value)) {
            result = intConstants[0];
            "".length();
            if (null != null) {
                return ((0x3a ^ 0xf) & ~(0x1c ^ 0x29) & 1) != 0;
            }
        } else {
            result = intConstants[1];
        }
        return (result & 1) != 0;
    }

    /**
     * Same scheme as decryptBase64Des, but all three algorithm names come from pool slots
     * intConstants[0], [4] and [5]. The key length comes from derivedInts at intConstants[3] and
     * the mode from derivedInts at intConstants[4], so it depends on both earlier init methods;
     * only initDecodedStrings calls it.
     */
    private static String decryptBase64Keyed(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringPool[intConstants[0]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)), derivedInts[intConstants[3]]), stringPool[intConstants[4]]);
            Cipher cipher = Cipher.getInstance(stringPool[intConstants[5]]);
            cipher.init(derivedInts[intConstants[4]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Leaves the icon name unchanged; only the lore text and the click outcome depend on the
     * dance's state.
     */
    @Override
    public String name(Player player, String text) {
        return text;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    /**
     * Fills 157 entries from arithmetic on literals. A few can be read directly: entry 0 is 1,
     * entry 4 is 2 and entry 5 is 3, as lengths of space strings, and entry 112 is -1. Editing any
     * entry shifts the indices that depend on it.
     */
    private static void initIntConstants() {
        // The length of 157 leaves room for the highest index written, 156.
        intConstants = new int[157];
        intConstants[0] = " ".length();
        intConstants[1] = (0x40 ^ 0x22) & ~(8 ^ 0x6a);
        intConstants[2] = 0x7d ^ 0x60;
        intConstants[3] = 107 + 144 - 222 + 118 ^ 116 + 139 - 214 + 114;
        intConstants[4] = "  ".length();
        intConstants[5] = "   ".length();
        intConstants[6] = 0xb3 ^ 0xa1 ^ (0xb2 ^ 0xbf);
        intConstants[7] = 0x81 ^ 0x85;
        intConstants[8] = 0x51 ^ 0x3f;
        intConstants[9] = 0x3b ^ 0x31 ^ (0x41 ^ 0x32);
        intConstants[10] = (0x9a ^ 0xc1) + (0x98 ^ 0x87) - (0xd6 ^ 0x8d) + (0x50 ^ 0x35);
        intConstants[11] = 24 + 12 - -163 + 49 ^ 7 + 126 - 78 + 86;
        intConstants[12] = (0x31 ^ 0x42) + (0x9b ^ 0x83) - (0xab ^ 0xa2) + (0x8b ^ 0xb6);
        intConstants[13] = (0xcf ^ 0x9b) + (0x25 ^ 0x12) - (0x43 ^ 3) + (0xf1 ^ 0xc4);
        intConstants[14] = 0xca ^ 0x88 ^ (0x10 ^ 0x7e);
        intConstants[15] = 0x67 ^ 0x2f;
        intConstants[16] = 0x59 ^ 0x78 ^ (0xb7 ^ 0x93);
        intConstants[17] = 0x70 ^ 0x4d;
        intConstants[18] = 0xae ^ 0xa8;
        intConstants[19] = 0xb4 ^ 0xa8 ^ (0xd ^ 0x16);
        intConstants[20] = 0x55 ^ 0x6c;
        intConstants[21] = 7 ^ 0x61;
        intConstants[22] = 0xce ^ 0x85 ^ (0x9f ^ 0x86);
        intConstants[23] = 0xea ^ 0xbc ^ (0x10 ^ 0x77);
        intConstants[24] = (0x93 ^ 0x8a) + (0x2d ^ 0x1c) - -(2 ^ 0x12) + (0xac ^ 0x81);
        intConstants[25] = 79 + 36 - 38 + 52;
        intConstants[26] = 0x4b ^ 0x5c ^ (3 ^ 0x6f);
        intConstants[27] = 0x40 ^ 0xc ^ (0x1a ^ 0x41);
        intConstants[28] = 0x77 ^ 0x2a;
        intConstants[29] = 0x65 ^ 0x5d;
        intConstants[30] = -(0x18 ^ 0x15);
        intConstants[31] = 0x33 ^ 4;
        intConstants[32] = 0x41 ^ 0x18;
        intConstants[33] = 0xf8 ^ 0xc4 ^ (0xff ^ 0x89);
        intConstants[34] = 91 + 29 - 73 + 82 ^ 36 + 37 - -39 + 41;
        intConstants[35] = (0xeb ^ 0xb6) + (0xec ^ 0xa2) - (0x50 ^ 0x20) + (0x23 ^ 0x6b);
        intConstants[36] = 0x2e ^ 0xd ^ (0x7c ^ 0x3e);
        intConstants[37] = 177 + 23 - 31 + 37 ^ 7 + 43 - -48 + 63;
        intConstants[38] = 132 + 18 - 12 + 9 ^ 124 + 64 - 171 + 137;
        intConstants[39] = 0x6d ^ 0x76;
        intConstants[40] = 115 + 90 - 21 + 71 ^ 51 + 117 - 165 + 181;
        intConstants[41] = 0x77 ^ 0x22 ^ (0xa ^ 0x55);
        intConstants[42] = 0xbc ^ 0x98 ^ (0xd ^ 0x19);
        intConstants[43] = 0x8b ^ 0xb1;
        intConstants[44] = 0xaf ^ 0xa4;
        intConstants[45] = 97 + 44 - 117 + 224;
        intConstants[46] = 152 + 86 - 14 + 3;
        intConstants[47] = 49 + 140 - 55 + 41;
        intConstants[48] = 0x26 ^ 0x2a;
        intConstants[49] = 128 + 117 - 179 + 74;
        intConstants[50] = 83 + 49 - 119 + 147;
        intConstants[51] = 16 + 83 - 62 + 101 ^ 124 + 27 - 81 + 65;
        intConstants[52] = 0x21 ^ 0x1f;
        intConstants[53] = 0x2c ^ 0x22 ^ (0x14 ^ 0x44) & ~(0x51 ^ 1);
        intConstants[54] = -(147 + 45 - 65 + 36 ^ 158 + 67 - 156 + 103);
        intConstants[55] = 0xa7 ^ 0x80;
        intConstants[56] = 145 + 125 - 167 + 43 ^ 131 + 25 - 92 + 71;
        intConstants[57] = -(0x47 ^ 0x50);
        intConstants[58] = 0xdd ^ 0x98;
        intConstants[59] = 0xbf ^ 0xb0;
        intConstants[60] = 0xc ^ 0x3a;
        intConstants[61] = 0x77 ^ 0x67;
        intConstants[62] = 0xe0 ^ 0x94 ^ (0x32 ^ 0xb);
        intConstants[63] = 0x19 ^ 8;
        intConstants[64] = 0x36 ^ 0x24;
        intConstants[65] = (0x98 ^ 0x89) + (2 ^ 0x3a) - -(0x16 ^ 0x72) + (0x42 ^ 0x4d);
        intConstants[66] = 58 + 58 - 51 + 109;
        intConstants[67] = 0x68 ^ 0x77 ^ (0xb9 ^ 0xb5);
        intConstants[68] = 0xca ^ 0xaf;
        intConstants[69] = 0x54 ^ 0x74;
        intConstants[70] = (0x26 ^ 0x61) + (224 + 54 - 263 + 210) - (212 + 167 - 172 + 24) + (76 + 94 - 164 + 164);
        intConstants[71] = 37 + 63 - 42 + 131;
        intConstants[72] = 0xfa ^ 0xb6 ^ (0x5c ^ 4);
        intConstants[73] = 0x58 ^ 6;
        intConstants[74] = 0xf1 ^ 0xbd ^ (0xe5 ^ 0xb5);
        intConstants[75] = 9 ^ 0x2a;
        intConstants[76] = 0x97 ^ 0xc2;
        intConstants[77] = 0x95 ^ 0xb3;
        intConstants[78] = 0x98 ^ 0xa3;
        intConstants[79] = 196 + 79 - 158 + 123 ^ 5 + 56 - -58 + 9;
        intConstants[80] = 80 + 99 - 127 + 117;
        intConstants[81] = 133 + 90 - 130 + 52;
        intConstants[82] = 0x27 ^ 0x31;
        intConstants[83] = 0x2d ^ 2;
        intConstants[84] = 58 + 60 - 15 + 93 ^ 120 + 34 - 21 + 45;
        intConstants[85] = (0x5e ^ 0x7c) + (0x17 ^ 0x6b) - (0xb4 ^ 0xb2) + (0x4f ^ 0x4a);
        intConstants[86] = (0x17 ^ 0x19) + (105 + 143 - 142 + 92) - (0xba ^ 0x8a) + (0x8d ^ 0xb4);
        intConstants[87] = 77 + 55 - 61 + 75 + ((0xec ^ 0xaa) & ~(0x23 ^ 0x65)) - -(0xf4 ^ 0xc5) + "   ".length();
        intConstants[88] = (0x37 ^ 2) + (0xb6 ^ 0x9b) - (0x80 ^ 0xa5) + (0xe7 ^ 0x8f);
        intConstants[89] = (0x27 ^ 0xa) + (0x60 ^ 0x1d) - (8 ^ 0x37) + (0x2d ^ 0x3a);
        intConstants[90] = 0x4b ^ 0x52;
        intConstants[91] = 0xff ^ 0xae;
        intConstants[92] = 0x21 ^ 0x76;
        intConstants[93] = 0xd9 ^ 0xad ^ (0x49 ^ 0x40);
        intConstants[94] = 64 + 149 - 18 + 14;
        intConstants[95] = 98 + 34 - 47 + 57;
        intConstants[96] = 0xf6 ^ 0xa4 ^ (0x4a ^ 2);
        intConstants[97] = 0x55 ^ 0xd;
        intConstants[98] = 119 + 124 - 196 + 156 ^ 17 + 55 - -15 + 50;
        intConstants[99] = (0xcd ^ 0x95) + (0x90 ^ 0xa2) - (0xe0 ^ 0xbd) + (0xcc ^ 0xab);
        intConstants[100] = (0x68 ^ 0x75) + (0x58 ^ 0x24) - (0xf4 ^ 0xc6) + (0xb8 ^ 0x91);
        intConstants[101] = 153 + 63 - 150 + 99 + (134 + 23 - 130 + 113) - (57 + 131 - -24 + 15) + (0x7b ^ 0x12);
        intConstants[102] = (0x1d ^ 0x53) + (0x52 ^ 0x26) - (0xc4 ^ 0xa1) + (0xd7 ^ 0x9c);
        intConstants[103] = 0xec ^ 0xad;
        intConstants[104] = 16 + 69 - -49 + 117 ^ 125 + 39 - 157 + 138;
        intConstants[105] = 39 + 24 - -101 + 6;
        intConstants[106] = 0x95 ^ 0xb7;
        intConstants[107] = 186 + 45 - 99 + 97 ^ 26 + 159 - 41 + 27;
        intConstants[108] = 0x1e ^ 0;
        intConstants[109] = (0x8a ^ 0xc3) + (92 + 31 - 72 + 104) - (2 + 70 - -80 + 2) + (115 + 52 - 40 + 17);
        intConstants[110] = 49 + 66 - 96 + 138 + (0x7e ^ 0x76) - (0x47 ^ 9) + (0x59 ^ 0x13);
        intConstants[111] = 11 + 24 - -4 + 108;
        intConstants[112] = -" ".length();
        intConstants[113] = 14 + 54 - -182 + 1;
        intConstants[114] = 0x27 ^ 6;
        intConstants[115] = 2 + 10 - 4 + 145 ^ 22 + 108 - 126 + 185;
        intConstants[116] = 1 + 20 - -6 + 124;
        intConstants[117] = 119 + 64 - 126 + 121;
        intConstants[118] = 53 + 27 - 10 + 99 + (0x66 ^ 0xc) - (~0x5e6b & 0x5f6f) + (101 + 122 - 179 + 131);
        intConstants[119] = 72 + 103 - 114 + 94;
        intConstants[120] = 0x4f ^ 0x67 ^ (0x3a ^ 0x37);
        intConstants[121] = 0x7a ^ 4 ^ (0x19 ^ 0x38);
        intConstants[122] = 5 ^ 0x73 ^ (0x38 ^ 0x2c);
        intConstants[123] = 0x68 ^ 0x3e ^ (0xcc ^ 0xb0);
        intConstants[124] = 0xc1 ^ 0xa9;
        intConstants[125] = 49 + 160 - 152 + 191 ^ 128 + 146 - 156 + 38;
        intConstants[126] = 0x2d ^ 5;
        intConstants[127] = 0x91 ^ 0xc5 ^ (0 ^ 0x7d);
        intConstants[128] = 0xed ^ 0xc6;
        intConstants[129] = 0x72 ^ 0x5f;
        intConstants[130] = 25 + 63 - -61 + 40 ^ 130 + 73 - 200 + 144;
        intConstants[131] = 127 + 110 - 128 + 42 ^ 64 + 117 - 133 + 117;
        intConstants[132] = 0x73 ^ 0x40;
        intConstants[133] = 0xa3 ^ 0x89 ^ (9 ^ 0x17);
        intConstants[134] = 0x74 ^ 0x41;
        intConstants[135] = 0xae ^ 0x92;
        intConstants[136] = 0x7e ^ 0x41;
        intConstants[137] = 0xe4 ^ 0xa4;
        intConstants[138] = 109 + 189 - 196 + 136 ^ 129 + 98 - 159 + 105;
        intConstants[139] = 24 + 103 - 57 + 64 ^ 141 + 171 - 132 + 14;
        intConstants[140] = 0x1a ^ 0x5c;
        intConstants[141] = 0x48 ^ 1;
        intConstants[142] = 0xe5 ^ 0xae;
        intConstants[143] = 0x49 ^ 5;
        intConstants[144] = 145 + 11 - 135 + 192 ^ 46 + 30 - -57 + 21;
        intConstants[145] = 0x94 ^ 0xc4;
        intConstants[146] = 0x39 ^ 0x6a;
        intConstants[147] = 0xae ^ 0xa2 ^ (0x30 ^ 0x68);
        intConstants[148] = 0x4b ^ 0x29 ^ (0x55 ^ 0x61);
        intConstants[149] = 0x4f ^ 0x28 ^ (0x50 ^ 0x6d);
        intConstants[150] = 0x6c ^ 0x37;
        intConstants[151] = 0xcd ^ 0xc1 ^ (0x58 ^ 8);
        intConstants[152] = 0x44 ^ 0x24;
        intConstants[153] = 0xf8 ^ 0x9b;
        intConstants[154] = 23 + 35 - 11 + 188 ^ 111 + 16 - 19 + 32;
        intConstants[155] = 0x85 ^ 0xab ^ (0x45 ^ 2);
        intConstants[156] = 0x27 ^ 0x22 ^ (0x7f ^ 0x11);
    }

    /**
     * execute's comparison. It delegates to compareDoubleValues, so NaN again counts as greater.
     */
    private static int comparePointsToPrice(double a, double b) {
        return compareDoubleValues(a, b);
    }

    /**
     * Counterpart of decryptBase64Hashed whose digest, key algorithm and cipher names come from
     * pool slots intConstants[44], [48] and [51]. The full digest serves as the key, and the mode
     * comes from derivedInts at intConstants[4].
     */
    private static String decryptBase64Digested(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(stringPool[intConstants[44]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)), stringPool[intConstants[48]]);
            Cipher cipher = Cipher.getInstance(stringPool[intConstants[51]]);
            cipher.init(derivedInts[intConstants[4]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes a JSON object with two stored keys, one holding this class's simple name and the
     * other the dance id, and returns it as text. Renaming the class changes the first value.
     */
    @Override
    public String serialize() {
        JSONObject json = new JSONObject();
        json.put(decodedStrings[derivedInts[intConstants[39]]],
                this.getClass().getSimpleName());
        // The length results are discarded, but each call throws NullPointerException if its pool
        // slot is null, which would stop serialization.
        stringPool[intConstants[38]].length();
        json.put(decodedStrings[derivedInts[intConstants[74]]], this.winDance);
        stringPool[intConstants[41]].length();
        return json.toJSONString();
    }

    /**
     * Null test in the low-bit form. lore uses it to pick the text shown when the player has no
     * selection.
     */
    private static boolean isNullFlag(Object value) {
        int result;
        if (isNull(value)) {
            result = intConstants[0];
            "".length();
            if (((13 + 113 - 70 + 79 ^ 43 + 130 - -19 + 6) & (0xf4 ^ 0x84 ^ (0xd ^ 0x3c) ^ -" ".length()))
                    > ((0xc9 ^ 0x92 ^ (0x86 ^ 0xc0)) & (0x40 ^ 0x37 ^ (0x51 ^ 0x3b) ^ -" ".length()))) {
                return ((44 + 172 - 42 + 5 ^ 174 + 62 - 142 + 96) & (0xa1 ^ 0x82 ^ (0x54 ^ 0x7a) ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            result = intConstants[1];
        }
        return (result & 1) != 0;
    }

    /**
     * True for a zero input. Applied to a boolean converted to 1/0, it gives true when that
     * boolean was false, which is how hasPermission, isFree and contains are negated.
     */
    private static boolean isZeroFlag(int value) {
        int result;
        if (isZero(value)) {
            result = intConstants[0];
            "".length();
            if ((6 ^ 0x5a ^ (0xf1 ^ 0xa9)) == 0) {
                return ((0xd1 ^ 0x91 ^ (0x34 ^ 0x6a)) & (0x43 ^ 0x54 ^ (0x6c ^ 0x65) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = intConstants[1];
        }
        return (result & 1) != 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    /**
     * Decodes each slot from a pair of pool entries, the first the encoded text and the second the
     * key, using xorDecodeString, decryptBase64Keyed or decryptBase64Digested. The array length
     * and every slot index are derivedInts entries, so the pool and derivedInts must both be
     * complete first. A failing cipher decoder leaves its slot null.
     */
    private static void initDecodedStrings() {
        decodedStrings = new String[derivedInts[intConstants[108]]];
        // Becomes the permission-node prefix that execute joins with the dance id; lore reads its
        // own prefix from a different slot.
        decodedStrings[derivedInts[intConstants[1]]] = xorDecodeString(stringPool[intConstants[14]],
                stringPool[intConstants[129]]);
        // The second permission node execute checks; holding it grants access to every permission
        // dance.
        decodedStrings[derivedInts[intConstants[0]]] = decryptBase64Keyed(stringPool[intConstants[130]],
                stringPool[intConstants[83]]);
        decodedStrings[derivedInts[intConstants[4]]] = decryptBase64Digested(stringPool[intConstants[42]],
                stringPool[intConstants[23]]);
        decodedStrings[derivedInts[intConstants[5]]] = decryptBase64Keyed(stringPool[intConstants[131]],
                stringPool[intConstants[132]]);
        decodedStrings[derivedInts[intConstants[7]]] = xorDecodeString(stringPool[intConstants[133]],
                stringPool[intConstants[134]]);
        decodedStrings[derivedInts[intConstants[16]]] = xorDecodeString(stringPool[intConstants[60]],
                stringPool[intConstants[31]]);
        decodedStrings[derivedInts[intConstants[18]]] = decryptBase64Keyed(stringPool[intConstants[29]],
                stringPool[intConstants[20]]);
        decodedStrings[derivedInts[intConstants[19]]] = xorDecodeString(stringPool[intConstants[43]],
                stringPool[intConstants[78]]);
        decodedStrings[derivedInts[intConstants[3]]] = decryptBase64Digested(stringPool[intConstants[135]],
                stringPool[intConstants[17]]);
        decodedStrings[derivedInts[intConstants[38]]] = xorDecodeString(stringPool[intConstants[52]],
                stringPool[intConstants[136]]);
        decodedStrings[derivedInts[intConstants[41]]] = decryptBase64Keyed(stringPool[intConstants[137]],
                stringPool[intConstants[103]]);
        decodedStrings[derivedInts[intConstants[44]]] = decryptBase64Digested(stringPool[intConstants[98]],
                stringPool[intConstants[138]]);
        decodedStrings[derivedInts[intConstants[48]]] = xorDecodeString(stringPool[intConstants[139]],
                stringPool[intConstants[58]]);
        decodedStrings[derivedInts[intConstants[51]]] = decryptBase64Digested(stringPool[intConstants[140]],
                stringPool[intConstants[40]]);
        decodedStrings[derivedInts[intConstants[53]]] = xorDecodeString(stringPool[intConstants[15]],
                stringPool[intConstants[141]]);
        decodedStrings[derivedInts[intConstants[59]]] = decryptBase64Keyed(stringPool[intConstants[33]],
                stringPool[intConstants[142]]);
        decodedStrings[derivedInts[intConstants[61]]] = decryptBase64Digested(stringPool[intConstants[143]],
                stringPool[intConstants[62]]);
        decodedStrings[derivedInts[intConstants[63]]] = decryptBase64Digested(stringPool[intConstants[107]],
                stringPool[intConstants[144]]);
        decodedStrings[derivedInts[intConstants[64]]] = decryptBase64Digested(stringPool[intConstants[145]],
                stringPool[intConstants[91]]);
        decodedStrings[derivedInts[intConstants[67]]] = xorDecodeString(stringPool[intConstants[22]],
                stringPool[intConstants[146]]);
        decodedStrings[derivedInts[intConstants[72]]] = decryptBase64Digested(stringPool[intConstants[147]],
                stringPool[intConstants[76]]);
        decodedStrings[derivedInts[intConstants[56]]] = xorDecodeString(stringPool[intConstants[148]],
                stringPool[intConstants[92]]);
        decodedStrings[derivedInts[intConstants[82]]] = xorDecodeString(stringPool[intConstants[97]],
                stringPool[intConstants[32]]);
        decodedStrings[derivedInts[intConstants[27]]] = decryptBase64Digested(stringPool[intConstants[149]],
                stringPool[intConstants[150]]);
        decodedStrings[derivedInts[intConstants[34]]] = xorDecodeString(stringPool[intConstants[151]],
                stringPool[intConstants[28]]);
        decodedStrings[derivedInts[intConstants[90]]] = decryptBase64Digested(stringPool[intConstants[73]],
                stringPool[intConstants[121]]);
        decodedStrings[derivedInts[intConstants[96]]] = decryptBase64Digested(stringPool[intConstants[152]],
                stringPool[intConstants[36]]);
        // Slots read by serialize as its two JSON keys, the first for the class name and the
        // second for the id.
        decodedStrings[derivedInts[intConstants[39]]] = xorDecodeString(stringPool[intConstants[122]],
                stringPool[intConstants[153]]);
        decodedStrings[derivedInts[intConstants[74]]] = decryptBase64Keyed(stringPool[intConstants[125]],
                stringPool[intConstants[68]]);
        // Placeholder text that lore replaces with the formatted price.
        decodedStrings[derivedInts[intConstants[2]]] = decryptBase64Digested(stringPool[intConstants[21]],
                stringPool[intConstants[154]]);
    }

    /**
     * Each entry combines intConstants values using XOR, sums and pool lengths. The array length
     * is intConstants[6], and every index written must fall below it.
     */
    private static void initDerivedInts() {
        derivedInts = new int[intConstants[6]];
        derivedInts[intConstants[1]] = (stringPool[intConstants[7]].length() ^ (intConstants[8] ^ intConstants[9]))
                & (intConstants[10] + intConstants[11] - intConstants[12] + intConstants[13]
                ^ intConstants[14] + intConstants[15] - intConstants[16] + intConstants[17]
                ^ -stringPool[intConstants[16]].length());
        // Entries at intConstants[0], [4] and [5] are plain lengths of pool slots, so the decoded
        // text in those slots fixes which decodedStrings slot and which array sizes execute uses.
        derivedInts[intConstants[0]] = stringPool[intConstants[18]].length();
        derivedInts[intConstants[4]] = stringPool[intConstants[19]].length();
        derivedInts[intConstants[5]] = stringPool[intConstants[3]].length();
        derivedInts[intConstants[7]] = intConstants[17] ^ intConstants[20];
        derivedInts[intConstants[16]] = intConstants[21] ^ intConstants[22] ^ (intConstants[1] ^ intConstants[23]);
        derivedInts[intConstants[18]] = intConstants[24] ^ intConstants[25];
        derivedInts[intConstants[19]] = (intConstants[26] + intConstants[27] - intConstants[7] + intConstants[6])
                ^ (intConstants[28] + intConstants[29] - intConstants[30] + intConstants[3]);
        derivedInts[intConstants[3]] = (intConstants[31] + intConstants[32] - intConstants[20] + intConstants[33])
                ^ (intConstants[34] + intConstants[35] - intConstants[36] + intConstants[37]);
        derivedInts[intConstants[38]] = intConstants[39] ^ intConstants[40] ^ (intConstants[9] ^ intConstants[14]);
        derivedInts[intConstants[41]] = intConstants[42] ^ intConstants[43];
        derivedInts[intConstants[44]] = intConstants[45] ^ intConstants[12] ^ (intConstants[46] ^ intConstants[47]);
        derivedInts[intConstants[48]] = intConstants[27] ^ intConstants[31] ^ (intConstants[49] ^ intConstants[50]);
        derivedInts[intConstants[51]] = (intConstants[52] + intConstants[53] - intConstants[54] + intConstants[43])
                ^ (intConstants[55] + intConstants[56] - intConstants[57] + intConstants[58]);
        derivedInts[intConstants[53]] = intConstants[37] ^ intConstants[36];
        derivedInts[intConstants[59]] = intConstants[20] ^ intConstants[60];
        derivedInts[intConstants[61]] = intConstants[62] ^ intConstants[28];
        derivedInts[intConstants[63]] = intConstants[56] ^ intConstants[7];
        derivedInts[intConstants[64]] = intConstants[65] ^ intConstants[66];
        derivedInts[intConstants[67]] = intConstants[68] ^ intConstants[69] ^ (intConstants[70] ^ intConstants[71]);
        derivedInts[intConstants[72]] = intConstants[11] ^ intConstants[73] ^ (intConstants[74] ^ intConstants[75]);
        derivedInts[intConstants[56]] = (intConstants[76] + intConstants[28] - intConstants[22] + intConstants[77])
                ^ (intConstants[78] + intConstants[79] - intConstants[80] + intConstants[81]);
        derivedInts[intConstants[82]] = (intConstants[24] + intConstants[29] - intConstants[83] + intConstants[75])
                ^ (intConstants[49] + intConstants[33] - intConstants[84] + intConstants[58]);
        derivedInts[intConstants[27]] = intConstants[81] ^ intConstants[85] ^ (intConstants[86] ^ intConstants[87]);
        derivedInts[intConstants[34]] = intConstants[88] ^ intConstants[81] ^ (intConstants[66] ^ intConstants[89]);
        derivedInts[intConstants[90]] = (intConstants[91] + intConstants[27] - intConstants[76] + intConstants[11])
                ^ (intConstants[92] + intConstants[93] - intConstants[94] + intConstants[95]);
        derivedInts[intConstants[96]] = intConstants[97] ^ intConstants[98];
        derivedInts[intConstants[39]] = intConstants[99] ^ intConstants[100] ^ (intConstants[101] ^ intConstants[102]);
        derivedInts[intConstants[74]] = intConstants[103] ^ intConstants[48] ^ (intConstants[37] ^ intConstants[52]);
        derivedInts[intConstants[2]] = (intConstants[104] + intConstants[40] - intConstants[105] + intConstants[101])
                ^ (intConstants[104] + intConstants[51] - intConstants[106] + intConstants[107]);
        // Written last; initDecodedStrings uses it as its array size.
        derivedInts[intConstants[108]] = intConstants[69] ^ intConstants[58] ^ (intConstants[109] ^ intConstants[110]);
    }

    /**
     * Builds a new list from the icon's lines. The first marker line becomes one status line,
     * chosen by the same checks in the same order as execute. The second marker line becomes price
     * lines while the dance can still be bought. All other lines are copied. Markers match
     * ignoring case, and a marker with no applicable case, such as a missing dance for an ordinary
     * id, is dropped.
     */
    @Override
    public List<String> lore(Player player, List<String> lines) {
        // Profile, language configuration and dance are read fresh on each call, so the text
        // reflects the state at that moment.
        HData data = plugin.getGameManager().getData(player.getUniqueId());
        HConfiguration config = plugin.getLanguageManager().getLanguage(data.getLanguage()).getConfig();
        WinDance dance = plugin.getWinDanceManager().getWinDance(winDance);
        List<String> result = new ArrayList<>();
        Iterator<String> iterator = lines.iterator();
        while (isNonZero(toBoolean(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            String line = iterator.next();
            if (isNonZero(toBoolean(line.equalsIgnoreCase(decodedStrings[derivedInts[intConstants[53]]]) ? 1
                    : 0) ? 1 : 0)) {
                // A stored special id gets its own status lines, which depend only on whether the
                // player has any selection, not on a dance record.
                if (isNonZero(toBoolean(this.winDance.equalsIgnoreCase(decodedStrings[derivedInts[intConstants[59]]]) ? 1
                        : 0) ? 1 : 0)) {
                    // No selection gives the first text; any selection, even of another dance,
                    // gives the second.
                    if (isNonZero(isNullFlag(data.getWinDance()) ? 1 : 0)) {
                        result.add(plugin.text(player, config.getString(decodedStrings[derivedInts[intConstants[61]]])));
                        stringPool[intConstants[61]].length();
                        stringPool[intConstants[63]].length();
                        "".length();
                        if (isLessThan(intConstants[68] ^ intConstants[36], (intConstants[22] ^ intConstants[108])
                                & (intConstants[113] ^ intConstants[101] ^ intConstants[112])))
                            return null;
                    } else {
                        result.add(plugin.text(player, config.getString(decodedStrings[derivedInts[intConstants[63]]])));
                        stringPool[intConstants[64]].length();
                        stringPool[intConstants[67]].length();
                        "".length();
                        if (isNotNull(null)) {
                            return null;
                        }
                    }
                } else if (isNonZero(hasValue(dance) ? 1 : 0)) {
                    // Same permission test as execute, but with its own prefix and second-node
                    // slots. If these differ from execute's, the text and the click outcome can
                    // disagree.
                    if (isNonZero(toBoolean(dance.isPermission() ? 1 : 0)
                            ? 1
                            : 0) && isNonZero(isZeroFlag(player.hasPermission(String.valueOf(new StringBuilder()
                            .append(decodedStrings[derivedInts[intConstants[64]]])
                            .append(dance.getId()))) ? 1 : 0) ? 1 : 0) && isNonZero(isZeroFlag(player.hasPermission(decodedStrings[derivedInts[intConstants[67]]]) ? 1 : 0) ? 1 : 0)) {
                        result.add(plugin.text(player, config.getString(decodedStrings[derivedInts[intConstants[72]]])));
                        stringPool[intConstants[72]].length();
                        stringPool[intConstants[56]].length();
						"".length();
						if (isLessThan(stringPool[intConstants[82]].length(), (intConstants[28] ^ intConstants[26] ^ (intConstants[68] ^ intConstants[6])) & ((intConstants[21] ^ intConstants[114] ^ (intConstants[78] ^ intConstants[69])) ^ -stringPool[intConstants[27]].length())))
							return null;
                    } else if (isNonZero(isZeroFlag(dance.isFree() ? 1 : 0)
                            ? 1
                            : 0) && isNonZero(isZeroFlag(data.getWinDances().contains(dance.getId())
                            ? 1
                            : 0) ? 1 : 0)) {
                        // Unaffordable or affordable text for a dance that is neither free nor
                        // owned, using the same comparison rule as execute.
                        if (isNonZero(isNegativeFlag(comparePointsWithPrice(data.getPoints(), dance.getPrice()))
                                ? 1
                                : 0)) {
                            result.add(plugin.text(player, config.getString(decodedStrings[derivedInts[intConstants[56]]])));
                            stringPool[intConstants[34]].length();
                            stringPool[intConstants[90]].length();
                            "".length();
                            if (isNegative(stringPool[intConstants[96]].length()
                                    & (stringPool[intConstants[39]].length() ^ intConstants[112])))
                                return null;
                        } else {
                            result.add(plugin.text(player, config.getString(decodedStrings[derivedInts[intConstants[82]]])));
                            stringPool[intConstants[74]].length();
                            stringPool[intConstants[2]].length();
							"".length();
							if (isGreater(-stringPool[intConstants[108]].length(), stringPool[intConstants[6]].length()))
								return null;
                        }
                    } else if (isNonZero(hasValue(data.getWinDance()) ? 1 : 0)
                            && isNonZero(toBoolean(data.getWinDance().equalsIgnoreCase(this.winDance)
                            ? 1
                            : 0) ? 1 : 0)) {
                        // The current selection matches this id ignoring case, so the
                        // already-selected text is shown.
                        result.add(plugin.text(player, config.getString(decodedStrings[derivedInts[intConstants[27]]])));
                        stringPool[intConstants[69]].length();
                        stringPool[intConstants[114]].length();
						"".length();
						if (isPositive(-stringPool[intConstants[106]].length())) {
							return null;
						}
                    } else {
                        // Otherwise the dance is owned, free or permitted and not selected, so the
                        // selectable text is shown.
                        result.add(plugin.text(player, config.getString(decodedStrings[derivedInts[intConstants[34]]])));
                        stringPool[intConstants[75]].length();
                        stringPool[intConstants[115]].length();
						"".length();
						if (isAtLeast((intConstants[116] ^ intConstants[117]) & ((intConstants[118] ^ intConstants[119]) ^ intConstants[112]), stringPool[intConstants[120]].length())) {
							return null;
						}
                    }
                }
            } else if (isNonZero(
                    toBoolean(line.equalsIgnoreCase(decodedStrings[derivedInts[intConstants[90]]]) ? 1 : 0) ? 1 : 0)) {
                // Price lines appear only for a dance that exists, is not free and is not owned,
                // which is the same condition under which execute charges.
                if (isNonZero(hasValue(dance) ? 1 : 0)
                        && isNonZero(isZeroFlag(dance.isFree() ? 1 : 0) ? 1 : 0)
                        && isNonZero(isZeroFlag(data.getWinDances().contains(dance.getId())
                        ? 1
                        : 0) ? 1 : 0)) {
                    // Each configured line has the placeholder replaced by the price, formatted
                    // with the plugin's number format, and then passes through plugin.text for the
                    // player.
                    config.getStringList(decodedStrings[derivedInts[intConstants[96]]]).forEach(entry -> {
                        result.add(plugin.text(player,
                                entry.replace(decodedStrings[derivedInts[intConstants[2]]], plugin
                                        .getUtil().getNumberFormat().format(dance.getPrice()))));
                        stringPool[intConstants[1]].length();
                    });
                    stringPool[intConstants[77]].length();
                    "".length();
                    if (isEqual(stringPool[intConstants[55]].length(),
                            (intConstants[15] + intConstants[121] - intConstants[122] + intConstants[17]
                            ^ intConstants[123] + intConstants[84] - intConstants[67] + intConstants[43])
                            & (intConstants[19] ^ intConstants[107] ^ (intConstants[124] ^ intConstants[125])
                            ^ -stringPool[intConstants[126]].length())))
                        return null;
                }
            } else {
                // Non-marker lines are kept unchanged, in their original order.
                result.add(line);
                stringPool[intConstants[127]].length();
            }
            stringPool[intConstants[123]].length();
			"".length();
			if (isPositive(-stringPool[intConstants[128]].length()))
				return null;
        }
        // The input list is only iterated, never modified; the caller receives a separate list.
        return result;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }
}
