package com.privinex.hbedwars.api.hooks;

import com.privinex.hbedwars.BedWars;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.jetbrains.annotations.NotNull;

/**
 * PlaceholderAPI calls the overridden methods of this expansion. Any value returned to it must be
 * non-null where the override is marked NotNull.
 */
public class PlaceholderHook extends PlaceholderExpansion {

    /**
     * Set once and never reassigned. In the code here it is read only to look up the author list.
     */
    private final BedWars plugin;
    /**
     * These tables are static, so every PlaceholderHook instance shares them. decodedStrings stays
     * null until initDecodedStrings has run.
     */
    private static int[] constIndexes;
    private static String[] stringPool;
    private static int[] indexTable;
    /**
     * Lookups go through constIndexes[indexTable[i]], not i itself. A slot number is therefore
     * only meaningful together with the current contents of both index arrays.
     */
    private static String[] decodedStrings;

    // Fills the decoded string table from pairs of entries in the encoded pool.
    private static void initDecodedStrings() {
        // The length comes from the same two-step lookup as the slots below. Every slot written in
        // this method must fall below this length, or the assignment throws
        // ArrayIndexOutOfBoundsException. constIndexes, indexTable and stringPool must all be
        // filled before this runs, or the first dereference throws NullPointerException.
        decodedStrings = new String[constIndexes[indexTable[31]]];
        // Each slot is the result of one decoder applied to an ordered pair of pool entries.
        // Swapping the decoder (A, B or C) or the order of the two arguments changes the stored
        // string, so each line must stay exactly as paired.
        decodedStrings[constIndexes[indexTable[1]]]   = decodeStringA(stringPool[indexTable[60]],  stringPool[indexTable[70]]);
        decodedStrings[constIndexes[indexTable[11]]]  = decodeStringC(stringPool[indexTable[129]], stringPool[indexTable[124]]);
        decodedStrings[constIndexes[indexTable[22]]]  = decodeStringB(stringPool[indexTable[109]], stringPool[indexTable[53]]);
        decodedStrings[constIndexes[indexTable[23]]]  = decodeStringA(stringPool[indexTable[99]],  stringPool[indexTable[132]]);
        decodedStrings[constIndexes[indexTable[32]]]  = decodeStringC(stringPool[indexTable[151]], stringPool[indexTable[29]]);
        decodedStrings[constIndexes[indexTable[33]]]  = decodeStringA(stringPool[indexTable[102]], stringPool[indexTable[59]]);
        decodedStrings[constIndexes[indexTable[34]]]  = decodeStringC(stringPool[indexTable[157]], stringPool[indexTable[28]]);
        decodedStrings[constIndexes[indexTable[35]]]  = decodeStringC(stringPool[indexTable[49]],  stringPool[indexTable[81]]);
        decodedStrings[constIndexes[indexTable[38]]]  = decodeStringB(stringPool[indexTable[163]], stringPool[indexTable[164]]);
        decodedStrings[constIndexes[indexTable[15]]]  = decodeStringC(stringPool[indexTable[162]], stringPool[indexTable[97]]);
        decodedStrings[constIndexes[indexTable[37]]]  = decodeStringC(stringPool[indexTable[7]],   stringPool[indexTable[25]]);
        decodedStrings[constIndexes[indexTable[40]]]  = decodeStringB(stringPool[indexTable[87]],  stringPool[indexTable[89]]);
        decodedStrings[constIndexes[indexTable[41]]]  = decodeStringA(stringPool[indexTable[30]],  stringPool[indexTable[13]]);
        decodedStrings[constIndexes[indexTable[42]]]  = decodeStringA(stringPool[indexTable[179]], stringPool[indexTable[167]]);
        decodedStrings[constIndexes[indexTable[5]]]   = decodeStringC(stringPool[indexTable[181]], stringPool[indexTable[182]]);
        decodedStrings[constIndexes[indexTable[44]]]  = decodeStringC(stringPool[indexTable[170]], stringPool[indexTable[130]]);
        decodedStrings[constIndexes[indexTable[45]]]  = decodeStringB(stringPool[indexTable[172]], stringPool[indexTable[104]]);
        decodedStrings[constIndexes[indexTable[46]]]  = decodeStringB(stringPool[indexTable[90]],  stringPool[indexTable[19]]);
        decodedStrings[constIndexes[indexTable[3]]]   = decodeStringA(stringPool[indexTable[51]],  stringPool[indexTable[185]]);
        decodedStrings[constIndexes[indexTable[47]]]  = decodeStringA(stringPool[indexTable[147]], stringPool[indexTable[145]]);
        decodedStrings[constIndexes[indexTable[52]]]  = decodeStringA(stringPool[indexTable[189]], stringPool[indexTable[126]]);
        decodedStrings[constIndexes[indexTable[63]]]  = decodeStringA(stringPool[indexTable[195]], stringPool[indexTable[139]]);
        decodedStrings[constIndexes[indexTable[64]]]  = decodeStringC(stringPool[indexTable[177]], stringPool[indexTable[199]]);
        decodedStrings[constIndexes[indexTable[65]]]  = decodeStringC(stringPool[indexTable[91]],  stringPool[indexTable[69]]);
        decodedStrings[constIndexes[indexTable[66]]]  = decodeStringC(stringPool[indexTable[79]],  stringPool[indexTable[159]]);
        decodedStrings[constIndexes[indexTable[12]]]  = decodeStringB(stringPool[indexTable[127]], stringPool[indexTable[160]]);
        decodedStrings[constIndexes[indexTable[72]]]  = decodeStringC(stringPool[indexTable[21]],  stringPool[indexTable[80]]);
        decodedStrings[constIndexes[indexTable[73]]]  = decodeStringC(stringPool[indexTable[128]], stringPool[indexTable[96]]);
        decodedStrings[constIndexes[indexTable[74]]]  = decodeStringB(stringPool[indexTable[27]],  stringPool[indexTable[208]]);
        decodedStrings[constIndexes[indexTable[20]]]  = decodeStringC(stringPool[indexTable[210]], stringPool[indexTable[123]]);
        decodedStrings[constIndexes[indexTable[131]]] = decodeStringB(stringPool[indexTable[14]],  stringPool[indexTable[140]]);
        // indexTable[60] also picks a pool entry in the first assignment; here it picks a slot
        // through constIndexes instead. The two roles are separate arrays, so reusing a position
        // in indexTable does not make the two lines clash.
        decodedStrings[constIndexes[indexTable[60]]]  = decodeStringB(stringPool[indexTable[112]], stringPool[indexTable[17]]);
        decodedStrings[constIndexes[indexTable[70]]]  = decodeStringB(stringPool[indexTable[146]], stringPool[indexTable[103]]);
        decodedStrings[constIndexes[indexTable[129]]] = decodeStringC(stringPool[indexTable[169]], stringPool[indexTable[215]]);
        decodedStrings[constIndexes[indexTable[124]]] = decodeStringA(stringPool[indexTable[108]], stringPool[indexTable[161]]);
        decodedStrings[constIndexes[indexTable[109]]] = decodeStringA(stringPool[indexTable[133]], stringPool[indexTable[2]]);
        decodedStrings[constIndexes[indexTable[53]]]  = decodeStringC(stringPool[indexTable[0]],   stringPool[indexTable[10]]);
        decodedStrings[constIndexes[indexTable[99]]]  = decodeStringB(stringPool[indexTable[24]],  stringPool[indexTable[36]]);
        decodedStrings[constIndexes[indexTable[132]]] = decodeStringA(stringPool[indexTable[39]],  stringPool[indexTable[26]]);
        decodedStrings[constIndexes[indexTable[151]]] = decodeStringC(stringPool[indexTable[43]],  stringPool[indexTable[18]]);
        // indexTable[31] also sizes the table at the top of this method. Here it indexes
        // stringPool directly, without going through constIndexes, so the two uses can point at
        // unrelated positions.
        decodedStrings[constIndexes[indexTable[29]]]  = decodeStringC(stringPool[indexTable[31]],  stringPool[indexTable[67]]);
        decodedStrings[constIndexes[indexTable[102]]] = decodeStringC(stringPool[indexTable[148]], stringPool[indexTable[107]]);
        decodedStrings[constIndexes[indexTable[59]]]  = decodeStringB(stringPool[indexTable[186]], stringPool[indexTable[220]]);
        decodedStrings[constIndexes[indexTable[157]]] = decodeStringB(stringPool[indexTable[135]], stringPool[indexTable[143]]);
        decodedStrings[constIndexes[indexTable[28]]]  = decodeStringC(stringPool[indexTable[149]], stringPool[indexTable[50]]);
        decodedStrings[constIndexes[indexTable[49]]]  = decodeStringB(stringPool[indexTable[144]], stringPool[indexTable[116]]);
        decodedStrings[constIndexes[indexTable[81]]]  = decodeStringB(stringPool[indexTable[136]], stringPool[indexTable[198]]);
        decodedStrings[constIndexes[indexTable[163]]] = decodeStringA(stringPool[indexTable[113]], stringPool[indexTable[68]]);
        decodedStrings[constIndexes[indexTable[164]]] = decodeStringC(stringPool[indexTable[125]], stringPool[indexTable[122]]);
        decodedStrings[constIndexes[indexTable[162]]] = decodeStringA(stringPool[indexTable[117]], stringPool[indexTable[61]]);
        decodedStrings[constIndexes[indexTable[97]]]  = decodeStringB(stringPool[indexTable[16]],  stringPool[indexTable[205]]);
        decodedStrings[constIndexes[indexTable[7]]]   = decodeStringA(stringPool[indexTable[77]],  stringPool[indexTable[85]]);
        decodedStrings[constIndexes[indexTable[25]]]  = decodeStringA(stringPool[indexTable[174]], stringPool[indexTable[221]]);
        decodedStrings[constIndexes[indexTable[87]]]  = decodeStringB(stringPool[indexTable[222]], stringPool[indexTable[223]]);
        decodedStrings[constIndexes[indexTable[89]]]  = decodeStringA(stringPool[indexTable[94]],  stringPool[indexTable[120]]);
        decodedStrings[constIndexes[indexTable[30]]]  = decodeStringB(stringPool[indexTable[142]], stringPool[indexTable[86]]);
        decodedStrings[constIndexes[indexTable[13]]]  = decodeStringC(stringPool[indexTable[206]], stringPool[indexTable[217]]);
        decodedStrings[constIndexes[indexTable[179]]] = decodeStringC(stringPool[indexTable[154]], stringPool[indexTable[121]]);
        decodedStrings[constIndexes[indexTable[167]]] = decodeStringA(stringPool[indexTable[111]], stringPool[indexTable[190]]);
        decodedStrings[constIndexes[indexTable[181]]] = decodeStringC(stringPool[indexTable[106]], stringPool[indexTable[216]]);
        decodedStrings[constIndexes[indexTable[182]]] = decodeStringA(stringPool[indexTable[224]], stringPool[indexTable[171]]);
        decodedStrings[constIndexes[indexTable[170]]] = decodeStringB(stringPool[indexTable[225]], stringPool[indexTable[119]]);
        decodedStrings[constIndexes[indexTable[130]]] = decodeStringB(stringPool[indexTable[78]],  stringPool[indexTable[173]]);
        decodedStrings[constIndexes[indexTable[172]]] = decodeStringC(stringPool[indexTable[98]],  stringPool[indexTable[226]]);
        decodedStrings[constIndexes[indexTable[104]]] = decodeStringB(stringPool[indexTable[95]],  stringPool[indexTable[137]]);
        decodedStrings[constIndexes[indexTable[90]]]  = decodeStringC(stringPool[indexTable[83]],  stringPool[indexTable[93]]);
        decodedStrings[constIndexes[indexTable[19]]]  = decodeStringA(stringPool[indexTable[114]], stringPool[indexTable[227]]);
        decodedStrings[constIndexes[indexTable[51]]]  = decodeStringB(stringPool[indexTable[191]], stringPool[indexTable[82]]);
        decodedStrings[constIndexes[indexTable[185]]] = decodeStringA(stringPool[indexTable[228]], stringPool[indexTable[158]]);
        decodedStrings[constIndexes[indexTable[147]]] = decodeStringC(stringPool[indexTable[92]],  stringPool[indexTable[62]]);
        decodedStrings[constIndexes[indexTable[145]]] = decodeStringC(stringPool[indexTable[229]], stringPool[indexTable[6]]);
        decodedStrings[constIndexes[indexTable[189]]] = decodeStringB(stringPool[indexTable[57]],  stringPool[indexTable[219]]);
        decodedStrings[constIndexes[indexTable[126]]] = decodeStringA(stringPool[indexTable[230]], stringPool[indexTable[152]]);
        decodedStrings[constIndexes[indexTable[195]]] = decodeStringA(stringPool[indexTable[84]],  stringPool[indexTable[212]]);
        decodedStrings[constIndexes[indexTable[139]]] = decodeStringB(stringPool[indexTable[203]], stringPool[indexTable[101]]);
        decodedStrings[constIndexes[indexTable[177]]] = decodeStringA(stringPool[indexTable[118]], stringPool[indexTable[231]]);
        decodedStrings[constIndexes[indexTable[199]]] = decodeStringB(stringPool[indexTable[188]], stringPool[indexTable[76]]);
        decodedStrings[constIndexes[indexTable[91]]]  = decodeStringA(stringPool[indexTable[9]],   stringPool[indexTable[100]]);
        decodedStrings[constIndexes[indexTable[69]]]  = decodeStringB(stringPool[indexTable[54]],  stringPool[indexTable[75]]);
        decodedStrings[constIndexes[indexTable[79]]]  = decodeStringB(stringPool[indexTable[165]], stringPool[indexTable[232]]);
        decodedStrings[constIndexes[indexTable[159]]] = decodeStringA(stringPool[indexTable[150]], stringPool[indexTable[180]]);
        decodedStrings[constIndexes[indexTable[127]]] = decodeStringA(stringPool[indexTable[193]], stringPool[indexTable[233]]);
        decodedStrings[constIndexes[indexTable[160]]] = decodeStringB(stringPool[indexTable[56]],  stringPool[indexTable[234]]);
        decodedStrings[constIndexes[indexTable[21]]]  = decodeStringC(stringPool[indexTable[235]], stringPool[indexTable[115]]);
        decodedStrings[constIndexes[indexTable[80]]]  = decodeStringA(stringPool[indexTable[156]], stringPool[indexTable[236]]);
        decodedStrings[constIndexes[indexTable[128]]] = decodeStringB(stringPool[indexTable[197]], stringPool[indexTable[200]]);
        decodedStrings[constIndexes[indexTable[96]]]  = decodeStringC(stringPool[indexTable[196]], stringPool[indexTable[209]]);
        decodedStrings[constIndexes[indexTable[27]]]  = decodeStringA(stringPool[indexTable[237]], stringPool[indexTable[207]]);
        decodedStrings[constIndexes[indexTable[208]]] = decodeStringB(stringPool[indexTable[238]], stringPool[indexTable[141]]);
        decodedStrings[constIndexes[indexTable[210]]] = decodeStringA(stringPool[indexTable[239]], stringPool[indexTable[201]]);
        decodedStrings[constIndexes[indexTable[123]]] = decodeStringB(stringPool[indexTable[240]], stringPool[indexTable[241]]);
        decodedStrings[constIndexes[indexTable[14]]]  = decodeStringC(stringPool[indexTable[58]],  stringPool[indexTable[242]]);
        decodedStrings[constIndexes[indexTable[140]]] = decodeStringB(stringPool[indexTable[138]], stringPool[indexTable[243]]);
        decodedStrings[constIndexes[indexTable[112]]] = decodeStringB(stringPool[indexTable[244]], stringPool[indexTable[8]]);
        decodedStrings[constIndexes[indexTable[17]]]  = decodeStringA(stringPool[indexTable[194]], stringPool[indexTable[245]]);
        decodedStrings[constIndexes[indexTable[146]]] = decodeStringC(stringPool[indexTable[211]], stringPool[indexTable[183]]);
        decodedStrings[constIndexes[indexTable[103]]] = decodeStringA(stringPool[indexTable[246]], stringPool[indexTable[247]]);
        decodedStrings[constIndexes[indexTable[169]]] = decodeStringB(stringPool[indexTable[248]], stringPool[indexTable[166]]);
        decodedStrings[constIndexes[indexTable[215]]] = decodeStringC(stringPool[indexTable[192]], stringPool[indexTable[249]]);
        decodedStrings[constIndexes[indexTable[108]]] = decodeStringB(stringPool[indexTable[250]], stringPool[indexTable[251]]);
        decodedStrings[constIndexes[indexTable[161]]] = decodeStringC(stringPool[indexTable[204]], stringPool[indexTable[252]]);
        decodedStrings[constIndexes[indexTable[133]]] = decodeStringB(stringPool[indexTable[253]], stringPool[indexTable[254]]);
        decodedStrings[constIndexes[indexTable[2]]]   = decodeStringC(stringPool[indexTable[55]],  stringPool[indexTable[134]]);
        decodedStrings[constIndexes[indexTable[0]]]   = decodeStringC(stringPool[indexTable[155]], stringPool[indexTable[184]]);
        decodedStrings[constIndexes[indexTable[10]]]  = decodeStringB(stringPool[indexTable[255]], stringPool[indexTable[256]]);
        decodedStrings[constIndexes[indexTable[24]]]  = decodeStringA(stringPool[indexTable[257]], stringPool[indexTable[218]]);
        decodedStrings[constIndexes[indexTable[36]]]  = decodeStringC(stringPool[indexTable[258]], stringPool[indexTable[259]]);
        decodedStrings[constIndexes[indexTable[39]]]  = decodeStringA(stringPool[indexTable[260]], stringPool[indexTable[261]]);
        decodedStrings[constIndexes[indexTable[26]]]  = decodeStringC(stringPool[indexTable[262]], stringPool[indexTable[263]]);
        decodedStrings[constIndexes[indexTable[43]]]  = decodeStringA(stringPool[indexTable[264]], stringPool[indexTable[178]]);
        decodedStrings[constIndexes[indexTable[18]]]  = decodeStringC(stringPool[indexTable[265]], stringPool[indexTable[266]]);
    }

