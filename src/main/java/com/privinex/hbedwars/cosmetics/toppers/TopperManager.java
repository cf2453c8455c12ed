/*
 * Loads cosmetic toppers from the plugin's toppers configuration into a map keyed by each topper's
 * id, and answers lookups by id and per-player ownership queries. Every configuration path it
 * reads is assembled from strings in static tables that the static initializer builds in a fixed
 * order: the number table, then the encrypted table decoded through cipher and XOR helpers, then
 * constants derived from both, then the configuration keys decoded from pairs of encrypted
 * entries. The constructor calls reload, which clears the map and refills it. getTopper and
 * getPurchased only scan whatever the last reload left.
 */
package com.privinex.hbedwars.cosmetics.toppers;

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

public class TopperManager {

    /**
     * Strings decoded in initEncrypted. Entries serve as ciphertexts, keys and algorithm names,
     * and through their lengths as numeric inputs to constants. Indexes never assigned there stay
     * null.
     */
    private static String[] encrypted;
    /**
     * Integers built by initConstants, mostly from lengths of encrypted entries. They index
     * configKeys and supply the cipher mode, digest length and getKeys flag used later.
     */
    private static int[] constants;
    /**
     * Integer table filled first, from literal arithmetic alone. Every other table and most
     * helpers index into it, so it must exist before anything else runs.
     */
    private static int[] numbers;
    /**
     * Decoded configuration path pieces. reload joins a prefix entry, the topper id and a suffix
     * entry to form each full path.
     */
    private static String[] configKeys;

    // Builds the number and string tables from which the config keys are decoded.
    static {
        // The order is required: initEncrypted reads numbers, initConstants reads lengths of
        // encrypted entries, and initConfigKeys calls helpers that read both encrypted and
        // constants.
        initNumbers();
        initEncrypted();
        initConstants();
        initConfigKeys();
    }

    private final BedWars plugin;
    /**
     * Keyed by Topper.getId() with its exact case, so a later topper with the same id replaces the
     * earlier one.
     */
    private final HashMap<String, Topper> toppers;

    public TopperManager(BedWars plugin) {
        this.plugin = plugin;
        this.toppers = new HashMap<>();
        // Loading happens during construction, so plugin.getToppers() must already return the
        // configuration when the manager is created.
        this.reload();
    }

    /**
     * Scans the values instead of calling get because ids are compared ignoring case: a request
     * for "Dragon" finds a topper whose id is "dragon". Returns null when nothing matches,
     * including when the map is empty.
     */
    public Topper getTopper(String id) {
        for (Topper topper : this.toppers.values()) {
            if (topper.getId().equalsIgnoreCase(id)) {
                return topper;
            }
            encrypted[numbers[96]].length();
            "".length();
            if (isNotNull(null)) {
                return null;
            }
        }

        return null;
    }

