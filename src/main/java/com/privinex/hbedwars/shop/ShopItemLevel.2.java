package com.privinex.hbedwars.shop;

// Holds the static table of integer constants and the method that fills it.
public class ShopItemLevel
{
    /**
     * Filled only by initIntConstants, and null until that method has run, so reading an entry
     * earlier throws NullPointerException. Afterwards it holds exactly 283 entries, indexed 0 to
     * 282.
     */
    private static int[] intConstants;
    
    /**
     * Each call builds a new array and replaces the field, so any copy of the old reference keeps
     * the old table. The entries come out the same every time because every right-hand side is
     * fixed arithmetic or the length of a fixed literal.
     */
    private static void initIntConstants() {
        // The size must match the highest index written below plus one. The assignments run from 0
        // to 282 in order with no gaps, so no slot keeps the default 0 unless its expression works
        // out to 0.
        intConstants = new int[283];
        // The lengths of one-, two- and three-space literals give 1, 2 and 3 (slots 0, 7 and 8).
        // These are method calls, so unlike the pure arithmetic lines they are evaluated at run
        // time.
        intConstants[0] = " ".length();
        // Both XOR pairs give 0x3e, and 0x3e & ~0x3e is 0, so this slot holds 0.
        intConstants[1] = (0x5c ^ 0x62) & ~(0x59 ^ 0x67);
        intConstants[2] = 0xdc ^ 0x98;
        intConstants[3] = 0x3d ^ 0x78;
        intConstants[4] = 0x2a ^ 0x49 ^ (0x5c ^ 0x79);
        intConstants[5] = 0x48 ^ 0x7d ^ (0xce ^ 0xbc);
        // Java ranks & above ^, so the & group is worked out before the XORs. Here 0x60 & ~0x60 is
        // 0, which leaves 0x50 ^ 0x18 = 72. Reading the line left to right gives a different
        // number.
        intConstants[6] = 0x50 ^ 0x18 ^ (0xdf ^ 0xbf) & ~(0x2a ^ 0x4a);
        intConstants[7] = "  ".length();
        intConstants[8] = "   ".length();
        intConstants[9] = 0xe9 ^ 0xa0;
        intConstants[10] = 0x3f ^ 0x3b;
        // + and - rank above ^, so each side is summed first. 158+146-248+132 = 188 and
        // 41+17+10+117 = 185, and 188 ^ 185 = 5.
        intConstants[11] = 158 + 146 - 248 + 132 ^ 41 + 17 - -10 + 117;
        intConstants[12] = 0xa7 ^ 0x91 ^ (0x6a ^ 0x1e);
        intConstants[13] = 0x69 ^ 0x23;
        intConstants[14] = 0x7e ^ 0x35;
        intConstants[15] = 0xae ^ 0x8a ^ (0x4f ^ 0x6d);
        intConstants[16] = 0x4c ^ 0x4b;
        intConstants[17] = 0x70 ^ 0x1d ^ (0xec ^ 0x89);
        intConstants[18] = 0xd4 ^ 0x98;
        intConstants[19] = 3 ^ 0x69 ^ (0xb3 ^ 0x94);
        intConstants[20] = 139 + 164 - 144 + 22 ^ 15 + 72 - -58 + 43;
        intConstants[21] = 0x9d ^ 0x97;
        intConstants[22] = 0x9c ^ 0x97;
        intConstants[23] = 107 + 69 - 169 + 129 ^ 88 + 41 - 104 + 107;
        intConstants[24] = 0x27 ^ 0x69;
        intConstants[25] = 0x71 ^ 0x56 ^ (0x28 ^ 0x40);
        intConstants[26] = 0xd8 ^ 0x88;
        intConstants[27] = 0x32 ^ 0x63;
        intConstants[28] = 0x99 ^ 0x94;
        intConstants[29] = 0xae ^ 0xa0;
        intConstants[30] = 0xe0 ^ 0x81 ^ (0x52 ^ 0x3c);
        intConstants[31] = 0x56 ^ 0x24 ^ (0x66 ^ 4);
        intConstants[32] = 154 + 52 - 135 + 126 ^ 67 + 94 - 53 + 43;
        intConstants[33] = 0x72 ^ 0x21;
        intConstants[34] = 0x8e ^ 0x9f;
        intConstants[35] = 115 + 172 - 223 + 110 ^ 106 + 65 - 146 + 163;
        intConstants[36] = 1 ^ 0x55;
        intConstants[37] = 0x42 ^ 0x51;
        intConstants[38] = 0x7e ^ 0x6a;
        // "- -55" subtracts a negative, so it adds 55. The line sums to 128 + 84 - 193 + 135 =
        // 154.
        intConstants[39] = 4 + 2 - -55 + 67 + (0x70 ^ 0x24) - (109 + 53 - 56 + 87) + (108 + 95 - 162 + 94);
        intConstants[40] = 140 + 121 - 259 + 156;
        intConstants[41] = 171 + 126 - 150 + 66;
        intConstants[42] = 87 + 34 - 113 + 174;
        intConstants[43] = (0xae ^ 0xa5) + (0xd8 ^ 0x9c) - (0x5e ^ 0x56) + (0x49 ^ 0x71);
        intConstants[44] = 0x90 ^ 0x8c;
        // Unary minus on a length gives -1. Slots 114, 144, 181, 182 and 279 are negative too, so
        // callers must not assume the table holds only non-negative values.
        intConstants[45] = -" ".length();
        intConstants[46] = 0x5a ^ 0x17 ^ (0x2f ^ 0x34);
        intConstants[47] = 77 + 170 - 160 + 97 ^ 143 + 79 - 154 + 80;
        intConstants[48] = 0x1b ^ 0x26 ^ "   ".length();
        intConstants[49] = 0x59 ^ 0x40;
        intConstants[50] = 174 + 146 - 226 + 89 ^ 117 + 152 - 240 + 133;
        intConstants[51] = 0xbf ^ 0xa9;
        intConstants[52] = 0x51 ^ 0x6d ^ (3 ^ 0x28);
        intConstants[53] = 110 + 87 - 181 + 133;
        // "- -" in front of a length call adds that length. The line is 19 + 77 + 2 + 46 = 144.
        intConstants[54] = (0x94 ^ 0x87) + (0x78 ^ 0x35) - -"  ".length() + (0xa2 ^ 0x8c);
        intConstants[55] = 2 ^ 0x5f ^ (0xa5 ^ 0x85) & ~(2 ^ 0x22);
        intConstants[56] = 5 + 206 - 92 + 101 ^ 73 + 97 - 40 + 4;
        intConstants[57] = 0xae ^ 0x95;
        intConstants[58] = 0x7d ^ 0x4b;
        intConstants[59] = (0x2e ^ 0x4e) + (0x4b ^ 0x5c) - (0xc0 ^ 0x85) + (0x28 ^ 0x52);
        intConstants[60] = 72 + 160 - 117 + 50;
        intConstants[61] = 0xc3 ^ 0x87 ^ (0x8d ^ 0x8a);
        intConstants[62] = 57 + 38 - -122 + 26 ^ 74 + 105 - 54 + 25;
        intConstants[63] = 0x7b ^ 0 ^ (0x3a ^ 0x2f);
        intConstants[64] = 0x40 ^ 0x5a;
        intConstants[65] = 69 + 24 - 37 + 123 ^ 29 + 41 - -37 + 30;
        intConstants[66] = 0x92 ^ 0xa5;
        intConstants[67] = (9 ^ 0x3a) + (0x20 ^ 0x7c) - (5 ^ 0x74) + (58 + 20 - 53 + 111);
        intConstants[68] = 24 + 2 - -99 + 60;
        intConstants[69] = 0x2c ^ 0x64 ^ (0x1b ^ 8);
        intConstants[70] = 125 + 113 - 160 + 67;
        intConstants[71] = 105 + 101 - 182 + 105;
        intConstants[72] = 44 + 62 - 27 + 100 ^ 76 + 87 - 63 + 52;
        intConstants[73] = 0xcc ^ 0xc4 ^ (0xdf ^ 0xbe);
        intConstants[74] = 0xf6 ^ 0xa3;
        intConstants[75] = 7 + 12 - -10 + 149;
        intConstants[76] = 71 + 61 - 28 + 56;
        intConstants[77] = 0xb8 ^ 0xa7;
        intConstants[78] = 0x31 ^ 0x52;
        intConstants[79] = 0x89 ^ 0xc6 ^ (0x45 ^ 0x61);
        intConstants[80] = 11 + 182 - 127 + 120;
        intConstants[81] = (0xd3 ^ 0x9e) + (0xec ^ 0xb9) - (0x67 ^ 7) + (0x3b ^ 0x7b);
        intConstants[82] = 0x87 ^ 0xb2;
        intConstants[83] = (0xf4 ^ 0x9b) + (0x79 ^ 0x4c) - (123 + 29 - 92 + 103) + (105 + 91 - 82 + 19);
        intConstants[84] = 0x57 ^ 0x4f;
        intConstants[85] = 0x70 ^ 0x2c ^ (0x33 ^ 0x1b);
        intConstants[86] = 0x5c ^ 0x3d ^ (0xab ^ 0xa7);
        intConstants[87] = 0xf3 ^ 0xb4 ^ (0x4c ^ 0x69);
        intConstants[88] = 0x6f ^ 0x3f ^ (0x52 ^ 0x70);
        intConstants[89] = (5 ^ 0x5d) + (8 ^ 0x5d) - (0x7a ^ 0xf) + (0x4d ^ 0x19);
        intConstants[90] = 0x78 ^ 0x58 ^ (0x7c ^ 0x47);
        intConstants[91] = 0x5f ^ 0x66;
        intConstants[92] = 49 + 52 - 89 + 156 ^ 113 + 127 - 220 + 118;
        intConstants[93] = 0x71 ^ 0x6c;
        intConstants[94] = 0x32 ^ 0xc ^ (0x7e ^ 0x17);
        intConstants[95] = 94 + 57 - 63 + 53 ^ 109 + 104 - 160 + 94;
        intConstants[96] = (0x47 ^ 0x10) + (0xbe ^ 0xb5) - -(0x84 ^ 0x9c) + (0xe ^ 0x51);
        intConstants[97] = 169 + 132 - 114 + 12;
        intConstants[98] = 69 + 133 - 127 + 72;
        intConstants[99] = 6 + 76 - 6 + 56;
        intConstants[100] = 64 + 69 - 103 + 143 ^ 98 + 96 - 124 + 71;
        intConstants[101] = 188 + 85 - 243 + 167;
        intConstants[102] = (0x28 ^ 0x6b) + (0xf ^ 1) - (0x3f ^ 9) + (0 ^ 0x6a);
        intConstants[103] = 0x93 ^ 0xb2;
        intConstants[104] = 114 + 70 - 146 + 113 + (0x63 ^ 0x2f) - (0xc1 ^ 0xac) + (0x48 ^ 0x26);
        intConstants[105] = 63 + 96 - 115 + 91 + (0x6a ^ 5) - (51 + 160 - 165 + 117) + (0x1e ^ 0x5b);
        intConstants[106] = 83 + 42 - 111 + 143 + (0x49 ^ 0x56) - (0xf8 ^ 0x9b) + (72 + 33 - 31 + 68);
        intConstants[107] = 0xb1 ^ 0x95;
        intConstants[108] = 0xaa ^ 0x89;
        intConstants[109] = 96 + 21 - 26 + 64 + (0x55 ^ 0x3e) - (126 + 34 - 61 + 43) + (0xf2 ^ 0xc0);
        intConstants[110] = 102 + 96 - 42 + 0;
        intConstants[111] = 97 + 58 - 119 + 99 ^ 46 + 28 - -96 + 12;
        intConstants[112] = 0x64 ^ 0x3a;
        intConstants[113] = 0x83 ^ 0xab;
        // 0xe6 ^ 0xa8 is 0x4e, so this slot holds -78.
        intConstants[114] = -(0xe6 ^ 0xa8);
        intConstants[115] = 0x12 ^ 0x37;
        intConstants[116] = 0xf ^ 0x29;
        intConstants[117] = 58 + 59 - 22 + 36;
        intConstants[118] = 0x38 ^ 2 ^ (0x4c ^ 0x5b);
        intConstants[119] = 0xe2 ^ 0x93;
        intConstants[120] = 0xab ^ 0x8c;
        intConstants[121] = 0x17 ^ 0x2b;
        intConstants[122] = 4 ^ 0x79;
        intConstants[123] = 0x7b ^ 0x4f;
        intConstants[124] = 0xe2 ^ 0xb2 ^ (8 ^ 0x26);
        intConstants[125] = 36 + 52 - -41 + 38 ^ 96 + 9 - -29 + 8;
        intConstants[126] = 144 + 83 - 198 + 122;
        intConstants[127] = (0x1e ^ 0x4c) + (0x56 ^ 0x43) - -(5 ^ 0x12) + (0xc9 ^ 0x89);
        intConstants[128] = 0x19 ^ 0x1f ^ (0x78 ^ 0x54);
        intConstants[129] = 0x75 ^ 0x5b;
        intConstants[130] = 0xf7 ^ 0x9b;
        intConstants[131] = 0xb2 ^ 0x9d;
        intConstants[132] = 0x3a ^ 0xa;
        intConstants[133] = 88 + 27 - -52 + 14 ^ 22 + 104 - 20 + 29;
        intConstants[134] = 163 + 46 - 40 + 17 + (0x6d ^ 0x15) - (173 + 30 - 23 + 18) + (0x18 ^ 0x46);
        intConstants[135] = 132 + 84 - 55 + 30;
        intConstants[136] = 0x59 ^ 0x6a;
        intConstants[137] = 0x56 ^ 0x6b;
        intConstants[138] = 91 + 46 - 10 + 65;
        intConstants[139] = 17 + 1 - -18 + 102;
        intConstants[140] = 188 + 170 - 272 + 109 ^ 46 + 142 - 29 + 22;
        intConstants[141] = 90 + 18 - 31 + 162 ^ 123 + 87 - 104 + 69;
        intConstants[142] = 0x2c ^ 0x14;
        intConstants[143] = 0 ^ 0x7b;
        intConstants[144] = -(112 + 2 - -35 + 9 ^ 91 + 48 - 119 + 134);
        intConstants[145] = 121 + 107 - 221 + 134;
        intConstants[146] = (0x72 ^ 0x65) + (0x25 ^ 8) - (0x9f ^ 0xb4) + (124 + 1 - 69 + 80);
        // ~x & y keeps the bits of y that are not set in x. Every bit of 0x765a is also set in
        // 0x777f, so this is just 0x777f - 0x765a = 0x0125 = 293. Entries are not limited to one
        // byte.
        intConstants[147] = ~0x765a & 0x777f;
        intConstants[148] = (0x66 ^ 0x60) + (0x84 ^ 0x9c) - (0xc2 ^ 0xc7) + (20 + 138 - 65 + 58);
        intConstants[149] = 0x29 ^ 0x51;
        intConstants[150] = 124 + 47 - 86 + 157 ^ 27 + 60 - 8 + 51;
        intConstants[151] = 0xe3 ^ 0xbb;
        intConstants[152] = 76 + 34 - -32 + 8;
        intConstants[153] = 0x84 ^ 0xbb;
        intConstants[154] = 114 + 50 - 132 + 187;
        intConstants[155] = 0xe8 ^ 0x94 ^ (0x21 ^ 0x3b);
        intConstants[156] = 0x6b ^ 0x2a;
        intConstants[157] = (0x83 ^ 0xaf) + (0xe0 ^ 0xb6) - (0x65 ^ 0x60) + (0x4d ^ 0x7c);
        intConstants[158] = (0x31 ^ 0x46) + (0x65 ^ 0x6e) - (0xb8 ^ 0xbf) + (0x67 ^ 0x70);
        intConstants[159] = 19 + 4 - -73 + 130;
        intConstants[160] = 0x81 ^ 0x9b ^ (0xd5 ^ 0x90);
        intConstants[161] = 60 + 202 - 108 + 62;
        intConstants[162] = (0x54 ^ 0x7b) + (0x70 ^ 8) - (0x71 ^ 0x13) + (0xf4 ^ 0xb0);
        intConstants[163] = (0x23 ^ 9) + (0x1e ^ 0x24) - (0x60 ^ 0x66) + (0x33 ^ 0x46);
        intConstants[164] = (0x19 ^ 0xd) + (0x9e ^ 0xb2) - (0xbf ^ 0xa7) + (85 + 149 - 158 + 84);
        intConstants[165] = (0x17 ^ 0x21) + (0 + 25 - -104 + 6) - (0x19 ^ 0x2e) + (0x6d ^ 0x68);
        intConstants[166] = 23 + 157 - 140 + 190;
        intConstants[167] = 37 + 10 - -160 + 31;
        intConstants[168] = 29 + 90 - 105 + 154;
        intConstants[169] = 34 + 15 - 7 + 200;
        intConstants[170] = 49 + 9 - 36 + 151;
        intConstants[171] = 0x36 ^ 0x5e;
        intConstants[172] = 0x7c ^ 0x1b;
        intConstants[173] = 0xf0 ^ 0x94;
        intConstants[174] = (0xb3 ^ 0x89) + (0x89 ^ 0xc7) - (0xfe ^ 0xc1) + (0x67 ^ 0xf);
        intConstants[175] = (0x51 ^ 0xf) + (88 + 14 - 8 + 53) - (110 + 18 - 56 + 127) + (113 + 128 - 197 + 153);
        intConstants[176] = (0x47 ^ 0x70) + (0xd1 ^ 0x87) - (0x42 ^ 0x31) + (30 + 117 - 129 + 144);
        intConstants[177] = (0xdc ^ 0xc7) + (0x68 ^ 0x73) - -(104 + 39 - 142 + 170) + (0x4c ^ 0x58);
        intConstants[178] = 65 + 55 - -38 + 9;
        intConstants[179] = 2 ^ 0x7e;
        intConstants[180] = 0x5e ^ 0x29;
        intConstants[181] = -(147 + 212 - 280 + 140 ^ 105 + 46 - 11 + 19);
        intConstants[182] = -(0x28 ^ 3 ^ (0x4b ^ 0x69));
        intConstants[183] = 8 + 63 - 28 + 93;
        intConstants[184] = 22 + 80 - -28 + 117 ^ 77 + 76 - 37 + 16;
        intConstants[185] = 124 + 185 - 273 + 151;
        intConstants[186] = 15 + 97 - 12 + 79;
        intConstants[187] = (0x95 ^ 0xa6) + (101 + 128 - 184 + 114) - (77 + 78 - 4 + 12) + (155 + 13 - 81 + 118);
        intConstants[188] = (0x6b ^ 0x46) + (0x75 ^ 0x66) - (0xad ^ 0x8c) + (81 + 72 - 42 + 21);
        intConstants[189] = 0x31 ^ 0x68;
        intConstants[190] = 0x4a ^ 0x16;
        intConstants[191] = 0x98 ^ 0xba ^ (0x1f ^ 0x5d);
        intConstants[192] = 0xa ^ 0x7f ^ (0x4f ^ 0x5b);
        intConstants[193] = 0xa8 ^ 0xbb ^ (0x5a ^ 0x23);
        intConstants[194] = 8 ^ 0x67;
        intConstants[195] = 0xa7 ^ 0x83 ^ (0x21 ^ 0x70);
        intConstants[196] = 0x12 ^ 0x6b;
        intConstants[197] = 0x3f ^ 6 ^ (0x67 ^ 0x24);
        intConstants[198] = (0x3a ^ 0x34) + (119 + 27 - 116 + 97) - (0x52 ^ 0x4f) + (0xd2 ^ 0xc2);
        intConstants[199] = 48 + 112 - 100 + 75;
        intConstants[200] = (3 ^ 0x1e) + (0x37 ^ 0x55) - -(0x26 ^ 0x2c) + (0x1c ^ 0x19);
        intConstants[201] = (0xfc ^ 0x92) + (0x25 ^ 0x41) - (0x4e ^ 0x13) + (0xa0 ^ 0xba);
        intConstants[202] = 115 + 123 - 100 + 10;
        intConstants[203] = (0x3c ^ 0xf) + (0x30 ^ 0x19) - (0x38 ^ 0xc) + (0x40 ^ 0x31);
        intConstants[204] = 18 + 137 - 74 + 74;
        intConstants[205] = 117 + 37 - 125 + 102 + (2 ^ 0x75) - (0xbf ^ 0xc7) + (0xb7 ^ 0xac);
        intConstants[206] = 138 + 48 - 114 + 87;
        intConstants[207] = 156 + 56 - 54 + 4;
        intConstants[208] = 60 + 4 - 15 + 115;
        intConstants[209] = 3 + 130 - -4 + 32;
        intConstants[210] = (8 ^ 0x19) + (40 + 103 - 75 + 84) - (0x7a ^ 0x68) + (0x39 ^ 0x2d);
        intConstants[211] = (0xc7 ^ 0xb4) + (0xd9 ^ 0x80) - (0x1a ^ 0x33) + (0x9f ^ 0x93);
        intConstants[212] = 70 + 65 - 5 + 50;
        intConstants[213] = (0x50 ^ 0x58) + (28 + 123 - 115 + 144) - (0xa4 ^ 0x81) + (9 ^ 0x17);
        intConstants[214] = 103 + 111 - 189 + 158;
        intConstants[215] = (0x7c ^ 0x3b) + (0xbd ^ 0xb1) - -(0x2f ^ 0x34) + (0x3b ^ 0x71);
        intConstants[216] = 46 + 77 - 17 + 59 + (0x63 ^ 0x1d) - (59 + 36 - 84 + 134) + (0x30 ^ 0x1b);
        intConstants[217] = 50 + 166 - 198 + 175;
        // The middle term ~0x2cf0 & 0x2dff works out to 0x010f = 271. The whole line gives 199 +
        // 187 - 271 + 94 = 209.
        intConstants[218] = (0xb ^ 0x77) + (0x4c ^ 0x31) - (131 + 148 - 277 + 181) + (29 + 17 - -49 + 33);
        intConstants[219] = 161 + 69 - 108 + 73;
        intConstants[220] = (0x65 ^ 0x38) + (0x9c ^ 0xc0) - (0x6d ^ 0x25) + (0x5c ^ 0xf);
        intConstants[221] = (7 ^ 0x28) + (0x42 ^ 0x5c) - (0x4d ^ 0x67) + (141 + 30 - 107 + 99);
        intConstants[222] = 12 + 21 - -60 + 108;
        intConstants[223] = 118 + 44 - 52 + 93;
        intConstants[224] = 3 + 4 - -197 + 0;
        intConstants[225] = 139 + 198 - 313 + 181;
        intConstants[226] = 24 + 52 - -34 + 35 + (0xd9 ^ 0x8b) - (0xea ^ 0xa7) + (0xa9 ^ 0x91);
        intConstants[227] = (0x38 ^ 0x5f) + (0x55 ^ 0x47) - (0x61 ^ 0xd) + (44 + 132 - 55 + 73);
        intConstants[228] = (0x91 ^ 0xa3) + (0x30 ^ 0x7f) - (0x5f ^ 0x12) + (28 + 146 - 110 + 92);
        intConstants[229] = 174 + 187 - 227 + 65 + (54 + 85 - 24 + 72) - (~0x2cf0 & 0x2dff) + (0xdc ^ 0x82);
        intConstants[230] = 118 + 137 - 149 + 104;
        intConstants[231] = 24 + 141 - 60 + 42 + (62 + 96 - 103 + 79) - (134 + 154 - 142 + 21) + (0xa5 ^ 0xc7);
        intConstants[232] = 107 + 96 - 86 + 97;
        intConstants[233] = 19 + 84 - 21 + 133;
        intConstants[234] = 96 + 32 - 99 + 189;
        intConstants[235] = (0xe2 ^ 0x8f) + (0 + 140 - 134 + 212) - (135 + 180 - 122 + 15) + (0x6b ^ 0xe);
        intConstants[236] = 99 + 115 - 22 + 29;
        intConstants[237] = 91 + 43 - -6 + 61 + (0x8e ^ 0xa0) - (0x76 ^ 0x28) + (0x4d ^ 8);
        intConstants[238] = 154 + 99 - 97 + 67;
        intConstants[239] = 195 + 11 - 180 + 198;
        intConstants[240] = 130 + 71 - 70 + 94;
        intConstants[241] = 187 + 83 - 111 + 68;
        intConstants[242] = (0x1f ^ 0x6d) + (214 + 170 - 324 + 166) - (58 + 154 - 46 + 65) + (0xea ^ 0x92);
        intConstants[243] = 51 + 61 - 39 + 98 + (0x9c ^ 0xbf) - (0x19 ^ 0x34) + (0xc3 ^ 0x9d);
        intConstants[244] = 176 + 24 - 96 + 88 + (129 + 112 - 207 + 165) - (~0xc55 & 0xd7d) + (83 + 112 - 127 + 69);
        intConstants[245] = 3 + 162 - -23 + 45;
        intConstants[246] = 72 + 137 - -1 + 24;
        intConstants[247] = 54 + 212 - 107 + 91;
        intConstants[248] = 5 + 178 - 54 + 106;
        intConstants[249] = (0x66 ^ 0x60) + (11 + 14 - -101 + 38) - (0x47 ^ 0x69) + (0x10 ^ 0x60);
        intConstants[250] = (0x2a ^ 0x5d) + (132 + 125 - 235 + 119) - (85 + 25 - 44 + 96) + (95 + 72 - 163 + 135);
        intConstants[251] = 175 + 194 - 146 + 17;
        intConstants[252] = (0x24 ^ 3) + (110 + 111 - 71 + 10) - (84 + 85 - 121 + 95) + (157 + 23 - 39 + 44);
        intConstants[253] = (0xd1 ^ 0x92) + (0x1a ^ 6) - -(125 + 120 - 149 + 44) + (0xcb ^ 0xc3);
        intConstants[254] = 220 + 218 - 350 + 156;
        intConstants[255] = 145 + 213 - 254 + 142;
        intConstants[256] = 152 + 86 - 198 + 198 + (24 + 72 - 33 + 104) - (150 + 202 - 346 + 231) + (0xc4 ^ 0x8b);
        intConstants[257] = (0x6a ^ 0x28) + (0x4d ^ 0x6b) - -(0x56 ^ 0xc) + (0xba ^ 0x8d);
        intConstants[258] = 1 + 90 - -94 + 63;
        intConstants[259] = (0xf4 ^ 0xa7) + (92 + 2 - 19 + 61) - (100 + 90 - -5 + 16) + (126 + 188 - 127 + 56);
        intConstants[260] = 89 + 148 - 190 + 206;
        intConstants[261] = 187 + 86 - 158 + 139;
        intConstants[262] = ~0x5a26 & 0x5b26;
        // From here on, several entries use the form -a & b. Here a = ~0x4c60 & 0x4e6b = 0x020b
        // (523) and b = ~0x3cd0 & 0x3fdb = 0x030b (779). In two's complement -523 equals ~522, so
        // the result is 0x030b & ~0x020a = 0x0101 = 257.
        intConstants[263] = -(~0x4c60 & 0x4e6b) & (~0x3cd0 & 0x3fdb);
        intConstants[264] = -(~0x968 & 0x3ff9) & (~0x805 & 0x3f97);
        intConstants[265] = -(~0x4902 & 0x4dc7) & (~0x2020 & 0x25e7);
        intConstants[266] = ~0x78d2 & 0x79d6;
        intConstants[267] = ~0x4290 & 0x4395;
        intConstants[268] = -(~0x4430 & 0x66b1) & (~0x49 & 0x23cf);
        intConstants[269] = -(~0x4c & 0x7e7d) & (~8 & 0x7f3f);
        intConstants[270] = -(~0xe1e & 0x6e7f) & (~0x887 & 0x69ef);
        intConstants[271] = -(~0x388 & 0x67ab) & (~0x854 & 0x6d7f);
        intConstants[272] = -(~0x50c & 0x6fed) & (~0x415 & 0x6fff);
        intConstants[273] = -(~0x302 & 0x2fe7) & (~0x4210 & 0x6fff);
        intConstants[274] = -(~0x4900 & 0x7db4) & (~0x200 & 0x37bf);
        intConstants[275] = ~0x6a62 & 0x6b6f;
        intConstants[276] = -(~0x5b4 & 0x55f6) & (~0x2000 & 0x714f);
        intConstants[277] = ~0x2c70 & 0x2d7f;
        intConstants[278] = ~0x6862 & 0x6972;
        intConstants[279] = -(48 + 26 - 58 + 131 ^ 162 + 73 - 171 + 122);
        intConstants[280] = ~0x36e8 & 0x37f9;
        intConstants[281] = -(~0x4092 & 0x78df) & (~0x4421 & 0x7d7f);
        intConstants[282] = -(~0x300 & 0x7769) & (~0x880 & 0x7dfb);
    }
}
