/*
 * Loads cosmetic wood skins from the plugin's wood-skin configuration into a map keyed by each
 * skin's id, and answers lookups and per-player ownership queries against that map. Before the
 * first instance is built, a static initializer builds four tables in a fixed order: integer
 * constants, then strings made by three decoder helpers, then integers derived from both, then
 * configuration path fragments. Each step indexes into the tables built before it. The constructor
 * runs reload once, and it can be run again on demand; it clears the map and refills it by joining
 * path fragments around each entry id. getWoodSkin, getPurchased and getWoodSkins all read the
 * same map that reload fills.
 */
package com.privinex.hbedwars.cosmetics.woodskins;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.database.profile.HData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Material;

/**
 * Each manager holds its own skin map, while the four static tables are shared by every instance
 * and are only written during class initialization.
 */
public class WoodSkinManager {

    /**
     * Integer constants that every other table and most decoder calls index into; it is filled
     * first because nothing else can be read without it.
     */
    private static int[] constantTable;
    /**
     * Strings built from constantTable alone. It supplies the digest, key and cipher settings used
     * by decryptDes and decryptAes, and the data/key pairs behind configKeys. Slots that are never
     * assigned stay null.
     */
    private static String[] stringTable;
    /**
     * Integers derived from constantTable values and stringTable string lengths; used for array
     * sizes, cipher modes, key lengths, the configKeys indexes and the boolean results of
     * isMaterial.
     */
    private static int[] intTable;
    /**
     * Path fragments for the wood-skin configuration. reload joins pairs of them around an entry
     * id, and the entry at the first index names the section whose keys are the ids.
     */
    private static String[] configKeys;

    static {
        // The order is required. initializeStringTable uses only constantTable, initializeIntTable
        // reads stringTable lengths, and initializeConfigKeys needs intTable for its indexes and
        // for the cipher settings inside decryptDes and decryptAes; any other order would index
        // arrays that are still null during class initialization.
        initializeConstantTable();
        initializeStringTable();
        initializeIntTable();
        initializeConfigKeys();
    }

    /**
     * Supplies the wood-skin configuration and the console logger used by reload.
     */
    private final BedWars plugin;
    /**
     * Skins keyed by the id each WoodSkin reports, not by the configuration key it was read from,
     * so a later entry with the same id replaces the earlier one.
     */
    private final HashMap<String, WoodSkin> woodSkins;

    /**
     * reload runs before the constructor returns, so plugin.getWoodskins() must already return a
     * loaded configuration, and a new manager is populated from the start.
     */
    public WoodSkinManager(BedWars plugin) {
        this.plugin = plugin;
        this.woodSkins = new HashMap<>();
        reload();
    }

