/*
 * Loads one upgrade entry from its category's configuration and answers level questions about it
 * for a player or the player's team. The constructor reads the slot, the permanent and team flags
 * and one or more levels, and builds each level through loadItemLevel, which picks a concrete
 * UpgradeItemLevel subtype from a configured type string. Purchase and level queries read a level
 * map from either the player's own upgrade cache or the arena team's cache, depending on the team
 * flag. Every config path and type name comes from static tables built once at class load. The
 * static block fills those tables in a fixed order, because each later table indexes into or
 * decodes from the earlier ones.
 */
package com.privinex.hbedwars.upgrades;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.upgrades.types.OpenMenu;
import com.privinex.hbedwars.upgrades.types.UpgradeDragon;
import com.privinex.hbedwars.upgrades.types.UpgradeEnchantment;
import com.privinex.hbedwars.upgrades.types.UpgradeIslandGenerator;
import com.privinex.hbedwars.upgrades.types.UpgradePotionEffect;
import com.privinex.hbedwars.upgrades.types.UpgradeTrap;
import com.privinex.hbedwars.upgrades.types.UpgradeTrapBuyed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * One purchasable upgrade inside an UpgradeCategory, holding its levels keyed by level number;
 * instances are used as map keys in the upgrade caches queried below.
 */
public class UpgradeItem {

    /**
     * Owning category; its name is part of every config path, and its getUpgrade().getConfig() is
     * the file all settings come from.
     */
    private final UpgradeCategory category;
    /**
     * Both are fixed at construction: slot is read straight from config, while maxLevel is taken
     * from the level keys after they are sorted in descending order.
     */
    private final int slot, maxLevel;
    /**
     * Level number to level object; a configured type that matches none of the known names leaves
     * a null value under its key.
     */
    private final HashMap<Integer, UpgradeItemLevel> levels;
    private final BedWars plugin;
    private final String name;
    /**
     * team selects the arena team's shared upgrade cache instead of the player's own cache in
     * isPurchased, getCurrentLevel and getNextLevel.
     */
    private final boolean permanent, team;

    /**
     * Four static tables shared by all instances and filled only by the static block; indexTable
     * is the root, and the other three are reached through it.
     */
    private static String[] stringConstants;
    private static int[] indexTable;
    private static int[] intConstants;
    private static String[] configKeys;


    /**
     * Must run after the static block, because every config path below is put together from
     * configKeys entries chosen through intConstants and indexTable.
     */
    public UpgradeItem(BedWars plugin, UpgradeCategory category, String name) {
        this.plugin = plugin;
        this.category = category;
        this.name = name;
        this.levels = new HashMap<>();

        // Every read in this constructor and in loadItemLevel goes to this one FileConfiguration,
        // so they all see the same configuration state.
        FileConfiguration file = category.getUpgrade().getConfig();

        // Each path has the form keyA + category name + keyB + item name + keyC; for a category
        // "c" and an item "i" that gives keyA + "c" + keyB + "i" + keyC, with the key pieces taken
        // from configKeys.
        this.slot = file.getInt(configKeys[intConstants[indexTable[1]]] + category.getName() + configKeys[intConstants[indexTable[0]]] + name + configKeys[intConstants[indexTable[2]]]);
        this.permanent = file.getBoolean(configKeys[intConstants[indexTable[3]]] + category.getName() + configKeys[intConstants[indexTable[4]]] + name + configKeys[intConstants[indexTable[5]]]);
        this.team = file.getBoolean(configKeys[intConstants[indexTable[6]]] + category.getName() + configKeys[intConstants[indexTable[7]]] + name + configKeys[intConstants[indexTable[8]]]);

        // If the per-level section path is set, the item has several numbered levels read from
        // that section; otherwise exactly one level is built from the item name alone.
        if (isNonZero(toBoolean(file.isSet(configKeys[intConstants[indexTable[9]]] + category.getName() + configKeys[intConstants[indexTable[10]]] + name + configKeys[intConstants[indexTable[11]]]) ? 1 : 0) ? 1 : 0)) {
            // Each key of the section is one level; since keys of a configuration section are
            // unique, no level number is loaded twice from one section.
            for (String level_str : file.getConfigurationSection(configKeys[intConstants[indexTable[12]]] + category.getName() + configKeys[intConstants[indexTable[13]]] + name + configKeys[intConstants[indexTable[14]]]).getKeys(intConstants[indexTable[1]] != 0)) {
                // Level keys must be integer text; a key such as "2" becomes level 2, and a
                // non-numeric key makes parseInt throw NumberFormatException, which aborts the
                // constructor.
                int level = Integer.parseInt(level_str);
                // The name passed down is the item name joined to the level key with a separator
                // piece, so the type of each level is looked up under its own sub-path rather than
                // under the item itself.
                levels.put(level, loadItemLevel(file, name + configKeys[intConstants[indexTable[15]]] + level_str, level));
                stringConstants[indexTable[2]].length();
                stringConstants[indexTable[3]].length();
                "".length();
                if (isNonNegative(-(indexTable[16] ^ indexTable[17]))) {
                    throw null;
                }
            }
            stringConstants[indexTable[4]].length();
            "".length();
            if (intsEqual(stringConstants[indexTable[5]].length(), stringConstants[indexTable[6]].length())) {
                throw null;
            }
        } else {
            // Single-level items are stored under the same key that getLevel falls back to, so a
            // lookup that matches no level returns this entry.
            levels.put(intConstants[indexTable[0]], loadItemLevel(file, name, intConstants[indexTable[0]]));
            stringConstants[indexTable[7]].length();
        }

        // Copies the keys so the sort does not touch the map; sorting in reverse puts the highest
        // level number at index 0.
        List<Integer> keysList = new ArrayList<>(levels.keySet());
        keysList.sort(Collections.reverseOrder());
        // If the section exists but has no keys, levels stays empty and this get throws
        // IndexOutOfBoundsException.
        this.maxLevel = keysList.get(intConstants[indexTable[1]]);
    }

