/*
 * Menu icon action that lets a player buy, select or unselect one trail cosmetic, named by the
 * trail id the action was built with. The class-load block fills four static tables, each built
 * from the ones before it, and those tables supply the config keys, permission names and message
 * arguments used at run time. lore rewrites an icon's lore lines from the cosmetic's state for the
 * viewing player, execute applies a click by charging points, recording ownership and selection,
 * and sending messages, and serialize stores the action as JSON. Each step reads the player's
 * profile data, language and trail definition fresh from the plugin's managers.
 */
package com.privinex.hbedwars.custom.menus.icons.actions;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.cosmetics.trails.Trail;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.custom.menus.interfaces.MenuActionInterface;
import com.privinex.hbedwars.custom.menus.interfaces.MenuInterface;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;
import org.json.simple.JSONObject;

/**
 * Built once per menu icon with a plugin handle and a trail id; only the four static tables are
 * shared between instances.
 */
public class TrailEffect implements MenuActionInterface {
    // Lookup tables filled once at class load.
    private static String[] rawStrings;
    /**
     * Integer constants that every other table is addressed through; the first table filled, so
     * any read before initNumbers runs fails.
     */
    private static int[] numbers;
    /**
     * Decoded text read at run time by lore, execute and serialize, such as config keys,
     * permission names and message arguments; filled last.
     */
    private static String[] strings;
    /**
     * Source of the game, language, trail, menu and utility managers looked up on each call.
     */
    private final BedWars plugin;
    /**
     * Positions and sizes derived from numbers and rawStrings; strings is addressed only through
     * this table.
     */
    private static int[] indexes;
    /**
     * Trail id this icon stands for, compared without regard to case against the player's selected
     * trail.
     */
    private final String trail;

