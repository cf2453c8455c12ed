/*
 * Converts between a cookie header string and a JSONObject in both directions, and escapes or
 * unescapes cookie text. The field names, separator characters and error messages come from four
 * lookup tables that the static initializer builds once. constants holds integers, rawStrings
 * holds strings from the first decoders, values holds integers partly taken from rawStrings
 * lengths, and texts holds strings decoded from pairs of rawStrings entries. The public methods
 * toJSONObject, toString, escape and unescape read these tables through nested indexes such as
 * texts[values[constants[k]]], so they need the initializer to have finished. Small predicate
 * helpers wrap each comparison and return a boolean taken from the low bit of a flag.
 */
package org.json;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Convert a web browser cookie string to a JSONObject and back.
 */
public class Cookie {
    /**
     * Strings filled by initRawStrings through xorDecode, decryptDes and decryptWithDigest. Pairs
     * of them later serve as encoded input and key for texts, some are passed as algorithm names
     * to MessageDigest, SecretKeySpec and Cipher, and the lengths of three feed values.
     */
    private static String[] rawStrings;
    /**
     * Integer table of 140 entries, filled first by initConstants. Every other table is sized and
     * indexed through it, so changing one entry moves lookups in all the other tables.
     */
    private static int[] constants;
    /**
     * Decoded strings read by the conversion methods: compared against JSON keys and cookie names,
     * appended as separator text, and passed as JSONException messages. Filled last, because
     * decoding them needs both values and rawStrings.
     */
    private static String[] texts;
    /**
     * Integer table sized by constants[2]. Most entries are computed from constants and three from
     * rawStrings lengths. It supplies texts indexes, character codes for escape, unescape and the
     * converters, key lengths, and cipher modes.
     */
    private static int[] values;

    static {
        // The order is required. initConstants runs first because every other initializer indexes
        // constants. initRawStrings must precede initValues, which reads rawStrings lengths.
        // initTexts comes last because it indexes texts through values and calls decoders that
        // read both values and rawStrings. Any other order reaches a still-null array while the
        // class loads.
        initConstants();
        initRawStrings();
        initValues();
        initTexts();
    }

