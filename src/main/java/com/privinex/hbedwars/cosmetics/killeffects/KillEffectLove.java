package com.privinex.hbedwars.cosmetics.killeffects;

import com.privinex.hbedwars.BedWars;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;

/**
 * Subclass of KillEffect whose execute plays a layered burst of particles at the location of its
 * first Player argument. The particle names are not stored as literals. They are rebuilt once,
 * when the class loads, from static tables that the static block fills in a fixed order.
 */
public class KillEffectLove extends KillEffect {

    /**
     * Kept only so execute can reach the NMS interface that actually spawns the particles.
     */
    private final BedWars plugin;

    /**
     * Name, slot and isMainBuy go to KillEffect unchanged; only the plugin reference is stored
     * here.
     */
    public KillEffectLove(BedWars plugin, String name, int slot, boolean isMainBuy) {
        super(name, slot, isMainBuy);

        this.plugin = plugin;
    }

    @Override
    public void execute(Player player, Player otherPlayer) {
        // Eight displayParticle calls share the same speed (0.01), the same count
        // (intParams[intConstants[1]]) and the same final 16.0. Each uses its own particleNames
        // entry and its own three offsets, so the layers differ in name and spread. Every call
        // reads player.getLocation() afresh, and otherPlayer is never used.
        plugin.getNmsInterface().displayParticle(player.getLocation(), particleNames[intParams[intConstants[0]]], 0f, 0f, 0f, 0.01f, intParams[intConstants[1]], 16.0);
        plugin.getNmsInterface().displayParticle(player.getLocation(), particleNames[intParams[intConstants[2]]], 0f, 0.1f, 0f, 0.01f, intParams[intConstants[1]], 16.0);
        plugin.getNmsInterface().displayParticle(player.getLocation(), particleNames[intParams[intConstants[3]]], 0f, 0.2f, 0f, 0.01f, intParams[intConstants[1]], 16.0);
        plugin.getNmsInterface().displayParticle(player.getLocation(), particleNames[intParams[intConstants[4]]], 0f, 0.3f, 0.1f, 0.01f, intParams[intConstants[1]], 16.0);
        plugin.getNmsInterface().displayParticle(player.getLocation(), particleNames[intParams[intConstants[5]]], 0f, 0.4f, 0.3f, 0.01f, intParams[intConstants[1]], 16.0);
        plugin.getNmsInterface().displayParticle(player.getLocation(), particleNames[intParams[intConstants[6]]], 0.4f, 0.5f, 0f, 0.01f, intParams[intConstants[1]], 16.0);
        plugin.getNmsInterface().displayParticle(player.getLocation(), particleNames[intParams[intConstants[7]]], 0.1f, 0f, 0f, 0.01f, intParams[intConstants[1]], 16.0);
        plugin.getNmsInterface().displayParticle(player.getLocation(), particleNames[intParams[intConstants[8]]], 0.2f, 0.3f, 0f, 0.01f, intParams[intConstants[1]], 16.0);
    }

    /**
     * Filled once by initParticleNames, at slots chosen through intParams, and read only by
     * execute.
     */
    private static String[] particleNames;
    /**
     * Decoded strings with three roles: ciphertext/key pairs that become particleNames, algorithm
     * names for decryptWithTableKey and decryptWithDigestKey, and strings whose lengths feed
     * intParams or are read inside decodeXorChecked.
     */
    private static String[] cryptoParams;
    /**
     * Plain integers that index every other table. They also supply the cipher mode and the table
     * sizes, so they must exist before anything else runs.
     */
    private static int[] intConstants;
    /**
     * Second-level integers, some derived from intConstants by XOR and some from the lengths of
     * cryptoParams strings.
     */
    private static int[] intParams;

    // The tables depend on each other, so they are built in this order
    static {
        // initCryptoParams indexes through intConstants. initIntParams reads lengths of
        // cryptoParams entries. initParticleNames needs all three tables, and decodeXorChecked
        // additionally reads intParams.
        initIntConstants();
        initCryptoParams();
        initIntParams();
        initParticleNames();
    }

