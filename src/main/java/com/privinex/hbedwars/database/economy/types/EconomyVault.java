/*
 * Adapts the Vault economy service to the plugin's Economy interface, so a player's Vault balance
 * serves as their points. The constructor fetches the registered Vault provider, and every point
 * method forwards to it. A static initializer first builds lookup tables of integers and decoded
 * strings. These tables supply array indexes and the message logged at construction. Each table
 * reads the ones before it, so they must be filled in the order given there.
 */
package com.privinex.hbedwars.database.economy.types;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.database.economy.Economy;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;

public class EconomyVault implements Economy {

    /**
     * Vault provider resolved once at construction; every balance read and write goes through it.
     */
    private final net.milkbowl.vault.economy.Economy economy;

    public EconomyVault(final BedWars plugin) {
        // Takes the provider from Bukkit's services manager, so a Vault economy must already be
        // registered when this object is built.
        this.economy = (net.milkbowl.vault.economy.Economy) plugin.getServer().getServicesManager()
                .getRegistration(net.milkbowl.vault.economy.Economy.class)
                .getProvider();
        // Logs the one slot of logMessages, which the static initializer has already decoded
        // before any instance exists.
        plugin.getLogger().info(logMessages[indexes[constants[1]]]);
    }

    @Override
    public void setPoints(final Player player, final double amount) {
        // Sets an exact balance in two steps. Withdrawing the whole current balance brings it to
        // zero, then the deposit adds amount. With a balance of 40 and amount 25, it goes 40, then
        // 0, then 25.
        this.economy.withdrawPlayer(player, this.economy.getBalance(player));
        encryptedStrings[constants[11]].length();
        this.economy.depositPlayer(player, amount);
        encryptedStrings[constants[12]].length();
    }

    @Override
    public void addPoints(final Player player, final double amount) {
        this.economy.depositPlayer(player, amount);
        encryptedStrings[constants[1]].length();
    }

    @Override
    public void removePoints(final Player player, final double amount) {
        // No bounds check here; amount reaches Vault unchanged.
        this.economy.withdrawPlayer(player, amount);
        encryptedStrings[constants[18]].length();
    }

    @Override
    public double getPoints(final Player player) {
        return this.economy.getBalance(player);
    }


    private static String[] encryptedStrings;
    private static String[] logMessages;
    private static int[] indexes;
    /**
     * Small integers used as array indexes and sizes throughout; entries 0, 2 and 11 are the
     * lengths of one, two and three spaces.
     */
    private static int[] constants;

    static {
        // Order matters: the decoders read constants, initIndexes reads encryptedStrings, and
        // initLogMessages reads indexes.
        initConstants();
        initEncryptedStrings();
        initIndexes();
        initLogMessages();
    }