    /**
     * Builds the level object for one config entry by reading its type string and comparing it,
     * ignoring case, with the known type names held in configKeys.
     */
    private UpgradeItemLevel loadItemLevel(FileConfiguration file, String name, int level) {
        // A missing type value gives null here, and then the first equalsIgnoreCase call throws
        // NullPointerException.
        String string = file.getString(configKeys[intConstants[indexTable[59]]] + category.getName() + configKeys[intConstants[indexTable[64]]] + name + configKeys[intConstants[indexTable[48]]]);
        // The checks run in a fixed order and the first match wins, so a type name that matched
        // two entries would always build the earlier type.
        if (isNonZero(toBoolean(string.equalsIgnoreCase(configKeys[intConstants[indexTable[74]]]) ? 1 : 0) ? 1 : 0)) {
            return new UpgradeEnchantment(plugin, this, category, level, name);
        }
        if (isNonZero(toBoolean(string.equalsIgnoreCase(configKeys[intConstants[indexTable[75]]]) ? 1 : 0) ? 1 : 0)) {
            return new UpgradePotionEffect(plugin, this, category, level, name);
        }
        if (isNonZero(toBoolean(string.equalsIgnoreCase(configKeys[intConstants[indexTable[77]]]) ? 1 : 0) ? 1 : 0)) {
            return new UpgradeIslandGenerator(plugin, this, category, level, name);
        }
        if (isNonZero(toBoolean(string.equalsIgnoreCase(configKeys[intConstants[indexTable[82]]]) ? 1 : 0) ? 1 : 0)) {
            return new UpgradeDragon(plugin, this, category, level, name);
        }
        if (isNonZero(toBoolean(string.equalsIgnoreCase(configKeys[intConstants[indexTable[84]]]) ? 1 : 0) ? 1 : 0)) {
            // OpenMenu is the only type built without the level argument.
            return new OpenMenu(plugin, this, category, name);
        }
        if (isNonZero(toBoolean(string.equalsIgnoreCase(configKeys[intConstants[indexTable[17]]]) ? 1 : 0) ? 1 : 0)) {
            return new UpgradeTrap(plugin, this, category, level, name);
        }
        if (isNonZero(toBoolean(string.equalsIgnoreCase(configKeys[intConstants[indexTable[86]]]) ? 1 : 0) ? 1 : 0)) {
            return new UpgradeTrapBuyed(plugin, this, category, level, name);
        }
        // An unrecognised type yields null, which the constructor stores in levels without any
        // check.
        return null;
    }

    public UpgradeCategory getCategory() {
        return this.category;
    }

    public String getName() {
        return this.name;
    }

    public int getSlot() {
        return this.slot;
    }

    /**
     * Scans every stored level and returns the first whose own getLevel() equals the requested
     * number, so the match uses the level object's number rather than its map key.
     */
    public UpgradeItemLevel getLevel(int level) {
        for (UpgradeItemLevel u : levels.values()) {
            if (isNonZero(isEqual(u.getLevel(), level) ? 1 : 0)) {
                return u;
            }
            stringConstants[indexTable[13]].length();
            "".length();
            if (isNonNegative(-stringConstants[indexTable[14]].length())) {
                return null;
            }
        }
        // When no stored level matches, falls back to the entry under the key the constructor uses
        // for single-level items, which may be absent and then gives null.
        return this.levels.get(intConstants[indexTable[0]]);
    }

    /**
     * Returns the live map, so changes made by callers show up in getLevel and getMaxLevel inputs
     * but not in the maxLevel field, which was fixed at construction.
     */
    public HashMap<Integer, UpgradeItemLevel> getLevels() {
        return this.levels;
    }

    /**
     * Team items count as purchased only when the team cache holds exactly the given level, while
     * personal items count as purchased when the stored level is strictly greater than the given
     * one, so the two branches answer different questions.
     */
    public boolean isPurchased(HData data, int level) {
        if (isNonZero(toBoolean(team ? 1 : 0) ? 1 : 0)) {
            int n;
            // The containsKey check comes first so that get below never returns null; unboxing a
            // null Integer inside isEqual would throw.
            if (isNonZero(toBoolean(data.getArenaTeam().getUpgradeCache().getItemLevel().containsKey(this) ? 1 : 0) ? 1 : 0)) {
                if (isNonZero(isEqual(data.getArenaTeam().getUpgradeCache().getItemLevel().get(this), level) ? 1 : 0)) {
                    n = intConstants[indexTable[0]];
                    stringConstants[indexTable[115]].length();
                    "".length();
                    if (isNonNegative(-stringConstants[indexTable[116]].length())) {
                        return (stringConstants[indexTable[30]].length() & (stringConstants[indexTable[117]].length() ^ -stringConstants[indexTable[118]].length()) & 1) != 0;
                    }
                } else {
                    n = intConstants[indexTable[1]];
                }
            } else {
                n = intConstants[indexTable[1]];
            }
            // The branches set n to one of two int constants, and the result is the lowest bit of
            // n.
            return (n & " ".length()) != 0;
        }
        int n;
        // getOrDefault supplies the same default as getCurrentLevel for a player who has never
        // bought this item, so such a player is compared using that default.
        if (isNonZero(isGreater(data.getUpgradeCache().getItemLevel().getOrDefault(this, intConstants[indexTable[1]]), level) ? 1 : 0)) {
            n = intConstants[indexTable[0]];
            stringConstants[indexTable[119]].length();
            "".length();
            if (isNotNull(null)) {
                return ((indexTable[34] ^ indexTable[42] ^ (indexTable[69] ^ indexTable[13])) & (indexTable[15] ^ indexTable[18] ^ (indexTable[32] ^ indexTable[68]) ^ -stringConstants[indexTable[120]].length()) & 1) != 0;
            }
        } else {
            n = intConstants[indexTable[1]];
        }
        // As in the team branch, the answer is the lowest bit of whichever constant was chosen.
        return (n & " ".length()) != 0;
    }

