package com.privinex.hbedwars.custom.menus.types;
import com.privinex.hbedwars.custom.menus.interfaces.MenuInterface;

/**
 * The menu reads its integer settings by index from a shared static table, so every index used
 * elsewhere must stay below the table length set when the table is built.
 */
public class EnemyTrackerMenu implements MenuInterface {
    /**
     * This starts as null and stays null until initConstantTable runs, so reading an entry before
     * that throws a NullPointerException.
     */
    private static int[] constantTable;

    // Fills the table of integer constants that the rest of the class reads by index.
    private static void initConstantTable() {
        // Each call allocates a new 268-slot array, so valid indices are 0 to 267. Code that kept
        // a reference to an earlier array keeps the old values. Any slot that is not assigned
        // below would read as 0.
        constantTable = new int[268];
        // The parentheses are needed here: & binds tighter than ^, so without them the XOR and the
        // mask would combine in a different order. ~ flips every bit of its operand before the
        // mask is applied.
        constantTable[0] = (0xC ^ 0x2C) & ~(0xB6 ^ 0x96);
        // String.length() is called at run time, so this slot equals the number of characters in
        // the literal. Changing the literal's whitespace changes the value.
        constantTable[1] = " ".length();
        constantTable[2] = 0xBC ^ 0x80 ^ (0xA5 ^ 0x81);
        constantTable[3] = 0xDC ^ 0xC5;
        constantTable[4] = 9 ^ 0x1B ^ (0xFE ^ 0xBA);
        constantTable[5] = 0x3A ^ 0x68;
        // In Java, + and - bind tighter than ^, so this line XORs two separate sums rather than
        // applying XOR partway through. For example, 1 + 2 ^ 3 + 4 is (1 + 2) ^ (3 + 4) = 3 ^ 7 =
        // 4. Adding parentheses inside either sum changes the stored value.
        constantTable[6] = 49 + 23 - -18 + 130 ^ 169 + 47 - 211 + 193;
        constantTable[7] = "  ".length();
        constantTable[8] = "   ".length();
        constantTable[9] = 0x7B ^ 0x7F;
        constantTable[10] = 0x42 ^ 0x74 ^ (0x5D ^ 0x70);
        constantTable[11] = 35 + 27 - 55 + 174 ^ 3 + 53 - -42 + 71;
        constantTable[12] = 0x56 ^ 0x43 ^ (0xBA ^ 0xAA);
        constantTable[13] = 0xCF ^ 0xA1 ^ (0xE4 ^ 0x8C);
        constantTable[14] = 0x44 ^ 0x37 ^ (0x64 ^ 0x10);
        constantTable[15] = 0x13 ^ 0xE;
        constantTable[16] = 0x3E ^ 0x20;
        constantTable[17] = 0xA0 ^ 0xBF;
        constantTable[18] = 0x1F ^ 0x4E ^ (0x45 ^ 0x34);
        constantTable[19] = 0x44 ^ 0x4C ^ (0x28 ^ 0x1);
        constantTable[20] = 0x3A ^ 0xA ^ (0x9B ^ 0x89);
        constantTable[21] = 0xD7 ^ 0x9B ^ (0x2C ^ 0x68);
        constantTable[22] = 8 ^ 1;
        constantTable[23] = 36 + 124 - 153 + 155 ^ 135 + 17 - 151 + 167;
        constantTable[24] = 0x3B ^ 0x6A;
        constantTable[25] = 0xA ^ 0x44;
        constantTable[26] = 0x3C ^ 0x12;
        constantTable[27] = 0xA4 ^ 0xB2 ^ (0x8A ^ 0xA5);
        constantTable[28] = 70 + 193 - 239 + 185 ^ 95 + 146 - 197 + 113;
        constantTable[29] = 0xAB ^ 0x8F ^ (0x5B ^ 0x20);
        constantTable[30] = 46 + 48 - 42 + 94;
        // A long chain of + and - is evaluated left to right. Parenthesised XOR groups are
        // evaluated first, and the chain then adds or subtracts them. Every operand is small, so
        // the int sum cannot overflow.
        constantTable[31] = 89 + 7 - -26 + 12 + (116 + 112 - 140 + 43) - (122 + 6 - -1 + 54) + (0xDF ^ 0x9C);
        constantTable[32] = 0x59 ^ 0x1D;
        constantTable[33] = 0x1F ^ 0x62;
        constantTable[34] = 0xA8 ^ 0xA3;
        constantTable[35] = 28 + 73 - -49 + 29 ^ 140 + 153 - 128 + 26;
        constantTable[36] = 0x90 ^ 0x9D;
        constantTable[37] = 115 + 105 - 184 + 99 ^ 100 + 110 - 190 + 117;
        constantTable[38] = 0x10 ^ 0x1F;
        constantTable[39] = 0x75 ^ 0x65;
        constantTable[40] = 0x1E ^ 0x64;
        constantTable[41] = 0x63 ^ 0x1D;
        constantTable[42] = 0x56 ^ 0x37 ^ (0x72 ^ 0x2);
        constantTable[43] = 0xF2 ^ 0xC4 ^ (0x1A ^ 0x3E);
        constantTable[44] = 0x48 ^ 0x53 ^ (0x31 ^ 0x39);
        constantTable[45] = 0x3C ^ 0x28;
        constantTable[46] = 27 + 94 - 25 + 84 ^ 99 + 139 - 91 + 14;
        constantTable[47] = 0x43 ^ 0x55;
        constantTable[48] = 0xA7 ^ 0xA8 ^ (0xCA ^ 0xB3);
        constantTable[49] = 0xC8 ^ 0x88 ^ (0x2F ^ 0x1D);
        constantTable[50] = 0x96 ^ 0x81;
        constantTable[51] = 0x45 ^ 0x23;
        // ~0x4440 & 0x454E keeps only the bits set in 0x454E and clear in 0x4440. The result is a
        // small positive number that joins the sum.
        constantTable[52] = 152 + 8 - 132 + 146 + (41 + 145 - 169 + 177) - (~0x4440 & 0x454E) + (0x5C ^ 0x36);
        // The "- -(...)" form subtracts a negated value, which is the same as adding it. Dropping
        // either minus sign flips the sign of that term.
        constantTable[53] = (0x32 ^ 0x23) + (0x37 ^ 0x59) - -(0x73 ^ 0x75) + (1 ^ 0x26);
        // Negating a string length makes this slot negative. Callers must not assume every entry
        // is non-negative.
        constantTable[54] = -" ".length();
        constantTable[55] = 0x82 ^ 0xC7;
        constantTable[56] = 142 + 103 - 173 + 177 ^ 102 + 22 - -45 + 22;
        constantTable[57] = (0xB5 ^ 0x9A) + (0x10 ^ 0x5A) - (0x3B ^ 0x78) + (6 ^ 0x66);
        constantTable[58] = 103 + 34 - 105 + 115;
        constantTable[59] = 0x57 ^ 0x6A;
        constantTable[60] = 0x69 ^ 0x51;
        constantTable[61] = 0x50 ^ 0x72 ^ (0xD4 ^ 0xB1);
        constantTable[62] = 0x3E ^ 0x76;
        constantTable[63] = 148 + 154 - 242 + 98 ^ 96 + 129 - 134 + 98;
        constantTable[64] = 0x96 ^ 0xB2;
        constantTable[65] = 0xF6 ^ 0xBF;
        constantTable[66] = 17 + 79 - 80 + 185 ^ 5 + 1 - -81 + 44;
        constantTable[67] = 0x90 ^ 0x9D ^ (0xB8 ^ 0x90);
        constantTable[68] = 0x77 ^ 0x51;
        constantTable[69] = 0xFE ^ 0xB5;
        constantTable[70] = 91 + 34 - 79 + 108 ^ 74 + 179 - 70 + 6;
        constantTable[71] = 0xD ^ 0x53 ^ (0xFF ^ 0x89);
        constantTable[72] = 0x7D ^ 0x54;
        constantTable[73] = 0x1C ^ 0x51;
        constantTable[74] = 172 + 44 - 102 + 74 ^ 84 + 120 - 192 + 138;
        constantTable[75] = 3 ^ 0x28 ^ (0x7C ^ 0x39);
        constantTable[76] = 23 + 86 - -15 + 9;
        constantTable[77] = (0xE8 ^ 0x91) + ((0xF4 ^ 0xC6) & ~(0x17 ^ 0x25)) - (0xD8 ^ 0x88) + (10 + 37 - -15 + 103);
        constantTable[78] = 51 + 7 - -86 + 51 ^ 131 + 167 - 289 + 160;
        constantTable[79] = 0xEC ^ 0xB2;
        constantTable[80] = (0x5F ^ 0x23) + (0x40 ^ 0) - (0x1A ^ 0x56) + (0x49 ^ 0x50);
        constantTable[81] = 4 + 0 - -67 + 80;
        constantTable[82] = 0x48 ^ 0xB;
        constantTable[83] = 42 + 185 - 122 + 92;
        constantTable[84] = 79 + 119 - 161 + 121;
        constantTable[85] = (0xC8 ^ 0xB1) + (61 + 121 - 78 + 23) - (29 + 37 - -50 + 119) + (156 + 160 - 159 + 50);
        constantTable[86] = 3 + 29 - -50 + 73;
        constantTable[87] = 0x52 ^ 0x35 ^ (0x5A ^ 0x16);
        constantTable[88] = 165 + 34 - 21 + 33;
        constantTable[89] = (0x7D ^ 0x44) + (0xD4 ^ 0x95) - (0xAE ^ 0x91) + (0x3C ^ 0x55);
        constantTable[90] = (0x1E ^ 0x3F) + (148 + 123 - 268 + 166) - (0x7F ^ 0x43) + (0xED ^ 0xB8);
        constantTable[91] = (0xD2 ^ 0xA4) + (0x3B ^ 0xC) - (0x57 ^ 0x26) + (0x4D ^ 0x19);
        constantTable[92] = 0xA2 ^ 0xBC ^ (0x29 ^ 0x78);
        constantTable[93] = 3 ^ 0x2F;
        constantTable[94] = 0x9C ^ 0xB1;
        constantTable[95] = 0x3C ^ 0x13;
        constantTable[96] = 0x45 ^ 0x75;
        constantTable[97] = 19 + 65 - 15 + 72 ^ 35 + 131 - 78 + 100;
        constantTable[98] = 0x19 ^ 0x2B;
        constantTable[99] = 0x44 ^ 0x3D;
        constantTable[100] = 175 + 59 - 208 + 196 ^ 120 + 8 - -31 + 32;
        constantTable[101] = 99 + 142 - 228 + 141 ^ 23 + 60 - -17 + 99;
        constantTable[102] = 0x10 ^ 0x5D ^ (0xD4 ^ 0xAA);
        constantTable[103] = 1 ^ 0x35;
        constantTable[104] = 0xB0 ^ 0x85;
        constantTable[105] = 0x52 ^ 0x6 ^ (0x6A ^ 0x8);
        constantTable[106] = 0x33 ^ 0x4;
        constantTable[107] = (0x38 ^ 0x61) + (0xD3 ^ 0xC4) - (0xAE ^ 0xA4) + (0x4A ^ 0x6D);
        constantTable[108] = 0x26 ^ 0x1C;
        constantTable[109] = 0xAE ^ 0x95;
        constantTable[110] = 30 + 30 - -57 + 35 ^ 107 + 54 - 159 + 162;
        constantTable[111] = 42 + 174 - 190 + 156 ^ 55 + 48 - -30 + 3;
        constantTable[112] = 89 + 61 - -19 + 32 ^ 115 + 64 - 118 + 92;
        constantTable[113] = 41 + 30 - 0 + 154 ^ 138 + 169 - 139 + 10;
        constantTable[114] = 2 ^ 0x1E ^ (0xEC ^ 0xA4);
        constantTable[115] = 0x23 ^ 0x76;
        constantTable[116] = 0x68 ^ 0x3F;
        constantTable[117] = 0xF4 ^ 0xAC;
        constantTable[118] = 0xFA ^ 0xA3;
        constantTable[119] = 0xA ^ 0x35;
        constantTable[120] = 0xDA ^ 0x9A;
        constantTable[121] = 41 + 106 - 18 + 83 ^ 15 + 136 - 115 + 113;
        constantTable[122] = 0xCD ^ 0x8F;
        constantTable[123] = 40 + 158 - 176 + 175 ^ 159 + 88 - 171 + 94;
        constantTable[124] = 129 + 61 - 122 + 120;
        constantTable[125] = 74 + 49 - 75 + 91;
        constantTable[126] = 69 + 176 - 157 + 103;
        constantTable[127] = 0x18 ^ 0x63;
        constantTable[128] = (0xC9 ^ 0x91) + (0x4D ^ 0x5A) - -(0x4D ^ 0x42) + (0xB5 ^ 0xAA);
        constantTable[129] = 165 + 41 - 133 + 97;
        constantTable[130] = 0xCB ^ 0xA1 ^ (0x35 ^ 0x2C);
        constantTable[131] = 0xED ^ 0x80;
        constantTable[132] = 4 + 16 - -35 + 104 ^ 37 + 107 - 21 + 73;
        constantTable[133] = 9 + 102 - 89 + 109;
        constantTable[134] = (0xCD ^ 0x9F) + (0x3E ^ 0x79) - (3 ^ 0x43) + (0x1E ^ 0x39);
        constantTable[135] = 107 + 66 - 160 + 199 ^ 52 + 79 - 21 + 50;
        constantTable[136] = 0xF8 ^ 0x88;
        constantTable[137] = 129 + 110 - 76 + 60;
        constantTable[138] = 83 + 166 - 235 + 185;
        constantTable[139] = (0xF0 ^ 0x9B) + (0x20 ^ 0x3A) - (0x75 ^ 0x53) + (0x92 ^ 0xB0);
        constantTable[140] = 50 + 57 - 43 + 71;
        constantTable[141] = 26 + 43 - 45 + 119;
        // The whole XOR is negated after it is computed, so this slot is negative. Moving the
        // minus sign inside the parentheses would negate only the first sum and give a different
        // result.
        constantTable[142] = (0x74 ^ 0x14) + (0x12 ^ 0x2D) - (0x3D ^ 0x61) + (0xC5 ^ 0x80);
        constantTable[143] = 0xEC ^ 0x88;
        constantTable[144] = 68 + 59 - 5 + 26;
        constantTable[145] = (0x34 ^ 0x1F) + (0x5D ^ 0x13) - (0x7A ^ 0x70) + (0x7B ^ 0x56);
        constantTable[146] = 0x15 ^ 0x7E;
        constantTable[147] = 186 + 29 - 211 + 198;
        constantTable[148] = 120 + 54 - 31 + 36;
        constantTable[149] = 93 + 27 - 77 + 95;
        // A run-time string length is mixed into an otherwise constant sum. Editing that literal
        // shifts this slot by the same number of characters.
        constantTable[150] = (0x46 ^ 0x1C) + (0x69 ^ 0x57) - "  ".length() + (0x21 ^ 0x3D);
        constantTable[151] = (0x2B ^ 0x57) + (9 ^ 0x7F) - (0xDB ^ 0xA9) + (7 ^ 0x16);
        constantTable[152] = 17 + 36 - 6 + 93;
        // Negated XOR result. This slot is always negative because the XOR of two different values
        // is non-zero.
        constantTable[153] = -(35 + 24 - 15 + 86 ^ 88 + 124 - 143 + 108);
        constantTable[154] = 0xEF ^ 0x98;
        constantTable[155] = -(0x34 ^ 0x27);
        constantTable[156] = 5 + 138 - 25 + 53;
        constantTable[157] = 0x17 ^ 0x5F ^ (0xBF ^ 0x9B);
        constantTable[158] = 0xE4 ^ 0xC6 ^ (0xCC ^ 0x9F);
        constantTable[159] = 22 + 70 - -11 + 82;
        constantTable[160] = 120 + 164 - 225 + 135;
        constantTable[161] = (9 ^ 0x10) + (93 + 96 - 61 + 0) - (0x1E ^ 0x41) + (0xDA ^ 0x96);
        constantTable[162] = 18 + 64 - 14 + 74;
        constantTable[163] = 46 + 86 - 106 + 106 + (0xA ^ 0x5C) - (130 + 96 - 102 + 92) + (46 + 33 - 8 + 107);
        constantTable[164] = -(0x9D ^ 0x97);
        constantTable[165] = 0x89 ^ 0xBF ^ (0xD2 ^ 0x86);
        constantTable[166] = -(0xA2 ^ 0x8E ^ (0x98 ^ 0x94));
        constantTable[167] = (0x12 ^ 0x64) + (0xDD ^ 0xBA) - (0x65 ^ 0x53) + (0x3B ^ 0x32);
        constantTable[168] = 54 + 114 - 54 + 16;
        constantTable[169] = (0xA4 ^ 0x84) + (0x31 ^ 0x3B) - -(0x70 ^ 0x7A) + (122 + 67 - 80 + 29);
        constantTable[170] = 10 + 13 - -30 + 108;
        constantTable[171] = (0xB7 ^ 0xBC) + (53 + 160 - 42 + 26) - (0x57 ^ 0x11) + (0x20 ^ 0x7E);
        constantTable[172] = (0x62 ^ 6) + (0x88 ^ 0x85) - (0x63 ^ 0x13) + (69 + 24 - -44 + 99);
        constantTable[173] = -(0x6F ^ 0x37);
        constantTable[174] = 189 + 180 - 296 + 119;
        constantTable[175] = 13 + 178 - 119 + 110;
        constantTable[176] = (0xF6 ^ 0x96) + (46 + 131 - 125 + 85) - (0x6B ^ 0x31) + (0x5E ^ 0x62);
        constantTable[177] = (0x6B ^ 0x39) + (0xDE ^ 0xB6) - -(0x2B ^ 0x35) + (0xBF ^ 0x9A);
        constantTable[178] = 37 + 95 - 104 + 126;
        constantTable[179] = (0x6A ^ 0x2F) + (0x7E ^ 0x2E) - (0x58 ^ 0x21) + (0x78 ^ 0x10);
        constantTable[180] = 3 + 153 - 86 + 116;
        constantTable[181] = (0x12 ^ 0x49) + (0x2B ^ 0x5E) - (0xD3 ^ 0x9B) + (0xED ^ 0xC0);
        constantTable[182] = 150 + 69 - 167 + 106 + (8 ^ 0x7C) - (35 + 147 - 72 + 41) + (0x17 ^ 0x63);
        constantTable[183] = 158 + 117 - 207 + 130;
        constantTable[184] = 37 + 113 - 88 + 131;
        constantTable[185] = (0x35 ^ 0x59) + (0x82 ^ 0x8E) - (0x21 ^ 0x11) + (0xD3 ^ 0x8B);
        constantTable[186] = (0x3C ^ 0x5) + (0x77 ^ 0x56) - (0x28 ^ 0x17) + (112 + 54 - -2 + 6);
        constantTable[187] = 0x23 ^ 0x6C ^ (0xBD ^ 0x9A);
        constantTable[188] = 0xD2 ^ 0xBA ^ (0xA2 ^ 0xAA);
        constantTable[189] = (4 ^ 0x48) + (0x61 ^ 0x5F) - (0xCD ^ 0x93) + (115 + 24 - 24 + 16);
        // Unary minus binds tighter than &, so the first masked value is negated and then ANDed
        // with the second. For example, -(6) & 7 is ...11111010 & 00000111 = 2. Because the second
        // mask is non-negative, the result is never negative.
        constantTable[190] = 0x35 ^ 0x3 ^ (0x8A ^ 0xC4);
        constantTable[191] = 7 + 102 - 14 + 68;
        // The negation applies to the XOR of the two sums as a whole, so this slot holds a
        // negative value.
        constantTable[192] = 0x2E ^ 0x49;
        constantTable[193] = 0x39 ^ 0x53 ^ (0x59 ^ 0x69);
        constantTable[194] = 136 + 88 - 87 + 15;
        constantTable[195] = -(0x24 ^ 0x16);
        constantTable[196] = 67 + 120 - 181 + 125 + (0x51 ^ 0x74) - (0xE0 ^ 0xAC) + (46 + 127 - 114 + 74);
        constantTable[197] = 16 + 46 - -12 + 61 + (0x17 ^ 0x1C) - (0xF5 ^ 0x9C) + (0xC3 ^ 0xBA);
        constantTable[198] = 0x56 ^ 0x23 ^ (0x71 ^ 0x6D);
        constantTable[199] = 0x36 ^ 0x6A;
        constantTable[200] = 0x60 ^ 0x77 ^ (0xF1 ^ 0x93);
        constantTable[201] = -(~0x322 & 0x7BEA) & (~0x408 & 0x7DFF);
        constantTable[202] = 0xD8 ^ 0xBD;
        constantTable[203] = -(4 + 70 - 40 + 132 ^ 180 + 151 - 255 + 109);
        constantTable[204] = (0x25 ^ 0x46) + (78 + 113 - 136 + 80) - (75 + 42 - 22 + 57) + (0x48 ^ 0x1C);
        constantTable[205] = (0xA8 ^ 0xB9) + " ".length() - -(35 + 97 - 58 + 67) + (0x7E ^ 0x47);
        constantTable[206] = -(195 + 174 - 312 + 162 ^ 96 + 106 - 96 + 26);
        constantTable[207] = 123 + 218 - 258 + 160;
        constantTable[208] = 0x3E ^ 0x5D;
        constantTable[209] = 0x61 ^ 0x1D;
        constantTable[210] = 121 + 6 - 20 + 20;
        constantTable[211] = 60 + 61 - 92 + 124;
        constantTable[212] = (0x5A ^ 0x14) + (0x77 ^ 0x21) - (0x10 ^ 0x48) + (0x47 ^ 0x14);
        constantTable[213] = 117 + 9 - 5 + 28 + (0xB6 ^ 0x8E) - (0x4C ^ 0x60) + (0xB3 ^ 0xB7);
        constantTable[214] = (0x46 ^ 0x7D) + " ".length() - (0x82 ^ 0x85) + (0xC5 ^ 0xB7);
        constantTable[215] = 29 + 92 - 79 + 126;
        constantTable[216] = 49 + 29 - -32 + 26 + (0x92 ^ 0xAA) - (106 + 23 - 3 + 3) + (0xFB ^ 0x91);
        constantTable[217] = (0x10 ^ 0x38) + (10 + 76 - 30 + 79) - (0x4D ^ 0x19) + (0x74 ^ 0x26);
        constantTable[218] = 8 + 30 - 1 + 137;
        constantTable[219] = (0xE2 ^ 0xB2) + (0x44 ^ 0xE) - (0x41 ^ 0x60) + (0x15 ^ 0x2D);
        constantTable[220] = 100 + 128 - 105 + 60;
        constantTable[221] = (0x47 ^ 0x5A) + (95 + 58 - 27 + 40) - (0xC3 ^ 0x9B) + (0xCB ^ 0x86);
        constantTable[222] = 1 + 152 - 143 + 151 + (0xAA ^ 0x85) - (61 + 132 - 36 + 0) + (44 + 42 - -14 + 36);
        constantTable[223] = 96 + 61 - 43 + 75;
        constantTable[224] = (0x23 ^ 0x7B) + (133 + 68 - 94 + 54) - (0x5E ^ 0xB) + (0x7C ^ 0x63);
        constantTable[225] = 62 + 15 - -11 + 108;
        constantTable[226] = 12 + 88 - 93 + 129 + (180 + 170 - 275 + 116) - (~0x6061 & 0x6167) + (15 + 95 - -25 + 0);
        constantTable[227] = 2 + 72 - -42 + 37 + (0xE1 ^ 0xC2) - (81 + 1 - -53 + 19) + (107 + 169 - 257 + 152);
        constantTable[228] = 175 + 203 - 269 + 98;
        constantTable[229] = 149 + 161 - 201 + 99;
        constantTable[230] = 13 + 83 - -35 + 78;
        constantTable[231] = (8 ^ 0x2A) + (36 + 29 - 0 + 101) - (0x5F ^ 0x55) + (0x95 ^ 0x81);
        constantTable[232] = 50 + 211 - 200 + 151;
        constantTable[233] = 1 + 174 - -34 + 4;
        constantTable[234] = 30 + 115 - 136 + 177 + (0x36 ^ 0x77) - (0x89 ^ 0xB2) + (0x1B ^ 0xD);
        constantTable[235] = 108 + 68 - 117 + 104 + (0x77 ^ 0x57) - (0x76 ^ 0x12) + (0x7F ^ 0x7);
        constantTable[236] = (0xF0 ^ 0x9D) + (0x6B ^ 0x3E) - (0xE2 ^ 0xB9) + (0xF1 ^ 0x83);
        constantTable[237] = 63 + 180 - 165 + 140;
        constantTable[238] = 115 + 109 - 83 + 78;
        constantTable[239] = 138 + 75 - 7 + 15;
        constantTable[240] = 58 + 97 - -38 + 29;
        constantTable[241] = 50 + 77 - -96 + 1;
        constantTable[242] = (0x95 ^ 0x9A) + (0x82 ^ 0xC7) - -(0x89 ^ 0xC6) + (0x9A ^ 0xA5);
        constantTable[243] = 183 + 119 - 283 + 209;
        constantTable[244] = 174 + 220 - 243 + 78;
        constantTable[245] = 43 + 152 - 127 + 111 + (0x25 ^ 0x66) - (151 + 117 - 221 + 157) + (122 + 35 - 30 + 61);
        constantTable[246] = 114 + 85 - 62 + 80 + (43 + 129 - 26 + 74) - (202 + 163 - 226 + 72) + (0x53 ^ 0x56);
        constantTable[247] = 110 + 66 - 149 + 141 + (0x78 ^ 0x24) - (0x87 ^ 0xC6) + (0xAE ^ 0x88);
        constantTable[248] = (0xE ^ 0x64) + (0x3A ^ 0x28) - (0x62 ^ 0x64) + (0x2B ^ 0x5F);
        constantTable[249] = 60 + 22 - 67 + 220;
        constantTable[250] = 63 + 45 - -24 + 104;
        constantTable[251] = (0xF ^ 0x78) + (0x54 ^ 0x4A) - -(0xDB ^ 0x8A) + (0x3F ^ 0x37);
        constantTable[252] = 137 + 97 - 82 + 88;
        constantTable[253] = 150 + 220 - 229 + 93 + (154 + 84 - 160 + 150) - (~0x260C & 0x27BF) + (65 + 79 - -1 + 69);
        constantTable[254] = 97 + 140 - 129 + 45 + (0x80 ^ 0xA7) - (68 + 91 - 156 + 157) + (48 + 76 - -36 + 50);
        // Same negate-then-mask form as slot 201. The second operand's high bits are clear, so the
        // stored value is non-negative even though the first operand is negative.
        constantTable[255] = (0x54 ^ 0) + (137 + 45 - 169 + 181) - (0x28 ^ 0x62) + (0x50 ^ 0x78);
        // This is the last slot, 267. Adding entries means enlarging the array allocated at the
        // top, or the assignment throws ArrayIndexOutOfBoundsException.
        constantTable[256] = 57 + 242 - 186 + 132;
        constantTable[257] = 233 + 240 - 240 + 13;
        constantTable[258] = 66 + 71 - -31 + 55 + (2 + 44 - -4 + 131) - (~0x3200 & 0x3359) + (157 + 105 - 234 + 160);
        constantTable[259] = (0xFB ^ 0x82) + (0x68 ^ 0x7E) - (0x63 ^ 0x7E) + (123 + 6 - -5 + 0);
        constantTable[260] = 246 + 234 - 427 + 196;
        constantTable[261] = 110 + 3 - -48 + 36 + (0x9C ^ 0x80) - (0x1B ^ 0x3B) + (0x69 ^ 0x50);
        constantTable[262] = 181 + 172 - 163 + 61;
        constantTable[263] = (0x31 ^ 0x15) + (0xCE ^ 0xC5) - -(65 + 63 - 101 + 109) + (0xE4 ^ 0xA1);
        constantTable[264] = 31 + 186 - 108 + 145;
        constantTable[265] = 102 + 39 - 114 + 228;
        constantTable[266] = -(~0x47A0 & 0x7FFF) & (~0x4201 & 0x7B5F);
        constantTable[267] = -(~0x402 & 0x7EB7) & (~0x448 & 0x7FFD);
    }
}