    private static void initParticleNames() {
        // The size is intParams[intConstants[9]]. Each of the eight slots written below must fall
        // under it, or the static initializer throws and the class fails to load with
        // ExceptionInInitializerError.
        particleNames = new String[intParams[intConstants[9]]];
        // Each entry takes two consecutive cryptoParams values, ciphertext first and key second,
        // and passes them to one of three decoders. A decoder that returns null leaves null in the
        // slot, and execute then hands that null to displayParticle.
        particleNames[intParams[intConstants[0]]] = decodeXorChecked(cryptoParams[intConstants[3]], cryptoParams[intConstants[4]]);
        particleNames[intParams[intConstants[2]]] = decodeXorChecked(cryptoParams[intConstants[5]], cryptoParams[intConstants[6]]);
        particleNames[intParams[intConstants[3]]] = decryptWithTableKey(cryptoParams[intConstants[7]], cryptoParams[intConstants[8]]);
        particleNames[intParams[intConstants[4]]] = decryptWithTableKey(cryptoParams[intConstants[9]], cryptoParams[intConstants[10]]);
        particleNames[intParams[intConstants[5]]] = decodeXorChecked(cryptoParams[intConstants[11]], cryptoParams[intConstants[12]]);
        particleNames[intParams[intConstants[6]]] = decryptWithTableKey(cryptoParams[intConstants[13]], cryptoParams[intConstants[14]]);
        // The only entry built with decryptWithDigestKey, so it depends on cryptoParams entries 19
        // to 21 rather than 0 to 2.
        particleNames[intParams[intConstants[7]]] = decryptWithDigestKey(cryptoParams[intConstants[15]], cryptoParams[intConstants[16]]);
        particleNames[intParams[intConstants[8]]] = decryptWithTableKey(cryptoParams[intConstants[17]], cryptoParams[intConstants[18]]);
    }

    /**
     * Each value is a constant expression evaluated once. Because later tables use these values as
     * indexes, sizes and modes, changing one shifts every lookup that goes through it.
     */
    private static void initIntConstants() {
        intConstants = new int[45];
        intConstants[0] = (0x86 ^ 0xc7) & ~(0xff ^ 0xbe);
        // The lengths of strings made of spaces give the smallest counts directly: one, two and
        // three.
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x31 ^ 0x35;
        intConstants[5] = 0xc7 ^ 0xa2 ^ (0x6f ^ 0xf);
        intConstants[6] = 66 + 73 - 87 + 109 ^ 119 + 123 - 146 + 71;
        intConstants[7] = 0x64 ^ 0x5d ^ (0x64 ^ 0x5a);
        intConstants[8] = 0xad ^ 0xb7 ^ (0x12 ^ 0);
        intConstants[9] = 3 + 40 - -105 + 16 ^ 21 + 62 - -11 + 79;
        intConstants[10] = 0x6b ^ 0x2e ^ (0xf4 ^ 0xbb);
        intConstants[11] = 0x63 ^ 0x54 ^ (0x83 ^ 0xbf);
        intConstants[12] = 0x5b ^ 0x57;
        intConstants[13] = 88 + 5 - -14 + 35 ^ 23 + 123 - 45 + 30;
        intConstants[14] = 0x18 ^ 0x79 ^ (0x3a ^ 0x55);
        intConstants[15] = 0xeb ^ 0xac ^ (0x7e ^ 0x36);
        intConstants[16] = 0xb6 ^ 0xa6;
        intConstants[17] = 3 ^ 0x54 ^ (0xeb ^ 0xad);
        intConstants[18] = 0xac ^ 0xbe;
        intConstants[19] = 0xa2 ^ 0xb1;
        intConstants[20] = 0xb9 ^ 0xad;
        intConstants[21] = 0x75 ^ 0x57 ^ (0x36 ^ 1);
        intConstants[22] = 0x7f ^ 0x69;
        intConstants[23] = 0x96 ^ 0x81;
        intConstants[24] = 0xd9 ^ 0xc1;
        intConstants[25] = 0x16 ^ 0x2a ^ (0x30 ^ 0x15);
        intConstants[26] = 0x6a ^ 0x77;
        intConstants[27] = 0x6f ^ 0x13 ^ (0x73 ^ 0x43);
        intConstants[28] = 0xb1 ^ 0x84 ^ (0xb2 ^ 0xc0);
        // The negated length of a one-character string, which is -1, all bits set. initIntParams
        // uses it to complement an XOR.
        intConstants[29] = -" ".length();
        intConstants[30] = 0x16 ^ 0x13 ^ (0x2b ^ 0x45);
        intConstants[31] = 0xae ^ 0x99 ^ (0x7a ^ 0x57);
        intConstants[32] = 0x29 ^ 0x32;
        intConstants[33] = 0xa8 ^ 0xb4;
        intConstants[34] = 133 + 116 - 145 + 48 ^ 174 + 42 - 193 + 170;
        intConstants[35] = 0xc7 ^ 0x9b;
        intConstants[36] = 114 + 3 - 23 + 61 ^ 51 + 178 - 182 + 132;
        intConstants[37] = 0xd2 ^ 0x8f;
        intConstants[38] = 37 + 207 - 224 + 194 + (0xea ^ 0xa7) - (217 + 150 - 180 + 44) + (161 + 125 - 136 + 31);
        intConstants[39] = (0xf8 ^ 0x82) + " ".length() - (0x3f ^ 0x5e) + (0xfa ^ 0x92);
        intConstants[40] = 172 + 166 - 207 + 79;
        intConstants[41] = (6 ^ 0x33) + (0x13 ^ 0x20) - (0x86 ^ 0xa3) + (0xd4 ^ 0xb4);
        intConstants[42] = 92 + 82 - -14 + 41 ^ 65 + 110 - 63 + 20;
        intConstants[43] = 73 + 74 - 101 + 172 ^ 173 + 119 - 172 + 54;
        intConstants[44] = 86 + 79 - -30 + 30 ^ 77 + 37 - 42 + 85;
    }

