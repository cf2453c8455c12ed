package com.privinex.hbedwars.bungeemode.server;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds a server name with a host and port, opens a TCP socket to that address when first asked,
 * and records whether the last attempt to open it succeeded; the text it prints and returns is
 * built from static tables filled once when the class loads.
 */
public class SRemote {

    /**
     * Set by getSocket and replaced only when it is null or closed; stays null if the first
     * connection attempt fails.
     */
    private Socket socket = null;
    /**
     * Written by the constructor and by getSocket from entries of the numbers table, and read
     * through isConnected.
     */
    private boolean connected = false;

    private final String host;
    private final int port;
    private final String server;

    public SRemote(String server, String host, int port) {
        // Gives the flag a value before any connection attempt, so isConnected has a result even
        // if the connection below throws.
        connected = numbers[indexValues[5]] != 0;
        this.server = server;
        this.host = host;
        this.port = port;

        try {
            // Calls getSocket, which opens the connection as a side effect, then prints this
            // object's description; if getSocket returns null, the isConnected call throws and the
            // catch ends the constructor early, with every final field already assigned.
            System.out.println(this + labels[numbers[indexValues[5]]] + getSocket().isConnected());
        } catch (Exception ex) {
            return;
        }
        strings[indexValues[5]].length();
        // Throws when the decoded table entry does not have the expected length
        if (((indexValues[6] + indexValues[7] - indexValues[8] + indexValues[9]
                ^ indexValues[10] + indexValues[11] - indexValues[12] + indexValues[13])
                & (indexValues[14] ^ indexValues[15] ^ (indexValues[16] ^ indexValues[17])
                        ^ -strings[indexValues[0]].length())) > 0) {
            throw null;
        }
    }

    /**
     * Reuses an open socket, or else opens a new blocking connection to host and port. On
     * IOException the flag is updated and the field is returned unchanged, which is null if no
     * socket was ever opened or the old closed socket otherwise, so callers must allow for both.
     */
    public Socket getSocket() {
        // A closed socket cannot be reopened, so it is handled the same as a missing one and
        // replaced.
        if (socket == null || socket.isClosed()) {
            try {
                socket = new Socket(host, port);
                connected = numbers[indexValues[0]] != 0;
            } catch (IOException ex) {
                // The success and failure paths read different entries of the numbers table, so
                // the flag tells the two outcomes apart.
                connected = numbers[indexValues[5]] != 0;
                return socket;
            }
            strings[indexValues[1]].length();
        }

        return socket;
    }

    public String getServer() {
        return server;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        // Joins three labels from the labels table with server, host and port, separated by
        // characters taken from the numbers table; the constructor prints this result.
        return labels[numbers[indexValues[0]]] + server + (char) numbers[indexValues[1]]
                + labels[numbers[indexValues[2]]] + host + (char) numbers[indexValues[1]]
                + labels[numbers[indexValues[3]]] + port + (char) numbers[indexValues[4]];
    }

    public boolean isConnected() {
        return connected;
    }

    /*
     * STRINGS DECODER
     */

