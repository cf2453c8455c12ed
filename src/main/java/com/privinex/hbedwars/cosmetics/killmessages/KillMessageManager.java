/*
 * Loads kill-message cosmetics from the plugin's kill-message configuration into a map keyed by
 * id, along with a default message value, and answers lookups and per-player owned lists from that
 * map. A static initializer runs once when the class is initialized and builds four static tables
 * in a fixed order: integers, decoded strings, derived indices, then config key fragments.
 * reload() reads those key fragments to form the configuration paths it queries. The decoding
 * helpers either run Base64 text through a Cipher, keyed by a digest of a second string, or XOR
 * the decoded text against a repeating key. The constructor calls reload() once, so a new manager
 * is filled before any getter runs.
 */
package com.privinex.hbedwars.cosmetics.killmessages;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.database.profile.HData;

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

public class KillMessageManager {

    /**
     * Source of the kill-message configuration that reload() reads each time it runs.
     */
    private final BedWars plugin;
    /**
     * Replaced on every reload() with the string at the first decoded key path.
     */
    private String defaultMessage;
    /**
     * Keyed by each KillMessage's own getId(). reload() only puts entries, so an id already loaded
     * stays until it is overwritten by an entry with the same id.
     */
    private final HashMap<String, KillMessage> killMessages;

    /**
     * Filled by initNumbers(). Every other table is sized and indexed through these values, so it
     * has to exist before anything else is built.
     */
    private static int[] constants;
    /**
     * Decoded strings, sized constants[74]. They supply lengths for indices, ciphertext/key pairs
     * for configKeys, and algorithm names for the cipher helpers.
     */
    private static String[] encryptedStrings;
    /**
     * Sized constants[14]. Values come from arithmetic on constants and from lengths of decoded
     * strings. They are used as slot numbers, a key length and a cipher mode.
     */
    private static int[] indices;
    /**
     * Path fragments that reload() joins around each message id. The array is sized
     * indices[constants[47]].
     */
    private static String[] configKeys;

    // Builds the number tables and decodes the config keys used by reload()
    static {
        // Each step reads the tables built by the steps before it. indices needs encryptedStrings
        // lengths, and configKeys needs both tables, so this call order cannot change.
        initNumbers();
        initEncryptedStrings();
        initIndices();
        initConfigKeys();
    }

    /**
     * Because reload() runs here, plugin.getKillmessages() must already return a loaded
     * configuration when the manager is built.
     */
    public KillMessageManager(BedWars plugin) {
        this.plugin = plugin;
        this.killMessages = new HashMap<>();

        reload();
    }

    public String getDefaultMessage() {
        return defaultMessage;
    }

    /**
     * Scans all values and compares ids ignoring case, so "Hero" finds an entry whose id is
     * "hero". A direct map get would not, because map keys are case-sensitive. The scan is linear
     * in the number of messages, and the method returns null when nothing matches.
     */
    public KillMessage getKillMessage(String id) {
        for (KillMessage killMessage : killMessages.values()) {
            if(killMessage.getId().equalsIgnoreCase(id)) {
                return killMessage;
            }
        }
        return null;
    }

    /**
     * Returns the field itself rather than a copy, so callers that change this map change the
     * manager's state.
     */
    public HashMap<String, KillMessage> getKillMessages() {
        return killMessages;
    }

    /**
     * Builds the union of messages the player owns and messages marked free. Example: data lists
     * id "a" and message "b" is free, so the result is [a, b] in HashMap iteration order, which is
     * unspecified.
     */
    public List<KillMessage> getPurchased(HData data) {
        List<KillMessage> purchased = new ArrayList<>();

        for(KillMessage killMessage : killMessages.values()) {
            // The contains guard on each add stops a message that is both owned and free from
            // appearing twice.
            if(data.getKillMessages().contains(killMessage.getId()) && !purchased.contains(killMessage)) {
                purchased.add(killMessage);
            }
            if(killMessage.isFree() && !purchased.contains(killMessage)) {
                purchased.add(killMessage);
            }
        }
        return purchased;
    }