    public void reload() {
        // Clearing first means toppers removed from the configuration disappear. Until the loop
        // ends, lookups see a partly filled map.
        this.toppers.clear();

        HConfiguration config = plugin.getToppers();

        // The whole load runs only when the key at this entry is set; otherwise the map stays
        // empty. The isSet result passes through intToBoolean and isNonZero, which compare numbers
        // entries.
        if (isNonZero(intToBoolean(config.isSet(configKeys[constants[numbers[1]]]) ? 1 : 0) ? 1 : 0)) {
            // Each child key of the section is treated as a topper id. The flag passed to getKeys
            // comes from the constants table rather than a literal.
            for (String id : config.getConfigurationSection(configKeys[constants[numbers[0]]]).getKeys(constants[numbers[1]] != 0)) {
                // An id is skipped only when none of the five prefix, id and suffix paths is set.
                // One set path is enough to try building the topper.
                if (!config.isSet("" + configKeys[constants[numbers[3]]] + id + configKeys[constants[numbers[4]]]) &&
                        !config.isSet("" + configKeys[constants[numbers[5]]] + id + configKeys[constants[numbers[6]]]) &&
                        !config.isSet("" + configKeys[constants[numbers[7]]] + id + configKeys[constants[numbers[8]]]) &&
                        !config.isSet("" + configKeys[constants[numbers[9]]] + id + configKeys[constants[numbers[10]]]) &&
                        !config.isSet("" + configKeys[constants[numbers[11]]] + id + configKeys[constants[numbers[12]]])) {
                    encrypted[numbers[60]].length();
                    "".length();
                    // If taken, this return ends the whole reload rather than just skipping the
                    // id, keeping what was loaded so far.
                    if (isZero(numbers[95] ^ numbers[57])) {
                        return;
                    }
                    continue;
                }

                // The Topper is built from a string, an int and a boolean read at three more
                // assembled paths.
                Topper topper = new Topper(this.plugin, config.getString(configKeys[constants[numbers[13]]] + id + configKeys[constants[numbers[14]]]), config.getInt(configKeys[constants[numbers[15]]] + id + configKeys[constants[numbers[16]]]), config.getBoolean(configKeys[constants[numbers[17]]] + id + configKeys[constants[numbers[18]]]));

                // Toppers whose block list comes back empty are dropped, so every map entry has at
                // least one block. The map key is the topper's own id, not the section key.
                if (!topper.getBlocks().isEmpty()) {
                    this.toppers.put(topper.getId(), topper);
                    encrypted[numbers[104]].length();
                }
                encrypted[numbers[105]].length();
                "".length();
                // Like the return above, leaving here stops processing the remaining ids.
                if (isGreaterOrEqual((numbers[106] ^ numbers[2]) & (numbers[107] ^ numbers[62] ^ numbers[38]), encrypted[numbers[108]].length())) {
                    return;
                }
            }

        }
    }

    /**
     * Collects the toppers a player may use: those whose id is in the player's data list and those
     * marked free. The contains checks stop a free topper that is also listed from appearing
     * twice. Listed ids with no loaded topper are ignored, because only loaded toppers are
     * scanned. Order follows HashMap iteration, and a new list is returned on each call.
     */
    public List<Topper> getPurchased(HData data) {
        List<Topper> purchased = new ArrayList<>();

        for (Topper topper : this.toppers.values()) {
            if (data.getToppers().contains(topper.getId()) && !purchased.contains(topper)) {
                purchased.add(topper);
                encrypted[numbers[102]].length();
            }

            if (topper.isFree() && !purchased.contains(topper)) {
                purchased.add(topper);
                encrypted[numbers[83]].length();
            }
            encrypted[numbers[103]].length();
            "".length();
            if (isNotNull(null)) {
                return null;
            }
        }

        return purchased;
    }

    /**
     * Returns the live map, not a copy. Changes made by callers affect lookups, and the next
     * reload clears it.
     */
    public HashMap<String, Topper> getToppers() {
        return this.toppers;
    }

