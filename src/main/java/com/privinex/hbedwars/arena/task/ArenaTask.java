/*
 * Runs one arena's whole lifecycle from a single Bukkit task that repeats every 20 ticks: the
 * lobby countdown, setting players up when the game starts, per-second game timers, the chain of
 * arena events, respawn countdowns and the end countdown that leads to a restart event. Before any
 * instance exists, the static block builds four shared tables in a fixed order. indexTable holds
 * literal ints, stringTable holds decoded entries, eventCodes is computed from both, and
 * eventNames is decoded from stringTable pairs. The instance code reads its settings keys,
 * placeholders, array sizes and small constants through these tables. start() schedules the task
 * and stores its id, and cancel() stops it and resets every counter. The small static helpers wrap
 * comparisons so that their results pass through the low bit of indexTable[0] or indexTable[1].
 */
package com.privinex.hbedwars.arena.task;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.api.events.game.arena.BedWarsGameRestartEvent;
import com.privinex.hbedwars.api.events.game.arena.BedWarsGameStartEvent;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.arena.ArenaVote;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.ArenaEvent;
import com.privinex.hbedwars.arena.api.GameState;
import com.privinex.hbedwars.arena.generator.Generator;
import com.privinex.hbedwars.arena.generator.GeneratorType;
import com.privinex.hbedwars.cosmetics.shopkeeper.ShopKeeper;
import com.privinex.hbedwars.cosmetics.toppers.Topper;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.listeners.SpectatorListener;
import com.privinex.hbedwars.shop.ShopItemCache;
import com.privinex.hbedwars.upgrades.UpgradeItemCache;
import com.cryptomorin.xseries.XMaterial;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Player;

/**
 * Each arena gets its own instance holding its counters, while the four lookup tables are static
 * and shared by every instance.
 */
public class ArenaTask {

    /**
     * Sixty-four ints built by initConstants. They serve as indexes into eventNames, as the sizes
     * of replacement arrays, as title timings in ticks, as max-health values and as the step each
     * counter moves by per run.
     */
    private static int[] eventCodes;
    /**
     * Strings decoded by initTaskDuration, each stored at a slot chosen through eventCodes. They
     * are used as settings keys, message placeholders, language-key prefixes, a sound name and an
     * NPC data key.
     */
    private static String[] eventNames;
    /**
     * Entries decoded by initStringTable. They supply the encoded text and key pairs for
     * eventNames and the algorithm names for decryptWithDigestKey and decodeKT, and the lengths of
     * some entries feed eventCodes.
     */
    private static String[] stringTable;
    /**
     * Literal ints set by initConstantTable, the base that every other table is indexed through.
     * Entry 0 is 1 and entry 1 is 0, and the flag helpers use them as true and false.
     */
    private static int[] indexTable;

    /**
     * Source of the settings, the scheduler and every manager this task calls into.
     */
    private final BedWars plugin;
    /**
     * The arena this task drives. Its game state picks which branch of the repeating task runs.
     */
    private final Arena arena;
    /**
     * Countdown values at which the lobby plays a sound and sends the countdown message and title.
     */
    private final List<Integer> listCountdown;

    /**
     * Unseeded generator used once per team at game start to pick one topper and one shop keeper
     * among the players' choices.
     */
    private final Random random;
    /**
     * Set from eventCodes[2] in start() and cleared by cancel(). Only isStarted reads it.
     */
    private boolean started;
    /**
     * The static block runs before any constructor, so eventCodes is already filled when this
     * initializer reads it. gameSeconds, announcementCurrent, endSeconds and waitingSeconds start
     * at 0.
     */
    private int taskID = ArenaTask.eventCodes[ArenaTask.indexTable[1]], gameSeconds, announcementCurrent, endSeconds,
            waitingSeconds;

    /**
     * eventSeconds counts the seconds since the current arena event began, and updateGameEvent
     * sets it back to 0 whenever the new event is not NONE. announcementEvery counts down to the
     * next chat announcement. It starts at eventCodes[1], which is 1 ^ 4 = 5, and after each
     * announcement it restarts from announcementEveryStart.
     */
    private int eventSeconds,
            announcementEvery = ArenaTask.eventCodes[ArenaTask.indexTable[0]];
    /**
     * Settings value loaded back into announcementEvery after each announcement, so it sets the
     * gap between every announcement after the first.
     */
    private final int announcementEveryStart;
    /**
     * The eventSeconds value at which beds are removed during BED_DESTRUCTION. The check needs
     * exact equality, so this second must actually be reached.
     */
    private final int bedDestructionTime;
    /**
     * Read in two places. In updateGameEvent it makes BED_DESTRUCTION the event after a maxed
     * generator, and in the game branch it allows beds to be removed.
     */
    private final boolean bedDestruction;
    /**
     * The eventSeconds value at which dragons spawn while the arena event is SUDDEN_DEATH, matched
     * by exact equality.
     */
    private final int suddenDeath;
    /**
     * From this eventSeconds value on, every run takes 2 health from each player. At exactly this
     * second the end message is sent and the event changes.
     */
    private final int endGameTime;
    /**
     * When false, updateGameEvent never picks FINAL_GAME as a follow-on event, and the end-of-game
     * damage branch is skipped.
     */
    private final boolean endGame;

    static {
        // Runs first because every other initializer, and the taskID and announcementEvery field
        // initializers, index through indexTable.
        initConstantTable();
        // Needs indexTable for both its array size and its slot numbers, and initConstants reads
        // lengths of the entries it writes.
        initStringTable();
        // initConstants dereferences both indexTable and stringTable, so it must stay after the
        // two calls above it. If either array is still null here, the NullPointerException becomes
        // an ExceptionInInitializerError and ArenaTask cannot be loaded at all.
        initConstants();
        // Runs last because it writes eventNames slots chosen through eventCodes and reads its
        // input pairs from stringTable.
        initTaskDuration();
    }

    // Builds the integer constant table from the base tables.
    private static void initConstants() {
        // The array size is indexTable[92], which is 64. Each slot from 0 to 63 is written exactly
        // once below, some by XOR of indexTable entries, some by sums and differences, and some
        // from the lengths of stringTable entries.
        eventCodes = new int[indexTable[92]];
        // (65 ^ 30) is 95, and (1 ^ 94 ^ -1) is ~95, which is -96. 95 & -96 is 0, so slot 0 holds
        // 0. The code uses this value for zero counters, false flags and index 0.
        eventCodes[indexTable[1]] = (indexTable[93] ^ indexTable[15])
                & (indexTable[0] ^ indexTable[94] ^ indexTable[59]);
        // 1 ^ 4 gives 5 in slot 1, the starting value of announcementEvery in both the field
        // initializer and cancel().
        eventCodes[indexTable[0]] = indexTable[0] ^ indexTable[12];
        // Slots 2, 3 and 4 take the lengths of stringTable entries. A null entry here would throw,
        // so this method must run after initStringTable.
        eventCodes[indexTable[2]] = stringTable[indexTable[95]].length();
        eventCodes[indexTable[7]] = stringTable[indexTable[68]].length();
        eventCodes[indexTable[12]] = stringTable[indexTable[96]].length();
        // 42 ^ 58 is 16 and 177 ^ 165 is 20, and 16 ^ 20 gives 4 in slot 5. That is the size of
        // the four-entry replacement arrays built for countdown, vote and respawn messages.
        eventCodes[indexTable[9]] = indexTable[53] ^ indexTable[96] ^ (indexTable[97] ^ indexTable[76]);
        // 127 ^ 22 is 105 and 101 ^ 10 is 111, so slot 6 holds 105 ^ 111 = 6, the size of the
        // replacement array in the generator upgrade message.
        eventCodes[indexTable[27]] = indexTable[63] ^ indexTable[48] ^ (indexTable[84] ^ indexTable[33]);
        // + and - bind tighter than ^, so this is (48 + 25 - 60 + 125) ^ (24 + 100 - 37 + 54) =
        // 138 ^ 141 = 7 in slot 7.
        eventCodes[indexTable[28]] = indexTable[78] + indexTable[8] - indexTable[98] + indexTable[69]
                ^ indexTable[5] + indexTable[25] - indexTable[43] + indexTable[55];
        // 13 ^ 5 gives 8 in slot 8. decodeKT cuts its digest key to this many bytes.
        eventCodes[indexTable[29]] = indexTable[35] ^ indexTable[9];
        // Slot 9 is minus a string length, so it is zero or negative. setupTime, updateGameEvent
        // and getMaxHealth start from it as their code when no name matches.
        eventCodes[indexTable[32]] = -stringTable[indexTable[99]].length();
        eventCodes[indexTable[33]] = indexTable[100] ^ indexTable[76] ^ (indexTable[84] ^ indexTable[101]);
        // 156 ^ 150 gives 10 in slot 11. It is a title timing in ticks and the max health returned
        // for one health vote.
        eventCodes[indexTable[6]] = indexTable[102] ^ indexTable[103];
        eventCodes[indexTable[34]] = indexTable[104] ^ indexTable[105] ^ (indexTable[106] ^ indexTable[86]);
        eventCodes[indexTable[35]] = indexTable[107] + indexTable[50] - indexTable[108] + indexTable[3]
                ^ indexTable[109] + indexTable[26] - indexTable[110] + indexTable[111];
        eventCodes[indexTable[36]] = indexTable[33] + indexTable[112] - indexTable[43] + indexTable[84]
                ^ indexTable[80] + indexTable[25] - indexTable[84] + indexTable[113];
        eventCodes[indexTable[37]] = indexTable[114] ^ indexTable[115];
        eventCodes[indexTable[38]] = indexTable[88] ^ indexTable[116] ^ (indexTable[114] ^ indexTable[67]);
        eventCodes[indexTable[41]] = indexTable[10] ^ indexTable[33];
        eventCodes[indexTable[42]] = indexTable[104] ^ indexTable[105] ^ (indexTable[117] ^ indexTable[118]);
        eventCodes[indexTable[44]] = indexTable[119] ^ indexTable[84] ^ (indexTable[120] ^ indexTable[71]);
        // 31 ^ 55 gives 40 in slot 20, the max health getMaxHealth returns for code 1.
        eventCodes[indexTable[45]] = indexTable[16] ^ indexTable[72];
        // 189 ^ 169 gives 20 in slot 21. It is the default max health, the food level set at start
        // and a title timing in ticks.
        eventCodes[indexTable[3]] = indexTable[121] ^ indexTable[122];
        eventCodes[indexTable[48]] = indexTable[30] ^ indexTable[123] ^ (indexTable[124] ^ indexTable[45]);
        eventCodes[indexTable[4]] = indexTable[2] ^ indexTable[11] ^ (indexTable[57] ^ indexTable[113]);
        eventCodes[indexTable[5]] = indexTable[111] ^ indexTable[107] ^ (indexTable[32] ^ indexTable[35]);
        eventCodes[indexTable[8]] = indexTable[27] ^ indexTable[41];
        eventCodes[indexTable[10]] = indexTable[24] ^ indexTable[73];
        eventCodes[indexTable[11]] = indexTable[52] ^ indexTable[78];
        eventCodes[indexTable[13]] = indexTable[125] ^ indexTable[126] ^ (indexTable[27] ^ indexTable[24]);
        eventCodes[indexTable[14]] = indexTable[127] ^ indexTable[128] ^ (indexTable[100] ^ indexTable[129]);
        eventCodes[indexTable[15]] = indexTable[130] ^ indexTable[131];
        eventCodes[indexTable[16]] = indexTable[127] ^ indexTable[132];
        eventCodes[indexTable[17]] = indexTable[70] ^ indexTable[60];
        eventCodes[indexTable[18]] = indexTable[57] ^ indexTable[11] ^ (indexTable[7] ^ indexTable[123]);
        eventCodes[indexTable[19]] = indexTable[133] ^ indexTable[25];
        eventCodes[indexTable[30]] = indexTable[103] ^ indexTable[134];
        eventCodes[indexTable[31]] = indexTable[69] + indexTable[84] - indexTable[123] + indexTable[33]
                ^ indexTable[16] + indexTable[43] - indexTable[135] + indexTable[33];
        eventCodes[indexTable[43]] = indexTable[81] ^ indexTable[136];
        eventCodes[indexTable[49]] = indexTable[73] ^ indexTable[137] ^ stringTable[indexTable[98]].length();
        eventCodes[indexTable[50]] = indexTable[138] ^ indexTable[139];
        eventCodes[indexTable[51]] = indexTable[140] ^ indexTable[141];
        eventCodes[indexTable[52]] = indexTable[142] ^ indexTable[118] ^ (indexTable[140] ^ indexTable[143]);
        eventCodes[indexTable[53]] = indexTable[144] ^ indexTable[145] ^ (indexTable[146] ^ indexTable[46]);
        eventCodes[indexTable[26]] = indexTable[0] ^ indexTable[26];
        eventCodes[indexTable[54]] = indexTable[133] ^ indexTable[147];
        eventCodes[indexTable[64]] = indexTable[35] ^ indexTable[43] ^ (indexTable[64] ^ indexTable[52]);
        eventCodes[indexTable[23]] = indexTable[21] ^ indexTable[148];
        eventCodes[indexTable[77]] = indexTable[143] + indexTable[149] - indexTable[97] + indexTable[111]
                ^ indexTable[150] + indexTable[1] - indexTable[16] + indexTable[95];
        eventCodes[indexTable[78]] = indexTable[105] + indexTable[22] - indexTable[151] + indexTable[152]
                ^ indexTable[80] + indexTable[153] - indexTable[146] + indexTable[114];
        eventCodes[indexTable[79]] = indexTable[60] + indexTable[23] - indexTable[154] + indexTable[155]
                ^ indexTable[156] + indexTable[99] - indexTable[157] + indexTable[158];
        eventCodes[indexTable[80]] = indexTable[99] ^ indexTable[114] ^ (indexTable[54] ^ indexTable[62]);
        eventCodes[indexTable[58]] = indexTable[92] + indexTable[111] - indexTable[52] + indexTable[37]
                ^ indexTable[127] + indexTable[149] - indexTable[159] + indexTable[42];
        eventCodes[indexTable[85]] = indexTable[126] + indexTable[160] - indexTable[161] + indexTable[134]
                ^ indexTable[162] + indexTable[163] - indexTable[164] + indexTable[85];
        eventCodes[indexTable[83]] = indexTable[10] ^ indexTable[23];
        eventCodes[indexTable[55]] = indexTable[57] ^ indexTable[165];
        eventCodes[indexTable[72]] = indexTable[22] ^ indexTable[74];
        eventCodes[indexTable[95]] = indexTable[166] ^ indexTable[145];
        eventCodes[indexTable[68]] = indexTable[23] + indexTable[133] - indexTable[109] + indexTable[167]
                ^ indexTable[119] + indexTable[110] - indexTable[109] + indexTable[69];
        eventCodes[indexTable[96]] = indexTable[81] ^ indexTable[105] ^ (indexTable[168] ^ indexTable[169]);
        eventCodes[indexTable[99]] = indexTable[23] + indexTable[170] - indexTable[171] + indexTable[140]
                ^ indexTable[147] + indexTable[70] - indexTable[172] + indexTable[173];
        eventCodes[indexTable[98]] = indexTable[14] + indexTable[174] - indexTable[68] + indexTable[151]
                ^ indexTable[122] + indexTable[72] - indexTable[66] + indexTable[155];
        eventCodes[indexTable[152]] = indexTable[175] ^ indexTable[176];
        eventCodes[indexTable[177]] = indexTable[70] ^ indexTable[84];
        eventCodes[indexTable[110]] = indexTable[72] ^ indexTable[70] ^ (indexTable[79] ^ indexTable[178]);
    }