    /**
     * Reads the default message, then walks every child key of one section. Each child with at
     * least one of three entries set becomes a KillMessage.
     */
    public void reload() {
        HConfiguration configuration = plugin.getKillmessages();
        this.defaultMessage = configuration.getString(configKeys[indices[0]]);
        // The boolean passed to getKeys is true exactly when indices[0] is non-zero. Each returned
        // key is then used as the id placed between a prefix and a suffix fragment.
        for(String id : configuration.getConfigurationSection(configKeys[indices[1]]).getKeys(indices[0] != 0)) {
            // Skipped only when none of the three entries is set
            if(!configuration.isSet(configKeys[indices[2]] + id + configKeys[indices[3]])
                    && !configuration.isSet(configKeys[indices[4]] + id + configKeys[indices[5]])
                    && !configuration.isSet(configKeys[indices[6]] + id + configKeys[indices[7]])) {
                continue;
            }

            // Every path is prefix + id + suffix taken from configKeys. The three values are read
            // as a string, an int and a boolean, in the order the KillMessage constructor takes
            // them. An entry that has only some of the three set is still built, using whatever
            // the configuration returns for the unset ones.
            KillMessage killMessage = new KillMessage(plugin,
                    configuration.getString(configKeys[indices[8]] + id + configKeys[indices[9]]),
                    configuration.getInt(configKeys[indices[10]] + id + configKeys[indices[11]]),
                    configuration.getBoolean(configKeys[indices[12]] + id + configKeys[indices[13]]));
            // Stored under the id the KillMessage reports, which need not equal the section key
            // used above.
            this.killMessages.put(killMessage.getId(), killMessage);
        }
    }

    private static boolean isNonZero(int n) {
        return ((isNonZeroInt(n) ? constants[1] : constants[0]) & 1) != 0;
    }

    private static boolean notEqual(int n, int n2) {
        return n != n2;
    }

    /**
     * Fills slots in an order given by constants, not sequentially, using three decoders. The
     * cipher decoders return null on any exception. initIndices later calls length() on the
     * entries at constants[5], [6] and [7], so those three must decode to non-null strings or
     * class initialization fails.
     */
    private static void initEncryptedStrings() {
        encryptedStrings = new String[constants[74]];
        encryptedStrings[constants[0]] = decryptDefaultCipher("", "");
        encryptedStrings[constants[1]] = decryptDefaultCipher("", "");
        encryptedStrings[constants[2]] = decryptXorBase64("", "");
        encryptedStrings[constants[3]] = decryptDes("", "");
        encryptedStrings[constants[4]] = decryptDefaultCipher("", "");
        encryptedStrings[constants[5]] = decryptDefaultCipher("", "");
        encryptedStrings[constants[6]] = decryptDefaultCipher("", "");
        encryptedStrings[constants[7]] = decryptDes("", "");
        encryptedStrings[constants[8]] = decryptXorBase64("", "");
        encryptedStrings[constants[9]] = decryptXorBase64("", "");
        encryptedStrings[constants[10]] = decryptDefaultCipher("", "");
        encryptedStrings[constants[11]] = decryptDes("", "");
        encryptedStrings[constants[12]] = decryptDefaultCipher("", "");
        encryptedStrings[constants[13]] = decryptDes("", "");
        encryptedStrings[constants[47]] = decryptDefaultCipher("", "");
        encryptedStrings[constants[14]] = decryptDefaultCipher("", "");
        encryptedStrings[constants[51]] = decryptXorBase64("", "");
        encryptedStrings[constants[27]] = decryptDefaultCipher("", "");
        encryptedStrings[constants[52]] = decryptXorBase64("", "");
        encryptedStrings[constants[53]] = decryptXorBase64("", "");
        encryptedStrings[constants[54]] = decryptDes("", "");
        encryptedStrings[constants[55]] = decryptDefaultCipher("", "");
        encryptedStrings[constants[56]] = decryptDes("", "");
        encryptedStrings[constants[57]] = decryptXorBase64("", "");
        encryptedStrings[constants[58]] = decryptDefaultCipher("", "");
        encryptedStrings[constants[59]] = decryptDes("", "");
        encryptedStrings[constants[60]] = decryptDes("", "");
        encryptedStrings[constants[61]] = decryptDefaultCipher("", "");
        encryptedStrings[constants[39]] = decryptDefaultCipher("", "");
        encryptedStrings[constants[62]] = decryptDes("", "");
        encryptedStrings[constants[63]] = decryptDefaultCipher("", "");
        encryptedStrings[constants[34]] = decryptDes("", "");
        encryptedStrings[constants[64]] = decryptDefaultCipher("", "");
        encryptedStrings[constants[65]] = decryptDes("", "");
        encryptedStrings[constants[66]] = decryptDes("", "");
        encryptedStrings[constants[21]] = decryptDefaultCipher("", "");
        encryptedStrings[constants[67]] = decryptDefaultCipher("", "");
        encryptedStrings[constants[26]] = decryptDes("", "");
        encryptedStrings[constants[31]] = decryptDes("", "");
        encryptedStrings[constants[20]] = decryptDes("", "");
        encryptedStrings[constants[46]] = decryptDefaultCipher("", "");
        encryptedStrings[constants[15]] = decryptXorBase64("", "");
        encryptedStrings[constants[30]] = decryptDes("", "");
        encryptedStrings[constants[68]] = decryptDes("", "");
        encryptedStrings[constants[69]] = decryptXorBase64("", "");
        encryptedStrings[constants[50]] = decryptXorBase64("", "");
        encryptedStrings[constants[70]] = decryptDes("", "");
        encryptedStrings[constants[71]] = decryptDefaultCipher("", "");
        encryptedStrings[constants[72]] = decryptXorBase64("", "");
        encryptedStrings[constants[73]] = decryptDes("", "");
    }

