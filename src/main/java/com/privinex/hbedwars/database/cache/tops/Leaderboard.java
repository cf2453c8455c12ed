/*
 * Describes one leaderboard by an identifier, a group, a total flag and an optional time text, and
 * keeps its entries as Top objects in a map keyed by Integer.
 */
package com.privinex.hbedwars.database.cache.tops;

import java.util.HashMap;

public class Leaderboard {
    private final boolean total;
    private final String time;
    private final String identifier;
    /**
     * Created empty for each instance. getTops returns this same map, so callers fill and read it
     * directly and every change is shared.
     */
    private final HashMap<Integer, Top> tops;
    private final String group;

    public Leaderboard(String identifier, String group, boolean total, String time) {
        this.identifier = identifier;
        this.group = group;
        this.total = total;
        this.time = time;
        this.tops = new HashMap<>();
    }

    public boolean isTotal() { return total; }

    /**
     * Leaves time null, so callers of getTime must allow for a missing value.
     */
    public Leaderboard(String identifier, String group, boolean total) {
        this(identifier, group, total, null);
    }

    public String getTime() { return time; }

    public String getIdentifier() {
        return identifier;
    }

    public HashMap<Integer, Top> getTops() {
        return tops;
    }

    public String getGroup() { return group; }
}
