/*
 * Orders map keys by their Integer values in the wrapped map. compare looks up both keys, asks
 * atLeastFlag whether the first value is at least the second, and returns one of two signTable
 * entries. Those entries come from lengths of decrypted strings, the first stored negated and the
 * second as is. The static block fills intConstants, then stringConstants, then signTable, each
 * using arrays set before it.
 */
package com.privinex.hbedwars.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Comparator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ValueComparator implements Comparator<String> {

    /**
     * Held by reference and read on every compare, so later changes to the map change the
     * ordering.
     */
    private final Map<String, Integer> base;

    public ValueComparator(Map<String, Integer> base) {
        this.base = base;
    }

    @Override
    public int compare(String o1, String o2) {
        // get returns Integer, unboxed into atLeastFlag's int parameters, so a key missing from
        // base throws NullPointerException.
        return isNonZero(atLeastFlag(this.base.get(o1), this.base.get(o2)) ? 1 : 0) ? signTable[intConstants[0]] : signTable[intConstants[1]];
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    static {
        ValueComparator.initIntConstants();
        ValueComparator.initStringConstants();
        ValueComparator.initSignTable();
    }

    private static void initSignTable() {
        ValueComparator.signTable = new int[intConstants[2]];
        // Slot intConstants[0] takes a negated length and slot intConstants[1] a plain one, giving
        // compare results of opposite sign.
        ValueComparator.signTable[intConstants[0]] = -ValueComparator.stringConstants[ValueComparator.intConstants[0]].length();
        ValueComparator.signTable[intConstants[1]] = ValueComparator.stringConstants[ValueComparator.intConstants[1]].length();
    }

    private static int[] signTable;

    private static int[] intConstants;

    private static String[] stringConstants;

    private static void initStringConstants() {
        ValueComparator.stringConstants = new String[ValueComparator.intConstants[2]];
        ValueComparator.stringConstants[ValueComparator.intConstants[0]] = ValueComparator.decryptString("", "");
        ValueComparator.stringConstants[ValueComparator.intConstants[1]] = ValueComparator.decryptString("", "");
    }

    /**
     * Hashes the key with MessageDigest to build the SecretKeySpec and initialises the cipher with
     * mode intConstants[2], which is 2, Cipher.DECRYPT_MODE. It then Base64-decodes and decrypts
     * the input; any exception is printed and null returned.
     */
    private static String decryptString(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean atLeastFlag(int n, int n2) {
        // Tests intConstants[1], which is 1, when n is at least n2, and intConstants[0] otherwise.
        return isAtLeast(n, n2) ? intConstants[1] != 0 : intConstants[0] != 0;
    }

    /**
     * Entries 1 and 2 are lengths of one- and two-space strings; entry 2 sizes both arrays and
     * doubles as the cipher mode.
     */
    private static void initIntConstants() {
        ValueComparator.intConstants = new int[3];
        ValueComparator.intConstants[0] = (0x54 ^ 0x15) & ~(0x42 ^ 3);
        ValueComparator.intConstants[1] = " ".length();
        ValueComparator.intConstants[2] = "  ".length();
    }
}
