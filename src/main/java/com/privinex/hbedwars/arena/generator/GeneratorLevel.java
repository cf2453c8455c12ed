/*
 * Immutable holder of one generator tier's settings: level number, name, material, drop amount,
 * drop interval, upgrade interval and stack amount.
 */
package com.privinex.hbedwars.arena.generator;

import org.bukkit.Material;

public class GeneratorLevel {

    private final int level;
    private final String name;
    private final int dropAmount;
    /**
     * This is the only double field, so fractional values are kept exactly as given, unlike the
     * int intervals and counts.
     */
    private final double dropInterval;
    private final int upgradeInterval;
    private final int stackAmount;
    private final Material material;

    /**
     * No argument is checked, so a null name or material and zero or negative counts are stored as
     * passed.
     */
    public GeneratorLevel(int level, String name, int dropAmount, double dropInterval, int upgradeInterval, int stackAmount, Material material) {
        this.level = level;
        this.name = name;
        this.dropAmount = dropAmount;
        this.dropInterval = dropInterval;
        this.upgradeInterval = upgradeInterval;
        this.stackAmount = stackAmount;
        this.material = material;
    }

    public String getName() {
        return name;
    }

    public int getUpgradeInterval() {
        return upgradeInterval;
    }

    public double getDropInterval() {
        return dropInterval;
    }

    public int getStackAmount() {
        return stackAmount;
    }

    public Material getMaterial() {
        return material;
    }

    public int getLevel() {
        return level;
    }

    public int getDropAmount() {
        return dropAmount;
    }
}
