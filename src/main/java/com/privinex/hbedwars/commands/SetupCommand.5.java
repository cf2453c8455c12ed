package com.privinex.hbedwars.commands;

import com.privinex.hbedwars.BedWars;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.bukkit.command.CommandExecutor;

public class SetupCommand implements CommandExecutor {

    /**
     * Every helper below reads these tables, so they must be filled before any of them is called.
     */
    private static String[] encodedStrings;
    private static int[] cipherParams;
    private static int[] indexTable;

    private final BedWars plugin;

    public SetupCommand(final BedWars plugin) {
        this.plugin = plugin;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean greaterThan(final int n, final int n2) {
        return n > n2;
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean greaterThanOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean lessThanOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    // Wraps isNonZero, routing the result through the index table
    private static boolean isNonZeroFlag(final int n) {
        final int flag;
        if (isNonZero(n)) {
            flag = indexTable[1];
        } else {
            flag = indexTable[2];
        }
        // Only the low bit of the table entry counts, so this matches the plain test only while
        // entry 1 is odd and entry 2 is even.
        return (flag & 1) != 0;
    }

    // Wraps lessThan, routing the result through the index table
    private static boolean lessThanFlag(final int n, final int n2) {
        final int flag;
        if (lessThan(n, n2)) {
            flag = indexTable[1];
        } else {
            flag = indexTable[2];
        }
        return (flag & 1) != 0;
    }

    // Wraps intsEqual, routing the result through the index table
    private static boolean intsEqualFlag(final int n, final int n2) {
        final int flag;
        if (intsEqual(n, n2)) {
            flag = indexTable[1];
        } else {
            flag = indexTable[2];
        }
        return (flag & 1) != 0;
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
            StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        // The key position starts at indexTable[2], not necessarily at zero. An empty key makes
        // the modulo below throw for any non-empty input.
        int i = indexTable[2];
        for (final char c : encoded.toCharArray()) {
            // The XOR works on 16-bit chars after UTF-8 decoding, not on raw bytes. For example,
            // 0x41 ^ 0x42 gives 0x03.
            sb.append((char) (c ^ charArray[i % charArray.length]));
            ++i;
        }
        return String.valueOf(sb);
    }

    private static String decryptBlowfish(final String s, final String s2) {
        try {
            final MessageDigest instance = MessageDigest.getInstance("MD5");
            // MD5 yields 16 bytes, which is a 128-bit Blowfish key.
            final byte[] digest = instance.digest(s2.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec key = new SecretKeySpec(digest, "Blowfish");
            final Cipher instance2 = Cipher.getInstance("Blowfish");
            instance2.init(indexTable[4], key);
            return new String(instance2.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Same as decryptBlowfish, but algorithm names, key length and mode come from the tables
    private static String decryptBlowfishTable(final String s, final String s2) {
        try {
            final MessageDigest instance = MessageDigest.getInstance(encodedStrings[indexTable[321]]);
            // Arrays.copyOf cuts the digest down or pads it with zeros to this length. A negative
            // length throws and ends in null.
            final byte[] copyOf = Arrays.copyOf(instance.digest(s2.getBytes(StandardCharsets.UTF_8)), cipherParams[indexTable[11]]);
            final SecretKeySpec key = new SecretKeySpec(copyOf, encodedStrings[indexTable[322]]);
            final Cipher instance2 = Cipher.getInstance(encodedStrings[indexTable[323]]);
            instance2.init(cipherParams[indexTable[5]], key);
            return new String(instance2.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

}
