/*
 * Loads cosmetic cry entries from the configuration returned by plugin.getDeathcries() into a map
 * keyed by each Cry's id, and answers lookups against that map. A static initializer first fills
 * four lookup tables in a fixed order: integers, then decoded strings, then indexes, then
 * configuration path fragments. reload() builds every configuration path by joining two of those
 * fragments around an entry key. An entry becomes a Cry only if at least one of four checked paths
 * is set and the plugin's NMS interface accepts its sound name; a rejected sound is logged and the
 * entry is skipped. getPurchased and getCry read only what earlier reloads put into the shared
 * map.
 */
package com.privinex.hbedwars.cosmetics.deathcries;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.database.profile.HData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Sound;

/**
 * Each instance holds its own cry map, while all decoding tables are static and shared, so they
 * are already complete when the constructor calls reload().
 */
public class CryManager
{
    // Indexes into the other lookup tables, derived from numbers and strings
    private static int[] indexes;
    // Raw integer constants used by the lookup tables
    private static int[] numbers;
    // Decoded configuration path fragments
    private static String[] keys;
    /**
     * Supplies the configuration, the NMS sound check and the console logger that reload() uses.
     */
    private final BedWars plugin;
    /**
     * Keyed by the id each Cry reports through getId(); written by reload() and read by
     * getPurchased, getCry and getCries.
     */
    private final HashMap<String,Cry> cries;
    // Decoded string constants (algorithm names, keys and padding values)
    private static String[] strings;

    /**
     * The map is created before reload() because reload() writes into it at once. The class
     * initializer has already built the static tables by the time this runs.
     */
    public CryManager(final BedWars plugin) {
        this.plugin = plugin;
        this.cries = new HashMap<String, Cry>();
        this.reload();
    }

    /**
     * Turns each usable entry of one configuration section into a Cry. Every path is read as
     * keys[a] + entry key + keys[b], so for an entry key "scream" and fragments P and Q the value
     * is read from P + "scream" + Q. The fragments are fixed by the static tables, so changing a
     * slot in numbers, indexes or keys changes which path is read.
     */
    public void reload() {
        final HConfiguration variable = this.plugin.getDeathcries();
        // The section path comes from keys[indexes[numbers[1]]], and the getKeys argument is true
        // only when indexes[numbers[1]] is non-zero.
        for (final String s : variable.getConfigurationSection(CryManager.keys[CryManager.indexes[CryManager.numbers[1]]]).getKeys(CryManager.indexes[CryManager.numbers[1]] != 0)) {
            // An entry is skipped only when none of the four checked paths is set
            if (isZeroInt(variable.isSet(CryManager.keys[CryManager.indexes[CryManager.numbers[0]]] + s + CryManager.keys[CryManager.indexes[CryManager.numbers[3]]]) ? 1 : 0) && isZeroInt(variable.isSet(CryManager.keys[CryManager.indexes[CryManager.numbers[4]]] + s + CryManager.keys[CryManager.indexes[CryManager.numbers[5]]]) ? 1 : 0) && isZeroInt(variable.isSet(CryManager.keys[CryManager.indexes[CryManager.numbers[21]]] + s + CryManager.keys[CryManager.indexes[CryManager.numbers[22]]]) ? 1 : 0) && isZeroInt(variable.isSet(CryManager.keys[CryManager.indexes[CryManager.numbers[23]]] + s + CryManager.keys[CryManager.indexes[CryManager.numbers[2]]]) ? 1 : 0)) {
                CryManager.strings[CryManager.numbers[56]].length();
                "".length();
                if (isNotNull(null)) {
                    return;
                }
                continue;
            }
            // The sound name is upper-cased once and the same text is passed to both the NMS check
            // and Sound.valueOf, so a configured value in any letter case is compared against the
            // upper-case form.
            final String upperCase = variable.getString(CryManager.keys[CryManager.indexes[CryManager.numbers[32]]] + s + CryManager.keys[CryManager.indexes[CryManager.numbers[33]]]).toUpperCase();
            // This check runs before Sound.valueOf, which throws IllegalArgumentException when no
            // enum constant has the given name. A rejected name is written to the console between
            // two fragments, and the loop moves on to the next entry.
            if (isZeroInt(this.plugin.getNmsInterface().isSound(upperCase) ? 1 : 0)) {
                this.plugin.getUtil().console(CryManager.keys[CryManager.indexes[CryManager.numbers[13]]] + upperCase + CryManager.keys[CryManager.indexes[CryManager.numbers[41]]]);
                CryManager.strings[CryManager.numbers[60]].length();
                "".length();
                if (isEqual(CryManager.strings[CryManager.numbers[65]].length(), (CryManager.numbers[30] ^ CryManager.numbers[45]) & (CryManager.numbers[47] ^ CryManager.numbers[89] ^ CryManager.numbers[90]))) {
                    return;
                }
                continue;
            }
            else {
                // The Cry arguments are, in order, a string id, an int, a boolean, the Sound and
                // two floats. The two float values fall back to 1.0 when their paths are absent,
                // while the other reads pass no explicit default.
                final Cry variable2 = new Cry(variable.getString(CryManager.keys[CryManager.indexes[CryManager.numbers[44]]] + s + CryManager.keys[CryManager.indexes[CryManager.numbers[31]]]), variable.getInt(CryManager.keys[CryManager.indexes[CryManager.numbers[50]]] + s + CryManager.keys[CryManager.indexes[CryManager.numbers[38]]]), variable.getBoolean(CryManager.keys[CryManager.indexes[CryManager.numbers[56]]] + s + CryManager.keys[CryManager.indexes[CryManager.numbers[60]]]), Sound.valueOf(upperCase), (float)variable.getDouble(CryManager.keys[CryManager.indexes[CryManager.numbers[65]]] + s + CryManager.keys[CryManager.indexes[CryManager.numbers[69]]], 1.0), (float)variable.getDouble(CryManager.keys[CryManager.indexes[CryManager.numbers[72]]] + s + CryManager.keys[CryManager.indexes[CryManager.numbers[35]]], 1.0));
                // put replaces any earlier Cry with the same id, so when two entries report id X,
                // the one visited later wins. The map is not cleared at the start of reload(), so
                // cries from an earlier reload stay unless a new entry with the same id replaces
                // them.
                this.cries.put(variable2.getId(), variable2);
                CryManager.strings[CryManager.numbers[69]].length();
                CryManager.strings[CryManager.numbers[72]].length();
                "".length();
                if (isGreater((CryManager.numbers[91] + CryManager.numbers[92] - CryManager.numbers[40] + CryManager.numbers[93] ^ CryManager.numbers[94] + CryManager.numbers[95] - CryManager.numbers[96] + CryManager.numbers[93]) & (CryManager.numbers[20] + CryManager.numbers[61] - CryManager.numbers[97] + CryManager.numbers[98] ^ CryManager.numbers[99] + CryManager.numbers[22] - CryManager.numbers[100] + CryManager.numbers[76] ^ -CryManager.strings[CryManager.numbers[35]].length()), CryManager.strings[CryManager.numbers[79]].length())) {
                    return;
                }
            }
        }
    }
    
