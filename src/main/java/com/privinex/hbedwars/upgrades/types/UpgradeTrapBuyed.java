/*
 * Describes one trap slot in a team upgrade shop and draws its menu icon: either the trap already
 * placed in that slot, or a priced entry for buying one. A static initializer fills four lookup
 * tables in a fixed order. First come raw integers, then strings from decryptAes, decryptXor and
 * decryptDes, then integers derived from both, and last decodedStrings, which holds every config
 * path piece, NBT value and replaced text the instance code uses. The constructor reads the slot
 * identifier, icon material and data value from the upgrade's config, and writes a default name
 * and lore into each language file that lacks them. icon() reads the team's base trap list to
 * choose between the two icons, while purchase, getAmount and getBuyAmount all answer from the
 * same intTable entry.
 */
package com.privinex.hbedwars.upgrades.types;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.upgrades.UpgradeCategory;
import com.privinex.hbedwars.upgrades.UpgradeItem;
import com.privinex.hbedwars.upgrades.UpgradeItemLevel;
import com.privinex.hbedwars.upgrades.traps.EnemyEnterBaseTrap;
import com.privinex.hbedwars.util.NBTEditor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Each instance is one level of a trap slot. The slot position, material and data value are fixed
 * at construction; the icon is rebuilt on every icon() call from the viewing player's team state.
 */
public class UpgradeTrapBuyed implements UpgradeItemLevel {

    /**
     * Used by the constructor and icon() to reach the language manager, game manager, console
     * output and per-player text formatting.
     */
    private final BedWars plugin;
    private final int level;
    /**
     * Position in the team's base trap list that this slot shows. It comes from config at
     * construction, and icon() compares it against the list size before reading that position.
     */
    private final int identifier;
    private final String name;
    /**
     * Comes from Material.matchMaterial, so it is null when the configured name matches no
     * Material. It is read only when icon() builds the buy icon.
     */
    private final Material material;
    /**
     * Holds the configured data value after a cast to byte. icon() widens it back to short for the
     * item durability.
     */
    private final byte data;
    /**
     * Gives the config file, the upgrade name and the category name, which make up every config
     * and language path built here.
     */
    private final UpgradeCategory upgradeCategory;
    /**
     * Its name is written into the buy icon's NBT, next to the category name.
     */
    private final UpgradeItem upgradeItem;

    // Raw integer constants used to index the other tables
    private static int[] intConstants;
    // Strings decoded from the first stage, used as keys and algorithm names
    private static String[] stringConstants;
    // Integer values computed from the raw constants
    private static int[] intTable;
    // Strings used by the upgrade logic (config paths, NBT tags, placeholders)
    private static String[] decodedStrings;

    static {
        // These four calls must stay in this order. initStringTable indexes with intConstants, and
        // initIntTable reads lengths of stringConstants entries. initDecodedStrings needs both
        // intTable and the names held in stringConstants, through decryptAesLookup,
        // decryptAesDigest and decryptBase64XorLookup. Moving a call earlier leaves a table null,
        // so class loading fails with NullPointerException wrapped in ExceptionInInitializerError.
        initConstants();
        initStringTable();
        initIntTable();
        initDecodedStrings();
    }

    /**
     * A plain comparison wrapper, used in place of the operator inside conditions elsewhere in the
     * class.
     */
    private static boolean intEquals(int x, int y) {
        return x == y;
    }

    private static boolean intGreater(int x, int y) {
        return x > y;
    }

