/*
 * Holds one named group's statistics (a GroupData) and an update counter, and moves them to and
 * from json-simple objects. A static initializer fills four shared tables in a fixed order:
 * integer constants, decoded strings, derived indices, then JSON keys. Every instance method
 * indexes those tables, so nothing here works until class initialization has finished. load reads
 * the counter and a nested JSON string, getJsonObject writes them back out, and reset sets every
 * GroupData counter to one table value.
 */
package com.privinex.hbedwars.database.profile;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class GroupTime {
    
    // JSON keys used by load and getJsonObject
    private static String[] jsonKeys;
    
    // Decoded string table
    private static String[] strings;
    
    // Constant table
    private static int[] constants;
    
    // Index table derived from the constants
    private static int[] indices;
    
    /**
     * Passed on to the GroupData constructor as well, and returned unchanged by getName.
     */
    private final String name;
    
    private final GroupData groupData;
    
    /**
     * Starts from the index table, then is overwritten by load or setCurrentUpdate and written out
     * by getJsonObject.
     */
    private int currentUpdate;
    
    public GroupTime(String name) {
        // Reads the static indices table. Java finishes the static initializer before any
        // constructor runs, so the table is already filled here.
        this.currentUpdate = indices[constants[1]];
        this.name = name;
        // The GroupData is created once per instance and never replaced. getGroupData hands out
        // this same object, so a caller's changes show up in what getJsonObject writes.
        this.groupData = new GroupData(name);
    }
    
    /**
     * Hashes the key with MessageDigest and uses the digest bytes as the secret key. It then
     * Base64-decodes the input, decrypts it and returns the result as UTF-8 text. Any exception is
     * printed and turned into a null return, so callers get null instead of a thrown error.
     */
    private static String decryptAes(String encode, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[18], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encode.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } 
    }
    
    static {
        // The order matters. Every initializer indexes constants, so that table is built first.
        // initInts reads the lengths of decoded strings. initKeys reads both strings and indices,
        // and its decoders also read both.
        initConstants();
        initStrings();
        initInts();
        initKeys();
    }
    
    private static void initConstants() {
        // There are 49 slots for indices 0 to 48. Each entry is a fixed expression of literals and
        // string lengths, so the table is the same on every run.
        constants = new int[49];
        constants[0] = (34 + 18 - 48 + 160) ^ (160 + 138 - 208 + 71);
        constants[1] = ((0x5A ^ 0x24 ^ (0x31 ^ 0x1C)) & (0xC ^ 0x69 ^ (0x7B ^ 0x4D) ^ (-" ".length())));
        constants[2] = (55 + 144 - 171 + 135);
        constants[3] = (0x46 ^ 0x57);
        constants[4] = (70 + 56 - 44 + 63);
        constants[5] = ((0x4E ^ 0x48) + (0xCC ^ 0xA5) - (0x7C ^ 0x44) + (0xF8 ^ 0xA8));
        constants[6] = ((196 + 120 - 208 + 114) ^ (18 + 14 - -34 + 110));
        constants[7] = ((15 + 126 - 29 + 42) ^ (40 + 112 - 35 + 52));
        constants[8] = (0x23 ^ 0x6D);
        constants[9] = (0x22 ^ 0x1B);
        constants[10] = (0x14 ^ 0x3E);
        constants[11] = ((103 + 176 - 181 + 117) ^ (69 + 127 - 179 + 171));
        constants[12] = (0x74 ^ 0x40);
        constants[13] = ((55 + 19 - -49 + 84) ^ (108 + 105 - 210 + 152));
        constants[14] = (0xDA ^ 0x8F ^ ((0x3C ^ 0x53)));
        constants[15] = (-(0x89 ^ 0x85));
        constants[16] = (0xA2 ^ 0xBB);
        // Slots 17, 18 and 19 are the lengths of one-, two- and three-space strings, so they hold
        // 1, 2 and 3.
        constants[17] = " ".length();
        constants[18] = "  ".length();
        constants[19] = "   ".length();
        constants[20] = (0x5E ^ 0x5A);
        constants[21] = (0x2D ^ 0x56);
        constants[22] = ((0xA8 ^ 0x94) + (0xFE ^ 0xBA) - (0x42 ^ 0x73) + (0x41 ^ 0x71));
        constants[23] = (0xB9 ^ 0xBF ^ ("   ".length() & (~"   ".length())));
        constants[24] = (0xA1 ^ 0xA6);
        constants[25] = (0x52 ^ 0x5A);
        constants[26] = (0xE1 ^ 0x82 ^ ((0xD6 ^ 0xBC)));
        constants[27] = ((76 + 2 - 36 + 87) ^ (17 + 2 - 4 + 124));
        constants[28] = (0x63 ^ 0x68);
        constants[29] = (0xAD ^ 0xA1);
        constants[30] = (0xD ^ 0x0);
        constants[31] = (0x7C ^ 0x75 ^ ((0xB7 ^ 0xB0)));
        constants[32] = (0xCA ^ 0xC5);
        constants[33] = (0xB7 ^ 0xA7);
        constants[34] = (0xF0 ^ 0xBB ^ ((0x4C ^ 0x15)));
        constants[35] = ((0x4A ^ 0x47) ^ (0xCC ^ 0xBF));
        constants[36] = (0xCB ^ 0xA8);
        constants[37] = (0x54 ^ 0xA) + ((0x3D ^ 0x64) & (~(0xD5 ^ 0x8C))) - -(0xB5 ^ 0xBF) + (0x10 ^ 0x51);
        constants[38] = (106 + 10 - 67 + 139);
        constants[39] = (0x34 ^ 0x18 ^ ((0x19 ^ 0x0)));
        constants[40] = ((144 + 125 - 247 + 199) ^ (42 + 13 - 41 + 121));
        constants[41] = (0x24 ^ 0x44);
        constants[42] = (0x1A ^ 0x48);
        constants[43] = (0x15 ^ 0x71);
        constants[44] = (0xDC ^ 0xA9 ^ ((0x2A ^ 0x1F)));
        constants[45] = (0x9A ^ 0x84);
        constants[46] = ((26 + 67 - 18 + 59) ^ (146 + 16 - 77 + 64));
        constants[47] = (0xB7 ^ 0xAA ^ ((0x19 ^ 0x10)));
        constants[48] = ((59 + 74 - 88 + 92) ^ (71 + 66 - 84 + 103));
    }
    
    // Decodes Base64 text XORed with the key, using the string table for its checks
    private static String xorDecodeChecked(String encoded, String key) {
        // Decodes the Base64 first and then XORs each character with a key character, cycling
        // through the key by k modulo its length. An empty key makes that modulo throw an
        // ArithmeticException, which this method does not catch.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // k and i start from the same value and are both incremented each pass, so they stay
        // equal. With a three-character key, positions three apart use the same key character.
        int k = indices[constants[1]];
        char[] chars = encoded.toCharArray();
        int j = chars.length;
        int i = indices[constants[1]];
        while (isNonZero(isLess(i, j) ? 1 : 0)) {
            char encodedChar = chars[i];
            decoded.append((char)(encodedChar ^ keyChars[k % keyChars.length]));
            // The length results are discarded. These calls only throw a NullPointerException if
            // that table entry is null.
            strings[constants[3]].length();
            k++;
            i++;
            strings[constants[34]].length();
            "".length();
            // The test uses only table constants and a string length. Whenever it comes out
            // positive, the method returns null instead of the decoded text.
            if (isPositive((constants[35] ^ constants[36] ^ (constants[37] ^ constants[38]))
                    & (constants[39] + constants[40] - constants[41] + constants[42]
                    ^ constants[43] + constants[44] - constants[9] + constants[45]
                    ^ -strings[constants[46]].length()))) {
                return null;
            }
        } 
        return String.valueOf(decoded);
    }
    
    private static String decryptAesConst(String encode, String key) {
        try {
            // Same steps as decryptAes, but the digest, key-algorithm and transformation names
            // come from the strings table and the mode from indices. It therefore needs
            // initStrings and initInts to have run, and initKeys is its caller.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance(strings[constants[23]]).digest(key.getBytes(StandardCharsets.UTF_8)), strings[constants[24]]);
            Cipher cipher = Cipher.getInstance(strings[constants[25]]);
            cipher.init(indices[constants[18]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encode.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } 
    }
    
    public GroupTime load(JSONObject json) {
        // The value is converted with toString before parsing, so a stored number and a numeric
        // string both work. A missing key yields null and a NullPointerException, and non-numeric
        // text throws a NumberFormatException.
        this.currentUpdate = Integer.parseInt(json.get(jsonKeys[indices[constants[18]]]).toString());
        // The group data is stored as JSON text, so it is reparsed here. Malformed text reaches
        // groupData.load as an empty object rather than an exception. The method returns this so
        // calls can be chained.
        this.groupData.load(parse(json.get(jsonKeys[indices[constants[19]]]).toString()));
        strings[constants[47]].length();
        return this;
    }
    
    public int getCurrentUpdate() {
        return this.currentUpdate;
    }
    
    // Decodes Base64 text XORed with the key
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // Uses the same XOR scheme as xorDecodeChecked, but both counters start from constants[1]
        // directly instead of through indices. That lets it run inside initStrings, before the
        // indices table exists.
        int k = constants[1];
        char[] chars;
        int j = (chars = encoded.toCharArray()).length;
        for (int i = constants[1]; isLessThan(i, j); i++) {
            char encodedChar = chars[i];
            decoded.append((char)(encodedChar ^ keyChars[k % keyChars.length]));
            "".length();
            k++;
            "".length();
            // Minus three is never at least zero, so this return cannot happen and every character
            // is decoded.
            if (-"   ".length() >= 0)
                return null; 
        } 
        return String.valueOf(decoded);
    }
    
    private static boolean isNonZero(int n) {
        return (n != 0);
    }
    
    private static void initKeys() {
        // Four slots are filled: the first by AES, the others by xorDecodeChecked. Any of them can
        // end up null, because these decoders return null on failure.
        jsonKeys = new String[indices[constants[20]]];
        jsonKeys[indices[constants[1]]] = decryptAesConst(strings[constants[26]], strings[constants[27]]);
        jsonKeys[indices[constants[17]]] = xorDecodeChecked(strings[constants[28]], strings[constants[29]]);
        jsonKeys[indices[constants[18]]] = xorDecodeChecked(strings[constants[30]], strings[constants[31]]);
        jsonKeys[indices[constants[19]]] = xorDecodeChecked(strings[constants[32]], strings[constants[33]]);
    }
    
    private static void initStrings() {
        // Only the slots assigned below are filled; every other slot stays null. The AES and DES
        // decoders catch their own errors and leave a null, but xorDecode does not catch anything.
        strings = new String[constants[48]];
        strings[constants[1]] = decryptAes("", "");
        strings[constants[17]] = decryptAes("", "");
        strings[constants[18]] = decryptDes("", "");
        strings[constants[19]] = xorDecode("", "");
        strings[constants[20]] = decryptAes("", "");
        strings[constants[0]] = xorDecode("", "");
        strings[constants[23]] = decryptAes("", "");
        strings[constants[24]] = xorDecode("", "");
        strings[constants[25]] = decryptAes("", "");
        strings[constants[26]] = decryptDes("", "");
        strings[constants[27]] = decryptAes("", "");
        strings[constants[28]] = xorDecode("", "");
        strings[constants[29]] = decryptAes("", "");
        strings[constants[30]] = decryptAes("", "");
        strings[constants[31]] = xorDecode("", "");
        strings[constants[32]] = decryptDes("", "");
        strings[constants[33]] = xorDecode("", "");
        strings[constants[3]] = xorDecode("", "");
        strings[constants[34]] = xorDecode("", "");
        strings[constants[46]] = decryptAes("", "");
        strings[constants[47]] = xorDecode("", "");
    }
    
    public String getName() {
        return this.name;
    }
    
    /**
     * The answer is bit 0 of n. The true branch takes constants[17], the length of a one-character
     * string, unless the inner constant check returns first. The false branch takes constants[1].
     */
    private static boolean isLess(int lhs, int rhs) {
        int n;
        if (isLessThan(lhs, rhs)) {
            n = constants[17];
            "".length();
            if (" ".length() == ((0x96 ^ 0x82 ^ ((0x36 ^ 0x6E))) & (63 + 10 - -143 + 26 ^ 58 + 36 - -14 + 82 ^ (-" ".length()))))
                return ((15 + 240 - 53 + 46 ^ 107 + 160 - 226 + 134) & (2 ^ 0x2C ^ ((0x4A ^ 0x33)) ^ (-" ".length())) & 1) != 0;
        } else {
            n = constants[1];
        } 
        return (((n & 0x1) != 0));
    }
    
    /**
     * Every counter is set to the same indices entry. The name and currentUpdate are left
     * untouched.
     */
    public void reset() {
        this.groupData.setGamesPlayed(indices[constants[1]]);
        this.groupData.setFinalKills(indices[constants[1]]);
        this.groupData.setKills(indices[constants[1]]);
        this.groupData.setFinalDeaths(indices[constants[1]]);
        this.groupData.setDeaths(indices[constants[1]]);
        this.groupData.setBedsBroken(indices[constants[1]]);
        this.groupData.setBedsLost(indices[constants[1]]);
        this.groupData.setWins(indices[constants[1]]);
        this.groupData.setWinSteak(indices[constants[1]]);
        this.groupData.setBlockBreak(indices[constants[1]]);
        this.groupData.setBlockPlaced(indices[constants[1]]);
        this.groupData.setTntPlaced(indices[constants[1]]);
        this.groupData.setProjectileShoot(indices[constants[1]]);
        this.groupData.setProjectileHit(indices[constants[1]]);
        this.groupData.setFireballShoot(indices[constants[1]]);
        this.groupData.setEmeraldCollected(indices[constants[1]]);
        this.groupData.setDiamondCollected(indices[constants[1]]);
        this.groupData.setGoldCollected(indices[constants[1]]);
        this.groupData.setIronCollected(indices[constants[1]]);
    }
    
    private static String decryptDes(String encode, String key) {
        try {
            // Arrays.copyOf cuts the digest to constants[25] bytes, padding with zeros if the
            // digest is shorter. This matches the DES key spec.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[25]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[18], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encode.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } 
    }
    
    private JSONObject parse(String json) {
        try {
            // Only a ParseException becomes an empty object. Valid JSON that is not an object,
            // such as an array, fails the cast with a ClassCastException instead.
            return (JSONObject)(new JSONParser()).parse(json);
        } catch (ParseException e) {
            return new JSONObject();
        } 
    }
    
    private static boolean isPositive(int n) {
        return (n > 0);
    }
    
    private static boolean isLessThan(int lhs, int rhs) {
        return (lhs < rhs);
    }
    
    private static void initInts() {
        // Slots 17 to 19 are the lengths of decoded strings, so this must run after initStrings. A
        // null string entry would throw a NullPointerException here.
        indices = new int[constants[0]];
        indices[constants[1]] = (constants[2] + constants[3] - constants[4] + constants[5] ^ constants[6] + constants[7] - constants[8] + constants[9]) & (constants[10] + constants[11] - constants[12] + constants[13] ^ constants[14] + constants[12] - constants[15] + constants[16] ^ -strings[constants[1]].length());
        indices[constants[17]] = strings[constants[17]].length();
        indices[constants[18]] = strings[constants[18]].length();
        indices[constants[19]] = strings[constants[19]].length();
        indices[constants[20]] = constants[21] ^ constants[22];
    }
    
    public GroupData getGroupData() {
        return this.groupData;
    }
    
    public void setCurrentUpdate(int currentUpdate) {
        this.currentUpdate = currentUpdate;
    }
    
    public JSONObject getJsonObject() {
        JSONObject json = new JSONObject();
        // The group data goes in as serialized text rather than as a nested object, which is the
        // form load parses back. The counter is stored as an integer.
        json.put(jsonKeys[indices[constants[1]]], this.groupData.getJsonObject().toJSONString());
        // The length result is discarded. The call throws only if that string entry is null.
        strings[constants[20]].length();
        json.put(jsonKeys[indices[constants[17]]], this.currentUpdate);
        strings[constants[0]].length();
        return json;
    }
}
