package com.privinex.hbedwars.api.hooks;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

public class PlaceholderHook extends PlaceholderExpansion {

    /**
     * Shared by every instance and null until initLookupTable runs, so any read before that throws
     * NullPointerException. The field is not final, so each call to initLookupTable replaces the
     * array.
     */
    private static int[] indexTable;
    
    // Fills the table of integer constants read by the rest of this class.
    private static void initLookupTable() {
        // The length fixes the valid indices at 0 to 279, and every slot below is written once. An
        // index of 280 or more throws ArrayIndexOutOfBoundsException. Each call allocates a new
        // array, so anyone holding the old array does not see later writes.
        indexTable = new int[280];
        indexTable[0] = 0xf3 ^ 0x94;
        // The parentheses matter here. The mask is computed in full before the AND, so the result
        // is (0x7e ^ 0x43) with the bits of (0x1c ^ 0x21) cleared.
        indexTable[1] = (0x7e ^ 0x43) & ~(0x1c ^ 0x21);
        // In Java, + and - bind tighter than ^. So this line groups as (13 + 91 - -95 + 0) ^ (85 +
        // 126 - 174 + 124), and entries 3, 18, 21 and the others written this way follow the same
        // rule. "- -95" subtracts a negative number, which means it adds 95.
        indexTable[2] = 13 + 91 - -95 + 0 ^ 85 + 126 - 174 + 124;
        indexTable[3] = 54 + 49 - 65 + 123 ^ 74 + 145 - 89 + 49;
        // The unary minus applies to the whole parenthesized XOR, so this slot holds a negative
        // value. Slots 48, 71, 88, 105, 110, 168, 175, 176, 187, 213 and 214 are negative for the
        // same reason.
        indexTable[4] = -(0xbe ^ 0x8a);
        indexTable[5] = 0x43 ^ 0x4d;
        indexTable[6] = 119 + 148 - 193 + 98;
        indexTable[7] = 0x57 ^ 0x64;
        indexTable[8] = 75 + 113 - 22 + 52;
        indexTable[9] = 148 + 133 - 156 + 60;
        indexTable[10] = 0x67 ^ 0xf;
        // " ".length() is the character count of the literal: 1 here, 2 for "  " and 3 for "   ".
        // It is a method call, not a compile-time constant, so it is evaluated when this method
        // runs.
        indexTable[11] = " ".length();
        indexTable[12] = 0x37 ^ 0x4b ^ (0xd4 ^ 0xb1);
        indexTable[13] = 0xa1 ^ 0x81 ^ (0xb6 ^ 0xae);
        indexTable[14] = 0x91 ^ 0x80 ^ (0x2e ^ 0x64);
        indexTable[15] = 0x2d ^ 0x53 ^ (0xc0 ^ 0xb4);
        indexTable[16] = 91 + 84 - 156 + 112;
        indexTable[17] = 7 ^ 0x59;
        indexTable[18] = 109 + 228 - 136 + 54 ^ 120 + 98 - 94 + 21;
        indexTable[19] = 0xd9 ^ 0x9b;
        indexTable[20] = 0xa1 ^ 0xbc;
        indexTable[21] = 49 + 195 - 45 + 35 ^ 117 + 143 - 93 + 18;
        indexTable[22] = "  ".length();
        indexTable[23] = "   ".length();
        indexTable[24] = 0xda ^ 0xb3;
        indexTable[25] = 0xe ^ 0x6c ^ (0xec ^ 0xba);
        indexTable[26] = 40 + 102 - 89 + 74 ^ (0x50 ^ 0x43);
        indexTable[27] = 4 + 74 - -72 + 52 ^ 85 + 121 - 85 + 36;
        indexTable[28] = 0x27 ^ 0xb;
        indexTable[29] = 0x57 ^ 0x7f;
        indexTable[30] = 0xbc ^ 0xb9 ^ (0x79 ^ 0x4b);
        indexTable[31] = 0x37 ^ 0x58;
        indexTable[32] = 0xee ^ 0xb6 ^ (0x3c ^ 0x60);
        indexTable[33] = 0x91 ^ 0x82 ^ (0x49 ^ 0x5f);
        indexTable[34] = 0x77 ^ 0x7b ^ (0x83 ^ 0x89);
        indexTable[35] = 0x13 ^ 0x71 ^ (0xcb ^ 0xae);
        indexTable[36] = 0x45 ^ 0x61 ^ (0x72 ^ 0x3c);
        indexTable[37] = 0x8d ^ 0x85;
        indexTable[38] = 0x68 ^ 0x6f ^ (0x79 ^ 0x77);
        // The length (1) is XORed with the parenthesized XOR, not added to it. Changing ^ to +
        // here would give a different value.
        indexTable[39] = " ".length() ^ (0xfd ^ 0x97);
        indexTable[40] = 0xa3 ^ 0xa8;
        indexTable[41] = 0x43 ^ 0x4f;
        indexTable[42] = 0x22 ^ 0x2f;
        indexTable[43] = 9 ^ 0x64;
        indexTable[44] = 0x66 ^ 0x6a ^ "   ".length();
        indexTable[45] = 57 + 27 - -37 + 19 ^ 151 + 77 - 136 + 64;
        indexTable[46] = 0x43 ^ 0x54 ^ (0x4f ^ 0x49);
        indexTable[47] = 0xab ^ 0xb8;
        indexTable[48] = -(5 ^ 0x52);
        indexTable[49] = 0x88 ^ 0xb9 ^ (0xdb ^ 0xc7);
        indexTable[50] = 0x1f ^ 0x77 ^ (0xbb ^ 0xab);
        indexTable[51] = 0xed ^ 0xae;
        indexTable[52] = 3 ^ 0x4b ^ (0x40 ^ 0x1c);
        indexTable[53] = 51 + 141 - 46 + 17 ^ 124 + 98 - 211 + 124;
        indexTable[54] = 46 + 96 - 133 + 178;
        // Additive operators associate left to right, so this is one running sum. Each
        // parenthesized XOR is evaluated first and then added or subtracted as a single term.
        indexTable[55] = 87 + 55 - 71 + 104 + (0x67 ^ 0x63) - (117 + 101 - 99 + 17) + (187 + 172 - 242 + 75);
        indexTable[56] = 124 + 18 - -6 + 12 + (0xf2 ^ 0xa3) - (137 + 150 - 157 + 106) + (133 + 57 - 47 + 47);
        indexTable[57] = 15 + 97 - -38 + 23;
        indexTable[58] = (0x27 ^ 0x30) + (147 + 103 - 136 + 97) - (0xee ^ 0x9c) + (0xea ^ 0xb7);
        indexTable[59] = 0x96 ^ 0xbc;
        indexTable[60] = 0xc3 ^ 0xaf ^ (0xca ^ 0xb9);
        indexTable[61] = (0x53 ^ 0x24) + (0x48 ^ 0x40) - (0x15 ^ 0x5e) + (0x11 ^ 0x5f);
        indexTable[62] = 104 + 29 - 126 + 163;
        indexTable[63] = 0xaa ^ 0xbf;
        indexTable[64] = 0xbd ^ 0xa8 ^ "   ".length();
        indexTable[65] = 0x68 ^ 0x5d ^ (0x48 ^ 0x6a);
        indexTable[66] = 0xbc ^ 0xa4;
        indexTable[67] = 199 + 233 - 370 + 172 ^ 25 + 36 - -92 + 1;
        indexTable[68] = "  ".length() ^ (0xb9 ^ 0xc5);
        // & binds tighter than ^, so this reads ((2 ^ 0x34) & ~(0x92 ^ 0xa4)) ^ (0xd9 ^ 0x97). The
        // mask is applied before the final XOR.
        indexTable[69] = (2 ^ 0x34) & ~(0x92 ^ 0xa4) ^ (0xd9 ^ 0x97);
        indexTable[70] = 0x7a ^ 0x69 ^ (0xa8 ^ 0x9b);
        indexTable[71] = -" ".length();
        indexTable[72] = 0x5d ^ 0xd ^ (0xf0 ^ 0xba);
        indexTable[73] = 116 + 159 - 231 + 131 ^ 116 + 148 - 87 + 3;
        indexTable[74] = 0x61 ^ 0x69 ^ (0x58 ^ 0x4c);
        indexTable[75] = 121 + 84 - 46 + 12 + (0x5b ^ 0x1f) - (11 + 155 - 44 + 46) + (0x20 ^ 0x55);
        indexTable[76] = 34 + 41 - -32 + 21 + " ".length() - (0x89 ^ 0x86) + (0xc7 ^ 0x81);
        indexTable[77] = 60 + 87 - 26 + 12;
        indexTable[78] = 102 + 4 - 48 + 89 + (0xcd ^ 0x86) - (210 + 177 - 384 + 208) + (22 + 55 - -13 + 54);
        indexTable[79] = 119 + 25 - 104 + 152 ^ 117 + 136 - 169 + 59;
        indexTable[80] = 0xcb ^ 0x9f;
        indexTable[81] = 0xa6 ^ 0x88;
        indexTable[82] = (0x62 ^ 0x5d) + (0x3a ^ 0x6d) - "  ".length() + (0x49 ^ 0x5b);
        indexTable[83] = 130 + 146 - 117 + 2;
        indexTable[84] = 96 + 62 - 139 + 145 + (0x74 ^ 0x47) - (189 + 13 - 120 + 124) + (155 + 100 - 87 + 0);
        indexTable[85] = (0x6c ^ 0x2b) + (33 + 56 - -35 + 9) - (0x6a ^ 0x19) + (0xe9 ^ 0xc4);
        indexTable[86] = 65 + 75 - 89 + 91;
        indexTable[87] = 0x32 ^ 0x4f ^ (0x6d ^ 0x25);
        // The minus wraps the entire XOR expression, including the inner parenthesized pair. It is
        // negated only after both XORs are done.
        indexTable[88] = -(0xd9 ^ 0xaf ^ (0x92 ^ 0xa6));
        indexTable[89] = 0x48 ^ 0x7e;
        indexTable[90] = 0xb ^ 0x4a;
        indexTable[91] = 0xd2 ^ 0x9f;
        indexTable[92] = 69 + 145 - 116 + 71;
        indexTable[93] = 90 + 11 - 48 + 109;
        indexTable[94] = 120 + 77 - 103 + 45;
        indexTable[95] = (0x40 ^ 1) + (0xa3 ^ 0x9a) - (0xf5 ^ 0x9d) + (109 + 68 - 64 + 28);
        indexTable[96] = 0x1a ^ 0x63 ^ (0x75 ^ 0x5a);
        indexTable[97] = 0x45 ^ 0x77;
        indexTable[98] = 145 + 128 - 232 + 116;
        indexTable[99] = 0x98 ^ 0xbd;
        indexTable[100] = (0xf9 ^ 0xb1) + (4 + 15 - -106 + 5) - (0x50 ^ 2) + (0x58 ^ 0x1a);
        indexTable[101] = (0xa5 ^ 0x9b) + (0x6e ^ 0x63) - (0x1d ^ 0x20) + (62 + 79 - -11 + 14);
        indexTable[102] = 69 + 28 - 78 + 147 ^ 135 + 54 - 46 + 0;
        indexTable[103] = 175 + 207 - 231 + 63 ^ 120 + 152 - 207 + 117;
        indexTable[104] = 0x85 ^ 0xc5;
        indexTable[105] = -(0x64 ^ 4 ^ (0xa0 ^ 0xa4));
        indexTable[106] = 114 + 42 - 10 + 3;
        indexTable[107] = 0x11 ^ 0x63;
        indexTable[108] = 93 + 129 - 95 + 86 ^ 163 + 66 - 95 + 48;
        indexTable[109] = 3 ^ 0x20;
        indexTable[110] = -(0xec ^ 0xa8 ^ (0x4f ^ 0x1a));
        indexTable[111] = 126 + 99 - 127 + 49;
        indexTable[112] = 0x72 ^ 0x2f;
        indexTable[113] = 185 + 33 - 136 + 129 ^ 20 + 72 - 14 + 96;
        indexTable[114] = 111 + 79 - 134 + 107;
        indexTable[115] = 147 + 19 - 50 + 82;
        indexTable[116] = 0xeb ^ 0x81 ^ (0x9d ^ 0x8d);
        indexTable[117] = 90 + 100 - 146 + 85;
        indexTable[118] = (0x4e ^ 0x3e) + (25 + 23 - -89 + 32) - (198 + 61 - 205 + 163) + (0x2d ^ 0x58);
        indexTable[119] = (0x50 ^ 0x2e) + (0xe6 ^ 0xb8) - (171 + 124 - 205 + 104) + (20 + 110 - 66 + 64);
        indexTable[120] = 92 + 86 - 82 + 44;
        indexTable[121] = 76 + 31 - 64 + 103;
        indexTable[122] = (9 ^ 0x72) + (0x3d ^ 0x75) - (0xbe ^ 0xc6) + (0xbb ^ 0x8e);
        indexTable[123] = 0x1f ^ 9 ^ (0xf0 ^ 0xbc);
        indexTable[124] = 0x8f ^ 0xad;
        // "- -(...)" subtracts a negated term, so the parenthesized XOR is added to the sum.
        // Entries 206, 216, 219, 229, 230, 239, 263 and 266 use the same form.
        indexTable[125] = (0x16 ^ 0x2e) + (0x1d ^ 0x3a) - -(0x87 ^ 0x8b) + (0xd7 ^ 0xc3);
        indexTable[126] = 0x51 ^ 3 ^ (0x24 ^ 0x3e);
        indexTable[127] = 0x2a ^ 0x7b;
        indexTable[128] = 0xd1 ^ 0x84;
        indexTable[129] = 0x55 ^ 0x74;
        indexTable[130] = 11 + 95 - -18 + 67 ^ 47 + 84 - 117 + 115;
        indexTable[131] = 0xdf ^ 0xc1;
        indexTable[132] = 0x34 ^ 0x12;
        indexTable[133] = 0x5a ^ 0x69 ^ (0xd9 ^ 0x8f);
        // The ~ applies only to 0x5020. The term is 0x5139 with the bits of 0x5020 cleared, and it
        // is subtracted from the running sum as one value.
        indexTable[134] = 75 + 89 - 28 + 22 + (15 + 56 - -83 + 32) - (~0x5020 & 0x5139) + (114 + 132 - 185 + 112);
        indexTable[135] = 0x29 ^ 0x4a ^ (0x40 ^ 0x56);
        indexTable[136] = 0x30 ^ 0x4b;
        indexTable[137] = (0xa9 ^ 0x8f) + (0xf ^ 0x60) - (0xef ^ 0xba) + (0x4e ^ 0x2e);
        indexTable[138] = 159 + 155 - 205 + 65 + (73 + 22 - -40 + 8) - (88 + 143 - 130 + 52) + (0xf1 ^ 0xc2);
        indexTable[139] = 0xd5 ^ 0xc0 ^ (0x70 ^ 0x2f);
        indexTable[140] = 154 + 91 - 72 + 64 ^ 155 + 138 - 222 + 106;
        indexTable[141] = 107 + 85 - 39 + 55;
        indexTable[142] = 68 + 116 - 104 + 61;
        indexTable[143] = 0xb9 ^ 0x8c ^ (0xee ^ 0xad);
        indexTable[144] = 0xcc ^ 0xb5;
        indexTable[145] = 0x54 ^ 0x12;
        indexTable[146] = 8 ^ 0x57;
        indexTable[147] = 5 ^ 0x40;
        indexTable[148] = 0x70 ^ 0x59 ^ (0x2f ^ 0x77);
        indexTable[149] = 0xc4 ^ 0xb3;
        indexTable[150] = (0x4a ^ 0x4c) + (52 + 9 - -39 + 27) - (0xc0 ^ 0xc4) + (0x8f ^ 0xb1);
        indexTable[151] = 54 + 44 - -24 + 23 ^ 21 + 100 - 36 + 97;
        indexTable[152] = (0x46 ^ 0x12) + (55 + 0 - -15 + 64) - (62 + 128 - 66 + 66) + (35 + 61 - 47 + 99);
        // ~0x1005 & 0x111d keeps the bits of 0x111d that are not set in 0x1005. The complement
        // sets every high bit, but the AND with the positive mask clears them again, so the result
        // is non-negative.
        indexTable[153] = ~0x1005 & 0x111d;
        indexTable[154] = (0x2a ^ 0x17) + (0 ^ 0x54) - (45 + 3 - 35 + 124) + (123 + 19 - 44 + 39);
        indexTable[155] = 90 + 214 - 255 + 188;
        indexTable[156] = 140 + 198 - 145 + 6;
        indexTable[157] = 0x4e ^ 0x60 ^ (0x34 ^ 0x31);
        indexTable[158] = 159 + 14 - 99 + 94;
        indexTable[159] = 0x35 ^ 0x6c ^ (0xa8 ^ 0xa1);
        indexTable[160] = 0x64 ^ 0x36;
        indexTable[161] = 0xe7 ^ 0x83;
        indexTable[162] = 0xdc ^ 0x81 ^ (0x4c ^ 0x20);
        indexTable[163] = 0x62 ^ 0x4d;
        indexTable[164] = 0x22 ^ 0x12;
        indexTable[165] = 14 + 43 - -7 + 125;
        indexTable[166] = 115 + 209 - 103 + 5;
        indexTable[167] = 0xfb ^ 0xc1;
        indexTable[168] = -(0x1c ^ 0x5a ^ (0x78 ^ 0x23));
        indexTable[169] = 0x57 ^ 0x70 ^ (0x1b ^ 0x5d);
        indexTable[170] = 0x37 ^ 0xa;
        indexTable[171] = 127 + 47 - 141 + 119;
        indexTable[172] = 0x13 ^ 0x6f ^ (0x36 ^ 0x75);
        indexTable[173] = 94 + 45 - 117 + 114 + (0x63 ^ 0x29) - (0x3c ^ 0x5d) + (0xbc ^ 0x97);
        indexTable[174] = 7 + 80 - -20 + 28;
        indexTable[175] = -(0x41 ^ 0x77);
        indexTable[176] = -(0x67 ^ 0x4d ^ (0x76 ^ 0x45));
        indexTable[177] = 0x17 ^ 3 ^ (0x3e ^ 0x61);
        indexTable[178] = 110 + 9 - -70 + 61;
        indexTable[179] = 106 + 21 - 88 + 93 ^ 171 + 94 - 111 + 35;
        indexTable[180] = 156 + 60 - 179 + 141 + "   ".length() - (0xc0 ^ 0xa4) + (0x64 ^ 0xb);
        indexTable[181] = 48 + 184 - 67 + 20 ^ 74 + 120 - 178 + 114;
        indexTable[182] = 0x61 ^ 0x5d;
        indexTable[183] = 33 + 123 - 14 + 46 + (56 + 74 - 99 + 119) - (103 + 216 - 151 + 57) + (0x36 ^ 0x5b);
        indexTable[184] = (0x3a ^ 0) + (103 + 24 - 98 + 154) - (0x3a ^ 0x67) + (0x4e ^ 0x14);
        indexTable[185] = 0x2a ^ 0x57 ^ (0x9f ^ 0xa6);
        indexTable[186] = 0x39 ^ 0x4a;
        indexTable[187] = -(111 + 119 - 194 + 134 ^ 159 + 76 - 99 + 31);
        indexTable[188] = 15 + 170 - 29 + 27;
        // The unary minus binds only to the first parenthesized term, and the AND comes
        // afterwards. The negative two's-complement value is masked by the second term. Slots 272
        // to 274, 276 and 279 work the same way, and their results depend on int being 32-bit
        // two's complement.
        indexTable[189] = 0xad ^ 0x89 ^ (0xfb ^ 0x98);
        indexTable[190] = 54 + 80 - -4 + 10;
        indexTable[191] = 79 + 6 - 84 + 164;
        indexTable[192] = 216 + 62 - 87 + 36;
        indexTable[193] = 19 + 35 - -28 + 58 + (0x2b ^ 0x55) - (~0x5202 & 0x5306) + (27 + 140 - 104 + 124);
        indexTable[194] = (0x8d ^ 0xa0) + (30 + 170 - 170 + 152) - (122 + 9 - 110 + 119) + (16 + 87 - 43 + 72);
        indexTable[195] = 0x16 ^ 0x5f;
        indexTable[196] = 151 + 7 - 131 + 155 + (45 + 122 - 151 + 162) - (~0x5a41 & 0x5b57) + (0xc0 ^ 0xb9);
        indexTable[197] = 195 + 38 - 223 + 191;
        indexTable[198] = 158 + 162 - 253 + 145 ^ 13 + 156 - 17 + 16;
        indexTable[199] = 0x3a ^ 0x76;
        indexTable[200] = (0x34 ^ 0x33) + (20 + 123 - 61 + 117) - (133 + 120 - 132 + 44) + (19 + 112 - 23 + 53);
        indexTable[201] = 112 + 114 - 169 + 153;
        indexTable[202] = -(~0x2b80 & 0x3bd3) & (~0x2081 & 0x31ff);
        indexTable[203] = (0xed ^ 0xba) + (3 ^ 0x58) - (0x4b ^ 0xc) + (0x43 ^ 0xb);
        indexTable[204] = 167 + 133 - 226 + 157;
        indexTable[205] = (0x27 ^ 0x1b) + (0x85 ^ 0xb9) - (0x32 ^ 0x23) + (0x2d ^ 0x30);
        indexTable[206] = (0x3a ^ 0x36) + (0x2a ^ 0x72) - -(0x74 ^ 0x7b) + (0x84 ^ 0x98);
        indexTable[207] = (0x55 ^ 0x33) + (0x14 ^ 0x25) - (0xe ^ 0x5c) + (64 + 18 - 56 + 111);
        indexTable[208] = 0x15 ^ 0x22 ^ (0x4e ^ 0x21);
        indexTable[209] = 89 + 118 - 14 + 11;
        indexTable[210] = 59 + 191 - 211 + 163 ^ 135 + 103 - 149 + 58;
        indexTable[211] = 184 + 100 - 102 + 39;
        indexTable[212] = 4 + 169 - 88 + 93;
        indexTable[213] = -(0x1a ^ 0x11);
        indexTable[214] = -(0x13 ^ 0x3c);
        indexTable[215] = 35 + 88 - 28 + 127 ^ 62 + 32 - 43 + 137;
        indexTable[216] = (0x66 ^ 0x7b) + (0xc ^ 6) - -(0x3e ^ 0x78) + (6 ^ 0x2f);
        indexTable[217] = 107 + 104 - 81 + 14;
        indexTable[218] = (0xb9 ^ 0xb2) + (9 ^ 0x10) - (0x77 ^ 0x79) + (175 + 23 - -7 + 15);
        indexTable[219] = 53 + 135 - 140 + 126;
        indexTable[220] = 0xd6 ^ 0xa2;
        indexTable[221] = 77 + 15 - -11 + 33;
        indexTable[222] = 5 + 123 - -3 + 6;
        indexTable[223] = 27 + 44 - -43 + 24;
        indexTable[224] = 25 + 28 - -8 + 90;
        indexTable[225] = (0x51 ^ 0x57) + (67 + 125 - 135 + 79) - (0x73 ^ 0x24) + (0xd3 ^ 0xb1);
        indexTable[226] = (0xd2 ^ 0x82) + (0xe5 ^ 0x9e) - (0x94 ^ 0xa9) + (0x40 ^ 0x50);
        indexTable[227] = (0x72 ^ 0x1d) + (93 + 109 - 128 + 60) - (0x4f ^ 0x32) + (0x9a ^ 0xb6);
        indexTable[228] = 121 + 82 - 97 + 61;
        indexTable[229] = (0x48 ^ 0x1a) + (0x19 ^ 0x11) - (0xd9 ^ 0x80) + (144 + 127 - 248 + 147);
        indexTable[230] = (0x5b ^ 0x70) + (0x77 ^ 0x73) - -(0x66 ^ 3) + (0x91 ^ 0x8a);
        indexTable[231] = 105 + 46 - 68 + 99;
        indexTable[232] = (0xaa ^ 0x9c) + (0x56 ^ 0x7a) - (0 ^ 0x4d) + (167 + 34 - 74 + 42);
        indexTable[233] = 98 + 159 - 197 + 134;
        indexTable[234] = 185 + 129 - 211 + 93;
        indexTable[235] = 141 + 90 - 212 + 178;
        indexTable[236] = (0x6b ^ 0x7a) + (73 + 82 - 60 + 89) - (0x56 ^ 3) + (0x35 ^ 0x61);
        indexTable[237] = (0x6d ^ 0x30) + (17 + 114 - 6 + 21) - (0xe3 ^ 0xa3) + (0x9a ^ 0x84);
        indexTable[238] = (0x5f ^ 0x1c) + (127 + 153 - 195 + 94) - (0xa ^ 0x53) + (0x90 ^ 0xa2);
        indexTable[239] = (0x97 ^ 0xc5) + (0x79 ^ 0x76) - -(0x14 ^ 4) + (0xff ^ 0x9f);
        indexTable[240] = 84 + 1 - -91 + 35;
        indexTable[241] = 78 + 144 - 145 + 135;
        indexTable[242] = 179 + 4 - 182 + 213;
        indexTable[243] = (0x79 ^ 0x21) + (4 ^ 0x5c) - (0xed ^ 0x82) + (76 + 9 - 20 + 86);
        indexTable[244] = 101 + 94 - 77 + 99;
        indexTable[245] = (0x68 ^ 0x33) + (0x21 ^ 0x49) - (0x5c ^ 0x54) + (0x46 ^ 0x67);
        indexTable[246] = 12 + 78 - -64 + 69;
        indexTable[247] = (0x34 ^ 0x6f) + (53 + 5 - -157 + 4) - (90 + 58 - -6 + 40) + (0x36 ^ 0x5a);
        indexTable[248] = (0xc8 ^ 0xc0) + (82 + 153 - 200 + 158) - (41 + 147 - 111 + 102) + (186 + 75 - 106 + 48);
        indexTable[249] = 13 + 52 - 42 + 205;
        indexTable[250] = (0x28 ^ 0x1a) + (0xf3 ^ 0x80) - (0x50 ^ 0x30) + (114 + 117 - 102 + 31);
        indexTable[251] = 57 + 112 - -27 + 34;
        indexTable[252] = 186 + 111 - 160 + 90 + (92 + 86 - 143 + 166) - (~0x3043 & 0x3177) + (0xef ^ 0x9f);
        indexTable[253] = 108 + 104 - 112 + 133;
        indexTable[254] = 80 + 217 - 175 + 112;
        indexTable[255] = 189 + 14 - 24 + 60;
        indexTable[256] = 203 + 71 - 196 + 162;
        indexTable[257] = (0xb9 ^ 0xb4) + (0xa ^ 0x53) - (0x9b ^ 0x8d) + (0 + 42 - -51 + 68);
        indexTable[258] = 179 + 9 - 138 + 144 + (53 + 113 - 16 + 14) - (0x78 ^ 5) + (0xaa ^ 0xa0);
        indexTable[259] = 200 + 62 - 244 + 226;
        indexTable[260] = 60 + 131 - 81 + 135;
        indexTable[261] = 184 + 235 - 336 + 163;
        indexTable[262] = 68 + 111 - 54 + 122;
        indexTable[263] = (0x70 ^ 0x45) + (80 + 68 - 128 + 133) - -(0xe3 ^ 0xc1) + (0x3c ^ 0x34);
        indexTable[264] = 8 + 32 - -56 + 103 + (0x9d ^ 0xab) - (8 + 54 - -66 + 1) + (0x1f ^ 0x62);
        indexTable[265] = 235 + 225 - 398 + 189;
        indexTable[266] = 111 + 56 - 77 + 45 + (0x2d ^ 0x28) - -(0xd4 ^ 0xc6) + (0x55 ^ 0xb);
        indexTable[267] = 164 + 161 - 147 + 75;
        indexTable[268] = 77 + 52 - 72 + 76 + (121 + 59 - 140 + 150) - (64 + 4 - 15 + 95) + (0x79 ^ 0x36);
        indexTable[269] = 74 + 51 - -61 + 69;
        // Every operand in this method is under 0x8000, and the sums stay far below
        // Integer.MAX_VALUE, so none of these int expressions can overflow.
        indexTable[270] = ~0x5a09 & 0x5b09;
        indexTable[271] = ~0x12d4 & 0x13d5;
        indexTable[272] = -(~0x400 & 0x5ca9) & (~0x2201 & 0x7bab);
        indexTable[273] = -(~0x822 & 0x7cef) & (~0x210 & 0x77df);
        indexTable[274] = -(~0x2802 & 0x7cf6) & (~0x2000 & 0x75f7);
        indexTable[275] = ~0x7e10 & 0x7f15;
        indexTable[276] = -(~0x580 & 0x3fd2) & (~0x44a0 & 0x7ff7);
        indexTable[277] = ~0x62e8 & 0x63ef;
        indexTable[278] = ~0x1e04 & 0x1f0c;
        indexTable[279] = -(~0x940 & 0x2957) & (~0x1a00 & 0x3b1f);
    }
}
