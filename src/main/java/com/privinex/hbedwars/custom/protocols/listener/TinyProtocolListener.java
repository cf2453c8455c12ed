/*
 * Gives the BedWars plugin a ProtocolInterface built on TinyProtocol: the static initializer fills
 * four lookup tables, and the constructor uses them to resolve a class by name and an int field on
 * it. The constants table supplies every index used elsewhere; stringTable holds decrypted or
 * XOR-decoded texts; intTable is derived from both; and reflectNames takes its one entry from
 * stringTable through decryptPayload. start() then attaches the TinyProtocol subclass once, and
 * stop() does nothing.
 */
package com.privinex.hbedwars.custom.protocols.listener;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.protocols.ProtocolInterface;
import com.privinex.hbedwars.custom.protocols.listener.tinyprotocol.TinyProtocol;


import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;

public class TinyProtocolListener implements ProtocolInterface {

    /**
     * Keyed by Player; no code here reads or writes it after the constructor creates it empty.
     */
    final HashMap<Player, Long> players;
    private static String[] reflectNames;
    private TinyProtocol protocol;
    private static int[] constants;
    private static String[] stringTable;
    private static int[] intTable;
    final Class<?> interactClass;
    final TinyProtocol.Reflection.FieldAccessor<Integer> entityID;
    /**
     * Static and shared by all instances: each constructor call overwrites it with the plugin
     * passed last.
     */
    static BedWars plugin;

    // Each table depends on the ones built before it.
    static {
        initConstants();
        initStringTable();
        initIntTable();
        initReflectNames();
    }

    private static boolean isNonZero(int x) {
        return x != 0;
    }

    private static void initConstants() {
        constants = new int[18];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 4;
        constants[5] = 98;
        constants[6] = 61;
        constants[7] = 88;
        constants[8] = 7;
        constants[9] = -1;
        constants[10] = 25;
        constants[11] = 90;
        constants[12] = 30;
        constants[13] = 85;
        constants[14] = 5;
        constants[15] = 6;
        constants[16] = 8;
        constants[17] = 9;
    }

    /**
     * The values are worked out by arithmetic on constants: intTable[0] is (98^61)&(88^7^-1) = 95
     * & -96 = 0, and intTable[2] is 25^90^30^85 = 8. Slots 1 and 3 are the lengths of
     * stringTable[3] and stringTable[4], so stringTable must be filled before this runs.
     */
    private static void initIntTable() {
        intTable = new int[constants[4]];
        intTable[constants[1]] = (constants[5] ^ constants[6]) & (constants[7] ^ constants[8] ^ constants[9]);
        intTable[constants[0]] = stringTable[constants[3]].length();
        intTable[constants[2]] = constants[10] ^ constants[11] ^ constants[12] ^ constants[13];
        intTable[constants[3]] = stringTable[constants[4]].length();
    }

    private static boolean isLess(int x, int y) {
        return x < y;
    }

    private static void initStringTable() {
        stringTable = new String[constants[17]];
        stringTable[constants[1]] = decryptDesRaw("", "");
        stringTable[constants[0]] = decryptDesRaw("", "");
        stringTable[constants[2]] = decryptDesRaw("", "");
        stringTable[constants[3]] = decryptDesRaw("", "");
        stringTable[constants[4]] = decodeXor("", "");
        stringTable[constants[14]] = decodeXor("", "");
        stringTable[constants[15]] = decryptDesRaw("", "");
        stringTable[constants[8]] = decodeXor("",
                "");
        stringTable[constants[16]] = decryptDes("", "");
    }

    private static boolean isPositive(int x) {
        return x > 0;
    }

    private static boolean isNull(Object p) {
        return p == null;
    }

