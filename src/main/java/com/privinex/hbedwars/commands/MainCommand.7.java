package com.privinex.hbedwars.commands;
import org.bukkit.command.CommandExecutor;

public class MainCommand implements CommandExecutor {
    /**
     * Raw encoded texts and keys, read by position by the decoders; this must be filled before
     * initDecodedStrings.
     */
    private static String[] cipherNames;
    /**
     * Positions used twice over: as direct indexes into cipherNames and as indexes into
     * indexValues.
     */
    private static int[] indexTable;
    /**
     * Decoded results, filled once by initDecodedStrings; a slot no line writes stays null.
     */
    private static String[] decodedStrings;
    /**
     * Final slot numbers and the table size, always reached through indexTable, never used
     * directly.
     */
    private static int[] indexValues;

    // Fills the string table by decoding pairs of encoded text and key with one of three decoders.
    private static void initDecodedStrings() {
        // The table size comes from the same two-step lookup as every slot below, so all of
        // indexTable, indexValues and cipherNames must already be filled when this runs; an
        // unfilled table throws NullPointerException on the first access.
        decodedStrings = new String[indexValues[indexTable[181]]];
        // A slot is never addressed directly: indexTable[k] picks an entry of indexValues, and
        // that entry is the slot. Every resulting slot must be below the size set above, or the
        // store throws ArrayIndexOutOfBoundsException and the rest of the table stays null.
        decodedStrings[indexValues[indexTable[4]]] = decryptWithTrimmedKey(cipherNames[indexTable[93]], cipherNames[indexTable[94]]);
        decodedStrings[indexValues[indexTable[5]]] = xorDecode(cipherNames[indexTable[84]], cipherNames[indexTable[100]]);
        decodedStrings[indexValues[indexTable[3]]] = decryptWithTrimmedKey(cipherNames[indexTable[101]], cipherNames[indexTable[31]]);
        decodedStrings[indexValues[indexTable[8]]] = decryptWithDigestKey(cipherNames[indexTable[104]], cipherNames[indexTable[56]]);
        decodedStrings[indexValues[indexTable[9]]] = decryptWithTrimmedKey(cipherNames[indexTable[40]], cipherNames[indexTable[32]]);
        decodedStrings[indexValues[indexTable[10]]] = decryptWithTrimmedKey(cipherNames[indexTable[116]], cipherNames[indexTable[121]]);
        decodedStrings[indexValues[indexTable[11]]] = xorDecode(cipherNames[indexTable[122]], cipherNames[indexTable[123]]);
        decodedStrings[indexValues[indexTable[12]]] = decryptWithTrimmedKey(cipherNames[indexTable[124]], cipherNames[indexTable[35]]);
        decodedStrings[indexValues[indexTable[7]]] = xorDecode(cipherNames[indexTable[60]], cipherNames[indexTable[120]]);
        decodedStrings[indexValues[indexTable[13]]] = decryptWithTrimmedKey(cipherNames[indexTable[54]], cipherNames[indexTable[0]]);
        decodedStrings[indexValues[indexTable[1]]] = decryptWithTrimmedKey(cipherNames[indexTable[109]], cipherNames[indexTable[62]]);
        decodedStrings[indexValues[indexTable[14]]] = decryptWithTrimmedKey(cipherNames[indexTable[50]], cipherNames[indexTable[70]]);
        decodedStrings[indexValues[indexTable[15]]] = xorDecode(cipherNames[indexTable[83]], cipherNames[indexTable[125]]);
        decodedStrings[indexValues[indexTable[16]]] = decryptWithDigestKey(cipherNames[indexTable[186]], cipherNames[indexTable[137]]);
        decodedStrings[indexValues[indexTable[17]]] = decryptWithTrimmedKey(cipherNames[indexTable[146]], cipherNames[indexTable[185]]);
        decodedStrings[indexValues[indexTable[18]]] = xorDecode(cipherNames[indexTable[169]], cipherNames[indexTable[2]]);
        decodedStrings[indexValues[indexTable[19]]] = decryptWithDigestKey(cipherNames[indexTable[6]], cipherNames[indexTable[64]]);
        decodedStrings[indexValues[indexTable[20]]] = decryptWithTrimmedKey(cipherNames[indexTable[126]], cipherNames[indexTable[81]]);
        // indexTable[181] is read here as a cipherNames position, while the table size above reads
        // the same entry through indexValues. One indexTable entry can therefore feed both arrays,
        // so changing one entry can move a size, a slot and a cipher at once.
        decodedStrings[indexValues[indexTable[21]]] = decryptWithDigestKey(cipherNames[indexTable[181]], cipherNames[indexTable[113]]);
        decodedStrings[indexValues[indexTable[22]]] = decryptWithDigestKey(cipherNames[indexTable[51]], cipherNames[indexTable[46]]);
        decodedStrings[indexValues[indexTable[23]]] = xorDecode(cipherNames[indexTable[178]], cipherNames[indexTable[174]]);
        decodedStrings[indexValues[indexTable[24]]] = xorDecode(cipherNames[indexTable[128]], cipherNames[indexTable[69]]);
        decodedStrings[indexValues[indexTable[25]]] = decryptWithDigestKey(cipherNames[indexTable[194]], cipherNames[indexTable[44]]);
        decodedStrings[indexValues[indexTable[26]]] = decryptWithDigestKey(cipherNames[indexTable[112]], cipherNames[indexTable[145]]);
        decodedStrings[indexValues[indexTable[27]]] = xorDecode(cipherNames[indexTable[99]], cipherNames[indexTable[33]]);
        decodedStrings[indexValues[indexTable[28]]] = decryptWithDigestKey(cipherNames[indexTable[197]], cipherNames[indexTable[198]]);
        decodedStrings[indexValues[indexTable[29]]] = xorDecode(cipherNames[indexTable[147]], cipherNames[indexTable[183]]);
        decodedStrings[indexValues[indexTable[30]]] = xorDecode(cipherNames[indexTable[63]], cipherNames[indexTable[65]]);
        decodedStrings[indexValues[indexTable[37]]] = xorDecode(cipherNames[indexTable[42]], cipherNames[indexTable[85]]);
        decodedStrings[indexValues[indexTable[47]]] = decryptWithTrimmedKey(cipherNames[indexTable[168]], cipherNames[indexTable[57]]);
        decodedStrings[indexValues[indexTable[48]]] = decryptWithDigestKey(cipherNames[indexTable[157]], cipherNames[indexTable[199]]);
        decodedStrings[indexValues[indexTable[49]]] = xorDecode(cipherNames[indexTable[45]], cipherNames[indexTable[200]]);
        decodedStrings[indexValues[indexTable[38]]] = xorDecode(cipherNames[indexTable[170]], cipherNames[indexTable[176]]);
        decodedStrings[indexValues[indexTable[66]]] = xorDecode(cipherNames[indexTable[161]], cipherNames[indexTable[80]]);
        decodedStrings[indexValues[indexTable[72]]] = decryptWithTrimmedKey(cipherNames[indexTable[61]], cipherNames[indexTable[201]]);
        decodedStrings[indexValues[indexTable[41]]] = decryptWithTrimmedKey(cipherNames[indexTable[156]], cipherNames[indexTable[71]]);
        decodedStrings[indexValues[indexTable[79]]] = xorDecode(cipherNames[indexTable[110]], cipherNames[indexTable[86]]);
        decodedStrings[indexValues[indexTable[43]]] = decryptWithTrimmedKey(cipherNames[indexTable[202]], cipherNames[indexTable[39]]);
        decodedStrings[indexValues[indexTable[87]]] = decryptWithDigestKey(cipherNames[indexTable[95]], cipherNames[indexTable[175]]);
        decodedStrings[indexValues[indexTable[82]]] = decryptWithDigestKey(cipherNames[indexTable[34]], cipherNames[indexTable[111]]);
        decodedStrings[indexValues[indexTable[88]]] = decryptWithDigestKey(cipherNames[indexTable[177]], cipherNames[indexTable[184]]);
        decodedStrings[indexValues[indexTable[89]]] = decryptWithTrimmedKey(cipherNames[indexTable[203]], cipherNames[indexTable[204]]);
        decodedStrings[indexValues[indexTable[90]]] = decryptWithDigestKey(cipherNames[indexTable[106]], cipherNames[indexTable[141]]);
        decodedStrings[indexValues[indexTable[91]]] = decryptWithDigestKey(cipherNames[indexTable[153]], cipherNames[indexTable[78]]);
        decodedStrings[indexValues[indexTable[92]]] = decryptWithTrimmedKey(cipherNames[indexTable[171]], cipherNames[indexTable[205]]);
        // From here on, slots reuse indexTable positions that earlier lines used only to pick
        // cipher text or keys, such as 94, 84 and 100. Slots and cipher picks draw on one shared
        // set of positions.
        decodedStrings[indexValues[indexTable[94]]] = decryptWithDigestKey(cipherNames[indexTable[53]], cipherNames[indexTable[190]]);
        decodedStrings[indexValues[indexTable[84]]] = decryptWithTrimmedKey(cipherNames[indexTable[103]], cipherNames[indexTable[206]]);
        decodedStrings[indexValues[indexTable[100]]] = decryptWithTrimmedKey(cipherNames[indexTable[172]], cipherNames[indexTable[163]]);
        decodedStrings[indexValues[indexTable[101]]] = decryptWithDigestKey(cipherNames[indexTable[162]], cipherNames[indexTable[207]]);
        decodedStrings[indexValues[indexTable[31]]] = xorDecode(cipherNames[indexTable[77]], cipherNames[indexTable[102]]);
        decodedStrings[indexValues[indexTable[104]]] = decryptWithTrimmedKey(cipherNames[indexTable[208]], cipherNames[indexTable[209]]);
        decodedStrings[indexValues[indexTable[56]]] = xorDecode(cipherNames[indexTable[131]], cipherNames[indexTable[154]]);
        decodedStrings[indexValues[indexTable[40]]] = decryptWithTrimmedKey(cipherNames[indexTable[52]], cipherNames[indexTable[210]]);
        decodedStrings[indexValues[indexTable[32]]] = xorDecode(cipherNames[indexTable[139]], cipherNames[indexTable[129]]);
        decodedStrings[indexValues[indexTable[116]]] = decryptWithTrimmedKey(cipherNames[indexTable[74]], cipherNames[indexTable[182]]);
        decodedStrings[indexValues[indexTable[121]]] = decryptWithDigestKey(cipherNames[indexTable[59]], cipherNames[indexTable[108]]);
        decodedStrings[indexValues[indexTable[122]]] = xorDecode(cipherNames[indexTable[73]], cipherNames[indexTable[173]]);
        decodedStrings[indexValues[indexTable[123]]] = decryptWithDigestKey(cipherNames[indexTable[167]], cipherNames[indexTable[96]]);
        decodedStrings[indexValues[indexTable[124]]] = xorDecode(cipherNames[indexTable[211]], cipherNames[indexTable[166]]);
        decodedStrings[indexValues[indexTable[35]]] = decryptWithDigestKey(cipherNames[indexTable[132]], cipherNames[indexTable[127]]);
        decodedStrings[indexValues[indexTable[60]]] = xorDecode(cipherNames[indexTable[151]], cipherNames[indexTable[143]]);
        decodedStrings[indexValues[indexTable[120]]] = decryptWithTrimmedKey(cipherNames[indexTable[159]], cipherNames[indexTable[150]]);
        decodedStrings[indexValues[indexTable[54]]] = decryptWithTrimmedKey(cipherNames[indexTable[67]], cipherNames[indexTable[212]]);
        decodedStrings[indexValues[indexTable[0]]] = xorDecode(cipherNames[indexTable[58]], cipherNames[indexTable[118]]);
        decodedStrings[indexValues[indexTable[109]]] = xorDecode(cipherNames[indexTable[68]], cipherNames[indexTable[164]]);
        decodedStrings[indexValues[indexTable[62]]] = xorDecode(cipherNames[indexTable[213]], cipherNames[indexTable[152]]);
        decodedStrings[indexValues[indexTable[50]]] = decryptWithDigestKey(cipherNames[indexTable[135]], cipherNames[indexTable[138]]);
        decodedStrings[indexValues[indexTable[70]]] = xorDecode(cipherNames[indexTable[115]], cipherNames[indexTable[142]]);
        decodedStrings[indexValues[indexTable[83]]] = xorDecode(cipherNames[indexTable[76]], cipherNames[indexTable[136]]);
        decodedStrings[indexValues[indexTable[125]]] = decryptWithDigestKey(cipherNames[indexTable[134]], cipherNames[indexTable[140]]);
        decodedStrings[indexValues[indexTable[186]]] = decryptWithTrimmedKey(cipherNames[indexTable[117]], cipherNames[indexTable[114]]);
        decodedStrings[indexValues[indexTable[137]]] = decryptWithTrimmedKey(cipherNames[indexTable[214]], cipherNames[indexTable[215]]);
        decodedStrings[indexValues[indexTable[146]]] = decryptWithTrimmedKey(cipherNames[indexTable[155]], cipherNames[indexTable[75]]);
        decodedStrings[indexValues[indexTable[185]]] = decryptWithTrimmedKey(cipherNames[indexTable[149]], cipherNames[indexTable[216]]);
        decodedStrings[indexValues[indexTable[169]]] = decryptWithTrimmedKey(cipherNames[indexTable[107]], cipherNames[indexTable[217]]);
        decodedStrings[indexValues[indexTable[2]]] = decryptWithTrimmedKey(cipherNames[indexTable[191]], cipherNames[indexTable[180]]);
        decodedStrings[indexValues[indexTable[6]]] = xorDecode(cipherNames[indexTable[218]], cipherNames[indexTable[219]]);
        decodedStrings[indexValues[indexTable[64]]] = decryptWithTrimmedKey(cipherNames[indexTable[119]], cipherNames[indexTable[220]]);
        decodedStrings[indexValues[indexTable[126]]] = decryptWithTrimmedKey(cipherNames[indexTable[221]], cipherNames[indexTable[192]]);
        decodedStrings[indexValues[indexTable[81]]] = decryptWithTrimmedKey(cipherNames[indexTable[222]], cipherNames[indexTable[223]]);
    }

    /**
     * Plain comparison helper; it has no side effects and depends only on its argument.
     */
    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Plain equality test on two ints; the argument order does not affect the result.
     */
    private static boolean isEqual(int a, int b) {
        return a == b;
    }
}