    private static String decodeXor(String source, String key) {
        // The Base64 bytes are read back as UTF-8 text, so the XOR below steps over characters,
        // not raw bytes.
        source = new String(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder builder = new StringBuilder();
        char[] target = key.toCharArray();
        // Starts at key position zero, and the modulo below wraps the key so a key shorter than
        // the text repeats.
        int targetIndex = indexValues[5];

        for (char c : source.toCharArray()) {
            // With a two-character key, text characters 0, 1 and 2 are XORed with key characters
            // 0, 1 and 0.
            builder.append((char) (((c) ^ (target[(targetIndex) % target.length]))));
            targetIndex++;
        }

        return builder.toString();
    }

    /**
     * The second argument is hashed and the digest cut to indexValues[39] bytes, which is 8, the
     * DES key length; the first argument is Base64 ciphertext. Any exception prints a stack trace
     * and returns null.
     */
    private static String decryptDes(String key, String message) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(message.getBytes(StandardCharsets.UTF_8)), indexValues[39]), "DES");
            Cipher desCipher = Cipher.getInstance("DES");

            // indexValues[1] is 2, the value of Cipher.DECRYPT_MODE.
            desCipher.init(indexValues[1], keySpec);

            return new String(desCipher.doFinal(Base64.getDecoder().decode(key.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decryptDes, but the whole digest becomes the key. Any failure prints a stack
     * trace and yields null.
     */
    private static String decryptWithDigestKey(String key, String message) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(message.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");

            cipher.init(indexValues[1], secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(key.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decodeXor, except that the starting key position comes from the numbers table,
     * not from indexValues.
     */
    private static String decodeXorText(String source, String key) {
        source = new String(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder builder = new StringBuilder();
        char[] target = key.toCharArray();
        int targetIndex = numbers[indexValues[5]];

        for (char c : source.toCharArray()) {
            builder.append((char) (((c) ^ (target[(targetIndex) % target.length]))));
            strings[indexValues[2]].length();
            targetIndex++;
            strings[indexValues[3]].length();
        }

        return builder.toString();
    }

    // Index constants used by the lookup tables
    private static void initIndexValues() {
        // Size 47 covers indexes 0 to 46. Every later table size and index is read from here, so
        // this must run first.
        indexValues = new int[47];
        indexValues[0] = 1;
        indexValues[1] = 2;
        indexValues[2] = 3;
        indexValues[3] = 4;
        indexValues[4] = 5;
        indexValues[5] = 0;
        indexValues[6] = 162;
        indexValues[7] = 63;
        indexValues[8] = 86;
        indexValues[9] = 67;
        indexValues[10] = 98;
        indexValues[11] = 85;
        indexValues[12] = 181;
        indexValues[13] = 173;
        indexValues[14] = 217;
        indexValues[15] = 150;
        indexValues[16] = 236;
        indexValues[17] = 194;
        indexValues[18] = 7;
        indexValues[19] = 11;
        indexValues[20] = 61;
        indexValues[21] = 169;
        indexValues[22] = 159;
        indexValues[23] = -1;
        indexValues[24] = 89;
        indexValues[25] = 216;
        indexValues[26] = 202;
        indexValues[27] = 127;
        indexValues[28] = 133;
        indexValues[29] = 148;
        indexValues[30] = 187;
        indexValues[31] = 99;
        indexValues[32] = 6;
        indexValues[33] = 234;
        indexValues[34] = 142;
        indexValues[35] = 223;
        indexValues[36] = 198;
        indexValues[37] = 130;
        indexValues[38] = 134;
        indexValues[39] = 8;
        indexValues[40] = 9;
        indexValues[41] = 10;
        indexValues[42] = 12;
        indexValues[43] = 13;
        indexValues[44] = 14;
        indexValues[45] = 15;
        indexValues[46] = 16;
    }

    /**
     * The sixteen slots, 0 to 15, are each assigned once, but any of them is null if its
     * decryption failed.
     */
    private static void initStrings() {
        strings = new String[indexValues[46]];
        strings[indexValues[5]] = decryptDes("", "");
        strings[indexValues[0]] = decodeXor("", "");
        strings[indexValues[1]] = decryptWithDigestKey("", "");
        strings[indexValues[2]] = decryptDes("", "");
        strings[indexValues[3]] = decryptDes("", "");
        strings[indexValues[4]] = decodeXor("", "");
        strings[indexValues[32]] = decryptWithDigestKey("", "");
        strings[indexValues[18]] = decryptDes("", "");
        strings[indexValues[39]] = decryptWithDigestKey("", "");
        strings[indexValues[40]] = decryptDes("", "");
        strings[indexValues[41]] = decodeXor("", "");
        strings[indexValues[19]] = decryptWithDigestKey("", "");
        strings[indexValues[42]] = decryptDes("", "");
        strings[indexValues[43]] = decodeXor("", "");
        strings[indexValues[44]] = decryptWithDigestKey("", "");
        strings[indexValues[45]] = decryptWithDigestKey("", "");
    }

    /**
     * Reads lengths of strings entries, so it must run after initStrings; a null entry makes
     * length throw, which fails class initialization.
     */
    private static void initNumbers() {
        numbers = new int[indexValues[18]];
        numbers[indexValues[5]] = (indexValues[19] ^ indexValues[20])
                & (indexValues[21] ^ indexValues[22] ^ indexValues[23]);
        numbers[indexValues[0]] = strings[indexValues[4]].length();
        numbers[indexValues[1]] = indexValues[24] + indexValues[25] - indexValues[26] + indexValues[27]
                ^ indexValues[28] + indexValues[29] - indexValues[30] + indexValues[31];
        numbers[indexValues[2]] = strings[indexValues[32]].length();
        numbers[indexValues[3]] = strings[indexValues[18]].length();
        numbers[indexValues[4]] = indexValues[33] ^ indexValues[34] ^ (indexValues[35] ^ indexValues[36]);
        // This entry sets the size of the labels array, so initLabels depends on it.
        numbers[indexValues[32]] = indexValues[37] ^ indexValues[38];
    }

    /**
     * Each label decodes one strings entry using another entry as the key, so both strings and
     * numbers must already be filled.
     */
    private static void initLabels() {
        labels = new String[numbers[indexValues[32]]];
        labels[numbers[indexValues[5]]] = decodeXorText(strings[(indexValues[39])], strings[(indexValues[40])]);
        labels[numbers[indexValues[0]]] = decodeXorText(strings[indexValues[41]], strings[indexValues[19]]);
        labels[numbers[indexValues[2]]] = decodeXorText(strings[(indexValues[42])], strings[indexValues[43]]);
        labels[numbers[indexValues[3]]] = decodeXorText(strings[(indexValues[44])], strings[(indexValues[45])]);
    }

    // Field declarations
    private static int indexValues[];
    /**
     * Supplies the labels array size, label indexes, separator characters and connection flag
     * values.
     */
    private static int numbers[];
    private static String strings[];
    private static String labels[];

    // Static initializers
    static {
        // The order is fixed because each step reads tables that the earlier steps fill.
        initIndexValues();
        initStrings();
        initNumbers();
        initLabels();
    }

}