    /**
     * Reads the named field from the instance's own class only, because getDeclaredField skips
     * inherited fields. After the read it sets accessibility to intTable[0] != 0, which is false.
     * Any exception is printed, and the method then returns null.
     */
    final Object getValue(Object instance, String name) {
        Object result = null;
        try {
            Field field = instance.getClass().getDeclaredField(name);
            field.setAccessible(intTable[constants[0]] != 0);
            result = field.get(instance);
            field.setAccessible(intTable[constants[1]] != 0);
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        stringTable[constants[14]].length();
        // A negated length is never above zero, so this branch never runs and the value read is
        // returned.
        if (isPositive(-stringTable[constants[15]].length()))
            return null;
        return result;
    }

    /**
     * True exactly when t is null: that picks constants[0] = 1, and 1 & 1 is non-zero.
     */
    private static boolean isNullBit(Object t) {
        return ((isNull(t) ? constants[0] : constants[1]) & 1) != 0;
    }

    private static void initReflectNames() {
        // The array length is intTable[1], the length of stringTable[3]. Slot intTable[0] = 0
        // receives the result, which is null if decryption failed.
        reflectNames = new String[intTable[constants[0]]];
        reflectNames[intTable[constants[1]]] = decryptPayload(stringTable[constants[8]], stringTable[constants[16]]);
    }

    /**
     * The key is the first intTable[2] = 8 bytes of the UTF-8 key's digest. The digest, key and
     * cipher algorithm names come from stringTable[0], [1] and [2], and the cipher mode comes from
     * intTable[3]. The payload is Base64-decoded before doFinal, and any failure prints its stack
     * trace and yields null.
     */
    private static String decryptPayload(String payload, String rawKey) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest
                    .getInstance(stringTable[constants[1]])
                    .digest(rawKey.getBytes(StandardCharsets.UTF_8)), intTable[constants[2]]), stringTable[constants[0]]);
            Cipher cipher = Cipher.getInstance(stringTable[constants[2]]);
            cipher.init(intTable[constants[3]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(payload.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the whole digest as the key, with no truncation, and passes constants[2] = 2, which is
     * Cipher.DECRYPT_MODE.
     */
    private static String decryptDesRaw(String payload, String rawKey) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(
                            rawKey.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(payload.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Keeps constants[16] = 8 digest bytes, which is the key length DES takes, and decrypts in
     * Cipher.DECRYPT_MODE (2).
     */
    private static String decryptDes(String payload, String rawKey) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest
                    .getInstance("")
                    .digest(rawKey.getBytes(StandardCharsets.UTF_8)), constants[16]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(payload.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Has no try block, unlike the decrypt methods, so Base64 errors propagate. A key with no
     * characters makes the modulo throw ArithmeticException as soon as the payload has a
     * character.
     */
    private static String decodeXor(String payload, String rawKey) {
        payload = new String(Base64.getDecoder().decode(payload.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] key = rawKey.toCharArray();
        int k = constants[1];
        for (char c : payload.toCharArray()) {
            // The key repeats cyclically: with a key of length 3, payload character 4 is XORed
            // with key[1].
            sb.append((char) (c ^ key[k % key.length]));
            ++k;
        }

        return String.valueOf(sb);
    }

    public TinyProtocolListener(BedWars plugin) {
        this.protocol = null;

        TinyProtocolListener.plugin = plugin;
        // Both lookups use index intTable[0] = 0: the first reflectNames entry as the class name,
        // and position 0 among the int-typed fields.
        this.interactClass = TinyProtocol.Reflection.getClass(reflectNames[intTable[constants[1]]]);
        this.entityID = TinyProtocol.Reflection.getField(interactClass, Integer.TYPE, intTable[constants[1]]);

        this.players = new HashMap<>();
    }

    @Override
    public void start(BedWars plugin) {
        // Creates the protocol only while it is null, so a second start() keeps the existing
        // instance.
        if (isNonZero(isNullBit(protocol) ? 1 : 0))
            // The subclass is the one stored as TinyProtocolListener$1 (an anonymous class here
            // would take the same binary name).
            protocol = new TinyProtocolListener$1(this, plugin);
    }

    @Override
    public void stop(BedWars plugin) {

    }
}
