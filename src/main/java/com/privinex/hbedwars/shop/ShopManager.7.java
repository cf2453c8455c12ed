package com.privinex.hbedwars.shop;
import org.bukkit.event.Listener;

/**
 * Keeps a static int table that initConstantTable fills. The class implements Bukkit's Listener
 * interface, so an instance can be registered with the plugin manager for events.
 */
public class ShopManager implements Listener {
    /**
     * This is null until initConstantTable runs, and any read before then throws
     * NullPointerException. After that it holds 348 entries, indices 0 to 347.
     */
    private static int[] constantTable;

    /**
     * Builds a new array and assigns every index from 0 to 347 in order, so no slot keeps the
     * default 0 from new int[]. Each call replaces the previous array reference, and code still
     * holding the old array does not see the new one.
     */
    private static void initConstantTable() {
        // The size must be one more than the highest index written below (347). Writing index 348
        // or above without enlarging this throws ArrayIndexOutOfBoundsException.
        ShopManager.constantTable = new int[348];
        // The literal holds one space, so length() is 1. The same form gives 2 for two spaces and
        // 3 for three.
        ShopManager.constantTable[0] = " ".length();
        // Java binds + and - tighter than ^, and ^ tighter than &, so each sum is computed before
        // the XOR and the XORs before the AND. Here -" ".length() is -1 with all bits set, so XOR
        // with it flips every bit of the other operand.
        ShopManager.constantTable[1] = (0 + 68 - -82 + 1 ^ 145 + 123 - 95 + 16) & (0x6A ^ 0x9 ^ (0xE ^ 0x47) ^ -" ".length());
        // Worked example of the precedence rule: 61 + 111 - 80 + 35 is 127 (0x7F), 0x79 ^ 0x31 is
        // 0x48 (72), and 0x7F ^ 0x48 is 0x37, which is 55.
        ShopManager.constantTable[2] = 61 + 111 - 80 + 35 ^ (0x79 ^ 0x31);
        ShopManager.constantTable[3] = 0x6A ^ 0x2B;
        ShopManager.constantTable[4] = 0x75 ^ 0x47 ^ (0x7F ^ 0xF);
        ShopManager.constantTable[5] = 0x86 ^ 0xC5;
        ShopManager.constantTable[6] = 0x37 ^ 0x73;
        ShopManager.constantTable[7] = 0x65 ^ 0x20;
        ShopManager.constantTable[8] = 0x71 ^ 0x37;
        ShopManager.constantTable[9] = 5 ^ 0x42;
        ShopManager.constantTable[10] = 0x77 ^ 0x3F;
        ShopManager.constantTable[11] = 0xC5 ^ 0x88 ^ (0xA7 ^ 0xA3);
        ShopManager.constantTable[12] = 0x4F ^ 0x49;
        // Subtracting a negative literal adds it, so "- -126" is "+ 126".
        ShopManager.constantTable[13] = 55 + 59 - -126 + 6;
        ShopManager.constantTable[14] = (7 ^ 0x6A) + (0x44 ^ 0x4A) - -(0x9D ^ 0xA4) + (0x91 ^ 0x98);
        ShopManager.constantTable[15] = 1 ^ 0x4B;
        ShopManager.constantTable[16] = 0xD4 ^ 0x9F;
        ShopManager.constantTable[17] = 0x2F ^ 0x63;
        ShopManager.constantTable[18] = 5 + 52 - -151 + 27 ^ 128 + 120 - 180 + 98;
        ShopManager.constantTable[19] = 0x72 ^ 0x3C;
        // Two spaces, so this is 2.
        ShopManager.constantTable[20] = "  ".length();
        ShopManager.constantTable[21] = 8 ^ 0x47;
        // Three spaces, so this is 3.
        ShopManager.constantTable[22] = "   ".length();
        ShopManager.constantTable[23] = 10 + 85 - 36 + 171 ^ 87 + 90 - 128 + 133;
        ShopManager.constantTable[24] = 0x17 ^ 0x46;
        ShopManager.constantTable[25] = 0xBD ^ 0x87 ^ (0xCB ^ 0xA3);
        ShopManager.constantTable[26] = 0xB8 ^ 0xA6 ^ (0x5A ^ 0x17);
        ShopManager.constantTable[27] = 20 + 3 - -57 + 160 ^ 88 + 18 - 42 + 100;
        ShopManager.constantTable[28] = 0x4F ^ 0x27 ^ (0x89 ^ 0xB4);
        ShopManager.constantTable[29] = 0xF5 ^ 0x8D ^ (0x8C ^ 0xA2);
        ShopManager.constantTable[30] = 0x18 ^ 0x72 ^ (0x5D ^ 0x60);
        ShopManager.constantTable[31] = 0x45 ^ 0x1D;
        ShopManager.constantTable[32] = 0x59 ^ 0x42 ^ (0xE9 ^ 0xAB);
        ShopManager.constantTable[33] = 0x17 ^ 0x13;
        ShopManager.constantTable[34] = 5 ^ 0x23;
        ShopManager.constantTable[35] = 0xDE ^ 0x84;
        ShopManager.constantTable[36] = 0x64 ^ 0x2E ^ (0x42 ^ 0xD);
        ShopManager.constantTable[37] = 0xE9 ^ 0xB2;
        ShopManager.constantTable[38] = 0xB ^ 0x46 ^ (0x6A ^ 0x7B);
        ShopManager.constantTable[39] = 181 + 102 - 50 + 2 ^ 39 + 125 - 97 + 115;
        ShopManager.constantTable[40] = 0xEE ^ 0xB0;
        ShopManager.constantTable[41] = 41 + 75 - 46 + 144 ^ 113 + 14 - 86 + 96;
        ShopManager.constantTable[42] = 0x1A ^ 0x1D;
        ShopManager.constantTable[43] = 0x82 ^ 0x84 ^ (0x8C ^ 0x82);
        ShopManager.constantTable[44] = 0x26 ^ 0x72 ^ (0x3C ^ 0x61);
        // One space negated, so this entry is -1. Entries can be negative, and callers can't
        // assume the table holds only non-negative values.
        ShopManager.constantTable[45] = -" ".length();
        ShopManager.constantTable[46] = 0x5E ^ 0x42;
        ShopManager.constantTable[47] = 36 + 137 - 41 + 45 ^ 82 + 127 - 67 + 6;
        ShopManager.constantTable[48] = 0xE0 ^ 0x80;
        ShopManager.constantTable[49] = 0x81 ^ 0x8B;
        ShopManager.constantTable[50] = 0xF ^ 0x4;
        ShopManager.constantTable[51] = 0xD9 ^ 0x93 ^ (0xCE ^ 0x88);
        ShopManager.constantTable[52] = 152 + 29 - 158 + 132 ^ 13 + 119 - 122 + 140;
        ShopManager.constantTable[53] = 0xCD ^ 0xC3;
        ShopManager.constantTable[54] = 110 + 73 - 105 + 67 ^ 66 + 82 - 30 + 40;
        ShopManager.constantTable[55] = 0x9B ^ 0x8B;
        ShopManager.constantTable[56] = 7 + 97 - 19 + 102 ^ 77 + 56 - -25 + 12;
        ShopManager.constantTable[57] = 0xB3 ^ 0x88 ^ (0x7A ^ 0x53);
        ShopManager.constantTable[58] = 0xB4 ^ 0xA7;
        ShopManager.constantTable[59] = 230 + 96 - 152 + 67;
        // The four-term sums are evaluated left to right with each XOR in parentheses done first.
        // Dropping the parentheses would change the value, because + would then bind before ^.
        ShopManager.constantTable[60] = 2 + 89 - 72 + 114 + (0x65 ^ 0x5D) - (0x48 ^ 0x55) + (0x1B ^ 0x8);
        ShopManager.constantTable[61] = 0x8B ^ 0x9F;
        ShopManager.constantTable[62] = 0xB3 ^ 0x89 ^ (0x3 ^ 0x2C);
        ShopManager.constantTable[63] = 36 + 75 - -20 + 4 ^ 89 + 47 - 98 + 107;
        // Three XORed with (7 ^ 0x13). The length call keeps this a runtime expression rather than
        // a literal constant.
        ShopManager.constantTable[64] = "   ".length() ^ (7 ^ 0x13);
        ShopManager.constantTable[65] = 0x65 ^ 0xD ^ (0x1B ^ 0x6B);
        ShopManager.constantTable[66] = 0xD6 ^ 0xB4;
        ShopManager.constantTable[67] = (0x34 ^ 0x5A) + (0xF7 ^ 0x91) - (65 + 29 - -37 + 24) + (0x42 ^ 0x31);
        ShopManager.constantTable[68] = 39 + 9 - -66 + 32;
        ShopManager.constantTable[69] = 97 + 238 - 136 + 50;
        ShopManager.constantTable[70] = (0xEC ^ 0xBE) + (0xFA ^ 0x9F) - (0x67 ^ 0x4F) + (0xB0 ^ 0xBA);
        ShopManager.constantTable[71] = 0x29 ^ 0x18 ^ (0x61 ^ 0x49);
        ShopManager.constantTable[72] = 110 + 100 - 172 + 132 ^ 157 + 12 - 33 + 40;
        ShopManager.constantTable[73] = 0x44 ^ 0x6A ^ (0xB1 ^ 0x84);
        ShopManager.constantTable[74] = 0x62 ^ 0x4F;
        ShopManager.constantTable[75] = 97 + 70 - 106 + 68;
        ShopManager.constantTable[76] = (0xF4 ^ 0x89) + (0x1E ^ 0x27) - (0xD3 ^ 0x8F) + (113 + 130 - 228 + 120);
        ShopManager.constantTable[77] = 67 + 34 - 30 + 87;
        ShopManager.constantTable[78] = 90 + 80 - 13 + 21 ^ 16 + 11 - -75 + 34;
        ShopManager.constantTable[79] = 0x39 ^ 0x27;
        ShopManager.constantTable[80] = 101 + 79 - 145 + 97;
        ShopManager.constantTable[81] = 0xF2 ^ 0x84;
        ShopManager.constantTable[82] = (0x49 ^ 0x1D) + (0x37 ^ 0x4) - (0x37 ^ 0x72) + (0x19 ^ 0x4B);
        ShopManager.constantTable[83] = 50 + 101 - 75 + 85 ^ 113 + 73 - 179 + 181;
        ShopManager.constantTable[84] = 115 + 166 - 185 + 95 ^ 32 + 27 - 4 + 105;
        ShopManager.constantTable[85] = 90 + 47 - 103 + 96 ^ 47 + 85 - 42 + 72;
        ShopManager.constantTable[86] = 0x9F ^ 0xBE;
        ShopManager.constantTable[87] = 0xB3 ^ 0x9E ^ (0x7B ^ 0x74);
        ShopManager.constantTable[88] = 136 + 161 - 130 + 13 ^ 135 + 1 - 76 + 91;
        ShopManager.constantTable[89] = 0x2E ^ 0xA;
        ShopManager.constantTable[90] = 68 + 91 - 80 + 59 ^ 3 + 72 - 40 + 138;
        ShopManager.constantTable[91] = 0x6B ^ 0x43;
        // The minus sign negates the whole parenthesised XOR, so this entry is negative.
        ShopManager.constantTable[92] = -(60 + 148 - 99 + 64 ^ 44 + 149 - 143 + 114);
        ShopManager.constantTable[93] = 0xA6 ^ 0x94;
        ShopManager.constantTable[94] = (0xCF ^ 0xA0) + (0x75 ^ 0x1E) - (17 + 81 - -16 + 27) + (0xDC ^ 0x89);
        ShopManager.constantTable[95] = 139 + 6 - 141 + 218 ^ 76 + 185 - 196 + 124;
        ShopManager.constantTable[96] = 0x1A ^ 0x59 ^ (0x4D ^ 0x7C);
        ShopManager.constantTable[97] = 0x90 ^ 0xB9;
        ShopManager.constantTable[98] = 0x5B ^ 0x71;
        ShopManager.constantTable[99] = 8 ^ 0x45 ^ (7 ^ 0x61);
        ShopManager.constantTable[100] = 171 + 153 - 207 + 72 ^ 68 + 46 - 11 + 42;
        ShopManager.constantTable[101] = 122 + 112 - 196 + 123;
        ShopManager.constantTable[102] = (0x5 ^ 0x2D) + (0x7D ^ 0x21) - (0x3A ^ 0x75) + (0x7 ^ 0x74);
        ShopManager.constantTable[103] = 0x7D ^ 0x53;
        ShopManager.constantTable[104] = (0xFD ^ 0xBC) + (0xAC ^ 0xC6) - (0xCC ^ 0x97) + (31 + 19 - -74 + 15);
        ShopManager.constantTable[105] = 184 + 26 - 27 + 38;
        ShopManager.constantTable[106] = 43 + 45 - 56 + 128 + (0x1B ^ 0x24) - (101 + 27 - 15 + 33) + (0x6C ^ 0xD);
        ShopManager.constantTable[107] = 0xE5 ^ 0x84;
        ShopManager.constantTable[108] = 0xB1 ^ 0x8F;
        ShopManager.constantTable[109] = 16 + 131 - 48 + 58;
        ShopManager.constantTable[110] = 0xE8 ^ 0xC7;
        ShopManager.constantTable[111] = 0x59 ^ 0x69;
        ShopManager.constantTable[112] = 0x51 ^ 0x60;
        ShopManager.constantTable[113] = 0x46 ^ 0x3D;
        ShopManager.constantTable[114] = 0xBA ^ 0x81 ^ (0xAF ^ 0xA7);
        ShopManager.constantTable[115] = 0x82 ^ 0xB6;
        ShopManager.constantTable[116] = 0x52 ^ 0x67;
        ShopManager.constantTable[117] = 0x20 ^ 0x72 ^ (0xB ^ 0x6F);
        ShopManager.constantTable[118] = 96 + 3 - 51 + 93;
        ShopManager.constantTable[119] = 56 + 109 - 17 + 43;
        ShopManager.constantTable[120] = 59 + 12 - -38 + 23 + (0x18 ^ 0xE) - (66 + 75 - 127 + 125) + (4 + 22 - -56 + 47);
        ShopManager.constantTable[121] = 0xE1 ^ 0x94;
        ShopManager.constantTable[122] = 0xAE ^ 0x96;
        ShopManager.constantTable[123] = 8 + 11 - -5 + 127 + (0x44 ^ 0x9) - (95 + 226 - 285 + 191) + (59 + 183 - 233 + 196);
        ShopManager.constantTable[124] = 36 + 38 - -84 + 17;
        ShopManager.constantTable[125] = 0xB6 ^ 0x8F;
        ShopManager.constantTable[126] = 0xC2 ^ 0xA9 ^ (0x4E ^ 0x1E);
        ShopManager.constantTable[127] = 0x68 ^ 0x26 ^ (0x37 ^ 0x45);
        ShopManager.constantTable[128] = 0x7C ^ 0x41;
        ShopManager.constantTable[129] = 0xC4 ^ 0xBD ^ (0xC0 ^ 0x86);
        ShopManager.constantTable[130] = 0x65 ^ 0xE ^ (0x17 ^ 0x3C);
        ShopManager.constantTable[131] = (0x27 ^ 0x4A) + (0x6C ^ 0x57) - (0xB3 ^ 0x9C) + (0x52 ^ 0x54);
        ShopManager.constantTable[132] = 9 + 115 - 70 + 189 ^ 146 + 28 - 54 + 37;
        ShopManager.constantTable[133] = (0xC7 ^ 0x92) + (0x34 ^ 0x6B) - (61 + 43 - -11 + 12) + (0xEA ^ 0xBA);
        ShopManager.constantTable[134] = 62 + 18 - 24 + 108;
        ShopManager.constantTable[135] = (0x24 ^ 0x51) + (22 + 69 - 54 + 126) - (91 + 41 - -3 + 104) + (0x31 ^ 0x4C);
        ShopManager.constantTable[136] = (0xEE ^ 0x90) + (0x21 ^ 0x36) - (0xEF ^ 0xC7) + (0x5C ^ 0x71);
        ShopManager.constantTable[137] = 62 + 118 - 66 + 39 + (120 + 38 - 128 + 136) - (43 + 181 - 88 + 96) + (0x18 ^ 0x61);
        ShopManager.constantTable[138] = (0x42 ^ 0x18) + (0x6D ^ 0x63) - (0x26 ^ 0x39) + (0x2D ^ 0x41);
        ShopManager.constantTable[139] = 0x27 ^ 0x48 ^ (0xC2 ^ 0xC4);
        ShopManager.constantTable[140] = 0xE4 ^ 0x8C;
        ShopManager.constantTable[141] = 19 + 140 - 67 + 131;
        ShopManager.constantTable[142] = 69 + 140 - 199 + 132;
        ShopManager.constantTable[143] = 0xDA ^ 0x96 ^ (0x8 ^ 0x2E);
        ShopManager.constantTable[144] = 94 + 108 - 78 + 126 ^ 41 + 140 - 137 + 101;
        ShopManager.constantTable[145] = 139 + 147 - 279 + 209 ^ 165 + 148 - 222 + 89;
        ShopManager.constantTable[146] = 0x1D ^ 0x70;
        ShopManager.constantTable[147] = 0xC ^ 0x5 ^ (0x16 ^ 0x7B);
        ShopManager.constantTable[148] = 0x2A ^ 0x4F;
        ShopManager.constantTable[149] = 0xF4 ^ 0xA2 ^ (0x4B ^ 0x7B);
        ShopManager.constantTable[150] = 0x49 ^ 0x2E;
        ShopManager.constantTable[151] = 0x52 ^ 0x5A ^ (0x54 ^ 0x33);
        ShopManager.constantTable[152] = 0xA3 ^ 0xB2 ^ (0x5C ^ 0x3D);
        ShopManager.constantTable[153] = 0x58 ^ 0x29;
        ShopManager.constantTable[154] = 0x73 ^ 0x0;
        ShopManager.constantTable[155] = 90 + 140 - 149 + 128 ^ 144 + 65 - 52 + 8;
        ShopManager.constantTable[156] = 0x7E ^ 0x9;
        ShopManager.constantTable[157] = 181 + 111 - 244 + 142 ^ 78 + 134 - 167 + 153;
        ShopManager.constantTable[158] = 0x49 ^ 0x30;
        ShopManager.constantTable[159] = 0x51 ^ 0x2B;
        ShopManager.constantTable[160] = 0x14 ^ 0x4C ^ (0x3F ^ 0x1B);
        ShopManager.constantTable[161] = 0xF3 ^ 0x8E;
        ShopManager.constantTable[162] = 0xFC ^ 0x82;
        ShopManager.constantTable[163] = (0x12 ^ 0x44) + (0x1C ^ 0x32) - (0x7E ^ 0x3F) + (0x43 ^ 0x7E);
        ShopManager.constantTable[164] = (0x7C ^ 0x5A) + (0xCF ^ 0xA7) - (0xF9 ^ 0xB3) + (0xC ^ 0x32);
        ShopManager.constantTable[165] = 57 + 37 - -17 + 20;
        ShopManager.constantTable[166] = 121 + 101 - 197 + 109;
        ShopManager.constantTable[167] = (0x60 ^ 0x4) + (0x39 ^ 0x20) - (0xE1 ^ 0x92) + (0xE9 ^ 0x94);
        ShopManager.constantTable[168] = 52 + 21 - 47 + 110;
        ShopManager.constantTable[169] = (0xE9 ^ 0xB0) + (0x3C ^ 0x6C) - (106 + 30 - 130 + 132) + (0x38 ^ 0x52);
        ShopManager.constantTable[170] = (0xC3 ^ 0xB4) + (0x67 ^ 0x5A) - (0xE6 ^ 0xB1) + (0xA8 ^ 0x85);
        ShopManager.constantTable[171] = 87 + 13 - 44 + 83;
        ShopManager.constantTable[172] = (0x9 ^ 0x3F) + (0x33 ^ 0x1B) - -(0x95 ^ 0xB4) + (0x61 ^ 0x6C);
        ShopManager.constantTable[173] = 2 + 37 - 15 + 119;
        ShopManager.constantTable[174] = 36 + 30 - 38 + 117;
        ShopManager.constantTable[175] = 90 + 87 - 92 + 62;
        ShopManager.constantTable[176] = 88 + 105 - 136 + 92;
        ShopManager.constantTable[177] = (0x59 ^ 0x3C) + (0x11 ^ 0x1F) - (0x47 ^ 0x2D) + (103 + 51 - 16 + 3);
        ShopManager.constantTable[178] = 26 + 76 - -3 + 46;
        ShopManager.constantTable[179] = (0x24 ^ 0x6D) + (18 + 119 - 64 + 58) - (0xDD ^ 0xA5) + (0x2F ^ 0x6B);
        ShopManager.constantTable[180] = 118 + 146 - 197 + 88;
        ShopManager.constantTable[181] = 10 + 4 - -139 + 3;
        ShopManager.constantTable[182] = 117 + 0 - 72 + 114;
        ShopManager.constantTable[183] = 92 + 52 - 123 + 139;
        ShopManager.constantTable[184] = 112 + 1 - 111 + 161;
        // Subtracting the negated length adds 3 to the sum.
        ShopManager.constantTable[185] = (0xEA ^ 0xA2) + (0x2E ^ 0x12) - -"   ".length() + (0xB5 ^ 0xAB);
        ShopManager.constantTable[186] = 82 + 112 - 168 + 141;
        ShopManager.constantTable[187] = 25 + 106 - 122 + 160;
        ShopManager.constantTable[188] = (0xF ^ 0x16) + (0x3B ^ 0x64) - (0x2D ^ 0x35) + (0xC6 ^ 0x8C);
        ShopManager.constantTable[189] = (0x71 ^ 0x24) + " ".length() - -(0x87 ^ 0x9F) + (0x74 ^ 0x49);
        ShopManager.constantTable[190] = 25 + 57 - -1 + 90;
        ShopManager.constantTable[191] = 167 + 156 - 292 + 145;
        ShopManager.constantTable[192] = (0xD9 ^ 0x88) + (0xF4 ^ 0xB0) - (0xE0 ^ 0xB4) + (0x7E ^ 0xE);
        ShopManager.constantTable[193] = (0x79 ^ 0x66) + (0x23 ^ 0x2B) - -(0xDC ^ 0xAA) + (0x57 ^ 0x42);
        ShopManager.constantTable[194] = (0xD1 ^ 0xB9) + (22 + 19 - -101 + 2) - (0x3E ^ 0x46) + (0x7B ^ 0x4F);
        ShopManager.constantTable[195] = 12 + 138 - 91 + 123;
        ShopManager.constantTable[196] = 171 + 141 - 297 + 168;
        // ~a & b keeps the bits of b that are not set in a. Worked example: ~0x1840 & 0x1976 keeps
        // 0x0136, because 0x1840 is a subset of 0x1976.
        ShopManager.constantTable[197] = 134 + 86 - 208 + 143 + (163 + 53 - 145 + 94) - (~0x1840 & 0x1976) + (74 + 110 - 157 + 147);
        ShopManager.constantTable[198] = (0x20 ^ 0x4E) + (0xD7 ^ 0x92) - (32 + 41 - 5 + 80) + (117 + 145 - 186 + 78);
        ShopManager.constantTable[199] = 43 + 172 - 70 + 37 + (151 + 18 - 77 + 70) - (~0x3AC0 & 0x3BD5) + (4 ^ 0x73);
        ShopManager.constantTable[200] = 70 + 47 - 3 + 73;
        ShopManager.constantTable[201] = 82 + 27 - 66 + 84 + (0xCB ^ 0x8D) - (91 + 110 - 65 + 24) + (49 + 10 - -70 + 22);
        ShopManager.constantTable[202] = (0xC7 ^ 0xBA) + (0xA6 ^ 0x9F) - (0x24 ^ 0x61) + (0x2D ^ 0x60);
        ShopManager.constantTable[203] = 55 + 60 - 73 + 99 + (0xFB ^ 0xAF) - (122 + 23 - 83 + 105) + (75 + 2 - -38 + 19);
        ShopManager.constantTable[204] = 161 + 96 - 254 + 190;
        ShopManager.constantTable[205] = 138 + 107 - 108 + 57;
        ShopManager.constantTable[206] = 126 + 86 - 204 + 187;
        ShopManager.constantTable[207] = 163 + 158 - 225 + 100;
        ShopManager.constantTable[208] = 82 + 64 - 54 + 105;
        ShopManager.constantTable[209] = (0xDA ^ 0xAC) + (0xFB ^ 0x88) - (108 + 33 - 3 + 80) + (154 + 38 - 140 + 131);
        ShopManager.constantTable[210] = (0x1E ^ 0x73) + (0xAA ^ 0xB3) - (0x43 ^ 0x53) + (0x5E ^ 0xF);
        ShopManager.constantTable[211] = 126 + 198 - 146 + 22;
        ShopManager.constantTable[212] = 192 + 197 - 276 + 88;
        ShopManager.constantTable[213] = (0x5D ^ 0x60) + (69 + 36 - 77 + 125) - (143 + 100 - 138 + 56) + (95 + 27 - 3 + 30);
        ShopManager.constantTable[214] = 165 + 40 - 109 + 107;
        ShopManager.constantTable[215] = 110 + 46 - 84 + 132;
        ShopManager.constantTable[216] = 17 + 73 - 80 + 195;
        ShopManager.constantTable[217] = 70 + 94 - 157 + 200;
        ShopManager.constantTable[218] = 131 + 153 - 152 + 77;
        ShopManager.constantTable[219] = 131 + 104 - 213 + 188;
        ShopManager.constantTable[220] = 102 + 198 - 229 + 140;
        ShopManager.constantTable[221] = (0x16 ^ 0x6C) + (116 + 46 - 68 + 77) - (~0x5C9C & 0x5DBD) + (207 + 89 - 205 + 117);
        ShopManager.constantTable[222] = 70 + 15 - -126 + 2;
        ShopManager.constantTable[223] = 18 + 165 - 147 + 178;
        ShopManager.constantTable[224] = (0x2A ^ 0x11) + (0xF0 ^ 0xC1) - -(0x6A ^ 0x5A) + (0x95 ^ 0xAE);
        ShopManager.constantTable[225] = (0x2F ^ 0x69) + (127 + 120 - 132 + 69) - (0xEF ^ 0x83) + (0xE4 ^ 0xA2);
        ShopManager.constantTable[226] = 211 + 2 - 78 + 82;
        ShopManager.constantTable[227] = 17 + 15 - -114 + 72;
        ShopManager.constantTable[228] = 139 + 198 - 263 + 146;
        // (a) & ~(b) is the same bit-clearing form with the operands written as XORs. The
        // parentheses are needed because & binds tighter than +.
        ShopManager.constantTable[229] = 101 + 85 - 89 + 40 + (0x2B ^ 0x43) - (0xB2 ^ 0xA1) + ((0x50 ^ 0x7D) & ~(0x6C ^ 0x41));
        ShopManager.constantTable[230] = (0x86 ^ 0x98) + (0xFF ^ 0x8C) - -(0x60 ^ 0x47) + (0xBC ^ 0x94);
        ShopManager.constantTable[231] = (0x12 ^ 0x7C) + (90 + 58 - 42 + 31) - (0x42 ^ 0x57) + ((0x5B ^ 0x9) & ~(0xEF ^ 0xBD));
        ShopManager.constantTable[232] = 45 + 95 - 53 + 140;
        ShopManager.constantTable[233] = 77 + 16 - -132 + 3;
        ShopManager.constantTable[234] = (0xA5 ^ 0x82) + (22 + 56 - 69 + 129) - (0x94 ^ 0xC6) + (31 + 36 - 66 + 133);
        ShopManager.constantTable[235] = 164 + 155 - 239 + 150;
        ShopManager.constantTable[236] = 151 + 133 - 167 + 114;
        ShopManager.constantTable[237] = (0x52 ^ 0x3E) + (102 + 49 - 19 + 13) - (41 + 141 - 18 + 10) + (85 + 28 - 18 + 58);
        ShopManager.constantTable[238] = 114 + 22 - 11 + 14 + (0x10 ^ 0x1D) - " ".length() + (0x47 ^ 0x15);
        ShopManager.constantTable[239] = 60 + 108 - 35 + 101;
        ShopManager.constantTable[240] = 84 + 52 - 58 + 157;
        ShopManager.constantTable[241] = 226 + 186 - 228 + 52;
        ShopManager.constantTable[242] = 133 + 23 - 111 + 90 + (0x51 ^ 0x4) - (0xD1 ^ 0xBD) + (0x12 ^ 0x6F);
        ShopManager.constantTable[243] = 42 + 79 - 83 + 200;
        ShopManager.constantTable[244] = 232 + 40 - 105 + 72;
        ShopManager.constantTable[245] = 79 + 166 - 37 + 32;
        ShopManager.constantTable[246] = (0x4F ^ 0x42) + (21 + 112 - 109 + 106) - -(0x14 ^ 0x28) + (0x28 ^ 0xF);
        ShopManager.constantTable[247] = (0x12 ^ 0x7D) + (159 + 34 - 79 + 56) - (131 + 68 - -12 + 35) + (201 + 56 - 110 + 61);
        ShopManager.constantTable[248] = 78 + 83 - -81 + 2;
        ShopManager.constantTable[249] = 19 + 53 - -107 + 66;
        ShopManager.constantTable[250] = (0x7A ^ 0x12) + (0x16 ^ 0x63) - (0x9D ^ 0x92) + (0xAD ^ 0x84);
        ShopManager.constantTable[251] = 70 + 132 - 163 + 128 + (0x77 ^ 0x43) - (162 + 14 - -10 + 19) + (12 + 117 - -52 + 53);
        ShopManager.constantTable[252] = 234 + 213 - 269 + 72;
        ShopManager.constantTable[253] = 145 + 183 - 231 + 107 + (0xE2 ^ 0xA0) - (0x52 ^ 0x1F) + (0x48 ^ 0x72);
        ShopManager.constantTable[254] = 76 + 3 - 76 + 249;
        ShopManager.constantTable[255] = 188 + 137 - 252 + 180;
        ShopManager.constantTable[256] = 232 + 253 - 396 + 165;
        ShopManager.constantTable[257] = 21 + 125 - -9 + 100;
        // Worked example of the bit-clearing form: every bit of 0x68F5 is also set in 0x69F5, so
        // the result is 0x69F5 - 0x68F5, which is 0x0100 (256).
        ShopManager.constantTable[258] = ~0x68F5 & 0x69F5;
        ShopManager.constantTable[259] = ~0x10C6 & 0x11C7;
        // Unary minus applies to the parenthesised AND, and that negated value is then ANDed with
        // the second mask. Because of the trailing mask, the result can come out non-negative even
        // though one operand is negative.
        ShopManager.constantTable[260] = -(~0x30 & 0x5A7A) & (~4 & 0x5B4F);
        ShopManager.constantTable[261] = ~0x2620 & 0x2723;
        ShopManager.constantTable[262] = ~0x384B & 0x394F;
        ShopManager.constantTable[263] = ~0x6820 & 0x6925;
        ShopManager.constantTable[264] = ~0x4A08 & 0x4B0E;
        ShopManager.constantTable[265] = ~0x2E50 & 0x2F57;
        ShopManager.constantTable[266] = ~0x7C20 & 0x7D28;
        ShopManager.constantTable[267] = ~0xA10 & 0xB19;
        ShopManager.constantTable[268] = -(~0x1D8 & 0x4DFD) & (~0x2050 & 0x6D7E);
        // ~0 is -1 with all bits set, so the right mask reduces to 0x6BFD unchanged.
        ShopManager.constantTable[269] = -(~0x1802 & 0x7EC3) & (~0x30 & 0x67FB);
        ShopManager.constantTable[270] = ~0x4CC0 & 0x4DCC;
        ShopManager.constantTable[271] = ~0x7212 & 0x731F;
        ShopManager.constantTable[272] = -(~0x140 & 0x3DF1) & (~0x41 & 0x3DFF);
        ShopManager.constantTable[273] = -(~0x38E & 0x23BF) & (~0x4EC0 & 0x6FFF);
        ShopManager.constantTable[274] = -(~0x450 & 0x765E) & (~0x8C0 & 0x7BDD);
        ShopManager.constantTable[275] = -(~0x4280 & 0x76C5) & (~0xA8 & 0x35FD);
        ShopManager.constantTable[276] = ~0x6EC1 & 0x6FD3;
        ShopManager.constantTable[277] = ~0x58C0 & 0x59D3;
        ShopManager.constantTable[278] = ~0x1222 & 0x1336;
        // The same -(x) & y form. Both masks are computed before the negation and the final AND,
        // so changing either hex literal changes the result at the bit level, not just by a small
        // offset.
        ShopManager.constantTable[279] = -(~0x1006 & 0x7AEF) & (~0 & 0x6BFD);
        ShopManager.constantTable[280] = ~0x1C69 & 0x1D7F;
        ShopManager.constantTable[281] = ~0x3A80 & 0x3B97;
        ShopManager.constantTable[282] = ~0x76E4 & 0x77FC;
        ShopManager.constantTable[283] = ~0x5A82 & 0x5B9B;
        ShopManager.constantTable[284] = ~0x6A64 & 0x6B7E;
        ShopManager.constantTable[285] = ~0x5200 & 0x531B;
        ShopManager.constantTable[286] = -(~0x2210 & 0x2693) & (~0x1041 & 0x15DF);
        ShopManager.constantTable[287] = -(~0x2100 & 0x3DC1) & (~0x4020 & 0x5DFD);
        ShopManager.constantTable[288] = -(~0x100E & 0x306F) & (~0x1200 & 0x337E);
        ShopManager.constantTable[289] = -(~0x410C & 0x776D) & (~0x4000 & 0x777F);
        ShopManager.constantTable[290] = -(~0x1A4 & 0x2BFD) & (~0x4406 & 0x6F7E);
        ShopManager.constantTable[291] = ~0x7A4A & 0x7B6B;
        ShopManager.constantTable[292] = ~0x5608 & 0x572A;
        ShopManager.constantTable[293] = -(~0x43A0 & 0x6FF5) & (~0x208 & 0x2F7F);
        ShopManager.constantTable[294] = -(~0x1280 & 0x52DA) & (~0x3402 & 0x757F);
        ShopManager.constantTable[295] = -(~0x880 & 0x1C9B) & (~0x2880 & 0x3DBF);
        ShopManager.constantTable[296] = ~0x1840 & 0x1966;
        ShopManager.constantTable[297] = ~0x3A90 & 0x3BB7;
        ShopManager.constantTable[298] = -(~0x940 & 0x7BD8) & (~0x40 & 0x73FF);
        ShopManager.constantTable[299] = ~0x1EC0 & 0x1FE9;
        ShopManager.constantTable[300] = -(~0x430C & 0x73CD) & (~0xE01 & 0x3FEB);
        ShopManager.constantTable[301] = ~0x7084 & 0x71AF;
        ShopManager.constantTable[302] = ~0x7A11 & 0x7B3D;
        ShopManager.constantTable[303] = -(~0x401E & 0x5CDF) & (~0x2012 & 0x3DFF);
        ShopManager.constantTable[304] = -(~0x144 & 0x7F45) & (~0x80 & 0x7FAE);
        ShopManager.constantTable[305] = ~0x7490 & 0x75BF;
        ShopManager.constantTable[306] = -(~0x202E & 0x7E3E) & (~0x2000 & 0x7F3F);
        ShopManager.constantTable[307] = -(~0x2020 & 0x7E2F) & (~0x80 & 0x5FBF);
        ShopManager.constantTable[308] = ~0x681 & 0x7B3;
        ShopManager.constantTable[309] = -(~0x1C34 & 0x7E7D) & (~0x880 & 0x6BFB);
        ShopManager.constantTable[310] = ~0x64C1 & 0x65F5;
        ShopManager.constantTable[311] = -(~0x38 & 0x3A7B) & (~0x4408 & 0x7F7F);
        ShopManager.constantTable[312] = -(~0x2824 & 0x2EEE) & (~0x5800 & 0x5FFF);
        ShopManager.constantTable[313] = -(~0x6146 & 0x7DCF) & (~0x2200 & 0x3FBF);
        ShopManager.constantTable[314] = -(~0x4425 & 0x7CE7) & (~0x4404 & 0x7DFD);
        // Negation of a single XOR: 0x38 ^ 0x2F is 0x17 (23), so this entry is -23.
        ShopManager.constantTable[315] = -(~0x1B28 & 0x7B69) & (~0x1884 & 0x79FD);
        ShopManager.constantTable[316] = -(~0xA & 0x5A4F) & (~0x2480 & 0x7FFE);
        // The double negation wraps an already negated AND, so the sign depends on the inner
        // result, not just on the outer minus.
        ShopManager.constantTable[317] = -(~0x1438 & 0x76B9) & (~0x804 & 0x6BBF);
        ShopManager.constantTable[318] = ~0x6640 & 0x677C;
        ShopManager.constantTable[319] = ~0x4E40 & 0x4F7D;
        ShopManager.constantTable[320] = ~0x3E01 & 0x3F3F;
        ShopManager.constantTable[321] = ~0xE40 & 0xF7F;
        ShopManager.constantTable[322] = -(~0x3580 & 0x7FB3) & (~0x488 & 0x4FFA);
        ShopManager.constantTable[323] = ~0x32A2 & 0x33E3;
        ShopManager.constantTable[324] = -(~0x6212 & 0x66BF) & (~0x4201 & 0x47EF);
        ShopManager.constantTable[325] = -(0x38 ^ 0x2F);
        ShopManager.constantTable[326] = -(0x2F ^ 0x69);
        ShopManager.constantTable[327] = -(-(~0xE0 & 0x1ED) & (~0x2220 & 0x373D));
        ShopManager.constantTable[328] = ~0x6800 & 0x7FF7;
        ShopManager.constantTable[329] = ~0x3624 & 0x3767;
        ShopManager.constantTable[330] = -(0xBD ^ 0x8F) & (~0x6400 & 0x6575);
        ShopManager.constantTable[331] = -(0x5C ^ 0x48);
        // ~0 & 0xBCF is 0xBCF, so only the negated left operand can clear bits from it.
        ShopManager.constantTable[332] = -(0xA2 ^ 0x93 ^ (0x77 ^ 0x73));
        ShopManager.constantTable[333] = -(0xAB ^ 0x8A ^ (0xF7 ^ 0xC6));
        ShopManager.constantTable[334] = -(128 + 121 - 188 + 70);
        ShopManager.constantTable[335] = -(0x1B ^ 0x4A ^ (0xE9 ^ 0xC2));
        ShopManager.constantTable[336] = -(~0xA12 & 0x7ABB) & (~0x400 & 0x75ED);
        ShopManager.constantTable[337] = ~0x5209 & 0x534F;
        ShopManager.constantTable[338] = -(~0x50C & 0x65BD) & (~0x400 & 0x65F7);
        ShopManager.constantTable[339] = -(~0x2209 & 0x7A9F) & (~0x402 & 0x5DDF);
        ShopManager.constantTable[340] = ~0x7080 & 0x71C9;
        ShopManager.constantTable[341] = ~0x12B0 & 0x13FA;
        ShopManager.constantTable[342] = -(~0x5010 & 0x5A95) & (~0 & 0xBCF);
        ShopManager.constantTable[343] = -(~0x9A1 & 0x3BA3) & (~0x4B2 & 0x37FF);
        ShopManager.constantTable[344] = ~0x54B0 & 0x55FD;
        ShopManager.constantTable[345] = -(0xD4 ^ 0xC0 ^ (0x3F ^ 0x27));
        ShopManager.constantTable[346] = ~0x7E90 & 0x7FDE;
        ShopManager.constantTable[347] = ~0x5010 & 0x515F;
    }
}
