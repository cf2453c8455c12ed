/*
 * Holds the settings of one arena while it is being set up and writes them to a YAML file through
 * save(). The settings are the player minimum, island radius, respawn protection, build height
 * cap, voting flag, waiting and spectator spots, diamond and emerald generator spots, per-colour
 * teams, a group, and the default shop, health and time. Setters and getters read and replace
 * these fields directly, and save() reads them all in one pass. A static initializer fills four
 * static lookup tables in a fixed order. Field initializers, the constructor and save() then index
 * into those tables for starting values, YAML keys, the file suffix and console text.
 */
package com.privinex.hbedwars.arena;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.ArenaColor;
import com.privinex.hbedwars.arena.groups.Group;

import java.io.File;
import java.io.IOException;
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

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

public class ArenaSetup {
    /**
     * Both fields take their starting values from derivedInts through an index held in
     * intConstants. Instance initializers run only after the class's static block has finished, so
     * both tables are already filled here. save() may later overwrite minPlayers when it is out of
     * range.
     */
    private int minPlayers = derivedInts[intConstants[0]], islandRadius = derivedInts[intConstants[1]];
    /**
     * Both values start from derivedInts entries and change only through their setters. save()
     * writes them unchanged, with no range check.
     */
    private int respawnProtection = derivedInts[intConstants[2]], maxBuildHeight = derivedInts[intConstants[3]];
    /**
     * intConstants is the first table built. Almost every later table slot and lookup index is
     * read through it, so moving or changing one entry shifts every lookup that uses it.
     */
    private static int[] intConstants;
    private final BedWars plugin;
    /**
     * votes starts true when the looked-up derivedInts entry is any non-zero value, and false only
     * when that entry is exactly zero.
     */
    private boolean votes = derivedInts[intConstants[4]] != 0;
    private Location waiting, spectator;
    /**
     * Both lists are final and the getters hand them out directly. Callers add or remove spots on
     * the same list objects that save() later serializes, in list order.
     */
    private final List<Location> diamondGenerator, emeraldGenerator;
    /**
     * Teams are keyed by ArenaColor, so there is at most one team per colour. Putting a second
     * team under the same colour replaces the first. getTeams() exposes this live map.
     */
    private final HashMap<ArenaColor, ArenaTeam> teams;
    private final String name;
    /**
     * defaultShop is chosen in the constructor from the shop manager, and defaultHealth is taken
     * from decodedStrings. Either can be replaced later through its setter before save() writes
     * it.
     */
    private String defaultShop, defaultHealth;
    /**
     * The starting time is an entry of decodedStrings whose position is itself read from
     * derivedInts. That index is the same derivedInts slot the constructor uses to pick the
     * default shop.
     */
    private String defaultTime = decodedStrings[derivedInts[intConstants[5]]];
    /**
     * group stays null until setGroup is called. save() calls getTeamSize() and getName() on it,
     * so a group must be set before saving, or save() throws a NullPointerException.
     */
    private Group group;
    /**
     * encodedStrings receives the output of the three intConstants-only decoders at class load.
     * Slots that are never assigned, or whose decoder fails, hold null.
     */
    private static String[] encodedStrings;
    /**
     * derivedInts holds numbers combined from intConstants entries, plus a few lengths of
     * encodedStrings entries. Both sizes and indexes of the decodedStrings table come from it.
     */
    private static int[] derivedInts;
    /**
     * decodedStrings holds the final texts: YAML keys, the file-name suffix, console message parts
     * and the default health and time.
     */
    private static String[] decodedStrings;

    /**
     * The constructor stores the plugin and arena name, creates an empty team map and empty
     * generator lists, and fills the two string defaults not set by field initializers. No group
     * is set here.
     */
    public ArenaSetup(BedWars plugin, String name) {
        this.defaultHealth = decodedStrings[derivedInts[intConstants[4]]];
        this.plugin = plugin;
        this.name = name;
        teams = new HashMap<>();
        emeraldGenerator = new ArrayList<>();
        diamondGenerator = new ArrayList<>();
        // The default shop is the key found at a fixed position in the shop manager's key set,
        // turned into an array. Which shop that is follows the iteration order of that map. If the
        // map has no key at that position, toArray()[index] throws ArrayIndexOutOfBoundsException
        // and construction fails.
        defaultShop = (String) plugin.getShopManager().getShops().keySet().toArray()[derivedInts[intConstants[5]]];
    }

    // Builds the constant tables in order: each table depends on the ones before it
    static {
        // intConstants comes first because every other initializer reads its sizes and slot
        // numbers from it.
        initIntConstants();
        // The decoders used here read only intConstants, so this table can be built before any
        // derived numbers exist.
        initEncodedStrings();
        // Several derivedInts entries are lengths of encodedStrings entries, so this must run
        // after initEncodedStrings or those length() calls would hit null slots.
        initDerivedInts();
        // Runs last because its table size and slot positions come from derivedInts. Its inputs,
        // keys and algorithm names come from encodedStrings.
        initDecodedStrings();
    }

    /**
     * Strictly greater than zero, so zero and negative values both give false.
     */
    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Takes a 0/1 value built from a boolean by the caller. For zero it picks intConstants[1], the
     * length of a one-character string, whose low bit is set, so the result is true. For any other
     * value it returns the low bit of intConstants[0].
     */
    private static boolean isZeroFlag(int value) {
        int flag;
        if (isZero(value)) {
            flag = intConstants[1];
            "".length();
            if (null != null) {
                return ((0x51 ^ 5) & ~(3 ^ 0x57) & 1) != 0;
            }
        } else {
            flag = intConstants[0];
        }
        return (flag & 1) != 0;
    }

    /**
     * Plain equality test with zero, used directly and inside isZeroFlag.
     */
    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Plain inequality test with zero. Callers wrap the result of the flag helpers in it after
     * converting the boolean back to 1 or 0.
     */
    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Plain strict less-than comparison. xorDecode uses it as its loop test, and isLessFlag builds
     * on it.
     */
    private static boolean isLess(int a, int b) {
        return a < b;
    }

