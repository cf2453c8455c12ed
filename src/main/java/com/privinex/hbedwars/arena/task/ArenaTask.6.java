package com.privinex.hbedwars.arena.task;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.ArenaEvent;
import com.privinex.hbedwars.arena.generator.Generator;
import com.privinex.hbedwars.arena.generator.GeneratorType;
import java.util.HashMap;

public class ArenaTask {
    private static int[] eventCodes;
    private final boolean bedDestruction;
    private static String[] eventNames;
    private int eventSeconds;
    private static String[] stringTable;
    private final boolean endGame;
    private static int[] indexTable;
    private final Arena arena;

    /**
     * Picks the arena's next event from an event name. A null name throws at toUpperCase. Matching
     * uses the upper-cased form, so only eventNames entries in that form can match.
     */
    private void updateGameEvent(final String eventName) {
        final String upperCase = eventName.toUpperCase();
        // This is the starting code. A name that matches no entry keeps it, and any code outside 0
        // to 3 ends in the default branch, which sets NONE.
        int eventCode = eventCodes[indexTable[32]];
        // Map the event name to an event code
        switch (upperCase.hashCode()) {
            // The hash only narrows the candidates. The equals check still decides, because
            // different strings can share a hash code.
            case -1921929932:
                if (isTrue(isNonZero(upperCase.equals(eventNames[eventCodes[indexTable[33]]]) ? 1 : 0) ? 1 : 0)) {
                    eventCode = eventCodes[indexTable[1]];
                    // Any return taken inside this method skips the eventSeconds reset at the end,
                    // so the new event is set but the counter keeps its old value.
                    stringTable[indexTable[110]].length();
                    "".length();
                    if (isGreaterOrEqual(-stringTable[indexTable[92]].length(),
                            -stringTable[indexTable[93]].length())) {
                        return;
                    }
                }
                break;
            case -916080124:
                if (isTrue(isNonZero(upperCase.equals(eventNames[eventCodes[indexTable[6]]]) ? 1 : 0) ? 1 : 0)) {
                    eventCode = eventCodes[indexTable[2]];
                    stringTable[indexTable[180]].length();
                    "".length();
                    if (isLess(stringTable[indexTable[181]].length(),
                            stringTable[indexTable[133]].length())) {
                        return;
                    }
                }
                break;
            case -133586016:
                if (isTrue(isNonZero(upperCase.equals(eventNames[eventCodes[indexTable[35]]]) ? 1 : 0) ? 1 : 0)) {
                    eventCode = eventCodes[indexTable[12]];
                }
                break;
            case 1414716852:
                if (isTrue(isNonZero(upperCase.equals(eventNames[eventCodes[indexTable[34]]]) ? 1 : 0) ? 1 : 0)) {
                    eventCode = eventCodes[indexTable[7]];
                    stringTable[indexTable[128]].length();
                    "".length();
                    if (isLess(stringTable[indexTable[60]].length(),
                            stringTable[indexTable[182]].length())) {
                        return;
                    }
                }
                break;
            default:
                break;
        }
        // Codes 0 and 1 depend on a generator's level. Codes 2 and 3 always set a fixed event.
        switch (eventCode) {
            case 0:
                {
                    // Takes one EMERALD generator by its position in the map's value array.
                    // HashMap order is unspecified, so which generator this is depends on hashing.
                    // The code assumes the generators share a level. This throws if there is no
                    // EMERALD entry, the entry is not a HashMap, or it holds too few generators.
                    final Generator generator = (Generator) ((HashMap) arena.getGenerators()
                            .get(GeneratorType.EMERALD)).values().toArray()[eventCodes[indexTable[1]]];
                    // With no further emerald level, the event moves on. Bed destruction is
                    // checked before the final game, so when both flags are set, BED_DESTRUCTION
                    // wins. With neither flag set, the event becomes NONE.
                    if (isTrue(isZero(generator.hasNextLevel() ? 1 : 0) ? 1 : 0)) {
                        if (isTrue(isNonZero(bedDestruction ? 1 : 0) ? 1 : 0)) {
                            arena.setArenaEvent(ArenaEvent.BED_DESTRUCTION);
                            stringTable[indexTable[183]].length();
                            "".length();
                            if (isGreater(-stringTable[indexTable[24]].length(),
                                    stringTable[indexTable[174]].length())) {
                                return;
                            }
                            break;
                        }
                        if (isTrue(isNonZero(endGame ? 1 : 0) ? 1 : 0)) {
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
                    // A further emerald level remains, so the emerald upgrade is the next event.
                    arena.setArenaEvent(ArenaEvent.EMERALD);
                    stringTable[indexTable[22]].length();
                    "".length();
                    if (isTrue((indexTable[8] ^ indexTable[7])
                            & (indexTable[181] ^ indexTable[190] ^ indexTable[59]))) {
                        return;
                    }
                    break;
                }
            case 1:
                {
                    // Same rule as the emerald branch, applied to a DIAMOND generator, with the
                    // same lookup failures.
                    final Generator generator = (Generator) ((HashMap) arena.getGenerators()
                            .get(GeneratorType.DIAMOND)).values().toArray()[eventCodes[indexTable[1]]];
                    if (isTrue(isZero(generator.hasNextLevel() ? 1 : 0) ? 1 : 0)) {
                        if (isTrue(isNonZero(bedDestruction ? 1 : 0) ? 1 : 0)) {
                            arena.setArenaEvent(ArenaEvent.BED_DESTRUCTION);
                            stringTable[indexTable[73]].length();
                            "".length();
                            if (isGreaterOrEqual(stringTable[indexTable[119]].length(),
                                    stringTable[indexTable[115]].length())) {
                                return;
                            }
                            break;
                        }
                        if (isTrue(isNonZero(endGame ? 1 : 0) ? 1 : 0)) {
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
                    // A further diamond level remains, so the diamond upgrade is the next event.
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
        // The countdown restarts only when a real event is pending. When the event is NONE,
        // eventSeconds is left unchanged.
        if (isTrue(isZero(arena.isArenaEvent(ArenaEvent.NONE) ? 1 : 0) ? 1 : 0)) {
            eventSeconds = eventCodes[indexTable[1]];
        }
    }
}