    private static boolean isNotZeroOrNegative(int n) {
        return n <= 0;
    }

    /**
     * Turns the comparison into constants[1] or constants[0] and tests bit 0. constants[1] is "
     * ".length(), which is 1, so the true case sets the bit.
     */
    private static boolean lessThanFlag(int n, int n2) {
        return ((lessThan(n, n2) ? constants[1] : constants[0]) & 1) != 0;
    }

    private static boolean isNonZeroInt(int n) {
        return n != 0;
    }

    /**
     * Derives each index from XOR and sum chains over constants, or from decoded string lengths.
     * indices[constants[2]] later serves as the cipher mode, so it depends on the string at
     * encryptedStrings[constants[6]].
     */
    private static void initIndices() {
        indices = new int[constants[14]];
        indices[constants[0]] = (constants[15] ^ constants[16]) & (constants[17] ^ constants[18] ^ constants[19]);
        indices[constants[1]] = encryptedStrings[constants[5]].length();
        indices[constants[2]] = encryptedStrings[constants[6]].length();
        indices[constants[3]] = encryptedStrings[constants[7]].length();
        indices[constants[4]] = constants[20] ^ constants[21];
        indices[constants[5]] = constants[22] ^ constants[23];
        indices[constants[6]] = constants[24] ^ constants[25];
        indices[constants[7]] = constants[26] ^ constants[27] ^ constants[28] ^ constants[29];
        // In Java, + and - bind tighter than ^, so this is (c30 + c31 - c32 + c33) ^ (c34 + c35 -
        // c36 + c37), not a left-to-right evaluation.
        indices[constants[8]] = constants[30] + constants[31] - constants[32] + constants[33] ^ constants[34] + constants[35] - constants[36] + constants[37];
        indices[constants[9]] = constants[38] ^ constants[39] ^ constants[40] ^ constants[41];
        indices[constants[10]] = constants[42] ^ constants[29];
        indices[constants[11]] = constants[43] ^ constants[44] ^ constants[36] ^ constants[45];
        indices[constants[12]] = constants[42] ^ constants[23];
        indices[constants[13]] = constants[26] ^ constants[46];
        indices[constants[47]] = constants[48] ^ constants[49] ^ constants[50] ^ constants[13];
    }

