/*
 * Builds leaderboard holograms from the plugin settings and keeps a separate page of text for each
 * player on each of them. The constructor walks the settings by type and by location entry,
 * creates one hologram per entry, stores the type and a Player-to-selection map in the hologram's
 * data, and seeds the players already online. onJoin fills the lines for a joining player on
 * holograms in the player's world, and onHologram moves the player's selection to the next
 * configured entry and rebuilds the lines the same way. Every config path, data key, message key
 * and placeholder comes from the static keys table. The static initializer builds the tables in
 * the order constants, strings, indexes, keys, because each table is addressed through the one
 * before it.
 */
package com.privinex.hbedwars.listeners;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.api.events.holograms.BedWarsHologramInteractEvent;
import com.privinex.hbedwars.custom.holograms.Hologram;
import com.privinex.hbedwars.database.cache.tops.Leaderboard;
import com.privinex.hbedwars.database.cache.tops.Top;
import com.privinex.hbedwars.database.profile.HData;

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

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * The handlers are the EventHandler-annotated methods. The four static tables are shared by every
 * instance and are filled once, when the class is initialized, so they exist before any
 * constructor or handler reads them.
 */
public class HologramListener implements Listener {

    /**
     * Owning plugin. It supplies the settings and leaderboards configuration, the hologram, game,
     * cache and language managers, and the text formatter used by the constructor and both
     * handlers.
     */
    private final BedWars plugin;
    /**
     * Intermediate decoded values, with constants[68] slots. initKeys reads them in pairs as input
     * and key, decryptWithDigest and decryptDesTruncated read their algorithm names from slots 3
     * to 8, and initIndexes uses the length of a few entries.
     */
    private static String[] strings;
    /**
     * Integers derived from constants and from the lengths of some strings entries. They serve as
     * slot numbers into keys, as the starting position 0 for lists and loops, as the highest top
     * position shown, and as cipher mode and key length in two decoders.
     */
    private static int[] indexes;
    /**
     * Base table of 186 integers computed from literal arithmetic. The other three tables are
     * addressed through it, so it must be filled first.
     */
    private static int[] constants;
    /**
     * Final strings read by the constructor and both handlers. Each one is produced in initKeys by
     * one of three decoders from a pair of strings entries. A slot filled by a cipher-based
     * decoder that threw holds null, because those decoders return null on any exception.
     */
    private static String[] keys;

    static {
        // The order of these four calls is required. Each init method indexes through tables
        // filled by the earlier ones, and reading a table before its method has run throws
        // NullPointerException, because the static array field is still null.
        initConstants();
        initStrings();
        initIndexes();
        initKeys();
    }