    /**
     * Turns the ints produced by the ternaries around it into conditions. Any nonzero value,
     * negative ones included, counts as true.
     */
    private static boolean toBoolean(int arg) {
        return arg != 0;
    }

    // Fills the string table with decoded entries, each slot picked through the index table
    private static void initStringTable() {
        // The size is indexTable[241], which is 230. Each slot below is filled by one of three
        // decoders, and which decoder a slot uses is fixed by this list. The Blowfish and DES
        // decoders return null when they fail, so a failed slot holds null.
        ArenaTask.stringTable = new String[ArenaTask.indexTable[241]];
        // In every call below, the first argument is the Base64 text to decode and the second is
        // the key it is decoded with.
        ArenaTask.stringTable[ArenaTask.indexTable[1]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[0]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[2]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[7]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[12]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[9]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[27]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[28]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[29]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[32]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[33]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[6]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[34]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[35]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[36]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[37]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[38]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[41]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[42]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[44]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[45]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[3]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[48]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[4]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[5]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[8]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[10]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[11]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[13]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[14]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[15]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[16]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[17]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[18]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[19]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[30]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[31]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[43]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[49]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[50]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[51]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[52]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[53]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[26]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[54]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[64]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[23]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[77]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[78]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[79]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[80]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[58]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[85]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[83]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[55]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[72]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[95]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[68]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[96]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[99]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[98]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[152]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[177]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[110]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[92]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[93]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[180]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[181]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[133]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[128]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[60]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[182]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[183]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[24]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[174]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[109]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[184]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[124]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[107]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[189]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[22]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[73]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[119]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[115]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[112]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[159]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[173]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[192]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[70]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[190]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[151]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[165]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[111]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[114]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[94]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[71]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[178]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[196]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[113]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[67]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[25]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[84]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[74]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[197]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[61]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[123]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[198]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[199]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[200]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[132]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[57]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[147]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[127]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[195]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[101]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[47]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[137]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[201]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[46]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[56]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[202]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[89]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[120]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[62]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[146]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[69]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[155]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[63]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[105]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[203]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[143]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[149]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[187]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[150]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[194]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[126]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[170]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[153]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[148]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[40]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[204]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[138]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[39]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[160]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[171]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[205]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[206]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[81]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[207]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[129]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[103]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[116]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[172]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[140]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[91]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[163]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[102]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[106]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[175]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[169]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[185]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[156]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[176]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[208]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[86]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[76]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[88]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[21]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[139]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[122]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[75]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[66]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[209]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[210]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[211]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[186]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[136]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[97]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[104]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[191]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[193]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[168]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[212]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[134]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[213]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[214]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[215]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[100]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[216]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[121]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[217]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[141]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[131]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[145]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[162]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[82]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[118]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[218]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[158]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[219]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[220]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[221]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[164]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[222]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[223]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[224]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[225]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[226]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[227]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[228]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[125]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[229]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[167]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[230]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[231]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[232]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[233]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[161]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[234]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[157]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[130]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[20]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[235]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[65]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[236]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[237]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[144]] = decryptDesWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[238]] = xorDecodeBase64("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[239]] = decryptBlowfishWithMd5Key("", "");
        ArenaTask.stringTable[ArenaTask.indexTable[240]] = decryptBlowfishWithMd5Key("", "");
    }

	/**
	 * indexTable[0] is 1 and indexTable[1] is 0, so the low bit makes this return exactly what
	 * isEqual returns. The event triggers in the game branch use it so that they fire on one exact
	 * second.
	 */
	private static boolean isEqualAsBool(int paramInt1, int paramInt2) {
		int i;
		if (isEqual(paramInt1, paramInt2))
			i = indexTable[0];
		else {
			i = indexTable[1];
		}
		return (i & 0x1) != 0;
	}








	private static boolean isEqual(int paramInt1, int paramInt2) {
		return paramInt1 == paramInt2;
	}

	private static boolean isNotNull(Object paramObject) {
		return paramObject != null;
	}

	private static boolean isNotEqual(int paramInt1, int paramInt2) {
		return paramInt1 != paramInt2;
	}

	/**
	 * Three-way comparison of longs giving -1, 0 or 1. For example, (5, 3) gives 1 and (3, 3)
	 * gives 0.
	 */
	private static int compareLongs(long paramLong1, long paramLong2) {
		return paramLong1 < paramLong2 ? -1 : paramLong1 == paramLong2 ? 0 : 1;
	}

	/**
	 * Used in the invisibility loop. A positive result means the current time in milliseconds is
	 * past the stored expiry.
	 */
	private static int wrapCompareLongs(long paramLong1, long paramLong2) {
		return compareLongs(paramLong1, paramLong2);
	}

	/**
	 * NaN on either side fails both > and ==, so NaN gives -1. For example, (3.0, 0.0) gives 1 and
	 * (0.0, 0.0) gives 0.
	 */
	private static int compareDoublesNanLow(double paramDouble1, double paramDouble2) {
		return paramDouble1 > paramDouble2 ? 1 : paramDouble1 == paramDouble2 ? 0 : -1;
	}

	/**
	 * Used to test whether the tracked distance is still exactly 0.0. Only an equal comparison
	 * yields 0.
	 */
	private static int wrapCompareDoublesNanLow(double paramDouble1, double paramDouble2) {
		return compareDoublesNanLow(paramDouble1, paramDouble2);
	}

	/**
	 * Delegates to compareDoubles, which gives 1 for NaN. The tracking loop uses it to test
	 * whether a new distance is strictly smaller.
	 */
	private static int wrapCompareDoubles(double paramDouble1, double paramDouble2) {
		return compareDoubles(paramDouble1, paramDouble2);
	}

	/**
	 * Delegates to compareBytes, which gives 1 only when the first value is greater and -1 for
	 * NaN. The spectator check uses it against 5.0.
	 */
	private static int wrapCompareDoublePair(double paramDouble1, double paramDouble2) {
		return compareBytes(paramDouble1, paramDouble2);
	}

	/**
	 * Delegates to compareNanGreater, which gives -1 only when the first value is smaller and 1
	 * for NaN. The end-game damage uses it against 2.0.
	 */
	private static int wrapCompareDoubleValues(double paramDouble1, double paramDouble2) {
		return compareNanGreater(paramDouble1, paramDouble2);
	}

	/**
	 * Reads every setting through a key from eventNames, so the static tables must already be
	 * built, which class loading ensures. The final fields are fixed here, while the counters can
	 * later be reset by cancel() or changed through the setters.
	 */
	public ArenaTask(BedWars plugin, Arena arena) {
		this.plugin = plugin;

		this.arena = arena;

		// Starting value of the lobby countdown. The waiting branch of start() lowers it on each
		// run.
		waitingSeconds = this.plugin.getSettings().getInt(eventNames[eventCodes[indexTable[1]]]);

		// Seconds the END state lasts before the restart event is called.
		endSeconds = this.plugin.getSettings().getInt(eventNames[eventCodes[indexTable[2]]]);

		// Wrapped in a new ArrayList, so the list returned by getListCountdown can be changed
		// without going through the list returned by getIntList.
		this.listCountdown = new ArrayList<>(plugin.getSettings().getIntList(eventNames[eventCodes[indexTable[7]]]));

		this.bedDestruction = this.plugin.getSettings().getBoolean(eventNames[eventCodes[indexTable[12]]]);

		this.bedDestructionTime = this.plugin.getSettings().getInt(eventNames[eventCodes[indexTable[9]]]);

		this.endGame = this.plugin.getSettings().getBoolean(eventNames[eventCodes[indexTable[0]]]);

		this.endGameTime = this.plugin.getSettings().getInt(eventNames[eventCodes[indexTable[27]]]);

		this.suddenDeath = this.plugin.getSettings().getInt(eventNames[eventCodes[indexTable[28]]]);

		announcementEveryStart = this.plugin.getSettings().getInt(eventNames[eventCodes[indexTable[29]]]);

		// eventCodes[0] is 0, so the game clock starts at zero.
		gameSeconds = eventCodes[indexTable[1]];

		// Created once per task and reused for every team's topper and shop keeper choice.
		random = new Random();
	}

	private static boolean isGreater(int paramInt1, int paramInt2) {
		return paramInt1 > paramInt2;
	}

	private static boolean isPositive(int paramInt) {
		return paramInt > 0;
	}

	// Sets the arena world's time from the players' time vote.
	private void setupTime() {
		// The world is looked up by the arena's name, so it must be loaded under exactly that
		// name.
		World world = Bukkit.getWorld(arena.getName());
		// Runs after getTimeVote().set() in start(), so the vote it reads is the one applied to
		// this match.
		String str = arena.getTimeVote().get();
		// Starts from eventCodes[9]. The value stays unless a branch below confirms a match.
		int i = eventCodes[indexTable[32]];
		// Different strings can share a hash code, so each case confirms the match with equals
		// before changing the code.
		switch (str.hashCode()) {

		case -891172202:
			if (toBoolean((isTruthy(str.equals(eventNames[eventCodes[indexTable[3]]]) ? 1 : 0) ? 1 : 0))) {
				i = eventCodes[indexTable[2]];
			}
			break;

		// On a confirmed match this branch sets the code to eventCodes[0], which is 0, and that
		// selects 6000 ticks below.
		case 99228:
			if (toBoolean((isTruthy(str.equals(eventNames[eventCodes[indexTable[48]]]) ? 1 : 0) ? 1 : 0))) {
				i = eventCodes[indexTable[1]];
				stringTable[indexTable[51]].length();
				"".length();
				if (isNotEqual(
						((indexTable[56] ^ indexTable[57]) & (indexTable[53] ^ indexTable[58] ^ indexTable[59])),
						((indexTable[26] ^ indexTable[9]) & (indexTable[60] ^ indexTable[61] ^ indexTable[59]))))
					return;
			}
			break;
		}
		// Minecraft's day is 24000 ticks long, so 6000 is midday, 12000 is sunset and 18000 is
		// midnight. Any code other than 0 or 1 falls to midnight.
		switch (i) {
		case 0:
			// The time is set before the checks that follow, so an early return only skips the
			// break.
			world.setTime(6000L);
			stringTable[indexTable[52]].length();
			"".length();
			if (isNotNull(null))
				return;
			break;
		case 1:
			world.setTime(12000L);
			stringTable[indexTable[53]].length();
			"".length();
			if (isGreaterOrEqual(stringTable[indexTable[26]].length(), (indexTable[62] ^ indexTable[63])))
				return;
			break;
		default:
			world.setTime(18000L);
			break;
		}
	}

	/**
	 * Callers pass the result of compareNanGreater, so this is true when the first value is
	 * smaller or equal. For example, health 2.0 against 2.0 gives 0, which is true here.
	 */
	private static boolean isNonPositiveFlag(int paramInt) {
		int i;
		if (isNonPositive(paramInt))
			i = indexTable[0];
		else {
			i = indexTable[1];
		}
		return (i & 0x1) != 0;
	}