    public boolean isPermanent() {
        return this.permanent;
    }

    public boolean isTeam() {
        return this.team;
    }

    /**
     * Returns the stored level from the cache chosen by the team flag, or a fixed default when the
     * item has never been bought; the default matches the one used in isPurchased and
     * getNextLevel.
     */
    public int getCurrentLevel(HData data) {
        if (isNonZero(toBoolean(team ? 1 : 0) ? 1 : 0)) {
            return data.getArenaTeam().getUpgradeCache().getItemLevel().getOrDefault(this, intConstants[indexTable[1]]);
        }
        return data.getUpgradeCache().getItemLevel().getOrDefault(this, intConstants[indexTable[1]]);
    }

    /**
     * Computes the level a purchase would move to: the current level plus a fixed step, held back
     * at the current level once that would go past maxLevel.
     */
    public int getNextLevel(HData data) {
        int currentLevel;
        if (isNonZero(toBoolean(team ? 1 : 0) ? 1 : 0)) {
            currentLevel = data.getArenaTeam().getUpgradeCache().getItemLevel().getOrDefault(this, intConstants[indexTable[1]]);
            stringConstants[indexTable[8]].length();
            "".length();
            if (isNotNull(null)) {
                return (indexTable[18] ^ indexTable[19]) & (indexTable[20] ^ indexTable[21] ^ indexTable[22]);
            }
        } else {
            currentLevel = data.getUpgradeCache().getItemLevel().getOrDefault(this, intConstants[indexTable[1]]);
        }
        // Only a strictly greater sum is held back; if current plus step lands exactly on
        // maxLevel, that sum is returned, and any later call returns the current level unchanged.
        if (isNonZero(isGreater(currentLevel + intConstants[indexTable[0]], maxLevel) ? 1 : 0)) {
            return currentLevel;
        }
        return currentLevel + intConstants[indexTable[0]];
    }

    public int getMaxLevel() {
        return this.maxLevel;
    }

    // Base64-decodes the input, then XORs it with the repeating key characters.
    private static String xorDecodeBase64(String encoded, final String keyString) {
        // The Base64 bytes are read as UTF-8 text, so the XOR below works on chars and not on raw
        // bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder decodedBuilder = new StringBuilder();
        final char[] keyChars = keyString.toCharArray();

        // keyIndex and n start from the same table entry and both increase once per char, so the
        // key char used is the one at the same position as the text char, wrapped by the key
        // length.
        int keyIndex = indexTable[1];
        char[] cs;
        int length = (cs = encoded.toCharArray()).length;
        int n = indexTable[1];
        while (lessThan(n, length)) {
            final char c = cs[n];
            // The key repeats through the modulo: with a 3-char key, text char 4 is XORed with key
            // char 4 % 3 = 1.
            decodedBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++n;
            "".length();
            if (((0x32 ^ 0x28) & ~(0x6a ^ 0x70)) != 0) {
                return null;
            }
        }
        return String.valueOf(decodedBuilder);
    }

    private static boolean greaterThan(int a, int b) {
        return a > b;
    }

    // Same XOR decoding as xorDecodeBase64, indexed through the int constant table.
    private static String xorDecodeChars(String encoded, final String keyString) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder decodedBuilder = new StringBuilder();
        final char[] keyChars = keyString.toCharArray();