    /**
     * Serves as the loop test in decodeXorAlt, applied to isBelow's result after it has been
     * turned into 1 or 0.
     */
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    /**
     * This must run first, because every other table and every decoder reads from numbers. Each
     * slot holds a constant expression. Many slots are used as subscripts into strings, indexes
     * and keys, so editing one value changes which entry those lookups read.
     */
    private static void initIntConsts() {
        // The table has 130 slots, and numbers[129] is the highest subscript read anywhere in the
        // class.
        CryManager.numbers = new int[130];
        // The length of a one-space string, so numbers[0] is 1. isZeroInt, toBoolean and isBelow
        // select this value for a true result.
        CryManager.numbers[0] = " ".length();
        CryManager.numbers[1] = (4 ^ 0x4a) & ~(0xc9 ^ 0x87) & ~((0x15 ^ 0x5f) & ~(0xc ^ 0x46));
        CryManager.numbers[2] = 0x16 ^ 0x71 ^ (0x3a ^ 0x55);
        // numbers[3] is 2, the value of Cipher.DECRYPT_MODE. decryptBlank and decryptDes pass it
        // straight to Cipher.init.
        CryManager.numbers[3] = "  ".length();
        // numbers[4] is 3.
        CryManager.numbers[4] = "   ".length();
        CryManager.numbers[5] = 0xd8 ^ 0x99 ^ (0x61 ^ 0x24);
        CryManager.numbers[6] = 0xbf ^ 0xa7;
        CryManager.numbers[7] = 0xcb ^ 0xa7;
        CryManager.numbers[8] = 0x99 ^ 0x80;
        CryManager.numbers[9] = 0x20 ^ 0xc ^ (0xf4 ^ 0x81);
        CryManager.numbers[10] = 147 + 65 - 2 + 6 ^ 41 + 153 - 75 + 35;
        CryManager.numbers[11] = 95 + 74 - 115 + 110 ^ 4 + 39 - -23 + 81;
        CryManager.numbers[12] = -(0x46 ^ 0x43);
        CryManager.numbers[13] = 0x8d ^ 0x86;
        CryManager.numbers[14] = 0x36 ^ 6 ^ (0xc8 ^ 0xbe);
        CryManager.numbers[15] = 0xd5 ^ 0x97 ^ (0x7a ^ 0x6c);
        CryManager.numbers[16] = (9 ^ 0x78) + (0x34 ^ 0x62) - (0xfe ^ 0xb6) + (0x6f ^ 0x7c);
        CryManager.numbers[17] = 0x51 ^ 0x24;
        CryManager.numbers[18] = 0x39 ^ 0x48;
        CryManager.numbers[19] = 123 + 162 - 134 + 18 + (0x59 ^ 2) - (112 + 91 - 160 + 137) + (0x9d ^ 0xc2);
        CryManager.numbers[20] = 0xc6 ^ 0x8f;
        CryManager.numbers[21] = 0x16 ^ 0x13;
        CryManager.numbers[22] = 0x8c ^ 0xac ^ (0x85 ^ 0xa3);
        CryManager.numbers[23] = 0x13 ^ 0x51 ^ (0xf0 ^ 0xb5);
        CryManager.numbers[24] = (0x18 ^ 0x3f) + (0xc7 ^ 0x92) - (0xcf ^ 0x97) + (54 + 41 - 92 + 134);
        CryManager.numbers[25] = 74 + 30 - -52 + 13;
        CryManager.numbers[26] = 0x47 ^ 0x66 ^ (0x2b ^ 0x36);
        CryManager.numbers[27] = 0x61 ^ 0x18 ^ (0xe7 ^ 0xc3);
        CryManager.numbers[28] = 0x16 ^ 0x33;
        CryManager.numbers[29] = 94 + 81 - 162 + 138 + (0x69 ^ 0xa) - (113 + 163 - 188 + 85) + (0x77 ^ 0x11);
        CryManager.numbers[30] = 90 + 78 - 106 + 118;
        CryManager.numbers[31] = 29 + 77 - -70 + 24 ^ 113 + 56 - 133 + 162;
        CryManager.numbers[32] = 0xa8 ^ 0xa1;
        CryManager.numbers[33] = 0x8b ^ 0x81;
        CryManager.numbers[34] = 0x1c ^ 0x67;
        CryManager.numbers[35] = 0x64 ^ 0x72;
        CryManager.numbers[36] = 0x79 ^ 0x68 ^ (0x5e ^ 0xb);
        CryManager.numbers[37] = 175 + 235 - 224 + 66 ^ 129 + 32 - 45 + 20;
        CryManager.numbers[38] = 0x10 ^ 0x2b ^ (0x55 ^ 0x7e);
        CryManager.numbers[39] = -(0x34 ^ 0x23);
        CryManager.numbers[40] = 0x23 ^ 0x4d;
        CryManager.numbers[41] = 68 + 84 - 49 + 31 ^ 38 + 132 - 155 + 123;
        CryManager.numbers[42] = 0x31 ^ 0x49 ^ (0x5b ^ 0x1c);
        CryManager.numbers[43] = 0x59 ^ 0x1f ^ (0x61 ^ 0x14);
        CryManager.numbers[44] = 3 + 84 - 53 + 169 ^ 65 + 88 - 30 + 75;
        CryManager.numbers[45] = 74 + 51 - 43 + 50;
        CryManager.numbers[46] = 0x38 ^ 0x6e;
        CryManager.numbers[47] = 93 + 80 - 121 + 78;
        CryManager.numbers[48] = 0x13 ^ 0x39;
        CryManager.numbers[49] = 0x1c ^ 0x2a;
        CryManager.numbers[50] = 48 + 21 - -75 + 31 ^ 5 + 135 - 88 + 108;
        CryManager.numbers[51] = 0xf ^ 0x28;
        CryManager.numbers[52] = 0x6f ^ 0xd;
        CryManager.numbers[53] = 135 + 113 - 221 + 186;
        CryManager.numbers[54] = 66 + 51 - -31 + 11;
        CryManager.numbers[55] = 105 + 75 - 75 + 26;
        CryManager.numbers[56] = 0xb6 ^ 0xa0 ^ (0x7e ^ 0x79);
        CryManager.numbers[57] = (0xfc ^ 0xae) + (0x3c ^ 0x6c) - (0x94 ^ 0xba) + (0x42 ^ 0x59);
        CryManager.numbers[58] = 118 + 185 - 195 + 82;
        CryManager.numbers[59] = (0xbb ^ 0xb1) + (0x63 ^ 0x2e) - -(0x45 ^ 0x41) + (0xd ^ 0x45);
        CryManager.numbers[60] = 0xd5 ^ 0xc7;
        CryManager.numbers[61] = 0x7c ^ 0x44 ^ (0x5b ^ 0x7e);
        CryManager.numbers[62] = -(4 ^ 0x59 ^ (0x68 ^ 0x27));
        CryManager.numbers[63] = 0xf8 ^ 0xb8;
        CryManager.numbers[64] = (0xc ^ 0x5d) + (0xee ^ 0xc1) - (0x64 ^ 0x70) + (0x19 ^ 3);
        CryManager.numbers[65] = 6 ^ 0x57 ^ (0xe ^ 0x4c);
        CryManager.numbers[66] = 28 + 168 - 170 + 183 ^ 128 + 64 - 124 + 110;
        CryManager.numbers[67] = 59 + 123 - 126 + 108;
        CryManager.numbers[68] = (0x48 ^ 0x1c) + (0x5f ^ 0xd) - (0x3d ^ 0x65) + (0x23 ^ 0x11);
        CryManager.numbers[69] = 0x79 ^ 0x6d;
        CryManager.numbers[70] = 33 + 46 - 76 + 149;
        CryManager.numbers[71] = (0x3d ^ 0x1c) + (0xa7 ^ 0x9c) - (0x15 ^ 0x26) + (0xd3 ^ 0xb0);
        CryManager.numbers[72] = 0x34 ^ 0x2d ^ (0x5f ^ 0x53);
        CryManager.numbers[73] = 0x44 ^ 0x69 ^ (0xef ^ 0x87);
        CryManager.numbers[74] = 0x4e ^ 0x61;
        CryManager.numbers[75] = 0x63 ^ 9;
        CryManager.numbers[76] = 0x28 ^ 0x67;
        CryManager.numbers[77] = 0xe ^ 0x54;
        CryManager.numbers[78] = 63 + 17 - 40 + 101;
        CryManager.numbers[79] = 0x6d ^ 0x7a;
        CryManager.numbers[80] = 0xc2 ^ 0xab;
        CryManager.numbers[81] = 126 + 72 - 145 + 91;
        CryManager.numbers[82] = (0xb ^ 0x6c) + (77 + 76 - 84 + 67) - (7 + 127 - -15 + 68) + (136 + 58 - 184 + 129);
        CryManager.numbers[83] = (0x32 ^ 0x21) + (25 + 96 - 29 + 99) - (47 + 141 - 116 + 105) + (53 + 5 - -39 + 101);
        CryManager.numbers[84] = 151 + 193 - 277 + 153;
        CryManager.numbers[85] = (0x28 ^ 1) + (0x41 ^ 2) - (0x14 ^ 0x41) + (0x5c ^ 0x36);
        CryManager.numbers[86] = -(0xcc ^ 0x80);
        CryManager.numbers[87] = 0x1c ^ 0x51;
        CryManager.numbers[88] = -(0x52 ^ 0x78 ^ (0x4b ^ 0x27));
        CryManager.numbers[89] = (0x28 ^ 0x50) + (0x61 ^ 0x35) - (24 + 85 - -51 + 40) + (136 + 54 - 18 + 2);
        // numbers[90] is -1.
        CryManager.numbers[90] = -" ".length();
        CryManager.numbers[91] = 0 + 78 - 36 + 94;
        CryManager.numbers[92] = 0x2c ^ 0x1e ^ (0x5c ^ 0x70) & ~(0x4c ^ 0x60);
        CryManager.numbers[93] = 0x29 ^ 0x10 ^ (0x31 ^ 0x44);
        CryManager.numbers[94] = 0x79 ^ 0x26;
        CryManager.numbers[95] = 0xa8 ^ 0xc5;
        CryManager.numbers[96] = 0x5d ^ 0x2f;
        CryManager.numbers[97] = 89 + 111 - 133 + 71 ^ 95 + 70 - 68 + 51;
        CryManager.numbers[98] = 0xea ^ 0xa3 ^ "  ".length();
        CryManager.numbers[99] = 73 + 129 - 90 + 47 ^ 56 + 117 - 98 + 112;
        CryManager.numbers[100] = -(0x92 ^ 0x85 ^ (0xa2 ^ 0x81));
        CryManager.numbers[101] = 0xfa ^ 0xbc ^ (0xe8 ^ 0xb4);
        CryManager.numbers[102] = 30 + 146 - 172 + 170 ^ 28 + 55 - -11 + 87;
        CryManager.numbers[103] = 0x28 ^ 0x3f ^ (0x4e ^ 0x45);
        CryManager.numbers[104] = 0x25 ^ 0x3a;
        CryManager.numbers[105] = 0x7a ^ 0x5a;
        CryManager.numbers[106] = 0x85 ^ 0x9b ^ (0x4a ^ 0x75);
        CryManager.numbers[107] = 0x99 ^ 0xbb;
        CryManager.numbers[108] = 0x2b ^ 8;
        CryManager.numbers[109] = 0x40 ^ 0x66;
        CryManager.numbers[110] = 0x44 ^ 0x4c ^ (0x9a ^ 0xba);
        CryManager.numbers[111] = 0x4f ^ 0x66;
        CryManager.numbers[112] = 82 + 83 - 124 + 108 ^ 100 + 69 - 74 + 95;
        CryManager.numbers[113] = 0xec ^ 0xc0;
        CryManager.numbers[114] = 0xef ^ 0x87 ^ (0xc ^ 0x49);
        CryManager.numbers[115] = 0x73 ^ 0x45 ^ (0x3e ^ 0x26);
        CryManager.numbers[116] = 98 + 91 - 80 + 50 ^ 4 + 147 - -7 + 17;
        CryManager.numbers[117] = 0x36 ^ 0x54 ^ (0xcf ^ 0x9c);
        CryManager.numbers[118] = 0 + 28 - -64 + 72 ^ 4 + 45 - 18 + 113;
        CryManager.numbers[119] = 0x74 ^ 0x23 ^ (9 ^ 0x6b);
        CryManager.numbers[120] = 3 ^ 0x3b;
        CryManager.numbers[121] = 16 + 175 - 39 + 33 ^ 117 + 119 - 199 + 91;
        CryManager.numbers[122] = 0x79 ^ 0x43;
        CryManager.numbers[123] = 0x4c ^ 0x41 ^ (0x23 ^ 0x15);
        CryManager.numbers[124] = 0x5f ^ 0x54 ^ (0x7e ^ 0x48);
        CryManager.numbers[125] = 8 ^ 0x36;
        CryManager.numbers[126] = 0xf9 ^ 0xbc ^ (0xbd ^ 0xb9);
        CryManager.numbers[127] = 0x27 ^ 0x33 ^ (0x95 ^ 0xc2);
        CryManager.numbers[128] = 0x46 ^ 1;
        CryManager.numbers[129] = 0x9e ^ 0x95 ^ (0x3a ^ 0x79);
    }
    