    /**
     * When a < b it picks intConstants[1] (the value 1), giving true. Otherwise it returns the low
     * bit of intConstants[0]. xorDecodeKeyed uses this as its loop condition, so the loop
     * continues while the index is below the text length.
     */
    private static boolean isLessFlag(int a, int b) {
        int flag;
        if (isLess(a, b)) {
            flag = intConstants[1];
            "".length();
            if (((78 + 37 - 25 + 79 ^ 34 + 80 - 12 + 37) & (0x70 ^ 0x5f ^ (0x9f ^ 0x92) ^ -" ".length()))
                    > "   ".length()) {
                return ((179 + 25 - 109 + 108 ^ 38 + 24 - -56 + 25)
                        & (53 + 181 - 232 + 245 ^ 149 + 26 - 63 + 67 ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = intConstants[0];
        }
        return (flag & 1) != 0;
    }

    /**
     * Plain strict greater-than comparison, the base test for isGreaterFlag.
     */
    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    /**
     * When a > b it picks intConstants[1] and returns true. Otherwise it returns the low bit of
     * intConstants[0]. save() uses it to detect a player minimum above team size times the number
     * of teams.
     */
    private static boolean isGreaterFlag(int a, int b) {
        int flag;
        if (isGreater(a, b)) {
            flag = intConstants[1];
            "".length();
            if (-"   ".length() >= 0) {
                return ((0xb7 ^ 0x93) & ~(0x80 ^ 0xa4) & 1) != 0;
            }
        } else {
            flag = intConstants[0];
        }
        return (flag & 1) != 0;
    }

    /**
     * Plain a >= b comparison. It also serves as a direct test in xorDecodeKeyed and at the end of
     * save().
     */
    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    /**
     * When a >= b it picks intConstants[1] and returns true. Otherwise it returns the low bit of
     * intConstants[0]. Both teamsIsConfigured() and the player-minimum check in save() go through
     * it.
     */
    private static boolean isAtLeastFlag(int a, int b) {
        int flag;
        if (isAtLeast(a, b)) {
            flag = intConstants[1];
            "".length();
            if (((0xff ^ 0x92 ^ (0x7e ^ 0x3f)) & (49 + 153 - 57 + 36 ^ 131 + 106 - 195 + 111 ^ -" ".length())) != 0) {
                return ((174 + 159 - 141 + 40 ^ 134 + 91 - 175 + 140)
                        & (9 + 136 - -83 + 5 ^ 133 + 124 - 197 + 131 ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = intConstants[0];
        }
        return (flag & 1) != 0;
    }

    /**
     * When value is non-zero it picks intConstants[1] and returns true. Otherwise it returns the
     * low bit of intConstants[0]. Both team loops use it for iterator.hasNext() and for the
     * isConfigured() result.
     */
    private static boolean isNonZeroFlag(int value) {
        int flag;
        if (isNonZero(value)) {
            flag = intConstants[1];
            "".length();
            if ("  ".length() == -" ".length()) {
                return ((0xc2 ^ 0x91) & ~(0x54 ^ 7) & 1) != 0;
            }
        } else {
            flag = intConstants[0];
        }
        return (flag & 1) != 0;
    }

    /**
     * Plain equality test on two ints.
     */
    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    /**
     * Hashes the key's UTF-8 bytes with MessageDigest and keeps a prefix of intConstants[13] bytes
     * as a DES key. It then Base64-decodes the input, decrypts it and reads the result as UTF-8.
     * Any exception (unknown algorithm, wrong key size, bad padding or bad Base64) is printed and
     * turned into null, so the table slot it fills can end up null.
     */
    private static String decryptDesWithKey(String encoded, String key) {
        try {
            // Arrays.copyOf cuts the digest to the requested length, or pads it with zero bytes if
            // the digest is shorter.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[13]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // intConstants[2] is the length of a two-character string, 2, which equals
            // Cipher.DECRYPT_MODE, so the cipher is set up to decrypt.
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input and reads it as UTF-8. It then XORs each character with a key
     * character, cycling through the key. With a 3-character key, characters 0, 1 and 2 use key
     * characters 0, 1 and 2, and character 3 wraps back to key character 0 through keyIndex %
     * keyChars.length. Nothing in this method catches exceptions, so bad Base64 propagates to the
     * caller.
     */
    private static String xorDecode(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // keyIndex and the loop index start from the same intConstants entry and advance together,
        // so each character pairs with the key position of the same offset.
        int keyIndex = intConstants[0];
        final char[] encodedChars = encoded.toCharArray();
        // The length is read once before the loop, so the bound is the decoded character count,
        // not the Base64 length.
        for (int length = encodedChars.length, i = intConstants[0]; isLess(i, length); ++i) {
            sb.append((char)(encodedChars[i] ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            "".length();
            if ("  ".length() != "  ".length()) {
                return null;
            }
        }
        // String.valueOf on the builder returns its accumulated text.
        return String.valueOf(sb);
    }

    /**
     * Works like decryptDesWithKey, but the whole digest becomes the key with no truncation, and
     * the digest, key and cipher names are passed as literals. Failures are printed and give null.
     */
    private static String decryptDesDefault(String encoded, String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Fills 158 slots from literal arithmetic and string lengths. Slots 1, 2 and 3 are 1, 2 and 3
     * (lengths of one to three spaces), and slot 11 is -1. Later tables, sizes and indexes all
     * read these slots, so an entry cannot be changed without checking every place it is used as
     * an index.
     */
    private static void initIntConstants() {
        (intConstants = new int[158])[0] = (0xB8 ^ 0xAA ^ (0x13 ^ 0x28)) & (18 + 61 - 42 + 110 ^ 88 + 5 - 60 + 153 ^ -" ".length());
        // Slots 1 to 3 are small counts, built from string lengths, that serve as table indexes
        // and as the true value in the flag helpers.
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = (0x63 ^ 0x67);
        intConstants[5] = (29 + 33 - -32 + 82 ^ 46 + 60 - -60 + 15);
        intConstants[6] = (1 ^ 7);
        intConstants[7] = (2 + 35 - -5 + 86 ^ 57 + 117 - 108 + 73);
        intConstants[8] = (0x64 ^ 0x77) & ~(0x9F ^ 0x8C) ^ (0x68 ^ 0x3D);
        intConstants[9] = (144 + 48 - -6 + 15);
        intConstants[10] = (0x62 ^ 0x7C) + (9 ^ 0x33) - -(0x59 ^ 0x4A) + (0x8E ^ 0xAE);
        // -1 has every bit set, so XOR with this slot flips all bits. Expressions such as (a ^ b)
        // & (c ^ d ^ intConstants[11]) therefore mean (a ^ b) & ~(c ^ d).
        intConstants[11] = -" ".length();
        intConstants[12] = (0xC2 ^ 0xC5);
        intConstants[13] = (0xE6 ^ 0xA1 ^ (0x73 ^ 0x3C));
        intConstants[14] = (0x41 ^ 0x48);
        intConstants[15] = (0xB2 ^ 0xB8);
        intConstants[16] = (0 ^ 0x20 ^ (0x5C ^ 0x70));
        intConstants[17] = (0x4D ^ 0x40);
        intConstants[18] = (0x52 ^ 0x22 ^ (0x39 ^ 0x47));
        intConstants[19] = (1 ^ 0xE);
        intConstants[20] = (0x25 ^ 0x7D ^ (0x54 ^ 0x1C));
        intConstants[21] = (0x26 ^ 0x37);
        intConstants[22] = (0x73 ^ 0x61);
        intConstants[23] = (74 + 83 - 123 + 119 ^ 50 + 116 - 119 + 91);
        intConstants[24] = (8 ^ 0x1C);
        intConstants[25] = (0x2D ^ 0x38);
        intConstants[26] = (13 + 208 - 13 + 19 ^ 104 + 53 - 22 + 60);
        intConstants[27] = (0x2E ^ 0x46 ^ (0x4C ^ 0x4A));
        intConstants[28] = (0x21 ^ 0x7C);
        intConstants[29] = (0x65 ^ 0x75 ^ (0x76 ^ 0x70));
        intConstants[30] = (0x6F ^ 0x76 ^ (0xA3 ^ 0xAD));
        intConstants[31] = (129 + 95 - 119 + 58 ^ 135 + 70 - 159 + 141);
        intConstants[32] = (3 + 135 - 17 + 26 ^ 90 + 128 - 81 + 1);
        intConstants[33] = (159 + 6 - 22 + 21 ^ 32 + 69 - -78 + 11);
        intConstants[34] = (0x5E ^ 0x45);
        intConstants[35] = (0x37 ^ 0x2B);
        intConstants[36] = (0x8B ^ 0x96);
        intConstants[37] = (0x53 ^ 0x4D);
        intConstants[38] = " ".length() ^ (0xD9 ^ 0xC7);
        intConstants[39] = (0xA8 ^ 0x9C ^ (0x53 ^ 0x46));
        intConstants[40] = (0x2B ^ 0x4A ^ (0xD9 ^ 0x9A));
        intConstants[41] = (0x5B ^ 0x6C ^ (0x38 ^ 0x2C));
        intConstants[42] = (0x1D ^ 0x39);
        intConstants[43] = (80 + 136 - 92 + 30 ^ 156 + 90 - 75 + 3);
        intConstants[44] = (0x42 ^ 0x34 ^ (0x24 ^ 0x62));
        intConstants[45] = (71 + 88 - 96 + 95 ^ 182 + 24 - 181 + 159);
        intConstants[46] = (0xC2 ^ 0xAF);
        intConstants[47] = (0x19 ^ 0x7C ^ (0x67 ^ 0x76));
        intConstants[48] = (0x3D ^ 0x5F);
        intConstants[49] = (45 + 28 - 50 + 152);
        intConstants[50] = (0x49 ^ 0x26) + (0x70 ^ 0x4A) - (0xE1 ^ 0xB5) + (0x32 ^ 0x5F);
        intConstants[51] = (110 + 72 - 83 + 46);
        intConstants[52] = (147 + 70 - 93 + 69);
        intConstants[53] = (0x9D ^ 0xC0 ^ (0xFC ^ 0xC4));
        intConstants[54] = (0x5A ^ 0x1F);
        intConstants[55] = (17 + 12 - -19 + 123);
        intConstants[56] = (0x6F ^ 0x53 ^ 85 + 84 - 96 + 54);
        intConstants[57] = (194 + 10 - 96 + 146 ^ 56 + 32 - 46 + 130);
        intConstants[58] = (0x66 ^ 0x41 ^ (0x45 ^ 0x13));
        intConstants[59] = (0x72 ^ 0x27 ^ (0x2F ^ 0x45));
        intConstants[60] = (0xED ^ 0xC4) + (0x73 ^ 0x4B) - (0xE5 ^ 0xAA) + (209 + 222 - 246 + 46);
        intConstants[61] = (92 + 44 - 119 + 174);
        intConstants[62] = (0x76 ^ 0x44) + (0x26 ^ 0x75) - (0x48 ^ 0x1F) + (0xFE ^ 0x8A);
        intConstants[63] = (0x8C ^ 0xB7);
        intConstants[64] = -(0x3A ^ 0x23);
        intConstants[65] = (205 + 234 - 391 + 203 ^ 111 + 45 - 93 + 107);
        intConstants[66] = (0xA6 ^ 0x95 ^ (0x4A ^ 0x3E));
        intConstants[67] = (0x7F ^ 0x7) + (0xB2 ^ 0xA6) - (0x68 ^ 0xA) + (0x40 ^ 0x28);
        intConstants[68] = (145 + 43 - 132 + 97);
        intConstants[69] = (0xE2 ^ 0xA2);
        intConstants[70] = (0xC8 ^ 0x80 ^ (0x21 ^ 0x2F));
        intConstants[71] = (0xCF ^ 0x8F ^ (0x14 ^ 0x69));
        intConstants[72] = (0x54 ^ 0x7E);
        intConstants[73] = (39 + 102 - 122 + 110);
        intConstants[74] = (0xE5 ^ 0xAD);
        intConstants[75] = (0x88 ^ 0xB4);
        intConstants[76] = (109 + 164 - 235 + 129 ^ 12 + 30 - 39 + 134);
        intConstants[77] = (0xDF ^ 0x92);
        intConstants[78] = (0xB9 ^ 0x9D) + (0x8A ^ 0x80) - -(0xAE ^ 0x95) + (0x23 ^ 0x3A);
        intConstants[79] = (0x25 ^ 0x79);
        intConstants[80] = (0xA ^ 0x64) + (0x59 ^ 0x6D) - (0x57 ^ 0x18) + (0x46 ^ 0x5);
        intConstants[81] = -(~0x14C & 0x7F6F) & (~0x80 & 0x7FBA);
        intConstants[82] = (83 + 29 - 71 + 100);
        intConstants[83] = (76 + 55 - -85 + 28 ^ 152 + 52 - 46 + 36);
        intConstants[84] = (104 + 86 - 60 + 26 ^ 5 + 115 - -13 + 42);
        intConstants[85] = (108 + 107 - 146 + 100);
        intConstants[86] = (0xDC ^ 0x88) + (0x4A ^ 0x59) - ((0x5F ^ 0x42) & ~(0xF ^ 0x12)) + (0xF8 ^ 0xAC);
        intConstants[87] = (26 + 35 - -96 + 13);
        intConstants[88] = (0x77 ^ 0x30 ^ (0x61 ^ 0x5B));
        intConstants[89] = (178 + 159 - 183 + 61);
        intConstants[90] = (0x29 ^ 0x45) + (136 + 123 - 181 + 81) - (4 + 218 - 124 + 141) + (113 + 74 - 121 + 72);
        intConstants[91] = (114 + 131 - 111 + 2);
        intConstants[92] = (0x7E ^ 0x62) + (0x50 ^ 0x62) - -(0x27 ^ 0x17) + (0x2B ^ 0x18);
        intConstants[93] = (37 + 121 - 79 + 51) + (59 + 104 - 94 + 60) - (32 + 67 - -39 + 56) + (3 ^ 0x78);
        intConstants[94] = (73 + 74 - 8 + 15) + (0xE8 ^ 0x9C) - (108 + 106 - 136 + 88) + (0xF6 ^ 0xC1);
        intConstants[95] = (0x7A ^ 0x17 ^ (0x29 ^ 0x6D));
        intConstants[96] = -(0x75 ^ 0x58 ^ (0x48 ^ 0x43));
        intConstants[97] = (0x60 ^ 0xA ^ (0x87 ^ 0x9A));
        intConstants[98] = (94 + 27 - -28 + 41);
        intConstants[99] = (0x38 ^ 0x9 ^ (0x12 ^ 0x16));
        intConstants[100] = (3 + 126 - 113 + 215 ^ 21 + 53 - 30 + 91);
        intConstants[101] = (0x39 ^ 0x15) + (0x2 ^ 0x22) - (0x1D ^ 0x58) + (49 + 109 - 136 + 109);
        intConstants[102] = (45 + 77 - 19 + 41);
        intConstants[103] = (0x8D ^ 0xBF ^ (0x9 ^ 0x41));
        intConstants[104] = (0x51 ^ 0x30);
        intConstants[105] = (0x57 ^ 0x25);
        intConstants[106] = (46 + 122 - 36 + 15);
        intConstants[107] = (141 + 115 - 163 + 49);
        intConstants[108] = (0xE4 ^ 0x88);
        intConstants[109] = (90 + 17 - -13 + 20);
        intConstants[110] = (194 + 192 - 235 + 50 ^ 57 + 75 - 93 + 96);
        intConstants[111] = (30 + 186 - 99 + 88);
        intConstants[112] = (0xE ^ 0x6B) + (0xA5 ^ 0xA0) - (0x68 ^ 0x31) + (0x1D ^ 0x69);
        intConstants[113] = (0x20 ^ 0x42 ^ (0x7C ^ 0x33));
        intConstants[114] = (0x8F ^ 0x92 ^ (0x25 ^ 0x72));
        intConstants[115] = (0x8F ^ 0xC3 ^ (0x16 ^ 0x3D));
        intConstants[116] = (0xA9 ^ 0xB2) + (0xCB ^ 0xC5) - -(0x5E ^ 0x10) + (0x92 ^ 0x9A);
        intConstants[117] = (86 + 91 - 129 + 156);
        intConstants[118] = " ".length() + (0xF4 ^ 0xA0) - -(0x1E ^ 0x9) + (0x56 ^ 0x4C);
        intConstants[119] = (0x92 ^ 0xAB);
        intConstants[120] = (0x7F ^ 0x2B);
        intConstants[121] = (0xD5 ^ 0xAD);
        intConstants[122] = (0x9C ^ 0xB9);
        intConstants[123] = (142 + 10 - 86 + 160);
        intConstants[124] = (0xE5 ^ 0x95) + (100 + 144 - 228 + 142) - (3 + 196 - 61 + 85) + (76 + 130 - 65 + 10);
        intConstants[125] = (13 + 36 - 9 + 139 ^ 101 + 30 - 43 + 60);
        intConstants[126] = (0x4F ^ 0x67);
        intConstants[127] = (0x3F ^ 0x7C ^ (0x4F ^ 0x27));
        intConstants[128] = (0xEC ^ 0xC0);
        intConstants[129] = (0x9 ^ 0x26);
        intConstants[130] = (0x3A ^ 0x47 ^ (0x13 ^ 0x5F));
        intConstants[131] = (0x5D ^ 0x1D ^ (0xC5 ^ 0xB7));
        intConstants[132] = (68 + 149 - 213 + 155 ^ 120 + 29 - 112 + 131);
        intConstants[133] = (0x8A ^ 0xB2);
        intConstants[134] = (0xBD ^ 0x9A ^ (0x59 ^ 0x44));
        intConstants[135] = (0xFB ^ 0xC5);
        intConstants[136] = (0x2F ^ 0x36 ^ (0xC8 ^ 0x90));
        intConstants[137] = (0x66 ^ 0x26 ^ "  ".length());
        intConstants[138] = (127 + 181 - 206 + 147 ^ 123 + 19 - 27 + 74);
        intConstants[139] = (0xDD ^ 0x9A ^ (0xCB ^ 0xC5));
        intConstants[140] = "  ".length() ^ (0x1 ^ 0x48);
        intConstants[141] = (0xDD ^ 0x91);
        intConstants[142] = (0xF8 ^ 0xB7);
        intConstants[143] = (0xEC ^ 0xB6 ^ (0x59 ^ 0x53));
        intConstants[144] = (2 ^ 6 ^ (0x5E ^ 0x9));
        intConstants[145] = (0x97 ^ 0xC1);
        intConstants[146] = (0xAA ^ 0x91 ^ (0xFB ^ 0x97));
        intConstants[147] = (0x9B ^ 0xC3);
        intConstants[148] = (0xB4 ^ 0xBA ^ (0xDB ^ 0x8C));
        intConstants[149] = (122 + 23 - 48 + 113 ^ 10 + 62 - 25 + 89);
        intConstants[150] = (0x5 ^ 0x74 ^ (0x6E ^ 0x44));
        intConstants[151] = (16 + 71 - 82 + 225 ^ 10 + 0 - -79 + 61);
        intConstants[152] = (0x13 ^ 0x6) + (0x64 ^ 0x22) - -(0x8D ^ 0xC3) + (0x4B ^ 0x73);
        intConstants[153] = (0x1B ^ 0x23) + (0x0 ^ 0x32) - -(0x9 ^ 0xE) + (0x86 ^ 0xC3);
        intConstants[154] = (0x0 ^ 0x5E);
        intConstants[155] = (0x2F ^ 0x70);
        intConstants[156] = (0x1A ^ 0x6D ^ (0x68 ^ 0x7C));
        intConstants[157] = (0xE ^ 0x46 ^ (0x7A ^ 0x56));
    }

    /**
     * Returns the live map, not a copy. Teams a caller adds or removes here are what
     * teamsIsConfigured() and save() see.
     */
    public HashMap<ArenaColor, ArenaTeam> getTeams() {
        return teams;
    }

    /**
     * No check is made on the value. save() writes it as given.
     */
    public void setDefaultHealth(final String defaultHealth) {
        this.defaultHealth = defaultHealth;
    }

    /**
     * An empty map returns whether a fixed derivedInts entry is non-zero. Otherwise the method
     * counts teams whose isConfigured() is true and compares the count with the threshold
     * derivedInts[intConstants[6]]. It picks one of two derivedInts entries and returns the low
     * bit of the pick.
     */
    public boolean teamsIsConfigured() {
        if (isNonZero(isNonZeroFlag(this.teams.isEmpty() ? 1 : 0) ? 1 : 0)) {
            return derivedInts[intConstants[5]] != 0;
        }
        // The count starts from the same derivedInts entry that decides the empty-map answer.
        int configuredCount = derivedInts[intConstants[5]];
        final Iterator<ArenaTeam> iterator = this.teams.values().iterator();
        while (isNonZero(isNonZeroFlag(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            // Each team is counted once, since the map holds at most one team per colour.
            final ArenaTeam arenaTeam = iterator.next();
            if (isNonZero(isNonZeroFlag(arenaTeam.isConfigured() ? 1 : 0) ? 1 : 0)) {
                ++configuredCount;
            }
            encodedStrings[intConstants[148]].length();
            "".length();
            if (isZero(encodedStrings[intConstants[149]].length())) {
                return ((intConstants[129] ^ intConstants[97]) & (intConstants[16] ^ intConstants[120] ^ intConstants[11]) & 0x1) != 0x0;
            }
        }
        int result;
        // The threshold derivedInts[intConstants[6]] is also the multiplier for the player floor
        // in save() and the cipher mode in two decoders. Changing that slot changes all of them at
        // once.
        if (isNonZero(isAtLeastFlag(configuredCount, derivedInts[intConstants[6]]) ? 1 : 0)) {
            // At or above the threshold, the result is taken from derivedInts[intConstants[4]], a
            // length of an encodedStrings entry.
            result = derivedInts[intConstants[4]];
            encodedStrings[intConstants[150]].length();
            "".length();
            if (isEqual((intConstants[122] ^ intConstants[151]) & (intConstants[115] ^ intConstants[131] ^ intConstants[11]), encodedStrings[intConstants[79]].length())) {
                return ((intConstants[152] ^ intConstants[153]) & (intConstants[125] ^ intConstants[151] ^ intConstants[11]) & 0x1) != 0x0;
            }
        } else {
            // Below the threshold, the result is the same entry the count started from.
            result = derivedInts[intConstants[5]];
        }
        // Only the low bit of the chosen entry is returned, so an even non-zero entry would still
        // give false.
        return (result & 0x1) != 0x0;
    }

    /**
     * The name is stored as given. It is not checked against the shop manager's keys.
     */
    public void setDefaultShop(final String defaultShop) {
        this.defaultShop = defaultShop;
    }

    public int getMaxBuildHeight() {
        return this.maxBuildHeight;
    }

    /**
     * No range check is made. save() writes whatever was set.
     */
    public void setMaxBuildHeight(final int maxBuildHeight) {
        this.maxBuildHeight = maxBuildHeight;
    }

    /**
     * Sizes the table from intConstants[157] and fills the listed slots, each with one of the
     * three decoders. The slots are reached through intConstants, not in index order. Slots not
     * listed stay null, and a decoder that fails also leaves null. Later code calling length() on
     * such a slot throws a NullPointerException.
     */
    private static void initEncodedStrings() {
        (encodedStrings = new String[intConstants[157]])[intConstants[0]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[1]] = xorDecode("", "");
        encodedStrings[intConstants[2]] = xorDecode("", "");
        encodedStrings[intConstants[3]] = decryptDesDefault("", "");
        encodedStrings[intConstants[4]] = decryptDesDefault("", "");
        encodedStrings[intConstants[5]] = decryptDesDefault("", "");
        encodedStrings[intConstants[6]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[12]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[13]] = decryptDesDefault("", "");
        encodedStrings[intConstants[14]] = decryptDesDefault("", "");
        encodedStrings[intConstants[15]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[7]] = decryptDesDefault("", "");
        encodedStrings[intConstants[16]] = xorDecode("", "");
        encodedStrings[intConstants[17]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[18]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[19]] = xorDecode("", "");
        encodedStrings[intConstants[20]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[21]] = decryptDesDefault("", "");
        encodedStrings[intConstants[22]] = xorDecode("", "");
        encodedStrings[intConstants[23]] = decryptDesDefault("", "");
        encodedStrings[intConstants[24]] = decryptDesDefault("", "");
        encodedStrings[intConstants[25]] = decryptDesDefault("", "");
        encodedStrings[intConstants[29]] = decryptDesDefault("", "");
        encodedStrings[intConstants[30]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[31]] = xorDecode("", "");
        encodedStrings[intConstants[32]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[33]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[34]] = xorDecode("", "");
        encodedStrings[intConstants[35]] = xorDecode("", "");
        encodedStrings[intConstants[36]] = xorDecode("", "");
        encodedStrings[intConstants[37]] = decryptDesDefault("", "");
        encodedStrings[intConstants[38]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[26]] = decryptDesDefault("", "");
        encodedStrings[intConstants[39]] = decryptDesDefault("", "");
        encodedStrings[intConstants[40]] = decryptDesDefault("", "");
        encodedStrings[intConstants[41]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[42]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[122]] = xorDecode("", "");
        encodedStrings[intConstants[45]] = decryptDesDefault("", "");
        encodedStrings[intConstants[125]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[126]] = decryptDesDefault("", "");
        encodedStrings[intConstants[95]] = decryptDesDefault("", "");
        encodedStrings[intConstants[72]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[127]] = decryptDesDefault("", "");
        encodedStrings[intConstants[128]] = xorDecode("", "");
        encodedStrings[intConstants[113]] = decryptDesDefault("", "");
        encodedStrings[intConstants[76]] = decryptDesDefault("", "");
        encodedStrings[intConstants[129]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[44]] = decryptDesDefault("", "");
        encodedStrings[intConstants[130]] = xorDecode("", "");
        encodedStrings[intConstants[131]] = decryptDesDefault("", "");
        encodedStrings[intConstants[84]] = decryptDesDefault("", "");
        encodedStrings[intConstants[43]] = decryptDesDefault("", "");
        encodedStrings[intConstants[99]] = xorDecode("", "");
        encodedStrings[intConstants[83]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[132]] = xorDecode("", "");
        encodedStrings[intConstants[133]] = xorDecode("", "");
        encodedStrings[intConstants[119]] = xorDecode("", "");
        encodedStrings[intConstants[134]] = xorDecode("", "");
        encodedStrings[intConstants[63]] = decryptDesDefault("", "");
        encodedStrings[intConstants[75]] = xorDecode("", "");
        encodedStrings[intConstants[71]] = xorDecode("", "");
        encodedStrings[intConstants[135]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[59]] = decryptDesDefault("", "");
        encodedStrings[intConstants[69]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[136]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[137]] = xorDecode("", "");
        encodedStrings[intConstants[56]] = xorDecode("", "");
        encodedStrings[intConstants[138]] = xorDecode("", "");
        encodedStrings[intConstants[54]] = decryptDesDefault("", "");
        encodedStrings[intConstants[70]] = xorDecode("", "");
        encodedStrings[intConstants[66]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[74]] = xorDecode("", "");
        encodedStrings[intConstants[139]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[114]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[140]] = xorDecode("", "");
        encodedStrings[intConstants[141]] = xorDecode("", "");
        encodedStrings[intConstants[77]] = xorDecode("", "");
        encodedStrings[intConstants[110]] = xorDecode("", "");
        encodedStrings[intConstants[142]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[143]] = decryptDesDefault("", "");
        encodedStrings[intConstants[65]] = xorDecode("", "");
        encodedStrings[intConstants[57]] = decryptDesDefault("", "");
        encodedStrings[intConstants[144]] = xorDecode("", "");
        encodedStrings[intConstants[120]] = xorDecode("", "");
        encodedStrings[intConstants[8]] = decryptDesDefault("", "");
        encodedStrings[intConstants[145]] = xorDecode("", "");
        encodedStrings[intConstants[146]] = decryptDesDefault("", "");
        encodedStrings[intConstants[147]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[148]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[149]] = xorDecode("", "");
        encodedStrings[intConstants[150]] = xorDecode("", "");
        encodedStrings[intConstants[79]] = xorDecode("", "");
        encodedStrings[intConstants[28]] = xorDecode("", "");
        encodedStrings[intConstants[154]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[155]] = decryptDesDefault("", "");
        encodedStrings[intConstants[100]] = decryptDesDefault("", "");
        encodedStrings[intConstants[104]] = decryptDesWithKey("", "");
        encodedStrings[intConstants[48]] = decryptDesDefault("", "");
        encodedStrings[intConstants[156]] = decryptDesWithKey("", "");
    }

    /**
     * Reflects the stored value, which save() may have replaced with its clamped minimum.
     */
    public int getMinPlayers() {
        return this.minPlayers;
    }

    /**
     * The value is taken as is here. Range enforcement happens only inside save(), which rewrites
     * this field if it is too low or too high.
     */
    public void setMinPlayers(final int minPlayers) {
        this.minPlayers = minPlayers;
    }

    /**
     * Sizes the table from derivedInts and fills each slot with one of three keyed decoders. Each
     * decoder takes an input and a key from encodedStrings. The two cipher-based decoders catch
     * failures and store null. xorDecodeKeyed has no try block, so a null or malformed argument
     * there propagates out of the static block, and the class fails to load with
     * ExceptionInInitializerError.
     */
    private static void initDecodedStrings() {
        (decodedStrings = new String[derivedInts[intConstants[122]]])[derivedInts[intConstants[5]]] = xorDecodeKeyed(encodedStrings[intConstants[17]], encodedStrings[intConstants[18]]);
        decodedStrings[derivedInts[intConstants[4]]] = decryptDesKeyed(encodedStrings[intConstants[19]], encodedStrings[intConstants[20]]);
        decodedStrings[derivedInts[intConstants[6]]] = decryptAesWithDigest(encodedStrings[intConstants[21]], encodedStrings[intConstants[22]]);
        decodedStrings[derivedInts[intConstants[12]]] = xorDecodeKeyed(encodedStrings[intConstants[23]], encodedStrings[intConstants[24]]);
        decodedStrings[derivedInts[intConstants[0]]] = decryptAesWithDigest(encodedStrings[intConstants[25]], encodedStrings[intConstants[29]]);
        decodedStrings[derivedInts[intConstants[2]]] = decryptAesWithDigest(encodedStrings[intConstants[30]], encodedStrings[intConstants[31]]);
        decodedStrings[derivedInts[intConstants[13]]] = decryptDesKeyed(encodedStrings[intConstants[32]], encodedStrings[intConstants[33]]);
        decodedStrings[derivedInts[intConstants[14]]] = decryptDesKeyed(encodedStrings[intConstants[34]], encodedStrings[intConstants[35]]);
        decodedStrings[derivedInts[intConstants[15]]] = decryptDesKeyed(encodedStrings[intConstants[36]], encodedStrings[intConstants[37]]);
        decodedStrings[derivedInts[intConstants[7]]] = decryptAesWithDigest(encodedStrings[intConstants[38]], encodedStrings[intConstants[26]]);
        decodedStrings[derivedInts[intConstants[16]]] = decryptAesWithDigest(encodedStrings[intConstants[39]], encodedStrings[intConstants[40]]);
        decodedStrings[derivedInts[intConstants[17]]] = decryptAesWithDigest(encodedStrings[intConstants[41]], encodedStrings[intConstants[42]]);
        decodedStrings[derivedInts[intConstants[18]]] = xorDecodeKeyed(encodedStrings[intConstants[122]], encodedStrings[intConstants[45]]);
        decodedStrings[derivedInts[intConstants[19]]] = decryptDesKeyed(encodedStrings[intConstants[125]], encodedStrings[intConstants[126]]);
        decodedStrings[derivedInts[intConstants[20]]] = decryptDesKeyed(encodedStrings[intConstants[95]], encodedStrings[intConstants[72]]);
        decodedStrings[derivedInts[intConstants[21]]] = decryptDesKeyed(encodedStrings[intConstants[127]], encodedStrings[intConstants[128]]);
        decodedStrings[derivedInts[intConstants[22]]] = decryptDesKeyed(encodedStrings[intConstants[113]], encodedStrings[intConstants[76]]);
        decodedStrings[derivedInts[intConstants[23]]] = decryptDesKeyed(encodedStrings[intConstants[129]], encodedStrings[intConstants[44]]);
        decodedStrings[derivedInts[intConstants[24]]] = decryptAesWithDigest(encodedStrings[intConstants[130]], encodedStrings[intConstants[131]]);
        decodedStrings[derivedInts[intConstants[25]]] = decryptAesWithDigest(encodedStrings[intConstants[84]], encodedStrings[intConstants[43]]);
        decodedStrings[derivedInts[intConstants[29]]] = decryptAesWithDigest(encodedStrings[intConstants[99]], encodedStrings[intConstants[83]]);
        decodedStrings[derivedInts[intConstants[30]]] = xorDecodeKeyed(encodedStrings[intConstants[132]], encodedStrings[intConstants[133]]);
        decodedStrings[derivedInts[intConstants[31]]] = decryptDesKeyed(encodedStrings[intConstants[119]], encodedStrings[intConstants[134]]);
        decodedStrings[derivedInts[intConstants[32]]] = decryptDesKeyed(encodedStrings[intConstants[63]], encodedStrings[intConstants[75]]);
        decodedStrings[derivedInts[intConstants[33]]] = decryptDesKeyed(encodedStrings[intConstants[71]], encodedStrings[intConstants[135]]);
        // This slot is filled out of index order. It supplies the suffix of the per-team upgrades
        // key in save().
        decodedStrings[derivedInts[intConstants[1]]] = xorDecodeKeyed(encodedStrings[intConstants[59]], encodedStrings[intConstants[69]]);
        decodedStrings[derivedInts[intConstants[34]]] = decryptAesWithDigest(encodedStrings[intConstants[136]], encodedStrings[intConstants[137]]);
        decodedStrings[derivedInts[intConstants[35]]] = decryptAesWithDigest(encodedStrings[intConstants[56]], encodedStrings[intConstants[138]]);
        decodedStrings[derivedInts[intConstants[36]]] = xorDecodeKeyed(encodedStrings[intConstants[54]], encodedStrings[intConstants[70]]);
        decodedStrings[derivedInts[intConstants[37]]] = decryptDesKeyed(encodedStrings[intConstants[66]], encodedStrings[intConstants[74]]);
        decodedStrings[derivedInts[intConstants[38]]] = xorDecodeKeyed(encodedStrings[intConstants[139]], encodedStrings[intConstants[114]]);
        decodedStrings[derivedInts[intConstants[26]]] = xorDecodeKeyed(encodedStrings[intConstants[140]], encodedStrings[intConstants[141]]);
        decodedStrings[derivedInts[intConstants[39]]] = xorDecodeKeyed(encodedStrings[intConstants[77]], encodedStrings[intConstants[110]]);
        decodedStrings[derivedInts[intConstants[40]]] = xorDecodeKeyed(encodedStrings[intConstants[142]], encodedStrings[intConstants[143]]);
        decodedStrings[derivedInts[intConstants[41]]] = xorDecodeKeyed(encodedStrings[intConstants[65]], encodedStrings[intConstants[57]]);
        decodedStrings[derivedInts[intConstants[42]]] = xorDecodeKeyed(encodedStrings[intConstants[144]], encodedStrings[intConstants[120]]);
    }

    /**
     * Returns the flag written to the config by save().
     */
    public boolean isVotes() {
        return this.votes;
    }

    public void setVotes(final boolean votes) {
        this.votes = votes;
    }

    /**
     * Sizes the table from intConstants[45]. Most entries combine intConstants values with XOR,
     * sums and differences. The entries at intConstants[4], [6] and [12], and part of the one at
     * [30], are lengths of encodedStrings entries, which is why this runs after
     * initEncodedStrings.
     */
    private static void initDerivedInts() {
        (derivedInts = new int[intConstants[45]])[intConstants[0]] = (intConstants[2] ^ intConstants[6]);
        derivedInts[intConstants[1]] = (intConstants[46] ^ intConstants[47]);
        derivedInts[intConstants[2]] = (intConstants[48] ^ intConstants[15] ^ (intConstants[49] ^ intConstants[50]));
        derivedInts[intConstants[3]] = (intConstants[51] ^ intConstants[52]);
        // A string length, not a computed number. A null slot here throws a NullPointerException
        // and aborts class loading.
        derivedInts[intConstants[4]] = encodedStrings[intConstants[14]].length();
        // The pattern (a ^ b) & (c ^ d ^ -1) is (a ^ b) & ~(c ^ d). This entry is the start index
        // for xorDecodeKeyed, the team counter's seed, and the constructor's shop position.
        derivedInts[intConstants[5]] = (intConstants[53] ^ intConstants[54]) & (intConstants[55] ^ intConstants[10] ^ intConstants[11]);
        // This length becomes the team threshold, the player-floor multiplier in save() and the
        // mode passed to Cipher.init in the keyed decoders.
        derivedInts[intConstants[6]] = encodedStrings[intConstants[15]].length();
        derivedInts[intConstants[12]] = encodedStrings[intConstants[7]].length();
        derivedInts[intConstants[13]] = (intConstants[56] ^ intConstants[54]);
        derivedInts[intConstants[14]] = (intConstants[57] ^ intConstants[8]);
        derivedInts[intConstants[15]] = (intConstants[58] ^ intConstants[59] ^ (intConstants[60] ^ intConstants[61]));
        derivedInts[intConstants[7]] = (intConstants[55] ^ intConstants[62]);
        derivedInts[intConstants[16]] = (intConstants[29] + intConstants[63] - intConstants[64] + intConstants[41] ^ intConstants[65] + intConstants[31] - intConstants[66] + intConstants[53]);
        derivedInts[intConstants[17]] = (intConstants[67] ^ intConstants[68]);
        derivedInts[intConstants[18]] = (intConstants[69] + intConstants[70] - intConstants[71] + intConstants[65] ^ intConstants[72] + intConstants[73] - intConstants[28] + intConstants[74]);
        derivedInts[intConstants[19]] = (intConstants[42] ^ intConstants[75] ^ (intConstants[63] ^ intConstants[76]));
        derivedInts[intConstants[20]] = (intConstants[77] ^ intConstants[56]);
        derivedInts[intConstants[21]] = (intConstants[78] ^ intConstants[52] ^ (intConstants[20] ^ intConstants[79]));
        derivedInts[intConstants[22]] = (intConstants[80] + intConstants[62] - intConstants[81] + intConstants[82] ^ intConstants[83] + intConstants[21] - intConstants[84] + intConstants[85]);
        derivedInts[intConstants[23]] = (intConstants[86] ^ intConstants[87]);
        derivedInts[intConstants[24]] = (intConstants[31] ^ intConstants[15]);
        derivedInts[intConstants[25]] = (intConstants[38] ^ intConstants[88] ^ (intConstants[89] ^ intConstants[90]));
        derivedInts[intConstants[29]] = (intConstants[51] ^ intConstants[91] ^ (intConstants[92] ^ intConstants[93]));
        // Mixes two constants with a string length by XOR, so this entry also needs that
        // encodedStrings slot to be non-null.
        derivedInts[intConstants[30]] = (intConstants[91] ^ intConstants[94] ^ encodedStrings[intConstants[16]].length());
        derivedInts[intConstants[31]] = (intConstants[59] ^ intConstants[95]);
        derivedInts[intConstants[32]] = (intConstants[6] + intConstants[0] - intConstants[96] + intConstants[90] ^ intConstants[97] + intConstants[12] - intConstants[97] + intConstants[98]);
        derivedInts[intConstants[33]] = (intConstants[39] + intConstants[99] - intConstants[96] + intConstants[18] ^ intConstants[42] + intConstants[30] - intConstants[14] + intConstants[100]);
        derivedInts[intConstants[34]] = (intConstants[101] ^ intConstants[102]);
        derivedInts[intConstants[35]] = (intConstants[103] ^ intConstants[104]);
        derivedInts[intConstants[36]] = (intConstants[27] ^ intConstants[105]);
        derivedInts[intConstants[37]] = (intConstants[106] ^ intConstants[107]);
        derivedInts[intConstants[38]] = (intConstants[108] ^ intConstants[105]);
        derivedInts[intConstants[26]] = (intConstants[109] + intConstants[110] - intConstants[111] + intConstants[112] ^ intConstants[75] + intConstants[113] - intConstants[45] + intConstants[114]);
        derivedInts[intConstants[39]] = (intConstants[115] + intConstants[116] - intConstants[117] + intConstants[118] ^ intConstants[41] + intConstants[119] - intConstants[120] + intConstants[121]);
        derivedInts[intConstants[40]] = (intConstants[10] ^ intConstants[87]);
        derivedInts[intConstants[41]] = (intConstants[53] ^ intConstants[105] ^ (intConstants[23] ^ intConstants[45]));
        derivedInts[intConstants[42]] = (intConstants[93] ^ intConstants[94]);
        // This entry sets the size of decodedStrings. Every decodedStrings index written in
        // initDecodedStrings must stay below it.
        derivedInts[intConstants[122]] = (intConstants[123] ^ intConstants[124]);
    }

    /**
     * May be null if setWaiting was never called. save() passes it to the location formatter
     * regardless.
     */
    public Location getWaiting() {
        return this.waiting;
    }

    public String getDefaultHealth() {
        return this.defaultHealth;
    }

    /**
     * Null until setGroup has been called.
     */
    public Group getGroup() {
        return this.group;
    }

    /**
     * Must be called before save(), which reads the team size and name from the group.
     */
    public void setGroup(final Group group) {
        this.group = group;
    }

    /**
     * Hashes the key with the digest named in encodedStrings[intConstants[28]] and uses the full
     * digest as the key. The key algorithm and cipher transformation names come from two more
     * encodedStrings slots. It then Base64-decodes and decrypts the input. Because the names are
     * read from the table, this must run after initEncodedStrings. Failures are printed and give
     * null.
     */
    private static String decryptAesWithDigest(String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(encodedStrings[intConstants[28]]).digest(key.getBytes(StandardCharsets.UTF_8)), encodedStrings[intConstants[154]]);
            final Cipher cipher = Cipher.getInstance(encodedStrings[intConstants[155]]);
            // The operation mode is a derivedInts entry rather than a Cipher constant. It is the
            // same slot used as the team threshold in teamsIsConfigured().
            cipher.init(derivedInts[intConstants[6]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same cycling XOR as xorDecode, but the start index comes from derivedInts and the loop test
     * goes through isLessFlag. It therefore needs derivedInts built first. Like xorDecode, it lets
     * Base64 and null-argument exceptions propagate.
     */
    private static String xorDecodeKeyed(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = derivedInts[intConstants[5]];
        final char[] encodedChars = encoded.toCharArray();
        // length is read once before the loop, so the loop runs once per decoded character.
        for (int length = encodedChars.length, i = derivedInts[intConstants[5]]; isNonZero(isLessFlag(i, length) ? 1 : 0); ++i) {
            // keyIndex % keyChars.length wraps the key. With a 4-character key, the fifth
            // character (index 4) reuses key character 0.
            sb.append((char)(encodedChars[i] ^ keyChars[keyIndex % keyChars.length]));
            encodedStrings[intConstants[8]].length();
            // keyIndex advances in step with i, so character i pairs with key position i mod key
            // length.
            ++keyIndex;
            encodedStrings[intConstants[145]].length();
            "".length();
            if (isAtLeast(encodedStrings[intConstants[146]].length(), encodedStrings[intConstants[147]].length())) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * The digest name, the truncation length derivedInts[intConstants[15]], the key algorithm and
     * the transformation all come from the tables. The key is the digest cut or zero-padded to
     * that length. Failures are printed and give null.
     */
    private static String decryptDesKeyed(String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encodedStrings[intConstants[104]]).digest(key.getBytes(StandardCharsets.UTF_8)), derivedInts[intConstants[15]]), encodedStrings[intConstants[48]]);
            final Cipher cipher = Cipher.getInstance(encodedStrings[intConstants[156]]);
            cipher.init(derivedInts[intConstants[6]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the arena to a YAML file named from the arena name plus a fixed suffix, inside the
     * games folder. It clamps minPlayers and writes the general settings and generator lists. For
     * each team it either logs that the team is not configured or writes its keys. It returns this
     * both after a successful save and when writing fails, so callers cannot tell the two apart.
     */
    public ArenaSetup save() {
        // The file name is the arena name with a suffix from decodedStrings appended, so two
        // arenas with the same name share one file.
        final File file = new File(this.plugin.getArenaManager().getGamesFile(), String.valueOf(new StringBuilder().append(this.name).append(decodedStrings[derivedInts[intConstants[6]]])));
        try {
            // createNewFile leaves an existing file untouched and returns false. An IOException
            // here is only printed, and the method goes on to load and save the same path.
            file.createNewFile();
            encodedStrings[intConstants[2]].length();
            encodedStrings[intConstants[3]].length();
            "".length();
            if (isNonZero((intConstants[7] ^ intConstants[8]) & (intConstants[9] ^ intConstants[10] ^ intConstants[11]))) {
                return null;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Loading the existing file keeps every key already in it. Keys of teams removed since an
        // earlier save therefore stay in the file unless something overwrites them.
        final YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        // The arena name is written under two different keys, both taken from decodedStrings.
        config.set(decodedStrings[derivedInts[intConstants[12]]], this.name);
        config.set(decodedStrings[derivedInts[intConstants[0]]], this.name);
        // minPlayers is reset to teamSize × T, where T is derivedInts[intConstants[6]], if it is
        // below that floor or above teamSize × number of teams. For example, with a team size of
        // 2, 4 teams and minPlayers 20: 20 exceeds 2 × 4 = 8, so minPlayers becomes 2 × T. The
        // field itself changes, so getMinPlayers() returns the clamped value afterwards.
        if (!isNonZero(isAtLeastFlag(this.minPlayers, this.group.getTeamSize() * derivedInts[intConstants[6]]) ? 1 : 0) || isNonZero(isGreaterFlag(this.minPlayers, this.group.getTeamSize() * this.teams.size()) ? 1 : 0)) {
            this.minPlayers = this.group.getTeamSize() * derivedInts[intConstants[6]];
        }
        config.set(decodedStrings[derivedInts[intConstants[2]]], this.minPlayers);
        // Only the group's name is stored, not the group object.
        config.set(decodedStrings[derivedInts[intConstants[13]]], this.group.getName());
        config.set(decodedStrings[derivedInts[intConstants[14]]], this.islandRadius);
        config.set(decodedStrings[derivedInts[intConstants[15]]], this.respawnProtection);
        config.set(decodedStrings[derivedInts[intConstants[7]]], this.maxBuildHeight);
        // Locations are stored as strings made by the plugin's location formatter, not as
        // serialized Location objects.
        config.set(decodedStrings[derivedInts[intConstants[16]]], this.plugin.getUtil().getStringFormLocation(this.waiting));
        config.set(decodedStrings[derivedInts[intConstants[17]]], this.plugin.getUtil().getStringFormLocation(this.spectator));
        // Each spot is converted in list order, so the YAML list keeps the order callers added
        // spots in.
        final List<String> diamondLocations = new ArrayList<>();
        this.diamondGenerator.forEach(location -> {
            diamondLocations.add(this.plugin.getUtil().getStringFormLocation(location));
            encodedStrings[intConstants[0]].length();
        });
        config.set(decodedStrings[derivedInts[intConstants[18]]], diamondLocations);
        // Emerald spots are handled the same way as diamond spots but go under their own key.
        final List<String> emeraldLocations = new ArrayList<>();
        this.emeraldGenerator.forEach(location -> {
            emeraldLocations.add(this.plugin.getUtil().getStringFormLocation(location));
            encodedStrings[intConstants[100]].length();
        });
        config.set(decodedStrings[derivedInts[intConstants[19]]], emeraldLocations);
        // Written as a YAML boolean.
        config.set(decodedStrings[derivedInts[intConstants[20]]], this.votes);
        config.set(decodedStrings[derivedInts[intConstants[21]]], this.defaultShop);
        config.set(decodedStrings[derivedInts[intConstants[22]]], this.defaultHealth);
        config.set(decodedStrings[derivedInts[intConstants[23]]], this.defaultTime);
        // The HashMap gives no fixed order, so the order of console messages for unconfigured
        // teams can vary between runs. The keys written do not depend on the order.
        final Iterator<ArenaTeam> iterator = this.teams.values().iterator();
        while (isNonZero(isNonZeroFlag(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            final ArenaTeam arenaTeam = iterator.next();
            // A team whose isConfigured() is false is reported to the console, with its colour and
            // bold name between two decoded texts, and the loop moves on. None of that team's keys
            // are written.
            if (isNonZero(isZeroFlag(arenaTeam.isConfigured() ? 1 : 0) ? 1 : 0)) {
                this.plugin.getUtil().console(String.valueOf(new StringBuilder().append(decodedStrings[derivedInts[intConstants[24]]]).append(arenaTeam.getArenaColor().getChatColor()).append(ChatColor.BOLD).append(arenaTeam.getArenaColor().name()).append(decodedStrings[derivedInts[intConstants[25]]])));
                encodedStrings[intConstants[4]].length();
                "".length();
                if (!isNonZero((intConstants[23] ^ intConstants[26]) & (intConstants[27] ^ intConstants[28] ^ intConstants[11]))) {
                    continue;
                }
                return null;
            } else {
                // Each team key is a prefix, then the colour's enum name, then a suffix, so every
                // colour gets its own set of keys. This line stores the team identifier.
                config.set(String.valueOf(new StringBuilder().append(decodedStrings[derivedInts[intConstants[29]]]).append(arenaTeam.getArenaColor().name()).append(decodedStrings[derivedInts[intConstants[30]]])), arenaTeam.getIdentifier());
                // The respawn spot, under a key built from another prefix and suffix pair around
                // the colour name.
                config.set(String.valueOf(new StringBuilder().append(decodedStrings[derivedInts[intConstants[31]]]).append(arenaTeam.getArenaColor().name()).append(decodedStrings[derivedInts[intConstants[32]]])), this.plugin.getUtil().getStringFormLocation(arenaTeam.getRespawn()));
                // The upgrades spot. Its suffix comes from the decodedStrings slot filled out of
                // order in initDecodedStrings.
                config.set(String.valueOf(new StringBuilder().append(decodedStrings[derivedInts[intConstants[33]]]).append(arenaTeam.getArenaColor().name()).append(decodedStrings[derivedInts[intConstants[1]]])), this.plugin.getUtil().getStringFormLocation(arenaTeam.getUpgrades()));
                // The shop spot, formatted with the same location formatter.
                config.set(String.valueOf(new StringBuilder().append(decodedStrings[derivedInts[intConstants[34]]]).append(arenaTeam.getArenaColor().name()).append(decodedStrings[derivedInts[intConstants[35]]])), this.plugin.getUtil().getStringFormLocation(arenaTeam.getShop()));
                // The team chest spot.
                config.set(String.valueOf(new StringBuilder().append(decodedStrings[derivedInts[intConstants[36]]]).append(arenaTeam.getArenaColor().name()).append(decodedStrings[derivedInts[intConstants[37]]])), this.plugin.getUtil().getStringFormLocation(arenaTeam.getChest()));
                // The team generator spot.
                config.set(String.valueOf(new StringBuilder().append(decodedStrings[derivedInts[intConstants[38]]]).append(arenaTeam.getArenaColor().name()).append(decodedStrings[derivedInts[intConstants[26]]])), this.plugin.getUtil().getStringFormLocation(arenaTeam.getGenerator()));
                // The topper spot.
                config.set(String.valueOf(new StringBuilder().append(decodedStrings[derivedInts[intConstants[39]]]).append(arenaTeam.getArenaColor().name()).append(decodedStrings[derivedInts[intConstants[40]]])), this.plugin.getUtil().getStringFormLocation(arenaTeam.getTopper()));
                // A team can have several bed spots. They are stored as one string list in the
                // order getBedLocation() yields them.
                final List<String> bedLocations = new ArrayList<>();
                arenaTeam.getBedLocation().forEach(bedLocation -> {
                    bedLocations.add(this.plugin.getUtil().getStringFormLocation(bedLocation));
                    encodedStrings[intConstants[1]].length();
                });
                // The bed list goes under a per-colour key built the same way as the single-spot
                // keys.
                config.set(String.valueOf(new StringBuilder().append(decodedStrings[derivedInts[intConstants[41]]]).append(arenaTeam.getArenaColor().name()).append(decodedStrings[derivedInts[intConstants[42]]])), bedLocations);
                encodedStrings[intConstants[5]].length();
                "".length();
                if (!isPositive(-encodedStrings[intConstants[6]].length())) {
                    continue;
                }
                return null;
            }
        }
        // The whole configuration is written in one call. Nothing reaches disk until this point,
        // so a failure earlier in the method leaves the file as it was, apart from its creation.
        try {
            config.save(file);
        } catch (IOException ex) {
            ex.printStackTrace();
            // A failed write is printed and this is still returned, the same as on success.
            return this;
        }
        encodedStrings[intConstants[12]].length();
        "".length();
        if (isAtLeast(-encodedStrings[intConstants[13]].length(), intConstants[43] ^ intConstants[44])) {
            return null;
        }
        // Returning this lets a caller chain further calls on the same setup.
        return this;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Starts as a decodedStrings entry until setDefaultTime replaces it.
     */
    public String getDefaultTime() {
        return this.defaultTime;
    }

    /**
     * Returns the live list that save() serializes, so adding to it here adds a spot to the saved
     * arena.
     */
    public List<Location> getEmeraldGenerator() {
        return this.emeraldGenerator;
    }

    /**
     * Returns the stored radius, set either by a setter or by the initial derivedInts entry.
     */
    public int getIslandRadius() {
        return this.islandRadius;
    }

    /**
     * May be null if setSpectator was never called.
     */
    public Location getSpectator() {
        return this.spectator;
    }

    public int getRespawnProtection() {
        return this.respawnProtection;
    }

    /**
     * No format check is made. save() writes the string as given.
     */
    public void setDefaultTime(final String defaultTime) {
        this.defaultTime = defaultTime;
    }

    /**
     * Returns the live list that save() serializes.
     */
    public List<Location> getDiamondGenerator() {
        return this.diamondGenerator;
    }

    /**
     * Either the shop picked by position in the constructor or the last value given to
     * setDefaultShop.
     */
    public String getDefaultShop() {
        return this.defaultShop;
    }

    /**
     * No range check is made, and the value is written unchanged by save().
     */
    public void setRespawnProtection(final int respawnProtection) {
        this.respawnProtection = respawnProtection;
    }

    /**
     * No range check is made, and the value is written unchanged by save().
     */
    public void setIslandRadius(final int islandRadius) {
        this.islandRadius = islandRadius;
    }

    /**
     * The reference is kept as given. Later changes to the same Location object show in the next
     * save().
     */
    public void setWaiting(final Location waiting) {
        this.waiting = waiting;
    }

    /**
     * The reference is kept as given and formatted only when save() runs.
     */
    public void setSpectator(final Location spectator) {
        this.spectator = spectator;
    }
}
