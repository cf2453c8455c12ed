package com.privinex.hbedwars.arena.task;

import com.privinex.hbedwars.arena.api.Arena;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class ArenaTask {

    private static int[] EVENT_CODES;
    private static String[] EVENT_NAMES;
    private boolean started;
    private static String[] PADDING_STRINGS;
    private static int[] INDEX_TABLE;
    private final Arena arena;

    public boolean isStarted() {
        return this.started;
    }

    /**
     * Returns -1, 0 or 1. A NaN on either side fails both tests and yields 1, unlike
     * Double.compare.
     */
    private static int compareDoubles(final double a, final double b) {
        double val = 1d;
        if (a < b) val = -1d;
        else if (a == b) val = 0d;
        return (int) val;
    }

    private int getMaxHealth() {
        final String h = this.arena.getHealthVote()
                .get();

        // Fallback used when the vote matches neither case, including a hash collision that then
        // fails the equals check.
        int mh = EVENT_CODES[INDEX_TABLE[32]];
        // Match on the vote's hash code, then confirm with equals
        switch (h.hashCode()) {
            case -1325958191: {
                if (toBoolean(isTruthy(h.equals(EVENT_NAMES[EVENT_CODES[INDEX_TABLE[41]]]) ? 1 : 0) ? 1 : 0)) {
                    mh = EVENT_CODES[INDEX_TABLE[2]];
                }
                break;
            }
            case 116327178: {
                if (toBoolean(isTruthy(h.equals(EVENT_NAMES[EVENT_CODES[INDEX_TABLE[38]]]) ? 1 : 0) ? 1 : 0)) {
                    mh = EVENT_CODES[INDEX_TABLE[1]];
                    PADDING_STRINGS[INDEX_TABLE[114]].length();
                    "".length();
                    if (checkCondition(INDEX_TABLE[194] ^ INDEX_TABLE[143])) {
                        return (INDEX_TABLE[195] ^ INDEX_TABLE[165])
                                & (INDEX_TABLE[84] ^ INDEX_TABLE[189] ^ INDEX_TABLE[59]);
                    }
                }
                break;
            }
            default:
                break;
        }
        // Only the 0 branch has a side effect: it sets a game rule on the arena world before
        // returning.
        switch (mh) {
            case 0: {
                // Bukkit.getWorld returns null unless a world named after the arena is loaded, so
                // this branch requires that world to exist.
                final World w = Bukkit.getWorld(this.arena.getName());
                w.setGameRuleValue(EVENT_NAMES[EVENT_CODES[INDEX_TABLE[42]]], EVENT_NAMES[EVENT_CODES[INDEX_TABLE[44]]]);
                PADDING_STRINGS[INDEX_TABLE[94]].length();
                return EVENT_CODES[INDEX_TABLE[6]];
            }
            case 1:
                return EVENT_CODES[INDEX_TABLE[45]];
            default:
                return EVENT_CODES[INDEX_TABLE[3]];
        }
    }

    private static boolean isTruthy(int value) {
        int result;
        if (toBoolean(value)) {
            result = INDEX_TABLE[0];
            "".length();
            if ("   ".length() < -" ".length()) {
                return ((0x4e ^ 2) & ~(0xef ^ 0xa3) & 1) != 0;
            }
        } else {
            result = INDEX_TABLE[1];
        }
        return ((result & 1) != 0);
    }

}