    /**
     * This runs after initStrings because several slots take the length of a decoded string. It
     * must also run before initConfigKeys, which sizes keys from indexes[numbers[79]] and places
     * each fragment at an indexes slot. The array length is numbers[6], so every numbers value
     * used as a subscript here must be smaller than that.
     */
    private static void initIndexes() {
        CryManager.indexes = new int[CryManager.numbers[6]];
        CryManager.indexes[CryManager.numbers[1]] = (CryManager.numbers[7] + CryManager.numbers[8] - CryManager.numbers[5] + CryManager.numbers[9] ^ CryManager.numbers[10] + CryManager.numbers[11] - CryManager.numbers[12] + CryManager.numbers[13]) & (CryManager.numbers[14] + CryManager.numbers[15] - CryManager.numbers[9] + CryManager.numbers[16] ^ CryManager.numbers[17] + CryManager.numbers[18] - CryManager.numbers[19] + CryManager.numbers[20] ^ -CryManager.strings[CryManager.numbers[21]].length());
        // Slots filled from string lengths depend on the decoded text. If the decoder for that
        // slot returned null, length() throws NullPointerException and class initialization fails.
        CryManager.indexes[CryManager.numbers[0]] = CryManager.strings[CryManager.numbers[22]].length();
        CryManager.indexes[CryManager.numbers[3]] = CryManager.strings[CryManager.numbers[23]].length();
        CryManager.indexes[CryManager.numbers[4]] = CryManager.strings[CryManager.numbers[2]].length();
        // The remaining slots are integer expressions over numbers alone and do not depend on the
        // decoded strings.
        CryManager.indexes[CryManager.numbers[5]] = CryManager.numbers[24] ^ CryManager.numbers[25];
        CryManager.indexes[CryManager.numbers[21]] = CryManager.numbers[5] ^ CryManager.numbers[0];
        CryManager.indexes[CryManager.numbers[22]] = CryManager.numbers[26] ^ CryManager.numbers[27] ^ (CryManager.numbers[10] ^ CryManager.numbers[28]);
        CryManager.indexes[CryManager.numbers[23]] = CryManager.numbers[29] ^ CryManager.numbers[30];
        CryManager.indexes[CryManager.numbers[2]] = CryManager.numbers[22] ^ CryManager.numbers[31];
        CryManager.indexes[CryManager.numbers[32]] = CryManager.numbers[4] ^ CryManager.numbers[33];
        CryManager.indexes[CryManager.numbers[33]] = CryManager.numbers[18] ^ CryManager.numbers[34];
        CryManager.indexes[CryManager.numbers[13]] = CryManager.numbers[35] + CryManager.numbers[36] - CryManager.numbers[26] + CryManager.numbers[37] ^ CryManager.numbers[38] + CryManager.numbers[5] - CryManager.numbers[39] + CryManager.numbers[40];
        CryManager.indexes[CryManager.numbers[41]] = CryManager.numbers[42] ^ CryManager.numbers[43];
        CryManager.indexes[CryManager.numbers[44]] = CryManager.numbers[2] ^ CryManager.numbers[21];
        CryManager.indexes[CryManager.numbers[31]] = CryManager.numbers[32] + CryManager.numbers[45] - CryManager.numbers[46] + CryManager.numbers[47] ^ CryManager.numbers[25] + CryManager.numbers[3] - CryManager.numbers[48] + CryManager.numbers[49];
        CryManager.indexes[CryManager.numbers[50]] = CryManager.numbers[51] ^ CryManager.numbers[52] ^ (CryManager.numbers[53] ^ CryManager.numbers[54]);
        CryManager.indexes[CryManager.numbers[38]] = CryManager.numbers[55] ^ CryManager.numbers[19] ^ (CryManager.numbers[35] ^ CryManager.numbers[48]);
        CryManager.indexes[CryManager.numbers[56]] = CryManager.numbers[55] ^ CryManager.numbers[57] ^ (CryManager.numbers[58] ^ CryManager.numbers[59]);
        CryManager.indexes[CryManager.numbers[60]] = CryManager.numbers[56] + CryManager.numbers[61] - CryManager.numbers[62] + CryManager.numbers[63] ^ CryManager.numbers[60] + CryManager.numbers[64] - CryManager.numbers[34] + CryManager.numbers[17];
        CryManager.indexes[CryManager.numbers[65]] = CryManager.numbers[15] ^ CryManager.numbers[66] ^ (CryManager.numbers[67] ^ CryManager.numbers[68]);
        CryManager.indexes[CryManager.numbers[69]] = CryManager.numbers[70] ^ CryManager.numbers[71];
        CryManager.indexes[CryManager.numbers[72]] = CryManager.numbers[73] + CryManager.numbers[74] - CryManager.numbers[69] + CryManager.numbers[63] ^ CryManager.numbers[75] + CryManager.numbers[76] - CryManager.numbers[77] + CryManager.numbers[46];
        CryManager.indexes[CryManager.numbers[35]] = CryManager.numbers[48] ^ CryManager.numbers[3] ^ (CryManager.numbers[78] ^ CryManager.numbers[29]);
        CryManager.indexes[CryManager.numbers[79]] = CryManager.numbers[80] ^ CryManager.numbers[76] ^ (CryManager.numbers[81] ^ CryManager.numbers[82]);
    }
    
