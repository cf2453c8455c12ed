/*
 * Holds the plugin reference and a list of Multiplier objects that starts empty; getMultipliers
 * returns that same list, so callers change it directly.
 */
package com.privinex.hbedwars.custom.multipliers;

import com.privinex.hbedwars.BedWars;

import java.util.ArrayList;
import java.util.List;

public class MultiplierManager {

    private final List<Multiplier> multipliers;
    private final BedWars plugin;

    public MultiplierManager(BedWars bedWars) {
        this.plugin = bedWars;
        multipliers = new ArrayList<>();
    }

    public List<Multiplier> getMultipliers() {
        return multipliers;
    }
}
