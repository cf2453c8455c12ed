package com.privinex.hbedwars.custom.menus.types;
import com.privinex.hbedwars.custom.menus.interfaces.MenuInterface;

public class EnemyTrackerMenu implements MenuInterface {

    /**
     * Holds both the encoded entries and their keys. Which element plays which role depends only
     * on where initStrings reads it.
     */
    private static String[] stringPool;

    /**
     * Indexed only through constantTable, never directly. The values stored here are what pick the
     * configKeys slots and the initial editing flag.
     */
    private static int[] constants;
    /**
     * Read whenever an instance is built, so constants and constantTable must already be filled by
     * then; otherwise construction fails with a NullPointerException. Any nonzero value in the
     * looked-up slot makes the menu start in editing mode, not just 1.
     */
    private boolean editing = EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[0]] != 0;
    /**
     * Maps table positions to positions in constants or stringPool. The same position can feed
     * different arrays at different call sites.
     */
    private static int[] constantTable;
    /**
     * Filled only by initStrings; null until that method runs.
     */
    private static String[] configKeys;

    // Decodes each encoded pool entry with its paired key into configKeys.
    private static void initStrings() {
        // The array is published to the static field before any entry is decoded. If a decode call
        // throws partway through, configKeys stays reachable with the remaining slots still null.
        configKeys = new String[constants[constantTable[193]]];
        // Each target slot goes through two lookups, constantTable and then constants. The encoded
        // text and its key each go through one lookup, into stringPool. If two lines resolve to
        // the same slot, the later line overwrites the earlier one, so reordering lines can change
        // which value survives.
        configKeys[constants[constantTable[0]]] = decryptAes(stringPool[constantTable[73]], stringPool[constantTable[25]]);
        configKeys[constants[constantTable[1]]] = decryptAes2(stringPool[constantTable[92]], stringPool[constantTable[112]]);
        configKeys[constants[constantTable[7]]] = decryptAes2(stringPool[constantTable[24]], stringPool[constantTable[5]]);
        configKeys[constants[constantTable[8]]] = decryptAes2(stringPool[constantTable[113]], stringPool[constantTable[114]]);
        configKeys[constants[constantTable[9]]] = decryptXor(stringPool[constantTable[115]], stringPool[constantTable[4]]);
        configKeys[constants[constantTable[12]]] = decryptAes(stringPool[constantTable[116]], stringPool[constantTable[117]]);
        configKeys[constants[constantTable[13]]] = decryptAes2(stringPool[constantTable[118]], stringPool[constantTable[193]]);
        configKeys[constants[constantTable[14]]] = decryptAes(stringPool[constantTable[132]], stringPool[constantTable[199]]);
        configKeys[constants[constantTable[22]]] = decryptAes2(stringPool[constantTable[101]], stringPool[constantTable[79]]);
        configKeys[constants[constantTable[21]]] = decryptXor(stringPool[constantTable[29]], stringPool[constantTable[188]]);
        configKeys[constants[constantTable[23]]] = decryptAes(stringPool[constantTable[100]], stringPool[constantTable[165]]);
        configKeys[constants[constantTable[35]]] = decryptAes(stringPool[constantTable[208]], stringPool[constantTable[143]]);
        configKeys[constants[constantTable[36]]] = decryptAes2(stringPool[constantTable[202]], stringPool[constantTable[51]]);
        configKeys[constants[constantTable[37]]] = decryptXor(stringPool[constantTable[192]], stringPool[constantTable[187]]);
        configKeys[constants[constantTable[38]]] = decryptAes2(stringPool[constantTable[198]], stringPool[constantTable[78]]);
        configKeys[constants[constantTable[39]]] = decryptAes(stringPool[constantTable[146]], stringPool[constantTable[157]]);
        configKeys[constants[constantTable[34]]] = decryptAes2(stringPool[constantTable[131]], stringPool[constantTable[75]]);
        configKeys[constants[constantTable[42]]] = decryptAes(stringPool[constantTable[123]], stringPool[constantTable[136]]);
        configKeys[constants[constantTable[43]]] = decryptXor(stringPool[constantTable[158]], stringPool[constantTable[49]]);
        configKeys[constants[constantTable[44]]] = decryptAes(stringPool[constantTable[130]], stringPool[constantTable[135]]);
        configKeys[constants[constantTable[45]]] = decryptXor(stringPool[constantTable[200]], stringPool[constantTable[48]]);
        configKeys[constants[constantTable[46]]] = decryptXor(stringPool[constantTable[154]], stringPool[constantTable[190]]);
        configKeys[constants[constantTable[47]]] = decryptAes(stringPool[constantTable[99]], stringPool[constantTable[40]]);
        configKeys[constants[constantTable[50]]] = decryptAes(stringPool[constantTable[127]], stringPool[constantTable[209]]);
        configKeys[constants[constantTable[2]]] = decryptAes(stringPool[constantTable[33]], stringPool[constantTable[41]]);
        configKeys[constants[constantTable[3]]] = decryptXor(stringPool[constantTable[210]], stringPool[constantTable[134]]);
        configKeys[constants[constantTable[6]]] = decryptXor(stringPool[constantTable[139]], stringPool[constantTable[168]]);
        configKeys[constants[constantTable[10]]] = decryptXor(stringPool[constantTable[133]], stringPool[constantTable[179]]);
        configKeys[constants[constantTable[11]]] = decryptXor(stringPool[constantTable[76]], stringPool[constantTable[161]]);
        configKeys[constants[constantTable[15]]] = decryptXor(stringPool[constantTable[140]], stringPool[constantTable[142]]);
        configKeys[constants[constantTable[16]]] = decryptAes2(stringPool[constantTable[80]], stringPool[constantTable[149]]);
        configKeys[constants[constantTable[17]]] = decryptXor(stringPool[constantTable[125]], stringPool[constantTable[152]]);
        configKeys[constants[constantTable[18]]] = decryptXor(stringPool[constantTable[107]], stringPool[constantTable[162]]);
        configKeys[constants[constantTable[19]]] = decryptAes2(stringPool[constantTable[141]], stringPool[constantTable[91]]);
        configKeys[constants[constantTable[20]]] = decryptAes(stringPool[constantTable[151]], stringPool[constantTable[30]]);
        configKeys[constants[constantTable[63]]] = decryptAes(stringPool[constantTable[58]], stringPool[constantTable[144]]);
        configKeys[constants[constantTable[64]]] = decryptAes(stringPool[constantTable[31]], stringPool[constantTable[57]]);
        configKeys[constants[constantTable[67]]] = decryptAes2(stringPool[constantTable[81]], stringPool[constantTable[194]]);
        configKeys[constants[constantTable[68]]] = decryptAes(stringPool[constantTable[211]], stringPool[constantTable[178]]);
        configKeys[constants[constantTable[70]]] = decryptXor(stringPool[constantTable[86]], stringPool[constantTable[145]]);
        configKeys[constants[constantTable[71]]] = decryptAes2(stringPool[constantTable[128]], stringPool[constantTable[84]]);
        configKeys[constants[constantTable[72]]] = decryptXor(stringPool[constantTable[212]], stringPool[constantTable[185]]);
        configKeys[constants[constantTable[74]]] = decryptAes2(stringPool[constantTable[170]], stringPool[constantTable[197]]);
        configKeys[constants[constantTable[87]]] = decryptAes(stringPool[constantTable[191]], stringPool[constantTable[89]]);
        configKeys[constants[constantTable[93]]] = decryptAes2(stringPool[constantTable[213]], stringPool[constantTable[204]]);
        configKeys[constants[constantTable[94]]] = decryptXor(stringPool[constantTable[214]], stringPool[constantTable[215]]);
        configKeys[constants[constantTable[26]]] = decryptXor(stringPool[constantTable[216]], stringPool[constantTable[129]]);
        configKeys[constants[constantTable[95]]] = decryptAes(stringPool[constantTable[156]], stringPool[constantTable[53]]);
        configKeys[constants[constantTable[96]]] = decryptAes(stringPool[constantTable[217]], stringPool[constantTable[218]]);
        configKeys[constants[constantTable[97]]] = decryptAes2(stringPool[constantTable[189]], stringPool[constantTable[167]]);
        configKeys[constants[constantTable[98]]] = decryptAes(stringPool[constantTable[219]], stringPool[constantTable[150]]);
        configKeys[constants[constantTable[102]]] = decryptXor(stringPool[constantTable[148]], stringPool[constantTable[163]]);
        configKeys[constants[constantTable[103]]] = decryptAes2(stringPool[constantTable[181]], stringPool[constantTable[175]]);
        configKeys[constants[constantTable[104]]] = decryptAes(stringPool[constantTable[220]], stringPool[constantTable[221]]);
        configKeys[constants[constantTable[105]]] = decryptXor(stringPool[constantTable[159]], stringPool[constantTable[180]]);
        configKeys[constants[constantTable[106]]] = decryptAes2(stringPool[constantTable[222]], stringPool[constantTable[124]]);
        configKeys[constants[constantTable[60]]] = decryptXor(stringPool[constantTable[223]], stringPool[constantTable[169]]);
        configKeys[constants[constantTable[27]]] = decryptXor(stringPool[constantTable[126]], stringPool[constantTable[174]]);
        configKeys[constants[constantTable[108]]] = decryptXor(stringPool[constantTable[184]], stringPool[constantTable[160]]);
        configKeys[constants[constantTable[109]]] = decryptAes(stringPool[constantTable[224]], stringPool[constantTable[225]]);
        configKeys[constants[constantTable[110]]] = decryptXor(stringPool[constantTable[83]], stringPool[constantTable[183]]);
        configKeys[constants[constantTable[59]]] = decryptAes2(stringPool[constantTable[138]], stringPool[constantTable[226]]);
        configKeys[constants[constantTable[111]]] = decryptAes2(stringPool[constantTable[186]], stringPool[constantTable[147]]);
        configKeys[constants[constantTable[119]]] = decryptAes2(stringPool[constantTable[176]], stringPool[constantTable[52]]);
        configKeys[constants[constantTable[120]]] = decryptAes(stringPool[constantTable[227]], stringPool[constantTable[77]]);
        configKeys[constants[constantTable[121]]] = decryptAes(stringPool[constantTable[228]], stringPool[constantTable[229]]);
        configKeys[constants[constantTable[122]]] = decryptXor(stringPool[constantTable[230]], stringPool[constantTable[231]]);
        configKeys[constants[constantTable[82]]] = decryptAes(stringPool[constantTable[88]], stringPool[constantTable[232]]);
        configKeys[constants[constantTable[32]]] = decryptXor(stringPool[constantTable[233]], stringPool[constantTable[234]]);
        configKeys[constants[constantTable[55]]] = decryptXor(stringPool[constantTable[235]], stringPool[constantTable[205]]);
        configKeys[constants[constantTable[56]]] = decryptAes2(stringPool[constantTable[236]], stringPool[constantTable[237]]);
        configKeys[constants[constantTable[61]]] = decryptAes2(stringPool[constantTable[238]], stringPool[constantTable[85]]);
        configKeys[constants[constantTable[62]]] = decryptAes2(stringPool[constantTable[239]], stringPool[constantTable[240]]);
        configKeys[constants[constantTable[65]]] = decryptAes(stringPool[constantTable[137]], stringPool[constantTable[241]]);
        configKeys[constants[constantTable[66]]] = decryptXor(stringPool[constantTable[196]], stringPool[constantTable[242]]);
        configKeys[constants[constantTable[69]]] = decryptXor(stringPool[constantTable[90]], stringPool[constantTable[243]]);
        configKeys[constants[constantTable[28]]] = decryptAes2(stringPool[constantTable[244]], stringPool[constantTable[245]]);
        // This reuses constantTable[73] as a target index, which line 17 used as a pool index. The
        // two lookups go into different arrays (constants here, stringPool there), so they do not
        // clash.
        configKeys[constants[constantTable[73]]] = decryptXor(stringPool[constantTable[246]], stringPool[constantTable[171]]);
        configKeys[constants[constantTable[25]]] = decryptAes(stringPool[constantTable[247]], stringPool[constantTable[248]]);
        configKeys[constants[constantTable[92]]] = decryptAes(stringPool[constantTable[249]], stringPool[constantTable[250]]);
        configKeys[constants[constantTable[112]]] = decryptAes2(stringPool[constantTable[172]], stringPool[constantTable[251]]);
        configKeys[constants[constantTable[24]]] = decryptXor(stringPool[constantTable[182]], stringPool[constantTable[252]]);
        configKeys[constants[constantTable[5]]] = decryptAes2(stringPool[constantTable[253]], stringPool[constantTable[254]]);
        configKeys[constants[constantTable[113]]] = decryptAes2(stringPool[constantTable[207]], stringPool[constantTable[255]]);
        configKeys[constants[constantTable[114]]] = decryptAes(stringPool[constantTable[256]], stringPool[constantTable[257]]);
        configKeys[constants[constantTable[115]]] = decryptXor(stringPool[constantTable[258]], stringPool[constantTable[259]]);
        configKeys[constants[constantTable[4]]] = decryptAes(stringPool[constantTable[260]], stringPool[constantTable[261]]);
        configKeys[constants[constantTable[116]]] = decryptXor(stringPool[constantTable[262]], stringPool[constantTable[263]]);
        configKeys[constants[constantTable[117]]] = decryptAes2(stringPool[constantTable[177]], stringPool[constantTable[264]]);
        configKeys[constants[constantTable[118]]] = decryptAes(stringPool[constantTable[265]], stringPool[constantTable[266]]);
    }


    /**
     * Reports the flag set at construction. Nothing in this class assigns it afterwards, so every
     * call on one instance returns the same value.
     */
    @Override
    public boolean isEditing() {
        return editing;
    }
}
