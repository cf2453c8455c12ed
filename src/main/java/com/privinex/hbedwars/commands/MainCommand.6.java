package com.privinex.hbedwars.commands;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.bukkit.command.CommandExecutor;

public class MainCommand implements CommandExecutor {

    /**
     * Must be filled before any method here runs, since entries 4 and 5 are read.
     */
    private static int[] constants;

    private static boolean checkLess(int left, int right) {
        int flag;
        if (isLess(left, right)) {
            flag = constants[4];
        } else {
            flag = constants[5];
        }
        // Only the low bit of the chosen entry decides the result.
        return (flag & 1) != 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isNotEqual(int left, int right) {
        return left != right;
    }

    // Base64-decodes the input, then XORs each char with the key, repeating the key as needed.
    private static String xorDecode(String encoded, String key) {
        // Throws IllegalArgumentException on input that is not valid Base64; the XOR then works on
        // the decoded chars, not raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[5];
        char[] encodedChars = encoded.toCharArray();
        int length = encodedChars.length;
        for (int index = constants[5]; isLess(index, length); index++) {
            char current = encodedChars[index];
            // An empty key makes this modulo throw ArithmeticException on the first char.
            decoded.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

}