    /**
     * Turns a 1/0 flag into a boolean by choosing numbers[0] or numbers[1] and testing the lowest
     * bit. Callers pass a boolean converted to 1 or 0. For example, a contains() result of true
     * gives 1, which selects numbers[0] = 1, and 1 & 1 yields true.
     */
    private static boolean toBoolean(final int n) {
        final int variable = isNonZero(n) ? CryManager.numbers[0] : CryManager.numbers[1];
        "".length();
        if (" ".length() > "   ".length()) {
            return ((0xC3 ^ 0x9E) & ~(0x5C ^ 0x1) & 0x1) != 0x0;
        }
        return (variable & 0x1) != 0x0;
    }
    
    /**
     * The last step of static setup. Each fragment is decoded by one of three decoders from a pair
     * of strings entries (text, key). decryptDigestCipher, decryptCipherAlt and decodeXorAlt all
     * read indexes, so this must follow both initStrings and initIndexes. A cipher decoder that
     * fails stores null in its slot, and string concatenation in reload() then puts the text
     * "null" into the path.
     */
    private static void initConfigKeys() {
        CryManager.keys = new String[CryManager.indexes[CryManager.numbers[79]]];
        CryManager.keys[CryManager.indexes[CryManager.numbers[1]]] = decryptDigestCipher(CryManager.strings[CryManager.numbers[6]], CryManager.strings[CryManager.numbers[8]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[0]]] = decodeXorAlt(CryManager.strings[CryManager.numbers[101]], CryManager.strings[CryManager.numbers[102]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[3]]] = decryptDigestCipher(CryManager.strings[CryManager.numbers[103]], CryManager.strings[CryManager.numbers[61]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[4]]] = decodeXorAlt(CryManager.strings[CryManager.numbers[97]], CryManager.strings[CryManager.numbers[104]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[5]]] = decodeXorAlt(CryManager.strings[CryManager.numbers[105]], CryManager.strings[CryManager.numbers[106]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[21]]] = decryptDigestCipher(CryManager.strings[CryManager.numbers[107]], CryManager.strings[CryManager.numbers[108]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[22]]] = decodeXorAlt(CryManager.strings[CryManager.numbers[99]], CryManager.strings[CryManager.numbers[28]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[23]]] = decodeXorAlt(CryManager.strings[CryManager.numbers[109]], CryManager.strings[CryManager.numbers[51]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[2]]] = decryptCipherAlt(CryManager.strings[CryManager.numbers[110]], CryManager.strings[CryManager.numbers[111]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[32]]] = decodeXorAlt(CryManager.strings[CryManager.numbers[48]], CryManager.strings[CryManager.numbers[112]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[33]]] = decryptCipherAlt(CryManager.strings[CryManager.numbers[113]], CryManager.strings[CryManager.numbers[114]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[13]]] = decodeXorAlt(CryManager.strings[CryManager.numbers[115]], CryManager.strings[CryManager.numbers[74]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[41]]] = decryptCipherAlt(CryManager.strings[CryManager.numbers[116]], CryManager.strings[CryManager.numbers[117]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[44]]] = decryptDigestCipher(CryManager.strings[CryManager.numbers[92]], CryManager.strings[CryManager.numbers[43]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[31]]] = decryptDigestCipher(CryManager.strings[CryManager.numbers[118]], CryManager.strings[CryManager.numbers[119]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[50]]] = decodeXorAlt(CryManager.strings[CryManager.numbers[49]], CryManager.strings[CryManager.numbers[11]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[38]]] = decodeXorAlt(CryManager.strings[CryManager.numbers[120]], CryManager.strings[CryManager.numbers[121]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[56]]] = decryptDigestCipher(CryManager.strings[CryManager.numbers[122]], CryManager.strings[CryManager.numbers[123]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[60]]] = decryptCipherAlt(CryManager.strings[CryManager.numbers[26]], CryManager.strings[CryManager.numbers[124]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[65]]] = decryptCipherAlt(CryManager.strings[CryManager.numbers[125]], CryManager.strings[CryManager.numbers[42]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[69]]] = decryptCipherAlt(CryManager.strings[CryManager.numbers[63]], CryManager.strings[CryManager.numbers[126]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[72]]] = decryptCipherAlt(CryManager.strings[CryManager.numbers[10]], CryManager.strings[CryManager.numbers[127]]);
        CryManager.keys[CryManager.indexes[CryManager.numbers[35]]] = decodeXorAlt(CryManager.strings[CryManager.numbers[36]], CryManager.strings[CryManager.numbers[73]]);
    }
    
