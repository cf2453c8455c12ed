package com.privinex.hbedwars.arena.task;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import java.util.List;
import java.util.Random;

public class ArenaTask {

    /**
     * These static tables are shared by every ArenaTask and filled once during class
     * initialization. A write to any element changes what all later instances read.
     */
    private static int[] constants;
    private static String[] strings;
    private static String[] baseStrings;
    private static int[] baseConstants;

    private final BedWars plugin;
    private final Arena arena;
    private final List<Integer> listCountdown;

    private final Random random;
    /**
     * This is false until something sets it.
     */
    private boolean started;
    /**
     * The static block runs before any constructor, so constants is already filled when this
     * initializer reads it. gameSeconds, announcementCurrent, endSeconds and waitingSeconds start
     * at 0.
     */
    private int taskID = ArenaTask.constants[ArenaTask.baseConstants[1]], gameSeconds, announcementCurrent, endSeconds,
            waitingSeconds;

    private int eventSeconds,
            announcementEvery = ArenaTask.constants[ArenaTask.baseConstants[0]];
    /**
     * These final fields have no initializer, so every constructor must assign each of them
     * exactly once.
     */
    private final int announcementEveryStart;
    private final int bedDestructionTime;
    private final boolean bedDestruction;
    private final int suddenDeath;
    private final int endGameTime;
    private final boolean endGame;

    static {
        initConstantTable();
        initStringTable();
        // initConstants dereferences both baseConstants and baseStrings, so it must stay after the
        // two calls above it. If either array is still null here, the NullPointerException becomes
        // an ExceptionInInitializerError and ArenaTask cannot be loaded at all.
        initConstants();
        initEventTables();
    }

