/*
 * Compresses and inflates byte arrays with Deflate, and encrypts or decrypts byte arrays with a
 * caller-supplied key through javax.crypto. The static initializer fills four tables in a fixed
 * order: integer constants, then strings built by the helper decoders, then an integer table
 * derived from constants and string lengths, then cipher transformation names built from those
 * strings. encrypt and decrypt pick their transformation and cipher mode through these tables, so
 * they rely on all four initializers having finished. Failures in the helper decoders and in
 * encrypt and decrypt are printed and returned as null rather than thrown.
 */
package com.privinex.hbedwars.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import javax.annotation.Nullable;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class decsad {
    /**
     * Cipher transformation names, filled last by initTransformations; encrypt and decrypt each
     * read one entry, chosen through intTable.
     */
    private static String[] transformations;
    /**
     * Small integers used as array indices, sizes and the cipher mode; every other table is
     * indexed through these, so initConstants must run first.
     */
    private static int[] constants;
    /**
     * Strings produced by the decoders; entries that are never assigned stay null, and their
     * lengths feed intTable and the loop bodies.
     */
    private static String[] strings;
    /**
     * Integers derived from constants and string lengths, giving start indices, the end value for
     * decode and the key length for decryptBase64AesDigest.
     */
    private static int[] intTable;

    static {
        // Order matters: initStrings indexes by constants, initIntTable reads strings, and
        // initTransformations reads both intTable and strings. If a string read later is null, its
        // length call throws and class initialization fails.
        initConstants();
        initStrings();
        initIntTable();
        initTransformations();
    }

    private static String decryptBase64Aes(String input, String password) {
        try {
            // The password's UTF-8 bytes are hashed and the whole digest becomes the key bytes.
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // constants[3] is the length of a two-character literal, which equals
            // Cipher.DECRYPT_MODE.
            cipher.init(constants[3], key);
            // The input is Base64 text; it is decoded to bytes before the cipher runs, and the
            // plaintext is read back as UTF-8.
            return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, from the lookup through bad padding, becomes a printed stack trace and
            // a null result.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns whether index is below limit, carried through an int flag whose low bit gives the
     * answer.
     */
    private static boolean isBelowLimit(int index, int limit) {
        int result;
        if (isLessThan(index, limit)) {
            result = constants[0];
            "".length();
            if ("  ".length() != "  ".length()) {
                return ((0x44 ^ 0x59 ^ (0x9F ^ 0x92)) & (84 + 158 - 157 + 103 ^ 94 + 6 - 46 + 118 ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            result = constants[1];
        }
        // Only the low bit is tested, so the result is true exactly when the flag taken from
        // constants[0] is odd.
        return (result & 1) != 0;
    }

    private static void initConstants() {
        constants = new int[33];
        constants[0] = " ".length();
        constants[1] = (0x3 ^ 0x24) & ~(0x23 ^ 0x4);
        constants[2] = 0xEB ^ 0xBC ^ (0x2B ^ 0x78);
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 0xC7 ^ 0xAB ^ (0xFF ^ 0x96);
        constants[6] = 0x68 ^ 0x6E;
        constants[7] = 152 + 49 - 122 + 99 ^ 79 + 99 - 58 + 61;
        constants[8] = (0x9D ^ 0xB8) + (0x29 ^ 0xA) - -(0x52 ^ 0x75) + (0x5F ^ 0x6B);
        constants[9] = 157 + 170 - 271 + 125;
        constants[10] = 0x58 ^ 0x35;
        constants[11] = 168 + 15 - 52 + 117 ^ 133 + 67 - 94 + 28;
        constants[12] = 63 + 91 - 33 + 8 ^ 119 + 54 - 133 + 104;
        constants[13] = 143 + 19 - 7 + 55 ^ 64 + 95 - 16 + 7;
        constants[14] = 103 + 15 - 105 + 142;
        constants[15] = (0xB1 ^ 0xA3) + (0x6F ^ 0x3A) - -(0x19 ^ 0xE) + (0x2 ^ 0x2D);
        constants[16] = 0 + 195 - 134 + 169 ^ 106 + 61 - 15 + 44;
        constants[17] = (0x9E ^ 0xB9) + ((0xF6 ^ 0xBD) & ~(0xD1 ^ 0x9A)) - (0xA ^ 0x17) + (42 + 103 - 94 + 78);
        constants[18] = 46 + 134 - 26 + 33;
        constants[19] = 0x82 ^ 0x87 ^ (0x4A ^ 0x33);
        constants[20] = (0xA ^ 0x71) + (0x75 ^ 0x13) - (97 + 25 - 89 + 117) + (0x5A ^ 0x66);
        constants[21] = "   ".length() + (0x25 ^ 0x3C) - -(156 + 112 - 135 + 47) + (0x2B ^ 0xE);
        constants[22] = (0x43 ^ 0x17) + (22 + 77 - -10 + 35) - (0x62 ^ 0x3D) + (0x70 ^ 0x63);
        constants[23] = 0x52 ^ 0x5A;
        constants[24] = 0xA7 ^ 0xAE;
        constants[25] = 0x9C ^ 0x96;
        constants[26] = 0x15 ^ 0x1E;
        constants[27] = 37 + 7 - -26 + 132;
        constants[28] = 149 + 59 - 196 + 182;
        constants[29] = 0xB8 ^ 0xB4;
        constants[30] = 26 + 79 - 72 + 109 ^ 14 + 119 - 112 + 110;
        constants[31] = 0x11 ^ 0x16 ^ (0x59 ^ 0x50);
        constants[32] = 0x68 ^ 0x67;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static String decryptBase64Des(String input, String password) {
        try {
            // Arrays.copyOf cuts the digest to constants[23] bytes for the DES key, or pads it
            // with zero bytes if the digest is shorter.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), constants[23]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], key);
            return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String decodeXorString(String input, String key) {
        // The Base64 bytes are read back as UTF-8 text first, so the XOR works on chars, not raw
        // bytes.
        input = new String(java.util.Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // Key index and input index start from the same table value and rise together, so the key
        // repeats in step with the input. With five input chars and a two-char key, the key
        // positions used are 0, 1, 0, 1, 0.
        int keyIndex = intTable[constants[1]];
        char[] cs = input.toCharArray();
        int length = cs.length;
        int i = intTable[constants[1]];
        while (isNonZero(isBelowLimit(i, length) ? 1 : 0)) {
            char c = cs[i];
            // An empty key makes the modulo throw ArithmeticException once there is input; XOR
            // with the same key a second time restores the original chars.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            strings[constants[29]].length();
            keyIndex++;
            i++;
            strings[constants[30]].length();
            "".length();
            if (isPositive(-strings[constants[31]].length())) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    // Compresses the data with Deflate.
    public byte[] encode(final byte[] data) throws Exception {
        // Output collects in memory, so the whole compressed result is held at once.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(out);
        deflater.write(data);
        deflater.flush();
        // close finishes the deflate stream and writes its trailer; flush alone leaves the output
        // incomplete, so toByteArray must come after close.
        deflater.close();
        return out.toByteArray();
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    // Inflates data compressed by encode.
    public byte[] decode(final byte[] data) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads one byte at a time from the inflater; malformed input surfaces as an exception
        // from read.
        InflaterInputStream inflater = new InflaterInputStream(new ByteArrayInputStream(data));
        int value = intTable[constants[4]];
        // Bytes are copied until read returns the value stored at intTable[constants[4]], which
        // ends the loop.
        while (isNonZero(isDifferent(value = inflater.read(), intTable[constants[4]]) ? 1 : 0)) {
            out.write(value);
            strings[constants[7]].length();
            "".length();
            if (isNonPositive(constants[8] ^ constants[9] ^ (constants[10] ^ constants[11]))) {
                return null;
            }
        }
        // The inflater is closed only on the normal path; an exception from read skips it.
        inflater.close();
        return out.toByteArray();
    }

    /**
     * Returns null when the cipher lookup, key, block size or padding fails; other runtime
     * exceptions still propagate.
     */
    @Nullable
    public static byte[] decrypt(byte[] data, SecretKeySpec key) {
        try {
            // A new Cipher is made for each call, so no cipher state is shared between calls or
            // threads.
            Cipher cipher = Cipher
                    .getInstance(transformations[intTable[constants[0]]]);
            // The mode comes from intTable, which initIntTable fills from string lengths.
            cipher.init(intTable[constants[3]], key);
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException
                 | BadPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initStrings() {
        // The array has constants[32] slots; indices not assigned below stay null.
        strings = new String[constants[32]];
        strings[constants[1]] = decryptBase64Aes("", "");
        strings[constants[0]] = decodeXorStringAlt("", "");
        strings[constants[3]] = decryptBase64Des("", "");
        strings[constants[4]] = decryptBase64Des("", "");
        strings[constants[2]] = decryptBase64Aes("", "");
        strings[constants[5]] = decodeXorStringAlt("", "");
        strings[constants[6]] = decryptBase64Aes("", "");
        strings[constants[7]] = decodeXorStringAlt("", "");
        strings[constants[23]] = decryptBase64Aes("", "");
        strings[constants[24]] = decryptBase64Aes("", "");
        strings[constants[25]] = decryptBase64Aes("", "");
        strings[constants[26]] = decryptBase64Aes("", "");
        strings[constants[29]] = decryptBase64Des("", "");
        strings[constants[30]] = decodeXorStringAlt("", "");
        strings[constants[31]] = decryptBase64Des("", "");
    }

    @Nullable
    public static byte[] encrypt(byte[] data, SecretKeySpec key) {
        try {
            Cipher cipher = Cipher
                    .getInstance(transformations[intTable[constants[1]]]);
            cipher.init(intTable[constants[0]], key);
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException
                 | BadPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Same repeating-key XOR as decodeXorString, but both indices start at constants[1] instead of
     * an intTable entry, so it can run before intTable exists.
     */
    private static String decodeXorStringAlt(String input, String key) {
        input = new String(java.util.Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];
        char[] cs = input.toCharArray();
        int length = cs.length;
        int i = constants[1];
        while (isLessThan(i, length)) {
            char c = cs[i];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if ((0x9A ^ 0x98 ^ (0xA5 ^ 0x8F)) == ((0xBB ^ 0xBC ^ (0x4B ^ 0x37)) & (0xF0 ^ 0xB1 ^ (0x90 ^ 0xAB) ^ -" ".length()))) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    /**
     * Returns whether the two values differ, using the same low-bit flag as isBelowLimit.
     */
    private static boolean isDifferent(int index, int limit) {
        int result;
        if (isNotEqual(index, limit)) {
            result = constants[0];
            "".length();
            if (-(0x3C ^ 0x39) >= 0) {
                return ((0x8 ^ 0x5B) & ~(0x33 ^ 0x60) & 1) != 0;
            }
        } else {
            result = constants[1];
        }
        return (result & 1) != 0;
    }

    private static void initTransformations() {
        // Sized by an intTable entry, so initIntTable must have run before this.
        transformations = new String[intTable[constants[3]]];
        // Decodes two of the stored strings with the digest-keyed decoder, which reads strings and
        // intTable and so also depends on both initializers.
        transformations[intTable[constants[1]]] = decryptBase64AesDigest(
                strings[constants[4]], strings[constants[2]]);
        transformations[intTable[constants[0]]] = decodeXorString(strings[constants[5]],
                strings[constants[6]]);
    }

    private static String decryptBase64AesDigest(String input, String password) {
        try {
            // The key uses a digest algorithm, key length and key algorithm all taken from the
            // tables rather than fixed here.
            SecretKeySpec key = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance(
                                    strings[constants[1]]).digest(password.getBytes(StandardCharsets.UTF_8)),
                            intTable[constants[2]]),
                    strings[constants[0]]);
            // Unlike decryptBase64Aes, the cipher name and mode come from strings and intTable, so
            // a null entry ends in the catch and returns null.
            Cipher cipher = Cipher.getInstance(strings[constants[3]]);
            cipher.init(intTable[constants[3]], key);
            return new String(
                    cipher.doFinal(java.util.Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static void initIntTable() {
        intTable = new int[constants[5]];
        // The first entry mixes several constants with the negated length of one string; it serves
        // as the start index in decodeXorString and selects a transformation slot.
        intTable[constants[1]] = ((constants[12] ^ constants[13])
                ^ (constants[14] ^ constants[15]))
                & ((constants[16] + constants[17] - constants[8] + constants[18])
                ^ (constants[19] + constants[20] - constants[21] + constants[22])
                ^ -strings[constants[23]].length());
        intTable[constants[0]] = strings[constants[24]].length();
        intTable[constants[3]] = strings[constants[25]].length();
        // Negated so decode can compare it against the value returned by read.
        intTable[constants[4]] = -strings[constants[26]].length();
        // Used by decryptBase64AesDigest as the number of digest bytes kept for its key.
        intTable[constants[2]] = (constants[27] ^ constants[28]);
    }
}
