/*
 * Loads trail cosmetics from the plugin's trails configuration into a map keyed by trail id, and
 * answers lookups over that map: all trails, one trail by case-insensitive id, and the trails a
 * player profile owns plus every free one. The configuration paths and console text that reload
 * uses are not literals; a static initializer builds them once, when the class loads, in a fixed
 * chain: an integer table, then a string table filled through the cipher and XOR helpers, then a
 * table of derived indices, then the configKeys array. The constructor calls reload, which reads
 * configKeys, and static initialization finishes before any constructor runs. The trail map's
 * contents are the only mutable per-instance state, and reload empties the map before refilling
 * it.
 */
package com.privinex.hbedwars.cosmetics.trails;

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

public class TrailManager {

    /**
     * Keyed by the id each Trail reports, not by the configuration section name; reload clears and
     * refills this same map object, so references handed out by getTrails stay valid across
     * reloads.
     */
    private final HashMap<String, Trail> trails;
    /**
     * Source of the trails configuration, the particle check and the console logger used by
     * reload.
     */
    private final BedWars plugin;

    // Builds the lookup tables from which the configuration keys are decrypted.
    static {
        // The order is required: every later table is indexed through intConstants, stringLengths
        // reads lengths of stringTable entries, and initConfigKeys reads both stringTable and
        // stringLengths.
        initIntConstants();
        initStringTable();
        initStringLengths();
        initConfigKeys();
    }

    public TrailManager(BedWars plugin) {
        this.plugin = plugin;
        this.trails = new HashMap<>();
        // Loads trails at once, so the manager is populated as soon as it is built; plugin must be
        // assigned first because reload reads it.
        this.reload();
    }

    /**
     * Returns every trail the profile lists by id plus every free trail, each at most once; the
     * order follows the map's iteration order, so callers should not rely on it. Example: with A
     * free, B owned and C neither, the result holds A and B only.
     */
    public List<Trail> getPurchased(HData data) {
        List<Trail> trails = new ArrayList<>();
        for (Trail tr : this.trails.values()) {
            // Passes the exact id string to the profile's collection, unlike getTrail, which
            // compares ignoring case.
            if (data.getTrails().contains(tr.getId())) {
                // Guards against adding a trail twice when it is both owned and free; the same
                // check follows the free test below.
                if (!trails.contains(tr)) {
                    trails.add(tr);
                }
            }
            if (tr.isFree()) {
                if (!trails.contains(tr)) {
                    trails.add(tr);
                }
            }
        }
        return trails;
    }

    public HashMap<String, Trail> getTrails() {
        // Returns the live map, not a copy, so callers that change it change what this manager
        // holds until the next reload.
        return this.trails;
    }

    /**
     * Linear scan comparing ids without regard to case. If two stored ids differ only in case,
     * whichever the map iterates first is returned; null when nothing matches.
     */
    public Trail getTrail(String id) {
        for (Trail trail : this.trails.values()) {
            if (trail.getId().equalsIgnoreCase(id)) {
                return trail;
            }
        }
        return null;
    }

    public void reload() {
        // Cleared before reading, so trails removed from the configuration disappear; if the loop
        // throws partway, the map keeps only the entries added so far.
        this.trails.clear();
        HConfiguration config = this.plugin.getTrails();
        // getKeys(false) yields only the direct children of the section, so each child is treated
        // as one trail entry.
        for (String trailId : config.getConfigurationSection(configKeys[stringLengths[0]]).getKeys(false)) {
            // An entry is skipped only when none of the four settings is present.
            if (!config.isSet(configKeys[stringLengths[1]] + trailId + configKeys[stringLengths[2]])
                    && !config.isSet(configKeys[stringLengths[3]] + trailId + configKeys[stringLengths[4]])
                    && !config.isSet(configKeys[stringLengths[5]] + trailId + configKeys[stringLengths[6]])
                    && !config.isSet(configKeys[stringLengths[7]] + trailId + configKeys[stringLengths[8]])) {
                continue;
            }
            // Each path is built as prefix, trail section name, suffix; the particle name is
            // checked before anything else is read.
            String particle = config.getString(configKeys[stringLengths[9]] + trailId + configKeys[stringLengths[10]]);
            // Entries whose particle the NMS interface rejects are logged and skipped, so an
            // invalid particle never reaches a Trail.
            if (!this.plugin.getNmsInterface().isParticle(particle)) {
                this.plugin.getUtil().console(configKeys[stringLengths[11]] + particle + configKeys[stringLengths[12]]);
                continue;
            }
            // The trail type is fixed to HELIX for every entry; the id, particle, an integer and a
            // boolean come from the entry's own paths.
            Trail trail = new Trail(this.plugin, config.getString(configKeys[stringLengths[13]] + trailId + configKeys[stringLengths[14]]), TrailType.HELIX, particle, config.getInt(configKeys[stringLengths[15]] + trailId + configKeys[stringLengths[16]]), config.getBoolean(configKeys[stringLengths[17]] + trailId + configKeys[stringLengths[18]]));
            // Two sections that configure the same id leave only the one read last, because put
            // replaces the earlier value.
            this.trails.put(trail.getId(), trail);
        }
    }