	public int getWaitingSeconds() {
		return waitingSeconds;
	}

	private static boolean isZero(int paramInt) {
		return paramInt == 0;
	}

	private static boolean isNonPositive(int paramInt) {
		return paramInt <= 0;
	}

	private static boolean isNull(Object paramObject) {
		return paramObject == null;
	}

	public List<Integer> getListCountdown() {
		return listCountdown;
	}

	/**
	 * Stops the scheduled task and puts every counter back to its starting state, so start() can
	 * be called again on a fresh countdown.
	 */
	public void cancel() {
		// A taskID of 0 is the initial value, meaning nothing is scheduled, so cancelTask is
		// skipped.
		if (toBoolean((isTruthy(taskID) ? 1 : 0))) {
			plugin.getServer().getScheduler().cancelTask(taskID);
		}
		// Setting the id back to 0 makes a second cancel() call skip the scheduler.
		taskID = eventCodes[indexTable[1]];
		// Waiting and end durations are read again from settings, so changed settings take effect
		// on the next round.
		waitingSeconds = plugin.getSettings().getInt(eventNames[eventCodes[indexTable[36]]]);
		endSeconds = plugin.getSettings().getInt(eventNames[eventCodes[indexTable[37]]]);
		gameSeconds = eventCodes[indexTable[1]];
		// eventCodes[1] is 5, the same value the field initializer uses, so the first announcement
		// after a reset comes as early as on a fresh task.
		announcementEvery = eventCodes[indexTable[0]];
		announcementCurrent = eventCodes[indexTable[1]];
		eventSeconds = eventCodes[indexTable[1]];
		// eventCodes[0] is 0, so started becomes false.
		started = eventCodes[indexTable[1]] != 0;
	}

	public int getTaskID() {
		return taskID;
	}

	/**
	 * Returns first >= second through the low bit. The vote announcements use it to require at
	 * least eventCodes[2] votes, and sudden death uses it to require at least that many dragons.
	 */
	private static boolean isGreaterOrEqualFlag(int paramInt1, int paramInt2) {
		int i;
		if (isGreaterOrEqual(paramInt1, paramInt2))
			i = indexTable[0];
		else {
			i = indexTable[1];
		}
		return (i & 0x1) != 0;
	}

	/**
	 * Returns first < second. It ends the lobby, respawn and end countdowns once a counter drops
	 * below the step, and bounds the decode and dragon loops.
	 */
	private static boolean isLessThanFlag(int paramInt1, int paramInt2) {
		int i;
		if (isLessThan(paramInt1, paramInt2))
			i = indexTable[0];
		else {
			i = indexTable[1];
		}
		return (i & 0x1) != 0;
	}

	/**
	 * Returns true when the argument is not null. It guards the topper choice, the target-team
	 * lookup and the spectator's last target.
	 */
	private static boolean isNonNullFlag(Object paramObject) {
		int i;
		if (isNotNull(paramObject))
			i = indexTable[0];
		else {
			i = indexTable[1];
		}
		return (i & 0x1) != 0;
	}

	private static boolean isLessThan(int paramInt1, int paramInt2) {
		return paramInt1 < paramInt2;
	}

	/**
	 * Returns true for null. start() uses it to find players that still have no team when the game
	 * begins.
	 */
	private static boolean isNullFlag(Object paramObject) {
		int i;
		if (isNull(paramObject))
			i = indexTable[0];
		else {
			i = indexTable[1];
		}
		return (i & 0x1) != 0;
	}

	/**
	 * Returns true for a negative value. It triggers the chat announcement once announcementEvery
	 * drops below zero, and marks a strictly closer target in tracking.
	 */
	private static boolean isNegativeFlag(int paramInt) {
		int i;
		if (isNegative(paramInt))
			i = indexTable[0];
		else {
			i = indexTable[1];
		}
		return (i & 0x1) != 0;
	}

	private static boolean isNonNegative(int paramInt) {
		return paramInt >= 0;
	}

	private static boolean isNegative(int paramInt) {
		return paramInt < 0;
	}

	private static boolean isGreaterOrEqual(int paramInt1, int paramInt2) {
		return paramInt1 >= paramInt2;
	}

	public int getEndSeconds() {
		return endSeconds;
	}

	public int getAnnouncementCurrent() {
		return announcementCurrent;
	}

	/**
	 * start() stores the scheduler id here, and cancel() stops whatever id this holds.
	 */
	public void setTaskID(int taskID) {
		this.taskID = taskID;
	}

	public int getBedDestructionTime() {
		return bedDestructionTime;
	}

	public boolean isBedDestruction() {
		return bedDestruction;
	}

	public int getEndGameTime() {
		return endGameTime;
	}

	public boolean isEndGame() {
		return endGame;
	}

	public int getSuddenDeath() {
		return suddenDeath;
	}

	/**
	 * Bed destruction and sudden death fire only when eventSeconds equals their target, so setting
	 * it past that second skips them. The end-game check uses >= and still fires.
	 */
	public void setEventSeconds(int eventSeconds) {
		this.eventSeconds = eventSeconds;
	}

	public void setEndSeconds(int endSeconds) {
		this.endSeconds = endSeconds;
	}

	/**
	 * Index into the announcement list. Values at or above the list size are set back to 0 at the
	 * next announcement.
	 */
	public void setAnnouncementCurrent(int announcementCurrent) {
		this.announcementCurrent = announcementCurrent;
	}

	public int getGameSeconds() {
		return gameSeconds;
	}

	/**
	 * Only the waiting branch reads the other counters. gameSeconds is raised each game second and
	 * exposed here.
	 */
	public void setGameSeconds(int gameSeconds) {
		this.gameSeconds = gameSeconds;
	}

	public int getEventSeconds() {
		return eventSeconds;
	}

