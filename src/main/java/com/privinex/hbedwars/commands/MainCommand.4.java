package com.privinex.hbedwars.commands;

import com.privinex.hbedwars.BedWars;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;

public class MainCommand implements CommandExecutor {

    private final BedWars plugin;
    private static String[] cipherNames;
    private static int[] indexTable;
    private final long startLong;
    private static String[] decodedStrings;
    private static int[] indexValues;

    public String getTPS() {
        String version;
        String packageName = Bukkit.getServer().getClass().getPackage().getName();
        // The version is the tail of the running server's package name after the last occurrence
        // of a table-chosen character, so the class looked up below depends on the server build.
        version = packageName.substring(packageName.lastIndexOf(indexValues[indexTable[84]]) + indexValues[indexTable[5]]);
        DecimalFormat formatter = new DecimalFormat(decodedStrings[indexValues[indexTable[186]]]);
        Class<?> nmsClass = null;
        Object minecraftServer = null;
        Field recentTps = null;
        // Reflectively look up the server instance and its recent TPS field
        lookup:
        {
            try {
                nmsClass = Class.forName(decodedStrings[indexValues[indexTable[137]]] + version + decodedStrings[indexValues[indexTable[146]]]);
                // The receiver is null, so the named method must be static. Argument types and
                // values come from arrays sized by the same table entry.
                minecraftServer = nmsClass.getMethod(decodedStrings[indexValues[indexTable[185]]], new Class[indexValues[indexTable[4]]]).invoke(null, new Object[indexValues[indexTable[4]]]);
                recentTps = minecraftServer.getClass().getField(decodedStrings[indexValues[indexTable[169]]]);
            } catch (ClassNotFoundException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException | NoSuchFieldException e) {
                e.printStackTrace();
                break lookup;
            }
            cipherNames[indexTable[224]].length();
            if (isNotNull(null)) return null;
        }
        double[] recentTpsArray = null;
        try {
            // The field must hold a double array, otherwise the cast throws an unhandled
            // ClassCastException.
            recentTpsArray = (double[]) recentTps.get(minecraftServer);
        } catch (IllegalArgumentException | IllegalAccessException ex) {
            ex.printStackTrace();
            return formatter.format(recentTpsArray[indexValues[indexTable[4]]]);
        }
        cipherNames[indexTable[133]].length();
        if (isEqual((indexTable[101] ^ indexTable[10]) & (indexTable[70] ^ indexTable[80] ^ indexTable[36]), cipherNames[indexTable[225]].length())) {
            return null;
        }
        return formatter.format(recentTpsArray[indexValues[indexTable[4]]]);
    }

    /**
     * The key is a digest of the UTF-8 key text, and the input must be Base64. Any failure is
     * printed and yields null, so callers must handle null.
     */
    private static String decryptWithDigestKey(String encrypted, String key) {
        try {
            SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance(cipherNames[indexTable[90]]).digest(key.getBytes(StandardCharsets.UTF_8)), cipherNames[indexTable[91]]);
            Cipher cipher = Cipher.getInstance(cipherNames[indexTable[92]]);
            cipher.init(indexValues[indexTable[3]], sks);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static String decryptWithTrimmedKey(String encrypted, String key) {
        try {
            // Arrays.copyOf cuts the digest to the table-given length, or pads it with zeros if
            // that length is longer.
            SecretKeySpec sks = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(cipherNames[indexTable[5]]).digest(key.getBytes(StandardCharsets.UTF_8)), indexValues[indexTable[7]]), cipherNames[indexTable[4]]);
            Cipher cipher = Cipher.getInstance(cipherNames[indexTable[3]]);
            cipher.init(indexValues[indexTable[3]], sks);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private String leadingZeros(long s) {
        // The index grows with the bit length of s. It has to stay within the suffix string read
        // below, or charAt throws.
        int i = (indexValues[indexTable[0]] - Long.numberOfLeadingZeros(s)) / indexValues[indexTable[1]];
        String format = decodedStrings[indexValues[indexTable[2]]];
        Object[] args = new Object[indexValues[indexTable[3]]];
        args[indexValues[indexTable[4]]] = (double) s / (1L << i * indexValues[indexTable[1]]);
        args[indexValues[indexTable[5]]] = decodedStrings[indexValues[indexTable[6]]].charAt(i);
        return String.format(format, args);
    }

    public MainCommand(BedWars plugin) {
        this.plugin = plugin;
        // Records construction time in epoch milliseconds.
        startLong = System.currentTimeMillis();
    }

    private static String decryptBlowfish(String encrypted, String key) {
        try {
            // An MD5 digest always gives a 16-byte Blowfish key, whatever the length of the key
            // text.
            SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(indexTable[3], sks);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Mirrors isFlagSet but picks indexTable[4] when isZero(flag) holds.
     */
    private static boolean isFlagSetAlt(final int flag) {
        int localFlag;
        if (isZero(flag)) {
            localFlag = indexTable[4];
            // Both sides equal 4, so this early return never runs, and the result is the low bit
            // of the table entry chosen above.
            if ((0xad ^ 0xa9) != (0xa3 ^ 0xa7)) {
                return ((0xc ^ 0x15) & ~(0x4c ^ 0x55) & 1) != 0;
            }
        } else {
            localFlag = indexTable[5];
        }
        return (localFlag & 1) != 0;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    /**
     * Returns the low bit of indexTable[4] when isNonZero(flag) holds, otherwise the low bit of
     * indexTable[5].
     */
    private static boolean isFlagSet(final int flag) {
        int localFlag;
        if (isNonZero(flag)) {
            localFlag = indexTable[4];
            // This condition is always false because both masked operands equal 0x35 and one is
            // complemented, so the result comes only from the low bit of the chosen table entry.
            if (((0xe4 ^ 0x8f ^ (0x5e ^ 0)) & (0x51 ^ 0x63 ^ (0x27 ^ 0x20) ^ -" ".length())) != 0) {
                return ((0x7c ^ 0x21 ^ (0x17 ^ 0x6b)) & (68 + 83 - 146 + 181 ^ 21 + 117 - 88 + 105 ^ -" ".length()) & 1) != 0;
            }
        } else {
            localFlag = indexTable[5];
        }
        return (localFlag & 1) != 0;
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }
}
