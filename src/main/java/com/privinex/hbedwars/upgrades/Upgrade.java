/*
 * Holds one upgrade definition loaded from a Bukkit FileConfiguration: its name, the config
 * itself, the name of its default category, and an UpgradeCategory for every key under one section
 * of that config. A static initializer builds lookup tables before any instance exists. It fills
 * integer constants first, then strings decoded through Base64 with JCA ciphers or a character
 * XOR, then the lengths of those strings, then the config paths the constructor reads. The
 * constructor uses those paths to read the default category name and to build the categories. Both
 * getCategory methods search the categories by name, ignoring case, and fall back toward the
 * default category.
 */
package com.privinex.hbedwars.upgrades;

import com.privinex.hbedwars.BedWars;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.configuration.file.FileConfiguration;

public class Upgrade {

    /**
     * Index table filled from the lengths of decoded strings. Its entries pick slots in
     * configKeys, the Cipher mode in decryptWithStoredAlgorithm and the deep flag the constructor
     * passes to getKeys.
     */
    private static int[] lengthTable;
    /**
     * defaultCategory is read from the config once in the constructor, so later edits to the
     * config do not change it.
     */
    private final String name, defaultCategory;
    private final FileConfiguration config;
    /**
     * Small ints computed in initConstants and used as indexes into the other tables and as
     * arguments. Every other static initializer reads this table, so it must be filled first.
     */
    private static int[] constants;
    /**
     * Config paths decoded at class load: one entry names the default category, the other the
     * section whose keys become categories.
     */
    private static String[] configKeys;
    /**
     * Keyed by the exact key names from the config section, while the lookups below compare each
     * category's own name and ignore case.
     */
    private final HashMap<String, UpgradeCategory> categories;
    /**
     * Decoded strings: some serve as algorithm names and cipher inputs for
     * decryptWithStoredAlgorithm, others are read only for their length.
     */
    private static String[] decryptedStrings;

    static {
        // Order matters, since each step reads the table the step before filled. Reordering leaves
        // a table null, and class loading then fails with ExceptionInInitializerError.
        Upgrade.initConstants();
        Upgrade.initDecryptedStrings();
        Upgrade.initLengthTable();
        Upgrade.initConfigKeys();
    }

    private static void initLengthTable() {
        lengthTable = new int[constants[3]];
        // Each entry comes from the length of a decoded string, so a decode that returned null
        // makes length() throw here.
        lengthTable[constants[1]] = (constants[13] ^ constants[14] ^ (constants[15] ^ constants[16])) & (constants[17] ^ constants[18] ^ (constants[19] ^ constants[20]) ^ -decryptedStrings[constants[21]].length());
        lengthTable[constants[2]] = decryptedStrings[constants[22]].length();
        lengthTable[constants[0]] = decryptedStrings[constants[23]].length();
    }

