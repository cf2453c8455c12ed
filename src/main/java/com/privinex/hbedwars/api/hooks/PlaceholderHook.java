package com.privinex.hbedwars.api.hooks;

import com.privinex.hbedwars.BedWars;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

/**
 * Exposes this plugin's values to PlaceholderAPI as a placeholder expansion.
 */
public class PlaceholderHook extends PlaceholderExpansion {
    private static int[] indexTable, constIndexes;
    private static String[] stringPool;
    private static String[] decodedStrings;

    // Builds the lookup tables the placeholder strings are read from
    static {
        initLookupTable();
        initIntTables();
        initLabelTables();
        initDecodedStrings();
    }

    /**
     * Final, so every constructor must assign it exactly once.
     */
    private final BedWars plugin;

}