    // Integer table that every other lookup table is indexed through.
    private static void initConstants() {
        // There are 186 slots, matching the indices 0 through 185 assigned below in ascending
        // order. Each later table reads its entries from here by index.
        constants = new int[186];
        // Works out to 8 & ~8 = 0. This zero is the false value of the flag helpers, and it is the
        // index of the indexes slot that holds the starting position for lists and loops.
        constants[0] = (0x96 ^ 0x9E) & ~(0x4E ^ 0x46);
        // The length of a one-space string, so 1. This is the true value that nonZeroFlag,
        // isZeroFlag and the other flag helpers map a passing test to before comparing it with
        // zero.
        constants[1] = " ".length();
        // The value 2, which equals Cipher.DECRYPT_MODE, so decryptDes and decryptBlank set up
        // their ciphers for decryption with it.
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        // Java gives + and - higher precedence than ^, so this evaluates as (145 + 123 - 169 + 92)
        // ^ (183 + 175 - 323 + 152) = 191 ^ 187 = 4. The other mixed entries are read the same
        // way.
        constants[4] = 145 + 123 - 169 + 92 ^ 183 + 175 - 323 + 152;
        constants[5] = 0x3D ^ 0x7C ^ (0xEB ^ 0xAF);
        constants[6] = 0xBD ^ 0xBB;
        // 0x59 ^ 0x51 = 8. This is the number of digest bytes decryptDes keeps, matching the
        // 8-byte key that a DES key spec takes.
        constants[7] = 0x59 ^ 0x51;
        constants[8] = 0xB ^ 0xC;
        constants[9] = 0x6C ^ 0x46 ^ (0x8A ^ 0x90);
        constants[10] = (8 ^ 0x27) + (0x17 ^ 0x7C) - (69 + 125 - 155 + 103) + (65 + 89 - 38 + 20);
        constants[11] = 77 + 2 - 16 + 82;
        constants[12] = 77 + 113 - 126 + 170 ^ 167 + 134 - 165 + 52;
        constants[13] = 0x14 ^ 0x47;
        // Minus one, with all bits set. XOR with it gives the bitwise complement, which the mask
        // expressions in initIndexes and in the handler guards rely on.
        constants[14] = -" ".length();
        constants[15] = 0x3F ^ 0x36;
        // 0xA4 ^ 0xAE = 10. As an indexes slot, it holds the highest top position both handlers
        // render.
        constants[16] = 0xA4 ^ 0xAE;
        constants[17] = 108 + 122 - 220 + 122 ^ 10 + 87 - -22 + 24;
        constants[18] = 0x84 ^ 0x91;
        constants[19] = 48 + 71 - 15 + 25 ^ 100 + 77 - 53 + 20;
        constants[20] = 177 + 156 - 175 + 76 ^ 29 + 140 - 36 + 33;
        constants[21] = 0xDE ^ 0x9B ^ (0x58 ^ 0x4C);
        constants[22] = 129 + 90 - 187 + 107;
        constants[23] = 6 + 45 - 33 + 129;
        constants[24] = 0x83 ^ 0x9E;
        constants[25] = 0xCB ^ 0x86 ^ (0x32 ^ 0x64);
        constants[26] = 27 + 85 - -2 + 37 ^ 83 + 122 - 89 + 57;
        constants[27] = 0x5B ^ 0x79;
        constants[28] = 0xAD ^ 0xB1;
        constants[29] = 7 + 111 - 69 + 93 + (0x39 ^ 0x7E) - (5 ^ 0x7F) + (78 + 91 - 162 + 121);
        constants[30] = (0xDC ^ 0xA6) + (131 + 71 - 160 + 93) - (139 + 57 - 168 + 127) + (0x24 ^ 0x67);
        constants[31] = 0x1D ^ 0x2B;
        constants[32] = 0xF9 ^ 0xC2;
        constants[33] = 0x24 ^ 0x2F ^ (6 ^ 0x28);
        constants[34] = 0x6D ^ 0x42;
        constants[35] = 159 + 67 - 94 + 41 ^ 144 + 37 - 96 + 64;
        constants[36] = 0xDD ^ 0x99;
        constants[37] = 0x6C ^ 0x2E ^ (0xD4 ^ 0x88);
        constants[38] = 0x2B ^ 0x12 ^ (0xD1 ^ 0xC6);
        constants[39] = 0x58 ^ 0x26;
        constants[40] = 0xA ^ 0x40;
        constants[41] = 32 + 59 - -47 + 18;
        constants[42] = 140 + 24 - 121 + 99;
        constants[43] = 0x47 ^ 0x4B;
        constants[44] = 55 + 237 - 72 + 19 ^ 51 + 83 - 94 + 143;
        constants[45] = 0x78 ^ 0x30 ^ (0x25 ^ 0x40);
        constants[46] = 0x9A ^ 0xB0;
        constants[47] = 0x71 ^ 0x60 ^ (0x2F ^ 0x33);
        constants[48] = 0x81 ^ 0xB5;
        constants[49] = 134 + 79 - 132 + 58 ^ 57 + 62 - 118 + 177;
        constants[50] = 0xB3 ^ 0x81 ^ (0x5C ^ 0x60);
        constants[51] = 0xFB ^ 0x8E ^ (0x9B ^ 0x97);
        constants[52] = 93 + 129 - 63 + 21 ^ 11 + 150 - 39 + 37;
        constants[53] = 0xA5 ^ 0xC6;
        constants[54] = 0x2A ^ 0x45;
        constants[55] = (0x66 ^ 0x5B) + (0x7C ^ 0x47) - (0x47 ^ 0xA) + (0xD5 ^ 0x88);
        constants[56] = 0x92 ^ 0x9D;
        constants[57] = 0x93 ^ 0xB3;
        constants[58] = 0x99 ^ 0x89;
        constants[59] = (0x51 ^ 0x3C) + (0xFF ^ 0x95) - (48 + 164 - 152 + 110) + (0x54 ^ 2);
        constants[60] = (0x20 ^ 0x44) + (130 + 14 - 52 + 51) - (107 + 100 - 159 + 87) + (0xBC ^ 0x98);
        constants[61] = (0x3F ^ 0x22) + (0x31 ^ 0x70) - (0xB9 ^ 0x8E) + (83 + 63 - 61 + 47);
        constants[62] = 130 + 114 - 190 + 132;
        constants[63] = 0 ^ 0x12;
        constants[64] = 82 + 138 - 193 + 172 + (0x61 ^ 0x2C) - (151 + 8 - -18 + 71) + (208 + 125 - 164 + 42);
        constants[65] = 28 + 110 - 63 + 83;
        constants[66] = 113 + 129 - 12 + 5 ^ 108 + 30 - 86 + 76;
        constants[67] = 0x93 ^ 0x80;
        constants[68] = (0x7A ^ 0x74) + (84 + 13 - -40 + 0) - (0x1D ^ 0x70) + (0x6B ^ 4);
        constants[69] = (0x7C ^ 5) + (0x4A ^ 0x31) - (176 + 50 - 78 + 59) + (0xCC ^ 0xA9);
        constants[70] = 7 ^ 0x75 ^ (0xDA ^ 0xBC);
        constants[71] = (0xB ^ 0x61) + (0xD0 ^ 0xC7) - (0xCF ^ 0xB1) + (23 + 100 - 68 + 102);
        constants[72] = 119 + 135 - 191 + 96 + (120 + 29 - 107 + 132) - (~0x5A48 & 0x5B4B) + (0xEE ^ 0x85);
        constants[73] = 0x39 ^ 0x2F;
        constants[74] = 0x2B ^ 0x64;
        constants[75] = 0x21 ^ 7;
        constants[76] = 0xEF ^ 0xC3;
        constants[77] = -(0xEE ^ 0x80 ^ (0xF9 ^ 0x90));
        constants[78] = 0x20 ^ 0x37;
        constants[79] = 0xC2 ^ 0xB0;
        constants[80] = 0xAB ^ 0xB5 ^ (0x46 ^ 0x2C);
        constants[81] = 119 + 86 - -30 + 20 ^ 42 + 45 - -48 + 18;
        constants[82] = 0x9D ^ 0x98 ^ (0x5E ^ 0x32);
        constants[83] = 0xD5 ^ 0xAF;
        constants[84] = 117 + 26 - 132 + 138 ^ 132 + 52 - 73 + 30;
        constants[85] = 0x24 ^ 0x55;
        constants[86] = 0x4B ^ 0x70 ^ (0xA4 ^ 0x86);
        constants[87] = (7 ^ 0x7E) + (9 ^ 0x24) - (0x83 ^ 0x84) + (0x4F ^ 0x6C);
        constants[88] = 0x38 ^ 0x23 ^ " ".length();
        constants[89] = 0xAF ^ 0x9E ^ (0x14 ^ 0x79);
        constants[90] = 8 ^ 0x2B ^ (0x3B ^ 0x26);
        constants[91] = 135 + 58 - 45 + 51 ^ 105 + 67 - 124 + 104;
        constants[92] = 118 + 69 - 182 + 122;
        constants[93] = 90 + 43 - 89 + 157 ^ 8 + 140 - 79 + 92;
        constants[94] = 138 + 167 - 147 + 21;
        constants[95] = (0x9F ^ 0x8D) + (0x6F ^ 0x57) - -(0x2F ^ 0x31) + (0xFB ^ 0xBB);
        constants[96] = 0xDF ^ 0xAF ^ (0x3B ^ 9);
        constants[97] = 0xE6 ^ 0x8F ^ (0x35 ^ 0x15);
        constants[98] = 0x4A ^ 0x75;
        constants[99] = 5 ^ 0 ^ (0x10 ^ 0x6E);
        constants[100] = 0xA9 ^ 0x8E ^ (0x37 ^ 0x5B);
        constants[101] = 18 + 25 - -95 + 2 ^ 44 + 120 - -19 + 4;
        constants[102] = 0x77 ^ 0x68;
        constants[103] = 0x32 ^ 0x54 ^ " ".length();
        constants[104] = 25 + 12 - -12 + 139 ^ 26 + 38 - 18 + 91;
        constants[105] = 0xEA ^ 0x99;
        constants[106] = 0x37 ^ 0x70 ^ (0xB ^ 0x6D);
        constants[107] = 0x19 ^ 0x2b;
        constants[108] = (0x52 ^ 0x64) + (0xA7 ^ 0xB8) - (0x17 ^ 0x21) + (0x35 ^ 0x45);
        constants[109] = 81 + 16 - -26 + 50;
        constants[110] = 0xA8 ^ 0x8B;
        constants[111] = 113 + 44 - 36 + 11 + (0xDE ^ 0x83) - (65 + 14 - 35 + 159) + (8 + 128 - 6 + 31);
        constants[112] = 3 ^ 0x27;
        constants[113] = 0x29 ^ 0x7B;
        constants[114] = 4 ^ 0xD ^ (0x18 ^ 0x41);
        constants[115] = 0x28 ^ 0x68;
        constants[116] = 0x13 ^ 0x54;
        constants[117] = 0x64 ^ 0x43;
        constants[118] = (0x17 ^ 0x10) + (157 + 49 - 145 + 126) - (0x2D ^ 0x17) + (0x3F ^ 0x7C);
        constants[119] = 91 + 55 - 77 + 85;
        constants[120] = 0x19 ^ 0x31;
        constants[121] = (0xB5 ^ 0xA8) + (0xDD ^ 0xAA) - -"   ".length() + (0x97 ^ 0xB6);
        constants[122] = 0x36 ^ 0x1F;
        constants[123] = 203 + 166 - 172 + 51;
        constants[124] = (0xD5 ^ 0xA7) + (0x97 ^ 0x88) - (0x4C ^ 0x45) + (0x4A ^ 0x55);
        constants[125] = 46 + 195 - 40 + 46;
        constants[126] = 16 + 6 - -89 + 18;
        constants[127] = "  ".length() ^ (0xAE ^ 0xC0);
        constants[128] = 0x5E ^ 0x18;
        constants[129] = -(0x25 ^ 0x20 ^ (0xA4 ^ 0x8C));
        constants[130] = 48 + 33 - 50 + 119;
        constants[131] = (0x9F ^ 0x97) + (0x1C ^ 0x46) - (0xAD ^ 0x9D) + (0x2D ^ 0x7E);
        constants[132] = 54 + 62 - 99 + 147;
        constants[133] = (8 ^ 0x1C) + (0xA1 ^ 0xC7) - -(0xAA ^ 0xB0) + (0xF ^ 4);
        constants[134] = (0x61 ^ 0x3C) + (0xC3 ^ 0x91) - (0x41 ^ 4) + (0x75 ^ 0x5E);
        constants[135] = 58 + 114 - 76 + 59;
        constants[136] = 200 + 145 - 263 + 121 ^ 8 + 101 - 86 + 148;
        constants[137] = (0x62 ^ 0x5C) + (0xE3 ^ 0xAA) - (0xF6 ^ 0xB8) + (3 ^ 0x4A);
        constants[138] = 0x41 ^ 0x4E ^ (0x32 ^ 0x69);
        constants[139] = (0x2D ^ 0x64) + (0xE1 ^ 0x86) - (78 + 30 - -26 + 9) + (109 + 49 - 55 + 36);
        constants[140] = 101 + 98 - 109 + 67 + (0xD1 ^ 0x92) - (0x56 ^ 7) + (0x82 ^ 0x95);
        // Evaluates to 312. ~0x2855 & 0x7EDD clears those bits from 0x7EDD, giving 0x5688. Its
        // negation masked with ~0x2840 & 0x7FFF, which is 0x57BF, keeps only 0x0138.
        constants[141] = -(~0x2855 & 0x7EDD) & (~0x2840 & 0x7FFF);
        constants[142] = 0x6F ^ 0x18;
        constants[143] = "   ".length() + (0x73 ^ 0x7B) - -(0xE1 ^ 0xC4) + (74 + 84 - 19 + 11);
        constants[144] = 0x4A ^ 0x7B;
        constants[145] = 0x54 ^ 0x30 ^ (0x6F ^ 0x38);
        constants[146] = 114 + 63 - 46 + 56;
        constants[147] = 28 + 127 - 54 + 90;
        constants[148] = 0x96 ^ 0xAA;
        constants[149] = 61 + 98 - 21 + 3 ^ 72 + 154 - 225 + 175;
        constants[150] = 0x7C ^ 0xE ^ (0x7B ^ 0x48);
        constants[151] = 0x9D ^ 0xA9 ^ (0xCD ^ 0xBA);
        constants[152] = 0x13 ^ 0x56;
        constants[153] = 0x56 ^ 0x1E;
        constants[154] = 0x57 ^ 0x1A;
        constants[155] = 0xF1 ^ 0x9F ^ (0xB8 ^ 0x98);
        constants[156] = 0x65 ^ 0x19 ^ (0x93 ^ 0xBA);
        constants[157] = 0xF9 ^ 0xAE;
        constants[158] = 0xE9 ^ 0xB0;
        constants[159] = 29 + 66 - 7 + 115 ^ 49 + 29 - 32 + 99;
        constants[160] = 0x3B ^ 0x60;
        constants[161] = 0x77 ^ 0x2A;
        constants[162] = 0x1F ^ 0x41;
        constants[163] = 0x3C ^ 0x5D;
        constants[164] = 0x14 ^ 0x36 ^ (0xCC ^ 0x8C);
        constants[165] = 0x49 ^ 0x2D;
        constants[166] = 2 ^ 0x39 ^ (0x76 ^ 0x28);
        constants[167] = 0xA7 ^ 0xA2 ^ (0x58 ^ 0x37);
        constants[168] = 0x51 ^ 0x2A ^ (0xD1 ^ 0xC7);
        constants[169] = 0xE0 ^ 0x8A ^ (0x26 ^ 0x22);
        constants[170] = 0x70 ^ 0;
        constants[171] = 0x22 ^ 0x57;
        constants[172] = 0x16 ^ 0x60;
        constants[173] = 7 ^ 0x7F;
        constants[174] = 0x2B ^ 0x15 ^ (0 ^ 0x42);
        constants[175] = 0x7C ^ 1;
        constants[176] = 54 + 56 - 51 + 69;
        constants[177] = (0xBC ^ 0xA4) + (0x41 ^ 0x4B) - (0x2E ^ 0x3F) + (0x4F ^ 0x3C);
        constants[178] = 121 + 17 - 98 + 94;
        constants[179] = 21 + 30 - 33 + 117;
        constants[180] = 88 + 126 - 203 + 126;
        constants[181] = (0x99 ^ 0xA5) + (0x14 ^ 0x61) - (84 + 91 - 67 + 63) + (28 + 101 - 30 + 35);
        constants[182] = (0x5D ^ 0x45) + (0x5E ^ 0x73) - (0xB4 ^ 0xB9) + (0x42 ^ 0x17);
        constants[183] = 39 + 82 - -4 + 21;
        constants[184] = 9 + 53 - 14 + 103;
        constants[185] = 146 + 56 - 132 + 82;
    }