    /**
     * Passes isLessThan's result through the numbers[0]/numbers[1] low-bit mapping. It is the loop
     * guard in decodeXorAlt: with n2 = 2 and length = 3 it returns true, so one more character is
     * processed.
     */
    private static boolean isBelow(final int n, final int n2) {
        final int variable = isLessThan(n, n2) ? CryManager.numbers[0] : CryManager.numbers[1];
        "".length();
        if ((0x63 ^ 0x66) == 0x0) {
            return ((0x68 ^ 0x62) & ~(0x24 ^ 0x2E) & 0x1) != 0x0;
        }
        return (variable & 0x1) != 0x0;
    }
    
    /**
     * Called only from isZeroInt.
     */
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * Hashes the key text s2 as UTF-8 with a MessageDigest and wraps the whole digest in a
     * SecretKeySpec. It then Base64-decodes s and decrypts it in mode numbers[3], which is 2
     * (decrypt). It reads only numbers, so it can run inside initStrings before the strings table
     * exists. Any exception, including an unknown algorithm name, a wrong key size or bad padding,
     * is printed and becomes a null result.
     */
    private static String decryptBlank(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(CryManager.numbers[3], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception variable) {
            variable.printStackTrace();
            return null;
        }
    }
    
    /**
     * Follows the same steps as decryptBlank, except the digest is cut or zero-padded by
     * Arrays.copyOf to numbers[2] bytes and used as a DES key for a DES cipher. Like decryptBlank,
     * it reads only numbers, so initStrings may call it. On any failure it prints the stack trace
     * and returns null.
     */
    private static String decryptDes(final String variable, final String variable2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(variable2.getBytes(StandardCharsets.UTF_8)), CryManager.numbers[2]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(CryManager.numbers[3], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(variable.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception variable3) {
            variable3.printStackTrace();
            return null;
        }
    }
    
    /**
     * Used by isBelow and directly as the loop guard of decodeXor.
     */
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    /**
     * Fills the strings table, whose size is numbers[20], with decoded constants. It runs second,
     * so it may call only decodeXor, decryptBlank and decryptDes, which read numbers alone.
     * decodeXorAlt, decryptCipherAlt and decryptDigestCipher read indexes, which is still null at
     * this point. The names that those two table-driven cipher decoders look up (slots numbers[1],
     * [0], [3], [14], [128] and [129]) are all set here before initConfigKeys runs.
     */
    private static void initStrings() {
        CryManager.strings = new String[CryManager.numbers[20]];
        // decodeXor does not catch errors, so a Base64 decoding error here propagates out of the
        // static initializer and stops the class from loading.
        CryManager.strings[CryManager.numbers[1]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[0]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[3]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[4]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[5]] = decryptDes("", "");
        CryManager.strings[CryManager.numbers[21]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[22]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[23]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[2]] = decryptDes("", "");
        CryManager.strings[CryManager.numbers[32]] = decryptDes("", "");
        CryManager.strings[CryManager.numbers[33]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[13]] = decryptDes("", "");
        CryManager.strings[CryManager.numbers[41]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[44]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[31]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[50]] = decryptDes("", "");
        CryManager.strings[CryManager.numbers[38]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[56]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[60]] = decryptDes("", "");
        CryManager.strings[CryManager.numbers[65]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[69]] = decryptDes("", "");
        CryManager.strings[CryManager.numbers[72]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[35]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[79]] = decryptDes("", "");
        CryManager.strings[CryManager.numbers[6]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[8]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[101]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[102]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[103]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[61]] = decryptDes("", "");
        CryManager.strings[CryManager.numbers[97]] = decryptDes("", "");
        CryManager.strings[CryManager.numbers[104]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[105]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[106]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[107]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[108]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[99]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[28]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[109]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[51]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[110]] = decryptDes("", "");
        CryManager.strings[CryManager.numbers[111]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[48]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[112]] = decryptDes("", "");
        CryManager.strings[CryManager.numbers[113]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[114]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[115]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[74]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[116]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[117]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[92]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[43]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[118]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[119]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[49]] = decryptDes("", "");
        CryManager.strings[CryManager.numbers[11]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[120]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[121]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[122]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[123]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[26]] = decryptDes("", "");
        CryManager.strings[CryManager.numbers[124]] = decryptDes("", "");
        CryManager.strings[CryManager.numbers[125]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[42]] = decryptDes("", "");
        CryManager.strings[CryManager.numbers[63]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[126]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[10]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[127]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[36]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[73]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[14]] = decodeXor("", "");
        CryManager.strings[CryManager.numbers[128]] = decryptBlank("", "");
        CryManager.strings[CryManager.numbers[129]] = decryptDes("", "");
    }
    
    /**
     * Hashes the key text with the digest named at strings[numbers[14]] and uses the whole digest
     * as a key for the algorithm named at strings[numbers[128]]. It then decrypts the
     * Base64-decoded input with the cipher named at strings[numbers[129]], in the mode stored at
     * indexes[numbers[3]]. Unlike decryptDigestCipher it does not resize the digest, so the digest
     * length must be a key size that cipher accepts; otherwise init throws. Every failure is
     * printed and returns null.
     */
    private static String decryptCipherAlt(final String s, final String variable) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(CryManager.strings[CryManager.numbers[14]]).digest(variable.getBytes(StandardCharsets.UTF_8)), CryManager.strings[CryManager.numbers[128]]);
            final Cipher instance = Cipher.getInstance(CryManager.strings[CryManager.numbers[129]]);
            instance.init(CryManager.indexes[CryManager.numbers[3]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception variable2) {
            variable2.printStackTrace();
            return null;
        }
    }
    