    /**
     * True when left equals right. The matching branch picks constants[0], which is " ".length(),
     * one, so the final low-bit test gives true. Otherwise the low bit of constants[1] decides.
     * The other is* predicates below use the same flag scheme.
     */
    private static boolean isEqual(int left, int right) {
        int flag;
        if (equal(left, right)) {
            flag = constants[0];
            "".length();
            if ((0xbc ^ 0xa0 ^ (0x84 ^ 0x9c)) <= "   ".length()) {
                return ((103 + 133 - 71 + 10 ^ 120 + 66 - 50 + 9)
                        & (58 + 12 - 41 + 112 ^ 52 + 136 - 127 + 118 ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Each texts slot is decoded from an encoded rawStrings entry and a key rawStrings entry. The
     * decoder is one of xorDecodeText, decryptWithShortKey or decryptWithLongKey. Slots are chosen
     * through values, not written as literals. When a cipher-based decoder fails it returns null,
     * and that null is stored in the slot.
     */
    private static void initTexts() {
        texts = new String[values[constants[82]]];
        texts[values[constants[1]]] = decryptWithLongKey(rawStrings[constants[59]], rawStrings[constants[19]]);
        texts[values[constants[35]]] = decryptWithShortKey(rawStrings[constants[67]], rawStrings[constants[72]]);
        texts[values[constants[36]]] = decryptWithShortKey(rawStrings[constants[74]], rawStrings[constants[77]]);
        texts[values[constants[37]]] = xorDecodeText(rawStrings[constants[32]], rawStrings[constants[80]]);
        texts[values[constants[25]]] = xorDecodeText(rawStrings[constants[82]], rawStrings[constants[2]]);
        texts[values[constants[38]]] = decryptWithShortKey(rawStrings[constants[99]], rawStrings[constants[100]]);
        texts[values[constants[46]]] = xorDecodeText(rawStrings[constants[86]], rawStrings[constants[87]]);
        texts[values[constants[4]]] = decryptWithLongKey(rawStrings[constants[101]], rawStrings[constants[102]]);
        texts[values[constants[51]]] = xorDecodeText(rawStrings[constants[43]], rawStrings[constants[103]]);
        texts[values[constants[59]]] = decryptWithShortKey(rawStrings[constants[18]], rawStrings[constants[45]]);
        texts[values[constants[19]]] = xorDecodeText(rawStrings[constants[104]], rawStrings[constants[76]]);
        texts[values[constants[67]]] = decryptWithLongKey(rawStrings[constants[66]], rawStrings[constants[105]]);
        texts[values[constants[72]]] = xorDecodeText(rawStrings[constants[75]], rawStrings[constants[58]]);
        texts[values[constants[74]]] = decryptWithShortKey(rawStrings[constants[106]], rawStrings[constants[107]]);
        texts[values[constants[77]]] = xorDecodeText(rawStrings[constants[42]], rawStrings[constants[108]]);
        texts[values[constants[28]]] = xorDecodeText(rawStrings[constants[109]], rawStrings[constants[110]]);
        texts[values[constants[31]]] = decryptWithShortKey(rawStrings[constants[33]], rawStrings[constants[55]]);
        texts[values[constants[32]]] = decryptWithShortKey(rawStrings[constants[57]], rawStrings[constants[111]]);
        texts[values[constants[80]]] = xorDecodeText(rawStrings[constants[3]], rawStrings[constants[96]]);
    }

    /**
     * Same flag scheme as isEqual, holding when value is nonzero. Callers pass a comparison turned
     * into 1 or 0.
     */
    private static boolean isSet(int value) {
        int flag;
        if (notZero(value)) {
            flag = constants[0];
            "".length();
            if (" ".length() < ((0xa3 ^ 0xa6 ^ (0x5a ^ 5)) & (0x45 ^ 0x6f ^ (0x4d ^ 0x3d) ^ -" ".length()))) {
                return ("   ".length() & ("   ".length() ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * The key bytes are the digest of the UTF-8 key text, cut or zero-padded to constants[31]
     * bytes by Arrays.copyOf, for a DES key spec. The cipher is initialised with constants[9],
     * which is "  ".length(), two, the value of Cipher.DECRYPT_MODE. The input is Base64 and the
     * output is read as UTF-8. Any exception prints its stack trace and yields null instead of
     * propagating. The method reads only constants and literals, so it can run inside
     * initRawStrings before values exists.
     */
    private static String decryptDes(String encoded,
            String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), constants[31]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[9], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same flag scheme as isEqual, holding when o is not null.
     */
    private static boolean isPresent(Object o) {
        int flag;
        if (notNull(o)) {
            flag = constants[0];
            "".length();
            if (-" ".length() > 0) {
                return ((0xe1 ^ 0xbb) & ~(0x77 ^ 0x2d) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Each entry comes only from literal arithmetic, XOR and string lengths, and none reads
     * another entry. Order inside the method is therefore free, but the whole method must finish
     * before any other initializer runs.
     */
    private static void initConstants() {
        constants = new int[140];
        constants[0] = " ".length();
        constants[1] = (0x4d ^ 0x71) & ~(2 ^ 0x3e);
        constants[2] = 95 + 72 - 8 + 62 ^ 93 + 123 - 139 + 119;
        constants[3] = 0x50 ^ 0x64;
        constants[4] = 0x49 ^ 0x19 ^ (0x2c ^ 0x72);
        constants[5] = 4 ^ 0x3f;
        constants[6] = -" ".length();
        constants[7] = 82 + 54 - 9 + 7;
        constants[8] = 127 + 160 - 194 + 73;
        constants[9] = "  ".length();
        constants[10] = 109 + 74 - 108 + 157;
        constants[11] = (0x6a ^ 1) + (0x65 ^ 0x55) - (0x4f ^ 4) + (0x44 ^ 0x37);
        constants[12] = "   ".length();
        constants[13] = 42 + 36 - -64 + 15;
        constants[14] = (0x6e ^ 0x26) + (0x2d ^ 0x64) - (0x21 ^ 0x7a) + (1 + 101 - 75 + 103);
        constants[15] = 0x97 ^ 0x93;
        constants[16] = "  ".length() + (0xf ^ 0x75) - (0xf0 ^ 0x92) + (125 + 93 - 93 + 14);
        constants[17] = 64 + 6 - -62 + 17 + (0x7d ^ 0x17) - (138 + 148 - 210 + 125) + (0x62 ^ 0x17);
        constants[18] = 97 + 149 - 221 + 140 ^ 36 + 36 - -3 + 60;
        constants[19] = 0x23 ^ 0x76 ^ (0xeb ^ 0xaf);
        constants[20] = 4 ^ 0x3b ^ (0x27 ^ 0x1d);
        constants[21] = (0x29 ^ 0x41) + (107 + 64 - 151 + 137) - (141 + 52 - 86 + 39) + (0xf3 ^ 0x90);
        constants[22] = 101 + 31 - 92 + 116;
        constants[23] = 113 + 14 - -11 + 64;
        constants[24] = 140 + 111 - 155 + 77 + (13 + 89 - -17 + 11) - (39 + 192 - 37 + 54) + (103 + 92 - 107 + 44);
        constants[25] = 0xc4 ^ 0xc2;
        constants[26] = (0x5d ^ 0x14) + (0xd3 ^ 0xb1) - (0xd7 ^ 0x88) + (0x57 ^ 0x10);
        constants[27] = (0xa0 ^ 0x8c) + (0x74 ^ 0x3b) - (0xce ^ 0xba) + (126 + 88 - 151 + 81);
        constants[28] = 0x4e ^ 0x1e ^ (0xe4 ^ 0xb3);
        constants[29] = 0x74 ^ 0x7d ^ (0x2c ^ 0x1c);
        constants[30] = 158 + 39 - 81 + 46 ^ 9 + 116 - -12 + 11;
        constants[31] = 52 + 2 - 53 + 127 ^ 6 + 35 - -55 + 40;
        constants[32] = 0xf3 ^ 0xb9 ^ (0x7f ^ 0x23);
        constants[33] = 0xa6 ^ 0xa2 ^ (0x7d ^ 0x49);
        constants[34] = 126 + 56 - 119 + 78;
        constants[35] = 152 + 19 - 101 + 134 ^ 196 + 116 - 196 + 81;
        constants[36] = 6 + 14 - -68 + 92 ^ 163 + 36 - 133 + 124;
        constants[37] = 0xb4 ^ 0x9d ^ (0xe4 ^ 0xc6);
        constants[38] = 0x1a ^ 0x16;
        constants[39] = 0x7b ^ 0x16;
        constants[40] = 9 + 4 - -183 + 26 ^ 80 + 169 - 203 + 131;
        constants[41] = 73 + 86 - 57 + 34;
        constants[42] = 0x1d ^ 0x31;
        constants[43] = 0xbc ^ 0xac ^ (0x51 ^ 0x61);
        constants[44] = -(0x6e ^ 0x1f ^ (0x1a ^ 0x54));
        constants[45] = 0x6e ^ 0x4d;
        constants[46] = 0x36 ^ 0x63 ^ (0x16 ^ 0x4e);
        constants[47] = (0xb7 ^ 0xb3) + (134 + 115 - 85 + 3) - (0x8d ^ 0xb8) + (0xc4 ^ 0x84);
        constants[48] = 101 + 36 - 102 + 106 + (0x4c ^ 0x22) - (0xdb ^ 0x85) + (0x5d ^ 0x4e);
        constants[49] = 0x63 ^ 0x4f ^ (0x63 ^ 0x72);
        constants[50] = 0xf ^ 0x35;
        constants[51] = 100 + 3 - 8 + 108 ^ 72 + 159 - 163 + 128;
        constants[52] = (0x45 ^ 0x56) + (0xb8 ^ 0x91) - -(0xc2 ^ 0x8c) + (0x81 ^ 0x85);
        constants[53] = 0x65 ^ 2;
        constants[54] = 2 ^ 0x7c;
        constants[55] = 0x56 ^ 0x67;
        constants[56] = 115 + 69 - 120 + 88;
        constants[57] = 0xa8 ^ 0x9a;
        constants[58] = 168 + 169 - 280 + 181 ^ 69 + 174 - 97 + 53;
        constants[59] = 0xc ^ 0x1c;
        constants[60] = 0xf4 ^ 0x97;
        constants[61] = (0x52 ^ 0xb) + (0xb8 ^ 0x84) - (0x7e ^ 0x47) + (0x15 ^ 0x3b);
        constants[62] = 61 + 125 - 143 + 105 + (71 + 22 - 69 + 162) - (22 + 53 - 63 + 142) + (0x10 ^ 0x31);
        constants[63] = 130 + 115 - 146 + 41;
        constants[64] = 0x2e ^ 0x4c ^ "   ".length();
        constants[65] = 52 + 90 - 111 + 195 ^ 137 + 171 - 134 + 0;
        constants[66] = 0xe2 ^ 0xc1 ^ (0x4d ^ 0x48);
        constants[67] = 0xdd ^ 0xa1 ^ (0x28 ^ 0x46);
        constants[68] = 150 + 140 - 234 + 121;
        constants[69] = (0x22 ^ 0x43) + (0x3b ^ 5) - (0xb4 ^ 0x9d) + (0x77 ^ 0x43);
        constants[70] = 128 + 99 - 194 + 182;
        constants[71] = 101 + 99 - 116 + 115;
        constants[72] = 0x64 ^ 0x60 ^ (0xad ^ 0xba);
        constants[73] = (0x45 ^ 0x2c) + (0xd4 ^ 0x9a) - (17 + 133 - 46 + 73) + (3 + 40 - -70 + 26);
        constants[74] = 0x6d ^ 0x79;
        constants[75] = 0x2e ^ 0x22 ^ (0x11 ^ 0x35);
        constants[76] = 0x35 ^ 0x4b ^ (0xdc ^ 0x87);
        constants[77] = 0x8c ^ 0xae ^ (0x2a ^ 0x1d);
        constants[78] = 150 + 114 - 149 + 69 + (0x81 ^ 0xb3) - (53 + 97 - 30 + 38) + (0xe5 ^ 0x8b);
        constants[79] = "  ".length() + (0x19 ^ 0x63) - (0x77 ^ 0x2e) + (60 + 19 - 65 + 131);
        constants[80] = 0x8c ^ 0x9b;
        constants[81] = 0x9d ^ 0xaa ^ (0x2e ^ 0x64);
        constants[82] = 0x7c ^ 0x20 ^ (0x69 ^ 0x2d);
        constants[83] = 70 + 170 - 199 + 133 + (0x63 ^ 0x23) - (0x53 ^ 0x3b) + (0x8a ^ 0xb3);
        constants[84] = 171 + 98 - 138 + 41;
        constants[85] = 0xed ^ 0xb4;
        constants[86] = 0x81 ^ 0x9d;
        constants[87] = 0x4f ^ 0x15 ^ (0xda ^ 0x9d);
        constants[88] = 0x25 ^ 0x7f;
        constants[89] = 0xf9 ^ 0xbb;
        constants[90] = 0x7c ^ 0x1e;
        constants[91] = 0x1d ^ 0x72 ^ (0x5e ^ 0x6a);
        constants[92] = 94 + 116 - 144 + 180;
        constants[93] = (0x2d ^ 0x76) + (0x4d ^ 0x50) - (0x16 ^ 0x4b) + (0xe ^ 0x6b);
        constants[94] = 154 + 79 - 157 + 113;
        constants[95] = 165 + 177 - 333 + 187;
        constants[96] = 0x41 ^ 0x74;
        constants[97] = 77 + 8 - -8 + 61;
        constants[98] = 73 + 92 - 160 + 125 + (0x5b ^ 0x3b) - (126 + 17 - 80 + 92) + (0x78 ^ 0x2f);
        constants[99] = 2 ^ 0x18;
        constants[100] = 132 + 11 - 30 + 48 ^ 115 + 152 - 89 + 8;
        constants[101] = 0x47 ^ 0x59;
        constants[102] = 0x14 ^ 0x6c ^ (0x2f ^ 0x48);
        constants[103] = 167 + 43 - 102 + 69 ^ 111 + 131 - 226 + 128;
        constants[104] = 0x27 ^ 0x36 ^ (0x3d ^ 8);
        constants[105] = 0x1d ^ 0x3a;
        constants[106] = 0x24 ^ 0xd ^ "   ".length();
        constants[107] = 0x36 ^ 0x1d;
        constants[108] = 0xa6 ^ 0xbe ^ (0x75 ^ 0x40);
        constants[109] = 0xa ^ 0x24;
        constants[110] = 71 + 20 - 41 + 84 ^ 135 + 88 - 70 + 16;
        constants[111] = 0x46 ^ 0x75;
        constants[112] = 0x76 ^ 0x41;
        constants[113] = 75 + 155 - 217 + 144 ^ 2 + 146 - 102 + 119;
        constants[114] = 0x21 ^ 0x53 ^ (0x24 ^ 0x6a);
        constants[115] = 0x5f ^ 0x61;
        constants[116] = 0xf8 ^ 0xb4 ^ (0xda ^ 0xa9);
        constants[117] = 0x28 ^ 0x27 ^ (0x3c ^ 0x73);
        constants[118] = 0x14 ^ 0x55;
        constants[119] = 0x36 ^ 0x75;
        constants[120] = 0x2a ^ 0x6e;
        constants[121] = 0x70 ^ 0x65 ^ (0x4e ^ 0x1e);
        constants[122] = 0x1d ^ 0x5b;
        constants[123] = 43 + 18 - -79 + 54 ^ 35 + 49 - -34 + 15;
        constants[124] = 0xc3 ^ 0x9f ^ (0x75 ^ 0x61);
        constants[125] = 0x4d ^ 4;
        constants[126] = 0x1a ^ 0x50;
        constants[127] = 0x48 ^ 3;
        constants[128] = 0x68 ^ 0x25;
        constants[129] = 26 + 86 - -24 + 3 ^ 132 + 185 - 249 + 129;
        constants[130] = 0x7e ^ 0x41 ^ (0x28 ^ 0x58);
        constants[131] = 0xf2 ^ 0xa2;
        constants[132] = 0x13 ^ 0x42;
        constants[133] = 0x50 ^ 2;
        constants[134] = 0xc3 ^ 0x90;
        constants[135] = 177 + 130 - 189 + 125 ^ 31 + 125 - 120 + 131;
        constants[136] = 155 + 20 - 45 + 102 ^ 163 + 135 - 221 + 112;
        constants[137] = 0x77 ^ 0x21;
        constants[138] = 0xfc ^ 0xab;
        constants[139] = 0xcc ^ 0x94;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Plain comparison behind isBelow and the loop in xorDecode.
     */
    private static boolean lessThan(int left, int right) {
        return left < right;
    }

    private static boolean nonNegative(int value) {
        return value >= 0;
    }

    /**
     * Builds a cookie header from jo. It first finds the name and value among the keys. It then
     * writes the escaped name, a separator text and the escaped value, and finally appends the
     * remaining keys as attributes. It throws JSONException when no usable name is found.
     */
    public static String toString(JSONObject jo) throws JSONException {
        StringBuilder sb = new StringBuilder();
        String name = null;
        Object value = null;
        Iterator iterator = jo.keySet().iterator();
        String key;
        // Each condition is wrapped twice, as isSet of a 0/1 int and then notZero of another 0/1
        // int. The pair evaluates to the plain condition, here whether more keys remain.
        while (notZero(isSet(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            key = (String) iterator.next();
            // The key is matched case-insensitively against a texts entry, and its string,
            // trimmed, becomes the cookie name. If several keys match before the scan stops, the
            // last one seen wins.
            if (notZero(isSet(texts[values[constants[67]]]
                    .equalsIgnoreCase(key) ? 1 : 0) ? 1 : 0)) {
                name = jo.getString(key)
                        .trim();
            }
            // The same case-insensitive match against a second texts entry supplies the cookie
            // value.
            if (notZero(isSet(texts[values[constants[72]]]
                    .equalsIgnoreCase(key) ? 1 : 0) ? 1 : 0)) {
                value = jo.getString(key)
                        .trim();
            }
            // Scanning goes on until both name and value are set, then breaks, so later keys are
            // not examined here. If the keys run out first, either one may still be null.
            if (!notZero(isPresent(name) ? 1 : 0)
                    || !notZero(isPresent(value) ? 1 : 0)) {
                rawStrings[constants[112]].length();
                "".length();
                if (negative(rawStrings[constants[113]].length())) {
                    return null;
                }
                continue;
            }
            rawStrings[constants[30]].length();
            "".length();
            if (notNull(null)) {
                return null;
            }
            break;
        }
        // Output is written only when a name exists and, once trimmed, does not exactly equal a
        // reserved texts entry. Any other case falls through to the throw at the end.
        if (notZero(isPresent(name) ? 1 : 0)
                && !notZero(isSet(texts[values[constants[74]]]
                .equals(name.trim()) ? 1 : 0) ? 1 : 0)) {
            if (notZero(isAbsent(value) ? 1 : 0)) {
                // A missing value is replaced by a default texts entry, so a name alone still
                // serializes.
                value = texts[values[constants[28]]];
            }
            // The name and value both pass through escape, which trims them and replaces the
            // separator characters with escape sequences. They therefore cannot split the header
            // when it is parsed back.
            sb.append(escape(name));
            rawStrings[constants[29]].length();
            sb.append(texts[values[constants[31]]]);
            rawStrings[constants[50]].length();
            sb.append(escape((String) value));
            rawStrings[constants[5]].length();
            // A second pass over all keys writes the attributes. Keys matching either of two texts
            // entries are left out: the first test admits only non-matching keys, and the second
            // skips with continue.
            Iterator attributes = jo.keySet().iterator();
            while (notZero(isSet(attributes.hasNext() ? 1 : 0) ? 1 : 0)) {
                key = (String) attributes.next();
                if (notZero(isFalse(texts[values[constants[32]]]
                        .equalsIgnoreCase(key) ? 1 : 0) ? 1 : 0)) {
                    if (notZero(isSet(texts[values[constants[80]]]
                            .equalsIgnoreCase(key) ? 1 : 0) ? 1 : 0)) {
                        rawStrings[constants[114]].length();
                        "".length();
                        if (isZero(rawStrings[constants[49]].length())) {
                            return null;
                        }
                        continue;
                    }
                    value = jo.opt(key);
                    // A Boolean true is written as the values[constants[20]] character followed by
                    // the bare key, and a Boolean false writes nothing. This matches toJSONObject,
                    // which reads a key without a value as Boolean.TRUE.
                    if (notZero(isSet(value instanceof Boolean ? 1 : 0) ? 1 : 0)) {
                        if (notZero(isSet(Boolean.TRUE.equals(value) ? 1 : 0) ? 1
                                : 0)) {
                            sb.append((char) values[constants[20]])
                                    .append(escape(key));
                            rawStrings[constants[115]].length();
                            rawStrings[constants[116]].length();
                            "".length();
                            if (notNull(null)) {
                                return null;
                            }
                        }
                    } else {
                        // Any non-Boolean value is written as separator, key, the
                        // values[constants[15]] character and the escaped toString of the value,
                        // so numbers appear in their string form.
                        sb.append((char) values[constants[20]])
                                .append(escape(key))
                                .append((char) values[constants[15]])
                                .append(escape(value.toString()));
                        rawStrings[constants[117]].length();
                    }
                    rawStrings[constants[118]].length();
                    "".length();
                    if (nonNegative(-(constants[45] ^ constants[105]))) {
                        return null;
                    }
                }
            }
            return String.valueOf(sb);
        }
        // Reached when no name was found or the name equals the reserved entry. The message comes
        // from texts.
        throw new JSONException(texts[values[constants[77]]]);
    }

    private static boolean atLeast(int left, int right) {
        return left >= right;
    }

    private static boolean differ(int left, int right) {
        return left != right;
    }

    /**
     * Same flag scheme as isEqual, holding when left is less than right. It drives the index loops
     * in escape, unescape and xorDecodeText.
     */
    private static boolean isBelow(int left, int right) {
        int flag;
        if (lessThan(left, right)) {
            flag = constants[0];
            "".length();
            if (-(0x87 ^ 0x82) >= 0) {
                return ((0xf2 ^ 0xac) & ~(0x49 ^ 0x17) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Works like decryptDes, but the digest, key-spec and cipher names come from rawStrings. The
     * key length is values[constants[51]] and the mode is values[constants[36]]. Because it reads
     * both rawStrings and values, it can run only after initRawStrings and initValues, which holds
     * for its callers in initTexts. On failure it prints the trace and returns null.
     */
    private static String decryptWithShortKey(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(rawStrings[constants[89]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    values[constants[51]]), rawStrings[constants[119]]);
            Cipher cipher = Cipher.getInstance(rawStrings[constants[120]]);
            cipher.init(values[constants[36]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean negative(int value) {
        return value < 0;
    }

    /**
     * Uses the whole digest as key bytes with no truncation, so the digest length must fit the key
     * algorithm named in rawStrings. Otherwise it behaves as decryptWithShortKey, returning null
     * on any exception.
     */
    private static String decryptWithLongKey(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(rawStrings[constants[46]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    rawStrings[constants[4]]);
            Cipher cipher = Cipher.getInstance(rawStrings[constants[51]]);
            cipher.init(values[constants[36]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input, reads the bytes as UTF-8, then XORs each character with the key
     * characters in turn. keyIndex % keyChars.length wraps the key: with a three-character key,
     * counter 4 uses key position 1. keyIndex and i start equal and step together. Counters start
     * from values, so this version needs values already built. xorDecode is the twin that reads
     * only constants.
     */
    private static String xorDecodeText(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = values[constants[1]];
        char[] cs = encoded.toCharArray();
        int length = cs.length;
        int i = values[constants[1]];
        while (notZero(isBelow(i, length) ? 1 : 0)) {
            char c = cs[i];
            sb.append((char) (c
                    ^ keyChars[keyIndex
                    % keyChars.length]));
            rawStrings[constants[37]].length();
            keyIndex++;
            i++;
            rawStrings[constants[38]].length();
            "".length();
            if (differ(constants[55] ^ constants[96], constants[97] ^ constants[98])) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Trims first, so leading and trailing whitespace is dropped and never escaped. A null
     * argument fails at trim with NullPointerException.
     */
    public static String escape(String string) {
        String s = string.trim();
        int length = s.length();
        StringBuilder sb = new StringBuilder(length);
        int i = values[constants[1]];
        while (notZero(isBelow(i, length) ? 1 : 0)) {
            char c = s.charAt(i);
            // A character is copied unchanged only if it is at least values[constants[0]], differs
            // from three listed characters and is not the values[constants[20]] attribute
            // separator. One of the three listed characters is the values[constants[15]]
            // name/value separator used by toJSONObject.
            if (notZero(isAtLeast(c, values[constants[0]]) ? 1 : 0)
                    && notZero(isDifferent(c, values[constants[9]]) ? 1 : 0)
                    && notZero(isDifferent(c, values[constants[12]]) ? 1 : 0)
                    && notZero(isDifferent(c, values[constants[15]]) ? 1 : 0)
                    && !notZero(isEqual(c, values[constants[20]]) ? 1 : 0)) {
                sb.append(c);
                rawStrings[constants[28]].length();
            } else {
                // Any other character becomes the values[constants[12]] marker plus two digits
                // from Character.forDigit in radix values[constants[31]]. The first digit is the
                // character shifted right by values[constants[25]] and masked with
                // values[constants[28]]. The second digit is the character masked alone. Because
                // the marker itself fails the copy test, a literal marker in the input is escaped
                // every time, which lets unescape treat each marker as the start of a sequence.
                sb.append((char) values[constants[12]]);
                rawStrings[constants[12]].length();
                sb.append(Character.forDigit((char) (c
                        >>> values[constants[25]] & values[constants[28]]), values[constants[31]]));
                rawStrings[constants[15]].length();
                sb.append(Character.forDigit((char) (c
                        & values[constants[28]]), values[constants[31]]));
                rawStrings[constants[20]].length();
                rawStrings[constants[25]].length();
                "".length();
                if (nonNegative(-(constants[60] ^ constants[18] ^ (constants[85] ^ constants[86])))) {
                    return null;
                }
            }
            i++;
            rawStrings[constants[31]].length();
            "".length();
            if (equal((constants[33] + constants[87] - constants[38] + constants[88]
                    ^ constants[85] + constants[89] - constants[90] + constants[91]) & (constants[92]
                    ^ constants[93] ^ (constants[94] ^ constants[95]) ^ -rawStrings[constants[35]].length()),
                    rawStrings[constants[36]].length())) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Builds values after rawStrings exists. The array is sized by constants[2] and most entries
     * combine constants by XOR and sums.
     */
    private static void initValues() {
        values = new int[constants[2]];
        values[constants[1]] = (constants[3] ^ constants[4]) & (constants[0] ^ constants[5] ^ constants[6]);
        values[constants[0]] = constants[7] ^ constants[8];
        values[constants[9]] = constants[10] ^ constants[11];
        values[constants[12]] = constants[13] ^ constants[14];
        values[constants[15]] = constants[16] ^ constants[17] ^ (constants[18] ^ constants[19]);
        values[constants[20]] = constants[21] ^ constants[22] ^ (constants[23] ^ constants[24]);
        values[constants[25]] = constants[26] ^ constants[27];
        values[constants[28]] = constants[29] ^ constants[30];
        values[constants[31]] = constants[32] ^ constants[33] ^ (constants[24] ^ constants[34]);
        // These three entries are lengths of early rawStrings slots, so they follow whatever those
        // decoded strings contain. They later act as texts indexes, the cipher mode in
        // decryptWithShortKey, and the digit offsets in unescape.
        values[constants[35]] = rawStrings[constants[1]].length();
        values[constants[36]] = rawStrings[constants[0]].length();
        values[constants[37]] = rawStrings[constants[9]].length();
        values[constants[38]] = constants[39] + constants[40] - constants[41] + constants[42]
                ^ constants[43] + constants[12] - constants[44] + constants[45];
        values[constants[46]] = constants[47] ^ constants[48];
        values[constants[4]] = constants[49] ^ constants[50];
        values[constants[51]] = constants[52] + constants[53] - constants[54] + constants[55]
                ^ constants[56] + constants[19] - constants[57] + constants[58];
        values[constants[59]] = constants[60] + constants[61] - constants[62] + constants[63]
                ^ constants[55] + constants[64] - constants[65] + constants[53];
        values[constants[19]] = constants[66] ^ constants[42];
        values[constants[67]] = constants[68] ^ constants[69] ^ (constants[70] ^ constants[71]);
        values[constants[72]] = constants[73] ^ constants[13];
        values[constants[74]] = constants[75] ^ constants[76];
        values[constants[77]] = constants[78] ^ constants[79];
        values[constants[32]] = constants[25] ^ constants[80];
        values[constants[80]] = constants[81] ^ constants[40];
        values[constants[82]] = constants[83] ^ constants[84];
    }

    /**
     * Same flag scheme as isEqual, holding when value is zero. Callers use it to negate a string
     * match passed as 1 or 0.
     */
    private static boolean isFalse(int value) {
        int flag;
        if (isZero(value)) {
            flag = constants[0];
            "".length();
            if (((0xaa ^ 0xbd) & ~(0xa2 ^ 0xb5)) != 0) {
                return ((0x44 ^ 0x7f) & ~(0x24 ^ 0x1f) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Same flag scheme as isEqual, holding when left is at least right.
     */
    private static boolean isAtLeast(int left, int right) {
        int flag;
        if (atLeast(left, right)) {
            flag = constants[0];
            "".length();
            if (" ".length() != " ".length()) {
                return ((0x91 ^ 0xa4) & ~(0x39 ^ 0xc) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean notZero(int value) {
        return value != 0;
    }

    /**
     * Same flag scheme as isEqual, holding when o is null. toString uses it to detect a missing
     * cookie value.
     */
    private static boolean isAbsent(Object o) {
        int flag;
        if (isNull(o)) {
            flag = constants[0];
            "".length();
            if (-(0x13 ^ 0x17) > 0) {
                return ((0x3b ^ 0x36) & ~(0x42 ^ 0x4f) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean notNull(Object o) {
        return o != null;
    }

    /**
     * Same flag scheme as isEqual, holding when left and right differ.
     */
    private static boolean isDifferent(int left, int right) {
        int flag;
        if (differ(left, right)) {
            flag = constants[0];
            "".length();
            if (null != null) {
                return ((0x7f ^ 0x36) & ~(7 ^ 0x4e) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean equal(int left, int right) {
        return left == right;
    }

    /**
     * Twin of xorDecodeText that reads only constants, with a plain lessThan loop. That lets
     * initRawStrings call it while values and texts are still null. The key wraps by remainder in
     * the same way.
     */
    private static String xorDecode(String encoded,
            String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];
        char[] cs = encoded.toCharArray();
        int length = cs.length;
        int i = constants[1];
        while (lessThan(i, length)) {
            char c = cs[i];
            sb.append((char) (c
                    ^ keyChars[keyIndex
                    % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Walks the string left to right and, unlike escape, does no trimming. A null argument fails
     * at length with NullPointerException.
     */
    public static String unescape(String string) {
        int length = string.length();
        StringBuilder sb = new StringBuilder(length);
        int i = values[constants[1]];
        while (notZero(isBelow(i, length) ? 1 : 0)) {
            int c = string.charAt(i);
            // The values[constants[9]] character is replaced by the values[constants[0]]
            // character, one for one.
            if (notZero(isEqual(c, values[constants[9]]) ? 1 : 0)) {
                c = values[constants[0]];
                rawStrings[constants[121]].length();
                "".length();
                if (atLeast(-rawStrings[constants[122]].length(), rawStrings[constants[123]].length())) {
                    return null;
                }
            } else if (notZero(isEqual(c, values[constants[12]]) ? 1 : 0)
                    && notZero(isBelow(i + values[constants[36]],
                    length) ? 1 : 0)) {
                // A marker is decoded only when the index values[constants[36]] past it is still
                // inside the string. The two characters at offsets values[constants[35]] and
                // values[constants[36]] are read with JSONTokener.dehexchar.
                int high = JSONTokener.dehexchar(string.charAt(i
                        + values[constants[35]]));
                int low = JSONTokener.dehexchar(string.charAt(i
                        + values[constants[36]]));
                // Only when both digit results are non-negative is the sequence combined as high
                // times values[constants[31]] plus low. Otherwise the marker is copied as is and
                // the following characters are handled on later passes.
                if (notZero(isNonNegative(high) ? 1 : 0)
                        && notZero(isNonNegative(low) ? 1 : 0)) {
                    c = (char) (high
                            * values[constants[31]] + low);
                    // Skips the two digit characters; with the i++ below, three input characters
                    // yield one output character. For example, a sequence decoded at index 5 moves
                    // i to 7, then 8, so index 8 is examined next.
                    i += 2;
                }
            }
            sb.append((char) c);
            rawStrings[constants[124]].length();
            i++;
            rawStrings[constants[125]].length();
            "".length();
            if (lessThan(rawStrings[constants[126]].length(), rawStrings[constants[127]].length())) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Same flag scheme as isEqual, holding when value is zero or more. unescape uses it to accept
     * both digit results.
     */
    private static boolean isNonNegative(int value) {
        int flag;
        if (nonNegative(value)) {
            flag = constants[0];
            "".length();
            if (" ".length() == 0) {
                return ((0xc ^ 0x11 ^ (0xd9 ^ 0x84)) & (0xdb ^ 0xc3 ^ (0xd0 ^ 0x88) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Uses the full digest as key bytes and mode constants[9], two, Cipher.DECRYPT_MODE, with
     * literal algorithm names. It reads no values or texts, so initRawStrings can call it. Any
     * exception prints the trace and yields null.
     */
    private static String decryptWithDigest(String encoded,
            String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[9], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses the first pair as name and value and then each attribute. Text up to the
     * values[constants[15]] character is trimmed first and then unescaped, so escaped whitespace
     * at its edges survives in the name. A name equal to texts[values[constants[1]]] is rejected
     * with JSONException. Name and value are stored under two texts keys.
     */
    public static JSONObject toJSONObject(String string) {
        JSONObject jo = new JSONObject();
        JSONTokener tokener = new JSONTokener(string);
        String name = unescape(tokener.nextTo((char) values[constants[15]])
                .trim());
        if (notZero(isSet(texts[values[constants[1]]].equals(name) ? 1 : 0)
                ? 1 : 0)) {
            throw new JSONException(texts[values[constants[35]]]);
        }
        jo.put(texts[values[constants[36]]], name);
        rawStrings[constants[65]].length();
        // Consumes the name/value separator. The value is read up to the values[constants[20]]
        // character, then unescaped and then trimmed, the reverse of the name, so decoded edge
        // whitespace is dropped. tokener.next() then consumes the attribute separator.
        tokener.next((char) values[constants[15]]);
        rawStrings[constants[128]].length();
        jo.put(texts[values[constants[37]]],
                unescape(tokener.nextTo((char) values[constants[20]])).trim());
        rawStrings[constants[129]].length();
        tokener.next();
        rawStrings[constants[130]].length();
        // Each attribute name is read up to any character listed in texts[values[constants[25]]],
        // then unescaped, trimmed and lowercased with Locale.ROOT. This makes the result
        // independent of the default locale. Two reserved names are refused with JSONException.
        while (notZero(isSet(tokener.more() ? 1 : 0) ? 1 : 0)) {
            name = unescape(tokener.nextTo(texts[values[constants[25]]]))
                    .trim().toLowerCase(Locale.ROOT);
            if (notZero(isSet(texts[values[constants[38]]]
                    .equalsIgnoreCase(name) ? 1 : 0) ? 1 : 0)) {
                throw new JSONException(texts[values[constants[46]]]);
            }
            if (notZero(isSet(texts[values[constants[4]]]
                    .equalsIgnoreCase(name) ? 1 : 0) ? 1 : 0)) {
                throw new JSONException(texts[values[constants[51]]]);
            }
            Object value;
            // next() consumes one character. If it is not the values[constants[15]] separator, the
            // attribute has no value and is stored as Boolean.TRUE, and the consumed character
            // counts as its separator. Otherwise the value is read up to the values[constants[20]]
            // character, unescaped and trimmed, and next() consumes the separator.
            if (notZero(isDifferent(tokener.next(), values[constants[15]]) ? 1 : 0)) {
                value = Boolean.TRUE;
                rawStrings[constants[131]].length();
                "".length();
                if (lessThan(rawStrings[constants[132]].length(), -rawStrings[constants[133]].length())) {
                    return null;
                }
            } else {
                value = unescape(tokener.nextTo((char) values[constants[20]])).trim();
                tokener.next();
                rawStrings[constants[134]].length();
            }
            // The pair is stored only when the name differs from one texts entry and the value
            // differs from another, both by exact equals. A Boolean.TRUE value never equals the
            // texts string. JSONObject.put replaces an existing key, so a later attribute with the
            // same lowercased name wins.
            if (notZero(isFalse(texts[values[constants[59]]].equals(name) ? 1
                    : 0) ? 1 : 0)
                    && notZero(isFalse(texts[values[constants[19]]].equals(value) ? 1 : 0) ? 1 : 0)) {
                jo.put(name, value);
                rawStrings[constants[135]].length();
                rawStrings[constants[136]].length();
                "".length();
                if (differ(-rawStrings[constants[137]].length(), -rawStrings[constants[138]].length())) {
                    return null;
                }
            }
        }
        return jo;
    }

    /**
     * Sized by constants[139] and filled only through xorDecode, decryptDes and decryptWithDigest.
     * These are the decoders that read constants and literals, but not values or texts, which are
     * still null at this point. Any slot not assigned keeps Java's default null.
     */
    private static void initRawStrings() {
        rawStrings = new String[constants[139]];
        rawStrings[constants[1]] = xorDecode("", "");
        rawStrings[constants[0]] = decryptWithDigest("", "");
        rawStrings[constants[9]] = xorDecode("", "");
        rawStrings[constants[12]] = xorDecode("", "");
        rawStrings[constants[15]] = xorDecode("", "");
        rawStrings[constants[20]] = xorDecode("", "");
        rawStrings[constants[25]] = decryptDes("", "");
        rawStrings[constants[28]] = decryptWithDigest("", "");
        rawStrings[constants[31]] = decryptDes("", "");
        rawStrings[constants[35]] = xorDecode("", "");
        rawStrings[constants[36]] = decryptDes("", "");
        rawStrings[constants[37]] = decryptDes("", "");
        rawStrings[constants[38]] = xorDecode("", "");
        rawStrings[constants[46]] = xorDecode("", "");
        rawStrings[constants[4]] = decryptWithDigest("", "");
        rawStrings[constants[51]] = decryptWithDigest("", "");
        rawStrings[constants[59]] = xorDecode("", "");
        rawStrings[constants[19]] = xorDecode("", "");
        rawStrings[constants[67]] = decryptWithDigest("",
                "");
        rawStrings[constants[72]] = decryptDes("", "");
        rawStrings[constants[74]] = xorDecode("", "");
        rawStrings[constants[77]] = decryptWithDigest("", "");
        rawStrings[constants[32]] = decryptDes("", "");
        rawStrings[constants[80]] = decryptDes("", "");
        rawStrings[constants[82]] = xorDecode("", "");
        rawStrings[constants[2]] = decryptDes("", "");
        rawStrings[constants[99]] = xorDecode("", "");
        rawStrings[constants[100]] = decryptDes("", "");
        rawStrings[constants[86]] = decryptDes("",
                "");
        rawStrings[constants[87]] = decryptDes("", "");
        rawStrings[constants[101]] = decryptDes("", "");
        rawStrings[constants[102]] = xorDecode("", "");
        rawStrings[constants[43]] = xorDecode("",
                "");
        rawStrings[constants[103]] = xorDecode("", "");
        rawStrings[constants[18]] = xorDecode("", "");
        rawStrings[constants[45]] = decryptWithDigest("", "");
        rawStrings[constants[104]] = xorDecode("", "");
        rawStrings[constants[76]] = decryptDes("", "");
        rawStrings[constants[66]] = decryptDes("", "");
        rawStrings[constants[105]] = decryptWithDigest("", "");
        rawStrings[constants[75]] = xorDecode("", "");
        rawStrings[constants[58]] = decryptDes("", "");
        rawStrings[constants[106]] = decryptWithDigest("", "");
        rawStrings[constants[107]] = xorDecode("", "");
        rawStrings[constants[42]] = decryptWithDigest("",
                "");
        rawStrings[constants[108]] = decryptWithDigest("", "");
        rawStrings[constants[109]] = decryptWithDigest("", "");
        rawStrings[constants[110]] = decryptWithDigest("", "");
        rawStrings[constants[33]] = xorDecode("", "");
        rawStrings[constants[55]] = decryptDes("", "");
        rawStrings[constants[57]] = decryptWithDigest("", "");
        rawStrings[constants[111]] = xorDecode("", "");
        rawStrings[constants[3]] = xorDecode("", "");
        rawStrings[constants[96]] = xorDecode("", "");
        rawStrings[constants[30]] = decryptDes("", "");
        rawStrings[constants[112]] = xorDecode("", "");
        rawStrings[constants[113]] = decryptDes("", "");
        rawStrings[constants[29]] = xorDecode("", "");
        rawStrings[constants[50]] = xorDecode("", "");
        rawStrings[constants[5]] = decryptDes("", "");
        rawStrings[constants[114]] = xorDecode("", "");
        rawStrings[constants[49]] = xorDecode("", "");
        rawStrings[constants[115]] = decryptWithDigest("", "");
        rawStrings[constants[116]] = decryptWithDigest("", "");
        rawStrings[constants[117]] = decryptDes("", "");
        rawStrings[constants[118]] = decryptDes("", "");
        rawStrings[constants[89]] = decryptWithDigest("", "");
        rawStrings[constants[119]] = decryptDes("", "");
        rawStrings[constants[120]] = xorDecode("", "");
        rawStrings[constants[121]] = decryptWithDigest("", "");
        rawStrings[constants[122]] = xorDecode("", "");
        rawStrings[constants[123]] = decryptDes("", "");
        rawStrings[constants[124]] = decryptDes("", "");
        rawStrings[constants[125]] = decryptWithDigest("", "");
        rawStrings[constants[126]] = decryptWithDigest("", "");
        rawStrings[constants[127]] = decryptDes("", "");
        rawStrings[constants[65]] = xorDecode("", "");
        rawStrings[constants[128]] = xorDecode("", "");
        rawStrings[constants[129]] = decryptWithDigest("", "");
        rawStrings[constants[130]] = decryptDes("", "");
        rawStrings[constants[131]] = decryptWithDigest("", "");
        rawStrings[constants[132]] = decryptWithDigest("", "");
        rawStrings[constants[133]] = decryptWithDigest("", "");
        rawStrings[constants[134]] = xorDecode("", "");
        rawStrings[constants[135]] = decryptWithDigest("", "");
        rawStrings[constants[136]] = decryptDes("", "");
        rawStrings[constants[137]] = decryptDes("", "");
        rawStrings[constants[138]] = xorDecode("", "");
    }

    private static boolean isNull(Object o) {
        return o == null;
    }
}