    /**
     * Fills configKeys from pairs of stringTable entries: the first of each pair is the Base64
     * data and the second is the key passed to one of three decoders. decryptDes and decryptAes
     * take their digest, cipher and mode settings from stringTable and intTable, so this must run
     * after both are built.
     */
    private static void initializeConfigKeys() {
        // The array length is itself an intTable entry, the one assigned last in
        // initializeIntTable.
        configKeys = new String[intTable[constantTable[4]]];
        configKeys[intTable[constantTable[0]]] = decodeXor(stringTable[constantTable[5]], stringTable[constantTable[6]]);
        // When a decryption throws, the helper prints the stack trace and returns null, so this
        // slot holds null; string concatenation in reload would then put the text null into the
        // built path.
        configKeys[intTable[constantTable[2]]] = decryptAes(stringTable[constantTable[7]], stringTable[constantTable[8]]);
        configKeys[intTable[constantTable[3]]] = decryptAes(stringTable[constantTable[9]], stringTable[constantTable[1]]);
        configKeys[intTable[constantTable[5]]] = decryptDes(stringTable[constantTable[10]], stringTable[constantTable[11]]);
        configKeys[intTable[constantTable[6]]] = decryptDes(stringTable[constantTable[12]], stringTable[constantTable[13]]);
        configKeys[intTable[constantTable[7]]] = decryptAes(stringTable[constantTable[14]], stringTable[constantTable[15]]);
        configKeys[intTable[constantTable[8]]] = decodeXor(stringTable[constantTable[16]], stringTable[constantTable[17]]);
        configKeys[intTable[constantTable[9]]] = decodeXor(stringTable[constantTable[18]], stringTable[constantTable[19]]);
        configKeys[intTable[constantTable[1]]] = decryptDes(stringTable[constantTable[20]], stringTable[constantTable[21]]);
        configKeys[intTable[constantTable[10]]] = decryptDes(stringTable[constantTable[22]], stringTable[constantTable[23]]);
        configKeys[intTable[constantTable[11]]] = decryptDes(stringTable[constantTable[24]], stringTable[constantTable[25]]);
        configKeys[intTable[constantTable[12]]] = decodeXor(stringTable[constantTable[26]], stringTable[constantTable[27]]);
        configKeys[intTable[constantTable[13]]] = decryptAes(stringTable[constantTable[4]], stringTable[constantTable[28]]);
        configKeys[intTable[constantTable[14]]] = decryptDes(stringTable[constantTable[29]], stringTable[constantTable[30]]);
        configKeys[intTable[constantTable[15]]] = decodeXor(stringTable[constantTable[31]], stringTable[constantTable[32]]);
        configKeys[intTable[constantTable[16]]] = decodeXor(stringTable[constantTable[33]], stringTable[constantTable[34]]);
        configKeys[intTable[constantTable[17]]] = decodeXor(stringTable[constantTable[35]], stringTable[constantTable[36]]);
        configKeys[intTable[constantTable[18]]] = decodeXor(stringTable[constantTable[37]], stringTable[constantTable[38]]);
        configKeys[intTable[constantTable[19]]] = decryptDes(stringTable[constantTable[39]], stringTable[constantTable[40]]);
        configKeys[intTable[constantTable[20]]] = decryptAes(stringTable[constantTable[41]], stringTable[constantTable[42]]);
        configKeys[intTable[constantTable[21]]] = decryptAes(stringTable[constantTable[43]], stringTable[constantTable[44]]);
        configKeys[intTable[constantTable[22]]] = decryptAes(stringTable[constantTable[45]], stringTable[constantTable[46]]);
        configKeys[intTable[constantTable[23]]] = decryptDes(stringTable[constantTable[47]], stringTable[constantTable[48]]);
        configKeys[intTable[constantTable[24]]] = decodeXor(stringTable[constantTable[49]], stringTable[constantTable[50]]);
        configKeys[intTable[constantTable[25]]] = decryptDes(stringTable[constantTable[51]], stringTable[constantTable[52]]);
        configKeys[intTable[constantTable[26]]] = decodeXor(stringTable[constantTable[53]], stringTable[constantTable[54]]);
        configKeys[intTable[constantTable[27]]] = decodeXor(stringTable[constantTable[55]], stringTable[constantTable[56]]);
    }

    /**
     * Rebuilds the map from scratch, so skins removed from the configuration disappear. Callers
     * holding the map from getWoodSkins see that same object emptied and refilled in place.
     */
    public void reload() {
        // Because the map is cleared first, an exception part-way through the loop leaves only the
        // skins loaded before it.
        woodSkins.clear();
        HConfiguration config = plugin.getWoodskins();
        // Iterates the keys of the skins section. The boolean argument to getKeys comes from
        // comparing an intTable entry with zero.
        for (String id : config.getConfigurationSection(configKeys[intTable[constantTable[0]]]).getKeys(intTable[constantTable[0]] != 0)) {
            // An entry is skipped only when none of the six checked paths, each built as prefix +
            // id + suffix, is set; a single set path is enough to go on to validation.
            if (!config.isSet(configKeys[intTable[constantTable[2]]] + id + configKeys[intTable[constantTable[3]]])
                    && !config.isSet(configKeys[intTable[constantTable[5]]] + id + configKeys[intTable[constantTable[6]]])
                    && !config.isSet(configKeys[intTable[constantTable[7]]] + id + configKeys[intTable[constantTable[8]]])
                    && !config.isSet(configKeys[intTable[constantTable[9]]] + id + configKeys[intTable[constantTable[1]]])
                    && !config.isSet(configKeys[intTable[constantTable[10]]] + id + configKeys[intTable[constantTable[11]]])
                    && !config.isSet(configKeys[intTable[constantTable[12]]] + id + configKeys[intTable[constantTable[13]]])) {
                continue;
            }
            // The icon and block names are read as text and checked with isMaterial, and
            // Material.matchMaterial is then called again on each when the skin is built.
            String iconString = config.getString(configKeys[intTable[constantTable[14]]] + id + configKeys[intTable[constantTable[15]]]);
            String blockString = config.getString(configKeys[intTable[constantTable[16]]] + id + configKeys[intTable[constantTable[17]]]);
            if (!isMaterial(iconString) || !isMaterial(blockString)) {
                // The console message is the entry id wrapped in two fragments, and the entry is
                // then left out of the map.
                plugin.getUtil().console(configKeys[intTable[constantTable[18]]] + id + configKeys[intTable[constantTable[19]]]);
                continue;
            }
            // Arguments follow the constructor's order: a string, an int, a boolean, the icon
            // material, an int narrowed to a byte and the block material. Each is read from its
            // own prefix + id + suffix path.
            WoodSkin woodSkin = new WoodSkin(config.getString(configKeys[intTable[constantTable[20]]] + id + configKeys[intTable[constantTable[21]]]),
                    config.getInt(configKeys[intTable[constantTable[22]]] + id + configKeys[intTable[constantTable[23]]]),
                    config.getBoolean(configKeys[intTable[constantTable[24]]] + id + configKeys[intTable[constantTable[25]]]),
                    Material.matchMaterial(iconString),
                    (byte) config.getInt(configKeys[intTable[constantTable[26]]] + id + configKeys[intTable[constantTable[27]]]),
                    Material.matchMaterial(blockString));
            // The key comes from getId(), so when two entries report the same id, only the one
            // iterated last remains.
            woodSkins.put(woodSkin.getId(), woodSkin);
        }
    }