    /**
     * Creates 75 entries from literal arithmetic and string lengths. constants[1] through
     * constants[4] come out as 1 through 4 from the space-string lengths and 4 ^ 0.
     */
    private static void initNumbers() {
        constants = new int[75];
        constants[0] = (0xa5 ^ 0xba) & ~(0x7a ^ 0x65);
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 4 ^ 0;
        // Both additive chains are evaluated before the ^, because ^ has lower precedence. The
        // same applies to every line below written as a sum ^ a sum.
        constants[5] = 89 + 40 - -8 + 38 ^ 17 + 109 - 8 + 52;
        constants[6] = 0x12 ^ 0x21 ^ (0x72 ^ 0x47);
        constants[7] = 0xaf ^ 0xa8;
        constants[8] = 0x86 ^ 0x8e;
        constants[9] = 0x2f ^ 0xf ^ (0xf ^ 0x26);
        constants[10] = 5 ^ 0x46 ^ (0xc8 ^ 0x81);
        constants[11] = 52 + 14 - 0 + 94 ^ 146 + 23 - 27 + 29;
        constants[12] = 60 + 68 - -10 + 37 ^ 162 + 64 - 121 + 58;
        constants[13] = 0xff ^ 0xa7 ^ (0x74 ^ 0x21);
        constants[14] = 45 + 34 - 72 + 153 ^ 60 + 59 - 45 + 101;
        constants[15] = 0x2c ^ 5;
        constants[16] = 0x17 ^ 0x2b;
        constants[17] = 0x2c ^ 0x7f;
        constants[18] = 0xfb ^ 0xbd;
        constants[19] = -" ".length();
        constants[20] = 0x67 ^ 0x40;
        constants[21] = 0xb8 ^ 0x9b;
        constants[22] = 133 + 39 - 145 + 125;
        constants[23] = (0x3f ^ 4) + (0x4a ^ 9) - (0xe9 ^ 0x83) + (31 + 110 - 55 + 51);
        constants[24] = 59 + 47 - 74 + 135 ^ 46 + 39 - 41 + 152;
        constants[25] = 0xdc ^ 0xb9;
        constants[26] = 0x72 ^ 0x57;
        // & binds tighter than ^, so this computes 0x7c ^ 0x6d ^ ((0x19 ^ 5) & ~(0x2f ^ 0x33)).
        constants[27] = 0x7c ^ 0x6d ^ (0x19 ^ 5) & ~(0x2f ^ 0x33);
        constants[28] = 24 + 91 - 82 + 116 + (34 + 109 - 87 + 80) - (~0x1a66 & 0x1b6e) + (47 + 92 - 31 + 39);
        constants[29] = 81 + 63 - 109 + 120;
        constants[30] = 0xd ^ 0x27;
        constants[31] = 0x25 ^ 3;
        constants[32] = -(0x5e ^ 0x4b);
        constants[33] = 125 + 111 - 132 + 66 ^ 60 + 83 - 62 + 66;
        constants[34] = 0x92 ^ 0x8d;
        constants[35] = (0x4c ^ 9) + (0x70 ^ 0x78) - (0x33 ^ 0x1c) + (0xed ^ 0x82);
        constants[36] = 0xcd ^ 0x9c;
        constants[37] = 0x46 ^ 0x7d;
        constants[38] = 29 + 134 - 137 + 219 ^ 63 + 63 - 50 + 78;
        constants[39] = 9 ^ 0x20 ^ (9 ^ 0x3c);
        constants[40] = (0x11 ^ 0x15) + (99 + 110 - 134 + 64) - (93 + 29 - 92 + 104) + (64 + 157 - 42 + 34);
        constants[41] = (0xe1 ^ 0xab) + (2 ^ 0x60) - (85 + 15 - 76 + 143) + (136 + 118 - 95 + 0);
        constants[42] = (6 ^ 0x5f) + (0x4a ^ 0x44) - -(0x41 ^ 0x47) + (0x3e ^ 0x1a);
        constants[43] = 0xf3 ^ 0xb5 ^ (0xab ^ 0x98);
        constants[44] = 0x71 ^ 0xb;
        constants[45] = 0xa4 ^ 0x82 ^ (0xda ^ 0xa9);
        constants[46] = 70 + 108 - 37 + 19 ^ 9 + 74 - -43 + 10;
        constants[47] = 0x9e ^ 0x90;
        constants[48] = 118 + 134 - 208 + 163 ^ 78 + 23 - 6 + 39;
        constants[49] = 0x1e ^ 0x79;
        constants[50] = 0xfa ^ 0x99 ^ (0x68 ^ 0x26);
        constants[51] = 0x60 ^ 0x70;
        constants[52] = 5 ^ 0x17;
        constants[53] = 0x59 ^ 0x4a;
        constants[54] = 0x90 ^ 0x84;
        constants[55] = 0x27 ^ 0x40 ^ (0x46 ^ 0x34);
        constants[56] = 0x45 ^ 0x53;
        constants[57] = 0xb8 ^ 0xaf;
        constants[58] = 92 + 102 - 137 + 86 ^ 117 + 44 - 46 + 36;
        constants[59] = 0x5b ^ 0x31 ^ (0x7d ^ 0xe);
        constants[60] = 0x6d ^ 0x77;
        constants[61] = 0x9e ^ 0xa0 ^ (0xa ^ 0x2f);
        constants[62] = 0x98 ^ 0x85;
        constants[63] = 0x81 ^ 0x96 ^ (0x8f ^ 0x86);
        constants[64] = 57 + 167 - 192 + 140 ^ 17 + 124 - 31 + 30;
        constants[65] = 0x57 ^ 0x76;
        constants[66] = 0xf ^ 0x46 ^ (0xc3 ^ 0xa8);
        constants[67] = 0x5e ^ 0x7a;
        constants[68] = 76 + 59 - 82 + 76 ^ 70 + 160 - 178 + 118;
        // The trailing sum 12 + 32 - -53 + 30 is computed first and then XORed, because + outranks
        // ^.
        constants[69] = 0x68 ^ 0x3b ^ 12 + 32 - -53 + 30;
        constants[70] = 7 ^ 0x29;
        constants[71] = 0x73 ^ 0x14 ^ (0x88 ^ 0xc0);
        constants[72] = 0x12 ^ 0x22;
        constants[73] = 0x51 ^ 0x60;
        constants[74] = 0xa6 ^ 0xbd ^ (0x47 ^ 0x6e);
    }