    private static void initStrings() {
        // Sized by constants[68]: (0x7A ^ 0x74) + 137 - (0x1D ^ 0x70) + (0x6B ^ 4) = 14 + 137 -
        // 109 + 111 = 153. The highest slot assigned below, constants[185] = 146 + 56 - 132 + 82 =
        // 152, fits inside it.
        strings = new String[constants[68]];
        // The decoders called here take their algorithm names, mode and key length only from
        // literals and constants, so they can run while strings is still being filled.
        // decryptDesTruncated and decryptWithDigest are not usable yet, because they read strings
        // and indexes.
        strings[constants[0]] = decryptDes("", "");
        // decodeXorLoop is used here rather than decodeXor because it starts its counters from
        // constants[0], while decodeXor reads indexes, which is still null at this point.
        strings[constants[1]] = decodeXorLoop("", "");
        strings[constants[2]] = decryptBlank("", "");
        strings[constants[3]] = decryptBlank("", "");
        strings[constants[4]] = decryptBlank("", "");
        strings[constants[5]] = decodeXorLoop("", "");
        strings[constants[6]] = decodeXorLoop("", "");
        // Slots are written in a scattered order. Here slot constants[8], which is 7, is filled
        // before constants[7], which is 8. This is harmless because none of the decoders called in
        // this method read strings.
        strings[constants[8]] = decryptDes("", "");
        strings[constants[7]] = decodeXorLoop("", "");
        strings[constants[15]] = decodeXorLoop("", "");
        strings[constants[16]] = decryptBlank("", "");
        strings[constants[17]] = decryptBlank("", "");
        strings[constants[43]] = decryptBlank("", "");
        strings[constants[47]] = decryptDes("", "");
        strings[constants[50]] = decryptBlank("", "");
        strings[constants[56]] = decodeXorLoop("", "");
        strings[constants[58]] = decodeXorLoop("", "");
        strings[constants[19]] = decryptDes("", "");
        strings[constants[63]] = decryptBlank("", "");
        strings[constants[67]] = decryptDes("", "");
        strings[constants[70]] = decodeXorLoop("", "");
        strings[constants[18]] = decryptBlank("", "");
        strings[constants[73]] = decryptDes("", "");
        strings[constants[78]] = decodeXorLoop("", "");
        strings[constants[84]] = decodeXorLoop("", "");
        strings[constants[86]] = decryptBlank("", "");
        strings[constants[88]] = decryptDes("", "");
        strings[constants[25]] = decodeXorLoop("", "");
        strings[constants[28]] = decryptBlank("", "");
        strings[constants[24]] = decodeXorLoop("", "");
        strings[constants[37]] = decryptDes("", "");
        strings[constants[102]] = decryptBlank("", "");
        strings[constants[57]] = decryptDes("", "");
        strings[constants[106]] = decodeXorLoop("", "");
        strings[constants[27]] = decryptDes("", "");
        strings[constants[110]] = decodeXorLoop("", "");
        strings[constants[112]] = decodeXorLoop("", "");
        strings[constants[33]] = decryptDes("", "");
        strings[constants[75]] = decryptBlank("", "");
        strings[constants[117]] = decodeXorLoop("", "");
        strings[constants[120]] = decryptDes("", "");
        strings[constants[122]] = decryptDes("", "");
        strings[constants[46]] = decryptBlank("", "");
        strings[constants[52]] = decryptDes("", "");
        strings[constants[76]] = decodeXorLoop("", "");
        strings[constants[45]] = decryptDes("", "");
        strings[constants[38]] = decodeXorLoop("", "");
        strings[constants[34]] = decryptDes("", "");
        strings[constants[9]] = decryptDes("", "");
        strings[constants[144]] = decryptDes("", "");
        strings[constants[107]] = decryptDes("", "");
        strings[constants[145]] = decryptBlank("", "");
        strings[constants[48]] = decryptBlank("", "");
        strings[constants[104]] = decryptDes("", "");
        strings[constants[31]] = decryptDes("", "");
        strings[constants[101]] = decodeXorLoop("", "");
        strings[constants[35]] = decryptBlank("", "");
        strings[constants[49]] = decryptBlank("", "");
        strings[constants[26]] = decryptDes("", "");
        strings[constants[32]] = decryptBlank("", "");
        strings[constants[148]] = decryptDes("", "");
        strings[constants[149]] = decryptBlank("", "");
        strings[constants[90]] = decryptDes("", "");
        strings[constants[98]] = decryptDes("", "");
        strings[constants[115]] = decryptBlank("", "");
        strings[constants[150]] = decryptDes("", "");
        strings[constants[96]] = decryptDes("", "");
        strings[constants[151]] = decodeXorLoop("", "");
        strings[constants[36]] = decryptDes("", "");
        strings[constants[152]] = decodeXorLoop("", "");
        strings[constants[128]] = decodeXorLoop("", "");
        strings[constants[116]] = decryptBlank("", "");
        strings[constants[153]] = decryptDes("", "");
        strings[constants[97]] = decodeXorLoop("", "");
        strings[constants[40]] = decryptDes("", "");
        strings[constants[100]] = decryptBlank("", "");
        strings[constants[20]] = decryptDes("", "");
        strings[constants[154]] = decodeXorLoop("", "");
        strings[constants[155]] = decodeXorLoop("", "");
        strings[constants[74]] = decodeXorLoop("", "");
        strings[constants[114]] = decodeXorLoop("", "");
        strings[constants[21]] = decodeXorLoop("", "");
        strings[constants[113]] = decryptDes("", "");
        strings[constants[13]] = decryptBlank("", "");
        strings[constants[138]] = decryptDes("", "");
        strings[constants[156]] = decryptBlank("", "");
        strings[constants[12]] = decryptDes("", "");
        strings[constants[157]] = decryptBlank("", "");
        strings[constants[44]] = decryptDes("", "");
        strings[constants[158]] = decryptDes("", "");
        strings[constants[159]] = decodeXorLoop("", "");
        strings[constants[160]] = decryptBlank("", "");
        strings[constants[89]] = decryptBlank("", "");
        strings[constants[161]] = decodeXorLoop("", "");
        strings[constants[162]] = decodeXorLoop("", "");
        strings[constants[91]] = decodeXorLoop("", "");
        strings[constants[136]] = decryptBlank("", "");
        strings[constants[163]] = decodeXorLoop("", "");
        strings[constants[164]] = decodeXorLoop("", "");
        strings[constants[53]] = decryptBlank("", "");
        strings[constants[165]] = decryptBlank("", "");
        strings[constants[166]] = decodeXorLoop("", "");
        strings[constants[81]] = decodeXorLoop("", "");
        strings[constants[103]] = decodeXorLoop("", "");
        strings[constants[93]] = decryptDes("", "");
        strings[constants[82]] = decryptDes("", "");
        strings[constants[167]] = decryptBlank("", "");
        strings[constants[66]] = decodeXorLoop("", "");
        strings[constants[127]] = decodeXorLoop("", "");
        strings[constants[168]] = decryptBlank("", "");
        strings[constants[169]] = decryptBlank("", "");
        strings[constants[54]] = decryptBlank("", "");
        strings[constants[170]] = decryptBlank("", "");
        strings[constants[85]] = decryptBlank("", "");
        strings[constants[79]] = decryptBlank("", "");
        strings[constants[105]] = decryptBlank("", "");
        strings[constants[80]] = decryptDes("", "");
        strings[constants[171]] = decryptDes("", "");
        strings[constants[172]] = decryptBlank("", "");
        strings[constants[142]] = decryptDes("", "");
        strings[constants[173]] = decodeXorLoop("", "");
        strings[constants[51]] = decodeXorLoop("", "");
        strings[constants[83]] = decryptBlank("", "");
        strings[constants[99]] = decryptDes("", "");
        strings[constants[174]] = decodeXorLoop("", "");
        strings[constants[175]] = decryptBlank("", "");
        strings[constants[39]] = decryptDes("", "");
        strings[constants[92]] = decodeXorLoop("", "");
        strings[constants[176]] = decryptBlank("", "");
        strings[constants[126]] = decryptBlank("", "");
        strings[constants[137]] = decryptDes("", "");
        strings[constants[59]] = decryptDes("", "");
        strings[constants[177]] = decryptBlank("", "");
        strings[constants[131]] = decryptBlank("", "");
        strings[constants[178]] = decryptDes("", "");
        strings[constants[179]] = decryptDes("", "");
        strings[constants[55]] = decryptBlank("", "");
        strings[constants[180]] = decryptBlank("", "");
        strings[constants[69]] = decodeXorLoop("", "");
        strings[constants[22]] = decryptBlank("", "");
        strings[constants[181]] = decryptDes("", "");
        strings[constants[182]] = decodeXorLoop("", "");
        strings[constants[42]] = decryptDes("", "");
        strings[constants[108]] = decryptBlank("", "");
        strings[constants[60]] = decryptBlank("", "");
        strings[constants[11]] = decodeXorLoop("", "");
        strings[constants[183]] = decodeXorLoop("", "");
        strings[constants[23]] = decryptDes("", "");
        strings[constants[10]] = decryptDes("", "");
        strings[constants[134]] = decryptBlank("", "");
        strings[constants[130]] = decryptDes("", "");
        strings[constants[184]] = decryptBlank("", "");
        strings[constants[185]] = decodeXorLoop("", "");
    }