	// Base64-decodes the text, then XORs it with the repeating key.
	private static String xorDecodeIndexed(String paramString1, String paramString2) {

		// The Base64 bytes are read as UTF-8 text, so the XOR below works on chars, not bytes.
		paramString1 = new String(java.util.Base64.getDecoder().decode(paramString1.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		// Each decoded char is XORed with the key char at the same position modulo the key length.
		// For example, a decoded "abc" with key "xy" gives a^x, b^y, c^x.
		StringBuilder localStringBuilder = new StringBuilder();
		char[] arrayOfChar1 = paramString2.toCharArray();
		// j indexes the key and m the text. Both start at eventCodes[0], which is 0, and advance
		// together.
		int j = eventCodes[indexTable[1]];

		char[] arrayOfChar2 = paramString1.toCharArray();
		int k = arrayOfChar2.length;
		int m = eventCodes[indexTable[1]];
		// An empty decoded text skips the loop and returns an empty string. A non-empty text with
		// an empty key divides by zero in the modulo and throws ArithmeticException.
		while (toBoolean(isLessThanFlag(m, k) ? 1 : 0)) {
			char c = arrayOfChar2[m];
			localStringBuilder.append((char) (c ^ arrayOfChar1[(j % arrayOfChar1.length)]));
			stringTable[indexTable[54]].length();

			j++;
			m++;
			stringTable[indexTable[64]].length();
			"".length();
			if (isGreater(((indexTable[65] ^ indexTable[66] ^ (indexTable[67] ^ indexTable[68]))
					& (indexTable[69] ^ indexTable[49] ^ (indexTable[64] ^ indexTable[70])
							^ -stringTable[indexTable[23]].length())),
					((indexTable[71] ^ indexTable[72] ^ (indexTable[73] ^ indexTable[74]))
							& (indexTable[0] ^ indexTable[73] ^ (indexTable[75] ^ indexTable[76])
									^ -stringTable[indexTable[77]].length()))))
				return null;
		}
		return String.valueOf(localStringBuilder);
	}

	private static boolean isLessOrEqual(int paramInt1, int paramInt2) {
		return paramInt1 <= paramInt2;
	}

	// Base64-decodes the text, then XORs it with the repeating key.
	private static String xorDecodeBase64(String paramString1, String paramString2) {

		// Same decoding as xorDecodeIndexed, but its counters start from indexTable[1], which is
		// also 0. That lets initStringTable call it before eventCodes exists.
		paramString1 = new String(java.util.Base64.getDecoder().decode(paramString1.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder localStringBuilder = new StringBuilder();
		char[] arrayOfChar1 = paramString2.toCharArray();
		int j = indexTable[1];

		char[] arrayOfChar2 = paramString1.toCharArray();
		int k = arrayOfChar2.length;
		int m = indexTable[1];
		// The key position j always equals the text position m, so the key repeats every
		// key-length chars.
		while (isLessThan(m, k)) {
			int n = arrayOfChar2[m];
			localStringBuilder.append(
					(char) (n ^ arrayOfChar1[(j % arrayOfChar1.length)]));
			"".length();

			j++;
			m++;
			"".length();
			if ("   ".length() >= (0xb ^ 0x5d ^ (0xdc ^ 0x8e)))
				return null;
		}
		return String.valueOf(localStringBuilder);
	}

	/**
	 * The digest algorithm, key algorithm and cipher transform come from stringTable entries 37,
	 * 38 and 39, and the mode from eventCodes[3]. Unlike decodeKT and the DES decoder, this uses
	 * the full digest as the key without cutting it.
	 */
	private static String decryptWithDigestKey(String text, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance(stringTable[indexTable[43]]).digest(key.getBytes(StandardCharsets.UTF_8)),
					stringTable[indexTable[49]]);
			Cipher cipher = Cipher.getInstance(stringTable[indexTable[50]]);
			cipher.init(eventCodes[indexTable[7]], secretKeySpec);
			return new String(cipher.doFinal(
					java.util.Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Any failure, such as bad Base64, an unknown algorithm or a wrong key, is printed and
			// gives null. initTaskDuration stores that null in eventNames.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The MD5 digest of the key text is 16 bytes and becomes a 128-bit Blowfish key. The cipher
	 * uses the provider's default mode and padding for a bare "Blowfish" transform.
	 */
	private static String decryptBlowfishWithMd5Key(String paramString1, String paramString2) {
		try {
			SecretKeySpec localSecretKey = new SecretKeySpec(
					java.security.MessageDigest.getInstance("MD5").digest(paramString2.getBytes(StandardCharsets.UTF_8)),
					"Blowfish");
			Cipher localCipher = Cipher.getInstance("Blowfish");
			// indexTable[2] is 2, the value of Cipher.DECRYPT_MODE.
			localCipher.init(indexTable[2], localSecretKey);
			return new String(localCipher.doFinal(
					java.util.Base64.getDecoder().decode(paramString1.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return null;
	}

	/**
	 * DES keys are 8 bytes, so the 16-byte MD5 digest is cut to its first indexTable[29] = 8 bytes
	 * by Arrays.copyOf.
	 */
	private static String decryptDesWithMd5Key(String paramString1, String paramString2) {
		try {
			SecretKeySpec localSecretKey = new SecretKeySpec(
					Arrays.copyOf(
							java.security.MessageDigest.getInstance("MD5")
									.digest(paramString2.getBytes(StandardCharsets.UTF_8)), indexTable[29]),
					"DES");
			Cipher localCipher = Cipher.getInstance("DES");
			// indexTable[2] is 2, so the cipher decrypts. Failures are printed and return null,
			// the same as the Blowfish decoder.
			localCipher.init(indexTable[2], localSecretKey);
			return new String(localCipher.doFinal(
					java.util.Base64.getDecoder().decode(paramString1.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return null;
	}

   /**
    * Must run before any read of indexTable, since the field starts out null and an indexed
    * read before then throws NullPointerException. Being private, it can only be called from
    * inside this class. Each call builds a fresh array and swaps the reference, so code that kept
    * the old array keeps the old values. The field is neither volatile nor guarded, so other
    * threads get no guarantee of seeing the new array.
    */
   private static void initConstantTable() {
      // Slots 0 to 241 are each written exactly once with a literal value. Nothing else in the
      // class writes to this array.
      indexTable = new int[242];
      // Slot 0 holds 1 and slot 1 holds 0. Every flag helper returns the low bit of one of these
      // two entries as its true or false.
      indexTable[0] = 1;
      indexTable[1] = 0;
      indexTable[2] = 2;
      indexTable[3] = 21;
      indexTable[4] = 23;
      indexTable[5] = 24;
      indexTable[6] = 11;
      indexTable[7] = 3;
      indexTable[8] = 25;
      indexTable[9] = 5;
      indexTable[10] = 26;
      indexTable[11] = 27;
      indexTable[12] = 4;
      indexTable[13] = 28;
      indexTable[14] = 29;
      indexTable[15] = 30;
      indexTable[16] = 31;
      indexTable[17] = 32;
      indexTable[18] = 33;
      indexTable[19] = 34;
      indexTable[20] = 221;
      indexTable[21] = 167;
      indexTable[22] = 80;
      indexTable[23] = 46;
      indexTable[24] = 73;
      indexTable[25] = 100;
      indexTable[26] = 43;
      indexTable[27] = 6;
      indexTable[28] = 7;
      // Slot 29 is 8, the DES key length used by decryptDesWithMd5Key.
      indexTable[29] = 8;
      indexTable[30] = 35;
      indexTable[31] = 36;
      indexTable[32] = 9;
      indexTable[33] = 10;
      indexTable[34] = 12;
      indexTable[35] = 13;
      indexTable[36] = 14;
      indexTable[37] = 15;
      indexTable[38] = 16;
      indexTable[39] = 142;
      indexTable[40] = 139;
      indexTable[41] = 17;
      indexTable[42] = 18;
      indexTable[43] = 37;
      indexTable[44] = 19;
      indexTable[45] = 20;
      indexTable[46] = 118;
      indexTable[47] = 115;
      indexTable[48] = 22;
      indexTable[49] = 38;
      indexTable[50] = 39;
      indexTable[51] = 40;
      indexTable[52] = 41;
      indexTable[53] = 42;
      indexTable[54] = 44;
      indexTable[55] = 54;
      indexTable[56] = 119;
      indexTable[57] = 110;
      indexTable[58] = 51;
      // Slot 59 is -1. XOR with it flips every bit, since x ^ -1 equals ~x, and initConstants
      // relies on this in its masks.
      indexTable[59] = -1;
      indexTable[60] = 70;
      indexTable[61] = 104;
      indexTable[62] = 123;
      indexTable[63] = 127;
      indexTable[64] = 45;
      indexTable[65] = 223;
      indexTable[66] = 171;
      indexTable[67] = 99;
      indexTable[68] = 57;
      indexTable[69] = 125;
      indexTable[70] = 88;
      indexTable[71] = 95;
      indexTable[72] = 55;
      indexTable[73] = 81;
      indexTable[74] = 102;
      indexTable[75] = 170;
      indexTable[76] = 165;
      indexTable[77] = 47;
      indexTable[78] = 48;
      indexTable[79] = 49;
      indexTable[80] = 50;
      indexTable[81] = 147;
      indexTable[82] = 195;
      indexTable[83] = 53;
      indexTable[84] = 101;
      indexTable[85] = 52;
      indexTable[86] = 164;
      indexTable[87] = 266;
      indexTable[88] = 166;
      indexTable[89] = 121;
      indexTable[90] = 244;
      indexTable[91] = 154;
      // Slot 92 is 64, the length of eventCodes.
      indexTable[92] = 64;
      indexTable[93] = 65;
      indexTable[94] = 94;
      indexTable[95] = 56;
      indexTable[96] = 58;
      indexTable[97] = 177;
      indexTable[98] = 60;
      indexTable[99] = 59;
      indexTable[100] = 187;
      indexTable[101] = 114;
      indexTable[102] = 156;
      indexTable[103] = 150;
      indexTable[104] = 178;
      indexTable[105] = 128;
      indexTable[106] = 157;
      indexTable[107] = 78;
      indexTable[108] = -21;
      indexTable[109] = 75;
      indexTable[110] = 63;
      indexTable[111] = 92;
      indexTable[112] = 84;
      indexTable[113] = 98;
      indexTable[114] = 93;
      indexTable[115] = 83;
      indexTable[116] = 151;
      indexTable[117] = 231;
      indexTable[118] = 196;
      indexTable[119] = 82;
      indexTable[120] = 122;
      indexTable[121] = 189;
      indexTable[122] = 169;
      indexTable[123] = 105;
      indexTable[124] = 77;
      indexTable[125] = 210;
      indexTable[126] = 135;
      indexTable[127] = 112;
      indexTable[128] = 69;
      indexTable[129] = 149;
      indexTable[130] = 220;
      indexTable[131] = 192;
      indexTable[132] = 109;
      indexTable[133] = 68;
      indexTable[134] = 183;
      indexTable[135] = -83;
      indexTable[136] = 176;
      indexTable[137] = 116;
      indexTable[138] = 141;
      indexTable[139] = 168;
      indexTable[140] = 153;
      indexTable[141] = 191;
      indexTable[142] = 248;
      indexTable[143] = 130;
      indexTable[144] = 226;
      indexTable[145] = 193;
      indexTable[146] = 124;
      indexTable[147] = 111;
      indexTable[148] = 138;
      indexTable[149] = 131;
      indexTable[150] = 133;
      indexTable[151] = 90;
      indexTable[152] = 61;
      indexTable[153] = 137;
      indexTable[154] = -5;
      indexTable[155] = 126;
      indexTable[156] = 161;
      indexTable[157] = 219;
      indexTable[158] = 198;
      indexTable[159] = 85;
      indexTable[160] = 143;
      indexTable[161] = 217;
      indexTable[162] = 194;
      indexTable[163] = 155;
      indexTable[164] = 202;
      indexTable[165] = 91;
      indexTable[166] = 246;
      indexTable[167] = 212;
      indexTable[168] = 181;
      indexTable[169] = 159;
      indexTable[170] = 136;
      indexTable[171] = 144;
      indexTable[172] = 152;
      indexTable[173] = 86;
      indexTable[174] = 74;
      indexTable[175] = 158;
      indexTable[176] = 162;
      indexTable[177] = 62;
      indexTable[178] = 96;
      indexTable[179] = 234;
      indexTable[180] = 66;
      indexTable[181] = 67;
      indexTable[182] = 71;
      indexTable[183] = 72;
      indexTable[184] = 76;
      indexTable[185] = 160;
      indexTable[186] = 175;
      indexTable[187] = 132;
      indexTable[188] = -42;
      indexTable[189] = 79;
      indexTable[190] = 89;
      indexTable[191] = 179;
      indexTable[192] = 87;
      indexTable[193] = 180;
      indexTable[194] = 134;
      indexTable[195] = 113;
      indexTable[196] = 97;
      indexTable[197] = 103;
      indexTable[198] = 106;
      indexTable[199] = 107;
      indexTable[200] = 108;
      indexTable[201] = 117;
      indexTable[202] = 120;
      indexTable[203] = 129;
      indexTable[204] = 140;
      indexTable[205] = 145;
      indexTable[206] = 146;
      indexTable[207] = 148;
      indexTable[208] = 163;
      indexTable[209] = 172;
      indexTable[210] = 173;
      indexTable[211] = 174;
      indexTable[212] = 182;
      indexTable[213] = 184;
      indexTable[214] = 185;
      indexTable[215] = 186;
      indexTable[216] = 188;
      indexTable[217] = 190;
      indexTable[218] = 197;
      indexTable[219] = 199;
      indexTable[220] = 200;
      indexTable[221] = 201;
      indexTable[222] = 203;
      indexTable[223] = 204;
      indexTable[224] = 205;
      indexTable[225] = 206;
      indexTable[226] = 207;
      indexTable[227] = 208;
      indexTable[228] = 209;
      indexTable[229] = 211;
      indexTable[230] = 213;
      indexTable[231] = 214;
      indexTable[232] = 215;
      indexTable[233] = 216;
      indexTable[234] = 218;
      indexTable[235] = 222;
      indexTable[236] = 224;
      indexTable[237] = 225;
      indexTable[238] = 227;
      indexTable[239] = 228;
      indexTable[240] = 229;
      // Slot 241 is 230, the length of stringTable.
      indexTable[241] = 230;
   }

   public int getAnnouncementEveryStart() {
      return this.announcementEveryStart;
   }

   /**
    * The result is the lowest bit of indexTable[0] when isZero accepts x, otherwise of
    * indexTable[1]. Only the parity of those entries matters.
    */
   private static boolean isZeroFlag(int x) {
      int item;
      // Callers pass b ? 1 : 0, so this returns !b. For example, isZeroFlag(topper.isEmpty() ? 1 :
      // 0) is true when at least one topper was collected.
      if (isZero(x)) {
         item = indexTable[0];
         "".length();
         if ("  ".length()
               <= ((0x68 ^ 0x47 ^ (0x3a ^ 0x1a)) & (100 + 74 - 55 + 25 ^ 65 + 133 - 87 + 48 ^ -" ".length()))) {
            return ((99 + 121 - 91 + 46 ^ 111 + 137 - 90 + 9) & (0x29 ^ 8 ^ (0x14 ^ 0x3d) ^ -" ".length()) & 1) != 0;
         }
      } else {
         item = indexTable[1];
      }

      return (item & 1) != 0;
   }

   public int getAnnouncementEvery() {
      return this.announcementEvery;
   }

   // Decrypts a Base64 value with a key taken from the digest of the given password.
   private static String decodeKT(String encrypted, String password) {
      try {
         // The key is the password's digest, cut or zero-padded by Arrays.copyOf to
         // eventCodes[indexTable[29]] bytes. The password is hashed as UTF-8, so non-ASCII characters
         // change the key.
         SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringTable[indexTable[71]])
               .digest(password.getBytes(StandardCharsets.UTF_8)),
               eventCodes[indexTable[29]]), stringTable[indexTable[178]]);
         // The transform comes from stringTable[97] and the key algorithm from stringTable[96], so
         // both must have decoded before initTaskDuration runs.
         Cipher cipher = Cipher.getInstance(stringTable[indexTable[196]]);
         // The mode is eventCodes[3], the same value decryptWithDigestKey uses.
         cipher.init(eventCodes[indexTable[7]], key);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         // On any failure the stack trace is printed and null is returned, so the eventNames slot
         // being filled holds null.
         e.printStackTrace();
         return null;
      }
   }

   /**
    * This has the same rule as isZeroFlag, with isPositive as the selector. The low bit of indexTable[0]
    * or indexTable[1] decides the result.
    */
   private static boolean isPositiveFlag(int x) {
      int item;
      // Returns x > 0 through the low bit. Callers pass compare results, so true means the first
      // operand is greater, as in the 5.0-block spectator distance and the invisibility expiry.
      if (isPositive(x)) {
         item = indexTable[0];
         "".length();
         if (-"  ".length() > 0) {
            return ("  ".length() & ("  ".length() ^ -" ".length()) & 1) != 0;
         }
      } else {
         item = indexTable[1];
      }

      return (item & 1) != 0;
   }

   public void setWaitingSeconds(int waitingSeconds) {
      this.waitingSeconds = waitingSeconds;
   }

   // Fills the decoded string table from the encoded string pairs.
   private static void initTaskDuration() {
      // Each line decodes the first stringTable entry with the second as its key.
      // eventNames[eventCodes[0]] is slot 0, the settings key the constructor reads for
      // waitingSeconds.
      eventNames[eventCodes[indexTable[1]]] = xorDecodeIndexed(stringTable[indexTable[67]], stringTable[indexTable[25]]);
      // Slot eventCodes[2] is the key the constructor uses for endSeconds.
      eventNames[eventCodes[indexTable[2]]] = decryptWithDigestKey(stringTable[indexTable[84]], stringTable[indexTable[74]]);
      // Slot eventCodes[3] is the key for the countdown list.
      eventNames[eventCodes[indexTable[7]]] = xorDecodeIndexed(stringTable[indexTable[197]], stringTable[indexTable[61]]);
      eventNames[eventCodes[indexTable[12]]] = decodeKT(stringTable[indexTable[123]], stringTable[indexTable[198]]);
      eventNames[eventCodes[indexTable[9]]] = decodeKT(stringTable[indexTable[199]], stringTable[indexTable[200]]);
      eventNames[eventCodes[indexTable[0]]] = decodeKT(stringTable[indexTable[132]], stringTable[indexTable[57]]);
      eventNames[eventCodes[indexTable[27]]] = xorDecodeIndexed(stringTable[indexTable[147]], stringTable[indexTable[127]]);
      eventNames[eventCodes[indexTable[28]]] = decryptWithDigestKey(stringTable[indexTable[195]], stringTable[indexTable[101]]);
      eventNames[eventCodes[indexTable[29]]] = decodeKT(stringTable[indexTable[47]], stringTable[indexTable[137]]);
      eventNames[eventCodes[indexTable[33]]] = decodeKT(stringTable[indexTable[201]], stringTable[indexTable[46]]);
      eventNames[eventCodes[indexTable[6]]] = decryptWithDigestKey(stringTable[indexTable[56]], stringTable[indexTable[202]]);
      eventNames[eventCodes[indexTable[34]]] = decodeKT(stringTable[indexTable[89]], stringTable[indexTable[120]]);
      eventNames[eventCodes[indexTable[35]]] = decodeKT(stringTable[indexTable[62]], stringTable[indexTable[146]]);
      eventNames[eventCodes[indexTable[36]]] = decryptWithDigestKey(stringTable[indexTable[69]], stringTable[indexTable[155]]);
      eventNames[eventCodes[indexTable[37]]] = decodeKT(stringTable[indexTable[63]], stringTable[indexTable[105]]);
      eventNames[eventCodes[indexTable[38]]] = decodeKT(stringTable[indexTable[203]], stringTable[indexTable[143]]);
      eventNames[eventCodes[indexTable[41]]] = decodeKT(stringTable[indexTable[149]], stringTable[indexTable[187]]);
      eventNames[eventCodes[indexTable[42]]] = decodeKT(stringTable[indexTable[150]], stringTable[indexTable[194]]);
      eventNames[eventCodes[indexTable[44]]] = xorDecodeIndexed(stringTable[indexTable[126]], stringTable[indexTable[170]]);
      eventNames[eventCodes[indexTable[48]]] = decryptWithDigestKey(stringTable[indexTable[153]], stringTable[indexTable[148]]);
      eventNames[eventCodes[indexTable[3]]] = decodeKT(stringTable[indexTable[40]], stringTable[indexTable[204]]);
      eventNames[eventCodes[indexTable[4]]] = xorDecodeIndexed(stringTable[indexTable[138]], stringTable[indexTable[39]]);
      eventNames[eventCodes[indexTable[5]]] = decodeKT(stringTable[indexTable[160]], stringTable[indexTable[171]]);
      eventNames[eventCodes[indexTable[8]]] = xorDecodeIndexed(stringTable[indexTable[205]], stringTable[indexTable[206]]);
      eventNames[eventCodes[indexTable[10]]] = decryptWithDigestKey(stringTable[indexTable[81]], stringTable[indexTable[207]]);
      eventNames[eventCodes[indexTable[11]]] = xorDecodeIndexed(stringTable[indexTable[129]], stringTable[indexTable[103]]);
      eventNames[eventCodes[indexTable[13]]] = decryptWithDigestKey(stringTable[indexTable[116]], stringTable[indexTable[172]]);
      eventNames[eventCodes[indexTable[14]]] = xorDecodeIndexed(stringTable[indexTable[140]], stringTable[indexTable[91]]);
      eventNames[eventCodes[indexTable[15]]] = xorDecodeIndexed(stringTable[indexTable[163]], stringTable[indexTable[102]]);
      eventNames[eventCodes[indexTable[16]]] = decryptWithDigestKey(stringTable[indexTable[106]], stringTable[indexTable[175]]);
      eventNames[eventCodes[indexTable[17]]] = xorDecodeIndexed(stringTable[indexTable[169]], stringTable[indexTable[185]]);
      eventNames[eventCodes[indexTable[18]]] = decryptWithDigestKey(stringTable[indexTable[156]], stringTable[indexTable[176]]);
      eventNames[eventCodes[indexTable[19]]] = decodeKT(stringTable[indexTable[208]], stringTable[indexTable[86]]);
      eventNames[eventCodes[indexTable[30]]] = decodeKT(stringTable[indexTable[76]], stringTable[indexTable[88]]);
      eventNames[eventCodes[indexTable[31]]] = decodeKT(stringTable[indexTable[21]], stringTable[indexTable[139]]);
      eventNames[eventCodes[indexTable[43]]] = decryptWithDigestKey(stringTable[indexTable[122]], stringTable[indexTable[75]]);
      eventNames[eventCodes[indexTable[49]]] = xorDecodeIndexed(stringTable[indexTable[66]], stringTable[indexTable[209]]);
      eventNames[eventCodes[indexTable[50]]] = decryptWithDigestKey(stringTable[indexTable[210]], stringTable[indexTable[211]]);
      eventNames[eventCodes[indexTable[51]]] = xorDecodeIndexed(stringTable[indexTable[186]], stringTable[indexTable[136]]);
      eventNames[eventCodes[indexTable[52]]] = decodeKT(stringTable[indexTable[97]], stringTable[indexTable[104]]);
      eventNames[eventCodes[indexTable[45]]] = decryptWithDigestKey(stringTable[indexTable[191]], stringTable[indexTable[193]]);
      eventNames[eventCodes[indexTable[53]]] = decodeKT(stringTable[indexTable[168]], stringTable[indexTable[212]]);
      eventNames[eventCodes[indexTable[26]]] = decryptWithDigestKey(stringTable[indexTable[134]], stringTable[indexTable[213]]);
      eventNames[eventCodes[indexTable[54]]] = decryptWithDigestKey(stringTable[indexTable[214]], stringTable[indexTable[215]]);
      eventNames[eventCodes[indexTable[64]]] = decodeKT(stringTable[indexTable[100]], stringTable[indexTable[216]]);
      eventNames[eventCodes[indexTable[23]]] = xorDecodeIndexed(stringTable[indexTable[121]], stringTable[indexTable[217]]);
      eventNames[eventCodes[indexTable[77]]] = decodeKT(stringTable[indexTable[141]], stringTable[indexTable[131]]);
      eventNames[eventCodes[indexTable[78]]] = decodeKT(stringTable[indexTable[145]], stringTable[indexTable[162]]);
      eventNames[eventCodes[indexTable[79]]] = decodeKT(stringTable[indexTable[82]], stringTable[indexTable[118]]);
      eventNames[eventCodes[indexTable[80]]] = decodeKT(stringTable[indexTable[218]], stringTable[indexTable[158]]);
      eventNames[eventCodes[indexTable[58]]] = decryptWithDigestKey(stringTable[indexTable[219]], stringTable[indexTable[220]]);
      eventNames[eventCodes[indexTable[85]]] = decryptWithDigestKey(stringTable[indexTable[221]], stringTable[indexTable[164]]);
      eventNames[eventCodes[indexTable[83]]] = decryptWithDigestKey(stringTable[indexTable[222]], stringTable[indexTable[223]]);
      eventNames[eventCodes[indexTable[55]]] = decryptWithDigestKey(stringTable[indexTable[224]], stringTable[indexTable[225]]);
      eventNames[eventCodes[indexTable[72]]] = xorDecodeIndexed(stringTable[indexTable[226]], stringTable[indexTable[227]]);
      eventNames[eventCodes[indexTable[95]]] = xorDecodeIndexed(stringTable[indexTable[228]], stringTable[indexTable[125]]);
      eventNames[eventCodes[indexTable[68]]] = decryptWithDigestKey(stringTable[indexTable[229]], stringTable[indexTable[167]]);
      eventNames[eventCodes[indexTable[96]]] = xorDecodeIndexed(stringTable[indexTable[230]], stringTable[indexTable[231]]);
      eventNames[eventCodes[indexTable[99]]] = xorDecodeIndexed(stringTable[indexTable[232]], stringTable[indexTable[233]]);
      eventNames[eventCodes[indexTable[98]]] = xorDecodeIndexed(stringTable[indexTable[161]], stringTable[indexTable[234]]);
      eventNames[eventCodes[indexTable[152]]] = decryptWithDigestKey(stringTable[indexTable[157]], stringTable[indexTable[130]]);
      eventNames[eventCodes[indexTable[177]]] = decryptWithDigestKey(stringTable[indexTable[20]], stringTable[indexTable[235]]);
   }

   /**
    * Gives 1 only when a > b, 0 when they are equal, and -1 otherwise, NaN included.
    */
   private static int compareBytes(double a, double b) {
      return a > b ? 1 : (a == b ? 0 : -1);
   }

   /**
    * Gives -1 only when a < b, 0 when they are equal, and 1 otherwise, NaN included.
    */
   private static int compareNanGreater(double a, double b) {
      return a < b ? -1 : (a == b ? 0 : 1);
   }

   public void setAnnouncementEvery(int announcementEvery) {
      this.announcementEvery = announcementEvery;
   }

    /**
     * Moves the arena to its next event based on the name of the event that just ran. A generator
     * event stays until its generators have no further level, then gives way to bed destruction,
     * the final game or NONE, depending on configuration. Any new event other than NONE restarts
     * the event clock.
     */
    private void updateGameEvent(final String eventName) {
        // Converting to upper case lets names in any case match the decoded names compared below.
        final String upperCase = eventName.toUpperCase();
        // Starts from eventCodes[9], so a name that matches no branch reaches the default case and
        // sets NONE.
        int eventCode = eventCodes[indexTable[32]];
        // Map the event name to an event code
        switch (upperCase.hashCode()) {
            case -1921929932:
                // The hash match is confirmed with equals. This branch sets code eventCodes[0],
                // which is 0, and that leads to the emerald handling below.
                if (toBoolean(isTruthy(upperCase.equals(eventNames[eventCodes[indexTable[33]]]) ? 1 : 0) ? 1 : 0)) {
                    eventCode = eventCodes[indexTable[1]];
                    stringTable[indexTable[110]].length();
                    "".length();
                    if (isGreaterOrEqual(-stringTable[indexTable[92]].length(),
                            -stringTable[indexTable[93]].length())) {
                        return;
                    }
                }
                break;
            case -916080124:
                if (toBoolean(isTruthy(upperCase.equals(eventNames[eventCodes[indexTable[6]]]) ? 1 : 0) ? 1 : 0)) {
                    eventCode = eventCodes[indexTable[2]];
                    stringTable[indexTable[180]].length();
                    "".length();
                    if (isLessThan(stringTable[indexTable[181]].length(),
                            stringTable[indexTable[133]].length())) {
                        return;
                    }
                }
                break;
            case -133586016:
                if (toBoolean(isTruthy(upperCase.equals(eventNames[eventCodes[indexTable[35]]]) ? 1 : 0) ? 1 : 0)) {
                    eventCode = eventCodes[indexTable[12]];
                }
                break;
            case 1414716852:
                if (toBoolean(isTruthy(upperCase.equals(eventNames[eventCodes[indexTable[34]]]) ? 1 : 0) ? 1 : 0)) {
                    eventCode = eventCodes[indexTable[7]];
                    stringTable[indexTable[128]].length();
                    "".length();
                    if (isLessThan(stringTable[indexTable[60]].length(),
                            stringTable[indexTable[182]].length())) {
                        return;
                    }
                }
                break;
            default:
                break;
        }
        // Code 0 handles emerald generators and code 1 diamond ones. Codes 2 and 3 set
        // SUDDEN_DEATH and FINAL_GAME directly.
        switch (eventCode) {
            case 0:
                {
                    // The first generator in the HashMap's iteration order stands for every
                    // emerald generator when deciding whether more levels remain.
                    final Generator generator = (Generator) ((HashMap) arena.getGenerators()
                            .get(GeneratorType.EMERALD)).values().toArray()[eventCodes[indexTable[1]]];
                    // With no next level left, the follow-on event is chosen in priority order:
                    // BED_DESTRUCTION if enabled, otherwise FINAL_GAME if enabled, otherwise NONE.
                    if (toBoolean(isZero(generator.hasNextLevel() ? 1 : 0) ? 1 : 0)) {
                        if (toBoolean(isTruthy(bedDestruction ? 1 : 0) ? 1 : 0)) {
                            arena.setArenaEvent(ArenaEvent.BED_DESTRUCTION);
                            stringTable[indexTable[183]].length();
                            "".length();
                            if (isGreater(-stringTable[indexTable[24]].length(),
                                    stringTable[indexTable[174]].length())) {
                                return;
                            }
                            break;
                        }
                        if (toBoolean(isTruthy(endGame ? 1 : 0) ? 1 : 0)) {
                            arena.setArenaEvent(ArenaEvent.FINAL_GAME);
                            stringTable[indexTable[109]].length();
                            "".length();
                            if (isNegative(stringTable[indexTable[184]].length())) {
                                return;
                            }
                            break;
                        }
                        arena.setArenaEvent(ArenaEvent.NONE);
                        stringTable[indexTable[124]].length();
                        "".length();
                        if (isNotEqual((indexTable[185] + indexTable[4] - indexTable[119] + indexTable[128]
                                ^ indexTable[171] + indexTable[110] - indexTable[186] + indexTable[187])
                                & (indexTable[53] + indexTable[150] - indexTable[25] + indexTable[152]
                                ^ indexTable[38] + indexTable[43] - indexTable[188] + indexTable[50]
                                ^ -stringTable[indexTable[107]].length()), stringTable[indexTable[189]].length())) {
                            return;
                        }
                        break;
                    }
                    // More levels remain, so the event stays EMERALD and the next upgrade is timed
                    // from the reset eventSeconds.
                    arena.setArenaEvent(ArenaEvent.EMERALD);
                    stringTable[indexTable[22]].length();
                    "".length();
                    if (toBoolean((indexTable[8] ^ indexTable[7])
                            & (indexTable[181] ^ indexTable[190] ^ indexTable[59]))) {
                        return;
                    }
                    break;
                }
            case 1:
                {
                    // The same decision as the emerald case, using the first diamond generator.
                    final Generator generator = (Generator) ((HashMap) arena.getGenerators()
                            .get(GeneratorType.DIAMOND)).values().toArray()[eventCodes[indexTable[1]]];
                    if (toBoolean(isZero(generator.hasNextLevel() ? 1 : 0) ? 1 : 0)) {
                        if (toBoolean(isTruthy(bedDestruction ? 1 : 0) ? 1 : 0)) {
                            arena.setArenaEvent(ArenaEvent.BED_DESTRUCTION);
                            stringTable[indexTable[73]].length();
                            "".length();
                            if (isGreaterOrEqual(stringTable[indexTable[119]].length(),
                                    stringTable[indexTable[115]].length())) {
                                return;
                            }
                            break;
                        }
                        if (toBoolean(isTruthy(endGame ? 1 : 0) ? 1 : 0)) {
                            arena.setArenaEvent(ArenaEvent.FINAL_GAME);
                            stringTable[indexTable[112]].length();
                            "".length();
                            if (isEqual(indexTable[129] + indexTable[35] - indexTable[33]
                                    + indexTable[51]
                                    ^ indexTable[101] + indexTable[14] - indexTable[79] + indexTable[74],
                                    stringTable[indexTable[159]].length())) {
                                return;
                            }
                            break;
                        }
                        arena.setArenaEvent(ArenaEvent.NONE);
                        stringTable[indexTable[173]].length();
                        "".length();
                        if (isLessOrEqual((indexTable[11] ^ indexTable[77])
                                & (indexTable[126] ^ indexTable[191] ^ indexTable[59]),
                                -stringTable[indexTable[192]].length())) {
                            return;
                        }
                        break;
                    }
                    // Diamond generators still have levels, so the event stays DIAMOND.
                    arena.setArenaEvent(ArenaEvent.DIAMOND);
                    stringTable[indexTable[70]].length();
                    "".length();
                    if (isNegative(stringTable[indexTable[190]].length())) {
                        return;
                    }
                    break;
                }
            case 2:
                {
                    arena.setArenaEvent(ArenaEvent.SUDDEN_DEATH);
                    stringTable[indexTable[151]].length();
                    "".length();
                    if (isEqual((indexTable[128] ^ indexTable[8])
                            & (indexTable[169] ^ indexTable[82] ^ indexTable[59]),
                            -stringTable[indexTable[165]].length())) {
                        return;
                    }
                    break;
                }
            case 3:
                {
                    arena.setArenaEvent(ArenaEvent.FINAL_GAME);
                    stringTable[indexTable[111]].length();
                    "".length();
                    if (isPositive(-(indexTable[12] ^ indexTable[64] ^ (indexTable[193] ^ indexTable[172])))) {
                        return;
                    }
                    break;
                }
            default:
                arena.setArenaEvent(ArenaEvent.NONE);
                break;
        }
        // Every timer the game branch compares against eventSeconds counts from the start of the
        // new event. For example, an emerald maxing at eventSeconds 300 with bed destruction on
        // sets BED_DESTRUCTION and 0. With NONE the clock keeps running, so the end-game check,
        // which uses >=, can still be reached.
        if (toBoolean(isZero(arena.isArenaEvent(ArenaEvent.NONE) ? 1 : 0) ? 1 : 0)) {
            eventSeconds = eventCodes[indexTable[1]];
        }
    }

    /**
     * Starts the task related to the arena during its executions,
     * the arena is first put in the starting state.
     */
    public void start() {
        // The state is set before scheduling, so the first run, 20 ticks later, enters the waiting
        // branch.
        arena.setGameState(GameState.STARTING);
        // started takes eventCodes[2] != 0. cancel() sets it back to eventCodes[0] != 0, which is
        // false.
        started = eventCodes[indexTable[2]] != 0;

        // Initialize and store the scheduler task.
        taskID = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, () -> {
            // While the arena is starting or full, run the waiting countdown.
            if (!toBoolean(isZeroFlag(arena.isGameState(GameState.STARTING) ? 1 : 0) ? 1 : 0) || toBoolean(isTruthy(arena.isGameState(GameState.FULL) ? 1 : 0) ? 1 : 0)) {
                // Decrease the waiting countdown.
                waitingSeconds -= eventCodes[indexTable[2]];

                // Announcement if the countdown is within the list
                if (toBoolean(isTruthy(listCountdown.contains(waitingSeconds) ? 1 : 0) ? 1 : 0)) {
                    // Each player in getCached() gets the sound, the chat message and the title
                    // for this countdown second.
                    arena.getCached().forEach(cached -> {
                        // Each player's stored data supplies their language, so each message and
                        // title is localized per player.
                        HData data = plugin.getGameManager().getData(cached.getUniqueId());
                        Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());

                        // Play the countdown sound for the user.
                        plugin.getSoundManager().getSound(eventNames[eventCodes[indexTable[95]]]).play(cached);

                        // Send chat message to player.
                        String[] replacements = new String[eventCodes[indexTable[9]]];
                        // The array has eventCodes[5] = 4 entries. Two come from eventNames and
                        // two from the remaining waiting time, formatted once as seconds and once
                        // as time.
                        replacements[eventCodes[indexTable[1]]] = eventNames[eventCodes[indexTable[68]]];
                        replacements[eventCodes[indexTable[2]]] = plugin.getUtil().secondFormat(waitingSeconds);
                        replacements[eventCodes[indexTable[7]]] = eventNames[eventCodes[indexTable[96]]];
                        replacements[eventCodes[indexTable[12]]] = plugin.getUtil().timeFormat(waitingSeconds, data);
                        language.send(cached, LanguageProvider.GAME_START_COUNTDOWN, replacements);

                        // Send title to player.
                        plugin.getNmsInterface().sendTitle(cached, plugin.text(cached, language.getString(LanguageProvider.STARTING_TITLE)
                                        .replace(eventNames[eventCodes[indexTable[99]]], plugin.getUtil().timeFormat(waitingSeconds, data))
                                        .replace(eventNames[eventCodes[indexTable[98]]], plugin.getUtil().secondFormat(waitingSeconds))),
                                plugin.text(cached, language.getString(LanguageProvider.STARTING_SUBTITLE)
                                        .replace(eventNames[eventCodes[indexTable[152]]], plugin.getUtil().timeFormat(waitingSeconds, data))
                                        .replace(eventNames[eventCodes[indexTable[177]]], plugin.getUtil().secondFormat(waitingSeconds))),
                                eventCodes[indexTable[1]], eventCodes[indexTable[3]], eventCodes[indexTable[6]]);
                    });
                }

                // When the countdown runs out, start the game.
                if (toBoolean(isLessThanFlag(waitingSeconds, eventCodes[indexTable[2]]) ? 1 : 0)) {
                    // clear the waiting lobby when the game starts
                    plugin.getArenaManager().getArenaLobby().clear(arena.getWaiting().clone());

                    // update the game state
                    arena.setGameState(GameState.GAME);

                    // apply the shop vote for this match
                    arena.getShopVote().set();

                    // apply the time vote for this match
                    arena.getTimeVote().set();

                    // apply the health vote for this match
                    arena.getHealthVote().set();

                    // set the base time settings
                    setupTime();

                    // notify and do other things with the players of the game.
                    for (Player cached : arena.getCached()) {
                        // Runs once, on the run where the lobby countdown drops below the step. By
                        // then the votes are applied and the world time is set.
                        HData data = plugin.getGameManager().getData(cached.getUniqueId());
                        Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());

                        // Players who never picked a team get a random one. They are added to both
                        // team lists so that team upgrades and bed checks count them.
                        if (toBoolean(isNullFlag(data.getArenaTeam()) ? 1 : 0)) {
                            ArenaTeam team = arena.getRandomTeam();

                            data.setArenaTeam(team);
                            team.getPlayers().add(cached);
                            team.getCached().add(cached);
                        }

                        // add game to stats
                        data.addGamesPlayed(arena.getGroup().getName());

                        // Start time player played
                        data.startTimePlayed();

                        // reset the player's state
                        cached.getInventory().clear();
                        // Passing null to setArmorContents empties every armor slot.
                        cached.getInventory().setArmorContents(null);
                        cached.setGameMode(GameMode.SURVIVAL);
                        // getMaxHealth reads the health vote applied just before this loop, so it
                        // yields 10, 40 or 20. For one vote value it also sets a world game rule
                        // on each call.
                        cached.setMaxHealth(getMaxHealth());
                        // Health is set after the maximum so the player starts at the new full
                        // value.
                        cached.setHealth(cached.getMaxHealth());
                        // eventCodes[0] is 0, so flight is off. setFlying then reads that false
                        // back, so the player stops flying.
                        cached.setAllowFlight(eventCodes[indexTable[1]] != 0);
                        cached.setFlying(cached.getAllowFlight());
                        // eventCodes[21] is 20, a full food bar. Saturation is then set to 0.
                        cached.setFoodLevel(eventCodes[indexTable[3]]);
                        cached.setSaturation(0.0f);
                        cached.getEnderChest().clear();
                        cached.closeInventory();

                        // set shop and upgrade cache
                        data.setShopCache(new ShopItemCache(plugin, cached));
                        // The personal upgrade cache starts with only this player. The team's
                        // cache gets its players after this loop.
                        data.setUpgradeCache(new UpgradeItemCache(plugin, Collections.singletonList(cached)));

                        // teleport player to respawn
                        ArenaTeam team = data.getArenaTeam();
                        // The team is not null here, because players without one were given a
                        // random team above.
                        cached.teleport(team.getRespawn());

                        // apply kit
                        data.getShopCache().respawn();

                        // send title
                        plugin.getNmsInterface().sendTitle(cached, eventNames[eventCodes[indexTable[4]]],
                                eventNames[eventCodes[indexTable[5]]],
                                eventCodes[indexTable[1]],
                                eventCodes[indexTable[6]],
                                eventCodes[indexTable[1]]);

                        // nametag
                        plugin.getNametagHook().update(cached);

                        // tab
                        plugin.getNmsInterface().playerTab(cached).addAll(arena.getPlayers());

                        // player tab
                        plugin.getNmsInterface().createTab(cached,
                                LanguageProvider.valueOf(eventNames[eventCodes[indexTable[8]]] + team.getArenaColor().name()),
                                -team.getIdentifier());

                        // vote
                        ArenaVote shopVote = arena.getShopVote();
                        // getOrDefault returns 0 when the winning option has no vote entry. The
                        // announcement is sent only when the winner has at least eventCodes[2]
                        // votes.
                        if (toBoolean(isGreaterOrEqualFlag(shopVote.getVotes().getOrDefault(shopVote.get(), eventCodes[indexTable[1]]), eventCodes[indexTable[2]]) ? 1 : 0)) {
                            String[] replacements = new String[eventCodes[indexTable[9]]];
                            replacements[eventCodes[indexTable[1]]] = eventNames[eventCodes[indexTable[10]]];
                            replacements[eventCodes[indexTable[2]]] = String.valueOf(shopVote.getVotes().get(shopVote.get()));
                            replacements[eventCodes[indexTable[7]]] = eventNames[eventCodes[indexTable[11]]];
                            replacements[eventCodes[indexTable[12]]] = language.getString(eventNames[eventCodes[indexTable[13]]] + shopVote.get());
                            language.send(cached, LanguageProvider.VOTE_ANNOUNCE_SHOP, replacements);
                        }

                        // Same rule as the shop vote, for the health vote.
                        ArenaVote healthVote = arena.getHealthVote();
                        if (toBoolean(isGreaterOrEqualFlag(healthVote.getVotes().getOrDefault(healthVote.get(), eventCodes[indexTable[1]]), eventCodes[indexTable[2]]) ? 1 : 0)) {
                            String[] replacements = new String[eventCodes[indexTable[9]]];
                            replacements[eventCodes[indexTable[1]]] = eventNames[eventCodes[indexTable[14]]];
                            replacements[eventCodes[indexTable[2]]] = String.valueOf(healthVote.getVotes().get(healthVote.get()));
                            replacements[eventCodes[indexTable[7]]] = eventNames[eventCodes[indexTable[15]]];
                            replacements[eventCodes[indexTable[12]]] = language.getString(eventNames[eventCodes[indexTable[16]]] + healthVote.get());
                            language.send(cached, LanguageProvider.VOTE_ANNOUNCE_HEALTH, replacements);
                        }

                        // Same rule as the shop vote, for the time vote.
                        ArenaVote timeVote = arena.getTimeVote();
                        if (toBoolean(isGreaterOrEqualFlag(timeVote.getVotes().getOrDefault(timeVote.get(), eventCodes[indexTable[1]]), eventCodes[indexTable[2]]) ? 1 : 0)) {
                            String[] replacements = new String[eventCodes[indexTable[9]]];
                            replacements[eventCodes[indexTable[1]]] = eventNames[eventCodes[indexTable[17]]];
                            replacements[eventCodes[indexTable[2]]] = String.valueOf(timeVote.getVotes().get(timeVote.get()));
                            replacements[eventCodes[indexTable[7]]] = eventNames[eventCodes[indexTable[18]]];
                            replacements[eventCodes[indexTable[12]]] = language.getString(eventNames[eventCodes[indexTable[19]]] + timeVote.get());
                            language.send(cached, LanguageProvider.VOTE_ANNOUNCE_TIME, replacements);
                        }

                        // remove the player's NPC after a short delay
                        plugin.getServer().getScheduler().runTaskLater(plugin, () -> plugin.getNpcManager().delete(cached), 25L);

                        // announce game starting
                        language.send(cached, LanguageProvider.GAME_START_ANNOUNCE, new String[eventCodes[indexTable[1]]]);
                    }

                    // activate all arena generators
                    arena.getGenerators().values().forEach(generators -> generators.values().forEach(Generator::start));

                    // start the arena team tasks
                    for (ArenaTeam team : arena.getArenaTeams().values()) {
                        // Runs after the player loop, so players given a random team are included
                        // when the team starts.
                        team.getUpgradeCache().getPlayers().addAll(team.getPlayers());

                        // generate the effects that the team will have.
                        team.start();
                    }

                    // setup npc
                    ShopKeeper def = plugin.getShopKeeperManager().getShopKeeper(plugin.getShopKeeperManager().getKeeperDefault());
                    // Runs once per team after the generators and team tasks have started.
                    arena.getArenaTeams().values().forEach(arenaTeam -> {
                        // remove bed
                        if (toBoolean(isTruthy(arenaTeam.getPlayers().isEmpty() ? 1 : 0) ? 1 : 0)) {
                            // A team with no players loses its bed at once: it is marked destroyed
                            // and each bed block becomes air. The return skips the topper and shop
                            // keeper choice for that team.
                            arenaTeam.setBedDestroy(eventCodes[indexTable[2]] != 0);
                            arenaTeam.getBedLocation().forEach(bedLocation -> {
                                bedLocation.getBlock().setType(XMaterial.AIR.parseMaterial());
                                // Refreshing the block state after setting air sends the change to
                                // the world.
                                bedLocation.getBlock().getState().update();
                            });
                            return;
                        }

                        // Candidates come from each player's chosen topper and shop keeper.
                        List<Topper> topper = new ArrayList<>();
                        List<ShopKeeper> shopKeepers = new ArrayList<>();
                        arenaTeam.getPlayers().forEach(player -> {
                            HData data = plugin.getGameManager().getData(player.getUniqueId());
                            Topper top = plugin.getTopperManager().getTopper(data.getTopper());

                            // A topper id the manager cannot resolve gives null and is left out.
                            if (toBoolean(isNonNullFlag(top) ? 1 : 0)) {
                                topper.add(top);
                            }

                            shopKeepers.add(plugin.getShopKeeperManager().getShopKeeper(data.getShopKeeper()));
                        });

                        // A topper is pasted only if a candidate exists and the team has a topper
                        // location. Among three candidates, nextInt(3) picks one.
                        if (toBoolean(isZeroFlag(topper.isEmpty() ? 1 : 0) ? 1 : 0) && toBoolean(isNonNullFlag(arenaTeam.getTopper()) ? 1 : 0)) {
                            Topper top = topper.get(random.nextInt(topper.size()));
                            top.paste(arenaTeam.getTopper().clone());
                        }

                        // Removing the default keeper lets any non-default choice win. For
                        // example, choices [default, A, default] leave [A] and A is used, while
                        // all-default choices leave an empty list.
                        shopKeepers.removeIf(k -> k.getId().equalsIgnoreCase(def.getId()));
                        if (toBoolean(isTruthy(shopKeepers.isEmpty() ? 1 : 0) ? 1 : 0)) {
                            shopKeepers.add(def);
                        }

                        // The list holds at least one keeper here, so nextInt gets a positive
                        // bound.
                        ShopKeeper keeper = shopKeepers.get(random.nextInt(shopKeepers.size()));
                        // Every NPC of the team gets the same keeper id, stored in its data map
                        // under a key from eventNames.
                        arenaTeam.getNpcs().values().forEach(value -> value.getData().put(eventNames[eventCodes[indexTable[72]]], keeper.getId()));
                    });

                    // call the game start event.
                    Bukkit.getPluginManager().callEvent(new BedWarsGameStartEvent(arena));
                }
            } else if (toBoolean(isTruthy(arena.isGameState(GameState.GAME) ? 1 : 0) ? 1 : 0)) {
                // Increment the game countdown by 1 second.
                gameSeconds += eventCodes[indexTable[2]];

                // Increment the countdown for game events by 1 second.
                eventSeconds += eventCodes[indexTable[2]];

                // Decrease the counter until the next periodic announcement.
                announcementEvery -= eventCodes[indexTable[2]];
                // Fires on the run where the counter falls below zero. The counter is then set
                // back to announcementEveryStart.
                if (toBoolean(isNegativeFlag(announcementEvery) ? 1 : 0)) {
                    // The index wraps once it reaches the list size. With three messages it goes
                    // 0, 1, 2, and then 3 becomes 0.
                    if (toBoolean(isGreaterOrEqualFlag(announcementCurrent, plugin.getSettings().getStringList(eventNames[eventCodes[indexTable[30]]]).size()) ? 1 : 0)) {
                        // Reset the list to its first index.
                        announcementCurrent = eventCodes[indexTable[1]];
                    }

                    // Retrieve the message to be sent from the list in the settings.
                    String message = plugin.getSettings().getStringList(eventNames[eventCodes[indexTable[31]]]).get(announcementCurrent);

                    // Send the message to players in the game.
                    for (Player cached : arena.getCached()) {
                        // Each player gets the message in their own language, with the list entry
                        // added after an eventNames prefix.
                        HData data = plugin.getGameManager().getData(cached.getUniqueId());
                        Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());

                        // Send message
                        language.send(cached, eventNames[eventCodes[indexTable[55]]] + message, new String[eventCodes[indexTable[1]]]);
                    }

                    // Increment the index that will be read in the message list.
                    announcementCurrent += eventCodes[indexTable[2]];

                    // Restore the counter to the default value.
                    announcementEvery = announcementEveryStart;
                }

                // Every player not waiting to respawn whose team has a target team gets an action
                // bar with the distance to the nearest player of that team.
                for (Player player : arena.getPlayers()) {
                    HData data = plugin.getGameManager().getData(player.getUniqueId());

                    // action bar with the distance to the closest player of the target team
                    if (toBoolean(isZeroFlag(arena.getRespawn().containsKey(player) ? 1 : 0) ? 1 : 0) && toBoolean(isNonNullFlag(data.getArenaTeam().getTargetTeam()) ? 1 : 0)) {
                        // The target team is looked up by the key that getTargetTeam returns.
                        ArenaTeam targetTeam = arena.getArenaTeams().get(data.getArenaTeam().getTargetTeam());
                        // 0.0 means no target found yet. If no target shares the player's world,
                        // the action bar shows 0.
                        double distance = 0;

                        for (Player target : targetTeam.getPlayers()) {
                            // Bukkit's Location.distance throws for locations in different worlds,
                            // so targets elsewhere are skipped.
                            if (toBoolean(isZeroFlag(player.getWorld().equals(target.getWorld()) ? 1 : 0) ? 1 : 0)) {
                                continue;
                            }

                            // While the distance is still exactly 0.0, the first target in the
                            // same world sets it.
                            if (toBoolean(isZeroFlag(wrapCompareDoublesNanLow(distance, 0.0)) ? 1 : 0)) {
                                distance = player.getLocation().distance(target.getLocation());
                                continue;
                            }

                            // After that, a target replaces the distance only when strictly
                            // closer. For example, 12.0 and then 7.5 leaves 7.5.
                            if (toBoolean(isNegativeFlag(wrapCompareDoubles(player.getLocation().distance(target.getLocation()), distance)) ? 1 : 0)) {
                                distance = player.getLocation().distance(target.getLocation());
                            }
                        }

                        // The placeholders are filled with the target team's chat color, the team
                        // name in the player's language and the formatted distance.
                        plugin.getNmsInterface().sendActionBar(player, plugin.getLanguageManager().getLanguage(data.getLanguage())
                                .getString(LanguageProvider.TRACKING_ACTIONBAR)
                                .replace(eventNames[eventCodes[indexTable[58]]], targetTeam.getArenaColor().getChatColor().toString())
                                .replace(eventNames[eventCodes[indexTable[85]]], plugin.getUtil().getTeamName(targetTeam.getArenaColor(), data.getLanguage()))
                                .replace(eventNames[eventCodes[indexTable[83]]], plugin.getUtil().getDecimalFormat().format(distance)));
                    }
                }

                // Spectators target.
                arena.getSpectators().forEach(player -> {
                    // Offline spectators are skipped.
                    if (toBoolean(isTruthy(player.isOnline() ? 1 : 0) ? 1 : 0)) {
                        HData data = plugin.getGameManager().getData(player.getUniqueId());

                        if (toBoolean(isNonNullFlag(data.getLastTarget()) ? 1 : 0)) {
                            Player target = data.getLastTarget();
                            // The target must still be in the game and not waiting to respawn.
                            if (toBoolean(isTruthy(arena.getPlayers().contains(target) ? 1 : 0) ? 1 : 0)
                                    && toBoolean(isZeroFlag(arena.getRespawn().containsKey(target) ? 1 : 0) ? 1 : 0)) {
                                // With auto-teleport on, the spectator is moved only when more
                                // than 5.0 blocks away, so a nearby spectator is not pulled every
                                // second.
                                if (toBoolean(isTruthy(data.isAutoTeleport() ? 1 : 0) ? 1 : 0) && toBoolean(isPositiveFlag(
                                        wrapCompareDoublePair(player.getLocation().distance(target.getLocation()), 5.0)) ? 1 : 0)) {
                                    player.teleport(target.getLocation());
                                }

                                // A spectator in spectator mode viewing through the target's eyes
                                // gets the first-person bar. Any other spectator gets the distance
                                // and the target's name.
                                if (toBoolean(isTruthy(player.getGameMode().equals(GameMode.SPECTATOR) ? 1 : 0) ? 1 : 0)
                                        && toBoolean(isTruthy(target.equals(player.getSpectatorTarget()) ? 1 : 0) ? 1 : 0)) {
                                    plugin.getNmsInterface().sendActionBar(player, plugin.getLanguageManager().getLanguage
                                            (data.getLanguage()).getString(LanguageProvider.TARGET_FIRST_PERSON_ACTIONBAR)
                                            .replace(eventNames[eventCodes[indexTable[78]]], player.getSpectatorTarget().getName()));
                                } else {
                                    plugin.getNmsInterface().sendActionBar(player, plugin.getLanguageManager().getLanguage(data.getLanguage())
                                            .getString(LanguageProvider.TARGET_DEFAULT_ACTIONBAR)
                                            .replace(eventNames[eventCodes[indexTable[79]]], plugin.getUtil().getDecimalFormat().format(player.getLocation().distance(target.getLocation())))
                                            .replace(eventNames[eventCodes[indexTable[80]]], target.getName()));
                                }
                            }
                        }
                    }
                });

                // If the arena's current event isn't equal to emerald or diamond.
                if (toBoolean(isZeroFlag(arena.isArenaEvent(ArenaEvent.DIAMOND) ? 1 : 0) ? 1 : 0) && !toBoolean(isTruthy(arena.isArenaEvent(ArenaEvent.EMERALD) ? 1 : 0) ? 1 : 0)) {
                    // Check if bed destruction is allowed and the current arena event is a bed destruction.
                    if (toBoolean(isTruthy(bedDestruction ? 1 : 0) ? 1 : 0) && toBoolean(isTruthy(arena.isArenaEvent(ArenaEvent.BED_DESTRUCTION) ? 1 : 0) ? 1 : 0)
                            && toBoolean(isEqualAsBool(eventSeconds, bedDestructionTime) ? 1 : 0)) {
                        // Only when some beds are still alive.
                        if (toBoolean(isZeroFlag(arena.getAliveBeds().isEmpty() ? 1 : 0) ? 1 : 0)) {
                            // Only teams whose bed still stands are changed, so their beds become
                            // air and they are marked destroyed.
                            arena.getArenaTeams().values().forEach(team -> {
                                // Skip teams whose bed is already destroyed.
                                if (toBoolean(isZeroFlag(team.isBedDestroy() ? 1 : 0) ? 1 : 0)) {
                                    // Destroy the bed
                                    team.setBedDestroy(eventCodes[indexTable[2]] != 0);

                                    team.getBedLocation().forEach(bed -> {
                                        // Update the block's state.
                                        bed.getBlock().setType(XMaterial.AIR.parseMaterial());
                                        bed.getBlock().getState().update();
                                    });
                                }
                            });

                            // send message to players
                            arena.getCached().forEach(cached -> {
                                // Every player in getCached() is told about the bed destruction in
                                // their own language.
                                HData data = plugin.getGameManager().getData(cached.getUniqueId());

                                plugin.getLanguageManager().getLanguage(data.getLanguage()).send(cached, LanguageProvider.GAME_BED_DESTROY_EVENT, new String[eventCodes[indexTable[1]]]);
                            });
                        }

                        // update the game's event
                        updateGameEvent(arena.getArenaEvent().name());
                    } else if (toBoolean(isTruthy(arena.isArenaEvent(ArenaEvent.SUDDEN_DEATH) ? 1 : 0) ? 1 : 0) && toBoolean(isEqualAsBool(eventSeconds, suddenDeath) ? 1 : 0)) {
                        // eventCodes[0] is 0, so spawned starts false and becomes true once any
                        // team spawns dragons.
                        boolean spawned = eventCodes[indexTable[1]] != 0;
                        for (ArenaTeam team : arena.getAliveTeams()) {
                            // Only living teams with at least eventCodes[2] dragons spawn them.
                            if (toBoolean(isGreaterOrEqualFlag(team.getDragons(), eventCodes[indexTable[2]]) ? 1 : 0)) {
                                int dragons = eventCodes[indexTable[1]];
                                // Spawns as many dragons as getDragons returns. A value of 2 runs
                                // the loop with dragons equal to 0 and then 1.
                                while (toBoolean(isLessThanFlag(dragons, team.getDragons()) ? 1 : 0)) {
                                    // Every dragon spawns at a copy of the arena's waiting
                                    // location, in that location's world.
                                    EnderDragon dragon = arena.getWaiting().clone().getWorld().spawn(arena.getWaiting().clone(), EnderDragon.class);
                                    // The dragon is named with the team's chat color and the
                                    // team's name in the default language.
                                    dragon.setCustomName(team.getArenaColor().getChatColor().toString()
                                            + plugin.getUtil().getTeamName(team.getArenaColor(), plugin.getLanguageManager().getDefaultLanguage().getName()));
                                    dragons++;
                                }
                                spawned = eventCodes[indexTable[2]] != 0;
                            }
                        }
                        // The sudden-death message is sent only if at least one dragon spawned.
                        if (toBoolean(isTruthy(spawned ? 1 : 0) ? 1 : 0)) {
                            arena.getCached().forEach(cached -> {
                                HData data = plugin.getGameManager().getData(cached.getUniqueId());
                                plugin.getLanguageManager().getLanguage(data.getLanguage()).send(cached, LanguageProvider.GAME_SUDDEN_EVENT, new String[eventCodes[indexTable[1]]]);
                            });
                        }

                        updateGameEvent(arena.getArenaEvent().name());
                    } else if (toBoolean(isTruthy(endGame ? 1 : 0) ? 1 : 0) && (
                            toBoolean(isTruthy(arena.isArenaEvent(ArenaEvent.FINAL_GAME) ? 1 : 0) ? 1 : 0)
                                    || toBoolean(isTruthy(arena.isArenaEvent(ArenaEvent.NONE) ? 1 : 0) ? 1 : 0)
                    ) && toBoolean(isGreaterOrEqualFlag(eventSeconds, endGameTime) ? 1 : 0)) {
                        // The message and the event change happen once, on the exact second. The
                        // damage below runs on every run from then on.
                        if (toBoolean(isEqualAsBool(eventSeconds, endGameTime) ? 1 : 0)) {
                            arena.getCached().forEach(cached -> {
                                HData data = plugin.getGameManager().getData(cached.getUniqueId());
                                plugin.getLanguageManager().getLanguage(data.getLanguage()).send(cached, LanguageProvider.GAME_END_EVENT, new String[eventCodes[indexTable[1]]]);
                            });

                            // The new event is named by eventNames slot eventCodes[37] rather than
                            // the current event's name.
                            updateGameEvent(eventNames[eventCodes[indexTable[43]]]);
                        }

                        // A copy is iterated because a health of 0 can take a player out of the
                        // game, and so out of the list, during the loop.
                        for (Player cached : new ArrayList<>(arena.getPlayers())) {
                            // Health at or below 2.0 drops to 0. Otherwise 2.0 is taken off, so
                            // 7.0 becomes 5.0, while 2.0 and 1.5 both become 0.
                            if (toBoolean(isNonPositiveFlag(wrapCompareDoubleValues(cached.getHealth(), 2.0D)) ? 1 : 0)) {
                                cached.setHealth(0);
                            } else {
                                cached.setHealth(cached.getHealth() - 2.0D);
                            }
                        }
                    }
                } else {
                    // This branch runs only for DIAMOND or EMERALD, so the event name is also the
                    // name of a GeneratorType constant. The first generator in the map stands for
                    // the timing of all of them.
                    Generator generator = ((HashMap<?, Generator>) arena.getGenerators().get(GeneratorType.valueOf(arena.getArenaEvent().name()))).values().toArray(new Generator[]{})[eventCodes[indexTable[1]]];
                    // The upgrade fires when eventSeconds equals the next level's interval.
                    // updateGameEvent then resets the clock while the event stays, so each
                    // interval counts from the previous upgrade.
                    if (toBoolean(isEqualAsBool(generator.getLevel(generator.getNextLevel()).getUpgradeInterval(), eventSeconds) ? 1 : 0)) {
                        ((HashMap<?, Generator>) arena.getGenerators().get(GeneratorType.valueOf(arena.getArenaEvent().name()))).values().forEach(gen -> gen.setCurrentLevel(gen.getNextLevel()));

                        // generator
                        arena.getCached().forEach(cached -> {
                            HData data = plugin.getGameManager().getData(cached.getUniqueId());

                            // eventCodes[6] is 6, giving three name and value pairs: material
                            // color, material name and level name.
                            String[] replacements = new String[eventCodes[indexTable[27]]];
                            replacements[eventCodes[indexTable[1]]] = eventNames[eventCodes[indexTable[64]]];
                            replacements[eventCodes[indexTable[2]]] = plugin.getUtil().getMaterialColor(data.getLanguage(), generator.getMaterial());
                            replacements[eventCodes[indexTable[7]]] = eventNames[eventCodes[indexTable[23]]];
                            replacements[eventCodes[indexTable[12]]] = plugin.getUtil().getMaterialName(data.getLanguage(), generator.getMaterial(), eventCodes[indexTable[2]]);
                            replacements[eventCodes[indexTable[9]]] = eventNames[eventCodes[indexTable[77]]];
                            // The level is read after setCurrentLevel, so the message names the
                            // level just reached.
                            replacements[eventCodes[indexTable[0]]] = generator.getLevel(generator.getCurrentLevel()).getName();
                            plugin.getLanguageManager().getLanguage(data.getLanguage())
                                    .send(cached, LanguageProvider.GAME_GENERATOR_UPGRADE, replacements);
                        });

                        // Keeps the same event while levels remain, or moves on once the
                        // generators are maxed.
                        updateGameEvent(arena.getArenaEvent().name());
                    }
                }

                // The keys are copied so entries can be removed while looping.
                for (Player invisible : new ArrayList<>(arena.getInvisibilityTask().keySet())) {
                    // Invisibility ends once the current time in milliseconds is past the stored
                    // value. Tab and armor are then shown again and the entry is removed.
                    if (toBoolean(isPositiveFlag(wrapCompareLongs(System.currentTimeMillis(), arena.getInvisibilityTask().get(invisible))) ? 1 : 0)) {
                        plugin.getNmsInterface().showTab(invisible);
                        plugin.getNmsInterface().showArmor(invisible, arena.getCached());

                        arena.getInvisibilityTask().remove(invisible);
                    }
                }

                // The respawn map holds each dead player's remaining seconds. A copy is iterated
                // because entries are removed inside.
                for (Player respawn : new ArrayList<>(arena.getRespawn().keySet())) {
                    HData data = plugin.getGameManager().getData(respawn.getUniqueId());
                    ArenaTeam team = data.getArenaTeam();

                    int time = arena.getRespawn().get(respawn);
                    // Below the step, the player respawns. Otherwise the countdown is shown and
                    // stored lower.
                    if (toBoolean(isLessThanFlag(time, eventCodes[indexTable[2]]) ? 1 : 0)) {
                        arena.getRespawn().remove(respawn);
                        respawn.teleport(team.getRespawn());
                        respawn.getInventory().clear();
                        respawn.getInventory().setArmorContents(null);
                        respawn.setGameMode(GameMode.SURVIVAL);
                        // eventCodes[0] is 0, so flight is off.
                        respawn.setAllowFlight(eventCodes[indexTable[1]] != 0);
                        respawn.setFlying(respawn.getAllowFlight());
                        // The max health is worked out again from the health vote on each respawn.
                        respawn.setMaxHealth(getMaxHealth());
                        respawn.setHealth(respawn.getMaxHealth());

                        respawn.spigot().setCollidesWithEntities(eventCodes[indexTable[2]] != 0);
                        respawn.setCanPickupItems(eventCodes[indexTable[2]] != 0);

                        // The title uses eventCodes[21], 20 ticks, for all three timings.
                        plugin.getNmsInterface().sendTitle(respawn, eventNames[eventCodes[indexTable[49]]], eventNames[eventCodes[indexTable[50]]],
                                eventCodes[indexTable[3]],
                                eventCodes[indexTable[3]],
                                eventCodes[indexTable[3]]);

                        // apply kit
                        data.getShopCache().respawn();

                        // reapply personal and team upgrades
                        data.getUpgradeCache().send(respawn);
                        // Personal upgrades are applied first, then the team's upgrades.
                        data.getArenaTeam().getUpgradeCache().send(respawn);

                        // fix selected slot
                        respawn.getInventory().setHeldItemSlot(eventCodes[indexTable[1]]);

                        // close inventory
                        respawn.closeInventory();

                        // update spectator visibility
                        SpectatorListener.getInstance().updateVisibility(respawn);

                        // hide armor
                        arena.getInvisibilityTask().keySet().forEach(player -> plugin.getNmsInterface().hideArmor(player, Collections.singletonList(respawn)));

                        // show tab
                        plugin.getNmsInterface().showTab(respawn);

                        // delete the player's NPC
                        plugin.getServer().getScheduler().runTaskLater(plugin, () -> plugin.getNpcManager().delete(respawn), 20L);
                    } else {
                        // send respawn time to player.
                        Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());
                        // Before the respawn, the title shows the remaining seconds with 0, 20 and
                        // 20 ticks for its timings.
                        plugin.getNmsInterface().sendTitle(respawn,
                                plugin.text(respawn, language.getString(LanguageProvider.RESPAWN_TITLE)
                                        .replace(eventNames[eventCodes[indexTable[51]]], plugin.getUtil().secondFormat(time))
                                        .replace(eventNames[eventCodes[indexTable[52]]], plugin.getUtil().timeFormat(time, data))),
                                plugin.text(respawn, language.getString(LanguageProvider.RESPAWN_SUBTITLE)
                                        .replace(eventNames[eventCodes[indexTable[45]]], plugin.getUtil().secondFormat(time))
                                        .replace(eventNames[eventCodes[indexTable[53]]], plugin.getUtil().timeFormat(time, data))),
                                eventCodes[indexTable[1]],
                                eventCodes[indexTable[3]],
                                eventCodes[indexTable[3]]);

                        // send respawn chat message
                        String[] replacements = new String[eventCodes[indexTable[9]]];
                        // The array has eventCodes[5] = 4 entries, filled with two eventNames
                        // entries and the two formats of the remaining time.
                        replacements[eventCodes[indexTable[1]]] = eventNames[eventCodes[indexTable[26]]];
                        replacements[eventCodes[indexTable[2]]] = plugin.getUtil().timeFormat(time, data);
                        replacements[eventCodes[indexTable[7]]] = eventNames[eventCodes[indexTable[54]]];
                        replacements[eventCodes[indexTable[12]]] = plugin.getUtil().secondFormat(time);
                        language.send(respawn, LanguageProvider.RESPAWN, replacements);

                        // Stores the remaining time minus the step. For example, 5 is shown this
                        // run and the stored value drops by eventCodes[2] for the next.
                        arena.getRespawn().put(respawn, time - eventCodes[indexTable[2]]);
                    }
                }
            } else if (toBoolean(isTruthy(arena.isGameState(GameState.END) ? 1 : 0) ? 1 : 0)) {
                // Count down until the arena restarts.
                endSeconds -= eventCodes[indexTable[2]];
                // Once the end counter drops below the step, the restart event is called. The task
                // is not cancelled here, so the call happens again on later runs while the state
                // stays END.
                if (toBoolean(isLessThanFlag(endSeconds, eventCodes[indexTable[2]]) ? 1 : 0)) {
                    plugin.getServer().getPluginManager().callEvent(new BedWarsGameRestartEvent(arena));
                }
            }
        }, 1 * 20L, 20L);
    }

    public boolean isStarted() {
        return this.started;
    }

    /**
     * Works through a double and casts it to int at the end. The result is -1, 0 or 1, and NaN
     * gives 1.
     */
    private static int compareDoubles(final double a, final double b) {
        double val = 1d;
        if (a < b) val = -1d;
        else if (a == b) val = 0d;
        return (int) val;
    }

    /**
     * Picks the max health for this match from the health vote's current value. It confirms the
     * vote by hash code and equals, maps it to a code, and returns 10, 40 or 20 from eventCodes.
     * For one vote value it also sets a game rule in the arena world on every call.
     */
    private int getMaxHealth() {
        final String h = this.arena.getHealthVote()
                .get();

        // Starts from eventCodes[9], so a vote matching neither case returns the default of 20.
        int mh = eventCodes[indexTable[32]];
        // Match on the vote's hash code, then confirm with equals
        switch (h.hashCode()) {
            case -1325958191: {
                // A confirmed match sets the code to eventCodes[2].
                if (toBoolean(isTruthy(h.equals(eventNames[eventCodes[indexTable[41]]]) ? 1 : 0) ? 1 : 0)) {
                    mh = eventCodes[indexTable[2]];
                }
                break;
            }
            case 116327178: {
                if (toBoolean(isTruthy(h.equals(eventNames[eventCodes[indexTable[38]]]) ? 1 : 0) ? 1 : 0)) {
                    // A confirmed match sets code 0, which applies the game rule and returns 10.
                    mh = eventCodes[indexTable[1]];
                    stringTable[indexTable[114]].length();
                    "".length();
                    if (isNonPositive(indexTable[194] ^ indexTable[143])) {
                        return (indexTable[195] ^ indexTable[165])
                                & (indexTable[84] ^ indexTable[189] ^ indexTable[59]);
                    }
                }
                break;
            }
            default:
                break;
        }
        switch (mh) {
            case 0: {
                // The world is looked up by the arena's name. Both the rule name and its value
                // come from eventNames.
                final World w = Bukkit.getWorld(this.arena.getName());
                w.setGameRuleValue(eventNames[eventCodes[indexTable[42]]], eventNames[eventCodes[indexTable[44]]]);
                stringTable[indexTable[94]].length();
                // eventCodes[11] is 10.
                return eventCodes[indexTable[6]];
            }
            case 1:
                // eventCodes[20] is 40.
                return eventCodes[indexTable[45]];
            default:
                // eventCodes[21] is 20.
                return eventCodes[indexTable[3]];
        }
    }

    /**
     * Returns value != 0 through the low bit of indexTable[0] or indexTable[1]. Callers pass b ? 1
     * : 0 and wrap the result in toBoolean, so toBoolean(isTruthy(b ? 1 : 0) ? 1 : 0) is just b.
     */
    private static boolean isTruthy(int value) {
        int result;
        if (toBoolean(value)) {
            result = indexTable[0];
            "".length();
            if ("   ".length() < -" ".length()) {
                return ((0x4e ^ 2) & ~(0xef ^ 0xa3) & 1) != 0;
            }
        } else {
            result = indexTable[1];
        }
        return ((result & 1) != 0);
    }
}