    static {
        // Order matters: rawStrings needs numbers, initIndexes reads rawStrings lengths, and
        // initStrings needs indexes and rawStrings, since its decoders read indexes.
        initNumbers();
        initRawStrings();
        // Must follow initRawStrings because some entries are the lengths of rawStrings elements;
        // a null element there would make class loading fail.
        initIndexes();
        // Runs last; its decoders (xorDecode, decryptTruncatedKey, decryptDigestKey) read indexes.
        initStrings();
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Decrypts Base64 text with a key made from a digest of the key string, cut or padded to a
     * fixed length, and returns null on any failure.
     */
    private static String decryptTruncatedKey(String encoded, String key) {
        try {
            // Arrays.copyOf truncates the digest when it is longer than the wanted length and pads
            // it with zero bytes when it is shorter; the digest algorithm, the key length and the
            // key algorithm name all come from the tables.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(rawStrings[numbers[0]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    indexes[numbers[1]]), rawStrings[numbers[2]]);
            // The cipher transformation and the mode passed to init are both read from the tables,
            // so this only works after initIndexes has run.
            Cipher cipher = Cipher.getInstance(rawStrings[numbers[3]]);
            cipher.init(indexes[numbers[3]], keySpec);
            // The input is Base64-decoded from its UTF-8 bytes first, and the decrypted bytes are
            // read back as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // Any failure, whether an unknown algorithm, a bad key, bad Base64 or a padding error,
            // is printed and turned into a null result instead of being thrown, so callers store
            // null in the table.
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Fills indexes from numbers by XOR, AND, add and subtract, and from the lengths of a few
     * rawStrings entries; the slots themselves are also chosen through numbers.
     */
    private static void initIndexes() {
        // The array size comes from numbers, so every slot written below must lie below that
        // entry's value.
        indexes = new int[numbers[48]];
        indexes[numbers[0]] = (numbers[53] ^ numbers[25])
                & (numbers[97] ^ numbers[95] ^ numbers[104]);
        // Reads lengths of decoded rawStrings, which ties this table to initRawStrings having
        // finished and having produced non-null entries at these slots.
        indexes[numbers[2]] = rawStrings[numbers[117]].length();
        indexes[numbers[3]] = rawStrings[numbers[118]].length();
        indexes[numbers[4]] = rawStrings[numbers[119]].length();
        indexes[numbers[5]] = numbers[46] ^ numbers[34];
        indexes[numbers[6]] = numbers[13] ^ numbers[3];
        indexes[numbers[12]] = numbers[17] + numbers[0] - numbers[120] + numbers[121]
                ^ numbers[122] + numbers[123] - numbers[124] + numbers[110];
        indexes[numbers[13]] = numbers[90] ^ numbers[85];
        indexes[numbers[1]] = numbers[28] ^ numbers[87];
        indexes[numbers[14]] = numbers[3] ^ numbers[16];
        indexes[numbers[15]] = numbers[125] ^ numbers[126];
        indexes[numbers[16]] = numbers[127] ^ numbers[128];
        indexes[numbers[17]] = numbers[129] + numbers[130] - numbers[123] + numbers[88]
                ^ numbers[35] + numbers[78] - numbers[66] + numbers[118];
        // Mixes a rawStrings length with numbers by XOR, so a change to that decoded string shifts
        // this index too.
        indexes[numbers[18]] = rawStrings[numbers[131]].length() ^ (numbers[27] ^ numbers[132]);
        indexes[numbers[35]] = numbers[6] ^ numbers[16];
        indexes[numbers[36]] = numbers[111] ^ numbers[133];
        indexes[numbers[37]] = numbers[48] ^ numbers[36];
        indexes[numbers[38]] = numbers[134] ^ numbers[135];
        indexes[numbers[39]] = numbers[136] ^ numbers[137];
        indexes[numbers[40]] = numbers[138] ^ numbers[139] ^ (numbers[131] ^ numbers[115]);
        indexes[numbers[41]] = numbers[17] ^ numbers[99] ^ (numbers[60] ^ numbers[140]);
        indexes[numbers[42]] = numbers[97] ^ numbers[78];
        indexes[numbers[43]] = numbers[51] + numbers[105] - numbers[141] + numbers[24]
                ^ numbers[59] + numbers[142] - numbers[138] + numbers[119];
        indexes[numbers[44]] = numbers[44] + numbers[69] - numbers[7] + numbers[143]
                ^ numbers[33] + numbers[49] - numbers[29] + numbers[44];
        indexes[numbers[45]] = numbers[131] ^ numbers[22] ^ (numbers[36] ^ numbers[16]);
        indexes[numbers[30]] = numbers[70] ^ numbers[50];
        indexes[numbers[46]] = numbers[53] ^ numbers[77];
        indexes[numbers[47]] = numbers[5] ^ numbers[48];
        indexes[numbers[21]] = numbers[1] ^ numbers[41];
        indexes[numbers[8]] = numbers[3] ^ numbers[48];
        // Written last; initStrings later uses this entry as the length of the strings array.
        indexes[numbers[34]] = numbers[144] ^ numbers[145] ^ (numbers[146] ^ numbers[147]);
    }

    /**
     * Builds the base integer table from constant expressions only, so it depends on nothing else
     * and can run first.
     */
    private static void initNumbers() {
        // Size 149 covers the highest slot written below, 148.
        numbers = new int[149];
        // One-space length is 1, and 1 & ~1 is 0, so slot 0 holds zero; the helpers use it as
        // their false flag.
        numbers[0] = " ".length() & ~" ".length();
        numbers[1] = 0xba ^ 0xa7 ^ (0x15 ^ 0);
        // One-space length gives 1; the boolean helpers use this slot as their true flag, and the
        // next two slots hold 2 and 3 the same way.
        numbers[2] = " ".length();
        numbers[3] = "  ".length();
        numbers[4] = "   ".length();
        numbers[5] = 8 ^ 0xc;
        numbers[6] = 0x7d ^ 0x78;
        numbers[7] = 0x17 ^ 0x50;
        numbers[8] = 0xa6 ^ 0xbb;
        numbers[9] = 186 + 3 - 179 + 201 ^ 64 + 119 - 111 + 61;
        numbers[10] = -(0x57 ^ 1);
        numbers[11] = 104 + 126 - 128 + 56 ^ 66 + 130 - 31 + 18;
        numbers[12] = 126 + 53 - 135 + 130 ^ 143 + 105 - 199 + 119;
        numbers[13] = 0xe ^ 0x6e ^ (0xce ^ 0xa9);
        numbers[14] = 0xb1 ^ 0x9c ^ (9 ^ 0x2d);
        numbers[15] = 0x4b ^ 0x1d ^ (0x42 ^ 0x1e);
        numbers[16] = 0x3a ^ 0x40 ^ (0x57 ^ 0x26);
        numbers[17] = " ".length() ^ (0x33 ^ 0x3e);
        numbers[18] = 0x3e ^ 0x67 ^ (0x10 ^ 0x44);
        numbers[19] = 12 + 101 - -20 + 116;
        numbers[20] = (0x33 ^ 6) + (135 + 139 - 268 + 134) - (0xfa ^ 0x9a) + (0x91 ^ 0xa7);
        numbers[21] = 0x64 ^ 0x71 ^ (0x1b ^ 0x12);
        numbers[22] = 0xc6 ^ 0xb0;
        numbers[23] = 122 + 178 - 159 + 78 + (25 + 172 - 143 + 164) - (~0x16e1 & 0x17f3) + (0xa0 ^ 0x9c);
        numbers[24] = 25 + 20 - -47 + 37 + (0x6f ^ 0x11) - (85 + 5 - 71 + 150) + (0xab ^ 0x91);
        numbers[25] = 0x79 ^ 0x5a;
        numbers[26] = 0x44 ^ 0x20;
        numbers[27] = 0x19 ^ 0x6a;
        numbers[28] = 0x60 ^ 0x23;
        numbers[29] = 3 ^ 0xb ^ (0xb0 ^ 0x92);
        numbers[30] = 0x9b ^ 0x82;
        numbers[31] = 0x26 ^ 0x51;
        numbers[32] = (0xbe ^ 0x95) + (0x3a ^ 0x6c) - (0xaf ^ 0x83) + (0x68 ^ 0x2d);
        numbers[33] = (0x49 ^ 0x43) + (0xc ^ 0x1f) - -(0xa7 ^ 0xc7) + (0xb ^ 0x13);
        numbers[34] = 0x23 ^ 0x6a ^ (0x33 ^ 0x64);
        numbers[35] = 0x6b ^ 0x65;
        numbers[36] = 0x95 ^ 0x9a;
        numbers[37] = 104 + 53 - 76 + 52 ^ 119 + 13 - 66 + 83;
        numbers[38] = 0x39 ^ 0x28;
        numbers[39] = 0x30 ^ 0x22;
        numbers[40] = 0x36 ^ 0x25;
        numbers[41] = 0x26 ^ 0x14 ^ (0x85 ^ 0xa3);
        numbers[42] = 0x42 ^ 0x2a ^ (0xf1 ^ 0x8c);
        numbers[43] = 0x38 ^ 0x17 ^ (0x38 ^ 1);
        numbers[44] = 131 + 37 - 48 + 12 ^ 58 + 112 - 105 + 82;
        numbers[45] = 8 ^ 0x50 ^ (0x21 ^ 0x61);
        numbers[46] = 0x9b ^ 0x81;
        numbers[47] = 0xda ^ 0xc1;
        numbers[48] = 60 + 112 - 61 + 79 ^ 88 + 18 - 101 + 156;
        numbers[49] = 91 + 80 - 76 + 55 ^ 6 + 131 - 54 + 99;
        numbers[50] = 142 + 183 - 179 + 44 ^ 14 + 62 - -31 + 52;
        numbers[51] = 2 + 147 - 39 + 77 ^ 7 + 99 - -46 + 1;
        numbers[52] = 73 + 99 - 79 + 69 ^ 122 + 37 - 62 + 37;
        numbers[53] = 0x7c ^ 0x59;
        numbers[54] = 5 ^ 0x23;
        numbers[55] = 0x23 ^ 0x38 ^ (5 ^ 0x39);
        numbers[56] = 0 ^ 0x28;
        numbers[57] = 0xbb ^ 0x90;
        numbers[58] = 0x1b ^ 0x37;
        numbers[59] = 0x4c ^ 0x44 ^ (0x8e ^ 0xab);
        numbers[60] = 0xa4 ^ 0x8a;
        numbers[61] = 0xb ^ 0x24;
        numbers[62] = 0x88 ^ 0xb8;
        numbers[63] = 0xf5 ^ 0xc4;
        numbers[64] = 0xef ^ 0xb0 ^ (6 ^ 0x6b);
        numbers[65] = 0xf3 ^ 0xc0;
        numbers[66] = 0x17 ^ 0x67 ^ (0xce ^ 0x8a);
        numbers[67] = 0x55 ^ 0x60;
        numbers[68] = 232 + 215 - 296 + 92 ^ 122 + 196 - 197 + 76;
        numbers[69] = 0x34 ^ 3;
        numbers[70] = 0x89 ^ 0xb3 ^ "  ".length();
        numbers[71] = 0xaf ^ 0x96;
        numbers[72] = 0xbe ^ 0x84;
        numbers[73] = 0xea ^ 0x99 ^ (0x19 ^ 0x51);
        numbers[74] = 23 + 122 - 89 + 84 ^ 124 + 57 - 89 + 84;
        numbers[75] = 0x9d ^ 0xb1 ^ (0x62 ^ 0x73);
        numbers[76] = 0xb3 ^ 0x8d;
        numbers[77] = 0x47 ^ 0x78;
        numbers[78] = 132 + 94 - 186 + 161 ^ 104 + 41 - 31 + 23;
        numbers[79] = 154 + 25 - 156 + 195 ^ 123 + 112 - 113 + 33;
        numbers[80] = 0x1c ^ 0xc ^ (0x6b ^ 0x39);
        numbers[81] = 0x65 ^ 0x72 ^ (0x13 ^ 0x40);
        numbers[82] = 9 ^ 0x4c;
        numbers[83] = 0xd9 ^ 0x9f;
        numbers[84] = 0x6e ^ 0x26;
        numbers[85] = 0x9b ^ 0xbe ^ (0xfe ^ 0x92);
        numbers[86] = 74 + 92 - 69 + 115 ^ 32 + 99 - -18 + 9;
        numbers[87] = 0x61 ^ 0x17 ^ (0x66 ^ 0x5b);
        numbers[88] = 0x36 ^ 0x7a;
        numbers[89] = 0x6f ^ 0x22;
        numbers[90] = 0x31 ^ 0x7f;
        numbers[91] = 0x5b ^ 0x14;
        numbers[92] = (0xa4 ^ 0xc6) & ~(0x5b ^ 0x39) ^ (0x50 ^ 0);
        numbers[93] = 0x22 ^ 0x73;
        numbers[94] = 0x6f ^ 0x3d;
        numbers[95] = 0xc8 ^ 0x9b;
        numbers[96] = 0x64 ^ 0x30;
        numbers[97] = 0x5b ^ 0x7e ^ (0x40 ^ 0x30);
        numbers[98] = 0xbc ^ 0xc2 ^ (0x67 ^ 0x4e);
        numbers[99] = 0x7f ^ 0x27;
        numbers[100] = 0x72 ^ 0x2b;
        numbers[101] = (0x89 ^ 0xbf) + (0x48 ^ 0xc) - -(0xd6 ^ 0xc4) + (0x79 ^ 0x60);
        numbers[102] = 78 + 69 - 71 + 52;
        numbers[103] = 124 + 52 - -9 + 38 ^ 17 + 112 - -24 + 22;
        numbers[104] = -" ".length();
        numbers[105] = 0xd0 ^ 0x8a;
        numbers[106] = 8 ^ 0x53;
        numbers[107] = 1 + 1 - -127 + 26 ^ 132 + 131 - 200 + 136;
        numbers[108] = 0xcc ^ 0x91;
        numbers[109] = 5 ^ 0x5b;
        numbers[110] = 0x7c ^ 0x15 ^ (0x21 ^ 0x17);
        numbers[111] = 0xb8 ^ 0x97 ^ (0x8c ^ 0xc3);
        numbers[112] = 0xe5 ^ 0x84;
        numbers[113] = 0x2a ^ 0x48;
        numbers[114] = 0xa6 ^ 0xa3 ^ (0x14 ^ 0x72);
        numbers[115] = 0xea ^ 0x8f;
        numbers[116] = 0xf3 ^ 0x95;
        numbers[117] = 2 + 5 - -49 + 160 ^ 27 + 63 - -17 + 84;
        numbers[118] = 0xe5 ^ 0x8d;
        numbers[119] = 0xd ^ 0x64;
        numbers[120] = -"   ".length();
        numbers[121] = (0x50 ^ 0x7d) + (0x68 ^ 6) - (0x29 ^ 8) + (0xb0 ^ 0x88);
        numbers[122] = (0x45 ^ 0x65) + (0x29 ^ 5) - (7 ^ 0x1d) + (0x71 ^ 0x16);
        numbers[123] = (0x44 ^ 0xf) + (0x53 ^ 0x6e) - (0xfa ^ 0x87) + (128 + 22 - 115 + 136);
        numbers[124] = (0x26 ^ 0x3e) + (56 + 23 - 11 + 81) - -(0x25 ^ 0x11) + (0x27 ^ 0x21);
        numbers[125] = 141 + 110 - 243 + 179;
        numbers[126] = (0x9d ^ 0xab) + (0xd ^ 0x2d) - -(0x85 ^ 0xc3) + (0xbc ^ 0xa9);
        numbers[127] = 0xd9 ^ 0xa3;
        numbers[128] = 0x67 ^ 2 ^ (0x55 ^ 0x41);
        numbers[129] = 85 + 92 - 120 + 139 ^ 184 + 154 - 172 + 19;
        numbers[130] = 0x75 ^ 0x57 ^ (0x6b ^ 0x32);
        numbers[131] = 0xdf ^ 0xa9 ^ (0 ^ 0x1c);
        numbers[132] = 151 + 73 - 105 + 92 ^ 65 + 77 - 39 + 72;
        numbers[133] = 0x77 ^ 0x7d ^ (0x34 ^ 0x51);
        numbers[134] = (0x94 ^ 0x9e) + (0x2b ^ 0x46) - -(0x54 ^ 0x43) + (0x35 ^ 0x25);
        numbers[135] = (0x39 ^ 0x1d) + (0xc7 ^ 0x97) - (0x2a ^ 0x6d) + (0xf4 ^ 0x96);
        numbers[136] = (0x82 ^ 0xac) + (97 + 130 - 162 + 90) - (48 + 48 - 61 + 156) + (64 + 45 - 75 + 141);
        numbers[137] = 170 + 115 - 279 + 165;
        numbers[138] = 56 + 88 - 75 + 72;
        numbers[139] = 136 + 120 - 129 + 18;
        numbers[140] = 0xc8 ^ 0xa6;
        numbers[141] = 0x14 ^ 0x6c;
        numbers[142] = 116 + 78 - -1 + 7 ^ 133 + 99 - 167 + 114;
        numbers[143] = 88 + 156 - 189 + 119;
        numbers[144] = (0xc4 ^ 0xad) + (0x16 ^ 0x1b) - -"   ".length() + (0x12 ^ 0x64);
        numbers[145] = (0x3e ^ 0x45) + (0xcd ^ 0xa5) - (0xae ^ 0xc6) + (0x89 ^ 0xa4);
        numbers[146] = 251 + 60 - 255 + 199;
        numbers[147] = 95 + 67 - 13 + 17;
        numbers[148] = 0xa0 ^ 0x92 ^ (0xcd ^ 0x94);
    }

    /**
     * Leaves the icon name unchanged for every player.
     */
    @Override
    public String name(Player player, String name) {
        return name;
    }

    private static boolean isGreater(int value, int other) {
        return value > other;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * Maps zero to the low bit of numbers[2] (1, so true) and any other value to numbers[0]'s low
     * bit (0, so false); callers use it to negate a boolean they have turned into 1 or 0.
     */
    private static boolean isFalse(int value) {
        int flag;
        if (isZero(value)) {
            flag = numbers[2];
            "".length();
            if ((181 + 60 - 95 + 47 ^ 29 + 103 - -2 + 63) < "  ".length()) {
                return ((0x96 ^ 0x9e ^ (0x8f ^ 0xb8)) & (0x36 ^ 0x4c ^ (0x6e ^ 0x2b) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = numbers[0];
        }
        return (flag & 1) != 0;
    }

    /**
     * Base64-decodes the input as UTF-8 text and XORs each char with the key char at the same
     * position modulo the key length; only numbers is used, so it can run while rawStrings is
     * still being built.
     */
    private static String xorDecodeRaw(String encoded,
            String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        // Because the key position is taken modulo the key length, the key must hold at least one
        // char whenever the decoded text has any chars.
        char[] keyChars = key.toCharArray();
        int keyIndex = numbers[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = numbers[0];
        // Walks every decoded char once; the key position rises in step with it.
        while (isLess(index, length)) {
            char current = chars[index];
            // Example: with key "ab", text chars 0, 1 and 2 are XORed with 'a', 'b', 'a'; XOR with
            // the same key char reverses itself.
            builder.append((char) (current
                    ^ keyChars[keyIndex
                    % keyChars.length]));
            "".length();
            keyIndex++;
            index++;
            "".length();
            if (" ".length() <= 0) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    /**
     * Builds the lore for this icon by copying ordinary lines and replacing two placeholder lines,
     * matched without regard to case against strings entries, with text that depends on the
     * player's trail state.
     */
    @Override
    public List<String> lore(Player player, List<String> lines) {
        // Profile data is fetched by UUID; the player's language and the config lines below are
        // taken from it.
        HData data = plugin.getGameManager()
                .getData(player.getUniqueId());
        // Config holding the localized status lines and the price lines used below.
        HConfiguration config = plugin.getLanguageManager()
                .getLanguage(data.getLanguage()).getConfig();
        // Trail definition for this icon's id; it may be null, and each branch that reads it
        // checks isPresent first.
        Trail cosmetic = plugin.getTrailManager().getTrail(trail);
        List<String> result = new ArrayList<>();
        // A raw iterator, so each element is cast to String; a non-String element would throw
        // ClassCastException.
        Iterator iterator = lines.iterator();
        // Each isNonZero(isTrue(x ? 1 : 0) ? 1 : 0) wrapper turns a boolean into 1 or 0 and back,
        // so the test ends up equal to x.
        while (isNonZero(isTrue(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            String line = (String) iterator.next();
            // First placeholder: it is replaced by exactly one status line, or by none when the
            // trail id is not the special entry and no trail definition exists.
            if (isNonZero(isTrue(line.equalsIgnoreCase(strings[indexes[numbers[35]]])
                    ? 1 : 0) ? 1 : 0)) {
                // When this icon's id equals a special strings entry, the status depends only on
                // whether the player has any trail selected, and the trail definition is not
                // consulted.
                if (isNonZero(isTrue(trail.equalsIgnoreCase(strings[indexes[numbers[36]]]) ? 1 : 0) ? 1
                        : 0)) {
                    // No trail selected gives one status line; any selection gives the other.
                    if (isNonZero(isAbsent(data.getTrail()) ? 1 : 0)) {
                        result.add(plugin.text(player,
                                config.getString(strings[indexes[numbers[37]]])));
                        rawStrings[numbers[86]].length();
                        rawStrings[numbers[87]].length();
                        "".length();
                        if (isNotNegative(-rawStrings[numbers[88]].length())) {
                            return null;
                        }
                    } else {
                        // Some trail is selected, so the alternate status line is shown for the
                        // special entry.
                        result.add(plugin.text(player,
                                config.getString(strings[indexes[numbers[38]]])));
                        rawStrings[numbers[89]].length();
                        rawStrings[numbers[90]].length();
                        "".length();
                        if (notEqual(-rawStrings[numbers[91]].length(),
                                -rawStrings[numbers[92]].length())) {
                            return null;
                        }
                    }
                } else if (isNonZero(isPresent(cosmetic) ? 1 : 0)) {
                    // Checked first: a permission-only trail is shown as locked when the player
                    // lacks both the per-trail permission (table prefix plus trail id) and a
                    // second permission from the table.
                    if (isNonZero(isTrue(cosmetic.isPermission() ? 1 : 0) ? 1 : 0)
                            && isNonZero(isFalse(player.hasPermission(String.valueOf(new StringBuilder()
                            .append(strings[indexes[numbers[39]]])
                            .append(cosmetic.getId()))) ? 1 : 0) ? 1 : 0)
                            && isNonZero(isFalse(player.hasPermission(strings[indexes[numbers[40]]])
                            ? 1 : 0) ? 1 : 0)) {
                        // Locked line; it wins over price and selection, matching the order that
                        // execute checks in.
                        result.add(plugin.text(player,
                                config.getString(strings[indexes[numbers[41]]])));
                        rawStrings[numbers[93]].length();
                        rawStrings[numbers[94]].length();
                        "".length();
                        if (isNotPositive(rawStrings[numbers[95]].length())) {
                            return null;
                        }
                    } else if (isNonZero(isFalse(cosmetic.isFree() ? 1 : 0) ? 1 : 0)
                            && isNonZero(isFalse(data.getTrails()
                            .contains(cosmetic.getId()) ? 1 : 0) ? 1 : 0)) {
                        // For a paid trail the player doesn't own, the points are compared against
                        // the price. Example: 250 points against a 500 price gives -1, so the
                        // cannot-afford line is shown; 500 against 500 gives 0, so the can-buy
                        // line is shown.
                        if (isNonZero(isBelowZero(compareCosts(data.getPoints(),
                                cosmetic.getPrice())) ? 1 : 0)) {
                            result.add(plugin.text(player,
                                    config.getString(strings[indexes[numbers[42]]])));
                            rawStrings[numbers[96]].length();
                            rawStrings[numbers[97]].length();
                            "".length();
                            if (isLess(-rawStrings[numbers[9]].length(),
                                    -rawStrings[numbers[98]].length())) {
                                return null;
                            }
                        } else {
                            // Points are at least the price, so the line for an affordable
                            // purchase is shown.
                            result.add(plugin.text(player,
                                    config.getString(strings[indexes[numbers[43]]])));
                            rawStrings[numbers[99]].length();
                            rawStrings[numbers[100]].length();
                            "".length();
                            if (isNonZero((numbers[101] ^ numbers[102])
                                    & (numbers[103] ^ numbers[97] ^ numbers[104]))) {
                                return null;
                            }
                        }
                    } else if (isNonZero(isPresent(data.getTrail()) ? 1 : 0)
                            && isNonZero(isTrue(data.getTrail()
                            .equalsIgnoreCase(trail) ? 1 : 0) ? 1 : 0)) {
                        // The trail is free or owned and is the player's current selection,
                        // compared without regard to case.
                        result.add(plugin.text(player,
                                config.getString(strings[indexes[numbers[44]]])));
                        rawStrings[numbers[105]].length();
                        rawStrings[numbers[106]].length();
                        "".length();
                        if (isNotNegative(-rawStrings[numbers[107]].length())) {
                            return null;
                        }
                    } else {
                        // The trail is free or owned but not selected, so the line inviting
                        // selection is shown.
                        result.add(plugin.text(player,
                                config.getString(strings[indexes[numbers[45]]])));
                        rawStrings[numbers[108]].length();
                        rawStrings[numbers[109]].length();
                        "".length();
                        if (isNotNegative(-rawStrings[numbers[110]].length())) {
                            return null;
                        }
                    }
                }
            } else if (isNonZero(isTrue(line.equalsIgnoreCase(strings[indexes[numbers[30]]])
                    ? 1 : 0) ? 1 : 0)) {
                // Second placeholder: it expands into the configured price lines only for a paid
                // trail the player doesn't own; otherwise it disappears from the lore.
                if (isNonZero(isPresent(cosmetic) ? 1 : 0)
                        && isNonZero(isFalse(cosmetic.isFree() ? 1 : 0) ? 1 : 0)
                        && isNonZero(isFalse(data.getTrails()
                        .contains(cosmetic.getId()) ? 1 : 0) ? 1 : 0)) {
                    // Every configured line is added, with a table placeholder replaced by the
                    // price formatted through the plugin's number format.
                    config.getStringList(strings[indexes[numbers[46]]])
                            .forEach(entry -> {
                        // Each entry goes through plugin.text for this player, just as the status
                        // lines do.
                        result.add(plugin.text(player,
                                entry.replace(strings[indexes[numbers[8]]],
                                plugin.getUtil().getNumberFormat().format(cosmetic.getPrice()))));
                        rawStrings[numbers[85]].length();
                    });
                    rawStrings[numbers[111]].length();
                    "".length();
                    if (isPositive(-(numbers[36] ^ numbers[16]))) {
                        return null;
                    }
                }
            } else {
                // Lines that match neither placeholder pass through unchanged, and their order is
                // kept.
                result.add(line);
                rawStrings[numbers[112]].length();
            }
            rawStrings[numbers[113]].length();
            "".length();
            if (isAtLeast(rawStrings[numbers[114]].length(), rawStrings[numbers[26]].length())) {
                return null;
            }
        }
        // A new list is returned, and the input list is left unchanged.
        return result;
    }

    /**
     * Maps value < other to the low bit of numbers[2] (true) and anything else to numbers[0]
     * (false); xorDecode uses it as its loop test.
     */
    private static boolean lessThan(int value, int other) {
        int flag;
        if (isLess(value, other)) {
            flag = numbers[2];
            "".length();
            if (-" ".length() > " ".length()) {
                return ((0x42 ^ 0x75) & ~(0x54 ^ 0x63) & 1) != 0;
            }
        } else {
            flag = numbers[0];
        }
        return (flag & 1) != 0;
    }

    /**
     * Same scheme as decryptTruncatedKey except that the whole digest becomes the key, so the key
     * length equals the digest length; failures print and return null.
     */
    private static String decryptDigestKey(String encoded, String key) {
        try {
            // Digest and key algorithm names come from rawStrings, so this needs initRawStrings
            // done and those slots non-null.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(rawStrings[numbers[83]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    rawStrings[numbers[7]]);
            Cipher cipher = Cipher.getInstance(rawStrings[numbers[84]]);
            cipher.init(indexes[numbers[3]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean notEqual(int value, int other) {
        return value != other;
    }

    /**
     * Applies a click on the icon. Checks run in a fixed order (permission, purchase, already
     * selected, select), and the first one that matches sends its message and returns.
     */
    @Override
    public boolean execute(Player player) {
        // Trail, profile and language are looked up in that order; a null trail sends the click
        // into the unselect path at the end.
        Trail cosmetic = plugin.getTrailManager().getTrail(trail);
        HData data = plugin.getGameManager()
                .getData(player.getUniqueId());
        Language language = plugin.getLanguageManager()
                .getLanguage(data.getLanguage());
        // Any resolvable trail goes through the checks below; an unknown id unselects instead.
        if (isNonZero(isPresent(cosmetic) ? 1 : 0)) {
            // The player is refused when the trail needs a permission and they hold neither the
            // per-trail permission (table prefix plus id) nor the table's second permission.
            if (isNonZero(isTrue(cosmetic.isPermission() ? 1 : 0) ? 1 : 0)
                    && isNonZero(isFalse(player.hasPermission(String.valueOf(new StringBuilder()
                    .append(strings[indexes[numbers[0]]]).append(cosmetic.getId()))) ? 1
                    : 0) ? 1 : 0)
                    && isNonZero(isFalse(player.hasPermission(strings[indexes[numbers[2]]])
                    ? 1 : 0) ? 1 : 0)) {
                LanguageProvider provider = LanguageProvider.COSMETIC_PERMISSION;
                // Message arguments: one slot holds a table string and another holds the trail's
                // localized name, looked up by a table prefix plus the trail id; the same pattern
                // repeats for every message below.
                String[] args = new String[indexes[numbers[3]]];
                args[indexes[numbers[0]]] = strings[indexes[numbers[3]]];
                args[indexes[numbers[2]]] = language.getString(String.valueOf(new StringBuilder()
                        .append(strings[indexes[numbers[4]]]).append(cosmetic.getId())));
                language.send(player, provider, args);
                return indexes[numbers[0]] != 0;
            }
            // A paid trail the player doesn't own is bought on this click if the player can afford
            // it.
            if (isNonZero(isFalse(cosmetic.isFree() ? 1 : 0) ? 1 : 0)
                    && isNonZero(isFalse(data.getTrails()
                    .contains(cosmetic.getId()) ? 1 : 0) ? 1 : 0)) {
                // comparePoints returns -1 when points are below the price, so the
                // not-enough-money message is sent and nothing is changed.
                if (isNonZero(isBelowZero(comparePoints(data.getPoints(),
                        cosmetic.getPrice())) ? 1 : 0)) {
                    LanguageProvider provider = LanguageProvider.COSMETIC_NOT_ENOUGH_MONEY;
                    String[] args = new String[indexes[numbers[3]]];
                    args[indexes[numbers[0]]] = strings[indexes[numbers[5]]];
                    args[indexes[numbers[2]]] = language.getString(String.valueOf(new StringBuilder()
                            .append(strings[indexes[numbers[6]]]).append(cosmetic.getId())));
                    language.send(player, provider, args);
                    return indexes[numbers[0]] != 0;
                }
                // The price is subtracted before the id is recorded; points equal to the price
                // leave zero.
                data.setPoints(data.getPoints()
                        - cosmetic.getPrice());
                // Ownership is appended to the profile's trail list, so later clicks skip this
                // branch and select or report the trail instead.
                data.getTrails().add(cosmetic.getId());
                rawStrings[numbers[12]].length();
                LanguageProvider provider = LanguageProvider.COSMETIC_PURCHASED;
                String[] args = new String[indexes[numbers[3]]];
                args[indexes[numbers[0]]] = strings[indexes[numbers[12]]];
                args[indexes[numbers[2]]] = language.getString(String.valueOf(new StringBuilder()
                        .append(strings[indexes[numbers[13]]]).append(cosmetic.getId())));
                language.send(player, provider, args);
                // A purchase also selects the trail straight away, and a second message confirms
                // the selection.
                data.setTrail(trail);
                LanguageProvider selectedProvider = LanguageProvider.COSMETIC_SELECTED;
                String[] selectedArgs = new String[indexes[numbers[3]]];
                selectedArgs[indexes[numbers[0]]] = strings[indexes[numbers[1]]];
                selectedArgs[indexes[numbers[2]]] = language.getString(String.valueOf(new StringBuilder()
                        .append(strings[indexes[numbers[14]]]).append(cosmetic.getId())));
                // The open menu is then found through the menu manager's per-player map, keyed by
                // the current top inventory, and updated so the lore reflects the purchase; this
                // cast chain expects such a menu to be registered.
                language.send(player, selectedProvider, selectedArgs);
                ((MenuInterface) ((HashMap) plugin.getMenuManager().getOpened().get(player))
                        .get(player.getOpenInventory().getTopInventory()))
                        .update(player);
                return indexes[numbers[2]] != 0;
            }
            // Selecting a trail that is already selected (same id, case ignored) only sends a
            // message and returns without refreshing the menu.
            if (isNonZero(isPresent(data.getTrail()) ? 1 : 0)
                    && isNonZero(isTrue(data.getTrail().equalsIgnoreCase(trail) ? 1
                    : 0) ? 1 : 0)) {
                LanguageProvider provider = LanguageProvider.COSMETIC_ALREADY_SELECTED;
                String[] args = new String[indexes[numbers[3]]];
                args[indexes[numbers[0]]] = strings[indexes[numbers[15]]];
                args[indexes[numbers[2]]] = language.getString(String.valueOf(new StringBuilder()
                        .append(strings[indexes[numbers[16]]]).append(cosmetic.getId())));
                language.send(player, provider, args);
                return indexes[numbers[0]] != 0;
            }
            // Free or owned and not selected: the trail becomes the selection and a confirmation
            // is sent; control then continues to the menu refresh below.
            data.setTrail(trail);
            LanguageProvider provider = LanguageProvider.COSMETIC_SELECTED;
            String[] args = new String[indexes[numbers[3]]];
            args[indexes[numbers[0]]] = strings[indexes[numbers[17]]];
            args[indexes[numbers[2]]] = language.getString(String.valueOf(new StringBuilder()
                    .append(strings[indexes[numbers[18]]]).append(cosmetic.getId())));
            language.send(player, provider, args);
            rawStrings[numbers[13]].length();
            "".length();
            if (isEqual(rawStrings[numbers[1]].length(),
                    numbers[19] ^ numbers[20] ^ (numbers[21] ^ numbers[22]))) {
                return ((numbers[23] ^ numbers[24] ^ (numbers[25] ^ numbers[26])) & (numbers[27]
                        + numbers[28] - numbers[29] + numbers[30]
                        ^ numbers[31] + numbers[32] - numbers[19] + numbers[33]
                        ^ -rawStrings[numbers[14]].length()) & 1) != 0;
            }
        } else {
            // An id that resolves to no trail clears the selection to null and sends the
            // unselected message with an empty-or-table-sized argument array.
            data.setTrail(null);
            language.send(player,
                    LanguageProvider.COSMETIC_UNSELECTED, new String[indexes[numbers[0]]]);
        }
        ((MenuInterface) ((HashMap) plugin.getMenuManager().getOpened().get(player))
                .get(player.getOpenInventory().getTopInventory()))
                .update(player);
        // Both the plain select path and the unselect path reach here after the menu refresh.
        return indexes[numbers[2]] != 0;
    }

    private static boolean isLess(int value, int other) {
        return value < other;
    }

    /**
     * Same XOR scheme as xorDecodeRaw, but the start positions come from indexes and the loop test
     * from lessThan, so it needs initIndexes done; used while filling strings.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // Key and text positions start at the same table value and rise together.
        int keyIndex = indexes[numbers[0]];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = indexes[numbers[0]];
        // Continues while the text position is below the decoded length, so every char is XORed
        // once with the key char at position modulo key length.
        while (isNonZero(lessThan(index, length) ? 1 : 0)) {
            char current = chars[index];
            builder.append((char) (current
                    ^ keyChars[keyIndex
                    % keyChars.length]));
            rawStrings[numbers[4]].length();
            keyIndex++;
            index++;
            rawStrings[numbers[5]].length();
            "".length();
            if (isGreater(rawStrings[numbers[6]].length(),
                    numbers[6] + numbers[7] - numbers[8] + numbers[9]
                    ^ numbers[3] + numbers[0] - numbers[10] + numbers[11])) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    /**
     * Three-way compare: -1 if less, 0 if equal, otherwise 1. Because a NaN on either side fails
     * both tests, NaN gives 1, which the cannot-afford checks treat as affordable.
     */
    private static int compareDoubles(double value, double other) {
        return value < other ? -1 : value == other ? 0 : 1;
    }

    /**
     * Maps nonzero to numbers[2]'s low bit (true) and zero to numbers[0]'s (false); together with
     * the ternaries it gives back the original boolean.
     */
    private static boolean isTrue(int value) {
        int flag;
        if (isNonZero(value)) {
            flag = numbers[2];
            "".length();
            if ((107 + 20 - -19 + 9 ^ 41 + 149 - 80 + 49) == "  ".length()) {
                return ((48 + 22 - 5 + 109 ^ 97 + 147 - 166 + 108) & (0x4c ^ 0x78 ^ (0x31 ^ 0x11) ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            flag = numbers[0];
        }
        return (flag & 1) != 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    /**
     * Stores the plugin and trail id; nothing is looked up until lore, execute or serialize is
     * called.
     */
    public TrailEffect(BedWars plugin, String trail) {
        this.plugin = plugin;
        this.trail = trail;
    }

    /**
     * Used by execute; it has the same result as compareCosts, which lore uses, so the two always
     * agree on affordability.
     */
    private static int comparePoints(double value, double other) {
        return compareDoubles(value, other);
    }

    /**
     * Same decrypt scheme as decryptDigestKey, but the algorithm names come from literals in the
     * body and the mode from numbers, so it depends only on the numbers table and can run inside
     * initRawStrings; failures print and return null.
     */
    private static String decryptRawDigestKey(String encoded,
            String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isAtLeast(int value, int other) {
        return value >= other;
    }

    /**
     * The icon's content is its trail id.
     */
    @Override
    public Object content() {
        return trail;
    }

    /**
     * Maps a non-null object to numbers[2]'s low bit (true) and null to numbers[0]'s (false); it
     * guards each dereference of the trail and of the selected trail.
     */
    private static boolean isPresent(Object object) {
        int flag;
        if (isNotNull(object)) {
            flag = numbers[2];
            "".length();
            if (null != null) {
                return ((0x77 ^ 0x2d ^ (0xa ^ 0x16)) & (0x83 ^ 0x98 ^ (0x74 ^ 0x29) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = numbers[0];
        }
        return (flag & 1) != 0;
    }

    /**
     * Identical three-way compare, with NaN also giving 1; compareCosts wraps it for lore.
     */
    private static int compareDoublesOrdered(double value, double other) {
        return value < other ? -1 : value == other ? 0 : 1;
    }

    private static boolean isEqual(int value, int other) {
        return value == other;
    }

    /**
     * DES variant of the digest decrypt: the digest is cut or padded by Arrays.copyOf to
     * numbers[1] bytes before it becomes the DES key; only numbers is used, so it works during
     * initRawStrings, and failures return null.
     */
    private static String decryptRawDes(String encoded,
            String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), numbers[1]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Maps null to numbers[2]'s low bit (true) and non-null to numbers[0]'s (false); lore uses it
     * to detect that no trail is selected.
     */
    private static boolean isAbsent(Object object) {
        int flag;
        if (isNull(object)) {
            flag = numbers[2];
            "".length();
            if (-" ".length() > (77 + 146 - 128 + 75 ^ 29 + 131 - 145 + 159)) {
                return ((154 + 12 - -28 + 25 ^ 101 + 97 - 160 + 91)
                        & (151 + 42 - 112 + 159 ^ 116 + 54 - 101 + 101 ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = numbers[0];
        }
        return (flag & 1) != 0;
    }

    /**
     * Fills rawStrings through the three decoders that need only numbers, because indexes and
     * strings don't exist yet; a failed cipher decode leaves null in its slot.
     */
    private static void initRawStrings() {
        // Array size comes from numbers[148]; the slot indexes below are spread out rather than
        // taken in order.
        rawStrings = new String[numbers[148]];
        rawStrings[numbers[0]] = xorDecodeRaw("", "");
        rawStrings[numbers[2]] = decryptRawDigestKey("", "");
        rawStrings[numbers[3]] = xorDecodeRaw("", "");
        rawStrings[numbers[4]] = xorDecodeRaw("", "");
        rawStrings[numbers[5]] = decryptRawDigestKey("", "");
        rawStrings[numbers[6]] = decryptRawDes("", "");
        rawStrings[numbers[12]] = decryptRawDes("", "");
        rawStrings[numbers[13]] = decryptRawDigestKey("", "");
        rawStrings[numbers[1]] = decryptRawDes("", "");
        rawStrings[numbers[14]] = decryptRawDigestKey("", "");
        rawStrings[numbers[15]] = decryptRawDigestKey("", "");
        rawStrings[numbers[16]] = decryptRawDigestKey("", "");
        rawStrings[numbers[17]] = decryptRawDigestKey("",
                "");
        rawStrings[numbers[18]] = decryptRawDes("", "");
        rawStrings[numbers[35]] = decryptRawDes("", "");
        rawStrings[numbers[36]] = xorDecodeRaw("", "");
        rawStrings[numbers[37]] = xorDecodeRaw("", "");
        rawStrings[numbers[38]] = xorDecodeRaw("", "");
        rawStrings[numbers[39]] = xorDecodeRaw("", "");
        rawStrings[numbers[40]] = decryptRawDes("", "");
        rawStrings[numbers[41]] = decryptRawDes("", "");
        rawStrings[numbers[42]] = xorDecodeRaw("", "");
        rawStrings[numbers[43]] = decryptRawDes("", "");
        rawStrings[numbers[44]] = decryptRawDigestKey("", "");
        rawStrings[numbers[45]] = xorDecodeRaw("", "");
        rawStrings[numbers[30]] = decryptRawDigestKey("", "");
        rawStrings[numbers[46]] = xorDecodeRaw("", "");
        rawStrings[numbers[47]] = decryptRawDigestKey("", "");
        rawStrings[numbers[21]] = xorDecodeRaw("", "");
        rawStrings[numbers[8]] = decryptRawDigestKey("", "");
        rawStrings[numbers[34]] = decryptRawDes("", "");
        rawStrings[numbers[48]] = decryptRawDigestKey("", "");
        rawStrings[numbers[49]] = decryptRawDes("",
                "");
        rawStrings[numbers[50]] = decryptRawDes("", "");
        rawStrings[numbers[51]] = decryptRawDes("", "");
        rawStrings[numbers[25]] = decryptRawDigestKey("", "");
        rawStrings[numbers[52]] = decryptRawDigestKey("", "");
        rawStrings[numbers[53]] = decryptRawDes("", "");
        rawStrings[numbers[54]] = xorDecodeRaw("", "");
        rawStrings[numbers[55]] = decryptRawDigestKey("", "");
        rawStrings[numbers[56]] = decryptRawDigestKey("", "");
        rawStrings[numbers[11]] = decryptRawDigestKey("", "");
        rawStrings[numbers[29]] = xorDecodeRaw("",
                "");
        rawStrings[numbers[57]] = decryptRawDes("", "");
        rawStrings[numbers[58]] = xorDecodeRaw("",
                "");
        rawStrings[numbers[59]] = decryptRawDes("", "");
        rawStrings[numbers[60]] = decryptRawDigestKey("", "");
        rawStrings[numbers[61]] = decryptRawDes("", "");
        rawStrings[numbers[62]] = xorDecodeRaw("", "");
        rawStrings[numbers[63]] = decryptRawDigestKey("", "");
        rawStrings[numbers[64]] = decryptRawDigestKey("",
                "");
        rawStrings[numbers[65]] = decryptRawDes("", "");
        rawStrings[numbers[66]] = decryptRawDes("",
                "");
        rawStrings[numbers[67]] = xorDecodeRaw("", "");
        rawStrings[numbers[68]] = decryptRawDigestKey("",
                "");
        rawStrings[numbers[69]] = decryptRawDigestKey("", "");
        rawStrings[numbers[70]] = decryptRawDigestKey("",
                "");
        rawStrings[numbers[71]] = xorDecodeRaw("", "");
        rawStrings[numbers[72]] = decryptRawDigestKey("",
                "");
        rawStrings[numbers[73]] = xorDecodeRaw("", "");
        rawStrings[numbers[74]] = decryptRawDigestKey("", "");
        rawStrings[numbers[75]] = decryptRawDigestKey("", "");
        rawStrings[numbers[76]] = decryptRawDigestKey("",
                "");
        rawStrings[numbers[77]] = decryptRawDigestKey("", "");
        rawStrings[numbers[78]] = decryptRawDigestKey("", "");
        rawStrings[numbers[79]] = decryptRawDes("", "");
        rawStrings[numbers[80]] = decryptRawDes("", "");
        rawStrings[numbers[28]] = decryptRawDigestKey("", "");
        rawStrings[numbers[81]] = decryptRawDigestKey("", "");
        rawStrings[numbers[82]] = xorDecodeRaw("", "");
        rawStrings[numbers[83]] = decryptRawDes("", "");
        rawStrings[numbers[7]] = decryptRawDigestKey("", "");
        rawStrings[numbers[84]] = decryptRawDigestKey("", "");
        rawStrings[numbers[85]] = decryptRawDes("", "");
        rawStrings[numbers[86]] = decryptRawDigestKey("", "");
        rawStrings[numbers[87]] = xorDecodeRaw("", "");
        rawStrings[numbers[88]] = xorDecodeRaw("", "");
        rawStrings[numbers[89]] = decryptRawDes("", "");
        rawStrings[numbers[90]] = xorDecodeRaw("", "");
        rawStrings[numbers[91]] = decryptRawDigestKey("", "");
        rawStrings[numbers[92]] = decryptRawDes("", "");
        rawStrings[numbers[93]] = decryptRawDes("", "");
        rawStrings[numbers[94]] = decryptRawDes("", "");
        rawStrings[numbers[95]] = xorDecodeRaw("", "");
        rawStrings[numbers[96]] = decryptRawDigestKey("", "");
        rawStrings[numbers[97]] = xorDecodeRaw("", "");
        rawStrings[numbers[9]] = decryptRawDes("", "");
        rawStrings[numbers[98]] = decryptRawDigestKey("", "");
        rawStrings[numbers[99]] = decryptRawDes("", "");
        rawStrings[numbers[100]] = decryptRawDigestKey("", "");
        rawStrings[numbers[105]] = decryptRawDes("", "");
        rawStrings[numbers[106]] = decryptRawDigestKey("", "");
        rawStrings[numbers[107]] = xorDecodeRaw("", "");
        rawStrings[numbers[108]] = decryptRawDes("", "");
        rawStrings[numbers[109]] = decryptRawDigestKey("", "");
        rawStrings[numbers[110]] = xorDecodeRaw("", "");
        rawStrings[numbers[111]] = decryptRawDes("", "");
        rawStrings[numbers[112]] = decryptRawDigestKey("", "");
        rawStrings[numbers[113]] = xorDecodeRaw("", "");
        rawStrings[numbers[114]] = decryptRawDigestKey("", "");
        rawStrings[numbers[26]] = decryptRawDes("", "");
        rawStrings[numbers[115]] = decryptRawDes("", "");
        rawStrings[numbers[116]] = decryptRawDes("", "");
        rawStrings[numbers[117]] = decryptRawDes("", "");
        rawStrings[numbers[118]] = decryptRawDigestKey("", "");
        rawStrings[numbers[119]] = decryptRawDes("", "");
        rawStrings[numbers[131]] = xorDecodeRaw("", "");
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNotNegative(int value) {
        return value >= 0;
    }

    /**
     * Stores the action as a two-entry JSON object holding the class's simple name and the trail
     * id, under keys taken from strings.
     */
    @Override
    public String serialize() {
        // json-simple's JSONObject is a map, and toJSONString writes the entries as a JSON object.
        JSONObject json = new JSONObject();
        // Uses the runtime class's simple name, so a subclass would record its own name.
        json.put(strings[indexes[numbers[47]]], getClass().getSimpleName());
        rawStrings[numbers[115]].length();
        // Stores the trail id exactly as given, without a lookup, so an id with no trail still
        // serializes.
        json.put(strings[indexes[numbers[21]]], trail);
        rawStrings[numbers[116]].length();
        return json.toJSONString();
    }

    /**
     * Maps a negative compare result to numbers[2]'s low bit (true) and zero or positive to
     * numbers[0]'s (false); it decides whether points fall short of the price.
     */
    private static boolean isBelowZero(int value) {
        int flag;
        if (isNegative(value)) {
            flag = numbers[2];
            "".length();
            if ("   ".length() != "   ".length()) {
                return ((0x94 ^ 0x83 ^ (0xeb ^ 0x9d)) & (108 + 43 - -66 + 15 ^ 115 + 133 - 213 + 102 ^ -" ".length())
                        & 1) != 0;
            }
        } else {
            flag = numbers[0];
        }
        return (flag & 1) != 0;
    }

    /**
     * lore's affordability compare; keep it consistent with comparePoints so the lore and the
     * click agree.
     */
    private static int compareCosts(double value, double other) {
        return compareDoublesOrdered(value, other);
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Decodes each strings entry from two rawStrings entries, a ciphertext and a key, using one of
     * three decoders; every slot is addressed through indexes.
     */
    private static void initStrings() {
        // The length comes from the last value written in initIndexes, so that method must have
        // finished.
        strings = new String[indexes[numbers[34]]];
        // A failed cipher decode stores null here, and a run-time use of that entry, such as
        // equalsIgnoreCase against it or a permission lookup with it, then receives null.
        strings[indexes[numbers[0]]] = xorDecode(rawStrings[numbers[15]], rawStrings[numbers[16]]);
        strings[indexes[numbers[2]]] = decryptTruncatedKey(rawStrings[numbers[17]], rawStrings[numbers[18]]);
        strings[indexes[numbers[3]]] = xorDecode(rawStrings[numbers[35]], rawStrings[numbers[36]]);
        strings[indexes[numbers[4]]] = decryptDigestKey(rawStrings[numbers[37]], rawStrings[numbers[38]]);
        strings[indexes[numbers[5]]] = decryptDigestKey(rawStrings[numbers[39]], rawStrings[numbers[40]]);
        strings[indexes[numbers[6]]] = xorDecode(rawStrings[numbers[41]], rawStrings[numbers[42]]);
        strings[indexes[numbers[12]]] = decryptTruncatedKey(rawStrings[numbers[43]], rawStrings[numbers[44]]);
        strings[indexes[numbers[13]]] = decryptTruncatedKey(rawStrings[numbers[45]], rawStrings[numbers[30]]);
        strings[indexes[numbers[1]]] = decryptDigestKey(rawStrings[numbers[46]], rawStrings[numbers[47]]);
        strings[indexes[numbers[14]]] = decryptTruncatedKey(rawStrings[numbers[21]], rawStrings[numbers[8]]);
        strings[indexes[numbers[15]]] = decryptDigestKey(rawStrings[numbers[34]], rawStrings[numbers[48]]);
        strings[indexes[numbers[16]]] = decryptDigestKey(rawStrings[numbers[49]], rawStrings[numbers[50]]);
        strings[indexes[numbers[17]]] = decryptDigestKey(rawStrings[numbers[51]], rawStrings[numbers[25]]);
        strings[indexes[numbers[18]]] = xorDecode(rawStrings[numbers[52]], rawStrings[numbers[53]]);
        strings[indexes[numbers[35]]] = decryptTruncatedKey(rawStrings[numbers[54]], rawStrings[numbers[55]]);
        strings[indexes[numbers[36]]] = decryptTruncatedKey(rawStrings[numbers[56]], rawStrings[numbers[11]]);
        strings[indexes[numbers[37]]] = xorDecode(rawStrings[numbers[29]], rawStrings[numbers[57]]);
        strings[indexes[numbers[38]]] = decryptDigestKey(rawStrings[numbers[58]], rawStrings[numbers[59]]);
        strings[indexes[numbers[39]]] = decryptTruncatedKey(rawStrings[numbers[60]], rawStrings[numbers[61]]);
        strings[indexes[numbers[40]]] = xorDecode(rawStrings[numbers[62]], rawStrings[numbers[63]]);
        strings[indexes[numbers[41]]] = decryptTruncatedKey(rawStrings[numbers[64]], rawStrings[numbers[65]]);
        strings[indexes[numbers[42]]] = decryptTruncatedKey(rawStrings[numbers[66]], rawStrings[numbers[67]]);
        strings[indexes[numbers[43]]] = decryptDigestKey(rawStrings[numbers[68]], rawStrings[numbers[69]]);
        strings[indexes[numbers[44]]] = xorDecode(rawStrings[numbers[70]], rawStrings[numbers[71]]);
        strings[indexes[numbers[45]]] = decryptTruncatedKey(rawStrings[numbers[72]], rawStrings[numbers[73]]);
        strings[indexes[numbers[30]]] = decryptDigestKey(rawStrings[numbers[74]], rawStrings[numbers[75]]);
        strings[indexes[numbers[46]]] = decryptTruncatedKey(rawStrings[numbers[76]], rawStrings[numbers[77]]);
        strings[indexes[numbers[47]]] = decryptTruncatedKey(rawStrings[numbers[78]], rawStrings[numbers[79]]);
        strings[indexes[numbers[21]]] = decryptDigestKey(rawStrings[numbers[80]], rawStrings[numbers[28]]);
        strings[indexes[numbers[8]]] = decryptTruncatedKey(rawStrings[numbers[81]], rawStrings[numbers[82]]);
    }
}