    private static void initIndexes() {
        // 48 slots: (0x6C ^ 0x46) ^ (0x8A ^ 0x90) = 42 ^ 26 = 48.
        indexes = new int[constants[9]];
        // Traced through the constants: 148 ^ 145 = 5 on the left, and 86 ^ 83 ^ -1 = ~5 on the
        // right, so 5 & ~5 = 0. This slot is the 0 used as the first list position, the loop start
        // and the getKeys argument.
        indexes[constants[0]] = (constants[10] ^ constants[11]) & (constants[12] ^ constants[13] ^ constants[14]);
        // Slots 1 to 3 take the length of decoded strings entries. Their values are therefore only
        // known after initStrings has run, and they change if those entries change.
        indexes[constants[1]] = strings[constants[15]].length();
        indexes[constants[2]] = strings[constants[16]].length();
        indexes[constants[3]] = strings[constants[17]].length();
        // constants[18] is 0x84 ^ 0x91 = 21 and constants[19] is 129 ^ 144 = 17, so this slot
        // holds 21 ^ 17 = 4.
        indexes[constants[4]] = constants[18] ^ constants[19];
        indexes[constants[5]] = constants[20] ^ constants[21] ^ (constants[22] ^ constants[23]);
        indexes[constants[6]] = constants[24] ^ constants[25];
        indexes[constants[8]] = constants[3] ^ constants[26] ^ (constants[27] ^ constants[28]);
        // 219 ^ 169 = 114 and 54 ^ 76 = 122, so the slot at constants[7] holds 114 ^ 122 = 8.
        // decryptDesTruncated uses this as the number of digest bytes it keeps, the same length
        // decryptDes takes from constants.
        indexes[constants[7]] = constants[29] ^ constants[30] ^ (constants[31] ^ constants[20]);
        indexes[constants[15]] = constants[32] ^ constants[33] ^ (constants[34] ^ constants[35]);
        // 68 ^ 30 = 90 and 46 ^ 126 = 80, so slot 10 holds 90 ^ 80 = 10. Both handlers use this
        // value as the inclusive upper bound of the top positions they list.
        indexes[constants[16]] = constants[36] ^ constants[37] ^ (constants[38] ^ constants[39]);
        indexes[constants[17]] = constants[13] ^ constants[40] ^ (constants[41] ^ constants[42]);
        indexes[constants[43]] = constants[44] ^ constants[13] ^ (constants[45] ^ constants[46]);
        indexes[constants[47]] = constants[48] ^ constants[49];
        indexes[constants[50]] = constants[19] + constants[51] - constants[52] + constants[52] ^ constants[53] + constants[54] - constants[55] + constants[26];
        indexes[constants[56]] = constants[34] ^ constants[57];
        // Mixes a decoded string length into the result, so this slot also depends on initStrings
        // having finished.
        indexes[constants[58]] = strings[constants[43]].length() ^ (constants[59] ^ constants[60]);
        indexes[constants[19]] = constants[61] ^ constants[62];
        indexes[constants[63]] = constants[64] ^ constants[65] ^ (constants[66] ^ constants[7]);
        indexes[constants[67]] = constants[68] ^ constants[69];
        indexes[constants[70]] = constants[32] ^ constants[34];
        indexes[constants[18]] = constants[71] ^ constants[72];
        indexes[constants[73]] = constants[74] ^ constants[75] ^ constants[20] + constants[76] - constants[77] + constants[0];
        indexes[constants[78]] = constants[79] + constants[80] - constants[11] + constants[49] ^ constants[81] + constants[27] - constants[82] + constants[83];
        indexes[constants[84]] = constants[82] ^ constants[85];
        indexes[constants[86]] = constants[29] ^ constants[87];
        indexes[constants[88]] = constants[89] + constants[90] - constants[91] + constants[92] ^ constants[49] + constants[18] - constants[73] + constants[93];
        indexes[constants[25]] = constants[94] ^ constants[95];
        indexes[constants[28]] = constants[96] ^ constants[85] ^ (constants[81] ^ constants[97]);
        indexes[constants[24]] = constants[98] ^ constants[99] ^ (constants[63] ^ constants[100]);
        indexes[constants[37]] = constants[101] ^ constants[7] ^ (constants[9] ^ constants[19]);
        indexes[constants[102]] = constants[90] ^ constants[103] ^ (constants[104] ^ constants[105]);
        indexes[constants[57]] = constants[84] ^ constants[35];
        indexes[constants[106]] = constants[107] ^ constants[67];
        indexes[constants[27]] = constants[108] ^ constants[109];
        indexes[constants[110]] = constants[111] ^ constants[10];
        indexes[constants[112]] = constants[65] ^ constants[62];
        indexes[constants[33]] = constants[113] ^ constants[27] ^ (constants[114] ^ constants[5]);
        indexes[constants[75]] = constants[115] + constants[116] - constants[78] + constants[28] ^ constants[78] + constants[53] - constants[32] + constants[66];
        indexes[constants[117]] = constants[118] ^ constants[119] ^ (constants[8] ^ constants[85]);
        indexes[constants[120]] = constants[60] ^ constants[121];
        indexes[constants[122]] = constants[123] ^ constants[124] ^ (constants[125] ^ constants[126]);
        indexes[constants[46]] = constants[127] ^ constants[3] ^ (constants[3] ^ constants[128]);
        indexes[constants[52]] = constants[103] + constants[8] - constants[129] + constants[106] ^ constants[12] + constants[113] - constants[130] + constants[131];
        // Also mixes in the length of a strings entry.
        indexes[constants[76]] = constants[112] ^ constants[16] ^ strings[constants[47]].length();
        indexes[constants[45]] = constants[105] + constants[90] - constants[132] + constants[133] ^ constants[9] + constants[103] - constants[134] + constants[92];
        indexes[constants[38]] = constants[135] + constants[136] - constants[118] + constants[137] ^ constants[103] + constants[138] - constants[33] + constants[6];
        // This is the last indexes slot written, and it sizes keys, so initKeys must run after
        // this method. From the constants, the left side is 172 + 166 - 312 + 149 = 175 and the
        // right side is 64 + 35 + 7 + 22 = 128, giving 175 ^ 128 = 47.
        indexes[constants[34]] = constants[139] + constants[140] - constants[141] + constants[134] ^ constants[115] + constants[110] - constants[77] + constants[73];
    }