    /**
     * Hashes the key string and uses the raw digest bytes as the secret key. It then
     * Base64-decodes the input, decrypts it and reads the result as UTF-8. Any exception is
     * printed and null is returned, so callers receive null instead of a failure.
     */
    private static String decryptDefault(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            // intConstants[2] is the length of a two-character string, which equals
            // Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input to a UTF-8 string, then XORs each character with the key character
     * at keyIndex modulo the key length. For example, with a three-character key the fourth
     * character uses keyChars[0] again. The operation is its own inverse under the same key. An
     * empty key with a non-empty input divides by zero.
     */
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // keyIndex and i start at the same value and advance together, so they stay equal
        // throughout the loop.
        int keyIndex = intConstants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = intConstants[0];
        while (isLessThan(i, length)) {
            char c = chars[i];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (-" ".length() >= "   ".length()) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    /**
     * Uses the same cycling XOR as decodeXor, but its start index comes from intParams and its
     * loop test goes through isBelow and isNonZero. It can therefore run only after intParams is
     * built. Each pass reads the lengths of cryptoParams entries 22 to 25, so a null in any of
     * them raises NullPointerException.
     */
    private static String decodeXorChecked(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intParams[intConstants[0]];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = intParams[intConstants[0]];
        while (isNonZero(isBelow(i, length) ? 1 : 0)) {
            char c = chars[i];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            cryptoParams[intConstants[22]].length();
            ++keyIndex;
            ++i;
            cryptoParams[intConstants[23]].length();
            "".length();
            if (intsEqual(-cryptoParams[intConstants[24]].length(), cryptoParams[intConstants[25]].length())) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    /**
     * A plain comparison, used directly by decodeXor and indirectly through isBelow.
     */
    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    /**
     * Has the same shape as decryptDefault, but the digest name, key algorithm and transformation
     * come from cryptoParams entries 0 to 2. The mode comes from intParams[intConstants[3]], a
     * string length, so it is only as right as that decoded string.
     */
    private static String decryptWithTableKey(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(cryptoParams[intConstants[0]]).digest(key.getBytes(StandardCharsets.UTF_8)), cryptoParams[intConstants[1]]);
            Cipher cipher = Cipher.getInstance(cryptoParams[intConstants[2]]);
            cipher.init(intParams[intConstants[3]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptWithDigestKey(String encoded, String key) {
        try {
            // Arrays.copyOf cuts the digest, or zero-pads it, to intParams[intConstants[9]] bytes.
            // That is the same value that sizes particleNames.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(cryptoParams[intConstants[19]]).digest(key.getBytes(StandardCharsets.UTF_8)), intParams[intConstants[9]]), cryptoParams[intConstants[20]]);
            Cipher cipher = Cipher.getInstance(cryptoParams[intConstants[21]]);
            cipher.init(intParams[intConstants[3]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Equality helper used only by the per-character check in decodeXorChecked.
     */
    private static boolean intsEqual(int n, int n2) {
        return n == n2;
    }

    /**
     * Turns the 1 or 0 produced from isBelow back into a boolean for the decodeXorChecked loop.
     */
    private static boolean isNonZero(int n) {
        return n != 0;
    }

    /**
     * Cuts or zero-pads the digest to intConstants[8] bytes before using it as a DES key. The bare
     * "DES" transformation falls back to the provider's default mode and padding. Errors are
     * printed and yield null.
     */
    private static String decryptDes(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)),
                            intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the low bit of intConstants[1] when n is less than n2, and the low bit of
     * intConstants[0] otherwise. It therefore matches n < n2 only while those two constants stay
     * odd and even respectively.
     */
    private static boolean isBelow(int n, int n2) {
        int n3;
        if (isLessThan(n, n2)) {
            n3 = intConstants[1];
            "".length();
            if ("   ".length() == 0) {
                return ((0xE9 ^ 0x8B) & ~(0x5F ^ 0x3D) & 1) != 0;
            }
        } else {
            n3 = intConstants[0];
        }
        return (n3 & 1) != 0;
    }

    private static void initCryptoParams() {
        // The size is intConstants[26]. Indexes 0 to 25 and 31 to 33 are written, so all of them
        // must be below that size. A decoder failure leaves null, which later length reads turn
        // into a NullPointerException during class loading.
        cryptoParams = new String[intConstants[26]];
        cryptoParams[intConstants[0]] = decryptDefault("", "");
        cryptoParams[intConstants[1]] = decryptDefault("", "");
        cryptoParams[intConstants[2]] = decryptDes("", "");
        cryptoParams[intConstants[3]] = decryptDefault("", "");
        cryptoParams[intConstants[4]] = decodeXor("", "");
        cryptoParams[intConstants[5]] = decodeXor("", "");
        cryptoParams[intConstants[6]] = decryptDefault("", "");
        cryptoParams[intConstants[7]] = decryptDefault("", "");
        cryptoParams[intConstants[8]] = decodeXor("", "");
        cryptoParams[intConstants[9]] = decryptDefault("", "");
        cryptoParams[intConstants[10]] = decodeXor("", "");
        cryptoParams[intConstants[11]] = decryptDefault("", "");
        cryptoParams[intConstants[12]] = decryptDefault("", "");
        cryptoParams[intConstants[13]] = decryptDes("", "");
        cryptoParams[intConstants[14]] = decryptDefault("", "");
        cryptoParams[intConstants[15]] = decryptDes("", "");
        cryptoParams[intConstants[16]] = decryptDes("", "");
        cryptoParams[intConstants[17]] = decodeXor("", "");
        cryptoParams[intConstants[18]] = decryptDes("", "");
        cryptoParams[intConstants[19]] = decodeXor("", "");
        cryptoParams[intConstants[20]] = decodeXor("", "");
        cryptoParams[intConstants[21]] = decryptDefault("", "");
        cryptoParams[intConstants[22]] = decryptDefault("", "");
        cryptoParams[intConstants[23]] = decodeXor("", "");
        cryptoParams[intConstants[24]] = decryptDefault("", "");
        cryptoParams[intConstants[25]] = decryptDefault("", "");
        // Entries 31 to 33 are read only for their lengths in initIntParams.
        cryptoParams[intConstants[31]] = decryptDefault("", "");
        cryptoParams[intConstants[32]] = decodeXor("", "");
        cryptoParams[intConstants[33]] = decryptDes("", "");
    }

    private static void initIntParams() {
        // The size is intConstants[10]. Entries 2 to 4 are lengths of decoded strings; the rest
        // are XOR combinations of intConstants. Entry 3 serves both as a particle slot and as the
        // cipher mode in the two table-keyed decryptors.
        intParams = new int[intConstants[10]];
        // XOR with intConstants[29], which is -1, flips every bit. For example, 5 ^ -1 is ~5,
        // which is -6.
        intParams[intConstants[0]] = (intConstants[22] ^ intConstants[26]) & (intConstants[27] ^ intConstants[28] ^ intConstants[29]);
        intParams[intConstants[1]] = intConstants[15] ^ intConstants[30];
        intParams[intConstants[2]] = cryptoParams[intConstants[31]].length();
        intParams[intConstants[3]] = cryptoParams[intConstants[32]].length();
        intParams[intConstants[4]] = cryptoParams[intConstants[33]].length();
        intParams[intConstants[5]] = intConstants[25] ^ intConstants[26];
        intParams[intConstants[6]] = intConstants[34] ^ intConstants[35];
        intParams[intConstants[7]] = intConstants[36] ^ intConstants[37] ^ (intConstants[38] ^ intConstants[39]);
        intParams[intConstants[8]] = intConstants[40] ^ intConstants[41] ^ (intConstants[42] ^ intConstants[23]);
        intParams[intConstants[9]] = intConstants[43] ^ intConstants[44];
    }

}