    /**
     * Decodes each key fragment from a pair of encryptedStrings entries, with the ciphertext first
     * and the key second. One of three decoders is used per slot. The slots
     * indices[constants[0..13]] must be distinct and smaller than the array size, because reload()
     * reads configKeys[indices[0..13]].
     */
    private static void initConfigKeys() {
        configKeys = new String[indices[constants[47]]];
        configKeys[indices[constants[0]]] = decryptAes(encryptedStrings[constants[56]], encryptedStrings[constants[57]]);
        configKeys[indices[constants[1]]] = decryptAesTruncatedKey(encryptedStrings[constants[58]], encryptedStrings[constants[59]]);
        configKeys[indices[constants[2]]] = decryptAesTruncatedKey(encryptedStrings[constants[60]], encryptedStrings[constants[61]]);
        configKeys[indices[constants[3]]] = decryptAes(encryptedStrings[constants[39]], encryptedStrings[constants[62]]);
        configKeys[indices[constants[4]]] = decryptXorBase64Keyed(encryptedStrings[constants[63]], encryptedStrings[constants[34]]);
        configKeys[indices[constants[5]]] = decryptAesTruncatedKey(encryptedStrings[constants[64]], encryptedStrings[constants[65]]);
        configKeys[indices[constants[6]]] = decryptAesTruncatedKey(encryptedStrings[constants[66]], encryptedStrings[constants[21]]);
        configKeys[indices[constants[7]]] = decryptXorBase64Keyed(encryptedStrings[constants[67]], encryptedStrings[constants[26]]);
        configKeys[indices[constants[8]]] = decryptAes(encryptedStrings[constants[31]], encryptedStrings[constants[20]]);
        configKeys[indices[constants[9]]] = decryptXorBase64Keyed(encryptedStrings[constants[46]], encryptedStrings[constants[15]]);
        configKeys[indices[constants[10]]] = decryptXorBase64Keyed(encryptedStrings[constants[30]], encryptedStrings[constants[68]]);
        configKeys[indices[constants[11]]] = decryptAesTruncatedKey(encryptedStrings[constants[69]], encryptedStrings[constants[50]]);
        configKeys[indices[constants[12]]] = decryptXorBase64Keyed(encryptedStrings[constants[70]], encryptedStrings[constants[71]]);
        configKeys[indices[constants[13]]] = decryptAes(encryptedStrings[constants[72]], encryptedStrings[constants[73]]);
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    /**
     * Base64-decodes s as UTF-8 and XORs each character with the key characters of s2 in a
     * repeating cycle. Example: with a three-character key, text position 4 uses key position 4 %
     * 3 = 1.
     */
    private static String decryptXorBase64(String s, String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] charArray = s2.toCharArray();
        int n = constants[0];
        final char[] charArray2;
        final int length = (charArray2 = s.toCharArray()).length;
        for (int i = constants[0]; lessThan(i, length); ++i) {
            final char c = charArray2[i];
            sb.append((char)(c ^ charArray[n++ % charArray.length]));
            "".length();
            "".length();
            if ("   ".length() == " ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isZeroValue(int n) {
        return ((isZero(n) ? constants[1] : constants[0]) & 1) != 0;
    }

    /**
     * Hashes s2 with the digest named at encryptedStrings[constants[53]] and trims or zero-pads
     * the hash to indices[constants[8]] bytes with Arrays.copyOf. It then decrypts Base64 s using
     * the transformation at encryptedStrings[constants[55]]. Any failure is printed, and the
     * method returns null.
     */
    private static String decryptAesTruncatedKey(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encryptedStrings[constants[53]]).digest(s2.getBytes(StandardCharsets.UTF_8)), indices[constants[8]]), encryptedStrings[constants[54]]);
            final Cipher instance = Cipher.getInstance(encryptedStrings[constants[55]]);
            // The mode argument comes from the indices table. Cipher treats 2 as DECRYPT_MODE.
            instance.init(indices[constants[2]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decryptXorBase64. The difference is that both counters start from
     * indices[constants[0]] and the loop test goes through lessThanFlag.
     */
    private static String decryptXorBase64Keyed(String s, String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = indices[constants[0]];
        final char[] charArray2;
        final int length = (charArray2 = s.toCharArray()).length;
        // The loop continues while lessThanFlag reports i < length. The result is converted to 1
        // or 0 and checked for non-zero.
        for (int i = indices[constants[0]]; isNonZeroInt(lessThanFlag(i, length) ? 1 : 0); ++i) {
            final char c = charArray2[i];
            sb.append((char)(c ^ charArray[n++ % charArray.length]));
            encryptedStrings[constants[13]].length();
            encryptedStrings[constants[47]].length();
            "".length();
            if (isNotZeroOrNegative(encryptedStrings[constants[14]].length())) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Uses the full digest of s2 as the key without truncation, so the digest named at
     * encryptedStrings[constants[51]] must give a key length that the chosen cipher accepts.
     * Otherwise the method prints the error and returns null.
     */
    private static String decryptAes(String s, String s2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(encryptedStrings[constants[51]]).digest(s2.getBytes(StandardCharsets.UTF_8)), encryptedStrings[constants[27]]);
            final Cipher instance = Cipher.getInstance(encryptedStrings[constants[52]]);
            instance.init(indices[constants[2]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Keys the cipher with the whole digest of s2. The mode is constants[2], which is "
     * ".length(), that is 2 or Cipher.DECRYPT_MODE. Errors are printed and turned into null.
     */
    private static String decryptDefaultCipher(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(constants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    /**
     * A DES key is 8 bytes, so the digest is cut to constants[8] bytes. If that length does not
     * produce a valid DES key, init throws and the method returns null.
     */
    private static String decryptDes(String s, String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(constants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

}