    /**
     * Gives the same answer as x < y by a longer path. result takes intConstants[0] (1) when
     * intLess holds and intConstants[1] (0) otherwise, and only its low bit is returned.
     * decryptBase64XorLookup uses it as its loop test.
     */
    private static boolean isLessThan(int x, int y) {
        int result;
        if (intLess(x, y)) {
            result = intConstants[0];
            "".length();
            if ("  ".length() < "  ".length()) {
                return ((0xbc ^ 0xb5 ^ (0x3b ^ 0x63)) & (0xb3 ^ 0x9d ^ 40 + 19 - -55 + 13 ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = intConstants[1];
        }
        // The low bit turns 1 into true and 0 into false. Any odd constant placed in
        // intConstants[0] would still read as true, and any even one in intConstants[1] as false.
        return (result & 1) != 0;
    }

    /**
     * Every entry is a constant expression built from literals, string lengths, XOR, AND, sums and
     * differences, so the table holds the same values on each load and reads no other state. Later
     * code uses these entries both as indexes into stringConstants and intTable and as operands
     * when computing intTable. Changing one value therefore moves every string or number looked up
     * through it.
     */
    private static void initConstants() {
        // Sized one past the highest index assigned below (206), so each of the 207 slots gets a
        // value.
        intConstants = new int[207];
        // " ".length() is 1. The comparison helpers store this as their true result, and it serves
        // as an index into the other tables.
        intConstants[0] = " ".length();
        // 0x48 ^ 0x47 and 0x77 ^ 0x78 are both 0x0f, and x & ~x is 0. This zero is the false
        // result of the helpers and the start index in decryptXor.
        intConstants[1] = (0x48 ^ 0x47) & ~(0x77 ^ 0x78);
        intConstants[2] = 107 + 34 - 73 + 68 ^ 104 + 86 - 145 + 83;
        // "  ".length() is 2, which equals Cipher.DECRYPT_MODE, so decryptAes and decryptDes open
        // their ciphers for decryption.
        intConstants[3] = "  ".length();
        intConstants[4] = 0x35 ^ 0x70;
        intConstants[5] = 36 + 11 - 9 + 209;
        intConstants[6] = (0x43 ^ 0x1e) + (0x84 ^ 0xc6) - (0xee ^ 0x94) + (0xba ^ 0xc0);
        intConstants[7] = 0xff ^ 0x9b;
        intConstants[8] = 0x70 ^ 0x79;
        intConstants[9] = " ".length() ^ (0x7a ^ 9);
        intConstants[10] = 0x14 ^ 0x31;
        intConstants[11] = 122 + 244 - 225 + 106 ^ 40 + 105 - 76 + 85;
        intConstants[12] = 0xc9 ^ 0x9f ^ (0xe8 ^ 0x81);
        // "   ".length() is 3. It is used both as an index into the other tables and as an operand
        // in initIntTable.
        intConstants[13] = "   ".length();
        intConstants[14] = 9 + 38 - -67 + 23 ^ 63 + 44 - 30 + 64;
        intConstants[15] = 0x6f ^ 0x6a;
        intConstants[16] = 0x9b ^ 0xa0 ^ (0x9b ^ 0xa6);
        intConstants[17] = 16 + 94 - 37 + 54 ^ (0xf5 ^ 0xb0);
        intConstants[18] = 0xdd ^ 0xc2;
        intConstants[19] = 0x36 ^ 0x27 ^ (0x26 ^ 0x63);
        intConstants[20] = (0x6a ^ 0x52) + (0xa5 ^ 0x83) - -(0x74 ^ 0x6f) + (0x9c ^ 0x8b);
        intConstants[21] = 35 + 25 - -34 + 39;
        intConstants[22] = 0xbd ^ 0xa6;
        intConstants[23] = 0xf9 ^ 0xb9 ^ (0x7a ^ 0x1d);
        intConstants[24] = 0xb3 ^ 0x8f ^ (0x83 ^ 0xa7);
        intConstants[25] = 0xc2 ^ 0xa8 ^ (0x30 ^ 0x4d);
        intConstants[26] = 0x41 ^ 0x53;
        intConstants[27] = 0x4d ^ 0x64;
        intConstants[28] = 18 + 104 - -32 + 96;
        intConstants[29] = 163 + 169 - 288 + 155;
        intConstants[30] = 0x2b ^ 0x2c;
        intConstants[31] = 0x4a ^ 0x2a ^ (0x6f ^ 0x11);
        intConstants[32] = 0xb ^ 0x2c ^ (0x3d ^ 0x43);
        intConstants[33] = (0x65 ^ 0x20) + (0 + 138 - 114 + 126) - (0xec ^ 0x9e) + (0xf2 ^ 0xaa);
        intConstants[34] = 36 + 116 - 43 + 20;
        intConstants[35] = 143 + 87 - 172 + 88;
        intConstants[36] = (0x67 ^ 0x34) + (0x22 ^ 0x72) - (90 + 117 - 108 + 57) + (33 + 86 - 109 + 154);
        intConstants[37] = 0x6a ^ 0x53;
        intConstants[38] = 0xf7 ^ 0x86;
        intConstants[39] = 0x10 ^ 0x68;
        intConstants[40] = 0x46 ^ 0x4c;
        intConstants[41] = 19 + 110 - 62 + 82;
        intConstants[42] = 0x93 ^ 0x98;
        intConstants[43] = 0x6e ^ 0x58;
        intConstants[44] = 118 + 98 - 83 + 6;
        intConstants[45] = 206 + 133 - 186 + 93 ^ 76 + 8 - -107 + 5;
        intConstants[46] = 0x23 ^ 0x52 ^ "  ".length();
        intConstants[47] = 106 + 222 - 159 + 54;
        intConstants[48] = 0x28 ^ 0x1c ^ (0xb7 ^ 0x8f);
        intConstants[49] = (0xce ^ 0x9e) + (0xc3 ^ 0xbf) - (85 + 72 - 155 + 154) + (37 + 95 - 120 + 135);
        intConstants[50] = (3 ^ 0xf) + (81 + 141 - 151 + 108) - (0xeb ^ 0x85) + (0xf5 ^ 0x99);
        intConstants[51] = 0x5d ^ 0x50;
        intConstants[52] = 0xbb ^ 0xb4;
        intConstants[53] = 0xd ^ 3;
        intConstants[54] = 0x1c ^ 0x5a ^ (0x87 ^ 0x9c);
        intConstants[55] = 0x4e ^ 0x10;
        intConstants[56] = 137 + 2 - 25 + 34;
        intConstants[57] = 114 + 46 - 76 + 169 ^ 93 + 50 - 59 + 91;
        intConstants[58] = 0x9d ^ 0xa5;
        intConstants[59] = 0x39 ^ 0x16 ^ (0x2f ^ 0x77);
        intConstants[60] = 55 + 123 - 148 + 134;
        intConstants[61] = 74 + 167 - 208 + 136 ^ 25 + 114 - 86 + 132;
        intConstants[62] = 0x6b ^ 0x2b ^ "  ".length();
        // Negative entries like this one are subtracted in initIntTable, so they add their
        // magnitude to those sums.
        intConstants[63] = -(0xe9 ^ 0xab ^ (0x25 ^ 0x40));
        intConstants[64] = 74 + 65 - 99 + 140 ^ 168 + 160 - 308 + 153;
        intConstants[65] = 0xd6 ^ 0xc2;
        intConstants[66] = 0x18 ^ 0x2f ^ (0xbe ^ 0xc0);
        intConstants[67] = 72 + 50 - -5 + 47 ^ 159 + 55 - 110 + 87;
        intConstants[68] = 10 + 75 - -14 + 28;
        intConstants[69] = 112 + 46 - 47 + 85 ^ 30 + 143 - 110 + 107;
        intConstants[70] = 39 + 136 - 61 + 37 ^ 103 + 23 - 115 + 121;
        intConstants[71] = 1 ^ 0x21;
        intConstants[72] = 0xf3 ^ 0xbe;
        intConstants[73] = 151 + 61 - 34 + 32;
        intConstants[74] = (0xd5 ^ 0x91) + (0x77 ^ 0x39) - (0x27 ^ 0x7a) + (0x4b ^ 0x3c);
        intConstants[75] = 0xc4 ^ 0x8e;
        intConstants[76] = 0x63 ^ 0x76;
        intConstants[77] = 0x73 ^ 0x16;
        intConstants[78] = 155 + 11 - -2 + 85 ^ 77 + 68 - 66 + 58;
        intConstants[79] = 8 ^ 0x1e;
        intConstants[80] = 191 + 199 - 309 + 132 ^ 17 + 73 - -5 + 60;
        intConstants[81] = 33 + 24 - -9 + 118 ^ 79 + 62 - 12 + 7;
        intConstants[82] = 31 + 57 - 26 + 178 ^ 34 + 134 - 165 + 151;
        intConstants[83] = 147 + 57 - 114 + 83 + (0xcf ^ 0x95) - (164 + 102 - 176 + 89) + (0xfb ^ 0x99);
        intConstants[84] = 129 + 169 - 243 + 120;
        intConstants[85] = 2 ^ 0x18;
        intConstants[86] = 119 + 103 - 90 + 9 + (0x73 ^ 0x3b) - (0x7d ^ 0x18) + (0xf ^ 0x32);
        intConstants[87] = 96 + 153 - 139 + 58;
        intConstants[88] = 68 + 92 - 155 + 140 + (0x58 ^ 0x13) - (0x97 ^ 0xa0) + ((0 ^ 0x19) & ~(0x3c ^ 0x25));
        intConstants[89] = (0x66 ^ 0x75) + (88 + 0 - -26 + 63) - (0x9e ^ 0x93) + "   ".length();
        intConstants[90] = 0x3a ^ 0x16;
        intConstants[91] = 0xc ^ 0x3b;
        intConstants[92] = 0x16 ^ 0x2e ^ (0xd ^ 0x29);
        intConstants[93] = 0x4b ^ 0x66;
        intConstants[94] = 0x26 ^ 0xd;
        intConstants[95] = 0x7c ^ 0x61;
        intConstants[96] = 0x67 ^ 0x10 ^ (0x3f ^ 9);
        intConstants[97] = 0xe ^ 0x52;
        intConstants[98] = 0xc8 ^ 0xa9;
        intConstants[99] = 0xa5 ^ 0x8b ^ (0x60 ^ 0x2d);
        intConstants[100] = 101 + 170 - 59 + 10 ^ 66 + 24 - -43 + 49;
        intConstants[101] = 0x48 ^ 0x39 ^ (0x21 ^ 0x71);
        intConstants[102] = (0x44 ^ 0x5f) + (0x20 ^ 0x3e) - ((0x6f ^ 0x5a) & ~(0x60 ^ 0x55)) + (94 + 35 - 107 + 109);
        intConstants[103] = (0xa3 ^ 0xc7) + (0xbe ^ 0xa7) - (0x98 ^ 0xad) + (0xa4 ^ 0x9a);
        intConstants[104] = 0x5a ^ 0x78;
        intConstants[105] = 92 + 116 - 84 + 29 ^ 129 + 47 - 137 + 125;
        // -"   ".length() is -3. In initIntTable the term "- intConstants[106]" therefore adds 3
        // to its sum.
        intConstants[106] = -"   ".length();
        intConstants[107] = 0x6c ^ 0x3f;
        intConstants[108] = 0x5d ^ 0x50 ^ (0xf5 ^ 0x84);
        intConstants[109] = 0xaf ^ 0x8c;
        intConstants[110] = 0x1f ^ 0x3b;
        intConstants[111] = 0x84 ^ 0x99 ^ (0xf8 ^ 0x90);
        intConstants[112] = 0x7f ^ 0x2e;
        intConstants[113] = 0x33 ^ 0x15;
        intConstants[114] = 16 + 179 - 101 + 87;
        intConstants[115] = (0x7c ^ 0x56) + (0x81 ^ 0xad) - (0x13 ^ 0x54) + (27 + 15 - -37 + 53);
        intConstants[116] = 0x2c ^ 0x37 ^ (0xcc ^ 0x87);
        intConstants[117] = 0xf3 ^ 0xa2 ^ (0x68 ^ 0x11);
        intConstants[118] = 0xd9 ^ 0x8b ^ (0xa7 ^ 0xa2);
        intConstants[119] = (0x3c ^ 0x57) + (100 + 142 - 236 + 152) - (54 + 37 - -4 + 54) + (0x14 ^ 0x21);
        intConstants[120] = (0x9f ^ 0xc3) + (0x22 ^ 0x28) - (0x41 ^ 0x12) + (54 + 104 - 107 + 88);
        intConstants[121] = 49 + 100 - 110 + 135 ^ 6 + 26 - -86 + 14;
        intConstants[122] = (0x6f ^ 0x55) + (0x79 ^ 8) - (0xc3 ^ 0x91) + (0xd6 ^ 0x88);
        intConstants[123] = 0xfd ^ 0xc6;
        intConstants[124] = 5 + 33 - -132 + 14 ^ 119 + 43 - 46 + 25;
        intConstants[125] = 81 + 153 - 131 + 84 ^ 25 + 71 - 47 + 100;
        intConstants[126] = (0x66 ^ 0x75) + (0xef ^ 0xc3) - -(8 ^ 0x2e) + (0x50 ^ 0x4e);
        intConstants[127] = 0x9b ^ 0xb4;
        intConstants[128] = 0x77 ^ 0x5c ^ (0x71 ^ 0x1c);
        intConstants[129] = 121 + 49 - 54 + 139;
        intConstants[130] = 158 + 21 - 102 + 102;
        intConstants[131] = 0xae ^ 0xb0 ^ (0x6a ^ 9);
        intConstants[132] = 0x32 ^ 0x71 ^ (0x35 ^ 0x47);
        intConstants[133] = (0x6d ^ 0x3a) + (0x5a ^ 0x1e) - -(0xb3 ^ 0xb9) + " ".length();
        intConstants[134] = 0 ^ 0x66;
        intConstants[135] = -(0xca ^ 0xbc ^ (0x55 ^ 8));
        intConstants[136] = 0x15 ^ 0x26;
        intConstants[137] = (0x20 ^ 0x4c) + (60 + 19 - -6 + 87) - (10 + 82 - -82 + 36) + (0x23 ^ 0x56);
        intConstants[138] = (0x4f ^ 0x35) + (0x97 ^ 0xb2) - (0xc7 ^ 0xbd) + (0xd9 ^ 0xba);
        intConstants[139] = 0x47 ^ 0x73;
        intConstants[140] = 206 + 198 - 229 + 62 ^ 77 + 143 - 197 + 151;
        intConstants[141] = 120 + 110 - 136 + 51;
        intConstants[142] = 0xd5 ^ 0xaf;
        intConstants[143] = 0xfa ^ 0xa2;
        intConstants[144] = 130 + 49 - 86 + 48;
        intConstants[145] = -(0x15 ^ 0x24);
        intConstants[146] = 82 + 118 - 168 + 122;
        intConstants[147] = 164 + 99 - 87 + 23 ^ 135 + 51 - 132 + 117;
        intConstants[148] = -(0x48 ^ 0x54);
        intConstants[149] = 0x15 ^ 0x73 ^ (0x22 ^ 0x78);
        intConstants[150] = 113 + 29 - 109 + 94 ^ (0xbf ^ 0xab);
        intConstants[151] = -(0x59 ^ 0x3c);
        intConstants[152] = 112 + 26 - 84 + 87 ^ 17 + 96 - -46 + 38;
        intConstants[153] = (0x4e ^ 0x41) + (0x4d ^ 0x2b) - (0x15 ^ 2) + (0xa5 ^ 0x87);
        intConstants[154] = (0x3c ^ 0x1c) + "  ".length() - -(0x9c ^ 0x8f) + (0x6f ^ 0x3a);
        intConstants[155] = 164 + 88 - 166 + 145 ^ 68 + 113 - 104 + 58;
        intConstants[156] = 0xaa ^ 0x94;
        intConstants[157] = 27 + 86 - 61 + 128 + (179 + 149 - 113 + 1) - (115 + 17 - 127 + 246) + (0xd ^ 0x58);
        intConstants[158] = 0x2c ^ 0x77;
        intConstants[159] = 0xa ^ 0x45 ^ (0x5d ^ 0x7d);
        intConstants[160] = 0xb ^ 0x4b;
        intConstants[161] = 24 + 148 - -53 + 23;
        intConstants[162] = (4 ^ 0x3c) + (0 ^ 0x3c) - -(0x84 ^ 0xb8) + (0xa3 ^ 0xab);
        intConstants[163] = -(0x99 ^ 0x9e);
        intConstants[164] = 0xf4 ^ 0xb0;
        intConstants[165] = 0x2e ^ 0x70 ^ (0x73 ^ 0x4a);
        intConstants[166] = 133 + 144 - 144 + 111;
        intConstants[167] = (0xef ^ 0xa5) + (0xbd ^ 0x8f) - (0x2d ^ 0x1b) + (82 + 104 - 60 + 43);
        intConstants[168] = 32 + 83 - 59 + 119 + (0x4f ^ 0x10) - (95 + 102 - 74 + 58) + (0x63 ^ 0xa);
        intConstants[169] = (0x81 ^ 0x90) + (124 + 25 - 32 + 17) - (0x16 ^ 0x1e) + (0xb3 ^ 0xab);
        intConstants[170] = (0x7f ^ 0x58) + (85 + 59 - 65 + 56) - (0x1f ^ 0x4c) + (0x22 ^ 0x11);
        intConstants[171] = 0x12 ^ 0x68 ^ "   ".length();
        intConstants[172] = (0x50 ^ 0x43) + (0xbf ^ 0x90) - (0xbf ^ 0xb5) + (0xef ^ 0xb0);
        intConstants[173] = (0x65 ^ 0x39) + (0x95 ^ 0x80) - -(0x83 ^ 0x91) + (5 ^ 0x61);
        intConstants[174] = 0x28 ^ 0x30 ^ (0xd8 ^ 0xa9);
        intConstants[175] = -(0x7d ^ 0x78 ^ (0x29 ^ 0x39));
        intConstants[176] = 94 + 107 - 130 + 105;
        intConstants[177] = 209 + 68 - 135 + 110 ^ 117 + 83 - 38 + 25;
        intConstants[178] = 0x31 ^ 0x1d ^ (9 ^ 0x6e);
        intConstants[179] = 0x3f ^ 0x73;
        intConstants[180] = 126 + 214 - 199 + 86 ^ 135 + 90 - 193 + 140;
        intConstants[181] = 14 + 118 - -34 + 26 ^ 64 + 70 - 48 + 63;
        intConstants[182] = 0xc7 ^ 0x91;
        intConstants[183] = 0xdd ^ 0x87;
        intConstants[184] = 0x2b ^ 0x74;
        intConstants[185] = 0xda ^ 0xb8;
        intConstants[186] = 3 ^ 0x48 ^ (0x16 ^ 0x2d);
        intConstants[187] = 0xf ^ 0x79;
        intConstants[188] = 0x73 ^ 0x30 ^ (0xb3 ^ 0x8b);
        intConstants[189] = 0x85 ^ 0xa2 ^ (0x13 ^ 0x4a);
        intConstants[190] = (0xfb ^ 0xc3) + (0x14 ^ 0x6d) - (32 + 119 - 54 + 36) + (0x1e ^ 0x48);
        intConstants[191] = (0x65 ^ 0x52) + (0x24 ^ 0x1c) - ((0xe1 ^ 0xc0) & ~(0x87 ^ 0xa6)) + (0xbc ^ 0xa9);
        intConstants[192] = (0xd0 ^ 0xb8) + (0xe ^ 0x54) - (154 + 94 - 218 + 134) + (0x13 ^ 0x7a);
        intConstants[193] = 136 + 96 - 198 + 103;
        intConstants[194] = 94 + 33 - 25 + 38;
        intConstants[195] = 98 + 4 - 10 + 51;
        intConstants[196] = (0x6a ^ 0x5d) + (0x98 ^ 0x97) - (0x74 ^ 0x34) + (11 + 12 - -118 + 3);
        intConstants[197] = 127 + 142 - 169 + 52;
        intConstants[198] = " ".length() + (0x63 ^ 5) - -(0x63 ^ 0x4c) + "   ".length();
        intConstants[199] = (0x17 ^ 0x50) + (0xd6 ^ 0xb3) - (143 + 76 - 143 + 78) + (77 + 81 - 61 + 40);
        intConstants[200] = 78 + 96 - 91 + 73;
        intConstants[201] = (0x2b ^ 0x3e) + (0x89 ^ 0x9e) - -(0x27 ^ 0x16) + (0x24 ^ 0x64);
        intConstants[202] = 36 + 86 - 54 + 92;
        intConstants[203] = 18 + 39 - 7 + 111;
        intConstants[204] = "   ".length() + (0x1e ^ 0x66) - ((0x70 ^ 0x23) & ~(0x70 ^ 0x23)) + (0xb8 ^ 0x9f);
        intConstants[205] = 121 + 149 - 259 + 152;
        intConstants[206] = 78 + 82 - 128 + 138;
    }

    /**
     * A first-stage decryptor used only while filling stringConstants. It reads nothing but
     * intConstants, because the string table and intTable do not exist yet when it runs.
     */
    private static String decryptAes(String ciphertext, String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            // The key bytes are the digest of the UTF-8 password, so equal passwords give equal
            // keys and the key length is the digest's output size.
            byte[] key = sha.digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(key, "");
            Cipher cipher = Cipher.getInstance("");
            // intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[3], secretKey);
            // Reads the input as Base64 text. The decoder throws IllegalArgumentException on
            // characters outside its alphabet, and the catch below handles that like any cipher
            // error.
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Every failure, from the algorithm lookup to padding, is printed and turned into
            // null. The table slot receiving it then holds null instead of class loading stopping
            // here.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A second-stage decryptor for initDecodedStrings. The digest name, key algorithm name and
     * cipher transformation come from stringConstants, and the mode comes from intTable. It works
     * only after initStringTable and initIntTable have both run.
     */
    private static String decryptAesLookup(String ciphertext, String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance(stringConstants[intConstants[53]]);
            // Unlike decryptAesDigest, this uses the whole digest as key material with no
            // truncation, so the key length equals the digest size.
            byte[] key = sha.digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(key, stringConstants[intConstants[52]]);
            Cipher cipher = Cipher.getInstance(stringConstants[intConstants[61]]);
            // The mode is intTable[intConstants[3]], which initIntTable sets to the length of
            // stringConstants[intConstants[15]].
            cipher.init(intTable[intConstants[3]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A failed decryption leaves null in that decodedStrings slot. A later
            // StringBuilder.append of it writes the four letters "null" into the path being built.
            e.printStackTrace();
            return null;
        }
    }

    private static boolean intLess(int x, int y) {
        return x < y;
    }

    /**
     * Reverses a repeating-key XOR. It decodes the Base64 text to bytes, reads them as UTF-8, and
     * XORs each character with the key character at keyIndex modulo the key length. It follows
     * decryptXor step for step, except that its start values and loop test come from intTable and
     * isLessThan, so it can run only in the second stage.
     */
    private static String decryptBase64XorLookup(String ciphertext, String key) {
        // new String(bytes, UTF_8) replaces malformed byte sequences with U+FFFD instead of
        // throwing. Base64 errors are not caught in this method, though, so they propagate to
        // initDecodedStrings and out of class loading.
        ciphertext = new String(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // keyIndex and i start from the same intTable entry and both go up by one each pass, so
        // the key position stays equal to the character position.
        int keyIndex = intTable[intConstants[1]];
        char[] cs = ciphertext.toCharArray();
        int length = cs.length;
        int i = intTable[intConstants[1]];
        while (isNonZero(isLessThan(i, length) ? 1 : 0)) {
            int c = cs[i];
            // For example, with a three-character key the fifth character (position 4) is XORed
            // with keyChars[4 % 3], the second key character. A key of length zero makes the
            // modulo divide by zero and throws ArithmeticException as soon as there is a character
            // to process.
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            stringConstants[intConstants[67]].length();
            keyIndex++;
            i++;
            stringConstants[intConstants[26]].length();
            "".length();
            if (intNotEqual((intConstants[165] + intConstants[12] - intConstants[110] + intConstants[70]
                    ^ intConstants[39] + intConstants[88] - intConstants[166] + intConstants[115]) & (intConstants[70]
                    ^ intConstants[25] ^ (intConstants[167] ^ intConstants[168])
                    ^ -stringConstants[intConstants[70]].length()),
                    (intConstants[53] ^ intConstants[90] ^ (intConstants[169] ^ intConstants[114])) & (intConstants[126]
                    ^ intConstants[170] ^ (intConstants[155] ^ intConstants[54])
                    ^ -stringConstants[intConstants[65]].length()))) {
                return null;
            }
        }
        // The result can hold any char value, because XOR of two chars can land outside printable
        // ranges.
        return String.valueOf(sb);
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * The first-stage counterpart of decryptBase64XorLookup. It starts its indexes at
     * intConstants[1], which is zero, and tests with intLess directly, so initStringTable can call
     * it before intTable exists.
     */
    private static String decryptXor(String ciphertext, String key) {
        // As in the second-stage version, a Base64 error here is not caught and propagates out of
        // the static initializer.
        ciphertext = new String(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[1];
        char[] cs = ciphertext.toCharArray();
        int length = cs.length;
        int i = intConstants[1];
        while (intLess(i, length)) {
            char c = cs[i];
            // The (char) cast keeps the low 16 bits of the int XOR. The value already fits,
            // because both operands are chars.
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if (-" ".length() > -" ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * The same low-bit pattern as isLessThan, here for x <= y. icon() uses it to decide whether
     * the team's trap list reaches this slot.
     */
    private static boolean isLessOrEqual(int x, int y) {
        int result;
        if (intLessOrEqual(x, y)) {
            result = intConstants[0];
            "".length();
            if (" ".length() != " ".length()) {
                return ((0xf3 ^ 0x8f ^ (0x58 ^ 0x6c)) & ((0x81 ^ 0xa7) & ~(0x62 ^ 0x44) ^ (1 ^ 0x49) ^ -" ".length())
                        & 1) != 0;
            }
        } else {
            result = intConstants[1];
        }
        return (result & 1) != 0;
    }

    /**
     * True exactly when x is 0. The constructor passes isSet's result as 1 or 0, so this inverts
     * it and the language defaults are written only when the key is absent.
     */
    private static boolean isZeroFlag(int x) {
        int result;
        if (isZero(x)) {
            result = intConstants[0];
            "".length();
            if ("   ".length() <= 0) {
                return ((0xd1 ^ 0xa2 ^ (0x47 ^ 0x7e)) & (64 + 11 - -140 + 13 ^ 57 + 159 - 159 + 117 ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            result = intConstants[1];
        }
        return (result & 1) != 0;
    }

    private static boolean intLessOrEqual(int x, int y) {
        return x <= y;
    }

    /**
     * True for a non-null object. icon() uses it to skip the placed-trap rendering when no shop
     * item matches the stored trap.
     */
    private static boolean isNotNullFlag(Object o) {
        int result;
        if (isNotNull(o)) {
            result = intConstants[0];
            "".length();
            if (-" ".length() == (0x5b ^ 0x16 ^ (0xc5 ^ 0x8c))) {
                return ((0x7c ^ 0x76 ^ (0x32 ^ 0x23)) & (0x61 ^ 0x73 ^ (0x40 ^ 0x49) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = intConstants[1];
        }
        return (result & 1) != 0;
    }

    private static boolean isNegative(int x) {
        return x < 0;
    }

    private static boolean intNotEqual(int x, int y) {
        return x != y;
    }

    /**
     * Each slot receives the result of one of the three first-stage decryptors, which depend only
     * on intConstants. Writes go by intConstants index, so the order of these lines does not
     * decide where a value lands, and a slot named twice would keep the later value.
     */
    private static void initStringTable() {
        // The array length is intConstants[36], so every intConstants value used as an index below
        // must be smaller than that.
        stringConstants = new String[intConstants[36]];
        stringConstants[intConstants[1]] = decryptAes("", "");
        stringConstants[intConstants[0]] = decryptXor("", "");
        stringConstants[intConstants[3]] = decryptDes("", "");
        stringConstants[intConstants[13]] = decryptAes("", "");
        stringConstants[intConstants[14]] = decryptXor("", "");
        stringConstants[intConstants[15]] = decryptAes("", "");
        stringConstants[intConstants[16]] = decryptXor("", "");
        stringConstants[intConstants[30]] = decryptXor("", "");
        stringConstants[intConstants[2]] = decryptDes("", "");
        stringConstants[intConstants[8]] = decryptAes("", "");
        stringConstants[intConstants[40]] = decryptXor("", "");
        stringConstants[intConstants[42]] = decryptAes("", "");
        stringConstants[intConstants[48]] = decryptAes("", "");
        stringConstants[intConstants[51]] = decryptXor("", "");
        stringConstants[intConstants[53]] = decryptXor("", "");
        stringConstants[intConstants[52]] = decryptAes("", "");
        stringConstants[intConstants[61]] = decryptXor("", "");
        stringConstants[intConstants[67]] = decryptXor("", "");
        stringConstants[intConstants[26]] = decryptDes("", "");
        stringConstants[intConstants[70]] = decryptXor("", "");
        stringConstants[intConstants[65]] = decryptXor("", "");
        stringConstants[intConstants[76]] = decryptAes("", "");
        stringConstants[intConstants[79]] = decryptAes("", "");
        stringConstants[intConstants[25]] = decryptXor("", "");
        stringConstants[intConstants[24]] = decryptAes("", "");
        stringConstants[intConstants[64]] = decryptDes("", "");
        stringConstants[intConstants[85]] = decryptAes("", "");
        stringConstants[intConstants[22]] = decryptAes("", "");
        stringConstants[intConstants[92]] = decryptAes("", "");
        stringConstants[intConstants[95]] = decryptDes("", "");
        stringConstants[intConstants[31]] = decryptDes("", "");
        stringConstants[intConstants[18]] = decryptXor("", "");
        stringConstants[intConstants[71]] = decryptAes("", "");
        stringConstants[intConstants[101]] = decryptXor("", "");
        stringConstants[intConstants[104]] = decryptAes("", "");
        stringConstants[intConstants[109]] = decryptXor("", "");
        stringConstants[intConstants[110]] = decryptDes("", "");
        stringConstants[intConstants[10]] = decryptXor("", "");
        stringConstants[intConstants[113]] = decryptXor("", "");
        stringConstants[intConstants[23]] = decryptDes("", "");
        stringConstants[intConstants[117]] = decryptAes("", "");
        stringConstants[intConstants[27]] = decryptDes("", "");
        stringConstants[intConstants[121]] = decryptAes("", "");
        stringConstants[intConstants[94]] = decryptDes("", "");
        stringConstants[intConstants[90]] = decryptXor("", "");
        stringConstants[intConstants[93]] = decryptAes("", "");
        stringConstants[intConstants[125]] = decryptXor("", "");
        stringConstants[intConstants[127]] = decryptAes("", "");
        stringConstants[intConstants[81]] = decryptAes("", "");
        stringConstants[intConstants[132]] = decryptDes("", "");
        stringConstants[intConstants[45]] = decryptAes("", "");
        stringConstants[intConstants[136]] = decryptDes("", "");
        stringConstants[intConstants[139]] = decryptAes("", "");
        stringConstants[intConstants[124]] = decryptXor("", "");
        stringConstants[intConstants[43]] = decryptAes("", "");
        stringConstants[intConstants[91]] = decryptAes("", "");
        stringConstants[intConstants[58]] = decryptXor("", "");
        stringConstants[intConstants[37]] = decryptAes("", "");
        stringConstants[intConstants[17]] = decryptAes("", "");
        stringConstants[intConstants[123]] = decryptAes("", "");
        stringConstants[intConstants[149]] = decryptXor("", "");
        stringConstants[intConstants[105]] = decryptXor("", "");
        stringConstants[intConstants[156]] = decryptAes("", "");
        stringConstants[intConstants[12]] = decryptDes("", "");
        stringConstants[intConstants[160]] = decryptDes("", "");
        stringConstants[intConstants[96]] = decryptDes("", "");
        stringConstants[intConstants[62]] = decryptDes("", "");
        stringConstants[intConstants[140]] = decryptXor("", "");
        stringConstants[intConstants[164]] = decryptXor("", "");
        stringConstants[intConstants[4]] = decryptDes("", "");
        stringConstants[intConstants[128]] = decryptDes("", "");
        stringConstants[intConstants[177]] = decryptXor("", "");
        stringConstants[intConstants[152]] = decryptXor("", "");
        stringConstants[intConstants[66]] = decryptXor("", "");
        stringConstants[intConstants[75]] = decryptXor("", "");
        stringConstants[intConstants[178]] = decryptDes("", "");
        stringConstants[intConstants[179]] = decryptXor("", "");
        stringConstants[intConstants[72]] = decryptAes("", "");
        stringConstants[intConstants[80]] = decryptXor("", "");
        stringConstants[intConstants[180]] = decryptDes("", "");
        stringConstants[intConstants[116]] = decryptXor("", "");
        stringConstants[intConstants[112]] = decryptDes("", "");
        stringConstants[intConstants[57]] = decryptAes("", "");
        stringConstants[intConstants[107]] = decryptAes("", "");
        stringConstants[intConstants[19]] = decryptXor("", "");
        stringConstants[intConstants[181]] = decryptXor("", "");
        stringConstants[intConstants[182]] = decryptXor("", "");
        stringConstants[intConstants[118]] = decryptAes("", "");
        stringConstants[intConstants[143]] = decryptDes("", "");
        stringConstants[intConstants[32]] = decryptDes("", "");
        stringConstants[intConstants[183]] = decryptAes("", "");
        stringConstants[intConstants[158]] = decryptDes("", "");
        stringConstants[intConstants[97]] = decryptDes("", "");
        stringConstants[intConstants[54]] = decryptXor("", "");
        stringConstants[intConstants[55]] = decryptDes("", "");
        stringConstants[intConstants[184]] = decryptAes("", "");
        stringConstants[intConstants[155]] = decryptAes("", "");
        stringConstants[intConstants[98]] = decryptAes("", "");
        stringConstants[intConstants[185]] = decryptXor("", "");
        stringConstants[intConstants[99]] = decryptDes("", "");
        stringConstants[intConstants[7]] = decryptXor("", "");
        stringConstants[intConstants[77]] = decryptXor("", "");
        stringConstants[intConstants[134]] = decryptDes("", "");
        stringConstants[intConstants[165]] = decryptXor("", "");
        stringConstants[intConstants[100]] = decryptXor("", "");
        stringConstants[intConstants[174]] = decryptXor("", "");
        stringConstants[intConstants[82]] = decryptXor("", "");
        stringConstants[intConstants[150]] = decryptXor("", "");
        stringConstants[intConstants[147]] = decryptDes("", "");
        stringConstants[intConstants[11]] = decryptXor("", "");
        stringConstants[intConstants[69]] = decryptXor("", "");
        stringConstants[intConstants[159]] = decryptAes("", "");
        stringConstants[intConstants[186]] = decryptAes("", "");
        stringConstants[intConstants[38]] = decryptDes("", "");
        stringConstants[intConstants[9]] = decryptDes("", "");
        stringConstants[intConstants[46]] = decryptDes("", "");
        stringConstants[intConstants[78]] = decryptXor("", "");
        stringConstants[intConstants[111]] = decryptXor("", "");
        stringConstants[intConstants[187]] = decryptDes("", "");
        stringConstants[intConstants[59]] = decryptDes("", "");
        stringConstants[intConstants[39]] = decryptAes("", "");
        stringConstants[intConstants[171]] = decryptDes("", "");
        stringConstants[intConstants[142]] = decryptDes("", "");
        stringConstants[intConstants[188]] = decryptAes("", "");
        stringConstants[intConstants[108]] = decryptDes("", "");
        stringConstants[intConstants[131]] = decryptXor("", "");
        stringConstants[intConstants[189]] = decryptDes("", "");
        stringConstants[intConstants[68]] = decryptDes("", "");
        stringConstants[intConstants[153]] = decryptXor("", "");
        stringConstants[intConstants[34]] = decryptXor("", "");
        stringConstants[intConstants[190]] = decryptAes("", "");
        stringConstants[intConstants[126]] = decryptDes("", "");
        stringConstants[intConstants[191]] = decryptXor("", "");
        stringConstants[intConstants[21]] = decryptDes("", "");
        stringConstants[intConstants[103]] = decryptAes("", "");
        stringConstants[intConstants[192]] = decryptAes("", "");
        stringConstants[intConstants[138]] = decryptDes("", "");
        stringConstants[intConstants[193]] = decryptXor("", "");
        stringConstants[intConstants[154]] = decryptXor("", "");
        stringConstants[intConstants[44]] = decryptAes("", "");
        stringConstants[intConstants[194]] = decryptDes("", "");
        stringConstants[intConstants[144]] = decryptAes("", "");
        stringConstants[intConstants[170]] = decryptAes("", "");
        stringConstants[intConstants[195]] = decryptAes("", "");
        stringConstants[intConstants[20]] = decryptXor("", "");
        stringConstants[intConstants[141]] = decryptAes("", "");
        stringConstants[intConstants[35]] = decryptAes("", "");
        stringConstants[intConstants[115]] = decryptAes("", "");
        stringConstants[intConstants[56]] = decryptDes("", "");
        stringConstants[intConstants[41]] = decryptAes("", "");
        stringConstants[intConstants[196]] = decryptAes("", "");
        stringConstants[intConstants[172]] = decryptDes("", "");
        stringConstants[intConstants[197]] = decryptAes("", "");
        stringConstants[intConstants[198]] = decryptXor("", "");
        stringConstants[intConstants[146]] = decryptAes("", "");
        stringConstants[intConstants[199]] = decryptAes("", "");
        stringConstants[intConstants[200]] = decryptDes("", "");
        stringConstants[intConstants[201]] = decryptAes("", "");
        stringConstants[intConstants[120]] = decryptDes("", "");
        stringConstants[intConstants[6]] = decryptAes("", "");
        stringConstants[intConstants[202]] = decryptDes("", "");
        stringConstants[intConstants[203]] = decryptAes("", "");
        stringConstants[intConstants[204]] = decryptDes("", "");
        stringConstants[intConstants[205]] = decryptXor("", "");
        stringConstants[intConstants[60]] = decryptDes("", "");
        stringConstants[intConstants[88]] = decryptDes("", "");
        stringConstants[intConstants[133]] = decryptXor("", "");
        stringConstants[intConstants[169]] = decryptAes("", "");
        stringConstants[intConstants[87]] = decryptDes("", "");
        stringConstants[intConstants[119]] = decryptDes("", "");
        stringConstants[intConstants[206]] = decryptAes("", "");
    }

    private static boolean isNonZero(int x) {
        return x != 0;
    }

    /**
     * Derives each entry from intConstants, and a few from lengths of stringConstants entries, so
     * each of those entries must be non-null or length() throws NullPointerException during class
     * loading. The entries supply the cipher mode, key length and start indexes for the
     * second-stage decryptors, and every position into decodedStrings. Changing one entry changes
     * which decoded text the instance code reads.
     */
    private static void initIntTable() {
        // The table length is intConstants[4], which bounds every intConstants index used on the
        // left-hand side below.
        intTable = new int[intConstants[4]];
        // This entry is used as the XOR loop start, the default data value, the charAt position in
        // the default name, the first ItemFlag slot, and the value returned by getAmount and
        // getBuyAmount.
        intTable[intConstants[1]] = (intConstants[5] ^ intConstants[6] ^ (intConstants[7] ^ intConstants[8]))
                & (intConstants[9] ^ intConstants[10] ^ (intConstants[11] ^ intConstants[12])
                ^ -stringConstants[intConstants[13]].length());
        // Takes its value from a decoded string length. icon() adds it to identifier in the slot
        // test and to the queue size in the price, and uses it as the stack amount of the buy
        // icon.
        intTable[intConstants[0]] = stringConstants[intConstants[14]].length();
        // The cipher mode passed to init by both second-stage decryptors. It is also the
        // decodedStrings position of the last identifier path piece.
        intTable[intConstants[3]] = stringConstants[intConstants[15]].length();
        intTable[intConstants[13]] = stringConstants[intConstants[16]].length();
        intTable[intConstants[14]] = intConstants[17] + intConstants[18] - intConstants[19] + intConstants[20]
                ^ intConstants[21] + intConstants[22] - intConstants[23] + intConstants[24];
        intTable[intConstants[15]] = intConstants[25] ^ intConstants[26];
        intTable[intConstants[16]] = intConstants[27] ^ intConstants[26] ^ (intConstants[28] ^ intConstants[29]);
        intTable[intConstants[30]] = intConstants[31] ^ intConstants[32] ^ (intConstants[33] ^ intConstants[34]);
        // intConstants[2] is both the slot and an operand here. This entry is the key length
        // decryptAesDigest truncates its digest to.
        intTable[intConstants[2]] = intConstants[35] ^ intConstants[36] ^ (intConstants[37] ^ intConstants[2]);
        intTable[intConstants[8]] = intConstants[38] ^ intConstants[39];
        intTable[intConstants[40]] = intConstants[6] ^ intConstants[41];
        intTable[intConstants[42]] = intConstants[43] + intConstants[44] - intConstants[37] + intConstants[45]
                ^ intConstants[46] + intConstants[35] - intConstants[47] + intConstants[44];
        intTable[intConstants[48]] = intConstants[49] ^ intConstants[50] ^ (intConstants[40] ^ intConstants[39]);
        intTable[intConstants[51]] = intConstants[52] ^ intConstants[3];
        intTable[intConstants[53]] = intConstants[54] + intConstants[55] - intConstants[56] + intConstants[39]
                ^ intConstants[1] + intConstants[57] - intConstants[58] + intConstants[59];
        intTable[intConstants[52]] = intConstants[36] ^ intConstants[60];
        intTable[intConstants[61]] = intConstants[16] + intConstants[62] - intConstants[63] + intConstants[27]
                ^ intConstants[64] + intConstants[17] - intConstants[65] + intConstants[66];
        intTable[intConstants[67]] = intConstants[68] ^ intConstants[69];
        intTable[intConstants[26]] = intConstants[65] ^ intConstants[16];
        intTable[intConstants[70]] = intConstants[71] ^ intConstants[72] ^ (intConstants[73] ^ intConstants[74]);
        intTable[intConstants[65]] = intConstants[55] ^ intConstants[75];
        intTable[intConstants[76]] = intConstants[0] ^ intConstants[77] ^ (intConstants[15] ^ intConstants[78]);
        intTable[intConstants[79]] = intConstants[80] ^ intConstants[81] ^ (intConstants[36] ^ intConstants[49]);
        intTable[intConstants[25]] = intConstants[40] ^ intConstants[13] ^ (intConstants[82] ^ intConstants[78]);
        intTable[intConstants[24]] = intConstants[22] ^ intConstants[13];
        intTable[intConstants[64]] = intConstants[83] ^ intConstants[84];
        intTable[intConstants[85]] = intConstants[86] ^ intConstants[87] ^ (intConstants[88] ^ intConstants[89]);
        intTable[intConstants[22]] = intConstants[90] ^ intConstants[91];
        intTable[intConstants[92]] = intConstants[78] ^ intConstants[69] ^ (intConstants[93] ^ intConstants[94]);
        intTable[intConstants[95]] = intConstants[96] ^ intConstants[97];
        intTable[intConstants[31]] = intConstants[9] ^ intConstants[98] ^ (intConstants[69] ^ intConstants[99]);
        intTable[intConstants[18]] = intConstants[61] ^ intConstants[52];
        intTable[intConstants[71]] = intConstants[75] ^ intConstants[100] ^ stringConstants[intConstants[30]].length();
        intTable[intConstants[101]] = intConstants[20] ^ intConstants[102] ^ (intConstants[44] ^ intConstants[103]);
        intTable[intConstants[104]] = intConstants[105] + intConstants[85] - intConstants[106] + intConstants[107]
                ^ intConstants[108] + intConstants[93] - intConstants[43] + intConstants[92];
        intTable[intConstants[109]] = intConstants[13] ^ intConstants[71];
        intTable[intConstants[110]] = intConstants[111] ^ intConstants[112];
        intTable[intConstants[10]] = intConstants[112] ^ intConstants[11] ^ (intConstants[38] ^ intConstants[100]);
        intTable[intConstants[113]] = intConstants[114] ^ intConstants[115];
        intTable[intConstants[23]] = intConstants[59] ^ intConstants[116];
        intTable[intConstants[117]] = intConstants[32] ^ intConstants[38];
        intTable[intConstants[27]] = intConstants[66] ^ intConstants[118] ^ (intConstants[119] ^ intConstants[120]);
        intTable[intConstants[121]] = intConstants[113] ^ intConstants[48];
        intTable[intConstants[94]] = intConstants[50] ^ intConstants[122] ^ (intConstants[123] ^ intConstants[85]);
        intTable[intConstants[90]] = intConstants[117] ^ intConstants[85] ^ (intConstants[124] ^ intConstants[94]);
        intTable[intConstants[93]] = intConstants[123] ^ intConstants[18] ^ (intConstants[27] ^ intConstants[71]);
        intTable[intConstants[125]] = intConstants[126] ^ intConstants[86];
        intTable[intConstants[127]] = intConstants[10] ^ intConstants[128] ^ (intConstants[129] ^ intConstants[130]);
        intTable[intConstants[81]] = intConstants[19] ^ intConstants[131] ^ (intConstants[30] ^ intConstants[31]);
        intTable[intConstants[132]] = intConstants[133] + intConstants[72] - intConstants[69] + intConstants[113]
                ^ intConstants[8] + intConstants[134] - intConstants[135] + intConstants[1];
        intTable[intConstants[45]] = intConstants[15] ^ intConstants[91];
        intTable[intConstants[136]] = intConstants[137] ^ intConstants[138];
        intTable[intConstants[139]] = intConstants[101] + intConstants[93] - intConstants[15] + intConstants[140]
                ^ intConstants[121] + intConstants[13] - intConstants[16] + intConstants[141];
        intTable[intConstants[124]] = intConstants[95] + intConstants[123] - intConstants[128] + intConstants[142]
                ^ intConstants[143] + intConstants[7] - intConstants[20] + intConstants[144];
        intTable[intConstants[43]] = intConstants[94] + intConstants[15] - intConstants[145] + intConstants[101]
                ^ intConstants[12] + intConstants[146] - intConstants[141] + intConstants[147];
        intTable[intConstants[91]] = intConstants[44] ^ intConstants[29] ^ (intConstants[132] ^ intConstants[75]);
        intTable[intConstants[58]] = intConstants[55] ^ intConstants[134];
        intTable[intConstants[37]] = intConstants[90] + intConstants[17] - intConstants[148] + intConstants[149]
                ^ intConstants[117] + intConstants[92] - intConstants[117] + intConstants[150];
        intTable[intConstants[17]] = intConstants[121] + intConstants[2] - intConstants[151] + intConstants[64]
                ^ intConstants[94] + intConstants[25] - intConstants[1] + intConstants[152];
        intTable[intConstants[123]] = intConstants[153] + intConstants[142] - intConstants[154] + intConstants[85]
                ^ intConstants[99] + intConstants[99] - intConstants[113] + intConstants[67];
        intTable[intConstants[149]] = stringConstants[intConstants[2]].length() ^ (intConstants[155] ^ intConstants[55]);
        intTable[intConstants[105]] = intConstants[149] ^ intConstants[0];
        intTable[intConstants[156]] = intConstants[157] + intConstants[14] - intConstants[158] + intConstants[159]
                ^ intConstants[40] + intConstants[102] - intConstants[142] + intConstants[78];
        intTable[intConstants[12]] = intConstants[72] ^ intConstants[46] ^ stringConstants[intConstants[8]].length();
        intTable[intConstants[160]] = intConstants[161] ^ intConstants[162];
        intTable[intConstants[96]] = intConstants[160] ^ intConstants[32] ^ (intConstants[160] ^ intConstants[24]);
        intTable[intConstants[62]] = intConstants[143] ^ intConstants[136] ^ (intConstants[6] ^ intConstants[83]);
        intTable[intConstants[140]] = intConstants[23] + intConstants[136] - intConstants[65] + intConstants[44]
                ^ intConstants[17] + intConstants[125] - intConstants[163] + intConstants[109];
        // With intConstants[1] equal to 0, x ^ 0 is x, so this entry equals intConstants[164]. It
        // becomes the length of decodedStrings, so every intTable value used as a decodedStrings
        // index must be below it.
        intTable[intConstants[164]] = intConstants[1] ^ intConstants[164];
    }

    /**
     * True for null. icon() uses it to build the buy icon only when the placed-trap branch
     * produced no stack.
     */
    private static boolean isNullFlag(Object o) {
        int result;
        if (isNull(o)) {
            result = intConstants[0];
            "".length();
            if ("  ".length() <= -" ".length()) {
                return ((0x7c ^ 0x58 ^ (0x45 ^ 0x34)) & (1 ^ 0x4c ^ (0xbe ^ 0xa6) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = intConstants[1];
        }
        return (result & 1) != 0;
    }

    /**
     * True for nonzero x. icon() passes line.isEmpty() as 1 or 0 and negates the result, so its
     * test reads as "the line is not empty".
     */
    private static boolean isNonZeroFlag(int x) {
        int result;
        if (isNonZero(x)) {
            result = intConstants[0];
            "".length();
            if (((0xfb ^ 0xa4 ^ (1 ^ 0x6e)) & (0xd6 ^ 0x8c ^ (0x1e ^ 0x74) ^ -" ".length())) != 0) {
                return ((74 + 93 - 141 + 132 ^ 166 + 69 - 217 + 168) & (0x26 ^ 0x65 ^ (0xa6 ^ 0xc1) ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            result = intConstants[1];
        }
        return (result & 1) != 0;
    }

    private static boolean isZero(int x) {
        return x == 0;
    }

    /**
     * Each entry is decrypted by one of the three second-stage decryptors, with a ciphertext and
     * password both taken from stringConstants, and a failed decryption leaves null. The notes
     * below group entries by where the constructor and icon() use them, so these positions must
     * stay in step with those call sites.
     */
    private static void initDecodedStrings() {
        // Sized by intTable[intConstants[164]]. Each intTable value used as a position below must
        // be smaller than this.
        decodedStrings = new String[intTable[intConstants[164]]];
        // This entry and the next two wrap the category name and the item name to form the config
        // path read into identifier.
        decodedStrings[intTable[intConstants[1]]] = decryptAesLookup(stringConstants[intConstants[109]], stringConstants[intConstants[110]]);
        decodedStrings[intTable[intConstants[0]]] = decryptAesLookup(stringConstants[intConstants[10]], stringConstants[intConstants[113]]);
        decodedStrings[intTable[intConstants[3]]] = decryptBase64XorLookup(stringConstants[intConstants[23]], stringConstants[intConstants[117]]);
        // This entry and the next two form the config path read into material, around the category
        // name and item name.
        decodedStrings[intTable[intConstants[13]]] = decryptAesDigest(stringConstants[intConstants[27]], stringConstants[intConstants[121]]);
        decodedStrings[intTable[intConstants[14]]] = decryptBase64XorLookup(stringConstants[intConstants[94]], stringConstants[intConstants[90]]);
        decodedStrings[intTable[intConstants[15]]] = decryptAesLookup(stringConstants[intConstants[93]], stringConstants[intConstants[125]]);
        // This entry and the next two form the config path for the data value.
        decodedStrings[intTable[intConstants[16]]] = decryptAesDigest(stringConstants[intConstants[127]], stringConstants[intConstants[81]]);
        decodedStrings[intTable[intConstants[30]]] = decryptAesLookup(stringConstants[intConstants[132]], stringConstants[intConstants[45]]);
        decodedStrings[intTable[intConstants[2]]] = decryptBase64XorLookup(stringConstants[intConstants[136]], stringConstants[intConstants[139]]);
        // This entry and the next two surround the upgrade name, category name and item name in
        // the language key that the constructor tests with isSet.
        decodedStrings[intTable[intConstants[8]]] = decryptAesLookup(stringConstants[intConstants[124]], stringConstants[intConstants[43]]);
        decodedStrings[intTable[intConstants[40]]] = decryptAesLookup(stringConstants[intConstants[91]], stringConstants[intConstants[58]]);
        decodedStrings[intTable[intConstants[42]]] = decryptAesLookup(stringConstants[intConstants[37]], stringConstants[intConstants[17]]);
        // This entry and the next three build the key where the constructor writes the default
        // display name.
        decodedStrings[intTable[intConstants[48]]] = decryptAesLookup(stringConstants[intConstants[123]], stringConstants[intConstants[149]]);
        decodedStrings[intTable[intConstants[51]]] = decryptAesDigest(stringConstants[intConstants[105]], stringConstants[intConstants[156]]);
        decodedStrings[intTable[intConstants[53]]] = decryptAesDigest(stringConstants[intConstants[12]], stringConstants[intConstants[160]]);
        decodedStrings[intTable[intConstants[52]]] = decryptAesDigest(stringConstants[intConstants[96]], stringConstants[intConstants[62]]);
        // This position and the next seven hold four search-and-replace pairs applied to the item
        // name for the default display name. The first two pairs act on the upper-cased copy and
        // the last two on the lower-cased copy.
        decodedStrings[intTable[intConstants[61]]] = decryptAesLookup(stringConstants[intConstants[140]], stringConstants[intConstants[164]]);
        decodedStrings[intTable[intConstants[67]]] = decryptBase64XorLookup(stringConstants[intConstants[4]], stringConstants[intConstants[128]]);
        decodedStrings[intTable[intConstants[26]]] = decryptBase64XorLookup(stringConstants[intConstants[177]], stringConstants[intConstants[152]]);
        decodedStrings[intTable[intConstants[70]]] = decryptAesLookup(stringConstants[intConstants[66]], stringConstants[intConstants[75]]);
        decodedStrings[intTable[intConstants[65]]] = decryptAesLookup(stringConstants[intConstants[178]], stringConstants[intConstants[179]]);
        decodedStrings[intTable[intConstants[76]]] = decryptAesLookup(stringConstants[intConstants[72]], stringConstants[intConstants[80]]);
        decodedStrings[intTable[intConstants[79]]] = decryptBase64XorLookup(stringConstants[intConstants[180]], stringConstants[intConstants[116]]);
        decodedStrings[intTable[intConstants[25]]] = decryptBase64XorLookup(stringConstants[intConstants[112]], stringConstants[intConstants[57]]);
        // This entry and the next three build the key where the constructor writes the default
        // lore.
        decodedStrings[intTable[intConstants[24]]] = decryptBase64XorLookup(stringConstants[intConstants[107]], stringConstants[intConstants[19]]);
        decodedStrings[intTable[intConstants[64]]] = decryptBase64XorLookup(stringConstants[intConstants[181]], stringConstants[intConstants[182]]);
        decodedStrings[intTable[intConstants[85]]] = decryptBase64XorLookup(stringConstants[intConstants[118]], stringConstants[intConstants[143]]);
        decodedStrings[intTable[intConstants[22]]] = decryptAesDigest(stringConstants[intConstants[32]], stringConstants[intConstants[183]]);
        // The single line written as the default lore list.
        decodedStrings[intTable[intConstants[92]]] = decryptAesDigest(stringConstants[intConstants[158]], stringConstants[intConstants[97]]);
        // This entry and the next three are the text pieces of the console message that reports
        // written defaults.
        decodedStrings[intTable[intConstants[95]]] = decryptAesLookup(stringConstants[intConstants[54]], stringConstants[intConstants[55]]);
        decodedStrings[intTable[intConstants[31]]] = decryptAesLookup(stringConstants[intConstants[184]], stringConstants[intConstants[155]]);
        decodedStrings[intTable[intConstants[18]]] = decryptAesDigest(stringConstants[intConstants[98]], stringConstants[intConstants[185]]);
        decodedStrings[intTable[intConstants[71]]] = decryptBase64XorLookup(stringConstants[intConstants[99]], stringConstants[intConstants[7]]);
        // This position and the next three are the two argument pairs passed to NBTEditor.set on
        // the placed-trap icon.
        decodedStrings[intTable[intConstants[101]]] = decryptAesDigest(stringConstants[intConstants[77]], stringConstants[intConstants[134]]);
        decodedStrings[intTable[intConstants[104]]] = decryptAesLookup(stringConstants[intConstants[165]], stringConstants[intConstants[100]]);
        decodedStrings[intTable[intConstants[109]]] = decryptAesLookup(stringConstants[intConstants[174]], stringConstants[intConstants[82]]);
        decodedStrings[intTable[intConstants[110]]] = decryptAesLookup(stringConstants[intConstants[150]], stringConstants[intConstants[147]]);
        // This entry and the next three build the language key for the placed-trap display name.
        decodedStrings[intTable[intConstants[10]]] = decryptAesDigest(stringConstants[intConstants[11]], stringConstants[intConstants[69]]);
        decodedStrings[intTable[intConstants[113]]] = decryptAesLookup(stringConstants[intConstants[159]], stringConstants[intConstants[186]]);
        decodedStrings[intTable[intConstants[23]]] = decryptAesLookup(stringConstants[intConstants[38]], stringConstants[intConstants[9]]);
        decodedStrings[intTable[intConstants[117]]] = decryptAesDigest(stringConstants[intConstants[46]], stringConstants[intConstants[78]]);
        // The text replaced in that display name. The next entry is the language key whose value
        // replaces it.
        decodedStrings[intTable[intConstants[27]]] = decryptAesLookup(stringConstants[intConstants[111]], stringConstants[intConstants[187]]);
        decodedStrings[intTable[intConstants[121]]] = decryptAesDigest(stringConstants[intConstants[59]], stringConstants[intConstants[39]]);
        // The first separator line added after the copied trap lore.
        decodedStrings[intTable[intConstants[94]]] = decryptAesDigest(stringConstants[intConstants[171]], stringConstants[intConstants[142]]);
        // This entry and the next three build the language key of this slot's description list.
        decodedStrings[intTable[intConstants[90]]] = decryptAesLookup(stringConstants[intConstants[188]], stringConstants[intConstants[108]]);
        decodedStrings[intTable[intConstants[93]]] = decryptAesLookup(stringConstants[intConstants[131]], stringConstants[intConstants[189]]);
        decodedStrings[intTable[intConstants[125]]] = decryptAesDigest(stringConstants[intConstants[68]], stringConstants[intConstants[153]]);
        decodedStrings[intTable[intConstants[127]]] = decryptAesDigest(stringConstants[intConstants[34]], stringConstants[intConstants[190]]);
        // The second separator line, placed before the purchaser lines.
        decodedStrings[intTable[intConstants[81]]] = decryptBase64XorLookup(stringConstants[intConstants[126]], stringConstants[intConstants[191]]);
        // The language key of the purchaser lines. The next entry is the text in them replaced by
        // the team's record for the trap.
        decodedStrings[intTable[intConstants[132]]] = decryptAesDigest(stringConstants[intConstants[21]], stringConstants[intConstants[103]]);
        decodedStrings[intTable[intConstants[45]]] = decryptBase64XorLookup(stringConstants[intConstants[192]], stringConstants[intConstants[138]]);
        // The values passed with the category name and the item name to NBTEditor.set on the buy
        // icon. This entry is one of them and the next is the other.
        decodedStrings[intTable[intConstants[136]]] = decryptBase64XorLookup(stringConstants[intConstants[193]], stringConstants[intConstants[154]]);
        decodedStrings[intTable[intConstants[139]]] = decryptBase64XorLookup(stringConstants[intConstants[44]], stringConstants[intConstants[194]]);
        // This entry and the next three build the language key for the buy icon's display name.
        decodedStrings[intTable[intConstants[124]]] = decryptAesDigest(stringConstants[intConstants[144]], stringConstants[intConstants[170]]);
        decodedStrings[intTable[intConstants[43]]] = decryptAesDigest(stringConstants[intConstants[195]], stringConstants[intConstants[20]]);
        decodedStrings[intTable[intConstants[91]]] = decryptAesLookup(stringConstants[intConstants[141]], stringConstants[intConstants[35]]);
        decodedStrings[intTable[intConstants[58]]] = decryptAesLookup(stringConstants[intConstants[115]], stringConstants[intConstants[56]]);
        // The text replaced in the buy icon name. The next entry is the language key supplying its
        // replacement.
        decodedStrings[intTable[intConstants[37]]] = decryptAesDigest(stringConstants[intConstants[41]], stringConstants[intConstants[196]]);
        decodedStrings[intTable[intConstants[17]]] = decryptAesDigest(stringConstants[intConstants[172]], stringConstants[intConstants[197]]);
        // The upgrade config key of the per-trap cost. The next entry is the key naming the
        // currency material.
        decodedStrings[intTable[intConstants[123]]] = decryptBase64XorLookup(stringConstants[intConstants[198]], stringConstants[intConstants[146]]);
        decodedStrings[intTable[intConstants[149]]] = decryptAesDigest(stringConstants[intConstants[199]], stringConstants[intConstants[200]]);
        // This entry and the next three build the language key of the buy icon's lore list.
        decodedStrings[intTable[intConstants[105]]] = decryptAesDigest(stringConstants[intConstants[201]], stringConstants[intConstants[120]]);
        decodedStrings[intTable[intConstants[156]]] = decryptAesDigest(stringConstants[intConstants[6]], stringConstants[intConstants[202]]);
        decodedStrings[intTable[intConstants[12]]] = decryptBase64XorLookup(stringConstants[intConstants[203]], stringConstants[intConstants[204]]);
        decodedStrings[intTable[intConstants[160]]] = decryptAesDigest(stringConstants[intConstants[205]], stringConstants[intConstants[60]]);
        // The three texts replaced in each buy lore line: this one by the material color, the next
        // by the amount, and the last by the material name.
        decodedStrings[intTable[intConstants[96]]] = decryptBase64XorLookup(stringConstants[intConstants[88]], stringConstants[intConstants[133]]);
        decodedStrings[intTable[intConstants[62]]] = decryptAesDigest(stringConstants[intConstants[169]], stringConstants[intConstants[87]]);
        decodedStrings[intTable[intConstants[140]]] = decryptAesDigest(stringConstants[intConstants[119]], stringConstants[intConstants[206]]);
    }

    /**
     * A first-stage decryptor with the cipher named DES. Like decryptAes, it reads only
     * intConstants, so initStringTable can call it.
     */
    private static String decryptDes(String ciphertext, String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            // The password's UTF-8 bytes are hashed, so any password length yields a key of the
            // digest's size before the trim below.
            byte[] key = sha.digest(password.getBytes(StandardCharsets.UTF_8));
            // Arrays.copyOf keeps the first intConstants[2] digest bytes, or pads with zero bytes
            // if the digest were shorter. This gives the fixed length the DES key spec is built
            // from.
            key = Arrays.copyOf(key, intConstants[2]);
            SecretKeySpec secretKey = new SecretKeySpec(key, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2, Cipher.DECRYPT_MODE, as in decryptAes.
            cipher.init(intConstants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure yields null for that stringConstants slot. initIntTable or the
            // second-stage decryptors may later call methods on it.
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * A second-stage decryptor like decryptAesLookup, but it truncates the digest to
     * intTable[intConstants[2]] bytes. It reads the digest, key and cipher names from three
     * different stringConstants slots.
     */
    private static String decryptAesDigest(String ciphertext, String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance(stringConstants[intConstants[1]]);
            byte[] key = sha.digest(password.getBytes(StandardCharsets.UTF_8));
            // Trims or zero-pads the digest to the key length the named cipher expects, using a
            // value computed in initIntTable.
            key = Arrays.copyOf(key, intTable[intConstants[2]]);
            SecretKeySpec secretKey = new SecretKeySpec(key, stringConstants[intConstants[0]]);
            Cipher cipher = Cipher.getInstance(stringConstants[intConstants[3]]);
            // Uses the same mode entry as decryptAesLookup.
            cipher.init(intTable[intConstants[3]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Failure leaves null in decodedStrings, as in the other decryptors.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Takes the item, category, level and name from the caller and reads the rest from the
     * upgrade's config, so that config must be loaded before any level is built. The language pass
     * at the end can save files to disk during construction.
     */
    public UpgradeTrapBuyed(BedWars plugin, UpgradeItem upgradeItem, UpgradeCategory upgradeCategory, int level, String name) {
        this.plugin = plugin;
        this.level = level;
        this.name = name;
        this.upgradeCategory = upgradeCategory;
        this.upgradeItem = upgradeItem;

        // The same configuration object backs all three reads below.
        FileConfiguration configuration = upgradeCategory.getUpgrade().getConfig();
        // getInt returns 0 when the path is missing, so an unconfigured trap maps to slot 0 of the
        // team's base trap list.
        this.identifier = configuration.getInt(new StringBuilder()
                .append(decodedStrings[intTable[intConstants[1]]]).append(upgradeCategory.getName())
                .append(decodedStrings[intTable[intConstants[0]]]).append(name)
                .append(decodedStrings[intTable[intConstants[3]]]).toString());
        // The result is null when the configured string names no Material. The field is only used
        // when icon() builds the buy icon.
        this.material = Material.matchMaterial(configuration
                .getString(new StringBuilder().append(decodedStrings[intTable[intConstants[13]]]).append(upgradeCategory.getName())
                        .append(decodedStrings[intTable[intConstants[14]]]).append(name)
                        .append(decodedStrings[intTable[intConstants[15]]]).toString()));
        // The int is cast to byte, so values outside -128..127 wrap; for example, 200 becomes -56.
        // A missing path falls back to intTable[intConstants[1]].
        this.data = (byte) configuration.getInt(new StringBuilder()
                .append(decodedStrings[intTable[intConstants[16]]]).append(upgradeCategory.getName())
                .append(decodedStrings[intTable[intConstants[30]]]).append(name)
                .append(decodedStrings[intTable[intConstants[2]]]).toString(), intTable[intConstants[1]]);

        // Loops over every loaded language. Only the files that lack the name key are changed.
        for (Language language : plugin.getLanguageManager().getLanguages().values()) {
            HConfiguration languageConfiguration = language.getConfig();
            // Write default name and lore into the language file when missing
            if (isNonZero(isZeroFlag(languageConfiguration.isSet(new StringBuilder().append(decodedStrings[intTable[intConstants[8]]])
                    .append(upgradeCategory.getUpgrade().getName()).append(decodedStrings[intTable[intConstants[40]]])
                    .append(upgradeCategory.getName()).append(decodedStrings[intTable[intConstants[42]]])
                    .append(name).toString()) ? 1 : 0) ? 1 : 0)) {
                // Builds the default name from one character of the upper-cased name (after two
                // replacements), followed by the lower-cased name (after two other replacements)
                // from position intTable[intConstants[0]] on. charAt and substring throw
                // StringIndexOutOfBoundsException when the replaced name is too short for those
                // positions.
                languageConfiguration.set(new StringBuilder().append(decodedStrings[intTable[intConstants[48]]])
                        .append(upgradeCategory.getUpgrade().getName()).append(decodedStrings[intTable[intConstants[51]]])
                        .append(upgradeCategory.getName()).append(decodedStrings[intTable[intConstants[53]]])
                        .append(name).append(decodedStrings[intTable[intConstants[52]]]).toString(), new StringBuilder()
                        .append(name.toUpperCase().replace(decodedStrings[intTable[intConstants[61]]], decodedStrings[intTable[intConstants[67]]]).replace(decodedStrings[intTable[intConstants[26]]], decodedStrings[intTable[intConstants[70]]])
                                .charAt(intTable[intConstants[1]])).append(name.toLowerCase().replace(decodedStrings[intTable[intConstants[65]]], decodedStrings[intTable[intConstants[76]]])
                                .replace(decodedStrings[intTable[intConstants[79]]], decodedStrings[intTable[intConstants[25]]])
                                .substring(intTable[intConstants[0]])).toString());

                // The lore is a one-element list. set overwrites any lore already at that key,
                // because only the name key was checked.
                languageConfiguration.set(new StringBuilder().append(decodedStrings[intTable[intConstants[24]]])
                        .append(upgradeCategory.getUpgrade().getName()).append(decodedStrings[intTable[intConstants[64]]])
                        .append(upgradeCategory.getName()).append(decodedStrings[intTable[intConstants[85]]])
                        .append(name).append(decodedStrings[intTable[intConstants[22]]]).toString(), Collections.singletonList(decodedStrings[intTable[intConstants[92]]]));
                // Saving sits inside the check, so each language file is written at most once per
                // constructor call, and not at all when its key already exists.
                languageConfiguration.save();

                stringConstants[intConstants[40]].length();

                // Reports the written defaults on the server console in yellow, naming the item,
                // the language and the category.
                plugin.getUtil().console(new StringBuilder().append(ChatColor.YELLOW).append(decodedStrings[intTable[intConstants[95]]]).append(name).append(decodedStrings[intTable[intConstants[31]]])
                        .append(language.getName()).append(decodedStrings[intTable[intConstants[18]]])
                        .append(upgradeCategory.getName()).append(decodedStrings[intTable[intConstants[71]]]).toString());
            }
            stringConstants[intConstants[42]].length();
            "".length();
            if (isNegative(stringConstants[intConstants[48]].length())) {
                throw null;
            }
        }
    }

    @Override
    public UpgradeCategory getCategory() {
        // Returns the category given at construction.
        return upgradeCategory;
    }

    @Override
    public Material getBuyMaterial() {
        // No buy material is reported here. icon() reads the currency material from config through
        // its own key.
        return null;
    }

    @Override
    public int getLevel() {
        // Returns the level number given at construction.
        return level;
    }

    @Override
    public void give(Player player) {

    }

    @Override
    public boolean purchase(Player player, ItemStack stack) {
        // True exactly when the shared intTable[intConstants[1]] entry is nonzero. getAmount and
        // getBuyAmount return that same entry, so purchase agrees with them.
        return intTable[intConstants[1]] != 0;
    }

    @Override
    public int getAmount(Player player) {
        // Ignores the player and returns the shared entry.
        return intTable[intConstants[1]];
    }

    @Override
    public int getBuyAmount(ArenaTeam role) {
        // Ignores the team and returns the same entry as getAmount.
        return intTable[intConstants[1]];
    }

    /**
     * Builds the menu item in two steps. If the player's team already has a trap at position
     * identifier, it copies that trap's level icon and adds placed-trap lore. If that produces
     * nothing, it builds the buy icon, priced by the queue length. HData, the language and the
     * team are all used without null checks, so the player must have data and a team.
     */
    @Override
    public ItemStack icon(Player player) {
        // Looks up the player's stored data by UUID. It supplies the language, the team and the
        // current upgrade levels.
        HData data = plugin.getGameManager().getData(player.getUniqueId());
        Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());
        ArenaTeam role = data.getArenaTeam();
        // stack stays null unless the placed-trap branch finishes, and that null is what tells the
        // second branch to run.
        ItemStack stack = null;

        // A trap already occupies this slot: show that trap's icon
        if (isNonZero(isLessOrEqual(identifier + intTable[intConstants[0]], role.getBaseTrap().size()) ? 1 : 0)) {
            EnemyEnterBaseTrap trap = role.getBaseTrap().get(identifier);
            // Maps the queued trap back to its shop entry through its category and name, so the
            // icon shows that trap and not this slot's own item.
            UpgradeItem item = upgradeCategory.getUpgrade().getCategory(trap.getCategory()).getUpgradeItem(trap.getName());

            // When no shop item matches, this branch is skipped and stack stays null, so the slot
            // falls through to the buy icon.
            if (isNonZero(isNotNullFlag(item) ? 1 : 0)) {
                // Uses the icon of the level that the player's data records as current for that
                // item.
                ItemStack levelIcon = item.getLevel(item.getCurrentLevel(data)).icon(player);

                Object tagged = NBTEditor.set(levelIcon, decodedStrings[intTable[intConstants[101]]], new Object[] { decodedStrings[intTable[intConstants[104]]] });
                // Applies the second NBT pair to the result of the first, then casts back to
                // ItemStack for the meta edits.
                stack = (ItemStack) NBTEditor.set(tagged, decodedStrings[intTable[intConstants[109]]], new Object[] { decodedStrings[intTable[intConstants[110]]] });

                ItemMeta meta = stack.getItemMeta();
                // The name comes from this slot's language entry, not the trap's. One piece of
                // text in it is replaced by another language value before plugin.text formats it
                // for the player.
                meta.setDisplayName(plugin.text(player, language.getConfig().getString(new StringBuilder().append(decodedStrings[intTable[intConstants[10]]])
                        .append(upgradeCategory.getUpgrade().getName()).append(decodedStrings[intTable[intConstants[113]]])
                        .append(upgradeCategory.getName()).append(decodedStrings[intTable[intConstants[23]]]).append(name)
                        .append(decodedStrings[intTable[intConstants[117]]]).toString())
                        .replace(decodedStrings[intTable[intConstants[27]]], language.getConfig().getString(decodedStrings[intTable[intConstants[121]]]))));

                List<String> itemLore = new ArrayList<>();
                // Keep the trap's lore up to its first empty line
                for (String line : meta.getLore()) {
                    // isNonZeroFlag(line.isEmpty() ? 1 : 0) equals line.isEmpty(), so the negated
                    // test copies non-empty lines and reaches the break at the first empty one.
                    // getLore is iterated directly, so the copied icon must carry lore.
                    if (!isNonZero(isNonZeroFlag(line.isEmpty() ? 1 : 0) ? 1 : 0)) {
                        itemLore.add(line);

                        stringConstants[intConstants[25]].length();
                        stringConstants[intConstants[24]].length();
                        "".length();
                        if (intGreater(intConstants[62] + intConstants[171] - intConstants[60] + intConstants[141]
                                ^ intConstants[113] + intConstants[172] - intConstants[19] + intConstants[140],
                                intConstants[173] ^ intConstants[154] ^ (intConstants[58] ^ intConstants[112]))) {
                            return null;
                        }
                        continue;
                    }
                    stringConstants[intConstants[76]].length();
                    "".length();
                    if (isZero(stringConstants[intConstants[79]].length())) {
                        return null;
                    }
                    break;
                }
                // The separator goes after the copied lines, whether or not an empty line was
                // found.
                itemLore.add(decodedStrings[intTable[intConstants[94]]]);
                stringConstants[intConstants[64]].length();

                for (String line : language.getConfig().getStringList(new StringBuilder().append(decodedStrings[intTable[intConstants[90]]]).append(upgradeCategory.getUpgrade().getName())
                        .append(decodedStrings[intTable[intConstants[93]]]).append(upgradeCategory.getName()).append(decodedStrings[intTable[intConstants[125]]]).append(name)
                        .append(decodedStrings[intTable[intConstants[127]]]).toString())) {
                    // The same stop-at-first-empty rule, applied to this slot's description list
                    // from the language file. Each kept line goes through plugin.text for the
                    // player.
                    if (!isNonZero(isNonZeroFlag(line.isEmpty() ? 1 : 0) ? 1 : 0)) {
                        itemLore.add(plugin.text(player, line));

                        stringConstants[intConstants[22]].length();
                        stringConstants[intConstants[92]].length();
                        "".length();
                        if (intEquals(stringConstants[intConstants[95]].length(),
                                intConstants[174] + intConstants[76] - intConstants[175] + intConstants[30]
                                ^ intConstants[66] + intConstants[39] - intConstants[34] + intConstants[55])) {
                            return null;
                        }
                        continue;
                    }
                    stringConstants[intConstants[85]].length();
                    "".length();
                    if (isNotNull(null)) {
                        return null;
                    }
                    break;
                }
                // Separates the description from the purchaser lines below.
                itemLore.add(decodedStrings[intTable[intConstants[81]]]);
                stringConstants[intConstants[31]].length();

                for (String line : language.getConfig().getStringList(decodedStrings[intTable[intConstants[132]]])) {
                    // Every line of this list is kept. The replaced text becomes the value the
                    // team recorded for this trap's purchase.
                    itemLore.add(plugin.text(player, line.replace(decodedStrings[intTable[intConstants[45]]], role.getBaseTrapPlayerPurchased().get(trap))));

                    stringConstants[intConstants[18]].length();
                    stringConstants[intConstants[71]].length();
                    "".length();
                    if (isZero(intConstants[114] ^ intConstants[176])) {
                        return null;
                    }
                }
                // The lore list is built fresh, so any lines of the trap icon after its first
                // blank line are dropped.
                meta.setLore(itemLore);

                stack.setItemMeta(meta);

                stringConstants[intConstants[101]].length();
            }
        }

        // Empty slot: show the purchasable trap icon
        if (isNonZero(isNullFlag(stack) ? 1 : 0)) {
            // The stack amount is intTable[intConstants[0]]. The durability is the byte data
            // widened to short, so a wrapped -56 stays -56.
            ItemStack baseStack = new ItemStack(material, intTable[intConstants[0]], (short) this.data);
            Object tagged = NBTEditor.set(baseStack, upgradeCategory.getName(), new Object[] { decodedStrings[intTable[intConstants[136]]] });
            // The category name and this item's name are passed as arguments to NBTEditor.set,
            // each with its own decoded value.
            stack = (ItemStack) NBTEditor.set(tagged, upgradeItem.getName(), new Object[] { decodedStrings[intTable[intConstants[139]]] });

            ItemMeta meta = stack.getItemMeta();
            // Same construction as the placed-trap name, but from the keys for the buy icon.
            meta.setDisplayName(plugin.text(player, language.getConfig().getString(new StringBuilder().append(decodedStrings[intTable[intConstants[124]]])
                    .append(upgradeCategory.getUpgrade().getName()).append(decodedStrings[intTable[intConstants[43]]])
                    .append(upgradeCategory.getName()).append(decodedStrings[intTable[intConstants[91]]]).append(name)
                    .append(decodedStrings[intTable[intConstants[58]]]).toString())
                    .replace(decodedStrings[intTable[intConstants[37]]], language.getConfig().getString(decodedStrings[intTable[intConstants[17]]]))));

            ArrayList<String> itemLore = new ArrayList<>();
            // Price grows with the number of traps already queued
            final int totalAmount = upgradeCategory.getUpgrade().getConfig().getInt(decodedStrings[intTable[intConstants[123]]]) * (role.getBaseTrap().size() + intTable[intConstants[0]]);
            // The result is null when the configured name matches no Material, and that null is
            // then passed to getMaterialColor and getMaterialName.
            final Material buyMaterial = Material.matchMaterial(upgradeCategory.getUpgrade().getConfig().getString(decodedStrings[intTable[intConstants[149]]]));

            // totalAmount and buyMaterial are declared final because the forEach lambda captures
            // them. itemLore is captured too and is never reassigned.
            language.getConfig().getStringList(new StringBuilder().append(decodedStrings[intTable[intConstants[105]]])
                    .append(upgradeCategory.getUpgrade().getName()).append(decodedStrings[intTable[intConstants[156]]])
                    .append(upgradeCategory.getName()).append(decodedStrings[intTable[intConstants[12]]]).append(name)
                    .append(decodedStrings[intTable[intConstants[160]]]).toString()).forEach(line -> {
                        // Each line gets the currency color, the computed amount and the material
                        // name (chosen with the amount) before plugin.text formats it.
                        itemLore.add(plugin.text(player, line.replace(decodedStrings[intTable[intConstants[96]]], plugin.getUtil().getMaterialColor(data.getLanguage(), buyMaterial))
                                .replace(decodedStrings[intTable[intConstants[62]]], String.valueOf(totalAmount))
                                .replace(decodedStrings[intTable[intConstants[140]]], plugin.getUtil().getMaterialName(data.getLanguage(), buyMaterial, totalAmount))));

                        stringConstants[intConstants[51]].length();
                    });
            meta.setLore(itemLore);

            // Six flags hide the attribute, destroy, enchant, placed-on, potion and unbreakable
            // lines from the tooltip, so the name and the lore built above are what the player
            // sees.
            ItemFlag[] flags = new ItemFlag[intTable[intConstants[16]]];
            flags[intTable[intConstants[1]]] = ItemFlag.HIDE_ATTRIBUTES;
            flags[intTable[intConstants[0]]] = ItemFlag.HIDE_DESTROYS;
            flags[intTable[intConstants[3]]] = ItemFlag.HIDE_ENCHANTS;
            flags[intTable[intConstants[13]]] = ItemFlag.HIDE_PLACED_ON;
            flags[intTable[intConstants[14]]] = ItemFlag.HIDE_POTION_EFFECTS;
            flags[intTable[intConstants[15]]] = ItemFlag.HIDE_UNBREAKABLE;
            meta.addItemFlags(flags);
            stack.setItemMeta(meta);

            stringConstants[intConstants[104]].length();
        }

        // Returns whichever icon the two branches produced: the copied trap icon, or the buy icon.
        return stack;
    }
}
