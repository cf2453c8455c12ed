package com.privinex.hbedwars.api.hooks;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

/**
 * Only a static lookup setup is shown for this PlaceholderAPI expansion. The three tables are
 * shared by all instances and are filled once, not per placeholder request.
 */
public class PlaceholderHook extends PlaceholderExpansion {
    /**
     * Filled only by loadNumbers. Its length comes from seeds[67], so every index written below
     * must be smaller than that value.
     */
    private static int[] numbers;
    /**
     * Must be set before loadNumbers runs. Several entries are read only for their length, so
     * their content has no effect on the numbers.
     */
    private static String[] strings;
    /**
     * Must be set before loadNumbers runs. Every slot index and every operand below is read from
     * this array.
     */
    private static int[] seeds;

    // Builds the number table from the seed values and the lengths of some strings.
    private static void loadNumbers() {
        // A fresh array replaces any earlier table, so running this again rebuilds every slot from
        // scratch.
        numbers = new int[seeds[67]];
        // The parentheses make the two XORs run before the AND. Without them, & would bind first
        // and give a different value.
        numbers[seeds[1]] = (seeds[68] ^ seeds[69])
                & (seeds[70] ^ seeds[45] ^ seeds[71]);
        // A null element here or at the other string lookups throws NullPointerException. An empty
        // string gives zero.
        numbers[seeds[11]] = strings[seeds[72]].length();
        numbers[seeds[22]] = strings[seeds[73]].length();
        numbers[seeds[23]] = strings[seeds[74]].length();
        numbers[seeds[32]] = seeds[75] ^ seeds[76];
        numbers[seeds[33]] = seeds[77] ^ seeds[78] ^ (seeds[79] ^ seeds[80]);
        numbers[seeds[34]] = seeds[29] ^ seeds[81];
        numbers[seeds[35]] = seeds[82] ^ seeds[83];
        numbers[seeds[37]] = seeds[54] ^ seeds[84];
        numbers[seeds[38]] = seeds[85] ^ seeds[86];
        // + and - bind tighter than ^. Each side is summed left to right first, and then the two
        // sums are XORed. For example, 1 + 2 - 3 + 4 ^ 5 + 6 - 7 + 8 gives 4 ^ 12 = 8. All
        // arithmetic is int and wraps on overflow without error.
        numbers[seeds[15]] = seeds[63] + seeds[87] - seeds[88] + seeds[47]
                ^ seeds[80] + seeds[89] - seeds[90] + seeds[91];
        numbers[seeds[40]] = seeds[92] ^ seeds[93];
        numbers[seeds[41]] = seeds[94] + seeds[17] - seeds[95] + seeds[96]
                ^ seeds[97] + seeds[62] - seeds[98] + seeds[43];
        numbers[seeds[42]] = seeds[97] ^ seeds[25] ^ (seeds[81] ^ seeds[99]);
        numbers[seeds[5]] = seeds[100] ^ seeds[101];
        numbers[seeds[44]] = seeds[102] + seeds[6] - seeds[103] + seeds[104]
                ^ seeds[87] + seeds[35] - seeds[105] + seeds[72];
        numbers[seeds[45]] = seeds[77] ^ seeds[106];
        numbers[seeds[46]] = seeds[107] ^ seeds[108];
        numbers[seeds[3]] = seeds[109] + seeds[68] - seeds[110] + seeds[42]
                ^ seeds[12] + seeds[25] - seeds[7] + seeds[111];
        // A string length is mixed into the value here. Changing that string's content changes
        // this slot.
        numbers[seeds[47]] = strings[seeds[20]].length() ^ (seeds[74] ^ seeds[5]);
        numbers[seeds[52]] = seeds[112] + seeds[113] - seeds[17] + seeds[81]
                ^ seeds[0] + seeds[114] - seeds[115] + seeds[116];
        numbers[seeds[63]] = seeds[31] ^ seeds[69] ^ (seeds[117] ^ seeds[118]);
        numbers[seeds[64]] = seeds[119] ^ seeds[120];
        numbers[seeds[65]] = seeds[51] ^ seeds[80];
        numbers[seeds[66]] = seeds[57] ^ seeds[118];
        numbers[seeds[12]] = seeds[121] + seeds[122] - seeds[54] + seeds[91]
                ^ seeds[34] + seeds[123] - seeds[124] + seeds[125];
        numbers[seeds[72]] = seeds[27] + seeds[47] - seeds[126] + seeds[116]
                ^ seeds[122] + seeds[13] - seeds[127] + seeds[60];
        numbers[seeds[73]] = seeds[16] + seeds[53] - seeds[81] + seeds[44]
                ^ seeds[94] + seeds[72] - seeds[0] + seeds[128];
        numbers[seeds[74]] = seeds[129] ^ seeds[130] ^ strings[seeds[131]].length();
        numbers[seeds[20]] = seeds[22] ^ seeds[15] ^ (seeds[132] ^ seeds[7]);
        numbers[seeds[131]] = seeds[82] + seeds[133] - seeds[134] + seeds[121]
                ^ seeds[30] + seeds[107] - seeds[135] + seeds[136];
        numbers[seeds[60]] = seeds[137] + seeds[137] - seeds[138] + seeds[139]
                ^ seeds[111] + seeds[140] - seeds[141] + seeds[142];
        numbers[seeds[70]] = seeds[10] ^ seeds[126];
        numbers[seeds[129]] = seeds[69] ^ seeds[31];
        numbers[seeds[124]] = seeds[143] ^ seeds[144] ^ (seeds[41] ^ seeds[129]);
        numbers[seeds[109]] = seeds[77] ^ seeds[82];
        numbers[seeds[53]] = seeds[145] + seeds[129] - seeds[60] + seeds[146]
                ^ seeds[131] + seeds[97] - seeds[3] + seeds[147];
        numbers[seeds[99]] = seeds[148] ^ seeds[87] ^ (seeds[64] ^ seeds[149]);
        numbers[seeds[132]] = seeds[147] ^ seeds[67] ^ (seeds[6] ^ seeds[150]);
        numbers[seeds[151]] = seeds[38] ^ seeds[81];
        // & binds tighter than ^, so the AND of the two groups is taken first and then XORed with
        // the other two seeds. For example, 1 ^ 2 ^ (3) & (5) is 1 ^ 2 ^ 1 = 2.
        numbers[seeds[29]] = seeds[144] ^ seeds[127]
                ^ (seeds[47] ^ seeds[25]) & (seeds[87] ^ seeds[3] ^ seeds[71]);
        numbers[seeds[102]] = seeds[121] + seeds[152] - seeds[153] + seeds[154]
                ^ seeds[11] + seeds[154] - seeds[140] + seeds[140];
        numbers[seeds[59]] = seeds[155] ^ seeds[156];
        numbers[seeds[157]] = seeds[16] ^ seeds[158];
        numbers[seeds[28]] = seeds[142] ^ seeds[83];
        numbers[seeds[49]] = seeds[159] ^ seeds[113];
        numbers[seeds[81]] = seeds[160] ^ seeds[161] ^ (seeds[162] ^ seeds[102]);
        numbers[seeds[163]] = seeds[162] ^ seeds[37] ^ (seeds[125] ^ seeds[24]);
        numbers[seeds[164]] = seeds[115] ^ seeds[165] ^ (seeds[135] ^ seeds[130]);
        numbers[seeds[162]] = seeds[12] ^ seeds[29];
        numbers[seeds[97]] = seeds[33] ^ seeds[3] ^ (seeds[166] ^ seeds[156]);
        numbers[seeds[7]] = seeds[65] + seeds[167] - seeds[168] + seeds[16]
                ^ seeds[161] + seeds[169] - seeds[7] + seeds[164];
        numbers[seeds[25]] = seeds[159] + seeds[170] - seeds[10] + seeds[171]
                ^ seeds[89] + seeds[69] - seeds[140] + seeds[169];
        numbers[seeds[87]] = seeds[172] ^ seeds[15];
        numbers[seeds[89]] = seeds[173] ^ seeds[174] ^ (seeds[128] ^ seeds[50]);
        numbers[seeds[30]] = seeds[33] + seeds[109] - seeds[175] + seeds[53]
                ^ seeds[47] + seeds[157] - seeds[176] + seeds[17];
        numbers[seeds[13]] = seeds[102] ^ seeds[177] ^ (seeds[178] ^ seeds[137]);
        numbers[seeds[179]] = seeds[78] ^ seeds[180] ^ (seeds[140] ^ seeds[130]);
        numbers[seeds[167]] = seeds[157] ^ seeds[87] ^ (seeds[154] ^ seeds[118]);
        numbers[seeds[181]] = seeds[53] ^ seeds[167] ^ (seeds[7] ^ seeds[64]);
        numbers[seeds[182]] = seeds[183] ^ seeds[118] ^ (seeds[169] ^ seeds[89]);
        numbers[seeds[170]] = seeds[83] ^ seeds[173];
        numbers[seeds[130]] = seeds[50] ^ seeds[145];
        numbers[seeds[172]] = seeds[115] ^ seeds[83] ^ (seeds[87] ^ seeds[43]);
        numbers[seeds[104]] = seeds[155] ^ seeds[57];
        numbers[seeds[90]] = seeds[151] ^ seeds[2];
        numbers[seeds[19]] = seeds[170] ^ seeds[125];
        numbers[seeds[51]] = seeds[184] ^ seeds[84] ^ (seeds[16] ^ seeds[95]);
        numbers[seeds[185]] = seeds[33] ^ seeds[90];
        numbers[seeds[147]] = seeds[186] ^ seeds[89];
        numbers[seeds[145]] = seeds[34] + seeds[160] - seeds[187] + seeds[73]
                ^ seeds[174] + seeds[53] - seeds[173] + seeds[188];
        numbers[seeds[189]] = seeds[179] + seeds[136] - seeds[190] + seeds[191]
                ^ seeds[81] + seeds[124] - seeds[145] + seeds[50];
        // The AND is applied first and its result is then XORed with the last group.
        numbers[seeds[126]] = (seeds[192] ^ seeds[193])
                & (seeds[65] ^ seeds[87] ^ seeds[71]) ^ (seeds[194] ^ seeds[111]);
        numbers[seeds[195]] = seeds[196] ^ seeds[61];
        numbers[seeds[139]] = seeds[14] ^ seeds[46];
        numbers[seeds[177]] = seeds[197] + seeds[15] - seeds[81] + seeds[7]
                ^ seeds[132] + seeds[0] - seeds[143] + seeds[198];
        numbers[seeds[199]] = seeds[80] ^ seeds[10] ^ (seeds[200] ^ seeds[100]);
        numbers[seeds[91]] = seeds[108] ^ seeds[81];
        numbers[seeds[69]] = seeds[60] ^ seeds[127];
        numbers[seeds[79]] = seeds[201] ^ seeds[98];
        numbers[seeds[159]] = seeds[145] ^ seeds[198] ^ (seeds[103] ^ seeds[15]);
        numbers[seeds[127]] = seeds[195] + seeds[90] - seeds[147] + seeds[121]
                ^ seeds[18] + seeds[33] - seeds[89] + seeds[195];
        numbers[seeds[160]] = seeds[158] + seeds[121] - seeds[202] + seeds[203]
                ^ seeds[67] + seeds[86] - seeds[204] + seeds[198];
        numbers[seeds[21]] = seeds[138] ^ seeds[205];
        numbers[seeds[80]] = seeds[86] + seeds[143] - seeds[206] + seeds[74]
                ^ seeds[143] + seeds[118] - seeds[107] + seeds[41];
        numbers[seeds[128]] = seeds[38] ^ seeds[107] ^ (seeds[179] ^ seeds[65]);
        numbers[seeds[96]] = seeds[207] ^ seeds[171];
        numbers[seeds[27]] = seeds[139] ^ seeds[20];
        numbers[seeds[208]] = seeds[209] ^ seeds[190];
        numbers[seeds[210]] = seeds[140] ^ seeds[33];
        // The same seed serves as both the slot index and an operand. Changing seeds[123] moves
        // the slot and changes its value together.
        numbers[seeds[123]] = seeds[1] ^ seeds[123];
        numbers[seeds[14]] = seeds[211] ^ seeds[85];
        numbers[seeds[140]] = seeds[7] ^ seeds[38] ^ (seeds[129] ^ seeds[189]);
        numbers[seeds[112]] = seeds[28] ^ seeds[19] ^ (seeds[212] ^ seeds[117]);
        numbers[seeds[17]] = seeds[79] ^ seeds[46];
        numbers[seeds[146]] = seeds[133] + seeds[0] - seeds[16] + seeds[77]
                ^ seeds[131] + seeds[210] - seeds[213] + seeds[44];
        numbers[seeds[103]] = seeds[28] + seeds[40] - seeds[214] + seeds[143]
                ^ seeds[67] + seeds[98] - seeds[2] + seeds[63];
        numbers[seeds[169]] = seeds[208] ^ seeds[179];
        // As above, seeds[215] is both the index and part of the value.
        numbers[seeds[215]] = seeds[215] ^ seeds[1];
        numbers[seeds[108]] = seeds[204] + seeds[216] - seeds[61] + seeds[11]
                ^ seeds[17] + seeds[132] - seeds[147] + seeds[103];
        numbers[seeds[161]] = seeds[17] + seeds[182] - seeds[217] + seeds[135]
                ^ (seeds[126] ^ seeds[21]);
        numbers[seeds[133]] = seeds[18] ^ seeds[96] ^ (seeds[30] ^ seeds[36]);
        numbers[seeds[2]] = seeds[104] ^ seeds[132];
        numbers[seeds[0]] = seeds[107] ^ seeds[63];
        numbers[seeds[10]] = seeds[40] ^ seeds[108];
        numbers[seeds[24]] = seeds[218] ^ seeds[78];
        numbers[seeds[36]] = seeds[183] ^ seeds[101];
        numbers[seeds[39]] = seeds[59] ^ seeds[90];
        numbers[seeds[26]] = seeds[139] + seeds[120] - seeds[147] + seeds[69]
                ^ seeds[210] + seeds[146] - seeds[45] + seeds[40];
        numbers[seeds[43]] = seeds[66] ^ seeds[135];
        numbers[seeds[18]] = seeds[219] ^ seeds[180];
        // Each value depends only on seeds and string lengths, never on earlier numbers entries.
        // Reordering lines changes nothing unless two seeds hold the same index; in that case the
        // later assignment overwrites the earlier one.
        numbers[seeds[31]] = seeds[30] ^ seeds[208];
    }
}
