package com.privinex.hbedwars.commands;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;

public class SetupCommand implements CommandExecutor {
    // Lookup tables filled elsewhere in the class: indices, encoded strings and constants
    private static int[] indexTable;
    private static String[] encodedStrings;
    private static int[] cipherParams;

    private static String decryptAes(String cipherText, String key) {
        try {
            // The key is a digest of the key string, with the digest and cipher names read from
            // the tables.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance(encodedStrings[indexTable[309]]).digest(key.getBytes(StandardCharsets.UTF_8)), encodedStrings[indexTable[310]]);
            Cipher cipher = Cipher.getInstance(encodedStrings[indexTable[311]]);

            cipher.init(cipherParams[indexTable[5]], secretKey);
            byte[] decodedBytes = Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8));

            return new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isNonNegative(int number) {
        return number >= 0;
    }

    private static String decryptDes(String cipherText, String key) {
        try {
            // The MD5 digest is cut to indexTable[10] bytes, and the DES key spec rejects anything
            // under 8 bytes.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), indexTable[10]), "DES");
            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(indexTable[4], secretKey);
            byte[] decodedBytes = Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8));

            return new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private String colorize(String message) {
        return ChatColor.translateAlternateColorCodes((char) cipherParams[indexTable[0]], message);
    }

    private static String xorDecode2(String encodedString, String key) {
        byte[] decodedBytes = Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8));
        // The XOR works on the characters of the UTF-8 text decoded from Base64, not on the raw
        // bytes.
        encodedString = new String(decodedBytes, StandardCharsets.UTF_8);

        StringBuilder decodedString = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = cipherParams[indexTable[1]];
        char[] encodedChars = encodedString.toCharArray();
        int length = encodedChars.length;
        int position = cipherParams[indexTable[1]];

        while (isNonZero(isLessThan(position, length) ? 1 : 0)) {
            char c = encodedChars[position];
            // The key repeats through the modulo, so an empty key with non-empty input throws
            // ArithmeticException.
            decodedString.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            encodedStrings[indexTable[178]].length();
            keyIndex++;
            position++;
            encodedStrings[indexTable[179]].length();
            "".length();
            if (isNegative(encodedStrings[indexTable[180]].length())) {
                return null;
            }
        }

        return String.valueOf(decodedString);
    }

    private static boolean isNotNull(Object obj) {
        int result;
        if (isNull(obj)) {
            result = indexTable[1];
            "".length();
            if ("   ".length() < 0) {
                return ((0x5a ^ 0xd ^ (0x6d ^ 0x35)) & (0xc ^ 0x6e ^ (0x58 ^ 0x35) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = indexTable[2];
        }
        // Only the low bit of the chosen table entry decides the result.
        return (result & 1) != 0;
    }
}