    /**
     * Must run after initEncrypted, because most entries are lengths of decrypted strings. A null
     * entry read here throws NullPointerException, and class initialization fails.
     */
    private static void initConstants() {
        // The array size comes from the number table, and every index below is itself a numbers
        // entry.
        constants = new int[numbers[19]];

        constants[numbers[1]] = (encrypted[numbers[36]].length() & (encrypted[numbers[37]].length() ^ numbers[38]));
        constants[numbers[0]] = encrypted[numbers[39]].length();
        constants[numbers[3]] = encrypted[numbers[40]].length();
        constants[numbers[4]] = encrypted[numbers[41]].length();
        constants[numbers[5]] = (numbers[35] ^ numbers[40]);
        constants[numbers[6]] = (numbers[42] ^ numbers[43]);
        constants[numbers[7]] = (numbers[44] ^ numbers[45]);
        // These entries XOR two four-term sums of numbers entries. The parentheses complete each
        // sum before the XOR.
        constants[numbers[8]] = ((numbers[46] + numbers[47] - numbers[48] + numbers[49])) ^ ((numbers[50] + numbers[51] - numbers[16] + numbers[52]));
        constants[numbers[9]] = ((numbers[30] + numbers[24] - numbers[34] + numbers[42])) ^ ((numbers[53] + numbers[54] - numbers[55] + numbers[56]));
        constants[numbers[10]] = (numbers[57] ^ numbers[58]);
        constants[numbers[11]] = (numbers[59] ^ numbers[60]);
        constants[numbers[12]] = (numbers[61] ^ numbers[27] ^ (numbers[15] ^ numbers[32]));
        constants[numbers[13]] = (numbers[62] ^ numbers[63] ^ (numbers[64] ^ numbers[65]));
        constants[numbers[14]] = ((numbers[50] + numbers[66] - numbers[64] + numbers[67])) ^ ((numbers[10] + numbers[68] - numbers[64] + numbers[69]));
        constants[numbers[15]] = (numbers[64] ^ numbers[70]);
        constants[numbers[16]] = (numbers[71] ^ numbers[72]);
        constants[numbers[17]] = ((numbers[73] + numbers[74] - numbers[75] + numbers[23])) ^ ((numbers[67] + numbers[76] - numbers[77] + numbers[78]));
        constants[numbers[18]] = ((numbers[79] + numbers[20] - numbers[80] + numbers[81])) ^ ((numbers[82] + numbers[83] - numbers[84] + numbers[13]));
        constants[numbers[2]] = ((numbers[85] + numbers[29] - numbers[85] + numbers[86])) ^ ((numbers[60] + numbers[52] - numbers[60] + numbers[87]));
    }

