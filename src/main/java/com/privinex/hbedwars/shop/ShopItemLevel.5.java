package com.privinex.hbedwars.shop;

/**
 * The state shown here is all static, so every use of the class shares one decoded table. Reads
 * from that table see nulls until the loader has run.
 */
public class ShopItemLevel
{
    /**
     * This holds the encoded inputs. Each decoded entry reads two of them, and the loader only
     * ever indexes this array through values taken from constants.
     */
    private static String[] encodedStrings;
    /**
     * Every array index in the loader goes through this table. Its values must stay within the
     * bounds of whichever array they index, encodedStrings or stringIndexes.
     */
    private static int[] constants;
    /**
     * This maps a constants value to a slot in decodedStrings. If two entries resolve to the same
     * slot, the later assignment in the loader overwrites the earlier one.
     */
    private static int[] stringIndexes;
    /**
     * This stays null until loadDecodedStrings has run.
     */
    private static String[] decodedStrings;

    // Fills the decoded string table; each entry is decoded from a pair of encoded strings.
    private static void loadDecodedStrings() {
        // The table is sized from stringIndexes[constants[74]]. Every slot index written below
        // must be smaller than that size, or the assignment throws ArrayIndexOutOfBoundsException.
        // Any slot not written here stays null.
        decodedStrings = new String[stringIndexes[constants[74]]];
        // The same constants entry is used in different roles across lines. constants[66] here
        // picks an encodedStrings entry, and further down it picks a decodedStrings slot. Changing
        // one value in constants therefore moves both the source string and the target slot of
        // every line that uses it.
        decodedStrings[stringIndexes[constants[1]]] = decodeString(encodedStrings[constants[66]], encodedStrings[constants[142]]);
        decodedStrings[stringIndexes[constants[0]]] = decodeString(encodedStrings[constants[91]], encodedStrings[constants[65]]);
        decodedStrings[stringIndexes[constants[7]]] = decodeString(encodedStrings[constants[57]], encodedStrings[constants[121]]);
        decodedStrings[stringIndexes[constants[8]]] = decodeString(encodedStrings[constants[137]], encodedStrings[constants[48]]);
        // Entries use three different decoders: decodeString, decryptString and decipherString.
        // Each line's decoder is fixed to its pair of inputs, so swapping the method on a line
        // gives a different result for that slot.
        decodedStrings[stringIndexes[constants[10]]] = decryptString(encodedStrings[constants[153]], encodedStrings[constants[141]]);
        decodedStrings[stringIndexes[constants[11]]] = decodeString(encodedStrings[constants[156]], encodedStrings[constants[12]]);
        decodedStrings[stringIndexes[constants[15]]] = decryptString(encodedStrings[constants[61]], encodedStrings[constants[2]]);
        decodedStrings[stringIndexes[constants[16]]] = decipherString(encodedStrings[constants[3]], encodedStrings[constants[4]]);
        decodedStrings[stringIndexes[constants[17]]] = decodeString(encodedStrings[constants[5]], encodedStrings[constants[6]]);
        decodedStrings[stringIndexes[constants[20]]] = decipherString(encodedStrings[constants[9]], encodedStrings[constants[13]]);
        decodedStrings[stringIndexes[constants[21]]] = decryptString(encodedStrings[constants[14]], encodedStrings[constants[18]]);
        decodedStrings[stringIndexes[constants[22]]] = decryptString(encodedStrings[constants[19]], encodedStrings[constants[24]]);
        decodedStrings[stringIndexes[constants[23]]] = decipherString(encodedStrings[constants[25]], encodedStrings[constants[26]]);
        decodedStrings[stringIndexes[constants[28]]] = decodeString(encodedStrings[constants[27]], encodedStrings[constants[32]]);
        decodedStrings[stringIndexes[constants[29]]] = decryptString(encodedStrings[constants[33]], encodedStrings[constants[36]]);
        // constants[74] sets the table size above and also picks an encodedStrings entry here. If
        // the encoded array is not larger than that value, this line fails.
        decodedStrings[stringIndexes[constants[30]]] = decipherString(encodedStrings[constants[74]], encodedStrings[constants[46]]);
        decodedStrings[stringIndexes[constants[31]]] = decryptString(encodedStrings[constants[94]], encodedStrings[constants[151]]);
        decodedStrings[stringIndexes[constants[34]]] = decodeString(encodedStrings[constants[189]], encodedStrings[constants[56]]);
        decodedStrings[stringIndexes[constants[35]]] = decipherString(encodedStrings[constants[69]], encodedStrings[constants[190]]);
        decodedStrings[stringIndexes[constants[37]]] = decodeString(encodedStrings[constants[55]], encodedStrings[constants[112]]);
        decodedStrings[stringIndexes[constants[38]]] = decryptString(encodedStrings[constants[160]], encodedStrings[constants[191]]);
        decodedStrings[stringIndexes[constants[50]]] = decipherString(encodedStrings[constants[192]], encodedStrings[constants[87]]);
        decodedStrings[stringIndexes[constants[51]]] = decipherString(encodedStrings[constants[78]], encodedStrings[constants[173]]);
        decodedStrings[stringIndexes[constants[52]]] = decodeString(encodedStrings[constants[62]], encodedStrings[constants[155]]);
        decodedStrings[stringIndexes[constants[84]]] = decryptString(encodedStrings[constants[172]], encodedStrings[constants[171]]);
        decodedStrings[stringIndexes[constants[49]]] = decipherString(encodedStrings[constants[73]], encodedStrings[constants[193]]);
        decodedStrings[stringIndexes[constants[64]]] = decodeString(encodedStrings[constants[79]], encodedStrings[constants[130]]);
        decodedStrings[stringIndexes[constants[90]]] = decryptString(encodedStrings[constants[86]], encodedStrings[constants[63]]);
        decodedStrings[stringIndexes[constants[44]]] = decipherString(encodedStrings[constants[194]], encodedStrings[constants[150]]);
        decodedStrings[stringIndexes[constants[93]]] = decipherString(encodedStrings[constants[119]], encodedStrings[constants[88]]);
        decodedStrings[stringIndexes[constants[95]]] = decodeString(encodedStrings[constants[184]], encodedStrings[constants[85]]);
        decodedStrings[stringIndexes[constants[77]]] = decodeString(encodedStrings[constants[195]], encodedStrings[constants[140]]);
        decodedStrings[stringIndexes[constants[100]]] = decipherString(encodedStrings[constants[180]], encodedStrings[constants[149]]);
        decodedStrings[stringIndexes[constants[103]]] = decryptString(encodedStrings[constants[196]], encodedStrings[constants[197]]);
        decodedStrings[stringIndexes[constants[92]]] = decryptString(encodedStrings[constants[143]], encodedStrings[constants[179]]);
        decodedStrings[stringIndexes[constants[108]]] = decipherString(encodedStrings[constants[122]], encodedStrings[constants[124]]);
        decodedStrings[stringIndexes[constants[107]]] = decipherString(encodedStrings[constants[43]], encodedStrings[constants[198]]);
        decodedStrings[stringIndexes[constants[115]]] = decipherString(encodedStrings[constants[71]], encodedStrings[constants[81]]);
        decodedStrings[stringIndexes[constants[116]]] = decodeString(encodedStrings[constants[117]], encodedStrings[constants[99]]);
        decodedStrings[stringIndexes[constants[120]]] = decodeString(encodedStrings[constants[102]], encodedStrings[constants[83]]);
        decodedStrings[stringIndexes[constants[113]]] = decipherString(encodedStrings[constants[199]], encodedStrings[constants[183]]);
        decodedStrings[stringIndexes[constants[125]]] = decodeString(encodedStrings[constants[162]], encodedStrings[constants[139]]);
        decodedStrings[stringIndexes[constants[128]]] = decryptString(encodedStrings[constants[165]], encodedStrings[constants[89]]);
        decodedStrings[stringIndexes[constants[72]]] = decodeString(encodedStrings[constants[145]], encodedStrings[constants[200]]);
        decodedStrings[stringIndexes[constants[47]]] = decodeString(encodedStrings[constants[201]], encodedStrings[constants[54]]);
        decodedStrings[stringIndexes[constants[118]]] = decodeString(encodedStrings[constants[70]], encodedStrings[constants[158]]);
        decodedStrings[stringIndexes[constants[129]]] = decipherString(encodedStrings[constants[98]], encodedStrings[constants[202]]);
        decodedStrings[stringIndexes[constants[131]]] = decryptString(encodedStrings[constants[53]], encodedStrings[constants[152]]);
        decodedStrings[stringIndexes[constants[132]]] = decipherString(encodedStrings[constants[126]], encodedStrings[constants[105]]);
        decodedStrings[stringIndexes[constants[111]]] = decryptString(encodedStrings[constants[203]], encodedStrings[constants[39]]);
        decodedStrings[stringIndexes[constants[133]]] = decodeString(encodedStrings[constants[204]], encodedStrings[constants[110]]);
        decodedStrings[stringIndexes[constants[136]]] = decodeString(encodedStrings[constants[205]], encodedStrings[constants[40]]);
        decodedStrings[stringIndexes[constants[123]]] = decryptString(encodedStrings[constants[206]], encodedStrings[constants[76]]);
        decodedStrings[stringIndexes[constants[82]]] = decipherString(encodedStrings[constants[146]], encodedStrings[constants[207]]);
        decodedStrings[stringIndexes[constants[58]]] = decipherString(encodedStrings[constants[188]], encodedStrings[constants[208]]);
        // From here on, constants that earlier chose source strings are reused to choose target
        // slots. Keep the order of statements unchanged if a later line could write a slot that an
        // earlier line also wrote.
        decodedStrings[stringIndexes[constants[66]]] = decryptString(encodedStrings[constants[60]], encodedStrings[constants[67]]);
        decodedStrings[stringIndexes[constants[142]]] = decipherString(encodedStrings[constants[178]], encodedStrings[constants[168]]);
        decodedStrings[stringIndexes[constants[91]]] = decryptString(encodedStrings[constants[209]], encodedStrings[constants[109]]);
        decodedStrings[stringIndexes[constants[65]]] = decipherString(encodedStrings[constants[210]], encodedStrings[constants[59]]);
        decodedStrings[stringIndexes[constants[57]]] = decryptString(encodedStrings[constants[170]], encodedStrings[constants[157]]);
        decodedStrings[stringIndexes[constants[121]]] = decryptString(encodedStrings[constants[211]], encodedStrings[constants[148]]);
        decodedStrings[stringIndexes[constants[137]]] = decipherString(encodedStrings[constants[174]], encodedStrings[constants[75]]);
        decodedStrings[stringIndexes[constants[48]]] = decipherString(encodedStrings[constants[186]], encodedStrings[constants[212]]);
        decodedStrings[stringIndexes[constants[141]]] = decryptString(encodedStrings[constants[213]], encodedStrings[constants[42]]);
        decodedStrings[stringIndexes[constants[156]]] = decipherString(encodedStrings[constants[214]], encodedStrings[constants[215]]);
        decodedStrings[stringIndexes[constants[12]]] = decodeString(encodedStrings[constants[68]], encodedStrings[constants[80]]);
        decodedStrings[stringIndexes[constants[61]]] = decryptString(encodedStrings[constants[185]], encodedStrings[constants[176]]);
        decodedStrings[stringIndexes[constants[2]]] = decodeString(encodedStrings[constants[216]], encodedStrings[constants[127]]);
        decodedStrings[stringIndexes[constants[3]]] = decryptString(encodedStrings[constants[135]], encodedStrings[constants[138]]);
        decodedStrings[stringIndexes[constants[4]]] = decryptString(encodedStrings[constants[217]], encodedStrings[constants[218]]);
        decodedStrings[stringIndexes[constants[5]]] = decipherString(encodedStrings[constants[219]], encodedStrings[constants[220]]);
        decodedStrings[stringIndexes[constants[6]]] = decryptString(encodedStrings[constants[101]], encodedStrings[constants[221]]);
        decodedStrings[stringIndexes[constants[9]]] = decodeString(encodedStrings[constants[97]], encodedStrings[constants[164]]);
        decodedStrings[stringIndexes[constants[13]]] = decipherString(encodedStrings[constants[222]], encodedStrings[constants[134]]);
        decodedStrings[stringIndexes[constants[14]]] = decryptString(encodedStrings[constants[223]], encodedStrings[constants[224]]);
        decodedStrings[stringIndexes[constants[18]]] = decodeString(encodedStrings[constants[225]], encodedStrings[constants[226]]);
        decodedStrings[stringIndexes[constants[19]]] = decipherString(encodedStrings[constants[227]], encodedStrings[constants[228]]);
        decodedStrings[stringIndexes[constants[24]]] = decipherString(encodedStrings[constants[229]], encodedStrings[constants[230]]);
        decodedStrings[stringIndexes[constants[25]]] = decipherString(encodedStrings[constants[163]], encodedStrings[constants[231]]);
        decodedStrings[stringIndexes[constants[26]]] = decryptString(encodedStrings[constants[41]], encodedStrings[constants[232]]);
        decodedStrings[stringIndexes[constants[27]]] = decryptString(encodedStrings[constants[233]], encodedStrings[constants[161]]);
        decodedStrings[stringIndexes[constants[32]]] = decodeString(encodedStrings[constants[96]], encodedStrings[constants[234]]);
        decodedStrings[stringIndexes[constants[33]]] = decodeString(encodedStrings[constants[154]], encodedStrings[constants[235]]);
        // This is the last assignment. The number of slots filled is fixed by these statements,
        // not by the table size chosen at the top.
        decodedStrings[stringIndexes[constants[36]]] = decryptString(encodedStrings[constants[236]], encodedStrings[constants[237]]);
    }
}
