/*
 * Picks and holds the economy backend the plugin uses, chosen once in the constructor by matching
 * a settings value against names kept in static tables. A static initializer fills four tables in
 * a fixed order: integer constants, then a string table built by Base64, XOR and cipher helpers,
 * then lengths read partly from that string table, then names decrypted using entries of both.
 * Each later step reads arrays the earlier steps filled, so reordering them would index null
 * arrays. The chosen backend can later be replaced through the setter.
 */
package com.privinex.hbedwars.database.economy;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.database.economy.types.EconomyPlayerPoints;
import com.privinex.hbedwars.database.economy.types.EconomyVault;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EconomyManager {

    /**
     * Stays null when the configured value matches neither name, so callers of getEconomy must
     * handle a null backend until setEconomy is called.
     */
    private Economy economy = null;

    /**
     * Lookup tables shared by every instance; all index arithmetic in this class goes through
     * constants, and names is indexed through lengths.
     */
    private static int[] lengths;
    private static String[] names;
    private static String[] stringTable;
    private static int[] constants;

    static {
        // Runs once when the class is loaded; an exception thrown here fails class initialization,
        // after which no EconomyManager can be built.
        initConstants();
        initStringTable();
        initLengths();
        initNames();
    }

    public Economy getEconomy() {
        return this.economy;
    }

    private static void initNames() {
        // The array size comes from the lengths table, so initLengths must have run first.
        names = new String[lengths[constants[9]]];

        // The first name is the settings key the constructor reads; the other two are the values
        // it compares against.
        names[lengths[constants[1]]] = decryptAes(
                stringTable[constants[9]],
                stringTable[constants[10]]
        );

        // decryptAesTruncated reads stringTable and lengths entries for its digest, key algorithm
        // and cipher names, so both tables must be complete before this call.
        names[lengths[constants[7]]] = decryptAesTruncated(
                stringTable[constants[0]],
                stringTable[constants[13]]
        );

        names[lengths[constants[8]]] = decryptAesTruncated(
                stringTable[constants[14]],
                stringTable[constants[15]]
        );
    }

    /**
     * Reads the backend type from the plugin settings and builds the matching implementation; both
     * comparisons ignore letter case.
     */
    public EconomyManager(BedWars bedWars) {
        String economyType = bedWars.getSettings()
                .getString(names[lengths[constants[1]]]);

        if (isNonZero(
                intToBoolean(
                        economyType.equalsIgnoreCase(names[lengths[constants[7]]])
                                ? 1
                                : 0) ? 1 : 0)) {
            this.economy = new EconomyVault(bedWars);
            stringTable[constants[16]].length();
            if (isNotNull(null)) {
                throw null;
            }
        } else if (isNonZero(
                intToBoolean(
                        economyType.equalsIgnoreCase(names[lengths[constants[8]]])
                                ? 1
                                : 0) ? 1 : 0)) {
            // If this test also fails, no backend is created and economy keeps its null value.
            this.economy = new EconomyPlayerPoints(bedWars);
        }

    }

    /**
     * Hashes the key, uses the whole digest as the secret key, and runs the cipher over the
     * Base64-decoded input; any exception prints its stack trace and makes the method return null.
     */
    private static String decryptAesHashed(String str,
                                           String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("")
                            .digest(key.getBytes(StandardCharsets.UTF_8)),
                    ""
            );
            Cipher cipher = Cipher.getInstance("");
            // The first argument to Cipher.init is the operation mode, taken here from the
            // constants table.
            cipher.init(constants[8], secretKey);
            String decryptedString = new String(
                    cipher.doFinal(
                            Base64.getDecoder()
                                    .decode(str.getBytes(StandardCharsets.UTF_8))
                    ),
                    StandardCharsets.UTF_8
            );
            return decryptedString;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Same pipeline as decryptAesHashed, except the algorithm names come from the string table and
     * the digest is cut to a length taken from the lengths table.
     */
    private static String decryptAesTruncated(String str,
                                              String key) {
        try {
            Base64.Decoder decoder = Base64.getDecoder();
            byte[] messageDigest = MessageDigest.getInstance(
                    stringTable[constants[19]]
            )
                    .digest(key.getBytes(StandardCharsets.UTF_8));
            // Arrays.copyOf drops digest bytes beyond the requested length and pads with zero
            // bytes if the digest is shorter.
            SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(messageDigest, lengths[constants[10]]),
                    stringTable[constants[20]]
            );
            Cipher cipher = Cipher.getInstance(
                    stringTable[constants[21]]
            );
            // The opmode is read from lengths rather than constants, a different table entry from
            // the one decryptAesHashed uses.
            cipher.init(lengths[constants[8]], secretKey);
            String decryptedString = new String(
                    cipher.doFinal(
                            decoder.decode(str.getBytes(StandardCharsets.UTF_8))
                    ),
                    StandardCharsets.UTF_8
            );
            return decryptedString;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(int n,
                                      int n2) {
        return n < n2;
    }

    /**
     * Fills the integer table every other method indexes; each entry is a fixed expression
     * evaluated once at load time, and the array size bounds every constants index used in the
     * class.
     */
    private static void initConstants() {
        constants = new int[23];
        constants[0] = (0x44 ^ 0x41);
        constants[1] = (0x67 ^ 0x1c ^ (0x1d ^ 0x57)) & (0x57 ^ 0xe ^ (0xf0 ^ 0x98) ^ -" ".length());
        constants[2] = (0x16 ^ 0x6a ^ (0x7a ^ 0x3e));
        constants[3] = (49 + 150 - 56 + 40 ^ 138 + 82 - 41 + 8);
        constants[4] = (3 ^ 0x4c);
        constants[5] = (0xe7 ^ 0x9c);
        constants[6] = -" ".length();
        constants[7] = "  ".length() >> " ".length();
        constants[8] = " ".length() << " ".length();
        constants[9] = "   ".length();
        constants[10] = (0x74 ^ 0x70);
        constants[11] = (0x3b ^ 0x1a ^ (0x78 ^ 0x42));
        constants[12] = (0x15 ^ 6);
        constants[13] = (0x69 ^ 0x6f);
        constants[14] = (25 + 21 - -22 + 102 ^ 31 + 130 - 71 + 83);
        constants[15] = (96 + 107 - 80 + 28 ^ 56 + 144 - 171 + 130);
        constants[16] = (7 ^ 0x64 ^ (0 ^ 0x6a));
        constants[17] = (0xad ^ 0x8f ^ (0x58 ^ 0x70));
        constants[18] = (0xa5 ^ 0xae);
        constants[19] = ("   ".length() ^ (0xc8 ^ 0xc6));
        constants[20] = (0x71 ^ 0x7f);
        constants[21] = (72 + 141 - 125 + 65 ^ 72 + 119 - 155 + 114);
        constants[22] = (131 + 70 - 62 + 2 ^ 33 + 114 - 61 + 71);

    }

    // Base64-decodes the input, then XORs it with the repeating key.
    private static String decodeXor(String str, String key) {
        // The decoded bytes are read back as UTF-8 text, so the XOR below works on chars rather
        // than raw bytes.
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // n and i start at the same entry and are incremented together, so the key position always
        // equals the character position.
        int n = constants[1];
        final char[] charArray = str.toCharArray();
        int length = charArray.length;
        int i = constants[1];
        while (isLessThan(i, length)) {
            final char c = charArray[i];
            // The key repeats: with a three-char key, the char at position 4 is XORed with key
            // char 1, since 4 % 3 is 1.
            builder.append((char) (c ^ keyChars[n % keyChars.length]));
            ++n;
            ++i;
        }
        return String.valueOf(builder);
    }

    /**
     * A nonzero n yields whether constants[7] is nonzero; zero yields whether a masked
     * constants[1] is nonzero, so the result depends on those table values.
     */
    private static boolean intToBoolean(int n) {
        return (isNonZero(n) ? constants[7] : constants[1] & (0x45 ^ 0xf) & ~(0x73 ^ 0x77)) != 0;
    }

    /**
     * Each entry comes from one of the three decoding helpers; a helper that fails leaves null in
     * its slot, and the later length and lookup calls on that slot would then throw
     * NullPointerException.
     */
    private static void initStringTable() {
        stringTable = new String[constants[22]];
        stringTable[constants[1]] = decodeXor("", "");
        stringTable[constants[7]] = decodeXor("", "");
        stringTable[constants[8]] = decryptDes("", "");
        stringTable[constants[9]] = decryptDes("", "");
        stringTable[constants[10]] = decryptAesHashed("", "");
        stringTable[constants[0]] = decodeXor("", "");
        stringTable[constants[13]] = decodeXor("", "");
        stringTable[constants[14]] = decryptAesHashed("", "");
        stringTable[constants[15]] = decodeXor("", "");
        stringTable[constants[16]] = decryptAesHashed("", "");
        stringTable[constants[17]] = decryptDes("", "");
        stringTable[constants[18]] = decryptDes("", "");
        stringTable[constants[3]] = decryptAesHashed("", "");
        stringTable[constants[19]] = decryptAesHashed("", "");
        stringTable[constants[20]] = decryptAesHashed("", "");
        stringTable[constants[21]] = decryptDes("", "");

    }

    /**
     * Three entries are lengths of string-table entries, so a null there throws during class
     * loading; the other two are XOR expressions over constants.
     */
    private static void initLengths() {
        lengths = new int[constants[0]];
        lengths[constants[1]] = (constants[2] ^ constants[3]) & (constants[4] ^ constants[5] ^ constants[6]);
        lengths[constants[7]] = stringTable[constants[1]].length();
        lengths[constants[8]] = stringTable[constants[7]].length();
        lengths[constants[9]] = stringTable[constants[8]].length();
        lengths[constants[10]] = (constants[11] ^ constants[12]);

    }

    /**
     * Replaces whichever backend the constructor chose, including a null one.
     */
    public void setEconomy(Economy economy) {
        this.economy = economy;
    }

    /**
     * DES variant: the key's digest is truncated with Arrays.copyOf to a length from the constants
     * table to form the DES key; failures print the stack trace and return null.
     */
    private static String decryptDes(String str,
                                     String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("")
                                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                            constants[15]
                    ),
                    "DES"
            );
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[8], secretKey);
            String decryptedString = new String(
                    cipher.doFinal(
                            Base64.getDecoder()
                                    .decode(str.getBytes(StandardCharsets.UTF_8))
                    ),
                    StandardCharsets.UTF_8
            );
            return decryptedString;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Full-digest variant like decryptAesHashed, but its digest, key and cipher algorithm names
     * all come from the string table, so initStringTable must have completed.
     */
    private static String decryptAes(String str,
                                     String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance(stringTable[constants[17]])
                            .digest(key.getBytes(StandardCharsets.UTF_8)),
                    stringTable[constants[18]]
            );
            Cipher cipher = Cipher.getInstance(
                    stringTable[constants[3]]
            );
            // The opmode comes from lengths, so initLengths must also have run; initNames is the
            // only caller and runs last in the static initializer.
            cipher.init(lengths[constants[8]], secretKey);
            String decryptedString = new String(
                    cipher.doFinal(
                            Base64.getDecoder()
                                    .decode(str.getBytes(StandardCharsets.UTF_8))
                    ),
                    StandardCharsets.UTF_8
            );
            return decryptedString;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
