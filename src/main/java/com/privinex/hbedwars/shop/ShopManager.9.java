package com.privinex.hbedwars.shop;

import org.bukkit.event.Listener;

/**
 * Implementing Bukkit's Listener lets instances be registered for events; the static tables below
 * are shared by every instance.
 */
public class ShopManager implements Listener {
    /**
     * Must be filled before initTable runs, or the length() calls there throw a
     * NullPointerException; the slots read there must hold non-null strings.
     */
    private static String[] stringTable;
    /**
     * Sized and filled only by initTable; it stays null until that method has run.
     */
    private static int[] indexTable;
    /**
     * Must be filled before initTable runs and hold at least 336 entries, since indices up to 335
     * are read directly.
     */
    private static int[] constantTable;

    // Fills the index table from values derived from the constant and string tables.
    private static void initTable() {
        // The table's size comes from constantTable[154]. Every constantTable value used below as
        // a target index must lie from zero up to that size minus one, or the write throws
        // ArrayIndexOutOfBoundsException. A negative size throws NegativeArraySizeException here.
        // No right-hand side reads indexTable, so statement order matters only when two target
        // indices coincide; in that case the later write wins.
        indexTable = new int[constantTable[154]];
        // The parentheses force both XORs to run before the AND. Without them, & would bind
        // tighter than ^ and give a different value.
        indexTable[constantTable[1]] = (constantTable[187] ^ constantTable[106])
                & (constantTable[108] ^ constantTable[125] ^ constantTable[45]);
        // These entries take a string's length, so they depend on the string table's contents as
        // well as on the constants. The constant here must be a valid index into stringTable.
        indexTable[constantTable[0]] = stringTable[constantTable[321]].length();
        indexTable[constantTable[20]] = stringTable[constantTable[322]].length();
        indexTable[constantTable[22]] = stringTable[constantTable[323]].length();
        indexTable[constantTable[33]] = constantTable[77] ^ constantTable[136];
        indexTable[constantTable[36]] = constantTable[65] ^ constantTable[83];
        indexTable[constantTable[12]] = constantTable[139] ^ constantTable[151];
        indexTable[constantTable[42]] = constantTable[236] ^ constantTable[174] ^ (constantTable[13] ^ constantTable[167]);
        indexTable[constantTable[43]] = stringTable[constantTable[324]].length() ^ (constantTable[155] ^ constantTable[147]);
        indexTable[constantTable[44]] = constantTable[91] ^ constantTable[33];
        indexTable[constantTable[49]] = constantTable[88] ^ constantTable[41] ^ (constantTable[30] ^ constantTable[34]);
        indexTable[constantTable[50]] = constantTable[65] ^ constantTable[55];
        indexTable[constantTable[51]] = constantTable[0] ^ constantTable[43];
        indexTable[constantTable[52]] = constantTable[112] ^ constantTable[27] ^ (constantTable[69] ^ constantTable[169]);
        // Here + and - bind tighter than ^, so each line computes two sums and XORs them. With
        // operands 1, 2, 3, 4 the first sum is 1 + 2 - 3 + 4 = 4. With 5, 6, 7, 8 the second is 5
        // + 6 - 7 + 8 = 12, and 4 ^ 12 = 8. Sums that pass the int range wrap silently in two's
        // complement rather than failing.
        indexTable[constantTable[53]] = constantTable[176] + constantTable[36] - constantTable[89] + constantTable[9]
                ^ constantTable[111] + constantTable[189] - constantTable[94] + constantTable[162];
        indexTable[constantTable[54]] = constantTable[11] ^ constantTable[6] ^ (constantTable[150] ^ constantTable[107]);
        indexTable[constantTable[55]] = constantTable[97] ^ constantTable[21] ^ (constantTable[203] ^ constantTable[188]);
        indexTable[constantTable[56]] = constantTable[148] ^ constantTable[31] ^ (constantTable[158] ^ constantTable[15]);
        indexTable[constantTable[57]] = constantTable[55] ^ constantTable[155] ^ (constantTable[29] ^ constantTable[128]);
        // Two constants near the end of the table (325 and 326) feed this sum. Shrinking the
        // constant table below 336 entries breaks this and the other statements that read that
        // high.
        indexTable[constantTable[58]] = constantTable[116] + constantTable[155] - constantTable[325] + constantTable[64]
                ^ constantTable[85] + constantTable[55] - constantTable[326] + constantTable[24];
        indexTable[constantTable[61]] = constantTable[159] ^ constantTable[144];
        indexTable[constantTable[62]] = constantTable[137] ^ constantTable[205];
        indexTable[constantTable[63]] = constantTable[8] + constantTable[53] - constantTable[3] + constantTable[176]
                ^ constantTable[146] + constantTable[172] - constantTable[249] + constantTable[197];
        indexTable[constantTable[64]] = constantTable[5] ^ constantTable[28];
        indexTable[constantTable[65]] = constantTable[78] ^ constantTable[74];
        indexTable[constantTable[71]] = constantTable[114] + constantTable[146] - constantTable[86] + constantTable[50]
                ^ constantTable[129] + constantTable[142] - constantTable[206] + constantTable[168];
        indexTable[constantTable[72]] = constantTable[150] + constantTable[24] - constantTable[148] + constantTable[110]
                ^ constantTable[79] + constantTable[8] - constantTable[45] + constantTable[117];
        indexTable[constantTable[73]] = constantTable[10] ^ constantTable[25];
        indexTable[constantTable[46]] = constantTable[152] ^ constantTable[144];
        indexTable[constantTable[83]] = constantTable[249] ^ constantTable[136] ^ (constantTable[23] ^ constantTable[88]);
        indexTable[constantTable[79]] = constantTable[202] ^ constantTable[184];
        indexTable[constantTable[84]] = constantTable[131] ^ constantTable[107];
        indexTable[constantTable[85]] = constantTable[6] + constantTable[53] - constantTable[127] + constantTable[180]
                ^ constantTable[189] + constantTable[116] - constantTable[10] + constantTable[63];
        indexTable[constantTable[86]] = constantTable[154] + constantTable[204] - constantTable[248] + constantTable[135]
                ^ constantTable[47] + constantTable[57] - constantTable[114] + constantTable[205];
        indexTable[constantTable[87]] = constantTable[228] ^ constantTable[167] ^ (constantTable[251] ^ constantTable[164]);
        // Only the last operand is a sum. It is worked out first, then XORed with the other two.
        // Since XOR is associative, the left-to-right grouping does not change the result.
        indexTable[constantTable[88]] = constantTable[77] ^ constantTable[206]
                ^ constantTable[53] + constantTable[66] - constantTable[21] + constantTable[40];
        // The AND is applied before the negation. For example, 6 & 3 = 2 gives -2. If the AND
        // yields zero the entry is zero, and Integer.MIN_VALUE stays unchanged when negated.
        indexTable[constantTable[89]] = -(constantTable[327] & constantTable[328]);
        indexTable[constantTable[47]] = constantTable[129] + constantTable[0] - constantTable[87] + constantTable[157]
                ^ constantTable[171] + constantTable[177] - constantTable[141] + constantTable[154];
        // A string length is mixed into a plain XOR chain. Changing that string's length changes
        // this entry even when no constant changes.
        indexTable[constantTable[34]] = constantTable[160] ^ constantTable[32] ^ stringTable[constantTable[329]].length();
        indexTable[constantTable[90]] = constantTable[94] ^ constantTable[167];
        indexTable[constantTable[91]] = constantTable[150] ^ constantTable[3];
        indexTable[constantTable[97]] = constantTable[52] ^ constantTable[98];
        indexTable[constantTable[98]] = constantTable[20] ^ constantTable[39] ^ (constantTable[153] ^ constantTable[12]);
        indexTable[constantTable[99]] = constantTable[138] ^ constantTable[181];
        indexTable[constantTable[100]] = constantTable[102] ^ constantTable[164];
        indexTable[constantTable[74]] = constantTable[94] ^ constantTable[181] ^ (constantTable[17] ^ constantTable[32]);
        // Same pattern as the previous length-based entry: the constant at 330 must index a
        // non-null string.
        indexTable[constantTable[103]] = constantTable[37] ^ constantTable[155] ^ stringTable[constantTable[330]].length();
        indexTable[constantTable[110]] = constantTable[43] ^ constantTable[34];
        indexTable[constantTable[111]] = constantTable[157] ^ constantTable[30];
        indexTable[constantTable[112]] = constantTable[54] + constantTable[144] - constantTable[22] + constantTable[57]
                ^ constantTable[110] + constantTable[102] - constantTable[3] + constantTable[88];
        indexTable[constantTable[93]] = constantTable[40] ^ constantTable[56] ^ (constantTable[241] ^ constantTable[68]);
        indexTable[constantTable[114]] = constantTable[170] ^ constantTable[197];
        indexTable[constantTable[115]] = constantTable[240] ^ constantTable[185] ^ (constantTable[249] ^ constantTable[168]);
        indexTable[constantTable[116]] = constantTable[113] ^ constantTable[21];
        indexTable[constantTable[117]] = constantTable[187] ^ constantTable[181];
        indexTable[constantTable[2]] = constantTable[112] ^ constantTable[99] ^ (constantTable[60] ^ constantTable[182]);
        indexTable[constantTable[122]] = constantTable[179] ^ constantTable[124];
        indexTable[constantTable[125]] = constantTable[126] ^ constantTable[22];
        indexTable[constantTable[78]] = constantTable[27] ^ constantTable[146];
        indexTable[constantTable[126]] = constantTable[93] + constantTable[10] - constantTable[11] + constantTable[146]
                ^ constantTable[49] + constantTable[83] - constantTable[58] + constantTable[120];
        indexTable[constantTable[127]] = constantTable[22] ^ constantTable[93] ^ (constantTable[157] ^ constantTable[96]);
        indexTable[constantTable[128]] = constantTable[132] ^ constantTable[25];
        indexTable[constantTable[108]] = constantTable[183] ^ constantTable[109];
        indexTable[constantTable[129]] = constantTable[108] + constantTable[67] - constantTable[25] + constantTable[86]
                ^ constantTable[9] + constantTable[19] - constantTable[133] + constantTable[156];
        indexTable[constantTable[130]] = constantTable[161] ^ constantTable[4];
        indexTable[constantTable[3]] = constantTable[143] ^ constantTable[98];
        // Constant 331 is read only here. It must exist even though no other statement reads it.
        indexTable[constantTable[4]] = constantTable[100] + constantTable[31] - constantTable[162] + constantTable[163]
                ^ constantTable[42] + constantTable[61] - constantTable[331] + constantTable[179];
        indexTable[constantTable[5]] = constantTable[139] ^ constantTable[145] ^ (constantTable[28] ^ constantTable[57]);
        indexTable[constantTable[6]] = constantTable[96] ^ constantTable[112];
        indexTable[constantTable[7]] = constantTable[231] ^ constantTable[164] ^ (constantTable[125] ^ constantTable[83]);
        indexTable[constantTable[8]] = constantTable[180] ^ constantTable[124] ^ (constantTable[141] ^ constantTable[106]);
        indexTable[constantTable[9]] = constantTable[21] + constantTable[22] - constantTable[42] + constantTable[168]
                ^ constantTable[149] + constantTable[30] - constantTable[103] + constantTable[12];
        indexTable[constantTable[10]] = constantTable[127] ^ constantTable[115] ^ (constantTable[204] ^ constantTable[142]);
        indexTable[constantTable[11]] = constantTable[219] ^ constantTable[200] ^ (constantTable[236] ^ constantTable[209]);
        indexTable[constantTable[15]] = constantTable[3] + constantTable[152] - constantTable[33] + constantTable[64]
                ^ constantTable[99] + constantTable[21] - constantTable[112] + constantTable[6];
        indexTable[constantTable[16]] = constantTable[203] ^ constantTable[170];
        indexTable[constantTable[17]] = constantTable[121] ^ constantTable[108];
        indexTable[constantTable[18]] = constantTable[55] ^ constantTable[38];
        indexTable[constantTable[19]] = constantTable[159] ^ constantTable[90] ^ (constantTable[161] ^ constantTable[146]);
        indexTable[constantTable[21]] = constantTable[67] + constantTable[33] - constantTable[155] + constantTable[182]
                ^ constantTable[112] + constantTable[98] - constantTable[332] + constantTable[36];
        indexTable[constantTable[23]] = constantTable[4] ^ constantTable[52];
        indexTable[constantTable[24]] = constantTable[10] ^ constantTable[31] ^ (constantTable[229] ^ constantTable[77]);
        indexTable[constantTable[25]] = constantTable[16] ^ constantTable[72];
        indexTable[constantTable[26]] = constantTable[81] ^ constantTable[93] ^ (constantTable[196] ^ constantTable[101]);
        indexTable[constantTable[27]] = constantTable[64] ^ constantTable[114] ^ (constantTable[39] ^ constantTable[98]);
        indexTable[constantTable[28]] = constantTable[241] ^ constantTable[197];
        indexTable[constantTable[29]] = constantTable[113] + constantTable[2] - constantTable[26] + constantTable[156]
                ^ constantTable[12] + constantTable[48] - constantTable[100] + constantTable[11];
        indexTable[constantTable[30]] = constantTable[209] ^ constantTable[120];
        indexTable[constantTable[31]] = constantTable[139] + constantTable[18] - constantTable[126] + constantTable[38]
                ^ constantTable[57] + constantTable[39] - constantTable[333] + constantTable[0];
        indexTable[constantTable[32]] = constantTable[88] + constantTable[77] - constantTable[91] + constantTable[2]
                ^ constantTable[24] + constantTable[166] - constantTable[81] + constantTable[90];
        indexTable[constantTable[35]] = constantTable[56] ^ constantTable[9] ^ (constantTable[31] ^ constantTable[30]);
        indexTable[constantTable[37]] = constantTable[4] ^ constantTable[41] ^ (constantTable[255] ^ constantTable[199]);
        indexTable[constantTable[38]] = constantTable[53] + constantTable[125] - constantTable[326] + constantTable[146]
                ^ constantTable[175] + constantTable[42] - constantTable[163] + constantTable[167];
        indexTable[constantTable[39]] = constantTable[131] + constantTable[125] - constantTable[148] + constantTable[152]
                ^ constantTable[11] + constantTable[68] - constantTable[5] + constantTable[42];
        indexTable[constantTable[40]] = constantTable[86] + constantTable[64] - constantTable[45] + constantTable[207]
                ^ constantTable[64] + constantTable[20] - constantTable[334] + constantTable[33];
        indexTable[constantTable[41]] = constantTable[254] ^ constantTable[94];
        indexTable[constantTable[48]] = constantTable[63] ^ constantTable[127] ^ (constantTable[138] ^ constantTable[203]);
        indexTable[constantTable[107]] = constantTable[33] ^ constantTable[147];
        indexTable[constantTable[66]] = constantTable[97] ^ constantTable[10];
        indexTable[constantTable[95]] = constantTable[154] ^ constantTable[56];
        indexTable[constantTable[147]] = constantTable[7] ^ constantTable[34];
        indexTable[constantTable[148]] = constantTable[37] ^ constantTable[112] ^ (constantTable[201] ^ constantTable[193]);
        indexTable[constantTable[149]] = constantTable[152] ^ constantTable[62];
        indexTable[constantTable[150]] = constantTable[1] ^ constantTable[149];
        indexTable[constantTable[140]] = constantTable[212] ^ constantTable[106];
        indexTable[constantTable[139]] = constantTable[35] ^ constantTable[93];
        indexTable[constantTable[143]] = constantTable[15] + constantTable[3] - constantTable[89] + constantTable[35]
                ^ constantTable[22] + constantTable[80] - constantTable[66] + constantTable[165];
        indexTable[constantTable[144]] = constantTable[181] ^ constantTable[142] ^ (constantTable[123] ^ constantTable[195]);
        indexTable[constantTable[145]] = constantTable[88] + constantTable[86] - constantTable[335] + constantTable[129]
                ^ constantTable[51] + constantTable[121] - constantTable[143] + constantTable[131];
        indexTable[constantTable[146]] = constantTable[256] ^ constantTable[68];
        indexTable[constantTable[132]] = constantTable[49] ^ constantTable[150];
        indexTable[constantTable[151]] = constantTable[65] ^ constantTable[81];
        indexTable[constantTable[152]] = constantTable[2] ^ constantTable[99] ^ (constantTable[251] ^ constantTable[171]);
        indexTable[constantTable[153]] = constantTable[44] ^ constantTable[37] ^ (constantTable[131] ^ constantTable[39]);
        // This is the last write. After it returns, any index below constantTable[154] that no
        // statement targeted still holds the default zero from array creation.
        indexTable[constantTable[96]] = constantTable[202] + constantTable[110] - constantTable[206] + constantTable[101]
                ^ constantTable[6] + constantTable[182] - constantTable[161] + constantTable[27];
    }
}
