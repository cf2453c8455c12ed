package com.privinex.hbedwars.shop;

/**
 * All three tables are static and shared. indexTable and encodedStrings must both be filled before
 * initKeys runs, or the first read throws NullPointerException.
 */
public class ShopItemLevel {
    private static String[] encodedStrings;
    private static int[] indexTable;
    private static int[] boolValues;

    // Builds the constant table from the index table and the lengths of the encoded strings.
    private static void initKeys() {
        // The array length comes from indexTable[46], and every target index used below must be
        // smaller than it or the assignment throws ArrayIndexOutOfBoundsException. Each call
        // replaces the whole array, so values stored earlier are lost.
        boolValues = new int[indexTable[46]];
        // Two XOR groups are combined with AND, so only bits set in both groups survive.
        boolValues[indexTable[1]] = (indexTable[47] ^ indexTable[48]) & (indexTable[49] ^ indexTable[22] ^ indexTable[45]);
        // Slots filled from encodedStrings depend on string lengths, not contents. A null entry at
        // the looked-up index throws NullPointerException and aborts the rest of the table build.
        boolValues[indexTable[0]] = encodedStrings[indexTable[50]].length();
        boolValues[indexTable[7]] = encodedStrings[indexTable[51]].length();
        boolValues[indexTable[8]] = encodedStrings[indexTable[52]].length();
        boolValues[indexTable[10]] = indexTable[20] ^ indexTable[28];
        boolValues[indexTable[11]] = indexTable[53] ^ indexTable[54];
        boolValues[indexTable[15]] = indexTable[29] ^ indexTable[17];
        boolValues[indexTable[16]] = indexTable[55] ^ indexTable[56];
        boolValues[indexTable[17]] = indexTable[57] ^ indexTable[58] ^ (indexTable[38] ^ indexTable[34]);
        boolValues[indexTable[20]] = indexTable[59] ^ indexTable[60];
        boolValues[indexTable[21]] = indexTable[61] ^ indexTable[9];
        boolValues[indexTable[22]] = indexTable[62] ^ indexTable[63];
        boolValues[indexTable[23]] = indexTable[64] ^ indexTable[51];
        boolValues[indexTable[28]] = indexTable[65] ^ indexTable[66];
        boolValues[indexTable[29]] = indexTable[67] ^ indexTable[68] ^ (indexTable[16] ^ indexTable[51]);
        boolValues[indexTable[30]] = indexTable[36] ^ indexTable[69];
        boolValues[indexTable[31]] = indexTable[70] ^ indexTable[71];
        boolValues[indexTable[34]] = indexTable[15] ^ indexTable[72] ^ (indexTable[73] ^ indexTable[74]);
        boolValues[indexTable[35]] = indexTable[75] ^ indexTable[76];
        // If two target indices resolve to the same slot, the later assignment wins, so reordering
        // these statements can change the table.
        boolValues[indexTable[37]] = indexTable[3] ^ indexTable[46];
        boolValues[indexTable[38]] = indexTable[77] ^ indexTable[78] ^ (indexTable[33] ^ indexTable[57]);
        boolValues[indexTable[50]] = indexTable[10] ^ indexTable[34];
        // Java binds + and - tighter than ^, so this is (a + b - c + d) ^ (e + f - g + h); for
        // example (1 + 2 - 3 + 4) ^ (5 + 6 - 7 + 8) = 4 ^ 12 = 8. The sums are int arithmetic and
        // wrap silently on overflow.
        boolValues[indexTable[51]] = indexTable[71] + indexTable[79] - indexTable[80] + indexTable[73] ^ indexTable[28] + indexTable[81] - indexTable[66] + indexTable[82];
        boolValues[indexTable[52]] = indexTable[70] ^ indexTable[83];
        boolValues[indexTable[84]] = indexTable[74] ^ indexTable[19];
        boolValues[indexTable[49]] = indexTable[85] ^ indexTable[86];
        boolValues[indexTable[64]] = indexTable[87] ^ indexTable[88] ^ (indexTable[83] ^ indexTable[89]);
        boolValues[indexTable[90]] = indexTable[91] ^ indexTable[92];
        boolValues[indexTable[44]] = indexTable[18] ^ indexTable[29] ^ (indexTable[46] ^ indexTable[17]);
        boolValues[indexTable[93]] = indexTable[94] ^ indexTable[13];
        boolValues[indexTable[95]] = indexTable[96] ^ indexTable[97];
        boolValues[indexTable[77]] = indexTable[22] ^ indexTable[8] ^ (indexTable[98] ^ indexTable[99]);
        boolValues[indexTable[100]] = indexTable[101] ^ indexTable[102] ^ (indexTable[78] ^ indexTable[8]);
        boolValues[indexTable[103]] = indexTable[104] ^ indexTable[105] ^ (indexTable[106] ^ indexTable[80]);
        boolValues[indexTable[92]] = indexTable[107] ^ indexTable[15];
        boolValues[indexTable[108]] = indexTable[109] ^ indexTable[110] ^ (indexTable[111] ^ indexTable[107]);
        boolValues[indexTable[107]] = indexTable[87] + indexTable[28] - indexTable[35] + indexTable[112] ^ indexTable[113] + indexTable[90] - indexTable[114] + indexTable[29];
        boolValues[indexTable[115]] = indexTable[72] ^ indexTable[19] ^ (indexTable[100] ^ indexTable[78]);
        boolValues[indexTable[116]] = indexTable[117] + indexTable[118] - indexTable[43] + indexTable[119] ^ indexTable[47] + indexTable[119] - indexTable[55] + indexTable[2];
        boolValues[indexTable[120]] = indexTable[119] + indexTable[121] - indexTable[24] + indexTable[108] ^ indexTable[27] + indexTable[122] - indexTable[24] + indexTable[115];
        boolValues[indexTable[113]] = indexTable[123] ^ indexTable[100] ^ (indexTable[12] ^ indexTable[124]);
        boolValues[indexTable[125]] = indexTable[126] ^ indexTable[127];
        boolValues[indexTable[128]] = indexTable[69] ^ indexTable[119];
        boolValues[indexTable[72]] = indexTable[124] ^ indexTable[74];
        boolValues[indexTable[47]] = indexTable[112] ^ indexTable[88];
        boolValues[indexTable[118]] = indexTable[91] ^ indexTable[38];
        boolValues[indexTable[129]] = indexTable[130] ^ indexTable[12];
        boolValues[indexTable[131]] = indexTable[2] ^ indexTable[79];
        boolValues[indexTable[132]] = indexTable[125] ^ indexTable[49];
        boolValues[indexTable[111]] = indexTable[95] ^ indexTable[131];
        boolValues[indexTable[133]] = indexTable[35] ^ indexTable[74] ^ (indexTable[134] ^ indexTable[135]);
        boolValues[indexTable[136]] = indexTable[85] ^ indexTable[5];
        boolValues[indexTable[123]] = indexTable[61] ^ indexTable[137] ^ (indexTable[138] ^ indexTable[139]);
        boolValues[indexTable[82]] = indexTable[62] ^ indexTable[26];
        boolValues[indexTable[58]] = indexTable[140] ^ indexTable[141];
        boolValues[indexTable[66]] = indexTable[47] ^ indexTable[90];
        boolValues[indexTable[142]] = indexTable[61] ^ indexTable[143];
        boolValues[indexTable[91]] = indexTable[84] + indexTable[141] - indexTable[144] + indexTable[107] ^ indexTable[145] + indexTable[146] - indexTable[147] + indexTable[148];
        boolValues[indexTable[65]] = indexTable[12] ^ indexTable[149];
        boolValues[indexTable[57]] = indexTable[72] ^ indexTable[30] ^ (indexTable[76] ^ indexTable[135]);
        boolValues[indexTable[121]] = indexTable[88] ^ indexTable[24];
        boolValues[indexTable[137]] = indexTable[4] ^ indexTable[150] ^ (indexTable[33] ^ indexTable[151]);
        boolValues[indexTable[48]] = indexTable[152] ^ indexTable[105] ^ (indexTable[129] ^ indexTable[95]);
        // The stored value is the negated length, so an empty string yields 0 and a longer string
        // yields a more negative number.
        boolValues[indexTable[153]] = -encodedStrings[indexTable[84]].length();
        boolValues[indexTable[141]] = indexTable[94] + indexTable[13] - indexTable[125] + indexTable[71] ^ indexTable[143] + indexTable[138] - indexTable[154] + indexTable[155];
        boolValues[indexTable[156]] = indexTable[157] ^ indexTable[158] ^ (indexTable[159] ^ indexTable[40]);
        boolValues[indexTable[12]] = indexTable[25] ^ indexTable[160] ^ (indexTable[161] ^ indexTable[162]);
        boolValues[indexTable[61]] = indexTable[163] ^ indexTable[70];
        boolValues[indexTable[2]] = indexTable[164] ^ indexTable[165];
        boolValues[indexTable[3]] = indexTable[77] ^ indexTable[69];
        boolValues[indexTable[4]] = indexTable[166] ^ indexTable[60] ^ (indexTable[10] ^ indexTable[7]);
        boolValues[indexTable[5]] = indexTable[167] ^ indexTable[168];
        boolValues[indexTable[6]] = indexTable[88] ^ indexTable[107] ^ (indexTable[4] ^ indexTable[94]);
        boolValues[indexTable[9]] = indexTable[27] ^ indexTable[49];
        boolValues[indexTable[13]] = indexTable[168] ^ indexTable[76] ^ (indexTable[36] ^ indexTable[50]);
        boolValues[indexTable[14]] = indexTable[78] ^ indexTable[125];
        boolValues[indexTable[18]] = indexTable[130] ^ indexTable[120];
        boolValues[indexTable[19]] = indexTable[169] ^ indexTable[170] ^ (indexTable[100] ^ indexTable[136]);
        boolValues[indexTable[24]] = indexTable[44] ^ indexTable[27];
        boolValues[indexTable[25]] = indexTable[77] ^ indexTable[171] ^ (indexTable[16] ^ indexTable[48]);
        boolValues[indexTable[26]] = indexTable[172] ^ indexTable[113];
        boolValues[indexTable[27]] = indexTable[173] ^ indexTable[108] ^ (indexTable[174] ^ indexTable[67]);
        // Two constants and a string length are combined with XOR. A change to that string's
        // length flips the bits of the stored value.
        boolValues[indexTable[32]] = indexTable[175] ^ indexTable[176] ^ encodedStrings[indexTable[49]].length();
        boolValues[indexTable[33]] = indexTable[177] ^ indexTable[178];
        boolValues[indexTable[36]] = indexTable[179] ^ indexTable[131];
        boolValues[indexTable[74]] = indexTable[108] ^ indexTable[180];
    }

    /**
     * The result depends only on the lowest bit of indexTable[0] or indexTable[1], chosen by
     * isZero(value). boolValues is never consulted here.
     */
    private static boolean checkFlag(final int value) {
        return (((isZero(value) ? indexTable[0] : indexTable[1]) & 0x1) != 0x0);
    }
}