        // Both counters start from an intConstants entry and move together, as in xorDecodeBase64;
        // the loop test goes through the isLess wrapper.
        int keyIndex = intConstants[indexTable[1]];
        char[] charArray;
        int length = (charArray = encoded.toCharArray()).length;
        int index = intConstants[indexTable[1]];
        while (isNonZero(isLess(index, length) ? 1 : 0)) {
            final char c = charArray[index];
            decodedBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            stringConstants[indexTable[1]].length();
            ++keyIndex;
            ++index;
            stringConstants[indexTable[0]].length();
            "".length();
            if (isNotNull(null)) {
                return null;
            }
        }
        return String.valueOf(decodedBuilder);
    }

    private static boolean intsEqual(int a, int b) {
        return a == b;
    }

    /**
     * Hashes the password with MessageDigest, uses the whole digest as the cipher key, decodes the
     * Base64 ciphertext and decrypts it into UTF-8 text.
     */
    private static String decryptAesEcb(final String ciphertext, final String password) {
        try {
            final MessageDigest sha = MessageDigest.getInstance("");
            final byte[] key = sha.digest(password.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secret = new SecretKeySpec(key, "");
            final Cipher cipher = Cipher.getInstance("");
            // The operation mode passed to init comes from indexTable, so this method depends on
            // initIndexTable having run first.
            cipher.init(indexTable[2], secret);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptAesEcb, but the key is the digest cut to a length taken from indexTable and used
     * with DES.
     */
    private static String decryptDes(final String ciphertext, final String password) {
        try {
            final MessageDigest sha = MessageDigest.getInstance("");
            // Arrays.copyOf keeps only the first bytes of the digest when the length is shorter,
            // and pads with zero bytes when it is longer.
            final byte[] key = Arrays.copyOf(sha.digest(password.getBytes(StandardCharsets.UTF_8)), indexTable[8]);
            final SecretKeySpec secret = new SecretKeySpec(key, "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(indexTable[2], secret);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps the comparison to indexTable entry 0 or 1 and returns the lowest bit of the chosen
     * entry.
     */
    private static boolean isLess(int a, int b) {
        int result;
        if (lessThan(a, b)) {
            result = indexTable[0];
            "".length();
            if (" ".length() <= 0) {
                return ((110 + 85 - 172 + 116 ^ 27 + 43 - -101 + 18) & (0xc4 ^ 0x90 ^ (0xdc ^ 0xbe) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = indexTable[1];
        }
        return (result & 1) != 0;
    }

    /**
     * Same steps as decryptDes, but the digest name, key algorithm, cipher name, key length and
     * mode all come from the tables, so it only works once initStringConstants and
     * initIntConstants have finished; initConfigStrings is what calls it.
     */
    private static String decryptDesTruncatedKey(final String ciphertext, final String password) {
        try {
            final MessageDigest sha = MessageDigest.getInstance(stringConstants[indexTable[121]]);
            final byte[] key = Arrays.copyOf(sha.digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[indexTable[8]]);
            final SecretKeySpec secret = new SecretKeySpec(key, stringConstants[indexTable[25]]);
            final Cipher cipher = Cipher.getInstance(stringConstants[indexTable[122]]);
            cipher.init(intConstants[indexTable[2]], secret);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decryptAesEcb, with the digest and cipher names read from stringConstants and
     * the mode from intConstants, so it too needs both tables to be filled first.
     */
    private static String decryptAesWithDigest(final String ciphertext, final String password) {
        try {
            final MessageDigest sha = MessageDigest.getInstance(stringConstants[indexTable[15]]);
            final byte[] key = sha.digest(password.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secret = new SecretKeySpec(key, stringConstants[indexTable[59]]);
            final Cipher cipher = Cipher.getInstance(stringConstants[indexTable[64]]);
            cipher.init(intConstants[indexTable[2]], secret);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    /**
     * Maps a zero or non-zero int to indexTable entry 0 or 1 and returns that entry's lowest bit;
     * callers pass a boolean converted to 1 or 0.
     */
    private static boolean toBoolean(int value) {
        int result;
        if (isNonZero(value)) {
            result = indexTable[0];
            "".length();
            if (null != null) {
                return ((0x65 ^ 0x13 ^ (0x46 ^ 0x52)) & (0x6c ^ 0x54 ^ (0x5a ^ 0) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = indexTable[1];
        }
        return (result & 1) != 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Same pattern as isLess, built on greaterThan: the chosen indexTable entry's lowest bit
     * becomes the result.
     */
    private static boolean isGreater(int a, int b) {
        int result;
        if (greaterThan(a, b)) {
            result = indexTable[0];
            "".length();
            if (" ".length() >= "  ".length()) {
                return ((0x6f ^ 0x13 ^ (0xb3 ^ 0x88)) & (14 + 26 - 12 + 100 ^ 29 + 93 - -38 + 39 ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = indexTable[1];
        }
        return (result & 1) != 0;
    }

    /**
     * Same pattern, built on intsEqual; isPurchased and getLevel use it to compare unboxed level
     * numbers.
     */
    private static boolean isEqual(int a, int b) {
        int result;
        if (intsEqual(a, b)) {
            result = indexTable[0];
            "".length();
            if ((0x42 ^ 0x46) <= 0) {
                return ((0xf5 ^ 0xb4) & ~(0xe ^ 0x4f) & 1) != 0;
            }
        } else {
            result = indexTable[1];
        }
        return (result & 1) != 0;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    /**
     * Fills 124 integer entries from constant expressions at class load; every other table, the
     * helper comparisons and most branches index through these values, so this has to run before
     * anything else.
     */
    private static void initIndexTable() {
        indexTable = new int[124];
        indexTable[0] = " ".length();
        indexTable[1] = (0x95 ^ 0x88) & ~(0x10 ^ 0xd);
        indexTable[2] = "  ".length();
        indexTable[3] = "   ".length();
        indexTable[4] = 0x50 ^ 0x54;
        indexTable[5] = 0xb7 ^ 0xc0 ^ (0x51 ^ 0x23);
        indexTable[6] = 0xc0 ^ 0xc6;
        indexTable[7] = 0xc6 ^ 0xc1;
        indexTable[8] = 0x5b ^ 0x53;
        indexTable[9] = 0x9f ^ 0xb9 ^ (0x8d ^ 0xa2);
        indexTable[10] = 0x90 ^ 0x9a;
        indexTable[11] = 0xc8 ^ 0xc3;
        indexTable[12] = 0x76 ^ 0x67 ^ (0x56 ^ 0x4b);
        indexTable[13] = 0xa7 ^ 0xb4 ^ (0x28 ^ 0x36);
        indexTable[14] = 87 + 72 - 118 + 164 ^ 144 + 176 - 142 + 17;
        indexTable[15] = 0xb6 ^ 0xb9;
        indexTable[16] = 0xe3 ^ 0xbb ^ (0x6a ^ 0x2f);
        indexTable[17] = "  ".length() ^ (0xbc ^ 0xa6);
        indexTable[18] = 0x34 ^ 0x58 ^ (0x71 ^ 0x4c);
        indexTable[19] = 0xc9 ^ 0x88;
        indexTable[20] = 66 + 65 - 56 + 52 ^ (0x48 ^ 0x65);
        indexTable[21] = 0x7b ^ 0x39;
        indexTable[22] = -" ".length();
        indexTable[23] = 147 + 104 - 140 + 110 ^ 84 + 98 - 44 + 60;
        indexTable[24] = 0x46 ^ 0x1a;
        indexTable[25] = 0x16 ^ 0x58;
        indexTable[26] = 134 + 85 - 163 + 97;
        indexTable[27] = 98 + 91 - 163 + 192;
        indexTable[28] = 0x25 ^ 2 ^ (0x49 ^ 8);
        indexTable[29] = 0xe2 ^ 0x94 ^ (0xd2 ^ 0x8e);
        indexTable[30] = 99 + 36 - 44 + 111 ^ 114 + 3 - 7 + 20;
        indexTable[31] = 0x13 ^ 0x1a ^ (0x27 ^ 0x4f);
        indexTable[32] = 0x80 ^ 0xba;
        indexTable[33] = 138 + 112 - 143 + 59 ^ 21 + 73 - 71 + 107;
        indexTable[34] = 0x2a ^ 0x5d ^ (0x98 ^ 0xc1);
        indexTable[35] = 0x2f ^ 0x5d;
        indexTable[36] = 0x55 ^ 3;
        indexTable[37] = 217 + 188 - 322 + 154 ^ 72 + 4 - -41 + 66;
        indexTable[38] = 0xf1 ^ 0x8b ^ (0x9e ^ 0xbb);
        indexTable[39] = 0x20 ^ 0x55;
        indexTable[40] = 0xfe ^ 0xc6;
        indexTable[41] = 0x38 ^ 0x26 ^ (4 ^ 0x43);
        indexTable[42] = 146 + 9 - 32 + 115 ^ 94 + 51 - 125 + 117;
        indexTable[43] = 171 + 177 - 250 + 88;
        indexTable[44] = (0x3e ^ 0x28) + (0xa1 ^ 0xc2) - (0x35 ^ 0x27) + (0x2b ^ 0x36);
        indexTable[45] = 0xe0 ^ 0x8c ^ (0x26 ^ 0x32);
        indexTable[46] = 166 + 96 - 133 + 68 ^ 56 + 134 - 134 + 124;
        indexTable[47] = 0x7a ^ 0x38 ^ (0x55 ^ 0x52);
        indexTable[48] = 0x7f ^ 0x6d;
        indexTable[49] = 0x33 ^ 0x2d;
        indexTable[50] = (0xe5 ^ 0x87) + (0xc1 ^ 0x86) - (0x88 ^ 0x9d) + (0x1b ^ 0xa);
        indexTable[51] = 119 + 1 - 14 + 85;
        indexTable[52] = 0x61 ^ 0x41;
        indexTable[53] = 27 + 60 - -74 + 80;
        indexTable[54] = (0x47 ^ 0x6b) + (0x43 ^ 0x2a) - (117 + 60 - 99 + 55) + (2 + 3 - -114 + 38);
        indexTable[55] = 44 + 12 - 14 + 113 + ((0x4b ^ 0x44) & ~(0x78 ^ 0x77)) - (0x7c ^ 0x4a) + (0xca ^ 0xb7);
        indexTable[56] = 0 + 54 - 47 + 145;
        indexTable[57] = (2 ^ 0x73) + (0x91 ^ 0x8b) - (0x16 ^ 0x35) + (0xa7 ^ 0xc4);
        indexTable[58] = 110 + 11 - 101 + 108 + (5 + 148 - 113 + 109) - (0xfc ^ 0x9e) + (0x3d ^ 0x36);
        indexTable[59] = 0x64 ^ 0x74;
        indexTable[60] = 0x6d ^ 0x3d ^ (0xbd ^ 0x97);
        indexTable[61] = 0xf0 ^ 0xc4;
        indexTable[62] = 0xfc ^ 0x94;
        indexTable[63] = 0x8e ^ 0xb8;
        indexTable[64] = 0x12 ^ 7 ^ (0x69 ^ 0x6d);
        indexTable[65] = 0x2c ^ 0x1b;
        indexTable[66] = 0x11 ^ 0x37;
        indexTable[67] = 0x54 ^ 0x40 ^ (0x2d ^ 0x4d);
        indexTable[68] = 96 + 47 - 60 + 163 ^ 125 + 55 - 53 + 51;
        indexTable[69] = 0xe2 ^ 0x86;
        indexTable[70] = 122 + 127 - 134 + 73 ^ 82 + 137 - 158 + 81;
        indexTable[71] = 0 + 117 - 51 + 70;
        indexTable[72] = 0xad ^ 0xc0;
        indexTable[73] = 0x47 ^ 0x12;
        indexTable[74] = 0xce ^ 0xc7 ^ (0x49 ^ 0x53);
        indexTable[75] = 0x5f ^ 0x4b;
        indexTable[76] = (5 ^ 0xf) + (0x4a ^ 0x24) - -" ".length() + (0x77 ^ 0x39);
        indexTable[77] = 0xa8 ^ 0xbd;
        indexTable[78] = 0xc7 ^ 0x9a;
        indexTable[79] = 0x49 ^ 0x12;
        indexTable[80] = 28 + 64 - -100 + 2 ^ 179 + 84 - 170 + 98;
        indexTable[81] = 101 + 92 - 113 + 80 + (0x52 ^ 0x34) - (0xa ^ 0x7c) + (0xd9 ^ 0x94);
        indexTable[82] = 0xf7 ^ 0x81 ^ (0x65 ^ 5);
        indexTable[83] = 2 ^ 0x2a;
        indexTable[84] = 0x80 ^ 0x97;
        indexTable[85] = 127 + 78 - 79 + 6 + (65 + 95 - 74 + 59) - (8 + 54 - 38 + 153) + (0x14 ^ 0x3b);
        indexTable[86] = 0x18 ^ 1;
        indexTable[87] = (0x39 ^ 0x75) + (0x24 ^ 0x28) - (0x4d ^ 0x67) + (0x73 ^ 0xf);
        indexTable[88] = 0x65 ^ 8 ^ (0x77 ^ 0);
        indexTable[89] = 0x44 ^ 0x68 ^ (0xe ^ 0x5b);
        indexTable[90] = 93 + 116 - 94 + 115;
        indexTable[91] = 0x5a ^ 0x35 ^ (9 ^ 0x25);
        indexTable[92] = 0xa9 ^ 0x9c;
        indexTable[93] = 33 + 104 - 123 + 124 ^ 73 + 71 - 38 + 44;
        indexTable[94] = 0x26 ^ 0x39;
        indexTable[95] = 126 + 18 - 80 + 89 ^ 46 + 64 - 42 + 116;
        indexTable[96] = 24 + 104 - 16 + 30 ^ 112 + 18 - 61 + 103;
        indexTable[97] = 0x64 ^ 0x47;
        indexTable[98] = 0x5b ^ 0x1c ^ (0x6e ^ 0xc);
        indexTable[99] = 0x53 ^ 0x74;
        indexTable[100] = "  ".length() ^ (0x16 ^ 0x3d);
        indexTable[101] = 31 + 111 - 117 + 119 ^ 172 + 110 - 130 + 35;
        indexTable[102] = 0x61 ^ 0x4d;
        indexTable[103] = 0x86 ^ 0xab;
        indexTable[104] = 0x75 ^ 0x5a;
        indexTable[105] = 0x5e ^ 0x6e;
        indexTable[106] = 0x4f ^ 0x20 ^ (0xd3 ^ 0x8d);
        indexTable[107] = 0x8a ^ 0xb9;
        indexTable[108] = 157 + 118 - 130 + 38 ^ 40 + 127 - 47 + 22;
        indexTable[109] = 0x39 ^ 2;
        indexTable[110] = 125 + 132 - 206 + 103 ^ 81 + 146 - 206 + 145;
        indexTable[111] = 156 + 34 - 122 + 101 ^ 37 + 96 - 128 + 143;
        indexTable[112] = 0x25 ^ 0x1b;
        indexTable[113] = 0x53 ^ 0xd ^ (0x18 ^ 0x79);
        indexTable[114] = 0x20 ^ 0x60;
        indexTable[115] = 0xff ^ 0xb9 ^ (0xd5 ^ 0x91) & ~(0xc4 ^ 0x80);
        indexTable[116] = 197 + 127 - 164 + 67 ^ 84 + 124 - 124 + 80;
        indexTable[117] = 0x5b ^ 0x12;
        indexTable[118] = 0x78 ^ 0x32;
        indexTable[119] = 0xdb ^ 0x90;
        indexTable[120] = 0x7d ^ 0x54 ^ (0x42 ^ 0x27);
        indexTable[121] = 210 + 56 - 255 + 203 ^ 59 + 37 - -7 + 52;
        indexTable[122] = 38 + 63 - 61 + 155 ^ 73 + 129 - 129 + 67;
        indexTable[123] = 0x23 ^ 0x73;
    }

    /**
     * The table's size and several of its entries come from indexTable, and some entries are
     * lengths of stringConstants entries, so it can only run after both of those tables are
     * filled.
     */
    private static void initIntConstants() {
        intConstants = new int[indexTable[23]];
        // This entry is used as the level-map default, the map key index and the loop start
        // elsewhere, so changing how it is computed changes all of those at once.
        intConstants[indexTable[1]] = (indexTable[24] + indexTable[25] - indexTable[26] + indexTable[27] ^ indexTable[28] + indexTable[29] - indexTable[30] + indexTable[31]) & (indexTable[32] ^ indexTable[33] ^ (indexTable[34] ^ indexTable[35]) ^ -stringConstants[indexTable[9]].length());
        intConstants[indexTable[0]] = stringConstants[indexTable[10]].length();
        intConstants[indexTable[2]] = stringConstants[indexTable[11]].length();
        intConstants[indexTable[3]] = stringConstants[indexTable[12]].length();
        intConstants[indexTable[4]] = indexTable[20] ^ indexTable[36];
        intConstants[indexTable[5]] = indexTable[37] ^ indexTable[38];
        intConstants[indexTable[6]] = indexTable[5] ^ indexTable[3];
        intConstants[indexTable[7]] = indexTable[35] ^ indexTable[39];
        intConstants[indexTable[8]] = indexTable[40] + indexTable[37] - indexTable[32] + indexTable[29] ^ indexTable[41] + indexTable[42] - indexTable[43] + indexTable[44];
        intConstants[indexTable[9]] = indexTable[45] ^ indexTable[46];
        intConstants[indexTable[10]] = indexTable[1] ^ indexTable[10];
        intConstants[indexTable[11]] = indexTable[25] ^ indexTable[47];
        intConstants[indexTable[12]] = indexTable[48] ^ indexTable[49];
        intConstants[indexTable[13]] = indexTable[10] ^ indexTable[16] ^ (indexTable[50] ^ indexTable[51]);
        intConstants[indexTable[14]] = indexTable[52] ^ indexTable[35] ^ (indexTable[53] ^ indexTable[54]);
        intConstants[indexTable[15]] = indexTable[55] ^ indexTable[56] ^ (indexTable[57] ^ indexTable[58]);
        intConstants[indexTable[59]] = indexTable[60] ^ indexTable[61] ^ (indexTable[62] ^ indexTable[63]);
        intConstants[indexTable[64]] = indexTable[65] ^ indexTable[66];
        intConstants[indexTable[48]] = indexTable[67] + indexTable[68] - indexTable[69] + indexTable[70] ^ indexTable[71] + indexTable[33] - indexTable[72] + indexTable[73];
        intConstants[indexTable[74]] = indexTable[65] ^ indexTable[33];
        intConstants[indexTable[75]] = indexTable[76] ^ indexTable[56] ^ (indexTable[47] ^ indexTable[14]);
        intConstants[indexTable[77]] = indexTable[78] + indexTable[79] - indexTable[19] + indexTable[12] ^ indexTable[35] + indexTable[80] - indexTable[81] + indexTable[44];
        intConstants[indexTable[82]] = indexTable[70] ^ indexTable[62] ^ (indexTable[69] ^ indexTable[83]);
        intConstants[indexTable[84]] = indexTable[44] ^ indexTable[85];
        intConstants[indexTable[17]] = indexTable[0] ^ indexTable[86];
        intConstants[indexTable[86]] = indexTable[44] ^ indexTable[87] ^ (indexTable[28] ^ indexTable[18]);
        intConstants[indexTable[88]] = indexTable[54] + indexTable[89] - indexTable[90] + indexTable[35] ^ indexTable[79] + indexTable[79] - indexTable[91] + indexTable[92];
    }

    /**
     * Fills stringConstants, whose size comes from indexTable, by running stored pairs through
     * decryptAesEcb, decryptDes or xorDecodeBase64; these three depend only on indexTable, which
     * is why this step comes before initIntConstants.
     */
    private static void initStringConstants() {
        // Each slot is chosen through indexTable, so the string table reuses the same index values
        // as the int table.
        stringConstants = new String[indexTable[123]];
        stringConstants[indexTable[1]] = decryptAesEcb("", "");
        stringConstants[indexTable[0]] = decryptAesEcb("", "");
        stringConstants[indexTable[2]] = decryptAesEcb("", "");
        stringConstants[indexTable[3]] = decryptAesEcb("", "");
        stringConstants[indexTable[4]] = decryptAesEcb("", "");
        stringConstants[indexTable[5]] = decryptDes("", "");
        stringConstants[indexTable[6]] = xorDecodeBase64("", "");
        stringConstants[indexTable[7]] = decryptAesEcb("", "");
        stringConstants[indexTable[8]] = xorDecodeBase64("", "");
        stringConstants[indexTable[9]] = xorDecodeBase64("", "");
        stringConstants[indexTable[10]] = decryptDes("", "");
        stringConstants[indexTable[11]] = decryptAesEcb("", "");
        stringConstants[indexTable[12]] = decryptDes("", "");
        stringConstants[indexTable[13]] = decryptAesEcb("", "");
        stringConstants[indexTable[14]] = decryptDes("", "");
        stringConstants[indexTable[15]] = decryptDes("", "");
        stringConstants[indexTable[59]] = decryptDes("", "");
        stringConstants[indexTable[64]] = xorDecodeBase64("", "");
        stringConstants[indexTable[48]] = decryptAesEcb("", "");
        stringConstants[indexTable[74]] = decryptAesEcb("", "");
        stringConstants[indexTable[75]] = decryptDes("", "");
        stringConstants[indexTable[77]] = decryptAesEcb("", "");
        stringConstants[indexTable[82]] = decryptAesEcb("", "");
        stringConstants[indexTable[84]] = decryptDes("", "");
        stringConstants[indexTable[17]] = decryptDes("", "");
        stringConstants[indexTable[86]] = decryptDes("", "");
        stringConstants[indexTable[88]] = xorDecodeBase64("", "");
        stringConstants[indexTable[23]] = decryptDes("", "");
        stringConstants[indexTable[93]] = decryptDes("", "");
        stringConstants[indexTable[16]] = decryptAesEcb("", "");
        stringConstants[indexTable[49]] = xorDecodeBase64("", "");
        stringConstants[indexTable[94]] = xorDecodeBase64("", "");
        stringConstants[indexTable[52]] = decryptDes("", "");
        stringConstants[indexTable[95]] = xorDecodeBase64("", "");
        stringConstants[indexTable[96]] = xorDecodeBase64("", "");
        stringConstants[indexTable[97]] = decryptAesEcb("", "");
        stringConstants[indexTable[33]] = decryptDes("", "");
        stringConstants[indexTable[98]] = decryptDes("", "");
        stringConstants[indexTable[66]] = decryptDes("", "");
        stringConstants[indexTable[99]] = xorDecodeBase64("", "");
        stringConstants[indexTable[83]] = decryptAesEcb("", "");
        stringConstants[indexTable[100]] = xorDecodeBase64("", "");
        stringConstants[indexTable[29]] = decryptDes("", "");
        stringConstants[indexTable[101]] = decryptDes("", "");
        stringConstants[indexTable[102]] = xorDecodeBase64("", "");
        stringConstants[indexTable[103]] = decryptAesEcb("", "");
        stringConstants[indexTable[34]] = decryptAesEcb("", "");
        stringConstants[indexTable[104]] = decryptDes("", "");
        stringConstants[indexTable[105]] = decryptDes("", "");
        stringConstants[indexTable[106]] = xorDecodeBase64("", "");
        stringConstants[indexTable[70]] = xorDecodeBase64("", "");
        stringConstants[indexTable[107]] = decryptAesEcb("", "");
        stringConstants[indexTable[61]] = xorDecodeBase64("", "");
        stringConstants[indexTable[92]] = decryptDes("", "");
        stringConstants[indexTable[63]] = decryptAesEcb("", "");
        stringConstants[indexTable[65]] = decryptDes("", "");
        stringConstants[indexTable[40]] = decryptDes("", "");
        stringConstants[indexTable[108]] = decryptAesEcb("", "");
        stringConstants[indexTable[32]] = decryptDes("", "");
        stringConstants[indexTable[109]] = decryptDes("", "");
        stringConstants[indexTable[110]] = decryptAesEcb("", "");
        stringConstants[indexTable[111]] = xorDecodeBase64("", "");
        stringConstants[indexTable[112]] = xorDecodeBase64("", "");
        stringConstants[indexTable[113]] = xorDecodeBase64("", "");
        stringConstants[indexTable[114]] = xorDecodeBase64("", "");
        stringConstants[indexTable[19]] = decryptDes("", "");
        stringConstants[indexTable[21]] = decryptDes("", "");
        stringConstants[indexTable[91]] = decryptAesEcb("", "");
        stringConstants[indexTable[68]] = decryptAesEcb("", "");
        stringConstants[indexTable[47]] = xorDecodeBase64("", "");
        stringConstants[indexTable[115]] = xorDecodeBase64("", "");
        stringConstants[indexTable[116]] = decryptDes("", "");
        stringConstants[indexTable[30]] = decryptAesEcb("", "");
        stringConstants[indexTable[117]] = decryptAesEcb("", "");
        stringConstants[indexTable[118]] = decryptDes("", "");
        stringConstants[indexTable[119]] = decryptAesEcb("", "");
        stringConstants[indexTable[120]] = decryptAesEcb("", "");
        stringConstants[indexTable[121]] = decryptAesEcb("", "");
        stringConstants[indexTable[25]] = decryptDes("", "");
        stringConstants[indexTable[122]] = decryptAesEcb("", "");
    }

    /**
     * Builds configKeys by decoding pairs of stringConstants entries, one the text and one the
     * key, with xorDecodeChars, decryptAesWithDigest or decryptDesTruncatedKey; these are the path
     * pieces and type names the constructor and loadItemLevel put together and compare against.
     */
    private static void initConfigStrings() {
        // The array size comes from intConstants, so this must follow initIntConstants, and any
        // decoder that returns null leaves that path piece null.
        configKeys = new String[intConstants[indexTable[88]]];
        configKeys[intConstants[indexTable[1]]] = xorDecodeChars(stringConstants[indexTable[48]], stringConstants[indexTable[74]]);
        configKeys[intConstants[indexTable[0]]] = decryptAesWithDigest(stringConstants[indexTable[75]], stringConstants[indexTable[77]]);
        configKeys[intConstants[indexTable[2]]] = decryptDesTruncatedKey(stringConstants[indexTable[82]], stringConstants[indexTable[84]]);
        configKeys[intConstants[indexTable[3]]] = decryptAesWithDigest(stringConstants[indexTable[17]], stringConstants[indexTable[86]]);
        configKeys[intConstants[indexTable[4]]] = xorDecodeChars(stringConstants[indexTable[88]], stringConstants[indexTable[23]]);
        configKeys[intConstants[indexTable[5]]] = xorDecodeChars(stringConstants[indexTable[93]], stringConstants[indexTable[16]]);
        configKeys[intConstants[indexTable[6]]] = decryptDesTruncatedKey(stringConstants[indexTable[49]], stringConstants[indexTable[94]]);
        configKeys[intConstants[indexTable[7]]] = decryptDesTruncatedKey(stringConstants[indexTable[52]], stringConstants[indexTable[95]]);
        configKeys[intConstants[indexTable[8]]] = decryptDesTruncatedKey(stringConstants[indexTable[96]], stringConstants[indexTable[97]]);
        configKeys[intConstants[indexTable[9]]] = decryptAesWithDigest(stringConstants[indexTable[33]], stringConstants[indexTable[98]]);
        configKeys[intConstants[indexTable[10]]] = xorDecodeChars(stringConstants[indexTable[66]], stringConstants[indexTable[99]]);
        configKeys[intConstants[indexTable[11]]] = decryptAesWithDigest(stringConstants[indexTable[83]], stringConstants[indexTable[100]]);
        configKeys[intConstants[indexTable[12]]] = decryptDesTruncatedKey(stringConstants[indexTable[29]], stringConstants[indexTable[101]]);
        configKeys[intConstants[indexTable[13]]] = decryptAesWithDigest(stringConstants[indexTable[102]], stringConstants[indexTable[103]]);
        configKeys[intConstants[indexTable[14]]] = decryptAesWithDigest(stringConstants[indexTable[34]], stringConstants[indexTable[104]]);
        configKeys[intConstants[indexTable[15]]] = decryptAesWithDigest(stringConstants[indexTable[105]], stringConstants[indexTable[106]]);
        configKeys[intConstants[indexTable[59]]] = xorDecodeChars(stringConstants[indexTable[70]], stringConstants[indexTable[107]]);
        configKeys[intConstants[indexTable[64]]] = decryptAesWithDigest(stringConstants[indexTable[61]], stringConstants[indexTable[92]]);
        configKeys[intConstants[indexTable[48]]] = xorDecodeChars(stringConstants[indexTable[63]], stringConstants[indexTable[65]]);
        configKeys[intConstants[indexTable[74]]] = xorDecodeChars(stringConstants[indexTable[40]], stringConstants[indexTable[108]]);
        configKeys[intConstants[indexTable[75]]] = decryptDesTruncatedKey(stringConstants[indexTable[32]], stringConstants[indexTable[109]]);
        configKeys[intConstants[indexTable[77]]] = decryptDesTruncatedKey(stringConstants[indexTable[110]], stringConstants[indexTable[111]]);
        configKeys[intConstants[indexTable[82]]] = decryptDesTruncatedKey(stringConstants[indexTable[112]], stringConstants[indexTable[113]]);
        configKeys[intConstants[indexTable[84]]] = decryptDesTruncatedKey(stringConstants[indexTable[114]], stringConstants[indexTable[19]]);
        configKeys[intConstants[indexTable[17]]] = xorDecodeChars(stringConstants[indexTable[21]], stringConstants[indexTable[91]]);
        configKeys[intConstants[indexTable[86]]] = xorDecodeChars(stringConstants[indexTable[68]], stringConstants[indexTable[47]]);
    }

    // Tables depend on each other, so they are built in this order.
    static {
        // Runs first because every later step indexes through indexTable.
        initIndexTable();
        // Runs before initIntConstants because some int entries are lengths of these strings.
        initStringConstants();
        // Runs before initConfigStrings because configKeys is sized and indexed through
        // intConstants and two of its decoders read it.
        initIntConstants();
        // Runs last, after all three tables it reads are complete; instances built before this
        // point would find configKeys null.
        initConfigStrings();
    }

}