    /**
     * Runs first and depends on nothing. Each entry is computed from literals and string lengths.
     */
    private static void initNumbers() {
        numbers = new int[112];

        numbers[0] = " ".length();
        // The parentheses group each XOR before the second result is complemented and used as a
        // mask.
        numbers[1] = (0x5e ^ 6) & ~(0x7d ^ 0x25);
        numbers[2] = 0x1e ^ 0xc;
        numbers[3] = "  ".length();
        numbers[4] = "   ".length();
        numbers[5] = 0x62 ^ 0x5c ^ (0x44 ^ 0x7e);
        numbers[6] = 0x28 ^ 0x4a ^ (0x3f ^ 0x58);
        numbers[7] = 0x71 ^ 0x77;
        numbers[8] = 0x37 ^ 0x3a ^ (0x89 ^ 0x83);
        numbers[9] = 0x91 ^ 0x99;
        numbers[10] = 0x4c ^ 0x15 ^ (0x1e ^ 0x4e);
        // Java binds + and - tighter than ^, so this is the XOR of two whole sums, not a sum
        // containing an XOR. The same holds for the other unparenthesized mixes below.
        numbers[11] = 10 + 83 - 33 + 115 ^ 79 + 122 - 72 + 36;
        numbers[12] = 0x36 ^ 0x3d;
        numbers[13] = 102 + 121 - 195 + 147 ^ 120 + 14 - 38 + 67;
        numbers[14] = 0xad ^ 0xa0;
        numbers[15] = 0x22 ^ 0x2c;
        numbers[16] = 0x2b ^ 0x1a ^ (0x70 ^ 0x4e);
        numbers[17] = 131 + 23 - 45 + 27 ^ 112 + 55 - 22 + 7;
        numbers[18] = 0x3a ^ 0x2b;
        numbers[19] = 0x95 ^ 0x86;
        numbers[20] = 0x3a ^ 0x60 ^ (0x75 ^ 0x3b);
        numbers[21] = 0x40 ^ 0x14 ^ (0x29 ^ 0x68);
        numbers[22] = 0xf4 ^ 0xc6 ^ (0x17 ^ 0x33);
        numbers[23] = 0x29 ^ 0x3e;
        numbers[24] = 110 + 21 - 38 + 50 ^ 89 + 10 - 28 + 80;
        numbers[25] = 131 + 57 - 24 + 11 ^ 123 + 83 - 157 + 133;
        numbers[26] = 0x49 ^ 0x53;
        numbers[27] = 97 + 35 - -9 + 47 ^ 10 + 121 - 120 + 156;
        numbers[28] = 0x78 ^ 0x64;
        numbers[29] = 0xc2 ^ 0x91 ^ (0x63 ^ 0x2d);
        numbers[30] = 0xc2 ^ 0x8a ^ (0x1f ^ 0x49);
        numbers[31] = 0x47 ^ 0x36 ^ (0xd0 ^ 0xbe);
        numbers[32] = 0x75 ^ 0xc ^ (0x63 ^ 0x3a);
        numbers[33] = 0x9e ^ 0xbf;
        numbers[34] = 0xe1 ^ 0xc3;
        numbers[35] = 0xfe ^ 0xc1 ^ (0x64 ^ 0x78);
        numbers[36] = 0x3c ^ 0x18;
        numbers[37] = 0x7e ^ 0x5b;
        // The negated length makes this entry negative. It is used only as an operand in table
        // arithmetic, never as an index into encrypted.
        numbers[38] = -" ".length();
        numbers[39] = 0x99 ^ 0x9e ^ (0x70 ^ 0x51);
        numbers[40] = 0x44 ^ 0x63;
        numbers[41] = 0x30 ^ 0x18;
        numbers[42] = 36 + 27 - 19 + 107;
        numbers[43] = (0x31 ^ 0x6c) + (0xb5 ^ 0xaf) - (0xc7 ^ 0x82) + (0xd0 ^ 0xb0);
        numbers[44] = 0x21 ^ 0x24 ^ (0xef ^ 0xa5);
        numbers[45] = 0xf1 ^ 0xb8;
        numbers[46] = 108 + 122 - 130 + 49;
        numbers[47] = 143 + 156 - 189 + 58;
        numbers[48] = 160 + 237 - 278 + 129;
        numbers[49] = 0xc ^ 0x77;
        numbers[50] = 0x1e ^ 0x34 ^ (0x6d ^ 3);
        numbers[51] = 0x59 ^ 0x19;
        numbers[52] = 168 + 176 - 312 + 175 ^ 50 + 31 - 27 + 103;
        numbers[53] = 48 + 51 - -17 + 37;
        numbers[54] = 0x70 ^ 0x6b ^ (0xe8 ^ 0xb4);
        numbers[55] = 87 + 91 - 112 + 71;
        numbers[56] = 0xcf ^ 0x83;
        numbers[57] = 60 + 44 - 8 + 84 + (0 ^ 0x46) - (37 + 2 - -110 + 29) + (0x3c ^ 0x52);
        numbers[58] = 98 + 151 - 148 + 77 + (165 + 45 - 149 + 120) - (79 + 190 - 258 + 184) + (0x6a ^ 0x71);
        numbers[59] = 0xbc ^ 0x85;
        numbers[60] = 107 + 12 - 22 + 30 ^ (0x44 ^ 8);
        numbers[61] = 0x63 ^ 0x16 ^ (0xf ^ 0x44);
        numbers[62] = (0xcc ^ 0x85) + (0x1d ^ 6) - (0x8f ^ 0xb5) + (0xf ^ 0x57);
        numbers[63] = "   ".length() + (41 + 133 - 81 + 48) - (0x34 ^ 0x7a) + (0x44 ^ 0x20);
        numbers[64] = 5 ^ 0x54;
        // & binds tighter than ^, so the mask is applied first and the result is then XORed with
        // the last pair.
        numbers[65] = (0x72 ^ 0x45) & ~(0x6a ^ 0x5d) ^ (0xc3 ^ 0xba);
        numbers[66] = 5 ^ 0x6b;
        numbers[67] = 0x19 ^ 0x41;
        numbers[68] = (8 ^ 0x28) + (0x5e ^ 0x7d) - (0x69 ^ 0x65) + (0x5e ^ 7);
        numbers[69] = 0xfc ^ 0x90;
        numbers[70] = 0xc8 ^ 0xa4 ^ (0x33 ^ 0);
        // Subtracting a negated value adds it.
        numbers[71] = (0xe4 ^ 0xc3) + (0x61 ^ 0x66) - -(0x7d ^ 0x77) + (0x1f ^ 0x49);
        numbers[72] = (0x9a ^ 0xb3) + (5 ^ 0x37) - -(0x67 ^ 0x71) + (0x6a ^ 0x7a);
        numbers[73] = 0x3a ^ 7 ^ (0xc5 ^ 0xa5);
        numbers[74] = 0xf1 ^ 0xa7;
        numbers[75] = 0xe ^ 0x44;
        numbers[76] = 0x14 ^ 0x7c;
        numbers[77] = 123 + 100 - 195 + 137;
        numbers[78] = 0x30 ^ 0x45;
        numbers[79] = 70 + 110 - 165 + 113;
        numbers[80] = 0x2d ^ 0x65;
        numbers[81] = 89 + 244 - 257 + 172 ^ 49 + 13 - 39 + 116;
        numbers[82] = 0x75 ^ 0x37;
        numbers[83] = 0xb2 ^ 0x83;
        numbers[84] = -(0xae ^ 0x81);
        numbers[85] = 0x5f ^ 4 ^ (0x33 ^ 0x53);
        numbers[86] = (0x27 ^ 0x65) + (0xd6 ^ 0x8f) - (0xef ^ 0xc3) + (7 ^ 0x34);
        numbers[87] = 0xc9 ^ 0x92;
        numbers[88] = 125 + 16 - 107 + 139 ^ 115 + 113 - 213 + 117;
        numbers[89] = 0x1b ^ 0x31;
        numbers[90] = 0x94 ^ 0xc7;
        numbers[91] = (0x65 ^ 0x7c) + (0xfb ^ 0xc7) - (0x8b ^ 0xad) + (0x2c ^ 0x47);
        numbers[92] = 103 + 33 - 90 + 97 + (0xe8 ^ 0xb6) - (0xc4 ^ 0x80) + " ".length();
        numbers[93] = 0x40 ^ 0x32;
        numbers[94] = 80 + 139 - 107 + 33;
        numbers[95] = (0x10 ^ 0x73) + (0x30 ^ 0x7a) - (62 + 3 - 6 + 71) + (72 + 6 - -43 + 15);
        numbers[96] = 103 + 93 - 142 + 184 ^ 32 + 125 - 54 + 91;
        numbers[97] = 0x12 ^ 0x57;
        numbers[98] = 0x6c ^ 0x47;
        numbers[99] = 0xbf ^ 0x92;
        numbers[100] = 0x1c ^ 0x32;
        numbers[101] = 0x85 ^ 0xa9 ^ "   ".length();
        numbers[102] = 0x2e ^ 0x5d ^ (0xe7 ^ 0xa4);
        numbers[103] = 0xd5 ^ 0xc2 ^ (0x3c ^ 0x19);
        numbers[104] = 0x98 ^ 0xac;
        numbers[105] = 83 + 114 - 35 + 0 ^ 11 + 57 - 47 + 130;
        numbers[106] = 156 + 183 - 172 + 32 ^ 8 + 57 - -30 + 45;
        numbers[107] = 154 + 212 - 314 + 167;
        numbers[108] = 0x3c ^ 0x13 ^ (0x52 ^ 0x4b);
        numbers[109] = 0x97 ^ 0x84 ^ (0x79 ^ 0x5d);
        numbers[110] = 0xbd ^ 0xa9 ^ (0x33 ^ 0x1f);
        numbers[111] = 0x54 ^ 0x6e;
    }