    // Builds the integer constant table from the base tables.
    private static void initConstants() {
        // Every index written below must be smaller than this length. One index at or above it
        // throws during class initialization.
        constants = new int[baseConstants[92]];
        // The parentheses matter here. Without them, & would bind before ^ and only the nearest
        // operand would be masked.
        constants[baseConstants[1]] = (baseConstants[93] ^ baseConstants[15])
                & (baseConstants[0] ^ baseConstants[94] ^ baseConstants[59]);
        constants[baseConstants[0]] = baseConstants[0] ^ baseConstants[12];
        // This entry comes from a string's length, so editing that string changes the constant.
        constants[baseConstants[2]] = baseStrings[baseConstants[95]].length();
        constants[baseConstants[7]] = baseStrings[baseConstants[68]].length();
        constants[baseConstants[12]] = baseStrings[baseConstants[96]].length();
        constants[baseConstants[9]] = baseConstants[53] ^ baseConstants[96] ^ (baseConstants[97] ^ baseConstants[76]);
        constants[baseConstants[27]] = baseConstants[63] ^ baseConstants[48] ^ (baseConstants[84] ^ baseConstants[33]);
        // + and - bind tighter than ^, so this reads (a + b - c + d) ^ (e + f - g + h). For
        // example, 1 + 2 - 0 + 1 ^ 0 + 0 - 0 + 1 gives 4 ^ 1 = 5. Int overflow in either sum wraps
        // silently.
        constants[baseConstants[28]] = baseConstants[78] + baseConstants[8] - baseConstants[98] + baseConstants[69]
                ^ baseConstants[5] + baseConstants[25] - baseConstants[43] + baseConstants[55];
        constants[baseConstants[29]] = baseConstants[35] ^ baseConstants[9];
        // This is a negated length, so the value is never positive.
        constants[baseConstants[32]] = -baseStrings[baseConstants[99]].length();
        constants[baseConstants[33]] = baseConstants[100] ^ baseConstants[76] ^ (baseConstants[84] ^ baseConstants[101]);
        constants[baseConstants[6]] = baseConstants[102] ^ baseConstants[103];
        constants[baseConstants[34]] = baseConstants[104] ^ baseConstants[105] ^ (baseConstants[106] ^ baseConstants[86]);
        constants[baseConstants[35]] = baseConstants[107] + baseConstants[50] - baseConstants[108] + baseConstants[3]
                ^ baseConstants[109] + baseConstants[26] - baseConstants[110] + baseConstants[111];
        constants[baseConstants[36]] = baseConstants[33] + baseConstants[112] - baseConstants[43] + baseConstants[84]
                ^ baseConstants[80] + baseConstants[25] - baseConstants[84] + baseConstants[113];
        constants[baseConstants[37]] = baseConstants[114] ^ baseConstants[115];
        constants[baseConstants[38]] = baseConstants[88] ^ baseConstants[116] ^ (baseConstants[114] ^ baseConstants[67]);
        constants[baseConstants[41]] = baseConstants[10] ^ baseConstants[33];
        constants[baseConstants[42]] = baseConstants[104] ^ baseConstants[105] ^ (baseConstants[117] ^ baseConstants[118]);
        constants[baseConstants[44]] = baseConstants[119] ^ baseConstants[84] ^ (baseConstants[120] ^ baseConstants[71]);
        constants[baseConstants[45]] = baseConstants[16] ^ baseConstants[72];
        constants[baseConstants[3]] = baseConstants[121] ^ baseConstants[122];
        constants[baseConstants[48]] = baseConstants[30] ^ baseConstants[123] ^ (baseConstants[124] ^ baseConstants[45]);
        constants[baseConstants[4]] = baseConstants[2] ^ baseConstants[11] ^ (baseConstants[57] ^ baseConstants[113]);
        constants[baseConstants[5]] = baseConstants[111] ^ baseConstants[107] ^ (baseConstants[32] ^ baseConstants[35]);
        constants[baseConstants[8]] = baseConstants[27] ^ baseConstants[41];
        constants[baseConstants[10]] = baseConstants[24] ^ baseConstants[73];
        constants[baseConstants[11]] = baseConstants[52] ^ baseConstants[78];
        constants[baseConstants[13]] = baseConstants[125] ^ baseConstants[126] ^ (baseConstants[27] ^ baseConstants[24]);
        constants[baseConstants[14]] = baseConstants[127] ^ baseConstants[128] ^ (baseConstants[100] ^ baseConstants[129]);
        constants[baseConstants[15]] = baseConstants[130] ^ baseConstants[131];
        constants[baseConstants[16]] = baseConstants[127] ^ baseConstants[132];
        constants[baseConstants[17]] = baseConstants[70] ^ baseConstants[60];
        constants[baseConstants[18]] = baseConstants[57] ^ baseConstants[11] ^ (baseConstants[7] ^ baseConstants[123]);
        constants[baseConstants[19]] = baseConstants[133] ^ baseConstants[25];
        constants[baseConstants[30]] = baseConstants[103] ^ baseConstants[134];
        constants[baseConstants[31]] = baseConstants[69] + baseConstants[84] - baseConstants[123] + baseConstants[33]
                ^ baseConstants[16] + baseConstants[43] - baseConstants[135] + baseConstants[33];
        constants[baseConstants[43]] = baseConstants[81] ^ baseConstants[136];
        // This mixes two table values with a string length, so it depends on both tables.
        constants[baseConstants[49]] = baseConstants[73] ^ baseConstants[137] ^ baseStrings[baseConstants[98]].length();
        constants[baseConstants[50]] = baseConstants[138] ^ baseConstants[139];
        constants[baseConstants[51]] = baseConstants[140] ^ baseConstants[141];
        constants[baseConstants[52]] = baseConstants[142] ^ baseConstants[118] ^ (baseConstants[140] ^ baseConstants[143]);
        constants[baseConstants[53]] = baseConstants[144] ^ baseConstants[145] ^ (baseConstants[146] ^ baseConstants[46]);
        constants[baseConstants[26]] = baseConstants[0] ^ baseConstants[26];
        constants[baseConstants[54]] = baseConstants[133] ^ baseConstants[147];
        constants[baseConstants[64]] = baseConstants[35] ^ baseConstants[43] ^ (baseConstants[64] ^ baseConstants[52]);
        constants[baseConstants[23]] = baseConstants[21] ^ baseConstants[148];
        constants[baseConstants[77]] = baseConstants[143] + baseConstants[149] - baseConstants[97] + baseConstants[111]
                ^ baseConstants[150] + baseConstants[1] - baseConstants[16] + baseConstants[95];
        constants[baseConstants[78]] = baseConstants[105] + baseConstants[22] - baseConstants[151] + baseConstants[152]
                ^ baseConstants[80] + baseConstants[153] - baseConstants[146] + baseConstants[114];
        constants[baseConstants[79]] = baseConstants[60] + baseConstants[23] - baseConstants[154] + baseConstants[155]
                ^ baseConstants[156] + baseConstants[99] - baseConstants[157] + baseConstants[158];
        constants[baseConstants[80]] = baseConstants[99] ^ baseConstants[114] ^ (baseConstants[54] ^ baseConstants[62]);
        constants[baseConstants[58]] = baseConstants[92] + baseConstants[111] - baseConstants[52] + baseConstants[37]
                ^ baseConstants[127] + baseConstants[149] - baseConstants[159] + baseConstants[42];
        constants[baseConstants[85]] = baseConstants[126] + baseConstants[160] - baseConstants[161] + baseConstants[134]
                ^ baseConstants[162] + baseConstants[163] - baseConstants[164] + baseConstants[85];
        constants[baseConstants[83]] = baseConstants[10] ^ baseConstants[23];
        constants[baseConstants[55]] = baseConstants[57] ^ baseConstants[165];
        constants[baseConstants[72]] = baseConstants[22] ^ baseConstants[74];
        constants[baseConstants[95]] = baseConstants[166] ^ baseConstants[145];
        constants[baseConstants[68]] = baseConstants[23] + baseConstants[133] - baseConstants[109] + baseConstants[167]
                ^ baseConstants[119] + baseConstants[110] - baseConstants[109] + baseConstants[69];
        constants[baseConstants[96]] = baseConstants[81] ^ baseConstants[105] ^ (baseConstants[168] ^ baseConstants[169]);
        constants[baseConstants[99]] = baseConstants[23] + baseConstants[170] - baseConstants[171] + baseConstants[140]
                ^ baseConstants[147] + baseConstants[70] - baseConstants[172] + baseConstants[173];
        constants[baseConstants[98]] = baseConstants[14] + baseConstants[174] - baseConstants[68] + baseConstants[151]
                ^ baseConstants[122] + baseConstants[72] - baseConstants[66] + baseConstants[155];
        constants[baseConstants[152]] = baseConstants[175] ^ baseConstants[176];
        constants[baseConstants[177]] = baseConstants[70] ^ baseConstants[84];
        constants[baseConstants[110]] = baseConstants[72] ^ baseConstants[70] ^ (baseConstants[79] ^ baseConstants[178]);
    }

    /**
     * Any nonzero value, including a negative one, maps to true.
     */
    private static boolean toBoolean(int arg) {
        return arg != 0;
    }
}
