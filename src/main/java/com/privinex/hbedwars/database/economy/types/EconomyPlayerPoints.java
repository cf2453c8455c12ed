/*
 * Adapts the PlayerPoints API to the plugin's Economy interface, storing balances as whole numbers
 * and truncating each double amount with an int cast. A static initializer fills four private
 * tables in a fixed order: integer constants first, then strings decoded by the helper methods,
 * then lengths, then messages. The constructor fetches the API from the PlayerPoints singleton and
 * logs one message taken from those tables, so the tables must be complete before any instance
 * exists.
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

import org.black_ixx.playerpoints.PlayerPoints;
import org.black_ixx.playerpoints.PlayerPointsAPI;
import org.bukkit.entity.Player;

/**
 * Represents a wrapper around an economy provider using integers.
 */
public class EconomyPlayerPoints implements Economy {

    /**
     * Fetched once in the constructor and used by every balance call, each of which keys the
     * account by the player's UUID.
     */
    private final PlayerPointsAPI api;

    // Builds the encoded constant and string tables in dependency order.
    static {
        // Must run first, because every later step reads its indexes from constants.
        initConstants();
        initStrings();
        // Runs after initStrings because two lengths are measured from decoded strings, and before
        // initMessages, which sizes its array from lengths[1] and uses lengths[2] as a cipher
        // mode.
        initLengths();
        initMessages();
    }

    public EconomyPlayerPoints(BedWars plugin) {
        api = PlayerPoints.getInstance().getAPI();
        // lengths[0] works out to 0: 230^176 is 86, 90^12 is 86, XOR with -1 gives ~86, and 86 &
        // ~86 is 0, so this logs messages[0].
        plugin.getLogger().info(messages[lengths[constants[0]]]);
    }

    @Override
    public double getPoints(Player player) {
        return api.look(player.getUniqueId());
    }

    @Override
    public void setPoints(Player player, double amount) {
        // The int cast truncates toward zero, so 2.9 stores 2 and -1.5 stores -1; the same holds
        // for give and take below.
        api.set(player.getUniqueId(), (int) amount);
        strings[constants[12]].length();
    }

    @Override
    public void addPoints(Player player, double amount) {
        api.give(player.getUniqueId(), (int) amount);
        strings[constants[1]].length();
    }

    @Override
    public void removePoints(Player player, double amount) {
        api.take(player.getUniqueId(), (int) amount);
        strings[constants[0]].length();
    }

    private static void initConstants() {
        constants = new int[16];

        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 4;
        constants[5] = 230;
        constants[6] = 176;
        constants[7] = 90;
        constants[8] = 12;
        constants[9] = -1;
        constants[10] = 5;
        constants[11] = 6;
        constants[12] = 7;
        constants[13] = 8;
        constants[14] = 9;
        constants[15] = 10;
    }

    private static void initStrings() {
        // Sized to 10 (constants[15]), so valid indexes are 0 to 9; slots 5 and 6 are reached
        // through constants[10] and constants[11].
        strings = new String[constants[15]];

        strings[constants[0]] = decryptWithHashedKey("", "");
        strings[constants[1]] = decryptDes("", "");
        strings[constants[2]] = xorDecode("", "");
        strings[constants[3]] = xorDecode("", "");
        strings[constants[4]] = xorDecode("", "");
        strings[constants[10]] = xorDecode("", "");
        strings[constants[11]] = xorDecode("", "");
        strings[constants[12]] = decryptDes("", "");
        strings[constants[13]] = decryptDes("",
                "");
        strings[constants[14]] = decryptDes("", "");
    }

    private static void initMessages() {
        // Array length comes from the length of strings[5], which initLengths measured.
        messages = new String[lengths[constants[1]]];
        messages[lengths[constants[0]]] = decryptWithDefaultCipher(strings[constants[13]],
                strings[constants[14]]);
    }

    private static void initLengths() {
        lengths = new int[constants[3]];
        lengths[constants[0]] = (constants[5] ^ constants[6])
                & (constants[7] ^ constants[8] ^ constants[9]);
        lengths[constants[1]] = strings[constants[10]].length();
        lengths[constants[2]] = strings[constants[11]].length();
    }

    /**
     * Base64-decodes the input into UTF-8 text, then XORs each character with the key character at
     * the same position modulo the key length, so with a 3-character key the fourth character
     * reuses keys[0].
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.
                UTF_8)),
                StandardCharsets.UTF_8);

        StringBuilder builder = new StringBuilder();

        char[] keys = key.toCharArray();
        int iteration = constants[0];

        for (char c : encoded.toCharArray()) {
            builder.append((char) (c ^ keys[iteration % keys.length]));
            iteration++;
        }

        return String.valueOf(builder);
    }

    /**
     * Hashes the key with a MessageDigest and uses the digest bytes as the secret key;
     * constants[2] is 2, Cipher.DECRYPT_MODE. Any exception is printed and null returned.
     */
    private static String decryptWithHashedKey(String encrypted, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            SecretKeySpec secretKey = new SecretKeySpec(sha.digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2],
                    secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.
                    UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("");
            byte[] digitsOfPassword = md5.digest(key.
                    getBytes(StandardCharsets.UTF_8));
            // Trims or zero-pads the digest to 8 bytes (constants[13]), the key length DES takes.
            byte[] keyBytes = Arrays.copyOf(digitsOfPassword,
                    constants[13]);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes,
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2],
                    secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.
                    getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Algorithm names come from strings[2], strings[3] and strings[4], and the mode from
     * lengths[2], so this can only run after initStrings and initLengths.
     */
    private static String decryptWithDefaultCipher(String encrypted, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance(strings[constants[2]]);
            SecretKeySpec secretKey = new SecretKeySpec(sha.digest(key.getBytes(StandardCharsets.UTF_8)),
                    strings[constants[3]]);
            Cipher cipher = Cipher.getInstance(strings[constants[4]]);
            cipher.init(lengths[constants[2]],
                    secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.
                    UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * These fields have no initializers, so the values the static block assigns above are not
     * reset when these declarations are reached; giving them initializers would overwrite the
     * tables.
     */
    private static int[] constants;
    private static String[] strings;
    private static int[] lengths;
    private static String[] messages;
}
