/*
 * Converts strings and byte arrays to and from a Base64-style text form, using lookup tables that
 * a static initializer builds once when the class loads. The initializer fills an integer table, a
 * string table decrypted by helper routines, a table of integers derived from both, and a message
 * table decrypted with keys taken from the string table; it then builds the character map.
 * encode(String) turns the text into UTF-8 bytes with toUTF8ByteArray, and encode(byte[]) emits
 * four map characters for each three-byte group, plus a tail for leftover bytes. decodeToByteArray
 * maps characters back by value range into four-slot groups and writes three bytes for each full
 * group. All state is static, and every decrypt helper reports failure by printing the stack trace
 * and returning null.
 */
package com.privinex.hbedwars.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import org.apache.commons.lang.ArrayUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Base64 {

	/**
	 * Integer table filled by initConstants from literal arithmetic; every other table and method
	 * uses its entries as indices, shift counts and masks, so entries must not be moved or
	 * renumbered.
	 */
	private static int[] constants;
	/**
	 * Integers computed by initDerivedInts from the constants entries and from lengths of
	 * decrypted strings; the encode and decode methods read their shift amounts, masks, group
	 * sizes and character bounds from here.
	 */
	private static int[] derivedInts;
	/**
	 * Strings decrypted by initStrings; later code reads them as algorithm names, decryption keys
	 * and ciphertexts, and calls length() on them.
	 */
	private static String[] strings;
	/**
	 * Output alphabet for encode, indexed by masked bit fields of the input; it is final and
	 * assigned only once, at the end of the static block.
	 */
	private static final char[] base64Map;
	/**
	 * Strings decrypted by initMessages and used as the encoder's tail and empty-input results,
	 * the charset names for decoding, and the texts of the two thrown RuntimeExceptions.
	 */
	private static String[] messages;

	// The lookup tables depend on each other and must be built in this order.
	static {
		// Runs first because the string decrypters and every later builder use constants entries
		// as array indices and cipher arguments.
		initConstants();
		// Must follow initConstants, because the helpers it calls (decryptDes, decryptAesDigest,
		// xorDecodeA) read only constants entries.
		initStrings();
		// Must follow initStrings, because several derived entries are taken from the lengths of
		// decrypted strings.
		initDerivedInts();
		// Must come last among the builders, because decryptAes, decryptAesTruncated and
		// xorDecodeB read algorithm names from strings and sizes or start indices from
		// derivedInts.
		initMessages();
		// The map length comes from the derived table, and each following statement stores one
		// character at one index; encode reads the map with indices masked by
		// derivedInts[constants[3]], so every reachable index has to be filled here.
		// decodeToByteArray does not read this array and maps characters back by ranges instead,
		// so a round trip works only if those ranges invert this map.
		char[] map = new char[derivedInts[constants[151]]];
		map[derivedInts[constants[5]]] = (char) derivedInts[constants[41]];
		map[derivedInts[constants[0]]] = (char) derivedInts[constants[104]];
		map[derivedInts[constants[1]]] = (char) derivedInts[constants[118]];
		map[derivedInts[constants[2]]] = (char) derivedInts[constants[101]];
		map[derivedInts[constants[4]]] = (char) derivedInts[constants[159]];
		map[derivedInts[constants[106]]] = (char) derivedInts[constants[144]];
		map[derivedInts[constants[25]]] = (char) derivedInts[constants[122]];
		map[derivedInts[constants[148]]] = (char) derivedInts[constants[111]];
		map[derivedInts[constants[18]]] = (char) derivedInts[constants[112]];
		map[derivedInts[constants[114]]] = (char) derivedInts[constants[38]];
		map[derivedInts[constants[24]]] = (char) derivedInts[constants[162]];
		map[derivedInts[constants[131]]] = (char) derivedInts[constants[23]];
		map[derivedInts[constants[26]]] = (char) derivedInts[constants[103]];
		map[derivedInts[constants[108]]] = (char) derivedInts[constants[166]];
		map[derivedInts[constants[168]]] = (char) derivedInts[constants[91]];
		map[derivedInts[constants[31]]] = (char) derivedInts[constants[44]];
		map[derivedInts[constants[16]]] = (char) derivedInts[constants[36]];
		map[derivedInts[constants[156]]] = (char) derivedInts[constants[43]];
		map[derivedInts[constants[21]]] = (char) derivedInts[constants[179]];
		map[derivedInts[constants[40]]] = (char) derivedInts[constants[150]];
		map[derivedInts[constants[71]]] = (char) derivedInts[constants[135]];
		map[derivedInts[constants[140]]] = (char) derivedInts[constants[115]];
		map[derivedInts[constants[186]]] = (char) derivedInts[constants[72]];
		map[derivedInts[constants[187]]] = (char) derivedInts[constants[123]];
		map[derivedInts[constants[11]]] = (char) derivedInts[constants[190]];
		map[derivedInts[constants[192]]] = (char) derivedInts[constants[52]];
		map[derivedInts[constants[39]]] = (char) derivedInts[constants[117]];
		map[derivedInts[constants[13]]] = (char) derivedInts[constants[66]];
		map[derivedInts[constants[99]]] = (char) derivedInts[constants[124]];
		map[derivedInts[constants[95]]] = (char) derivedInts[constants[50]];
		map[derivedInts[constants[137]]] = (char) derivedInts[constants[132]];
		map[derivedInts[constants[27]]] = (char) derivedInts[constants[146]];
		map[derivedInts[constants[145]]] = (char) derivedInts[constants[200]];
		map[derivedInts[constants[75]]] = (char) derivedInts[constants[49]];
		map[derivedInts[constants[196]]] = (char) derivedInts[constants[79]];
		map[derivedInts[constants[188]]] = (char) derivedInts[constants[129]];
		map[derivedInts[constants[149]]] = (char) derivedInts[constants[215]];
		map[derivedInts[constants[67]]] = (char) derivedInts[constants[218]];
		map[derivedInts[constants[80]]] = (char) derivedInts[constants[37]];
		map[derivedInts[constants[14]]] = (char) derivedInts[constants[143]];
		map[derivedInts[constants[7]]] = (char) derivedInts[constants[96]];
		map[derivedInts[constants[12]]] = (char) derivedInts[constants[223]];
		map[derivedInts[constants[161]]] = (char) derivedInts[constants[42]];
		map[derivedInts[constants[133]]] = (char) derivedInts[constants[183]];
		map[derivedInts[constants[128]]] = (char) derivedInts[constants[152]];
		map[derivedInts[constants[68]]] = (char) derivedInts[constants[93]];
		map[derivedInts[constants[105]]] = (char) derivedInts[constants[172]];
		map[derivedInts[constants[136]]] = (char) derivedInts[constants[83]];
		map[derivedInts[constants[100]]] = (char) derivedInts[constants[70]];
		map[derivedInts[constants[141]]] = (char) derivedInts[constants[147]];
		map[derivedInts[constants[180]]] = (char) derivedInts[constants[92]];
		map[derivedInts[constants[94]]] = (char) derivedInts[constants[234]];
		map[derivedInts[constants[8]]] = (char) derivedInts[constants[100]];
		map[derivedInts[constants[110]]] = (char) derivedInts[constants[141]];
		map[derivedInts[constants[65]]] = (char) derivedInts[constants[180]];
		map[derivedInts[constants[76]]] = (char) derivedInts[constants[94]];
		map[derivedInts[constants[138]]] = (char) derivedInts[constants[8]];
		map[derivedInts[constants[51]]] = (char) derivedInts[constants[110]];
		map[derivedInts[constants[130]]] = (char) derivedInts[constants[65]];
		map[derivedInts[constants[199]]] = (char) derivedInts[constants[76]];
		map[derivedInts[constants[77]]] = (char) derivedInts[constants[138]];
		map[derivedInts[constants[139]]] = (char) derivedInts[constants[51]];
		map[derivedInts[constants[47]]] = (char) derivedInts[constants[133]];
		map[derivedInts[constants[3]]] = (char) derivedInts[constants[136]];
		// The filled map is published to the final field only after every entry is written.
		base64Map = map;
	}

	/**
	 * Fills the integer table with values computed from literal expressions; it reads no other
	 * table, so it can safely run first.
	 */
	private static void initConstants() {

		// The length has to cover the largest index read anywhere, which is constants[239] in
		// decodeToByteArray.
		constants = new int[240];
		constants[0] = "   ".length();
		constants[1] = 0x6b ^ 0x64;
		constants[2] = (9 ^ 0x38) & ~(0x79 ^ 0x48);
		constants[3] = 0x61 ^ 0x69;
		constants[4] = 0xaa ^ 0xba;
		constants[5] = " ".length();
		constants[6] = "  ".length();
		constants[7] = 0xc6 ^ 0xa2;
		constants[8] = 0x48 ^ 0x31;
		constants[9] = 22 + 36 - -41 + 38;
		constants[10] = (0x3a ^ 0x2f) + (0x24 ^ 0x69) - -(0x8d ^ 0x92) + (0x7c ^ 0x66);
		constants[11] = 0xb2 ^ 0x97 ^ (0x4f ^ 0x2d);
		constants[12] = 0x2f ^ 0x49;
		constants[13] = 0x49 ^ 0x22 ^ (0x55 ^ 0x72);
		constants[14] = 0x30 ^ 0x52;
		constants[15] = 0x1c ^ 0x18;
		constants[16] = 0x34 ^ 1 ^ (0x9f ^ 0xbb);
		constants[17] = 0x5d ^ 0x4f;
		constants[18] = 0x95 ^ 0x86;
		constants[19] = 0x17 ^ 3;
		constants[20] = 0x74 ^ 0x2a ^ (0x5d ^ 0x16);
		constants[21] = 140 + 98 - 82 + 12 ^ 177 + 10 - 82 + 85;
		constants[22] = 0xb9 ^ 0xbc;
		constants[23] = 0xf9 ^ 0xa5 ^ (0xf8 ^ 0xb3);
		constants[24] = 0x45 ^ 0x5d;
		constants[25] = 0x52 ^ 0x7d ^ (0x43 ^ 0x6a);
		constants[26] = 0x95 ^ 0x99;
		constants[27] = 0x44 ^ 0x60 ^ (0x70 ^ 0x53);
		constants[28] = 0x5a ^ 0x53;
		constants[29] = 0x32 ^ 0x38;
		constants[30] = 0xa3 ^ 0xa8;
		constants[31] = 0x3a ^ 0x37;
		constants[32] = 0x36 ^ 0x77 ^ (0xdc ^ 0x93);
		constants[33] = 90 + 117 - 130 + 54;
		constants[34] = 106 + 103 - 123 + 49;
		constants[35] = (0xf4 ^ 0x8e) + (0xcf ^ 0xba) - (0xed ^ 0x9f) + (0xb3 ^ 0xb7);
		constants[36] = 25 + 27 - -39 + 59 ^ 138 + 168 - 237 + 106;
		constants[37] = 0x11 ^ 0x70;
		constants[38] = 0xc ^ 0x7f ^ (0x82 ^ 0xc0);
		constants[39] = 0x45 ^ 0xe;
		constants[40] = 89 + 82 - 95 + 51 ^ (0xd3 ^ 0x91);
		constants[41] = 0xff ^ 0x8a ^ (0xfd ^ 0x92);
		constants[42] = 0xdb ^ 0xb2;
		constants[43] = 0x59 ^ 0x62;
		constants[44] = 56 + 74 - -15 + 35 ^ 29 + 63 - 24 + 72;
		constants[45] = -(-(~0x4444 & 0x5fff) & (~0x4004 & 0x7bbf));
		constants[46] = -(~0x1c4 & 0x49c5) & (~0x1000 & 0x7fff);
		constants[47] = 0xcf ^ 0x9d ^ (0x2a ^ 0x5a);
		constants[48] = (0x47 ^ 0x7a) + (0xaf ^ 0xa1) - (0x75 ^ 0x34) + (16 + 86 - 7 + 58);
		constants[49] = 0x4a ^ 0x71 ^ (0x25 ^ 0x49);
		constants[50] = 3 ^ 0x17 ^ (0x77 ^ 0x32);
		constants[51] = 0x22 ^ 0x5c;
		constants[52] = 0xff ^ 0xb5;
		constants[53] = 15 + 15 - -24 + 123;
		constants[54] = 136 + 91 - 226 + 141;
		constants[55] = -(~0x5118 & 0x77df);
		constants[56] = -(~0xaf8 & 0x5bf9) & (~1 & 0x7fc7);
		constants[57] = -" ".length();
		constants[58] = ~0 & 0xffff;
		constants[59] = (0x2e ^ 0x4d) + (0xd6 ^ 0x98) - (0x21 ^ 0x73) + (0x48 ^ 0x79);
		constants[60] = 104 + 118 - 169 + 152;
		constants[61] = (0x7e ^ 0x27) + (20 + 122 - 137 + 125) - (0x30 ^ 0x5a) + (3 ^ 0x25);
		constants[62] = 36 + 198 - 173 + 152;
		constants[63] = 2 + 48 - -32 + 57;
		constants[64] = 24 + 100 - 45 + 59 + (0xfb ^ 0xbd) - (0x36 ^ 0x47) + (0x36 ^ 8);
		constants[65] = 0x17 ^ 0x76 ^ (0xbb ^ 0xa1);
		constants[66] = 0xcb ^ 0x86;
		constants[67] = 0x74 ^ 0x39 ^ (0x1a ^ 9);
		constants[68] = 0x63 ^ 0xe;
		constants[69] = 57 + 137 - 162 + 116;
		constants[70] = 0x72 ^ 0;
		constants[71] = 0x68 ^ 0x1b ^ (0x39 ^ 0x75);
		constants[72] = 0xc7 ^ 0xaa ^ (0x67 ^ 0x4e);
		constants[73] = (0xf3 ^ 0xa7) + (34 + 26 - 26 + 115) - (49 + 82 - 10 + 10) + (0x3a ^ 0x4d);
		constants[74] = 117 + 109 - 111 + 23 + (0xf4 ^ 0x99) - (168 + 139 - 272 + 141) + (0xd5 ^ 0x80);
		constants[75] = 0x78 ^ 0x25 ^ (0x9d ^ 0x96);
		constants[76] = 0x74 ^ 0x67 ^ (0xc5 ^ 0xaa);
		constants[77] = (0x4e ^ 0x61) + (0x9c ^ 0xb0) - (0xbf ^ 0x89) + (0xf2 ^ 0xa9);
		constants[78] = 57 + 116 - 72 + 64 + (0x62 ^ 0x4a) - (0x3f ^ 0x7d) + (0xaa ^ 0x93);
		constants[79] = 0x54 ^ 2 ^ (0x24 ^ 0x2b);
		constants[80] = 0x52 ^ 0x32;
		constants[81] = 65 + 4 - 40 + 148 + (2 + 126 - -30 + 28) - (109 + 17 - 111 + 122) + (0x6d ^ 0x79);
		constants[82] = 25 + 123 - 78 + 103;
		constants[83] = 0x56 ^ 0x27;
		constants[84] = -(-(~0x227a & 0x277f) & (~0x2880 & 0x7fff));
		constants[85] = ~0x84 & 0xff52fe;
		constants[86] = (2 ^ 0x10) + (5 ^ 0x34) - -(0xfe ^ 0xc4) + (0x93 ^ 0xaf);
		constants[87] = -(48 + 19 - 25 + 109 ^ 131 + 73 - 81 + 55);
		constants[88] = ~0xca & 0xffee;
		constants[89] = 157 + 84 - 51 + 16;
		constants[90] = 100 + 165 - 241 + 166;
		constants[91] = 0x4d ^ 0x7a;
		constants[92] = 0x2a ^ 0x5c;
		constants[93] = 0x48 ^ 0x26;
		constants[94] = 0x30 ^ 0x47;
		constants[95] = 0x1b ^ 0x4b;
		constants[96] = 210 + 190 - 326 + 165 ^ 2 + 42 - -74 + 20;
		constants[97] = 59 + 74 - 29 + 26;
		constants[98] = 93 + 47 - -24 + 0 + (0x23 ^ 9) - (0xf9 ^ 0xae) + (0x70 ^ 0x40);
		constants[99] = 0x8c ^ 0xc2;
		constants[100] = 0x6d ^ 0x7f ^ (0x46 ^ 0x4b);
		constants[101] = 0x9c ^ 0x92 ^ (0x69 ^ 0x4b);
		constants[102] = -(0x7e ^ 0x2e);
		constants[103] = 1 ^ 0x35;
		constants[104] = 0x33 ^ 0x27 ^ (0x8d ^ 0xb3);
		constants[105] = 185 + 16 - 11 + 13 ^ 105 + 84 - 94 + 69;
		constants[106] = 0x1a ^ 0x12 ^ (0x27 ^ 0x36);
		constants[107] = 53 + 57 - 100 + 120 + (71 + 144 - 85 + 17) - (65 + 146 - 121 + 62) + (0xf2 ^ 0x9e);
		constants[108] = 0xc2 ^ 0x98 ^ 10 + 111 - 42 + 48;
		constants[109] = 65 + 140 - 39 + 45;
		constants[110] = 0x76 ^ 0xc;
		constants[111] = 0x7c ^ 0x60 ^ (0xbb ^ 0x88);
		constants[112] = 179 + 118 - 287 + 172 ^ 131 + 33 - 156 + 126;
		constants[113] = 0x14 ^ 0xf;
		constants[114] = (0x44 ^ 0x6e) & ~(0xbf ^ 0x95) ^ (0x3a ^ 0x1d);
		constants[115] = 0x44 ^ 6;
		constants[116] = (0xb0 ^ 0xb9) + (0x75 ^ 0x57) - "  ".length() + (40 + 91 - 69 + 73);
		constants[117] = 49 + 114 - 43 + 8 ^ 152 + 104 - 212 + 112;
		constants[118] = 0 ^ 0x2b;
		constants[119] = 0xba ^ 0xa7;
		constants[120] = (0xe5 ^ 0xb2) + (0xcc ^ 0xaf) - (162 + 15 - 47 + 40) + (0x6f ^ 0x13);
		constants[121] = 138 + 162 - 246 + 135;
		constants[122] = 0x7b ^ 0x65;
		constants[123] = 0x7c ^ 0x3a;
		constants[124] = 0x20 ^ 0x4a ^ (0xbb ^ 0x9e);
		constants[125] = (0x89 ^ 0x8c) + (0x76 ^ 0xb) - (0xbc ^ 0xb7) + (0x2e ^ 0x6b);
		constants[126] = 64 + 101 - 149 + 214;
		constants[127] = (0xb ^ 0x5a) + (0x21 ^ 0x68) - (0 ^ 0x11) + (0x52 ^ 0x4b);
		constants[128] = 0xf7 ^ 0x9c;
		constants[129] = 127 + 6 - 29 + 109 ^ 33 + 34 - -25 + 50;
		constants[130] = 0x39 ^ 0x19;
		constants[131] = 0x75 ^ 0x46;
		constants[132] = 0x56 ^ 5;
		constants[133] = 7 ^ 0x26;
		constants[134] = (0xdd ^ 0xa1) + (6 ^ 0xe) - -(0xb2 ^ 0xbc) + ((7 ^ 0x3c) & ~(0x49 ^ 0x72));
		constants[135] = 0x6d ^ 0x2d;
		constants[136] = 0x72 ^ 0x51;
		constants[137] = 54 + 126 - 170 + 218 ^ 126 + 102 - 164 + 118;
		constants[138] = 25 + 146 - 34 + 50 ^ 135 + 24 - 100 + 139;
		constants[139] = 0x2c ^ 0x75 ^ (0x15 ^ 0x68);
		constants[140] = 0x7e ^ 0x7b ^ (0x7e ^ 0x3a);
		constants[141] = 0x62 ^ 0x2b ^ (0x77 ^ 0x4d);
		constants[142] = (0x79 ^ 0x4d) + (0x9e ^ 0x96) - (0x93 ^ 0x8c) + (0x5a ^ 0x32);
		constants[143] = 0xc8 ^ 0xab;
		constants[144] = 0xbd ^ 0xbb ^ (0x6d ^ 0x45);
		constants[145] = 0x45 ^ 0x63;
		constants[146] = 9 ^ 0x7e ^ (0x5a ^ 0x79);
		constants[147] = 0x8f ^ 0xaf ^ (0x2a ^ 0x7e);
		constants[148] = 0x4c ^ 0x67 ^ "   ".length();
		constants[149] = 0xcc ^ 0x90;
		constants[150] = 0x55 ^ 0x3a ^ (0xd3 ^ 0x82);
		constants[151] = 0x23 ^ 0xa;
		constants[152] = 0xfb ^ 0x99 ^ (0 ^ 0xe);
		constants[153] = (0xa9 ^ 0x8c) + (111 + 89 - 174 + 102) - (9 ^ 0x79) + (0x42 ^ 0xd);
		constants[154] = 60 + 147 - 105 + 99;
		constants[155] = (0x61 ^ 0x54) + (0x42 ^ 0x52) - (0x69 ^ 0x50) + (0x3b ^ 0x41);
		constants[156] = 0x70 ^ 0x4a;
		constants[157] = 44 + 87 - -24 + 20;
		constants[158] = 46 + 57 - 55 + 133 + (122 + 127 - 203 + 119) - (108 + 132 - 105 + 25)
				+ ((0x1c ^ 0x55) & ~(0x3c ^ 0x75));
		constants[159] = 0x47 ^ 0x6a;
		constants[160] = (0x6b ^ 0x1c) + (0x81 ^ 0xb7) - (0x71 ^ 0x12) + (0xeb ^ 0xa2);
		constants[161] = 0x2e ^ 0x3f ^ (0x43 ^ 0x3a);
		constants[162] = 1 ^ 0x33;
		constants[163] = 4 + 193 - 171 + 193;
		constants[164] = (0x41 ^ 0x15) + (111 + 97 - 176 + 133) - (0x6d ^ 0x16) + (4 ^ 0x2f);
		constants[165] = (0xce ^ 0xb0) + (0x7d ^ 0x47) - (80 + 123 - 201 + 148) + (4 ^ 0x72);
		constants[166] = 0xab ^ 0x9e;
		constants[167] = 138 + 110 - 203 + 104;
		constants[168] = 0x7b ^ 0x4d;
		constants[169] = -(123 + 92 - 91 + 36 ^ 28 + 99 - -7 + 46);
		constants[170] = 46 + 147 - 137 + 131 + (96 + 20 - 60 + 120) - (94 + 197 - 168 + 114) + (0xe7 ^ 0xab);
		constants[171] = -(0xc ^ 0x27);
		constants[172] = 0xc9 ^ 0xb9;
		constants[173] = (0x52 ^ 0x18) + (0x43 ^ 0x69) - -(0x97 ^ 0xa2) + (0x7e ^ 0x2f);
		constants[174] = 50 + 134 - 129 + 89 + (0x78 ^ 0x60) - "  ".length() + (0x4d ^ 0x48);
		constants[175] = 125 + 34 - 81 + 80;
		constants[176] = 108 + 129 - 192 + 172 + (69 + 115 - 162 + 184) - (61 + 48 - -38 + 92) + (0x2c ^ 0x11);
		constants[177] = 17 + 47 - -44 + 30 + (112 + 104 - 113 + 79) - (~0x786b & 0x797f) + (72 + 120 - 65 + 28);
		constants[178] = 51 + 24 - 65 + 131;
		constants[179] = 0x88 ^ 0xb4;
		constants[180] = 0xc2 ^ 0xac ^ (0x31 ^ 0x2a);
		constants[181] = (0x4f ^ 0x77) + (125 + 102 - 202 + 118) - (37 + 87 - 37 + 42) + (0x11 ^ 0x4a);
		constants[182] = 37 + 6 - 42 + 180;
		constants[183] = 0x53 ^ 0x39;
		constants[184] = 47 + 58 - -119 + 1;
		constants[185] = 32 + 92 - 42 + 101;
		constants[186] = 0xad ^ 0x9f ^ (0x18 ^ 0x69);
		constants[187] = 204 + 65 - 100 + 53 ^ 111 + 107 - 86 + 23;
		constants[188] = 4 ^ 0x37 ^ (0x35 ^ 0x5c);
		constants[189] = 51 + 176 - 97 + 50;
		constants[190] = 0xd1 ^ 0x99;
		constants[191] = 75 + 56 - -81 + 30;
		constants[192] = 0x79 ^ 0x46 ^ (0xd6 ^ 0xa0);
		constants[193] = (0x78 ^ 0x4b) + (35 + 56 - -31 + 25) - (0xa9 ^ 0xc5) + (65 + 90 - 99 + 98);
		constants[194] = (0x6c ^ 4) + (0xe3 ^ 0x9e) - (73 + 37 - 75 + 119) + (0x6c ^ 0x28);
		constants[195] = (0x4c ^ 0x61) + (0x58 ^ 0x60) - (0x12 ^ 0x53) + (21 + 145 - 20 + 15);
		constants[196] = 0x37 ^ 0x2c ^ (0x41 ^ 2);
		constants[197] = 79 + 119 - 58 + 47;
		constants[198] = (0xd ^ 1) + (0x80 ^ 0x92) - -(139 + 45 - 108 + 116) + " ".length();
		constants[199] = (0xa ^ 0x67) + (0xfd ^ 0x8d) - (0xae ^ 0xc1) + (0x87 ^ 0x96);
		constants[200] = 0xf ^ 0x59 ^ "   ".length();
		constants[201] = 77 + 42 - -24 + 12 + (24 + 78 - 8 + 63) - (~0x2442 & 0x2576) + (192 + 116 - 133 + 19);
		constants[202] = 52 + 42 - 23 + 103;
		constants[203] = -(0x7c ^ 4 ^ (0x70 ^ 0x16));
		constants[204] = -(0x9f ^ 0xbe ^ (0x1e ^ 0x20));
		constants[205] = 62 + 40 - 69 + 121;
		constants[206] = -"   ".length();
		constants[207] = (0x18 ^ 0x5e) + (1 ^ 0xd) - -(0x61 ^ 0x43) + (0x54 ^ 0x66);
		constants[208] = ~0x7281 & 0x73af;
		constants[209] = 76 + 116 - 155 + 128;
		constants[210] = (0x45 ^ 0x2d) + (0xdc ^ 0xc2) - (0xeb ^ 0x97) + (3 + 42 - -33 + 50);
		constants[211] = 122 + 102 - 100 + 55 + (0x8d ^ 0x87) - (0x84 ^ 0xbe) + (0xf9 ^ 0xa2);
		constants[212] = 55 + 62 - 60 + 78 + (7 + 137 - 140 + 146) - (0x49 ^ 0x3b) + (0x22 ^ 0x2f);
		constants[213] = 97 + 74 - 157 + 180;
		constants[214] = 103 + 159 - 115 + 16 + (0x9c ^ 0xb4) - (49 + 88 - -24 + 9) + (128 + 128 - 140 + 29);
		constants[215] = 0xd2 ^ 0x8f;
		constants[216] = 151 + 222 - 232 + 111;
		constants[217] = -(0x96 ^ 0x81 ^ (0x15 ^ 0x38));
		constants[218] = 0x3e ^ 0x61;
		constants[219] = 212 + 88 - 179 + 114 + (63 + 7 - 0 + 113) - (198 + 95 - 261 + 177) + (0x95 ^ 0xb8);
		constants[220] = (0xdf ^ 0xbf) + (0x3e ^ 0x34) - -(0xbe ^ 0x95) + (0xbe ^ 0xba);
		constants[221] = 124 + 16 - -16 + 0 + (64 + 128 - 68 + 22) - (48 + 4 - -118 + 59) + (50 + 111 - 102 + 95);
		constants[222] = (0x62 ^ 0x6e) + (146 + 111 - 179 + 76) - (0xd5 ^ 0x81) + (0x39 ^ 0x6f);
		constants[223] = 0x23 ^ 0x44;
		constants[224] = 129 + 95 - 46 + 4;
		constants[225] = (0x1e ^ 0x74) + (76 + 144 - 171 + 108) - (0x6b ^ 0xf) + (0xb1 ^ 0x91);
		constants[226] = 72 + 53 - 119 + 198;
		constants[227] = (0x44 ^ 0x27) + (0x19 ^ 0x7a) - (44 + 160 - 158 + 149) + (129 + 88 - 171 + 142);
		constants[228] = 129 + 114 - 237 + 234;
		constants[229] = 37 + 121 - 67 + 68;
		constants[230] = (0x24 ^ 0x55) + (0x45 ^ 0x3b) - (109 + 123 - 230 + 144) + (0xd2 ^ 0xb9);
		constants[231] = (0xa2 ^ 0xa4) + (90 + 159 - 88 + 11) - -(1 ^ 0xe) + (0x3f ^ 9);
		constants[232] = (0x2a ^ 5) + (40 + 206 - 220 + 190) - (236 + 192 - 257 + 72) + (64 + 195 - 150 + 103);
		constants[233] = 2 + 55 - 19 + 102 + (33 + 37 - -64 + 66) - (41 + 97 - 100 + 100) + (0xa8 ^ 0x87);
		constants[234] = 0x58 ^ 0x20;
		constants[235] = (0xe2 ^ 0xbf) + (0x40 ^ 0x6f) - -(0x85 ^ 0x9c) + (0x4f ^ 3);
		constants[236] = -(0x6e ^ 0x2c ^ (0xc5 ^ 0x94));
		constants[237] = -(0x67 ^ 0x29 ^ (0xc3 ^ 0x8b));
		constants[238] = -(0xa0 ^ 0x8a);
		constants[239] = (0xb3 ^ 0x8b) + (0x4e ^ 0x19) - (0xb7 ^ 0x8b) + (0x69 ^ 0x5c);

	}

	private static void initStrings() {

		// The array length and every slot index come from constants entries, so a slot is filled
		// only if its index is below constants[137]; each slot is decrypted with one of three
		// helpers that need nothing but the constants table.
		strings = new String[constants[137]];
		strings[constants[2]] = xorDecodeA("", "");
		strings[constants[5]] = decryptDes("", "");
		strings[constants[6]] = xorDecodeA("", "");
		strings[constants[0]] = decryptAesDigest("", "");
		strings[constants[15]] = decryptDes("", "");
		strings[constants[22]] = decryptAesDigest("", "");
		strings[constants[25]] = decryptAesDigest("", "");
		strings[constants[27]] = decryptAesDigest("", "");
		strings[constants[3]] = decryptAesDigest("", "");
		strings[constants[28]] = decryptDes("", "");
		strings[constants[29]] = xorDecodeA("", "");
		strings[constants[30]] = decryptDes("", "");
		strings[constants[26]] = xorDecodeA("", "");
		strings[constants[31]] = xorDecodeA("", "");
		strings[constants[32]] = xorDecodeA("", "");
		strings[constants[1]] = decryptDes("", "");
		strings[constants[4]] = decryptDes("", "");
		strings[constants[16]] = xorDecodeA("", "");
		strings[constants[17]] = xorDecodeA("", "");
		strings[constants[18]] = decryptAesDigest("", "");
		strings[constants[19]] = decryptDes("", "");
		strings[constants[20]] = decryptAesDigest("", "");
		strings[constants[21]] = decryptAesDigest("", "");
		strings[constants[23]] = decryptAesDigest("", "");
		strings[constants[24]] = xorDecodeA("", "");
		strings[constants[106]] = xorDecodeA("", "");
		strings[constants[41]] = xorDecodeA("", "");
		strings[constants[113]] = decryptAesDigest("", "");
		strings[constants[117]] = xorDecodeA("", "");
		strings[constants[119]] = decryptDes("", "");
		strings[constants[122]] = xorDecodeA("", "");
		strings[constants[100]] = xorDecodeA("", "");
		strings[constants[130]] = decryptAesDigest("", "");
		strings[constants[133]] = decryptDes("", "");
		strings[constants[47]] = xorDecodeA("", "");
		strings[constants[136]] = decryptDes("", "");
		strings[constants[139]] = xorDecodeA("", "");
		strings[constants[108]] = xorDecodeA("", "");
		strings[constants[145]] = xorDecodeA("", "");
		strings[constants[114]] = xorDecodeA("", "");
		strings[constants[148]] = xorDecodeA("", "");
		strings[constants[151]] = decryptAesDigest("", "");
		strings[constants[104]] = decryptDes("", "");
		strings[constants[118]] = xorDecodeA("", "");
		strings[constants[101]] = decryptAesDigest("", "");
		strings[constants[159]] = decryptDes("", "");
		strings[constants[144]] = xorDecodeA("", "");
		strings[constants[111]] = decryptDes("", "");
		strings[constants[112]] = decryptAesDigest("", "");
		strings[constants[38]] = xorDecodeA("", "");
		strings[constants[162]] = decryptDes("", "");
		strings[constants[131]] = decryptDes("", "");
		strings[constants[103]] = decryptDes("", "");
		strings[constants[166]] = xorDecodeA("", "");
		strings[constants[168]] = decryptAesDigest("", "");
		strings[constants[91]] = xorDecodeA("", "");
		strings[constants[44]] = decryptDes("", "");
		strings[constants[36]] = decryptDes("", "");
		strings[constants[156]] = xorDecodeA("", "");
		strings[constants[43]] = decryptAesDigest("", "");
		strings[constants[179]] = decryptDes("", "");
		strings[constants[40]] = decryptAesDigest("", "");
		strings[constants[150]] = xorDecodeA("", "");
		strings[constants[71]] = decryptDes("", "");
		strings[constants[135]] = decryptDes("", "");
		strings[constants[140]] = xorDecodeA("", "");
		strings[constants[115]] = decryptDes("", "");
		strings[constants[186]] = xorDecodeA("", "");
		strings[constants[72]] = xorDecodeA("", "");
		strings[constants[187]] = decryptDes("", "");
		strings[constants[123]] = decryptAesDigest("", "");
		strings[constants[11]] = decryptAesDigest("", "");
		strings[constants[190]] = xorDecodeA("", "");
		strings[constants[192]] = decryptDes("", "");
		strings[constants[52]] = decryptAesDigest("", "");
		strings[constants[39]] = xorDecodeA("", "");
		strings[constants[13]] = xorDecodeA("", "");
		strings[constants[66]] = xorDecodeA("", "");
		strings[constants[99]] = xorDecodeA("", "");
		strings[constants[124]] = xorDecodeA("", "");
		strings[constants[95]] = decryptDes("", "");
		strings[constants[50]] = xorDecodeA("", "");

	}

	private static void initDerivedInts() {

		// The table length is constants[35]; each statement writes the slot named by one constants
		// entry, and the value is either an expression over constants entries or, in a few slots,
		// built from a decrypted string's length, which is why this must run after initStrings.
		derivedInts = new int[constants[35]];
		derivedInts[constants[2]] = strings[constants[20]].length();
		derivedInts[constants[5]] = (constants[36] ^ constants[24] ^ (constants[37] ^ constants[15]))
				& (constants[38] ^ constants[0] ^ (constants[39] ^ constants[40])
				^ -strings[constants[21]].length());
		derivedInts[constants[6]] = constants[41] + constants[42] - constants[43] + constants[44];
		derivedInts[constants[0]] = strings[constants[23]].length();
		derivedInts[constants[15]] = constants[45] & constants[46];
		derivedInts[constants[22]] = constants[47] + constants[30] - constants[4] + constants[48];
		derivedInts[constants[25]] = constants[49] ^ constants[50];
		derivedInts[constants[27]] = constants[44] ^ constants[18] ^ (constants[51] ^ constants[52]);
		derivedInts[constants[3]] = constants[53] ^ constants[54];
		derivedInts[constants[28]] = constants[55] & constants[56];
		derivedInts[constants[29]] = constants[57] & constants[58];
		derivedInts[constants[30]] = constants[59] + constants[60] - constants[61] + constants[29]
				+ (constants[62] + constants[43] - constants[52] + constants[16])
				- (constants[63] + constants[64] - constants[65] + constants[66])
				+ (constants[67] ^ constants[68]);
		derivedInts[constants[26]] = constants[62] ^ constants[69] ^ (constants[70] ^ constants[71]);
		derivedInts[constants[31]] = constants[72] ^ constants[29] ^ (constants[73] ^ constants[74]);
		derivedInts[constants[32]] = (constants[30] ^ constants[75])
				+ ((constants[76] ^ constants[44]) & (constants[77] ^ constants[78] ^ constants[57]))
				- (constants[79] ^ constants[80]) + (constants[81] ^ constants[82]);
		derivedInts[constants[1]] = strings[constants[24]].length();
		derivedInts[constants[4]] = constants[22] ^ constants[5];
		derivedInts[constants[16]] = constants[83] ^ constants[37];
		derivedInts[constants[17]] = constants[84] & constants[85];
		derivedInts[constants[18]] = constants[86] ^ constants[53];
		derivedInts[constants[19]] = constants[87] & constants[88];
		derivedInts[constants[20]] = (constants[89] ^ constants[90]) + (constants[91] ^ constants[92])
				- -(constants[93] ^ constants[94]) + (constants[95] ^ constants[96]);
		derivedInts[constants[21]] = constants[97] ^ constants[98] ^ (constants[8] ^ constants[99]);
		derivedInts[constants[23]] = constants[100] + constants[101] - constants[102] + constants[103]
				^ constants[80] + constants[2] - constants[27] + constants[104];
		derivedInts[constants[24]] = constants[96] ^ constants[105];
		derivedInts[constants[106]] = constants[107] ^ constants[34] ^ (constants[108] ^ constants[99]);
		derivedInts[constants[41]] = constants[109] + constants[13] - constants[110] + constants[111]
				^ constants[31] + constants[35] - constants[112] + constants[91];
		derivedInts[constants[113]] = constants[114] ^ constants[115] ^ (constants[54] ^ constants[116]);
		derivedInts[constants[117]] = constants[118] ^ constants[52];
		derivedInts[constants[119]] = constants[120] ^ constants[121] ^ (constants[39] ^ constants[5]);
		derivedInts[constants[122]] = constants[29] + constants[36] - constants[28] + constants[123]
				^ constants[124] + constants[125] - constants[126] + constants[127];
		derivedInts[constants[100]] = constants[128] ^ constants[129];
		derivedInts[constants[130]] = constants[11] ^ constants[119] ^ (constants[131] ^ constants[132]);
		derivedInts[constants[133]] = constants[134] ^ constants[86];
		derivedInts[constants[47]] = constants[135] ^ constants[51];
		derivedInts[constants[136]] = constants[137] ^ constants[138];
		derivedInts[constants[139]] = constants[76] ^ constants[140];
		derivedInts[constants[108]] = constants[21] + constants[141] - constants[103] + constants[72]
				^ constants[142] + constants[143] - constants[97] + constants[144];
		derivedInts[constants[145]] = constants[146] ^ constants[147];
		derivedInts[constants[114]] = constants[96] ^ constants[44] ^ (constants[132] ^ constants[27]);
		derivedInts[constants[148]] = constants[21] ^ constants[149] ^ (constants[141] ^ constants[150]);
		derivedInts[constants[151]] = constants[10] + constants[131] - constants[152] + constants[65]
				^ constants[95] + constants[153] - constants[154] + constants[134];
		derivedInts[constants[104]] = constants[36] ^ constants[65];
		derivedInts[constants[118]] = constants[155] + constants[33] - constants[156] + constants[6]
				^ constants[83] + constants[131] - constants[132] + constants[140];
		derivedInts[constants[101]] = constants[157] ^ constants[158] ^ (constants[135] ^ constants[16]);
		derivedInts[constants[159]] = constants[106] ^ constants[149];
		derivedInts[constants[144]] = constants[118] + constants[42] - constants[146] + constants[160]
				^ constants[130] + constants[161] - constants[152] + constants[8];
		derivedInts[constants[111]] = constants[6] ^ constants[30] ^ (constants[111] ^ constants[93]);
		derivedInts[constants[112]] = constants[122] ^ constants[115] ^ (constants[24] ^ constants[31]);
		derivedInts[constants[38]] = constants[12] ^ constants[137] ^ (constants[75] ^ constants[148]);
		derivedInts[constants[162]] = constants[163] ^ constants[59];
		derivedInts[constants[131]] = constants[164] ^ constants[127];
		derivedInts[constants[103]] = constants[62] ^ constants[165];
		derivedInts[constants[166]] = constants[11] ^ constants[41] ^ (constants[155] ^ constants[167]);
		derivedInts[constants[168]] = constants[54] + constants[42] - constants[141] + constants[16]
				^ constants[18] + constants[128] - constants[169] + constants[28];
		derivedInts[constants[91]] = constants[170] ^ constants[142];
		derivedInts[constants[44]] = constants[97] + constants[17] - constants[171] + constants[29]
				^ constants[19] + constants[47] - constants[31] + constants[172];
		derivedInts[constants[36]] = constants[173] ^ constants[174];
		derivedInts[constants[156]] = constants[121] ^ constants[175] ^ (constants[176] ^ constants[177]);
		derivedInts[constants[43]] = constants[166] ^ constants[159] ^ (constants[178] ^ constants[177]);
		derivedInts[constants[179]] = constants[115] ^ constants[92] ^ (constants[135] ^ constants[114]);
		derivedInts[constants[40]] = constants[50] ^ constants[108] ^ (constants[110] ^ constants[119]);
		derivedInts[constants[150]] = constants[133] ^ constants[180];
		derivedInts[constants[71]] = constants[181] ^ constants[182];
		derivedInts[constants[135]] = constants[183] ^ constants[71];
		derivedInts[constants[140]] = constants[148] + constants[178] - constants[166] + constants[16]
				^ constants[23] + constants[33] - constants[39] + constants[166];
		derivedInts[constants[115]] = constants[184] ^ constants[185];
		derivedInts[constants[186]] = constants[128] ^ constants[138];
		derivedInts[constants[72]] = constants[147] ^ constants[136];
		derivedInts[constants[187]] = constants[70] ^ constants[96];
		derivedInts[constants[123]] = constants[99] + constants[1] - constants[32] + constants[39]
				^ constants[32] + constants[68] - constants[188] + constants[181];
		derivedInts[constants[11]] = constants[148] ^ constants[136] ^ (constants[98] ^ constants[189]);
		derivedInts[constants[190]] = constants[191] ^ constants[174];
		derivedInts[constants[192]] = constants[26] ^ constants[14] ^ (constants[193] ^ constants[33]);
		derivedInts[constants[52]] = constants[62] ^ constants[194];
		derivedInts[constants[39]] = constants[41] ^ constants[2];
		derivedInts[constants[13]] = constants[137] ^ constants[192];
		derivedInts[constants[66]] = constants[98] ^ constants[195];
		derivedInts[constants[99]] = constants[155] + constants[8] - constants[78] + constants[12]
				^ constants[67] + constants[140] - constants[196] + constants[92];
		derivedInts[constants[124]] = constants[27] ^ constants[7];
		derivedInts[constants[95]] = constants[71] ^ constants[117] ^ (constants[166] ^ constants[30]);
		derivedInts[constants[50]] = constants[197] ^ constants[181] ^ (constants[198] ^ constants[181]);
		derivedInts[constants[137]] = constants[115] + constants[199] - constants[200] + constants[144]
				^ constants[152] + constants[13] - constants[67] + constants[104];
		derivedInts[constants[132]] = constants[114] ^ constants[104] ^ (constants[201] ^ constants[202]);
		derivedInts[constants[146]] = constants[151] + constants[172] - constants[203] + constants[190]
				^ constants[96] + constants[110] - constants[53] + constants[128];
		derivedInts[constants[200]] = constants[21] + constants[1] - constants[204] + constants[205]
				^ constants[101] + constants[141] - constants[206] + constants[23];
		derivedInts[constants[75]] = constants[104] ^ constants[70] ^ (constants[172] ^ constants[28]);
		derivedInts[constants[49]] = constants[207] + constants[198] - constants[208] + constants[209]
				^ constants[124] + constants[108] - constants[106] + constants[36];
		derivedInts[constants[196]] = constants[71] ^ constants[119];
		derivedInts[constants[79]] = constants[142] ^ constants[210] ^ (constants[211] ^ constants[212]);
		derivedInts[constants[188]] = constants[24] ^ constants[43];
		derivedInts[constants[129]] = constants[120] + constants[52] - constants[213] + constants[214]
				^ constants[133] + constants[43] - constants[136] + constants[141];
		derivedInts[constants[149]] = constants[172] ^ constants[146];
		derivedInts[constants[215]] = constants[216] ^ constants[61];
		derivedInts[constants[67]] = constants[130] + constants[19] - constants[217] + constants[122]
				^ constants[175] + constants[0] - constants[139] + constants[101];
		derivedInts[constants[218]] = constants[219] ^ constants[134];
		derivedInts[constants[80]] = constants[220] ^ constants[194] ^ (constants[192] ^ constants[8]);
		derivedInts[constants[37]] = constants[107] ^ constants[153];
		derivedInts[constants[14]] = strings[constants[106]].length()
				^ (constants[221] ^ constants[201]);
		derivedInts[constants[143]] = constants[179] ^ constants[137];
		derivedInts[constants[7]] = constants[77] ^ constants[222];
		derivedInts[constants[96]] = constants[213] ^ constants[82];
		derivedInts[constants[12]] = constants[180] ^ constants[149];
		derivedInts[constants[223]] = constants[39] ^ constants[43];
		derivedInts[constants[161]] = constants[74] ^ constants[224];
		derivedInts[constants[42]] = constants[198] ^ constants[202];
		derivedInts[constants[183]] = constants[53] ^ constants[225];
		derivedInts[constants[128]] = constants[108] ^ constants[28];
		derivedInts[constants[152]] = constants[226] ^ constants[227];
		derivedInts[constants[68]] = constants[210] ^ constants[212] ^ (constants[186] ^ constants[149]);
		derivedInts[constants[93]] = constants[228] ^ constants[153];
		derivedInts[constants[105]] = constants[8] ^ constants[49];
		derivedInts[constants[172]] = constants[178] + constants[99] - constants[76] + constants[94]
				^ constants[9] + constants[37] - constants[126] + constants[229];
		derivedInts[constants[83]] = constants[230] ^ constants[90];
		derivedInts[constants[70]] = constants[231] ^ constants[77];
		derivedInts[constants[141]] = constants[189] + constants[97] - constants[232] + constants[42]
				^ constants[68] + constants[50] - constants[65] + constants[186];
		derivedInts[constants[147]] = constants[182] ^ constants[153] ^ (constants[92] ^ constants[71]);
		derivedInts[constants[180]] = constants[155] + constants[63] - constants[178] + constants[29]
				^ constants[0] + constants[110] - constants[43] + constants[110];
		derivedInts[constants[92]] = constants[44] ^ constants[140];
		derivedInts[constants[94]] = constants[233] ^ constants[207] ^ (constants[199] ^ constants[18]);
		derivedInts[constants[234]] = constants[59] + constants[100] - constants[18] + constants[111]
				^ constants[13] + constants[37] - constants[39] + constants[124];
		derivedInts[constants[8]] = constants[92] ^ constants[200] ^ (constants[138] ^ constants[183]);
		derivedInts[constants[110]] = constants[235] ^ constants[78];
		derivedInts[constants[65]] = constants[187] ^ constants[141];
		derivedInts[constants[76]] = constants[11] ^ constants[172];
		derivedInts[constants[138]] = constants[6] ^ constants[156];
		derivedInts[constants[51]] = constants[187] ^ constants[76];
		derivedInts[constants[199]] = constants[44] ^ constants[92] ^ (constants[68] ^ constants[24]);
		derivedInts[constants[77]] = constants[123] ^ constants[110];

	}

	private static void initMessages() {

		// Each message slot is decrypted from a ciphertext and key pair in the string table. The
		// slots are read elsewhere as the encoder's initial tail, its empty-input result, its
		// one-byte and two-byte tail suffixes, the two charset names used by decode and
		// decodeToByteArray, and the texts of the exceptions thrown for bad input characters and
		// for unencodable characters.
		messages = new String[derivedInts[constants[18]]];
		messages[derivedInts[constants[5]]] = xorDecodeB(strings[constants[159]], strings[constants[144]]);
		messages[derivedInts[constants[0]]] = decryptAes(strings[constants[111]], strings[constants[112]]);
		messages[derivedInts[constants[1]]] = decryptAes(strings[constants[38]], strings[constants[162]]);
		messages[derivedInts[constants[2]]] = decryptAesTruncated(strings[constants[131]], strings[constants[103]]);
		messages[derivedInts[constants[4]]] = decryptAesTruncated(strings[constants[166]], strings[constants[168]]);
		messages[derivedInts[constants[106]]] = decryptAesTruncated(strings[constants[91]], strings[constants[44]]);
		messages[derivedInts[constants[25]]] = decryptAesTruncated(strings[constants[36]], strings[constants[156]]);
		messages[derivedInts[constants[148]]] = decryptAesTruncated(strings[constants[43]], strings[constants[179]]);

	}

	/**
	 * Converts the string to UTF-8 bytes with the hand-written toUTF8ByteArray rather than
	 * String.getBytes, then encodes those bytes.
	 */
	public static String encode(final String data) {
		final byte[] bytes = toUTF8ByteArray(data);
		return encode(bytes);
	}

	/**
	 * Builds the result in three stages. It first prepares the text for the leftover bytes, then
	 * encodes every full three-byte group in the main loop, and finally appends the leftover text.
	 */
	public static String encode(final byte[] data) {
		final StringBuffer sb = new StringBuffer();
		// The tail text starts from a message entry and gains the characters for any leftover
		// bytes in the switch below; it is appended only after the full groups, so it always ends
		// the output.
		String fillChar = messages[derivedInts[constants[0]]];

		// Empty input returns a fixed message entry directly, without running the group loop.
		if (data.length == 0) {
			return messages[derivedInts[constants[1]]];
		}

		// The remainder after dividing by the group size picks the tail: one leftover byte adds
		// two map characters, two leftover bytes add three, and any other remainder adds nothing
		// beyond the initial text.
		switch (data.length % derivedInts[constants[2]]) {
		case 1:
			// Java gives shifts higher precedence than &, so the expression is (byte >>> n) &
			// mask; the mask removes the sign-extension bits that a negative byte brings into the
			// shift.
			fillChar += base64Map[data[data.length - derivedInts[constants[0]]] >>> derivedInts[constants[1]]
					& derivedInts[constants[3]]];
			fillChar += base64Map[data[data.length - derivedInts[constants[0]]] << derivedInts[constants[4]]
					& derivedInts[constants[3]]];
			// A message entry is appended after the two characters so that the tail has a fixed
			// form for a one-byte remainder.
			fillChar += messages[derivedInts[constants[2]]];
			strings[constants[2]].length();
			if (strings[constants[5]].length() < 0) {
				return null;
			}
			break;
		case 2:
			// With two leftover bytes the first byte sits at length minus
			// derivedInts[constants[1]] and the second at length minus derivedInts[constants[0]],
			// the same offset that the one-byte case used for the last byte.
			fillChar += base64Map[data[data.length - derivedInts[constants[1]]] >>> derivedInts[constants[1]]
					& derivedInts[constants[3]]];
			// This middle character joins the masked low bits of the first leftover byte with the
			// masked high bits of the second; precedence makes it ((a << n) & m) | ((b >>> k) &
			// m), so both parts are cut to the index range before they are joined.
			fillChar += base64Map[data[data.length - derivedInts[constants[1]]] << derivedInts[constants[4]]
					& derivedInts[constants[3]]
					| data[data.length - derivedInts[constants[0]]] >>> derivedInts[constants[4]]
					& derivedInts[constants[3]]];
			fillChar += base64Map[data[data.length - derivedInts[constants[0]]] << derivedInts[constants[1]]
					& derivedInts[constants[3]]];
			// A different message entry ends the two-byte tail, so the two remainder cases stay
			// distinct in the output.
			fillChar += messages[derivedInts[constants[4]]];
			strings[constants[6]].length();
			if (strings[constants[0]].length() <= ((constants[7] ^ constants[8] ^ (constants[9] ^ constants[10]))
					& (constants[11] ^ constants[12] ^ (constants[13] ^ constants[14])
					^ -strings[constants[15]].length()))) {
				return null;
			}
			break;
		default:
			break;
		}

		// bits, lookupIndex and i all start from the same derived entry, which the decoder also
		// uses as its starting position and its padding value.
		int bits = derivedInts[constants[5]];
		int lookupIndex = derivedInts[constants[5]];
		int i = derivedInts[constants[5]];
		// The bound rounds the length down to a multiple of the group size, so each pass can read
		// three bytes without running past the end; the leftover bytes were already handled by the
		// switch.
		while (i < data.length - data.length % derivedInts[constants[2]]) {
			// Each byte is shifted into its own lane and then masked, so a negative byte's sign
			// extension cannot spill into the neighbouring lanes before the three parts are ORed
			// together.
			bits = data[i++] << derivedInts[constants[16]] & derivedInts[constants[17]]
					| data[i++] << derivedInts[constants[18]] & derivedInts[constants[19]]
					| data[i++] & derivedInts[constants[20]];

			// The four indices take the bit fields at shifts derivedInts[constants[21]], [26],
			// [25] and zero, each masked the same way; decodeToByteArray rebuilds the group with
			// the same three shift amounts, so they must stay in step.
			lookupIndex = bits >> derivedInts[constants[21]] & derivedInts[constants[3]];
			sb.append(base64Map[lookupIndex]);
			strings[constants[22]].length();
			// When the output length reaches a multiple of derivedInts[constants[23]], a separator
			// character is inserted. It counts toward sb.length(), so later checks measure the
			// longer text; the decoder skips this same character value.
			if (sb.length() % derivedInts[constants[23]] == 0) {
				sb.append((char) derivedInts[constants[24]]);
				strings[constants[25]].length();
			}

			lookupIndex = bits >> derivedInts[constants[26]] & derivedInts[constants[3]];
			sb.append(base64Map[lookupIndex]);
			strings[constants[27]].length();
			if (sb.length() % derivedInts[constants[23]] == 0) {
				sb.append((char) derivedInts[constants[24]]);
				strings[constants[3]].length();
			}

			lookupIndex = bits >> derivedInts[constants[25]] & derivedInts[constants[3]];
			sb.append(base64Map[lookupIndex]);
			strings[constants[28]].length();
			if (sb.length() % derivedInts[constants[23]] == 0) {
				sb.append((char) derivedInts[constants[24]]);
				strings[constants[29]].length();
			}

			lookupIndex = bits & derivedInts[constants[3]];
			sb.append(base64Map[lookupIndex]);
			strings[constants[30]].length();
			if (sb.length() % derivedInts[constants[23]] == 0) {
				sb.append((char) derivedInts[constants[24]]);
				strings[constants[26]].length();
				strings[constants[31]].length();
				if (strings[constants[32]].length() < 0) {
					return null;
				}
			}
		}

		// The tail prepared before the loop is appended now, so it follows every full group.
		sb.append(fillChar);
		strings[constants[1]].length();
		return sb.toString();
	}

	/**
	 * Derives a DES key by hashing the secret and keeping the first constants[3] bytes of the
	 * digest, then decrypts the standard-Base64-decoded text and reads the result as UTF-8.
	 */
	private static String decryptDes(final String text, final String secret) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(secret.getBytes(StandardCharsets.UTF_8)), constants[3]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			// The cipher mode comes from constants[6], so this helper can run before the derived
			// table exists.
			cipher.init(constants[6], keySpec);
			return new String(cipher.doFinal(java.util.Base64.getDecoder()
					.decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Uses the whole digest of the secret as key material. The digest and cipher names come from
	 * the string table and the mode from the derived table, so it can run only after initStrings
	 * and initDerivedInts.
	 */
	private static String decryptAes(final String text, final String secret) {
		try {
			// The digest algorithm name is strings[constants[4]] and the key algorithm name is
			// strings[constants[16]]; both have to hold valid names for the platform's crypto
			// providers.
			final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(strings[constants[4]])
					.digest(secret.getBytes(StandardCharsets.UTF_8)), strings[constants[16]]);
			final Cipher cipher = Cipher.getInstance(strings[constants[17]]);
			cipher.init(derivedInts[constants[1]], keySpec);
			return new String(cipher.doFinal(java.util.Base64.getDecoder()
					.decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Works like decryptDes but uses the whole digest as the key, and it reads only constants
	 * entries, which is why initStrings can call it.
	 */
	private static String decryptAesDigest(final String text, final String secret) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(secret.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[6], keySpec);
			return new String(cipher.doFinal(java.util.Base64.getDecoder()
					.decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Cuts the secret's digest to derivedInts[constants[18]] bytes before building the key, and
	 * takes the digest, key and cipher names from the string table, so it needs every earlier
	 * table.
	 */
	private static String decryptAesTruncated(final String text, final String secret) {
		try {
			// Arrays.copyOf truncates the digest when the length is shorter and pads with zero
			// bytes when it is longer.
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(
					MessageDigest.getInstance(strings[constants[40]]).digest(secret.getBytes(StandardCharsets.UTF_8)),
					derivedInts[constants[18]]), strings[constants[150]]);
			final Cipher cipher = Cipher.getInstance(strings[constants[71]]);
			cipher.init(derivedInts[constants[1]], keySpec);
			return new String(cipher.doFinal(java.util.Base64.getDecoder()
					.decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Base64-decodes the text, reads it as UTF-8, and XORs each character with the key's
	 * characters in turn, wrapping to the start of the key.
	 */
	private static String xorDecodeA(final String text, final String key) {
		final String dec = new String(java.util.Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyListIndex = constants[2];
		for (final char c : dec.toCharArray()) {
			// The modulo makes the key repeat; with a two-character key, characters 0, 1, 2 and 3
			// use key positions 0, 1, 0 and 1.
			sb.append((char) (c ^ keyChars[keyListIndex % keyChars.length]));
			keyListIndex++;
		}
		return String.valueOf(sb);
	}

	/**
	 * Does the same XOR as xorDecodeA, but reads its start index from the derived table, so it can
	 * only be used once initDerivedInts has run, as initMessages does.
	 */
	private static String xorDecodeB(final String text, final String key) {
		final String dec = new String(java.util.Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyListIndex = derivedInts[constants[5]];
		final char[] data = dec.toCharArray();
		final int iMax = data.length;
		int i = derivedInts[constants[5]];
		while (i < iMax) {
			sb.append((char) (data[i] ^ keyChars[keyListIndex % keyChars.length]));
			strings[constants[18]].length();
			keyListIndex++;
			i++;
			strings[constants[19]].length();
			if (-(constants[33] ^ constants[34]) >= 0) {
				return null;
			}
		}
		return String.valueOf(sb);
	}

	/**
	 * Decodes to bytes and reads them with the charset named by a message entry; that name is
	 * passed as a String, so an unknown name raises UnsupportedEncodingException through the
	 * throws clause.
	 */
	public static String decode(final String data) throws Exception {
		final byte[] dec = decodeToByteArray(data);
		return new String(dec, messages[derivedInts[constants[106]]]);
	}

	public static byte[] decodeToByteArray(final String ciphertext) throws Exception {
		// Empty input returns null rather than an empty array; decode passes this result straight
		// to the String constructor.
		if (ciphertext.length() == 0) {
			return null;
		}
		// The characters are turned into bytes with the charset named by a message entry, and each
		// byte is then checked against the character ranges below.
		final byte[] bytes = ciphertext.getBytes(messages[derivedInts[constants[25]]]);
		// Sized in proportion to the input length by the group size over the quad size, which
		// leaves room for every full quad; skipped and padding characters make this an
		// overestimate that the final copy trims.
		final byte[] out = new byte[bytes.length * derivedInts[constants[2]] / derivedInts[constants[4]]];
		// Holds the decoded values of up to one group of characters until enough have arrived to
		// write three bytes.
		final byte[] quad = new byte[derivedInts[constants[4]]];
		int quadPosition = derivedInts[constants[5]];
		int index = derivedInts[constants[5]];
		// padding characters fill the quad with zeros that are not part of the data
		int padding = derivedInts[constants[5]];
		int i = derivedInts[constants[5]];
		while (i < bytes.length) {
			readDigit: {
				// Each range maps one band of character codes to quad values by a fixed offset:
				// this band subtracts derivedInts[constants[41]], the next subtracts
				// derivedInts[constants[122]], and the third adds derivedInts[constants[4]].
				if (bytes[i] >= derivedInts[constants[41]] && bytes[i] < derivedInts[constants[113]]) {
					quad[quadPosition++] = (byte) (bytes[i] - derivedInts[constants[41]]);
					strings[constants[41]].length();
					if (((constants[59] ^ constants[177] ^ (constants[52] ^ constants[23]))
							& (constants[167] + constants[3] - constants[236] + constants[28]
							^ constants[134] + constants[28] - constants[29] + constants[47]
							^ -strings[constants[113]].length())) != 0) {
						return null;
					}
				} else if (bytes[i] >= derivedInts[constants[117]] && bytes[i] < derivedInts[constants[119]]) {
					quad[quadPosition++] = (byte) (bytes[i] - derivedInts[constants[122]]);
					strings[constants[117]].length();
					if (((constants[70] + constants[30] - constants[237] + constants[28]
							^ constants[28] + constants[47] - constants[238] + constants[131])
							& (constants[160] + constants[205] - constants[173] + constants[210]
							^ constants[132] + constants[54] - constants[39] + constants[136]
							^ -strings[constants[119]].length())) == strings[constants[122]].length()) {
						return null;
					}
				} else if (bytes[i] >= derivedInts[constants[100]] && bytes[i] < derivedInts[constants[130]]) {
					quad[quadPosition++] = (byte) (bytes[i] + derivedInts[constants[4]]);
					strings[constants[100]].length();
					if ((constants[48] ^ constants[165] ^ (constants[49] ^ constants[161]))
							< strings[constants[130]].length()) {
						return null;
					}
				} else if (bytes[i] == derivedInts[constants[133]]) {
					// These two single characters fall outside the three bands and map straight to
					// fixed values, derivedInts[constants[47]] and then derivedInts[constants[3]].
					quad[quadPosition++] = (byte) derivedInts[constants[47]];
					strings[constants[133]].length();
					if (-strings[constants[47]].length() > strings[constants[136]].length()) {
						return null;
					}
				} else if (bytes[i] == derivedInts[constants[136]]) {
					quad[quadPosition++] = (byte) derivedInts[constants[3]];
					strings[constants[139]].length();
					if (strings[constants[108]].length() == ((constants[32] ^ constants[137])
							& (constants[156] ^ constants[12] ^ constants[57]))) {
						return null;
					}
				} else {
					// Any character that is neither a digit nor padding is either skipped, if it
					// is one of the three separator codes or derivedInts[constants[114]], or
					// rejected with a RuntimeException carrying a message entry.
					if (bytes[i] != derivedInts[constants[139]]) {
						// derivedInts[constants[24]] is the same separator value that encode
						// inserts, so text produced by encode decodes without error.
						if (bytes[i] != derivedInts[constants[24]] && bytes[i] != derivedInts[constants[108]]
								&& bytes[i] != derivedInts[constants[145]]) {
							if (bytes[i] != derivedInts[constants[114]]) {
								throw new RuntimeException(messages[derivedInts[constants[148]]]);
							}
							strings[constants[148]].length();
							if (((constants[115] ^ constants[27] ^ (constants[106] ^ constants[186]))
									& (constants[184] ^ constants[174] ^ (constants[105] ^ constants[156])
									^ -strings[constants[151]].length())) > 0) {
								return null;
							}
						}
						// skipped characters do not fill the quad
						break readDigit;
					}
					// Padding takes a quad slot like a digit does, so a padded final group still
					// fills up and is written out.
					quad[quadPosition++] = (byte) derivedInts[constants[5]];
					// Each padding character makes the group write one byte too many. For example,
					// a final group with two padding characters writes three bytes, and
					// subtracting padding at the end keeps only one.
					padding++;
					strings[constants[145]].length();
					if (strings[constants[114]].length() < 0) {
						return null;
					}
				}
				// A partial quad left at the end of the input is never written, so trailing
				// characters that do not complete a group add nothing to the output.
				if (quadPosition == derivedInts[constants[4]]) {
					// Rebuilds the group's bits with the same shifts encode uses to split them, so
					// the first slot lands in the highest field and the last slot in the lowest.
					final int bits = quad[derivedInts[constants[5]]] << derivedInts[constants[21]]
							| quad[derivedInts[constants[0]]] << derivedInts[constants[26]]
							| quad[derivedInts[constants[1]]] << derivedInts[constants[25]]
							| quad[derivedInts[constants[2]]];
					// The cast to byte keeps only the low eight bits, so the top byte needs no
					// mask; the other two are masked with derivedInts[constants[20]], the same
					// byte mask encode uses for its lowest lane.
					out[index++] = (byte) (bits >> derivedInts[constants[16]]);
					out[index++] = (byte) (bits >> derivedInts[constants[18]] & derivedInts[constants[20]]);
					out[index++] = (byte) (bits & derivedInts[constants[20]]);
					// Resetting the position starts the next group; index keeps growing across
					// groups.
					quadPosition = derivedInts[constants[5]];
				}
			}
			i++;
			strings[constants[104]].length();
			if (((constants[136] + constants[200] - constants[159] + constants[129]
					^ constants[72] + constants[6] - constants[3] + constants[39]) & (constants[162]
					+ constants[239] - constants[222] + constants[222]
					^ constants[124] + constants[5] - constants[133] + constants[12]
					^ -strings[constants[118]].length())) > strings[constants[101]].length()) {
				return null;
			}
		}
		// the output holds only the decoded bytes, without the room kept for skipped and padding characters
		return Arrays.copyOf(out, Math.max(index - padding, 0));
	}

	/**
	 * Encodes each char by its numeric range into one, two or three bytes, writing into a
	 * worst-case buffer and trimming it to the count written at the end. Surrogate chars are not
	 * paired, so each is encoded on its own, and a char that fits no range throws a
	 * RuntimeException.
	 */
	private static byte[] toUTF8ByteArray(final String string) {
		// The multiplier has to cover the longest branch, which writes three bytes per char, so
		// the buffer can never overflow.
		final byte[] out = new byte[derivedInts[constants[2]] * string.length()];
		int i = derivedInts[constants[5]];
		int size = derivedInts[constants[5]];
		int charIndex = derivedInts[constants[5]];
		while (charIndex < string.length()) {
			final int c = string.charAt(charIndex);
			int twoByteLow;
			// Each range test sets a lower-bound flag and an upper-bound flag to one of two
			// derived values, and a branch is taken only when the AND of both flags is non-zero,
			// that is, when both bounds hold.
			if (c >= derivedInts[constants[6]]) {
				twoByteLow = derivedInts[constants[0]];
				strings[constants[135]].length();
				if (-strings[constants[140]].length() > 0) {
					return null;
				}
			} else {
				twoByteLow = derivedInts[constants[5]];
			}
			int twoByteHigh;
			if (c <= derivedInts[constants[15]]) {
				twoByteHigh = derivedInts[constants[0]];
				strings[constants[115]].length();
			} else {
				twoByteHigh = derivedInts[constants[5]];
			}
			// The two-byte range is tested first, then the three-byte range, and the one-byte
			// range last; a char that matches none of them reaches the throw.
			if ((twoByteLow & twoByteHigh) != 0) {
				// The lead byte ORs a marker with the char's high bits, shifted by
				// derivedInts[constants[25]] and masked by derivedInts[constants[27]].
				out[i++] = (byte) (derivedInts[constants[22]] | c >> derivedInts[constants[25]]
						& derivedInts[constants[27]]);
				// Continuation bytes OR the marker derivedInts[constants[6]] with the low bits
				// masked by derivedInts[constants[3]], the same mask encode uses for map indices.
				out[i++] = (byte) (derivedInts[constants[6]] | c & derivedInts[constants[3]]);
				// size must advance by exactly as many bytes as this branch writes, because it
				// alone sets how much of out is returned.
				size += 2;
				strings[constants[186]].length();
				if (strings[constants[72]].length() == strings[constants[187]].length()) {
					return null;
				}
			} else {
				int threeByteLow;
				if (c >= derivedInts[constants[28]]) {
					threeByteLow = derivedInts[constants[0]];
					strings[constants[123]].length();
					if (-strings[constants[11]].length() > 0) {
						return null;
					}
				} else {
					threeByteLow = derivedInts[constants[5]];
				}
				int threeByteHigh;
				if (c <= derivedInts[constants[29]]) {
					threeByteHigh = derivedInts[constants[0]];
					strings[constants[190]].length();
					if (strings[constants[192]].length() < 0) {
						return null;
					}
				} else {
					threeByteHigh = derivedInts[constants[5]];
				}
				if ((threeByteLow & threeByteHigh) != 0) {
					// The three-byte form takes the high bits at shift derivedInts[constants[26]]
					// and the middle bits at derivedInts[constants[25]], then the low bits, each
					// joined with its marker.
					out[i++] = (byte) (derivedInts[constants[30]] | c >> derivedInts[constants[26]]
							& derivedInts[constants[31]]);
					out[i++] = (byte) (derivedInts[constants[6]] | c >> derivedInts[constants[25]]
							& derivedInts[constants[3]]);
					out[i++] = (byte) (derivedInts[constants[6]] | c & derivedInts[constants[3]]);
					size += 3;
					strings[constants[52]].length();
					if (((constants[32] ^ constants[162]) & (constants[6] ^ constants[150] ^ constants[57]))
							> strings[constants[39]].length()) {
						return null;
					}
				} else {
					int oneByteLow;
					if (c >= 0) {
						oneByteLow = derivedInts[constants[0]];
						strings[constants[13]].length();
					} else {
						oneByteLow = derivedInts[constants[5]];
					}
					int oneByteHigh;
					if (c <= derivedInts[constants[32]]) {
						oneByteHigh = derivedInts[constants[0]];
						strings[constants[66]].length();
						if (-strings[constants[99]].length() >= strings[constants[124]].length()) {
							return null;
						}
					} else {
						oneByteHigh = derivedInts[constants[5]];
					}
					if ((oneByteLow & oneByteHigh) == 0) {
						// Reached only when the char is outside all three ranges; the message
						// comes from the message table, so that table must already be filled.
						throw new RuntimeException(messages[derivedInts[constants[5]]]);
					}
					// A one-byte char is stored as its own low bits under the mask
					// derivedInts[constants[32]], which is also the upper bound of its range.
					out[i++] = (byte) (derivedInts[constants[5]] | c & derivedInts[constants[32]]);
					size++;
					strings[constants[95]].length();
					if (-(constants[91] ^ constants[80] ^ (constants[71] ^ constants[152])) > 0) {
						return null;
					}
				}
			}
			charIndex++;
			strings[constants[50]].length();
			if ((constants[96] ^ constants[37]) <= 0) {
				return null;
			}
		}
		// Returns only the first size bytes; the start index is the same derived entry that i
		// started from.
		return ArrayUtils.subarray(out, derivedInts[constants[5]], size);
	}
}
