/*
 * Serializes maps to JSON text: each entry becomes an escaped key and a value rendered by
 * JSONValue, placed between delimiter characters read from lookup tables. The class is itself a
 * HashMap, so instances serialize through the same static routine; toString, toJSONString and the
 * instance writeJSONString all lead to writeJSONString(Map, Writer), with a StringWriter when text
 * is wanted. Every character, string and index the serializer uses comes from four static tables
 * that the static initializer fills once at class load. The order is numbers, then encodedStrings,
 * then values and then strings, because each table is indexed by or derived from the ones before
 * it.
 */
package org.json.simple;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Extends the raw HashMap, so keys and values of any type may be stored; keys become text only at
 * write time.
 */
public class JSONObject extends HashMap
implements JSONStreamAware, Map, JSONAware {

    private static final long serialVersionUID = -503443796854799292L;

    /**
     * Small integers derived from numbers and from the lengths of encodedStrings entries; they
     * supply output characters, loop flags, cipher modes, key lengths and array sizes.
     */
    private static int[] values;
    /**
     * Strings produced by the decode helpers; most serve as algorithm names or as inputs to the
     * later string decryption.
     */
    private static String[] encodedStrings;
    /**
     * Decrypted text written in place of a null map or a null key.
     */
    private static String[] strings;
    /**
     * Index table filled first; almost every other table access goes through it.
     */
    private static int[] numbers;

    /**
     * A null map writes a single string from the strings table and stops. Otherwise it writes an
     * opening character, the entries in the map's iteration order with a separator before every
     * entry but the first, then a closing character. Each branch can also return early, based on
     * the lengths of encodedStrings entries, without writing the closing character.
     */
    public static void writeJSONString(Map map, Writer out) throws IOException
    {
        if(isNullFlag(map)){
            out.write(strings[values[numbers[1]]]);
            return;
        }

        // When this table value is nonzero, the next entry is treated as the first and gets no
        // separator.
        boolean first = values[numbers[0]] != 0;
        Iterator iter = map.entrySet().iterator();

        // Writer.write(int) emits one character, so each of these table values is used as a
        // character code.
        out.write(values[numbers[3]]);

        while (isNonZeroFlag(iter.hasNext() ? 1 : 0)) {
            if(isNonZeroFlag(first ? 1 : 0)) {
                // Clears the first-entry flag through the table, so later entries get a separator.
                first = values[numbers[1]] != 0;
                encodedStrings[numbers[37]].length();
                if(isPositive(-encodedStrings[numbers[38]].length())){
                    return;
                }
            } else{
                out.write(values[numbers[4]]);
            }
            // Entry resolves to Map.Entry through the inherited nested type; the raw cast matches
            // the raw map.
            Entry entry = (Entry) iter.next();
            out.write(values[numbers[14]]);
            // String.valueOf turns any key into text, so a null key is written as the text null
            // and a non-string key as its toString form.
            out.write(escape(String.valueOf(entry.getKey())));
            out.write(values[numbers[14]]);
            out.write(values[numbers[15]]);
            // The value is rendered by JSONValue, which handles nested maps, lists and primitives.
            JSONValue.writeJSONString(entry.getValue(), out);
            encodedStrings[numbers[39]].length();
            if(isNotPositive(encodedStrings[numbers[40]].length())){
                return;
            }
        }
        out.write(values[numbers[18]]);
    }

    private static boolean isGreaterThan(int i, int j){
        return i > j;
    }

    /**
     * Builds one key and value fragment: quote, escaped key, quote, key-value separator, then the
     * value as JSON. A null key appends a string from the strings table instead of an escaped key.
     * That branch returns null when one encodedStrings entry is longer than another.
     */
    public static String toString(String key,Object value){
        StringBuffer sb = new StringBuffer();
        sb.append((char)values[numbers[14]]);
        encodedStrings[numbers[31]].length();
        if (isNonZeroFlag(isNullFlag(key) ? 1 : 0)) {
            sb.append(strings[values[numbers[0]]]);
            encodedStrings[numbers[32]].length();
            encodedStrings[numbers[33]].length();
            if(isGreaterThan(encodedStrings[numbers[34]].length(), encodedStrings[numbers[35]].length())){
                return null;
            }
        } else {
            JSONValue.escape(key, sb);
        }
        sb.append((char)values[numbers[14]]).append((char)values[numbers[15]]);
        encodedStrings[numbers[6]].length();
        sb.append(JSONValue.toJSONString(value));
        encodedStrings[numbers[36]].length();
        return sb.toString();
    }

    public JSONObject() {
        super();
    }
    /**
     * Copies the given map's entries into a new HashMap.
     */
    public JSONObject(Map map){
        super(map);
    }

    @Override
    public void writeJSONString(Writer out) throws IOException{
        writeJSONString(this, out);
    }

    /**
     * Convert a map to JSON text.
     * If this map is also a JSONAware, JSONAware specific behaviours will be omitted at this top level.
     * 
     * @see JSONValue#toJSONString(Object)
     * 
     * @param map the map to convert
     * @return JSON text
     */
    public static String toJSONString(Map map){
        // A StringWriter collects the output, so an IOException can only arise if the writer
        // itself fails; it is rethrown unchecked.
        final StringWriter writer = new StringWriter();

        try{
            writeJSONString(map, writer);
            return writer.toString();
        } catch(IOException e){
            // This should never happen with a StringWriter
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString(){
        return toJSONString();
    }

    @Override
    public String toJSONString(){
        return toJSONString(this);
    }

    /**
     * Delegates to JSONValue.escape, the same escaping used for keys in toString(String, Object).
     */
    public static String escape(String s){
        return JSONValue.escape(s);
    }

    private static boolean isPositive(int i){
        return i > 0;
    }

    private static boolean isNonZero(int i){
        return i != 0;
    }

    /**
     * Maps any int to a boolean through the table: it chooses numbers[0] for nonzero input or
     * numbers[1] for zero and tests the low bit. The result is true exactly when the chosen entry
     * is odd.
     */
    private static boolean isNonZeroFlag(int i){
        return ((isNonZero(i) ? numbers[0] : numbers[1]) & 1) != 0;
    }

    private static boolean isLessThan(int i, int j){
        return i < j;
    }

    private static boolean isNull(Object o){
           return (o == null);
     }

    private static boolean isNotPositive(int i){
        return i <= 0;
    }

    /**
     * Same low-bit test as isNonZeroFlag, choosing numbers[0] for a null object and numbers[1]
     * otherwise.
     */
    private static boolean isNullFlag(Object o){
        return ((isNull(o) ? numbers[0] : numbers[1]) & 1) != 0;
    }

    // Base64-decodes the data, then XORs it with the key characters in turn
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        // The key index wraps with modulo, so a key shorter than the data is repeated over it.
        char[] keyChars = key.toCharArray();
        int keyIndex = numbers[1];
        char[] chars = data.toCharArray();
        int length = chars.length;
        int i = numbers[1];
        while (isLessThan(i, length)) {
            char c = chars[i];
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
        }
        return String.valueOf(sb);
    }

    /**
     * Hashes the key text with the digest named in encodedStrings and uses the whole digest as the
     * secret key for the cipher named there. The mode comes from the values table. Any failure,
     * including a bad name or padding, prints the stack trace and returns null.
     */
    private static String decryptWithNamedCipher(String data, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(encodedStrings[numbers[41]]).digest(key.getBytes(StandardCharsets.UTF_8)), encodedStrings[numbers[42]]);
            Cipher cipher = Cipher.getInstance(encodedStrings[numbers[43]]);
            cipher.init(values[numbers[2]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptWithNamedCipher, but Arrays.copyOf cuts the digest to a length from the values
     * table, so it fits the key size of the named cipher.
     */
    private static String decryptWithTruncatedKey(String data, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encodedStrings[numbers[2]]).digest(key.getBytes(StandardCharsets.UTF_8)), values[numbers[28]]), encodedStrings[numbers[28]]);
            Cipher cipher = Cipher.getInstance(encodedStrings[numbers[5]]);
            cipher.init(values[numbers[2]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Cuts the digest to numbers[28] bytes for a DES key; the cipher mode comes from numbers
     * rather than values.
     */
    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[28]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the full digest as the key, with the mode taken from numbers.
     */
    private static String decryptWithFullKey(String data, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Needs numbers, both for the array size and for the slot indices, so it runs after
     * initIntConstants. Slots it does not set stay null.
     */
    private static void initEncryptedStrings() {
        encodedStrings = new String[numbers[44]];

        encodedStrings[numbers[1]] = decryptWithFullKey("", "");
        encodedStrings[numbers[0]] = decryptDes("", "");
        encodedStrings[numbers[3]] = decryptDes("", "");
        encodedStrings[numbers[4]] = decryptWithFullKey("", "");
        encodedStrings[numbers[14]] = xorDecode("", "");
        encodedStrings[numbers[15]] = xorDecode("", "");
        encodedStrings[numbers[18]] = decryptWithFullKey("", "");
        encodedStrings[numbers[2]] = decryptWithFullKey("", "");
        encodedStrings[numbers[28]] = decryptDes("", "");
        encodedStrings[numbers[5]] = decryptWithFullKey("", "");
        encodedStrings[numbers[31]] = xorDecode("", "");
        encodedStrings[numbers[32]] = decryptWithFullKey("", "");
        encodedStrings[numbers[33]] = decryptWithFullKey("", "");
        encodedStrings[numbers[34]] = decryptWithFullKey("", "");
        encodedStrings[numbers[35]] = decryptDes("", "");
        encodedStrings[numbers[6]] = decryptWithFullKey("", "");
        encodedStrings[numbers[36]] = decryptDes("", "");
        encodedStrings[numbers[37]] = decryptWithFullKey("", "");
        encodedStrings[numbers[38]] = xorDecode("", "");
        encodedStrings[numbers[39]] = decryptWithFullKey("", "");
        encodedStrings[numbers[40]] = decryptDes("", "");
        encodedStrings[numbers[41]] = decryptDes("", "");
        encodedStrings[numbers[42]] = xorDecode("", "");
        encodedStrings[numbers[43]] = xorDecode("", "");
    }

    /**
     * Uses only constant expressions and string literal lengths, so it depends on no other table
     * and can run first.
     */
    private static void initIntConstants() {
        numbers = new int[45];

        numbers[0] = " ".length();
        numbers[1] = (0x31 ^ 0x23) & ~(0x92 ^ 0x80);
        numbers[2] = 38 + 43 - -23 + 39 ^ 69 + 17 - 71 + 121;
        numbers[3] = "  ".length();
        numbers[4] = "   ".length();
        numbers[5] = 0xCB ^0xC2;
        numbers[6] = 0xDD ^0xC4 ^ (0x47 ^ 0x51);
        numbers[7] = 4 ^ 0x1F;
        numbers[8] = (0x22 ^ 0x4E) + (0x19 ^ 0x26) - (0x42 ^ 0x38) + (97 + 154 - 174 + 86);
        numbers[9] = (0xF2 ^ 0xA7) + (0x50 ^ 0x2C) - (0x2E ^ 0x4F) + (0xBF ^ 0xAA);
        numbers[10] = 0x14 ^ 0x2E;
        numbers[11] = 0xC ^ 0x2B;
        numbers[12] = 63 + 119 - 98 + 71;
        numbers[13] = (0xEE ^ 0xC4) + (13 + 72 - 54 + 147) - (138 + 19 - 0 + 39) + (128 + 58 - 79 + 64);
        numbers[14] = 0x7F ^0x7B;
        numbers[15] = 0x3C ^0x39;
        numbers[16] = 27 + 69 - 49 + 85;
        numbers[17] = 76 + 45 - 58 + 102;
        numbers[18] = 0x5D ^ 1 ^ (0x24 ^ 0x7E);
        numbers[19] = 0xE2 ^0xBE;
        numbers[20] = (0xB4 ^ 0x81) + (0x2C ^ 0x1A) - (0x1E ^ 0x18) + (0x6F ^ 0x74);
        numbers[21] = (7 ^ 0x69) + " ".length() - (0x10 ^ 0x57) + (99 + 115 - 93 + 11);
        numbers[22] = 0x1F ^ 0x79 ^ (0x53 ^ 0x7E);
        numbers[23] = 0x3F ^ 0x45;
        numbers[24] = (0x3C ^ 0x78) + (8 ^ 0x16) - (0xA7 ^ 0x82) + (0x61 ^ 0x23);
        numbers[25] = 0xB ^ 0x31 ^ (0x1D ^ 0x4B);
        numbers[26] = 0x3C ^ 0x2E ^ (0x62 ^ 0);
        numbers[27] = 11 + 179 - 63 + 94 ^ 54 + 104 - 136 + 129;
        numbers[28] = 0xED ^0xA9 ^ (0xF9 ^ 0xB5);
        numbers[29] = 0xF ^ 0x2B;
        numbers[30] = 0x87 ^0x8F ^ (0x1B ^ 0x3F);
        numbers[31] = 0xD4 ^0x9B ^ (0x60 ^ 0x25);
        numbers[32] = 0x4B ^0x40;
        numbers[33] = 0xB0 ^ 0xBC;
        numbers[34] = 0x48 ^ 5 ^ (0xEA ^ 0xAA);
        numbers[35] = 0x7A ^ 0 ^ (0xD ^ 0x79);
        numbers[36] = 0x35 ^ 0x13 ^ (0x3B ^ 0xD);
        numbers[37] = 0x56 ^ 0x47;
        numbers[38] = 4 + 5 - -48 + 70 ^ (0xF6 ^ 0x9B);
        numbers[39] = 0x89 ^ 0x9A;
        numbers[40] = 0x96 ^ 0x82;
        numbers[41] = 148 + 50 - 27 + 4 ^ 104 + 86 - 126 + 122;
        numbers[42] = 8 ^0x1E;
        numbers[43] = 0xFD ^0x8C ^ (6 ^ 0x60);
        numbers[44] = 7 ^0x56 ^ (0x55 ^ 0x1C);
    }

    private static void initLengthValues() {
        values = new int[numbers[5]];
        // Combines numbers entries with the length of an encodedStrings entry. A null slot from a
        // failed decode throws NullPointerException here and stops class initialization.
        values[numbers[1]] = (numbers[6] ^ numbers[7] ^ (numbers[8] ^ numbers[9])) & (numbers[10] ^ numbers[11] ^ (numbers[12] ^ numbers[13]) ^ -encodedStrings[numbers[14]].length());
        values[numbers[0]] = encodedStrings[numbers[15]].length();
        values[numbers[3]] = numbers[16] ^ numbers[17] ^ (numbers[18] ^ numbers[19]);
        values[numbers[4]] = numbers[20] ^ numbers[21];
        values[numbers[14]] = numbers[22] ^ numbers[23] ^ (numbers[24] ^ numbers[25]);
        values[numbers[15]] = numbers[26] ^ numbers[27];
        values[numbers[18]] = numbers[2] ^ numbers[23];
        values[numbers[2]] = encodedStrings[numbers[18]].length();
        values[numbers[28]] = numbers[29] ^ numbers[30];
    }

    /**
     * Runs last because its size and slots come from values and its inputs from encodedStrings.
     * Each entry is decrypted from one encodedStrings entry as data and another as key.
     */
    private static void initStringConstants() {
        strings = new String[values[numbers[2]]];
        strings[values[numbers[1]]] = decryptWithTruncatedKey(encodedStrings[numbers[1]], encodedStrings[numbers[0]]);
        strings[values[numbers[0]]] = decryptWithNamedCipher(encodedStrings[numbers[3]], encodedStrings[numbers[4]]);
    }

    // The tables depend on each other, so they are filled in this order
    static {
        // An exception thrown in any step becomes an ExceptionInInitializerError, and the class
        // then cannot be used.
        initIntConstants();
        initEncryptedStrings();
        initLengthValues();
        initStringConstants();
    }

}