    private static void initKeys() {
        // Sized by the indexes slot computed last in initIndexes.
        keys = new String[indexes[constants[34]]];
        // Each slot is decoded from two strings entries, input first and key second, by one of
        // three decoders. The choice of decoder must match how that pair was produced, or the slot
        // ends up null or garbled.
        keys[indexes[constants[0]]] = decryptDesTruncated(strings[constants[32]], strings[constants[148]]);
        // decodeXor starts its counters from indexes[constants[0]], which is why it can be used
        // only here and not inside initStrings.
        keys[indexes[constants[1]]] = decodeXor(strings[constants[149]], strings[constants[90]]);
        keys[indexes[constants[2]]] = decodeXor(strings[constants[98]], strings[constants[115]]);
        keys[indexes[constants[3]]] = decodeXor(strings[constants[150]], strings[constants[96]]);
        // decryptWithDigest uses the whole digest of the key string as the cipher key, and it
        // takes its digest, key and cipher names from strings slots 3 to 5.
        keys[indexes[constants[4]]] = decryptWithDigest(strings[constants[151]], strings[constants[36]]);
        keys[indexes[constants[5]]] = decodeXor(strings[constants[152]], strings[constants[128]]);
        // decryptDesTruncated keeps only the first indexes[constants[7]] digest bytes as its key,
        // and takes its names from strings slots 6 to 8.
        keys[indexes[constants[6]]] = decryptDesTruncated(strings[constants[116]], strings[constants[153]]);
        keys[indexes[constants[8]]] = decryptWithDigest(strings[constants[97]], strings[constants[40]]);
        keys[indexes[constants[7]]] = decodeXor(strings[constants[100]], strings[constants[20]]);
        keys[indexes[constants[15]]] = decodeXor(strings[constants[154]], strings[constants[155]]);
        keys[indexes[constants[16]]] = decryptWithDigest(strings[constants[74]], strings[constants[114]]);
        keys[indexes[constants[17]]] = decryptWithDigest(strings[constants[21]], strings[constants[113]]);
        keys[indexes[constants[43]]] = decodeXor(strings[constants[13]], strings[constants[138]]);
        keys[indexes[constants[47]]] = decryptDesTruncated(strings[constants[156]], strings[constants[12]]);
        keys[indexes[constants[50]]] = decryptDesTruncated(strings[constants[157]], strings[constants[44]]);
        keys[indexes[constants[56]]] = decryptDesTruncated(strings[constants[158]], strings[constants[159]]);
        keys[indexes[constants[58]]] = decryptWithDigest(strings[constants[160]], strings[constants[89]]);
        keys[indexes[constants[19]]] = decodeXor(strings[constants[161]], strings[constants[162]]);
        keys[indexes[constants[63]]] = decryptDesTruncated(strings[constants[91]], strings[constants[136]]);
        keys[indexes[constants[67]]] = decodeXor(strings[constants[163]], strings[constants[164]]);
        keys[indexes[constants[70]]] = decryptDesTruncated(strings[constants[53]], strings[constants[165]]);
        keys[indexes[constants[18]]] = decryptWithDigest(strings[constants[166]], strings[constants[81]]);
        keys[indexes[constants[73]]] = decodeXor(strings[constants[103]], strings[constants[93]]);
        keys[indexes[constants[78]]] = decryptWithDigest(strings[constants[82]], strings[constants[167]]);
        keys[indexes[constants[84]]] = decryptWithDigest(strings[constants[66]], strings[constants[127]]);
        keys[indexes[constants[86]]] = decodeXor(strings[constants[168]], strings[constants[169]]);
        keys[indexes[constants[88]]] = decryptDesTruncated(strings[constants[54]], strings[constants[170]]);
        keys[indexes[constants[25]]] = decryptWithDigest(strings[constants[85]], strings[constants[79]]);
        keys[indexes[constants[28]]] = decryptDesTruncated(strings[constants[105]], strings[constants[80]]);
        keys[indexes[constants[24]]] = decryptWithDigest(strings[constants[171]], strings[constants[172]]);
        keys[indexes[constants[37]]] = decryptDesTruncated(strings[constants[142]], strings[constants[173]]);
        keys[indexes[constants[102]]] = decryptDesTruncated(strings[constants[51]], strings[constants[83]]);
        keys[indexes[constants[57]]] = decryptWithDigest(strings[constants[99]], strings[constants[174]]);
        keys[indexes[constants[106]]] = decodeXor(strings[constants[175]], strings[constants[39]]);
        keys[indexes[constants[27]]] = decryptWithDigest(strings[constants[92]], strings[constants[176]]);
        keys[indexes[constants[110]]] = decodeXor(strings[constants[126]], strings[constants[137]]);
        keys[indexes[constants[112]]] = decodeXor(strings[constants[59]], strings[constants[177]]);
        keys[indexes[constants[33]]] = decodeXor(strings[constants[131]], strings[constants[178]]);
        keys[indexes[constants[75]]] = decryptWithDigest(strings[constants[179]], strings[constants[55]]);
        keys[indexes[constants[117]]] = decryptDesTruncated(strings[constants[180]], strings[constants[69]]);
        keys[indexes[constants[120]]] = decryptDesTruncated(strings[constants[22]], strings[constants[181]]);
        keys[indexes[constants[122]]] = decryptDesTruncated(strings[constants[182]], strings[constants[42]]);
        keys[indexes[constants[46]]] = decryptDesTruncated(strings[constants[108]], strings[constants[60]]);
        keys[indexes[constants[52]]] = decryptDesTruncated(strings[constants[11]], strings[constants[183]]);
        keys[indexes[constants[76]]] = decodeXor(strings[constants[23]], strings[constants[10]]);
        keys[indexes[constants[45]]] = decryptWithDigest(strings[constants[134]], strings[constants[130]]);
        keys[indexes[constants[38]]] = decodeXor(strings[constants[184]], strings[constants[185]]);
    }