    /**
     * Runs last because xorDecode reads constants and encrypted, and the two digest helpers read
     * algorithm names from encrypted and mode and length values from constants. Each key is
     * decoded from a pair of encrypted entries, the first used as data and the second as key or
     * password.
     */
    private static void initConfigKeys() {
        // A helper that fails leaves a null key here, and reload's string concatenation would then
        // insert the text null into the path.
        configKeys = new String[constants[numbers[2]]];

        configKeys[constants[numbers[1]]] = xorDecode(encrypted[numbers[1]], encrypted[numbers[0]]);
        configKeys[constants[numbers[0]]] = decryptWithTruncatedDigest(encrypted[numbers[3]], encrypted[numbers[4]]);
        configKeys[constants[numbers[3]]] = xorDecode(encrypted[numbers[5]], encrypted[numbers[6]]);
        configKeys[constants[numbers[4]]] = decryptWithTruncatedDigest(encrypted[numbers[7]], encrypted[numbers[8]]);
        configKeys[constants[numbers[5]]] = xorDecode(encrypted[numbers[9]], encrypted[numbers[10]]);
        configKeys[constants[numbers[6]]] = decryptWithDigest(encrypted[numbers[11]], encrypted[numbers[12]]);
        configKeys[constants[numbers[7]]] = xorDecode(encrypted[numbers[13]], encrypted[numbers[14]]);
        configKeys[constants[numbers[8]]] = xorDecode(encrypted[numbers[15]], encrypted[numbers[16]]);
        configKeys[constants[numbers[9]]] = xorDecode(encrypted[numbers[17]], encrypted[numbers[18]]);
        configKeys[constants[numbers[10]]] = decryptWithDigest(encrypted[numbers[2]], encrypted[numbers[19]]);
        configKeys[constants[numbers[11]]] = xorDecode(encrypted[numbers[20]], encrypted[numbers[21]]);
        configKeys[constants[numbers[12]]] = decryptWithDigest(encrypted[numbers[22]], encrypted[numbers[23]]);
        configKeys[constants[numbers[13]]] = decryptWithTruncatedDigest(encrypted[numbers[24]], encrypted[numbers[25]]);
        configKeys[constants[numbers[14]]] = decryptWithDigest(encrypted[numbers[26]], encrypted[numbers[27]]);
        configKeys[constants[numbers[15]]] = xorDecode(encrypted[numbers[28]], encrypted[numbers[29]]);
        configKeys[constants[numbers[16]]] = xorDecode(encrypted[numbers[30]], encrypted[numbers[31]]);
        configKeys[constants[numbers[17]]] = decryptWithTruncatedDigest(encrypted[numbers[32]], encrypted[numbers[33]]);
        configKeys[constants[numbers[18]]] = xorDecode(encrypted[numbers[34]], encrypted[numbers[35]]);
    }