    /**
     * Returns the first category, in HashMap iteration order, whose name matches defaultCategory
     * ignoring case. When several names differ only by case, which one wins is not fixed.
     */
    public UpgradeCategory getCategory() {
        Iterator<UpgradeCategory> iterator = this.categories.values().iterator();
        while (Upgrade.toBoolean(iterator.hasNext() ? 1 : 0)) {
            UpgradeCategory category = iterator.next();
            if (Upgrade.toBoolean(category.getName().equalsIgnoreCase(this.defaultCategory) ? 1 : 0)) {
                return category;
            }
            decryptedStrings[constants[24]].length();
            "".length();
            if (!Upgrade.isNonNegative(-decryptedStrings[constants[25]].length())) continue;
            return null;
        }
        // Reached when no name matched; this is an exact-case lookup by key, which gives null when
        // the map lacks that key.
        return this.categories.get(this.defaultCategory);
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    public String getDefaultCategory() {
        return this.defaultCategory;
    }

    /**
     * A null or unmatched name never passes equalsIgnoreCase, so the call falls back to the
     * default category, which may itself be null.
     */
    public UpgradeCategory getCategory(String categoryName) {
        Iterator<UpgradeCategory> iterator = this.categories.values().iterator();
        while (Upgrade.toBoolean(iterator.hasNext() ? 1 : 0)) {
            UpgradeCategory category = iterator.next();
            if (Upgrade.toBoolean(category.getName().equalsIgnoreCase(categoryName) ? 1 : 0)) {
                return category;
            }
            decryptedStrings[constants[26]].length();
            "".length();
            if (!Upgrade.isNonNegative(-(constants[27] ^ constants[28]))) continue;
            return null;
        }
        return this.getCategory();
    }

    public String getName() {
        return this.name;
    }

    /**
     * Both entries are decoded with algorithm names held in decryptedStrings and a mode from
     * lengthTable, so this must run after initDecryptedStrings and initLengthTable.
     */
    private static void initConfigKeys() {
        configKeys = new String[lengthTable[constants[0]]];
        Upgrade.configKeys[lengthTable[constants[1]]] = Upgrade.decryptWithStoredAlgorithm(decryptedStrings[constants[1]], decryptedStrings[constants[2]]);
        Upgrade.configKeys[lengthTable[constants[2]]] = Upgrade.decryptWithStoredAlgorithm(decryptedStrings[constants[0]], decryptedStrings[constants[3]]);
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    /**
     * Fills thirty fixed ints from literal arithmetic and reads no other table, which is why it
     * can run first.
     */
    private static void initConstants() {
        constants = new int[30];
        Upgrade.constants[0] = "  ".length();
        Upgrade.constants[1] = (34 + 125 - -7 + 5 ^ 84 + 55 - 76 + 96) & (117 ^ 112 ^ (190 ^ 143) ^ -" ".length());
        Upgrade.constants[2] = " ".length();
        Upgrade.constants[3] = "   ".length();
        Upgrade.constants[4] = 62 ^ 43 ^ (184 ^ 169);
        Upgrade.constants[5] = 85 ^ 4 ^ (59 ^ 111);
        Upgrade.constants[6] = 75 ^ 71 ^ (7 ^ 13);
        Upgrade.constants[7] = 186 ^ 138 ^ (186 ^ 141);
        Upgrade.constants[8] = 127 + 5 - 48 + 50 ^ 2 + 50 - -54 + 36;
        Upgrade.constants[9] = 109 + 109 - 215 + 247 ^ 91 + 59 - 77 + 102;
        Upgrade.constants[10] = 102 ^ 55;
        Upgrade.constants[11] = 188 ^ 162;
        Upgrade.constants[12] = 43 ^ 101 ^ (221 ^ 137);
        Upgrade.constants[13] = 97 ^ 68;
        Upgrade.constants[14] = 93 ^ 99 ^ (198 ^ 163);
        Upgrade.constants[15] = 183 ^ 143 ^ (102 ^ 76);
        Upgrade.constants[16] = 166 ^ 138 ^ (245 ^ 139);
        Upgrade.constants[17] = 226 ^ 168 ^ (76 ^ 113);
        Upgrade.constants[18] = 130 ^ 158;
        Upgrade.constants[19] = 191 ^ 144 ^ (220 ^ 179);
        Upgrade.constants[20] = 186 ^ 175;
        Upgrade.constants[21] = 45 + 169 - 188 + 181 ^ 92 + 18 - 64 + 152;
        Upgrade.constants[22] = 131 ^ 137;
        Upgrade.constants[23] = 110 ^ 101;
        Upgrade.constants[24] = 228 ^ 187 ^ (69 ^ 22);
        Upgrade.constants[25] = 88 ^ 85;
        Upgrade.constants[26] = 152 ^ 160 ^ (135 ^ 177);
        Upgrade.constants[27] = 185 ^ 193;
        Upgrade.constants[28] = 119 ^ 10;
        Upgrade.constants[29] = 11 ^ 59 ^ (7 ^ 56);
    }

    /**
     * Returns the live map, not a copy, so callers that add or remove entries change this
     * upgrade's categories.
     */
    public HashMap<String, UpgradeCategory> getCategories() {
        return this.categories;
    }

    /**
     * Hashes the key with MessageDigest and uses the whole digest as the secret key. It then
     * Base64-decodes the input, runs it through the cipher in the mode given by the table and
     * reads the result as UTF-8. Any failure prints the stack trace and returns null, which
     * callers must expect.
     */
    private static String decryptBlockCipher(String codedString, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Upgrade.constants[0], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(codedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input to a UTF-8 string, then XORs each character with the key characters
     * in turn, wrapping by modulo. For example, a three-character key is used again from its first
     * character at position 3. The key must be non-empty, because its length is the modulus.
     */
    private static String decryptXor(String codedString, String key) {
        codedString = new String(Base64.getDecoder().decode(codedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = Upgrade.constants[1];
        char[] chars = codedString.toCharArray();
        int length = chars.length;
        int i = Upgrade.constants[1];
        while (Upgrade.isLess(i, length)) {
            char character = chars[i];
            stringBuilder.append((char)(character ^ keyChars[keyIndex++ % keyChars.length]));
            "".length();
            ++i;
            "".length();
            if (-" ".length() < (28 ^ 78 ^ (52 ^ 98))) continue;
            return null;
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * All fields are set before the loop, so each UpgradeCategory constructor can already read
     * name, config and defaultCategory through this.
     */
    public Upgrade(BedWars bedWars, String name, FileConfiguration fileConfiguration) {
        this.config = fileConfiguration;
        this.categories = new HashMap<>();
        this.name = name;
        this.defaultCategory = fileConfiguration.getString(configKeys[lengthTable[constants[1]]]);
        // The config must hold this section, because Bukkit returns null for a missing section and
        // getKeys would then throw NullPointerException.
        Iterator iterator = fileConfiguration.getConfigurationSection(configKeys[lengthTable[constants[2]]]).getKeys(lengthTable[constants[1]] != 0).iterator();
        while (Upgrade.toBoolean(iterator.hasNext() ? 1 : 0)) {
            String categoryName = (String)iterator.next();
            this.categories.put(categoryName, new UpgradeCategory(bedWars, this, categoryName));
            decryptedStrings[constants[7]].length();
            decryptedStrings[constants[8]].length();
            "".length();
            if (!Upgrade.isNotEqual(constants[9] ^ constants[10], constants[11] ^ constants[12])) continue;
            throw null;
        }
    }

    /**
     * Same steps as decryptBlockCipher but fixed to DES, with the digest cut by Arrays.copyOf to a
     * length from the table before it becomes the key.
     */
    private static String decryptDes(String codedString, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), Upgrade.constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Upgrade.constants[0], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(codedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Works like the other decoders, but the digest, key algorithm and cipher names come from
     * decryptedStrings and the mode from lengthTable. It therefore only works once those tables
     * are filled.
     */
    private static String decryptWithStoredAlgorithm(String codedString, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(decryptedStrings[constants[4]]).digest(key.getBytes(StandardCharsets.UTF_8)), decryptedStrings[constants[5]]);
            Cipher cipher = Cipher.getInstance(decryptedStrings[constants[6]]);
            cipher.init(lengthTable[constants[0]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(codedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isNotEqual(int left, int right) {
        return left != right;
    }

    /**
     * Each slot is filled by one of the three decoders. A decoder failure stores null in its slot,
     * which later length() calls turn into an exception.
     */
    private static void initDecryptedStrings() {
        decryptedStrings = new String[Upgrade.constants[29]];
        decryptedStrings[Upgrade.constants[1]] = Upgrade.decryptDes("", "");
        decryptedStrings[Upgrade.constants[2]] = Upgrade.decryptBlockCipher("", "");
        decryptedStrings[Upgrade.constants[0]] = Upgrade.decryptBlockCipher("", "");
        decryptedStrings[Upgrade.constants[3]] = Upgrade.decryptBlockCipher("", "");
        decryptedStrings[Upgrade.constants[4]] = Upgrade.decryptDes("", "");
        decryptedStrings[Upgrade.constants[5]] = Upgrade.decryptDes("", "");
        decryptedStrings[Upgrade.constants[6]] = Upgrade.decryptDes("", "");
        decryptedStrings[Upgrade.constants[7]] = Upgrade.decryptBlockCipher("", "");
        decryptedStrings[Upgrade.constants[8]] = Upgrade.decryptBlockCipher("", "");
        decryptedStrings[Upgrade.constants[21]] = Upgrade.decryptBlockCipher("", "");
        decryptedStrings[Upgrade.constants[22]] = Upgrade.decryptBlockCipher("", "");
        decryptedStrings[Upgrade.constants[23]] = Upgrade.decryptDes("", "");
        decryptedStrings[Upgrade.constants[24]] = Upgrade.decryptBlockCipher("", "");
        decryptedStrings[Upgrade.constants[25]] = Upgrade.decryptXor("", "");
        decryptedStrings[Upgrade.constants[26]] = Upgrade.decryptBlockCipher("", "");
    }

    public FileConfiguration getConfig() {
        return this.config;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    /**
     * Picks one of two table entries by whether n is non-zero, then reports whether that entry is
     * non-zero. The loops above pass 1 or 0 from a condition.
     */
    private static boolean toBoolean(int n) {
        return (Upgrade.isNonZero(n) ? Upgrade.constants[2] : Upgrade.constants[1]) != 0;
    }
}