    /**
     * Linear, case-insensitive search over the map values. When ids differ only in case, whichever
     * one the HashMap iterates first is returned. A null id matches nothing because
     * equalsIgnoreCase returns false for null.
     */
    public WoodSkin getWoodSkin(String id) {
        for (WoodSkin woodSkin : woodSkins.values())
            if (woodSkin.getId().equalsIgnoreCase(id))
                return woodSkin;
        // null means no skin matched, so callers must check for it before use.
        return null;
    }

    /**
     * Collects the skins a player may use: those whose id appears in the player data's wood-skin
     * collection, plus every skin marked free. The list order follows HashMap iteration, not
     * purchase order, and a new list is built on each call.
     */
    public List<WoodSkin> getPurchased(HData HData) {
        List<WoodSkin> purchased = new ArrayList<>();
        for (WoodSkin woodSkin : woodSkins.values()) {
            // The contains checks stop a skin that is both owned and free from being added twice.
            if (HData.getWoodSkins().contains(woodSkin.getId()) && !purchased.contains(woodSkin))
                purchased.add(woodSkin);
            // A free skin is listed even when the player data does not contain its id.
            if (woodSkin.isFree() && !purchased.contains(woodSkin))
                purchased.add(woodSkin);
        }
        return purchased;
    }

    /**
     * Returns the live map, not a copy. Changes made by callers affect this manager, and reload
     * clears and refills this same instance.
     */
    public HashMap<String, WoodSkin> getWoodSkins() {
        return woodSkins;
    }

    /**
     * Checks a material name by calling Material.matchMaterial. The result is an intTable entry
     * compared with zero, with one entry used for a match and another for no match; any exception
     * from the lookup falls back to the no-match entry.
     */
    private boolean isMaterial(String material) {
        try {
            return (Material.matchMaterial(material) != null ? intTable[constantTable[2]] : intTable[constantTable[0]]) != 0;
        } catch (Exception ignored) {
            return intTable[constantTable[0]] != 0;
        }
    }