    /**
     * Uses only helpers that read nothing but numbers, since constants does not exist yet. Indexes
     * not assigned remain null.
     */
    private static void initEncrypted() {
        encrypted = new String[numbers[111]];

        encrypted[numbers[1]] = decryptBlank("", "");
        encrypted[numbers[0]] = decryptBlank("", "");
        encrypted[numbers[3]] = decryptDes("", "");
        encrypted[numbers[4]] = decryptDes("", "");
        encrypted[numbers[5]] = decryptBlank("", "");
        encrypted[numbers[6]] = decryptBlank("", "");
        encrypted[numbers[7]] = xorDecodeWithKey("", "");
        encrypted[numbers[8]] = decryptDes("", "");
        encrypted[numbers[9]] = decryptBlank("", "");
        encrypted[numbers[10]] = xorDecodeWithKey("", "");
        encrypted[numbers[11]] = decryptBlank("", "");
        encrypted[numbers[12]] = decryptDes("", "");
        encrypted[numbers[13]] = decryptDes("", "");
        encrypted[numbers[14]] = decryptBlank("", "");
        encrypted[numbers[15]] = decryptDes("", "");
        encrypted[numbers[16]] = xorDecodeWithKey("", "");
        encrypted[numbers[17]] = decryptBlank("", "");
        encrypted[numbers[18]] = decryptBlank("", "");
        encrypted[numbers[2]] = decryptDes("", "");
        encrypted[numbers[19]] = decryptBlank("", "");
        encrypted[numbers[20]] = decryptBlank("", "");
        encrypted[numbers[21]] = xorDecodeWithKey("", "");
        encrypted[numbers[22]] = xorDecodeWithKey("", "");
        encrypted[numbers[23]] = xorDecodeWithKey("", "");
        encrypted[numbers[24]] = decryptBlank("", "");
        encrypted[numbers[25]] = xorDecodeWithKey("", "");
        encrypted[numbers[26]] = xorDecodeWithKey("", "");
        encrypted[numbers[27]] = decryptDes("", "");
        encrypted[numbers[28]] = decryptDes("", "");
        encrypted[numbers[29]] = decryptBlank("", "");
        encrypted[numbers[30]] = decryptDes("", "");
        encrypted[numbers[31]] = decryptBlank("", "");
        encrypted[numbers[32]] = decryptDes("", "");
        encrypted[numbers[33]] = decryptBlank("", "");
        encrypted[numbers[34]] = xorDecodeWithKey("", "");
        encrypted[numbers[35]] = xorDecodeWithKey("", "");
        encrypted[numbers[36]] = decryptDes("", "");
        encrypted[numbers[37]] = decryptDes("", "");
        encrypted[numbers[39]] = xorDecodeWithKey("", "");
        encrypted[numbers[40]] = decryptDes("", "");
        encrypted[numbers[41]] = decryptBlank("", "");
        encrypted[numbers[88]] = decryptBlank("", "");
        encrypted[numbers[89]] = decryptDes("", "");
        encrypted[numbers[98]] = decryptBlank("", "");
        encrypted[numbers[96]] = decryptBlank("", "");
        encrypted[numbers[99]] = xorDecodeWithKey("", "");
        encrypted[numbers[100]] = decryptDes("", "");
        encrypted[numbers[101]] = decryptBlank("", "");
        encrypted[numbers[102]] = decryptBlank("", "");
        encrypted[numbers[83]] = decryptDes("", "");
        encrypted[numbers[103]] = xorDecodeWithKey("", "");
        encrypted[numbers[60]] = decryptDes("", "");
        encrypted[numbers[104]] = xorDecodeWithKey("", "");
        encrypted[numbers[105]] = xorDecodeWithKey("", "");
        encrypted[numbers[108]] = decryptDes("", "");
        encrypted[numbers[109]] = decryptBlank("", "");
        encrypted[numbers[110]] = xorDecodeWithKey("", "");
        encrypted[numbers[59]] = decryptDes("", "");
    }