    /**
     * Inclusive comparison, so equal values pass: isAtLeast(5, 5) is true.
     */
    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    /**
     * Neither branch returns a literal. The result depends on the values stored in indexTable at
     * positions 11 and 1, so changing those entries changes what this method reports.
     */
    private static boolean hasValue(Object o) {
        int flag;
        // When isNotNull(o) holds, the answer is read from indexTable[11]; otherwise it is read
        // from indexTable[1]. indexTable must be filled first, or either branch throws
        // NullPointerException.
        if (isNotNull(o)) {
            flag = indexTable[11];
        } else {
            flag = indexTable[1];
        }
        // Only bit 0 of the chosen entry counts. A stored 3 gives true, and a stored 2 gives
        // false, even though both are non-zero.
        return (flag & 1) != 0;
    }

    /**
     * Inclusive comparison, so equal values pass: isAtMost(5, 5) is true.
     */
    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    /**
     * The NotNull contract holds even if the author value is null, because String.valueOf(Object)
     * returns the text "null" rather than a null reference.
     */
    @NotNull
    @Override
    public String getAuthor() {
        // String.valueOf uses the value's own toString. For a java.util.List of two authors this
        // gives a bracketed, comma-separated form such as "[A, B]". An empty list gives "[]", not
        // an empty string.
        String result = String.valueOf(plugin.getDescription().getAuthors());
        return result;
    }

}