    /**
     * Index table computed by initIntConstants; every other table is addressed through it.
     */
    private static int[] intConstants;
    /**
     * Strings produced by the cipher and XOR helpers; slots that no line assigns stay null.
     */
    private static String[] stringTable;
    /**
     * Indices derived from intConstants and from lengths of stringTable entries; the configKeys
     * lookups in reload go through it.
     */
    private static int[] stringLengths;
    /**
     * Path fragments and message text for reload, one per slot, each produced from a pair of
     * stringTable entries.
     */
    private static String[] configKeys;

    /**
     * Builds the key from a digest of the UTF-8 key string, with digest and key algorithm both
     * named in stringTable, Base64-decodes the input and runs it through the cipher in the mode
     * read from stringLengths, so it works only after initStringLengths has run. Any exception is
     * printed and turned into null.
     */
    private static String decryptAes(String encrypted, String key) {
        try {
            SecretKeySpec aesKey = new SecretKeySpec(MessageDigest.getInstance(stringTable[intConstants[4]]).digest(key.getBytes(StandardCharsets.UTF_8)), stringTable[intConstants[5]]);
            Cipher cipher = Cipher.getInstance(stringTable[intConstants[6]]);
            cipher.init(stringLengths[intConstants[3]], aesKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            // Arrays.copyOf cuts the digest to the length in intConstants[2], or pads it with zero
            // bytes if the digest is shorter, to fit the key size the cipher expects.
            SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[2]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Unlike decryptAes, this reads only intConstants, so initStringTable may call it
            // before stringLengths exists.
            cipher.init(intConstants[3], desKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input to a UTF-8 string, then XORs each char with the key char at the
     * same position modulo the key length; index and keyIndex start equal and rise together.
     * Example: position 4 with a three-char key uses key char 1, and 'a' (0x61) XOR 'B' (0x42)
     * gives '#' (0x23). The key must be non-empty whenever the input is, since its length is a
     * divisor.
     */
    private static String xorDecrypt(String encrypted, String key) {
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // Reads stringLengths, so this helper is usable only once initStringLengths has finished;
        // initConfigKeys is its only caller.
        int keyIndex = stringLengths[intConstants[1]];
        char[] encryptedChars = encrypted.toCharArray();
        int length = encryptedChars.length;
        for (int index = stringLengths[intConstants[1]]; compareLess(index, length); index++) {
            char encryptedChar = encryptedChars[index];
            decrypted.append((char) (encryptedChar ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            // The condition uses only table constants and no loop data, so it gives the same
            // result on every pass; when it holds, the method returns null instead of the partial
            // text.
            if (compareLess((intConstants[63] ^ intConstants[64] ^ (intConstants[65] ^ intConstants[66])) & (intConstants[11] + intConstants[67] - intConstants[18] + intConstants[68] ^ intConstants[60] + intConstants[33] - intConstants[69] + intConstants[58] ^ -stringTable[intConstants[70]].length()), -stringTable[intConstants[71]].length())) {
                return null;
            }
        }
        return String.valueOf(decrypted);
    }

    private static String decryptWithDigest(String encrypted, String key) {
        try {
            // Uses the whole digest as key material, with no cut to a fixed length as in
            // decryptDes.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptAes, but the digest is cut or zero-padded to the length held in stringLengths
     * before it becomes the key; both the length and the cipher mode come from stringLengths, so
     * it depends on initStringLengths.
     */
    private static String decryptAesTruncated(String encrypted, String key) {
        try {
            SecretKeySpec aesKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringTable[intConstants[1]]).digest(key.getBytes(StandardCharsets.UTF_8)), stringLengths[intConstants[2]]), stringTable[intConstants[0]]);
            Cipher cipher = Cipher.getInstance(stringTable[intConstants[3]]);
            cipher.init(stringLengths[intConstants[3]], aesKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same position-by-position XOR as xorDecrypt, without the extra early exit, and indexed only
     * through intConstants, which lets initStringTable call it before stringLengths exists. An
     * empty decoded input leaves the loop unentered and returns an empty string.
     */
    private static String xorDecryptChars(String encrypted, String key) {
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[1];
        char[] encryptedChars = encrypted.toCharArray();
        int length = encryptedChars.length;
        for (int index = intConstants[1]; compareLess(index, length); index++) {
            char encryptedChar = encryptedChars[index];
            decrypted.append((char) (encryptedChar ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decrypted);
    }

    private static void initIntConstants() {
        // Each entry is a self-contained constant expression, so this step reads no other state
        // and must come first in the static initializer.
        intConstants = new int[109];
        intConstants[0] = " ".length();
        intConstants[1] = (48 + 73 - 8 + 45 ^ 111 + 56 - 24 + 4) & (0x72 ^ 0x1a ^ (0xda ^ 0xbf) ^ -" ".length());
        intConstants[2] = 0x5c ^ 0x68 ^ (0x28 ^ 0x14);
        intConstants[3] = "  ".length();
        intConstants[4] = "   ".length();
        intConstants[5] = 0x1b ^ 0x1c ^ "   ".length();
        intConstants[6] = 62 + 56 - 113 + 138 ^ 39 + 20 - 32 + 111;
        intConstants[7] = 0xbd ^ 0xbb;
        intConstants[8] = 0x41 ^ 0x7b ^ (0x44 ^ 0x79);
        intConstants[9] = 0x52 ^ 0x41;
        intConstants[10] = 0x91 ^ 0x98;
        intConstants[11] = 0x13 ^ 0x19;
        intConstants[12] = 0xf1 ^ 0x89 ^ (0x2a ^ 0x59);
        intConstants[13] = 0x3f ^ 0x33;
        intConstants[14] = 2 + 75 - -23 + 28 ^ 114 + 24 - 130 + 133;
        intConstants[15] = 107 + 37 - 27 + 46 ^ 143 + 129 - 167 + 68;
        intConstants[16] = 0xc ^ 0x6e ^ (0x17 ^ 0x7a);
        intConstants[17] = 108 + 104 - 184 + 118 ^ 10 + 29 - 36 + 127;
        intConstants[18] = 0xd4 ^ 0xc5;
        intConstants[19] = 1 ^ 0x40 ^ (0xe0 ^ 0xb3);
        intConstants[20] = 0xb8 ^ 0xb1 ^ (0x69 ^ 0x74);
        intConstants[21] = 0x29 ^ 0x2e ^ (0x87 ^ 0x95);
        intConstants[22] = 0xa8 ^ 0xbe;
        intConstants[23] = 8 ^ 0x1f;
        intConstants[24] = 0x29 ^ 0x31;
        intConstants[25] = 68 + 220 - 279 + 214 ^ 23 + 124 - -4 + 47;
        intConstants[26] = 115 + 18 - 130 + 129 ^ 139 + 99 - 133 + 53;
        intConstants[27] = 0x7e ^ 0x65;
        intConstants[28] = 0x6a ^ 0x2b ^ (0x46 ^ 0x1b);
        intConstants[29] = 0x29 ^ 0x79 ^ (0xd3 ^ 0x9e);
        intConstants[30] = 0x39 ^ 0x12 ^ (0x86 ^ 0xb3);
        intConstants[31] = 0xa5 ^ 0xb9 ^ "   ".length();
        intConstants[32] = 0x7c ^ 0x78 ^ (0x7b ^ 0x5f);
        intConstants[33] = 0x76 ^ 0x57;
        intConstants[34] = 0x34 ^ 0x16;
        intConstants[35] = 0x31 ^ 0x12;
        intConstants[36] = 0xa9 ^ 0x8d;
        intConstants[37] = 0x64 ^ 0x45 ^ (0x9e ^ 0x9a);
        intConstants[38] = 0x9d ^ 0xbb;
        intConstants[39] = 0x58 ^ 0x7f;
        intConstants[40] = 67 + 179 - 81 + 19 ^ 81 + 62 - 63 + 64;
        intConstants[41] = 0x91 ^ 0xb8;
        intConstants[42] = 0x50 ^ 0x1e ^ (0x54 ^ 0x30);
        intConstants[43] = 0x72 ^ 0x59;
        intConstants[44] = 0x53 ^ 0x30 ^ (0xe7 ^ 0xa8);
        intConstants[45] = 0x82 ^ 0xaf;
        intConstants[46] = 0x75 ^ 0x5b;
        intConstants[47] = 141 + 47 - 96 + 52 ^ 165 + 116 - 178 + 88;
        intConstants[48] = 0x3f ^ 0x51;
        intConstants[49] = 130 + 78 - 187 + 168 ^ 20 + 2 - 17 + 193;
        intConstants[50] = 0x37 ^ 0x53;
        intConstants[51] = 0xae ^ 0x9d ^ (0xee ^ 0x9b);
        intConstants[52] = 0x3c ^ 0x79;
        intConstants[53] = 0xf6 ^ 0xc6;
        intConstants[54] = 0x48 ^ 0x17 ^ (0x17 ^ 0x79);
        intConstants[55] = 35 + 133 - 90 + 56 ^ 65 + 154 - 58 + 19;
        intConstants[56] = 0xa1 ^ 0xae ^ (0x55 ^ 0x69);
        intConstants[57] = 17 + 86 - 47 + 91 ^ 43 + 132 - 26 + 18;
        intConstants[58] = 0x18 ^ 0x33 ^ (0x67 ^ 0x79);
        intConstants[59] = 0x6b ^ 0x1a ^ (0xfa ^ 0xbd);
        intConstants[60] = 0x4e ^ 0x79;
        intConstants[61] = 167 + 143 - 169 + 47 ^ 53 + 113 - 164 + 130;
        intConstants[62] = 0x71 ^ 0x1c ^ (2 ^ 0x56);
        intConstants[63] = 141 + 107 - 144 + 46 + (0x60 ^ 0x46) - (0x69 ^ 0x4e) + (0x7f ^ 0x1b);
        intConstants[64] = 75 + 139 - 156 + 136;
        intConstants[65] = 0xc3 ^ 0x96;
        intConstants[66] = 0x49 ^ 8;
        intConstants[67] = 0x6c ^ 0xf;
        intConstants[68] = 100 + 64 - 60 + 90 ^ 94 + 1 - 65 + 122;
        intConstants[69] = -(0x73 ^ 0x7f);
        intConstants[70] = 5 + 96 - 11 + 55 ^ 44 + 105 - 18 + 40;
        intConstants[71] = 5 ^ 0x3e;
        intConstants[72] = 56 + 15 - 54 + 151 + (10 + 170 - 176 + 178) - (38 + 98 - -21 + 27) + (0xaf ^ 0x81);
        intConstants[73] = (0x7c ^ 0x6d) + (0xc2 ^ 0xa8) - (0xc9 ^ 0xbe) + (35 + 43 - 59 + 110);
        intConstants[74] = 0x37 ^ 0x55;
        intConstants[75] = -" ".length();
        intConstants[76] = 75 + 22 - 47 + 100 ^ 13 + 140 - 70 + 87;
        intConstants[77] = 0x62 ^ 0x5f;
        intConstants[78] = 0x94 ^ 0xaa;
        intConstants[79] = (0x15 ^ 0x6e) + (0x65 ^ 0x32) - (14 + 133 - 57 + 67) + (0x76 ^ 0x3a);
        intConstants[80] = (1 ^ 0x19) + (0x2c ^ 0x18) - -(0x99 ^ 0x9f) + (0x9a ^ 0xa8);
        intConstants[81] = (0xad ^ 0xa2) + (107 + 31 - 35 + 60) - (148 + 14 - 25 + 15) + (140 + 147 - 263 + 127);
        intConstants[82] = 144 + 24 - 80 + 60 + (0x88 ^ 0xb8) - (18 + 81 - 75 + 138) + (142 + 148 - 234 + 93);
        intConstants[83] = 0x18 ^ 0x70;
        intConstants[84] = 65 + 177 - 167 + 143 ^ 8 + 72 - 7 + 110;
        intConstants[85] = 26 + 50 - -16 + 77;
        intConstants[86] = 25 + 117 - 121 + 119 + (110 + 113 - 193 + 115) - (~0x10a0 & 0x11a4) + (83 + 27 - 18 + 43);
        intConstants[87] = 0x7c ^ 0x36;
        intConstants[88] = 0x3a ^ 0x7a;
        intConstants[89] = 87 + 59 - 20 + 8;
        intConstants[90] = 0x6c ^ 0x10;
        intConstants[91] = 0x31 ^ 0x49 ^ (0x14 ^ 0x37);
        intConstants[92] = 0x3b ^ 0x73;
        intConstants[93] = 0x58 ^ 0x31;
        intConstants[94] = (0xba ^ 0x8e) + (0xc1 ^ 0x8b) - (0x7a ^ 0x64) + (0x72 ^ 0x41);
        intConstants[95] = 61 + 66 - 50 + 60;
        intConstants[96] = 0x38 ^ 0x35 ^ (0xe7 ^ 0x81);
        intConstants[97] = 0 ^ 0x7d;
        intConstants[98] = 155 + 167 - 233 + 127;
        intConstants[99] = 0x49 ^ 0xb;
        intConstants[100] = 0x46 ^ 0x4d ^ (0x18 ^ 0x5f);
        intConstants[101] = 0x20 ^ 0x74;
        intConstants[102] = 165 + 156 - 169 + 24;
        intConstants[103] = -(0xd5 ^ 0xb5);
        intConstants[104] = 101 + 100 - 80 + 111 ^ 37 + 174 - 179 + 153;
        intConstants[105] = 0x59 ^ 0x39 ^ (0x2c ^ 0x3b);
        intConstants[106] = 0x28 ^ 0x4d;
        intConstants[107] = 99 + 12 - 81 + 97;
        intConstants[108] = 106 + 29 - 71 + 92 ^ 107 + 146 - 156 + 66;
    }

    private static void initStringTable() {
        // The array size and every slot index come from intConstants; each slot takes its value
        // from decryptDes, decryptWithDigest or xorDecryptChars, the helpers that need nothing
        // beyond intConstants.
        stringTable = new String[intConstants[99]];
        stringTable[intConstants[1]] = decryptDes("", "");
        stringTable[intConstants[0]] = decryptDes("", "");
        stringTable[intConstants[3]] = decryptWithDigest("", "");
        stringTable[intConstants[4]] = xorDecryptChars("", "");
        stringTable[intConstants[5]] = decryptWithDigest("", "");
        stringTable[intConstants[6]] = decryptWithDigest("", "");
        stringTable[intConstants[7]] = decryptDes("", "");
        stringTable[intConstants[8]] = decryptWithDigest("", "");
        stringTable[intConstants[2]] = decryptWithDigest("", "");
        stringTable[intConstants[10]] = decryptWithDigest("", "");
        stringTable[intConstants[11]] = decryptDes("", "");
        stringTable[intConstants[12]] = decryptDes("", "");
        stringTable[intConstants[13]] = xorDecryptChars("", "");
        stringTable[intConstants[14]] = decryptWithDigest("", "");
        stringTable[intConstants[15]] = decryptDes("", "");
        stringTable[intConstants[16]] = decryptWithDigest("", "");
        stringTable[intConstants[17]] = xorDecryptChars("", "");
        stringTable[intConstants[18]] = decryptWithDigest("", "");
        stringTable[intConstants[19]] = xorDecryptChars("", "");
        stringTable[intConstants[9]] = decryptDes("", "");
        stringTable[intConstants[20]] = decryptDes("", "");
        stringTable[intConstants[21]] = decryptDes("", "");
        stringTable[intConstants[22]] = decryptDes("", "");
        stringTable[intConstants[23]] = decryptDes("", "");
        stringTable[intConstants[24]] = xorDecryptChars("", "");
        stringTable[intConstants[25]] = decryptDes("", "");
        stringTable[intConstants[26]] = decryptWithDigest("", "");
        stringTable[intConstants[27]] = decryptDes("", "");
        stringTable[intConstants[28]] = xorDecryptChars("", "");
        stringTable[intConstants[29]] = xorDecryptChars("", "");
        stringTable[intConstants[30]] = xorDecryptChars("", "");
        stringTable[intConstants[31]] = decryptDes("", "");
        stringTable[intConstants[32]] = decryptWithDigest("", "");
        stringTable[intConstants[33]] = decryptWithDigest("", "");
        stringTable[intConstants[34]] = xorDecryptChars("", "");
        stringTable[intConstants[35]] = decryptWithDigest("", "");
        stringTable[intConstants[36]] = xorDecryptChars("", "");
        stringTable[intConstants[37]] = xorDecryptChars("", "");
        stringTable[intConstants[38]] = xorDecryptChars("", "");
        stringTable[intConstants[39]] = decryptWithDigest("", "");
        stringTable[intConstants[40]] = decryptWithDigest("", "");
        stringTable[intConstants[41]] = decryptDes("", "");
        stringTable[intConstants[42]] = xorDecryptChars("", "");
        stringTable[intConstants[43]] = decryptWithDigest("", "");
        stringTable[intConstants[44]] = xorDecryptChars("", "");
        stringTable[intConstants[45]] = decryptWithDigest("", "");
        stringTable[intConstants[46]] = decryptWithDigest("", "");
        stringTable[intConstants[47]] = decryptDes("", "");
        stringTable[intConstants[53]] = decryptWithDigest("", "");
        stringTable[intConstants[54]] = xorDecryptChars("", "");
        stringTable[intConstants[55]] = xorDecryptChars("", "");
        stringTable[intConstants[56]] = xorDecryptChars("", "");
        stringTable[intConstants[57]] = decryptDes("", "");
        stringTable[intConstants[58]] = decryptWithDigest("", "");
        stringTable[intConstants[59]] = decryptWithDigest("", "");
        stringTable[intConstants[60]] = xorDecryptChars("", "");
        stringTable[intConstants[61]] = xorDecryptChars("", "");
        stringTable[intConstants[62]] = decryptWithDigest("", "");
        stringTable[intConstants[70]] = decryptDes("", "");
        stringTable[intConstants[71]] = decryptDes("", "");
        stringTable[intConstants[76]] = decryptDes("", "");
        stringTable[intConstants[77]] = decryptDes("", "");
        stringTable[intConstants[78]] = xorDecryptChars("", "");
        stringTable[intConstants[108]] = decryptWithDigest("", "");
        stringTable[intConstants[88]] = decryptDes("", "");
        stringTable[intConstants[66]] = decryptWithDigest("", "");
    }

    private static void initStringLengths() {
        // Entries are either pure arithmetic on intConstants or lengths of stringTable strings.
        // The helpers return null on failure, and calling length() on a null entry throws here,
        // which fails the class's static initialization.
        stringLengths = new int[intConstants[20]];
        stringLengths[intConstants[1]] = (intConstants[72] ^ intConstants[73]) & (intConstants[56] ^ intConstants[74] ^ intConstants[75]);
        // Derived from the length of a stringTable entry, so the value depends on the string that
        // helper produced.
        stringLengths[intConstants[0]] = stringTable[intConstants[76]].length();
        stringLengths[intConstants[3]] = stringTable[intConstants[77]].length();
        stringLengths[intConstants[4]] = stringTable[intConstants[78]].length();
        stringLengths[intConstants[5]] = intConstants[52] ^ intConstants[66];
        stringLengths[intConstants[6]] = intConstants[79] ^ intConstants[80];
        stringLengths[intConstants[7]] = intConstants[81] ^ intConstants[82];
        stringLengths[intConstants[8]] = intConstants[56] ^ intConstants[57];
        stringLengths[intConstants[2]] = intConstants[71] ^ intConstants[83] ^ (intConstants[59] ^ intConstants[84]);
        stringLengths[intConstants[10]] = intConstants[85] ^ intConstants[86];
        stringLengths[intConstants[11]] = intConstants[87] ^ intConstants[88];
        stringLengths[intConstants[12]] = intConstants[27] ^ intConstants[17];
        stringLengths[intConstants[13]] = intConstants[89] + intConstants[80] - intConstants[90] + intConstants[3] ^ intConstants[91] + intConstants[32] - intConstants[39] + intConstants[92];
        stringLengths[intConstants[14]] = intConstants[93] + intConstants[94] - intConstants[95] + intConstants[38] ^ intConstants[96] + intConstants[97] - intConstants[98] + intConstants[80];
        stringLengths[intConstants[15]] = intConstants[99] ^ intConstants[100];
        stringLengths[intConstants[16]] = intConstants[9] + intConstants[31] - intConstants[0] + intConstants[101] ^ intConstants[51] + intConstants[59] - intConstants[51] + intConstants[101];
        stringLengths[intConstants[17]] = intConstants[86] ^ intConstants[102];
        stringLengths[intConstants[18]] = intConstants[18] + intConstants[25] - intConstants[103] + intConstants[18] ^ intConstants[49] + intConstants[51] - intConstants[104] + intConstants[26];
        stringLengths[intConstants[19]] = intConstants[105] ^ intConstants[106];
        stringLengths[intConstants[9]] = intConstants[107] ^ intConstants[30] ^ (intConstants[106] ^ intConstants[23]);
    }

    private static void initConfigKeys() {
        // Each key is produced from a pair of stringTable entries, the first the encoded text and
        // the second the key, through one of the four helpers that may read stringLengths.
        configKeys = new String[stringLengths[intConstants[9]]];
        // A null result leaves the slot null, and string concatenation in reload would then put
        // the text "null" into the configuration path.
        configKeys[stringLengths[intConstants[1]]] = decryptAesTruncated(stringTable[intConstants[10]], stringTable[intConstants[11]]);
        configKeys[stringLengths[intConstants[0]]] = decryptAes(stringTable[intConstants[12]], stringTable[intConstants[13]]);
        configKeys[stringLengths[intConstants[3]]] = decryptAesTruncated(stringTable[intConstants[14]], stringTable[intConstants[15]]);
        configKeys[stringLengths[intConstants[4]]] = decryptAesTruncated(stringTable[intConstants[16]], stringTable[intConstants[17]]);
        configKeys[stringLengths[intConstants[5]]] = decryptAesTruncated(stringTable[intConstants[18]], stringTable[intConstants[19]]);
        configKeys[stringLengths[intConstants[6]]] = decryptAesTruncated(stringTable[intConstants[9]], stringTable[intConstants[20]]);
        configKeys[stringLengths[intConstants[7]]] = decryptAes(stringTable[intConstants[21]], stringTable[intConstants[22]]);
        // xorDecrypt can return null mid-run through its constant check, leaving this slot null.
        configKeys[stringLengths[intConstants[8]]] = xorDecrypt(stringTable[intConstants[23]], stringTable[intConstants[24]]);
        configKeys[stringLengths[intConstants[2]]] = xorDecrypt(stringTable[intConstants[25]], stringTable[intConstants[26]]);
        configKeys[stringLengths[intConstants[10]]] = decryptAesTruncated(stringTable[intConstants[27]], stringTable[intConstants[28]]);
        configKeys[stringLengths[intConstants[11]]] = decryptAes(stringTable[intConstants[29]], stringTable[intConstants[30]]);
        configKeys[stringLengths[intConstants[12]]] = decryptAes(stringTable[intConstants[31]], stringTable[intConstants[32]]);
        configKeys[stringLengths[intConstants[13]]] = decryptAesTruncated(stringTable[intConstants[33]], stringTable[intConstants[34]]);
        configKeys[stringLengths[intConstants[14]]] = xorDecrypt(stringTable[intConstants[35]], stringTable[intConstants[36]]);
        configKeys[stringLengths[intConstants[15]]] = decryptAesTruncated(stringTable[intConstants[37]], stringTable[intConstants[38]]);
        configKeys[stringLengths[intConstants[16]]] = decryptAes(stringTable[intConstants[39]], stringTable[intConstants[40]]);
        configKeys[stringLengths[intConstants[17]]] = decryptAesTruncated(stringTable[intConstants[41]], stringTable[intConstants[42]]);
        configKeys[stringLengths[intConstants[18]]] = xorDecrypt(stringTable[intConstants[43]], stringTable[intConstants[44]]);
        configKeys[stringLengths[intConstants[19]]] = decryptAes(stringTable[intConstants[45]], stringTable[intConstants[46]]);
    }

    private static boolean compareLess(int a, int b) {
        // Plain strict less-than; the XOR loops use it as their bound so the index never reaches
        // the array length.
        return a < b;
    }
}