    /**
     * Decrypts Base64 text using a key made by hashing the UTF-8 key string, and uses the whole
     * digest as key material. The digest algorithm, key algorithm, cipher transformation and
     * cipher mode all come from the tables, so this only works once stringTable and intTable
     * exist. Any failure, whether an unknown algorithm, bad padding or a wrong key, prints the
     * stack trace and returns null instead of throwing.
     */
    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance(stringTable[constantTable[57]]).digest(key.getBytes(StandardCharsets.UTF_8)), stringTable[constantTable[58]]);
            Cipher cipher = Cipher.getInstance(stringTable[constantTable[59]]);
            cipher.init(intTable[constantTable[3]], secretKey);
            // The steps run in this order: take the UTF-8 bytes of the Base64 text, Base64-decode
            // them, decrypt, then read the plaintext bytes as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works like decryptDes but reads its settings from different table slots, and trims or pads
     * the digest to an intTable length before building the key.
     */
    private static String decryptAes(String data, String key) {
        try {
            // Arrays.copyOf keeps the first N bytes of the digest, or appends zero bytes when N is
            // longer than the digest, so the key length is fixed by the table entry rather than by
            // the hash.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringTable[constantTable[0]]).digest(key.getBytes(StandardCharsets.UTF_8)), intTable[constantTable[1]]), stringTable[constantTable[2]]);
            Cipher cipher = Cipher.getInstance(stringTable[constantTable[3]]);
            cipher.init(intTable[constantTable[3]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes the data as UTF-8 text, then XORs each character with the key's characters in
     * turn, wrapping round the key. With a three-character key, data characters 0 to 4 use key
     * characters 0, 1, 2, 0, 1. XOR with the same key undoes itself, so applying the same key
     * again to the output restores the decoded text.
     */
    private static String decodeXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The starting index is an intTable entry, so this helper is usable only after intTable is
        // built; decodeXorString runs the same loop for use before that.
        int keyIndex = intTable[constantTable[0]];
        for (char c : data.toCharArray()) {
            // Each char is XORed as a 16-bit value and cast back, so a result can be any UTF-16
            // unit, including non-printable ones.
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    /**
     * Decrypts like decryptAes but takes its key length and cipher mode straight from
     * constantTable and names DES directly, so initializeStringTable can call it before intTable
     * exists.
     */
    private static String decodeDesString(String data, String key) {
        try {
            // The digest is copied to a length taken from constantTable; Arrays.copyOf truncates
            // or zero-pads it to exactly that length.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constantTable[1]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constantTable[3], secretKey);
            // Returns the UTF-8 plaintext; on any exception the trace is printed and null is
            // returned, leaving the caller's stringTable slot null.
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same shape as decodeDesString but without trimming the digest: the full hash becomes the
     * key, and only the cipher mode comes from constantTable.
     */
    private static String decodeCipherString(String data, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constantTable[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Identical to decodeXor except that the key index starts from a constantTable entry, which
     * lets initializeStringTable use it before intTable is built.
     */
    private static String decodeXorString(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constantTable[0];
        for (char c : data.toCharArray()) {
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    /**
     * Fills 142 integers from constant expressions; it reads no other table and must run first.
     */
    private static void initializeConstantTable() {
        constantTable = new int[142];
        // Java precedence decides these values: + and - bind tighter than ^, which binds tighter
        // than &. So 2 + 3 ^ 4 means (2 + 3) ^ 4 = 1, not 2 + (3 ^ 4) = 9.
        constantTable[0] = (0xc5 ^ 0x98 ^ (4 ^ 0x1f)) & (0xa5 ^ 0xbc ^ (0x75 ^ 0x2a) ^ -" ".length());
        constantTable[1] = 0x3a ^ 0x43 ^ (0x31 ^ 0x40);
        constantTable[2] = " ".length();
        constantTable[3] = "  ".length();
        constantTable[4] = 22 + 132 - 10 + 1 ^ 85 + 118 - 201 + 136;
        constantTable[5] = "   ".length();
        constantTable[6] = 0x61 ^ 0x65;
        constantTable[7] = 0x30 ^ 0x35;
        constantTable[8] = 0x73 ^ 0x75;
        constantTable[9] = 0x41 ^ 0x46;
        constantTable[10] = 0x3d ^ 0x34;
        constantTable[11] = 0xc ^ 0 ^ (8 ^ 0xe);
        constantTable[12] = 0x57 ^ 0x33 ^ (7 ^ 0x68);
        constantTable[13] = 0x51 ^ 0x57 ^ (0x97 ^ 0x9d);
        constantTable[14] = 0x2c ^ 0x21;
        constantTable[15] = 0x91 ^ 0x9f;
        constantTable[16] = 123 + 17 - 123 + 114 ^ 82 + 122 - 135 + 71;
        constantTable[17] = "   ".length() ^ (0x1a ^ 9);
        constantTable[18] = 0x58 ^ 0x30 ^ (0x4a ^ 0x33);
        constantTable[19] = 79 + 14 - 41 + 104 ^ 56 + 94 - 88 + 80;
        constantTable[20] = 0x8b ^ 0x98;
        constantTable[21] = 52 + 151 - 111 + 77 ^ 123 + 38 - 70 + 98;
        constantTable[22] = 0x10 ^ 0x49 ^ (0x51 ^ 0x1d);
        constantTable[23] = 106 + 126 - 217 + 194 ^ 95 + 111 - 54 + 47;
        constantTable[24] = 0x46 ^ 0x6f ^ (0x78 ^ 0x46);
        constantTable[25] = 0x88 ^ 0xbd ^ (0x76 ^ 0x5b);
        constantTable[26] = 0x36 ^ 0x2f;
        constantTable[27] = 0xa1 ^ 0x83 ^ (0x95 ^ 0xad);
        constantTable[28] = 0x39 ^ 0x18 ^ (0x5b ^ 0x66);
        constantTable[29] = 0x60 ^ 0x65 ^ (0x32 ^ 0x2a);
        constantTable[30] = 0x2f ^ 0x31;
        constantTable[31] = 0x93 ^ 0x8c;
        constantTable[32] = 0x8e ^ 0xae;
        constantTable[33] = 0xa3 ^ 0x82;
        constantTable[34] = 0xe4 ^ 0xc6;
        constantTable[35] = 0x20 ^ 0x7a ^ (0xe0 ^ 0x99);
        constantTable[36] = 0x20 ^ 0xe ^ (0x9e ^ 0x94);
        constantTable[37] = 109 + 107 - 129 + 141 ^ 111 + 69 - 48 + 61;
        constantTable[38] = 157 + 148 - 172 + 57 ^ 94 + 31 - 46 + 73;
        constantTable[39] = 0xda ^ 0xb8 ^ (5 ^ 0x40);
        constantTable[40] = 0x13 ^ 0x19 ^ (0x20 ^ 2);
        constantTable[41] = 119 + 7 - 87 + 100 ^ 72 + 104 - 156 + 142;
        constantTable[42] = 88 + 88 - 84 + 47 ^ 96 + 61 - 55 + 59;
        constantTable[43] = 0x93 ^ 0xb8;
        constantTable[44] = 0x4f ^ 0x63;
        constantTable[45] = 100 + 133 - 220 + 142 ^ 102 + 29 - -42 + 9;
        constantTable[46] = 0xd1 ^ 0x8a ^ (0x54 ^ 0x21);
        constantTable[47] = 0xbc ^ 0x93;
        constantTable[48] = 0x2c ^ 0x51 ^ (0x3e ^ 0x73);
        constantTable[49] = 53 + 2 - -63 + 9 ^ (0x7c ^ 0x32);
        constantTable[50] = 0x29 ^ 0x1b;
        constantTable[51] = 0x67 ^ 0x54;
        constantTable[52] = 0x4f ^ 0x7b;
        constantTable[53] = 121 + 213 - 243 + 149 ^ 18 + 74 - -87 + 18;
        constantTable[54] = 79 + 143 - 90 + 22 ^ 44 + 131 - 76 + 73;
        constantTable[55] = 0 ^ 0x69 ^ (0x21 ^ 0x7f);
        constantTable[56] = 0xff ^ 0xc7;
        constantTable[57] = 0x9a ^ 0xa3;
        constantTable[58] = 0x3c ^ 6;
        constantTable[59] = 0xbe ^ 0x85;
        constantTable[60] = 0xb4 ^ 0x88;
        constantTable[61] = 0xb8 ^ 0x85;
        constantTable[62] = 0x1a ^ 0x52 ^ (0x3e ^ 0x48);
        constantTable[63] = 0x13 ^ 0x2c;
        // A term written as - -13 subtracts a negative number and so adds 13.
        constantTable[64] = 56 + 103 - -13 + 50 ^ 102 + 119 - 201 + 138;
        constantTable[65] = 0xd9 ^ 0x98;
        constantTable[66] = 5 ^ 0x26 ^ (0x38 ^ 0x59);
        constantTable[67] = 0x41 ^ 2;
        constantTable[68] = 0x19 ^ 0x5d;
        constantTable[69] = 0x60 ^ 0x25;
        constantTable[70] = 0x3a ^ 0x7c;
        constantTable[71] = 47 + 92 - 121 + 128;
        constantTable[72] = 35 + 155 - 42 + 9;
        constantTable[73] = 0x29 ^ 0x6e;
        constantTable[74] = (0x10 ^ 0x66) + (0xaf ^ 0xb9) - -(0x7f ^ 0x76) + (7 ^ 0x1c);
        constantTable[75] = (0x4e ^ 0x1d) + (0x78 ^ 0xb) - (81 + 92 - 121 + 92) + (0xf6 ^ 0xa4);
        constantTable[76] = (0x9c ^ 0xb5) + (0xc6 ^ 0xae) - (0xf2 ^ 0xb3) + (0x67 ^ 0x5d);
        constantTable[77] = (0x6a ^ 0x6d) + (0xa1 ^ 0x98) - -(0x88 ^ 0x97) + (0x22 ^ 6);
        constantTable[78] = 53 + 18 - 56 + 210 ^ 79 + 16 - 15 + 50;
        constantTable[79] = 34 + 44 - -18 + 59;
        constantTable[80] = 89 + 3 - 9 + 66;
        constantTable[81] = 141 + 98 - 113 + 70 ^ 97 + 148 - 244 + 187;
        constantTable[82] = 0xa5 ^ 0xae ^ (0xd0 ^ 0x93);
        constantTable[83] = 0x1e ^ 0x57;
        constantTable[84] = 0x6b ^ 0x21;
        constantTable[85] = 0x65 ^ 0x2e;
        constantTable[86] = 0x56 ^ 0x1a;
        constantTable[87] = 118 + 129 - 233 + 200 ^ 58 + 55 - 107 + 149;
        // The term ~a & b keeps only the bits of b that are not set in a.
        constantTable[88] = (0x41 ^ 0x2b) + (62 + 104 - -19 + 13) - (~0x1406 & 0x150e) + (20 + 77 - -40 + 58);
        constantTable[89] = 39 + 145 - 82 + 44 + (27 + 132 - 140 + 115) - (18 + 11 - -49 + 66) + (0x6f ^ 0x46);
        constantTable[90] = 136 + 23 - 89 + 132 ^ 14 + 152 - 55 + 60;
        constantTable[91] = 0x65 ^ 0x3d;
        constantTable[92] = 0xe ^ 0x40;
        constantTable[93] = 0xce ^ 0x81;
        constantTable[94] = 0x8b ^ 0x83 ^ (0 ^ 0x58);
        constantTable[95] = 0xe3 ^ 0xb2;
        constantTable[96] = 0xe0 ^ 0xb2;
        constantTable[97] = (0x2f ^ 0x46) + (78 + 84 - 146 + 204) - (132 + 31 - 21 + 4) + (0xf3 ^ 0xc1);
        constantTable[98] = 140 + 32 - 24 + 49;
        constantTable[99] = (0xc1 ^ 0xa0) + (0xfe ^ 0x9a) - (139 + 12 - 63 + 79) + (0x1d ^ 0x7e);
        constantTable[100] = 36 + 3 - 27 + 153;
        constantTable[101] = 136 + 64 - 1 + 9 ^ 119 + 159 - 247 + 133;
        constantTable[102] = 0x72 ^ 0x25 ^ "  ".length();
        constantTable[103] = 0xf9 ^ 0x9d;
        constantTable[104] = (0x6e ^ 9) + (0xfc ^ 0x84) - (126 + 148 - 140 + 25) + (0x3a ^ 0x78);
        constantTable[105] = (0xf1 ^ 0xc6) + (0xee ^ 0x82) - (0x3d ^ 0x78) + (0x5a ^ 0x72);
        constantTable[106] = 76 + 75 - 32 + 9;
        constantTable[107] = 68 + 93 - 96 + 67;
        constantTable[108] = 0x6a ^ 0x36;
        constantTable[109] = 0x6e ^ 0x3a;
        constantTable[110] = 0x3b ^ 0x65;
        constantTable[111] = 0x5f ^ 8;
        constantTable[112] = 0xd0 ^ 0xb8 ^ (0x32 ^ 0x21);
        constantTable[113] = 5 + 211 - 16 + 36 ^ 76 + 121 - 193 + 140;
        constantTable[114] = (0xe8 ^ 0xb3) + (0xc5 ^ 0x95) - (139 + 31 - 88 + 59) + (0x7f ^ 0x11);
        constantTable[115] = 0xe2 ^ 0x90;
        constantTable[116] = (0x66 ^ 0x1b) + (111 + 118 - 132 + 49) - (0x71 ^ 0x1a) + (0xba ^ 0xb4);
        constantTable[117] = 55 + 5 - 16 + 127;
        constantTable[118] = 0x5d ^ 0x27;
        constantTable[119] = 83 + 131 - 107 + 37;
        constantTable[120] = (0xae ^ 0xa1) + (0x85 ^ 0xc0) - -(0x5b ^ 0x16) + (0xae ^ 0xb3);
        constantTable[121] = (0xf0 ^ 0xc1) + (0x6b ^ 0x39) - (0x88 ^ 0x8c) + (0x93 ^ 0x89);
        constantTable[122] = 37 + 88 - -60 + 41;
        constantTable[123] = 2 + 43 - -63 + 46;
        constantTable[124] = 0x5a ^ 0x2c;
        constantTable[125] = (0x86 ^ 0x97) + (0xbd ^ 0xae) - (0x8a ^ 0x96) + (54 + 22 - 60 + 127);
        constantTable[126] = 63 + 84 - 74 + 88;
        constantTable[127] = 0xb ^ 0x34 ^ (0xc8 ^ 0x8a);
        constantTable[128] = 1 ^ 0x6d;
        constantTable[129] = (0xe7 ^ 0x9e) + (0xbf ^ 0xab) - (77 + 79 - 123 + 105) + (162 + 114 - 203 + 97);
        constantTable[130] = 24 + 119 - -1 + 18;
        constantTable[131] = 0x57 ^ 4;
        constantTable[132] = 227 + 37 - 220 + 198 ^ 2 + 5 - -107 + 25;
        constantTable[133] = 84 + 18 - 30 + 123;
        constantTable[134] = 142 + 45 - 109 + 65;
        constantTable[135] = 0x66 ^ 0x39;
        constantTable[136] = 0xd ^ 0x5b;
        constantTable[137] = 0xcc ^ 0xa6;
        constantTable[138] = 15 + 216 - 192 + 195 ^ 9 + 89 - 71 + 103;
        constantTable[139] = (0x37 ^ 0x24) + (61 + 38 - 69 + 101) - (0x17 ^ 0x3e) + (0x19 ^ 0x4a);
        constantTable[140] = 0x90 ^ 0xa7 ^ (0xdc ^ 0x95);
        constantTable[141] = 0x24 ^ 0x4e ^ (0xa2 ^ 0xad);
    }

    /**
     * The array length comes from a constantTable entry. Every index and every decoder argument
     * here depends only on constantTable, because intTable is built after this method. Indexes not
     * assigned below stay null, and so does any slot whose decoder fails.
     */
    private static void initializeStringTable() {
        stringTable = new String[constantTable[131]];
        stringTable[constantTable[0]] = decodeXorString("", "");
        stringTable[constantTable[2]] = decodeCipherString("", "");
        stringTable[constantTable[3]] = decodeCipherString("", "");
        stringTable[constantTable[5]] = decodeDesString("", "");
        stringTable[constantTable[6]] = decodeXorString("", "");
        stringTable[constantTable[7]] = decodeXorString("", "");
        stringTable[constantTable[8]] = decodeXorString("", "");
        stringTable[constantTable[9]] = decodeXorString("", "");
        stringTable[constantTable[1]] = decodeCipherString("", "");
        stringTable[constantTable[10]] = decodeCipherString("", "");
        stringTable[constantTable[11]] = decodeDesString("", "");
        stringTable[constantTable[12]] = decodeXorString("", "");
        stringTable[constantTable[13]] = decodeXorString("", "");
        stringTable[constantTable[14]] = decodeCipherString("", "");
        stringTable[constantTable[15]] = decodeXorString("", "");
        stringTable[constantTable[16]] = decodeDesString("", "");
        stringTable[constantTable[17]] = decodeDesString("", "");
        stringTable[constantTable[18]] = decodeXorString("", "");
        stringTable[constantTable[19]] = decodeCipherString("", "");
        stringTable[constantTable[20]] = decodeDesString("", "");
        stringTable[constantTable[21]] = decodeDesString("", "");
        stringTable[constantTable[22]] = decodeXorString("", "");
        stringTable[constantTable[23]] = decodeXorString("", "");
        stringTable[constantTable[24]] = decodeXorString("", "");
        stringTable[constantTable[25]] = decodeCipherString("", "");
        stringTable[constantTable[26]] = decodeDesString("", "");
        stringTable[constantTable[27]] = decodeXorString("", "");
        stringTable[constantTable[4]] = decodeXorString("", "");
        stringTable[constantTable[28]] = decodeCipherString("", "");
        stringTable[constantTable[29]] = decodeXorString("", "");
        stringTable[constantTable[30]] = decodeXorString("", "");
        stringTable[constantTable[31]] = decodeXorString("", "");
        stringTable[constantTable[32]] = decodeXorString("", "");
        stringTable[constantTable[33]] = decodeCipherString("", "");
        stringTable[constantTable[34]] = decodeDesString("", "");
        stringTable[constantTable[35]] = decodeXorString("", "");
        stringTable[constantTable[36]] = decodeXorString("", "");
        stringTable[constantTable[37]] = decodeCipherString("", "");
        stringTable[constantTable[38]] = decodeXorString("", "");
        stringTable[constantTable[39]] = decodeCipherString("", "");
        stringTable[constantTable[40]] = decodeDesString("", "");
        stringTable[constantTable[41]] = decodeCipherString("", "");
        stringTable[constantTable[42]] = decodeXorString("", "");
        stringTable[constantTable[43]] = decodeDesString("", "");
        stringTable[constantTable[44]] = decodeDesString("", "");
        stringTable[constantTable[45]] = decodeCipherString("", "");
        stringTable[constantTable[46]] = decodeXorString("", "");
        stringTable[constantTable[47]] = decodeCipherString("", "");
        stringTable[constantTable[48]] = decodeXorString("", "");
        stringTable[constantTable[49]] = decodeXorString("", "");
        stringTable[constantTable[50]] = decodeDesString("", "");
        stringTable[constantTable[51]] = decodeDesString("", "");
        stringTable[constantTable[52]] = decodeCipherString("", "");
        stringTable[constantTable[53]] = decodeXorString("", "");
        stringTable[constantTable[54]] = decodeXorString("", "");
        stringTable[constantTable[55]] = decodeCipherString("", "");
        stringTable[constantTable[56]] = decodeDesString("", "");
        stringTable[constantTable[57]] = decodeXorString("", "");
        stringTable[constantTable[58]] = decodeDesString("", "");
        stringTable[constantTable[59]] = decodeCipherString("", "");
        stringTable[constantTable[60]] = decodeXorString("", "");
        stringTable[constantTable[61]] = decodeCipherString("", "");
        stringTable[constantTable[62]] = decodeDesString("", "");
        stringTable[constantTable[63]] = decodeDesString("", "");
        stringTable[constantTable[64]] = decodeXorString("", "");
        stringTable[constantTable[65]] = decodeXorString("", "");
        stringTable[constantTable[66]] = decodeXorString("", "");
        stringTable[constantTable[67]] = decodeDesString("", "");
        stringTable[constantTable[68]] = decodeDesString("", "");
        stringTable[constantTable[69]] = decodeXorString("", "");
        stringTable[constantTable[70]] = decodeDesString("", "");
        stringTable[constantTable[73]] = decodeCipherString("", "");
        stringTable[constantTable[82]] = decodeDesString("", "");
        stringTable[constantTable[83]] = decodeDesString("", "");
        stringTable[constantTable[84]] = decodeDesString("", "");
        stringTable[constantTable[85]] = decodeDesString("", "");
        stringTable[constantTable[86]] = decodeCipherString("", "");
        stringTable[constantTable[87]] = decodeCipherString("", "");
        stringTable[constantTable[92]] = decodeDesString("", "");
        stringTable[constantTable[93]] = decodeDesString("", "");
        stringTable[constantTable[94]] = decodeCipherString("", "");
        stringTable[constantTable[95]] = decodeDesString("", "");
        stringTable[constantTable[96]] = decodeXorString("", "");
    }

    /**
     * Must run after initializeStringTable, because several entries are the lengths of stringTable
     * strings and those slots must be non-null. The other entries combine constantTable values
     * under the same precedence rules as initializeConstantTable.
     */
    private static void initializeIntTable() {
        intTable = new int[constantTable[28]];
        // The two parenthesized groups are joined with &, which binds looser than ^, so each group
        // is fully XORed before the AND is applied.
        intTable[constantTable[0]] = (constantTable[67] ^ constantTable[34] ^ (constantTable[88] ^ constantTable[89]))
                & (constantTable[90] ^ constantTable[91] ^ stringTable[constantTable[92]].length()
                ^ -stringTable[constantTable[93]].length());
        intTable[constantTable[2]] = stringTable[constantTable[94]].length();
        intTable[constantTable[3]] = stringTable[constantTable[95]].length();
        intTable[constantTable[5]] = stringTable[constantTable[96]].length();
        intTable[constantTable[6]] = constantTable[97] ^ constantTable[98] ^ (constantTable[99] ^ constantTable[100]);
        // Without extra parentheses this reads as (a + b - c + d) ^ (e + f - g + h), because + and
        // - bind tighter than ^.
        intTable[constantTable[7]] = constantTable[101] + constantTable[17] - constantTable[102] + constantTable[103]
                ^ constantTable[31] + constantTable[5] - constantTable[15] + constantTable[104];
        intTable[constantTable[8]] = constantTable[105] ^ constantTable[106];
        intTable[constantTable[9]] = constantTable[107] ^ constantTable[77];
        intTable[constantTable[1]] = constantTable[108] ^ constantTable[109];
        intTable[constantTable[10]] = constantTable[16] + constantTable[71] - constantTable[110] + constantTable[111]
                ^ constantTable[112] + constantTable[1] - constantTable[113] + constantTable[114];
        intTable[constantTable[11]] = constantTable[115] ^ constantTable[90] ^ (constantTable[116] ^ constantTable[117]);
        intTable[constantTable[12]] = constantTable[118] + constantTable[24] - constantTable[119] + constantTable[120]
                ^ constantTable[121] + constantTable[78] - constantTable[122] + constantTable[123];
        intTable[constantTable[13]] = constantTable[118] ^ constantTable[124];
        intTable[constantTable[14]] = constantTable[125] ^ constantTable[126] ^ (constantTable[93] ^ constantTable[101]);
        intTable[constantTable[15]] = constantTable[127] + constantTable[52] - constantTable[115] + constantTable[94]
                ^ constantTable[128] + constantTable[59] - constantTable[67] + constantTable[29];
        intTable[constantTable[16]] = constantTable[129] ^ constantTable[130];
        intTable[constantTable[17]] = constantTable[94] ^ constantTable[64];
        intTable[constantTable[18]] = constantTable[58] ^ constantTable[131] ^ (constantTable[73] ^ constantTable[63]);
        intTable[constantTable[19]] = constantTable[40] ^ constantTable[16] ^ (constantTable[86] ^ constantTable[132]);
        intTable[constantTable[20]] = constantTable[96] ^ constantTable[65];
        intTable[constantTable[21]] = constantTable[82] ^ constantTable[17] ^ (constantTable[133] ^ constantTable[134]);
        intTable[constantTable[22]] = constantTable[135] ^ constantTable[136] ^ (constantTable[45] ^ constantTable[49]);
        intTable[constantTable[23]] = constantTable[58] ^ constantTable[137] ^ (constantTable[138] ^ constantTable[46]);
        intTable[constantTable[24]] = constantTable[70] ^ constantTable[13] ^ (constantTable[72] ^ constantTable[139]);
        intTable[constantTable[25]] = constantTable[125] ^ constantTable[72] ^ (constantTable[48] ^ constantTable[34]);
        intTable[constantTable[26]] = constantTable[45] ^ constantTable[52];
        intTable[constantTable[27]] = constantTable[66] ^ constantTable[15] ^ (constantTable[10] ^ constantTable[135]);
        // Assigned last; this value sizes configKeys, so initializeConfigKeys can read it only
        // after this method returns.
        intTable[constantTable[4]] = constantTable[140] ^ constantTable[141];
    }
}