    /**
     * Hashes the password with MessageDigest and uses the whole digest as key bytes. It then
     * Base64-decodes the text, decrypts it and reads the result as UTF-8.
     */
    private static String decryptBlank(String str, String pas) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(pas.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // numbers[3] is the length of a two-space string, 2, which is the value of
            // Cipher.DECRYPT_MODE.
            cipher.init(numbers[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception err) {
            // Any failure, from the digest lookup to bad padding, is printed and null is returned,
            // so callers must expect null.
            err.printStackTrace();
        }

        return null;
    }

    private static String decryptDes(String str, String pas) {
        try {
            // Arrays.copyOf cuts the digest to numbers[9] bytes, or pads it with zeros if the
            // digest is shorter, giving the fixed key length DES needs.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(pas.getBytes(StandardCharsets.UTF_8)), numbers[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception err) {
            err.printStackTrace();
        }

        return null;
    }

    private static String decryptWithDigest(String str, String pas) {
        try {
            // The digest, key algorithm and cipher names all come from encrypted, so this helper
            // works only after initEncrypted. The mode comes from constants.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(encrypted[numbers[109]]).digest(pas.getBytes(StandardCharsets.UTF_8)), encrypted[numbers[110]]);
            Cipher cipher = Cipher.getInstance(encrypted[numbers[59]]);
            cipher.init(constants[numbers[3]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception err) {
            err.printStackTrace();
        }

        return null;
    }

    private static String decryptWithTruncatedDigest(String str, String pas) {
        try {
            // Works like decryptWithDigest, but the digest is cut or zero-padded to
            // constants[numbers[9]] bytes before it is used as the key.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encrypted[numbers[99]]).digest(pas.getBytes(StandardCharsets.UTF_8)), constants[numbers[9]]), encrypted[numbers[100]]);
            Cipher cipher = Cipher.getInstance(encrypted[numbers[101]]);
            cipher.init(constants[numbers[3]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception err) {
            err.printStackTrace();
        }

        return null;
    }

    /**
     * Base64-decodes the text, reads it as UTF-8 and XORs each character with the key character at
     * the same position modulo the key length. With key "ab", characters 0, 1 and 2 are XORed with
     * 'a', 'b' and 'a'.
     */
    private static String xorDecodeWithKey(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder sb = new StringBuilder();
        char[] ch = key.toCharArray();
        // i and j start equal and advance together, so j always equals i. A non-empty text with an
        // empty key throws ArithmeticException from j % 0, which is not caught.
        for (int i = numbers[1], n = str.toCharArray().length, j = numbers[1]; lessThan(i, n); i++, j++) {
            char c = str.toCharArray()[i];
            sb.append((char) (c ^ ch[j % ch.length]));
            "".length();
            "".length();
            if ("   ".length() < -" ".length()) {
                return null;
            }
        }

        return String.valueOf(sb);

    }

    /**
     * Uses the same XOR scheme as xorDecodeWithKey, but its start index comes from constants and
     * its loop reads encrypted entries. It is therefore usable only once both tables are built, as
     * in initConfigKeys.
     */
    private static String xorDecode(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder sb = new StringBuilder();
        char[] ch = key.toCharArray();
        for (int i = constants[numbers[1]], n = str.toCharArray().length, j = constants[numbers[1]]; isNonZero(isBelow(i, n) ? 1 : 0); i++, j++) {
            sb.append((char) (str.toCharArray()[i] ^ ch[j % ch.length]));
            encrypted[numbers[88]].length();
            encrypted[numbers[89]].length();
            "".length();
            if (isNonZero(((numbers[90] ^ numbers[24] ^ (numbers[91] ^ numbers[92]) & (numbers[82] ^ numbers[93] ^ numbers[38])) & (numbers[94] ^ numbers[95] ^ (numbers[96] ^ numbers[97]) ^ -encrypted[numbers[98]].length())))) {
                return null;
            }
        }

        return String.valueOf(sb);

    }

    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Since numbers[0] is 1, this is true whenever a < b. When a >= b it is true only if
     * numbers[1] equals 1.
     */
    private static boolean isBelow(int a, int b) {
        return (lessThan(a, b) ? numbers[0] : numbers[1]) == 1;
    }

    private static boolean zeroToBoolean(int i) {
        return (isZero(i) ? numbers[0] : numbers[1]) == 1;
    }

    /**
     * Follows the same pattern as isBelow: true for any non-zero i, and for zero only if
     * numbers[1] equals 1.
     */
    private static boolean intToBoolean(int i) {
        return (isNonZero(i) ? numbers[0] : numbers[1]) == 1;
    }
}