    /**
     * Follows the same steps as decryptCipherAlt but with a different set of table slots. The
     * digest comes from strings[numbers[1]] and is cut or zero-padded by Arrays.copyOf to
     * indexes[numbers[2]] bytes. That key is used for the algorithm at strings[numbers[0]], with
     * the cipher named at strings[numbers[3]]. Because it reads indexes, it is usable only after
     * initIndexes.
     */
    private static String decryptDigestCipher(final String variable, final String variable2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(CryManager.strings[CryManager.numbers[1]]).digest(variable2.getBytes(StandardCharsets.UTF_8)), CryManager.indexes[CryManager.numbers[2]]), CryManager.strings[CryManager.numbers[0]]);
            final Cipher instance = Cipher.getInstance(CryManager.strings[CryManager.numbers[3]]);
            instance.init(CryManager.indexes[CryManager.numbers[3]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(variable.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception variable3) {
            variable3.printStackTrace();
            return null;
        }
    }
    
    /**
     * Uses the same repeating-key XOR as decodeXor, but both counters start at indexes[numbers[1]]
     * rather than numbers[1]. That makes it usable only after initIndexes. The text position and
     * the key position start at the same value and advance together.
     */
    private static String decodeXorAlt(final String variable, final String variable2) {
        // Base64 decoding followed by UTF-8 conversion means the XOR works on the chars of the
        // decoded text, not on raw bytes. Invalid Base64 throws IllegalArgumentException, which
        // this method does not catch.
        final String variable3 = new String(Base64.getDecoder().decode(variable.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = variable2.toCharArray();
        int n = CryManager.indexes[CryManager.numbers[1]];
        final char[] charArray2 = variable3.toCharArray();
        final int length = charArray2.length;
        int n2 = CryManager.indexes[CryManager.numbers[1]];
        while (isNonZero(isBelow(n2, length) ? 1 : 0)) {
            // The key position wraps with n % key length. With a 3-char key, the fourth step (n =
            // 3) uses key char 3 % 3 = 0. A zero-length key makes the % throw ArithmeticException
            // as soon as there is any text to process.
            sb.append((char)(charArray2[n2] ^ charArray[n % charArray.length]));
            CryManager.strings[CryManager.numbers[32]].length();
            ++n;
            ++n2;
            CryManager.strings[CryManager.numbers[33]].length();
            "".length();
            if (isNonZero((CryManager.numbers[83] ^ CryManager.numbers[47] ^ (CryManager.numbers[84] ^ CryManager.numbers[85])) & (CryManager.numbers[1] + CryManager.numbers[23] - CryManager.numbers[86] + CryManager.numbers[87] ^ CryManager.numbers[87] + CryManager.numbers[5] - CryManager.numbers[88] + CryManager.numbers[0] ^ -CryManager.strings[CryManager.numbers[13]].length()))) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    /**
     * Base64-decodes the first argument to UTF-8 text and XORs each char with the chars of the
     * second argument, repeated as needed. For example, decoded text "ABC" with key "k1" gives
     * 'A'^'k', 'B'^'1', 'C'^'k', because the third step uses key index 2 % 2 = 0. Both counters
     * start at numbers[1], and only numbers is read, which is why initStrings can use it.
     */
    private static String decodeXor(final String variable, final String variable2) {
        final String variable3 = new String(Base64.getDecoder().decode(variable.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = variable2.toCharArray();
        int n = CryManager.numbers[1];
        final char[] charArray2 = variable3.toCharArray();
        final int length = charArray2.length;
        int n2 = CryManager.numbers[1];
        while (isLessThan(n2, length)) {
            sb.append((char)(charArray2[n2] ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            ++n2;
            "".length();
            if (((0x41 ^ 0x4b) & ~(0x66 ^ 0x6c)) <= -" ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    /**
     * Builds a new list on each call containing the cries whose id appears in the HData's
     * getCries() collection, plus every free cry. The list.contains checks keep a cry that is both
     * owned and free from being added twice. Order follows HashMap iteration and is not sorted.
     * Changing the returned list does not touch the manager's map.
     */
    public List<Cry> getPurchased(final HData hData) {
        final ArrayList<Cry> list = new ArrayList<Cry>();
        for (final Cry cry : this.cries.values()) {
            if (toBoolean(hData.getCries().contains(cry.getId()) ? 1 : 0) && isZeroInt(list.contains(cry) ? 1 : 0)) {
                list.add(cry);
                CryManager.strings[CryManager.numbers[41]].length();
            }
            if (toBoolean(cry.isFree() ? 1 : 0) && isZeroInt(list.contains(cry) ? 1 : 0)) {
                list.add(cry);
                CryManager.strings[CryManager.numbers[44]].length();
            }
            CryManager.strings[CryManager.numbers[31]].length();
            "".length();
            if (isGreater(CryManager.strings[CryManager.numbers[50]].length(), CryManager.strings[CryManager.numbers[38]].length())) {
                return null;
            }
        }
        return list;
    }
    
    /**
     * Returns the live map field, not a copy. A caller that adds or removes entries changes what
     * getPurchased and getCry see, and a later reload() overwrites only the entries whose ids it
     * reads again.
     */
    public HashMap<String, Cry> getCries() {
        return this.cries;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    /**
     * Scans every value and compares ids with equalsIgnoreCase, so "Scream" finds a cry stored
     * under "scream", which a direct map get would not. If two stored ids differ only in case,
     * which one is returned depends on HashMap iteration order. It returns null when nothing
     * matches, including for a null argument, because equalsIgnoreCase(null) is false.
     */
    public Cry getCry(final String s) {
        for (final Cry cry : this.cries.values()) {
            if (toBoolean(cry.getId().equalsIgnoreCase(s) ? 1 : 0)) {
                return cry;
            }
            CryManager.strings[CryManager.numbers[4]].length();
            "".length();
            if (isNegative(CryManager.strings[CryManager.numbers[5]].length())) {
                return null;
            }
            continue;
        }
        return null;
    }
    
    /**
     * Returns true for 0: isZero(0) selects numbers[0] = 1, and 1 & 1 is 1. Callers pass a boolean
     * converted to 1 or 0. The check above the skip in reload() relies on this returning true
     * whenever isSet reports a path as absent.
     */
    private static boolean isZeroInt(final int n) {
        final int variable = isZero(n) ? CryManager.numbers[0] : CryManager.numbers[1];
        "".length();
        if (-(159 ^ 155) >= 0) {
            return ((0x91 ^ 0xBF) & ~(0x3A ^ 0x14) & 0x1) != 0x0;
        }
        return (variable & 0x1) != 0x0;
    }
    
    static {
        // The order follows the data dependencies: numbers feeds every table, strings needs only
        // numbers, indexes needs numbers and string lengths, and keys needs all three. Any
        // exception that escapes here, such as bad Base64 in decodeXor or a null string in
        // initIndexes, makes class loading fail with ExceptionInInitializerError. Any later use of
        // the class then gets NoClassDefFoundError.
        initIntConsts();
        initStrings();
        initIndexes();
        initConfigKeys();
    }
}