    private static void initConstants() {
        constants = new int[20];
        constants[0] = " ".length();
        constants[1] = (0xce ^ 0x9d ^ (0x9a ^ 0x8a)) & (32 + 140 - 150 + 228 ^ 5 + 35 - -26 + 119 ^ -constants[0]);
        constants[2] = "  ".length();
        constants[3] = 0x71 ^ 0x79;
        constants[4] = 0x49 ^ 0x5c ^ (0x5d ^ 0x29);
        constants[5] = 94 + 15 - 73 + 144 ^ 152 + 103 - 195 + 126;
        constants[6] = 0xe2 ^ 0x9f ^ (0x4f ^ 0x1f);
        constants[7] = 20 + 217 - 44 + 35 ^ 3 + 144 - -27 + 13;
        constants[8] = 0x38 ^ 0x43 ^ (0x78 ^ 0x34);
        constants[9] = 0x7d ^ 0x1e;
        constants[10] = 38 + 63 - 65 + 185 ^ 50 + 41 - 69 + 134;
        constants[11] = "   ".length();
        constants[12] = 0x46 ^ 0x42;
        constants[13] = 0x6a ^ 0x1b ^ (0x43 ^ 0x37);
        constants[14] = 0xc1 ^ 0x8b ^ (0xcc ^ 0x80);
        constants[15] = 0x95 ^ 0x92;
        constants[16] = 0x73 ^ 0x7a;
        constants[17] = 0x12 ^ 0xd ^ (0x22 ^ 0x37);
        constants[18] = 0x35 ^ 0x3e;
        constants[19] = 0xba ^ 0xa1 ^ (0xd ^ 0x1a);
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    private static boolean isBelow(int a, int b) {
        // Maps the comparison to constants[0] or constants[1] and tests the low bit. Since
        // constants[0] is 1, a true comparison always gives true.
        return ((lessThan(a, b) ? constants[0] : constants[1]) & 1) != 0;
    }

    private static void initIndexes() {
        // Two slots, as constants[2] is two.
        indexes = new int[constants[2]];
        indexes[constants[1]] = (constants[3] ^ constants[4] ^ (constants[5] ^ constants[6])) & (constants[7] ^ constants[8] ^ (constants[9] ^ constants[10]) ^ -encryptedStrings[constants[0]].length());
        // Slot 1 holds the length of the decoded string at index 2, which then sizes logMessages.
        indexes[constants[0]] = encryptedStrings[constants[2]].length();
    }

    private static void initLogMessages() {
        logMessages = new String[indexes[constants[0]]];
        logMessages[indexes[constants[1]]] = decodeStringCipher(encryptedStrings[constants[16]], encryptedStrings[constants[17]]);
    }

    private static void initEncryptedStrings() {
        // Each slot is filled by one of three decoders. A cipher decoder that fails leaves null in
        // its slot.
        encryptedStrings = new String[constants[19]];
        encryptedStrings[constants[1]] = decodeXorString("", "");
        encryptedStrings[constants[0]] = decryptWithHashedKey("", "");
        encryptedStrings[constants[2]] = decryptDes("", "");
        encryptedStrings[constants[11]] = decryptDes("", "");
        encryptedStrings[constants[12]] = decryptWithHashedKey("", "");
        encryptedStrings[constants[13]] = decryptWithHashedKey("", "");
        encryptedStrings[constants[14]] = decryptWithHashedKey("", "");
        encryptedStrings[constants[15]] = decryptDes("", "");
        encryptedStrings[constants[3]] = decodeXorString("", "");
        encryptedStrings[constants[16]] = decodeXorString("", "");
        encryptedStrings[constants[17]] = decryptDes("", "");
        encryptedStrings[constants[18]] = decryptDes("", "");
    }

    private static String decodeXorString(String encoded, String key) {
        // Base64-decodes the input and reads the bytes as UTF-8. Each character is then XORed with
        // a key character, and the key position wraps by modulo. At position 5 with a
        // three-character key, key character 5 % 3 = 2 is used.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];

        char[] encodedChars = encoded.toCharArray();
        int length = encodedChars.length;

        for (int i = constants[1]; lessThan(i, length); i++, keyIndex++) {
            char c = encodedChars[i];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
        }
        return String.valueOf(result);
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            // Hashes the key text, then Arrays.copyOf cuts or zero-pads the digest to constants[3]
            // bytes to form the DES key.
            byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[3]);

            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // constants[2] is 2, the value of Cipher.DECRYPT_MODE, so the cipher decrypts the
            // Base64-decoded input.
            cipher.init(constants[2], secretKeySpec);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptWithHashedKey(String encrypted, String key) {
        try {
            // Same steps as decryptDes, except the whole digest becomes the key without being
            // trimmed.
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], secretKeySpec);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeStringCipher(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = indexes[constants[1]];

        char[] encodedChars = encoded.toCharArray();
        int length = encodedChars.length;

        // Same XOR scheme with a cycling key as decodeXorString. Here the start position comes
        // from indexes, and the loop test goes through isBelow.
        for (int i = indexes[constants[1]]; isNonZero(isBelow(i, length) ? 1 : 0); i++, keyIndex++) {
            char c = encodedChars[i];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            encryptedStrings[constants[13]].length();
            encryptedStrings[constants[14]].length();
            // Checked on each pass: if the strings at constants[15] and constants[3] differ in
            // length, the method returns null. Decoded text comes back only when they match or the
            // input is empty.
            if (notEqual(encryptedStrings[constants[15]].length(), encryptedStrings[constants[3]].length())) {
                return null;
            }
        }
        return String.valueOf(result);
    }

}