    /**
     * Runs at HIGHEST priority, after lower-priority listeners, and Bukkit skips it if the join
     * event is already cancelled. It builds the joining player's lines on every hologram that
     * passes the checks inside the loop.
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // The player's stored data supplies the language code used for every message and list
        // lookup below.
        HData hData = plugin.getGameManager().getData(player.getUniqueId());

        // Iterates over every hologram the manager holds, not only those created by this listener.
        // The data-key check inside filters out holograms without the expected entry.
        plugin.getHologramManager().getHolograms().values().forEach(hologram -> {

            // Both tests wrap a boolean as 1 or 0 and unwrap it again through nonZeroFlag and
            // isNonZero, so the condition is just: same world name, and the hologram data contains
            // this key. World names are compared as strings, not as World objects.
            if (isNonZero(nonZeroFlag(player.getWorld().getName().equals(hologram.getLocation().getWorld().getName()) ? 1 : 0) ? 1 : 0) && isNonZero(nonZeroFlag(hologram.getData().containsKey(keys[indexes[constants[88]]]) ? 1 : 0) ? 1 : 0)) {
                // The type string the constructor stored on this hologram, used to build the
                // leaderboards config path.
                String leaderboard = hologram.getData().get(keys[indexes[constants[25]]]).toString();

                // isZeroFlag inverts its test, so this branch runs only when the player has no
                // entry in the selection map yet. That is the case for players who were not online
                // when the hologram was created. They are given the first entry of the type's
                // configured list.
                if (isNonZero(isZeroFlag(((HashMap<Player, String>) hologram.getData().get(keys[indexes[constants[28]]])).containsKey(player) ? 1 : 0) ? 1 : 0)) {
                    ((HashMap<Player, String>) hologram.getData().get(keys[indexes[constants[24]]])).put(player, plugin.getLeaderboards().getStringList(keys[indexes[constants[37]]] + leaderboard + keys[indexes[constants[102]]]).get(indexes[constants[0]]));
                    strings[constants[50]].length();
                }

                // A fresh list each time, so lines from an earlier build for this player are not
                // carried over.
                List<String> lines = new ArrayList<>();
                // The player's current selection, not the hologram type. It picks the language
                // list used below and the cached leaderboard to render.
                String type = ((HashMap<Player, String>) hologram.getData().get(keys[indexes[constants[57]]])).get(player).toString();

                // Each line of the language list stored under prefix plus selection is copied
                // through plugin.text, unless it contains the marker key checked next.
                for (String line : plugin.getLanguageManager().getLanguage(hData.getLanguage()).getList(keys[indexes[constants[106]]] + type)) {
                    // A line that contains the marker is not shown itself. It is replaced by
                    // either an error line, an empty-board message, or one line per top entry.
                    if (isNonZero(nonZeroFlag(line.contains(keys[indexes[constants[27]]]) ? 1 : 0) ? 1 : 0)) {

                        // When the cache has no leaderboard for the selection, a red line is built
                        // from two key fragments around the selection text. This line does not go
                        // through plugin.text.
                        if (isNonZero(isZeroFlag(plugin.getCacheManager().getLeaderboards().containsKey(type) ? 1 : 0) ? 1 : 0)) {
                            lines.add(ChatColor.RED + keys[indexes[constants[110]]] + type + keys[indexes[constants[112]]]);
                            strings[constants[56]].length();
                            strings[constants[58]].length();
                            "".length();
                            if (isZero(strings[constants[19]].length())) {
                                return;
                            }
                        } else {
                            // Safe to dereference here only because the containsKey check just
                            // above established that the key is present in the cache.
                            Leaderboard data = plugin.getCacheManager().getLeaderboards().get(type);

                            // A leaderboard with no tops renders as a single language message
                            // instead of rows.
                            if (isNonZero(nonZeroFlag(data.getTops().isEmpty() ? 1 : 0) ? 1 : 0)) {
                                lines.add(plugin.text(player, plugin.getLanguageManager().getLanguage(hData.getLanguage()).getString(keys[indexes[constants[33]]])));
                                strings[constants[63]].length();
                                strings[constants[67]].length();
                                "".length();
                                if (isNonPositive(strings[constants[70]].length())) {
                                    return;
                                }
                            } else {
                                // Starts from the 0 held in indexes slot 0, so position 0 is also
                                // checked, even though tops are usually numbered from 1.
                                int position = indexes[constants[0]];

                                // atMostFlag is inclusive, and the bound in indexes slot 10 is 10,
                                // so positions 0 through 10 are tried. Missing positions are
                                // skipped, so tops stored at 1, 2 and 5 give exactly three rows,
                                // in that order.
                                while (isNonZero(atMostFlag(position, indexes[constants[16]]) ? 1 : 0)) {

                                    // containsKey boxes the int position, so the tops map must be
                                    // keyed by Integer for a row to be found.
                                    if (isNonZero(nonZeroFlag(data.getTops().containsKey(position) ? 1 : 0) ? 1 : 0)) {
                                        Top top = data.getTops().get(position);
                                        // The row template has three placeholder keys, replaced by
                                        // position, name and amount. String.replace substitutes
                                        // every occurrence of each one, and the finished line goes
                                        // through plugin.text for this player.
                                        lines.add(plugin.text(player, plugin.getLanguageManager().getLanguage(hData.getLanguage()).getString(keys[indexes[constants[75]]]).replace(keys[indexes[constants[117]]], String.valueOf(top.getPosition())).replace(keys[indexes[constants[120]]], top.getName()).replace(keys[indexes[constants[122]]], String.valueOf(top.getAmount()))));
                                        strings[constants[18]].length();
                                    }

                                    // Advances to the next position. Without this the loop would
                                    // never reach its bound.
                                    position++;
                                    strings[constants[73]].length();
                                    "".length();
                                    if (isNotEqual((constants[108] ^ constants[140]) & (constants[75] ^ constants[56] ^ constants[14]), (constants[80] ^ constants[52]) & (constants[142] ^ constants[120] ^ constants[14]))) {
                                        return;
                                    }
                                }
                            }
                            strings[constants[78]].length();
                            "".length();
                            if (isLessThan(strings[constants[84]].length(), -strings[constants[86]].length())) {
                                return;
                            }
                        }
                    } else {
                        // An ordinary language line, formatted for this player with no leaderboard
                        // substitution.
                        lines.add(plugin.text(player, line));
                        strings[constants[88]].length();
                    }
                    strings[constants[25]].length();
                    "".length();
                    if (isGreaterThan(strings[constants[28]].length(), strings[constants[24]].length())) {
                        return;
                    }
                }
                // Lines are set for this player before update is called for the same player, so
                // the update works with the list just built. Other players' lines on the hologram
                // are not touched.
                hologram.setLines(player, lines);
                strings[constants[37]].length();
                hologram.update(player);
                strings[constants[102]].length();
            }
        });
    }

    // Moves the clicked hologram to the next configured entry for this player and redraws it.
    @EventHandler
    public void onHologram(BedWarsHologramInteractEvent event) {
        // The interacting player, whose selection and language drive everything below.
        Player player = event.getPlayer();
        HData hData = plugin.getGameManager().getData(player.getUniqueId());
        Hologram hologram = event.getHologram();
        // Holograms whose data lacks this key are ignored, so interactions with other holograms do
        // nothing here.
        if (isNonZero(nonZeroFlag(hologram.getData().containsKey(keys[indexes[constants[7]]]) ? 1 : 0) ? 1 : 0)) {
            // The hologram's type, which picks the ordered list of entries to cycle through.
            String leaderboard = hologram.getData().get(keys[indexes[constants[15]]]).toString();
            // The ordered entries for this type, read from the same path shape the constructor
            // uses for the initial selection.
            List<String> top = plugin.getLeaderboards().getStringList(keys[indexes[constants[16]]] + leaderboard + keys[indexes[constants[17]]]);
            // index is incremented before each comparison. When a match breaks out of the loop,
            // index holds the matched position plus one, which is the position of the next entry.
            // For example, a match on the second entry (position 1) leaves index at 2.
            int index = indexes[constants[0]];
            for (String page : top) {
                index++;
                // Compares each entry with the player's stored selection. String.equals(null) is
                // false, so a player with no stored selection matches no entry.
                if (isNonZero(nonZeroFlag(page.equals(((HashMap<Player, String>) hologram.getData().get(keys[indexes[constants[43]]])).get(player)) ? 1 : 0) ? 1 : 0)) {
                    strings[constants[57]].length();
                    "".length();
                    if (isNonNegative(-(constants[143] ^ constants[87]))) {
                        return;
                    }
                    break;
                }
                strings[constants[106]].length();
                "".length();
                if (atMostFlag(strings[constants[27]].length(), -strings[constants[110]].length())) {
                    return;
                }
            }

            // If the match was the last entry, index equals top.size() and is reset to 0, so the
            // selection wraps around. With three entries, a match at position 2 gives index 3,
            // which becomes 0. The put that follows stores the entry at index as the player's new
            // selection, and an empty list makes that get throw IndexOutOfBoundsException.
            if (isNonZero(greaterOrEqualFlag(index, top.size()) ? 1 : 0)) {
                index = indexes[constants[0]];
            }
            ((HashMap<Player, String>) hologram.getData().get(keys[indexes[constants[47]]])).put(player, plugin.getLeaderboards().getStringList(keys[indexes[constants[50]]] + leaderboard + keys[indexes[constants[56]]]).get(index));
            strings[constants[112]].length();
            // The rest of this handler rebuilds the lines exactly as onJoin does. A change to the
            // line-building rules in one handler needs the same change in the other to keep both
            // displays consistent.
            List<String> lines = new ArrayList<>();
            // Read back after the put, so the lines are built for the newly selected entry.
            String type = ((HashMap<Player, String>) hologram.getData().get(keys[indexes[constants[58]]])).get(player).toString();
            // Lines come from the language list under prefix plus the new selection. Marker lines
            // become leaderboard rows, and all other lines go through plugin.text.
            for (String line : plugin.getLanguageManager().getLanguage(hData.getLanguage()).getList(keys[indexes[constants[19]]] + type)) {
                if (isNonZero(nonZeroFlag(line.contains(keys[indexes[constants[63]]]) ? 1 : 0) ? 1 : 0)) {
                    // A selection with no cached leaderboard yields a red error line built from
                    // two key fragments around the selection name.
                    if (isNonZero(isZeroFlag(plugin.getCacheManager().getLeaderboards().containsKey(type) ? 1 : 0) ? 1 : 0)) {
                        lines.add(ChatColor.RED + keys[indexes[constants[67]]] + type + keys[indexes[constants[70]]]);
                        strings[constants[33]].length();
                        strings[constants[75]].length();
                        "".length();
                        if (isLessOrEqualNull(null)) {
                            return;
                        }
                    } else {
                        // Present in the cache, as confirmed by the containsKey check above.
                        Leaderboard data = plugin.getCacheManager().getLeaderboards().get(type);
                        // An empty leaderboard produces one language message in place of the rows.
                        if (isNonZero(nonZeroFlag(data.getTops().isEmpty() ? 1 : 0) ? 1 : 0)) {
                            lines.add(plugin.text(player, plugin.getLanguageManager().getLanguage(hData.getLanguage()).getString(keys[indexes[constants[18]]])));
                            strings[constants[117]].length();
                            strings[constants[120]].length();
                            "".length();
                            if (isEqual(constants[2] ^ constants[6], -strings[constants[122]].length())) {
                                return;
                            }
                        } else {
                            // Tries positions 0 through 10 inclusive, and only positions present
                            // in the tops map produce a row.
                            for (int position = indexes[constants[0]]; isNonZero(atMostFlag(position, indexes[constants[16]]) ? 1 : 0); position++) {
                                if (isNonZero(nonZeroFlag(data.getTops().containsKey(position) ? 1 : 0) ? 1 : 0)) {
                                    Top topPlayer = data.getTops().get(position);
                                    // The row template's three placeholder keys are replaced by
                                    // position, name and amount, and the result is formatted for
                                    // this player.
                                    lines.add(plugin.text(player, plugin.getLanguageManager().getLanguage(hData.getLanguage()).getString(keys[indexes[constants[73]]]).replace(keys[indexes[constants[78]]], String.valueOf(topPlayer.getPosition())).replace(keys[indexes[constants[84]]], topPlayer.getName()).replace(keys[indexes[constants[86]]], String.valueOf(topPlayer.getAmount()))));
                                    strings[constants[46]].length();
                                }
                                strings[constants[52]].length();
                                "".length();
                                if (isAtMost(constants[30] ^ constants[109], (constants[46] ^ constants[117]) & (constants[108] ^ constants[137] ^ constants[14]))) {
                                    return;
                                }
                            }
                        }
                        strings[constants[76]].length();
                        "".length();
                        if (isAtLeast(-strings[constants[45]].length(), strings[constants[38]].length())) {
                            return;
                        }
                    }
                } else {
                    // An ordinary line, formatted for this player.
                    lines.add(plugin.text(player, line));
                    strings[constants[34]].length();
                }
                strings[constants[9]].length();
                "".length();
                if (isLessOrEqualNull(null)) {
                    return;
                }
            }
            // Stores the rebuilt lines for this player only, then updates the hologram for the
            // same player.
            hologram.setLines(player, lines);
            strings[constants[144]].length();
            hologram.update(player);
            strings[constants[107]].length();
        }
    }

    /**
     * Decrypts Base64 text with a DES key derived from the key string. The key string is digested,
     * the digest is cut to constants[7] = 8 bytes, and the cipher is set up with constants[2],
     * which is Cipher.DECRYPT_MODE. Any exception is printed and null is returned, so callers see
     * null instead of an error. It reads only constants, so initStrings can use it.
     */
    private static String decryptDes(String decryptData, String decryptKey) {
        try {
            // Arrays.copyOf truncates the digest to 8 bytes, because a DES key spec needs exactly
            // that length. It would also zero-pad a shorter digest.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(decryptKey.getBytes(StandardCharsets.UTF_8)), constants[7]), "DES");
            Cipher desKeySpec = Cipher.getInstance("DES");
            desKeySpec.init(constants[2], key);
            // The input is Base64 text, and the decrypted bytes are read back as UTF-8.
            return new String(desKeySpec.doFinal(Base64.getDecoder().decode(decryptData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception has been printed.
        return null;
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each character with the key character at
     * the same position modulo the key length. With a two-character key, characters 0, 1 and 2 use
     * key characters 0, 1 and 0. There is no try block, so a Base64 error or an empty key with
     * non-empty input (j % 0) throws to the caller.
     */
    private static String decodeXor(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] decodeKey = key.toCharArray();
        // Both counters start from indexes slot 0, so this decoder needs initIndexes to have run.
        int j = indexes[constants[0]];
        char[] charArray;
        int length = (charArray = input.toCharArray()).length;
        int i = indexes[constants[0]];
        while (isNonZero(lessThanFlag(i, length) ? 1 : 0)) {
            char c = charArray[i];
            // The key index j wraps with the modulo, so the key may be shorter than the text.
            output.append((char) (c ^ decodeKey[j % decodeKey.length]));
            strings[constants[0]].length();
            j++;
            i++;
            strings[constants[1]].length();
            "".length();
            if (isPositive(-strings[constants[2]].length())) {
                return null;
            }
        }
        return String.valueOf(output);
    }

    /**
     * The same decryption as decryptDes, but the digest, key algorithm and cipher names come from
     * strings slots 6 to 8, and the mode and key length come from indexes. It can therefore only
     * run once initStrings and initIndexes have finished, which is why only initKeys uses it.
     */
    private static String decryptDesTruncated(String decryptData, String decryptKey) {
        try {
            // The digest is truncated to indexes[constants[7]] bytes, which works out to 8.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(strings[constants[6]]).digest(decryptKey.getBytes(StandardCharsets.UTF_8)), indexes[constants[7]]), strings[constants[8]]);
            Cipher desKeySpec = Cipher.getInstance(strings[constants[7]]);
            desKeySpec.init(indexes[constants[2]], key);
            return new String(desKeySpec.doFinal(Base64.getDecoder().decode(decryptData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Failures are printed and turned into a null result.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decrypts Base64 text using the entire digest of the key string as the key, without
     * truncation, so the key length equals the digest length. Names and mode come only from
     * literals and constants, and failures return null.
     */
    private static String decryptBlank(String decryptData, String decryptKey) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(decryptKey.getBytes(StandardCharsets.UTF_8)), "");
            Cipher desKeySpec = Cipher.getInstance("");
            desKeySpec.init(constants[2], key);
            return new String(desKeySpec.doFinal(Base64.getDecoder().decode(decryptData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like decryptBlank in using the full digest as the key, but the digest, key and cipher names
     * come from strings slots 3 to 5 and the mode from indexes slot 2. It is therefore only usable
     * from initKeys onward.
     */
    private static String decryptWithDigest(String decryptData, String decryptKey) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance(strings[constants[3]]).digest(decryptKey.getBytes(StandardCharsets.UTF_8)), strings[constants[4]]);
            Cipher desKeySpec = Cipher.getInstance(strings[constants[5]]);
            desKeySpec.init(indexes[constants[2]], key);
            return new String(desKeySpec.doFinal(Base64.getDecoder().decode(decryptData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The same cyclic XOR decoding as decodeXor, but its counters start from constants[0]. This
     * lets it run inside initStrings, before indexes exists.
     */
    private static String decodeXorLoop(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] decodeKey = key.toCharArray();
        int j = constants[0];
        char[] charArray;
        int length = (charArray = input.toCharArray()).length;
        int i = constants[0];
        while (isLessThan(i, length)) {
            char c = charArray[i];
            // Each character is XORed with the key character at j modulo the key length, so the
            // key repeats over longer text.
            output.append((char) (c ^ decodeKey[j % decodeKey.length]));
            "".length();
            j++;
            "".length();
            if (((47 + 60 - 14 + 50 ^ 168 + 41 - 125 + 101) & (0xD1 ^ 0xA8 ^ (0xE4 ^ 0xAB) ^ -" ".length())) < 0) return null;
            i++;
        }
        return String.valueOf(output);
    }

    /**
     * Maps the test to 1 or 0 through constants slots 1 and 0, then compares with zero. Because
     * slot 0 is 0 and slot 1 is 1, nonZeroFlag(x ? 1 : 0) equals x.
     */
    private static boolean nonZeroFlag(final int n) {
        return (isNonZero(n) ? constants[1] : constants[0]) != 0;
    }

    /**
     * The inverse of nonZeroFlag: isZeroFlag(x ? 1 : 0) equals !x. The handlers use it for the
     * "key not present" checks.
     */
    private static boolean isZeroFlag(final int n) {
        return (isZero(n) ? constants[1] : constants[0]) != 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * Inclusive comparison wrapped as a 1/0 flag. With the bound 10, position 10 still passes.
     */
    private static boolean atMostFlag(final int n, final int n2) {
        return (isAtMost(n, n2) ? constants[1] : constants[0]) != 0;
    }

    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }

    /**
     * Strict comparison wrapped as a flag. decodeXor uses it to stop at the text length.
     */
    private static boolean lessThanFlag(final int n, final int n2) {
        return (isLessThan(n, n2) ? constants[1] : constants[0]) != 0;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Inclusive comparison wrapped as a flag. onHologram uses it to wrap the selection index back
     * to 0 once it reaches the list size.
     */
    private static boolean greaterOrEqualFlag(final int n, final int n2) {
        return (isAtLeast(n, n2) ? constants[1] : constants[0]) != 0;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isGreaterThan(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    /**
     * True exactly when o is not null. No ordering comparison takes place.
     */
    private static boolean isLessOrEqualNull(final Object o) {
        return o != null;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    /**
     * Creates the holograms described in the settings. Each child of the settings section is a
     * type, and each child of that type's section is a location entry.
     */
    public HologramListener(BedWars plugin) {
        this.plugin = plugin;

        // When the settings path in keys slot 0 is not set, no holograms are created and the
        // constructor only stores the plugin.
        if (isNonZero(nonZeroFlag(plugin.getSettings().isSet(keys[indexes[constants[0]]]) ? 1 : 0) ? 1 : 0)) {

            // indexes slot 0 is 0, so getKeys receives false and returns only the direct children
            // of the section, one per type.
            Iterator typeIterator = plugin.getSettings().getConfigurationSection(keys[indexes[constants[1]]]).getKeys(indexes[constants[0]] != 0).iterator();

            while (isNonZero(nonZeroFlag(typeIterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                // The iterator is raw, so each key is cast to String. The same string is stored on
                // every hologram built for it and is spliced into leaderboards config paths later.
                String types = (String) typeIterator.next();

                // A type is only turned into holograms when the leaderboards file has a value at
                // its path. Otherwise all of its location entries are ignored.
                if (isNonZero(nonZeroFlag(plugin.getLeaderboards().isSet(keys[indexes[constants[2]]] + types) ? 1 : 0) ? 1 : 0)) {

                    // The type's own section, whose direct children are the location entries for
                    // that type.
                    Iterator locationIterator = plugin.getSettings().getConfigurationSection(keys[indexes[constants[3]]] + types).getKeys(indexes[constants[0]] != 0).iterator();

                    while (isNonZero(nonZeroFlag(locationIterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                        // The key of one location entry, used only to build the settings path of
                        // its location string.
                        String locations = (String) locationIterator.next();

                        // The path is prefix plus type plus separator plus location key, and the
                        // stored string is converted to a Location by the plugin utility.
                        Location location = plugin.getUtil().getLocationFormString(plugin.getSettings().getString(keys[indexes[constants[4]]] + types + keys[indexes[constants[5]]] + locations));
                        // One hologram per location entry, so a type listed under several entries
                        // gets several independent holograms.
                        Hologram hologram = plugin.getHologramManager().createHologram(location);
                        // Stores the type under the key that onHologram and onJoin read back to
                        // build the leaderboards path.
                        hologram.getData().put(keys[indexes[constants[6]]], types);
                        strings[constants[145]].length();

                        // The per-player selection map. Both handlers cast this value to
                        // HashMap<Player, String>, so it must stay a HashMap keyed by Player.
                        // onJoin adds players who are missing from it.
                        hologram.getData().put(keys[indexes[constants[8]]], new HashMap<>());
                        strings[constants[48]].length();

                        // Seeds only the players online right now. Players who join later get
                        // their entry and lines from onJoin.
                        Bukkit.getOnlinePlayers().forEach(player -> {
                            // The player's data supplies the language used for the initial lines.
                            HData hData = plugin.getGameManager().getData(player.getUniqueId());

                            ((HashMap<Player, String>) hologram.getData().get(keys[indexes[constants[46]]])).put(player, plugin.getLeaderboards().getStringList(keys[indexes[constants[52]]] + types + keys[indexes[constants[76]]]).get(indexes[constants[0]]));
                            strings[constants[49]].length();

                            // Sets the language list stored under prefix plus the selection
                            // exactly as it is. Unlike the handlers, it does not use plugin.text
                            // or substitute leaderboard rows, and it does not call update.
                            hologram.setLines(player, plugin.getLanguageManager().getLanguage(hData.getLanguage()).getList(keys[indexes[constants[45]]] + ((HashMap<Player, String>) hologram.getData().get(keys[indexes[constants[38]]])).get(player)));
                            strings[constants[26]].length();
                        });
                        strings[constants[104]].length();
                        "".length();

                        if (isNonPositive(strings[constants[31]].length())) {
                            throw null;
                        }
                    }
                }
                strings[constants[101]].length();
                "".length();

                if (isAtMost(constants[146] ^ constants[147], strings[constants[35]].length())) {
                    throw null;
                }
            }
        }
    }

}
